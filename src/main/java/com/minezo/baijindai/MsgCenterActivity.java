/*
 * Shows the message centre or one of two detail fragments in the router container, chosen from the
 * launching intent's extras.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.minezo.frame.FragmentMsgCenter;
import com.minezo.frame.FragmentMsgDtl;
import com.minezo.frame.FragmentProAwardDtl;
import com.minezo.model.PromotionResultModel.PromotionAward;

public class MsgCenterActivity extends BaseActivity {

	/**
	 * Intent extra keys: DtlExtra carries a message id string, and ProAwardExtra carries a
	 * serialized PromotionAward.
	 */
	public static final String DtlExtra = "DtlExtra";
	public static final String ProAwardExtra = "ProAwardExtra";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_router);
		
		FragmentManager fmManager = getSupportFragmentManager();
		// A fragment is chosen only while the back stack is empty. DtlExtra wins when both extras
		// are present, and an intent with neither opens the message list. replace swaps out any
		// fragment already in the container.
		if(fmManager.getBackStackEntryCount()<1){
				Intent inTent = getIntent();
				if(inTent!=null
						&&inTent.hasExtra(DtlExtra)){
					String aidID = inTent.getStringExtra(DtlExtra);
					FragmentMsgDtl msgfrag = new FragmentMsgDtl();
					msgfrag.setAidsID(aidID);
					fmManager.beginTransaction().replace(R.id.fram_container, msgfrag).commit();
				}else if(inTent!=null
						&&inTent.hasExtra(ProAwardExtra)){
					PromotionAward award = (PromotionAward)inTent.getSerializableExtra(ProAwardExtra);
					FragmentProAwardDtl dtl = new FragmentProAwardDtl();
					dtl.setAward(award);
					fmManager.beginTransaction().replace(R.id.fram_container, dtl).commit();
				}else{
					FragmentMsgCenter msgfrag = new FragmentMsgCenter();
					fmManager.beginTransaction().replace(R.id.fram_container, msgfrag).commit();
				}
				
		}
	}
}
