/*
 * Holds a country's id and name as strings, set and read through paired accessors; both stay null
 * until their setter runs.
 */
package com.beltelin;

public class Countries_Booking_Bean {
    String Country_id,Country_name;

    public String getCountry_id() {
        return Country_id;
    }

    public void setCountry_id(String country_id) {
        this.Country_id = country_id;
    }

    public String getCountry_name() {
        return Country_name;
    }

    public void setCountry_name(String country_name) {
        this.Country_name = country_name;
    }
}
