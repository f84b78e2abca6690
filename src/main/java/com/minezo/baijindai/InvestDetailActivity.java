/*
 * Opens the detail view for an investment item passed under the "InvestDetailExtra" intent extra.
 * It picks the full-loan fragment or the regular detail fragment by the item's loan schedule and
 * puts that fragment in the shared container.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.BaseFragment;
import com.minezo.frame.FragmentInvestDetail;
import com.minezo.frame.FragmentInvestDetailFull;
import com.minezo.model.MpIvSpreadItem;
import com.minezo.util.YSLog;

public class InvestDetailActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);
		try {
			// initViews does all the setup, and initListeners only calls the inherited version.
			initViews();
			initListeners();
		} catch(Exception e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		} catch(Error e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}
	@Override
	protected void initViews() {
		super.initViews();
		BaseFragment f = null;
		Intent i = getIntent();
		if(i != null && i.hasExtra("InvestDetailExtra")){
			// The extra is cast to MpIvSpreadItem, so the sender must put that type under this
			// key.
			MpIvSpreadItem item = (MpIvSpreadItem) i.getSerializableExtra("InvestDetailExtra");
			// A schedule above 99.99 counts as full: 99.995 opens FragmentInvestDetailFull, while
			// exactly 99.99 opens FragmentInvestDetail.
			if(item.getLoanSchedule() > 99.99){ //满标
				FragmentInvestDetailFull ff = new FragmentInvestDetailFull();
				ff.setSpreadItem(item);
				f = ff;
			}else {
				FragmentInvestDetail ff = new FragmentInvestDetail();
				ff.setSpreadItem(item);
				f = ff;
			}
		}
		FragmentManager fm = 	getSupportFragmentManager();
		FragmentTransaction t = fm.beginTransaction();
		// A transaction that has just begun has no operations, so isEmpty() is true and the
		// fragment always replaces any one restored in the container.
		if(t.isEmpty()){
			t.replace(R.id.fragContainer, f);
			t.commit();
		}
		
	}
	@Override
	protected void initListeners() {
		super.initListeners();
	}
}
