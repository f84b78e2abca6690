package com.minezo.baijindai;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.minezo.frame.FragmentAIMainPage;

/**
 * 自动投标界面
 */
public class AutoInvestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minezo_activity);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added only on first creation while the back stack is empty, and the add
        // creates no back stack entry.
        if (savedInstanceState == null && fragmentManager.getBackStackEntryCount() < 1){
            FragmentAIMainPage fragmentAIMainPage = new FragmentAIMainPage();
            fragmentManager.beginTransaction().add(R.id.fl_container, fragmentAIMainPage).commit();
        }
    }
}
