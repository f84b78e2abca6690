/*
 * Request body carrying one device identifier string.
 */
package com.minezo.model;

public class TokenModel extends BaseJsonModel {
	private String imei;

	public TokenModel() {
	}

	public TokenModel(String imei) {
		this.imei = imei;
	}
}
