/*
 * Runs a two-step gesture-password setup: the first gesture drawn on the large lock becomes the
 * expected answer, and a second drawing is checked against it. The first drawing is kept in
 * gesturePwd as comma-separated cell ids and shown on the small lock. Only a matching second
 * drawing saves it through SetUtil and closes the activity. Cancelling clears the stored password,
 * switches the gesture feature off and closes the activity. initListener dereferences the bound
 * views, so it has to run after ButterKnife.bind, which is the order onCreateView uses.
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

public class FragmentSetGesturePwd extends BaseFragment
{

    @BindView(R.id.bjd_lock_view)
    GestureLock bjdLockView;
    /**
     * Comma-joined cell ids of the first drawing, e.g. [1, 5, 9] becomes "1,5,9"; it is written to
     * settings only when the confirming drawing matches.
     */
    String gesturePwd;
    @BindView(R.id.gl_small)
    GestureLock glSmall;
    @BindView(R.id.tv_navi_cancel)
    TextView tvNaviCancel;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @Override
    protected void initListener()
    {
        super.initListener();
        tvNaviCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Cancelling clears any stored pattern as well as disabling the feature, so no
                // half-set password is left behind.
                SetUtil.setGesturePwd(getContext(), "");
                SetUtil.openGesturePwd(getContext(), false);
                getActivity().finish();
            }
        });
        // Starts in recording mode, so the first finished drawing is delivered to
        // onSetLockFinished instead of being checked.
        bjdLockView.setChecking(false);
        bjdLockView.setOnGestureLockViewListener(new GestureLock.OnGestureLockViewListener()
        {
            @Override
            public void onBlockSelected(int cId)
            {
            }

            @Override
            public void onSetLockFinished(List<Integer> ansList)
            {
                try
                {
                    StringBuilder gs = new StringBuilder();
                    for (Integer an : ansList)
                    {
                        gs.append(an).append(",");
                    }
                    gesturePwd = gs.toString();
                    // Drops the trailing comma. With an empty list this substring call throws, the
                    // catch below logs it, and the lock stays in recording mode.
                    gesturePwd = gesturePwd.substring(0, gesturePwd.length() - 1);

                    glSmall.setSmallAnswer(ansList);
                    int[] ans = new int[ansList.size()];
                    for (int i = 0; i < ansList.size(); i++)
                    {
                        ans[i] = ansList.get(i);
                    }
                    // The first drawing becomes the answer and the lock switches to checking mode,
                    // so the next drawing is compared and reported through onGestureEvent instead
                    // of onSetLockFinished; reset clears the drawn path before that attempt, and
                    // the mismatch limit of 100 is set alongside.
                    bjdLockView.setAnswer(ans);
                    bjdLockView.setChecking(true);
                    bjdLockView.setUnMatchExceedBoundary(100);
                    bjdLockView.reset();

                }
                catch (Exception e)
                {
                    YSLog.printStackTrack(getClass(), e.getMessage());
                }
            }

            @Override
            public void onGestureEvent(boolean matched)
            {
                if (!matched)
                {
                    // On a mismatch the recorded answer is kept and the lock stays in checking
                    // mode, so the user only redraws the confirmation, not the first gesture.
                    tvNotice.setText("两次密码不一致请重试");
                }
                else
                {
                    SetUtil.setGesturePwd(getContext(), gesturePwd);
                    getActivity().finish();
                }
            }

            @Override
            public void onUnmatchedExceedBoundary()
            {
            }

        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        View view = null;

        try
        {

            view = inflater.inflate(R.layout.layout_gesture_setting, container, false);
            ButterKnife.bind(this, view);

            // Called here, after binding, because every listener it installs is on a bound view.
            initListener();

        }
        catch (Exception e)
        {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }
}
