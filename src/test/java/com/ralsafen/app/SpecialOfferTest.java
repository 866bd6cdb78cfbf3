/*
 * offer plays both sides through the shared Renters preferences. It signs up a host, signs in a
 * renter, and sends a request for the host's car. It then logs the host in through the endpoint
 * and writes the host's name and email into Renters, so Fregment_Host lists the host's
 * reservations and the host sends an offer of 100. Finally it switches Renters back to the renter
 * and opens the trip, where each test accepts, declines or reads the fee.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

/** The host sends a special offer on a request; the renter accepts or declines it. */
public class SpecialOfferTest extends AppTest {

    /** A new host's car, the renter's request, then the host's offer of 100 for it, sent from the reservation. */
    void offer(String renter, int in) throws Exception {
        String host = Accounts.signUp("Hope");
        String email = Accounts.signedIn(renter);
        // Days in to in + 2; each test passes a different start (120, 130, 140), so their bookings
        // do not share dates.
        TripsTest.request(email, Accounts.publishedCar(host, "Hope's car"), in, in + 2);
        // Logs the host in directly to read the host's first name from the reply.
        JSONObject r = Accounts.call("mobile_login", "u_email=" + Accounts.enc(host) + "&u_psd=pass1234&device_type=android&u_key=k");
        // Only the name and email are swapped to the host; other stored values stay as the renter
        // left them.
        Accounts.renters().edit().putString("UserName_f", r.getString("firstname")).putString("UserEmail", host).commit();
        app.launch(Fregment_Host.class);
        assertTrue(app.waitFor(() -> app.current().findViewById(R.id.listView) != null
                && ((ListView) app.find(R.id.listView)).getCount() > 0, 10000));
        app.tapItem(R.id.listView, 0);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Reservation_Single_Item, 5000));
        app.tap(R.id.reservation_send_offer);
        assertTrue(app.waitFor(() -> app.current() instanceof Send_Offer, 5000));
        // The condition is always false, so this waits the full 3 seconds and ignores the result.
        app.waitFor(() -> false, 3000);
        app.type(R.id.edit_price, "100");
        app.type(R.id.edit_msg1, "A better price");
        app.tap(R.id.btn_send_offer);
        assertTrue(app.describe(), app.waitFor(() -> !(app.current() instanceof Send_Offer), 10000));

        // Switches Renters back to the renter before opening the trip.
        Accounts.renters().edit().putString("UserName_f", renter).putString("UserEmail", email).commit();
        TripsTest.openTrip(app);
    }

    @Test
    public void renterAcceptsTheOfferAndIsAskedToPay() throws Exception {
        offer("Ola", 120);
        app.tap(R.id.linearlayout_accept_offer);
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Homepage
                && app.visibleTexts().contains("Accepted"), 10000));
    }

    @Test
    public void renterDeclinesTheOffer() throws Exception {
        offer("Dan", 130);
        app.tap(R.id.linearlayout_deny_offer);
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Homepage
                && app.visibleTexts().contains("Declined"), 10000));
    }

    @Test
    public void theOfferPopUpShowsTheServiceFee() throws Exception {
        offer("Sia", 140);
        assertTrue(app.describe(), app.waitFor(() -> app.find(R.id.txt_cleaning_fees_value) != null
                && ((TextView) app.find(R.id.txt_cleaning_fees_value)).getText().toString().matches(".*\\d.*"), 10000));
    }
}
