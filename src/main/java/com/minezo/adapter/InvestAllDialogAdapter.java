package com.minezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minezo.model.InvestAllResultModel.InvestAllItemModel;
import com.minezo.util.YSLog;

import java.util.List;

/**全投弹出窗Adapter
 * 
 */
public class InvestAllDialogAdapter extends BaseAdapter {

	private List<InvestAllItemModel> lists;
	private Context context;
	private LayoutInflater inflater;
	
	public InvestAllDialogAdapter(Context context,List<InvestAllItemModel> lists) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.lists = lists;
	}
	@Override
	public int getCount() {
		return lists!=null?lists.size():0;
	}
	@Override
	public Object getItem(int arg0) {
		// Returns the position number itself, not the item model.
		return arg0;
	}
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		TextView view = null;
		try {
			ViewHolder holder = null;
			// A recycled view is reused only if it carries this adapter's ViewHolder tag;
			// otherwise a new TextView is styled once and tagged.
			if(arg1!=null&&arg1.getTag()!=null&&arg1.getTag() instanceof ViewHolder){
				view = (TextView) arg1;
				holder = (ViewHolder) view.getTag();
			}else{
				view = new TextView(context);
				holder = new ViewHolder(this);
				holder.tvContent = view;
				holder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
				holder.tvContent.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				holder.tvContent.setSingleLine(true);
				holder.tvContent.setEllipsize(TextUtils.TruncateAt.END);
				view.setTag(holder);
			}
			// An index past the list end throws here. The catch logs it, and the view is returned
			// with its old or empty text.
			InvestAllItemModel model = lists.get(arg0);
			holder.tvContent.setText(model.getRedExt());
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return view;
	}
	
	static class ViewHolder{
		final InvestAllDialogAdapter adapter;
		TextView tvContent;
		ViewHolder(InvestAllDialogAdapter adapter){
			this.adapter = adapter;
		}
	}

}
