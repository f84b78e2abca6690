/*
 * Request carrying a bankCard, an idNumber and a payPassWord, serialized together as one JSON
 * object through BaseJsonModel.
 */
package com.minezo.model;

public class ChPhoneValCardReqModel extends BaseJsonModel{
	private String bankCard;
	private String idNumber;
	private String payPassWord;
	
	public String getBankCard(){
		return bankCard;
	}
	public String getIdNumber(){
		return idNumber;
	}
	public String getPayPassWord(){
		return payPassWord;
	}
	public void setBankCard(String bankCard){
		this.bankCard = bankCard;
	}
	public void setIdNumber(String idNumber){
		this.idNumber = idNumber;
	}
	public void setPayPassWord(String payPassWord){
		this.payPassWord = payPassWord;
	}
	
}
