/*
 * Feeds a list of push messages to an AdapterView, one row per item, built from the msgcenteritem
 * layout. getView reuses a recycled row whose tag is a ViewHolder, or else inflates a new row and
 * stores a fresh holder as its tag. It then copies the item's keyword and date fields into the
 * holder's views. The inflater is created lazily from the current context, and setContext replaces
 * both the context and the inflater.
 */
package com.minezo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.R;
import com.minezo.model.PushResultModel;
import com.minezo.util.HttpUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

public class MsgCenterAdapter extends BaseAdapter {


	private List<PushResultModel.PushItemModel> lists;

	private Context context;
	
	// 用于将xml转换成view
	private LayoutInflater inflater;

	public MsgCenterAdapter(Context context, List<PushResultModel.PushItemModel> lists) {
		super();
		this.context = context;
		this.lists = lists;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view asks for no rows.
		return lists != null ? lists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View retView = null;
		ViewHolder holder = null;
		try {
				// Created on first use, so rows are inflated from whatever context the adapter
				// holds at that moment.
				if (inflater == null) {
					inflater = LayoutInflater.from(context);
				}
				
				// Only rows tagged with this class's ViewHolder are reused. Any other recycled
				// view is dropped and a new row is inflated.
				if(convertView != null 
						&& convertView.getTag() != null
						&& convertView.getTag() instanceof ViewHolder) {
					retView = convertView;
					holder = (ViewHolder) retView.getTag();
				}else {
					retView = inflater.inflate(R.layout.msgcenteritem, parent, false);
					holder = new ViewHolder(retView);
					retView.setTag(holder);
				}

				PushResultModel.PushItemModel model = lists.get(position);

				holder.tvTitle.setText(model.getKeyword2());
				holder.tvContent.setText(model.getKeyword1());
				holder.tvTime.setText(model.getDate());
				// The divider and the see-detail text are shown or hidden together, depending on
				// whether keyword3 counts as null by StringUtils.isNull.
				if (!StringUtils.isNull(model.getKeyword3())) {
					holder.splite.setVisibility(View.VISIBLE);
					holder.tvSeeDetail.setVisibility(View.VISIBLE);
				} else {
					holder.splite.setVisibility(View.GONE);
					holder.tvSeeDetail.setVisibility(View.GONE);
				}

				// keyword4 is a path appended to HttpUtil.ImageUrl. For example, "a.png" loads
				// ImageUrl + "a.png".
				if (!StringUtils.isNull(model.getKeyword4())) {
					holder.ivLogo.setVisibility(View.VISIBLE);
					Uri uri = Uri.parse(HttpUtil.ImageUrl + model.getKeyword4());
					holder.ivLogo.setImageURI(uri);
				} else {
					holder.ivLogo.setVisibility(View.GONE);
				}
		} catch (Exception ex) {
			YSLog.printStackTrack(getClass(), ex.getMessage());
		}

		return retView;
	}

	/**
	 * Also rebuilds the inflater, so later rows inflate with the new context.
	 */
	public void setContext(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps a row's views so a reused row needs no lookups. ButterKnife.bind fills the fields from
	 * the row passed in.
	 */
	static class ViewHolder {
		@BindView(R.id.msg_time)
		TextView tvTime;

		@BindView(R.id.msg_title)
		TextView tvTitle;

		@BindView(R.id.msg_img_logo)
		SimpleDraweeView ivLogo;

		@BindView(R.id.msg_split)
		View splite;
		@BindView(R.id.msg_content)
		TextView tvContent;
		@BindView(R.id.msg_see_detail)
		TextView tvSeeDetail;

		ViewHolder(View view) {
			ButterKnife.bind(this,view);
		}
	}
}
