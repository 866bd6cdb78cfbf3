/*
 * Runs a phone-number verification screen with a one-time code, in two server steps. On creation
 * it fetches the server's country list in the background into a name-to-id map. It also
 * reverse-geocodes the device location to preselect a country, and it lets the user pick one by
 * hand. Sending the number posts the email, dial code, phone and country id; a successful reply
 * opens a code-entry dialog, whose code is posted back for checking. The background tasks read and
 * write the activity's fields directly, so each step relies on fields set by the step before it.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import com.melberel.db.Country;
import com.melberel.db.CountryPicker;
import com.melberel.db.CountryPickerListener;
import com.melberel.map.GPSTracker;
import com.beltelin.Country_bean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity holding the whole flow; the inner AsyncTask classes share its fields instead of taking
 * parameters.
 */
public class Phone_Number_verfy extends ActionBarActivity {
	ColorDrawable colorDrawable = new ColorDrawable();
	ActionBar actionBar ;
	CountryPicker picker;
	Button btn_select_country,btn_send_request,btn_submit;
	TextView country_code;
	EditText edt_phonenumber,otp_number;
	/**
	 * Filled by Country_list1 on its background thread, one bean per entry of the server's country
	 * list.
	 */
	private ArrayList<Country_bean> Country_list = new ArrayList<Country_bean>();

	//Common Loader
	Common_Loader custom_common_loader ;
	/**
	 * Code typed in the dialog, set just before otp_verify_process starts and read by its
	 * background thread.
	 */
	String _otp;
	/**
	 * Server country id sent as country_id; it stays null until countryMap is loaded and the
	 * selected name is found in it.
	 */
	String countryId;
	/**
	 * sever_otp_status is written by otp_verify_process in the background and read in its
	 * onPostExecute.
	 */
	String user_phone_number,sever_otp_status,optval,count_name;
	/**
	 * After the list loads this holds the id of the last entry only.
	 */
	String Str_country_id = "";
	String get_contry_name="",getcountry_code = "",getcountry_id=" ";
	String user_email = "",phonenumber="";
	/**
	 * Country name from reverse geocoding; init compares it with CountryPicker names to preselect
	 * the country.
	 */
	String country_name = "";
	GPSTracker gps;
	/**
	 * Country name to server id; stays null until Country_list1 succeeds, and only then is it
	 * replaced.
	 */
	HashMap<String, String> countryMap;
	/**
	 * Creates the loader before init, because init starts Country_list1, whose onPreExecute shows
	 * that loader.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_number_verify);
		custom_common_loader = new Common_Loader(Phone_Number_verfy.this);
		init();
		Custom_ActionBar();
	}

	private void init() {
		btn_select_country = (Button) findViewById(R.id.contry_select);
		btn_send_request = (Button) findViewById(R.id.btn_phone_number_send);
		country_code = (TextView) findViewById(R.id.editText_cuntry_code);
		edt_phonenumber = (EditText) findViewById(R.id.editText_phone_number);

		 // Email and phone come from the starting intent and are posted to both endpoints later.
		 Bundle bundle = getIntent().getExtras();
		if(!bundle.equals("")){
			user_email = bundle.getString("EMAIL_ADDRESS");
			user_phone_number = bundle.getString("PHONE_NUMBER");
		}
		// Prefills the phone field with the number passed in, so the user can resend it unchanged.
		if(!user_phone_number.equals("")){
			edt_phonenumber.setText(user_phone_number);
		}

		// Loads the country map asynchronously; until it finishes, any lookup against countryMap
		// yields null.
		Country_list1 country = new Country_list1();
		country.execute();



		btn_select_country.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
			// A new picker is built on every click, and the listener below closes over it to
			// dismiss it.
			picker = CountryPicker.newInstance("SelectCountry");
				picker.setListener(new CountryPickerListener() {
		            @Override
		            public void onSelectCountry(String name, String code,String dialCode) {
				    
				    	// The picker gives the name, an id code and the dial code; the button and
				    	// field show the name and dial code.
				    	get_contry_name = name;
				    	getcountry_code = dialCode;
						getcountry_id = code;
						System.out.println("--------getcountry_code--------------->"+getcountry_code);
						System.out.println("--------getcountry_id--------------->"+getcountry_id);
			
				    	btn_select_country.setText(name);
				    	country_code.setText(dialCode);
				    
		                picker.dismiss();
						// Looks up the server id by display name. For example, if the picker
						// returns "France" and the map holds "France" to "7", countryId becomes
						// "7". If the map is not loaded or has no such name, countryId is null.
						countryId = countryMap != null ? countryMap.get(get_contry_name) : null;
						System.out.println("========================countryId======================"+countryId);
		            }
				});
				  picker.show(getSupportFragmentManager(), "COUNTRY_CODE_PICKER");

			}
		});


		btn_send_request.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				phonenumber = edt_phonenumber.getText().toString();
				// Reads the dial code from the field rather than the picker, so a code preselected
				// from GPS is used as well.
				getcountry_code = country_code.getText().toString();
				// Covers a country preselected by GPS or picked before the map loaded: the id is
				// resolved from the button text once the map exists.
				if (countryId == null && countryMap != null) {
					countryId = countryMap.get(btn_select_country.getText().toString());
				}
				System.out.println("--------getcountry_code--------------->"+getcountry_code);
				System.out.println("--------Phone Number--------------->"+phonenumber);
				System.out.println("--------usermail--------------->"+user_email);
				System.out.println("--------countryId--------------->"+countryId);
				// A request is sent only when both the phone and the dial code are non-empty;
				// countryId may still be null here.
				if(!phonenumber.equals("")&&!getcountry_code.equals("")){
					Mobile_number_send_process Async_mobile_number_send_process = new Mobile_number_send_process();
					Async_mobile_number_send_process.execute();
				}else {
					Alert("Oops!", "Please enter your phone number");
				}



			}
		});
//------------GPS
		if (isConnectingToInternet()) {


			// The location lookup runs only with an active network connection, since geocoding
			// needs it.
			gps = new GPSTracker(Phone_Number_verfy.this);
			// check if GPS enabled
			if (gps.canGetLocation()) {

				double latitude = gps.getLatitude();
				double longitude = gps.getLongitude();

				// A latitude of exactly 0 is taken as no fix, so no address lookup is made.
				if (!(latitude == 0)) {

					String latLongString =   "Lat:" + latitude + "\nLong:" + longitude;
					Log.e("current_latLongString------>","" + latLongString);
					// Runs synchronously, so country_name is set before the matching loop below
					// reads it.
					getAddress(latitude,longitude);
				}
			} else {
				// can't get location
				// GPS or Network is not enabled
				// Ask user to enable GPS/network in settings


				gps.showSettingsAlert();

			}

		}
//---------GPS END

		CountryPicker cp=new CountryPicker();
		List<Country>  countries = new ArrayList<Country>();
		// Country names from the picker's own list, used to turn the geocoded name into the button
		// text and dial code.
		countries = cp.getAllCountries();
		System.out.println("======================================COUNTRY_NAME========================>"+countries.get(0).getName());
		System.out.println("======================================COUNTRY_SIZE========================>"+countries.size());

		// Only an exact, case-sensitive name match sets the button and dial code. With no geocoded
		// name, country_name is empty and nothing is preselected.
		if(countries.size() != 0){
			for(int i=0; i<countries.size();i++){
			if(country_name.equals(countries.get(i).getName())){
				System.out.println("======================================COUNTRY_NAME========================>"+countries.get(i).getName());
				System.out.println("======================================COUNTRY_DIAL_CODE========================>"+countries.get(i).getDialCode());
				btn_select_country.setText(countries.get(i).getName().toString());
				country_code.setText(countries.get(i).getDialCode().toString());
			}
			}
		}
		else {
			System.out.println("=======================COUNTRY_SIZE_EMPTY=======================================>");
		}

	}

//-------------------------GPS POSITION----------------------------------------->
	public Boolean isConnectingToInternet() {
		// Returns true only when an active network exists and is both available and connected. Any
		// exception, such as a missing system service, gives false.
		Boolean isConnected = false;
		boolean result = false;
		try {


			ConnectivityManager connectivity = (ConnectivityManager) (Phone_Number_verfy.this).getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			result = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
			isConnected = result;


		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}

	/**
	 * Asks the Geocoder for at most one address at the given point and keeps its country name, in
	 * the device's default language.
	 */
	public void getAddress(double lat, double lng)
	{
		Geocoder geocoder = new Geocoder(this, Locale.getDefault());
		try {
			List<Address> list = geocoder.getFromLocation(
					lat, lng, 1);
			// the geocoder may find no address for the position
			if (list == null || list.isEmpty()) {
				// An empty result leaves country_name as it was, so no country is preselected.
				return;
			}
			Address obj = list.get(0);
			Log.e("obj.getCountryName();------>","" + obj.getCountryName());
			System.out.println("======================================GPS_COUNTRY_NAME========================>"+obj.getCountryName());
			country_name = obj.getCountryName().toString();


		} catch (IOException e) {
			// An I/O failure also leaves country_name unchanged.
			e.printStackTrace();
		}
	}

//----------------------------GPS END----------------->
	
	//-----------------OTP_CUSTOM_ALERT---------------->
	
	private void custom_dialog_otp() {
		// Shows the dialog where the user enters the code received by SMS. It is opened only after
		// the send request succeeds.
		final Dialog dialog = new Dialog(Phone_Number_verfy.this);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.otp_layout);
		
		// set values for custom dialog components - text and button
		final Button btn_otp = (Button) dialog.findViewById(R.id.button_popup_otp);
		final EditText editpopup = (EditText) dialog.findViewById(R.id.editText_popup_get_otp);
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		 imm.showSoftInput(editpopup, InputMethodManager.SHOW_IMPLICIT);
		 // The field is empty when the dialog is built, so the button starts disabled; the watcher
		 // below re-enables it.
		 optval =  editpopup.getText().toString();
			if (optval.trim().length() != 0)
			{
				btn_otp.setBackgroundColor(getResources().getColor(R.color.app_color));
				btn_otp.setEnabled(true);
			}
			else
			{
				btn_otp.setBackgroundColor(getResources().getColor(R.color.disable_color));
				btn_otp.setEnabled(false);
			}
        
    	 btn_otp.setOnClickListener(new android.view.View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				// Stores the code in a field because otp_verify_process takes no parameters and
 				// reads _otp itself.
 				_otp = editpopup.getText().toString();
 				System.out.println("<============================EMAIL_VALUE========================>,"+user_email);
	 				Log.d("<============================EMAIL_VALUE========================>",user_email);
	 			// The dialog closes either way; with an empty code nothing is sent, and the user
	 			// must request the SMS again to reopen it.
	 			if(!_otp.equals("")){
	 				btn_otp.setEnabled(true);
	 				otp_verify_process otpverfyprocess = new otp_verify_process();
	 				otpverfyprocess.execute();
	 				dialog.dismiss();
	 			}
	 			else {
	 				btn_otp.setEnabled(false);
	 				dialog.dismiss();
				}


 				
 			}
 		});
    	editpopup.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Enables the submit button only while the field holds at least one character,
				// using the red colours rather than the app colours set earlier.
				if (s.length() != 0) {
					btn_otp.setBackgroundColor(getResources().getColor(R.color.red));
					btn_otp.setEnabled(true);

				} else {
					btn_otp.setBackgroundColor(getResources().getColor(R.color.red_light));
					btn_otp.setEnabled(false);
				}

			}
		});
 			
		 // The animation style is set on the window before show so it applies when the dialog
		 // appears.
		 dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
		 
		dialog.show();
	}
	
	
	
	
	//-----------------OTP_CUSTOM_ALERT END------------->
	
	
	
//--------------------ACTION_BAR CODING---------------------->
	
			private void Custom_ActionBar() {

				// Replaces the bar content with a custom view whose title also acts as a back
				// button.
				actionBar = getSupportActionBar();
				actionBar.show();
				this.colorDrawable.setColor(getResources().getColor(R.color.actionbar));
				actionBar.setBackgroundDrawable(colorDrawable);

				actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				actionBar.setDisplayShowCustomEnabled(true);

			
				LayoutInflater mInflater = LayoutInflater.from(Phone_Number_verfy.this);
				View mCustomView = mInflater.inflate(
						R.layout.custom_actionbar_empty, null);
				TextView textTitle = (TextView) mCustomView
						.findViewById(R.id.textView1_custom_action_bar);
				textTitle.setText(getString(R.string.number_verfi_));

				// Tapping the title closes the screen with the same slide animation as the home
				// arrow.
				textTitle.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
						overridePendingTransition(R.anim.left_right,
								R.anim.right_left);
					}

				});

				actionBar.setCustomView(mCustomView);
				// Setting the tinted back drawable

				Drawable upArrow = getResources().getDrawable(
						R.drawable.abc_ic_ab_back_material);
				// Tints the back arrow with the app's blue before it is set as the up indicator.
				upArrow.setColorFilter(getResources().getColor(R.color.app_blue),
						PorterDuff.Mode.SRC_ATOP);

				actionBar.setHomeAsUpIndicator(upArrow);

				actionBar.setCustomView(mCustomView);
				actionBar.setHomeButtonEnabled(false);
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setDisplayShowHomeEnabled(true);
				actionBar.setIcon(android.R.color.transparent);
				actionBar.setDisplayShowTitleEnabled(true);

			}

			@Override
			public boolean onCreateOptionsMenu(Menu menu) {
				return super.onCreateOptionsMenu(menu);
			}

			/**
			 * The home arrow finishes the activity with a slide; the method returns false for
			 * every item, home included.
			 */
			@Override
			public boolean onOptionsItemSelected(MenuItem item) {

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

//----------------------ACTION BAR CODING END -------------->
	
		
//---------------------------------------CUSTOM ALRT -------------------------->
			
			private void Alert(String title,String alert) {

				// Shows a titled message dialog whose only button closes it.
				PkDialog mDialog = new PkDialog(Phone_Number_verfy.this);
		        mDialog.setDialogTitle(title);
		        mDialog.setDialogMessage(alert);
		        mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	 mDialog.dismiss();
		            }
		        });

		        mDialog.show();
				
				
			}
			
			
//-----------------------------------END ALERT-----------------------//
	
			class otp_verify_process extends AsyncTask<Object, Void, Boolean> {
					/**
					 * Posts the email and the entered code, then shows success or failure. Each
					 * run is a new instance, so status starts false and stays false if an
					 * exception is caught.
					 */
					private boolean status;
					private int status_code;
					private String Response = "";
					private String response_status_msg = "msg";
				String Url = "https://rentacar.example/json/mobile_phone_verification?";

				@Override
				protected void onPreExecute() {
					// The shared loader is shown here and dismissed in onPostExecute, whatever the
					// result.
					custom_common_loader.show();
					super.onPreExecute();
				}

				@Override
				protected Boolean doInBackground(Object... params) {

					try {
						Log.d("======================OTP VERIFY URL===================", Url);
						System.out.println("============OTP VERIFY URL======================,"+Url);
						HttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(Url);
						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
						// Sends the email from the intent extras together with the code typed in
						// the dialog.
						nameValuePairs.add(new BasicNameValuePair("Email_Id",user_email));
						nameValuePairs.add(new BasicNameValuePair("mobile_verification_code",_otp));
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						status_code = response.getStatusLine().getStatusCode();
						// Only an HTTP 200 reply is parsed; any other code gives false, and
						// nothing but the loader dismissal happens.
						if (status_code == 200) {
							Response = EntityUtils.toString(entity);
							System.out.println("============OTP_RESPONSE======================"+Response);
							Log.e("Response---->>>>>------>", "" + Response);
							JSONObject json = new JSONObject(Response);
							
							
							System.out.println("============OTP_STATUS======================"+json.getString("status").toString());
							// The server's status string decides the outcome in onPostExecute.
							sever_otp_status = json.getString("status").toString();
							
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
					}
					return status;
				}

				@Override
				protected void onPostExecute(Boolean result) {
					custom_common_loader.dismiss();
					if (result) {
						
						
						// Only the exact status "success" counts as verified; every other value
						// shows the invalid-code message.
						if (sever_otp_status.equals("success")) {
							Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
							Snackbar.with(getApplicationContext())
									.text(getResources().getString(R.string.phone_verif_))
									.color(getResources().getColor(R.color.app_color))
									.textColor(getResources().getColor(R.color.white))
									.textTypeface(tf)
							.swipeToDismiss(true)
									.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
									.show(Phone_Number_verfy.this);
							// CLEAR_TOP brings back an existing profile screen and drops the
							// screens above it; the extra tells it the number was verified.
							Intent in = new Intent(Phone_Number_verfy.this, Profile_View.class);
							in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							in.putExtra("VERIFY_STATUS", "PHONE NUMBER VERIFIED");
							startActivity(in);
						} else {

							Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
							Snackbar.with(getApplicationContext())
									.text(getResources().getString(R.string.Invalid_OTP))
									.color(getResources().getColor(R.color.app_color))
									.textColor(getResources().getColor(R.color.white))
								.textTypeface(tf)
							.swipeToDismiss(true)
									.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
									.show(Phone_Number_verfy.this);
							
							
						}
						
					}
					super.onPostExecute(result);
				}
			}

	
 /**
  * Posts the number so the server sends the code by SMS, then opens the code dialog when the
  * request is accepted.
  */
 class Mobile_number_send_process extends AsyncTask<Object, Void, Boolean> {
		private String key_status;
	 	private boolean status;
		private int status_code;
		private String Response = "";
		private String response_status_msg = "msg";
	String Url = "https://rentacar.example/json/mobile_send_sms?";

	@Override
	protected void onPreExecute() {
		custom_common_loader.show();
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Object... params) {

			// The client is created outside the try so the finally block can shut down its
			// connections on every path.
			HttpClient httpclient = new DefaultHttpClient();
			try {
				Log.d("======================PHONE VERIFY URL===================", Url);
			HttpPost httppost = new HttpPost(Url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(7);
				nameValuePairs.add(new BasicNameValuePair("Email_Id",user_email));
				// The dial code and phone are the values read at click time; country_id is
				// whatever countryId holds then, possibly null.
				nameValuePairs.add(new BasicNameValuePair("mobile_code",getcountry_code));
				nameValuePairs.add(new BasicNameValuePair("phone_no",phonenumber));
				nameValuePairs.add(new BasicNameValuePair("country_id",countryId));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			status_code = response.getStatusLine().getStatusCode();
			// A 200 reply is parsed for its status; any other code makes the task report failure.
			if (status_code == 200) {
				Response = EntityUtils.toString(entity);
				
					System.out.println("asdasdasdasdasd"+Response);
				Log.e("Response---->>>>>------>", "" + Response);
				JSONObject json = new JSONObject(Response);
				key_status = json.getString("status");
				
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
			// Releases the client's connections whether the request succeeded, failed or threw.
			httpclient.getConnectionManager().shutdown();
		}
		return status;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		custom_common_loader.dismiss();
		if (result) {
			
			
			// "Key Empty" is handled as a server-side error and shown in a server error dialog
			// instead of the code dialog; any other status counts as sent.
			if(key_status.equals("Key Empty")){

				new Site_not_avaliable(Phone_Number_verfy.this,"Server Error","We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later."); }
			else{


			
			    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
				Snackbar.with(getApplicationContext())
						.text(getResources().getString(R.string.Requesting_success))
						.color(getResources().getColor(R.color.app_color))
						.textColor(getResources().getColor(R.color.white))
						.textTypeface(tf)
						.swipeToDismiss(true)
						.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
						.show(Phone_Number_verfy.this);
			// Opened only after a successful send, so the user enters the code sent to that
			// number.
			custom_dialog_otp();
			
			}
			} else {
				// Shown for a non-200 reply or any caught exception, since both leave result
				// false.
				Alert("Oops!", "Unable to send the request. Please try again later.");
			}
		super.onPostExecute(result);
	}
}
 
 
	


	
 
 
 
 /**
  * Fetches the server's country list, fills Country_list, and builds a name-to-id map that is
  * published to countryMap on success.
  */
 class Country_list1 extends AsyncTask<Object, Void, Boolean> {
		private boolean status;
		private int status_code;
		private String Response = "";
		private String response_status_msg = "msg";
	String Url = "http://rentacar.example/json/country_list";
	/**
	 * Built in the background and handed to countryMap only on the UI thread, so a partly filled
	 * map is never visible there.
	 */
	private HashMap<String, String> loadedMap;

	@Override
	protected void onPreExecute() {
		custom_common_loader.show();
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Object... params) {

			try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(Url);
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			status_code = response.getStatusLine().getStatusCode();
			if (status_code == 200) {
				Response = EntityUtils.toString(entity);
				Log.e("Response---->>>>>------>", "" + Response);
				
				JSONObject json = new JSONObject(Response);


				JSONArray coutnyr_details = json.getJSONArray("country_list");

				System.out.println ("============coutnyr_details======================"+coutnyr_details);
				loadedMap = new HashMap<String, String>();
				// Each entry must have all four keys; a missing key throws JSONException, which
				// stops the loop and leaves the task reporting false.
				for (int i = 0; i < coutnyr_details.length(); i++) {
					
					JSONObject objMem = coutnyr_details.getJSONObject(i);
					Country_bean property_Type_Bean = new Country_bean();

					property_Type_Bean.setCoun_id(objMem.getString("country_id"));
					property_Type_Bean.setCoun_code(objMem.getString("country_code"));
					property_Type_Bean.setCoun_mobil(objMem.getString("mobile_code"));
					property_Type_Bean.setCount_name(objMem.getString("country_name"));

					Country_list.add(property_Type_Bean);

					

					Str_country_id = objMem.getString("country_id");

					// Keyed by country name, so a repeated name keeps the id of its last entry.
					loadedMap.put(objMem.getString("country_name"),objMem.getString("country_id"));


					
					System.out.println ("==============Str_country_id================>"+Str_country_id);
				}
				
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
		}
		return status;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		custom_common_loader.dismiss();
		if (result) {
			// A failed load leaves countryMap null, so the id lookups in init keep yielding null.
			countryMap = loadedMap;
			
		}
		super.onPostExecute(result);
		
	}
}


}
