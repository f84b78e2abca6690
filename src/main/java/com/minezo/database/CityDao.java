/*
 * Maps City objects to the CITY table for greenDAO. createTable declares CITY_ID as NOT NULL
 * UNIQUE, so bindValues always binds it, while PROVINCE_ID and NAME are bound only when non-null
 * and otherwise stay NULL after clearBindings. readEntity reverses this, reading city_id with no
 * null check and the other two columns as nullable. No primary key is declared, so the key methods
 * return null or false.
 */
package com.minezo.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CITY".
*/
public class CityDao extends AbstractDao<City, Void> {

    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity City.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give the cursor offsets used in readEntity and, plus one, the bind
         * indexes used in bindValues.
         */
        public final static Property City_id = new Property(0, int.class, "city_id", false, "CITY_ID");
        public final static Property Province_id = new Property(1, Integer.class, "province_id", false, "PROVINCE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public CityDao(DaoConfig config) {
        super(config);
    }
    
    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on CITY_ID makes a second insert with the same city_id fail with a constraint
        // error.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" + //
                "\"CITY_ID\" INTEGER NOT NULL UNIQUE ," + // 0: city_id
                "\"PROVINCE_ID\" INTEGER," + // 1: province_id
                "\"NAME\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
        stmt.clearBindings();
        // city_id is an int and cannot be null, so it is bound unconditionally, widened to long.
        stmt.bindLong(1, entity.getCity_id());
 
        Integer province_id = entity.getProvince_id();
        if (province_id != null) {
            // The Integer is unboxed here; the null check above keeps the unboxing from throwing.
            stmt.bindLong(2, province_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCity_id());
 
        Integer province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindLong(2, province_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public City readEntity(Cursor cursor, int offset) {
        City entity = new City( //
            cursor.getInt(offset + 0), // city_id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // province_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // Fills an existing City in place from the same columns, so all three fields of a reused
        // object are overwritten, nulls included.
        entity.setCity_id(cursor.getInt(offset + 0));
        entity.setProvince_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(City entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(City entity) {
       return null;
    }

    @Override
    public boolean hasKey(City entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
