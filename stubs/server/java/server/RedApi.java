// Stand-in for the app's backend: red packet, add-rate coupon and claim (债权) transfer/renewal methods.
package server;

import server.ApiServer.ApiError;
import server.State.Account;
import server.State.Bid;
import server.State.Investment;
import server.State.Red;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ApiServer.obj;
import static server.BidApi.r2;

public class RedApi {
	static void register(ApiServer s) {
		State st = s.state;

		// ---- red packets ----
		s.handle("red.redRecord", r -> {
			Account a = r.user();
			int type = r.num("type", 0) + 1, size = r.num("pageSize", 10);
			List<Map<String, Object>> usable = new ArrayList<>(), other = new ArrayList<>();
			double sum = 0;
			for (Red x : a.reds) {
				if (x.type != type) continue;
				boolean ok = BidApi.usable(x);
				if (ok) sum += x.amount;
				(ok ? usable : other).add(obj("id", x.id, "amount", type == 3 ? x.rate : x.amount, "endTime", x.endTime, "ext", x.ext,
						"status", x.status, "isCheck", false));
			}
			usable.addAll(other);
			return new ApiServer.Paged(obj("list", ApiServer.slice(usable, r.num("curPage", 1), size), "sumAmount", sum, "balance", a.balance),
					ApiServer.pages(usable.size(), size));
		});
		s.handle("red.buyRedBefore", r -> {
			Account a = r.user();
			List<Map<String, Object>> list = new ArrayList<>();
			for (double m : st.redShop) list.add(obj("money", m, "halfmoney", m / 2));
			return obj("apr", st.redApr, "balanceAva", a.balance, "list", list);
		});
		s.handle("red.buyRed", r -> {
			Account a = r.user();
			double money = r.dbl("money", 0);
			int num = r.num("num", 0);
			if (!st.redShop.contains(money) || num < 1) throw new ApiError(493, "请选择红包及数量");
			double cost = r2(money / 2 * num);
			if (cost > a.balance) throw new ApiError(522, "可用余额不足");
			a.balance = r2(a.balance - cost);
			a.record("5", "购买红包", -cost);
			double min = r2(money / st.redApr);
			for (int i = 0; i < num; i++) a.reds.add(BidApi.red(st, 2, money, 0, min, "投资金额≥" + AccountApi.money(min) + "元可用", 90));
			AccountApi.message(a, "购买红包", "您已购买" + num + "个" + AccountApi.money(money) + "元投资红包，支付" + AccountApi.money(cost) + "元。");
			return "红包购买成功";
		});
		s.handle("red.findFriend", r -> {
			Account a = r.user();
			String key = r.dec("name");
			List<Map<String, Object>> list = new ArrayList<>();
			List<Account> found = key == null || key.trim().isEmpty() ? AccountApi.friends(st, a) : new ArrayList<>();
			if (found.isEmpty() && key != null && !key.trim().isEmpty())
				for (Account x : st.accounts.values())
					if (x != a && (x.name != null && x.name.contains(key.trim()) || key.trim().equals(x.mobile))) found.add(x);
			for (Account x : found) list.add(obj("id", x.userId, "name", x.name, "photo", x.photo));
			return r.paged(list, 15);
		});
		s.handle("red.sendFriend", r -> {
			Account a = r.user();
			Account to = null;
			try { to = st.byId(Long.parseLong(r.str("userid"))); } catch (NumberFormatException | NullPointerException e) { /* no such user */ }
			if (to == null || to == a) throw new ApiError(410, "查询用户不存在");
			Red x = BidApi.own(a, r.str("redid"), 2, 2);
			if (x == null) throw new ApiError(493, "请先选择一个礼包");
			a.reds.remove(x);
			to.reds.add(x);
			AccountApi.message(to, "红包赠送", a.name + "赠送给您一个" + AccountApi.money(x.amount) + "元投资红包。");
			return "赠送成功";
		});

		// ---- claims ----
		s.handle("accountnew.myTransfer", r -> {
			Account a = r.user();
			int type = r.num("type", 1);
			List<Map<String, Object>> list = new ArrayList<>();
			List<Investment> mine = AccountApi.mine(st, a);
			for (int i = mine.size() - 1; i >= 0; i--) {
				Investment v = mine.get(i);
				Bid b = st.bid(v.bidId);
				if (b == null || v.status != type - 1) continue;
				Map<String, Object> m = obj("id", String.valueOf(v.id), "investId", String.valueOf(v.id), "bidId", "J" + v.bidId, "amount", v.amount,
						"creditValue", v.status == 0 ? v.amount : v.price, "fee", v.status == 0 ? r2(v.amount * st.transferFee) : v.fee, "tran", "0");
				if (v.status == 0) {
					String lock = lock(v, b);
					m.put("status", b.status == 1 ? "2" : "3");
					m.put("cropusOrPeroid", b.status == 1 ? b.apr : v.amount);
					m.put("tran", b.status == 1 || lock != null ? "1" : b.tranDays > 0 ? "2" : "0");
					m.put("tranTime", b.status == 1 ? "满标后" : lock);
				} else {
					m.put("tranTime", v.transferTime);
				}
				list.add(m);
			}
			return r.paged(list, 10);
		});
		s.handle("account.submitCreditTrans", r -> {
			Account a = r.user();
			Investment v = claim(st, a, r.str("investId"), 0);
			Bid b = st.bid(v.bidId);
			double scale = r.dbl("transferScale", 0);
			if (b.status != 2) throw new ApiError(541, "满标计息后方可转让");
			if (lock(v, b) != null) throw new ApiError(541, "债权锁定期内不可转让");
			if (scale < 0.99 || scale > 1) throw new ApiError(551, "转让比例须在0.99到1之间");
			LocalDate end = LocalDate.parse(AccountApi.dueDate(v, b)), now = LocalDate.now();
			if (!end.isAfter(now)) throw new ApiError(541, "债权已到期");
			Bid t = new Bid();
			t.id = st.nextId(); t.bidType = 2; t.title = "债权转让 J" + t.id; t.apr = b.apr; t.amount = r2(v.amount * scale);
			t.periodUnit = b.periodUnit;
			t.period = (int) Math.max(1, "天".equals(b.periodUnit) ? ChronoUnit.DAYS.between(now, end) : ChronoUnit.MONTHS.between(now, end));
			t.lastMinMoney = Math.min(100, t.amount); t.lastMaxMoney = t.amount; t.mark = ""; t.markNew = "empty";
			t.repaymentype = b.repaymentype; t.time = State.now(); t.status = 1; t.transferOf = v.id;
			t.description.add("原标 " + b.title + " 的债权转让，转让价格" + AccountApi.money(t.amount) + "元");
			t.borrowerName = b.borrowerName; t.borrowerMobile = b.borrowerMobile; t.borrowerTime = b.borrowerTime;
			st.bids.add(t);
			v.status = 1; v.transferBidId = t.id; v.price = t.amount; v.fee = r2(t.amount * st.transferFee); v.transferTime = t.time;
			BidApi.autoAll(st);
			return "转让申请已提交";
		});
		s.handle("account.cancleTransFer", r -> {
			Account a = r.user();
			Investment v = claim(st, a, r.str("id"), 1);
			Bid t = st.bid(v.transferBidId);
			if (t != null && t.raised > 0) throw new ApiError(541, "已有投资人认购，无法撤销");
			st.bids.remove(t);
			v.status = 0; v.transferBidId = 0; v.price = 0; v.fee = 0; v.transferTime = null;
			return "撤销成功";
		});
		s.handle("accountnew.showAward", r -> {
			Account a = r.user();
			Investment v = claim(st, a, r.str("investId"), 0);
			List<Map<String, Object>> list = new ArrayList<>();
			for (Map<String, Double> w : st.renewAwards)
				list.add(obj("investId", String.valueOf(v.id), "corpus", v.amount, "tranDays", String.valueOf(w.get("tranDays").intValue()),
						"tranAwardScale", w.get("tranAwardScale"), "isShow", renewable(st, v, w.get("tranDays").intValue()) ? "1" : "0"));
			return list;
		});
		s.handle("accountnew.sendtransferAward", r -> {
			Account a = r.user();
			Investment v = claim(st, a, r.str("investId"), 0);
			Map<String, Double> w = null;
			for (Map<String, Double> x : st.renewAwards) if (String.valueOf(x.get("tranDays").intValue()).equals(r.str("tranDays"))) w = x;
			if (w == null || !renewable(st, v, w.get("tranDays").intValue())) throw new ApiError(541, "不符合续约条件");
			v.lockUntil = LocalDate.now().plusDays(w.get("tranDays").intValue()).toString();
			double bonus = r2(v.amount * w.get("tranAwardScale") / 100);
			a.balance = r2(a.balance + bonus);
			a.sumAward = r2(a.sumAward + bonus);
			a.record("4", "续约奖励", bonus);
			return "续约成功";
		});
	}

	/** The account's investment by id in the given status. */
	static Investment claim(State st, Account a, String id, int status) {
		for (Investment v : AccountApi.mine(st, a)) if (String.valueOf(v.id).equals(id) && v.status == status && st.bid(v.bidId) != null) return v;
		throw new ApiError(541, "债权不存在或状态已变更");
	}

	/** The day a claim unlocks (the bid's lock days from its start, or a renewal), or null when it is not locked. */
	static String lock(Investment v, Bid b) {
		String until = b.tranDays > 0 ? LocalDate.parse(b.time.substring(0, 10)).plusDays(b.tranDays).toString() : null;
		if (v.lockUntil != null && (until == null || v.lockUntil.compareTo(until) > 0)) until = v.lockUntil;
		return until != null && until.compareTo(State.today()) > 0 ? until : null;
	}

	/** Renewal: a held, unlocked claim of a bid with lock days, with at least the award's days left to run. */
	static boolean renewable(State st, Investment v, int days) {
		Bid b = st.bid(v.bidId);
		if (v.status != 0 || b.status != 2 || b.tranDays <= 0 || lock(v, b) != null) return false;
		return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(AccountApi.dueDate(v, b))) >= days;
	}

	/** A full 债权转让 bid: the claim passes to its buyers and the seller is paid the price less the fee. */
	static void sold(State st, Bid b) {
		for (Investment v : st.investments) {
			if (v.id != b.transferOf) continue;
			v.status = 2;
			Account seller = st.byId(v.userId);
			double net = r2(v.price - v.fee);
			seller.balance = r2(seller.balance + net);
			seller.record("3", "债权转让回款", net);
			AccountApi.message(seller, "债权转让", "您转让的债权 J" + v.bidId + " 已全部售出，到账" + AccountApi.money(net) + "元。");
		}
	}
}
