/*
 * Drives the my-claims screen against the in-memory server state. Each test seeds a bid and an
 * investment per claim through claim, opens InvestControlActivity, and reads its RecyclerView only
 * after the pull-to-refresh spinner has stopped, checking the adapter's row count. The three tabs
 * (held, transferring, transferred) are switched with tab. The swipe helper taps a row's menu
 * item, which either starts DebtChangeActivity (transfer or renew) or sends a cancel request.
 * Assertions then check both the screens and the server records those requests changed.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.minezo.frame.FragmentDebtChDo;
import com.minezo.frame.FragmentReNew;
import com.minezo.model.DebtChangeDoReqModel;
import com.minezo.util.SetUtil;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import server.State;

/** My claims, transfer, renew, cancel a transfer. */
public class DebtTest extends AppTestBase {

	/** A claim of the account (status 0 held, 1 transferring, 2 transferred) on a new bid (status 1 open, 2 full) invested daysAgo days ago. */
	private static State.Investment claim(State.Account a, double amount, int bidStatus, int tranDays, int months, int daysAgo, int status) {
		// Each claim gets its own bid, so a row can be told from another by the bid id in its
		// title. The bid is sized at twice the claim, so only bidStatus 2 makes it full, by
		// setting raised to the whole bid amount.
		State.Bid b = new State.Bid();
		b.id = server.state.nextId(); b.title = "测试标 J" + b.id; b.bidType = 1; b.status = bidStatus; b.apr = 10; b.amount = amount * 2;
		b.raised = bidStatus == 2 ? b.amount : amount; b.period = months; b.tranDays = tranDays; b.repaymentype = "按月付息，到期还本";
		// The bid and the investment share this timestamp, so daysAgo moves both. For example,
		// daysAgo 40 with tranDays 30 is what the tests treat as renewable, while 200 days on a
		// 6-month bid is refused as 债权已到期.
		b.time = LocalDateTime.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		server.state.bids.add(b);
		State.Investment v = new State.Investment();
		v.id = server.state.nextId(); v.bidId = b.id; v.userId = a.userId; v.amount = amount; v.time = b.time; v.status = status;
		// The fee is 0.5% of the amount: 5000 gives the 25 shown on the transferred tab, and 2000
		// gives the 10 on the transfer screen. transferTime is set only for status 1 or 2.
		v.price = amount; v.fee = amount * 0.005; v.transferTime = status > 0 ? State.now() : null;
		server.state.investments.add(v);
		return v;
	}

	/** My claims as tab ② opens them, the first load done. */
	private static InvestControlActivity openClaims(int rows) {
		return loaded(open(InvestControlActivity.class), rows);
	}

	private static InvestControlActivity loaded(InvestControlActivity a, int rows) {
		// Runs the first load posted to the main looper for 100 ms of simulated time before the
		// rows are counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		shown(a, rows);
		return a;
	}

	private static void tab(InvestControlActivity a, int id, int rows) {
		click(a, id);
		shown(a, rows);
	}

	private static void shown(Activity a, int rows) {
		// Waiting for the spinner to stop makes the count reflect the newly loaded tab rather than
		// the rows of the previous one.
		waitFor(() -> !a.<SwipyRefreshLayout>findViewById(R.id.ptrframelayout).isRefreshing());
		assertEquals(rows, list(a).getAdapter().getItemCount());
	}

	private static RecyclerView list(Activity a) {
		return view(a, R.id.recycler_view);
	}

	private static String text(Activity a, int row, int id) {
		// Works only for rows the RecyclerView has laid out, because a row that was not laid out
		// has no view holder.
		return ((TextView) list(a).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
	}

	private static ViewGroup menuOf(Activity a, int row) {
		// The swipe library's right-hand menu container; when a row has no menu this is null, and
		// menu turns that into an empty string.
		return list(a).findViewHolderForAdapterPosition(row).itemView.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
	}

	/** The titles of the right swipe menu of a row. */
	private static String menu(Activity a, int row) {
		ViewGroup right = menuOf(a, row);
		StringBuilder sb = new StringBuilder();
		// Each menu child is a group whose first child holds the title; the titles are joined with
		// commas, for example "债转,续约".
		for (int k = 0; right != null && k < right.getChildCount(); k++)
			sb.append(k > 0 ? "," : "").append(((TextView) ((ViewGroup) right.getChildAt(k)).getChildAt(0)).getText());
		return sb.toString();
	}

	/** Swipes a row open and taps its menu item k. */
	private static void swipe(Activity a, int row, int k) {
		SwipeMenuLayout l = (SwipeMenuLayout) list(a).findViewHolderForAdapterPosition(row).itemView;
		// Opening with a zero duration followed by one computeScroll leaves the menu fully open
		// inside the test. The final idle runs whatever the item click posted.
		l.smoothOpenRightMenu(0);
		l.computeScroll();
		assertTrue(l.isMenuOpen());
		menuOf(a, row).getChildAt(k).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void myClaimsShowInThreeListsWithTheirMenus() throws Exception {
		State.Account acc = logIn("13900055501");
		claim(acc, 1000, 1, 0, 6, 0, 0);
		claim(acc, 2000, 2, 0, 6, 0, 0);
		State.Investment renewable = claim(acc, 3000, 2, 30, 12, 40, 0);
		claim(acc, 4000, 2, 0, 6, 0, 1);
		State.Investment done = claim(acc, 5000, 2, 0, 6, 0, 2);
		// Five claims give three held rows, because only the status-0 claims land on this tab.
		InvestControlActivity a = loaded((InvestControlActivity) fromAccountTab(R.id.ll_my_debt), 3);
		// the first-visit hint
		Dialog hint = ShadowDialog.getLatestDialog();
		assertTrue(hint.isShowing());
		hint.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancelling the hint stores showSuggest as false.
		assertFalse(app().getSharedPreferences("MydebtSuggest", Context.MODE_PRIVATE).getBoolean("showSuggest", true));
		// held: newest first; renewable (债转, 续约), transferable (债转), still raising (locked, no menu)
		assertEquals("J" + renewable.bidId, text(a, 0, R.id.tv_bid_sbh));
		assertEquals("计息中", text(a, 0, R.id.tv_status));
		assertEquals("代收本金", text(a, 0, R.id.tv_wait_income_title));
		// Principal is shown with a thousands separator and no decimals.
		assertEquals("3,000", text(a, 0, R.id.tv_wait_income));
		assertEquals("债转,续约", menu(a, 0));
		assertEquals("债转", menu(a, 1));
		// A claim on a bid that is still open shows the rate instead of the principal, and it has
		// no menu until the bid is full.
		assertEquals("筹款中", text(a, 2, R.id.tv_status));
		assertEquals("年利率", text(a, 2, R.id.tv_wait_income_title));
		assertEquals("满标后解锁", text(a, 2, R.id.tv_message));
		assertEquals("", menu(a, 2));
		tab(a, R.id.eb_out, 1);
		assertEquals("转让中", text(a, 0, R.id.tv_status));
		assertEquals("4,000", text(a, 0, R.id.tv_invest_money));
		assertEquals("撤销", menu(a, 0));
		tab(a, R.id.eb_done, 1);
		assertEquals("已转让", text(a, 0, R.id.tv_status));
		assertEquals("转让管理费：25", text(a, 0, R.id.tv_message));
		assertEquals("", menu(a, 0));
		// a pull up past the last page adds nothing; once there is a next page, another pull up shows it
		dragUp(view(a, R.id.ptrframelayout));
		shown(a, 1);
		// Adding the same investment ten more times gives the server a next page, so the following
		// pull up brings the list to 2 rows.
		for (int i = 0; i < 10; i++) server.state.investments.add(done);
		dragUp(view(a, R.id.ptrframelayout));
		shown(a, 2);
	}

	@Test
	public void claimIsPutUpForTransfer() throws Exception {
		State.Account acc = logIn("13900055601");
		State.Investment v = claim(acc, 2000, 2, 0, 6, 0, 0);
		InvestControlActivity a = openClaims(1);
		// Item 0 of the menu is 债转.
		swipe(a, 0, 0);
		DebtChangeActivity ch = (DebtChangeActivity) follow(a);
		assertNotNull(fragment(ch, FragmentDebtChDo.class));
		assertEquals("债券价格：2,000", text(ch, R.id.tvMoney));
		assertEquals("转让管理费：10", text(ch, R.id.tvFee));
		click(ch, R.id.ivRight);
		// The top-right icon starts a page with the bidsType extra set to 2.
		assertEquals(2, shadowOf(ch).getNextStartedActivity().getIntExtra("bidsType", 0));
		// outside 0.99..1, and after a malformed scale, the button does nothing (no request, no loading dialog)
		int dialogs = ShadowDialog.getShownDialogs().size();
		type(ch, R.id.etRates, "0.98");
		click(ch, R.id.btnOut);
		type(ch, R.id.etRates, "0.995");
		type(ch, R.id.etRates, "0.9x");
		click(ch, R.id.btnOut);
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertNull(lastToast());
		type(ch, R.id.etRates, "0.995");
		// The price is the amount times the scale: 2000 × 0.995 = 1990.00.
		assertEquals("转让价格：1,990.00", text(ch, R.id.tvPrice));
		click(ch, R.id.btnOut);
		waitFor(() -> "您的转让申请已成功提交".equals(lastToast()));
		assertTrue(ch.isFinishing());
		assertEquals(1, v.status);
		// An accepted transfer sets the claim to status 1 and creates a sale bid for the price,
		// which the transferring tab then lists.
		assertEquals(1990, server.state.bid(v.transferBidId).amount, 0.001);
		tab(a, R.id.eb_out, 1);
		assertEquals("1,990", text(a, 0, R.id.tv_wait_income));
	}

	@Test
	public void refusedTransferShowsWhyAndLostLoginOpensLogIn() throws Exception {
		State.Account acc = logIn("13900055602");
		// The claim was invested 200 days ago on a 6-month bid, so the server refuses it and the
		// screen stays open.
		State.Investment v = claim(acc, 2000, 2, 0, 6, 200, 0);
		InvestControlActivity a = openClaims(1);
		swipe(a, 0, 0);
		DebtChangeActivity ch = (DebtChangeActivity) follow(a);
		type(ch, R.id.etRates, "1");
		click(ch, R.id.btnOut);
		waitFor(() -> "债权已到期".equals(lastToast()));
		assertFalse(ch.isFinishing());
		assertEquals(0, v.status);
		// the login is gone on the server (43): the list opens the login screen and forgets the login
		server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account = null;
		click(a, R.id.eb_out);
		assertEquals(LoginActivity.class.getName(), waitStarted(a).getComponent().getClassName());
		assertFalse(SetUtil.isUserLogIn(app()));
	}

	@Test
	public void claimIsRenewed() throws Exception {
		State.Account acc = logIn("13900055701");
		// A balance of 100 lets the renewal bonus be checked as the rise: 100 + 20 = 120.
		acc.balance = 100;
		State.Investment v = claim(acc, 3000, 2, 30, 3, 40, 0);
		InvestControlActivity a = openClaims(1);
		swipe(a, 0, 1);
		DebtChangeActivity ch = (DebtChangeActivity) follow(a);
		assertNotNull(fragment(ch, FragmentReNew.class));
		GridView grid = view(ch, R.id.gv_bonus);
		// Once the options have loaded, the grid offers three renewal periods.
		waitFor(() -> grid.getAdapter().getCount() == 3);
		// the claim changed meanwhile: a pull down shows it, and the spinner stops
		v.amount = 4000;
		pullDown(ch.<SwipeRefreshLayout>findViewById(R.id.swipeRefresh));
		waitFor(() -> "4,000".equals(text(ch, R.id.tv_remain_money)));
		assertFalse(ch.<SwipeRefreshLayout>findViewById(R.id.swipeRefresh).isRefreshing());
		ViewGroup cell = (ViewGroup) grid.getAdapter().getView(0, null, grid);
		assertEquals("30天", text(cell, R.id.tv_days));
		assertEquals("返0.5%", text(cell, R.id.tv_return));
		// 0.5% of the refreshed 4000 principal is 20, the bonus for the 30-day option in position
		// 0, which shows before any option is clicked.
		assertEquals("20", text(ch, R.id.tv_return_bonus));
		// 180 days are more than the claim has left: that option can't be chosen
		grid.performItemClick(null, 2, 2);
		// The bonus keeps the 30-day value.
		assertEquals("20", text(ch, R.id.tv_return_bonus));
		click(ch, R.id.btn_renew);
		waitFor(() -> "恭喜您，续约成功".equals(lastToast()));
		assertTrue(ch.isFinishing());
		assertEquals(120, acc.balance, 0.001);
		// the held list, reloaded, shows the claim locked until the renewal ends
		tab(a, R.id.eb_out, 0);
		tab(a, R.id.eb_in, 1);
		assertEquals(v.lockUntil + "解锁", text(a, 0, R.id.tv_message));
		assertEquals("", menu(a, 0));
	}

	@Test
	public void renewalRefused() throws Exception {
		State.Account acc = logIn("13900055702");
		State.Investment v = claim(acc, 3000, 2, 30, 3, 40, 0);
		InvestControlActivity a = openClaims(1);
		swipe(a, 0, 1);
		DebtChangeActivity ch = (DebtChangeActivity) follow(a);
		GridView grid = view(ch, R.id.gv_bonus);
		waitFor(() -> grid.getAdapter().getCount() == 3);
		// the claim was renewed meanwhile: the server refuses
		v.lockUntil = java.time.LocalDate.now().plusDays(30).toString();
		click(ch, R.id.btn_renew);
		waitFor(() -> "不符合续约条件".equals(lastToast()));
		assertFalse(ch.isFinishing());
		// reopened, no option qualifies: nothing to gain and the button is off
		ch = (DebtChangeActivity) open(DebtChangeActivity.class, ch.getIntent());
		DebtChangeActivity c2 = ch;
		waitFor(() -> c2.<GridView>findViewById(R.id.gv_bonus).getAdapter().getCount() == 3);
		assertEquals("0", text(ch, R.id.tv_return_bonus));
		assertFalse(view(ch, R.id.btn_renew).isEnabled());
	}

	@Test
	public void transferIsCancelledUnlessBought() throws Exception {
		State.Account acc = logIn("13900055801");
		State.Investment bought = claim(acc, 2000, 2, 0, 6, 0, 0), open = claim(acc, 1000, 2, 0, 6, 0, 0);
		for (State.Investment v : new State.Investment[]{bought, open}) {
			DebtChangeDoReqModel m = new DebtChangeDoReqModel();
			m.setInvestId(String.valueOf(v.id));
			m.setTransferScale(1);
			// Both claims are put up at full scale through the API rather than the screen.
			call("account.submitCreditTrans", m);
		}
		// A raised amount of 500 means part of the sale was bought, which blocks cancelling it.
		server.state.bid(bought.transferBidId).raised = 500;
		InvestControlActivity a = openClaims(0);
		tab(a, R.id.eb_out, 2);
		// The bought claim's sale is in row 1 and the unbought one is in row 0.
		assertEquals("J" + bought.bidId, text(a, 1, R.id.tv_bid_sbh));
		swipe(a, 1, 0);
		waitFor(() -> "已有投资人认购，无法撤销".equals(lastToast()));
		assertEquals(2, list(a).getAdapter().getItemCount());
		// The sale id is kept so that the test can check the bid is gone from the server after the
		// cancel.
		long sale = open.transferBidId;
		swipe(a, 0, 0);
		waitFor(() -> "撤销成功".equals(lastToast()));
		assertEquals(1, list(a).getAdapter().getItemCount());
		assertEquals(0, open.status);
		assertNull(server.state.bid(sale));
		// The cancelled claim returns to the held tab.
		tab(a, R.id.eb_in, 1);
		assertEquals("J" + open.bidId, text(a, 0, R.id.tv_bid_sbh));
	}
}
