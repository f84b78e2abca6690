/*
 * Shows bonus offers (BonusShopModel) as rows that give face value and sale price, and highlights
 * one selected row. setSelectItem stores the selected position and calls notifyDataSetChanged, so
 * the widget redraws and getView gives the selected row white text on the highlighted background
 * and the other rows red text. The inflater is built lazily from the context on the first getView,
 * or again when setContext is called.
 */
package com.minezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;
import com.minezo.model.BonusBuyResultModel.BonusShopModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

public class BuyBonusAdapter extends BaseAdapter {

	private Context context;
	private List<BonusShopModel> lists;
	private LayoutInflater inflater;
	/**
	 * -1 matches no position, so at first every row uses the plain background.
	 */
	private int selectItem = -1;

	public BuyBonusAdapter() {
	}

	public BuyBonusAdapter(Context context, List<BonusShopModel> lists) {
		super();
		this.context = context;
		this.lists = lists;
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
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		try {
			// Neither constructor sets the inflater, so it is created here on first use; with the
			// no-argument constructor a context must first be given through setContext.
			if (inflater == null) {
				inflater = LayoutInflater.from(context);
			}
			ViewHolder holder = null;
			if (convertView == null || convertView.getTag() == null
					|| !(convertView.getTag() instanceof ViewHolder)) {
				view = inflater.inflate(R.layout.item_buy_bonus, parent, false);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) convertView.getTag();
			}

			// A position past the end leaves the recycled row's old text in place, but the colours
			// below are still applied.
			if (position < lists.size()) {
				BonusShopModel model = lists.get(position);
				// 设置面额
				holder.tvFace.setText(StringUtils.convertToMoneyWithNoZero(model
						.getMoney()) + "元");
				// 设置售价
				holder.tvPrice.setText("售价："
						+ StringUtils.convertToMoneyWithNoZero(model
								.getHalfmoney()) + "元");
			}

			// Both branches set the background and both text colours, so a recycled row loses an
			// earlier highlight; after setSelectItem(2), row 2 is white on
			// selector_buy_bonus_item1 and every other row is red on selector_buy_bonus_item2.
			if (position == selectItem) {
				view.setBackgroundResource(R.drawable.selector_buy_bonus_item1);
				holder.tvFace.setTextColor(Color.WHITE);
				holder.tvPrice.setTextColor(Color.WHITE);
			} else {
				view.setBackgroundResource(R.drawable.selector_buy_bonus_item2);
				holder.tvFace.setTextColor(context.getResources().getColor(
						R.color.color_red));
				holder.tvPrice.setTextColor(context.getResources().getColor(
						R.color.color_red));
			}
		} catch (Exception e) {
			// Exceptions are logged by message and swallowed, and the view built so far is
			// returned.
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return view;
	}

	public void setContext(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
		notifyDataSetChanged();
	}

	static class ViewHolder {

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

		@BindView(R.id.tv_buy_bonus_item_fv)
		TextView tvFace;
		@BindView(R.id.tv_buy_bonus_item_pv)
		TextView tvPrice;

	}

}
