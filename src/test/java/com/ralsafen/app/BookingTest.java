/*
 * Drives the booking flow through AppDriver. openCar lands on a car's page the way the city list
 * would. book fills dates and times through the calendar and list dialogs. driverForm fills the
 * renter form. browse plays the payment web view by fetching its address and reporting where it
 * ended. Each test signs a user in through Accounts, then checks screens by type and by visible
 * text; some also ask the back end over HTTP what it stored. The @Before step resets the paid flag
 * and the currency because both are static state that tests change.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ListView;

import com.roomorama.caldroid.CaldroidFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.Server;

/** Book or request a car from its page, then pay. */
public class BookingTest extends AppTest {

    @Before
    public void unpaid() {
        // JUnit runs AppTest's @Before first, so the back end is already started when every test
        // begins here with paid off, unless the test turns it on itself.
        Server.setPaid(false);
        Fregment_Settings.currency = "USD"; // as a fresh start has it; another test may have changed it
    }

    /** Home first (as the user comes from it), then the car's page as the city list opens it. */
    void openCar(String id) {
        app.launch(Fregment_Homepage.class);
        // The Intent targets the application context, not an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is added before starting it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Discover_Sub_detail_new.class);
        i.putExtra("Key_Id_Dis", id).putExtra("Key_City_Id", "1").putExtra("Key_City_Name_Dis", "Paris").putExtra("Key_Calling_Type", "Detail_Page");
        RuntimeEnvironment.getApplication().startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(app.waitFor(() -> app.current() instanceof Discover_Sub_detail_new, 5000));
        // A non-empty host_email is taken as the sign that the car's details have loaded; the
        // footer tap in book needs the page filled.
        assertTrue(app.waitFor(() -> !((Discover_Sub_detail_new) app.current()).host_email.isEmpty(), 10000));
    }

    /**
     * Formats today plus fromToday days as yyyy-MM-dd in the default time zone; for example, 40
     * gives the date 40 days ahead. The spring-change test switches that zone before calling it.
     */
    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Taps a day in the open calendar dialog (the screen's own or one of its fragments'). */
    static void pickDay(AppDriver app, int fromToday) throws Exception {
        // Looks in the activity's own fragment manager first, then in each top-level fragment's
        // child manager.
        android.support.v4.app.FragmentManager screen = ((FragmentActivity) app.current()).getSupportFragmentManager();
        CaldroidFragment cal = (CaldroidFragment) screen.findFragmentByTag("CALDROID_DIALOG_FRAGMENT");
        // The loop keeps the first match because cal stops being null. Null entries from
        // getFragments are skipped.
        for (android.support.v4.app.Fragment f : screen.getFragments())
            if (cal == null && f != null) cal = (CaldroidFragment) f.getChildFragmentManager().findFragmentByTag("CALDROID_DIALOG_FRAGMENT");
        // Calls the Caldroid listener directly instead of tapping a grid cell. Formatting and then
        // parsing gives midnight of that day in the default zone, and no view is passed.
        cal.getCaldroidListener().onSelectDate(new SimpleDateFormat("yyyy-MM-dd").parse(day(fromToday)), null);
        // Lets the screen handle the chosen date before the next tap reads it.
        app.idle();
    }

    void pickDay(int fromToday) throws Exception {
        pickDay(app, fromToday);
    }

    /** Picks the entry of the list dialog shown that starts with the text. */
    void pickItem(String text) {
        // Assumes the latest dialog is a list AlertDialog; if another kind of dialog opened last,
        // the cast fails.
        ListView l = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < l.getCount(); i++) {
            if (String.valueOf(l.getItemAtPosition(i)).startsWith(text)) {
                // There is no row view, so null is passed, and the position doubles as the id.
                l.performItemClick(null, i, i);
                app.idle();
                return;
            }
        }
        // If no entry matches, the test fails with the searched text as its message.
        throw new AssertionError(text);
    }

    /** Dates, times and price on the booking screen, then on to the driver form. */
    void book(int in, int out) throws Exception {
        // The footer button opens the booking screen; describe() gives the failure message if
        // another screen is showing.
        app.tap(R.id.textview_manage_footer_additem_final1);
        assertTrue(app.describe(), app.current() instanceof Discover_Booking);
        app.tap(R.id.discover_booking_date_in);
        pickDay(in);
        app.tap(R.id.discover_booking_date_out);
        pickDay(out);
        app.tap(R.id.discover_booking_time_in);
        pickItem("10:00 AM");
        app.tap(R.id.discover_booking_time_out);
        pickItem("10:00 AM");
        // A text holding " * " is the price breakdown, such as "$70.00 * 3 = $210.00"; it appears
        // once the price for the chosen range is back.
        assertTrue(app.waitFor(() -> app.visibleTexts().stream().anyMatch(t -> t.contains(" * ")), 10000));
    }

    void driverForm(String middle) {
        app.type(R.id.license_no, "DL123");
        app.type(R.id.edittext_first_name, "Ann");
        app.type(R.id.edittext_middle_name, middle);
        app.type(R.id.edittext_last_name, "Test");
        app.type(R.id.message, "Hello host");
        // DatePickerDialog months are zero-based, so updateDate(1990, 4, 2) sets 2 May 1990, and
        // the positive button confirms it.
        app.tap(R.id.edittext_dob);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1990, 4, 2);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        app.tap(R.id.spinner_car_calc);
        // Waits for at least two entries so that index 1 exists before it is tapped.
        assertTrue(app.waitFor(() -> ((ListView) app.find(R.id.listView_currency)).getCount() > 1, 5000));
        app.tapItem(R.id.listView_currency, 1);
    }

    @Test
    public void requestToBookGoesToTheHostAndShowsInTrips() throws Exception {
        // signedIn returns the renter's email, which the chat query below sends as the email
        // parameter.
        String renter = Accounts.signedIn("Rita");
        openCar("103");
        // Check-in is 40 days ahead and check-out 43, so the breakdown's 3 is 43 minus 40.
        book(40, 43);
        // three days of 70 USD
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("$70.00 * 3 = $210.00"));
        app.tap(R.id.discover_booking_continue);
        assertTrue(app.waitFor(() -> app.current() instanceof Calculation, 5000));
        driverForm("");
        app.tap(R.id.button_check_calc_booking);
        // For car 103, submitting only sends a request that the host must approve.
        assertTrue(app.waitFor(() -> app.visibleTexts().toString().contains("sent to host for approval"), 10000));
        // the message reaches the host as typed
        assertTrue(Accounts.call("mobile_viewchat_new?email=" + Accounts.enc(renter), null).toString().contains("Hello host"));
        // Closing the dialog leads to home with the trips fragment, where the new trip waits for
        // Pending.
        app.tap(R.id.pk_dialog_positive);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Homepage
                && app.describe().contains("Fragment_New_Your_Trips"), 10000));
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Pending"), 10000));
    }

    /** Plays the web engine: loads the page the payment screen asked for, reports where it ended and returns that address. */
    String browse() throws Exception {
        WebView w = (WebView) app.find(R.id.webView_payment);
        // Robolectric's WebView loads nothing, so the last address the screen loaded is opened
        // with HttpURLConnection instead.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(w).getLastLoadedUrl()).openConnection();
        // Makes the request; redirects are followed by default, so getURL then gives the address
        // where it ended.
        c.getResponseCode();
        String end = c.getURL().toString();
        // Hands that address to the screen's own WebViewClient, the way the payment screen learns
        // how the payment ended.
        shadowOf(w).getWebViewClient().onPageFinished(w, end);
        app.idle();
        return end;
    }

    /** Books with delivery to the renter's place, then pays. */
    void instantBookAndPay(int in, int out) throws Exception {
        Accounts.signedIn("Ivo");
        openCar("102");
        book(in, out);
        app.tap(R.id.discover_booking_delivery);
        pickItem("Your location");
        // Drops the first character, the currency sign; for example, "$215.00" becomes "215.00",
        // to compare with the due amount.
        String total = ((android.widget.TextView) app.find(R.id.discover_booking_grand)).getText().toString().substring(1);
        app.tap(R.id.discover_booking_continue);
        assertTrue(app.waitFor(() -> app.current() instanceof Calculation, 5000));
        driverForm("Bo");
        app.tap(R.id.button_check_calc_booking);
        // This car's dialog asks to pay rather than wait for a host, which is the instant-book
        // path.
        assertTrue(app.waitFor(() -> app.visibleTexts().toString().contains("pay and conform your trip"), 10000));
        app.tap(R.id.pk_dialog_positive);
        assertTrue(app.waitFor(() -> app.current() instanceof Payment, 5000));
        // The final address carries due=USD+amount, with the space form-encoded as "+".
        String end = browse();
        // the amount due is the total the booking screen showed, delivery included
        assertTrue(end + " " + total, end.endsWith("due=USD+" + total));
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Homepage
                && app.describe().contains("Fragment_New_Your_Trips"), 10000));
    }

    @Test
    public void unpaidInstantBookingEndsOnPayFailedAndCanBePaidFromTheTrip() throws Exception {
        // Days 50 to 53 keep clear of the 70 to 73 range that another test books and pays on the
        // same car.
        instantBookAndPay(50, 53);
        // With paid off, the payment fails, yet the trip is listed as Accepted.
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Accepted"), 10000));

        // With paid turned on, paying again from the trip must end with the trip Booked.
        Server.setPaid(true);
        app.tapItem(R.id.listView_your_new_trip_tab, 0);
        assertTrue(app.waitFor(() -> app.current() instanceof Trip_Details_Page, 5000));
        app.tap(R.id.linearlayout_footer_additem_final1_booking);
        assertTrue(app.waitFor(() -> app.current() instanceof Payment, 5000));
        browse();
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Homepage && app.visibleTexts().contains("Booked"), 10000));
    }

    @Test
    public void aRangeOverAPaidBookingCannotBeChosen() throws Exception {
        Server.setPaid(true);
        // request returns the enquiry number for Pia's 70 to 73 request on car 102.
        String no = TripsTest.request(Accounts.signedIn("Pia"), "102", 70, 73);
        // Opening the card form with paid on settles that enquiry, so those days count as booked.
        new URL("http://api.example/json/credit_card_form?enqury-id=" + no + "&code=USD").openStream().close();
        Accounts.signedIn("Max");
        openCar("102");
        app.tap(R.id.textview_manage_footer_additem_final1);
        app.tap(R.id.discover_booking_date_in);
        pickDay(69);
        app.tap(R.id.discover_booking_date_out);
        // Days 69 to 74 wrap the paid 70 to 73, so the screen must refuse the range.
        pickDay(74);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Already booked"));
    }

    @Test
    public void aOneDayHireOverTheSpringClockChangeIsAccepted() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Paris as the default zone applies to day(), pickDay's parsing and the app's own date
        // handling; finally restores the old zone for later tests.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Paris"));
        try {
            Accounts.signedIn("Eva");
            openCar("102");
            app.tap(R.id.textview_manage_footer_additem_final1);
            // the last Sunday of March in Paris has 23 hours: the clocks go forward
            java.time.LocalDate change = java.time.LocalDate.now().plusDays(1);
            // Every month's last Sunday falls on the 25th or later, so the first March Sunday from
            // the 25th onward is the last one. Starting from tomorrow keeps check-in in the
            // future.
            while (change.getMonthValue() != 3 || change.getDayOfMonth() < 25 || change.getDayOfWeek() != java.time.DayOfWeek.SUNDAY)
                change = change.plusDays(1);
            // The day count from today, which pickDay turns back into that date.
            int in = (int) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), change);
            app.tap(R.id.discover_booking_date_in);
            pickDay(in);
            app.tap(R.id.discover_booking_date_out);
            pickDay(in + 1);
            String shown = app.visibleTexts().toString();
            assertFalse(shown, shown.contains("Minimum stay"));
            // A 23-hour day still counts as one, so no minimum-stay warning appears, and check-out
            // is the next date in LocalDate's yyyy-MM-dd form.
            assertTrue(shown, shown.contains("Check out: " + change.plusDays(1)));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
