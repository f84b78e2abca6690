/*
 * Places the coupon-list fragment into the shared router container.
 */
package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.minezo.frame.FragmentMyBonus;

/**
 * 我的优惠券界面
 */
public class MyBonusActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_router);
    	FragmentManager fmManager = getSupportFragmentManager();
		// Skipped on recreation, because the fragment manager restores the earlier fragment, and
		// also skipped while any back-stack entry exists.
		if(savedInstanceState == null && fmManager.getBackStackEntryCount()<1){
    	
    	FragmentMyBonus myBonusFrag = new FragmentMyBonus();
    	fmManager.beginTransaction().add(R.id.fram_container, myBonusFrag).commit();
		}
	}
}
