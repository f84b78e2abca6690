package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentFundStatus;

public class FundStatusActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);
		FragmentManager fm = getSupportFragmentManager();
		// The fragment is added only on first creation, when the back stack has no entries. This add is not itself
		// put on the back stack.
		if(savedInstanceState == null && fm.getBackStackEntryCount() < 1){
			FragmentTransaction t = fm.beginTransaction();
			FragmentFundStatus f = new FragmentFundStatus();
			t.add(R.id.fragContainer, f).commit();
		}
	}
}
