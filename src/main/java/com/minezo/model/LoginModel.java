/*
 * Write-only login request body holding a key and a password.
 */
package com.minezo.model;

public class LoginModel extends BaseJsonModel {
	private String key;
	private String password;

	public void setKey(String key) {
		this.key = key;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
