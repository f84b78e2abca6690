/*
 * Request body for a withdrawal with an amount, a city id, a payment password and a supervisor
 * verification id, all kept as Strings. A two-argument constructor fills in just the amount and
 * password.
 */
package com.minezo.model;

public class WithDrawReqModel extends BaseJsonModel{

	/**
	 * The amount is a String, so any number formatting is left to whoever sets it.
	 */
	private String withdrawAmount;  //提现金额
	private String cityId;  //城市id
	private String payPassword;  //支付密码
	/**
	 * This is a String here, while WithdrawAvailModel.WithdrawAvail holds the same-named value as
	 * an int, so passing it across needs a conversion.
	 */
	private String verifySupervisorId;
	
	public WithDrawReqModel() {
		super();
	}
	
	/**
	 * Only the amount and password are set here; cityId and verifySupervisorId stay null until
	 * their setters are called.
	 */
	public WithDrawReqModel(String withdrawAmount,String payPassword){
		this.withdrawAmount = withdrawAmount;
		this.payPassword = payPassword;
	}
	 
	public String getCityId() {
		return cityId;
	}

	public String getPayPassword() {
		return payPassword;
	}

	public String getVerifySupervisorId() {
		return verifySupervisorId;
	}

	public String getWithdrawAmount() {
		return withdrawAmount;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public void setVerifySupervisorId(String verifySupervisorId) {
		this.verifySupervisorId = verifySupervisorId;
	}

	public void setWithdrawAmount(String withdrawAmount) {
		this.withdrawAmount = withdrawAmount;
	}

	
	
	
	
	
}
