/*
 * Shows the bonus purchase screen: a usage ratio, a minimum-investment hint and a grid of bonus
 * items loaded from "red.buyRedBefore". A tap opens a BuyBonusPopWindow carrying the available
 * balance and the tapped item. shopModels is the same list the adapter displays, so a load refills
 * it in place and then notifies the adapter. dataModel is written by the load callback and read by
 * the click handler and onResume. onCreateView binds views and sets listeners, and onViewCreated
 * then sets the title and starts the load.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.BuyBonusAdapter;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.model.BonusBuyResultModel;
import com.minezo.model.BonusBuyResultModel.BonusBuyDataModel;
import com.minezo.model.BonusBuyResultModel.BonusShopModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.BuyBonusPopWindow;

import java.util.LinkedList;
import java.util.List;

public class FragmentBuyBonus extends BaseFragment
{
	@BindView(R.id.tvRayes)
	TextView tvRayes;
	
	@BindView(R.id.tvRatesDtl)
	TextView tvRatesDtl;
	
	@BindView(R.id.gvBonus)
	GridView gvBonus;
	
	/**
	 * This same instance is handed to BuyBonusAdapter, so loadData must change its contents rather
	 * than assign a new list.
	 */
	List<BonusShopModel> shopModels;
	BuyBonusAdapter bonusAdapter;
	
	private void loadData()
	{
		GetDataAsyncTask dataAsyncTask = new GetDataAsyncTask(getActivity(), "加载中", new LoadResult()
		{
			
			@Override
			public void doSuccess(ResultModel result)
			{
				BonusBuyResultModel bonusBuyResultModel = result.getResult(BonusBuyResultModel.class);
				if(bonusBuyResultModel != null && bonusBuyResultModel.getData() != null)
				{
					dataModel = bonusBuyResultModel.getData();
					// apr is a fraction scaled to a percentage; for example, 0.05 shows as 5%.
					tvRayes.setText("使用比例" + StringUtils.convertToMoneyWithNoZero(dataModel.getApr() * 100) + "%");
					// Dividing 10 by apr gives the smallest investment that a 10-unit bonus can be
					// used on; with apr 0.05 that is 200.
					String m = StringUtils.convertToMoneyWithNoZero(10/dataModel.getApr());
					tvRatesDtl.setText("如10元投资红包仅可投资金额≥" + m + "元使用");
					// Clearing first makes a reload replace the items instead of appending to
					// them; an empty or missing list leaves the grid empty.
					shopModels.clear();
					if(!StringUtils.isListEmpty(dataModel.getList()))
						shopModels.addAll(dataModel.getList());
					bonusAdapter.notifyDataSetChanged();
				}
			}
			
			@Override
			public void doInbackGround()
			{
				
			}
			
			@Override
			public void doFail(ResultModel result)
			{
				errorDeal(result);
			}
		} );
		dataAsyncTask.execute("red.buyRedBefore");
	}
	
	@Override
	protected void initListener()
	{
		super.initListener();
		// The null checks let a recreated view reuse the existing list and adapter, keeping any
		// items already loaded.
		if(shopModels == null)
			shopModels = new LinkedList<BonusShopModel>();
		if(bonusAdapter == null)
			bonusAdapter = new BuyBonusAdapter(getActivity(), shopModels);
		gvBonus.setAdapter(bonusAdapter);
		gvBonus.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Highlights the tapped cell; dismissing the popup resets the selection to -1.
				bonusAdapter.setSelectItem(position);
				if(buyBonusPopWindow == null)
				{
					// The popup is built on the first tap only; later taps push the current
					// balance and the tapped item into the same window.
					buyBonusPopWindow = new BuyBonusPopWindow(getActivity(), dataModel.getBalanceAva(), shopModels.get(position));
					buyBonusPopWindow.setOnDismissListener(new OnDismissListener()
					{
						
						@Override
						public void onDismiss()
						{
							bonusAdapter.setSelectItem(-1);
						}
					});
				}
				else
				{
					buyBonusPopWindow.setAvailMoney(dataModel.getBalanceAva());
					buyBonusPopWindow.setShopModel(shopModels.get(position));
				}
				// Showing only when not already visible avoids opening the window a second time on
				// a repeat tap.
				if(!buyBonusPopWindow.isShowing())
				{
					buyBonusPopWindow.showAtLocation(gvBonus, Gravity.BOTTOM, 0, 0);
				}
			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = null;
		try
		{
			view = inflater.inflate(R.layout.frgm_buy_bonus, container, false);
			// Binding must come before initListener, which sets the adapter on gvBonus.
			ButterKnife.bind(this, view);
			initListener();
		}
		catch(Exception e)
		{
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		
		return view;
	}
	
	BuyBonusPopWindow buyBonusPopWindow;
	BonusBuyDataModel dataModel;
	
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
		// Re-applies the balance held in dataModel to a popup that already exists.
		if(buyBonusPopWindow != null && buyBonusPopWindow != null)
			buyBonusPopWindow.setAvailMoney(dataModel.getBalanceAva());
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		try
		{
			initTitle("购买红包");
			initBackNaviBtn();
			loadData();
		} catch(Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}
}
