/*
 * Publishes a car for a signed-in host through Accounts and opens its dashboard with
 * CompleteListingTest.dashboard. The car is then edited through the Listing_overview and Pricing
 * screens. After each save, the back end is queried with product_edit for the car's id, and the
 * raw JSON text is searched for the expected fields. The checks therefore depend on the server's
 * exact formatting, such as a typed 52 coming back as "52.00".
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The host edits a listed car from Your listings, in its dashboard. */
public class EditListedTest extends AppTest {

    @Test
    public void aListedCarGetsANewTitleAndPrice() throws Exception {
        String id = Accounts.publishedCar(Accounts.signedIn("Ines"), "My Corolla");
        CompleteListingTest.dashboard(app);
        assertTrue(app.describe(), app.visibleTexts().contains("My Corolla"));

        app.tap(R.id.relativelayout_listyoursapcce_details);
        assertTrue(app.waitFor(() -> app.current() instanceof Listing_overview, 5000));
        app.type(R.id.editText_popup__quantity_add_tittle1, "Corolla Hybrid");
        app.type(R.id.editText_popup__quantity_add_summary1, "A quiet hybrid car that uses little fuel in town and on the motorway, with room for four adults.");
        CompleteListingTest.save(app, R.id.done);
        // The positive button of the dialog shown after saving is tapped before the next dashboard
        // row is opened.
        app.tap(R.id.pk_dialog_positive);

        app.tap(R.id.relativelayout_listyoursapcce_details2);
        assertTrue(app.waitFor(() -> app.current() instanceof Pricing, 5000));
        app.type(R.id.edittext_perday, "52");
        CompleteListingTest.save(app, R.id.done);
        app.tap(R.id.pk_dialog_positive);

        String car = Accounts.call("product_edit?p_id=" + id, null).toString();
        // Matching on the raw JSON string means the title and the two-decimal price must both
        // appear exactly as quoted.
        assertTrue(car, car.contains("\"title\":\"Corolla Hybrid\"") && car.contains("\"price\":\"52.00\""));
        assertTrue(app.describe(), app.visibleTexts().contains("Corolla Hybrid"));
    }

    @Test
    public void aSecondTitleEditInTheSameVisitIsSaved() throws Exception {
        String id = Accounts.publishedCar(Accounts.signedIn("Ines"), "My Corolla");
        CompleteListingTest.dashboard(app);
        // Two rounds in one visit. The second title must overwrite the first on the server, so the
        // check below looks only for Corolla Sport.
        for (String title : new String[] {"Corolla Hybrid", "Corolla Sport"}) {
            app.tap(R.id.relativelayout_listyoursapcce_details);
            assertTrue(app.waitFor(() -> app.current() instanceof Listing_overview, 5000));
            app.type(R.id.editText_popup__quantity_add_tittle1, title);
            app.type(R.id.editText_popup__quantity_add_summary1, "A quiet hybrid car that uses little fuel in town and on the motorway, with room for four adults.");
            // The summary is typed again in each round along with the title before saving.
            CompleteListingTest.save(app, R.id.done);
            app.tap(R.id.pk_dialog_positive);
        }
        String car = Accounts.call("product_edit?p_id=" + id, null).toString();
        assertTrue(car, car.contains("\"title\":\"Corolla Sport\""));
    }

    @Test
    public void instantBookingTurnedOnThenOffIsSavedOff() throws Exception {
        String id = Accounts.publishedCar(Accounts.signedIn("Ivo"), "My Corolla");
        CompleteListingTest.dashboard(app);
        app.tap(R.id.relativelayout_listyoursapcce_details2);
        assertTrue(app.waitFor(() -> app.current() instanceof Pricing, 5000));
        app.type(R.id.edittext_perday, "52");
        // Yes and then no on instant booking. The last tap must win, so the saved car must have
        // instantbook "no".
        app.tap(R.id.instant_yes);
        app.tap(R.id.instant_no);
        CompleteListingTest.save(app, R.id.done);
        String car = Accounts.call("product_edit?p_id=" + id, null).toString();
        assertTrue(car, car.contains("\"instantbook\":\"no\""));
    }
}
