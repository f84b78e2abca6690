/*
 * Checks the stored gesture password to unlock the app. initListener reads the password saved by
 * SetUtil as a comma-separated string of numbers, parses it into an int array and gives it to the
 * GestureLock as the answer to check against. A matching gesture finishes the host activity, and
 * exceeding the unmatched bound disables the lock. The two text links switch to FragmentPwdLogin,
 * one of them flagged as the forgot-password case.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.baijindai.R;
import com.minezo.util.SetUtil;
import com.minezo.util.YSLog;
import com.minezo.views.GestureLock;

import java.util.List;

public class FragmentGesturelogin extends BaseFragment {

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.bjd_lock_view)
    GestureLock bjdLockView;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_log_in)
    TextView tvLogIn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View retView = null;
        try {
            retView = inflater.inflate(R.layout.fragment_gesturelogin, container, false);
            ButterKnife.bind(this, retView);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return retView;
    }

    @Override
    protected void initListener() {
        super.initListener();
        bjdLockView.setChecking(true);
        // Stored as comma-separated block numbers; for example, "0,4,8" is split and parsed by the
        // loop into {0, 4, 8}.
        String gesturePwdStr=  SetUtil.getGesturePwd(getContext());
        int[] gesturePwd=null;
        try {
            String[] gesturePwdArr=gesturePwdStr.split(",");
            gesturePwd=new int[gesturePwdArr.length];
            for(int num=0;num<gesturePwdArr.length;num++){
                gesturePwd[num]=Integer.parseInt(gesturePwdArr[num]);
            }
        }catch (Exception e){
            YSLog.printStackTrack(getClass(), e.getMessage());
        }

        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentPwdLogin fragmentPwdLogin = new FragmentPwdLogin();
                // setForgetValue(true) marks this login as the forgot-password path; the plain
                // login link below does not set it.
                fragmentPwdLogin.setForgetValue(true);
                changeFragment(fragmentPwdLogin, false);
            }
        });

        tvLogIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(new FragmentPwdLogin(), false);
            }
        });
        bjdLockView.setAnswer(gesturePwd);
        bjdLockView.setChecking(true);
        // Sets the unmatched-gesture bound to 3; the listener's onUnmatchedExceedBoundary below
        // handles reaching it.
        bjdLockView.setUnMatchExceedBoundary(3);
        bjdLockView.setOnGestureLockViewListener(new GestureLock.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int position) {

            }

            @Override
            public void onGestureEvent(boolean matched) {
                if (matched){
                    // Only a matched gesture closes the host activity; an unmatched one changes
                    // nothing here.
                    getActivity().finish();
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                //错误次数超限，禁用手势锁，防止暴力破解
                tvNotice.setText("错误次数超限，请找回密码");
                // Disabling the view stops further gesture attempts, which leaves the two text
                // links as the way forward.
                bjdLockView.setEnabled(false);
            }

            @Override
            public void onSetLockFinished(List<Integer> IDlist) {

            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
