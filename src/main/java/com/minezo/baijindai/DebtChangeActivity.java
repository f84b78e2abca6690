/*
 * Shows one of two fragments for a debt item passed in the launching intent: the extra key that is
 * present picks the fragment, and that same extra carries the serialized item handed to it.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentDebtChDo;
import com.minezo.frame.FragmentReNew;
import com.minezo.model.InvestControlModel.InvestControlItemModel;

public class DebtChangeActivity extends BaseActivity{
	/**
	 * Both constants serve as intent extra keys, and callers put an InvestControlItemModel under
	 * one of them.
	 */
	public final static String RE_NEW = "RE_NEW";
	public final static String CHANGE_DO = "CHANGE_DO";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);
		Intent intent = getIntent();
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		// RE_NEW is tested first, so an intent with both extras opens FragmentReNew, and one with
		// neither leaves the container empty.
		if(intent.hasExtra(RE_NEW)){ //重新发布
			InvestControlItemModel itemModel  =  (InvestControlItemModel) intent.getSerializableExtra(RE_NEW);
			FragmentReNew f = new FragmentReNew();
			f.setItemModel(itemModel);
			t.replace(R.id.fragContainer, f).commit();
		}else if(intent.hasExtra(CHANGE_DO)){ //发布
			InvestControlItemModel itemModel  =  (InvestControlItemModel) intent.getSerializableExtra(CHANGE_DO);
			FragmentDebtChDo f = new FragmentDebtChDo();
			f.setItemModel(itemModel);
			t.replace(R.id.fragContainer, f).commit();
		}
	}
	
}
