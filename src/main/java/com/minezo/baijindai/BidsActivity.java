/*
 * Hosts the bid list screen in fl_container for the type given by the BID_TYPE extra. Type 4 gets
 * a FragmentFreshBid, and any other type gets a FragmentBids set to that type.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.minezo.frame.BaseFragment;
import com.minezo.frame.FragmentBids;
import com.minezo.frame.FragmentFreshBid;

/**
 * 标种界面
 */
public class BidsActivity extends BaseActivity {

    public static final String BID_TYPE = "BID_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minezo_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is placed only while the back stack is empty, and replace swaps out any
        // fragment already in the container.
        if (fragmentManager.getBackStackEntryCount() < 1) {
            BaseFragment baseFragment = null;

            Intent intent = getIntent();
            if (intent.hasExtra(BID_TYPE)) {
                // Example: BID_TYPE 2 creates a FragmentBids and calls setBidsType(2) on it.
                int bid_type = intent.getIntExtra(BID_TYPE, 1);
                if (bid_type == 4) {
                    baseFragment = new FragmentFreshBid();
                } else {
                    baseFragment = new FragmentBids();
                    ((FragmentBids) baseFragment).setBidsType(bid_type);
                }
            }
            fragmentManager.beginTransaction().replace(R.id.fl_container, baseFragment).commit();
        }
    }
}
