/*
 * Holds an id, title and image as strings, each null until its setter runs; setTilte writes the
 * field that getTitle returns.
 */
package com.beltelin;

public class listBean {

    String id, title, image;

    public String getid() {
        return id;
    }

    public void setid(String list_value) {
        this.id = list_value;
    }

    public String getTitle() {
        return title;
    }

    public void setTilte(String property_Type) {
        this.title = property_Type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String other) {
        this.image = other;
    }
}
