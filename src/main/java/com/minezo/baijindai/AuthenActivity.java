package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.minezo.frame.FragmentAuthen;

/**
 * 鉴权生物页面
 */
public class AuthenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minezo_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added only on first creation while the back stack is empty, and the add
        // creates no back stack entry.
        if (savedInstanceState == null && fragmentManager.getBackStackEntryCount() < 1){
            FragmentAuthen fragmentAuthen = new FragmentAuthen();
            fragmentManager.beginTransaction().add(R.id.fl_container, fragmentAuthen).commit();
        }
    }
}
