/*
 * Result wrapper whose payload is a list of investment records. Each record has an amount, the
 * investment time as raw text, an automatic-investment flag and a name, all read-only.
 */
package com.minezo.model;

import java.util.List;

public class InvestHistoryModel extends BaseResultModel {
    private List<InvestHistory> data;

    public List<InvestHistory> getData() {
        return data;
    }

    public void setData(List<InvestHistory> data) {
        this.data = data;
    }

    public class InvestHistory extends BaseJsonModel {
        private double investAmount;
        private String investTime;
        /**
         * isAutomaticInvest is a string flag, not a boolean.
         */
        private String isAutomaticInvest;
        private String name;

        public double getInvestAmount() {
            return investAmount;
        }

        public String getInvestTime() {
            return investTime;
        }

        public String getIsAutomaticInvest() {
            return isAutomaticInvest;
        }

        public String getName() {
            return name;
        }
    }
}
