/*
 * Holds a transaction-detail response whose data is a list of TransDtlItemModel rows, each with an
 * amount, day, month and week strings, a numeric type and a typeName text. The row class is a
 * non-static inner class, so instances are bound to an enclosing TransDtlResultModel.
 */
package com.minezo.model;

import java.util.List;

public class TransDtlResultModel extends BaseResultModel {
    private List<TransDtlItemModel> data;

    public List<TransDtlItemModel> getData() {
        return data;
    }

    public void setData(List<TransDtlItemModel> data) {
        this.data = data;
    }

    public class TransDtlItemModel extends BaseJsonModel {
        private double amount;
        private String day;
        private String month;
        /**
         * type and typeName are stored independently; nothing here derives one from the other, so
         * they can disagree when set separately.
         */
        private int type;
        private String typeName;
        private String week;

        public double getAmount() {
            return amount;
        }

        public String getDay() {
            return day;
        }

        public String getMonth() {
            return month;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWeek() {
            return week;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
