/*
 * Request filter for available bonuses. redType is an Integer, so it can stay null and Gson then
 * leaves it out of the JSON. TYPE_INVEST (1) and TYPE_MONEY (0) are its named values.
 */
package com.minezo.model;

public class AvailBonusReqModel extends BaseJsonModel {
	public static final int TYPE_INVEST=1;
	public static final int TYPE_MONEY=0;
	private Integer redType;

	public AvailBonusReqModel() {
	}

	public AvailBonusReqModel(Integer redType) {
		this.redType = redType;
	}

	public Integer getRedType() {
		return redType;
	}

	public void setRedType(Integer redType) {
		this.redType = redType;
	}
}
