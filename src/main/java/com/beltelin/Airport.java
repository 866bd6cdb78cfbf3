/*
 * Serializable holder for three text values, an address, a payment option and a price, each read
 * and written through its own getter and setter.
 */
package com.beltelin;

public class Airport implements java.io.Serializable {
    /**
     * All three start null, and the price is stored as the given text with no numeric check.
     */
    String Address,Pay_option,Price;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getPay_option() {
        return Pay_option;
    }

    public void setPay_option(String pay_option) {
        this.Pay_option = pay_option;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }
}
