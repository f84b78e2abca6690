/*
 * Result wrapper for one bank-card record. The nested data class holds the account, the bank code
 * and names, the province and city ids, a supervisor id, and the holder's name and id number. It
 * exposes them through getters only, with no setters on the nested class.
 */
package com.minezo.model;

public class ICCardResultModel extends BaseResultModel {
    private ICCardDataModel data;

    public ICCardDataModel getData() {
        return data;
    }

    public void setData(ICCardDataModel data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so it cannot be created without an enclosing ICCardResultModel
     * instance.
     */
    public class ICCardDataModel extends BaseJsonModel {
        private String account;
        private String bankCode;
        private String bankInfoName;
        private String bankname;
        /**
         * cityId and provinceid are primitive ints, so they read as 0 until set.
         */
        private int cityId;
        // 加密
        private String idNumber;
        // 加密
        private String name;
        private int provinceid;
        private int verifySupervisorId;

        public String getAccount() {
            return account;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankInfoName() {
            return bankInfoName;
        }

        public String getBankname() {
            return bankname;
        }

        public int getCityId() {
            return cityId;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getName() {
            return name;
        }

        public int getProvinceid() {
            return provinceid;
        }

        public int getVerifySupervisorId() {
            return verifySupervisorId;
        }
    }
}
