package com.minezo.database;

import org.greenrobot.greendao.f;

/**
 * Properties of entity Bank.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class BankDao$Properties {
    /**
     * Ordinals 0 and 1 and the names BANKCODE and BANKNAME match the column order in
     * BankDao.createTable.
     */
    public final static f Bankcode = new f(0, String.class, "bankcode", false, "BANKCODE");
    public final static f Bankname = new f(1, String.class, "bankname", false, "BANKNAME");
}
