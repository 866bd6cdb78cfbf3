/*
 * Checks the help, about, policy, how-it-works and why-host screens reached from the drawer of a
 * logged-out home screen. The why-host list button is also checked when signed in. servedPage
 * checks WebView pages: it reads the last URL the view loaded and requests it from the back end,
 * failing unless the answer is 200. Drawer positions differ with sign-in state. Logged out, item 5
 * leads to settings and item 6 to help. Signed in, item 6 leads to the screen holding the about
 * entry.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

/** Help, About and policy pages, How it works, Why host. */
public class InfoPagesTest extends AppTest {

    @Before
    public void loggedOutHome() {
        // Storing a sess value before each launch gives the logged-out home screen these tests
        // expect.
        Accounts.renters().edit().putString("sess", "session").commit();
    }

    /** The page a WebView on screen asked for, checked to be served by the back end. */
    private String servedPage(int webViewId) throws Exception {
        String url = shadowOf((WebView) app.find(webViewId)).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A non-200 answer fails with the URL as the message.
        assertEquals(url, 200, c.getResponseCode());
        return url;
    }

    @Test
    public void helpFromTheDrawerShowsTheHelpPage() throws Exception {
        app.launch(Fregment_Homepage.class);
        app.tapItem(R.id.drawer_list, 6);
        assertTrue(app.describe(), app.current() instanceof Help_activity);
        assertTrue(servedPage(R.id.hlpwebView_terms).endsWith("/android/help"));

        WebView web = (WebView) app.find(R.id.hlpwebView_terms);
        // Passing progress 100 to the chrome client plays a finished page load, after which the
        // progress bar must be GONE.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, app.find(R.id.hlpprogressBar_terms).getVisibility());
    }

    @Test
    public void aboutOpensThePolicyPagesHowItWorksAndWhyHost() throws Exception {
        app.launch(Fregment_Homepage.class);
        app.tapItem(R.id.drawer_list, 5);
        app.tap(R.id.layout_about);
        assertTrue(app.describe(), app.current() instanceof Settings_About);

        app.tap(R.id.layout_term_service);
        assertTrue(servedPage(R.id.webView_terms).endsWith("/android/terms-of-service"));
        // Each policy row opens its own WebView screen. Back returns to Settings_About before the
        // next row is tapped.
        app.back();
        app.tap(R.id.layout_policy);
        assertTrue(servedPage(R.id.webView_privacy).endsWith("/android/privacy-policy"));
        app.back();
        app.tap(R.id.layout_policy_cancel);
        assertTrue(servedPage(R.id.webView_privacy_cancel).endsWith("/android/cancellation-policy"));
        app.back();

        app.tap(R.id.layout_settings_how_it_work);
        assertTrue(app.describe(), app.current() instanceof Fregment_Activity_HowItWorks_1_Home);
        app.back();
        app.tap(R.id.layout_why_host);
        assertTrue(app.describe(), app.waitFor(() -> app.describe().contains("Fregment_WhyHost_1"), 3000));
    }

    @Test
    public void howItWorksLeadsToSignInSignUpAndBackToDiscover() {
        app.launch(Fregment_Homepage.class);
        app.tapItem(R.id.drawer_list, 2);
        // Drawer item 2 shows the how-it-works content, recognised by its "Find a car" text.
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Find a car"), 3000));

        app.tap(R.id.textView_howitworrk_signin_freg);
        assertTrue(app.describe(), app.current() instanceof SignInPage);
        // From here, the sign-in screen must be started with Login_Callling set to "Normal".
        assertEquals("Normal", app.current().getIntent().getStringExtra("Login_Callling"));
        app.back();
        app.tap(R.id.textView_howitworrk_signup_freg);
        assertTrue(app.describe(), app.current() instanceof SignUpPage);
        app.back();
        app.tap(R.id.imageButton_whylost1_navigate_1_freg);
        // The arrow on the last how-it-works page must bring Fregment_Discover back within the
        // home screen.
        assertTrue(app.describe(), app.waitFor(() -> app.describe().contains("Fregment_Discover"), 3000));
    }

    @Test
    public void whyHostListButtonAsksToSignInUnlessSignedIn() throws Exception {
        app.launch(Fregment_Homepage.class);
        app.tapItem(R.id.drawer_list, 4);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Earn money"), 3000));
        // the bar has the first page's colour, not that of the page built next to it
        assertEquals(app.current().getResources().getColor(R.color.how_it_work_color_red),
                ((ColorDrawable) app.find(R.id.relative_layout_whyhost1_fre).getBackground()).getColor());
        // Logged out, the list button opens SignUp_SignIn. Signed in, the same button must open
        // Listing_start_Page.
        app.tap(R.id.textView_howitworrk_signup1_fre);
        assertTrue(app.describe(), app.current() instanceof SignUp_SignIn);
        app.back();
        app.tap(R.id.imageButton_whylost1_navigate_1_fre);
        assertTrue(app.describe(), app.waitFor(() -> app.describe().contains("Fregment_Discover"), 3000));

        // signedIn changes the stored account, so the home screen is launched again to pick it up.
        Accounts.signedIn("Sam");
        app.launch(Fregment_Homepage.class);
        app.tapItem(R.id.drawer_list, 6);
        app.tap(R.id.layout_about);
        app.tap(R.id.layout_why_host);
        assertTrue(app.describe(), app.waitFor(() -> app.describe().contains("Fregment_WhyHost_1"), 3000));
        app.tap(R.id.textView_howitworrk_signup1_fre);
        assertTrue(app.describe(), app.current() instanceof Listing_start_Page);
    }
}
