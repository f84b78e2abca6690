/*
 * Supplies the rows of the trade-detail popup: one centered TextView per entry of the window's
 * itemTitles list. It reads the list straight from the window's fields, so count and text follow
 * whatever list the window holds when it is called.
 */
package com.minezo.views;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minezo.baijindai.R;

class DtlPopListAdapter extends BaseAdapter {
	
	final TradeDtlPopWindow window;
	
	DtlPopListAdapter(TradeDtlPopWindow window) {
		this.window = window;
	}

	@Override
	public int getCount() {
		return window.itemTitles.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView rtn = null;
		if(convertView!=null && convertView instanceof TextView){
			rtn = (TextView)convertView;
		}else{
			// Styling is applied only when a view is built; a recycled TextView keeps that styling
			// and only its text is replaced below.
			rtn = new TextView(window.ctx);
			rtn.setGravity(Gravity.CENTER);
			rtn.setTextColor(window.ctx.getResources().getColor(R.color.text_black));
			rtn.setPadding(15, 15, 15, 15);
			rtn.setBackgroundResource(R.drawable.shape_trade_dtl_item_bg);
		}
		rtn.setText(window.itemTitles.get(position));
		return rtn;
	}

}
