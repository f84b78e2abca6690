/*
 * Supplies a FragmentPagerAdapter with pages from a caller-held list of fragments, which can be
 * given at construction or swapped later with setFrameList, and a null list yields zero pages.
 */
package com.minezo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CustomePagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> frameList;

	public CustomePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public CustomePagerAdapter(FragmentManager fm, List<Fragment> list) {
		super(fm);
		this.frameList = list;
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
		// Returns null when there is no list or the position is at or past its size, so position 3
		// in a three-fragment list gives null instead of throwing.
		return frameList != null && frameList.size() > position ? frameList
				.get(position) : null;
	}

	public void setFrameList(List<Fragment> frameList) {
		this.frameList = frameList;
	}



}
