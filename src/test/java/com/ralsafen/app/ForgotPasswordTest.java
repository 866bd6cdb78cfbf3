/*
 * Creates an account and opens the forgot-password form from the sign-in page. It checks that an
 * unknown address is rejected, that a known one gets a new password, and that the old password no
 * longer signs in.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ForgotPasswordTest extends AppTest {

    private void reset(String email) {
        app.type(R.id.edittext_signin_pageemail_forgot_psd, email);
        app.tap(R.id.button_signin_page_loginBtn_forgot_psd);
    }

    @Test
    public void resetSendsANewPasswordAndTheOldOneStopsWorking() throws Exception {
        String email = SignInTest.newAccount("Fred");
        SignInTest.openLogIn(app);
        app.tap(R.id.textview_signin_page_forget_psd);
        assertTrue(app.waitFor(() -> app.find(R.id.edittext_signin_pageemail_forgot_psd).isShown(), 2000));

        // System.nanoTime makes the address unique, so it cannot match any account.
        reset("nobody" + System.nanoTime() + "@mail.example");
        assertTrue(app.describe(), app.waitFor(
                () -> app.visibleTexts().contains("Your email id not matched in our records"), 10000));
        // The error dialog is closed so the form can be used again.
        app.tap(R.id.pk_dialog_positive);

        reset(email);
        assertTrue(app.describe(), app.waitFor(
                () -> app.visibleTexts().contains("A new password has been sent to your email"), 10000));
        app.tap(R.id.pk_dialog_positive);
        // home again, which (never past the intro) shows the intro
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Fregment_Activity_HowItWorks_1_Home, 10000));

        SignInTest.openLogIn(app);
        // After the reset, signing in with the old password must be refused.
        SignInTest.logIn(app, email, SignInTest.PASSWORD);
        assertTrue(app.describe(), app.waitFor(
                () -> app.visibleTexts().contains("Your email or password is incorrect"), 10000));
    }
}
