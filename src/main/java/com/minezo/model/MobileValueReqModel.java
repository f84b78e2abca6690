/*
 * Request body pairing a mobile number with an SMS code. Both fields can be read and written.
 */
package com.minezo.model;

public class MobileValueReqModel extends BaseJsonModel {
	private String mobile;
	private String sms;

	public String getMobile() {
		return mobile;
	}

	public String getSms() {
		return sms;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setSms(String sms) {
		this.sms = sms;
	}
}
