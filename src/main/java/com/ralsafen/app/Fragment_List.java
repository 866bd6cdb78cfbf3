/*
 * Shows the signed-in user's listings, fetched as JSON from a remote endpoint using the email
 * stored in the "Renters" preferences. onCreate sets up the views through init, checks
 * connectivity and starts Async_Listing. That task downloads in the background, saves the JSON
 * Base64-encoded to a file, parses the "product" rows into Listing_Bean objects, and then on the
 * UI thread copies them into the shared static list and adapter. Async_Listing_DB rebuilds the
 * same list from that saved file through loadFromExternal. Views, list, adapter, context and HTTP
 * objects are static so the tasks and static helpers can reach them, and tapping a row opens
 * Add_Item_Final for that listing.
 */
package com.ralsafen.app;

import android.net.Uri;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.ybq.android.spinkit.style.ChasingDots;
import com.melberel.adapter.Listing_Adapter;
import com.beltelin.Listing_Bean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_List extends ActionBarActivity {
	/**
	 * The most recent listing task; a new one replaces it on every load, and onDestroyView cancels
	 * it.
	 */
	static Async_Listing async_Listing;
	private static RelativeLayout Rl_No_Internet, Rl_No_Listing;
	static ProgressBar progressBar;
	/**
	 * context holds this activity once onCreate runs, and the static helpers Alert, getAppRootDir
	 * and Async_Listing_DB depend on it; ctx holds the application context.
	 */
	static Context context, ctx;
	static Common_Loader custom_common_loader;
	static ListView listview;
	static Fragment_List f_list;
	ActionBar actionBar;
	ColorDrawable colorDrawable = new ColorDrawable();
	/**
	 * Written by doInBackground on the worker thread and kept static so onDestroyView can abort
	 * the request and shut down the client's connection manager.
	 */
	static HttpResponse response;
	static HttpClient httpclient;
	static HttpGet httppost;
	private static ImageView Iv_Refresh;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	static Listing_Adapter adapter;
	/**
	 * Backing list for the adapter, shared by both tasks; being static it outlives one activity
	 * instance, which is why each load clears it first.
	 */
	static ArrayList<Listing_Bean> arraylist = new ArrayList<Listing_Bean>();
	String Name, image;
	static String Email;
	/**
	 * Passed unchanged as the MINIMUM_STAY extra; the code here only reads it.
	 */
	public static String min_stay = "";
	Button carlist;
	FloatingActionButton btn_add;
	Dialog dialog;
	BroadcastReceiver updateReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fregment_listing);

		ctx = getApplicationContext();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.property_type.Fragment_List");
		// A broadcast with this action finishes the activity; onReceive checks the action again
		// even though the filter already limits it.
		updateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				System.out.println("------com.category_type.close---------");
				if (intent.getAction().equals("com.property_type.Fragment_List")) {
					finish();
				}
			}
		};
		registerReceiver(updateReceiver, filter);

		// context must be set before Common_Loader, Custom_ActionBar and init run, since all three
		// use it.
		context = this;
		custom_common_loader = new Common_Loader(context);
		Custom_ActionBar();

		// init must run first: it assigns the views used below and Email, which Async_Listing
		// reads when it is constructed.
		init();
		Fregment_Homepage.Trip_managment_state.meth("name");
		// Both online branches reload the same way, and onPreExecute clears the list again anyway;
		// offline, only the no-internet panel is shown.
		if (isConnectingToInternet()) {
			if (arraylist.isEmpty()) {
				Rl_No_Internet.removeAllViews();
				async_Listing = new Async_Listing(1);
				async_Listing.execute();
			} else {
				Rl_No_Internet.removeAllViews();
				arraylist.clear();
				async_Listing = new Async_Listing(1);
				async_Listing.execute();
			}
		} else {
			Rl_No_Internet.setVisibility(View.VISIBLE);
		}

		// The button and the floating button both open Listing_start_Page with the same animation.
		carlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent int_type1 = new Intent(context, Listing_start_Page.class);
				startActivity(int_type1);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});
		
		btn_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent int_type1 = new Intent(context, Listing_start_Page.class);
				startActivity(int_type1);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});

		Iv_Refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows the list and hides the empty panel before reloading, because an earlier
				// result may have hidden the list.
				v.startAnimation(AnimationUtils.loadAnimation(context,R.anim.image_click));	
				if (isConnectingToInternet()) {
					listview.setVisibility(View.VISIBLE);
					Rl_No_Listing.setVisibility(View.GONE);
					Rl_No_Internet.removeAllViews();
					arraylist.clear();
					async_Listing = new Async_Listing(1);
					async_Listing.execute();
				} else {
					Rl_No_Internet.setVisibility(View.VISIBLE);
				}
			}
		});

		// Taps do nothing while offline; online, the tapped row's id, currency, city and steps are
		// passed on and this activity finishes.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {		
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				if (isConnectingToInternet()) {		
					
					String str_admin_status = arraylist.get(position).getAdmin_Status().toString();
					String str_user_status = arraylist.get(position).getUser_status().toString();
					String str_id = arraylist.get(position).getId().toString();
					String str_currency = arraylist.get(position).getCurrency().toString();
					String city = arraylist.get(position).getLocation();
					String str_product_title = arraylist.get(position).getProduct_title();
				
					Log.e("city-------->", "" + city);
					Log.e("str_admin_status-------->", "" + str_admin_status);
					
					String steps = arraylist.get(position).getSteps();
					
					Intent int_Add_item = new Intent(context,Add_Item_Final.class);					
					int_Add_item.putExtra("BUNDLE_P_ID", str_id);
					// The calling type is always "Add_Room_Bed" from this screen.
					int_Add_item.putExtra("BUNDLE_Calling_Type", "Add_Room_Bed");
					int_Add_item.putExtra("Key_City_Name_Dis", city);
					int_Add_item.putExtra("BUNDLE_P_CURRENCY", str_currency);
					int_Add_item.putExtra("MINIMUM_STAY",min_stay);
					int_Add_item.putExtra("Steps",steps);
					startActivityForResult(int_Add_item, 10);
					finish();
					overridePendingTransition(R.anim.enter, R.anim.exit);

				}
			}
		});

		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Remembers the first visible position between scroll events so each event can compare
			// scroll direction against the previous one.
			int mLastFirstVisibleItem = 0;
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (view.getId() == listview.getId()) {
					final int currentFirstVisibleItem = listview
							.getFirstVisiblePosition();

					if (currentFirstVisibleItem > mLastFirstVisibleItem) {
					} else if (currentFirstVisibleItem < mLastFirstVisibleItem) {
						if (currentFirstVisibleItem == 0) {
						}
					}
					mLastFirstVisibleItem = currentFirstVisibleItem;
				}
			}
		});
	}

	/**
	 * Builds a custom action bar: a title view that finishes the activity with the reverse
	 * animation, and a back arrow tinted app_blue.
	 */
	@SuppressLint("InflateParams") private void Custom_ActionBar() {

		actionBar = getSupportActionBar();
		actionBar.show();

		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);

		// Setting DISPLAY_SHOW_CUSTOM on its own clears the other display options, so the
		// setDisplay calls below turn home-as-up and the title back on.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);


		LayoutInflater mInflater = LayoutInflater.from(context);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_empty,null);
		TextView textView = (TextView) mCustomView.findViewById(R.id.textView1_custom_action_bar);
		textView.setText(getString(R.string.listings));

		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});


		actionBar.setCustomView(mCustomView);

		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue),	PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setHomeButtonEnabled(false);
		// With home-as-up shown, taps on the arrow arrive in onOptionsItemSelected as
		// android.R.id.home.
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setIcon(android.R.color.transparent);
		actionBar.setDisplayShowTitleEnabled(true);
	}

	/**
	 * Looks up the views, gives the progress bar a ChasingDots drawable, hides the no-listing
	 * panel and reads the stored user; a missing key yields "".
	 */
	private void init() {
		carlist = (Button) findViewById(R.id.carlist);
		listview = (ListView) findViewById(R.id.listView_listing);
		progressBar = (ProgressBar) findViewById(R.id.spin_kit);
		ChasingDots doubleBounce = new ChasingDots();
		progressBar.setIndeterminateDrawable(doubleBounce);

		Rl_No_Internet = (RelativeLayout) findViewById(R.id.relativelayout_disputeopen_nointernet);
		Iv_Refresh = (ImageView) findViewById(R.id.imageView1_disputeopen_connection_refresh);

		btn_add = (FloatingActionButton)findViewById(R.id.normal_plus);
		
		Rl_No_Listing = (RelativeLayout) findViewById(R.id.relative_layout_listing);
		Rl_No_Listing.setVisibility(View.GONE);

		preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Name = preferences.getString("UserName_f", "");
		image = preferences.getString("Photos", "");
		Email = preferences.getString("UserEmail", "");
		Log.e("Email-------->", "" + Email);
	}

	/**
	 * Starts a load with type 2, which the task's branches currently handle the same way as type
	 * 1.
	 */
	class Refresh {
		public void refresh() {
			async_Listing = new Async_Listing(2);
			async_Listing.execute();
		}

	}

	/**
	 * Acts only if a request was ever made: it aborts the request, shuts down the client and
	 * cancels the task.
	 */
	public void onDestroyView() {
		if (httppost != null) {
			httppost.abort();
			httpclient.getConnectionManager().shutdown();
			async_Listing.cancel(true);
		}
		super.onDestroy();
	}

	/**
	 * Shows a PkDialog with a single OK button that dismisses it; it uses the static context, so
	 * onCreate must have run.
	 */
	public static void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(context);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(context.getResources().getString(R.string.ok),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});
		mDialog.show();
	}

	/**
	 * loading_type is 1 or 2. status means the HTTP status was 200 and parsing finished;
	 * status_empty is true when at least one row was parsed.
	 */
	class Async_Listing extends AsyncTask<Void, Void, Boolean> {
		int status1, count;
		boolean status = false, status_empty = false;
		int loading_type;
		ArrayList<Listing_Bean> rows;
		/**
		 * Built once, at construction, from the current Email with Uri.encode; for example "a b@x"
		 * becomes "a%20b%40x".
		 */
		String url = "http://api.example/json/mobile_listview?email_Id=" + Uri.encode(Email);

		public Async_Listing(int i) {
			loading_type = i;
		}

		@Override
		protected void onPreExecute() {
			// The loader is shown for either type unless the activity is already finishing.
			if (loading_type == 1) {
				if (Fragment_List.this.isFinishing()) {

				} else {
					custom_common_loader.show();
				}
			} else if (loading_type == 2) {
				if (Fragment_List.this.isFinishing()) {

				} else {
					custom_common_loader.show();
				}
			}
			// Clearing the list and notifying the old adapter keeps stale rows off screen while
			// loading.
			arraylist.clear();
			if (adapter != null) adapter.notifyDataSetChanged();
			super.onPreExecute();
			
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("Listing_Url--->", "" + url);
				// The request and client go into static fields before executing so onDestroyView
				// can abort them mid-flight.
				httppost = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httppost);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity(); 
					JSONObject jsono = null;
					String data = EntityUtils.toString(entity);
					// Keeps only the text from the first "{" to the last "}"; for example
					// "xx{\"product\":[]}\n" becomes {"product":[]}. With no "{" the substring
					// throws, the catch below handles it, and status stays false.
					jsono = new JSONObject(data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1));
					
					JSONArray jarray = jsono.getJSONArray("product");
					Log.e("Json_Array_listing-------->", "" + jarray);
					
					// The whole object is saved before rows are parsed, so the file is written
					// even if a later row fails to parse.
					savedToExternal(jsono.toString(),"listing");
					
					if (jarray.length() > 0) {
						rows = new ArrayList<Listing_Bean>();
						for (int i = 0; i < jarray.length(); i++) {
							JSONObject object = jarray.getJSONObject(i);
							Listing_Bean listing_bean = new Listing_Bean();
							// getString throws JSONException for a missing key, which ends the
							// whole parse with status still false.
							listing_bean.setRoom_Type(object.getString("car_type"));
							listing_bean.setAdmin_Status(object.getString("status"));
							listing_bean.setSteps(object.getString("steps"));
							listing_bean.setImage(object.getString("image"));
							listing_bean.setLocation(object.getString("city"));
							listing_bean.setCurrency(object.getString("currency"));
							listing_bean.setId(object.getString("p_id"));
							listing_bean.setProduct_title(object.getString("product_title"));
							listing_bean.setUser_status(object.getString("user_status"));
							listing_bean.setProduct_status(object.getString("product_status"));

							rows.add(listing_bean);
						}
						status = true;
						status_empty = true;
					} else {
						// An empty "product" array is a success with status_empty false, so
						// onPostExecute shows the no-listing panel.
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
			// Three outcomes: rows go into the list; an empty array shows the no-listing panel; a
			// failure only dismisses the loader.
			if (result) {
				if (status_empty) {
					custom_common_loader.dismiss();
					Rl_No_Listing.setVisibility(View.GONE);
					// Filled on the UI thread, and a list still showing the old adapter is told of the change.
					arraylist.clear();
					// rows is set only when the array was non-empty, and status_empty being true
					// guarantees that case.
					arraylist.addAll(rows);
					if (adapter != null) adapter.notifyDataSetChanged();
					try
					{
					if (arraylist.size() > 0) {					
						// Each successful load builds a new adapter over the shared list.
						adapter = new Listing_Adapter(context, arraylist);
						listview.setAdapter(adapter);
					}
					}
					catch(Exception e)
					{}
						int count = listview.getAdapter().getCount();
						Log.e("count--->", "" + count);
					
					
							if (loading_type == 1) {
							
							} else if (loading_type == 2) {
								
							}
						
							
					
				} else {
					custom_common_loader.dismiss();
					
					
							if (loading_type == 1) {
									
							} else if (loading_type == 2) {
								
							}
						
					
					Rl_No_Listing.setVisibility(View.VISIBLE);
				}
			} else {
				custom_common_loader.dismiss();
						if (loading_type == 1) {
					
						} else if (loading_type == 2) {
							
						}
				
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Returns true only when an active network exists and is both available and connected; any
	 * exception returns false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
			isConnected = activeNetwork != null && activeNetwork.isAvailable()
					&& activeNetwork.isConnected();

		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}
	
	/**
	 * Encodes the platform-default bytes of content as Base64, then writes it as UTF-8 to file
	 * name under getAppRootDir, replacing any earlier file; errors are only printed.
	 */
	private static void savedToExternal(String content, String name) {

		FileOutputStream fos = null;
		Writer writer = null;
		try {
			File file = new File(getAppRootDir(), name);
			fos = new FileOutputStream(file);
			writer = new OutputStreamWriter(fos, "UTF-8");
			content = Base64.encodeToString(content.getBytes(), Base64.DEFAULT);
			writer.write(content);
			writer.flush();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
		
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}
	}
	/**
	 * Uses the app's external files directory only when storage is MEDIA_MOUNTED; otherwise it
	 * uses the private "appRootDir" from getDir.
	 */
	public static File getAppRootDir() {
		boolean sdcardAvailable = false;
		boolean sdcardWritable = false;
		String sdcardState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
			sdcardWritable = true;
			sdcardAvailable = sdcardWritable;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(sdcardState)) {
			sdcardAvailable = true;
			sdcardWritable = false;
		} else {
			sdcardWritable = false;
			sdcardAvailable = sdcardWritable;
		}
		File rootDir;
		// For example, MEDIA_MOUNTED_READ_ONLY gives available true and writable false, so the
		// private directory is used.
		if (!sdcardAvailable || !sdcardWritable) {
			rootDir = context.getDir("appRootDir", Context.MODE_PRIVATE);
		} else {
			rootDir = context.getExternalFilesDir(null);
		}
		if (!rootDir.exists()) {
			rootDir.mkdir();
		}

		return rootDir;
	}
	
	/**
	 * Returns null when the file is missing or any read or decode error occurs; otherwise it
	 * returns the decoded text.
	 */
	private static String loadFromExternal(String name) {

		String res = null;
		File file = new File(getAppRootDir(), name);
		if (!file.exists()) {
			Log.e("", "file " + file.getAbsolutePath() + " not found");

		} else {
			Log.e("DB_Path_Storage_Path------>", "" + file.getAbsolutePath());
			FileInputStream fis = null;
			BufferedReader inputReader = null;
			try {
				fis = new FileInputStream(file);
				inputReader = new BufferedReader(new InputStreamReader(fis,
						"UTF-8"));
				StringBuilder strBuilder = new StringBuilder();
				String line;
				while ((line = inputReader.readLine()) != null) {
					// readLine strips the line breaks that Base64.DEFAULT inserts; putting "\n"
					// back is harmless because Android's decoder skips them.
					strBuilder.append(line + "\n");
				}
				res = strBuilder.toString();
				res = new String(Base64.decode(res, Base64.DEFAULT));
			} catch (Throwable e) {

			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
					}
				}
				if (inputReader != null) {
					try {
						inputReader.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return res;
	}
	
	/**
	 * Offline counterpart of Async_Listing. As a static class it works only through the static
	 * fields, and it adds rows to arraylist directly from the background thread.
	 */
	static class Async_Listing_DB extends AsyncTask<Void, Void, Boolean> {
		boolean status= false,status_empty = false,status_property = false;
		String res = "";

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			arraylist.clear();
			super.onPreExecute();

		}
		@Override
		protected Boolean doInBackground(Void... params) {
			try
			{	
				res = loadFromExternal("listing");
				Log.e("DB__Offline_Listing-------->", "" + res);
				// A null or empty saved file is still a success, but with status_empty false, so
				// the list is hidden and the no-internet panel is shown.
				if (res != null && (!res.isEmpty())) {
					JSONArray jarray = new JSONObject(res).getJSONArray("product");
					Log.e("Json_Array_listing-------->", "" + jarray);
					if (jarray.length() > 0) {
						for (int i = 0; i < jarray.length(); i++) {
							JSONObject object = jarray.getJSONObject(i);
							Listing_Bean listing_bean = new Listing_Bean();
							listing_bean.setRoom_Type(object.getString("room_type"));
							listing_bean.setAdmin_Status(object.getString("status"));
							listing_bean.setSteps(object.getString("steps"));
							listing_bean.setImage(object.getString("image"));
							listing_bean.setLocation(object.getString("city"));
							listing_bean.setCurrency(object.getString("currency"));
							listing_bean.setId(object.getString("p_id"));
							listing_bean.setProduct_title(object.getString("product_title"));
							listing_bean.setUser_status(object.getString("user_status"));
							listing_bean.setProduct_status(object.getString("product_status"));

							arraylist.add(listing_bean);
						}
						status = true ;
						status_empty = true;
						status_property = true;
					}
					else
					{
						// A saved empty array sets status_property false, which leads to the same
						// no-internet panel.
						status = true ;
						status_empty = true;
						status_property = false;
					}
				}
				else
				{
					status = true ;
					status_empty = false;
				}
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
			return status;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			// The loader is shown here, and each branch below dismisses it.
			custom_common_loader.show();
			if (result) {
				
				if (status_empty) {
					custom_common_loader.dismiss();
					if(status_property)
					{
					Rl_No_Listing.setVisibility(View.GONE);
					adapter = new Listing_Adapter(context, arraylist);
					listview.setAdapter(adapter);
					int count = listview.getAdapter().getCount();
					Log.e("count--->", "" + count);
					}
					else
					{
						listview.setVisibility(View.GONE);
						Rl_No_Internet.setVisibility(View.VISIBLE);
					}
				}
				else
				{
					custom_common_loader.dismiss();
					listview.setVisibility(View.GONE);
					Rl_No_Internet.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				custom_common_loader.dismiss();
				new Site_not_avaliable(context, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home returns to Fregment_Homepage with the PUSH_NOTIFI extra and finishes this
			// activity; the method returns false in every case.
			Intent inetn = new Intent(this, Fregment_Homepage.class);
			inetn.putExtra("PUSH_NOTIFI", "Your Reservation");
			startActivity(inetn);
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			break;
		default:
			break;
		}
		return false;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
	
	public void Start_pop_up() {
		System.out.println("======================chan===");
		// A full-screen light-theme dialog with no title; it is kept in a field so the start
		// button's listener can dismiss it after opening Cartypes_listview.
		dialog = new Dialog(this, android.R.style.Theme_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fab_dialog);
		Button btn_start = (Button) dialog.findViewById(R.id.Btn_start);
		dialog.show();
		
		btn_start.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("=============asd=========chan===");
				Intent int_type1 = new Intent(context, Cartypes_listview.class);
				startActivity(int_type1);
				overridePendingTransition(R.anim.enter, R.anim.exit);
				dialog.dismiss();
				
			}
		});
	}
	
}
