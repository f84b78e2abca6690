// Stand-in for the app's backend: token, account, accountnew and app methods.
package server;

import server.ApiServer.ApiError;
import server.State.Account;
import server.State.Investment;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.ApiServer.obj;

/**
 * Registers named handlers on the ApiServer that read request fields through r and change the
 * shared State, failing by throwing ApiError with a code and message. Accounts are keyed by mobile
 * number, so rebinding a phone moves the entry, while login also accepts the nickname. Some steps
 * need an earlier call in the same session: checkSmsUpdate or updatePhoneByBankCard sets
 * phoneVerified for updateBindPhone, and setOldEmail sets emailVerified for setEmail. Only the
 * last code sent to an address is kept. Money totals come from the user's investments by status: 1
 * or below still held, 3 repaid, 2 left out.
 */
public class AccountApi {
	private static final SecureRandom RND = new SecureRandom();

	static void register(ApiServer s) {
		State st = s.state;

		// ---- token ----
		s.handle("token.register", r -> {
			State.Session n = new State.Session();
			n.token = UUID.randomUUID().toString().replace("-", "");
			byte[] k = new byte[16];
			RND.nextBytes(k);
			n.key = Base64.getEncoder().encodeToString(k);
			n.serial = r.str("imei");
			st.sessions.put(n.token, n);
			return obj("token", n.token, "aeskey", n.key, "serial", n.serial);
		});
		s.handle("token.auth", r -> {
			if (r.session == null) throw new ApiError(42, "访问秘钥无效");
			String key = r.need("key"), pwd = r.need("password");
			Account a = st.accounts.get(key);
			if (a == null) for (Account x : st.accounts.values()) if (key.equals(x.name)) a = x;
			if (a == null || !pwd.equals(a.password)) throw new ApiError(415, "用户名或密码错误");
			r.session.account = a;
			return merchantInfo(st, a);
		});
		s.handle("token.exit", r -> {
			r.user();
			r.session.account = null;
			return "退出成功";
		});
		s.handle("token.userInfo", r -> {
			Account a = r.user();
			return obj("amount", a.treasure, "receive", gained(st, a), "credit", holding(st, a, false), "redSum", redSum(a),
					"balanceAva", a.balance, "realityName", a.realityName, "idNumber", mask(a.idNumber, 3, 4),
					"email", maskMail(a.email), "mobile", r.enc(a.mobile), "payPSW", a.payPassword == null ? "0" : "1",
					"sign", signedOn(a, LocalDate.now()) ? "1" : "0", "bankAccount", mask(a.bankAccount, 4, 4),
					"photo", a.photo, "name", a.name, "lv", lv(st, a), "sumCount", redCount(a), "isUse", a.isUse);
		});

		// ---- SMS and e-mail codes ----
		s.handle("account.smsToNew", r -> {
			String phone = r.need("mobile");
			if (st.accounts.containsKey(phone)) throw new ApiError(421, "该手机号已注册");
			return sms(st, phone);
		});
		s.handle("account.smsToNewUpdateMobile", r -> {
			String phone = r.need("mobile");
			if (!st.accounts.containsKey(phone)) throw new ApiError(585, "用户手机号不存在");
			return sms(st, phone);
		});
		s.handle("account.sms", r -> {
			Account a = r.user();
			if (a.mobile == null) throw new ApiError(585, "用户手机号不存在");
			return sms(st, a.mobile);
		});
		s.handle("account.checkSms", r -> {
			checkCode(st.smsCodes, r.need("mobile"), r.need("sms"), false);
			return "验证成功";
		});
		s.handle("account.checkSmsLT", r -> {
			checkCode(st.smsCodes, r.user().mobile, r.need("sms"), false);
			return "验证成功";
		});
		s.handle("account.checkSmsUpdate", r -> {
			checkCode(st.smsCodes, r.user().mobile, r.need("sms"), true);
			r.session.phoneVerified = true;
			return "验证成功";
		});
		s.handle("account.email", r -> {
			Account a = r.user();
			String mail = r.need("email");
			if (!mail.matches("^[\\w.-]+@[\\w-]+(\\.[\\w-]+)+$")) throw new ApiError(471, "邮箱格式错误");
			for (Account x : st.accounts.values()) if (x != a && mail.equalsIgnoreCase(x.email)) throw new ApiError(470, "该邮箱已绑定");
			return mail(st, mail);
		});
		s.handle("account.sendEmail", r -> {
			Account a = r.user();
			if (a.email == null) throw new ApiError(472, "尚未绑定邮箱");
			return mail(st, a.email);
		});
		s.handle("account.setOldEmail", r -> {
			Account a = r.user();
			checkCode(st.emailCodes, a.email, r.need("sn"), true);
			r.session.emailVerified = true;
			return "验证成功";
		});
		s.handle("account.setEmail", r -> {
			Account a = r.user();
			String mail = r.need("email");
			if (a.email != null && !r.session.emailVerified) throw new ApiError(472, "请先验证原邮箱");
			checkCode(st.emailCodes, mail, r.need("sn"), true);
			a.email = mail;
			r.session.emailVerified = false;
			return "邮箱绑定成功";
		});

		// ---- register and passwords ----
		s.handle("account.register", r -> {
			String name = r.need("name"), phone = r.need("mobile"), pwd = r.need("password");
			if (st.accounts.containsKey(phone)) throw new ApiError(421, "用户已存在");
			for (Account x : st.accounts.values()) if (name.equals(x.name)) throw new ApiError(420, "该昵称已被使用");
			if (!pwd.equals(r.dec("confirmpassword"))) throw new ApiError(422, "密码前后不一致");
			checkCode(st.smsCodes, phone, r.need("sms"), true);
			Account a = new Account();
			a.userId = st.nextId();
			a.name = name; a.mobile = phone; a.password = pwd; a.adviser = r.dec("adviser"); a.regTime = State.now();
			st.accounts.put(phone, a);
			BidApi.welcome(st, a);
			message(a, "注册成功", "欢迎您注册成为平台用户，完成实名认证即可投资。");
			return "注册成功";
		});
		s.handle("account.setPwdByPhone", r -> {
			String phone = r.need("mobile"), pwd = r.need("password");
			Account a = st.accounts.get(phone);
			if (a == null) throw new ApiError(585, "用户手机号不存在");
			if (!pwd.equals(r.dec("confirmpassword"))) throw new ApiError(422, "密码前后不一致");
			checkCode(st.smsCodes, phone, r.need("sms"), true);
			a.password = pwd;
			logout(st, a);
			return "密码重置成功";
		});
		s.handle("account.setPwd", r -> {
			Account a = r.user();
			String pwd = r.need("password");
			if (!pwd.equals(r.dec("confirmpassword"))) throw new ApiError(422, "密码前后不一致");
			checkCode(st.smsCodes, a.mobile, r.need("sms"), true);
			a.password = pwd;
			logout(st, a);
			return "登录密码修改成功";
		});
		s.handle("account.setPayPwd", r -> {
			Account a = r.user();
			String pwd = r.need("password");
			if (!pwd.equals(r.dec("confirmpassword"))) throw new ApiError(422, "密码前后不一致");
			if (pwd.equals(a.password)) throw new ApiError(451, "支付密码不可以与登录密码相同");
			checkCode(st.smsCodes, a.mobile, r.need("sms"), true);
			a.payPassword = pwd;
			return "交易密码设置成功";
		});

		// ---- phone binding ----
		s.handle("account.updatePhoneByBankCard", r -> {
			Account a = r.user();
			String card = r.need("bankCard"), id = r.need("idNumber");
			r.need("payPassWord");
			if (a.bankAccount == null) throw new ApiError(511, "未绑定银行卡信息");
			if (!card.equals(a.bankAccount) || !id.equalsIgnoreCase(a.idNumber)) throw new ApiError(585, "银行卡号或身份证号不正确");
			r.session.phoneVerified = true;
			return "验证成功";
		});
		s.handle("account.updateBindPhone", r -> {
			Account a = r.user();
			String phone = r.need("mobile");
			if (a.mobile != null && !r.session.phoneVerified) throw new ApiError(423, "请先验证原手机号");
			if (st.accounts.containsKey(phone)) throw new ApiError(421, "该手机号已注册");
			checkCode(st.smsCodes, phone, r.need("sms"), true);
			st.accounts.remove(a.mobile);
			a.mobile = phone;
			st.accounts.put(phone, a);
			r.session.phoneVerified = false;
			return "修改绑定手机号成功";
		});

		// ---- account pages ----
		s.handle("account.info", r -> merchantInfo(st, r.user()));
		s.handle("account.signIn", r -> {
			Account a = r.user();
			String today = State.today();
			if (a.signDates.contains(today)) throw new ApiError(532, "今天已经签到过了");
			return sign(st, a, today, true);
		});
		s.handle("account.retroactive", r -> {
			Account a = r.user();
			String yesterday = LocalDate.now().minusDays(1).toString();
			if (a.signDates.contains(yesterday)) throw new ApiError(532, "昨天已经签到过了");
			Map<String, Object> m = sign(st, a, yesterday, false);
			return obj("signDays", m.get("signDays"), "lotteryCount", m.get("lotteryCount"), "signInvestPackage", m.get("signInvestPackage"),
					"totalcount", String.valueOf(a.signDates.size()), "isInvestPackage", String.valueOf(m.get("isInvestPackage")));
		});
		s.handle("account.recCalender", r -> {
			Account a = r.user();
			LocalDate now = LocalDate.now();
			String ym = String.format("%04d-%02d", r.num("year", now.getYear()), r.num("month", now.getMonthValue()));
			List<Map<String, Object>> due = new ArrayList<>();
			double corpus = 0, interest = 0, received = 0;
			for (Investment i : mine(st, a)) {
				State.Bid b = st.bid(i.bidId);
				String day = dueDate(i, b);
				if (day == null || !day.startsWith(ym)) continue;
				if (i.status == 3) { received += i.amount + i.interest; continue; }
				if (i.status == 2) continue;
				corpus += i.amount; interest += i.interest;
				due.add(obj("start", day, "title", money(i.amount + i.interest)));
			}
			List<String> signed = new ArrayList<>();
			for (String d : a.signDates) if (d.startsWith(ym)) signed.add(d);
			return obj("MonRece", money(corpus + interest), "rePaymentCorpus", money(corpus), "rePaymentInterest", money(interest),
					"reRece", money(received), "mapList", due, "signinDate", signed,
					"isSigninToday", signedOn(a, now) ? "1" : "0", "isSigninYesterday", String.valueOf(signedOn(a, now.minusDays(1))),
					"signinTotalCount", String.valueOf(streak(a, signedOn(a, now) ? now : now.minusDays(1))));
		});
		s.handle("account.inviteHistory", r -> {
			Account a = r.user();
			List<Map<String, Object>> list = new ArrayList<>();
			for (Account f : friends(st, a)) {
				double inv = invested(st, f);
				list.add(obj("name", mask(f.mobile, 3, 4), "time", f.regTime, "investAmount", inv, "cpsAward", cps(inv)));
			}
			int size = r.num("pageSize", 10);
			return new ApiServer.Paged(obj("data", ApiServer.slice(list, r.num("curPage", 1), size), "mobile", r.enc(a.mobile),
					"totalcount", list.size()), ApiServer.pages(list.size(), size));
		});
		s.handle("accountnew.cps", r -> {
			Account a = r.user();
			int count = 0, active = 0;
			double award = 0;
			for (Account f : friends(st, a)) {
				count++;
				double inv = invested(st, f);
				if (inv > 0) active++;
				award += cps(inv);
			}
			int lv = lv(st, a);
			return obj("list", st.awards, "lv", lv, "name", a.name, "photo", a.photo, "totalRecCount", count,
					"totalRecCountActive", active, "totalRecAward", award, "lvUpCount", Math.max(0, lv * 3 - count),
					"lvUpCountActive", Math.max(0, lv * 3 - active), "lvUpAward", lv * 10.0);
		});
		s.handle("accountnew.cpsDetailToUser", r -> {
			Account a = r.user();
			List<Map<String, Object>> list = new ArrayList<>();
			int active = 0;
			double award = 0;
			for (Account f : friends(st, a)) {
				double inv = invested(st, f);
				if (inv > 0) active++;
				award += cps(inv);
				list.add(obj("name", mask(f.mobile, 3, 4), "investAmount", inv, "cpsAmount", cps(inv)));
			}
			int size = r.num("pageSize", 10);
			return new ApiServer.Paged(obj("list", ApiServer.slice(list, r.num("curPage", 1), size), "totalRecCount", list.size(),
					"totalRecCountActive", active, "totalRecAward", award), ApiServer.pages(list.size(), size));
		});
		s.handle("accountnew.imageUpdate", r -> {
			Account a = r.user();
			String name = r.str("imageName");
			if (name == null || !st.files.containsKey(name)) throw new ApiError(48, "头像文件不存在");
			a.photo = name;
			return name;
		});
		s.handle("accountnew.money", r -> {
			Account a = r.user();
			double wait = holding(st, a, true), transfer = 0;
			for (Investment i : mine(st, a)) if (i.status == 1) transfer += i.amount;
			if (r.num("type", 1) == 2) {
				double got = gained(st, a), waitInterest = 0, reds = 0;
				for (Investment i : mine(st, a)) if (i.status <= 1) waitInterest += i.interest;
				for (State.Red red : a.reds) if (red.status == 1 && red.type != 3) reds += red.amount;
				return obj("sumInvest", got, "sumWaitInterest", waitInterest, "redNumByUsed", reds, "totalRecAward", a.sumAward,
						"totalInvest", got + waitInterest + reds + a.sumAward);
			}
			return obj("balanceAva", a.balance, "amount", a.treasure, "sumWaitAmount", wait - transfer, "totalAmount", transfer,
					"freeze", a.freeze, "balanceAll", a.balance + a.treasure + wait + a.freeze);
		});

		// 交易记录: type 0 all, 1 recharge, 2 withdrawal, 3 investment, 4 award (the app's filter rows), newest first
		s.handle("accountnew.renderUserDetails", r -> {
			Account a = r.user();
			int type = r.num("type", 0);
			List<Map<String, Object>> list = new ArrayList<>();
			for (State.Record rec : a.records) {
				if (type > 0 && !String.valueOf(type).equals(rec.type)) continue;
				LocalDate d = LocalDate.parse(rec.time.substring(0, 10));
				list.add(obj("amount", rec.amount, "type", Integer.parseInt(rec.type), "typeName", rec.typeName,
						"month", d.getYear() + "年" + d.getMonthValue() + "月", "day", String.format("%02d", d.getDayOfMonth()),
						"week", "周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1)));
			}
			return r.paged(list, 10);
		});

		// ---- real name, card, withdrawal, recharge ----
		s.handle("accountnew.rzPage", r -> {
			Account a = r.user();
			return obj("realityName", r.enc(a.realityName), "idNumber", r.enc(a.idNumber), "bankAccount", r.enc(a.bankAccount),
					"bankCode", a.bankCode, "isUse", a.isUse);
		});
		s.handle("accountnew.rzCard", r -> {
			Account a = r.user();
			String name = r.need("realityName"), id = r.need("idNumber"), card = r.need("bankAccount"), code = r.need("bankCode");
			if ("1".equals(a.isUse)) throw new ApiError(460, "您已通过实名认证");
			for (Account x : st.accounts.values()) if (x != a && id.equalsIgnoreCase(x.idNumber)) throw new ApiError(460, "该身份证已被认证");
			if (!id.matches("\\d{17}[\\dXx]")) throw new ApiError(461, "身份证实名认证失败");
			a.realityName = name; a.idNumber = id; a.bankAccount = card; a.bankCode = code; a.bankName = bankName(st, code);
			a.verifySupervisorId = 0; a.branchName = null;
			// the stand-in's review passes at once
			a.isUse = "1";
			message(a, "实名认证", "您的实名认证已通过，银行卡已绑定。");
			return "提交成功";
		});
		s.handle("accountnew.bankInfo", r -> {
			Account a = r.user();
			if (a.bankAccount == null) throw new ApiError(511, "未绑定银行卡信息");
			return obj("name", r.enc(a.realityName), "idNumber", r.enc(a.idNumber), "bankname", a.bankName,
					"account", mask(a.bankAccount, 4, 4), "bankCode", a.bankCode, "bankInfoName", a.branchName,
					"provinceid", a.provinceId, "cityId", a.cityId, "verifySupervisorId", a.verifySupervisorId);
		});
		s.handle("account.subBankList", r -> {
			r.user();
			String key = r.dec("bankname"), code = r.str("bankcode");
			int city = r.num("cityid", 0);
			List<State.Branch> list = new ArrayList<>();
			for (State.Branch b : st.branches) {
				if (code != null && !code.isEmpty() && !code.equals(b.bankCode)) continue;
				if (city > 0 && !String.valueOf(city).equals(b.city)) continue;
				if (key != null && !b.name.contains(key)) continue;
				list.add(b);
			}
			return list;
		});
		s.handle("accountnew.updateBank", r -> {
			Account a = r.user();
			if (a.bankAccount == null) throw new ApiError(511, "未绑定银行卡信息");
			setBranch(st, a, r.str("cityId"), r.str("verifySupervisorId"));
			return "支行信息已修改";
		});
		s.handle("accountnew.rechargeCheck", r -> {
			Account a = r.user();
			if (!"1".equals(a.isUse)) throw new ApiError(461, "您尚未实名认证");
			if (a.bankAccount == null) throw new ApiError(904, "您尚未绑定银行卡");
			return "可以充值";
		});
		s.handle("accountnew.withDraw", r -> {
			Account a = r.user();
			if (a.bankAccount == null) throw new ApiError(511, "未绑定银行卡信息");
			if (a.payPassword == null) throw new ApiError(512, "未设置交易密码");
			return obj("balanceAvailable", a.balance, "bankcode", a.bankCode, "bankname", a.bankName, "account", a.bankAccount,
					"verifySupervisorId", a.verifySupervisorId);
		});
		s.handle("accountnew.doWithDraw", r -> {
			Account a = r.user();
			if (a.bankAccount == null) throw new ApiError(511, "未绑定银行卡信息");
			if (a.payPassword == null) throw new ApiError(512, "未设置交易密码");
			String pwd = r.dec("payPassword");
			if (pwd == null) throw new ApiError(524, "交易密码不能为空");
			if (!pwd.equals(a.payPassword)) throw new ApiError(525, "交易密码错误");
			double amount;
			try { amount = Double.parseDouble(r.need("withdrawAmount")); } catch (NumberFormatException e) { throw new ApiError(46, "提现金额格式错误"); }
			if (amount < 1) throw new ApiError(523, "提现金额小于1元");
			if (amount > a.balance) throw new ApiError(522, "可用余额不足");
			if (a.verifySupervisorId == 0) setBranch(st, a, r.str("cityId"), r.str("verifySupervisorId"));
			a.balance -= amount;
			a.sumWithdraw += amount;
			a.record("2", "提现", -amount);
			message(a, "提现申请", "您申请提现" + money(amount) + "元到尾号" + a.bankAccount.substring(a.bankAccount.length() - 4) + "的银行卡。");
			return obj("withDarws", amount, "balanceAvailable", a.balance, "freeze", a.freeze, "balanceAva", a.balance,
					"account", a.bankAccount, "name", a.realityName, "bankcode", a.bankCode);
		});

		// ---- app ----
		s.handle("app.feedback", r -> {
			String content = r.dec("content");
			if (content == null || content.trim().isEmpty()) throw new ApiError(581, "请填写反馈意见");
			State.Feedback f = new State.Feedback();
			f.userId = r.account() == null ? 0 : r.account().userId; f.content = content; f.time = State.now();
			st.feedbacks.add(f);
			return "反馈成功";
		});
		s.handle("app.jgList", r -> {
			List<State.Message> all = new ArrayList<>();
			if (r.account() != null) all.addAll(r.account().messages);
			for (int i = st.messages.size() - 1; i >= 0; i--) all.add(st.messages.get(i));
			return r.paged(all, 12);
		});
		s.handle("app.version", r -> {
			State.Version v = st.version;
			String path = v.filePath == null || v.filePath.startsWith("http") ? v.filePath : s.baseUrl() + v.filePath;
			return obj("version", v.version, "versionCompare", v.versionCompare, "size", v.size, "description", v.description,
					"filePath", path, "ext2", v.ext2);
		});
	}

	// ---- helpers ----

	static Map<String, Object> merchantInfo(State st, Account a) {
		double wait = holding(st, a, true), corpus = holding(st, a, false);
		return obj("userId", a.userId, "name", a.name, "email", maskMail(a.email), "mobile", mask(a.mobile, 3, 4),
				"bankAccount", mask(a.bankAccount, 4, 4), "realityName", a.realityName, "idNumber", mask(a.idNumber, 3, 4),
				"sign", signedOn(a, LocalDate.now()) ? 1 : 0, "photo", a.photo, "loginPSW", 1, "payPSW", a.payPassword == null ? 0 : 1,
				"gestruePSW", 0, "balanceAll", a.balance + a.treasure + wait + a.freeze, "balanceAva", a.balance, "freeze", a.freeze,
				"sumInvest", invested(st, a), "sumRecharge", a.sumRecharge, "sumWithdraw", a.sumWithdraw, "sumAmount", wait,
				"sumReceiveAmount", gained(st, a), "sumWaitAmount", wait, "sumWaitCorpus", corpus, "sumWaitInterest", wait - corpus,
				"balanceAvailable", a.balance, "balanceNotAvailable", a.freeze);
	}

	static String sms(State st, String phone) {
		sendCode(st.smsCodes, phone, "SMS");
		return "验证码已发送至" + mask(phone, 3, 4);
	}

	static String mail(State st, String address) {
		sendCode(st.emailCodes, address, "e-mail");
		return "验证邮件已发送至" + maskMail(address);
	}

	static void sendCode(Map<String, String> codes, String address, String via) {
		// No SMS or e-mail is sent here: the six-digit code is only printed to standard output.
		String code = String.format("%06d", RND.nextInt(1000000));
		codes.put(address, code);
		System.out.println("[stand-in " + via + "] to " + address + ": 验证码 " + code);
	}

	/** Checks the last code sent to the address; consume = a successful check uses it up. */
	static void checkCode(Map<String, String> codes, String address, String code, boolean consume) {
		String sent = address == null ? null : codes.get(address);
		if (sent == null) throw new ApiError(587, "验证码过期失效");
		if (!sent.equals(code.trim())) throw new ApiError(588, "验证码错误");
		if (consume) codes.remove(address);
	}

	static void logout(State st, Account a) {
		for (State.Session x : st.sessions.values()) if (x.account == a) x.account = null;
	}

	static void message(Account a, String title, String text) {
		State.Message m = new State.Message();
		m.keyword2 = title; m.keyword1 = text; m.keyword3 = ""; m.keyword4 = ""; m.date = State.now();
		a.messages.add(0, m);
	}

	static Map<String, Object> sign(State st, Account a, String day, boolean award) {
		a.signDates.add(day);
		int days = streak(a, a.signDates.contains(State.today()) ? LocalDate.now() : LocalDate.parse(day));
		double amount = award ? st.signAmount : 0;
		int lottery = 0, extra = 0;
		if (days % 7 == 0) { extra = 5; lottery = 1; a.lotteryCount++; }
		if (amount + extra > 0) {
			a.balance += amount + extra;
			a.sumAward += amount + extra;
			a.record("4", "签到奖励", amount + extra);
		}
		return obj("signAmount", amount, "signDays", days, "lotteryCount", lottery, "signInvestPackage", extra, "isInvestPackage", lottery);
	}

	static boolean signedOn(Account a, LocalDate d) { return a.signDates.contains(d.toString()); }

	/** Consecutive signed days ending on the given day. */
	static int streak(Account a, LocalDate last) {
		int n = 0;
		while (a.signDates.contains(last.toString())) { n++; last = last.minusDays(1); }
		return n;
	}

	static List<Investment> mine(State st, Account a) {
		List<Investment> l = new ArrayList<>();
		for (Investment i : st.investments) if (i.userId == a.userId) l.add(i);
		return l;
	}

	static double invested(State st, Account a) {
		double s = 0;
		for (Investment i : mine(st, a)) s += i.amount;
		return s;
	}

	/** Principal (withInterest: plus interest) of the claims still held. */
	static double holding(State st, Account a, boolean withInterest) {
		double s = 0;
		for (Investment i : mine(st, a)) if (i.status <= 1) s += i.amount + (withInterest ? i.interest : 0);
		return s;
	}

	/** Income received: interest of repaid investments and treasure yield. */
	static double gained(State st, Account a) {
		double s = a.treasureInterest;
		for (Investment i : mine(st, a)) if (i.status == 3) s += i.interest;
		return s;
	}

	static String dueDate(Investment i, State.Bid b) {
		if (i.time == null || b == null) return null;
		return BidApi.due(LocalDate.parse(i.time.substring(0, 10)), b).toString();
	}

	static int redCount(Account a) {
		int n = 0;
		for (State.Red red : a.reds) if (red.status == 0) n++;
		return n;
	}

	static double redSum(Account a) {
		double s = 0;
		for (State.Red red : a.reds) if (red.status == 0 && red.type != 3) s += red.amount;
		return s;
	}

	static List<Account> friends(State st, Account a) {
		List<Account> l = new ArrayList<>();
		for (Account f : st.accounts.values()) if (f.adviser != null && (f.adviser.equals(a.mobile) || f.adviser.equals(a.name))) l.add(f);
		return l;
	}

	/** Promotion reward for a friend's investments: 1%. */
	static double cps(double invested) { return Math.round(invested) / 100.0; }

	/** Level: 1, plus one for every three invited friends who invested. */
	static int lv(State st, Account a) {
		int active = 0;
		for (Account f : friends(st, a)) if (invested(st, f) > 0) active++;
		return 1 + active / 3;
	}

	static String bankName(State st, String code) {
		for (State.Bank b : st.banks) if (b.bankcode.equals(code) || code.endsWith(b.bankcode)) return b.bankname;
		return code;
	}

	static void setBranch(State st, Account a, String cityId, String branchId) {
		State.Branch found = null;
		for (State.Branch b : st.branches) if (String.valueOf(b.id).equals(branchId)) found = b;
		if (found == null) throw new ApiError(494, "支行信息查询错误");
		a.verifySupervisorId = found.id;
		a.branchName = found.name;
		a.provinceId = Long.parseLong(found.province);
		try { a.cityId = Long.parseLong(cityId); } catch (NumberFormatException e) { throw new ApiError(491, "请选择开户行所在城市"); }
	}

	static String mask(String s, int front, int behind) {
		if (s == null || s.length() < front + behind) return s;
		return s.substring(0, front) + "****" + s.substring(s.length() - behind);
	}

	static String maskMail(String m) {
		if (m == null) return null;
		int at = m.indexOf('@');
		return at <= 2 ? m : m.substring(0, 2) + "****" + m.substring(at);
	}

	static String money(double v) { return String.format("%.2f", v); }
}
