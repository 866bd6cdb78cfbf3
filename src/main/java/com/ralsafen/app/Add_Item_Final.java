/*
 * Backs a multi-step vehicle-listing screen, keeping its views, form values, address parts, image
 * bytes and currency data mostly in static fields, so every instance and any code in the same
 * process sees one shared copy. Its working logic is a Caldroid listener. The listener gathers a
 * start and an end date from two taps, checks that the end is not before the start, passes both
 * dates in two string forms to popup, and closes the dialog. Changing the month starts
 * Async_calenter for that month and year, keyed by p_id.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.melberel.adapter.Currency_Adapter_Optional;
import com.melberel.db.DBHelper;
import com.melberel.iconstant.ShakeDetector;
import com.melberel.viewPagerIndicator.CirclePageIndicator;
import com.beltelin.Currency_Bean;
import com.beltelin.Edit_Image_Bean;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

/**
 * Activity whose state is mostly static, so values set by one instance stay visible after it is
 * gone until something overwrites them.
 */
public class Add_Item_Final extends ActionBarActivity implements View.OnClickListener {
	Bundle savedInstanceState;

	static Dialog dialog;

	// ============Rl===========///
	public static RelativeLayout Rl_finish;
	public static RelativeLayout Rl_mileage;

	public static RelativeLayout Rl_1_Red;
	public static RelativeLayout Rl_2_Red;
	public static RelativeLayout Rl_3_Red;

	public static RelativeLayout Rl_4_Red, Rl_5_Red;

	public static RelativeLayout Rl_6_Red;

	RelativeLayout Ly_Camera, Rl_Address, Rl_Cancellation, Rl_Optional,
			Rl_Price, Rl_Tittle, Rl_calender, Rl_doc;

	RelativeLayout rel_amenities, rel_cancellation, rel_delivery_location,
			rel_listing;

	// ============View===========///

	public static View View_1_Red, View_2_Red, View_3_Red, View_5_Red,
			View_6_Red;

	// ============TextView===========///
	public static TextView Tv_miles, Tv_Next;

	static TextView Tv_long_term;

	public static TextView Tv_No_of_Photos, Tv_Optional, Tv_Photos_Value,
			Tv_cancelation;

	TextView Tv_date_arrive_listv, Tv_date_depart_listv;

	static ImageView calender_tick, cancel_tick, location_tick, photo_tick,
			amen_tick, price_tick, title_tick, miles_tick,
			dellivery_location_tick;

	static Button imageButton_share, imageView1_done;

	public static Context context;

	static Context ctxx;

	// Currency
	private SQLiteDatabase sql_db;
	/**
	 * Starts empty; because it is static, it keeps the last value assigned anywhere in the
	 * process.
	 */
	static String currncy = "";

	private DBHelper helper;

	/**
	 * Created once with the class and never reset here, so items added earlier stay in the list
	 * until they are removed.
	 */
	static ArrayList<Edit_Image_Bean> arraylist_image = new ArrayList<Edit_Image_Bean>();

	private static ArrayList<Bitmap> array_bitmap = new ArrayList<Bitmap>();
	public static ArrayList<String> arrayList;
	public static ArrayList<String> arrayList_layout_visible;
	public static ArrayList<String> arrayList_count;

	private static CirclePageIndicator pageindicator;

	public static ViewPager viewPager;

	private static String pro_stat;
	private static String com_stat;
	private static String pay_stat;
	private static SharedPreferences.Editor editor;
	private static String get_str_title, get_str_description, get_str_address,
			get_str_bedroom, get_str_space, get_str_guest,
			get_str_permonth, get_str_perweek, get_str_home_type,
			get_str_price, get_str_secturity_amount, get_str_currency,
			get_str_amt_list, get_str_bed, get_str_bathroom, get_str_house_rules,
			get_str_cancellation_policy, get_str_longitude, get_str_latitude,
			get_str_list_type, get_str_other_note;
	/**
	 * Five fixed slots for encoded image bytes, each null until assigned, matching the five Bitmap
	 * fields below.
	 */
	public static byte[] byteArray1 = null, byteArray2 = null, byteArray3 = null,
			byteArray4 = null, byteArray5 = null;

	public static Bitmap bitmap_image_1, bitmap_image_2, bitmap_image_3,
			bitmap_image_4, bitmap_image_5;

	public static TextView Tv_Tittle;
	public static RelativeLayout Rl_image_empty;

	public static ImageView Iv_image;

	public static TextView Tv_Address;

	public static TextView Tv_Price;

	public static TextView Tv_Sym;

	private static String minimum_stay1;

	static Common_Loader custom_common_loader;

	static TextView textView_cancel_value;

	/**
	 * Static reference that stays null until code assigns it an instance.
	 */
	public static Add_Item_Final add_Item_Final = null;

	private SensorManager mSensorManager;

	private Sensor mAccelerometer;

	private ShakeDetector mShakeDetector;

	private SharedPreferences preferences;

	static TextView Editext_PopUp1;

	static TextView Tv_currency_val;

	ListView listview;

	ActionBar actionBar;

	Currency_Adapter_Optional adapter;

	String[] Str_Amt_Array;

	static DefaultHttpClient httpclient;
	static HttpGet httpget;
	static HttpPost httppost;
	static HttpResponse response;

	private static String currency_symbol;

	static String shared_currencylist_value;

	static String shared_currencylist;

	private static String lat_long;

	static String p_id;
	String Email;
	String p_city;
	String p_lat_long;
	String p_currency;

	// Address parts
	static String str_apt, str_calling_type, str_city, str_country, str_lat,
			str_lat_lon, str_lon, str_state, str_street, str_zip;

	/**
	 * Defaults start as a single space, empty string or "USD" rather than null, so string work on
	 * them does not throw before they are set.
	 */
	static String get_security_deposit = " ";
	static String cal = "";
	static String get_cancel_policy = " ";
	static String Str_Static_var = "data";
	static String currency = "USD";
	static String session_miles = "";
	static String session_title = "";
	static String session_summary = "";
	static String session_price = "";
	static String session_amen = "";
	static String session_cal = "";
	static String session_address = "";
	static String session_image = "";
	static String get_calender_checked = "";
	static String steps = "";
	private static String str_price_at_location = "";
	private static String str_max_coverage_km = "";
	private static String str_instant_booking = "";
	static String str_mileage_limit_day = "";
	static String str_mileage_limit_week = "";
	static String Mileage = "";
	static String str_mileage_limit_month = "";
	static String str_extra_fee = "";
	/**
	 * size starts at 1 and airport_data at 0; jsonarray_shipping starts as an empty array shared
	 * by every instance.
	 */
	static int size = 1;
	private static JSONArray jsonarray_shipping = new JSONArray();
	static int airport_data = 0;

	int position = 0;
	String title = "";
	String str_calling = "";
	public Fragment_List f_list = new Fragment_List();
	ColorDrawable colorDrawable = new ColorDrawable();
	private ArrayList<String> images = new ArrayList<String>();
	private ArrayList<String> images_id = new ArrayList<String>();
	ArrayList arraylist11 = new ArrayList<>();
	int feed_back = 1;
	ArrayList<Currency_Bean> arraylist = new ArrayList<Currency_Bean>();
	String str_car_type = "";
	String str_transmission = "";
	String str_car_make = "";
	String str_car_model = "";
	String str_year = "";
	String str_mileage = "";
	String str_price = "";
	String str_per_week_price = "";
	String str_per_month_price = "";

	// Date range picked in the calendar dialog
	String from;
	Date from1;
	String from2;
	String to;
	Date to1;
	String to2;
	/**
	 * Tap counter for the date dialog: 0 means the next tap picks the start date, 1 means it picks
	 * the end date.
	 */
	int count1 = 0;
	/**
	 * formatter1 yields the day-month-year text given to popup and to Date.parse; its month
	 * abbreviation follows the device's default locale.
	 */
	final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
	final SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MMM-yyyy");
	private ArrayList<String> array_book = new ArrayList<String>();
	private ArrayList<Date> array_booked_disable = new ArrayList<Date>();
	private ArrayList<String> array_avail = new ArrayList<String>();
	private ArrayList<String> array_unavail = new ArrayList<String>();

	private CaldroidFragment dialogCaldroidFragment_start;


	/**
	 * The listener works only through this field and dereferences it on every tap, so it must be
	 * assigned before any date is selected.
	 */
	public CaldroidFragment dialogCaldroidFragment_start1;
	/**
	 * Built as a final instance field, so it holds a reference to this Activity and reads its
	 * count1, from and to fields.
	 */
	final CaldroidListener listener1 = new CaldroidListener() {
		@SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
		@Override
		public void onSelectDate(Date date, View view) {

			// Taps are handled only while the dialog fragment is visible.
			if (dialogCaldroidFragment_start1.isVisible()) {

				// First tap picks the start date, second tap the end date
				if (count1 == 0) {
					// The start date is kept three ways: yyyy-MM-dd text in from2, day-month-year
					// text in from, and the Date in from1 for highlighting the range later.
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					String from_formatedDate = df.format(date);

					from2 = from_formatedDate;
					from = formatter1.format(date);

					from1 = date;
					// Moves the counter to 1, so the next tap is handled as the end date.
					count1++;
					System.out.println(count1);
					Toast.makeText(Add_Item_Final.this,
							getString(R.string.Select_End_Date), Toast.LENGTH_SHORT).show();
				} else if (count1 == 1) {

					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					String from_formatedDate = df.format(date);
					to2 = from_formatedDate;

					Date date_current=null;
					Date date2=null;
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

					try {
						date_current = sdf.parse("2016-03-07");
						date2 = sdf.parse("2016-03-08");

					} catch (ParseException e1) {
						e1.printStackTrace();
					}




					System.out.println("date"+date_current);
					System.out.println("date2"+date);

					// Mirrors the start branch: to1 keeps the Date, to the day-month-year text,
					// and to2 the yyyy-MM-dd text.
					to1 = date;
					to = formatter1.format(date);
					// Reset before validation, so after a rejected range the next tap starts a new
					// selection rather than picking the end date again.
					count1 = 0;


					System.out.println(from1.toString() + to1.toString());
					// Highlights from1 through to1 before the order check, so even a reversed pair
					// is briefly shown as selected.
					dialogCaldroidFragment_start1.setSelectedDates(from1, to1);

					Drawable blue = new ColorDrawable(getResources().getColor(
							R.color.blue));
					Drawable green = new ColorDrawable(Color.GREEN);
					dialogCaldroidFragment_start1.refreshView();

					// Both day-month-year strings are turned into epoch milliseconds and compared.
					// If the start and end fall on the same day, the values are equal, so the
					// range is accepted.
					if (Date.parse(from)<=Date.parse(to)) {
						System.out.println("====from2===>"+from2);
						System.out.println("====to===>"+to);
						System.out.println("====from===>"+from);
						System.out.println("====to2===>"+to2);
						// Passes both text forms of each date along with the current currency
						// symbol and price; the dialog is dismissed only on this accepted path.
						popup(from, to, from2, to2, currency_symbol,get_str_price);
						dialogCaldroidFragment_start1.dismiss();
					}else{
						Toast.makeText(Add_Item_Final.this, getString(R.string.Selectdategreater_startingdate),Toast.LENGTH_SHORT).show();
					}

				}
				// If the fragment is being removed, the counter is reset so a half-finished
				// selection does not carry over.
				if (dialogCaldroidFragment_start1.isRemoving()) {
					System.out.println("detached");
					count1 = 0;
				}
			}

		}

		@Override
		public void onChangeMonth(int month, int year) {
			String text = "month: " + month + " year: " + year;
			System.out.println(text);
			Async_calenter async_cal = new Async_calenter(p_id,
					String.valueOf(month), String.valueOf(year));
			async_cal.execute();
		}

		@Override
		public void onLongClickDate(Date date, View view) {
		}

		@Override
		public void onCaldroidViewCreated() {

			System.out.println("created");
			// Each newly created calendar view starts by waiting for a start-date tap, even if an
			// earlier dialog was closed after only one tap.
			count1 = 0;
		}

	};
	/**
	 * Instance-level address and coordinate values, separate from the static str_* address fields
	 * above.
	 */
	String session_apt;
	String session_street;
	String session_city;
	String session_state;
	String session_zip;
	String session_country;

	String sesssion_lat;
	String session_lon;

}
