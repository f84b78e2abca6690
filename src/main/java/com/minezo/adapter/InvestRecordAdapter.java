/*
 * Fills invest_record_item rows from InvestHistory entries, showing the amount formatted as money,
 * the name, the time and the automatic-invest value. A ViewHolder tag caches the four TextViews,
 * which are found once per inflated view, so recycled rows skip findViewById. The list, context
 * and inflater can all be replaced through setters. The no-argument constructor leaves the
 * inflater null, so setInflater is needed before any row can be inflated.
 */
package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minezo.baijindai.R;
import com.minezo.model.InvestHistoryModel;
import com.minezo.model.InvestHistoryModel.InvestHistory;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

/**投资记录Adapter
 * 
 */
public class InvestRecordAdapter extends BaseAdapter {
	
	private List<InvestHistoryModel.InvestHistory> lists;
	private Context context;
	private LayoutInflater inflater;
	
	public InvestRecordAdapter(){
		
	}
	
	public InvestRecordAdapter(List<InvestHistoryModel.InvestHistory> lists,Context context){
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
		// Positions past the list end return null instead of throwing.
		return lists!=null&&lists.size()>position?lists.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<InvestHistoryModel.InvestHistory> getLists() {
		return lists;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// A position beyond the list binds nothing and returns convertView as given, which may
			// be null.
			if(lists!=null&&lists.size()>position){
				ViewHolder holder = null;
				// The instanceof test keeps a view tagged with some other object from being cast;
				// such a view is replaced by a new inflation.
				if(convertView!=null&&convertView.getTag()!=null&&convertView.getTag() instanceof ViewHolder){
					holder = (ViewHolder) convertView.getTag();
				}else{
					convertView = inflater.inflate(R.layout.invest_record_item, null);
					holder = new ViewHolder(this);
					holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_invest_record_money);
					holder.tvName = (TextView) convertView.findViewById(R.id.tv_invest_record_name);
					holder.tvTime = (TextView) convertView.findViewById(R.id.tv_invest_record_time);
					holder.tvWay = (TextView) convertView.findViewById(R.id.tv_invest_record_way);
					convertView.setTag(holder);
				}
				InvestHistory model = lists.get(position);
				// converToMoney formats the raw amount, while the way column shows
				// getIsAutomaticInvest's text unchanged.
				holder.tvMoney.setText(StringUtils.converToMoney(model.getInvestAmount()));
				holder.tvName.setText(model.getName());
				holder.tvTime.setText(model.getInvestTime());
				holder.tvWay.setText(model.getIsAutomaticInvest());
			}
		} catch (Exception e) {
			// Any failure while binding is logged, and the partly bound view, or null, is still
			// returned.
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

	public void setLists(List<InvestHistoryModel.InvestHistory> lists) {
		this.lists = lists;
	}

	public static class ViewHolder{
		final InvestRecordAdapter adapter;
		TextView tvName;//投资笔名
		TextView tvTime;//投资时间
		TextView tvMoney;//投资金额
		TextView tvWay;//投资方式
		
		protected ViewHolder(InvestRecordAdapter adapter){
			this.adapter = adapter;
		}
	}
}
