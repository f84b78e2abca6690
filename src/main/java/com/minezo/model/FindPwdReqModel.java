/*
 * Write-only request body for resetting a password. It carries the mobile number, the SMS code,
 * and the new password with its confirmation copy, and nothing here reads them back.
 */
package com.minezo.model;

public class FindPwdReqModel extends BaseJsonModel {
	private String mobile;
	private String sms;
	private String password;
	private String confirmpassword;

	public void setConfirmpassword(String confirmpassword) {
		this.confirmpassword = confirmpassword;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSms(String sms) {
		this.sms = sms;
	}
}
