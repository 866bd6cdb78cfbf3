package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class DiscoverTest extends AppTest {

    @Before
    public void guest() {
        Accounts.renters().edit().putString("sess", "1").commit();
    }

    @Test
    public void citiesAndPopularCarsOpenTheirScreens() {
        app.launch(Fregment_Homepage.class);
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "Golf in the city"));
        assertTrue(app.visibleTexts().contains("London"));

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
}
