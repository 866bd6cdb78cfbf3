/*
 * Keeps the last geocoded Address with its joined line and coordinates in fields. Next proceeds
 * only while that result exists and the box still holds exactly the text the search wrote back, so
 * any edit after a search forces a new one. Search runs Async_Geocode in the background, and its
 * onPostExecute updates the fields, the box and the map. The calling type picks the target:
 * "Edit_Item_Listed" goes through Edit_Item_Listed's static holder, and anything else, null
 * included, goes through Add_Item_Final.
 */
package com.ralsafen.app;

import android.content.Intent;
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

import java.util.List;

/**
 * Address of a listing, opened from the dashboard (Add_Item_Final, Edit_Item_Listed) and from
 * AddItem_EditLocation's edit. The typed address is looked up with the Geocoder; Next stores its parts
 * in the Renters ad_* keys and lat, saves it through the caller's Async_Add_Location and opens
 * AddItem_EditLocation to confirm it on the map.
 */
public class Add_Item_Location_Google extends ActionBarActivity {
	ActionBar actionBar;
	ColorDrawable colorDrawable = new ColorDrawable();
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	Common_Loader custom_common_loader;
	GoogleMap googleMap;
	EditText Et_Address;
	Button Btn_Search, Btn_Next;
	/**
	 * str_address, str_lat and str_lon start empty and are set together, only by a successful
	 * search.
	 */
	String str_p_id, str_calling_type, str_address = "", str_lat = "", str_lon = "";
	/**
	 * Null until a search succeeds; Next checks it before reading any of its parts.
	 */
	Address address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_item_location_google);
		preferences = getSharedPreferences("Renters", MODE_PRIVATE);
		editor = preferences.edit();
		custom_common_loader = new Common_Loader(this);
		Actionbar_Menu();

		googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.add_item_location_map)).getMap();
		Et_Address = (EditText) findViewById(R.id.add_item_location_address);
		Btn_Search = (Button) findViewById(R.id.add_item_location_search);
		Btn_Next = (Button) findViewById(R.id.add_item_location_next);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			str_p_id = bundle.getString("BUNDLE_P_ID");
			// Add_Item_Final and Edit_Item_Listed send INTENT_LOC_ADDRESS_, AddItem_EditLocation INTENT_LOC_ADDRESS.
			String given = bundle.getString("INTENT_LOC_ADDRESS_", bundle.getString("INTENT_LOC_ADDRESS"));
			str_calling_type = bundle.getString("INTENT_LOC_CALLING_TYPE");
			// A prefilled address only fills the box and the map; it leaves address null, so Next
			// still demands a search.
			if (given != null && !given.equals("")) {
				Et_Address.setText(given);
				try {
					// The marker is placed only when both coordinate extras parse. A missing or
					// non-numeric one throws, is swallowed, and the map stays unmarked.
					LatLng point = new LatLng(Double.parseDouble(bundle.getString("INTENT_LOC_ADDRESS_LAT")),
							Double.parseDouble(bundle.getString("INTENT_LOC_ADDRESS_LON")));
					googleMap.addMarker(new MarkerOptions().position(point).title(given));
					googleMap.moveCamera(CameraUpdateFactory.newLatLng(point));
					googleMap.animateCamera(CameraUpdateFactory.zoomTo(16));
				} catch (Exception ignored) {
				}
			}
		}

		Btn_Search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed, so a blank box gets the alert instead of a lookup.
				String text = Et_Address.getText().toString().trim();
				if (text.length() > 0) {
					new Async_Geocode(text).execute();
				} else {
					Alert("Oops!", "Please enter your car location.");
				}
			}
		});

		Btn_Next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Compares the trimmed box with str_address, the text the search wrote back into
				// the box; editing it afterwards fails this check.
				if (address == null || !Et_Address.getText().toString().trim().equals(str_address)) {
					Alert("Oops!", "Please search your car location.");
					return;
				}
				// Missing address parts are stored as empty strings rather than null.
				editor.putString("ad_street", text(address.getThoroughfare()));
				editor.putString("ad_apt", text(address.getSubThoroughfare()));
				editor.putString("ad_city", text(address.getLocality()));
				editor.putString("ad_state", text(address.getAdminArea()));
				editor.putString("ad_zip", text(address.getPostalCode()));
				editor.putString("ad_country", text(address.getCountryName()));
				// Only latitude is stored here; longitude travels in the extras and in the
				// "lat,lon" string.
				editor.putString("lat", str_lat);
				// commit writes synchronously, so the values are saved before the next screen
				// starts.
				editor.commit();

				// The constant comes first, so a null calling type falls to the Add_Item_Final
				// branch.
				if ("Edit_Item_Listed".equals(str_calling_type)) {
					// The coordinate pair is passed both joined, as "lat,lon", and as separate
					// values.
					Edit_Item_Listed.ADDRESS_Listed.Address_details_Listed(text(address.getLocality()), text(address.getAdminArea()),
							text(address.getPostalCode()), str_address, str_lat + "," + str_lon, str_lat, str_lon);
					new Edit_Item_Listed.Async_Add_Location(str_address, str_lat + "," + str_lon).execute();
				} else {
					new Add_Item_Final.Async_Add_Location(str_address, str_lat + "," + str_lon).execute();
				}

				Intent int_confirm = new Intent(Add_Item_Location_Google.this, AddItem_EditLocation.class);
				int_confirm.putExtra("BUNDLE_P_ID", str_p_id);
				int_confirm.putExtra("Add_Adress_country_All_Main", str_address);
				// AddItem_EditLocation drops the last character of this one before showing it.
				int_confirm.putExtra("Add_Adress_country_All", str_address + ",");
				int_confirm.putExtra("Add_Adress_country", text(address.getCountryName()));
				int_confirm.putExtra("Add_Adress_lat", str_lat);
				int_confirm.putExtra("Add_Adress_lon", str_lon);
				int_confirm.putExtra("INTENT_LOC_CALLING_TYPE", str_calling_type);
				startActivity(int_confirm);
				overridePendingTransition(R.anim.enter, R.anim.exit);
				// Closing this screen means Back from the confirmation screen does not return to
				// the search.
				finish();
			}
		});
	}

	/**
	 * Turns a null Address part, which the geocoder may leave unset, into an empty string for the
	 * preferences and extras.
	 */
	static String text(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Looks up one match for the typed text. found is written in the background and reaches the
	 * activity's fields only in onPostExecute, on the main thread.
	 */
	class Async_Geocode extends AsyncTask<Void, Void, Boolean> {
		String query;
		Address found;

		Async_Geocode(String query) {
			this.query = query;
		}

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				List<Address> list = new Geocoder(Add_Item_Location_Google.this).getFromLocationName(query, 1);
				// Only a first result with a latitude counts. No result, no coordinates, or an
				// exception (such as no network) all give false.
				if (list != null && list.size() > 0 && list.get(0).hasLatitude()) {
					found = list.get(0);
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
				address = found;
				StringBuilder line = new StringBuilder();
				// Joins every address line with ", ": lines "12 Main St" and "Springfield" give
				// "12 Main St, Springfield". With no lines the loop does not run and the typed
				// query is used.
				for (int i = 0; i <= found.getMaxAddressLineIndex(); i++) {
					line.append(i > 0 ? ", " : "").append(found.getAddressLine(i));
				}
				str_address = line.length() > 0 ? line.toString() : query;
				str_lat = String.valueOf(found.getLatitude());
				str_lon = String.valueOf(found.getLongitude());
				Et_Address.setText(str_address);
				LatLng point = new LatLng(found.getLatitude(), found.getLongitude());
				// Clears earlier markers, including one from the incoming extras, so only the
				// current result shows.
				googleMap.clear();
				googleMap.addMarker(new MarkerOptions().position(point).title(str_address));
				googleMap.moveCamera(CameraUpdateFactory.newLatLng(point));
				googleMap.animateCamera(CameraUpdateFactory.zoomTo(16));
			} else {
				Alert("Oops!", "Location not found.");
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * A one-button dialog whose button only dismisses it.
	 */
	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(Add_Item_Location_Google.this);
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

	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_sub_details, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText(getString(R.string.edit_location));
		RelativeLayout back_layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView imageButton_back = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);
		// The back arrow image and its surrounding layout share this handler, so a tap on either
		// closes the screen with the reverse slide.
		View.OnClickListener back = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		};
		imageButton_back.setOnClickListener(back);
		back_layout.setOnClickListener(back);
		// Tints the standard back arrow for the home-as-up slot.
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
		// Home behaves like the custom back view: it finishes with the reverse slide animation.
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
		}
		return false;
	}
}
