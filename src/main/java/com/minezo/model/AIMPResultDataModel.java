/*
 * Carries one settings record: a balance, an id, an order number and a retentionAmout, plus int
 * codes for status and investType whose named values are the constants below.
 */
package com.minezo.model;

public class AIMPResultDataModel extends BaseJsonModel{

  private double balance;
  private int id;
  private int investType;
  private int orderNo;
  private double retentionAmout;
  private int status;
  /**
   * STATUS_ON and STATUS_OFF pair with status, while MONEY_INVEST, REMAIN_INVEST and NO_TYPE pair
   * with investType. An int absent from the JSON stays 0, which reads as STATUS_OFF or
   * REMAIN_INVEST.
   */
  public static final int STATUS_ON = 1;
  public static final int STATUS_OFF = 0;
  public static final int MONEY_INVEST = 1;
  public static final int REMAIN_INVEST = 0;
  public static final int NO_TYPE = -1;

  public double getBalance(){
	  return balance;
  }
  public int getId(){
	  return id;
  }
  public int getInvestType(){
	  return investType;
  }
  public int getOrderNo(){
	  return orderNo;
  }
  public double getRetentionAmout(){
	  return retentionAmout;
  }
  public int getStatus(){
	  return status;
  }
  public void setBalance(double balance){
	  this.balance = balance;
  }
  public void setId(int id){
	  this.id = id;
  }
  public void setInvestType(int investType){
	  this.investType = investType;
  }
  public void setOrderNo(int orderNo){
	  this.orderNo = orderNo;
  }
  public void setRetentionAmout(double retentionAmout){
	  this.retentionAmout = retentionAmout;
  }
  public void setStatus(int status){
	  this.status = status;
  }
}
