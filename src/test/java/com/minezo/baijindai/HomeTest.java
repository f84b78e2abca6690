package com.minezo.baijindai;

import static com.minezo.baijindai.BidTest.list;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.minezo.model.MpIvSpreadItem;
import com.minezo.util.SetUtil;
import com.minezo.views.ViewFlow;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import server.State;

/** Home page, banner, bids of a category, newcomer zone, bid type explanation, announcement. */
public class HomeTest extends AppTestBase {

	/** The home tab as the launcher leaves it, after bid.listNew. */
	private static MainPageActivity home() throws Exception {
		if (SetUtil.getStoredNetConfig(app(), "Token") == null) registerDevice();
		MainPageActivity a = open(MainPageActivity.class);
		list(a, R.id.ptrListView);
		return a;
	}

	/** Taps an entry of the home list's first row (categories, announcement) and opens what it starts. */
	private static Activity entry(Activity home, int id) {
		row(list(home, R.id.ptrListView), 1).findViewById(id).performClick();
		return follow(home);
	}

	/** The title of the page a web view loaded, following the stand-in's redirects. */
	private static String pageTitle(WebView w) throws Exception {
		String url = shadowOf(w).getLastLoadedUrl(), html = "";
		for (int i = 0; i < 3 && url != null; i++) {
			try (InputStream in = new URL(url).openStream()) { html = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
			Matcher m = Pattern.compile("url=([^']+)'").matcher(html);
			url = m.find() ? m.group(1).replace("&amp;", "&") : null;
		}
		Matcher t = Pattern.compile("<title>(.*)</title>").matcher(html);
		return t.find() ? t.group(1) : html;
	}

	/** Banner page k as the banner makes it (the pages are rebuilt whenever the home data loads). */
	private static View bannerPage(ViewFlow banner, int k) {
		return (View) banner.getAdapter().instantiateItem(banner, k);
	}

	private static String started(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void homeShowsBannersAndRecommendedBidsAndOpensABid() throws Exception {
		MainPageActivity a = home();
		ViewFlow banner = view(a, R.id.vfBanner);
		assertEquals(server.state.banners.size(), banner.getAdapter().getCount());
		int shown = banner.getCurrentItem();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SetUtil.getAutoScrollTime()));
		assertEquals((shown + 1) % server.state.banners.size(), banner.getCurrentItem());
		ListView l = list(a, R.id.ptrListView);
		assertEquals(1 + Math.min(6, server.state.bids.size()), rows(l));
		assertEquals("百金宝", SetUtil.getStoredNetConfig(app(), "TreasureName"));
		l.performItemClick(row(l, 3), 3, 3);
		long id = ((MpIvSpreadItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("InvestDetailExtra")).getId();
		assertEquals("标号J" + id, text(row(l, 3), R.id.tv_mp_bids_title));
		// the rows above the bids open nothing
		l.performItemClick(row(l, 1), 1, 1);
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void homeShowsCachedDataWhenTheLoadFails() throws Exception {
		home();
		SetUtil.storeNetConfig(app(), "Token", "gone");
		MainPageActivity a = home();
		assertEquals(1 + Math.min(6, server.state.bids.size()), rows(list(a, R.id.ptrListView)));
		assertEquals(LoginActivity.class.getName(), started(a));
	}

	@Test
	public void bannerOpensItsPageOrAsksForLogin() throws Exception {
		MainPageActivity a = home();
		ViewFlow banner = view(a, R.id.vfBanner);
		bannerPage(banner, 0).performClick();
		Activity page = follow(a);
		assertEquals("mobile/activity/invite?from=banner&flag=1", page.getIntent().getStringExtra("BannerURL"));
		assertEquals("活动", text(page, R.id.tv_base_title));
		WebView w = view(page, R.id.webView);
		assertEquals("邀请奖励", pageTitle(w));
		// a page that says the login is gone asks for it
		shadowOf(w).getWebViewClient().onPageFinished(w, server.baseUrl() + "mobile/recharge/error");
		assertEquals(LoginActivity.class.getName(), started(page));
		// differ 1 (the treasure) needs a login, and with one opens the treasure
		bannerPage(banner, 1).performClick();
		assertEquals(LoginActivity.class.getName(), started(a));
		logIn("13800080011");
		bannerPage(banner, 1).performClick();
		assertEquals(TreasureActivity.class.getName(), waitStarted(a).getComponent().getClassName());
	}

	@Test
	public void categoryButtonListsBidsOfThatType() throws Exception {
		Activity bids = entry(home(), R.id.tv_bid_debt);
		assertEquals("债权转让", text(bids, R.id.tv_navi_title));
		ListView l = list(bids, R.id.ptr_list_view);
		assertEquals(server.state.bids.stream().filter(b -> b.bidType == 2).count(), rows(l));
		l.performItemClick(row(l, 1), 1, 1);
		MpIvSpreadItem item = (MpIvSpreadItem) shadowOf(bids).getNextStartedActivity().getSerializableExtra("InvestDetailExtra");
		assertEquals("标号J" + item.getId(), text(row(l, 1), R.id.tv_mp_bids_title));
		assertEquals(1, item.getSpreadType());
		// a pull up asks for page 2, which is empty: the rows stay; once there is a page 2, the next pull up shows it
		int n = server.state.bids.size();
		pullUpAgainAfterEmptyPage(view(bids, R.id.ptr_list_view), () -> {
			for (int i = 0; i < 10; i++) server.state.bids.add(server.state.bid(item.getId()));
		});
		server.state.bids.subList(n, server.state.bids.size()).clear();
	}

	@Test
	public void newcomerZoneTasksOpenTheirScreens() throws Exception {
		Activity zone = entry(home(), R.id.tv_bid_fresh);
		assertEquals("新手专区", text(zone, R.id.tv_base_title));
		ListView l = list(zone, R.id.ptrListView);
		assertEquals(4, rows(l));
		Class<?>[] opens = {RegisteActivity.class, LoginActivity.class, LoginActivity.class, LoginActivity.class};
		for (int i = 1; i <= 4; i++) {
			l.performItemClick(row(l, i), i, i);
			assertEquals(opens[i - 1].getName(), started(zone));
		}
		// logged in, a done task opens nothing and the web task opens its page
		logIn("13800080012");
		zone = open(BidsActivity.class, zone.getIntent());
		l = list(zone, R.id.ptrListView);
		l.performItemClick(row(l, 1), 1, 1);
		assertNull(shadowOf(zone).getNextStartedActivity());
		l.performItemClick(row(l, 4), 4, 4);
		Activity page = follow(zone);
		assertEquals("新手任务说明", text(page, R.id.tv_base_title));
		assertEquals("任务说明", pageTitle(view(page, R.id.wv_msg)));
	}

	@Test
	public void bidTypeExplanationOpensFromTheListsAndTheNewcomerZone() throws Exception {
		MainPageActivity home = home();
		Activity bids = entry(home, R.id.tv_bid_yzc);
		click(bids, R.id.iv_navi_answer);
		Activity about = follow(bids);
		assertEquals("了解翼众创", text(about, R.id.bids_tv_navi_title));
		assertEquals("翼众创", pageTitle(view(about, R.id.about_bid_desc)));
		Activity zone = entry(home, R.id.tv_bid_fresh);
		click(zone, R.id.llSeeDetail);
		about = follow(zone);
		assertEquals("任务说明", text(about, R.id.bids_tv_navi_title));
		assertEquals("任务说明", pageTitle(view(about, R.id.about_bid_desc)));
	}

	@Test
	public void announcementRowOpensTheNewestNotice() throws Exception {
		MainPageActivity home = home();
		State.Message newest = server.state.messages.get(server.state.messages.size() - 1);
		assertEquals(newest.keyword2 + "：" + newest.keyword1, text(row(list(home, R.id.ptrListView), 1), R.id.tv_ads));
		Activity page = entry(home, R.id.ll_ads);
		assertEquals("公告", text(page, R.id.tv_base_title));
		assertEquals(newest.keyword2, pageTitle(view(page, R.id.web_view)));
	}

	@Test
	public void scrolledHomeListShowsEachBidsClass() throws Exception {
		// the newest open bids, listed first: 翼众创 (no class image), two 散标, 新手
		String now = State.now();
		java.util.List<State.Bid> added = new java.util.ArrayList<>();
		State.Bid b = null;
		for (int type : new int[] {3, 1, 1, 4}) {
			b = new State.Bid();
			b.id = server.state.nextId(); b.bidType = type; b.status = 1; b.amount = 10000; b.time = now;
			added.add(b);
		}
		server.state.bids.addAll(added);
		try {
			ListView l = list(home(), R.id.ptrListView);
			// scrolled down, the 新手 bid takes the row that showed the 翼众创 one
			l.scrollListBy(150);
			l.scrollListBy(150);
			View row = l.getChildAt(l.getChildCount() - 1);
			assertEquals("标号J" + b.id, text(row, R.id.tv_mp_bids_title));
			assertEquals(View.VISIBLE, row.findViewById(R.id.iv_mp_bids_class_place).getVisibility());
		} finally {
			server.state.bids.removeAll(added); // the category lists stay as seeded
		}
	}
}
