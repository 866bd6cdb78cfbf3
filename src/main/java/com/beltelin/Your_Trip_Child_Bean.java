/*
 * Holds six string values, each written by one setter and read back by its getter, and each null
 * until set.
 */
package com.beltelin;

public class Your_Trip_Child_Bean {
	
	/**
	 * These are separate from the like-named fields of Your_Trip_Bean; nothing here copies values
	 * between the two classes.
	 */
	String Checkin,Checkout,Service,Total_Amount,No_Of_Guest,Date_Added;

	public String getCheckin() {
		return Checkin;
	}

	public void setCheckin(String checkin) {
		Checkin = checkin;
	}

	public String getCheckout() {
		return Checkout;
	}

	public void setCheckout(String checkout) {
		Checkout = checkout;
	}

	public String getService() {
		return Service;
	}

	public void setService(String service) {
		Service = service;
	}

	public String getTotal_Amount() {
		return Total_Amount;
	}

	public void setTotal_Amount(String total_Amount) {
		Total_Amount = total_Amount;
	}

	public String getNo_Of_Guest() {
		return No_Of_Guest;
	}

	public void setNo_Of_Guest(String no_Of_Guest) {
		No_Of_Guest = no_Of_Guest;
	}

	public String getDate_Added() {
		return Date_Added;
	}

	public void setDate_Added(String date_Added) {
		Date_Added = date_Added;
	}
}
