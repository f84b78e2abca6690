/*
 * Only sets the solid-content layout; no fragment is added to its container.
 */
package com.minezo.baijindai;

import android.os.Bundle;

/**
 * 宝物详情
 * 
 * 
 */
public class TreasureDtlActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_solid_content);
	}

}
