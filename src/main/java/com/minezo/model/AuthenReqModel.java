/*
 * Holds identity and bank-card verification details: bank account and code, ID number, real name
 * and an isUse status string. Copies are made through clone.
 */
package com.minezo.model;

import com.minezo.util.YSLog;

public class AuthenReqModel extends BaseJsonModel{
	private String bankAccount;
	private String bankCode;
	private String idNumber;
	private String isUse;
	private String realityName;
	
	/**
	 * isUse is a String, so compare it to these constants with equals, not ==.
	 */
	public static final String UN_USEABLE="0";
	public static final String SUCCESS="1";
	public static final String AUTHING="2";
	public static final String AUTHEN_FAIL="3";
	
	public String getBankAccount(){
		return bankAccount;
	}
	public String getBankCode(){
		return bankCode;
	}
	public String getIdNumber(){
		return idNumber;
	}
	public String getIsUse(){
		return isUse;
	}
	public String getRealityName(){
		return realityName;
	}
	public void setBankAccount(String bankAccount){
		this.bankAccount = bankAccount;
	}
	public void setBankCode(String bankCode){
		this.bankCode = bankCode;
	}
	public void setIdNumber(String idNumber){
		this.idNumber = idNumber;
	}
	public void setIsUse(String isUse){
		this.isUse = isUse;
	}
	public void setRealityName(String realityName){
		this.realityName = realityName;
	}
	
	
	/**
	 * Makes a shallow copy through Object.clone, which is allowed because BaseJsonModel implements
	 * Cloneable. Every field is an immutable String, so the copy shares no mutable state. On any
	 * exception it logs the message and returns null.
	 */
	@Override
	public AuthenReqModel clone() {
		AuthenReqModel temp = null;
		try {
			temp = (AuthenReqModel) super.clone();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return temp;
	}
 
}
