package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentMyDebt;

public class InvestControlActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);
		FragmentManager fm = 	getSupportFragmentManager();
		// The debt fragment is added only on first creation, when the back stack has no entries. This add is not
		// itself put on the back stack.
		if(savedInstanceState == null && fm.getBackStackEntryCount() < 1){
			FragmentTransaction t = fm.beginTransaction();
			FragmentMyDebt fmd = new FragmentMyDebt();
			t.add(R.id.fragContainer, fmd).commit();
		}
	}
}
