/*
 * Confirms an investment and chooses how to pay for it. The caller supplies investDataModel
 * through setInvestDataModel before the view is created. onViewCreated fills the amount labels,
 * enables each payment row only when its balance covers the amount, picks a default source and
 * seeds bidReqModel. The row listeners switch the source, the red bag and add-rate rows open
 * picker activities whose results come back in onActivityResult, and the invest button sends
 * bidReqModel as bid.investConfirm. bidReqModel is the single request body that all these steps
 * edit.
 */
package com.minezo.frame;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.BonusSelectActivity;
import com.minezo.baijindai.SelAddrateActivity;
import com.minezo.model.AvailBonusModel;
import com.minezo.model.InvestBidReqModel;
import com.minezo.model.ResultModel;
import com.minezo.model.SelRateResultModel;
import com.minezo.model.TreasureInvestResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

/**
 * 类说明：百金宝确认投资界面
 * <p>
 */
public class FragmentTreasureInvest extends BaseFragment {
    /**
     * The two pay rows act as a pair of choices; ivBjdPay and ivTreasurePay mark which one is
     * selected.
     */
    @BindView(R.id.rl_bjd_pay)
    RelativeLayout rlBjdPay;
    @BindView(R.id.rl_treasur_pay)
    RelativeLayout rlTreasurPay;
    @BindView(R.id.iv_treasure_pay_tag)
    ImageView ivTreasurePayTag;
    @BindView(R.id.tv_treasure_pay_rec_label)
    TextView tvTreasurePayRecLabel;
    @BindView(R.id.tv_treasure_pay_rec)
    TextView tvTreasurePayRec;
    @BindView(R.id.iv_treasure_pay)
    ImageView ivTreasurePay;
    @BindView(R.id.tv_treasure_pay)
    TextView tvTreasurePay;
    @BindView(R.id.iv_bjd_pay)
    ImageView ivBjdPay;
    @BindView(R.id.tv_bjd_pay_label)
    TextView tvBjdPayLabel;
    @BindView(R.id.tv_bjd_pay)
    TextView tvBjdPay;
    @BindView(R.id.tv_invest_money)
    TextView tvInvestMoney;
    @BindView(R.id.ll_red_bag)
    LinearLayout llRedBag;
    @BindView(R.id.tv_red_bag)
    TextView tvRedBag;
    @BindView(R.id.tv_add_rate)
    TextView tvAddRate;
    @BindView(R.id.ll_add_rate)
    LinearLayout llAddRate;
    @BindView(R.id.btn_invest)
    Button btnInvest;
    @BindView(R.id.tv_all_invest)
    TextView tvAllInvest;

    /**
     * Set only through setInvestDataModel; when it is null, onViewCreated fills nothing and
     * bidReqModel stays empty.
     */
    TreasureInvestResultModel.TreasureInvestDataModel investDataModel;
    private AvailBonusModel.AvailBonusItem bonusItem;
    /**
     * The request body for bid.investConfirm; it is created in onViewCreated only when null, so
     * its choices survive the view being rebuilt.
     */
    InvestBidReqModel bidReqModel;

    @Override
    protected void initListener() {
        super.initListener();

        //使用宝金贷付款
        rlBjdPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivTreasurePay.setVisibility(View.INVISIBLE);
                ivBjdPay.setVisibility(View.VISIBLE);
                // Exactly one of investNum and userCurAmount carries the amount: choosing this row
                // puts it all in investNum, so for 1000 the request holds investNum 1000 and
                // userCurAmount 0.
                bidReqModel.setInvestNum(investDataModel.getInvestNum());
                bidReqModel.setUserCurAmount(0);
            }
        });

        //使用百金宝付款
        rlTreasurPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivTreasurePay.setVisibility(View.VISIBLE);
                ivBjdPay.setVisibility(View.INVISIBLE);

                // The mirror case: for 1000 the request holds investNum 0 and userCurAmount 1000.
                bidReqModel.setInvestNum(0);
                bidReqModel.setUserCurAmount(investDataModel.getInvestNum());
            }
        });

        //点击使用红包
        llRedBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login, only the login dialog shows and no picker opens; the add-rate row
                // does the same.
                if (!SetUtil.isUserLogIn(getContext())) {
                    showLoginDialog();
                    return;
                }
                Intent intent = new Intent(getActivity(), BonusSelectActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The picker gets the whole data model and must return with result code 104 for
                // onActivityResult to use its choice.
                intent.putExtra("RedBagSelectExtra", investDataModel);
                //打开一个Activity
                startActivityForResult(intent, 104);
            }
        });

        //使用加息券
        llAddRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SetUtil.isUserLogIn(getContext())) {
                    showLoginDialog();
                    return;
                }
                Intent intent = new Intent(getContext(), SelAddrateActivity.class);
                InvestBidReqModel investBidReqModel = new InvestBidReqModel();
                investBidReqModel.setBidId(bidReqModel.getBidId());
                // The picker is sent a fresh model with the bid id and an amount that adds the red
                // bag to the investment amount; with 1000 invested and a 50 red bag it receives 1050.
                investBidReqModel.setInvestNum(investDataModel.getInvestNum() + StringUtils.strToDouble(bidReqModel
                        .getRedNum()));
                intent.putExtra("SelRateExtra", investBidReqModel);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(intent, 110);
            }
        });

        //点击确认投标
        btnInvest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doInbackGround is empty, so the only work is the request; success shows a toast
                // and finishes the host activity, and failure goes to errorDeal.
                new GetDataAsyncTask(getContext(), "投资中", new GetDataAsyncTask.LoadResult() {
                    @Override
                    public void doInbackGround() {

                    }

                    @Override
                    public void doSuccess(ResultModel result) {
                        Toast.makeText(getContext(), "恭喜您，投标成功", Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }

                    @Override
                    public void doFail(ResultModel result) {
                        errorDeal(result);
                    }
                }).execute("bid.investConfirm", bidReqModel);
            }
        });
    }

    /**
     * 加息券和红包回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must match, and any other pair is ignored; a
        // null intent or extra throws and is only logged.
        try {
            //选择红包返回标识
            if (requestCode == 104 && resultCode == 104) {
                bonusItem = (AvailBonusModel.AvailBonusItem) data.getSerializableExtra("RedBagSelectExtra");
                tvRedBag.setText(StringUtils.convertToMoneyWithNoZero(bonusItem.getAmount()));
                bidReqModel.setRedIds(bonusItem.getId());
                bidReqModel.setRedNum(bonusItem.getAmount() + "");
                // The total is the bonus plus the data model's amount, so 1000 plus 50 shows as
                // 1050; a later pick replaces both the red bag id and its amount.
                tvAllInvest.setText("投资总金额" + StringUtils.convertToMoneyWithNoZero(bonusItem.getAmount() +
                        investDataModel.getInvestNum()));
                //设置加息券返回标识
            } else if (requestCode == 110 && resultCode == 110) {
                SelRateResultModel.SelRateItemModel rateItemModel = (SelRateResultModel.SelRateItemModel) data
                        .getSerializableExtra("SelRateExtra");
                // Only the id goes into the request; the scale is for display, so a scale of 1.5
                // shows 加息1.5%.
                tvAddRate.setText("加息" + rateItemModel.getScale() + "%");
                tvAddRate.setTextColor(getResources().getColor(R.color.color_red));
                bidReqModel.setAddInterestid(rateItemModel.getId() + "");
            }
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.activity_treasure_invest, container, false);
            ButterKnife.bind(this, view);
            // initListener must follow bind because every listener is set on a bound view.
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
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
        //show手势密码
        showGestureLogin();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置标题栏
        initTitle("确认投资");
        initBackNaviBtn();

        if (bidReqModel == null) {
            bidReqModel = new InvestBidReqModel();
        }
        //初始化界面数据
        if (investDataModel != null) {
            // The password and bid id are copied once here and are not changed by any listener.
            bidReqModel.setInvestPassword(investDataModel.getInvestPassword());
            bidReqModel.setBidId(investDataModel.getBidId());
            //设置投资金额
            String bigMoney = StringUtils.convertToMoneyWithNoZero(investDataModel.getInvestNum());
            // The same text starts in both the amount and total labels; the total changes only
            // after a red bag is picked.
            tvInvestMoney.setText(bigMoney);
            //设置总的投资金额
            tvAllInvest.setText("投资总金额" + bigMoney);
            //设置宝金贷剩余可用金额
            tvBjdPay.setText(StringUtils.convertToMoneyWithNoZero(investDataModel.getBalanceAva()) + "元");
            //设置百金宝可用金额
            tvTreasurePay.setText(StringUtils.convertToMoneyWithNoZero(investDataModel.getUserCurAmount())
                    + "元");

            int normalColor = getResources().getColor(R.color.color_gray_normal);
            int disNormalColor = getResources().getColor(R.color.color_gray_disable);
            int disUseColor = Color.parseColor("#939393");
            //宝金贷可用
            if (investDataModel.getInvestNum() > investDataModel.getBalanceAva()) {
                //如果投标金额大于宝金贷可用金额，则宝金贷不可用
                tvBjdPayLabel.setTextColor(disNormalColor);
                // For example, an amount of 1000 with balanceAva 800 greys this row's label, hides
                // its mark and disables clicks, so the row cannot be chosen.
                ivBjdPay.setVisibility(View.INVISIBLE);
                rlBjdPay.setEnabled(false);
            } else {
                //设置宝金贷可用
                tvBjdPayLabel.setTextColor(normalColor);
                rlBjdPay.setEnabled(true);
            }
            //百金宝可用
            if (investDataModel.getInvestNum() > investDataModel.getUserCurAmount()) {
                //百金宝不可用
                tvTreasurePayRecLabel.setTextColor(disNormalColor);
                // The same test against userCurAmount: 1000 against 500 disables the other row and
                // swaps in the disabled tag icon.
                tvTreasurePayRec.setTextColor(disNormalColor);
                ivTreasurePay.setVisibility(View.INVISIBLE);
                ivTreasurePayTag.setImageResource(R.drawable.ico_recommend_disabled);
                rlTreasurPay.setEnabled(false);
            } else {
                ivTreasurePayTag.setImageResource(R.drawable.ico_recommend_enable);
                //百金宝可用
                tvTreasurePayRecLabel.setTextColor(normalColor);
                tvTreasurePayRec.setTextColor(disUseColor);
                rlTreasurPay.setEnabled(true);
            }
            //默认使用宝金贷，宝金贷不足时使用百金宝
            if (investDataModel.getInvestNum() <= investDataModel.getBalanceAva() && investDataModel
                    .getInvestNum() > investDataModel.getUserCurAmount()) {
                // This is the default choice: the branch runs when only balanceAva covers the
                // amount, such as 1000 against 1200 and 500, and puts the amount in investNum.
                ivBjdPay.setVisibility(View.VISIBLE);
                ivTreasurePay.setVisibility(View.INVISIBLE);
                bidReqModel.setInvestNum(investDataModel.getInvestNum());
                bidReqModel.setUserCurAmount(0);
            } else if (investDataModel.getInvestNum() > investDataModel.getBalanceAva() && investDataModel
                    .getInvestNum() <= investDataModel.getUserCurAmount()) {
                // Runs when only userCurAmount covers the amount, such as 1000 against 800 and
                // 1500, putting the amount in userCurAmount.
                ivBjdPay.setVisibility(View.INVISIBLE);
                ivTreasurePay.setVisibility(View.VISIBLE);
                bidReqModel.setInvestNum(0);
                bidReqModel.setUserCurAmount(investDataModel.getInvestNum());
            } else if (investDataModel.getInvestNum() <= investDataModel.getBalanceAva() && investDataModel
                    .getInvestNum() <= investDataModel.getUserCurAmount()) {
                // When both balances cover the amount this row is preferred; when neither does, no
                // branch runs, both marks stay hidden and bidReqModel's amounts are left unset.
                ivBjdPay.setVisibility(View.VISIBLE);
                ivTreasurePay.setVisibility(View.INVISIBLE);
                bidReqModel.setInvestNum(investDataModel.getInvestNum());
                bidReqModel.setUserCurAmount(0);
            }

            // isRed is compared as a string; any value other than 0 or 1 leaves this row as
            // inflated.
            if ("0".equals(investDataModel.getIsRed())) {
                tvRedBag.setText("无可用红包");
                llRedBag.setEnabled(false);
            } else if ("1".equals(investDataModel.getIsRed())) {
                tvRedBag.setText("");
                llRedBag.setEnabled(true);
            }

            //设置加息券
            if (investDataModel.getAddInterestSize() > 0) {
                // A count of 3 shows 3个可用 and enables the row; zero or less disables it.
                tvAddRate.setText(investDataModel.getAddInterestSize() + "个可用");
                tvAddRate.setTextColor(getResources().getColor(R.color.color_red));
                llAddRate.setEnabled(true);
            } else {
                tvAddRate.setText("无可用加息券");
                tvAddRate.setTextColor(getResources().getColor(R.color.color_666));
                llAddRate.setEnabled(false);
            }
        }
    }

    /**
     * Must be called before onViewCreated, the only place the labels are filled from this data.
     */
    public void setInvestDataModel(TreasureInvestResultModel.TreasureInvestDataModel dataModel) {
        this.investDataModel = dataModel;
    }


}
