/*
 * Request body carrying only the number of the page to fetch.
 */
package com.minezo.model;

public class DebtChangeReqModel extends BaseJsonModel {
	private int curPage;

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}
}
