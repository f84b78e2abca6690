/*
 * Drives a bid's detail page and its confirm screen through the test base's UI helpers, then
 * checks both the screens and the records the server keeps in server.state. A test seeds an
 * account with investor and opens a bid's page with BidTest.detail. It reaches the confirm
 * fragment with confirm and places the order with invest, which waits for the detail page to
 * finish. Red-packet and coupon choices go through pick, which replays the picker the confirm
 * screen started for a result and hands its result back to the detail activity. last reads the
 * account's newest investment, so checks made after invest see the order just placed.
 */
package com.minezo.baijindai;

import static com.minezo.baijindai.BidTest.detail;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.minezo.frame.FragmentTreasureInvest;
import com.minezo.util.SetUtil;
import com.minezo.views.InvestAllDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Invest an amount, with a red packet, with an add-rate coupon, invest the whole balance. */
public class InvestTest extends AppTestBase {

	/** A logged-in account with money and real-name status (what recharge and the real-name check would give). */
	static State.Account investor(String phone, double balance) throws Exception {
		// The fields are set on the server's account object that the first logIn returns. The
		// second logIn runs after them, so the login the app holds is made with these values.
		State.Account u = logIn(phone);
		u.balance = balance;
		u.isUse = "1";
		u.realityName = "测试";
		u.idNumber = "110101199001011234";
		logIn(phone);
		return u;
	}

	/** The confirm screen (确认投资) for an amount typed on a bid's detail page, after bid.investBefore. */
	static View confirm(FragmentActivity a, String amount) {
		type(a, R.id.et_invest_money, amount);
		click(a, R.id.btn_invest);
		// The click sends a request before the confirm fragment is attached, so waitFor polls
		// until FragmentTreasureInvest is present.
		waitFor(() -> fragment(a, FragmentTreasureInvest.class) != null);
		return fragment(a, FragmentTreasureInvest.class).getView();
	}

	/** Taps the confirm button and waits for the detail page to close. */
	static void invest(FragmentActivity a, View confirm) {
		confirm.findViewById(R.id.btn_invest).performClick();
		// The detail activity finishing is the sign that the invest request succeeded, and tests
		// read server state only after it.
		waitFor(a::isFinishing);
	}

	static State.Investment last(State.Account u) {
		State.Investment v = null;
		// The whole list is scanned and later matches overwrite earlier ones, so the most recently
		// added investment of the user wins; the result is null if the user has none.
		for (State.Investment x : server.state.investments) if (x.userId == u.userId) v = x;
		return v;
	}

	/** Opens the picker that the confirm screen started for a result, taps a row and hands the result back. */
	static Activity pick(FragmentActivity a, int position) throws Exception {
		// This consumes the next started-for-result intent of the detail activity, so it must come
		// right after the tap that opens the picker.
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		@SuppressWarnings("unchecked")
		Activity picker = open((Class<Activity>) Class.forName(r.intent.getComponent().getClassName()), r.intent);
		// SelAddrateActivity keeps its rows in a pull-to-refresh list reached through
		// BidTest.list, while the other picker uses the plain lv_bonus list.
		ListView l = picker instanceof SelAddrateActivity ? BidTest.list(picker, R.id.ptr_rates) : view(picker, R.id.lv_bonus);
		// Rows load asynchronously, and waiting for more than position rows makes sure
		// getChildAt(position) has a view.
		waitFor(() -> l.getAdapter().getCount() > position);
		l.performItemClick(l.getChildAt(position), position, position);
		assertTrue(picker.isFinishing());
		// Robolectric does not pass results between activities by itself, so the picker's result
		// code and intent are delivered to the detail activity here, as a return from the picker
		// would.
		shadowOf(a).receiveResult(r.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		return picker;
	}

	/** The shown dialog of a class, once it shows. */
	static Dialog dialog(Class<?> cls) {
		// A one-element array lets the lambda store the match. When several dialogs of the class
		// show, the last one in the list wins.
		Dialog[] d = new Dialog[1];
		waitFor(() -> {
			for (Dialog x : ShadowDialog.getShownDialogs()) if (cls.isInstance(x) && x.isShowing()) d[0] = x;
			return d[0] != null;
		});
		return d[0];
	}

	static String message(Dialog d) {
		// android.R.id.message is the message text view of an alert dialog.
		return text(d.getWindow().getDecorView(), android.R.id.message);
	}

	@Test
	public void investAnAmountFromTheBalance() throws Exception {
		State.Account u = investor("13800090031", 10000);
		FragmentActivity a = detail(101, 28);
		View f = confirm(a, "500");
		assertEquals("500", text(f, R.id.tv_invest_money));
		// The available balance is shown with thousands grouping, so 10000 appears as 10,000元.
		assertEquals("10,000元", text(f, R.id.tv_bjd_pay));
		assertEquals("无可用加息券", text(f, R.id.tv_add_rate));
		invest(a, f);
		assertEquals("恭喜您，投标成功", lastToast());
		// 10000 minus the 500 invested leaves 9500 on the server account.
		assertEquals(9500, u.balance, 0.001);
		assertEquals(101, last(u).bidId);
		assertEquals(500, last(u).amount, 0.001);
	}

	@Test
	public void investWithARedPacket() throws Exception {
		State.Account u = investor("13800090032", 10000);
		FragmentActivity a = detail(301, 40);
		View f = confirm(a, "1000");
		f.findViewById(R.id.ll_red_bag).performClick();
		// Row 1 is the second row of the picker, which lists two red packets.
		Activity picker = pick(a, 1);
		assertEquals(2, ((ListView) view(picker, R.id.lv_bonus)).getAdapter().getCount());
		assertEquals("20", text(f, R.id.tv_red_bag));
		// The total adds the 20 red packet to the typed 1000, giving 1,020, but the balance pays
		// only 1000 (10000 to 9000), while the investment records 1020.
		assertEquals("投资总金额1,020", text(f, R.id.tv_all_invest));
		invest(a, f);
		assertEquals(9000, u.balance, 0.001);
		assertEquals(1020, last(u).amount, 0.001);
		assertEquals(1, u.reds.get(1).status);
	}

	@Test
	public void investWithAnAddRateCoupon() throws Exception {
		State.Account u = investor("13800090033", 10000);
		FragmentActivity a = detail(302, 20);
		View f = confirm(a, "1000");
		// With one usable coupon the row shows a count; after picking, it shows the coupon's rate
		// instead.
		assertEquals("1个可用", text(f, R.id.tv_add_rate));
		f.findViewById(R.id.ll_add_rate).performClick();
		pick(a, 1);
		assertEquals("加息1.0%", text(f, R.id.tv_add_rate));
		invest(a, f);
		// The coupon at index 2 of the account's list is the one picked, and its id is stored on
		// the investment as addRateId.
		assertEquals(u.reds.get(2).id, last(u).addRateId);
		assertEquals(1, u.reds.get(2).status);
	}

	@Test
	public void investTheWholeBalance() throws Exception {
		State.Account u = investor("13800090034", 5000);
		FragmentActivity a = detail(302, 20);
		click(a, R.id.btn_invest_all);
		View d = dialog(InvestAllDialog.class).getWindow().getDecorView();
		// The amount to invest, 5030.00, is above the 5000.00 available. The recorded investment
		// carries 5030 while the balance drops to exactly 0.
		assertEquals("5030.00", text(d, R.id.tv_invest_money));
		assertEquals("10.00元", text(d, R.id.tv_cash_bonus));
		assertEquals(1, ((ListView) d.findViewById(R.id.lv_invest_bonus)).getAdapter().getCount());
		assertEquals("5000.00元", text(d, R.id.tv_avail_money));
		invest(a, d);
		assertEquals("恭喜您，已投标成功", lastToast());
		assertEquals(0, u.balance, 0.001);
		assertEquals(5030, last(u).amount, 0.001);
		// The app's stored login is updated as well, so screens reading the balance see 0 without
		// logging in again.
		assertEquals(0, SetUtil.getStoredLogin(app()).getBalanceAva(), 0.001);
	}

	@Test
	public void investAsksForLoginThenRealName() throws Exception {
		FragmentActivity a = detail(101, 28);
		type(a, R.id.et_invest_money, "500");
		// Logged out, both buttons start LoginActivity. getNextStartedActivity consumes each
		// intent, so the second check sees only the second button's intent.
		for (int button : new int[]{R.id.btn_invest, R.id.btn_invest_all}) {
			click(a, button);
			assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
		logIn("13800090035");
		click(a, R.id.btn_invest);
		Dialog d = dialog(AlertDialog.class);
		assertEquals("您尚未实名认证，请实名认证后进行后续操作", message(d));
		// button1 is the alert's positive button. Idling the main looper runs the work the click
		// posts before the started activity is checked.
		d.findViewById(android.R.id.button1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AuthenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// back on the same page once real-named, 全投 goes ahead
		investor("13800090035", 1000);
		click(a, R.id.btn_invest_all);
		assertEquals("1030.00", text(dialog(InvestAllDialog.class).getWindow().getDecorView(), R.id.tv_invest_money));
	}

	@Test
	public void amountAndBidPasswordAreChecked() throws Exception {
		investor("13800090036", 10000);
		FragmentActivity a = detail(103, 25);
		// Each pair is the typed text and what the field keeps after its input filter. More than
		// two decimals are cut off, a lone dot gets a leading zero, and a leading zero is not kept
		// before another digit.
		String[][] typed = {{"12.345", "12.34"}, {".", "0."}, {"05", "0"}};
		for (String[] t : typed) {
			type(a, R.id.et_invest_money, t[0]);
			assertEquals(t[1], text(a, R.id.et_invest_money));
		}
		type(a, R.id.et_invest_money, "500");
		click(a, R.id.btn_invest);
		// Bid 103 needs a password. With it empty, both buttons refuse, and the toast is read
		// without waiting.
		assertEquals("请输入定向标口令", lastToast());
		click(a, R.id.btn_invest_all);
		assertEquals("请输入定向标口令", lastToast());
		type(a, R.id.et_leadbid_pwd, "1234");
		click(a, R.id.btn_invest);
		// A wrong password is turned down by the server, so its toast arrives later and is waited
		// for.
		waitFor(() -> "定向标口令错误".equals(lastToast()));
		type(a, R.id.et_leadbid_pwd, "8888");
		// With the right password but an empty amount, the amount check is what fails. The final
		// confirm with 500 shows that 8888 is accepted.
		type(a, R.id.et_invest_money, "");
		click(a, R.id.btn_invest);
		assertEquals("请输入投资金额", lastToast());
		assertEquals("500", text(confirm(a, "500"), R.id.tv_invest_money));
	}

	@Test
	public void payRowFollowsWhatCoversTheAmount() throws Exception {
		// Both the 600 balance and the 1000 treasure cover 500. After the treasure row is chosen,
		// only the treasure pays: 1000 - 500 = 500, and the balance stays 600.
		State.Account u = investor("13800090037", 600);
		u.treasureOpen = true;
		u.treasure = 1000;
		FragmentActivity a = detail(101, 28);
		View f = confirm(a, "500");
		// The balance row's mark is visible because the balance covers 500.
		assertEquals(View.VISIBLE, f.findViewById(R.id.iv_bjd_pay).getVisibility());
		f.findViewById(R.id.rl_treasur_pay).performClick();
		invest(a, f);
		assertEquals(500, u.treasure, 0.001);
		assertEquals(600, u.balance, 0.001);
		// neither covers 700: no row is chosen and the server turns it down
		f = confirm(detail(101, 28), "700");
		assertFalse(f.findViewById(R.id.rl_bjd_pay).isEnabled());
		assertFalse(f.findViewById(R.id.rl_treasur_pay).isEnabled());
		f.findViewById(R.id.btn_invest).performClick();
		waitFor(() -> "可用余额不足".equals(lastToast()));
		assertEquals(500, u.treasure, 0.001);
	}

	@Test
	public void lostSessionAtConfirmAsksForLogin() throws Exception {
		investor("13800090040", 1000);
		FragmentActivity a = detail(101, 28);
		View f = confirm(a, "500");
		// Removing the token's session on the server makes the next request fail as logged out,
		// and the app is expected to clear its login and start LoginActivity.
		server.state.sessions.remove(SetUtil.getStoredNetConfig(app(), "Token"));
		f.findViewById(R.id.btn_invest).performClick();
		assertEquals(LoginActivity.class.getName(), waitStarted(a).getComponent().getClassName());
		assertFalse(SetUtil.isUserLogIn(app()));
	}

	@Test
	public void investAllWithNoBalanceSaysSo() throws Exception {
		investor("13800090038", 0);
		click(detail(101, 28), R.id.btn_invest_all);
		assertEquals("您的账户余额为0，不能投资", message(dialog(AlertDialog.class)));
	}

	@Test
	public void addRateCouponWhenPayingFromTheTreasure() throws Exception {
		// With a zero balance and 2000 in the treasure, only the treasure covers 1000.
		State.Account u = investor("13800090041", 0);
		u.treasureOpen = true;
		u.treasure = 2000;
		FragmentActivity a = detail(302, 20);
		View f = confirm(a, "1000");
		// the treasure covers the amount: the coupon picker is asked for the ones 1000 may use
		f.findViewById(R.id.ll_add_rate).performClick();
		pick(a, 1);
		assertEquals("加息1.0%", text(f, R.id.tv_add_rate));
		invest(a, f);
		// 2000 - 1000 leaves 1000 in the treasure, and the investment carries the picked coupon's
		// id.
		assertEquals(1000, u.treasure, 0.001);
		assertEquals(u.reds.get(2).id, last(u).addRateId);
	}
}
