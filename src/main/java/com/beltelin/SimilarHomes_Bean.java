/*
 * Holds one home card: id, title, image, coordinates, price, address, currency, instant-book flag,
 * review count, review rating and favourite flag. All are strings stored unchanged by their
 * setters.
 */
package com.beltelin;

public class SimilarHomes_Bean {
    /**
     * Flags and counts such as Instantbook, No_of_reviews and Fav are text like the rest, so no
     * setter checks or converts their form.
     */
    String Id,Title,Image,Latitude,Longitude,Price,Address,Currency,Instantbook,No_of_reviews,Review_rating,Fav;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    /**
     * Latitude and Longitude have setters but no getters, so code outside the package can store
     * coordinates but cannot read them back through this class.
     */
    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        this.Currency = currency;
    }

    public String getInstantbook() {
        return Instantbook;
    }

    public void setInstantbook(String instantbook) {
        this.Instantbook = instantbook;
    }

    public String getNo_of_reviews() {
        return No_of_reviews;
    }

    public void setNo_of_reviews(String no_of_reviews) {
        this.No_of_reviews = no_of_reviews;
    }

    public String getReview_rating() {
        return Review_rating;
    }

    public void setReview_rating(String review_rating) {
        this.Review_rating = review_rating;
    }

    public String getFav() {
        return Fav;
    }

    public void setFav(String fav) {
        this.Fav = fav;
    }

    // The star rating of a card is its review rating.
    public String getRatings() {
        // Reads the same field as getReview_rating, so a call to setReview_rating changes the
        // result of both getters at once.
        return Review_rating;
    }
}
