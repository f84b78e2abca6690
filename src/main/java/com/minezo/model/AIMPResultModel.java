/*
 * Wraps one AIMPResultDataModel; it extends BaseJsonModel directly, so it has no code, type or
 * page fields.
 */
package com.minezo.model;

public class AIMPResultModel extends BaseJsonModel{
	private AIMPResultDataModel data;

	public AIMPResultDataModel getData(){
		return data;
	}

	public void setData(AIMPResultDataModel data){
		this.data = data;
	}
	
}
