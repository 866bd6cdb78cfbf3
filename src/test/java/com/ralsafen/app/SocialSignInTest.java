/*
 * Sets the static device account for Facebook or for AccountChooserActivity, taps the matching
 * button on the sign-up hub, then waits for the welcome text and checks the stored email. The
 * @After method clears both statics so no account carries over into another test.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.AccountChooserActivity;

import facebook.Facebook;

public class SocialSignInTest extends AppTest {

    @After
    public void signOutOfTheDevice() {
        Facebook.deviceAccessToken = null;
        AccountChooserActivity.deviceAccount = null;
    }

    private void openHub() {
        app.launch(Fregment_Homepage.class);
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Activity_HowItWorks_1_Home, 10000));
        app.tap(R.id.textView_howitworrk_signup_freg);
        assertTrue(app.describe(), app.current() instanceof SignUp_SignIn);
    }

    @Test
    public void facebookSignInOfTheDeviceAccountLogsIn() {
        // the person is signed in to Facebook on the device (account faye@facebook.example of the Graph stand-in)
        Facebook.deviceAccessToken = "fb-token-faye";
        openHub();
        app.tap(R.id._signin_signup_facebook);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Welcome Faye Book"), 15000));
        assertEquals("faye@facebook.example", Accounts.renters().getString("UserEmail", ""));
    }

    @Test
    public void googleSignInWithTheChosenDeviceAccountRegistersAndLogsIn() {
        // A fresh address each run, so this sign-in registers a new account.
        String email = "gina" + System.nanoTime() + "@gmail.example";
        AccountChooserActivity.deviceAccount = new GoogleSignInAccount("g-1", "Gina Google", email,
                "http://images.example/images/users/gina.jpg?sz=50");
        openHub();
        app.tap(R.id._signin_signup_google);
        // Waits up to 15 seconds, longer than most waits here.
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Welcome Gina Google"), 15000));
        assertEquals(email, Accounts.renters().getString("UserEmail", ""));
    }
}
