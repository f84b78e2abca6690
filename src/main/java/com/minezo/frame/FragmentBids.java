/*
 * Shows one category of bids as a paged pull-to-refresh list, and the value given to setBidsType
 * picks the request type, the title and the top banner. onCreateView binds the views and runs
 * initListener. initListener makes pull-down reload page 1 and pull-up fetch the next page, both
 * through loadData. The loadData callbacks replace or extend spreadItems, the list the adapter
 * shows, and step curPage back when a next page fails or comes back empty. Tapping a row opens its
 * detail screen, and the navigation icon opens a screen about the current type.
 */
package com.minezo.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.BidsAdapter;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.AboutBidActivity;
import com.minezo.baijindai.InvestDetailActivity;
import com.minezo.baijindai.R;
import com.minezo.model.CommonRequest;
import com.minezo.model.MpIvSpreadItem;
import com.minezo.model.MpIvSpreadModel;
import com.minezo.model.ResultModel;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

public class FragmentBids extends BaseFragment {
	@BindView(R.id.tv_navi_title) TextView tvNaviTitle;
	@BindView(R.id.iv_navi_answer) ImageView ivNaviAnswer;
	@BindView(R.id.iv_top_banner) ImageView ivTopBanner;
	@BindView(R.id.ptr_list_view) PullToRefreshListView ptrListView;
	private ListView lvBids;
	private Unbinder unbinder;
    
	BidsAdapter bidsAdapter;
	List<MpIvSpreadItem> spreadItems;
	int bidsType = 1;//1:优质散标；2:债权转让；3:翼众创；4:新手专区
	/**
	 * Page last asked for: pull-down sets it to 1, and pull-up adds one before loading.
	 */
	int curPage = 0;
	/**
	 * True while the request in flight is a pull-down reload, which makes a non-empty reply
	 * replace the rows instead of being appended.
	 */
	boolean firstPage = false;
	
	final void loadComplete(){
		// onDestroyView can unbind the view before a reply arrives, and unbinding sets this field
		// to null.
		if(ptrListView!=null)
			ptrListView.onRefreshComplete();
	}
	final void loadData(){
		final int requestPage = curPage;
		final boolean append = !firstPage;
		GetDataAsyncTask task = new GetDataAsyncTask(getActivity(), false, "",new GetDataAsyncTask.LoadResult() {
			
			@Override
			public void doSuccess(ResultModel model) {
				MpIvSpreadModel ivSpreadModel = model.getResult(MpIvSpreadModel.class);
				// An empty or missing reply leaves the shown rows unchanged, even on a reload.
				if (ivSpreadModel != null && ivSpreadModel.getData() != null
						&& !ivSpreadModel.getData().isEmpty()) {
				    if(firstPage){
				    	spreadItems.clear();
				    }
				    spreadItems.addAll(ivSpreadModel.getData());
				    bidsAdapter.notifyDataSetChanged();
				} else if (append && curPage == requestPage) {
					curPage--;
				}
				loadComplete();
			}
			
			@Override
			public void doInbackGround() {
				
			}
			
			@Override
			public void doFail(ResultModel model) {
				// A failed next page is asked for again on the following pull-up.
				if (append && curPage == requestPage)
					curPage--;
				loadComplete();
				errorDeal(model);
			}
		});
		CommonRequest commonRequest = new CommonRequest(curPage, 10);
		commonRequest.setType(bidsType);
		task.execute("bid.list", commonRequest);
	}
	
	@Override
	protected void initListener() {
		super.initListener();
		// Created only once, so the rows and adapter outlive a recreated view. The adapter holds
		// this same list, so changing it and calling notifyDataSetChanged refreshes the screen.
		if (spreadItems == null) {
			spreadItems = new LinkedList<MpIvSpreadItem>();
		}
		if (bidsAdapter == null) {
			bidsAdapter = new BidsAdapter(getActivity(), spreadItems);
		}
		ivNaviAnswer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), AboutBidActivity.class);
		    	i.putExtra("bidsType", bidsType);
				i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				startActivity(i);				
			}
		});
		lvBids = ptrListView.getRefreshableView();
		lvBids.setAdapter(bidsAdapter);
		ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
		ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				curPage = 1;
				firstPage = true;
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				curPage++;
				firstPage = false;
				loadData();
			}
		});
		lvBids.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the list's first row is the pull-to-refresh header
				position -= 1;
				// Example: position 1, the first data row, opens item 0.
				if(spreadItems.size()>position){
					Intent i = new Intent(getActivity(), InvestDetailActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
					MpIvSpreadItem spDetailItem = spreadItems.get(position);
					spDetailItem.setSpreadType(1);
					i.putExtra("InvestDetailExtra", spDetailItem);
					startActivity(i);
				}
			}
		});
	}
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = null;
		try {
			v = inflater.inflate(R.layout.fragment_bids, container,false);
			unbinder = ButterKnife.bind(this,v);
			initListener();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return v;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			// Unbinding sets the four bound fields to null, which is why loadComplete checks
			// ptrListView.
			unbinder.unbind();
			unbinder = null;
		}
		lvBids = null;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initBackNaviBtn();
		ivNaviAnswer.setVisibility(View.VISIBLE);
		ivNaviAnswer.setImageResource(R.drawable.bids_open_person_icon);
		if(ptrListView!=null)
			ptrListView.setRefreshing();
		if (bidsType == 4) { 
			tvNaviTitle.setText("新手专区");
			ivTopBanner.setImageResource(R.drawable.xinshou);
		} else if (bidsType == 1) {
			tvNaviTitle.setText("优质散标");
			ivTopBanner.setImageResource(R.drawable.yzsb2);
		} else if (bidsType == 3) {
			tvNaviTitle.setText("翼众创");
			ivTopBanner.setImageResource(R.drawable.solo);
		} else if (bidsType == 2) {
			tvNaviTitle.setText("债权转让");
			ivTopBanner.setImageResource(R.drawable.aaa);
		}
	}

	/**
	 * Must be called before the view is created for the title, banner and first request to use the
	 * value; the default is 1.
	 */
	public void setBidsType(int bidsType){
		this.bidsType = bidsType;
	}
}
