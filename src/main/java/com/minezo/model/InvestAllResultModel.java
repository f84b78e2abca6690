/*
 * Result wrapper with a nested data class and a nested list-item class. The data class holds
 * balance, total and two money figures, all as strings, plus redList, whose items expose only
 * redExt.
 */
package com.minezo.model;

import java.util.List;

public class InvestAllResultModel extends BaseResultModel {
    private InvestAllDataModel data;

    public InvestAllDataModel getData() {
        return data;
    }

    public void setData(InvestAllDataModel data) {
        this.data = data;
    }

    public class InvestAllDataModel extends BaseJsonModel {
        /**
         * Monetary values here are strings, so any arithmetic on them needs parsing first.
         */
        private String balance;
        private String moneyTZLB;
        private String moneyXJHB;
        private List<InvestAllItemModel> redList;
        private String total;

        public String getBalance() {
            return balance;
        }

        public String getMoneyTZLB() {
            return moneyTZLB;
        }

        public String getMoneyXJHB() {
            return moneyXJHB;
        }

        public List<InvestAllItemModel> getRedList() {
            return redList;
        }

        public String getTotal() {
            return total;
        }
    }

    /**
     * This is the element type of redList, and it exposes only redExt.
     */
    public class InvestAllItemModel extends BaseJsonModel {
        private String redExt;

        public String getRedExt() {
            return redExt;
        }
    }
}
