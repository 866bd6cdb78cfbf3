/*
 * Drives the optional details of a host's listed car: the description, the car type, make and
 * model, and the amenities. Each save is confirmed by reading the server's product, and the first
 * test also removes the listing. Every test starts from hostWithACar and openListing, which open
 * the dashboard from the host's single listing. choose() and tick() act on list and checkbox views
 * as taps would. tick() records each box it ticks in the ticked set, so repeated calls move on to
 * fresh boxes.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

public class OptionalDetailsTest extends AppTest {

    /** A signed-in host with one new car listed as Listing_Your_Car sends it; returns the car's id. */
    static String hostWithACar(String first) throws Exception {
        return Accounts.listCar(Accounts.signedIn(first), "My car", false);
    }

    static void openListing(AppDriver app) {
        app.launch(Fragment_List.class);
        final ListView rows = (ListView) app.find(R.id.listView_listing);
        // Waits for exactly one row, the car just created, so row 0 is that car.
        assertTrue(app.describe(), app.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, 10000));
        app.tapItem(R.id.listView_listing, 0);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Add_Item_Final, 10000));
    }

    @Test
    public void optionalDetailsSaveTheCarDescriptionAndRemoveTheListing() throws Exception {
        String id = hostWithACar("Hana");
        openListing(app);
        app.tap(R.id.relativelayout_listyoursapcce_optional_details);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Optional_Details, 10000));

        app.tap(R.id.relativelayout_opetinal_long_term_des);
        app.tap(R.id.relativeLayout_optional_details_heading);
        assertTrue(app.describe(), app.current() instanceof Optional_Detail_Description_Add);
        // Done with no text must raise the missing-details dialog before anything is sent.
        app.tap(R.id.done);
        assertTrue(app.describe(), app.visibleTexts().contains("Please enter your car details"));
        app.tap(R.id.pk_dialog_positive);
        app.type(R.id.editText_popup__optional_details_add, "Clean, non-smoking, child seat on request");
        app.tap(R.id.done);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Optional_Detail_Description, 10000));
        // The description is stored in the product's space field.
        assertTrue(Accounts.call("product_edit?p_id=" + id, null).toString().contains("\"space\":\"Clean, non-smoking, child seat on request\""));

        app.back();
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Optional_Details, 5000));
        app.tap(R.id.buttom_remove_listeing_optional_details);
        app.tap(R.id.textView_howitworrk_signin_remove_listing);
        assertTrue(app.describe(), app.waitFor(() -> !(app.current() instanceof Optional_Details)
                && !(app.current() instanceof Add_Item_Final), 10000));
        // After the removal, the host's product list on the server is empty.
        assertTrue(Accounts.call("mobile_listview?email_Id=" + Accounts.renters().getString("UserEmail", ""), null).getJSONArray("product").length() == 0);
    }

    private ListView shownList() {
        return (ListView) app.find(R.id.listView_currency);
    }

    /**
     * Opens the picker behind row, then clicks every entry equal to value, by position and with no
     * view. If nothing matches, nothing is clicked and the later server check fails.
     */
    private void choose(int row, String value) {
        app.tap(row);
        ListView list = shownList();
        for (int i = 0; i < list.getCount(); i++) {
            if (value.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        app.idle();
    }

    @Test
    public void carDetailsChangedInOptionalDetailsReachTheListing() throws Exception {
        String id = hostWithACar("Karl");
        openListing(app);
        app.tap(R.id.relativelayout_listyoursapcce_optional_details);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Optional_Details, 10000));
        app.tap(R.id.relativelayout_opetinal_rooms);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Optional_List_your_car1
                && app.visibleTexts().contains("Golf"), 10000));

        choose(R.id.re_layout_car_type_spin, "SUV");
        choose(R.id.re_layout_car_make_spin, "Ford");
        // After the make is chosen, the list must close before the model row is tapped, so the
        // model picker opens afresh.
        assertTrue(app.describe(), app.waitFor(() -> shownList() == null, 5000));
        choose(R.id.re_layout_car_modelpin, "Mustang");
        app.tap(R.id.done240);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Optional_Details, 10000));
        String car = Accounts.call("product_edit?p_id=" + id, null).toString();
        assertTrue(car, car.contains("\"car_type\":\"SUV\"") && car.contains("\"car_model\":\"Mustang\""));

        app.tap(R.id.relativelayout_opetinal_pricing);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Pricing, 10000));
    }

    /** Ticks the next `count` unticked amenities, group by group, as a user taps their boxes. */
    private void tick(int count) {
        // Group and cell views are built anew through the adapters on each call. Keys such as
        // "0/3" (group 0, box 3) in ticked keep a box from being tapped twice across calls.
        android.widget.ListAdapter groups = ((ListView) app.find(R.id.list_amen)).getAdapter();
        // Stops once count reaches zero; if fewer unticked boxes remain than count, it ticks all
        // that remain.
        for (int g = 0; g < groups.getCount() && count > 0; g++) {
            android.widget.GridView grid = (android.widget.GridView) groups.getView(g, null, null).findViewById(R.id.grid);
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount() && count > 0; i++) {
                android.widget.CheckBox box = (android.widget.CheckBox) grid.getAdapter().getView(i, null, grid).findViewById(R.id.checking);
                if (!ticked.contains(g + "/" + i)) {
                    ticked.add(g + "/" + i);
                    box.performClick();
                    count--;
                }
            }
        }
        app.idle();
    }

    /**
     * Holds keys for one test only, since JUnit builds a new instance for each test.
     */
    private final java.util.Set<String> ticked = new java.util.HashSet<>();

    @Test
    public void amenitiesNeedFiveTicksBeforeTheyAreSaved() throws Exception {
        String id = hostWithACar("Ugo");
        openListing(app);
        app.tap(R.id.relativelayout_listyoursapcce_optional_details);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Optional_Details, 10000));
        app.tap(R.id.relativelayout_opetinal_ameni);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Optional_Detail_Amenities_new
                && ((ListView) app.find(R.id.list_amen)).getAdapter() != null, 10000));

        // Four ticks stay under the minimum, so Done must show the five-amenity message.
        tick(4);
        app.tap(R.id.done);
        assertTrue(app.describe(), app.visibleTexts().contains("Please select atleast 5 or more than 5 amenities"));
        app.tap(R.id.pk_dialog_positive);
        tick(1);
        app.tap(R.id.done);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Optional_Details, 10000));
        String car = Accounts.call("product_edit?p_id=" + id, null).toString();
        // The regex needs exactly five comma-separated numbers, e.g. "3,8,12,15,20".
        assertTrue(car, car.matches(".*\"amt_list\":\"[0-9]+(,[0-9]+){4}\".*"));
    }
}
