/*
 * Payload holding a list of InviteFriendModel.InviteFriend entries, a mobile value and a total
 * count. All three are read-only here.
 */
package com.minezo.model;

import java.util.List;

public class InviteFriendDataModel extends BaseJsonModel {
    private List<InviteFriendModel.InviteFriend> data;
    // 加密
    private String mobile;
    private int totalcount;

    public List<InviteFriendModel.InviteFriend> getData() {
        return data;
    }

    public String getMobile() {
        return mobile;
    }

    public int getTotalcount() {
        return totalcount;
    }
}
