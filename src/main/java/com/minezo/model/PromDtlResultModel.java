/*
 * Holds a promotion-detail response: the inherited result fields plus one data object carrying a
 * list of per-person items and three totals. PromDtlDataModel and PromDtlItemModel are non-static
 * inner classes, so every instance is tied to an enclosing PromDtlResultModel, and creating one
 * directly needs an outer object, as in outer.new PromDtlItemModel(). All members are plain
 * getters and setters with no checks, so null lists and zero totals pass through unchanged.
 */
package com.minezo.model;

import java.util.List;

/***
 * 推广明细返回结果model
 */
public class PromDtlResultModel extends BaseResultModel {
    private PromDtlDataModel data;

    public PromDtlDataModel getData() {
        return data;
    }

    public void setData(PromDtlDataModel data) {
        this.data = data;
    }

    /**
     * The totals are stored on their own and never recomputed from list, so they can differ from a
     * sum taken over getList().
     */
    public class PromDtlDataModel extends BaseJsonModel {
        private List<PromDtlItemModel> list;
        private double totalRecAward;
        private int totalRecCount;
        private int totalRecCountActive;

        public List<PromDtlItemModel> getList() {
            return list;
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

        public void setList(List<PromDtlItemModel> list) {
            this.list = list;
        }

        public void setTotalRecAward(double totalRecAward) {
            this.totalRecAward = totalRecAward;
        }

        public void setTotalRecCount(int totalRecCount) {
            this.totalRecCount = totalRecCount;
        }

        public void setTotalRecCountActive(int totalRecCountActive) {
            this.totalRecCountActive = totalRecCountActive;
        }
    }

    public class PromDtlItemModel extends BaseJsonModel {
        private double cpsAmount;
        private double investAmount;
        private String name;

        public double getCpsAmount() {
            return cpsAmount;
        }

        public double getInvestAmount() {
            return investAmount;
        }

        public String getName() {
            return name;
        }

        public void setCpsAmount(double cpsAmount) {
            this.cpsAmount = cpsAmount;
        }

        public void setInvestAmount(double investAmount) {
            this.investAmount = investAmount;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
