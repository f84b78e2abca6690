/*
 * Request body with an aliId and an amount, both kept as Strings and reached through plain
 * accessors.
 */
package com.minezo.model;

public class ZFBReqModel extends BaseJsonModel {

	private String aliId;
	/**
	 * The amount is a String here, while ZFBResultModel.ZFBModel holds money as a double.
	 */
	private String money;
	
	
	public String getAliId() {
		return aliId;
	}
	public String getMoney() {
		return money;
	}
	public void setAliId(String aliId) {
		this.aliId = aliId;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	
	
	
}
