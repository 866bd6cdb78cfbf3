/*
 * Creates search.db with two tables of the same shape, an autoincrement s_id and a location text.
 * On a version change both are dropped and rebuilt empty.
 */
package com.melberel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Recent searched places; emptied at logout. Holds search_list and the newer search_list1.
 */
public class DBHelper_Search extends SQLiteOpenHelper {

    public DBHelper_Search(Context context) {
        super(context, "search.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE search_list (s_id INTEGER PRIMARY KEY AUTOINCREMENT, location TEXT)");
        // This search_list1 lives in search.db and is separate from the like-named table in
        // search_new.db, since each helper opens its own file.
        db.execSQL("CREATE TABLE search_list1 (s_id INTEGER PRIMARY KEY AUTOINCREMENT, location TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS search_list");
        db.execSQL("DROP TABLE IF EXISTS search_list1");
        onCreate(db);
    }
}
