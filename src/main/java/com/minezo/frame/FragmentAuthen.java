/*
 * Lets the user submit a real name, ID number, bank and card number before investing. After the
 * view is created, loadAuthenStatus loads province data in the background and fetches the current
 * record. It fills the fields with values decrypted using getPublicKey, and disables submit while
 * a review is pending. The submit button validates the input, writes encrypted values into
 * reqModel and calls requestRealName. On success, requestRealName stores masked copies in the
 * saved login and merchant info and finishes the activity. The bank is picked in
 * SelectBankActivity, and its result arrives in onActivityResult.
 */
package com.minezo.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.BaseApplication;
import com.minezo.baijindai.R;
import com.minezo.baijindai.SelectBankActivity;
import com.minezo.database.Bank;
import com.minezo.database.BankDao;
import com.minezo.model.AuthenReqModel;
import com.minezo.model.AuthenResultModel;
import com.minezo.model.MPMerResultModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

/**
 * 投资前认证
 */

public class FragmentAuthen extends BaseFragment {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_num)
    EditText etIDNum;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Request body sent by requestRealName. It starts empty from initListener and is replaced by a
     * clone of the loaded record, so the listeners always read the current object from this field.
     */
    AuthenReqModel reqModel;
    /**
     * The record exactly as loaded; submit edits reqModel instead, so these loaded values are
     * kept.
     */
    AuthenReqModel authenModel;
    /**
     * Plain values captured at submit time; requestRealName reads them after the request returns
     * to build the masked local copies.
     */
    String uname;
    String idNum;
    String cardNum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.authen_layout, container, false);
            ButterKnife.bind(this, view);
            // initListener runs here, before loadAuthenStatus is called from onViewCreated, so
            // reqModel already exists as an empty model even if loading fails.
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
    public void onResume() {
        super.onResume();
        showGestureLogin();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackNaviBtn();
        initTitle("投资前认证");
        // Loading starts only after the views are bound and the title and back button are set.
        loadAuthenStatus();
    }

    private void loadAuthenStatus() {
        new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {
                try {
                    // A failure while loading provinces is only logged here.
                    SetUtil.initProvinces(getActivity());
                } catch (Exception e) {
                    YSLog.printStackTrack(getClass(), e.getMessage());
                }
            }

            @Override
            public void doSuccess(ResultModel result) {
                AuthenResultModel authenResult = result.getResult(AuthenResultModel.class);
                if (authenResult != null && authenResult.getData() != null) {
                    authenModel = authenResult.getData();
                    // reqModel becomes a separate object from authenModel, so values set on it at
                    // submit time leave the loaded record as it was.
                    reqModel = authenResult.getData().clone();
                    String key = getPublicKey();
                    // An isUse of "2" disables the button and labels it as under review.
                    // requestRealName stores this same value locally after a successful submit.
                    if ("2".equals(authenModel.getIsUse())) {
                        btnSubmit.setEnabled(false);
                        btnSubmit.setText("认证中");
                    } else {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setText("提  交");
                    }
                    if (!StringUtils.isNull(authenModel.getRealityName())) {
                        etName.setText(AESUtil.decrypt(authenModel.getRealityName(), key));
                    }
                    if (!StringUtils.isNull(authenModel.getIdNumber())) {
                        etIDNum.setText(AESUtil.decrypt(authenModel.getIdNumber(), key));
                    }
                    if (!StringUtils.isNull(authenModel.getBankAccount())) {
                        etCardNum.setText(AESUtil.decrypt(authenModel.getBankAccount(), key));
                    }
                    if (!StringUtils.isNull(authenModel.getBankCode())) {
                        // The loaded bank code arrives in plain form and is encrypted into
                        // reqModel, so a user who does not pick a bank again still passes the bank
                        // check on submit.
                        reqModel.setBankCode(AESUtil.encrypt(authenModel.getBankCode(), key));
                        // The query returns bank codes ending with the server's code, and the loop
                        // keeps only one whose code, minus its first two characters, equals it
                        // exactly. For example, with server code 102, a stored 01102 matches; a
                        // stored 0102 is returned by the query but its tail 02 does not match.
                        List<Bank> items = BaseApplication.sharedBankDao().queryBuilder().where(BankDao.Properties.Bankcode.like("%" + authenModel.getBankCode())).list();
                        if (!StringUtils.isListEmpty(items)) {
                            for (Bank model : items) {
                                if (authenModel.getBankCode().equals(model.getBankcode().substring(2, model.getBankcode().length()))) {
                                    tvBank.setText(model.getBankname());
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void doFail(ResultModel result) {
                // Errors are handed to errorDeal, and the form is left as it is.
                errorDeal(result);
            }
        }).execute("accountnew.rzPage");
    }

    @Override
    protected void initListener() {
        super.initListener();
        if (reqModel == null) {
            reqModel = new AuthenReqModel();
        }
        tvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SelectBankActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                // Request code 103 is checked in onActivityResult, which also requires the result
                // code to be 103.
                startActivityForResult(intent, 103);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = getPublicKey();
                String error = "";
                uname = etName.getText().toString().trim();
                idNum = etIDNum.getText().toString().trim();
                cardNum = etCardNum.getText().toString().trim();
                // Checks run in this order and only the first failing message is shown: ID number,
                // name, a card number of at least 16 characters, then a chosen bank.
                if (!StringUtils.checkIdNo(idNum)) {
                    error = "请输入正确的身份证号";
                } else if (StringUtils.isNull(uname)) {
                    error = "请输入您的姓名";
                } else if (StringUtils.isNull(cardNum) || cardNum.length() < 16) {
                    error = "请正确输入银行卡号";
                } else if (StringUtils.isNull(reqModel.getBankCode())) {
                    error = "请选择银行后再提交";
                }
                if (!StringUtils.isNull(error)) {
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                } else {
                    // Values are encrypted with the key only after every check passes. The plain
                    // text stays in uname, idNum and cardNum for the success handler.
                    reqModel.setBankAccount(AESUtil.encrypt(cardNum, key));
                    reqModel.setIdNumber(AESUtil.encrypt(idNum, key));
                    reqModel.setRealityName(AESUtil.encrypt(uname, key));

                    requestRealName();
                }
            }
        });
    }

    final void requestRealName() {
        new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel result) {
                // The stored login and merchant info get the plain name and masked ID and card
                // numbers, so the saved copies reflect the submission without another request.
                MerchantInfo model = SetUtil.getStoredLogin(getActivity());
                String idNum1 = StringUtils.asteriskReplace(3, 4, idNum);
                String cardNum1 = StringUtils.asteriskReplace(4, 4, cardNum);
                model.setIdNumber(idNum1);
                model.setRealityName(uname);
                model.setBankAccount(cardNum1);
                MPMerResultModel.MPMerDataModel merModel = SetUtil.getStoredMerInfo(getActivity());
                merModel.setName(uname);
                merModel.setIdNumber(idNum1);
                merModel.setBankAccount(cardNum1);
                merModel.setIsUse("2");
                SetUtil.storeMerInfo(getActivity(), merModel);
                SetUtil.storeLogin(getActivity(), model);
                Toast.makeText(getActivity(), "您的实名认证提交成功，请耐心等待系统审核", Toast.LENGTH_SHORT).show();
                // The hosting activity closes after a successful submit.
                getActivity().finish();
            }

            @Override
            public void doFail(ResultModel result) {
                errorDeal(result);
            }
        }).execute("accountnew.rzCard", reqModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request and result codes are both 103 is handled. Its data is then
        // expected to carry a Bank under SelectBankExtra.
        if (requestCode == resultCode && resultCode == 103) {
            Bank bankModel = (Bank) data.getSerializableExtra("SelectBankExtra");
            // Picking the bank already shown leaves reqModel unchanged; otherwise the new code is
            // encrypted into it.
            if (!tvBank.getText().toString().trim().equals(bankModel.getBankname())) {
                tvBank.setText(bankModel.getBankname());
                reqModel.setBankCode(AESUtil.encrypt(bankModel.getBankcode(), getPublicKey()));
            }
        }
    }
}
