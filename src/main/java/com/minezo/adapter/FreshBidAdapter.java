/*
 * Lists fresh bid items, each row being one image that Fresco's SimpleDraweeView loads from the
 * resource base URL joined with the item's image path. A recycled row whose tag is a ViewHolder is
 * reused, otherwise a new row is inflated and tagged. The inflater is made lazily from the context
 * on the first getView, and setContext rebuilds it. Exceptions in getView are logged and whatever
 * view exists so far is returned.
 */
package com.minezo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.R;
import com.minezo.model.FreshBidResultModel.FreshBidItemModel;
import com.minezo.util.HttpUtil;
import com.minezo.util.YSLog;

import java.util.List;

public class FreshBidAdapter extends BaseAdapter{
	private List<FreshBidItemModel> lists ;
	private Context context ;
	private LayoutInflater inflater ;
	
	public FreshBidAdapter(Context context, List<FreshBidItemModel> list) {
		this.context = context ;
		this.lists = list ;
	}
	
	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return lists != null ? lists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the item model.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = null;
		
		try {
			if (inflater == null) {
				inflater = LayoutInflater.from(context) ;
			}
			
			if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
				view = convertView ;
				holder = (ViewHolder) convertView.getTag() ;
			}else {
				// Inflating against parent with attachToRoot false applies the root's XML layout
				// parameters while leaving attachment to the ListView.
				view = inflater.inflate(R.layout.listview_item_shangxin, parent,false) ;
				holder = new ViewHolder(view) ;
				view.setTag(holder);
			}
			
			FreshBidItemModel item = lists.get(position) ;
			// The two strings are joined with no separator added, so a base ending in a slash and
			// a path not starting with one give exactly one slash between them.
			String imgUrl = HttpUtil.getResourceUrl() + item.getImgUrl() ;
			YSLog.d(getClass().getName(), imgUrl);
			holder.ivDrawView.setImageURI(Uri.parse(imgUrl));
			
		}catch(Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		
		return view;
	}
	/**
	 * The inflater is rebuilt here so that it always matches the current context.
	 */
	public void setContext(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context) ;
	}
	
	/**
	 * Its field is filled by ButterKnife.bind through the generated
	 * FreshBidAdapter$ViewHolder_ViewBinding class.
	 */
	static class ViewHolder {
		@BindView(R.id.dv_shangxin)
		SimpleDraweeView ivDrawView;
		
		ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}

}
