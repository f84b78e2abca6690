/*
 * Edits the automatic bidding settings held in one AISetReqModel, reqModel. The sub-screens for
 * bid mode, bid types, period, rate and repayment receive that same object through setReqModel. On
 * the first view creation reqModel is null, so loadData fetches it from "bid.setAutoPager", caches
 * its string form through SetUtil and draws it. When the view is created again with reqModel
 * already set, it is replaced by SetUtil.readAISetData, or by an empty model if that gives null.
 * The switch and the retained-amount field write straight into reqModel. The save button checks
 * loan type and repayment type, then saveSet sends the model and pops back on success.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.AISetReqModel;
import com.minezo.model.AISetResultModel;
import com.minezo.model.ResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.SwitchButton;

public class FragmentAISet extends BaseFragment {

    @BindView(R.id.sb_status)
    SwitchButton sbStatus;
    @BindView(R.id.ll_invest_way)
    LinearLayout llInvestWay;
    @BindView(R.id.ll_select_bids)
    LinearLayout llSelectBids;
    @BindView(R.id.ll_cycle)
    LinearLayout llCycle;
    @BindView(R.id.ll_rates)
    LinearLayout llRates;
    @BindView(R.id.ll_loan_way)
    LinearLayout llLoanWay;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_invest_way)
    TextView tvInvestWay;
    @BindView(R.id.tv_select_bids)
    TextView tvSelectBids;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_rates)
    TextView tvRates;
    @BindView(R.id.tv_loan_way)
    TextView tvLoanWay;
    @BindView(R.id.et_retain_money)
    EditText etRemainMoney;

    /**
     * Set from the first response, the cached copy or a new empty model; the listeners and
     * sub-screens all work on this one object.
     */
    AISetReqModel reqModel;

    private void loadData(){
        GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel resultModel) {
                AISetResultModel resultModel1= ResultModel.decodeResult(AISetResultModel.class,resultModel.getResult());
                if(resultModel1!=null&&resultModel1.getData()!=null){
                    reqModel=resultModel1.getData();
                    // Caches the string form of the fetched settings under "AutoInvestSet" before
                    // the screen is drawn.
                    SetUtil.storeNetConfig(getActivity(),"AutoInvestSet",reqModel.toString());
                    if(reqModel==null){
                        reqModel=new AISetReqModel();
                    }
                    updateUI();
                }else if(reqModel==null){
                    reqModel=new AISetReqModel();
                }
            }

            @Override
            public void doFail(ResultModel resultModel) {
                if(reqModel==null){
                    reqModel=new AISetReqModel();
                }
                errorDeal(resultModel);
            }
        });
        getDataAsyncTask.execute("bid.setAutoPager");
    }

    /**
     * Does nothing while reqModel is null. On success it shows a confirmation toast and pops the
     * back stack, returning to the previous screen; on failure the screen stays open.
     */
    final void saveSet(){
        if(reqModel!=null){
            GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
                @Override
                public void doInbackGround() {

                }

                @Override
                public void doSuccess(ResultModel resultModel) {
                    Toast.makeText(getActivity(),"您的自动投标设置成功",Toast.LENGTH_SHORT).show();
                    getActivity().getSupportFragmentManager().popBackStack();
                }

                @Override
                public void doFail(ResultModel resultModel) {
                    errorDeal(resultModel);
                }
            });
            getDataAsyncTask.execute("bid.saveAutoInvest",reqModel);
        }
    }

    /**
     * Only status values 1 and 0 move the switch, only bid modes 0 and 1 set the mode label, and
     * only period types -2 and 0 set the period label; other values leave those views as they
     * were. For period type 0 the label is the minimum and maximum joined by a dash. The rate
     * label puts a percent sign after each bound. Any exception stops the remaining updates.
     */
    final void updateUI(){
        try{
            if(1 == reqModel.getStatus()){
                sbStatus.setFlage(true);
            }else if(reqModel.getStatus()==0){
                sbStatus.setFlage(false);
            }
            if(reqModel.getInvestType()==0){
                tvInvestWay.setText("按余额全投");
            }else if(1==reqModel.getInvestType()){
                tvInvestWay.setText("按金额投标");
            }
            // setText here fires the watcher added in initListener, which parses the shown amount
            // back into reqModel.
            etRemainMoney.setText(StringUtils.converToMoney(reqModel.getRetentionAmout()));
            if(reqModel.getPeriodType()==-2){
                tvCycle.setText("不限");
            }else if(reqModel.getPeriodType()==0){
                String del=reqModel.getMinPeriod()+"-"+reqModel.getMaxPeriod();
                tvCycle.setText(del);
            }
            tvSelectBids.setText(reqModel.getLoan());
            tvLoanWay.setText(reqModel.getRepayment());
            String rate=reqModel.getMinInteresrate()+"%-"+reqModel.getMaxInteresrate()+"%";
            tvRates.setText(rate);

        }catch (Exception e){
            YSLog.printStackTrack(getClass(),e.getMessage());
        }

    }


    @Override
    protected void initListener() {
        super.initListener();
        // The switch state maps to status 1 when on and 0 when off.
        sbStatus.setOnChangeListener(new SwitchButton.OnChangeListener() {
            @Override
            public void onChange(SwitchButton sb, boolean state) {
                if(state){
                    reqModel.setStatus(1);
                }else{
                    reqModel.setStatus(0);
                }
            }
        });
        etRemainMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    // Commas are removed first, so text like "1,000.00" parses as 1000.0. Text
                    // that does not parse, such as an emptied field, is logged and the previous
                    // amount is kept.
                    reqModel.setRetentionAmout(Double.parseDouble(etRemainMoney.getText().toString().trim().replaceAll(",","")));
                }catch (Exception e){
                    YSLog.printStackTrack(getClass(),e.getMessage());
                }
            }
        });
        llInvestWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row opens its sub-screen with the same reqModel instance.
                FragmentAISetWay way=new FragmentAISetWay();
                way.setReqModel(reqModel);
                changeFragment(way,true);
            }
        });
        llSelectBids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentAISetBids bids=new FragmentAISetBids();
                bids.setReqModel(reqModel);
                changeFragment(bids,true);
            }
        });
        llCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentAISetCycle cycle=new FragmentAISetCycle();
                cycle.setReqModel(reqModel);
                changeFragment(cycle,true);
            }
        });
        llRates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentAISetRate rate=new FragmentAISetRate();
                rate.setReqModel(reqModel);
                changeFragment(rate,true);
            }
        });
        llLoanWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentAISetLoan loan=new FragmentAISetLoan();
                loan.setReqModel(reqModel);
                changeFragment(loan,true);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str="";
                // Loan type is checked before repayment type, so when both are missing only the
                // loan type message is shown; an empty str means both are set.
                if(StringUtils.isNull(reqModel.getLoanType())){
                    str="请选择自动投标类型";
                }else if(StringUtils.isNull(reqModel.getRepaymentType())){
                    str="请选择自动投标的借款方式";
                }

                if(!StringUtils.isNull(str)){
                    Toast.makeText(getActivity(),str,Toast.LENGTH_SHORT).show();
                }else{
                    saveSet();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=null;
        try{
            view=inflater.inflate(R.layout.fragment_auto_invest_set,container,false);
            ButterKnife.bind(this,view);
            initListener();
        }catch (Exception e){
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle("自动投标设置");
        initBackNaviBtn();
        // A null reqModel means no settings have been loaded yet, so they are fetched; otherwise
        // the cached settings are read and drawn without a request.
        if(reqModel==null){
            loadData();
        }else{
            reqModel=SetUtil.readAISetData(getActivity());
            if(reqModel==null){
                reqModel=new AISetReqModel();
            }
            updateUI();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returning from a sub-screen.
        showGestureLogin();
    }
}
