/*
 * One calendar cell, built as a vertical LinearLayout inflated with a top text, a day number, a
 * sign label and a sign icon. Callers set the day number and a DebtCalendarListItem, and each
 * setter invalidates the view. onDraw then picks the background, colours, texts, and whether the
 * icon or the label shows, from the item's state. onMeasure records the width offered by the
 * parent, and measureChild scales text sizes, paddings and the icon width from it. onDraw repeats
 * that scaling after restyling, because restyling can change which child is visible.
 */
package com.minezo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minezo.R;
import com.minezo.model.DebtCalendarListItem;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class DiamondDayView extends LinearLayout
{
	/**
	 * When this is null, onDraw resets the cell through clearView.
	 */
	private DebtCalendarListItem	calendarListItem;

	private int				dayInMonth;
	/**
	 * Width from the last onMeasure spec; measureChild does nothing until it exceeds 50.
	 */
	private float width;
	private ImageView		ivSign;
	private TextView		tvDay;
	private TextView		tvSignLabel;
	private TextView tvTop;

	public DiamondDayView(Context context)
	{
		super(context);
		initData(context);
	}

	public DiamondDayView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initData(context);
	}

	public DiamondDayView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initData(context);
	}

	private void clearView()
	{
		// Does nothing if inflation has not produced the child views.
		if (tvDay != null &&tvSignLabel != null && ivSign != null)
		{
			tvDay.setText("\t");
			tvSignLabel.setText("\t");
			tvSignLabel.setVisibility(View.VISIBLE);
			ivSign.setVisibility(View.GONE);
			setBackgroundResource(R.drawable.calendar_msg_img);
			// A dayInMonth of 0 or less keeps the tab placeholder instead of a number.
			if (dayInMonth > 0)
			{
				tvDay.setText(dayInMonth + "");
			}
			tvDay.setTextColor(Color.parseColor("#2e2e2e"));
		}

	}

	private void initData(Context context)
	{
		setBackgroundResource(R.drawable.ll_layout);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
        // Inflation happens once; the layout is attached to this view, and the four children are
        // looked up from it.
        if (tvDay == null || tvSignLabel == null || ivSign == null)
        {
            LayoutInflater.from(context).inflate(R.layout.calendar_day_item_layout, this);

            tvTop = (TextView) findViewById(R.id.tv_top);
            tvDay = (TextView) findViewById(R.id.tv_day);
            tvSignLabel = (TextView) findViewById(R.id.tv_sign_label);
            ivSign = (ImageView) findViewById(R.id.iv_sign);
        }
	}

	private void measureChild()
	{
		// Every size comes from width. Example with width 90: the day text is 22.5 px, the label
		// text is 18 px with padding 9, and the icon is 30 wide with padding 4 and margins 4, 2,
		// 4, 2.
		if(width > 50)
		{
			if(tvTop != null && tvTop.getMeasuredHeight() != (int)(width / 3))
			{
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvTop.getLayoutParams();
				lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				tvTop.setLayoutParams(lp);
			}
			
			if(tvDay != null  && tvDay.getTextSize() != (int)(width / 4))
			{
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvDay.getLayoutParams();
				lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				tvDay.setLayoutParams(lp);
				
				tvDay.setTextSize(TypedValue.COMPLEX_UNIT_PX,width / 4);
			}
			
			// The label and the icon are resized only while visible, since onDraw switches between
			// them.
			if(tvSignLabel != null && tvSignLabel.getVisibility() == View.VISIBLE  && tvSignLabel.getMeasuredHeight() != (int)(width / 3))
			{
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvSignLabel.getLayoutParams();
				lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				int padding = (int)(width / 10);
				tvSignLabel.setLayoutParams(lp);
				tvSignLabel.setPadding(padding, 0, padding, padding);

				tvSignLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,width / 5);
			}
			

			if(ivSign != null && ivSign.getVisibility() == View.VISIBLE && ivSign.getMeasuredHeight() != (int)(width / 3))
			{
				int padding = (int)(width / 20);
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivSign.getLayoutParams();
				lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				lp.width = (int)(width / 3);
				ivSign.setLayoutParams(lp);
				lp.setMargins(padding, padding / 2, padding, (int)(padding / 1.5));
				ivSign.setPadding(padding, padding, padding, padding);
			}
		}
	}
	
	public DebtCalendarListItem getCalendarListItem()
	{
		return calendarListItem;
	}

	public int getDayInMonth()
	{
		return dayInMonth;
	}

	public ImageView getIvSign()
	{
		return ivSign;
	}

	public TextView getTvDay()
	{
		return tvDay;
	}

	public TextView getTvSignLabel()
	{
		return tvSignLabel;
	}

	
	@Override
	protected void onDraw(Canvas canvas)
	{
		try
		{
			// Branch order sets precedence: today, then a non-empty title, then resignable, then
			// signed, then plain. A title counts as non-empty unless StringUtils.isNull holds or
			// it equals "0" or "0.00". So a resignable day titled "12.50" shows the icon, not the
			// resign label.
			if (calendarListItem == null)
			{
				clearView();
			}
			else
			{
				if (calendarListItem.isToday())		// 今天
				{
					// Today replaces the number with a fixed label, and the signed flag picks the
					// background and text colour. The icon-or-label choice uses the same title
					// test as the next branch.
					tvDay.setText("今天");
					if (calendarListItem.isSigned())
					{
						setBackgroundColor(Color.parseColor("#f7d54c"));
						tvDay.setTextColor(Color.parseColor("#ed6d2e"));
					}
					else
					{
						setBackgroundColor(Color.parseColor("#f1f1f1"));
						tvDay.setTextColor(Color.parseColor("#808080"));
					}
					if (!StringUtils.isNull(calendarListItem.getTitle()) && !"0".equals(calendarListItem.getTitle()) && !"0.00".equals(calendarListItem.getTitle()))
					{
						ivSign.setVisibility(View.VISIBLE);
						tvSignLabel.setVisibility(View.GONE);
					}
					else 
					{
						ivSign.setVisibility(View.GONE);
						tvSignLabel.setVisibility(View.VISIBLE);
					}
				}
				else if (!StringUtils.isNull(calendarListItem.getTitle()) && !"0".equals(calendarListItem.getTitle()) && !"0.00".equals(calendarListItem.getTitle()))
				{
					// A non-empty title shows the sign icon in place of the label.
					setBackgroundResource(R.drawable.calendar_msg_img);
					ivSign.setVisibility(View.VISIBLE);
					tvSignLabel.setVisibility(View.GONE);
					tvDay.setTextColor(Color.parseColor("#808080"));
					tvDay.setText(dayInMonth + "");
				}
				else if (calendarListItem.isCanResigned())
				{
					// A resignable day gets a tinted background and the resign label text; the
					// later setTextColor on tvDay overrides the earlier one.
					setBackgroundColor(Color.parseColor("#fff6c1"));
					ivSign.setVisibility(View.GONE);
					tvSignLabel.setVisibility(View.VISIBLE);
					tvDay.setTextColor(Color.parseColor("#808080"));
					tvSignLabel.setTextColor(Color.parseColor("#ed6d2e"));
					tvDay.setText(dayInMonth + "");
					tvDay.setTextColor(Color.parseColor("#ed6d2e"));
					tvSignLabel.setText("补签");
				}
				else if (calendarListItem.isSigned())
				{
					setBackgroundColor(Color.parseColor("#f7d54c"));
					// A signed day gets a highlighted background and a blank label.
					tvSignLabel.setText("\t");
					ivSign.setVisibility(View.GONE);
					tvSignLabel.setVisibility(View.VISIBLE);
					tvDay.setTextColor(Color.parseColor("#ed6d2e"));
					tvDay.setText(dayInMonth + "");
				}
				else
				{
					setBackgroundColor(Color.WHITE);
					tvDay.setText(dayInMonth + "");
					tvDay.setTextColor(Color.parseColor("#2e2e2e"));
					tvSignLabel.setText("\t");
					ivSign.setVisibility(View.GONE);
					tvSignLabel.setVisibility(View.VISIBLE);
				}
			}
		}
		catch (Exception e)
		{
			// A failure while styling is logged, and the scaling and base draw below still run.
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		// Rescales after styling, because the branches above may have made the label or the icon
		// visible.
		measureChild();
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec size offered by the parent, which is not necessarily the final measured
        // width.
        width = MeasureSpec.getSize(widthMeasureSpec);
        measureChild();
	}
	
	public void setCalendarListItem(DebtCalendarListItem calendarListItem)
	{
		this.calendarListItem = calendarListItem;
		// invalidate schedules onDraw, which applies the new item's styling.
		invalidate();
	}

	public void setDayInMonth(int dayInMonth)
	{
		this.dayInMonth = dayInMonth;
		invalidate();
	}
}
