/*
 * Response that adds a single VersionDataModel payload to the BaseResultModel fields.
 */
package com.minezo.model;

public class VersionResultModel extends BaseResultModel{
	private VersionDataModel data;

	public VersionDataModel getData() {
		return data;
	}

	public void setData(VersionDataModel data) {
		this.data = data;
	}
	
	
}
