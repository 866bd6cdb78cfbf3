package com.tortalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one transmission of "Transmission": its text under "list_value" and an image.
 */
public class Transmission {

    @SerializedName("list_value")
    @Expose
    private String listValue;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * No args constructor for use in serialization
     *
     */
    public Transmission() {
    }

    public String getListValue() {
        return listValue;
    }

    public String getImage() {
        return image;
    }

}
