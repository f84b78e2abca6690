/*
 * Verifies the user with a code sent to the currently bound email, then switches to
 * FragmentBindMail so a new address can be bound. onCreateView finds the five views and then runs
 * initListener. initListener shows the stored original email and wires a send button, which asks
 * the server to send the code and starts a resend countdown. It also wires a verify button, which
 * submits the encrypted code. timerTask and timeCount are shared by the send callbacks, the text
 * watcher, setBtnMsgEnable and onDestroy.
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
import com.minezo.baijindai.R;
import com.minezo.model.MailBindReqModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

/**
 * 修改邮箱
 * 
 */
public class FragmentChangeMailValue extends BaseFragment
{
    /**
     * Null until the first successful send. It is then created once and restarted on each later
     * success.
     */
    MyTimerTask timerTask;
    // 获取验证码
    Button btnGetMsgValue;
    // 验证码
    EditText etMsgValue;
    private Button btnValue;
    /**
     * Ticks left in the countdown. Each tick decrements it before comparing with zero, and
     * setBtnMsgEnable puts it back to 60.
     */
    int timeCount = 60;
    private MerchantInfo merchantInfo;
    /** 邮箱 */
    private EditText etMail;
    /**
     * Shown only when the verify button is pressed with an empty code, and hidden again on the
     * next non-empty attempt.
     */
    TextView tvNotice;

    /**
     * Restores the send button's label and enabled state and resets the count. It runs when the
     * countdown finishes, when a send fails and from the text watcher.
     */
    final void setBtnMsgEnable()
    {
        btnGetMsgValue.setText("获取验证码");
        btnGetMsgValue.setEnabled(true);
        timeCount = 60;
    }

    @Override
    protected void initListener()
    {
        super.initListener();
        merchantInfo = SetUtil.getStoredLogin(getActivity());
        // The original address comes from the stored login record and is shown read-only-style in
        // etMail with a prefix label.
        etMail.setText("原邮箱：" + merchantInfo.getEmail());
        etMsgValue.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // s holds the text before the edit, so nothing happens until a timer exists.
                if (timerTask == null)
                    return;
                // Once the field already holds three or more characters, any further edit stops
                // the countdown and re-enables sending with a fresh count of 60.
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
                // Asks the server to email a code. The method name is the only argument passed to
                // execute.
                GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "正在请求验证码",
                        new LoadResult() {

                            @Override
                            public void doSuccess(ResultModel resultModel)
                            {
                                SetUtil.showMsgValue(getActivity(), resultModel.toString());
                                btnGetMsgValue.setEnabled(false);
                                // The timer is created only on the first success and reused
                                // afterwards.
                                if (timerTask == null) {
                                    timerTask = new MyTimerTask(new ScheduleTask() {

                                        @Override
                                        public void onschedule(MyTimerTask timer)
                                        {
                                            // From 60, the label shows 59 on the first tick and 1
                                            // on the 59th. The 60th tick reaches 0, resets the
                                            // button and stops the timer.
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
                                // A failed send unlocks the button and halts any countdown before
                                // the error goes to the inherited errorDeal.
                                setBtnMsgEnable();
                                if (timerTask != null)
                                    timerTask.stop();
                                errorDeal(resultModel);
                            }
                        });
                getDataAsyncTask.execute("account.sendEmail");
            }
        });
        // 校验原邮箱收到的验证码（加密后作为 sn 提交）
        btnValue.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // The code is trimmed, so input made only of spaces counts as empty and shows
                // tvNotice instead of sending a request.
                String signValue = etMsgValue.getText().toString().trim();
                if (StringUtils.isNull(signValue)) {
                    tvNotice.setVisibility(View.VISIBLE);
                    return;
                }
                tvNotice.setVisibility(View.GONE);
                GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "正在验证中",
                        new LoadResult() {

                            @Override
                            public void doSuccess(ResultModel resultModel)
                            {
                                // Success moves on to FragmentBindMail, switching with
                                // changeFragment(…, false).
                                FragmentBindMail fragmentBindMail = new FragmentBindMail();
                                changeFragment(fragmentBindMail, false);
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
                MailBindReqModel mailBind = new MailBindReqModel();
                // The key comes from the stored PublicKey network config value, the same one the
                // SMS check uses.
                String publicKey = SetUtil.getStoredNetConfig(getActivity(), "PublicKey");
                mailBind.setSn(AESUtil.encrypt(signValue, publicKey));
                getDataAsyncTask.execute("account.setOldEmail", mailBind);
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
        try {
            // All five views must be looked up before initListener dereferences them. Exceptions
            // are only logged and the view is returned as is.
            view = inflater.inflate(R.layout.fragment_change_mail_value, container, false);
            etMail = ((EditText) view.findViewById(R.id.et_mail));
            etMsgValue = ((EditText) view.findViewById(R.id.et_msg_value_mail));
            btnGetMsgValue = ((Button) view.findViewById(R.id.btn_get_msg_value_mail));
            btnValue = ((Button) view.findViewById(R.id.btn_value_mail));
            tvNotice = (TextView) view.findViewById(R.id.tv_notice);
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
        initBackNaviBtn();
        showGestureLogin();
        initTitle("修改绑定邮箱");
    }

    @Override
    public void onDestroy()
    {
        // Stops the countdown so it does not keep updating the button after the fragment is gone.
        if (timerTask != null)
            timerTask.stop();
        super.onDestroy();
    }
}
