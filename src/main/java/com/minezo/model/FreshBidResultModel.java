/*
 * Result wrapper whose payload is a list of items, each with an image URL, a title, a target URL
 * and three string flags. The nested class exposes getters only, so the values are filled from
 * outside these methods.
 */
package com.minezo.model;

import java.util.List;

public class FreshBidResultModel extends BaseResultModel {
    private List<FreshBidItemModel> data;

    public List<FreshBidItemModel> getData() {
        return data;
    }

    public void setData(List<FreshBidItemModel> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so it cannot be created without an enclosing result instance.
     */
    public class FreshBidItemModel extends BaseJsonModel {
        private String imgUrl;
        // "0" 未处理
        private String isCompelete;
        /**
         * isLogin and isPage arrive as strings, not booleans, so callers compare them as text.
         */
        private String isLogin;
        private String isPage;
        private String title;
        private String url;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIsCompelete() {
            return isCompelete;
        }

        public String getIsLogin() {
            return isLogin;
        }

        public String getIsPage() {
            return isPage;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
