/*
 * Calendar entry with a start, a title and three flags: signed, today, and whether re-signing is
 * allowed.
 */
package com.minezo.model;

public class DebtCalendarListItem extends BaseJsonModel {
    private boolean canResigned;
    private boolean isSigned;
    private boolean isToday;
    /**
     * start has a getter but no setter in this class.
     */
    private String start;
    private String title;

    public String getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanResigned() {
        return canResigned;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setCanResigned(boolean canResigned) {
        this.canResigned = canResigned;
    }

    /**
     * The setters for isSigned and isToday carry an extra Is in their names, unlike the getters.
     */
    public void setIsSigned(boolean isSigned) {
        this.isSigned = isSigned;
    }

    public void setIsToday(boolean isToday) {
        this.isToday = isToday;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
