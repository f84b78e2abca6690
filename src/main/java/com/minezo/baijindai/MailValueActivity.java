/*
 * Shows the bind-mail fragment when the stored login has no email, and the change-mail fragment
 * otherwise, inside the shared frame layout. onCreate sets the layout before initViews, so rl_main
 * exists when the fragment is added.
 */
package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.BaseFragment;
import com.minezo.frame.FragmentBindMail;
import com.minezo.frame.FragmentChangeMailValue;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class MailValueActivity extends BaseActivity{

	@Override
	protected void initListeners() {
		super.initListeners();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		// If rl_main already holds a fragment, as after recreation, nothing new is added.
		if (getSupportFragmentManager().findFragmentById(R.id.rl_main) != null) return;
		BaseFragment fragment;
		if (StringUtils.isNull(SetUtil.getStoredLogin(MailValueActivity.this).getEmail())) {
			//绑定
			fragment = new FragmentBindMail();
		}else{
			//更改
			fragment = new FragmentChangeMailValue();
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.rl_main, fragment);
		ft.commit();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_with_frame);
		try{
			initViews();
			initListeners();
		}catch(Exception e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}
}
