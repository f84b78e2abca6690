/*
 * Last step of setting or changing the pay password. The user enters the new password twice and
 * the form checks it locally. It then encrypts the SMS code passed in through setSms and both
 * entries with the stored PublicKey, and sends them as account.setPayPwd. On success, the stored
 * merchant info is marked as having a pay password and the host activity closes. merchantInfo,
 * loaded in onCreate, also picks the title and hints in onResume.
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
import com.minezo.model.ChLogPwdReqModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class FragmentChangeDealPwd extends BaseFragment {

    EditText etPwd;
    EditText etRePwd;
    private Button btnSubmit;
    /**
     * Loaded in onCreate and read in onResume and doSuccess, so those steps expect a stored login
     * to exist.
     */
    MerchantInfo merchantInfo;
    /**
     * Set by the verification step before this fragment is shown, and read only at submit time.
     */
    String sms;

    public FragmentChangeDealPwd() {
        // Required empty public constructor
    }

    @Override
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
                // Accepts 6 to 20 ASCII letters or digits only. For example, "abc123" passes,
                // while "abc12" (too short) and "abc123!" (symbol) both fail with the same length
                // message. The equality check runs only after the first entry passes.
                if (!StringUtils.isMatchPattern(pwd, "^[A-Za-z0-9]{6,20}$")) {
                    errorMsg = "密码至少为六位";
                } else {
                    if (!pwd.equals(rePwd)) {
                        errorMsg = "两次密码不一致";
                    }
                }
                if (!StringUtils.isNull(errorMsg)) {
                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    //提交服务器
                    GetDataAsyncTask adapter = new GetDataAsyncTask(getActivity(), "正在加载中", new GetDataAsyncTask.LoadResult() {
                        @Override
                        public void doFail(ResultModel resultModel) {
                            errorDeal(resultModel);
                        }

                        @Override
                        public void doSuccess(ResultModel resultModel) {
                            // Setting the flag to 1 and storing it means onResume and other
                            // readers of the stored login now treat the account as having a pay
                            // password.
                            merchantInfo.setPayPSW(1);
                            SetUtil.storeLogin(getActivity(), merchantInfo);
                            Toast.makeText(getActivity(), "恭喜您，交易密码设置成功", Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }

                        @Override
                        public void doInbackGround() {

                        }
                    });
                    String publicKey = SetUtil.getStoredNetConfig(getActivity(), "PublicKey");
                    String method = "account.setPayPwd";
                    ChLogPwdReqModel reqBody = new ChLogPwdReqModel();
                    // Each field is encrypted separately with the same key. Both entries are sent
                    // even though they were already checked to be equal.
                    reqBody.setSms(AESUtil.encrypt(sms, publicKey));
                    reqBody.setPassword(AESUtil.encrypt(pwd, publicKey));
                    reqBody.setConfirmpassword(AESUtil.encrypt(rePwd, publicKey));
                    adapter.execute(method, reqBody);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        merchantInfo = SetUtil.getStoredLogin(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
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
        showGestureLogin();
        // 1 means a pay password already exists. Any other value shows the set-password title and
        // changes the hints to match.
        if (merchantInfo.getPayPSW() == 1) {
            initTitle("修改交易密码");
        } else {
            initTitle("设置交易密码");
            etPwd.setHint("输入交易密码");
            etRePwd.setHint("确认交易密码");
        }
        initBackNaviBtn();
    }

    public void setSms(String sms) {
        this.sms = sms;
    }
}
