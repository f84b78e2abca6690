/*
 * Request for branch banks by bank code, bank name and city id; only the city id can be read back.
 */
package com.minezo.model;

public class BranchBankReqModel extends BaseJsonModel {
	private String bankcode;
	private String bankname;
	private long cityid;

	public long getCityid() {
		return cityid;
	}

	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public void setCityid(long cityid) {
		this.cityid = cityid;
	}
}
