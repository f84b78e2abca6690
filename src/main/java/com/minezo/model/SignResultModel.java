/*
 * Wraps the inherited result fields with one SignResultDataModel, null until setData is called.
 */
package com.minezo.model;

/**签到结果*/
public class SignResultModel extends BaseResultModel {
    /**签到数据*/
    private SignResultDataModel data;

    public SignResultDataModel getData() {
        return data;
    }

    public void setData(SignResultDataModel data) {
        this.data = data;
    }
}
