package com.minezo.database;

import org.greenrobot.greendao.f;

/**
 * Properties of entity Province.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class ProvinceDao$Properties {
    /**
     * Ordinals 0 and 1 follow the PROVINCE column order. Province_id uses int.class because the
     * field is primitive.
     */
    public final static f Province_id = new f(0, int.class, "province_id", false, "PROVINCE_ID");
    public final static f Name = new f(1, String.class, "name", false, "NAME");
}
