/*
 * Tests turning the gesture lock on, changing its pattern and turning it off. The account security
 * page's switch is used only to obtain the intent it starts; the test then opens LoginActivity or
 * GesturePwdValueActivity with that intent and draws patterns. locked seeds a logged-in state with
 * the lock on and the pattern "0,4,8". Assertions read the lock flag and the stored pattern back
 * from SetUtil, where a pattern is a comma-joined list of cell indices.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.minezo.frame.FragmentChGesturePwd;
import com.minezo.frame.FragmentPwdLogin;
import com.minezo.util.SetUtil;
import com.minezo.views.GestureLock;

import org.junit.Test;

/** Gesture lock on, change the pattern, gesture lock off. */
public class GestureSetTest extends AppTestBase {

	/** Draws the pattern through the cells (0-8) on the lock view. */
	/** The account security page, loaded (account.info), its gesture switch flipped: what it opens. */
	private static Intent flipSwitch() {
		MerchantSafeActivity safe = open(MerchantSafeActivity.class);
		// The phone number text appears once account.info has loaded, so the switch acts on loaded
		// state.
		waitFor(() -> text(safe, R.id.tvmerphone).length() > 0);
		click(safe, R.id.btnopengesturepwd);
		// The started intent is returned without being run, so each test opens the target itself.
		return shadowOf(safe).getNextStartedActivity();
	}

	/** Logged in, lock on with pattern "0,4,8". */
	private static void locked(String phone) throws Exception {
		logIn(phone);
		SetUtil.openGesturePwd(app(), true);
		SetUtil.setGesturePwd(app(), "0,4,8");
	}

	@Test
	public void switchOnSetsPattern() throws Exception {
		logIn("13700060044");
		Intent in = flipSwitch();
		// Flipping the switch on sets the lock flag before any pattern exists, and the intent asks
		// LoginActivity for set-up mode.
		assertTrue(SetUtil.isSetGesturePwd(app()));
		assertEquals(LoginActivity.SetTag, in.getIntExtra(LoginActivity.LoginExtraTag, 0));
		Activity a = open(LoginActivity.class, in);
		draw(a, R.id.bjd_lock_view, 0, 1, 2, 5);
		draw(a, R.id.bjd_lock_view, 0, 1, 2);
		assertEquals("两次密码不一致请重试", text(a, R.id.tv_notice));
		// After the mismatch, drawing the first pattern again completes set-up and stores it.
		draw(a, R.id.bjd_lock_view, 0, 1, 2, 5);
		assertTrue(a.isFinishing());
		assertEquals("0,1,2,5", SetUtil.getGesturePwd(app()));
	}

	@Test
	public void leavingSetUpWithoutPatternTurnsLockOff() throws Exception {
		logIn("13700061044");
		Intent in = flipSwitch();
		Activity a = open(LoginActivity.class, in);
		// Cancelling before a pattern has been confirmed turns the lock back off.
		click(a, R.id.tv_navi_cancel);
		assertTrue(a.isFinishing());
		assertFalse(SetUtil.isSetGesturePwd(app()));
		SetUtil.openGesturePwd(app(), true);
		Activity b = open(LoginActivity.class, in);
		draw(b, R.id.bjd_lock_view, 0, 1, 2);
		// Going back after a single, unconfirmed draw also turns the lock off.
		b.onBackPressed();
		assertFalse(SetUtil.isSetGesturePwd(app()));
		assertTrue(b.isFinishing());
	}

	@Test
	public void changePattern() throws Exception {
		locked("13700060045");
		Activity a = open(GesturePwdValueActivity.class);
		// The old pattern has to be verified on bjdLockView before the change fragment's gl_lock
		// takes the new one.
		draw(a, R.id.bjdLockView, 0, 1, 2);
		assertEquals("密码错误，请重新绘制", text(a, R.id.tvNotice));
		draw(a, R.id.bjdLockView, 0, 4, 8);
		assertNotNull(fragment((GesturePwdValueActivity) a, FragmentChGesturePwd.class));
		draw(a, R.id.gl_lock, 2, 4, 6);
		assertEquals("请再绘制一次", text(a, R.id.tv_notice));
		draw(a, R.id.gl_lock, 2, 4);
		assertEquals("两次密码不一致请重试", text(a, R.id.tv_notice));
		draw(a, R.id.gl_lock, 2, 4, 6);
		assertTrue(a.isFinishing());
		assertEquals("2,4,6", SetUtil.getGesturePwd(app()));
	}

	@Test
	public void threeWrongOldPatternsThenPasswordLink() throws Exception {
		locked("13700061045");
		Activity a = open(GesturePwdValueActivity.class);
		// The third wrong pattern disables the view, and the password link replaces it with
		// FragmentPwdLogin.
		for (int i = 0; i < 3; i++) draw(a, R.id.bjdLockView, 0, 1, 2);
		assertEquals("错误次数超限，请找回密码", text(a, R.id.tvNotice));
		assertFalse(view(a, R.id.bjdLockView).isEnabled());
		click(a, R.id.tvValueLogIn);
		assertNotNull(fragment((GesturePwdValueActivity) a, FragmentPwdLogin.class));
	}

	@Test
	public void switchOffWithStoredPattern() throws Exception {
		locked("13700060046");
		Intent in = flipSwitch();
		assertEquals(LoginActivity.CloseTag, in.getIntExtra(LoginActivity.LoginExtraTag, 0));
		Activity a = open(LoginActivity.class, in);
		draw(a, R.id.bjdLockView, 0, 4);
		assertEquals("密码错误，请重新绘制", text(a, R.id.tvNotice));
		draw(a, R.id.bjdLockView, 0, 4, 8);
		assertTrue(a.isFinishing());
		// Turning the lock off finishes with RESULT_CANCELED and clears both the flag and the
		// stored pattern to "".
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
		assertFalse(SetUtil.isSetGesturePwd(app()));
		assertEquals("", SetUtil.getGesturePwd(app()));
	}

	@Test
	public void switchOffByPasswordLogin() throws Exception {
		locked("13700061046");
		Intent in = flipSwitch();
		Activity a = open(LoginActivity.class, in);
		// Logging in with the password instead of the pattern also turns the lock off.
		click(a, R.id.tvValueLogIn);
		type(a, R.id.pwdlogin_password, "abc123");
		click(a, R.id.btn_login_login);
		waitFor(a::isFinishing);
		assertFalse(SetUtil.isSetGesturePwd(app()));
		assertEquals("", SetUtil.getGesturePwd(app()));
	}
}
