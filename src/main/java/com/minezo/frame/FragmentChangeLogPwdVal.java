/*
 * Verifies the logged-in user by SMS code before a login-password change. onCreateView looks up
 * the four views and then runs initListener. initListener fills the phone label from the stored
 * login and wires a resend button, which asks the server for a code and starts a countdown. It
 * also wires a verify button, which sends the encrypted code and on success opens
 * FragmentChangeLogPwd with the plain code. The countdown state in timerTask and timeCount is
 * shared by the request callbacks, the text watcher, setBtnMsgEnable and onDestroy.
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
import com.minezo.baijindai.R;
import com.minezo.model.MerchantInfo;
import com.minezo.model.MobileValueReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

/**
 * 修改登录密码前的短信验证
 * 
 */
public class FragmentChangeLogPwdVal extends BaseFragment
{
    MerchantInfo merchantInfo;
    /**
     * Created on the first successful code request and reused after that. It is null until then,
     * which is why the watcher and the failure handler check it before stopping it.
     */
    MyTimerTask timerTask;
    /**
     * Countdown start value. setBtnMsgEnable restores it to 60 so each new countdown starts from
     * the full count.
     */
    int timeCount = 60;

    @Override
    protected void initListener()
    {
        super.initListener();
        // The stored login record supplies the mobile number shown here, and the verify button
        // checks that number again.
        merchantInfo = SetUtil.getStoredLogin(getActivity());
        etPhone.setText("手机号：" + merchantInfo.getMobile());
        etMsgValue.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // s is the text as it was before the edit. There is nothing to cancel until a code
                // has been requested at least once.
                if (timerTask == null)
                    return;
                // Once the field already holds three or more characters, any further edit stops
                // the countdown and restores the resend button at once, which also resets
                // timeCount to 60.
                if (s != null && s.length() > 2) {
                    timerTask.stop();
                    setBtnMsgEnable();
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        btnGetMsgValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Requests an SMS code by method name only; no request model is passed to execute.
                GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "正在请求验证码",
                        new LoadResult() {

                            @Override
                            public void doSuccess(ResultModel resultModel)
                            {
                                SetUtil.showMsgValue(getActivity(), resultModel.toString());
                                btnGetMsgValue.setEnabled(false);
                                // The timer is built only once. Later successes call start on the
                                // same instance, with timeCount already reset by an earlier
                                // setBtnMsgEnable.
                                if (timerTask == null) {
                                    timerTask = new MyTimerTask(new ScheduleTask() {

                                        @Override
                                        public void onschedule(MyTimerTask timer)
                                        {
                                            // The decrement comes before the test. Starting from
                                            // 60, the first tick shows 59 and the 59th shows 1.
                                            // The 60th tick reaches 0, restores the button and
                                            // stops this timer.
                                            timeCount--;
                                            if (timeCount > 0) {
                                                btnGetMsgValue.setText(timeCount + "秒后重发");
                                            } else {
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
                            public void doFail(ResultModel resultModel)
                            {
                                // On failure the button is re-enabled and the count is reset, so
                                // the user can ask for a new code right away.
                                setBtnMsgEnable();
                                if (timerTask != null)
                                    timerTask.stop();
                                errorDeal(resultModel);
                            }
                        });
                getDataAsyncTask.execute("account.sms");
            }
        });
        btnValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The code is stored in the msgValue field so the success callback can pass the
                // unencrypted code to the next fragment.
                msgValue = etMsgValue.getText().toString().trim();
                String message = null;
                // The checks run in order and only the first problem is toasted, so an empty code
                // is reported ahead of a missing mobile number.
                if (StringUtils.isNull(msgValue)) {
                    message = "请输入您的手机验证码";
                } else
                    if (StringUtils.isNull(merchantInfo.getMobile())) {
                        message = "您尚未绑定手机，不能找回";
                    }
                if (!StringUtils.isNull(message)) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    return;
                }
                GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "正在验证中",
                        new LoadResult() {

                            @Override
                            public void doSuccess(ResultModel resultModel)
                            {
                                // Passes the plain code to FragmentChangeLogPwd through setSms,
                                // then switches to it with changeFragment(…, false).
                                FragmentChangeLogPwd fragmentChangeLogPwd = new FragmentChangeLogPwd();
                                fragmentChangeLogPwd.setSms(msgValue);
                                changeFragment(fragmentChangeLogPwd, false);
                            }

                            @Override
                            public void doInbackGround()
                            {
                            }

                            @Override
                            public void doFail(ResultModel resultModel)
                            {
                                errorDeal(resultModel);
                            }
                        });
                MobileValueReqModel mobileValueReqModel = new MobileValueReqModel();
                // The code is AES-encrypted with the stored PublicKey network config value, and
                // only the encrypted form goes into the request model.
                String publicKey = SetUtil.getStoredNetConfig(getActivity(), "PublicKey");
                mobileValueReqModel.setSms(AESUtil.encrypt(msgValue, publicKey));
                getDataAsyncTask.execute("account.checkSmsLT", mobileValueReqModel);
            }
        });
    }

    String msgValue;

    /**
     * Restores the resend button's label and enabled state and resets timeCount to 60. It is
     * called when the countdown ends, when a request fails and from the text watcher.
     */
    final void setBtnMsgEnable()
    {
        btnGetMsgValue.setText("获取验证码");
        btnGetMsgValue.setEnabled(true);
        timeCount = 60;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /** 手机号 */
    private EditText etPhone;
    /** 短信验证码 */
    EditText etMsgValue;
    /** 获取短信验证码 */
    Button btnGetMsgValue;
    /** 验证 */
    private Button btnValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = null;
        try {
            // The views must be found before initListener runs, because it uses all of them. Any
            // exception is only logged, and the view, possibly null, is still returned.
            view = inflater.inflate(R.layout.fragment_change_log_pwd_val, container, false);
            etPhone = (EditText) view.findViewById(R.id.et_phone);
            etMsgValue = (EditText) view.findViewById(R.id.et_msg_value);
            btnGetMsgValue = (Button) view.findViewById(R.id.btn_get_msg_value);
            btnValue = (Button) view.findViewById(R.id.btn_value);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        showGestureLogin();
        initTitle("修改登录密码");
        initBackNaviBtn();
    }

    @Override
    public void onDestroy()
    {
        // Stops a running countdown so its ticks no longer touch the button after the fragment is
        // destroyed.
        if (timerTask != null)
            timerTask.stop();
        super.onDestroy();
    }
}
