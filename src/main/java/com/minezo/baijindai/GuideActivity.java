/*
 * Pages through a fixed set of guide fragments in a ViewPager with a circle page indicator.
 * initViews finds both views, then initListeners builds the fragment list and adapter, sets the
 * adapter on the pager and ties the indicator to the pager at page 0. The list and adapter are
 * built only while null and are cleared in onDestroy.
 */
package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.minezo.adapter.GuideFragmentPagerAdapter;
import com.minezo.frame.FragmentGuidePic;
import com.minezo.frame.FragmentGuideThree;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

public class GuideActivity extends BaseActivity{
	private ViewPager mViewPager;
	private CirclePageIndicator mCirclePageIndicator;
	private List<Fragment> frameList;
	private GuideFragmentPagerAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_main);
		try {
			initViews();
			initListeners();
		} catch(Exception e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		}catch(Error e1){
			YSLog.printStackTrack(getClass(), e1.getMessage());
		}
		
	}
	@Override
	protected void initViews() {
		super.initViews();
		mViewPager = (ViewPager) findViewById(R.id.vPager);
		mCirclePageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		
	}
	@Override
	protected void initListeners() {
		super.initListeners();
		// Five pages in order: four picture fragments showing welcome1 to welcome4, then a
		// FragmentGuideThree.
		if(frameList == null){
			frameList = new LinkedList<Fragment>();
			FragmentGuidePic f1 = new FragmentGuidePic();
			f1.setPicID(R.drawable.welcome1);
			FragmentGuidePic f2 = new FragmentGuidePic();
			f2.setPicID(R.drawable.welcome2);
			FragmentGuidePic f3 = new FragmentGuidePic();
			f3.setPicID(R.drawable.welcome3);
			FragmentGuidePic f4 = new FragmentGuidePic();
			f4.setPicID(R.drawable.welcome4);
			frameList.add(f1);
			frameList.add(f2);
			frameList.add(f3);
			frameList.add(f4);
			FragmentGuideThree f5 = new FragmentGuideThree();
			frameList.add(f5);
		}
		if(adapter == null){
			adapter = new GuideFragmentPagerAdapter(getSupportFragmentManager(),frameList);
		}
	    // Each binding is skipped when its view was not found, so a layout missing one of them
	    // does not throw here.
	    if(mViewPager != null){
	    	mViewPager.setAdapter(adapter);
	    }
	    if(mCirclePageIndicator != null && mViewPager != null){
	    	mCirclePageIndicator.setViewPager(mViewPager, 0);
	    }
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing both makes any later initListeners call build a fresh list and adapter.
		adapter = null;
		frameList = null;
	}
	
}
