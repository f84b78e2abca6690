/*
 * Result wrapper whose data holds two parts: bidModel, with a list of description strings, and
 * bidUser, with mobile, real name and a time value. All the nested classes are non-static and
 * read-only.
 */
package com.minezo.model;

import java.util.List;

public class ProjectInfoModel extends BaseResultModel {
    private ProjectInfoDataModel data;

    public ProjectInfoDataModel getData() {
        return data;
    }

    public void setData(ProjectInfoDataModel data) {
        this.data = data;
    }

    public class ProjectInfoDataModel extends BaseJsonModel {
        private BidModel bidModel;
        private BidUser bidUser;

        public BidModel getBidModel() {
            return bidModel;
        }

        public BidUser getBidUser() {
            return bidUser;
        }
    }

    /**
     * The description is a list of separate strings, not one block of text.
     */
    public class BidModel extends BaseJsonModel {
        private List<String> description;

        public List<String> getDescription() {
            return description;
        }
    }

    // 借款人
    public class BidUser extends BaseJsonModel {
        private String mobile;
        private String realityName;
        /**
         * The time is kept as raw text; no date parsing happens here.
         */
        private String time;

        public String getMobile() {
            return mobile;
        }

        public String getRealityName() {
            return realityName;
        }

        public String getTime() {
            return time;
        }
    }
}
