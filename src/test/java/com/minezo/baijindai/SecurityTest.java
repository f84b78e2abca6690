/*
 * Runs the security screens (real-name and card check, card branch, mobile change, e-mail bind and
 * change, login password and trade password) against the test server. Tests check both the account
 * in server.state and what SetUtil has stored. Accounts are prepared with server calls rather than
 * through the screens: user logs in and stores account.info and token.userInfo as the account
 * pages would, and withCard also passes accountnew.rzCard with its fields encrypted under the
 * stored PublicKey. Verification codes are read back with lastSmsCode and lastEmailCode after the
 * app has asked for them. Several tests end by dropping the session, after which the next server
 * call must open LoginActivity.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.minezo.database.Bank;
import com.minezo.frame.FragmentBindMail;
import com.minezo.frame.FragmentBindNewPhone;
import com.minezo.frame.FragmentChangeDealPwd;
import com.minezo.frame.FragmentChangeLogPwd;
import com.minezo.frame.FragmentChangeMailValue;
import com.minezo.model.AuthenReqModel;
import com.minezo.model.BaseJsonModel;
import com.minezo.model.MPMerResultModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.MerchantInfoModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Real name and card, card branch, mobile, e-mail, login password, trade password. */
public class SecurityTest extends AppTestBase {

	/**
	 * A 19-digit card number; its last four digits, 3445, appear in every masked form the tests
	 * expect.
	 */
	private static final String CARD = "6222020200112233445";

	/**
	 * Grants external storage read and write before each test in this class.
	 */
	@Before
	public void allowStorage() {
		shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	/** A valid 18-character ID number (checkIdNo) ending the first 17 digits with n. */
	private static String idNo(int n) {
		// Builds 17 digits from a fixed prefix and n padded to three digits, weights each digit,
		// and appends "10X98765432"[sum % 11]. For example idNo(37): 11010519491231037 weights to
		// 189, and 189 % 11 = 2, so it ends in X. An n above 999 gives more than 17 digits, and
		// only the first 17 are weighted.
		String s = "11010519491231" + String.format("%03d", n);
		int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
		int sum = 0;
		for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
		return s + "10X98765432".charAt(sum % 11);
	}

	private static String enc(String s) {
		return AESUtil.encrypt(s, SetUtil.getStoredNetConfig(app(), "PublicKey"));
	}

	/** What MerchantSafe (account.info) and the tab-② page (token.userInfo) leave stored. */
	private static void refresh() throws Exception {
		// Stores what account.info and token.userInfo return, the login and merchant info that the
		// screens read; tests call it again after changing an account on the server.
		SetUtil.storeLogin(app(), BaseJsonModel.decodeResult(MerchantInfoModel.class, call("account.info", null)).getData());
		SetUtil.storeMerInfo(app(), BaseJsonModel.decodeResult(MPMerResultModel.class, call("token.userInfo", null)).getData());
	}

	private static State.Account user(String phone) throws Exception {
		State.Account a = logIn(phone);
		refresh();
		return a;
	}

	/** A logged-in account whose real name and card (ICBC) passed (accountnew.rzCard). */
	private static State.Account withCard(String phone, int id) throws Exception {
		State.Account a = logIn(phone);
		AuthenReqModel m = new AuthenReqModel();
		m.setRealityName(enc("张三"));
		m.setIdNumber(enc(idNo(id)));
		m.setBankAccount(enc(CARD));
		m.setBankCode(enc("ICBC"));
		// All four fields go through enc before the call, so the server receives them encrypted
		// under the stored PublicKey.
		call("accountnew.rzCard", m);
		refresh();
		return a;
	}

	/** Picks row i of the open WheelSelectDialog and confirms. */
	private static void pick(int i) {
		Dialog d = ShadowDialog.getLatestDialog();
		// Sets the NumberPicker, child 0 of the dialog's root, to row i, then clicks child 1 to
		// confirm.
		ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
		((NumberPicker) root.getChildAt(0)).setValue(i);
		root.getChildAt(1).performClick();
		waitFor(() -> true);
	}

	/**
	 * Starting logged out at a bid detail, 立即投资 opens the login; after logging in, it shows the
	 * real-name dialog, whose positive button opens AuthenActivity. The bank is chosen in
	 * SelectBankActivity from its five rows, with the result passed back by hand. The submit
	 * stores the name and bank on the server and the masked card locally, and a reopened page
	 * shows the bound card and bank.
	 */
	@Test
	public void realNameFromABidAndCardWithBankFromDatabase() throws Exception {
		// logged in from a bid's 立即投资: tab ② has stored no account info yet
		FragmentActivity bid = BidTest.detail(101, 28);
		type(bid, R.id.et_invest_money, "500");
		click(bid, R.id.btn_invest);
		assertEquals(LoginActivity.class.getName(), shadowOf(bid).getNextStartedActivity().getComponent().getClassName());
		State.Account acc = logIn("13900150037");
		click(bid, R.id.btn_invest);
		Dialog d = InvestTest.dialog(AlertDialog.class);
		assertEquals("您尚未实名认证，请实名认证后进行后续操作", InvestTest.message(d));
		d.findViewById(android.R.id.button1).performClick();
		waitStarted(bid);
		AuthenActivity a = (AuthenActivity) follow(bid);
		Button submit = view(a, R.id.btn_submit);
		// The submit label "提  交", with two spaces, marks the page as loaded.
		waitFor(() -> "提  交".equals(submit.getText().toString()));
		click(a, R.id.tv_bank);
		Intent pick = shadowOf(a).getNextStartedActivity();
		Activity banks = open(SelectBankActivity.class, pick);
		ListView list = view(banks, R.id.lv_banks);
		assertEquals(5, list.getAdapter().getCount());
		assertNotNull(((ImageView) row(list, 0).findViewById(R.id.iv_bank)).getDrawable());
		list.performItemClick(null, 0, 0);
		assertTrue(banks.isFinishing());
		// The bank list's result code and intent are handed back to AuthenActivity as its activity
		// result.
		shadowOf(a).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
		assertEquals("中国工商银行", text(a, R.id.tv_bank));
		type(a, R.id.et_name, "张三");
		type(a, R.id.et_id_num, idNo(37));
		type(a, R.id.et_card_num, CARD);
		click(a, R.id.btn_submit);
		waitFor(a::isFinishing);
		assertEquals("您的实名认证提交成功，请耐心等待系统审核", lastToast());
		assertEquals("张三", acc.realityName);
		assertEquals("中国工商银行", acc.bankName);
		assertEquals("2", SetUtil.getStoredMerInfo(app()).getIsUse());
		assertEquals("6222****3445", SetUtil.getStoredLogin(app()).getBankAccount());
		// back on the bid, 立即投资 now opens the confirm screen
		assertEquals("500", text(InvestTest.confirm(bid, "500"), R.id.tv_invest_money));
		// on return the page shows the bound data and bank from the server
		AuthenActivity again = open(AuthenActivity.class);
		waitFor(() -> CARD.equals(text(again, R.id.et_card_num)));
		assertEquals("中国工商银行", text(again, R.id.tv_bank));
	}

	/** The server ends the login on this token (as a 43 answer reports it). */
	private static void sessionGone() {
		server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account = null;
	}

	/**
	 * Each case has one field wrong and expects its own toast; the last has every field right but
	 * no bank chosen. idNo(98) is already used by the account withCard made, so the server refuses
	 * it. A dropped session then opens the login and logs the app out.
	 */
	@Test
	public void realNameChecks() throws Exception {
		withCard("13900152037", 98);
		user("13900151037");
		AuthenActivity a = open(AuthenActivity.class);
		waitFor(() -> "提  交".equals(text(a, R.id.btn_submit)));
		String[][] cases = {{"张三", "110105194912310021", CARD, "请输入正确的身份证号"}, {"", idNo(99), CARD, "请输入您的姓名"},
				{"张三", idNo(99), "622202020011223", "请正确输入银行卡号"}, {"张三", idNo(99), CARD, "请选择银行后再提交"}};
		for (String[] c : cases) {
			type(a, R.id.et_name, c[0]);
			type(a, R.id.et_id_num, c[1]);
			type(a, R.id.et_card_num, c[2]);
			click(a, R.id.btn_submit);
			assertEquals(c[3], lastToast());
		}
		click(a, R.id.tv_bank);
		// Supplies the bank result directly, with code 103 and a Bank extra under SelectBankExtra,
		// instead of opening SelectBankActivity.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 103, new Intent().putExtra("SelectBankExtra", new Bank("ICBC", "中国工商银行")));
		type(a, R.id.et_id_num, idNo(98));
		click(a, R.id.btn_submit);
		waitFor(() -> "该身份证已被认证".equals(lastToast()));
		sessionGone();
		click(a, R.id.btn_submit);
		assertEquals(LoginActivity.class.getName(), waitStarted(a).getComponent().getClassName());
		assertFalse(SetUtil.isUserLogIn(app()));
	}

	/**
	 * The card page masks the name to *三 and hides the submit until 修改支行 shows the branch row, and
	 * a submit without changes is refused. Picking the first province and city and the single 营业部
	 * suggestion stores branch 1 and city 101 on the account, and a reopened page shows them.
	 */
	@Test
	public void changeCardBranch() throws Exception {
		State.Account acc = withCard("13900150038", 38);
		CardValueActivity a = open(CardValueActivity.class);
		waitFor(() -> text(a, R.id.tv_name).startsWith("*"));
		assertEquals("*三", text(a, R.id.tv_name));
		assertEquals("中国工商银行 6222****3445", text(a, R.id.tv_bank));
		assertEquals(View.GONE, view(a, R.id.btn_sure).getVisibility());
		click(a, R.id.tv_change_branch);
		assertEquals(View.VISIBLE, view(a, R.id.rl_branch).getVisibility());
		click(a, R.id.btn_sure);
		assertEquals("请修改支行信息后再提交", lastToast());
		click(a, R.id.tv_province);
		pick(0);
		click(a, R.id.tv_city);
		pick(0);
		assertEquals("北京市", text(a, R.id.tv_city));
		AutoCompleteTextView branch = view(a, R.id.tv_branch);
		branch.setText("营业部");
		waitFor(() -> branch.getAdapter() != null);
		assertEquals(1, branch.getAdapter().getCount());
		branch.getOnItemClickListener().onItemClick(null, null, 0, 0);
		click(a, R.id.btn_sure);
		waitFor(a::isFinishing);
		assertEquals("您的支行信息已修改", lastToast());
		assertEquals(1, acc.verifySupervisorId);
		assertEquals(101, acc.cityId);
		// reopened, the page shows the stored branch, province and city
		CardValueActivity again = open(CardValueActivity.class);
		waitFor(() -> text(again, R.id.tv_bl_branch).equals("中国工商银行北京分行营业部"));
		assertEquals("北京市", text(again, R.id.tv_province));
		assertEquals("北京市", text(again, R.id.tv_city));
	}

	/**
	 * Fragment versions of the base class's view, type and click helpers, looking ids up in the
	 * fragment's own view.
	 */
	private static View v(Fragment f, int id) {
		return f.getView().findViewById(id);
	}

	private static void type(Fragment f, int id, String s) {
		((TextView) v(f, id)).setText(s);
	}

	private static void click(Fragment f, int id) {
		v(f, id).performClick();
		waitFor(() -> true);
	}

	/** The new-phone step (FragmentBindNewPhone): code to the new phone, then bind it. */
	private static void bindNewPhone(Activity a, String phone) {
		// Validation order: a code request with no phone is refused, then a submit with no valid
		// phone, then a submit with no code. Only then is a code sent, which disables the code
		// button.
		click(a, R.id.btn_bindPhone_getMsgValue);
		assertEquals("请输入您的手机号码", lastToast());
		click(a, R.id.btn_bindPhone_submit);
		assertEquals("请输入一个可用手机号", lastToast());
		type(a, R.id.et_bindPhone_newPhone, phone);
		click(a, R.id.btn_bindPhone_submit);
		assertEquals("请输入手机验证码", lastToast());
		click(a, R.id.btn_bindPhone_getMsgValue);
		waitFor(() -> !view(a, R.id.btn_bindPhone_getMsgValue).isEnabled());
		type(a, R.id.et_bindPhone_value, server.lastSmsCode(phone));
		click(a, R.id.btn_bindPhone_submit);
		waitFor(a::isFinishing);
		assertEquals("恭喜您，修改绑定手机号成功", lastToast());
		// The stored mobile is masked as its first three digits, ****, then the last four; for
		// example 13800150039 becomes 138****0039.
		assertEquals(phone.substring(0, 3) + "****" + phone.substring(8), SetUtil.getStoredLogin(app()).getMobile());
	}

	/**
	 * The old phone's SMS code leads to FragmentBindNewPhone. Binding moves the account to the new
	 * number's key in server.state.accounts, which assertSame checks.
	 */
	@Test
	public void changeMobileByOldPhoneCode() throws Exception {
		State.Account acc = user("13900150039");
		MobileValueActivity a = open(MobileValueActivity.class);
		assertEquals("手机号：139****0039", text(a, R.id.etPhone));
		assertEquals(View.GONE, view(a, R.id.tvNotice).getVisibility());
		click(a, R.id.btnValue);
		assertEquals(View.VISIBLE, view(a, R.id.tvNotice).getVisibility());
		click(a, R.id.btnGetMsgValue);
		waitFor(() -> !view(a, R.id.btnGetMsgValue).isEnabled());
		type(a, R.id.etMsgValue, server.lastSmsCode("13900150039"));
		click(a, R.id.btnValue);
		waitFor(() -> fragment(a, FragmentBindNewPhone.class) != null);
		bindNewPhone(a, "13800150039");
		assertEquals("13800150039", acc.mobile);
		assertSame(acc, server.state.accounts.get("13800150039"));
	}

	/**
	 * On the card tab, errors show in tv_valBindCard_Error in this order: empty card, short card,
	 * 17-character ID, empty password. A card differing from CARD only in its last digit passes
	 * those checks, but the server rejects the pair. The real card opens the new-phone step, where
	 * the account's own number is refused as already registered.
	 */
	@Test
	public void changeMobileByBankCardWithChecks() throws Exception {
		State.Account acc = withCard("13900151039", 39);
		MobileValueActivity a = open(MobileValueActivity.class);
		click(a, R.id.rb_tabCard);
		assertEquals("银行卡信息：6222****3445", text(a, R.id.tv_valBindCard_cardId));
		String[][] cases = {{"", idNo(39), "1", "请输入您的银行卡号"}, {"62220202001122", idNo(39), "1", "请正确输入您的银行卡号"},
				{CARD, "11010519491231039", "1", "请正确输入您的身份证号"}, {CARD, idNo(39), "", "请输入银行卡交易密码"}};
		for (String[] c : cases) {
			type(a, R.id.et_valBindCard_cardId, c[0]);
			type(a, R.id.et_valBindCard_identifyID, c[1]);
			type(a, R.id.et_valBindCard_cardPwd, c[2]);
			click(a, R.id.btn_valBindCard_value);
			assertEquals(c[3], text(a, R.id.tv_valBindCard_Error));
		}
		type(a, R.id.et_valBindCard_cardId, "6222020200112233446");
		type(a, R.id.et_valBindCard_cardPwd, "123456");
		click(a, R.id.btn_valBindCard_value);
		assertEquals(View.GONE, view(a, R.id.tv_valBindCard_Error).getVisibility());
		waitFor(() -> "银行卡号或身份证号不正确".equals(lastToast()));
		type(a, R.id.et_valBindCard_cardId, CARD);
		click(a, R.id.btn_valBindCard_value);
		waitFor(() -> fragment(a, FragmentBindNewPhone.class) != null);
		// a number already registered gets no code
		type(a, R.id.et_bindPhone_newPhone, "13900151039");
		click(a, R.id.btn_bindPhone_getMsgValue);
		waitFor(() -> "该手机号已注册".equals(lastToast()));
		// Clears the field so that bindNewPhone starts from its empty-phone checks.
		type(a, R.id.et_bindPhone_newPhone, "");
		bindNewPhone(a, "13800151039");
		assertEquals("13800151039", acc.mobile);
	}

	@Test
	public void bindMail() throws Exception {
		State.Account acc = user("13900150040");
		MailValueActivity a = open(MailValueActivity.class);
		assertEquals("绑定邮箱", text(a, R.id.tv_base_title));
		bindMail(a, fragment(a, FragmentBindMail.class), "user40@sina.cn");
		assertEquals("user40@sina.cn", acc.email);
		assertEquals("use****sina.cn", SetUtil.getStoredLogin(app()).getEmail());
	}

	/**
	 * Asks for the code, waits for the disabled button that shows it was sent, types the server's
	 * code and submits; success closes the activity.
	 */
	private static void bindMail(Activity a, Fragment f, String mail) {
		type(f, R.id.et_mail, mail);
		click(f, R.id.btn_get_msg_value);
		waitFor(() -> !v(f, R.id.btn_get_msg_value).isEnabled());
		type(f, R.id.et_msg_value, server.lastEmailCode(mail));
		click(f, R.id.btn_value);
		waitFor(a::isFinishing);
		assertEquals("恭喜您，邮箱绑定成功", lastToast());
	}

	/**
	 * A bad address is refused before any code is asked for. A submit with no code, then one with
	 * a code but the bad address, are each refused. A valid address with a code never sent gets
	 * 验证码过期失效.
	 */
	@Test
	public void bindMailChecks() throws Exception {
		user("13900151040");
		MailValueActivity a = open(MailValueActivity.class);
		type(a, R.id.et_mail, "user@");
		click(a, R.id.btn_get_msg_value);
		assertEquals("请输入一个可用邮箱", lastToast());
		click(a, R.id.btn_value);
		assertEquals("请输入您邮箱中的验证码", lastToast());
		type(a, R.id.et_msg_value, "123456");
		click(a, R.id.btn_value);
		assertEquals("请输入一个可用邮箱", lastToast());
		type(a, R.id.et_mail, "user1040@example.com");
		click(a, R.id.btn_value);
		waitFor(() -> "验证码过期失效".equals(lastToast()));
		sessionGone();
		click(a, R.id.btn_value);
		assertEquals(LoginActivity.class.getName(), waitStarted(a).getComponent().getClassName());
	}

	@Test
	public void changeMail() throws Exception {
		State.Account acc = user("13900150041");
		acc.email = "old41@example.com";
		refresh();
		MailValueActivity a = open(MailValueActivity.class);
		Fragment f = fragment(a, FragmentChangeMailValue.class);
		assertEquals("原邮箱：ol****@example.com", text(a, R.id.et_mail));
		assertEquals(View.GONE, v(f, R.id.tv_notice).getVisibility());
		click(f, R.id.btn_value_mail);
		assertEquals(View.VISIBLE, v(f, R.id.tv_notice).getVisibility());
		click(f, R.id.btn_get_msg_value_mail);
		waitFor(() -> !v(f, R.id.btn_get_msg_value_mail).isEnabled());
		// Chooses a code that cannot equal the sent one: 111111 if the sent code is 000000,
		// otherwise 000000.
		type(f, R.id.et_msg_value_mail, "000000".equals(server.lastEmailCode(acc.email)) ? "111111" : "000000");
		click(f, R.id.btn_value_mail);
		waitFor(() -> "验证码错误".equals(lastToast()));
		type(f, R.id.et_msg_value_mail, server.lastEmailCode(acc.email));
		click(f, R.id.btn_value_mail);
		waitFor(() -> fragment(a, FragmentBindMail.class) != null);
		Fragment bind = fragment(a, FragmentBindMail.class);
		// The bind fragment's title shows that it is reached as a change, not as a first bind.
		assertEquals("修改绑定邮箱", ((TextView) v(bind, R.id.tv_base_title)).getText().toString());
		bindMail(a, bind, "new41@example.com");
		assertEquals("new41@example.com", acc.email);
	}

	/** Gets the SMS code (account.sms) on a verify screen and checks it (account.checkSmsLT). */
	private static void smsVerify(Activity a, String phone) {
		click(a, R.id.btn_get_msg_value);
		waitFor(() -> !view(a, R.id.btn_get_msg_value).isEnabled());
		type(a, R.id.et_msg_value, server.lastSmsCode(phone));
		click(a, R.id.btn_value);
	}

	/**
	 * After the SMS step the new password is set and the login opens. Logging in with the new
	 * password and passing the login's result code back closes PwdValueActivity.
	 */
	@Test
	public void changeLoginPassword() throws Exception {
		State.Account acc = user("13900150042");
		PwdValueActivity a = open(PwdValueActivity.class);
		assertEquals("手机号：139****0042", text(a, R.id.et_phone));
		smsVerify(a, "13900150042");
		waitFor(() -> fragment(a, FragmentChangeLogPwd.class) != null);
		type(a, R.id.et_pwd, "newpwd42");
		type(a, R.id.et_rePwd, "newpwd42");
		click(a, R.id.btn_submit);
		Intent login = waitStarted(a);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("newpwd42", acc.password);
		// logged in again with the new password (result 100), the screen closes
		Activity l = open(LoginActivity.class, login);
		type(l, R.id.pwdlogin_password, "newpwd42");
		click(l, R.id.btn_login_login);
		waitFor(l::isFinishing);
		// The login screen's result code is delivered to the password screen, which finishes on
		// it.
		shadowOf(a).receiveResult(login, shadowOf(l).getResultCode(), null);
		assertTrue(a.isFinishing());
	}

	/**
	 * Code checks come before password checks: first a missing code, then an expired one. The
	 * password then needs six characters and a matching repeat. A stored login without a mobile
	 * refuses the code check at once.
	 */
	@Test
	public void changeLoginPasswordChecks() throws Exception {
		user("13900151042");
		PwdValueActivity a = open(PwdValueActivity.class);
		click(a, R.id.btn_value);
		assertEquals("请输入您的手机验证码", lastToast());
		type(a, R.id.et_msg_value, "000000");
		click(a, R.id.btn_value);
		waitFor(() -> "验证码过期失效".equals(lastToast()));
		smsVerify(a, "13900151042");
		waitFor(() -> fragment(a, FragmentChangeLogPwd.class) != null);
		type(a, R.id.et_pwd, "abc");
		click(a, R.id.btn_submit);
		assertEquals("密码至少六位", lastToast());
		type(a, R.id.et_pwd, "abcdef");
		type(a, R.id.et_rePwd, "abcdeg");
		click(a, R.id.btn_submit);
		assertEquals("两次密码不一致", lastToast());
		// a stored login without a mobile cannot get a code checked
		MerchantInfo m = SetUtil.getStoredLogin(app());
		m.setMobile(null);
		SetUtil.storeLogin(app(), m);
		PwdValueActivity b = open(PwdValueActivity.class);
		type(b, R.id.et_msg_value, "123456");
		click(b, R.id.btn_value);
		assertEquals("您尚未绑定手机，不能找回", lastToast());
	}

	/**
	 * Setting the trade password needs the SMS step first. abc123 is refused as equal to the login
	 * password, per the toast. trade43 is stored and PayPSW becomes 1, after which the page's
	 * title reads 修改交易密码.
	 */
	@Test
	public void setTradePassword() throws Exception {
		State.Account acc = user("13900150043");
		DealPwdActivity a = open(DealPwdActivity.class);
		assertEquals("设置交易密码", text(a, R.id.tv_base_title));
		smsVerify(a, "13900150043");
		waitFor(() -> fragment(a, FragmentChangeDealPwd.class) != null);
		type(a, R.id.et_pwd, "abc");
		click(a, R.id.btn_submit);
		assertEquals("密码至少为六位", lastToast());
		type(a, R.id.et_pwd, "abc123");
		type(a, R.id.et_rePwd, "abc123");
		click(a, R.id.btn_submit);
		waitFor(() -> "支付密码不可以与登录密码相同".equals(lastToast()));
		type(a, R.id.et_pwd, "trade43");
		type(a, R.id.et_rePwd, "trade43");
		click(a, R.id.btn_submit);
		waitFor(a::isFinishing);
		assertEquals("恭喜您，交易密码设置成功", lastToast());
		assertEquals("trade43", acc.payPassword);
		assertEquals(1, SetUtil.getStoredLogin(app()).getPayPSW());
		DealPwdActivity again = open(DealPwdActivity.class);
		assertEquals("修改交易密码", text(again, R.id.tv_base_title));
		// a login the server no longer knows goes to the login screen
		sessionGone();
		type(again, R.id.et_msg_value, "123456");
		click(again, R.id.btn_value);
		assertEquals(LoginActivity.class.getName(), waitStarted(again).getComponent().getClassName());
	}
}
