/*
 * Hosts one login-related fragment in rl_main, chosen by the int extra LoginExtraTag. 111 sets a
 * gesture password, 113 logs in by gesture, and 112 or no extra shows the password login. 114
 * shows the gesture-change fragment with its close flag set. The tag is kept for back handling,
 * and after recreation the restored fragment is reused instead of a new one being added.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentChGestureLockVal;
import com.minezo.frame.FragmentGesturelogin;
import com.minezo.frame.FragmentPwdLogin;
import com.minezo.frame.FragmentSetGesturePwd;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;

public class LoginActivity extends BaseActivity{

	public final static int GestureLoginTag = 113;//手势密码登录
	public final static int LoginTag = 112;//账号密码登录
	public final static int SetTag = 111;//设置手势密码
	public final static int CloseTag = 114;//修改手势密码值
	public final static String LoginExtraTag = "LoginExtraTag";
	
	/**
	 * 0 when the extra is absent. A value outside the four tags, when the extra is present, adds
	 * no fragment.
	 */
	private int tag;
	
	public void closeSelf(){
		finish();
		overridePendingTransition(0, R.anim.anim_out_right_to_left);
	}
	
	@Override
	public void onBackPressed() {
		// Leaving the set-gesture screen with no stored gesture turns the gesture option off, so
		// it is not left on without a password.
		if (tag == SetTag 
				&& StringUtils.isNull(SetUtil.getGesturePwd(LoginActivity.this))) {
			//未设置手势密码时关闭手势密码
			SetUtil.openGesturePwd(LoginActivity.this, false);
		}	
		// A user who is not logged in goes to the main page; a logged-in user simply returns to
		// the previous screen.
		if (!SetUtil.isUserLogIn(LoginActivity.this)) {
			openActivity(MainPageActivity.class);
			overridePendingTransition(0, R.anim.anim_out_right_to_left);
		}else{
			closeSelf();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_with_frame);
		Intent intent = getIntent();
		if (savedInstanceState != null) {
			// The fragment manager restores the fragment that was already shown, without its close flag.
			tag = intent != null ? intent.getIntExtra(LoginExtraTag, 0) : 0;
			Fragment shown = getSupportFragmentManager().findFragmentById(R.id.rl_main);
			if (tag == CloseTag && shown instanceof FragmentChGestureLockVal)
				((FragmentChGestureLockVal) shown).setCloseValue(true);
			// Returning here keeps a second fragment from being stacked on the restored one.
			return;
		}
		FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
		 if (intent != null && intent.hasExtra(LoginExtraTag)) {
			tag = intent.getIntExtra(LoginExtraTag, 0);
			if (tag == SetTag) {
				//设置
				manager.add(R.id.rl_main, new FragmentSetGesturePwd()).commit();
			}else if (tag == GestureLoginTag) {
				//手势密码登录
				manager.add(R.id.rl_main, new FragmentGesturelogin()).commit();
			}else if (tag == LoginTag) {
				//账号密码登录
				manager.add(R.id.rl_main, new FragmentPwdLogin()).commit();
			}else if (tag == CloseTag) {
				FragmentChGestureLockVal fragmentChGestureLockVal = new FragmentChGestureLockVal();
				fragmentChGestureLockVal.setCloseValue(true);
				//修改手势密码
				manager.add(R.id.rl_main, fragmentChGestureLockVal).commit();
			}
		}else{
			//普通登录界面
			manager.add(R.id.rl_main, new FragmentPwdLogin()).commit();
		}
	}
}
