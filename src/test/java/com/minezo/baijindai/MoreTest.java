/*
 * Walks the pages under 更多 on the account tab and checks the update offers on the main, more and
 * version pages against the server state. newVersion replaces server.state.version, so the seeded
 * version is captured for each test instance and put back after every test. texts flattens a
 * dialog's views into lines, dialogWith waits until the latest dialog shows a given text, and
 * press taps a dialog button and idles the main looper. updateDialog waits for an UpdateDialog
 * other than the one passed in, which lets one test follow several update dialogs in turn.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.minezo.util.HttpUtil;
import com.minezo.util.SetUtil;
import com.minezo.views.UpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Help center, FAQ, contact us, feedback, update check (the lucky-draw wheel and the push bonus have no way in). */
public class MoreTest extends AppTestBase {
	/**
	 * JUnit makes a new instance for each test, so this captures the version present before that
	 * test changes it.
	 */
	private final State.Version seedVersion = server.state.version;

	@After
	public void restoreVersion() {
		server.state.version = seedVersion;
	}

	/** A newer version on the stand-in; forced when ext2 is "1". */
	private static void newVersion(String ext2) {
		State.Version v = new State.Version();
		// The size of 5 * 1024 * 1024 bytes shows as 5.00MB on the version page.
		v.version = "1.1"; v.versionCompare = 2; v.size = 5 * 1024 * 1024; v.description = "修复已知问题"; v.filePath = "app/download"; v.ext2 = ext2;
		server.state.version = v;
	}

	/** Tab 2, then 更多 (ll_more): MpMoreActivity as the app opens it. */
	private static Activity more(String phone) throws Exception {
		logIn(phone);
		Activity main = MessageTest.merchantTab();
		click(main, R.id.ll_more);
		Activity more = follow(main);
		assertTrue(more instanceof MpMoreActivity);
		return more;
	}

	/** The texts a dialog shows. */
	static String texts(View v) {
		// A text view gives its text plus a newline, a group joins its children's texts in order,
		// and any other view gives nothing.
		if (v instanceof TextView) return ((TextView) v).getText() + "\n";
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	/** The dialog showing text, once it shows. */
	static AlertDialog dialogWith(String text) {
		// Only the latest dialog is checked, so an earlier dialog with the same text does not
		// satisfy the wait.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void press(AlertDialog d, int which) {
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void helpCenterShowsServerPage() throws Exception {
		Activity more = more("13900120660");
		click(more, R.id.tv_helcenter);
		Activity help = follow(more);
		assertTrue(help instanceof HelpCenterActivity);
		String url = shadowOf((WebView) view(help, R.id.wbView)).getLastLoadedUrl();
		assertEquals(HttpUtil.HelpCenterLink, url);
	}

	@Test
	public void faqShowsServerPage() throws Exception {
		Activity more = more("13900120670");
		click(more, R.id.tv_pub_pro);
		Activity faq = follow(more);
		assertTrue(faq instanceof PublicProblemActivity);
		String url = shadowOf((WebView) view(faq, R.id.web_img_view)).getLastLoadedUrl();
		assertEquals(HttpUtil.PubProblemLink, url);
	}

	@Test
	public void contactUsShowsCodesAndCallsAfterPermission() throws Exception {
		Activity more = more("13900120680");
		click(more, R.id.tv_contact_us);
		ContactUsActivity contact = (ContactUsActivity) follow(more);
		// The share code holds the referral link followed by the logged-in mobile.
		assertEquals(HttpUtil.ReferralLink + SetUtil.getStoredLogin(app()).getMobile(), InviteTest.qrText(view(contact, R.id.iv_share_ewm)));
		assertTrue(InviteTest.qrText(view(contact, R.id.iv_weixin)).startsWith("http://weixin.qq.com/"));
		click(contact, R.id.tv_service_phone);
		// The first tap only requests CALL_PHONE. Any intent started so far is discarded, so the
		// intent read after the grant is the call.
		assertEquals(Manifest.permission.CALL_PHONE, shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(contact).getNextStartedActivity();
		shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
		// Robolectric does not answer permission requests, so the test grants the permission and
		// calls the result callback itself.
		contact.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
		AlertDialog ask = dialogWith("是否拨打客服电话？");
		press(ask, DialogInterface.BUTTON_POSITIVE);
		Intent call = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + contact.getString(R.string.phone), call.getDataString());
	}

	@Test
	public void contactUsCallDeniedShowsWhy() throws Exception {
		ContactUsActivity contact = open(ContactUsActivity.class);
		String[] perm = {Manifest.permission.CALL_PHONE};
		click(contact, R.id.tv_service_phone);
		// A first denial only toasts. Once a rationale should be shown, a second tap opens the
		// explaining dialog, and its negative button toasts again.
		contact.onRequestPermissionsResult(0, perm, new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("拨打电话权限已禁用，您可以选择在应用管理或者软件管家中分配文件读写权限", lastToast());
		shadowOf(contact.getPackageManager()).setShouldShowRequestPermissionRationale(perm[0], true);
		click(contact, R.id.tv_service_phone);
		AlertDialog why = dialogWith("示例应用需要拨打电话，是否同意");
		press(why, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("拨打电话权限被禁止", lastToast());
		// Drains every started intent and checks that none of them is a call.
		for (Intent i; (i = shadowOf(contact).getNextStartedActivity()) != null; ) assertNotEquals(Intent.ACTION_CALL, i.getAction());
	}

	@Test
	public void feedbackIsSentAndThanked() throws Exception {
		Activity more = more("13900120690");
		click(more, R.id.tv_feed_back);
		Activity fb = follow(more);
		assertTrue(fb instanceof FeedBackActivity);
		type(fb, R.id.feedback_content, "希望增加更多新手标");
		// The counter shows what is left of 200 characters: the typed text is 9 characters long,
		// so it reads 191字.
		assertEquals((200 - 9) + "字", text(fb, R.id.feedback_count));
		click(fb, R.id.btn_feedback);
		AlertDialog thanks = dialogWith("多谢您的支持，我们将在最快的时间内与您联系");
		State.Feedback f = server.state.feedbacks.get(server.state.feedbacks.size() - 1);
		assertEquals("希望增加更多新手标", f.content);
		assertEquals(server.state.accounts.get("13900120690").userId, f.userId);
		press(thanks, DialogInterface.BUTTON_POSITIVE);
		assertTrue(fb.isFinishing());
	}

	@Test
	public void feedbackChecksItsText() throws Exception {
		registerDevice();
		Activity fb = open(FeedBackActivity.class);
		click(fb, R.id.btn_feedback);
		assertEquals("反馈内容不能为空", lastToast());
		type(fb, R.id.feedback_content, "   ");
		// Blank text leaves the button disabled and one character enables it. feedback_alert
		// clears the text, resets the counter to 200字 and disables the button again.
		assertFalse(view(fb, R.id.btn_feedback).isEnabled());
		type(fb, R.id.feedback_content, "好");
		assertTrue(view(fb, R.id.btn_feedback).isEnabled());
		click(fb, R.id.feedback_alert);
		assertEquals("", text(fb, R.id.feedback_content));
		assertEquals("200字", text(fb, R.id.feedback_count));
		assertFalse(view(fb, R.id.btn_feedback).isEnabled());
	}

	/** The update dialog shown last, once one other than before shows. */
	private static UpdateDialog updateDialog(Dialog before) {
		// getLatestDialog keeps returning a dialog that was already seen, so comparing with before
		// waits for a new one.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog() != before);
		return (UpdateDialog) ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void newerVersionIsOfferedOnMainPageMorePageAndVersionPage() throws Exception {
		newVersion("0");
		logIn("13900120700");
		MainPageActivity main = open(MainPageActivity.class);
		UpdateDialog d = updateDialog(null);
		assertEquals("V1.1版本 修复已知问题 马上升级", text(d, R.id.tvVersion) + " " + text(d, R.id.tvMsg) + " " + text(d, R.id.tvUpdate));
		// Dismissing with tvNextTime does not stop the more page and the version page from each
		// showing a new update dialog.
		click(d.findViewById(R.id.tvNextTime));
		assertFalse(d.isShowing());
		click(main, R.id.rb_main_two);
		click(main, R.id.ll_more);
		Activity more = follow(main);
		d = updateDialog(d);
		assertEquals(View.VISIBLE, view(more, R.id.ivVersionIndication).getVisibility());
		click(more, R.id.tv_update);
		Activity version = follow(more);
		d = updateDialog(d);
		// The title joins the version and the size with two tabs.
		assertEquals("最新版本：V1.1\t\t5.00MB", text(version, R.id.tv_title_v));
		assertEquals("修复已知问题", text(version, R.id.tv_versn_detail));
		click(version, R.id.tv_update);
		Intent download = shadowOf(version).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The version page's button and the dialog's update button both start ACTION_VIEW with the
		// same download URI.
		click(d.findViewById(R.id.tvUpdate));
		assertFalse(d.isShowing());
		assertEquals(download.getData(), shadowOf(version).getNextStartedActivity().getData());
	}

	@Test
	public void forcedUpdateCannotBeSkipped() throws Exception {
		newVersion("1");
		registerDevice();
		MainPageActivity main = open(MainPageActivity.class);
		UpdateDialog d = updateDialog(null);
		assertEquals("带我去升级", text(d, R.id.tvUpdate));
		// When ext2 is "1", the skip button is gone and back leaves the dialog showing while the
		// main page finishes. The update button opens the exit confirmation and starts the
		// download view.
		assertEquals(View.GONE, d.findViewById(R.id.tvNextTime).getVisibility());
		d.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(d.isShowing());
		assertTrue(main.isFinishing());
		click(d.findViewById(R.id.tvUpdate));
		dialogWith("确定要退出吗？");
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
	}

	@Test
	public void upToDateOrFailedCheckOffersNoUpdate() throws Exception {
		registerDevice();
		Activity version = open(VersionActivity.class);
		TextView title = view(version, R.id.tv_title_v);
		// With the seeded version, the page shows current version V1.0 and tapping update only
		// toasts that the app is up to date.
		waitFor(() -> title.getText().toString().startsWith("当前版本：V1.0\t\t"));
		click(version, R.id.tv_update);
		assertEquals("当前已是最新版本", lastToast());
		logIn("13900120701");
		// With the session removed, the check fails. The page keeps its default detail text,
		// starts login and shows no update dialog.
		server.state.sessions.remove(SetUtil.getStoredNetConfig(app(), "Token"));
		Activity v = open(VersionActivity.class);
		waitFor(() -> !SetUtil.isUserLogIn(app()));
		assertEquals("当前版本为最新稳定版，请放心使用", text(v, R.id.tv_versn_detail));
		assertEquals(LoginActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
		assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(x -> x instanceof UpdateDialog));
	}

	private static void click(View v) {
		// Idling runs what the click posts to the main looper before the test goes on.
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
