package com.tortalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one car type of "Car Type": its text under "list_value" and an image.
 */
public class CarType {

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
    public CarType() {
    }

    public String getListValue() {
        return listValue;
    }

    public String getImage() {
        return image;
    }

}
