/*
 * Request body that pairs an email address with an sn string. The no-argument constructor leaves
 * both null, to be filled through the setters.
 */
package com.minezo.model;

public class MailBindReqModel extends BaseJsonModel {

    public MailBindReqModel() {
    }

    public MailBindReqModel(String email, String sn) {
        this.email = email;
        this.sn = sn;
    }

    private String email;
    private String sn;


    public String getEmail() {
        return email;
    }

    public String getSn() {
        return sn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
