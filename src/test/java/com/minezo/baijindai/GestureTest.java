package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.minezo.frame.FragmentSetGesturePwd;
import com.minezo.util.SetUtil;
import com.minezo.views.GestureLock;

import org.junit.Test;

/** Gesture unlock when the lock is on and its time has run out. */
public class GestureTest extends AppTestBase {

	/** Logged in with the lock on, pattern "0,4,8", last unlocked at the given time (ms). */
	private static void locked(String phone, long lastUnlock) throws Exception {
		logIn(phone);
		SetUtil.openGesturePwd(app(), true);
		SetUtil.setGesturePwd(app(), "0,4,8");
		app().getSharedPreferences("UserConfig", 0).edit().putLong("GestureTime", lastUnlock).commit();
	}

	/** Tab ② of the main page, whose onResume asks for the gesture; what it started, or null. */
	private static Intent resumeAccountTab() {
		Activity main = open(MainPageActivity.class);
		click(main, R.id.rb_main_two);
		return shadowOf(main).getNextStartedActivity();
	}

	private static Activity unlockScreen(String phone) throws Exception {
		locked(phone, 0);
		Intent next = resumeAccountTab();
		assertEquals(LoginActivity.GestureLoginTag, next.getIntExtra(LoginActivity.LoginExtraTag, 0));
		assertTrue(System.currentTimeMillis() - SetUtil.getGestureTime(app()) < 10000);
		return open(LoginActivity.class, next);
	}

	/** Draws the pattern through the cells (0-8) on the lock view. */
	@Test
	public void rightPatternUnlocks() throws Exception {
		Activity lock = unlockScreen("13700070009");
		assertTrue(view(lock, R.id.bjd_lock_view).getWidth() > 0);
		draw(lock, R.id.bjd_lock_view, 0, 4, 8);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void threeWrongPatternsDisableTheLockThenForgetSetsAGestureAnew() throws Exception {
		Activity lock = unlockScreen("13700070019");
		draw(lock, R.id.bjd_lock_view, 0, 4);
		draw(lock, R.id.bjd_lock_view, 8, 4, 0);
		assertFalse(lock.isFinishing());
		assertTrue(view(lock, R.id.bjd_lock_view).isEnabled());
		draw(lock, R.id.bjd_lock_view, 2, 4, 6);
		assertEquals("错误次数超限，请找回密码", text(lock, R.id.tv_notice));
		assertFalse(view(lock, R.id.bjd_lock_view).isEnabled());
		draw(lock, R.id.bjd_lock_view, 0, 4, 8);
		assertFalse(lock.isFinishing());
		click(lock, R.id.tv_forget);
		type(lock, R.id.pwdlogin_password, "abc123");
		click(lock, R.id.btn_login_login);
		waitFor(() -> fragment((LoginActivity) lock, FragmentSetGesturePwd.class) != null);
		assertEquals("", SetUtil.getGesturePwd(app()));
	}

	@Test
	public void otherLoginWithSameUserClosesTheLock() throws Exception {
		Activity lock = unlockScreen("13700070029");
		click(lock, R.id.tv_log_in);
		type(lock, R.id.pwdlogin_password, "abc123");
		click(lock, R.id.btn_login_login);
		waitFor(lock::isFinishing);
		assertEquals(100, shadowOf(lock).getResultCode());
		assertEquals("0,4,8", SetUtil.getGesturePwd(app()));
	}

	@Test
	public void lockAsksOnlyWhenOnAndTimedOut() throws Exception {
		locked("13700070039", System.currentTimeMillis() - 60000);
		assertNull(resumeAccountTab());
		SetUtil.openGesturePwd(app(), false);
		app().getSharedPreferences("UserConfig", 0).edit().putLong("GestureTime", 0).commit();
		assertNull(resumeAccountTab());
		// on but no pattern stored: the password login, then the pattern set-up
		SetUtil.openGesturePwd(app(), true);
		SetUtil.setGesturePwd(app(), "");
		assertEquals(LoginActivity.LoginTag, resumeAccountTab().getIntExtra(LoginActivity.LoginExtraTag, 0));
	}
}
