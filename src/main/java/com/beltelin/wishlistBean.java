/*
 * Holds id, title, image and product_id strings, each null until set; getid and getProduct_id read
 * separate fields, and setTilte writes the value getTitle returns.
 */
package com.beltelin;

public class wishlistBean {

    String id, title, image, product_id;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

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
