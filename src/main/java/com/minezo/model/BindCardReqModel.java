/*
 * Request for binding a bank card. It carries the account number and its confirmation, the account
 * holder name, a verifySupervisorId, the bank code and a city id.
 */
package com.minezo.model;

public class BindCardReqModel extends BaseJsonModel {
	private String account;
	private String confirmaccount;
	private String accountname;
	private String verifySupervisorId;
	private String bankcode;
	private String cityId;
	
	

	public BindCardReqModel() {
	}
	
	
	
	/**
	 * Sets confirmaccount from its own argument, not from account, so the two can differ when the
	 * object is built this way.
	 */
	public BindCardReqModel(String account, String confirmaccount,
			String accountname, String verifySupervisorId, String bankcode,
			String cityId) {
		this.account = account;
		this.confirmaccount = confirmaccount;
		this.accountname = accountname;
		this.verifySupervisorId = verifySupervisorId;
		this.bankcode = bankcode;
		this.cityId = cityId;
	}



	public String getAccount() {
		return account;
	}

	public String getAccountname() {
		return accountname;
	}

	public String getBankcode() {
		return bankcode;
	}

	public String getCityId() {
		return cityId;
	}

	public String getConfirmaccount() {
		return confirmaccount;
	}

	public String getVerifySupervisorId() {
		return verifySupervisorId;
	}

	/**
	 * Also copies the value into confirmaccount; for example, setAccount("6222") leaves both
	 * fields "6222". Call setConfirmaccount afterwards if a separate confirmation is needed.
	 */
	public void setAccount(String account) {
		this.account = account;
		setConfirmaccount(account);
	}

	public void setAccountname(String accountname) {
		this.accountname = accountname;
	}

	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setConfirmaccount(String confirmaccount) {
		this.confirmaccount = confirmaccount;
	}

	public void setVerifySupervisorId(String verifySupervisorId) {
		this.verifySupervisorId = verifySupervisorId;
	}
	
	
}
