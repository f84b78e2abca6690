/*
 * Hosts FragmentChangeDealPwdVal in the fl_change_deal_pwd container of the deal-password layout,
 * so the screen's behaviour lives in that fragment.
 */
package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentChangeDealPwdVal;
import com.minezo.util.YSLog;

public class DealPwdActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_pwd);
		// Setup exceptions are logged, not rethrown, so the activity still opens even if the
		// fragment was not added.
		try {
			initViews();
			initListeners();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		FragmentChangeDealPwdVal fragmentChangeDealPwdVal = new FragmentChangeDealPwdVal();
		FragmentManager fmg = getSupportFragmentManager();
		FragmentTransaction ftsTransaction = fmg.beginTransaction();
		// The fragment is added and committed only while the container does not already hold a
		// restored fragment.
		if (fmg.findFragmentById(R.id.fl_change_deal_pwd) == null) {
			ftsTransaction.add(R.id.fl_change_deal_pwd, fragmentChangeDealPwdVal);
			ftsTransaction.commit();
		}
	}

}
