/*
 * Follows a signed-in user from a city on the home screen to a car, then to that car's host
 * profile and to another of the host's cars. Along the way it checks texts the back end serves for
 * that host.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HostProfileTest extends AppTest {

    @Test
    public void hostPhotoOpensTheProfileWithTheHostsCars() throws Exception {
        Accounts.signedIn("Otto");
        app.launch(Fregment_Homepage.class);
        assertTrue(app.describe(), app.reaches(Fregment_Homepage.class, "London"));
        app.tapItem(R.id.listView_discover, 1);
        assertTrue(app.describe(), app.reaches(Discover_Details.class, "Mustang weekend"));
        app.tapItem(R.id.recyclerView, 0);
        assertTrue(app.describe(), app.reaches(Discover_Sub_detail_new.class, "Open roads."));

        app.tap(R.id.imageView2_discover_sub_details_adapter_profileimage);
        assertTrue(app.describe(), app.reaches(Host_Details_Sub_details_discover.class, "Golf in the city"));
        // Expects the member-since text to be the current month and year, formatted in the default
        // locale and upper-cased. This assumes the host was created on the server in the same
        // month.
        String since = new java.text.SimpleDateFormat("MMM yyy").format(new java.util.Date()).toUpperCase();
        assertTrue(app.describe(), app.visibleTexts().containsAll(java.util.Arrays.asList("Hi Hanna!", "I rent out my cars.", since)));

        app.tapText("Golf in the city");
        assertTrue(app.describe(), app.reaches(Discover_Sub_detail_new.class, "Clean and easy to park."));
    }
}
