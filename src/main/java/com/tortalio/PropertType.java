/*
 * Top-level Gson model that groups listings, list values, property type options and the price and
 * mileage ranges, each mapped from its JSON key by @SerializedName. Gson fills it through the
 * no-args constructor, or code builds it whole through the five-argument constructor. Getters
 * return and setters store the same references they are handed, so the object shares its lists and
 * nested objects with the caller. MaxMinPrice and MaxMinMileage are separate models that read
 * their own keys inside the MaxMinPrice and MaxMinMileage JSON objects.
 */
package com.tortalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropertType {

    /**
     * Both lists start as null and stay null when the JSON leaves out the key, so callers must
     * check for null before iterating.
     */
    @SerializedName("listingsArr")
    @Expose
    private List<ListingsArr> listingsArr = null;
    @SerializedName("list_values")
    @Expose
    private List<ListValue> listValues = null;
    /**
     * A single nested object, not a list, even though the JSON key ends in Arr; it carries the
     * option lists such as car type and transmission.
     */
    @SerializedName("propertyTypesArr")
    @Expose
    private PropertyTypesArr propertyTypesArr;
    @SerializedName("MaxMinPrice")
    @Expose
    private MaxMinPrice maxMinPrice;
    @SerializedName("MaxMinMileage")
    @Expose
    private MaxMinMileage maxMinMileage;

    /**
     * No args constructor for use in serialization
     *
     */
    public PropertType() {
    }

    /**
     *
     * @param propertyTypesArr
     * @param listingsArr
     * @param listValues
     * @param maxMinPrice
     * @param maxMinMileage
     */
    public PropertType(PropertyTypesArr propertyTypesArr, List<ListingsArr> listingsArr, List<ListValue> listValues, MaxMinPrice maxMinPrice, MaxMinMileage maxMinMileage) {
        // The constructor takes propertyTypesArr first, which is a different order from the field
        // declarations, so arguments must follow the parameter list.
        this.propertyTypesArr = propertyTypesArr;
        this.listingsArr = listingsArr;
        this.listValues = listValues;
        this.maxMinPrice = maxMinPrice;
        this.maxMinMileage = maxMinMileage;
    }

    /**
     *
     * @return
     * The propertyTypesArr
     */
    public PropertyTypesArr getPropertyTypesArr() {
        return propertyTypesArr;
    }

    /**
     *
     * @param propertyTypesArr
     * The propertyTypesArr
     */
    public void setPropertyTypesArr(PropertyTypesArr propertyTypesArr) {
        this.propertyTypesArr = propertyTypesArr;
    }

    /**
     *
     * @return
     * The listingsArr
     */
    public List<ListingsArr> getListingsArr() {
        // Returns the stored list itself, so the caller's changes show up in this object.
        return listingsArr;
    }

    /**
     *
     * @param listingsArr
     * The listingsArr
     */
    public void setListingsArr(List<ListingsArr> listingsArr) {
        this.listingsArr = listingsArr;
    }

    /**
     *
     * @return
     * The listValues
     */
    public List<ListValue> getListValues() {
        return listValues;
    }

    /**
     *
     * @param listValues
     * The list_values
     */
    public void setListValues(List<ListValue> listValues) {
        this.listValues = listValues;
    }

    /**
     *
     * @return
     * The maxMinPrice
     */
    public MaxMinPrice getMaxMinPrice() {
        return maxMinPrice;
    }

    /**
     *
     * @param maxMinPrice
     * The MaxMinPrice
     */
    public void setMaxMinPrice(MaxMinPrice maxMinPrice) {
        this.maxMinPrice = maxMinPrice;
    }

    /**
     *
     * @return
     * The maxMinMileage
     */
    public MaxMinMileage getMaxMinMileage() {
        return maxMinMileage;
    }

    /**
     *
     * @param maxMinMileage
     * The MaxMinMileage
     */
    public void setMaxMinMileage(MaxMinMileage maxMinMileage) {
        this.maxMinMileage = maxMinMileage;
    }

}
