/*
 * Both the starting position and each typed search go through Async_Geocode. On success it fills
 * the shared fields str_location, latitude and longitude, sets located and redraws the map. Next
 * reads those same fields and passes only while the edit box still holds the last geocoded text,
 * so editing after a search forces a new one. A receiver registered in onCreate and unregistered
 * in onDestroy ends the screen.
 */
package com.ralsafen.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melberel.map.GPSTracker;

import java.util.List;

/**
 * Car location step of the listing wizard (Carmake -> here -> Listing_Your_Car). The host types the
 * address (or starts from the current position), it is looked up with the Geocoder and shown on the
 * map; Next stores it as Renters p_loc, p_latit, p_longi and hands the wizard extras on unchanged.
 * The broadcast "com.property_type.location" (sent when the listing is left) closes this screen.
 */
public class Location_Google extends ActionBarActivity {
	ActionBar actionBar;
	ColorDrawable colorDrawable = new ColorDrawable();
	BroadcastReceiver updateReceiver;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	Common_Loader custom_common_loader;
	GoogleMap googleMap;
	EditText Et_Address;
	Button Btn_Search, Btn_Next;
	/**
	 * The last geocoded address text; Next compares the trimmed edit box against it.
	 */
	String str_location = "";
	double latitude, longitude;
	/**
	 * Set only by a successful lookup and never set back to false.
	 */
	boolean located = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_google);
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		custom_common_loader = new Common_Loader(this);
		Actionbar_Menu();

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.property_type.location");
		updateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The filter holds only this action, so the check here matches every delivered
				// broadcast.
				if (intent.getAction().equals("com.property_type.location")) {
					finish();
				}
			}
		};
		// Paired with unregisterReceiver in onDestroy; keep the two together, since unregistering
		// a receiver that was never registered throws.
		registerReceiver(updateReceiver, filter);

		googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.location_google_map)).getMap();
		Et_Address = (EditText) findViewById(R.id.location_google_address);
		Btn_Search = (Button) findViewById(R.id.location_google_search);
		Btn_Next = (Button) findViewById(R.id.location_google_next);

		// A zero latitude is taken as no fix. A real fix starts a reverse lookup with a null
		// query, so a failure there shows no alert.
		GPSTracker gps = new GPSTracker(this);
		if (gps.canGetLocation() && gps.getLatitude() != 0.0) {
			new Async_Geocode(null, gps.getLatitude(), gps.getLongitude()).execute();
		}

		Btn_Search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = Et_Address.getText().toString().trim();
				// The text is trimmed, so blank or whitespace-only input gets the alert instead of
				// a lookup.
				if (text.length() > 0) {
					new Async_Geocode(text, 0, 0).execute();
				} else {
					Alert("Oops!", "Please enter your car location.");
				}
			}
		});

		Btn_Next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: a search for "Main St" fills the box with "Main St, Springfield"; if
				// the host then edits the box, it no longer equals str_location and Next asks for
				// a new search.
				if (!located || !Et_Address.getText().toString().trim().equals(str_location)) {
					Alert("Oops!", "Please search your car location.");
					return;
				}
				editor.putString("p_loc", str_location);
				editor.putString("p_latit", String.valueOf(latitude));
				editor.putString("p_longi", String.valueOf(longitude));
				// commit writes synchronously, so the three values are stored before the next
				// screen starts.
				editor.commit();
				Intent intlogin = new Intent(Location_Google.this, Listing_Your_Car.class);
				// The caller's extras are forwarded whole, and none are added when the caller sent
				// none.
				if (getIntent().getExtras() != null) {
					intlogin.putExtras(getIntent().getExtras());
				}
				startActivity(intlogin);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});
	}

	/** Looks up a typed address (query != null) or the address of a point, then shows it. */
	class Async_Geocode extends AsyncTask<Void, Void, Boolean> {
		/**
		 * A null query selects the reverse lookup from lat and lon; the other path ignores them.
		 */
		String query;
		double lat, lon;
		/**
		 * Set in the background only when a usable result is found; onPostExecute reads it only
		 * when the result is true.
		 */
		Address address;

		Async_Geocode(String query, double lat, double lon) {
			this.query = query;
			this.lat = lat;
			this.lon = lon;
		}

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Geocoder geocoder = new Geocoder(Location_Google.this);
				// At most one result is asked for; any exception, e.g. with no network, ends in
				// false.
				List<Address> list = query != null ? geocoder.getFromLocationName(query, 1) : geocoder.getFromLocation(lat, lon, 1);
				// A result without a latitude counts as not found, so the map is never given a
				// missing point.
				if (list != null && list.size() > 0 && list.get(0).hasLatitude()) {
					address = list.get(0);
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			custom_common_loader.dismiss();
			if (result) {
				StringBuilder text = new StringBuilder();
				// Joins every address line with ", ", e.g. lines "1 Main St" and "Springfield"
				// give "1 Main St, Springfield"; with no lines the index is -1, the loop does not
				// run and the query, or "", is used.
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
					text.append(i > 0 ? ", " : "").append(address.getAddressLine(i));
				}
				str_location = text.length() > 0 ? text.toString() : (query != null ? query : "");
				latitude = address.getLatitude();
				longitude = address.getLongitude();
				located = true;
				// Writing str_location back into the box makes the Next check pass until the host
				// edits the text.
				Et_Address.setText(str_location);
				LatLng point = new LatLng(latitude, longitude);
				// Clearing first leaves only the latest marker on the map.
				googleMap.clear();
				googleMap.addMarker(new MarkerOptions().position(point).title(str_location));
				googleMap.moveCamera(CameraUpdateFactory.newLatLng(point));
				googleMap.animateCamera(CameraUpdateFactory.zoomTo(16));
			} else if (query != null) {
				Alert("Oops!", "Location not found.");
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * A one-button dialog; OK only closes it.
	 */
	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(Location_Google.this);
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
	 * A custom bar with the "Car Location" title; the back icon and its surrounding layout share
	 * one listener that finishes with the back animation.
	 */
	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_sub_details, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText("Car Location");
		RelativeLayout back_layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView imageButton_back = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);
		View.OnClickListener back = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		};
		imageButton_back.setOnClickListener(back);
		back_layout.setOnClickListener(back);
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The up arrow finishes directly, with no confirmation.
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// Undoes the registration made in onCreate.
		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}
}
