/*
 * Shows the signed-in user's trips as a list with two tabs, upcoming and previous, and opens a
 * details screen for the tapped trip. Each tab tap, and the first layout when a network is up,
 * starts an Async_YourTrips task. The task downloads every trip for the stored email and currency
 * code and keeps only the records whose trip_status matches the requested tab. onPostExecute
 * copies those records into arrayList or arrayList_previous, which the list adapter and the
 * item-click handler both read. The click handler picks its list from st_trip_status, so the tab
 * last loaded decides which list a position indexes into.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.adapter.Your_trip_new_Adapter1;
import com.beltelin.Your_Trip_Bean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment for the trips screen; it owns both trip lists, the shared tab state and the network
 * task that refills them.
 */
@SuppressLint("SimpleDateFormat")
public class Fragment_New_Your_Trips extends Fragment {

	/**
	 * Opened in onCreateView on the private "Renters" file; the email and currency code read from
	 * it are fixed for this fragment's lifetime.
	 */
	SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private ActionBar actionBar;
	/**
	 * rel_previous and rel_current are the two tab buttons; Rl_No_Msg is the empty-state panel,
	 * shown when a tab has no trips or the server returns an empty array.
	 */
	RelativeLayout rel_previous, rel_current, Rl_No_Msg;
	TextView tv_yor_trip;
	/**
	 * Underline views for the tabs; exactly one is made visible on each tab tap.
	 */
	View prev_vi, currn_vi;
	Context context;
	Common_Loader custom_common_loader;
	Alert_dialogs alet_diag;
	ListView list_trip;
	/**
	 * Recreated on each successful load with a non-empty array, wrapping arrayList or
	 * arrayList_previous directly, so those lists must be updated in place rather than replaced.
	 */
	Your_trip_new_Adapter1 adapter;

	/**
	 * Email is URL-encoded into the request; shared_currencylist_value goes into the request as is
	 * and is also passed on as the CURRENCY extra.
	 */
	String Email = "", shared_currencylist_value = "";
	private HttpGet httppost;
	private HttpClient httpclient;
	private HttpResponse response;
	private HttpGet httppost_discover;
	ColorDrawable colorDrawable = new ColorDrawable();
	/**
	 * Upcoming trips from the last successful load; both the adapter and the click handler read it
	 * by position.
	 */
	ArrayList<Your_Trip_Bean> arrayList = new ArrayList<Your_Trip_Bean>();
	/**
	 * Previous trips from the last successful load, read the same way as arrayList.
	 */
	ArrayList<Your_Trip_Bean> arrayList_previous = new ArrayList<Your_Trip_Bean>();
	/**
	 * Names the tab whose list the click handler indexes. The background loop overwrites it with
	 * each record's trip_status, and onPostExecute sets it back to the requested tab only when the
	 * array was non-empty.
	 */
	String st_trip_status = "";
	String str_review_check1 = "", str_review_check2 = "";

	/**
	 * Inflates the layout, wires helpers, reads the user's email and currency from preferences,
	 * then builds views and the action bar. init must run before the listeners are attached
	 * because it assigns every view they use.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_fragment__new__your__trips, container, false);

		context = getActivity();

		custom_common_loader = new Common_Loader(context);
		alet_diag = new Alert_dialogs(context);

		ActionBarActivity mActivity = (ActionBarActivity) getActivity();
		actionBar = mActivity.getSupportActionBar();
		actionBar.show();
		Fregment_Homepage.Trip_managment_state.meth("data");

		// Read before init because init may start the first download, whose URL is built from
		// Email and shared_currencylist_value when the task is constructed.
		preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Email = preferences.getString("UserEmail", "");
		shared_currencylist_value = preferences.getString("currency_valuw", "");
		init(rootView);

		Custom_ActionBar();

		// Tapping "previous" switches the underline and reloads from the server; there is no
		// connectivity check here, unlike the first load in init.
		rel_previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				prev_vi.setVisibility(View.VISIBLE);
				currn_vi.setVisibility(View.GONE);

				// A fresh task each tap, since an AsyncTask instance can run only once.
				Async_YourTrips arr = new Async_YourTrips("Previous");
				arr.execute();
			}
		});

		// Same reload as the previous tab, asking the task to keep only records marked "Upcoming".
		rel_current.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				prev_vi.setVisibility(View.GONE);
				currn_vi.setVisibility(View.VISIBLE);

				Async_YourTrips arr = new Async_YourTrips("Upcoming");
				arr.execute();
			}
		});

		// Copies every field of the tapped trip into extras and opens Trip_Details_Page. The list
		// used is chosen by st_trip_status, so the position is only meaningful for the tab last
		// loaded; with an empty list nothing opens.
		list_trip.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				System.out.println("robin---------------------------------------------------------------------" + position);
				String str_offer_price = "";
				String pro_name = "";

				System.out.println("st_trip_status-----------------" + st_trip_status);
				String str_review_rating = null;
				
				
				// The two branches differ only in which list they read; a change to the extras
				// must be made in both.
				if (st_trip_status.equals("Upcoming")) {
					if (arrayList.size() > 0) {
						
						
						// Input dates are parsed with the server pattern "yyyy-MM-dd HH:mm:ss" and
						// reformatted for display; currentDate is computed but not passed on.
						DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
						String currentDate = df.format(Calendar.getInstance().getTime());
						SimpleDateFormat form_checkin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat form_checkout = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat date_Added = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date date_checkin;
						Date dateform_checkout;
						Date date_add;
						try {
							// Any parse failure jumps to the catch, leaving review_check1 and
							// review_check2 with whatever the last successful click stored, or ""
							// if none did.
							date_checkin = form_checkin.parse(arrayList.get(position).getDate_CheckIn());
							dateform_checkout = form_checkout.parse(arrayList.get(position).getDate_CheckOut());
							date_add = date_Added.parse(arrayList.get(position).getdateAdded());
							// "hh:mm a" gives a 12-hour clock, so a time of 14:30:00 is printed as
							// 02:30 PM; "yyy" still prints the full year, because SimpleDateFormat
							// only abbreviates the year for exactly two letters.
							SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd yyy hh:mm a");
							SimpleDateFormat postFormater_checkout = new SimpleDateFormat("MMM dd yyy hh:mm a");
							SimpleDateFormat postFormater_date_add = new SimpleDateFormat("MMM dd yyy");
							String newDateStr = postFormater.format(date_checkin);
							String newDateStr_checkout = postFormater_checkout.format(dateform_checkout);
							String newdate_added = postFormater_date_add.format(date_add);
							
							// These fields, not locals, carry the formatted check-in and check-out
							// times into the REVIEW_CHECK_1 and REVIEW_CHECK_2 extras below.
							review_check1 = String.valueOf(newDateStr);
							review_check2 = String.valueOf(newDateStr_checkout);

							System.out.println("-------rrrrrr------->"+review_check1);
							System.out.println("-------gggggg------->"+review_check2);
							System.out.println("-----------Current date--------------->" + newdate_added);
							System.out.println("-----------Current date--checkout------------->" + newDateStr_checkout);
							

						} catch (Exception e) {
							e.printStackTrace();
						}
						
						 // Holds the record's enqury_id value, stored by the task under the renter
						 // id setter.
						 String rentel_id = arrayList.get(position).getRenter_id().toString();
						
						// Product title is optional; without it PRO_NAME is sent as "".
						if (arrayList.get(position).getProduct_title() != null) {
							pro_name = arrayList.get(position).getProduct_title().toString();// product_title
							Log.e("-----Print------", pro_name);
						}
						
						
						// Each getter followed by toString must return non-null, or the tap throws
						// a NullPointerException before the intent is built; getBefore_offer and
						// getService are passed without toString and so may carry null.
						String str_day_price = arrayList.get(position).getDay_price().toString();// day_price
						String str_before_offer = arrayList.get(position).getBefore_offer();// before_offer
						String str_location = arrayList.get(position).getLocation().toString();// address
						String str_image_product = arrayList.get(position).getImage_Product().toString();// product_image
						String str_no_of_nights = arrayList.get(position).getNo_og_nights().toString();// numofdates
						String str_total_price = arrayList.get(position).getTotal_Amount().toString();// totalAmt
						String str_get_currency = arrayList.get(position).getCurrency().toString();// user_currency
						String str_pro_id = arrayList.get(position).getPro_Id().toString();// prd_id
						String str_booking_no = arrayList.get(position).getBooking_No().toString();// Bookingno
						String str_email = arrayList.get(position).getEmail().toString();// email
						String str_user_id = arrayList.get(position).getuser_Id().toString();// user_id
						String str_b_total_amt = arrayList.get(position).getB_totalAmt().toString();// b_totalAmt
						String str_per_night_price = arrayList.get(position).getPernight_Price().toString();// price
						// The offer price is copied only when present and non-empty, so
						// OFFER_PRICE is "" otherwise.
						if (arrayList.get(position).getOffer() != null && !arrayList.get(position).getOffer().equals("")) {
							str_offer_price = arrayList.get(position).getOffer().toString();// offer
						}
						String str_service_price = arrayList.get(position).getService();// serviceFee
						String str_approval = arrayList.get(position).getApproval().toString();// approval
						String str_booking_status = arrayList.get(position).getBooking_Status().toString();// booking_status
						String str_get_expired = arrayList.get(position).getExpired().toString();// Expired
						String str_offer_approval = arrayList.get(position).getOffer_approval().toString();// offer_approval
						System.out.println("-------hhhhhhhhhhhh-------->"+str_offer_approval);
						String str_special_offer = arrayList.get(position).getSpecialOffer().toString();// specialOffer
						String insurance_price = arrayList.get(position).getInsurance_price().toString();// insurance_price
						String amount = arrayList.get(position).getAmount().toString();// amount
						String currency = arrayList.get(position).getCurrency().toString();// user_currency
						String total_price = arrayList.get(position).getTotal_Price().toString();// total_price
						String no_of_review = arrayList.get(position).getNo_of_reviews().toString();// no_of_reviews
						String trip_status = arrayList.get(position).getTrip_status().toString();// trip_status
						str_review_rating = arrayList.get(position).getReview_rating().toString();// review_rating
						String str_discount_amount = arrayList.get(position).getDiscount_amount().toString(); // discount_amount
						String delivery_amount = arrayList.get(position).getDelivery_amount().toString();

						// The details page receives both the record's own currency under
						// "currency" and the user's stored currency code under "CURRENCY".
						Intent int_pay = new Intent(context, Trip_Details_Page.class);
						int_pay.putExtra("BEFORE_OFFER", str_before_offer);
						int_pay.putExtra("renter_id", rentel_id);
						System.out.println("new=============rentel_id==============" + rentel_id);
						
						int_pay.putExtra("PRO_NAME", pro_name);
						int_pay.putExtra("no_of_review", no_of_review);
						int_pay.putExtra("Trip_status", trip_status);
						System.out.println("new=============pro_name==============" + pro_name);
						int_pay.putExtra("ADDRESS", str_location);
						System.out.println("new=============str_location==============" + str_location);
						int_pay.putExtra("IMAGE_PRODUCT", str_image_product);
						System.out.println("new=============str_image_product==============" + str_image_product);
						int_pay.putExtra("NO_OF_NIGHTS", str_no_of_nights);
						System.out.println("new=============str_no_of_nights==============" + str_no_of_nights);
						int_pay.putExtra("TOTAL_PRICE", str_total_price);
						System.out.println("new=============str_total_price==============" + str_total_price);
						int_pay.putExtra("currency", currency);
						int_pay.putExtra("CURRENCY", shared_currencylist_value);
						System.out.println("new=============str_get_currency==============" + shared_currencylist_value);
						int_pay.putExtra("OFFER_PRICE", str_offer_price);
						System.out.println("new=============str_offer_price==============" + str_offer_price);
						int_pay.putExtra("SERVICE_PRICE", str_service_price);
						System.out.println("new=============str_service_price==============" + str_service_price);
						int_pay.putExtra("APPROVAL", str_approval);
						System.out.println("new=============str_approval==============" + str_approval);
						int_pay.putExtra("BOOKING_STATUS", str_booking_status);
						System.out.println("new=============str_booking_status==============" + str_booking_status);
						int_pay.putExtra("EXPIRE_STATUS", str_get_expired);
						System.out.println("new=============str_get_expired==============" + str_get_expired);
						int_pay.putExtra("PRO_ID", str_pro_id);
						System.out.println("new=============str_pro_id==============" + str_pro_id);
						int_pay.putExtra("BOOKING_NO", str_booking_no);
						System.out.println("new=============str_booking_no==============" + str_booking_no);
						int_pay.putExtra("EMAIL", str_email);
						System.out.println("new=============str_email==============" + str_email);
						int_pay.putExtra("USER_ID", str_user_id);
						System.out.println("new=============str_user_id==============" + str_user_id);
						// Formatted check-in and check-out strings from the parse step above, e.g.
						// a check-in at 14:30:00 arrives as text ending in 02:30 PM.
						int_pay.putExtra("REVIEW_CHECK_1", review_check1);
						System.out.println("new=============review_check1==============" + review_check1);
						int_pay.putExtra("REVIEW_CHECK_2", review_check2);
						System.out.println("new=============review_check2==============" + review_check2);
						int_pay.putExtra("OFFER_APPROVALS", str_offer_approval);
						System.out.println("new=============str_offer_approval==============" + str_offer_approval);
						int_pay.putExtra("SPECIAL_OFFER", str_special_offer);
						System.out.println("new=============str_special_offer==============" + str_special_offer);
						int_pay.putExtra("B_TOTAL_AMT", str_b_total_amt);
						
						int_pay.putExtra("REVIEW_RATING", str_review_rating);
						System.out.println("new=============str_review_rating==============" + str_review_rating);
						
						int_pay.putExtra("DISCOUNT_AMOUNT", str_discount_amount);
						System.out.println("new=============str_discount_amount==============" + str_discount_amount);
						
						int_pay.putExtra("PER_NIGHT_PRICE", str_per_night_price);
						System.out.println("new=============str_per_night_price==============" + str_per_night_price);
						
						// These two extras are fixed literals, not taken from the record.
						int_pay.putExtra("PRO_TOT_AMT", "200");
						System.out.println("new=============pro_name==============" + pro_name);
						int_pay.putExtra("PRO_SERVICE_FEE", "50");
						System.out.println("new=============pro_name==============" + pro_name);
						int_pay.putExtra("delivery_amount", delivery_amount);
						System.out.println("new=============delivery_amount==============" + delivery_amount);
						int_pay.putExtra("insurance_price", insurance_price);
						int_pay.putExtra("amount", amount);
						System.out.println("new=============insurance_price==============" + insurance_price);
						int_pay.putExtra("total_price", total_price);
						int_pay.putExtra("_DAY_PRICE", str_day_price);
						// Started from the fragment, so the details screen opens on top of the
						// hosting activity.
						startActivity(int_pay);
					}
					
				} else if (st_trip_status.equals("Previous")) {
					// With no previous trips loaded a tap does nothing.
					if (arrayList_previous.size() > 0) {
						
						DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
						String currentDate = df.format(Calendar.getInstance().getTime());
						SimpleDateFormat form_checkin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat form_checkout = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat date_Added = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date date_checkin;
						Date dateform_checkout;
						Date date_add;
						try {
							// Same parsing as the upcoming branch; on failure the REVIEW_CHECK
							// extras reuse the last stored values.
							date_checkin = form_checkin.parse(arrayList_previous.get(position).getDate_CheckIn());
							dateform_checkout = form_checkout.parse(arrayList_previous.get(position).getDate_CheckOut());
							date_add = date_Added.parse(arrayList_previous.get(position).getdateAdded());
							SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd yyy hh:mm a");
							SimpleDateFormat postFormater_checkout = new SimpleDateFormat("MMM dd yyy hh:mm a");
							SimpleDateFormat postFormater_date_add = new SimpleDateFormat("MMM dd yyy");
							String newDateStr = postFormater.format(date_checkin);
							String newDateStr_checkout = postFormater_checkout.format(dateform_checkout);
							String newdate_added = postFormater_date_add.format(date_add);
							
							review_check1 = String.valueOf(newDateStr);
							review_check2 = String.valueOf(newDateStr_checkout);

							System.out.println("-------rrrrrr------->"+review_check1);
							System.out.println("-------gggggg------->"+review_check2);
							System.out.println("-----------Current date--------------->" + newdate_added);
							System.out.println("-----------Current date--checkout------------->" + newDateStr_checkout);
							

						} catch (Exception e) {
							e.printStackTrace();
						}
						 // Same field-by-field copy as above, with the same non-null requirement
						 // on each toString call.
						 String rentel_id = arrayList_previous.get(position).getRenter_id().toString();
							
						if (arrayList_previous.get(position).getProduct_title() != null) {
							pro_name = arrayList_previous.get(position).getProduct_title().toString();// product_title
							Log.e("-----Print------", pro_name);
						}
						String str_day_price = arrayList_previous.get(position).getDay_price().toString();
						String str_before_offer = arrayList_previous.get(position).getBefore_offer();
						String str_location = arrayList_previous.get(position).getLocation().toString();
						String str_image_product = arrayList_previous.get(position).getImage_Product().toString();
						String str_no_of_nights = arrayList_previous.get(position).getNo_og_nights().toString();
						String str_total_price = arrayList_previous.get(position).getTotal_Amount().toString();
						String str_get_currency = arrayList_previous.get(position).getCurrency().toString();
						String str_pro_id = arrayList_previous.get(position).getPro_Id().toString();
						String str_booking_no = arrayList_previous.get(position).getBooking_No().toString();
						String str_email = arrayList_previous.get(position).getEmail().toString();
						String str_user_id = arrayList_previous.get(position).getuser_Id().toString();
						String str_b_total_amt = arrayList_previous.get(position).getB_totalAmt().toString();
						String str_per_night_price = arrayList_previous.get(position).getPernight_Price().toString();
						if (arrayList_previous.get(position).getOffer() != null && !arrayList_previous.get(position).getOffer().equals("")) {
							str_offer_price = arrayList_previous.get(position).getOffer().toString();
						}
						String str_service_price = arrayList_previous.get(position).getService();
						String str_approval = arrayList_previous.get(position).getApproval().toString();
						String str_booking_status = arrayList_previous.get(position).getBooking_Status().toString();
						String str_get_expired = arrayList_previous.get(position).getExpired().toString();
						String str_offer_approval = arrayList_previous.get(position).getOffer_approval().toString();
						System.out.println("-------hhhhhhhhhhhh-------->"+str_offer_approval);
						String str_special_offer = arrayList_previous.get(position).getSpecialOffer().toString();
						String insurance_price = arrayList_previous.get(position).getInsurance_price().toString();
						String amount = arrayList_previous.get(position).getAmount().toString();
						String currency = arrayList_previous.get(position).getCurrency().toString();
						String total_price = arrayList_previous.get(position).getTotal_Price().toString();
						String no_of_review = arrayList_previous.get(position).getNo_of_reviews().toString();
						String trip_status = arrayList_previous.get(position).getTrip_status().toString();
						str_review_rating = arrayList_previous.get(position).getReview_rating().toString();
						String str_discount_amount = arrayList_previous.get(position).getDiscount_amount().toString();
						String delivery_amount = arrayList_previous.get(position).getDelivery_amount().toString();

						// Extras and keys match the upcoming branch one for one.
						Intent int_pay = new Intent(context, Trip_Details_Page.class);

						int_pay.putExtra("BEFORE_OFFER", str_before_offer);
						int_pay.putExtra("renter_id", rentel_id);
						System.out.println("new=============rentel_id==============" + rentel_id);
						
						int_pay.putExtra("PRO_NAME", pro_name);
						int_pay.putExtra("no_of_review", no_of_review);
						int_pay.putExtra("Trip_status", trip_status);
						System.out.println("new=============pro_name==============" + pro_name);
						int_pay.putExtra("ADDRESS", str_location);
						System.out.println("new=============str_location==============" + str_location);
						int_pay.putExtra("IMAGE_PRODUCT", str_image_product);
						System.out.println("new=============str_image_product==============" + str_image_product);
						int_pay.putExtra("NO_OF_NIGHTS", str_no_of_nights);
						System.out.println("new=============str_no_of_nights==============" + str_no_of_nights);
						int_pay.putExtra("TOTAL_PRICE", str_total_price);
						System.out.println("new=============str_total_price==============" + str_total_price);
						int_pay.putExtra("currency", currency);
						int_pay.putExtra("CURRENCY", shared_currencylist_value);
						System.out.println("new=============str_get_currency==============" + shared_currencylist_value);
						int_pay.putExtra("OFFER_PRICE", str_offer_price);
						System.out.println("new=============str_offer_price==============" + str_offer_price);
						int_pay.putExtra("SERVICE_PRICE", str_service_price);
						System.out.println("new=============str_service_price==============" + str_service_price);
						int_pay.putExtra("APPROVAL", str_approval);
						System.out.println("new=============str_approval==============" + str_approval);
						int_pay.putExtra("BOOKING_STATUS", str_booking_status);
						System.out.println("new=============str_booking_status==============" + str_booking_status);
						int_pay.putExtra("EXPIRE_STATUS", str_get_expired);
						System.out.println("new=============str_get_expired==============" + str_get_expired);
						int_pay.putExtra("PRO_ID", str_pro_id);
						System.out.println("new=============str_pro_id==============" + str_pro_id);
						int_pay.putExtra("BOOKING_NO", str_booking_no);
						System.out.println("new=============str_booking_no==============" + str_booking_no);
						int_pay.putExtra("EMAIL", str_email);
						System.out.println("new=============str_email==============" + str_email);
						int_pay.putExtra("USER_ID", str_user_id);
						System.out.println("new=============str_user_id==============" + str_user_id);
						int_pay.putExtra("REVIEW_CHECK_1", review_check1);
						System.out.println("new=============review_check1==============" + review_check1);
						int_pay.putExtra("REVIEW_CHECK_2", review_check2);
						System.out.println("new=============review_check2==============" + review_check2);
						int_pay.putExtra("OFFER_APPROVALS", str_offer_approval);
						System.out.println("new=============str_offer_approval==============" + str_offer_approval);
						int_pay.putExtra("SPECIAL_OFFER", str_special_offer);
						System.out.println("new=============str_special_offer==============" + str_special_offer);
						int_pay.putExtra("B_TOTAL_AMT", str_b_total_amt);
						
						int_pay.putExtra("REVIEW_RATING", str_review_rating);
						System.out.println("new=============str_review_rating==============" + str_review_rating);
						
						int_pay.putExtra("DISCOUNT_AMOUNT", str_discount_amount);
						System.out.println("new=============str_discount_amount==============" + str_discount_amount);
						
						int_pay.putExtra("PER_NIGHT_PRICE", str_per_night_price);
						System.out.println("new=============str_per_night_price==============" + str_per_night_price);
						
						int_pay.putExtra("PRO_TOT_AMT", "200");
						System.out.println("new=============pro_name==============" + pro_name);
						int_pay.putExtra("PRO_SERVICE_FEE", "50");
						System.out.println("new=============pro_name==============" + pro_name);
						int_pay.putExtra("delivery_amount", delivery_amount);
						System.out.println("new=============delivery_amount==============" + delivery_amount);
						int_pay.putExtra("insurance_price", insurance_price);
						int_pay.putExtra("amount", amount);
						System.out.println("new=============insurance_price==============" + insurance_price);
						int_pay.putExtra("total_price", total_price);
						int_pay.putExtra("_DAY_PRICE", str_day_price);

						startActivity(int_pay);

					}
				} else {
					// Reached when no load has finished with a non-empty array yet, since
					// st_trip_status is then "" or a raw server value.
					System.out.println("=====status=====>" + st_trip_status);
				}

			}
		});

		return rootView;
	}

	/**
	 * Binds every view field, hides the empty-state panel and, only if a network is up, loads the
	 * upcoming tab. Without a network the list stays empty and no message is shown until a tab is
	 * tapped.
	 */
	public void init(View v) {

		rel_previous = (RelativeLayout) v.findViewById(R.id.rel_previous);
		rel_current = (RelativeLayout) v.findViewById(R.id.rel_current);
		tv_yor_trip = (TextView) v.findViewById(R.id.textView1_your_trip_sub);
		prev_vi = v.findViewById(R.id.perv_view);
		currn_vi = v.findViewById(R.id.cure_view);
		list_trip = (ListView) v.findViewById(R.id.listView_your_new_trip_tab);
		Rl_No_Msg = (RelativeLayout) v.findViewById(R.id.relative_layout_your_trip);

		// Hidden up front so it only appears once a load reports no trips.
		Rl_No_Msg.setVisibility(View.GONE);

		if (isConnectingToInternet()) {

			// The first load asks for upcoming trips; its onPostExecute is what sets
			// st_trip_status to "Upcoming".
			Async_YourTrips arr = new Async_YourTrips("Upcoming");
			arr.execute();

		}
	}

	/**
	 * Rebuilds the support action bar with a colored background and a custom title view.
	 * setDisplayOptions replaces all display flags with DISPLAY_SHOW_CUSTOM alone, so the later
	 * calls must follow it to turn home-as-up, home and title back on.
	 */
	@SuppressWarnings("deprecation")
	private void Custom_ActionBar() {
		// ----------------------Action Bar--------------------------------------------

		actionBar.show();

		// Uses the deprecated single-argument getColor, hence the warning suppression on the
		// method.
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		// Inflated with a null parent because setCustomView attaches it to the action bar.
		View mCustomView = LayoutInflater.from(context).inflate(R.layout.custom_actionbar_empty, null);

		TextView textView = (TextView) mCustomView.findViewById(R.id.textView1_custom_action_bar);
		textView.setText(getString(R.string.Your_Trips));
		// Tapping the title calls a static hook on Fregment_Homepage.
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Fregment_Homepage.Change.Method();

			}
		});
		actionBar.setCustomView(mCustomView);

		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);

		// A transparent icon keeps the up affordance while showing no app icon.
		actionBar.setIcon(android.R.color.transparent);
		actionBar.setDisplayShowTitleEnabled(true);
	}

	/**
	 * Downloads all trips, filters them by the tab passed in, and publishes the result to the
	 * fragment's lists. doInBackground only fills list_up or list_prev; the shared lists and views
	 * are touched only in onPostExecute on the main thread.
	 */
	class Async_YourTrips extends AsyncTask<Void, Void, Boolean> {
		/**
		 * status is the task result, true after any 200 response that parses; status_empty is true
		 * only when the trip array had at least one entry, matching or not.
		 */
		boolean status = false, status_empty = false;
		int count, status1;
		/**
		 * Built when the task object is created, so it uses the Email and currency code the
		 * fragment holds at that moment.
		 */
		String url = "http://rentacar.example/json/mobile_your_trips?email=" + Uri.encode(Email) + "&code=" + shared_currencylist_value;
		String result = "";
		/**
		 * Only one of these is filled per run, depending on st_calling; the other stays empty and
		 * clears its shared list on success.
		 */
		ArrayList<Your_Trip_Bean> list_up = new ArrayList<Your_Trip_Bean>();
		ArrayList<Your_Trip_Bean> list_prev = new ArrayList<Your_Trip_Bean>();

		String st_calling = "";

		/**
		 * trip_status is "Upcoming" or "Previous"; any other value keeps no records.
		 */
		public Async_YourTrips(String trip_status) {
			st_calling = trip_status;
		}

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				System.out.println("------trip url-------->" + url);
				// Stored in fields so the finally block can shut down this request's connection
				// manager.
				httppost = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httppost);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				Log.e("urllllll-------->", "" + url);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.e("11-------->", "" + data);
					// Takes the text from the first "{" to the last "}" so any characters around
					// the JSON object are ignored; a body with no "{" makes substring throw and
					// the task returns false.
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
					Log.e("12-------->", "" + jsono);
					JSONArray jarray = jsono.getJSONArray("yourTrips");
					Log.e("13-------->", "" + jarray);

					// Cleared so each run starts from empty even though these lists are per task.
					list_up.clear();
					list_prev.clear();

					// Each record needs every key read below; one missing key throws
					// JSONException, which aborts the whole load and returns false.
					if (jarray.length() > 0) {
						Log.e("14-------->", "");

						for (int i = 0; i < jarray.length(); i++) {
							Log.e("15-------->", "");

							JSONObject object = jarray.getJSONObject(i);
							Your_Trip_Bean trip_Bean = new Your_Trip_Bean();
							trip_Bean.setName(object.getString("user_name"));
							trip_Bean.setuser_Id(object.getString("user_id"));
							trip_Bean.setNo_of_reviews(object.getString("no_of_reviews"));
							trip_Bean.setEmail(object.getString("email"));
							trip_Bean.setApproval(object.getString("approval"));
							trip_Bean.setDate_CheckIn(object.getString("checkin"));
							trip_Bean.setDate_CheckOut(object.getString("checkout"));
							trip_Bean.setImage_Product(object.getString("product_image"));
							trip_Bean.setDeclined(object.getString("declined"));
							trip_Bean.setPro_Id(object.getString("prd_id"));
							trip_Bean.setCurrency(object.getString("user_currency"));
							System.out.println(
									"user_currency checknow==========casey=======" + object.getString("user_currency"));
							trip_Bean.setTotal_Amount(object.getString("totalAmt"));
							trip_Bean.setBooking_No(object.getString("Bookingno"));
							trip_Bean.setBooking_Status(object.getString("booking_status"));
							trip_Bean.setLocation(object.getString("address"));
							trip_Bean.setB_totalAmt(object.getString("b_totalAmt"));
							// The server's enqury_id is stored as the renter id and later sent as
							// the renter_id extra.
							trip_Bean.setRenter_id(object.getString("enqury_id"));
							trip_Bean.setDelivery_amount(object.getString("delivery_amount"));
							trip_Bean.setTotal_Price(object.getString("total_price"));
							trip_Bean.setInsurance_price(object.getString("insurance_price"));
							trip_Bean.setAmount(object.getString("amount"));
							trip_Bean.setService(object.getString("serviceFee"));
							trip_Bean.setNo_Of_Guest(object.getString("NoofGuest"));
							trip_Bean.setdateAdded(object.getString("dateAdded"));
							trip_Bean.setPernight_Price(object.getString("price"));
							trip_Bean.setNo_og_nights(object.getString("numofdates"));
							trip_Bean.setOffer_approval(object.getString("offer_approval"));
							trip_Bean.setSpecialOffer(object.getString("specialOffer"));
							trip_Bean.setExpired(object.getString("Expired"));
							trip_Bean.setTrip_status(object.getString("trip_status"));
							trip_Bean.setDiscount_amount(object.getString("discount_amount"));
							trip_Bean.setReview_rating(object.getString("review_rating"));
							trip_Bean.setProduct_title(object.getString("product_title"));
							trip_Bean.setTotal_Amount(object.getString("totalAmt"));
							trip_Bean.setDay_price(object.getString("day_price"));
							trip_Bean.setBefore_offer(object.getString("before_offer"));

							// Written from the background thread on every record, so it ends
							// holding the last record's status until onPostExecute resets it.
							st_trip_status = object.getString("trip_status");

							// Records are kept only when their trip_status equals the requested
							// tab exactly; for example a "Previous" record is skipped during an
							// "Upcoming" load.
							if (st_calling.equals("Upcoming")) {

								if (st_calling.equals(st_trip_status)) {
									list_up.add(trip_Bean);
								} else {
									System.out.println("===st_trip_status=====Upcoming===>" + st_trip_status);
								}

							} else if (st_calling.equals("Previous")) {

								if (st_calling.equals(st_trip_status)) {
									list_prev.add(trip_Bean);
								} else {
									System.out.println("===st_trip_status====Previous====>" + st_trip_status);
								}

							} else {
								System.out.println("===st_trip_status==jordan======>" + st_trip_status);
							}

							Log.e("16-------->", "" + arrayList.size());

						}
						Log.e("17-------->", "" + arrayList.size());
						// status_empty is true here even if no record matched the tab; the empty
						// message then comes from the size checks in onPostExecute.
						status = true;
						status_empty = true;

					} else {
						// An empty array still counts as success, so the shared lists are cleared
						// and the empty-state panel is shown.
						status = true;
						status_empty = false;
					}
				} else {
					// A non-200 response leaves the shared lists as they were.
					status = false;
				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.d("Exception-------->", "" + e);
			} finally {
				// Releases the client's connections whether or not the request succeeded.
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
			return status;
		}

		/**
		 * On success replaces both shared lists in place, then either binds a new adapter for the
		 * requested tab or shows the empty-state panel. On failure it only dismisses the loader.
		 */
		protected void onPostExecute(Boolean result) {
			if (result) {
				// Both lists are replaced, so loading one tab empties the other; tapping the other
				// tab reloads it.
				arrayList.clear();
				arrayList.addAll(list_up);
				arrayList_previous.clear();
				arrayList_previous.addAll(list_prev);
				// Refreshes the existing adapter at once, since the lists it wraps were just
				// cleared and refilled.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

				try {
					// Dismiss errors are swallowed so a loader already gone cannot break the
					// update.
					custom_common_loader.dismiss();
				} catch (Exception e) {
				}
				// When the array was non-empty, st_trip_status is set to the requested tab so
				// clicks index the list just shown.
				if (status_empty == true) {

					System.out.println("------Ran---Upcoming size------->" + arrayList.size());
					System.out.println("------Ran--Previous size------->" + arrayList_previous.size());
					if (st_calling.equals("Upcoming")) {
						st_trip_status = st_calling;
						Rl_No_Msg.setVisibility(View.GONE);

						// A new adapter is made for the "current" mode each time rather than
						// reusing the old one.
						if (arrayList.size() > 0) {

							list_trip.setVisibility(View.VISIBLE);
							adapter = new Your_trip_new_Adapter1(context, arrayList, "current");
							list_trip.setAdapter(adapter);
							adapter.notifyDataSetChanged();

						} else {
							
							// Always true in this else branch; it sets the upcoming empty-state
							// text before the list is hidden.
							if(arrayList.size() <= 0){
								Rl_No_Msg.setVisibility(View.VISIBLE);
								tv_yor_trip.setVisibility(View.VISIBLE);
								tv_yor_trip.setText("You have no current trips.");
							}
							
							list_trip.setVisibility(View.GONE);
							Rl_No_Msg.setVisibility(View.VISIBLE);
						}

					} else if (st_calling.equals("Previous")) {
						st_trip_status = st_calling;

						// Dismissed again here, outside the try used above.
						custom_common_loader.dismiss();
						if (arrayList_previous.size() > 0) {
							
							Rl_No_Msg.setVisibility(View.GONE);
							list_trip.setVisibility(View.VISIBLE);
							// Same adapter class in "Previous" mode over arrayList_previous.
							adapter = new Your_trip_new_Adapter1(context, arrayList_previous, "Previous");
							list_trip.setAdapter(adapter);
							adapter.notifyDataSetChanged();
							System.out.println("arraylist_previsss======================" + arrayList_previous.size());
						} else {
							
							// Sets the previous empty-state text; this branch does not touch
							// Rl_No_Msg until after the text.
							if(arrayList_previous.size() <= 0){
							tv_yor_trip.setVisibility(View.VISIBLE);
							tv_yor_trip.setText("You have no previous trips");
							}
							list_trip.setVisibility(View.GONE);
							Rl_No_Msg.setVisibility(View.VISIBLE);
						}

					}

				} else {
					// Reached on an empty array: the panel is shown, but st_trip_status keeps the
					// value left by the background loop and tv_yor_trip keeps its earlier text.
					Rl_No_Msg.setVisibility(View.VISIBLE);
					try {
						custom_common_loader.dismiss();
					} catch (Exception e) {
					}
				}

				System.out.println("st_trip_status======================" + st_trip_status);
			} else {
				// Failed loads only hide the loader, leaving the current list and tab state in
				// place.
				try {
					custom_common_loader.dismiss();
				} catch (Exception e) {
				}
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * Returns true only when an active network exists and reports both available and connected; no
	 * active network or any exception gives false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active, which is checked before
			// the other two calls.
			isConnected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}

    
	/**
	 * Hold the formatted check-in and check-out strings from the last successful date parse in the
	 * click handler; they start as "" and are not reset between taps.
	 */
	String review_check1 = "",review_check2 = "";

}
