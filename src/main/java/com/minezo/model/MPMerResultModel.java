/*
 * Wraps a result whose data is one account record: money totals as doubles, identity and contact
 * details as strings, and a level and bid count as ints. The nested record only stores and returns
 * values, and nothing here computes, validates or converts them. The string constants put names on
 * code values for authentication, password setting and signing.
 */
package com.minezo.model;

public class MPMerResultModel extends BaseResultModel {
    private MPMerDataModel data;

    public MPMerDataModel getData() {
        return data;
    }

    public void setData(MPMerDataModel data) {
        this.data = data;
    }

    /**
     * This is an inner non-static class, so instances belong to an enclosing MPMerResultModel.
     * Unset numeric fields read as 0 and unset strings as null.
     */
    public class MPMerDataModel extends BaseJsonModel {
        /**
         * The authentication codes are not in state order: "2" is the in-progress value and "1"
         * the success value. Because they are strings, compare them with equals, not ==.
         */
        public static final String UN_AUTHEN = "0";
        public static final String AUTHENING = "2";
        public static final String AUTHEN_SUCCESS = "1";
        public static final String AUTHEN_FAILED = "3";

        /**
         * SET_PWD, SIGNED and AUTHEN_SUCCESS all share "1", and UN_SIGNED shares "0" with
         * UN_AUTHEN. A value alone cannot tell which group it belongs to; the field it came from
         * decides.
         */
        public static final String SET_PWD = "1";
        public static final String UN_SIGNED = "0";
        public static final String SIGNED = "1";
        // 账户信息
        private double amount;
        private double receive;
        private double credit;
        private double redSum;
        // 余额
        private double balanceAva;
        // 基本信息
        private String realityName;
        /**
         * Identity and contact strings are returned exactly as stored, so any of them may be null
         * when the source left it out.
         */
        private String idNumber;
        private String email;
        private String mobile;
        /**
         * payPSW and sign are Strings here, whereas MerchantInfo holds fields of the same names as
         * ints, so values from the two models are compared in different ways.
         */
        private String payPSW;
        private String sign;
        private String bankAccount;
        // 头像
        private String photo;

        // 名字
        private String name;
        // 等级
        private int lv;
        // 总投标
        private int sumCount;
        // 是否通过认证
        private String isUse;

        public double getAmount() {
            return amount;
        }

        public double getBalanceAva() {
            return balanceAva;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public double getCredit() {
            return credit;
        }

        public String getEmail() {
            return email;
        }

        public String getIdNumber() {
            return idNumber;
        }

        /**
         * isUse is a String code rather than a boolean, so check its value with equals.
         */
        public String getIsUse() {
            return isUse;
        }

        /**
         * lv and sumCount are ints, so they read as 0 when never set and cannot tell an absent
         * value from zero.
         */
        public int getLv() {
            return lv;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPayPSW() {
            return payPSW;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRealityName() {
            return realityName;
        }

        public double getReceive() {
            return receive;
        }

        public double getRedSum() {
            return redSum;
        }

        public String getSign() {
            return sign;
        }

        public int getSumCount() {
            return sumCount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBalanceAva(double balanceAva) {
            this.balanceAva = balanceAva;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setCredit(double credit) {
            this.credit = credit;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayPSW(String payPSW) {
            this.payPSW = payPSW;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRealityName(String realityName) {
            this.realityName = realityName;
        }

        public void setReceive(double receive) {
            this.receive = receive;
        }

        public void setRedSum(double redSum) {
            this.redSum = redSum;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSumCount(int sumCount) {
            this.sumCount = sumCount;
        }
    }
}
