package com.tortalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one amenity group of "list_values": its title and its selectable values.
 */
public class ListValue {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("values")
    @Expose
    private List<Value> values;

    /**
     * No args constructor for use in serialization
     *
     */
    public ListValue() {
    }

    public String getName() {
        return name;
    }

    public List<Value> getValues() {
        return values;
    }

}
