/*
 * Holds a serial, a token and an aeskey string, filled either by setters after the no-arg
 * constructor or all at once by the three-argument one.
 */
package com.minezo.model;

public class SerialModel extends BaseJsonModel {
    private String aeskey;
    private String serial;
    private String token;

    public SerialModel() {
    }

    /**
     * Arguments go serial, token, aeskey, unlike the field declaration order; all three are
     * strings, so a swap compiles.
     */
    public SerialModel(String serial, String token, String aeskey) {
        this.serial = serial;
        this.token = token;
        this.aeskey = aeskey;
    }

    public String getAeskey() {
        return aeskey;
    }

    public String getSerial() {
        return serial;
    }

    public String getToken() {
        return token;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
