/*
 * Holds many independent string values for one trip, each written by a setter and read back by its
 * paired getter. No method reads or writes more than one field, so calls can come in any order and
 * no value is derived from another. Several groups of similarly named fields, such as check-in
 * dates, totals and booking numbers, are separate slots, so a reader must use the same accessor
 * pair the writer used. Fields in the first declaration start as null and those in the second
 * start as the empty string.
 */
package com.beltelin;

/**
 * Mutable holder for one trip's values. Every value is kept as the string the setter receives.
 * Nothing here parses, validates or converts amounts, dates or flags, so callers do any arithmetic
 * or formatting themselves. The fields are package-private, so other classes in com.beltelin
 * can read and write them without the accessors.
 */
public class Your_Trip_Bean {

	/**
	 * Declared without initialisers, so every getter backed by this group returns null until its
	 * setter runs. Date_CheckIn, Checkin and b_checkin are three separate fields: after
	 * setCheckin("2"), getCheckin() returns "2" while getDate_CheckIn() and getB_checkin() stay
	 * null if never set.
	 */
	String Name, Review, Image_Product,
			Date_CheckIn, Date_CheckOut, Approval, Pro_Id, Enq_Id,
			Total_Amount,Booking_No,Booking_Status,Checkin,Checkout,Service,Location,Renter_id,Date_Added,No_Of_Guest,currency,disc_amt,
	user_id, email,id,address,product_title,cancelled,Actual_price,Percent,Refundamt,Due_date,Previous_amt,offer_accept,offer_price,
			license_no,pickup_return_at,insurance_price,delivery_amount,message,declined,List_currency,pro_totalAmt,pro_subTotal,pro_discount_amount,
			pro_service,subTotal,b_totalAmt,trip_status,Expired,offer_approval,specialOffer,b_numofdates,review_rating,no_of_reviews,product_image,
			b_checkin,offer,b_serviceFee,b_checkout,b_NoofGuest,b_prd_id,cancellation_policy,discount_amount,pic_ret_address,delivery_lat,delivery_long,
			instantbook_status,amount,Pernight_Price,no_og_nights,before_offer,day_price,Total_Price;
	/**
	 * Unlike the group above, these start as "", so getbooking_no() returns "" before any call to
	 * setbooking_no and a caller can call isEmpty() on it without a null check; getBooking_No() in
	 * the same state returns null.
	 */
	String mId = "", mhost_email = "", mbooking_no = "",
			mguest_fee = "", mhost_fee = "", mpayable_amount = "",
			mpaid_status = "", mdateAdded = "", mtotal_amount = "";

	/**
	 * Latitude and longitude are kept as separate strings with no pairing rule, so one can be set
	 * while the other stays null.
	 */
	public String getDelivery_lat() {
		return delivery_lat;
	}

	public void setDelivery_lat(String delivery_lat) {
		this.delivery_lat = delivery_lat;
	}

	public String getDelivery_long() {
		return delivery_long;
	}

	public void setDelivery_long(String delivery_long) {
		this.delivery_long = delivery_long;
	}

	/**
	 * before_offer, day_price and offer_price are separate fields; setting an offer price leaves
	 * the value here untouched, so any comparison against it is up to the caller.
	 */
	public String getBefore_offer() {
		return before_offer;
	}

	public void setBefore_offer(String before_offer) {
		this.before_offer = before_offer;
	}

	public String getDay_price() {
		return day_price;
	}

	public void setDay_price(String day_price) {
		this.day_price = day_price;
	}

	public String getTotal_Price() {
		return Total_Price;
	}

	/**
	 * No this. is needed because the parameter total_Price differs from the field Total_Price in
	 * case, and Java names are case-sensitive; the same holds for the other setters that assign a
	 * capitalised field directly.
	 */
	public void setTotal_Price(String total_Price) {
		Total_Price = total_Price;
	}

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


	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getInstantbook_status() {
		return instantbook_status;
	}

	public void setInstantbook_status(String instantbook_status) {
		this.instantbook_status = instantbook_status;
	}

	public String getB_numofdates() {
		return b_numofdates;
	}

	public void setB_numofdates(String b_numofdates) {
		this.b_numofdates = b_numofdates;
	}

	public String getProduct_image() {
		return product_image;
	}

	public void setProduct_image(String product_image) {
		this.product_image = product_image;
	}

	public String getB_checkout() {
		return b_checkout;
	}

	public void setB_checkout(String b_checkout) {
		this.b_checkout = b_checkout;
	}

	public String getOffer() {
		return offer;
	}

	public void setOffer(String offer) {
		this.offer = offer;
	}

	public String getB_serviceFee() {
		return b_serviceFee;
	}

	public void setB_serviceFee(String b_serviceFee) {
		this.b_serviceFee = b_serviceFee;
	}

	/**
	 * b_checkin and b_checkout, like the other date fields, are never compared, so a checkout
	 * earlier than the checkin is stored as given.
	 */
	public String getB_checkin() {
		return b_checkin;
	}

	public void setB_checkin(String b_checkin) {
		this.b_checkin = b_checkin;
	}

	public String getB_NoofGuest() {
		return b_NoofGuest;
	}

	public void setB_NoofGuest(String b_NoofGuest) {
		this.b_NoofGuest = b_NoofGuest;
	}

	/**
	 * b_prd_id, Pro_Id and product_title are set independently, and nothing here checks that they
	 * agree.
	 */
	public String getB_prd_id() {
		return b_prd_id;
	}

	public void setB_prd_id(String b_prd_id) {
		this.b_prd_id = b_prd_id;
	}

	public String getCancellation_policy() {
		return cancellation_policy;
	}

	public void setCancellation_policy(String cancellation_policy) {
		this.cancellation_policy = cancellation_policy;
	}

	/**
	 * Reads id, which is separate from mId behind getguestId(), so setId and setguestId never
	 * affect each other.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProduct_title() {
		return product_title;
	}

	public void setProduct_title(String product_title) {
		this.product_title = product_title;
	}

	public String getCancelled() {
		return cancelled;
	}

	public void setCancelled(String cancelled) {
		this.cancelled = cancelled;
	}

	public String getActual_price() {
		return Actual_price;
	}

	public void setActual_price(String actual_price) {
		Actual_price = actual_price;
	}

	/**
	 * Percent and Refundamt are stored independently; no refund is computed from a percentage
	 * here.
	 */
	public String getPercent() {
		return Percent;
	}

	public void setPercent(String percent) {
		Percent = percent;
	}

	public String getRefundamt() {
		return Refundamt;
	}

	public void setRefundamt(String refundamt) {
		Refundamt = refundamt;
	}

	public String getDue_date() {
		return Due_date;
	}

	public void setDue_date(String due_date) {
		Due_date = due_date;
	}

	public String getPrevious_amt() {
		return Previous_amt;
	}

	public void setPrevious_amt(String previous_amt) {
		Previous_amt = previous_amt;
	}

	public String getOffer_accept() {
		return offer_accept;
	}

	public void setOffer_accept(String offer_accept) {
		this.offer_accept = offer_accept;
	}

	public String getOffer_price() {
		return offer_price;
	}

	public void setOffer_price(String offer_price) {
		this.offer_price = offer_price;
	}

	public String getLicense_no() {
		return license_no;
	}

	public void setLicense_no(String license_no) {
		this.license_no = license_no;
	}

	public String getPic_ret_address() {
		return pic_ret_address;
	}

	public void setPic_ret_address(String pic_ret_address) {
		this.pic_ret_address = pic_ret_address;
	}

	public String getPickup_return_at() {
		return pickup_return_at;
	}

	public void setPickup_return_at(String pickup_return_at) {
		this.pickup_return_at = pickup_return_at;
	}

	public String getInsurance_price() {
		return insurance_price;
	}

	public void setInsurance_price(String insurance_price) {
		this.insurance_price = insurance_price;
	}

	public String getDelivery_amount() {
		return delivery_amount;
	}

	public void setDelivery_amount(String delivery_amount) {
		this.delivery_amount = delivery_amount;
	}

	public String getDeclined() {
		return declined;
	}

	public void setDeclined(String declined) {
		this.declined = declined;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * List_currency and currency are separate fields, each with its own accessors.
	 */
	public String getList_currency() {
		return List_currency;
	}

	public void setList_currency(String list_currency) {
		List_currency = list_currency;
	}

	public String getPro_totalAmt() {
		return pro_totalAmt;
	}

	public void setPro_totalAmt(String pro_totalAmt) {
		this.pro_totalAmt = pro_totalAmt;
	}

	public String getPro_subTotal() {
		return pro_subTotal;
	}

	public void setPro_subTotal(String pro_subTotal) {
		this.pro_subTotal = pro_subTotal;
	}

	public String getPro_discount_amount() {
		return pro_discount_amount;
	}

	public void setPro_discount_amount(String pro_discount_amount) {
		this.pro_discount_amount = pro_discount_amount;
	}

	/**
	 * discount_amount, pro_discount_amount and disc_amt are three distinct fields with their own
	 * accessors.
	 */
	public String getDiscount_amount() {
		return discount_amount;
	}

	public void setDiscount_amount(String discount_amount) {
		this.discount_amount = discount_amount;
	}

	public String getPro_service() {
		return pro_service;
	}

	public void setPro_service(String pro_service) {
		this.pro_service = pro_service;
	}

	public String getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}

	/**
	 * b_totalAmt is one of several total fields, along with Total_Amount, mtotal_amount,
	 * Total_Price, pro_totalAmt and amount; no setter keeps any of them in step with another.
	 */
	public String getB_totalAmt() {
		return b_totalAmt;
	}

	public void setB_totalAmt(String b_totalAmt) {
		this.b_totalAmt = b_totalAmt;
	}

	public String getTrip_status() {
		return trip_status;
	}

	public void setTrip_status(String trip_status) {
		this.trip_status = trip_status;
	}

	/**
	 * Expired, cancelled, declined and trip_status are separate strings; setting one through its
	 * setter does not change the others.
	 */
	public String getExpired() {
		return Expired;
	}

	public void setExpired(String expired) {
		Expired = expired;
	}

	public String getOffer_approval() {
		return offer_approval;
	}

	public void setOffer_approval(String offer_approval) {
		this.offer_approval = offer_approval;
	}

	public String getSpecialOffer() {
		return specialOffer;
	}

	public void setSpecialOffer(String specialOffer) {
		this.specialOffer = specialOffer;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * Despite the parameter name, this stores into currency; setEmail and setReview likewise write
	 * email and Review.
	 */
	public void setCurrency(String name) {
		this.currency = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String name) {
		this.email = name;
	}

	public String getReview() {
		return Review;
	}

	public void setReview(String name) {
		this.Review = name;
	}

	public String getImage_Product() {
		return Image_Product;
	}

	public void setImage_Product(String image_Product) {
		this.Image_Product = image_Product;
	}

	public String getDate_CheckIn() {
		return Date_CheckIn;
	}

	public void setDate_CheckIn(String date_CheckIn) {
		this.Date_CheckIn = date_CheckIn;
	}

	public String getDate_CheckOut() {
		return Date_CheckOut;
	}

	public void setDate_CheckOut(String date_CheckOut) {
		Date_CheckOut = date_CheckOut;
	}

	public String getApproval() {
		return Approval;
	}

	public void setApproval(String approval) {
		this.Approval = approval;
	}

	public String getPro_Id() {
		return Pro_Id;
	}

	public void setPro_Id(String pro_Id) {
		Pro_Id = pro_Id;
	}

	public String getuser_Id() {
		return user_id;
	}

	/**
	 * The parameter pro_Id is a different identifier from the field Pro_Id, so this writes only
	 * user_id and getPro_Id() keeps its old value.
	 */
	public void setuser_Id(String pro_Id) {
		user_id = pro_Id;
	}

	public String getEnq_Id() {
		return Enq_Id;
	}

	public void setEnq_Id(String enq_Id) {
		Enq_Id = enq_Id;
	}

	public String getTotal_Amount() {
		return Total_Amount;
	}

	public void setTotal_Amount(String total_Amount) {
		Total_Amount = total_Amount;
	}

	/**
	 * Booking_No differs only in case from mbooking_no behind getbooking_no(); before either
	 * setter runs, this getter returns null while getbooking_no() returns "".
	 */
	public String getBooking_No() {
		return Booking_No;
	}

	public void setBooking_No(String booking_No) {
		Booking_No = booking_No;
	}

	public String getBooking_Status() {
		return Booking_Status;
	}

	public void setBooking_Status(String booking_Status) {
		Booking_Status = booking_Status;
	}

	public String getLocation() {
		return Location;
	}

	public void setLocation(String location) {
		Location = location;
	}

	public String getRenter_id() {
		return Renter_id;
	}

	public void setRenter_id(String renter_id) {
		Renter_id = renter_id;
	}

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

	public String getDisc_amt() {
		return disc_amt;
	}

	public void setDisc_amt(String disc_amt) {
		this.disc_amt = disc_amt;
	}

	public String getNo_Of_Guest() {
		return No_Of_Guest;
	}

	public void setNo_Of_Guest(String no_Of_Guest) {
		No_Of_Guest = no_Of_Guest;
	}

	/**
	 * Returns Date_Added, the field written by setdateAdded, which is null until that call.
	 */
	public String getdateAdded() {
		return Date_Added;
	}

	public void setdateAdded(String date_Added) {
		Date_Added = date_Added;
	}

	/**
	 * Reads mId, which setguestId writes and which starts as "".
	 */
	public String getguestId() {
		return mId;
	}

	/**
	 * Returns mhost_email, which setTitle writes; it is "" until something assigns it.
	 */
	public String getTitle() {
		return mhost_email;
	}

	public String getbooking_no() {
		return mbooking_no;
	}

	public String getguest_fee() {

		return mguest_fee;
	}

	public String gethost_fee() {
		return mhost_fee;
	}

	public String getpayable_amount() {

		return mpayable_amount;
	}

	/**
	 * Returns mpaid_status, which setPrice writes; it shares nothing with Total_Price, day_price
	 * or Pernight_Price.
	 */
	public String getPrice() {
		return mpaid_status;
	}

	/**
	 * Reads mtotal_amount, separate from Total_Amount behind getTotal_Amount(); until set, the two
	 * return "" and null respectively.
	 */
	public String gettotal_amount() {
		return mtotal_amount;
	}

	public void setguestId(String Id) {
		mId = Id;
	}

	public void setTitle(String host_email) {
		mhost_email = host_email;
	}

	public void setbooking_no(String booking_no) {
		mbooking_no = booking_no;
	}

	public void setguest_fee(String guest_fee) {
		mguest_fee = guest_fee;
	}

	public void sethost_fee(String host_fee) {
		mhost_fee = host_fee;
	}

	public void setpayable_amount(String payable_amount) {
		mpayable_amount = payable_amount;
	}

	public void setPrice(String paid_status) {
		mpaid_status = paid_status;
	}

	public void settotal_amount(String total_amount) {
		mtotal_amount = total_amount;
	}

	public String getPernight_Price() {
		return Pernight_Price;
	}

	public void setPernight_Price(String pernight_Price) {
		Pernight_Price = pernight_Price;
	}

	/**
	 * no_og_nights is not derived from Checkin, Checkout or b_numofdates; each is stored only as
	 * given.
	 */
	public String getNo_og_nights() {
		return no_og_nights;
	}

	public void setNo_og_nights(String no_og_nights) {
		this.no_og_nights = no_og_nights;
	}
}
