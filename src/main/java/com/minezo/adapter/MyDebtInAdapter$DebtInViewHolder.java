package com.minezo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;

/**
 * Holds the views of one debt row, bound by ButterKnife from the annotated ids. The row view
 * registers this holder as its click listener.
 */
class MyDebtInAdapter$DebtInViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.tv_bid_sbh)
    TextView tvBidId;
    @BindView(R.id.tv_invest_money)
    TextView tvInvestMoney;
    @BindView(R.id.tv_wait_income)
    TextView tvWaitGainMoney;
    @BindView(R.id.tv_wait_income_title)
    TextView tvWaitGainTitle;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_message)
    TextView tvTime;
    @BindView(R.id.iv_lock)
    ImageView ivLock;

    public MyDebtInAdapter$DebtInViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void onClick(View view) {

    }
}
