/*
 * An Android screen for editing a listing's per-day, per-week and per-month prices, its currency
 * and its instant-booking flag. init fills the screen from the launching intent's extras, and
 * onCreate then starts Async_currency when online, which loads the currency list into the spinner
 * and the lists behind the currency dialog. The spinner, the dialog, the radio buttons and the
 * tick/cross toggle all write into shared str_* fields. The Done button copies the edit texts into
 * those fields and starts Async_Add, which posts them to the server. On a "successfully added"
 * reply, the screen returns the values to the caller with RESULT_OK and finishes.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.melberel.adapter.Currency_Adapter_pricing;
import com.beltelin.Curr_symbol_bean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pushnotification.Network_Connection_Check;

public class Pricing extends ActionBarActivity implements
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Created in init(), so it is null until init() has run; both the connectivity check in
	 * onCreate and the Done button read it.
	 */
	Network_Connection_Check check_connection;
	EditText ed_perday, ed_perweek, ed_permonth;
	Common_Loader custom_common_loader;
	/**
	 * The str_* fields hold the values being edited: they start from the intent extras, are
	 * overwritten by the pickers and edit texts, are sent by Async_Add and are echoed back in the
	 * result intent.
	 */
	String str_p_id, str_perday = "", str_airport;
	ActionBar actionBar;
	String str_perweek = "", str_permonth = "", str_currency,
			str_currency_symbol;
	TextView txt_per_day, txt_per_week, txt_permonth;
	RelativeLayout rel_currency;
	TextView txt_currency, txt_cur_sym;
	Spinner spin_cur_symbol;
	RadioButton instant_yes, instant_no;
	ColorDrawable colorDrawable = new ColorDrawable();
	TextView imageButton_done;
	RelativeLayout layout;
	/**
	 * arr_syms (currency types), arr_syms_sym (symbols) and arr_symbol (type/symbol beans) are
	 * appended in the same loop, so index i refers to the same currency in each; spinner positions
	 * over arr_syms are therefore used to index arr_symbol.
	 */
	ArrayList<String> arr_syms = new ArrayList<String>();
	ArrayList<String> arr_syms_sym = new ArrayList<String>();
	ArrayList<Curr_symbol_bean> arr_symbol = new ArrayList<Curr_symbol_bean>();
	String str_cur_symbol;
	Spinner sp;
	String selected;
	RelativeLayout rl_tick_image_for_insurance, rl_for_cross_for_insurance;
	int sp_position;
	/**
	 * Filled by init() with the 100 strings "1" through "100".
	 */
	ArrayList<String> arrayList_maximum_cov_km = new ArrayList<String>();
	String str_address,str_loaction,str_maximum_coverage_km = "";
	/**
	 * Defaults to "no"; later it holds whichever of "Yes" or "no" the last toggle or radio button
	 * wrote.
	 */
	String str_instant_booking = "no",str_per_day_mileage = "",str_per_week_mileage = "";
	String str_per_month_mileage = "",str_extra_fee_for_additional_mileage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_pricing);
		custom_common_loader = new Common_Loader(this);

		// Actionbar_Menu may run first because its Done listener reads check_connection only when
		// clicked; init() must run before the next check, which dereferences check_connection.
		Actionbar_Menu();
		init();

		// Without a connection no currency list is loaded, so the spinner stays empty and the
		// currency dialog never opens, because arr_syms stays empty.
		if (check_connection.isConnectingToInternet()) {
			Async_currency curr = new Async_currency();
			curr.execute();
		}
						
		spin_cur_symbol
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {

						// pos is a position in the spinner's arr_syms adapter, and it is valid for
						// arr_symbol because both lists are built in the same order.
						if (arr_symbol.size() > 0) {

							str_currency_symbol = arr_symbol.get(pos)
									.getCountry_symbols(); 
							System.out.println("----Currecncy Symbol------>"
									+ str_currency_symbol);						
							txt_cur_sym.setText(str_currency_symbol);
							txt_per_day.setText(str_currency_symbol);
							txt_per_week.setText(str_currency_symbol);
							txt_permonth.setText(str_currency_symbol);

						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// The dialog opens only after Async_currency has put at least one currency into arr_syms.
		rel_currency.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (arr_syms.size() > 0) {

					new_currency(arr_syms);
				}
			}
		});
		
		// The tick and cross layouts work as a two-state toggle: tapping the visible tick shows
		// the cross and stores "no", and the handler below does the reverse with "Yes". Neither
		// handler changes the radio buttons.
		rl_tick_image_for_insurance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				rl_tick_image_for_insurance.setVisibility(View.GONE);
				rl_for_cross_for_insurance.setVisibility(View.VISIBLE); 
				
				System.out.println("==status_type==before==="+str_instant_booking);
				str_instant_booking = "no";		
				System.out.println("==status_type==after==="+str_instant_booking);
				
			}
		});

		rl_for_cross_for_insurance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				rl_tick_image_for_insurance.setVisibility(View.VISIBLE);
				rl_for_cross_for_insurance.setVisibility(View.GONE);
				
				System.out.println("==status_type==before=1=="+str_instant_booking);
				
				str_instant_booking = "Yes";
				
				System.out.println("==status_type==after==1="+str_instant_booking);
				
			}
		});

	}

	/**
	 * Binds the views, copies the intent extras into the str_* fields and restores the price
	 * fields, currency labels and instant-booking state from them.
	 */
	public void init() {
		
		rl_tick_image_for_insurance = (RelativeLayout) findViewById(R.id.rl_tick_image_for_insurance);
		rl_for_cross_for_insurance = (RelativeLayout) findViewById(R.id.rl_cross_image_for_insurance);
		
		// The cross starts visible, so the toggle shows "no" unless the extras say "yes" below.
		rl_for_cross_for_insurance.setVisibility(View.VISIBLE);
		
		TextView title_act_bar = (TextView) findViewById(R.id.textView__custom_action_bar_sub_dis);
		title_act_bar.setText("Pricing");
		
		
		imageButton_done = (TextView) findViewById(R.id.done);
		layout = (RelativeLayout) findViewById(R.id.relative_editor_2);

		instant_yes = (RadioButton) findViewById(R.id.instant_yes);
		instant_no = (RadioButton) findViewById(R.id.instant_no);

		instant_yes.setOnCheckedChangeListener(this);
		instant_no.setOnCheckedChangeListener(this);

		ed_perday = (EditText) findViewById(R.id.edittext_perday);
		ed_perweek = (EditText) findViewById(R.id.edittext_perweek);
		ed_permonth = (EditText) findViewById(R.id.edittext_permonth);

		rel_currency = (RelativeLayout) findViewById(R.id.rell_currency);
		txt_currency = (TextView) findViewById(R.id.txt_v_curr);
		
		spin_cur_symbol = (Spinner) findViewById(R.id.spinner_currency);
		
		spin_cur_symbol.getBackground().setColorFilter(
				getResources().getColor(R.color.app_blue),
				PorterDuff.Mode.SRC_ATOP);
		
		txt_cur_sym = (TextView) findViewById(R.id.txtview_currency);
		txt_per_day = (TextView) findViewById(R.id.perday_symbol);
		txt_per_week = (TextView) findViewById(R.id.perweek_symbol);
		txt_permonth = (TextView) findViewById(R.id.permonth_symbol);
		check_connection = new Network_Connection_Check(Pricing.this);

		Bundle bundle = getIntent().getExtras();

		// Without extras, the fields keep their defaults: empty prices, "no" for instant booking,
		// and null id and currency.
		if (bundle != null) {
			str_p_id = bundle.getString("BUNDLE_P_ID");
			str_perday = bundle.getString("day_price");
			str_perweek = bundle.getString("week_price");
			str_permonth = bundle.getString("month_price");
			str_currency = bundle.getString("currency");
			str_currency_symbol = bundle.getString("currency_sym");
			str_instant_booking = bundle.getString("instantbook");

			System.out.println("--------tttttvurremcy------->" + str_currency);
			System.out.println("--------->");
			System.out.println("============="+"==str_instant_booking=="+str_instant_booking);

		}

		// Without a symbol extra, the four symbol labels keep their layout text.
		if (str_currency_symbol != null) {
			txt_cur_sym.setText(str_currency_symbol);
			txt_per_day.setText(str_currency_symbol);
			txt_per_week.setText(str_currency_symbol);
			txt_permonth.setText(str_currency_symbol);
		}
		
		// The match is case-insensitive, so both "Yes" and "yes" select this branch. setChecked
		// fires onCheckedChanged, which also rewrites str_instant_booking.
		if (str_instant_booking.equalsIgnoreCase("yes")) {
			rl_tick_image_for_insurance.setVisibility(View.VISIBLE);
			rl_for_cross_for_insurance.setVisibility(View.GONE);
			
			instant_yes.setChecked(true);
			instant_no.setChecked(false);
		}
		// Any value other than yes/no matches neither branch and leaves both radio buttons and
		// layouts as they were.
		if (str_instant_booking.equalsIgnoreCase("no")) {
			rl_tick_image_for_insurance.setVisibility(View.GONE);
			rl_for_cross_for_insurance.setVisibility(View.VISIBLE);
			
			instant_yes.setChecked(false);
			instant_no.setChecked(true);
		}

		// Normalises the stored flag to the lowercase "no" whenever the no button ended up
		// checked.
		if (instant_no.isChecked()) {
			str_instant_booking = "no";
		} 

		System.out.println("str_perweek:" + str_perweek + "str_permonth:"
				+ str_permonth);

		System.out.println("currency:" + str_currency);
		txt_currency.setText(str_currency);

		// Prices are written only when non-empty, so empty prices leave the edit texts untouched.
		if (str_perday != null
				&& !str_perday.equalsIgnoreCase("")) {
			ed_perday.setText(str_perday);
		}

		if (str_perweek != null
				&& !str_perweek.equalsIgnoreCase("")) {
			ed_perweek.setText(str_perweek);
		}

		if (str_permonth != null
				&& !str_permonth.equalsIgnoreCase("")) {
			ed_permonth.setText(str_permonth);
		}
		
		arrayList_maximum_cov_km.clear();

		// The loop runs for i = 1..100 and adds 100 entries in ascending order.
		for (int i = 1; i <= 100; i++) {

			String str_max_cov_km = String.valueOf(i);
			arrayList_maximum_cov_km.add(str_max_cov_km);

		}
		
		// Tapping this layout closes the screen with the slide-out animation and returns no
		// result.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		
	}

	/**
	 * Keeps the two radio buttons mutually exclusive by hand. For example, checking instant_yes
	 * unchecks instant_no; that fires this callback again with isChecked false, which is ignored,
	 * and the flag ends as "Yes".
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		switch (buttonView.getId()) {

		case R.id.instant_yes:
			if (isChecked) {
				instant_no.setChecked(false);
				str_instant_booking = "Yes";
			}

			break;
		case R.id.instant_no:
			if (isChecked) {
				instant_yes.setChecked(false);
				str_instant_booking = "no";
			}
			break;
		}

	}

	/**
	 * Installs a custom action-bar view with an "Edit Price" title, a close area and the Done
	 * button, plus a tinted up arrow.
	 */
	private void Actionbar_Menu() {

		actionBar = getSupportActionBar();
		actionBar.show();
		
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_new_layout, null);

		TextView txt_titl = (TextView) mCustomView
				.findViewById(R.id.textView__dis);

		txt_titl.setText("Edit Price");

		// This local copy shadows the field of the same name and refers to the custom view's
		// layout, not the activity content.
		RelativeLayout layout = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_editor_2);
		
		layout.setVisibility(View.VISIBLE);

		Button imageButton_done = (Button) mCustomView
				.findViewById(R.id.done);

		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		// Done reads all three prices at click time. Only the per-day price is required; empty
		// week or month prices are sent as empty strings.
		imageButton_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(check_connection.isConnectingToInternet())
				{
				str_perday = ed_perday.getText().toString();
				str_perweek = ed_perweek.getText().toString();
				str_permonth = ed_permonth.getText().toString();

				System.out.println("-----str currency------->" + str_currency);
				
				if (str_perday.equalsIgnoreCase("")
						|| str_perday.equalsIgnoreCase(null)) {

					Alert("Please enter per day price", "");
				} else {

					Async_Add add = new Async_Add();
					add.execute();
				}
			}
				else
				{
					Alert("Internet not Available","Please check yout intenert connection.") ;
				}
			}

		});

		// The stock back arrow is tinted app_blue before it becomes the up indicator.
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
	 * Home closes the screen like the close area. The method returns false in every case,
	 * including after handling home.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int type = item.getItemId();
		switch (type) {

		case android.R.id.home:

			System.out.println("=========clicked==me");
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);

			break;
		}
		return false;
	}

	/**
	 * Shows the currency list in a dialog. The adapter is built from arr_syms and arr_symbol, so a
	 * row position indexes arr_symbol directly.
	 */
	public void new_currency(final ArrayList<String> Array_List) {

		final Dialog dialog = new Dialog(Pricing.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_listing);
		dialog.show();

		ListView list_common = (ListView) dialog
				.findViewById(R.id.listView_currency);
		TextView v1 = (TextView) dialog.findViewById(R.id.txt_vv);

		Currency_Adapter_pricing adapter = new Currency_Adapter_pricing(
				Pricing.this, arr_syms, arr_symbol);
		list_common.setAdapter(adapter);
		dialog.show();

		list_common.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// A pick updates all four symbol labels and the currency text, and stores the type
				// in str_currency, which Async_Add sends as P_Currency.
				if (arr_symbol.size() > 0) {

					str_currency_symbol = arr_symbol.get(position)
							.getCountry_symbols();

					String cur_value = arr_symbol.get(position)
							.getCurrency_type();
					
					System.out.println("----Currecncy Symbol------>"
							+ str_currency_symbol);					
					
					txt_cur_sym.setText(str_currency_symbol);
					txt_per_day.setText(str_currency_symbol);
					txt_per_week.setText(str_currency_symbol);
					txt_permonth.setText(str_currency_symbol);
					txt_currency.setText(cur_value);
										
					str_currency = cur_value;
									
					dialog.dismiss();

				}

			}
		});

	}


	/**
	 * Posts the edited prices, currency and flag as a form. The task returns true only when the
	 * reply is HTTP 200 and carries a JSON "status"; that status is handed to onPostExecute
	 * through Res_Msg.
	 */
	class Async_Add extends AsyncTask<Object, Void, Boolean> {
		private ProgressDialog progress = null;
		boolean status = false;
		boolean status_empty = false;
		String data = null;
		HttpResponse response_add;
		DefaultHttpClient httpclient_add;
		HttpPost httppost_add;
		/**
		 * The initial value matches neither reply that onPostExecute checks for.
		 */
		String Res_Msg = "data";
		String url = "https://rentacar.example/json/mobile_update_list";
		int status1;

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Object... obj) {
			try {

			    Log.e("Add---Url------>", "" + url);

				httpclient_add = new DefaultHttpClient();
				httppost_add = new HttpPost(url);

				// Six form pairs are added; the capacity of 10 only pre-sizes the list.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						10);

				nameValuePairs.add(new BasicNameValuePair("P_Id",
						str_p_id));
				nameValuePairs.add(new BasicNameValuePair("P_Currency",
						str_currency));
				nameValuePairs.add(new BasicNameValuePair("P_Price",
						str_perday));
				nameValuePairs.add(new BasicNameValuePair("price_perweek",
						str_perweek));
				nameValuePairs.add(new BasicNameValuePair("price_permonth",
						str_permonth));		
				nameValuePairs.add(new BasicNameValuePair(
						"instant_booking", str_instant_booking));

				System.out.println("------P_Id------->" + str_p_id);
				System.out.println("------P_Currency------->" + str_currency);
				System.out.println("------P_Price------->" + str_perday);
				System.out.println("------price_perweek------->" + str_perweek);
				System.out.println("------price_permonth-------->" + str_permonth);
				System.out.println("------price_at_location------>" + str_loaction);
				System.out.println("------maximum_coverage_km------->" + str_maximum_coverage_km);
				System.out.println("------per_day_mileage------>" + str_per_day_mileage);
				System.out.println("------per_week_mileage------->" + str_per_week_mileage);
				System.out.println("------per_month_mileage------>" + str_per_month_mileage);
				System.out.println("------extra_fee_additional_mileage------>" + str_extra_fee_for_additional_mileage);
				System.out.println("------instant_booking------->" + str_instant_booking);

				httppost_add.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse response = httpclient_add.execute(httppost_add);

				// This local status1 shadows the field of the same name, which stays 0.
				int status1 = response.getStatusLine().getStatusCode();

				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
				
					Log.e("data-------->", "" + data);

					JSONObject jsono = new JSONObject(data);

					// getString throws JSONException when "status" is absent, so status is still
					// false when the catch below runs.
					Res_Msg = jsono.getString("status");
				
					Log.e("jsono---=------>", "" + jsono);
					Log.e("Res---Res------>", "" + Res_Msg);

					// status becomes true only after the whole reply has parsed, so every caught
					// exception leaves the result false.
					status = true;
					status_empty = true;
				
				} else {
					status_empty = false;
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
				// The connection manager is shut down on success and on failure alike.
				if (httpclient_add != null) {
					httpclient_add.getConnectionManager().shutdown();
				}
			}

			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Four outcomes: true with "successfully added" returns the values and finishes; true
			// with "failed" shows an alert; true with any other status only hides the loader and
			// keeps the screen; false shows "Failed!".
			if (result == true) {

				if (Res_Msg.equals("successfully added")) {

					custom_common_loader.dismiss();
					
					// The result keys mirror the extras that init() reads, so the caller can pass
					// them straight back in.
					Intent returnIntent = new Intent();
					returnIntent.putExtra("currency_sym", str_currency_symbol);
					System.out.println("----Currecncy Symbol---goms--->"+ str_currency_symbol);
					returnIntent.putExtra("day_price", str_perday);
					returnIntent.putExtra("week_price", str_perweek);
					returnIntent.putExtra("month_price", str_permonth);
					returnIntent.putExtra("instantbook", str_instant_booking);
					returnIntent.putExtra("currency_sym", str_currency_symbol);
					returnIntent.putExtra("currency", str_currency);
					
					setResult(RESULT_OK, returnIntent);
					finish();

					overridePendingTransition(R.anim.enter, R.anim.exit);
				} else if (Res_Msg.equals("failed")) {
					custom_common_loader.dismiss();

					Alert("Failed!", "");
				} else {
					custom_common_loader.dismiss();
				}
			} else {
				custom_common_loader.dismiss();
				Alert("Failed!", "");
			}

			super.onPostExecute(result);
		}

	}

	/**
	 * Shows a PkDialog with the given title and message and a single OK button that dismisses it.
	 */
	private void Alert(String title, String alert) {

		final PkDialog mDialog = new PkDialog(Pricing.this);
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
	 * Fetches the currency list, appends each entry to arr_symbol, arr_syms and arr_syms_sym, then
	 * fills the spinner and preselects the current currency.
	 */
	class Async_currency extends AsyncTask<Void, Void, Boolean> {

		DefaultHttpClient httpclient;
		HttpGet httpget;
		HttpPost httppost;
		HttpResponse response;
		boolean status = false;
		boolean status_empty = false;
		String url = "http://rentacar.example/json/currency_values";

		int count;
		int status1;
		private ProgressDialog progress = null;

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			try {

				Log.e("list_car--->", "" + url);
				
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);

				status1 = response.getStatusLine().getStatusCode();

				Log.e("Status-------->", "" + status1);

				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);

					JSONObject jsono = new JSONObject(data);
					JSONArray jarray_cartypes = jsono.getJSONArray("list_values");
					
					System.out.println("----------------jarray_cartypes------------->"
									+ jarray_cartypes);

					Log.e("Json_Array_car_types-------->", ""+ jarray_cartypes);

					// An empty list still counts as success, but the spinner then gets no adapter.
					if (jarray_cartypes.length() > 0) {

						for (int i = 0; i < jarray_cartypes.length(); i++) {
							// getString runs for both keys before anything is appended, so an
							// entry missing a key throws before the three lists diverge.
							JSONObject object = jarray_cartypes.getJSONObject(i);

							Curr_symbol_bean sym = new Curr_symbol_bean();						
							sym.setCurrency_type(object.getString("currency_type"));
							sym.setCountry_symbols(object.getString("country_symbols"));
							arr_symbol.add(sym);
																				
							arr_syms.add(object.optString("currency_type"));
							arr_syms_sym.add(object.optString("country_symbols"));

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
				e.printStackTrace();

				Log.e("Exception-------->", "" + e);
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result == true) {

				System.out.println("----------------arr_symbol----------------->"
								+ arr_symbol.size());
				
				// status holds the same value that was returned as result, so this test repeats
				// the outer one.
				if (status == true) {

					custom_common_loader.dismiss();

					if (arr_syms.size() > 0) {
						ArrayAdapter<String> ad = new ArrayAdapter<String>(
								Pricing.this,
								android.R.layout.simple_spinner_dropdown_item,
								arr_syms);
						spin_cur_symbol.setAdapter(ad);

						// Preselects the spinner at the position of the currency from the extras.
						// The resulting selection callback also refreshes the symbol labels from
						// arr_symbol.
						if (str_currency != null
								&& !str_currency.equalsIgnoreCase("")) {

							 sp_position = ad.getPosition(str_currency);
							System.out.println("==sp_position========"+sp_position);
							spin_cur_symbol.setSelection(sp_position);
						}

					}

				} else {

					custom_common_loader.dismiss();
				}

			} else {
				custom_common_loader.dismiss();
			}

			super.onPostExecute(result);
		}
	}

}
