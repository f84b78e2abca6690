/*
 * Request holding an amount and a count, set only through the constructor.
 */
package com.minezo.model;

public class BuyBonusReqModel extends BaseJsonModel {
	private double money;
	private int num;

	public BuyBonusReqModel() {
	}

	public BuyBonusReqModel(double money, int num) {
		this.money = money;
		this.num = num;
	}
}
