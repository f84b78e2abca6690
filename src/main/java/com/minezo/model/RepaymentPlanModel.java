/*
 * Holds a repayment-plan response whose data is a list of RepaymentPlanItem rows, each with a
 * periods label, repaymencorpus and repaymeninterest amounts and a repaymentime string. One
 * constructor forwards state, errorCode and pageModel to BaseResultModel before storing the list;
 * the other stores only the list and relies on the superclass no-arg constructor.
 */
package com.minezo.model;

import java.util.List;

public class RepaymentPlanModel extends BaseResultModel{
    private List<RepaymentPlanItem> data;

    public RepaymentPlanModel(int state, int errorCode, PageModel pageModel, List<RepaymentPlanItem> data) {
        super(state, errorCode, pageModel);
        this.data = data;
    }
    public RepaymentPlanModel(List<RepaymentPlanItem> data) {
        this.data = data;
    }


    public List<RepaymentPlanItem> getData() {
        return data;
    }

    public void setData(List<RepaymentPlanItem> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each row is bound to an enclosing RepaymentPlanModel and outside
     * code must build it as plan.new RepaymentPlanItem().
     */
    public class RepaymentPlanItem extends BaseJsonModel {
        private String periods;
        private double repaymencorpus;
        private double repaymeninterest;
        /**
         * periods and repaymentime are strings, so sorting rows by period or time needs parsing by
         * the caller.
         */
        private String repaymentime;

        public String getPeriods() {
            return periods;
        }

        public double getRepaymencorpus() {
            return repaymencorpus;
        }

        public double getRepaymeninterest() {
            return repaymeninterest;
        }

        public String getRepaymentime() {
            return repaymentime;
        }

        public void setPeriods(String periods) {
            this.periods = periods;
        }

        public void setRepaymencorpus(double repaymencorpus) {
            this.repaymencorpus = repaymencorpus;
        }

        public void setRepaymeninterest(double repaymeninterest) {
            this.repaymeninterest = repaymeninterest;
        }

        public void setRepaymentime(String repaymentime) {
            this.repaymentime = repaymentime;
        }
    }
}
