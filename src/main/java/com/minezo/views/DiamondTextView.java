/*
 * A TextView forced to be square. After normal measurement, the side is the exact width when one
 * is given, else the exact height, else the larger of the measured width and height.
 */
package com.minezo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 宽高相等的正方形TextView
 */
public class DiamondTextView extends TextView
{
	public DiamondTextView(Context context)
	{
		super(context);
	}
	
	public DiamondTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public DiamondTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = View.MeasureSpec.getSize(heightMeasureSpec);
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		// Example: measured at 40 by 60 with no exact spec, the view becomes 60 by 60.
		if(widthMode != View.MeasureSpec.EXACTLY)
		{
			if(heightMode == View.MeasureSpec.EXACTLY)
			{
				width = height;
			}
			else
			{
				width = getMeasuredWidth();
				height = getMeasuredHeight();
				width = width > height ? width : height;
			}
		}
		setMeasuredDimension(width, width);
	}
	
	

}
