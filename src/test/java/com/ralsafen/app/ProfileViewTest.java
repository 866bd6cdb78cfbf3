package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


import backend.Server;

@RunWith(AppTestRunner.class)
public class ProfileViewTest {

    private final AppDriver app = Accounts.driver();

    @After
    public void closeScreens() {
        app.closeAll();
    }

    @Before
    public void backEnd() {
        Server.ensureStarted();
    }

    /** A new user signed in as SignInPage does; returns the e-mail. */
    static String signedIn(String first) throws Exception {
        String email = Accounts.signUp(first);
        Accounts.signIn(email, "pass1234");
        return email;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Renters", Context.MODE_PRIVATE);
    }

    @Test
    public void profileShowsTheUserAndAskingToVerifyIdAndEmailLeavesThemPending() throws Exception {
        signedIn("Petra");
        app.launch(Profile_View.class);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Verify my ID"), 10000));
        assertTrue(app.visibleTexts().contains("Petra"));

        app.tap(R.id.button_profile_verify_id);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Your request has been sent. The admin will contact you."), 10000));
        app.tap(R.id.pk_dialog_positive);
        app.tap(R.id.button_profile_verify_email);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Please check your mail to verify your email"), 10000));
        app.tap(R.id.pk_dialog_positive);

        app.current().finish();
        app.launch(Profile_View.class);
        assertTrue(app.describe(), app.waitFor(() -> "Pending".equals(((TextView) app.find(R.id.textView_id_value)).getText().toString())
                && "Pending".equals(((TextView) app.find(R.id.textView_email_value)).getText().toString()), 10000));
    }
}
