/*
 * Registration screen: the form's views are looked up by hand in onCreateView, and initListeners
 * wires the agreement, verification-code and register buttons. The code button checks the phone
 * number, requests an SMS code for that number encrypted with getPublicKey(), and on success
 * starts a countdown that reuses one MyTimerTask and the shared timeCount. The register button
 * validates every field in a fixed order, encrypts them with the stored public key, submits them,
 * and on success remembers the plain phone number and opens the main page. onDestroy stops any
 * running countdown.
 */
package com.minezo.frame;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.MyTimerTask;
import com.minezo.baijindai.MainPageActivity;
import com.minezo.model.MobileValueReqModel;
import com.minezo.model.RegisteReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class FragmentRegiste extends BaseFragment {

    EditText etNick;
    EditText etPhone;
    EditText etMsgValue;
    EditText etPwd;
    EditText etRePwd;
    EditText etAdviser;

    Button btnGetMsgValue;
    private Button btnAgreement;
    private Button btnRegiste;

    CheckBox cbAgree;

    /**
     * Countdown counter: one tick takes one off it, and setBtnMsgEnable puts it back to 60 for the
     * next countdown.
     */
    int timeCount = 60;


    FragmentRegisteAgree registeAgree;
    /**
     * Created on the first successful code request and reused after that; each success starts the
     * same task again.
     */
    MyTimerTask timerTask;
    /**
     * Captured when the code is requested, while registration reads the phone field again, so the
     * two can differ if the user edits the field in between.
     */
    String phoneNum;

    String nick;
    String phone;
    String msgvalue;
    String pwd;
    String repwd;
    String adviser;

    final void getMsgValueAction() {
        GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "正在请求验证码", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel resultModel) {
                SetUtil.showMsgValue(getActivity(), resultModel.toString());
                btnGetMsgValue.setEnabled(false);//禁用按钮
                if (timerTask == null) {
                    timerTask = new MyTimerTask(new MyTimerTask.ScheduleTask() {
                        @Override
                        public void onschedule(MyTimerTask task) {
                            // Trace: starting from 60, the first tick shows 59 on the button; on
                            // the sixtieth tick the count reaches 0, so the button is re-enabled,
                            // the count is reset to 60 and the task stops itself.
                            timeCount--;
                            if (timeCount > 0) {
                                btnGetMsgValue.setText(timeCount + "秒后重发");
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
            public void doFail(ResultModel resultModel) {
                // On failure the server message is shown and the button is re-enabled, and a
                // countdown left over from an earlier request is stopped.
                Toast.makeText(getActivity(), resultModel.getResultMsg(), Toast.LENGTH_SHORT).show();
                setBtnMsgEnable();
                if (timerTask != null) {
                    timerTask.stop();
                }
            }
        });
        MobileValueReqModel valueReqModel = new MobileValueReqModel();
        // The phone number is encrypted with the key from getPublicKey(), while registration reads
        // its key from the stored "PublicKey" config.
        valueReqModel.setMobile(AESUtil.encrypt(phoneNum, getPublicKey()));
        getDataAsyncTask.execute("account.smsToNew", valueReqModel);

    }

    /**
     * Also called from the timer and on failure; resetting timeCount here is what makes each
     * countdown start again from 60.
     */
    final void setBtnMsgEnable() {
        btnGetMsgValue.setText("获取验证码");
        btnGetMsgValue.setEnabled(true);
        timeCount = 60;
    }

    protected void initListeners() {
        etMsgValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Here s is the text before the edit, so once the field already holds three or
                // more characters and is edited again, any countdown is stopped and the code
                // button comes back.
                if (timerTask != null) {
                    if (s != null && s.length() > 2) {
                        timerTask.stop();
                        setBtnMsgEnable();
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
        btnAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement fragment is created on the first click and the same instance is
                // reused for later clicks.
                if (registeAgree == null) {
                    registeAgree = new FragmentRegisteAgree();
                }
                changeFragment(registeAgree, true);
            }
        });

        btnGetMsgValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNum = etPhone.getText().toString().trim();
                // The pattern accepts 11 digits that start with 1 followed by 3, 4, 5, 7 or 8:
                // "13812345678" passes, while "12812345678" or a 10-digit number fails.
                if (!StringUtils.isMatchPattern(phoneNum, "^1[34578][0-9]{9}$")) {
                    Toast.makeText(getActivity(), "请输入您的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    getMsgValueAction();
                }
            }
        });

        btnRegiste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nick = etNick.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                msgvalue = etMsgValue.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                repwd = etRePwd.getText().toString().trim();
                adviser = etAdviser.getText().toString().trim();
                boolean isAgree = cbAgree.isChecked();

                // Checks run in order and only the first failure is reported; errorInfo staying
                // null means every check passed. The adviser field is not checked and may be
                // empty.
                String errorInfo = null;
                if (StringUtils.isNull(nick)) {
                    errorInfo = "请输入您的昵称";
                } else if (!StringUtils.isMatchPattern(phone, "^1[34578][0-9]{9}$")) {
                    errorInfo = "请正确输入您的手机号码";
                } else if (StringUtils.isNull(msgvalue)) {
                    errorInfo = "请输入手机验证码";
                } else if (!StringUtils.isMatchPattern(pwd, "^[A-Za-z0-9]{6,20}$")) {
                    errorInfo = "密码必须为6-20位数字字符组合";
                } else if (!pwd.equals(repwd)) {
                    errorInfo = "两次密码不一致";
                } else if (!isAgree) {
                    errorInfo = "请您仔细阅读用户注册协议";
                }

                if (StringUtils.isNull(errorInfo)) {
                    // Each field is overwritten with its ciphertext, so until the next click nick,
                    // phone and the other fields hold encrypted values, not what the user typed.
                    String key = SetUtil.getStoredNetConfig(getActivity(), "PublicKey");
                    nick = AESUtil.encrypt(nick, key);
                    phone = AESUtil.encrypt(phone, key);
                    msgvalue = AESUtil.encrypt(msgvalue, key);
                    pwd = AESUtil.encrypt(pwd, key);
                    repwd = AESUtil.encrypt(repwd, key);
                    adviser = AESUtil.encrypt(adviser, key);
                    RegisteReqModel registeInfo = new RegisteReqModel(nick, phone, msgvalue, pwd, repwd, adviser);
                    new GetDataAsyncTask(getActivity(), "正在注册中", new GetDataAsyncTask.LoadResult() {
                        @Override
                        public void doInbackGround() {

                        }

                        @Override
                        public void doSuccess(ResultModel model) {
                            // The phone number is read again from the field because the phone
                            // field now holds ciphertext.
                            SetUtil.storeNetConfig(getActivity(),"Uname",etPhone.getText().toString().trim());
                            Intent intent = new Intent(getActivity(), MainPageActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                            // CLEAR_TOP closes any activities above an existing MainPageActivity
                            // in the task, so the user lands on the main page.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                        @Override
                        public void doFail(ResultModel model) {
                            Toast.makeText(getActivity(), model.getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }).execute("account.register", registeInfo);
                } else {
                    Toast.makeText(getActivity(), errorInfo, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View registeView = null;
        try {
            registeView = inflater.inflate(R.layout.frag_registe_layout, container, false);
            // If any lookup or cast throws, the error is only logged and the fields after it stay
            // null.
            etNick = (EditText) registeView.findViewById(R.id.et_registe_nick_name);
            etPhone = (EditText) registeView.findViewById(R.id.et_registe_phone_num);
            etMsgValue = (EditText) registeView.findViewById(R.id.et_registe_msg_value);
            etPwd = (EditText) registeView.findViewById(R.id.et_registe_pwd);
            etRePwd = (EditText) registeView.findViewById(R.id.et_registe_re_pwd);
            etAdviser = (EditText) registeView.findViewById(R.id.et_registe_adviser);
            btnGetMsgValue = (Button) registeView.findViewById(R.id.btn_registe_msg_value);
            btnRegiste = (Button) registeView.findViewById(R.id.btn_registe);
            btnAgreement = (Button) registeView.findViewById(R.id.btn_registe_user_agreement);
            cbAgree = (CheckBox) registeView.findViewById(R.id.cb_agree_registe_agreement);
            initListeners();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return registeView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title and back button are set in onResume, so they are restored each time this screen
        // comes back to the front.
        initTitle("注册");
        initBackNaviBtn();
    }

    @Override
    public void onDestroy() {
        // Stopping the timer keeps its ticks from touching the code button after the fragment is
        // destroyed.
        if (timerTask != null) {
            timerTask.stop();
        }
        super.onDestroy();
    }
}
