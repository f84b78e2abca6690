/*
 * Feeds the home-page list: position 0 is a fixed entry row inflated from mainpage_buttons, and
 * every later position is handed to an internal BidsAdapter shifted down by one. setDataModel
 * copies each server bid into the bids list and keeps the model for the notice strip. It does not
 * call notifyDataSetChanged, so callers refresh the list afterwards. The two row kinds are
 * reported as separate view types, so a recycled view never crosses between them.
 */
package com.minezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minezo.R;
import com.minezo.baijindai.BidsActivity;
import com.minezo.baijindai.PayActivity;
import com.minezo.model.MPResultModel;
import com.minezo.model.MpIvSpreadItem;
import com.minezo.util.StringUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 首页列表 Adapter。第0行是入口行（优质散标/债权转让/翼众创/新手专区 四个标种入口和一条公告），
 * 之后每行一个推荐标，画法同BidsAdapter。列表自身的下拉刷新头占据位置0，所以第一个标在列表位置2。
 */
public class MPSpreadAdapter extends BaseAdapter {

	private static final String[] BID_TITLES = {"优质散标", "债权转让", "翼众创", "新手专区"};
	/** 入口按钮依次对应 BidsActivity 的 BID_TYPE 1-4 */
	private static final int[] BID_BUTTON_IDS = {R.id.tv_bid_spread, R.id.tv_bid_debt, R.id.tv_bid_yzc, R.id.tv_bid_fresh};

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Created once and handed to BidsAdapter in the constructor; setDataModel clears and refills
	 * this same list object rather than assigning a new one.
	 */
	private List<MpIvSpreadItem> bids = new LinkedList<>();
	private BidsAdapter bidsAdapter;
	private MPResultModel.MPDataModel dataModel;

	public MPSpreadAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		bidsAdapter = new BidsAdapter(context, bids);
	}

	/**
	 * dataModel must not be null, because getBidList is called on it before any check. A null bid
	 * list leaves bids empty, so getCount is 1 and only the entry row shows.
	 */
	public void setDataModel(MPResultModel.MPDataModel dataModel) {
		this.dataModel = dataModel;
		bids.clear();
		if (dataModel.getBidList() != null) {
			for (MPResultModel.MPBidModel bid : dataModel.getBidList()) {
				MpIvSpreadItem item = new MpIvSpreadItem();
				item.setId(bid.getId());
				item.setBidType(bid.getBidType());
				item.setLoanSchedule(bid.getLoanSchedule());
				item.setPeriod(bid.getPeriod());
				item.setPeriodUnit(bid.getPeriodUnit());
				item.setApr(bid.getApr());
				item.setAmount(bid.getAmount());
				item.setMarkNew(bid.getMarkNew());
				item.setTranDays(bid.getTranDays());
				bids.add(item);
			}
		}
	}

	@Override
	public int getCount() {
		return 1 + bids.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not a bid.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position > 0) {
			// Example: with three bids getCount is 4, and list position 3 becomes row 2 of
			// BidsAdapter.
			return bidsAdapter.getView(position - 1, convertView, parent);
		}
		View view = convertView;
		// The buttons and the notice click are wired only when the row is inflated. A recycled
		// entry row keeps those listeners, and they read dataModel when clicked.
		if (view == null) {
			view = inflater.inflate(R.layout.mainpage_buttons, parent, false);
			for (int i = 0; i < BID_BUTTON_IDS.length; i++) {
				// Copied into a final local on each pass, so each listener carries its own type:
				// button index 0 sends 1 and index 3 sends 4.
				final int bidType = i + 1;
				TextView tvBid = (TextView) view.findViewById(BID_BUTTON_IDS[i]);
				tvBid.setText(BID_TITLES[i]);
				tvBid.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, BidsActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
						intent.putExtra(BidsActivity.BID_TYPE, bidType);
						context.startActivity(intent);
					}
				});
			}
			view.findViewById(R.id.ll_ads).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 打开公告详情
					Intent intent = new Intent(context, PayActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					intent.putExtra(PayActivity.PayTag, PayActivity.SeeAids);
					// Uses the first news item, the same one whose title is shown, and "" + turns
					// its id into a string extra.
					intent.putExtra(PayActivity.AidsURL, "" + dataModel.getNews().get(0).getNewId());
					context.startActivity(intent);
				}
			});
		}
		// The notice strip shows the newest announcement and is hidden when there is none.
		boolean hasNews = dataModel != null && !StringUtils.isListEmpty(dataModel.getNews());
		// Set on every bind, not only at inflation, because setDataModel can replace the model
		// between binds.
		view.findViewById(R.id.ll_ads).setVisibility(hasNews ? View.VISIBLE : View.GONE);
		if (hasNews) {
			((TextView) view.findViewById(R.id.tv_ads)).setText(dataModel.getNews().get(0).getNewTitle());
		}
		return view;
	}
}
