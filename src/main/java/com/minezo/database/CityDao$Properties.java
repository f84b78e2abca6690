package com.minezo.database;

import org.greenrobot.greendao.f;

/**
 * Properties of entity City.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class CityDao$Properties {
    /**
     * Ordinals 0 to 2 follow the CITY column order. City_id uses int.class because the field is
     * primitive.
     */
    public final static f City_id = new f(0, int.class, "city_id", false, "CITY_ID");
    public final static f Province_id = new f(1, Integer.class, "province_id", false, "PROVINCE_ID");
    public final static f Name = new f(2, String.class, "name", false, "NAME");
}
