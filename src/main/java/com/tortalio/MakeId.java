package com.tortalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one car make of "make_id": its id and its name under "type".
 */
public class MakeId {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * No args constructor for use in serialization
     *
     */
    public MakeId() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

}
