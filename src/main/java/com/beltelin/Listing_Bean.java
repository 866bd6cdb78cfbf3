/*
 * Holds one listing's summary as ten strings: id, room type, admin status, steps, image, location,
 * currency, product title, user status and product status. Each is exposed through a getter and a
 * setter that store the value unchanged.
 */
package com.beltelin;

public class Listing_Bean {
    /**
     * Every field, including the statuses and Steps, is free text. No setter validates, trims or
     * converts, so a null or empty value passes straight through to whoever reads it.
     */
    String Id,Room_Type,Admin_Status,Steps,Image,Location,Currency,Product_title,User_status,Product_status;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getRoom_Type() {
        return Room_Type;
    }

    public void setRoom_Type(String room_Type) {
        this.Room_Type = room_Type;
    }

    public String getAdmin_Status() {
        return Admin_Status;
    }

    public void setAdmin_Status(String admin_Status) {
        this.Admin_Status = admin_Status;
    }

    public String getSteps() {
        return Steps;
    }

    public void setSteps(String steps) {
        this.Steps = steps;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        this.Location = location;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        this.Currency = currency;
    }

    public String getProduct_title() {
        return Product_title;
    }

    public void setProduct_title(String product_title) {
        this.Product_title = product_title;
    }

    public String getUser_status() {
        return User_status;
    }

    public void setUser_status(String user_status) {
        this.User_status = user_status;
    }

    public String getProduct_status() {
        return Product_status;
    }

    public void setProduct_status(String product_status) {
        this.Product_status = product_status;
    }
}
