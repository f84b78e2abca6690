/*
 * A ViewPager that shows one network image per URL, with click callbacks that give the page index
 * and an optional timer that advances pages. The adapter reads the shared imgUrlList on every
 * call, so setImgUrlList replaces the list's contents and notifies the adapter, and
 * getItemPosition makes every page rebuild. The autoFlow runnable reposts itself on the view's
 * queue at the last interval given.
 */
package com.minezo.views;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.baijindai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告轮播：每页一张图片，点击回调图片序号，startAutoFlowTimer后按给定间隔（毫秒）自动翻页，
 * 最后一页之后回到第一页
 */
public class ViewFlow extends ViewPager {

	public interface onADItemClickListener {
		void onClick(int Imageposition);
	}

	/**
	 * Filled again on each setImgUrlList, so later changes to the caller's list do not reach the
	 * pager until the list is set again.
	 */
	private final List<String> imgUrlList = new ArrayList<>();
	private onADItemClickListener adItemListener;
	private long autoFlowTime;

	private final Runnable autoFlow = new Runnable() {
		@Override
		public void run() {
			if (imgUrlList.size() > 1) {
				// Wraps from the last page to the first: with 3 images, page 2 goes to (2 + 1) % 3
				// = 0. With one image or none it only waits for the next run.
				setCurrentItem((getCurrentItem() + 1) % imgUrlList.size());
			}
			postDelayed(this, autoFlowTime);
		}
	};

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return imgUrlList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
				imageView.getHierarchy().setPlaceholderImage(R.drawable.icon_placeholder);
				imageView.setImageURI(Uri.parse(imgUrlList.get(position)));
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (adItemListener != null) adItemListener.onClick(position);
					}
				});
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				// A new url list rebuilds every page.
				return POSITION_NONE;
			}
		});
	}

	public void setImgUrlList(List<String> urls) {
		imgUrlList.clear();
		imgUrlList.addAll(urls);
		getAdapter().notifyDataSetChanged();
	}

	public void setAdItemListener(onADItemClickListener adItemListener) {
		this.adItemListener = adItemListener;
	}

	/** 开始自动翻页；再次调用时按新的间隔重新计时 */
	public void startAutoFlowTimer(long time) {
		autoFlowTime = time;
		// Removing the pending run first keeps a single chain of posts, so repeated starts do not
		// stack up into faster flips.
		removeCallbacks(autoFlow);
		postDelayed(autoFlow, time);
	}

	public void stopAutoFlow() {
		removeCallbacks(autoFlow);
	}
}
