/*
 * Request carrying a real name and a card string, built either empty and filled by setters or in
 * one step by the two-argument constructor.
 */
package com.minezo.model;

public class RealNameReqModel extends BaseJsonModel {
    private String Card;
    private String realName;

    public RealNameReqModel() {
    }

    /**
     * The name comes first, then the card; both are strings, so swapping them at a call site still
     * compiles.
     */
    public RealNameReqModel(String realName, String card) {
        this.realName = realName;
        Card = card;
    }

    public String getCard() {
        return Card;
    }

    public String getRealName() {
        return realName;
    }

    public void setCard(String card) {
        Card = card;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
