package com.minezo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;

import me.grantland.widget.AutofitTextView;

/**
 * ButterKnife fills these fields from the row view. Each id must exist in the inflated layout.
 */
class MyInvestBonusAdapter$ViewHolder {
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.iv_packageBg)
    ImageView ivPackageBg;
    @BindView(R.id.tv_redPack)
    AutofitTextView tvRedPack;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_avilTime)
    TextView tvAvilTime;

    MyInvestBonusAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
