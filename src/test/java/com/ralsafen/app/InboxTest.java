/*
 * Checks the renter's inbox and chat after a booking request. The request's message must show in
 * the inbox, and a reply sent from the Pending tab must reach the server's conversation for the
 * host. The Details tab must show the car and its charges. openTab switches tabs by starting the
 * activity that a tab spec names.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import android.widget.TabHost;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;

/** Inbox and chat. */
public class InboxTest extends AppTest {

    /** Plays the tab host (Robolectric's keeps tabs as data only): shows the tab's content, the activity it names. */
    private void openTab(String tag) {
        TabHost tabs = (TabHost) app.find(android.R.id.tabhost);
        // getContentAsIntent gives the Intent the tab was set up with. Starting it from the
        // current activity puts that tab's screen on top.
        app.current().startActivity(Shadows.shadowOf(Shadows.shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent());
        app.idle();
    }

    @Test
    public void renterReadsTheConversationAndReplies() throws Exception {
        String renter = Accounts.signUp("Rosa");
        String host = Accounts.signUp("Hanna");
        JSONObject booking = Accounts.request(renter, Accounts.publishedCar(host, "Hanna's car"), "Is the car free?");
        Accounts.signIn(renter, "pass1234");
        app.launch(Fregment_Homepage.class);
        app.tapItem(R.id.drawer_list, 4);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Is the car free?"), 10000));

        app.tapItem(R.id.listView_inbox, 0);
        assertTrue(app.waitFor(() -> app.current() instanceof Chat_Details_Tabs, 5000));
        openTab("Pending");
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Is the car free?"), 10000));
        app.type(R.id.editText_dispute_discussion, "See you Monday");
        app.tap(R.id.imageView_dispute_upload_send_msg);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("See you Monday"), 10000));
        String conv = "mobile_detailchat_new?email=" + Accounts.enc(host) + "&convId=" + booking.getString("Bookingno");
        // Polls the host's side of the conversation, keyed by the booking number, until the server
        // has stored the reply.
        assertTrue(app.waitFor(() -> Accounts.call(conv, null).toString().contains("See you Monday"), 10000));

        app.current().finish(); // another tab tapped: this tab's content goes
        app.idle();
        openTab("Details");
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Hanna's car"), 10000));
        // The joined texts must hold the fee and total in this order, so the order of these four
        // views is part of the check.
        assertTrue(app.describe(), app.visibleTexts().toString().contains("Service fee, $6.00, Total, $66.00"));

        app.back();
        // Back from the chat must return to the inbox inside the home screen.
        assertTrue(app.describe(), app.waitFor(() -> app.describe().startsWith("Fregment_Homepage / Fregment_Inbox"), 10000));
    }
}
