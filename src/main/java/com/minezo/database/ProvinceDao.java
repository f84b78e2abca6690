/*
 * Maps Province objects to the PROVINCE table for greenDAO. PROVINCE_ID is NOT NULL UNIQUE and
 * bound on every write, while NAME is bound only when non-null; readEntity reads the same two
 * columns back starting at a cursor offset. With no declared primary key, readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false.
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
 * DAO for table "PROVINCE".
*/
public class ProvinceDao extends AbstractDao<Province, Void> {

    public static final String TABLENAME = "PROVINCE";

    /**
     * Properties of entity Province.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 and 1 are the cursor offsets used in readEntity; the bind indexes are one
         * higher.
         */
        public final static Property Province_id = new Property(0, int.class, "province_id", false, "PROVINCE_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public ProvinceDao(DaoConfig config) {
        super(config);
    }
    
    public ProvinceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A second row with the same province_id breaks the UNIQUE constraint and that insert
        // fails.
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE\" (" + //
                "\"PROVINCE_ID\" INTEGER NOT NULL UNIQUE ," + // 0: province_id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Province entity) {
        // Clearing first makes a null name go in as SQL NULL rather than the previous entity's
        // name.
        stmt.clearBindings();
        // province_id is a primitive int, so it is always bound, widened to long.
        stmt.bindLong(1, entity.getProvince_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Province entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getProvince_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Province readEntity(Cursor cursor, int offset) {
        // With offset 0, province_id comes from column 0 and name from column 1; name is
        // null-checked but province_id is not, matching the NOT NULL declaration.
        Province entity = new Province( //
            cursor.getInt(offset + 0), // province_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Province entity, int offset) {
        entity.setProvince_id(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The row id assigned on insert is discarded because Province has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(Province entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Province entity) {
       return null;
    }

    @Override
    public boolean hasKey(Province entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
