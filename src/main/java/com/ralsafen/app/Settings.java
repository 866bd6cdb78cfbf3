/*
 * Runs the settings screen of the rental app: it shows rows for notifications, currency, payout,
 * about and advanced settings, and opens the matching screen for each. Shaking the device opens a
 * feedback mail dialog, but only when the stored feedback flag is 1. Choosing currency opens a
 * list dialog, filled either from the server or from the currency_list table when the "currency"
 * preference is set; the server path also caches each entry in that table. State is shared through
 * the private "Renters" preferences and through fields such as arraylist, listview and currency,
 * which the dialog, the background tasks and the adapter all read. onCreate must build the views
 * in init before session_validation and the later listener calls use them.
 */
package com.ralsafen.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.nispok.snackbar.Snackbar;
import com.melberel.adapter.Currency_Adapter;
import com.melberel.db.DBHelper;
import com.melberel.db.DBHelper_Aminities;
import com.melberel.db.DBHelper_Discover;
import com.melberel.db.DBHelper_Search;
import com.melberel.iconstant.ShakeDetector;
import com.melberel.iconstant.ShakeDetector.OnShakeListener;
import com.beltelin.Currency_Bean;

import facebook.AsyncFacebookRunner;
import facebook.AsyncFacebookRunner.RequestListener;
import facebook.Facebook;
import facebook.FacebookError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that acts as the click listener for the rows wired in init; its Google API connection
 * callbacks are left empty.
 */
public class Settings extends ActionBarActivity implements OnClickListener,ConnectionCallbacks, OnConnectionFailedListener{

	RelativeLayout Rl_Notifi,Rl_Currency,Rl_About,Rl_payout,Rl_AdvanceSettings;
	TextView Tv_currency;
	Common_Loader custom_common_loader;
	/**
	 * Backing list for the currency adapter; both background tasks clear it in onPreExecute and
	 * refill it in doInBackground, so it holds whichever load ran last.
	 */
	ArrayList<Currency_Bean> arraylist = new ArrayList<Currency_Bean>();
	/**
	 * Request objects assigned anew on each Async_Currency run, not shared between runs.
	 */
	HttpResponse response ;
	HttpClient httpclient;
	HttpGet httpget;
	ProgressBar bar;	
	Currency_Adapter adapter;
	ListView listview;	
	private DBHelper helper;
	private DBHelper_Aminities helper_animities;
	private DBHelper_Discover helper_Discover;
	private SQLiteDatabase sql_db;
	/**
	 * Value of the "currency" preference; an empty value makes the currency dialog fetch from the
	 * server instead of reading currency_list.
	 */
	String  shared_currencylist;
	/**
	 * Value of the "currency_valuw" preference, the code shown on the currency row; a blank value
	 * is replaced by "USD" before use.
	 */
	String shared_currencylist_value;
	private SharedPreferences preferences;
	private Editor editor;
	String Name;
	/**
	 * The initial 1 is overwritten in onCreate with the stored "feed_back_value", whose default is
	 * 0, so the shake dialog opens only when that preference holds 1.
	 */
	int feed_back=1;
	ActionBar actionBar;
	ColorDrawable colorDrawable =new ColorDrawable();
	private DBHelper_Search dbHelper_Search;
////****************************Feed back shake part******************************////
	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	private ShakeDetector mShakeDetector;
/////************************** Facebook part**********************************////////////
	AsyncFacebookRunner mAsyncRunner;
	/**
	 * Currency code handed to Currency_Adapter; it stays "USD" unless init or a currency tap finds a stored value.
	 */
	String currency="USD";
	private static String APP_ID="YOUR_FACEBOOK_APP_ID";
	/**
	 * Session object wrapped by mAsyncRunner in onCreate and ended by logoutFromFacebook.
	 */
	private final Facebook facebook = new Facebook(APP_ID);
////***************************Facebook part ends*********************************///////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		mAsyncRunner = new AsyncFacebookRunner(this.facebook);

		helper = new DBHelper(this);
		custom_common_loader=new Common_Loader(this);
		helper_animities = new DBHelper_Aminities(this);
		helper_Discover = new DBHelper_Discover(this);
		dbHelper_Search = new DBHelper_Search(this);
		// Every preference this screen reads comes from the private "Renters" file, which the
		// logout path clears completely.
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		shared_currencylist = preferences.getString("currency", "");
		shared_currencylist_value = preferences.getString("currency_valuw", "");
		feed_back=preferences.getInt("feed_back_value", 0);
		//////////////////////////********shake detect part**********************//////////////////////////////
		// ShakeDetector initialization
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The detector reports nothing until onResume registers it on the accelerometer.
		mShakeDetector = new ShakeDetector();
		////////////////////////////***********actionbar coding*********************////////////////////////////////
		Actionbar_Menu();
		// init must run first, because session_validation and the setOnClickListener calls below
		// use the row views it looks up.
		init();
		session_validation();
		// Replaces the listener init set on this row, so a tap opens Notification_Settings
		// directly rather than going through onClick.
		Rl_Notifi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent int_why=new Intent(Settings.this,Notification_Settings.class);
				startActivity(int_why);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});
		// Replaces the activity listener set in init; onClick has no case for this row, so this
		// listener is what opens Advanced_Settings.
		Rl_AdvanceSettings.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent int_why=new Intent(Settings.this,Advanced_Settings.class);
				startActivity(int_why);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});
		// shake to open the feedback dialog
		mShakeDetector.setOnShakeListener(new OnShakeListener() {
			@Override
			public void onShake(int count) {
				if (feed_back == 1) {
					custom_dialog_feed_back();
				}
			}
		});
	}
	////////////////////*******onresume pause overrided*****************//////////////////
	@Override
	public void onResume() {
		super.onResume();
		// Registration is paired with the unregister in onPause, so shakes are only detected while
		// this screen is in the foreground.
		mSensorManager.registerListener(mShakeDetector, mAccelerometer,	SensorManager.SENSOR_DELAY_UI);		
	}
	@Override
	public void onPause() {
		mSensorManager.unregisterListener(mShakeDetector);
		super.onPause();
	}

	/**
	 * Looks up the row views, attaches their click handlers, hides the notification row and shows
	 * the stored currency code.
	 */
	private void init()
	{
		Rl_Notifi=(RelativeLayout)findViewById(R.id.layout_settings_notifi);
		Rl_Currency=(RelativeLayout)findViewById(R.id.layout_currency);
		Rl_payout=(RelativeLayout)findViewById(R.id.layout_payout);
		Rl_About=(RelativeLayout)findViewById(R.id.layout_about);
		Rl_AdvanceSettings=(RelativeLayout)findViewById(R.id.layout_advanceset);
		Tv_currency = (TextView) findViewById(R.id.textView_currencysymbol);

		Rl_Notifi.setOnClickListener(this);
		Rl_Currency.setOnClickListener(this);
		// This listener is overwritten by the anonymous one set just below, so taps on this row
		// never reach the layout_payout case in onClick.
		Rl_payout.setOnClickListener(this);
		////*****************set payout listener*****************//////////////////
		Rl_payout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Settings.this,Payout.class);
				startActivity(i);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});
		Rl_About.setOnClickListener(this);
		Rl_AdvanceSettings.setOnClickListener(this);
		// Hidden by default; session_validation makes it visible again when a user name is stored.
		Rl_Notifi.setVisibility(View.GONE);

		// A blank or whitespace-only stored code falls back to "USD"; for example, " " trims to
		// length 0.
		if(shared_currencylist_value.trim().length()<= 0) {
			shared_currencylist_value="USD";
		}
		// After that fallback the value is never empty, so this branch always runs and currency
		// takes either the stored code or "USD".
		if(!shared_currencylist_value.equals(""))
		{
			Tv_currency.setText(""+shared_currencylist_value);
			currency=shared_currencylist_value;
		}
	}

	/**
	 * Shows the notification row only for a signed-in user, judged by the stored "UserName_f"
	 * value.
	 */
	private void session_validation()
	{
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor= preferences.edit();
		Name=preferences.getString("UserName_f", "");
		///////////////////********check user name******************************////////////////
		Log.d("Shared_Name-settings ----->: ", ""+Name);			
		// An empty string, the default when "UserName_f" is missing, means no user is signed in.
		if(!Name.equals("")) {
			Rl_Notifi.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_currency:
			// Preferences are read again on each tap, so the dialog sees values changed since
			// onCreate.
			preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
			editor= preferences.edit();
			shared_currencylist = preferences.getString("currency", "");
			shared_currencylist_value = preferences.getString("currency_valuw", "");
			// Same blank-to-"USD" rule as init, so the dialog never works with an empty code.
			if(shared_currencylist_value.trim().length()<= 0) {
				shared_currencylist_value="USD";
			}
			currency=shared_currencylist_value;
			custom_dialog_currency_list();
			break;
		case R.id.layout_payout:
			Intent i=new Intent(Settings.this,Payout.class);
			startActivity(i);
			overridePendingTransition(R.anim.enter, R.anim.exit);
			break;
		case R.id.layout_about:
			Intent int_why=new Intent(Settings.this,Settings_About.class);
			startActivity(int_why);
			overridePendingTransition(R.anim.enter, R.anim.exit);
			break;

		default:
			break;
		}

	}

	/**
	 * Asks for confirmation, then ends the Facebook session, deletes cached files and table rows,
	 * clears preferences and returns to the home screen.
	 */
	private void alartmsg_logout()
	{
		new AlertDialog.Builder(this)
		.setMessage(getString(R.string.Are_you_logout))
		.setCancelable(false)
		.setPositiveButton(getString(R.string.ok),
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) 
				{	
				// Facebook logout	
				logoutFromFacebook();	
				// Called only for its side effect of deleting the files in the app root directory;
				// the returned File is ignored.
				getAppRootDir();
				sql_db = helper.getWritableDatabase();
				// Each helper owns its own table, so each one is opened separately and emptied
				// with a plain delete, which leaves the table schemas in place.
				sql_db.execSQL("delete from currency_list");

				sql_db = helper_animities.getWritableDatabase();
				sql_db.execSQL("delete from aminities_list");

				sql_db = helper_Discover.getWritableDatabase();
				sql_db.execSQL("delete from discover_list");

				sql_db = dbHelper_Search.getWritableDatabase();
				sql_db.execSQL("delete from search_list");

				////////////////********sharedpreference Clear************/////////////
				SharedPreferences preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
				Editor editor = preferences.edit();
				// Removes every key in "Renters", including the user name and the currency choice,
				// so this screen afterwards treats the user as signed out and shows "USD".
				editor.clear();
				editor.commit();
				//////////////////*****************Session finished********************/////////
				Intent int_settingg=new Intent(Settings.this,Fregment_Homepage.class);
				// CLEAR_TOP removes any activities above an existing home screen in the task
				// before that screen is shown.
				int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(int_settingg);
				Settings.this.finish();
				overridePendingTransition(R.anim.fade_in_1,R.anim.fade_out_1);
			}
		})
		.setNegativeButton(getString(R.string.Cancel),
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) 
				{
				}
			}).show();

	}

	/**
	 * Builds the currency dialog and starts the task that fills its list; listview and bar are
	 * pointed into this new dialog each time it opens.
	 */
	private void custom_dialog_currency_list()
	{
		Dialog call =new Dialog(this);
		call.requestWindowFeature(Window.FEATURE_NO_TITLE);
		call.setContentView(R.layout.pop_up_currency_list);
		listview=(ListView)call.findViewById(R.id.listView_currency);
		bar=(ProgressBar)call.findViewById(R.id.loading_image_activetab_progress_currency);
		// Currency_Adapter reports a choice to Fregment_Settings.close: point it at this dialog and row
		Fregment_Settings.dialog = call; Fregment_Settings.Tv_currency = Tv_currency;

		// The dialog is shown before loading starts, so the task's onPostExecute can set the
		// adapter on a list that is already visible.
		call.show();
		// Connectivity is checked even for the cached path, so an offline device never reaches the
		// database read and gets an alert instead.
		if (isConnectingToInternet()) {                         
			// An empty "currency" preference selects the server download; any other value selects
			// the local table.
			if(shared_currencylist.equals("")){
				Async_Currency async_Currency=new Async_Currency();
				async_Currency.execute();
			}else{
				Async_CurrencyList_Db async_CurrencyList_Db=new Async_CurrencyList_Db();
				async_CurrencyList_Db.execute();                  
			}
		} else { 
			call.dismiss();
			Alert("Rent A Car", getResources().getString(R.string.check_internet_connection));
		}  
	}


	/**
	 * Downloads the currency list, fills arraylist and appends each entry to currency_list; status
	 * and status_empty tell onPostExecute which outcome to show.
	 */
	class Async_Currency extends AsyncTask<Void, Void, Boolean> {
		String url="http://api.example/json/currency_values";
		int status1,count;
		boolean status=false;
		boolean status_empty = false;
		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			arraylist.clear();
			super.onPreExecute();
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("Currency_Url--->", ""+url);
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				// Only a 200 response is parsed; any other code returns false, which onPostExecute
				// reports as a server error.
				status1= response.getStatusLine().getStatusCode();
				Log.e("Status-------->", ""+status1);
				if(status1==200){
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					// Keeps only the text from the first "{" to the last "}", so extra text around
					// the JSON object is dropped; for example, x{"a":1}y becomes {"a":1}. A body
					// with no brace makes substring throw, and the catch below turns that into a
					// false result.
					String After_convert= data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1);
					JSONObject object_main=new JSONObject(After_convert);
					JSONArray jarray = object_main.getJSONArray("list_values");
					Log.d("Json_Array_currency-------->", ""+jarray);
					// An empty list_values array still counts as success, but with status_empty
					// false, so the user gets the no-data alert instead of an empty list.
					if(jarray.length()>0){
						for (int i = 0; i < jarray.length(); i++) {
							JSONObject json= jarray.getJSONObject(i);
							Currency_Bean bean=new Currency_Bean();
							bean.setCurrency_Type(json.getString("currency_type"));
							bean.setCurrency_Symbol(json.getString("country_symbols"));
							bean.setId(json.getString("id"));
							arraylist.add(bean);
							String str_type=json.getString("currency_type");
							String str_sym=json.getString("country_symbols");
							String str_id=json.getString("id");
							ContentValues values = new ContentValues();
							values.put("type",str_type);
							values.put("symbol",str_sym);
							values.put("id",str_id);
							// Rows are appended one at a time as each entry is parsed; earlier
							// rows in currency_list are not cleared here.
							sql_db = helper.getWritableDatabase();
							sql_db.insert("currency_list", null, values);
						}
						status=true;
						status_empty=true;
					}else{
						status=true;
						status_empty=false;
					}
				}else{
					status=false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("Exception-------->", ""+e);
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// true with status_empty true means entries were parsed; true with status_empty false
			// means the array was empty; false means a non-200 status or an exception.
			if (result) {
				if(status_empty==true){
					adapter=new Currency_Adapter(Settings.this, arraylist,currency);
					listview.setAdapter(adapter);
					custom_common_loader.dismiss();
				}else{
					custom_common_loader.dismiss();
					Alert("Rent A Car", getResources().getString(R.string.No_data_currency));
				}
			}else{
				custom_common_loader.dismiss();		
				new Site_not_avaliable(Settings.this,"Server Error","We're sorry! The server encoutered an internal error and was unable to complete your request."+" Please try again later.");
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Fills arraylist from the cached currency_list rows instead of the network.
	 */
	class Async_CurrencyList_Db extends AsyncTask<Void, Void, Boolean> {
		int status1;
		boolean status=false;
		boolean status_empty = false;
		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			arraylist.clear();
			super.onPreExecute();
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			// Reads every row with no ordering clause, so entries appear in whatever order the
			// table returns them.
			String selectQuery = "SELECT * FROM " + "currency_list";
			sql_db = helper.getWritableDatabase();
			Cursor cursor = null;
			try {
				cursor = sql_db.rawQuery(selectQuery, null);
				if(cursor.moveToFirst()){
					do {
					Currency_Bean bean=new Currency_Bean();
					bean.setCurrency_Type(cursor.getString(cursor.getColumnIndex("type")));
					bean.setCurrency_Symbol(cursor.getString(cursor.getColumnIndex("symbol")));
					bean.setId(cursor.getString(cursor.getColumnIndex("c_id")));
					arraylist.add(bean);
					Log.d("arraylist--------------->:", ""+cursor.getString(cursor.getColumnIndex("type")));
					} while (cursor.moveToNext());
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			// Always reports success, so an empty table produces an empty list rather than an
			// alert.
			status=true;
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				adapter=new Currency_Adapter(Settings.this, arraylist,currency);
				listview.setAdapter(adapter);
				custom_common_loader.dismiss();	
			}else{
				custom_common_loader.dismiss();	
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Shows a PkDialog with the given title and message and a single OK button that only dismisses
	 * it.
	 */
	public void Alert(String title,String alert)
	{
		final PkDialog mDialog = new PkDialog(Settings.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.ok), new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();

	}
	/*****Check Internet Connection****/


	public  Boolean isConnectingToInternet(){
		// Starts as false and only becomes true when every check passes; an exception leaves it
		// false.
		Boolean isConnected = false;
		try{		  
			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo(); 
			// The active network must exist, be available and be connected; a null result, as when
			// there is no active network, counts as offline.
			if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) { 			 
				isConnected = true; 
			}	  

		}catch(Exception e){
			e.printStackTrace();
			Log.d("isConnected: ", ""+isConnected);
		}
		return isConnected;
	}

	////////////////***Action bar menu**///////////////////////////////////
	private void Actionbar_Menu() 
	{
		// Replaces the standard action bar content with a custom view that has a title, a hidden
		// share icon and two back targets.
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		// DISPLAY_SHOW_CUSTOM is set here, and the home-as-up options are enabled again at the
		// end, after the custom view is attached.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		// inflate the custom actionbar layout
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar_sub_details_1, null);

		TextView mTitleTextView = (TextView) mCustomView .findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText(getString(R.string.action_settings));
		ImageView imageView=(ImageView)mCustomView.findViewById(R.id.imageView1_sub_discover_share);
		imageView.setVisibility(View.GONE);

		RelativeLayout relativeLayout = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView imageButton = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);
		// Both the back image and its surrounding layout finish the screen with the same slide-out
		// animation as the system back key.
		imageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);

			}
		});

		relativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);

			}
		});
		///////*******************set custom back action bar arrow*********************/////////////////
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		// SRC_ATOP tints the opaque pixels of the arrow with app_blue and keeps its transparent
		// areas.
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

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the screen, but the method still returns false whether or not it handled
		// the item.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			break;
		default:
			break;
		}
		return false;

	}

	/**
	 * The Google API callbacks do nothing here; they exist only to satisfy the interfaces this
	 * class implements.
	 */
	@Override
	public void onConnected(Bundle arg0) {

	}

	@Override
	public void onConnectionSuspended(int arg0) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult arg0) {

	}

	private Dialog feedBackDialog;

	////////////////////*****feed back send popup*****************//////////////
	private void custom_dialog_feed_back() {
		// Builds the feedback dialog; its Send button stays disabled until the title has text, and
		// sending hands off to a mail app.
		if (feedBackDialog != null && feedBackDialog.isShowing()) {
			return;
		}
		final Dialog dialog = new Dialog(this);
		feedBackDialog = dialog;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_feed_back_send);
		final EditText Edittext_tittle=(EditText)dialog.findViewById(R.id.login_username_edit_title);
		final EditText Editext_Desc=(EditText)dialog.findViewById(R.id.login_username_edit_description);
		final TextView tv_cancel = (TextView) dialog.findViewById(R.id.textView_howitworrk_signup_cancel);
		final TextView tv_send = (TextView) dialog.findViewById(R.id.textView_howitworrk_signin_send_feedback);

		// Starts disabled because the title begins empty and afterTextChanged has not run yet.
		tv_send.setEnabled(false);
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(Edittext_tittle, InputMethodManager.SHOW_IMPLICIT);

		Edittext_tittle.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}
			public void beforeTextChanged(CharSequence s, int start,int count, int after) {
			}
			// Re-evaluated on every edit; for example, deleting the last title character returns
			// the button to the disabled color and state.
			public void afterTextChanged(Editable s) {
				if(s.length()==0){
					tv_send.setTextColor(Settings.this.getResources().getColor(R.color.feed_back_disable));
					tv_send.setEnabled(false);
				}else{
					tv_send.setTextColor(Settings.this.getResources().getColor(R.color.feed_back_enable));
					tv_send.setEnabled(true);
				}
			}
		});
		// if button is clicked, close the custom dialog                
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();	
			}
		});
		tv_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String title=Edittext_tittle.getText().toString();
				String desc=Editext_Desc.getText().toString();
				Intent i = new Intent(Intent.ACTION_SEND);
				// The message/rfc822 type limits the chooser to apps that handle mail, addressed
				// to the email_id string resource.
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL  , new String[]{getResources().getString(R.string.email_id)});
				i.putExtra(Intent.EXTRA_SUBJECT, title);
				i.putExtra(Intent.EXTRA_TEXT   , desc);
				// When no app can handle the intent, a long snackbar reports it instead of the app
				// crashing.
				try {                               
					startActivity(Intent.createChooser(i, "Sending mail..."));

				} catch (ActivityNotFoundException ex) {
					Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/Raleway-Regular.ttf");
					Snackbar.with(Settings.this.getApplicationContext()) // context
					.text(getResources().getString(R.string.no_clients)) // text to display
					.color(getResources().getColor(R.color.app_color))
					.textColor(getResources().getColor(R.color.white))
					.textTypeface(tf)
					.swipeToDismiss(true)
					.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
					.show(Settings.this); // activity where it is
				}
				// The dialog is dismissed whether the chooser opened or the snackbar was shown.
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	////******************************Delete files in the app root directory****************************************//////////////
	private File getAppRootDir() {

		// Picks external app storage when it is mounted and writable, otherwise the private
		// "appRootDir" directory, then deletes each entry directly inside it and returns the
		// directory.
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
		// Read-only external storage counts as unusable, so only a fully writable mount selects
		// the external files directory.
		if (true == externalStorageAvailable && true == externalStorageWriteable) {
			appRootDir = getExternalFilesDir(null);
		} else {
			appRootDir = getDir("appRootDir", Context.MODE_PRIVATE);
		}

		// Creates the directory if it is missing, so list() below has a directory to read.
		if (!appRootDir.exists()) {
			appRootDir.mkdir();
		}
		Log.e("DB_Storage_Path-deleted----->", ""+appRootDir.getAbsolutePath());
		// Only direct children are deleted; File.delete removes a subdirectory only when it is
		// empty.
		if (appRootDir.isDirectory()) {
			String[] children = appRootDir.list();
			for (int i = 0; i < children.length; i++) {
				new File(appRootDir, children[i]).delete();
			}
		}
		return appRootDir;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the first back press, not auto-repeats; any other key returns false without
		// being passed to the superclass.
		boolean status=false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			status=true;
		}
		return status;
	}
	/**
	 * Logs out of Facebook asynchronously and prints the response.
	 */
	public void logoutFromFacebook() {
		// Logout runs asynchronously, so the logout steps that follow it run without waiting for
		// this callback.
		mAsyncRunner.logout(this, new RequestListener() {
			@Override
			public void onComplete(String response, Object state) {
				System.out.println("----------facebook response---------------"+response);
				// The response string is treated as true only when it reads "true", ignoring case;
				// the only effect is a log line, and the error callbacks do nothing.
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
	////////////////////////****************Facebook part ends***********************////////////
}
