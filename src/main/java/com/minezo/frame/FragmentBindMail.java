/*
 * Binds or changes the account email in two steps. The first button checks the address and sends
 * it with "account.email", and a successful reply starts a 60-step resend countdown on that
 * button. The second button checks the code and the address and sends both with
 * "account.setEmail". Each field is encrypted with AESUtil, using the stored "PublicKey" config
 * value, before it is sent. A successful bind stores a masked copy of the address in the saved
 * login record and finishes the activity.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.MyTimerTask;
import com.minezo.baijindai.R;
import com.minezo.model.MailBindReqModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class FragmentBindMail extends BaseFragment {
	Button btnGetMsgValue;
	private Button btnValue;
	EditText etMail;
	EditText etMsgValue;

	String mMail;
	String msgValue;
	/**
	 * Steps left in the resend countdown, reset to 60 whenever the button is enabled again.
	 */
	int timeCount = 60;
	/**
	 * Created on the first successful send and reused for later ones.
	 */
	MyTimerTask timerTask;
	private MerchantInfo merchantInfo;
	// 恢复发送验证邮件按钮
	
	final void setBtnMsgEnable(){
		btnGetMsgValue.setText("发送验证邮件");
		btnGetMsgValue.setEnabled(true);
		timeCount = 60;
	}
	
	@Override
	protected void initListener() {
		super.initListener();
		etMsgValue.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Once the code field already holds more than two characters before an edit, the
				// countdown stops and the send button is usable again.
				if(timerTask!=null && s!=null && s.length()>2){
					timerTask.stop();
					setBtnMsgEnable();
				}
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		btnGetMsgValue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMail = etMail.getText().toString().trim();
				if (!StringUtils.isMatchPattern(mMail,
						"^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+(\\.[a-zA-Z0-9_-]+)+")) {
					Toast.makeText(getActivity(), "请输入一个可用邮箱",
							Toast.LENGTH_SHORT).show();
				} else {
					GetDataAsyncTask task = new GetDataAsyncTask(getActivity(),
							"正在请求验证码", new GetDataAsyncTask.LoadResult() {
								@Override
								public void doSuccess(ResultModel model) {
									// Stays disabled until the countdown reaches zero or the code
									// field is edited.
									btnGetMsgValue.setEnabled(false);
									if (timerTask == null) {
										timerTask = new MyTimerTask(
												new MyTimerTask.ScheduleTask() {

													@Override
													public void onschedule(
															MyTimerTask task) {
														timeCount--;
														// Starting from 60, the button counts 59 down to 1,
														// and the tick that reaches 0 restores the button
														// and stops the timer.
														if (timeCount > 0) {
															btnGetMsgValue
																	.setText(timeCount
																			+ "秒后重发");
														} else {
															setBtnMsgEnable();
															task.stop();
														}
													}
												});
									}
									timerTask.start();
								}

								@Override
								public void doInbackGround() {

								}

								@Override
								public void doFail(ResultModel model) {
									setBtnMsgEnable();
									if (timerTask != null) {
										timerTask.stop();
									}
									errorDeal(model);
								}
							});
					MailBindReqModel reqModel = new MailBindReqModel();
					String publicKey = SetUtil.getStoredNetConfig(getActivity(), "PublicKey");
					reqModel.setEmail(AESUtil.encrypt(mMail,publicKey));
					task.execute("account.email", reqModel);
				}
			}
		});
		btnValue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMail = etMail.getText().toString().trim();
				msgValue = etMsgValue.getText().toString().trim();
				String resHint = null;
				// The code is checked before the address, so only the first problem is shown.
				if (StringUtils.isNull(msgValue)) {
					resHint = "请输入您邮箱中的验证码";
				} else if (!StringUtils.isMatchPattern(mMail,
						"^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+(\\.[a-zA-Z0-9_-]+)+")) {
					resHint = "请输入一个可用邮箱";
				} 
			
				
				if (!StringUtils.isNull(resHint)) {
					Toast.makeText(getActivity(), resHint, Toast.LENGTH_SHORT)
							.show();
				} else {
					GetDataAsyncTask task = new GetDataAsyncTask(getActivity(),"正在绑定中",new GetDataAsyncTask.LoadResult() {
								@Override
								public void doSuccess(ResultModel model) {
									
									//邮箱绑定成功，更新本地保存的账户邮箱
									MerchantInfo queryInfo = SetUtil
											.getStoredLogin(getActivity());
									int anchor = mMail.indexOf("@");
									String mailStr = StringUtils
											.asteriskReplace(
													3,
													mMail.length() - anchor - 1,
													mMail);
									queryInfo.setEmail(mailStr);
									SetUtil.storeLogin(getActivity(),
											queryInfo);
									Toast.makeText(getActivity(), "恭喜您，邮箱绑定成功",
											Toast.LENGTH_SHORT)
										 .show();
									getActivity().finish();
								}

								@Override
								public void doInbackGround() {

								}

								@Override
								public void doFail(ResultModel model) {
									// These three result codes call SetUtil.showLogIn, and any
									// other failure shows the server's message when there is one;
									// errorDeal is not used here, unlike the send request.
									if(43 == model.getResultCode()||44 == model.getResultCode()||42 == model.getResultCode()){
										SetUtil.showLogIn(getActivity());
									}else if (!StringUtils.isNull(model
											.getResultMsg())) {
										Toast.makeText(getActivity(),
												model.getResultMsg(),
												Toast.LENGTH_SHORT).show();
									}
								}
							});
					MailBindReqModel reqModel = new MailBindReqModel();
					String publicKey = SetUtil.getStoredNetConfig(getActivity(), "PublicKey");
					reqModel.setSn(AESUtil.encrypt(msgValue,publicKey));
					reqModel.setEmail(AESUtil.encrypt(mMail, publicKey));
					task.execute("account.setEmail", reqModel);
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		// Stops a running countdown so its ticks no longer touch the button once the fragment is
		// destroyed.
		if (timerTask != null) {
			timerTask.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once at creation; onResume uses it to pick the title.
		merchantInfo = SetUtil.getStoredLogin(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = null;
		try {
			v = inflater
					.inflate(R.layout.fragment_bind_mail, container, false);
			btnGetMsgValue = (Button) v.findViewById(R.id.btn_get_msg_value);
			btnValue = (Button) v.findViewById(R.id.btn_value);
			etMail = (EditText) v.findViewById(R.id.et_mail);
			etMsgValue = (EditText) v.findViewById(R.id.et_msg_value);
			// The listeners use the four views found above. Any exception is logged and a null
			// view is returned.
			initListener();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		initBackNaviBtn();
		if(merchantInfo!=null && !StringUtils.isNull(merchantInfo.getEmail())){
			initTitle("修改绑定邮箱");
		}else{
			initTitle("绑定邮箱");
		}
		showGestureLogin();
	}
}
