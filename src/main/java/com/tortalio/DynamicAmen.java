package com.tortalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the json/list_values reply: the amenity groups under "list_values".
 */
public class DynamicAmen {

    @SerializedName("list_values")
    @Expose
    private List<ListValue> listValues;

    /**
     * No args constructor for use in serialization
     *
     */
    public DynamicAmen() {
    }

    public List<ListValue> getListValues() {
        return listValues;
    }

}
