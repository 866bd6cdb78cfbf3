/*
 * Serializable holder for an amenity's name and image value; unlike Amenities_Bean it carries no
 * id.
 */
package com.beltelin;

public class Amenities_Bean_new implements java.io.Serializable {
    String Name,Image;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }
}
