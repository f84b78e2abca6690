/*
 * Holds one row of the CITY table as used by CityDao: city_id is a primitive int and so is never
 * null, while province_id is a boxed Integer so a missing province can stay null.
 */
package com.minezo.database;

/**
 * 城市
 */
public class City {

    private int city_id;
    private Integer province_id;
    private String name;

    public City() {
    }

    public City(int city_id, Integer province_id, String name) {
        this.city_id = city_id;
        this.province_id = province_id;
        this.name = name;
    }

    public int getCity_id() {
        return this.city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public Integer getProvince_id() {
        return this.province_id;
    }

    public void setProvince_id(Integer province_id) {
        this.province_id = province_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
