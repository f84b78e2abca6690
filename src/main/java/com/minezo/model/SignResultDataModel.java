/*
 * Carries the data of a sign-in result: signAmount as a double, with signDays, lotteryCount,
 * signInvestPackage and isInvestPackage as ints.
 */
package com.minezo.model;

/**签到结果数据*/
public class SignResultDataModel extends BaseJsonModel {
    /**没有新手标*/
    public static final int NoInvestPage = 0;
    /**有新手标*/
    public static final int HasInvestPage = 1;

    private double signAmount; // 签到金额
    private int signDays; // 签到天数
    private int lotteryCount; // 抽奖次数
    /**
     * Being ints, signInvestPackage and isInvestPackage can be compared with == against
     * NoInvestPage (0) and HasInvestPage (1); an unset field reads 0, which equals NoInvestPage.
     */
    private int signInvestPackage; // 获得新手标
    private int isInvestPackage; // 是否领过新手标 1：领过 0：没领过

    public int getIsInvestPackage() {
        return isInvestPackage;
    }

    public int getLotteryCount() {
        return lotteryCount;
    }

    public double getSignAmount() {
        return signAmount;
    }

    public int getSignDays() {
        return signDays;
    }

    public int getSignInvestPackage() {
        return signInvestPackage;
    }

    public void setIsInvestPackage(int isInvestPackage) {
        this.isInvestPackage = isInvestPackage;
    }

    public void setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public void setSignAmount(double signAmount) {
        this.signAmount = signAmount;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public void setSignInvestPackage(int signInvestPackage) {
        this.signInvestPackage = signInvestPackage;
    }
}
