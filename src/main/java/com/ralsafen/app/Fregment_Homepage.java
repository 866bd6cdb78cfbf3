/*
 * Hosts the app's home screen, which has a navigation drawer and a content frame that shows the
 * fragment the drawer selects; the drawer's menu and header depend on whether a user name is
 * stored in the "Renters" preferences. onCreate loads preference values into static fields. It
 * then calls init to bind views, register for push messages, fetch the profile and build the menu
 * arrays, and picks the first screen from intent extras through selectItem_LogIn or
 * selectItem_LogOut. Logout clears local tables, files and preferences and restarts this activity,
 * which then routes to the how-it-works screen. While the activity is resumed and feedback is
 * enabled, a shake opens an email feedback dialog.
 */
package com.ralsafen.app;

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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import android.view.KeyEvent;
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
import com.melberel.db.DBHelper_Search_New;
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
import java.util.Locale;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pushnotification.GCMInitializer;

public class Fregment_Homepage extends ActionBarActivity implements IConstant_WebService {

	/**
	 * Set to this activity in onCreate. The static helper classes and setupDrawer reach resources
	 * and preferences through it, so they depend on onCreate having run.
	 */
	static FragmentActivity activity;
	public static Fregment_Homepage fregment_Homepage;
	static	String Main_Session;
	/**
	 * Read by selectItem_LogIn position 2: only while it equals "name" does the trips fragment
	 * receive the edttext argument. Push extras and Trip_managment_state.meth change it, and being
	 * static it keeps its value across instances of this activity.
	 */
	static String check_change = "name";
	static String Notification_Enable_session="";
     static String shared_currencylist_value = "";
	static String Notification_Sound_Enable_session="";
	static String Feed_back_Enable_session="";
	static String BandWidth_Enable_session="";
	/**
	 * Shake feedback works only when this is 1. onCreate reads it from feed_back_value with
	 * default 0, and init and FeedBack_Update.feedback read it again.
	 */
	static int feed_back=1;
	// SharedPrefrence Variables
	static	String Name;
	static String LastName;
	static	String image;
	static	String Email;
	private static SharedPreferences preferences;
	ActionBar actionBar;
	static	DrawerLayout mDrawerLayout;
	static ListView mDrawerList;
	ActionBarDrawerToggle mDrawerToggle;
	private static RelativeLayout mDrawer;
	RelativeLayout btn_signin_signup;
	AsyncFacebookRunner mAsyncRunner;
	// nav drawer title
	static  String[] title ;
	// slide menu item icon
	int[] icon;
	private DBHelper helper;
	private DBHelper_Aminities helper_animities;
	private DBHelper_Discover helper_Discover;
	private DBHelper_Search_New dbHelper_Search;
	private SQLiteDatabase sql_db;
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;

	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	private ShakeDetector mShakeDetector;

	private static SharedPreferences.Editor editor;

	Bitmap bitmap = null;
	TextView btn_name;
	/**
	 * Fragment instances created once per activity and reused by each drawer selection, so a
	 * fragment keeps its own fields between visits while this activity lives. fragment_trip1 and
	 * fragment_wishlist are separate WishList_Tab objects.
	 */
	Fragment fragment_discover = new Fregment_Discover();
	Fragment fragment_search = new Search_new_fragment();
	Fragment fragment_how_it_work = new Fregment_HowItWorks_1();
	Fragment fragment_whyhost = new Fregment_WhyHost_1();
	Fragment fragment_setting = new Fregment_Settings();
	Fragment fragment_trip = new Fragment_New_Your_Trips();
	Fragment fragment_trip1 = new WishList_Tab();
	Fragment fragment_history = new Fragment_History();
	Fragment fragment_wishlist = new WishList_Tab();
	Fragment fragment_inbox = new Fregment_Inbox();
	Fragment switch_to_host = new Reservation();
	View drawer_list;
	static ImageView2 imageView_profile_image;
	ColorDrawable colorDrawable = new ColorDrawable();

	HomeMenuListAdapter mMenuAdapter;

	private Stack<Fragment> fragmentStack;

	/**
	 * Routing keys and push-message details taken from the launch intent in onCreate and read by
	 * the routing block there.
	 */
	String bundle_search = "";
	String bundle_value = "";
	String bundle_conv_id_value = "";
	String bundle_conv_Name_value = "";
	String bundle_conv_Image_value = "";
	String bundle_Rental_id_value = "";
	String bundle_Host_id_value = "";
	/**
	 * Values that init writes as first-run defaults when the matching marker string is missing
	 * from preferences.
	 */
	int notifi_enable = 1;
	int notifi_sound = 1;
	int band_width_mode=1;
	int feed_back_=1;


	private static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private final Facebook facebook = new Facebook(APP_ID);
	String update_profile_image = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fregment_homepage);
		// init calls logoutFromFacebook, which uses this runner, so the runner must exist before
		// init runs.
		mAsyncRunner = new AsyncFacebookRunner(facebook);

		System.out.println("Language-------------------------------->" + Locale.getDefault().getDisplayLanguage());
		activity = this;
		fragmentStack = new Stack<Fragment>();
		helper = new DBHelper(this);
		helper_animities = new DBHelper_Aminities(this);
		helper_Discover = new DBHelper_Discover(this);
		dbHelper_Search = new DBHelper_Search_New(this);
		fregment_Homepage=this;

		actionBar = getSupportActionBar();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));

		actionBar.setHomeButtonEnabled(true);
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setTitle("");

		try {
			// Logs a Base64 SHA digest of each signing certificate of the package. A missing
			// package or algorithm is swallowed, so start-up goes on.
			PackageInfo info = getPackageManager().getPackageInfo("com.ralsafen.app", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("MY KEY HASH JANE:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}

		// These static preferences and editor objects are also reassigned
		// by check1 and FeedBack_Update.
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		shared_currencylist_value = preferences.getString("currency_valuw", "");
		Main_Session = preferences.getString("sess", "");
		Name = preferences.getString("UserName_f", "");
		LastName = preferences.getString("UserName_l", "");
		image = preferences.getString("Photos", "");
		Email = preferences.getString("UserEmail", "");
		Notification_Enable_session = preferences.getString("notifi_enable", "");
		Notification_Sound_Enable_session = preferences.getString("notifi_sound_enable", "");
		Feed_back_Enable_session = preferences.getString("feedback_session", "");
		BandWidth_Enable_session = preferences.getString("bandwidth_session", "");
		// A missing key gives 0, which keeps shake feedback off until init writes the default of 1
		// on first run.
		feed_back = preferences.getInt("feed_back_value", 0);

		// ShakeDetector initialization

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mShakeDetector = new ShakeDetector();

		// An empty or blank stored currency is replaced by USD and saved, so code running after
		// this point finds a currency code.
		if ((shared_currencylist_value.trim().length() <= 0)) {
			shared_currencylist_value = "USD";
			editor.putString("currency_valuw", "USD");
			editor.commit();
		}

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// The keys are checked in this order and each present one overwrites bundle_value, so the
		// last present key wins. For example, extras holding both LOGIN_SIGN_UP and WHY_HOST leave
		// bundle_value as the WHY_HOST value. PUSH_NOTIFI_TRIP_OPEN sets check_change instead.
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
			if (extras.containsKey("WHY_HOST")) {
				bundle_value = extras.getString("WHY_HOST");
			}
		}


		// init must run before the next lines: it finds mDrawerLayout, mDrawerList and the header
		// views and fills title and icon, which the adapter and the selectItem calls below use.
		init();
		mTitle = mDrawerTitle = getTitle();
		// set a custom shadow that overlays the main content when the drawer
		// opens
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

		mMenuAdapter = new HomeMenuListAdapter(this, title, icon);
		mDrawerList.setAdapter(mMenuAdapter);
		mMenuAdapter.notifyDataSetChanged();

		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
		mDrawerLayout, /* DrawerLayout object */
		R.string.drawer_open, /* "open drawer" description for accessibility */
		R.string.drawer_close /* "close drawer" description for accessibility */
		) {
			public void onDrawerClosed(View view) {

				super.onDrawerClosed(view);

			}

			public void onDrawerOpened(View drawerView) {

				super.onDrawerOpened(drawerView);
			}
		};
		setupDrawer();
		Log.e("bundle_value--------------->", "" + bundle_value);

		Log.e("bundle_conv_id_value--------------->", "" + bundle_conv_id_value);

		// Routing runs only on a fresh start. When the activity is recreated with saved state, the
		// fragment manager restores the content fragment instead.
		if (savedInstanceState == null) {
			// With no stored session, the user goes to the how-it-works activity and this one
			// finishes. Logout clears preferences, so a restart after logout ends up here.
			if (Main_Session.equals("")) {

				Intent int_how = new Intent(Fregment_Homepage.this, Fregment_Activity_HowItWorks_1_Home.class);
				startActivity(int_how);
				Fregment_Homepage.this.finish();

			} else {
				// A stored first name marks a signed-in user. bundle_value then maps to a position
				// of the nine-item menu, and any unmatched value, including the empty default,
				// opens Discover at position 1.
				if (!Name.equals("")) {

					if(bundle_value.equals("msg_host"))
					{
						selectItem_LogIn(4,"");
					}

					else if(bundle_value.equals("Search"))
					{
						selectItem_LogIn(0,"Search");
					}

					else if(bundle_value.equals("Wishlist"))
					{
						selectItem_LogIn(3,"Wishlist");
					}

					else if(bundle_value.equals("Your Reservation"))
					{
						selectItem_LogIn(5,"reservation");
					}

					else if (bundle_value.equals("MY_TRIP")) {
						selectItem_LogIn(2,"MY_TRIP");
					}

					else if(bundle_value.equals("WHY_HOST"))
					{
						// Uses the logged-out switch so Why Host can show. That method sets the
						// title from the logged-in array, where title[4] is Inbox, so the title is
						// overwritten and the checked Inbox row is cleared afterwards.
						selectItem_LogOut(4);
						mDrawerList.setItemChecked(4, false);
						setTitle("Why Host");
					}

					else if (bundle_value.equals("Sign_Up")) {
						// Discover is committed underneath the welcome screen that starts on top
						// of it.
						selectItem_LogIn(1, "trip");
						Intent int_detail = new Intent(Fregment_Homepage.this, welcome_screen_new.class);
						startActivity(int_detail);
						overridePendingTransition(R.anim.enter, R.anim.exit);
					}

					else if (bundle_value.equals("Your Trips")) {
						selectItem_LogIn(2,"trip");
					}

					else if (bundle_value.equals("Add_Room_Bed")) {
						selectItem_LogIn(5,"");
					}

					else if (bundle_value.equals("Call_Listing")) {
						selectItem_LogIn(5,"");
					} 
					
					else if (bundle_value.equals("Listspace")) {
						selectItem_LogOut(3);
					}
					

					else if (bundle_value.equals("msg")) {

						// Inbox is committed, then the chat screen opens with the push
						// conversation details and this activity finishes.
						selectItem_LogIn(4,"");
						Intent int_detail = new Intent(Fregment_Homepage.this, Chat_Details_Tabs.class);
						int_detail.putExtra("CHAT_DETAIL_NAME", bundle_conv_Name_value);
						int_detail.putExtra("CHAT_DETAIL_CON_ID", bundle_conv_id_value);
						int_detail.putExtra("CHAT_DETAIL_CON_IMAGE", bundle_conv_Image_value);
						int_detail.putExtra("CHAT_DETAIL_CON_RENTALID", bundle_Rental_id_value);
						int_detail.putExtra("CHAT_DETAIL_CON_HOSTID", bundle_Host_id_value);
						int_detail.putExtra("CHAT_DETAIL_TRIP_STATUS", "upcoming");
						startActivity(int_detail);
						Fregment_Homepage.this.finish();

					} else {
						selectItem_LogIn(1, "trip");
					}

				} else {

					// Signed out, Listspace goes to position 3, which starts the sign-in screen;
					// any other value shows Discover. WHY_HOST then runs a second transaction, so
					// Why Host replaces Discover as the content.
					if (bundle_value.equals("Listspace")) {
						selectItem_LogOut(3);
					}
					else {
						selectItem_LogOut(1);
					}

					if(bundle_value.equals("WHY_HOST"))
					{
						selectItem_LogOut(4);
					}

				}

			}
		}

		// init hides the sign-in row once a name is stored, so this handler is reached while
		// signed out.
		btn_signin_signup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intlogin = new Intent(Fregment_Homepage.this, SignUp_SignIn.class);
				intlogin.putExtra("Login_Callling", "Normal");
				startActivity(intlogin);
				overridePendingTransition(R.anim.enter, R.anim.exit);
				mDrawerLayout.closeDrawer(mDrawer);
			}
		});

		// Clicks on the drawer panel open the profile only for a signed-in user; otherwise nothing
		// happens.
		mDrawer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!Name.equals("")) {
					Intent intprofile = new Intent(Fregment_Homepage.this, Profile_View.class);
					startActivity(intprofile);
					overridePendingTransition(R.anim.enter, R.anim.exit);

					mDrawerLayout.closeDrawer(mDrawer);
				}

			}
		});

		btn_name.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intprofile = new Intent(Fregment_Homepage.this, Profile_View.class);
				startActivity(intprofile);
				overridePendingTransition(R.anim.enter, R.anim.exit);

				mDrawerLayout.closeDrawer(mDrawer);

			}
		});

		// The listener is attached here but receives events only between onResume and onPause,
		// where it is registered with the sensor manager.
		mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {

			@Override
			public void onShake(int count) {
				// Shaking the device opens the feedback dialog when feedback is enabled
				if(feed_back==1){
					custom_dialog_feed_back();
			}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Register the shake detector on the accelerometer while in the foreground
		mSensorManager.registerListener(mShakeDetector, mAccelerometer,	SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onPause() {
		// Add the following line to unregister the Sensor Manager onPause
		mSensorManager.unregisterListener(mShakeDetector);
		super.onPause();
	}


	private void init() {
		// Push registration runs on each init. A successful callback stores the id under gcm_id,
		// and errors are ignored.
		GCMInitializer initializer = new GCMInitializer(this, new GCMInitializer.CallBack() {

			@Override
			public void onRegisterComplete(String registrationId) {

				editor.putString("gcm_id", registrationId);
				editor.commit();
				System.out.println("GCM ID 1    " + registrationId);
				System.out.println("GCM ID 1  share  "
						+ preferences.getString("gcm_id", ""));
			}

			@Override
			public void onError(String errorMsg) {

			}
		});

		initializer.init();

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.drawer_list);
		mDrawer = (RelativeLayout) findViewById(R.id.drawer);
		btn_signin_signup = (RelativeLayout) findViewById(R.id.button_signup);
		btn_name = (TextView) findViewById(R.id.button_signup_name);
		imageView_profile_image = (ImageView2) findViewById(R.id.imageView_profile_image_home_home);
		// The profile image and name stay hidden unless a name is stored; in that case the block
		// below shows them and hides the sign-in row.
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

		// Both branches request the host profile for the stored email, so check1 runs whether or
		// not a photo is stored. The email is URL-encoded into the query.
		if (!image.equals("")) {
			
			check1("https://rentacar.example/json/host_profile?email_id=" + Uri.encode(Email));

		}else
		{
			
			check1("https://rentacar.example/json/host_profile?email_id=" + Uri.encode(Email));

		}


		if (!Name.equals("")) {

			btn_name.setText(Name);
			btn_signin_signup.setVisibility(View.GONE);
			imageView_profile_image.setVisibility(View.VISIBLE);
			btn_name.setVisibility(View.VISIBLE);
			
			// A signed-in user triggers one more profile request. Each check1 call uses its own
			// request queue, so the responses arrive independently.
			check1("https://rentacar.example/json/host_profile?email_id=" + Uri.encode(Email));
			if (!LastName.equals("")) {
				btn_name.setText(Name + " " + LastName);
			}

			// The marker strings record that defaults were written. While a marker is empty, the
			// setting is stored as 1 and the marker is set, so later starts leave the stored int
			// alone.
			if(Notification_Enable_session.equals(""))
			{
				editor.putInt("notifi_sett_",notifi_enable);
				editor.putString("notifi_enable","notifi_enable");
				editor.commit();
				Log.e("Notification_Enable_session --inside---if--->: ", "" + notifi_enable);

			}

			if(Notification_Sound_Enable_session.equals(""))
			{
				editor.putInt("notifi_sett_sound",notifi_sound);
				editor.putString("notifi_sound_enable","notifi_sound_enable");
				editor.commit();
				Log.e("Notification_Sound_Enable_session-inside--if-->: ", "" + notifi_sound);

			}

			// Nine entries matching cases 0 to 8 of selectItem_LogIn. Logout at index 7 opens the
			// confirmation dialog.
			title = new String[] { "Search", "Discover", "Trips Manage",
					"Wish List", "Inbox", "Switch to host","Settings","Logout","Help" };


			icon = new int[] { R.drawable.icon_search, R.drawable.discover,R.drawable.icon_trip,
					R.drawable.whislist, R.drawable.blue_inbox, R.drawable.switch_host, R.drawable.icon_set, R.drawable.logout2, R.drawable.blue_help};

		}

		else {

			// Seven entries matching cases 0 to 6 of selectItem_LogOut. List Your Car at index 3
			// starts the sign-in screen.
			title = new String[] { "Search", "Discover", "How It Works",
					"List Your Car","Why Host","Settings","Help" };
			icon = new int[] { R.drawable.icon_search, R.drawable.discover,
					R.drawable.howits, R.drawable.list,R.drawable.switch_host,R.drawable.icon_set, R.drawable.blue_help };

		}


		// Unlike the other defaults, feedback reads preferences again after committing. The static
		// feed_back therefore becomes 1 at once, and a shake in this session opens the dialog.
		if(Feed_back_Enable_session.equals(""))
		{
			editor.putInt("feed_back_value",feed_back_);
			editor.putString("feedback_session","feed_back_enable");
			editor.commit();
			preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
			editor = preferences.edit();
			feed_back = preferences.getInt("feed_back_value", 0);

			Log.e("FeedBack_Enable_session-inside--if-->: ", "" + feed_back_);

		}

		if(BandWidth_Enable_session.equals(""))
		{
			editor.putInt("bandwidth",band_width_mode);
			editor.putString("bandwidth_session","band_width_enable");
			editor.commit();
			Log.e("BandWidth_Enable_session-inside--if-->: ", "" + band_width_mode);

		}
		// Ends any Facebook session each time the activity builds its screen. The call is
		// asynchronous and its outcome is only logged.
		logoutFromFacebook();
	}

	/**
	 * Scales so the longer side is 200 px, using integer division. For example, 800x600 gives
	 * 200x150, 300x900 gives 66x200, and a square goes through the else branch to 200x200.
	 */
	private Bitmap Resize_Bitmap(Bitmap bitmap2) {
		// original measurements
		int origWidth = bitmap2.getWidth();
		int origHeight = bitmap2.getHeight();

		final int destSize = 200;
		int destWidth;
		int destHeight;

		// the longer side becomes 200 px, the other keeps the aspect ratio
		if (origWidth > origHeight) {
			destWidth = destSize;
			destHeight = origHeight * destSize / origWidth;
		} else {
			destHeight = destSize;
			destWidth = origWidth * destSize / origHeight;
		}
		// we create an scaled bitmap so it reduces the image, not just
		// trim it
		return Bitmap.createScaledBitmap(bitmap2, destWidth,
				destHeight, false);
	}

	/**
	 * Sends a click to the logged-in or logged-out switch depending on whether a name is stored.
	 * Any exception thrown there is logged and the drawer is closed.
	 */
	private class DrawerItemClickListener implements
	ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Log.d("title ----->: ", "" + title);
			try {
				if (!Name.equals("")) {
					selectItem_LogIn(position, "trip");
				} else {

					selectItem_LogOut(position);
				}
			} catch (Exception ex) {
				Log.e("DrawerItemClick", "selectItem failed", ex);
				mDrawerLayout.closeDrawer(mDrawer);

			}
		}
	}

	/**
	 * Confirms logout with a platform AlertDialog and, on ok, performs the same clean-up as the
	 * PkDialog in Alert.
	 */
	private void alartmsg_logout() {

			AlertDialog dialog = new AlertDialog.Builder(Fregment_Homepage.this).setMessage(getString(R.string.Are_you_logout))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							logoutFromFacebook();
							
							getAppRootDir();
							
							sql_db = helper.getWritableDatabase();
							sql_db.execSQL("delete from currency_list");

							sql_db = helper_animities.getWritableDatabase();
							sql_db.execSQL("delete from aminities_list");

							sql_db = helper_Discover.getWritableDatabase();
							sql_db.execSQL("delete from discover_list");

							sql_db = dbHelper_Search.getWritableDatabase();
							sql_db.execSQL("delete from search_list1");


							SharedPreferences preferences = Fregment_Homepage.this.getSharedPreferences("Renters", Context.MODE_PRIVATE);

							SharedPreferences.Editor editor = preferences.edit();

							editor.clear();
							editor.commit();

							Intent int_settingg = new Intent(Fregment_Homepage.this,Fregment_Homepage.class);
							int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(int_settingg);
							Fregment_Homepage.this.finish();
							overridePendingTransition(R.anim.fade_in_1,
									R.anim.fade_out_1);

						}
					})
					.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					}).show();
			// The message view and buttons exist only after show(), because getButton returns null
			// before the dialog is created, so the font is applied after it.
			TextView textView = (TextView) dialog.findViewById(android.R.id.message);
			Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

			Typeface face = Typeface.createFromAsset(getAssets(),
					"fonts/Raleway-Regular.ttf");

			textView.setTypeface(face);

			nbutton.setTypeface(face);
			pbutton.setTypeface(face);


		}

	

	/**
	 * Picks the external files directory when external storage is mounted writable, otherwise a
	 * private internal directory. It creates the directory if missing and deletes its direct
	 * children. File.delete removes only files and empty folders, so non-empty subfolders stay.
	 * Logout calls this for the deletion and ignores the returned directory.
	 */
	private File getAppRootDir() {
		File appRootDir = null;

		boolean externalStorageAvailable = false;
		boolean externalStorageWriteable = false;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			externalStorageAvailable = externalStorageWriteable = true;

		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			externalStorageAvailable = true;
			externalStorageWriteable = false;

		} else {
			externalStorageAvailable = externalStorageWriteable = false;

		}

		// Read-only media fall through to the internal directory, because both flags must be true.
		if (externalStorageAvailable && externalStorageWriteable) {
			appRootDir = getExternalFilesDir(null);
		} else {
			appRootDir = getDir("appRootDir", Context.MODE_PRIVATE);
		}
		if (!appRootDir.exists()) {
			appRootDir.mkdir();

		}
		Log.e("DB_Storage_Path-deleted----->", "" + appRootDir.getAbsolutePath());

		if (appRootDir.isDirectory()) {

			String[] children = appRootDir.list();

			for (int i = 0; i < children.length; i++) {

				new File(appRootDir, children[i]).delete();

			}

		}


		return appRootDir;
	}

	/**
	 * Applies a logged-in drawer choice: positions 0 to 4 and 6 replace the content fragment, 5
	 * and 8 start activities, and 7 asks to confirm logout. The transaction is committed for each
	 * position, even when it replaces nothing, and the row is checked and the title set from
	 * title[position]. Position 5 therefore still shows Switch to host in the action bar.
	 */
	private void selectItem_LogIn(int position, String text) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		switch (position) {
		case 0:
			ft.replace(R.id.content_frame, fragment_search);
			break;
		case 1:

			ft.replace(R.id.content_frame, fragment_discover);
			break;


		case 2:

			// MY_TRIP shows the trips fragment with whatever arguments it already had. Other text
			// passes edttext only while check_change is "name"; for example, a drawer click sends
			// "trip", so the fragment gets edttext=trip.
			if (text.equals("MY_TRIP")) {
				ft.replace(R.id.content_frame, fragment_trip);
			} else {
				if (check_change.equals("name")) {
					ft.replace(R.id.content_frame, fragment_trip);
					Bundle bundle = new Bundle();
					bundle.putString("edttext", text);
					fragment_trip.setArguments(bundle);
				} else {
					ft.replace(R.id.content_frame, fragment_trip);

				}
			}
			break;
		case 3:

			// Both branches show the same wish list tab; the Wishlist text does not change the
			// fragment.
			if (text.equals("Wishlist")) {
				ft.replace(R.id.content_frame, fragment_trip1);
			} else {
				ft.replace(R.id.content_frame, fragment_trip1);
			}
			break;

		case 4:
			ft.replace(R.id.content_frame, fragment_inbox);
			break;

		case 5:


			// Host mode is a separate activity, and this activity is not finished here.
			Intent int_settingg = new Intent(  Fregment_Homepage.this,Fregment_Host.class);
			int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(int_settingg);


			break;
		case 6:
			ft.replace(R.id.content_frame, fragment_setting);
			break;

		case 7:
			// The PkDialog in Alert carries out logout only when its ok button is pressed.
			Alert(getResources().getString(R.string.Are_you_logout), "");

			break;
			
		case 8:
			
			 Intent help = new Intent(Fregment_Homepage.this,Help_activity.class);
			 help.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 startActivity(help);		
			
			
			break;

		default:
			break;

		}

		// FragmentTransaction.commit is asynchronous, so the replacement takes effect after this
		// method returns.
		ft.commit();

		mDrawerList.setItemChecked(position, true);
		setTitle(title[position]);
		mDrawerLayout.closeDrawer(mDrawer);

	}

	/**
	 * Exit confirmation with a platform AlertDialog. On Lollipop and later, finishAndRemoveTask
	 * also drops the task from recents; older versions only finish.
	 */
	private void alartExit() {

			AlertDialog dialog = new AlertDialog.Builder(Fregment_Homepage.this).setMessage(getString(R.string.Are_you_Exit))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
								finishAndRemoveTask();
							}

							else {
								finish();
							}

						}
					})
					.setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					}).show();
			TextView textView = (TextView) dialog.findViewById(android.R.id.message);
			Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

			Typeface face = Typeface.createFromAsset(getAssets(),
					"fonts/Raleway-Regular.ttf");

			textView.setTypeface(face);

			nbutton.setTypeface(face);
			pbutton.setTypeface(face);


		}

	
	
	/**
	 * Builds the toggle that is registered as the drawer listener; it invalidates the options menu
	 * whenever the drawer opens or closes. The method also tints the material back arrow grey for
	 * use as the up indicator. syncState comes after the listener is set, so the indicator matches
	 * the current drawer state.
	 */
	private void setupDrawer() {
		mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
				mDrawerLayout, /* DrawerLayout object */
				R.string.drawer_open, /*
									 * "open drawer" description for
									 * accessibility
									 */
				R.string.drawer_close /*
								 * "close drawer" description for accessibility
								 */
				) {
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				supportInvalidateOptionsMenu(); // creates call to
				// onPrepareOptionsMenu()
			}

			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);

				supportInvalidateOptionsMenu(); // creates call to
				// onPrepareOptionsMenu()
			}
		};

		Drawable upArrow = activity.getResources().getDrawable(
				R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(
				activity.getResources().getColor(R.color.grey_action_bar),
				PorterDuff.Mode.SRC_ATOP);

		// Set the drawable as the ActionBar's Up Indicator
		actionBar.setHomeAsUpIndicator(upArrow);

		mDrawerToggle.setDrawerIndicatorEnabled(true);
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button toggles the drawer directly. The item still passes to super, so the
		// default handling runs too.
		if (item.getItemId() == android.R.id.home) {
			if (mDrawerLayout.isDrawerOpen(mDrawer)) {
				mDrawerLayout.closeDrawer(mDrawer);
			} else {
				mDrawerLayout.openDrawer(mDrawer);
			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean _return = false;

		// Back, and Home if delivered, with no repeat is consumed. While Discover is visible an
		// exit confirmation shows; otherwise this activity is started again with
		// FLAG_ACTIVITY_CLEAR_TOP. Key repeats and other keys return false without calling super.
		if ((keyCode == KeyEvent.KEYCODE_HOME) && (event.getRepeatCount() == 0)) {
			if (fragment_discover.isVisible()) {

				Alert_Exit(getResources().getString(R.string.Are_you_Exit), "");

			} else {
				Intent int_settingg = new Intent(this, Fregment_Homepage.class);
				int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(int_settingg);
			}
			_return = true;

		} else if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

			if (fragment_discover.isVisible()) {

				Alert_Exit(getResources().getString(R.string.Are_you_Exit), "");

			} else {
				Intent int_settingg = new Intent(this, Fregment_Homepage.class);
				int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(int_settingg);
			}
			_return = true;

		} else {

			_return = false;
		}

		return _return;
	}

	/**
	 * The positive slot carries the cancel label and only dismisses. The negative slot carries ok
	 * and closes the activity, using finishAndRemoveTask on Lollipop and later.
	 */
	private void Alert_Exit(String title, String message) {
		final PkDialog mDialog = new PkDialog(this);

		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(message);
		mDialog.setPositiveButton(getResources().getString(R.string.cancel),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();

					}
				});
		mDialog.setNegativeButton(getResources().getString(R.string.ok),
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						mDialog.dismiss();

						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							finishAndRemoveTask();
						} else {
							finish();
						}

					}
				});
		mDialog.show();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Forwarded so the drawer toggle can update its indicator after rotation or other
		// configuration changes.
		mDrawerToggle.onConfigurationChanged(newConfig);

	}

	/**
	 * Titles go to the support action bar, and each drawer selection passes through here.
	 */
	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		actionBar.setTitle(mTitle);
	}

	

	public static Bitmap decodeBase64(String input) {
		// Input that is not Base64 throws IllegalArgumentException, and
		// bytes that do not form an image yield null.
		byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0,decodedByte.length);
	}

	
	@Override
	public void Meth() {

		// Shows a long, swipe-dismissable Snackbar with the Item string in the app colours and
		// font.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

		 Snackbar.with(getApplicationContext()) //context
			.text(getResources().getString(R.string.Item))
			.color(getResources().getColor(R.color.app_color))
			.textColor(getResources().getColor(R.color.white))
			.textTypeface(tf)
			.swipeToDismiss(true)
			.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
			.show(this); //activity where it is displayed
	}
	
	
	/**
	 * Holds the latest feedback dialog so that repeated shake events do not stack dialogs.
	 */
	private Dialog feedBackDialog;

	private void custom_dialog_feed_back() {
		// A dismissed dialog reports isShowing false, so the next shake builds a fresh one.
		if (feedBackDialog != null && feedBackDialog.isShowing()) {
			return;
		}
		final Dialog dialog = new Dialog(Fregment_Homepage.this);
		feedBackDialog = dialog;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_feed_back_send);

		
		final EditText Edittext_tittle = (EditText) dialog
				.findViewById(R.id.login_username_edit_title);
		final EditText Editext_Desc = (EditText) dialog
				.findViewById(R.id.login_username_edit_description);
		TextView tv_cancel = (TextView) dialog.findViewById(R.id.textView_howitworrk_signup_cancel);
		final TextView tv_send = (TextView) dialog.findViewById(R.id.textView_howitworrk_signin_send_feedback);
		
		// Send starts disabled, and the watcher below enables it only while the title is
		// non-empty. The description may be empty.
		tv_send.setEnabled(false);
		
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	      imm.showSoftInput(Edittext_tittle, InputMethodManager.SHOW_IMPLICIT);
		
	      Edittext_tittle.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {

				}
				
				@Override
				public void afterTextChanged(Editable s) {

					if(s.length()==0)
					{
						tv_send.setTextColor(getResources().getColor(R.color.feed_back_disable));
						tv_send.setEnabled(false);
					}

					else
					{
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
				
				String title=Edittext_tittle.getText().toString();
				String desc=Editext_Desc.getText().toString();
				
				 // The message/rfc822 type with a chooser targets mail apps, addressed to
				 // R.string.email_id. If no app can handle it, a Snackbar is shown. The dialog
				 // closes in both cases.
				 Intent i = new Intent(Intent.ACTION_SEND);
			      i.setType("message/rfc822");
			      i.putExtra(Intent.EXTRA_EMAIL  , new String[]{getResources().getString(R.string.email_id)});
			      i.putExtra(Intent.EXTRA_SUBJECT, title);
			      i.putExtra(Intent.EXTRA_TEXT   , desc);
			      try {
			    	
			         startActivity(Intent.createChooser(i, "Sending mail..."));
			         
			      } catch (ActivityNotFoundException ex) {
			         
			         Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

					 Snackbar.with(getApplicationContext()) //context
						.text(getResources().getString(R.string.no_clients))
						.color(getResources().getColor(R.color.app_color))
						.textColor(getResources().getColor(R.color.white))
						.textTypeface(tf)
						.swipeToDismiss(true)
						.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
						.show(Fregment_Homepage.this); //activity where it is displayed

			      }
				
				dialog.dismiss();
			}
		});

		dialog.show();

	}
	
	/**
	 * Logs out asynchronously. Boolean.parseBoolean is true only for "true" in any letter case, so
	 * other responses are just printed. Each error callback is empty.
	 */
	public void logoutFromFacebook() {
		mAsyncRunner.logout(this, new AsyncFacebookRunner.RequestListener() {
			@Override
			public void onComplete(String response, Object state) {
				System.out.println("----------facebook response---------------"+ response);
				if (Boolean.parseBoolean(response) == true) {
					System.out.println("-----------facebook logout---------------");
				}
			}

			@Override
			public void onIOException(IOException e, Object state) {
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e,
					Object state) {
			}

			@Override
			public void onMalformedURLException(MalformedURLException e,
					Object state) {
			}

			@Override
			public void onFacebookError(FacebookError e, Object state) {
			}
		});
	}
	
	/**
	 * Fetches the profile with a GET on a fresh Volley queue whose cache is cleared first, and
	 * stops that queue on success or error. For each element of user_Details it stores the id
	 * under "id" in preferences, sets the drawer name and loads the photo, so with several
	 * elements the last one wins. A missing key throws JSONException, which is printed and ends
	 * processing.
	 */
	public void check1(String  url) {
		System.out.println("------Profile url -------->"+ url);
		final RequestQueue queue = Volley.newRequestQueue(this);
		queue.getCache().clear();

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				queue.stop();
				System.out.println("---------gggg-------->"+ response);
				try {

					JSONObject obj3 = new JSONObject(response);
					JSONArray jarray = obj3.getJSONArray("user_Details");
					if (jarray.length() > 0) {

						for (int i = 0; i < jarray.length(); i++) {
							JSONObject object1 = jarray.getJSONObject(i);
							String id = object1.getString("id");
							System.out.println("-----id--->"+ id);
							String user_name = object1.getString("user_name");

							preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
							 editor = preferences.edit();
							 editor.putString("id", id);
							 editor.commit();
							
							
							System.out.println("=============Name=============>" + Name);
							
							// A stored first name takes priority over the server user_name.
							// LastName is not appended here, so a response replaces the full name
							// set in init with the first name alone.
							if (!Name.equals("")) {

								btn_name.setText(Name);
								
								
								}
								else {
									
									btn_name.setText(user_name);
									
								}
							
							
							 String str_photo = object1.getString("photo1");
							 
							 

							 if ((str_photo != null) && (!str_photo.equals("")) && (str_photo.contains("https://"))) {

									Picasso.with(Fregment_Homepage.this).load(str_photo).placeholder(R.drawable.profile_no_image).into(imageView_profile_image);

								} else {

									
									update_profile_image="https://rentacar.example/images/users/"+str_photo.toString();
									System.out.println("---------chenage photo-------->"+ update_profile_image);
									
									
									Picasso.with(Fregment_Homepage.this).load(update_profile_image).placeholder(R.drawable.profile_no_image).into(imageView_profile_image);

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
				queue.stop();
			}
		});

		queue.add(stringRequest);
	}
	
	/**
	 * Logout confirmation used from drawer position 7. Ok ends the Facebook session, deletes app
	 * files and empties currency_list, aminities_list, discover_list and search_list1. It then
	 * clears each Renters preference, including the session and gcm_id, and restarts this
	 * activity, which finds no session and moves to the how-it-works screen.
	 */
	private void Alert(String title, String alert) {

		final PkDialog mDialog = new PkDialog(Fregment_Homepage.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.cancel),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();

					}
				});

		mDialog.setNegativeButton(getResources().getString(R.string.ok),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
						
						logoutFromFacebook();
						getAppRootDir();

						sql_db = helper.getWritableDatabase();
						sql_db.execSQL("delete from currency_list");

						sql_db = helper_animities.getWritableDatabase();
						sql_db.execSQL("delete from aminities_list");

						sql_db = helper_Discover.getWritableDatabase();
						sql_db.execSQL("delete from discover_list");

						sql_db = dbHelper_Search.getWritableDatabase();
						sql_db.execSQL("delete from search_list1");

						// This local preferences object shadows the static field. Static String
						// fields such as Name keep their old values until the restarted onCreate
						// reloads them.
						SharedPreferences preferences = Fregment_Homepage.this.getSharedPreferences("Renters", Context.MODE_PRIVATE);

						SharedPreferences.Editor editor = preferences.edit();

						editor.clear();
						editor.commit();

						Intent int_settingg = new Intent(Fregment_Homepage.this,Fregment_Homepage.class);
						int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(int_settingg);
						Fregment_Homepage.this.finish();
						overridePendingTransition(R.anim.fade_in_1,R.anim.fade_out_1);

					}

				});

		mDialog.show();
	}
	
	/**
	 * Reads feed_back again and replaces the static preferences and editor through the static
	 * activity, so a settings change takes effect on the next shake. It needs onCreate to have set
	 * activity.
	 */
	static  class FeedBack_Update{
		public static void feedback() {
			
			preferences=activity.getSharedPreferences("Renters", Context.MODE_PRIVATE);
			 editor = preferences.edit();
			 feed_back = preferences.getInt("feed_back_value", 0);
			
		}
	}
	
	/**
	 * Sets check_change, which selectItem_LogIn reads the next time position 2 is chosen.
	 */
	static class Trip_managment_state {

		
		public static void meth(String sting) {

			check_change = sting;
		}
	}
	
	
	/**
	 * Toggles the drawer from outside this class. It does nothing until init has found the layout.
	 */
	static  class Change{
		public static void Method() {
			
			if (mDrawerLayout != null) {
				if (mDrawerLayout.isDrawerOpen(mDrawer)) {
					mDrawerLayout.closeDrawer(mDrawer);
				} else {
					mDrawerLayout.openDrawer(mDrawer);
				}
			}
			
		}
	}
	

	/**
	 * Applies a logged-out drawer choice: positions 0, 1 and 5 reuse fragment fields, and 2 and 4
	 * create a new How It Works or Why Host fragment by class name on each call. Position 3 starts
	 * the sign-in screen and 6 the help screen. As in selectItem_LogIn, the commit, check and
	 * title run for each position.
	 */
	private void selectItem_LogOut(int position) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		switch (position) {
		case 0:
			ft.replace(R.id.content_frame, fragment_search);
			break;
		case 1:

			ft.replace(R.id.content_frame, fragment_discover);
			break;

		case 2:
			// Fragment.instantiate builds a new instance from the class name, so each selection
			// gets a fresh fragment rather than the field.
			ft.replace(R.id.content_frame, Fragment.instantiate(
					Fregment_Homepage.this, fragment_how_it_work.getClass()
					.getName()));
			break;

		case 3:
			Intent intlogin = new Intent(Fregment_Homepage.this,SignUp_SignIn.class);
			intlogin.putExtra("Login_Callling", "Normal");
			startActivity(intlogin);
			overridePendingTransition(R.anim.enter, R.anim.exit);
			break;
		case 4:
			ft.replace(R.id.content_frame, Fragment.instantiate(
					Fregment_Homepage.this, fragment_whyhost.getClass()
					.getName()));
			break;

		case 5:

			ft.replace(R.id.content_frame, fragment_setting);
			break;
			
		case 6:
			
			 Intent help = new Intent(Fregment_Homepage.this,Help_activity.class);
			 help.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 startActivity(help);		
			
			
			break;

		default:
			break;

		}

		ft.commit();

		mDrawerList.setItemChecked(position, true);
		setTitle(title[position]);
		mDrawerLayout.closeDrawer(mDrawer);

	}
	
	
}
