/*
 * Holds a maximum mileage, a minimum mileage and a MileageIn value, all as strings, which Gson
 * reads from and writes to the JSON keys MaxMileage, MinMileage and MileageIn through
 * @SerializedName. Gson can build an instance through the no-args constructor, and code can fill
 * the same three fields through the three-argument constructor or the setters.
 */
package com.tortalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaxMinMileage {

    /**
     * Kept as a String, so any numeric parsing or comparison is left to the caller; a missing JSON
     * key leaves it null.
     */
    @SerializedName("MaxMileage")
    @Expose
    private String maxMileage;
    @SerializedName("MinMileage")
    @Expose
    private String minMileage;

    @SerializedName("MileageIn")
    @Expose
    private String MileageIn;

    public String getMileageIn() {
        return MileageIn;
    }

    public void setMileageIn(String mileageIn) {
        MileageIn = mileageIn;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public MaxMinMileage() {
    }

    /**
     *
     * @param maxMileage
     * @param minMileage
     * @param MileageIn
     */
    public MaxMinMileage(String maxMileage, String minMileage, String MileageIn) {
        this.maxMileage = maxMileage;
        this.minMileage = minMileage;

        this.MileageIn = MileageIn;
    }

    /**
     *
     * @return
     * The maxMileage
     */
    public String getMaxMileage() {
        return maxMileage;
    }

    /**
     *
     * @param maxMileage
     * The MaxMileage
     */
    public void setMaxMileage(String maxMileage) {
        this.maxMileage = maxMileage;
    }

    /**
     *
     * @return
     * The minMileage
     */
    public String getMinMileage() {
        return minMileage;
    }

    /**
     *
     * @param minMileage
     * The MinMileage
     */
    public void setMinMileage(String minMileage) {
        this.minMileage = minMileage;
    }

}
