/*
 * Verifies a phone number from the profile screen. Sending with no number is refused, and a
 * country is then chosen from a picker dialog. A wrong code is rejected. The code taken from the
 * server's last recorded SMS returns to the profile marked verified.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import org.junit.Test;

import backend.Server;

public class PhoneVerifyTest extends AppTest {

    /**
     * The picker is a DialogFragment tagged COUNTRY_CODE_PICKER, and its root view is a ListView.
     * Each item equal to entry is clicked by position.
     */
    private void pickCountry(String entry) {
        app.tap(R.id.contry_select);
        DialogFragment picker = (DialogFragment) ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("COUNTRY_CODE_PICKER");
        ListView list = (ListView) picker.getView();
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        app.idle();
    }

    private void sendCode() {
        app.tap(R.id.btn_phone_number_send);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Enter the code we sent you"), 10000));
    }

    @Test
    public void theCodeSentBySmsVerifiesTheNumberAndAWrongOneDoesNot() throws Exception {
        Accounts.signedIn("Omar");
        app.launch(Profile_View.class);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Verify Phone Number"), 10000));
        app.tap(R.id.button_profile_verify_phone_number);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Phone_Number_verfy, 5000));

        app.tap(R.id.btn_phone_number_send);
        assertTrue(app.describe(), app.visibleTexts().contains("Please enter your phone number"));
        app.tap(R.id.pk_dialog_positive);

        pickCountry("India (+91)");
        app.type(R.id.editText_phone_number, "9876543210");
        sendCode();
        app.type(R.id.editText_popup_get_otp, "x");
        app.tap(R.id.button_popup_otp);
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Invalid OTP"), 10000));

        // The code is sent again and then read from the last SMS, so it belongs to this send.
        sendCode();
        String sms = Server.lastSms();
        // The recipient joins the picked prefix and the typed number: +91 and 9876543210.
        assertTrue(sms, sms.startsWith("SMS to +919876543210"));
        // The code is the message's last word, after its final space.
        app.type(R.id.editText_popup_get_otp, sms.substring(sms.lastIndexOf(' ') + 1));
        app.tap(R.id.button_popup_otp);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Profile_View
                && app.visibleTexts().contains("Phone number verified"), 10000));
    }
}
