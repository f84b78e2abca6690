/*
 * Request body for placing an investment on a bid. It carries the bid id, the amount, the
 * investment password, the current user amount and optional red-ids, redNum and add-interest ids.
 * Bid id, amount, password and redNum can be read back; the rest are write-only.
 */
package com.minezo.model;

public class InvestBidReqModel extends BaseJsonModel {
	private String bidId;
	private double investNum;
	private String investPassword;
	/**
	 * userCurAmount, redIds and addInterestid have setters but no getters, so they only travel
	 * with the request.
	 */
	private double userCurAmount;
	private String redIds;
	private String redNum;
	private String addInterestid;

	public String getBidId() {
		return bidId;
	}

	public double getInvestNum() {
		return investNum;
	}

	public String getInvestPassword() {
		return investPassword;
	}

	public String getRedNum() {
		return redNum;
	}

	public void setAddInterestid(String addInterestid) {
		this.addInterestid = addInterestid;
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

	public void setRedIds(String redIds) {
		this.redIds = redIds;
	}

	public void setRedNum(String redNum) {
		this.redNum = redNum;
	}

	public void setUserCurAmount(double userCurAmount) {
		this.userCurAmount = userCurAmount;
	}
}
