/*
 * Shows the list of currencies and marks the one the user saved before, defaulting to USD. On the
 * first run with a connection, Async_Currency downloads the list, fills arraylist, copies each row
 * into the local currency_list table and then records a preference flag. Later runs see that flag
 * and use Async_CurrencyList_Db, which rebuilds arraylist from the table. Both tasks clear and
 * refill the same shared list and finish by binding a Currency_Adapter to it. Without a connection
 * only an alert is shown, even when the table is already filled.
 */
package com.ralsafen.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.adapter.Currency_Adapter;
import com.melberel.db.DBHelper;
import com.beltelin.Currency_Bean;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import com.melberel.iconstant.IConstant_WebService;

public class Currency_List extends ActionBarActivity {

	/**
	 * Both use the "Renters" preferences file; editor writes the flag that switches later loads to
	 * the database.
	 */
	private SharedPreferences.Editor editor;
	private SharedPreferences preferences;
	private SQLiteDatabase sql_db;
	private DBHelper helper;
	/**
	 * shared_currencylist holds the download flag and shared_currencylist_value holds the saved
	 * currency, read under the key "currency_valuw".
	 */
	String shared_currencylist, shared_currencylist_value;
	ActionBar actionBar;

	ColorDrawable colorDrawable = new ColorDrawable();

	ListView listview;

	ProgressBar bar;

	HttpClient httpclient;
	HttpGet httpget;
	HttpResponse response;

	/**
	 * Shared by both tasks; each one clears it in onPreExecute, so running a load again replaces
	 * the rows and never appends to them.
	 */
	ArrayList<Currency_Bean> arraylist = new ArrayList<Currency_Bean>();
	Currency_Adapter adapter;
	/**
	 * Passed to the adapter as the currency to mark; a saved non-empty value replaces "USD" in
	 * onCreate.
	 */
	String currency = "USD";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.currency_list);
		helper = new DBHelper(this);
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		shared_currencylist = preferences.getString("currency", "");
		shared_currencylist_value = preferences.getString("currency_valuw", "");
		Actionbar_Menu();
		init();
		if (!shared_currencylist_value.equals("")) {
			currency = shared_currencylist_value;
		}

		// Check Internet Connection; load from server the first time, then from the local database
		if (isConnectingToInternet()) {
			// An empty flag means no download has succeeded yet, so the list comes from the
			// server; otherwise it comes from the table.
			if (shared_currencylist.equals("")) {
				Async_Currency async_Currency= new Async_Currency();
				async_Currency.execute();
			} else {
				// The database task shows its own ProgressDialog, so the inline bar is hidden.
				bar.setVisibility(View.GONE);
				Async_CurrencyList_Db aSync_CurrencyList_Db = new Async_CurrencyList_Db();
				aSync_CurrencyList_Db.execute();
			}
		} else {
			alartmsg();
		}

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});

	}

	private void init() {
		listview = (ListView) findViewById(R.id.listView_currency);
		bar = (ProgressBar) findViewById(R.id.loading_image_activetab_progress_currency);

	}

	/**
	 * Replaces the action bar title with a custom layout, in which both the back image and the
	 * header finish the screen with the same slide animation.
	 */
	private void Actionbar_Menu() {

		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);

		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater mInflater = LayoutInflater.from(Currency_List.this);
		View mCustomView = mInflater.inflate(
				R.layout.custom_actionbar_sub_details_1, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText(getString(R.string.Currency_list));
		ImageView iamg_tip = (ImageView) mCustomView
				.findViewById(R.id.imageView1_sub_discover_share);
		iamg_tip.setVisibility(View.GONE);

		RelativeLayout relative_header = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_custom_action_bar_profile_editor_2);

		ImageView img_back = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);
		img_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		relative_header.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		// Tints the stock up arrow with the app blue before it is set as the home indicator.
		Drawable backArrow = getResources().getDrawable(
				R.drawable.abc_ic_ab_back_material);
		backArrow.setColorFilter(getResources().getColor(R.color.app_blue),
				PorterDuff.Mode.SRC_ATOP);

		actionBar.setHomeAsUpIndicator(backArrow);

		actionBar.setCustomView(mCustomView);

		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Home finishes the screen like the custom back button does; the method returns false for
	 * every item.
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

	/**
	 * Uses the same test as ConnectionDetector: an active network that is available and connected,
	 * and false on a missing network or any exception.
	 */
	public Boolean isConnectingToInternet() {
		boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();

			isConnected = activeNetwork != null && activeNetwork.isAvailable()
					&& activeNetwork.isConnected();
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.d("isConnected: ", isConnected + "");
		}
		return isConnected;
	}

	/**
	 * Unlike the other alerts, this one can be dismissed by tapping outside it.
	 */
	private void alartmsg_empty() {
		new AlertDialog.Builder(Currency_List.this)
				.setTitle("Rent A Car")
				.setMessage(getString(R.string.no_data_listing))
				.setCancelable(true)
				.setPositiveButton(getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();

	}

	// alert message method
	private void alartmsg() {
		new AlertDialog.Builder(Currency_List.this)
				.setTitle("Rent A Car")
				.setMessage(getString(R.string.check_internet_connection))
				.setCancelable(false)
				.setPositiveButton(getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();

	}

	// NO data Alert Message1

	private void alartmsg_no_data() {
		new AlertDialog.Builder(Currency_List.this)
				.setTitle(getString(R.string.server_error1))
				.setMessage(getString(R.string.server_encountered))
				.setCancelable(false)
				.setPositiveButton(getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();

	}

	// Async Class For Currency List (server)
	class Async_Currency extends AsyncTask<Void, Void, Boolean> {
		/**
		 * status is true after a 200 reply is parsed; status_empty is true only when "list_values"
		 * held at least one entry, so true means the list is not empty.
		 */
		boolean status = false, status_empty = false;
		int status1,count;

		String url = IConstant_WebService.currency_list;

		@Override
		protected void onPreExecute() {
			// Tints the spinner and empties the shared list before loading starts.
			bar.setVisibility(View.VISIBLE);
			bar.getIndeterminateDrawable().setColorFilter(
					Color.parseColor("#80DAEB"), PorterDuff.Mode.MULTIPLY);
			arraylist.clear();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			// Execute Currency url
			try {

				Log.e("Currency_Url--->", "" + url);

				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				// Any other status code leaves status false, which leads to the server error
				// message.
				if (status1 == 200) {
					HttpEntity httpEntity = response.getEntity();
					String json = EntityUtils.toString(httpEntity);
					// Keeps only the text from the first "{" through the last "}", so for
					// "ab{...}cd" it parses "{...}"; a reply with no braces throws, and the catch
					// below leaves status false.
					JSONObject js = new JSONObject(json.substring(
							json.indexOf("{"), json.lastIndexOf("}") + 1));
					JSONArray json_array = js.getJSONArray("list_values");
					Log.d("Json_Array_currency-------->", "" + json_array);
					if (json_array.length() > 0) {
						
						for (int i = 0; i < json_array.length(); i++) {
							
							// Each entry needs currency_type, country_symbols and id; a missing
							// key throws and ends the whole load with status false.
							JSONObject json_object = json_array
									.getJSONObject(i);
							Currency_Bean h1 = new Currency_Bean();
							h1.setCurrency_Type(json_object
									.getString("currency_type"));
							h1.setCurrency_Symbol(json_object
									.getString("country_symbols"));
							h1.setId(json_object.getString("id"));
							arraylist.add(h1);
							String str_type = json_object.getString("currency_type");
							String str_symbol = json_object.getString("country_symbols");
							String str_id = json_object.getString("id");
							
							// Each entry is also inserted into the local table under the columns
							// type, symbol and id; once the flag is saved this download is not
							// repeated, so rows are not inserted a second time.
							ContentValues cv = new ContentValues();
							cv.put("type", str_type);
							cv.put("symbol", str_symbol);
							cv.put("id", str_id);

							sql_db = helper.getWritableDatabase();
							sql_db.insert("currency_list", null, cv);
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
				Log.d("Exception-------->", "" + e);
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Three outcomes: a non-empty list is shown and the flag is saved, an empty list shows
			// the no-data alert, and a failure shows a server error.
			if (result == true) {
				if (status_empty == true) {
					// A non-empty flag makes the next onCreate load from the table instead of the
					// server.
					editor.putString("currency", "currency_list");
					editor.commit();
					adapter = new Currency_Adapter(Currency_List.this,
							arraylist, currency);
					listview.setAdapter(adapter);
					bar.setVisibility(View.GONE);
				} else {
					bar.setVisibility(View.GONE);
					alartmsg_empty();
				}
			} else {
				bar.setVisibility(View.GONE);
				// Receives this activity together with the error title and message.
				new Site_not_avaliable(
						Currency_List.this,
						"Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}

			super.onPostExecute(result);
		}
	}

	class Async_CurrencyList_Db extends AsyncTask<Void, Void, Boolean> {
		int status1;
		/**
		 * A modal dialog that can't be cancelled and is dismissed in onPostExecute on both
		 * branches.
		 */
		private ProgressDialog progress = null;
		boolean status = false, status_empty = false;

		@Override
		protected void onPreExecute() {
			progress = ProgressDialog.show(Currency_List.this, null,
					Currency_List.this.getString(R.string.Getting_CurrencyList)
							+ " !!!");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setCancelable(false);
			progress.show();
			arraylist.clear();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			// Reads every row with no ordering, so rows come back in the table's own order.
			String selectQuery = "SELECT * FROM " + "currency_list";
			sql_db = helper.getWritableDatabase();
			Cursor cursor = null;
			try {
				cursor = sql_db.rawQuery(selectQuery, null);
				// looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						Currency_Bean h1 = new Currency_Bean();
						h1.setCurrency_Type(cursor.getString(cursor
								.getColumnIndex("type")));
						h1.setCurrency_Symbol(cursor.getString(cursor
								.getColumnIndex("symbol")));
						h1.setId(cursor.getString(cursor
								.getColumnIndex("c_id")));
						arraylist.add(h1);
					} while (cursor.moveToNext());

				}

			} finally {
				// The cursor is closed even if reading a row throws.
				if (cursor != null) {
					cursor.close();
				}
			}
			// An empty table still yields true, so an empty adapter is bound and no alert is
			// shown.
			status = true;
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				adapter = new Currency_Adapter(Currency_List.this, arraylist,currency);
				listview.setAdapter(adapter);
				progress.dismiss();
			} else {
				progress.dismiss();
			}
			super.onPostExecute(result);
		}
	}
}
