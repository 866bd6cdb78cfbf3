/*
 * Takes a host's new car through each dashboard step. dashboardOfNewCar signs up a host, posts a
 * car straight to the back end and opens it from Your listings. Each step is opened from a
 * dashboard row, filled through AppDriver and saved, after which save() waits for the dashboard to
 * return. Some tests then read product_edit to check what the back end stored. ListCarTest's
 * geocoder shadow answers the address search.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;

/** The host completes a new listing on its dashboard, step by step, and finishes it. */
@Config(shadows = ListCarTest.DeviceGeocoder.class)
public class CompleteListingTest extends AppTest {

    /** A new host with one car just listed by the wizard (as Listing_Your_Car posts it); opens its dashboard. */
    static String dashboardOfNewCar(AppDriver app) throws Exception {
        String email = Accounts.signUp("Mira");
        // Signs in with the same password that signUp is expected to have set.
        Accounts.signIn(email, "pass1234");
        // mobile_listvalue creates the car for that email with type, transmission, make, model,
        // year, mileage and location.
        Accounts.call("mobile_listvalue", "email_Id=" + Accounts.enc(email) + "&car_type=SUV&transmission=Manual&carmake_id=1"
                + "&carmodel_id=Camry&caryear_id=2016&mileage=200+km&p_location=Paris");
        return dashboard(app);
    }

    /** Opens the signed-in host's (only) listing from Your listings, as the host does, once it is loaded. */
    static String dashboard(AppDriver app) {
        app.launch(Fragment_List.class);
        // Row 0 is tapped only after at least one listing row has loaded.
        assertTrue(app.waitFor(() -> ((android.widget.ListView) app.find(R.id.listView_listing)).getCount() > 0, 10000));
        app.tapItem(R.id.listView_listing, 0);
        assertTrue(app.waitFor(() -> app.current() instanceof Add_Item_Final, 5000));
        // Passes once no Common_Loader dialog is showing, which is taken as the dashboard's data
        // being in.
        assertTrue(app.waitFor(() -> !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof Common_Loader)
                || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 10000));
        // The id comes from the static Add_Item_Final.p_id of the listing just opened.
        return Add_Item_Final.p_id;
    }

    /** Taps the step's save button and waits until the step has handed its result back to the dashboard. */
    static void save(AppDriver app, int doneId) {
        app.tap(doneId);
        // Passes only once Add_Item_Final is the current screen again.
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Add_Item_Final, 10000));
    }

    /** Ticks the first n check boxes shown. */
    static void tick(android.view.View v, int[] n) {
        // n is a one-element array, so every recursive call shares and lowers the same count. A
        // shown CheckBox is clicked while the count is above zero, and ViewGroups are searched
        // depth first in child order.
        if (n[0] > 0 && v.isShown() && v instanceof android.widget.CheckBox) {
            v.performClick();
            n[0]--;
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) tick(((android.view.ViewGroup) v).getChildAt(i), n);
        }
    }

    @Test
    public void hostCompletesEveryStepAndFinishes() throws Exception {
        String pid = dashboardOfNewCar(app);
        app.tap(R.id.relativelayout_listyoursapcce_details);
        assertTrue(app.waitFor(() -> app.current() instanceof Listing_overview, 5000));
        app.type(R.id.editText_popup__quantity_add_tittle1, "Roomy Camry");
        // The summary is over 15 words; the next test shows that a shorter one is refused.
        app.type(R.id.editText_popup__quantity_add_summary1, "A roomy family car with a big boot, kept clean and serviced, ready for long trips across the whole country.");
        save(app, R.id.done);
        // Each save leaves a confirmation dialog, which must be closed before the next row is
        // tapped.
        app.tap(R.id.pk_dialog_positive);

        app.tap(R.id.relativelayout_listyoursapcce_details2);
        assertTrue(app.waitFor(() -> app.current() instanceof Pricing, 5000));
        app.type(R.id.edittext_perday, "45");
        save(app, R.id.done);
        app.tap(R.id.pk_dialog_positive);

        app.tap(R.id.relativelayout_listyoursapcce_mileage);
        assertTrue(app.waitFor(() -> app.current() instanceof Mileage_Pricing, 5000));
        app.type(R.id.edittext_perday_mileage, "150");
        save(app, R.id.done);
        app.tap(R.id.pk_dialog_positive);

        app.tap(R.id.relativelayout_listyoursapcce_details3);
        assertTrue(app.waitFor(() -> app.current() instanceof Add_Item_Location_Google, 5000));
        app.type(R.id.add_item_location_address, "Rivoli, Paris");
        app.tap(R.id.add_item_location_search);
        // Through the geocoder shadow, the search text resolves to this address, which appears in
        // the results.
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("5 Rue de Rivoli, Paris, France"), 5000));
        app.tap(R.id.add_item_location_next);
        assertTrue(app.waitFor(() -> app.current() instanceof AddItem_EditLocation, 5000));
        app.tap(R.id.done);
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Your car location updated successfully!"), 5000));
        app.tap(R.id.pk_dialog_positive);

        app.tap(R.id.relativelayout_minimum_stay1);
        assertTrue(app.waitFor(() -> app.current() instanceof Cancellationpolicy, 5000));
        app.tap(R.id.layout_beds);
        // Entry 1 of the policy list; the last test shows that this is Moderate.
        app.tapItem(R.id.listView_currency, 1);
        app.type(R.id.text1edit, "300");
        app.tap(R.id.done);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Add_Item_Final, 5000));

        app.tap(R.id.relativelayout_minimum_stay);
        assertTrue(app.waitFor(() -> app.current() instanceof New_airport_address, 5000));
        app.type(R.id.airport_coverage, "25");
        app.type(R.id.airport_new_address, "CDG Terminal 2");
        app.type(R.id.airport_new_price, "15");
        // A delivery place with coverage 25, address CDG Terminal 2 and price 15; the check of the
        // stored listing below looks for that address and price.
        app.tap(R.id.airport_add);
        save(app, R.id.done);
        assertTrue(app.visibleTexts().contains("Delivery location updated successfully"));
        app.tap(R.id.pk_dialog_positive);

        app.tap(R.id.relative_lay_view_pager_add_item_final);
        assertTrue(app.waitFor(() -> app.current() instanceof Add_Listing_Photo, 5000));
        Activity photos = app.current();
        app.tap(R.id.photo_camera);
        Intent camera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Plays the camera by returning the capture intent's result to the photo screen with a 40
        // by 30 bitmap under "data".
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data",
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)));
        android.view.ViewGroup shown = (android.view.ViewGroup) app.find(R.id.photo_list);
        // Exactly one photo must be listed before saving.
        assertTrue(app.waitFor(() -> shown.getChildCount() == 1, 10000));
        app.tap(R.id.done);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("1 Photo"), 10000));
        // the amenities last, then Finish (Next): it sends what this step saved
        app.tap(R.id.relativelayout_opetinal_ameni);
        assertTrue(app.waitFor(() -> app.current() instanceof Optional_Detail_Amenities_new, 5000));
        // The condition never holds, so this only idles for about a second, giving the amenities
        // time to show before ticking.
        app.waitFor(() -> false, 1000);
        // Ticks five check boxes; amt_list is later expected to hold five numbers.
        tick(app.current().getWindow().getDecorView(), new int[] {5});
        app.tap(R.id.done);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Add_Item_Final, 5000));
        // This text acts as Finish: it sends the listing and returns to Your listings, which must
        // show the new title.
        app.tap(R.id.textView_list_your_space_add_steps);
        assertTrue(app.waitFor(() -> app.current() instanceof Fragment_List, 10000));
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Roomy Camry"), 10000));
        try (InputStream in = new URL("http://rentacar.example/json/product_edit?p_id=" + pid + "&code=USD").openStream()) {
            String saved = new String(in.readAllBytes(), "UTF-8");
            // Expects the delivery place with price 15 and pay_values Paid, a daily mileage limit
            // of 150, and amt_list as five comma-separated numbers, one for each tick.
            assertTrue(saved, saved.contains("\"address\":\"CDG Terminal 2\",\"pay_values\":\"Paid\",\"price_values\":\"15\"")
                    && saved.contains("\"milge_limit_day\":\"150\"") && saved.matches("(?s).*\"amt_list\":\"[0-9]+(,[0-9]+){4}\".*"));
        }
        dashboard(app);
        // On reopening, the dashboard must show Done and no prompt to add amenities.
        assertTrue(app.describe(), app.visibleTexts().contains("Done") && !app.visibleTexts().contains("Add amenities"));
    }

    @Test
    public void stepsRefuseShortSummaryAndMissingDayPrice() throws Exception {
        dashboardOfNewCar(app);
        app.tap(R.id.relativelayout_listyoursapcce_details);
        app.type(R.id.editText_popup__quantity_add_tittle1, "Camry");
        // "A clean family car." has four words, short of the 15-word minimum.
        app.type(R.id.editText_popup__quantity_add_summary1, "A clean family car.");
        app.tap(R.id.done);
        assertTrue(app.visibleTexts().contains("Minimum 15 words"));
        app.tap(R.id.pk_dialog_positive);
        // Leaves the details step so that the pricing row can be tapped next.
        app.back();

        app.tap(R.id.relativelayout_listyoursapcce_details2);
        // Saving the pricing step with no day price must be refused.
        app.tap(R.id.done);
        assertTrue(app.visibleTexts().contains("Please enter per day price"));
    }

    @Test
    public void policyChosenInTheDialogIsSavedByTappingTheTitle() throws Exception {
        String pid = dashboardOfNewCar(app);
        app.tap(R.id.relativelayout_minimum_stay1);
        assertTrue(app.waitFor(() -> app.current() instanceof Cancellationpolicy, 5000));
        app.tap(R.id.layout_beds);
        app.tapItem(R.id.listView_currency, 1);
        assertTrue(app.visibleTexts().contains("Moderate"));
        app.type(R.id.text1edit, "300");
        // Tapping the title instead of done must also save the policy and return to the dashboard;
        // product_edit must then show Moderate.
        app.tap(R.id.textView__dis);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Add_Item_Final, 5000));
        String saved = Accounts.call("product_edit?p_id=" + pid + "&code=USD", null).toString();
        assertTrue(saved, saved.contains("\"cancellation_policy\":\"Moderate\""));
    }
}
