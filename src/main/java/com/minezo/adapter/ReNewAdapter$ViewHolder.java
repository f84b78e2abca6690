package com.minezo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;

class ReNewAdapter$ViewHolder {
    @BindView(R.id.ll_container) LinearLayout llContainer;
    @BindView(R.id.tv_days) TextView tvDays;
    @BindView(R.id.tv_return) TextView tvReturn;

    ReNewAdapter$ViewHolder(View view) {
        // Throws if any bound id is missing from the view or has a different type.
        ButterKnife.bind(this, view);
    }
}
