/*
 * Wraps a result whose data holds a balance, a total and a list of entries. Each entry carries an
 * amount, an end time, a filter string, an id and a status. Both nested classes are non-static, so
 * their instances are tied to an enclosing MyRedPackageModel.
 */
package com.minezo.model;

import java.util.List;

public class MyRedPackageModel extends BaseResultModel {
    private MyBonusDataModel data;

    public MyBonusDataModel getData() {
        return data;
    }

    public void setData(MyBonusDataModel data) {
        this.data = data;
    }

    public class MyBonusDataModel extends BaseJsonModel {
        // 绿币数量
        private double balance;
        /**
         * sumAmount is stored as sent and is not recomputed from the amounts in list. The list
         * itself may be null when absent.
         */
        private double sumAmount;
        private List<MyRedPackage> list;

        public double getBalance() {
            return balance;
        }

        public List<MyRedPackage> getList() {
            return list;
        }

        public double getSumAmount() {
            return sumAmount;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setList(List<MyRedPackage> list) {
            this.list = list;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }
    }

    public class MyRedPackage extends BaseJsonModel {
        /**
         * An unset status reads as 0 and so equals UN_USED.
         */
        public static final int UN_USED = 0;
        public static final int USED = 1;
        // 金额
        private double amount;
        // 结束时间
        private String endTime;
        // 筛选条件
        private String ext;
        // 主键
        private long id;
        // 抵用券状态 0 未使用 1 已使用
        private int status;
        // 是否被选中
        private boolean isCheck;

        public double getAmount() {
            return amount;
        }

        /**
         * endTime is an unparsed string, so any comparison with the current time needs the caller
         * to parse it first.
         */
        public String getEndTime() {
            return endTime;
        }

        public String getExt() {
            return ext;
        }

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * isCheck starts false on each new entry and changes only through setIsCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
