package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Shows a chosen address on a map with a custom marker, lets the user reopen the map picker or
 * confirm the location, and on confirm either hands the address to Add_Item_Final or just closes,
 * depending on the calling type.
 */
public class AddItem_EditLocation extends ActionBarActivity{
   private GoogleMap googleMap;
   ImageView Iv_Edit;
   TextView textView;
   Common_Loader custom_common_loader;
   private SharedPreferences preferences;
   private SharedPreferences.Editor editor;
   ActionBar actionBar;
   ColorDrawable colorDrawable = new ColorDrawable();
   String get_str_calling_type;
   /**
    * The address text and coordinates come in as strings from the launching intent;
    * str_country_all_main is kept untouched so it can be handed back to the map picker.
    */
   String str_country_all,str_country,str_lat,str_lon,str_lat_lon,str_country_all_main,
           str_street,str_apt,str_city,str_state,str_zip;
   static DefaultHttpClient httpclient;
   static HttpGet httpget;
   static HttpPost httppost;
   static HttpResponse response;
   /**
    * Static, so every instance shares it and each onCreate overwrites it with the incoming
    * BUNDLE_P_ID.
    */
   static String  p_id="";
   @SuppressLint("InflateParams")
   @Override
   protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.add_item_edit_location);
	   // Only this app can read the "Renters" preferences.
	   preferences=getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor=preferences.edit();
		custom_common_loader=new Common_Loader(AddItem_EditLocation.this);
		Bundle bundle = getIntent().getExtras();
		p_id = bundle.getString("BUNDLE_P_ID");
		str_country_all_main=bundle.getString("Add_Adress_country_All_Main");
		str_country_all=bundle.getString("Add_Adress_country_All");
		str_country=bundle.getString("Add_Adress_country");
		str_lat=bundle.getString("Add_Adress_lat");
		str_lon=bundle.getString("Add_Adress_lon");
		get_str_calling_type=bundle.getString("INTENT_LOC_CALLING_TYPE");
		// Joined as "lat,lon" and used only in the log line inside init.
		str_lat_lon=str_lat+","+str_lon;
		System.out.println("str_country_all_main=>"+str_country_all_main);
		System.out.println("str_country_all=>"+str_country_all);
		System.out.println("str_country=>"+str_country);
		Log.e("get_str_calling_type-location--->",""+get_str_calling_type);
		
		/**Actionbar**/
		Actionbar_Menu();
		// init must run before the map calls below, because it is what assigns googleMap; it also
		// trims str_country_all, so the marker title on the next lines gets the trimmed text.
		init();
		// Double.parseDouble throws if either extra is null or not numeric, so the caller must
		// always send both coordinates.
		double lati=Double.parseDouble(str_lat);
		double longi=Double.parseDouble(str_lon);
		CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(lati, longi));
		// The camera is first centred without animation, then animates to zoom level 16, so the
		// zoom happens around the given point.
		CameraUpdate zoom = CameraUpdateFactory.zoomTo(16);
		
		googleMap.moveCamera(center);
		googleMap.animateCamera(zoom);
		// The inflated marker layout is never attached to the window; it only serves as a template
		// that createDrawableFromView renders into the marker icon.
		View marker = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker, null);
		TextView numTxt =(TextView) marker.findViewById(R.id.num_txt);
		numTxt.setText(str_country);
		googleMap.addMarker(new MarkerOptions().position(new LatLng(lati, longi))
		        .title(str_country_all)
		        .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, marker))));
		Iv_Edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				/**MAP**/
				Intent int_type=new Intent(AddItem_EditLocation.this,Add_Item_Location_Google.class);
				int_type.putExtra("INTENT_LOC_ADDRESS",str_country_all_main);
				int_type.putExtra("INTENT_LOC_ADDRESS_LAT",str_lat);
				int_type.putExtra("INTENT_LOC_ADDRESS_LON",str_lon);
				int_type.putExtra("INTENT_LOC_CALLING_TYPE",get_str_calling_type);
				startActivity(int_type);
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
				finish();
			}
		});
	}
private void init(){
	googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.add_item_edit_loc_map)).getMap();
	textView=(TextView) findViewById(R.id.textView_1add_itrem_location);
	Iv_Edit=(ImageView) findViewById(R.id.imageButton_additem_location_edit);
		Log.e("address--------->", str_country_all+","+str_lat_lon);
		// Drops the final character before display, for example "abc," becomes "abc"; an empty
		// string would make substring throw.
		str_country_all=str_country_all.substring(0,str_country_all.length() - 1);
		textView.setText(str_country_all);
	}
/**Convert View to Image**/
 public static Bitmap createDrawableFromView(Context context, View view) {
	    DisplayMetrics displayMetrics = new DisplayMetrics();
	    ((ActionBarActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    view.setLayoutParams(new android.app.ActionBar.LayoutParams(android.app.ActionBar.LayoutParams.WRAP_CONTENT, android.app.ActionBar.LayoutParams.WRAP_CONTENT));
	    // Raw pixel counts passed as measure specs carry zero mode bits, which is
	    // MeasureSpec.UNSPECIFIED, so the view sizes itself to its content rather than to the
	    // screen.
	    view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
	    view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
	    view.buildDrawingCache();
	    // The bitmap takes the measured content size, not the full screen layout size, and
	    // ARGB_8888 keeps transparent areas transparent on the map.
	    Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bitmap);
	    view.draw(canvas);
	    return bitmap;
	}
/**Actionbar**/
@SuppressLint("InflateParams")
private void Actionbar_Menu(){
	actionBar = getSupportActionBar();
	actionBar.show();
	colorDrawable.setColor(getResources().getColor(R.color.actionbar));
	actionBar.setBackgroundDrawable(colorDrawable);
	// Only the custom view is shown at first; the home-as-up flags set at the end of this method
	// add the tinted back arrow next to it.
	actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	actionBar.setDisplayShowCustomEnabled(true);
	LayoutInflater mInflater = LayoutInflater.from(this);
	View mCustomView = mInflater.inflate(R.layout.custom_new_layout, null);
	TextView textView=(TextView) mCustomView.findViewById(R.id.textView__dis);
	textView.setText(getString(R.string.edit_location));
	RelativeLayout mCustomViewBack = (RelativeLayout) mCustomView.findViewById(R.id.relative_editor_2);
	// The back area is hidden in the layout by default and made visible here; tapping it simply
	// finishes without saving.
	mCustomViewBack.setVisibility(View.VISIBLE);
	final Button imageButton_done=(Button) mCustomView.findViewById(R.id.done);
	/**Back**/
	mCustomViewBack.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		finish();
		overridePendingTransition(R.anim.left_right, R.anim.right_left);
		}
	});
	/**Done**/
	imageButton_done.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
           // Two separate checks: "Add_Item_Final" passes the address fields and coordinates to
           // Add_Item_Final.ADDRESS.Address_details before closing, "Edit_Item_Listed" only
           // closes, and any other value does nothing.
           if(get_str_calling_type.equals("Add_Item_Final")){
        	   Add_Item_Final.ADDRESS.Address_details(str_street,str_apt,str_city,str_state,str_zip,str_country_all,str_lat,str_lon);
        	   finish();
			   overridePendingTransition(R.anim.left_right, R.anim.right_left);
           }
           if(get_str_calling_type.equals("Edit_Item_Listed")){
        	   finish();
			   overridePendingTransition(R.anim.left_right, R.anim.right_left);
           }	
		}
	});
	Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
	// SRC_ATOP recolours the opaque pixels of the stock back arrow with app_blue while leaving its
	// transparent parts clear.
	upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
   actionBar.setHomeAsUpIndicator(upArrow);
   actionBar.setCustomView(mCustomView);
   actionBar.setDisplayHomeAsUpEnabled(true);
   actionBar.setDisplayShowHomeEnabled(true);
   actionBar.setHomeButtonEnabled(true);
}
/**
 * Consumes the first press of HOME and BACK so the hardware back key does not close this screen;
 * repeated presses and other keys return false and go unhandled here.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_HOME && event.getRepeatCount() == 0) {
        return true;
    }
    else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        return true;
    }
    return false;
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	switch (item.getItemId()){
	// The action bar up arrow does not go back; it reopens the map picker with the same extras as
	// the edit icon and finishes this screen.
	case android.R.id.home:{
			/**MAP**/
			Intent int_type=new Intent(AddItem_EditLocation.this,Add_Item_Location_Google.class);
			int_type.putExtra("INTENT_LOC_ADDRESS",str_country_all_main);
			int_type.putExtra("INTENT_LOC_ADDRESS_LAT",str_lat);
			int_type.putExtra("INTENT_LOC_ADDRESS_LON",str_lon);
			int_type.putExtra("INTENT_LOC_CALLING_TYPE",get_str_calling_type);
			startActivity(int_type);
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			finish();
			break;
		}	
     }
// Returns false even after handling home, so the framework may still process the item further.
return false;	
}
private void alartmsg_no_data(){
	// Non-cancelable, so the dialog can only be closed through its OK button, whose listener does
	// nothing beyond the default dismiss.
	new AlertDialog.Builder(AddItem_EditLocation.this)
	.setTitle("Server Error")
	.setMessage("We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.")
	.setCancelable(false)
	.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog,int which) {
		}
	}).show();
	}
}
