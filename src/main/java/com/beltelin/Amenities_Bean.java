/*
 * Mutable holder for an amenity's id, name and image value. All three are plain strings that start
 * null and are stored exactly as passed to the setters.
 */
package com.beltelin;

public class Amenities_Bean {
    String Id,Name,Image;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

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
