/*
 * Carries the data returned after a resign: signDays, lotteryCount and signInvestPackage as ints,
 * with totalcount and isInvestPackage kept as strings.
 */
package com.minezo.model;

public class ResignResultDataModel extends BaseJsonModel {

    /**是*/
    public static final String YES = "1";
    /**否*/
    public static final String NO = "0";

    private int signDays;
    private int lotteryCount;
    private int signInvestPackage;
    private String totalcount;
    /**
     * Being a string, isInvestPackage is compared against YES or NO with equals:
     * YES.equals(getIsInvestPackage()) is true for "1", while == would only compare references and
     * can be false for an equal value.
     */
    private String isInvestPackage;

    public String getIsInvestPackage() {
        return isInvestPackage;
    }

    public int getLotteryCount() {
        return lotteryCount;
    }

    public int getSignDays() {
        return signDays;
    }

    public int getSignInvestPackage() {
        return signInvestPackage;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setIsInvestPackage(String isInvestPackage) {
        this.isInvestPackage = isInvestPackage;
    }

    public void setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public void setSignInvestPackage(int signInvestPackage) {
        this.signInvestPackage = signInvestPackage;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }
}
