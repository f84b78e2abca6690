// Stand-in for the app's backend: the web pages the app opens (signed pages, help, links, treasure in/out; payment answers unpaid).
package server;

import server.State.Account;

public class Pages {
	static void register(ApiServer s) {
		State st = s.state;
		// signed pages: /api?method=user.recharge|user.adver&..&sign=..[&url=target]
		s.page("user.recharge", r -> {
			State.Session n = signed(r);
			if (n == null || n.account == null) return go(s, "mobile/recharge/error");
			String url = r.query.get("url");
			return go(s, (url == null || url.isEmpty() ? "mobile/recharge/index" : url) + sid(url, n));
		});
		s.page("user.adver", r -> {
			State.Session n = signed(r);
			String url = r.query.get("url");
			if (url == null || url.isEmpty()) return page("活动", "<p>暂无活动</p>");
			return go(s, url + (n == null ? "" : sid(url, n)));
		});
		s.page("/mobile/recharge/error", r -> page("登录失效", "<p>登录已失效，请重新登录</p>"));
		s.page("/mobile/recharge/index", r -> {
			Account a = user(st, r);
			if (a == null) return go(s, "mobile/recharge/error");
			return page("充值", "<p>可用余额：" + AccountApi.money(a.balance) + "元</p>"
					+ "<form method='post' action='/mobile/recharge/pay'><input type='hidden' name='sid' value='" + esc(r.query.get("sid")) + "'>"
					+ "充值金额：<input name='amount'> 元 <button type='submit'>去支付</button></form>");
		});
		// the payment service: a stand-in that answers unpaid and leaves the balance as it is
		s.page("/mobile/recharge/pay", r -> page("支付结果", "<p id='result'>支付未完成：支付服务不可用，订单未支付。</p>"));

		s.page("/app/link/curRecharge", r -> treasure(st, r, true));
		s.page("/app/link/currentout", r -> treasure(st, r, false));
		s.page("/mobile/current/detail", r -> {
			Account a = user(st, r);
			if (a == null) return go(s, "mobile/recharge/error");
			StringBuilder b = new StringBuilder("<p>" + esc(st.treasure.title) + "余额：" + AccountApi.money(a.treasure) + "元，累计收益："
					+ AccountApi.money(a.treasureInterest) + "元</p><table>");
			for (State.Record rec : a.records) {
				if (rec.type.equals("6") || rec.type.equals("7") || rec.type.equals("8"))
					b.append("<tr><td>").append(rec.time).append("</td><td>").append(esc(rec.typeName)).append("</td><td>")
							.append(AccountApi.money(rec.amount)).append("</td></tr>");
			}
			return page("明细", b.append("</table>").toString());
		});

		s.page("/mobile/activity/bzzxlist", r -> page("帮助中心", "<ul><li>如何注册：在登录页点击注册，填写手机号与验证码。</li>"
				+ "<li>如何投资：完成实名认证并绑定银行卡后，选择标的输入金额投资。</li><li>如何提现：在我的账户点击提现，输入金额与交易密码。</li></ul>"));
		s.page("/mobile/activity/cjwt", r -> page("常见问题", "<dl><dt>收不到验证码？</dt><dd>请确认手机号正确，60秒后可重新获取。</dd>"
				+ "<dt>忘记交易密码？</dt><dd>在账户安全中通过短信验证重新设置。</dd></dl>"));
		s.page("/mobile/activity/newzqdesc", r -> page("任务说明", "<p>新手专区任务：注册、实名认证、首次投资，完成即可获得奖励。</p>"));
		s.page("/app/link/finebids", r -> page("优质散标", "<p>优质散标：经审核的个人及企业借款项目，按期还本付息。</p>"));
		s.page("/app/link/sessionbids", r -> page("债权转让", "<p>债权转让：投资人将持有的债权转让给其他投资人。</p>"));
		s.page("/app/link/yzcbids", r -> page("翼众创", "<p>翼众创：面向创业项目的融资标的。</p>"));
		s.page("/app/link/bjbao", r -> page(st.treasure.title + "产品说明", "<p>" + esc(st.treasure.title) + "：随存随取的活期理财，年化收益率"
				+ st.treasure.apr + "%，起投金额" + AccountApi.money(st.treasure.minIn) + "元。</p>"));
		s.page("/mobile/activity/lotteryApp", r -> {
			Account a = user(st, r);
			return page("抽奖", "<p>您当前有" + (a == null ? 0 : a.lotteryCount) + "次抽奖机会。</p>");
		});
		s.page("/mobile/activity/lotterydescApp", r -> page("抽奖规则", "<p>连续签到每满7天获得1次抽奖机会。</p>"));
		s.page("/mobile/activity/invite", r -> page("邀请奖励", "<p>好友投资后，您可获得其投资金额1%的推广奖励。</p>"));
		s.page("/mobile/activity/lvup", r -> page("升级奖励", "<p>每邀请3位好友完成投资，等级提升一级。</p>"));
		s.page("/mobile/bid/show/", r -> {
			State.Bid b = null;
			try { b = st.bid(Long.parseLong(r.method.substring("/mobile/bid/show/".length()))); } catch (NumberFormatException e) { /* no such bid */ }
			if (b == null) return page("标的", "<p>标的不存在</p>");
			return page(b.title, "<p>" + esc(b.title) + "：年化" + b.apr + "%，期限" + b.period + esc(b.periodUnit) + "，借款金额"
					+ AccountApi.money(b.amount) + "元。</p>");
		});
		ApiServer.Page invite = r -> page("注册", "<p>" + esc(AccountApi.mask(r.query.get("un"), 3, 4)) + " 邀请您注册，下载应用即可注册。</p>");
		s.page("/mobile/passport/register", invite);
		s.page("/passport/register", invite);
		s.page("/app/link/newsdetail/", r -> {
			String id = r.method.substring("/app/link/newsdetail/".length());
			for (int i = 0; i < st.messages.size(); i++)
				if (id.equals(String.valueOf(i + 1))) return page(st.messages.get(i).keyword2, "<p>" + esc(st.messages.get(i).keyword1) + "</p><p>" + esc(st.messages.get(i).date) + "</p>");
			return page("公告", "<p>公告 " + esc(id) + "</p>");
		});
		s.page("/app/download", r -> page("下载", "<p>最新版本 V" + esc(st.version.version) + "</p>"));
	}

	/** Treasure in (转入) or out (转出): the form, and on POST the transfer between balance and treasure. */
	static String treasure(State st, ApiServer.Req r, boolean in) {
		Account a = user(st, r);
		if (a == null) return page("登录失效", "<p>登录已失效，请重新登录</p>");
		String title = (in ? "转入" : "转出") + st.treasure.title, note = "";
		if (!a.treasureOpen) return page(title, "<p>请先开通" + esc(st.treasure.title) + "</p>");
		String amountText = r.query.get("amount");
		if (amountText != null) {
			double amount;
			try { amount = Double.parseDouble(amountText); } catch (NumberFormatException e) { amount = -1; }
			if (amount <= 0 || (in && amount < st.treasure.minIn)) note = "请输入正确的金额";
			else if (in && amount > a.balance) note = "可用余额不足";
			else if (!in && amount > a.treasure) note = "可转出金额不足";
			else {
				a.balance += in ? -amount : amount;
				a.treasure += in ? amount : -amount;
				a.record(in ? "6" : "7", title, in ? amount : -amount);
				note = (in ? "转入" : "转出") + "成功：" + AccountApi.money(amount) + "元";
			}
		}
		return page(title, "<p id='result'>" + esc(note) + "</p><p>可用余额：" + AccountApi.money(a.balance) + "元</p><p>"
				+ esc(st.treasure.title) + "余额：" + AccountApi.money(a.treasure) + "元</p><form method='post'>"
				+ "<input type='hidden' name='sid' value='" + esc(r.query.get("sid")) + "'>金额：<input name='amount'> 元 "
				+ "<button type='submit'>确认" + (in ? "转入" : "转出") + "</button></form>");
	}

	/** The session of a signed page request (sign checked as for the api), or null. */
	static State.Session signed(ApiServer.Req r) {
		State.Session n = r.session;
		if (n == null) return null;
		return ApiServer.signOk(r.method, n.token, n.key, r.query) ? n : null;
	}

	/** The logged-in account of a page reached from a signed page (query "sid" = token). */
	static Account user(State st, ApiServer.Req r) {
		String sid = r.query.get("sid");
		State.Session n = sid == null ? null : st.sessions.get(sid);
		return n == null ? null : n.account;
	}

	static String sid(String url, State.Session n) {
		return (url != null && url.contains("?") ? (url.endsWith("&") || url.endsWith("?") ? "" : "&") : "?") + "sid=" + n.token;
	}

	/** A page that sends the web view on to a server path or a full address. */
	static String go(ApiServer s, String url) {
		String to = url.startsWith("http") ? url : s.baseUrl() + url.replaceFirst("^/+", "");
		return "<html><head><meta charset='utf-8'><meta http-equiv='refresh' content='0;url=" + esc(to) + "'></head><body></body></html>";
	}

	static String page(String title, String body) {
		return "<html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + esc(title)
				+ "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
	}
}
