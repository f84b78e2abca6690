/*
 * Response that adds a nested ZFBModel payload, holding alid, companyid and a double money value,
 * to the BaseResultModel fields.
 */
package com.minezo.model;

public class ZFBResultModel  extends BaseResultModel{

	private ZFBModel data;

	public ZFBModel getData() {
		return data;
	}

	public void setData(ZFBModel data) {
		this.data = data;
	}
	
 /**
  * This is a non-static inner class, so each ZFBModel needs an enclosing ZFBResultModel instance.
  */
 public class ZFBModel extends BaseJsonModel{
	 
	 private String alid;
	 private String companyid;
	 /**
	  * This is a double, unlike the String amount sent in ZFBReqModel.
	  */
	 private double money;
	public String getAlid() {
		return alid;
	}
	public String getCompanyid() {
		return companyid;
	}
	public double getMoney() {
		return money;
	}
	public void setAlid(String alid) {
		this.alid = alid;
	}
	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	 
	 
	 
 }

	
	
}
