/*
 * Holds a product image with start and end dates as strings; only the image has a getter, so
 * outside the package the dates are set but not read.
 */
package com.beltelin;

public class Discover_Sub_Detatils_Bean {
    String Product_Image,Start_Date,End_Date;

    public String getProduct_Image() {
        return Product_Image;
    }

    public void setProduct_Image(String product_Image) {
        this.Product_Image = product_Image;
    }

    public void setStart_Date(String start_Date) {
        this.Start_Date = start_Date;
    }

    public void setEnd_Date(String end_Date) {
        this.End_Date = end_Date;
    }
}
