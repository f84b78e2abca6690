/*
 * Describes one bank branch, listed through BranchBankModel. It holds an id, name, province and
 * city, several bank identifiers (alliedBankCode, bankCode, bankOrgCode, localBankCode) and an int
 * optimistic. Gson maps each field name to the JSON key of the same name, so renaming a field
 * changes which key it reads.
 */
package com.minezo.model;

public class BranchBankItemModel extends BaseJsonModel{

  private String alliedBankCode;
  private String bankCode;
  private String bankOrgCode;
  private String city;
  /**
   * id and optimistic are ints and read as 0 when missing; the String fields stay null.
   */
  private int id;
  private String localBankCode;
  private String name;
  private int optimistic;
  private String province;

  public String getAlliedBankCode(){
	  return alliedBankCode;
  }
  public String getBankCode(){
	  return bankCode;
  }
  public String getBankOrgCode(){
	  return bankOrgCode;
  }
  public String getCity(){
	  return city;
  }
  public int getId(){
	  return id;
  }
  public String getLocalBankCode(){
	  return localBankCode;
  }
  public String getName(){
	  return name;
  }
  public int getOptimistic(){
	  return optimistic;
  }
  public String getProvince(){
	  return province;
  }
  public void setAlliedBankCode(String alliedBankCode){
	  this.alliedBankCode = alliedBankCode;
  }
  public void setBankCode(String bankCode){
	  this.bankCode = bankCode;
  }
  public void setBankOrgCode(String bankOrgCode){
	  this.bankOrgCode = bankOrgCode;
  }
  public void setCity(String city){
	  this.city = city;
  }
  public void setId(int id){
	  this.id = id;
  }
  public void setLocalBankCode(String localBankCode){
	  this.localBankCode = localBankCode;
  }
  public void setName(String name){
	  this.name = name;
  }
  public void setOptimistic(int optimistic){
	  this.optimistic = optimistic;
  }
  public void setProvince(String province){
	  this.province = province;
  }
}
