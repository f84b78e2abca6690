/*
 * Lets the user pick which loan types the auto-invest setting covers, and stores that choice.
 * onCreateView binds the views and runs initListener, which builds the list and adapter and wires
 * the item, toggle and refresh listeners. onViewCreated then starts a refresh whose listener calls
 * loadData to fetch the "bid.loanType" items. An item click flips one item's type between 1
 * (chosen) and 0, the toggle sets all of them at once, and updateCheckButton keeps the toggle in
 * step. onPause calls saveData, which writes the chosen ids and names into reqModel and stores it
 * under "AutoInvestSet".
 */
package com.minezo.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.AISetRatesAdapter;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.model.AISetRateResultModel;
import com.minezo.model.AISetRateResultModel.AISetRateItemModel;
import com.minezo.model.AISetReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

/**
 * ai设定 选择借款方式
 * 
 */
public class FragmentAISetLoan extends BaseFragment
{

	@BindView(R.id.tb_select)
	ToggleButton tbSelect;
	@BindView(R.id.ptr_listview)
	PullToRefreshListView ptrListView;
	

	/**
	 * Shared by the adapter, the click handlers and saveData; an item's type 1 means chosen and 0
	 * means not chosen.
	 */
	List<AISetRateItemModel> itemModelList; 
	AISetRatesAdapter ratesAdapter;
	
	/**
	 * Set by the caller through setReqModel; when it is null, saveData falls back first to
	 * SetUtil.readAISetData and then to a new model.
	 */
	private AISetReqModel reqModel;

	public void setReqModel(AISetReqModel reqModel)
	{
		this.reqModel = reqModel;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		initTitle("借款方式");
		initBackNaviBtn();
		
		// Starting the refresh runs the OnRefreshListener set in initListener, so the list loads
		// as soon as the view exists; the isRefreshing check avoids starting it twice.
		if (ptrListView != null && !ptrListView.isRefreshing())
			ptrListView.setRefreshing();
		
		
	}
	
	
	/**
	 * 加载数据
	 */
	final void loadData()
	{
		GetDataAsyncTask asyncTask = new GetDataAsyncTask(
				getActivity(), false, "", new LoadResult()
				{

					@Override
					public void doSuccess(ResultModel result)
					{
						ptrListView.onRefreshComplete();
						// An empty or undecodable response leaves the previous items in place.
						AISetRateResultModel resultData = ResultModel.decodeResult(
								AISetRateResultModel.class, result.getResult());
						
						if (resultData != null && StringUtils.isListEmpty(resultData.getData()) == false)
						{
							// The list is refilled in place, keeping the object the adapter was
							// built with, and the toggle is updated before the list is redrawn.
							itemModelList.clear();
							itemModelList.addAll(resultData.getData());
							updateCheckButton();
							ratesAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void doFail(ResultModel result)
					{
						// The refresh indicator is stopped on failure too, so the list can be
						// pulled again.
						ptrListView.onRefreshComplete();
						errorDeal(result);
					}

					@Override
					public void doInbackGround()
					{
					}
				});

		asyncTask.execute("bid.loanType");//借款类型
	}
	
	/**
	 * 保存数据
	 */
	private void saveData()
	{
		// Without loaded items there is no selection to store, so the stored one is kept.
		if (StringUtils.isListEmpty(itemModelList))
			return;
		// Prefers the model given through setReqModel, then the one SetUtil.readAISetData returns,
		// so the other settings in it are kept when this one is stored.
		if (reqModel == null)
			reqModel = SetUtil.readAISetData(getActivity());
		if (reqModel == null)
			reqModel = new AISetReqModel();
		
		//请求数据中类型数组
		String arr = "";
		String arrName = "";
		// Joins the ids and names of chosen items in list order, with StringUtils.isNull deciding
		// whether a comma is needed; e.g. ids 3, 5, 7 with types 1, 0, 1 give "3,7". With nothing
		// chosen both strings stay empty.
		for (int i = 0; i < itemModelList.size(); i++)
		{
			AISetRateItemModel m = itemModelList.get(i);
			if (m.getType() == 1)
			{
				if (!StringUtils.isNull(arr))
				{
					arr += ",";
					arrName += ",";
				}
				arr += m.getId();//类型id
				arrName += m.getName();
			}
		}
		reqModel.setRepaymentType(arr);
		reqModel.setRepayment(arrName);
		// The whole model is written under "AutoInvestSet", the same key the rate and way screens
		// use.
		SetUtil.storeNetConfig(getActivity(), "AutoInvestSet", reqModel.toString());
	}


	/**
	* @Description: 设置选择框，有未选中项时为选中状态
	 */
	final void updateCheckButton() {
		
		// Checked means at least one item is not chosen, so the toggle offers "全选"; with all
		// chosen, or with an empty list, it ends unchecked and shows "取消".
		boolean hasUnselected = false;
		for (AISetRateItemModel m : itemModelList) {
			if (m.getType() != 1) {
				hasUnselected = true;
				break;
			}
		}
		
		// setChecked does not fire the toggle's OnClickListener, so syncing the state here never
		// changes any item.
		if (tbSelect.isChecked() != hasUnselected) {
			tbSelect.setChecked(hasUnselected);
		}
	}

	@Override
	protected void initListener()
	{
		super.initListener();
		
		// Created only once and kept across view re-creation, so the items and choices last as
		// long as the fragment instance.
		if (this.itemModelList == null)
			itemModelList = new LinkedList<AISetRateItemModel>();
		
		if (ratesAdapter == null)
			ratesAdapter = new AISetRatesAdapter(itemModelList, getActivity());
		
		ptrListView.getRefreshableView().setOnItemClickListener(new OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// position - 1 maps the row to the list index, as the pull-to-refresh list puts a
				// header row first. Only types 0 and 1 are flipped; any other value is left as it
				// is.
				if (itemModelList.get(position - 1).getType() == 1)
					itemModelList.get(position - 1).setType(0);
				else if (itemModelList.get(position - 1).getType() == 0)
					itemModelList.get(position - 1).setType(1);
				
				updateCheckButton();
				ratesAdapter.notifyDataSetChanged();
			}
		});

		tbSelect.setTextOff("取消");
		tbSelect.setTextOn("全选");
		// Starts checked, matching the state where some items are not chosen, before any data
		// arrives.
		tbSelect.setChecked(true);
		tbSelect.setVisibility(View.VISIBLE);

		tbSelect.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The toggle has already switched its state when onClick runs: becoming checked
				// clears every choice, and becoming unchecked chooses all, which is the same state
				// updateCheckButton would compute.
				if (tbSelect.isChecked() == true)
				{
					for (AISetRateItemModel m : itemModelList)
					{
						m.setType(0);
					}
				}
				else
				{
					for (AISetRateItemModel m : itemModelList)
					{
						m.setType(1);
					}
				}
				ratesAdapter.notifyDataSetChanged();
			}
		});

		ptrListView.setAdapter(ratesAdapter);

		ptrListView.setOnRefreshListener(new OnRefreshListener<ListView>()
		{

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView)
			{
				loadData();
			}
		});
		
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// If inflating, binding or initListener throws, the error is logged and the listeners may
		// be missing; the view is null when inflation itself failed.
		View view = null;
		try
		{
			view = inflater.inflate(R.layout.fm_ai_set_loan, container, false);
			ButterKnife.bind(this, view);
			initListener();
		}
		catch (Exception e)
		{
			YSLog.printStackTrack(getClass(), e.getMessage());
		}

		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		showGestureLogin();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// Saves on every pause, so leaving the screen stores the current selection once items have loaded.
		saveData();
	}

	
	
}
