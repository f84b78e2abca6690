/*
 * Holds the four query values for an API call. The method, timestamp and token can be read back,
 * while the sign can only be set.
 */
package com.minezo.model;

/**
 * URL query of every API call: BaseModel.toString gives "method=..&timestamp=..&token=..&sign=..".
 */
public class UrlGetModel extends BaseModel {
	private String method;
	private String timestamp;
	private String token;
	/**
	 * The sign has a setter but no getter, so it only leaves the object through the string form.
	 */
	private String sign;

	public String getMethod() {
		return method;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getToken() {
		return token;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
