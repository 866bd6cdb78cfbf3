/*
 * Runs one screen that logs a user in, signs a user up or asks for a password reset, and the int
 * field selection picks the mode: 1 is login, 2 is sign-up and 3 is reset. Text watchers and click
 * handlers copy the trimmed form values into fields. SignUp_Validation then checks connectivity
 * and starts an Async_Register, which posts a form to the endpoint chosen in onPreExecute and
 * reads the "message" string from the JSON reply. onPostExecute branches on that exact string. On
 * a successful login or sign-up it clears the "Renters" preferences, the app storage directory and
 * four SQLite tables, saves the new session, and leaves by one of two exits picked by the
 * Login_Callling extra. The GCM helpers cache a registration id next to the app version code, and
 * the task falls back to the id stored under "gcm_id".
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.melberel.db.DBHelper;
import com.melberel.db.DBHelper_Aminities;
import com.melberel.db.DBHelper_Discover;
import com.melberel.db.DBHelper_Search;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInPage extends Activity {
	EditText Ed_FirstName, Ed_LastBName;
	EditText Ed_Email, Ed_Psd;
	TextView Tv_Forgot, Tv_actionbar;
	/**
	 * Trimmed copy of the email field, refreshed by every watcher and by the sign-in click;
	 * Async_Register reads this field, not the view, so it holds whatever was typed when the
	 * request was built.
	 */
	String str_email;
	RelativeLayout signup, Rl_AllView;
	Animation animAlpha2;
	SharedPreferences.Editor editor;
	SharedPreferences preferences;
	ActionBar actionBar;
	String str_firstname, str_lastname;
	RelativeLayout Rl_action_back;
	ImageView imageButton;
	/**
	 * Assigned inside Async_Register.doInBackground; the back handlers test httppost for null
	 * before aborting, so both stay null until the first request starts.
	 */
	HttpClient httpclient;
	HttpPost httppost;
	HttpResponse response;
	ProgressBar bar,bar_forget;
	private SQLiteDatabase sql_db;
	private DBHelper helper;
	private DBHelper_Discover helper_Discover;
	private DBHelper_Search dbHelper_Search;
	/**
	 * Static, so values parsed by one task outlive the activity and are read again in
	 * onPostExecute to build the saved session; a branch that does not set a field leaves the
	 * previous value in place.
	 */
	static String Response_FirstName, Response_LastName, Response_Key, Response_Email,Response_Image;
	private GoogleCloudMessaging gcm;
	private Async_Register async_Event_Register;
	/**
	 * Static like the Response_ fields; every watcher overwrites it from the password box on each
	 * edit.
	 */
	static String str_psd;
	/**
	 * Filled on the background thread by the login branch when the profile image downloads, then
	 * encoded into the "Photos" preference; it stays null if the download or decode fails.
	 */
	Bitmap bitmap;
	private DBHelper_Aminities helper_animities;
	EditText Ed_Email_Forgot;
	Button btn_Signup,btn_forgot;
	RelativeLayout Rl_Forgot_Psd;
	String str_email_forgot;
	public String AndroidUid;
	
	/**
	 * Both come from intent extras. str_login_calling decides the exit after success ("Normal" or
	 * "Other"), and a non-empty str_intent_howitwork also closes the how-it-works activity.
	 */
	public String str_intent_howitwork="",str_login_calling="";
	View v1,v2;

	/**
	 * Screen mode read by the watchers, SignUp_Validation and Async_Register. It starts at 1
	 * (login), and the forgot-password link sets it to 3.
	 */
	int selection = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_signin_page);
		actionBar = getActionBar();actionBar.hide();
		helper = new DBHelper(this);
		helper_animities = new DBHelper_Aminities(this);
		helper_Discover = new DBHelper_Discover(this);
		dbHelper_Search = new DBHelper_Search(this);
		// Same preferences file that a successful login or sign-up clears and then refills with
		// session keys.
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Bundle bundle=getIntent().getExtras();
		
		// bundle.getString returns null for a missing key, which replaces the "" defaults set in
		// the field declarations.
		if(bundle!=null)
		{
			str_intent_howitwork=bundle.getString("INTENT_FROM_HOWITWORK");
			str_login_calling=bundle.getString("Login_Callling");
		}
		Log.e("str_intent_howitwork------------->", ""+str_intent_howitwork);
		Log.e("str_login_calling--->", ""+str_login_calling);
		// Must run before the listeners below, because every listener is attached to a view that
		// init looks up.
		init();
		Tv_Forgot.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Switching to mode 3 before the panel swap makes the forgot-email watcher start
				// reacting to edits.
				selection=3;
				v.startAnimation(animAlpha2);
				Rl_Forgot_Psd.startAnimation(animAlpha2);
				Ed_Email_Forgot.startAnimation(animAlpha2);
				btn_forgot.startAnimation(animAlpha2);
				Tv_actionbar.startAnimation(animAlpha2);
				Ed_Email_Forgot.setRawInputType(InputType.TYPE_CLASS_TEXT);
				// The 300 ms delay lets the fade animation started above play before the login
				// panel is hidden and the reset panel shown.
				v.postDelayed(new Runnable() {
					@Override
					public void run() {
						Tv_actionbar.setText(getString(R.string.Reset_yourpassword));
						Rl_AllView.setVisibility(View.GONE);
						Rl_Forgot_Psd.setVisibility(View.VISIBLE);
					}
				}, 300);
			}
		});
		// Back arrow. If a request has been built, it aborts the POST, shuts the connection
		// manager and cancels the task before finishing, so no onPostExecute touches a finished
		// screen.
		imageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (httppost != null) {
					httppost.abort();
					httpclient.getConnectionManager().shutdown();
					async_Event_Register.cancel(true);
				}
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		// Same abort-then-finish sequence as the arrow, attached to the whole custom action-bar
		// strip.
		Rl_action_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (httppost != null) {
					httppost.abort();
					httpclient.getConnectionManager().shutdown();
					async_Event_Register.cancel(true);
				}
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		Ed_Email_Forgot.addTextChangedListener(new TextWatcher() {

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
				// Refreshed on every edit so the reset click and Async_Register see the latest
				// trimmed address.
				str_email_forgot = Ed_Email_Forgot.getText().toString().trim();

				// Ignored outside reset mode, so typing here while the login panel is showing
				// changes nothing.
				if (selection == 3) {
					if (s.length() == 0) {
						btn_forgot.setBackgroundColor(getResources().getColor(
								R.color.disable_color));
						btn_forgot.setEnabled(false);
					}
					if (str_email_forgot.equals("")) {
						btn_forgot.setEnabled(false);
					} else if (str_email_forgot
							.toString()
							.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
							&& s.length() > 0) {
						// Valid address: clear any error and enable the reset button with the
						// enabled colour; otherwise it is greyed out and disabled.
						Ed_Email_Forgot.setError(null);
						btn_forgot.setBackgroundColor(getResources().getColor(
								R.color.enable_color));
						btn_forgot.setEnabled(true);

					} else {
						Ed_Email_Forgot.setError(null);

						btn_forgot.setBackgroundColor(getResources().getColor(
								R.color.disable_color));
						btn_forgot.setEnabled(false);

					}

				}
			}
		});
		Ed_Email.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Updated here as well as in afterTextChanged, so str_email is current even in the
				// middle of an edit.
				str_email = Ed_Email.getText().toString().trim();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// All four fields are re-read on each edit, because the button state depends on
				// every field, not just the one that changed.
				str_email = Ed_Email.getText().toString().trim();
				str_psd = Ed_Psd.getText().toString().trim();
				str_firstname = Ed_FirstName.getText().toString().trim();
				str_lastname = Ed_LastBName.getText().toString().trim();

				// Sign-up mode: each branch only picks a colour and leaves the button enabled, so
				// the real checks happen in the click handler.
				if (selection == 2) {
					if (s.length() == 0) {
						btn_Signup.setBackgroundColor(getResources().getColor(
								R.color.enable_color));
						btn_Signup.setEnabled(true);
					}
					if (str_email.equals("")) {
						btn_Signup.setEnabled(true);
					}

					else if (str_psd.equals("")) {
						btn_Signup.setEnabled(true);
					}

					else if (str_firstname.equals("")) {
						btn_Signup.setEnabled(true);
					}

					else if (str_lastname.equals("")) { 
						btn_Signup.setEnabled(true);
					}

					else if (str_email
							.toString()
							.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
							&& s.length() > 0) {
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.app_blue));
						btn_Signup.setEnabled(true);
					} 
					else {
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.app_blue));
						btn_Signup.setEnabled(true);
					}

				} else {
					// Login mode: names are not checked; a non-matching address marks the email
					// box with "Invalid email" while the button stays clickable.
					if (s.length() == 0) {
						btn_Signup.setBackgroundColor(getResources().getColor(
								R.color.enable_color));
						btn_Signup.setEnabled(true);
					}
					if (str_email.equals("")) {
						btn_Signup.setEnabled(true);
					}

					else if (str_psd.equals("")) {
						btn_Signup.setEnabled(true);
					}

					else if (str_email
							.toString()
							.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
							&& s.length() > 0) {
						btn_Signup.setBackgroundColor(getResources().getColor(
								R.color.app_blue));
						btn_Signup.setEnabled(true);
					} else {
						Ed_Email.setError("Invalid email");
						btn_Signup.setBackgroundColor(getResources().getColor(
								R.color.app_blue));
						btn_Signup.setEnabled(true);
					}

				}
			}
		});
		// Password watcher, with the same split as the email watcher between sign-up mode
		// (selection 2) and every other mode.
		Ed_Psd.addTextChangedListener(new TextWatcher() {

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
				str_email = Ed_Email.getText().toString().trim();
				str_psd = Ed_Psd.getText().toString().trim();
				str_firstname = Ed_FirstName.getText().toString().trim();
				str_lastname = Ed_LastBName.getText().toString().trim();

				// In sign-up mode, an empty password box gives the enabled colour, and blank
				// fields are tested in order: email, password, first name, last name.
				if (selection == 2) {
					if (s.length() == 0) {
						btn_Signup.setBackgroundColor(getResources().getColor(
								R.color.enable_color));
						btn_Signup.setEnabled(true);
					}

					else if (str_email.equals("")) {
						btn_Signup.setEnabled(true);
					}

					else if (str_psd.equals("")) {
						btn_Signup.setEnabled(true);
					}

					else if (str_firstname.equals("")) {
						btn_Signup.setEnabled(true);
					} else if (str_lastname.equals("")) {
						btn_Signup.setEnabled(true);
					}

					else {
						btn_Signup.setBackgroundColor(getResources().getColor(
								R.color.app_blue));
						btn_Signup.setEnabled(true);
						if (str_email
								.toString()
								.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
								&& s.length() > 0) {
							Ed_Email.setError("Invalid email");
							btn_Signup.setBackgroundColor(getResources()
									.getColor(R.color.app_blue));
							btn_Signup.setEnabled(true);

						}

						else {
							btn_Signup.setBackgroundColor(getResources()
									.getColor(R.color.app_blue));
							btn_Signup.setEnabled(true);
						}

					}

				} else {
					// Other modes: only email and password are tested, and a matching address
					// clears the email error set earlier by the email watcher.
					if (s.length() == 0) {
						btn_Signup.setBackgroundColor(getResources().getColor(
								R.color.enable_color));
						btn_Signup.setEnabled(true);
					}

					if (str_email.equals("")) {
						btn_Signup.setEnabled(true);
					}

					else if (str_psd.equals("")) {
						btn_Signup.setEnabled(true);

					}

					else if (str_email
							.toString()
							.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
							&& s.length() > 0) {
						Ed_Email.setError(null);

						btn_Signup.setBackgroundColor(getResources().getColor(
								R.color.app_blue));
						btn_Signup.setEnabled(true);
					} else {
						btn_Signup.setBackgroundColor(getResources().getColor(
								R.color.app_blue));
						btn_Signup.setEnabled(true);
					}

				}

			}
		});
		// Unlike the email and password watchers, this one disables the button whenever email,
		// password, first name or last name is blank, or the address fails the pattern, whatever
		// the mode.
		Ed_FirstName.addTextChangedListener(new TextWatcher() {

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
				str_email = Ed_Email.getText().toString().trim();
				str_psd = Ed_Psd.getText().toString().trim();
				str_firstname = Ed_FirstName.getText().toString().trim();
				str_lastname = Ed_LastBName.getText().toString().trim();

				// Runs first, but the chain below can still re-enable the button, because it
				// checks all four fields and not just this one.
				if (s.length() == 0) {
					btn_Signup.setBackgroundColor(getResources().getColor(
							R.color.enable_color));
					btn_Signup.setEnabled(false);
				}

				if (str_email.equals("")) {
					btn_Signup.setEnabled(false);
				}

				else if (str_psd.equals("")) {
					btn_Signup.setEnabled(false);

				}

				else if (str_firstname.equals("")) {
					btn_Signup.setEnabled(false);

				}

				else if (str_lastname.equals("")) {
					btn_Signup.setEnabled(false);

				}

				else if (str_email
						.toString()
						.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
						&& s.length() > 0) {
					Ed_Email.setError(null);

					btn_Signup.setBackgroundColor(getResources().getColor(
							R.color.app_blue));
					btn_Signup.setEnabled(true);
				} else {
					btn_Signup.setBackgroundColor(getResources().getColor(
							R.color.enable_color));
					btn_Signup.setEnabled(false);
				}

			}
		});

		// Same rule as the first-name watcher: the button turns blue and becomes enabled only when
		// all four fields are filled and the address matches.
		Ed_LastBName.addTextChangedListener(new TextWatcher() {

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
				str_email = Ed_Email.getText().toString().trim();
				str_psd = Ed_Psd.getText().toString().trim();
				str_firstname = Ed_FirstName.getText().toString().trim();
				str_lastname = Ed_LastBName.getText().toString().trim();

				if (s.length() == 0) {
					btn_Signup.setBackgroundColor(getResources().getColor(
							R.color.enable_color));
					btn_Signup.setEnabled(false);
				}

				if (str_email.equals("")) {
					btn_Signup.setEnabled(false);
				}

				else if (str_psd.equals("")) {
					btn_Signup.setEnabled(false);

				}

				else if (str_firstname.equals("")) {
					btn_Signup.setEnabled(false);

				}

				else if (str_lastname.equals("")) {
					btn_Signup.setEnabled(false);

				}

				else if (str_email
						.toString()
						.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
						&& s.length() > 0) {
					Ed_Email.setError(null);

					btn_Signup.setBackgroundColor(getResources().getColor(
							R.color.app_blue));
					btn_Signup.setEnabled(true);
				} else {
					btn_Signup.setBackgroundColor(getResources().getColor(
							R.color.enable_color));
					btn_Signup.setEnabled(false);
				}

			}
		});

		// Final gate before a login or sign-up request. It checks email, then password, then the
		// address pattern, and shows a dialog for the first failure; first and last name are not
		// checked here.
		btn_Signup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					str_email = Ed_Email.getText().toString().trim();
					str_psd = Ed_Psd.getText().toString().trim();
					str_firstname = Ed_FirstName.getText().toString().trim();
					str_lastname = Ed_LastBName.getText().toString().trim();
					if (str_email.equals("")) {
						btn_Signup.setEnabled(true);
						Alert("Oops!", "Please enter email");
					}

					else if (str_psd.equals("")) {
						Alert("Oops!", "Please enter password");
						btn_Signup.setEnabled(true);

					}

					else if (str_email
							.toString()
							.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {

						btn_Signup.setBackgroundColor(getResources().getColor(
								R.color.app_blue));
						btn_Signup.setEnabled(true);
						// Only a matching address reaches the request; for example, "bob@site"
						// stops at the "Enter valid email" dialog.
						SignUp_Validation();
					} else {
						Alert("Oops!", "Enter valid email");
						btn_Signup.setBackgroundColor(getResources().getColor(
								R.color.enable_color));
						btn_Signup.setEnabled(true);
					}

			}
		});
		

		// Reset submit. The length test runs on the untrimmed text, so input of only spaces passes
		// and is sent as an empty string after trimming.
		btn_forgot.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Ed_Email_Forgot.getText().toString().length() > 0) {
					str_email_forgot = Ed_Email_Forgot.getText().toString().trim();
					SignUp_Validation();
				} else {
					
					Alert("Oops!",  "Please enter your email");}
				
			}
		});
	}

	/**
	 * Starts a request for the current mode. Modes 1 and 2 re-read all four boxes first, mode 3
	 * uses str_email_forgot, and any other selection value does nothing.
	 */
	private void SignUp_Validation() {
		if(selection == 1){
			str_email = Ed_Email.getText().toString().trim();
			str_psd = Ed_Psd.getText().toString().trim();
			str_firstname = Ed_FirstName.getText().toString().trim();
			str_lastname = Ed_LastBName.getText().toString().trim();

			Log.d("selection-->", "" + selection);
			Log.d("Email-->", "" + str_email);
			Log.d("FirstName-->", "" + str_firstname);
			Log.d("LastName-->", "" + str_lastname);
			// With no active connected network, a dialog is shown and no task is created, so
			// async_Event_Register keeps its previous value.
			if (isConnectingToInternet()) {
				async_Event_Register = new Async_Register();
				async_Event_Register.execute();
			} else {

				Alert("Rent A Car",
						"Check Your Internet Connection");
			}
		}else if(selection == 2){
			
			str_email = Ed_Email.getText().toString().trim();
			str_psd = Ed_Psd.getText().toString().trim();
			str_firstname = Ed_FirstName.getText().toString().trim();
			str_lastname = Ed_LastBName.getText().toString().trim();

			Log.d("selection-->", "" + selection);
			Log.d("Email-->", "" + str_email);
			Log.d("FirstName-->", "" + str_firstname);
			Log.d("LastName-->", "" + str_lastname);
			if (isConnectingToInternet()) {
				async_Event_Register = new Async_Register();
				async_Event_Register.execute();
			} else {

				Alert("Rent A Car",
						"Check Your Internet Connection");
			}
			
		} else if (selection == 3) {
			Log.d("Email-->", "" + str_email_forgot);
			if (isConnectingToInternet()) {
				async_Event_Register = new Async_Register();
				async_Event_Register.execute();
			} else {

				Alert("Rent A Car",
						"Check Your Internet Connection");
			}

		}
	}

	/**
	 * Looks up every view, hides both progress bars, both divider views and the reset panel, and
	 * hides the name boxes, so the screen opens in its login layout.
	 */
	private void init() {

		signup = (RelativeLayout) findViewById(R.id.signup);
		Rl_AllView = (RelativeLayout) findViewById(R.id.relative_lay_signin_all_view);
		Ed_Email = (EditText) findViewById(R.id.edittext_signin_pageemail);
		Ed_Psd = (EditText) findViewById(R.id.edittext_signin_pageemail_Password);
		Ed_FirstName = (EditText) findViewById(R.id.edittext_signin_page_first_name);
		Ed_LastBName = (EditText) findViewById(R.id.edittext_signin_page_last_name);
		Tv_Forgot = (TextView) findViewById(R.id.textview_signin_page_forget_psd);
		btn_Signup = (Button) findViewById(R.id.button_signin_page_loginBtn);
		bar = (ProgressBar) findViewById(R.id.loading_image_activetab_progresssignin);
		bar_forget = (ProgressBar) findViewById(R.id.loading_image_activetab_progressforgot_psd);
		bar_forget.setVisibility(View.GONE);
		bar.setVisibility(View.GONE);
		v1=findViewById(R.id.view2_signin_page);
		v2=findViewById(R.id.view3_signin_page);
		v1.setVisibility(View.GONE);
		v2.setVisibility(View.GONE);
		Rl_Forgot_Psd = (RelativeLayout) findViewById(R.id.relative_lay_signinview_forget_psd);
		Rl_Forgot_Psd.setVisibility(View.GONE);

		btn_forgot = (Button) findViewById(R.id.button_signin_page_loginBtn_forgot_psd);
		Tv_Forgot = (TextView) findViewById(R.id.textview_signin_page_forget_psd);
		Ed_Email_Forgot = (EditText) findViewById(R.id.edittext_signin_pageemail_forgot_psd);
		Tv_actionbar = (TextView) findViewById(R.id.textView__custom_action_bar_sigin);
		
		Rl_action_back=(RelativeLayout)findViewById(R.id.relative_custom_action_bar_sign_in);
		imageButton = (ImageView) findViewById(R.id.imageButton__custom_action_bar_back_sigin);
		// Keeps the soft keyboard closed when the screen opens, until a field is tapped.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		animAlpha2 = AnimationUtils.loadAnimation(this, R.anim.on_click);
		Ed_FirstName.setVisibility(View.GONE);
		Ed_LastBName.setVisibility(View.GONE);
		// Both buttons start enabled; the watchers only change them after the first edit.
		btn_Signup.setEnabled(true);btn_forgot.setEnabled(true);
		Tv_actionbar.setText(getString(R.string.login));

		// Opens SignUpPage and passes on the same Login_Callling value; this screen closes itself
		// only when that value is "Other", otherwise it stays under the new screen.
		signup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SignInPage.this, SignUpPage.class);
				intent.putExtra("Login_Callling", str_login_calling);
				startActivity(intent);
				overridePendingTransition(R.anim.enter, R.anim.exit);
				if(str_login_calling.equals("Other"))
				{
					finish();
				}

			}
		});

	}

	/**
	 * Shows the platform action bar with an inflated custom view whose back button finishes the
	 * screen, and points Tv_actionbar at that view's title instead of the layout's own title.
	 */
	private void Actionbar_Menu() {
		actionBar = getActionBar();
		actionBar.show();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater
				.inflate(R.layout.custom_actionbar_signup, null);
		Tv_actionbar = (TextView) mCustomView
				.findViewById(R.id.textView__custom_action_bar_sigup);
		Tv_actionbar.setText(getString(R.string.login));
		ImageButton imageButton = (ImageButton) mCustomView
				.findViewById(R.id.imageButton__custom_action_bar_back_sigup);
		imageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

	}

	/**
	 * True only when an active network exists and reports both available and connected; any
	 * exception, such as a null service, leaves the result false.
	 */
	public Boolean isConnectingToInternet() {
		ConnectivityManager connectivity = null;
		Boolean isConnected = false;
		try {
			connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
			isConnected = activeNetwork != null && activeNetwork.isAvailable()
					&& activeNetwork.isConnected();

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}

	/**
	 * Compresses the bitmap to PNG (the quality argument has no effect for a lossless format) and
	 * returns it as Base64 text; a null bitmap throws inside the try, so the method returns null.
	 */
	public static String encodeTobase64(Bitmap image) {
		String imageEncoded = null;
		try {
			System.out.println("=======DASFdfdsfasd======" + image.toString());System.out.println("DASFdfdsfasd"+image.toString());
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] b = baos.toByteArray();
			// Base64.DEFAULT wraps the output with line breaks, so the stored "Photos" string
			// spans several lines.
			imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
			Log.d("Image Log:", imageEncoded);
		} catch (Exception e) {
		}
		return imageEncoded;
	}

	// GCM part

	static final String TAG = "Register Activity";
	/**
	 * Keys in the registration preferences file, used by both getRegistrationId and
	 * storeRegistrationId.
	 */
	private static final String REG_ID = "regId";
	private static final String APP_VERSION = "appVersion";
	/**
	 * Shared with Async_Register, whose onPreExecute fills it from "gcm_id" when it is still
	 * empty.
	 */
	private String regId = "";

	/**
	 * Returns the cached id at once. When none is valid it starts background registration and
	 * returns "", and the new id lands in regId only after the task finishes.
	 */
	public String registerGCM() {
		gcm = GoogleCloudMessaging.getInstance(this);
		regId = getRegistrationId(this);

		if (TextUtils.isEmpty(regId)) {
			registerInBackground();
		}

		return regId;
	}

	@SuppressLint("NewApi")
	private String getRegistrationId(Context context) {
		// The file name is the simple name of MainActivity1, so the id is read from the same file
		// storeRegistrationId writes to.
		SharedPreferences prefs = context.getSharedPreferences(
				MainActivity1.class.getSimpleName(), Context.MODE_PRIVATE);
		String registrationId = prefs.getString(REG_ID, "");
		if (registrationId.isEmpty()) {
			Log.i(TAG, "Registration not found.");
			return "";
		}
		int registeredVersion = prefs
				.getInt(APP_VERSION, Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			Log.i(TAG, "App version changed.");
			return "";
		}
		return registrationId;
	}

	private void registerInBackground() {
		// Registers on a worker thread because gcm.register blocks on the network; the result is
		// only logged.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging.getInstance(SignInPage.this);
					}
					// On success the id is assigned before it is stored, so regId is set even if
					// the later commit fails.
					regId = gcm.register("YOUR_GCM_SENDER_ID");
					msg = "Device registered, registration ID=" + regId;
					storeRegistrationId(SignInPage.this, regId);
				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
					Log.d("RegisterActivity", "Error: " + msg);
				}
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				Log.d("Registered with GCM Server :", "" + msg);
			}
		}.execute(null, null, null);
	}

	/**
	 * Version code of the installed package; looking up the app's own package name is not expected
	 * to fail, so the checked exception is rethrown as unchecked.
	 */
	private int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.d("RegisterActivity",
					"I never expected this! Going down, going down!" + e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Saves the id with the version code it was obtained under, which is what lets
	 * getRegistrationId drop it after an upgrade; commit writes synchronously on the calling
	 * worker thread.
	 */
	private void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = context.getSharedPreferences(
				MainActivity1.class.getSimpleName(), Context.MODE_PRIVATE);
		int appVersion = getAppVersion(context);
		Log.d("Saving regId on app version:", "" + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(REG_ID, regId);
		editor.putInt(APP_VERSION, appVersion);
		editor.commit();
	}

	// Picks the app storage directory and deletes every file in it
	private File getAppRootDir() {
		File appRootDir;
		boolean externalStorageAvailable = false;
		boolean externalStorageWriteable = false;
		String state = Environment.getExternalStorageState();

		// Writable external storage needs MEDIA_MOUNTED; the read-only state marks storage
		// available but not writeable, so it falls back to internal storage.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			externalStorageAvailable = externalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			externalStorageAvailable = true;
			externalStorageWriteable = false;
		} else {
			externalStorageAvailable = externalStorageWriteable = false;
		}

		if (externalStorageAvailable && externalStorageWriteable) {
			appRootDir = getExternalFilesDir(null);
		} else {
			// Internal fallback created by getDir under the private app data directory.
			appRootDir = getDir("appRootDir", Context.MODE_PRIVATE);
		}

		// The result of mkdir is not checked; if it fails, isDirectory below is false and nothing
		// is deleted.
		if (!appRootDir.exists())
			appRootDir.mkdir();
		Log.e("DB_Storage_Path-deleted----->", "" + appRootDir.getAbsolutePath());

		if (appRootDir.isDirectory()) {
			String[] children = appRootDir.list();
			// File.delete removes files and empty folders only, so a subfolder that still holds
			// files is left in place.
			for (int i = 0; i < children.length; i++) {
				
				new File(appRootDir, children[i]).delete();
			}
		}

		return appRootDir;
	}

	/**
	 * One task per request. onPreExecute picks the endpoint and locks the inputs, doInBackground
	 * posts the form and parses the reply on a worker thread, and onPostExecute routes on the
	 * message string on the UI thread.
	 */
	class Async_Register extends AsyncTask<Object, Void, Boolean> {
		/**
		 * Starts false for each new task, so any exception caught in doInBackground leads
		 * onPostExecute into its server-error branch.
		 */
		private boolean status;
		private String Url;
		/**
		 * Starts as "msg", which matches none of the branches in onPostExecute, so a reply that
		 * never sets it updates no controls there.
		 */
		private String Response = "", response_status_msg = "msg";
		private int status_code;

		@Override
		protected void onPreExecute() {
			Log.e("GCM RegIdtdfgsdfgdsafdf ", "" + preferences.getString("gcm_id", ""));
			System.out.println("GCM dsfhkadhfkhsadkfhkasdjhfkh ID " + preferences.getString("gcm_id", ""));

			// If no registration id has been set in this activity, the one saved under "gcm_id" in
			// the "Renters" preferences is used; if that is empty too, doInBackground skips the
			// request.
			if (regId == (null) || regId.equalsIgnoreCase("")) {
				regId = preferences.getString("gcm_id", "");
				Log.e("GCM RegId: test", "" + preferences.getString("gcm_id", ""));
				if (regId.equals("")) {
				}
			} else {
				Log.e("Already Registered with GCM Server!", "" + regId);
			}
			Log.e("GCM Server------------------>!", "" + regId);
			// Login and sign-up both lock the main email, password and button; reset mode locks
			// only the reset panel, so the controls unlocked later differ by mode.
			if (selection == 2) {
				Url = "https://rentals.example/json/mobile_signup";
				btn_Signup.setText(getString(R.string.Loading));
				btn_Signup.setEnabled(false);
				Ed_Email.setEnabled(false);
				Ed_Psd.setEnabled(false);
				bar.setVisibility(View.VISIBLE);
		
				
			} else if(selection == 1){
				Url = "https://rentals.example/json/mobile_login";
				btn_Signup.setText(getString(R.string.Loading));
				btn_Signup.setEnabled(false);
				Ed_Email.setEnabled(false);
				Ed_Psd.setEnabled(false);
				bar.setVisibility(View.VISIBLE);
			}else if (selection == 3) {
				Url = "https://rentals.example/json/mobile_forgotpsd";
				btn_forgot.setText(getString(R.string.Loading));
				btn_forgot.setEnabled(false);
				Ed_Email_Forgot.setEnabled(false);
				bar_forget.setVisibility(View.VISIBLE);
			}
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			// Without a registration id, no request is sent; the task reports success with the
			// message "GCM Error", which onPostExecute turns into a server-error notice.
			if (!regId.equals("")) {
				try {
					System.out.println("GCM dsfhkadhfkhsadkfhkasdjhfkh ID "
							+ preferences.getString("gcm_id", ""));
					Log.e("Register-Url test------>", "" + Url);
					// Stored in the activity fields rather than locals so the back handlers can
					// abort the POST while it is running.
					httpclient = new DefaultHttpClient();
					httppost = new HttpPost(Url);

					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
							7);

					// Sign-up sends email, password, both names and the device type, plus u_key
					// when an id exists; login sends the same set without the names.
					if(selection == 2){
						// The email is percent-encoded and each % is then replaced by @ before the
						// pair is form-encoded; the login branch below sends the plain
						// percent-encoded address instead.
						nameValuePairs.add(new BasicNameValuePair("u_email",
								URLEncoder.encode(str_email, "UTF-8").replace("%",
										"@")));
						nameValuePairs.add(new BasicNameValuePair("u_psd",
								URLEncoder.encode(str_psd, "UTF-8")));
						nameValuePairs.add(new BasicNameValuePair("u_fn", URLEncoder
								.encode(str_firstname, "UTF-8")));
						nameValuePairs.add(new BasicNameValuePair("u_ln", URLEncoder
								.encode(str_lastname, "UTF-8")));
						nameValuePairs.add(new BasicNameValuePair("device_type",
								URLEncoder.encode("android", "UTF-8")));
						if (regId != null) {
							if (!regId.equals(""))
								nameValuePairs.add(new BasicNameValuePair("u_key",
										URLEncoder.encode(regId, "UTF-8")));
						}
					} else if(selection == 1){
						nameValuePairs.add(new BasicNameValuePair("u_email",
								URLEncoder.encode(str_email, "UTF-8")));
						nameValuePairs.add(new BasicNameValuePair("u_psd",
								URLEncoder.encode(str_psd, "UTF-8")));
						nameValuePairs.add(new BasicNameValuePair("device_type",
								URLEncoder.encode("android", "UTF-8")));
						if (regId != null) {
							if (!regId.equals(""))
								nameValuePairs.add(new BasicNameValuePair("u_key",
										URLEncoder.encode(regId, "UTF-8")));
						}
						
					}else if (selection == 3) {
		               nameValuePairs.add(new BasicNameValuePair("u_email", URLEncoder
		                    .encode(str_email_forgot, "UTF-8")));
		          }

					// The form entity encodes the already percent-encoded values a second time;
					// for example, a space becomes + from URLEncoder, then %2B on the wire.
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();
					status_code = response.getStatusLine().getStatusCode();

					// Any status other than 200 sets status false and leaves the body unread.
					if (status_code == 200) {
						Response = EntityUtils.toString(entity);
						System.out.println("asdasdasdasdasd" + Response);
						Log.e("Response---->>>>>------>", "" + Response);
						// A body that is not JSON, or has no "message" key, throws JSONException;
						// it is caught below with status still false.
						JSONObject json = new JSONObject(Response);
						response_status_msg = json.getString("message");
						Log.e("Response---->>>>>------>", "" + Response);
						Log.e("response_status_msg---->>>>>------>", "" + response_status_msg);

					
						// Each success message requires its own fields in the reply; a missing one
						// throws JSONException before status is set true, so the whole reply is
						// treated as a failure.
						if(response_status_msg.equals("Successfully registered"))
						{
							 Response_FirstName=json.getString("firstname");
							Response_LastName=json.getString("lastname");
							Response_Email=json.getString("email");
							Response_Key=json.getString("key");
						}else if(response_status_msg.equals("You are Logged In successfully"))
						{
							Response_FirstName=json.getString("firstname");
							Response_LastName=json.getString("lastname");
							Response_Email=json.getString("email");
							Response_Image=json.getString("userimage");
							Response_Key=json.getString("key");
							
							try {
								System.out.println("dsgdsfsdfsewredfasfgfhgdhtryhtyaqwrqawsdsfsdgfdshttp://rentals.example/images/users/"+ Response_Image.toString());
								// Fetches the profile image by its returned file name and decodes
								// it; a stream that is not an image decodes to null, and network
								// errors are only printed.
								InputStream image_stream = (InputStream) new URL("http://rentals.example/images/users/"+ Response_Image.toString()).getContent();
								try {
									bitmap = BitmapFactory.decodeStream(image_stream);
								} finally {
									image_stream.close();
								}
								} catch (MalformedURLException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
							
						}else if(response_status_msg.equals("New password sent to your email"))
						{
							
						}else
						{
							Log.e("Response_Json", "" + json);
						}
						
						Log.e("Response_Json", "" + json);
						Log.e("response_status", "" + response_status_msg);
						// Any 200 reply with a "message" string counts as success here, including
						// error messages such as "Invalid Credentials"; onPostExecute sorts them
						// by text.
						status = true;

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
				} finally {
					// Runs for every request that reached the try block, so the client's
					// connections are released whether parsing succeeded or not.
					if (httpclient != null) {
						httpclient.getConnectionManager().shutdown();
					}
				}
			} else {
				response_status_msg = "GCM Error";
				status = true;
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				
				Log.e("Response---Status_Code_firstname :", "" + Response_FirstName);
				Log.e("Response---Status_Code_lastname :", "" + Response_LastName);
				Log.e("Response---Status_Code_email :", "" + Response_Email);
				Log.e("Response---Status_Code_Rimage :", "" + Response_Image);
				Log.e("Response---Status_Code_key :", "" + Response_Key);
				
				 
				 // Credential failures return the button label to its login text, hide the bar and
				 // unlock the inputs before showing the dialog.
				 if(response_status_msg.equals("Invalid Credentials")){
					 Alert("Oops!",  "Invalid Credentials");
					 btn_Signup.setText(getString(R.string.loginbtn));
					 bar.setVisibility(View.GONE);
					 Ed_FirstName.setEnabled(true);
					  Ed_LastBName.setEnabled(true);
					  btn_Signup.setEnabled(true);
					  Ed_Email.setEnabled(true);
					  Ed_Psd.setEnabled(true);
					 
				} else if(response_status_msg.equals("Inactive User")){
					Alert("Oops!",  "User is inactive,please sign up with new account");
					bar.setVisibility(View.GONE);
					btn_Signup.setText(getString(R.string.loginbtn));
					btn_Signup.setEnabled(true);
					Ed_Email.setEnabled(true);
					Ed_Psd.setEnabled(true);
					  
				} else if(response_status_msg.equals("Invalid Password")){
					  btn_Signup.setText(getString(R.string.loginbtn));
						 bar.setVisibility(View.GONE);
						 Ed_FirstName.setEnabled(true);
						  Ed_LastBName.setEnabled(true);
						  btn_Signup.setEnabled(true);
						  Ed_Email.setEnabled(true);
						  Ed_Psd.setEnabled(true);
						
						 Alert("Oops!",  "Invalid password");  
				} else if(response_status_msg.equals("New password sent to your email")){
					
					// Reset success opens a dialog whose OK button leaves the screen, using the
					// same Normal or Other exits as a successful login.
					Alert_forgot("Oops!",  getResources().getString(R.string.check_mail));  
				}
					
				 
				if (response_status_msg.equals("Successfully registered")){
					Log.d("Status_Code_true_signup :", "" + status_code);
					
					// Shadows the activity's editor; clear and commit run first so keys from an
					// earlier account are gone before the new session is written with this same
					// editor.
					SharedPreferences preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.clear();
					editor.commit();
					// Called for its side effect of emptying the storage directory; the returned
					// File is not used.
					getAppRootDir();
					sql_db = helper.getWritableDatabase();
					// Deletes all rows from each of the four helper databases' tables; the tables
					// remain, so later inserts need no schema work.
					sql_db.execSQL("delete from currency_list");

					sql_db = helper_animities.getWritableDatabase();
					sql_db.execSQL("delete from aminities_list");

					sql_db = helper_Discover.getWritableDatabase();
					sql_db.execSQL("delete from discover_list");
					sql_db = dbHelper_Search.getWritableDatabase();
					sql_db.execSQL("delete from search_list");

					
					// "sess" holds the literal "session", followed by the user's names, email and
					// key from the reply.
					editor.putString("sess", "session");
					editor.putString("UserName_f",Response_FirstName);
					editor.putString("UserName_l",Response_LastName);
					editor.putString("UserEmail",Response_Email);
					editor.putString("Key",Response_Key);
					editor.commit();
					btn_Signup.setEnabled(true);
					bar.setVisibility(View.GONE);
					
					// A "Normal" exit reopens the home screen with FLAG_ACTIVITY_CLEAR_TOP and
					// finishes the instance held in the Fregment_Homepage static field; the login
					// branch below skips that static finish.
					if(str_login_calling.equals("Normal"))
					{
						Intent int_settingg = new Intent(SignInPage.this,Fregment_Homepage.class);
						int_settingg.putExtra("LOGIN_SIGN_UP","Sign_Up");
						int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(int_settingg);
						Fregment_Homepage.fregment_Homepage.finish();
						
						if (str_intent_howitwork != null
								&& !str_intent_howitwork.isEmpty()) {
							Log.e("str_intent_--inside--if-------->", ""
									+ str_intent_howitwork);
							Fregment_Activity_HowItWorks_1_Home.fa1.finish();
						}

						finish();
						overridePendingTransition(R.anim.left_right,
								R.anim.right_left);
						
					}else if(str_login_calling.equals("Other"))
					{
						// An "Other" exit sends a broadcast with this action and closes only this
						// screen, leaving the earlier screen to react.
						Intent local = new Intent();
						local.setAction("com.casperon.airbnbv2.app.service");
						sendBroadcast(local);
						finish();
						overridePendingTransition(R.anim.left_right,
								R.anim.right_left);
					}

					} else if (response_status_msg.equals("You are Logged In successfully")) {
						Log.e("Status_Code_true_signin :", "" + status_code);
					
					SharedPreferences preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.clear();
					editor.commit();
					getAppRootDir();
					sql_db = helper.getWritableDatabase();
					sql_db.execSQL("delete from currency_list");

					sql_db = helper_animities.getWritableDatabase();
					sql_db.execSQL("delete from aminities_list");

					sql_db = helper_Discover.getWritableDatabase();
					sql_db.execSQL("delete from discover_list");
					sql_db = dbHelper_Search.getWritableDatabase();
					sql_db.execSQL("delete from search_list");

					
					editor.putString("sess", "session");
					editor.putString("UserName_f",Response_FirstName);
					editor.putString("UserName_l",Response_LastName);
					editor.putString("UserEmail",Response_Email);
					
					editor.putString("Key",Response_Key);
					System.out.println("====bitmap===="+bitmap);
					// Stores encodeTobase64's result, which is null when the profile image could
					// not be fetched or decoded.
					editor.putString("Photos", encodeTobase64(bitmap));
					editor.commit();
					btn_Signup.setEnabled(true);
					bar.setVisibility(View.GONE);
					
					if(str_login_calling.equals("Normal"))
					{
						Intent int_settingg = new Intent(SignInPage.this,Fregment_Homepage.class);
						int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(int_settingg);
						
						if (str_intent_howitwork != null
								&& !str_intent_howitwork.isEmpty()) {
							Log.e("str_intent_--inside--if-------->", ""
									+ str_intent_howitwork);
							Fregment_Activity_HowItWorks_1_Home.fa1.finish();
						}

						finish();
						overridePendingTransition(R.anim.left_right,
								R.anim.right_left);
						
					}else if(str_login_calling.equals("Other"))
					{
						Intent local = new Intent();
						local.setAction("com.casperon.airbnbv2.app.service");
						sendBroadcast(local);
						finish();
						overridePendingTransition(R.anim.left_right,
								R.anim.right_left);
					}

					} else if (response_status_msg.equals("null")) {
						Log.e("Status_Code_true_forgot_signin :", "" + status_code);
						
						btn_forgot.setText(getString(R.string.Reset_Password));
						btn_Signup.setText(getString(R.string.signup));
						btn_forgot.setEnabled(true);
						btn_Signup.setEnabled(true);
						Ed_Email.setEnabled(true);
						Ed_Email_Forgot.setEnabled(true);
						Ed_FirstName.setEnabled(true);
						Ed_LastBName.setEnabled(true);
						Ed_Psd.setEnabled(true);
						bar_forget.setVisibility(View.GONE);
						bar.setVisibility(View.GONE);
						new Site_not_avaliable(SignInPage.this, "Server Error","We're sorry! The server encoutered an internal error and was unable to "
										+ "complete your request. Please try again later.");

					}else if(response_status_msg.equals("New password sent to your email")){
						Log.e("Status_Code_true_forgot_signin :", "" + status_code);
						
						bar_forget.setVisibility(View.GONE);
						
					}else if (response_status_msg.equals("GCM Error")) {
						Log.e("response_status_msg :", "" + response_status_msg);
						Ed_Email.setEnabled(true);
						Ed_Email_Forgot.setEnabled(true);
						Ed_FirstName.setEnabled(true);
						Ed_LastBName.setEnabled(true);
						Ed_Psd.setEnabled(true);
						bar.setVisibility(View.GONE);
						btn_Signup.setText(getString(R.string.loginbtn));
						btn_Signup.setEnabled(true);
						bar_forget.setVisibility(View.GONE);
						new Site_not_avaliable(SignInPage.this, "Server Error","We're sorry! The server encoutered an internal error and was unable to "
										+ "complete your request. Please try again later.");

					} else 	if(response_status_msg.equals("Email id already exists")){
						  btn_Signup.setText(getString(R.string.signup));
						  bar.setVisibility(View.GONE);
						  btn_Signup.setEnabled(true);
						  Ed_Email.setEnabled(true);
						  Ed_Psd.setEnabled(true);
						  Alert(getResources().getString(R.string.email_already), getResources().getString(R.string.Sign_Up_Error));  
					} else if(response_status_msg.equals("Invalid login details")){
						  btn_Signup.setText(getString(R.string.loginbtn));
						  bar.setVisibility(View.GONE);
						  Ed_FirstName.setEnabled(true);
						  Ed_LastBName.setEnabled(true);
						  btn_Signup.setEnabled(true);
						  Ed_Email.setEnabled(true);
						  Ed_Psd.setEnabled(true);
						
						 Alert(getResources().getString(R.string.Invalid_login), getResources().getString(R.string.Log_In_Error));  
					}  else if(response_status_msg.equals("email id not matched")){
						btn_forgot.setText(getString(R.string.Reset_Password));
						bar_forget.setVisibility(View.GONE);
						btn_forgot.setEnabled(true);
						Ed_Email_Forgot.setEnabled(true);
						Alert("Opps!", "Your email id not matched in our records");
					}

				} else {
					Log.e("Status_Code_False:", "" + status_code);
					btn_Signup.setText(getString(R.string.loginbtn));
					btn_forgot.setText(getString(R.string.Reset_Password));
					btn_forgot.setEnabled(true);
					btn_Signup.setEnabled(true);
					Ed_Email.setEnabled(true);
					Ed_Email_Forgot.setEnabled(true);
					Ed_FirstName.setEnabled(true);
					Ed_LastBName.setEnabled(true);
					Ed_Psd.setEnabled(true);
					bar.setVisibility(View.GONE);
					bar_forget.setVisibility(View.GONE);
					new Site_not_avaliable(SignInPage.this, "Server Error","We're sorry! The server encoutered an internal error and was unable to "
										+ "complete your request. Please try again later.");
					

				}

				super.onPostExecute(result);
			}
		
	}
	
	
	/**
	 * Home presses are swallowed. A first Back press aborts any built POST and finishes with the
	 * slide animation; unlike the back arrow, it does not cancel the task.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_HOME
				&& event.getRepeatCount() == 0) {

			
			return true;

		} else if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (httppost != null) {
				httppost.abort();
				httpclient.getConnectionManager().shutdown();
			}
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
		
			return true;
		}

		return false;
	}

	/**
	 * Unlike Alert, dismissing this dialog also leaves the screen by the "Normal" or "Other" exit,
	 * and for "Normal" it also finishes the instance in Fregment_Homepage's static field.
	 */
	public void Alert_forgot(String title, String alert) {
		final PkDialog mDialog = new PkDialog(SignInPage.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.ok), new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if(str_login_calling.equals("Normal"))
				{
					Intent int_settingg = new Intent(SignInPage.this,Fregment_Homepage.class);
					int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(int_settingg);
					
					Fregment_Homepage.fregment_Homepage.finish();
					
					if (str_intent_howitwork != null
							&& !str_intent_howitwork.isEmpty()) {
						Log.e("str_intent_--inside--if-------->", ""
								+ str_intent_howitwork);
						Fregment_Activity_HowItWorks_1_Home.fa1.finish();
					}
					finish();
					overridePendingTransition(R.anim.left_right,
							R.anim.right_left);
					
				}else if(str_login_calling.equals("Other"))
				{
					Intent local = new Intent();
					local.setAction("com.casperon.airbnbv2.app.service");
					sendBroadcast(local);
					finish();
					overridePendingTransition(R.anim.left_right,
							R.anim.right_left);
				}

			}
		});
		mDialog.show();
	}
	/**
	 * Plain message dialog whose OK button only dismisses it; it is used for every validation and
	 * credential error.
	 */
	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(SignInPage.this);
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
	
	/**
	 * Same shape as Alert, but it builds a Pk_dialog_suucess with the "done" label on its button.
	 */
	private void Alert1(String title, String alert) {
		final Pk_dialog_suucess mDialog = new Pk_dialog_suucess(SignInPage.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.done),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();

					}
				});
		mDialog.show();
	}
	

}
