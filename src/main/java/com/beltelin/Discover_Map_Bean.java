/*
 * Holds the listing data a map view uses: id, title, image, latitude and longitude, host photo and
 * name, price and currency symbol, all as strings with plain accessors. Unlike
 * Discover_Detail_Bean, it has a Rental_HostName field and no review, wishlist or address fields.
 */
package com.beltelin;

public class Discover_Map_Bean {
	String ReltalId,Rental_Title,Rental_Image,Rental_Latitude,Rental_Longitude,Rental_UserPhoto,Rental_Price,Rental_HostName,Currency_Sym;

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
	 * Coordinates stay as text here, so a caller placing a marker has to parse both values and
	 * decide what to do if either is null or not a number.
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

	public String getRental_HostName() {
		return Rental_HostName;
	}

	public void setRental_HostName(String rental_HostName) {
		Rental_HostName = rental_HostName;
	}

	/**
	 * The symbol is separate from Rental_Price, so any display string that combines them is built
	 * by the caller.
	 */
	public String getCurrency_Sym() {
		return Currency_Sym;
	}

	public void setCurrency_Sym(String currency_Sym) {
		Currency_Sym = currency_Sym;
	}
}
