/*
 * Drives wish lists in the app: hearting a car from a city's list into a new list with a note,
 * opening that list and removing the car; the offline retry text; a note edited on a scrolled row;
 * and renaming and deleting a list. Some tests build their lists through Accounts.call before
 * launch. Each test then reaches the Wishlist tab by starting Home again with the PUSH_NOTIFI
 * extra, from the application context with the new-task flag.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Heart a car into a new wish list with a note, see it in Wish List, remove it. */
public class WishlistTest extends AppTest {

    /** Taps a view inside row `pos` of a list on screen or in a dialog over it. */
    void tapInRow(int listId, int pos, int viewId) {
        // getView with a null convert view builds a fresh row, so the click runs the listeners the
        // adapter sets even when that row is not on screen.
        ListView l = (ListView) app.find(listId);
        l.getAdapter().getView(pos, null, l).findViewById(viewId).performClick();
        // The app is idled so that whatever the click started is handled before the test's next
        // step.
        app.idle();
    }

    @Test
    public void heartedCarWithNoteShowsInItsListAndCanBeRemoved() throws Exception {
        Accounts.signedIn("Wes");
        app.launch(Fregment_Homepage.class);
        // Opens Discover_Details directly for city id 1 under the name Paris, instead of tapping
        // through the discover list.
        Intent city = new Intent(RuntimeEnvironment.getApplication(), Discover_Details.class).putExtra("Key_Id", "1").putExtra("Key_City_Name", "Paris");
        RuntimeEnvironment.getApplication().startActivity(city.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(app.waitFor(() -> app.current() instanceof Discover_Details
                && ((ListView) app.find(R.id.recyclerView)).getCount() > 0, 10000));

        // The heart opens the list dialog, where a list named Summer is typed into e1 and created
        // with t2.
        tapInRow(R.id.recyclerView, 0, R.id.imageView1__discover_details__adapter_heart_fave);
        app.type(R.id.e1, "Summer");
        app.tap(R.id.t2);
        // The wait expects l1 to hold exactly one row, the list just created, before its checkbox
        // is ticked and the note is saved with t4.
        assertTrue(app.waitFor(() -> ((ListView) app.find(R.id.l1)).getCount() == 1, 10000));
        tapInRow(R.id.l1, 0, R.id.checkbox_customs);
        app.type(R.id.e2, "Ask about child seat");
        app.tap(R.id.t4);
        // Waits 1.5 s unconditionally so the save can finish before Home is started again.
        app.waitFor(() -> false, 1500);

        Intent home = new Intent(RuntimeEnvironment.getApplication(), Fregment_Homepage.class).putExtra("PUSH_NOTIFI", "Wishlist");
        RuntimeEnvironment.getApplication().startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Homepage && app.visibleTexts().contains("Summer"), 10000));
        app.tapItem(R.id.listView_wishlist_tab, 0);
        assertTrue(app.waitFor(() -> app.current() instanceof WishList_View
                && app.visibleTexts().contains("Ask about child seat"), 10000));

        // Delete is tapped through a fresh row view and then confirmed in the dialog that follows.
        tapInRow(R.id.listView_wishlist_tab, 0, R.id.delete);
        app.tap(R.id.textView_howitworrk_signin_remove_wishlist);
        // the list reopens without the car
        assertTrue(app.waitFor(() -> app.current() instanceof WishList_View && app.visibleTexts().contains("Wish List Detail")
                && !app.visibleTexts().contains("Ask about child seat"), 10000));
    }

    @Test
    public void offlineTheWishListsOfferARetry() throws Exception {
        Accounts.signedIn("Ola");
        app.launch(Fregment_Homepage.class);
        // Clearing the active network makes the app see no connection before the Wishlist tab is
        // opened.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent home = new Intent(RuntimeEnvironment.getApplication(), Fregment_Homepage.class).putExtra("PUSH_NOTIFI", "Wishlist");
        RuntimeEnvironment.getApplication().startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("No internet connection. Tap to retry."), 10000));
    }

    @Test
    public void anEditedNoteStaysWithItsCarWhenTheListScrolls() throws Exception {
        String email = Accounts.signedIn("Noa");
        // Two cars, each with its own note, go into one list through the back end before the app
        // starts. The id of the first list in create_wishlist's reply is taken as Picnic's.
        String list = Accounts.call("create_wishlist", "email=" + email + "&list_name=Picnic&p_id=102")
                .getJSONArray("wishlistDetails").getJSONObject(0).getString("id");
        Accounts.call("adding_to_wishlist", "email=" + email + "&p_id=102&wishlist_id=" + list + "&notes=Ask+for+GPS");
        Accounts.call("adding_to_wishlist", "email=" + email + "&p_id=103&wishlist_id=" + list + "&notes=Roof+box");
        app.launch(Fregment_Homepage.class);
        Intent home = new Intent(RuntimeEnvironment.getApplication(), Fregment_Homepage.class).putExtra("PUSH_NOTIFI", "Wishlist");
        RuntimeEnvironment.getApplication().startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Picnic"), 10000));
        app.tapItem(R.id.listView_wishlist_tab, 0);
        assertTrue(app.waitFor(() -> app.current() instanceof WishList_View && app.visibleTexts().contains("Ask for GPS"), 10000));

        // down to the second car, and its note changed through the edit control of the row shown
        ListView cars = (ListView) app.find(R.id.listView_wishlist_tab);
        // Scrolls so that the second car is shown. The note check then relies on the row views the
        // list reuses as it scrolls.
        cars.setSelection(1);
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Roof box"), 5000));
        cars.getChildAt(0).findViewById(R.id.change).performClick();
        assertTrue(app.waitFor(() -> ((ListView) app.find(R.id.l1)).getCount() == 1, 10000));
        tapInRow(R.id.l1, 0, R.id.checkbox_customs);
        app.type(R.id.e2, "Bring snacks");
        app.tap(R.id.t4);
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Added to wish list successfully"), 10000));
        // up to the first car and back: the second car still shows the note typed
        cars.setSelection(0);
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Ask for GPS"), 5000));
        cars.setSelection(1);
        // The wait's result is not asserted here; the assertion after it prints the visible texts
        // when the note is missing.
        app.waitFor(() -> app.visibleTexts().contains("Bring snacks"), 5000);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Bring snacks"));
    }

    @Test
    public void aListIsRenamedThenDeleted() throws Exception {
        String email = Accounts.signedIn("Lee");
        Accounts.call("create_wishlist", "email=" + email + "&list_name=Road+trip&p_id=103");
        app.launch(Fregment_Homepage.class);
        Intent home = new Intent(RuntimeEnvironment.getApplication(), Fregment_Homepage.class).putExtra("PUSH_NOTIFI", "Wishlist");
        RuntimeEnvironment.getApplication().startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Road trip"), 10000));

        // Tapping t1 in the list's row opens the rename popup; im1, tapped later, opens the delete
        // confirmation.
        tapInRow(R.id.listView_wishlist_tab, 0, R.id.t1);
        app.type(R.id.editText_popup__quantity_add_summary, "Coast trip");
        app.tap(R.id.button_popup_viewfave_add_summary);
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Coast trip") && !app.visibleTexts().contains("Road trip"), 10000));

        tapInRow(R.id.listView_wishlist_tab, 0, R.id.im1);
        app.tap(R.id.textView_howitworrk_signin_remove_wishlist);
        // After the delete the screen is Home again, with the Wishlist tab's list present and
        // Coast trip gone.
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Homepage && !app.visibleTexts().contains("Coast trip")
                && app.current().findViewById(R.id.listView_wishlist_tab) != null, 10000));
    }
}
