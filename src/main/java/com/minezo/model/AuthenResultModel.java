/*
 * Result envelope whose data is a single AuthenReqModel record.
 */
package com.minezo.model;

public class AuthenResultModel extends BaseResultModel{
	private AuthenReqModel data;

	public AuthenReqModel getData(){
		return data;
	}

	public void setData(AuthenReqModel data){
		this.data = data;
	}
	
}
