/*
 * Lets the user choose whether auto-invest bids the remaining balance (investType 0) or a fixed
 * amount (investType 1), and enter that amount. initListener shows the option matching reqModel,
 * then wires the two option rows and a text watcher, all of which write into reqModel.
 * setRemainEnabled switches the check marks and the amount row. onPause stores the model under
 * "AutoInvestSet".
 */
package com.minezo.frame;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.model.AISetReqModel;
import com.minezo.util.SetUtil;
import com.minezo.util.YSLog;

/**
 * AI配置，投资时选择的方式。
 * 
 */
public class FragmentAISetWay extends BaseFragment
{

	/**
	 * Has to be set through setReqModel before the view is created, as initListener reads it at
	 * once.
	 */
	AISetReqModel reqModel;

	public void setReqModel(AISetReqModel reqModel)
	{
		this.reqModel = reqModel;
	}

	@BindView(R.id.iv_remain)
	ImageView ivRemainInvest;
	@BindView(R.id.ll_remain)
	LinearLayout llRemainInvest;
	@BindView(R.id.iv_money)
	ImageView ivMoneyInvest;
	@BindView(R.id.ll_money)
	LinearLayout llMoneyInvest;
	@BindView(R.id.et_money)
	EditText etMoney;
	@BindView(R.id.ll_money_whole)
	LinearLayout llMoney;
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		initTitle("投标方式");
		initBackNaviBtn();
		
	}
	
	/**
	 * 保存数据
	 */
	private void savedata()
	{
		// Stores the whole model under the key the loan and rate screens also use.
		SetUtil.storeNetConfig(getActivity(), "AutoInvestSet", reqModel.toString());
		
	}
	
	/**
	 * 更新UI
	 * 
	 * @param isRemainInvest
	 *            true：投余额
	 */
	final void setRemainEnabled(boolean isRemainInvest)
	{
		try
		{
			// The amount row is shown only for the fixed-amount choice.
			if (isRemainInvest)
			{
				// 设置投剩余金额勾选
				ivRemainInvest.setVisibility(View.VISIBLE);
				ivMoneyInvest.setVisibility(View.GONE);

				llMoney.setVisibility(View.GONE);

			}
			else
			{
				// 设置整数金额勾选
				ivRemainInvest.setVisibility(View.GONE);
				ivMoneyInvest.setVisibility(View.VISIBLE);
				llMoney.setVisibility(View.VISIBLE);

			}
		}
		catch (Exception e)
		{
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}

	@Override
	protected void initListener()
	{
		super.initListener();
		// 加载界面中数据
		// 初始化投标类型
		// 如果投余额
		if (reqModel.getInvestType() == 0)
		{
			setRemainEnabled(true);
		}
		// 如果投整数金额
		else if (reqModel.getInvestType() == 1)
		{
			setRemainEnabled(false);
		}

		// 投资余额
		llRemainInvest.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The model is updated before the UI, so the stored type matches the check mark
				// shown.
				reqModel.setInvestType(0);
				setRemainEnabled(true);

			}
		});

		// 投资整数金额
		llMoneyInvest.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				reqModel.setInvestType(1);
				setRemainEnabled(false);

			}
		});

		// 投标金额输入值改变
		etMoney.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				try
				{
					// Commas are stripped, so "1,000" stores 1000.0; empty or unparsable text is
					// logged and keeps the previous amount.
					double amountValue = Double.parseDouble(etMoney.getText()
							.toString().trim().replaceAll(",", ""));
					reqModel.setAmount(amountValue);
				}
				catch (Exception e)
				{
					YSLog.printStackTrack(getClass(), e.getMessage());
				}
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = null;
		try
		{
			// Errors are logged, and a null view is returned when inflation fails.
			view = inflater.inflate(R.layout.fm_ai_set_way, container, false);
			ButterKnife.bind(this,view);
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
		// Stores on every pause, whichever option is shown.
		savedata();
	}
	
	
}
