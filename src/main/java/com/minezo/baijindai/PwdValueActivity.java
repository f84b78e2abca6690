/*
 * Hosts FragmentChangeLogPwdVal in the view_content container of the solid-content layout;
 * onCreate must set that layout before initViews adds the fragment.
 */
package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentChangeLogPwdVal;
import com.minezo.util.YSLog;

public class PwdValueActivity extends BaseActivity {

	@Override
	protected void initViews() {
		super.initViews();
		// Skips the add when the container already holds a fragment, as after the system restores
		// the activity, so a second copy is not placed over the first.
		if (getSupportFragmentManager().findFragmentById(R.id.view_content) != null) return;
		FragmentChangeLogPwdVal changeLogPwdVal = new FragmentChangeLogPwdVal();
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.add(R.id.view_content, changeLogPwdVal);
		transaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_solid_content);
		try {
			initViews();
			initListeners();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}

}
