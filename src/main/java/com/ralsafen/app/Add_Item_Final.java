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
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.WindowManager;
import android.graphics.Typeface;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import com.nispok.snackbar.Snackbar;
import java.util.Calendar;
import android.content.ActivityNotFoundException;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View.OnClickListener;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import android.os.AsyncTask;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import com.melberel.adapter.ImageAdapter_Bitmap_Add_Listed;
import android.content.ContentValues;

/**
 * Activity whose state is mostly static, so values set by one instance stay visible after it is
 * gone until something overwrites them.
 */
/**
 * Clicks from every view wired in init arrive at this activity's own onClick, because init passes
 * this as the listener.
 */
/**
 * Nearly all state is static so the static nested helpers can reach it without an instance; one
 * live screen is assumed, and add_Item_Final and context must point at it.
 */
/**
 * Activity for adding a car listing and editing an existing one.
 */
/**
 * Nearly all state is static, so it is shared by every instance of this activity, and the last
 * values written stay in place until overwritten.
 */
/**
 * Activity for editing a listing. Holds the shared static state used while editing, and the
 * background task that loads a product's details and images from the server and stores them in
 * those fields.
 */
/**
 * The activity is its own click listener, and its running instance is published through
 * add_Item_Final so that static code can reach resources and pass it to adapters.
 */
@SuppressWarnings({ "deprecation", "null" })
public class Add_Item_Final extends ActionBarActivity implements View.OnClickListener {
	/**
	 * This field, not the onCreate argument, is what the calendar row hands to Calenter.
	 */
	Bundle savedInstanceState;

	/**
	 * Static so alert_loader_dismiss can close the currency list dialog from outside;
	 * custom_dialog_price declares its own local dialog, which hides this field.
	 */
	static Dialog dialog;

	// ============Rl===========///
	/**
	 * Red step markers. The watchers only ever set these to VISIBLE and never hide them, so a
	 * marker shown after one edit stays shown even if a later edit empties a field.
	 */
	// Static, so these views stay referenced after the activity is destroyed and are replaced only
	// when init runs again.
	public static RelativeLayout Rl_finish;
	public static RelativeLayout Rl_mileage;

	public static RelativeLayout Rl_1_Red;
	/**
	 * Rl_2_Red to Rl_6_Red are progress markers that are lit cumulatively, one more for each
	 * filled section.
	 */
	/**
	 * Progress markers that are shown cumulatively with View_1_Red to View_6_Red, according to how
	 * many of five session values are filled.
	 */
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
	/**
	 * Enabled state and label are driven by amen_cal1.
	 */
	public static TextView Tv_miles, Tv_Next;

	static TextView Tv_long_term;

	/**
	 * Tv_Photos_Value's text stands in for the photo step: any non-empty text counts as filled,
	 * including "0".
	 */
	public static TextView Tv_No_of_Photos, Tv_Optional, Tv_Photos_Value,
			Tv_cancelation;

	TextView Tv_date_arrive_listv, Tv_date_depart_listv;

	/**
	 * Made visible after a load only when the server returned a non-empty coverage_limit.
	 */
	static ImageView calender_tick, cancel_tick, location_tick, photo_tick,
			amen_tick, price_tick, title_tick, miles_tick,
			dellivery_location_tick;

	static Button imageButton_share, imageView1_done;

	/**
	 * context, add_Item_Final and ctxx are static and are reassigned at each onCreate, so they
	 * point to the most recent instance, with ctxx holding the application context. The watchers
	 * use add_Item_Final for colour resources.
	 */
	/**
	 * Used by Alert, Alert1 and the exit broadcasts, so it must be non-null before any of them
	 * runs.
	 */
	/**
	 * Used for the error dialog and for the done label text.
	 */
	/**
	 * Used for string resources and the error dialog, so it must be set before the task completes
	 * or getResources fails with a NullPointerException.
	 */
	public static Context context;

	static Context ctxx;

	// Currency
	private SQLiteDatabase sql_db;
	/**
	 * Starts empty; because it is static, it keeps the last value assigned anywhere in the
	 * process.
	 */
	/**
	 * Set together with currency by the currency callback.
	 */
	static String currncy = "";

	private DBHelper helper;

	/**
	 * Created once with the class and never reset here, so items added earlier stay in the list
	 * until they are removed.
	 */
	/**
	 * Image beans for the edited product, cleared and refilled by editliting.
	 */
	/**
	 * Shared image list; Async_Edit_Product1 clears it in onPreExecute and again before refilling
	 * it, so it only ever holds the latest fetch's images.
	 */
	/**
	 * Drives the photo pager. When it is empty, the placeholder layout is shown instead of the
	 * pager.
	 */
	/**
	 * Shared image list. It is cleared in onPreExecute and again before being refilled, so after a
	 * load it holds only the images of the last product object in the response.
	 */
	/**
	 * Its emptiness alone decides between the empty-photo placeholder and the pager.
	 */
	static ArrayList<Edit_Image_Bean> arraylist_image = new ArrayList<Edit_Image_Bean>();

	// Static bitmap list shared across instances. init empties it so that pictures from an earlier
	// listing are not shown again.
	private static ArrayList<Bitmap> array_bitmap = new ArrayList<Bitmap>();
	/**
	 * Replaced with new lists on every watcher pass. arrayList holds all fields in a fixed order,
	 * arrayList_count collects the empty ones, and arrayList_layout_visible holds the non-empty
	 * ones among the first five.
	 */
	public static ArrayList<String> arrayList;
	public static ArrayList<String> arrayList_layout_visible;
	public static ArrayList<String> arrayList_count;

	// The page indicator is only looked up in init. Nothing here binds it to the pager.
	private static CirclePageIndicator pageindicator;

	public static ViewPager viewPager;

	/**
	 * Read from the top level of the edit response, beside the product array.
	 */
	private static String pro_stat;
	/**
	 * Each of these is compared with equals and never null-checked, so a missing value must be an
	 * empty string rather than null.
	 */
	private static String com_stat;
	private static String pay_stat;
	/**
	 * Static editor taken from preferences in onCreate; it is shared by every instance, so a later
	 * onCreate replaces it.
	 */
	/**
	 * Shared static editor; in the shown code it is assigned only in the currency case of onClick,
	 * and the title and summary popups write through it.
	 */
	/**
	 * Shared by every instance; assigned from the "Renters" preferences when the currency row is
	 * clicked.
	 */
	/**
	 * Must be created before the task completes, because the listing address is written and
	 * committed through it.
	 */
	private static SharedPreferences.Editor editor;
	/**
	 * Copied into session_summary only by the title watcher.
	 */
	// Values returned by the step screens. Whether each one is empty before a result arrives
	// decides between the "saved" and "updated" messages.
	/**
	 * The long-term label reads ON only when both strings are non-null and non-empty, e.g. "100"
	 * and "" gives OFF.
	 */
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

	/**
	 * Public and static; the title popup reads its current text as the starting value of the edit
	 * field.
	 */
	/**
	 * Static view references that Address_details reads and writes directly, so they must already
	 * point at inflated views when it is called.
	 */
	/**
	 * After the tick logic runs, the task reads the title, miles, price and address back from
	 * these views, so their current text decides progress and completion.
	 */
	/*TextView*/
	public static TextView Tv_Tittle;
	/*Varibales*/
	public static RelativeLayout Rl_image_empty;

	public static ImageView Iv_image;

	public static TextView Tv_Address;

	/**
	 * Public static so other code can set it; its text seeds the price popup's edit field each
	 * time the popup opens.
	 */
	public static TextView Tv_Price;

	/**
	 * Shows the currency symbol; GET_Optional_Currency rewrites it whenever a currency is chosen.
	 */
	public static TextView Tv_Sym;

	/**
	 * Values parsed from the product; get_str_perweek and get_str_permonth are also replaced by
	 * the long-term callback, and get_str_currency by the currency callback.
	 */
	private static String minimum_stay1;

	/**
	 * Static loader built from this activity in onCreate, so it refers to the latest instance.
	 */
	/**
	 * Shown in each task's onPreExecute and dismissed in onPostExecute.
	 */
	/**
	 * Dismissed on every branch of onPostExecute, including both error branches.
	 */
	static Common_Loader custom_common_loader;

	static TextView textView_cancel_value;

	/**
	 * Static reference that stays null until code assigns it an instance.
	 */
	/**
	 * Instance used by amen_cal1 to reach resources for colours.
	 */
	/**
	 * Static self reference, used as the photo adapter's context and for colour lookups inside the
	 * task.
	 */
	/**
	 * Supplies colour resources for the finish bar and is passed as the activity argument to the
	 * image adapter.
	 */
	public static Add_Item_Final add_Item_Final = null;

	/**
	 * The sensor manager, accelerometer handle and shake detector are created in onCreate; the
	 * detector's listener is set at the end of onCreate.
	 */
	private SensorManager mSensorManager;

	private Sensor mAccelerometer;

	private ShakeDetector mShakeDetector;

	/**
	 * Opened in onCreate on the "Renters" file in mode 0 (private). The user email, address parts,
	 * currency, title and feedback flag are read from it once, at creation.
	 */
	/**
	 * Assigned in the currency-row handler of the price popup; it stays null until that
	 * handler has run.
	 */
	private SharedPreferences preferences;

	static TextView Editext_PopUp1;

	static TextView Tv_currency_val;

	ListView listview;

	ActionBar actionBar;

	Currency_Adapter_Optional adapter;

	String[] Str_Amt_Array;

	/**
	 * Reassigned on every editliting run and by Async_Add_Location; Async_Add_Location keeps its
	 * own response in a local variable instead of the shared field.
	 */
	/**
	 * Static and shared across tasks. Two tasks running at once would overwrite each other's
	 * client, request and response.
	 */
	static DefaultHttpClient httpclient;
	static HttpGet httpget;
	static HttpPost httppost;
	static HttpResponse response;

	private static String currency_symbol;

	/**
	 * The currency value falls back to "USD" in onCreate when the stored string is blank or
	 * contains only whitespace.
	 */
	/**
	 * Sent as the code query parameter; editliting reads it when the task object is constructed,
	 * so a later currency change affects only tasks created afterwards.
	 */
	/**
	 * Currency code sent as the "code" query parameter. It is read only when a task instance is
	 * constructed.
	 */
	static String shared_currencylist_value;

	static String shared_currencylist;

	/**
	 * Built as latitude + "," + longitude, so lat "12.5" and long "77.6" give "12.5,77.6".
	 */
	private static String lat_long;

	/**
	 * p_id is sent as an extra to both the photo screen and the payment screen; it is null until
	 * something assigns it.
	 */
	// p_id and str_calling_type come from the launch bundle. steps keeps its last value across
	// instances unless a new "Steps" extra replaces it.
	/**
	 * Passed to nearly every child screen, under differing extra keys: BUNDLE_P_ID, PROPERTY_ID,
	 * P_ID, OPTIONAL_DETAILS_PRO_ID_2 and OPTIONAL_DETAILS_PRO_ID_3.
	 */
	/**
	 * Product id used both in the editliting query string and as the P_Id form value of
	 * Async_Add_Location, so it must be set before either task is created.
	 */
	// -------for get json
	/**
	 * Product id sent as the "p_id" query parameter. It is captured into the URL at task
	 * construction, not at execute.
	 */
	/**
	 * Passed unchanged to the image adapter together with the photo list.
	 */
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
	/**
	 * Starts as a single space rather than empty. Since the cancellation check compares against ""
	 * exactly, this value counts as present once the title watcher copies it into session_cal.
	 */
	/**
	 * The session values seed the popups and the calendar extras; get_cancel_policy starts as a
	 * single space rather than an empty string, and that space is what is sent until it is
	 * replaced.
	 */
	/**
	 * Starts as a single space, not empty, until a fetch replaces it with the server's
	 * cancellation_policy value.
	 */
	/**
	 * A single space, not an empty string, marks an unset cancel policy, and the cancel tick check
	 * compares against that space.
	 */
	/**
	 * The single-space default means no policy for the cancel tick. The session_cal copy treats
	 * only "" as unset, so the default still counts as present for completion.
	 */
	static String get_cancel_policy = " ";
	/**
	 * Str_Static_var starts as "data" and IMAGE_GET switches it to "call_fragment";
	 * shared_currencylist_value is sent as the code query parameter of the fetch.
	 */
	static String Str_Static_var = "data";
	/**
	 * Starts as "USD" and is replaced by both currency callbacks.
	 */
	static String currency = "USD";
	/**
	 * Static snapshot of the draft shared by the three watchers. Each edit rewrites title, miles,
	 * price, address and image from the views; session_amen is only read, and session_cal and
	 * session_summary are refreshed only by title edits.
	 */
	/**
	 * Progress markers checked in a fixed order by amen_cal1; an empty string means that step is
	 * not done yet.
	 */
	/**
	 * Initialized to empty strings so the equals("") checks in Address_details work before any
	 * value is set.
	 */
	/**
	 * Snapshots of the section texts. Finishing needs all five non-empty, checked in the order
	 * title, summary, price, address, image.
	 */
	/**
	 * Five of these are read back from the views, and with session_amen and session_cal they form
	 * the seven entries that the completion check walks.
	 */
	static String session_miles = "";
	static String session_title = "";
	static String session_summary = "";
	/**
	 * session_price is copied from Tv_Price when the popup opens; session_address is passed as the
	 * city extra by the done button.
	 */
	static String session_price = "";
	static String session_amen = "";
	static String session_cal = "";
	static String session_address = "";
	static String session_image = "";
	/**
	 * Any non-empty value shows the calendar tick.
	 */
	static String get_calender_checked = "";
	static String steps = "";
	/**
	 * Filled from the product JSON; they stay empty strings until a load succeeds, which keeps the
	 * delivery tick hidden.
	 */
	/**
	 * Starts as an empty string, so code that reads it before a successful load sees "" rather
	 * than null.
	 */
	private static String str_price_at_location = "";
	private static String str_max_coverage_km = "";
	private static String str_instant_booking = "";
	/**
	 * Copied into session_miles on every edit; while it is empty, the miles step blocks
	 * completion.
	 */
	static String str_mileage_limit_day = "";
	static String str_mileage_limit_week = "";
	static String Mileage = "";
	static String str_mileage_limit_month = "";
	static String str_extra_fee = "";
	/**
	 * size starts at 1 and airport_data at 0; jsonarray_shipping starts as an empty array shared
	 * by every instance.
	 */
	/**
	 * Increases by one for every empty field on every watcher pass and is never reset here, so it
	 * is a running total rather than the current count. For example, two passes with three empty
	 * fields each take it from 1 to 7.
	 */
	/**
	 * Starts at 1 and gains one for each empty progress entry on every Address_details call; it is
	 * not reset there, so repeated calls accumulate.
	 */
	/**
	 * size starts at 1 and is incremented once for each empty section in the task's loop, and is
	 * never reset there, so it grows across runs. airport_data must be positive for the delivery
	 * tick that depends on coverage distance.
	 */
	/**
	 * Starts at 1 and grows by one for every empty entry on each completion of the task; this
	 * method never resets it, so repeated runs add up.
	 */
	static int size = 1;
	/**
	 * Starts empty until Get_Val_Final supplies an array.
	 */
	private static JSONArray jsonarray_shipping = new JSONArray();
	/**
	 * Holds the number of airport entries from the last fetch whose airport_data array was
	 * non-empty; an empty array leaves the earlier count in place.
	 */
	/**
	 * Number of entries in the response's airport_data array. It is assigned only when that array
	 * is non-empty, so a later load with an empty array keeps the previous count.
	 */
	/**
	 * Must be positive for the coverage-distance path to show the delivery tick.
	 */
	static int airport_data = 0;

	int position = 0;
	String title = "";
	/**
	 * Set to "Optional List Your Car" just before the editliting task is started from the optional
	 * rooms row.
	 */
	/**
	 * Instance fields written by the inner editliting task; str_calling decides whether a
	 * finished load opens the optional-listing screen.
	 */
	String str_calling = "";
	public Fragment_List f_list = new Fragment_List();
	ColorDrawable colorDrawable = new ColorDrawable();
	/**
	 * Photo entries and their ids, both starting empty. They are handed together to
	 * Add_Listing_Photo when the photo area is clicked.
	 */
	private ArrayList<String> images = new ArrayList<String>();
	private ArrayList<String> images_id = new ArrayList<String>();
	ArrayList arraylist11 = new ArrayList<>();
	/**
	 * Starts at 1, but onCreate overwrites it with feed_back_value, which defaults to 0 when
	 * absent. Shake feedback therefore stays off unless that preference holds exactly 1.
	 */
	int feed_back = 1;
	ArrayList<Currency_Bean> arraylist = new ArrayList<Currency_Bean>();
	/**
	 * Instance fields, unlike the static ones, so they are written on the enclosing activity
	 * instance of an Async_Edit_Product1 task.
	 */
	/**
	 * Instance fields, empty by default, passed on unchanged as CAR_ and PRICE extras.
	 */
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
	 * formatter1 yields the day-month-year text given to popup; its month
	 * abbreviation follows the device's default locale.
	 */
	final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
	final SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MMM-yyyy");
	private ArrayList<String> array_book = new ArrayList<String>();
	private ArrayList<Date> array_booked_disable = new ArrayList<Date>();
	private ArrayList<String> array_avail = new ArrayList<String>();
	private ArrayList<String> array_unavail = new ArrayList<String>();

	/**
	 * Read only in the restore branch of Calenter; the dialog that is actually built and shown is
	 * dialogCaldroidFragment_start1.
	 */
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

					// The start and end dates are compared as epoch milliseconds. If the start and
					// end fall on the same day, the values are equal, so the range is accepted.
					if (from1.getTime()<=to1.getTime()) {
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
	/**
	 * Draft address parts read once in onCreate. Here they are only joined into a printed location
	 * string.
	 */
	String session_apt;
	String session_street;
	String session_city;
	String session_state;
	String session_zip;
	String session_country;

	String sesssion_lat;
	String session_lon;


	/*
	 * Drives the last review screen for a listing draft. onCreate reads the saved draft values from
	 * the "Renters" preferences, starts an Async_Edit_Product task when a connection is available, and
	 * then wires clicks for the photo area, the share/pay button and the two finish controls. Three
	 * text watchers, on title, price and address, run the same check on every edit: they copy the
	 * on-screen values into static session_* fields, show a growing run of red step markers, and
	 * enable finishing only when every field is non-empty. State is shared through static fields, so
	 * each new onCreate replaces the references and snapshots used by the watchers and listeners.
	 */


    /**
     * Order matters here. Preferences are read first so the fields hold draft values.
     * Actionbar_Menu, init and RemoveSession then run before any listener is attached, and the
     * listeners dereference static view fields such as Rl_image_empty, imageButton_share,
     * Rl_finish, Tv_Next and the three text views straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_item_final);
        ctxx = getApplicationContext();
        context=this;
        custom_common_loader=new Common_Loader(context);
        helper=new DBHelper(this);
        add_Item_Final=this;
        preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();



        Email= preferences.getString("UserEmail", "");
        // ===============common share prefence session===========
        session_city = preferences.getString("ad_city","");

        session_state = preferences.getString("ad_state","");
        session_country = preferences.getString("ad_country","");
        session_street = preferences.getString("ad_street","");
        session_apt = preferences.getString("ad_apt","");
        session_zip = preferences.getString("ad_zip","");
        sesssion_lat = preferences.getString("lat","");
        shared_currencylist_value = preferences.getString("currency_valuw","");
        shared_currencylist = preferences.getString("currency","");
        // Unlike the other keys, a missing ad_title defaults to a single space, so session_title
        // is non-empty until a watcher replaces it with Tv_Tittle's text.
        session_title = preferences.getString("ad_title"," ");
        System.out.println("====session_title=========piku=========" + session_title);
        // The parts are joined with no separator, so street "A" and city "B" give "AB…". The
        // result is only printed.
        String location=session_street
                +session_city + session_state
                + session_country;
        System.out.println("====location=========piku=========" + location);
        // The default here is 0, not the field's initial 1, so a fresh install never shows the
        // shake dialog.
        feed_back = preferences.getInt("feed_back_value", 0);



        // Only created here; the shake callback is attached at the end of this method.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();


        // trim() makes a whitespace-only value count as blank, so "  " becomes "USD".
        if(shared_currencylist_value.trim().length()<=0)
        {
            shared_currencylist_value="USD";
        }
        Log.e("Email------>",""+Email);

        Log.e("session_title------>",""+session_title);


        Actionbar_Menu();
        init();
        RemoveSession();
        // When online, start the edit-product task. When offline, show the alert instead; in both
        // cases the rest of onCreate still wires the listeners.
        if(isConnectingToInternet())
        {

            // Any exception from creating or starting the task is swallowed, so the screen stays
            // open without that task.
            try
            {
                final Async_Edit_Product loadStickerList;
                loadStickerList = new Async_Edit_Product();
                loadStickerList.execute();
            }
            catch (Exception e)
            {

            }
        }
        else
        {
            Alert("Oops!", getResources().getString(R.string.check_internet_connection));
        }

        // Tapping the photo area opens the photo screen, but only when a connection is available;
        // otherwise it shows an alert.
        Rl_image_empty.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {


                if(isConnectingToInternet())
                {
                    // Passes the current photo lists and the caller tag "Add_Item_Final" to
                    // Add_Listing_Photo before the activity is started.
                    Add_Listing_Photo.Update_Photo_Listed_btn.Photo_Listed_btn(images, images_id, "Add_Item_Final");
                    System.out.println("Add_Item_Final==================" + images_id.size());


                    // The "add_item" extra and the product id tell the photo screen which flow it
                    // came from and which product it is editing.
                    Intent int_add_photo = new Intent(Add_Item_Final.this, Add_Listing_Photo.class);
                    int_add_photo.putExtra("ADD_ITEM_FINAL", "add_item");
                    int_add_photo.putExtra("ADD_ITEM_FINAL_P_Id", p_id);
                    startActivity(int_add_photo);
                    Add_Item_Final.this.overridePendingTransition(R.anim.enter, R.anim.exit);

                }
                else
                {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
            }
        });


        // This button's action depends on its displayed text, not on any stored state.
        imageButton_share.setOnClickListener(new View.OnClickListener()
        {



            @Override
            public void onClick(View v)
            {

                // Only an exact, case-sensitive "Pay" opens Listing_Payment with pro_id set to
                // p_id. Any other label, such as "pay", only prints "pending".
                if(imageButton_share.getText().toString().equals("Pay"))
                {
                    Intent int_pay=new Intent(Add_Item_Final.this,Listing_Payment.class);
                    int_pay.putExtra("pro_id", p_id);
                    startActivity(int_pay);
                    Add_Item_Final.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                else
                {
                    System.out.println("pending");
                }


            }
        });



        // Each click starts a new Async_Task_Upload instance. Whether the click gets here depends
        // on the enabled state that the text watchers last set.
        Rl_finish .setOnClickListener(new View.OnClickListener()
        {


            @Override
            public void onClick(View v)
            {

                Log.e("session_title----->",""+session_title);
                Log.e("session_miles----->",""+session_miles);
                Log.e("session_price----->",""+session_price);
                Log.e("session_address----->",""+session_address);
                Log.e("str_lat_lon----->",""+str_lat_lon);

                Async_Task_Upload async_Task_Profile = new Async_Task_Upload();
                async_Task_Profile.execute();




            }
        });

        // Same upload path as Rl_finish. When the draft is complete, Rl_finish is hidden, so
        // Tv_Next is the control the user can reach.
        Tv_Next .setOnClickListener(new View.OnClickListener()
        {


            @Override
            public void onClick(View v)
            {

                Log.e("session_title----->",""+session_title);
                Log.e("session_miles----->",""+session_miles);
                Log.e("session_price----->",""+session_price);
                Log.e("session_address----->", "" + session_address);
                Log.e("str_lat_lon----->", "" + str_lat_lon);

                Async_Task_Upload async_Task_Profile = new Async_Task_Upload();
                async_Task_Profile.execute();



            }
        });

        // Recomputes the whole completeness state after each title edit. It reads every field from
        // the views rather than from the edited text, so all three watchers produce the same
        // snapshot for the same screen.
        Tv_Tittle.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // New lists are created on each pass, so the public static lists reflect only this
                // edit and nothing from earlier passes.
                arrayList = new ArrayList<>();
                arrayList_count = new ArrayList<>();
                arrayList_layout_visible=new ArrayList<>();

                // Only this watcher also refreshes session_summary and session_cal, from
                // get_str_description and get_cancel_policy.
                session_title = Tv_Tittle.getText().toString();
                session_summary=get_str_description;
                session_miles=str_mileage_limit_day;
                session_price = Tv_Price.getText().toString();
                session_address = Tv_Address.getText().toString();
                session_image=  Tv_Photos_Value.getText().toString();
                session_cal = get_cancel_policy;

                // Counts the non-empty fields among title, miles, price, address and image, which
                // gives a step count from 0 to 5. Amenities and cancellation are not counted.
                if(!session_title.equals(""))
                {
                    arrayList_layout_visible.add(session_title);
                }
                if(!session_miles.equals(""))
                {
                    arrayList_layout_visible.add(session_miles);
                }

                if(!session_price.equals(""))
                {
                    arrayList_layout_visible.add(session_price);
                }
                if(!session_address.equals(""))
                {
                    arrayList_layout_visible.add(session_address);
                }
                if(!session_image.equals(""))
                {
                    arrayList_layout_visible.add(session_image);
                }

                // Each count turns on one more marker pair, and these checks are separate ifs, not
                // else-ifs. For example, title "X", price "10" and photos "2" with empty miles and
                // address give 3, which shows Rl_2/3/4_Red and View_1/2/3_Red. A count of 0
                // changes nothing.
                if(arrayList_layout_visible.size()==1)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);

                }

                if(arrayList_layout_visible.size()==2)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==3)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==4)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                    Rl_5_Red.setVisibility(View.VISIBLE);
                    // With four filled fields, View_5_Red is the fourth connector; there is no
                    // View_4_Red.
                    View_5_Red.setVisibility(View.VISIBLE);
                }

                if(arrayList_layout_visible.size()==5)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                    Rl_5_Red.setVisibility(View.VISIBLE);
                    View_5_Red.setVisibility(View.VISIBLE);
                    Rl_6_Red.setVisibility(View.VISIBLE);
                    View_6_Red.setVisibility(View.VISIBLE);
                }


                Log.e("arrayList_layout_visible----->",""+arrayList_layout_visible.size());
                // Six entries in this order. This watcher leaves out session_cal, so an empty
                // cancellation value does not add to size here.
                arrayList.add(session_title);
                arrayList.add(session_miles);
                arrayList.add(session_price);
                arrayList.add(session_address);
                arrayList.add(session_image);
                arrayList.add(session_amen);

                // Each empty entry goes into arrayList_count and adds one to the static size.
                for(int i=0;i<arrayList.size();i++)
                {
                    if(arrayList.get(i).isEmpty())
                    {
                        arrayList_count.add(arrayList.get(i));
                        size = size+1;
                        Log.e("size-empty----->",""+arrayList_count.size());

                        Log.e("size------>", "" + arrayList_count);
                    }

                }
                // The label is reset to "incompleted" on every pass; the chain below overwrites it
                // only for the amenities, cancellation and done cases.
                Tv_Next.setText(R.string.incompleted);
                // When the edited field has just become empty, Rl_finish is also greyed out. The
                // chain below then disables both controls again, because the title is empty.
                if(s.length()==0)
                {
                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                // The first missing field in the order title, miles, price, address, image,
                // amenities, cancellation decides the outcome. For example, a filled title with
                // empty miles stops at the miles branch and disables both controls, and the later
                // checks are not reached.
                if(session_title.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_miles.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_price.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_address.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_image.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_amen.equals(""))
                {
                    // Amenities and cancellation are checked only after the five base fields pass.
                    // These branches also change the label so the user can see which step is left.
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_amenties);
                }
                else if(session_cal.equals(""))
                {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_cancellation);
                }
                else
                {



                    // When the draft is complete, Rl_finish is hidden while it is enabled and
                    // coloured blue, so Tv_Next, enabled and showing "done", becomes the visible
                    // way to upload.
                    Rl_finish.setVisibility(View.GONE);

                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.app_blue));
                    Rl_finish.setEnabled(true);
                    Tv_Next.setEnabled(true);
                    Tv_Next.setText(getResources().getString(R.string.done));
                }


                Log.d("split_Array-empty-->", "" + arrayList);
            }
        });



        // Same steps as the title watcher, but session_summary and session_cal are left as they
        // are, so the cancellation check uses whatever value the last title edit copied in.
        Tv_Price.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // Fresh lists on every price edit, as in the title watcher.
                arrayList = new ArrayList<>();
                arrayList_count = new ArrayList<>();
                arrayList_layout_visible=new ArrayList<>();



                // The snapshot is read from the views, so a price edit also picks up current
                // title, address and photo text.
                session_title = Tv_Tittle.getText().toString();
                session_miles=str_mileage_limit_day;
                session_price = Tv_Price.getText().toString();
                session_address = Tv_Address.getText().toString();
                session_image=  Tv_Photos_Value.getText().toString();



                if(!session_title.equals(""))
                {
                    arrayList_layout_visible.add(session_title);
                }
                if(!session_miles.equals(""))
                {
                    arrayList_layout_visible.add(session_miles);
                }

                if(!session_price.equals(""))
                {
                    arrayList_layout_visible.add(session_price);
                }
                if(!session_address.equals(""))
                {
                    arrayList_layout_visible.add(session_address);
                }
                if(!session_image.equals(""))
                {
                    arrayList_layout_visible.add(session_image);
                }


                // The same cumulative marker rule applies: the count of filled base fields picks
                // how many pairs become visible, and none are hidden.
                if(arrayList_layout_visible.size()==1)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);

                }

                if(arrayList_layout_visible.size()==2)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==3)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==4)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                    Rl_5_Red.setVisibility(View.VISIBLE);
                    View_5_Red.setVisibility(View.VISIBLE);
                }

                if(arrayList_layout_visible.size()==5)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                    Rl_5_Red.setVisibility(View.VISIBLE);
                    View_5_Red.setVisibility(View.VISIBLE);
                    Rl_6_Red.setVisibility(View.VISIBLE);
                    View_6_Red.setVisibility(View.VISIBLE);
                }


                Log.e("arrayList_layout_visible----->",""+arrayList_layout_visible.size());

                // Seven entries here, with session_cal last, so an empty cancellation value adds
                // one to size on price edits.
                arrayList.add(session_title);
                arrayList.add(session_miles);
                arrayList.add(session_price);
                arrayList.add(session_address);
                arrayList.add(session_image);
                arrayList.add(session_amen);
                arrayList.add(session_cal);

                for(int i=0;i<arrayList.size();i++)
                {
                    if(arrayList.get(i).isEmpty())
                    {
                        arrayList_count.add(arrayList.get(i));
                        size = size+1;
                        Log.e("size-empty----->",""+arrayList_count.size());

                        Log.e("size------>", "" + arrayList_count);
                    }

                }
                Tv_Next.setText(R.string.incompleted);
                // Greys out Rl_finish when the price field was just emptied; the price branch of
                // the chain then keeps both controls disabled.
                if(s.length()==0)
                {
                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                // A price edit can complete the draft only if the title, miles, address, photos,
                // amenities and the cancellation value from the last title edit are all non-empty.
                if(session_title.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_miles.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_price.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_address.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_image.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_amen.equals(""))
                {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_amenties);
                }
                else if(session_cal.equals(""))
                {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_cancellation);
                }
                else
                {

                    // The same completion behaviour as the title watcher: Rl_finish is hidden and
                    // Tv_Next shows "done" and accepts clicks.
                    Rl_finish.setVisibility(View.GONE);

                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.app_blue));
                    Rl_finish.setEnabled(true);
                    Tv_Next.setEnabled(true);
                    Tv_Next.setText(getResources().getString(R.string.done));
                }


                Log.d("split_Array-empty-->", "" + arrayList);
            }
        });



        // A third copy of the price watcher, triggered by address edits, with the same seven-entry
        // list and the same stale session_summary and session_cal.
        Tv_Address.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // Fresh lists on every address edit.
                arrayList = new ArrayList<>();
                arrayList_count = new ArrayList<>();
                arrayList_layout_visible=new ArrayList<>();


                session_title = Tv_Tittle.getText().toString();
                session_miles=str_mileage_limit_day;
                session_price = Tv_Price.getText().toString();
                session_address = Tv_Address.getText().toString();
                session_image=  Tv_Photos_Value.getText().toString();



                if(!session_title.equals(""))
                {
                    arrayList_layout_visible.add(session_title);
                }
                if(!session_miles.equals(""))
                {
                    arrayList_layout_visible.add(session_miles);
                }

                if(!session_price.equals(""))
                {
                    arrayList_layout_visible.add(session_price);
                }
                if(!session_address.equals(""))
                {
                    arrayList_layout_visible.add(session_address);
                }
                if(!session_image.equals(""))
                {
                    arrayList_layout_visible.add(session_image);
                }

                // The marker ladder again; for example, clearing the address after all five base
                // fields were filled lowers the count to 4, but Rl_6_Red stays visible.
                if(arrayList_layout_visible.size()==1)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);

                }

                if(arrayList_layout_visible.size()==2)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==3)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==4)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                    Rl_5_Red.setVisibility(View.VISIBLE);
                    View_5_Red.setVisibility(View.VISIBLE);
                }

                if(arrayList_layout_visible.size()==5)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                    Rl_5_Red.setVisibility(View.VISIBLE);
                    View_5_Red.setVisibility(View.VISIBLE);
                    Rl_6_Red.setVisibility(View.VISIBLE);
                    View_6_Red.setVisibility(View.VISIBLE);
                }


                Log.e("arrayList_layout_visible----->",""+arrayList_layout_visible.size());

                arrayList.add(session_title);
                arrayList.add(session_miles);
                arrayList.add(session_price);
                arrayList.add(session_address);
                arrayList.add(session_image);
                arrayList.add(session_amen);
                arrayList.add(session_cal);

                // Seven entries are scanned, so each address edit adds the number of currently
                // empty fields, cancellation included, to size.
                for(int i=0;i<arrayList.size();i++)
                {
                    if(arrayList.get(i).isEmpty())
                    {
                        arrayList_count.add(arrayList.get(i));
                        size = size+1;
                        Log.e("size-empty----->",""+arrayList_count.size());

                        Log.e("size------>", "" + arrayList_count);
                    }

                }
                Tv_Next.setText(R.string.incompleted);
                // Greys out Rl_finish when the address was just cleared; the address branch of the
                // chain then disables both controls.
                if(s.length()==0)
                {
                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                if(session_title.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_miles.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_price.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_address.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_image.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_amen.equals(""))
                {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_amenties);
                }
                else if(session_cal.equals(""))
                {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_cancellation);
                }
                else
                {

                    // Completion via an address edit hides Rl_finish and enables Tv_Next with the
                    // "done" label, as in the other watchers.
                    Rl_finish.setVisibility(View.GONE);

                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.app_blue));
                    Rl_finish.setEnabled(true);
                    Tv_Next.setEnabled(true);
                    Tv_Next.setText(getResources().getString(R.string.done));
                }


                Log.d("split_Array-empty-->", "" + arrayList);
            }
        });

        // The shake callback ignores the shake count and only gates on feed_back.
        mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener()
        {
            @Override
            public void onShake(int count) {
                // Offer the feedback dialog on shake while feedback is still enabled
                if (feed_back==1)
                {
                    // Opens the feedback dialog only while feed_back is 1, the value loaded from
                    // preferences in onCreate.
                    custom_dialog_feed_back();
                }
            }
        });
    }

	/*
	 * Drives the screen where a rental listing is filled in step by step. init looks up the views,
	 * makes this activity the click listener for each of them, hides the extra red markers, and reads
	 * the listing id, currency, city, location and calling type from the launch extras. Results from
	 * the step screens arrive in onActivityResult, sorted by request code. Each one copies the
	 * returned extras into static fields, shows a success dialog and usually reveals that step's tick
	 * icon. Most views and values are static, so every instance shares them and they remain after the
	 * activity closes. A shake listener is registered in onResume and removed in onPause.
	 */

	@Override
	@SuppressWarnings({ "static-access" })
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A cancelled step screen changes nothing. Request code 0
		// carries the title and summary.
		if (requestCode == 0 && resultCode == RESULT_OK) {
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
					int wordcount = countWords(get_str_description.toString());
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
					int wordcount = countWords(get_str_description.toString());
					System.out.println("====wordcount===>" + wordcount);

					int val_get = 150 - wordcount;
					if (val_get > 135) {

						title_tick.setVisibility(View.GONE);
					} else {
						title_tick.setVisibility(View.VISIBLE);
					}

				}
				Tv_Tittle.setText(get_str_title);
			}
		}
		// Request code 1 returns pricing. The weekly, monthly and currency values and the
		// instant-booking flag are stored whichever message is shown.
		if (requestCode == 1 && resultCode == RESULT_OK) {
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
				Tv_Price.setText(get_str_price);

			}

		}
		// Request code 2 returns mileage, extra fee, coverage and location price. The tick is
		// shown even before the day, week and month limits are read below.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			if (data != null) {

				Mileage = data.getStringExtra("key_mileage");
				str_extra_fee = data.getStringExtra("extra_fee");
				currency_symbol = data.getStringExtra("currency_sym");
				str_max_coverage_km = data.getStringExtra("maximum_coverage_km");
				str_price_at_location = data.getStringExtra("price_location");
				editor.putString("ad_miles", data.getStringExtra("day_miles"));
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
		if (requestCode == 5 && resultCode == RESULT_OK) {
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
		if (requestCode == 7 && resultCode == RESULT_OK) {
			if (data != null) {

				String str = data.getStringExtra("listing");
				if (str != null && str.equals("listings")) {
					Alert("Success!", "Your listing updated successfully.");
				}
			}

		}
		// Request code 8 is the calendar. The tick becomes visible on both paths, and the previous
		// New_Calendar value picks the message.
		if (requestCode == 8 && resultCode == RESULT_OK) {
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
		if (requestCode == 10 && resultCode == RESULT_OK) {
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
		View_1_Red = findViewById(R.id.view1_red_1);
		View_2_Red = findViewById(R.id.view1_red_2);
		View_3_Red = findViewById(R.id.view1_red_3);
		View_5_Red = findViewById(R.id.view1_red_5);
		View_6_Red = findViewById(R.id.view1_red_6);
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

	/*
	 * Runs the last step of creating a car listing. Each tapped row first checks connectivity, then
	 * opens the screen that edits one part of the listing, passing values held in this class's static
	 * fields. Title, description, prices, mileage limits, address, coordinates, currency and policy
	 * are kept in those statics, so child screens and popups all read the same values. Several
	 * launches use startActivityForResult, each with its own request code. Title and summary are
	 * edited in popups that commit the text to preferences and start an upload task, and a published
	 * listing opens a Caldroid date picker in place of the calendar screen.
	 */


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The camera layout and the camera image view do the same thing: they open the photo
            // screen with no extras and plain startActivity, so no result comes back here.
            case R.id.linearLayoutcamra_additem_final:

                if (isConnectingToInternet()) {


                    Intent int_add_photo = new Intent(this, Add_Listing_Photo.class);
                    startActivity(int_add_photo);

                    // overridePendingTransition applies to the transition just requested, so it
                    // has to come right after startActivity.
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
                break;


            case R.id.imageview_camera_additem_final_additem_final:

                if (isConnectingToInternet()) {

                    Intent int_add_photo = new Intent(this, Add_Listing_Photo.class);
                    startActivity(int_add_photo);

                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;

            // The details row and the title text view both open the overview screen with the id,
            // title and description, using request code 0.
            case R.id.relativelayout_listyoursapcce_details:

                if (isConnectingToInternet()) {

                    Intent title = new Intent(Add_Item_Final.this, Listing_overview.class);
                    title.putExtra("BUNDLE_P_ID", p_id);
                    title.putExtra("title", get_str_title);
                    title.putExtra("summary", get_str_description);

                    System.out.println("===get_str_description===" + get_str_description);

                    startActivityForResult(title, 0);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;


            case R.id.textView_list_your_space_write_title_1:

                if (isConnectingToInternet()) {

                    Intent title = new Intent(Add_Item_Final.this, Listing_overview.class);
                    title.putExtra("BUNDLE_P_ID", p_id);
                    title.putExtra("title", get_str_title);
                    title.putExtra("summary", get_str_description);

                    startActivityForResult(title, 0);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;

            // Request code 1 keeps the pricing result apart from the overview (0), mileage (2),
            // minimum stay (5) and calendar (8) requests started here.
            case R.id.relativelayout_listyoursapcce_details2:


                if (isConnectingToInternet()) {


                    // Sends the day, week and month prices, the currency code and its symbol, and
                    // the instant booking flag.
                    Intent price = new Intent(this, Pricing.class);
                    price.putExtra("BUNDLE_P_ID", p_id);

                    price.putExtra("day_price", get_str_price);
                    price.putExtra("week_price", get_str_perweek);
                    price.putExtra("month_price", get_str_permonth);
                    price.putExtra("currency_sym", currency_symbol);
                    price.putExtra("currency", get_str_currency);
                    price.putExtra("instantbook", str_instant_booking);

                    System.out.println("===================goms============================" + str_instant_booking);
                    startActivityForResult(price, 1);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }


                break;

            // Mileage row, request code 2. It sends the per-day, per-week and per-month mileage
            // limits, the extra fee, the mileage flag, the maximum coverage and the location
            // price, along with the same prices and currency that pricing receives.
            case R.id.relativelayout_listyoursapcce_mileage:


                if (isConnectingToInternet()) {

                    Intent mileage = new Intent(this, Mileage_Pricing.class);
                    mileage.putExtra("BUNDLE_P_ID", p_id);
                    mileage.putExtra("currency", get_str_currency);
                    mileage.putExtra("day_miles", str_mileage_limit_day);
                    mileage.putExtra("currency_sym", currency_symbol);
                    mileage.putExtra("day_price", get_str_price);
                    mileage.putExtra("week_price", get_str_perweek);
                    mileage.putExtra("month_price", get_str_permonth);
                    mileage.putExtra("email", Email);
                    mileage.putExtra("week_miles", str_mileage_limit_week);
                    mileage.putExtra("month_miles", str_mileage_limit_month);
                    mileage.putExtra("extra_fee", str_extra_fee);
                    mileage.putExtra("key_mileage", Mileage);
                    mileage.putExtra("maximum_coverage_km", str_max_coverage_km);
                    mileage.putExtra("price_location", str_price_at_location);

                    startActivityForResult(mileage, 2);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }


                break;


            // Documents use the OPTIONAL_DETAILS_PRO_ID_3 key for the id, the same key the
            // amenities screen receives.
            case R.id.relative_layout_Documents:
                if (isConnectingToInternet()) {
                    Intent int_file_up = new Intent(this, File_Uploading.class);
                    int_file_up.putExtra("OPTIONAL_DETAILS_PRO_ID_3", p_id);

                    startActivity(int_file_up);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
                break;

            // The address row sends the stored address, latitude, longitude and the id, and tags
            // the launch with calling type "Add_Item_Final". It uses plain startActivity, so no
            // result is delivered here.
            case R.id.relativelayout_listyoursapcce_details3:

                if (isConnectingToInternet()) {


                    Intent int_address = new Intent(this, Add_Item_Location_Google.class);
                    int_address.putExtra("INTENT_LOC_ADDRESS_", get_str_address);
                    int_address.putExtra("BUNDLE_P_ID", p_id);
                    System.out.println("------Put value------->" + p_id);

                    int_address.putExtra("INTENT_LOC_ADDRESS_LAT", get_str_latitude);
                    int_address.putExtra("INTENT_LOC_ADDRESS_LON", get_str_longitude);

                    int_address.putExtra("INTENT_LOC_CALLING_TYPE", "Add_Item_Final");
                    startActivity(int_address);

                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;
            // Same location screen, but this launch sends no BUNDLE_P_ID extra, unlike the address
            // row above.
            case R.id.textView_list_your_space_write_set_address_1:

                if (isConnectingToInternet()) {

                    Intent int_addresss = new Intent(this, Add_Item_Location_Google.class);
                    int_addresss.putExtra("INTENT_LOC_ADDRESS_", get_str_address);
                    int_addresss.putExtra("INTENT_LOC_ADDRESS_LAT", get_str_latitude);
                    int_addresss.putExtra("INTENT_LOC_ADDRESS_LON", get_str_longitude);
                    int_addresss.putExtra("INTENT_LOC_CALLING_TYPE", "Add_Item_Final");

                    startActivity(int_addresss);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;

            // The minimum stay row opens New_airport_address with the id under PROPERTY_ID and
            // request code 5, plus the currency symbol, mileage flag, coverage and location price.
            case R.id.relativelayout_minimum_stay:


                if (isConnectingToInternet()) {

                    Intent minimum_stay = new Intent(this, New_airport_address.class);
                    minimum_stay.putExtra("PROPERTY_ID", p_id);
                    minimum_stay.putExtra("currency_sym", currency_symbol);
                    minimum_stay.putExtra("key_mileage", Mileage);
                    minimum_stay.putExtra("maximum_coverage_km", str_max_coverage_km);
                    minimum_stay.putExtra("price_location", str_price_at_location);


                    System.out.println("------------------------pid------------------------" + p_id);
                    startActivityForResult(minimum_stay, 5);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }


                break;


            case R.id.relativelayout_opetinal_rooms:
                // Set before the connectivity check, so it changes even when the task is not
                // started.
                str_calling = String.valueOf("Optional List Your Car");

                if (isConnectingToInternet()) {

                    editliting et = new editliting();
                    et.execute();

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
                break;

            // The amenity list string is passed unchanged, together with the fixed calling type
            // "Optional".
            case R.id.relativelayout_opetinal_ameni:

                if (isConnectingToInternet()) {
                    Intent int_ami = new Intent(this, Optional_Detail_Amenities_new.class);
                    int_ami.putExtra("OPTIONAL_DETAILS_PRO_ID_3", p_id);
                    int_ami.putExtra("OPTIONAL_DETAILS_ami", get_str_amt_list);

                    int_ami.putExtra("OPTIONAL_DETAILS_Calling_Type", "Optional");
                    startActivity(int_ami);

                    Log.e("Aminities-------->", "" + get_str_amt_list);
                    System.out.println("amt3333" + get_str_amt_list);

                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;

            // Cancellation policy screen. Note that the "currency" extra here carries
            // currency_symbol, not the currency code that the pricing screens receive under that
            // key.
            case R.id.relativelayout_minimum_stay1:


                if (isConnectingToInternet()) {

                    Intent minimum_stay1 = new Intent(this, Cancellationpolicy.class);
                    minimum_stay1.putExtra("OPTIONAL_DETAILS_PRO_ID_2", p_id);
                    minimum_stay1.putExtra("SECURITY_DEPOSIT", get_str_secturity_amount);
                    minimum_stay1.putExtra("CANCELLATION_POLICY", get_cancel_policy);
                    minimum_stay1.putExtra("currency", currency_symbol);

                    minimum_stay1.putExtra("TYPE", "Opential_details");

                    System.out.println("===goms=========get_str_secturity_amount=======" + get_str_secturity_amount);
                    System.out.println("===goms========CANCELLATION_POLICY===" + get_cancel_policy);

                    startActivity(minimum_stay1);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }


                break;


            case R.id.relativelayout_listyoursapcce_calender:


                if (isConnectingToInternet()) {
                    // A null pay_stat opens New_calender. The match ignores case, so "publish" or
                    // "PUBLISH" opens the in-place date picker, and any other status opens
                    // New_calender with request code 8.
                    if ("Publish".equalsIgnoreCase(pay_stat)) {
                        Calenter(savedInstanceState);
                    } else {
                        // The calendar screen receives the session values (title, summary, price,
                        // address) instead of the get_str_ fields, plus the combined lat/lon
                        // string and the calendar flag.
                        Intent int_calender = new Intent(Add_Item_Final.this, New_calender.class);
                        int_calender.putExtra("EMAIL", Email);
                        int_calender.putExtra("P_ID", p_id);
                        int_calender.putExtra("Title", session_title);
                        int_calender.putExtra("Summary", session_summary);
                        int_calender.putExtra("PRICE", session_price);
                        int_calender.putExtra("CURRENCY", get_str_currency);
                        int_calender.putExtra("ADDRESS", session_address);
                        int_calender.putExtra("LAT_LONG", str_lat_lon);
                        int_calender.putExtra("WEEK", get_str_perweek);
                        int_calender.putExtra("MONTH", get_str_permonth);
                        int_calender.putExtra("New_Calendar", get_calender_checked);
                        startActivityForResult(int_calender, 8);
                    }
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;


            // The optional details row and its text view both start a fresh Async_Edit_Product1;
            // an AsyncTask instance can be executed only once, so a new one is built per tap.
            case R.id.relativelayout_listyoursapcce_optional_details:

                if (isConnectingToInternet()) {

                    Async_Edit_Product1 async_Edit_Product = new Async_Edit_Product1();
                    async_Edit_Product.execute();
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
                break;


            case R.id.textView_list_your_space_optional_details:
                if (isConnectingToInternet()) {

                    Async_Edit_Product1 async_Edit_Product = new Async_Edit_Product1();
                    async_Edit_Product.execute();
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;


            // This is the only case with no connectivity check. It reloads the "Renters"
            // preferences and the shared editor, and reads the saved currency list, defaulting to
            // an empty string, before the dialog is shown.
            case R.id.relativelayout_opetinal_currency:

                preferences = getSharedPreferences("Renters", MODE_PRIVATE);
                editor = preferences.edit();
                shared_currencylist = preferences.getString("currency", "");

                custom_dialog_currency_list();


                break;

        }
    }

    /**
     * Builds a new Caldroid dialog each call, wires listener1, sets its arguments and a minimum
     * date of today, then shows it under a fixed tag.
     */
    public void Calenter(Bundle savedInstanceState) {

        dialogCaldroidFragment_start1 = new CaldroidFragment();
        // Setup caldroid to use as dialog


        dialogCaldroidFragment_start1.setCaldroidListener(listener1);
        // If activity is recovered from rotation
        final String dialogTag = "CALDROID_DIALOG_FRAGMENT";
        // With saved state present, dialog state is restored from the
        // "DIALOG_CALDROID_SAVED_STATE" key under the same tag used when showing.
        if (savedInstanceState != null) {
            dialogCaldroidFragment_start.restoreDialogStatesFromKey(
                    getSupportFragmentManager(), savedInstanceState,
                    "DIALOG_CALDROID_SAVED_STATE", dialogTag);

            Bundle args = dialogCaldroidFragment_start1.getArguments();
            // Makes sure the fragment always has an arguments bundle, whichever branch runs.
            if (args == null) {
                args = new Bundle();
                dialogCaldroidFragment_start1.setArguments(args);
            }
        } else {
            // Setup arguments
            Bundle bundle = new Bundle();

            dialogCaldroidFragment_start1.setArguments(bundle);

        }

        // Show caldroid in dialog mode, no date before today selectable

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        System.out.println("Current month => " + c.get(Calendar.MONTH));
        // Stays null if formatting or parsing throws, in which case setMinDate receives null.
        Date date_current = null;

        try {
            // Formatting and then parsing drops the time of day. For example, a current time of
            // 14:35 becomes that day at 00:00, so today itself is not before the minimum and stays
            // selectable.
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
            String formattedDate = df.format(c.getTime());
            date_current = df.parse(formattedDate);
            // The result of this format call is discarded.
            df.format(date_current);

        } catch (android.net.ParseException e1) {
            e1.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialogCaldroidFragment_start1
                .setMinDate(date_current);
        // refreshView is called after show, so the minimum date set above is reflected in the
        // grid.
        dialogCaldroidFragment_start1.show(getSupportFragmentManager(),
                dialogTag);
        dialogCaldroidFragment_start1.refreshView();

    }


    /**
     * Shows the title popup, prefilled from Tv_Tittle. A non-empty entry is committed under
     * "ad_title" and uploaded by Async_Task_Upload1; an empty one shows a Snackbar and keeps the
     * dialog open.
     */
    private void custom_dialog_tittle() {
        final Dialog dialog = new Dialog(Add_Item_Final.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_add_title);

        final Button btn_add = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_tittle);
        final EditText Editext_PopUp = (EditText) dialog.findViewById(R.id.editText_popup__quantity_add_tittle);


        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);

        // The stored session title is refreshed from the on-screen title each time the popup
        // opens.
        session_title = Tv_Tittle.getText().toString();

        // Only the button colour reflects whether there is text (app_color versus red_light); the
        // button is enabled in both branches, so emptiness is judged in the click handler.
        if (session_title.trim().length() != 0) {
            btn_add.setBackgroundColor(getResources().getColor(R.color.app_color));
            btn_add.setEnabled(true);
        } else {
            btn_add.setBackgroundColor(getResources().getColor(R.color.red_light));
            btn_add.setEnabled(true);
        }

        Editext_PopUp.setText(session_title);

        // Places the cursor after the prefilled text.
        Editext_PopUp.setSelection(Editext_PopUp.getText().length());
        btn_add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String str_ed = Editext_PopUp.getText().toString();


                // The test is exact equality with the empty string, so whitespace such as "  "
                // passes and is saved.
                if (!str_ed.equals("")) {

                    // commit() writes synchronously, so the title is stored before the upload task
                    // starts and before the dialog closes.
                    editor.putString("ad_title", str_ed);
                    editor.commit();

                    btn_add.setEnabled(true);


                    Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
                    async_Task_Profile.execute();

                    dialog.dismiss();
                } else {

                    // The font is loaded from assets through the static context field each time
                    // the empty-title message is shown.
                    Typeface tf = Typeface.createFromAsset(context.getAssets(),
                            "fonts/Raleway-Regular.ttf");

                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.add_title))
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
                            .show(Add_Item_Final.this);


                }
            }
        });

        // The watcher only recolours the button after each edit; it never disables it.
        Editext_PopUp.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() != 0) {

                    btn_add.setBackgroundColor(getResources().getColor(R.color.app_color));
                    btn_add.setEnabled(true);


                } else {
                    btn_add.setBackgroundColor(getResources().getColor(R.color.red_light));
                    btn_add.setEnabled(true);

                }

            }
        });

        // The animation style is set on the window attributes before show so it applies when the
        // dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.show();


    }

    /**
     * Summary popup, built like the title popup but prefilled from the static session_summary
     * rather than from a view, and committed under "ad_summary".
     */
    private void custom_dialog_summary() {
        final Dialog dialog = new Dialog(Add_Item_Final.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_add_summary);
        final Button btn_add2 = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_summary);
        final EditText Editext_PopUp = (EditText) dialog.findViewById(R.id.editText_popup__quantity_add_summary);


        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);


        // Same rule as the title popup: colour tracks emptiness of the stored summary, and the
        // button stays enabled either way.
        if (session_summary.trim().length() != 0) {
            btn_add2.setBackgroundColor(getResources().getColor(R.color.app_color));
            btn_add2.setEnabled(true);
        } else {
            btn_add2.setBackgroundColor(getResources().getColor(R.color.red_light));
            btn_add2.setEnabled(true);
        }

        Editext_PopUp.setText(session_summary);

        Editext_PopUp.setSelection(Editext_PopUp.getText().length());

        btn_add2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                String str_ed = Editext_PopUp.getText().toString();


                // As with the title, only an exactly empty string is rejected; otherwise the text
                // is committed and uploaded, and the dialog is dismissed.
                if (!str_ed.equals("")) {
                    editor.putString("ad_summary", str_ed);
                    editor.commit();
                    btn_add2.setEnabled(true);

                    Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
                    async_Task_Profile.execute();

                    dialog.dismiss();
                } else {
                    Typeface tf = Typeface.createFromAsset(context.getAssets(),
                            "fonts/Raleway-Regular.ttf");

                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.add_summary))
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
                            .show(Add_Item_Final.this);
                }
            }
        });


        Editext_PopUp.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // s is the field's own text, so the second test repeats the first; red_light is
                // used only when the field is empty.
                if (s.length() != 0) {

                    btn_add2.setBackgroundColor(getResources().getColor(R.color.app_color));
                    btn_add2.setEnabled(true);


                } else if (Editext_PopUp.getText().length() != 0) {
                    btn_add2.setBackgroundColor(getResources().getColor(R.color.app_color));
                    btn_add2.setEnabled(true);


                } else {
                    btn_add2.setBackgroundColor(getResources().getColor(R.color.red_light));
                    btn_add2.setEnabled(true);

                }

            }
        });

        // The dialog animation is applied before show, matching the title popup.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.show();


    }

	/*
	 * An Android activity screen that collects a listing's price in a full-screen popup and lets the
	 * user open a currency list popup or a feedback email form from it. It also builds a custom action
	 * bar and, on leaving, broadcasts refresh actions before returning to Fragment_List. Dialogs, the
	 * shared-preferences editor and the context are held in static fields so that static helpers such
	 * as alert_loader_dismiss and Alert1 can reach them without an instance. The price save writes
	 * through the static editor, which this class assigns only in the currency-row handler, so that
	 * editor must already be set when the add button is pressed.
	 */
	/**
	 * Builds and shows the full-screen price popup, prefilling its field from Tv_Price and the
	 * currency text from shared_currencylist_value; the add button saves the price and starts
	 * Async_Task_Upload1.
	 */
	private void custom_dialog_price(){
		final Dialog dialog = new Dialog(Add_Item_Final.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_add_price);
		RelativeLayout Rl_Currency = (RelativeLayout) dialog.findViewById(R.id.relativelayout_opetinal_currency);
		RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.relativelayout_opetinal_currency1);
		Tv_currency_val = (TextView) dialog.findViewById(R.id.textView_long_trem_currency_calue);
		Tv_long_term = (TextView) dialog.findViewById(R.id.textView_long_trem_on_off);
		final Button btn_add3 = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_price);
	    final EditText Editext_PopUp = (EditText) dialog.findViewById(R.id.editText_popup__quantity_add_price);
	    Editext_PopUp1 = (TextView) dialog.findViewById(R.id.editText_popup__quantity_add_price1);
	    InputMethodManager imm = (InputMethodManager)Add_Item_Final.this.getSystemService(Context.INPUT_METHOD_SERVICE);
	    // Asks for the keyboard to show implicitly for the price field as soon as the popup is
	    // built.
	    imm.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);
		if(get_str_permonth!=null && !get_str_permonth.equals("") && get_str_perweek!=null && !get_str_perweek.equals("")){
			Tv_long_term.setText("ON");
		}
		else{
			Tv_long_term.setText("OFF");
		}
		Editext_PopUp1.setText(shared_currencylist_value);
		if(currncy.length()>0){
			Tv_currency_val.setText(shared_currencylist_value);
		}
		else{
			Tv_currency_val.setText(shared_currencylist_value);
		}
		// Reads the current price label so the popup starts with whatever price was entered
		// before.
		session_price = Tv_Price.getText().toString();
		// Whitespace-only text such as "  " trims to length 0 and gets the red_light background;
		// the button stays enabled in both branches.
		if(session_price.trim().length() != 0){
    		btn_add3.setBackgroundColor(getResources().getColor(R.color.app_color));
			btn_add3.setEnabled(true);
		}
		else{
			btn_add3.setBackgroundColor(getResources().getColor(R.color.red_light));
			btn_add3.setEnabled(true);
		}
	    
	    Editext_PopUp.setText(session_price);
	    if(Editext_PopUp.getText().length()>0){
	    	System.out.println("1");
	    	btn_add3.setEnabled(true);
	    }
	    else{
	    	System.out.println("2");
	    }
	    // Puts the cursor after the prefilled text, e.g. index 3 for "250", so typing appends.
	    Editext_PopUp.setSelection(Editext_PopUp.getText().length());
	    Rl_Currency.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Loads the "Renters" preferences and the editor here, and reads the cached
				// currency list before the list dialog decides whether to fetch it.
				preferences = getSharedPreferences("Renters", MODE_PRIVATE);
				editor = preferences.edit();
				shared_currencylist = preferences.getString("currency", "");
				custom_dialog_currency_list();
			}
		});
	    btn_add3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String str_ed = Editext_PopUp.getText().toString();
				// An empty field shows a snackbar and leaves the popup open; otherwise the price
				// is committed under "ad_price", the upload task starts and the popup closes.
				if(!str_ed.equals("")){
					editor.putString("ad_price", str_ed);
					editor.commit();
					btn_add3.setEnabled(true);
					Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
					async_Task_Profile.execute();
					dialog.dismiss();
				}
				else{
					// Loads the font through the static context, so that field must be set before
					// an empty submit.
					Typeface typeFace = Typeface.createFromAsset(Add_Item_Final.context.getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.add_price))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(typeFace)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Add_Item_Final.this);
				}
			}
		});
	    Editext_PopUp.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			
			// Only the background colour follows the text: empty text sets red_light without
			// disabling the button, and non-empty text restores app_color and enables it.
			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() != 0){
		    		btn_add3.setBackgroundColor(getResources().getColor(R.color.app_color));
					btn_add3.setEnabled(true);
				}
				else{
					if(Editext_PopUp.getText().length() != 0){
			    		btn_add3.setBackgroundColor(getResources().getColor(R.color.app_color));
						btn_add3.setEnabled(true);
					}
					else{
						btn_add3.setBackgroundColor(getResources().getColor(R.color.red_light));
					}
				}
			}
		});
	    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
		dialog.show();
	}
	/**
	 * Shows the currency list dialog in the static dialog field, then starts Async_Currency only
	 * when online and no cached list exists.
	 */
	private void custom_dialog_currency_list(){
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_currency_list);
		listview = (ListView) dialog.findViewById(R.id.listView_currency);
		Button bt_cancellss = (Button) dialog.findViewById(R.id.bt_cancells);
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
		dialog.show();
		bt_cancellss.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		if(isConnectingToInternet()){
				// An empty cached list, or no list loaded in this screen yet, triggers the fetch;
				// otherwise the loaded list is shown again.
				if(shared_currencylist.equals("") || arraylist.isEmpty()){
					Async_Currency async_Currency = new Async_Currency();
					async_Currency.execute();
				}
				else {
					adapter = new Currency_Adapter_Optional(Add_Item_Final.this,
							arraylist, p_id, "Optional", currency);
					listview.setAdapter(adapter);
				}
		}
		else{
			// When offline, the alert is shown and the just-opened list dialog is dismissed at
			// once.
			Alert("Oops!",getResources().getString(R.string.check_internet_connection));
			dialog.dismiss();
		}
	}
	/**
	 * Returns true only when an active network exists and is both available and connected; any
	 * exception while querying leaves the result false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;
		try {
			ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = connec.getActiveNetworkInfo();
			if (ni == null || !ni.isAvailable() || !ni.isConnected()) {
				isConnected = false;
			} else
				isConnected = true;
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", isConnected + "");
		}
		return isConnected;
	}
	private Dialog feedBackDialog;

/**
 * Shows a feedback form whose send action hands the title and description to an email app through
 * a chooser.
 */
private void custom_dialog_feed_back(){
		if (feedBackDialog != null && feedBackDialog.isShowing()) {
			return;
		}
		final Dialog dialog = new Dialog(this);
		feedBackDialog = dialog;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_feed_back_send);
		final EditText Edittext_tittle = (EditText) dialog.findViewById(R.id.login_username_edit_title);
		final EditText Editext_Desc = (EditText) dialog.findViewById(R.id.login_username_edit_description);
		TextView tv_cancel = (TextView) dialog.findViewById(R.id.textView_howitworrk_signup_cancel);
		final TextView tv_send = (TextView) dialog.findViewById(R.id.textView_howitworrk_signin_send_feedback);
		// Send starts disabled and the title watcher below is the only thing that enables it, so a
		// non-empty title is required while the description may be empty.
		tv_send.setEnabled(false);
		InputMethodManager imm = (InputMethodManager)Add_Item_Final.this.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.showSoftInput(Edittext_tittle, InputMethodManager.SHOW_IMPLICIT);
	    Edittext_tittle.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() == 0) {
					tv_send.setTextColor(getResources().getColor(R.color.feed_back_disable));
					tv_send.setEnabled(false);
				}
				else{
					tv_send.setTextColor(getResources().getColor(R.color.feed_back_enable));
					tv_send.setEnabled(true);
				}
			}
	    });
	    tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	    tv_send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String title = Edittext_tittle.getText().toString();
				String desc = Editext_Desc.getText().toString();
				Intent i = new Intent(Intent.ACTION_SEND);
				// The message/rfc822 type limits the chooser to apps that handle email-style
				// messages; the address comes from the email_id string resource.
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL,new String[] { getResources().getString(R.string.email_id) });
				i.putExtra(Intent.EXTRA_SUBJECT, title);
				i.putExtra(Intent.EXTRA_TEXT, desc);
				try {
					startActivity(Intent.createChooser(i, "Sending mail..."));
				} catch (ActivityNotFoundException ex) {
					Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.no_clients))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(typeFace)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Add_Item_Final.this);
				}
				dialog.dismiss();
			}
		});
	    dialog.show();
	}
	/**
	 * Replaces the action bar content with a custom layout and tints the back arrow app_blue using
	 * SRC_ATOP.
	 */
	private void Actionbar_Menu(){
		actionBar = Add_Item_Final.this.getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.optional_detail_action_bar,null);
		TextView tv = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
		tv.setText(R.string.list_your);
		imageButton_share = (Button) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
		imageView1_done = (Button) mCustomView.findViewById(R.id.imageView1_done);
		// The done button is hidden here, so its listener only runs if other code makes it
		// visible.
		imageView1_done.setVisibility(View.GONE);
		imageView1_done.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the listing detail screen with p_id, session_address, pro_stat and the
				// calling type "Edit_Item_Listed".
				Intent int_sub_dis = new Intent(Add_Item_Final.this,Discover_Sub_detail_new.class);
		        int_sub_dis.putExtra("Key_Id_Dis", p_id);
		        int_sub_dis.putExtra("Key_City_Name_Dis", session_address);
		        int_sub_dis.putExtra("Key_Calling_Type","Edit_Item_Listed");
		        int_sub_dis.putExtra("Key_Pro_List_Type",pro_stat);
		        startActivity(int_sub_dis);
			}
		});
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue),PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
	}
	/**
	 * Handles only the first press of HOME or BACK (repeat count 0); any other key returns false.
	 */
	@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        if ((keyCode == KeyEvent.KEYCODE_HOME)
	                && (event.getRepeatCount() == 0)) {
	            Intent new_back = new Intent(
	                    Add_Item_Final.this,
	                    Fragment_List.class);
	            // HOME opens Fragment_List with request code 10, then finishes this activity with
	            // a left-right slide.
	            startActivityForResult(new_back, 10);
	            Add_Item_Final.this.finish();
	            overridePendingTransition(R.anim.left_right, R.anim.right_left);
	            return  true;
	        } else if ((keyCode == KeyEvent.KEYCODE_BACK)
	                && (event.getRepeatCount() == 0)) {
	        	// BACK sends seven refresh broadcasts through the static context before returning
	        	// to Fragment_List, the same sequence as the action bar's home item.
	        	Intent refresh_list1 = new Intent();
	    		refresh_list1.setAction("com.property_type.Fragment_List");
	    		context.sendBroadcast(refresh_list1);
	        	Intent refresh_list = new Intent();
	    		refresh_list.setAction("com.property_type.start");
	    		context.sendBroadcast(refresh_list);
	    		Intent location = new Intent();
	    		location.setAction("com.property_type.cartype");
	    		context.sendBroadcast(location);
	    		Intent category = new Intent();
	    		category.setAction("com.property_type.carmake");
	    		context.sendBroadcast(category);
	    		Intent property_type = new Intent();
	    		property_type.setAction("com.property_type.location");
	    		context.sendBroadcast(property_type);
	    		Intent property_location = new Intent();
	    		property_location.setAction("com.property_type.carlisting");
	    		context.sendBroadcast(property_location);
	    		Intent refresh_list2 = new Intent();
	    		refresh_list2.setAction("com.property_type.Add_Listing_Photo");
	    		context.sendBroadcast(refresh_list2);
	            Intent list = new Intent(Add_Item_Final.this,
	                    Fragment_List.class);	            
	            startActivity(list);
	            Add_Item_Final.this.finish();
	            overridePendingTransition(R.anim.left_right, R.anim.right_left);
	            return  true;
	        }
	        return false;
	    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) 
	    {
	        // The up arrow repeats the BACK sequence: seven refresh broadcasts, then Fragment_List
	        // is started and this activity finishes.
	        case android.R.id.home:
	        	Log.e("Str_Static_var ----->: ",Str_Static_var+"");
	        	Intent refresh_list1 = new Intent();
	    		refresh_list1.setAction("com.property_type.Fragment_List");
	    		context.sendBroadcast(refresh_list1);
	        	Intent refresh_list = new Intent();
	    		refresh_list.setAction("com.property_type.start");
	    		context.sendBroadcast(refresh_list);
	    		Intent location = new Intent();
	    		location.setAction("com.property_type.cartype");
	    		context.sendBroadcast(location);
	    		Intent category = new Intent();
	    		category.setAction("com.property_type.carmake");
	    		context.sendBroadcast(category);
	    		Intent property_type = new Intent();
	    		property_type.setAction("com.property_type.location");
	    		context.sendBroadcast(property_type);
	    		Intent property_location = new Intent();
	    		property_location.setAction("com.property_type.carlisting");
	    		context.sendBroadcast(property_location);
	    		Intent refresh_list2 = new Intent();
	    		refresh_list2.setAction("com.property_type.Add_Listing_Photo");
	    		context.sendBroadcast(refresh_list2);
	        	Intent new_back = new Intent(Add_Item_Final.this,
	        			Fragment_List.class);	            
	            startActivity(new_back);
	        	Add_Item_Final.this.finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
				break;
	    }
	    return false;
	}
	/**
	 * Builds an HTTP/1.1 UTF-8 client whose thread-safe connection manager maps http to port 80
	 * and https to port 443 using the default SSL factory; any exception falls back to a plain
	 * DefaultHttpClient.
	 */
	public HttpClient getNewHttpClient() {
	    try {
	        SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

	        HttpParams params = new BasicHttpParams();
	        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
	        HttpProtocolParams.setContentCharset(params, "UTF-8");

	        SchemeRegistry registry = new SchemeRegistry();
	        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
	        registry.register(new Scheme("https", sf, 443));

	        ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

	        return new DefaultHttpClient(ccm, params);
	    } catch (Exception e) {
	        return new DefaultHttpClient();
	    }
	}
	/**
	 * Dismisses whichever dialog the static dialog field last held, currently the currency list,
	 * so it needs that dialog to have been created first.
	 */
	public static  void alert_loader_dismiss(){
		dialog.dismiss();
	}
	/**
	 * Shows a one-button PkDialog built on the static context; the OK button only dismisses it.
	 */
	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(context);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}
	/**
	 * Static twin of Alert for callers without an instance; it takes both the dialog and the OK
	 * label from the static context.
	 */
	public static void Alert1(String title, String alert) {
		final PkDialog mDialog = new PkDialog(Add_Item_Final.context);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(Add_Item_Final.context.getResources().getString(R.string.ok), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}


    public void popup( String arriveText, String departText, String startDate, String endDate, String sym, String price) { // New popup For Calendar

        Dialog dialog = new Dialog(Add_Item_Final.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.pop_up_calenter);

        arraylist11.clear();
        arraylist11.add("unavailable");
        arraylist11.add("available");

        RelativeLayout Rl_Date_Arrive_listv = (RelativeLayout) dialog.findViewById(R.id.layout_edit);
        RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.relativedetails_discover_details_head_date_depart);

        RelativeLayout rel_actions = (RelativeLayout) dialog.findViewById(R.id.rels_actions);


        Tv_date_arrive_listv = (TextView) dialog.findViewById(R.id.textView1_discover_details_select_date_head);
        Tv_date_depart_listv = (TextView) dialog.findViewById(R.id.textView1_discover_details_select_date_depart_head);

        final EditText Tv_amt = (EditText)dialog.findViewById(R.id.edit);
        final RelativeLayout price_layout = (RelativeLayout)dialog.findViewById(R.id.layout_edamount);
        final TextView symbol  = (TextView)dialog.findViewById(R.id.perday_symbol);
        final Spinner spin_guest = (Spinner)dialog.findViewById(R.id.spinner);

        rel_actions.setVisibility(View.GONE);

        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");

        Tv_date_arrive_listv.setText(arriveText);
        Tv_date_depart_listv.setText(departText);
        symbol.setText(sym);


        Tv_amt.setText(price);

        if (arraylist11.size() > 0) {
            ArrayAdapter<String> colorAdapter3 = new ArrayAdapter<String>(Add_Item_Final.this, R.layout.time_single_item_layout,
                    R.id.text_time, arraylist11);
            colorAdapter3.setDropDownViewResource(R.layout.time_single_item_layout);
            spin_guest.setAdapter(colorAdapter3);
        }

        spin_guest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // the price field only applies to available dates
                if(spin_guest.getSelectedItem().toString().equalsIgnoreCase("unavailable")){
                    price_layout.setVisibility(View.GONE);
                }else{
                    price_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Rl_Date_Arrive_listv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                System.out.println(Tv_amt.getText());
                System.out.println(spin_guest.getSelectedItem().toString());
                System.out.println("selected date" + startDate + " " + endDate + p_id);

                if(spin_guest.getSelectedItem().toString().equals("available")){
                    if(!Tv_amt.getText().toString().equals("") && !Tv_amt.getText().toString().equals(null)){
                        Async_Task_calenter async_Task_Profile = new Async_Task_calenter(startDate, endDate, spin_guest.getSelectedItem().toString(),Tv_amt.getText().toString(),dialog);
                        async_Task_Profile.execute();
                    }else{
                        Alert("Opps!","Please enter per day amount");
                    }
                }else{
                    Async_Task_calenter async_Task_Profile = new Async_Task_calenter(startDate, endDate, spin_guest.getSelectedItem().toString(),Tv_amt.getText().toString(),dialog);
                    async_Task_Profile.execute();
                }
            }
        });
        dialog.show();
    }


    class Async_Task_calenter extends AsyncTask<Object, Void, Boolean> { // save with custom amount

        boolean status = false;

        private StringBuilder builder;

        String Response_Message = "data";
        private int status_code;
        String  result, toDate, fromDate, availStatus,amountValue;
        StringBuilder sbr;
        String Url = "http://rentacar.example/json/save_calendar";
        Dialog cal_dialog;



        public Async_Task_calenter(String from, String to, String status,String amount,Dialog dialog) {
            this.toDate = to;
            this.fromDate = from;
            this.availStatus = status;
            this.amountValue = amount;
            this.cal_dialog = dialog;
        }

        @Override
        protected void onPreExecute() {


            custom_common_loader.dismiss();

            super.onPreExecute();


        }

        @Override
        protected Boolean doInBackground(Object... params) {


            try {

                Log.e("Url-------->", "" + Url);
                System.out.println("------Listing Calender---->" + Url);

                httpclient = new DefaultHttpClient();

                httppost = new HttpPost(Url);


                // Post params sent to the Url
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);

                nameValuePairs.add(new BasicNameValuePair("home_date_from", URLEncoder.encode(fromDate, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("home_date_to", URLEncoder.encode(toDate, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("productId", URLEncoder.encode(p_id, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("status", URLEncoder.encode(availStatus, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("amount", URLEncoder.encode(amountValue, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("notes", URLEncoder.encode("", "UTF-8")));


                System.out.println("-------home_date_from----->"+fromDate);
                System.out.println("-------home_date_to----->"+toDate);
                System.out.println("-------productId----->" + p_id);
                System.out.println("-------status----->" + availStatus);
                System.out.println("-------amount----->" + amountValue);
                System.out.println("-------notes----->" + "");

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));


                HttpResponse response = httpclient.execute(httppost);

                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {

                    HttpEntity entity = response.getEntity();

                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);

                    JSONObject jsono = new JSONObject(data);

                    Log.e("jsono-------->", "" + jsono);
                    Response_Message = jsono.getString("msg");
                    Log.e("Response--Msg------->", "" + Response_Message);

                    status = true;


                } else
                    status = false;

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                try {

                    cal_dialog.dismiss();

                    dialogCaldroidFragment_start1.dismiss();

                    Alert("Success", "Calendar updated successfully");

                } catch (Exception e) {
                }

                super.onPostExecute(result);

            }
        }

    }


    class Async_calenter extends AsyncTask<Object, Void, Boolean> {  // Load calender

        boolean status = false;

        private StringBuilder builder;

        String Response_Message = "data";
        private int status_code;
        String result;
        StringBuilder sbr;
        String Url = "http://rentacar.example/json/calendar?productId=";
        Date date = null, date1 = null, date2=null;
        HashMap hm = new HashMap();
        String pid, m, y, booked = "", available = "", unavailable = "";


        public Async_calenter(String pid, String m, String y) {

            this.pid = pid;
            this.m = m;
            this.y = y;
        }

        @Override
        protected void onPreExecute() {


            custom_common_loader.show();
            array_avail.clear();
            array_unavail.clear();
            array_book.clear();
            array_booked_disable.clear();
            hm.clear();
            super.onPreExecute();


        }

        @Override
        protected Boolean doInBackground(Object... params) {


            try {


                Url = Url + pid + "&month=" + m + "&year=" + y;
                Log.e("Url-------->", "" + Url);

                httpclient = new DefaultHttpClient();

                httpget = new HttpGet(Url);

                HttpResponse response = httpclient.execute(httpget);

                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {

                    HttpEntity entity = response.getEntity();

                    String data = EntityUtils.toString(entity);

                    System.out.println("Response message--------------------------------->" + data);
                    Log.d("data-------->", "" + data);
                    JSONObject client_object = new JSONObject(data);

                    JSONArray jarray = client_object.getJSONArray("Dates");

                    for (int i = 0; i < jarray.length(); i++) {


                        JSONObject object = jarray.getJSONObject(i);
                        available = object.getString("available");

                        unavailable = object.getString("unavailable");
                        booked = object.getString("booked");

                        if (available != "" && available.equals("Yes")) {
                            array_avail.add(object.getString("date"));
                        }

                        if (unavailable != "" && unavailable.equals("Yes"))

                            array_unavail.add(object.getString("date"));

                        if (booked != "" && booked.equals("Yes"))
                            array_book.add(object.getString("date"));

                    }


                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                    for (int i = 0; i < array_avail.size(); i++) {

                        date = df.parse(array_avail.get(i));

                        ColorDrawable green = new ColorDrawable(getResources().getColor(R.color.green_cal));
                        hm.put(date, green);


                    }


                    for (int i = 0; i < array_book.size(); i++) {


                        date1 = df.parse(array_book.get(i));

                        array_booked_disable.add(date1);

                        ColorDrawable green = new ColorDrawable(getResources().getColor(R.color.yellow_cal));
                        hm.put(date1, green);

                    }


                    for (int i = 0; i < array_unavail.size(); i++) {

                        date2 = df.parse(array_unavail.get(i));

                        ColorDrawable green = new ColorDrawable(getResources().getColor(R.color.drkgray_cal));
                        hm.put(date2, green);

                    }
                    status = true;


                } else
                    status = false;

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {


                custom_common_loader.dismiss();


                super.onPostExecute(result);

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                dialogCaldroidFragment_start1.setBackgroundDrawableForDates(hm);
                if (array_book.size() > 0) {
                    dialogCaldroidFragment_start1.setDisableDates(array_booked_disable);

                }
                dialogCaldroidFragment_start1.refreshView();
                System.out.println(array_avail.size());
                System.out.println(array_unavail.size());
                System.out.println(array_book.size());
            } else {
                custom_common_loader.dismiss();
            }
        }

    }

    class Async_Price_Cal extends AsyncTask<Object, Void, Boolean> {

        String sd, ed;
        String data = null;
        String id;
        String msg;
        boolean status = false, status_empty = false;
        int status1;
        String Res_Msg = "data";

        public Async_Price_Cal(String start, String end, String str_pro_id_new) {

            this.sd = start;
            this.ed = end;
            this.id = str_pro_id_new;
        }

        @Override
        protected void onPreExecute() {

            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... params) {

            try {

                data = "?P_Id=" + URLEncoder.encode(id, "UTF-8") + "&s_date=" + sd + "&e_date=" + ed + "&code=" + shared_currencylist_value;
                String appendurl = "http://rentacar.example/json/mobile_price_calculation_offer" + data;

                Log.e("price-cal--Url------>", "" + appendurl);

                httpget = new HttpGet(appendurl);

                httpclient = new DefaultHttpClient();

                response = httpclient.execute(httpget);

                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {

                    HttpEntity entity = response.getEntity();

                    String data = EntityUtils.toString(entity);

                    String data_json = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                    JSONObject jobject = new JSONObject(data_json);

                    msg = jobject.getString("message");

                    if (msg.equals("Already booked")) {
                        status = true;
                    } else if (msg.contains("Minimum stay should be")) {

                        status = true;

                    } else {

                        status = true;
                    }
                } else
                    status = false;

            } catch (IllegalStateException e) {

                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {

                e.printStackTrace();
            } catch (ClientProtocolException e) {

                e.printStackTrace();
            } catch (IOException e) {

                e.printStackTrace();
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {

                custom_common_loader.dismiss();
                if (msg.equals("Already booked")) {


                    Alert("Opps!", "Booked dates can not  be changed");

                }

            } else {
                custom_common_loader.dismiss();
            }
            super.onPostExecute(result);
        }

    }

    public static int countWords(String s) {
        int wordCount = 0;
        boolean word = false;
        int endOfLine = s.length() - 1;
        for (int i = 0; i < s.length(); i++) {
            // if the char is a letter, word = true.
            if (Character.isLetter(s.charAt(i)) && i != endOfLine) {
                word = true;
                // if char isn't a letter and there have been letters before,
                // counter goes up.
            } else if (!Character.isLetter(s.charAt(i)) && word) {
                wordCount++;
                word = false;
                // last word of String; if it doesn't end with a non letter, it
                // wouldn't count without this.
            } else if (Character.isLetter(s.charAt(i)) && i == endOfLine) {
                wordCount++;
            }
        }
        return wordCount;
    }


    //*********************** Cancellation Policy**********************//
    public static class Cancell {

        public static void cancel(String select, String selectamount) {
            cal = select;

            if (get_cancel_policy != null && !get_cancel_policy.equals("")) {

                Alert1("Success",
                        "Cancellation policy updated successfully!");

                get_cancel_policy = select;
                get_str_secturity_amount = selectamount;

            } else {

                Alert1("Success",
                        "Cancellation policy saved successfully!");

                get_cancel_policy = select;
                get_str_secturity_amount = selectamount;

            }

            if (!get_cancel_policy.equalsIgnoreCase("")) {
                cancel_tick.setVisibility(View.VISIBLE);

            }
        }
    }

	/*
	 * Holds the shared static state behind a car-listing edit screen, plus the background tasks that
	 * exchange it with the server. editliting fetches one product by p_id and the chosen currency
	 * code, and parses images, prices, mileage limits and airport delivery data into static and
	 * instance fields. On the UI thread it then shows the delivery tick, splits the amount list and,
	 * for the optional-listing caller, starts the next activity with the car details.
	 * Async_Add_Location posts a location and coordinate string for the same p_id. The static nested
	 * classes let other screens push back amenity and cancellation progress, long-term prices, a
	 * currency choice and a shipping array, so the static views, context, loader and p_id must be
	 * assigned before any of them run.
	 */


    /* Loads the product being edited; when called from the optional listing flow it opens the next step. */
    class editliting extends AsyncTask<Void, Void, Boolean> {
        int count, status1;
        /**
         * status is what doInBackground returns; it starts false, so a non-200 reply or any
         * exception before parsing finishes yields false.
         */
        boolean status = false, status_empty = false;
        /**
         * Built once in the field initializer from the current p_id and currency code.
         */
        String url = "http://rentacar.example/json/product_edit?p_id="
                + p_id + "&code=" + shared_currencylist_value;

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                Log.e("Edit_Product_Url----->", "" + url);
                System.out.println("-------------url-------------->" + url);
                // Blocking GET on the worker thread; its result replaces the shared response
                // field.
                httpget = new HttpGet(url);
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();

                Log.e("Status-------->", "" + status1);

                // Only a 200 reply is parsed.
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    // Keeps the text from the first "{" to the last "}", e.g. "ok{\"a\":1}\n"
                    // becomes {"a":1}; a body with no brace makes substring throw, which the catch
                    // below turns into false.
                    JSONObject jsono = new JSONObject(
                            data.substring(data.indexOf("{"),
                                    data.lastIndexOf("}") + 1));

                    // getString throws when a key is absent, so both status keys are required for
                    // the load to succeed.
                    com_stat = jsono
                            .getString("hosting_commission_status");
                    pro_stat = jsono.getString("Product_status");

                    JSONArray jarray = jsono.getJSONArray("product");
                    Log.e("Json_Array_product-------->", jarray + "");
                    // Every product element overwrites the same fields, so when several are
                    // returned the last one wins.
                    if (jarray.length() > 0) {
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject object = jarray.getJSONObject(i);

                            JSONArray moreDetails = object
                                    .getJSONArray("image");
                            // The image list is cleared and refilled only when this product has
                            // images; an empty image array leaves the previous beans in place.
                            if (moreDetails.length() > 0) {
                                arraylist_image.clear();
                                for (int j = 0; j < moreDetails.length(); j++) {
                                    JSONObject object_image = moreDetails
                                            .getJSONObject(j);
                                    Edit_Image_Bean edit_Image_Bean = new Edit_Image_Bean();

                                    edit_Image_Bean.setImage(object_image
                                            .getString("productImage"));
                                    edit_Image_Bean.setId(object_image
                                            .getString("imageId"));
                                    arraylist_image
                                            .add(edit_Image_Bean);
                                }
                            }
                            // Each of these keys is mandatory; one missing key aborts the whole
                            // load through the catch.
                            get_str_bed=object.getString("bed");
                            get_str_bedroom=object.getString("bedroom");
                            get_str_bathroom=object.getString("bathroom");
                            minimum_stay1=object.getString("minimum_stay");
                            System.out.println("-------------bathrooms-------------->"+get_str_bathroom);
                            System.out.println("-------------minimum_staying-------------->"+minimum_stay1);
                            get_str_guest=object.getString("guest");
                            get_str_list_type=object.getString("list_type");
                            System.out.println("-------------List Type-------------->"+get_str_list_type);
                            Mileage=object.getString("mileage_in");
                            get_str_amt_list=object.getString("amt_list");
                            System.out.println("---get_str_amt_list-------->"+get_str_amt_list);
                            get_str_currency=object.getString("product_currency");

                            str_car_type=object.getString("car_type");
                            str_transmission=object.getString("transmission");
                            str_car_make=object.getString("car_make");
                            str_car_model=object.getString("car_model");
                            str_year=object.getString("year");
                            str_mileage=object.getString("mileage");
                            str_price=object.getString("price");
                            str_per_week_price=object.getString("perweek");
                            str_per_month_price=object.getString("permonth");
                            	str_price_at_location=object.getString("price_at_location");
                                str_max_coverage_km=object.getString("coverage_limit");
                                str_instant_booking=object.getString("instantbook");
                                str_mileage_limit_day=object.getString("milge_limit_day");
                                str_mileage_limit_week=object.getString("milge_limit_week");
                                str_mileage_limit_month=object.getString("milge_limit_month");
                                str_extra_fee=object.getString("extra_fee");

                            // Airport delivery is a nested JSON string keyed "1".."n" per section
                            String str_airport_address=object.getString("airport_delivery");
                            System.out.println("------Delivery at Airport------>"+str_airport_address);
                            // An empty string means no airport delivery; otherwise the string is
                            // parsed as JSON with address, pay_type and price objects.
                            if(!str_airport_address.equals("")) {
                                JSONObject object1 = new JSONObject(str_airport_address);
                                JSONObject object_address = object1.getJSONObject("address");
                                JSONObject object_pay_typpe = object1.getJSONObject("pay_type");
                                JSONObject object_price = object1.getJSONObject("price");
                                System.out.println("------Addresss------->" + object_address);
                                if (object_address.length() > 0) {

                                    // Keys are read as "1" up to the object's length, e.g. three
                                    // entries read "1","2","3"; a gap in the numbering throws. The
                                    // values are only logged.
                                    for (int k = 1; k <= object_address.length(); k++) {
                                        String s = String.valueOf(k);
                                        String ss = object_address.getString(s);
                                        System.out.println("------LOCATION------>" + ss);
                                    }
                                }
                                if (object_pay_typpe.length() > 0) {

                                    for (int k = 1; k <= object_pay_typpe.length(); k++) {
                                        String s = String.valueOf(k);
                                        String ss = object_pay_typpe.getString(s);
                                        System.out.println("------PayType------>" + ss);
                                    }
                                }
                                if (object_price.length() > 0) {

                                    for (int k = 1; k <= object_price.length(); k++) {
                                        String s = String.valueOf(k);
                                        String ss = object_price.getString(s);
                                        System.out.println("------Price------>" + ss);
                                    }
                                }
                            }
                              }

                        // status_empty records that at least one product was present.
                        status = true;
                        status_empty=true;
                    }
                    else {
                        // An empty product array still counts as a successful call.
                        status = true;
                        status_empty=false;

                    }
                } else {
                    status = false;
                }
            } catch (Exception e) {
                // Any exception leaves status false, because it is set true only after parsing
                // completes.
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Only a successful load updates the UI.
            if (result) {
                custom_common_loader.dismiss();

                if(!str_max_coverage_km.equalsIgnoreCase(""))
                {
                    dellivery_location_tick.setVisibility(View.VISIBLE);
                }
                if(get_str_amt_list != null && !get_str_amt_list.equalsIgnoreCase("")) {
                    System.out.println("=======get_str_amt_list======11======="+get_str_amt_list);
                    // Splits on commas without trimming, e.g. "10,20,30" gives three strings.
                    Str_Amt_Array = get_str_amt_list.split(",");
                    System.out.println("amtlenghth============" + get_str_amt_list.trim().length());
                    System.out.println("amt11====" + Str_Amt_Array);
                }
                // Exact, case-sensitive match against the caller's label.
                if (str_calling.equals("Optional List Your Car")) {
                     Intent int_=new Intent(Add_Item_Final.this,Optional_List_your_car1.class);
                    int_.putExtra("OPTIONAL_DETAILS_PRO_ID", p_id);
                    int_.putExtra("CAR_TYPE", str_car_type);
                    int_.putExtra("TRANSMISSION", str_transmission);
                    int_.putExtra("CAR_MAKE", str_car_make);
                    int_.putExtra("CAR_MODEL", str_car_model);
                    int_.putExtra("CAR_YEAR", str_year);
                    int_.putExtra("CAR_MILEAGE", str_mileage);
                    int_.putExtra("CURRENCY", get_str_currency);
                    int_.putExtra("mileage_in", Mileage);
                    int_.putExtra("OPTIONAL_DETAILS_calling_type","Optional_Details");
                     // Request code 7 identifies this step when the result comes back.
                     startActivityForResult(int_, 7);
                }
                super.onPostExecute(result);
            }
        }
    }

    /**
     * Static nested task, so it only touches the static fields and its constructor arguments.
     */
    static class Async_Add_Location extends AsyncTask<Object, Void, Boolean>
    {
        int status1;

        boolean status = false, status_empty = false;
        String data = null;
        /**
         * Initial "data" never matches a known reply, so onPostExecute treats it as a server error
         * unless the response overwrites it.
         */
        String Res_Msg = "data";
        String url = "https://rentacar.example/json/mobile_update_list";
        /**
         * These fields hide the outer static str_lat_lon; the constructor arguments are what gets
         * posted.
         */
        String location,str_lat_lon;

        public Async_Add_Location(String location,String str_lat_lon)
        {
            this.location = location;
            this.str_lat_lon=str_lat_lon;

            Log.e("location---------->", "" + location);
            Log.e("str_lat_lon---------->", "" + str_lat_lon);

        }

        @Override
        protected void onPreExecute()
        {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... obj)
        {

            try
            {
                Log.e("Add---Url------>", "" + url);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                // Capacity 3 matches the three form fields added below.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        3);

                // Each value is URL-encoded here, and UrlEncodedFormEntity encodes the pairs again
                // when it builds the body.
                nameValuePairs.add(new BasicNameValuePair("P_Id", URLEncoder
                        .encode(p_id, "UTF-8")));

                nameValuePairs.add(new BasicNameValuePair("p_location",
                        URLEncoder.encode(location, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("p_address",
                        URLEncoder.encode(str_lat_lon, "UTF-8")));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response =httpclient.execute(httppost);
                int status1 = response.getStatusLine().getStatusCode();

                Log.e("Status-------->", "" + status1);

                // As in editliting, only a 200 reply is parsed and trimmed to the outer braces.
                if (status1==200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    JSONObject jsono = new JSONObject(
                            data.substring(data.indexOf("{"),
                                    data.lastIndexOf("}") + 1));
                    // The server's status text chooses the outcome in onPostExecute.
                    Res_Msg = jsono.getString("status");
                    Log.e("jsono---=------>", "" + jsono);
                    Log.e("Res---Res------>", "" + Res_Msg);
                    status = true;
                    status_empty=true;

                } else {
                    status_empty = false;
                    status = false;
                }

            } catch (IllegalStateException e)
            {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // "successfully added" and "failed" both just close the loader; any other text
                // shows the server-error dialog.
                if (Res_Msg.equals("successfully added")) {
                    custom_common_loader.dismiss();
                } else if (Res_Msg.equals("failed")) {
                    custom_common_loader.dismiss();
                } else {
                    custom_common_loader.dismiss();
                    new Site_not_avaliable(
                            context,
                            "Server Error",
                            "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

                }
            } else {
                custom_common_loader.dismiss();
                new Site_not_avaliable(
                        context,
                        "Server Error",
                        "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Called with amenity and cancellation values to recompute whether the listing can be
     * finished.
     */
    public static class amen_cal {
        public static void amen_cal1(String amen, String cal) {

            // Reference comparison: true while the field still holds its initial "" literal, so
            // the first values stored here are not replaced by later calls.
            if (session_amen == "") {
                session_amen = amen;
            }
            if (session_cal == "") {
                session_cal = cal;
            }

            // A non-empty argument clears the matching static field on Optional_Details.
            if (amen != "") {
                Optional_Details.amen = "";
            }
            if (cal != "") {
                Optional_Details.cal = "";
            }
            System.out.println(amen + "gfjfg" + cal);
            try {
                // Steps are checked in order and the first missing one decides, e.g. title set but
                // miles empty disables both Rl_finish and Tv_Next.
                if (session_title.equals("")) {
                    Tv_Next.setEnabled(false);
                } else if (session_miles.equals("")) {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if (session_price.equals("")) {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if (session_address.equals("")) {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if (session_image.equals("")) {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if (session_amen.equals("")) {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources()
                            .getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_amenties);
                } else if (session_cal.equals("")) {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources()
                            .getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_cancellation);
                } else {

                    Rl_finish.setVisibility(View.GONE);
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources()
                            .getColor(R.color.app_blue));
                    Rl_finish.setEnabled(true);
                    Tv_Next.setEnabled(true);
                    Tv_Next.setText(context.getResources().getString(
                            R.string.done));
                }

            } catch (Exception e) {
            }

        }

    }

    public static class UNION_Return_Long_Term
    {
         /**
          * Marks long-term pricing as on and keeps the weekly and monthly amounts for later use.
          */
         public static void aminities_return(String ed_week,String ed_month) {
             Tv_long_term.setText("ON");
             get_str_perweek=ed_week;
             get_str_permonth=ed_month;
         }
     }


    public static class UNION_Return_Currency1 {
        /**
         * Forwards to Get_Optional_Curren first, so Tv_Sym and the shared currency code change
         * before the other views; the dialog must already exist when this runs.
         */
        public static void aminities_return1(String sym, String typ) {
            System.out.println(sym);
             GET_Optional_Currency.Get_Optional_Curren(sym,typ);
            Tv_currency_val.setText(sym);
            currncy = sym;
            currency = sym;
            Editext_PopUp1.setText(sym);
            get_str_currency=sym;

            dialog.dismiss();
        }
    }

    static class GET_Optional_Currency {
        /**
         * Sets both currency and the code sent with future edit requests.
         */
        public static void Get_Optional_Curren(String get_str_currency, String typ) {
            System.out.println(get_str_currency);
            currency = get_str_currency;
            shared_currencylist_value = get_str_currency;
            Tv_Sym.setText(get_str_currency);
            Log.e("get_str_currency_add_item_final", "" + get_str_currency);
        }
    }

    static class GET_Optional_Val_Final {
        /**
         * Replaces the whole shipping array reference rather than merging entries.
         */
        public static void Get_Val_Final(JSONArray jsonarray_shipping1) {

            jsonarray_shipping = jsonarray_shipping1;
            Log.e("Json_Array_Description", "" + jsonarray_shipping);
        }
    }

	/*
	 * Keeps a car listing's editing state in static fields that the screen and its nested helpers
	 * share. ADDRESS.Address_details stores an address picked elsewhere. It then works out, from the
	 * current text of the title, price, address and photo views, which progress rows to show and
	 * whether the finish control is enabled. ADD_IMAGE_ADD.IMAGE_GET resets the progress lists and
	 * starts an Async_Edit_Product task. Async_Edit_Product1 downloads one listing by p_id and
	 * currency code, then fills the static fields and the shared image list. Because the state is
	 * static, the views, context and loader must be assigned before any helper runs, and every reader
	 * sees the last values written.
	 */

	static class ADDRESS
	{

		/**
		 * Touches views, so it must run on the UI thread. Example: with a country of "Spain",
		 * get_str_address becomes "Spain", the location tick shows, the address label changes and
		 * Alert1 gets a success message. The lat/lng arguments are stored whatever the country is.
		 */
		public static void Address_details(String mStr_street, String mStr_apt,String mStr_city,String mStr_state,
				String mStr_zip,String mStr_country, String Str_lt,String Str_lng) {
			str_street=mStr_street;
			str_apt=mStr_apt;
			str_city=mStr_city;
			str_state=mStr_state;
			str_zip = mStr_zip;
			str_country=mStr_country;
			get_str_latitude=Str_lt;
			get_str_longitude=Str_lng;
			// A null or empty country still stores the street, city and coordinates, but leaves
			// the label, tick and get_str_address unchanged.
			if(str_country!=null && !str_country.equals(""))
			{
				get_str_address=str_country;
				Add_Item_Final.location_tick.setVisibility(View.VISIBLE);
				Add_Item_Final.Tv_Address.setText(str_country);
				Alert1("Success", "Your car location updated successfully!");
			}
			Log.e("str_lat_lon------>", ""+str_lat_lon);
			 // All three lists are recreated on each call, so counts reflect only the current view
			 // contents and not earlier calls.
			 arrayList = new ArrayList<String>();
			 arrayList_count = new ArrayList<String>();
			 arrayList_layout_visible = new ArrayList<String>();
		     // Summary comes from the description field filled by the fetch, not from a view; the
		     // other four values are read from view text.
		     session_title=Tv_Tittle.getText().toString();
			 session_summary=get_str_description;
		     session_price=Tv_Price.getText().toString();
		     session_address=Tv_Address.getText().toString();
		     session_image=Tv_Photos_Value.getText().toString();
		     
		     	// Only non-empty values are counted. Summary is not among them, so at most five
		     	// entries are added here.
		     	if(!session_title.equals("")){
		     		arrayList_layout_visible.add(session_title);
		     	}
		     	
		     	if(!session_miles.equals("")){
		     		arrayList_layout_visible.add(session_miles);
		     	}
		     	
		     	if(!session_price.equals("")){
		     		arrayList_layout_visible.add(session_price);
		     	}
		     	
		     	if(!session_address.equals(""))
		     	{
		     		arrayList_layout_visible.add(session_address);
		     	}
		     	
		     	if(!session_image.equals(""))
		     	{
		     		arrayList_layout_visible.add(session_image);
		     	}
		     	
		     			     	
		     	// The count picks how many rows to reveal; the branches only ever set VISIBLE and
		     	// never hide anything. Example: title and price filled gives size 2, which shows
		     	// Rl_2_Red, View_1_Red, Rl_3_Red and View_2_Red. A size of 0 changes nothing.
		     	if(arrayList_layout_visible.size()==1)
		     	{
		     		Rl_2_Red.setVisibility(View.VISIBLE);
		     		View_1_Red.setVisibility(View.VISIBLE);
		     	}
		     	if(arrayList_layout_visible.size()==2)
		     	{
		     		Rl_2_Red.setVisibility(View.VISIBLE);
		     		View_1_Red.setVisibility(View.VISIBLE);
		     		
		     		Rl_3_Red.setVisibility(View.VISIBLE);
		     		View_2_Red.setVisibility(View.VISIBLE);
		     	}
		     	
		     	if(arrayList_layout_visible.size()==3)
		     	{
		     		Rl_2_Red.setVisibility(View.VISIBLE);
		     		View_1_Red.setVisibility(View.VISIBLE);
		     		
		     		Rl_3_Red.setVisibility(View.VISIBLE);
		     		View_2_Red.setVisibility(View.VISIBLE);
		     		
		     		Rl_4_Red.setVisibility(View.VISIBLE);
		     		View_3_Red.setVisibility(View.VISIBLE);
		     	}
		     	
		     	// At four entries the fifth row is paired with View_5_Red; there is no View_4_Red.
		     	if(arrayList_layout_visible.size()==4)
		     	{
		     		Rl_2_Red.setVisibility(View.VISIBLE);
		     		View_1_Red.setVisibility(View.VISIBLE);
		     		
		     		Rl_3_Red.setVisibility(View.VISIBLE);
		     		View_2_Red.setVisibility(View.VISIBLE);
		     		
		     		Rl_4_Red.setVisibility(View.VISIBLE);
		     		View_3_Red.setVisibility(View.VISIBLE);
		     		
		     		Rl_5_Red.setVisibility(View.VISIBLE);
		     		View_5_Red.setVisibility(View.VISIBLE);
		     	}
		     	
		     	if(arrayList_layout_visible.size()==5)
		     	{
		     		Rl_2_Red.setVisibility(View.VISIBLE);
		     		View_1_Red.setVisibility(View.VISIBLE);
		     		
		     		Rl_3_Red.setVisibility(View.VISIBLE);
		     		View_2_Red.setVisibility(View.VISIBLE);
		     		
		     		Rl_4_Red.setVisibility(View.VISIBLE);
		     		View_3_Red.setVisibility(View.VISIBLE);
		     		
		     		Rl_5_Red.setVisibility(View.VISIBLE);
		     		View_5_Red.setVisibility(View.VISIBLE);
		     		
		     		Rl_6_Red.setVisibility(View.VISIBLE);
		     		View_6_Red.setVisibility(View.VISIBLE);

		     	}

		     	Log.e("arrayList_layout_visible----->", ""+arrayList_layout_visible.size());
		     
		     	
		     // Unlike the visibility list, this one always holds all five values in a fixed order,
		     // empty ones included.
		     arrayList.add(session_title);
		     arrayList.add(session_miles);
		     arrayList.add(session_price);
		     arrayList.add(session_address);
		     arrayList.add(session_image);

		     	// Collects the empty entries. Example: only title and price set leaves miles,
		     	// address and image empty, so three are added and size grows by 3.
		     	for(int i=0;i<arrayList.size();i++)
		     	{
		     		boolean value = arrayList.get(i).isEmpty();
		     		if(value==true)
		     		{
		     			arrayList_count.add(arrayList.get(i));
		     			size++;
		     			Log.e("size-empty----->", ""+arrayList_count.size());
		     		}

		     	}
		     	
		     	
		     	// The incomplete label is set first; only the all-filled branch below replaces it
		     	// with the done text.
		     	Tv_Next.setText(R.string.incompleted);
		     	
		     	// Checked in order title, miles, summary, price, address, image, amenities,
		     	// cancellation. The first empty value disables both the finish layout and the next
		     	// label. The summary is required here even though it is not counted as a progress row.
		     	if(session_title.equals(""))
		     	{
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);
		     	}else if(session_miles.equals(""))
		     	{
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);
		     	}else if(session_summary == null || session_summary.equals("")){
		     		
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);

		     	}else if(session_price.equals(""))
		     	{
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);
		     	}else if(session_address.equals(""))
		     	{
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);

		     	}else if(session_image.equals(""))
		     	{
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);
		     	}
		     	else if(session_amen.equals(""))
		     	{
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);
		     		Tv_Next.setText(R.string.add_amenties);
		     	}
		     	else if(session_cal.equals(""))
		     	{
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);
		     		Tv_Next.setText(R.string.add_cancellation);
		     	}
		     	else{
		     		// When all are present the finish layout is hidden with GONE, yet it is
		     		// still recoloured and enabled, and the label reads done.
		     		Rl_finish.setVisibility(View.GONE);
		     		Rl_finish.setBackgroundColor(context.getResources().getColor(R.color.app_blue));
		     		Rl_finish.setEnabled(true);
		     		Tv_Next.setText(context.getResources().getString(R.string.done));
		     		Tv_Next.setEnabled(true);
		     	}
		     	
		     	Log.d("split_Array-empty-->", ""+arrayList);

		}

	}

	public static class ADD_IMAGE_ADD {
		
		/**
		 * array_bitmap and str_calling_type are only logged here. The method resets the progress
		 * lists so later Address_details counts start fresh, then runs the edit task.
		 */
		public static void IMAGE_GET() {

			Log.e("array_bitmap-----inside--static----->", ""+String.valueOf(array_bitmap));
			Log.e("array_bitmap-size----inside--static----->", ""+array_bitmap.size());
			Log.e("str_calling_type----inside--static----->", ""+str_calling_type);
			Str_Static_var="call_fragment";
			arrayList = new ArrayList<String>();
			arrayList_count = new ArrayList<String>();
			arrayList_layout_visible = new ArrayList<String>();
			Async_Edit_Product async_edt_prod = new Async_Edit_Product();
			async_edt_prod.execute();
		}

	}
	/*
	 * An activity screen that summarises a listing being added, with its widgets and listing values
	 * kept in static fields so the nested Async_Edit_Product1 task can reach them. When the task
	 * finishes, onPostExecute reads the fetched strings and sets tick marks. It fills the photo pager,
	 * counts the filled sections to light the red progress rows, enables or disables the finish bar
	 * and sets the share button's label. It then always starts Optional_Details with the listing
	 * values as extras. The static strings and the loader must be assigned before the task finishes,
	 * because onPostExecute calls equals and dismiss on them without null checks.
	 */
	
	/**
	 * An inner, non-static class, so it can assign the instance car fields; it needs an
	 * Add_Item_Final instance to be created.
	 */
	class Async_Edit_Product1 extends AsyncTask<Void, Void, Boolean>
	{
		int count;
		JSONArray moreDetails;
		int status1;
		/**
		 * Only when this is true does onPostExecute fill the screen. Otherwise it shows the server
		 * error dialog just as it does for a false result.
		 */
		boolean status=false,status_empty=false;
    	/**
    	 * Built when the task object is constructed, so p_id and shared_currencylist_value must be
    	 * set before that; a null value becomes the text null in the query.
    	 */
    	String url = "https://api.example/json/product_edit?p_id="+p_id+"&code="+shared_currencylist_value;
		@Override
		protected void onPreExecute() 
		{
			// Runs on the UI thread before the request. custom_common_loader and Rl_image_empty
			// must already be assigned.
			custom_common_loader.show();
			arraylist_image.clear();
			Rl_image_empty.setVisibility(RelativeLayout.GONE);
			super.onPreExecute();
			
		}
		@Override
		protected Boolean doInBackground(Void... params) 
		{
			try
			{
				Log.e("Edit_Product_Url----->", ""+url);
				System.out.println("-----Async_Edit_Product1--------url-------------->"+url);
				// Each run creates a fresh client and request and stores them, and the response,
				// in the static fields.
				httpget = new HttpGet(url);
		        httpclient = new DefaultHttpClient(); 
		        response = httpclient.execute(httpget);
		       
		        status1 = response.getStatusLine().getStatusCode();
		        Log.e("Status-------->", ""+status1);
		        // Only status 200 is parsed; any other code returns false.
		        if(status1 == 200)
		        {     
		        	HttpEntity entity = response.getEntity();     
					String data = EntityUtils.toString(entity);
					// Keeps the text from the first "{" to the last "}", so surrounding noise is
					// dropped. Example: "xx{\"a\":1}yy" becomes "{\"a\":1}". With no braces,
					// indexOf gives -1, substring throws, and the catch returns false.
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));

					com_stat=jsono.getString("hosting_commission_status");
					pro_stat=jsono.getString("Product_status");
 					JSONArray jarray = jsono.getJSONArray("product");
 					// getJSONArray and getString throw if a key is missing, which ends parsing and
 					// lands in the catch with status still false.
 					JSONArray airport_jarray = jsono.getJSONArray("airport_data");
 					Log.e("Json_Array_product-------->", ""+airport_jarray);
                    if(airport_jarray.length()>0)
                    {
                    	airport_data=airport_jarray.length();
                    }
 					JSONObject object = null;
					if(jarray.length()>0)
					{
						// Every product writes the same fields, so when there are several, the
						// last one wins. moreDetails also ends up holding the last product's image
						// array.
						for(int i=0; i<jarray.length(); i++)
						{
							object = jarray.getJSONObject(i);
							moreDetails = object.getJSONArray("image");
							get_str_title = object.getString("title");
							get_str_description=object.getString("description");
							get_str_price=object.getString("price");
							get_str_address = object.getString("address");
							get_str_latitude = object.getString("lat");
							get_str_longitude = object.getString("long");
							get_str_perweek=object.getString("perweek");
							get_str_permonth=object.getString("permonth");
							get_str_currency=object.getString("product_currency");
                            currency_symbol=object.getString("currencySymbol");
							get_str_amt_list=object.getString("amt_list");
							get_str_bed=object.getString("bed");
							get_str_bedroom = object.getString("bedroom");
							get_str_bathroom = object.getString("bathroom");
							minimum_stay1=object.getString("minimum_stay");
							/*Calendar*/
							get_calender_checked=object.getString("calendar_checked");
							pay_stat=object.getString("status");
							System.out.println("-------------bathrooms-------------->"+get_str_bathroom);
							get_str_guest = object.getString("guest");
							get_str_list_type=object.getString("list_type");
							System.out.println("-------------List Type-------------->"+get_str_list_type);
							get_str_other_note=object.getString("other_thingnote");
							get_str_house_rules=object.getString("house_rules");
							get_str_space=object.getString("space");
							get_cancel_policy=object.getString("cancellation_policy");

							// Joins the coordinates with a comma, for example "12.5" and "77.6"
							// give "12.5,77.6".
							lat_long=get_str_latitude+","+get_str_longitude;
							get_str_secturity_amount = object.getString("security_deposit");


							str_car_type = object.getString("car_type");
							str_transmission = object.getString("transmission");
							str_car_make = object.getString("car_make");
							str_car_model = object.getString("car_model");
							str_year = object.getString("year");
							str_mileage = object.getString("mileage");
							str_price = object.getString("price");
							str_per_week_price = object.getString("perweek");
							str_per_month_price = object.getString("permonth");
							str_price_at_location = object.getString("price_at_location");
							str_max_coverage_km = object.getString("coverage_limit");
							str_instant_booking = object.getString("instantbook");
							str_mileage_limit_day = object.getString("milge_limit_day");
							Mileage = object.getString("mileage_in");
							str_mileage_limit_week = object.getString("milge_limit_week");
							str_mileage_limit_month = object.getString("milge_limit_month");
							str_extra_fee = object.getString("extra_fee");
							// airport_delivery is itself a JSON string. An empty string skips the
							// nested parse, while any other non-JSON text throws into the catch.
							String str_airport_address = object.getString("airport_delivery");
							System.out.println("------Delivery at Airport------>"+str_airport_address);
							if(!str_airport_address.equals("")){
								JSONObject object1 = new JSONObject(str_airport_address);

							JSONObject object_address = object1.getJSONObject("address");
								JSONObject object_pay_typpe = object1.getJSONObject("pay_type");
								JSONObject object_price = object1.getJSONObject("price");

							System.out.println("------Addresss------->"+object_address);
							if(object_address.length()>0)
							{
								// Keys are read as "1" through the object's length, so they must
								// run consecutively. Example: keys "1" and "3" give length 2,
								// getString("2") throws, and the task returns false. The values
								// are only printed.
								for(int k=1;k<=object_address.length();k++)
								{
									String ss = object_address.getString(String.valueOf(k));
									System.out.println("------LOCATION------>"+ss);
								}
							}
							if(object_pay_typpe.length()>0)
							{
								for(int k=1;k<=object_pay_typpe.length();k++)
								{
									String ss = object_pay_typpe.getString(String.valueOf(k));
									System.out.println("------PayType------>"+ss);
								}
							}
							if(object_price.length()>0)
							{
								for(int k=1;k<=object_price.length();k++)
								{
									String ss = object_price.getString(String.valueOf(k));
									System.out.println("------Price------>"+ss);
								}
							}
							}

							System.out.println("----str_car_type------>"+str_car_type);
							System.out.println("-----str_transmission----->"+str_transmission);
							System.out.println("------str_car_make---->"+str_car_make);
							System.out.println("-----str_car_model----->"+str_car_model);
							System.out.println("----str_year------>"+str_year);
							System.out.println("-----str_mileage----->"+str_mileage);
							System.out.println("----str_price------->"+str_price);
							System.out.println("----str_per_week_price------->"+str_per_week_price);
							System.out.println("----str_per_month_price------->"+str_per_month_price);
							System.out.println("----str_price_at_location------->"+str_price_at_location);
							System.out.println("----str_max_coverage_km------->"+str_max_coverage_km);
							System.out.println("----str_instant_booking------->"+str_instant_booking);
							System.out.println("----str_mileage_limit_day------->"+str_mileage_limit_day);
							System.out.println("----str_mileage_limit_week------->"+str_mileage_limit_week);
							System.out.println("----str_mileage_limit_moth------->"+str_mileage_limit_month);
						}
						
								// Rebuilds the shared image list from the last product's images,
								// turning each entry into an Edit_Image_Bean that holds its
								// productImage and imageId.
								arraylist_image.clear();
								if(moreDetails.length()> 0)
								{
									arraylist_image.clear();
									for(int j = 0; j<moreDetails.length(); j++)
									{
										JSONObject  object_image = moreDetails.getJSONObject(j);
										final Edit_Image_Bean mbean=new Edit_Image_Bean();
										mbean.setImage(object_image.getString("productImage"));
										mbean.setId(object_image.getString("imageId"));
										System.out.println("------------>"+object_image.getString("productImage"));
										arraylist_image.add(mbean);
										Log.e("arraylist_image-------->", ""+arraylist_image);
									}

								}
								Log.e("arraylist_image-------->", ""+arraylist_image);
									
									// Both flags true means a product was found and parsed; the
									// image list may still be empty.
									status=true;
									status_empty=true;
						}
					else
				    		 {
				    			// An empty product array still counts as success, but status_empty
				    			// false tells the caller there was no listing.
				    			status=true;
				    			status_empty=false;
				    		 }

		        }
		        else
		        {
		        	status=false;
		        }
		        
				
			}
			catch(Exception e)
			{
				// status becomes true only at the end of a full parse, so any exception before
				// that returns false.
				e.printStackTrace();
				Log.e("Exception-------->", ""+e);
			}
			return status;
		}	

		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {
				if (status_empty) {

					if (!get_str_amt_list.equals("")) {
						session_amen = get_str_amt_list;
						int len_count = 0;
						len_count = get_str_amt_list.length();
						// The amenity tick depends on the raw string length, not on a count of
						// items: "1,2" (length 3) gives no tick, while "1,2,3" (length 5) shows
						// it.
						if (len_count > 4) {

							amen_tick.setVisibility(View.VISIBLE);
						}
					}
					if (get_calender_checked.equals("")) {
						calender_tick.setVisibility(View.GONE);
					} else {
						calender_tick.setVisibility(View.VISIBLE);

					}
					// The cancel tick needs both a real policy (not the single space placeholder)
					// and a non-empty security amount.
					if (!get_cancel_policy.equals(" ")
							&& !get_cancel_policy.equals(null)
							&& !get_str_secturity_amount.equals("")) {

						cancel_tick.setVisibility(View.VISIBLE);
					}
					// The delivery tick can come from this coverage check or, independently, from
					// a non-empty price at location below.
					if(!str_max_coverage_km.equalsIgnoreCase("") && airport_data >0 && airport_data !=0){
						
						dellivery_location_tick.setVisibility(View.VISIBLE);
						
					}
					if(!str_mileage_limit_day.equalsIgnoreCase("")){
						
						miles_tick.setVisibility(View.VISIBLE);
						
					}
					
					if(!str_price_at_location.equalsIgnoreCase("")){	
						dellivery_location_tick.setVisibility(View.VISIBLE);			
					}
					
					// This list is replaced again before the progress count, so the entries added
					// to it here do not affect which red rows are lit.
					arrayList_layout_visible = new ArrayList<String>();
					
					str_lat_lon = lat_long;

					if (!get_str_title.equals("")) {
						arrayList_layout_visible.add(get_str_title);
					}
					if (!str_mileage_limit_day.equals("")) {

						miles_tick.setVisibility(View.VISIBLE);

						arrayList_layout_visible.add(str_mileage_limit_day);
					}
					if (!get_str_address.equals("")) {
						arrayList_layout_visible.add(get_str_address);
						Tv_Address.setText(get_str_address);
					}
					// A non-empty fetched currency overrides the USD default.
					if (!get_str_currency.equals("")) {

						currency = get_str_currency;

					}
					if (!get_str_price.equals("")) {
						price_tick.setVisibility(View.VISIBLE);
						arrayList_layout_visible.add(get_str_price);
					}
					if (!get_str_address.equals("")) {
						arrayList_layout_visible.add(get_str_address);
						Tv_Address.setText(get_str_address);
					}
					if (!str_mileage_limit_day.equals("")) {
						System.out.println("----------str_mileage_limit_day"
								+ str_mileage_limit_day);
						miles_tick.setVisibility(View.VISIBLE);
					}
					
					if (arraylist_image.isEmpty()) {
						Tv_Photos_Value.setText("");
						viewPager.setVisibility(View.GONE);
						Rl_image_empty.setVisibility(View.VISIBLE);
						Tv_No_of_Photos.setText(getResources().getString(
								R.string.addphotos));
					

					} else {

						Tv_Photos_Value.setText("Image_Availabe");
						Rl_image_empty.setVisibility(View.GONE);
						viewPager.setVisibility(View.VISIBLE);

						// Singular for exactly one image, so 1 gives "1 Photo" and 3 gives "3
						// Photos".
						if (arraylist_image.size() == 1) {
							Tv_No_of_Photos.setText(arraylist_image.size()
									+ " Photo");
						} else {
							Tv_No_of_Photos.setText(arraylist_image.size()
									+ " Photos");
						}
						// Any exception while building the adapter is swallowed, leaving the pager
						// visible but without the new adapter.
						try {
							ImageAdapter_Bitmap_Add_Listed listed_image = new ImageAdapter_Bitmap_Add_Listed(
									add_Item_Final, arraylist_image, p_id,
									"Add_Item_Final");
							viewPager.setAdapter(listed_image);
							pageindicator.setViewPager(viewPager);
							listed_image.notifyDataSetChanged();
						} catch (Exception e) {
						}

					}

					arrayList = new ArrayList<String>();
					arrayList_count = new ArrayList<String>();
					arrayList_layout_visible = new ArrayList<String>();

					// session_image is either "Image_Availabe" or "", depending on the photo
					// branch above, so it works as the photo section's filled flag.
					session_title = Tv_Tittle.getText().toString();
					session_miles = Tv_miles.getText().toString();
					session_price = Tv_Price.getText().toString();
					session_address = Tv_Address.getText().toString();
					session_image = Tv_Photos_Value.getText().toString();

					if (!session_title.equals("")) {
						arrayList_layout_visible.add(session_title);

					}
					if (!session_miles.equals("")) {

						arrayList_layout_visible.add(session_miles);

					}

					if (!session_price.equals("")) {
						arrayList_layout_visible.add(session_price);
					}
					if (!session_address.equals("")) {
						arrayList_layout_visible.add(session_address);
					}
					if (!session_image.equals("")) {

						arrayList_layout_visible.add(session_image);
					}

					// With n non-empty sections out of five, rows 2 to n+1 and their lines are
					// shown. For example, 3 lights Rl_2 to Rl_4 with View_1 to View_3. A count of
					// 0 lights none, and Rl_5 pairs with View_5.
					if (arrayList_layout_visible.size() == 1) {
						Rl_2_Red.setVisibility(View.VISIBLE);
						View_1_Red.setVisibility(View.VISIBLE);
					}
					if (arrayList_layout_visible.size() == 2) {
						Rl_2_Red.setVisibility(View.VISIBLE);
						View_1_Red.setVisibility(View.VISIBLE);
						Rl_3_Red.setVisibility(View.VISIBLE);
						View_2_Red.setVisibility(View.VISIBLE);

					}
					if (arrayList_layout_visible.size() == 3) {
						Rl_2_Red.setVisibility(View.VISIBLE);
						View_1_Red.setVisibility(View.VISIBLE);
						Rl_3_Red.setVisibility(View.VISIBLE);
						View_2_Red.setVisibility(View.VISIBLE);
						Rl_4_Red.setVisibility(View.VISIBLE);
						View_3_Red.setVisibility(View.VISIBLE);
					}
					if (arrayList_layout_visible.size() == 4) {
						Rl_2_Red.setVisibility(View.VISIBLE);
						View_1_Red.setVisibility(View.VISIBLE);
						Rl_3_Red.setVisibility(View.VISIBLE);
						View_2_Red.setVisibility(View.VISIBLE);
						Rl_4_Red.setVisibility(View.VISIBLE);
						View_3_Red.setVisibility(View.VISIBLE);
						Rl_5_Red.setVisibility(View.VISIBLE);
						View_5_Red.setVisibility(View.VISIBLE);

					}
					if (arrayList_layout_visible.size() == 5) {
						Rl_2_Red.setVisibility(View.VISIBLE);
						View_1_Red.setVisibility(View.VISIBLE);
						Rl_3_Red.setVisibility(View.VISIBLE);
						View_2_Red.setVisibility(View.VISIBLE);
						Rl_4_Red.setVisibility(View.VISIBLE);
						View_3_Red.setVisibility(View.VISIBLE);
						Rl_5_Red.setVisibility(View.VISIBLE);
						View_5_Red.setVisibility(View.VISIBLE);
						Rl_6_Red.setVisibility(View.VISIBLE);
						View_6_Red.setVisibility(View.VISIBLE);
					}
					Log.e("arrayList_layout_visible----->",""+ arrayList_layout_visible.size());	
					
					// Fixed order of five entries. Each empty one is copied into arrayList_count
					// and bumps size.
					arrayList.add(session_title);
					arrayList.add(session_miles);
					arrayList.add(session_price);
					arrayList.add(session_address);
					arrayList.add(session_image);

					for (int i = 0; i < arrayList.size(); i++) {
						if (arrayList.get(i).isEmpty()) {
							arrayList_count.add(arrayList.get(i));
							size++;
							Log.e("size-empty----->", "" + arrayList_count.size());
							Log.e("size------>", "" + arrayList_count);
						}
					}

					// The incomplete label is the default and is replaced by done only when every
					// section is filled.
					Tv_Next.setText(R.string.incompleted);

					// The first empty section in this chain greys out the finish bar and disables
					// it and the label. Later sections are not checked once one fails.
					if (session_title.equals("")) {
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.enable_color));
						Rl_finish.setEnabled(false);
						Tv_Next.setEnabled(false);
					}

					else if (session_summary.equals("")) {
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.enable_color));
						Rl_finish.setEnabled(false);
						Tv_Next.setEnabled(false);
					}

					else if (session_price.equals("")) {
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.enable_color));
						Rl_finish.setEnabled(false);
						Tv_Next.setEnabled(false);
					}

					else if (session_address.equals("")) {
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.enable_color));
						Rl_finish.setEnabled(false);
						Tv_Next.setEnabled(false);
					}

					else if (session_image.equals("")) {
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.enable_color));
						Rl_finish.setEnabled(false);
						Tv_Next.setEnabled(false);

					}

					else {
						// When all sections are filled, the bar is hidden even though it is also
						// made blue and enabled here.
						Rl_finish.setVisibility(View.GONE);
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.app_blue));
						Rl_finish.setEnabled(true);
						Tv_Next.setEnabled(true);
						Tv_Next.setText(getResources().getString(R.string.done));
					}
					
					// Share label: com_stat "Active" shows pro_stat itself, otherwise pay_stat
					// "Publish" shows "Listed", otherwise "List Space". Both status strings must
					// be non-null.
					if (com_stat.equals("Active")) {
						imageButton_share.setText(pro_stat);
					} else if (pay_stat.equals("Publish")) {
						imageButton_share.setText("Listed");
					} else {
						imageButton_share.setText("List Space");
					}

					// pro_stat "Listed" or "Pay" hides the finish bar, "Pending" changes nothing,
					// and any other value hides the share button.
					if (pro_stat.equalsIgnoreCase("Listed")) {

						Rl_finish.setVisibility(View.GONE);
					} else if (pro_stat.equalsIgnoreCase("Pay")) {

						Rl_finish.setVisibility(View.GONE);
					} else if (pro_stat.equalsIgnoreCase("Pending")) {

					} else {
						imageButton_share.setVisibility(View.GONE);
					}
					
					Log.d("split_Array-empty-->", "" + arrayList);

					custom_common_loader.dismiss();

				} else {
					custom_common_loader.dismiss();
					new Site_not_avaliable(context, "Server Error",
							"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				}
			} else {
				
				custom_common_loader.dismiss();
				new Site_not_avaliable(context, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			// Navigation below runs whatever the result, so Optional_Details opens even after the
			// server error dialog.
			super.onPostExecute(result);
			try
			{
				// Extras are keyed by plain strings, so the receiving activity must read them
				// under exactly these names.
				Intent int_optional = new Intent(Add_Item_Final.this,
							Optional_Details.class);
					int_optional.putExtra("OPTIONAL_DETAILS_PRO_ID", p_id);
					int_optional.putExtra("OPTIONAL_DETAILS_perweek",
							get_str_perweek);
					int_optional.putExtra("OPTIONAL_DETAILS_permonth",
							get_str_permonth);
					int_optional.putExtra("OPTIONAL_DETAILS_currency",
							get_str_currency);
					int_optional
							.putExtra("currency_sym", currency_symbol);
					int_optional.putExtra("OPTIONAL_DETAILS_description",
							get_str_description);
					int_optional.putExtra("OPTIONAL_DETAILS_space",
							get_str_space);
					int_optional.putExtra("OPTIONAL_DETAILS_other_things",
							get_str_other_note);
					int_optional.putExtra("OPTIONAL_DETAILS_house_rules",
							get_str_house_rules);
					int_optional.putExtra("OPTIONAL_DETAILS_amt_list",
							get_str_amt_list);
					int_optional.putExtra("OPTIONAL_DETAILS_str_bed",
							get_str_bed);
					int_optional.putExtra("OPTIONAL_DETAILS_bedroom",
							get_str_bedroom);
					int_optional.putExtra("OPTIONAL_DETAILS_bathroom",
							get_str_bathroom);
					int_optional.putExtra("OPTIONAL_DETAILS_guest",
							get_str_guest);
					int_optional.putExtra("OPTIONAL_DETAILS_list_type",
							get_str_list_type);
					int_optional.putExtra("OPTIONAL_DETAILS_home_type",
							get_str_home_type);
					int_optional.putExtra("MINIMUM_STAY", minimum_stay1);
					int_optional.putExtra("MINIMUM_STAY", minimum_stay1);
					int_optional.putExtra("SECTURITY_DEPOSIT",
							get_str_secturity_amount);
					int_optional.putExtra("CANCEL_POLICY", get_cancel_policy);
					// The car and price extras come from the activity's instance fields, not from
					// the static listing strings.
					int_optional.putExtra("CAR_TYPE", str_car_type);
					int_optional.putExtra("TRANSMISSION", str_transmission);
					int_optional.putExtra("CAR_MAKE", str_car_make);
					int_optional.putExtra("CAR_MODEL", str_car_model);
					int_optional.putExtra("CAR_YEAR", str_year);
					int_optional.putExtra("CAR_MILEAGE", str_mileage);
					int_optional.putExtra("miles_in",Mileage);
					int_optional.putExtra("PRICE", str_price);
					int_optional.putExtra("PER_WEEK_PRICE", str_per_week_price);
					int_optional.putExtra("PER_MONTH_PRICE", str_per_month_price);
					int_optional.putExtra("PRICE_AT_LOCATION", str_price_at_location);
					int_optional.putExtra("MAX_COVERAGE_KM", str_max_coverage_km);
					int_optional.putExtra("INSTANT_BOOKING", str_instant_booking);
					int_optional.putExtra("MILEAGE_LIMIT_DAY", str_mileage_limit_day);
					int_optional.putExtra("MILEAGE_LIMIT_WEEK", str_mileage_limit_week);
					int_optional.putExtra("MILEAGE_LIMIT_MONTH", str_mileage_limit_month);
					int_optional.putExtra("EXTRA_FEE_FOR_ADDITIONAL_MILEAGE", str_extra_fee);
					// A failure to start the activity is only printed, and the user stays on this
					// screen.
					startActivity(int_optional);
					overridePendingTransition(R.anim.enter,
							R.anim.exit);
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			}
	}

	/*
	 * Downloads one product's details from the server on a background thread and copies them into the
	 * static fields of the enclosing activity, which act as shared state for editing a listing.
	 * Async_Edit_Product builds its request URL from p_id and shared_currencylist_value when it is
	 * constructed, so both must be set before the task is created. custom_common_loader and
	 * Rl_image_empty must be non-null before execute, because onPreExecute uses them on the UI thread.
	 * The parsed images go into arraylist_image, and the outcome is reported through status and
	 * status_empty.
	 */
	/*
	 * Refreshes the listing-completion screen once a background task finishes, using listing values
	 * held in static fields. It shows a tick for each finished section, fills the photo pager, lights
	 * a row of red progress markers and decides whether the finish control is enabled. Every view and
	 * value is static so that the static nested AsyncTask can reach them without an activity
	 * reference. All of them must be assigned before onPostExecute runs: views found, editor created
	 * and strings non-null. On success the sections are checked in a fixed order, then a session
	 * snapshot is read back from the views, then completion is judged, then the share button is
	 * labelled.
	 */

	// json loading class
    /**
     * Static, so it holds no implicit activity reference; everything it touches goes through the
     * static fields above, and onPostExecute runs on the UI thread.
     */
	static class Async_Edit_Product extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Becomes true only after a 200 response has been fully parsed. It stays false for other
		 * status codes and whenever an exception reaches the catch block.
		 */
		boolean status = false;
		/**
		 * Built during field initialization, so a p_id or currency changed after the task is
		 * constructed does not affect this request.
		 */
		String url = "http://rentacar.example/json/product_edit?p_id=" + p_id + "&code="
				+ shared_currencylist_value;
		/**
		 * True when the "product" array had at least one entry, false when a 200 response carried
		 * an empty array.
		 */
		/**
		 * Defaults to false, so even a true result falls through to the server-error dialog unless
		 * the task sets this flag.
		 */
		boolean status_empty = false;
		int refresh, count,status1;
		/**
		 * Image array of the product object processed last in the loop, read after the loop ends.
		 */
		JSONArray moreDetails;

		public Async_Edit_Product() {

		}

		public Async_Edit_Product(int refresh) {
			this.refresh = refresh;

		}

		@Override
		protected void onPreExecute() {

			// Runs on the UI thread before doInBackground. It clears the image list so stale
			// images are gone before the request starts.
			custom_common_loader.show();
			arraylist_image.clear();
			Rl_image_empty.setVisibility(View.GONE);
			super.onPreExecute();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected Boolean doInBackground(Void... params) {
			try {

				Log.e("Edit_Product_Url----->", url + "");
				System.out
						.println("----Async_Edit_Product---------url-------------->"
								+ url);

				// Client, request and response are static fields shared by every task instance,
				// and each run overwrites them.
				httpget = new HttpGet(url);

				// instantiates a new DefaultHttpClient instance
				httpclient = new DefaultHttpClient();
				// call the execute(...) method which returns the HTTP response
				// from the server.
				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", status1 + "");

				// The body is parsed only for status 200. For any other code the method returns
				// false without touching the static fields.
				if(status1==200){
				HttpEntity entity = response.getEntity();
				String data = EntityUtils.toString(entity);
				JSONObject jsono = new JSONObject(data);
				// getString and getJSONArray throw when a key is missing, which jumps to the catch
				// block with status still false. Fields already assigned in this run keep their
				// new values.
				com_stat=jsono.getString("hosting_commission_status");
				pro_stat=jsono.getString("Product_status");
				JSONArray jarray = jsono.getJSONArray("product");
				Log.e("Json_Array_product-------->", jarray + "");
				JSONArray airport_jarray = jsono.getJSONArray("airport_data");
				Log.e("Json_Array_product-------->", airport_jarray + "");
				
				if(airport_jarray.length()>0){
					airport_data=airport_jarray.length();
				}
				
				
				if (jarray.length() > 0) {

					// Every iteration overwrites the same static fields, so with several product
					// objects the last one wins.
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject object = jarray.getJSONObject(i);

						moreDetails = object.getJSONArray("image");
						Log.e("arraylist_image-------->", arraylist_image
								+ "");

						get_str_title = object.getString("title");
						get_str_description = object.getString("description");
						get_str_price = object.getString("price");
						get_str_address = object.getString("address");

						get_str_latitude = object.getString("lat");
						get_str_longitude = object.getString("long");

						get_str_perweek = object.getString("perweek");

						get_str_permonth = object.getString("permonth");

						get_str_currency = object.getString("product_currency");
						currency_symbol = object.getString("currencySymbol");

						get_str_amt_list = object.getString("amt_list");

						get_str_bed = object.getString("bed");

						get_str_bedroom = object.getString("bedroom");

						get_str_bathroom = object.getString("bathroom");
						minimum_stay1 = object.getString("minimum_stay");
						pay_stat = object.getString("status");
						str_instant_booking = object
								.getString("instantbook");
						get_calender_checked = object
								.getString("calendar_checked");

						System.out
								.println("-------------bathrooms-------------->"
										+ get_str_bathroom);
						System.out
								.println("-------------minimum_stay1-------------->"
										+ minimum_stay1);

						get_str_guest = object.getString("guest");

						str_price_at_location = object
								.getString("price_at_location");

						str_max_coverage_km = object.getString("coverage_limit");

						get_str_list_type = object.getString("list_type");
						System.out.println("-------------List Type-------------->"
								+ get_str_list_type);
						get_str_other_note = object.getString("other_thingnote");
						get_str_house_rules = object.getString("house_rules");

						get_str_space = object.getString("space");

						get_cancel_policy = object.getString("cancellation_policy");

						lat_long = get_str_latitude + "," + get_str_longitude;

						get_str_secturity_amount = object
								.getString("security_deposit");
						str_mileage_limit_day = object.getString("milge_limit_day");

						Mileage = object.getString("mileage_in");
						str_mileage_limit_week = object.getString("milge_limit_week");
						str_mileage_limit_month = object
								.getString("milge_limit_month");
						str_extra_fee = object.getString("extra_fee");
						System.out
								.println("-------------security_deposit-------------->"
										+ get_str_secturity_amount);
						
						String str_airport_address = object.getString("airport_delivery");
						
						System.out
						.println("------Delivery at Airport------>"
								+ str_airport_address);
						
						// airport_delivery holds a nested JSON document as a string. An empty
						// string skips parsing, while any other text that is not valid JSON throws
						// and ends the load.
						if(!str_airport_address.equals("")){
							
							JSONObject object1 = new JSONObject(str_airport_address);
							
							JSONObject object_address = object1.getJSONObject("address");
                             JSONObject object_pay_typpe = object1.getJSONObject("pay_type");
                             JSONObject object_price = object1.getJSONObject("price");
                             System.out
     						.println("------Addresss------->"
     								+ object_address);
                             
                             if(object_address.length()>0){
                            	 // Keys are read as the strings "1" to length. An object of length
                            	 // 3 is read at "1", "2" and "3", so keys that are not numbered
                            	 // this way make getString throw. The values are only printed.
                            	 for(int k=1;k<=object_address.length();k++){
                            		 String ss = object_address.getString(String.valueOf(k));
                            		 System.out
                          						.println("------LOCATION------>"
                          								+ ss);
                            	}
                            	 
                             }
                             
                             
                             if(object_pay_typpe.length()>0){
                            	 for(int k=1;k<=object_pay_typpe.length();k++){
                            		 String ss = object_pay_typpe.getString(String.valueOf(k));
                            		 System.out
                          						.println("------PayType------>"
                          								+ ss);
                            	}}
                             
                             
                             if(object_price.length()>0){
                            	 for(int k=1;k<=object_price.length();k++){
                            		 String ss = object_price.getString(String.valueOf(k));
                            		 System.out
                          						.println("------Price------>"
                          								+ ss);
                            	}}
                             
							
						}

					}
					// Clearing again ensures the list holds only this response's images, whatever
					// was added to it since onPreExecute.
					arraylist_image.clear();
					// moreDetails is non-null here because this branch runs only when the loop
					// above executed at least once.
					if (moreDetails.length() > 0) {
						arraylist_image.clear();

						for (int j = 0; j < moreDetails.length(); j++) {

							JSONObject object_image = moreDetails
									.getJSONObject(j);
							Edit_Image_Bean edit_Image_Bean = new Edit_Image_Bean();

							// Each bean takes its URL from "productImage" and its id from
							// "imageId". A missing key throws and leaves the list partly filled.
							edit_Image_Bean.setImage(object_image
									.getString("productImage"));
							edit_Image_Bean.setId(object_image.getString("imageId"));

							System.out
									.println("-------Pro Image loaded------->"
											+ object_image
													.getString("productImage"));
							arraylist_image.add(edit_Image_Bean);
							Log.e("arraylist_image-------->", arraylist_image
									+ "");
						}
					}

					// Success with data: both flags are true.
					status = true;
					status_empty = true;
				} else {
					// Success with an empty product array: status is true, but status_empty being
					// false tells the caller no fields were updated.
					status = true;
					status_empty = false;
				}

			// ---- if the server answers with any code other than 200
				}else {
				status=false;
			}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Exception-------->", e + "");
			}

			return status;
		}

        @Override
        protected void onPostExecute(Boolean result) {
            // Both failure paths dismiss the loader and build the same server-error dialog, so the
            // loader is never left showing.
            if (result) {
                if (status_empty) {

                    if (get_calender_checked.equals(""))
                        calender_tick.setVisibility(View.GONE);
                    else
                        calender_tick.setVisibility(View.VISIBLE);

                    // The delivery tick appears through either a coverage distance with a positive
                    // airport_data or a price at location. Like the other ticks here it is only
                    // ever set visible, so otherwise it keeps its earlier state.
                    if (!str_max_coverage_km.equalsIgnoreCase("") && airport_data > 0 && airport_data != 0)
                        dellivery_location_tick.setVisibility(View.VISIBLE);

                    if (!str_mileage_limit_day.equalsIgnoreCase(""))
                        miles_tick.setVisibility(View.VISIBLE);

                    if (!str_price_at_location.equalsIgnoreCase(""))
                        dellivery_location_tick.setVisibility(View.VISIBLE);

                    // Filled below with title, description, price and address, but replaced by a
                    // fresh list before the progress count, so these entries don't affect the
                    // markers.
                    arrayList_layout_visible = new ArrayList<>();
                    str_lat_lon = lat_long;
                    if (!str_mileage_limit_day.equalsIgnoreCase("")) {
                    }

                    System.out.println("get_str_title================" + get_str_title);
                    if (!get_str_title.equals("")) {
                        Tv_Tittle.setText(get_str_title);
                        arrayList_layout_visible.add(get_str_title);
                        if (!get_str_description.equals("")) {
                            arrayList_layout_visible.add(get_str_description);
                            int wordcount = Add_Item_Final.countWords(get_str_description.toString());
                            System.out.println("====wordcount===>" + wordcount);
                            // The tick needs at least 15 words, judged by countWords. With 10
                            // words, 150 - 10 = 140 > 135 hides it; with 15 words, 135 is not
                            // greater than 135, so it shows.
                            if (150 - wordcount > 135) {
                                title_tick.setVisibility(View.GONE);
                            } else {
                                title_tick.setVisibility(View.VISIBLE);
                            }
                        } else {
                            title_tick.setVisibility(View.GONE);
                        }
                    } else {
                        title_tick.setVisibility(View.GONE);
                    }
                    // Needs a policy other than the single-space default plus a non-empty security
                    // amount.
                    if (!get_cancel_policy.equals(" ") && !get_cancel_policy.equals(null) && !get_str_secturity_amount.equals(""))
                        cancel_tick.setVisibility(View.VISIBLE);

                    if (!get_str_price.equals("")) {
                        Tv_Price.setText(get_str_price);
                        price_tick.setVisibility(View.VISIBLE);
                        arrayList_layout_visible.add(get_str_price);
                    }
                    if (!get_str_address.equals("")) {
                        arrayList_layout_visible.add(get_str_address);
                        Tv_Address.setText(get_str_address);
                        // The address is stored under the "pid" key, and commit writes it
                        // synchronously before the location tick appears.
                        editor.putString("pid", get_str_address);
                        editor.commit();
                        location_tick.setVisibility(View.VISIBLE);
                    }
                    // Replaces the "USD" default only when the server supplied a currency.
                    if (!get_str_currency.equals("")) {
                        currency = get_str_currency;
                        Tv_Sym.setText(get_str_currency);
                    }

                    if (!get_str_amt_list.equals("")) {
                        session_amen = get_str_amt_list;

                        // Amenities count as complete for any non-empty string, but the tick needs
                        // more than four characters: "wifi" leaves it hidden, while "wifi,gps"
                        // shows it.
                        if (get_str_amt_list.length() > 4)
                            amen_tick.setVisibility(View.VISIBLE);
                    }
                    if (!get_cancel_policy.equals(""))
                        session_cal = get_cancel_policy;

                    // Tv_Photos_Value is set to "" or "Image_Availabe" here, and later becomes
                    // session_image, so it carries whether any photos exist into the completion
                    // check.
                    if (arraylist_image.isEmpty()) {
                        Tv_Photos_Value.setText("");
                        viewPager.setVisibility(View.GONE);
                        Rl_image_empty.setVisibility(View.VISIBLE);
                        Tv_No_of_Photos.setText(context.getResources().getString(R.string.addphotos));
                    } else {
                        Tv_Photos_Value.setText("Image_Availabe");
                        Rl_image_empty.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        photo_tick.setVisibility(View.VISIBLE);
                        // A label such as "1 Photo" for a single image and "3 Photos" for three.
                        if (arraylist_image.size() == 1)
                            Tv_No_of_Photos.setText(arraylist_image.size() + " Photo");
                        else
                            Tv_No_of_Photos.setText(arraylist_image.size() + " Photos");


                        // Any exception from building or binding the adapter is swallowed, leaving
                        // the pager visible without a new adapter.
                        try {
                            ImageAdapter_Bitmap_Add_Listed adapter_Listed_image = new ImageAdapter_Bitmap_Add_Listed(Add_Item_Final.add_Item_Final, arraylist_image, p_id, "Add_Item_Final");
                            viewPager.setAdapter(adapter_Listed_image);
                            pageindicator.setViewPager(viewPager);
                            adapter_Listed_image.notifyDataSetChanged();
                        } catch (Exception e) {

                        }

                    }

                    arrayList = new ArrayList<String>();
                    arrayList_count = new ArrayList<String>();
                    arrayList_layout_visible = new ArrayList<String>();


                    // The snapshot comes from the views, so title and price reflect what is
                    // currently displayed rather than the raw server strings.
                    session_title = Tv_Tittle.getText().toString();
                    session_miles = str_mileage_limit_day;
                    session_price = Tv_Price.getText().toString();
                    session_address = Tv_Address.getText().toString();
                    session_image = Tv_Photos_Value.getText().toString();

                    // Counts how many of the five snapshot values are non-empty, from 0 to 5, to
                    // drive the progress markers.
                    if (!session_title.equals(""))
                        arrayList_layout_visible.add(session_title);

                    if (!session_miles.equals(""))
                        arrayList_layout_visible.add(session_miles);

                    if (!session_price.equals(""))
                        arrayList_layout_visible.add(session_price);

                    if (!session_address.equals(""))
                        arrayList_layout_visible.add(session_address);

                    if (!session_image.equals(""))
                        arrayList_layout_visible.add(session_image);

                    // Each count shows that many markers from the start. For example, 3 shows
                    // Rl_2_Red to Rl_4_Red with View_1_Red to View_3_Red, and 0 shows none.
                    // Nothing here hides a marker that is already visible.
                    if (arrayList_layout_visible.size() == 1) {
                        Rl_2_Red.setVisibility(View.VISIBLE);
                        View_1_Red.setVisibility(View.VISIBLE);
                    }
                    if (arrayList_layout_visible.size() == 2) {
                        Rl_2_Red.setVisibility(View.VISIBLE);
                        View_1_Red.setVisibility(View.VISIBLE);
                        Rl_3_Red.setVisibility(View.VISIBLE);
                        View_2_Red.setVisibility(View.VISIBLE);
                    }
                    if (arrayList_layout_visible.size() == 3) {
                        Rl_2_Red.setVisibility(View.VISIBLE);
                        View_1_Red.setVisibility(View.VISIBLE);
                        Rl_3_Red.setVisibility(View.VISIBLE);
                        View_2_Red.setVisibility(View.VISIBLE);
                        Rl_4_Red.setVisibility(View.VISIBLE);
                        View_3_Red.setVisibility(View.VISIBLE);
                    }
                    if (arrayList_layout_visible.size() == 4) {
                        Rl_2_Red.setVisibility(View.VISIBLE);
                        View_1_Red.setVisibility(View.VISIBLE);
                        Rl_3_Red.setVisibility(View.VISIBLE);
                        View_2_Red.setVisibility(View.VISIBLE);
                        Rl_4_Red.setVisibility(View.VISIBLE);
                        View_3_Red.setVisibility(View.VISIBLE);
                        Rl_5_Red.setVisibility(View.VISIBLE);
                        View_5_Red.setVisibility(View.VISIBLE);
                    }
                    if (arrayList_layout_visible.size() == 5) {
                        Rl_2_Red.setVisibility(View.VISIBLE);
                        View_1_Red.setVisibility(View.VISIBLE);
                        Rl_3_Red.setVisibility(View.VISIBLE);
                        View_2_Red.setVisibility(View.VISIBLE);
                        Rl_4_Red.setVisibility(View.VISIBLE);
                        View_3_Red.setVisibility(View.VISIBLE);
                        Rl_5_Red.setVisibility(View.VISIBLE);
                        View_5_Red.setVisibility(View.VISIBLE);
                        Rl_6_Red.setVisibility(View.VISIBLE);
                        View_6_Red.setVisibility(View.VISIBLE);
                    }

                    Log.e("arrayList_layout_visible----->", "" + arrayList_layout_visible.size());

                    // The order is fixed at title, miles, price, address, image, amenities,
                    // cancellation. Empty entries are copied into arrayList_count, and size grows
                    // once for each.
                    arrayList.add(session_title);
                    arrayList.add(session_miles);
                    arrayList.add(session_price);
                    arrayList.add(session_address);
                    arrayList.add(session_image);
                    arrayList.add(session_amen);
                    arrayList.add(session_cal);

                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).isEmpty()) {
                            arrayList_count.add(arrayList.get(i));
                            size = size + 1;
                            Log.e("size-empty----->", "" + arrayList_count.size());
                            Log.e("size------>", "" + arrayList_count);
                        }
                    }
                    // "Incomplete" is the default label. The nested chain stops at the first empty
                    // entry in the same fixed order and disables the greyed finish bar. Only
                    // amenities and cancellation put in their own prompt; for example, a filled
                    // title with empty miles keeps "Incomplete".
                    Tv_Next.setText("Incomplete");
                    if (session_title.equals("")) {
                        Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                        Rl_finish.setEnabled(false);
                        Tv_Next.setEnabled(false);
                    } else {
                        if (session_miles.equals("")) {
                            Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                            Rl_finish.setEnabled(false);
                            Tv_Next.setEnabled(false);
                        } else {
                            if (session_price.equals("")) {
                                Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                                Rl_finish.setEnabled(false);
                                Tv_Next.setEnabled(false);
                            } else {

                                if (session_address.equals("")) {
                                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                                    Rl_finish.setEnabled(false);
                                    Tv_Next.setEnabled(false);
                                } else {
                                    if (session_image.equals("")) {
                                        Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                                        Rl_finish.setEnabled(false);
                                        Tv_Next.setEnabled(false);
                                    } else {
                                        if (session_amen.equals("")) {
                                            Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                                            Rl_finish.setEnabled(false);
                                            Tv_Next.setEnabled(false);
                                            Tv_Next.setText(R.string.add_amenties);
                                        } else {
                                            if (session_cal.equals("")) {
                                                Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                                                Rl_finish.setEnabled(false);
                                                Tv_Next.setEnabled(false);
                                                Tv_Next.setText(R.string.add_cancellation);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // When all seven entries are present, the finish bar is enabled, coloured blue
                    // and labelled done, and is also set to GONE.
                    if (session_title.equals("") || session_miles.equals("") || session_price.equals("") || session_price.equals("") || session_address.equals("") || session_image.equals("") || session_amen.equals("") || session_cal.equals("")) {

                    } else {
                        Rl_finish.setVisibility(View.GONE);
                        Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.app_blue));
                        Rl_finish.setEnabled(true);
                        Tv_Next.setEnabled(true);
                        Tv_Next.setText(context.getResources().getString(R.string.done));
                    }

                    // The share label comes from a case-sensitive check. With com_stat "Active" it
                    // shows pro_stat itself; otherwise pay_stat "Publish" gives "Listed", and
                    // anything else gives "List Space".
                    if (com_stat.equals("Active")) {

                        imageButton_share.setText(pro_stat);

                    } else {
                        if (pay_stat.equals("Publish")) {

                            imageButton_share.setText("Listed");
                        } else {

                            imageButton_share.setText("List Space");
                        }
                    }
                    // pro_stat is matched ignoring case. "Listed" shows the done button and hides
                    // the finish bar, "Pay" only hides the finish bar, "Pending" leaves both
                    // alone, and any other value hides the share button.
                    if (pro_stat.equalsIgnoreCase("Listed")) {
                        imageView1_done.setVisibility(View.VISIBLE);
                        Rl_finish.setVisibility(View.GONE);
                    } else if (pro_stat.equalsIgnoreCase("Pay"))
                        Rl_finish.setVisibility(View.GONE);
                    else if (!pro_stat.equalsIgnoreCase("Pending")) {
                        imageButton_share.setVisibility(View.GONE);
                    }


                    Log.d("split_Array-empty-->", "" + arrayList);

                    // The loader is dismissed only after every view update has been applied.
                    custom_common_loader.dismiss();
                } else {
                    custom_common_loader.dismiss();
                    Site_not_avaliable site_not_avaliable = new Site_not_avaliable(context, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

                }
            } else {
                custom_common_loader.dismiss();
                Site_not_avaliable site_not_avaliable = new Site_not_avaliable(context, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

            }
            super.onPostExecute(result);
        }
	}

	class Async_Task_Upload1 extends AsyncTask<Object, Void, Boolean> {
		boolean status = false;
		private int status_code;
		String Response_Message = "data";
		StringBuilder sbr;
		String result;
		private StringBuilder s;
		String Url = "https://api.example/json/mobile_update_list";

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			try {
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(Url);
				System.out.println("------------Update Url-----------" + Url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						10);
				nameValuePairs.add(new BasicNameValuePair("Email",
						URLEncoder.encode(Email, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Id", URLEncoder
						.encode(p_id, "UTF-8")));
				nameValuePairs
						.add(new BasicNameValuePair("P_Title", URLEncoder
								.encode(session_title, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Summary",
						URLEncoder.encode(session_summary, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Price", URLEncoder
						.encode(session_price, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Currency",
						URLEncoder
								.encode(shared_currencylist_value, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("p_address",
						URLEncoder
								.encode(session_address
										, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Address_LatLon",
						URLEncoder.encode(str_lat_lon
								, "UTF-8")));

				System.out.println("-------Email----------->" + Email);
				System.out.println("-------p_id----------->" + p_id);
				System.out.println("---------session_title--------->"
						+ session_title);
				System.out.println("--------session_summary---------->"
						+ session_summary);
				System.out.println("-----------session_price------->"
						+ session_price);
				System.out.println("--------shared_currencylist_value---------->" + shared_currencylist_value);
				System.out.println("--------session_address---------->"
						+ session_address);
				System.out.println("------------str_lat_lon------>"
						+ str_lat_lon);
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", "" + data);
					JSONObject jsono = new JSONObject(data);
					Log.e("jsono-------->", "" + jsono);
					Response_Message = jsono.getString("status");
					Log.e("Response--Msg------->", "" + Response_Message);
					status = true;
				} else {
					status = false;
				}

			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

            if(result){
            	if(Response_Message.equals("successfully added")){
                    custom_common_loader.dismiss();
            	}else{
                    custom_common_loader.dismiss();

            	}
            }else{
            	custom_common_loader.dismiss();
            }
		
		
			super.onPostExecute(result);
		}
	}

	class Async_Task_Upload extends AsyncTask<Object, Void, Boolean> {

		boolean status = false;
		private int status_code;
		String Response_Message = "data";
		StringBuilder sbr;
		String result;
		private StringBuilder s;
		String Url = "https://api.example/json/mobile_update_list";

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			try {
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(Url);
				System.out.println("--------Update Url-------------->" + Url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						10);
				nameValuePairs.add(new BasicNameValuePair("Email",
						URLEncoder.encode(Email, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Id", URLEncoder
						.encode(p_id, "UTF-8")));
				nameValuePairs
						.add(new BasicNameValuePair("P_Title", URLEncoder
								.encode(session_title, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Summary",
						URLEncoder.encode(session_summary, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Price", URLEncoder
						.encode(get_str_price, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("price_perweek",
						URLEncoder.encode(get_str_perweek, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("price_permonth",
						URLEncoder.encode(get_str_permonth, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Currency",
						URLEncoder
								.encode(shared_currencylist_value, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("p_address",
						URLEncoder
								.encode(session_address
										, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Address_LatLon",
						URLEncoder.encode(str_lat_lon
								, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("d_listvalue",
						URLEncoder.encode(session_amen
								, "UTF-8")));
				System.out.println("-----Email-------->" + Email);
				System.out.println("-----p_id-------->" + p_id);
				System.out.println("-----session_title-------->"
						+ session_title);
				System.out.println("-----session_summary-------->"
						+ session_summary);
				System.out.println("-----session_price-------->"
						+ get_str_price);
				System.out.println("-----shared_currencylist_value-------->" + shared_currencylist_value);
				System.out.println("-----session_address-------->"
						+ session_address);
				System.out.println("-----str_lat_lon-------->" + str_lat_lon);
				System.out.println("-----Amenities-------->" + session_amen);
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", "" + data);
					String json = data.substring(data.indexOf("{"),
							data.lastIndexOf("}") + 1);
					JSONObject jsono = new JSONObject(json);
					Log.e("jsono-------->", "" + jsono);
					Response_Message = jsono.getString("status");
					Log.e("Response--Msg------->", "" + Response_Message);
					status = true;
				} else {
					status = false;
				}

			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

            if(result){
            	if(Response_Message.equals("successfully added")){
            		
            		if(session_amen!=""){
                		session_amen="";
                	}
                	if(session_cal!=""){
                		session_cal="";
                		
                	}
			Typeface tf = Typeface.createFromAsset(
					           getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
					.text(getResources().getString(R.string.added_sucess))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Add_Item_Final.this); // Activity
					 custom_common_loader.dismiss();
					 Intent new_back = new Intent(Add_Item_Final.this, Fragment_List.class);
					 startActivity(new_back);
					 finish();
					 overridePendingTransition(R.anim.left_right, R.anim.right_left);
            	}else{
					Typeface tf = Typeface.createFromAsset(
							 getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
					.text(Response_Message)
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Add_Item_Final.this); // Activity

                    custom_common_loader.dismiss();
					Alert(getResources().getString(R.string.failed_to_update), "");
            	}
            }else{
            	custom_common_loader.dismiss();
            	 new Site_not_avaliable(context,"Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later."); 
            }
		
		
			super.onPostExecute(result);
		}
	}

	// Currency.....

	class Async_Currency extends AsyncTask<Void, Void, Boolean> {
		boolean status = false;
		int status1;
		boolean status_empty=false;
		String url = "http://api.example/json/currency_values";
		int count;

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			arraylist.clear();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("Currency_Url--->", "" + url);
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					String json = data.substring(data.indexOf("{"),
							data.lastIndexOf("}") + 1);
					JSONObject jsonO = new JSONObject(json);
					JSONArray jarray = jsonO.getJSONArray("list_values");
					Log.e("Json_Array_currency-------->", "" + jarray);
					if (jarray.length() > 0) {
						for (int i = 0; i < jarray.length(); i++) {
							JSONObject object = jarray.getJSONObject(i);
							Currency_Bean currency_bean = new Currency_Bean();
							currency_bean.setCurrency_Type(object
									.getString("currency_type"));
							currency_bean.setCurrency_Symbol(object
									.getString("country_symbols"));
							currency_bean.setId(object.getString("id"));
							arraylist.add(currency_bean);

							String str_type = object.getString("currency_type");
							String str_sym = object
									.getString("country_symbols");
							String str_id = object.getString("id");
							ContentValues values = new ContentValues();
							values.put("type", str_type);
							values.put("symbol", str_sym);
							values.put("id", str_id);
							sql_db = helper.getWritableDatabase();
							if (shared_currencylist.equals("")) sql_db.insert("currency_list", null,
									values);

						}
						status = true;
						status_empty = true;
					} else {
						status = true;
						status_empty = false;
					}

				} else {
					status = false;
				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Exception-------->", "" + e);
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				
				if (status_empty) {
					editor.putString("currency", "currency_list");
					editor.commit();
					adapter = new Currency_Adapter_Optional(Add_Item_Final.this,
							arraylist, p_id, "Optional", currency);
					listview.setAdapter(adapter);
					custom_common_loader.dismiss();
				}else{
					custom_common_loader.dismiss();
					Alert(getResources().getString(R.string.no_data_listing),"");
				}
			} else {
				custom_common_loader.dismiss();
				new Site_not_avaliable(context, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}
	}

	public static class UNION_Amt_Return1 {

		public static void aminities_amt_return(String list) {
			if (get_str_amt_list != null && !get_str_amt_list.equals("")) {
				Alert1("Success", "Amenities updated successfully!");
				get_str_amt_list = list;
			} else {
				Alert1("Success", "Amenities saved successfully!");
				get_str_amt_list = list;
			}
			session_amen = get_str_amt_list;
			amen_tick.setVisibility(View.VISIBLE);
			System.out.println("array" + get_str_amt_list);
		}
	}

}
