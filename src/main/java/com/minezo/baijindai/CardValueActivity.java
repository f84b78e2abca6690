/*
 * Shows the top-up card value choice by placing a FragmentICCard in fl_container; setup errors in
 * onCreate are only logged.
 */
package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentICCard;
import com.minezo.util.YSLog;

/**
 * 充值卡面值选择
 */
public class CardValueActivity extends BaseActivity {

    @Override
    protected void initViews() {
        super.initViews();
        // When the container already holds a fragment, such as one restored after recreation, no
        // second copy is added.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) != null) {
            return;
        }
        FragmentICCard fragmentICCard = new FragmentICCard();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_container, fragmentICCard);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minezo_activity);
        try {
            initViews();
            initListeners();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
    }
}
