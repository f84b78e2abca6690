/*
 * Wraps the inherited result fields with one ResignResultDataModel as data, which stays null until
 * setData is called.
 */
package com.minezo.model;

public class ResignResultModel extends BaseResultModel {
    private ResignResultDataModel data;

    public ResignResultDataModel getData() {
        return data;
    }

    public void setData(ResignResultDataModel data) {
        this.data = data;
    }
}
