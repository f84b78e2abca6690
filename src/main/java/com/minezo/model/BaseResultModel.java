/*
 * Common envelope for server replies: an int code, an int type and a PageModel for paging, which
 * subclasses extend with a typed data field. Ints absent from the JSON stay 0.
 */
package com.minezo.model;

public class BaseResultModel extends BaseJsonModel {

	private int code;
	private int type;
	private PageModel page;

	public BaseResultModel() {
		super();
	}

	public BaseResultModel(int code, int type, PageModel page) {
		super();
		this.code = code;
		this.type = type;
		this.page = page;
	}

	public int getCode() {
		return code;
	}

	public PageModel getPage() {
		return page;
	}

	public int getType() {
		return type;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

	public void setType(int type) {
		this.type = type;
	}

}
