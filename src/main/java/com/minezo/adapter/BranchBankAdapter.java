package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.minezo.model.BranchBankItemModel;

import java.util.List;

/**
 * 开户支行下拉列表（AutoCompleteTextView），每行显示支行名称
 */
public class BranchBankAdapter extends BaseAdapter implements Filterable {

	private LayoutInflater inflater;
	private List<BranchBankItemModel> branchList;

	/**
	 * The list is already the server's answer to the typed name, and the callers look the picked
	 * row up in that same list by position, so the filter keeps every row in its order. A picked
	 * row completes to the branch name.
	 */
	private final Filter filter = new Filter() {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			results.values = branchList;
			results.count = getCount();
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			notifyDataSetChanged();
		}

		@Override
		public CharSequence convertResultToString(Object resultValue) {
			return ((BranchBankItemModel) resultValue).getName();
		}
	};

	public BranchBankAdapter(Context context, List<BranchBankItemModel> branchList) {
		this.inflater = LayoutInflater.from(context);
		this.branchList = branchList;
	}

	@Override
	public int getCount() {
		return branchList != null ? branchList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return branchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tvTitle = (TextView) convertView;
		if (tvTitle == null) {
			tvTitle = (TextView) inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
		}
		tvTitle.setText(branchList.get(position).getName());
		return tvTitle;
	}

	@Override
	public Filter getFilter() {
		return filter;
	}
}
