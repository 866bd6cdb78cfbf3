/*
 * Walks from the intro through the sign-up hub to SignUpPage and fills the form with fixed names
 * plus the given email and password pair. A successful sign-up shows a welcome and stores the
 * email. The refusal test tries three cases in turn on the same form: a weak password, a
 * mismatched confirmation, and an email already taken by an account from SignInTest.newAccount.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignUpTest extends AppTest {

    private void openForm() {
        app.launch(Fregment_Homepage.class);
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Activity_HowItWorks_1_Home, 10000));
        app.tap(R.id.textView_howitworrk_signup_freg);
        app.tap(R.id.signup_btn);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof SignUpPage, 5000));
    }

    /**
     * Retypes every field on each call, then submits.
     */
    private void fill(String email, String password, String confirm) {
        app.type(R.id.edittext_signup_pageemail, email);
        app.type(R.id.edittext_signup_pageemail_Password, password);
        app.type(R.id.edittext_signup_pageemail_con_Password, confirm);
        app.type(R.id.edittext_signup_page_first_name, "Ann");
        app.type(R.id.edittext_signup_page_last_name, "Lee");
        app.tap(R.id.button_signup_page_loginBtn);
    }

    @Test
    public void introSignUpCreatesTheAccountAndLogsIn() {
        openForm();
        // nanoTime keeps the address unused on each run.
        String email = "ann" + System.nanoTime() + "@mail.example";
        fill(email, "Secret1!x", "Secret1!x");
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Successfully registered"), 10000));
        app.tapText("Done");
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Welcome Ann"), 10000));
        assertEquals(email, Accounts.renters().getString("UserEmail", ""));
    }

    @Test
    public void weakOrMismatchedPasswordOrTakenEmailIsRefused() throws Exception {
        openForm();
        // "secret12" has no upper-case letter or symbol; the message is checked without waiting,
        // so it comes from the local check.
        fill("weak@mail.example", "secret12", "secret12");
        assertTrue(app.describe(), app.visibleTexts().contains(app.current().getString(R.string.password1)));
        app.tap(R.id.pk_dialog_positive);
        // Password and confirmation differ only in the last character.
        fill("weak@mail.example", "Secret1!x", "Secret1!y");
        assertTrue(app.describe(), app.visibleTexts().contains("Wrong password"));
        app.tap(R.id.pk_dialog_positive);
        // newAccount registers the address first, so the form's sign-up meets a taken email.
        fill(SignInTest.newAccount("Tak"), "Secret1!x", "Secret1!x");
        assertTrue(app.describe(), app.waitFor(
                () -> app.visibleTexts().contains(app.current().getString(R.string.email_already)), 10000));
    }
}
