/*
 * Sets up invite relations on the server and checks the invite page, the promotion fragment and
 * its per-friend detail. friend registers an account through the same account.smsToNew and
 * account.register calls the app makes, encrypting each field with the key from registerDevice and
 * naming the inviter last. It then records an investment when the sum is positive. promotion adds
 * one investing and one non-investing friend and navigates to FragmentPromotion, and both
 * promotion tests start from it. qrText reads back the QR codes the pages render, and MoreTest
 * uses it too.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.frame.FragmentPromotion;
import com.minezo.model.MobileValueReqModel;
import com.minezo.model.RegisteReqModel;
import com.minezo.util.AESUtil;
import com.minezo.util.HttpUtil;
import com.minezo.util.SetUtil;

import org.junit.Test;

import java.io.File;
import java.util.Collections;

import server.State;

/** Invite friends, promotion level and awards, reward details per friend. */
public class InviteTest extends AppTestBase {

	/** A friend who registered with the inviter's mobile as adviser, and the sum the friend invested. */
	private static void friend(String phone, String inviter, double invested) throws Exception {
		// The key that registerDevice returns encrypts every field below, matching the key the
		// server holds for this device.
		String key = registerDevice();
		MobileValueReqModel m = new MobileValueReqModel();
		m.setMobile(AESUtil.encrypt(phone, key));
		// The SMS request comes first so that server.lastSmsCode has the code register needs.
		call("account.smsToNew", m);
		// The username is the phone with a u prefix, the password is given twice, and the
		// inviter's mobile is the last field.
		call("account.register", new RegisteReqModel(AESUtil.encrypt("u" + phone, key), AESUtil.encrypt(phone, key),
				AESUtil.encrypt(server.lastSmsCode(phone), key), AESUtil.encrypt("abc123", key), AESUtil.encrypt("abc123", key),
				AESUtil.encrypt(inviter, key)));
		State.Investment i = new State.Investment();
		i.userId = server.state.accounts.get(phone).userId; i.amount = invested;
		// Only a positive sum is stored, so a friend with 0 is registered with no investment at
		// all.
		if (invested > 0) server.state.investments.add(i);
	}

	/** The text of the QR code an image view shows (a pure rendered code: without PURE_BARCODE, zxing's finder misses some contents, e.g. some server ports). */
	static String qrText(ImageView iv) throws Exception {
		Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
		// The pixels are copied into an int array, the form RGBLuminanceSource takes.
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		// PURE_BARCODE tells zxing the image holds nothing but the code.
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
				Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
	}

	@Test
	public void inviteFriendsShowsLinkCodeFriendsAndShares() throws Exception {
		friend("13900100631", "13900100630", 5000);
		logIn("13900100630");
		Activity main = MessageTest.merchantTab();
		click(main, R.id.ll_invite_friend);
		Activity invite = follow(main);
		assertTrue(invite instanceof InviteFriendsActivity);
		TextView count = view(invite, R.id.tv_invite_count);
		// The count is filled in only after the invite request returns, so the test waits for
		// text.
		waitFor(() -> count.getText().length() > 0);
		assertEquals("邀请人数1人", count.getText().toString());
		ListView list = ((PullToRefreshListView) view(invite, R.id.lv_invite)).getRefreshableView();
		assertEquals(1, rows(list));
		// Friend mobiles are shown with the middle four digits masked.
		assertEquals("139****0631", text(row(list, 1), R.id.tv_invite_name));
		assertEquals(HttpUtil.InviteUrl + "13900100630", qrText(view(invite, R.id.iv_bar)));
		assertTrue(new File(invite.getExternalCacheDir(), "invitebar.jpg").length() > 0);
		click(invite, R.id.btn_share);
		// The started intent wraps the send intent in EXTRA_INTENT, and the wrapped intent's text
		// is the invite link with the inviter's mobile.
		Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(HttpUtil.InviteUrl + "13900100630", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Tab 2, 账户 (rl_merchant), 推广精英 (ll_popular), for an inviter with a friend who invested 5000 and one who did not. */
	private static MerchantActivity promotion(String inviter) throws Exception {
		// The friends keep the first ten digits of the inviter's phone and end in 1 and 2, so
		// inviters with different numbers get different friends.
		friend(inviter.substring(0, 10) + "1", inviter, 5000);
		friend(inviter.substring(0, 10) + "2", inviter, 0);
		logIn(inviter);
		Activity main = MessageTest.merchantTab();
		click(main, R.id.rl_merchant);
		MerchantActivity mer = (MerchantActivity) follow(main);
		click(mer, R.id.ll_popular);
		assertNotNull(fragment(mer, FragmentPromotion.class));
		return mer;
	}

	@Test
	public void promotionShowsLevelCountersAndOpensAward() throws Exception {
		MerchantActivity mer = promotion("13900100640");
		TextView klass = view(mer, R.id.tv_class);
		waitFor(() -> klass.getText().length() > 0);
		assertEquals("vip1", klass.getText().toString());
		assertEquals("0 1 2", text(mer, R.id.tv_v0) + " " + text(mer, R.id.tv_v1) + " " + text(mer, R.id.tv_v2));
		// With two friends, one of whom invested 5000, the counters read 2 invited, 1 investing
		// and 50 gained.
		assertEquals("2 1 50", text(mer, R.id.tv_invite) + " " + text(mer, R.id.tv_sign) + " " + text(mer, R.id.tv_gain));
		assertEquals("邀请人数+1\n投资人数+2\n获得奖金+10", text(mer, R.id.tv_incree_degree));
		GridView grid = view(mer, R.id.gv_gain);
		assertEquals(server.state.awards.size(), grid.getAdapter().getCount());
		// Tapping the first award opens a web page titled 邀请奖励. Its URL goes through user.recharge
		// and ends with the encoded activity path.
		grid.performItemClick(null, 0, 0);
		Activity dtl = follow(mer);
		assertEquals("邀请奖励", text(dtl, R.id.tv_base_title));
		String url = shadowOf((WebView) view(dtl, R.id.webView)).getLastLoadedUrl();
		assertTrue(url, url.contains("method=user.recharge") && url.endsWith("&url=mobile%2Factivity%2Finvite"));
	}

	@Test
	public void promotionDetailListsRewardPerFriend() throws Exception {
		MerchantActivity mer = promotion("13900100650");
		click(mer, R.id.ll_mer);
		TextView num = view(mer, R.id.tv_num);
		waitFor(() -> num.getText().length() > 0);
		// The detail view shows the same 2, 1 and 50 as the summary, and it lists both friends.
		assertEquals("2 1 50", text(mer, R.id.tv_num) + " " + text(mer, R.id.tv_invest) + " " + text(mer, R.id.tv_gain));
		ListView list = ((PullToRefreshListView) view(mer, R.id.ptr_friends)).getRefreshableView();
		assertEquals(2, rows(list));
		View row = row(list, 1);
		assertEquals("139****0651", text(row, R.id.tv_name));
		// The callback puts ten more accounts with this adviser straight into the server state.
		// pullUpAgainAfterEmptyPage runs it between its pulls.
		pullUpAgainAfterEmptyPage(view(mer, R.id.ptr_friends), () -> {
			for (int i = 0; i < 10; i++) {
				State.Account f = new State.Account();
				f.userId = server.state.nextId(); f.mobile = "1390010099" + i; f.adviser = "13900100650";
				server.state.accounts.put(f.mobile, f);
			}
		});
	}

	@Test
	public void inviteListWithLoginGoneOnServerOpensLogin() throws Exception {
		logIn("13900100635");
		// The session stays but loses its account, so the token is known yet maps to no user. The
		// invite page should open login and leave the count empty.
		server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account = null;
		Activity invite = open(InviteFriendsActivity.class);
		assertEquals(LoginActivity.class.getName(), waitStarted(invite).getComponent().getClassName());
		assertEquals("", text(invite, R.id.tv_invite_count));
	}
}
