/*
 * Shows the rental listings for one city, whose id and name arrive as intent extras, in a
 * scrolling list. The first page comes from a background GET. Further pages are appended when the
 * list is scrolled to its end. Filters set here or on the filter screen re-run the query through a
 * static POST task. Every response is also cached as a base64 file named after the city, and the
 * offline tasks read that file back. All tasks fill one static list that backs one static adapter
 * and list view. Static helpers use the static context and activity references, so they only work
 * after onCreate has set them.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.CalendarView;
import android.widget.CalendarView.OnDateChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.felipecsl.quickreturn.library.widget.QuickReturnTargetView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.melberel.adapter.Discover_Detail_Adapter;
import com.melberel.iconstant.ShakeDetector;
import com.melberel.iconstant.ShakeDetector.OnShakeListener;
import com.melberel.map.GPSTracker;
import com.beltelin.Amenities_Bean;
import com.beltelin.Discover_Detail_Bean;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the list and scroll callback interfaces, but the list's real click and scroll
 * handlers are the anonymous listeners set in onCreate. Of the interface methods here, only
 * onUpOrCancelMotionEvent does any work. Most view and task state is static so that the static
 * Async_Filter task and the static entry points (checkreset, Alert, Async_filter_reload) can reach
 * it without an instance.
 */
@SuppressLint("SimpleDateFormat")
public class Discover_Details extends ActionBarActivity implements
		OnItemClickListener, OnItemLongClickListener,
		ObservableScrollViewCallbacks {
	View Parentview;
	/**
	 * Static so the static filter task can swap its adapter and visibility. It always carries the
	 * loading footer added in init, which counts toward the item totals seen by the scroll
	 * listener.
	 */
	static ObservableListView Listview;
	private ImageView Tv_Actionbar_Back, imageButton_Map,
			imageButton_Map_Action;
	private RelativeLayout Rl_Date_Arrive_listv, Rl_Date_Depart_listv,
			Rl_MoreFilter, Rl_ActionBar, Rl_currency_bottom, Rl_No_Internet;
	/**
	 * Static because Async_Filter and the static helpers run without an activity instance; each
	 * new instance rebinds them in init.
	 */
	private static TextView Tv_Guest, Tv_date_arrive_listv,
			Tv_date_depart_listv, Tv_Filter_actionBar, Tv_Title_actionBar,
			Tv_currency_bottom, Tv_currency_bottom_ok, Tv_currency_bottom_cancel,
			Tv_No_Property;
	private ImageView Iv_Refresh;
	ActionBar actionBar;
	/**
	 * Points to the newest instance, assigned in onCreate. checkreset uses it to start the filter
	 * screen and finish this activity from a static context.
	 */
	public static Discover_Details discover_Details_;
	/**
	 * The one list shared by every task and by the adapter. It is static, so it outlives an
	 * instance; onCreate empties it when reopened. The first-page and filter tasks clear it before
	 * refilling, while both load-more tasks only append to it.
	 */
	static ArrayList<Discover_Detail_Bean> arraylist = new ArrayList<Discover_Detail_Bean>();
	/**
	 * Replaced whenever the first-page, filter or cached first-page task succeeds with rows. The
	 * load-more tasks only call notifyDataSetChanged on it, so they need one of those tasks to
	 * have set it first.
	 */
	static Discover_Detail_Adapter adapter;
	/**
	 * The context that isConnectingToInternet, Alert and the static filter task use; it must be
	 * set before any of them runs.
	 */
	static Context context;
	/**
	 * Loader shown in each task's onPreExecute and dismissed on every branch of its onPostExecute.
	 */
	static Common_Loader custom_common_loader;
	Async_Discover_Detail_Load_More async_Discover_Detail_Load_More;
	Async_Discover_Detail async_Discover_Details;
	Bundle savedInstanceState;
	private Toolbar toolbar;
	private QuickReturnTargetView topTargetView;
	private float mActionBarHeight;
	ColorDrawable colorDrawable = new ColorDrawable();
	boolean status = true;
	ArrayList<Amenities_Bean> amtarraylist = new ArrayList<Amenities_Bean>();
	private ArrayList<String> arraylist1 = new ArrayList<String>(),
			arraylist2 = new ArrayList<String>(),
			arraylist3 = new ArrayList<String>(),
			arraylist4 = new ArrayList<String>(),
			arraylist5 = new ArrayList<String>(),
			arraylist6 = new ArrayList<String>();
	/**
	 * Stops the scroll listener from starting a second load-more while one is pending. onScroll
	 * sets it to true. The first-page task's onPreExecute clears it, as do the network load-more
	 * task when it finishes and the failure branch of the cached load-more task.
	 */
	boolean flag_loading;
	View footerView;
	ProgressBar bar_footer;
	// searching Var
	static String str_makeid = "", str_price_min = "0.0",
			str_price_max = "10000000000.0", str_date_arrivelistv = "",
			str_date_departlistv = "", str_date_arrive = "",
			str_date_arrive1 = "", str_date_depart1 = "", str_time_in = "",
			str_time_out = "", str_max_mile = "", str_min_mile = "",
			str_instant = "", str_date_depart = "", City_Id = "",
			City_Name = "", str_type = "", str_model = "",
			str_transmission = "", amenities = "", siteMin = "", siteMax = "";
	/**
	 * Currency code put into every request URL. It falls back to "USD" when the stored preference
	 * is blank, and the broadcast receiver and the currency OK button refresh it.
	 */
	public static String shared_currencylist_value = "";
	/**
	 * Once Async_filter_reload sets this to "Yes", onScroll stops requesting further pages.
	 * Nothing in this class sets it back, so paging stays off while the class is loaded.
	 */
	static String str_load_more1 = "";
	/**
	 * Shared by the filter task and the network load-more task, so it holds whichever POST started
	 * last; onDestroy aborts that one.
	 */
	static HttpPost httppost_Filter;
	static HttpClient httpclient_Filter;
	static Async_Filter async_Filter;
	/**
	 * The first-page task assigns httpget. onDestroy uses a non-null value as the sign that this
	 * request may be in flight and must be aborted.
	 */
	HttpGet httpget, httpget_load_more;
	HttpResponse response, response_load_more;
	private ProgressDialog progress_all;
	/**
	 * Static handle on the "Renters" preferences file, reopened in onCreate and in the broadcast
	 * receiver.
	 */
	private static SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	// location
	GPSTracker gps;
	HttpClient httpclient, httpclient_load_more;
	/**
	 * Registered in onCreate and unregistered in onDestroy; when it fires it switches the back
	 * navigation into its "Broad_Cast" mode.
	 */
	BroadcastReceiver updateUIReciver;
	private Sensor mAccelerometer;
	private SensorManager mSensorManager;
	/**
	 * Sends shake events to custom_dialog_feed_back while registered between onResume and onPause.
	 */
	private ShakeDetector mShakeDetector;

	CaldroidFragment dialogCaldroidFragment_end;
	private CaldroidFragment dialogCaldroidFragment_start;
	/**
	 * Set true once a departure date starts a filter search. A list tap then writes the dash-form
	 * dates to the SDate and EDate preferences; otherwise it blanks them.
	 */
	boolean search;
	int count_guest = 1, dateselection_arrive = 0, dateselection_depart = 1,
			httprequest_type;
	/**
	 * Request code checked in onActivityResult.
	 */
	static final int CALENDAR_VIEW_ID = 1;
	/**
	 * Holds "location_value" once the user has answered the currency prompt. After that, onCreate
	 * skips the GPS lookup and the provider toasts are not shown.
	 */
	String shared_location_value = "";
	LocationManager locManager;
	Date date_start1;
	static RelativeLayout Rl_No_Property;
	/**
	 * p_select_start holds the chosen arrival date as yyyy/MM/dd, and End_Date_Picker refuses to
	 * open while it is empty. Str_Type becomes "Broad_Cast" after the receiver fires, which makes
	 * the back paths start the home screen again.
	 */
	String p_select_start = "", Currency_Code = "", Currency_Symbol = "",
			Str_Type = "data", currency_code = "", Email = "";
	/**
	 * formatter (yyyy/MM/dd) produces the dates posted to the server and read by the pickers.
	 * formatter1 (yyyy-MM-dd) produces the forms saved to preferences.
	 */
	final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
	final SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
	String formattedStartDate = null;
	String formattedEndDate = null;
	/**
	 * i is the next page number for load-more. It starts at 2 because the first-page task always
	 * asks for page 1, and it goes up only when an appended page had rows. feed_back must equal 1
	 * for a shake to open the feedback dialog.
	 */
	int feed_back = 1, i = 2;
	/**
	 * Cleared by a successful getAddress and by either currency button. While it is false the
	 * listener ignores new fixes, so the geocoder runs at most once per prompt.
	 */
	boolean flag_location = true;
	/**
	 * The first-page loop overwrites this for every row, so it holds the address of the last
	 * listing on page 1; it is passed on as the ADDRESS extra.
	 */
	String address = "";

	/**
	 * Reacts to location updates by reverse-geocoding the first usable fix into the currency
	 * prompt.
	 */
	private final LocationListener locationListener = new LocationListener() {

		@Override
		public void onLocationChanged(Location location) {
			// Once flag_location is false, later fixes are only logged.
			if (flag_location) {
				Log.e("flag_location-if--->", "" + flag_location);
				if (location != null) {
					double lat = location.getLatitude();
					double lng = location.getLongitude();
					String latLongString = "Lat:" + lat + "\nLong:" + lng;
					Log.e("current_latLongString------>", "" + latLongString);
					getAddress(lat, lng);
				}
			} else {
				Log.e("flag_location-else--->", "" + flag_location);
			}

		}

		@Override
		public void onProviderDisabled(String provider) {
			// The enable and disable toasts appear only until the user has answered the currency
			// prompt.
			if (!shared_location_value.equals("location_value")) {
				Toast.makeText(Discover_Details.this,
						getString(R.string.Enable_GPs), Toast.LENGTH_SHORT)
						.show();
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
			if (!shared_location_value.equals("location_value")) {
				Toast.makeText(Discover_Details.this,
						getString(R.string.GPS_enabled), Toast.LENGTH_SHORT)
						.show();
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

	};

	/**
	 * Listener for the arrival calendar. It records the date in both formats and always closes the
	 * dialog.
	 */
	final CaldroidListener listener = new CaldroidListener() {

		@SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
		@Override
		public void onSelectDate(Date date, View view) {

			// Kept even when the dialog is hidden, so date_start1 always has the last tapped day.
			date_start1 = date;
			// The formatted fields change only while the start dialog is on screen, so a late
			// callback after dismissal leaves them as they were.
			if (!dialogCaldroidFragment_start.isVisible()) {
			} else {

				// The same date is kept as yyyy/MM/dd (p_select_start and str_date_arrive) and as
				// yyyy-MM-dd (str_date_arrive1). The first form is posted to the server; the
				// second is what the item click saves to preferences.
				p_select_start = formatter.format(date);
				str_date_arrive = formatter.format(date);
				str_date_arrive1 = formatter1.format(date);
				// Parses the slash form back and prints it as an upper-case "MMM dd yy" string,
				// for logging only; a parse failure is printed and ignored.
				SimpleDateFormat form_checkin = new SimpleDateFormat(
						"yyyy/MM/dd");
				try {
					Date date_checkin = form_checkin.parse(str_date_arrive);
					SimpleDateFormat postFormater = new SimpleDateFormat(
							"MMM dd yy");
					String newDateStr = postFormater.format(date_checkin)
							.toUpperCase();
					System.out.println("Date  : " + newDateStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			dialogCaldroidFragment_start.dismiss();

		}

		@Override
		public void onChangeMonth(int month, int year) {

		}

		@Override
		public void onLongClickDate(Date date, View view) {

		}

	};

	/**
	 * Listener for the departure calendar. Picking a day also starts a filtered search.
	 */
	@SuppressLint("SimpleDateFormat")
	final CaldroidListener listener_end = new CaldroidListener() {

		@SuppressLint("DefaultLocale")
		@Override
		public void onSelectDate(Date date, View view) {

			// As with arrival, the stored strings change only while the end dialog is visible.
			if (!dialogCaldroidFragment_end.isVisible()) {
			} else {
				str_date_depart = formatter.format(date);
				str_date_depart1 = formatter1.format(date);
				SimpleDateFormat form_checkin = new SimpleDateFormat(
						"yyyy/MM/dd");
				try {
					Date date_checkin = form_checkin.parse(str_date_depart);
					SimpleDateFormat postFormater = new SimpleDateFormat(
							"MMM dd yy");
					String newDateStr = postFormater.format(date_checkin)
							.toUpperCase();
					System.out.println("Date  : " + newDateStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The dialog closes before the search begins, so the loader is not shown over it.
			dialogCaldroidFragment_end.dismiss();
			// With a connection, search is set so later list taps save the dates. reset clears
			// prices and amenities but keeps the slash-form dates, which Async_Filter then posts.
			// Offline, only a toast is shown.
			if (isConnectingToInternet()) {
				search = true;
				reset();
				async_Filter = new Async_Filter();
				async_Filter.execute();

			} else {
				Toast.makeText(Discover_Details.this,
						getString(R.string.currently_offline),
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onChangeMonth(int month, int year) {

		}

		@Override
		public void onLongClickDate(Date date, View view) {

		}

	};

	/**
	 * Sets up static references, preferences, the shake sensor, the location prompt and the click
	 * and scroll listeners, then requests page 1 when online.
	 */
	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_details);
		// These static references must be set before init and before any task, because the static
		// helpers and Async_Filter use them.
		discover_Details_ = this;
		context = this;
		custom_common_loader = new Common_Loader(context);
		this.savedInstanceState = savedInstanceState;
		preferences = getSharedPreferences("Renters", MODE_PRIVATE);
		editor = preferences.edit();
		// The key name "currency_valuw" must match what the OK button and the broadcast receiver
		// write.
		shared_currencylist_value = preferences.getString("currency_valuw", "");
		shared_location_value = preferences.getString("loc_value", "");
		// Defaults to 0, so the shake dialog stays off until the preference holds exactly 1.
		feed_back = preferences.getInt("feed_back_value", 0);
		Email = preferences.getString("UserEmail", "");
		System.out.println("Email--dana--->" + Email);

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mShakeDetector = new ShakeDetector();

		Log.e("Email----->", "" + Email);
		if (shared_currencylist_value.trim().length() <= 0) {
			shared_currencylist_value = "USD";
		}
		// The launching intent must carry Key_Id; if it is missing, the replaceAll call below
		// throws on null.
		Bundle bundle = getIntent().getExtras();
		City_Id = bundle.getString("Key_Id");
		City_Name = bundle.getString("Key_City_Name");
		System.out.println("=======City_Name===============" + City_Name);
		// All whitespace is stripped because City_Id goes straight into the request URLs without
		// encoding.
		City_Id = City_Id.replaceAll("\\s+", "");
		Log.e("City_Id--->", "" + City_Id);
		Log.e("City_Name--->", "" + City_Name);
		Log.e("shared_location_value--->", "" + shared_location_value);
		Log.e("shared_currency-detail_service-------->", ""
				+ shared_currencylist_value);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.casperon.airbnbv2.app.service");
		// Rereads currency and feedback settings when the broadcast arrives and marks Str_Type so
		// the back paths restart the home screen. It does not refetch the list; the new currency
		// applies only to tasks built later.
		updateUIReciver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				preferences = getSharedPreferences("Renters", MODE_PRIVATE);
				editor = preferences.edit();
				preferences = getSharedPreferences("Renters", MODE_PRIVATE);
				editor = preferences.edit();
				shared_currencylist_value = preferences.getString(
						"currency_valuw", "");
				feed_back = preferences.getInt("feed_back_value", 0);

				Str_Type = "Broad_Cast";
				Log.e("shared_currency-detail_service-------->", ""
						+ shared_currencylist_value);
				Log.e("Str_Type-detail_service------->", "" + Str_Type);
				if (shared_currencylist_value.trim().length() <= 0) {
					shared_currencylist_value = "USD";
				}
			}
		};
		registerReceiver(updateUIReciver, filter);
		// Actionbar_Menu and init must run before the code below, because init binds Listview,
		// Rl_No_Internet and Iv_Refresh, which are used right after.
		Actionbar_Menu();
		init();

		if (isConnectingToInternet()) {
			// The GPS lookup runs only while the currency prompt is unanswered, and only with a
			// network, since the geocoder call in getAddress needs one.
			if (!shared_location_value.equals("location_value")) {
				gps = new GPSTracker(context);
				if (gps.canGetLocation()) {
					double latitude = gps.getLatitude();
					double longitude = gps.getLongitude();
					// A latitude of exactly 0.0 is taken to mean no fix yet, so no geocoding is
					// tried.
					if (latitude != 0.0) {
						String latLongString = "Lat:" + latitude + "\nLong:"
								+ longitude;
						Log.e("current_latLongString------>", ""
								+ latLongString);
						getAddress(latitude, longitude);
					}
				} else {
					gps.showSettingsAlert();
				}
			}
		}
		// Any rows left in the static list from an earlier instance are cleared, and the old
		// adapter is told so, before page 1 is fetched again. That way stale rows never mix with
		// the new city's rows.
		if (isConnectingToInternet()) {
			if (arraylist.isEmpty()) {
				Rl_No_Internet.removeAllViews();
				Listview.setVisibility(View.VISIBLE);
				async_Discover_Details = new Async_Discover_Detail(1);
				async_Discover_Details.execute();
			} else {
				Rl_No_Internet.removeAllViews();
				Listview.setVisibility(View.VISIBLE);
				arraylist.clear();
				adapter.notifyDataSetChanged();
				async_Discover_Details = new Async_Discover_Detail(1);
				async_Discover_Details.execute();
			}
		} else {
			Rl_No_Internet.setVisibility(View.VISIBLE);
		}
		// Retry button: it fetches page 1 again and only shows the no-internet panel when still
		// offline.
		Iv_Refresh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(context,
						R.anim.image_click));
				if (isConnectingToInternet()) {
					Listview.setVisibility(View.VISIBLE);
					Rl_No_Internet.removeAllViews();
					async_Discover_Details = new Async_Discover_Detail(1);
					async_Discover_Details.execute();
				} else {
					Rl_No_Internet.setVisibility(View.VISIBLE);
				}
			}
		});
		// Opens the map only when rows are loaded. reset runs first so filter values do not carry
		// over to the map screen.
		imageButton_Map_Action.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isConnectingToInternet()) {
					if (!arraylist.isEmpty()) {
						reset();
						Intent int_map = new Intent(Discover_Details.this,
								Discover_Map.class);
						int_map.putExtra("MAP_City_Id", City_Id);
						int_map.putExtra("MAP_City_Name", City_Name);
						startActivity(int_map);
						overridePendingTransition(R.anim.enter, R.anim.exit);
					} else {

						Toast.makeText(
								Discover_Details.this,
								getString(R.string.no_properties) + " "
										+ City_Name, Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					Alert("Internet not Available",
							"Please check yout intenert connection.");
				}
			}
		});
		Listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long id) {
				// List positions include header views, so they are shifted to list indexes. A tap
				// on a header gives a negative index, which the check below ignores.
				int i = position - Listview.getHeaderViewsCount();
				if (i >= 0 && i < arraylist.size()) {
					adapter.getItem(i);
				}
				// Only a signed-in user (a stored email) can open a listing; anyone else is sent
				// to the sign-in screen.
				if (!Email.equals("")) {
					if (arraylist != null && !arraylist.isEmpty()) {
						if (i >= 0 && i < arraylist.size()) {
							if (search) {
								System.out.println("true");
								editor = preferences.edit();
								editor.putString("SDate", str_date_arrive1);
								editor.putString("EDate", str_date_depart1);
								editor.commit();
							} else {
								System.out.println("false");
								editor = preferences.edit();
								editor.putString("SDate", "");
								editor.putString("EDate", "");
								editor.commit();
							}
							Log.e("activity_calling------>", str_date_arrive
									+ " " + str_date_depart);
							Log.e("value------>", "activity_calling");
							String Id = arraylist.get(i).getReltalId();
							String wishlist_id = arraylist.get(i)
									.getWishlist_id();
							Log.e("wishlist_id----->", "" + wishlist_id);
							// reset runs before the listing screen starts, and reset1 runs after,
							// so later searches start without the current filter.
							reset();

							if (isConnectingToInternet()) {
								
									Intent int_sub_dis = new Intent(
											Discover_Details.this,
											Discover_Sub_detail_new.class);
									int_sub_dis.putExtra("Key_Id_Dis", Id);
									System.out.println("===Id===" + Id);
									
									System.out.println("===City_Id===" + City_Id);
									int_sub_dis.putExtra("Key_City_Id", City_Id);
									int_sub_dis.putExtra("Key_City_Name_Dis",
											City_Name);
									System.out.println("===City_Name==="
											+ City_Name);

									System.out
											.println("===str_date_arrive==="
													+ str_date_arrive);
									System.out
											.println("==str_date_arrive=="
													+ str_date_arrive);

									int_sub_dis.putExtra("Start_date",
											str_date_arrive);

									int_sub_dis.putExtra("End_date",
											str_date_depart);
									int_sub_dis.putExtra("ADDRESS", address);
									int_sub_dis.putExtra("Key_Calling_Type",
											"Detail_Page");
									startActivity(int_sub_dis);
									overridePendingTransition(
											R.anim.left_right, R.anim.right_left);
									overridePendingTransition(R.anim.enter,
											R.anim.exit);

							} else {
								Alert("Internet not Available",
										"Please check yout intenert connection.");
							}

							// reset1 also clears the slash-form dates, so the next tap without a
							// new search sends empty dates.
							reset1();
						}
					}
				} else {
					Intent intlogin = new Intent(Discover_Details.this,
							SignUp_SignIn.class);
					intlogin.putExtra("Login_Callling", "Other");
					startActivity(intlogin);
					overridePendingTransition(R.anim.enter, R.anim.exit);

				}

			}
		});

		Listview.setOnScrollListener(new OnScrollListener() {
			int mLastFirstVisibleItem = 0;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				System.out.println(firstVisibleItem + " " + visibleItemCount
						+ " " + totalItemCount);
				// Fires when the last row, which counts the footer, is on screen. For example,
				// first visible 5 plus 4 visible equals a total of 9, so a load starts; the checks
				// below then require a non-empty list, no load in progress and paging not switched
				// off.
				if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
					if (totalItemCount != 0) {
						if (!flag_loading) {
							if (isConnectingToInternet()) {

								// Set before the task starts so the many onScroll calls while the
								// end is still visible do not start duplicate page requests.
								flag_loading = true;

								Log.e("test--->", "test");
								Log.e("initial_i--->", "" + i);

								if (!str_load_more1.equals("Yes")) {

									System.out
											.println("-------Success load more---->"
													+ str_load_more1);
									async_Discover_Detail_Load_More = new Async_Discover_Detail_Load_More(
											i);
									async_Discover_Detail_Load_More.execute();

								} else {

									System.out
											.println("------failed load more---------->"
													+ str_load_more1);

								}

							}else {
                                // Offline, the footer spinner is hidden so it does not keep
                                // turning with nothing to load.
                                bar_footer.setVisibility(View.GONE);
								Toast.makeText(
										context,
										getString(R.string.currently_offline),
										Toast.LENGTH_SHORT).show();
							}
						}
					}

				}
			}
		});
		// Clears filter values and closes with the slide-back animation.
		Tv_Actionbar_Back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				reset();
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		// Dismissing the prompt stores "location_value", which stops the GPS lookup and toasts on
		// later launches; the currency stays as it was.
		Tv_currency_bottom_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				flag_location = false;
				Animation animFadeOut = AnimationUtils.loadAnimation(
						getApplicationContext(), android.R.anim.fade_out);
				Rl_currency_bottom.setAnimation(animFadeOut);
				Rl_currency_bottom.setVisibility(View.GONE);
				editor.putString("loc_value", "location_value");
				editor.commit();

			}
		});
		// Saves the currency code found by getAddress. It then fetches page 1 again: the new task
		// builds its URL in its constructor, after shared_currencylist_value was refreshed, so the
		// new code applies.
		Tv_currency_bottom_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isConnectingToInternet()) {
					flag_location = false;
					preferences = getSharedPreferences("Renters", MODE_PRIVATE);
					editor = preferences.edit();
					editor.putString("currency_valuw", currency_code);
					editor.putString("loc_value", "location_value");
					editor.commit();
					shared_currencylist_value = preferences.getString(
							"currency_valuw", "");
					Log.e("shared_currencylist_value------>", ""
							+ shared_currencylist_value);

					Animation animFadeOut = AnimationUtils.loadAnimation(
							getApplicationContext(), android.R.anim.fade_out);
					Rl_currency_bottom.setAnimation(animFadeOut);
					Rl_currency_bottom.setVisibility(View.GONE);

					async_Discover_Details = new Async_Discover_Detail(1);
					async_Discover_Details.execute();
				} else {
					Toast.makeText(context,
							getString(R.string.currently_offline),
							Toast.LENGTH_SHORT).show();

				}

			}
		});

		// Shakes open the feedback dialog only when the stored feedback flag is 1.
		mShakeDetector.setOnShakeListener(new OnShakeListener() {

			@Override
			public void onShake(int count) {
				if (feed_back == 1) {
					custom_dialog_feed_back();
				}

			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered here and removed in onPause, so the sensor only listens while the screen is
		// in the foreground.
		mSensorManager.registerListener(mShakeDetector, mAccelerometer,
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onPause() {
		mSensorManager.unregisterListener(mShakeDetector);
		super.onPause();
	}

	/**
	 * Unregisters the receiver and aborts any in-flight first-page or filter request, shutting its
	 * connection manager so the background thread stops. httpget is only set inside the first-page
	 * task, so async_Discover_Details is non-null whenever httpget is.
	 */
	@Override
	public void onDestroy() {
		unregisterReceiver(updateUIReciver);
		if (httpget != null) {
			httpget.abort();
			httpclient.getConnectionManager().shutdown();
			async_Discover_Details.cancel(true);
		}

		if (httppost_Filter != null) {
			httppost_Filter.abort();
			httpclient_Filter.getConnectionManager().shutdown();
		}
		if (httpget_load_more != null) {
			httpget_load_more.abort();
			httpclient_load_more.getConnectionManager().shutdown();
			async_Discover_Detail_Load_More.cancel(true);
		}

		super.onDestroy();
	}

	/**
	 * Adds 0.5 before truncating to round to the nearest pixel. For example, 3 dp at density 1.5
	 * gives 4.5 + 0.5 = 5.0, so 5 pixels.
	 */
	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	@SuppressLint("LongLogTag")
	public void getAddress(double lat, double lng) {
		Geocoder geocoder = new Geocoder(this, Locale.getDefault());
		try {
			Address obj = geocoder.getFromLocation(lat, lng, 1).get(0);
			Log.e("obj.getLocale();------>", "" + obj.getLocale());
			Log.e("obj.getLocality();------>", "" + obj.getLocality());
			Log.e("obj.getSubLocality();------>", "" + obj.getSubLocality());
			Log.e("obj.getCountryCode();------>", "" + obj.getCountryCode());
			Log.e("obj.getCountryName();------>", "" + obj.getCountryName());
			Log.e("obj.getAdminArea();------>", "" + obj.getAdminArea());
			Log.e("obj.getPremises();------>", "" + obj.getPremises());
			Log.e("obj.getFeatureName();------>", "" + obj.getFeatureName());
			Log.e("obj.getSubAdminArea();------>", "" + obj.getSubAdminArea());
			Log.e("obj.getMaxAddressLineIndex();------>",
					"" + obj.getMaxAddressLineIndex());
			Log.e("obj.getSubThoroughfare();------>",
					"" + obj.getSubThoroughfare());
			Log.e("obj.getThoroughfare();------>", "" + obj.getThoroughfare());
			Log.e("obj.getPostalCode();------>", "" + obj.getPostalCode());
			Log.e("obj.getPhone();------>", "" + obj.getPhone());

			// Kept in the field so the prompt's OK button can save it as the new currency
			// preference.
			currency_code = Currency.getInstance(
					new Locale(obj.getLocale().toString(), obj.getCountryCode()))
					.getCurrencyCode();
			String currency_symbol = Currency
					.getInstance(
							new Locale(obj.getLocale().toString(), obj
									.getCountryCode())).getSymbol();

			String country_Name = obj.getCountryName();
			String state_Name = obj.getAdminArea();
			Log.e("currency_code------>", "" + currency_code);
			Log.e("currency_symbol------>", "" + currency_symbol);
			Log.e("country_Name------>", "" + country_Name);
			Log.e("state_Name------>", "" + state_Name);
			Animation animFadeOut = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.fade_in_1);
			Rl_currency_bottom.setAnimation(animFadeOut);
			Rl_currency_bottom.setVisibility(View.VISIBLE);
			Tv_currency_bottom.setText(getString(R.string.English_IN) + ", "
					+ currency_symbol + " " + country_Name + " " + state_Name
					+ " " + currency_code + ", " + country_Name);

			// Marks the lookup as done so later location callbacks do not geocode again.
			flag_location = false;

		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(Discover_Details.this, e.getMessage(),
					Toast.LENGTH_SHORT).show();
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Static entry point that opens the filter screen for the given city, passing the name under
	 * both keys, and then finishes the current instance. It needs onCreate to have set
	 * discover_Details_ and context.
	 */
	public static void checkreset(String city_Name) {
		System.out.println("====city_Name====" + city_Name);
		if (isConnectingToInternet()) {
			Intent intent_any_where = new Intent(discover_Details_,
					New_More_Filter.class);
			intent_any_where.putExtra("Key_City_Name_1", city_Name);
			intent_any_where.putExtra("Key_City_Name", city_Name);
			discover_Details_.startActivity(intent_any_where);
			discover_Details_.finish();
		} else {
			Alert("Oops!!", "Check your internet connection");
		}

	}

	/**
	 * Binds the views, adds the loading footer and sets the starting visibility of the panels.
	 */
	@SuppressLint("InflateParams")
	private void init() {

		Listview = (ObservableListView) findViewById(R.id.recyclerView);

		FloatingActionButton morefilter = (FloatingActionButton) findViewById(R.id.filter);
		morefilter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isConnectingToInternet()) {
					Intent my_intent = new Intent(Discover_Details.this,
							New_More_Filter.class);
					my_intent.putExtra("Key_Id_1", City_Id);
					my_intent.putExtra("Key_City_Name_1", City_Name);
					startActivity(my_intent);
					overridePendingTransition(R.anim.fade_in_1,
							R.anim.fade_out_1);
				} else {
					Alert("Oops!!", "Check your internet connection");
				}

			}
		});
		LayoutInflater systemService = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer is added here, before any adapter is set, because older ListView versions
		// accept footers only before setAdapter.
		footerView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_loading_footer, null);
		bar_footer = (ProgressBar) footerView
				.findViewById(R.id.loading_image_activetab_progress_footer);
		Listview.addFooterView(footerView);

		Rl_currency_bottom = (RelativeLayout) findViewById(R.id.relative_custom_action_bar_filter_currency_bottom);

		Tv_currency_bottom = (TextView) findViewById(R.id.textView1_discover_details_map_heading_value);
		Tv_currency_bottom_ok = (TextView) findViewById(R.id.textView1_discover_detail_map_botton_ok);
		Tv_currency_bottom_cancel = (TextView) findViewById(R.id.textView1_discover_detail_map_botton_cancel);
		Rl_ActionBar = (RelativeLayout) findViewById(R.id.relative_custom_action_bar_filter);
		Tv_Title_actionBar = (TextView) findViewById(R.id.textView__custom_action_bark_filter);
		Tv_Filter_actionBar = (TextView) findViewById(R.id.textView__custom_action_bar_morefilter_filter);
		Tv_Actionbar_Back = (ImageView) findViewById(R.id.imageButton__custom_action_bar_back_filter);
		imageButton_Map_Action = (ImageView) findViewById(R.id.imageButton__custom_action_bar_location_filter);

		Rl_No_Internet = (RelativeLayout) findViewById(R.id.relativelayout_discover_detail_nointernet);
		Iv_Refresh = (ImageView) findViewById(R.id.imageView1_discover_detail_connection_refresh);
		Rl_No_Property = (RelativeLayout) findViewById(R.id.relative_layout_no_property);
		Tv_No_Property = (TextView) findViewById(R.id.textView1_inbox_no_property_sub_1);

		// The currency prompt, custom bar and no-property panel start hidden; the tasks and
		// geocoding show them as needed.
		Rl_currency_bottom.setVisibility(View.GONE);
		Rl_ActionBar.setVisibility(View.GONE);
		Tv_Title_actionBar.setText(City_Name);
		Rl_No_Property.setVisibility(View.GONE);
		Tv_No_Property.setText(City_Name);

	}

	/**
	 * For CALENDAR_VIEW_ID it only logs the returned date; other request codes are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case CALENDAR_VIEW_ID:
			if (resultCode == RESULT_OK) {
				String date = data.getExtras().getString("dateSelected");
				Log.d("Date-->", "" + date);
			}
			break;
		}

	}

	/**
	 * True only when an active network exists and is both available and connected. Any exception,
	 * including a null context, gives false.
	 */
	public static Boolean isConnectingToInternet() {

		Boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			boolean isAvailable = false;
			if (networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected()) {
				isAvailable = true;
			}
			isConnected = isAvailable;
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}

	/**
	 * Shows an inline calendar and writes the chosen day into the list-view date fields. The month
	 * from CalendarView is zero-based and nothing is zero-padded, so month 2 and day 7 become
	 * "<year>-3-7".
	 */
	private void date_sel_listv(final int dateselection) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.popup_calender);

		CalendarView calendar = (CalendarView) dialog
				.findViewById(R.id.calendarView);
		calendar.setOnDateChangeListener(new OnDateChangeListener() {

			@Override
			public void onSelectedDayChange(CalendarView view, int year,
					int month, int dayOfMonth) {
				if (dateselection == 0) {
					str_date_arrivelistv = String.valueOf(year) + "-"
							+ String.valueOf(month + 1) + "-"
							+ String.valueOf(dayOfMonth);

				} else if (dateselection == 1) {
					str_date_departlistv = String.valueOf(year) + "-"
							+ String.valueOf(month + 1) + "-"
							+ String.valueOf(dayOfMonth);

				}
			}
		});
		dialog.show();
	}

	/**
	 * Returns false, which leaves long presses to the default handling.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	/**
	 * Saves both Caldroid dialogs under fixed keys; the pickers pass the same keys to
	 * restoreDialogStatesFromKey.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		if (dialogCaldroidFragment_start != null) {
			dialogCaldroidFragment_start.saveStatesToKey(outState,
					"DIALOG_CALDROID_SAVED_STATE");
		}

		if (dialogCaldroidFragment_end != null) {

			dialogCaldroidFragment_end.saveStatesToKey(outState,
					"CALDROID_DIALOG_FRAGMENT_END");
		}

	}

	/**
	 * Caches a response body as base64 text in the app root folder. Errors are printed and
	 * swallowed, so a failed cache write never stops the network task calling it. It runs inside
	 * doInBackground, which keeps the file work off the main thread.
	 */
	private void savedToExternal(String Response_Data, String FILE_NAME) {
		FileOutputStream outputStream = null;
		Writer writer = null;

		try {
			File outFile = new File(getAppRootDir(), FILE_NAME);
			outputStream = new FileOutputStream(outFile);
			writer = new OutputStreamWriter(outputStream, "UTF-8");

			String base64 = Base64.encodeToString(Response_Data.getBytes(),
					Base64.DEFAULT);
			writer.write(base64);
			writer.flush();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException ignore) {
				}
			}
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ignore) {
				}
			}
		}
	}

	/**
	 * Uses the app's external files folder when external storage is mounted read-write. When it is
	 * read-only or unavailable, it uses the private internal "appRootDir" folder. The folder is
	 * created if it is missing.
	 */
	public File getAppRootDir() {
		boolean hasExternalStorage = false;
		boolean hasStorageCanBeRead = false;

		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			hasExternalStorage = true;
			hasStorageCanBeRead = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			hasExternalStorage = false;
			hasStorageCanBeRead = true;
		} else {
			hasExternalStorage = false;
			hasStorageCanBeRead = false;
		}

		File APP_DIR = null;
		if (hasStorageCanBeRead && hasExternalStorage) {
			APP_DIR = getExternalFilesDir(null);
		} else {
			APP_DIR = getDir("appRootDir", MODE_PRIVATE);
		}

		if (!APP_DIR.exists()) {
			APP_DIR.mkdir();
		}

		Log.e("DB_Root_Path------>", "" + APP_DIR.getAbsolutePath());

		return APP_DIR;
	}

	/**
	 * Returns null when the cache file does not exist. Otherwise it joins the lines with newlines
	 * and base64-decodes them. Any failure is swallowed, and whatever res held at that moment is
	 * returned.
	 */
	private String loadFromExternal(String FILE_NAME) {
		File inFile = new File(getAppRootDir(), FILE_NAME);
		if (!inFile.exists()) {
			Log.e("", "file " + inFile.getAbsolutePath() + " not found");
			return null;
		}

		Log.e("DB_Path_Storage_Path------>", "" + inFile.getAbsolutePath());

		String res = null;
		FileInputStream fis = null;
		BufferedReader inputReader = null;
		try {
			fis = new FileInputStream(inFile);
			inputReader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
			StringBuilder strBuilder = new StringBuilder();
			String line;
			while ((line = inputReader.readLine()) != null) {
				strBuilder.append(line + "\n");
			}
			res = strBuilder.toString();
			res = new String(Base64.decode(res, Base64.DEFAULT));
		} catch (Throwable e) {
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ignore) {
				}
			}
			if (inputReader != null) {
				try {
					inputReader.close();
				} catch (IOException ignore) {
				}
			}
		}
		return res;
	}

	private Dialog feedBackDialog;

	/**
	 * Feedback dialog that sends the title and description through an email chooser to the address
	 * in the string resources.
	 */
	private void custom_dialog_feed_back() {

		if (feedBackDialog != null && feedBackDialog.isShowing()) {
			return;
		}
		final Dialog dialog = new Dialog(this);
		feedBackDialog = dialog;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.pop_up_feed_back_send);
		final EditText Edittext_tittle = (EditText) dialog
				.findViewById(R.id.login_username_edit_title);

		final EditText Editext_Desc = (EditText) dialog
				.findViewById(R.id.login_username_edit_description);
		TextView tv_cancel = (TextView) dialog
				.findViewById(R.id.textView_howitworrk_signup_cancel);

		final TextView tv_send = (TextView) dialog
				.findViewById(R.id.textView_howitworrk_signin_send_feedback);
		// Send starts disabled, and the watcher below enables it only while the title has text.
		tv_send.setEnabled(false);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(Edittext_tittle, InputMethodManager.SHOW_IMPLICIT);
		Edittext_tittle.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 0) {
					tv_send.setTextColor(getResources().getColor(
							R.color.feed_back_disable));
					tv_send.setEnabled(false);
				} else {
					tv_send.setTextColor(getResources().getColor(
							R.color.feed_back_enable));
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
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL,
						new String[] { getResources().getString(
								R.string.email_id) });
				i.putExtra(Intent.EXTRA_SUBJECT, title);
				i.putExtra(Intent.EXTRA_TEXT, desc);
				// With no mail app to handle the chooser, a toast is shown instead; the dialog
				// closes either way.
				try {
					startActivity(Intent.createChooser(i, "Sending mail..."));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(Discover_Details.this,
							getString(R.string.no_clients), Toast.LENGTH_SHORT)
							.show();
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Opens the departure calendar, but only after an arrival date exists. Its earliest allowed
	 * day is the day after arrival.
	 */
	private void End_Date_Picker(Bundle savedInstanceState) {

		if (!p_select_start.equals("")) {

			final Bundle state = savedInstanceState;
			dialogCaldroidFragment_end = new CaldroidFragment();
			dialogCaldroidFragment_end.setCaldroidListener(listener_end);
			// After a restart it restores the saved Caldroid state; otherwise it starts with empty
			// arguments so later Caldroid calls have a bundle to work with.
			if (state != null) {
				dialogCaldroidFragment_end.restoreDialogStatesFromKey(
						getSupportFragmentManager(), state,
						"DIALOG_CALDROID_SAVED_STATE",
						"CALDROID_DIALOG_FRAGMENT_END");
				Bundle args = dialogCaldroidFragment_end.getArguments();
				if (args == null) {
					args = new Bundle();
					dialogCaldroidFragment_end.setArguments(args);
				}

			} else {
				Bundle bundle = new Bundle();
				dialogCaldroidFragment_end.setArguments(bundle);
			}
			Log.d("date_start1--------->", "" + date_start1);
			// The departure date must be at least one day after the arrival date
			try {
				// Calendar.add handles month and year rollover, so an arrival on the last day of a
				// month gives a minimum on the first of the next month.
				Calendar c = Calendar.getInstance();

				SimpleDateFormat sdf_start = new SimpleDateFormat("yyyy/MM/dd");
				Date date_start = sdf_start.parse(p_select_start);
				c.setTime(date_start);
				c.add(Calendar.DATE, 1); // Adding 1 days
				Date newDate = c.getTime();
				System.out.println("New Date" + newDate);
				dialogCaldroidFragment_end.setMinDate(newDate);

			} catch (ParseException e) {
				e.printStackTrace();
			} catch (java.text.ParseException e) {

				e.printStackTrace();
			}
			// Show Caldroid
			dialogCaldroidFragment_end.show(getSupportFragmentManager(),
					"CALDROID_DIALOG_FRAGMENT_END");

			dialogCaldroidFragment_end.refreshView();

		} else {
			Toast.makeText(Discover_Details.this,
					getString(R.string.Select_arrive_date), Toast.LENGTH_SHORT)
					.show();

		}
	}

	/**
	 * Opens the arrival calendar with today as its earliest allowed day.
	 */
	private void Start_Date_Picker(Bundle savedInstanceState) {
		final Bundle state = savedInstanceState;
		dialogCaldroidFragment_start = new CaldroidFragment();
		dialogCaldroidFragment_start.setCaldroidListener(listener);
		if (state != null) {
			dialogCaldroidFragment_start.restoreDialogStatesFromKey(
					getSupportFragmentManager(), state,
					"DIALOG_CALDROID_SAVED_STATE", "CALDROID_DIALOG_FRAGMENT");
			Bundle args = dialogCaldroidFragment_start.getArguments();
			if (args == null) {
				args = new Bundle();
				dialogCaldroidFragment_start.setArguments(args);
			}

		} else {

			Bundle bundle = new Bundle();
			dialogCaldroidFragment_start.setArguments(bundle);
		}

		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());

		Date date_current = null;

		try {

			// Formatting now as yyyy/MM/dd and parsing it back drops the time of day. The minimum
			// becomes today at midnight, so today itself stays selectable.
			SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
			String formattedDate = df.format(c.getTime());

			date_current = df.parse(formattedDate);
			formattedDate = df.format(date_current);

		} catch (ParseException e1) {
			e1.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}

		dialogCaldroidFragment_start.setMinDate(date_current);

		// Show Caldroid
		dialogCaldroidFragment_start.show(getSupportFragmentManager(),
				"CALDROID_DIALOG_FRAGMENT");

		dialogCaldroidFragment_start.refreshView();
	}

	/**
	 * Installs the custom action bar view with the city title, map button and back controls, and
	 * tints the up arrow.
	 */
	@SuppressLint("InflateParams")
	private void Actionbar_Menu() {

		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);

		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.textView__custom_action_bar);
		System.out.println("============action bar=====" + City_Name);
		mTitleTextView.setText(City_Name);
		RelativeLayout layout = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_custom_action_bar_profile_editor_5);

		final ImageView imageButton = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action_bar_back);
		imageButton_Map = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action_bar_location);
		imageButton_Map.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isConnectingToInternet()) {
					if (!arraylist.isEmpty()) {
						reset();
						Intent int_map = new Intent(Discover_Details.this,
								Discover_Map.class);
						int_map.putExtra("MAP_City_Name", City_Name);
						int_map.putExtra("MAP_City_Id", City_Id);
						startActivity(int_map);
						overridePendingTransition(R.anim.enter, R.anim.exit);
					} else {

						Toast.makeText(
								Discover_Details.this,
								getString(R.string.no_properties) + " "
										+ City_Name, Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(Discover_Details.this,
							getString(R.string.currently_offline),
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		imageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Rl_ActionBar.setVisibility(View.GONE);
				// After the broadcast has fired, backing out starts the home screen again and
				// finishes the instance held in Fregment_Homepage.fregment_Homepage before this
				// screen closes.
				if (Str_Type.equals("Broad_Cast"))
				{
					reset();
					Intent int_settingg = new Intent(Discover_Details.this,
							Fregment_Homepage.class);
					startActivity(int_settingg);
					Fregment_Homepage.fregment_Homepage.finish();

				}
				reset();
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Rl_ActionBar.setVisibility(View.GONE);
				if (Str_Type.equals("Broad_Cast"))
				{
					reset();
					Intent int_settingg = new Intent(Discover_Details.this,
							Fregment_Homepage.class);
					startActivity(int_settingg);
					Fregment_Homepage.fregment_Homepage.finish();

				}

				reset();
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		Drawable upArrow = getResources().getDrawable(
				R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue),
				PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);

		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The home button always starts the home screen. Outside broadcast mode it adds PUSH_NOTIFI
	 * "Search". Exceptions are swallowed, and false is always returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:

			try {

				if (Str_Type.equals("Broad_Cast"))
				{
					Intent int_settingg = new Intent(Discover_Details.this,
							Fregment_Homepage.class);
					startActivity(int_settingg);
					Fregment_Homepage.fregment_Homepage.finish();

				}
				else
				{

					Intent int_settingg = new Intent(Discover_Details.this,
							Fregment_Homepage.class);
					int_settingg.putExtra("PUSH_NOTIFI", "Search");
					startActivity(int_settingg);
					Fregment_Homepage.fregment_Homepage.finish();

				}
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}
		return false;

	}

	/**
	 * Handles only the first press of HOME or BACK, with a repeat count of 0, and returns true so
	 * the event counts as consumed; any other key returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if ((keyCode == KeyEvent.KEYCODE_HOME)
				&& (event.getRepeatCount() == 0)) {

			Intent int_settingg = new Intent(Discover_Details.this,
					Fregment_Homepage.class);
			int_settingg.putExtra("PUSH_NOTIFI", "Search");
			startActivity(int_settingg);
			Fregment_Homepage.fregment_Homepage.finish();
			flag = true;

		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (Str_Type.equals("Broad_Cast"))
			{
				reset();
				Intent int_settingg = new Intent(Discover_Details.this,
						Fregment_Homepage.class);
				startActivity(int_settingg);
				Fregment_Homepage.fregment_Homepage.finish();
			}
			else
			{

				Intent int_settingg = new Intent(Discover_Details.this,
						Fregment_Homepage.class);
				int_settingg.putExtra("PUSH_NOTIFI", "Search");
				startActivity(int_settingg);
				Fregment_Homepage.fregment_Homepage.finish();

			}
			reset();
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);

			flag = true;
		}
		return flag;
	}

	/**
	 * Builds a throwaway client only to borrow its parameters and scheme registry, then returns a
	 * new client backed by a ThreadSafeClientConnManager that several threads may share.
	 */
	public static DefaultHttpClient getThreadSafeClient() {

		DefaultHttpClient client = new DefaultHttpClient();
		ClientConnectionManager mgr = client.getConnectionManager();
		HttpParams params = client.getParams();
		client = new DefaultHttpClient(new ThreadSafeClientConnManager(params,
				mgr.getSchemeRegistry()), params);
		return client;
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll,
			boolean dragging) {
	}

	@Override
	public void onDownMotionEvent() {
	}

	/**
	 * Resets price bounds, amenities and the list-view and dash-form dates, but keeps the
	 * slash-form arrival and departure dates. Async_Filter compares parsed prices against these
	 * bounds, so after reset a listing priced above 10000000 is dropped.
	 */
	public void reset() {
		str_price_min = "0";
		str_price_max = "10000000";
		str_date_arrivelistv = "";
		str_date_departlistv = "";
		str_date_arrive1 = "";
		str_date_depart1 = "";
		amenities = "";

	}

	/**
	 * Does what reset does and also clears the slash-form dates, with a maximum price of
	 * 100000000.
	 */
	public void reset1() {
		str_date_arrive = "";
		str_date_depart = "";
		str_price_min = "0";
		str_price_max = "100000000";
		str_date_arrivelistv = "";
		str_date_departlistv = "";
		str_date_arrive1 = "";
		str_date_depart1 = "";
		amenities = "";

	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
		// Scrolling up hides the action bar and scrolling down shows it; nothing happens before
		// Actionbar_Menu has set actionBar.
		if (actionBar != null) {
			if (scrollState == ScrollState.UP) {
				if (actionBar.isShowing()) {
					actionBar.hide();
				}
			} else if (scrollState == ScrollState.DOWN) {
				if (!actionBar.isShowing()) {
					actionBar.show();
				}
			}
		}
	}

	/**
	 * Starts the home screen in search mode, finishes the referenced home instance and this one,
	 * then lets the platform finish the back handling.
	 */
	@Override
	public void onBackPressed() {
		Intent int_settingg = new Intent(Discover_Details.this,
				Fregment_Homepage.class);
		int_settingg.putExtra("PUSH_NOTIFI", "Search");
		startActivity(int_settingg);
		Fregment_Homepage.fregment_Homepage.finish();
		finish();
		overridePendingTransition(R.anim.left_right, R.anim.right_left);
		super.onBackPressed();
	}

	/**
	 * Static helper that shows a one-button dialog on the current context; it needs onCreate to
	 * have set context.
	 */
	public static void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(context);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(context.getResources().getString(R.string.ok),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});
		mDialog.show();
	}

	/**
	 * Static entry point for the filter screen. It copies the chosen filter values into the shared
	 * static fields and runs Async_Filter. It also sets str_load_more1 to "Yes", which stops
	 * infinite scrolling. AsyncTask.execute must be called on the main thread, and the instance's
	 * static views must already exist.
	 */
	static class Async_filter_reload {
		public static void Reload(String makeid, String model, String type,
				String transmission, String amenties, String arrivedate,
				String departdate, String starttime, String endtime, String Min,
				String max, String increase, String decrease, String instant) {

			str_load_more1 = "Yes";
			str_date_arrive = arrivedate;
			str_date_depart = departdate;

			str_makeid = makeid;
			str_model = model;
			str_type = type;
			str_transmission = transmission;
			amenities = amenties;
			str_price_min = Min;
			str_price_max = max;
			str_time_in = starttime;
			str_time_out = endtime;
			str_max_mile = increase;
			str_min_mile = decrease;
			str_instant = instant;

			async_Filter = new Async_Filter();
			async_Filter.execute();
		}

	}

	/**
	 * Posts the filter form for page 1 and rebuilds the list from the reply. It keeps only rows
	 * whose price lies between str_price_min and str_price_max.
	 */
	static class Async_Filter extends AsyncTask<Object, Void, Boolean> {

		boolean status = false, status_empty = false;
		ArrayList<Discover_Detail_Bean> rows = new ArrayList<Discover_Detail_Bean>();

		/**
		 * Built when the task is created, so it uses City_Id and the currency held at that moment.
		 */
		String url = "http://rentacar.example/json/rental-list?city_Id="
				+ City_Id + "&code=" + shared_currencylist_value
				+ "&page_Id=1";

		@Override
		protected void onPreExecute() {
			Log.d("Date_Arrive_async_async", "" + str_date_arrive);
			Log.d("Date_depart_async_async", "" + str_date_depart);
			Log.d("amenities_async", "" + amenities.replaceAll("\\s+", ""));
			Log.d("Min_Value_async_async", "" + str_price_min);
			Log.d("Max_Value_async_async", "" + str_price_max);

			custom_common_loader.show();

			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			try {

				Log.d("Filter---Url------>", "" + url);
				System.out.println("----------Filter Url-------------->" + url);

				// Kept in static fields so onDestroy can abort this request.
				httpclient_Filter = new DefaultHttpClient();
				httppost_Filter = new HttpPost(url);

				final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						15);

				nameValuePairs.add(new BasicNameValuePair("make_id", URLEncoder
						.encode(str_makeid, "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("model", URLEncoder
						.encode(str_model, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("car_type",
						URLEncoder.encode(str_type, "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("transmission",
						URLEncoder.encode(str_transmission, "UTF-8")));

				// The value is URL-encoded here and then encoded again by UrlEncodedFormEntity.
				// Any whitespace left after the first encoding is removed.
				nameValuePairs.add(new BasicNameValuePair("amentites",
						URLEncoder.encode(amenities, "UTF-8").replaceAll("\\s+",
								"")));
				nameValuePairs.add(new BasicNameValuePair("check_in_date",
						URLEncoder.encode(str_date_arrive, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("check_out_date",
						URLEncoder.encode(str_date_depart, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("check_in_time",
						URLEncoder.encode(str_time_in.replaceAll("\\s+", ""),
								"UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("check_out_time",
						URLEncoder
								.encode(str_time_out.replaceAll("\\s+", ""),
										"UTF-8")));
				// Price and mile limits go out empty; the price range is applied on the device in
				// the row loop below.
				nameValuePairs.add(new BasicNameValuePair("minprice",
						URLEncoder.encode("", "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("max_price",
						URLEncoder.encode("", "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("min_mile",
						URLEncoder.encode("", "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("max_mile",
						URLEncoder.encode("", "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("instantbook",
						URLEncoder.encode(str_instant.replaceAll("\\s+", ""),
								"UTF-8")));

				System.out.println("--------make_id--------->" + str_makeid);
				System.out.println("--------model--------->" + str_model);
				System.out.println("--------car_type--------->" + str_type);
				System.out.println("--------transmission--------->"
						+ str_transmission);
				System.out.println("--------amentites--------->" + amenities);
				System.out.println("--------check_in_date--------->"
						+ str_date_arrive);
				System.out.println("--------check_out_date--------->"
						+ str_date_depart);
				System.out.println("--------check_in_time--------->"
						+ str_time_in);

				System.out.println("--------check_out_time--------->"
						+ str_time_out);
				System.out.println("--------minprice--------->" + str_price_min);

				System.out.println("--------max_price--------->" + str_price_max);
				System.out.println("--------min_mile--------->" + str_min_mile);

				System.out.println("--------max_mile--------->" + str_max_mile);

				System.out.println("--------instantbook--------->" + str_instant);

				httppost_Filter
						.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse response = httpclient_Filter
						.execute(httppost_Filter);

				int status1 = response.getStatusLine().getStatusCode();
				Log.d("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.d("data-------->", "" + data);

					// Only the text from the first "{" to the last "}" is parsed, so any text the
					// server adds around the JSON object is dropped.
					JSONObject jsono = new JSONObject(data.substring(
							data.indexOf("{"), data.lastIndexOf("}") + 1));
					String pagecount = jsono.getString("pageId");
					JSONArray jarray = jsono.getJSONArray("rentalList");
					System.out
							.println("------------filter Array------------>"
									+ jarray);
					// The list is cleared only when the reply has rows. An empty reply leaves the
					// old rows in memory, but onPostExecute then hides the list.
					if (jarray.length() > 0) {
						rows.clear();
						for (int i = 0; i < jarray.length(); i++) {
							JSONObject object = jarray.getJSONObject(i);
							Discover_Detail_Bean detail_Bean = new Discover_Detail_Bean();
							detail_Bean.setReltalId(object
									.getString("rental_id"));
							detail_Bean.setReltalId(object
									.getString("rental_id"));
							detail_Bean.setRental_Title(object
									.getString("rental_title"));
							detail_Bean.setRental_Image(object
									.getString("rental_image"));
							detail_Bean.setRental_Latitude(object
									.getString("latitude"));
							detail_Bean.setRental_Longitude(object
									.getString("longitude"));
							detail_Bean.setRental_UserPhoto(object
									.getString("userphoto"));

							detail_Bean.setCurrency_Sym(object
									.getString("user_currency"));
							detail_Bean.setRental_Fave(object.getString("fav"));
							detail_Bean.setAddress(object.getString("address"));
							detail_Bean.setRental_Price(object
									.getString("rental_price"));
							detail_Bean.setCurrency_Sym(object
									.getString("user_currency"));
							detail_Bean.setNo_of_reviews(object
									.getString("no_of_reviews"));
							detail_Bean.setReview_rating(object
									.getString("review_rating"));
							detail_Bean.setRental_home_type(object
									.getString("home_type"));
							detail_Bean.setInstant_book(object
									.getString("instantbook"));
							detail_Bean.setNo_of_reviews(object
									.getString("no_of_reviews"));
							detail_Bean.setReview_rating(object
									.getString("review_rating"));
							// This local shadows the static str_instant and holds the price
							// without thousands separators, used only for the empty check.
							String str_instant = object.getString(
									"rental_price").replaceAll(",", "");
							System.out.println("----Morgan rental price------->"
									+ object.getString("rental_price"));
							if ((str_price_min != null && str_price_max != null)
									&& (!str_price_min.equals(""))
									&& (!str_price_max.equals(""))
									&& str_instant != null
									&& (!str_instant.equals(""))) {

								System.out.println("-----true----------");
								// Prices are compared after removing commas. A rental_price of
								// "1,250" with bounds "0" and "10000000" parses to 1250.0, which
								// lies in range, so the row is kept. A blank bound or a blank
								// price skips the test and keeps the row.
								if ((Double.parseDouble(object.getString(
										"rental_price").replaceAll(",", ""))) >= (Double
										.parseDouble(str_price_min.replaceAll(
												",", "")))
										&& ((Double.parseDouble(object
												.getString("rental_price")
												.replaceAll(",", ""))) <= (Double
												.parseDouble(str_price_max
														.replaceAll(",", ""))))) {
									System.out.println("-----true---1-------");
									rows.add(detail_Bean);
								} else {
									System.out
											.println("-------false 1----------->");
								}
							} else {
								System.out.println("-----false----------");
								rows.add(detail_Bean);
							}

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

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// An exception caught before status is set leaves it false, which onPostExecute
			// reports as a server error.
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// With rows, a new adapter is set. A 200 reply with no rows hides the list, shows the
			// no-property panel and an alert. Any other outcome shows the server error dialog.
			if (result) {
				if (status_empty) {
					arraylist.clear();
					arraylist.addAll(rows);
					System.out.println("===arraylist======" + arraylist.size());
					Listview.setVisibility(View.VISIBLE);
					Rl_No_Property.setVisibility(View.GONE);
					adapter = new Discover_Detail_Adapter(context, arraylist,
							"Internet_Available");
					Listview.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					custom_common_loader.dismiss();

				} else {
					custom_common_loader.dismiss();
					Listview.setVisibility(View.GONE);
					Rl_No_Property.setVisibility(View.VISIBLE);
					Alert("Rent A Car", context.getResources().getString(
							R.string.No_Rentals_Found));
				}
			} else 
			{
				custom_common_loader.dismiss();
				new Site_not_avaliable(context, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

			}
			super.onPostExecute(result);

		}
	}

	/**
	 * Fetches one page of the city's listings by GET, using the user's email and currency, and
	 * caches the raw reply.
	 */
	class Async_Discover_Detail extends AsyncTask<Void, Void, Boolean> {
		boolean status = false, status_empty = false;
		String url;
		int count;

		ArrayList<Discover_Detail_Bean> rows = new ArrayList<Discover_Detail_Bean>();

		public Async_Discover_Detail(int count) {
			this.count = count;
			// Built in the constructor, so later currency changes reach only tasks created after
			// them. The email is URI-encoded because it can contain characters such as "@" and
			// "+".
			url = "http://rentacar.example/json/rental-list?city_Id="
					+ City_Id + "&email_id=" + Uri.encode(Email) + "&code="
					+ shared_currencylist_value + "&page_Id=" + this.count;
		}

		private long time0, time1;

		@Override
		protected void onPreExecute() {
			// Clearing flag_loading here turns infinite scrolling back on after a fresh page 1
			// load.
			custom_common_loader.show();
			time0 = System.currentTimeMillis();
			flag_loading = false;
			super.onPreExecute();

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			time1 = System.currentTimeMillis();
			long deltaT = time1 - time0;
			Log.e("Execute---Time--prograssupdate------------->", deltaT + "ms");
			super.onProgressUpdate(values);

		}
		@SuppressLint("LongLogTag")
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("Discover_Detail_Url------>", "" + url);

				// Stored in activity fields so onDestroy can abort the request and shut the
				// connection.
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				int status1 = response.getStatusLine().getStatusCode();
				Log.d("Status-------->", "" + status1);

				if (status1 == 200) {

					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.d("Response-------->", "" + response.toString());
					JSONObject jsono = new JSONObject(data);
					String pagecount = jsono.getString("pageId");
					JSONArray jarray = jsono.getJSONArray("rentalList");
					// priceArr is optional; when present, its siteMin and siteMax are kept in the
					// static fields.
					if (jsono.has("priceArr")) {
						JSONObject jarry1 = jsono.getJSONObject("priceArr");
						siteMin = jarry1.getString("siteMin");
						siteMax = jarry1.getString("siteMax");
						Log.e("Json_siteMin-------->", "" + siteMin);
						Log.e("Json_siteMax------->", "" + siteMax);
					}

					Log.e("Json_PageCount_Discover_Details-------->", ""
							+ pagecount);
					Log.e("Json_Array_Discover_details-------->", "" + jarray);

					// The whole reply is cached before the rows are parsed, under the city name
					// plus "_Property"; Async_Discover_Detail_Db reads that same file name.
					savedToExternal(jsono.toString(), City_Name + "_Property");

					if (jarray.length() > 0) {
						rows.clear();
						for (int i = 0; i < jarray.length(); i++) {
							final JSONObject object = jarray.getJSONObject(i);
							Discover_Detail_Bean detail_Bean = new Discover_Detail_Bean();
							detail_Bean.setReltalId(object
									.getString("rental_id"));
							detail_Bean.setRental_Title(object
									.getString("rental_title"));
							detail_Bean.setRental_home_type(object
									.getString("home_type"));
							detail_Bean.setRental_Image(object
									.getString("rental_image"));
							detail_Bean.setInstant_book(object
									.getString("instantbook"));
							detail_Bean.setRental_Latitude(object
									.getString("latitude"));
							detail_Bean.setRental_Longitude(object
									.getString("longitude"));
							detail_Bean.setRental_UserPhoto(object
									.getString("userphoto"));

							detail_Bean.setRental_Price(object
									.getString("rental_price"));
							detail_Bean.setNo_of_reviews(object
									.getString("no_of_reviews"));
							detail_Bean.setReview_rating(object
									.getString("review_rating"));

							detail_Bean.setRental_Fave(object.getString("fav"));
							detail_Bean.setCurrency_Sym(object
									.getString("user_currency"));
							detail_Bean.setAddress(object.getString("address"));
							address = object.getString("address");

							rows.add(detail_Bean);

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
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (ParseException e) {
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
			time1 = System.currentTimeMillis();
			long deltaT = time1 - time0;
			Log.e("Execute---Time--------------->", deltaT + "ms");
			// With rows, a new adapter is set on the list. An empty 200 reply shows the
			// no-property panel. A non-200 status or a caught exception shows the server error
			// dialog.
			if (result) {
				if (status_empty) {
					arraylist.clear();
					arraylist.addAll(rows);
					System.out.println(arraylist.size());
					adapter = new Discover_Detail_Adapter(context, arraylist,
							"Internet_Available");
					Listview.setAdapter(adapter);
					custom_common_loader.dismiss();
				} else {
					Rl_No_Property.setVisibility(View.VISIBLE);
					custom_common_loader.dismiss();
				}
			} else {
				new Site_not_avaliable(Discover_Details.this, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				custom_common_loader.dismiss();
			}
			super.onPostExecute(result);
		}

	}

	// Loads the cached property list from storage
	class Async_Discover_Detail_Db extends AsyncTask<Void, Void, Boolean> {
		boolean status = false, status_empty = false;
		int count;

		String res = "";

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				res = loadFromExternal(City_Name + "_Property");
				Log.e("DB__Offline_Discover_Detail-------->", "" + res);
				// A missing or empty cache still counts as success with no rows. onPostExecute
				// then tells it apart from an empty reply by checking res.
				if (res != null && !res.isEmpty()) {
					JSONObject jsono = new JSONObject(res);
					String pagecount = jsono.getString("pageId");
					JSONArray jarray = jsono.getJSONArray("rentalList");

					Log.e("Json_PageCount_Discover_Details-------->", ""
							+ pagecount);

					if (jarray.length() > 0) {
						for (int i = 0; i < jarray.length(); i++) {
							final JSONObject object = jarray.getJSONObject(i);
							Discover_Detail_Bean detail_Bean = new Discover_Detail_Bean();
							detail_Bean.setReltalId(object
									.getString("rental_id"));
							detail_Bean.setRental_Title(object
									.getString("rental_title"));
							detail_Bean.setRental_home_type(object
									.getString("home_type"));
							detail_Bean.setRental_Image(object
									.getString("rental_image"));
							detail_Bean.setRental_Latitude(object
									.getString("latitude"));
							detail_Bean.setRental_Longitude(object
									.getString("longitude"));
							detail_Bean.setRental_UserPhoto(object
									.getString("userphoto"));

							detail_Bean.setRental_Price(object
									.getString("rental_price"));
							detail_Bean.setWishlist_id(object
									.getString("wishlist_id"));

							detail_Bean.setNo_of_reviews(object
									.getString("no_of_reviews"));
							detail_Bean.setReview_rating(object
									.getString("review_rating"));

							detail_Bean.setRental_Fave(object.getString("fav"));
							detail_Bean.setCurrency_Sym(object
									.getString("user_currency"));
							detail_Bean.setAddress(object.getString("address"));

							arraylist.add(detail_Bean);
						}
						status = true;
						status_empty = true;

					} else {
						status = true;
						status_empty = false;

					}
				} else {
					status = true;
					status_empty = false;
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// Cached rows get a new adapter. A cached reply with no rows shows the no-property
			// panel. No cache at all hides the list and shows the no-internet panel. A JSON error
			// leaves status false and shows the server error dialog.
			if (result) {
				if (status_empty) {
					adapter = new Discover_Detail_Adapter(context, arraylist,
							"Internet_Available");
					Listview.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					custom_common_loader.dismiss();
				} else if (res != null && !res.isEmpty()) {
					Rl_No_Property.setVisibility(View.VISIBLE);
					custom_common_loader.dismiss();
				} else {
					Listview.setVisibility(View.GONE);
					Rl_No_Internet.setVisibility(View.VISIBLE);
					custom_common_loader.dismiss();
				}
			} else {
				new Site_not_avaliable(Discover_Details.this, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				custom_common_loader.dismiss();

			}

			super.onPostExecute(result);
		}
	}

	/**
	 * Offline version of load-more: it reads the page cached under the city name,
	 * "_Property_loadmore" and the page number, and appends its rows.
	 */
	class Async_Discover_Detail_Load_More_db extends
			AsyncTask<Void, Void, Boolean> {
		boolean status = false, status_empty = false;
		int count;

		String res = "";

		public Async_Discover_Detail_Load_More_db(int i) {
			this.count = i;

		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				res = loadFromExternal(City_Name + "_Property_loadmore" + count);
				Log.e("DB__Offline_Property_loadmore-------->", "" + res);
				if (res != null && !res.isEmpty()) {
					JSONObject jsono = new JSONObject(res);
					String pagecount = jsono.getString("pageId");
					JSONArray jarray = jsono.getJSONArray("rentalList");
					Log.e("Json_PageCount_Discover_Details-------->", ""
							+ pagecount);
					if (jarray.length() > 0) {
						for (int i = 0; i < jarray.length(); i++) {
							final JSONObject object = jarray.getJSONObject(i);
							Discover_Detail_Bean detail_Bean = new Discover_Detail_Bean();
							detail_Bean.setReltalId(object
									.getString("rental_id"));
							detail_Bean.setRental_Title(object
									.getString("rental_title"));
							detail_Bean.setRental_home_type(object
									.getString("home_type"));
							detail_Bean.setRental_Image(object
									.getString("rental_image"));
							detail_Bean.setRental_Latitude(object
									.getString("latitude"));
							detail_Bean.setRental_Longitude(object
									.getString("longitude"));
							detail_Bean.setRental_UserPhoto(object
									.getString("userphoto"));
							detail_Bean.setNo_of_reviews(object
									.getString("no_of_reviews"));
							detail_Bean.setReview_rating(object
									.getString("review_rating"));

							detail_Bean.setRental_Price(object
									.getString("rental_price"));
							detail_Bean.setRental_Fave(object.getString("fav"));
							detail_Bean.setCurrency_Sym(object
									.getString("user_currency"));
							detail_Bean.setAddress(object.getString("address"));

							arraylist.add(detail_Bean);
						}
						status = true;
						status_empty = true;

					} else {
						status = true;
						status_empty = false;

					}
				} else {
					status = true;
					status_empty = false;
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {

				// Rows found: the existing adapter is refreshed and the page counter moves on.
				// Otherwise an offline toast is shown and the counter stays the same.
				if (status_empty) {
					adapter.notifyDataSetChanged();
					i = i + 1;
				} else if (res != null && !res.isEmpty()) {
					Toast.makeText(context,
							getString(R.string.currently_offline),
							Toast.LENGTH_SHORT).show();

				} else {

					Toast.makeText(context,
							getString(R.string.currently_offline),
							Toast.LENGTH_SHORT).show();

				}
			} else {
				// Clearing flag_loading after a JSON failure lets the next scroll try again.
				flag_loading = false;
				new Site_not_avaliable(Discover_Details.this, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Fetches the next page by POST with the current dates, price bounds and amenities, appends
	 * its rows to the shared list and caches the reply per page number.
	 */
	class Async_Discover_Detail_Load_More extends
			AsyncTask<Void, Void, Boolean> {
		boolean status = false, status_empty = false;
		String url;
		int count;

		ArrayList<Discover_Detail_Bean> rows = new ArrayList<Discover_Detail_Bean>();

		public Async_Discover_Detail_Load_More(int count) {
			this.count = count;
			// The page number in the URL is the activity's counter i, captured when onScroll
			// creates the task.
			url = "http://rentacar.example/json/rental-list?city_Id="
					+ City_Id + "&code=" + shared_currencylist_value
					+ "&page_Id=" + this.count;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {

				Log.d("Filter---Url------>", "" + url);

				// Reuses the static filter client fields, so onDestroy aborts this request if it
				// is the latest POST.
				httpclient_Filter = new DefaultHttpClient();
				httppost_Filter = new HttpPost(url);

				final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						15);

				nameValuePairs.add(new BasicNameValuePair("f_date_arrive",
						URLEncoder.encode(str_date_arrive, "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("f_date_depart",
						URLEncoder.encode(str_date_depart, "UTF-8")));

				// Guest, home type and room type go out empty.
				nameValuePairs.add(new BasicNameValuePair("f_guest", URLEncoder
						.encode("", "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("f_home_type",
						URLEncoder.encode("", "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("f_room_type",
						URLEncoder.encode("", "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("f_p_min", URLEncoder
						.encode(str_price_min, "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("f_p_max", URLEncoder
						.encode(str_price_max, "UTF-8")));

				nameValuePairs.add(new BasicNameValuePair("f_listvalue",
						URLEncoder
								.encode(amenities.replaceAll("\\s+", ""),
										"UTF-8")));

				System.out.println("---Load More-----make_id--------->"
						+ str_makeid);
				System.out.println("---Load More-----model--------->"
						+ str_model);
				System.out.println("---Load More-----car_type--------->"
						+ str_type);
				System.out.println("---Load More-----transmission--------->"
						+ str_transmission);
				System.out.println("---Load More-----amentites--------->"
						+ amenities);
				System.out.println("---Load More-----check_in_date--------->"
						+ str_date_arrive);
				System.out.println("---Load More-----check_out_date--------->"
						+ str_date_depart);
				System.out.println("---Load More-----check_in_time--------->"
						+ str_time_in);

				System.out.println("---Load More-----check_out_time--------->"
						+ str_time_out);
				System.out.println("---Load More-----minprice--------->"
						+ str_price_min);

				System.out.println("---Load More-----max_price--------->"
						+ str_price_max);
				System.out.println("---Load More-----min_mile--------->"
						+ str_min_mile);

				System.out.println("---Load More----max_mile--------->"
						+ str_max_mile);

				System.out.println("---Load More-----instantbook--------->"
						+ str_instant);

				httppost_Filter
						.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse response = httpclient_Filter
						.execute(httppost_Filter);

				int status1 = response.getStatusLine().getStatusCode();
				Log.d("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					// Trims the reply to its outermost braces before parsing, as Async_Filter
					// does.
					JSONObject jsono = new JSONObject(data.substring(
							data.indexOf("{"), data.lastIndexOf("}") + 1));
					String pagecount = jsono.getString("pageId");
					JSONArray jarray = jsono.getJSONArray("rentalList");
					Log.e("Json_PageCount_Discover_Details-------->", ""
							+ pagecount);
					Log.e("Json_Array_Discover_details-------->", "" + jarray);

					// Each page is cached under its own number, so the offline load-more task with
					// the same count finds it.
					savedToExternal(jsono.toString(), City_Name
							+ "_Property_loadmore" + count);
					// Rows are appended and never cleared, so earlier pages stay in place.
					if (jarray.length() > 0) {

						for (int i = 0; i < jarray.length(); i++) {
							final JSONObject object = jarray.getJSONObject(i);
							Discover_Detail_Bean detail_Bean = new Discover_Detail_Bean();
							detail_Bean.setReltalId(object
									.getString("rental_id"));
							detail_Bean.setRental_Title(object
									.getString("rental_title"));
							detail_Bean.setRental_home_type(object
									.getString("home_type"));
							detail_Bean.setRental_Image(object
									.getString("rental_image"));
							detail_Bean.setRental_Latitude(object
									.getString("latitude"));
							detail_Bean.setRental_Longitude(object
									.getString("longitude"));
							detail_Bean.setRental_UserPhoto(object
									.getString("userphoto"));

							detail_Bean.setRental_Price(object
									.getString("rental_price"));
							detail_Bean.setRental_Fave(object.getString("fav"));

							detail_Bean.setCurrency_Sym(object
									.getString("user_currency"));
							detail_Bean.setAddress(object.getString("address"));

							detail_Bean.setCurrency_Sym(object
									.getString("user_currency"));
							detail_Bean.setNo_of_reviews(object
									.getString("no_of_reviews"));
							detail_Bean.setReview_rating(object
									.getString("review_rating"));
							detail_Bean.setRental_home_type(object
									.getString("home_type"));
							detail_Bean.setInstant_book(object
									.getString("instantbook"));
							rows.add(detail_Bean);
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

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (ParseException e) {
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

				// The counter moves on only when the page had rows, so an empty page is requested
				// again on the next scroll to the end.
				if (status_empty) {
					arraylist.addAll(rows);
					adapter.notifyDataSetChanged();
					i = i + 1;
				}

			}
			flag_loading = false;

			super.onPostExecute(result);
		}
	}

}
