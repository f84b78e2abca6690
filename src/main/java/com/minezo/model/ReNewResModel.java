/*
 * Holds a response whose data is a list of ReNewItemModel entries, each carrying an investId,
 * corpus and tranAwardScale as doubles, and isShow and tranDays as strings. The item class is a
 * non-static inner class, so its instances need an enclosing ReNewResModel object.
 */
package com.minezo.model;

import java.util.List;

public class ReNewResModel extends BaseResultModel {
    private List<ReNewItemModel> data;

    public List<ReNewItemModel> getData() {
        return data;
    }

    public void setData(List<ReNewItemModel> data) {
        this.data = data;
    }

    public class ReNewItemModel extends BaseJsonModel {
        private double corpus;
        private String investId;
        /**
         * isShow and tranDays stay strings, so callers must compare or parse them themselves; no
         * conversion or validation happens here.
         */
        private String isShow;
        private double tranAwardScale;
        private String tranDays;

        public double getCorpus() {
            return corpus;
        }

        public String getInvestId() {
            return investId;
        }

        public String getIsShow() {
            return isShow;
        }

        public double getTranAwardScale() {
            return tranAwardScale;
        }

        public String getTranDays() {
            return tranDays;
        }

        public void setCorpus(double corpus) {
            this.corpus = corpus;
        }

        public void setInvestId(String investId) {
            this.investId = investId;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setTranAwardScale(double tranAwardScale) {
            this.tranAwardScale = tranAwardScale;
        }

        public void setTranDays(String tranDays) {
            this.tranDays = tranDays;
        }
    }
}
