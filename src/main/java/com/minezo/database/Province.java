/*
 * Holds one province as a numeric id and a name; unlike Bank it is not Serializable.
 */
package com.minezo.database;

/**
 * 省份
 */
public class Province {

    private int province_id;
    private String name;

    /**
     * Leaves province_id at 0 and name null until the setters run.
     */
    public Province() {
    }

    public Province(int province_id, String name) {
        this.province_id = province_id;
        this.name = name;
    }

    public int getProvince_id() {
        return this.province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
