/*
 * Write-only registration request body holding name, mobile, SMS code, password, confirmation
 * password and adviser. It is filled in one step through the six-argument constructor.
 */
package com.minezo.model;

public class RegisteReqModel extends BaseJsonModel {
	private String name;
	private String mobile;
	private String sms;
	private String password;
	private String confirmpassword;
	private String adviser;

	public RegisteReqModel() {
	}

	public RegisteReqModel(String name, String mobile, String sms, String password,
			String confirmpassword, String adviser) {
		this.name = name;
		this.mobile = mobile;
		this.sms = sms;
		this.password = password;
		this.confirmpassword = confirmpassword;
		this.adviser = adviser;
	}
}
