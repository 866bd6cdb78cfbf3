/*
 * Opens the payout screen through drawer row 6 and the payout row, fills its four fields and
 * saves. One test checks that a saved payout is loaded again on the next visit. The other checks
 * that an empty account number raises a dialog and a malformed email an error on its field. It
 * also checks that no payout is stored on the server for that user.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

/** Payout settings, from the Settings row. */
public class PayoutTest extends AppTest {

    private void openPayout(String email) throws Exception {
        Accounts.signIn(email, "pass1234");
        app.launch(Fregment_Homepage.class);
        app.tapItem(R.id.drawer_list, 6);
        app.tap(R.id.layout_payout);
        assertTrue(app.waitFor(() -> app.current() instanceof Payout, 5000));
    }

    private void fill(String name, String number, String bank, String paypal) {
        app.type(R.id.txt_acc_name, name);
        app.type(R.id.txt_acc_number, number);
        app.type(R.id.txt_bank_name, bank);
        app.type(R.id.txt_Email_id, paypal);
        app.tap(R.id.btn_save);
    }

    @Test
    public void savedPayoutComesBackOnTheNextVisit() throws Exception {
        String email = Accounts.signUp("Pia");
        openPayout(email);
        fill("Pia Tester", "12345678", "City Bank", "pia@pay.example");
        assertTrue(app.describe(), app.waitFor(() -> app.visibleTexts().contains("Payout saved successfully"), 10000));
        app.tap(R.id.pk_dialog_positive);

        app.back();
        // Back from Payout returns to the homepage, where the payout row is tapped again.
        assertTrue(app.waitFor(() -> app.current() instanceof Fregment_Homepage, 5000));
        app.tap(R.id.layout_payout);
        assertTrue(app.waitFor(() -> app.current() instanceof Payout
                && "City Bank".equals(((TextView) app.find(R.id.txt_bank_name)).getText().toString()), 10000));
        assertEquals("pia@pay.example", ((TextView) app.find(R.id.txt_Email_id)).getText().toString());
    }

    @Test
    public void missingOrInvalidDetailsAreNotSent() throws Exception {
        String email = Accounts.signUp("Pit");
        openPayout(email);
        fill("Pit Tester", "", "City Bank", "pit@pay.example");
        assertTrue(app.describe(), app.visibleTexts().contains("Please enter your account number"));
        app.tap(R.id.pk_dialog_positive);

        fill("Pit Tester", "1", "City Bank", "not-an-email");
        assertNotNull(((TextView) app.find(R.id.txt_Email_id)).getError());
        // Zero entries for the user shows that neither rejected attempt was stored.
        assertEquals(0, Accounts.call("get_payout?email=" + Accounts.enc(email), null).getJSONArray("payoutDetails").length());
    }
}
