/*
 * Supplies a list widget with one row per AIMPHisItemModel, showing its bid title, a
 * money-formatted amount and its time. getView inflates item_mine_ming_his only when no reusable
 * row exists and keeps a ViewHolder in the row's tag, so later calls only rebind text. The list,
 * context and inflater are plain fields; setLists swaps the list without any notify call, so the
 * widget sees the change only when it next asks for rows.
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
import com.minezo.model.AIMPHisResultModel.AIMPHisItemModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

public class AIMPHisAdapter extends BaseAdapter {

	private List<AIMPHisItemModel> lists;
	private Context context;
	private LayoutInflater inflater;

	public AIMPHisAdapter() {
	}

	/**
	 * The inflater is taken from this context once; the no-argument constructor leaves it null, so
	 * setInflater must be called before rows are drawn.
	 */
	public AIMPHisAdapter(List<AIMPHisItemModel> lists, Context context) {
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
		// A null list or a position at or past the end gives null instead of throwing.
		return lists != null && lists.size() > position ? lists.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<AIMPHisItemModel> getLists() {
		return lists;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		try {
			// For a position past the end nothing is bound and view stays null, so null is
			// returned.
			if (lists != null && lists.size() > position) {
				ViewHolder holder = null;
				// A recycled view is reused only if its tag is a ViewHolder; otherwise a new row
				// is inflated and tagged so the next reuse finds its holder.
				if (convertView != null && convertView.getTag() != null
						&& convertView.getTag() instanceof ViewHolder) {
					view = convertView;
					holder = (ViewHolder) convertView.getTag();
				} else {
					view = inflater.inflate(R.layout.item_mine_ming_his, null);
					holder = new ViewHolder(view);
					view.setTag(holder);
				}
				AIMPHisItemModel model = lists.get(position);
				holder.tvProject.setText(model.getBidTile());
				holder.tvMoney.setText(StringUtils.converToMoney(model
						.getAmount()));
				holder.tvTime.setText(model.getTime());
			}
		} catch (Exception e) {
			// Any exception while binding is logged by message and swallowed, so the caller gets
			// whatever view was built before the failure.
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

	public void setLists(List<AIMPHisItemModel> lists) {
		this.lists = lists;
	}

	static class ViewHolder {

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@BindView(R.id.tv_mine_item_project)
		TextView tvProject;
		@BindView(R.id.tv_mine_item_time)
		TextView tvTime;
		@BindView(R.id.tv_mine_item_money)
		TextView tvMoney;
	}
}
