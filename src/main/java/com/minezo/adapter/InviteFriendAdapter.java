/*
 * Binds invite-reward records to invite_friend_item rows, showing the invested amount as money,
 * the friend's name and the time. Lists, context and inflater can be set after construction.
 * Positions past the list end bind nothing, and recycled views are reused only when tagged with
 * this ViewHolder.
 */
package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minezo.baijindai.R;
import com.minezo.model.InviteFriendModel;
import com.minezo.model.InviteFriendModel.InviteFriend;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

/**邀请好友收益记录Adapter
 * 
 */
public class InviteFriendAdapter extends BaseAdapter {

	private List<InviteFriendModel.InviteFriend> lists;
	private Context context;
	private LayoutInflater inflater;
	
	public InviteFriendAdapter(){
		
	}
	
	public InviteFriendAdapter(List<InviteFriendModel.InviteFriend> lists,Context context){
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

	public List<InviteFriendModel.InviteFriend> getLists() {
		return lists;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// Guards the position, so a row past the list end returns convertView unchanged,
			// possibly null.
			if(lists!=null&&lists.size()>position){
				ViewHolder holder = null;
				// A view tagged with some other object is inflated again instead of being cast.
				if(convertView!=null&&convertView.getTag()!=null && (convertView.getTag() instanceof ViewHolder)){
					holder = (ViewHolder) convertView.getTag();
				}else{
					convertView = inflater.inflate(R.layout.invite_friend_item, null);
					holder = new ViewHolder(this);
					holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_invite_money);
					holder.tvName = (TextView) convertView.findViewById(R.id.tv_invite_name);
					holder.tvTime = (TextView) convertView.findViewById(R.id.tv_invite_time);
					convertView.setTag(holder);
				}
				InviteFriend obj = lists.get(position);
				// The amount passes through StringUtils.converToMoney; the name and time are shown
				// as received.
				holder.tvMoney.setText(StringUtils.converToMoney(obj.getInvestAmount()));
				holder.tvName.setText(obj.getName());
				holder.tvTime.setText(obj.getTime());
				StringUtils.converToMoney(obj.getCpsAward());
			}
		} catch (Exception e) {
			// A failure is logged, and the partly bound view, or null, is still returned.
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

	public void setLists(List<InviteFriendModel.InviteFriend> lists) {
		this.lists = lists;
	}

	public static class ViewHolder{
		TextView tvMoney;
		TextView tvName;
		TextView tvTime;
		final InviteFriendAdapter adapter;
		protected ViewHolder(InviteFriendAdapter adapter){
			this.adapter = adapter;
		}
	}
	
}
