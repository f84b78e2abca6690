/*
 * Result wrapper holding a list of MpIvSpreadItem. There is no no-argument constructor, so a list
 * must always be given, and the four-argument form also passes result, key and page to
 * BaseResultModel.
 */
package com.minezo.model;

import java.util.List;

public class MpIvSpreadModel extends BaseResultModel {
    private List<MpIvSpreadItem> data;

    public MpIvSpreadModel(int result, int key, PageModel page, List<MpIvSpreadItem> data) {
        super(result, key, page);
        this.data = data;
    }

    public MpIvSpreadModel(List<MpIvSpreadItem> data) {
        this.data = data;
    }

    public List<MpIvSpreadItem> getData() {
        return data;
    }

    public void setData(List<MpIvSpreadItem> data) {
        this.data = data;
    }
}
