/*
 * Result envelope for a bid detail request; its data is one MpIvSpreadItem.
 */
package com.minezo.model;

public class BidDetailResultModel extends BaseResultModel{
	private MpIvSpreadItem data;

	public MpIvSpreadItem getData(){
		return data;
	}

	public void setData(MpIvSpreadItem data){
		this.data = data;
	}

}
