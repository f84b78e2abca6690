/*
 * Result wrapper whose payload is a list of push messages. Each message holds a date and four
 * keyword strings, all raw text and read-only.
 */
package com.minezo.model;

import java.util.List;

public class PushResultModel extends BaseResultModel {
    private List<PushItemModel> data;

    public List<PushItemModel> getData() {
        return data;
    }

    public void setData(List<PushItemModel> data) {
        this.data = data;
    }

    public class PushItemModel extends BaseJsonModel {
        /**
         * The date is not parsed here; callers get the exact text.
         */
        private String date;
        private String keyword1;
        private String keyword2;
        private String keyword3;
        private String keyword4;

        public String getDate() {
            return date;
        }

        public String getKeyword1() {
            return keyword1;
        }

        public String getKeyword2() {
            return keyword2;
        }

        public String getKeyword3() {
            return keyword3;
        }

        public String getKeyword4() {
            return keyword4;
        }
    }
}
