/*
 * Drives the auto-invest screens against the in-process server. Each test logs in an account, sets
 * that account's server-side fields, opens AutoInvestActivity and checks what its status page,
 * history list and settings page show. Sub-pages replace the fragment in the container fl_main, so
 * the helpers top, tap and enter look in the fragment there first and fall back to the activity's
 * whole view tree. Every answer arrives asynchronously, so each step that depends on one waits
 * through waitFor for a field it fills or a toast it raises.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.frame.FragmentAIMainPage;
import com.minezo.frame.FragmentAISet;
import com.minezo.util.SetUtil;
import com.minezo.views.SwitchButton;

import org.junit.Test;

import server.State;

/** Auto-invest status and history, configure auto-invest. */
public class AutoInvestTest extends AppTestBase {

	/**
	 * Hides AppTestBase.text(Activity, int) for calls made in this class, including those inside
	 * the lambdas of loaded and openSet, so text is read from the page on top.
	 */
	protected static String text(Activity a, int id) {
		return ((TextView) top(a, id)).getText().toString();
	}

	/** A view of the page on top: a page opened by changeFragment lies over the main page. */
	@SuppressWarnings("unchecked")
	private static <T extends View> T top(Activity a, int id) {
		// f is null until a fragment has been put in fl_main, and the cast fails for an activity
		// that is not a FragmentActivity.
		Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fl_main);
		// A fragment whose view is not created yet, or has no such id, gives null here, so the
		// lookup falls back to the activity; view then throws an AssertionError if the id is
		// nowhere.
		T v = f != null && f.getView() != null ? (T) f.getView().findViewById(id) : null;
		return v != null ? v : view(a, id);
	}

	private static void tap(Activity a, int id) {
		// Idling the main looper lets the work the click posts run before the next step reads the
		// page.
		top(a, id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void enter(Activity a, int id, String text) {
		((TextView) top(a, id)).setText(text);
	}

	/** Auto-invest as tab ② opens it, its status loaded. */
	private static AutoInvestActivity openAuto() {
		// Opening the activity directly skips the main page, so only the activity's own status
		// request is waited for.
		return loaded(open(AutoInvestActivity.class));
	}

	private static AutoInvestActivity loaded(AutoInvestActivity a) {
		// tv_remain_money is empty until the status answer fills it, even with a zero balance
		// ("0.00"), so a non-empty text marks the status as loaded.
		waitFor(() -> !text(a, R.id.tv_remain_money).isEmpty());
		return a;
	}

	/** The status page's "设置": the settings page, its saved settings loaded. */
	private static void openSet(AutoInvestActivity a) {
		click(a, R.id.ll_title_toggle_button);
		// The wait covers both the settings fragment being added and its saved-settings request
		// filling tv_invest_way.
		waitFor(() -> fragment(a, FragmentAISet.class) != null && !text(a, R.id.tv_invest_way).isEmpty());
	}

	/** Opens a sub-page from the settings page; done changes it; its back arrow returns to the settings page. */
	private static void page(AutoInvestActivity a, int row, Runnable done) {
		tap(a, row);
		done.run();
		tap(a, R.id.iv_base_title_left);
		// The edits made on the sub-page must show on the settings page it returns to, which the
		// callers' asserts check next.
		assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof FragmentAISet);
	}

	private static ListView choices(Activity a, int id) {
		ListView l = ((PullToRefreshListView) top(a, id)).getRefreshableView();
		// Three rows besides header and footer means the choice list has loaded; the tests click
		// position 2, the second choice after the header at 0.
		waitFor(() -> rows(l) == 3);
		return l;
	}

	@Test
	public void statusAndHistoryShow() throws Exception {
		State.Account acc = logIn("13900025901");
		acc.balance = 5000;
		// Set before the page opens so the first status load shows them; queue 0 is expected on
		// screen as "1".
		acc.autoInvest.put("status", 1); acc.autoInvest.put("investType", 1); acc.autoInvest.put("retentionAmout", 100.0); acc.autoInvest.put("queue", 0L);
		State.Investment v = new State.Investment();
		// auto = true marks the investment as one made by auto-invest, the kind the history list
		// shows.
		v.id = server.state.nextId(); v.bidId = 301; v.userId = acc.userId; v.amount = 1000; v.time = State.now(); v.auto = true;
		server.state.investments.add(v);
		AutoInvestActivity a = loaded((AutoInvestActivity) fromAccountTab(R.id.ll_auto_invest));
		assertEquals("开启", text(a, R.id.tv_status));
		assertEquals("按金额投标", text(a, R.id.tv_invest_way));
		assertEquals("5,000.00", text(a, R.id.tv_remain_money));
		assertEquals("100.00", text(a, R.id.tv_reserve_money));
		assertEquals("1", text(a, R.id.tv_queen));
		ListView his = ((PullToRefreshListView) top(a, R.id.ptr_listview)).getRefreshableView();
		waitFor(() -> rows(his) == 1);
		// Position 0 is the pull-to-refresh header, so 1 is the first investment.
		View row = row(his, 1);
		assertEquals("翼众创 J301", text(row, R.id.tv_mine_item_project));
		assertEquals("1,000.00", text(row, R.id.tv_mine_item_money));
		pullUpAgainAfterEmptyPage(top(a, R.id.ptr_listview), () -> {
			// Adding the same object ten times fills a next page; the copies stay in the server
			// state after the test.
			for (int i = 0; i < 10; i++) server.state.investments.add(v);
		});
	}

	@Test
	public void offStatusAndLostLogin() throws Exception {
		logIn("13900025902");
		AutoInvestActivity a = openAuto();
		assertEquals("关闭", text(a, R.id.tv_status));
		// The token stays valid but no longer names an account, so a freshly opened page must send
		// the user to LoginActivity and clear the stored login.
		server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account = null;
		a = open(AutoInvestActivity.class);
		assertEquals(LoginActivity.class.getName(), waitStarted(a).getComponent().getClassName());
		assertFalse(SetUtil.isUserLogIn(app()));
	}

	@Test
	public void settingsAreConfiguredThroughFivePagesAndShowWhenReopened() throws Exception {
		State.Account acc = logIn("13900026001");
		// With isUse "1" the server accepts switching auto-invest on; saveNeedsTypesAndRealName
		// shows the refusal without it.
		acc.isUse = "1";
		AutoInvestActivity a = openAuto();
		openSet(a);
		assertEquals("按余额全投", text(a, R.id.tv_invest_way));
		assertEquals("不限", text(a, R.id.tv_cycle));
		assertEquals("优质散标,债权转让,翼众创", text(a, R.id.tv_selectBids));
		tap(a, R.id.sb_status);
		enter(a, R.id.et_remainMoney, "200");
		page(a, R.id.ll_selectBids, () -> {
			ListView l = choices(a, R.id.ptr_list_view);
			// All three bid types start selected, so clicking the second turns it off, leaving the
			// first and third.
			l.performItemClick(null, 2, 2);
		});
		assertTrue(((SwitchButton) top(a, R.id.sb_status)).getFlage());
		assertEquals("优质散标,翼众创", text(a, R.id.tv_selectBids));
		page(a, R.id.ll_invest_way, () -> {
			assertFalse(top(a, R.id.et_money).isShown());
			tap(a, R.id.ll_money);
			assertTrue(top(a, R.id.et_money).isShown());
			enter(a, R.id.et_money, "500");
		});
		assertEquals("按金额投标", text(a, R.id.tv_invest_way));
		page(a, R.id.ll_cycle, () -> {
			tap(a, R.id.ll_accurate);
			enter(a, R.id.et_start_mon, "15");
			// 15 months is cut back to 12, the largest start month the field keeps.
			assertEquals("12", text(a, R.id.et_start_mon));
			enter(a, R.id.et_start_mon, "3");
			enter(a, R.id.et_end_mon, "12");
		});
		assertEquals("3-12", text(a, R.id.tv_cycle));
		page(a, R.id.ll_rates, () -> {
			tap(a, R.id.ll_accurate);
			enter(a, R.id.et_min_rate, "8");
			enter(a, R.id.et_max_rate, "120");
			// A maximum rate of 120 is cut back to 100.
			assertEquals("100", text(a, R.id.et_max_rate));
			// casual, then accurate again: the limits shown are the ones kept
			tap(a, R.id.ll_casual);
			tap(a, R.id.ll_accurate);
		});
		assertEquals("8.0%-100.0%", text(a, R.id.tv_rates));
		page(a, R.id.ll_loanWay, () -> {
			ListView l = choices(a, R.id.ptr_listview);
			// tb_select clears the preselected loan ways, as saveNeedsTypesAndRealName shows, so
			// the click after it leaves only the second one.
			tap(a, R.id.tb_select);
			l.performItemClick(null, 2, 2);
		});
		assertEquals("等额本息", text(a, R.id.tv_loanWay));
		tap(a, R.id.btn_save);
		waitFor(() -> "您的自动投标设置成功".equals(lastToast()));
		assertNotNull(fragment(a, FragmentAIMainPage.class));
		// Reading the account's map checks what the save sent to the server, not just what the
		// page shows.
		assertEquals(1, acc.autoInvest.get("status"));
		assertEquals("1,3", acc.autoInvest.get("loanType"));
		assertEquals(500.0, acc.autoInvest.get("amount"));
		// reopened: the saved settings show
		openSet(a);
		assertTrue(((SwitchButton) top(a, R.id.sb_status)).getFlage());
		assertEquals("按金额投标", text(a, R.id.tv_invest_way));
		assertEquals("优质散标,翼众创", text(a, R.id.tv_selectBids));
		assertEquals("3-12", text(a, R.id.tv_cycle));
		assertEquals("8.0%-100.0%", text(a, R.id.tv_rates));
		assertEquals("等额本息", text(a, R.id.tv_loanWay));
		// The 200 entered before visiting the sub-pages comes back formatted with two decimals.
		assertEquals("200.00", text(a, R.id.et_remainMoney));
	}

	@Test
	public void saveNeedsTypesAndRealName() throws Exception {
		logIn("13900026002");
		AutoInvestActivity a = openAuto();
		openSet(a);
		page(a, R.id.ll_loanWay, () -> {
			choices(a, R.id.ptr_listview);
			tap(a, R.id.tb_select);
		});
		tap(a, R.id.btn_save);
		// With both lists emptied, the loan-way check is the one reported first.
		assertEquals("请选择自动投标的借款方式", lastToast());
		page(a, R.id.ll_selectBids, () -> {
			choices(a, R.id.ptr_list_view);
			tap(a, R.id.tb_select);
		});
		tap(a, R.id.btn_save);
		assertEquals("请选择自动投标类型", lastToast());
		// choices back, switched on without real name: the server refuses
		page(a, R.id.ll_selectBids, () -> choices(a, R.id.ptr_list_view));
		page(a, R.id.ll_loanWay, () -> choices(a, R.id.ptr_listview));
		// Switching on is what makes the server check the real name; the page stays on
		// FragmentAISet after the refusal.
		tap(a, R.id.sb_status);
		tap(a, R.id.btn_save);
		waitFor(() -> "未进行实名认证".equals(lastToast()));
		assertNotNull(fragment(a, FragmentAISet.class));
	}

	@Test
	public void pullDownReloadsTheStatus() throws Exception {
		State.Account acc = logIn("13900025903");
		AutoInvestActivity a = openAuto();
		assertEquals("0.00", text(a, R.id.tv_remain_money));
		// money came in meanwhile: a pull down shows it
		acc.balance = 5000;
		// pullDown drags the swipe-refresh layout of the page on top, which reloads the status
		// from the server.
		pullDown(top(a, R.id.swip_refresh));
		waitFor(() -> "5,000.00".equals(text(a, R.id.tv_remain_money)));
	}
}
