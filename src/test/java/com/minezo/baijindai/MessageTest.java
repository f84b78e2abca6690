/*
 * Reaches the message center from the account tab and from an opened push notification, and checks
 * the list, a message's web detail, the unread badge and the redirects to login. merchantTab is
 * the shared entry point that InviteTest and MoreTest also use. push sends the broadcast the push
 * SDK would send, and idles the main looper so the receiver has run before the test checks
 * anything. pushCount reads the counter the receiver keeps in the PushCount preferences.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.frame.FragmentMsgDtl;
import com.minezo.util.SetUtil;

import org.junit.Test;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.jpush.android.api.JPushInterface;

import server.State;

/** Message center and a message's detail, a push message reaching JpushReceiver. */
public class MessageTest extends AppTestBase {

	/** Tab 2 (my account) of the main page, logged in. */
	static Activity merchantTab() {
		MainPageActivity main = open(MainPageActivity.class);
		click(main, R.id.rb_main_two);
		return main;
	}

	@Test
	public void messageCenterListsMessagesAndOpensDetail() throws Exception {
		State.Account a = logIn("13900110061");
		Activity main = merchantTab();
		click(main, R.id.iv_navi_message);
		Activity center = follow(main);
		assertTrue(center instanceof MsgCenterActivity);
		ListView list = ((PullToRefreshListView) view(center, R.id.ptr_msg)).getRefreshableView();
		waitFor(() -> rows(list) > 0);
		// The list shows the account's own messages and the server-wide messages together.
		assertEquals(a.messages.size() + server.state.messages.size(), rows(list));
		// the account's own messages first, then the notices, newest first: "新标上线" links to its page
		int notice = 1 + a.messages.size();
		pullUpAgainAfterEmptyPage(view(center, R.id.ptr_msg), () -> {
			// The callback adds twelve copies of the first server message to the account's own
			// messages for the paging check.
			for (int i = 0; i < 12; i++) a.messages.add(server.state.messages.get(0));
		});
		list.performItemClick(null, notice, notice);
		shadowOf(Looper.getMainLooper()).idle();
		FragmentMsgDtl dtl = fragment((MsgCenterActivity) center, FragmentMsgDtl.class);
		assertEquals("消息详情", ((TextView) dtl.getView().findViewById(R.id.tv_base_title)).getText().toString());
		String url = shadowOf((WebView) dtl.getView().findViewById(R.id.mWebView)).getLastLoadedUrl();
		// The URL carries the message path as the url parameter of user.recharge. Fetching it
		// returns a page that contains the news path with a sid parameter.
		assertTrue(url, url.contains("method=user.recharge") && url.endsWith("&url=app/link/newsdetail/2"));
		assertTrue(get(url).contains("app/link/newsdetail/2?sid="));
	}

	/** A page of the stand-in, fetched. */
	static String get(String url) throws Exception {
		// Reads the whole response body and decodes it as UTF-8.
		return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** The broadcast the push service sends to the app's receiver. */
	private static void push(String action, Bundle extras) {
		// The category is the app's package name, which lets the broadcast reach the app's
		// receiver.
		app().sendBroadcast(new Intent(action).addCategory(app().getPackageName()).putExtras(extras));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int pushCount() {
		return app().getSharedPreferences("PushCount", Context.MODE_PRIVATE).getInt("PushCount", 0);
	}

	@Test
	public void pushMessagesRaiseBadgeAndOpenMessageCenter() throws Exception {
		logIn("13900110062");
		Activity main = merchantTab();
		ImageView icon = view(main, R.id.iv_navi_message);
		assertEquals(R.drawable.nomessage, shadowOf(icon.getDrawable()).getCreatedFromResId());
		Bundle msg = new Bundle();
		msg.putString(JPushInterface.EXTRA_MESSAGE, "新标上线");
		msg.putString(JPushInterface.EXTRA_EXTRA, "{\"id\":\"1\"}");
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, msg);
		// A custom message raises the counter to 1 and switches the icon to havemessage. A
		// received notification then raises the counter to 2.
		assertEquals(1, pushCount());
		assertEquals(R.drawable.havemessage, shadowOf(icon.getDrawable()).getCreatedFromResId());
		Bundle note = new Bundle();
		note.putInt(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
		note.putString(JPushInterface.EXTRA_EXTRA, "");
		push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, note);
		assertEquals(2, pushCount());
		push(JPushInterface.ACTION_NOTIFICATION_OPENED, note);
		Intent open = shadowOf(app()).getNextStartedActivity();
		assertEquals(MsgCenterActivity.class.getName(), open.getComponent().getClassName());
		// The activity is started from the application context, which needs
		// FLAG_ACTIVITY_NEW_TASK. Once the center's list has loaded, the counter is back to 0.
		assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		MsgCenterActivity center = open(MsgCenterActivity.class, open);
		ListView list = ((PullToRefreshListView) view(center, R.id.ptr_msg)).getRefreshableView();
		waitFor(() -> rows(list) > 0);
		assertEquals(0, pushCount());
	}

	@Test
	public void messageCenterSendsLoggedOutOrExpiredUserToLogin() throws Exception {
		registerDevice();
		MsgCenterActivity center = open(MsgCenterActivity.class);
		assertEquals(LoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
		logIn("13900110063");
		// Logged out, the center starts login at once. With the session removed on the server, it
		// first clears the stored login, then starts login with LoginTag as the extra.
		server.state.sessions.remove(SetUtil.getStoredNetConfig(app(), "Token"));
		center = open(MsgCenterActivity.class);
		waitFor(() -> !SetUtil.isUserLogIn(app()));
		Intent login = shadowOf(center).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(LoginActivity.LoginTag, login.getIntExtra(LoginActivity.LoginExtraTag, 0));
	}
}
