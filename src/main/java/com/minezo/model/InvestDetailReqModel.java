/*
 * Request body carrying one bid id as a long.
 */
package com.minezo.model;

public class InvestDetailReqModel extends BaseJsonModel {
	private long bidId;

	public InvestDetailReqModel() {
	}

	public InvestDetailReqModel(long bidId) {
		this.bidId = bidId;
	}
}
