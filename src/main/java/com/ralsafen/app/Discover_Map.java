/*
 * Shows the rental listings of one city on a Google map, paired with a pager of listing cards
 * along the bottom. onCreate reads the city name and id from the launching intent and the currency
 * code from shared preferences, then starts a background download. The download's parsed beans
 * fill arraylist, and when it finishes on the main thread it places price markers and binds the
 * pager adapter to that same list. From then on the map and the pager steer each other by index:
 * tapping a marker turns the pager to the index stored in its snippet, and selecting a page
 * recentres the camera and redraws the markers, each with its own listing's price. A second task
 * fetches again for one rental and then turns the pager to a given position.
 */
package com.ralsafen.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melberel.adapter.Map_Property_Adapter;
import com.melberel.loader.ImageLoader;
import com.melberel.map.GPSTracker;
import com.melberel.viewPagerIndicator.CirclePageIndicator;
import com.beltelin.Discover_Map_Bean;

import java.io.IOException;
import java.util.ArrayList;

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

public class Discover_Map extends ActionBarActivity
{
	
	/**
	 * Obtained in init from the map fragment; every marker and camera call goes through it, and
	 * onPageSelected checks it for null before use.
	 */
	private GoogleMap googleMap;
	/**
	 * Reused as the action bar background and given its colour in Actionbar_Menu.
	 */
	ColorDrawable colorDrawable = new ColorDrawable();
	ActionBar actionBar;
	GPSTracker gps;
	/**
	 * Progress loader that both download tasks show in onPreExecute and dismiss in onPostExecute.
	 */
	Common_Loader custom_common_loader;
	
	ViewPager viewPager;
	/**
	 * Static, so every instance shares it; onCreate reopens the "Renters" store each time before
	 * reading the currency code.
	 */
	private static SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	
	/**
	 * Shared list of listings: the download tasks clear and refill it off the main thread, the
	 * pager adapter is built on it, and its indices are the pager positions and the marker
	 * snippets.
	 */
	ArrayList<Discover_Map_Bean> arraylist = new ArrayList<Discover_Map_Bean>();
	Dialog dialog;
	private String Id, City_Name;
	String shared_currencylist_value;
	/**
	 * Set to the running instance at the start of onCreate.
	 */
	static Discover_Map discover_Map;
	Async_Discover_Map async_Discover_Map;
	Async_Discover_Map_ async_Discover_Map_;
      private ProgressDialog progress = null;
      /**
       * Both download tasks reassign these same fields from their background threads.
       */
      HttpResponse response;
      HttpClient httpclient;
      HttpGet httpget;
  	private CirclePageIndicator pageindicator;
      public ImageLoader imageLoader;
  	/**
  	 * Created after the first download that returns entries, then bound to the pager.
  	 */
  	Map_Property_Adapter adapter;
  	// check google play servser reg error
	static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	/**
	 * Scratch coordinates for the camera moves in the marker loops; when a bean's text fails to
	 * parse they keep the last good value, or 0 before any.
	 */
	double latitude = 0 , longitude = 0;
//	CUSTOM MARKER
	View marker;
	/**
	 * Marker layout and its label, inflated again for each listing and rendered to a bitmap; only
	 * the latest inflation stays in these fields.
	 */
	TextView numTxt;
//  MARKER LIST 
	ArrayList<Marker>markersList;
	/**
	 * Set true whenever the pager's scroll state changes and false after onPageSelected recentres
	 * the map; elsewhere it is only logged.
	 */
	boolean pageStateChanged=false;
	
	/**
	 * Currency symbol plus price of the selected page, e.g. "$" and "40" give "$40"; used as the
	 * label on every marker.
	 */
	String str_common_price="";
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_map);
		discover_Map=this;
		gps = new GPSTracker(Discover_Map.this);
		custom_common_loader=new Common_Loader(Discover_Map.this);
//	currency
		preferences=getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor=preferences.edit();
		// The currency code is appended to the download address in onPreExecute, so it is read
		// before the task is created.
		shared_currencylist_value=preferences.getString("currency_valuw","");
		// init must come first: it fetches the map and the pager and reads City_Name and Id, which
		// the action bar title and the download address need.
		init();
		Actionbar_Menu();
//	CHECK INTERNET CONNECTION
		
		if (isConnectingToInternet()) {
			// Type 1 selects the city-wide list address, and camera_zoom 1 later gives
			// place_marker1 an 8-level zoom-in. onPostExecute runs on the main thread after
			// onCreate returns, so the pager listener below is already registered when the adapter
			// is set.
			async_Discover_Map = new Async_Discover_Map(1,1);
			async_Discover_Map.execute();
		} else {
			// Without a connection nothing is downloaded, and the map and the pager stay empty.
			alartmsg();
		}
		
       /*
         *  On Camera Change Listener
         *  Google Map Swipe Capture
         */

		GoogleMap.OnCameraChangeListener mOnCameraChangeListener = new GoogleMap.OnCameraChangeListener(){
		   @Override
		   public void onCameraChange(CameraPosition cameraPosition) {
		
		                       // These locals shadow the latitude and longitude fields, so a
		                       // camera move only logs the target and changes no state.
		                       double latitude=cameraPosition.target.latitude;
		                       double longitude=cameraPosition.target.longitude;
		                       Log.e("latitude--on_camera_change---->", ""+latitude);
		                       Log.e("longitude--on_camera_change---->", ""+longitude);
		   }
		};
		// Listeners are attached only when Play services reports no user-recoverable error;
		// otherwise the error dialog path runs and a toast asks the user to install Play services.
		if (CheckPlayService()) 
		{
			
			googleMap.setOnCameraChangeListener(mOnCameraChangeListener);
			
			googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener()
			{
				
				@Override
				public boolean onMarkerClick(Marker marker)
				{
					// The snippet holds the listing's index as text (String.valueOf(i) in the
					// marker builders), so tapping marker 3 turns the pager to page 3, whose
					// page-change listener then recentres the map.
					int markerPosition = Integer.parseInt(marker.getSnippet());
					viewPager.setCurrentItem(markerPosition);
					// Returning true consumes the tap, so the map's default marker-click behaviour
					// does not run.
					return true;
				}
			});
		} else
		{
			Toast.makeText(Discover_Map.this,
					getString(R.string.Install_Google_Play_service), Toast.LENGTH_LONG)
					.show();
		}
		
		/*
         * View Pager On Change Listener
         */
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
		
			@Override
			public void onPageSelected(int position) 
			{
				// Skips a map that failed to load, or a page selected before any marker list
				// exists.
				if (googleMap != null && markersList != null) 
				{
				System.out.println("======onPageScrolled=====view2==ga============>");		
					{
		// @ Get Marker Lat Lng	
						LatLng selectedLatLng = new LatLng(latitude, longitude);
						for (Marker m : markersList)
							if (m.getSnippet().equals(String.valueOf(position))) selectedLatLng = m.getPosition();
						// Jumps straight to the listing's marker, then animates to zoom level 15.
						CameraUpdate center = CameraUpdateFactory.newLatLng(selectedLatLng);
						CameraUpdate zoom=CameraUpdateFactory.zoomTo(15);
						googleMap.moveCamera(center);
						googleMap.animateCamera(zoom);
						pageStateChanged = false;
						
						System.out.println("-----Discover Map value------->"+arraylist.get(position).getCurrency_Sym()+arraylist.get(position).getRental_Price());
						str_common_price=(arraylist.get(position).getCurrency_Sym()+arraylist.get(position).getRental_Price());
						// Passes the page position as zoom_type: page 1 adds an 8-level zoom-in,
						// page 2 zooms by 0, and any other page leaves cameraZoom null in
						// place_marker, where the camera calls sit inside a try.
						place_marker(position, str_common_price);
						googleMap.moveCamera(center);
						googleMap.animateCamera(zoom);
					}
				}
				System.out.println("========onPageSelected===view1====he==========>");
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
				System.out.println("=======Robin======pageStateChanged======="+pageStateChanged);
				System.out.println("=======Robin======position======="+position);
			}
			
			@Override
			public void onPageScrollStateChanged(int state) 
			{
				System.out.println("========onPageScrollStateChanged===view1====she==========>");
				// Fires on every drag, settle and idle transition; only this flag records it.
				pageStateChanged=true;
				System.out.println("=======Robin======position======="+state);
			}
		});
	}
//	Discover Map place marker
	private void place_marker(int zoom_type, String ss) {
		// Starts a fresh markersList on each call; a listing is added only when its latitude text
		// is present, so markersList can be shorter than arraylist.
		if (markersList != null) {
			for (Marker oldMarker : markersList) {
				oldMarker.remove();
			}
		}
		markersList = new ArrayList<Marker>();
		for (int i = 0; i < arraylist.size(); i++) 
		{
			Log.e("longitude-inside_for_loop---->", ""+arraylist.get(i).getRental_Latitude());
			// Listings with a null or empty latitude get neither a camera move nor a marker.
			if(arraylist.get(i).getRental_Latitude()!=null &&!arraylist.get(i).getRental_Latitude().isEmpty())
			{
				
				try {
					 // A parse failure is swallowed and leaves the previous coordinates in the
					 // fields.
					 latitude = Double.parseDouble(arraylist.get(i).getRental_Latitude());
					 longitude = Double.parseDouble(arraylist.get(i).getRental_Longitude());
					
				} catch (Exception e) {
				}
				LatLng point = new LatLng(latitude, longitude);
				CameraUpdate cameraPosition;
				CameraUpdate cameraZoom = null;
				cameraPosition = CameraUpdateFactory.newLatLng(point);
				// zoom_type 1 zooms in by 8 levels from the current zoom and 2 by none; any other
				// value leaves cameraZoom null.
				if (zoom_type == 1) {
					cameraZoom = CameraUpdateFactory.zoomBy(8);
				} else if (zoom_type == 2) {
					cameraZoom = CameraUpdateFactory.zoomBy(0);
				}
				try {
					// moveCamera jumps to each listing in turn, so after the loop the camera is
					// centred on the last listing that has a latitude.
					googleMap.moveCamera(cameraPosition);
					googleMap.animateCamera(cameraZoom);
				} catch (Exception e) {
				}
				// Each listing gets a fresh view because each one is rendered to its own bitmap
				// icon, labelled with its own listing's price.
				marker = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker_discover_map, null);
				numTxt = (TextView) marker.findViewById(R.id.num_txt_1);
				numTxt.setText(arraylist.get(i).getCurrency_Sym() + arraylist.get(i).getRental_Price());
				// Parsed again for the marker position; a listing whose coordinates fail to parse
				// gets no marker.
				double lati = 0.0; double longLat = 0.0;
				try {
					 lati =Double.parseDouble(arraylist.get(i).getRental_Latitude());
					 longLat = Double.parseDouble(arraylist.get(i).getRental_Longitude());
				} catch (Exception e) {
					continue;
				}
				System.out.println("------Map Id---->"+arraylist.get(i).getReltalId());
				System.out.println("------Map Price---->"+arraylist.get(i).getRental_Price());
				// The title carries the rental id, and the snippet carries the list index that
				// onMarkerClick reads back.
				markersList.add(googleMap
						.addMarker(new MarkerOptions()
								.position(
										new LatLng(lati, longLat))
								.title(arraylist.get(i)
										.getReltalId())
								.snippet(String.valueOf(i))	
								.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(Discover_Map.this, marker)))));
			}
		
		}
		
	}
	private void place_marker1(int zoom_type, String ss) {
		// Called after the first download; each pass reads its own listing's coordinates, id and
		// price, and any failure to add a marker is ignored.
		markersList = new ArrayList<Marker>();
		// An empty list places nothing and leaves markersList empty.
		if(arraylist.size() > 0) {
			for (int i = 0; i < arraylist.size(); i++) 
			{
				Log.e("longitude-inside_for_loop---->", ""+arraylist.get(i).getRental_Latitude());
				if(arraylist.get(i).getRental_Latitude()!=null &&!arraylist.get(i).getRental_Latitude().isEmpty())
				{
					try {
						latitude = Double.parseDouble(arraylist.get(i).getRental_Latitude());
						longitude = Double.parseDouble(arraylist.get(i).getRental_Longitude());
					} catch (Exception e) {
					}
					LatLng point = new LatLng(latitude, longitude);
					CameraUpdate cameraPosition;
					CameraUpdate cameraZoom = null;
					cameraPosition = CameraUpdateFactory.newLatLng(point);
					if (zoom_type == 1) {
						cameraZoom = CameraUpdateFactory.zoomBy(8);
					} else if (zoom_type == 2) {
						cameraZoom = CameraUpdateFactory.zoomBy(0);
					}
					try {
						googleMap.moveCamera(cameraPosition);
						googleMap.animateCamera(cameraZoom);
						
					} catch (Exception e) {
					}
					
					double lati = 0.0; double longLat = 0.0;
					try {
						 lati =Double.parseDouble(arraylist.get(i).getRental_Latitude());
						 longLat = Double.parseDouble(arraylist.get(i).getRental_Longitude());
					} catch (Exception e) {
					}
					
					marker = ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker_discover_map, null);
					numTxt = (TextView) marker.findViewById(R.id.num_txt_1);
					numTxt.setText(arraylist.get(i).getCurrency_Sym() + arraylist.get(i).getRental_Price());
					System.out.println("------Map Id---->"+arraylist.get(i).getReltalId());
					System.out.println("------Map Price---->"+arraylist.get(i).getRental_Price());
					try {
						// The snippet is the loop index i, matching the pager positions that
						// onMarkerClick turns to.
						markersList.add(googleMap
								.addMarker(new MarkerOptions()
										.position(
												new LatLng(lati, longLat))
										.title(arraylist.get(i)
												.getReltalId())
										.snippet(String.valueOf(i))	
										.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(Discover_Map.this, marker)))));
					} catch (Exception e) {
					}
				
			}
			
		}
		}
	}

	private void init()
	{
		imageLoader = new ImageLoader(Discover_Map.this);
		// The layout must contain the discover_map MapFragment; if findFragmentById finds nothing,
		// calling getMap on the result fails.
		googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.discover_map)).getMap();
		viewPager=(ViewPager) findViewById(R.id.view_pager_map_bottom);
		pageindicator = (CirclePageIndicator) findViewById(R.id.discover_map_page_indicator);
		// Eight pixels of gap between pager cards.
		viewPager.setPageMargin(8);
		// The launching intent must carry extras holding MAP_City_Name and MAP_City_Id; getExtras
		// returns null when no extras were put, and the next line would then fail.
		Bundle bundle = getIntent().getExtras();
		City_Name = bundle.getString("MAP_City_Name");
		Id = bundle.getString("MAP_City_Id");
	}
		private void Actionbar_Menu()
	{
				// Replaces the standard title with the custom_actionbar_map view showing
				// City_Name, so it depends on init having run first.
				actionBar = getSupportActionBar();
				actionBar.show();
				colorDrawable.setColor(getResources().getColor(R.color.actionbar));
				actionBar.setBackgroundDrawable(colorDrawable);
				actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				actionBar.setDisplayShowCustomEnabled(true);
				LayoutInflater mInflater = LayoutInflater.from(Discover_Map.this);

				View mCustomView = mInflater.inflate(R.layout.custom_actionbar_map,
						null);
				TextView mTitleTextView = (TextView) mCustomView
						.findViewById(R.id.textView__custom_action_bark_map);
				
				mTitleTextView.setText(City_Name);
				RelativeLayout layout=(RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_6);
				ImageView imageButton = (ImageView) mCustomView
						.findViewById(R.id.imageButton__custom_action_bar_back_map);
				ImageView imageButton_Map=(ImageView)mCustomView
						.findViewById(R.id.imageButton__custom_action_bar_location_map);
				// The location button is hidden, yet it keeps the same finish handler as the back
				// button.
				imageButton_Map.setVisibility(View.GONE);

				imageButton_Map.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
						overridePendingTransition(R.anim.left_right, R.anim.right_left);
						
					}
				});
				
				imageButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
						overridePendingTransition(R.anim.left_right, R.anim.right_left);
					}
				});
				// The whole title area also closes the screen; every exit path here uses the same
				// left_right/right_left slide.
				layout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						finish();
						overridePendingTransition(R.anim.left_right, R.anim.right_left);
					}
				});
				Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
				// Tints the stock back arrow with app_blue; SRC_ATOP keeps the arrow's shape and
				// replaces its colour.
				upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
				actionBar.setHomeAsUpIndicator(upArrow);
				actionBar.setCustomView(mCustomView);
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setDisplayShowHomeEnabled(true);
				actionBar.setHomeButtonEnabled(true);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		 return super.onCreateOptionsMenu(menu);
	}
			
			//==============Option item selected==================//

			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				  switch (item.getItemId()) {
				  // Home finishes with the slide animation and falls through to default; the
				  // method returns false in every case.
				  case android.R.id.home:
					  finish();
						overridePendingTransition(
								R.anim.left_right, R.anim.right_left);
				   default:
				   }
				    return false;
			}
		// ---MARKER IMAGE BITMAP ---//
		public static Bitmap createDrawableFromView(Context context, View view) 
		{
		    // Renders an unattached view to a bitmap for a marker icon, and the context must be an
		    // Activity because of the cast below. The view is measured and laid out against the
		    // screen size from the display metrics, then drawn onto an ARGB_8888 bitmap of its
		    // measured size; a label measuring 120 by 48 pixels yields a 120×48 bitmap.
		    DisplayMetrics displayMetrics = new DisplayMetrics();
		    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		    view.setLayoutParams(new android.app.ActionBar.LayoutParams(android.app.ActionBar.LayoutParams.WRAP_CONTENT, android.app.ActionBar.LayoutParams.WRAP_CONTENT));
		    view.measure(displayMetrics.widthPixels,displayMetrics.heightPixels);
		    view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
		    view.buildDrawingCache();
		    Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

		    Canvas canvas = new Canvas(bitmap);
		    view.draw(canvas);

		    return bitmap;
		}


		/**
		 * Returns true only when an active network exists and reports itself both available and
		 * connected; a missing network, or any exception while asking, gives false.
		 */
		public Boolean isConnectingToInternet() {
			ConnectivityManager connectivity = null;
			Boolean isConnected = false;
			try {
				connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

				NetworkInfo info = connectivity.getActiveNetworkInfo();
				if (info != null && info.isAvailable() && info.isConnected()) {
					isConnected = true;
				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.e("isConnected: ", "" + isConnected);
			}
			return isConnected;
		}
		/**
		 * Tells the user the city has no listings; it is cancelable, and OK does nothing beyond
		 * the button's default dismissal.
		 */
		private void alartmsg_empty() {
			AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(Discover_Map.this)
					.setTitle("Rent A Car")
					.setMessage(getString(R.string.No_data_property))
					.setCancelable(true)
					.setPositiveButton(getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									
								}
							}).show();
			// The views are looked up after show(), because the dialog builds its content only
			// then; the message and the buttons are restyled with the Raleway asset font and the
			// message is centred.
			TextView textView = (TextView) alertDialog
					.findViewById(android.R.id.message);
			Button nbutton = alertDialog
					.getButton(DialogInterface.BUTTON_NEGATIVE);
			Button pbutton = alertDialog
					.getButton(DialogInterface.BUTTON_POSITIVE);
			Typeface face = Typeface.createFromAsset(getAssets(),
					"fonts/Raleway-Regular.ttf");
			textView.setTypeface(face);
			nbutton.setTypeface(face);
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			pbutton.setTypeface(face);
		}

		/**
		 * Server-error dialog; it is not cancelable, so only OK closes it.
		 */
		private void alartmsg_no_data() {
			AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(Discover_Map.this)
					.setTitle(getString(R.string.server_error1))
					.setMessage(getString(R.string.server_encountered))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
			TextView textView = (TextView) alertDialog
					.findViewById(android.R.id.message);
			Button nbutton = alertDialog
					.getButton(DialogInterface.BUTTON_NEGATIVE);
			Button pbutton = alertDialog
					.getButton(DialogInterface.BUTTON_POSITIVE);
			Typeface face = Typeface.createFromAsset(getAssets(),
					"fonts/Raleway-Regular.ttf");
			textView.setTypeface(face);
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			nbutton.setTypeface(face);
			pbutton.setTypeface(face);
		}

		/**
		 * No-connection dialog shown from onCreate; it is not cancelable, and OK only dismisses it
		 * while the screen stays empty.
		 */
		private void alartmsg() {
			AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(Discover_Map.this)
					.setTitle("Rent A Car")
					.setMessage(getString(R.string.check_internet_connection))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {

								}
							}).show();
			TextView textView = (TextView) alertDialog
					.findViewById(android.R.id.message);
			Button nbutton = alertDialog
					.getButton(DialogInterface.BUTTON_NEGATIVE);
			Button pbutton = alertDialog
					.getButton(DialogInterface.BUTTON_POSITIVE);
			Typeface face = Typeface.createFromAsset(getAssets(),
					"fonts/Raleway-Regular.ttf");
			textView.setTypeface(face);
			nbutton.setTypeface(face);
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			pbutton.setTypeface(face);
		}
		
		// CHECK PLAY SERVICE
		private boolean CheckPlayService() {
			// Only a user-recoverable status returns false, after requesting the error dialog;
			// success and any code not reported as recoverable return true.
			int connectionStatusCode = GooglePlayServicesUtil
					.isGooglePlayServicesAvailable(Discover_Map.this);
			Log.i("Tag", "checkGooglePlayServicesAvailable, connectionStatusCode="
					+ connectionStatusCode);
			if (GooglePlayServicesUtil.isUserRecoverableError(connectionStatusCode)) {
				showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
				return false;
			}
			return true;
		}
		
		void showGooglePlayServicesAvailabilityErrorDialog(
				final int connectionStatusCode) 
			{
				// Posted to the UI thread so that it may be called from any thread. When Play
				// services offers no dialog for the code, a toast reports an incompatible version
				// instead.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
								connectionStatusCode, Discover_Map.this,
								REQUEST_CODE_RECOVER_PLAY_SERVICES);
						if (dialog == null) {
							Log.e("Tag", "couldn't get GooglePlayServicesUtil.getErrorDialog");
							Toast.makeText(
									Discover_Map.this,
									Discover_Map.this.getResources().getString(
											R.string.incompatiable_version),
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		
		 @Override
		    public boolean onKeyDown(int keyCode, KeyEvent event) 
		    {
		        // HOME with no repeat is consumed; BACK with no repeat closes the screen with the
		        // slide animation; every other key returns false without reaching the superclass
		        // handler.
		        if ((keyCode == KeyEvent.KEYCODE_HOME) && (event.getRepeatCount() == 0)) 
		        {
		            return true;
		        } else
		            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) 
		            {
		            	finish();
		    			overridePendingTransition(
		    					R.anim.left_right, R.anim.right_left);
		                return true;
		            }
		        return false;
		    }
			
		 
			  // ========================ENTIRE MAP LIST UPDATE=====================//

			class Async_Discover_Map extends AsyncTask<Void, Void, Boolean> {
				/**
				 * status reports a completed fetch and parse; status_empty is true when the
				 * downloaded list had at least one entry and false when it was empty.
				 */
				boolean status = false;
				String url;
				boolean status_empty = false;
				int type ;
				String rental_id;
				int camera_zoom;
				
				/**
				 * type selects the address built in onPreExecute, and camera_zoom is handed to
				 * place_marker1 as its zoom_type.
				 */
				public Async_Discover_Map(int type,int camera_zoom) {
					super();
					this.type = type;
					this.camera_zoom=camera_zoom;
				}
				public Async_Discover_Map(int type,String rental_id,int camera_zoom) {
					super();
					this.type = type;
					this.rental_id=rental_id;
					this.camera_zoom=camera_zoom;
				}
				
				@Override
				protected void onPreExecute()
				{
					// Only type 1 builds an address, the city-wide list for Id with the stored
					// currency code; any other type leaves url null.
					if (type == 1)
					{
						url = "http://rentacar.example/json/rental-list?mcity_Id="+Id+"&city_map=city_map&code="+shared_currencylist_value;
						System.out.println("---------------Url 2----------->"+url);
					}
					
					// The loader is shown here on the main thread and dismissed on every branch of
					// onPostExecute.
					custom_common_loader.show();
					super.onPreExecute();
				}

				@Override
				protected Boolean doInBackground(Void... params) {
					try {
						Log.e("Type---------->", "" + type);
						Log.e("Discover_Map_Url---------------->", "" + url);
						// Shares the activity's httpget, httpclient and response fields with the
						// other task.
						httpget = new HttpGet(url);
						httpclient = new DefaultHttpClient();
						response = httpclient.execute(httpget);
						int Status = response.getStatusLine().getStatusCode();
						Log.e("Status-------->", "" + Status);
						if (Status == 200)
						{
							HttpEntity entity=response.getEntity();
							String data=EntityUtils.toString(entity);
							// Keeps the span from the first { to the last } and drops any text
							// around the JSON object; a body of ok{"rentalList":[]} followed by a
							// newline becomes {"rentalList":[]}.
							int Start_Json_Array = data.indexOf("{");
							int End_Json_Array = data.lastIndexOf("}");
							if (Start_Json_Array < 0 || End_Json_Array < Start_Json_Array)
								throw new JSONException("No JSON object in response");
							data = data.substring(Start_Json_Array,
									End_Json_Array + 1);
							JSONObject j_Object = new JSONObject(data);
							JSONArray jarray = j_Object.getJSONArray("rentalList");
							Log.e("Json_Array_Discover_details_Map-------->", "" + jarray);
							// The list is cleared only when the new one has entries, so an empty
							// reply leaves earlier listings in place.
							if (jarray.length() > 0)
							{
								arraylist.clear();
								for (int i = 0; i < jarray.length(); i++)
								{
										// Every field is read with getString, so one missing key
										// throws JSONException, which stops the loop and returns
										// false with the list partly refilled.
										JSONObject ob = jarray.getJSONObject(i);
										Discover_Map_Bean detail_Bean= new Discover_Map_Bean();
										detail_Bean.setRental_Title(ob.getString("rental_title"));
										detail_Bean.setRental_Image(ob.getString("rental_image"));
										detail_Bean.setRental_UserPhoto(ob.getString("userphoto"));
										detail_Bean.setRental_Price(ob.getString("rental_price"));
										detail_Bean.setReltalId(ob.getString("rental_id"));
										detail_Bean.setRental_Latitude(ob.getString("latitude"));
										detail_Bean.setRental_Longitude(ob.getString("longitude"));
										detail_Bean.setRental_Price(ob.getString("rental_price"));
										detail_Bean.setCurrency_Sym(ob.getString("user_currency"));
										arraylist.add(detail_Bean);
								}
								status = true;
								status_empty = true;
							}
							else
							{
								status = true;
								status_empty = false;
							}
						}

						else
						{
							// Any non-200 code, like any of the caught exceptions, returns false
							// and leads to the server-error message.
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
					} finally {
						if (httpclient != null)
							httpclient.getConnectionManager().shutdown();
					}
					return status;

				}

				@Override
				protected void onPostExecute(Boolean result1) 
				{
					Log.e("result-------->", "" + result1);

					
					if (result1)
					{
						
						// With entries and Play services present, markers are placed, each with
						// its listing's price, before the adapter binds the pager to arraylist.
						custom_common_loader.dismiss();
						if (status_empty)
						{
							if (CheckPlayService())
							{
								if (arraylist.size() > 0)
								{
									String str_price = arraylist.get(0).getCurrency_Sym()+arraylist.get(0).getRental_Price();
									place_marker1(camera_zoom, str_price);
								}
							}
							else
							{
								Toast.makeText(Discover_Map.this,
										getResources().getString(R.string.Install_Google_Play_service),
										Toast.LENGTH_LONG).show();
							}
							// The adapter is set even when Play services is missing, so the cards
							// still show without markers.
							adapter = new Map_Property_Adapter(Discover_Map.this, arraylist, City_Name);
							viewPager.setAdapter(adapter);
							pageindicator.setViewPager(viewPager);
						}
						else
						{
							alartmsg_empty();
						}
					}
					else
					{
						custom_common_loader.dismiss();
						new Site_not_avaliable(Discover_Map.this,
								"Server Error",
								"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
					}
					super.onPostExecute(result1);
				}

			}
			// ========================ENTIRE MAP LIST UPDATE=====================//

			class Async_Discover_Map_ extends AsyncTask<Void, Void, Boolean> {
				/**
				 * Same fields as the city-wide task, plus markerPosition, the pager page to show
				 * once the reply arrives.
				 */
				boolean status = false;
				String url;
				boolean status_empty = false;
				int type ;
				String rental_id;
				int camera_zoom;
				int markerPosition;
				
				public Async_Discover_Map_(int type,String rental_id,int camera_zoom,int markerPosition) {
					super();
					this.type = type;
					this.rental_id=rental_id;
					this.camera_zoom=camera_zoom;
					this.markerPosition=markerPosition;
				}
				
				@SuppressWarnings("deprecation")
				@Override
				protected void onPreExecute()
				{
					// Only type 2 builds an address, for the city Id, the given rental_id and the
					// stored currency code.
					if (type == 2)
					{
						url = "http://rentacar.example/json/rental-list?mcity_Id="+Id+"&mrental_Id="+rental_id+"&code="+shared_currencylist_value;
						System.out.println("--------------Url 1------------>"+url);
					}
					
					custom_common_loader.show();
					super.onPreExecute();
				}

				@Override
				protected Boolean doInBackground(Void... params) {
					try {
						Log.e("Type---------->", "" + type);
						Log.e("Discover_Map_Url---------------->", "" + url);
						httpget = new HttpGet(url);
						httpclient = new DefaultHttpClient();
						response = httpclient.execute(httpget);
						int Status = response.getStatusLine().getStatusCode();
						Log.e("Status-------->", "" + Status);
						if (Status == 200)
						{
							HttpEntity entity=response.getEntity();
							String data=EntityUtils.toString(entity);
							int Start_Json_Array = data.indexOf("{");
							int End_Json_Array = data.lastIndexOf("}");
							data = data.substring(Start_Json_Array,
									End_Json_Array + 1);
							JSONObject j_Object = new JSONObject(data);
							JSONArray jarray = j_Object.getJSONArray("rentalList");
							Log.e("Json_Array_Discover_details_Map-------->", "" + jarray);
							if (jarray.length() > 0)
							{
								// Same parsing as the city-wide task: it clears and refills the
								// shared arraylist from the background thread.
								arraylist.clear();
								for (int i = 0; i < jarray.length(); i++)
								{
									JSONObject ob = jarray.getJSONObject(i);
									Discover_Map_Bean detail_Bean= new Discover_Map_Bean();
									detail_Bean.setRental_Title(ob.getString("rental_title"));
									detail_Bean.setRental_Image(ob.getString("rental_image"));
									detail_Bean.setRental_UserPhoto(ob.getString("userphoto"));
									detail_Bean.setRental_Price(ob.getString("rental_price"));
									detail_Bean.setReltalId(ob.getString("rental_id"));
									detail_Bean.setRental_Latitude(ob.getString("latitude"));
									detail_Bean.setRental_Longitude(ob.getString("longitude"));
									detail_Bean.setRental_Price(ob.getString("rental_price"));
									detail_Bean.setCurrency_Sym(ob.getString("user_currency"));
									arraylist.add(detail_Bean);
								}
								status = true;
								status_empty = true;
							}
							else
							{
								status = true;
								status_empty = false;
							}
						}

						else
						{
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
					return status;

				}

				@Override
				protected void onPostExecute(Boolean result1)
				{
					Log.e("result-------->", "" + result1);
					if (result1)
					{
						custom_common_loader.dismiss();
						if (status_empty)
						{
							// Only turns the pager; the page-change listener registered in
							// onCreate then recentres the map and redraws the markers.
							viewPager.setCurrentItem(markerPosition);
							
						}
						else
						{
							custom_common_loader.dismiss();
							alartmsg_empty();
						}
					
					}
					else
					{
						custom_common_loader.dismiss();
						new Site_not_avaliable(Discover_Map.this,
								"Server Error",
								"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
					}
					super.onPostExecute(result1);
				}

			}
}
