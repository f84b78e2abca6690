/*
 * Shows the repayment plan of one bid as a paged pull-to-refresh list. onCreate builds the shared
 * item list, the adapter and the request model. onCreateView inflates the list and wires its
 * listeners, and onResume starts a refresh. Each pull sets the page and isFirst before calling
 * loadData, and loadData's callbacks replace or append items, take back the page on empty or
 * failed appends, and stop the refresh indicator.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.adapter.RepaymentPlanAdapter;
import com.minezo.model.InvestHistoryReqModel;
import com.minezo.model.RepaymentPlanModel;
import com.minezo.model.RepaymentPlanModel.RepaymentPlanItem;
import com.minezo.model.ResultModel;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

/**
 * 还款计划
 * 
 */
public class FragmentRepaymentPlan extends BaseFragment {

	RepaymentPlanModel planModel;
	RepaymentPlanAdapter planAdapter;
	List<RepaymentPlanItem> planItems;
	InvestHistoryReqModel reqModel;
	/**
	 * When true, the next successful response replaces planItems; when false, it is appended as a
	 * further page.
	 */
	boolean isFirst;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	/**
	 * Read only when onCreate first builds reqModel, so setBidid must run before onCreate for the
	 * request to carry this bid.
	 */
	private long bidid;

	/**
	 * The view is null until onCreateView has run, and callbacks can arrive before that or after
	 * the view is gone.
	 */
	final void loadComplete() {
		if (pullToRefreshListView != null) {
			pullToRefreshListView.onRefreshComplete();
		}
	}

	/**
	 * Sends "bid.repaymentPlan" with the current reqModel; the outcome depends on isFirst and the
	 * page set just before the call.
	 */
	final void loadData() {
		GetDataAsyncTask dataAsyncTask = new GetDataAsyncTask(getActivity(), false, "",
				new LoadResult() {

					@Override
					public void doSuccess(ResultModel resultModel) {
						planModel = ResultModel.decodeResult(RepaymentPlanModel.class,
								resultModel.getResult());
						if (planModel != null && planModel.getData() != null
								&& !planModel.getData().isEmpty()) {
							if (isFirst) {
								planItems.clear();
							}
							planItems.addAll(planModel.getData());
						} else if (!isFirst) {
							reqModel.setCurPage(reqModel.getCurPage() - 1);
						}
						planAdapter.notifyDataSetChanged();
						loadComplete();
					}

					@Override
					public void doInbackGround() {

					}

					@Override
					public void doFail(ResultModel resultModel) {
						// Same rollback as an empty page, so a failed pull-up can be retried for
						// the same page number.
						if (!isFirst) {
							reqModel.setCurPage(reqModel.getCurPage() - 1);
						}
						loadComplete();
						errorDeal(resultModel);
					}
				});
		dataAsyncTask.execute("bid.repaymentPlan", reqModel);
	}

	public long getBidid() {
		return bidid;
	}

	@Override
	protected void initListener() {
		super.initListener();
		listView.setAdapter(planAdapter);
		// 设置可以上下拉动
		pullToRefreshListView.setMode(Mode.BOTH);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
				isFirst = true;
				reqModel.setCurPage(1);
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// If the last response reported zero pages, a pull-up reloads page 1 as a fresh
				// list instead of asking for page 2.
				if (planModel != null && planModel.getPage().getPages() == 0) {
					isFirst = true;
					reqModel.setCurPage(1);
				} else {
					isFirst = false;
					reqModel.setCurPage(reqModel.getCurPage() + 1);
				}
				loadData();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each object is made only once per fragment instance, so items, adapter and paging
		// survive a rebuilt view.
		if (planItems == null) {
			planItems = new LinkedList<RepaymentPlanModel.RepaymentPlanItem>();
		}
		if (planAdapter == null) {
			planAdapter = new RepaymentPlanAdapter(planItems, getActivity());
		}
		if (reqModel == null) {
			reqModel = new InvestHistoryReqModel(bidid, 1, 10);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View localView = null;
		try {
			// Any failure while inflating or wiring is logged, and the method may then return
			// null.
			localView = inflater.inflate(R.layout.fragment_repayment_plan, container, false);
			pullToRefreshListView = (PullToRefreshListView) localView.findViewById(R.id.my_listview);
			listView = pullToRefreshListView.getRefreshableView();
			initListener();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return localView;
	}

	@Override
	public void onResume() {
		super.onResume();
		initBackNaviBtn();
		initTitle("还款计划");
		// Triggers a refresh of the list on every resume, so the plan is reloaded whenever the
		// screen returns.
		if (pullToRefreshListView != null) {
			pullToRefreshListView.setRefreshing();
		}
	}

	public void setBidid(long bidid) {
		this.bidid = bidid;
	}
}
