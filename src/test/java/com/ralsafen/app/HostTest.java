/*
 * Runs the host side of the app against backend.Server. Each test creates accounts, cars and
 * bookings through Accounts, enters host mode with hostMode, opens a drawer item and checks the
 * texts on screen, often against what the server returns. Server.setPaid switches the server
 * between the paid and unpaid outcomes the tests expect. The @After hook resets it to false so a
 * paid state never carries into the next test. The screen qualifier fixes the screen size every
 * test runs at.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

import backend.Server;

/** Host mode: reservations, listings, listing fee, transaction history. */
@Config(qualifiers = "w411dp-h891dp")
public class HostTest extends AppTest {

    @After
    public void unpaid() {
        Server.setPaid(false);
    }

    /** Signs the user in and switches to host mode from the home drawer. */
    private void hostMode(String email, String password) throws Exception {
        Accounts.signIn(email, password);
        app.launch(Fregment_Homepage.class);
        // In this test setup, drawer item 5 of a signed-in home screen opens Fregment_Host.
        app.tapItem(R.id.drawer_list, 5);
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Host, 5000));
    }

    private boolean shows(String text) {
        // Searches the joined text of the whole list, so a match may span neighbouring views, for
        // example "Pending, Total". visibleTexts().contains only matches whole texts.
        return app.waitFor(() -> app.visibleTexts().toString().contains(text), 10000);
    }

    @Test
    public void reservationRequestIsListedAndOpens() throws Exception {
        String host = Accounts.signUp("Hal");
        // The renter requests the host's freshly published car. Bookingno from the reply is the
        // number the host list must show.
        String no = Accounts.request(Accounts.signUp("Rita"), Accounts.publishedCar(host, "Hal's car"), "Hello host").getString("Bookingno");
        hostMode(host, "pass1234");
        assertTrue(app.describe(), shows("Booking ID " + no));

        app.tapItem(R.id.listView, 0);
        assertTrue(app.waitFor(() -> app.current() instanceof Reservation_Single_Item, 5000));
        assertTrue(app.describe(), shows("Booking ID " + no));
        assertTrue(app.visibleTexts().contains("Pending"));
    }

    /** The texts of one row of a list on screen. */
    private String row(int listId, int position) {
        // Builds the row's view from the adapter with no convert view and collects every TextView
        // text depth first. The result looks like "[Booking ID <no>, ..., Booked]", so one row can
        // be checked apart from the others.
        android.widget.ListView list = (android.widget.ListView) app.find(listId);
        java.util.List<String> out = new java.util.ArrayList<>();
        texts(list.getAdapter().getView(position, null, list), out);
        return out.toString();
    }

    private static void texts(android.view.View v, java.util.List<String> out) {
        // Subclasses of TextView, such as buttons, are collected too. Child views are walked in
        // layout order.
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void reservationStatusFollowsApprovalAndPayment() throws Exception {
        String host = Accounts.signUp("Uwe"), renter = Accounts.signUp("Ugo"), car = Accounts.publishedCar(host, "Uwe's car");
        JSONObject unpaid = Accounts.request(renter, car, "Instant", true);
        JSONObject paid = Accounts.request(renter, car, "Instant too", true);
        Server.setPaid(true);
        // Only the second request is paid, by calling credit_card_form while the server is in paid
        // mode.
        Accounts.call("credit_card_form?enqury-id=" + paid.getString("enquiry-id") + "&code=USD", null);
        hostMode(host, "pass1234");
        assertTrue(app.describe(), shows("Booking ID " + paid.getString("Bookingno")));
        // The later, paid booking is expected in row 0 and the unpaid one in row 1, so row order
        // is part of the check. The ", " around each text pins a whole text, not a prefix of a
        // longer number.
        assertTrue(row(R.id.listView, 0), row(R.id.listView, 0).contains("Booking ID " + paid.getString("Bookingno") + ", "));
        assertTrue(row(R.id.listView, 0), row(R.id.listView, 0).contains(", Booked"));
        assertTrue(row(R.id.listView, 1), row(R.id.listView, 1).contains("Booking ID " + unpaid.getString("Bookingno") + ", "));
        assertTrue(row(R.id.listView, 1), row(R.id.listView, 1).contains(", Payment pending"));
    }

    @Test
    public void listingsShowStepsLeftAndListedCars() throws Exception {
        String host = Accounts.signUp("Lena");
        // Lists a car with the last argument false. The test expects it to appear with "4 Steps to
        // list".
        Accounts.listCar(host, "Half done car", false);
        hostMode(host, "pass1234");
        app.tapItem(R.id.drawer_list, 1);
        assertTrue(app.waitFor(() -> app.current() instanceof Fragment_List, 5000));
        assertTrue(app.describe(), shows("Half done car"));
        assertTrue(app.describe(), app.visibleTexts().contains("4 Steps to list"));
    }

    @Test
    public void offlineTheListingsOfferARetry() throws Exception {
        hostMode(Accounts.signUp("Olaf"), "pass1234");
        // The network is cleared after host mode is reached, so only the listings request meets no
        // connection.
        shadowOf((ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.tapItem(R.id.drawer_list, 1);
        assertTrue(app.describe(), app.current() instanceof Fragment_List && shows("No internet connection. Tap to retry."));
    }

    @Test
    public void unpaidListingFeeLeavesTheCarToPay() throws Exception {
        String host = Accounts.signUp("Paul");
        String car = Accounts.listCar(host, "Finished car", true);
        hostMode(host, "pass1234");
        app.tapItem(R.id.drawer_list, 1);
        assertTrue(app.describe(), shows("Pay"));

        app.tapText("Pay");
        assertTrue(app.waitFor(() -> app.current() instanceof Listing_Payment, 5000));
        // Accounts.browse plays the payment page. With setPaid still false, the app must return to
        // the list with Pay shown, and the server must still give product_status Pay.
        Accounts.browse(app, R.id.webView_payment);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fragment_List, 10000));
        assertTrue(app.describe(), shows("Pay"));
        JSONObject row = Accounts.call("mobile_listview?email_Id=" + Accounts.enc(host), null).getJSONArray("product").getJSONObject(0);
        assertEquals(car, row.getString("p_id"));
        assertEquals("Pay", row.getString("product_status"));

        // the car's dashboard and back: the list the fee page left is closed, and Back from the new one is the host home
        app.tapItem(R.id.listView_listing, 0);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Add_Item_Final, 5000));
        app.back();
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fragment_List, 5000));
        app.back();
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Host, 5000));
    }

    @Test
    public void paidFeeLetsTheTappedCarBeSubmitted() throws Exception {
        String host = Accounts.signUp("Ines");
        String first = Accounts.listCar(host, "First car", true);
        String second = Accounts.listCar(host, "Second car", true);
        hostMode(host, "pass1234");
        app.tapItem(R.id.drawer_list, 1);
        assertTrue(app.describe(), shows("First car"));
        // Paid mode is turned on only after the list has loaded. Of the two cars, the publish
        // query below must then return only the first.
        Server.setPaid(true);
        app.tapText("Pay");
        assertTrue(app.waitFor(() -> app.current() instanceof Listing_Payment, 5000));
        Accounts.browse(app, R.id.webView_payment);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fragment_List, 10000));
        assertTrue(app.describe(), shows("Pending"));

        app.tapText("Pending");
        assertTrue(app.describe(), shows("Admin will publish your car soon"));
        // status=publish limits the server's list to published cars. The first car must be in it
        // and the second must not.
        String listed = Accounts.call("mobile_listview?email_Id=" + Accounts.enc(host) + "&status=publish", null).toString();
        assertTrue(listed, listed.contains("\"p_id\":\"" + first + "\""));
        assertTrue(listed, !listed.contains("\"p_id\":\"" + second + "\""));
    }

    @Test
    public void paidBookingShowsInTransactionHistory() throws Exception {
        String host = Accounts.signUp("Hugo");
        String renter = Accounts.signUp("Tom");
        JSONObject booking = Accounts.request(renter, Accounts.publishedCar(host, "Hugo's van"), "Hi");
        Server.setPaid(true);
        Accounts.call("credit_card_form?enqury-id=" + booking.getString("enquiry-id") + "&code=USD", null);
        hostMode(host, "pass1234");
        app.tapItem(R.id.drawer_list, 6);
        // getShownDialogs also keeps dialogs that were closed, so the check is that none is still
        // showing, not that none exists.
        assertTrue(app.describe(), app.waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(android.app.Dialog::isShowing), 10000)); // the history has loaded
        app.tap(R.id.button22);
        assertTrue(app.describe(), shows(booking.getString("Bookingno")));
        // No text on the history screen may read Insurance.
        assertTrue(app.describe(), !app.visibleTexts().contains("Insurance"));

        app.tapText("Hugo's van");
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Tom"), 5000));

        // opened again after another drawer item, the reply coming after the screen is back (as on a phone)
        app.back();
        assertTrue(app.describe(), app.current() instanceof Fregment_Host);
        app.tapItem(R.id.drawer_list, 3);
        // The PausedExecutorService queues the AsyncTask work started by the drawer tap until
        // runAll runs it. reset then restores Robolectric's default executor so later tasks are
        // not held.
        org.robolectric.android.util.concurrent.PausedExecutorService network = new org.robolectric.android.util.concurrent.PausedExecutorService();
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(network);
        app.tapItem(R.id.drawer_list, 6);
        network.runAll();
        org.robolectric.shadows.ShadowPausedAsyncTask.reset();
        // idle lets the looper deliver the finished tasks' results before button22 is tapped.
        app.idle();
        app.tap(R.id.button22);
        assertTrue(app.describe(), shows(booking.getString("Bookingno")));
    }
}
