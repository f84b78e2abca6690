/*
 * Registration screen that places a FragmentRegiste into view_content of the solid-content layout.
 * onCreate sets the layout, then runs initViews and initListeners, and logs any Exception or Error
 * instead of letting it escape.
 */
package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentRegiste;
import com.minezo.util.YSLog;

/**
 * 注册Activity
 * 
 * 
 */
public class RegisteActivity extends BaseActivity {

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected void initViews() {
		super.initViews();
		// The fragment and transaction are created on every call but used only when the container
		// is empty; otherwise the transaction is never committed.
		FragmentRegiste registe = new FragmentRegiste();
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// The fragment is added only when the container does not already hold a restored one.
		if (manager.findFragmentById(R.id.view_content) == null) {
			transaction.add(R.id.view_content, registe);
			transaction.commit();
		}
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
		} catch (Error e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}

}
