/*
 * A month grid whose getters ask its DiamondMonthAdapter for year, month, day and month length. If
 * no such adapter is set, they fall back to CalendarUtil on the stored Calendar, caching the
 * result in the matching field. setCalendar pushes a new Calendar into the adapter and rebinds it
 * so the cells are rebuilt. setDayClickListener forwards the listener to the adapter.
 */
package com.minezo.views;

import android.content.Context;
import android.util.AttributeSet;

import com.minezo.adapter.DiamondMonthAdapter;
import com.minezo.util.CalendarUtil;

import java.util.Calendar;

public class DiamondMonthView extends AutoHeightGridView
{
	private Calendar				calendar;
	private DiamondDayClickListener	dayClickListener;

	private int						dayInMonth;
	private int						monthInYear;
	private int						year;
	private int						maxMonthDay;

	public DiamondMonthView(Context context)
	{
		super(context);
	}

	public DiamondMonthView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public DiamondMonthView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public Calendar getCalendar()
	{
		return calendar;
	}

	public DiamondMonthView.DiamondDayClickListener getDayClickListener()
	{
		return dayClickListener;
	}

	/**
	 * The adapter's value wins when one is set, and the cached field is overwritten on every call.
	 */
	public int getDayInMonth()
	{
		if (getAdapter() != null && getAdapter() instanceof DiamondMonthAdapter)
		{
			dayInMonth = ((DiamondMonthAdapter)getAdapter()).getDayInMonth();
		}
		else
		{
			dayInMonth = CalendarUtil.getDay(calendar);
		}
		return dayInMonth;
	}

	public int getMaxMonthDay()
	{
		if (getAdapter() != null && getAdapter() instanceof DiamondMonthAdapter)
		{
			maxMonthDay = ((DiamondMonthAdapter)getAdapter()).getMaxMonthDay();
		}
		else
		{
			maxMonthDay = CalendarUtil.getMaxMonthDay(calendar);
		}
		return maxMonthDay;
	}

	public int getMonthInYear()
	{
		if (getAdapter() != null && getAdapter() instanceof DiamondMonthAdapter)
		{
			monthInYear = ((DiamondMonthAdapter)getAdapter()).getMonthInYear();
		}
		else
		{
			monthInYear = CalendarUtil.getMoneth(calendar);
		}
		return monthInYear;
	}

	public int getYear()
	{
		if (getAdapter() != null && getAdapter() instanceof DiamondMonthAdapter)
		{
			year = ((DiamondMonthAdapter)getAdapter()).getYear();
		}
		else
		{
			year = CalendarUtil.getYear(calendar);
		}
		return year;
	}
	
	public void setCalendar(Calendar calendar)
	{
		// A null calendar is ignored, and every cached value stays as it was.
		if (calendar != null)
		{
			this.calendar = calendar;
			if (getAdapter() != null && getAdapter() instanceof DiamondMonthAdapter)
			{
				DiamondMonthAdapter adapter = (DiamondMonthAdapter)getAdapter();
				adapter.setCalendar(calendar);
				// Detaching and reattaching the same adapter makes the grid request every cell
				// again for the new month.
				setAdapter(null);
				setAdapter(adapter);
			}
			year = CalendarUtil.getYear(calendar);
			monthInYear = CalendarUtil.getMoneth(calendar);
			maxMonthDay = CalendarUtil.getMaxMonthDay(calendar);
			dayInMonth = CalendarUtil.getDay(calendar);
		}
	}

	public void setDayClickListener(DiamondDayClickListener dayClickListener)
	{
		this.dayClickListener = dayClickListener;
		if (getAdapter() != null && getAdapter() instanceof DiamondMonthAdapter)
		{
			((DiamondMonthAdapter)getAdapter()).setDayClickListener(dayClickListener);
		}
	}

	/**
	 * Callbacks receive year, month and day for plain clicks and resign clicks. onResuestUpdate is
	 * what DiamondCalendarView.update calls after each calendar change.
	 */
	public interface DiamondDayClickListener
	{

		public void onNormalDayClick(int year, int month, int day);

		public void onResignDayClick(int year, int month, int day);

		public void onResuestUpdate();
	}
}
