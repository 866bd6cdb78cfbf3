/*
 * Shows a host's profile screen. The name, description, address, join month, verification rows and
 * map marker come from intent extras, while the host's published listings are fetched over HTTP
 * and shown in a paged carousel. onCreate reads the extras into the p_ fields, then init binds the
 * views and fills them from those fields, and only then is Async_Discover_Pro started, whose
 * callbacks toggle the views init located. The task's worker thread fills the shared arraylist and
 * its two status flags, which onPostExecute reads on the UI thread to choose between the carousel,
 * a no-property message and a server error dialog.
 */
package com.ralsafen.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melberel.adapter.More_About_Host_Property_Adapter;
import com.melberel.loader.CircularImageView;
import com.melberel.loader.ImageLoader;
import com.melberel.viewPagerIndicator.CirclePageIndicator;
import com.beltelin.Discover_Map_Bean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Discover_More_About_Host extends ActionBarActivity {
	/**
	 * Static reference to the most recently created instance, assigned in onCreate.
	 */
	public static Discover_More_About_Host more_About_Host;
	TextView tv_about,tv_host_name,tv_host_location,tv_member_since,tv_verification_count,tv_no_property;
	CircularImageView imageview_user;
	
	public com.melberel.loader.ImageLoader imageLoader;
	
	private CirclePageIndicator pageindicator;
	ViewPager viewPager;
	RelativeLayout Rl_facebook,Rl_google,Rl_email,Rl_phone,Rl_ViewPager,Rl_property_loading,Rl_back;
	ProgressBar bar;
	ImageView imageview_back;
	ActionBar actionBar;
	// Google Map
	private GoogleMap googleMap;
	
	ColorDrawable colorDrawable = new ColorDrawable();
	
	/**
	 * Listing beans parsed by the background task; cleared and refilled only when the response
	 * holds at least one item, then handed to the pager adapter.
	 */
	ArrayList<Discover_Map_Bean>arraylist=new ArrayList<Discover_Map_Bean>();
	Async_Discover_Pro async_Discover_Map_pro;
	More_About_Host_Property_Adapter adapter;
	
	String shared_currencylist_value;
	 private SharedPreferences.Editor editor;
	 private static SharedPreferences preferences;
	/**
	 * Values copied from the launching intent's extras. Each stays an empty string when there are
	 * no extras, but Bundle.getString returns null for a missing key, which is why init tests
	 * several of them for null before use.
	 */
	String p_id="",p_City_Id="",p_City_Name="",p_user_image="",p_latitude="",p_longitude="",p_about_host="",p_host_name="",p_location="",p_member_since="",
			 p_facebook_Verifi="",p_email_Verifi="",p_Host_Email="",p_google_Verifi="",p_phone_Verifi="",Key_Calling_Type="",p_Host_Address="";
	/**
	 * Number of verification rows made visible by init; it selects which count sentence is shown.
	 */
	int  verification_count=0;
	
	/**
	 * Kept as fields rather than locals so onKeyDown, on the UI thread, can abort the request and
	 * shut down the connection manager that the worker thread created.
	 */
	HttpClient httpclient;
	HttpGet httpget;
	HttpResponse response;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_more_about_host);
		more_About_Host=this;
		
		imageLoader=new ImageLoader(this);
		actionBar = getSupportActionBar();
		actionBar.hide();
		// The Renters preferences hold the chosen currency code; a missing or blank value falls
		// back to USD, and the result is sent as the code parameter of the listing request.
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		
		shared_currencylist_value = preferences.getString("currency_valuw", "");
		if(shared_currencylist_value.trim().length()<=0)
			shared_currencylist_value = "USD";
		
		Bundle b=getIntent().getExtras();
		if (b!= null)
		{
			p_id=b.getString("INTENT_About_P_Id");
			p_City_Id=b.getString("INTENT_About_P_City_Id");
			p_City_Name=b.getString("INTENT_About_P_City_Name");
			p_Host_Address=b.getString("INTENT_About_P_Host_Address");
			p_Host_Email=b.getString("INTENT_About_P_Host_Email");
			p_user_image=b.getString("INTENT_About_P_About_user_image");
			p_latitude=b.getString("INTENT_About_P_latitude");
			p_longitude=b.getString("INTENT_About_P_longitude");
			p_about_host=b.getString("INTENT_About_P_About_des");
			p_member_since=b.getString("INTENT_About_P_About_member_since");
			p_host_name=b.getString("INTENT_About_P_About_host_name");
			p_location=b.getString("INTENT_About_P_LOACTION");
			p_facebook_Verifi=b.getString("INTENT_About_P_Verifi_Facebook");
			p_email_Verifi=b.getString("INTENT_About_P_Verifi_Email");
			p_google_Verifi=b.getString("INTENT_About_P_Verifi_Google");
			p_phone_Verifi=b.getString("INTENT_About_P_Verifi_Phone");
			Key_Calling_Type=b.getString("INTENT_About_Calling_Type");
		}
		
		Log.e("Discover-More_About_Host-p_id------------>",""+p_id);
		Log.e("Discover-More_About_Host-p_City_Id------------>",""+p_City_Id);
		Log.e("Discover-More_About_Host-p_host_name------------>",""+p_host_name);
		Log.e("Discover-More_About_Host-p_Host_Address------------>",""+p_Host_Address);
		Log.e("Discover-More_About_Host-p_Host_Email------------>",""+p_Host_Email);
		
		Log.e("Discover-More_About_Host-p_user_image------------>",""+p_user_image);
		Log.e("Discover-More_About_Host-p_latitude------------>",""+p_latitude);
		Log.e("Discover-More_About_Host-p_longitude------------>",""+p_longitude);
		Log.e("Discover-More_About_Host-p_desc------------>",""+p_about_host);
		System.out.println("Discover-More_About_Host-p_desc------------>"+p_about_host);
		Log.e("Discover-More_About_Host-p_member_since------------>",""+p_member_since);
		Log.e("Discover-More_About_Host-p_location------------>",""+p_location);
		Log.e("Discover-More_About_Host-p_facebook_Verifi------------>",""+p_facebook_Verifi);
		Log.e("Discover-More_About_Host-p_email_Verifi------------>",""+p_email_Verifi);
		Log.e("Discover-More_About_Host-p_google_Verifi------------>",""+p_google_Verifi);
		Log.e("Discover-More_About_Host-p_phone_Verifi------------>",""+p_phone_Verifi);
		Log.e("Discover-More_About_Host-Key_Calling_Type------------>",""+Key_Calling_Type);
		
		// init must run after the extras are read, since it writes them into the views, and before
		// the task starts, because the task's callbacks use the views it looks up.
		init();
		
		// Without an active connection the listing request never starts, so the loading view stays
		// hidden as init left it and only a toast appears.
		if (isConnectingToInternet()) {
			async_Discover_Map_pro=new Async_Discover_Pro();
			async_Discover_Map_pro.execute();
		} else {
			Toast.makeText(Discover_More_About_Host.this, getString(R.string.currently_offline), Toast.LENGTH_SHORT).show();
		}
	}
	private void init() {

		googleMap = ((MapFragment) getFragmentManager().findFragmentById(
				R.id.more_about_host__map)).getMap();
		imageview_user=(CircularImageView)findViewById(R.id.profile_icon);
		
		tv_about=(TextView)findViewById(R.id.textView1_more_about_host_host_about);
		tv_host_name=(TextView)findViewById(R.id.textView1_more_about_host_host_name);
		tv_no_property=(TextView)findViewById(R.id.textView1_more_about_host_host_verifi_google_no_property);
		tv_host_location=(TextView)findViewById(R.id.textView1_more_about_host_host_location);
		tv_member_since=(TextView)findViewById(R.id.textView1_more_about_host_host_member_since_value);
		
		
		tv_verification_count=(TextView)findViewById(R.id.textView1_more_about_host_host_verifi_count);
		
		Rl_facebook=(RelativeLayout)findViewById(R.id.relative_layout_more_about_host_verfication_types_facebook);
		Rl_google=(RelativeLayout)findViewById(R.id.relative_layout_more_about_host_verfication_types_google);
		Rl_email=(RelativeLayout)findViewById(R.id.relative_layout_more_about_host_verfication_types_email);
		Rl_phone=(RelativeLayout)findViewById(R.id.relative_layout_more_about_host_verfication_types_phone);
		
		Rl_ViewPager=(RelativeLayout)findViewById(R.id.relative_layout_more_about_host_view_Pager);
		viewPager=(ViewPager)findViewById(R.id.view_pager_more_about_host_host);
		pageindicator=(CirclePageIndicator)findViewById(R.id.discover_more_about_hostl_page_indicator);
		
		Rl_property_loading=(RelativeLayout)findViewById(R.id.relative_layout_more_about_host_loading_property_view);
		bar=(ProgressBar)findViewById(R.id.loading_image_activetab_progress_listing_propery_id);
		// Puts an 8 pixel gap between neighbouring listing pages.
		viewPager.setPageMargin(8);
		
		// Both start hidden; onPreExecute reveals the loader and onPostExecute picks the final
		// view.
		Rl_property_loading.setVisibility(View.GONE);
		tv_no_property.setVisibility(View.GONE);
		
		// check if Google Play services are available
		if (CheckPlayService()) {
			// Gestures and zoom controls are turned off so the map acts as a fixed preview of the
			// host location.
			googleMap.getUiSettings().setAllGesturesEnabled(false);
			googleMap.getUiSettings().setZoomControlsEnabled(false);
			googleMap.getUiSettings().setScrollGesturesEnabled(false);
			
		}
		
		tv_host_name.setText(getString(R.string.HI)+" "+p_host_name+"!");
		tv_host_location.setText(p_Host_Address);
		imageLoader.DisplayImage(p_user_image.toString(),imageview_user);
		
		if (p_about_host!=null && !p_about_host.isEmpty()){
			tv_about.setText(p_about_host);
		} else {
			tv_about.setText(getString(R.string.no_info_about)+" "+p_host_name);
		}
		
		// Each of the four verification values counts only when it is non-null, non-empty and not
		// exactly "No"; the comparison is case sensitive. For example "Yes", "No", null and "1"
		// give two visible rows and a count of 2.
		if (p_email_Verifi!=null && !p_email_Verifi.isEmpty()){
			if (p_email_Verifi.equals("No")){
				Rl_email.setVisibility(View.GONE);
			} else {
				Rl_email.setVisibility(View.VISIBLE);
				verification_count++;
			}
		} else {
			Rl_email.setVisibility(View.GONE);
		}
		
		if (p_phone_Verifi!=null && !p_phone_Verifi.isEmpty())
		{
			if (p_phone_Verifi.equals("No")){
				Rl_phone.setVisibility(View.GONE);
			} else {
				Rl_phone.setVisibility(View.VISIBLE);
				verification_count++;
			}
		} else {
			Rl_phone.setVisibility(View.GONE);
		}
		
		if (p_facebook_Verifi!=null && !p_facebook_Verifi.isEmpty()){
			if (p_facebook_Verifi.equals("No")){
				Rl_facebook.setVisibility(View.GONE);
			} else {
				Rl_facebook.setVisibility(View.VISIBLE);
				verification_count++;
			}
		} else {
			Rl_facebook.setVisibility(View.GONE);
		}
		
		if (p_google_Verifi!=null && !p_google_Verifi.isEmpty()){
			if (p_google_Verifi.equals("No")){
				Rl_google.setVisibility(View.GONE);
			} else {
				Rl_google.setVisibility(View.VISIBLE);
				verification_count++;
			}
		} else {
			Rl_google.setVisibility(View.GONE);
		}
		
		// A count of 0 gives the no-verifications sentence, 1 the singular word, and 2 to 4 the
		// plural word.
		if (verification_count==0){
			tv_verification_count.setText(p_host_name+" "+getString(R.string.has_no_verifications));
		} else if (verification_count==1) {
			tv_verification_count.setText(p_host_name+" "+getString(R.string.has)+" "+String.valueOf(verification_count)+" "+getString(R.string.verification));
		} else {
			tv_verification_count.setText(p_host_name+" "+getString(R.string.has)+" "+String.valueOf(verification_count)+" "+getString(R.string.verifi_));
		}
		/**
		 * Member Since!!!
		 */
		SimpleDateFormat date_Added = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ); 
		try 
		{  
			// The join date must match yyyy-MM-dd HH:mm:ss; it is shown as abbreviated month and
			// year in upper case. Any failure, including a null value, is caught and leaves the
			// text view as the layout set it.
			Date date_add = date_Added.parse(p_member_since); 
			SimpleDateFormat postFormater_date_add = new SimpleDateFormat( "MMM yyy" );        
			String newdate_added = postFormater_date_add.format(date_add).toUpperCase(); 
			Log.e("date_start1--convert------->", "" + newdate_added);
			tv_member_since.setText(newdate_added);
		}
		catch (Exception e) 
		{           
			e.printStackTrace();
		} 
		
		// At zoom 16 the marker view is centred on the host; without Play services the user is
		// told to install them instead.
		if (CheckPlayService()) {
			place_marker(16);
		} else {
			Toast.makeText(this, getString(R.string.Install_Google_Play_service)+" !!!", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Places a marker at the host location!!!
	 * @param zoom_level camera zoom level
	 */
	private void place_marker(int zoom_level) {
		
		// Only the latitude is checked, so the longitude is parsed whenever a latitude is present.
		if (p_latitude!=null && !p_latitude.isEmpty()){
			double latitude=0.0,longitude=0.0;
			
			latitude = Double.parseDouble(p_latitude);
			longitude = Double.parseDouble(p_longitude);
			
			LatLng point = new LatLng(latitude,longitude);
			CameraUpdate center= CameraUpdateFactory.newLatLng(new LatLng(latitude,longitude));
			CameraUpdate zoom=CameraUpdateFactory.zoomTo(zoom_level);
			
			// The camera jumps to the point at once, and only the zoom change is animated.
			googleMap.moveCamera(center);
			googleMap.animateCamera(zoom);
			
			MarkerOptions options = new MarkerOptions();
			
			options.position(point);
			options.title( getString(R.string.location));
			options.snippet( p_location );

	        googleMap.addMarker(options);
		}
	}
	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(this);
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
	/**
	 * True only when an active network exists and is both available and connected; any exception
	 * while querying leaves the result false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;
		try{
			ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			// if connected with internet
			if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
				isConnected = true;
			} else {
				isConnected = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}
	public static Bitmap createDrawableFromView(Context context, View view) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		view.setLayoutParams(new android.app.ActionBar.LayoutParams(android.app.ActionBar.LayoutParams.WRAP_CONTENT, android.app.ActionBar.LayoutParams.WRAP_CONTENT));
		view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
		view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
		view.buildDrawingCache();

		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888); 
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}
	/**
	 * Loads the host's published listings on a worker thread, shows a spinner while waiting, and
	 * fills the carousel or a fallback view when done.
	 */
	class Async_Discover_Pro extends AsyncTask<Void, Void, Boolean> {

		String url;
		/**
		 * Set true when the server answered 200 and the JSON parsed, whether or not it held
		 * listings.
		 */
		boolean status = false; // Store status From, ok || Error
		/**
		 * True only when the product array held at least one item; false selects the no-property
		 * message.
		 */
		boolean status_empty = false;
		String rental_id;

		@Override
		protected void onPreExecute() {
			// The host email is URL-encoded with Uri.encode so characters such as '+' or '@'
			// survive in the query string.
			url = "http://rentacar.example/json/mobile_listview"
					+ "?email_Id=" + Uri.encode(p_Host_Email)
					+ "&status=" + "publish"
					+"&code="+ shared_currencylist_value;
			
			Rl_ViewPager.setVisibility(View.GONE);
			Rl_property_loading.setVisibility(View.VISIBLE);
			bar.setVisibility(View.VISIBLE);
			// Tints the indeterminate spinner by multiplying its drawable with a fixed pink.
			bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#f6a4a4"),PorterDuff.Mode.MULTIPLY);
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				
				Log.e("Discover_More_About_Host_Url---------------->",""+url);
				
				// Execute HTTP Get Request
				httpclient = new DefaultHttpClient();
				httpget = new HttpGet(url);
				response = httpclient.execute(httpget);
				int status1;
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					// Trims any text before the first '{' and after the last '}' so only the JSON
					// object is parsed. For example abc{"product":[]}xyz becomes {"product":[]}.
					// With no '{' the start falls back to 0.
					int index = data.indexOf("{");
					data = data.substring(Math.max(index, 0), data.lastIndexOf("}") + 1);
					JSONObject jsonobject = new JSONObject(data);
					JSONArray jarray = jsonobject.getJSONArray("product");
					Log.e("Json_Array_Discover_details_-------->",""+ jarray);
					// The list is cleared only here, so an empty array leaves any earlier items in
					// place while status_empty reports none.
					if (jarray.length() > 0) {
						arraylist.clear();
						
						for (int i = 0; i < jarray.length(); i++) {
							// getString throws JSONException for any missing key, which ends the
							// loop and the whole parse; status then stays false even though
							// earlier items were already added to the list.
							JSONObject object = jarray.getJSONObject(i);

							Discover_Map_Bean detail_Bean = new Discover_Map_Bean();

							detail_Bean.setRental_Title(object.getString("product_title"));
							detail_Bean.setRental_Image(object.getString("image"));
							detail_Bean.setRental_Price(object.getString("price"));
							detail_Bean.setRental_HostName(object.getString("hostname"));
							detail_Bean.setReltalId(object.getString("p_id"));
							detail_Bean.setRental_Latitude(object.getString("lat"));
							detail_Bean.setRental_Longitude(object.getString("long"));
							detail_Bean.setCurrency_Sym(object.getString("currency"));
							
							arraylist.add(detail_Bean);

						}
						status = true;
						status_empty=true;
					
					} else {
						status = true;
						status_empty=false;
					}

				} else {
					status = false;
				}

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Every caught exception skips the flag assignments, so status keeps its initial false
			// and the caller shows the server error.
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			Log.e("result-------->", "" + result);
			// Every branch hides the loader and spinner, so the loading view never outlasts the
			// request.
			if (result) {
				if (status_empty) {
					
					// The adapter receives the same list the worker thread filled; it is only read
					// here, after doInBackground has returned.
					adapter=new More_About_Host_Property_Adapter(Discover_More_About_Host.this, arraylist,p_City_Id,p_City_Id,Key_Calling_Type);
					viewPager.setAdapter(adapter);
					pageindicator.setViewPager(viewPager);
					
					Rl_ViewPager.setVisibility(View.VISIBLE);
					Rl_property_loading.setVisibility(View.GONE);
					bar.setVisibility(View.GONE);
					
				} else {
					tv_no_property.setText((getString(R.string.There_no_listed_property_in))+" "+p_host_name);
					tv_no_property.setVisibility(View.VISIBLE);
					Rl_ViewPager.setVisibility(View.GONE);
					Rl_property_loading.setVisibility(View.GONE);
					bar.setVisibility(View.GONE);
				}
			} else {
				new Site_not_avaliable(Discover_More_About_Host.this, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				Rl_ViewPager.setVisibility(View.GONE);
				Rl_property_loading.setVisibility(View.GONE);
				bar.setVisibility(View.GONE);
			}
			super.onPostExecute(result);

		}
	}
	
	/**
	 * Returns false only for an error code the user can resolve, after requesting the error
	 * dialog; any other code, success included, yields true.
	 */
	private boolean CheckPlayService() {
		
		int connectionStatusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		Log.i("Tag", "checkGooglePlayServicesAvailable, connectionStatusCode=" + connectionStatusCode);
		if (GooglePlayServicesUtil.isUserRecoverableError(connectionStatusCode)) {
			showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
			return false;
		}
		return true;
	}

	static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;

	/**
	 * Runs on the UI thread because it may be reached from non-UI code; when no dialog is
	 * available for the code, a toast reports an incompatible version.
	 */
	private void showGooglePlayServicesAvailabilityErrorDialog(final int connectionStatusCode) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(connectionStatusCode, Discover_More_About_Host.this,
						REQUEST_CODE_RECOVER_PLAY_SERVICES);
				if (dialog == null) {
					Log.e("Tag", "couldn't get GooglePlayServicesUtil.getErrorDialog");
					Toast.makeText(Discover_More_About_Host.this,getString(R.string.incompatiable_version), Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the first press of HOME so this activity does not handle it any further.
		if ((keyCode == KeyEvent.KEYCODE_HOME) && (event.getRepeatCount() == 0)) {

			return true;
		}
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			
			// httpget is non-null only once the worker thread has built the request; then the
			// request is aborted, the connections closed and the task cancelled before finishing
			// with a slide transition.
			if (httpget!=null){
				httpget.abort();
				httpclient.getConnectionManager().shutdown();
				async_Discover_Map_pro.cancel(true);
			}
			Discover_More_About_Host.this.finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			return true;
		}
		return false;
	}
}
