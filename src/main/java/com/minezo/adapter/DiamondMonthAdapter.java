/*
 * Lays out one month as a grid of DiamondDayView cells, with blank cells before the first day. The
 * cell count and each cell's day come from the Calendar through CalendarUtil, recomputed on every
 * call, while per-day state comes from calendarListItems indexed by zero-based day. A day that has
 * an item gets a click listener that reports the year, getMonthInYear() plus one and the one-based
 * day, sent to the resign or normal callback by the item's isCanResigned flag. The setters for the
 * calendar, items and listener call notifyDataSetChanged so the grid redraws.
 */
package com.minezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.minezo.model.DebtCalendarListItem;
import com.minezo.util.CalendarUtil;
import com.minezo.util.YSLog;
import com.minezo.views.DiamondDayView;
import com.minezo.views.DiamondMonthView;

import java.util.Calendar;
import java.util.List;

public class DiamondMonthAdapter extends BaseAdapter {

	private Calendar calendar;

	/**
	 * These cached fields only hold the last value read by their getters, which always recompute
	 * from calendar.
	 */
	private int firstDayId;
	private int dayInMonth;
	private int maxMonthDay;
	private int monthInYear;
	private int year;
	private Context context;
	private List<DebtCalendarListItem> calendarListItems;
	DiamondMonthView.DiamondDayClickListener dayClickListener;

	public DiamondMonthAdapter(Calendar calendar,
			DiamondMonthView.DiamondDayClickListener dayClickListener,
			Context context) {
		setCalendar(calendar);
		this.dayClickListener = dayClickListener;
		this.context = context;

	}

	public Calendar getCalendar() {
		return calendar;
	}

	public List<DebtCalendarListItem> getCalendarListItems() {
		return calendarListItems;
	}

	@Override
	public int getCount() {
		// For example, if getFirstDayId returns 3 and the month has 30 days, there are 32 cells;
		// the cell index is position minus 2, so positions 0 and 1 are blank and positions 2 to 31
		// show days 1 to 30.
		return getFirstDayId() + getMaxMonthDay() - 1;
	}

	public int getDayInMonth() {
		dayInMonth = CalendarUtil.getDay(calendar);
		return dayInMonth;
	}

	public int getFirstDayId() {
		firstDayId = CalendarUtil.getFirstDayInWeek(calendar);
		return firstDayId;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getMaxMonthDay() {
		maxMonthDay = CalendarUtil.getMaxMonthDay(calendar);
		return maxMonthDay;
	}

	public int getMonthInYear() {
		monthInYear = CalendarUtil.getMoneth(calendar);
		return monthInYear;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiamondDayView dayView = null;
		int index;
		try {

			// zero-based day of month for this grid cell
			index = (position - getFirstDayId()) + 1;
			// A recycled view is reused only when it is a DiamondDayView tagged with this same
			// index, so a cell never shows another day's state; otherwise a new view is made and
			// tagged.
			if (convertView != null && convertView instanceof DiamondDayView
					&& ((Integer) convertView.getTag()) == index) {

				dayView = (DiamondDayView) convertView;
			} else {
				dayView = new DiamondDayView(context);
				dayView.setTag(index);
			}

			// A negative index, for the cells before the first day, or an index past the month's
			// end gives a blank cell, shown with day -1 and no item.
			if (index >= 0 && index < getMaxMonthDay()) {
				dayView.setDayInMonth(index + 1);
				if (calendarListItems != null
						&& calendarListItems.size() > index) {
					dayView.setCalendarListItem(calendarListItems.get(index));
					// Every click handler reads the year and month again when it runs, so they
					// follow the calendar as it is at click time.
					if (calendarListItems.get(index).isCanResigned()) {
						dayView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (dayClickListener != null)
									dayClickListener.onResignDayClick(getYear(),
											getMonthInYear() + 1, index + 1);
							}
						});

					} else {
						dayView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (dayClickListener != null)
									dayClickListener
											.onNormalDayClick(getYear(),
													getMonthInYear() + 1,
													index + 1);
							}
						});
					}
				} else {
					// A day with no matching item, for example when the list is shorter than the
					// month, is shown without state and is not clickable.
					dayView.setCalendarListItem(null);
					dayView.setOnClickListener(null);
				}
			} else {
				dayView.setDayInMonth(-1);
				dayView.setCalendarListItem(null);
			}
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return dayView;
	}

	public int getYear() {
		year = CalendarUtil.getYear(calendar);
		return year;
	}

	/**
	 * Clears the today, title, signed and resign fields of every item in place; it does not call
	 * notifyDataSetChanged, so the caller must refresh the grid.
	 */
	public void resetItems() {
		if (calendarListItems != null) {
			for (DebtCalendarListItem item : calendarListItems) {
				item.setIsToday(false);
				item.setTitle(null);
				item.setIsSigned(false);
				item.setCanResigned(false);
			}
		}
	}

	public void setCalendar(Calendar calendar) {
		// A null calendar is ignored, and the previous month stays shown.
		if (calendar != null) {
			this.calendar = calendar;
			notifyDataSetChanged();
		}
	}

	public void setCalendarListItems(List<DebtCalendarListItem> calendarListItems) {
		this.calendarListItems = calendarListItems;
		notifyDataSetChanged();
	}

	public void setDayClickListener(
			DiamondMonthView.DiamondDayClickListener dayClickListener) {
		this.dayClickListener = dayClickListener;
		notifyDataSetChanged();
	}

}
