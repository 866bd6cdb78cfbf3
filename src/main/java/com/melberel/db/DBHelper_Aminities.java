package com.melberel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local copy of the amenity list: the server id, its text under "value" and its image file.
 */
public class DBHelper_Aminities extends SQLiteOpenHelper {

    public DBHelper_Aminities(Context context) {
        super(context, "aminities.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE aminities_list (a_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, value TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS aminities_list");
        onCreate(db);
    }
}
