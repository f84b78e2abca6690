package com.minezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;

import me.grantland.widget.AutofitTextView;

class SelAddrateAdapter$ViewHolder {
    /**
     * AutofitTextView, so a long rate text is sized to fit the width.
     */
    @BindView(R.id.tv_addrate) AutofitTextView tvAddRate;
    @BindView(R.id.tv_rule) TextView tvRule;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.iv_select) ImageView ivSelect;

    SelAddrateAdapter$ViewHolder(View view) {
        // Throws if any bound id is missing from the row view or has a different type.
        ButterKnife.bind(this, view);
    }
}
