package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.minezo.frame.FragmentWheelBonus;

public class WheelBonusActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_help_common);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added only on a fresh start while the back stack has no entries. R.id.small_root in
        // content_help_common is its container.
        if(savedInstanceState == null && fragmentManager.getBackStackEntryCount() < 1){
            fragmentManager.beginTransaction().add(R.id.small_root, new FragmentWheelBonus()).commit();
        }
    }
}
