/*
 * Holds a country's id, code, mobile value and name through setters only; the fields are
 * package-private, so only code in com.beltelin can read them back.
 */
package com.beltelin;

public class Country_bean {
    String Coun_id,Coun_code,Coun_mobil,Count_name;

    public void setCoun_id(String coun_id) {
        this.Coun_id = coun_id;
    }

    public void setCoun_code(String coun_code) {
        this.Coun_code = coun_code;
    }

    public void setCoun_mobil(String coun_mobil) {
        this.Coun_mobil = coun_mobil;
    }

    public void setCount_name(String count_name) {
        this.Count_name = count_name;
    }
}
