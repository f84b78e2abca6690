package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentForgotValue;
import com.minezo.util.YSLog;

public class ForgetActivity  extends BaseActivity{
	private FragmentForgotValue fgValue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);
		try {
			initViews();
			initListeners();
		} catch(Exception e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		} catch(Error e1){
			YSLog.printStackTrack(getClass(), e1.getMessage());
		}
	}
	@Override
	protected void initViews() {
		super.initViews();
		// An existing fragment instance is reused rather than recreated.
		if(fgValue == null){
			fgValue = new FragmentForgotValue();
		}
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		// The fragment is added only when the container does not already hold one, such as
		// a fragment restored by the fragment manager after recreation.
		if(getSupportFragmentManager().findFragmentById(R.id.fragContainer) == null){
			t.add(R.id.fragContainer, fgValue);
			t.commit();
		}
	}
	@Override
	protected void initListeners() {
		super.initListeners();
	}
}
