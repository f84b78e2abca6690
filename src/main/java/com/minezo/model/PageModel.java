package com.minezo.model;

/**
 * Paging block of a list answer: pages is the number of pages.
 */
public class PageModel extends BaseJsonModel {
	private int pages;

	public int getPages() {
		return pages;
	}
}
