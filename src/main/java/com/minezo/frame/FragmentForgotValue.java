/*
 * Runs the first step of password recovery: it requests an SMS code for a phone number, throttles
 * the resend button with a countdown, and verifies the number and code before handing off to
 * FragmentForgotChange. The request button validates the number and calls getMsgValueAction. On
 * success that method disables the button and starts a shared MyTimerTask, whose ticks count
 * timeCount down and then restore the button through setBtnMsgEnable. The verify button fills the
 * mobileValueReqModel field with the AES-encrypted mobile and code, sends it as account.checkSms,
 * and on success passes that same model to the next fragment.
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
import com.minezo.model.MobileValueReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class FragmentForgotValue extends BaseFragment {
    /**
     * 验证按钮
     */
    private Button btnValue;

    /**
     * Seconds left on the resend countdown; decremented once per timer tick and reset to 60 by
     * setBtnMsgEnable.
     */
    int timeCount = 60;// 60秒超时

    EditText etPhone,etMsgValue;

    String phoneNum,msgValue;
    Button btnGetMsgValue;

    /**
     * Created on the first successful code request and reused afterwards; stopped by typing, by a
     * failed request and in onDestroy.
     */
    MyTimerTask timerTask;

    protected void initListeners() {
        etMsgValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s is the text before the edit, so once the field already holds three or more
                // characters (for example while typing the fourth), the countdown is cancelled and
                // the resend button re-enabled.
                if (timerTask != null && s != null && s.length() > 2){
                    timerTask.stop();
                    setBtnMsgEnable();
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
                phoneNum=etPhone.getText().toString().trim();

                // Accepts 11 digits starting with 1 whose second digit is 3, 4, 5, 7 or 8, e.g.
                // 13800000000; the verify button applies the same check.
                if (!StringUtils.isMatchPattern(phoneNum,"^1[34578][0-9]{9}$")){
                    // 提示用户输入手机号
                    Toast.makeText(getActivity(),"请输入您的手机号码",Toast.LENGTH_SHORT).show();
                } else {
                    // getMsgValueAction reads phoneNum, so the assignment above must come first.
                    getMsgValueAction();
                }
            }
        });

        btnValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNum=etPhone.getText().toString().trim();
                msgValue=etMsgValue.getText().toString().trim();

                String errorInfo = null;
                if (!StringUtils.isMatchPattern(phoneNum,"^1[34578][0-9]{9}$")){
                    errorInfo="请正确输入您的手机号";
                }else if(StringUtils.isNull(msgValue)){
                    errorInfo="请输入您的验证码";
                }

                if (!StringUtils.isNull(errorInfo)) {
                    Toast.makeText(getActivity(), errorInfo, Toast.LENGTH_SHORT).show();
                    return;
                }

                GetDataAsyncTask asyncTask = new GetDataAsyncTask(getActivity(), "正在验证中", new GetDataAsyncTask
                        .LoadResult() {
                    @Override
                    public void doInbackGround() {
                    }

                    @Override
                    public void doSuccess(ResultModel result) {
                        // 完成，调取下一个界面，设置新密码
                        FragmentForgotChange fragmentForgot = new FragmentForgotChange();
                        fragmentForgot.setMobileValueReqModel(mobileValueReqModel);
                        changeFragment(fragmentForgot, false);
                    }

                    @Override
                    public void doFail(ResultModel result) {
                        errorDeal(result);
                    }
                });

                String sckey=getPublicKey();
                // The model is kept in a field and reused across clicks, so the next step receives
                // exactly the encrypted values that were checked.
                if(mobileValueReqModel==null){
                    mobileValueReqModel=new MobileValueReqModel();
                }
                // Both values are stored encrypted; FragmentForgotChange forwards them without
                // encrypting again.
                mobileValueReqModel.setMobile(AESUtil.encrypt(phoneNum, sckey));
                mobileValueReqModel.setSms(AESUtil.encrypt(msgValue,sckey));
                asyncTask.execute("account.checkSms", mobileValueReqModel);
            }
        });

    }


    final void getMsgValueAction() {
        GetDataAsyncTask asyncTask = new GetDataAsyncTask(getActivity(), "正在请求验证码", new GetDataAsyncTask
                .LoadResult() {
            @Override
            public void doInbackGround() {
            }

            @Override
            public void doSuccess(ResultModel result) {

                // 显示验证码
                SetUtil.showMsgValue(getActivity(),result.toString());
                // Stays disabled until the countdown reaches zero, typing cancels it, or a request
                // fails.
                btnGetMsgValue.setEnabled(false);

                if (timerTask == null) {
                    timerTask = new MyTimerTask(new MyTimerTask.ScheduleTask() {

                        @Override
                        public void onschedule(MyTimerTask task) {
                            timeCount--;
                            // With timeCount at 60, the first tick shows 59 and the 60th tick
                            // reaches 0, which restores the button and stops this task.
                            if (timeCount > 0) {
                                btnGetMsgValue.setText(timeCount + "秒后重发");
                            } else {
                                setBtnMsgEnable();
                                task.stop();
                            }
                        }
                    });
                }
                // start is called on every successful request, reusing the single task built
                // above.
                timerTask.start();
            }

            @Override
            public void doFail(ResultModel result) {
                // Cancels any running countdown so the user can request a code again at once.
                if (timerTask != null) {
                    timerTask.stop();
                }
                setBtnMsgEnable();

                errorDeal(result);
            }
        });

        // 向服务端发送请求
        MobileValueReqModel mobileValueReqModel = new MobileValueReqModel();
        mobileValueReqModel.setMobile(AESUtil.encrypt(phoneNum, getPublicKey()));

        asyncTask.execute("account.smsToNewUpdateMobile", mobileValueReqModel);


    }

    final void setBtnMsgEnable() {
        btnGetMsgValue.setText("获取验证码");
        btnGetMsgValue.setEnabled(true);
        timeCount = 60;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_forgot_value, container, false);

            etPhone = (EditText) view.findViewById(R.id.etPhone);
            etMsgValue = (EditText) view.findViewById(R.id.etMsgValue);
            btnGetMsgValue = (Button) view.findViewById(R.id.btnGetMsgValue);
            btnValue = (Button) view.findViewById(R.id.btnValue);

            initListeners();

        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e
                    .getMessage());
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        initTitle("找回密码");
        initBackNaviBtn();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its ticks no longer update the button once the fragment is
        // destroyed.
        if (timerTask != null) {
            timerTask.stop();
        }
        super.onDestroy();
    }

    MobileValueReqModel mobileValueReqModel;
}
