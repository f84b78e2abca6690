/*
 * Holds a result whose payload is an InviteFriendDataModel, plus an inner per-friend record with a
 * name, a time string and two double amounts. Every member is a plain field with accessors and no
 * logic.
 */
package com.minezo.model;

public class InviteFriendModel extends BaseResultModel {

    private InviteFriendDataModel data;

    public InviteFriendDataModel getData() {
        return data;
    }

    public void setData(InviteFriendDataModel data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * InviteFriendModel instance. The time value stays an unparsed string.
     */
    public class InviteFriend extends BaseJsonModel {
        private double cpsAward;
        private double investAmount;
        private String name;
        private String time;

        public double getCpsAward() {
            return cpsAward;
        }

        public double getInvestAmount() {
            return investAmount;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public void setCpsAward(double cpsAward) {
            this.cpsAward = cpsAward;
        }

        public void setInvestAmount(double investAmount) {
            this.investAmount = investAmount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
