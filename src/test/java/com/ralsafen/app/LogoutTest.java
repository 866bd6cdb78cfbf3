/*
 * Checks that logging out from the drawer clears the stored email and session, empties four local
 * cache tables, and returns to the first how-it-works screen. One row is inserted into each table
 * first, so the emptiness afterwards is meaningful.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LogoutTest extends AppTest {

    @Test
    public void drawerLogoutForgetsTheUserAndStartsOver() throws Exception {
        SignInTest.signedIn(app, SignInTest.newAccount("Lou"));
        android.content.Context ctx = app.current();
        // caches, tables and columns are parallel arrays: index i names the database, its table
        // and the one column filled, so all three must change together.
        android.database.sqlite.SQLiteDatabase[] caches = {new com.melberel.db.DBHelper(ctx).getWritableDatabase(),
                new com.melberel.db.DBHelper_Aminities(ctx).getWritableDatabase(), new com.melberel.db.DBHelper_Discover(ctx).getWritableDatabase(),
                new com.melberel.db.DBHelper_Search_New(ctx).getWritableDatabase()};
        String[] tables = {"currency_list", "aminities_list", "discover_list", "search_list1"}, columns = {"type", "value", "city_name", "location"};
        for (int i = 0; i < tables.length; i++) caches[i].execSQL("insert into " + tables[i] + " (" + columns[i] + ") values (?)", new Object[] {"cached"});
        app.tapItem(R.id.drawer_list, 7);
        assertTrue(app.describe(), app.visibleTexts().contains("Are you sure you want to log out?"));
        // In this dialog, the negative button is the one that confirms the logout.
        app.tap(R.id.pk_dialog_negative);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Activity_HowItWorks_1_Home, 10000));
        assertEquals("", Accounts.renters().getString("UserEmail", ""));
        assertEquals("", Accounts.renters().getString("sess", ""));
        for (int i = 0; i < tables.length; i++) { // the user's cached lists go too
            android.database.Cursor rows = caches[i].rawQuery("select * from " + tables[i], null);
            assertEquals(tables[i], 0, rows.getCount());
            rows.close();
        }
    }
}
