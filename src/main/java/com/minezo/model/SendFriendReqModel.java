/*
 * Request holding two long identifiers, redid and userid; both stay 0 until their setters are
 * called.
 */
package com.minezo.model;

public class SendFriendReqModel extends BaseJsonModel {

    private long redid;
    private long userid;

    public long getRedid() {
        return redid;
    }

    public long getUserid() {
        return userid;
    }

    public void setRedid(long redid) {
        this.redid = redid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
