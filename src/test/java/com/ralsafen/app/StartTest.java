/*
 * Checks the app's start: launching SplashPage, tapping past the intro to the home screen whose
 * discover list fills from the back end, and, when the back end reports another site message, the
 * dialog that leads to the site-not-available page.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;

import backend.Server;

public class StartTest extends AppTest {

    /**
     * Puts the back end's site message back after every test, so a test that changed it leaves
     * later launches on the normal path.
     */
    @After
    public void siteBack() {
        Server.setSiteMessage("Site available");
    }

    @Test
    public void splashLeadsThroughTheIntroToDiscoverFilledFromTheBackEnd() {
        app.launch(SplashPage.class);
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Activity_HowItWorks_1_Home, 10000));

        app.tap(R.id.imageButton_whylost1_navigate_1_freg);
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Homepage, 5000));
        final ListView cities = (ListView) app.current().findViewById(R.id.listView_discover);
        // The adapter can still be null while the list loads, so the wait checks for it before
        // counting rows.
        assertTrue(app.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0, 10000));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Paris"));
    }

    @Test
    public void siteNotAvailableOffersItsPage() {
        Server.setSiteMessage("Site under maintenance");
        app.launch(SplashPage.class);
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Site is not available"), 10000));

        app.tap(R.id.pk_dialog_positive);
        assertTrue(app.waitFor(() -> app.current() instanceof Site_not_available_page, 5000));
    }
}
