/*
 * Write-only request that carries an SMS code, a new password and its confirmation.
 */
package com.minezo.model;

public class ChLogPwdReqModel extends BaseJsonModel {
	private String sms;
	private String password;
	private String confirmpassword;

	public void setConfirmpassword(String confirmpassword) {
		this.confirmpassword = confirmpassword;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSms(String sms) {
		this.sms = sms;
	}
}
