/*
 * Lists AISetRateItemModel entries as rows of item_ai_rates, each showing the item name and a
 * selection image whose visibility follows the item's type. getView reuses a recycled row when its
 * tag holds a ViewHolder; otherwise it inflates a new row and tags it. The data, context and
 * inflater are fields that the setters replace without refreshing the widget.
 */
package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;
import com.minezo.model.AISetRateResultModel.AISetRateItemModel;
import com.minezo.util.YSLog;

import java.util.List;

public class AISetRatesAdapter extends BaseAdapter {

	private List<AISetRateItemModel> lists;
	private Context context;
	private LayoutInflater inflater;

	public AISetRatesAdapter() {
	}

	/**
	 * The inflater is derived from the context only here; setContext does not rebuild it, so a new
	 * inflater has to be passed through setInflater.
	 */
	public AISetRatesAdapter(List<AISetRateItemModel> lists, Context context) {
		super();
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
		// A null list or a position at or past the end returns null rather than throwing.
		return lists != null && lists.size() > position ? lists.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<AISetRateItemModel> getLists() {
		return lists;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		try {
			if (lists != null && lists.size() > position) {
				ViewHolder holder = null;
				if (convertView != null && convertView.getTag() != null
						&& convertView.getTag() instanceof ViewHolder) {
					view = convertView;
					holder = (ViewHolder) convertView.getTag();
				} else {
					view = inflater.inflate(R.layout.item_ai_rates, null);
					holder = new ViewHolder(view);
					view.setTag(holder);
				}
				AISetRateItemModel model = lists.get(position);
				holder.tvTitle.setText(model.getName());
				// Type 1 shows the image and type 0 hides it. Any other value leaves the
				// visibility the recycled row already had; for example, a row last used for a type
				// 1 item still shows the image for a type 2 item.
				if (model.getType() == 1) {
					holder.ivSelect.setVisibility(View.VISIBLE);
				} else if (model.getType() == 0) {
					holder.ivSelect.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			// Exceptions are logged by message and swallowed, and the view built so far, possibly
			// null, is returned.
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

	public void setLists(List<AISetRateItemModel> lists) {
		this.lists = lists;
	}

	static class ViewHolder {

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@BindView(R.id.tv_ai_item_rates_1)
		TextView tvTitle;
		@BindView(R.id.iv_ai_item_rates_2)
		ImageView ivSelect;
	}
}
