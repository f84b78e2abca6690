/*
 * Hosts the withdrawal screen: onCreate sets the shared small_root layout, then initViews builds a
 * FragmentWithDraw, hands it any WithdrawAvail passed in the launching intent, and places it in
 * small_root.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentWithDraw;
import com.minezo.model.WithdrawAvailModel;
import com.minezo.util.YSLog;

/**
 * 提现页面
 */
public class WithDrawActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_help_common);
        // Any Exception or Error thrown while building the views is logged by its message and
        // swallowed, so the activity stays open, possibly without the fragment.
        try {
            initViews();
            initListeners();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }catch (Error e){
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 设置跳转过来的提现页面的附加信息
        FragmentWithDraw fd = new FragmentWithDraw();
        Intent in = getIntent();
        if (in != null) {
            // The extra is optional; without it the fragment gets no WithdrawAvail set.
            if (in.hasExtra("WithdrawExtra"))
                fd.setWithdrawAvail((WithdrawAvailModel.WithdrawAvail) in.getSerializableExtra("WithdrawExtra"));
        }
        // 将提现页面显示
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (ft.isEmpty()) {
            // The fragment is placed only when the back stack is empty, so a stacked fragment is
            // not overwritten.
            if (fm.getBackStackEntryCount() == 0) {
                ft.replace(R.id.small_root, fd);
                ft.commit();
            }
        }
    }
}
