/*
 * Backs a ViewPager with a list of fragments and optional tab titles that are matched to the
 * fragments by index. FragmentPagerAdapter keeps the fragments it has created in the
 * FragmentManager, so getItem is used to create a page's fragment rather than on every display.
 */
package com.minezo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class AllPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> frameList;
	private List<String> titleList;

	public AllPagerAdapter(FragmentManager fm, List<Fragment> frameList) {
		super(fm);
		this.frameList = frameList;
	}

	@Override
	public int getCount() {
		return frameList != null ? frameList.size() : 0;
	}

	public List<Fragment> getFrameList() {
		return frameList;
	}

	@Override
	public Fragment getItem(int position) {
		return frameList != null && frameList.size() > position ? frameList
				.get(position) : null;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are optional. Without setTitleList, or with fewer titles than fragments, a page
		// gets an empty title; for example, with three fragments and two titles, page 2 shows "".
		return titleList != null && titleList.size() > position ? titleList
				.get(position) : "";
	}

	public List<String> getTitleList() {
		return titleList;
	}

	public void setFrameList(List<Fragment> frameList) {
		this.frameList = frameList;
	}

	public void setTitleList(List<String> titleList) {
		this.titleList = titleList;
	}
}
