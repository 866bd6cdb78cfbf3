/*
 * Pairs a currency type with a country symbols string, both mutable, stored unchanged and null
 * until set.
 */
package com.beltelin;

public class Curr_symbol_bean {
    String Currency_type,Country_symbols;

    public String getCurrency_type() {
        return Currency_type;
    }

    public void setCurrency_type(String currency_type) {
        this.Currency_type = currency_type;
    }

    public String getCountry_symbols() {
        return Country_symbols;
    }

    public void setCountry_symbols(String country_symbols) {
        this.Country_symbols = country_symbols;
    }
}
