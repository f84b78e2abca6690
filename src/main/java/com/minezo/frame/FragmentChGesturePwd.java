/*
 * Lets the user set a new gesture password by drawing the same pattern twice. The first drawing
 * comes in through onSetLockFinished. It is shown on the small preview lock, becomes the answer
 * the big lock checks against, and is kept as a comma-joined string. The second drawing is
 * compared by the lock itself and reported through onGestureEvent. Only a match stores the string
 * through SetUtil and closes the host activity; a mismatch just updates the notice.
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

import com.minezo.util.SetUtil;
import com.minezo.util.YSLog;
import com.minezo.views.GestureLock;

import java.util.List;

public class FragmentChGesturePwd extends BaseFragment {
    @BindView(R.id.gl_small)
    GestureLock glSmall;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.gl_lock)
    GestureLock glLock;
    String gesturePwd;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try{
            view = inflater.inflate(R.layout.fragment_ch_gesture_pwd, container, false);
            // Binding has to happen before initListener, because the listener setup reads glLock
            // and the callbacks use glSmall and tvNotice.
            ButterKnife.bind(this, view);
            initListener();
        }
        catch (Exception ex){
            YSLog.printStackTrack(getClass(), ex.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Starts the big lock in recording mode, so the first drawing ends in onSetLockFinished
        // instead of a match check.
        glLock.setChecking(false);
        glLock.setOnGestureLockViewListener(new GestureLock.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
            }

            @Override
            public void onGestureEvent(boolean matched) {
                // A mismatch keeps the recorded answer in place, so the user can keep retrying
                // against the first drawing.
                if(!matched){
                    tvNotice.setText("两次密码不一致请重试");
                }
                else{
                    // gesturePwd was built in onSetLockFinished, and this callback only fires once
                    // checking mode was switched on there.
                    SetUtil.setGesturePwd(getContext(), gesturePwd);
                    getActivity().finish();
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {

            }

            @Override
            public void onSetLockFinished(List<Integer> listPwd) {
                try {
                    glSmall.setSmallAnswer(listPwd);
                    // Checking mode is switched on before the answer is set and the lock is reset,
                    // so the next drawing is compared, not recorded again.
                    glLock.setChecking(true);
                    int[] arrPwd = new int[listPwd.size()];
                    for(int i = 0; i < listPwd.size(); ++i){
                        arrPwd[i] = listPwd.get(i);
                    }
                    glLock.setAnswer(arrPwd);
                    // After three unmatched attempts the lock calls onUnmatchedExceedBoundary,
                    // which does nothing here.
                    glLock.setUnMatchExceedBoundary(3);
                    glLock.reset();
                    tvNotice.setText("请再绘制一次");
                    // Example: cells 1, 4, 7 give "1,4,7," and the substring below drops the last
                    // comma to give "1,4,7". On an empty list, gesturePwd is first set to the
                    // empty string, then substring(0, -1) throws, and the exception is logged
                    // below.
                    StringBuilder sbPwd = new StringBuilder();
                    for(Integer cPwd: listPwd){
                        sbPwd.append(cPwd).append(",");
                    }
                    gesturePwd = sbPwd.toString();
                    gesturePwd = gesturePwd.substring(0, gesturePwd.length() - 1);
                } catch (Exception e) {
                    YSLog.printStackTrack(getClass(), e.getMessage());
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle("修改手势密码");
        initBackNaviBtn();
    }
}
