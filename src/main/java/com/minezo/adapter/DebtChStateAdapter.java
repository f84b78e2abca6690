/*
 * Feeds a ListView with debt transfer items, each row showing the item's title, receive time and
 * credit value formatted as money. getView reuses a recycled row whose tag holds a ViewHolder,
 * otherwise inflates the state layout and stores a new holder as the tag, then writes the three
 * texts. The no-argument constructor leaves the list and inflater null, so setLists and
 * setInflater must both be called before rows can be built; setContext does not create an
 * inflater.
 */
package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;
import com.minezo.model.DebtChangeResultModel.DebtChangeItemModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

/**
 * 
 * 债权受让（处理中）
 * 项目---- 项目内容
 *      时间+价钱
 */
public class DebtChStateAdapter extends BaseAdapter{
	private Context context;
	private List<DebtChangeItemModel> lists ;
	private LayoutInflater inflater;
	
	public DebtChStateAdapter() {
	}
	public DebtChStateAdapter(List<DebtChangeItemModel> lists, Context context) {
		this.lists = lists;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return lists != null ? lists.size() : 0;
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	@Override
	public Object getItem(int position) {
		return (lists != null && lists.size() > position) ? lists.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<DebtChangeItemModel> getLists() {
		return lists;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = null;
		try {
			
			// With no list or a position at or past its size, null is returned and no row is
			// built.
			if (lists == null || lists.size() <= position){
				return view;
			}
			
			// A recycled view is reused only when its tag is this adapter's ViewHolder, so a view
			// tagged by other code is not misread as one of these rows.
			if (convertView != null && convertView.getTag() != null
					&& convertView.getTag() instanceof ViewHolder) {
				view = convertView;
				holder = (ViewHolder) convertView.getTag();
			} else {
				// Inflating with a null parent means the root's layout parameters from the XML are
				// not resolved against the list.
				view = inflater.inflate(R.layout.listview_item_debt_change_state, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			}
			DebtChangeItemModel item  = lists.get(position);
			holder.tvProject.setText(item.getTitle());
			holder.tvMoney.setText(StringUtils.converToMoney(item.getCreditValue()));
			holder.tvTime.setText(item.getReceiveTime());
		}catch(Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return view;
	}
	public void setContext(Context context) {
		this.context = context;
	}
	public void setInflater(LayoutInflater inflater) {
		this.inflater = inflater;
	}
	public void setLists(List<DebtChangeItemModel> lists) {
		this.lists = lists;
	}
	
	/**
	 * Its fields are filled by ButterKnife.bind through the generated
	 * DebtChStateAdapter$ViewHolder_ViewBinding class.
	 */
	static class ViewHolder {
		@BindView(R.id.tv_project_name)
		TextView tvProject;
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.tv_money)
		TextView tvMoney;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
