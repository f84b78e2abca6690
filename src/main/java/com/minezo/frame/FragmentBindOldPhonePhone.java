/*
 * Lets a logged-in merchant prove ownership of the stored mobile number before binding a new one.
 * Tapping the request button calls "account.sms" and starts a countdown on that button through a
 * single reused MyTimerTask. The verify button AES-encrypts the typed code, sends it to
 * "account.checkSmsUpdate", and on success swaps in FragmentBindNewPhone. The TextWatcher, both
 * request callbacks and onDestroy share timeCount and timerTask. onCreateView must bind every view
 * before initListener runs, because initListener uses them at once.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.adapter.MyTimerTask;
import com.minezo.adapter.MyTimerTask.ScheduleTask;
import com.minezo.model.MerchantInfo;
import com.minezo.model.MobileValueReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class FragmentBindOldPhonePhone extends BaseFragment
{
	private EditText etPhone;
	EditText etMsgValue;
	Button btnGetMsgValue;
	TextView tvNotice;
	private Button btnValue;
	/**
	 * Ticks left in the countdown; each timer tick decrements it, and setBtnMsgEnable puts it back
	 * to 60.
	 */
	int timeCount = 60;
	/**
	 * Created on the first successful code request and reused afterwards; it is stopped when the
	 * code is edited, when a request fails, when the countdown ends and in onDestroy.
	 */
	MyTimerTask timerTask;
	private MerchantInfo merchantInfo;
	/**
	 * Returns the request button to its clickable state and resets the counter, so the next
	 * countdown starts again from 60.
	 */
	void setBtnMsgEnable ()
	{
		btnGetMsgValue.setText("获取验证码");
		btnGetMsgValue.setEnabled(true);
		timeCount = 60;
	}
	protected void initListener ()
	{
		super.initListener();
		// The stored login supplies the mobile number shown in the read-only phone field.
		merchantInfo = SetUtil.getStoredLogin(getActivity());
		etPhone.setText("手机号：" + merchantInfo.getMobile());
		etMsgValue.addTextChangedListener(new TextWatcher()
		{
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
			
			// Editing an already entered code cancels the countdown and re-enables the request button
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				if(timerTask != null && s != null && s.length() > 2)
				{
					timerTask.stop();
					setBtnMsgEnable();
				}
			}
			
			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		
		btnGetMsgValue.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				new GetDataAsyncTask(getActivity(), "正在请求验证码", new LoadResult()
				{
					
					@Override
					public void doSuccess(ResultModel result)
					{
						// The response text is shown through SetUtil.showMsgValue, and the button
						// stays disabled until the countdown or an edit re-enables it.
						SetUtil.showMsgValue(getActivity(), result.toString());
						btnGetMsgValue.setEnabled(false);
						// The timer is built only once, so a later request restarts the same task,
						// with timeCount already reset to 60 by setBtnMsgEnable.
						if(timerTask == null)
						{
							timerTask = new MyTimerTask(new ScheduleTask()
							{
								
								@Override
								public void onschedule(MyTimerTask timer)
								{
									// Starting from 60, the first tick shows 59 on the button; the
									// 60th tick brings the count to 0, which restores the button
									// and stops the timer.
									--timeCount;
									if(timeCount > 0)
										btnGetMsgValue.setText(timeCount + "秒后重发");
									else
									{
										setBtnMsgEnable();
										timer.stop();
									}
								}
							});
						}
						timerTask.start();
					}
					
					@Override
					public void doInbackGround()
					{
					}
					
					@Override
					public void doFail(ResultModel result)
					{
						// A failed request re-enables the button and halts any running countdown
						// before errorDeal reports the error.
						setBtnMsgEnable();
						if(timerTask != null)
						{
							timerTask.stop();
						}
						errorDeal(result);
					}
				}).execute("account.sms", null);
			}
		});
		
		btnValue.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				String msg = etMsgValue.getText().toString().trim();
				// An empty or whitespace-only code shows the notice and sends nothing; a non-empty
				// code hides the notice again.
				if(StringUtils.isNull(msg))
				{
					tvNotice.setVisibility(View.VISIBLE);
					return;
				}
				else
					tvNotice.setVisibility(View.GONE);
				GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "正在验证中", new LoadResult()
				{
					
					@Override
					public void doSuccess(ResultModel result)
					{
						FragmentBindNewPhone bindNewPhone = new FragmentBindNewPhone();
						changeFragment(bindNewPhone, false);
						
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
				});
				MobileValueReqModel req = new MobileValueReqModel();
				// The code is encrypted with the key stored under "PublicKey" in the net config
				// and sent as the sms field.
				req.setSms(AESUtil.encrypt(msg, SetUtil.getStoredNetConfig(getActivity(), "PublicKey")));
				getDataAsyncTask.execute("account.checkSmsUpdate", req);
			}
		});
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = null;
		try
		{
			// If inflating or binding throws, the exception is only logged, and the returned view
			// may be null.
			view = inflater.inflate(R.layout.frgm_bind_old_phone, container, false);
			etPhone = (EditText) view.findViewById(R.id.etPhone);
			etMsgValue = (EditText) view.findViewById(R.id.etMsgValue);
			btnGetMsgValue = (Button) view.findViewById(R.id.btnGetMsgValue);
			btnValue = (Button) view.findViewById(R.id.btnValue);
			tvNotice = (TextView) view.findViewById(R.id.tvNotice);
			initListener();
		}
		catch(Exception e)
		{
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return view;
	}
	
	public void onResume()
	{
		super.onResume();
		// Runs on every resume, so the back button, gesture login check and title are set again
		// each time the fragment returns.
		initBackNaviBtn();
		showGestureLogin();
		initTitle("修改绑定手机号");
	}

	@Override
	public void onDestroy()
	{
		// Stopping the timer here keeps further ticks from updating the button after the fragment
		// is destroyed.
		if (timerTask != null)
			timerTask.stop();
		super.onDestroy();
	}
}
