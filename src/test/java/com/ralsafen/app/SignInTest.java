/*
 * Creates accounts through the sign-up endpoint and signs in through the app's own screens.
 * openLogIn walks from the intro to SignInPage, logIn fills and submits the form, and signedIn
 * joins them and waits for the home screen with a stored first name. The tests check the stored
 * Renters values and session key, the error dialogs for a wrong password and a cancelled account,
 * and that a sign-in prompted from a city's car list returns there. The static helpers are shared
 * with other tests, such as SignUpTest's use of newAccount.
 */
package com.ralsafen.app;

import static com.ralsafen.app.Accounts.renters;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class SignInTest extends AppTest {

    /**
     * Nine characters with upper, lower, digit and symbol, so it meets the strength rule.
     */
    static final String PASSWORD = "Secret1!x";

    /** A form POST to the back end as the app's screens send it (values URL-encoded twice); the reply. */
    static String post(String endpoint, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        // Each value is encoded twice: "a b" becomes "a+b" then "a%2Bb", and "!" becomes "%21"
        // then "%2521".
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=')
                    .append(URLEncoder.encode(URLEncoder.encode(kv[i + 1], "UTF-8"), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://rentals.example/json/" + endpoint).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole reply; an empty body throws NoSuchElementException.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** A new account made as SignUpPage makes it; its e-mail (password PASSWORD). */
    static String newAccount(String first) throws Exception {
        // Lower-cased name plus nanoTime keeps each email unique.
        String email = first.toLowerCase() + System.nanoTime() + "@mail.example";
        post("mobile_signup", "u_email", email, "u_psd", PASSWORD, "u_fn", first, "u_ln", "Test",
                "device_type", "android", "u_key", "test-device");
        return email;
    }

    /** From the first-run intro through "Sign in" and the hub to the log-in form. */
    static void openLogIn(AppDriver app) {
        // Launches home only when not already on the intro; the wait below then expects the intro
        // to appear.
        if (!(app.current() instanceof Fregment_Activity_HowItWorks_1_Home)) {
            app.launch(Fregment_Homepage.class);
        }
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Activity_HowItWorks_1_Home, 10000));
        app.tap(R.id.textView_howitworrk_signin_freg);
        assertTrue(app.describe(), app.current() instanceof SignUp_SignIn);
        app.tap(R.id.login_btn);
        assertTrue(app.describe(), app.current() instanceof SignInPage);
    }

    static void logIn(AppDriver app, String email, String password) {
        app.type(R.id.edittext_signin_pageemail, email);
        app.type(R.id.edittext_signin_pageemail_Password, password);
        app.tap(R.id.button_signin_page_loginBtn);
    }

    /** Signs in through the app's own screens and waits for the home screen. */
    static void signedIn(AppDriver app, String email) {
        openLogIn(app);
        logIn(app, email, PASSWORD);
        // Both conditions must hold: being on home alone does not show that the first name was
        // stored.
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Homepage
                && !renters().getString("UserName_f", "").isEmpty(), 10000));
    }

    @Test
    public void introSignInLogsInToHome() throws Exception {
        String email = newAccount("Sam");
        signedIn(app, email);
        assertEquals(email, renters().getString("UserEmail", ""));
        assertEquals("Sam", renters().getString("UserName_f", ""));
        assertTrue(app.visibleTexts().toString(), app.waitFor(() -> app.visibleTexts().contains("Paris"), 10000));
    }

    @Test
    public void signingInKeepsTheSessionKeyForLaterCalls() throws Exception {
        signedIn(app, newAccount("Kai"));
        // A non-empty Key shows sign-in stored a session key.
        assertFalse(renters().getString("Key", "").isEmpty());
    }

    @Test
    public void wrongPasswordAndInactiveAccountAreRefused() throws Exception {
        String email = newAccount("Ina");
        openLogIn(app);
        logIn(app, email, "Wrong1!xx");
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Your email or password is incorrect"), 10000));
        // Dismissing the dialog leaves the form open, so the next logIn types into it again.
        app.tap(R.id.pk_dialog_positive);

        // Cancels the account directly on the server, with the sign-in form still open.
        post("cancel_account", "email", email);
        logIn(app, email, PASSWORD);
        assertTrue(app.describe(), app.waitFor(
                () -> app.visibleTexts().contains("User is inactive,please sign up with new account"), 10000));
        // The refused sign-in stores no email.
        assertEquals("", renters().getString("UserEmail", ""));
    }

    @Test
    public void signInAskedForByACityListReturnsThere() throws Exception {
        String email = newAccount("Oto");
        app.launch(Fregment_Homepage.class);
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Activity_HowItWorks_1_Home, 10000));
        // Goes on without signing in, so the car tap below asks for sign-in.
        app.tap(R.id.imageButton_whylost1_navigate_1_freg);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Paris"), 10000));
        app.tapItem(R.id.listView_discover, 0);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Discover_Details
                && !Discover_Details.arraylist.isEmpty(), 10000));
        // Tapping a car while signed out opens SignUp_SignIn.
        app.tapItem(R.id.recyclerView, 1);
        assertTrue(app.describe(), app.current() instanceof SignUp_SignIn);
        app.tap(R.id.login_btn);
        logIn(app, email, PASSWORD);
        // After sign-in the app returns to Discover_Details, not home.
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Discover_Details
                && email.equals(renters().getString("UserEmail", "")), 10000));
    }
}
