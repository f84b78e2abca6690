// Stand-in for the app's backend: bid, investing, treasure and auto-invest methods (red packets and claims in RedApi).
package server;

import server.ApiServer.ApiError;
import server.State.Account;
import server.State.Bid;
import server.State.Investment;
import server.State.Red;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static server.ApiServer.obj;

public class BidApi {
	static void register(ApiServer s) {
		State st = s.state;
		for (State.Banner b : st.banners) st.files.put(b.imageName, png(b.color, 720, 300));
		for (State.FreshTask t : st.freshTasks) st.files.put(t.imgUrl.substring("upload".length()), png(t.color, 720, 200));
		RedApi.register(s);

		// ---- bid lists and details ----
		s.handle("bid.listNew", r -> {
			List<Map<String, Object>> bids = new ArrayList<>(), ads = new ArrayList<>(), news = new ArrayList<>();
			for (Bid b : sorted(st.bids)) if (bids.size() < 6) bids.add(item(b));
			for (State.Banner b : st.banners) ads.add(obj("imageName", b.imageName, "differ", b.differ, "url", b.url, "flag", b.flag));
			for (int i = st.messages.size() - 1; i >= 0; i--) news.add(obj("newId", i + 1, "newTitle", st.messages.get(i).keyword2 + "：" + st.messages.get(i).keyword1));
			int open = 0;
			for (Bid b : st.bids) if (b.status == 1) open++;
			return obj("bidList", bids, "advertisements", ads, "appTitle", st.treasure.title, "count", open, "news", news);
		});
		s.handle("bid.list", r -> {
			List<Map<String, Object>> list = new ArrayList<>();
			int type = r.num("type", 1);
			for (Bid b : sorted(st.bids)) if (b.bidType == type) list.add(item(b));
			return r.paged(list, 10);
		});
		s.handle("bid.newActivity", r -> {
			Account a = r.account();
			List<Map<String, Object>> list = new ArrayList<>();
			for (State.FreshTask t : st.freshTasks) {
				boolean done = "register".equals(t.task) ? a != null : "realname".equals(t.task) ? a != null && "1".equals(a.isUse)
						: "invest".equals(t.task) && a != null && !AccountApi.mine(st, a).isEmpty();
				list.add(obj("imgUrl", t.imgUrl, "isCompelete", done ? "1" : "0", "isPage", t.isPage, "isLogin", t.isLogin, "url", t.url, "title", t.title));
			}
			return list;
		});
		s.handle("bid.info", r -> {
			Bid b = bid(st, r.str("bidId"));
			Map<String, Object> m = item(b);
			if (r.account() != null) m.put("balanceAva", r.account().balance);
			return m;
		});
		s.handle("bid.intro", r -> {
			Bid b = bid(st, r.str("bidId"));
			return obj("bidModel", obj("description", b.description),
					"bidUser", obj("realityName", b.borrowerName, "mobile", b.borrowerMobile, "time", b.borrowerTime));
		});
		s.handle("bid.investHistory", r -> {
			Bid b = bid(st, r.str("bidId"));
			List<Map<String, Object>> list = new ArrayList<>();
			for (int i = st.investments.size() - 1; i >= 0; i--) {
				Investment v = st.investments.get(i);
				if (v.bidId != b.id) continue;
				Account who = st.byId(v.userId);
				String name = who == null || who.name == null || who.name.isEmpty() ? "***" : who.name.charAt(0) + "***";
				list.add(obj("name", name, "investAmount", v.amount, "investTime", v.time, "isAutomaticInvest", v.auto ? "自动投标" : "手动投标"));
			}
			return r.paged(list, 10);
		});
		s.handle("bid.repaymentPlan", r -> {
			Bid b = bid(st, r.str("bidId"));
			List<Map<String, Object>> list = new ArrayList<>();
			LocalDate start = LocalDate.parse(b.time.substring(0, 10));
			double capital = b.raised > 0 ? b.raised : b.amount, rate = b.apr / 1200;
			if ("天".equals(b.periodUnit) || b.repaymentype.contains("到期还本付息")) {
				list.add(obj("periods", "1/1", "repaymencorpus", capital, "repaymeninterest", r2(capital * b.apr / 100 * years(b)), "repaymentime", due(start, b).toString()));
			} else {
				double left = capital, pay = b.repaymentype.contains("等额本息") ? capital * rate / (1 - Math.pow(1 + rate, -b.period)) : 0;
				for (int i = 1; i <= b.period; i++) {
					double interest = r2(left * rate), corpus = pay > 0 ? (i == b.period ? r2(left) : r2(pay - interest)) : (i == b.period ? capital : 0);
					left -= corpus;
					list.add(obj("periods", i + "/" + b.period, "repaymencorpus", corpus, "repaymeninterest", pay > 0 ? interest : r2(capital * rate),
							"repaymentime", start.plusMonths(i).toString()));
				}
			}
			return r.paged(list, 10);
		});

		// ---- investing ----
		s.handle("bid.investBefore", r -> {
			Account a = r.user();
			Bid b = investable(st, a, r);
			double n = r.dbl("investNum", 0);
			check(st, a, b, n);
			int rates = 0;
			boolean reds = false;
			for (Red x : a.reds) {
				if (!usable(x) || x.minInvest > n) continue;
				if (x.type == 3) rates++; else reds = true;
			}
			return obj("investNum", n, "balanceAva", a.balance, "userCurAmount", a.treasureOpen ? a.treasure : 0, "isRed", reds ? "1" : "0",
					"addInterestSize", rates, "bidId", String.valueOf(b.id), "activityContext", "");
		});
		s.handle("bid.newRedList", r -> {
			Account a = r.user();
			double n = r.dbl("investNum", 0);
			List<Map<String, Object>> list = new ArrayList<>();
			for (Red x : a.reds)
				if (x.type != 3 && usable(x) && x.minInvest <= n)
					list.add(obj("id", String.valueOf(x.id), "amount", x.amount, "endTime", x.endTime, "ext", x.ext, "status", "0", "select", false));
			return list;
		});
		s.handle("bid.addInterests", r -> {
			Account a = r.user();
			double n = r.dbl("investNum", 0);
			List<Map<String, Object>> list = new ArrayList<>();
			for (Red x : a.reds)
				if (x.type == 3 && usable(x) && x.minInvest <= n)
					list.add(obj("id", x.id, "scale", x.rate, "startTime", "", "endTime", x.endTime, "reMark", x.ext, "status", 0, "itemSel", false));
			return list;
		});
		s.handle("bid.investConfirm", r -> {
			Account a = r.user();
			Bid b = investable(st, a, r);
			double fromBalance = r.dbl("investNum", 0), fromTreasure = r.dbl("userCurAmount", 0);
			if (fromBalance < 0 || fromTreasure < 0 || fromBalance + fromTreasure <= 0) throw new ApiError(522, "可用余额不足");
			Red red = own(a, r.str("redIds"), 1, 2), rate = own(a, r.str("addInterestid"), 3, 3);
			for (Red x : Arrays.asList(red, rate)) if (x != null && x.minInvest > fromBalance + fromTreasure) throw new ApiError(561, "投资金额未达到红包使用条件");
			invest(st, a, b, fromBalance, fromTreasure, red == null ? new ArrayList<>() : Arrays.asList(red), rate, false);
			return "投标成功";
		});
		s.handle("bid.allInvests", r -> {
			Account a = r.user();
			Bid b = investable(st, a, r);
			List<Red> reds = new ArrayList<>();
			double pay = planAll(a, b, reds), cash = 0, gift = 0;
			List<Map<String, Object>> list = new ArrayList<>();
			for (Red x : reds) {
				if (x.type == 1) cash += x.amount;
				else { gift += x.amount; list.add(obj("redExt", AccountApi.money(x.amount) + "元投资红包（" + x.ext + "）")); }
			}
			return obj("total", AccountApi.money(pay < 0.01 ? 0 : pay + cash + gift), "moneyXJHB", AccountApi.money(cash),
					"moneyTZLB", AccountApi.money(gift), "redList", list, "balance", AccountApi.money(a.balance));
		});
		s.handle("bid.allInvestconfirm", r -> {
			Account a = r.user();
			Bid b = investable(st, a, r);
			List<Red> reds = new ArrayList<>();
			double pay = planAll(a, b, reds);
			if (pay < 0.01) throw new ApiError(522, "可用余额不足");
			invest(st, a, b, pay, 0, reds, null, false);
			return AccountApi.merchantInfo(st, a);
		});

		// ---- treasure ----
		s.handle("current.indexNew", r -> treasure(st, r.user()));
		s.handle("current.open", r -> {
			Account a = r.user();
			if (!a.treasureOpen) {
				a.treasureOpen = true;
				a.treasureDay = State.today();
				AccountApi.message(a, st.treasure.title, "您已成功开通" + st.treasure.title + "。");
			}
			return treasure(st, a);
		});

		// ---- auto-invest ----
		s.handle("bid.setAutoPager", r -> settings(st, r.user()));
		s.handle("bid.bidsType", r -> choices(st.bidTypes, (String) settings(st, r.user()).get("loanType")));
		s.handle("bid.loanType", r -> choices(st.repayTypes, (String) settings(st, r.user()).get("repaymentType")));
		s.handle("bid.saveAutoInvest", r -> {
			Account a = r.user();
			Map<String, Object> m = new LinkedHashMap<>();
			for (String k : new String[]{"status", "investType", "periodType", "minPeriod", "maxPeriod"}) m.put(k, r.num(k, 0));
			for (String k : new String[]{"amount", "retentionAmout", "minInteresrate", "maxInteresrate"}) m.put(k, r.dbl(k, 0));
			for (String k : new String[]{"loan", "loanType", "repayment", "repaymentType"}) m.put(k, r.str(k) == null ? "" : r.str(k));
			if (((String) m.get("loanType")).isEmpty() || ((String) m.get("repaymentType")).isEmpty()) throw new ApiError(493, "参数不可为空");
			if ((int) m.get("investType") == 1 && (double) m.get("amount") <= 0) throw new ApiError(493, "请输入投标金额");
			if ((int) m.get("status") == 1) {
				if (!"1".equals(a.isUse)) throw new ApiError(552, "未进行实名认证");
				Object queue = a.autoInvest.get("queue");
				m.put("queue", queue != null && Integer.valueOf(1).equals(a.autoInvest.get("status")) ? queue : st.nextId());
			}
			a.autoInvest = m;
			autoRun(st, a);
			return "自动投标设置成功";
		});
		s.handle("bid.autoInvest", r -> {
			Account a = r.user();
			boolean on = Integer.valueOf(1).equals(a.autoInvest.get("status"));
			int rank = 0;
			if (on) for (Account x : autoAccounts(st)) { rank++; if (x == a) break; }
			return obj("id", (int) a.userId, "balance", a.balance, "status", on ? 1 : 0, "orderNo", on ? rank : -1,
					"investType", a.autoInvest.isEmpty() ? -1 : a.autoInvest.get("investType"),
					"retentionAmout", a.autoInvest.isEmpty() ? 0.0 : a.autoInvest.get("retentionAmout"));
		});
		s.handle("bid.autoInvestRecord", r -> {
			Account a = r.user();
			List<Map<String, Object>> list = new ArrayList<>();
			List<Investment> mine = AccountApi.mine(st, a);
			for (int i = mine.size() - 1; i >= 0; i--) {
				Investment v = mine.get(i);
				Bid b = st.bid(v.bidId);
				if (v.auto) list.add(obj("bidTile", b == null ? "J" + v.bidId : b.title, "time", v.time, "amount", v.amount, "investType", "自动投标"));
			}
			return r.paged(list, 10);
		});
	}

	// ---- bids ----

	static Map<String, Object> item(Bid b) {
		return obj("id", b.id, "title", b.title, "bidType", b.bidType, "spreadType", b.spreadType, "apr", b.apr, "amount", b.amount,
				"loanSchedule", r2(b.raised * 100 / b.amount), "lastMoney", left(b), "period", b.period, "periodUnit", b.periodUnit,
				"tranDays", b.tranDays, "lastMinMoney", b.lastMinMoney, "lastMaxMoney", b.lastMaxMoney, "mark", b.mark,
				"markNew", b.markNew, "repaymentype", b.repaymentype, "isPassWord", b.isPassWord);
	}

	/** Open bids first, newest first. */
	static List<Bid> sorted(List<Bid> bids) {
		List<Bid> l = new ArrayList<>(bids);
		l.sort(Comparator.comparingInt((Bid b) -> b.status).thenComparing((Bid b) -> b.time, Comparator.reverseOrder()));
		return l;
	}

	static Bid bid(State st, String id) {
		Bid b = null;
		try { b = st.bid(Long.parseLong(id)); } catch (NumberFormatException | NullPointerException e) { /* no such bid */ }
		if (b == null) throw new ApiError(541, "标异常");
		return b;
	}

	static double left(Bid b) { return r2(b.amount - b.raised); }
	static double r2(double v) { return Math.round(v * 100) / 100.0; }
	static double years(Bid b) { return "天".equals(b.periodUnit) ? b.period / 365.0 : b.period / 12.0; }
	static LocalDate due(LocalDate from, Bid b) { return "天".equals(b.periodUnit) ? from.plusDays(b.period) : from.plusMonths(b.period); }

	// ---- investing ----

	/** The open bid of the request, after the real-name and 定向标 password checks. */
	static Bid investable(State st, Account a, ApiServer.Req r) {
		if (!"1".equals(a.isUse)) throw new ApiError(552, "未进行实名认证");
		Bid b = bid(st, r.str("bidId"));
		if (b.status != 1 || left(b) <= 0) throw new ApiError(553, "此借款标已满标，请选择其他标的");
		if (b.isPassWord == 1 && !String.valueOf(b.password).equals(r.dec("investPassword"))) throw new ApiError(551, "定向标口令错误");
		return b;
	}

	static void check(State st, Account a, Bid b, double total) {
		double left = left(b);
		if (b.bidType == 4 && !AccountApi.mine(st, a).isEmpty()) throw new ApiError(551, "新手标仅限首次投资的用户");
		for (Investment v : st.investments) if (v.id == b.transferOf && v.userId == a.userId) throw new ApiError(551, "不能认购自己转让的债权");
		if (total < Math.min(b.lastMinMoney, left)) throw new ApiError(551, "投资金额不能低于" + AccountApi.money(Math.min(b.lastMinMoney, left)) + "元");
		if (total > left) throw new ApiError(551, "投资金额超过剩余可投金额" + AccountApi.money(left) + "元");
		if (b.lastMaxMoney > 0 && total > b.lastMaxMoney) throw new ApiError(551, "投资金额不能高于" + AccountApi.money(b.lastMaxMoney) + "元");
	}

	/** Invests: the balance and treasure pay, red packets add to the amount, an add-rate coupon to the interest. */
	static Investment invest(State st, Account a, Bid b, double fromBalance, double fromTreasure, List<Red> reds, Red rate, boolean auto) {
		double total = fromBalance + fromTreasure;
		for (Red x : reds) total += x.amount;
		total = r2(total);
		check(st, a, b, total);
		if (fromBalance > a.balance + 0.001) throw new ApiError(522, "可用余额不足");
		if (fromTreasure > 0 && (!a.treasureOpen || fromTreasure > a.treasure + 0.001)) throw new ApiError(522, st.treasure.title + "余额不足");
		a.balance = r2(a.balance - fromBalance);
		a.treasure = r2(a.treasure - fromTreasure);
		if (fromBalance > 0) a.record("3", "投资" + b.title, -fromBalance);
		if (fromTreasure > 0) a.record("7", st.treasure.title + "支付投资" + b.title, -fromTreasure);
		Investment v = new Investment();
		v.id = st.nextId(); v.bidId = b.id; v.userId = a.userId; v.amount = total; v.time = State.now(); v.auto = auto;
		for (Red x : reds) x.status = 1;
		if (rate != null) { rate.status = 1; v.addRateId = rate.id; }
		v.interest = r2(total * (b.apr + (rate == null ? 0 : rate.rate)) / 100 * years(b));
		st.investments.add(v);
		b.raised = r2(b.raised + total);
		AccountApi.message(a, "投资成功", "您已成功投资" + b.title + "，金额" + AccountApi.money(total) + "元。");
		if (left(b) <= 0) { b.status = 2; RedApi.sold(st, b); }
		return v;
	}

	/** "全投": the balance (up to what the bid takes) plus every usable cash red packet and the investment red packets it qualifies for. */
	static double planAll(Account a, Bid b, List<Red> reds) {
		double cap = left(b), sum = 0;
		if (b.lastMaxMoney > 0) cap = Math.min(cap, b.lastMaxMoney);
		double pay = Math.min(a.balance, cap);
		for (Red x : a.reds) {
			if (x.type == 3 || !usable(x) || x.minInvest > pay || sum + x.amount >= cap) continue;
			reds.add(x);
			sum += x.amount;
		}
		return r2(Math.min(pay, cap - sum));
	}

	static boolean usable(Red x) { return x.status == 0 && x.endTime != null && x.endTime.compareTo(State.now()) > 0; }

	/** A usable red packet of the account by id, of type lo..hi; null when no id is given. */
	static Red own(Account a, String id, int lo, int hi) {
		if (id == null || id.isEmpty()) return null;
		for (Red x : a.reds) if (String.valueOf(x.id).equals(id) && x.type >= lo && x.type <= hi && usable(x)) return x;
		throw new ApiError(561, "红包不可用");
	}

	/** The welcome pack given on registration. */
	static void welcome(State st, Account a) {
		for (Red t : st.welcomeReds) a.reds.add(red(st, t.type, t.amount, t.rate, t.minInvest, t.ext, t.days));
	}

	static Red red(State st, int type, double amount, double rate, double minInvest, String ext, int days) {
		Red x = new Red();
		x.id = st.nextId(); x.type = type; x.amount = amount; x.rate = rate; x.minInvest = minInvest; x.ext = ext;
		x.endTime = LocalDate.now().plusDays(days) + " 23:59:59";
		return x;
	}

	// ---- treasure ----

	static Map<String, Object> treasure(State st, Account a) {
		accrue(st, a);
		State.Treasure t = st.treasure;
		float max = 0, min = Float.MAX_VALUE;
		for (Map<String, Object> c : t.charts) {
			float v = ((Number) c.get("APR")).floatValue();
			max = Math.max(max, v); min = Math.min(min, v);
		}
		LocalDate d = LocalDate.now();
		List<Map<String, Object>> charts = new ArrayList<>(t.charts); // held oldest first, answered newest first
		Collections.reverse(charts);
		return obj("status", a.treasureOpen ? 1 : 0, "amount", a.treasure, "apr", t.apr / 100, "interestApr", t.interestApr, "charts", charts,
				"maxapr", max, "minapr", t.charts.isEmpty() ? 0 : min, "sysCurSurplus", t.surplus, "userBalanceAva", a.balance,
				"userCurInterest", a.treasureInterest, "userCurInterestYestoday", a.treasureYesterday, "userCurpayoutAva", a.treasure,
				"datestr", d.toString(), "week", "星期" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1));
	}

	/** Credits the treasure's daily yield for each day since the last one credited. */
	static void accrue(State st, Account a) {
		if (!a.treasureOpen) return;
		LocalDate d = a.treasureDay == null ? LocalDate.now() : LocalDate.parse(a.treasureDay);
		for (; d.isBefore(LocalDate.now()); d = d.plusDays(1)) {
			double x = r2(a.treasure * st.treasure.apr / 100 / 365);
			a.treasureYesterday = x;
			if (x <= 0) continue;
			a.treasure = r2(a.treasure + x);
			a.treasureInterest = r2(a.treasureInterest + x);
			a.record("8", st.treasure.title + "收益", x);
		}
		a.treasureDay = State.today();
	}

	// ---- auto-invest ----

	static Map<String, Object> settings(State st, Account a) {
		if (!a.autoInvest.isEmpty()) return a.autoInvest;
		return obj("status", 0, "investType", 0, "amount", 0.0, "retentionAmout", 0.0, "periodType", -2, "minPeriod", 1, "maxPeriod", 12,
				"minInteresrate", 0.0, "maxInteresrate", 100.0, "loanType", join(st.bidTypes, "id"), "loan", join(st.bidTypes, "name"),
				"repaymentType", join(st.repayTypes, "id"), "repayment", join(st.repayTypes, "name"));
	}

	static String join(List<Map<String, String>> l, String key) {
		StringBuilder b = new StringBuilder();
		for (Map<String, String> m : l) b.append(b.length() > 0 ? "," : "").append(m.get(key));
		return b.toString();
	}

	static List<Map<String, Object>> choices(List<Map<String, String>> all, String chosen) {
		List<String> ids = Arrays.asList(String.valueOf(chosen).split(","));
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, String> m : all) l.add(obj("id", m.get("id"), "name", m.get("name"), "type", ids.contains(m.get("id")) ? 1 : 0));
		return l;
	}

	/** Accounts with auto-invest on, in queue order. */
	static List<Account> autoAccounts(State st) {
		List<Account> l = new ArrayList<>();
		for (Account x : st.accounts.values()) if (Integer.valueOf(1).equals(x.autoInvest.get("status"))) l.add(x);
		l.sort(Comparator.comparingLong((Account x) -> ((Number) x.autoInvest.get("queue")).longValue()));
		return l;
	}

	/** Invests automatically in the open bids the account's settings match, once per bid. */
	static void autoRun(State st, Account a) {
		Map<String, Object> s = a.autoInvest;
		if (!Integer.valueOf(1).equals(s.get("status")) || !"1".equals(a.isUse)) return;
		List<String> types = Arrays.asList(((String) s.get("loanType")).split(",")), repays = Arrays.asList(((String) s.get("repaymentType")).split(","));
		double keep = (double) s.get("retentionAmout");
		for (Bid b : sorted(st.bids)) {
			if (b.status != 1 || b.isPassWord == 1 || !types.contains(String.valueOf(b.bidType))) continue;
			String repay = null;
			for (Map<String, String> m : st.repayTypes) if (m.get("name").equals(b.repaymentype)) repay = m.get("id");
			int months = "天".equals(b.periodUnit) ? (b.period + 29) / 30 : b.period;
			if (!repays.contains(repay) || b.apr < (double) s.get("minInteresrate") || b.apr > (double) s.get("maxInteresrate")) continue;
			if ((int) s.get("periodType") == 0 && (months < (int) s.get("minPeriod") || months > (int) s.get("maxPeriod"))) continue;
			boolean done = false;
			for (Investment v : st.investments) done |= v.auto && v.bidId == b.id && v.userId == a.userId;
			double avail = r2(a.balance - keep), n = (int) s.get("investType") == 1 ? (double) s.get("amount") : avail;
			if (b.lastMaxMoney > 0) n = Math.min(n, b.lastMaxMoney);
			n = Math.min(n, left(b));
			if (done || n <= 0 || n > avail) continue;
			try { invest(st, a, b, n, 0, new ArrayList<>(), null, true); } catch (ApiError e) { /* this bid does not take it */ }
		}
	}

	static void autoAll(State st) { for (Account a : autoAccounts(st)) autoRun(st, a); }

	/** A plain one-colour PNG (banners and task pictures). */
	static byte[] png(String color, int w, int h) {
		try {
			BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			int[] px = new int[w * h];
			Arrays.fill(px, Integer.decode(color));
			im.setRGB(0, 0, w, h, px, 0, w);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(im, "png", out);
			return out.toByteArray();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
