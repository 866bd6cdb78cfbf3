/*
 * Drives the search and filter screens for a signed-in user. The drawer search narrows the city
 * list by typed text, and the arrival and departure dates chosen there carry through to the
 * booking screen's price line. The filter tests open New_More_Filter over Paris's cars, then drag
 * the price bar's upper thumb with synthetic touch events or pick a make and model, and check
 * which car titles remain in Discover_Details. dragMaxPrice reads the min and max price labels
 * through number, so openParisFilter must have loaded them first.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class SearchTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        // Runs before every test, so each starts with a signed-in account.
        Accounts.signedIn("Sam");
    }

    @Test
    public void drawerSearchFindsACityByNameAndBooksItsDates() throws Exception {
        app.launch(Fregment_Homepage.class);
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "Paris"));
        app.tapItem(R.id.drawer_list, 0);
        // Before any text is typed the search list holds four entries.
        assertTrue(app.describe(), app.waitFor(() -> app.describe().contains("Search_new_fragment")
                && ((android.widget.ListView) app.find(R.id.search_new_list)).getCount() == 4, 10000));
        app.tap(R.id.search_new_date_arrive);
        // Days 30 and 33 are three apart, which is why the booking screen later shows a price
        // multiplied by 3.
        BookingTest.pickDay(app, 30);
        app.tap(R.id.search_new_date_depart);
        BookingTest.pickDay(app, 33);

        app.type(R.id.search_new_place, "Par");
        // Typing "Par" narrows the four entries to one.
        assertTrue(app.describe(), app.waitFor(() -> ((android.widget.ListView) app.find(R.id.search_new_list)).getCount() == 1, 5000));
        app.tapItem(R.id.search_new_list, 0);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Discover_Details
                && CityCarsTest.titles().containsAll(Arrays.asList("Golf in the city", "Family RAV4")), 10000));
        // A car outside the chosen city must not be listed.
        assertTrue(CityCarsTest.titles().toString(), !CityCarsTest.titles().contains("Mustang weekend"));

        // a car, then Book: the search's dates are chosen and priced
        app.tapItem(R.id.recyclerView, CityCarsTest.titles().indexOf("Family RAV4"));
        // A non-empty host_email shows the car's details have loaded before Book is tapped.
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Discover_Sub_detail_new
                && !((Discover_Sub_detail_new) app.current()).host_email.isEmpty(), 10000));
        app.tap(R.id.textview_manage_footer_additem_final1);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Discover_Booking
                && app.visibleTexts().stream().anyMatch(t -> t.contains(" * 3 = ")), 10000));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().containsAll(Arrays.asList(
                "Check in: " + BookingTest.day(30), "Check out: " + BookingTest.day(33))));
    }

    /** Drags the price bar's upper thumb to the given price, as a finger does. */
    private void dragMaxPrice(double price) {
        View bar = app.find(R.id.seackbar_more_filter_pricing);
        double min = number(R.id.tv_min_price), max = number(R.id.tv_max_price);
        // Twelve density-independent pixels converted to pixels; treated as the thumb's inset at
        // each end of the track.
        float r = 12 * bar.getResources().getDisplayMetrics().density;
        // The upper thumb starts at the right inset and moves to a point linear in price. Example:
        // width 1000, r 24, min 20, max 80, price 56 gives 24 + 0.6 * 952 = 595.2.
        float from = bar.getWidth() - r, to = (float) (r + (price - min) / (max - min) * (bar.getWidth() - 2 * r));
        // All three events share down time t, so the bar treats them as one gesture; the later
        // event times keep them in order.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, to, bar.getHeight() / 2f, 0));
        // Lets the bar's listeners run before Apply is tapped.
        app.idle();
    }

    private double number(int id) {
        // Strips all but digits and dots, so "$1,043.48" becomes 1043.48; a label with no digits
        // throws NumberFormatException.
        return Double.parseDouble(((TextView) app.find(id)).getText().toString().replaceAll("[^0-9.]", ""));
    }

    /** The filter screen over Paris's cars (its two demo cars among them), its options loaded. */
    private void openParisFilter() {
        app.launch(Fregment_Homepage.class);
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "Paris"));
        app.tapItem(R.id.listView_discover, 0);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Discover_Details
                && CityCarsTest.titles().contains("Family RAV4"), 10000));

        app.tap(R.id.filter);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof New_More_Filter
                && ((TextView) app.find(R.id.tv_max_price)).getText().length() > 2, 10000));
    }

    @Test
    public void filterKeepsOnlyCarsInThePriceRange() {
        openParisFilter();
        // 56 lies between the two demo cars' prices, so exactly one should remain.
        dragMaxPrice(56); // the Golf costs $43.48, the RAV4 $70.00
        app.tap(R.id.btn_apply);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Discover_Details
                && CityCarsTest.titles().contains("Golf in the city") && !CityCarsTest.titles().contains("Family RAV4"), 10000));
        for (com.beltelin.Discover_Detail_Bean car : Discover_Details.arraylist) {
            // Checks every car in the loaded list, not only visible rows; thousands commas are
            // removed before parsing.
            assertTrue(car.getRental_Price(), Double.parseDouble(car.getRental_Price().replace(",", "")) <= 56);
        }
    }

    @Test
    public void filterByMakeAndModel() {
        openParisFilter();
        app.tap(R.id.car_model_layout);
        // Choosing a model before a make only brings up this prompt.
        assertTrue(app.describe(), app.visibleTexts().contains("Please select car make"));
        app.tap(R.id.pk_dialog_positive);

        app.tap(R.id.car_make_layout);
        app.tapItem(R.id.listView_currency, 1); // Volkswagen
        // After the make is picked, its model list holds two entries.
        assertTrue(app.describe(), app.waitFor(() -> ((android.widget.ListView) app.find(R.id.list_car_model)).getCount() == 2, 5000));
        app.tap(R.id.car_model_layout);
        app.tapItem(R.id.listView_currency, 0); // Golf
        app.tap(R.id.btn_apply);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Discover_Details
                && CityCarsTest.titles().contains("Golf in the city") && !CityCarsTest.titles().contains("Family RAV4"), 10000));
    }
}
