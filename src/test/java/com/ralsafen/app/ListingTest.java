/*
 * Checks the car detail page reached from the homepage. Each detail link must open its own screen
 * showing a known text, and Back must return to the details. The share button must send a link
 * through a chooser. A second test shows that a user with only a session flag is sent to sign in
 * when sharing.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ListingTest extends AppTest {

    /**
     * Reaches the detail page through the discover list: homepage row 0, then the first card of
     * the results.
     */
    private void openGolf() {
        app.launch(Fregment_Homepage.class);
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "Paris"));
        app.tapItem(R.id.listView_discover, 0);
        assertTrue(app.describe(), app.reaches(Discover_Details.class, "Golf in the city"));
        app.tapItem(R.id.recyclerView, 0);
        assertTrue(app.describe(), app.reaches(Discover_Sub_detail_new.class, "Clean and easy to park."));
    }

    /**
     * Fails unless the tap opens the given screen and some visible text contains text as a
     * substring, so "$271.74" can sit inside a longer price line. Back must then land on the
     * details again, so each call starts from the same place.
     */
    private void opens(int id, Class<?> screen, String text) {
        app.tap(id);
        assertTrue(app.describe(), app.waitFor(() -> screen.isInstance(app.current())
                && app.visibleTexts().stream().anyMatch(t -> t.contains(text)), 5000));
        app.back();
        assertTrue(app.describe(), app.current() instanceof Discover_Sub_detail_new);
    }

    @Test
    public void carDetailsOpenEachPartAndShare() throws Exception {
        Accounts.signedIn("Vera");
        openGolf();
        assertTrue(app.visibleTexts().containsAll(java.util.Arrays.asList("Volkswagen", "Hanna", "GPS", "Family RAV4")));

        opens(R.id.txt_all_reviess, New_review_page.class, "Reviews");
        opens(R.id.butt, About_the_Listing.class, "Clean and easy to park.");
        opens(R.id.textView2_discover_sub_details_car_detail_value, New_listing_.class, "Petrol");
        opens(R.id.textView2_discover_sub_details_rules_value, Boat_rules.class, "No smoking.");
        opens(R.id.amenties_size, View_Amenities.class, "Bluetooth");
        opens(R.id.textView2_delivery_value, Delivery_Details_New.class, "$16.30");
        opens(R.id.textView2_discover_sub_details_miles, Detail_Miles.class, "200");
        opens(R.id.textView2_discover_sub_details_pricing_value, Detail_Page_Prices.class, "$271.74");
        opens(R.id.textView2_policy_value, Detail_page_Price_miles.class, "Flexible");

        app.find(R.id.sharess).performClick();
        // The share button starts a chooser. Its EXTRA_INTENT carries the send intent, whose text
        // must hold the rental link.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("http://rentacar.example/rental/"));
    }

    @Test
    public void sharingAsksAGuestToSignIn() {
        // Stores a session flag with no sign-in step before the homepage opens.
        Accounts.renters().edit().putString("sess", "1").commit();
        app.launch(Fregment_Homepage.class);
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "Golf in the city"));
        app.tapRow(R.id.h_listview1_popular, 0);
        assertTrue(app.describe(), app.reaches(Discover_Sub_detail_new.class, "Clean and easy to park."));
        app.tap(R.id.sharess);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof SignUp_SignIn, 5000));
    }
}
