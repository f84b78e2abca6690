/*
 * Request body for one page of a bid's history, made of a bid id, a page number and a page size.
 */
package com.minezo.model;

public class InvestHistoryReqModel extends BaseJsonModel {
	private long bidId;
	private int curPage;
	private int pageSize;

	public InvestHistoryReqModel() {
	}

	public InvestHistoryReqModel(long bidId, int curPage, int pageSize) {
		this.bidId = bidId;
		this.curPage = curPage;
		this.pageSize = pageSize;
	}

	public int getCurPage() {
		return curPage;
	}

	/**
	 * Only curPage can change after construction, so a single request object can be reused to step
	 * through the pages.
	 */
	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}
}
