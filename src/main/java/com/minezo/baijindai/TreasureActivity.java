/*
 * Chooses which treasure fragment to show from the TMPDataModel passed in the TREASURE_EXTRA
 * extra; without that extra the container stays empty.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.minezo.frame.FragmentTreasure;
import com.minezo.frame.FragmentTreasureIntro;
import com.minezo.model.TMPResultModel;

/**
 * 宝物
 * 
 * 
 */
public class TreasureActivity extends BaseActivity {

	public static final String TREASURE_EXTRA = "TREASURE_SET";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_solid_content);
		Intent intent = getIntent();

		if (intent != null && intent.hasExtra(TREASURE_EXTRA)) {
			TMPResultModel.TMPDataModel tmpDataModel = (TMPResultModel.TMPDataModel) intent
					.getSerializableExtra(TREASURE_EXTRA);
			FragmentManager manager = getSupportFragmentManager();
			// Adding only on a fresh start with an empty back stack keeps a restored fragment from
			// being added a second time.
			if (savedInstanceState == null && manager.getBackStackEntryCount() < 1) {

				// Status 1 opens FragmentTreasure with the model; any other status shows
				// FragmentTreasureIntro marked as not open, and that fragment is not given the
				// model.
				if (tmpDataModel.getStatus() == 1) {
					FragmentTreasure treasure = new FragmentTreasure();
					treasure.setTmpDataModel(tmpDataModel);
					manager.beginTransaction().add(R.id.view_content, treasure)
							.commit();
				} else {
					FragmentTreasureIntro treasureIntro = new FragmentTreasureIntro();
					treasureIntro.setIsOpen(false);
					manager.beginTransaction()
							.add(R.id.view_content, treasureIntro).commit();
				}
			}
		}
	}
}
