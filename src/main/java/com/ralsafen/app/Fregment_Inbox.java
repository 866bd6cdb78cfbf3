/*
 * Shows the signed-in user's conversation list and opens a chat when a row is tapped. onCreateView
 * reads the stored email and key from the "Renters" preferences, builds a custom action bar title
 * and binds the views. If a network is available, it then starts the background task, which
 * fetches the inbox JSON, turns each sender entry into an Inbox_Bean and binds the results to the
 * list through a new adapter. Views, the row list, the context and the in-flight HTTP request live
 * in static fields so the static task and onDestroyView can reach them. onCreateView must
 * therefore run before any task is created.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.melberel.adapter.Inbox_Adapter;
import com.beltelin.Inbox_Bean;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Fregment_Inbox extends Fragment {
	private ActionBar actionBar;
	ColorDrawable colorDrawable = new ColorDrawable();
	static TextView actionbartextView;
	static ListView listView;
	static Inbox_Adapter adapter;
	/**
	 * Rows shown by the adapter. The task clears it in onPreExecute and refills it in
	 * onPostExecute, and item clicks index into it by list position.
	 */
	static ArrayList<Inbox_Bean> arraylist = new ArrayList<Inbox_Bean>();
	static ArrayList<Inbox_Bean> arraylist2 = new ArrayList<Inbox_Bean>();
	static ArrayList<Inbox_Bean> arraylist3 = new ArrayList<Inbox_Bean>();
	private static SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Every fetched date string is appended here, and nothing in this class clears it, so its
	 * contents build up across fetches.
	 */
	static ArrayList<String> arraylist1 = new ArrayList<String>();
	/**
	 * The last request and its client are kept so onDestroyView can abort a fetch that is still
	 * running.
	 */
	static HttpResponse response;
	static HttpClient httpclient;
	static HttpGet httpget;
	static ProgressWheel bar;
	static RelativeLayout Rl_No_Internet, Rl_No_Msg;
	private ImageView Iv_Refresh;
	Common_Loader custom_common_loader;
	static Context context;
	/**
	 * Both are read in onCreateView and are empty strings when the preference is absent. The task
	 * puts Email into its URL when the task object is constructed.
	 */
	static String Email, Key;
	Async_Discover_LoadMore loadMore;
	boolean swipe = false;

	public Fregment_Inbox() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
		actionBar = actionBarActivity.getSupportActionBar();

		actionBar.show();
		View rootView = inflater.inflate(R.layout.fregment_inbox, container,
				false);

		context = getActivity();
		custom_common_loader = new Common_Loader(getActivity());
		preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Email = preferences.getString("UserEmail", "");
		Key = preferences.getString("Key", "");
		Log.d("Email--->", "" + Email);
		Custom_ActionBar();
		init(rootView);
		Fregment_Homepage.Trip_managment_state.meth("name");		
		// Without a network no fetch starts, and only the no-internet layout is made visible.
		if (isConnectingToInternet()) {
			if (arraylist.isEmpty()) {
				// removeAllViews empties the no-internet layout's children rather than hiding the
				// layout itself.
				Rl_No_Internet.removeAllViews();
				loadMore = new Async_Discover_LoadMore();
				loadMore.execute();
			} else {
				Rl_No_Internet.removeAllViews();
				// Rows cached from an earlier view are cleared before refetching. The old adapter
				// is then notified, so the list shows empty until the new results replace the
				// adapter.
				arraylist.clear();
				loadMore = new Async_Discover_LoadMore();
				loadMore.execute();
				adapter.notifyDataSetChanged();

			}

		} else {
			Rl_No_Internet.setVisibility(View.VISIBLE);
		}
		Iv_Refresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
				if (isConnectingToInternet()) {
					Rl_No_Internet.removeAllViews();
					arraylist.clear();
					loadMore = new Async_Discover_LoadMore();
					loadMore.execute();
					// the adapter only exists after a successful load
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}

				} else {
					Rl_No_Internet.setVisibility(View.VISIBLE);
				}

			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (isConnectingToInternet()) {
					// The position maps straight into arraylist because the adapter is built over
					// that same list.
					String name = arraylist.get(position).getSender_Name();
					String C_id = arraylist.get(position).getSender_ConvId();
					String Image = arraylist.get(position).getSender_Image();
					String Rental_Id = arraylist.get(position).getSender_Rental_Id();
					String Host_id = arraylist.get(position).getSender_Host_Id();
					String Trip_status =arraylist.get(position).getTrip_status();
					
					try {
						Intent int_detail = new Intent(context,
								Chat_Details_Tabs.class);
						int_detail.putExtra("CHAT_DETAIL_NAME", name);
						int_detail.putExtra("CHAT_DETAIL_CON_ID", C_id);
						int_detail.putExtra("CHAT_DETAIL_CON_IMAGE", Image);
						int_detail.putExtra("CHAT_DETAIL_CON_RENTALID", Rental_Id);
						int_detail.putExtra("CHAT_DETAIL_CON_HOSTID", Host_id);
						int_detail.putExtra("CHAT_DETAIL_TRIP_STATUS", Trip_status);
						startActivity(int_detail);
						
						// The hosting activity is closed after the chat screen starts, so Back
						// from the chat does not return here.
						getActivity().finish();
						getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

					} catch (Exception e) {
					}
				}

				else {
					Alert("Internet not Available",
							"Please check yout intenert connection.");
				}
			}

		});

		return rootView;
	}

	/**
	 * Static, so it holds no reference to the fragment and reaches views and data only through the
	 * static fields. The result is true when the server answered 200 and the body parsed.
	 * status_empty is true when at least one row was found.
	 */
	public static class Async_Discover_LoadMore extends
			AsyncTask<Void, Void, Boolean> {

		boolean status = false, status_empty = false;
		int status1;
		/**
		 * Built when the task object is created, so Email must already be loaded. The
		 * single-argument encode uses the platform default charset.
		 */
		String url = "https://inbox-api.example/json/mobile_viewchat_new?email="
				+ URLEncoder.encode(Email);
		/**
		 * Rows are collected here on the background thread and only merged into arraylist in
		 * onPostExecute, on the UI thread.
		 */
		ArrayList<Inbox_Bean> loaded = new ArrayList<Inbox_Bean>();

		@Override
		protected void onPreExecute() {

			arraylist.clear();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			HttpClient client = new DefaultHttpClient();
			try {
				Log.e("Discover_Url--->", "" + url);
				// Published to static fields so onDestroyView can abort this request.
				httpclient = client;
				httpget = new HttpGet(url);
				response = client.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity httpEntity = response.getEntity();
					String re = EntityUtils.toString(httpEntity);
					// The body is trimmed to its outermost braces, so "x{...}y" becomes "{...}".
					// With no brace, indexOf gives -1, substring throws, and status stays false.
					int json_start = re.indexOf("{");
					int json_last = re.lastIndexOf("}");
					re = re.substring(json_start, json_last + 1);
					JSONObject object1 = new JSONObject(re);
					JSONArray array1 = object1.getJSONArray("sender");
					Log.e("Json_Array_sender-------->", "" + array1);
					int i = 0;

					if (array1.length() > 0) {

						for (i = 0; i < array1.length(); i++) {

							// Every key is read with getString, so a missing key throws and ends
							// the loop. Rows parsed before that stay in loaded.
							JSONObject object2 = array1.getJSONObject(i);
							Inbox_Bean inbox_Bean = new Inbox_Bean();
							inbox_Bean.setSender_Name(object2
									.getString("username"));
							inbox_Bean.setSender_Message(object2
									.getString("msg"));
							inbox_Bean
									.setSender_Date(object2.getString("date"));
							inbox_Bean
									.setSender_Image(object2.getString("image"));
							inbox_Bean.setSender_ConvId(object2
									.getString("convId"));
							inbox_Bean.setStatus(object2.getString("Status"));
							inbox_Bean.setAddress_inbox(object2.getString("address"));
							inbox_Bean.setSender_Rental_Id(object2.getString("rental_id"));
							inbox_Bean.setSender_Host_Id(object2.getString("host_id"));
							inbox_Bean.setUnread_count(object2.getString("unread_count"));
							inbox_Bean.setTrip_status(object2.getString("booking_status"));
							loaded.add(inbox_Bean);
							arraylist1.add(object2.getString("date"));
						}
						status_empty = true;
						status = true;
					} else {
						status_empty = false;
						status = true;
					}

				} else {

					// Any non-200 code reports failure, which leads to the server-error message.
					status = false;
				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.d("Exception-------->", "" + e);
			} finally {
				// Runs on success and failure alike, so the connection is released either way.
				client.getConnectionManager().shutdown();
			}
			return status;

		}

		@Override
		protected void onPostExecute(Boolean result) {

			// Appended before the result is checked, so rows parsed before a failure still reach
			// arraylist even though no adapter is built for them.
			arraylist.addAll(loaded);
			if (result) {
				if (status_empty) {
					System.out.println("size" + arraylist.size());
					Collections.sort(arraylist1);
					for (int i = 0; i < arraylist1.size(); i++) {
						for (int j = 0; j < arraylist.size(); j++) {

							if (arraylist1.get(i).equals(
									arraylist.get(j).getSender_Date())) {
								Inbox_Bean inbox_Bean = arraylist.get(j);
								arraylist2.add(inbox_Bean);
							}

						}

					}

					for (int k = arraylist2.size() - 1; k >= 0; k--) {

						arraylist3.add(arraylist2.get(k));
					}

					System.out.println("list size" + arraylist3.size());
					// A fresh adapter is created on each successful load. The title then shows the
					// row count in parentheses, so three rows append "(3)".
					adapter = new Inbox_Adapter(context, arraylist);
					listView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					
					actionbartextView.setText(context.getString(R.string.Travel_Inbox)+"("+arraylist.size()+")");
				} else {
					// A successful response with an empty sender array shows the no-messages
					// layout instead of a list.
					Rl_No_Msg.setVisibility(View.VISIBLE);
				}
			} else {
				try {
					// Reached for a non-200 code or any exception during the fetch. Errors raised
					// while showing the message are swallowed.
					new Site_not_avaliable(
							context,
							"Server Error",
							"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

				} catch (Exception e) {
				}
			}

			super.onPostExecute(result);

		}

	}

	@Override
	public void onDestroyView() {
		// Cleanup runs only if a request was ever created. The request is aborted and the
		// connection manager shut down before the task is cancelled.
		if (httpget != null) {
			httpget.abort();
			httpclient.getConnectionManager().shutdown();
			if (loadMore != null) {
				// A cancelled AsyncTask does not call onPostExecute, so the list is not bound
				// after this point.
				loadMore.cancel(true);
			}
		}
		super.onDestroyView();
	}

	/**
	 * Views are stored in static fields for the task's use. The no-messages layout and the
	 * progress wheel start hidden.
	 */
	private void init(View rootView) {
		listView = (ListView) rootView.findViewById(R.id.listView_inbox);
		bar = (ProgressWheel) rootView
				.findViewById(R.id.loading_image_inbox_progress);
		Rl_No_Msg = (RelativeLayout) rootView
				.findViewById(R.id.relative_layout_no_mag);
		Rl_No_Msg.setVisibility(View.GONE);
		bar.setVisibility(View.GONE);
		Rl_No_Internet = (RelativeLayout) rootView
				.findViewById(R.id.relativelayout_inbox_nointernet);
		Iv_Refresh = (ImageView) rootView
				.findViewById(R.id.imageView1_inbox_connection_refresh);

	}

	// ---------------method for custom actionbar view---------------

	@SuppressLint("InflateParams")
	private void Custom_ActionBar() {

		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		// setDisplayOptions replaces the whole flag set with only the custom view. The calls below
		// switch home, up and title display back on.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater inflator = LayoutInflater.from(context);
		View mCustomView = inflator.inflate(R.layout.custom_actionbar_empty,
				null);
		actionbartextView = (TextView) mCustomView
				.findViewById(R.id.textView1_custom_action_bar);
		actionbartextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Fregment_Homepage.Change.Method();

			}
		});
		actionBar.setCustomView(mCustomView);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		// A transparent icon hides the app icon while the up arrow stays visible.
		actionBar.setIcon(android.R.color.transparent);
		actionBar.setDisplayShowTitleEnabled(true);

	}

	// ----------------Method to show Alert Dialog----------------
	private static void Alert(String title, String alert) {
		// Uses the static context, so the dialog attaches to the activity that last created this
		// fragment's view. The OK button only dismisses it.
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

	// -------method to check Internet Connection---------
	public Boolean isConnectingToInternet() {
		// Returns true only when an active network exists and reports itself both available and
		// connected. Any exception, such as a null context, yields false.
		Boolean isConnected = false;

		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

			if (networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected()) {
				isConnected = true;
			} else {
				isConnected = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}
	
}
