/*
 * Holds one city entry: an id, the city's name and an image value, each a string stored unchanged
 * by its setter and returned by its getter.
 */
package com.beltelin;

public class Discover_Bean {
    String Id,City_name,City_image;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getCity_name() {
        return City_name;
    }

    public void setCity_name(String city_name) {
        this.City_name = city_name;
    }

    public String getCity_image() {
        return City_image;
    }

    public void setCity_image(String city_image) {
        this.City_image = city_image;
    }
}
