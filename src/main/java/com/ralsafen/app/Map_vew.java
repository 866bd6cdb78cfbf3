package com.ralsafen.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melberel.map.GPSTracker;

/**
 * Map of a trip's place from the invoice. DIRECTION "ROUTE_PATH" shows the place and the current
 * location on the map; "GO_DIRECTION" hands the route from the current location (saddr) to the place
 * (daddr) to a maps app, and falls back to the map when none is installed.
 */
public class Map_vew extends ActionBarActivity {
	GoogleMap googleMap;
	GPSTracker gps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_vew);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.location));
		Bundle bundle = getIntent().getExtras();
		String direction = "";
		double latitude, longitude;
		try {
			direction = bundle.getString("DIRECTION", "");
			latitude = Double.parseDouble(bundle.getString("LATITUDE", ""));
			longitude = Double.parseDouble(bundle.getString("LONGTITUDE", ""));
		} catch (Exception e) {
			// The invoice may not have loaded its coordinates yet.
			Toast.makeText(this, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		gps = new GPSTracker(Map_vew.this);
		boolean current = gps.canGetLocation() && gps.getLatitude() != 0.0;
		if (direction.equals("GO_DIRECTION")) {
			String saddr = current ? "saddr=" + gps.getLatitude() + "," + gps.getLongitude() + "&" : "";
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?" + saddr + "daddr=" + latitude + "," + longitude)));
				finish();
				return;
			} catch (ActivityNotFoundException e) {
			}
		}
		googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map_vew_map)).getMap();
		LatLng place = new LatLng(latitude, longitude);
		googleMap.addMarker(new MarkerOptions().position(place));
		if (current) {
			googleMap.addMarker(new MarkerOptions().position(new LatLng(gps.getLatitude(), gps.getLongitude())).title(getString(R.string.your_location)));
		}
		googleMap.moveCamera(CameraUpdateFactory.newLatLng(place));
		googleMap.animateCamera(CameraUpdateFactory.zoomTo(12));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
