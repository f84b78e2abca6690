/*
 * Tests the treasure screens of TreasureActivity against the test server, whose State accounts
 * hold balance, treasure and interest figures. Each test logs in, writes the account fields
 * directly, then navigates from the main page, so the app's first fetch reads those values.
 * Transfer in, transfer out and the statement are server pages loaded in WebViews. The tests fetch
 * those URLs themselves with browse, which follows refresh redirects, and post the page forms with
 * submit. They then check that the server-side account fields changed, or stayed unchanged on
 * rejected input.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.minezo.frame.FragmentTreasure;
import com.minezo.frame.FragmentTreasureAccount;
import com.minezo.frame.FragmentTreasureIn;
import com.minezo.frame.FragmentTreasureIntro;
import com.minezo.frame.FragmentTreasureOut;
import com.minezo.util.SetUtil;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** The treasure account, opening it, transfer in, transfer out, its statement. */
public class TreasureTest extends AppTestBase {

	/** From the app's main page (the home tab stores TreasureName) to tab ②'s treasure row (bound to rlTreasure). */
	private static TreasureActivity openTreasure() {
		MainPageActivity main = open(MainPageActivity.class);
		// The treasure row is clicked only once the home tab has stored TreasureName.
		waitFor(() -> SetUtil.getStoredNetConfig(app(), "TreasureName") != null);
		click(main, R.id.rb_main_two);
		click(main, R.id.rl_merchant_treasure);
		waitStarted(main);
		return (TreasureActivity) follow(main);
	}

	/** An account with the treasure open, holding these amounts, on the treasure screen. */
	private static TreasureActivity treasureOf(String phone, double balance, double treasure) throws Exception {
		// The fields are set on the server's account before the screen opens, so its first request
		// returns them.
		State.Account acc = logIn(phone);
		acc.treasureOpen = true;
		acc.balance = balance;
		acc.treasure = treasure;
		TreasureActivity a = openTreasure();
		// A rate ending in "%" marks the screen's data as loaded.
		waitFor(() -> text(a, R.id.tv_year_rate).endsWith("%"));
		return a;
	}

	/** What the web view does with a page: loads it (posting a form when given), following the stand-in's refresh redirects; {final url, html}. */
	private static String[] browse(String url, String form) throws Exception {
		// The check i > 3 caps redirects: requests 0 to 3 may follow a refresh, and the fifth
		// request's page is returned even if it holds another refresh.
		for (int i = 0; ; i++) {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			if (form != null) {
				// Enabling output turns the request into a POST carrying the form body.
				c.setDoOutput(true);
				c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
			}
			String html;
			try (InputStream in = c.getInputStream()) { html = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
			// Matches a zero-delay meta refresh in single quotes; group 1 is the target URL, still
			// HTML-escaped.
			Matcher m = Pattern.compile("http-equiv='refresh' content='0;url=([^']+)'").matcher(html);
			if (!m.find() || i > 3) return new String[] {url, html};
			// The form is dropped so the redirected page is fetched with a GET, as after a
			// refresh.
			url = m.group(1).replace("&amp;", "&");
			form = null;
		}
	}

	/** Posts the page's form (its hidden sid and the amount typed) back to the page, as its submit button does. */
	private static String[] submit(String[] page, String amount) throws Exception {
		Matcher sid = Pattern.compile("name='sid' value='([^']*)'").matcher(page[1]);
		// The page HTML serves as the failure message, so a missing sid shows what was served.
		assertTrue(page[1], sid.find());
		// Only sid is URL-encoded; the amount goes in as given, so "abc" reaches the server
		// unchanged.
		return browse(page[0], "sid=" + URLEncoder.encode(sid.group(1), "UTF-8") + "&amount=" + amount);
	}

	/** The page the fragment's web view was given, loaded. */
	private static String[] pageOf(Fragment f, int id, String method, String link) throws Exception {
		String url = shadowOf((WebView) f.getView().findViewById(id)).getLastLoadedUrl();
		// The URL must go through the api endpoint with the given method and end with the raw
		// link, e.g. "&url=" + base + "app/link/curRecharge?flag=1".
		assertTrue(url, url.startsWith(server.baseUrl() + "api?") && url.contains("method=" + method)
				&& url.endsWith("&url=" + server.baseUrl() + link));
		return browse(url, null);
	}

	@Test
	public void treasureShowsBalanceYieldAndChart() throws Exception {
		State.Account acc = logIn("13900170050");
		acc.treasureOpen = true;
		acc.treasure = 1234.5;
		acc.treasureInterest = 12.5;
		acc.treasureYesterday = 0.22;
		TreasureActivity a = openTreasure();
		assertNotNull(fragment(a, FragmentTreasure.class));
		waitFor(() -> !text(a, R.id.tv_remain_money).isEmpty());
		assertEquals("百金宝", text(a, R.id.tv_treasure_title));
		assertEquals("百金宝余额", text(a, R.id.tv_remain_title));
		// 1234.5 is shown with a thousands separator and two decimals.
		assertEquals("1,234.50", text(a, R.id.tv_remain_money));
		assertEquals("12.50", text(a, R.id.tv_sum_gain));
		// The rate comes from the server; it is not set on the account here.
		assertEquals("6.5%", text(a, R.id.tv_year_rate));
		assertEquals("0.22", text(a, R.id.tv_yesterday_gain));
		LineChart chart = view(a, R.id.mChart);
		Field held = Chart.class.getDeclaredField("data"); // the figures the chart stand-in holds
		held.setAccessible(true);
		// The entries of the first data set are the plotted rate points.
		List<Entry> points = ((LineData) held.get(chart)).getDataSet().getEntries();
		assertEquals(7, points.size());
		assertEquals(6.3f, points.get(0).getVal(), 0.001); // 05-01 first
		assertEquals(6.5f, points.get(6).getVal(), 0.001);
		// The expected axis maximum works out to 6.6 + 5.16 = 11.76.
		assertEquals(6.6f + 2 * 12.9f / 5, chart.getAxisLeft().getAxisMaxValue(), 0.001);
		// the "?" opens the product description, read only
		click(a, R.id.iv_quest);
		assertNotNull(fragment(a, FragmentTreasureIntro.class));
		// Opened from "?", the description hides the open button and the agree box.
		assertEquals(View.GONE, view(a, R.id.btn_open).getVisibility());
		assertEquals(View.GONE, view(a, R.id.cb_agree).getVisibility());
	}

	@Test
	public void openTreasureAfterReadingDescription() throws Exception {
		State.Account acc = logIn("13900170051");
		TreasureActivity a = openTreasure();
		assertNotNull(fragment(a, FragmentTreasureIntro.class));
		assertEquals("了解百金宝", text(a, R.id.tv_base_title));
		WebView wv = view(a, R.id.wv_intro);
		String url = shadowOf(wv).getLastLoadedUrl();
		assertEquals(server.baseUrl() + "app/link/bjbao", url);
		assertTrue(browse(url, null)[1].contains("<h3>百金宝产品说明</h3>"));
		// the app's client keeps a link in the web view and shows "加载中" while a page loads
		WebViewClient client = shadowOf(wv).getWebViewClient();
		// Returning true means the client handles the link itself, loading it in the same web
		// view.
		assertTrue(client.shouldOverrideUrlLoading(wv, server.baseUrl() + "app/link/finebids"));
		assertEquals(server.baseUrl() + "app/link/finebids", shadowOf(wv).getLastLoadedUrl());
		client.onPageStarted(wv, url, null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		client.onPageFinished(wv, url);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		CheckBox agree = view(a, R.id.cb_agree);
		assertEquals("我已阅读《百金宝产品说明》", agree.getText().toString());
		// With the box unchecked, opening is refused with a toast and the account stays closed.
		click(a, R.id.btn_open);
		assertEquals("请仔细阅读百金宝产品说明", lastToast());
		assertFalse(acc.treasureOpen);
		agree.setChecked(true);
		click(a, R.id.btn_open);
		// After a successful open, the treasure fragment replaces the description and shows a zero
		// balance.
		waitFor(() -> fragment(a, FragmentTreasure.class) != null);
		assertTrue(acc.treasureOpen);
		waitFor(() -> "6.5%".equals(text(a, R.id.tv_year_rate)));
		assertEquals("0.00", text(a, R.id.tv_remain_money));
	}

	@Test
	public void transferInPostedOnServerPage() throws Exception {
		// Starts from balance 500 and treasure 0.
		TreasureActivity a = treasureOf("13900170052", 500, 0);
		State.Account acc = server.state.accounts.get("13900170052");
		click(a, R.id.rb_in);
		Fragment in = fragment(a, FragmentTreasureIn.class);
		assertEquals("转入", text(a, R.id.tv_base_title));
		String[] page = pageOf(in, R.id.web_view, "user.recharge", "app/link/curRecharge?flag=1");
		assertTrue(page[1].contains("<h3>转入百金宝</h3>"));
		// 300 moves across: balance 500 - 300 = 200, treasure 0 + 300 = 300. The result page
		// carries the form again, so it can be resubmitted.
		page = submit(page, "300");
		assertTrue(page[1].contains("转入成功：300.00元"));
		assertEquals(200, acc.balance, 0.001);
		assertEquals(300, acc.treasure, 0.001);
		// 250 exceeds the remaining balance of 200 and is refused, as is a non-numeric amount;
		// neither changes the balance.
		assertTrue(submit(page, "250")[1].contains("可用余额不足"));
		assertTrue(submit(page, "abc")[1].contains("请输入正确的金额"));
		assertEquals(200, acc.balance, 0.001);
	}

	@Test
	public void transferOutPostedOnServerPage() throws Exception {
		TreasureActivity a = treasureOf("13900170053", 0, 400);
		State.Account acc = server.state.accounts.get("13900170053");
		click(a, R.id.rb_out);
		Fragment out = fragment(a, FragmentTreasureOut.class);
		assertEquals("转出", text(a, R.id.tv_base_title));
		String[] page = pageOf(out, R.id.mWebView, "user.recharge", "app/link/currentout?flag=1");
		// From treasure 400, 150 moves out: balance 150, treasure 250. A later 300 exceeds 250 and
		// is refused.
		page = submit(page, "150");
		assertTrue(page[1].contains("转出成功：150.00元"));
		assertEquals(150, acc.balance, 0.001);
		assertEquals(250, acc.treasure, 0.001);
		assertTrue(submit(page, "300")[1].contains("可转出金额不足"));
		assertEquals(250, acc.treasure, 0.001);
	}

	@Test
	public void statementPageListsTreasureMoves() throws Exception {
		TreasureActivity a = treasureOf("13900170054", 0, 100);
		// The move is recorded after the screen opens but before the statement page loads, so the
		// statement includes it.
		server.state.accounts.get("13900170054").record("6", "转入百金宝", 100);
		click(a, R.id.iv_detail);
		Fragment dtl = fragment(a, FragmentTreasureAccount.class);
		assertEquals("明细", text(a, R.id.tv_base_title));
		// This link ends with "&", and the endsWith check needs it exactly.
		String html = pageOf(dtl, R.id.mWebView, "user.adver", "mobile/current/detail?flag=1&")[1];
		assertTrue(html, html.contains("百金宝余额：100.00元") && html.contains("<td>转入百金宝</td><td>100.00</td>"));
	}

	@Test
	public void treasurePageWithLoginGoneOpensLogin() throws Exception {
		TreasureActivity a = treasureOf("13900170154", 0, 100);
		click(a, R.id.iv_detail);
		WebView wv = fragment(a, FragmentTreasureAccount.class).getView().findViewById(R.id.mWebView);
		// The token's session remains but no longer has an account, so the server answers the
		// statement page with a redirect to its error page.
		server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account = null;
		String[] page = browse(shadowOf(wv).getLastLoadedUrl(), null);
		assertTrue(page[0], page[0].contains("mobile/recharge/error"));
		// page[0] is the URL reached after the redirects; finishing on it makes the client start
		// LoginActivity.
		shadowOf(wv).getWebViewClient().onPageFinished(wv, page[0]);
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
