/*
 * Shows a list of popular rental listings fetched from a remote JSON endpoint, with a no-internet
 * panel and a refresh control. onCreateView reads the stored email and currency code from the
 * "Renters" preferences, sets up the custom action bar and views, and starts an Async_YourTrip
 * task when a network is connected. The task downloads and parses the list off the UI thread. Its
 * onPostExecute then copies the parsed beans into arraylist and binds a fresh Popular_Adapter to
 * the static list view. Tapping a row opens a detail screen for that listing's id, and
 * onDestroyView aborts the pending request and cancels the task.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.melberel.adapter.Popular_Adapter;
import com.beltelin.Discover_Detail_Bean;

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

public class Popular extends Fragment {

	/**
	 * Static, so the reference is shared by every instance of this fragment; onDestroyView sets it
	 * to null once the view is torn down.
	 */
	static ObservableListView Listview;
	private ActionBar actionBar;
	private ImageView Iv_Refresh;
	ColorDrawable colorDrawable = new ColorDrawable();
	RelativeLayout Rl_No_Msg, Rl_No_Internet;
	Context context;
	Button add_property;
	ProgressWheel bar;
	Async_YourTrip async_YourTrip;
	Popular_Adapter adapter;
	/**
	 * Backs the adapter and is filled only on the UI thread in onPostExecute; the background task
	 * gathers rows in its own list first.
	 */
	ArrayList<Discover_Detail_Bean> arraylist = new ArrayList<Discover_Detail_Bean>();
	HttpClient httpclient;
	HttpGet httpget;
	HttpGet httppost;
	HttpResponse response;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	String Email;
	Context ctx;
	Common_Loader custom_common_loader;
	/**
	 * The task appends this code to its request URL when the task object is constructed, so it
	 * must be set before each new Async_YourTrip().
	 */
	static String shared_currencylist_value;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.popular, container, false);
		context = getActivity();
		ctx = getContext();
		custom_common_loader = new Common_Loader(context);
		ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
		actionBar = actionBarActivity.getSupportActionBar();
		actionBar.show();
		preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Email = preferences.getString("UserEmail", "");
		shared_currencylist_value = preferences.getString("currency_valuw", "");
		Log.d("Email-------->", "" + Email);
		Custom_ActionBar();
		Fregment_Homepage.Trip_managment_state.meth("data");
		init(rootView);
		// A blank stored currency falls back to "USD" before any task builds its URL; for example,
		// a stored "  " trims to length 0 and becomes "USD".
		if (shared_currencylist_value.trim().length() <= 0) {
			shared_currencylist_value = "USD";
		}
		if (isConnectingToInternet()) {
			// arraylist is filled only where the adapter is assigned, so adapter is non-null
			// whenever this list is non-empty, and the else branch can call notifyDataSetChanged.
			if (arraylist.isEmpty()) {
				Rl_No_Internet.removeAllViews();
				async_YourTrip = new Async_YourTrip();
				async_YourTrip.execute();
			} else {
				Rl_No_Internet.removeAllViews();
				arraylist.clear();
				adapter.notifyDataSetChanged();
				async_YourTrip = new Async_YourTrip();
				async_YourTrip.execute();

			}
		} else {
			// Without connectivity no task starts, so only the offline panel becomes visible.
			Rl_No_Internet.setVisibility(View.VISIBLE);
		}

		Iv_Refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(context,
						R.anim.image_click));
				// Refresh repeats the connectivity check and reloads by clearing the rows and
				// creating a new task object, which rebuilds its URL from the current email and
				// currency.
				if (isConnectingToInternet()) {
					Rl_No_Internet.removeAllViews();
					arraylist.clear();
					async_YourTrip = new Async_YourTrip();
					async_YourTrip.execute();
				} else {
					Rl_No_Internet.setVisibility(View.VISIBLE);
				}

			}
		});
		Listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long id) {
				// Positions count any header views, so the header count is subtracted to index
				// arraylist; with one header, tapping position 3 reads item 2.
				int i = position - Listview.getHeaderViewsCount();
				adapter.getItem(i);
				if (arraylist != null && !arraylist.isEmpty()) {
					Log.e("value------>", "activity_calling");
					String Id = arraylist.get(i).getReltalId();
					String wishlist_id = arraylist.get(i).getWishlist_id();
					Log.e("wishlist_id----->", "" + wishlist_id);
					Intent int_sub_dis = new Intent(getActivity(),
							Discover_Sub_detail_new.class);
					// Only the listing id carries data; the city id and name extras are sent empty
					// and the calling type is fixed to "popular".
					int_sub_dis.putExtra("Key_Id_Dis", Id);
					int_sub_dis.putExtra("Key_City_Id", "");
					int_sub_dis.putExtra("Key_City_Name_Dis", "");
					int_sub_dis.putExtra("Key_Calling_Type", "popular");
					startActivity(int_sub_dis);
				}

			}
		});

		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Aborting the in-flight GET and calling cancel(true) means onPostExecute is not called
		// afterwards, so the task does not touch views this method releases.
		if (httpget != null) {
			httpget.abort();
		}
		if (async_YourTrip != null) {
			async_YourTrip.cancel(true);
		}
		Listview = null;

		super.onDestroyView();
	}

	private void init(View rootView) {

		Listview = (ObservableListView) rootView.findViewById(R.id.recyclerView);
		bar = (ProgressWheel) rootView
				.findViewById(R.id.loading_image_activetab_progress_yourtrip_tab);
		Rl_No_Msg = (RelativeLayout) rootView
				.findViewById(R.id.relative_layout_your_trip);
		Rl_No_Internet = (RelativeLayout) rootView
				.findViewById(R.id.relativelayout_your_trip_nointernet);
		Iv_Refresh = (ImageView) rootView
				.findViewById(R.id.imageView1_your_trip_connection_refresh);
		add_property = (Button) rootView
				.findViewById(R.id.linearlayout_footer_additem_final1_booking);
		// Both start hidden; the no-results panel is shown only when the server returns an empty
		// array.
		Rl_No_Msg.setVisibility(View.GONE);
		bar.setVisibility(View.GONE);

	}

	private void Custom_ActionBar() {
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		View mCustomView = LayoutInflater.from(context).inflate(
				R.layout.custom_actionbar_empty, null);

		TextView textView = (TextView) mCustomView
				.findViewById(R.id.textView1_custom_action_bar);
		textView.setText(getString(R.string.Popular));
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Fregment_Homepage.Change.Method();

			}
		});
		actionBar.setCustomView(mCustomView);
		actionBar.setCustomView(mCustomView);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(android.R.color.transparent);
		actionBar.setDisplayShowTitleEnabled(true);
	}

	/**
	 * Shows a one-button dialog with the given title and message; the OK button only dismisses it.
	 */
	public void Alert(String title, String alert) {

		final PkDialog mDialog = new PkDialog(context);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(
				context.getResources().getString(R.string.ok),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});

		mDialog.show();
	}

	/**
	 * Returns true only when an active network reports both available and connected; any exception
	 * while querying is logged and yields false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

			if (networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected()) {
				isConnected = true;
			}
		} catch (Exception e) {

			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}

		return isConnected;
	}

	/**
	 * Fetches the popular listings for the stored email and currency code in the background, then
	 * fills arraylist and binds a new adapter on the UI thread.
	 */
	class Async_YourTrip extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Built when the task object is created, from the URL-encoded email and the currency code
		 * as they are at that moment; the code is appended without encoding.
		 */
		String url = "https://carhire.example/json/popular?email=" + Uri.encode(Email)
				+ "&code=" + shared_currencylist_value;
		/**
		 * status is true when a 200 response parsed without exception; status_empty is true only
		 * when the array held at least one item.
		 */
		boolean status = false;
		boolean status_empty = false;
		String result = "";
		ArrayList<Discover_Detail_Bean> loaded = new ArrayList<Discover_Detail_Bean>();

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			// Runs on the UI thread before the request starts, so the list is empty while the
			// loader shows.
			arraylist.clear();

			super.onPreExecute();
		}
		int status1, count;

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("Discover_Detail_Url------>", "" + url);
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				// This local variable shadows the field of the same name, which is never assigned.
				int status1 = response.getStatusLine().getStatusCode();
				Log.d("Status-------->", "" + status1);
				// Any other status code leaves status false, so onPostExecute shows the
				// server-error screen.
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					// keep only the outermost JSON object of the response body
					JSONObject jsonObject = new JSONObject(data.substring(
							data.indexOf("{"), data.lastIndexOf("}") + 1));
					// Each element must carry all twelve keys read below; getString throws
					// JSONException on a missing key, which fails the whole load rather than
					// skipping that item.
					JSONArray jarray = jsonObject.getJSONArray("featuredProducts");
					Log.e("Json_Array_Discover_details-------->", "" + jarray);

					if (jarray.length() > 0) {
						loaded.clear();

						for (int i = 0; i < jarray.length(); i++) {
							JSONObject json = jarray.getJSONObject(i);

							Discover_Detail_Bean bean = new Discover_Detail_Bean();
							bean.setReltalId(json.getString("rental_id"));
							bean.setRental_Title(json.getString("rental_title"));
							bean.setRental_Image(json.getString("cover_image"));
							bean.setRental_Latitude(json.getString("latitude"));
							bean.setRental_Longitude(json.getString("longitude"));
							bean.setRental_UserPhoto(json.getString("userphoto"));
							bean.setRental_Price(json.getString("rental_price"));
							bean.setRental_UserName(json.getString("hostname"));
							bean.setRental_Fave(json.getString("fav"));
							bean.setCurrency_Sym(json.getString("currency_symbol"));
							bean.setAddress(json.getString("address"));
							bean.setInstant_book(json.getString("instantbook"));
							loaded.add(bean);
					
						}
						status = true;
						status_empty = true;
					} else {
						status = true;
						status_empty = false;
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();

			} catch (ParseException e) {

				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			} finally {
				// Runs on every path, success or exception, whenever the client was created.
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// A failed load shows Site_not_avaliable; a success with rows binds a new adapter; a
			// success with an empty array shows the no-results panel.
			if (result) {
				if (status_empty) {

					// Clearing before addAll replaces the rows rather than appending, because
					// loaded holds the complete new set.
					arraylist.clear();
					arraylist.addAll(loaded);
					adapter = new Popular_Adapter(context, arraylist,
							getResources().getString(R.string.Internet_Available));
					Listview.setAdapter(adapter);
					custom_common_loader.dismiss();
				} else {
					custom_common_loader.dismiss();
					Rl_No_Msg.setVisibility(View.VISIBLE);

				}

			} else {
				custom_common_loader.dismiss();
				new Site_not_avaliable(context, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}
	}
}
