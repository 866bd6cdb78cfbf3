/*
 * Checks the verification requests on the profile screen. Asking to verify the ID and the email
 * each shows a confirmation dialog, and a freshly launched profile then shows both as Pending. A
 * second ID request on the same screen gets the awaiting-admin message.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

public class ProfileViewTest extends AppTest {

    @Test
    public void profileShowsTheUserAndAskingToVerifyIdAndEmailLeavesThemPending() throws Exception {
        Accounts.signedIn("Petra");
        app.launch(Profile_View.class);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Verify my ID"), 10000));
        assertTrue(app.visibleTexts().contains("Petra"));

        app.tap(R.id.button_profile_verify_id);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Your request has been sent. The admin will contact you."), 10000));
        app.tap(R.id.pk_dialog_positive);
        app.tap(R.id.button_profile_verify_email);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Please check your mail to verify your email"), 10000));
        app.tap(R.id.pk_dialog_positive);

        // Finishing and relaunching builds a new screen, so the Pending values come from what it
        // loads rather than from the old views.
        app.current().finish();
        app.launch(Profile_View.class);
        assertTrue(app.describe(), app.waitFor(() -> "Pending".equals(((TextView) app.find(R.id.textView_id_value)).getText().toString())
                && "Pending".equals(((TextView) app.find(R.id.textView_email_value)).getText().toString()), 10000));
    }

    @Test
    public void aSecondVerifyIdTapSaysTheRequestAwaitsTheAdmin() throws Exception {
        Accounts.signedIn("Vera");
        app.launch(Profile_View.class);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Verify my ID"), 10000));
        app.tap(R.id.button_profile_verify_id);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Your request has been sent. The admin will contact you."), 10000));
        app.tap(R.id.pk_dialog_positive);
        app.tap(R.id.button_profile_verify_id);
        // Checked at once, with no waitFor, right after the second tap.
        assertTrue(app.describe(), app.visibleTexts().contains("Waiting for admin approval"));
    }
}
