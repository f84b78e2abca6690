/*
 * Renders investment bids (MpIvSpreadItem) as rows of item_mp_bids. getView reuses or inflates a
 * row that carries a ViewHolder in its tag, then initsvh writes the holder's views from the bid at
 * that position: title, type badge, full-bid mark or wave progress, period, rate, amount, corner
 * image and lock days. The progress and lock-day checks set visibility in both branches, so a
 * recycled row does not keep the previous bid's state there.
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
import com.minezo.model.MpIvSpreadItem;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.WaveLoadingView;

import java.util.List;

/** 投资标列表 Adapter */
public class BidsAdapter extends BaseAdapter {

	private Context context;
	private List<MpIvSpreadItem> lists;
	private LayoutInflater inflater;

	public BidsAdapter(Context context, List<MpIvSpreadItem> lists) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.lists = lists;
	}

	/**
	 * Needs lists to be non-null and position to be in range; otherwise the lookup throws, and
	 * getView's catch swallows the error.
	 */
	private void initsvh(int position, ViewHolder holder) {
		// 实例
		MpIvSpreadItem bids = lists.get(position);
		holder.tvTitle.setText("标号J" + bids.getId());

		// 标类型
		if (bids.getBidType() < 3 && bids.getBidType() > 0) {
			// Types 1 and 2 build a drawable name from the type (type 2 gives "mp_2_bid") and
			// resolve it through SetUtil.getResId. Type 4 uses the lending image and shows
			// ivTarget; any other type hides both images.
			holder.ivClass.setImageResource(SetUtil.getResId("mp_"
					+ bids.getBidType() + "_bid", "drawable"));
			holder.ivClass.setVisibility(View.VISIBLE);
			holder.ivTarget.setVisibility(View.GONE);
		} else if (bids.getBidType() == 4) {
			holder.ivClass.setImageResource(R.drawable.mp_lending);
			holder.ivClass.setVisibility(View.VISIBLE);
			holder.ivTarget.setVisibility(View.VISIBLE);
		} else {
			holder.ivClass.setVisibility(View.GONE);
			holder.ivTarget.setVisibility(View.GONE);
		}

		// 进度
		if (bids.getLoanSchedule() > 99.99) {
			holder.ivFullBid.setVisibility(View.VISIBLE);
			holder.wvProgress.setVisibility(View.GONE);
		} else {
			holder.ivFullBid.setVisibility(View.GONE);
			holder.wvProgress.setVisibility(View.VISIBLE);
		}

		// 期限
		holder.tvTimeUnit.setText("期限/" + bids.getPeriodUnit());
		holder.tvTime.setText(bids.getPeriod() + "");
		// 利率
		holder.tvRate.setText(StringUtils.convertToMoneyWithNoZero(bids
				.getApr()));
		// 设置进度
		holder.wvProgress.setPercent((float)bids.getLoanSchedule());
		// 金额（万元）
		holder.tvMoney.setText(StringUtils.convertToMoneyWithNoZero(bids
				.getAmount() / 10000.0));

		// 标角标，按 markNew 取图，取不到时用空图
		try {
			holder.ivType.setImageResource(SetUtil.getResId(
					"mp_bid_" + bids.getMarkNew(), "drawable"));
		} catch (Exception e) {
			// The fallback runs when either getResId or setImageResource throws; the null check
			// keeps the catch block itself from throwing.
			if (holder.ivType != null) {
				holder.ivType.setImageResource(R.drawable.mp_bid_empty);
			}
		}

		// 锁定期
		if (bids.getTranDays() > 0) {
			holder.tvLockDays.setVisibility(View.VISIBLE);
			holder.tvLockDays.setText("锁定" + bids.getTranDays() + "天");
		} else {
			holder.tvLockDays.setVisibility(View.GONE);
		}
	}

	@Override
	public int getCount() {
		return lists != null ? lists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, not the MpIvSpreadItem; callers that need the bid
		// must read it from their own list.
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
			ViewHolder holder = null;
			if (convertView == null || convertView.getTag() == null
					|| !(convertView.getTag() instanceof ViewHolder)) {
				// Inflating against parent with attachToRoot false gives the row layout params
				// from parent without adding it, then the holder is tagged for reuse.
				view = inflater.inflate(R.layout.item_mp_bids, parent, false);

				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			initsvh(position, holder);
		} catch (Exception e) {
			// Binding failures, including an out-of-range position, are logged and swallowed; the
			// inflated or recycled view is returned only partly bound.
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return view;
	}

	static class ViewHolder {

		@BindView(R.id.iv_mp_bids_type)
		ImageView ivType;
		@BindView(R.id.tv_mp_bids_title)
		TextView tvTitle;
		@BindView(R.id.iv_mp_bids_class_place)
		ImageView ivClass;
		@BindView(R.id.tv_mp_bids_money_main)
		TextView tvMoney;
		@BindView(R.id.tv_mp_bids_money_unit)
		TextView tvMoneyUnit;
		@BindView(R.id.tv_mp_bids_rate_main)
		TextView tvRate;
		@BindView(R.id.tv_mp_bids_rate_unit)
		TextView tvRateUnit;
		@BindView(R.id.tv_mp_bids_time_main)
		TextView tvTime;
		@BindView(R.id.tv_mp_bids_time_unit)
		TextView tvTimeUnit;
		@BindView(R.id.wv_mp_bids_progress)
		WaveLoadingView wvProgress;
		@BindView(R.id.iv_mp_bids_full)
		ImageView ivFullBid;
		@BindView(R.id.iv_mp_bids_target)
		ImageView ivTarget;
		@BindView(R.id.tv_mp_bids_lock_days)
		TextView tvLockDays;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
}
