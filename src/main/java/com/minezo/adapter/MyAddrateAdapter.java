/*
 * Shows a list of MyRedPackage items as rows of the fragment_my_addrate_item layout, each with an
 * amount followed by "%", a rule text and an end date. getView reuses tagged rows or inflates new
 * ones, then picks the background image and text colors from the item's status and, for status 0,
 * from whether the end time has passed. The two-argument constructor builds the inflater from the
 * context. The no-argument constructor leaves list, context and inflater null until their setters
 * are called, and getView needs the inflater and context.
 */
package com.minezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;
import com.minezo.model.MyRedPackageModel;
import com.minezo.util.DateTimeUtils;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.Date;
import java.util.List;

public class MyAddrateAdapter extends BaseAdapter {

	private Context context;
	private List<MyRedPackageModel.MyRedPackage> lists;
	private LayoutInflater inflater;
	
	public MyAddrateAdapter(){}
	public MyAddrateAdapter(List<MyRedPackageModel.MyRedPackage> lists,Context context){
		this.lists = lists;
		this.context=context;
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount(){
		// A null list counts as empty.
		return lists != null ?lists.size():0;
	}
	@Override
	public Object getItem(int position){
		// Positions at or past the end return null instead of throwing.
		if(lists != null && lists.size() > position){
			return lists.get(position);
		}
		return null;
	}
	@Override
	public long getItemId(int position){
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		View v = null;
		ViewHolder holder = null;
		try{
			// A recycled row is reused only when its tag is this adapter's ViewHolder.
			if(convertView != null 
					&& convertView.getTag() != null
					&& convertView.getTag() instanceof ViewHolder ){
				v = convertView;
				holder = (ViewHolder) v.getTag();
			}else{
				v = inflater.inflate(R.layout.fragment_my_addrate_item, parent, false);
				holder = new ViewHolder(v);
				v.setTag(holder);

			}

			MyRedPackageModel.MyRedPackage model = lists.get(position);
			// The amount is formatted by convertToMoneyWithNoZero and then gets a "%" suffix.
			String msg = StringUtils.convertToMoneyWithNoZero(model.getAmount()) + "%";
			// Only the first 10 characters of the end time are shown. A shorter string is shown
			// whole.
			String endTime = model.getEndTime();
			holder.tvDate.setText(endTime.length() > 10 ? endTime.substring(0,10) : endTime);
			holder.tvRule.setText(model.getExt());

			// Status 0 is styled by expiry, and status 1 shows the amount with "已用" on a second
			// line. No other status is given styling here.
			if(model.getStatus() == 0){
				holder.tvAddRate.setText(msg);
				// The item counts as expired only when now is strictly after the parsed end time.
				// If StringToTime returns null, the item takes the not-expired styling.
				Date cd = new Date();
				Date ed = DateTimeUtils.StringToTime(model.getEndTime());
				if(cd != null && ed != null && cd.after(ed)){
					holder.ivBg.setImageResource(R.drawable.icon_addrate_bg_2);
					// In the expired case, timeOut colors the amount and the rule, while timeNorm
					// colors the date and its label.
					int timeOut = getContext().getResources().getColor(R.color.red_time_out);
					int timeNorm = getContext().getResources().getColor(R.color.red_time);
					holder.tvAddRate.setTextColor(timeOut);
					holder.tvRuleLabel.setTextColor(getContext().getResources().getColor(R.color.red_rule_label_out));
					holder.tvRule.setTextColor(timeOut);
					holder.tvDate.setTextColor(timeNorm);
					holder.tvDateLabel.setTextColor(timeNorm);
				}else{
					holder.ivBg.setImageResource(R.drawable.icon_addrate_bg_1);
					holder.tvAddRate.setTextColor(Color.WHITE);
					holder.tvRuleLabel.setTextColor(getContext().getResources().getColor(R.color.red_rule_label));
					holder.tvRule.setTextColor(getContext().getResources().getColor(R.color.red_rule));
					holder.tvDate.setTextColor(Color.WHITE);
					holder.tvDateLabel.setTextColor(getContext().getResources().getColor(R.color.investment));
				}
			}else if(model.getStatus() == 1){
				holder.ivBg.setImageResource(R.drawable.icon_addrate_bg_3);
				holder.tvAddRate.setText(msg + "\n已用");
				holder.tvAddRate.setTextColor(Color.WHITE);
				holder.tvRuleLabel.setTextColor(getContext().getResources().getColor(R.color.red_rule_label_used));
				holder.tvRule.setTextColor(getContext().getResources().getColor(R.color.red_rule_used));
				holder.tvDate.setTextColor(Color.WHITE);
				holder.tvDateLabel.setTextColor(Color.WHITE);
			}

		}catch(Exception ex){
			// Any exception is logged and the row obtained so far is returned, which may be null.
			YSLog.printStackTrack(getClass(), ex.getMessage());
		}

		return v;
	}

	public Context getContext() {
		return context;
	}
	/**
	 * The inflater is not rebuilt here, so it keeps its earlier context until setInflater is
	 * called.
	 */
	public void setContext(Context context) {
		this.context = context;
	}
	public LayoutInflater getInflater() {
		return inflater;
	}
	public void setInflater(LayoutInflater inflater) {
		this.inflater = inflater;
	}
	public List<MyRedPackageModel.MyRedPackage> getLists() {
		return lists;
	}
	public void setLists(List<MyRedPackageModel.MyRedPackage> lists) {
		this.lists = lists;
	}
	
	
	/**
	 * Holds one row's six views, which ButterKnife.bind fills from the row passed in.
	 */
	static class ViewHolder {
		@BindView(R.id.tv_my_add_rate)
		TextView tvAddRate;
		@BindView(R.id.iv_my_add_rate_bg)
		ImageView ivBg;
		@BindView(R.id.tv_red_package_rule_label)
		TextView tvRuleLabel;
		@BindView(R.id.tv_red_package_rule)
		TextView tvRule;
		@BindView(R.id.tv_red_package_end_time_label)
		TextView tvDateLabel;
		@BindView(R.id.tv_red_package_end_time)
		TextView tvDate;

		ViewHolder(View v) {
			ButterKnife.bind(this,v);
		}
	}
}
