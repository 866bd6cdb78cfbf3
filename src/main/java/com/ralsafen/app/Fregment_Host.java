/*
 * Hosts the signed-in host-mode screen: a navigation drawer whose menu swaps fragments into the
 * content frame or launches other activities, plus a header showing the stored profile name and
 * photo. onCreate reads the cached profile and setting markers from the "Renters" preferences,
 * captures push or navigation extras, then calls init before wiring the drawer, because init binds
 * the views and fills the menu arrays. init also starts a Volley request that refreshes the name
 * and photo, writes first-run setting defaults, and signs out of Facebook. A shake opens a
 * feedback mail dialog. Logout clears four SQLite tables, app files and all preferences. Static
 * fields let the nested static helpers read and change drawer and feedback state from outside the
 * activity.
 */
package com.ralsafen.app;

import android.net.Uri;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nispok.snackbar.Snackbar;
import com.melberel.adapter.HomeMenuListAdapter;
import com.melberel.db.DBHelper;
import com.melberel.db.DBHelper_Aminities;
import com.melberel.db.DBHelper_Discover;
import com.melberel.db.DBHelper_Search;
import com.melberel.iconstant.IConstant_WebService;
import com.melberel.iconstant.ShakeDetector;
import com.melberel.loader.ImageView2;
import com.squareup.picasso.Picasso;

import facebook.AsyncFacebookRunner;
import facebook.Facebook;
import facebook.FacebookError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fregment_Host extends ActionBarActivity implements IConstant_WebService {

	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	/**
	 * Points to the latest created instance; selectItem_LogIn uses it as the Context for the help
	 * screen.
	 */
	public static Fregment_Host Fregment_Host_2;
	/**
	 * Set in onCreate before setupDrawer and FeedBack_Update read resources or preferences through
	 * it.
	 */
	static FragmentActivity activity;
	ActionBar actionBar;
	/**
	 * Drawer views are static so the nested Change class can open or close the drawer without an
	 * instance.
	 */
	static ListView mDrawerList;
	private static RelativeLayout mDrawer;
	ActionBarDrawerToggle mDrawerToggle;
	private static RelativeLayout profile_layout;
	Bitmap bitmap = null;
	static RelativeLayout btn_signin_signup;
	static TextView btn_name;
	static ImageView2 imageView_profile_image;
	View drawer_list;
	int[] icon;
	/**
	 * The shake listener is registered in onResume and removed in onPause, so shakes are only
	 * detected while the activity is in the foreground.
	 */
	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	private ShakeDetector mShakeDetector;
	// fragment object

	Fragment fragment_discover = new Fregment_Discover();
	Fragment fragment_how_it_work = new Fregment_HowItWorks_1();
	Fragment fragment_whyhost = new Fregment_WhyHost_1();
	Fragment fragment_setting = new Fregment_Settings();
	Fragment fragment_history = new Fragment_History();
	Fragment fragment_trip = new Fragment_New_Your_Trips();
	Fragment fragment_trip1 = new WishList_Tab();
	Fragment fragment_wishlist = new WishList_Tab();
	Fragment fragment_inbox = new Fregment_Inbox();
	Fragment switch_to_host = new Reservation();

	// fragment stack object

	private Stack<Fragment> fragmentStack;
	HomeMenuListAdapter mMenuAdapter;
	/**
	 * Filled by init only when a first name is stored. selectItem_LogIn reads title[position], so
	 * its order must match the switch cases 0 to 8.
	 */
	static String[] title;
	ColorDrawable colorDrawable = new ColorDrawable();

	/**
	 * Values copied from the launching intent's extras in onCreate. Keys that are absent leave the
	 * empty default.
	 */
	String bundle_value = "";
	String bundle_conv_id_value = "";
	String bundle_conv_Name_value = "";
	String bundle_conv_Image_value = "";
	String bundle_Rental_id_value = "";
	String bundle_Host_id_value = "";
	/**
	 * Starts as "name" and is overwritten by the PUSH_NOTIFI_TRIP_OPEN extra or by
	 * Trip_managment_state_1.meth_1.
	 */
	static String check_change = "name";
	// Shared preference

	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;
	static String Main_Session;
	static String Name;
	static String LastName;
	static String image;
	static String Email;
	static String Notification_Enable_session = "";
	static String Notification_Sound_Enable_session = "";
	static String Feed_back_Enable_session = "";
	static String BandWidth_Enable_session = "";
	/**
	 * Values written by init as first-run defaults when the matching marker string is not yet
	 * stored.
	 */
	int notifi_enable = 1;
	int notifi_sound = 1;
	int band_width_mode = 1;
	/**
	 * A value of 1 lets a shake open the feedback dialog. It is read from "feed_back_value" with
	 * default 0, so the feature stays off until init seeds it.
	 */
	static int feed_back = 1;
	// SQL data base object
	private DBHelper helper;
	private DBHelper_Aminities helper_animities;
	private DBHelper_Discover helper_Discover;
	private DBHelper_Search dbHelper_Search;
	private SQLiteDatabase sql_db;
	static DrawerLayout mDrawerLayout;
	private static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	AsyncFacebookRunner mAsyncRunner;
	int feed_back_ = 1;
	private final Facebook facebook = new Facebook(APP_ID);
	String update_profile_image = "";
	/**
	 * Created lazily by check1 and stopped in onDestroy.
	 */
	private RequestQueue requestQueue;

	/**
	 * Builds the activity state in a fixed order: the Facebook runner first, because init logs out
	 * through it; then the preferences and extras that init reads; then init; then the drawer
	 * adapter and toggle that use the views and arrays init prepares.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fregment_homepage);
		mAsyncRunner = new AsyncFacebookRunner(facebook);
		activity = Fregment_Host.this;
		fragmentStack = new Stack<Fragment>();

		// SQL data base objects create

		helper = new DBHelper(Fregment_Host.this);
		helper_animities = new DBHelper_Aminities(Fregment_Host.this);
		helper_Discover = new DBHelper_Discover(Fregment_Host.this);
		dbHelper_Search = new DBHelper_Search(Fregment_Host.this);
		// Actionbar set color
		Fregment_Host_2 = Fregment_Host.this;
		actionBar = getSupportActionBar();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setHomeButtonEnabled(true);

		actionBar.setTitle("");
		// permitAll lifts every StrictMode thread-policy check on this thread, so disk or network
		// work here is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// log the signing key hash
		try {
			// Logs the Base64 form of a SHA digest for each signing certificate of the named
			// package. A missing package or digest algorithm is silently ignored and nothing is
			// logged.
			PackageInfo info = getPackageManager().getPackageInfo("com.casperon.airbnbv2.app", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("MY KEY HASH:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}

		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}
		
		
		// Profile fields default to empty strings. init treats an empty Name as not signed in.
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();

		Main_Session = preferences.getString("sess", "");
		Name = preferences.getString("UserName_f", "");
		LastName = preferences.getString("UserName_l", "");
		image = preferences.getString("Photos", "");
		Email = preferences.getString("UserEmail", "");

		Notification_Enable_session = preferences.getString("notifi_enable", "");
		Notification_Sound_Enable_session = preferences.getString("notifi_sound_enable", "");
		Feed_back_Enable_session = preferences.getString("feedback_session", "");
		BandWidth_Enable_session = preferences.getString("bandwidth_session", "");
		// Default 0 means shake feedback stays disabled unless the value was stored earlier or
		// init seeds it below.
		feed_back = preferences.getInt("feed_back_value", 0);

		// shake detector code

		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mShakeDetector = new ShakeDetector();

		// bundle object get

		Intent intent = getIntent();

		Bundle extras = intent.getExtras();
		// Each key is checked on its own, so later keys overwrite bundle_value. With both
		// Add_Room_Bed and EDIT_ITEM_FINAL present, the EDIT_ITEM_FINAL value is kept.
		if (extras != null) {

			if (extras.containsKey("PUSH_NOTIFI")) {
				bundle_value = extras.getString("PUSH_NOTIFI");
				bundle_conv_id_value = extras.getString("PUSH_NOTIFI_Conv_Id");
				bundle_conv_Name_value = extras.getString("PUSH_NOTIFI_Conv_Name");
				bundle_conv_Image_value = extras.getString("PUSH_NOTIFI_Conv_Image");
				bundle_Rental_id_value = extras.getString("PUSH_NOTIFI_Conv_Rental_Id");
				bundle_Host_id_value = extras.getString("PUSH_NOTIFI_Conv_Host_Id");

			}
			if (extras.containsKey("PUSH_NOTIFI_TRIP_OPEN")) {
				check_change = extras.getString("PUSH_NOTIFI_TRIP_OPEN");

			}
			if (extras.containsKey("Add_Room_Bed")) {
				bundle_value = extras.getString("Add_Room_Bed");

			}
			if (extras.containsKey("Call_ListSpace")) {
				bundle_value = extras.getString("Call_ListSpace");

			}

			if (extras.containsKey("LOGIN_SIGN_UP")) {
				bundle_value = extras.getString("LOGIN_SIGN_UP");

			}
			if (extras.containsKey("EDIT_ITEM_FINAL")) {
				bundle_value = extras.getString("EDIT_ITEM_FINAL");

			}

		}

		// Must run before the adapter is built, since it finds mDrawerList and mDrawerLayout and
		// fills title and icon.
		init();

		// Initializing
		mTitle = mDrawerTitle = getTitle();

		// set a custom shadow that overlays the main content when the drawer
		// opens
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

		// set up the drawer's list view with items and click listener
		mMenuAdapter = new HomeMenuListAdapter(this, title, icon);
		mDrawerList.setAdapter(mMenuAdapter);
		mMenuAdapter.notifyDataSetChanged();
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		mDrawerToggle = new ActionBarDrawerToggle(
		this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close	) {
			@Override
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);

			}
		};

		// setupDrawer assigns its own toggle to mDrawerToggle, and that toggle is the one
		// registered on the layout.
		setupDrawer();
		Log.e("bundle_value--------------->", bundle_value + "");
		Log.e("bundle_conv_id_value--------------->", bundle_conv_id_value + "");

		// On recreation the fragment manager restores the back stack itself, so the reservation
		// fragment is added only on a fresh start.
		if (savedInstanceState == null) {
			replaceFragment(switch_to_host);
		}
		btn_name.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				

				Intent intprofile = new Intent(Fregment_Host.this, Profile_View.class);
				startActivity(intprofile);
				overridePendingTransition(R.anim.enter, R.anim.exit);
				mDrawerLayout.closeDrawer(mDrawer);

			}
		});

		// shake Listener method

		mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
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
		mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onPause() {
		mSensorManager.unregisterListener(mShakeDetector);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stopping cancels queue processing. Setting the field to null makes any later check1
		// build a new queue.
		if (requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
		super.onDestroy();
	}

	/**
	 * Binds the drawer header and list views and hides the photo and name until a stored first
	 * name shows the user is signed in. It then requests the server profile, builds the nine-entry
	 * menu for signed-in users, seeds the setting defaults and signs out of Facebook.
	 */
	private void init() {

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.drawer_list);
		mDrawer = (RelativeLayout) findViewById(R.id.drawer);
		profile_layout = (RelativeLayout) findViewById(R.id.login_mainpage);
		btn_signin_signup = (RelativeLayout) findViewById(R.id.button_signup);
		btn_name = (TextView) findViewById(R.id.button_signup_name);
		imageView_profile_image = (ImageView2) findViewById(R.id.imageView_profile_image_home_home);
		imageView_profile_image.setVisibility(View.GONE);
		btn_name.setVisibility(View.GONE);
		Log.d("Shared_Name ----->: ", "" + Name);
		Log.e("Main_Session ----->: ", "" + Main_Session);
		Log.e("Notification_Enable_session--------------->", "" + Notification_Enable_session);
		Log.e("Notification_Sound_Enable_session--------------->", "" + Notification_Sound_Enable_session);
		Log.e("Feed_back_Enable_session--------------->", "" + Feed_back_Enable_session);
		Log.e("BandWidth_Enable_session--------------->", "" + BandWidth_Enable_session);

		Log.d("Shared_last_Name ----->: ", "" + LastName);
		Log.d("Shared_Email ----->: ", "" + Email);

		// decodeBase64 and Resize_Bitmap can throw or return null for bad data. The catch leaves
		// the image view without a bitmap.
		if (!image.equals("")) {
			try {
				bitmap = Resize_Bitmap(decodeBase64(image));
				imageView_profile_image.setImageBitmap(bitmap);
			} catch (Exception e) {

			}
		}
		profile_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				

				Intent intprofile = new Intent(Fregment_Host.this, Profile_View.class);
				startActivity(intprofile);
				overridePendingTransition(R.anim.enter, R.anim.exit);
				mDrawerLayout.closeDrawer(mDrawer);
			}
		});
		// The profile request is sent whether or not a cached photo string exists.
		if (!image.equals("")) {
			check1("http://app-host.example/json/host_profile?email_id=" + Uri.encode(Email));
		} else {
			check1("http://app-host.example/json/host_profile?email_id=" + Uri.encode(Email));
		}
		// A non-empty Name shows the name row, hides the sign-in button and defines the drawer
		// entries.
		if (!Name.equals("")) {
			btn_name.setText(Name);
			btn_signin_signup.setVisibility(View.GONE);
			imageView_profile_image.setVisibility(View.VISIBLE);
			btn_name.setVisibility(View.VISIBLE);

			check1("http://app-host.example/json/host_profile?email_id=" + Uri.encode(Email));

			if (!LastName.equals("")) {
				btn_name.setText(Name + " " + LastName);
			}
			// An empty marker means this is the first signed-in launch. Storing the marker string
			// keeps later launches from rewriting the user's choice.
			if (!Notification_Enable_session.equals("")) {

			} else {
				editor.putInt("notifi_sett_", notifi_enable);
				editor.putString("notifi_enable", "notifi_enable");
				editor.commit();
				Log.e("Notification_Enable_session --inside---if--->: ", "" + notifi_enable);
			}

			if (!Notification_Sound_Enable_session.equals("")) {

			} else {
				editor.putInt("notifi_sett_sound", notifi_sound);
				editor.putString("notifi_sound_enable", "notifi_sound_enable");
				editor.commit();
				Log.e("Notification_Sound_Enable_session-inside--if-->: ", "" + notifi_sound);
			}

			// Array positions map directly to the cases in selectItem_LogIn, so reordering one
			// requires reordering the other and the icon array.
			title = new String[] { "Your Reservation", "Your Listing", "Wish List", "Inbox"
					, "Switch to user", "Settings", "Transaction history","Logout", "Help" };
			icon = new int[] { R.drawable.icon_reservation, R.drawable.icon_list, R.drawable.whislist,
					R.drawable.blue_inbox, R.drawable.switch_host, R.drawable.icon_set, R.drawable.transaction,
					R.drawable.logout2, R.drawable.blue_help };

		}
		imageView_profile_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!Name.equals("")) {

					Intent intprofile = new Intent(Fregment_Host.this, Profile_View.class);
					startActivity(intprofile);
					overridePendingTransition(R.anim.enter, R.anim.exit);
					mDrawerLayout.closeDrawer(mDrawer);
				} else {
					mDrawerLayout.closeDrawer(mDrawer);

				}

			}
		});
		// This step runs whether or not a user is signed in. After the commit the value is read
		// back, so the static feed_back becomes 1 on first launch and shaking works at once.
		if (!Feed_back_Enable_session.equals("")) {

		} else {
			editor.putInt("feed_back_value", feed_back_);
			editor.putString("feedback_session", "feed_back_enable");
			editor.commit();

			preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
			editor = preferences.edit();
			feed_back = preferences.getInt("feed_back_value", 0);

			Log.e("FeedBack_Enable_session-inside--if-->: ", "" + feed_back_);
		}
		if (!BandWidth_Enable_session.equals("")) {

		} else {
			editor.putInt("bandwidth", band_width_mode);
			editor.putString("bandwidth_session", "band_width_enable");
			editor.commit();
			Log.e("BandWidth_Enable_session-inside--if-->: ", "" + band_width_mode);
		}

		// Runs on every init, so the Facebook session is closed each time this screen is built.
		logoutFromFacebook();

	}

	/**
	 * Scales the longer side to 200 pixels and keeps the aspect ratio using integer division. For
	 * example, 800x600 becomes 200 by 600*200/800 = 150, and 300x900 becomes 300*200/900 = 66 by
	 * 200. Smaller images are enlarged the same way, so 100x50 becomes 200x100.
	 */
	private Bitmap Resize_Bitmap(Bitmap profilephoto) {
		int w = profilephoto.getWidth();
		int h = profilephoto.getHeight();

		int nw, nh;
		if (w > h) {
			nw = 200;
			nh = h * nw / w;
		} else {
			nh = 200;
			nw = w * nh / h;
		}
		return Bitmap.createScaledBitmap(profilephoto, nw, nh, false);
	}

	/**
	 * Fetches the profile JSON for the URL and updates the drawer name and photo from each entry
	 * of the "user_Details" array. If there are several entries, the last one shown wins.
	 */
	public void check1(String url) {
		System.out.println("------Profile url -------->" + url);
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(Fregment_Host.this);
		}
		// Clearing the cache before each request means the response comes from the network, not
		// from an earlier cached reply.
		requestQueue.getCache().clear();
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						System.out.println("---------gggg-------->" + response);

						try {
							JSONObject jobject = new JSONObject(response);

							JSONArray jarray = jobject.getJSONArray("user_Details");
							if (jarray.length() > 0) {

								for (int i = 0; i < jarray.length(); i++) {
									JSONObject objt = jarray.getJSONObject(i);

									String username = objt.getString("user_name");

									preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
									editor = preferences.edit();
									// When no first name is stored, the server's user_name is
									// saved as UserName_f and displayed. The static Name field is
									// not changed, so the saved name takes effect at the next
									// onCreate.
									if (!Name.equals("")) {
										btn_name.setText(Name);
									} else {

										editor.putString("UserName_f", username);

										btn_name.setText(username);
									}
									System.out.println("=============Name=============>" + Name);
									editor.commit();

									String str_photo = objt.getString("photo1");

									if (str_photo != null && !str_photo.equals("") && str_photo.contains("https://")) {
										Picasso.with(Fregment_Host.this)
												.load(str_photo)
												.placeholder(R.drawable.profile_no_image)
												.into(imageView_profile_image);
									} else {
										update_profile_image = "http://app-host.example/images/users/"
												+ str_photo.toString();
										System.out.println("---------chenage photo-------->"
												+ update_profile_image);
										Picasso.with(Fregment_Host.this)
												.load(update_profile_image)
												.placeholder(R.drawable.profile_no_image)
												.into(imageView_profile_image);
										System.out.println("-------no images------------>");

									}

								}

							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});

		requestQueue.add(stringRequest);
	}

	/**
	 * Sends every drawer click to selectItem_LogIn with the clicked position.
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Log.d("title ----->: ", "" + title);
			if (!Name.equals("")) {
				selectItem_LogIn(position);
			} else {
				selectItem_LogIn(position);
			}
		}
	}

	/**
	 * Positions 0, 2, 3, 5 and 6 swap fragments. Positions 1 and 8 start activities on top.
	 * Position 4 returns to Fregment_Homepage with CLEAR_TOP and finishes this activity. Position
	 * 7 asks for logout confirmation. After every case the item is checked, the title is set from
	 * title[position] and the drawer closes.
	 */
	private void selectItem_LogIn(int position) {
		switch (position) {

		case 0:

			replaceFragment(switch_to_host);
			break;
		case 1:
			Intent intlogin = new Intent(Fregment_Host.this, Fragment_List.class);
			startActivity(intlogin);

			break;
		case 2:
			replaceFragment(fragment_trip1);
			break;
		case 3:
			replaceFragment(fragment_inbox);

			break;
		case 4:
			Intent int_settingg = new Intent(this, Fregment_Homepage.class);
			int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(int_settingg);
			finish();
			overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);
			break;

		case 5:
			replaceFragment(fragment_setting);

			break;
		case 6:
			replaceFragment(fragment_history);

			break;

		case 7:

			Alert(getResources().getString(R.string.Are_you_logout), "");
			break;
		case 8:
			Intent help = new Intent(Fregment_Host_2, Help_activity.class);
			help.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(help);
			break;
		default:
			break;
		}

		// update selected item and title, then close the mDrawerLayout
		mDrawerList.setItemChecked(position, true);
		setTitle(title[position]);
		mDrawerLayout.closeDrawer(mDrawer);

	}

	/**
	 * Uses the fragment's class name as its back stack name. popBackStackImmediate with flag 0
	 * pops entries above the most recent entry of that name and keeps that entry. For example,
	 * with [Reservation, Fregment_Inbox, Fregment_Settings], choosing Inbox removes Settings only,
	 * and no new transaction is made. A new replace is committed only when the name is absent.
	 */
	private void replaceFragment(Fragment fragment) {

		String backStateName = fragment.getClass().getName();
		FragmentManager manager = getSupportFragmentManager();
		boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);

		if (!fragmentPopped) { // fragment not in back stack, create it.

			FragmentTransaction ft = manager.beginTransaction();
			ft.replace(R.id.content_frame, fragment);
			ft.addToBackStack(backStateName);

			ft.commit();

		}

	}

	/**
	 * Shows a non-cancelable confirm dialog whose OK runs the same logout sequence as Alert. The
	 * typeface is applied after show(), because AlertDialog builds its message view and buttons
	 * only once shown.
	 */
	private void alartmsg_logout() {

		AlertDialog dialog = new AlertDialog.Builder(this)
				.setMessage(getString(R.string.Are_you_logout)).setCancelable(false)
				.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						logoutFromFacebook();
						Fregment_Host.this.getAppRootDir();

						sql_db = helper.getWritableDatabase();
						sql_db.execSQL("delete from currency_list");
						sql_db = helper_animities.getWritableDatabase();
						sql_db.execSQL("delete from aminities_list");
						sql_db = helper_Discover.getWritableDatabase();
						sql_db.execSQL("delete from discover_list");
						sql_db = dbHelper_Search.getWritableDatabase();
						sql_db.execSQL("delete from search_list");

						SharedPreferences preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						editor.clear();
						editor.commit();

						Intent int_settingg = new Intent(Fregment_Host.this, Fregment_Homepage.class);
						int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(int_settingg);
						finish();
						overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);

					}
				}).setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				}).show();
		TextView textView = (TextView) dialog.findViewById(android.R.id.message);
		Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
		textView.setTypeface(face);
		nbutton.setTypeface(face);
		pbutton.setTypeface(face);
	}
	/**
	 * Chooses the external files directory when storage is mounted writable, and otherwise the
	 * private "appRootDir" directory. It deletes the directory's direct children and returns it.
	 * Callers use only the deletion. File.delete does not remove non-empty subdirectories.
	 */
	private File getAppRootDir() {

		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {

			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			mExternalStorageAvailable = true;

			mExternalStorageWriteable = false;
		} else {

			mExternalStorageAvailable = mExternalStorageWriteable = false;
		}
		File appRootDir;
		if (mExternalStorageAvailable && mExternalStorageWriteable) {
			appRootDir = getExternalFilesDir(null);
		} else {
			appRootDir = getDir("appRootDir", Context.MODE_PRIVATE);
		}

		// Creates only the last path level, since mkdir does not create missing parents.
		if (!appRootDir.exists()) {
			appRootDir.mkdir();
		}

		Log.e("DB_Storage_Path-deleted----->", appRootDir.getAbsolutePath() + "");

		if (appRootDir.isDirectory()) {
			String[] children = appRootDir.list();
			for (int i = 0; i < children.length; i++) {
				new File(appRootDir, children[i]).delete();
			}
		}

		return appRootDir;
	}

	/**
	 * Builds the toggle that refreshes the options menu whenever the drawer opens or closes, and
	 * tints the back arrow with the app colour as the action bar's up indicator. syncState runs
	 * after the toggle is registered so the indicator matches the drawer's current open state.
	 */
	private void setupDrawer() {

		mDrawerToggle = new ActionBarDrawerToggle(
		this,mDrawerLayout,	R.string.drawer_open, R.string.drawer_close	) {

			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				Fregment_Host.this.supportInvalidateOptionsMenu();
			}

			public void onDrawerClosed(View view) {
			
				super.onDrawerClosed(view);
				Fregment_Host.this.supportInvalidateOptionsMenu();

			}
		};

		
			Drawable upArrow = activity.getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
			upArrow.setColorFilter(activity.getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
			getSupportActionBar().setHomeAsUpIndicator(upArrow);
			 mDrawerToggle.setDrawerIndicatorEnabled(true);
			

		mDrawerLayout.setDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 
		// The home button toggles the drawer, and the item is still passed on to the superclass.
		if(item.getItemId()==android.R.id.home) {
				if (mDrawerLayout.isDrawerOpen(mDrawer)) {
				mDrawerLayout.closeDrawer(mDrawer);
			} else {
				mDrawerLayout.openDrawer(mDrawer);

			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Forwards configuration changes so the toggle can update its indicator.
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggls
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Sends titles to the support action bar, which onCreate sets before any title is applied.
	 */
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		actionBar.setTitle(mTitle);
	}

	/**
	 * Decodes the stored Base64 text with DEFAULT flags and turns the bytes into a Bitmap. The
	 * result is null when the bytes are not an image, and invalid Base64 throws
	 * IllegalArgumentException.
	 */
	public static Bitmap decodeBase64(String input) {
		byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}

	/**
	 * Lets other screens change check_change without holding the activity instance.
	 */
	static class Trip_managment_state_1 {
		public static void meth_1(String string) {
			check_change = string;

		}
	}

	/**
	 * Re-reads "feed_back_value" into the static feed_back so a changed setting affects shake
	 * handling without recreating this activity. It needs activity to have been set by onCreate.
	 */
	static class FeedBack_Update {

		public static void feedback() {
			preferences = activity.getSharedPreferences("Renters", Context.MODE_PRIVATE);
			editor = preferences.edit();

			feed_back = preferences.getInt("feed_back_value", 0);

		}
	}

	/**
	 * Toggles the drawer from static code using the views bound by the most recent init.
	 */
	static class Change {

		public static void Method() {

			if (mDrawerLayout.isDrawerOpen(mDrawer)) {
				mDrawerLayout.closeDrawer(mDrawer);
			} else {

				mDrawerLayout.openDrawer(mDrawer);

			}
		}
	}

	/**
	 * Shows a long, swipe-dismissable snackbar with the R.string.Item text on this activity.
	 */
	@Override
	public void Meth() {

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
		Snackbar.with(getApplicationContext())

		.text(getResources().getString(R.string.Item))

		.color(getResources().getColor(R.color.app_color))

		.textColor(getResources().getColor(R.color.white))

		.textTypeface(tf)

		.swipeToDismiss(true)

		.duration(Snackbar.SnackbarDuration.LENGTH_LONG)

		.show(Fregment_Host.this); // activity where it is displayed

	}

	/**
	 * Holds the current feedback dialog so repeated shakes while it is visible do not open a
	 * second one.
	 */
	private Dialog feedBackDialog;

	/**
	 * Shows the feedback popup with Send disabled until the title field has text. Send builds an
	 * ACTION_SEND email with message/rfc822 type, addressed to R.string.email_id, with the title
	 * as subject and the description as body. It opens a chooser, falls back to a snackbar when no
	 * mail app exists, and then dismisses the dialog.
	 */
	private void custom_dialog_feed_back() {
		if (feedBackDialog != null && feedBackDialog.isShowing()) {
			return;
		}
		final Dialog dialog = new Dialog(Fregment_Host.this);
		feedBackDialog = dialog;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_feed_back_send);

		final EditText Edittext_tittle = (EditText) dialog.findViewById(R.id.login_username_edit_title);
		final EditText Editext_Desc = (EditText) dialog.findViewById(R.id.login_username_edit_description);

		TextView tv_cancel = (TextView) dialog.findViewById(R.id.textView_howitworrk_signup_cancel);
		final TextView tv_send = (TextView) dialog.findViewById(R.id.textView_howitworrk_signin_send_feedback);

		tv_send.setEnabled(false);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(Edittext_tittle, InputMethodManager.SHOW_IMPLICIT);

		Edittext_tittle.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Typing a first character enables Send and recolours it. Deleting back to an
				// empty title disables it again.
				if (s.length() == 0) {
					tv_send.setTextColor(getResources().getColor(R.color.feed_back_disable));
					tv_send.setEnabled(false);

				} else {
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
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL, new String[] { getResources().getString(R.string.email_id) });
				i.putExtra(Intent.EXTRA_SUBJECT, title);
				i.putExtra(Intent.EXTRA_TEXT, desc);
				try {
					startActivity(Intent.createChooser(i, "Sending mail..."));
				} catch (ActivityNotFoundException ex) {
					Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())

					.text(getResources().getString(R.string.no_clients))

					.color(getResources().getColor(R.color.app_color))

					.textColor(getResources().getColor(R.color.white))

					.textTypeface(tf)

					.swipeToDismiss(true)

					.duration(Snackbar.SnackbarDuration.LENGTH_LONG)

					.show(Fregment_Host.this); // activity where it is displayed

				}

				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Starts an asynchronous Facebook logout. The callbacks only log, so failures are silently
	 * dropped. Boolean.parseBoolean yields true only for "true", ignoring case.
	 */
	public void logoutFromFacebook() {
		mAsyncRunner.logout(Fregment_Host.this, new AsyncFacebookRunner.RequestListener() {
			@Override
			public void onComplete(String response, Object state) {
				System.out.println("----------facebook response---------------" + response);
				if (Boolean.parseBoolean(response) == true) {
					System.out.println("-----------facebook logout---------------");
				}

			}

			@Override
			public void onIOException(IOException e, Object state) {
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e, Object state) {
			}

			@Override
			public void onMalformedURLException(MalformedURLException e, Object state) {
			}

			@Override
			public void onFacebookError(FacebookError e, Object state) {
			}
		});
	}

	

	/**
	 * With exactly one back stack entry, such as the reservation fragment added in onCreate, Back
	 * finishes the activity instead of popping to an empty content frame.
	 */
	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
			finish();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Shows the logout confirmation with PkDialog. The positive slot is labelled cancel and only
	 * dismisses, while the negative slot is labelled ok and performs the logout.
	 */
	private void Alert(String title, String alert) {

		final PkDialog mDialog = new PkDialog(Fregment_Host.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.cancel), new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();

			}
		});

		mDialog.setNegativeButton(getResources().getString(R.string.ok), new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The order is: dismiss, Facebook logout, delete app-directory files, empty the
				// four tables, clear every preference, then go to Fregment_Homepage. Clearing
				// preferences also removes the setting markers, so the next signed-in init seeds
				// the defaults again.
				mDialog.dismiss();

				logoutFromFacebook();
				Fregment_Host.this.getAppRootDir();

				sql_db = helper.getWritableDatabase();
				sql_db.execSQL("delete from currency_list");
				sql_db = helper_animities.getWritableDatabase();
				sql_db.execSQL("delete from aminities_list");
				sql_db = helper_Discover.getWritableDatabase();
				sql_db.execSQL("delete from discover_list");
				sql_db = dbHelper_Search.getWritableDatabase();
				sql_db.execSQL("delete from search_list");

				SharedPreferences preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.clear();
				editor.commit();

				Intent int_settingg = new Intent(Fregment_Host.this, Fregment_Homepage.class);
				int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(int_settingg);
				finish();
				overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);

			}
		});

		mDialog.show();

	}
}
