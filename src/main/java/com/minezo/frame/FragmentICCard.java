/*
 * Shows the user's bank card details and lets them change the branch on record. On each resume,
 * loadData fetches "accountnew.bankInfo", keeps the response in dataModel, and goes through the
 * permission dispatcher to initUI, which fills the views and seeds reqModel and branchBankReqModel
 * from the stored values. The province and city pickers also go through the dispatcher, and each
 * clears the fields that depend on it when the chosen value changes. Typing in the branch box
 * queries "account.subBankList" once a city id is set, and picking a suggestion records the branch
 * id. The confirm button sends reqModel to "accountnew.updateBank" only when both the city id and
 * the branch id are set.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.BranchBankAdapter;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.BaseApplication;
import com.minezo.baijindai.R;
import com.minezo.database.City;
import com.minezo.database.CityDao;
import com.minezo.database.Province;
import com.minezo.database.ProvinceDao;
import com.minezo.model.BranchBankItemModel;
import com.minezo.model.BranchBankModel;
import com.minezo.model.BranchBankReqModel;
import com.minezo.model.ICCardResultModel;
import com.minezo.model.ResultModel;
import com.minezo.model.WithDrawReqModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.WheelSelectDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds the picker state and two request models shared by every listener; initListener creates the
 * models, so it has to run before any listener fires and before initUI writes to
 * branchBankReqModel.
 */
public class FragmentICCard extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvID;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_change_branch)
    TextView tvChangeBranch;
    @BindView(R.id.tv_bl_branch)
    TextView tvBLBranch;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.my_progress)
    ProgressBar myProgress;
    @BindView(R.id.tv_branch)
    AutoCompleteTextView tvBranch;
    @BindView(R.id.rl_branch)
    RelativeLayout rlBranch;
    @BindView(R.id.tv_change_note)
    TextView tvChangeNote;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Index of the chosen entry in cityList as reported by the wheel dialog; starts at 0.
     */
    Integer selectCity = 0;
    /**
     * Index into provinceList telling cityClick which province's cities to list; set by the
     * province picker, or by initUI to match the stored province.
     */
    Integer selectProvince = 0;

    /**
     * Every row of the province table in load order, so a dialog index or selectProvince maps
     * straight to an entry.
     */
    List<Province> provinceList;
    /**
     * Cities of the province at selectProvince, queried again on each cityClick so the city
     * dialog's indexes line up with it.
     */
    List<City> cityList;
    /**
     * Latest branch suggestions; the item click listener reads the picked position from it, so it
     * is replaced together with the adapter on tvBranch.
     */
    List<BranchBankItemModel> branchBankItemList;

    /**
     * Account details from the last bankInfo response; null until loadData succeeds, and the
     * confirm button refuses to submit while it is null.
     */
    ICCardResultModel.ICCardDataModel dataModel;

    /**
     * Body of the update request; its string cityId and verifySupervisorId must both be non-empty
     * before the confirm button submits it.
     */
    WithDrawReqModel reqModel;
    /**
     * Branch search query holding bank code, city id and keyword; a city id of 0 makes the text
     * watcher skip searching.
     */
    BranchBankReqModel branchBankReqModel;


    /**
     * 加载支行信息
     *
     * @param name 输入支行关键字
     */
    final void loadBranchBank(String name) {
        // Normally created already by initListener; created here too so a search has a model to
        // fill.
        if (branchBankReqModel == null) {
            branchBankReqModel = new BranchBankReqModel();
        }

        myProgress.setVisibility(View.VISIBLE);
        // The keyword goes through AESUtil.encrypt with the key from getPublicKey(); bank code and
        // city id already set on the shared model are sent with it.
        branchBankReqModel.setBankname(AESUtil.encrypt(name, getPublicKey()));
        // Each call starts its own task, so with overlapping searches every response that succeeds
        // replaces the suggestion list in the order it arrives.
        new GetDataAsyncTask(getActivity(), false, "正在加载中",
                new GetDataAsyncTask.LoadResult() {
                    @Override
                    public void doFail(ResultModel result) {
                        myProgress.setVisibility(View.GONE);
                        FragmentICCard.this.errorDeal(result);
                    }

                    @Override
                    public void doInbackGround() {

                    }

                    @Override
                    public void doSuccess(ResultModel result) {
                        myProgress.setVisibility(View.GONE);
                        BranchBankModel branchBankModel = ResultModel.decodeResult(BranchBankModel.class, result.getResult());

                        // Replaces the list the item click listener reads, so positions stay
                        // aligned with the adapter built from it on the next line.
                        branchBankItemList = branchBankModel.getData();

                        BranchBankAdapter branchBankAdapter = new BranchBankAdapter(FragmentICCard.this.getActivity(), branchBankItemList);

                        tvBranch.setAdapter(branchBankAdapter);
                        branchBankAdapter.notifyDataSetChanged();
                    }
                }).execute("account.subBankList", branchBankReqModel);

    }


    /**
     * doInbackGround runs SetUtil.initProvinces and only logs an exception from it, so a failure
     * there does not stop the bank info request from being handled.
     */
    private void loadData() {
        new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doFail(ResultModel result) {
                errorDeal(result);
            }

            @Override
            public void doInbackGround() {
                try {
                    SetUtil.initProvinces(FragmentICCard.this.getActivity());
                } catch (Exception e) {
                    YSLog.printStackTrack(this.getClass(), e.getMessage());
                }
            }

            @Override
            public void doSuccess(ResultModel result) {
                ICCardResultModel iccardResultModel = result.getResult(ICCardResultModel.class);

                // A missing result or data leaves dataModel as it was and the views unfilled.
                if (iccardResultModel != null && iccardResultModel.getData() != null) {
                    dataModel = iccardResultModel.getData();

                    // initUI runs right away if the storage permission is held, otherwise after
                    // the permission callback grants it.
                    FragmentICCardPermissionsDispatcher.initUIWithCheck(FragmentICCard.this);
                }
            }
        }).execute("accountnew.bankInfo");
    }

    /**
     * Toggles the branch editor, its note and the confirm button together, all keyed on rlBranch:
     * GONE makes all three VISIBLE, any other state makes all three GONE.
     */
    final void showBranch() {
        int gone = rlBranch.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;

        rlBranch.setVisibility(gone);
        tvChangeNote.setVisibility(gone);
        btnSure.setVisibility(gone);
    }

    public void cityClick() {
        // Does nothing until provinceList is loaded by provinceClick or initUI.
        if (provinceList != null && provinceList.size() > selectProvince) {
            // Cities are looked up by the province's id, not by list position; for example
            // selectProvince 2 lists the cities whose Province_id equals the third province's id.
            Province province = provinceList.get(selectProvince);

            cityList = BaseApplication.sharedApplication().sharedCityDao().queryBuilder()
                    .where(CityDao.Properties.Province_id.eq(province.getProvince_id())).list();

            if (cityList != null) {
                ArrayList<String> list = new ArrayList<>();

                for (City item : cityList) {
                    list.add(item.getName());
                }

                new WheelSelectDialog(getActivity(), list, new WheelSelectDialog.SelectWheelListener() {
                    @Override
                    public void onSelectItem(Map<String, Object> resultMap) {
                        // The dialog reports the chosen index under the "ITEMID" key.
                        selectCity = (Integer) resultMap.get("ITEMID");

                        if (cityList != null && cityList.size() > selectCity) {
                            City city = cityList.get(selectCity);

                            // Re-picking the city already shown changes nothing, so a branch
                            // chosen earlier is kept.
                            if (!FragmentICCard.this.tvCity.getText().toString().trim().equals(city.getName())) {
                                FragmentICCard.this.tvCity.setText(city.getName());
                                // A new city clears the branch text and sets the city on both
                                // models, so later searches target it.
                                tvBranch.setText("");

                                FragmentICCard.this.reqModel.setCityId(city.getCity_id() + "");
                                branchBankReqModel.setCityid(city.getCity_id());

                                // The old branch id belongs to the previous city, so it is cleared
                                // and confirm stays blocked until a new suggestion is picked.
                                reqModel.setVerifySupervisorId(null);
                            }
                        }


                    }
                }).show();
            }
        }
    }

    /**
     * Loads provinces on first use, then offers their names in a wheel dialog; the chosen index
     * becomes selectProvince for cityClick.
     */
    public void provinceClick() {
        if (this.provinceList == null) {
            provinceList = BaseApplication.sharedProvinceDao().loadAll();
        }

        ArrayList<String> list = new ArrayList<>();

        for (Province item : this.provinceList) {
            list.add(item.getName());
        }

        new WheelSelectDialog(this.getActivity(), list, new WheelSelectDialog.SelectWheelListener() {
            @Override
            public void onSelectItem(Map<String, Object> resultMap) {
                selectProvince = (Integer) resultMap.get("ITEMID");

                if (provinceList != null && provinceList.size() > selectProvince) {
                    Province province = provinceList.get(selectProvince);

                    // Only a different province resets state downstream: both ids are cleared and
                    // the search city set to 0, which stops onTextChanged from searching until a
                    // city is picked again.
                    if (!FragmentICCard.this.tvProvince.getText().toString().trim().equals(province.getName())) {
                        FragmentICCard.this.tvProvince.setText(province.getName());

                        reqModel.setCityId(null);
                        reqModel.setVerifySupervisorId(null);

                        branchBankReqModel.setCityid(0L);

                        FragmentICCard.this.tvCity.setText("");
                        FragmentICCard.this.tvBranch.setText("");
                    }

                }
            }
        }).show();
    }

    /**
     * Creates the request models and an empty branch list if absent, then wires the views;
     * onCreateView calls it right after binding, so every view field is set.
     */
    @Override
    protected void initListener() {
        super.initListener();

        if (reqModel == null) {
            reqModel = new WithDrawReqModel();
        }

        if(branchBankReqModel == null){
            branchBankReqModel = new BranchBankReqModel();
        }

        if (branchBankItemList == null) {
            branchBankItemList = new LinkedList<>();
        }

        tvChangeBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBranch();
            }
        });

        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picker clicks go through the dispatcher so the dialog opens only once the
                // storage permission is held.
                FragmentICCardPermissionsDispatcher.provinceClickWithCheck(FragmentICCard.this);
            }
        });


        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentICCardPermissionsDispatcher.cityClickWithCheck(FragmentICCard.this);
            }
        });

        tvBranch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Empty or whitespace-only input never searches, and neither does any input while
                // the search city id is 0; prefilled text set by initUI passes through here as
                // well.
                String key = charSequence.toString().trim();
                if (!StringUtils.isNull(key)) {

                    if (FragmentICCard.this.branchBankReqModel.getCityid() > 0) {
                        loadBranchBank(key);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        tvBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                try {
                    // The position is checked against the current list because a newer search may
                    // have replaced it.
                    if (branchBankItemList != null && branchBankItemList.size() > pos) {
                        BranchBankItemModel branchBankItemModel = branchBankItemList.get(pos);
                        // Only a picked suggestion sets the branch id; typed text alone leaves it
                        // unchanged.
                        reqModel.setVerifySupervisorId(branchBankItemModel.getId() + "");
                        FragmentICCard.this.tvBranch.setText(branchBankItemModel.getName());
                    }
                } catch (Exception ex) {
                    YSLog.printStackTrack(this.getClass(), ex.getMessage());
                }


            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits only with dataModel loaded and both ids non-empty; otherwise a toast
                // asks the user to change the branch first.
                if (FragmentICCard.this.reqModel != null && dataModel != null
                        && !StringUtils.isNull(reqModel.getCityId()) && !StringUtils.isNull(reqModel.getVerifySupervisorId())) {
                    new GetDataAsyncTask(FragmentICCard.this.getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
                        @Override
                        public void doFail(ResultModel result) {
                            FragmentICCard.this.errorDeal(result);
                        }

                        @Override
                        public void doInbackGround() {

                        }

                        @Override
                        public void doSuccess(ResultModel result) {
                            Toast.makeText(getActivity(), "您的支行信息已修改", Toast.LENGTH_SHORT).show();
                            // On success the host activity is closed, taking this screen with it.
                            FragmentICCard.this.getActivity().finish();
                        }
                    }).execute("accountnew.updateBank", reqModel);
                } else {
                    Toast.makeText(getActivity(), "请修改支行信息后再提交", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflating or binding throws, the error is logged and the view returned may be null.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_ic_card, container, false);
            ButterKnife.bind(this, view);

            initListener();


        } catch (Exception ex) {
            YSLog.printStackTrack(this.getClass(), ex.getMessage());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // delegate the permission handling to the dispatcher
        FragmentICCardPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Bank info is fetched again on every resume, so initUI refills the views and resets the
     * request models each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            loadData();
        } catch (Exception ex) {
            YSLog.printStackTrack(this.getClass(), ex.getLocalizedMessage());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initBackNaviBtn();
        initTitle("银行卡信息");
    }

    /**
     * 初始化数据
     */
    public void initUI() {
        // Name and ID number are passed through AESUtil.decrypt with the same key used for
        // searching.
        String key = getPublicKey();
        String name = AESUtil.decrypt(dataModel.getName(), key);
        // Masks the first character of the name: "ABC" shows as "*BC".
        tvName.setText("*" + name.substring(1));

        String idCard = AESUtil.decrypt(dataModel.getIdNumber(), key);

        tvID.setText(StringUtils.asteriskReplace(4, 4, idCard));

        tvBank.setText(dataModel.getBankname() + " " + dataModel.getAccount());

        //设置银行代码
        branchBankReqModel.setBankcode(dataModel.getBankCode());

        // A stored branch name fills the label and the search box and becomes the encrypted
        // keyword; setting tvBranch's text also runs the text watcher, which searches if a city id
        // is already set.
        if (!StringUtils.isNull(dataModel.getBankInfoName())) {
            tvBLBranch.setText(dataModel.getBankInfoName());
            //设置支行名称
            tvBranch.setText(dataModel.getBankInfoName());
            branchBankReqModel.setBankname(AESUtil.encrypt(dataModel.getBankInfoName(), key));
        }

        // An id of 0 or below means no province is stored, so the province label stays as it was.
        if (dataModel.getProvinceid() > 0) {
            List<Province> provinceList = BaseApplication.sharedProvinceDao().queryBuilder()
                    .where(ProvinceDao.Properties.Province_id.eq(dataModel.getProvinceid())).list();

            if (!StringUtils.isListEmpty(provinceList)) {
                Province province = provinceList.get(0);
                this.tvProvince.setText(province.getName());

                // Point selectProvince at the stored province so cityClick lists its cities.
                if (this.provinceList == null) {
                    this.provinceList = BaseApplication.sharedProvinceDao().loadAll();
                }
                for (int i = 0; i < this.provinceList.size(); i++) {
                    if (this.provinceList.get(i).getProvince_id() == province.getProvince_id()) {
                        selectProvince = i;
                        break;
                    }
                }
            }
        }

        // A stored city id seeds both models, which enables branch search and lets confirm submit
        // without a new city pick.
        if (dataModel.getCityId() > 0) {
            this.reqModel.setCityId(dataModel.getCityId() + "");
            branchBankReqModel.setCityid(dataModel.getCityId());

            List<City> cityList = BaseApplication.sharedCityDao().queryBuilder()
                    .where(CityDao.Properties.City_id.eq(dataModel.getCityId())).list();

            if (!StringUtils.isListEmpty(cityList)) {
                City city = cityList.get(0);
                this.tvCity.setText(city.getName());
            }
        }

        // A stored branch id counts as already chosen, so confirm can submit with the branch
        // unchanged.
        if (dataModel.getVerifySupervisorId() > 0) {
            this.reqModel.setVerifySupervisorId(dataModel.getVerifySupervisorId() + "");
        }

    }

}
