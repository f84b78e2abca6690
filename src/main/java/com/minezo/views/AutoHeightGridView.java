/*
 * A GridView that sizes its height to all its rows instead of scrolling inside itself.
 */
package com.minezo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自适应高度的GridView 
 */    
public class AutoHeightGridView extends GridView{
	    
	public AutoHeightGridView(Context context){  
		super(context);  
	}  

	public AutoHeightGridView(Context context, AttributeSet attrs){  
		super(context, attrs);  
	}  

	public AutoHeightGridView(Context context, AttributeSet attrs, int defStyle){  
		super(context, attrs, defStyle);  
	}  

	/**
	 * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since its top two bits
	 * hold the mode.
	 */
	@Override    
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		// 以最大高度测量，使所有子项全部展开
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);    
		super.onMeasure(widthMeasureSpec, expandSpec);    
	}    
}
