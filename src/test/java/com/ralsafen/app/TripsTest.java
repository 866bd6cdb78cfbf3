/*
 * Books cars by calling the back end's JSON endpoints directly, then opens the trip in the app to
 * check its details, invoice, call and cancellation links, the message popup's cancel, and a
 * review that is saved and then shown again. request must run before openTrip, because openTrip
 * waits for Your Trips to hold a row and taps the first one.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RatingBar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** Your trips, a trip's details, its invoice and its review. */
public class TripsTest extends AppTest {

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole reply,
     * which must be one JSON object.
     */
    static JSONObject get(String path) throws Exception {
        return new JSONObject(new Scanner(new URL("http://carhire.example/json/" + path).openStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** A request to book, sent as the booking screen and the driver form send it; the booking number. */
    static String request(String email, String car, int in, int out) throws Exception {
        // The email is URL-encoded because it goes into the query string of both calls.
        String e = URLEncoder.encode(email, "UTF-8");
        // The first call has no booking_no, so the back end creates the booking and returns its
        // number. The second call carries that number and adds the driver's details and a message
        // to the same booking. instantbook=no leaves it a request rather than an instant booking.
        String no = get("mobile_booking_request?P_Id=" + car + "&s_date=" + BookingTest.day(in) + "&e_date=" + BookingTest.day(out)
                + "&s_time=10%3A00+AM&e_time=10%3A00+AM&email=" + e).getString("Bookingno");
        get("mobile_booking_request?P_Id=" + car + "&c_id=1&dob=2%2F5%2F1990&license=DL1&instantbook=no&booking_no=" + no
                + "&f_name=Ann&l_name=Test&m_name=&msg=Hi&email=" + e + "&code=USD");
        return no;
    }

    /** Home on Your Trips (as after booking), then the first trip. */
    static void openTrip(AppDriver app) {
        // The PUSH_NOTIFI extra opens Home on Your Trips. The plain launch first gives the app a
        // running Home. The new-task flag is required because the start comes from the application
        // context, not from an activity.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Fregment_Homepage.class).putExtra("PUSH_NOTIFI", "Your Trips");
        app.launch(Fregment_Homepage.class);
        RuntimeEnvironment.getApplication().startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The tab's list view may not exist yet, so the wait checks for it before casting it and
        // counting its rows.
        assertTrue(app.waitFor(() -> app.current().findViewById(R.id.listView_your_new_trip_tab) != null
                && ((ListView) app.find(R.id.listView_your_new_trip_tab)).getCount() > 0, 10000));
        app.tapItem(R.id.listView_your_new_trip_tab, 0);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Trip_Details_Page, 5000));
    }

    @Test
    public void tripDetailsShowTheRequestAndItsInvoice() throws Exception {
        String no = request(Accounts.signedIn("Tom"), "103", 80, 82);
        openTrip(app);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Family RAV4"));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().stream().anyMatch(t -> t.contains("154.00")));

        app.tap(R.id.Rl_detail_checkout);
        assertTrue(app.waitFor(() -> app.current() instanceof New_invoice
                && app.visibleTexts().contains("Booking ID: " + no), 10000));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().stream().anyMatch(t -> t.endsWith("154.00")));
        app.tap(R.id.relative_layout6); // Call host
        // The last entry of handedOn is taken as the intent the tap just sent out.
        Intent call = app.handedOn.get(app.handedOn.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+33 6 12 34 56 78", call.getDataString());

        app.tap(R.id.btn_cancel);
        assertTrue(app.waitFor(() -> app.current() instanceof New_cancellation, 5000));
        WebView w = (WebView) app.find(R.id.webView_terms);
        // Robolectric's WebView renders nothing, so the test fetches the last loaded URL itself
        // and checks the page text.
        assertTrue(new Scanner(new URL(shadowOf(w).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next()
                .contains("Cancellation policy"));
    }

    @Test
    public void cancelClosesTheMessageDialog() throws Exception {
        request(Accounts.signedIn("Cal"), "103", 84, 86);
        openTrip(app);
        app.tap(R.id.Rl_detail_checkin);
        app.type(R.id.editText_popup__send_msg, "Never mind");
        app.tap(R.id.imageView1_popup__send_msg_cancel);
        // Cancelling dismisses the popup, so its text field can no longer be found.
        assertNull(app.find(R.id.editText_popup__send_msg));
    }

    @Test
    public void aReviewIsAskedForOnceThenShown() throws Exception {
        request(Accounts.signedIn("Rev"), "104", 90, 92);
        openTrip(app);
        app.tap(R.id.Rl_detail_guest);
        assertTrue(app.waitFor(() -> app.find(R.id.ratingBar) != null, 10000));
        app.type(R.id.editText_popup__quantity_add_summary, "Great car");
        ((RatingBar) app.find(R.id.ratingBar)).setRating(4);
        app.tap(R.id.button_popup_viewfave_add_summary);
        // The condition is never true, so this simply lets 1.5 s pass for the review to be saved
        // before the popup is opened again.
        app.waitFor(() -> false, 1500);

        app.tap(R.id.Rl_detail_guest);
        assertTrue(app.visibleTexts().toString(), app.waitFor(() -> app.visibleTexts().contains("Great car"), 10000));
        // The second popup must read back the 4 stars given before.
        assertEquals(4f, ((RatingBar) app.find(R.id.ratingBar)).getRating(), 0f);
    }
}
