package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentMerchant;

/**
 * Hosts FragmentMerchant in the shared frame layout. A new fragment is added to rl_main only on
 * first creation; a restored one is kept.
 */
public class MerchantActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_with_frame);
		if (savedInstanceState != null) return;
		FragmentMerchant fragmentMerchant = new FragmentMerchant();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.add(R.id.rl_main, fragmentMerchant);
		fragmentTransaction.commit();
	}
	
}
