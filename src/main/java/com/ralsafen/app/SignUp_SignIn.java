/*
 * Runs the sign-in and sign-up entry screen: two buttons open separate email sign-up and sign-in
 * activities, and two more sign the user in through Google+ or Facebook. Each social flow gathers
 * a name, an email, an id or photo url and a profile bitmap into activity fields, then starts
 * Async_Register, which posts them with the push registration id to the sign-up endpoint. The
 * Google path runs button, signInWithGplus, resolveSignInError, onConnected,
 * getProfileInformation, Async_Loading_GooglePlus, Async_Register; the Facebook path runs
 * logoutFromFacebook, loginToFacebook, FacebookAsyncTask, Async_Register. On a logged-in or
 * registered reply it wipes the "Renters" preferences, app files and four cached tables, stores
 * the new session, and leaves as the "Login_Callling" extra dictates. The tasks share mutable
 * fields (bitmap, regId, httppost, httpclient, response, the Facebook and Response_ strings), so
 * one flow's leftovers can reach the next.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.nispok.snackbar.Snackbar;
import com.melberel.db.DBHelper;
import com.melberel.db.DBHelper_Aminities;
import com.melberel.db.DBHelper_Discover;
import com.melberel.db.DBHelper_Search;

import facebook.AsyncFacebookRunner;
import facebook.DialogError;
import facebook.Facebook;
import facebook.FacebookError;
import facebook.Util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Implements the GoogleApiClient callbacks so that connection results drive the Google sign-in
 * state held in mSignInClicked, mIntentInProgress and mConnectionResult; its own
 * View.OnClickListener method is empty, as each button gets an anonymous listener in onCreate
 * instead.
 */
@SuppressWarnings("deprecation")
public class SignUp_SignIn extends FragmentActivity implements
		OnClickListener, GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Preference key saved beside REG_ID so getRegistrationId can drop a registration id stored
	 * under a different versionCode.
	 */
	private static final String APP_VERSION = "appVersion";
	/**
	 * Holds the last registration task started by a Facebook task; the Google path starts its own
	 * local instance and does not set this field.
	 */
	Async_Register async_Register;

	/**
	 * Google profile image url after the size rewrite; Async_Register reads this field directly
	 * for every login type, so a Facebook registration sends whatever value it still holds.
	 */
	String personPhotoUrl = "";

	private GoogleCloudMessaging gcm;
	/**
	 * Push registration id sent as u_key; when empty, Async_Register falls back to "gcm_id" in the
	 * "Renters" preferences and, if that is empty too, skips the request and reports "GCM Error".
	 */
	private String regId = "";

	/**
	 * Appended to the Google photo url in place of its last two characters.
	 */
	private static final int PROFILE_PIC_SIZE = 400;

	private GoogleApiClient mGoogleApiClient;

	/**
	 * True while a resolution intent started with RC_SIGN_IN is showing; onConnectionFailed
	 * ignores failures during that time so only one resolution runs at once.
	 */
	private boolean mIntentInProgress;

	/**
	 * Set when the Google button starts sign-in; only while it is true does onConnectionFailed go
	 * on to resolve errors, and it is cleared on connect or when the resolution returns without
	 * RESULT_OK.
	 */
	private boolean mSignInClicked;

	/**
	 * Last connection failure that had a resolution, kept by onConnectionFailed so
	 * resolveSignInError can start it later.
	 */
	private ConnectionResult mConnectionResult;

	/**
	 * Request code for the Google resolution; onActivityResult hands every other request code to
	 * the Facebook callback, and only when the result is RESULT_OK.
	 */
	private static final int RC_SIGN_IN = 0;

	/**
	 * Dialog shown when the Google button is pressed; getProfileInformation dismisses it, and so
	 * does a resolution that returns without RESULT_OK.
	 */
	private ProgressDialog progress_all;

	private static final String TAG = "MainFragment";

	/**
	 * Filled by FacebookAsyncTask or Async_facebook from the Graph reply; the last name is never
	 * assigned.
	 */
	String Face_Book_FirstName = "", Face_Book_LastName = "",
			Face_Book_EmailId = "";

	/**
	 * Shared between tasks and screen handlers: Async_Register sets httppost and httpclient
	 * (Async_facebook only httpclient), so the back handlers and cancel listeners can abort the
	 * request still in flight.
	 */
	HttpPost httppost;
	HttpClient httpclient;
	HttpResponse response;

	ActionBar actionBar;
	private Button loginbtn, signupbtn;
	private SharedPreferences preferences, mpref;
	private SharedPreferences.Editor editor1;
	private static final String REG_ID = "regId";
	Fregment_Homepage fregment_Homepage;

	static final String TAG1 = "Register Activity";

	String str_login_calling;

	/**
	 * Static, so the values parsed in a background thread stay readable in onPostExecute and
	 * outlive this instance; a reply with another message leaves the previous values in place.
	 */
	static String Response_FirstName, Response_LastName, Response_Email,
			Response_Image, Response_Key;

	/**
	 * The four helpers open the tables that a successful login empties before the new session is
	 * stored.
	 */
	private DBHelper helper;
	private DBHelper_Aminities helper_animities;
	private DBHelper_Discover helper_Discover;
	private DBHelper_Search dbHelper_Search;
	private SQLiteDatabase sql_db;
	/**
	 * Last profile picture downloaded by any flow (Google, Facebook or the server image);
	 * encodeTobase64 turns it into the "Photos" preference.
	 */
	Bitmap bitmap = null;

	String personName, personGooglePlusProfile, email;
	String image, Name, Email;

	static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	String Type;

	private static String APP_ID = "YOUR_FACEBOOK_APP_ID"; // Replace your App ID
														// here

	// Instance of Facebook Class
	private final Facebook facebook = new Facebook(APP_ID);
	/**
	 * Created in onCreate around the shared Facebook instance.
	 */
	AsyncFacebookRunner mAsyncRunner;
	Button google_login, login_fb;

	public String AndroidUid;

	/**
	 * Order matters here: the GoogleApiClient must exist before onStart connects it, and init must
	 * find the buttons before their listeners are attached below.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signin_signup);
		mAsyncRunner = new AsyncFacebookRunner(facebook);

		helper = new DBHelper(SignUp_SignIn.this);
		fregment_Homepage = new Fregment_Homepage();
		helper_animities = new DBHelper_Aminities(SignUp_SignIn.this);
		helper_Discover = new DBHelper_Discover(SignUp_SignIn.this);
		dbHelper_Search = new DBHelper_Search(SignUp_SignIn.this);
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor1 = preferences.edit();

		Name = preferences.getString("UserName_f", "");
		image = preferences.getString("Photos", "");
		Email = preferences.getString("UserEmail", "");
		Log.e("Email--->", Email + "");

		// "Login_Callling" decides the exit: with "Other" the sign-up and sign-in buttons close
		// this screen and a successful login sends a broadcast; with "Normal" success restarts the
		// home activity.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			str_login_calling = extras.getString("Login_Callling");
		}
		Log.e("str_login_calling--->", str_login_calling + "");
		Actionbar_Menu();
		// The result is ignored here; the call only shows the Play services error dialog early,
		// and the Google button checks again before signing in.
		CheckPlayService();

		// Built here but connected only in onStart and disconnected in onStop, using Plus with the
		// login scope.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(Plus.API, new Plus.PlusOptions.Builder().build())
				.addScope(Plus.SCOPE_PLUS_LOGIN).build();
		// Find the Google+ sign in button.
		init();

		// ******Generating Android Key Hash*****\\
		try {
			// Logs the Base64 of a SHA-1 digest of each signing certificate; it is only logged,
			// and both exceptions are swallowed so a lookup failure does not stop the screen.
			PackageInfo info = getPackageManager().getPackageInfo(
					"com.renteracar.app", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String sign = Base64.encodeToString(md.digest(), Base64.DEFAULT);

				Log.e("MY KEY HASH--->:", sign);
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}

		// Signs in only when Play services pass the check; Type and a non-cancelable progress
		// dialog are set before signInWithGplus, and otherwise a snackbar explains the problem.
		google_login.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CheckPlayService()) {
					Type = "google";
					progress_all = ProgressDialog.show(SignUp_SignIn.this,
							null, getString(R.string.SignIn_With_Google)
									+ " !!!");
					progress_all.setCancelable(false);
					signInWithGplus();
				} else {
					Typeface font = Typeface.createFromAsset(getAssets(),
							"fonts/Raleway-Regular.ttf");
					com.nispok.snackbar.Snackbar
							.with(getApplicationContext())
							.text(getResources().getString(
									R.string.Gplay_gmail)) // text
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(font)
							.swipeToDismiss(true)
							.duration(
									com.nispok.snackbar.Snackbar.SnackbarDuration.LENGTH_LONG)
							.show(SignUp_SignIn.this); // activity
				}
			}

		});
		// Clearing the stored token first means loginToFacebook finds no saved token and an expiry
		// of 0, so it authorizes again unless the Facebook object still holds a valid session from
		// earlier in this activity.
		login_fb.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				logoutFromFacebook();
				loginToFacebook();
			}
		});

		// Forwards the same "Login_Callling" value so the sign-up page can apply the same exit
		// rule.
		signupbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent int_signup = new Intent(SignUp_SignIn.this,
						SignUpPage.class);
				int_signup.putExtra("Login_Callling", str_login_calling);
				startActivity(int_signup);
				overridePendingTransition(R.anim.enter, R.anim.exit);
				if (str_login_calling.equals("Other")) {
					finish();
				}
			}
		});

		// Same as the sign-up button, but opens the email sign-in page.
		loginbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent int_signin = new Intent(SignUp_SignIn.this,
						SignInPage.class);
				int_signin.putExtra("Login_Callling", str_login_calling);
				startActivity(int_signin);
				overridePendingTransition(R.anim.enter, R.anim.exit);
				if (str_login_calling.equals("Other")) {
					finish();
				}

			}
		});

	}

	/**
	 * Returns false only for user-recoverable status codes, after showing their dialog; success
	 * and non-recoverable codes both return true.
	 */
	private boolean CheckPlayService() {
		// Check that Google Play services is available

		boolean flag = true;

		int connectionStatusCode = com.google.android.gms.common.GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		Log.i("Tag", "checkGooglePlayServicesAvailable, connectionStatusCode="
				+ connectionStatusCode);
		if (com.google.android.gms.common.GooglePlayServicesUtil
				.isUserRecoverableError(connectionStatusCode)) {
			showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
			flag = false;
		}

		return flag;
	}

	/**
	 * Posts to the UI thread so it is safe from any caller; when Play services returns no dialog
	 * for the code, a snackbar with the incompatible-version text is shown instead.
	 */
	void showGooglePlayServicesAvailabilityErrorDialog(
			final int connectionStatusCode) {
		runOnUiThread(new Runnable() {
			public void run() {
				Dialog dialog = com.google.android.gms.common.GooglePlayServicesUtil
						.getErrorDialog(connectionStatusCode, SignUp_SignIn.this,
								REQUEST_CODE_RECOVER_PLAY_SERVICES);

				if (dialog == null) {
					Log.e("Tag", "couldn't get GooglePlayServicesUtil.getErrorDialog");

					Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
					com.nispok.snackbar.Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.incompatiable_version)) // text
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(font)
							.swipeToDismiss(true)
							.duration(
									Snackbar.SnackbarDuration.LENGTH_LONG)
							.show(SignUp_SignIn.this); // activity
				} else {
					dialog.show();
				}
			}
		});
	}

	/**
	 * Connecting at every start means onConnected, which always fetches the profile, can also run
	 * when the client connects without a button press.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		mGoogleApiClient.connect();
	}

	/**
	 * Disconnects only a connected client, so the next onStart begins a fresh connect.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (mGoogleApiClient.isConnected()) {
			mGoogleApiClient.disconnect();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * For RC_SIGN_IN, a result other than RESULT_OK dismisses the progress dialog and clears
	 * mSignInClicked so later failures are not resolved again; the in-progress flag is always
	 * cleared and the client reconnects unless it is already connecting.
	 */
	@Override
	public void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		if (requestCode == RC_SIGN_IN) {
			if (responseCode != RESULT_OK) {
				progress_all.dismiss();
				mSignInClicked = false;
			}

			mIntentInProgress = false;

			if (!mGoogleApiClient.isConnecting()) {
				mGoogleApiClient.connect();
			}
		} else if (responseCode == RESULT_OK) {
			facebook.authorizeCallback(requestCode, responseCode, intent);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	/**
	 * Finds the four buttons and their images; the permit-all StrictMode policy lets network calls
	 * made on the main thread run without StrictMode penalties.
	 */
	private void init() {
		progress_all = new ProgressDialog(SignUp_SignIn.this);
		google_login = (Button) findViewById(R.id._signin_signup_google);
		signupbtn = (Button) findViewById(R.id.signup_btn);
		loginbtn = (Button) findViewById(R.id.login_btn);
		login_fb = (Button) findViewById(R.id._signin_signup_facebook);
		login_fb.setBackgroundResource(R.drawable.facebook);
		google_login.setBackgroundResource(R.drawable.google);

		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor1 = preferences.edit();

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

	}

	/**
	 * Null gives "", so a failed download stores an empty "Photos" value; otherwise the bitmap is
	 * compressed to PNG (the quality 100 has no effect for PNG) and Base64 encoded with line
	 * breaks.
	 */
	public static String encodeTobase64(Bitmap image) {
		if (image == null) {
			return "";
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);

		return Base64.encodeToString(baos.toByteArray(),
				Base64.DEFAULT);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.signin_signup, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Each item opens its screen or closes this one, and the method returns false for every item.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.signin_howitwork:
			Intent int_how = new Intent(SignUp_SignIn.this,
					Fregment_Activity_HowItWorks_1_Home.class);

			startActivity(int_how);

			overridePendingTransition(R.anim.enter, R.anim.exit);

			break;
		case R.id.signin_pivacypolicy:
			Intent int_why = new Intent(SignUp_SignIn.this,
					About_Privacy_Policy.class);

			startActivity(int_why);

			overridePendingTransition(R.anim.enter, R.anim.exit);

			break;
		case R.id.signin_terms_services:
			Intent int_terms = new Intent(SignUp_SignIn.this,
					About_Terms_Condition.class);

			startActivity(int_terms);

			overridePendingTransition(R.anim.enter, R.anim.exit);
			break;
		case R.id.signin_help:
			Intent help = new Intent(SignUp_SignIn.this, Help_activity.class);
			help.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(help);
			break;

		}
		return false;
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Shows a PkDialog with the given title and message whose OK button only dismisses it.
	 */
	public void Alert(String title, String alert) {

		final PkDialog mDialog = new PkDialog(SignUp_SignIn.this);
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
	 * Returns the stored id, or "" at once while registerInBackground fetches one; the new id
	 * reaches regId later from the background thread.
	 */
	public String registerGCM() {

		gcm = GoogleCloudMessaging.getInstance(this);
		regId = getRegistrationId(this);

		if (TextUtils.isEmpty(regId)) {

			registerInBackground();
		}
		return regId;
	}

	/**
	 * Reads the preferences named after MainActivity1; the Integer.MIN_VALUE default never equals
	 * a real versionCode, so a missing version also counts as stale. Example: id saved at version
	 * 5, app now at 6, gives "".
	 */
	@SuppressLint("NewApi")
	private String getRegistrationId(Context context) {

		final SharedPreferences prefs = context
				.getSharedPreferences(MainActivity1.class.getSimpleName(), Context.MODE_PRIVATE);
		String registrationId = prefs.getString(REG_ID, "");
		if (registrationId.isEmpty()) {
			Log.i(TAG1, "Registration not found.");
			return "";
		}
		// Check if app was updated; if so, the stored registration ID is
		// not used.
		int registeredVersion = prefs.getInt(APP_VERSION,
				Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);

		if (registeredVersion != currentVersion) {
			Log.i(TAG1, "App version changed.");
			return "";
		}
		return registrationId;
	}

	/**
	 * Registers with the sender id, stores the id with the current versionCode and writes regId
	 * from the worker thread; an IOException only becomes the logged message.
	 */
	private void registerInBackground() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {
					if (gcm == null) {
						gcm = GoogleCloudMessaging
								.getInstance(SignUp_SignIn.this);
					}
					regId = gcm.register("YOUR_GCM_SENDER_ID");

					msg = "Device registered, registration ID=" + regId;

					storeRegistrationId(SignUp_SignIn.this, regId);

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
	 * Reads this package's versionCode; failing to find its own package is turned into a
	 * RuntimeException.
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
	 * Saves the id together with the versionCode so getRegistrationId can tell when it is stale;
	 * commit writes synchronously.
	 */
	private void storeRegistrationId(Context context, String regId) {

		final SharedPreferences prefs = context
				.getSharedPreferences(MainActivity1.class.getSimpleName(), Context.MODE_PRIVATE);
		int appVersion = getAppVersion(context);
		Log.d("Saving regId on app version:", "" + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(REG_ID, regId);
		editor.putInt(APP_VERSION, appVersion);
		editor.commit();

	}

	/**
	 * Without a stored failure it either fetches the profile or starts a connect; with one that
	 * has a resolution it starts that resolution under RC_SIGN_IN, and a failed send clears the
	 * flag and reconnects. A stored failure without a resolution does nothing.
	 */
	private void resolveSignInError() {
		if (mConnectionResult == null) {
			if (mGoogleApiClient.isConnected()) {
				getProfileInformation();
			} else {
				mGoogleApiClient.connect();
			}
			return;
		}
		if (mConnectionResult.hasResolution()) {
			try {
				mIntentInProgress = true;
				mConnectionResult.startResolutionForResult(this, RC_SIGN_IN);
			} catch (IntentSender.SendIntentException e) {
				mIntentInProgress = false;
				mGoogleApiClient.connect();
			}
		}
	}

	/**
	 * A failure with no resolution only shows the Play services dialog with request code 0, the
	 * same value as RC_SIGN_IN; others are stored and resolved only after the button was pressed
	 * and no resolution is open.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {

		if (!result.hasResolution()) {
			GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this,
					0).show();
			return;
		}

		if (!mIntentInProgress) {
			// Store the ConnectionResult for later usage
			mConnectionResult = result;

			if (mSignInClicked) {
				// The user has already clicked 'sign-in' so we attempt to
				// resolve all
				// errors until the user is signed in, or they cancel.
				resolveSignInError();
			}
		}

	}

	/**
	 * Clears the button flag so later failures are not resolved unprompted, then loads the
	 * profile.
	 */
	@Override
	public void onConnected(Bundle arg0) {

		mSignInClicked = false;
		// Get user's information

		getProfileInformation();

		updateUI(true);
	}

	private void updateUI(boolean isSignedIn) {
	}

	/**
	 * Dismisses the button's dialog before the loading task shows its own.
	 */
	private void getProfileInformation() {

		progress_all.dismiss();

		Async_Loading_GooglePlus async_Loading_GooglePlus = new Async_Loading_GooglePlus();

		async_Loading_GooglePlus.execute();
	}

	/**
	 * Reconnects at once after a suspension.
	 */
	@Override
	public void onConnectionSuspended(int arg0) {
		mGoogleApiClient.connect();
		updateUI(false);

	}

	/**
	 * Ignored while a connect is pending, so repeated taps do not start a second resolution.
	 */
	private void signInWithGplus() {
		if (!mGoogleApiClient.isConnecting()) {
			mSignInClicked = true;
			resolveSignInError();
		}
	}

	/**
	 * Revoking access and reconnecting means the client no longer holds this account; the
	 * reconnect's failure is stored, and the next button tap starts its resolution to pick an
	 * account again.
	 */
	private void signOutFromGplus() {
		if (mGoogleApiClient.isConnected()) {
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			Plus.AccountApi.revokeAccessAndDisconnect(mGoogleApiClient);
			mGoogleApiClient.disconnect();
			mGoogleApiClient.connect();
			updateUI(false);
		}
	}

	/**
	 * Uses the external files dir only when storage is mounted read-write, otherwise the private
	 * "appRootDir"; it then deletes each direct child, and File.delete leaves non-empty subfolders
	 * in place. Callers here ignore the returned folder.
	 */
	private File getAppRootDir() {
		boolean externalStorageAvailable;
		boolean externalStorageWriteable;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			externalStorageAvailable = externalStorageWriteable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			externalStorageAvailable = true;
			externalStorageWriteable = false;
		} else {
			// Something else is wrong. It may be one of many other states, but
			// all we need
			// to know is we can neither read nor write
			externalStorageAvailable = externalStorageWriteable = false;
		}

		File appRootDir;
		if (externalStorageAvailable && externalStorageWriteable) {
			appRootDir = getExternalFilesDir(null);
		} else {
			appRootDir = getDir("appRootDir", Context.MODE_PRIVATE);
		}
		if (!appRootDir.exists()) {
			// The root directory might not exist if external storage is not
			// available
			appRootDir.mkdir();
		}
		Log.e("DB_Storage_Path-deleted----->", appRootDir.getAbsolutePath()
				+ "");

		if (appRootDir.isDirectory()) {
			String[] children = appRootDir.list();
			for (int i = 0; i < children.length; i++) {
				new File(appRootDir, children[i]).delete();
			}
		}

		return appRootDir;
	}

	/**
	 * Loads the Google profile off the main thread, then signs out and hands the data to
	 * Async_Register.
	 */
	class Async_Loading_GooglePlus extends AsyncTask<Void, Void, Boolean> {
		private ProgressDialog progress = null;
		boolean status = false;

		@Override
		protected void onPreExecute() {

			progress = ProgressDialog
					.show(SignUp_SignIn.this, null,
							getString(R.string.SignIn_With_Google) + " !!!!");
			progress.setCancelable(false);
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {

			try {
				// A null current person leaves status false, which shows the info_null snackbar.
				if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {
					Person currentPerson = Plus.PeopleApi
							.getCurrentPerson(mGoogleApiClient);
					personName = currentPerson.getDisplayName();

					// The raw url is cut below: for example "...photo.jpg?sz=50" becomes
					// "...photo.jpg?sz=400", because the last two characters are dropped before
					// 400 is appended.
					personPhotoUrl = currentPerson.getImage().getUrl();
					personGooglePlusProfile = currentPerson.getUrl();
					email = Plus.AccountApi.getAccountName(mGoogleApiClient);

					Log.e(TAG, "Name: " + personName + ", plusProfile: "
							+ personGooglePlusProfile + ", email: " + email
							+ ", Image: " + personPhotoUrl);

					// replace the last two characters of the photo url
					// (the size value) with PROFILE_PIC_SIZE
					personPhotoUrl = personPhotoUrl.substring(0,
							personPhotoUrl.length() - 2) + PROFILE_PIC_SIZE;

					// Download failures are only printed, so the bitmap keeps its previous value
					// and status still becomes true.
					try {
						URL imageURL = new URL(personPhotoUrl);
						InputStream in = imageURL.openConnection()
								.getInputStream();
						try {
							bitmap = BitmapFactory.decodeStream(in);
						} finally {
							in.close();
						}
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					status = true;

				} else {
					status = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// The photo url goes into the user_id slot, which Async_Register sends as facebookId;
			// the display name is sent as first name and the account name as email.
			if (result) {

				signOutFromGplus();
				progress.dismiss();

				Async_Register async_Register = new Async_Register(personName,
						email, "google", personPhotoUrl);
				async_Register.execute();

			} else {
				Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
				com.nispok.snackbar.Snackbar.with(getApplicationContext())
						.text(getResources().getString(R.string.info_null)) // text
						.color(getResources().getColor(R.color.app_color))
						.textColor(getResources().getColor(R.color.white))
						.textTypeface(font)
						.swipeToDismiss(true)
						.duration(
								Snackbar.SnackbarDuration.LENGTH_LONG)
						.show(SignUp_SignIn.this); // activity
					progress.dismiss();

			}
			super.onPostExecute(result);
		}

	}

	/**
	 * Posts the profile to the sign-up endpoint and, on one of two success messages, replaces the
	 * stored session; every outcome ends in onPostExecute, which dismisses the dialog and
	 * navigates or alerts.
	 */
	class Async_Register extends AsyncTask<Object, Void, Boolean> {

		private String Response = "";
		String response_status_msg = "data", result;
		private boolean status;
		private int status_code;
		private String firstname = "";
		private String lastname = "";
		private String emailId = "";
		private String type = "";
		private String user_id = "";
		private ProgressDialog progress = null;
		private StringBuilder s, sbr;
		String Url = "https://api.example/json/mobile_signup";

		/**
		 * Only these four values are set; lastname stays "" for both login types.
		 */
		@SuppressWarnings("unused")
		public Async_Register(String personName, String email, String type,
				String user_id) {

			this.firstname = personName;
			this.emailId = email;
			this.type = type;
			this.user_id = user_id;

		}

		/**
		 * The dialog text depends on type; the cancel listener aborts the shared request and shuts
		 * down its connection manager before cancelling the task.
		 */
		protected void onPreExecute() {
			if (type.equals("google")) {
				progress = ProgressDialog.show(SignUp_SignIn.this, null,
						getString(R.string.SignIn_With_Google) + " !!");
				progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progress.setCancelable(false);
			}
			if (type.equals("facebook")) {
				progress = ProgressDialog.show(SignUp_SignIn.this, null,
						getString(R.string.SignIn_With_FaceBook) + " !!!");
				progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progress.setCancelable(false);

			}

			progress.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					if (httppost != null) {
						httppost.abort();
						httpclient.getConnectionManager().shutdown();
					}
					Async_Register.this.cancel(false);
				}
			});
			progress.show();

			Log.e("type------------------>!", type + "");
			Log.e("firstname------------------>!", firstname + "");
			Log.e("lastname------------------>!", lastname + "");
			Log.e("emailId------------------>!", emailId + "");
			Log.e("Signu_Up_Url------------------>!", Url + "");
			Log.e("user_id------------------>!", user_id + "");

			// Falls back to the "gcm_id" preference; if that is empty too, doInBackground skips
			// the request.
			if (TextUtils.isEmpty(regId)) {
				regId = preferences.getString("gcm_id", "");
				Log.e("GCM RegId: ", regId + "");

				if (regId.equals("")) {
				}
			} else {
				Log.e("Already Registered with GCM Server!", regId + "");

			}

			Log.e("GCM Server------------------>!", regId + "");

			super.onPreExecute();
		}

		/**
		 * With no registration id it makes no request and returns true with "GCM Error", so
		 * onPostExecute shows the login error alert instead of the no-connection one.
		 */
		protected Boolean doInBackground(Object... arg0) {

			if (!regId.equals("")) {

				try {

					System.out
							.println("========================signup url======================="
									+ Url);

					// Stored in the shared fields so the cancel listener and back handlers can
					// abort this request.
					httppost = new HttpPost(Url);
					httpclient = new DefaultHttpClient();
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
							5);

					// Each value is URL-encoded here and UrlEncodedFormEntity encodes the form
					// again, so "@" in an email goes out as %2540 and reads %40 after one decode.
					nameValuePairs.add(new BasicNameValuePair("u_email",
							URLEncoder.encode(emailId, "UTF-8")));
					nameValuePairs.add(new BasicNameValuePair("u_fn",
							URLEncoder.encode(firstname, "UTF-8")));
					nameValuePairs.add(new BasicNameValuePair("u_ln",
							URLEncoder.encode(lastname, "UTF-8")));

					nameValuePairs.add(new BasicNameValuePair("login_type",
							URLEncoder.encode(type, "UTF-8")));
					nameValuePairs.add(new BasicNameValuePair("facebookId",
							URLEncoder.encode(user_id, "UTF-8")));
					// Both branches send the same key, trailing space included; only the value
					// differs.
					if (personPhotoUrl == null || personPhotoUrl.equals("")) {
						nameValuePairs.add(new BasicNameValuePair(
								"googleImage ", URLEncoder.encode("", "UTF-8")));
						System.out.println("===img=======99999---------,"
								+ personPhotoUrl);

					} else {

						nameValuePairs
								.add(new BasicNameValuePair("googleImage ",
										URLEncoder.encode(personPhotoUrl,
												"UTF-8")));
						System.out.println("===img==================-----------------,"
								+ personPhotoUrl);

					}
					nameValuePairs.add(new BasicNameValuePair("device_type",
							URLEncoder.encode("android", "UTF-8")));
					nameValuePairs.add(new BasicNameValuePair("u_key",
							URLEncoder.encode(regId, "UTF-8")));

					// Set before the request; a non-200 status or any exception resets it to
					// false.
					status = true;

					status = true;

					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					response = httpclient.execute(httppost);

					int status1 = response.getStatusLine().getStatusCode();
					Log.e("status1-------------->", status1 + "");
					// Only a 200 reply is read; any other status gives false and the no-connection
					// alert.
					if (status1 == 200) {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(response.getEntity()
										.getContent(), "UTF-8"));
						s = new StringBuilder();
						while ((Response = reader.readLine()) != null) {
							s = s.append(Response);

						}
						// the body holds the session key, so only its length is logged
						Log.e("Response--------->", s.length() + "");

						result = s.toString();

						// The "message" value picks the outcome; a missing field makes getString
						// throw, which the outer catch turns into false. Other messages return
						// true with the Response_ values left from before.
						JSONObject jObject = new JSONObject(result);

						response_status_msg = jObject.getString("message");
						Log.e("Response--Msg------->", response_status_msg
								+ "");

						if (response_status_msg
								.equals("You are Logged In successfully")) {

							Response_FirstName = jObject
									.getString("firstname");
							Response_LastName = jObject.getString("lastname");
							Response_Email = jObject.getString("email");

							Response_Image = jObject.getString("userimage");
							Response_Key = jObject.getString("key");

							// The user image path from the reply is appended to the server's image
							// folder; failures leave bitmap at its previous value.
							try {
								URL img_value = new URL(
										"http://api.example/images/users/"
												+ Response_Image.toString());
								InputStream in = (InputStream) img_value
										.getContent();
								try {
									bitmap = BitmapFactory.decodeStream(in);
								} finally {
									in.close();
								}
							} catch (MalformedURLException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else if (response_status_msg
								.equals("You are Registered successfully")) {
							Response_FirstName = jObject
									.getString("firstname");
							Response_LastName = jObject.getString("lastname");
							Response_Email = jObject.getString("email");

							Response_Image = jObject.getString("userimage");
							Response_Key = jObject.getString("key");

							try {
								URL img_value = new URL(
										"http://api.example/images/users/"
												+ Response_Image.toString());
								InputStream in = (InputStream) img_value
										.getContent();
								try {
									bitmap = BitmapFactory.decodeStream(in);
								} finally {
									in.close();
								}
							} catch (MalformedURLException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

						}

					} else
						status = false;

				} catch (Exception e) {
					e.getStackTrace();
					status = false;
				}
			} else {

				// True here routes onPostExecute to its "GCM Error" branch.
				response_status_msg = "GCM Error";
				status = true;

			}

			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Re-enables the buttons that the Facebook tasks disable before registering.
			signupbtn.setEnabled(true);
			loginbtn.setEnabled(true);
			if (result) {

				Log.e("Response---Status_Code_firstname :", Response_FirstName
						+ "");
				Log.e("Response---Status_Code_lastname :", Response_LastName
						+ "");
				Log.e("Response---Status_Code_email :", Response_Email + "");
				Log.e("Response---Status_Code_Rimage :", Response_Image + "");
				Log.e("Response---Status_Code_key :",
						TextUtils.isEmpty(Response_Key) ? "" : "***");

				// Order matters: preferences are cleared, app files deleted and the four tables
				// emptied before the new session is written, so nothing from an earlier user
				// survives. "Photos" gets the Base64 of the last downloaded bitmap.
				if (response_status_msg
						.equals("You are Logged In successfully")) {
					Log.e("Status_Code_true_signup :", status_code + "");

					preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
					editor1 = preferences.edit();
					editor1.clear();
					editor1.commit();

					getAppRootDir();

					sql_db = helper.getWritableDatabase();
					sql_db.execSQL("delete from currency_list");
					sql_db = helper_animities.getWritableDatabase();
					sql_db.execSQL("delete from aminities_list");
					sql_db = helper_Discover.getWritableDatabase();
					sql_db.execSQL("delete from discover_list");
					sql_db = dbHelper_Search.getWritableDatabase();
					sql_db.execSQL("delete from search_list");

					preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
					editor1 = preferences.edit();
					editor1.putString("sess", "session");
					editor1.putString("UserName_f", Response_FirstName);
					editor1.putString("UserName_l", Response_LastName);
					editor1.putString("UserEmail", Response_Email);
					editor1.putString("Key", Response_Key);
					editor1.putString("Photos", encodeTobase64(bitmap));
					editor1.commit();

					progress.dismiss();

					// "Normal" finishes the static home instance and starts a new one with
					// FLAG_ACTIVITY_CLEAR_TOP and "LOGIN_SIGN_UP"; "Other" sends the broadcast
					// action and just finishes.
					if (str_login_calling.equals("Normal")) {
						Fregment_Homepage.fregment_Homepage.finish();
						Intent int_settingg = new Intent(SignUp_SignIn.this,
								Fregment_Homepage.class);
						int_settingg.putExtra("LOGIN_SIGN_UP", "Sign_Up");
						int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(int_settingg);
						finish();
						overridePendingTransition(R.anim.left_right,
								R.anim.right_left);

					} else if (str_login_calling.equals("Other")) {

						Intent local = new Intent();
						local.setAction("com.casperon.airbnbv2.app.service");
						sendBroadcast(local);
						finish();
						overridePendingTransition(R.anim.left_right,
								R.anim.right_left);

					}

				} else if (response_status_msg
						.equals("You are Registered successfully")) {
					Log.e("Status_Code_true_signup :", status_code + "");

					preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
					editor1 = preferences.edit();
					editor1.clear();
					editor1.commit();

					getAppRootDir();

					sql_db = helper.getWritableDatabase();
					sql_db.execSQL("delete from currency_list");
					sql_db = helper_animities.getWritableDatabase();
					sql_db.execSQL("delete from aminities_list");
					sql_db = helper_Discover.getWritableDatabase();
					sql_db.execSQL("delete from discover_list");
					sql_db = dbHelper_Search.getWritableDatabase();
					sql_db.execSQL("delete from search_list");

					preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
					editor1 = preferences.edit();
					editor1.putString("sess", "session");
					editor1.putString("UserName_f", Response_FirstName);
					editor1.putString("UserName_l", Response_LastName);
					editor1.putString("UserEmail", Response_Email);
					editor1.putString("Key", Response_Key);
					editor1.putString("Photos", encodeTobase64(bitmap));
					editor1.commit();

					progress.dismiss();

					if (str_login_calling.equals("Normal")) {
						Fregment_Homepage.fregment_Homepage.finish();
						Intent int_settingg = new Intent(SignUp_SignIn.this,
								Fregment_Homepage.class);
						int_settingg.putExtra("LOGIN_SIGN_UP", "Sign_Up");
						int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(int_settingg);
						finish();
						overridePendingTransition(R.anim.left_right,
								R.anim.right_left);

					} else if (str_login_calling.equals("Other")) {

						Intent local = new Intent();
						local.setAction("com.casperon.airbnbv2.app.service");
						sendBroadcast(local);
						finish();
						overridePendingTransition(R.anim.left_right,
								R.anim.right_left);

					}

				} else if (response_status_msg.equals("null")) {
					progress.dismiss();
					Log.d("Status_Code_true_forgot_signin :", status_code + "");
					Alert("Internet Error",
							"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				} else if (response_status_msg.equals("GCM Error")) {
					Log.d("response_status_msg :", response_status_msg + "");

					logoutFromFacebook();
					progress.dismiss();
					Alert("Internet Error", "Login Error Try Again");
				} else {
					progress.dismiss();
					Log.d("Status_Code_False:", status_code + "");
					Alert("Internet Error",
							"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				}

			} else {
				progress.dismiss();
				Log.d("Status_Code_False:", status_code + "");
				Alert("Internet Error", "No connection retry");
			}
			super.onPostExecute(result);

		}
	}

	/**
	 * Restores the token and its expiry from "CASPreferences", where an expiry of 0 means none was
	 * stored. An invalid session asks for the email permission and, on completion, saves the new
	 * token before fetching the profile; cancel and error callbacks do nothing, so no dialog
	 * appears.
	 */
	public void loginToFacebook() {
		System.out.println("---------------facebook login1-----------------------");
		mpref = getSharedPreferences("CASPreferences", Context.MODE_PRIVATE);
		String access_token = mpref.getString("access_token", null);
		long expires = mpref.getLong("access_expires", 0);

		if (access_token != null) {
			facebook.setAccessToken(access_token);
		}
		System.out
				.println("---------------facebook expires-----------------------"
						+ expires);

		if (expires != 0) {
			facebook.setAccessExpires(expires);
		}

		System.out
				.println("---------------facebook isSessionValid-----------------------"
						+ facebook.isSessionValid());

		if (!facebook.isSessionValid()) {
			facebook.authorize(this,
					new String[] { "email" },
					new Facebook.DialogListener() {

						@Override
						public void onCancel() {
							// Function to handle cancel event
						}

						@Override
						public void onComplete(Bundle values) {
							// Function to handle complete event
							// Edit Preferences and update facebook acess_token
							SharedPreferences.Editor editor = mpref.edit();
							editor.putString("access_token",
									facebook.getAccessToken());
							editor.putLong("access_expires",
									facebook.getAccessExpires());
							editor.commit();

							String accessToken = facebook.getAccessToken();
							FacebookAsyncTask facebook1 = new FacebookAsyncTask();
							facebook1.execute(accessToken);
						}

						@Override
						public void onError(DialogError error) {
							// Function to handle error

						}

						@Override
						public void onFacebookError(FacebookError fberror) {
							// Function to handle Facebook errors

						}

					});
		} else {
			FacebookAsyncTask facebook1 = new FacebookAsyncTask();
			facebook1.execute(facebook.getAccessToken());
		}
	}

	/**
	 * Clears cookies through Util and wipes "CASPreferences"; the Facebook object keeps any token
	 * it already holds.
	 */
	public void logoutFromFacebook() {
		Util.clearCookies(this);
		SharedPreferences.Editor editor = getSharedPreferences("CASPreferences",
				Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Fetches id, name, picture and email from the Graph "me" endpoint with the given token, then
	 * loads the large picture by id; exceptions leave status false and just close the dialog.
	 */
	class FacebookAsyncTask extends AsyncTask<String, Void, Boolean> {

		boolean status;
		String msg;
		ProgressDialog progress;
		int status1;
		String userid = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress = new ProgressDialog(SignUp_SignIn.this);
			progress.setMessage(getString(R.string.Please_Wait));
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setIndeterminate(false);
			progress.show();
		}

		@Override
		protected Boolean doInBackground(String... args) {

			try {
				HttpClient client1 = new DefaultHttpClient();
				HttpGet get = new HttpGet(
						"https://graph.facebook.com/me?fields=id,name,picture,email&access_token="
								+ args[0]);

				System.out
						.println("-----------------------https://graph.facebook.com/me?fields=id,name,picture,email");
				HttpClient httpClient = new DefaultHttpClient();

				response = httpClient.execute(get);
				status1 = response.getStatusLine().getStatusCode();

				Log.e("Status-------->", status1 + "");

				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);

					// Only the text from the first "{" to the last "}" is parsed; a body with no
					// brace makes substring throw, which is caught and leaves status false.
					JSONObject jsono = new JSONObject(data.substring(
							data.indexOf("{"), data.lastIndexOf("}") + 1));

					Log.e("REeponse-------->", jsono + "");

					Face_Book_FirstName = jsono.getString("name");
					// optString returns "" when the user did not share an email, which
					// onPostExecute replaces with a built address.
					Face_Book_EmailId = jsono.optString("email");
					userid = (jsono.getString("id"));

					try {
						URL imageURL = new URL(
								"https://graph.facebook.com/"
										+ userid
										+ "/picture?type=large");
						bitmap = BitmapFactory
								.decodeStream(imageURL.openConnection()
										.getInputStream());
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

					Log.e("Name-------->", Face_Book_FirstName + "");

					Log.e("Email-------->", Face_Book_EmailId + "");

					status = true;

				} else
					status = false;
			} catch (Exception e) {
				e.getStackTrace();
			}
			return status;

		}

		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {

				progress.dismiss();
				signupbtn.setEnabled(false);
				loginbtn.setEnabled(false);

				if (Face_Book_EmailId != null && !Face_Book_EmailId.isEmpty()) {
					async_Register = new Async_Register(Face_Book_FirstName,
							Face_Book_EmailId, "facebook", userid);
					async_Register.execute();

				} else {
					Face_Book_EmailId = Face_Book_FirstName + "@facebook.com";
					async_Register = new Async_Register(Face_Book_FirstName,
							Face_Book_EmailId, "facebook", userid);
					async_Register.execute();
				}

			} else {
				progress.dismiss();

			}
			super.onPostExecute(result);

		}
	}

	/**
	 * Like FacebookAsyncTask, but takes a full url, needs an email (getString throws without one,
	 * giving false), and loads the picture in onPostExecute on the main thread, which init's
	 * permit-all StrictMode policy lets through.
	 */
	class Async_facebook extends AsyncTask<Object, Void, Boolean> {

		private boolean status;
		HttpGet httpget;
		int status1;

		String userid = "";

		private ProgressDialog progress = null;
		String url = "";

		public Async_facebook(String url) {
			this.url = url;

		}

		@Override
		protected void onPreExecute() {
			progress = ProgressDialog.show(SignUp_SignIn.this, null,
					getString(R.string.SignIn_With_FaceBook) + " !!!");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setCancelable(false);

			// Checks the shared httppost, which only Async_Register sets, so it may abort that
			// task's request instead of this GET.
			progress.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					if (httppost != null) {
						httppost.abort();
						httpclient.getConnectionManager().shutdown();
					}
					Async_facebook.this.cancel(false);
				}
			});
			progress.show();
			super.onPreExecute();
		}

		protected Boolean doInBackground(Object... arg0) {

			try {

				Log.e("Currency_Url--->", url + "");

				httpget = new HttpGet(url);

				httpclient = new DefaultHttpClient();

				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();

				Log.e("Status-------->", status1 + "");

				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);

					JSONObject jsono = new JSONObject(data.substring(
							data.indexOf("{"), data.lastIndexOf("}") + 1));

					Log.e("REeponse-------->", jsono + "");

					Face_Book_FirstName = jsono.getString("name");
					Face_Book_EmailId = jsono.getString("email");
					userid = (jsono.getString("id"));

					Log.e("Name-------->", Face_Book_FirstName + "");

					Log.e("Email-------->", Face_Book_EmailId + "");

					status = true;

				} else
					status = false;
			} catch (Exception e) {
				e.getStackTrace();
			}
			return status;

		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				progress.dismiss();
				signupbtn.setEnabled(false);
				loginbtn.setEnabled(false);
				try {
					URL imageURL = new URL(
							"https://graph.facebook.com/"
									+ userid
									+ "/picture?type=large");
					bitmap = BitmapFactory
							.decodeStream(imageURL.openConnection()
									.getInputStream());
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (Face_Book_EmailId != null && !Face_Book_EmailId.isEmpty()) {
					async_Register = new Async_Register(Face_Book_FirstName,
							Face_Book_EmailId, "facebook", userid);
					async_Register.execute();

				} else {
					Face_Book_EmailId = Face_Book_FirstName + "@facebook.com";
					async_Register = new Async_Register(Face_Book_FirstName,
							Face_Book_EmailId, "facebook", userid);
					async_Register.execute();
				}

			} else {
				progress.dismiss();

			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Replaces the action bar with a custom view; both the back image and its layout abort any
	 * shared request, clear the stored Facebook token and close with the slide animation.
	 */
	private void Actionbar_Menu() {

		actionBar = getActionBar();

		actionBar.show();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		actionBar.setDisplayShowCustomEnabled(true);

		LayoutInflater mInflater = LayoutInflater.from(SignUp_SignIn.this);
		View mCustomView = mInflater.inflate(
				R.layout.custom_actionbar_signup_signin, null);
		RelativeLayout bck = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_custom_action_bar_profile_editor_sing_in_sign_up);
		ImageView bk = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action_bar_back_sigup_signin);
		bk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (httppost != null) {
					httppost.abort();
					httpclient.getConnectionManager().shutdown();
				}
				logoutFromFacebook();
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}

		});

		bck.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (httppost != null) {
					httppost.abort();
					httpclient.getConnectionManager().shutdown();
				}
				logoutFromFacebook();
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);

			}
		});

		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

	}

	/**
	 * A first HOME press is consumed, and a first BACK press does the same as the action bar back
	 * button; repeats and other keys return false without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_HOME)
				&& (event.getRepeatCount() == 0)) {

			return true;
		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (httppost != null) {
				httppost.abort();
				httpclient.getConnectionManager().shutdown();
			}
			logoutFromFacebook();
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			return true;
		}

		return false;
	}

}
