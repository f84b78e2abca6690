/*
 * Maps Bank objects to the BANK table for greenDAO: createTable and dropTable manage the schema,
 * bindValues writes an entity's two strings into insert or update statements, and readEntity
 * rebuilds a Bank from a cursor. The table declares no primary key, so the key methods return null
 * or false and no Bank can be addressed by key.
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
 * DAO for table "BANK".
*/
public class BankDao extends AbstractDao<Bank, Void> {

    public static final String TABLENAME = "BANK";

    /**
     * Properties of entity Bank.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal; it must match the cursor offset read
         * in readEntity and be one less than the bind index in bindValues.
         */
        public final static Property Bankcode = new Property(0, String.class, "bankcode", false, "BANKCODE");
        public final static Property Bankname = new Property(1, String.class, "bankname", false, "BANKNAME");
    }

    public BankDao(DaoConfig config) {
        super(config);
    }
    
    public BankDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANK\" (" + //
                "\"BANKCODE\" TEXT," + // 0: bankcode
                "\"BANKNAME\" TEXT);"); // 1: bankname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Bank entity) {
        // Clearing first makes a null field go in as SQL NULL instead of a value left over from
        // the previous entity on a reused statement.
        stmt.clearBindings();
 
        String bankcode = entity.getBankcode();
        if (bankcode != null) {
            // Statement parameters are 1-based, so bankcode at column ordinal 0 binds to index 1.
            stmt.bindString(1, bankcode);
        }
 
        String bankname = entity.getBankname();
        if (bankname != null) {
            stmt.bindString(2, bankname);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Bank entity) {
        stmt.clearBindings();
 
        String bankcode = entity.getBankcode();
        if (bankcode != null) {
            stmt.bindString(1, bankcode);
        }
 
        String bankname = entity.getBankname();
        if (bankname != null) {
            stmt.bindString(2, bankname);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Bank readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so the row can sit after other columns in a wider
        // cursor; with offset 3, bankcode comes from column 3 and bankname from column 4.
        Bank entity = new Bank( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bankcode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // bankname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Bank entity, int offset) {
        entity.setBankcode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBankname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Bank entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Bank entity) {
       return null;
    }

    @Override
    public boolean hasKey(Bank entity) {
        // Always false, matching the Void key type: no Bank carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
