/*
 * First step of the pay-password flow. It shows the bound mobile number, requests an SMS code
 * through account.sms, and checks the typed code through account.checkSmsLT. A MyTimerTask runs a
 * 60-second resend countdown on the request button. It shares timeCount with setBtnMsgEnable,
 * which puts the button back to idle and resets the counter. Once the server accepts the code,
 * this fragment is swapped for FragmentChangeDealPwd, which receives the plain code and encrypts
 * it again with the new password. The countdown stops when the fragment is destroyed, or early
 * when typing in the code field resets the button.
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
import com.minezo.model.MerchantInfo;
import com.minezo.model.MobileValueReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentChangeDealPwdVal extends BaseFragment {


    private EditText etPhone;
    EditText etMsgValue;
    Button btnGetMsgValue;
    private Button btnValue;
    MerchantInfo merchantInfo;
    /**
     * Kept in a field so the success callback can pass the same trimmed code to the next step.
     */
    String msgValue;
    /**
     * Created on the first successful request and reused after that; each later success calls
     * start on the same task again.
     */
    MyTimerTask timerTask;
    /**
     * Seconds left before a resend is allowed. Each timer tick lowers it by one, and
     * setBtnMsgEnable puts it back to 60.
     */
    int timeCount = 60;

    public FragmentChangeDealPwdVal() {
        // Required empty public constructor
    }

    /**
     * Resetting the counter here means the next countdown starts again from 60, whether the last
     * one ran out or was cut short.
     */
    final void setBtnMsgEnable() {
        btnGetMsgValue.setText("获取验证码");
        btnGetMsgValue.setEnabled(true);
        timeCount = 60;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The stored login is read here rather than in onCreate. onResume depends on it, so it
        // relies on onCreateView having reached initListener.
        merchantInfo = SetUtil.getStoredLogin(getActivity());
        // The mobile number is shown with a label prefix inside the edit text.
        etPhone.setText("手机号：" + merchantInfo.getMobile());
        etMsgValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text before the edit, so the countdown ends on the
                // first edit made while the field already holds three or more characters. For
                // example, typing a fourth digit stops the timer and re-enables the resend button.
                if (timerTask != null) {
                    if (s != null) {
                        if (s.length() > 2) {
                            timerTask.stop();
                            setBtnMsgEnable();
                        }
                    }

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnGetMsgValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetDataAsyncTask adapter = new GetDataAsyncTask(getActivity(), "正在请求验证码", new GetDataAsyncTask.LoadResult() {
                    @Override
                    public void doFail(ResultModel resultModel) {
                        // On failure the button is re-enabled and any running countdown is
                        // stopped, so the user can request again straight away.
                        setBtnMsgEnable();
                        if (timerTask != null) {
                            timerTask.stop();
                        }
                        errorDeal(resultModel);
                    }

                    @Override
                    public void doSuccess(ResultModel resultModel) {
                        // The whole result's string form is passed on for display.
                        SetUtil.showMsgValue(getActivity(), resultModel.toString());
                        btnGetMsgValue.setEnabled(false);
                        if (timerTask == null) {
                            // Tick example: the first tick shows 59, the 59th shows 1, and the
                            // 60th brings the count to 0, which resets the button and stops the
                            // task. The parameter named timerTask shadows the field, so stop acts
                            // on the task that was passed in.
                            timerTask = new MyTimerTask(new MyTimerTask.ScheduleTask() {
                                @Override
                                public void onschedule(MyTimerTask timerTask) {
                                    timeCount--;
                                    if (timeCount > 0) {
                                        btnGetMsgValue.setText(timeCount + "秒后重发");
                                    } else {
                                        setBtnMsgEnable();
                                        timerTask.stop();
                                    }
                                }
                            });
                        }
                        timerTask.start();
                    }

                    @Override
                    public void doInbackGround() {

                    }
                });
                String method = "account.sms";
                // The request has no body, only the method name.
                adapter.execute(method, null);
            }
        });
        btnValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgValue = etMsgValue.getText().toString();
                msgValue = msgValue.trim();
                String errerMsg = null;
                // The empty-code check comes first, so the no-mobile message appears only when a
                // code was entered.
                if (StringUtils.isNull(msgValue)) {
                    errerMsg = "请输入您的手机验证码";
                } else {
                    if (StringUtils.isNull(merchantInfo.getMobile())) {
                        errerMsg = "您尚未绑定手机，不能找回";
                    }
                }
                if (!StringUtils.isNull(errerMsg)) {
                    Toast.makeText(getActivity(), errerMsg, Toast.LENGTH_SHORT).show();
                } else {
                    GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "正在验证中", new GetDataAsyncTask.LoadResult() {
                        @Override
                        public void doFail(ResultModel resultModel) {
                            // these result codes require logging in again
                            if (43 == resultModel.getResultCode() || 44 == resultModel.getResultCode()
                                    || 42 == resultModel.getResultCode()) {
                                SetUtil.showLogIn(getActivity());
                            } else if (!StringUtils.isNull(resultModel.getResultMsg())) {
                                Toast.makeText(getActivity(), resultModel.getResultMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void doSuccess(ResultModel resultModel) {
                            FragmentChangeDealPwd changeDealPwd = new FragmentChangeDealPwd();
                            // The plain, trimmed code is handed over; FragmentChangeDealPwd
                            // encrypts it together with the new password.
                            changeDealPwd.setSms(msgValue);
                            changeFragment(changeDealPwd, false);
                        }

                        @Override
                        public void doInbackGround() {

                        }
                    });
                    MobileValueReqModel reqBody = new MobileValueReqModel();
                    String publicKey = SetUtil.getStoredNetConfig(getActivity(), "PublicKey");
                    // Only the encrypted code goes in the body; the mobile number is not sent.
                    reqBody.setSms(AESUtil.encrypt(msgValue, publicKey));
                    String method = "account.checkSmsLT";
                    getDataAsyncTask.execute(method, reqBody);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_change_deal_pwd_val, container, false);
            etPhone = (EditText) view.findViewById(R.id.et_phone);
            etMsgValue = (EditText) view.findViewById(R.id.et_msg_value);
            btnGetMsgValue = (Button) view.findViewById(R.id.btn_get_msg_value);
            btnValue = (Button) view.findViewById(R.id.btn_value);
            initListener();
        } catch (Exception ex) {
            YSLog.printStackTrack(getClass(), ex.getMessage());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showGestureLogin();
        // 1 means a pay password already exists, which picks the change title over the set title.
        if (1 == merchantInfo.getPayPSW()) {
            initTitle("修改交易密码");
        } else {
            initTitle("设置交易密码");
        }
        initBackNaviBtn();
    }

    @Override
    public void onDestroy() {
        // A countdown may still be running, so it is stopped before the fragment goes away so its
        // ticks no longer touch the button.
        if (timerTask != null) {
            timerTask.stop();
        }
        super.onDestroy();
    }

}
