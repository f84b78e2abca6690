// Stand-in for the app's backend: its in-memory state (tokens, accounts, bids, investments, ...), seeded from seed.json.
package server;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {
	// ---- seed (seed.json) ----
	public List<Bid> bids = new ArrayList<>();
	public List<Bank> banks = new ArrayList<>();
	public List<Branch> branches = new ArrayList<>();
	public Treasure treasure = new Treasure();
	public List<Message> messages = new ArrayList<>();
	public List<Award> awards = new ArrayList<>();
	public Version version = new Version();
	/** Sign-in reward in yuan. */
	public double signAmount = 1;

	// ---- runtime ----
	public transient Map<String, Session> sessions = new HashMap<>();
	/** Accounts by mobile. */
	public transient Map<String, Account> accounts = new LinkedHashMap<>();
	/** Last SMS code per phone, last e-mail code per address. */
	public transient Map<String, String> smsCodes = new HashMap<>();
	public transient Map<String, String> emailCodes = new HashMap<>();
	public transient List<Investment> investments = new ArrayList<>();
	public transient List<Feedback> feedbacks = new ArrayList<>();
	/** Uploaded files by path under /upload. */
	public transient Map<String, byte[]> files = new HashMap<>();
	private transient long lastId = 1000;

	public synchronized long nextId() { return ++lastId; }

	public static State load() {
		try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
			return ApiServer.GSON.fromJson(r, State.class);
		} catch (Exception e) {
			throw new IllegalStateException("seed.json", e);
		}
	}

	public Account byId(long userId) {
		for (Account a : accounts.values()) if (a.userId == userId) return a;
		return null;
	}

	public Bid bid(long id) {
		for (Bid b : bids) if (b.id == id) return b;
		return null;
	}

	public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
	public static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

	/** A token issued by token.register; account is set by token.auth and cleared by token.exit. */
	public static class Session {
		public String token, key, serial;
		public Account account;
		/** Set when the old phone (code or card) or the old e-mail was verified on this token. */
		public boolean phoneVerified, emailVerified;
	}

	public static class Account {
		public long userId;
		public String name, mobile, password, payPassword, email;
		/** Real name data; isUse "0" none, "2" under review, "1" passed, "3" failed. */
		public String realityName, idNumber, isUse = "0";
		/** Bound card: number, bank code and name, branch (verifySupervisorId = branch id, 0 when unset). */
		public String bankAccount, bankCode, bankName, branchName;
		public long provinceId, cityId, verifySupervisorId;
		public String photo = "";
		public String adviser, regTime;
		/** Money: available balance, frozen, treasure (current deposit) balance and its yield so far. */
		public double balance, freeze, treasure, treasureInterest;
		public boolean treasureOpen;
		public double sumRecharge, sumWithdraw, sumAward;
		/** Sign-in days (yyyy-MM-dd) and lottery chances. */
		public List<String> signDates = new ArrayList<>();
		public int lotteryCount;
		public List<Record> records = new ArrayList<>();
		public List<Red> reds = new ArrayList<>();
		public List<Message> messages = new ArrayList<>();
		/** Auto-invest settings (free form, for the bid area). */
		public Map<String, Object> autoInvest = new LinkedHashMap<>();
		/** Treasure yield: the last day credited and the amount credited for it. */
		public String treasureDay;
		public double treasureYesterday;

		public void record(String type, String typeName, double amount) {
			Record r = new Record();
			r.time = now(); r.type = type; r.typeName = typeName; r.amount = amount;
			records.add(0, r);
		}
	}

	/** A money movement on an account (交易记录). */
	public static class Record {
		public String time, type, typeName;
		public double amount;
	}

	/** A bid; fields named as the app's MpIvSpreadItem where they match. */
	public static class Bid {
		public long id;
		public String title, periodUnit = "月", mark, markNew, repaymentype, time;
		/** bidType: the category the lists filter on; spreadType: newcomer/recommended flag. */
		public int bidType, spreadType, period, tranDays, isPassWord, status;
		public double apr, amount, raised, lastMinMoney = 100, lastMaxMoney;
		public List<String> description = new ArrayList<>();
		public String borrowerName, borrowerMobile;
		/** 定向标 password (isPassWord 1), borrower's registration time, the claim a 债权转让 bid sells (0 none). */
		public String password, borrowerTime;
		public long transferOf;
	}

	public static class Investment {
		public long id, bidId, userId, addRateId;
		public double amount, interest;
		public String time;
		/** 0 holding, 1 up for transfer, 2 transferred, 3 repaid. */
		public int status;
		/** Made by auto-invest; renewal lock (yyyy-MM-dd); the 债权转让 bid selling it, its price, fee and time. */
		public boolean auto;
		public String lockUntil, transferTime;
		public long transferBidId;
		public double price, fee;
	}

	/** A red packet or add-rate coupon of an account. */
	public static class Red {
		public long id;
		/** 1 money red packet, 2 investment red packet, 3 add-rate coupon. */
		public int type;
		public double amount, rate, minInvest;
		public String endTime, ext;
		/** 0 usable, 1 used, 2 expired, 3 given away. */
		public int status;
		/** Days of validity (seed templates). */
		public int days;
	}

	public static class Bank { public String bankcode, bankname; }
	/** A bank branch; province and city are the app's province and city ids (area_bank.json). */
	public static class Branch { public int id; public String name, bankCode, province, city; }

	public static class Treasure {
		public String title;
		public double apr, interestApr, surplus, minIn = 1;
		public List<Map<String, Object>> charts = new ArrayList<>();
	}

	/** A message of the message centre (PushItemModel keyword1..4, date). */
	public static class Message { public String keyword1, keyword2, keyword3, keyword4, date; }

	/** A promotion award shown on the promotion page. */
	public static class Award { public String icon, title, content, url; }

	public static class Version {
		public String version, description, filePath, ext2 = "0";
		public int versionCompare;
		public double size;
	}

	public static class Feedback { public long userId; public String content, time; }

	// ---- bid area ----
	/** Home banners, newcomer tasks, news from messages. */
	public List<Banner> banners = new ArrayList<>();
	public List<FreshTask> freshTasks = new ArrayList<>();
	/** Auto-invest choices: bid types and repayment types (id, name). */
	public List<Map<String, String>> bidTypes = new ArrayList<>(), repayTypes = new ArrayList<>();
	/** Red packets given on registration; the shop's face values, sold at half price, usable at amount/redApr invested. */
	public List<Red> welcomeReds = new ArrayList<>();
	public List<Double> redShop = new ArrayList<>();
	public double redApr = 0.05;
	/** Renewal awards (tranDays, tranAwardScale %) and the claim transfer fee rate. */
	public List<Map<String, Double>> renewAwards = new ArrayList<>();
	public double transferFee = 0.005;

	public static class Banner { public String imageName, url, flag, color; public int differ; }
	/** A newcomer task; task = register | realname | invest | "" (always open). */
	public static class FreshTask { public String title, imgUrl, url, isPage, isLogin, task, color; }
}
