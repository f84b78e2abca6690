/*
 * Wraps a result whose data bundles several lists and values: bids, banner advertisements, news
 * entries, a title, a count and a file path. Four nested non-static classes describe those
 * entries, and each is created through an enclosing MPResultModel instance. Every accessor stores
 * or returns the field as is. Lists are handed back by reference, so editing a returned list
 * changes the model, and a list that was never set is null rather than empty.
 */
package com.minezo.model;

import java.util.List;

public class MPResultModel extends BaseResultModel {
    private MPDataModel data;

    public MPDataModel getData() {
        return data;
    }

    public void setData(MPDataModel data) {
        this.data = data;
    }

    /**
     * count is stored separately from the list sizes; nothing here keeps it equal to
     * bidList.size() or to any other length.
     */
    public class MPDataModel extends BaseJsonModel {
        private List<MPBidModel> bidList;
        private List<MPBannerModel> advertisements;
        private String appTitle;
        private int count;
        private List<MPAidModel> news;
        /**
         * filePath is a plain string that no code here joins with imageName or any other field.
         */
        private String filePath;

        public List<MPBannerModel> getAdvertisements() {
            return advertisements;
        }

        public String getAppTitle() {
            return appTitle;
        }

        public List<MPBidModel> getBidList() {
            return bidList;
        }

        public int getCount() {
            return count;
        }

        public String getFilePath() {
            return filePath;
        }

        public List<MPAidModel> getNews() {
            return news;
        }

        public void setAdvertisements(List<MPBannerModel> advertisements) {
            this.advertisements = advertisements;
        }

        public void setAppTitle(String appTitle) {
            this.appTitle = appTitle;
        }

        public void setBidList(List<MPBidModel> bidList) {
            this.bidList = bidList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setNews(List<MPAidModel> news) {
            this.news = news;
        }
    }

    /**
     * A news entry kept as a long id and a title string, with no other data.
     */
    public class MPAidModel extends BaseJsonModel {
        private long newId;
        private String newTitle;

        public long getNewId() {
            return newId;
        }

        public String getNewTitle() {
            return newTitle;
        }

        public void setNewId(long newId) {
            this.newId = newId;
        }

        public void setNewTitle(String newTitle) {
            this.newTitle = newTitle;
        }
    }

    /**
     * differ is an int like WAP_URL and BAIJINBAO_URL, while flag is a String like NEED_LOGIN. The
     * first pair compare with ==, and the last must be compared with equals.
     */
    public class MPBannerModel extends BaseJsonModel {
        /**
         * 0:WAP 1:百金宝
         */
        public static final int WAP_URL = 0;
        public static final int BAIJINBAO_URL = 1;
        /**
         * NEED_LOGIN is the string "1"; a flag that is null or holds any other value does not
         * equal it.
         */
        public static final String NEED_LOGIN = "1";
        private String imageName;
        private int differ;
        private String url;
        private String flag;

        public int getDiffer() {
            return differ;
        }

        public String getFlag() {
            return flag;
        }

        public String getImageName() {
            return imageName;
        }

        public String getUrl() {
            return url;
        }

        public void setDiffer(int differ) {
            this.differ = differ;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * An unset bidType reads as 0, which equals NORMAL_BID, so a record missing that field looks
     * like a normal bid.
     */
    public class MPBidModel extends BaseJsonModel {
        public static final int NORMAL_BID = 0;
        public static final int TARGET_BID = 1;
        public static final int FRESH_BID = 2;
        public static final int UNREC_BID = 3;
        // 标编号
        private long id;
        // 利率
        private double apr;
        // 剩余可以投资的金额
        private double lastMoney;
        // 标的总额度
        private double amount;
        // 标的期限
        private int period;
        // 标的期限单位 0：天  1：个月
        private String periodUnit;
        // 标种
        private String repaymentype;
        // 标的标题
        private String title;
        // 利益起息天数
        private int tranDays;
        // 融资进度
        private double loanSchedule;
        // 标的类型，见 *_BID 常量
        private int bidType;
        /**
         * mark and markNew are kept as raw strings. Unlike MpIvSpreadItem, this class has no table
         * that converts mark.
         */
        private String mark;
        private String markNew;

        public double getAmount() {
            return amount;
        }

        /**
         * apr, lastMoney, amount and loanSchedule are doubles returned unrounded, so formatting
         * them for display is left to the caller.
         */
        public double getApr() {
            return apr;
        }

        public int getBidType() {
            return bidType;
        }

        public long getId() {
            return id;
        }

        public double getLastMoney() {
            return lastMoney;
        }

        public double getLoanSchedule() {
            return loanSchedule;
        }

        public String getMark() {
            return mark;
        }

        public String getMarkNew() {
            return markNew;
        }

        /**
         * period means nothing without periodUnit. For example, period 3 with periodUnit "1" is
         * three months, and with "0" it is three days, following the unit codes noted on the
         * field.
         */
        public int getPeriod() {
            return period;
        }

        public String getPeriodUnit() {
            return periodUnit;
        }

        public String getRepaymentype() {
            return repaymentype;
        }

        public String getTitle() {
            return title;
        }

        public int getTranDays() {
            return tranDays;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setApr(double apr) {
            this.apr = apr;
        }

        public void setBidType(int bidType) {
            this.bidType = bidType;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLastMoney(double lastMoney) {
            this.lastMoney = lastMoney;
        }

        public void setLoanSchedule(double loanSchedule) {
            this.loanSchedule = loanSchedule;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMarkNew(String markNew) {
            this.markNew = markNew;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPeriodUnit(String periodUnit) {
            this.periodUnit = periodUnit;
        }

        public void setRepaymentype(String repaymentype) {
            this.repaymentype = repaymentype;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTranDays(int tranDays) {
            this.tranDays = tranDays;
        }
    }
}
