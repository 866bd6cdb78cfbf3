/*
 * Runs the sign-up screen. It checks the typed email, password and name fields as the user edits
 * them, then posts the form through Async_Register to a sign-up, login or forgot-password endpoint
 * chosen by the selection field. Facebook and Google sign-in take a separate path:
 * FacebookAsyncTask or Async_Loading_GooglePlus loads the profile in the background and passes
 * name, email and an id to Async_Registers, which posts to the sign-up endpoint. Both posting
 * tasks need a non-empty push registration id in regId, read from the "Renters" preferences just
 * before sending. On a login or registration reply, the stored session, the app's file directory
 * and four local tables are wiped, the new user is saved, and control returns to the home screen
 * or to a broadcast receiver, depending on the Login_Callling extra.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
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
import android.view.Gravity;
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
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.Plus.PlusOptions;
import com.google.android.gms.plus.model.people.Person;
import com.melberel.db.DBHelper;
import com.melberel.db.DBHelper_Aminities;
import com.melberel.db.DBHelper_Discover;
import com.melberel.db.DBHelper_Search;

import facebook.DialogError;
import facebook.Facebook;
import facebook.Facebook.DialogListener;
import facebook.FacebookError;
import facebook.Util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Google API client callbacks, so onConnected, onConnectionSuspended and
 * onConnectionFailed drive the Google sign-in. Its own onClick is empty; each view gets an
 * anonymous listener instead.
 */
public class SignUpPage extends Activity implements OnClickListener,GoogleApiClient.ConnectionCallbacks,
GoogleApiClient.OnConnectionFailedListener {

	
	//--------------------------------initializing variables---------------------
	ActionBar actionBar;
	ImageView imageButton;
	EditText Ed_Email,Ed_Psd,Ed_FirstName,Ed_con_Psd,Ed_LastBName,Ed_Email_Forgot;
	RelativeLayout Rl_AllView,Rl_Forgot_Psd,Rl_action_back;
	Button btn_Signup,btn_forgot;
	TextView Tv_Forgot,Tv_actionbar,text1;
	View v2,v1;
	 RelativeLayout google_login;
		 Button login_fb;

	/**
	 * Trimmed copies of the sign-up fields. The text watchers refresh them on each edit and
	 * SignUp_Validation refreshes them again before a request. Async_Register reads them on its
	 * background thread, so they must be set before execute is called.
	 */
	String str_email,str_psd,str_firstname,str_conpsd,str_lastname;
	//-------------------------------1 for sign in; 2 for sign up; 3 for forgot password---------
	int selection =2;
	ProgressBar bar,bar_forget;

	static final String TAG = "Register Activity";
	private GoogleCloudMessaging gcm;
	/**
	 * Filled from the JSON reply by both posting tasks on their background threads and read later
	 * in onPostExecute. Being static, they are shared by every instance of this activity and keep
	 * an earlier reply's values until a later reply overwrites them, so the logs in onPostExecute
	 * can show old data.
	 */
	static String Response_Key;
	static String Response_FirstName;
	static String Response_LastName;
	static String Response_Email;
	static String Response_Image;
	public String AndroidUid;
	Animation animAlpha2;
	/**
	 * Starts empty. It is filled either from the "gcm_id" preference in each posting task's
	 * onPreExecute or by registerGCM. While it is empty, both posting tasks skip the network and
	 * report "GCM Error".
	 */
	private String regId = "";
	/**
	 * Profile picture shared by every flow: the Facebook, Google and login-reply downloads all
	 * assign it. It is base64-encoded into the "Photos" preference only when it is non-null.
	 */
	Bitmap bitmap;


	/**
	 * Keys in the preferences file named after MainActivity1's simple name. getRegistrationId and
	 * storeRegistrationId keep the cached id and the app version it was stored under there.
	 */
	private static final String APP_VERSION = "appVersion";
	private static final String REG_ID = "regId";

	//------------------------Google plus-----------------------
	private static final int PROFILE_PIC_SIZE = 400;
	/**
	 * Request code for the Google sign-in resolution. onActivityResult sends this code back to the
	 * Google client and passes any other successful code to the Facebook SDK.
	 */
	private static final int RC_SIGN_IN = 0;
	/**
	 * Stays empty unless a Google profile has been loaded. Async_Registers sends it as the image
	 * parameter in every social sign-in, so a Facebook sign-in made after a Google load in the
	 * same activity also carries it.
	 */
	String personPhotoUrl="";
	/**
	 * mSignInClicked records that the user tapped the Google button. It lets onConnectionFailed
	 * start a resolution at once instead of only storing the result.
	 */
	private boolean mSignInClicked;
	/**
	 * Set while a Google resolution activity is running. It stops onConnectionFailed from
	 * replacing mConnectionResult or starting a second resolution until onActivityResult clears
	 * it.
	 */
	private boolean mIntentInProgress;
	/**
	 * The last failed connection result. resolveSignInError reads it, so onConnectionFailed must
	 * have stored one before signInWithGplus is called.
	 */
	private ConnectionResult mConnectionResult;
	private GoogleApiClient mGoogleApiClient;
	/**
	 * Shown when the Google button is tapped. It is dismissed either by getProfileInformation once
	 * the client connects or by onActivityResult when the user backs out of the resolution.
	 */
	private ProgressDialog progress_all;
	String personName;

	String email;
	String personGooglePlusProfile;
	String str_email_forgot;
	private DBHelper helper;
	private DBHelper_Aminities helper_animities;
	private DBHelper_Discover helper_Discover;
	private DBHelper_Search dbHelper_Search;
	private SQLiteDatabase sql_db;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private SharedPreferences mpref;


	//-----------------------Facebook----------------
	String Face_Book_FirstName="";
	String Face_Book_LastName="";
	String Face_Book_EmailId="";
	/**
	 * Shared request objects. The posting tasks assign httpclient and httppost together, which
	 * lets the back buttons, the Back key and the progress cancel listener abort the request in
	 * flight and shut down its connection manager.
	 */
	HttpResponse response;
	HttpClient httpclient;
	HttpPost httppost;
	/**
	 * async_Register holds the last social sign-in task and async_Event_Register the last form
	 * task. Only the form task is cancelled by the on-screen back buttons.
	 */
	Async_Registers async_Register;
	private Async_Register async_Event_Register;
	static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	private static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Created once per activity from APP_ID. Its in-memory token survives logoutFromFacebook,
	 * which clears only the stored copy.
	 */
	private final Facebook facebook_2 = new Facebook(APP_ID);
	public String str_intent_howitwork="";
	/**
	 * Caller mode from the intent extras. "Normal" and "Other" are the only values the result
	 * handlers act on; any other value leaves this screen open after a successful reply.
	 */
	public String str_login_calling="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_signup_page);
		actionBar = getActionBar();
		// The layout supplies its own bar (Rl_action_back and Tv_actionbar), so the system action
		// bar is hidden.
		actionBar.hide();
		helper= new DBHelper(SignUpPage.this);
		helper_animities= new DBHelper_Aminities(SignUpPage.this);
		helper_Discover= new DBHelper_Discover(SignUpPage.this);
		dbHelper_Search= new DBHelper_Search(SignUpPage.this);
		// The "Renters" file holds both the signed-in session and the "gcm_id" value the posting
		// tasks read.
		preferences = getSharedPreferences("Renters",Context.MODE_PRIVATE);
		editor = preferences.edit();


		// With no extras, both strings stay "". If extras exist but lack a key, getString returns
		// null, and the later equals calls on str_login_calling need it to be set. Callers are
		// therefore expected to pass Login_Callling whenever they pass any extras.
		Bundle b = getIntent().getExtras();
		if(b!=null)
		{
			str_intent_howitwork  = b.getString("INTENT_FROM_HOWITWORK");
			str_login_calling  = b.getString("Login_Callling");
		}

		Log.e("str_intent_howitwork------------->", ""+str_intent_howitwork);
		Log.e("str_signup_calling--->", ""+str_login_calling);
		//--------------------------google client instance--------------------------------
		mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(Plus.API, new PlusOptions.Builder().build())
				.addScope(Plus.SCOPE_PLUS_LOGIN).build();

		// init assigns every view field the listeners below use, so it must run before any of them
		// are registered.
		init();

		// Opens SignInPage with the same caller mode. Only in "Other" mode does this screen
		// finish; otherwise it stays beneath the sign-in screen.
		text1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent INT_login = new Intent(SignUpPage.this,SignInPage.class);
				
					INT_login.putExtra("Login_Callling", str_login_calling);	
				
				startActivity(INT_login);
				overridePendingTransition(R.anim.enter, R.anim.exit);		
				if (str_login_calling.equals("Other")) {
					
					finish();
					
				}
			}
		});

//---------------------facebook------------------
		login_fb.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The stored token and expiry are cleared first, so loginToFacebook finds nothing
				// saved. Whether it then authorizes depends only on facebook_2's in-memory session
				// from earlier in this activity.
				logoutFromFacebook();
				loginToFacebook();
			}
		});

//---------------------Google------------------
		google_login.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//-------sign in only when Google Play services are available-------	
				boolean Vaidation_playserice=CheckPlayService();
				// CheckPlayService returns false only for user-recoverable errors, after it has
				// shown the fix-up dialog. Other non-success codes still return true and fall
				// through to sign-in.
				if (Vaidation_playserice) {
					// Not cancelable, so it stays until onConnected leads to getProfileInformation
					// or onActivityResult sees a non-OK result.
					progress_all = ProgressDialog.show(SignUpPage.this, null, getString(R.string.SignIn_With_Google)+" !!!");
					progress_all.setCancelable(false);
					
					 // signInWithGplus does nothing while the client is still connecting. In that
					 // case the dialog above waits for a connection callback to dismiss it.
					 signInWithGplus();
				}else {
					Toast.makeText(SignUpPage.this, ""+getResources().getString(R.string.Gplay_gmail), Toast.LENGTH_LONG).show();
				}
			}
		});


		// Switches to forgot-password mode (selection 3), so the forgot email watcher and
		// SignUp_Validation act on the reset form instead of the sign-up form.
		Tv_Forgot.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selection=3;
				str_email_forgot = Ed_Email_Forgot.getText().toString().trim();
				v.startAnimation(animAlpha2);
				Rl_Forgot_Psd.startAnimation(animAlpha2);
				Ed_Email_Forgot.startAnimation(animAlpha2);
				btn_forgot.startAnimation(animAlpha2);
				Tv_actionbar.startAnimation(animAlpha2);
				Ed_Email_Forgot.setRawInputType(InputType.TYPE_CLASS_TEXT);

				// The panels are swapped after 300 ms so the click animation plays on the visible
				// views before the sign-up panel is hidden.
				v.postDelayed(new Runnable() {

					@Override
					public void run() {
						Tv_actionbar.setText(getResources().getString(R.string.Reset_yourpassword));
						Rl_AllView.setVisibility(View.GONE);
						Rl_Forgot_Psd.setVisibility(View.VISIBLE);
					}
				}, 300);
			}
		});

//---------------------------back button--------------
		imageButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// httppost is non-null only after a posting task has started a request. httpclient
				// is assigned alongside it, so both are safe to use together here.
				if(httppost!=null){
					httppost.abort();				 
					httpclient.getConnectionManager().shutdown();	
					if (async_Event_Register != null) async_Event_Register.cancel(true);
				}
				finish();					
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		Rl_action_back.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(httppost!=null){
					httppost.abort();				 
					httpclient.getConnectionManager().shutdown();	
					if (async_Event_Register != null) async_Event_Register.cancel(true);
				}
				finish();					
				overridePendingTransition(R.anim.left_right, R.anim.right_left);				
			}
		});

//----------------------------------validation for email id------------------------------

		Ed_Email_Forgot.addTextChangedListener(new TextWatcher()
		{			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) 
			{

			}			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) 
			{

			}			
			@Override
			public void afterTextChanged(Editable arg0)
			{
				str_email_forgot = Ed_Email_Forgot.getText().toString().trim();

				// The watcher acts only in forgot mode. An empty field disables the button; a
				// valid address enables it; an invalid one shows an error and the light colour but
				// keeps the earlier enabled state.
				if (selection==3)
				{
					if (arg0.length() == 0) 
					{
						btn_forgot.setBackgroundColor(getResources().getColor(R.color.red_light));
						btn_forgot.setEnabled(false);
					}
					if (str_email_forgot.equals("")) {				
						btn_forgot.setEnabled(false);
					}else
						if (str_email_forgot.toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$") && arg0.length() > 0) 
						{
							Ed_Email_Forgot.setError(null);
							btn_forgot.setBackgroundColor(getResources().getColor(R.color.red));
							btn_forgot.setEnabled(true);
						}
						else {
							Ed_Email_Forgot.setError(getResources().getString(R.string.Invalid_email));	
							btn_forgot.setBackgroundColor(getResources().getColor(R.color.red_light));
						}
				}		
			}
		});

		// Sign-up email watcher. onTextChanged only caches the value; afterTextChanged re-reads
		// all five fields because any of them may have changed since the last edit.
		Ed_Email.addTextChangedListener(new TextWatcher()
		{			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) 
			{
				str_email = Ed_Email.getText().toString().trim();
			}			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) 
			{

			}			
			@Override
			public void afterTextChanged(Editable arg0)
			{
				str_email = Ed_Email.getText().toString().trim();
				str_psd = Ed_Psd.getText().toString().trim();
				str_firstname = Ed_FirstName.getText().toString().trim();
				str_lastname = Ed_LastBName.getText().toString().trim();
				str_conpsd = Ed_con_Psd.getText().toString().trim();


				// Mode 2 (sign-up) needs all five fields non-empty. The other branch, for sign-in,
				// needs only email and password.
				if (selection==2)
				{
					if (arg0.length() == 0) {
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
					}
					// Nothing happens while a required field is empty, so the button keeps its
					// last colour and enabled state.
					if (str_email.equals("") || str_psd.equals("")|| str_firstname.equals("")|| str_conpsd.equals("")|| str_lastname.equals("")) {		


					}
					else {
						// Once every field is filled, both branches colour and enable the button.
						// The pattern only decides whether the email error marker is cleared; the
						// full format check happens on submit.
						if (str_email.toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$") && arg0.length() > 0) 
						{
							Ed_Email.setError(null);
							btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
							btn_Signup.setEnabled(true);				
						}
						else {
							btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
							btn_Signup.setEnabled(true);
						}
					}
				}
				else
				{
					// Sign-in mode uses the same rule with only email and password required.
					if (arg0.length() == 0) {
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
					}
					if (str_email.equals("") || str_psd.equals("")) {		


					}
					else {
						if (str_email.toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$") && arg0.length() > 0) 
						{
							Ed_Email.setError(null);
							btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
							btn_Signup.setEnabled(true);				
						}
						else {
							btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
							btn_Signup.setEnabled(true);
						}
					}

				}
			}
		});

		// The password watcher mirrors the email watcher. In sign-up mode it also waits for a
		// password longer than five characters, so "abc12" (5) changes nothing and "abc123" (6)
		// can enable the button.
		Ed_Psd.addTextChangedListener(new TextWatcher()
		{			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) 
			{
			}			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) 
			{

			}			
			@Override
			public void afterTextChanged(Editable arg0)
			{
				str_email = Ed_Email.getText().toString().trim();

				str_psd = Ed_Psd.getText().toString().trim();
				str_firstname = Ed_FirstName.getText().toString().trim();
				str_lastname = Ed_LastBName.getText().toString().trim();
				str_conpsd = Ed_con_Psd.getText().toString().trim();

				if (selection==2)
				{
					if (arg0.length() == 0) 
					{
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));

					}
					else if (str_email.equals("") || str_psd.equals("")|| str_psd.length()<=5 || str_firstname.equals("")|| str_lastname.equals("")) 
					{		

					}
					else
					{
						if (str_email.toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$") && arg0.length() > 0) 
						{
							Ed_Email.setError(null);
							btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
							btn_Signup.setEnabled(true);				
						}
						else {
							btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
							btn_Signup.setEnabled(true);
						}

					}
				}
				else
				{
					if (arg0.length() == 0) {
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
					}
					if (str_email.equals("") || str_psd.equals("")) {		


					}
					else {
						if (str_email.toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$") && arg0.length() > 0) 
						{
							Ed_Email.setError(null);
							btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
							btn_Signup.setEnabled(true);				
						}
						else {
							btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
							btn_Signup.setEnabled(true);
						}
					}
				}





			}
		});

		// While the first name is typed, the password and confirmation are re-checked so their
		// error markers appear without focusing those fields.
		Ed_FirstName.addTextChangedListener(new TextWatcher()
		{			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) 
			{
				str_psd = Ed_Psd.getText().toString().trim();
				str_conpsd = Ed_con_Psd.getText().toString().trim();


				// isValidPassword already requires eight characters, so this combined test flags
				// exactly the passwords of seven characters or fewer. "abcdefg" is flagged;
				// "abcdefgh" passes here and is only fully checked on submit.
				if (!(str_psd.length() > 7) && !isValidPassword(str_psd)) {

					Ed_Psd.setError("Invalid ");
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
					System.out.println("====================LENTH==============" + str_psd.length());
				}


				// Compares trimmed values, so "Abc 1" typed with a trailing space still equals
				// "Abc 1" in the confirmation field.
				if (!str_psd.equals( str_conpsd)) {

					Ed_con_Psd.setError("wrong password");
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
				}
			}			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) 
			{

			}			
			@Override
			public void afterTextChanged(Editable arg0)
			{
				str_email = Ed_Email.getText().toString().trim();

				str_psd = Ed_Psd.getText().toString().trim();
				str_firstname = Ed_FirstName.getText().toString().trim();
				str_lastname = Ed_LastBName.getText().toString().trim();

				if (arg0.length() == 0) {
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));

				}
				// The confirmation is not required here. Once email, password and both names are
				// filled, an invalid email gets the light colour instead of being enabled.
				if (str_email.equals("") || str_psd.equals("")|| str_firstname.equals("")|| str_lastname.equals("")) {		


				}
				else
				{
					if (str_email.toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$") && arg0.length() > 0) 
					{
						Ed_Email.setError(null);
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
						btn_Signup.setEnabled(true);				
					}
					else {
						// The button is not disabled here; only its colour changes. A previously
						// enabled button stays tappable.
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
					}

					str_psd = Ed_Psd.getText().toString().trim();
					str_conpsd = Ed_con_Psd.getText().toString().trim();


					if (!(str_psd.length() > 7) && !isValidPassword(str_psd)) {

						Ed_Psd.setError("Invalid Password");
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
						System.out.println("====================LENTH==============" + str_psd.length());
					}


					if (!str_psd.equals( str_conpsd)) {

						Ed_con_Psd.setError("wrong password");
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
					}



				}
			}
		});

		// The confirmation watcher. onTextChanged only checks password length; afterTextChanged
		// needs all five fields, like the email watcher.
		Ed_con_Psd.addTextChangedListener(new TextWatcher()
		{			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) 
			{

				str_psd = Ed_Psd.getText().toString().trim();
				str_conpsd = Ed_con_Psd.getText().toString().trim();

				// Same seven-characters-or-fewer rule as in the first name watcher, traced above.
				if (!(str_psd.length() > 7) && !isValidPassword(str_psd)) {

					Ed_Psd.setError("Invalid Password");
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
					System.out.println("====================LENTH==============" + str_psd.length());
				}

			}			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) 
			{

			}			
			@Override
			public void afterTextChanged(Editable arg0)
			{
				str_email = Ed_Email.getText().toString().trim();

				str_psd = Ed_Psd.getText().toString().trim();
				str_firstname = Ed_FirstName.getText().toString().trim();
				str_conpsd = Ed_con_Psd.getText().toString().trim();
				str_lastname = Ed_LastBName.getText().toString().trim();

				if (arg0.length() == 0) {
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));

				}
				if (str_email.equals("") || str_psd.equals("")|| str_firstname.equals("")|| str_conpsd.equals("")|| str_lastname.equals("")) {		


				}
				else
				{
					if (str_email.toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$") && arg0.length() > 0) 
					{
						Ed_Email.setError(null);
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
						btn_Signup.setEnabled(true);	


					}
					else {

						// In this branch the email error is cleared and the button enabled even
						// when the pattern fails.
						Ed_Email.setError(null);
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
						btn_Signup.setEnabled(true);	
					}

				}
			}
		});

		
		// The last name watcher repeats the first name watcher's checks, with the same length rule
		// and password match.
		Ed_LastBName.addTextChangedListener(new TextWatcher()
		{			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) 
			{
				str_psd = Ed_Psd.getText().toString().trim();
				str_conpsd = Ed_con_Psd.getText().toString().trim();


				if (!(str_psd.length() > 7) && !isValidPassword(str_psd)) {

					Ed_Psd.setError("Invalid Password");
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
					System.out.println("====================LENTH==============" + str_psd.length());
				}


				if (!str_psd.equals( str_conpsd)) {

					Ed_con_Psd.setError("wrong Password");
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
				}

			}			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) 
			{

			}			
			@Override
			public void afterTextChanged(Editable arg0)
			{
				str_email = Ed_Email.getText().toString().trim();

				str_psd = Ed_Psd.getText().toString().trim();
				str_firstname = Ed_FirstName.getText().toString().trim();
				str_lastname = Ed_LastBName.getText().toString().trim();

				if (arg0.length() == 0) {
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));

				}
				if (str_email.equals("") || str_psd.equals("")|| str_firstname.equals("")|| str_lastname.equals("")) {		


				}
				else
				{
					if (str_email.toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$") && arg0.length() > 0) 
					{
						Ed_Email.setError(null);
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red));
						btn_Signup.setEnabled(true);	


					}
					else {
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
					}

					str_psd = Ed_Psd.getText().toString().trim();
					str_conpsd = Ed_con_Psd.getText().toString().trim();


					if (!(str_psd.length() > 7) && !isValidPassword(str_psd)) {

						Ed_Psd.setError("Invalid Password");
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
						System.out.println("====================LENTH==============" + str_psd.length());
					}


					if (!str_psd.equals( str_conpsd)) {

						Ed_con_Psd.setError("wrong Password");
						btn_Signup.setBackgroundColor(getResources().getColor(R.color.red_light));
					}


				}
			}
		});

		// On submit, the first failing check shows an alert and stops, in this order: email,
		// password, confirmation, first name and last name must be non-empty; then password and
		// confirmation must match; then the password must be strong; then the email format must
		// pass. Only when all pass is a request sent.
		btn_Signup.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				str_email = Ed_Email.getText().toString().trim();           
				str_psd = Ed_Psd.getText().toString().trim();
				str_firstname = Ed_FirstName.getText().toString().trim();
				
				str_lastname = Ed_LastBName.getText().toString().trim();
				str_psd = Ed_Psd.getText().toString().trim();
				str_conpsd = Ed_con_Psd.getText().toString().trim();
				System.out.println("========================str_psd==============" + str_psd.length());
				// Fields are re-read here rather than trusted from the watchers, since a watcher
				// may not have run after the last change.
				if (str_email.equals("")) {

					Alert_cancel("Oops!","Please enter email id");
				}else if (str_psd .equals("")){

					Alert_cancel("Oops!","Please enter password");
				}

				else if (str_conpsd.equals("")){

					Alert_cancel("Oops!","Please enter confirm password");
				}
				else if (str_firstname.equals("")){
					Alert_cancel("Oops!","Please enter first name");
				}
				else if (str_lastname.equals("")){
					Alert_cancel("Oops!","Please enter last name");
				}
				else  if (!str_psd.equals( str_conpsd)) {

					// For example "Passw0rd!" against "Passw0rd" fails here before the strength
					// check runs.
					Alert_cancel("Oops!","Wrong password");
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.enable_color));



				}
				else if (!isValidPassword(str_psd)) {			



					// Reached only when both entries match, so only one password needs the
					// strength test.
					Alert_cancel("Oops!",getResources().getString(R.string.password1));
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.enable_color));
				}
				else  if (str_email.toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"))
				{
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.app_blue));
					btn_Signup.setEnabled(true);				


					// Sends with the current selection. From this form that is normally 2, but the
					// request follows whatever value selection holds.
					SignUp_Validation();
				}
				else
				{

					Alert_cancel("Oops!","Invalid email");
					btn_Signup.setBackgroundColor(getResources().getColor(R.color.enable_color));
				}





			}
		});
		btn_forgot.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// SignUp_Validation's forgot branch does not re-read the view, so the field is
				// refreshed here first.
				str_email_forgot = Ed_Email_Forgot.getText().toString().trim();           

				SignUp_Validation();




			}
		});
	}

	/**
	 * Requires at least one lowercase letter, one uppercase letter, one digit and one of $@!%*?&,
	 * with only those characters and at least eight of them. "Passw0rd!" passes; "passw0rd!" fails
	 * (no uppercase); "Pass w0rd!" fails because a space is not allowed.
	 */
	public static boolean isValidPassword(final String password) {


		Pattern pattern;
		Matcher matcher;

		String PASSWORD_PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[$@$!%*?&])[A-Za-z\\d$@$!%*?&]{8,}";

		// The pattern is compiled again on every call. The method is called from each watcher
		// keystroke as well as on submit.
		pattern = Pattern.compile(PASSWORD_PATTERN);
		matcher = pattern.matcher(password);

		return matcher.matches();

	}

	//-----------------------------starts the request for the current selection-------------------------------
	private void SignUp_Validation()
	{
		// Each mode starts a new Async_Register, since an AsyncTask instance can run only once. A
		// selection outside 1 to 3 sends nothing.
		if (selection==1) {

			str_email = Ed_Email.getText().toString().trim();
			str_psd = Ed_Psd.getText().toString().trim();
			str_firstname = Ed_FirstName.getText().toString().trim();
		
			str_lastname = Ed_LastBName.getText().toString().trim();
			Log.d("Email-->", ""+str_email);
			Log.d("FirstName-->", ""+str_firstname);
			
			Log.d("LastName-->", ""+str_lastname);

			// The connectivity check only looks at the device's network state. A reachable network
			// with an unreachable server still reaches the task and fails there.
			if (isConnectingToInternet()) {

				async_Event_Register = new Async_Register();
				async_Event_Register.execute();
			}
			else
			{
				alartmsg("Check Your Internet Connection");
			}			

		}else if (selection==2) {


			str_email = Ed_Email.getText().toString().trim();
			str_psd = Ed_Psd.getText().toString().trim();
			str_firstname = Ed_FirstName.getText().toString().trim();
			
			str_lastname = Ed_LastBName.getText().toString().trim();
			Log.d("Email-->", ""+str_email);
			Log.d("FirstName-->", ""+str_firstname);
			
			Log.d("LastName-->", ""+str_lastname);
			System.out.println("------------------str_email---------------------------------->" + str_email);
			System.out.println("------------------str_firstname---------------------------------->" + str_firstname);
			
			System.out.println("------------------str_lastname---------------------------------->" + str_lastname);

			if (isConnectingToInternet()) {

				async_Event_Register = new Async_Register();
				async_Event_Register.execute();
			}
			else
			{
				alartmsg("Check Your Internet Connection");
			}	


		}else if (selection==3)
		{

			// Forgot mode relies on str_email_forgot having been set by the watcher or the forgot
			// button.
			Log.d("Email-->", ""+str_email_forgot);

			if (isConnectingToInternet()) {

				async_Event_Register = new Async_Register();
				async_Event_Register.execute();
			}
			else
			{
				alartmsg("Check Your Internet Connection");
			}
		}


	}

	//--------------------------------------------------------------------------------------


	private void init()
	{
		// Looks up every view the listeners use and sets the starting state of the screen.
		text1 = (TextView)findViewById(R.id.text1);
		Rl_action_back =(RelativeLayout) findViewById(R.id.relative_custom_action_bar_sign_up);
		Rl_AllView=(RelativeLayout)findViewById(R.id.relative_lay_signup_all_view);
		Ed_Email=(EditText)findViewById(R.id.edittext_signup_pageemail);
		Ed_Psd=(EditText)findViewById(R.id.edittext_signup_pageemail_Password);
		Ed_FirstName=(EditText)findViewById(R.id.edittext_signup_page_first_name);
		Ed_LastBName=(EditText)findViewById(R.id.edittext_signup_page_last_name);
		Ed_con_Psd=(EditText)findViewById(R.id.edittext_signup_pageemail_con_Password);
		btn_Signup=(Button)findViewById(R.id.button_signup_page_loginBtn);
		bar=(ProgressBar)findViewById(R.id.loading_image_activetab_progress_signup); 
		bar_forget=(ProgressBar)findViewById(R.id.loading_image_activetab_progress_signup_forgot);
		// Both progress bars start hidden; Async_Register shows the one for the current mode.
		bar_forget.setVisibility(View.GONE);
		bar.setVisibility(View.GONE);
		v1=findViewById(R.id.view2_signup_page);
		v2=findViewById(R.id.view3_signup_page);	
		Rl_Forgot_Psd=(RelativeLayout)findViewById(R.id.relative_lay_signview_forget_psd);
		// The reset panel starts hidden; the forgot link swaps it in for Rl_AllView.
		Rl_Forgot_Psd.setVisibility(View.GONE);
		btn_forgot=(Button)findViewById(R.id.button_signup_page_loginBtn_forgot_psd);
		Tv_Forgot=(TextView)findViewById(R.id.text);
		Ed_Email_Forgot=(EditText)findViewById(R.id.edittext_signup_pageemail_forgot_psd);
		Tv_actionbar=(TextView)findViewById(R.id.textView__custom_action_bar_sigup);
		imageButton = (ImageView)findViewById(R.id.imageButton__custom_action_bar_back_sigup);
		// Keeps the keyboard closed when the screen opens, until the user taps a field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);	
		animAlpha2 = AnimationUtils.loadAnimation(SignUpPage.this, R.anim.on_click);
		Tv_Forgot.setVisibility(View.GONE);
		// The reset button stays disabled until the forgot email watcher sees a valid address.
		btn_forgot.setEnabled(false);
		Ed_Email.setRawInputType(InputType.TYPE_CLASS_TEXT);


		google_login=(RelativeLayout)findViewById(R.id._signin_signup_google);
		
		login_fb=(Button)findViewById(R.id._signin_signup_facebook);
	}

	/**
	 * Required by the OnClickListener interface. Every view gets its own anonymous listener, so
	 * this method is never the active handler for the views set up here.
	 */
	@Override
	public void onClick(View v) {

	}
	//----------------------------Implements Google plus-----------------------

	@Override
	public void onConnected(Bundle bundle) {
		// Clearing the flag stops a later onConnectionFailed from launching another resolution on
		// its own.
		mSignInClicked = false;

		getProfileInformation();

		updateUI(true);

	}


	@Override
	public void onConnectionSuspended(int i) {
		// Reconnects at once. A renewed connection ends in onConnected again, which loads the
		// profile once more.
		mGoogleApiClient.connect();
		updateUI(false);
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// Without a resolution, Play services shows its own error dialog and nothing is stored for
		// a later tap.
		if (!result.hasResolution()) {
			GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(),
					this, 0).show();
			return;
		}

		// The first failure after onStart is usually only stored here. The stored result is what
		// signInWithGplus resolves when the button is tapped.
		if (!mIntentInProgress) {
			
			mConnectionResult = result;
			if (mSignInClicked) {
				resolveSignInError();
			}
		}
	}

	private void updateUI(boolean isSignedIn) {

	}

	/**
	 * Fetching user's information name, email, profile pic
	 * */
	private void getProfileInformation() {
		// Closes the dialog opened by the Google button. Async_Loading_GooglePlus then shows its
		// own dialog while it loads the profile.
		progress_all.dismiss();

		// The profile calls block, so they run in the background task rather than in this
		// connection callback.
		Async_Loading_GooglePlus async_Plus = new Async_Loading_GooglePlus();
		async_Plus.execute();






	}

	//-----------------------------------------actionbar------------------------------------------------------
	@SuppressWarnings("deprecation")
	private void Actionbar_Menu() {

		// Shows the system action bar with a custom inflated view, in place of the in-layout bar
		// init wires up.
		actionBar = getActionBar();
		actionBar.show();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);


		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_signup, null);


		// Rebinds Tv_actionbar to the inflated view, so later title changes land in the system bar
		// rather than the layout's own bar.
		Tv_actionbar = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sigup);
		ImageButton imageButton = (ImageButton) mCustomView.findViewById(R.id.imageButton__custom_action_bar_back_sigup);



		// This back button only finishes the screen. Unlike the layout's back buttons, it does not
		// abort a running request.
		imageButton.setOnClickListener(new OnClickListener() {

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

	/**
	 * Returns true only when an active network exists and is both available and connected. Any
	 * exception, such as a missing permission, yields false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) this
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
				// No active network (for example airplane mode) leaves isConnected false.
				if (networkInfo != null)
					if (networkInfo.isAvailable() && networkInfo.isConnected())
						isConnected = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}




	/**
	 * The first argument is the message and the second the title, in the reverse of their order in
	 * the dialog.
	 */
	@SuppressWarnings("deprecation")
	private void alartmsg_invalidlogin(String alartInternet,String tittle) {
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setTitle(tittle)

				.setMessage(alartInternet).setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int whichButton) {
					}

				}).show();
		// The styling runs after show() because the dialog's message view and buttons only exist
		// once it has been shown.
		TextView textView = (TextView)alertDialog.findViewById(android.R.id.message);



		Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);			



		Typeface typeFace=Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
		textView.setTypeface(typeFace);
		nbutton.setTypeface(typeFace);
		textView.setGravity(Gravity.CENTER);
		pbutton.setTypeface(typeFace);

	}


	//-----------------------------Common alertbox on Internet connection issuse----------------------
	@SuppressWarnings("deprecation")
	private void alartmsg(String alartInternet) {
		// The same dialog with a fixed title, used for connectivity and result messages. The OK
		// button only closes it.
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("Rent A Car")
				.setMessage(alartInternet).setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int whichButton) {
					}

				}).show();
		TextView textView = (TextView)alertDialog.findViewById(android.R.id.message);



		Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);			



		Typeface typeFace=Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
		textView.setTypeface(typeFace);
		nbutton.setTypeface(typeFace);
		textView.setGravity(Gravity.CENTER);
		pbutton.setTypeface(typeFace);

	}

	@SuppressWarnings("deprecation")
	private void alartmsg_no_msg(String alartInternet) {
		// The same dialog with a fixed "Server Error" title, used by the form task for server-side
		// failures.
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("Server Error")
				.setMessage(alartInternet).setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int whichButton) {
					}

				}).show();
		TextView textView = (TextView)alertDialog.findViewById(android.R.id.message);



		Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);			



		Typeface typeFace=Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
		textView.setTypeface(typeFace);
		nbutton.setTypeface(typeFace);
		pbutton.setTypeface(typeFace);
		textView.setGravity(Gravity.CENTER);

	}

	//------------------------------------------------------------------------------------
	private File getAppRootDir() {
		// Picks external app storage when it is mounted writable, otherwise a private app
		// directory. It creates the directory if needed, deletes every file inside it and returns
		// it. The result handlers call it only for that clearing step after a login or
		// registration.
		File appRootDir;
		boolean externalStorageAvailable;
		boolean externalStorageWriteable;
		String state = Environment.getExternalStorageState();

		// A read-only mount counts as unavailable below, since both flags must be true to use
		// external storage.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			externalStorageAvailable = externalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			externalStorageAvailable = true;
			externalStorageWriteable = false;
		} else {
			// We can neither read nor write
			externalStorageAvailable = externalStorageWriteable = false;
		}
		
		if (externalStorageAvailable && externalStorageWriteable) {
			appRootDir = this.getExternalFilesDir(null);
		} else {

			appRootDir = this.getDir("appRootDir", Context.MODE_PRIVATE);

		}
		// mkdir creates only the last path element. If its parent is missing, the directory is not
		// created and list() below returns null.
		if (!appRootDir.exists()){ 
			appRootDir.mkdir();
		}
		Log.e("DB_Storage_Path-deleted----->", ""+appRootDir.getAbsolutePath());

		// Remove every file stored in the directory
		if (appRootDir.isDirectory()) {

			// File.delete removes plain files and empty folders only, so a non-empty subfolder
			// survives the loop.
			String[] children = appRootDir.list();
			for (int i = 0; i < children.length; i++) {
				new File(appRootDir, children[i]).delete();
			}
		}

		return appRootDir;
	}

	//----function to convert bitmap to base 64 coding--------
	public static String encodeTobase64(Bitmap image)
	{  

		
		
		// Encodes a bitmap as PNG and returns it as base64 text for the "Photos" preference.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		// PNG is lossless, so the quality value 100 has no effect. A null image throws here, which
		// is why callers either check bitmap first or wrap the call in try/catch.
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);

		// Base64.DEFAULT inserts a line break every 76 output characters, so the stored string
		// spans several lines.
		String imageEncoded = Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);
		Log.d("Image Log:", imageEncoded);
		return imageEncoded;
	}
	/**
	 * Returns the cached id when it is still valid. Otherwise it starts background registration
	 * and returns "" at once; the new id arrives later in regId and in the MainActivity1
	 * preferences.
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
	private String getRegistrationId(Context context)
	{
		// Uses the file named after MainActivity1's simple name, not the "Renters" file whose
		// "gcm_id" the posting tasks read.
		final SharedPreferences prefs = context.getSharedPreferences(MainActivity1.class.getSimpleName(),Context.MODE_PRIVATE);
		String registrationId = prefs.getString(REG_ID, "");
		if (registrationId.isEmpty())
		{		
			Log.i(TAG, "Registration not found.");
			return "";
		}
		
		// The Integer.MIN_VALUE default never equals a real versionCode, so an id saved without a
		// version is treated as stale.
		int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		// An app update changes versionCode, so the cached id is discarded and registration runs
		// again.
		if (registeredVersion != currentVersion) 
		{
			Log.i(TAG, "App version changed.");
			return "";
		}	
		return registrationId;
	}
	
private void registerInBackground()
{
		
	
		// Local task that registers on a worker thread and writes both the shared regId field and
		// the preferences from there.
		@SuppressLint("NewApi")
		class Register_In_Background  extends AsyncTask<Void, Void,String>
		{
			 @Override
			protected String doInBackground(Void... params) 
			{
				String msg = "";
					try 
					{					
						if (gcm == null) 
						{						
							gcm = GoogleCloudMessaging.getInstance(SignUpPage.this);
						}
						 // Blocks until an id is returned. If an IOException is thrown, regId and
						 // the stored id stay unchanged.
						 regId = gcm.register("YOUR_GCM_SENDER_ID");
						msg = "Device registered, registration ID=" + regId;
						// Persist the regID - no need to register again.
						storeRegistrationId(SignUpPage.this, regId);		
					} 
					catch (IOException ex) 
					{
						msg = "Error :" + ex.getMessage();
						Log.d("RegisterActivity", "Error: " + msg);
					}
					return msg;
				
			}
				 @Override
				 protected void onPostExecute(String msg)
				 {		
					Log.d("Registered with GCM Server :", ""+msg);
						
				 }
		}
		// The three nulls fill the Void varargs; doInBackground ignores its parameters.
		new Register_In_Background().execute(null, null, null);

}

/**
 * Returns this package's versionCode. The package always exists for itself, so a lookup failure is
 * rethrown as a RuntimeException rather than handled.
 */
private int getAppVersion(Context context)
{
	try 
	{
		PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		return packageInfo.versionCode;
	} 
	catch (NameNotFoundException e)
	{
		Log.d("RegisterActivity","I never expected this! Going down, going down!" + e);
		throw new RuntimeException(e);
	}
}
	private void storeRegistrationId(Context context, String regId)
	{	
		final SharedPreferences prefs = context.getSharedPreferences(MainActivity1.class.getSimpleName(),Context.MODE_PRIVATE);
		int appVersion = getAppVersion(context);
		Log.d("Saving regId on app version:", ""+appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		// Saves the id together with the version it belongs to, so getRegistrationId can discard
		// it after an upgrade. commit writes synchronously before returning.
		editor.putString(REG_ID, regId);
		editor.putInt(APP_VERSION, appVersion);
		editor.commit();	
	}
	
 
 
	/**
	 * A repeat count of 0 makes a held key act once. Keys other than Home and Back return false
	 * and keep their default handling.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Consume the home key
		if (keyCode == KeyEvent.KEYCODE_HOME && event.getRepeatCount() == 0)
		{
			return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Aborts any running request, but unlike the on-screen back buttons it does not cancel
			// async_Event_Register.
			if(httppost!=null){
				httppost.abort();				 
				httpclient.getConnectionManager().shutdown();	
			}
			finish();					
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			return true;
		}
		return false;
	}

	//--------------------------------Logout from facebook------------------------------------------

	public void logoutFromFacebook() 
	{
		
		// Clears the web cookies and the saved token and expiry. facebook_2 still holds its
		// in-memory token afterwards.
		Util.clearCookies(this);
		SharedPreferences.Editor editor = getSharedPreferences("CASPreferences", Context.MODE_PRIVATE).edit(); 
		editor.clear(); 
		editor.commit();
		
	}

	/**
	 * Connecting here lets onConnectionFailed store a resolvable result before the user taps the
	 * Google button.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
//-----------------------------------google play connection instance-------------------------------------------
		mGoogleApiClient.connect();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Disconnects only when connected; a client that is still connecting is left to finish.
		if (mGoogleApiClient.isConnected()) 
		{
			mGoogleApiClient.disconnect();
		}
	}

	//-----------------------------Facebook Login->-------------------------------

	@SuppressWarnings("deprecation")
	public void loginToFacebook() 
	{
		// Restores the saved token and expiry into facebook_2, then authorizes only if the session
		// is not valid. When it is still valid, the method returns without fetching a profile.
		System.out.println("---------------facebook login1-----------------------");
	mpref = getSharedPreferences("CASPreferences", Context.MODE_PRIVATE);
	String access_token = mpref.getString("access_token", null);
	long expires = mpref.getLong("access_expires", 0);
		
		if (access_token != null) 
		{
			facebook_2.setAccessToken(access_token);
		}	
		System.out.println("---------------facebook expires-----------------------"+expires);
		// An expiry of 0 is the default for a missing value, so it is not applied.
		if (expires != 0) 
		{
			facebook_2.setAccessExpires(expires);
		}
		System.out.println("---------------facebook isSessionValid-----------------------"+facebook_2.isSessionValid());
		if (!facebook_2.isSessionValid()) 
		{
			// Requests the email permission. Cancel and error callbacks are empty, so a failed
			// login just returns to the screen.
			facebook_2.authorize(SignUpPage.this,new String[] {"email" }, new DialogListener()
					{

				@Override
				public void onCancel() {
				}

				@Override
				public void onComplete(Bundle values)
				{	
					// Saves the new token and expiry to the same preferences file loginToFacebook
					// reads, and logoutFromFacebook clears.
					SharedPreferences.Editor editor = mpref.edit();
					editor.putString("access_token", facebook_2.getAccessToken()); 
					editor.putLong("access_expires", facebook_2.getAccessExpires()); 
					editor.commit();
					String accessToken = facebook_2.getAccessToken();		
					// Profile loading starts only after a successful authorization, passing the
					// fresh token as the task's single argument.
					FacebookAsyncTask facebook1 = new FacebookAsyncTask();
					facebook1.execute(accessToken);

				}

				@Override
				public void onError(DialogError error) {
				}

				@Override
				public void onFacebookError(FacebookError fberror) {
				}

					});
		}

	}
	/**
	 * Loads the Facebook profile with the token and, on success, starts Async_Registers. Its
	 * progress dialog covers only the profile request.
	 */
	class FacebookAsyncTask extends AsyncTask<String, Void, Boolean>
	{
		ProgressDialog progress;
		boolean status;
		int status1;
		String msg;
		/**
		 * Filled from the profile's id and later passed as the fourth argument to Async_Registers.
		 */
		String userid = "";
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			progress = new ProgressDialog(SignUpPage.this);
			progress.setMessage(getResources().getString(R.string.Please_Wait));
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setIndeterminate(false);
			progress.show();

		}

		@Override
		protected Boolean doInBackground(String... urls) 
		{
			try 
			{
				HttpClient client = new DefaultHttpClient();
				// The token goes in the query string, and the response is asked for id, name,
				// picture and email.
				HttpGet httpget = new HttpGet("https://graph.facebook.com/me?fields=id,name,picture,email&access_token=" + urls[0]);
				System.out.println("-----------------------https://graph.facebook.com/me?fields=id,name,picture,email");
				HttpClient httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				// Only a 200 reply is parsed. Any other code sets status false and onPostExecute
				// just closes the dialog.
				if (status1 == 200)
				{
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					// Parses from the first "{" to the last "}", so any text around the JSON
					// object is ignored.
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
					Log.e("REeponse-------->", "" + jsono);									
					// getString throws when a field is missing. A profile without "email" is
					// caught below, status stays false, and no sign-up starts.
					Face_Book_FirstName=jsono.getString("name");								
     				Face_Book_EmailId=jsono.getString("email");
					userid = jsono.getString("id");

					
					Log.e("Name-------->", "" + Face_Book_FirstName);
					Log.e("Email-------->", "" + Face_Book_EmailId);
					status = true;
				}
				else
				{
					status = false;
					}
			} catch(Exception e) 
			{
				e.getStackTrace();
			}
			// status defaults to false, so any exception before it is set returns false.
			return status;
		}
		protected void onPostExecute(Boolean result) 
		{
			if (result)
			{
				progress.dismiss();

				try {
					// Fetches the large picture by user id. A failed fetch leaves bitmap with its
					// previous value.
					URL imageURL = new URL("https://graph.facebook.com/" + userid + "/picture?type=large");
					bitmap = BitmapFactory.decodeStream(imageURL.openConnection().getInputStream());
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// A non-empty email is used as given.
				if (Face_Book_EmailId!= null && !Face_Book_EmailId.isEmpty())
				{
					 async_Register = new Async_Registers(Face_Book_FirstName,Face_Book_EmailId,"facebook",userid);
					 async_Register.execute();
					 
				}
				else
				{
			
				Face_Book_EmailId = Face_Book_FirstName+"@facebook.com";
				  async_Register = new Async_Registers(Face_Book_FirstName,Face_Book_EmailId,"facebook",userid);
				 async_Register.execute();
				}

			}
			else 
			{
				progress.dismiss();
			}
			super.onPostExecute(result);
		}
	}

	

/**
 * Posts a Facebook or Google identity to the sign-up endpoint and, on success, replaces the stored
 * session with the returned user.
 */
class Async_Registers extends AsyncTask<Object, Void, Boolean>
{		
	private boolean status;
	private String Response = "";	
	private int status_code;
	private StringBuilder s;
	private String firstname = "";
	private String lastname = "";
	private String emailId = "";
	private String type = "";
	private String user_id = "";
	String Url = "https://rentals.example/json/mobile_signup";
	String result, response_status_msg="data";
	private  ProgressDialog progress=null;
	StringBuilder sbr;

	/**
	 * The display name is stored as the first name; lastname stays "" and is sent empty.
	 */
	public Async_Registers(String personName, String email, String string,String id) {
		
		firstname = personName;
		emailId = email;
		type = string;
		user_id = id;

	}



	@SuppressLint("NewApi")
	@Override
	protected void onPreExecute() 
	{		
		// A dialog is created only for "google" or "facebook". The listener and show below need
		// one of those two types.
		if (type.equals("google")) {

			progress = ProgressDialog.show(SignUpPage.this, null,getResources().getString(R.string.SignIn_With_Google)+" !!");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setCancelable(false);

		}	if (type.equals("facebook")) {
			progress = ProgressDialog.show(SignUpPage.this, null,getResources().getString(R.string.SignIn_With_FaceBook)+" !!!");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setCancelable(false);
		}
		// The dialog is not cancelable, so this listener runs only if cancel() is called from
		// code. It aborts the shared request and cancels the task.
		progress.setOnCancelListener(new OnCancelListener()
		{			
			@Override
			public void onCancel(DialogInterface dialog)
			{
				if(httppost!=null)
				{
					httppost.abort();			 
					httpclient.getConnectionManager().shutdown();
				}
				Async_Registers.this.cancel(false);
			}
		});
		progress.show();
		Log.e("type------------------>!", ""+type);
		Log.e("firstname------------------>!", ""+firstname);
		Log.e("lastname------------------>!", ""+lastname);
		Log.e("emailId------------------>!", ""+emailId);
		Log.e("Signu_Up_Url------------------>!", ""+Url);
		Log.e("user_id------------------>!", ""+user_id);

//--------------------------------------GCM Checking----------------------------------------
		if(TextUtils.isEmpty(regId))
		{
			// An empty regId is filled from "Renters"; the empty inner block leaves it empty when
			// no id is stored.
			regId = preferences.getString("gcm_id", "");
			Log.e("GCM RegId: ", ""+ regId);
			if(regId.equals(""))
			{		
			}
		}
		else
		{
			Log.e("Already Registered with GCM Server!", ""+regId);
		}	
		Log.e("GCM Server------------------>!", ""+regId);		
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Object... obj) 
	{

		// With no id, no request is sent. The message becomes "GCM Error" with status true, so
		// onPostExecute shows the login error dialog.
		if(!regId.equals(""))
		{
			try {	
				System.out.println("========================signup url=======================" + Url);
				httppost = new HttpPost (Url);	
				httpclient = new DefaultHttpClient();
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);	    	       
				nameValuePairs.add(new BasicNameValuePair ("u_email", URLEncoder.encode(emailId, "UTF-8")));	    
				nameValuePairs.add(new BasicNameValuePair ("u_fn", URLEncoder.encode(firstname, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair ("u_ln", URLEncoder.encode(lastname, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair ("login_type", URLEncoder.encode(type, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair ("facebookId", URLEncoder.encode(user_id, "UTF-8")));
				
				//--------------------------------Google plus image profile---------------------------
				
				if (personPhotoUrl !=null && !personPhotoUrl.equals("")) {
				nameValuePairs.add(new BasicNameValuePair ("googleImage ", URLEncoder.encode(personPhotoUrl, "UTF-8")));	  
				System.out.println("===img==================-----------------,"+personPhotoUrl);
				}else
				{
				nameValuePairs.add(new BasicNameValuePair ("googleImage ", URLEncoder.encode("", "UTF-8")));	  
				System.out.println("===img=======99999---------,"+personPhotoUrl);
				}
				
				nameValuePairs.add(new BasicNameValuePair ("device_type", URLEncoder.encode("android", "UTF-8")));
				// The push id is sent as u_key, so the server can link this device to the account.
				nameValuePairs.add(new BasicNameValuePair ("u_key", URLEncoder.encode(regId, "UTF-8")));
				status=true;
	            status= true;
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				response = httpclient.execute(httppost);	

				// A non-200 reply sets status false, which ends in the "No connection retry"
				// dialog.
				int status1=response.getStatusLine().getStatusCode();
				Log.e("status1-------------->", ""+status1);
				if (status1==200)
				{
					// Lines are joined without separators before parsing; whitespace between JSON
					// tokens is optional, so joining is harmless.
					BufferedReader r = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
					s = new StringBuilder();					
					while ((Response = r.readLine()) != null) 
					{
						s.append(Response);
					}
					Log.e("Response--------->", "" + s);
					result = s.toString();
					// Unlike Async_Register, the whole body must be JSON; stray text around it
					// throws and is caught below, setting status false.
					JSONObject jObject =new JSONObject(result);
					 	// A reply without "message" throws JSONException, caught below with status
					 	// false.
					 	response_status_msg = jObject.getString("message");
					Log.e("Response--Msg------->", "" + response_status_msg);
					
					// Only the two success messages fill the static response fields and load the
					// avatar; any other message keeps their earlier values.
					if (response_status_msg.equals("You are Logged In successfully")) {
						Response_FirstName = jObject.getString("firstname");
						Response_LastName = jObject.getString("lastname");
						Response_Email = jObject.getString("email");
						Response_Image = jObject.getString("userimage");
						Response_Key = jObject.getString("key");
                        try {
                        // The avatar is loaded by appending the returned image name to the users
                        // image folder; failures leave bitmap unchanged.
                        URL imageURL = new URL("http://rentals.example/images/users/"+Response_Image.toString());

	                    bitmap = BitmapFactory.decodeStream((InputStream)imageURL.getContent());

	                } catch (MalformedURLException e) {
	                    e.printStackTrace();
	                }
	                catch (IOException e) {
	                    e.printStackTrace();
	                }
					}else
					if (response_status_msg.equals("You are Registered successfully"))
					{
						Response_FirstName = jObject.getString("firstname");
						Response_LastName = jObject.getString("lastname");
						Response_Email = jObject.getString("email");
						Response_Image = jObject.getString("userimage");
						Response_Key = jObject.getString("key");
                        try {
                        URL imageURL = new URL("http://rentals.example/images/users/"+Response_Image.toString());

	                    bitmap = BitmapFactory.decodeStream((InputStream)imageURL.getContent());

	                } catch (MalformedURLException e) {
	                    e.printStackTrace();
	                }
	                catch (IOException e) {
	                    e.printStackTrace();
	                }
					}

				}
				else
				{
					// Reached only for a non-200 status; exceptions are handled in the catch
					// below.
					status=false;
				}

			}		
			catch (Exception e) 
			{		
				e.getStackTrace();
				status=false;
			}
		}else
		{
			// Marked true on purpose so onPostExecute can branch on the "GCM Error" message.
			response_status_msg = "GCM Error";
			status = true;
		}

		return status ;
	}


	@Override
	protected void onPostExecute(Boolean result)
	{

		// status true only means a readable reply (or the GCM case); the message decides the
		// outcome.
		if(result)
		{

			Log.e("Response---Status_Code_firstname :", ""+Response_FirstName);
			Log.e("Response---Status_Code_lastname :", ""+Response_LastName);
			Log.e("Response---Status_Code_email :", ""+Response_Email);
			Log.e("Response---Status_Code_Rimage :", ""+Response_Image);
			
			Log.e("Response---Status_Code_key :", ""+Response_Key);

			if (response_status_msg.equals("You are Logged In successfully")) {

				Log.e("Status_Code_true_signup :", ""+status_code);
				// Same "Renters" file as the field; the local just shadows it.
				SharedPreferences preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// Clearing removes the previous user's keys, and also "gcm_id" in this file; the
				// regId field keeps its value for this activity.
				editor.clear();
				editor.commit();
				// Called only for its side effect of emptying the app directory; the returned File
				// is ignored.
				getAppRootDir();

				// Empties the four cached tables from the previous user's session, one helper per
				// table.
				sql_db = helper.getWritableDatabase();
				sql_db.execSQL("delete from currency_list");			 

				sql_db = helper_animities.getWritableDatabase();
				sql_db.execSQL("delete from aminities_list");				

				sql_db = helper_Discover.getWritableDatabase();
				sql_db.execSQL("delete from discover_list");				 

				sql_db = dbHelper_Search.getWritableDatabase();
				sql_db.execSQL("delete from search_list");

				
				SharedPreferences preferences_insert = getSharedPreferences("Renters", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor_insert = preferences_insert.edit();
				editor_insert.putString("sess", "session");
				editor_insert.putString("UserName_f", Response_FirstName);
				editor_insert.putString("UserName_l", Response_LastName);
				editor_insert.putString("UserEmail", Response_Email);
				editor_insert.putString("Key", Response_Key);

				// The try/catch covers a null bitmap, where encodeTobase64 throws and "Photos" is
				// simply not stored.
				try {
					String Image_base64 = encodeTobase64(bitmap);
					editor_insert.putString("Photos", Image_base64);
				} catch (Exception e) {
				}
			
				editor_insert.commit();
				progress.dismiss();

				
				
				// In "Normal" mode, the home activity's static instance is finished and restarted
				// with the sign-up flag. Any exception, such as a null static reference, is
				// swallowed, and this screen then stays open.
				if (str_login_calling.equals("Normal")) {
					try {
						Fregment_Homepage.fregment_Homepage.finish();
						Intent int_settingg = new Intent(SignUpPage.this,Fregment_Homepage.class);
						int_settingg.putExtra("LOGIN_SIGN_UP", "Sign_Up");
						int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(int_settingg);
						finish();
						overridePendingTransition(R.anim.left_right, R.anim.right_left);
					} catch (Exception e) {
					}
				} else if (str_login_calling.equals("Other")) {
					// In "Other" mode, a broadcast tells the waiting receiver that sign-in
					// finished, and this screen closes.
					Intent local = new Intent();
					local.setAction("com.casperon.airbnbv2.app.service");
					sendBroadcast(local);
					finish();
					overridePendingTransition(R.anim.left_right, R.anim.right_left);
				}

			}else if (response_status_msg.equals("You are Registered successfully"))
			{

				// A new account gets the same wipe and save as a login; "Photos" is stored only
				// when a picture was fetched.
				Log.e("Status_Code_true_signup :", ""+status_code);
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

				SharedPreferences preferences_insert = getSharedPreferences("Renters", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor_insert = preferences_insert.edit();
				editor_insert.putString("sess", "session");
				editor_insert.putString("UserName_f", Response_FirstName);
				editor_insert.putString("UserName_l", Response_LastName);
				editor_insert.putString("UserEmail", Response_Email);
				editor_insert.putString("Key", Response_Key);
				if (bitmap != null) {
					String Image_base64 = encodeTobase64(bitmap);
					editor_insert.putString("Photos", Image_base64);
				}
				editor_insert.commit();
				progress.dismiss();

				// In "Normal" mode, a success dialog is shown; its Done button navigates home in
				// Alert1.
				if (str_login_calling.equals("Normal")) {

					Alert1("Success!", "Successfully registered");
				} else if (str_login_calling.equals("Other")) {
					Intent local = new Intent();
					local.setAction("com.casperon.airbnbv2.app.service");
					sendBroadcast(local);
					finish();
					overridePendingTransition(R.anim.left_right, R.anim.right_left);
				}





			}else if (response_status_msg.equals("null")) {
				// The server replied with the literal message "null".
				progress.dismiss();
				Log.d("Status_Code_true_forgot_signin :", ""+status_code);


				alartmsg("We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

			}else if (response_status_msg.equals("GCM Error")) {

				Log.d("response_status_msg :", ""+response_status_msg);
				// Stored Facebook credentials are cleared, so the next Facebook tap authorizes
				// from scratch.
				logoutFromFacebook();
				progress.dismiss();

				Alert_cancel("Internet Error","Login Error Try Again");
			}else
			{
				progress.dismiss();
				Log.d("Status_Code_False:", ""+status_code); 

				alartmsg("We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

			}

		}
		else
		{
			// Covers non-200 replies and exceptions during the request.
			progress.dismiss();									
			Log.d("Status_Code_False:", ""+status_code); 
			alartmsg("No connection retry");
		}

		super.onPostExecute(result);
	}
}	



//--------------------------Asyntask for Google plus-----------------

class Async_Loading_GooglePlus extends AsyncTask<Void, Void, Boolean>
{
	/**
	 * Loads the signed-in Google profile and picture, then hands them to Async_Registers.
	 */
	private ProgressDialog progress=null;
	boolean status;
	@Override
	protected void onPreExecute() 
	{
		progress = ProgressDialog.show(SignUpPage.this, null, getResources().getString(R.string.SignIn_With_Google)+" !!!!");
		progress.setCancelable(false);
		super.onPreExecute();
	}


	@Override
	protected Boolean doInBackground(Void... arg0)
	{
		try {
			// Reset before each run, so a null person or any exception returns false.
			status=false;
			// getCurrentPerson is called twice: once to test for null and once to read the fields.
			if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) 
	        {
	            Person currentPerson = Plus.PeopleApi
	                    .getCurrentPerson(mGoogleApiClient);
	            personName = currentPerson.getDisplayName();
	            personPhotoUrl = currentPerson.getImage().getUrl();
	            personGooglePlusProfile = currentPerson.getUrl();
	            email = Plus.AccountApi.getAccountName(mGoogleApiClient);

	            Log.e(TAG, "Name: " + personName + ", plusProfile: "
	                    + personGooglePlusProfile + ", email: " + email
	                    + ", Image: " + personPhotoUrl);

	            // Replace the size suffix of the photo URL with the profile picture size
	            personPhotoUrl = personPhotoUrl.substring(0,
	                    personPhotoUrl.length() - 2)
	                    + PROFILE_PIC_SIZE;
	            // The trimming above assumes a two-character size suffix. For example a URL ending
	            // "sz=50" becomes one ending "sz=400" before the picture is fetched.
	            try {
                URL imageURL = new URL(personPhotoUrl);

                bitmap = BitmapFactory.decodeStream(imageURL.openConnection().getInputStream());

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }


	            // Set even when the picture download failed, since the name and email are enough
	            // to register.
	            status=true;

	        } else {
	            status=false;
	            
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPostExecute(Boolean result)
	{

		if(result)
		{
			// Sign-out clears the default account, revokes access and reconnects, so the next tap
			// asks for an account again. The profile values are already copied into fields.
			signOutFromGplus();
			progress.dismiss();

			// The photo URL is passed as the fourth argument, which Async_Registers sends as
			// facebookId.
			Async_Registers async_Register = new Async_Registers(personName,email,"google",personPhotoUrl);
			async_Register.execute();
		}
		else
		{
			// The person was null or reading it threw, so no registration starts.
			Toast.makeText(getApplicationContext(), ""+getResources().getString(R.string.info_null), Toast.LENGTH_LONG).show();
			progress.dismiss();
		}


		super.onPostExecute(result);
	}



}
private boolean CheckPlayService()
{
	int connectionStatusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(SignUpPage.this);
	boolean check;
	Log.i("Tag", "checkGooglePlayServicesAvailable, connectionStatusCode=" + connectionStatusCode);

	// Only user-recoverable errors, such as an outdated or disabled Play services, return false
	// and show a dialog.
	if (GooglePlayServicesUtil.isUserRecoverableError(connectionStatusCode))
	{
		showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
		check=false;
	}else {
		check=true;
	}
	return check;
}
@SuppressWarnings("deprecation")
void showGooglePlayServicesAvailabilityErrorDialog(final int connectionStatusCode)
{
	// Error in userRecoverable
	SignUpPage.this.runOnUiThread(new Runnable()
	{
		@Override
		public void run()
		{
			// getErrorDialog returns null when no dialog fits the code; a toast is shown instead.
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(connectionStatusCode, SignUpPage.this, REQUEST_CODE_RECOVER_PLAY_SERVICES);
			if (dialog == null)
			{
				Log.e("Tag", "couldn't get GooglePlayServicesUtil.getErrorDialog");
				Toast.makeText(SignUpPage.this, ""+getResources().getString(R.string.incompatiable_version), Toast.LENGTH_LONG).show();
			}
			else
			{
				dialog.show();
			}
		}
	});

}

/**
 * Sign-in into google
 * */
private void signInWithGplus() {
	// While a connection attempt is running, the tap is ignored; onConnected or onConnectionFailed
	// completes the flow.
	if (!mGoogleApiClient.isConnecting()) {
		mSignInClicked = true;
		resolveSignInError();
	}
}

/**
 * Method to resolve any signin errors
 * */
private void resolveSignInError() {
	// Starts the account picker or consent screen for the stored failure; its result comes back in
	// onActivityResult with RC_SIGN_IN.
	if (mConnectionResult.hasResolution()) {
		try {
			mIntentInProgress = true;
			mConnectionResult.startResolutionForResult(this, RC_SIGN_IN);

		} catch (SendIntentException e) {
			// If the intent cannot be sent, the flag is reset and a fresh connection attempt
			// produces a new result.
			mIntentInProgress = false;
			mGoogleApiClient.connect();
		}
	}
}

/**
 * Sign-out from google
 * */
private void signOutFromGplus() {
	// Does nothing when the client is not connected, leaving the account choice in place.
	if (mGoogleApiClient.isConnected()) {
		Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
		Plus.AccountApi.revokeAccessAndDisconnect(mGoogleApiClient);
		mGoogleApiClient.disconnect();
		mGoogleApiClient.connect();
		updateUI(false);
	}
}

@Override
public void onActivityResult(int requestCode, int responseCode,
        Intent intent) {
	super.onActivityResult(requestCode, responseCode, intent);

	if (requestCode == RC_SIGN_IN) {
		// A cancelled account choice closes the Google progress dialog and forgets the tap.
		if (responseCode != RESULT_OK) {
			progress_all.dismiss();
			mSignInClicked = false;
		}

		// Reconnecting after the resolution leads to onConnected on success, which loads the
		// profile.
		mIntentInProgress = false;

		if (!mGoogleApiClient.isConnecting()) {
			mGoogleApiClient.connect();
		}
	}
	else if (responseCode == RESULT_OK) {
		// Other request codes with RESULT_OK go to the Facebook SDK so it can finish
		// authorization; non-OK results are ignored.
		facebook_2.authorizeCallback(requestCode, responseCode,
				intent);
	}

	


}

private void Alert_cancel(String title,String alert) 
{
	// Custom dialog whose only button closes it; used for validation messages.
	final Pk_dialog_cancel mDialog = new Pk_dialog_cancel(SignUpPage.this);	
//-----------------set Title-----------------
	mDialog.setDialogTitle(title);	
	mDialog.setDialogMessage(alert);	
	//---------------Click Listener----------------------------------- 
	mDialog.setPositiveButton(getResources().getString(R.string.ok), new OnClickListener()
	{
		@Override
		public void onClick(View v) {
			mDialog.dismiss();
		}
	});
	// Show Dialog 
	mDialog.show();
}
private void Alert1(String title,String alert) 
{
	final Pk_dialog_suucess mDialog = new Pk_dialog_suucess(SignUpPage.this);	
	//-----------------set Title-----------------
	mDialog.setDialogTitle(title);	
	mDialog.setDialogMessage(alert);	
		//---------------Click Listener----------------------------------- 
		mDialog.setPositiveButton(getResources().getString(R.string.done), new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				// Restarts the home screen with the sign-up flag. CLEAR_TOP removes screens above
				// an existing home instance in the task.
				Intent int_settingg = new Intent(SignUpPage.this,Fregment_Homepage.class);
				int_settingg.putExtra("LOGIN_SIGN_UP", "Sign_Up");
				int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(int_settingg);
				// Finishes the earlier home instance through its static reference after the new
				// start request has been issued.
				Fregment_Homepage.fregment_Homepage.finish();
				// A non-empty how-it-works extra also closes that screen through its static
				// reference.
				if (str_intent_howitwork!=null && !str_intent_howitwork.isEmpty()) {
					
					Log.e("str_intent_--inside--if-------->", ""+str_intent_howitwork);
					Fregment_Activity_HowItWorks_1_Home.fa1.finish();
				}
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		// Show Dialog 
		mDialog.show();
}
class Async_Register extends AsyncTask<Object, Void, Boolean>
{
	/**
	 * Posts the sign-up, login or forgot-password form, chosen by selection, and updates the form
	 * from the reply.
	 */
	private String Response = "";

	private String response_status_msg="msg";
	private boolean status;
	private String Url;
	private int status_code;


	@SuppressLint("NewApi")
	@Override
	protected void onPreExecute() 
	{
		// Reads "gcm_id" from "Renters", which a successful login clears; the regId field may
		// still hold an earlier value.
		Log.e("GCM RegIdtdfgsdfgdsafdf ", ""+preferences.getString("gcm_id", ""));
		if(TextUtils.isEmpty(regId))
		{
			regId = preferences.getString("gcm_id", "");
			Log.e("GCM RegId: ", ""+ regId);
			if(regId.equals(""))
			{		
			}
		}
		else
		{
			Log.e("Already Registered with GCM Server!", ""+regId);
		}	
		Log.e("GCM Server------------------>!", ""+regId);

		// Each mode locks its own controls and sets its endpoint; the result branches unlock them.
		if (selection==2)
		{
			Url = "https://rentals.example/json/mobile_signup";
			btn_Signup.setText(getResources().getString(R.string.Loading));
			btn_Signup.setEnabled(false);
			Ed_Email .setEnabled(false);
			Ed_Psd.setEnabled(false);
			Ed_FirstName.setEnabled(false);
			Ed_LastBName.setEnabled(false);
			bar.setVisibility(View.VISIBLE);


		}else
			if (selection==1)
			{
				Url = "https://rentals.example/json/mobile_login";
				btn_Signup.setText(getResources().getString(R.string.Loading));
				btn_Signup.setEnabled(false);
				Ed_Email .setEnabled(false);
				Ed_Psd.setEnabled(false);

				bar.setVisibility(View.VISIBLE);

			}else
				if (selection==3)
				{
					Url = "https://rentals.example/json/mobile_forgotpsd";
					btn_forgot.setText(getResources().getString(R.string.Loading));
					btn_forgot.setEnabled(false);
					Ed_Email_Forgot .setEnabled(false);

					bar_forget.setVisibility(View.VISIBLE);

				}			
		super.onPreExecute();
	}
	@Override
	protected Boolean doInBackground(Object... obj) 
	{

		// Every mode, including forgot password, needs a push id before anything is sent.
		if(!regId.equals(""))
		{
			try {	
				Log.e("Register-Urltesttttt----->", ""+Url);
				httpclient=new DefaultHttpClient();
				httppost= new HttpPost(Url);
				// Sign-up sends six values, login four, and forgot password only the email.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
				if (selection==2)
				{
					nameValuePairs.add(new BasicNameValuePair ("u_email", URLEncoder.encode(str_email, "UTF-8")));	    
					nameValuePairs.add(new BasicNameValuePair ("u_psd", URLEncoder.encode(str_psd, "UTF-8"))); 	    
					nameValuePairs.add(new BasicNameValuePair ("u_fn", URLEncoder.encode(str_firstname, "UTF-8")));		   
					nameValuePairs.add(new BasicNameValuePair ("u_ln", URLEncoder.encode(str_lastname, "UTF-8")));
					nameValuePairs.add(new BasicNameValuePair ("device_type", URLEncoder.encode("android", "UTF-8")));
					if (!regId.equals("")) {
						nameValuePairs.add(new BasicNameValuePair ("u_key", URLEncoder.encode(regId, "UTF-8")));
					}

				}else
					if (selection==1)

					{
						nameValuePairs.add(new BasicNameValuePair ("u_email", URLEncoder.encode(str_email, "UTF-8")));	    
						nameValuePairs.add(new BasicNameValuePair ("u_psd", URLEncoder.encode(str_psd, "UTF-8")));
						nameValuePairs.add(new BasicNameValuePair ("device_type", URLEncoder.encode("android", "UTF-8")));
						if (!regId.equals("")) {
							nameValuePairs.add(new BasicNameValuePair ("u_key", URLEncoder.encode(regId, "UTF-8")));
						}

					}else
						if (selection==3)
						{			
							nameValuePairs.add(new BasicNameValuePair ("u_email", URLEncoder.encode(str_email_forgot, "UTF-8")));
						}		
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));			
				HttpResponse response = httpclient.execute(httppost);


				HttpEntity entity = response.getEntity();    
				status_code=response.getStatusLine().getStatusCode();	
				if (status_code==200)
				{

					Response=EntityUtils.toString(entity);

					System.out.println("------------------str_email---------------------------------->" + str_email);
					System.out.println("------------------str_firstname---------------------------------->" + str_firstname);
					System.out.println("------------------str_lastname---------------------------------->" + str_lastname);

					System.out.println("---------------Response-11------------------------>" + Response);

					// Everything outside the outermost braces is ignored, so a reply with text
					// before the JSON still parses.
					JSONObject json = new JSONObject(Response.substring(Response.indexOf("{"), Response.lastIndexOf("}") + 1));

					response_status_msg = json.getString("message");
					System.out.println("---------------Response------------------------->" + Response);

					System.out.println("---------------response_status_msg------------------------->" + response_status_msg);


					// A registration reply carries no image name, so no picture is loaded in this
					// case.
					if (response_status_msg.equals("Successfully registered")) {

						Response_FirstName = json.getString("firstname");
						Response_LastName = json.getString("lastname");
						Response_Email = json.getString("email");
						Response_Key = json.getString("key");

					} else if (response_status_msg.equals("You are Logged In successfully")) {


						Response_FirstName = json.getString("firstname");
						Response_LastName = json.getString("lastname");
						Response_Email = json.getString("email");
						Response_Image = json.getString("userimage");
						Response_Key = json.getString("key");
                        try {
                        URL imageURL = new URL("http://rentals.example/images/users/"+Response_Image.toString());

	                    bitmap = BitmapFactory.decodeStream((InputStream)imageURL.getContent());

	                } catch (MalformedURLException e) {
	                    e.printStackTrace();
	                }
	                catch (IOException e) {
	                    e.printStackTrace();
	                }
					} else if (response_status_msg.equals("New password sent to your email")) {
					}
					Log.e("Response_Json", "" + json);
					Log.e("response_status", "" + response_status_msg);



					// Any parsed 200 reply counts as success here; onPostExecute chooses what to
					// show by the message text.
					status= true;


				}
				else
				{
					// Non-200 returns false; exceptions caught below also leave status at its
					// default false.
					status=false;
				}
			}
			catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			}
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
			}
			catch (IllegalStateException e) {

				e.printStackTrace();
			}
			catch (IOException e) {

				e.printStackTrace();
			}catch (JSONException e) {

				e.printStackTrace();
			}
		}else
		{
			response_status_msg = "GCM Error";
			status = true;
		}

		return status ;
	}
	@Override
	protected void onPostExecute(Boolean result) 
	{

		// An unrecognised message matches none of the branches below, leaving the controls as
		// onPreExecute set them.
		if(result)
		{

			Log.e("Response---Status_Code_firstname :", ""+Response_FirstName);
			Log.e("Response---Status_Code_lastname :", ""+Response_LastName);
			Log.e("Response---Status_Code_email :", ""+Response_Email);
			Log.e("Response---Status_Code_Rimage :", ""+Response_Image);
			
			Log.e("Response---Status_Code_key :", ""+Response_Key);
			if (response_status_msg.equals("Successfully registered")) {



				Log.e("Status_Code_true_signup :", ""+status_code);

				
				// Same wipe as the social flow: the session preferences, the app directory and
				// four tables.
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
				
				
				
				// The editor is reused after its clear was committed; these new keys are saved by
				// the next commit.
				editor.putString("sess", "session");
				editor.putString("UserName_f", Response_FirstName);
				editor.putString("UserName_l", Response_LastName);
				editor.putString("UserEmail", Response_Email);
				editor.putString("Key", Response_Key);
				editor.commit();
				bar.setVisibility(View.GONE);
				btn_Signup.setEnabled(true);

				// Any mode other than "Normal" or "Other" leaves this screen open after saving.
				if (str_login_calling.equals("Normal")) {

					Alert1("Success!", "Successfully registered");
				} else if (str_login_calling.equals("Other")) {
					Intent local = new Intent();
					local.setAction("com.casperon.airbnbv2.app.service");
					sendBroadcast(local);
					finish();
					overridePendingTransition(R.anim.left_right, R.anim.right_left);
				}

			}else if (response_status_msg.equals("You are Logged In successfully")) {


				// A login reply also stores the fetched picture when there is one.
				Log.e("Status_Code_true_signin :", ""+status_code);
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
				editor.putString("UserName_f", Response_FirstName);
				editor.putString("UserName_l", Response_LastName);
				editor.putString("UserEmail", Response_Email);
				editor.putString("Key", Response_Key);
				if (bitmap != null) {
					String Image_base64 = encodeTobase64(bitmap);
					editor.putString("Photos", Image_base64);
				}
				editor.commit();
				bar.setVisibility(View.GONE);
				btn_Signup.setEnabled(true);
				// In "Normal" mode, the same success dialog as for registration is shown.
				if (str_login_calling.equals("Normal")) {

					Alert1("Success!", "Successfully registered");
				} else if (str_login_calling.equals("Other")) {
					Intent local = new Intent();
					local.setAction("com.casperon.airbnbv2.app.service");
					sendBroadcast(local);
					finish();
					overridePendingTransition(R.anim.left_right, R.anim.right_left);
				}

			}else if (response_status_msg.equals("New password sent to your email")) {

				// Only the reset form was locked, so only it is unlocked before the notice is
				// shown.
				Log.e("Status_Code_true_forgot_signin :", ""+status_code);
				btn_forgot.setText(getResources().getString(R.string.Reset_Password));
				btn_forgot.setEnabled(true);
				Ed_Email_Forgot .setEnabled(true);
				bar_forget.setVisibility(View.GONE);
				alartmsg("New password sent to your email");



			}else if (response_status_msg.equals("null")) {

				// The literal "null" message unlocks both forms and shows the server error.
				Log.e("Status_Code_true_forgot_signin :", ""+status_code);
				btn_forgot.setText(getResources().getString(R.string.Reset_Password));
				btn_Signup.setText(getResources().getString(R.string.signup));
				btn_forgot.setEnabled(true);
				btn_Signup.setEnabled(true);
				Ed_Email .setEnabled(true);
				Ed_Email_Forgot .setEnabled(true);
				Ed_FirstName.setEnabled(true);
				Ed_LastBName.setEnabled(true);
				Ed_Psd.setEnabled(true);

				bar_forget.setVisibility(View.GONE);
				bar.setVisibility(View.GONE);
				alartmsg_no_msg("We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

			}else if (response_status_msg.equals("GCM Error")) {

				// Unlocks both forms and shows the generic error text; the button gets the login
				// label.
				Log.e("response_status_msg :", ""+response_status_msg);
				Ed_Email .setEnabled(true);
				Ed_Email_Forgot .setEnabled(true);
				Ed_FirstName.setEnabled(true);
				Ed_LastBName.setEnabled(true);
				Ed_Psd.setEnabled(true);
				bar.setVisibility(View.GONE);
				btn_Signup.setText(getResources().getString(R.string.loginbtn));
				btn_Signup.setEnabled(true);
				bar_forget.setVisibility(View.GONE);
				alartmsg_no_msg(getResources().getString(R.string.error));



			}else if (response_status_msg.equals("Email id already exists")) {


				// The sign-up form is unlocked so the user can change the email.
				btn_Signup.setText(getResources().getString(R.string.signup));
				bar.setVisibility(View.GONE);
				btn_Signup.setEnabled(true);
				Ed_FirstName.setEnabled(true);
				Ed_LastBName.setEnabled(true);
				Ed_Email .setEnabled(true);
				Ed_Psd.setEnabled(true);

				alartmsg_invalidlogin(getResources().getString(R.string.email_already),getString(R.string.Sign_Up_Error));

			}else if (response_status_msg.equals("Invalid login details")) {


				// Login failure restores the login label and the two login fields.
				btn_Signup.setText(getResources().getString(R.string.loginbtn));
				bar.setVisibility(View.GONE);
				btn_Signup.setEnabled(true);
				Ed_Email .setEnabled(true);
				Ed_Psd.setEnabled(true);
				alartmsg_invalidlogin(getResources().getString(R.string.Invalid_login),getString(R.string.Log_In_Error));

			}
			else if (response_status_msg.equals("email id not matched")) {

				// The message names the address that was typed, taken from str_email_forgot.
				btn_forgot.setText(getResources().getString(R.string.Reset_Password));
				bar_forget.setVisibility(View.GONE);
				Ed_Email_Forgot .setEnabled(true);
				btn_forgot.setEnabled(true);
				alartmsg_invalidlogin(getResources().getString(R.string.No_exists)+" "+str_email_forgot,getResources().getString(R.string.Error));
			}


		}
		else
		{

			// Reached for non-200 replies and exceptions; every control is restored before the
			// retry message.
			Log.e("Status_Code_False:", ""+status_code);
			btn_Signup.setText(getResources().getString(R.string.loginbtn));
			btn_forgot.setText(getResources().getString(R.string.signup));
			Ed_Email .setEnabled(true);
			Ed_Email_Forgot .setEnabled(true);
			Ed_FirstName.setEnabled(true);
			Ed_LastBName.setEnabled(true);
			Ed_Psd.setEnabled(true);
			btn_Signup.setEnabled(true);
			bar.setVisibility(View.GONE);
			bar_forget.setVisibility(View.GONE);
			alartmsg_no_msg("No connection retry");
		}

		super.onPostExecute(result);
	}
}	

}
