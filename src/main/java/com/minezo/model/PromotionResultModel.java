/*
 * Result wrapper for a promotion summary. Its data holds a level with its upgrade award and
 * counts, the user's name and photo, recommendation totals and active counts, and a list of award
 * entries. Each award entry carries content, an icon, a title and a URL. Everything is read-only.
 */
package com.minezo.model;

import java.util.List;

public class PromotionResultModel extends BaseResultModel {
    private PromotionDataModel data;

    public PromotionDataModel getData() {
        return data;
    }

    public void setData(PromotionDataModel data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing PromotionResultModel
     * instance.
     */
    public class PromotionDataModel extends BaseJsonModel {
        private List<PromotionAward> list;
        /**
         * The lv and count fields are ints, while both award fields are doubles.
         */
        private int lv;
        private double lvUpAward;
        private int lvUpCount;
        private int lvUpCountActive;
        private String name;
        private String photo;
        private double totalRecAward;
        private int totalRecCount;
        private int totalRecCountActive;

        public List<PromotionAward> getList() {
            return list;
        }

        public int getLv() {
            return lv;
        }

        public double getLvUpAward() {
            return lvUpAward;
        }

        public int getLvUpCount() {
            return lvUpCount;
        }

        public int getLvUpCountActive() {
            return lvUpCountActive;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public double getTotalRecAward() {
            return totalRecAward;
        }

        public int getTotalRecCount() {
            return totalRecCount;
        }

        public int getTotalRecCountActive() {
            return totalRecCountActive;
        }
    }

    /**
     * This is the element type of list, with four string fields exposed through getters only.
     */
    public class PromotionAward extends BaseJsonModel {
        private String content;
        private String icon;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
