/*
 * Hosts the phone-binding flow in a single fragment container. onCreate sets the shared router
 * layout, then runs initViews and initListeners and logs any exception.
 */
package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.BaseFragment;
import com.minezo.frame.FragmentBindNewPhone;
import com.minezo.frame.FragmentBindOldPhone;
import com.minezo.model.MerchantInfo;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class MobileValueActivity extends BaseActivity {

	@Override
	protected void initListeners(){
		super.initListeners();
	}
	
	@Override
	protected void initViews(){
		super.initViews();
		
    	FragmentManager fmManager = getSupportFragmentManager();
    	// A fragment already in the container, as after the activity is recreated, is kept, and no
    	// second one is added.
    	if(fmManager.findFragmentById(R.id.fram_container)!=null){
    		return;
    	}
    	FragmentTransaction fmTransaction = fmManager.beginTransaction();
		MerchantInfo merInfo = SetUtil.getStoredLogin(MobileValueActivity.this);
    	BaseFragment bindFragment = null;
    	// A cached login with a non-empty mobile opens the old-phone fragment; no cached login or
    	// an empty number opens the new-phone one.
    	if(merInfo!=null
    			&&!StringUtils.isNull(merInfo.getMobile())){
    		bindFragment = new FragmentBindOldPhone();
    	}else{
    		bindFragment = new FragmentBindNewPhone();
    	}
    	fmTransaction.add(R.id.fram_container, bindFragment);
    	fmTransaction.commit();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_router);
		try {
			initViews();
			initListeners();
		} catch (Exception ex) {
			YSLog.printStackTrack(getClass(), ex.getMessage());
		}
	}
}
