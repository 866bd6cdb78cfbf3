/*
 * Runs the Discover home screen with a guest session. It checks that cities and popular cars load
 * and open their detail screens, that tapping the loading footer keeps the list, and that Back
 * asks before exiting. Each test launches Fregment_Homepage and uses app.reaches to wait for a
 * known text before tapping.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class DiscoverTest extends AppTest {

    @Before
    public void guest() {
        // Stored before each launch so every test starts from the same guest session value.
        Accounts.renters().edit().putString("sess", "1").commit();
    }

    @Test
    public void citiesAndPopularCarsOpenTheirScreens() {
        app.launch(Fregment_Homepage.class);
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "Golf in the city"));
        assertTrue(app.visibleTexts().contains("London"));
        // the whole list is on screen, so the next page is asked for at once; the popular strip stays
        Fregment_Discover discover = (Fregment_Discover) ((android.support.v4.app.FragmentActivity) app.current())
                .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fregment_Discover).findFirst().get();
        // Finds the Discover fragment and waits up to 10 s until its flag_loading is set and the
        // latest dialog, if any, is no longer showing.
        assertTrue(app.waitFor(() -> discover.flag_loading && !(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()), 10000));
        // A condition that never holds just lets the looper run for a full second, so the next
        // page can arrive before the list is checked again.
        app.waitFor(() -> false, 1000);
        assertTrue(app.describe(), app.visibleTexts().contains("Golf in the city"));

        app.tapItem(R.id.listView_discover, 1);
        assertTrue(app.describe(), app.reaches(Discover_Details.class, "Mustang weekend"));
        app.back();
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "Golf in the city")); // a new home screen, loaded again

        app.tapRow(R.id.h_listview1_popular, 0);
        assertTrue(app.describe(), app.reaches(Discover_Sub_detail_new.class, "Clean and easy to park."));
        app.tap(R.id.backss);
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "Paris"));

        app.tap(R.id.imageView1_discover_find);
        assertTrue(app.describe(), app.waitFor(() -> app.describe().contains("Search_new_fragment"), 5000));
    }

    @Test
    public void tappingTheLoadingFooterKeepsTheCities() {
        app.launch(Fregment_Homepage.class);
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "Paris"));
        android.widget.ListView cities = (android.widget.ListView) app.find(R.id.listView_discover);
        // The last row is the loading footer below the cities. Tapping it must neither leave the
        // home screen nor drop the city rows.
        app.tapItem(R.id.listView_discover, cities.getCount() - 1);
        assertTrue(app.describe(), app.current() instanceof Fregment_Homepage && app.visibleTexts().contains("Paris"));
    }

    @Test
    public void backOnDiscoverAsksWhetherToExit() {
        app.launch(Fregment_Homepage.class);
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "Paris"));
        // Back on the home screen must not close it at once; it must show the exit question.
        app.back();
        assertTrue(app.describe(), app.visibleTexts().contains("Are you sure you want to exit?"));
    }
}
