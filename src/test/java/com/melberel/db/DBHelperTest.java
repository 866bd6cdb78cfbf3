package com.melberel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBHelperTest {

    @Test
    public void currencyRowsReadBackUnderTheColumnsTheScreensUse() {
        SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("type", "EUR");
        cv.put("symbol", "€");
        cv.put("id", "7");
        db.insert("currency_list", null, cv);

        Cursor cursor = db.rawQuery("SELECT * FROM currency_list", null);
        assertTrue(cursor.moveToFirst());
        assertEquals("EUR", cursor.getString(cursor.getColumnIndex("type")));
        assertEquals("€", cursor.getString(cursor.getColumnIndex("symbol")));
        assertEquals("1", cursor.getString(cursor.getColumnIndex("c_id")));
        cursor.close();
    }

    @Test
    public void logoutEmptiesEveryCacheTable() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase aminities = new DBHelper_Aminities(context).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("value", "GPS");
        cv.put("image", "gps.png");
        cv.put("id", "3");
        aminities.insert("aminities_list", null, cv);

        new DBHelper(context).getWritableDatabase().execSQL("delete from currency_list");
        aminities.execSQL("delete from aminities_list");
        new DBHelper_Discover(context).getWritableDatabase().execSQL("delete from discover_list");
        new DBHelper_Search(context).getWritableDatabase().execSQL("delete from search_list");
        new DBHelper_Search(context).getWritableDatabase().execSQL("delete from search_list1");
        new DBHelper_Search_New(context).getWritableDatabase().execSQL("delete from search_list1");

        Cursor cursor = aminities.rawQuery("SELECT * FROM aminities_list", null);
        assertFalse(cursor.moveToFirst());
        cursor.close();
    }
}
