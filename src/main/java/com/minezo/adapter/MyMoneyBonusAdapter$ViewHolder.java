package com.minezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder filled by MyMoneyBonusAdapter.getView through findViewById. It keeps a reference to
 * its adapter.
 */
public class MyMoneyBonusAdapter$ViewHolder {
    TextView tvRedpackage;
    TextView tvRule;
    TextView tvEnddate;
    ImageView ivOutdate;
    ImageView ivRedpackage;

    final MyMoneyBonusAdapter adapter;

    protected MyMoneyBonusAdapter$ViewHolder(MyMoneyBonusAdapter adapter) {
        this.adapter = adapter;
    }
}
