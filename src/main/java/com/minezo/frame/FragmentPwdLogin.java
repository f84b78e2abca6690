/*
 * Runs the password login screen. It fills the username from stored config and checks that neither
 * field is empty when the login button is pressed. It then either logs in at once or first
 * registers a device token. The stored token is reused only when the saved Uname equals the typed
 * name and both Token and PublicKey are stored; otherwise the permission dispatcher leads to
 * TokenAction, whose success stores serial data and then calls loginAction. A successful login
 * stores the merchant info and username and registers a push alias keyed by the user id. Depending
 * on closeValue and forgetValue it then either closes the host activity or switches to
 * gesture-password setup, while push alias timeouts are retried a minute later through mHandler.
 */
package com.minezo.frame;

import permissions.dispatcher.PermissionRequest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.ForgetActivity;
import com.minezo.baijindai.R;
import com.minezo.baijindai.RegisteActivity;
import com.minezo.model.LoginModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.MerchantInfoModel;
import com.minezo.model.ResultModel;
import com.minezo.model.SerialModel;
import com.minezo.model.SerialResult;
import com.minezo.model.TokenModel;
import com.minezo.util.AESUtil;
import com.minezo.util.ExampleUtil;
import com.minezo.util.NetUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.ClearEditText;

import java.util.Set;

public class FragmentPwdLogin extends BaseFragment {

    @BindView(R.id.pwdlogin_username)
    ClearEditText etUsername;

    @BindView(R.id.pwdlogin_password)
    ClearEditText etPwd;

    @BindView(R.id.btn_login_forgot)
    Button btnForgot;

    @BindView(R.id.btn_login_login)
    Button btnLogin;

    @BindView(R.id.btn_login_registe)
    Button btnRegiste;

    /**
     * When true, a successful login goes to gesture-password setup instead of closing, unless
     * closeValue is also set.
     */
    boolean forgetValue = false;
    /**
     * When true, a successful login clears and disables the gesture password and closes the
     * activity; this is checked before forgetValue.
     */
    boolean closeValue = false;

    public void setForgetValue(boolean forgetValue) {
        this.forgetValue = forgetValue;
    }

    public void setCloseValue(boolean closeValue) {
        this.closeValue = closeValue;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // Any failure while inflating or binding is only logged, so this method can return null.
        try {
            view = inflater.inflate(R.layout.fragment_pwdlogin, container, false);
            ButterKnife.bind(this, view);
            // Must run after ButterKnife.bind, because initListener reads the bound view fields.
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Prefills the username saved by the last successful login in loginAction.
        String userName = SetUtil.getStoredNetConfig(getContext(), "Uname");
        etUsername.setText("" + userName);

        btnForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ForgetActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent);
            }
        });

        btnRegiste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RegisteActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent);
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = etUsername.getText().toString().trim();
                String userPwd = etPwd.getText().toString().trim();
                String errMsg = null;
                // Checked in order, so when both fields are empty only the username message is
                // shown.
                if (StringUtils.isNull(userName))
                    errMsg = "用户名不能为空";
                else if (StringUtils.isNull(userPwd))
                    errMsg = "密码不能为空";

                if (!StringUtils.isNull(errMsg)) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Example: saved Uname "alice", typed "alice", Token and PublicKey present:
                // loginAction runs at once; typed "bob": a new token is registered first.
                SharedPreferences sp = getActivity().getSharedPreferences("NetConfig", Context.MODE_APPEND);
                String oldUname = sp.getString("Uname", "");
                if (oldUname.equals(userName) && sp.contains("Token")
                        && sp.contains("PublicKey")) {
                    loginAction(userName, userPwd);
                } else {
                    FragmentPwdLoginPermissionsDispatcher.TokenActionWithCheck(FragmentPwdLogin.this);
                }
            }
        });
    }

    /**
     * Registers a token under "token.register" using the device IMEI, stores the returned serial
     * data and only then logs in, so loginAction sees the new key material.
     */
    public void TokenAction() {
        TokenModel tm = new TokenModel(NetUtil.getIMEI(getContext()));
        GetDataAsyncTask task = new GetDataAsyncTask(getContext(), "正在登陆", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel result) {
                SerialResult serialResult = ResultModel.decodeResult(SerialResult.class, result.getResult());
                SerialModel serial = serialResult.getData();
                SetUtil.storeSerialData(getContext(), serial);
                // Reads the fields again instead of reusing the values checked at click time, so
                // edits made while the request ran are what gets sent.
                loginAction(etUsername.getText().toString().trim(), etPwd.getText().toString().trim());
            }

            @Override
            public void doFail(ResultModel result) {
                Toast.makeText(getContext(), result.getResultMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        task.execute("token.register", tm);
    }

    /**
     * Encrypts both the username and the password with the key from getPublicKey before sending
     * them under "token.auth".
     */
    final void loginAction(final String userName, String userPwd) {
        LoginModel lm = new LoginModel();
        String pubKey = getPublicKey();
        lm.setKey(AESUtil.encrypt(userName, pubKey));
        lm.setPassword(AESUtil.encrypt(userPwd, pubKey));
        GetDataAsyncTask getTask = new GetDataAsyncTask(getContext(), "正在登录", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel result) {
                MerchantInfoModel infoResult = ResultModel.decodeResult(MerchantInfoModel.class, result.getResult());
                // Read before storeLogin overwrites it, so the user id comparison below sees the
                // previous login.
                MerchantInfo oldInfo = SetUtil.getStoredLogin(getContext());
                MerchantInfo info = infoResult.getData();
                SetUtil.storeLogin(getContext(), info);
                SetUtil.storeNetConfig(getContext(), "Uname", userName);
                // Set here because the alias callback and its delayed retries in mHandler use this
                // context.
                mAppContext = getActivity().getApplicationContext();
                JPushInterface.setAliasAndTags(mAppContext, info.getUserId() + "", null, mAliasCallback);
                if (closeValue) {
                    SetUtil.setGesturePwd(getContext(), "");
                    SetUtil.openGesturePwd(getContext(), false);
                    closeAct();
                    return;
                }
                // Example: previous user id 5, new id 7, so resetGesture runs; same id with the
                // gesture lock on but no stored pattern also leads to resetGesture; same id with a
                // stored pattern closes the activity.
                if (forgetValue || oldInfo == null || info.getUserId() != oldInfo.getUserId()
                        || ((SetUtil.isSetGesturePwd(getContext()) && StringUtils.isNull(SetUtil.getGesturePwd(getContext()))))) {
                    resetGesture();
                } else {
                    closeAct();
                }
            }

            @Override
            public void doFail(ResultModel result) {
                // For these codes a new token is registered before logging in again
                if (43 == result.getResultCode() || 42 == result.getResultCode()) {
                    // Goes back through the permission check, so a successful token registration
                    // calls loginAction again.
                    FragmentPwdLoginPermissionsDispatcher.TokenActionWithCheck(FragmentPwdLogin.this);
                } else {
                    errorDeal(result);
                }
            }
        });
        getTask.execute("token.auth", lm);
    }

    /**
     * Denial still registers a token, so login goes on whatever the permission outcome.
     */
    protected void onIMEIDenyed() {
        TokenAction();
    }

    protected void onNeverAskIMEIPermission() {
        TokenAction();
    }

    /**
     * The dialog decides through request.proceed or request.cancel whether to ask the system or
     * treat it as denied.
     */
    protected void showRationaleForIMEI(PermissionRequest request) {
        showRationaleDialog("示例应用需要读取设备识别码，是否允许", request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which acts only on its own request code.
        FragmentPwdLoginPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Returns result code 100 with an empty intent, finishes the host activity and plays the exit
     * animation.
     */
    final void closeAct() {
        Intent intent = new Intent();
        getActivity().setResult(100, intent);
        getActivity().finish();
        getActivity().overridePendingTransition(0, R.anim.activity_normal);
    }

    /**
     * Clears the stored pattern before switching, so the old gesture can no longer unlock once the
     * new one is being set up.
     */
    final void resetGesture() {
        SetUtil.setGesturePwd(getContext(), "");
        changeFragment(new FragmentSetGesturePwd(), false);
    }

    private final static String TAG = "JPushLogInActivity";
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    private Context mAppContext;
    /**
     * Code 0 is only logged; code 6002 schedules one retry of the same alias after 60 000 ms (1000
     * * 60), and only while a network is connected; any other code is logged as an error.
     */
    final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    YSLog.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    YSLog.i(TAG, logs);
                    if (ExampleUtil.isConnected(mAppContext)) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        YSLog.i(TAG, "No network");
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    YSLog.e(TAG, logs);
            }
        }
    };

    /**
     * Resends the alias carried in msg.obj with null tags, using the same callback, so repeated
     * timeouts keep rescheduling themselves.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    YSLog.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(mAppContext, (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    YSLog.d(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
}
