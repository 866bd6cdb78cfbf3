/*
 * Loads the signed-in user's profile from a server, shows each field in a tappable row and lets
 * the user edit it in small popup dialogs before sending everything back as one multipart POST.
 * onCreate reads cached values from the "Renters" preferences, init wires the views, and
 * Async_Get_EditProfile fills them from the server response. The action-bar save button copies the
 * rows' current texts into the str_tv_ fields, and Async_Update then posts them, plus the photo
 * held in bitmap_image_1 when byteArray1 is set. On success it writes the new values back to
 * preferences and triggers a fresh fetch. Photo selection goes through the camera or gallery, an
 * EXIF-based rotation, a resize and a crop step. The static helpers UNION2 and EDIT_PROFILE_IMG
 * write into the same static fields, and a shake listener registered in onResume opens a feedback
 * mail dialog.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aviary.android.feather.FeatherActivity;
import com.aviary.android.feather.common.AviaryIntent;
import com.aviary.android.feather.common.utils.SDKUtils;
import com.aviary.android.feather.common.utils.StringUtils;
import com.aviary.android.feather.library.utils.DecodeUtils;
import com.aviary.android.feather.library.utils.ImageSizes;
import com.melberel.adapter.Language_adapter;
import com.melberel.iconstant.ShakeDetector;
import com.beltelin.Language_Adapter;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen for editing the profile; it is its own click listener, so every row registered in init is
 * dispatched through the switch in onClick.
 */
public class Edit_Profile extends ActionBarActivity implements View.OnClickListener {
	/**
	 * Output path handed to the photo editor by the two Aviary_Edit methods; onActivityResult only
	 * logs it.
	 */
	String mOutputFilePath;

	/**
	 * Day, month and year of the last birth-date pick, kept as strings; the month is stored
	 * 1-based.
	 */
	public String getday, getmonth, getyear;
	/**
	 * Birth date as "day/month/year" without zero padding, built by datePickerListener_start.
	 */
	public String getStart_Date_Time;
	/**
	 * Receives the picker result. DatePicker months are 0-based, so 1 is added: selectedDay 5 and
	 * selectedMonth 2 give "5/3/" followed by the year. The text goes straight into tv_birth,
	 * which the save button later reads.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener_start = new DatePickerDialog.OnDateSetListener() {
		@Override
		@SuppressLint("SimpleDateFormat")
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			getyear = String.valueOf(selectedYear);
			getmonth = String.valueOf(selectedMonth + 1);
			getday = String.valueOf(selectedDay);

			getStart_Date_Time = getday + "/" + getmonth + "/" + getyear;
			Log.d("Date------->", getStart_Date_Time);
			tv_birth.setVisibility(View.VISIBLE);
			tv_birth.setText(getStart_Date_Time);
		}
	};
	/**
	 * Accelerometer fed to mShakeDetector between onResume and onPause.
	 */
	private Sensor mAccelerometer;

	// feather
	private static final String API_SECRET = "XXXXX";
	/**
	 * Subfolder of the public Pictures directory that createFolders tries to create for edited
	 * photos.
	 */
	private static final String FOLDER_NAME = "Renters_Profile";
	/**
	 * Request code for the image editor started by the Aviary_Edit methods; its result is decoded
	 * in onActivityResult.
	 */
	private static final int ACTION_REQUEST_FEATHER = 100;
	/**
	 * Dialog id passed to showDialog when external storage is not mounted.
	 */
	private static final int EXTERNAL_STORAGE_UNAVAILABLE = 1;
	/**
	 * Folder returned by createFolders; getNextFileName only creates names inside it while it
	 * exists.
	 */
	private File mGalleryFolder;
	/**
	 * Key read in the background by ApiKeyReader; it is hashed with a timestamp to form each
	 * editor session id.
	 */
	private String mApiKey;
	// log tag
	public static final String LOG_TAG = "aviary-launcher";
	/**
	 * SHA-256 session id from the latest editor launch, passed as an extra.
	 */
	private String mSessionId;
	/**
	 * Absolute path of the camera output file, reassigned on each capture.
	 */
	String imagePath;
	/**
	 * Source URI for the crop step. For a camera shot it is the destination file; for a gallery
	 * pick it is the picked content URI.
	 */
	private Uri mImageCaptureUri;
	private SensorManager mSensorManager;
	private ShakeDetector mShakeDetector;
	// Save References To Views Which Will Be Needed In Later On
	static CircleImageView Iv_image;
	/**
	 * Photo that will be uploaded. Async_Update re-compresses this bitmap at quality 90 instead of
	 * sending byteArray1 itself.
	 */
	private static Bitmap bitmap_image_1;
	/**
	 * Non-null once a photo has been chosen, cropped or supplied through EDIT_PROFILE_IMG;
	 * Async_Update adds the "photo" part only in that case.
	 */
	static byte[] byteArray1 = null;
	/**
	 * Private "Renters" preferences; onCreate reads the cached profile from them and Async_Update
	 * writes the server's reply back.
	 */
	private static SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Progress overlay shown by every network task in onPreExecute and dismissed in onPostExecute.
	 */
	Common_Loader custom_common_loader;

	// camara request
	private static int PICK_IMAGE = 1, CAMERA_REQUEST_2 = 22;
	/**
	 * Request code for the system crop activity; both camera and gallery results end up here
	 * through doCrop.
	 */
	private static final int CROP_FROM_CAMERA = 2;
	/**
	 * Public static list of language codes, cleared whenever Async_Task_language receives a
	 * non-empty list.
	 */
	public static ArrayList<String> language_id = new ArrayList<String>();
	/**
	 * Deduplicated language ids last passed to UNION2.tv_import.
	 */
	static ArrayList<String> arrayList_added_id;

	/**
	 * Shared HTTP objects. Async_Get_EditProfile and Async_Task_language both assign httpget,
	 * httpclient and response, so onDestroy aborts whichever request was stored last.
	 */
	HttpPost httppost;
	HttpGet httpget;
	HttpClient httpclient;
	HttpResponse response;
	/**
	 * Comma-joined language codes built by UNION2.tv_import; Async_Update sends them as the
	 * "language" part only when non-empty.
	 */
	public static String str_lng_code = "";
	/**
	 * Comma-joined language names built by UNION2.tv_import and read by the language dialog's save
	 * button.
	 */
	public static String lang;
	// Action bar
	ColorDrawable colorDrawable = new ColorDrawable();
	ActionBar actionBar;
	/**
	 * Profile rows. init registers each one with this activity's onClick, and replaces
	 * Rl_language's listener afterwards.
	 */
	RelativeLayout Rl_Name, Rl_AboutMe, Rl_Gender, Rl_birth, Rl_Email, Rl_Phone,
			Rl_language, R1_school, R1_work, Rl_location;
	/**
	 * Value views for each row. The save button reads their texts, so whatever they show at that
	 * moment is what gets sent.
	 */
	TextView txt_languages, txt_location, txt_shcool, txt_work, tv_firstname,
			tv_lastname, tv_about, tv_gender, tv_birth, tv_email, tv_phone;
	/**
	 * Fields from the latest profileinfo entry of either the fetch or the update response;
	 * custom_dialog_name uses Response_LastName to choose how to pre-fill the first-name box.
	 */
	static String Response_FirstName, Response_LastName, Response_Email,
			Response_Image, Response_About, Response_Gender, Response_Birth,
			Response_Phone;
	/**
	 * Horizontal strip holding one chip per language from the profile response.
	 */
	HorizontalScrollView h_scroll;
	/**
	 * Dialog results: str_ed is the about text, str_email and str_number hold the email and phone
	 * entered in their dialogs.
	 */
	public String str_ed = "", str_email = "", str_number = "";
	/**
	 * First and last names are set only by the name dialog, and Async_Update sends them only when
	 * they are non-empty.
	 */
	public String str_location = "", str_firstname = "", str_lastname = "";
	public String str_tv_first_name = "", str_tv_last_name = "";
	/**
	 * Snapshots of the row texts taken when the action-bar save button is tapped; Async_Update
	 * sends each non-empty one.
	 */
	public String str_tv_aboutme = "", str_tv_gender = "", str_tv_birth = "";
	public String str_tv_email = "", str_tv_phone = "", str_tv_locatione = "",
			str_tv_school = "", str_tv_work = "";
	/**
	 * Name and Email come from preferences. Email is the key used in both request URLs. language
	 * and location hold server text, where JSON null reads as "null".
	 */
	public String Name, Email, language = "", location = "", str_school = "",
			str_work = "", _school = "", _work = "";
	public String About, Gender, Birth, Phone;
	/**
	 * feed_back starts at 1 but onCreate overwrites it from preferences with a default of 0. The
	 * shake dialog opens only when it equals 1.
	 */
	int currentapiVersion, feed_back = 1;
	/**
	 * Today's date from init, used as the date picker's starting date.
	 */
	int year, month, day;
	// language
	ArrayList<String> language_list = new ArrayList<String>();
	/**
	 * Language names from the profile response; drawn as chips and handed to the language list
	 * adapter as the current selection.
	 */
	ArrayList<String> language_list_array = new ArrayList<String>();
	/**
	 * Map from each profile language name to itself, added to on every fetch and never cleared
	 * here.
	 */
	HashMap<String, String> hs = new HashMap<String, String>();
	/**
	 * Id list handed to Language_adapter together with the name lists.
	 */
	ArrayList<String> language_list_id = new ArrayList<String>();

	/**
	 * Entry holding the joined names from lang, added to language1 by the language dialog's save
	 * button.
	 */
	Language_Adapter la;
	/**
	 * List inside the language dialog. It must be assigned before Async_Task_language finishes,
	 * because onPostExecute sets the adapter on it.
	 */
	ListView language_view;
	/**
	 * Camera output file in external storage root, named from the time in init; "hh" is the
	 * 12-hour field, so morning and afternoon times can share a name.
	 */
	File destination;
	Bitmap bitmap;
	Uri mImageUri;
	byte[] byteArray;
	/**
	 * Decode bounds for DownloadAsync: two thirds of the screen, so a 1080x1920 display gives
	 * 720x1280.
	 */
	int imageWidth, imageHeight;

	/**
	 * Order matters here: preferences are read before init, which copies them into the views, and
	 * the fetch starts only after init, because its onPostExecute writes to those views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_profile);
		// Both the editor and the static preferences field are created before any task can write
		// to them.
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Name = preferences.getString("UserName_f", "");
		Email = preferences.getString("UserEmail", "");
		custom_common_loader = new Common_Loader(this);
		About = preferences.getString("about", "");
		Gender = preferences.getString("gender", "");
		Birth = preferences.getString("birth", "");
		Phone = preferences.getString("phone", "");
		// Defaults to 0, so the feedback dialog stays off until a value of 1 has been stored.
		feed_back = preferences.getInt("feed_back_value", 0);

		// ShakeDetector initialization
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mAccelerometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mShakeDetector = new ShakeDetector();
		Log.d("Shared_Name-settings ----->: ", Name + "," + Email);
		Actionbar_Menu();
		init();
		// Without a network, the fetch is skipped and the rows keep the cached preference values.
		if (isConnectingToInternet()) {
			Async_Get_EditProfile async_Get_EditProfile = new Async_Get_EditProfile();
			async_Get_EditProfile.execute();
		} else {
			Alert("Internet not Available",
					"Please check yout intenert connection.");
		}

		// Registered after init, because init is what assigns Iv_image.
		Iv_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				selectImage();

			}
		});
		// The shake count is ignored; every shake is a request for the dialog, and
		// custom_dialog_feed_back refuses to stack a second one.
		mShakeDetector
				.setOnShakeListener(new ShakeDetector.OnShakeListener() {

					@Override
					public void onShake(int count) {

						if (feed_back == 1) {
							custom_dialog_feed_back();
						}
					}
				});
	}

	/**
	 * One-button PkDialog whose button only dismisses it.
	 */
	private void Alert(String title, String alert) {

		final PkDialog mDialog = new PkDialog(Edit_Profile.this);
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
	 * Same as Alert, except that dismissing it starts a fresh profile fetch, so the rows show the
	 * saved values as the server returns them.
	 */
	private void Alert_update(String title, String alert) {

		final PkDialog mDialog = new PkDialog(Edit_Profile.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.ok),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
						Async_Get_EditProfile async_Get_EditProfile = new Async_Get_EditProfile();
						async_Get_EditProfile.execute();

					}
				});

		mDialog.show();
	}

	/* Feather API Key Reader Task */
	class ApiKeyReader extends AsyncTask<Void, Void, String> {

		/**
		 * Reads the editor API key from the app's metadata off the main thread.
		 */
		@Override
		protected String doInBackground(Void... params) {
			return SDKUtils.getApiKey(getBaseContext());
		}

		/**
		 * Passes the key, possibly null, to setApiKey on the main thread.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			setApiKey(result);
		}
	}

	/**
	 * An image shared into or viewed with this activity is loaded on each resume. Replacing the
	 * intent with an empty one clears its action, so the same image is not reloaded on the next
	 * resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (getIntent() != null) {
			handleIntent(getIntent());
			setIntent(new Intent());
		}
		// Paired with the unregister in onPause, so shakes are only detected while the screen is
		// in front.
		mSensorManager.registerListener(mShakeDetector, mAccelerometer,
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onPause() {
		mSensorManager.unregisterListener(mShakeDetector);
		super.onPause();
	}

	/**
	 * Aborts the last GET and shuts down its connection manager so that a fetch still running does
	 * not outlive the screen.
	 */
	@Override
	public void onDestroy() {
		if (httpget != null) {
			httpget.abort();
			httpclient.getConnectionManager().shutdown();
		}
		super.onDestroy();
	}

	/**
	 * Builds the custom action bar: a title, a back arrow that returns to Profile_View, and the
	 * save button that submits the edits.
	 */
	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(
				R.layout.custom_actionbar_edit_profile1, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.textView__custom_action_bark_editpro);
		mTitleTextView.setText(getText(R.string.Edit_Profile));

		RelativeLayout layout = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_custom_action_bar_profile_editor_7);
		ImageView imageButton = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action_bar_back_editpro);
		ImageView imageButton_Map = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action_bar_location_editpro);

		// Save button. It snapshots every row's visible text into the str_tv_ fields before
		// starting Async_Update, so the request carries exactly what the user sees. The names are
		// taken from str_firstname and str_lastname instead.
		imageButton_Map.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				str_tv_aboutme = tv_about.getText().toString();
				str_tv_gender = tv_gender.getText().toString();
				str_tv_birth = tv_birth.getText().toString();
				str_tv_email = tv_email.getText().toString();
				str_tv_phone = tv_phone.getText().toString();
				str_tv_locatione = txt_location.getText().toString();
				str_tv_school = txt_shcool.getText().toString();
				str_tv_work = txt_work.getText().toString();
				Log.e("str_tv_name----------->", "" + str_firstname);
				Log.e("str_tv_last_name----------->", "" + str_lastname);
				Log.e("str_tv_aboutme----------->", "" + str_tv_aboutme);
				Log.e("str_tv_gender----------->", "" + str_tv_gender);
				Log.e("str_tv_birth----------->", "" + str_tv_birth);
				Log.e("str_tv_email----------->", "" + str_tv_email);
				Log.e("str_tv_phone----------->", "" + str_tv_phone);
				Log.e("str_tv_school----------->", "" + str_tv_school);
				Log.e("str_tv_work----------->", "" + str_tv_work);

				/*
				 * Code to get language code
				 */
				language = language.trim();
				String language = Edit_Profile.this.language;
				List<String> Listtemp = Arrays.asList(Edit_Profile.this.language
						.split(","));
				Log.d("language_list", language_list.toString());
				Log.d("language_id", language_id.toString());
				String temp = language_list.toString();
				String tempid = language_id.toString();
				if (Listtemp.size() > 0) {
					for (int i = 0; i < Listtemp.size(); i++) {
						for (int j = 0; j < language_list.size(); j++) {
							if (Listtemp.get(i).equalsIgnoreCase(
									language_list.get(j))) {
								Log.d("code", str_lng_code);
							}

						}
					}
					if (str_lng_code.length() > 0) {
						
						Log.d("code", str_lng_code);
					}
				}

				// The update needs a network; offline, only an alert is shown and nothing is sent.
				if (isConnectingToInternet()) {
					Async_Update async_Update = new Async_Update();
					async_Update.execute();
				} else {
					Alert("Internet not Available",
							"Please check yout intenert connection.");
				}


			}
		});
		// Back arrow and its surrounding layout both open Profile_View with a slide animation and
		// finish this screen.
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent int_settinggs = new Intent(Edit_Profile.this,
						Profile_View.class);
				startActivity(int_settinggs);
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
				finish();
			}
		});
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent int_settinggs = new Intent(Edit_Profile.this,
						Profile_View.class);
				startActivity(int_settinggs);
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
				finish();
			}
		});
		// Tints the platform's up arrow with the app's blue before installing it and the custom
		// view.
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

	/**
	 * No menu resource is inflated, so only the home item reaches onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return super.onCreateOptionsMenu(menu);

	}

	// Menu Option Select
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home behaves like the back arrow. The method returns false even after handling it.
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent int_settinggs = new Intent(Edit_Profile.this,
					Profile_View.class);
			startActivity(int_settinggs);
			overridePendingTransition(R.anim.left_right, R.anim.right_left);

			finish();
			break;
		}
		return false;
	}

	/**
	 * Looks up every view and wires the listeners, then fills the rows from the cached preference
	 * values and prepares the photo folder, the editor service and the camera file.
	 */
	private void init() {
		Rl_Name = (RelativeLayout) findViewById(R.id.relative_profileview_edit);
		Rl_AboutMe = (RelativeLayout) findViewById(R.id.relative_profileview_edit1);
		Rl_Gender = (RelativeLayout) findViewById(R.id.relative_profileview_edit2);
		Rl_birth = (RelativeLayout) findViewById(R.id.relative_profileview_edit3);
		Rl_Email = (RelativeLayout) findViewById(R.id.relative_profileview_edit4);
		Rl_Phone = (RelativeLayout) findViewById(R.id.relative_profileview_edit5);
		Rl_language = (RelativeLayout) findViewById(R.id.relative_profileview_edit6);
		Rl_location = (RelativeLayout) findViewById(R.id.relative_profileview_edit7);
		R1_school = (RelativeLayout) findViewById(R.id.relative_profileview_edit8);
		R1_work = (RelativeLayout) findViewById(R.id.relative_profileview_edit9);
		Iv_image = (CircleImageView) findViewById(R.id.imageView_edit_image);
		h_scroll = (HorizontalScrollView) findViewById(R.id.hsv);

		tv_lastname = (TextView) findViewById(R.id.textView_profile_person_Name_edit_last);
		tv_firstname = (TextView) findViewById(R.id.textView_profile_person_Name_edit);
		tv_about = (TextView) findViewById(R.id.textView_profile_person_Name_edit1_value);
		tv_gender = (TextView) findViewById(R.id.textView_profile_person_Name_edit_gender_value);
		tv_birth = (TextView) findViewById(R.id.textView_profile_person_Name_edit_birth_value);
		tv_email = (TextView) findViewById(R.id.textView_profile_person_Name_edit_email_value);
		tv_phone = (TextView) findViewById(R.id.textView_profile_person_Name_edit_phone_value);

		// Each row routes to onClick, which picks a dialog by the row's view id.
		Rl_Name.setOnClickListener(this);
		Rl_AboutMe.setOnClickListener(this);
		Rl_Gender.setOnClickListener(this);
		Rl_birth.setOnClickListener(this);
		Rl_Email.setOnClickListener(this);
		Rl_Phone.setOnClickListener(this);
		Rl_language.setOnClickListener(this);
		Rl_location.setOnClickListener(this);
		R1_school.setOnClickListener(this);
		R1_work.setOnClickListener(this);

		// Language,Location,School,Work

		txt_languages = (TextView) findViewById(R.id.txt_language1);
		txt_location = (TextView) findViewById(R.id.txt_location1);
		txt_shcool = (TextView) findViewById(R.id.txt_school1);
		txt_work = (TextView) findViewById(R.id.txt_work1);
		System.out.println("------------------------------->");
		// language and location start as empty strings here. The "null" check matters after a
		// fetch, where a JSON null reads back as the text "null".
		if (!language.equalsIgnoreCase("null")) {
			txt_languages.setText("\n" + language);

		}
		System.out.println("--------------Langg----------------->" + language);

		if (!location.equalsIgnoreCase("null")) {
			txt_location.setText("\n" + location);

		}
		System.out.println("--------------Langg----------------->" + language);

		txt_languages.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				custom_dialog_language();
			}
		});
		// This replaces the onClick registration made above, though both routes open the same
		// language dialog.
		Rl_language.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				custom_dialog_language();

			}
		});
		// Captured once, so the date picker always opens at the day the screen was created.
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		tv_email.setVisibility(View.VISIBLE);
		tv_firstname.setVisibility(View.VISIBLE);
		tv_email.setText(Email);
		tv_firstname.setText(Name);
		// Only non-empty cached values replace the layout's default texts.
		if (!About.equals("")) {
			tv_about.setText(About);
		}
		if (!Gender.equals("")) {
			tv_gender.setText(Gender);
		}
		if (!Birth.equals("")) {
			tv_birth.setText(Birth);
		}
		if (!Phone.equals("")) {
			tv_phone.setText(Phone);
		}

		// SDK level consulted when handling camera and gallery results.
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		Log.e("currentapiVersion----------->", "" + currentapiVersion);
		// Worked example: a 1080x1920 screen gives imageWidth 720 and imageHeight 1280, since the
		// int cast truncates.
		final DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		imageWidth = (int) (metrics.widthPixels / 1.5);
		imageHeight = (int) (metrics.heightPixels / 1.5);

		mGalleryFolder = createFolders();

		// Starts the editor library's initialization service with the secret constant, then reads
		// the API key asynchronously.
		Intent cdsIntent = AviaryIntent.createCdsInitIntent(getBaseContext(),
				API_SECRET, null);
		startService(cdsIntent);

		new ApiKeyReader().execute();

		// The camera is told to write here, and the capture branch of onActivityResult reads the
		// same file back.
		String pic_name = dateToString(new Date(), "yyyy-MM-dd-hh-mm-ss");
		destination = new File(Environment.getExternalStorageDirectory(),
				pic_name + ".jpg");
	}

	/**
	 * Only the name row checks for a network before opening its dialog; the others edit local text
	 * only.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_profileview_edit:
			if (isConnectingToInternet())
				custom_dialog_name();
			else
				Toast.makeText(this, getString(R.string.currently_offline),
						Toast.LENGTH_SHORT).show();
			break;
		case R.id.relative_profileview_edit1:
			custom_dialog_aboutme();
			break;

		case R.id.relative_profileview_edit2:
			custom_dialog_gender();
			break;
		case R.id.relative_profileview_edit3:
			// Opens the picker at today's date captured in init.
			setdate_start(year, month, day);
			break;
		case R.id.relative_profileview_edit5:
			custom_dialog_number();
			break;
		case R.id.relative_profileview_edit6:
			custom_dialog_language();
			break;

		case R.id.relative_profileview_edit7:
			custom_dialog_location();
			break;
		case R.id.relative_profileview_edit8:
			custom_dialog_school();
			break;
		case R.id.relative_profileview_edit9:
			custom_dialog_work();
			break;

		}
	}

	/**
	 * Full-screen language chooser. Its list is filled by Async_Task_language, and saving posts an
	 * update right away.
	 */
	private void custom_dialog_language() {
		final Dialog dialog = new Dialog(Edit_Profile.this,
				android.R.style.Theme_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.language_popup);
		// The window attributes are copied, widened to match the parent in both directions, and
		// applied after show.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;

		dialog.show();

		dialog.getWindow().setAttributes(lp);

		Button btn_save_language = (Button) dialog
				.findViewById(R.id.btn_save_language);
		Button btn_cancel = (Button) dialog.findViewById(R.id.bt_can);
		language_view = (ListView) dialog.findViewById(R.id.language_view);

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// The language list download starts after language_view is assigned, because its result is
		// bound to that view.
		Async_Task_language async_Task_language = new Async_Task_language();
		async_Task_language.execute();
		// lang comes from UNION2.tv_import. Async_Update runs here without refreshing the str_tv_
		// snapshots, so it sends whatever the last action-bar save copied, initially empty
		// strings, plus the language code and any photo.
		btn_save_language.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out
						.println("=====================kannalanguage=======>"
								+ lang); 
				
				if (lang != null) {

					la = new Language_Adapter();
					la.setName(lang);
					language1.add(la);
				}
				dialog.dismiss();
				
				final Async_Update async_Update = new Async_Update();
				async_Update.execute();
			}
		});
	}

	/**
	 * About-me editor. It is pre-filled from the row with the cursor at the end, and an empty
	 * result hides the row's value view.
	 */
	private void custom_dialog_aboutme() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_edit_profile_about);
		TextView tv_done = (TextView) dialog
				.findViewById(R.id.textView_pop_up_edit_profile_about_done);
		final EditText ed_about = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_edit_aboutme);
		final String tv_value = tv_about.getText().toString();
		ed_about.setText(tv_value);
		ed_about.setSelection(ed_about.getText().length());
		tv_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				str_ed = ed_about.getText().toString();
				if (!str_ed.equals("")) {
					tv_about.setVisibility(View.VISIBLE);
					tv_about.setText(str_ed);

				} else {
					tv_about.setVisibility(View.GONE);
				}
				dialog.dismiss();

			}
		});
		ed_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});

		dialog.show();
	}

	/**
	 * Name editor. When the server returned a last name, tv_firstname shows "first last", so the
	 * first-name box is filled from Response_FirstName instead. For example, first F and last L
	 * display as "F L" but pre-fill only "F".
	 */
	private void custom_dialog_name() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_edit_profile_name);
		TextView tv_done = (TextView) dialog
				.findViewById(R.id.textView_pop_up_edit_profile_about_done_email);
		final EditText ed_first_name = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_edit_email_frist);
		final EditText ed_last_name = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_edit_email_last);
		String str_first_name = tv_firstname.getText().toString();
		String str_lst_name = tv_lastname.getText().toString();

		if (Response_LastName == null || Response_LastName.equals("")) {

			ed_first_name.setText(str_first_name);
			ed_first_name.setSelection(ed_first_name.getText().length());
		} else {
			ed_first_name.setText(Response_FirstName);
			ed_first_name.setSelection(ed_first_name.getText().length());
		}

		ed_last_name.setText(str_lst_name);
		ed_last_name.setSelection(ed_last_name.getText().length());

		tv_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// An empty first name keeps the dialog open with a toast. The last-name step below
				// runs in either case and shows both names joined by a space.
				str_firstname = ed_first_name.getText().toString();
				str_lastname = ed_last_name.getText().toString();
				if (ed_first_name.getText().toString().length() > 0) {
					tv_firstname.setText(str_firstname);
					dialog.dismiss();
				} else {
					Toast.makeText(Edit_Profile.this,
							getString(R.string.Frist_name), Toast.LENGTH_SHORT)
							.show();
				}
				
				if (!str_lastname.equals("")) {
					tv_firstname.setText(str_firstname + " " + str_lastname);
					tv_lastname.setText(str_lastname);
				}
			}
		});

		dialog.show();

	}

	/**
	 * Phone editor. An empty entry shows a toast, hides the value and keeps the dialog open.
	 */
	private void custom_dialog_number() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_edit_profile_number);
		TextView tv_done = (TextView) dialog
				.findViewById(R.id.textView_pop_up_edit_profile_about_number);
		final EditText ed_about = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_edit_number);
		String ed_value = tv_phone.getText().toString();
		ed_about.setText(ed_value);
		ed_about.setSelection(ed_about.getText().length());
		tv_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				str_number = ed_about.getText().toString();
				if (ed_about.getText().toString().length() > 0) {
					tv_phone.setVisibility(View.VISIBLE);
					tv_phone.setText(str_number);

					dialog.dismiss();
				} else {
					Toast.makeText(Edit_Profile.this,
							getString(R.string.phone_number1),
							Toast.LENGTH_SHORT).show();
					tv_phone.setVisibility(View.GONE);
				}

			}
		});
		ed_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});

		dialog.show();
	}

	/**
	 * Location editor; its layout reuses the phone dialog's view ids. Empty text hides the
	 * location value.
	 */
	private void custom_dialog_location() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_location);
		TextView tv_done = (TextView) dialog
				.findViewById(R.id.textView_pop_up_edit_profile_about_number);
		final EditText ed_about = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_edit_number);
		String ed_value = txt_location.getText().toString();
		ed_about.setText(ed_value);
		ed_about.setSelection(ed_about.getText().length());
		tv_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				str_location = ed_about.getText().toString();
				if (!str_location.equals("")) {
					txt_location.setVisibility(View.VISIBLE);
					txt_location.setText(str_location);

				} else {
					txt_location.setVisibility(View.GONE);
				}
				dialog.dismiss();
			}
		});
		ed_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});

		dialog.show();
	}

	/**
	 * School editor using the same view ids; empty text hides the school value.
	 */
	private void custom_dialog_school() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_school);
		TextView tv_done = (TextView) dialog
				.findViewById(R.id.textView_pop_up_edit_profile_about_number);
		final EditText ed_about = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_edit_number);
		String ed_value = txt_shcool.getText().toString();
		ed_about.setText(ed_value);
		ed_about.setSelection(ed_about.getText().length());
		tv_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				str_school = ed_about.getText().toString();
				if (!str_school.equals("")) {
					txt_shcool.setVisibility(View.VISIBLE);
					txt_shcool.setText(str_school);

				} else {
					txt_shcool.setVisibility(View.GONE);
				}
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Work editor using the same view ids; empty text hides the work value.
	 */
	private void custom_dialog_work() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_work);
		TextView tv_done = (TextView) dialog
				.findViewById(R.id.textView_pop_up_edit_profile_about_number);
		final EditText ed_about = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_edit_number);
		String ed_value = txt_work.getText().toString();
		ed_about.setText(ed_value);
		ed_about.setSelection(ed_about.getText().length());

		tv_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				str_work = ed_about.getText().toString();
				if (!str_work.equals("")) {
					txt_work.setVisibility(View.VISIBLE);
					txt_work.setText(str_work);

				} else {
					txt_work.setVisibility(View.GONE);
				}
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Email editor. Empty input leaves the current email unchanged.
	 */
	private void custom_dialog_email() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_edit_profile_email);
		TextView tv_done = (TextView) dialog
				.findViewById(R.id.textView_pop_up_edit_profile_about_done_email);
		final EditText ed_about = (EditText) dialog
				.findViewById(R.id.editText_popup__quantity_add_edit_email);
		String ed_value = tv_email.getText().toString();
		ed_about.setText(ed_value);
		ed_about.setSelection(ed_about.getText().length());

		tv_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				str_email = ed_about.getText().toString();
				if (!str_email.equals("")) {
					tv_email.setVisibility(View.VISIBLE);
					tv_email.setText(str_email);

				}
				dialog.dismiss();
			}
		});
		ed_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});

		dialog.show();
	}

	/**
	 * Gender picker. The three fixed English labels go into tv_gender and are sent exactly as
	 * shown when saved.
	 */
	private void custom_dialog_gender() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_edit_profile_gender);
		RelativeLayout relative_lay_male = (RelativeLayout) dialog
				.findViewById(R.id.relative_edit_pop_up_edit_profile_gender_male);
		RelativeLayout relative_lay_female = (RelativeLayout) dialog
				.findViewById(R.id.relative_edit_pop_up_edit_profile_gender_female);
		RelativeLayout relative_lay_other = (RelativeLayout) dialog
				.findViewById(R.id.relative_edit_pop_up_edit_profile_gender_other);
		final Button bin_cancel = (Button) dialog.findViewById(R.id.bt_can);
		bin_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		relative_lay_male.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tv_gender.setVisibility(View.VISIBLE);
				tv_gender.setText("Male");
				dialog.dismiss();

			}
		});
		relative_lay_female.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				tv_gender.setVisibility(View.VISIBLE);
				tv_gender.setText("Female");
				dialog.dismiss();

			}
		});
		relative_lay_other.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				tv_gender.setVisibility(View.VISIBLE);
				tv_gender.setText("Other");
				dialog.dismiss();

			}
		});
		dialog.show();

	}

	/**
	 * The maximum date is set to now, so a future birth date cannot be picked.
	 */
	private void setdate_start(int year, int month, int day) {

		final DatePickerDialog dialog = new DatePickerDialog(this,
				datePickerListener_start, year, month, day);
		dialog.getDatePicker().setMaxDate(new Date().getTime());
		dialog.show();

	}

	/**
	 * True only when there is an active network that is both available and connected; any
	 * exception yields false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			isConnected = ((info != null) && (info.isAvailable()) && (info
					.isConnected()));
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}

		return isConnected;

	}

	// Back Button function
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean check_state = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			Intent int_settinggs = new Intent(Edit_Profile.this,
					Profile_View.class);
			startActivity(int_settinggs);
			overridePendingTransition(R.anim.left_right, R.anim.right_left);

			finish();
			check_state = true;
		}

		return check_state;
	}

	/**
	 * Offers camera, gallery or cancel. Both sources report back to onActivityResult with their
	 * own request codes. The Void return is always null.
	 */
	private Void selectImage() {

		final CharSequence[] items = { "Take Photo", "Choose from Gallery",
				"Cancel" };

		AlertDialog.Builder builder = new AlertDialog.Builder(Edit_Profile.this);
		builder.setTitle(getString(R.string.Add_Photo));
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// Items are matched by their fixed labels, so renaming an item also needs the
				// matching comparison changed.
				if (items[item].equals("Take Photo")) {
					Intent intent = new Intent(
							android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
					// Full-size capture is written to destination; the extra with value 1 asks the
					// camera app for a particular facing.
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(destination));
					intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
					startActivityForResult(intent, CAMERA_REQUEST_2);
				} else if (items[item].equals("Choose from Gallery")) {
					Intent ia = new Intent(Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(ia, PICK_IMAGE);

				} else if (items[item].equals("Cancel")) {
					dialog.dismiss();
				}
			}
		});
		builder.show();

		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {

			if (requestCode == CAMERA_REQUEST_2) {

				try {
					// Both the branch for SDK below 21 and the other branch run the same capture
					// steps: decode, resize, rotate, compress, show, then crop.
					if (currentapiVersion < 22 && currentapiVersion < 21) {
						imagePath = destination.getAbsolutePath();
						mImageCaptureUri = Uri
								.fromFile(new java.io.File(imagePath));
						FileInputStream in = new FileInputStream(destination);
						BitmapFactory.Options options = new BitmapFactory.Options();
						// The decoder rounds a sample size of 10 down to 8. A 4000x3000 photo
						// decodes to 500x375, and getResizedBitmap then scales it to 600x450.
						options.inSampleSize = 10;
						imagePath = destination.getAbsolutePath();
						Bitmap bmp = BitmapFactory.decodeStream(in, null,
								options);
						in.close();
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bmp = getResizedBitmap(bmp, 600);
						imagePath = destination.getAbsolutePath();
						final File curFile = new File(imagePath);
						try {
							ExifInterface exif = new ExifInterface(
									curFile.getPath());
							// The orientation is read from the full file on disk. The raw tag is
							// never 0, so the rotate step always runs; for a normal image
							// exifToDegrees returns 0 and the matrix stays identity.
							int rotation = exif.getAttributeInt(
									ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
							int rotationInDegrees = exifToDegrees(rotation);
							Matrix matrix = new Matrix();
							if (rotation != 0f) {
								matrix.preRotate(rotationInDegrees);
							}
							bmp = Bitmap.createBitmap(bmp, 0, 0,
									bmp.getWidth(), bmp.getHeight(), matrix,
									true);

						} catch (IOException ex) {
							Log.e("TAG", "Failed to get Exif data", ex);
						}
						// Quality-70 JPEG bytes mark that a new photo exists. doCrop then replaces
						// both the bitmap and the bytes when the crop returns.
						bmp.compress(Bitmap.CompressFormat.JPEG, 70, stream);
						byteArray1 = stream.toByteArray();

						// DISPLAY THE IMAGE IN THE IMAGEVIEW
						Iv_image.setImageBitmap(bmp);
						bitmap_image_1 = bmp;

						doCrop();

					} else {
						imagePath = destination.getAbsolutePath();
						mImageCaptureUri = Uri
								.fromFile(new java.io.File(imagePath));
						FileInputStream in = new FileInputStream(destination);
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inSampleSize = 10;
						imagePath = destination.getAbsolutePath();
						Bitmap bmp = BitmapFactory.decodeStream(in, null,
								options);
						in.close();
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bmp = getResizedBitmap(bmp, 600);
						imagePath = destination.getAbsolutePath();
						final File curFile = new File(imagePath);

						try {
							ExifInterface exif = new ExifInterface(
									curFile.getPath());
							int rotation = exif.getAttributeInt(
									ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
							int rotationInDegrees = exifToDegrees(rotation);
							Matrix matrix = new Matrix();
							if (rotation != 0f) {
								matrix.preRotate(rotationInDegrees);
							}
							bmp = Bitmap.createBitmap(bmp, 0, 0,
									bmp.getWidth(), bmp.getHeight(), matrix,
									true);

						} catch (IOException ex) {
							Log.e("TAG", "Failed to get Exif data", ex);
						}
						bmp.compress(Bitmap.CompressFormat.JPEG, 70, stream);
						byteArray1 = stream.toByteArray();

						// DISPLAY THE IMAGE IN THE IMAGEVIEW
						Iv_image.setImageBitmap(bmp);
						bitmap_image_1 = bmp;

						doCrop();

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Gallery picks resolve the content URI to a file path through the MediaStore DATA
			// column, then follow the same resize, rotate and compress steps as the camera.
			if (requestCode == PICK_IMAGE) {

				if (currentapiVersion < 22 && currentapiVersion < 21) {
					mImageCaptureUri = data.getData();
					Uri selectedImage = data.getData();

					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);

					// Move to first row
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String picturePath = cursor.getString(columnIndex);
					Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
					// An undecodable file closes the cursor, shows a toast with the URI and stops
					// before touching the current photo.
					if (bitmap == null) {
						cursor.close();
						Toast.makeText(this, getString(R.string.Failed_load_image) + selectedImage,
								Toast.LENGTH_SHORT).show();
						return;
					}

					// Scaled so the longer side is 600 px before rotation.
					bitmap = getResizedBitmap(bitmap, 600);
					bitmap_image_1 = bitmap;
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					final File curFile = new File(picturePath);
					try {
						ExifInterface exif = new ExifInterface(
								curFile.getPath());
						int rotation = exif.getAttributeInt(
								ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
						int rotationInDegrees = exifToDegrees(rotation);
						Matrix matrix = new Matrix();
						if (rotation != 0f) {
							matrix.preRotate(rotationInDegrees);
						}
						bitmap_image_1 = Bitmap.createBitmap(bitmap_image_1, 0,
								0, bitmap_image_1.getWidth(),
								bitmap_image_1.getHeight(), matrix, true);

					} catch (IOException ex) {
						Log.e("TAG", "Failed to get Exif data", ex);
					}

					bitmap_image_1.compress(Bitmap.CompressFormat.JPEG, 70,
							stream);
					byteArray1 = stream.toByteArray();
					cursor.close();

					Iv_image.setImageBitmap(bitmap_image_1);
					Log.e("byteArray1-------->", "" + byteArray1);
					doCrop();

				} else {
					// The branch for SDK 21 and above repeats the steps of the branch above
					// without change.
					mImageCaptureUri = data.getData();

					Uri selectedImage = data.getData();

					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);

					// Move to first row
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String picturePath = cursor.getString(columnIndex);
					Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
					if (bitmap == null) {
						cursor.close();
						Toast.makeText(this, getString(R.string.Failed_load_image) + selectedImage,
								Toast.LENGTH_SHORT).show();
						return;
					}

					bitmap = getResizedBitmap(bitmap, 600);
					bitmap_image_1 = bitmap;
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					final File curFile = new File(picturePath);
					try {
						ExifInterface exif = new ExifInterface(
								curFile.getPath());
						int rotation = exif.getAttributeInt(
								ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
						int rotationInDegrees = exifToDegrees(rotation);
						Matrix matrix = new Matrix();
						if (rotation != 0f) {
							matrix.preRotate(rotationInDegrees);
						}
						bitmap_image_1 = Bitmap.createBitmap(bitmap_image_1, 0,
								0, bitmap_image_1.getWidth(),
								bitmap_image_1.getHeight(), matrix, true);

					} catch (IOException ex) {
						Log.e("TAG", "Failed to get Exif data", ex);
					}

					bitmap_image_1.compress(Bitmap.CompressFormat.JPEG, 70,
							stream);
					byteArray1 = stream.toByteArray();
					cursor.close();

					Iv_image.setImageBitmap(bitmap_image_1);
					Log.e("byteArray1-------->", "" + byteArray1);
					doCrop();

				}
			}
			// With return-data set, the crop activity returns a small bitmap in the "data" extra.
			// It is re-compressed at quality 80 and becomes the upload photo.
			if (requestCode == CROP_FROM_CAMERA) {
				System.out.println("Bundle " + data.getExtras());
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap bmp = extras.getParcelable("data");
					ByteArrayOutputStream stream = new ByteArrayOutputStream();

					bitmap_image_1 = bmp;

					bitmap_image_1.compress(Bitmap.CompressFormat.JPEG, 80,
							stream);
					byteArray1 = stream.toByteArray();

					Log.e("Image_Capture_Bitmap------->", ""
							+ bitmap_image_1);
					Log.e("byteArray1-------->", "" + byteArray1);
					

					Iv_image.setImageBitmap(bitmap_image_1);

				}
				// Deletes the file at the crop source's path when one exists. For a camera capture
				// that is destination, so the full-size shot is removed after cropping.
				File f = new File(mImageCaptureUri.getPath());
				if (f.exists())
					f.delete();
			}

			// The editor's output is decoded with bounds of 800x600 and compressed at quality 70
			// as the new photo.
			if (requestCode == ACTION_REQUEST_FEATHER) {
				Uri selectedImage = data.getData();
				ImageSizes sizes = new ImageSizes();
				Bitmap bitmap = DecodeUtils.decode(this, selectedImage, 800,
						600, sizes);
				Log.e("mOutputFilePath----->", "" + mOutputFilePath);
				Log.e("selectedImage----->", "" + selectedImage);

				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap_image_1 = bitmap;

				bitmap_image_1.compress(Bitmap.CompressFormat.JPEG, 70, stream);
				byteArray1 = stream.toByteArray();

				Iv_image.setImageBitmap(bitmap_image_1);

			}

		}

	}

	/**
	 * Converts the three EXIF rotate tags to degrees. Every other value, including the mirrored
	 * orientations, maps to 0.
	 */
	private static int exifToDegrees(int exifOrientation) {
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}
		return 0;
	}

	/**
	 * Sends the current capture URI to the platform crop action with return-data. When no app
	 * handles it, a toast is shown and the uncropped photo stays.
	 */
	private void doCrop() {

		try {
			Intent cropIntent = new Intent("com.android.camera.action.CROP");

			cropIntent.setDataAndType(mImageCaptureUri, "image/*");
			cropIntent.putExtra("crop", "true");

			cropIntent.putExtra("return-data", true);

			startActivityForResult(cropIntent, CROP_FROM_CAMERA);
		} catch (ActivityNotFoundException anfe) {
			String errorMessage = getString(R.string.device_support);
			Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * Square crop through the Crop library into a cache file named "cropped".
	 */
	private void beginCrop(Uri source) {
		Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
		new Crop(source).output(outputUri).asSquare().start(this);

	}

	/**
	 * Shows the cropped output. It then reads the bitmap back out of the image view, which assumes
	 * that view now holds a BitmapDrawable, and stores the given bytes as the upload marker.
	 */
	private void handleCrop(int resultCode, Intent result, byte[] byteArray) {

		if (resultCode == RESULT_OK) {

			Iv_image.setImageURI(Crop.getOutput(result));
			byteArray1 = byteArray;

			BitmapDrawable drawable = (BitmapDrawable) Iv_image.getDrawable();
			Bitmap bitmap = drawable.getBitmap();
			bitmap_image_1 = bitmap;
			Iv_image.setImageBitmap(bitmap_image_1);
			Log.d("image_pick_1----->", "" + byteArray1);

		} else if (resultCode == Crop.RESULT_ERROR) {
			Toast.makeText(this, Crop.getError(result).getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Keeps the aspect ratio and makes the longer side maxSize, enlarging small images as well.
	 * 4000x3000 gives 600x450, 3000x4000 gives 450x600, and a square falls into the else branch
	 * and gives 600x600.
	 */
	public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
		int width = image.getWidth();
		int height = image.getHeight();

		float bitmapRatio = (float) width / (float) height;
		// landscape images are bounded by width, portrait ones by height
		if (bitmapRatio > 1) {
			width = maxSize;
			height = (int) (width / bitmapRatio);
		} else {
			height = maxSize;
			width = (int) (height * bitmapRatio);
		}
		return Bitmap.createScaledBitmap(image, width, height, true);
	}

	/* Get Edit Profile Details Part Start */
	class Async_Get_EditProfile extends AsyncTask<Void, Void, Boolean> {
		/**
		 * status is true for any parsed HTTP 200 reply; status_empty is true only when profileinfo
		 * has at least one entry.
		 */
		boolean status = false, status_empty = false;
		int count, status1;
		/**
		 * Built when the task is constructed, with the stored email URI-encoded as the Email query
		 * parameter.
		 */
		String Url = "http://rentacar.example/json/mobile_updateprofile?Email=" + Uri.encode(Email);

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@SuppressLint({ "SimpleDateFormat", "SimpleDateFormat" })
		@SuppressWarnings("deprecation")
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("Profile_Url--dvfvfsbbbbbbb->", "" + Url);
				httpget = new HttpGet(Url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					// Keeps only the text from the first "{" to the last "}", so text around the
					// JSON is tolerated. A reply with no braces makes substring throw, and the
					// task returns false.
					data = data.substring(data.indexOf("{"),
							data.lastIndexOf("}") + 1);
					JSONObject jsonobject = new JSONObject(data);
					JSONArray jarray = jsonobject
							.getJSONArray("profileinfo");

					Log.e("Json_Array_Profileview-------->", "" + jarray);
					if (jarray.length() > 0) {
						// Every entry overwrites the same static fields, so the last profileinfo
						// entry wins.
						for (int i = 0; i < jarray.length(); i++) {
							JSONObject json_array = jarray.getJSONObject(i);
							Response_FirstName = json_array
									.getString("firstname");
							Response_LastName = json_array
									.getString("lastname");
							Response_Email = json_array.getString("email");
							Response_Image = json_array.getString("image");
							Response_About = json_array.getString("describe");
							Response_Gender = json_array.getString("gender");
							Response_Birth = json_array.getString("dob");
							Response_Phone = json_array.getString("phone");

							// getString on a JSON array gives the array's JSON text; onPostExecute
							// later rebuilds language from language_list_array.
							language = json_array.getString("language");
							location = json_array.getString("live");
							_school = json_array.getString("school");
							_work = json_array.getString("work");
							JSONArray jarray_language = json_array
									.getJSONArray("language");

							// The name list is replaced only when the response has languages, so
							// an empty array leaves the previous list in place.
							if (jarray_language.length() > 0) {
								language_list_array.clear();
								for (int j = 0; j < jarray_language.length(); j++) {
									language_list_array
											.add(jarray_language.getString(j));
									hs.put(jarray_language.getString(j),
											jarray_language.getString(j));
								}
							}

						}
						Log.e("Response_About-------->", "" + Response_About);
						Log.e("language list------->", language_list_array
								+ " " + language_list_array.size());
						status = true;
						status_empty = true;
					} else {
						status = true;
						status_empty = false;
					}
				} else {
					status = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("Exception-------->", "" + e);
			}
			return status;

		}

		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {
				if (status_empty) {
					custom_common_loader.dismiss();
					if (!Response_FirstName.equals("")) {
						tv_firstname.setText(Response_FirstName);
					}
					if (!Response_LastName.equals("")) {
						tv_firstname.setText(Response_FirstName + " "
								+ Response_LastName);
						tv_lastname.setText(Response_LastName);
					}
					if (!Response_About.equals("")) {
						tv_about.setText(Response_About);
					}
					if (!Response_Gender.equals("")) {
						tv_gender.setText(Response_Gender);
					}
					if (!Response_Birth.equals("")) {
						tv_birth.setText(Response_Birth);
					}
					if (!Response_Email.equals("")) {
						tv_email.setText(Response_Email);
					}
					if (!Response_Phone.equals("")) {
						tv_phone.setText(Response_Phone);
					}
					if (!Response_Image.equals("")
							&& !Response_Image.contains("https://")) {

						Picasso.with(Edit_Profile.this)
								.load(String.valueOf("http://rentacar.example/images/users/" + Response_Image.toString()))
								.placeholder(R.drawable.profile_no_image)
								.into(Iv_image);

					} else {
						Picasso.with(Edit_Profile.this)
						.load(String.valueOf(Response_Image.toString()))
						.placeholder(R.drawable.profile_no_image)
						.into(Iv_image);
					}
					// onPostExecute already runs on the UI thread, so runOnUiThread executes the
					// Runnable at once. That is why the rewritten language string is ready for
					// txt_languages below.
					if (!language.equalsIgnoreCase("null")) {
						try {

							runOnUiThread(new Thread(new Runnable() {
								@Override
								public void run() {
									// Old chips are removed before one new row is added, since a
									// HorizontalScrollView holds a single child.
									h_scroll.removeAllViews();
									String a = language_list_array.toString();
									// Turns the list text into plain comma-separated names, for
									// example [English, French] becomes "English, French".
									language = a.replace("[", "")
											.replace("]", "");
									LinearLayout linearLayout = new LinearLayout(
											Edit_Profile.this);
									linearLayout
											.setOrientation(LinearLayout.HORIZONTAL);
									LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
											android.view.ViewGroup.LayoutParams.MATCH_PARENT,
											android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
									params.setMargins(3, 0, 0, 0);
									// One bordered, gray chip per language name, in the response's
									// order.
									for (int i = 0; i < language_list_array.size(); i++) {
										TextView textView = new TextView(
												Edit_Profile.this);
										textView.setText(language_list_array
												.get(i).toString());
										Typeface font = Typeface
												.createFromAsset(
														getAssets(),
														"fonts/Raleway-Regular.ttf");
										textView.setTypeface(font);
										textView.setTextSize(18f);
										textView.setPadding(5, 0, 5, 0);
										textView.setTextColor(getResources()
												.getColor(R.color.gray));

										textView.setLayoutParams(new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT));
										textView.setBackground(getResources()
												.getDrawable(R.drawable.border));
										linearLayout.addView(textView, params);

									}
									h_scroll.addView(linearLayout);

								}
							}));
						} catch (Exception e) {

							e.printStackTrace();

						}

						txt_languages.setText("\n" + language);

					}
					// School, work and location show their server text unless it is the JSON null
					// rendered as "null".
					if (!_school.equalsIgnoreCase("null")) {

						txt_shcool.setText(_school);

					}
					if (!_work.equalsIgnoreCase("null")) {
						txt_work.setText(_work);

					}

					if (!location.equalsIgnoreCase("null")) {
						txt_location.setText(location);

					}
				} else {
					// A 200 reply with no profile entries and a failed request both construct the
					// same server-error dialog after hiding the loader.
					custom_common_loader.dismiss();
					Site_not_avaliable s = new Site_not_avaliable(
							Edit_Profile.this,
							"Server Error",
							"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				}
			} else {
				custom_common_loader.dismiss();
				Site_not_avaliable s = new Site_not_avaliable(
						Edit_Profile.this,
						"Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

			}
			super.onPostExecute(result);
		}
	}

	/* Get Edit Profile Details Part End */

	class Async_Update extends AsyncTask<Object, Void, Boolean> {
		/**
		 * status and status_empty have the same meaning as in the fetch task; response_status_msg
		 * keeps "data" until a reply is parsed.
		 */
		boolean status = false;
		boolean status_empty = false;
		protected String result;
		StringBuilder sbr;
		String response_status_msg = "data";
		private StringBuilder s;
		private String Response = "";
		String Url;

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			// The URL is built in onPreExecute, so it uses whatever Email holds when the task
			// starts.
			Url = "http://rentacar.example/json/mobile_updateprofile?Email=" + Uri.encode(Email);
			super.onPreExecute();

		}

		@Override
		protected Boolean doInBackground(Object... obj) {

			try {

				HttpPost postRequest = new HttpPost(Url);
				HttpClient httpClient = new DefaultHttpClient();
				MultipartEntity reqEntity = new MultipartEntity(
						HttpMultipartMode.BROWSER_COMPATIBLE);

				try {
					// The photo part is added only when byteArray1 marks a new photo. Its bytes
					// are a fresh quality-90 JPEG of bitmap_image_1 under a fixed file name.
					if (byteArray1 != null) {

						ByteArrayOutputStream bos_image_1 = new ByteArrayOutputStream();
						System.out
								.println("imaqge" + bos_image_1 + "byte"
										+ bos_image_1.toByteArray());
						bitmap_image_1.compress(Bitmap.CompressFormat.JPEG, 90,
								bos_image_1);

						byte[] data_image_1 = bos_image_1.toByteArray();
						System.out.println("imaqge" + bos_image_1 + "byte"
								+ bos_image_1.toByteArray() + "image4"
								+ data_image_1);

						ByteArrayBody bab_image_1 = new ByteArrayBody(
								data_image_1, "forest1.jpg");

						System.out.println("image" + bab_image_1);

						reqEntity.addPart("photo", bab_image_1);

						Log.e("data_image_1-in-uploading------->", ""
								+ data_image_1);
					}

					// Every text value is URL-encoded before it goes into a multipart part, so the
					// server receives the encoded form. For example, "a b" is sent as "a+b".
					String e = URLEncoder.encode(str_firstname, "UTF-8");
					String d = URLEncoder.encode(str_lastname, "UTF-8");
					Log.e("data_image_1-in-uploading------->", "" + e + " "
							+ "" + " " + d);
					// Each field becomes a part only when non-empty, so a blank row is left out of
					// the request.
					if (!str_firstname.equals("")) {
						reqEntity.addPart("u_first_name", new StringBody(e));
					}
					System.out
							.println("-------------------str_firstname------------------->"
									+ e);
					System.out
							.println("-------------------Birth day------------------->"
									+ str_tv_birth);
					System.out
							.println("-------------------language is------------------->"
									+ str_lng_code);
					if (!str_lastname.equals("")) {
						reqEntity.addPart("u_last_name", new StringBody(d));
					}
					if (!str_tv_aboutme.equals("")) {
						reqEntity.addPart(
								"u_about",
								new StringBody(URLEncoder.encode(
										str_tv_aboutme, "UTF-8")));
					}

					if (!str_tv_gender.equals("")) {
						reqEntity.addPart(
								"u_gender",
								new StringBody(URLEncoder.encode(str_tv_gender,
										"UTF-8")));

					}

					if (!str_tv_birth.equals("")) {
						reqEntity.addPart(
								"u_birth",
								new StringBody(URLEncoder.encode(str_tv_birth,
										"UTF-8")));

					}
					if (!str_tv_email.equals("")) {
						reqEntity.addPart(
								"u_email",
								new StringBody(URLEncoder.encode(str_tv_email,
										"UTF-8")));

					}
					if (!str_tv_phone.equals("")) {
						reqEntity.addPart(
								"u_phone",
								new StringBody(URLEncoder.encode(str_tv_phone,
										"UTF-8")));
					}
					if (!str_lng_code.equals("")) {
						reqEntity.addPart(
								"language",
								new StringBody(URLEncoder.encode(str_lng_code,
										"UTF-8")));
					}
					if (!str_tv_locatione.equals("")) {
						reqEntity.addPart(
								"live",
								new StringBody(URLEncoder.encode(
										str_tv_locatione, "UTF-8")));
					}
					if (!str_tv_school.equals("")) {
						reqEntity.addPart(
								"school",
								new StringBody(URLEncoder.encode(str_tv_school,
										"UTF-8")));
					}
					if (!str_tv_work.equals("")) {
						reqEntity.addPart(
								"work",
								new StringBody(URLEncoder.encode(str_tv_work,
										"UTF-8")));
					}

					Log.e("Values--------->", "" + reqEntity);
					// Marks the request as built. The outcome below can still reset status to
					// false on a non-200 reply.
					status = true;
				}

				catch (Exception e) {
					// If building the parts fails, an empty "picture" part is added and the
					// request is still posted.
					Log.e("Exception----------->", "" + e);
					reqEntity.addPart("picture", new StringBody(""));
				}

				postRequest.setEntity(reqEntity);
				HttpResponse response = httpClient.execute(postRequest);
				int status1 = response.getStatusLine().getStatusCode();
				Log.d("status1-------------->", "" + status1);
				// On 200, the reply lines are joined without separators and parsed for a status
				// message and the updated profileinfo.
				if (status1 == 200) {
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(
									response.getEntity().getContent(), "UTF-8"));

					s = new StringBuilder();
					String s1;
					while ((s1 = reader.readLine()) != null) {
						Response = s1;
						s = s.append(Response);
					}

					Log.e("Response--------->", "" + s);
					result = s.toString();
					JSONObject jObject = new JSONObject(result);

					response_status_msg = jObject.getString("status");
					Log.e("Response--Msg------->", "" + response_status_msg);
					JSONArray jarray = jObject
							.getJSONArray("profileinfo");
					Log.d("Json_Array_profile_info-------->", "" + jarray);
					if (jarray.length() > 0) {

						// As in the fetch, the last entry's values remain in the static Response_
						// fields.
						for (int i = 0; i < jarray.length(); i++) {
							JSONObject json_array = jarray.getJSONObject(i);
							Response_FirstName = json_array
									.getString("firstname");
							Response_LastName = json_array
									.getString("lastname");
							Response_Email = json_array.getString("email");
							Response_Image = json_array.getString("image");
							Response_About = json_array.getString("describe");
							Response_Gender = json_array.getString("gender");
							Response_Birth = json_array.getString("dob");
							Response_Phone = json_array.getString("phone");
							Log.e("Response_Image :", "http://rentacar.example/images/users/"
									+ Response_Image);
							Log.e("Response_Birth-------->", "" + Response_Birth);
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

			} catch (Exception e) {
				// Any exception leaves status with its last assigned value.
				e.getStackTrace();

			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Three status texts are handled. Success writes the returned values under the same
			// preference keys onCreate reads, then shows the alert that refetches the profile.
			if (result) {
				if ((status_empty)) {
					if (response_status_msg.equals("Successfully Updated")) {
						Log.e("response_status_msg :", "" + response_status_msg);
						editor.putString("UserName_f", Response_FirstName);
						editor.putString("UserEmail", Response_Email);
						editor.putString("about", Response_About);
						editor.putString("gender", Response_Gender);
						editor.putString("birth", Response_Birth);
						editor.putString("phone", Response_Phone);
						editor.commit();
						custom_common_loader.dismiss();
						Alert_update("Success!!",
								" Your details updated successfullly");

					} else if (response_status_msg
							.equals("email already exits")) {
						Log.e("response_status_msg :", "" + response_status_msg);
						Toast.makeText(
								Edit_Profile.this,
								getString(R.string.Your_email_already_exits)
										+ " !!!", Toast.LENGTH_SHORT).show();
						
						custom_common_loader.dismiss();
					} else if (response_status_msg.equals("Failed")) {
						Log.e("response_status_msg :", "" + response_status_msg);
						Toast.makeText(
								Edit_Profile.this,
								getString(R.string.Please_Try_Again_Later)
										+ " !!!", Toast.LENGTH_SHORT).show();
						custom_common_loader.dismiss();
					}
				} else {
					Log.e("response_status_msg :", "" + response_status_msg);
					custom_common_loader.dismiss();
					Site_not_avaliable s = new Site_not_avaliable(
							Edit_Profile.this,
							"Server Error",
							"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				}

			} else {
				// On a failed request the loader is hidden and only the status message is logged.
				custom_common_loader.dismiss();
				Log.e("response_status_msg :", "" + response_status_msg);

			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Static helper that turns the chosen language ids and names into the comma-joined strings
	 * used by this screen.
	 */
	public static class UNION2 {

		/**
		 * Removes duplicates through a HashSet, which drops the original order, and mutates both
		 * caller lists. Every space is stripped, so ids [en, fr, en] give "en,fr" or "fr,en", and
		 * a name such as "Old Norse" becomes "OldNorse".
		 */
		public static void tv_import(ArrayList<String> arrayList_Name_id_,
				ArrayList<String> arrayList_Name_lang_) {
			Log.e("arrayList_Id_Static----->", "" + arrayList_Name_id_);
			// Code To Remove Dupicate Value
			HashSet<String> hs = new HashSet<String>();
			hs.addAll(arrayList_Name_id_);
			arrayList_Name_id_.clear();
			arrayList_Name_id_.addAll(hs);
			// A fresh list is created on each call, so only the latest selection is kept.
			arrayList_added_id = new ArrayList<String>();
			arrayList_added_id.addAll(arrayList_Name_id_);

			Log.e("arrayList_Id_Static-Remove_Dupl---->", ""
					+ arrayList_added_id);
			str_lng_code = arrayList_added_id.toString();
			str_lng_code = str_lng_code.replace(" ", "");
			str_lng_code = str_lng_code.replace("[", "");
			str_lng_code = str_lng_code.replace("]", "");

			HashSet<String> adp1 = new HashSet<String>();
			adp1.addAll(arrayList_Name_lang_);
			arrayList_Name_lang_.clear();
			arrayList_Name_lang_.addAll(adp1);
			lang = arrayList_Name_lang_.toString();
			lang = lang.replace(" ", "");
			lang = lang.replace("[", "");
			lang = lang.replace("]", "");

			System.out.println("language id" + str_lng_code);
		}
	}

	/* Language Details */
	ArrayList<Language_Adapter> language1 = new ArrayList<Language_Adapter>();

	/**
	 * Downloads the selectable languages and binds them to the dialog's list view together with
	 * the profile's current languages.
	 */
	class Async_Task_language extends AsyncTask<Object, Void, Boolean> {
		boolean status = false;
		protected String result;
		String Response_Message = "data";
		String Url = "http://rentacar.example/json/language_list";

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
			// language1 is cleared on the UI thread before the background step refills it.
			language1.clear();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {

			try {
				httpget = new HttpGet(Url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				int status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {

					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);

					JSONObject jsonobject = new JSONObject(data);
					JSONArray jarray = jsonobject.getJSONArray("list_language");
					Log.d("Json_Array_aminities-------->", "" + jarray);
					if (jarray.length() > 0) {
						// These lists are cleared only when the reply contains languages; each
						// entry becomes a Language_Adapter with its name and code.
						language_list.clear();
						language_id.clear();
						language_list_id.clear();
						for (int i = 0; i < jarray.length(); i++) {

							Language_Adapter adb_wishlist = new Language_Adapter();
							JSONObject json_fr = jarray.getJSONObject(i);

							adb_wishlist.setName(json_fr
									.getString("language_name"));
							adb_wishlist.setId(json_fr
									.getString("language_code"));
							language1.add(adb_wishlist);

						}
						status = true;
					} else {
						status = true;
					}

				} else {
					status = false;
				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.d("Exception-------->", "" + e);
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// The loader is dismissed before the adapter is built; a failed download leaves the
			// list empty.
			custom_common_loader.dismiss();
			if (result) {

				Language_adapter adapter = new Language_adapter(
						Edit_Profile.this, language1, language_list_array,
						language_list_id);
				language_view.setAdapter(adapter);

			}

			super.onPostExecute(result);
		}
	}

	/**
	 * Formats a date with the given SimpleDateFormat pattern in the default locale.
	 */
	public String dateToString(Date date, String format) {
		SimpleDateFormat df = new SimpleDateFormat(format);

		return df.format(date);
	}

	/**
	 * Stores the bitmap in the MediaStore images table with the title "Title" and returns the
	 * content URI string that insertImage gives back.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "Title", null);
		return Uri.parse(path);
	}

	/**
	 * Resolves a content URI to a file path through the DATA column, falling back to the URI's own
	 * path on any exception.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String path = null;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		} catch (Exception e) {
			path = contentUri.getPath();
		}

		return path;
	}

	/**
	 * Static entry point that installs a photo from raw image bytes.
	 */
	static class EDIT_PROFILE_IMG {

		/**
		 * Null is ignored. Otherwise the bytes are decoded into the shared photo, shown stretched
		 * to fill, and kept in byteArray1, so the next update includes the photo.
		 */
		public static void EDit_pro_img(byte[] image_Pick_1) {
			if (image_Pick_1 != null) {
				bitmap_image_1 = BitmapFactory.decodeByteArray(image_Pick_1, 0,
						image_Pick_1.length);
				Iv_image.setImageBitmap(bitmap_image_1);
				Iv_image.setScaleType(ImageView.ScaleType.FIT_XY);

				Log.d("byteArray1-------->", "" + image_Pick_1);

				byteArray1 = image_Pick_1;

			}

		}

	}

	/**
	 * Launches the image editor on a captured image. It needs mounted external storage and a
	 * writable gallery folder, or it shows a dialog instead.
	 */
	private void Aviary_Edit_Capture(Uri tempUri) {
		Log.e(LOG_TAG, "uri_capture: " + tempUri);

		if (!isExternalStorageAvilable()) {
			showDialog(EXTERNAL_STORAGE_UNAVAILABLE);

		} else {
			File file = getNextFileName();
			if (null != file) {
				mOutputFilePath = file.getAbsolutePath();

				/* START FEATHER ACTIVITY */
				Intent newIntent = new Intent(this, FeatherActivity.class);
				newIntent.setData(tempUri);
				// Extras name the output file, JPEG format, quality 100 and white-labelling, and
				// ask the editor to save even when nothing changed.
				newIntent.putExtra("extra-api-key-secret", API_SECRET);
				newIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.parse("file://" + mOutputFilePath));
				newIntent.putExtra("output-format",
						Bitmap.CompressFormat.JPEG.name());
				newIntent.putExtra("output-quality", 100);
				newIntent.putExtra("white-label", true);
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				// The longest screen side divided by 1.2: a 1080x1920 screen gives 1600 as the
				// maximum image size.
				int max_size = Math.max(metrics.widthPixels,
						metrics.heightPixels);

				max_size = (int) (max_size / 1.2F);
				newIntent.putExtra("max-image-size", max_size);

				// The session id is the SHA-256 of the current millisecond time joined with
				// mApiKey, so it depends on ApiKeyReader having finished.
				String ts = String.valueOf(System.currentTimeMillis());

				mSessionId = StringUtils.getSha256(ts + mApiKey);
				Log.e("session_Id", "session: " + mSessionId
						+ ", size: " + mSessionId.length());
				newIntent.putExtra("output-hires-session-id", mSessionId);
				newIntent.putExtra("save-on-no-changes", true);

				startActivityForResult(newIntent, ACTION_REQUEST_FEATHER);

			} else {
				// Shown when getNextFileName returns null, that is, when the gallery folder is
				// missing.
				new AlertDialog.Builder(this)
						.setTitle(android.R.string.dialog_alert_title)
						.setMessage(getString(R.string.failed_create_new_file))
						.show();
			}
		}

	}

	/* Open Feather Edit ACtivity with selected iamge */
	private void Aviary_Edit(Intent data) {
		// Same launch as Aviary_Edit_Capture for an image picked from the gallery, except that the
		// output quality is 90.
		Log.e(LOG_TAG, "uri_pick: " + data);

		if (!isExternalStorageAvilable()) {
			showDialog(EXTERNAL_STORAGE_UNAVAILABLE);

		} else {
			File file = getNextFileName();
			if (null != file) {
				mOutputFilePath = file.getAbsolutePath();

				Uri selectedImage = data.getData();

				/* START FEATHER ACTIVITY */
				Intent newIntent = new Intent(this, FeatherActivity.class);
				newIntent.setData(selectedImage);
				newIntent.putExtra("extra-api-key-secret", API_SECRET);
				newIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.parse("file://" + mOutputFilePath));
				newIntent.putExtra("output-format",
						Bitmap.CompressFormat.JPEG.name());
				newIntent.putExtra("output-quality", 90);
				newIntent.putExtra("white-label", true);
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				int max_size = Math.max(metrics.widthPixels,
						metrics.heightPixels);
				max_size = (int) (max_size / 1.2F);
				newIntent.putExtra("max-image-size", max_size);

				String ts = String.valueOf(System.currentTimeMillis());

				mSessionId = StringUtils.getSha256(ts + mApiKey);
				Log.e("session_Id", "session: " + mSessionId
						+ ", size: " + mSessionId.length());
				newIntent.putExtra("output-hires-session-id", mSessionId);
				newIntent.putExtra("save-on-no-changes", true);

				startActivityForResult(newIntent, ACTION_REQUEST_FEATHER);

			} else {
				new AlertDialog.Builder(this)
						.setTitle(android.R.string.dialog_alert_title)
						.setMessage(getString(R.string.failed_create_new_file))
						.show();
			}
		}

	}

	/**
	 * Stores the key and shows an alert explaining the required manifest entry when none was
	 * found.
	 */
	private void setApiKey(String key) {
		Log.e(LOG_TAG, "api-key loaded: " + (null != key));
		mApiKey = key;

		if (null == key) {

			String message = "API-KEY is missing. Did you forget to add the <meta-data android:name='com.aviary.android.feather.v1.API_KEY' android:value='your-api-key' /> inside the <application /> tag of your AndroidManifest.xml file?";
			new AlertDialog.Builder(this).setTitle("API-KEY Missing!")
					.setMessage(message).show();
		}
	}

	/**
	 * Shared images come from EXTRA_STREAM and viewed images from the intent data. Any other
	 * action, or none, is ignored.
	 */
	private void handleIntent(Intent intent) {
		final String action = intent.getAction();
		if (null != action) {
			if (Intent.ACTION_SEND.equals(action)) {

				Bundle extras = intent.getExtras();
				if (null != extras && extras.containsKey(Intent.EXTRA_STREAM)) {
					Uri uri = (Uri) extras.get(Intent.EXTRA_STREAM);
					loadAsync(uri);
				}

			} else if (Intent.ACTION_VIEW.equals(action)) {

				Uri data = intent.getData();
				Log.e(LOG_TAG, "data: " + data);
				loadAsync(data);
			}
		}
	}

	/**
	 * Recycles the bitmap currently shown and clears the view and mImageUri before decoding the
	 * new image in the background.
	 */
	private void loadAsync(Uri uri) {
		Log.e(LOG_TAG, "loadAsync: " + uri);

		// recycle old bitmap
		Drawable toRecycle = Iv_image.getDrawable();
		if (null != toRecycle && toRecycle instanceof BitmapDrawable
				&& ((BitmapDrawable) Iv_image.getDrawable()).getBitmap() != null) {
			((BitmapDrawable) Iv_image.getDrawable()).getBitmap().recycle();
		}

		Iv_image.setImageDrawable(null);
		mImageUri = null;

		DownloadAsync task = new DownloadAsync();
		task.execute(uri);
	}

	// Download Async Task (non-blocking)
	// ==================================
	class DownloadAsync extends AsyncTask<Uri, Void, Bitmap> implements
			DialogInterface.OnCancelListener {

		/**
		 * URI being decoded, kept for onPostExecute and for the failure toast.
		 */
		private Uri mUri;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			custom_common_loader.show();

		}

		@Override
		protected Bitmap doInBackground(Uri... params) {
			// Polls every millisecond until the image view has been laid out. The width is only
			// logged, and decoding uses the imageWidth and imageHeight bounds.
			mUri = params[0];

			while (Iv_image.getWidth() < 1) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			final int w = Iv_image.getWidth();
			Log.e(LOG_TAG, "width: " + w);

			ImageSizes sizes = new ImageSizes();
			return DecodeUtils.decode(Edit_Profile.this, mUri,
					imageWidth, imageHeight, sizes);

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);

			custom_common_loader.dismiss();
			// A successful decode is shown through setImageURI; a null result shows a toast with
			// the URI.
			if (null != result) {
				setImageURI(mUri, result);
			} else {
				Toast.makeText(Edit_Profile.this, getString(R.string.Failed_load_image)+ mUri,
						Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void onCancel(DialogInterface dialog) {
			Log.e(LOG_TAG, "onProgressCancel");
			cancel(true);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			Log.e(LOG_TAG, "onCancelled");
		}
	}

	/**
	 * True only when the external storage state is MEDIA_MOUNTED.
	 */
	private boolean isExternalStorageAvilable() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	/**
	 * Builds a timestamp-based name such as "aviary_" plus the milliseconds; returns null unless
	 * the gallery folder exists.
	 */
	private File getNextFileName() {
		if (null != mGalleryFolder && mGalleryFolder.exists()) {
			return new File(mGalleryFolder, "aviary_"
					+ System.currentTimeMillis() + ".jpg");
		}
		return null;
	}

	// create gallery folder
	private File createFolders() {
		// Prefers the public Pictures directory and tries to use or create the subfolder there,
		// falling back to the storage root when that fails. Before Froyo it starts from the root.
		File baseDir;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			baseDir = Environment.getExternalStorageDirectory();
		} else {
			baseDir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		}

		// A null Pictures directory goes straight to the storage root, without a subfolder.
		if (baseDir == null) {
			baseDir = Environment.getExternalStorageDirectory();
		} else {

			Log.d(LOG_TAG, "Pictures folder: " + baseDir.getAbsolutePath());
			File aviaryFolder = new File(baseDir, FOLDER_NAME);

			if (aviaryFolder.exists()) {
				return aviaryFolder;
			}
			if (aviaryFolder.mkdirs()) {
				return aviaryFolder;
			}

			baseDir = Environment.getExternalStorageDirectory();
		}

		return baseDir;
	}

	/**
	 * Shows the decoded bitmap, clears any background and remembers its URI. It always returns
	 * true.
	 */
	private boolean setImageURI(final Uri uri, final Bitmap bitmap) {
		Log.e(LOG_TAG, "image size: " + bitmap.getWidth() + "x"
				+ bitmap.getHeight());
		Iv_image.setImageBitmap(bitmap);
		Iv_image.setBackgroundDrawable(null);
		mImageUri = uri;
		return true;
	}

	/**
	 * Last feedback dialog, kept so that repeated shakes do not stack further dialogs.
	 */
	private Dialog feedBackDialog;

	// feed back
	private void custom_dialog_feed_back() {
		// A second shake while the dialog is visible is ignored.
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
		final TextView tv_cancel = (TextView) dialog
				.findViewById(R.id.textView_howitworrk_signup_cancel);
		final TextView tv_send = (TextView) dialog
				.findViewById(R.id.textView_howitworrk_signin_send_feedback);
		// Send stays disabled and grayed until the title has at least one character.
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
				// Builds a mail intent to the address in the string resources, with the title as
				// subject and the description as body, and lets the user pick a mail app.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { getResources().getString(R.string.email_id) });
				i.putExtra(Intent.EXTRA_SUBJECT, title);
				i.putExtra(Intent.EXTRA_TEXT, desc);
				try {
					startActivity(Intent.createChooser(i, "Sending mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(
							Edit_Profile.this,
							getString(R.string.no_clients),
							Toast.LENGTH_SHORT).show();
				}
				// The dialog closes whether or not a mail app was found.
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Adds a row of red language chips with a 10 px left margin. Unlike the fetch, it does not
	 * remove the scroll view's existing child first.
	 */
	public void ref() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					LinearLayout linearLayout = new LinearLayout(
							Edit_Profile.this);
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.MATCH_PARENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
					params.setMargins(10, 0, 0, 0);
					for (int i = 0; i < language_list_array.size(); i++) {
						TextView textView = new TextView(Edit_Profile.this);
						textView.setText(language_list_array.get(i).toString());

						textView.setTextSize(18f);
						textView.setPadding(5, 0, 5, 0);
						textView.setTextColor(getResources().getColor(
								R.color.red));

						textView.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
						textView.setBackground(getResources().getDrawable(
								R.drawable.border));

						linearLayout.addView(textView, params);

					}
					h_scroll.addView(linearLayout);

				}
			});
		} catch (Exception e) {

			e.printStackTrace();

		}
	}

}
