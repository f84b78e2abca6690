/*
 * Result wrapper for a single funds snapshot. The nested data class holds eleven amounts covering
 * balances, frozen funds, invested and pending sums, interest and reward totals, and exposes each
 * one only through a getter. Nothing in the class derives one amount from another; each comes as
 * stored.
 */
package com.minezo.model;

public class FundStatusResultModel extends BaseResultModel {
    private FundStatusDataModel data;

    public FundStatusDataModel getData() {
        return data;
    }

    public void setData(FundStatusDataModel data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing FundStatusResultModel
     * instance.
     */
    public class FundStatusDataModel extends BaseJsonModel {
        /**
         * Every amount is a plain double with no currency or scale attached, so sums built from
         * them can show binary rounding.
         */
        private double amount;
        private double balanceAll;
        private double balanceAva;
        private double freeze;
        private double redNumByUsed;
        private double sumInvest;
        private double sumWaitAmount;
        private double sumWaitInterest;
        private double totalAmount;
        private double totalInvest;
        private double totalRecAward;

        public double getAmount() {
            return amount;
        }

        public double getBalanceAll() {
            return balanceAll;
        }

        public double getBalanceAva() {
            return balanceAva;
        }

        public double getFreeze() {
            return freeze;
        }

        public double getRedNumByUsed() {
            return redNumByUsed;
        }

        public double getSumInvest() {
            return sumInvest;
        }

        public double getSumWaitAmount() {
            return sumWaitAmount;
        }

        public double getSumWaitInterest() {
            return sumWaitInterest;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getTotalInvest() {
            return totalInvest;
        }

        public double getTotalRecAward() {
            return totalRecAward;
        }
    }
}
