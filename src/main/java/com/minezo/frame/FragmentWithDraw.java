/*
 * Collects a withdrawal amount and, where needed, the province, city and branch of the user's
 * bound bank. It then sends an encrypted withdrawal request and swaps to FragmentWithDrawResult on
 * success. The host sets withdrawAvail before the view exists; onCreateView binds views and runs
 * initListener, which creates reqModel and branchBankReqModel, and onViewCreated then fills the
 * card details from withdrawAvail. Province and city taps go through
 * FragmentWithDrawPermissionsDispatcher into provinceClick and cityClick, which write city ids
 * into both request models. Typing in the branch box calls loadBranchBank, and picking a
 * suggestion stores the branch id in reqModel for the final request.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.BranchBankAdapter;
import com.minezo.adapter.DialogWithdrawPwd;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.BaseApplication;
import com.minezo.baijindai.R;
import com.minezo.database.City;
import com.minezo.database.CityDao;
import com.minezo.database.Province;
import com.minezo.model.BranchBankItemModel;
import com.minezo.model.BranchBankModel;
import com.minezo.model.BranchBankReqModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.ResultModel;
import com.minezo.model.WithDrawModel;
import com.minezo.model.WithDrawReqModel;
import com.minezo.model.WithdrawAvailModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.WheelSelectDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FragmentWithDraw extends BaseFragment {
    @BindView(R.id.tv_avail_money)
    TextView tvAvailMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_branch)
    AutoCompleteTextView tvBranch;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.rl_branch)
    RelativeLayout rlBranch;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Withdrawal info for the bound card, supplied through setWithdrawAvail; when it is null or
     * has no account, the confirm button refuses and opens the bind-card dialog instead.
     */
    WithdrawAvailModel.WithdrawAvail withdrawAvail;

    /**
     * Row indexes of the last wheel choices into cityList and provinceList; selectProvince starts
     * at 0, so cityClick uses the first loaded province until one is picked.
     */
    Integer selectCity = 0;
    Integer selectProvince = 0;
    /**
     * Trimmed amount text captured on the confirm tap and read later inside the password callback,
     * so the value sent is the one at tap time.
     */
    String moneyStr;

    /**
     * Withdrawal request built up across the screen: the city id and branch id come from the
     * pickers or from withdrawAvail, and the password and amount are filled in, encrypted, only
     * just before sending.
     */
    WithDrawReqModel reqModel;
    /**
     * Cities of the selected province, reloaded from the city table on each cityClick.
     */
    List<City> cityList;
    List<Province> provinceList;

    /**
     * 对应bank的子银行列表
     */
    List<BranchBankItemModel> branchBankItemList;
    /**
     * 获取子银行列表时，所需的请求参数
     */
    BranchBankReqModel branchBankReqModel;

    /**
     * 加载银行支行
     *
     * @param branch 支行
     */
    final void loadBranchBank(String branch) {
        // Created lazily here as well as in initListener, so a call made before initListener still
        // has a model to fill.
        if (branchBankReqModel == null) {
            branchBankReqModel = new BranchBankReqModel();
        }
        progressBar.setVisibility(View.VISIBLE);
        // The typed text is sent encrypted with the public key in the bankname field, alongside
        // the bank code and city id that onViewCreated and the city picker already stored on this
        // model.
        branchBankReqModel.setBankname(AESUtil.encrypt(branch, getPublicKey()));

        // A fresh task is built on each call, so every keystroke that passes the watcher check
        // issues its own request.
        GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), false, "正在加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doFail(ResultModel fail) {
                progressBar.setVisibility(View.GONE);
                errorDeal(fail);
            }

            @Override
            public void doSuccess(ResultModel result) {
                progressBar.setVisibility(View.GONE);
                // On success the list field is replaced and a new adapter is set on the branch
                // box, so onItemClick positions index into this latest list.
                BranchBankModel branchBank = ResultModel.decodeResult(BranchBankModel.class, result.getResult());

                branchBankItemList = branchBank.getData();

                BranchBankAdapter branchBankAdapter = new BranchBankAdapter(getActivity(), (List) branchBankItemList);
                tvBranch.setAdapter(branchBankAdapter);
                branchBankAdapter.notifyDataSetChanged();
            }

            @Override
            public void doInbackGround() {

            }
        });

        getDataAsyncTask.execute("account.subBankList", branchBankReqModel);
    }

    /**
     * Opens the password dialog and sends nothing until the user supplies a password. The password
     * and the earlier captured moneyStr are then encrypted with the same key and posted along with
     * reqModel.
     */
    final void withdrawClick() {
        DialogWithdrawPwd dialogWithdrawPwd = new DialogWithdrawPwd(getActivity(), new DialogWithdrawPwd.OnGetPwdListener() {
            @Override
            public void onPwd(String pwd) {
                GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "正在发起提现请求", new GetDataAsyncTask.LoadResult() {
                    @Override
                    public void doFail(ResultModel fail) {
                        errorDeal(fail);
                    }

                    @Override
                    public void doSuccess(ResultModel result) {
                        WithDrawModel withDrawModel = ResultModel.decodeResult(WithDrawModel.class, result.getResult());

                        WithDrawModel.Withdraw withdraw = withDrawModel.getData();

                        //更新登录信息
                        MerchantInfo merchantInfo = SetUtil.getStoredLogin(getActivity());
                        // Only the three balance fields of the stored login are overwritten with
                        // the server's figures; the rest of the cached merchant info stays as it
                        // was.
                        merchantInfo.setBalanceAva(withdraw.getBalanceAva());
                        merchantInfo.setFreeze(withdraw.getFreeze());
                        merchantInfo.setBalanceAvailable(withdraw.getBalanceAvailable());
                        SetUtil.storeLogin(getActivity(), merchantInfo);

                        // The result screen receives the same Withdraw object that updated the
                        // cached balances.
                        FragmentWithDrawResult fragmentWithDrawResult = new FragmentWithDrawResult();
                        fragmentWithDrawResult.setWithdraw(withdraw);
                        changeFragment(fragmentWithDrawResult, false);
                    }

                    @Override
                    public void doInbackGround() {

                    }
                });

                String save = getPublicKey();

                reqModel.setPayPassword(AESUtil.encrypt(pwd, save));
                reqModel.setWithdrawAmount(AESUtil.encrypt(moneyStr, save));

                getDataAsyncTask.execute("accountnew.doWithDraw", reqModel);
            }
        });

        dialogWithdrawPwd.show();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // initListener runs from onCreateView, before onViewCreated, so these models exist by the
        // time onViewCreated writes the bank code and branch id into them; the null checks keep
        // earlier values when the view is recreated.
        if (reqModel == null) {
            reqModel = new WithDrawReqModel();
        }

        if (branchBankItemList == null) {
            branchBankItemList = new LinkedList<>();
        }

        if (branchBankReqModel == null) {
            branchBankReqModel = new BranchBankReqModel();
        }

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failure is shown: empty amount, then
                // missing card (which also opens the bind-card dialog), then, only when the card
                // has no branch id, a missing city and then a missing branch. For example, amount
                // "100" with verifySupervisorId 0 and no city chosen shows the province/city
                // message and sends nothing.
                moneyStr = etMoney.getText().toString().trim();

                String errorStr = null;
                if (StringUtils.isNull(moneyStr)) {
                    errorStr = "请输入提现金额";
                } else {
                    if (withdrawAvail == null || StringUtils.isNull(withdrawAvail.getAccount())) {
                        errorStr = "您尚未绑定银行卡，不能提现";
                        showBindCardDialog();
                    } else if (withdrawAvail != null && withdrawAvail.getVerifySupervisorId() == 0) {
                        if (StringUtils.isNull(reqModel.getCityId())) {
                            errorStr = "请选择开户行所在省市";
                        } else if (StringUtils.isNull(reqModel.getVerifySupervisorId())) {
                            errorStr = "请选择开户行";
                        }
                    }
                }

                if (!StringUtils.isNull(errorStr)) {
                    Toast.makeText(getActivity(), errorStr, Toast.LENGTH_SHORT).show();
                } else {
                    withdrawClick();
                }
            }
        });

        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pickers open only through the dispatcher, which checks storage permissions
                // first; otherwise it requests them, and the picker is reopened from
                // onRequestPermissionsResult.
                FragmentWithDrawPermissionsDispatcher.provinceClickWithCheck(FragmentWithDraw.this);

            }
        });

        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentWithDrawPermissionsDispatcher.cityClickWithCheck(FragmentWithDraw.this);

            }
        });


        tvBranch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A request is sent only for non-empty text once a city is chosen. A province
                // change resets cityid to -1, and clearing the box on a province or city change
                // sends nothing. setText from onItemClick also passes through here and triggers a
                // lookup for the chosen name.
                String branchStr = s.toString().trim();

                if (!StringUtils.isNull(branchStr) && branchBankReqModel.getCityid() > 0) {
                    loadBranchBank(branchStr);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into branchBankItemList, so it relies
                // on the adapter listing items in the same order; out-of-range positions are
                // ignored and thrown exceptions are only logged.
                try {
                    if (branchBankItemList != null && branchBankItemList.size() > position) {
                        BranchBankItemModel branchBankItemModel = branchBankItemList.get(position);
                        reqModel.setVerifySupervisorId("" + branchBankItemModel.getId());
                        tvBranch.setText(branchBankItemModel.getName());
                    }
                } catch (Exception e) {
                    YSLog.printStackTrack(getClass(), e.getMessage());

                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation or binding throws, the error is logged and the returned view may be null.
        View view = null;

        try {
            view = inflater.inflate(R.layout.frg_withdraw, container, false);
            ButterKnife.bind(this, view);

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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initBackNaviBtn();
        initTitle("提现");

        // Without withdrawAvail, the balance, card and branch fields keep their layout contents.
        if (withdrawAvail != null) {
            tvAvailMoney.setText("可提金额：" + StringUtils.converToMoney(withdrawAvail.getBalanceAvailable()) + "元");

            String account = withdrawAvail.getAccount();
            // Shows the last four characters: an account "1234567890" (length 10) gives
            // substring(6, 10) = "7890". Accounts shorter than four characters leave the field
            // unchanged.
            if (account != null && account.length() >= 4) {
                tvCardNum.setText("尾号" + account.substring(account.length() - 4, account.length()));
            }
            tvBank.setText(withdrawAvail.getBankname());

            // Every branch query carries the bank code of the bound card.
            branchBankReqModel.setBankcode(withdrawAvail.getBankcode());

            // When getVerifySupervisorId() is 0, the branch row is shown and the user must pick
            // province, city and branch. Otherwise the stored id is copied into reqModel, so the
            // click validation skips those checks.
            if (withdrawAvail.getVerifySupervisorId() == 0) {
                rlBranch.setVisibility(View.VISIBLE);
            } else {
                rlBranch.setVisibility(View.GONE);
                reqModel.setVerifySupervisorId("" + withdrawAvail.getVerifySupervisorId());
            }
        }
    }


    public void setWithdrawAvail(WithdrawAvailModel.WithdrawAvail withdrawAvail) {
        this.withdrawAvail = withdrawAvail;
    }

    public void provinceClick() {
        // The province table is read once and cached; a null or empty cache triggers a reload.
        if (provinceList == null || provinceList.size() < 1) {
            provinceList = BaseApplication.sharedProvinceDao().loadAll();
        }

        ArrayList<String> str = new ArrayList<>();

        for (Province province : provinceList) {
            str.add(province.getName());
        }

        WheelSelectDialog wheelSelectDialog = new WheelSelectDialog(getActivity(), str, new WheelSelectDialog.SelectWheelListener() {
            @Override
            public void onSelectItem(Map<String, Object> keyValue) {
                // ITEMID is the chosen row index, which matches provinceList order because the
                // wheel rows were built from it.
                selectProvince = (Integer) keyValue.get("ITEMID");

                if (provinceList != null && provinceList.size() > selectProvince) {
                    Province province = provinceList.get(selectProvince);
                    // Picking a different province clears the city, the branch and their request
                    // ids, and sets cityid to -1 so branch lookups stop; re-picking the same name
                    // changes nothing.
                    if (!tvProvince.getText().toString().trim().equals(province.getName())) {
                        tvProvince.setText(province.getName());
                        reqModel.setCityId(null);
                        reqModel.setVerifySupervisorId(null);

                        branchBankReqModel.setCityid(-1L);

                        tvCity.setText("");
                        tvBranch.setText("");
                    }
                }
            }
        });

        wheelSelectDialog.show();
    }

    public void cityClick() {
        // Does nothing until provinceList has been loaded by provinceClick; the province at
        // selectProvince supplies the id used to query the city table.
        if (provinceList != null && provinceList.size() > selectProvince) {
            Province province = provinceList.get(selectProvince);

            cityList = BaseApplication.sharedCityDao().queryBuilder().where(CityDao.Properties.Province_id.eq(province.getProvince_id())).list();

            if (cityList != null) {
                ArrayList<String> str = new ArrayList<>();

                for (City city : cityList) {
                    str.add(city.getName());
                }

                WheelSelectDialog wheelSelectDialog = new WheelSelectDialog(getActivity(), str, new WheelSelectDialog.SelectWheelListener() {
                    @Override
                    public void onSelectItem(Map<String, Object> keyValue) {
                        selectCity = (Integer) keyValue.get("ITEMID");

                        if (cityList != null && cityList.size() > selectCity) {
                            City city = cityList.get(selectCity);

                            // A new city writes its id into both request models and clears the
                            // branch text and id, so an earlier branch is not sent with the new
                            // city.
                            if (!tvCity.getText().toString().trim().equals(city.getName())) {
                                tvCity.setText(city.getName());
                                tvBranch.setText("");

                                reqModel.setCityId("" + city.getCity_id());
                                branchBankReqModel.setCityid(city.getCity_id());
                                reqModel.setVerifySupervisorId(null);
                            }
                        }
                    }
                });

                wheelSelectDialog.show();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which reopens the province or city picker if the
        // request was granted.
        FragmentWithDrawPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        showGestureLogin();
    }
}
