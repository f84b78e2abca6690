/*
 * Holds a response that adds one nested data payload to the fields inherited from BaseResultModel.
 * The payload keeps amounts, a bid id, counts and text values, and moves them only through plain
 * getters and setters, with no checks or arithmetic.
 */
package com.minezo.model;

public class TreasureInvestResultModel extends BaseResultModel{
	private TreasureInvestDataModel data;

	public TreasureInvestDataModel getData() {
		return data;
	}

	public void setData(TreasureInvestDataModel data) {
		this.data = data;
	}
	
/**
 * This is a non-static inner class, so every instance is bound to an enclosing
 * TreasureInvestResultModel. Java code outside the outer class must create it with outer.new
 * TreasureInvestDataModel().
 */
public class TreasureInvestDataModel extends BaseJsonModel{
	
	private String investPassword;
	/**
	 * Amounts here and in balanceAva and userCurAmount are doubles, so values such as 0.1 are
	 * stored in binary approximation, not as exact decimals.
	 */
	private double investNum;
	private int addInterestSize;
	private String activityContext;
	private double balanceAva;
	/**
	 * This is kept as a String rather than a boolean, so callers must compare its text.
	 */
	private String isRed;
	private String bidId;
	private double userCurAmount;
	
	public String getActivityContext() {
		return activityContext;
	}
	public int getAddInterestSize() {
		return addInterestSize;
	}
	public double getBalanceAva() {
		return balanceAva;
	}
	public String getBidId() {
		return bidId;
	}
	public double getInvestNum() {
		return investNum;
	}
	public String getInvestPassword() {
		return investPassword;
	}
	public String getIsRed() {
		return isRed;
	}
	public double getUserCurAmount() {
		return userCurAmount;
	}
	public void setActivityContext(String activityContext) {
		this.activityContext = activityContext;
	}
	public void setAddInterestSize(int addInterestSize) {
		this.addInterestSize = addInterestSize;
	}
	public void setBalanceAva(double balanceAva) {
		this.balanceAva = balanceAva;
	}
	public void setBidId(String bidId) {
		this.bidId = bidId;
	}
	public void setInvestNum(double investNum) {
		this.investNum = investNum;
	}
	public void setInvestPassword(String investPassword) {
		this.investPassword = investPassword;
	}
	public void setIsRed(String isRed) {
		this.isRed = isRed;
	}
	public void setUserCurAmount(double userCurAmount) {
		this.userCurAmount = userCurAmount;
	}
	
	
	
}
	
	

}
