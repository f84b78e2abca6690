/*
 * Collects a new password twice, checks it locally, then sends both copies AES-encrypted with the
 * key from getPublicKey to the account.setPwdByPhone call. The call also carries the mobile and
 * SMS values from the MobileValueReqModel passed in through setMobileValueReqModel. That model
 * must be set before the button is pressed, because the click handler reads it. On success the
 * hosting activity is finished, and failures go to errorDeal.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.FindPwdReqModel;
import com.minezo.model.MobileValueReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class FragmentForgotChange extends BaseFragment {


    EditText etPwd, etRePwd;

    String pwd, rePwd;

    /**
     * 确定按钮
     */
    private Button btnChange;

    protected void initListeners() {
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwd = etPwd.getText().toString().trim();
                rePwd = etRePwd.getText().toString().trim();

                String errorInfo = null;
                // The pattern accepts only 6 to 20 ASCII letters or digits, so "abc12" (5 chars)
                // and "abc_123" both fail; the mismatch check runs only once the pattern passes.
                if (!StringUtils.isMatchPattern(pwd, "^[A-Za-z0-9]{6,20}$")) {
                    errorInfo = "密码至少六位";
                } else if (!pwd.equals(rePwd)) {
                    errorInfo = "两次密码不一致";
                }

                // Any validation message returns here, before a request is built, so nothing is
                // sent while the inputs are invalid.
                if (!StringUtils.isNull(errorInfo)) {
                    Toast.makeText(getActivity(), errorInfo, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                GetDataAsyncTask asyncTask = new GetDataAsyncTask(getActivity(), "正在找回密码", new GetDataAsyncTask
                        .LoadResult() {


                    @Override
                    public void doInbackGround() {
                    }

                    @Override
                    public void doSuccess(ResultModel result) {
                        Toast.makeText(getActivity(), "密码找回成功，现在去登陆吧", Toast.LENGTH_SHORT).show();
                        // Ends the whole activity, not just this fragment.
                        getActivity().finish();
                    }



                    @Override
                    public void doFail(ResultModel result) {
                        errorDeal(result);
                    }
                });
                FindPwdReqModel pwdReqModel = new FindPwdReqModel();
                String sckey = getPublicKey();
                // Both the password and its confirmation are encrypted with the same key, fetched
                // once per click.
                pwdReqModel.setPassword(AESUtil.encrypt(pwd, sckey));
                pwdReqModel.setConfirmpassword(AESUtil.encrypt(rePwd, sckey));
                // Mobile and SMS are copied as the model holds them; FragmentForgotValue already
                // encrypted them before account.checkSms, so they are not encrypted again here.
                pwdReqModel.setSms(mobileValueReqModel.getSms());
                pwdReqModel.setMobile(mobileValueReqModel.getMobile());

                asyncTask.execute("account.setPwdByPhone", pwdReqModel);
            }
        });
    }

    /**
     * Set by the verification step before this fragment is shown; read only inside the click
     * handler.
     */
    MobileValueReqModel mobileValueReqModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        try {
            view = inflater.inflate(R.layout.fragment_forgot_change, container, false);

            btnChange = (Button) view.findViewById(R.id.btnChange);

            etPwd = (EditText) view.findViewById(R.id.etPwd);
            etRePwd = (EditText) view.findViewById(R.id.etRePwd);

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

    public MobileValueReqModel getMobileValueReqModel() {
        return mobileValueReqModel;
    }

    public void setMobileValueReqModel(MobileValueReqModel mobileValueReqModel) {
        this.mobileValueReqModel = mobileValueReqModel;
    }

}
