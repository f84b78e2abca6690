/*
 * Holds a push-bonus response: the inherited result fields, a scale_screen string kept at the top
 * level beside data, and a nested data object with an image path and a target URL.
 * PushBonusDataModel is a non-static inner class, so each instance belongs to an enclosing
 * PushBonusModel.
 */
package com.minezo.model;

public class PushBonusModel extends BaseResultModel {
    private PushBonusDataModel data;
    private String scale_screen;

    public PushBonusDataModel getData() {
        return data;
    }

    public String getScale_screen() {
        return scale_screen;
    }

    public void setData(PushBonusDataModel data) {
        this.data = data;
    }

    public void setScale_screen(String scale_screen) {
        this.scale_screen = scale_screen;
    }

    public class PushBonusDataModel extends BaseJsonModel {
        private String imagePath;
        private String url;

        public String getImagePath() {
            return imagePath;
        }

        public String getUrl() {
            return url;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
