/*
 * Holds one account's profile and money summary: identity and contact strings, int flags for
 * signing and password settings, and a set of double totals. Two getters put an empty string in
 * place of a missing value: bankAccount when it is null, and name when StringUtils.isNull says so.
 * Every other getter returns its field unchanged, so the other strings may still be null. Nothing
 * computes or checks one total against another.
 */
package com.minezo.model;

import com.minezo.util.StringUtils;

public class MerchantInfo extends BaseJsonModel {
    private long userId;
    //基本信息
    private String name;
    private String email;
    private String mobile;
    private String bankAccount;
    private String realityName;
    private String idNumber;
    /**
     * sign and the three password fields are ints, so each reads as 0 until set. For sign, a value
     * of 0 equals UNSIGNED.
     */
    private int sign;
    private String photo;
    private int loginPSW;
    private int payPSW;
    private int gestruePSW;

    //账户概要
    private double balanceAll;
    /**
     * balanceAva, balanceAvailable and balanceNotAvailable are separate fields with their own
     * setters. None is derived from balanceAll or freeze, so each must be filled from the source.
     */
    private double balanceAva;
    private double freeze;
    private double sumInvest;
    private double sumRecharge;
    private double sumWithdraw;
    /**
     * The sum totals are independent doubles. For example, sumWaitAmount is not computed as
     * sumWaitCorpus plus sumWaitInterest, so the three can disagree if the source sends
     * inconsistent numbers.
     */
    private double sumAmount;
    private double sumReceiveAmount;
    private double sumWaitAmount;
    private double sumWaitCorpus;
    private double sumWaitInterest;

    private double balanceAvailable;
    private double balanceNotAvailable;

    /**
     * These are int constants named like the sign states, unlike the String codes of the same
     * names in MPMerResultModel.
     */
    public static final int SIGNED = 1;
    public static final int UNSIGNED = 0;

    public double getBalanceAll() {
        return balanceAll;
    }

    public double getBalanceAva() {
        return balanceAva;
    }

    public double getBalanceAvailable() {
        return balanceAvailable;
    }

    public double getBalanceNotAvailable() {
        return balanceNotAvailable;
    }



    public String getBankAccount() {
        // Returns "" when bankAccount is null, so callers can use string methods on it without a
        // null check. An empty or blank stored value passes through as is.
        return bankAccount==null?"":bankAccount;
    }

    public String getEmail() {
        return email;
    }

    public double getFreeze() {
        return freeze;
    }

    public int getGestruePSW() {
        return gestruePSW;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public int getLoginPSW() {
        return loginPSW;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        // The empty-string fallback depends on StringUtils.isNull, whose test decides which names
        // count as missing. When it returns false, the stored name is returned unchanged.
        return StringUtils.isNull(name)?"":name;
    }

    public int getPayPSW() {
        return payPSW;
    }

    public String getPhoto() {
        // photo has no fallback, unlike name and bankAccount, so it may be null.
        return photo;
    }

    public String getRealityName() {
        return realityName;
    }

    public int getSign() {
        return sign;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public double getSumInvest() {
        return sumInvest;
    }

    public double getSumReceiveAmount() {
        return sumReceiveAmount;
    }

    public double getSumRecharge() {
        return sumRecharge;
    }

    public double getSumWaitAmount() {
        return sumWaitAmount;
    }

    public double getSumWaitCorpus() {
        return sumWaitCorpus;
    }

    public double getSumWaitInterest() {
        return sumWaitInterest;
    }

    public double getSumWithdraw() {
        return sumWithdraw;
    }

    public long getUserId() {
        return userId;
    }

    public void setBalanceAll(double balanceAll) {
        this.balanceAll = balanceAll;
    }

    public void setBalanceAva(double balanceAva) {
        this.balanceAva = balanceAva;
    }

    public void setBalanceAvailable(double balanceAvailable) {
        this.balanceAvailable = balanceAvailable;
    }

    public void setBalanceNotAvailable(double balanceNotAvailable) {
        this.balanceNotAvailable = balanceNotAvailable;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFreeze(double freeze) {
        this.freeze = freeze;
    }

    public void setGestruePSW(int gestruePSW) {
        this.gestruePSW = gestruePSW;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setLoginPSW(int loginPSW) {
        this.loginPSW = loginPSW;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayPSW(int payPSW) {
        this.payPSW = payPSW;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRealityName(String realityName) {
        this.realityName = realityName;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setSumInvest(double sumInvest) {
        this.sumInvest = sumInvest;
    }

    public void setSumReceiveAmount(double sumReceiveAmount) {
        this.sumReceiveAmount = sumReceiveAmount;
    }

    public void setSumRecharge(double sumRecharge) {
        this.sumRecharge = sumRecharge;
    }

    public void setSumWaitAmount(double sumWaitAmount) {
        this.sumWaitAmount = sumWaitAmount;
    }

    public void setSumWaitCorpus(double sumWaitCorpus) {
        this.sumWaitCorpus = sumWaitCorpus;
    }

    public void setSumWaitInterest(double sumWaitInterest) {
        this.sumWaitInterest = sumWaitInterest;
    }

    public void setSumWithdraw(double sumWithdraw) {
        this.sumWithdraw = sumWithdraw;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
