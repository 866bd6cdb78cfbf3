/*
 * Drives the screen where a rental listing is filled in step by step. init looks up the views,
 * makes this activity the click listener for each of them, hides the extra red markers, and reads
 * the listing id, currency, city, location and calling type from the launch extras. Results from
 * the step screens arrive in onActivityResult, sorted by request code. Each one copies the
 * returned extras into static fields, shows a success dialog and usually reveals that step's tick
 * icon. Most views and values are static, so every instance shares them and they remain after the
 * activity closes. A shake listener is registered in onResume and removed in onPause.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.melberel.iconstant.ShakeDetector;
import com.melberel.viewPagerIndicator.CirclePageIndicator;
import java.util.ArrayList;

/**
 * Clicks from every view wired in init arrive at this activity's own onClick, because init passes
 * this as the listener.
 */
@SuppressWarnings({ "deprecation", "null" })
public class Add_Item_Final extends ActionBarActivity implements
		View.OnClickListener {

	RelativeLayout Rl_calender, Rl_Tittle, Rl_doc, Rl_Cancellation, Ly_Camera;
	RelativeLayout Rl_Address;
	// Static, so these views stay referenced after the activity is destroyed and are replaced only
	// when init runs again.
	public static RelativeLayout Rl_finish, Rl_image_empty;
	RelativeLayout Rl_Price, Rl_Optional;
	public static RelativeLayout Rl_mileage;
	public static ViewPager viewPager;
	public static ImageView Iv_image;
	public static TextView Tv_Price, Tv_Optional, Tv_Tittle, Tv_cancelation,
			Tv_Address, Tv_Next, Tv_No_of_Photos, Tv_Photos_Value, Tv_Sym,
			Tv_miles;
	RelativeLayout rel_listing, rel_amenities, rel_cancellation,
			 rel_delivery_location;
	public static RelativeLayout Rl_1_Red, Rl_2_Red, Rl_3_Red, Rl_4_Red,
			Rl_5_Red, Rl_6_Red;
	public static View View_1_Red, View_2_Red, View_3_Red, View_5_Red,
			View_6_Red;
	// The page indicator is only looked up in init. Nothing here binds it to the pager.
	private static CirclePageIndicator pageindicator;
	// Static bitmap list shared across instances. init empties it so that pictures from an earlier
	// listing are not shown again.
	private static ArrayList<Bitmap> array_bitmap = new ArrayList<Bitmap>();
	static String Str_Static_var = "data";
	static TextView textView_cancel_value;
	static ImageView calender_tick, title_tick, price_tick, photo_tick,
			location_tick, miles_tick, dellivery_location_tick,
			cancel_tick, amen_tick;
	static String session_title = "";
	static Button imageView1_done;
	// Values returned by the step screens. Whether each one is empty before a result arrives
	// decides between the "saved" and "updated" messages.
	private static String get_str_title, get_str_description, get_str_price,
			get_str_currency, currency_symbol, get_str_perweek,
			get_str_permonth;
	static String shared_currencylist_value;
	private static SharedPreferences.Editor editor;
	private SharedPreferences preferences;
	// p_id and str_calling_type come from the launch bundle. steps keeps its last value across
	// instances unless a new "Steps" extra replaces it.
	static String get_calender_checked = "", p_id, str_calling_type, steps = "";

	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	private ShakeDetector mShakeDetector;
	private static String str_price_at_location = "",
			str_max_coverage_km = "", str_instant_booking = "";
	String title = "", p_currency, p_city, p_lat_long;
	static String str_mileage_limit_day = "", str_mileage_limit_week = "",
			Mileage = "", str_mileage_limit_month = "", str_extra_fee = "";

	@Override
	@SuppressWarnings({ "static-access" })
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// -1 is Activity.RESULT_OK, so a cancelled step screen changes nothing. Request code 0
		// carries the title and summary.
		if (requestCode == 0 && resultCode == -1) {
			if (data != null) {

				System.out.println("==onActivityResult======>" + get_str_title);

				// The test runs on the values held before this result is copied in. A listing that
				// already had both a title and a summary gets the "updated" message, and a first
				// entry gets "saved".
				if (get_str_title != null && !get_str_title.equals("")
						&& get_str_description != null
						&& !get_str_description.equals("")) {
					Alert("Success!", "Title and summary updated successfully.");
					get_str_title = data.getStringExtra("title");
					get_str_description = data.getStringExtra("summary");
					String get_desc = get_str_description;
					int wordcount = countWords(get_desc.toString());
					System.out.println("====wordcount===>" + wordcount);

					// val_get exceeds 135 only when the count is below 15. For example, 10 words
					// gives 140 and hides the tick, while 15 words gives exactly 135 and shows it.
					int val_get = 150 - wordcount;
					if (val_get > 135) {

						title_tick.setVisibility(View.GONE);
					} else {
						title_tick.setVisibility(View.VISIBLE);
					}

				} else {

					Alert("Success!", "Title and summary saved successfully");
					get_str_title = data.getStringExtra("title");
					get_str_description = data.getStringExtra("summary");
					String get_desc = get_str_description;
					int wordcount = countWords(get_desc.toString());
					System.out.println("====wordcount===>" + wordcount);

					int val_get = 150 - wordcount;
					if (val_get > 135) {

						title_tick.setVisibility(View.GONE);
					} else {
						title_tick.setVisibility(View.VISIBLE);
					}

				}
			}
		}
		// Request code 1 returns pricing. The weekly, monthly and currency values and the
		// instant-booking flag are stored whichever message is shown.
		if (requestCode == 1 && resultCode == -1) {
			if (data != null) {

				get_str_perweek = data.getStringExtra("week_price");
				get_str_permonth = data.getStringExtra("month_price");
				get_str_currency = data.getStringExtra("currency");
				str_instant_booking = data.getStringExtra("instantbook");
				currency_symbol = data.getStringExtra("currency_sym");
				System.out.println("==requestCode===="+str_instant_booking);
				// The label gets the currency value from the "currency" extra, not the
				// currency_sym extra stored just above.
				Tv_Sym.setText(get_str_currency);
				price_tick.setVisibility(View.VISIBLE);
				// The day price is read only after this check, so an empty previous price selects
				// the "saved" message.
				if (get_str_price != null && !get_str_price.equals("")) {

					Alert("Success!", "Pricing updated successfully.");

					get_str_price = data.getStringExtra("day_price");

				} else {
					Alert("Success!", "Pricing saved successfully.");
					get_str_price = data.getStringExtra("day_price");

				}

			}

		}
		// Request code 2 returns mileage, extra fee, coverage and location price. The tick is
		// shown even before the day, week and month limits are read below.
		if (requestCode == 2 && resultCode == -1) {
			if (data != null) {

				Mileage = data.getStringExtra("key_mileage");
				str_extra_fee = data.getStringExtra("extra_fee");
				currency_symbol = data.getStringExtra("currency_sym");
				str_max_coverage_km = data.getStringExtra("maximum_coverage_km");
				str_price_at_location = data.getStringExtra("price_location");
				editor.putString("ad_miles", str_mileage_limit_day);
				editor.commit();
				miles_tick.setVisibility(View.VISIBLE);
				// The day limit is still the previous value here, so it alone picks the message.
				// The three limits are then read from day_miles, week_miles and month_miles.
				if (str_mileage_limit_day != null
						&& !str_mileage_limit_day.equals("")) {
					Alert("Success!", "Mileage updated successfully.");
					str_mileage_limit_day = data.getStringExtra("day_miles");
					str_mileage_limit_week = data.getStringExtra("week_miles");
					str_mileage_limit_month = data
							.getStringExtra("month_miles");

				} else {
					Alert("Success!", "Mileage saved successfully.");
					str_mileage_limit_day = data.getStringExtra("day_miles");
					str_mileage_limit_week = data.getStringExtra("week_miles");
					str_mileage_limit_month = data
							.getStringExtra("month_miles");

				}

			}

		}
		// Request code 5 returns delivery-location settings and reuses several fields that the
		// mileage result also sets.
		if (requestCode == 5 && resultCode == -1) {
			if (data != null) {

				str_price_at_location = data.getStringExtra("price_location");
				Mileage = data.getStringExtra("key_mileage");
				str_max_coverage_km = data.getStringExtra("maximum_coverage_km");
				str_price_at_location = data.getStringExtra("price_location");
				editor.putString("ad_miles", str_mileage_limit_day);
				editor.commit();
				dellivery_location_tick.setVisibility(View.VISIBLE);
				// maximum_coverage_km was already read a few lines above, so this test sees the
				// incoming value. Any non-empty coverage from the step screen shows the "updated"
				// message.
				if (str_max_coverage_km != null
						&& !str_max_coverage_km.equals("")) {
					Alert("Success!", "Delivery location updated successfully");
					str_max_coverage_km = data
							.getStringExtra("maximum_coverage_km");
					

				} else {
					Alert("Success!", "Delivery location saved successfully.");
					str_max_coverage_km = data
							.getStringExtra("maximum_coverage_km");

				}

			}

		}
		// Request code 7 only reports success, and only when the "listing" extra equals
		// "listings". No field or tick changes.
		if (requestCode == 7 && resultCode == -1) {
			if (data != null) {

				String str = data.getStringExtra("listing");
				if (str != null && str.equals("listings")) {
					Alert("Success!", "Your listing updated successfully.");
				}
			}

		}
		// Request code 8 is the calendar. The tick becomes visible on both paths, and the previous
		// New_Calendar value picks the message.
		if (requestCode == 8 && resultCode == -1) {
			if (data != null) {
				if (get_calender_checked != null
						&& !get_calender_checked.equals("")) {
					Alert("Success!", "Your listing calendar updated successfully.");
					get_calender_checked = data
							.getStringExtra("New_Calendar");
					calender_tick.setVisibility(View.VISIBLE);
				} else {
					Alert("Success!", "Your listing calendar saved successfully.");
					get_calender_checked = data.getStringExtra("New_Calendar");
					calender_tick.setVisibility(View.VISIBLE);
				}

			}
		}
		// Request code 10 opens Fragment_List and closes this screen. The custom animation
		// replaces the default transition because it is applied right after finish.
		if (requestCode == 10 && resultCode == -1) {
			if (data != null) {
				Intent new_back = new Intent(Add_Item_Final.this,
						Fragment_List.class);
				startActivityForResult(new_back, 10);
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);

			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// This needs mSensorManager, mAccelerometer and mShakeDetector to be assigned before the
		// first onResume; a null manager throws here. SENSOR_DELAY_UI sets a rate suited to
		// user-interface updates.
		mSensorManager.registerListener(mShakeDetector, mAccelerometer,
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onPause() {

		// Unregistering before super.onPause pairs with the registration in onResume, so the
		// accelerometer is not read while the screen is in the background.
		mSensorManager.unregisterListener(mShakeDetector);

		super.onPause();
	}

	// Reassigns the preferences field to the private "Renters" file and deletes three stored keys.
	// Each removal is committed on its own, synchronously.
	private void RemoveSession() {
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		preferences.edit().remove("ad_title").commit();
		preferences.edit().remove("ad_summary").commit();
		preferences.edit().remove("ad_price").commit();

	}

	// All findViewById calls rely on the content view already being set. A missing id returns
	// null, and the setOnClickListener calls then throw.
	private void init() {
		Rl_calender = (RelativeLayout) findViewById(R.id.relativelayout_listyoursapcce_calender);
		Rl_calender.setOnClickListener(this);
		calender_tick = (ImageView) findViewById(R.id.calender_tick);
		photo_tick = (ImageView) findViewById(R.id.photo_tick);
		title_tick = (ImageView) findViewById(R.id.title_tick);
		price_tick = (ImageView) findViewById(R.id.price_tick);
		miles_tick = (ImageView) findViewById(R.id.miles_tick);
		location_tick = (ImageView) findViewById(R.id.location_tick);
		dellivery_location_tick = (ImageView) findViewById(R.id.delivery_location_tick);
		cancel_tick = (ImageView) findViewById(R.id.Cancellation_tick);
		amen_tick = (ImageView) findViewById(R.id.Amenities_tick);
		rel_listing = (RelativeLayout) findViewById(R.id.relativelayout_opetinal_rooms);
		rel_amenities = (RelativeLayout) findViewById(R.id.relativelayout_opetinal_ameni);
		rel_cancellation = (RelativeLayout) findViewById(R.id.relativelayout_minimum_stay1);
		rel_delivery_location = (RelativeLayout) findViewById(R.id.relativelayout_minimum_stay);
		rel_delivery_location.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.view_pager_add);
		pageindicator = (CirclePageIndicator) findViewById(R.id._edit_item_final_page_indicator);
		Rl_finish = (RelativeLayout) findViewById(R.id.linearlayout_footer_list_your_space);
		Ly_Camera = (RelativeLayout) findViewById(R.id.linearLayoutcamra_additem_final);
		Rl_Tittle = (RelativeLayout) findViewById(R.id.relativelayout_listyoursapcce_details);
		Rl_Cancellation = (RelativeLayout) findViewById(R.id.relative_layout_cancellation_policy);
		Rl_doc = (RelativeLayout) findViewById(R.id.relative_layout_Documents);
		Rl_Price = (RelativeLayout) findViewById(R.id.relativelayout_listyoursapcce_details2);
		Rl_Address = (RelativeLayout) findViewById(R.id.relativelayout_listyoursapcce_details3);
		
		Tv_Tittle = (TextView) findViewById(R.id.textView_list_your_space_write_title_1);
		Tv_cancelation = (TextView) findViewById(R.id.textView_list_yourspace_cancelpolicy);
		Tv_miles = (TextView) findViewById(R.id.textView_list_your_space_miles);
		textView_cancel_value = (TextView) findViewById(R.id.textView_cancel_value);
		Tv_Price = (TextView) findViewById(R.id.textView_list_your_space_write_set_price_1);
		
		Tv_Sym = (TextView) findViewById(R.id.textView_list_your_space_write_set_price_2);
		Tv_Address = (TextView) findViewById(R.id.textView_list_your_space_write_set_address);
		Tv_No_of_Photos = (TextView) findViewById(R.id.textview_addphotos_additem_final);
		Tv_Optional = (TextView) findViewById(R.id.textView_list_your_space_optional_details);
		Rl_Optional = (RelativeLayout) findViewById(R.id.relativelayout_listyoursapcce_optional_details);
		Tv_Next = (TextView) findViewById(R.id.textView_list_your_space_add_steps);
		Iv_image = (ImageView) findViewById(R.id.imageview_camera_additem_final_additem_final);
		Tv_Photos_Value = (TextView) findViewById(R.id.textview_addphotos_additem_final_empty_photo_validation);
		Rl_image_empty = (RelativeLayout) findViewById(R.id.relative_lay_view_pager_add_item_final);
		Rl_1_Red = (RelativeLayout) findViewById(R.id.relativelayout_red_1);
		Rl_2_Red = (RelativeLayout) findViewById(R.id.relativelayout_red_2);
		Rl_3_Red = (RelativeLayout) findViewById(R.id.relativelayout_red_3);
		Rl_mileage = (RelativeLayout) findViewById(R.id.relativelayout_listyoursapcce_mileage);
		Rl_mileage.setOnClickListener(this);
		Rl_4_Red = (RelativeLayout) findViewById(R.id.relativelayout_red_4);
		Rl_5_Red = (RelativeLayout) findViewById(R.id.relativelayout_red_5);
		Rl_6_Red = (RelativeLayout) findViewById(R.id.relativelayout_red_6);
		View_1_Red = (View) findViewById(R.id.view1_red_1);
		View_2_Red = (View) findViewById(R.id.view1_red_2);
		View_3_Red = (View) findViewById(R.id.view1_red_3);
		View_5_Red = (View) findViewById(R.id.view1_red_5);
		View_6_Red = (View) findViewById(R.id.view1_red_6);
		// ViewPager page margins are in pixels, so this gap does not scale with screen density.
		viewPager.setPageMargin(8);
		Add_Item_Final.this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The next label and the footer start disabled, and nothing in init turns them back on.
		Tv_Next.setEnabled(false);
		Rl_finish.setEnabled(false);
		rel_amenities.setOnClickListener(this);
		Rl_finish.setOnClickListener(this);
		Rl_Tittle.setOnClickListener(this);
		Rl_Cancellation.setOnClickListener(this);
		Rl_Address.setOnClickListener(this);
		Rl_doc.setOnClickListener(this);
		Rl_Price.setOnClickListener(this);
		rel_cancellation.setOnClickListener(this);
		rel_listing.setOnClickListener(this);
		Rl_Address.setOnClickListener(this);
		Tv_Tittle.setOnClickListener(this);
		Tv_Price.setOnClickListener(this);
		Tv_Address.setOnClickListener(this);
		Tv_Optional.setOnClickListener(this);
		Rl_Optional.setOnClickListener(this);
		Tv_Next.setOnClickListener(this);
		Iv_image.setOnClickListener(this);
		Ly_Camera.setOnClickListener(this);

		// Only the first red marker keeps the visibility set in its layout. The other markers and
		// their divider views are hidden.
		Rl_2_Red.setVisibility(View.GONE);
		Rl_3_Red.setVisibility(View.GONE);
		Rl_4_Red.setVisibility(View.GONE);
		Rl_5_Red.setVisibility(View.GONE);
		Rl_6_Red.setVisibility(View.GONE);
		View_1_Red.setVisibility(View.GONE);
		View_2_Red.setVisibility(View.GONE);
		View_3_Red.setVisibility(View.GONE);
		View_5_Red.setVisibility(View.GONE);
		View_6_Red.setVisibility(View.GONE);

		array_bitmap.clear();

		System.out
				.println("========session_title===================gomathi==============================="
						+ session_title);

		
		// With no title yet, String.valueOf of a null String gives the four-letter text "null",
		// not an empty string.
		title = String.valueOf(get_str_title);
		Bundle bundle = getIntent().getExtras();

		// Without extras, the static p_id and str_calling_type keep whatever an earlier instance
		// stored.
		if (bundle != null) {
			p_id = bundle.getString("BUNDLE_P_ID");
			p_currency = bundle.getString("BUNDLE_P_CURRENCY");
			p_city = bundle.getString("Key_City_Name_Dis");
			p_lat_long = bundle.getString("Key_City_lat_long");
			str_calling_type = bundle.getString("BUNDLE_Calling_Type");

			// The bundle must carry BUNDLE_Calling_Type. A null value makes this equals call
			// throw.
			if (str_calling_type.equals("Add_Room_Bed")) {

				// "Steps" is read only for the Add_Room_Bed calling type. If that extra is
				// missing, steps becomes null and the later equals check throws.
				steps = bundle.getString("Steps");
			}

		}
		Log.e("steps-------->", steps + "");
		Log.e("p_id-------->", p_id + "");
		Log.e("p_city-------->", p_city + "");
		Log.e("p_lat_long-------->", p_lat_long + "");
		Log.e("p_currency-------->", p_currency + "");
		Log.e("str_calling_type-------->", str_calling_type + "");
		Log.e("shared_currencylist_value-------->", shared_currencylist_value
				+ "");

		// The done button is shown only when steps is exactly "UnPublish". The default empty
		// string hides it.
		if (steps.equals("UnPublish")) {
			imageView1_done.setVisibility(View.VISIBLE);
		} else {
			imageView1_done.setVisibility(View.GONE);
		}
		// Resets the shared marker to "data" each time the screen is built, whatever an earlier
		// instance left in it.
		Str_Static_var = "data";
		Log.e("Str_Static_var-------->", Str_Static_var + "");
		Log.e("shared_currencylist_value-------->", shared_currencylist_value
				+ "");
		Log.e("str_calling_type-------->", str_calling_type + "");
	}
	
}
