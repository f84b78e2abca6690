/*
 * Result model whose data is a list of selectable items. Each item has an id, a name and a type
 * flag, which callers can change locally through setType.
 */
package com.minezo.model;

import java.util.List;

public class AISetRateResultModel extends BaseResultModel {
    private List<AISetRateItemModel> data;

    public List<AISetRateItemModel> getData() {
        return data;
    }

    public void setData(List<AISetRateItemModel> data) {
        this.data = data;
    }

    /**
     * An inner, non-static class, so each item instance belongs to an enclosing result instance.
     */
    public class AISetRateItemModel extends BaseJsonModel {
        private String id;
        private String name;
        // 1 为已选中
        private int type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
