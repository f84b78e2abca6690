/*
 * Request body holding a year and a month, set only through the constructor and never
 * range-checked here.
 */
package com.minezo.model;

public class DebtCalenderReqModel extends BaseJsonModel {
	private int year;
	private int month;

	public DebtCalenderReqModel() {
	}

	public DebtCalenderReqModel(int year, int month) {
		this.year = year;
		this.month = month;
	}
}
