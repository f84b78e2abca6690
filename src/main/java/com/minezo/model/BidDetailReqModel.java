/*
 * Request naming one bid by its long bidId.
 */
package com.minezo.model;

public class BidDetailReqModel extends BaseJsonModel{
	private long bidId;

	public BidDetailReqModel() {
		super();
	}
	
	
	public BidDetailReqModel(long bidId) {
		super();
		this.bidId = bidId;
	}


	public long getBidId() {
		return bidId;
	}

	/**
	 * Takes an int that is widened to long, so ids beyond the int range must go through the
	 * constructor.
	 */
	public void setBidId(int bidId) {
		this.bidId = bidId;
	}
	
	
}
