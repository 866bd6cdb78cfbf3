/*
 * Checks the calendar tile of a listing dashboard in two forms. For a new car, the tile opens a
 * separate screen that refuses Done until a mode is picked, then saves "always". For a published
 * car, it opens a Caldroid dialog on the dashboard itself, where a start and an end day are picked
 * and saved. The server's month calendar is then read to confirm the first day is blocked. The
 * French variant reruns that second test under a French default locale.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.InputStream;
import java.time.LocalDate;

import org.json.JSONArray;
import java.net.URL;
import java.util.Locale;

/** The host sets a new listing's calendar (always / sometimes available) from its dashboard. */
public class ListingCalendarTest extends AppTest {

    @Test
    public void hostMustChooseThenSavesAlwaysAvailable() throws Exception {
        String pid = CompleteListingTest.dashboardOfNewCar(app);
        app.tap(R.id.relativelayout_listyoursapcce_calender);
        assertTrue(app.waitFor(() -> app.current() instanceof New_calender, 5000));
        app.tap(R.id.done);
        assertTrue(app.visibleTexts().contains("Please select calendar for your listing."));
        app.tap(R.id.pk_dialog_positive);

        app.tap(R.id.relativelayout_always_calender);
        CompleteListingTest.save(app, R.id.done);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Your listing calendar saved successfully."));
        try (InputStream in = new URL("http://rentacar.example/json/product_edit?p_id=" + pid + "&code=USD").openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"calendar_checked\":\"always\""));
        }
    }

    @Test
    public void hostBlocksDaysOfAPublishedCar() throws Exception {
        String email = Accounts.signUp("Ines");
        Accounts.signIn(email, "pass1234");
        String pid = Accounts.publishedCar(email, "Blue Golf");
        CompleteListingTest.dashboard(app);
        app.tap(R.id.relativelayout_listyoursapcce_calender);
        Add_Item_Final board = (Add_Item_Final) app.current();
        // The dialog is created after the tap, so its field is polled until it is set and visible.
        assertTrue(app.waitFor(() -> board.dialogCaldroidFragment_start1 != null && board.dialogCaldroidFragment_start1.isVisible(), 5000));
        // the host taps a start and an end day in the month shown
        LocalDate from = LocalDate.now().plusDays(1), to = from.plusDays(1);
        for (LocalDate d : new LocalDate[] {from, to}) {
            // Calls the calendar's listener directly, as a tap on that day would.
            // java.sql.Date.valueOf gives midnight of that day in the default time zone.
            board.dialogCaldroidFragment_start1.getCaldroidListener().onSelectDate(java.sql.Date.valueOf(d), null);
            app.idle();
        }
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("unavailable"));
        app.tap(R.id.layout_edit);
        // The unavailable label disappearing marks the save as finished before the server is
        // queried.
        assertTrue(app.waitFor(() -> !app.visibleTexts().contains("unavailable"), 10000));
        // Only the month of from is queried, so only from is checked; to may fall in the next
        // month.
        JSONArray days = Accounts.call("calendar?productId=" + pid + "&month=" + from.getMonthValue() + "&year=" + from.getYear(), null).getJSONArray("Dates");
        assertTrue(days.toString(), days.toString().contains("{\"date\":\"" + from + "\",\"available\":\"No\",\"unavailable\":\"Yes\""));
    }

    @Test
    public void hostBlocksDaysOnAFrenchDevice() throws Exception {
        // the device speaks French: the calendar's dates read like "18-déc.-2026"
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            // Runs the other test's steps directly, so the same flow runs with French dates. The
            // finally block restores the previous default so later tests keep their locale.
            hostBlocksDaysOfAPublishedCar();
        } finally {
            Locale.setDefault(before);
        }
    }
}
