package com.minezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.R;

/**
 * ButterKnife fills these from the row. ivLogo must be a SimpleDraweeView so setImageURI loads
 * through Fresco.
 */
class PromotionAdapter$ViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.iv_logo)
    SimpleDraweeView ivLogo;

    PromotionAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
