/*
 * Request body pairing an investment id with a transfer scale. Only the scale can be read back;
 * the id is write-only.
 */
package com.minezo.model;

public class DebtChangeDoReqModel extends BaseJsonModel {
	private String investId;
	private double transferScale;

	public double getTransferScale() {
		return transferScale;
	}

	public void setInvestId(String investId) {
		this.investId = investId;
	}

	public void setTransferScale(double transferScale) {
		this.transferScale = transferScale;
	}
}
