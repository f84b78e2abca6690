/*
 * Opens the named database at DaoMaster.SCHEMA_VERSION and, when the database is first created,
 * builds all three tables through DaoMaster.createAllTables.
 */
package com.minezo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public abstract class DaoMaster$OpenHelper extends DatabaseOpenHelper {

    public DaoMaster$OpenHelper(Context context, String name) {
        super(context, name, DaoMaster.SCHEMA_VERSION);
    }

    public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // ifNotExists is false because onCreate runs on a database holding none of these tables: a
        // new file, or one just emptied by DaoMaster$DevOpenHelper.onUpgrade.
        DaoMaster.createAllTables(db, false);
    }
}
