/*
 * Tests the settings screens, mixing taps in the app with direct form posts to the back end. post
 * sends name-value pairs once URL-encoded and returns the reply body. signedIn creates the account
 * through the sign-up endpoint, then writes the session, name and email into the Renters
 * preferences itself, skipping the sign-in screens. The tests check the values the screens store,
 * the password rule, each change-password outcome, and that deactivating clears the stored email
 * and the server then refuses sign-in.
 */
package com.ralsafen.app;

import static com.ralsafen.app.Accounts.renters;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** Notification and advanced settings, change password, deactivate account. */
public class SettingsTest extends AppTest {

    /** Posts a form to the stand-in as the app's screens do; returns the reply text. */
    static String post(String endpoint, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder();
        // Pairs alternate name and value; an odd count throws ArrayIndexOutOfBoundsException. Only
        // values are encoded, so ("a", "b c") becomes "a=b+c".
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://rentals.example/json/" + endpoint).openConnection();
        // Enabling output makes the connection send a request body, turning it into a POST.
        c.setDoOutput(true);
        // The body is written and closed before the reply is read.
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.toString().getBytes("UTF-8"));
        }
        // The "\A" delimiter reads the whole stream as one token; an empty reply returns "".
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** A new account, signed up as SignUpPage sends it and stored in Renters as the sign-in screens store it. */
    static String signedIn(String password) throws Exception {
        // The nanoTime suffix gives each call a new email, so sign-up never meets a taken address.
        String email = "set" + System.nanoTime() + "@test.example";
        post("mobile_signup", "u_email", email, "u_psd", password, "u_fn", "Sam", "u_ln", "Lee",
                "device_type", "android", "u_key", "gcm-test");
        // commit writes at once, so the values are in place before any screen is launched.
        renters().edit().putString("sess", "session").putString("UserName_f", "Sam").putString("UserName_l", "Lee")
                .putString("UserEmail", email).commit();
        return email;
    }

    private void openSettingsFromDrawer() {
        app.launch(Fregment_Homepage.class);
        // Drawer item 6 opens the settings; the Security row appearing shows they are on screen.
        app.tapItem(R.id.drawer_list, 6);
        assertTrue(app.describe(), app.waitFor(() -> app.find(R.id.layout_Security) != null, 5000));
    }

    @Test
    public void notificationSwitchesAreStoredForThePushService() throws Exception {
        signedIn("Passw0rd!");
        // Both switches start at 1, so the taps below show each change.
        renters().edit().putInt("notifi_sett_", 1).putInt("notifi_sett_sound", 1).commit();
        app.launch(Settings.class);
        app.tap(R.id.layout_settings_notifi);
        assertTrue(app.current() instanceof Notification_Settings);

        app.tap(R.id.layout_settings_notifi_notification_sett);
        // Turning push off sets both values to 0; tapping sound afterwards sets sound back to 1
        // while push stays 0.
        assertEquals(0, renters().getInt("notifi_sett_", -1));
        assertEquals("push off takes the sound off too", 0, renters().getInt("notifi_sett_sound", -1));
        app.tap(R.id.layout_currency_notification_sett);
        assertEquals(1, renters().getInt("notifi_sett_sound", -1));
        assertEquals(0, renters().getInt("notifi_sett_", -1));
    }

    @Test
    public void advancedSettingsStoreShakeAndBandwidthAndRestartHome() throws Exception {
        signedIn("Passw0rd!");
        openSettingsFromDrawer();
        Activity home = app.current();
        // Bandwidth is already 1 before the advanced settings are opened.
        assertEquals(1, renters().getInt("bandwidth", -1));
        app.tap(R.id.layout_advanceset);
        assertTrue(app.current() instanceof Advanced_Settings);
        assertTrue(app.visibleTexts().contains("Auto"));

        app.tap(R.id.layout_currency_notification_sett_shake);
        assertEquals(0, renters().getInt("feed_back_value", -1));

        app.tap(R.id.layout_settings_notifi_notification_sett_band_width);
        app.tap(R.id.relative_popup_bandwidth_mode_heading_low);
        // Choosing low stores 3, and the home screen is restarted: a new instance takes over and
        // the old one finishes.
        assertEquals(3, renters().getInt("bandwidth", -1));
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Homepage && app.current() != home, 5000));
        assertTrue(home.isFinishing());
    }

    @Test
    public void changePasswordFollowsTheRulesAndTheServer() throws Exception {
        String email = signedIn("Passw0rd!");
        openSettingsFromDrawer();

        // "password" breaks the strength rule, so the local password1 message shows.
        changePassword("Passw0rd!", "password", "password");
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(app.current().getString(R.string.password1)));
        app.tap(R.id.pk_dialog_positive);

        // A new password equal to the current one gets the Same_New_Password message.
        changePassword("Passw0rd!", "Passw0rd!", "Passw0rd!");
        assertTrue(app.visibleTexts().contains(app.current().getString(R.string.Same_New_Password)));
        app.tap(R.id.pk_dialog_positive);

        // A wrong current password passes the local checks and is refused by the server's reply.
        changePassword("Wrong0ne!", "N3w&Better", "N3w&Better");
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Current password is wrong"), 5000));
        app.tap(R.id.pk_dialog_positive);

        changePassword("Passw0rd!", "N3w&Better", "N3w&Better");
        assertTrue(app.waitFor(() -> app.visibleTexts().contains("Success"), 5000));
        // Confirms the change by signing in directly with the new password.
        assertTrue(post("mobile_login", "u_email", email, "u_psd", "N3w&Better", "device_type", "android", "u_key", "g")
                .contains("You are Logged In successfully"));
    }

    /**
     * Reopens the Security dialog on each call and fills current, new and confirmation in that
     * order.
     */
    private void changePassword(String old, String fresh, String confirm) {
        app.tap(R.id.layout_Security);
        app.type(R.id.editText_popup__quantity_add_summary, old);
        app.type(R.id.editText_popup__quantity_add_summary1, fresh);
        app.type(R.id.editText_popup__quantity_add_summary11, confirm);
        app.tap(R.id.button_popup_viewfave_add_summary);
    }

    @Test
    public void strongPasswordRule() {
        // The cases show the rule: at least eight characters with a lower-case letter, an
        // upper-case letter, a digit and a symbol; dropping any one fails.
        assertTrue(Fregment_Settings.isValidPassword("Abcdef1!"));
        assertFalse(Fregment_Settings.isValidPassword("Abcde1!"));
        assertFalse(Fregment_Settings.isValidPassword("abcdef1!"));
        assertFalse(Fregment_Settings.isValidPassword("ABCDEF1!"));
        assertFalse(Fregment_Settings.isValidPassword("Abcdefg!"));
        assertFalse(Fregment_Settings.isValidPassword("Abcdefg1"));
    }

    @Test
    public void deactivatingSignsOutAndTheAccountCanNoLongerSignIn() throws Exception {
        String email = signedIn("Passw0rd!");
        openSettingsFromDrawer();
        app.tap(R.id.layout_cancel);
        assertTrue(app.visibleTexts().contains("Deactivate"));
        // The negative button is the one that carries out deactivation.
        app.tap(R.id.pk_dialog_negative);

        assertTrue(app.waitFor(() -> renters().getString("UserEmail", "").isEmpty(), 5000));
        assertTrue(post("mobile_login", "u_email", email, "u_psd", "Passw0rd!", "device_type", "android", "u_key", "g")
                .contains("Inactive User"));
    }
}
