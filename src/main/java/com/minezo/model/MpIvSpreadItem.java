/*
 * Describes one investable item: rate, amounts, term, investment limits and labels, plus an
 * account balance. Besides plain accessors, it keeps a private lookup table, built at
 * construction, that decodeMark uses to turn a one-character mark into a numeric code string. The
 * table is the only state not set from outside, and no getter or setter exposes it.
 */
package com.minezo.model;

import java.util.HashMap;
import java.util.Map;

public class MpIvSpreadItem extends BaseJsonModel{

    /**
     * These constants are the values spreadType is checked against. An unset spreadType reads as
     * 0, which equals UN_LEAD_SPREAD.
     */
    public static final int UN_LEAD_SPREAD = 0;
    public static final int LEAD_SPREAD = 1;
    public static final int FRESH_SPREAD = 2;
    // 定期理财id
    private long id;
    // 利率
    private double apr;
    // 剩余可投金额
    private double amount;
    // 融资进度
    private double loanSchedule;
    // 标的名字
    private String title;
    // 标的类型
    private int bidType;
    // 标的期限
    private int period;
    // 期限单位 0:天  1：月
    private String periodUnit;
    // 起息天数
    private int tranDays;
    // 最低投资金额
    private double lastMinMoney;
    // 最高投资金额
    private double lastMaxMoney;
    // 见 *_SPREAD 常量
    private int spreadType;
    //标记
    private String mark;
    //标记
    private String markNew;
    //标种
    private String repaymentype;
    //投资方式 0 没有交易密码 1 有交易密码
    private int isPassWord; 
    //标的剩余多少, 如抢标,小额,新手等标的
    private double lastMoney;
    //账号余额
    private double balanceAva;

    /**
     * Holds eight fixed entries, one per mark character. The table is per instance, so every item
     * built through the constructor carries its own copy.
     */
    private Map<String, String> markMap;

    /**
     * Filling the table here means decodeMark normally finds it ready; the null check in
     * decodeMark covers the case where markMap is still null.
     */
    public MpIvSpreadItem(){
        initmarkMap();
    }

    /**
     * Replaces markMap with a fresh HashMap on each call, so calling it again discards the old
     * table rather than adding to it.
     */
    private void initmarkMap(){
        markMap = new HashMap<>();
        markMap.put("实", "1");
        markMap.put("信", "2");
        markMap.put("净", "3");
        markMap.put("秒", "4");
        markMap.put("保", "5");
        markMap.put("抵", "6");
        markMap.put("质", "7");
        markMap.put("众", "8");
    }

    /**
     * Looks up the whole mark string in the table. Mark "信" gives "2", a mark with no entry such
     * as "X" comes back unchanged, and a null mark comes back as null because
     * HashMap.containsKey(null) is false for this table.
     */
    public String decodeMark() {
        if(markMap==null)initmarkMap();
        // Only an exact whole-string match is translated, so a mark like "信保" is returned as is
        // rather than decoded character by character.
        return markMap.containsKey(getMark())?markMap.get(getMark()):getMark();
    }

    public double getAmount() {
        return amount;
    }

    public double getApr() {
        return apr;
    }

    public double getBalanceAva() {
        return balanceAva;
    }

    public int getBidType() {
        return bidType;
    }

    public long getId() {
        return id;
    }

    public int getIsPassWord() {
        return isPassWord;
    }

    /**
     * lastMinMoney and lastMaxMoney are stored independently. Nothing here checks that the minimum
     * stays at or below the maximum, or at or below lastMoney.
     */
    public double getLastMaxMoney() {
        return lastMaxMoney;
    }

    public double getLastMinMoney() {
        return lastMinMoney;
    }

    public double getLastMoney() {
        return lastMoney;
    }

    public double getLoanSchedule() {
        return loanSchedule;
    }

    public String getMark() {
        return mark;
    }

    public String getMarkNew() {
        return markNew;
    }

    public int getPeriod() {
        return period;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public String getRepaymentype() {
        return repaymentype;
    }

    public int getSpreadType() {
        return spreadType;
    }

    public String getTitle() {
        return title;
    }

    public int getTranDays() {
        return tranDays;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setApr(double apr) {
        this.apr = apr;
    }

    public void setBalanceAva(double balanceAva) {
        this.balanceAva = balanceAva;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsPassWord(int isPassWord) {
        this.isPassWord = isPassWord;
    }

    public void setLastMaxMoney(double lastMaxMoney) {
        this.lastMaxMoney = lastMaxMoney;
    }

    public void setLastMinMoney(double lastMinMoney) {
        this.lastMinMoney = lastMinMoney;
    }

    public void setLastMoney(double lastMoney) {
        this.lastMoney = lastMoney;
    }

    public void setLoanSchedule(double loanSchedule) {
        this.loanSchedule = loanSchedule;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMarkNew(String markNew) {
        this.markNew = markNew;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setRepaymentype(String repaymentype) {
        this.repaymentype = repaymentype;
    }

    public void setSpreadType(int spreadType) {
        this.spreadType = spreadType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranDays(int tranDays) {
        this.tranDays = tranDays;
    }
}
