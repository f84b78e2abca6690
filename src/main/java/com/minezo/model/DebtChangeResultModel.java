/*
 * Result wrapper whose payload is a list of transfer items. Each item exposes a credit value, a
 * receive time kept as raw text, and a title, all read-only.
 */
package com.minezo.model;

import java.util.List;

public class DebtChangeResultModel extends BaseResultModel {
    private List<DebtChangeItemModel> data;

    public List<DebtChangeItemModel> getData() {
        return data;
    }

    public void setData(List<DebtChangeItemModel> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing DebtChangeResultModel
     * instance.
     */
    public class DebtChangeItemModel extends BaseJsonModel {
        private double creditValue;
        private String receiveTime;
        private String title;

        public double getCreditValue() {
            return creditValue;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getTitle() {
            return title;
        }
    }
}
