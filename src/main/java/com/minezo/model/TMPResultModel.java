/*
 * Holds a response for one product view: a TMPDataModel with balances, rates, a status and a chart
 * list of TMPChartItemModel points, each pairing an APR with a DAYTIME string. Both nested types
 * are non-static inner classes, so every instance is tied to an enclosing TMPResultModel. Getters
 * and setters store values exactly as given, with no checks and no derived fields.
 */
package com.minezo.model;

import java.util.List;

public class TMPResultModel extends BaseResultModel {

    private TMPDataModel data;

    public TMPDataModel getData() {
        return data;
    }

    public void setData(TMPDataModel data) {
        this.data = data;
    }

    public class TMPChartItemModel extends BaseJsonModel {

        /**
         * APR is a float while TMPDataModel.apr is a double, so copying a double rate into a point
         * narrows it to the nearest float, e.g. 0.1 becomes about 0.100000001.
         */
        private float APR;
        private String DAYTIME;

        public float getAPR() {
            return APR;
        }

        public String getDAYTIME() {
            return DAYTIME;
        }

        public void setAPR(float APR) {
            this.APR = APR;
        }

        public void setDAYTIME(String DAYTIME) {
            this.DAYTIME = DAYTIME;
        }
    }

    public class TMPDataModel extends BaseJsonModel {

        /**
         * A static field is allowed in this non-static inner class only because it is a
         * compile-time constant; status equal to OPEN (1) is the one value named here.
         */
        public static final int OPEN = 1;

        private double amount;
        private double apr;
        private List<TMPChartItemModel> charts; // 走势图
        private String datestr;
        private double interestApr;
        /**
         * maxapr and minapr are stored as given, not taken from charts, so they can disagree with
         * the highest and lowest APR in the list.
         */
        private float maxapr; // 一周最高收益率
        private float minapr; // 一周最低收益率
        private int status;
        private double sysCurSurplus;
        /**
         * The money fields are doubles, so sums carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double userBalanceAva; // 账户余额
        private double userCurInterest;
        private double userCurInterestYestoday; // 昨日收益
        private double userCurpayoutAva; // 可转出金额
        private String week; // 星期

        public double getAmount() {
            return amount;
        }

        public double getApr() {
            return apr;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this model.
         */
        public List<TMPChartItemModel> getCharts() {
            return charts;
        }

        public String getDatestr() {
            return datestr;
        }

        public double getInterestApr() {
            return interestApr;
        }

        public float getMaxapr() {
            return maxapr;
        }

        public float getMinapr() {
            return minapr;
        }

        public int getStatus() {
            return status;
        }

        public double getSysCurSurplus() {
            return sysCurSurplus;
        }

        public double getUserBalanceAva() {
            return userBalanceAva;
        }

        public double getUserCurInterest() {
            return userCurInterest;
        }

        public double getUserCurInterestYestoday() {
            return userCurInterestYestoday;
        }

        public double getUserCurpayoutAva() {
            return userCurpayoutAva;
        }

        public String getWeek() {
            return week;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setApr(double apr) {
            this.apr = apr;
        }

        /**
         * Stores the given list without copying, so the caller and this model share one list.
         */
        public void setCharts(List<TMPChartItemModel> charts) {
            this.charts = charts;
        }

        public void setDatestr(String datestr) {
            this.datestr = datestr;
        }

        public void setInterestApr(double interestApr) {
            this.interestApr = interestApr;
        }

        public void setMaxapr(float maxapr) {
            this.maxapr = maxapr;
        }

        public void setMinapr(float minapr) {
            this.minapr = minapr;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSysCurSurplus(double sysCurSurplus) {
            this.sysCurSurplus = sysCurSurplus;
        }

        public void setUserBalanceAva(double userBalanceAva) {
            this.userBalanceAva = userBalanceAva;
        }

        public void setUserCurInterest(double userCurInterest) {
            this.userCurInterest = userCurInterest;
        }

        public void setUserCurInterestYestoday(double userCurInterestYestoday) {
            this.userCurInterestYestoday = userCurInterestYestoday;
        }

        public void setUserCurpayoutAva(double userCurpayoutAva) {
            this.userCurpayoutAva = userCurpayoutAva;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
