/*
 * A calendar pager that moves month by month, reusing three DiamondMonthView grids through a
 * CalendarViewAdapter and starting at page 500. The three grids are handed one shared Calendar
 * object. Selecting a higher or lower page shifts that calendar forward or back one month. It then
 * pushes the calendar into every grid through setCalendar and asks the day-click listener to
 * refresh through onResuestUpdate. The getCurrent* methods and setCalendarListItems find the
 * visible grid as currentItem modulo the array length.
 */
package com.minezo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.minezo.adapter.CalendarViewAdapter;
import com.minezo.adapter.DiamondMonthAdapter;
import com.minezo.model.DebtCalendarListItem;
import com.minezo.util.YSLog;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class DiamondCalendarView extends AutoHeightViewPager
{
	Calendar	calendar;
	private CalendarViewAdapter<DiamondMonthView>	calendarViewAdapter;

	/**
	 * Starting page, and later the last selected page that measureDirection compares against. With
	 * three grids, 500 % 3 = 2, so the first page is read from monthViewList[2].
	 */
	private int									currentItem	= 500;	// 初始化到当月月份位置

	/**
	 * Default list of 31 entries, one per possible day, each unsigned, not resignable and titled
	 * "0.00". setCalendarListItems replaces it.
	 */
	private List<DebtCalendarListItem>			calendarListItems;
	private DiamondMonthView.DiamondDayClickListener			dayClickListener;
	
	/**
	 * The getters here read page p from monthViewList[p % 3].
	 */
	private DiamondMonthView[]								monthViewList;

	
	public static enum SlideDirection
	{
		RIGHT, LEFT, NO_SILDE;
	}

	// 滑动方向
	SlideDirection	mDirection;

	public DiamondCalendarView(Context context)
	{
		super(context);
		init(context);
	}

	public DiamondCalendarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	/**
	 * Each step runs only while its field is still null, so repeated calls keep existing objects.
	 * dayClickListener is still null here, so every DiamondMonthAdapter starts without a listener
	 * until setDayClickListener forwards one.
	 */
	private void init(Context context)
	{
		if (calendar == null)
		{
			calendar = Calendar.getInstance();
		}
		if (calendarListItems == null)
		{
			calendarListItems = new LinkedList<DebtCalendarListItem>();
			for (int index = 0; index < 31; index++)
			{
				DebtCalendarListItem item = new DebtCalendarListItem();
				item.setIsSigned(false);
				item.setCanResigned(false);
				item.setTitle("0.00");
				calendarListItems.add(item);
			}
		}
		if (monthViewList == null)
		{
			monthViewList = new DiamondMonthView[3];
			for (int index = 0; index < 3; index++)
			{
				DiamondMonthView monthView = new DiamondMonthView(context);
				
				// The same Calendar object is handed to every grid, so the month shifts applied to
				// it in onPageSelected are then pushed to all three.
				monthView.setCalendar(calendar);
				monthView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
				monthView.setNumColumns(7);
				monthView.setVerticalSpacing(1);
				monthView.setHorizontalSpacing(1);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(0, 0, 0, 0);
				layoutParams.gravity = Gravity.CENTER;
				monthView.setLayoutParams(layoutParams);
				monthView.setAdapter(new DiamondMonthAdapter(calendar, dayClickListener, context));
				
				monthViewList[index] = monthView;
			}
		}
		if (calendarViewAdapter == null)
		{
			calendarViewAdapter = new CalendarViewAdapter<DiamondMonthView>(monthViewList);
		}
		if (getAdapter() == null)
		{
			setAdapter(calendarViewAdapter);
			setCurrentItem(currentItem);
			addOnPageChangeListener(new OnPageChangeListener()
			{
				@Override
				public void onPageScrollStateChanged(int state)
				{
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
				{
					// Stops the parent from taking over the touch stream while a page is being
					// dragged, so horizontal swipes stay with this pager.
					getParent().requestDisallowInterceptTouchEvent(true);
				}

				@Override
				public void onPageSelected(int position)
				{
					// Example: going from page 500 to 501 gives RIGHT, and the calendar gains one
					// month; going from 500 to 499 gives LEFT, and it loses one. NO_SILDE leaves
					// the month unchanged.
					measureDirection(position);
					if (DiamondCalendarView.this.calendar != null)
					{
						if (SlideDirection.LEFT.equals(mDirection))
						{
							DiamondCalendarView.this.calendar.add(Calendar.MONTH, -1);
							DiamondCalendarView.this.setCalendar(DiamondCalendarView.this.calendar);
						}
						else if (SlideDirection.RIGHT.equals(mDirection))
						{
							DiamondCalendarView.this.calendar.add(Calendar.MONTH, 1);
							DiamondCalendarView.this.setCalendar(DiamondCalendarView.this.calendar);
						}
					}
				}
			});
		}


	}

	/**
	 * 根据新选中的页面位置计算滑动方向
	 * @param arg
	 */
	final void measureDirection(int arg)
	{
		if (arg > currentItem)
		{
			mDirection = SlideDirection.RIGHT;
		}
		else if (arg < currentItem)
		{
			mDirection = SlideDirection.LEFT;
		}
		else if (arg == currentItem)
		{
			mDirection = SlideDirection.NO_SILDE;
		}
		// Storing the new page is what keeps the next comparison, and the currentItem % 3 lookups,
		// pointed at the visible page.
		currentItem = arg;
	}

	
	private void update()
	{
		if (dayClickListener != null)
		{
			// A failure in the listener is caught and logged, so it does not escape from the page
			// change that triggered it.
			try
			{
				dayClickListener.onResuestUpdate();
			}
			catch (Exception e)
			{
				YSLog.printStackTrack(getClass(), e.getMessage());
			}
		}
	}

	public Calendar getCalendar()
	{
		return calendar;
	}

	
	public int getCurrentDay()
	{
		// Example: at page 501 the index is 501 % 3 = 0.
		int position = currentItem % monthViewList.length;
		return ((DiamondMonthAdapter)monthViewList[position].getAdapter()).getDayInMonth();
	}

	public int getCurrentMonth()
	{
		int position = currentItem % monthViewList.length;
		return ((DiamondMonthAdapter)monthViewList[position].getAdapter()).getMonthInYear();
	}

	public int getCurrentYear()
	{
		int position = currentItem % monthViewList.length;
		return ((DiamondMonthAdapter)monthViewList[position].getAdapter()).getYear();
	}
	
	public void setCalendar(Calendar calendar)
	{
		this.calendar = calendar;
		// The loop condition skips the push when the grids do not exist yet; update() runs either
		// way.
		for (int index = 0; monthViewList != null && index < monthViewList.length; index++)
		{
			monthViewList[index].setCalendar(calendar);
		}
		update();
	}

	public void setCalendarListItems(List<DebtCalendarListItem> calendarListItems)
	{
		try
		{
			this.calendarListItems = calendarListItems;
			// Only the grid for the current page gets the new items; the other two keep theirs. On
			// any failure the field has already been reassigned and the exception is only logged.
			int position = currentItem % monthViewList.length;
			((DiamondMonthAdapter)monthViewList[position].getAdapter()).setCalendarListItems(calendarListItems);
		}
		catch (Exception e)
		{
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}

	public void setDayClickListener(DiamondMonthView.DiamondDayClickListener dayClickListener)
	{
		this.dayClickListener = dayClickListener;
		for (int index = 0; monthViewList != null && index < monthViewList.length; index++)
		{
			monthViewList[index].setDayClickListener(dayClickListener);
		}
	}
}
