package com.melberel.db;

/**
 * Told the country tapped in a CountryPicker: its name, ISO code and dial code.
 */
public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode);
}
