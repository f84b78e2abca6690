/*
 * Result envelope whose data is an AISetReqModel, the same type used to send the setting.
 */
package com.minezo.model;

public class AISetResultModel extends BaseResultModel{

	private AISetReqModel data;

	public AISetReqModel getData(){
		return data;
	}

	public void setData(AISetReqModel data){
		this.data = data;
	}

}
