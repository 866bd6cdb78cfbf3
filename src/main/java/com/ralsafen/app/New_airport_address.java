/*
 * Values passed in the extras are shown at once. Async_Load then replaces the airport list with
 * the server's and fills only the values that are still empty. Add appends an airport locally.
 * shown keeps the last drawn size, so only a size change reported by Airport_Adapter causes a
 * redraw. Done copies the two edit boxes into the shared strings and Async_Save posts them with
 * the whole list; on success the values go back to the caller through setResult. airport_list is
 * the one list shared by the adapter, the load, Add and the save.
 */
package com.ralsafen.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltelin.Airport;
import com.melberel.adapter.Airport_Adapter;
import com.melberel.iconstant.AirportAdapterInterface;
import com.melberel.imageloader.ExpandableHeightListView;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery settings of a listing: price for delivery to the renter's location, maximum coverage
 * distance and the airport pick-up addresses (each with a price or "Free"). Current values come
 * from the caller's extras or product_edit; Done posts them to mobile_update_list and returns
 * price_location, key_mileage and maximum_coverage_km.
 */
public class New_airport_address extends ActionBarActivity implements AirportAdapterInterface {
	ActionBar actionBar;
	ColorDrawable colorDrawable = new ColorDrawable();
	Common_Loader custom_common_loader;
	SharedPreferences preferences;
	EditText Et_Price_Location, Et_Coverage, Et_Airport_Address, Et_Airport_Price;
	TextView Tv_Currency, Tv_Unit;
	Button Btn_Add;
	ExpandableHeightListView List_Airports;
	Airport_Adapter adapter;
	/**
	 * The list the adapter was built with; the load replaces its contents in place, so every
	 * adapter made here keeps showing this same object.
	 */
	ArrayList<Airport> airport_list = new ArrayList<Airport>();
	/**
	 * Size of the list at the last redraw; a report with the same size causes no redraw.
	 */
	int shown = 0;
	/**
	 * An empty string means the caller did not send the value; Async_Load fills only those, so
	 * values sent by the caller take precedence.
	 */
	String str_p_id = "", currency_sym = "", Mileage = "", str_max_coverage_km = "", str_price_location = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_airport_address);
		custom_common_loader = new Common_Loader(this);
		preferences = getSharedPreferences("Renters", MODE_PRIVATE);
		Et_Price_Location = (EditText) findViewById(R.id.airport_price_location);
		Et_Coverage = (EditText) findViewById(R.id.airport_coverage);
		Et_Airport_Address = (EditText) findViewById(R.id.airport_new_address);
		Et_Airport_Price = (EditText) findViewById(R.id.airport_new_price);
		Tv_Currency = (TextView) findViewById(R.id.airport_currency);
		Tv_Unit = (TextView) findViewById(R.id.airport_unit);
		Btn_Add = (Button) findViewById(R.id.airport_add);
		List_Airports = (ExpandableHeightListView) findViewById(R.id.airport_list);
		List_Airports.setExpanded(true);
		Actionbar_Menu();

		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Add_Item_Final sends PROPERTY_ID and the current values, Edit_Item_Listed only BUNDLE_P_ID.
			str_p_id = b.getString("PROPERTY_ID", b.getString("BUNDLE_P_ID", ""));
			currency_sym = b.getString("currency_sym", "");
			Mileage = b.getString("key_mileage", "");
			str_max_coverage_km = b.getString("maximum_coverage_km", "");
			str_price_location = b.getString("price_location", "");
		}
		// Shows the extras right away; fields the caller left out stay blank until the load
		// finishes.
		show_values();
		// The adapter gets the symbol as it is now; an empty one is replaced after the load by a
		// new adapter over the same list.
		adapter = new Airport_Adapter(this, airport_list, this, currency_sym);
		List_Airports.setAdapter(adapter);
		// Started after the adapter is set, so onPostExecute always has an adapter to notify.
		new Async_Load().execute();

		// A price left empty or zero makes the airport free.
		Btn_Add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String address = Et_Airport_Address.getText().toString().trim();
				String price = Et_Airport_Price.getText().toString().trim();
				if (address.equals("")) {
					Alert("Oops!", "Please enter the airport address.");
					return;
				}
				Airport airport = new Airport();
				airport.setAddress(address);
				boolean free;
				try {
					// Example: "0.00" parses to 0 and gives Free with price "0"; "12.5" gives Paid
					// with "12.5"; "abc" shows the alert and adds nothing.
					free = price.equals("") || Double.parseDouble(price) == 0;
				} catch (NumberFormatException e) {
					Alert("Oops!", "Please enter a valid price.");
					return;
				}
				airport.setPay_option(free ? "Free" : "Paid");
				// A paid price is kept exactly as typed, e.g. "12.50" stays "12.50".
				airport.setPrice(free ? "0" : price);
				airport_list.add(airport);
				// shown is updated before the redraw, so the adapter's next report matches it and
				// causes no second redraw.
				shown = airport_list.size();
				adapter.notifyDataSetChanged();
				Et_Airport_Address.setText("");
				Et_Airport_Price.setText("");
			}
		});
	}

	/**
	 * Copies the four shared strings into the views; called after the extras are read and again
	 * after the load.
	 */
	void show_values() {
		Et_Price_Location.setText(str_price_location == null ? "" : str_price_location);
		Et_Coverage.setText(str_max_coverage_km == null ? "" : str_max_coverage_km);
		Tv_Currency.setText(currency_sym);
		Tv_Unit.setText(Mileage);
	}

	/** Airport_Adapter reports the list after each bind and after a removal; only a removal needs a redraw. */
	@Override
	public void notifyAirport_Address(ArrayList<Airport> list) {
		// Example: shown is 3, the adapter removes an item and reports 2, so the view redraws and
		// shown becomes 2; a later report of 2 after a bind does nothing.
		if (list.size() != shown) {
			shown = list.size();
			adapter.notifyDataSetChanged();
		}
	}

	/** Reads the listing's current airports (and the values a caller did not send) from product_edit. */
	class Async_Load extends AsyncTask<Void, Void, Boolean> {
		ArrayList<Airport> loaded = new ArrayList<Airport>();
		JSONObject product;
		/**
		 * Built when the task object is created, so str_p_id must already be set; the currency
		 * code is read from Renters under "currency_valuw".
		 */
		String url = "http://rentacar.example/json/product_edit?p_id=" + str_p_id + "&code=" + preferences.getString("currency_valuw", "");

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
				if (response.getStatusLine().getStatusCode() == 200) {
					String data = EntityUtils.toString(response.getEntity());
					// Keeps only the text from the first "{" to the last "}"; a body with no
					// braces makes substring throw, and the catch returns false.
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
					JSONArray jarray = jsono.getJSONArray("airport_data");
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject object = jarray.getJSONObject(i);
						Airport airport = new Airport();
						airport.setAddress(object.getString("address"));
						airport.setPay_option(object.getString("pay_values"));
						airport.setPrice(object.getString("price_values"));
						// Rows with an empty address are dropped.
						if (!airport.getAddress().equals("")) {
							loaded.add(airport);
						}
					}
					// A missing "product" key throws here, so the whole load returns false and the
					// airports parsed above are not used.
					JSONArray products = jsono.getJSONArray("product");
					if (products.length() > 0) {
						product = products.getJSONObject(0);
					}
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
				try {
					if (product != null) {
						// Each value is filled only when it is null or empty, so values the caller
						// sent are kept.
						if (str_max_coverage_km == null || str_max_coverage_km.equals("")) str_max_coverage_km = product.getString("coverage_limit");
						if (str_price_location == null || str_price_location.equals("")) str_price_location = product.getString("price_at_location");
						if (Mileage == null || Mileage.equals("")) Mileage = product.getString("mileage_in");
						// The symbol is passed when the adapter is built, so a new adapter is made
						// over the same list to show it.
						if (currency_sym.equals("")) {
							currency_sym = product.getString("currencySymbol");
							adapter = new Airport_Adapter(New_airport_address.this, airport_list, New_airport_address.this, currency_sym);
							List_Airports.setAdapter(adapter);
						}
						// A failing read here is caught inside, so the list update below still
						// runs.
						show_values();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Replaces the list with the server's, dropping any airport added with Add before
				// the load finished.
				airport_list.clear();
				airport_list.addAll(loaded);
				shown = airport_list.size();
				adapter.notifyDataSetChanged();
			}
			super.onPostExecute(result);
		}
	}

	/** Saves the delivery settings; the airports go as address[n], pay_type[n], price[n] from 1. */
	class Async_Save extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Starts as "data", which matches neither known status, so a response without a usable
		 * status ends in the server error branch.
		 */
		String Res_Msg = "data";
		String url = "https://rentacar.example/json/mobile_update_list";

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				HttpPost httppost = new HttpPost(url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("P_Id", str_p_id));
				nameValuePairs.add(new BasicNameValuePair("price_at_location", str_price_location));
				nameValuePairs.add(new BasicNameValuePair("maximum_coverage_km", str_max_coverage_km));
				// Keys are numbered from 1, e.g. two airports give address[1], pay_type[1],
				// price[1], address[2], pay_type[2], price[2].
				for (int i = 0; i < airport_list.size(); i++) {
					nameValuePairs.add(new BasicNameValuePair("address[" + (i + 1) + "]", airport_list.get(i).getAddress()));
					nameValuePairs.add(new BasicNameValuePair("pay_type[" + (i + 1) + "]", airport_list.get(i).getPay_option()));
					nameValuePairs.add(new BasicNameValuePair("price[" + (i + 1) + "]", airport_list.get(i).getPrice()));
				}
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
				HttpResponse response = new DefaultHttpClient().execute(httppost);
				if (response.getStatusLine().getStatusCode() == 200) {
					String data = EntityUtils.toString(response.getEntity());
					Res_Msg = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1)).getString("status");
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
			// Only the exact status "successfully added" counts. Mileage is not posted but is
			// returned as it is shown, alongside the two saved values.
			if (result && Res_Msg.equals("successfully added")) {
				Intent returnIntent = new Intent();
				returnIntent.putExtra("price_location", str_price_location);
				returnIntent.putExtra("key_mileage", Mileage);
				returnIntent.putExtra("maximum_coverage_km", str_max_coverage_km);
				setResult(RESULT_OK, returnIntent);
				finish();
				overridePendingTransition(R.anim.enter, R.anim.exit);
			} else if (result && Res_Msg.equals("failed")) {
				Alert("Failed!", "");
			} else {
				// Reached on a network error, a non-200 reply, a body that cannot be parsed or any
				// status other than the two above.
				new Site_not_avaliable(New_airport_address.this, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * A one-button dialog; OK only closes it.
	 */
	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(New_airport_address.this);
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
	 * A custom bar titled "Delivery": its back layout finishes without saving, and Done checks the
	 * input and then saves.
	 */
	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_new_layout, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__dis);
		mTitleTextView.setText("Delivery");
		RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_editor_2);
		layout.setVisibility(View.VISIBLE);
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		Button imageButton_done = (Button) mCustomView.findViewById(R.id.done);
		imageButton_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Done first copies the edit boxes into the shared fields, so the post sends what
				// is on screen; coverage is required, while the delivery price may be left empty.
				str_price_location = Et_Price_Location.getText().toString().trim();
				str_max_coverage_km = Et_Coverage.getText().toString().trim();
				if (str_max_coverage_km.equals("")) {
					Alert("Please enter maximum coverage", "");
				} else {
					new Async_Save().execute();
				}
			}
		});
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
			// The up arrow leaves without saving and without setting a result.
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
		}
		return false;
	}
}
