package com.ralsafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Server;

@RunWith(AppTestRunner.class)
public class CurrencyTest {

    private final AppDriver app = Accounts.driver();

    @After
    public void closeScreens() {
        app.closeAll();
    }

    @Before
    public void backEnd() {
        Server.ensureStarted();
    }

    private ListView openCurrencies() {
        app.tap(R.id.layout_currency);
        ListView shown = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.listView_currency) != null) {
                shown = (ListView) d.findViewById(R.id.listView_currency);
            }
        }
        final ListView list = shown;
        assertTrue(app.describe(), app.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7, 10000));
        return list;
    }

    private static RadioButton radio(ListView list, int row) {
        return (RadioButton) list.getAdapter().getView(row, null, list).findViewById(R.id.checkbox_customs_currency);
    }

    @Test
    public void choosingACurrencyInSettingsKeepsItAndShowsItChecked() {
        ProfileViewTest.prefs().edit().putString("sess", "session").commit();
        app.launch(Fregment_Homepage.class);
        app.tapItem(R.id.drawer_list, 5);
        assertTrue(app.describe(), app.waitFor(() -> "USD".equals(((TextView) app.find(R.id.textView_currencysymbol)).getText().toString()), 5000));

        ListView list = openCurrencies();
        assertTrue(radio(list, 0).isChecked());
        radio(list, 1).performClick();
        app.idle();
        assertEquals("EUR", ProfileViewTest.prefs().getString("currency_valuw", ""));
        assertEquals("EUR", ((TextView) app.find(R.id.textView_currencysymbol)).getText().toString());

        list = openCurrencies();
        assertTrue(radio(list, 1).isChecked() && !radio(list, 0).isChecked());
    }

    @Test
    public void theSettingsScreenOfTheProfileChangesTheCurrencyToo() throws Exception {
        ProfileViewTest.signedIn("Vera");
        app.launch(Profile_View.class);
        app.tap(R.id.imageButton__custom_action_bar_location_profile);
        assertTrue(app.describe(), app.waitFor(() -> app.current() instanceof Settings, 5000));
        radio(openCurrencies(), 2).performClick();
        app.idle();
        assertEquals("GBP", ProfileViewTest.prefs().getString("currency_valuw", ""));
        assertEquals("GBP", ((TextView) app.find(R.id.textView_currencysymbol)).getText().toString());
    }
}
