/*
 * Serializable record of one review: the reviewer's first name, rating, image value, description
 * and date, all held as strings with plain getters and setters.
 */
package com.beltelin;

public class Review_new_bean implements java.io.Serializable {
    /**
     * Rating and date are text, so nothing here checks a numeric range or a date format; Image_
     * keeps its trailing underscore in the accessor names.
     */
    String Firstname,Review_rating,Image_,Review_descp,Date;

    public String getFirstname() {
        return Firstname;
    }

    public void setFirstname(String firstname) {
        this.Firstname = firstname;
    }

    public String getReview_rating() {
        return Review_rating;
    }

    public void setReview_rating(String review_rating) {
        this.Review_rating = review_rating;
    }

    public String getImage_() {
        return Image_;
    }

    public void setImage_(String image_) {
        this.Image_ = image_;
    }

    public String getReview_descp() {
        return Review_descp;
    }

    public void setReview_descp(String review_descp) {
        this.Review_descp = review_descp;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }
}
