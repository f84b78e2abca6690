/*
 * Checks the user's drawn gesture against the stored one before the gesture password is changed or
 * switched off. initListener parses the stored comma-separated gesture into the lock view's
 * answer. It caps unmatched attempts and links to password login as a fallback. On a match, close
 * mode clears and disables the gesture and finishes the activity with RESULT_CANCELED; otherwise
 * the fragment moves on to FragmentChGesturePwd. isCloseValue is read when the callbacks fire, so
 * setCloseValue must be called before the user interacts.
 */
package com.minezo.frame;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.util.SetUtil;
import com.minezo.util.YSLog;
import com.minezo.views.GestureLock;
import com.minezo.views.GestureLock.OnGestureLockViewListener;

import java.util.List;

public class FragmentChGestureLockVal extends BaseFragment {
	@BindView(R.id.tvNotice)
	TextView tvNotice;
	
	@BindView(R.id.bjdLockView)
	GestureLock bjdLockView;
	
	@BindView(R.id.tvValueLogIn)
	TextView tvValueLogIn;
	
	@Override
	protected void initListener ()
	{
		super.initListener();
		bjdLockView.setChecking(true);
		String pwdVal = SetUtil.getGesturePwd(getContext());
		// For example, a stored "1,4,7" becomes {1, 4, 7}; if parsing throws, the exception is
		// only logged.
		int[] pwd = null;
		// The stored gesture is a comma-separated list of block indices
		try
		{
			String[] pwdStr = pwdVal.split(",");
			pwd = new int[pwdStr.length];
			for (int i = 0; i < pwdStr.length; i++) {
				pwd[i] = Integer.parseInt(pwdStr[i]);
			}
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		tvValueLogIn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				FragmentPwdLogin logInFrgm = new FragmentPwdLogin();
				// The login fragment is told it was opened from the forgot path and receives the
				// same close flag.
				logInFrgm.setForgetValue(true);
				logInFrgm.setCloseValue(isCloseValue);
				changeFragment(logInFrgm, false);
			}
		});
		bjdLockView.setAnswer(pwd);
		bjdLockView.setChecking(true);
		// Sets 3 as the limit of unmatched attempts; onUnmatchedExceedBoundary then disables the
		// lock view.
		bjdLockView.setUnMatchExceedBoundary(3);
		bjdLockView.setOnGestureLockViewListener(new OnGestureLockViewListener()
		{
			
			@Override
			public void onUnmatchedExceedBoundary()
			{
				tvNotice.setText("错误次数超限，请找回密码");
				bjdLockView.setEnabled(false);
			}

			@Override
			public void onGestureEvent(boolean matched) {
				if(matched)
				{
					if(isCloseValue)
					{
						// Close mode erases the stored gesture and turns gesture login off before
						// finishing the activity.
						SetUtil.setGesturePwd(getContext(), "");
						SetUtil.openGesturePwd(getContext(), false);
						getActivity().setResult(Activity.RESULT_CANCELED, null);
						getActivity().finish();
					}
					else
					{
						changeFragment(new FragmentChGesturePwd(), false);
					}
				}
				else
				{
					tvNotice.setText("密码错误，请重新绘制");
				}
			}

			@Override
			public void onBlockSelected(int cId) {

			}
			
			@Override
			public void onSetLockFinished(List<Integer> answer) {
				
			}
		});
	}

	/**
	 * Chooses between switching the gesture off and moving on to set a new one after a successful
	 * match.
	 */
	boolean isCloseValue = false;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = null;
		try
		{
			view = inflater.inflate(R.layout.view_gesture_lock, container, false);
			ButterKnife.bind(this, view);
			initListener();
		}
		catch(Exception e)
		{
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public void setCloseValue(boolean isCloseValue) {
		this.isCloseValue = isCloseValue;
	}
}
