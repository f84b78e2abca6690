package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentMPMore;

/**
 * 现金宝的更多交易记录界面
 */
public class MpMoreActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_router);

		FragmentManager fmManager = getSupportFragmentManager();
		// The fragment is added only when the back stack is empty and the container holds no
		// fragment. It is never put on the back stack itself.
		if (fmManager.getBackStackEntryCount() < 1 && fmManager.findFragmentById(R.id.fram_container) == null) {
			FragmentTransaction fmTransaction = fmManager.beginTransaction();
			FragmentMPMore mPMore = new FragmentMPMore();
			fmTransaction.add(R.id.fram_container, mPMore);
			fmTransaction.commit();
		}
	}
}
