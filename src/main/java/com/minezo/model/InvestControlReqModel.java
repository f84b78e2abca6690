/*
 * Request body holding an int type code and a page number. Both can be read and written.
 */
package com.minezo.model;

public class InvestControlReqModel extends BaseJsonModel {
	private int type;
	private int curPage;

	public int getCurPage() {
		return curPage;
	}

	public int getType() {
		return type;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public void setType(int type) {
		this.type = type;
	}
}
