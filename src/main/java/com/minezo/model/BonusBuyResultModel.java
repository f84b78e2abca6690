/*
 * Result envelope whose data holds an apr, the available balance balanceAva, and a list of
 * BonusShopModel entries, each pairing a money value with a halfmoney value.
 */
package com.minezo.model;

import java.util.List;

public class BonusBuyResultModel extends BaseResultModel{
	private BonusBuyDataModel data;

	public BonusBuyDataModel getData(){
		return data;
	}

	public void setData(BonusBuyDataModel data){
		this.data = data;
	}
	
	/**
	 * Both nested models are non-static inner classes, so hand-built instances need an enclosing
	 * BonusBuyResultModel.
	 */
	public class BonusBuyDataModel extends BaseJsonModel{

	 private double apr;
	 private double balanceAva;
	 /**
	  * Stays null when the JSON has no list key.
	  */
	 private List<BonusShopModel> list;
	 
	 public double getApr(){
		 return apr;
	 }
	 public double getBalanceAva(){
		 return balanceAva;
	 }
	 public List<BonusShopModel> getList(){
		 return list;
	 }
	 public void setApr(double apr){
		 this.apr = apr;
	 }
	 public void setBalanceAva(double balanceAva){
		 this.balanceAva = balanceAva;
	 }
	 public void setList(List<BonusShopModel> list){
		 this.list = list;
	 }
	}
	
	public class BonusShopModel extends BaseJsonModel{

	  private double halfmoney;
	  private double money;

	    public double getHalfmoney(){
		    return halfmoney;
	    }
	    public double getMoney(){
		    return money;
	    }
	    public void setHalfmoney(double halfmoney){
		    this.halfmoney = halfmoney;
	    }
	    public void setMoney(double money){
		    this.money = money;
	    }
		    
	}
}
