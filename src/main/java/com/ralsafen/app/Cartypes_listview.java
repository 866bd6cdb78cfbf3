/*
 * Fetches the listing options from a JSON endpoint and shows the car types, so the user can pick
 * one before moving to the car make screen. init checks connectivity and, when online, starts
 * Async_listcar. That task parses types, transmissions, makes, mileage values and years into this
 * activity's lists. Its onPostExecute sets the action-bar title and the type adapter. On a tap,
 * the chosen type and the fetched lists go to Carmake as extras. A "com.property_type.cartype"
 * broadcast finishes the screen.
 */
package com.ralsafen.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.adapter.CarmakeAdapter;
import com.melberel.adapter.CartypeAdapter;
import com.beltelin.Car_make_bean;
import com.beltelin.Car_type_bean;
import com.beltelin.Cra_other_type_bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import pushnotification.Network_Connection_Check;

public class Cartypes_listview extends  AppCompatActivity{

	ListView car;
	ImageView back;

	/**
	 * mileage is assigned from the JSON field "mileage_in" on the background thread. It is read on
	 * the main thread when an item is tapped, which can only happen after the list has been
	 * filled.
	 */
	String value,mileage="";
	BroadcastReceiver updateReceiver;
	ArrayList<Car_type_bean> arr_car_type= new ArrayList<Car_type_bean>();
	ArrayList<String> car_type= new ArrayList<String>();
	ArrayList<Cra_other_type_bean> arr_car_other_type= new ArrayList<Cra_other_type_bean>();
	ArrayList<String> other_car_type= new ArrayList<String>();
	CartypeAdapter adapter;
	CarmakeAdapter adapter1;

	ColorDrawable colorDrawable = new ColorDrawable();
	/**
	 * Static, so these names keep the last fetched values across instances of this screen.
	 */
	static String jarray_cartypes_name = "";
	static String jarray_car_transmisson_name = "";
	private ActionBar actionBar;
	TextView mTitleTextView;
	/**
	 * Static list of makes filled by Async_listcar and sent whole to Carmake, which reads it back
	 * from its extras.
	 */
	static ArrayList<Car_make_bean> array_car_make = new ArrayList<Car_make_bean>();
	ArrayList<String> car_model_years=new ArrayList<String>();
	ArrayList<String> car_model_mileaage=new ArrayList<String>();
	ArrayList<String> car_model_year_id=new ArrayList<String>();
	Common_Loader  custom_common_laoder;
	/**
	 * Holds "Select" followed by each make's type. For one make with type "X" it becomes
	 * ["Select", "X"].
	 */
	ArrayList<String> car_make_id=new ArrayList<String>();
	DefaultHttpClient httpclient;
	HttpResponse response;
	Network_Connection_Check  check_connection;
	HttpPost httppost;
	HttpGet httpget;
	TextView text;
	RelativeLayout cartype , no_internet,carmake;
	List<String> listDataHeader;
	HashMap<String, List<String>> listDataChild;
	String list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cartypes_listview);
		// The loader must exist before init runs, because execute() calls onPreExecute on this
		// thread, and that call shows the loader right away. Actionbar_Menu also runs first so
		// that mTitleTextView is set before onPostExecute writes the title.
		custom_common_laoder	= new Common_Loader(this);
		Actionbar_Menu();
		init();

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.property_type.cartype");
		updateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				System.out.println("------com.category_type.close---------");
				if(intent.getAction().equals("com.property_type.cartype")){
					finish();
				}

			}
		};
		registerReceiver(updateReceiver, filter);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

	}
	/**
	 * Shows a one-button PkDialog whose OK button only dismisses it.
	 */
	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(this);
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
	private void init() {

		back					=	(ImageView)findViewById(R.id.back);
		car					=	(ListView)findViewById(R.id.list_cartypes);

		text					=	(TextView)findViewById(R.id.what_typhome);

		//   Check internet connection ---------
		check_connection	= new Network_Connection_Check(this);
		check_connection.isConnectingToInternet();

		// Only one fetch happens per onCreate. When offline, the alert appears and no loader is
		// shown, so the list stays empty.
		if (check_connection.isConnectingToInternet()) {

			System.out.println("----------is network connected---------->");
			Async_listcar	list_car		=new Async_listcar();
			list_car.execute();

		} else {

			Alert("Internet not Available", "Please check yout intenert connection.");
		}

		car.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Row positions index arr_car_type, the list the adapter was built from.
				String type	= arr_car_type.get(position).getCar_type();

				System.out.println("=====value array_car_make==="+type);
				Intent intlogin 	= new Intent(Cartypes_listview.this,Carmake.class);
				intlogin.putExtra("Car_make", array_car_make);
				intlogin.putExtra("Car_year", car_model_years);
				intlogin.putExtra("Car_miles", car_model_mileaage);
				intlogin.putExtra("transmission_name", jarray_car_transmisson_name);
				// The extra key "bolean" carries the chosen type's text. Carmake reads it under
				// the same key and forwards it again.
				intlogin.putExtra("bolean", type);
				System.out.println("=====list===================="+car_model_mileaage.size());
				intlogin.putExtra("MY_MILEAGE", mileage);
				
				startActivity(intlogin);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});

	}
	/**
	 * Sets up the custom action bar with the placeholder title "Car Types". Once the fetch
	 * succeeds, onPostExecute replaces that title with the server's carTypeName.
	 */
	private void Actionbar_Menu()
	{
		actionBar = getSupportActionBar();
		actionBar.show();

		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);

		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_sub_details, null);

		mTitleTextView =  (TextView)  mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText("Car Types");

		RelativeLayout login = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView	imageButton_back = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);
		imageButton_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);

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
	/**
	 * Home finishes the screen with the slide-out animation. The method returns false for every
	 * item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId())
		{
			case android.R.id.home:
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
				break;

			default:
				break;
		}
		return false;
	}

	@Override
	protected void onDestroy() {

		// Pairs with registerReceiver in onCreate so the receiver does not outlive the activity.
		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}
	/**
	 * Runs the listing request off the main thread and parses the response. status reports whether
	 * the response was parsed, and status_empty decides whether the list is shown. The lists are
	 * appended to or cleared as described below, and they are read on the main thread after
	 * onPostExecute.
	 */
	class Async_listcar extends AsyncTask<Void, Void, Boolean> {
		String url="http://rental.example/json/list_space";
		int status1;
		String[] Str_Amt_Array;
		boolean status	= false;
		int count;
		boolean status_empty = false;
		@Override
		protected void onPreExecute() {

			// Shown on the main thread before the request; every branch of onPostExecute dismisses
			// it.
			custom_common_laoder.show();
			super.onPreExecute();

		}
		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {

				Log.e("list_car--->", "" + url);

				// The GET runs synchronously here on the background thread, and the response is
				// kept in the activity's response field.
				httpget=new HttpGet(url);

				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				status1=response.getStatusLine().getStatusCode();
				Log.e("Status-------->",""+status1);

				// Any status other than 200 skips parsing and returns false, so no list is shown.
				if(status1==200)
				{

					HttpEntity entity = response.getEntity();

					String data = EntityUtils.toString(entity);
					JSONObject jsono = new JSONObject(data);

					// Every array below is read from "propertyTypesArr" except "mileage_in", which
					// sits at the top level. A missing key throws JSONException and goes to the
					// catch block.
					JSONObject jsono1 = jsono.getJSONObject("propertyTypesArr");

					jarray_cartypes_name	= jsono1.getString("carTypeName");
					mileage		= jsono.getString("mileage_in");
					System.out.println("===mileage=======greasb==>"+mileage);
					JSONArray jarray_cartypes  = jsono1.getJSONArray("Car Type");

					System.out.println("====jarray_cartypes_name=========>"+jarray_cartypes_name);

					jarray_car_transmisson_name	= jsono1.getString("transmissionName");
					JSONArray  jarray_car_other_types = jsono1.getJSONArray("Transmission");
					
					System.out.println("====jarray_car_transmisson_name=====>"+jarray_car_transmisson_name);


					JSONArray  jarray_make_id = jsono1.getJSONArray("make_id");
					JSONArray  jarray_mileage = jsono1.getJSONArray("mileage");
					System.out.println("----------------jarray_car_other_types------------->"+jarray_car_other_types);

					Log.e("Json_Array_car_types-------->",""+jarray_cartypes);

					// Each type adds a bean to arr_car_type and its name to car_type. arr_car_type
					// is never cleared here, so the list depends on the task running once per
					// activity.
					if(jarray_cartypes.length()> 0)
					{
						for (int i = 0; i < jarray_cartypes.length(); i++) {
							JSONObject object = jarray_cartypes.getJSONObject(i);
							final Car_type_bean car_tpe = new Car_type_bean();
							car_tpe.setCar_type(object.getString("list_value"));
							car_tpe.setImage(object.getString("image"));
							arr_car_type.add(car_tpe);
							car_type.add(object.getString("list_value"));
						}
						status			= 	true;
						status_empty 	=   true;
					}
					// Transmission values go into arr_car_other_type and other_car_type.
					if(jarray_car_other_types.length() > 0)
					{
						for (int j = 0; j < jarray_car_other_types.length(); j++) {
							JSONObject object1 = jarray_car_other_types.getJSONObject(j);
							final Cra_other_type_bean other_type = new Cra_other_type_bean();
							other_type.setOther_type(object1.getString("list_value"));
							System.out.println("=====jane===="+object1.getString("list_value"));
							arr_car_other_type.add(other_type);
							other_car_type.add(object1.getString("list_value"));
						}
						status	= true;
						status_empty 	=   true;
					}
					// "Select" is added before the makes, so car_make_id has one more entry than
					// array_car_make.
					car_make_id.add("Select");
					if(jarray_make_id.length() > 0)
					{
						// The static make list is cleared only when the response has makes; an
						// empty array leaves the old makes in place.
						array_car_make.clear();
						for (int i = 0; i < jarray_make_id.length(); i++) {
							JSONObject object = jarray_make_id.getJSONObject(i);
							final Car_make_bean car_tpe = new Car_make_bean();
							car_tpe.setCar_make_id(object.getString("id"));
							car_tpe.setCar_make_type(object.getString("type"));
							object.getString("id");
							car_make_id.add(object.getString("type"));
							System.out.println("------aaaaaaaaaaaaaaaa--------"+object.getString("type"));
							System.out.println("------aaaaaaaaaaaaaaaa--id------"+object.getString("id"));
							array_car_make.add(car_tpe);
						}
						status				= 	true;
						status_empty 	=   true;
					}
					if(jarray_mileage.length() > 0){
						car_model_mileaage.clear();
						for (int i = 0; i < jarray_mileage.length(); i++) {


							System.out.println("--------tttttt------>"+jarray_mileage.length());

							// toString turns numeric or string entries into text alike.
							car_model_mileaage.add(jarray_mileage.get(i).toString());


						}
						status    = true;
						status_empty 	=   true;

					}else{
						status    = true;
						status_empty 	=   false;
					}

					// This block sets status_empty last, so it alone decides whether the list is
					// shown. For example, with 5 types but an empty "year" array, status_empty
					// ends up false and no adapter is set.
					JSONArray jarray_car_model_year= jsono1.getJSONArray("year");



					System.out.println("-------------jarray_car_model_year-------------"+jarray_car_model_year);
					if(jarray_car_model_year.length() > 0){
						car_model_years.clear();
						car_model_year_id.clear();
						for (int i = 0; i < jarray_car_model_year.length(); i++) {
						System.out.println("--------tttttt------>"+jarray_car_model_year.length());

							car_model_years.add(jarray_car_model_year.get(i).toString());
							System.out.println("-------fffffffff------------------------"+jarray_car_model_year.get(i).toString());

					}
						status				= 	true;
						status_empty 	=   true;

					}else{
						status    = true;
						status_empty 	=   false;
					}

				}
				else{

					status = false;
				}

			}
			catch(Exception e)
			{

				// status keeps whatever value was last assigned before the throw. A failure after
				// an earlier array was parsed can still return true.
				e.printStackTrace();
				Log.e("Exception-------->",""+ e);
			}
			finally
			{
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
			return status;

		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Runs on the main thread, so the views can be updated here.
			if(result){

				// Shows the server's carTypeName in the custom action bar in place of "Car Types".
				mTitleTextView.setText(jarray_cartypes_name);


				if(status_empty)
				{

					// The adapter is set only when at least one type was parsed; otherwise the
					// ListView stays empty.
					if(arr_car_type.size()>0)
					{
						System.out.println("=====value arr_car_type==="+value);
						adapter = new CartypeAdapter(Cartypes_listview.this,arr_car_type);
						car.setAdapter(adapter);
					}
					custom_common_laoder.dismiss();
				}
				else
				{
					custom_common_laoder.dismiss();
				}
			}
			else{

				custom_common_laoder.dismiss();
			}
			super.onPostExecute(result);
		}
	}



	
}
