package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.minezo.frame.FragmentTradeRecord;

/**
 * 交易记录
 * 
 * 
 */
public class TradeRecordActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_solid_content);
		FragmentManager manager=getSupportFragmentManager();
		// Adds the record fragment only on first creation while the back stack is empty; view_content
		// comes from the layout above.
		if (savedInstanceState == null && manager.getBackStackEntryCount() < 1) {
			FragmentTradeRecord tradeRecod=new FragmentTradeRecord();
			manager.beginTransaction().add(R.id.view_content, tradeRecod).commit();
		}
	}
}
