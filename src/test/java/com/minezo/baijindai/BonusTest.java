/*
 * Tests the my-bonus screens: the cash, gift and add-rate tabs with their paging, losing the
 * login, buying red packets and giving a gift pack to a friend. The tabs are child fragments of
 * FragmentMyBonus in a ViewPager and are found by class through tab. Red packets on the server
 * live in each account's reds list; copy gives each copy a new id so paging sees new entries.
 * Buying goes from btnAdd through FragmentBuyBonus's grid to a popup window, and giving goes
 * through SendBonusActivity and a confirm dialog.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.frame.FragmentBuyBonus;
import com.minezo.frame.FragmentMyAddRate;
import com.minezo.frame.FragmentMyBonus;
import com.minezo.frame.FragmentMyInvestBonus;
import com.minezo.frame.FragmentMyMoneyBonus;
import com.minezo.util.SetUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** My red packets and coupons, buying red packets, giving a gift pack to a friend. */
public class BonusTest extends AppTestBase {

	/** Tab ② of the main page, logged in: its row rl_merchant_bonus (bound to rlBonus) opens MyBonusActivity. */
	private static MyBonusActivity openBonus() {
		MainPageActivity main = open(MainPageActivity.class);
		// The account tab's row exists only once tab ② is shown, so the tab is clicked first.
		click(main, R.id.rb_main_two);
		click(main, R.id.rl_merchant_bonus);
		return (MyBonusActivity) follow(main);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Fragment> T tab(MyBonusActivity a, Class<T> cls) {
		// A tab fragment exists only once the pager has created it; for the add-rate tab the tests
		// move the pager to page 2 first.
		for (Fragment f : fragment(a, FragmentMyBonus.class).getChildFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
		throw new AssertionError("no tab " + cls.getSimpleName());
	}

	private static ListView list(Fragment f, int id) {
		// Throws NullPointerException if the fragment's view is not created yet.
		return ((PullToRefreshListView) f.getView().findViewById(id)).getRefreshableView();
	}

	/** The text of a view in the list's row (row 0 is the pull-to-refresh header). */
	private static String row(ListView l, int pos, int id) {
		// Uses the adapter's own view for the row, so the check does not depend on which rows the
		// list has laid out.
		return text(row(l, pos), id);
	}

	/** The gift tab with its list loaded. */
	private static FragmentMyInvestBonus giftTab(MyBonusActivity a) {
		FragmentMyInvestBonus gift = tab(a, FragmentMyInvestBonus.class);
		// One row after the header means the gift list's first load is done.
		waitFor(() -> rows(list(gift, R.id.ptrListView)) > 0);
		return gift;
	}

	@Test
	public void myBonusListsCashGiftAndAddRateTabs() throws Exception {
		logIn("13900040047");
		MyBonusActivity a = openBonus();
		TabLayout tabs = view(a, R.id.tlBonusClass);
		assertEquals(3, tabs.getTabCount());
		assertEquals("现金红包", tabs.getTabAt(0).getText());
		assertEquals("加息券", tabs.getTabAt(2).getText());
		FragmentMyMoneyBonus cash = tab(a, FragmentMyMoneyBonus.class);
		TextView all = cash.getView().findViewById(R.id.tvAll);
		waitFor(() -> all.getText().toString().startsWith("可用现金红包"));
		assertEquals("可用现金红包：10元", all.getText().toString());
		ListView cashList = list(cash, R.id.mymoneybonus_ptrListView);
		assertEquals(1, rows(cashList));
		assertEquals("10元", row(cashList, 1, R.id.tv_redpack_money));
		assertEquals("20元", row(list(giftTab(a), R.id.ptrListView), 1, R.id.tv_redPack));
		((ViewPager) view(a, R.id.vpBonus)).setCurrentItem(2, false);
		// Idling lets the pager create the third page's fragment before tab looks it up.
		shadowOf(Looper.getMainLooper()).idle();
		FragmentMyAddRate rate = tab(a, FragmentMyAddRate.class);
		waitFor(() -> rows(list(rate, R.id.ptr_listView)) > 0);
		assertEquals("1%", row(list(rate, R.id.ptr_listView), 1, R.id.tv_my_add_rate));
	}

	@Test
	public void cashTabPullUpAppendsNextPage() throws Exception {
		State.Account acc = logIn("13900040247");
		// The first red packet and eleven copies make twelve: the first page shows 10 and the pull
		// up adds the other 2.
		for (int i = 0; i < 11; i++) acc.reds.add(copy(acc.reds.get(0)));
		MyBonusActivity a = openBonus();
		PullToRefreshListView ptr = tab(a, FragmentMyMoneyBonus.class).getView().findViewById(R.id.mymoneybonus_ptrListView);
		waitFor(() -> rows(ptr.getRefreshableView()) == 10 && !ptr.isRefreshing());
		pullUp(ptr);
		waitFor(() -> rows(ptr.getRefreshableView()) == 12);
		// The type of the first red packet decides which packets tenMore copies, keeping the new
		// ones in the cash tab.
		pullUpAgainAfterEmptyPage(ptr, tenMore(acc, acc.reds.get(0).type));
	}

	@Test
	public void giftAndAddRateTabsAskAgainForAnEmptyNextPage() throws Exception {
		State.Account acc = logIn("13900040347");
		MyBonusActivity a = openBonus();
		// Type 2 packets fill the gift tab and type 3 the add-rate tab.
		pullUpAgainAfterEmptyPage(giftTab(a).getView().findViewById(R.id.ptrListView), tenMore(acc, 2));
		((ViewPager) view(a, R.id.vpBonus)).setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		PullToRefreshListView rate = tab(a, FragmentMyAddRate.class).getView().findViewById(R.id.ptr_listView);
		waitFor(() -> rows(rate.getRefreshableView()) > 0 && !rate.isRefreshing());
		pullUpAgainAfterEmptyPage(rate, tenMore(acc, 3));
	}

	/** Puts ten more red packets like the account's first one of that type on the server. */
	private static Runnable tenMore(State.Account acc, int type) {
		// get throws NoSuchElementException if the account has no red packet of that type.
		State.Red red = acc.reds.stream().filter(r -> r.type == type).findFirst().get();
		return () -> {
			for (int i = 0; i < 10; i++) acc.reds.add(copy(red));
		};
	}

	private static State.Red copy(State.Red r) {
		State.Red x = new State.Red();
		// A fresh id keeps each copy distinct; type, amount, end time and ext are copied as they
		// are.
		x.id = server.state.nextId(); x.type = r.type; x.amount = r.amount; x.endTime = r.endTime; x.ext = r.ext;
		return x;
	}

	@Test
	public void myBonusWithLoginGoneOpensLogin() throws Exception {
		logIn("13900040147");
		// The token stays valid but names no account, so the page's first request finds the login
		// gone.
		server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account = null;
		Activity a = open(MyBonusActivity.class);
		assertEquals(LoginActivity.class.getName(), waitStarted(a).getComponent().getClassName());
		// The stored login is cleared only when the answer arrives, hence the wait.
		waitFor(() -> !SetUtil.isUserLogIn(app()));
	}

	/** Buying red packets through the gift tab's btnAdd to the popup of the grid's second packet (20元 for 10元). */
	private static View buyPopup(MyBonusActivity a) {
		click(a, R.id.btnAdd);
		FragmentBuyBonus buy = fragment(a, FragmentBuyBonus.class);
		GridView grid = buy.getView().findViewById(R.id.gvBonus);
		// Four packets in the grid mark the buy page's list as loaded.
		waitFor(() -> grid.getAdapter().getCount() == 4);
		assertEquals("使用比例5%", text(a, R.id.tvRayes));
		assertEquals("如10元投资红包仅可投资金额≥200元使用", text(a, R.id.tvRatesDtl));
		grid.performItemClick(null, 1, 1);
		// The grid click opens a popup window, the latest one the application has seen.
		PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		return pop.getContentView();
	}

	@Test
	public void buyRedPacketsPaidFromBalance() throws Exception {
		State.Account acc = logIn("13900040048");
		acc.balance = 100;
		MyBonusActivity a = openBonus();
		giftTab(a);
		View pop = buyPopup(a);
		assertEquals("20元投资红包", text(pop, R.id.tvName));
		assertEquals("100元", text(pop, R.id.tvRemain));
		// The count starts at 1, so one tvAdd makes 2 packets costing 2 × 10 = 20元 against a
		// balance of 100.
		pop.findViewById(R.id.tvAdd).performClick();
		assertEquals("2", text(pop, R.id.tvNum));
		assertEquals("20元", text(pop, R.id.tvMoney));
		assertEquals(View.GONE, pop.findViewById(R.id.tvNoMoney).getVisibility());
		pop.findViewById(R.id.btnSure).performClick();
		waitFor(() -> "您的红包购买请求发送成功".equals(lastToast()));
		assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
		assertEquals(80, acc.balance, 0.001);
		// The account already had one 20元 gift packet; with the two bought there are three, and
		// the balance fell from 100 to 80.
		assertEquals(3, acc.reds.stream().filter(r -> r.type == 2 && r.amount == 20).count());
	}

	@Test
	public void buyBeyondBalanceOrNoneIsRefusedByServer() throws Exception {
		State.Account acc = logIn("13900040148");
		acc.balance = 15;
		MyBonusActivity a = openBonus();
		giftTab(a);
		View pop = buyPopup(a);
		pop.findViewById(R.id.tvAdd).performClick();
		// Two packets cost 20元, more than the balance of 15, so the popup warns before anything is
		// sent.
		assertEquals(View.VISIBLE, pop.findViewById(R.id.tvNoMoney).getVisibility());
		pop.findViewById(R.id.btnSure).performClick();
		waitFor(() -> "可用余额不足".equals(lastToast()));
		// From 2 the count goes to 1 and then 0, and the third click leaves it at 0.
		for (int i = 0; i < 3; i++) pop.findViewById(R.id.tvInCrease).performClick();
		assertEquals("0", text(pop, R.id.tvNum));
		pop.findViewById(R.id.btnSure).performClick();
		waitFor(() -> "请选择红包及数量".equals(lastToast()));
		assertEquals(15, acc.balance, 0.001);
		// Neither refusal closes the popup or changes the balance.
		assertTrue(pop.isShown());
		// 去充值: the recharge check asks for the real name first, then opens the recharge screen
		pop.findViewById(R.id.tvPay).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertEquals("您尚未实名认证，请实名认证后进行后续操作", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
		acc.isUse = "1";
		acc.bankAccount = "6222020000000000048";
		// With real name and bank account set on the server, the same button now opens
		// PayActivity.
		pop.findViewById(R.id.tvPay).performClick();
		assertEquals(PayActivity.class.getName(), waitStarted(a).getComponent().getClassName());
	}

	@Test
	public void giveGiftPackToFriend() throws Exception {
		State.Account friend = logIn("13900040149");
		// The friend logs in first so the account exists; logging in as me last leaves me as the
		// app's stored login.
		State.Account me = logIn("13900040049");
		long gift = me.reds.stream().filter(r -> r.type == 2).findFirst().get().id;
		MyBonusActivity a = openBonus();
		ListView l = list(giftTab(a), R.id.ptrListView);
		l.performItemClick(null, 1, 1);
		// Clicking the row ticks its checkbox, which marks the gift pack to be given.
		assertTrue(((android.widget.CheckBox) row(l, 1).findViewById(R.id.cb_select)).isChecked());
		click(a, R.id.btnSend);
		Activity send = follow(a);
		assertTrue(send instanceof SendBonusActivity);
		// Typing the friend's phone number is the search key; its one match shows as the friend's
		// user name.
		type(send, R.id.etKey, "13900040149");
		ListView friends = ((PullToRefreshListView) view(send, R.id.ptrFriend)).getRefreshableView();
		waitFor(() -> rows(friends) == 1);
		assertEquals("u13900040149", row(friends, 1, R.id.tv_name));
		pullUpAgainAfterEmptyPage(view(send, R.id.ptrFriend), () -> {
			for (int i = 0; i < 15; i++) {
				State.Account other = new State.Account();
				// The names contain the searched number, so these accounts make the search's next
				// page.
				other.userId = server.state.nextId(); other.name = "x13900040149" + i;
				server.state.accounts.put(other.name, other);
			}
		});
		friends.performItemClick(null, 1, 1);
		Dialog d = ShadowDialog.getLatestDialog();
		// The confirm dialog names the chosen friend before anything is sent.
		assertEquals("u13900040149", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
		((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "您的红包已赠送".equals(lastToast()));
		assertTrue(send.isFinishing());
		assertTrue(friend.reds.stream().anyMatch(r -> r.id == gift));
		// The gift pack with the same id has moved from my list to the friend's.
		assertFalse(me.reds.stream().anyMatch(r -> r.id == gift));
	}

	@Test
	public void giveWithNothingSelectedAsksForOne() throws Exception {
		logIn("13900040249");
		MyBonusActivity a = openBonus();
		giftTab(a);
		click(a, R.id.btnSend);
		assertEquals("请先选择选择一个礼包", lastToast());
		// Without a selection only the toast shows and SendBonusActivity is not started.
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
