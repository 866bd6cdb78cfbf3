/*
 * Creates search_new.db holding one search_list1 table of location texts keyed by an autoincrement
 * s_id. A version change drops and recreates it, discarding stored searches. It is independent of
 * the table of the same name in search.db.
 */
package com.melberel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Recent searched places of the newer search screen (search_list1); emptied at logout.
 */
public class DBHelper_Search_New extends SQLiteOpenHelper {

    public DBHelper_Search_New(Context context) {
        super(context, "search_new.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE search_list1 (s_id INTEGER PRIMARY KEY AUTOINCREMENT, location TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS search_list1");
        onCreate(db);
    }
}
