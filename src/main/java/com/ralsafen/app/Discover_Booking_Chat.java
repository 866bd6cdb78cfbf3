/*
 * An Android screen where a user picks arrival and departure dates for one listed property, sees a
 * price the server computes, and sends a booking request with a guest count and a message.
 * Choosing an arrival in the start calendar clears any departure and disables Book. The departure
 * calendar opens only once an arrival exists, and each pick there starts Async_Price_Cal. Book
 * becomes enabled only from the message watcher, when both the message and the departure text are
 * non-empty. Booked ranges arrive as paired comma lists in the intent and are expanded day by day
 * into disabled calendar dates, and a shake opens a feedback mail dialog while the screen is
 * resumed.
 */
package com.ralsafen.app;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import com.melberel.iconstant.ShakeDetector;
import com.melberel.loader.ImageLoader;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the guest minus and plus images can share the one switch in
 * onClick.
 */
public class Discover_Booking_Chat extends FragmentActivity implements View.OnClickListener {
	public ImageLoader imageLoader;
	ColorDrawable colorDrawable = new ColorDrawable();
	/**
	 * Two client, request and response sets: the first for the price call and the second for the
	 * booking call, each written from that task's background thread.
	 */
	private DefaultHttpClient httpclient, httpclient_book;
	private HttpGet httpget, httpget_book;
	private HttpResponse response, response_book;
	Button Rl_Book;
	TextView Tv_night_total, Tv_Guest;
	TextView Tv_service, Tv_grant_total, Tv_night_g_total;
	TextView Tv_date_arrive_listv, Tv_date_depart_listv;
	TextView Tv_Country;
	TextView Tv_Home_Type;
	TextView Tv_pernight;
	EditText Ed_Chat;
	RelativeLayout Rl_Date_Arrive_listv;
	RelativeLayout Rl_Date_Depart_listv;
	RelativeLayout Rl_Price, Rl_Chat, Rl_Chat_Guide;
	ImageView Iv_Guest_minus, Iv_Guest_Add, Iv_Pro_Image;
	ImageView Iv_Chat_guide;

	String str_date_arrivelistv = "";
	String str_date_departlistv = "";
	int dateselection_arrive = 0;
	int dateselection_depart = 1;
	/**
	 * Guest count sent with the booking; the minus button never takes it below 1.
	 */
	int count_guest = 1;
	ActionBar actionBar;
	ScrollView scrollView;
	/**
	 * Values read from the intent extras; p_start_date and p_end_date are comma-separated lists of
	 * booked range starts and ends, paired by position.
	 */
	String p_id = "", p_image = "", p_location = "", p_home_type = "",
			p_start_date = "", p_end_date = "", Key_Calling_Type = "";
	/**
	 * p_select_start and p_select_end hold the chosen dates as yyyy-MM-dd text, sent to both
	 * servers; an empty p_select_start keeps the departure picker from opening.
	 */
	String p_start_date_1 = "", p_end_date_1 = "", p_select_start = "", p_select_end = "";
	String formattedStartDate = null, formattedEndDate = null;
	/**
	 * Filled by Async_Price_Cal from the JSON reply and copied into the price views in its
	 * onPostExecute.
	 */
	String price_single = "", price_nights = "", price_total = "", price_service_free = "", price_grant_total = "";
	/** Shared **/
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	String shared_currencylist_value, Email, Name;
	/**
	 * The shake opens the feedback dialog only when this equals 1; onCreate overwrites the initial
	 * 1 with the stored value, which defaults to 0 when the key is absent.
	 */
	int feed_back = 1;
	/** Shake **/
	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	private ShakeDetector mShakeDetector;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_booking_chat);
		/** Shared **/
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		shared_currencylist_value = preferences
				.getString("currency_valuw", "");
		Email = preferences.getString("UserEmail", "");
		Name = preferences.getString("UserName_f", "");
		feed_back = preferences.getInt("feed_back_value", 0);
		/** Shake **/
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The detector gets no sensor events until onResume registers it with the sensor manager.
		mShakeDetector = new ShakeDetector();

		Log.e("feed_back------------>", "" + feed_back);
		Log.e("shared_currencylist_value------------>",
				"" + shared_currencylist_value);
		Log.e("shared_Email------------>", "" + Email);
		imageLoader = new ImageLoader(this);
		// Both calendars are created before any picker, listener or onSaveInstanceState touches
		// them, since all of those dereference these fields.
		dialogCaldroidFragment_start = new CaldroidFragment();
		dialogCaldroidFragment_end = new CaldroidFragment();
		/*** Actionbar Menu ****/
		Actionbar_Menu();
		Bundle bundle = getIntent().getExtras();
		// Without extras every p_ field keeps its empty-string initial value.
		if (bundle != null) {

			p_id = bundle.getString("INTENT_BOOK_P_ID");
			p_image = bundle.getString("INTENT_BOOK_P_IMAGE");
			p_location = bundle.getString("INTENT_BOOK_P_LOACTION");
			p_home_type = bundle.getString("INTENT_BOOK_P_HOME_TYPE");
			p_start_date = bundle.getString("INTENT_BOOK_P_START_DATE");
			p_end_date = bundle.getString("INTENT_BOOK_P_END_DATE");
			Key_Calling_Type = bundle.getString("INTENT_BOOK_Calling_Type");
			// Drop the trailing separator of the booked date lists
			if (!p_start_date.equals("")) {
				p_start_date = p_start_date.substring(0,
						p_start_date.length() - 1);
				p_end_date = p_end_date.substring(0, p_end_date.length() - 1);
			}

		}
		Log.e("Discover-booking-Calling_Type------------>", ""
				+ Key_Calling_Type);
		Log.e("Discover-booking-Id------------>", "" + p_id);
		Log.e("Discover-booking-p_image------------>", "" + p_image);
		Log.e("Discover-booking-p_location------------>", "" + p_location);
		Log.e("Discover-booking-p_home_type------------>", "" + p_home_type);
		Log.e("Discover-booking-p_start_date------------>", "" + p_start_date);
		Log.e("Discover-booking-p_end_date------------>", "" + p_end_date);
		// init() runs after the extras are read because it writes p_location and p_home_type into
		// views and loads p_image.
		init();

		/*** Book Button ***/
		Rl_Book.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isConnectingToInternet()) {
					if (!Name.equals("")) {
						Rl_Price.setVisibility(View.VISIBLE);
						Async_Req_Booking asyBooking = new Async_Req_Booking();
						asyBooking.execute();
					} else {
						Intent intlogin = new Intent(Discover_Booking_Chat.this,
								SignUp_SignIn.class);
						intlogin.putExtra("Login_Callling", "Normal");
						startActivity(intlogin);
						overridePendingTransition(R.anim.enter, R.anim.exit);

					}

				} else {
					Alert("Internet not Available",
							"Please check yout intenert connection.");
				}

			}
		});

		/*** Start Date ****/
		Rl_Date_Arrive_listv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The bundle captured from onCreate is passed on each tap, so the picker restores
				// its dialog state only when the activity was recreated.
				Start_Date_Picker(savedInstanceState);
			}
		});

		/*** EndDate ****/

		Rl_Date_Depart_listv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				End_Date_Picker(savedInstanceState);
			}
		});

		/** Chat Option **/
		Iv_Chat_guide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the chat guide panel between shown and gone; the scroll is posted so it
				// runs after the next layout includes the panel's new size.
				if (Rl_Chat_Guide.getVisibility() == View.VISIBLE) {
					Rl_Chat_Guide.setVisibility(View.GONE);
				} else if (Rl_Chat_Guide.getVisibility() == View.GONE) {
					Rl_Chat_Guide.setVisibility(View.VISIBLE);
				}
				scrollView.post(new Runnable() {
					@Override
					public void run() {
						scrollView.fullScroll(ScrollView.FOCUS_DOWN);
					}
				});
			}
		});

		Ed_Chat.addTextChangedListener(new TextWatcher() {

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
				// Book is enabled only when the message is non-empty and a departure date is
				// shown. It is re-checked only when the message text changes, so picking a new
				// arrival disables it until the user types again.
				String tv_date = Tv_date_depart_listv.getText().toString();
				Log.e("tv_date--------->", "" + tv_date);
				if (s.length() == 0) {
					Rl_Book.setBackgroundColor(getResources().getColor(
							R.color.red_light_1));
					Rl_Book.setEnabled(false);

				} else if (tv_date.equals("")) {
					Rl_Book.setBackgroundColor(getResources().getColor(
							R.color.red_light_1));
					Rl_Book.setEnabled(false);

				} else {
					Rl_Book.setBackgroundColor(getResources().getColor(
							R.color.red));
					Rl_Book.setEnabled(true);
				}

			}
		});
		mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {

			@Override
			public void onShake(int count) {
				// Shakes are ignored unless the stored feedback flag is 1.
				if (feed_back == 1) {
					custom_dialog_feed_back();
				}
			}
		});

	}

	/**
	 * Shows a one-button dialog with the given title and message; OK only dismisses it.
	 */
	public void Alert(String title, String alert) {

		final PkDialog mDialog = new PkDialog(Discover_Booking_Chat.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.ok),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});

		mDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Register the shake listener while visible
		mSensorManager.registerListener(mShakeDetector, mAccelerometer,
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onPause() {
		// Unregister the shake listener when leaving
		mSensorManager.unregisterListener(mShakeDetector);
		super.onPause();
	}

	/**
	 * Returns every day from dateString1 to dateString2 inclusive, each as a Date at local
	 * midnight; for example the first to the third of a month gives three dates. If the second
	 * date is before the first, the list is empty.
	 */
	private static ArrayList<Date> getDates(String dateString1,
			String dateString2) {
		ArrayList<Date> dates = new ArrayList<Date>();
		ArrayList<Date> dates_final = new ArrayList<Date>();
		DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");

		Date date1 = null;
		Date date2 = null;

		try {
			date1 = df1.parse(dateString1);
			date2 = df1.parse(dateString2);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);

		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);

		// Uses !after rather than before so the end day itself is included.
		while (!cal1.after(cal2)) {
			dates.add(cal1.getTime());
			cal1.add(Calendar.DATE, 1);
		}
		for (int i = 0; i < dates.size(); i++) {
			try {
				System.out.println("dates=---->  :"
						+ dates.get(i).toString());
				// Date.toString() always uses English names
				SimpleDateFormat parseFormat = new SimpleDateFormat(
						"EEE MMM dd HH:mm:ss z yyyy", Locale.US);
				// Each day is rendered by Date.toString, parsed back, then formatted and reparsed
				// as yyyy-MM-dd, which drops any time-of-day part so the result matches the plain
				// dates the calendars are given.
				Date date = parseFormat.parse(dates.get(i).toString());
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				String result = format.format(date);
				Date date11 = format.parse(result);
				dates_final.add(date11);
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}

		return dates_final;

	}

	/** Control call Find view by Id **/
	private void init() {
		// Keeps the soft keyboard hidden when the screen opens, even though the message field is
		// present.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		Tv_Country = (TextView) findViewById(R.id.textView1_listing_adpater_pro_title_booking_chat);
		Tv_Home_Type = (TextView) findViewById(R.id.textView__listing_adpater_pro_status_booking_chat);
		Iv_Pro_Image = (ImageView) findViewById(R.id.imageViewlisting_adpater_pro_booking_chat);
		scrollView = (ScrollView) findViewById(R.id.scrollView_discover_sub_details_adapter_booking_chat);
		Rl_Date_Arrive_listv = (RelativeLayout) findViewById(R.id.relativedetails_discover_details_head_date_arrive_booking_chat);
		Rl_Date_Depart_listv = (RelativeLayout) findViewById(R.id.relativedetails_discover_details_head_date_depart_booking_chat);
		Tv_date_arrive_listv = (TextView) findViewById(R.id.textView1_discover_details_select_date_head_booking_chat);
		Tv_date_depart_listv = (TextView) findViewById(R.id.textView1_discover_details_select_date_depart_head_booking_chat);
		/** price control **/
		Tv_night_total = (TextView) findViewById(R.id.textView1_discover_details_booking_pernite_chat);
		Tv_service = (TextView) findViewById(R.id.textView1_discover_details_booking_pernite_value_chat);
		Tv_grant_total = (TextView) findViewById(R.id.textView1_discover_details_booking_total_value_chat);
		Tv_night_g_total = (TextView) findViewById(R.id.textView1_discover_details_booking_service_value_chat);
		Iv_Guest_minus = (ImageView) findViewById(R.id.minus_guest_booking_chat);
		Iv_Guest_Add = (ImageView) findViewById(R.id.add_guest_booking_chat);
		Tv_Guest = (TextView) findViewById(R.id.textView_maxguestcount_guest_booking_chat);
		Rl_Book = (Button) findViewById(R.id.linearlayout_footer_additem_final1_booking_chat);
		Rl_Price = (RelativeLayout) findViewById(R.id.relative_booking_price_chat);
		Rl_Chat = (RelativeLayout) findViewById(R.id.relative_booking_price_chat_message);
		Rl_Chat_Guide = (RelativeLayout) findViewById(R.id.relative_booking_price_chat_message_view);
		Ed_Chat = (EditText) findViewById(R.id.editText_popup__send_message);
		Iv_Chat_guide = (ImageView) findViewById(R.id.imageView1_discover_booking_chat_message);
		// The chat guide and price panel start hidden and Book starts disabled; the message
		// watcher and the price task change these later.
		Rl_Chat_Guide.setVisibility(View.GONE);

		Rl_Price.setVisibility(View.GONE);
		Rl_Book.setEnabled(false);
		Iv_Guest_minus.setOnClickListener(this);
		Iv_Guest_Add.setOnClickListener(this);
		// Replaced by the anonymous listener onCreate sets right after init() returns.
		Rl_Book.setOnClickListener(this);
		Tv_Country.setText(p_location);
		Tv_Home_Type.setText(p_home_type);

		// The image file name from the intent is appended to a fixed server path and loaded into
		// the property image.
		imageLoader.DisplayImage(
				"http://carhire.example/server/php/rental/mobile/"
						+ p_image.toString(), Iv_Pro_Image);

	}

	/** Actionbar Menu Method **/
	private void Actionbar_Menu() {
		actionBar = getActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		// Switches the action bar to a custom view; both the back image and the whole custom
		// layout finish the screen with the same slide animation.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar_sub_details_1, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText(getString(R.string.contact));
		ImageView share_Image = (ImageView) mCustomView
				.findViewById(R.id.imageView1_sub_discover_share);
		share_Image.setVisibility(View.GONE);

		RelativeLayout mActionBarLayout = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_custom_action_bar_profile_editor_2);

		ImageView imageButton = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);
		imageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		mActionBarLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
	}

	/** MINUS OR ADD GUEST COUNT METHOD **/

	@Override
	public void onClick(View v) {
		// Minus lowers the count unless it is already 1; both branches label 1 with the singular
		// string and anything above with the plural, so 2 minus one shows "1" plus the singular
		// text.
		switch (v.getId()) {

		/** MINUS COUNT **/
		case R.id.minus_guest_booking_chat:
			// At 1 the tap does nothing, which keeps the count at its floor.
			if (count_guest == 1) {

			} else {
				count_guest--;
				if (count_guest > 1) {
					Tv_Guest.setText(String.valueOf(count_guest) + " "
							+ getString(R.string.guests));
				} else {
					Tv_Guest.setText(String.valueOf(count_guest) + " "
							+ getString(R.string.guest1));
				}
			}
			break;

		/** ADD COUNT **/
		case R.id.add_guest_booking_chat:

			count_guest++;
			if (count_guest > 1) {
				Tv_Guest.setText(String.valueOf(count_guest) + " "
						+ getString(R.string.guests));
			} else {
				Tv_Guest.setText(String.valueOf(count_guest) + " "
						+ getString(R.string.guest1));
			}
			break;
		}

	}

	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	static final long ONE_DAY = 24 * 60 * 60 * 1000;
	private CaldroidFragment dialogCaldroidFragment_start;
	private CaldroidFragment dialogCaldroidFragment_end;
	/**
	 * Last date tapped in the start calendar; the departure picker compares booked range starts
	 * against it to cap the departure.
	 */
	Date date_start1;

	/** Save the calendar dialog states **/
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

	int day_start, month_start, year_start;
	int day_end, month_end, year_end;
	long start, end;
	/**
	 * Listener for the start (arrival) calendar; it records the date, updates the arrival text and
	 * resets the departure.
	 */
	final CaldroidListener listener = new CaldroidListener() {

		@Override
		public void onSelectDate(Date date, View view) {
			date_start1 = date;
			Log.e("formattedStartDate--------->", "" + day_start);
			Log.e("formattedEndDate--------->", "" + day_end);

			// START
			if (dialogCaldroidFragment_start.isVisible()) {
				p_select_start = formatter.format(date);
				SimpleDateFormat form_checkin = new SimpleDateFormat(
						"yyyy-MM-dd");

				try {

					Date date_checkin = form_checkin.parse(formatter
							.format(date));
					SimpleDateFormat postFormater = new SimpleDateFormat(
							"MMM dd yy");
					// "MMM dd yy" gives the month abbreviation in the default locale, a two-digit
					// day and a two-digit year, uppercased for display.
					String newDateStr = postFormater.format(date_checkin)
							.toUpperCase();
					System.out.println("Date  : " + newDateStr);
					Tv_date_arrive_listv.setText(newDateStr);
					// A new arrival clears the departure text and p_select_end and disables Book,
					// so an old departure is never sent with a new arrival; the user must pick a
					// departure again, which also refetches the price.
					Tv_date_depart_listv.setText("");
					p_select_end = "";
					Rl_Book.setBackgroundColor(getResources().getColor(
							R.color.red_light_1));
					Rl_Book.setEnabled(false);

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
	 * Listener for the departure calendar; it records and shows the date, then asks the server for
	 * the price.
	 */
	final CaldroidListener listener_end = new CaldroidListener() {

		@Override
		public void onSelectDate(Date date, View view) {

			Log.e("formattedStartDate--------->", "" + day_start);
			Log.e("formattedEndDate--------->", "" + day_end);

			// END
			if (dialogCaldroidFragment_end.isVisible()) {
				// Stored as yyyy-MM-dd text, the same form p_select_start uses, since both are
				// sent unchanged in the request URLs.
				p_select_end = formatter.format(date);
				SimpleDateFormat form_checkin = new SimpleDateFormat(
						"yyyy-MM-dd");

				try {

					Date date_checkin = form_checkin.parse(formatter
							.format(date));
					SimpleDateFormat postFormater = new SimpleDateFormat(
							"MMM dd yy");
					String newDateStr = postFormater.format(date_checkin)
							.toUpperCase();
					System.out.println("Date  : " + newDateStr);
					Tv_date_depart_listv.setText(newDateStr);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			dialogCaldroidFragment_end.dismiss();

			// Fetch the price for the selected range
			if (isConnectingToInternet()) {
				Rl_Price.setVisibility(View.VISIBLE);
				Async_Price_Cal async_Price_Cal = new Async_Price_Cal();
				async_Price_Cal.execute();
			} else {
				Alert("Internet not Available",
						"Please check yout intenert connection.");
			}

		}

		@Override
		public void onChangeMonth(int month, int year) {

		}

		@Override
		public void onLongClickDate(Date date, View view) {

		}
	};

	/** Internet check **/
	public Boolean isConnectingToInternet() {
		// True only when an active network exists and reports itself both available and connected;
		// any exception leaves the result false.
		Boolean isConnected = false;
		try {

			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			if (networkInfo != null)
				if (networkInfo.isAvailable())
					if (networkInfo.isConnected())
						isConnected = true;

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}

	/**
	 * Kept so a second shake while the dialog is open returns early instead of stacking another
	 * dialog.
	 */
	private Dialog feedBackDialog;

	/** FEED BACK CUSTOM DIALOG **/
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

		// Send stays disabled until the title has text; the description may be empty.
		tv_send.setEnabled(false);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		tv_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String title = Edittext_tittle.getText().toString();
				String desc = Editext_Desc.getText().toString();

				Intent i = new Intent(Intent.ACTION_SEND);
				// The message/rfc822 type makes the chooser offer mail apps; the recipient comes
				// from a string resource and the subject and body from the two fields.
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL, new String[] { getResources()
						.getString(R.string.email_id) });
				i.putExtra(Intent.EXTRA_SUBJECT, title);
				i.putExtra(Intent.EXTRA_TEXT, desc);
				try {
					startActivity(Intent.createChooser(i, "Sending mail..."));
				} catch (ActivityNotFoundException ex) {
					Typeface tf = Typeface.createFromAsset(getAssets(),
							"fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.no_clients))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf).swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Discover_Booking_Chat.this);
				}
				dialog.dismiss();

			}
		});
		dialog.show();

	}

	/**
	 * Shared yyyy-MM-dd formatter used by both calendar listeners to turn picked dates into
	 * request text.
	 */
	final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		// Home is consumed with no action, Back finishes with the slide animation, and every other
		// key returns false without being passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_HOME && event.getRepeatCount() == 0) {
			consumed = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			finish();
			this.overridePendingTransition(R.anim.left_right,
					R.anim.right_left);
			consumed = true;

		}
		return consumed;
	}

	/** Start Date_picker_Method **/
	private void Start_Date_Picker(Bundle savedInstanceState) {
		// Restores the dialog state when a saved bundle exists, otherwise gives the fragment empty
		// arguments, then sets today as the minimum date and disables every booked day before
		// showing it.
		dialogCaldroidFragment_start.setCaldroidListener(listener);
		if (savedInstanceState != null) {
			dialogCaldroidFragment_start.restoreDialogStatesFromKey(
					getSupportFragmentManager(), savedInstanceState,
					"DIALOG_CALDROID_SAVED_STATE", "CALDROID_DIALOG_FRAGMENT");
			Bundle args = dialogCaldroidFragment_start.getArguments();
			if (args == null) {
				args = new Bundle();
				dialogCaldroidFragment_start.setArguments(args);
			}
		} else {
			// Setup arguments
			Bundle bundle = new Bundle();

			dialogCaldroidFragment_start.setArguments(bundle);
		}
		// Today is formatted and reparsed as yyyy-MM-dd so the minimum date is local midnight and
		// today itself stays selectable.
		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());

		SimpleDateFormat df = null;
		Date date_current = null;
		try {
			df = new SimpleDateFormat("yyyy-MM-dd");
			String formattedDate = df.format(c.getTime());
			date_current = df.parse(formattedDate);
			df.format(date_current);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// For each start/end pair by index, the expanded days are added to one growing list, and
		// the list is set as disabled on every pass, so the last pass holds all booked days.
		// array_end needs at least as many entries as array.
		if (!p_start_date.equals("")) {
			ArrayList<Date> dates_final = new ArrayList<Date>();

			String[] array = p_start_date.split(",");
			String[] array_end = p_end_date.split(",");
			for (int i = 0; i < array.length; i++) {
				try {
					Log.d("p_start_date--------->", "" + array[i]);
					Log.d("p_end_date--------->", "" + array_end[i]);
					SimpleDateFormat sdf_start = new SimpleDateFormat(
							"yyyy-MM-dd");
					SimpleDateFormat sdf_end = new SimpleDateFormat(
							"yyyy-MM-dd");
					Date date_start = sdf_start.parse(array[i]);
					Date date_end = sdf_end.parse(array_end[i]);

					for (Date date : getDates(array[i], array_end[i])) {
						SimpleDateFormat format = new SimpleDateFormat(
								"yyyy-MM-dd");

						String result = format.format(date);
						Date date11 = format.parse(result);
						dates_final.add(date11);
						System.out.println(dates_final);
					}

					// formattedStartDate and formattedEndDate end up holding the last pair's
					// dates.
					sdf_start.setTimeZone(TimeZone.getDefault());
					formattedStartDate = sdf_start.format(date_start);
					formattedEndDate = sdf_start.format(date_end);

					dialogCaldroidFragment_start.setMinDate(date_current);
					dialogCaldroidFragment_start.setDisableDates(dates_final);

				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		} else {
			dialogCaldroidFragment_start.setMinDate(date_current);
		}

		// Show DatePicker
		dialogCaldroidFragment_start.show(getSupportFragmentManager(),
				"CALDROID_DIALOG_FRAGMENT");
		dialogCaldroidFragment_start.refreshView();
	}

	/** End_Date Picker Method **/
	private void End_Date_Picker(Bundle savedInstanceState) {
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/Raleway-Regular.ttf");
		if (!p_select_start.equals("")) {

			dialogCaldroidFragment_end.setCaldroidListener(listener_end);
			if (savedInstanceState != null) {
				dialogCaldroidFragment_end.restoreDialogStatesFromKey(
						getSupportFragmentManager(), savedInstanceState,
						"DIALOG_CALDROID_SAVED_STATE",
						"CALDROID_DIALOG_FRAGMENT_END");
				Bundle args = dialogCaldroidFragment_end.getArguments();
				if (args == null) {
					args = new Bundle();
					dialogCaldroidFragment_end.setArguments(args);
				}
			} else {
				// Setup arguments
				Bundle bundle = new Bundle();

				dialogCaldroidFragment_end.setArguments(bundle);
			}

			Log.d("date_start1--------->", "" + date_start1);

			ArrayList<Date> dates_final = new ArrayList<Date>();
			Date max_end = null;
			// Clears any cap from an earlier opening before a new one is worked out for the
			// current arrival.
			dialogCaldroidFragment_end.setMaxDate(null);
			if (!p_start_date.equals("")) {
				String[] array = p_start_date.split(",");
				String[] array_end = p_end_date.split(",");
				for (int i = 0; i < array.length; i++) {
					try {
						Log.d("p_start_date--------->", "" + array[i]);
						Log.d("p_end_date--------->", "" + array_end[i]);
						SimpleDateFormat sdf_start = new SimpleDateFormat(
								"yyyy-MM-dd");
						SimpleDateFormat sdf_end = new SimpleDateFormat(
								"yyyy-MM-dd");
						// Here the start is the chosen arrival, not the booked range start, and it
						// becomes the calendar's minimum date.
						Date date_start = sdf_start.parse(p_select_start);
						Date date_end = sdf_end.parse(array_end[i]);

						for (Date date : getDates(array[i], array_end[i])) {
							SimpleDateFormat format = new SimpleDateFormat(
									"yyyy-MM-dd");

							String result = format.format(date);
							Date date11 = format.parse(result);
							dates_final.add(date11);
							System.out.println(dates_final);
						}

						sdf_start.setTimeZone(TimeZone.getDefault());
						formattedStartDate = sdf_start.format(date_start);
						formattedEndDate = sdf_start.format(date_end);

						dialogCaldroidFragment_end.setMinDate(date_start);

						// Caps the departure at the earliest booked range that starts after the
						// chosen arrival, so a stay cannot span a booked range. With arrival on
						// day 5 and ranges starting on days 3, 10 and 20, day 3 is skipped, day 10
						// sets the cap, and day 20 is not before 10, so the cap stays at day 10.
						Date range_start = sdf_end.parse(array[i]);
						if (date_start1.before(range_start)
								&& (max_end == null || range_start.before(max_end))) {
							max_end = range_start;
							dialogCaldroidFragment_end.setMaxDate(max_end);
						}
						dialogCaldroidFragment_end.setDisableDates(dates_final);

					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			} else {
				// With no booked ranges, only the minimum date is set and there is no upper cap.
				try {
					SimpleDateFormat sdf_start = new SimpleDateFormat(
							"yyyy-MM-dd");

					Date date_start = sdf_start.parse(p_select_start);
					dialogCaldroidFragment_end.setMinDate(date_start);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			// Show DatePicker
			dialogCaldroidFragment_end.show(getSupportFragmentManager(),
					"CALDROID_DIALOG_FRAGMENT_END");
			dialogCaldroidFragment_end.refreshView();
		} else {
			Snackbar.with(getApplicationContext())
					.text(getResources()
							.getString(R.string.Select_arrive_date))
					.color(getResources().getColor(R.color.app_color))
					.textColor(getResources().getColor(R.color.white))
					.textTypeface(tf).swipeToDismiss(true)
					.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
					.show(this);
		}

	}

	/** Asyntask For Calculation_Price **/
	class Async_Price_Cal extends AsyncTask<Object, Void, Boolean> {
		private ProgressDialog progress = null;
		boolean status = false, status_empty = false;
		String data = null;
		int status1;
		String Res_Msg = "data";

		@Override
		protected void onPreExecute() {

			progress = ProgressDialog.show(Discover_Booking_Chat.this, null,
					getString(R.string.Calculating_price) + " !!!");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setCancelable(false);
			progress.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			try {
				data = "?P_Id="
						+ URLEncoder.encode(p_id, "UTF-8")
						+ "&s_date=" + p_select_start + "&e_date="
						+ p_select_end + "&code="
						+ shared_currencylist_value;
				String appendurl = "http://carhire.example/json/mobile_price_calculation" + data;
				Log.e("price-cal--Url------>", "" + appendurl);
				httpget = new HttpGet(appendurl);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);

				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				// Only a 200 reply is parsed; the JSON is cut from the first '{' to the last '}',
				// so any text around the object is ignored. The five price fields are then read.
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					JSONObject jsono = new JSONObject(data.substring(
							data.indexOf("{"), data.lastIndexOf("}") + 1));

					price_single = jsono.getString("perNight");
					price_nights = jsono.getString("totalNights");
					price_total = jsono.getString("total");
					price_service_free = jsono.getString("tax");
					price_grant_total = jsono.getString("grandTotal");
					Log.e("jsono---=------>", "" + jsono);

					status = true;
				} else {
					status = false;
				}

			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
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

				Rl_Price.setVisibility(View.VISIBLE);
				// An empty field leaves its view's earlier text in place. The night line reads
				// "perNight * totalNights", the total goes to Tv_service and the tax to
				// Tv_night_g_total.
				if (!price_single.equals("") && !price_nights.equals("")) {
					Tv_night_total.setText(price_single + " * "
							+ price_nights);
				}
				if (!price_total.equals("")) {
					Tv_service.setText(price_total);
				}
				if (!price_service_free.equals("")) {
					Tv_night_g_total.setText(price_service_free);
				}
				if (!price_grant_total.equals("")) {
					Tv_grant_total.setText(price_grant_total);
				}

				progress.dismiss();

			} else {
				// On failure the price panel is hidden again and the server-error message is built
				// with its title and text.
				Rl_Price.setVisibility(View.GONE);
				new Site_not_avaliable(Discover_Booking_Chat.this,
						"Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				progress.dismiss();

			}
			super.onPostExecute(result);
		}
	}

	/** Asyntask For Request Booking **/
	class Async_Req_Booking extends AsyncTask<Object, Void, Boolean> {
		private ProgressDialog progress = null;
		boolean status = false, status_empty = false;
		String data = null;
		int status1;
		String Res_Msg = "data";

		@Override
		protected void onPreExecute() {

			progress = ProgressDialog.show(Discover_Booking_Chat.this, null,
					getString(R.string.Loading_Please_Wait) + " !!!");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setCancelable(false);
			progress.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			try {
				data = "?P_Id="
						+ URLEncoder.encode(p_id, "UTF-8")
						+ "&s_date=" + p_select_start
						+ "&e_date="
						+ p_select_end + "&guests="
						+ count_guest + "&email=" + URLEncoder.encode(Email, "UTF-8")
						+ "&msg=" + URLEncoder.encode(Ed_Chat.getText().toString(), "UTF-8");
				String appendurl = "http://carhire.example/json/mobile_booking_request" + data;
				Log.e("Booking--Url------>", "" + appendurl);
				httpget_book = new HttpGet(appendurl);
				httpclient_book = new DefaultHttpClient();
				response_book = httpclient_book.execute(httpget_book);

				status1 = response_book.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response_book.getEntity();
					String data = EntityUtils.toString(entity);
					JSONObject jsono = new JSONObject(data.substring(
							data.indexOf("{"), data.lastIndexOf("}") + 1));

					// The reply's status string decides success in onPostExecute; a 200 without
					// this key throws JSONException and leaves status false.
					Res_Msg = jsono.getString("status");
					Log.e("jsono---=------>", "" + jsono);
					Log.e("Res_Msg---=------>", "" + Res_Msg);
					status = true;
				} else {
					status = false;
				}

			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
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

				// Only the exact status "Success" navigates away; any other status closes the
				// spinner and shows nothing more.
				if (Res_Msg.equals("Success")) {

					Typeface tf = Typeface.createFromAsset(getAssets(),
							"fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(
									R.string.Booking_request_sent))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf).swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Discover_Booking_Chat.this);

					// Opens the home screen with the trips extra, then finishes the earlier
					// screens through their static instance fields. Which extra screens close
					// depends on Key_Calling_Type (Map, Detail_Page or Edit_Item_Listed), and this
					// screen finishes last.
					Intent int_main = new Intent(Discover_Booking_Chat.this,
							Fregment_Homepage.class);
					int_main.putExtra("PUSH_NOTIFI", "Your Trips");

					startActivity(int_main);
					overridePendingTransition(R.anim.left_right,
							R.anim.right_left);
					Fregment_Homepage.fregment_Homepage.finish();
					Discover_Sub_detail_new.sub_Details.finish();

					if (Key_Calling_Type.equals("Map")) {
						Log.e("Map_Key--inside--if-------->",
								"" + Key_Calling_Type);
						Discover_Details.discover_Details_.finish();
						Discover_Map.discover_Map.finish();
					}
					if (Key_Calling_Type.equals("Detail_Page")) {
						Log.e("Detail_Key--inside--if-------->",
								"" + Key_Calling_Type);
						Discover_Details.discover_Details_.finish();
					}
					if (Key_Calling_Type.equals("Edit_Item_Listed")) {
						Log.e("Edit_Item_Listed_Key--inside--if-------->",
								"" + Key_Calling_Type);
						Edit_Item_Listed.edit_Item_Listed.finish();
					}

					finish();
				}

				// Dismissed after the success path too, since finish() does not close a dialog
				// this task opened.
				progress.dismiss();

			} else {

				new Site_not_avaliable(Discover_Booking_Chat.this,
						"Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				progress.dismiss();

			}
			super.onPostExecute(result);
		}
	}

}
