/*
 * Creates discover.db with one discover_list table of city id, name and image, keyed by an
 * autoincrement d_id. Any version change drops the table and recreates it empty, so cached cities
 * are discarded rather than migrated.
 */
package com.melberel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Cache of the featured cities of the Discover page; emptied at logout.
 */
public class DBHelper_Discover extends SQLiteOpenHelper {

    public DBHelper_Discover(Context context) {
        super(context, "discover.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE discover_list (d_id INTEGER PRIMARY KEY AUTOINCREMENT, city_id TEXT, city_name TEXT, city_image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS discover_list");
        onCreate(db);
    }
}
