/*
 * Lets the user request an SMS code for a new phone number and then submit that number with the
 * code to rebind the account's phone. The get-code button checks the number, sends it encrypted
 * with the stored PublicKey config to account.smsToNew, and on success disables itself and starts
 * a MyTimerTask that counts timeCount down on each tick. The submit button checks both inputs,
 * encrypts them with the same key and calls account.updateBindPhone. On success it saves a masked
 * number into the stored login info and finishes the activity. setBtnMsgEnable is the shared reset
 * used when the countdown ends, when a request fails and when the code is edited.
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
import android.widget.Toast;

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

/**
 * 绑定新手机
 */
public class FragmentBindNewPhone extends BaseFragment {
	EditText etMsgValue, etPhone;
	Button btnGetMsgValue;
	private Button btnSubmit;
	String phoneNum, msgValue;
	/**
	 * Seconds left in the resend countdown; it starts at 60 and setBtnMsgEnable puts it back to
	 * 60, so each new countdown starts full.
	 */
	int timeCount = 60;
	/**
	 * Created on the first successful code request and reused afterwards; it is stopped on
	 * failure, on edits to the code field and in onDestroy.
	 */
	MyTimerTask timerTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		try {
			// An exception while inflating or finding views is only logged, and the view stays
			// null in that case.
			view = inflater.inflate(R.layout.fragment_bind_phone_new, container,
					false);
			etMsgValue = (EditText) view.findViewById(R.id.et_bindPhone_value);
			etPhone = (EditText) view.findViewById(R.id.et_bindPhone_newPhone);
			btnGetMsgValue = (Button) view
					.findViewById(R.id.btn_bindPhone_getMsgValue);

			btnSubmit = (Button) view.findViewById(R.id.btn_bindPhone_submit);
			// Listeners are attached only after every view field is assigned, because initListener
			// dereferences them.
			initListener();
		} catch (Exception e) {
			YSLog.printStackTrack(this.getClass(), e.getMessage());
		}
		return view;
	}

	@Override
	protected void initListener() {
		super.initListener();
		etMsgValue.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Once the code field already holds more than two characters, any further edit
				// stops the countdown and re-enables the get-code button; typing a fourth digit
				// after "123" stops it, while typing after "12" does not.
				if (timerTask == null || s == null || s.length() <= 2)
					return;
				timerTask.stop();
				setBtnMsgEnable();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		btnGetMsgValue.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneNum = etPhone.getText().toString().trim();

				// Accepts 11 digits made of 1, then one of 3, 4, 5, 7 or 8, then nine more digits,
				// e.g. 13812345678; anything else only shows a toast and sends nothing.
				if (!StringUtils.isMatchPattern(phoneNum, "^1[34578][0-9]{9}$")) {
					Toast.makeText(getActivity(), "请输入您的手机号码",
							Toast.LENGTH_SHORT).show();
				} else {
					LoadResult result = new GetDataAsyncTask.LoadResult() {

						@Override
						public void doSuccess(ResultModel model) {
							SetUtil.showMsgValue(getActivity(),
									model.toString());
							// 倒计时
							btnGetMsgValue.setEnabled(false);
							// The timer is built only once, and later requests restart the same
							// task. Its callback decrements timeCount: from 60 the label shows 59
							// on the first tick, and on the 60th tick the count reaches 0, so the
							// button is restored and the timer stopped.
							if (timerTask == null)
								timerTask = new MyTimerTask(new ScheduleTask() {
									@Override
									public void onschedule(MyTimerTask myTimer) {
										timeCount--;
										if (timeCount > 0) {
											btnGetMsgValue.setText(timeCount
													+ "秒后重发");
										} else {
											setBtnMsgEnable();
											myTimer.stop();
										}
									}
								});
							timerTask.start();
						}

						@Override
						public void doInbackGround() {
						}

						@Override
						public void doFail(ResultModel model) {
							// Restores the button and the count before the server error is
							// handled, so the user can request a code again.
							setBtnMsgEnable();
							if (timerTask != null)
								timerTask.stop();
							errorDeal(model);
						}
					};
					GetDataAsyncTask task = new GetDataAsyncTask(
							getActivity(), "正在请求验证码", result);
					MobileValueReqModel m = new MobileValueReqModel();
					// Only the mobile field is set for this request.
					m.setMobile(AESUtil.encrypt(phoneNum,
							SetUtil.getStoredNetConfig(getActivity(),
									"PublicKey")));
					task.execute("account.smsToNew", m);
				}
			}
		});
		btnSubmit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneNum = etPhone.getText().toString().trim();
				msgValue = etMsgValue.getText().toString().trim();
				String errorMsg = null;
				// The number is read and checked again here because the field can have been edited
				// after the code was sent.
				if (!StringUtils.isMatchPattern(phoneNum, "^1[34578][0-9]{9}$")) {
					errorMsg = "请输入一个可用手机号";
				} else if (StringUtils.isNull(msgValue)) {
					errorMsg = "请输入手机验证码";
				}
				// errorMsg is assigned only when a check fails, so a request is sent only when
				// both checks pass.
				if (!StringUtils.isNull(errorMsg)) {
					Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT)
							.show();
				} else {
					LoadResult result = new GetDataAsyncTask.LoadResult() {

						@Override
						public void doSuccess(ResultModel model) {
							MerchantInfo info = SetUtil
									.getStoredLogin(getActivity());
							// The saved login keeps the form produced by asteriskReplace(3, 3,
							// ...), not the plain number.
							info.setMobile(StringUtils.asteriskReplace(3, 3,
									phoneNum));
							SetUtil.storeLogin(getActivity(), info);
							Toast.makeText(getActivity(), "恭喜您，修改绑定手机号成功",
									Toast.LENGTH_SHORT).show();
							getActivity().finish();
						}

						@Override
						public void doInbackGround() {
						}

						@Override
						public void doFail(ResultModel model) {
							errorDeal(model);
						}
					};
					GetDataAsyncTask task = new GetDataAsyncTask(
							getActivity(), "正在绑定新手机", result);
					MobileValueReqModel m = new MobileValueReqModel();
					String PublicKey = SetUtil.getStoredNetConfig(
							getActivity(), "PublicKey");
					// Both values are encrypted with one key read once from the stored config.
					m.setSms(AESUtil.encrypt(msgValue, PublicKey));
					m.setMobile(AESUtil.encrypt(phoneNum, PublicKey));
					task.execute("account.updateBindPhone", m);
				}
			}
		});
	}

	/**
	 * Puts the get-code button back to its label and enabled state and refills the countdown to
	 * 60.
	 */
	final void setBtnMsgEnable() {
		btnGetMsgValue.setText("获取验证码");
		btnGetMsgValue.setEnabled(true);
		timeCount = 60;
	}

	@Override
	public void onResume() {
		super.onResume();
		initBackNaviBtn();
		initTitle("修改绑定手机号");
		showGestureLogin();
	}

	@Override
	public void onDestroy() {
		// The countdown callback updates the button, so the timer is stopped before the fragment
		// is destroyed.
		if (timerTask != null) {
			timerTask.stop();
		}
		super.onDestroy();
	}
}
