package com.minezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.R;

class SendFriendAdapter$ViewHolder {

    /**
     * SimpleDraweeView, so the head image can be set from a URI.
     */
    @BindView(R.id.iv_head) SimpleDraweeView ivHead;
    @BindView(R.id.tv_name) TextView tvName;

    SendFriendAdapter$ViewHolder(View view) {
        // Throws if either bound id is missing from the row view or has a different type.
        ButterKnife.bind(this, view);
    }
}
