/*
 * Shows the confirmation details of one booking. The activity reads the booking number, review
 * count, rating and trip status from its launching intent. Async_YourTrip then fetches the invoice
 * JSON over HTTP in the background, stores each value in the activity's string fields and, on
 * success, copies them into the views. Those string fields are the state shared between the task,
 * which writes them off the main thread, and the click handlers, which read them when opening the
 * map, cancellation-policy and call screens. The intent extras must be read before any
 * Async_YourTrip is built, because the task fixes its request URL when it is constructed.
 */
package com.ralsafen.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.map.GPSTracker;
import com.squareup.picasso.Picasso;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Activity whose views are bound in intit and filled in by Async_YourTrip.onPostExecute; every
 * task run overwrites the shared string fields below.
 */
public class New_invoice extends ActionBarActivity {
	ActionBar actionBar;
	Button cancel;
	TextView propertyname,address, imgproprtyname,checkin,checkout,guest,amount_paid,no_of_reviews,Bookingno,txt_upcoming,houserules;
	ImageView proprty_image,map_image;
	Context ctx;
	RatingBar rating_count;
	String update_profile_image ="";
	/**
	 * Static, so it is shared by all instances, and it is reassigned on every onCreate.
	 */
	private static SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Passed to requestPermissions and matched in onRequestPermissionsResult; results arriving
	 * with any other code are ignored.
	 */
	final int PERMISSION_REQUEST_CODE = 111;


	TextView email;
	RelativeLayout realte,rel_direction,rel_cancellation,house_rules;
	GPSTracker gps;
	/**
	 * Every field starts as "", so views and intents built before a fetch completes carry empty
	 * text rather than null; a successful fetch overwrites them.
	 */
	String trip_status,str_pro_name="",str_service="",str_amount="",str_bok_no="",str_host_name="",str_guest_name="",str_nights="",
			str_host_phone="",str_user_phone="",str_checkin="",str_checkout="",str_house_rules="",
			str_cancellation_policy="",str_address="",str_couon_code="",str_coupon_discount="",
			str_tot_ammt="",str_admi_email="",str_currency="",srr_guets="",str_pro_imag="",str_email="",Str_user_phoneno="";

	ColorDrawable colorDrawable = new ColorDrawable();
	HttpResponse response;
	HttpClient httpclient;
	HttpGet httpget;
	Common_Loader custom_common_loader;
	Async_YourTrip async_YourTrip;
	/**
	 * str_latitude and str_logitude hold the car location and str_delivery_lat and
	 * str_delivery_long the meet-up location, kept as the raw JSON strings and passed unchanged as
	 * extras to Map_vew.
	 */
	String str_curren_latitute,str_current_logitude,str_latitude="",str_logitude="",str_invoice_link="",str_delivery_addr="",str_delivery_lat="",str_delivery_long="";;
	String str_booking_no="",no_of_review="",str_review_rating="";

	/**
	 * Currency code read from preferences; the task appends it to the request URL as the code
	 * parameter, and it stays "" when the key is absent.
	 */
	String shared_currencylist_value="";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_invocie);
		custom_common_loader = new Common_Loader(New_invoice.this);

		// Only this app reads the "Renters" preferences.
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();

		shared_currencylist_value = preferences.getString("currency_valuw", "");

		// With no extras, str_booking_no stays "" and trip_status stays null, so the request goes
		// out with an empty booking number and intit shows the upcoming label.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			str_booking_no = bundle.getString("booking_no");
			no_of_review = bundle.getString("no_review");
			str_review_rating = bundle.getString("rating");
			trip_status = bundle.getString("trip_status");
			System.out.println("===trip_status=======>"+trip_status);
		}
		// The fetch can start before intit binds the views because onPostExecute is posted to the
		// main thread and cannot run until onCreate has returned.
		async_YourTrip = new Async_YourTrip();
		async_YourTrip.execute();
		intit();

		Actionbar_Menu();

		// Opens New_cancellation with a fixed link, overwriting any str_invoice_link value the
		// fetch stored.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				str_invoice_link = "http://policy-server.example/renters_car/android/cancellation-policy";

				Intent cancel_policy = new Intent(New_invoice.this, New_cancellation.class);
				cancel_policy.putExtra("CANCELLATION", str_invoice_link);
				startActivity(cancel_policy);
			}
		});
		// Targets one mail compose activity by package and class name with fixed recipient,
		// subject and body; setType after setData clears the data, and startActivity throws
		// ActivityNotFoundException when that component is not installed.
		email.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.setClassName("com.google.android.gm",
						"com.google.android.gm.ComposeActivityGmail");

				sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[]{"email@gmail.com"});
				sendIntent.setData(Uri.parse("email@gmail.com"));

				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "enter subject");
				sendIntent.setType("plain/text");

				sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Insert text");
				startActivity(sendIntent);
			}
		});

		rel_direction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Custom_dialog();

			}
		});

		// Starts a new fetch but launches the map at once, so the extras hold the coordinates from
		// the last completed fetch, or "" if none has finished; "ROUTE_PATH" selects the map's
		// route mode.
		map_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				async_YourTrip = new Async_YourTrip();
				async_YourTrip.execute();
				Intent map = new Intent(New_invoice.this,Map_vew.class);
				System.out.println("str_curren_latitute===== map_image === "+str_latitude);
				System.out.println("str_current_logitude======  map_image== "+str_logitude);
				map.putExtra("DIRECTION", "ROUTE_PATH");
				synchronized (New_invoice.this) {
					map.putExtra("LATITUDE", str_latitude);
					map.putExtra("LONGTITUDE", str_logitude);
				}
				startActivity(map);
			}
		});

		realte.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// From API 23 both CALL_PHONE and READ_PHONE_STATE must already be granted to dial
				// directly; otherwise both are requested and the call is placed from
				// onRequestPermissionsResult. Older versions grant them at install.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (checkCallPhonePermission() && checkReadStatePermission()) {

						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:" + str_host_phone));
						startActivity(callIntent);

					} else {
						requestPermission();
					}
				} else {

					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:" + str_host_phone));
					startActivity(callIntent);
				}
			}
		});

	}

	/**
	 * Offers two destinations in a title-less dialog; each launches Map_vew in "GO_DIRECTION" mode
	 * with a different pair of coordinates and then dismisses the dialog.
	 */
	private void Custom_dialog(){
		final Dialog dialog = new Dialog(New_invoice.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pay_layout);
		final RelativeLayout Re_paid = (RelativeLayout)dialog.findViewById(R.id.re_paid);
		final RelativeLayout re_free = (RelativeLayout)dialog.findViewById(R.id.re_free);
		final TextView txt_v_paid = (TextView) dialog.findViewById(R.id.txt_v_paid);
		final TextView free = (TextView) dialog.findViewById(R.id.free);
		txt_v_paid.setText("Meet up location");
		free.setText("Car location");

		// Meet-up location uses the delivery coordinates from the last successful fetch.
		Re_paid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				System.out.println("faumnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnn");

				System.out.println("str_curren_latitute===== saddr === direction"+str_delivery_lat);
				System.out.println("str_current_logitude======  saddr== direction"+str_delivery_long);

				Intent map = new Intent(New_invoice.this,Map_vew.class);
				map.putExtra("DIRECTION", "GO_DIRECTION");
				synchronized (New_invoice.this) {
					map.putExtra("LATITUDE", str_delivery_lat);
					map.putExtra("LONGTITUDE", str_delivery_long);
				}
				startActivity(map);
				dialog.dismiss();

			}
		});

		// Car location uses the car coordinates; the fetch started here finishes after the intent
		// is built, so it does not change these extras.
		re_free.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				async_YourTrip = new Async_YourTrip();
				async_YourTrip.execute();
				System.out.println("faumnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnnn");

				System.out.println("str_curren_latitute===== saddr === direction"+str_latitude);
				System.out.println("str_current_logitude======  saddr== direction"+str_logitude);

				Intent map = new Intent(New_invoice.this,Map_vew.class);
				map.putExtra("DIRECTION", "GO_DIRECTION");
				synchronized (New_invoice.this) {
					map.putExtra("LATITUDE", str_latitude);
					map.putExtra("LONGTITUDE", str_logitude);
				}
				startActivity(map);

				dialog.dismiss();
			}
		});


		dialog.show();

	}

	/**
	 * Returns true only when CALL_PHONE is granted at this moment.
	 */
	private boolean checkCallPhonePermission() {

		int result = ContextCompat.checkSelfPermission(New_invoice.this, Manifest.permission.CALL_PHONE);
		if (result == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			return false;
		}
	}

	private boolean checkReadStatePermission() {

		int result = ContextCompat.checkSelfPermission(New_invoice.this,Manifest.permission.READ_PHONE_STATE);
		if (result == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * grantResults[0] is the CALL_PHONE answer because CALL_PHONE is first in the array
	 * requestPermission sends; the READ_PHONE_STATE answer is not checked here. An empty array, as
	 * when the request is interrupted, places no call.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {

			case PERMISSION_REQUEST_CODE:
				if (grantResults.length > 0) {

					boolean callPhone = grantResults[0] == PackageManager.PERMISSION_GRANTED;

					if (callPhone) {

						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:" + str_host_phone));
						// Checks CALL_PHONE again right before ACTION_CALL and returns silently if
						// it is not granted.
						if (ActivityCompat.checkSelfPermission(New_invoice.this,Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
							return;
						}
						startActivity(callIntent);
					}
				}
				break;
		}
	}

	/**
	 * The order of this array fixes the index of each answer in onRequestPermissionsResult.
	 */
	private void requestPermission() {
		ActivityCompat.requestPermissions(New_invoice.this, new String[]{Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE},
				PERMISSION_REQUEST_CODE);
	}

	/**
	 * Binds the views, starts another fetch, then sets the trip label, review count and rating
	 * from the intent extras, which are already read when this runs.
	 */
	private void intit(){


		txt_upcoming	= (TextView)findViewById(R.id.txt_upcoming);
		no_of_reviews   = (TextView)findViewById(R.id.txt_review);
		rating_count 	= (RatingBar)findViewById(R.id.ratingbar);

		houserules		= (TextView)findViewById(R.id.txt_house_value);
		realte			= (RelativeLayout)findViewById(R.id.relative_layout6);
		cancel         	= (Button)findViewById(R.id.btn_cancel);
		proprty_image 	= (ImageView)findViewById(R.id.invoice_image);
		map_image		= (ImageView)findViewById(R.id.imgmap);
		Bookingno 		= (TextView)findViewById(R.id.txt_booking_num_value);
		propertyname	= (TextView)findViewById(R.id.txt_property);
		address 		= (TextView)findViewById(R.id.txt_address);
		checkin			= (TextView)findViewById(R.id.txt_checkin);
		checkout 		= (TextView)findViewById(R.id.tct_checkout);
		guest 			= (TextView)findViewById(R.id.txt_guest);
		amount_paid 	= (TextView)findViewById(R.id.txt_tot_amount_value);
		imgproprtyname  =(TextView)findViewById(R.id.pro_on_mage);
		email 			= (TextView)findViewById(R.id.txt_email_value);
		rel_direction	= (RelativeLayout)findViewById(R.id.relative_layout7);
		rel_cancellation =(RelativeLayout)findViewById(R.id.cancel_btn);
		house_rules		 =(RelativeLayout)findViewById(R.id.house_rules);

		async_YourTrip = new Async_YourTrip();
		async_YourTrip.execute();


		// Calling equals on the constant keeps a null trip_status from throwing; anything other
		// than "Previous", null included, shows the upcoming label.
		if("Previous".equals(trip_status)){
			txt_upcoming.setText("Trip in");
		}else{
			txt_upcoming.setText("Upcoming trip in");
		}
		// A count of "12" shows "12 Reviews"; null or "0" shows "No reviews".
		if(no_of_review!=null && !no_of_review.equals("0")){
			no_of_reviews.setText(no_of_review+" Reviews");
		}else {
			no_of_reviews.setText("No reviews");
		}
		// A rating of "4.5" fills 4.5 stars tinted with the accent colour; null, "", "0" and "0.0"
		// take the empty branch, which sets zero and tints the stars with the other colour.
		if(str_review_rating!=null&&!str_review_rating.equals("") && !str_review_rating.equals("0") && !str_review_rating.equals("0.0")){


			Float review_rate = Float.valueOf(str_review_rating);
			rating_count.setRating(review_rate);
			Drawable drawable = rating_count.getProgressDrawable();
			drawable.setColorFilter(Color.parseColor("#F5CF25"), PorterDuff.Mode.SRC_ATOP);

		}else{

			rating_count.setRating(Float.parseFloat("0"));
			rating_count.setAlpha(2.5f);

			Drawable drawable = rating_count.getProgressDrawable();
			drawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
		}
	}
	/**
	 * Replaces the action bar content with a custom view titled "Booking Confirmation", hides its
	 * share icon and makes both the back icon and its surrounding layout leave the screen with a
	 * slide animation.
	 */
	private void Actionbar_Menu() {

		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater inflator = LayoutInflater.from(New_invoice.this);
		View mCustomView = inflator.inflate(R.layout.custom_actionbar_sub_details_1, null);

		TextView text_sub_discover_profile_editor = (TextView) mCustomView
				.findViewById(R.id.textView__custom_action_bar_sub_dis);
		text_sub_discover_profile_editor.setText("Booking Confirmation");

		ImageView imageView1_sub_discover_share = (ImageView) mCustomView
				.findViewById(R.id.imageView1_sub_discover_share);
		imageView1_sub_discover_share.setVisibility(View.GONE);

		RelativeLayout back_layt = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView imageButton_custom_back = (ImageView) mCustomView
				.findViewById((R.id.imageButton__custom_action1_bar_back_sub_dis));

		imageButton_custom_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// finish runs after onBackPressed, and overridePendingTransition must follow the
				// finish to replace the default exit animation.
				New_invoice.this.onBackPressed();
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);

			}
		});

		back_layt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				New_invoice.this.onBackPressed();
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);

			}
		});


		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);

		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);

		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);

	}

	/**
	 * The home item closes the screen the same way as the custom back button; false is returned
	 * for every item, home included.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {

			case android.R.id.home:

				New_invoice.this.onBackPressed();
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
				break;

		}
		return false;
	}

	/**
	 * Runs one invoice request per instance; doInBackground writes the shared fields and
	 * onPostExecute, on the main thread, copies them into the views.
	 */
	class Async_YourTrip extends AsyncTask<Void, Void, Boolean> {

		/**
		 * status becomes true only after every key has been read; any exception or a non-200 reply
		 * leaves it false.
		 */
		boolean status = false, status_empty = false;

		int status1;
		int count;
		/**
		 * Built when the task object is created, so it uses the booking number and currency code
		 * held at that moment.
		 */
		String url = "https://app-server.example/json/invoice?bookignNo="+str_booking_no+"&code="+shared_currencylist_value ;

		String result = "";

		@Override
		protected void onPreExecute() {

			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {

			try {

				Log.e("Invoice_Url--->", "" + url);

				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();

				Log.e("Status-------->", "" + status1);

				// Only HTTP 200 is parsed; any other code returns false without reading the body.
				if (status1 == 200) {

					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);

					// Trim any text around the JSON object
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));

					// For a body such as x{"a":1}y the trim keeps {"a":1}; a body with no brace
					// makes substring throw. getString throws on a missing key, and fields read
					// before that key keep their new values while the task still reports failure.
					synchronized (New_invoice.this) {
					str_bok_no = jsono.getString("bookignNo");
					str_pro_name = jsono.getString("product_title");
					str_host_name = jsono.getString("host_name");
					str_guest_name = jsono.getString("user_name");
					str_nights = jsono.getString("nights");
					str_service = jsono.getString("serviceFee");
					str_amount = jsono.getString("amount");
					str_host_phone = jsono.getString("host_phone_no");
					str_user_phone = jsono.getString("user_phone_no");
					str_checkin = jsono.getString("checkindate");
					str_checkout = jsono.getString("checkoutdate");
					str_address = jsono.getString("address");

					str_delivery_addr = jsono.getString("deliver_address");
					str_delivery_lat = jsono.getString("delivery_lat");
					str_delivery_long = jsono.getString("delivery_long");

					str_pro_imag = jsono.getString("product_image");
					srr_guets = jsono.getString("guests");
					str_house_rules = jsono.getString("house_rules");
					str_cancellation_policy = jsono.getString("cancellation_policy");
					str_couon_code = jsono.getString("coupon_code");
					str_coupon_discount = jsono.getString("coupon_discount");
					str_tot_ammt = jsono.getString("totalAmt");
					str_admi_email =jsono.getString("admin_email");
					str_currency = jsono.getString("currency");
					str_latitude = jsono.getString("latitud");
					System.out.println("tomas===============str_latitude============="+str_latitude);
					str_logitude = jsono.getString("longitude");
					System.out.println("tomas===========str_logitude================="+str_logitude);

					str_invoice_link = jsono.getString("cancellation_policy_link");
					}

					// Reached only after every field is read, so success means the whole set was
					// refreshed.
					status = true;
					status_empty = false;

				} else {
					status = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("Exception-------->", "" + e);
			} finally {
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}

			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// result is the status returned by doInBackground.
			if (result) {
				try {
					// An exception while dismissing the loader is swallowed, so the views are
					// still filled.
					custom_common_loader.dismiss();
				} catch (Exception e) {
				}
				System.out.println("================str_bok_no==================>"+str_bok_no);
				System.out.println("=================str_pro_name=================>"+str_pro_name);
				System.out.println("=================str_host_name=================>"+str_host_name);
				System.out.println("================str_guest_name==================>"+str_guest_name);
				System.out.println("=================str_nights=================>"+str_nights);
				System.out.println("==================str_service================>"+str_service);
				System.out.println("==================str_amount================>"+str_amount);
				System.out.println("==================str_host_phone================>"+str_host_phone);
				System.out.println("==================str_user_phone================>"+str_user_phone);
				System.out.println("==================str_checkout================>"+str_checkout);
				System.out.println("==================str_house_rules================>"+str_house_rules);
				System.out.println("==================str_cancellation_policy================>"+str_cancellation_policy);
				System.out.println("==================str_couon_code================>"+str_couon_code);
				System.out.println("==================str_coupon_discount================>"+str_coupon_discount);
				System.out.println("==================str_tot_ammt================>"+str_tot_ammt);
				System.out.println("==================str_admi_email================>"+str_admi_email);
				System.out.println("==================str_currency================>"+str_currency);

				System.out.println("-------------------str_pro_imag--------------------------->" +str_pro_imag);
				propertyname.setText(str_pro_name);
				address.setText(str_address);
				checkin.setText(str_checkin);
				checkout.setText(str_checkout);
				guest.setText(srr_guets);
				// The currency string is prefixed without a space, so a currency of "€" and a
				// total of "120" show "€120".
				amount_paid.setText(str_currency+str_tot_ammt);
				imgproprtyname.setText(str_pro_name);
				Bookingno.setText("Booking ID: "+str_bok_no);
				cancel.setText(str_cancellation_policy);
				email.setText(str_admi_email);

				// A value of "None", in any letter case, hides the whole house-rules row; any
				// other value is shown as text.
				if(!str_house_rules.equalsIgnoreCase("None")){


					houserules.setText(str_house_rules);
				}else{
					house_rules.setVisibility(View.GONE);
				}

				System.out.println("-----marek--->"+"http://app-server.example/server/php/rental/mobile/" + str_pro_imag.toString());

				if (str_pro_imag != null && !str_pro_imag.isEmpty() && !str_pro_imag.contains("https://")) {
					update_profile_image= "http://app-server.example/server/php/rental/mobile/"+ str_pro_imag.toString();
					Picasso.with(New_invoice.this).load(update_profile_image).placeholder(R.drawable.no_car_image).into(proprty_image);
				} else if (str_pro_imag != null && str_pro_imag.contains("https://")) {
					update_profile_image = str_pro_imag;
					Picasso.with(New_invoice.this).load(update_profile_image).placeholder(R.drawable.no_car_image).into(proprty_image);
				}


			} else {
				// On failure only the loader is dismissed, and the views keep whatever they showed
				// before.
				try {
					custom_common_loader.dismiss();

				} catch (Exception e) {
				}
			}
			super.onPostExecute(result);
		}
	}
}
