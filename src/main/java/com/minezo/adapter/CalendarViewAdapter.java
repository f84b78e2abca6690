/*
 * Lets a ViewPager page through a small fixed array of views as if it were endless: getCount
 * reports Integer.MAX_VALUE and each position maps onto views[position % views.length].
 */
package com.minezo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 日历控件 Adapter
 */
public class CalendarViewAdapter<V extends View> extends PagerAdapter {

	private V[] views;

	public static final String TAG = "CalendarViewAdapter";

	public CalendarViewAdapter(V[] views) {
		super();
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(container);
	}

	public V[] getAllItems() {
		return views;
	}

	@Override
	public int getCount() {
		// Reporting the largest int lets the pager scroll almost without end, while positions wrap
		// around the array.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// 页面循环复用固定的几个 View，全部已挂载时先摘下要复用的那个
		if (container.getChildCount() == views.length) {
			// For example, with three views, position 7 maps to views[1]; that view is removed and
			// then added back at index 0.
			container.removeView(views[position % views.length]);
		}
		container.addView(views[position % views.length], 0);
		return views[position % views.length];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's object is the view itself, so plain identity is enough to match them.
		return view == object;
	}

}
