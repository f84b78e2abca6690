/*
 * Builds a full-width popup holding a ListView of titles, with a one-pixel divider and a white
 * background. DtlPopListAdapter reads ctx and itemTitles from this window's package-private
 * fields, so this window owns the list that the rows display.
 */
package com.minezo.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.minezo.baijindai.R;

import java.util.ArrayList;
import java.util.List;

public class TradeDtlPopWindow extends PopupWindow{
	
	Context ctx;
	private ListView listView;
	List<String> itemTitles;

	public TradeDtlPopWindow(Context ctx) {
		super(ctx);
		this.ctx = ctx;
		
		if(itemTitles == null){
			itemTitles = new ArrayList<>();
			itemTitles.add("交易明细");
			itemTitles.add("充值");
			itemTitles.add("提现");
			itemTitles.add("投资");
			itemTitles.add("奖励");
		}
		listView = new ListView(ctx);
		listView.setDivider(new ColorDrawable(ctx.getResources().getColor(R.color.line)));
		listView.setDividerHeight(1);
		this.setContentView(listView);
		listView.setAdapter(new DtlPopListAdapter(this));
		
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new ColorDrawable(0xffffffff));
		this.setFocusable(true);
	}
	
	public void setItemClickListener(AdapterView.OnItemClickListener onItemClickListener){
		if(listView != null){
			listView.setOnItemClickListener(onItemClickListener);
		}
	}
	
	/**
	 * Replaces the list the adapter reads from. The adapter keeps no copy, so the new titles
	 * appear the next time the list asks it for the count and the rows.
	 */
	public void setItemTitles(List<String> itemTitles) {
		this.itemTitles = itemTitles;
	}
}
