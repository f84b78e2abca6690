/*
 * Drives the account screens under Robolectric against a server object whose accounts, sessions
 * and SMS codes the tests read and change directly. The tests cover exiting from the main page,
 * logging in, registering, resetting a forgotten password, logging out, and the 42 and 43 answers.
 * Each test sets up state through the AppTestBase helpers, works the screens by view id, and waits
 * for results. It then checks both what SetUtil has stored and what the server holds. Every test
 * uses its own phone numbers.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.minezo.frame.FragmentForgotChange;
import com.minezo.frame.FragmentRegisteAgree;
import com.minezo.frame.FragmentSetGesturePwd;
import com.minezo.model.MerchantInfo;
import com.minezo.util.SetUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Exit, log in, register, forgotten password, log out, code 42/43/44. */
public class AccountTest extends AppTestBase {

	/**
	 * Grants both storage permissions before every test, so any request for them is answered as
	 * allowed.
	 */
	@Before
	public void allowStorage() {
		shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	/**
	 * The latest dialog must be an AlertDialog, or the cast fails. Idling the main looper
	 * afterwards runs the work the click posted before the next assert.
	 */
	private static void press(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logged out with a registered account: the login screen that tab ② opens. */
	private static Activity loginFromTab(String phone) throws Exception {
		// Stores an empty MerchantInfo over the login made by logIn. The caller then expects the
		// second tab to open LoginActivity.
		logIn(phone);
		SetUtil.storeLogin(app(), new MerchantInfo());
		Activity main = open(MainPageActivity.class);
		click(main, R.id.rb_main_two);
		Activity login = follow(main);
		assertTrue(login instanceof LoginActivity);
		return login;
	}

	@Test
	public void backOnMainPageAsksThenClosesEveryActivity() throws Exception {
		registerDevice();
		// With FirstIn set to false, the test expects PreActivity to lead straight to
		// MainPageActivity.
		app().getSharedPreferences("SetPreference", 0).edit().putBoolean("FirstIn", false).commit();
		Activity pre = open(PreActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		Activity main = follow(pre);
		assertTrue(main instanceof MainPageActivity);
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定要退出吗？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ask.isShowing());
		assertFalse(main.isFinishing());
		// The second try sends only the key-down, so the exit question must already appear on
		// ACTION_DOWN.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		assertTrue(pre.isFinishing());
	}

	@Test
	public void logInFromAccountTabStoresLoginThenSetsGesture() throws Exception {
		Activity login = loginFromTab("13800010004");
		assertEquals("13800010004", text(login, R.id.pwdlogin_username));
		type(login, R.id.pwdlogin_password, "abc123");
		click(login, R.id.btn_login_login);
		waitFor(() -> SetUtil.isUserLogIn(app()));
		State.Account acc = server.state.accounts.get("13800010004");
		assertEquals(acc.userId, SetUtil.getStoredLogin(app()).getUserId());
		// The stored token must map to a server session that holds this same account object.
		assertSame(acc, server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account);
		assertNotNull(fragment((LoginActivity) login, FragmentSetGesturePwd.class));
	}

	@Test
	public void logInChecksFieldsAndShowsServerErrors() throws Exception {
		Activity login = loginFromTab("13800010014");
		// Clearing the user name and then entering it again shows the checks run in order: user
		// name first, then password, and only then the server call.
		type(login, R.id.pwdlogin_username, "");
		click(login, R.id.btn_login_login);
		assertEquals("用户名不能为空", lastToast());
		type(login, R.id.pwdlogin_username, "13800010014");
		click(login, R.id.btn_login_login);
		assertEquals("密码不能为空", lastToast());
		type(login, R.id.pwdlogin_password, "wrong1");
		click(login, R.id.btn_login_login);
		waitFor(() -> "用户名或密码错误".equals(lastToast()));
		assertFalse(SetUtil.isUserLogIn(app()));
		login.onBackPressed(); // still logged out: back goes to the main page
		assertEquals(MainPageActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		// a token the server no longer knows (42): a new one is registered and the login retried
		SetUtil.storeNetConfig(app(), "Token", "gone");
		type(login, R.id.pwdlogin_password, "abc123");
		click(login, R.id.btn_login_login);
		waitFor(() -> SetUtil.isUserLogIn(app()));
		assertNotNull(server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")));
	}

	@Test
	public void registerWithSmsCodeAndReadAgreement() throws Exception {
		Activity login = loginFromTab("13800010005");
		click(login, R.id.btn_login_registe);
		Activity reg = follow(login);
		assertTrue(reg instanceof RegisteActivity);
		click(reg, R.id.btn_registe_user_agreement);
		FragmentRegisteAgree agree = fragment((RegisteActivity) reg, FragmentRegisteAgree.class);
		// The agreement page loads from the app's assets, and the asset itself must contain the
		// agreement heading.
		assertEquals("file:///android_asset/registeprotocol.html",
				shadowOf((WebView) agree.getView().findViewById(R.id.wv_registe_agree)).getLastLoadedUrl());
		assertTrue(new java.util.Scanner(app().getAssets().open("registeprotocol.html"), "UTF-8").useDelimiter("\\A").next().contains("用户注册协议"));
		((RegisteActivity) reg).getSupportFragmentManager().popBackStackImmediate();
		type(reg, R.id.et_registe_phone_num, "13800010015");
		click(reg, R.id.btn_registe_msg_value);
		waitFor(() -> !view(reg, R.id.btn_registe_msg_value).isEnabled());
		// The toast hides the middle four digits of the 11-digit number and keeps the first three
		// and the last four.
		assertEquals("验证码已发送至138****0015", lastToast());
		type(reg, R.id.et_registe_nick_name, "新用户");
		type(reg, R.id.et_registe_msg_value, server.lastSmsCode("13800010015"));
		type(reg, R.id.et_registe_pwd, "pass123");
		type(reg, R.id.et_registe_re_pwd, "pass123");
		click(reg, R.id.btn_registe);
		Intent next = waitStarted(reg);
		assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
		// The main page is started with CLEAR_TOP.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		State.Account acc = server.state.accounts.get("13800010015");
		assertEquals("新用户", acc.name);
		assertEquals("pass123", acc.password);
		// Registration stores the phone number as Uname but leaves the user logged out.
		assertEquals("13800010015", SetUtil.getStoredNetConfig(app(), "Uname"));
		assertFalse(SetUtil.isUserLogIn(app()));
	}

	@Test
	public void registerChecksFieldsInOrderAndShowsServerError() throws Exception {
		logIn("13800010025");
		Activity reg = open(RegisteActivity.class);
		click(reg, R.id.btn_registe_msg_value);
		assertEquals("请输入您的手机号码", lastToast());
		type(reg, R.id.et_registe_phone_num, "13800010025");
		click(reg, R.id.btn_registe_msg_value);
		waitFor(() -> "该手机号已注册".equals(lastToast()));
		assertTrue(view(reg, R.id.btn_registe_msg_value).isEnabled());
		// With both phone and nickname empty, the nickname message appears, so the nickname is
		// checked before the phone.
		type(reg, R.id.et_registe_phone_num, "");
		click(reg, R.id.btn_registe);
		assertEquals("请输入您的昵称", lastToast());
		type(reg, R.id.et_registe_nick_name, "n");
		click(reg, R.id.btn_registe);
		assertEquals("请正确输入您的手机号码", lastToast());
		// A number starting with 12 fails the same format check as a missing one.
		type(reg, R.id.et_registe_phone_num, "12800000025");
		click(reg, R.id.btn_registe);
		assertEquals("请正确输入您的手机号码", lastToast());
		type(reg, R.id.et_registe_phone_num, "13800010035");
		click(reg, R.id.btn_registe);
		assertEquals("请输入手机验证码", lastToast());
		type(reg, R.id.et_registe_msg_value, "123456");
		// The underscore makes a 6-character password fail the rule.
		type(reg, R.id.et_registe_pwd, "ab_123");
		click(reg, R.id.btn_registe);
		assertEquals("密码必须为6-20位数字字符组合", lastToast());
		type(reg, R.id.et_registe_pwd, "abc123");
		type(reg, R.id.et_registe_re_pwd, "abc124");
		click(reg, R.id.btn_registe);
		assertEquals("两次密码不一致", lastToast());
		type(reg, R.id.et_registe_re_pwd, "abc123");
		((android.widget.CheckBox) view(reg, R.id.cb_agree_registe_agreement)).setChecked(false);
		click(reg, R.id.btn_registe);
		assertEquals("请您仔细阅读用户注册协议", lastToast());
		((android.widget.CheckBox) view(reg, R.id.cb_agree_registe_agreement)).setChecked(true);
		click(reg, R.id.btn_registe);
		// All local checks pass here, so this is the server's answer to a code it never sent, and
		// no account is made.
		waitFor(() -> "验证码过期失效".equals(lastToast()));
		assertNull(server.state.accounts.get("13800010035"));
	}

	@Test
	public void forgottenPasswordIsResetBySmsThenLogsIn() throws Exception {
		Activity login = loginFromTab("13800010006");
		click(login, R.id.btn_login_forgot);
		Activity forget = follow(login);
		assertTrue(forget instanceof ForgetActivity);
		type(forget, R.id.etPhone, "13800010006");
		click(forget, R.id.btnGetMsgValue);
		waitFor(() -> !view(forget, R.id.btnGetMsgValue).isEnabled());
		type(forget, R.id.etMsgValue, server.lastSmsCode("13800010006"));
		click(forget, R.id.btnValue);
		waitFor(() -> fragment((ForgetActivity) forget, FragmentForgotChange.class) != null);
		type(forget, R.id.etPwd, "new456");
		type(forget, R.id.etRePwd, "new456");
		click(forget, R.id.btnChange);
		waitFor(forget::isFinishing);
		assertEquals("密码找回成功，现在去登陆吧", lastToast());
		assertEquals("new456", server.state.accounts.get("13800010006").password);
		// The login screen is still open behind the finished reset screen and accepts the new
		// password.
		type(login, R.id.pwdlogin_password, "new456");
		click(login, R.id.btn_login_login);
		waitFor(() -> SetUtil.isUserLogIn(app()));
	}

	@Test
	public void forgottenPasswordChecksFieldsAndCode() throws Exception {
		logIn("13800010016");
		Activity forget = open(ForgetActivity.class);
		// A 10-digit number gets a different message from each button: the SMS button asks for the
		// number, and the verify button asks for a correct one.
		type(forget, R.id.etPhone, "1380000001");
		click(forget, R.id.btnGetMsgValue);
		assertEquals("请输入您的手机号码", lastToast());
		click(forget, R.id.btnValue);
		assertEquals("请正确输入您的手机号", lastToast());
		type(forget, R.id.etPhone, "13800010026");
		click(forget, R.id.btnGetMsgValue);
		waitFor(() -> "用户手机号不存在".equals(lastToast()));
		type(forget, R.id.etPhone, "13800010016");
		click(forget, R.id.btnValue);
		assertEquals("请输入您的验证码", lastToast());
		click(forget, R.id.btnGetMsgValue);
		waitFor(() -> server.lastSmsCode("13800010016") != null);
		// Picks a code that is sure to differ from the one the server sent.
		type(forget, R.id.etMsgValue, "000000".equals(server.lastSmsCode("13800010016")) ? "111111" : "000000");
		click(forget, R.id.btnValue);
		waitFor(() -> "验证码错误".equals(lastToast()));
		type(forget, R.id.etMsgValue, server.lastSmsCode("13800010016"));
		click(forget, R.id.btnValue);
		waitFor(() -> fragment((ForgetActivity) forget, FragmentForgotChange.class) != null);
		// Five characters fail the minimum length of six.
		type(forget, R.id.etPwd, "abc12");
		click(forget, R.id.btnChange);
		assertEquals("密码至少六位", lastToast());
		type(forget, R.id.etPwd, "abc1234");
		type(forget, R.id.etRePwd, "abc1235");
		click(forget, R.id.btnChange);
		assertEquals("两次密码不一致", lastToast());
		// None of the failed attempts changed the password, which is still abc123, the password
		// the login tests also type.
		assertEquals("abc123", server.state.accounts.get("13800010016").password);
	}

	@Test
	public void logOutFromProfileClearsLoginAndOpensLogin() throws Exception {
		logIn("13800010007");
		Activity main = open(MainPageActivity.class);
		click(main, R.id.rb_main_two);
		waitFor(() -> SetUtil.getStoredMerInfo(app()).getMobile() != null); // the tab has loaded the account
		click(main, R.id.rl_merchant);
		Activity merchant = follow(main);
		assertTrue(merchant instanceof MerchantActivity);
		// the profile has loaded (its load would store the account again after the log out)
		waitFor(() -> text(merchant, R.id.tv_user_name).length() > 0);
		click(merchant, R.id.btn_exit);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(LoginActivity.class.getName(), waitStarted(merchant).getComponent().getClassName());
		assertFalse(SetUtil.isUserLogIn(app()));
		assertNull(SetUtil.getStoredMerInfo(app()).getMobile());
		// token.exit has ended the server's session for the kept token
		assertNull(server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account);
	}

	@Test
	public void answersOfCode42And43ClearLoginAndOpenLogin() throws Exception {
		// 43: the server ended the session (the password was reset elsewhere); tab ② asks token.userInfo
		State.Account acc = logIn("13800010008");
		server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account = null;
		Activity main = open(MainPageActivity.class);
		click(main, R.id.rb_main_two);
		Intent login = waitStarted(main);
		// The login screen is opened with the LoginTag extra.
		assertEquals(LoginActivity.LoginTag, login.getIntExtra(LoginActivity.LoginExtraTag, 0));
		assertFalse(SetUtil.isUserLogIn(app()));
		// the started-activity list is app-wide: without this, waitStarted(main2) returns the login above at once
		shadowOf(main).clearNextStartedActivities();
		// 42: a token the server does not know; the main page's update check answers it
		logIn("13800010008");
		SetUtil.storeNetConfig(app(), "Token", "gone");
		Activity main2 = open(MainPageActivity.class);
		assertEquals(LoginActivity.class.getName(), waitStarted(main2).getComponent().getClassName());
		assertFalse(SetUtil.isUserLogIn(app()));
	}
}
