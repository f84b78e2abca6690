/*
 * Holds a list of SelRateItemModel entries, each with an id, a scale, a reMark, start and end time
 * strings, a status and an itemSel flag. It extends BaseJsonModel directly rather than
 * BaseResultModel. The item class is non-static, so its instances need an enclosing
 * SelRateResultModel.
 */
package com.minezo.model;

import java.util.List;

public class SelRateResultModel extends BaseJsonModel {

    private List<SelRateItemModel> data;

    public List<SelRateItemModel> getData() {
        return data;
    }

    public void setData(List<SelRateItemModel> data) {
        this.data = data;
    }

    public class SelRateItemModel extends BaseJsonModel {

        private String endTime;
        /**
         * id is a boxed Integer, so it is null when never set, and unboxing it into an int then
         * throws NullPointerException.
         */
        private Integer id;
        /**
         * itemSel is a plain boolean defaulting to false and has no tie to status or to other
         * items, so selecting one entry never clears the others.
         */
        private boolean itemSel;
        private String reMark;
        private double scale;
        private String startTime;
        private int status;

        public String getEndTime() {
            return endTime;
        }

        public Integer getId() {
            return id;
        }

        public String getReMark() {
            return reMark;
        }

        public double getScale() {
            return scale;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public boolean isItemSel() {
            return itemSel;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setItemSel(boolean itemSel) {
            this.itemSel = itemSel;
        }

        public void setReMark(String reMark) {
            this.reMark = reMark;
        }

        public void setScale(double scale) {
            this.scale = scale;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
