/*
 * Runs a rental-car search filter screen and hands the chosen filters back to the listing screen.
 * On creation, init binds the views and calls savePriceDetails, which loads the filter options,
 * the price range and the mileage range from the server into lists and range bars. Choosing a car
 * make calls savemodel, which fetches that make's models. Adapters report car type, transmission,
 * make and amenity picks through the static nested classes below, which write into static lists
 * shared by every instance. Dates come from Caldroid dialogs, and the start date must be picked
 * before the end date. Check-in and check-out times come from a fixed half-hour list, or from a
 * server call when the chosen date is today. The apply button joins everything into strings,
 * passes them to Discover_Details.Async_filter_reload.Reload and finishes the activity.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.library.ApiClient;
import com.library.ApiInterface;
import com.melberel.adapter.RangeSeekBar;
import com.melberel.adapter.RangeSeekBar_Mileage;
import com.melberel.imageloader.ExpandableHeightGridView;
import com.melberel.imageloader.ExpandableHeightListView;
import com.melberel.retrofit_adapter.Car_Make_Adapter;
import com.melberel.retrofit_adapter.Dynamic_Ppoperty_Type_Array_Adapter;
import com.melberel.retrofit_adapter.Dynamic_adapter;
import com.melberel.retrofit_adapter.Transmission_Adapter;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.tortalio.CarType;
import com.tortalio.ListValue;
import com.tortalio.MakeId;
import com.tortalio.MaxMinMileage;
import com.tortalio.MaxMinPrice;
import com.tortalio.PropertType;
import com.tortalio.PropertyTypesArr;
import com.tortalio.Transmission;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener: init registers it for the instant switch and for every
 * tappable layout, and onClick and onCheckedChanged choose the action by view id.
 */
public class New_More_Filter extends AppCompatActivity implements
		CompoundButton.OnCheckedChangeListener, OnClickListener {

	/**
	 * The last time-list adapter built; checkIn_Time and Async_Current_date.onPostExecute both
	 * assign it.
	 */
	ArrayAdapter<String> itemsAdapter;
	/**
	 * Exactly one of these two layouts is visible at a time. Tick visible means status_type is
	 * "yes"; cross visible means "no". init makes the cross visible to match the "no" default.
	 */
	RelativeLayout rl_tick_image_for_insurance, rl_for_cross_for_insurance;
	/**
	 * "yes"/"no" flag sent as the last filter argument. Both the insurance tick/cross and the
	 * instant switch write it, so whichever was touched last decides the value.
	 */
	String status_type = "no";
	/**
	 * Entry point for callers outside the activity. It stores the caller's list object itself, not
	 * a copy, so later changes the caller makes to that list also show up in the value sent on
	 * apply.
	 */
	public static class TRANSMISSION_IMPORT {
		public static void trans_import(ArrayList<String> arry_transmission) {
			System.out.println("-------alex--Transmission---->" + arry_transmission);
			array_post_transmission = arry_transmission;
		}
	}

	/**
	 * Unlike the other import classes, this one appends instead of replacing. Each element is
	 * added to array_amenitiess, so repeated calls accumulate and duplicates are kept: calling
	 * with [a, b] and then [c] leaves [a, b, c]. An empty argument skips the loop and leaves
	 * array_post_amenities untouched.
	 */
	public static class AMENITIES_IMPORT {
		/**
		 * After each call it holds only the last element copied.
		 */
		static String ss = "";

		public static void amenities(ArrayList<String> array_amenities) {
			System.out.println("------alex amenities----------->" + array_amenities);
			for (int i = 0; i < array_amenities.size(); i++) {
				ss = array_amenities.get(i).toString();
				array_amenitiess.add(ss);
				array_post_amenities = array_amenitiess;
			}
		}
	}

	/**
	 * Stores the caller's list object itself, replacing the previous make selection list.
	 */
	public static class CAR_MAKE_IMPORT {
		public static void car_make(ArrayList<String> arry_car_make) {
			System.out.println("-------alex Car Make-------" + arry_car_make);
			array_post_car_make = arry_car_make;
		}
	}

	RelativeLayout car_make_layout, car_model_layout;
	TextView car_make_value, tv_car_type;
	/**
	 * These four lists are filled from the savePriceDetails response. car_make is indexed by list
	 * position in both make pickers, so it must stay in the same order as the adapter built from
	 * it.
	 */
	List<String> Array_Year;
	List<CarType> car_type;
	List<Transmission> trans_mission;
	List<MakeId> car_make;

	RelativeLayout Rl_Date_Arrive_listv, Rl_Date_Depart_listv;
	Dynamic_Ppoperty_Type_Array_Adapter adapter_property_type;
	Car_Make_Adapter car_make_adapter;
	MaxMinMileage mile;
	Transmission_Adapter transmission_adapter;
	Dynamic_adapter new_dynamic;
	String City_Name, Name, Email;
	/**
	 * Loading indicator. Each network call shows it first, and both success and failure callbacks
	 * dismiss it.
	 */
	Common_Loader custom_common_loader;
	ConnectionDetector cd;
	ProgressDialog dialog;
	ExpandableHeightListView list, list_car_make, list_car_model;
	ExpandableHeightGridView list_property, list_transmission;
	PropertyTypesArr property_type_array;
	MaxMinPrice mprice;
	Button btn_apply_filter;
	List<ListValue> listValues;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Static, so these selections outlive this activity instance and are seen by the next one
	 * opened. The apply button reads them and clears only the amenities list.
	 */
	static ArrayList<String> array_post_car_type = new ArrayList<String>();
	static ArrayList<String> array_post_transmission = new ArrayList<String>();
	static ArrayList<String> array_post_car_make = new ArrayList<String>();
	static ArrayList<String> array_post_amenities = new ArrayList<String>();
	/**
	 * Accumulation buffer for AMENITIES_IMPORT. After its first non-empty call,
	 * array_post_amenities refers to this same object, so clearing either list clears both.
	 */
	static ArrayList<String> array_amenitiess = new ArrayList<String>();
	Context context;
	TextView tv_trans, tv_max_price, tv_min_price, tv_max_miles, tv_min_miles,
			tv_car_model_val;;
	/**
	 * Server-supplied bounds. savePriceDetails sets max_price, min_price, max_mile and min_mile,
	 * and savedata sends them.
	 */
	String max_price = "";
	SwitchCompat getInstant_switch;
	String max_mile = "";
	/**
	 * Current range bar positions, written only by the seek bar listeners and sent on apply. They
	 * stay empty strings until the matching bar is moved.
	 */
	String max_price1 = "", max_mile1 = "";
	String min_price = "", min_mile = "";
	String min_price1 = "", min_mile1 = "";
	TextView txt_v_checkIn_Time;
	RelativeLayout Rl_checkIn_Time; 
	RelativeLayout Rl_checkOut_Time, rel_lay_reset; 
	TextView txt_v_checkOut_Time, Tv_date_arrive_listv,
			Tv_date_depart_listv;
	/**
	 * Currency code read from preferences in onCreate. Blank values become "USD", and the code is
	 * sent to getAmenities and as the "code" header.
	 */
	static String shared_currencylist_value = "";
	/**
	 * Range bars whose limits are set once the price/mileage response arrives.
	 */
	RangeSeekBar seackbar_more_filter_pricing;
	RangeSeekBar_Mileage seackbar_more_filter_mileage;
	String rental_id;
	ActionBar actionBar;
	List<String> listDataHeader;
	/**
	 * Label and list index of the chosen check-in time. The check-out click handler compares its
	 * own pick against them to reject earlier times on the same day.
	 */
	String kk;
	int pos;
	Bundle savedInstanceState;

	String value_min_price, value_max_price;
	String value_max_mile, value_min_mile;
	/**
	 * Unit prefixes from the server (currency symbol or code, mileage unit) that are put in front
	 * of the range labels.
	 */
	String str_user_currency = "", str_miless = "";
	/**
	 * Model names for the currently chosen make. savemodel fills it, and the model picker dialog
	 * and list display it.
	 */
	ArrayList<String> car_models = new ArrayList<String>();

	private CaldroidFragment dialogCaldroidFragment_start;
	private CaldroidFragment dialogCaldroidFragment_end;
	/**
	 * Only its size is printed in the start picker.
	 */
	HashMap un_hm = new HashMap();
	/**
	 * yyyy-MM-dd form used for the selected start and end dates that are sent to the filter.
	 */
	final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Dates disabled in both Caldroid pickers. Booked ranges are added to it and nothing in this
	 * class clears it, so it only grows while the activity lives.
	 */
	private ArrayList array_avail = new ArrayList();
	Date date_start1;
	int day_start, day_end;
	/**
	 * Fixed list of 48 half-hour labels, filled in onCreate. Its index order is what the check-out
	 * validation compares.
	 */
	ArrayList<String> array_check_in_time = new ArrayList<String>();

	/**
	 * Comma-separated start and end dates matched by index; each pair marks a range to disable in
	 * the pickers. While p_start_date is empty, the pickers only apply a minimum date.
	 */
	String p_start_date = "", p_end_date = "";
	/**
	 * Selected dates in yyyy-MM-dd form. Picking a new start clears p_select_end, so the end date
	 * must be picked again after the start.
	 */
	String p_select_start = "", p_select_end = "";
	String formattedStartDate = null;
	String formattedEndDate = null;
	/**
	 * Times are stored as HH:mm:ss for the request. The str_my_* dates hold the upper-case "MMM dd
	 * yy" display form, which is compared with today's date in the same form to choose the time
	 * list source.
	 */
	String str_checkin_time = "", str_my_start_date = "";
	String str_checkout_time = "", str_my_end_date = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_filter_layout);
		cd = new ConnectionDetector(New_More_Filter.this);
		custom_common_loader = new Common_Loader(New_More_Filter.this);
		// Name decides the sign-in redirect after an end date is picked, and Email is sent as the
		// "email_id" header in savedata.
		this.preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		this.editor = preferences.edit();
		shared_currencylist_value = preferences.getString("currency_valuw", "");
		Name = preferences.getString("UserName_f", "");
		Email = preferences.getString("UserEmail", "");
		// A blank or whitespace-only stored currency falls back to USD before init sends the first
		// request.
		if (shared_currencylist_value.trim().length() <= 0)
			shared_currencylist_value = "USD";

		// Clearing first keeps exactly 48 entries, 12:00 AM through 11:30 PM in 30-minute steps.
		// The check-out validation relies on later times having higher indexes.
		array_check_in_time.clear();
		array_check_in_time.add("12:00 AM");
		array_check_in_time.add("12:30 AM");
		array_check_in_time.add("01:00 AM");
		array_check_in_time.add("01:30 AM");
		array_check_in_time.add("02:00 AM");
		array_check_in_time.add("02:30 AM");
		array_check_in_time.add("03:00 AM");
		array_check_in_time.add("03:30 AM");
		array_check_in_time.add("04:00 AM");
		array_check_in_time.add("04:30 AM");
		array_check_in_time.add("05:00 AM");
		array_check_in_time.add("05:30 AM");
		array_check_in_time.add("06:00 AM");
		array_check_in_time.add("06:30 AM");
		array_check_in_time.add("07:00 AM");
		array_check_in_time.add("07:30 AM");
		array_check_in_time.add("08:00 AM");
		array_check_in_time.add("08:30 AM");
		array_check_in_time.add("09:00 AM");
		array_check_in_time.add("09:30 AM");
		array_check_in_time.add("10:00 AM");
		array_check_in_time.add("10:30 AM");
		array_check_in_time.add("11:00 AM");
		array_check_in_time.add("11:30 AM");
		array_check_in_time.add("12:00 PM");
		array_check_in_time.add("12:30 PM");
		array_check_in_time.add("01:00 PM");
		array_check_in_time.add("01:30 PM");
		array_check_in_time.add("02:00 PM");
		array_check_in_time.add("02:30 PM");
		array_check_in_time.add("03:00 PM");
		array_check_in_time.add("03:30 PM");
		array_check_in_time.add("04:00 PM");
		array_check_in_time.add("04:30 PM");
		array_check_in_time.add("05:00 PM");
		array_check_in_time.add("05:30 PM");
		array_check_in_time.add("06:00 PM");
		array_check_in_time.add("06:30 PM");
		array_check_in_time.add("07:00 PM");
		array_check_in_time.add("07:30 PM");
		array_check_in_time.add("08:00 PM");
		array_check_in_time.add("08:30 PM");
		array_check_in_time.add("09:00 PM");
		array_check_in_time.add("09:30 PM");
		array_check_in_time.add("10:00 PM");
		array_check_in_time.add("10:30 PM");
		array_check_in_time.add("11:00 PM");
		array_check_in_time.add("11:30 PM");
		// init must come first: it binds the views that the listeners below attach to, and it
		// reads City_Name from the intent, which custom_Action_bar then uses as the title. It also
		// starts the options request, whose callback runs after onCreate returns, by which point
		// context below is set.
		init();
		custom_Action_bar();
		context = New_More_Filter.this;

		// Picking a make from the inline list stores its id and reloads the model list. Unlike the
		// dialog picker, it does not update car_make_value.
		list_car_make.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

				m_id = car_make.get(position).getId();
				System.out.println("=============m_id======>" + m_id);
				savemodel();
			}
		});

		// Picking from the inline model list stores the name used on apply but does not change
		// tv_car_model_val.
		list_car_model.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

				car_model_value = car_models.get(position).toString();
				System.out.println("=============m_id======>" + car_model_value);
			}
		});

		// Keeps the price labels and min_price1/max_price1 in step with the bar. The labels are
		// prefixed with the currency string from the server. These strings, not the server bounds,
		// are what the apply button sends.
		seackbar_more_filter_pricing
				.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
					@Override
					public void onRangeSeekBarValuesChanged(RangeSeekBar bar,
                                                            Object minValue, Object maxValue) {
						System.out.println("--------minValue---------------->"
								+ minValue);
						System.out.println("--------maxValue---------------->"
								+ maxValue);
						tv_max_price.setText(str_user_currency + " " + maxValue);
						tv_min_price.setText(str_user_currency + " " + minValue);
						min_price1 = String.valueOf(minValue);
						max_price1 = String.valueOf(maxValue);
						System.out.println("------asas----------->" + minValue);
						System.out.println("-------asas---------->" + maxValue);
						if (minValue == null || minValue.equals("")
								|| maxValue == null || maxValue.equals("")) {
							min_price1 = String.valueOf(minValue);
							max_price1 = String.valueOf(maxValue);
						}

					}

				});

		// Same as the price listener, but for mileage. The values end up in min_mile1/max_mile1
		// and the labels use the mileage unit from the server.
		seackbar_more_filter_mileage
				.setOnRangeSeekBarChangeListener(new RangeSeekBar_Mileage.OnRangeSeekBarChangeListener() {
					@Override
					public void onRangeSeekBarValuesChanged(RangeSeekBar_Mileage bar,
                                                            Object minValue, Object maxValue) {
						Log.e("bar", maxValue.toString() + "\n" + minValue.toString());
						tv_max_miles.setText(str_miless + " " + maxValue);
						tv_min_miles.setText(str_miless + " " + minValue);
						min_mile1 = String.valueOf(minValue);
						max_mile1 = String.valueOf(maxValue);
						System.out.println("------asas----------->" + minValue);
						System.out.println("-------asas---------->" + maxValue);
						if (minValue == null || minValue.equals("")
								|| maxValue == null || maxValue.equals("")) {
							min_mile1 = String.valueOf(minValue);
							max_mile1 = String.valueOf(maxValue);
						}

					}

				});

		// Tapping the visible tick turns the option off: the cross is shown and status_type
		// becomes "no".
		rl_tick_image_for_insurance.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_tick_image_for_insurance.setVisibility(View.GONE);
				rl_for_cross_for_insurance.setVisibility(View.VISIBLE);
				System.out.println("==status_type==before===" + status_type);
				status_type = "no";
				System.out.println("==status_type==after===" + status_type);
			}
		});

		// Tapping the visible cross turns the option on: the tick is shown and status_type becomes
		// "yes".
		rl_for_cross_for_insurance.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_tick_image_for_insurance.setVisibility(View.VISIBLE);
				rl_for_cross_for_insurance.setVisibility(View.GONE);
				System.out.println("==status_type==before=1==" + status_type);
				status_type = "yes";
				System.out.println("==status_type==after==1=" + status_type);
			}
		});

	}

	/**
	 * Requests the models for the current m_id. On success it fills car_models from the "model"
	 * array and rebinds list_car_model with a new adapter. The list is cleared first, so an empty
	 * answer leaves no models listed. A missing key or null body throws inside the try, clears the
	 * list and shows a server error. The previously chosen model name is cleared.
	 */
	private void savemodel() {
		custom_common_loader.show();
		ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
		System.out.println("==m_id==========123===>" + m_id);
		car_model_value = "";
		Call<ResponseBody> call = apiService.car_model(m_id);

		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// Dismissed before parsing, so the loader closes even if parsing then fails.
				custom_common_loader.dismiss();

				try {
					// Retrofit gives a null body for non-success HTTP codes. That
					// NullPointerException falls into the catch below.
					String Str_response = response.body().string();
					if (Str_response != null) {
						JSONObject jsono = new JSONObject(Str_response);
						System.out.println("=======Str_response=========>"
								+ Str_response);

						JSONArray jarray_carmodel = jsono.getJSONArray("model");
						car_models.clear();
						if (jarray_carmodel.length() > 0){
							for (int p = 0; p < jarray_carmodel.length(); p++) {
								car_models.add(jarray_carmodel.get(p).toString());
							}
						}

						car_make_adapter = new Car_Make_Adapter(context, car_models, "model");
						list_car_model.setAdapter(car_make_adapter);
						list_car_model.setExpanded(true);
					}
				} catch (Exception e) {
					car_models.clear();
					list_car_model.setAdapter(new Car_Make_Adapter(context, car_models, "model"));
					new Site_not_avaliable(New_More_Filter.this, "Server Error",
							"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				custom_common_loader.dismiss();
				System.out.println("Failure");

				// Only transport failures reach this callback; HTTP error codes arrive in
				// onResponse instead.
				new Site_not_avaliable(New_More_Filter.this, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}

		});
	}

	// Custom Action Bar..........
	ColorDrawable colorDrawable = new ColorDrawable();

	/**
	 * Installs a custom action bar view: a back image, a title showing City_Name and a hidden
	 * reset label. The back image and the whole layout both finish with a fade. The tinted up
	 * arrow is also enabled alongside the custom view.
	 */
	private void custom_Action_bar() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar_address, null);
		RelativeLayout layout = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_custom_action_bar_profile_editor_1);
		ImageView imageButton = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action_bar_back_address);
		TextView imageButton_title = (TextView) mCustomView
				.findViewById(R.id.textView__custom_action_bar);
		TextView imageButton_Reset = (TextView) mCustomView
				.findViewById(R.id.textView__custom_action_bark_filter_reset_next);
		imageButton_title.setText(City_Name);
		imageButton_Reset.setText(getString(R.string.Reset));
		imageButton_Reset.setVisibility(View.GONE);
		imageButton_Reset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restarts the screen by relaunching the same intent, so extras such as the city
				// name carry over. Suppressing the transitions and adding
				// FLAG_ACTIVITY_NO_ANIMATION makes the restart appear in place.
				Intent intent = getIntent();
				overridePendingTransition(0, 0);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				overridePendingTransition(0, 0);
				startActivity(intent);

			}
		});

		imageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);
			}
		});
		layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);
			}
		});
		// Tints the stock back arrow with the app colour using SRC_ATOP, so only the arrow's own
		// pixels change colour.
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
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
	 * The home/up item finishes with the fade animation. The method returns false even when it
	 * handled the item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);
			break;

		default:
			break;
		}
		return false;
	}

	PropertType propertyTypes;
	/**
	 * Listener for the start-date dialog. Work is done only while that dialog is visible. The date
	 * is stored for the filter in yyyy-MM-dd form and shown as an upper-case "MMM dd yy" label.
	 * Because the end date and its label are reset, a new start always forces the end date to be
	 * picked again.
	 */
	final CaldroidListener listener = new CaldroidListener() {
		@Override
		public void onSelectDate(Date date, View view) {
			// Stored before the visibility check, so it changes even when the dialog is not
			// showing.
			date_start1 = date;
			Log.d("formattedStartDate--------->", "" + day_start);
			Log.d("formattedEndDate--------->", "" + day_end);
			if (dialogCaldroidFragment_start.isVisible()) {
				p_select_start = formatter.format(date);
				SimpleDateFormat form_checkin = new SimpleDateFormat(
						"yyyy-MM-dd");
				try {
					// Formatting and reparsing through yyyy-MM-dd cuts the time of day, leaving
					// midnight of the chosen day before the display format is applied.
					Date date_checkin = form_checkin.parse(formatter
							.format(date));
					SimpleDateFormat postFormater = new SimpleDateFormat(
							"MMM dd yy");
					String newDateStr = postFormater.format(date_checkin).toUpperCase();
					System.out.println("Date  : " + newDateStr);
					str_my_start_date = String.valueOf(newDateStr);
					Tv_date_arrive_listv.setText(newDateStr);
					p_select_end = "";
					Tv_date_depart_listv
							.setText(getString(R.string.arivefrom));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			dialogCaldroidFragment_start.dismiss();
		}

		;

		@Override
		public void onChangeMonth(int month, int year) {

		}

		@Override
		public void onLongClickDate(Date date, View view) {

		}
	};
	/**
	 * Listener for the end-date dialog. It stores the end date only while that dialog is visible,
	 * but the connectivity and sign-in check below runs on every selection. When online and signed
	 * in, it only logs. When Name is empty, it opens sign-in with "Login_Callling" set to "Other".
	 * When offline, it shows an alert.
	 */
	final CaldroidListener listener_end = new CaldroidListener() {
		@Override
		public void onSelectDate(Date date, View view) {
			Log.e("formattedStartDate--------->", "" + day_start);
			Log.e("formattedEndDate--------->", "" + day_end);

			if (dialogCaldroidFragment_end.isVisible()) {
				p_select_end = formatter.format(date);
				SimpleDateFormat form_checkin = new SimpleDateFormat(
						"yyyy-MM-dd");
				try {
					Date date_checkin = form_checkin.parse(formatter
							.format(date));
					SimpleDateFormat postFormater = new SimpleDateFormat(
							"MMM dd yy");
					String newDateStr = postFormater.format(date_checkin).toUpperCase();
					str_my_end_date = String.valueOf(newDateStr);
					System.out.println("Date  : " + newDateStr);
					Tv_date_depart_listv.setText(newDateStr);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			dialogCaldroidFragment_end.dismiss();

			if (cd.isConnectingToInternet()) {
				if (!Name.equals("")) {

					System.out.println("ListingValue" + p_select_start + " "
							+ p_select_end);

				} else {
					Intent intlogin = new Intent(New_More_Filter.this,
							SignUp_SignIn.class);
					intlogin.putExtra("Login_Callling", "Other");
					startActivity(intlogin);
					overridePendingTransition(R.anim.enter, R.anim.exit);
				}
			} else {
				Alert("Internet not Available",
						"Please check yout intenert connection.");
			}
		}

		;

		@Override
		public void onChangeMonth(int month, int year) {

		}

		@Override
		public void onLongClickDate(Date date, View view) {

		}
	};
	/**
	 * Id of the chosen make. It is empty until a make is picked, and the model picker refuses to
	 * open while it is empty.
	 */
	String m_id = "";
	String car_model_value = "";

	/**
	 * Binds views and registers click handlers. It also reads the city name from the
	 * "Key_City_Name_1" extra, then loads the filter options or shows an offline alert. The layout
	 * ids do not always match the field names; onClick goes by the ids, so keep the two in step
	 * when renaming.
	 */
	private void init() {
		car_model_layout = (RelativeLayout) findViewById(R.id.car_model_layout);
		car_model_layout.setOnClickListener(this);

		car_make_layout = (RelativeLayout) findViewById(R.id.car_make_layout);
		car_make_layout.setOnClickListener(this);

		rl_tick_image_for_insurance = (RelativeLayout) findViewById(R.id.rl_tick_image_for_insurance);
		rl_for_cross_for_insurance = (RelativeLayout) findViewById(R.id.rl_cross_image_for_insurance);
		rl_for_cross_for_insurance.setVisibility(View.VISIBLE);
		// get_city_name....
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			City_Name = bundle.getString("Key_City_Name_1");
		}
		tv_car_model_val = (TextView) findViewById(R.id.car_model_value);
		car_make_value = (TextView) findViewById(R.id.car_make_value);

		txt_v_checkIn_Time = (TextView) findViewById(R.id.textView1_discover_details_select_time_checkIn_time);
		rel_lay_reset = (RelativeLayout) findViewById(R.id.rel_lay_reset);
		Rl_Date_Arrive_listv = (RelativeLayout) findViewById(R.id.relativedetails_discover_details_head_date_arrive1_booking);

		Rl_Date_Depart_listv = (RelativeLayout) findViewById(R.id.relativedetails_discover_details_head_checkout1_time);

		txt_v_checkOut_Time = (TextView) findViewById(R.id.textView1_discover_details_select_date_depart_head_booking_checkout);

		Rl_checkIn_Time = (RelativeLayout) findViewById(R.id.relativedetails_discover_details_head1_checkIn_time);
		// This layout's id is the one onClick maps to checkOut_Time, despite the "date_arrive" in
		// its name.
		Rl_checkOut_Time = (RelativeLayout) findViewById(R.id.relativedetails_discover_details_head_date_arrive_booking);

		Tv_date_arrive_listv = (TextView) findViewById(R.id.textView1_discover_details_select_date_head_booking);
		Tv_date_depart_listv = (TextView) findViewById(R.id.textView1_discover_details_select_date_depart_head_booking);
		Rl_Date_Arrive_listv.setOnClickListener(this);
		Rl_Date_Depart_listv.setOnClickListener(this);
		Rl_checkIn_Time.setOnClickListener(this);
		Rl_checkOut_Time.setOnClickListener(this);
		rel_lay_reset.setOnClickListener(this);

		tv_max_price = (TextView) findViewById(R.id.tv_max_price);
		tv_min_price = (TextView) findViewById(R.id.tv_min_price);
		tv_max_miles = (TextView) findViewById(R.id.tv_max_mile);
		tv_min_miles = (TextView) findViewById(R.id.tv_min_mile);
		tv_trans = (TextView) findViewById(R.id.trans);
		tv_car_type = (TextView) findViewById(R.id.car_type);

		list = (ExpandableHeightListView) findViewById(R.id.list_amen);
		list_property = (ExpandableHeightGridView) findViewById(R.id.list_property);
		list_transmission = (ExpandableHeightGridView) findViewById(R.id.list_transmission);
		list_car_make = (ExpandableHeightListView) findViewById(R.id.list_car_make);
		list_car_model = (ExpandableHeightListView) findViewById(R.id.list_car_model);

		btn_apply_filter = (Button) findViewById(R.id.btn_apply);
		btn_apply_filter.setOnClickListener(this);
		// Range seekbar......
		seackbar_more_filter_pricing = (RangeSeekBar) findViewById(R.id.seackbar_more_filter_pricing);
		seackbar_more_filter_mileage = (RangeSeekBar_Mileage) findViewById(R.id.seackbar_more_filter_mileage);
		getInstant_switch = (SwitchCompat) findViewById(R.id.switch_compact_instant);
		getInstant_switch.setOnCheckedChangeListener(this);
		getInstant_switch.setSwitchPadding(100);
		listValues = new ArrayList<ListValue>();
		// Without a connection, savePriceDetails is skipped, and the option lists and range bars
		// stay empty for this instance.
		if (cd.isConnectingToInternet()) {
			savePriceDetails();
		} else {
			Alert("Internet not Available",
					"Please check yout intenert connection.");
		}
	}

	/**
	 * Builds and sends a filter request: city, email and currency go in a header map, and the
	 * selections go as separate arguments. It sends the server bounds (max_price, min_mile and so
	 * on) rather than the bar positions. The response is parsed but not used beyond logging.
	 */
	private void savedata() {
		custom_common_loader.show();
		ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

		Map<String, String> header = new HashMap<String, String>();
		header.put("city_Id", City_Name);
		header.put("email_id",Email);
		header.put("code",shared_currencylist_value);
		String amentities_value = array_post_amenities.toString();
		String trans = array_post_transmission.toString();
		// List.toString gives "[a, b]", so cutting the first and last characters leaves "a, b". An
		// empty list gives "[]", which becomes an empty string.
		trans = trans.substring(1, trans.length() - 1);
		System.out.println("=trans==>" + trans);
		amentities_value = amentities_value.substring(1, amentities_value.length() - 1);
		System.out.println("===amentities_value====>" + amentities_value);
		String car_type = array_post_car_type.toString();
		car_type = car_type.substring(1, car_type.length() - 1);
		System.out.println("===car_type====>" + car_type);
		Call<ResponseBody> call = apiService.filter(header,
				m_id,
				car_model_value,
				car_type,
				trans,
				amentities_value,
				p_select_start,
				p_select_end,
				str_checkin_time,
				str_checkout_time,
				max_mile,
				max_price,
				min_mile,
				min_price,
				status_type);
		System.out.println("=======call===>" + call);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				custom_common_loader.dismiss();

				try {
					String Str_response = response.body().string();
					if (Str_response != null) {
						JSONObject jsono = new JSONObject(Str_response);
						System.out.println("=======Str_response=========>"
								+ Str_response);


					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				custom_common_loader.dismiss();
				System.out.println("Failure");

				new Site_not_avaliable(New_More_Filter.this, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}

		});


	}

	/**
	 * Loads the filter options for the current currency. It fills the type, transmission, make and
	 * amenity lists, the section titles, and the price and mileage bounds and labels. Everything
	 * runs in one try block, so an exception part way through (a null body or an unparsable
	 * number) leaves the later steps undone; for example, a bad mileage value means no adapters
	 * are built.
	 */
	public void savePriceDetails() {
		custom_common_loader.show();
		ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

		Call<PropertType> call = apiService.getAmenities(shared_currencylist_value);
		propertyTypes = new PropertType();
		call.enqueue(new Callback<PropertType>() {
			@Override
			public void onResponse(Call<PropertType> call, Response<PropertType> response) {
				custom_common_loader.dismiss();

				try {
					System.out.println("Success");
					// A non-success HTTP code gives a null body, and the next line then throws
					// into the catch below.
					propertyTypes = response.body();
					listValues = propertyTypes.getListValues();
					property_type_array = propertyTypes.getPropertyTypesArr();
					car_type = property_type_array.getCarType();
					trans_mission = property_type_array.getTransmission();
					car_make = property_type_array.getMakeId();
					Array_Year = property_type_array.getYear();
					String ss = property_type_array.getCarTypeName();
					tv_car_type.setText(ss);
					System.out.println("------vals--ss----->" + ss);
					String ss1 = property_type_array.getTransmissionName();
					System.out.println("------vals----ss1--->" + ss1);
					tv_trans.setText(ss1);
					mile = propertyTypes.getMaxMinMileage();
					mprice = propertyTypes.getMaxMinPrice();
					max_price = mprice.getMaxPrice();
					min_price = mprice.getMinPrice();
					// Copies of the server bounds. The apply button only logs them next to the bar
					// values.
					value_min_price = min_price;
					value_max_price = max_price;
					str_user_currency = mprice.getCurrency();

					System.out.println("-------USER CURRENCY------->"
							+ str_user_currency);

					System.out.println("----max_price-->" + max_price);
					System.out.println("--min_price-->" + min_price);
					
					// Commas are stripped before parsing, so "1,250" becomes 1250.0. Otherwise
					// Double.parseDouble would throw on grouped numbers.
					seackbar_more_filter_pricing.setRangeValues(
							Double.parseDouble(min_price.replace(",", "")),
							Double.parseDouble(max_price.replace(",", "")));
					tv_max_price.setText(str_user_currency + " " + max_price);
					tv_min_price.setText(str_user_currency + " " + min_price);
					max_mile = mile.getMaxMileage();
					min_mile = mile.getMinMileage();
					str_miless = mile.getMileageIn();
					value_min_mile = min_mile;
					value_max_mile = max_mile;
					seackbar_more_filter_mileage.setRangeValues(
							Double.parseDouble(min_mile.replace(",", "")),
							Double.parseDouble(max_mile.replace(",", "")));
					tv_max_miles.setText(str_miless + " " + max_mile);
					tv_min_miles.setText(str_miless + " " + min_mile);
					System.out.println("----max_mile-->" + max_mile);
					System.out.println("--min_mile-->" + min_mile);
					// Range seekbar.....

					try {
						seackbar_more_filter_pricing.setRangeValues(
								Double.parseDouble(min_price),
								Double.parseDouble(max_price));
						seackbar_more_filter_mileage.setRangeValues(
								Double.parseDouble(min_mile),
								Double.parseDouble(max_mile));
					} catch (Exception E) {

					}

					// Each adapter is built only for a non-empty list, so an empty section keeps
					// whatever adapter (if any) it already had.
					if (listValues.size() > 0) {
						new_dynamic = new Dynamic_adapter(context, "titles",
								listValues);
						list.setAdapter(new_dynamic);
						list.setExpanded(true);
					}

					if (car_type.size() > 0) {
						// The car-type section title ss is passed to the adapter along with the
						// types.
						adapter_property_type = new Dynamic_Ppoperty_Type_Array_Adapter(
								context, car_type, ss);
						list_property.setAdapter(adapter_property_type);
						list_property.setExpanded(true);
					}
					if (trans_mission.size() > 0) {
						transmission_adapter = new Transmission_Adapter(
								context, trans_mission);
						list_transmission.setAdapter(transmission_adapter);
						list_transmission.setExpanded(true);
					}
					if (car_make.size() > 0) {
						// This overload takes the label first and a MakeId list. The model lists
						// use the other overload, with a String list and the label last.
						car_make_adapter = new Car_Make_Adapter("make",
								context, car_make);
						list_car_make.setAdapter(car_make_adapter);
						list_car_make.setExpanded(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<PropertType> call, Throwable t) {
				custom_common_loader.dismiss();
				System.out.println("Failure");

				new Site_not_avaliable(New_More_Filter.this, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}

		});


	}

	/**
	 * Replaces the shared car-type selection with the caller's list object; the apply button later
	 * joins it into the filter string.
	 */
	public static class CAR_TYPE_IMPORT {
		public static void car_type(ArrayList<String> car_type) {
			Log.e("arrayList_ values_Static----->", "" + car_type);
			System.out.println("-------alex-- car type---->" + car_type);
			array_post_car_type = car_type;
		}
	}

	/**
	 * Dispatches by view id to the pickers, the reset call or the apply action.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relativedetails_discover_details_head_date_arrive_booking:
			checkOut_Time();
			break;

		case R.id.relativedetails_discover_details_head_date_arrive1_booking:
			// Both date pickers get the savedInstanceState field, not the Bundle passed to
			// onCreate.
			Start_Date_Picker(savedInstanceState);
			break;

		case R.id.relativedetails_discover_details_head1_checkIn_time:
			checkIn_Time();
			break;
		case R.id.relativedetails_discover_details_head_checkout1_time:
			End_Date_Picker(savedInstanceState);
			break;

		case R.id.car_make_layout:

			// Passes car_make as loaded by savePriceDetails. If that request has not finished, the
			// list is still null and an alert is shown instead of the dialog.
			if (car_make != null) {
				custom_make_layout(car_make, "make", car_make_value);
			} else {
				Alert("Internet not Available",
						"Please check yout intenert connection.");
			}

			break;

		case R.id.car_model_layout:
			try {
				// Models depend on a chosen make, so without an m_id this shows an alert instead
				// of the picker. The try/catch also hides any failure while building the dialog.
				if (!m_id.equals("")) {
					custom_make_layout1(car_models, "model", tv_car_model_val);
				}
				else
				{
					Alert("Opps!", "Please select car make");
				}
			} catch (Exception e) {
			}
			break;

		case R.id.rel_lay_reset:
			// Asks the listing screen to reset for the current city. This screen stays open.
			Discover_Details.checkreset(City_Name);
			break;
		// Joins each shared list into a comma string, sends everything together with the current
		// bar values to the listing screen, and finishes. The bar strings are empty unless the
		// bars were moved. Car type and transmission lists are not cleared, so they carry over to
		// the next time this screen opens.
		case R.id.btn_apply:
			try {
				System.out.println("===clicked me====>");
				String amentities_value = "";
				if (array_post_amenities.size() > 0) {
					amentities_value = array_post_amenities.toString();
					amentities_value = amentities_value.substring(1,
							amentities_value.length() - 1);
					System.out.println("===amentities_value====>"
							+ amentities_value);
				}
				String trans = "";
				if (array_post_transmission.size() > 0) {
					trans = array_post_transmission.toString();
					trans = trans.substring(1, trans.length() - 1);
					System.out.println("=trans==>" + trans);
				}

				String car_type = "";
				if (array_post_car_type.size() > 0) {
					car_type = array_post_car_type.toString();
					car_type = car_type.substring(1, car_type.length() - 1);
					System.out.println("===car_type====>" + car_type);
				}
				// Clearing here does not affect amentities_value, which is already a separate
				// String.
				array_post_amenities.clear();
				// Only the amenities string loses its whitespace: "wifi, gps" becomes "wifi,gps".
				// Car type and transmission keep the ", " separator.
				amentities_value = amentities_value.replaceAll("\\s+", "");
				System.out.println("======max_mile1=========" + max_mile1);
				System.out.println("======value_max_mile=========" + value_max_mile);
				System.out.println("======max_price1=========" + max_price1);
				System.out.println("======value_max_price=========" + value_max_price);
				System.out.println("======min_price1=========" + min_price1);
				System.out.println("======value_max_price=========" + value_min_price);
				System.out.println("======min_mile1=========" + min_mile1);
				System.out.println("======value_min_mile=========" + value_min_mile);
				Discover_Details.Async_filter_reload.Reload(m_id, car_model_value, car_type,trans, amentities_value, p_select_start,  
						p_select_end, str_checkin_time, str_checkout_time, min_price1,max_price1,max_mile1, min_mile1,status_type);
				finish();
				array_post_amenities.clear();
			} catch (Exception e) {

			}
			break;

		default:
			break;
		}

	}

	/**
	 * Shows the model names in a popup list. A tap stores the name used on apply, shows it in the
	 * passed label and closes the popup. Taps do nothing unless the label argument is "model".
	 */
	private void custom_make_layout1(ArrayList<String> car_models,
                                     String model, final TextView tv_car_model_val) {
		System.out.println("-----------ggggggggggg-------->");
		final Dialog dialog = new Dialog(New_More_Filter.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_listing);
		ListView list_common = (ListView) dialog
				.findViewById(R.id.listView_currency);
		TextView view1 = (TextView) dialog.findViewById(R.id.txt_vv);
		car_make_adapter = new Car_Make_Adapter(context, car_models, model);
		list_common.setAdapter(car_make_adapter);
		dialog.show();
		list_common.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

				if (model.equals("model")) {

					car_model_value = car_models.get(position).toString();
					System.out.println("=============m_id======>"
							+ car_model_value);
					tv_car_model_val.setText(car_model_value);

					dialog.dismiss();
				}
			}
		});
		dialog.show();

	}

	/**
	 * Shows the makes in a popup list. A tap stores the make id, shows the make's type text in the
	 * passed label, fetches its models and closes the popup. A previously chosen model name is
	 * cleared by savemodel.
	 */
	private void custom_make_layout(List<MakeId> car_make, final String ss,
                                    final TextView value) {
		System.out.println("-----------ggggggggggg-------->");
		final Dialog dialog_make = new Dialog(New_More_Filter.this);
		dialog_make.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_make.setContentView(R.layout.pop_up_listing);
		ListView list_common = (ListView) dialog_make
				.findViewById(R.id.listView_currency);
		TextView view1 = (TextView) dialog_make.findViewById(R.id.txt_vv);
		car_make_adapter = new Car_Make_Adapter(ss, context, car_make);
		list_common.setAdapter(car_make_adapter);
		dialog_make.show();
		list_common.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

				if (ss.equals("make")) {
					m_id = car_make.get(position).getId();
					value.setText(car_make.get(position).getType().toString());
					System.out.println("=============m_id======>" + m_id);
					savemodel();
					dialog_make.dismiss();
				}
			}
		});
		dialog_make.show();

	}

	/**
	 * Opens the end-date calendar only after a start date is chosen; otherwise it shows a toast.
	 * The start date itself is the minimum, since adding 0 days keeps the same day, so a same-day
	 * return is allowed. Each booked range in p_start_date/p_end_date is expanded day by day and
	 * disabled.
	 */
	@SuppressLint("SimpleDateFormat")
	private void End_Date_Picker(Bundle savedInstanceState) {

		if (!p_select_start.equals("")) {
			dialogCaldroidFragment_end = new CaldroidFragment();
			dialogCaldroidFragment_end.setCaldroidListener(listener_end);
			// With saved state, the dialog state stored under these keys is restored and an empty
			// arguments bundle is ensured. Without saved state, fresh empty arguments are set.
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
				Bundle bundle = new Bundle();
				dialogCaldroidFragment_end.setArguments(bundle);
			}

			Log.d("date_start1--------->", "" + date_start1);
			ArrayList<java.util.Date> dates_final = new ArrayList<java.util.Date>();
			if (!p_start_date.equals("")) {
				// Start and end lists are matched by index, so p_end_date needs at least as many
				// entries as p_start_date. Only ParseException is caught in the loop.
				String[] array = p_start_date.split(",");
				System.out.println(p_start_date.split(","));
				String[] array_end = p_end_date.split(",");
				System.out.println(p_end_date.split(","));
				for (int i = 0; i < array.length; i++) {
					try {
						Calendar c = Calendar.getInstance();
						Log.d("p_start_date--------->", "" + array[i]);
						Log.d("p_end_date--------->", "" + array_end[i]);
						SimpleDateFormat sdf_start, sdf_end;
						sdf_start = new SimpleDateFormat("yyyy-MM-dd");
						sdf_end = new SimpleDateFormat("yyyy-MM-dd");

						Date date_start = sdf_start.parse(p_select_start);
						c.setTime(date_start);
						c.add(Calendar.DATE, 0);
						Date newDate = c.getTime();
						System.out.println("New Date" + newDate);

						Date date_end = sdf_end.parse(array_end[i]);
						for (Date date : getDates(array[i], array_end[i])) {
							SimpleDateFormat format = new SimpleDateFormat(
									"yyyy-MM-dd");
							String result = format.format(date);
							Date date11 = format.parse(result);
							// dates_final is not reset inside the loop, so each pass adds the
							// earlier ranges to array_avail again. This only repeats dates that
							// are already disabled.
							dates_final.add(date11);
							System.out.println(dates_final);
						}

						sdf_start.setTimeZone(TimeZone.getDefault());

						formattedStartDate = sdf_start.format(newDate);
						formattedEndDate = sdf_start.format(date_end);
						
						dialogCaldroidFragment_end.setMinDate(newDate);
						if (date_start1.before(date_end)) {

						}
						array_avail.addAll(dates_final);
						Log.d("max--------->", "" + date_end);
						Log.d("min--------->", "" + newDate);
						Log.d("Disable--------->", "" + dates_final);
						dialogCaldroidFragment_end.setDisableDates(array_avail);

					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			} else {

				try {
					Calendar c = Calendar.getInstance();
					SimpleDateFormat sdf_start;
					sdf_start = new SimpleDateFormat("yyyy-MM-dd");
					Date date_start = sdf_start.parse(p_select_start);
					c.setTime(date_start);
					c.add(Calendar.DATE, 0);
					Date newDate = c.getTime();
					dialogCaldroidFragment_end.setMinDate(newDate);
					dialogCaldroidFragment_end.setDisableDates(array_avail);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}

			dialogCaldroidFragment_end.show(getSupportFragmentManager(),
					"CALDROID_DIALOG_FRAGMENT_END");

			// Redraws the calendar after show so the min date and disabled dates are applied.
			dialogCaldroidFragment_end.refreshView();

		} else {
			Toast.makeText(New_More_Filter.this,
                    getString(R.string.Select_arrive_date),
                    Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Opens the start-date calendar with today as the minimum and any booked ranges disabled. The
	 * same state restore and argument setup as the end picker is used, under the key
	 * "CALDROID_DIALOG_FRAGMENT".
	 */
	@SuppressLint("SimpleDateFormat")
	private void Start_Date_Picker(Bundle savedInstanceState) {
		dialogCaldroidFragment_start = new CaldroidFragment();
		dialogCaldroidFragment_start.setCaldroidListener(listener);
		if (savedInstanceState != null) {
			dialogCaldroidFragment_start.restoreDialogStatesFromKey(
					getSupportFragmentManager(), savedInstanceState,
					"DIALOG_CALDROID_SAVED_STATE",
					"CALDROID_DIALOG_FRAGMENT");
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
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String formattedDate = df.format(c.getTime());
			// Formatting and reparsing cuts the current time, so the minimum is today at midnight
			// and today stays selectable.
			date_current = df.parse(formattedDate);
			df.format(date_current);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (!p_start_date.equals("")) {

			System.out.println("------start date 11---------->" + p_start_date);
			System.out.println("-------end date 11--------->" + p_end_date);
			ArrayList<java.util.Date> dates_final = new ArrayList<java.util.Date>();
			String[] array = p_start_date.split(",");
			String[] array_end = p_end_date.split(",");
			for (int i = 0; i < array.length; i++) {
				try {
					Log.d("p_start_date--------->", "" + array[i]);
					Log.d("p_end_date--------->", "" + array_end[i]);
					SimpleDateFormat sdf_start, sdf_end;
					sdf_start = new SimpleDateFormat("yyyy-MM-dd");
					sdf_end = new SimpleDateFormat("yyyy-MM-dd");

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
					array_avail.addAll(dates_final);

					sdf_start.setTimeZone(TimeZone.getDefault());

					formattedStartDate = sdf_start.format(date_start);
					formattedEndDate = sdf_start.format(date_end);
					// The minimum and disabled dates are reset on every pass, so the values from
					// the last pass are the ones shown.
					dialogCaldroidFragment_start.setMinDate(date_current);
					dialogCaldroidFragment_start.setDisableDates(array_avail);

					SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd");
					for (int m = 0; m < array_avail.size(); m++) {
					}
					System.out.println("date----->" + un_hm.size());
					Log.d("Current--------->", "" + date_current);
					Log.d("Disable--------->", "" + dates_final);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

		} else {

			dialogCaldroidFragment_start.setMinDate(date_current);
			dialogCaldroidFragment_start.setDisableDates(array_avail);

			SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd");
			for (int m = 0; m < array_avail.size(); m++) {
				try {
					java.util.Date date1 = dff
							.parse(array_avail.get(m).toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			System.out.println("date" + un_hm.size());

		}
		dialogCaldroidFragment_start.show(getSupportFragmentManager(),
				"CALDROID_DIALOG_FRAGMENT");

	}

	/**
	 * Returns every day from the first date to the second inclusive, each normalised to midnight.
	 * A range whose end is two days after its start gives three dates; an end before the start
	 * gives an empty list.
	 */
	private static ArrayList<Date> getDates(String dateString1,
                                            String dateString2) {
		ArrayList<Date> dates = new ArrayList<Date>();
		ArrayList<Date> dates_final = new ArrayList<java.util.Date>();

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

		// after() rather than equals() lets the end day itself be included and stops as soon as
		// the cursor moves past it.
		while (!cal1.after(cal2)) {
			dates.add(cal1.getTime());
			cal1.add(Calendar.DATE, 1);
		}
		for (int i = 0; i < dates.size(); i++) {
			try {
				System.out.println("dates=---->  :" + dates.get(i).toString());
				SimpleDateFormat parseFormat = new SimpleDateFormat(
						"EEE MMM dd HH:mm:ss z yyyy", Locale.US);

				// Each date goes through its toString text and then yyyy-MM-dd, which drops the
				// time of day. A string that fails either parse is printed and skipped.
				java.util.Date date = parseFormat.parse(dates.get(i).toString());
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

	// CHECK IN TIME.....
	ArrayList<String> array_check_in_remaing_temp;
	/**
	 * Times received from the server, in HH:mm:ss form. The background task refills it and
	 * onPostExecute reads it.
	 */
	ArrayList<String> array_check_in_remaing_json = new ArrayList<String>();;

	/**
	 * Opens the check-in time list full screen. When the chosen start date is today, the list
	 * comes from the server through Async_Current_date, which shows the dialog itself once loaded.
	 * Otherwise the fixed 48-entry list is copied in and the dialog is shown here. With no start
	 * date chosen, str_my_start_date is empty, never equals today, and the fixed list is used.
	 */
	@SuppressLint("SimpleDateFormat")
	private void checkIn_Time() {
		final Dialog dialog = new Dialog(New_More_Filter.this,
                android.R.style.Theme_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.time_layout);
		ImageView cencel = (ImageView) dialog.findViewById(R.id.cencel);
		cencel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		final ListView list_ckeckin_time = (ListView) dialog
				.findViewById(R.id.time_list_view);
		ArrayList<String> array_check_in_remaing = new ArrayList<String>();
		array_check_in_remaing_temp = new ArrayList<String>();
		System.out.println("---------aa---------->");
		// Same pattern and upper-casing as the start-date listener, so equal strings mean the
		// chosen date is today.
		SimpleDateFormat timeStampFormat = new SimpleDateFormat("MMM dd yy");
		System.out.println("---------bb---------->");
		Date myDate = new Date();
		System.out.println("---------cc---------->");
		String current_date = timeStampFormat.format(myDate).toUpperCase();
		System.out.println("---------dd---------->");
		System.out.println("-------today date----->" + current_date);

		if (array_check_in_time.size() > 0) {
			array_check_in_remaing_temp.clear();
			try {
				Date userDate = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				sdf.format(userDate);

				if (array_check_in_time.size() > 0) {
					if (str_my_start_date.equals(current_date)) {
						array_check_in_remaing.clear();

						Async_Current_date date_time = new Async_Current_date(
								New_More_Filter.this, p_select_start,
								list_ckeckin_time, dialog);
						date_time.execute();
					} else {
						array_check_in_remaing_temp = new ArrayList<String>(
								array_check_in_time);

						if (array_check_in_remaing_temp.size() > 0) {
							itemsAdapter = new ArrayAdapter<String>(
									New_More_Filter.this,
									R.layout.time_single_item_layout,
									R.id.text_time, array_check_in_remaing_temp);
							list_ckeckin_time.setAdapter(itemsAdapter);
						}
						dialog.show();
					}

				}

			} catch (Exception e) {
			}
		}

		// Reads array_check_in_remaing_temp at tap time; both code paths set it to the list the
		// adapter shows, so positions line up. The label is parsed as a 12-hour time and stored as
		// 24-hour HH:mm:ss, for example "01:30 PM" becomes "13:30:00". kk and pos are kept for the
		// check-out check.
		list_ckeckin_time.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {
				if (array_check_in_remaing_temp.size() > 0) {
					kk = array_check_in_remaing_temp.get(position).toString();
					// pos is an index into whichever list was shown (server or fixed), and the
					// check-out handler compares it with an index from its own list.
					pos = position;
					System.out.println("------gggggggggggg------>" + kk);
					txt_v_checkIn_Time.setText(kk);

					SimpleDateFormat df = new SimpleDateFormat("hh:mm aa", Locale.US);
					Date d1 = null;
					try {
						d1 = df.parse(kk);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					try {
						Calendar c1 = GregorianCalendar
								.getInstance(Locale.US);
						SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
						c1.setTime(d1);
						String str = sdf.format(c1.getTime());
						System.out
								.println("-------time format--------str-------00000000000--------"
										+ str);
						str_checkin_time = str;
					} catch (Exception e) {

					}
					dialog.dismiss();
				}
			}
		});

	}

	/**
	 * Mirrors checkIn_Time for the check-out time, with the choice between server and fixed list
	 * made by the end date. The server request still sends p_select_start. In the fixed-list case
	 * the adapter uses array_check_in_time directly, while taps read the equal copy held in
	 * array_check_in_remaing_temp.
	 */
	private void checkOut_Time() {
		final Dialog dialog = new Dialog(New_More_Filter.this,
                android.R.style.Theme_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.time_layout);
		ImageView cencel = (ImageView) dialog.findViewById(R.id.cencel);
		cencel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		final ListView list_ckeck_out_time = (ListView) dialog
				.findViewById(R.id.time_list_view);
		array_check_in_remaing_temp = new ArrayList<String>();
		ArrayList<String> array_check_in_remaing = new ArrayList<String>();
		SimpleDateFormat timeStampFormat = new SimpleDateFormat("MMM dd yy");
		Date myDate = new Date();
		String current_date = timeStampFormat.format(myDate).toUpperCase();
		System.out.println("-------today date----->" + current_date);

		if (array_check_in_time.size() > 0) {
			try {
				Date userDate = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				sdf.format(userDate);

				if (array_check_in_time.size() > 0) {
					if (str_my_end_date.equals(current_date)) {
						array_check_in_remaing.clear();
						Async_Current_date date_time = new Async_Current_date(
								New_More_Filter.this, p_select_start,
								list_ckeck_out_time, dialog);
						date_time.execute();
					} else {
						array_check_in_remaing_temp = new ArrayList<String>(
								array_check_in_time);

						if (array_check_in_remaing_temp.size() > 0) {
							ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(
									New_More_Filter.this,
									R.layout.time_single_item_layout,
									R.id.text_time, array_check_in_time);
							list_ckeck_out_time.setAdapter(itemsAdapter);
						}
						dialog.show();
					}

				}

			} catch (Exception e) {
			}

		}
		// When the start and end dates match, a pick at a lower index than the check-in, or at the
		// same label, is refused with a toast. For example, with check-in at index 18, indexes 17
		// and 18 are refused and 19 is accepted. On different dates any time is accepted. The
		// dialog closes either way.
		list_ckeck_out_time.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {
				if (array_check_in_remaing_temp.size() > 0) {
					String kk1 = "";
					kk1 = array_check_in_remaing_temp.get(position).toString();
					System.out.println("------gggggggggggg------>" + kk1);

					System.out.println("------gggggggggggg------>" + position);

					System.out.println("-----pos---->" + pos);

					try {
						if (str_my_end_date.equalsIgnoreCase(str_my_start_date)) {
							if (kk1.equalsIgnoreCase(kk) && position <= pos) {
								Toast.makeText(New_More_Filter.this,
										"Choose valid timing",
										Toast.LENGTH_LONG).show();
							} else if (position < pos) {
								Toast.makeText(New_More_Filter.this,
										"Choose valid timing",
										Toast.LENGTH_LONG).show();
							} else {
								txt_v_checkOut_Time.setText(kk1);
								SimpleDateFormat df = new SimpleDateFormat(
										"hh:mm aa", Locale.US);
								Date d1 = null;
								try {
									d1 = df.parse(kk1);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								Calendar c1 = GregorianCalendar
										.getInstance(Locale.US);
								SimpleDateFormat sdf = new SimpleDateFormat(
										"HH:mm:ss");
								c1.setTime(d1);
								String str = sdf.format(c1.getTime());
								System.out
										.println("-------time format--------str-------00000000000--------"
												+ str);
								// Stored in the same HH:mm:ss form as the check-in time; for
								// example "11:00 PM" becomes "23:00:00".
								str_checkout_time = str;
							}
						}

						else {
							txt_v_checkOut_Time.setText(kk1);
							SimpleDateFormat df = new SimpleDateFormat("hh:mm aa", Locale.US);
							Date d1 = null;
							try {
								d1 = df.parse(kk1);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							Calendar c1 = GregorianCalendar.getInstance(Locale.US);
							SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
							c1.setTime(d1);
							String str = sdf.format(c1.getTime());
							System.out.println("-------time format--------str-------00000000000--------"+ str);
							str_checkout_time = str;
						}
					} catch (Exception e) {

					}

					dialog.dismiss();
				}
			}
		});

	}

	/**
	 * Fetches the times still available on a given date. It POSTs "curr_date" as a form field off
	 * the main thread, collects the "response" string array, then on the main thread turns each
	 * value into a 12-hour label, fills the passed list and shows the passed dialog. If the
	 * request fails, only the loader is dismissed and the time dialog never appears.
	 */
	class Async_Current_date extends AsyncTask<Object, Void, Boolean> {
		boolean status = false, status_empty = false;
		private DefaultHttpClient httpclient;
		HttpPost httppost;
		int status1;
		String data = null, Res_Msg = "data";
		/**
		 * Shadows the activity's context field; it is set from the constructor argument.
		 */
		Context context;

		/**
		 * Endpoint that returns the remaining time slots for the posted date.
		 */
		String appendurl = "http://api.example/json/get_checkin_time";
		ListView list_ckeckin_time;
		Dialog dialog;
		String current_date = "";
		public Async_Current_date(New_More_Filter discover_booking,
                                  String p_select_start, ListView list_ckeckin,
                                  Dialog time_dialog) {
			context = discover_booking;
			current_date = p_select_start;
			list_ckeckin_time = list_ckeckin;
			dialog = time_dialog;
			System.out.println("===========>" + current_date);
		}

		@Override
		protected void onPreExecute() {
			// Runs on the main thread before doInBackground, so the shared loader is visible for
			// the whole request.
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			try {
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(appendurl);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						0);

				nameValuePairs.add(new BasicNameValuePair("curr_date",
						current_date));
				System.out.println("===========>" + nameValuePairs);
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status_code3 = response.getStatusLine().getStatusCode();
				System.out.println("-------------status_code3-------------"
						+ status_code3);
				// Only a 200 status counts as success. Any other code, and any exception before
				// this point, leaves status false.
				if (status_code3 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					System.out.println("-------------------data--------------->"
							+ data);

					JSONArray jarray_review = new JSONObject(data)
							.getJSONArray("response");

					if (jarray_review.length() > 0) {
						// Cleared only when the new array is non-empty, so an empty answer reuses
						// the times from the previous request while still returning true.
						array_check_in_remaing_json.clear();
						for (int i = 0; i < jarray_review.length(); i++) {
							String object = jarray_review.getString(i);
							array_check_in_remaing_json.add(object);
						}
						System.out
								.println("====array_check_in_remaing_temp====>"
										+ array_check_in_remaing_json.size());
					}

					status = true;

				} else {
					status = false;
				}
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

			// Unboxing the Boolean is fine here because doInBackground never returns null.
			if (result == true) {
				custom_common_loader.dismiss();
				ArrayList<String> array_check = new ArrayList<String>();
				for (int i = 0; i < array_check_in_remaing_json.size(); i++) {
					try {
						DateFormat f1 = new SimpleDateFormat("HH:mm:ss");
						// Converts each server time from 24-hour to a lower-case 12-hour label;
						// for example "13:30:00" becomes "01:30 pm". Entries that fail to parse
						// are printed and left out, so the list can be shorter than the response.
						Date d = f1.parse(array_check_in_remaing_json.get(i));
						System.out.println("===d=" + d);
						DateFormat f2 = new SimpleDateFormat("hh:mm aa", Locale.US);
						String value = f2.format(d).toLowerCase();
						System.out.println("======value======" + value);
						array_check.add(value);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				System.out.println("======array_check======"
						+ array_check.size());

				// Reassigning the shared field matters: the tap handlers in checkIn_Time and
				// checkOut_Time read it when tapped, so they index the same list this adapter
				// shows.
				array_check_in_remaing_temp = new ArrayList<String>(
						array_check);
				if (array_check_in_remaing_temp.size() > 0) {
					System.out.println("===array_check_in_remaing_temp======"
							+ array_check_in_remaing_temp.size());
					itemsAdapter = new ArrayAdapter<String>(context,
							R.layout.time_single_item_layout, R.id.text_time,
							array_check_in_remaing_temp);
					list_ckeckin_time.setAdapter(itemsAdapter);

				}
				dialog.show();
			} else {
				custom_common_loader.dismiss();
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * Shows a titled PkDialog whose only button dismisses it; used for offline and missing-make
	 * messages.
	 */
	public void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(New_More_Filter.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.ok),
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});
		mDialog.show();
	}

	/**
	 * The instant switch sets status_type to "yes" or "no". The insurance tick/cross also writes
	 * status_type, so the last one changed wins.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		switch (buttonView.getId()) {
		case R.id.switch_compact_instant:
			if (isChecked == false) {
				Log.i("switch_compat", "" + isChecked);
				status_type = "no";
			} else {
				status_type = "yes";
				System.out.println("--p_select_end"
						+ p_select_end + "---p_select_start"
						+ p_select_start);


			}
			break;
		}
	}
}
