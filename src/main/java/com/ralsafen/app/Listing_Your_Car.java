/*
 * Runs the screen where a user lists a car for rent. It takes the car type, make, year and mileage
 * lists from the launching intent and the user's email and location from shared preferences. It
 * then fetches the models for the make and shows model, year and mileage in expandable lists;
 * choices made there come back through static setters into static fields. The user toggles the
 * transmission between two buttons, and the submit area checks every choice before posting the
 * listing. On success, a dialog opens the next screen with the returned listing id. All network
 * tasks share the activity's HTTP client fields, and init must run after the intent extras are
 * read because it uses them.
 */
package com.ralsafen.app;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.nispok.snackbar.Snackbar;
import com.melberel.adapter.ExpandableListviewAdapter;
import com.melberel.adapter.Expandable_Car_mileage;
import com.melberel.adapter.Expandable_Car_year;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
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

public class Listing_Your_Car extends ActionBarActivity{

	/**
	 * The two real transmission buttons; the one currently visible marks the chosen transmission
	 * and supplies its own text as the value sent.
	 */
	Button automatic,manual;
	RelativeLayout re_btns,re_layout_mileage;
	/**
	 * The three AsyncTask classes share these fields: each doInBackground reassigns httpclient and
	 * httppost, and each finally shuts down whatever client httpclient holds at that moment.
	 */
	DefaultHttpClient httpclient;
	HttpPost httppost;
	HttpResponse response;
	HttpGet httpget;
	Network_Connection_Check check_connection;
	TextView textview_trasmission;
	ExpandableListviewAdapter listAdapter_car_model;
	Expandable_Car_year listAdapter_car_year;
	Expandable_Car_mileage listAdapter_car_mileage;
	ExpandableListView expListView,lvExp_mileage,lvExp_year;
	Spinner spin_cartype,spin_make,car_model,age_limit,spin_other_type;
	EditText edit_day,edit_week,edit_month;
	 ColorDrawable colorDrawable = new ColorDrawable();
	 private ActionBar actionBar;
	 ArrayList<String> car_type= new ArrayList<String>();
	 ArrayList<String> car_model_id= new ArrayList<String>();
	 ArrayList<String> car_models= new ArrayList<String>();
	 ArrayList<String> car_model_year_id= new ArrayList<String>();
	 String str_car_make_id="";	
	 String transmission="",resulting="";
	 String str_min_mileague="",str__min_mileague;
	 String str_age_limit="";
	 String str_max_mileague="";
	 String str_day,str_week,str_month;
	 Button contin;
	 /**
	  * Selection flag read by the submit handler: false sends the manual button's text and true
	  * sends the automatic button's text. It starts false, so init shows manual as selected.
	  */
	 Boolean tran=false;
	 /**
	  * Text-view twins of the two buttons; for each option exactly one of the button or its twin
	  * is visible, and every toggle listener keeps that pairing.
	  */
	 TextView auto_dummy,manual_dummy;
	 private SharedPreferences.Editor editor;
	 private static SharedPreferences preferences;
	 /**
	  * Read from preferences in onCreate and sent as email_Id when the listing is posted.
	  */
	 String Email="",Name="",car_model_id1="";
	 /**
	  * Created and registered in onCreate and unregistered in onDestroy, so the two must stay
	  * paired.
	  */
	 BroadcastReceiver updateReceiver;
	 String session_car_model,str_model_value;
	 String property_id="";
	 String jarray_car_transmisson_name="";
	 /**
	  * Loaded from preferences; str_location is posted as p_location.
	  */
	 String str_location="",str_location_lat="",str_location_lon="";
	 String str_lat_lon="";
	 /**
	  * Both come from intent extras; makeid drives the model fetch and is also posted as
	  * carmake_id.
	  */
	 String make,makeid;
	 /**
	  * Taken from the "bolean" extra and posted as car_type.
	  */
	 String type1;
	 private GoogleApiClient client;
	 /**
	  * Taken from the MY_MILEAGE extra and handed to the mileage list adapter.
	  */
	 String str_milage="";
	 /**
	  * Both lists are replaced by the intent's lists when extras exist, and each gets a single " "
	  * entry if it arrives empty.
	  */
	 ArrayList<String> car_model_years= new ArrayList<String>();
	 ArrayList<String> car_model_mileaage= new ArrayList<String>();
	 /**
	  * Shown around the model fetch and the listing submit, and dismissed in each task's
	  * onPostExecute.
	  */
	 Common_Loader custom_common_laoder;
	 View view;
	/**
	 * Sets up preferences, the close broadcast, the intent data, the views and the action bar,
	 * then wires the transmission toggles and the submit handler.
	 */
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listing_car);
		// These selections are static, so they outlive any one activity instance; clearing them
		// here keeps a previous screen's picks from passing validation.
		str_carmodel_id="";
		str_car_mieague="";
		str_car_year_value="";
		// The "Renters" preferences file supplies the email and the saved location; missing keys
		// fall back to empty strings.
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Email=preferences.getString("UserEmail","");
		custom_common_laoder = new Common_Loader(this);
		str_location = preferences.getString("p_loc", "");
		str_location_lat= preferences.getString("p_latit", "");
		str_location_lon= preferences.getString("p_longi", "");
		// Joins latitude and longitude with a comma, for example "12.5" and "77.3" become
		// "12.5,77.3"; with empty preferences it is just ",".
		str_lat_lon=str_location_lat+","+str_location_lon;
		System.out.println("----str_location----->"+str_location);
		System.out.println("-----str_location_lat---->"+str_location_lat);
		System.out.println("-----str_location_lon---->"+str_location_lon);
		System.out.println("-----str_lat_lon---->"+str_lat_lon);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.property_type.carlisting");
		// Closes this screen whenever the "com.property_type.carlisting" broadcast arrives while
		// the activity is registered.
		updateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context arg0, Intent intent) {
				System.out.println("------com.category_type.close---------");
				if(intent.getAction().equals("com.property_type.carlisting")){
					finish();
				}
			}
		};
		registerReceiver(updateReceiver, filter);
		// Without extras, make, makeid and type1 stay null and the year and mileage lists stay as
		// their empty initial lists.
		Bundle bd = getIntent().getExtras();
		if (bd != null) {
			str_milage=bd.getString("MY_MILEAGE");
			type1 =bd.getString("bolean");
			make=bd.getString("make");
			makeid=bd.getString("makeid");
			car_model_years =bd.getStringArrayList("Car_year");
			car_model_mileaage =bd.getStringArrayList("Car_miles");
			jarray_car_transmisson_name=bd.getString("transmission_name");
			System.out.println("----str_location----->"+type1);
			System.out.println("-----str_location_lat---->"+make);
			System.out.println("-----str_location_lon---->"+makeid);
		}

		// The order matters: init reads makeid and the transmission name set just above, and the
		// listeners below use views that init looks up.
		init();
		Actionbar_Menu();
		 // Tapping the visible automatic button switches the choice to manual: it hides itself,
		 // shows its twin, and shows the real manual button.
		 automatic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					tran=false;
					automatic.setText("Automatic");
					automatic.setVisibility(View.GONE);
					auto_dummy.setVisibility(View.VISIBLE);
					manual.setVisibility(View.VISIBLE);
					manual_dummy.setVisibility(View.GONE);
					System.out.println("-------MANUAL-----------------"+manual.getText().toString());
				}
			});
			
		// Tapping the automatic twin selects automatic: the real automatic button becomes visible
		// and the manual button is swapped for its twin.
		auto_dummy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tran=true;
					manual.setVisibility(View.GONE);
					automatic.setVisibility(View.VISIBLE);
					auto_dummy.setVisibility(View.GONE);
					manual_dummy.setVisibility(View.VISIBLE);
					System.out.println("-------AUTOMATIC-----------------"+automatic.getText().toString());
				}
			});
		
		// Tapping the manual twin selects manual again, restoring the same view state that init
		// sets up.
		manual_dummy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tran=false;
					automatic.setVisibility(View.GONE);
					manual.setVisibility(View.VISIBLE);
					manual_dummy.setVisibility(View.GONE);
					auto_dummy.setVisibility(View.VISIBLE);
					System.out.println("-------MANUAL-----------------"+manual.getText().toString());
				}
			});

			// Tapping the visible manual button switches the choice to automatic; its text is set
			// to "Manual" here, so before this first tap the text comes from the layout.
			manual.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					tran=true;
					manual.setText("Manual");
					
					auto_dummy.setVisibility(View.GONE);
					manual_dummy.setVisibility(View.VISIBLE);
					manual.setVisibility(View.GONE);
					automatic.setVisibility(View.VISIBLE);
					
					System.out.println("-------AUTOMATIC-----------------"+automatic.getText().toString());
				}
			});


			// Submit flow: check connectivity, take the transmission from the selected button,
			// then check model, year and mileage in that order. The first check that fails shows
			// an alert and stops; otherwise the listing is posted.
			re_btns.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(isConnectingToInternet()){
					if(tran==false){
					transmission=manual.getText().toString();
					}
					else if(tran==true){
					transmission=automatic.getText().toString();
					}
					if(transmission.equals("")|| transmission.equals(null))
				{Alert("Oops!","Please choose transmission type");}
				else if(str_carmodel_id.equalsIgnoreCase(null)||str_carmodel_id.equalsIgnoreCase(""))
				{Alert("Oops!","Please choose car model");}
				
				else if(str_car_year_value.equalsIgnoreCase("")||str_car_year_value.equalsIgnoreCase(null))
				{Alert("Oops!","Please choose car year");}
				else if(str_car_mieague.equalsIgnoreCase("")||str_car_mieague.equalsIgnoreCase(null))
				{Alert("Oops!","Please choose car mileage");}
				else {
					// An AsyncTask can run only once, so each tap creates a new task.
					Async_Contiue1 cons = new Async_Contiue1();
					cons.execute();
				}
			}
			else{
				Alert("Internet not Available","Please check yout intenert connection.");
			
			}}
			});




	}
	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected. A missing network or any exception gives false.
	 */
	public Boolean isConnectingToInternet() {

		Boolean isConnected = false;
		try {
			ConnectivityManager connect = (ConnectivityManager) this
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connect.getActiveNetworkInfo();
			if (activeNetwork != null)
			{
			if (activeNetwork.isAvailable() && activeNetwork.isConnected()) {

					isConnected = true;

				}
			}
		} catch (Exception e) {

			e.printStackTrace();
			Log.d("isConnected: ", isConnected + "");

		}

		return isConnected;

	}
	/**
	 * Each of these three methods swaps in new header and child collections with one header
	 * ("Model", "Year" or "Mileage"). An adapter built earlier keeps the list it was given.
	 */
	private void prepareListData() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		listDataHeader.add("Model");
	}
	private void prepareListData_year() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		listDataHeader.add("Year");
	}
	private void prepareListData_mileage() {
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		listDataHeader.add("Mileage");
	}

	/**
	 * Static so that check_model, check_year and check_miles can set them without an activity
	 * instance. They are posted as carmodel_id, caryear_id and mileage.
	 */
	public static String str_carmodel_id="",str_car_mieague="",str_car_year_value="";


	/**
	 * Stores the chosen year as given, overwriting any earlier pick; passing an empty string makes
	 * submit ask for a year again.
	 */
	public static  void check_year(String year){
		System.out.println("==========year==========="+year);
		str_car_year_value=year;
	}
	public static  void check_model(String carmodel){

		System.out.println("========carmodel============="+carmodel);
		str_carmodel_id=carmodel;
	}
	public static  void check_miles(String miles){

		System.out.println("===miles=================="+miles);
		str_car_mieague=miles;}
		

	/**
	 * Replaced on every prepareListData call and passed to the adapter built right after that
	 * call.
	 */
	HashMap<String, List<String>> listDataChild;
	List<String> listDataHeader;


	/**
	 * Looks up all views and sets the initial transmission display. If the connection check
	 * passes, it starts the model fetch for makeid.
	 */
	public void init(){
	    auto_dummy=(TextView)findViewById(R.id.btn_automatic_dummy);
		manual_dummy=(TextView)findViewById(R.id.btn_manual_dummy);
		textview_trasmission=(TextView)findViewById(R.id.textview_trasmission);

	    expListView = (ExpandableListView) findViewById(R.id.lvExp_model);
		lvExp_year=(ExpandableListView) findViewById(R.id.lvExp_year);
		lvExp_mileage=(ExpandableListView) findViewById(R.id.lvExp_mileage);
		lvExp_mileage.setVisibility(View.VISIBLE);
		expListView.setVisibility(View.VISIBLE);
		lvExp_year.setVisibility(View.VISIBLE);
		spin_cartype=(Spinner)findViewById(R.id.spinner_cartype);
		// Tints each spinner's background drawable with the app blue, using SRC_ATOP so only the
		// drawn pixels take the colour.
		spin_cartype.getBackground().setColorFilter(getResources().getColor(R.color.app_blue),PorterDuff.Mode.SRC_ATOP);

		spin_make=(Spinner)findViewById(R.id.spinner_make);
		spin_make.getBackground().setColorFilter(getResources().getColor(R.color.app_blue),PorterDuff.Mode.SRC_ATOP);
		car_model=(Spinner)findViewById(R.id.spinner_model);
		car_model.getBackground().setColorFilter(getResources().getColor(R.color.app_blue),PorterDuff.Mode.SRC_ATOP);


		edit_day=(EditText)findViewById(R.id.ed_day);
		edit_week=(EditText)findViewById(R.id.ed_week);
		edit_month=(EditText)findViewById(R.id.ed_month);
		age_limit=(Spinner)findViewById(R.id.spinner_age_limits);
		re_btns=(RelativeLayout)findViewById(R.id.re_btn);
		re_layout_mileage=(RelativeLayout)findViewById(R.id.re_layout_mileage);
		automatic=(Button)findViewById(R.id.btn_automatic);
		
		manual=(Button)findViewById(R.id.btn_manual);
		check_connection = new Network_Connection_Check(this);
		check_connection.isConnectingToInternet();
		// Shows the transmission label from the intent only when that extra is non-empty.
		if(!jarray_car_transmisson_name.equals("")&&!jarray_car_transmisson_name.equals(null)){
        	textview_trasmission.setText(jarray_car_transmisson_name);
        }
		

		// Always true on a fresh create, since tran starts false: shows manual as selected, with
		// the automatic twin and the real manual button visible.
		if (tran==false) {
			automatic.setText("Automatic");
			auto_dummy.setVisibility(View.VISIBLE);
			automatic.setVisibility(View.GONE);
			manual.setVisibility(View.VISIBLE);
			manual_dummy.setVisibility(View.GONE);
				
	    }
		// With no connection, only a log line is printed and the three lists stay without
		// adapters.
		if (check_connection.isConnectingToInternet()) {
			System.out.println("-----makeid-->"+makeid);
	         Async_Carmodel asy_car_model = new Async_Carmodel(makeid);
	        asy_car_model.execute();
	         } else {
	             // Internet connection is not present
	             System.out.println("----------no network connection---------->");
	         }
	}


	/**
	 * Replaces the action bar with a custom view titled "Car Listing". Both back controls in that
	 * view, and the home button, close the screen with the same slide animation.
	 */
	private void Actionbar_Menu() {
		/***************** ActionBar start ******************************/
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		
			
			LayoutInflater mInflater = LayoutInflater.from(this);
			View mCustomView = mInflater.inflate(
					R.layout.custom_actionbar_sub_details, null);
			TextView mTitleTextView = (TextView) mCustomView
					.findViewById(R.id.textView__custom_action_bar_sub_dis);
			mTitleTextView.setText("Car Listing");
			RelativeLayout mRelImgview = (RelativeLayout) mCustomView
					.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
			ImageView imageView = (ImageView) mCustomView
					.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
					overridePendingTransition(R.anim.left_right,
							R.anim.right_left);

				}
			});
			mRelImgview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
					overridePendingTransition(R.anim.left_right,
							R.anim.right_left);

				}
			});
			// Tints the standard back-arrow drawable app blue before setting it as the up
			// indicator.
			final Drawable upArrow = getResources().getDrawable(
					R.drawable.abc_ic_ab_back_material);
			upArrow.setColorFilter(
					getResources().getColor(R.color.app_blue),
					PorterDuff.Mode.SRC_ATOP);
			getSupportActionBar().setHomeAsUpIndicator(upArrow);

			actionBar.setCustomView(mCustomView);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
	}
	/**
	 * Handles home by finishing with the slide animation, but returns false in every case.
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
	 * Returns the argument plus ten, for example 5 gives 15, and prints the sum.
	 */
	int tot_number(int nn) {

		int aa;
		aa = nn + 10;
		System.out.println("-------->" + aa);

		return aa;

	}

	/**
	 * Shows a PkDialog with the given title and message; its OK button only dismisses it.
	 */
	private void Alert(String title, String alert) {

		final PkDialog mDialog = new PkDialog(Listing_Your_Car.this);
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
	 * Success dialog: pressing done opens Add_Item_Final with the listing id from the submit
	 * response and closes this screen.
	 */
	private void Alert1(String title, String alert) {

		final Pk_dialog_suucess mDialog = new Pk_dialog_suucess(Listing_Your_Car.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.done),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();

						Intent intlogin = new Intent(Listing_Your_Car.this,
								Add_Item_Final.class);
						// property_id holds the "p_id" value that Async_Contiue1 parsed before
						// this dialog was shown.
						intlogin.putExtra("BUNDLE_P_ID", property_id);
						intlogin.putExtra("BUNDLE_Calling_Type","Location_Google");
						System.out.println("----my product id---->"+property_id);
						startActivity(intlogin);
						finish();
						overridePendingTransition(R.anim.enter, R.anim.exit);
					}
				});

		mDialog.show();

	}

	@Override
	protected void onDestroy() {
		// Must match the registerReceiver call in onCreate. It runs before super.onDestroy so the
		// receiver is gone before the activity is torn down.
		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}



	/**
	 * Fetches the models for one make, then builds the model, year and mileage lists on the UI
	 * thread. The constructor argument is posted as make_id.
	 */
	public class Async_Carmodel extends AsyncTask<Object, Void, Boolean> {
	    
	    private boolean status1;
	    private int status_code1;
	    private String Response1 = "";
	    private String response_status_msg1 = "msg";
	    String Url1="http://listing-service.example/json/getCarModels";
	    String car_make_id;
	    public Async_Carmodel(String string_car_model_id) {
		car_make_id = string_car_model_id;
		}

	    @Override
	    protected void onPreExecute() {
	        custom_common_laoder.show();
	        
	        super.onPreExecute();
	    }

	    @Override
	    protected Boolean doInBackground(Object... obj) {
	        try {
	            Log.d("Car Models", Url1 + "");
	            httpclient = new DefaultHttpClient();
	            httppost = new HttpPost(Url1);
	            // The initial capacity of 0 only sizes the backing array; the list grows when the
	            // pair is added.
	            List<NameValuePair> nameValuePairs = new ArrayList<>(0);
	            nameValuePairs.add(new BasicNameValuePair("make_id", car_make_id));
	            
	            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	            HttpResponse response = httpclient.execute(httppost);
	            HttpEntity entity = response.getEntity();
	            status_code1 = response.getStatusLine().getStatusCode();
	            System.out.println("-------------status_code1-------------" + status_code1);
	            // Any status other than 200 skips parsing and leaves status1 at its default of
	            // false.
	            if (status_code1 == 200) {
	                String data = EntityUtils.toString(entity);
	                JSONObject jsonObject1 = new JSONObject(data);

	                JSONArray jarray_carmodel = jsonObject1.getJSONArray("model");
	                System.out.println("-------------Response1-------------" + jarray_carmodel);

	                // Clears the old entries before refilling, so a repeated fetch does not
	                // duplicate models. An empty "model" array leaves the old list untouched and
	                // reports failure.
	                if (jarray_carmodel.length() > 0) {
						car_models.clear();
						car_model_id.clear();
						for(int p=0;p<jarray_carmodel.length();p++){
							car_models.add(jarray_carmodel.get(p).toString());
						}
	                    status1 = true;
	                } else {
	                    status1 = false;
	                }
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
	            // Runs on both success and exception, releasing the connections of the client this
	            // task created.
	            httpclient.getConnectionManager().shutdown();
	        }
	        // Any caught exception also returns false, because status1 is set true only after a
	        // non-empty array is copied.
	        return status1;
	    }

	    @Override
	    protected void onPostExecute(Boolean result) {

	        // result is the value of status1 returned above, so the inner check matches it. A
	        // false result takes the server-error alert path.
	        if (result) {
	            if (status1) {

	                if (car_models.size() > 0) {

	                	prepareListData();
	        			listAdapter_car_model = new ExpandableListviewAdapter(Listing_Your_Car.this, listDataHeader, car_models, expListView);
	                	expListView.setAdapter(listAdapter_car_model);
	                }
	                
	                if(car_model_years .size() > 0){
	                	
	                	prepareListData_year();
	        			listAdapter_car_year = new Expandable_Car_year(Listing_Your_Car.this, listDataHeader, car_model_years, lvExp_year);
	        			lvExp_year.setAdapter(listAdapter_car_year);
	                	
	                }else{
	                    // A single " " entry keeps the year list from being empty when the intent
	                    // supplied no years. The mileage branch below does the same.
	                    car_model_years.add(" ");
	                	prepareListData_year();
	        			listAdapter_car_year = new Expandable_Car_year(Listing_Your_Car.this, listDataHeader, car_model_years, lvExp_year);
	        			lvExp_year.setAdapter(listAdapter_car_year);
							}
	                
	                
					if (car_model_mileaage.size() > 0) {

						System.out.println("=====list===================="+ car_model_mileaage.size());
						prepareListData_mileage();
						// The mileage adapter also receives the MY_MILEAGE extra alongside the
						// list.
						listAdapter_car_mileage = new Expandable_Car_mileage(Listing_Your_Car.this, listDataHeader, car_model_mileaage, lvExp_mileage,str_milage);
						lvExp_mileage.setAdapter(listAdapter_car_mileage);
					}
					else{
						car_model_mileaage.add(" ");
						prepareListData_mileage();
						listAdapter_car_mileage = new Expandable_Car_mileage(Listing_Your_Car.this, listDataHeader, car_model_mileaage, lvExp_mileage,str_milage);
                		lvExp_mileage.setAdapter(listAdapter_car_mileage);
						
					}

	                custom_common_laoder.dismiss();
	            }
	        }
	        else {
	            custom_common_laoder.dismiss();
	            Alert("Oops!!","Server error try again later");
	        }

	        super.onPostExecute(result);
	    }
	}



	/**
	 * Fetches years for one model id, posted as carmodel_id, and rebuilds car_model_years with
	 * "Select" as its first entry. It uses its own ProgressDialog rather than the shared loader.
	 */
	class Async_Carmodel_year extends AsyncTask<Object, Void, Boolean> {
	    
	    private boolean status2;
	    private int status_code2;
	    private ProgressDialog progress = null;
	    private String Response2 = "";
	    private String response_status_msg2 = "msg";
	    String Url2="http://listing-service.example/json/get_car_year";
	    String str_model_id="";

	    public Async_Carmodel_year(String model_id) {
	    	str_model_id=model_id;
	    }

	    @Override
	    protected void onPreExecute() {
	        progress = ProgressDialog.show(Listing_Your_Car.this, null,"Loading !!!");
	        super.onPreExecute();
	    }

	    @Override
	    protected Boolean doInBackground(Object... obj) {
	        try {
	            Log.d("Car Models", Url2 + "");
	            httpclient = new DefaultHttpClient();
	            httppost = new HttpPost(Url2);
	            List<NameValuePair> nameValuePairs = new ArrayList<>(2);
	            nameValuePairs.add(new BasicNameValuePair("carmodel_id", str_model_id));
	            
	            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	            HttpResponse response = httpclient.execute(httppost);
	            HttpEntity entity = response.getEntity();
	            status_code2 = response.getStatusLine().getStatusCode();
	            System.out.println("-------------str_carmodel_id-------------" + str_model_id);
	            if (status_code2 == 200) {
	                Response2 = EntityUtils.toString(entity);
	                System.out.println("-------------Response1-car year------------" + Response2);

	                JSONObject jsonObject1 = new JSONObject(Response2);
	                Log.d("Response_Json", jsonObject1 + "");
	                Log.d("response_status", response_status_msg2 + "");

	                JSONArray jarray_car_model_year = jsonObject1.getJSONArray("year");
	                System.out.println("-------------jarray_car_model_year-------------" + jarray_car_model_year);

	                if (jarray_car_model_year.length() > 0) {
	                	car_model_years.clear();
	                	car_model_year_id.clear();
	                	// Only the first array element is split on commas, while the loop below
	                	// runs once per array element. For example, a "year" array of
	                	// ["2015,2016"] yields "Select", "2015".
	                	String[] accommodateArray = jarray_car_model_year.getString(0).split(",");
	                    car_model_years.add("Select");
	                    System.out.println("-------fffffffff---------car_model_years---------------"+car_model_years.size());
	                    for(int kk=0;kk<jarray_car_model_year.length();kk++){
	                    	car_model_years.add(accommodateArray[kk]);
	                    	System.out.println("-------fffffffff------------------------"+accommodateArray[kk]);
	                    }
	                    status2 = true;
	                } else {
	                    status2 = false;
	                }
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
	            httpclient.getConnectionManager().shutdown();
	        }
	        return status2;
	    }

	    @Override
	    protected void onPostExecute(Boolean result) {

	        // result is status2. A true value dismisses the progress dialog; a false value shows
	        // the server-failure snackbar.
	        if (result) {
	            if (status2) {
	                progress.dismiss();

	                if (car_model_years.size() > 0) {
	                }
	            }else{
	            // The snackbar uses the Raleway font from the app assets and the app's colours,
	            // lasts LENGTH_LONG, and can be swiped away.
	            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
	            Snackbar.with(getApplicationContext())
	                    .text("No car year available")
	                    .color(getResources().getColor(R.color.app_color))
	                    .textColor(getResources().getColor(R.color.white))
	                    .textTypeface(tf)
	                    .swipeToDismiss(true)
	                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
	                    .show(Listing_Your_Car.this);
	            progress.dismiss();
				}

	            super.onPostExecute(result);
	        } else {
	            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
	            Snackbar.with(getApplicationContext())
	                    .text("Server connection failed")
	                    .color(getResources().getColor(R.color.app_color))
	                    .textColor(getResources().getColor(R.color.white))
	                    .textTypeface(tf)
	                    .swipeToDismiss(true)
	                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
	                    .show(Listing_Your_Car.this);
	            progress.dismiss();

	        }
	    }
	}





	/**
	 * Posts the completed listing with the user's email, car type, transmission, make, model,
	 * year, mileage and location. It stores the returned status text and listing id for
	 * onPostExecute.
	 */
	class Async_Contiue1 extends AsyncTask<Object, Void, Boolean> {
	    private boolean status3;
	    private String Response3 = "";
	    private String response_status_msg3 = "msg";
	    String Url3="https://listing-service.example/json/mobile_listvalue";
	    
	    @Override
	    protected void onPreExecute() {
	        custom_common_laoder.show();
	        super.onPreExecute();
	    }

	    @Override
	    protected Boolean doInBackground(Object... obj) {
	        try {
	            System.out.println("--------------Url3---------------------------->"+Url3);
	            httpclient = new DefaultHttpClient();
	            httppost = new HttpPost(Url3);
	            // Capacity 15 is only an initial size; eight pairs are added.
	            List<NameValuePair> nameValuePairs = new ArrayList<>(15);
	            nameValuePairs.add(new BasicNameValuePair("email_Id", Email));
	            nameValuePairs.add(new BasicNameValuePair("car_type", type1));
	            nameValuePairs.add(new BasicNameValuePair("transmission", transmission));
	            nameValuePairs.add(new BasicNameValuePair("carmake_id", makeid));
	            nameValuePairs.add(new BasicNameValuePair("carmodel_id", str_carmodel_id));
	            nameValuePairs.add(new BasicNameValuePair("caryear_id", str_car_year_value));
	            nameValuePairs.add(new BasicNameValuePair("mileage", str_car_mieague));
	            nameValuePairs.add(new BasicNameValuePair("p_location", str_location));
	            System.out.println("------------email_Id--------------->"+Email);
	            System.out.println("------------car type--------------->"+type1);
				System.out.println("-------------transmission------------->"+transmission);
				System.out.println("------------carmake_id--------------->"+makeid);
				System.out.println("------------carmodel_id------------>"+str_carmodel_id);
				System.out.println("-------------caryear_id------------->"+str_car_year_value);
				System.out.println("-------------mileage-------------"+str_car_mieague);
				System.out.println("----p_location----->"+str_location);
				System.out.println("-----P_Address_LatLon---->"+str_lat_lon);
	            
	            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	            HttpResponse response = httpclient.execute(httppost);
	            int status_code3 = response.getStatusLine().getStatusCode();
	            System.out.println("-------------status_code3-------------" + status_code3);
	            if (status_code3 == 200) {
	            	// Set false first, so a response missing "status" or "p_id" ends in the
	            	// JSONException path and returns false.
	            	status3 = false;
	                HttpEntity entity = response.getEntity();
	                String data = EntityUtils.toString(entity);
	                System.out.println("-------------------data--------------->"+ data);
	                JSONObject jsonObject3 = new JSONObject(data);
	                response_status_msg3=jsonObject3.getString("status");
	    			// Read here and used by Alert1's done button to open the next screen.
	    			property_id=jsonObject3.getString("p_id");
	    			System.out.println("-------------------response_status_msg3--------------->"+ response_status_msg3);
	    			System.out.println("-------------------property_id--------------->"+ property_id);
	                status3 = true;
	            } else {
	                status3 = false;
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
	            httpclient.getConnectionManager().shutdown();
	        }
	        return status3;
	    }

	    @Override
	    protected void onPostExecute(Boolean result) {
	        if (result) {
				System.out.println("============================true"+result);
				
				// Only the exact text "successfully added" counts as success; any other status
				// with a 200 reply shows the could-not-be-listed alert.
				if(response_status_msg3.equals("successfully added")){

					custom_common_laoder.dismiss();
					Alert1("Congratulations","Your car has been listed successfully. Click below to continue");

			}
	                else{
	                	custom_common_laoder.dismiss();
	                	Alert("Oops!!","Your car could not be listed. Please try again later");
					
				}
	        	   custom_common_laoder.dismiss();
	        } 
	        else {
	        	 custom_common_laoder.dismiss();
	            Alert("Oops!!","Server error try again later");
	        }

	        super.onPostExecute(result);
	    }
	}
	}
