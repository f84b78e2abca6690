/*
 * Drives the account tab of MainPageActivity and the screens it opens (sign-in, the sign-in
 * calendar, recharge, withdraw, asset breakdown and trade records) against the test server. Each
 * test checks both what the views show and how the account in server.state changes. A test logs in
 * an account through the base class, seeds its State.Account fields or the server.state lists,
 * then opens the tab through accountTab, so the account name is on screen before anything is
 * clicked. Started activities are read from Robolectric's queue of started intents and dialogs
 * from ShadowDialog's list of shown dialogs, so helpers such as alert and started see whatever an
 * earlier click left there. The main looper is idled after clicks that post work, because views
 * change only once that work runs.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.minezo.adapter.DiamondMonthAdapter;
import com.minezo.frame.FragmentFSAll;
import com.minezo.frame.FragmentFSGain;
import com.minezo.frame.FragmentWithDrawResult;
import com.minezo.model.BranchBankItemModel;
import com.minezo.util.SetUtil;
import com.minezo.views.DiamondCalendarView;
import com.minezo.views.DiamondMonthView;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

import server.State;

/** My account tab, sign-in, calendar, recharge, withdraw, assets, records. */
public class MyAccountTest extends AppTestBase {

	/** The main page with tab ② chosen, once its token.userInfo has shown the account's name. */
	private static MainPageActivity accountTab(State.Account a) {
		MainPageActivity main = open(MainPageActivity.class);
		((RadioButton) view(main, R.id.rb_main_two)).setChecked(true);
		// Runs the tab switch that setChecked posts, so the account request has started before
		// waitFor polls.
		shadowOf(Looper.getMainLooper()).idle();
		// The name in iv_MerhantName is the sign that the server's answer has been applied; later
		// asserts read fields filled by that same answer.
		waitFor(() -> a.name.equals(text(main, R.id.iv_MerhantName)));
		return main;
	}

	/** The last alert shown (the request's progress dialog aside). */
	private static AlertDialog alert() {
		// Walks from the newest shown dialog backwards, so a progress dialog shown after the alert
		// does not hide it. It returns null if no AlertDialog was ever shown, and dialogText would
		// then fail, so callers mostly wait for a non-null alert first.
		java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
		return null;
	}

	/**
	 * Clicks one of the dialog's buttons, such as DialogInterface.BUTTON_POSITIVE, and runs what
	 * the click posts, for example a started activity.
	 */
	private static void answer(AlertDialog d, int button) {
		d.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String dialogText() {
		return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
	}

	/**
	 * ISO date string for back days before today: day(0) is today and day(1) is yesterday, the
	 * form that signDates and investment times use.
	 */
	private static String day(int back) {
		return LocalDate.now().minusDays(back).toString();
	}

	/**
	 * A balance of 1234.5 is shown with a thousands separator as 1,234.5. An account without the
	 * real-name check shows the status row, and clicking that row opens AuthenActivity.
	 */
	@Test
	public void overviewShowsAccount() throws Exception {
		State.Account a = logIn("13800130025");
		a.balance = 1234.5;
		MainPageActivity main = accountTab(a);
		assertEquals("vip1", text(main, R.id.iv_Degree));
		assertEquals("1,234.5", text(main, R.id.tv_mer_available));
		assertEquals("3个", text(main, R.id.tv_mer_bonus));
		assertEquals("完成实名认证，即可立即投资", text(main, R.id.tv_my_value_status));
		assertEquals(View.VISIBLE, view(main, R.id.ll_valueStatus).getVisibility());
		assertEquals(a.name, SetUtil.getStoredMerInfo(app()).getName());
		click(main, R.id.ll_valueStatus);
		assertEquals(AuthenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** Whether from has started cls (what it started is used up). */
	private static boolean started(Activity from, Class<?> cls) {
		// Drains the started-intent queue up to and including the first intent for cls. With no
		// match every queued intent is consumed, so a later check sees none of them.
		for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
			if (cls.getName().equals(i.getComponent().getClassName())) return true;
		return false;
	}

	/**
	 * Nulling the session's account makes the server treat the stored token as logged out, so
	 * loading tab ② logs the app out and opens the login.
	 */
	@Test
	public void overviewWithLoginGoneOpensLogin() throws Exception {
		logIn("13800130125");
		server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account = null;
		MainPageActivity main = open(MainPageActivity.class);
		((RadioButton) view(main, R.id.rb_main_two)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> !SetUtil.isUserLogIn(app()));
		assertTrue(started(main, LoginActivity.class));
		// logged out now: back on the home tab, tab ② opens the login and the home tab stays
		((RadioButton) view(main, R.id.rb_main_one)).setChecked(true);
		((RadioButton) view(main, R.id.rb_main_two)).setChecked(true);
		// Clicking tab ② while logged out must not stay on tab ②: rb_main_one is expected to be
		// checked again and the login started once more.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((RadioButton) view(main, R.id.rb_main_one)).isChecked());
		assertTrue(started(main, LoginActivity.class));
	}

	/**
	 * Six earlier days plus today make a seven-day streak, so the sign-in answer carries the
	 * streak bonus text; the stored date and the balance of 6 come from the server's handling.
	 * Once the user has signed in, the same icon opens DebtCalenderActivity instead of signing in
	 * again.
	 */
	@Test
	public void signInRewardsThenIconOpensCalendar() throws Exception {
		State.Account a = logIn("13800130026");
		for (int d = 1; d <= 6; d++) a.signDates.add(day(d));
		MainPageActivity main = accountTab(a);
		click(main, R.id.iv_navi_sign);
		waitFor(() -> alert() != null);
		assertEquals("本次签到获得1.00元奖励；您已连续签到7系统额外赠送您1次抽奖机会", dialogText());
		assertTrue(a.signDates.contains(day(0)));
		assertEquals(6, a.balance, 0.001);
		click(main, R.id.iv_navi_sign);
		assertEquals(DebtCalenderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** Tab ② ll_my_gain → the calendar, once its account.recCalender has filled the panel. */
	private static DebtCalenderActivity calendar(State.Account a) {
		MainPageActivity main = accountTab(a);
		click(main, R.id.ll_my_gain);
		DebtCalenderActivity cal = (DebtCalenderActivity) follow(main);
		// The streak label is filled from the calendar request, so its 连续签到 prefix marks the panel
		// as loaded.
		waitFor(() -> text(cal, R.id.tv_calender_consist_sign_days).startsWith("连续签到"));
		return cal;
	}

	/**
	 * One investment of 1000 with interest 20 gives 1000 + 20 = 1020.00, shown both as this
	 * month's total and as today's amount due. Turning to the next month shows 0.00, since nothing
	 * is placed there.
	 */
	@Test
	public void calendarShowsMonthAndPages() throws Exception {
		State.Account a = logIn("13800130027");
		a.signDates.add(day(0));
		server.state.investments.add(investment(a, 402, 1000, 20, day(15)));
		DebtCalenderActivity cal = calendar(a);
		LocalDate now = LocalDate.now();
		assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", text(cal, R.id.tv_month));
		assertEquals("1020.00", text(cal, R.id.tv_calender_month_wait_gain));
		assertEquals("本金1000.00+利息20.00", text(cal, R.id.tv_calender_month_wait_gain_detail));
		assertEquals(now.getMonthValue() + "月" + now.getDayOfMonth() + "日待收:", text(cal, R.id.tv_calender_day_wait_gain_lable));
		assertEquals("1020.00", text(cal, R.id.tv_calender_day_wait_gain));
		assertEquals("连续签到1天", text(cal, R.id.tv_calender_consist_sign_days));
		click(cal, R.id.iv_month_next);
		// Advances the main looper's clock by 800 ms so that work the page turn posts with a delay
		// runs before the month label is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		LocalDate next = now.plusMonths(1);
		assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", text(cal, R.id.tv_month));
		// The new month's total arrives through a fresh request, so it is awaited rather than
		// asserted at once.
		waitFor(() -> "0.00".equals(text(cal, R.id.tv_calender_month_wait_gain)));
	}

	@Test
	public void makeUpSignInForYesterday() throws Exception {
		// Skipped on the first of the month, when yesterday lies in the previous month and is not
		// in the shown grid.
		Assume.assumeTrue("yesterday is in this month", LocalDate.now().getDayOfMonth() > 1);
		State.Account a = logIn("13800130127");
		a.signDates.add(day(0));
		// Today and the days 2 to 6 back are signed, leaving yesterday as the only gap; filling it
		// joins them into a seven-day streak.
		for (int d = 2; d <= 6; d++) a.signDates.add(day(d));
		DebtCalenderActivity cal = calendar(a);
		// the grid cell of yesterday, as the shown month's adapter makes it
		DiamondCalendarView pager = view(cal, R.id.monthview);
		DiamondMonthView month = null;
		// Of the pager's month views, the shown month is taken to be the one whose adapter has its
		// calendar items.
		for (int i = 0; i < pager.getChildCount(); i++)
			if (((DiamondMonthAdapter) ((DiamondMonthView) pager.getChildAt(i)).getAdapter()).getCalendarListItems() != null) month = (DiamondMonthView) pager.getChildAt(i);
		int yesterday = LocalDate.now().getDayOfMonth() - 1;
		// Column of the month's first day in a Sunday-first week: DayOfWeek values run Monday 1 to
		// Sunday 7, so % 7 + 1 maps Sunday to 1 and Saturday to 7.
		int first = LocalDate.now().withDayOfMonth(1).getDayOfWeek().getValue() % 7 + 1;
		// Day d sits after first − 1 leading cells, at index first − 2 + d; for example a month
		// starting on Wednesday gives first = 4, so day 10 is cell 12.
		month.getAdapter().getView(first - 2 + yesterday, null, month).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Clicking a missed day asks whether to make up the sign-in; the positive button confirms,
		// and the next alert carries the result.
		AlertDialog ask = alert();
		answer(ask, DialogInterface.BUTTON_POSITIVE);
		// Waits for an alert other than the question, the one that reports the make-up result.
		waitFor(() -> alert() != ask);
		assertEquals("您已连续签到7,获得5元奖励，并额外赠送您1次抽奖机会", dialogText());
		assertTrue(a.signDates.contains(day(1)));
		// the calendar reloads: the streak counts yesterday
		waitFor(() -> "连续签到7天".equals(text(cal, R.id.tv_calender_consist_sign_days)));
	}

	/**
	 * Builds an investment by this account in bid, made at 10:00 on day; callers add it to
	 * server.state.investments themselves.
	 */
	private static State.Investment investment(State.Account a, long bid, double amount, double interest, String day) {
		State.Investment i = new State.Investment();
		i.id = server.state.nextId(); i.bidId = bid; i.userId = a.userId; i.amount = amount; i.interest = interest; i.time = day + " 10:00:00";
		return i;
	}

	/**
	 * Marks the account as real-name checked with a card at ICBC, the state that recharge and
	 * withdraw need before their screens open.
	 */
	private static void bindCard(State.Account a, String card) {
		a.isUse = "1"; a.realityName = "张三"; a.idNumber = "110101199001011234";
		a.bankAccount = card; a.bankCode = "ICBC"; a.bankName = "中国工商银行";
	}

	/** What a web view shows of url: fetched (a form's fields posted), following the pages' meta refresh. */
	private static String webPage(String url, String form) throws Exception {
		// A non-null form is posted as the request body; a null form makes a plain fetch.
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		}
		String html = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		// A page that redirects by meta refresh is followed recursively, with &amp; unescaped in
		// the target. The final result is that page's URL, a newline, then its HTML, so callers
		// can take the first line to learn where the chain ended.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("refresh' content='0;url=([^']*)'").matcher(html);
		return m.find() ? webPage(m.group(1).replace("&amp;", "&"), null) : url + "\n" + html;
	}

	/**
	 * Recharge opens PayActivity, whose web view loads the server's user.recharge api URL. The
	 * form shows the balance of 100.00, and posting its sid with an amount of 50 reports the
	 * payment as unfinished while the balance stays 100.
	 */
	@Test
	public void rechargeOpensPaymentPageThatAnswersUnpaid() throws Exception {
		State.Account a = logIn("13800130028");
		bindCard(a, "6222020000000028");
		a.balance = 100;
		MainPageActivity main = accountTab(a);
		click(main, R.id.tv_navi_pay);
		waitStarted(main);
		Activity pay = follow(main);
		assertTrue(pay instanceof PayActivity);
		assertEquals("充值", text(pay, R.id.tv_base_title));
		String url = shadowOf((WebView) view(pay, R.id.webView)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(server.baseUrl() + "api?") && url.contains("user.recharge"));
		String form = webPage(url, null);
		assertTrue(form, form.contains("可用余额：100.00元"));
		// Pulls the value of the form's sid field out of the HTML; (?s) lets .* cross line breaks.
		// If nothing matches, replaceAll leaves the whole form unchanged.
		String sid = form.replaceAll("(?s).*name='sid' value='([^']*)'.*", "$1");
		String paid = webPage(server.baseUrl() + "mobile/recharge/pay", "sid=" + sid + "&amount=50");
		assertTrue(paid, paid.contains("支付未完成"));
		assertEquals(100, a.balance, 0.001);
	}

	/**
	 * Recharge first needs the real-name check, then a bound card. With both in place, a payment
	 * page whose login has gone redirects to the error page, and that page's finished callback
	 * opens LoginActivity.
	 */
	@Test
	public void rechargeCheckFailures() throws Exception {
		State.Account a = logIn("13800130128");
		MainPageActivity main = accountTab(a);
		click(main, R.id.tv_navi_pay);
		waitFor(() -> alert() != null);
		assertEquals("您尚未实名认证，请实名认证后进行后续操作", dialogText());
		answer(alert(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(AuthenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// isUse "1" alone passes the real-name check, so the next refusal is the missing card.
		a.isUse = "1";
		click(main, R.id.tv_navi_pay);
		waitFor(() -> dialogText().startsWith("您尚未绑定银行卡"));
		// the payment page of a login that has gone brings up the login
		bindCard(a, "6222020000000128");
		click(main, R.id.tv_navi_pay);
		waitStarted(main);
		Activity pay = follow(main);
		WebView web = view(pay, R.id.webView);
		String url = shadowOf(web).getLastLoadedUrl();
		// The session is dropped after the URL is loaded but before it is fetched, so the server
		// ends the chain at mobile/recharge/error.
		server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account = null;
		String shown = webPage(url, null).split("\n")[0];
		assertTrue(shown, shown.endsWith("mobile/recharge/error"));
		// The page was fetched outside the web view, so the test calls the client's onPageFinished
		// itself with the final URL.
		shadowOf(web).getWebViewClient().onPageFinished(web, shown);
		assertEquals(LoginActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		// Already logged out by then, the pay button goes straight to the login.
		click(main, R.id.tv_navi_pay);
		assertEquals(LoginActivity.class.getName(), waitStarted(main).getComponent().getClassName());
	}

	/** Picks the first row of the wheel dialog shown last. */
	private static void pickFirst() {
		// The wheel dialog's root has the picker as child 0 and the confirm view as child 1;
		// clicking child 1 confirms whichever row the picker holds.
		android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		root.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Tab ② withdraw, once the withdraw form has opened. */
	private static WithDrawActivity withdrawForm(MainPageActivity main) {
		click(main, R.id.tv_navi_withdraw);
		waitStarted(main);
		return (WithDrawActivity) follow(main);
	}

	/** The trade password dialog: types pwd and confirms. */
	private static void tradePassword(String pwd) {
		// Fills the password field of the newest dialog and confirms, then idles so that what the
		// confirm posts runs.
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		((TextView) d.findViewById(R.id.et_withdraw_pwd)).setText(pwd);
		d.findViewById(R.id.btn_sure).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A bound card with no branch on file needs a province, a city and a branch before the trade
	 * password is asked for. Withdrawing 200 of 500 leaves 300, both on the server and in the
	 * stored login, and records branch 1 on the account.
	 */
	@Test
	public void withdrawToBoundCardWithBranchPick() throws Exception {
		shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		State.Account a = logIn("13800130029");
		bindCard(a, "6222020000000029");
		a.payPassword = "pay123";
		a.balance = 500;
		WithDrawActivity w = withdrawForm(accountTab(a));
		assertEquals("可提金额：500.00元", text(w, R.id.tv_avail_money));
		// The card row shows the last four digits of 6222020000000029; the result page masks the
		// number to its first four and last four.
		assertEquals("尾号0029", text(w, R.id.tv_card_num));
		assertEquals("中国工商银行", text(w, R.id.tv_bank));
		type(w, R.id.et_money, "200");
		click(w, R.id.btn_sure);
		assertEquals("请选择开户行所在省市", lastToast());
		click(w, R.id.tv_province);
		pickFirst();
		click(w, R.id.tv_city);
		pickFirst();
		assertEquals("北京市", text(w, R.id.tv_city));
		click(w, R.id.btn_sure);
		assertEquals("请选择开户行", lastToast());
		AutoCompleteTextView branch = view(w, R.id.tv_branch);
		branch.setText("北京");
		// Typing in the branch field starts a lookup, and the adapter fills when the answer
		// arrives. The item click is then made directly, with position 0 and null views, to pick
		// the first suggestion.
		waitFor(() -> branch.getAdapter() != null && branch.getAdapter().getCount() > 0);
		assertEquals("中国工商银行北京分行营业部", ((BranchBankItemModel) branch.getAdapter().getItem(0)).getName());
		branch.getOnItemClickListener().onItemClick(null, null, 0, 0);
		click(w, R.id.btn_sure);
		tradePassword("pay123");
		waitFor(() -> fragment(w, FragmentWithDrawResult.class) != null);
		View result = fragment(w, FragmentWithDrawResult.class).getView();
		assertEquals("200.00", text(result, R.id.tv_money));
		assertEquals("张三", text(result, R.id.tv_name));
		assertEquals("6222****0029", text(result, R.id.tv_bank));
		assertEquals(300, a.balance, 0.001);
		assertEquals(1, a.verifySupervisorId);
		assertEquals(300, SetUtil.getStoredLogin(app()).getBalanceAva(), 0.001);
		result.findViewById(R.id.btn_sure).performClick();
		// The result page's confirm button closes the withdraw activity.
		assertTrue(w.isFinishing());
	}

	/**
	 * Withdraw refuses in order: no card, with a dialog leading to AuthenActivity, then no trade
	 * password, leading to DealPwdActivity. With a branch on file the branch row is hidden and an
	 * empty amount is refused. A wrong password leaves the balance at 80, and the right one leaves
	 * 80 − 50 = 30.
	 */
	@Test
	public void withdrawChecks() throws Exception {
		shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		State.Account a = logIn("13800130129");
		MainPageActivity main = accountTab(a);
		click(main, R.id.tv_navi_withdraw);
		assertEquals("您尚未绑定银行卡，请绑卡后进行后续操作", dialogText());
		answer(alert(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(AuthenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		bindCard(a, "6222020000000129");
		// The tab is opened again so that the account, now with a card, is loaded anew before the
		// withdraw checks run.
		main = accountTab(a);
		click(main, R.id.tv_navi_withdraw);
		assertEquals("您尚未设置交易密码，请设置后进行后续操作", dialogText());
		answer(alert(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(DealPwdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// a branch on file: no branch row; a wrong trade password changes nothing
		a.payPassword = "pay123"; a.verifySupervisorId = 1; a.balance = 80;
		WithDrawActivity w = withdrawForm(accountTab(a));
		assertEquals(View.GONE, view(w, R.id.rl_branch).getVisibility());
		click(w, R.id.btn_sure);
		assertEquals("请输入提现金额", lastToast());
		type(w, R.id.et_money, "50");
		click(w, R.id.btn_sure);
		tradePassword("wrong1");
		waitFor(() -> "交易密码错误".equals(lastToast()));
		assertEquals(80, a.balance, 0.001);
		click(w, R.id.btn_sure);
		tradePassword("pay123");
		waitFor(() -> fragment(w, FragmentWithDrawResult.class) != null);
		assertEquals(30, a.balance, 0.001);
	}

	/**
	 * The pie centres show sums of the fields: 300 + 200 + 1030 + 50 = 1,580.00 total assets,
	 * where 1030 is the investment's 1000 + 30 still due, and 12.5 + 30 + 5 = 47.50 total gain.
	 */
	@Test
	public void assetBreakdownShowsBothCharts() throws Exception {
		State.Account a = logIn("13800130030");
		a.balance = 300; a.treasure = 200; a.freeze = 50; a.treasureInterest = 12.5; a.sumAward = 5;
		server.state.investments.add(investment(a, 101, 1000, 30, day(3)));
		MainPageActivity main = accountTab(a);
		click(main, R.id.rl_merchant_available);
		FundStatusActivity fs = (FundStatusActivity) follow(main);
		FragmentFSAll all = (FragmentFSAll) fragmentIn(fs, FragmentFSAll.class);
		FragmentFSGain gain = (FragmentFSGain) fragmentIn(fs, FragmentFSGain.class);
		// Both fragments fill from requests, so the wait is for both text views to be non-empty.
		waitFor(() -> !"".equals(text(all.getView(), R.id.tvAvailMoney)) && !"".equals(text(gain.getView(), R.id.tvHasGain)));
		assertEquals("300", text(all.getView(), R.id.tvAvailMoney));
		assertEquals("200", text(all.getView(), R.id.tvTreasureMoney));
		assertEquals("1,030", text(all.getView(), R.id.tvWaitDrawMoney));
		assertEquals("50", text(all.getView(), R.id.tvColdMoney));
		assertEquals("1,580.00\n总资产", centreText(all.getView()));
		assertEquals("12.5", text(gain.getView(), R.id.tvHasGain));
		assertEquals("30", text(gain.getView(), R.id.tvWaitGain));
		assertEquals("5", text(gain.getView(), R.id.tvReWard));
		assertEquals("47.50\n累计收益", centreText(gain.getView()));
		TabLayout tabs = view(fs, R.id.tl_fund);
		assertEquals("累计收益", tabs.getTabAt(1).getText().toString());
		click(fs, R.id.tv_navi_status);
		assertEquals(TradeRecordActivity.class.getName(), shadowOf(fs).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * The twelve records leave 11 in the current month, and the first page holds 10 rows. The
	 * second page adds the January group with the −200 withdrawal. Row 2 of the title filter, 提现,
	 * leaves only that one record.
	 */
	@Test
	public void tradeRecordsByMonthWithFilterAndPaging() throws Exception {
		State.Account a = logIn("13800130031");
		a.record("2", "提现", -200);
		for (int i = 0; i < 11; i++) a.record("4", "签到奖励", 1);
		// Giving record 11 a fixed January time puts it in a month group of its own; the asserts
		// below show that it is the withdrawal.
		a.records.get(11).time = "2026-01-05 10:00:00";
		MainPageActivity main = accountTab(a);
		click(main, R.id.tv_navi_back);
		TradeRecordActivity tr = (TradeRecordActivity) follow(main);
		ExpandableListView list = ((PullToRefreshExpandableListView) view(tr, R.id.ptr_ex_listview)).getRefreshableView();
		waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
		ExpandableListAdapter ad = list.getExpandableListAdapter();
		LocalDate now = LocalDate.now();
		assertEquals(1, ad.getGroupCount());
		assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", text(ad.getGroupView(0, true, null, list), R.id.tv_month));
		assertEquals(10, ad.getChildrenCount(0));
		View row = ad.getChildView(0, 0, false, null, list);
		assertEquals("签到奖励", text(row, R.id.tv_type_name));
		assertEquals("1元", text(row, R.id.tv_money));
		// a pull up at the bottom loads the next page, which adds the January withdrawal
		PullToRefreshExpandableListView ptr = view(tr, R.id.ptr_ex_listview);
		pullUp(ptr);
		waitFor(() -> ad.getGroupCount() == 2);
		assertEquals("2026年1月", text(ad.getGroupView(1, true, null, list), R.id.tv_month));
		assertEquals("-200元", text(ad.getChildView(1, 0, false, null, list), R.id.tv_money));
		pullUpAgainAfterEmptyPage(ptr, () -> {
			for (int i = 0; i < 10; i++) a.record("4", "签到奖励", 1);
		});
		// the title's filter: 提现 only
		click(tr, R.id.tv_navi_title);
		// The filter list is the content of the newest popup window; performItemClick is given the
		// row view built for position 2.
		ListView rows = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
		rows.performItemClick(row(rows, 2), 2, 2);
		waitFor(() -> ad.getGroupCount() == 1 && "2026年1月".equals(text(ad.getGroupView(0, true, null, list), R.id.tv_month)));
		assertEquals("提现", text(tr, R.id.tv_navi_title));
		assertEquals(1, ad.getChildrenCount(0));
	}

	private static android.support.v4.app.Fragment fragmentIn(FragmentActivity a, Class<?> cls) {
		// Idles first so that fragment transactions have run, then searches one level down only,
		// among the child fragments of each of the activity's fragments. Throws an AssertionError
		// naming cls when none matches.
		shadowOf(Looper.getMainLooper()).idle();
		for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
			for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return c;
		throw new AssertionError("no " + cls.getSimpleName());
	}

	/** The pie chart stand-in's centre text. */
	private static String centreText(View page) throws Exception {
		// Reads PieChart's private centerText field by reflection; String.valueOf turns a null
		// field into "null".
		java.lang.reflect.Field f = PieChart.class.getDeclaredField("centerText");
		f.setAccessible(true);
		return String.valueOf(f.get(page.findViewById(R.id.pcChart)));
	}

	/**
	 * With no active network the tab ② load fails. After the saved network info is restored,
	 * sign-in still works, but its message carries only the reward part, without the streak bonus.
	 */
	@Test
	public void signInWhenTheAccountCouldNotLoadRewards() throws Exception {
		logIn("13800130226");
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// offline, tab ② cannot load the account; back online, the user signs in
		shadowOf(cm).setActiveNetworkInfo(null);
		MainPageActivity main = open(MainPageActivity.class);
		((RadioButton) view(main, R.id.rb_main_two)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		// The SwipeRefreshLayout's refresh stopping marks the failed load as finished.
		waitFor(() -> !main.<SwipeRefreshLayout>findViewById(R.id.rl_mp_merchat).isRefreshing());
		shadowOf(cm).setActiveNetworkInfo(online);
		click(main, R.id.iv_navi_sign);
		waitFor(() -> alert() != null);
		assertEquals("本次签到获得1.00元奖励", dialogText());
	}
}
