package com.minezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.R;

/**
 * Holds the views of one message row. ButterKnife fills each field from its annotated id when the
 * holder is built.
 */
class MsgCenterAdapter$ViewHolder {
    @BindView(R.id.msg_time)
    TextView tvTime;

    @BindView(R.id.msg_title)
    TextView tvTitle;

    @BindView(R.id.msg_img_logo)
    SimpleDraweeView ivLogo;

    @BindView(R.id.msg_split)
    View splite;
    @BindView(R.id.msg_content)
    TextView tvContent;
    @BindView(R.id.msg_see_detail)
    TextView tvSeeDetail;

    MsgCenterAdapter$ViewHolder(View view) {
        ButterKnife.bind(this,view);
    }
}
