/*
 * Pairs an image value with an id; the id can be set but, lacking a getter, not read from outside
 * the package.
 */
package com.beltelin;

public class Edit_Image_Bean {
    String Id,Image;

    public void setId(String id) {
        this.Id = id;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }
}
