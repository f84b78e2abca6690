/*
 * Exercises the bid detail page and the sub-pages it opens against the in-process server. detail
 * opens InvestDetailActivity with an MpIvSpreadItem extra, as the bid lists do, and waits for the
 * title its bid.info answer fills; a schedule above 99.99 opens the full-bid layout, whose title
 * is a different view. Sub-pages are fragments the detail page adds, reached through page by
 * class, and list waits for a pull-to-refresh list's load to end. Tests that grow server state for
 * paging restore it afterwards.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.frame.FragmentInvestRecord;
import com.minezo.frame.FragmentInvestRefer;
import com.minezo.frame.FragmentRepaymentPlan;
import com.minezo.model.InvestBidReqModel;
import com.minezo.model.MpIvSpreadItem;
import com.minezo.util.SetUtil;

import org.junit.Test;

import server.State;

/** Bid detail, project introduction, investment records, repayment plan, share. */
public class BidTest extends AppTestBase {

	/** A bid's detail page, opened as the bid lists open it, after bid.info. */
	static FragmentActivity detail(long id, double schedule) throws Exception {
		// Every request needs a device token; registering only when none is stored keeps a login
		// the test made before.
		if (SetUtil.getStoredNetConfig(app(), "Token") == null) registerDevice();
		MpIvSpreadItem item = new MpIvSpreadItem();
		item.setId(id);
		item.setLoanSchedule(schedule);
		FragmentActivity a = open(InvestDetailActivity.class, new Intent(app(), InvestDetailActivity.class).putExtra("InvestDetailExtra", item));
		// For example schedule 100 waits on tv_mp_invest_title, while 25 or 28 waits on tv_title.
		int title = schedule > 99.99 ? R.id.tv_mp_invest_title : R.id.tv_title;
		waitFor(() -> text(a, title).length() > 0);
		return a;
	}

	/** A pull-to-refresh list once its load is done. */
	static ListView list(Activity a, int id) {
		return list((PullToRefreshListView) view(a, id));
	}

	static ListView list(PullToRefreshListView p) {
		// waitFor fails after 15 seconds if the list is still refreshing.
		waitFor(() -> !p.isRefreshing());
		return p.getRefreshableView();
	}

	/** A sub-page that the detail page put on top of itself (changeFragment). */
	static View page(FragmentActivity a, Class<? extends Fragment> cls) {
		// Throws NullPointerException when no fragment of that class has been added, since
		// fragment returns null then.
		return fragment(a, cls).getView();
	}

	@Test
	public void categoryRowOpensTheBidsDetail() throws Exception {
		registerDevice();
		Activity bids = open(BidsActivity.class, new Intent(app(), BidsActivity.class).putExtra(BidsActivity.BID_TYPE, 3));
		ListView l = list(bids, R.id.ptr_list_view);
		// Position 1 is the first bid, after the pull-to-refresh header.
		l.performItemClick(l.getChildAt(1), 1, 1);
		Activity a = follow(bids);
		waitFor(() -> text(a, R.id.tv_title).length() > 0);
		assertEquals("翼众创 J302(J302)", text(a, R.id.tv_title));
		assertEquals("15.00万元", text(a, R.id.tv_money));
		assertEquals("11.0%", text(a, R.id.tv_gain));
		assertEquals("6月", text(a, R.id.tv_limit));
		assertEquals("投资范围：1,000.00-50,000.00", text(a, R.id.tv_avail_invest_amount));
		assertEquals(View.GONE, view(a, R.id.et_leadbid_pwd).getVisibility());
		// For bid 302 the lead-bid password field stays hidden, while bid 103 shows it.
		assertEquals(View.VISIBLE, view(detail(103, 25), R.id.et_leadbid_pwd).getVisibility());
	}

	@Test
	public void fullBidOpensTheFullPage() throws Exception {
		Activity a = detail(102, 100);
		assertEquals("优质散标 J102(J102)", text(a, R.id.tv_mp_invest_title));
		// The full-bid layout has no invest button at all.
		assertNull(a.findViewById(R.id.btn_invest));
	}

	@Test
	public void detailOfAnUnknownBidShowsTheServersMessage() throws Exception {
		registerDevice();
		MpIvSpreadItem item = new MpIvSpreadItem();
		item.setId(999);
		open(InvestDetailActivity.class, new Intent(app(), InvestDetailActivity.class).putExtra("InvestDetailExtra", item));
		// Bid 999 is not on the server; its error message comes back as a toast.
		waitFor(() -> "标异常".equals(lastToast()));
	}

	@Test
	public void introductionShowsDescriptionAndBorrower() throws Exception {
		FragmentActivity a = detail(101, 28);
		click(a, R.id.btn_invest_detail);
		View p = page(a, FragmentInvestRefer.class);
		// The name field is short until the answer fills it, so a length above four marks it
		// loaded.
		waitFor(() -> text(p, R.id.tv_mp_investrefer_name).length() > 4);
		assertEquals("项目介绍", text(p, R.id.tv_base_title));
		assertEquals("借款人：张先生", text(p, R.id.tv_mp_investrefer_name));
		assertEquals("手机号:138****1111", text(p, R.id.tv_mp_investrefer_phone));
		assertEquals(2, ((ListView) p.findViewById(R.id.lv_mp_invest_refer)).getAdapter().getCount());
	}

	@Test
	public void recordsListTheBidsInvestments() throws Exception {
		State.Account u = logIn("13800030021");
		u.balance = 10000;
		u.isUse = "1";
		InvestBidReqModel m = new InvestBidReqModel();
		m.setBidId("201");
		m.setInvestNum(500);
		// The investment is made with the app's HttpUtil directly; balance and isUse are set first
		// so the server accepts it.
		call("bid.investConfirm", m);
		FragmentActivity a = detail(201, 25);
		click(a, R.id.btn_invest_record);
		View p = page(a, FragmentInvestRecord.class);
		View row = row(list((PullToRefreshListView) p.findViewById(R.id.mp_plv_investrecord)), 1);
		assertEquals("投资记录", text(p, R.id.tv_base_title));
		// The investor shows as "u***", the account's name "u13800030021" masked after its first
		// letter.
		assertEquals("u***", text(row, R.id.tv_invest_record_name));
		assertEquals("500.00", text(row, R.id.tv_invest_record_money));
		assertEquals("手动投标", text(row, R.id.tv_invest_record_way));
		// n is kept so the copies added for paging can be removed at the end and not reach later
		// tests.
		int n = server.state.investments.size();
		pullUpAgainAfterEmptyPage((PullToRefreshListView) p.findViewById(R.id.mp_plv_investrecord), () -> {
			for (int i = 0; i < 10; i++) server.state.investments.add(server.state.investments.get(n - 1));
		});
		server.state.investments.subList(n, server.state.investments.size()).clear();
	}

	@Test
	public void repaymentPlanListsEachPeriod() throws Exception {
		FragmentActivity a = detail(101, 28);
		click(a, R.id.btn_repayment_plan);
		View p = page(a, FragmentRepaymentPlan.class);
		ListView l = list((PullToRefreshListView) p.findViewById(R.id.my_listview));
		assertEquals("还款计划", text(p, R.id.tv_base_title));
		assertEquals(3, rows(l));
		// Row 3 is the third and last period, since position 0 is the header.
		assertEquals("3/3", text(row(l, 3), R.id.tv_period));
		assertEquals("2024-08-01", text(row(l, 3), R.id.tv_time));
		State.Bid b = server.state.bid(101);
		int period = b.period;
		// Raising the bid's period to 13 gives the plan a next page; the old period is put back
		// afterwards.
		pullUpAgainAfterEmptyPage((PullToRefreshListView) p.findViewById(R.id.my_listview), () -> b.period = 13);
		b.period = period;
	}

	@Test
	public void shareSendsTheBidsLink() throws Exception {
		Activity a = detail(101, 28);
		click(a, R.id.rightbtn);
		// The started intent wraps the send intent in EXTRA_INTENT, the way a chooser intent does.
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("优质散标 J101", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("优质散标 J101\n" + server.baseUrl() + "mobile/bid/show/101", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
