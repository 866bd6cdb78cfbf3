/*
 * Drives the car-listing wizard end to end under Robolectric, with a shadowed Geocoder. A
 * signed-up host taps start, picks a car type and make, finds a location, and fills in model, year
 * and mileage until the listing dashboard opens. The server's stored product is then read back to
 * check what the wizard sent. Back is then checked to unwind to the host's listings and then close
 * the app. A second test checks that a signed-out user is stopped at the start page.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A signed-in host lists a car through the wizard up to the listing dashboard. */
@Config(shadows = ListCarTest.DeviceGeocoder.class)
public class ListCarTest extends AppTest {

    /** The device's geocoder: knows one street in Paris. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> l = new ArrayList<>();
            if (name.contains("Paris")) {
                Address a = new Address(Locale.US);
                a.setAddressLine(0, "5 Rue de Rivoli, Paris, France");
                a.setLatitude(48.8556);
                a.setLongitude(2.3601);
                l.add(a);
            }
            return l;
        }
    }

    /** Opens the group of an expandable list and picks one of its rows, as a tap would. */
    static void pick(AppDriver app, int listId, int child) {
        ExpandableListView list = (ExpandableListView) app.find(listId);
        list.expandGroup(0);
        app.idle();
        View row = list.getExpandableListAdapter().getChildView(0, child, false, null, list);
        // With only group 0 expanded, its header is at flat position 0 and child n is at n + 1, so
        // child 2 is clicked at position 3 with id 2.
        list.performItemClick(row, child + 1, child);
        app.idle();
    }

    @Test
    public void hostListsACarAndReachesTheListingDashboard() throws Exception {
        Accounts.signIn(Accounts.signUp("Lena"), "pass1234");
        app.launch(Listing_start_Page.class);
        app.tap(R.id.Btn_start);
        // The SUV label appearing shows the car types have loaded before row 1 is tapped.
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("SUV"), 10000));
        app.tapItem(R.id.list_cartypes, 1);
        assertTrue(app.waitFor(() -> app.current() instanceof Carmake, 5000));
        app.tapItem(R.id.list_carmake, 0);
        assertTrue(app.waitFor(() -> app.current() instanceof Location_Google, 5000));
        app.type(R.id.location_google_address, "Rivoli, Paris");
        app.tap(R.id.location_google_search);
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("5 Rue de Rivoli, Paris, France"), 5000));
        app.tap(R.id.location_google_next);
        assertTrue(app.waitFor(() -> app.current() instanceof Listing_Your_Car, 5000));
        // Waits for the model list's adapter so the next tap meets the screen's missing-model
        // check rather than a list that is still loading.
        assertTrue(app.waitFor(() -> ((ExpandableListView) app.find(R.id.lvExp_model)).getExpandableListAdapter() != null, 10000));
        app.tap(R.id.re_btn);
        assertTrue(app.visibleTexts().contains("Please choose car model"));
        app.tap(R.id.pk_dialog_positive);
        // Model row 1, year row 2 and mileage row 0 are the picks that the later read-back expects
        // to find stored as Camry and 2015.
        pick(app, R.id.lvExp_model, 1);
        pick(app, R.id.lvExp_year, 2);
        pick(app, R.id.lvExp_mileage, 0);
        app.tap(R.id.re_btn);
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Congratulations"), 10000));
        app.tap(R.id.pk_dialog_positive);
        assertTrue(app.waitFor(() -> app.current() instanceof Add_Item_Final, 5000));
        // Add_Item_Final.p_id holds the new product's id. The stored product must carry the SUV
        // type, Camry model and 2015 year chosen above.
        try (InputStream in = new URL("http://rentacar.example/json/product_edit?p_id=" + Add_Item_Final.p_id).openStream()) {
            String listed = new String(in.readAllBytes(), "UTF-8");
            assertTrue(listed, listed.contains("\"home_type\":\"SUV\"") && listed.contains("\"car_model\":\"Camry\"")
                    && listed.contains("\"year\":\"2015\""));
        }
        // Back from the dashboard closes the whole wizard and shows the host's listings
        app.current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        app.idle();
        assertTrue(app.waitFor(() -> app.current() instanceof Fragment_List && app.visibleTexts().contains("SUV"), 10000));
        // After the listings screen, one more Back leaves no activity, so current() is null.
        app.back();
        assertTrue(app.describe(), app.current() == null);
    }

    @Test
    public void startAsksToLogInFirst() {
        // Clearing the renters preferences signs the user out before start is tapped.
        Accounts.renters().edit().clear().commit();
        app.launch(Listing_start_Page.class);
        app.tap(R.id.Btn_start);
        assertTrue(app.visibleTexts().contains("Login first"));
        assertTrue(app.current() instanceof Listing_start_Page);
    }
}
