/*
 * Holds a paged list of history entries returned inside the common result envelope; each
 * AIMPHisItemModel carries an amount, a bidTile label, an investType string and a time string, all
 * filled from JSON by field name.
 */
package com.minezo.model;

import java.util.List;

public class AIMPHisResultModel extends BaseResultModel{
	private List<AIMPHisItemModel> data;


	public List<AIMPHisItemModel> getData(){
		return data;
	}

	public void setData(List<AIMPHisItemModel> data){
		this.data = data;
	}

	/**
	 * Non-static inner class, so code that builds one by hand needs an enclosing
	 * AIMPHisResultModel instance.
	 */
	public class AIMPHisItemModel extends BaseJsonModel{
	  private double amount;
	  private String bidTile;
	  private String investType;
	  private String time;

	  public double getAmount(){
		  return amount;
	  }
	  public String getBidTile(){
		  return bidTile;
	  }
	  public String getInvestType(){
		  return investType;
	  }
	  public String getTime(){
		  return time;
	  }
	  public void setAmount(double amount){
		  this.amount = amount;
	  }
	  public void setBidTile(String bidTile){
		  this.bidTile = bidTile;
	  }
	  public void setInvestType(String investType){
		  this.investType = investType;
	  }
	  public void setTime(String time){
		  this.time = time;
	  }
	}

}
