/*
 * Lets the user choose between any interest rate and an explicit minimum and maximum rate for the
 * auto-invest setting. initListener fills the two fields from reqModel, then wires the two option
 * rows and the text watchers that write parsed rates back into reqModel. setRateVisible shows or
 * hides the check marks, the range inputs and the note. onPause stores the model under
 * "AutoInvestSet"; initListener reads reqModel at once, so setReqModel has to come before the view
 * is created.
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
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

/**
 * ai配置 选着利率 fragment
 * 
 */
public class FragmentAISetRate extends BaseFragment
{

	@BindView(R.id.iv_casual)
	ImageView ivCasual;
	@BindView(R.id.ll_casual)
	LinearLayout llCasual;
	@BindView(R.id.iv_accurate)
	ImageView ivAccurate;
	@BindView(R.id.ll_accurate)
	LinearLayout llAccurate;
	@BindView(R.id.et_min_rate)
	EditText etMinRate;
	@BindView(R.id.et_max_rate)
	EditText etMaxRate;
	@BindView(R.id.ll_area)
	LinearLayout llArea;
	@BindView(R.id.ll_note)
	LinearLayout llNote;

	/**
	 * Shared with the caller; the watchers and click handlers write into it directly.
	 */
	AISetReqModel reqModel;

	
	public void setReqModel(AISetReqModel reqModel)
	{
		this.reqModel = reqModel;
	}

	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		initTitle("利率选择");
		initBackNaviBtn();

	}
	
	/**
	 * 保存数据
	 */
	private void saveData()
	{
		// Writes the whole model under the key the loan and way screens also use.
		SetUtil.storeNetConfig(getActivity(), "AutoInvestSet", reqModel.toString());

	}
	
	/**
	 * 更新选项UI
	 * 
	 * @param isAccurate
	 *            true 精确利率
	 */
	final void setRateVisible(boolean isAccurate)
	{
		// Any exception is logged and the remaining visibility changes are skipped.
		try
		{
			if (isAccurate)// 选择精确利率
			{
				ivCasual.setVisibility(View.GONE);
				ivAccurate.setVisibility(View.VISIBLE);
				llArea.setVisibility(View.VISIBLE);
				llNote.setVisibility(View.VISIBLE);
			}
			else
			{
				ivCasual.setVisibility(View.VISIBLE);
				ivAccurate.setVisibility(View.GONE);
				llArea.setVisibility(View.GONE);
				llNote.setVisibility(View.GONE);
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
		
		// Filled before the watchers are added, so this initial text does not write back into
		// reqModel.
		etMinRate.setText(StringUtils.convertToString(reqModel.getMinInteresrate(), 1));
		etMaxRate.setText(StringUtils.convertToString(reqModel.getMaxInteresrate(), 1));
		
		// 选择大致利率
		llCasual.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The casual choice is stored as the full range 0 to 100, while the text fields
				// keep their values, which the accurate choice re-applies later.
				reqModel.setMinInteresrate(0.0);
				reqModel.setMaxInteresrate(100.0);
				setRateVisible(false);
			}
		});

		// 选择精确计算利率
		llAccurate.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Re-apply the shown limits so the watchers write them back into reqModel.
				etMinRate.setText(etMinRate.getText().toString());
				etMaxRate.setText(etMaxRate.getText().toString());
				setRateVisible(true);
			}
		});

		etMinRate.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				try
				{
					// Commas are removed before parsing; text that does not parse, such as an
					// empty field, is logged and leaves the stored minimum as it was.
					double rateValue = Double.parseDouble(etMinRate.getText().toString().trim().replaceAll(",", ""));
					if (rateValue > 100)
					{
						// Replacing the text runs this watcher again, which then parses 100 and
						// stores it; e.g. typing 150 shows 100 and stores 100.0. Only values above
						// 100 are changed.
						etMinRate.setText("100");
						rateValue = 100.0;
					}
					reqModel.setMinInteresrate(rateValue);
				}
				catch (Exception e)
				{
					YSLog.printStackTrack(getClass(), e.getMessage());
				}
			}
		});

		etMaxRate.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				try
				{
					// Same rules as for the minimum: commas removed, failures logged, and values
					// above 100 shown and stored as 100.
					double rateValue = Double.parseDouble(etMaxRate.getText().toString().trim().replaceAll(",", ""));
					if (rateValue > 100)
					{
						etMaxRate.setText("100");
						rateValue = 100.0;
					}
					reqModel.setMaxInteresrate(rateValue);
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
			// Errors in inflation, binding or initListener are logged, and a null view is returned
			// when inflation fails.
			view = inflater.inflate(R.layout.fm_ai_set_rate, container, false);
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
		// Stores on every pause, whichever option is shown.
		saveData();
	}

	
}
