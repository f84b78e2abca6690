/*
 * Whenever the stored schema version is older, onUpgrade drops BANK, PROVINCE and CITY and
 * recreates them empty through the inherited onCreate, so stored rows are lost, not migrated.
 */
package com.minezo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

/** Drops all tables on upgrade. */
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {
    public DaoMaster$DevOpenHelper(Context context, String name) {
        super(context, name);
    }

    public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // IF EXISTS keeps a table absent from the old schema from aborting the upgrade.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
