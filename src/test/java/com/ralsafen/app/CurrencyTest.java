/*
 * Reaches the currency list from two places and checks what happens when a radio row is tapped.
 * The choice must be written to the renters preferences under currency_valuw, shown as the
 * currency symbol, and still be checked when the list is opened again. openCurrencies opens the
 * list and waits for it to fill. radio reads a row's button from a freshly built row view.
 */
package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;

public class CurrencyTest extends AppTest {

    private ListView openCurrencies() {
        app.tap(R.id.layout_currency);
        final ListView list = (ListView) app.find(R.id.listView_currency);
        // Waits up to 10 s for the adapter to be set and hold all 7 currencies. describe()
        // supplies the screen state as the failure message.
        assertTrue(app.describe(), app.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7, 10000));
        return list;
    }

    private static RadioButton radio(ListView list, int row) {
        // A null convert view makes the adapter build a new row, so isChecked reflects the
        // adapter's current choice rather than a recycled view.
        return (RadioButton) list.getAdapter().getView(row, null, list).findViewById(R.id.checkbox_customs_currency);
    }

    @Test
    public void choosingACurrencyInSettingsKeepsItAndShowsItChecked() {
        Accounts.renters().edit().putString("sess", "session").commit();
        app.launch(Fregment_Homepage.class);
        app.tapItem(R.id.drawer_list, 5);
        assertTrue(app.describe(), app.waitFor(() -> "USD".equals(((TextView) app.find(R.id.textView_currencysymbol)).getText().toString()), 5000));

        ListView list = openCurrencies();
        // By these assertions, row 0 is USD, row 1 is EUR and row 2 is GBP.
        assertTrue(radio(list, 0).isChecked());
        radio(list, 1).performClick();
        app.idle();
        assertEquals("EUR", Accounts.renters().getString("currency_valuw", ""));
        assertEquals("EUR", ((TextView) app.find(R.id.textView_currencysymbol)).getText().toString());

        list = openCurrencies();
        assertTrue(radio(list, 1).isChecked() && !radio(list, 0).isChecked());
    }

    @Test
    public void theSettingsScreenOfTheProfileChangesTheCurrencyToo() throws Exception {
        Accounts.signedIn("Vera");
        app.launch(Profile_View.class);
        app.tap(R.id.imageButton__custom_action_bar_location_profile);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Settings, 5000));
        radio(openCurrencies(), 2).performClick();
        app.idle();
        assertEquals("GBP", Accounts.renters().getString("currency_valuw", ""));
        assertEquals("GBP", ((TextView) app.find(R.id.textView_currencysymbol)).getText().toString());
    }
}
