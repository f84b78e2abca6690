/*
 * Request body with one free-text content field, stored and returned unchanged.
 */
package com.minezo.model;

public class FeedBackReqModel extends BaseJsonModel {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
