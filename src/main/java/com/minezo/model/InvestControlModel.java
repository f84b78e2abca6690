/*
 * Result wrapper whose payload is a list of holdings. Each item carries amounts, fee, credit value
 * and cropusOrPeroid as doubles, plus bid and investment ids, a status code, a tran lock code and
 * tranTime. Items are read-only, except that id can only be written.
 */
package com.minezo.model;

import java.util.List;

public class InvestControlModel extends BaseResultModel {
    private List<InvestControlItemModel> data;

    public List<InvestControlItemModel> getData() {
        return data;
    }

    public void setData(List<InvestControlItemModel> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing InvestControlModel
     * instance.
     */
    public class InvestControlItemModel extends BaseJsonModel {
        private double amount;
        private String bidId;
        private double creditValue;
        private double cropusOrPeroid;
        private double fee;
        /**
         * id has a setter but no getter, the reverse of every other field in the item.
         */
        private String id;
        private String investId;
        // "2" 筹款中 "3" 计息中
        private String status;
        // "0"/"2" 无锁 "1" 锁定至 tranTime
        private String tran;
        /**
         * tranTime is raw text. Going by the note on tran, it matters only when tran is "1".
         */
        private String tranTime;

        public double getAmount() {
            return amount;
        }

        public String getBidId() {
            return bidId;
        }

        public double getCreditValue() {
            return creditValue;
        }

        public double getCropusOrPeroid() {
            return cropusOrPeroid;
        }

        public double getFee() {
            return fee;
        }

        public String getInvestId() {
            return investId;
        }

        public String getStatus() {
            return status;
        }

        public String getTran() {
            return tran;
        }

        public String getTranTime() {
            return tranTime;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
