package com.tortalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one selectable value: an id, its text under the key "listvalues", and an image.
 * The id is a String, so compare it with equals.
 */
public class Value {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("listvalues")
    @Expose
    private String listvalues;
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * No args constructor for use in serialization
     *
     */
    public Value() {
    }

    /**
     *
     * @param image
     * @param listvalues
     * @param id
     */
    public Value(String id, String listvalues, String image) {
        // The parameters are ordered id, listvalues, image, which differs from the javadoc order
        // above.
        this.id = id;
        this.listvalues = listvalues;
        this.image = image;
    }

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The listvalues
     */
    public String getListvalues() {
        return listvalues;
    }

    /**
     *
     * @param listvalues
     * The listvalues
     */
    public void setListvalues(String listvalues) {
        this.listvalues = listvalues;
    }

    /**
     *
     * @return
     * The image
     */
    public String getImage() {
        return image;
    }

    /**
     *
     * @param image
     * The image
     */
    public void setImage(String image) {
        this.image = image;
    }

}
