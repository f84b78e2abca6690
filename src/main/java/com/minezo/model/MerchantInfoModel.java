/*
 * Result wrapper whose data is one MerchantInfo. The four-argument constructor passes result, key
 * and page on to BaseResultModel, while the other two call its no-argument constructor implicitly.
 */
package com.minezo.model;

public class MerchantInfoModel extends BaseResultModel {
    private MerchantInfo data;

    public MerchantInfoModel() {
    }

    public MerchantInfoModel(MerchantInfo data) {
        this.data = data;
    }

    public MerchantInfoModel(int result, int key, PageModel page, MerchantInfo data) {
        super(result, key, page);
        this.data = data;
    }

    public MerchantInfo getData() {
        return data;
    }

    public void setData(MerchantInfo data) {
        this.data = data;
    }
}
