/*
 * Presents a form for one car listing, identified by the product id in the launching intent. It
 * loads the choices and the listing's extra fields from a server, lets the user pick type, make,
 * model, year, mileage and transmission, and posts the result back. onCreate reads stored user
 * data, and init binds the views, fills in values passed by the caller and starts Async_listcar.
 * That task's onPostExecute fills the spinners and the dynamic field list. Picking a make runs
 * Async_Carmodel to reload the models. The done button or the continue text runs Async_Contiue1,
 * which posts every current selection field and finishes the screen with RESULT_OK when the server
 * reports success.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.nirhart.parallaxscroll.views.ParallaxListView;
import com.melberel.adapter.Dynamiclist_adapter;
import com.beltelin.Car_make_bean;
import com.beltelin.Car_type_bean;
import com.beltelin.Cra_other_type_bean;
import com.beltelin.Dynamiclist_Bean;
import com.beltelin.List_car_Bean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pushnotification.Network_Connection_Check;

/**
 * Serves as the click listener for the five row layouts bound in init, so a tap on any of them is
 * dispatched by view id in onClick.
 */
@SuppressWarnings("deprecation")
public class Optional_List_your_car1 extends ActionBarActivity implements OnClickListener {
	/**
	 * These HTTP fields are shared by all three background tasks, and each task assigns new
	 * objects to them before its request.
	 */
	DefaultHttpClient httpclient;
	HttpPost httppost;
	HttpGet httpget;
	HttpResponse response;
	private GoogleApiClient client;
	Common_Loader custom_common_loader;
	Network_Connection_Check check_connection;
	/**
	 * Backed by the "Renters" preferences file and assigned in onCreate; being static, it is
	 * shared by every instance of this activity.
	 */
	private static SharedPreferences preferences;
	Dynamiclist_adapter dynamiclist_adapter;
	/**
	 * Rows of extra listing fields parsed from "listingsArr". They are shown through
	 * Dynamiclist_adapter, and each row's key and single value are later posted by Async_Contiue1.
	 */
	ArrayList<Dynamiclist_Bean> dynamiclist_bean = new ArrayList<Dynamiclist_Bean>();
	ListView list_common;
	TextView car_type_my_title;
	TextView txt_v_car_type, txt_v_car_make, txt_v_car_model,
			txt_v_car_year, txt_v_car_miles;
	TextView contin;
	RelativeLayout rel_car_type, rel_car_make, rel_car_model, rel_car_year,
			rel_car_mileage;
	Spinner age_limit;
	String selected_value = "";
	ListView listview;
	View view;
	TextView auto_dummy, manual_dummy;
	EditText editminimumstay, editseat, edittesting;
	Button automatic, manual;
	Spinner spin_cartype, spin_make, car_model, spin_mileage, car_year,
			spin_other_type;
	ArrayList<Car_type_bean> arr_car_type = new ArrayList<Car_type_bean>();
	/**
	 * Display strings for the car type spinner and popup, appended from the "Car Type" array in
	 * the server response.
	 */
	ArrayList<String> car_type = new ArrayList<String>();
	ArrayList<Cra_other_type_bean> arr_car_other_type = new ArrayList<Cra_other_type_bean>();
	ArrayList<String> other_car_type = new ArrayList<String>();
	/**
	 * Static, so it outlives the activity. Async_listcar fills it in the same loop as car_make_id
	 * (type names) and car_make_id_1 (ids), so index i refers to the same make in all three lists,
	 * and the popup and spinner handlers rely on that.
	 */
	static ArrayList<Car_make_bean> array_car_make = new ArrayList<Car_make_bean>();
	ArrayList<String> car_make_id_1 = new ArrayList<String>();
	ArrayList<String> car_make_id = new ArrayList<String>();
	ArrayList<String> car_make_arraylist = new ArrayList<String>();
	ArrayList<List_car_Bean> arr_car_mileague = new ArrayList<List_car_Bean>();
	ArrayList<String> car_mileage = new ArrayList<String>();
	ArrayList<String> collection_min = new ArrayList<String>();
	ArrayList<String> collection_max = new ArrayList<String>();
	ArrayList<String> car_model_id = new ArrayList<String>();
	/**
	 * Model names returned by Async_Carmodel; a chosen entry is itself stored as the model id that
	 * gets posted.
	 */
	ArrayList<String> car_models = new ArrayList<String>();
	ArrayList<List_car_Bean> arr_car_models = new ArrayList<List_car_Bean>();
	ArrayList<String> car_model_years = new ArrayList<String>();
	/**
	 * Mileage labels from the "mileage" array; the mileage row is shown only when this holds more
	 * than one entry.
	 */
	ArrayList<String> car_model_mileaage = new ArrayList<String>();
	ArrayList<String> car_model_year_id = new ArrayList<String>();
	ArrayList<List_car_Bean> arr_car_years = new ArrayList<List_car_Bean>();
	int op1 = 0;
	int op2 = 0;
	int op3 = 0;
	int op4 = 0;
	ArrayList<String> age_limits = new ArrayList<String>();
	/**
	 * Current selections posted by Async_Contiue1; any of them left at "" is sent as an empty form
	 * value.
	 */
	String str_car_make_id = "", str_carmodel_id = "", str_car_type = "",
			transmission = "",resulting="", str_min_mileague = "",
			str_age_limit = "", str_max_mileague = "";
	private SharedPreferences.Editor editor;
	Boolean tran = false;
	ParallaxListView listing_list;
	/**
	 * Email comes from the "UserEmail" preference and is posted as email_Id.
	 */
	String Email = "", Name = "", car_model_id1 = "", property_id = "";
	String max;
	private ActionBar actionBar;
	private ColorDrawable colorDrawable;
	String str_day, str_week, str_month;
	EditText edit_day, edit_week, edit_month;
	RelativeLayout re_layout_mileage;
	String str_split;
	String str_car_year_id, str_car_year_value, str_car_mieague,
			str_model_value, str__min_mileague;
	String str_min_milege, car_type_name = "", str_location = "",
			str_location_lat = "", str_location_lon = "", str_lat_lon = "",
			Mileage = "", str_pro_id = "";
	/**
	 * Values handed in by the caller through intent extras, used in onPostExecute to find and
	 * preselect the matching spinner positions.
	 */
	String str_car_type1 = "", str_car_make = "", str_car_model = "",
			str_year = "", str_mileage = "";

	public Optional_List_your_car1() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.optional_list_car);
		preferences = this.getSharedPreferences("Renters", MODE_PRIVATE);
		editor = preferences.edit();
		Email = preferences.getString("UserEmail", "");
		custom_common_loader = new Common_Loader(Optional_List_your_car1.this);
		str_location = preferences.getString("p_loc", "");
		str_location_lat = preferences.getString("p_latit", "");
		str_location_lon = preferences.getString("p_longi", "");
		// Builds "lat,lon", for example "12.9" and "77.6" give "12.9,77.6"; it is only logged here
		// and in Async_Contiue1.
		str_lat_lon = str_location_lat + "," + str_location_lon;
		System.out.println("----str_location----->" + str_location);
		System.out.println("-----str_location_lat---->" + str_location_lat);
		System.out.println("-----str_location_lon---->" + str_location_lon);
		System.out.println("-----str_lat_lon---->" + str_lat_lon);

		// init must run before the listeners below are attached, because it assigns every spinner
		// and button they are set on.
		init();
		Actionbar_Menu();
		// Stores the selected car type's display string; the size check skips events fired before
		// any types are loaded.
		spin_cartype
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						if (car_type.size() > 0) {
							try {
								str_car_type = spin_cartype.getSelectedItem()
										.toString();
								System.out
										.println("-------------------str_car_type------------------->"
												+ str_car_type);
							} catch (Exception e) {
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		spin_make
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					// skips the first selection, which fires when the adapter is set
					int count = 0;

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Once past that first event, the position indexes array_car_make
						// directly, because the make spinner's adapter lists car_make_id in the
						// same order.
						if (count > 0) {
							try {
								if (array_car_make.size() > 0) {
									System.out
											.println("------make id-----------"
													+ array_car_make.get(
															position)
															.getCar_make_id());
									str_car_make_id = array_car_make.get(
											position)
											.getCarmake_id();
									System.out
											.println("----car make id---------->"
													+ str_car_make_id);
									// A model reload starts only when a network is reachable and
									// the make id is non-empty; otherwise the model list keeps its
									// previous contents.
									if (check_connection
											.isConnectingToInternet()
											&& (str_car_make_id != null && !str_car_make_id
													.equals(""))) {
										Async_Carmodel as = new Async_Carmodel(
												str_car_make_id);
										as.execute();
									}
								}
							} catch (Exception e) {
							}
						}
						count++;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		car_model
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					int count1 = 0;

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						System.out.println("-----car model------>");
						try {
							if (car_models.size() > 0) {
								// car_models holds names, so car_model_id1 and str_carmodel_id
								// both receive the model name at this position.
								car_model_id1 = car_models.get(position)
										.toString();
								str_carmodel_id = car_models.get(position)
										.toString();
								str_model_value = car_model.getSelectedItem()
										.toString();
								System.out
										.println("----------value model---------->"
												+ str_model_value);
								System.out
										.println("---------car model id---------->"
												+ str_carmodel_id);
								System.out
										.println("---------car_model_id1--------->"
												+ car_model_id1);
								check_connection.isConnectingToInternet();
							}
						} catch (Exception e) {
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		// The four transmission views form two states: Automatic shows automatic plus
		// manual_dummy, and Manual shows manual plus auto_dummy. Tapping the grey dummy of the
		// other option switches the state to that option.
		auto_dummy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tran = true;
				transmission = "Automatic";
				manual.setVisibility(View.GONE);
				automatic.setVisibility(View.VISIBLE);
				auto_dummy.setVisibility(View.GONE);
				manual_dummy.setVisibility(View.VISIBLE);
				System.out
						.println("-------AUTOMATIC---------2--------"
								+ transmission);

			}
		});
		manual_dummy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tran = false;
				transmission = "Manual";
				automatic.setVisibility(View.GONE);
				manual.setVisibility(View.VISIBLE);
				manual_dummy.setVisibility(View.GONE);
				auto_dummy.setVisibility(View.VISIBLE);
				System.out.println("-------MANUAL--------2---------"+transmission);

			}
		});
		// Tapping the highlighted Automatic button flips the state to Manual, hiding itself and
		// showing manual with auto_dummy.
		automatic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tran = false;
				transmission = "Manual";
				automatic.setVisibility(View.GONE);
				auto_dummy.setVisibility(View.VISIBLE);
				manual.setVisibility(View.VISIBLE);
				manual_dummy.setVisibility(View.GONE);
				System.out
						.println("-------AUTOMATIC------------1-----" + transmission);

			}
		});
		manual.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tran = true;
				// Flipping back to Automatic takes the value from the automatic button's label
				// instead of a literal.
				transmission = automatic.getText().toString();
				auto_dummy.setVisibility(View.GONE);
				manual_dummy.setVisibility(View.VISIBLE);
				manual.setVisibility(View.GONE);
				automatic.setVisibility(View.VISIBLE);
				System.out.println("-------MANUAL----------1-------"+transmission);

			}
		});
		// The year label shown in the spinner becomes str_car_year_value, which Async_Contiue1
		// posts as caryear_id.
		car_year
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						try {
							if (car_model_years.size() > 0) {
								str_car_year_value = car_year
										.getSelectedItem().toString();
								System.out
										.println("-----------------------str_car_year_value--------------->"
												+ str_car_year_value);
							}
						} catch (Exception e) {
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		// The mileage label is stored as shown, for example "5000 miles", and posted unchanged as
		// mileage.
		spin_mileage
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						try {
							if (car_model_mileaage.size() > 0) {
								str_car_mieague = spin_mileage
										.getSelectedItem().toString();
								System.out.println("----str_car_mieague-------------"
										+ str_car_mieague);
							}
						} catch (Exception e) {
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		// Unlike the action bar's done button, this starts the update without checking
		// connectivity first.
		contin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				System.out.println("-------Transmission---------->"+transmission);
				Async_Contiue1 cons = new Async_Contiue1();
				cons.execute();
			}
		});
	}

	/**
	 * Binds views, tints the spinners, reads the caller's extras, sets the transmission buttons
	 * and starts loading the listing. The extras must be read first, because Async_listcar builds
	 * its URL from str_pro_id when it is constructed.
	 */
	public void init() {
		listview = (ListView) findViewById(R.id.listView_optional_pop_up);
		spin_cartype = (Spinner) findViewById(R.id.spinner_cartype);
		spin_make = (Spinner) findViewById(R.id.spinner_make);
		car_model = (Spinner) findViewById(R.id.spinner_model);
		car_year = (Spinner) findViewById(R.id.spinner_year);
		// SRC_ATOP with app_blue recolours each spinner's background drawable while keeping its
		// shape.
		spin_cartype.getBackground().setColorFilter(
				getResources().getColor(R.color.app_blue),
				PorterDuff.Mode.SRC_ATOP);
		car_year.getBackground().setColorFilter(
				getResources().getColor(R.color.app_blue),
				PorterDuff.Mode.SRC_ATOP);
		car_model.getBackground().setColorFilter(
				getResources().getColor(R.color.app_blue),
				PorterDuff.Mode.SRC_ATOP);
		spin_make.getBackground().setColorFilter(
				getResources().getColor(R.color.app_blue),
				PorterDuff.Mode.SRC_ATOP);
		edit_day = (EditText) findViewById(R.id.ed_day);
		edit_week = (EditText) findViewById(R.id.ed_week);
		edit_month = (EditText) findViewById(R.id.ed_month);
		spin_mileage = (Spinner) findViewById(R.id.spinner_mileage);
		spin_mileage.getBackground().setColorFilter(
				getResources().getColor(R.color.app_blue),
				PorterDuff.Mode.SRC_ATOP);
		age_limit = (Spinner) findViewById(R.id.spinner_age_limits);
		contin = (TextView) findViewById(R.id.done240);
		automatic = (Button) findViewById(R.id.btn_automatic);
		manual = (Button) findViewById(R.id.btn_manual);
		auto_dummy = (TextView) findViewById(R.id.btn_automatic_dummy);
		manual_dummy = (TextView) findViewById(R.id.btn_manual_dummy);
		check_connection = new Network_Connection_Check(
				Optional_List_your_car1.this);
		listing_list = (ParallaxListView) findViewById(R.id.listing_list);
		re_layout_mileage = (RelativeLayout) findViewById(R.id.re_layout_mileage);

		rel_car_type = (RelativeLayout) findViewById(R.id.re_layout_car_type_spin);
		rel_car_make = (RelativeLayout) findViewById(R.id.re_layout_car_make_spin);
		rel_car_model = (RelativeLayout) findViewById(R.id.re_layout_car_modelpin);
		rel_car_year = (RelativeLayout) findViewById(R.id.re_layout_car_year_spin);
		rel_car_mileage = (RelativeLayout) findViewById(R.id.re_layout_car_mile_spin);
		rel_car_type.setOnClickListener(this);
		rel_car_make.setOnClickListener(this);
		rel_car_model.setOnClickListener(this);
		rel_car_year.setOnClickListener(this);
		rel_car_mileage.setOnClickListener(this);
		car_type_my_title = (TextView) findViewById(R.id.my_title);
		txt_v_car_type = (TextView) findViewById(R.id.txt_v_car_type);
		txt_v_car_make = (TextView) findViewById(R.id.txt_v_car_make);
		txt_v_car_model = (TextView) findViewById(R.id.txt_v_car_model);
		txt_v_car_year = (TextView) findViewById(R.id.txt_v_car_year);
		txt_v_car_miles = (TextView) findViewById(R.id.txt_v_car_mileage);
		editminimumstay = (EditText) findViewById(R.id.minimumstay);
		// Asks the system to show the soft keyboard for the minimum stay field without forcing it.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editminimumstay, InputMethodManager.SHOW_IMPLICIT);

		ImageView imageButton_sub_dis = (ImageView) findViewById(R.id.imageButton_sub_dis);
		imageButton_sub_dis.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		// With no extras, every selection keeps its "" default and transmission stays "", so
		// neither transmission branch below runs and the layout's default visibility stays.
		Bundle bun = getIntent().getExtras();
		if (bun != null) {
			Mileage = bun.getString("mileage_in");
			str_pro_id = bun.getString("OPTIONAL_DETAILS_PRO_ID");
			str_car_type1=bun.getString("CAR_TYPE");
			transmission=bun.getString("TRANSMISSION");
			str_car_make=bun.getString("CAR_MAKE");
			str_car_model=bun.getString("CAR_MODEL");
			str_year=bun.getString("CAR_YEAR");
			str_mileage=bun.getString("CAR_MILEAGE");
			System.out.println("-----str_car_type1------->"+str_car_type1);
			System.out.println("-----str_car_type1------->"+str_car_type1);
			System.out.println("------str_transmission------>"+transmission);
			System.out.println("-------str_car_make----->"+str_car_make);
			System.out.println("------str_car_model------>"+str_car_model);
			System.out.println("-----str_year------->"+str_year);
			System.out.println("----str_mileage-------->"+str_mileage);
			// Each non-empty incoming value is shown in its row and copied into the field that
			// gets posted, so an untouched form resends the caller's values.
			if(
				!str_car_type1.equals(""))
			{
				txt_v_car_type.setText(str_car_type1);
				str_car_type=String.valueOf(str_car_type1);
			}
			if(
			!str_car_make.equals(""))
			{
				txt_v_car_make.setText(str_car_make);
				// The incoming make is treated as a make id, not a name; onPostExecute later looks
				// it up among the ids to show the matching name.
				str_car_make_id=String.valueOf(str_car_make);
			}
			if(
			!str_car_model.equals(""))
			{
				txt_v_car_model.setText(str_car_model);
				str_carmodel_id=String.valueOf(str_car_model);
			}
			if(
			!str_year.equals(""))
			{
				txt_v_car_year.setText(str_year);
				str_car_year_value=str_year;
			}
			if(
			!str_mileage.equals(""))
			{
				txt_v_car_miles.setText(str_mileage);
				str_car_mieague=str_mileage;
			}
			
		}

		check_connection.isConnectingToInternet();
		// Puts the transmission buttons into the state that matches the incoming value, following
		// the same visibility pairs as the click handlers.
		if(
			transmission.equals("Automatic"))
		{
			tran=false;
			automatic.setVisibility(View.VISIBLE);
			
		
			manual_dummy.setVisibility(View.VISIBLE);
			auto_dummy.setVisibility(View.GONE);
			manual.setVisibility(View.GONE);
		}
		else if(transmission.equals("Manual"))
		{
			tran = true;
			manual.setVisibility(View.VISIBLE);
			
			manual_dummy.setVisibility(View.GONE);
			auto_dummy.setVisibility(View.VISIBLE);
			automatic.setVisibility(View.GONE);
		}
		// Without a network, no lists are loaded, so every row tap ends in a "No car ..." alert.
		if (check_connection.isConnectingToInternet()) {
			System.out.println("----------is network connected---------->");
			Async_listcar list_car = new Async_listcar();
			list_car.execute();
		} else {
			System.out
					.println("----------no network connection---------->");
		}
	}

	/**
	 * Returns true only when there is an active network that is both available and connected; a
	 * missing network or any exception gives false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;
		try {

			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivity
					.getActiveNetworkInfo();

			if (activeNetwork != null) {
				if (activeNetwork.isAvailable()
						&& activeNetwork.isConnected()) {
					isConnected = true;
				} else {
					isConnected = false;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", isConnected + "");
		}
		return isConnected;
	}

	/**
	 * Replaces the action bar with a custom view titled "Listing", carrying a done button and a
	 * layout that closes the screen, and tints the up arrow app_blue.
	 */
	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable = new ColorDrawable();

		colorDrawable
				.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		// DISPLAY_SHOW_CUSTOM replaces all display options, and the later calls turn home-as-up
		// and home back on.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_new_layout,
				null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.textView__dis);
		mTitleTextView.setText("Listing");

		Button done = null;
		RelativeLayout layout = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_editor_2);
		done = (Button) mCustomView
				.findViewById(R.id.done);

		// Done posts the form only when a network is reachable; otherwise it shows an alert and
		// does nothing else.
		done.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (isConnectingToInternet
						()) {
					System.out.println("-------Transmission---------->"+transmission);
					Async_Contiue1 cons = new Async_Contiue1();
					cons.execute();
				} else {
					Alert("Internet not Available",
							"Please check yout intenert connection.");
				}
			}
		});
		layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		final Drawable upArrow = getResources().getDrawable(
				R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(
				getResources().getColor(R.color.app_blue),
				PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);

		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);

	}

	/**
	 * The home item closes the screen with the slide animation; the method returns false even when
	 * it handles the item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		System.out.println("------get id------>"+item.getItemId());
		switch (item.getItemId()) {
		case android.R.id.home:
			System.out.println("-----ggg--->"+item.getItemId());
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);

			break;

		default:
			break;
		}

		return false;
	}

	/**
	 * Each row opens a popup over its list, tagged with the field it sets. An empty list, for
	 * example before Async_listcar finishes, shows an "Oops" alert instead.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.re_layout_car_type_spin:

			if (car_type.size() > 0) {
				new_pop_up(car_type, txt_v_car_type, "Car_Type");
			} else {
				Alert("Oops", "No car type");
			}
			break;
		case R.id.re_layout_car_make_spin:
			// The make popup lists type names from car_make_id, and new_pop_up maps the chosen
			// position back to array_car_make to get the id.
			if (car_make_id.size() > 0) {
				new_pop_up(car_make_id, txt_v_car_make, "Car_Make");
			} else {
				Alert("Oops", "No car make");
			}
			break;
		case R.id.re_layout_car_modelpin:
			if (car_models.size() > 0) {
				new_pop_up(car_models, txt_v_car_model, "Car_Model");
			} else {
				Alert("Oops", "No car model");
			}
			break;
		case R.id.re_layout_car_year_spin:
			if (car_model_years.size() > 0) {
				new_pop_up(car_model_years, txt_v_car_year, "Car_Year");
			} else {
				Alert("Oops", "No car year");
			}
			break;
		case R.id.re_layout_car_mile_spin:
			if (car_model_mileaage.size() > 0) {
				new_pop_up(car_model_mileaage, txt_v_car_miles, "Car_Mileage");
			} else {
				Alert("Oops", "No car mileage");
			}
			break;
		}

	}

	/**
	 * Shows a title-less dialog listing Array_List. A pick writes the label into txt_v_val and
	 * updates the selection field that ss names. Only those fields change; the spinners keep their
	 * own selection.
	 */
	private void new_pop_up(final ArrayList<String> Array_List,
			final TextView txt_v_val, final String ss) {
		System.out.println("-----------ggggggggggg-------->");
		final Dialog dialog = new Dialog(Optional_List_your_car1.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_listing);
		list_common = (ListView) dialog.findViewById(R.id.listView_currency);
		TextView view1 = (TextView) dialog.findViewById(R.id.txt_vv);
		ArrayAdapter<String> car_type_adapter = new ArrayAdapter<String>(
				Optional_List_your_car1.this, R.layout.listing_single_view,
				R.id.txt_my_single, Array_List);
		list_common.setAdapter(car_type_adapter);

		dialog.show();

		list_common
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (Array_List.size() > 0) {
							String str_selection = Array_List.get(position)
									.toString();
							System.out
									.println("---------ranjith car make id------->"
											+ str_car_make_id);
							txt_v_val.setText(str_selection);
							// The tag decides which field receives the pick. An unknown tag
							// updates only the row text before the dialog closes.
							if (ss.equals("Car_Type")) {
								str_car_type = String.valueOf(str_selection);
							} else if (ss.equals("Car_Make")) {
								// Picking a make clears the model row to "Select" and starts a
								// model reload for the new make id, under the same connectivity
								// and non-empty checks as the make spinner.
								str_car_make_id = array_car_make.get(position)
										.getCarmake_id();
								if (check_connection.isConnectingToInternet()
										&& (str_car_make_id != null && !str_car_make_id
												.equals(""))) {
									txt_v_car_model.setText("Select");
									Async_Carmodel asy_car_model = new Async_Carmodel(
											str_car_make_id);
									asy_car_model.execute();
								}
							} else if (ss.equals("Car_Model")) {
								str_carmodel_id = String.valueOf(str_selection);
							} else if (ss.equals("Car_Year")) {
								str_car_year_value = String
										.valueOf(str_selection);
							} else if (ss.equals("Car_Mileage")) {
								str_car_mieague = String.valueOf(str_selection);
							}
							dialog.dismiss();
						}
					}
				});

	}

	/**
	 * Shows a PkDialog with the given title and message and an OK button that only dismisses it.
	 */
	private void Alert(String title, String alert) {

		final PkDialog mDialog = new PkDialog(Optional_List_your_car1.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(
				getResources().getString(R.string.ok),
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						mDialog.dismiss();
					}
				});
		mDialog.show();
	}

	// ******************Async_listcar******************//

	class Async_listcar extends AsyncTask<Void, Void, Boolean> {
		/**
		 * status holds the doInBackground result. status_empty ends true when any of the listings,
		 * car type, make, mileage or year arrays had entries, because each non-empty array sets it
		 * again.
		 */
		private boolean status = false, status_empty = false;
		int status1, count;
		String[] Str_Amt_Array;
		/**
		 * For str_pro_id "42" the request becomes .../list_space?productId=42; the value is read
		 * when the task is constructed.
		 */
		String url = "http://api.carlisting.example/json/list_space?productId="
				+ str_pro_id;

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("list_car--->", "" + url);
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);

				// Any status other than 200 returns false without reading the body.
				if (status1 == 200) {

					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					JSONObject jsono = new JSONObject(data);
					JSONObject jsono1 = jsono.getJSONObject("propertyTypesArr");
					// Parses again from the first "{" to the last "}", so text around the JSON
					// object is dropped before "listingsArr" is read.
					JSONObject jsono_dynamic = new JSONObject(
							data.substring(data.indexOf("{"),
									data.lastIndexOf("}") + 1));
					JSONArray rent = jsono_dynamic.getJSONArray("listingsArr");
					car_type_name = jsono1.getString("carTypeName");
					JSONArray jarray_cartypes = jsono1
							.getJSONArray("Car Type");

					JSONArray jarray_car_other_types = jsono1
							.getJSONArray("Car Type");

					JSONArray jarray_make_id = jsono1.getJSONArray("make_id");
					JSONArray jarray_mileage = jsono1.getJSONArray("mileage");
					// Each listing row becomes a bean. Its single value is the server's
					// selected_value unless that is empty or the literal "null", in which case it
					// is "".
					if (rent.length() > 0) {
						dynamiclist_bean.clear();
						for (int i = 0; i < rent.length(); i++) {
							JSONObject object = rent.getJSONObject(i);
							Dynamiclist_Bean bean = new Dynamiclist_Bean();
							bean.setKey(object.getString("key"));
							bean.setType(object.getString("type"));
							bean.setName(object.getString("name"));
							bean.setValues(object.getString("values"));
							bean.setSelectedvalues(object
									.getString("selected_value"));
							String type = object.getString("name");
							selected_value = object
									.getString("selected_value");
							System.out.println("------selected_value--------"
									+ selected_value);
							String values = object.getString("values");
							String vals[] = null;
							// An empty values string leaves vals null; the split values are only
							// logged.
							if (values.length() > 0) {
								vals = values.split(",");
							}
							System.out.println("------valsvals--11111-------"
									+ values);
							if (selected_value != null
									&& !selected_value.equals("")
									&& !selected_value.equals("null")) {
								bean.setSingleValue(selected_value);

							} else if (vals != null && vals.length > 0) {
								bean.setSingleValue("");

								System.out.println("------valsvals---------"
										+ vals);

							} else {
								bean.setSingleValue("");
							}
							dynamiclist_bean.add(bean);
							System.out
									.println("---------------type------------>"
											+ type);
							object.getString("values");

						}
						status = true;
						status_empty = true;
					} else {
						status = true;
						status_empty = false;
					}
					System.out.println("----------------jarray_car_other_types------------->"+jarray_car_other_types);
					Log.e("Json_Array_car_types-------->", "" + jarray_cartypes);
					// car_type is appended to and not cleared, so each list entry comes straight
					// from a "list_value" of the "Car Type" array.
					if (jarray_cartypes.length() > 0) {
						for (int i = 0; i < jarray_cartypes.length(); i++) {
							JSONObject object = jarray_cartypes
									.getJSONObject(i);
							Car_type_bean car_tpe = new Car_type_bean();
							car_tpe.setCar_type(object.getString("list_value"));
							arr_car_type.add(car_tpe);
							car_type.add(object.getString("list_value"));
						}
						status = true;
						status_empty = true;
					}
					// This reads the same "Car Type" array again and adds one empty
					// Cra_other_type_bean per entry.
					if (jarray_car_other_types.length() > 0) {
						for (int j = 0; j < jarray_car_other_types.length(); j++) {
							jarray_car_other_types.getJSONObject(j);
							Cra_other_type_bean other_type = new Cra_other_type_bean();
							arr_car_other_type.add(other_type);
						}
						car_type.addAll(other_car_type);
						status = true;
						status_empty = true;
					}
					// The three make lists are filled together from each entry's "id" and "type",
					// which keeps their indexes aligned.
					if (jarray_make_id.length() > 0) {
						car_make_id_1.clear();
						array_car_make.clear();
						for (int i = 0; i < jarray_make_id.length(); i++) {
							JSONObject object = jarray_make_id.getJSONObject(i);
							Car_make_bean car_tpe = new Car_make_bean();
							car_tpe.setCar_make_id(object.getString("id"));
							car_tpe.setCar_make_type(object.getString("type"));
							System.out
									.println("------aaaaaaaaaaaaaaaa--------"
											+ object.getString("type"));
							array_car_make.add(car_tpe);
							car_make_id.add(object.getString("type"));
							car_make_id_1.add(object.getString("id"));

						}
						status = true;
						status_empty = true;
					}

					// Each mileage entry is stored via toString, so numbers and strings both
					// become labels.
					if (jarray_mileage.length() > 0) {
						car_model_mileaage.clear();
						for (int i = 0; i < jarray_mileage.length(); i++) {
							System.out.println("--------tttttt------>"
									+ jarray_mileage.length());
							car_model_mileaage.add(jarray_mileage.get(i)
									.toString());
						}
						status = true;
						status_empty = true;
					} else {
						status = true;
					}
					JSONArray jarray_car_model_year = jsono1
							.getJSONArray("year");
					System.out
							.println("-------------jarray_car_model_year-------------"
									+ jarray_car_model_year);
					// Year entries are stored as strings as well; car_model_year_id is cleared and
					// not refilled here.
					if (jarray_car_model_year.length() > 0) {
						car_model_years.clear();
						car_model_year_id.clear();
						for (int i = 0; i < jarray_car_model_year.length(); i++) {
							System.out.println("--------tttttt------>"
									+ jarray_car_model_year.length());
							car_model_years.add(jarray_car_model_year.get(i)
									.toString());
							System.out
									.println("-------fffffffff------------------------"
											+ jarray_car_model_year.get(i)
													.toString());
						}
						status = true;
						status_empty = true;
					} else {
						status = true;
					}
				} else {
					status = false;
				}
			} catch (Exception e) {
				// An exception leaves status at its last value. For example, a missing "year" key
				// after the mileage block has set status true still returns true, with the lists
				// filled up to that point.
				e.printStackTrace();
				Log.e("Exception-------->", "" + e);
			}
			return status;

		}

		@Override
		protected void onPostExecute(Boolean result) {
			// The loader is dismissed on every path: success, no entries and failure.
			if (result) {
				if (status_empty) {
					custom_common_loader.dismiss();
					try {
						if (!car_type_name.equals(""))
							car_type_my_title.setText(car_type_name);
						if (dynamiclist_bean.size() > 0) {
							System.out.println("====mileage==="+Mileage);
							dynamiclist_adapter = new Dynamiclist_adapter(
									Optional_List_your_car1.this,
									dynamiclist_bean,Mileage);
							listing_list.setAdapter(dynamiclist_adapter);
						}

						if (car_type.size() > 0) {

							ArrayAdapter<String> car_type_adapter = new ArrayAdapter<String>(
									Optional_List_your_car1.this,
									android.R.layout.simple_spinner_item,
									car_type);
							spin_cartype.setAdapter(car_type_adapter);
							// Preselects the caller's car type by looking its string up in the
							// adapter.
							int car_type=car_type_adapter.getPosition(str_car_type1);
							spin_cartype.setSelection(car_type);

						}

						if (car_make_id.size() > 0) {
							ArrayAdapter<String> car_make_adapter = new ArrayAdapter<String>(
									Optional_List_your_car1.this,
									android.R.layout.simple_spinner_item,
									car_make_id);
							spin_make.setAdapter(car_make_adapter);
							// the incoming make is an id, so its position is looked up in the id list
							ArrayAdapter<String> car_make_adapter_1 = new ArrayAdapter<String>(
									Optional_List_your_car1.this,
									android.R.layout.simple_spinner_item,
									car_make_id_1);
							// For example, ids ["7","9"] with names ["Ford","Kia"] and an incoming
							// make "9" give position 1, so the spinner selects "Kia".
							int sel=car_make_adapter_1.getPosition(str_car_make);
							spin_make.setSelection(sel);
							System.out.println("------hhhhhhhh------->"+str_car_make);

						}

						// Writes the name of the make whose id equals the incoming make into the
						// make row, stopping at the first match.
						if (array_car_make.size() > 0) {
							for (int i = 0; i < array_car_make.size(); i++) {
								System.out.println("-------rrrrrrrrsssssssssssss------------>"+str_car_make);
								System.out
										.println("------rrrrrrrrr------>"
												+ array_car_make.get(i)
														.getCarmake_id()
														.toString());
								if (array_car_make.get(i).getCarmake_id()
										.toString().equals(str_car_make)) {
									System.out
											.println("------rrrrrrrrrvvvvv------>"
													+ array_car_make.get(i)
															.getCarmake_id()
															.toString());
									String rr = array_car_make.get(i)
											.getCar_make_type()
											.toString();
									System.out
											.println("------rrrrrrrrrnnnnnn------>"
													+ rr);
									txt_v_car_make.setText(rr);
									break;
								}
							}
						}
						// A single mileage entry hides the whole mileage layout instead of showing
						// a spinner.
						if (car_model_mileaage.size() > 1) {
							ArrayAdapter<String> car_mileage_adapter = new ArrayAdapter<String>(
									Optional_List_your_car1.this,
									android.R.layout.simple_spinner_item,
									car_model_mileaage);
							spin_mileage.setAdapter(car_mileage_adapter);
							// An incoming mileage of "+" shows "View" in the row; any other value
							// is looked up with " miles" appended, so "5000" matches "5000 miles".
							if(!str_mileage.equalsIgnoreCase("+"))
							{
								System.out.println("--------------------->"+str_mileage);
								System.out.println("------car_model_mileaage---------->"+car_model_mileaage.size());
								int car_mileage=car_mileage_adapter.getPosition(str_mileage+" miles");
								spin_mileage.setSelection(car_mileage);
							}
							else
							{
								txt_v_car_miles.setText("View");
							}
						} else {
							re_layout_mileage.setVisibility(View.GONE);
						}
						// Preselects the caller's year by its label.
						if (car_model_years.size() > 0) {

							car_year.setPrompt("select");
							ArrayAdapter<String> car_model_year_adapter = new ArrayAdapter<String>(
									Optional_List_your_car1.this,
									android.R.layout.simple_spinner_item,
									car_model_years);
							car_year.setAdapter(car_model_year_adapter);
							int car_model_year=car_model_year_adapter.getPosition(str_year);
							car_year.setSelection(car_model_year);

						}
						// An exception in any step above is swallowed, and the steps after it are
						// skipped.
						custom_common_loader.dismiss();
					} catch (Exception e) {
					}
				} else {
					custom_common_loader.dismiss();

				}
			} else {
				custom_common_loader.dismiss();

			}
			super.onPostExecute(result);
		}
	}

	// ******************Async_Contiue1******************//

	class Async_Contiue1 extends AsyncTask<Object, Void, Boolean> {
		/**
		 * status3 stays false unless a 200 response is received; response_status_msg3 keeps "msg"
		 * until the body's "status" is parsed.
		 */
		private boolean status3;
		private String Response3 = "";
		private String response_status_msg3 = "msg";
		String Url3 = "https://api.carlisting.example/json/mobile_update_list";

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			try {

				System.out.println("--------------Url3---------------------------->"
						+ Url3);
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(Url3);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						15);
				nameValuePairs.clear();
				// Each dynamic row with a non-empty single value is sent as listing[key]; for
				// example, key "doors" with value "4" becomes listing[doors]=4, and rows with ""
				// are left out.
				if (dynamiclist_bean.size() > 0) {
					for (int i = 0; i < dynamiclist_bean.size(); i++) {
						String key = dynamiclist_bean.get(i).getKey();
						System.out.println("=====key===="+key);
						String values = dynamiclist_bean.get(i)
								.getSingleValue();
						System.out.println("=====values===="+values);
						String output = "listing[" + key + "]";
						System.out.println("======output========"+output);
						if (!values.equals(""))
							nameValuePairs.add(new BasicNameValuePair(output,
									values));
					}
				}
				// The fixed fields follow the dynamic ones; model and year are sent as their
				// display strings under the names carmodel_id and caryear_id.
				nameValuePairs.add(new BasicNameValuePair("P_Id",
						str_pro_id));
				nameValuePairs.add(new BasicNameValuePair("email_Id", Email));
				nameValuePairs
						.add(new BasicNameValuePair("car_type", str_car_type));
				nameValuePairs.add(new BasicNameValuePair("transmission",
						transmission));
				nameValuePairs.add(new BasicNameValuePair("carmake_id",
						str_car_make_id));
				nameValuePairs.add(new BasicNameValuePair("carmodel_id",
						str_carmodel_id));
				nameValuePairs.add(new BasicNameValuePair("caryear_id",
						str_car_year_value));

				nameValuePairs.add(new BasicNameValuePair("mileage",
						str_car_mieague));
				System.out.println("------------P_Id--------------->"
						+ str_pro_id);
				System.out.println("------------car type--------------->"
						+ str_car_type);
				System.out.println("------------carmake_id--------------->"
						+ str_car_make_id);
				System.out.println("------------carmodel_id------------>"
						+ str_carmodel_id);
				System.out.println("-------------caryear_id------------->"
						+ str_car_year_value);
				System.out.println("-------------transmission------------->"
						+ transmission);
				System.out.println("-------------mileage-------------"
						+ str_car_mieague);
				System.out.println("----p_location----->"+str_location);
				System.out.println("-----P_Address_LatLon---->"+str_lat_lon);

				// The pairs are sent as a URL-encoded form body.
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);

				int status_code3 = response.getStatusLine().getStatusCode();
				System.out.println("-------------status_code3-------------"
						+ status_code3);
				// status3 is set before the body is parsed, so a JSON error after a 200 still
				// returns true with the message left at "msg", which leads to the "Failed" alert.
				if (status_code3 == 200) {
					status3 = true;
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					System.out
							.println("-------------------data--------------->"
									+ data);
					JSONObject jsonobject = new JSONObject(data);
					response_status_msg3 = jsonobject
							.getString("status");

					System.out
							.println("-------------------response_status_msg3--------------->"
									+ response_status_msg3);
					System.out
							.println("-------------------property_id--------------->"
									+ property_id);
					status3 = true;
				} else {
					status3 = false;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IllegalStateException a) {
				a.printStackTrace();
			} catch (IOException a) {
				a.printStackTrace();
			} catch (JSONException a) {
				a.printStackTrace();
			} finally {
				// Runs after success or any caught exception and shuts down the connection manager
				// of whichever client the shared field holds.
				if (httpclient != null)
					httpclient.getConnectionManager().shutdown();
			}
			return status3;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				custom_common_loader.dismiss();
				// Only the exact status text "successfully added" counts as success; it returns
				// RESULT_OK with extra "listing" = "listings" to the caller and closes the screen.
				if (response_status_msg3.equals("successfully added")) {
					custom_common_loader.dismiss();
					
					Intent returnIntent = new Intent();
					returnIntent.putExtra("listing","listings");
					setResult(RESULT_OK,returnIntent);  
					finish(); 
					overridePendingTransition(R.anim.enter, R.anim.exit);
				} else {
					// Any other status text, or a failed request, shows a "Failed" alert and the
					// screen stays open.
					Alert("Failed", "");

					custom_common_loader.dismiss();
				}
			} else {
				custom_common_loader.dismiss();
				Alert("Failed", "");
			}
			super.onPostExecute(result);
		}
	}

	// ****************************Async_Carmodel*****************//
	class Async_Carmodel extends AsyncTask<Object, Void, Boolean> {
		/**
		 * status1 defaults to false, so a non-200 reply or a caught exception returns false.
		 */
		private boolean status1;
		private int status_code1;
		private String Response1 = "";
		private String response_status_msg1 = "msg";
		String Url1 = "http://api.carlisting.example/json/getCarModels";
		String car_make_id;
		/**
		 * Models are collected in this task's own list and copied into car_models on the UI thread
		 * in onPostExecute.
		 */
		ArrayList<String> models = new ArrayList<String>();

		/**
		 * The argument is a make id, posted as make_id.
		 */
		public Async_Carmodel(String string_car_model_id) {
			car_make_id = string_car_model_id;
		}

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			try {
				Log.d("Car Models", Url1 + "");
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(Url1);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						0);
				nameValuePairs.add(new BasicNameValuePair("make_id", car_make_id));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();
				status_code1 = response.getStatusLine().getStatusCode();
				System.out.println("-------------status_code1-------------"+status_code1);
				if(status_code1==200)
				{
					String data = EntityUtils.toString(entity);
					 
					JSONObject jsonobject = new JSONObject(data);
	                JSONArray jarray_carmodel = jsonobject.getJSONArray("model");
	                System.out.println("-------------Response1-------------"+jarray_carmodel);
	                // An empty "model" array returns false, which leaves the models list empty.
	                if(jarray_carmodel.length()>0)
	                {
	                  models.clear();
	                  car_model_id.clear();
	                  for(int j=0;j<jarray_carmodel.length();j++)
	                  {
	                  // Each model entry is stored via toString.
	                  models.add(jarray_carmodel.get(j).toString());
	                  }
	                  status1 = true;
	                }
	                else
	                {
	                  status1 = false;
	                }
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
			} finally {
				if (httpclient != null)
					httpclient.getConnectionManager().shutdown();
			}
			return status1;

		}

		@Override
		protected void onPostExecute(Boolean result) {
			// car_models is replaced by this task's result before the outcome is checked, so a
			// failed request leaves the model spinner with an empty adapter.
			car_models.clear();
			car_models.addAll(models);
			car_model.setAdapter(new ArrayAdapter<String>(Optional_List_your_car1.this,
					android.R.layout.simple_spinner_item, car_models));
			// result and status1 carry the same value, so the inner check passes whenever the
			// outer one does.
			if (result) {
				if (status1) {
					if(car_models.size()>0)
					{
						ArrayAdapter<String> car_model_adapter = new ArrayAdapter<String>(
								Optional_List_your_car1.this,android.R.layout.simple_spinner_item,
								car_models);
						car_model.setAdapter(car_model_adapter);
						// Preselects the caller's model by name; after a make change the row text
						// stays "Select" as set by the popup.
						int sel=car_model_adapter.getPosition(str_car_model);
						car_model.setSelection(sel);
					}
					custom_common_loader.dismiss();
				}
			} else {
				custom_common_loader.dismiss();
			}
			super.onPostExecute(result);
		}
	}

}
