/*
 * Result wrapper whose payload is a list of friend entries. Each entry has a numeric id, a name
 * and a photo value, and all three are read-only.
 */
package com.minezo.model;

import java.util.List;

public class FriendResultModel extends BaseResultModel {
    private List<FriendItemModel> data;

    public List<FriendItemModel> getData() {
        return data;
    }

    public void setData(List<FriendItemModel> data) {
        this.data = data;
    }

    public class FriendItemModel extends BaseJsonModel {
        /**
         * The id is a long, so ids beyond the int range are kept intact.
         */
        private long id;
        private String name;
        private String photo;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
