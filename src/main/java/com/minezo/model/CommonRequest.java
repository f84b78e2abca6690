/*
 * Paging request with pageSize, curPage, an optional name and an int type. The constants group
 * named int codes into bid kinds, bonus kinds and amount kinds.
 */
package com.minezo.model;

public class CommonRequest extends BaseJsonModel {
	public static final int SPREAD_BID=1;
	public static final int YIZHONG_BID=3;
	public static final int DEBTCHANGE_BID=2;
	public static final int FRESH_BID=4;
	
	/**
	 * Values overlap between groups; for example, 1 is SPREAD_BID, SPREAD_BONUS and ALL_MONEY, so
	 * the group in use decides the meaning.
	 */
	public static final int SPREAD_BONUS=1;
	public static final int RATE_BONUS=2;
	public static final int CASH_BONUS=0;
	
	public static final int ALL_MONEY=1;
	public static final int TOTAL_GAIN=2;
	
	private int pageSize;
	private int curPage;
	private String name;
	private int type;
	

	/**
	 * Defaults to the first page of 12 items.
	 */
	public CommonRequest() {
		this.pageSize = 12;
		this.curPage = 1;
	}

	/**
	 * The argument order is curPage then pageSize, so new CommonRequest(2, 20) asks for page 2
	 * with 20 items. type stays 0, which equals CASH_BONUS.
	 */
	public CommonRequest(int curPage, int pageSize) {
		super();
		this.curPage = curPage;
		this.pageSize = pageSize;
	}

	public int getCurPage() {
		return curPage;
	}

	public String getName() {
		return name;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getType() {
		return type;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setType(int type) {
		this.type = type;
	}

	
}
