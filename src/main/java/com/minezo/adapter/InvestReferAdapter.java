/*
 * Lists plain strings, one per invest_refer_item row, each shown in that row's single TextView.
 * The context-only constructor starts with no list, so rows appear only after setLists supplies
 * one and the view is refreshed.
 */
package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minezo.baijindai.R;
import com.minezo.util.YSLog;

import java.util.List;

/**投资参考Adapter
 * 
 */
public class InvestReferAdapter extends BaseAdapter {
	private List<String> lists;
	private Context context;
	private LayoutInflater inflater;
	
	public InvestReferAdapter(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public InvestReferAdapter(List<String> lists,Context context){
		this.lists = lists;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return lists!=null?lists.size():0;
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	@Override
	public Object getItem(int position) {
		return lists!=null&&lists.size()>position?lists.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<String> getLists() {
		return lists;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			ViewHolder holder = null;
			// Unlike the tag checks in the other list adapters, any non-null recycled view is cast
			// straight to this ViewHolder. A tag of another type throws ClassCastException, which
			// the catch only logs.
			if(convertView!=null){
				holder = (ViewHolder) convertView.getTag();
			}else{
				convertView = inflater.inflate(R.layout.invest_refer_item, null);
				holder = new ViewHolder(this);
				holder.tvName = (TextView) convertView.findViewById(R.id.tv_invest_refer);
				convertView.setTag(holder);
			}
			// The view is inflated even when the position has no string, so a row past the list
			// end comes back blank instead of null.
			if(holder!=null&&lists!=null&&lists.size()>position){
				String name = lists.get(position);
				holder.tvName.setText(name);
			}
		} catch (Exception e) {
			// A failure is logged, and whatever view exists at that point is returned.
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return convertView;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setInflater(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	public void setLists(List<String> lists) {
		this.lists = lists;
	}
	
	public static class ViewHolder{
		final InvestReferAdapter adapter;
		TextView tvName;
		protected ViewHolder(InvestReferAdapter argsAdapter){
			adapter = argsAdapter;
		}
	}

}
