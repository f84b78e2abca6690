/*
 * Shows a confirmation dialog for investing a full amount and submits that investment. A caller
 * passes in a display model and a request model through the setters before the dialog is shown.
 * onCreate binds the views and fills in the total, cash bonus, bonus list and available balance.
 * The invest button sends the request through GetDataAsyncTask under "bid.allInvestconfirm". On
 * success it stores any returned merchant info and finishes the hosting Activity; on failure
 * errorDeal either opens login or shows the server message.
 */
package com.minezo.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.InvestAllDialogAdapter;
import com.minezo.baijindai.R;
import com.minezo.model.InvestAllResultModel;
import com.minezo.model.InvestBidReqModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.MerchantInfoModel;
import com.minezo.model.ResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class InvestAllDialog extends AlertDialog {
    @BindView(R.id.tv_invest_money) TextView tvInvestMoney;
    @BindView(R.id.tv_cash_bonus) TextView tvCashBonus;
    @BindView(R.id.tv_invest_bonus) TextView tvInvestBonus;
    @BindView(R.id.lv_invest_bonus) ListViewForScrollView lvInvestBonus;
    @BindView(R.id.tv_avail_money) TextView tvAvailMoney;
    @BindView(R.id.btn_invest) TextView btnInvest;
    @BindView(R.id.ll_cash_bonus) LinearLayout llCashBonus;
    @BindView(R.id.ll_invest_bonus_list) LinearLayout llInvestBonusList;
    @BindView(R.id.ll_invest_bonus) LinearLayout llInvestBonus;
    /**
     * Kept from the constructor for toasts, login handling and the task; the success path casts it
     * to Activity, so the dialog must be created with an Activity context for that path to finish
     * the screen.
     */
    Context ctx;

    /**
     * Must be set through setInvestAllDataModel before the dialog is first shown, because onCreate
     * reads it once; if it is null, the views keep their layout defaults.
     */
    private InvestAllResultModel.InvestAllDataModel investAllDataModel;

    public InvestAllDialog(Context context) {
        super(context);
        this.ctx = context;
    }

    public InvestAllDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.ctx = context;
    }

    public InvestAllDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.ctx = context;
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * Result codes 42, 43 and 44 open the login flow through SetUtil.showLogIn instead of showing
     * a message; any other code shows its message as a short toast, and an empty message shows
     * nothing.
     */
    final void errorDeal(ResultModel resultModel) {
        if (43 == resultModel.getResultCode() || 44 == resultModel.getResultCode() || 42 == resultModel
                .getResultCode()) {
            SetUtil.showLogIn(ctx);
        } else if (!StringUtils.isNull(resultModel.getResultMsg())) {
            Toast.makeText(ctx, resultModel.getResultMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    final void investAction() {
        // Runs the bid call behind a progress text; doInbackGround adds no work, and the request
        // body is whatever investBidReqModel holds when the button is pressed.
        new GetDataAsyncTask(ctx, "正在投资中",
                new GetDataAsyncTask.LoadResult() {
                    @Override
                    public void doInbackGround() {

                    }

                    @Override
                    public void doSuccess(ResultModel resultModel) {
                        // The reply may carry refreshed merchant info, which is stored only when
                        // both the decoded model and its data are non-null; the success toast and
                        // the Activity finish happen either way.
                        MerchantInfoModel quickLoginModel = ResultModel.decodeResult(MerchantInfoModel.class,
                                resultModel.getResult());
                        if (quickLoginModel != null && quickLoginModel.getData() != null) {
                            MerchantInfo merchantInfo = quickLoginModel.getData();
                            SetUtil.storeLogin(ctx,merchantInfo);
                        }
                        Toast.makeText(ctx, "恭喜您，已投标成功", Toast.LENGTH_SHORT)
                                .show();
                        ((Activity)ctx).finish();
                    }

                    @Override
                    public void doFail(ResultModel resultModel) {
                        errorDeal(resultModel);
                    }
                })
                .execute("bid.allInvestconfirm", investBidReqModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invest_all);
        // Binding must follow setContentView so that the view ids exist in the dialog's window.
        ButterKnife.bind(this);
        if(investAllDataModel != null){
            tvInvestMoney.setText(investAllDataModel.getTotal());
            double cashBonusAmount = 0;
            // A null or non-numeric cash bonus throws during parsing, is logged, and leaves the
            // amount at 0, which hides the row below.
            try{
                cashBonusAmount = Double.parseDouble(investAllDataModel.getMoneyXJHB());
            }catch (Exception e){
                YSLog.printStackTrack(getClass(),e.getMessage());
            }
            // Hides the row for empty text or amounts under one cent; for example "0.005" parses
            // to 0.005, which is below 0.01 and hidden, while "5.00" is shown as "5.00元".
            if(StringUtils.isNull(investAllDataModel.getMoneyXJHB()) || cashBonusAmount < 0.01){
                llCashBonus.setVisibility(View.GONE);
            }else{
                llCashBonus.setVisibility(View.VISIBLE);
                tvCashBonus.setText(investAllDataModel.getMoneyXJHB()+"元");
            }
            // A null or empty getRedList hides both the bonus total row and its list; otherwise
            // the total from getMoneyTZLB is shown, and each list entry is rendered by
            // InvestAllDialogAdapter.
            if(StringUtils.isListEmpty(investAllDataModel.getRedList())){
                llInvestBonus.setVisibility(View.GONE);
                llInvestBonusList.setVisibility(View.GONE);
            }else{
                llInvestBonus.setVisibility(View.VISIBLE);
                llInvestBonusList.setVisibility(View.VISIBLE);
                tvInvestBonus.setText(investAllDataModel.getMoneyTZLB()+"元");
                lvInvestBonus.setAdapter(new InvestAllDialogAdapter(ctx,investAllDataModel.getRedList()));
            }
            tvAvailMoney.setText(investAllDataModel.getBalance()+"元");
        }
        // The listener is attached whether or not display data was set, so the button can submit
        // even when nothing is displayed.
        btnInvest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                investAction();
            }
        });
    }

    public void setInvestAllDataModel(InvestAllResultModel.InvestAllDataModel investAllDataModel) {
        this.investAllDataModel = investAllDataModel;
    }

    /**
     * Sent as the body of the bid request; it must be set before the button is pressed, or the
     * task receives null.
     */
    private InvestBidReqModel investBidReqModel;

    public void setInvestBidReqModel(InvestBidReqModel investBidReqModel) {
        this.investBidReqModel = investBidReqModel;
    }
}
