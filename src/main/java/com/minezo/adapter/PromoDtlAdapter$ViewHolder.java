package com.minezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;

/**
 * ButterKnife fills these from the inflated row. Each id must be present.
 */
class PromoDtlAdapter$ViewHolder {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_my_gain)
    TextView tvMyGain;

    PromoDtlAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
