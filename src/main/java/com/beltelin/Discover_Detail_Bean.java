/*
 * Holds one rental listing for a discovery list: its id, title, image, coordinates, host name and
 * photo, price with currency symbol, favourite flag, home type, wishlist and note ids, address,
 * instant-book flag and review figures. Every value is a String, so coordinates, price and ratings
 * arrive as text. Any caller that maps or sorts them must parse them and cope with null or
 * malformed input. The class does no conversion and no checks, and each setter simply overwrites
 * its field.
 */
package com.beltelin;

public class Discover_Detail_Bean {
	/**
	 * The id field is spelled ReltalId and its accessors follow that spelling, so callers use
	 * getReltalId and setReltalId.
	 */
	String ReltalId,Rental_Title,Rental_Image,Rental_Latitude,Rental_Longitude,Rental_Username,Rental_UserPhoto,Rental_Price,Currency_Sym,Rental_Fave,Rental_home_type,Wishlist_id,note_id,address,instant_book,Rental_review_no,review_rating,no_of_reviews;

   	/**
   	 * no_of_reviews and Rental_review_no are separate fields, so setting one leaves the other
   	 * unchanged.
   	 */
   	public String getNo_of_reviews() {
		return no_of_reviews;
	}

	public void setNo_of_reviews(String no_of_reviews) {
		this.no_of_reviews = no_of_reviews;
	}

	public String getReview_rating() {
		return review_rating;
	}

	public void setReview_rating(String review_rating) {
		this.review_rating = review_rating;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getInstant_book() {
		return instant_book;
	}

	public void setInstant_book(String instant_book) {
		this.instant_book = instant_book;
	}

	public String getRental_review_no() {
		return Rental_review_no;
	}

	public void setRental_review_no(String rental_review_no) {
		Rental_review_no = rental_review_no;
	}

	public String getNote_id() {
		return note_id;
	}

	public void setNote_id(String note_id) {
		this.note_id = note_id;
	}

	public String getReltalId() {
		return ReltalId;
	}

	public void setReltalId(String reltalId) {
		ReltalId = reltalId;
	}

	public String getRental_Title() {
		return Rental_Title;
	}

	public void setRental_Title(String rental_Title) {
		Rental_Title = rental_Title;
	}

	public String getRental_Image() {
		return Rental_Image;
	}

	public void setRental_Image(String rental_Image) {
		Rental_Image = rental_Image;
	}

	/**
	 * Latitude and longitude are stored separately as text; a map marker needs both set, and a
	 * value such as "12.5" becomes a double only in the caller.
	 */
	public String getRental_Latitude() {
		return Rental_Latitude;
	}

	public void setRental_Latitude(String rental_Latitude) {
		Rental_Latitude = rental_Latitude;
	}

	public String getRental_Longitude() {
		return Rental_Longitude;
	}

	public void setRental_Longitude(String rental_Longitude) {
		Rental_Longitude = rental_Longitude;
	}

	/**
	 * setRental_UserName writes Rental_Username whatever its parameter is called; Rental_UserPhoto
	 * changes only through setRental_UserPhoto.
	 */
	public String getRental_UserName() {
		return Rental_Username;
	}

	public void setRental_UserName(String rental_UserPhoto) {
		Rental_Username = rental_UserPhoto;
	}

	public String getRental_UserPhoto() {
		return Rental_UserPhoto;
	}

	public void setRental_UserPhoto(String rental_UserPhoto) {
		Rental_UserPhoto = rental_UserPhoto;
	}

	public String getRental_Price() {
		return Rental_Price;
	}

	public void setRental_Price(String rental_Price) {
		Rental_Price = rental_Price;
	}

	/**
	 * Rental_Fave is a string flag whose allowed values are decided by whoever fills the bean.
	 */
	public String getRental_Fave() {
		return Rental_Fave;
	}

	public void setRental_Fave(String rental_Fave) {
		Rental_Fave = rental_Fave;
	}

	/**
	 * The currency symbol is kept apart from Rental_Price, so the caller joins them for display.
	 */
	public String getCurrency_Sym() {
		return Currency_Sym;
	}

	public void setCurrency_Sym(String currency_Sym) {
		Currency_Sym = currency_Sym;
	}
	public String getRental_home_type() {
		return Rental_home_type;
	}

	public void setRental_home_type(String rental_home_type) {
		Rental_home_type = rental_home_type;
	}
	public String getWishlist_id() {
		return Wishlist_id;
	}

	public void setWishlist_id(String wishlist_id) {
		Wishlist_id = wishlist_id;
	}


}
