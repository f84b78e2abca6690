/*
 * Holds one bank as a code and a name in plain mutable fields; being Serializable lets Java
 * serialization write out a Bank with both fields.
 */
package com.minezo.database;

import java.io.Serializable;

/**
 * 银行
 */
public class Bank implements Serializable {

    /**
     * bankcode is two sort characters followed by the bank's own code.
     */
    private String bankcode;
    private String bankname;

    public Bank() {
    }

    /**
     * Stores both values as given without any check, so a null or empty code or name is kept.
     */
    public Bank(String bankcode, String bankname) {
        this.bankcode = bankcode;
        this.bankname = bankname;
    }

    public String getBankcode() {
        return this.bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankname() {
        return this.bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

}
