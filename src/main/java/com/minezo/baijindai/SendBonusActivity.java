/*
 * Hosts FragmentSendFriend in view_content of the solid-content layout and passes it the
 * red-package model from the BONUS_EXTRA intent extra when that extra is present.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.minezo.frame.FragmentSendFriend;
import com.minezo.model.MyRedPackageModel;

/**
 * 发送红包
 * 
 * 
 */
public class SendBonusActivity extends BaseActivity {

	public final static String BONUS_EXTRA = "BONUS_EXTRA";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_solid_content);
		FragmentManager manager = getSupportFragmentManager();
		// The fragment is placed only while the back stack is empty; replace swaps out whatever
		// the container already holds, such as a restored fragment.
		if (manager.getBackStackEntryCount() < 1) {
			FragmentSendFriend sendFriend = new FragmentSendFriend();
			Intent intent = getIntent();
			if (intent.hasExtra(BONUS_EXTRA)) {
				MyRedPackageModel.MyRedPackage redPackage = (MyRedPackageModel.MyRedPackage) intent
						.getSerializableExtra(BONUS_EXTRA);
				sendFriend.setRedPackage(redPackage);
			}
			manager.beginTransaction().replace(R.id.view_content, sendFriend)
					.commit();
		}
	}
}
