package com.melberel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryPickerTest {

    @Test
    public void anUnshownPickerListsCountriesWithEnglishNamesAndDialCodes() {
        List<Country> countries = new CountryPicker().getAllCountries();
        assertTrue(countries.size() > 200);
        assertEquals("Afghanistan", countries.get(0).getName());
        boolean found = false;
        for (Country country : countries) {
            if (country.getName().equals("India")) {
                assertEquals("IN", country.getCode());
                assertEquals("+91", country.getDialCode());
                found = true;
            }
        }
        assertTrue(found);
    }
}
