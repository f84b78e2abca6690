/*
 * Feeds a ViewPager with fragments from a list the caller supplies, treating a missing list as
 * empty.
 */
package com.minezo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class GuideFragmentPagerAdapter extends FragmentStatePagerAdapter {
	private List<Fragment> frameList;
	
	public GuideFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	public GuideFragmentPagerAdapter(FragmentManager fm,List<Fragment> list) {
		super(fm);
		this.frameList = list;
	}

	@Override
	public int getCount() {
		return frameList!=null?frameList.size():0;
	}

	public List<Fragment> getFrameList() {
		return frameList;
	}

	@Override
	public Fragment getItem(int arg0) {
		// Returns null for an index past the list end instead of throwing.
		return frameList!=null&&frameList.size()>arg0?frameList.get(arg0):null;
	}

	public void setFrameList(List<Fragment> frameList) {
		this.frameList = frameList;
	}

}
