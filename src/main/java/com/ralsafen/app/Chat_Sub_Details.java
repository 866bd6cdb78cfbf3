/*
 * Shows the booking behind a chat conversation. The screen takes a booking number from the
 * launching intent and reads the signed-in email and currency code from the "Renters" preferences.
 * A background task fetches the booking as JSON over HTTP GET and parses either a "user"-shaped or
 * a "host"-shaped response into its own string fields. On the UI thread it then fills the views,
 * hides fee rows whose amount is zero or missing, and strikes through the price when a special
 * offer applies. A loader dialog covers the request, and a "no details" message replaces the
 * scroll view when the request or parse fails.
 */
package com.ralsafen.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose views are bound once in init and later written only by the task's onPostExecute,
 * which runs on the UI thread, so no locking is needed between them.
 */
public class Chat_Sub_Details extends Activity {
	TextView txt_v_title,txt_address,txt_view_check_in,text_view_check_out,txt_view_guest,txt_price__per_nights,txt_v_total_label,txt_v_service_label;
	TextView txt_view_price,txt_service_fee,txt_total_amt;
	/**
	 * Signed-in user's email from preferences; it goes into the request as the email query
	 * parameter and stays empty if the preference is missing.
	 */
	String Email="";
	/**
	 * Created in onCreate before init, because the task started at the end of init shows this
	 * loader in onPreExecute.
	 */
	Common_Loader custom_common_loader;
	RatingBar rating;
	TextView txtview_rating_count,Delivery_Price,insurance_price;
	/**
	 * Rows that are shown or hidden by amount; note that rel_insurance is bound to the
	 * layout_offerprice row and rel_delivery to the layout_services row.
	 */
	RelativeLayout rel_captain,rel_insurance,rel_delivery,rel_service,layout_offer;
	TextView textView1_offer_value;

	Dialog dialog;
	ImageView pdtimage;
	/**
	 * Filled by the task from specialOffer and b_bookingAmt; offer_price has no initializer, so it
	 * stays null until a response carries b_bookingAmt.
	 */
	String special_offer,offer_price;

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Currency code from preferences, sent as the code query parameter; empty when the preference
	 * is missing.
	 */
	String shared_currencylist_value="";
	TextView txt_no_details;
	/**
	 * Holds all booking detail views; it is swapped with txt_no_details when nothing can be shown.
	 */
	ScrollView scrollView_no_data;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, since every findViewById there resolves against it.
		setContentView(R.layout.chat_sub_details_new);
		custom_common_loader = new Common_Loader(this);
		preferences = getSharedPreferences("Renters", MODE_PRIVATE);
		editor = preferences.edit();
		Email=preferences.getString("UserEmail", "");
		shared_currencylist_value=preferences.getString("currency_valuw", "");
		 
		// init binds the views and then starts the download, so the preferences read above must
		// already be in their fields.
		init();
	}

	/**
	 * Binds every view, reads the booking number from the intent, and only then creates the task,
	 * because the task builds its URL from str_booking_no when it is constructed.
	 */
	private void init() {
		pdtimage = (ImageView) findViewById(R.id.pdtimage);
		txt_no_details=(TextView) findViewById(R.id.txt_no_details);
		// Hidden at start; only the failure paths of onPostExecute make it visible.
		txt_no_details.setVisibility(View.GONE);
		scrollView_no_data=(ScrollView) findViewById(R.id.scrollView_discover_sub_details_adapter_booking);
		rel_insurance=(RelativeLayout) findViewById(R.id.layout_offerprice);

		layout_offer=(RelativeLayout) findViewById(R.id.layout_offer);
		rel_delivery=(RelativeLayout) findViewById(R.id.layout_services);
		rel_service=(RelativeLayout) findViewById(R.id.layout_service);
		Delivery_Price=(TextView) findViewById(R.id.textView1s_serviceprice_value);
		insurance_price=(TextView) findViewById(R.id.textView1_offerprice_value);

		rating=(RatingBar) findViewById(R.id.ratingbar);
		txtview_rating_count=(TextView) findViewById(R.id.txt_review);

		txt_v_title=(TextView) findViewById(R.id.txt_yourtrips_title);
		txt_address=(TextView) findViewById(R.id.location_address);
		txt_view_check_in=(TextView) findViewById(R.id.txt_checkin_value);
		text_view_check_out=(TextView) findViewById(R.id.txt_checkout_value);
		txt_view_guest=(TextView) findViewById(R.id.txt_guest);
		txt_price__per_nights=(TextView) findViewById(R.id.textView1_price_value1);
		
		txt_view_price=(TextView) findViewById(R.id.textView1_price_value);
		txt_service_fee=(TextView) findViewById(R.id.textView1_serviceprice_value);
		txt_total_amt=(TextView) findViewById(R.id.textView1_totalprice_value);
		
		txt_v_service_label=(TextView) findViewById(R.id.textView1_serviceprice);
		txt_v_total_label=(TextView) findViewById(R.id.textView1_totalprice);
		textView1_offer_value=(TextView) findViewById(R.id.textView1_offer_value);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// If extras exist but lack this key, getString returns null, which encodeParam later
			// turns into an empty parameter.
			str_booking_no = bundle.getString("CHAT_DETAIL_CON_ID");
		}
			// Runs on every call to init, even with no extras; the booking number then keeps its
			// default of "".
			new Async_Chat_Sub_Details().execute();
	}
	/**
	 * Default "" is set when the activity object is built, so it is ready before onCreate reads
	 * the intent.
	 */
	String str_booking_no="";

	/**
	 * Percent-encodes one query value as UTF-8, treating null as empty. For example "a b@c"
	 * becomes "a+b%40c". UTF-8 is a charset every Java platform must support, so the catch branch
	 * only satisfies the checked exception.
	 */
	private String encodeParam(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Home and Back share one path: open Fregment_Homepage with PUSH_NOTIFI set to "msg_host",
		// finish this screen, and play the slide animation. The repeat-count check makes a held
		// key fire only once.
		if (keyCode==KeyEvent.KEYCODE_HOME && event.getRepeatCount() == 0 ) {
			Intent new_back = new Intent(Chat_Sub_Details.this, Fregment_Homepage.class);
			new_back.putExtra("PUSH_NOTIFI","msg_host");
			startActivity(new_back);
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			return true;
		}else if(keyCode == KeyEvent.KEYCODE_BACK
		    && event.getRepeatCount() == 0) {
			Intent new_back = new Intent(Chat_Sub_Details.this, Fregment_Homepage.class);
			new_back.putExtra("PUSH_NOTIFI","msg_host");
			startActivity(new_back);
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			return true;
		}
		// Any other key is reported as not handled here, and no superclass handling is invoked for
		// it.
		return false;
	}
	
	// Loads the booking details of the conversation and fills in the screen

	class Async_Chat_Sub_Details extends AsyncTask<Void, Void, Boolean> {
		HttpResponse response;
		/**
		 * status means the request and parse reached a decision; status_empty means booking fields
		 * were filled. Details are shown only when both are true.
		 */
		boolean status = false;
		boolean status_empty = false;

		HttpClient httpclient;
		HttpGet httpget;
		String str_status = "";
		String str_user_type="";

		int status1;
		String user_captain="";
		SimpleDateFormat form_checkin1,form_checkout1;

		/**
		 * Built when the task object is created, so it captures the booking number, email and
		 * currency code as they stand at that moment; all three are URL-encoded.
		 */
		String url = "http://rentacar.example/json/inbox_details?" + "bookignNo="+encodeParam(str_booking_no)+"&email="+ encodeParam(Email)+"&code="+encodeParam(shared_currencylist_value);
		String result = "";
		
		String user_delivery="";
		String user_insurance_price="";
		String user_str_enq_id = "";
		String user_str_user_id = "";
		String user_str_pid = "";
		String user_str_check_in = "";
		String user_str_check_out = "";
		String user_str_no_of_guest = "";
		String user_str_no_of_days = "";
		String user_str_service_fee = "";
		String user_str_total_amt = "";
		String user_str_discount_amt = "";
		String user_str_booking_status = "";
		String user_str_booking_no1 = "";
		String user_str_user_name = "";
		String user_str_pro_title = "";
		String user_str_price = "";
		String user_str_product_image = "";
		String user_str_address = "";
		String user_str_amount = "";
		String user_str_review_rating = "";
		String user_str_no_of_reviews = "";
		String user_str_currecncy = "";

		String host_str_pro_title_host = "";
		String host_str_pro_description = "";
		String host_str_pro_price = "";
		String host_str_host_name = "";
		String host_str_accomatates = "";
		String host_str_country = "";
		String host_str_state = "";
		String host_str_city = "";
		String host_str_address = "";
		String host_str_minimum_day = "";
		String host_str_user_currency = "";
		String host_str_check_in = "";
		String host_str_check_out = "";
		String host_str_home_type = "";
		String host_str_room_type = "";
		String addr = "";

		@Override
		protected void onPreExecute() {
			// Shows the loader before the request starts; each branch of onPostExecute dismisses
			// it again.
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				System.out.println("------Chat Sub Details Url------->" + url);
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				int status1 = response.getStatusLine().getStatusCode();
				Log.d("Status-------->", "" + status1);
				// Any HTTP status other than 200 skips parsing and leaves both flags false, which
				// leads to the no-details screen.
				if (status1 == 200) {
					HttpEntity httpEntity1 = response.getEntity();
					String result = EntityUtils.toString(httpEntity1);
					JSONObject jsono = new JSONObject(result);
					str_status = jsono.getString("status");
					// A status other than "1" also leaves both flags false, since no branch inside
					// this block runs.
					if (str_status.equals("1")) {
						str_user_type=jsono.getString("user_type");
						if(str_status.equals("1"))
						{
							if(str_user_type.equals("user"))
							{
								// getString throws JSONException when a key is absent, so one
								// missing field aborts the branch before status is set; the task
								// then returns false. A JSON null comes back as the text "null",
								// which is why the display code compares against that string.
								JSONObject object = jsono.getJSONObject("tripDetails");
								user_insurance_price = object.getString("insurance_price");
								user_str_enq_id = object.getString("enqury_id");
								user_str_user_id = object.getString("user_id");
								user_str_pid = object.getString("prd_id");
								// Pricing fields are kept as the server's text and are never
								// parsed as numbers, so the screen shows them exactly as sent.
								user_delivery = object.getString("delivery_amount");

								user_str_check_in = object.getString("checkin");
								user_str_check_out = object.getString("checkout");
								user_str_no_of_guest = object.getString("NoofGuest");
								user_str_no_of_days = object.getString("numofdates");
								user_str_service_fee = object.getString("serviceFee");
								user_str_total_amt = object.getString("totalAmt");
								user_str_discount_amt = object.getString("discount_amount");
								user_str_booking_status = object.getString("booking_status");
								user_str_booking_no1 = object.getString("Bookingno");
								user_str_user_name = object.getString("user_name");
								user_str_pro_title = object.getString("product_title");
								user_str_price = object.getString("price");

								user_str_product_image = object.getString("product_image");

								user_str_address = object.getString("address");
								user_str_amount = object.getString("amount");
								user_str_review_rating = object.getString("review_rating");

								user_str_no_of_reviews = object.getString("no_of_reviews");
								user_str_currecncy = object.getString("user_currency");
								special_offer =object.getString("specialOffer");
								// In the user shape b_bookingAmt is required; a missing key fails
								// the whole load.
								offer_price = object.getString("b_bookingAmt");
								status = true;
								status_empty = true;
							}else if(str_user_type.equals("host")){
								// The host shape uses the same keys as the user shape, except that
								// it reads the image from mproduct_image and skips enqury_id.
								JSONObject object = jsono.getJSONObject("tripDetails");
								user_delivery = object.getString("delivery_amount");
								user_insurance_price = object.getString("insurance_price");
								user_str_user_id = object.getString("user_id");
								user_str_pid = object.getString("prd_id");

								user_str_check_in = object.getString("checkin");
								user_str_check_out = object.getString("checkout");
								user_str_no_of_guest = object.getString("NoofGuest");
								user_str_no_of_days = object.getString("numofdates");
								user_str_service_fee = object.getString("serviceFee");
								user_str_total_amt = object.getString("totalAmt");
								user_str_discount_amt = object.getString("discount_amount");
								user_str_booking_status = object.getString("booking_status");
								user_str_booking_no1 = object.getString("Bookingno");
								user_str_user_name = object.getString("user_name");
								user_str_pro_title = object.getString("product_title");
								user_str_price = object.getString("price");

								user_str_product_image = object.getString("mproduct_image");

								user_str_address = object.getString("address");
								user_str_amount = object.getString("amount");
								user_str_review_rating = object.getString("review_rating");

								user_str_no_of_reviews = object.getString("no_of_reviews");
								user_str_currecncy = object.getString("user_currency");
								special_offer =object.getString("specialOffer");
								// In the host shape b_bookingAmt is optional. When it is absent,
								// offer_price keeps its previous value, which is null on the first
								// load.
								if(object.has("b_bookingAmt"))
								{
									offer_price = object.getString("b_bookingAmt");
								}
								status = true;
								status_empty = true;
							}else{
								// Any other user_type still counts as success with all fields
								// empty. onPostExecute then shows the scroll view, but neither
								// filling branch runs.
								status = true;
								status_empty = true;
							}

						}else{
							status = true;
							status_empty = false;	
						}

					}
				} else {
					status = false;
					status_empty = false;
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
			// After an exception this returns whatever status held when the throw happened. Each
			// branch sets status true only after all of its reads, so a failed parse returns
			// false.
			return status;
		}


		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				if (status_empty) {
					// Spaces in the server's file name are replaced by %20 so the path forms a
					// valid URL. An empty name leaves just the base path.
					String p_image="http://rentacar.example/server/php/rental/mobile/"+user_str_product_image.replaceAll(" ", "%20");
					System.out.println("===p_image====>"+p_image);
					scrollView_no_data.setVisibility(View.VISIBLE);
					if(user_str_product_image!=null)
					{
						// Picasso loads the image asynchronously into pdtimage and shows the
						// placeholder until it arrives.
						Picasso.with(Chat_Sub_Details.this).load(p_image).placeholder(R.drawable.no_image_available).into(pdtimage);
					}
					if(str_user_type.equals("user"))
					{
						System.out.println("----User Data's------>");
						System.out.println("user_str_review_rating================================"+user_str_review_rating);
						// A rating of exactly "0" leaves the bar unset and tints it white. Any
						// other value is parsed as a float, set on the bar, and tinted red; for
						// example "3.5" shows three and a half stars.
						if(!(user_str_review_rating.equals("0")))
						{
							rating.setRating(Float.parseFloat(user_str_review_rating));
							Drawable drawable = rating.getProgressDrawable();
							drawable.setColorFilter(Color.parseColor("#FF0000"), PorterDuff.Mode.SRC_ATOP);
						}
						else
						{

							Drawable drawable = rating.getProgressDrawable();
							drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
						}
						txtview_rating_count.setText(user_str_no_of_reviews+" Reviews");
						txt_v_title.setText(user_str_pro_title);
						txt_address.setText(user_str_address);
						// The insurance row is shown only when the amount is not "", "null",
						// "0.00" or "0", prefixed with the currency text from the response. For
						// example currency "$" and amount "12.50" show "$12.50".
						if((!user_insurance_price.equals(""))&&(!user_insurance_price.equals("null"))&&(!user_insurance_price.equals("0.00"))&&(!user_insurance_price.equals("0"))){
							insurance_price.setText(user_str_currecncy+user_insurance_price);
							rel_insurance.setVisibility(View.VISIBLE);
						}
						else{
							rel_insurance.setVisibility(View.GONE);
							insurance_price.setVisibility(View.GONE);
						}
						System.out.println("fauz====================================================="+user_insurance_price);
						if(user_insurance_price.equals("0.00"))
						{
							rel_insurance.setVisibility(View.GONE);
							insurance_price.setVisibility(View.GONE);
						}
						// The delivery row follows the same four-value rule as the insurance row
						// above.
						if((!user_delivery.equals(""))&&(!user_delivery.equals("null"))&&(!user_delivery.equals("0.00"))&&(!user_delivery.equals("0"))){
							Delivery_Price.setText(user_str_currecncy+user_delivery);
							rel_delivery.setVisibility(View.VISIBLE);
						}
						else{
							rel_delivery.setVisibility(View.GONE);
							Delivery_Price.setVisibility(View.GONE);
						}
						System.out.println("fauz====================================================="+user_delivery);
						if(user_delivery.equals("0.00"))
						{
							rel_delivery.setVisibility(View.GONE);
							Delivery_Price.setVisibility(View.GONE);
						}
						// Check-in and check-out arrive as "yyyy-MM-dd HH:mm:ss" and are shown as
						// abbreviated month, day, year and 12-hour time with an AM/PM marker,
						// uppercased.
						SimpleDateFormat form_checkin = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat form_checkout = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat postFormat = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						try {
							Date date_checkin = form_checkin.parse(user_str_check_in);
							Date dateform_checkout = form_checkout.parse(user_str_check_out);
							SimpleDateFormat postFormater = new SimpleDateFormat(
									"MMM dd yyy hh:mm a");
							SimpleDateFormat postFormater_checkout = new SimpleDateFormat(
									"MMM dd yyy hh:mm a");
							SimpleDateFormat postFormater_checkout23 = new SimpleDateFormat(
									"MMM dd yyy");
							String newDateStr = postFormater.format(date_checkin).toUpperCase();
							String newDateStr_checkout = postFormater_checkout.format(dateform_checkout).toUpperCase();
							String review_check1=String.valueOf(newDateStr);
							String review_check2=String.valueOf(newDateStr_checkout);
							Log.e("ran check in", review_check1);
							Log.e("ran check out", review_check2);
							txt_view_check_in.setText(review_check1);
							text_view_check_out.setText(review_check2);
							System.out.println("-------rrrrrr------->"+review_check1);
							System.out.println("-------gggggg------->"+review_check2);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						txt_view_guest.setText(user_str_no_of_guest);
						// Adds the unit with no space: "1" gives "1Day" and "3" gives "3Days".
						if(!user_str_no_of_days.equals("1"))
						{
							txt_price__per_nights.setText(user_str_no_of_days+"Days");
						}
						else
						{
							txt_price__per_nights.setText(user_str_no_of_days+"Day");
						}
						if(!user_str_amount.equals(null))
						{
							txt_view_price.setText(user_str_currecncy +user_str_amount);
						}


						// The service fee row is hidden for "0.00", "0" or "null"; otherwise the
						// fee is shown with the currency prefix.
						if((!user_str_service_fee.equals("0.00"))&&(!user_str_service_fee.equals("0"))&&(!user_str_service_fee.equals("null"))){
							txt_service_fee.setText(user_str_currecncy +user_str_service_fee);
						}
						else{
							rel_service.setVisibility(View.GONE);

						}
						txt_total_amt.setText(user_str_currecncy +user_str_total_amt);

						// The offer applies only on the exact text "Yes". The price line then
						// shows b_bookingAmt struck through, and the offer row shows amount. For
						// example amount "90" with b_bookingAmt "100" shows "100" struck and "90"
						// below it.
						if(special_offer.equals("Yes"))
						{
							if(!user_str_no_of_days.equals("1"))
							{
								txt_price__per_nights.setText(user_str_no_of_days+"Days");
							}
							else
							{
								txt_price__per_nights.setText(user_str_no_of_days+"Day");
							}
							if(!offer_price.equals(null))
							{
								txt_view_price.setText(user_str_currecncy +offer_price);
							}
							// The strike-through flag is added to the existing paint flags, and
							// this screen never clears it again.
							txt_view_price.setPaintFlags(txt_view_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
							textView1_offer_value.setText(user_str_currecncy+user_str_amount);
							layout_offer.setVisibility(View.VISIBLE);

						}else{
							// Without an offer the offer row is hidden, and the price line keeps
							// amount without strike-through.
							layout_offer.setVisibility(View.GONE);
						}
					}else if(str_user_type.equals("host"))
					{
						// Host view applies the same visibility rules for insurance and delivery
						// as the user view.
						if((!user_insurance_price.equals(""))&&(!user_insurance_price.equals("null"))&&(!user_insurance_price.equals("0.00"))&&(!user_insurance_price.equals("0"))){
							insurance_price.setText(user_str_currecncy+user_insurance_price);
							rel_insurance.setVisibility(View.VISIBLE);
						}
						else{
							rel_insurance.setVisibility(View.GONE);
							insurance_price.setVisibility(View.GONE);
						}
						System.out.println("fauz====================================================="+user_captain);
						if(user_insurance_price.equals("0.00"))
						{
							rel_insurance.setVisibility(View.GONE);
							insurance_price.setVisibility(View.GONE);
						}
						if((!user_delivery.equals(""))&&(!user_delivery.equals("null"))&&(!user_delivery.equals("0.00"))&&(!user_delivery.equals("0"))){
							Delivery_Price.setText(user_str_currecncy+user_delivery);
							rel_delivery.setVisibility(View.VISIBLE);
						}
						else{
							rel_delivery.setVisibility(View.GONE);
							Delivery_Price.setVisibility(View.GONE);
						}
						System.out.println("fauz====================================================="+user_delivery);
						if(user_delivery.equals("0.00"))
						{
							rel_delivery.setVisibility(View.GONE);
							Delivery_Price.setVisibility(View.GONE);
						}
						System.out.println("----User Data's------>");
						// This is the inverse test of the user branch with the same outcome: "0"
						// gives a white, unset bar, and anything else is parsed and tinted red.
						if((user_str_review_rating.equals("0")))
						{
							Drawable drawable = rating.getProgressDrawable();
							drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
						}
						else
						{
							rating.setRating(Float.parseFloat(user_str_review_rating));
							Drawable drawable = rating.getProgressDrawable();
							drawable.setColorFilter(Color.parseColor("#FF0000"), PorterDuff.Mode.SRC_ATOP);
						}
						txtview_rating_count.setText(user_str_no_of_reviews+" Reviews");
						txt_v_title.setText(user_str_pro_title);
						txt_address.setText(user_str_address);
						SimpleDateFormat form_checkin = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat form_checkout = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat postFormat = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						try {
							Date date_checkin = form_checkin.parse(user_str_check_in);
							Date dateform_checkout = form_checkout.parse(user_str_check_out);
							SimpleDateFormat postFormater = new SimpleDateFormat(
									"MMM dd yyy hh:mm a");
							SimpleDateFormat postFormater_checkout = new SimpleDateFormat(
									"MMM dd yyy hh:mm a");
							SimpleDateFormat postFormater_checkout23 = new SimpleDateFormat(
									"MMM dd yyy");
							String newDateStr = postFormater.format(date_checkin).toUpperCase();
							String newDateStr_checkout = postFormater_checkout.format(dateform_checkout).toUpperCase();
							String review_check1=String.valueOf(newDateStr);
							String review_check2=String.valueOf(newDateStr_checkout);
							Log.e("ran check in", review_check1);
							Log.e("ran check out", review_check2);
							txt_view_check_in.setText(review_check1);
							text_view_check_out.setText(review_check2);
							System.out.println("-------rrrrrr------->"+review_check1);
							System.out.println("-------gggggg------->"+review_check2);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						txt_view_guest.setText(user_str_no_of_guest);
						if(!user_str_no_of_days.equals("1"))
						{
							txt_price__per_nights.setText(user_str_no_of_days+"Days");
						}
						else
						{
							txt_price__per_nights.setText(user_str_no_of_days+"Day");
						}
						// Host view sets the amount on the price line without the extra check used
						// in the user branch; the offer block below may overwrite it.
						txt_view_price.setText(user_str_currecncy +user_str_amount);

						if((!user_str_service_fee.equals("0.00"))&&(!user_str_service_fee.equals("0"))&&(!user_str_service_fee.equals("null"))){
							txt_service_fee.setText(user_str_currecncy +user_str_service_fee);
						}
						else{
							rel_service.setVisibility(View.GONE);

						}
						txt_total_amt.setText(user_str_currecncy +user_str_total_amt);
						if(special_offer.equals("Yes"))
						{
							if(!user_str_no_of_days.equals("1"))
							{
								txt_price__per_nights.setText(user_str_no_of_days+"Days");
							}
							else
							{
								txt_price__per_nights.setText(user_str_no_of_days+"Day");
							}
							// The null check matters here because the host shape may omit
							// b_bookingAmt. If it is null, the price line keeps amount but is
							// still struck through.
							if(offer_price!=null)
							{
								txt_view_price.setText(user_str_currecncy +offer_price);
							}
							txt_view_price.setPaintFlags(txt_view_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
							textView1_offer_value.setText(user_str_currecncy+user_str_amount);
							layout_offer.setVisibility(View.VISIBLE);

						}else{
							layout_offer.setVisibility(View.GONE);
						}
					}

					// The loader is dismissed only after every view has been filled.
					custom_common_loader.dismiss();

				} else {
					// Reached when the request succeeded but no booking fields were filled: the
					// details are hidden and the no-details message is shown.
					scrollView_no_data.setVisibility(View.GONE);
					txt_no_details.setVisibility(View.VISIBLE);
					custom_common_loader.dismiss();
				}
			} else {
				// Reached on a non-200 response, a status other than "1", or any exception in the
				// background.
				scrollView_no_data.setVisibility(View.GONE);
				txt_no_details.setVisibility(View.VISIBLE);
				custom_common_loader.dismiss();
			}
			super.onPostExecute(result);
		}
	}
}
