/*
 * Holds a list of treasure-account records, each with an id, amount, time, status and trastatus.
 * decodeStatus turns trastatus into a display label by matching it against the LOCK, SUCCESS, FAIL
 * and ONGO string codes, which may sit in this non-static inner class only because they are
 * compile-time constants.
 */
package com.minezo.model;

import java.util.List;

public class TreasureAccountResultModel extends BaseResultModel {
    private List<TreasureAccountItemModel> data;

    public List<TreasureAccountItemModel> getData() {
        return data;
    }

    public void setData(List<TreasureAccountItemModel> data) {
        this.data = data;
    }

    public class TreasureAccountItemModel extends BaseJsonModel {

        /**锁定*/
        public static final String LOCK = "1";

        /**存宝成功*/
        public static final String SUCCESS = "2";

        /**存宝失败*/
        public static final String FAIL = "3";

        /**存宝在途*/
        public static final String ONGO = "4";

        private double amount;
        private long id;
        /**
         * status and trastatus are separate strings; only trastatus feeds decodeStatus.
         */
        private String status;
        private String time;
        private String trastatus;

        /**
         * Checks trastatus, not status, against the codes in order, calling equals on the constant
         * so a null trastatus cannot throw; "2" yields 成功, "1" yields 付款中, and any other value,
         * null included, returns the empty string.
         */
        public String decodeStatus() {
            String code = "";
            if (LOCK.equals(getTrastatus())) {
                code = "付款中";
            } else if (SUCCESS.equals(getTrastatus())) {
                code = "成功";
            } else if (FAIL.equals(getTrastatus())) {
                code = "失败";
            } else if (ONGO.equals(getTrastatus())) {
                code = "在途";
            }
            return code;
        }

        public double getAmount() {
            return amount;
        }

        public long getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTrastatus() {
            return trastatus;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTrastatus(String trastatus) {
            this.trastatus = trastatus;
        }
    }
}
