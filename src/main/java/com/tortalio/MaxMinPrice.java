/*
 * Holds a maximum price, a minimum price and a currency as strings, bound by Gson to the JSON keys
 * MaxPrice, MinPrice and Currency. With no no-args constructor, code can only create it through
 * the three-argument constructor; the setters then replace single fields.
 */
package com.tortalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaxMinPrice {

    @SerializedName("MaxPrice")
    @Expose
    private String maxPrice;
    @SerializedName("MinPrice")
    @Expose
    private String minPrice;
    /**
     * Currency is a free string that nothing here checks against the two price values.
     */
    @SerializedName("Currency")
    @Expose
    private String Currency;

    /**
     *
     * @param maxPrice
     * @param minPrice
     * @param Currency
     */
    public MaxMinPrice(String maxPrice, String minPrice, String Currency) {
        // Values are stored as given, with no check that the minimum is not above the maximum.
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;

        this.Currency = Currency;
    }

    /**
     *
     * @return
     * The maxPrice
     */
    public String getMaxPrice() {
        return maxPrice;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public String getCurrency() {
        return Currency;
    }

    /**
     *
     * @param maxPrice
     * The MaxPrice
     */
    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     *
     * @return
     * The minPrice
     */
    public String getMinPrice() {
        return minPrice;
    }

    /**
     *
     * @param minPrice
     * The MinPrice
     */
    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

}
