/*
 * Result wrapper that adds a single DebtCalendarDataModel payload to whatever fields
 * BaseResultModel already carries.
 */
package com.minezo.model;

public class DebtCalendarModel extends BaseResultModel {
    private DebtCalendarDataModel data;

    public DebtCalendarDataModel getData() {
        return data;
    }

    public void setData(DebtCalendarDataModel data) {
        this.data = data;
    }
}
