/*
 * Holds repayment calendar and sign-in data: the MonRece and reRece amounts, rePaymentCorpus and
 * rePaymentInterest, a list of per-day map entries, the signed dates, the sign-in statistics and a
 * total count. The getters for the amount strings and the count substitute defaults when
 * StringUtils.isNull reports the field as null. The list, flag and statistics getters return the
 * raw value.
 */
package com.minezo.model;

import com.minezo.util.StringUtils;

import java.util.List;

public class DebtCalendarDataModel extends BaseJsonModel {
	private String isSigninToday;// 当天签到情况(0未签1已签)
	private String isSigninYesterday;
	private List<DebtCalendarListItem> mapList;
	/**
	 * The capitalized name is kept because Gson reads and writes the JSON key MonRece exactly as
	 * written; renaming the field breaks that mapping.
	 */
	private String MonRece;
	private String rePaymentCorpus;
	private String rePaymentInterest;
	private String reRece;
	private List<String> signinDate;
	private DebtCalendarSignDate signinStatisticDate;
	private String signinTotalCount;
	/**
	 * These constants are not final. TODAY_UNSIGNED and TODAY_SIGNED match the isSigninToday
	 * codes, while ISTODAY_SIGNED is a separate "true" string.
	 */
	public static String TODAY_UNSIGNED = "0";
	public static String TODAY_SIGNED = "1";
	public static String ISTODAY_SIGNED="true";

	public String getIsSigninToday() {
		return isSigninToday;
	}

	public String getIsSigninYesterday() {
		return isSigninYesterday;
	}

	public List<DebtCalendarListItem> getMapList() {
		return mapList;
	}

	/**
	 * Gson fills fields directly, not through setters, so the fallback applies only on read. JSON
	 * without MonRece gives "0.00" here, while the field itself stays null.
	 */
	public String getMonRece() {
		return StringUtils.isNull(MonRece) ? "0.00" : this.MonRece;
	}

	public String getRePaymentCorpus() {
		return StringUtils.isNull(this.rePaymentCorpus) ? "0.00" : this.rePaymentCorpus;
	}

	public String getRePaymentInterest() {
		return StringUtils.isNull(this.rePaymentInterest) ? "0.00" : this.rePaymentInterest;
	}

	public String getReRece() {
		return StringUtils.isNull(this.reRece) ? "0.00" : this.reRece;
	}

	public List<String> getSigninDate() {
		return signinDate;
	}

	public DebtCalendarSignDate getSigninStatisticDate() {
		return signinStatisticDate;
	}

	/**
	 * Here the fallback is "0", not "0.00".
	 */
	public String getSigninTotalCount() {
		return StringUtils.isNull(signinTotalCount) ? "0" : signinTotalCount;
	}

	public void setIsSigninToday(String isSigninToday) {
		this.isSigninToday = isSigninToday;
	}

	public void setIsSigninYesterday(String isSigninYesterday) {
		this.isSigninYesterday = isSigninYesterday;
	}

	public void setMapList(List<DebtCalendarListItem> mapList) {
		this.mapList = mapList;
	}

	public void setMonRece(String monRece) {
		MonRece = monRece;
	}

	public void setRePaymentCorpus(String rePaymentCorpus) {
		this.rePaymentCorpus = rePaymentCorpus;
	}

	public void setRePaymentInterest(String rePaymentInterest) {
		this.rePaymentInterest = rePaymentInterest;
	}

	public void setReRece(String reRece) {
		this.reRece = reRece;
	}

	public void setSigninDate(List<String> signinDate) {
		this.signinDate = signinDate;
	}

	public void setSigninStatisticDate(DebtCalendarSignDate signinStatisticDate) {
		this.signinStatisticDate = signinStatisticDate;
	}

	public void setSigninTotalCount(String signinTotalCount) {
		this.signinTotalCount = signinTotalCount;
	}
}
