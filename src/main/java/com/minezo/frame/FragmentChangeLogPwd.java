/*
 * Last step of changing the login password. It reuses the pay-password layout and checks the new
 * password locally. It then sends the password, its confirmation and the SMS code set through
 * setSms, each encrypted with the stored PublicKey, as account.setPwd. On success it opens
 * LoginActivity with request code 102 instead of closing. onActivityResult closes the host
 * activity only when that login returns result code 100.
 */
package com.minezo.frame;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.LoginActivity;
import com.minezo.model.ChLogPwdReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class FragmentChangeLogPwd extends BaseFragment {
    EditText etPwd;
    EditText etRePwd;
    private Button btnSubmit;
    //短信
    String sms;

    public String getSms() {
        return sms;
    }

    /**
     * Called by the SMS verification step before this fragment is shown; the code is encrypted
     * only at submit time.
     */
    public void setSms(String sms) {
        this.sms = sms;
    }

    protected void initListener() {
        super.initListener();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = etPwd.getText().toString();
                pwd = pwd.trim();
                String rePwd = etRePwd.getText().toString();
                rePwd = rePwd.trim();
                String errorMsg = null;
                // Accepts 6 to 20 ASCII letters or digits only. "pass12" passes, while "pass1" and
                // "pass12#" both fail with the same length message. The equality check runs only
                // after this passes.
                if (!StringUtils.isMatchPattern(pwd, "^[A-Za-z0-9]{6,20}$")) {
                    errorMsg = "密码至少六位";
                } else {
                    if (!pwd.equals(rePwd)) {
                        errorMsg = "两次密码不一致";
                    }
                }
                if (!StringUtils.isNull(errorMsg)) {
                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    //提交服务器
                    GetDataAsyncTask adapter = new GetDataAsyncTask(getActivity(), "正在修改登录密码", new GetDataAsyncTask.LoadResult() {
                        @Override
                        public void doFail(ResultModel resultModel) {
                            // Failure handling is left to errorDeal in BaseFragment.
                            errorDeal(resultModel);
                        }

                        @Override
                        public void doSuccess(ResultModel resultModel) {
                            //登录
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), LoginActivity.class);
                            // Request code 102 links the login result back to onActivityResult
                            // below.
                            startActivityForResult(intent, 102);
                        }

                        @Override
                        public void doInbackGround() {

                        }
                    });
                    String publicKey = SetUtil.getStoredNetConfig(getActivity(), "PublicKey");
                    String method = "account.setPwd";
                    ChLogPwdReqModel reqBody = new ChLogPwdReqModel();
                    reqBody.setSms(AESUtil.encrypt(sms, publicKey));
                    reqBody.setPassword(AESUtil.encrypt(pwd, publicKey));
                    // Each field is encrypted separately with the same stored key before the
                    // request is sent.
                    reqBody.setConfirmpassword(AESUtil.encrypt(rePwd, publicKey));
                    adapter.execute(method, reqBody);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other combination, such as the login screen returning a different result, leaves
        // this screen open.
        if (requestCode == 102 && resultCode == 100) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // This screen shares the pay-password layout, so et_pwd, et_rePwd and btn_submit must
            // stay in that layout for both screens.
            view = inflater.inflate(R.layout.fragment_change_deal_pwd, container, false);
            etPwd = (EditText) view.findViewById(R.id.et_pwd);
            etRePwd = (EditText) view.findViewById(R.id.et_rePwd);
            btnSubmit = (Button) view.findViewById(R.id.btn_submit);
            // initListener needs btnSubmit, so it runs only after the views are looked up.
            initListener();
        } catch (Exception ex) {
            YSLog.printStackTrack(getClass(), ex.getMessage());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is fixed here, unlike the pay-password screens, which choose it from the
        // merchant's pay-password flag.
        showGestureLogin();
        initTitle("修改登录密码");
        initBackNaviBtn();
    }

}
