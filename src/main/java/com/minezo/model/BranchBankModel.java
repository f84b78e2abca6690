/*
 * Result envelope whose data is a list of BranchBankItemModel branches.
 */
package com.minezo.model;

import java.util.List;

public class BranchBankModel extends BaseResultModel{
	private List<BranchBankItemModel> data;

	public List<BranchBankItemModel> getData(){
		return data;
	}

	public void setData(List<BranchBankItemModel> data){
		this.data = data;
	}
	
}
