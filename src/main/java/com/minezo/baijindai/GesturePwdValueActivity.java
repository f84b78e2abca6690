/*
 * Hosts the gesture password validation fragment, created with setCloseValue(false), in the shared
 * container, and ends the activity on back press.
 */
package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentChGestureLockVal;
import com.minezo.util.YSLog;

/*
 * 手势密码验证
 * */
public class GesturePwdValueActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);
		// Only Exception is caught here, so an Error thrown during setup is not handled.
		try {
			initViews();
			initListeners();
		}catch(Exception e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}
	@Override
	protected void initViews() {
		super.initViews();
		// A validation fragment is added only when the container does not already hold one.
		if (getSupportFragmentManager().findFragmentById(R.id.fragContainer) != null) {
			return;
		}
		FragmentChGestureLockVal f = new FragmentChGestureLockVal();
		f.setCloseValue(false);
		FragmentManager f1 = getSupportFragmentManager();
		FragmentTransaction t = f1.beginTransaction();
		t.add(R.id.fragContainer, f);
		t.commit();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish() runs after the inherited back handling, so the activity ends whatever that
		// handling did.
		finish();
	}
}
