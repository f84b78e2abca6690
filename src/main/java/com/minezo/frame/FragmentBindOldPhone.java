/*
 * Hosts two verification pages in a ViewPager, one for the phone path and one for the bank-card
 * path, and keeps two radio buttons and an underline indicator in step with the current page.
 * Clicking a radio button moves the pager, and selecting a page checks the matching button. The
 * fragment list and its adapter are created once and reused if the view is built again.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.viewpagerindicator.UnderlinePageIndicator;
import com.minezo.adapter.CustomePagerAdapter;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

/**
 * 修改绑定手机号
 */
public class FragmentBindOldPhone extends BaseFragment {
	private UnderlinePageIndicator underlinePageIndicator;
	/**
	 * Fixed order: index 0 is the phone page and index 1 is the card page. The radio handlers and
	 * onPageSelected rely on these positions.
	 */
	private List<Fragment> fragmentList;
	private CustomePagerAdapter valuePagerAdater;
	RadioButton rbPhone, rbCard;
	ViewPager viewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		try {
			view = inflater.inflate(R.layout.fragment_bind_phone_old, container,
					false);
			underlinePageIndicator = (UnderlinePageIndicator) view
					.findViewById(R.id.underlePageIndicator);
			rbPhone = (RadioButton) view.findViewById(R.id.rb_tabPhone);
			rbCard = (RadioButton) view.findViewById(R.id.rb_tabCard);
			viewPager = (ViewPager) view.findViewById(R.id.viewPager);
			initListener();
		} catch (Exception e) {
			YSLog.printStackTrack(this.getClass(), e.getMessage());
		}
		return view;
	}

	@Override
	protected void initListener() {
		super.initListener();
		if (fragmentList == null) {
			fragmentList = new LinkedList<Fragment>();
			FragmentBindOldPhonePhone f1 = new FragmentBindOldPhonePhone();
			fragmentList.add(f1);
			FragmentBindOldPhoneCard f2 = new FragmentBindOldPhoneCard();
			fragmentList.add(f2);
		}
		if (valuePagerAdater == null) {
			// Uses the child fragment manager, so the pages are managed by this fragment rather
			// than by the activity.
			valuePagerAdater = new CustomePagerAdapter(
					getChildFragmentManager(), fragmentList);
		}
		// The adapter must be set before setViewPager below, because that indicator library
		// rejects a pager that has no adapter.
		viewPager.setAdapter(valuePagerAdater);
		rbPhone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0);
			}
		});
		rbCard.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1);
			}
		});
		viewPager.addOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// Only positions 0 and 1 exist, so any other index leaves the buttons unchanged.
				if (index == 0) {
					rbPhone.setChecked(true);
				} else if (index == 1) {
					rbCard.setChecked(true);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		underlinePageIndicator.setViewPager(viewPager);
		underlinePageIndicator.setSelectedColor(getResources().getColor(
				R.color.indicator));
		underlinePageIndicator.setBackgroundColor(getResources().getColor(
				R.color.bkg_green_grey));
		// Keeps the underline always visible instead of letting it fade out.
		underlinePageIndicator.setFades(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		initBackNaviBtn();
		initTitle("修改绑定手机号");
		showGestureLogin();
	}
}
