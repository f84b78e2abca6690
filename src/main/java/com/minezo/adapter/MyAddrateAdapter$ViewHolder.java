package com.minezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;

/**
 * Holds the views of one coupon row. ButterKnife fills each field from its annotated id when the
 * holder is built.
 */
class MyAddrateAdapter$ViewHolder {
    @BindView(R.id.tv_my_add_rate)
    TextView tvAddRate;
    @BindView(R.id.iv_my_add_rate_bg)
    ImageView ivBg;
    @BindView(R.id.tv_red_package_rule_label)
    TextView tvRuleLabel;
    @BindView(R.id.tv_red_package_rule)
    TextView tvRule;
    @BindView(R.id.tv_red_package_end_time_label)
    TextView tvDateLabel;
    @BindView(R.id.tv_red_package_end_time)
    TextView tvDate;

    MyAddrateAdapter$ViewHolder(View v) {
        ButterKnife.bind(this,v);
    }
}
