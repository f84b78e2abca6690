/*
 * Shows the outcome of a finished withdrawal from the Withdraw object handed over by setWithdraw
 * before the fragment is displayed. onCreateView finds the views and then runs initListener.
 * initListener fills in the amount, name, bank code and account, and makes the confirm button
 * finish the host activity.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.minezo.baijindai.R;
import com.minezo.model.WithDrawModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class FragmentWithDrawResult extends BaseFragment {
    private TextView tvMoney;
    private TextView tvName;
    private TextView tvCard;
    private TextView tvBank;
    private Button btnSure;

    private WithDrawModel.Withdraw withdraw;

    public WithDrawModel.Withdraw getWithdraw() {
        return withdraw;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // With no Withdraw set, the fields keep their layout text, but the button still finishes
        // the activity.
        if (withdraw != null) {
            tvMoney.setText(StringUtils.converToMoney(withdraw.getWithDarws()));
            tvName.setText(withdraw.getName());
            tvCard.setText(withdraw.getBankcode());
            // The account is passed through StringUtils.asteriskReplace with 4 and 4 before
            // display, while the bank code goes into tvCard unchanged.
            tvBank.setText(StringUtils.asteriskReplace(4, 4, withdraw.getAccount()));
        }

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        try {
            view = inflater.inflate(R.layout.frg_withdraw_result, container, false);

            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCard = (TextView) view.findViewById(R.id.tv_card);
            tvBank = (TextView) view.findViewById(R.id.tv_bank);
            btnSure = (Button) view.findViewById(R.id.btn_sure);

            // initListener must run after the findViewById calls, since it writes to these views;
            // any failure is logged and a possibly null view is returned.
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and back button are set on every resume, not only on creation.
        initBackNaviBtn();
        initTitle("提现");

        showGestureLogin();
    }

    public void setWithdraw(WithDrawModel.Withdraw withdraw) {
        this.withdraw = withdraw;
    }
}
