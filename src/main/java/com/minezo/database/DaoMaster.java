/*
 * Ties the three DAOs into one schema: SCHEMA_VERSION goes to the open helpers, the static methods
 * create or drop all three tables, and the constructor registers each DAO class so newSession can
 * build a DaoSession from the resulting daoConfigMap. newDevSession runs the whole chain: open a
 * writable database through DaoMaster$DevOpenHelper, wrap it in a DaoMaster, and start a session.
 */
package com.minezo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1005): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes DaoMaster$DevOpenHelper drop and recreate every table on the next
     * open.
     */
    public static final int SCHEMA_VERSION = 1005;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BankDao.createTable(db, ifNotExists);
        ProvinceDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BankDao.dropTable(db, ifExists);
        ProvinceDao.dropTable(db, ifExists);
        CityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO that DaoSession looks up must be registered here, or its daoConfigMap.get
        // there returns null.
        registerDaoClass(BankDao.class);
        registerDaoClass(ProvinceDao.class);
        registerDaoClass(CityDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static DaoSession newDevSession(Context context, String dbName) {
        DaoMaster$DevOpenHelper helper = new DaoMaster$DevOpenHelper(context, dbName);
        Database db = helper.getWritableDb();
        return  new DaoMaster(db).newSession();
    }
}
