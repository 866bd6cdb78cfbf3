package com.melberel.db;

/**
 * One country of the picker: ISO code, dial code (such as "+91") and English name.
 */
public class Country {

    private String code, dialCode, name;

    public Country(String code, String dialCode, String name) {
        this.code = code;
        this.dialCode = dialCode;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getName() {
        return name;
    }
}
