/*
 * Builds the search-filter screen for a car rental: on start it downloads the filter options and
 * fills grids for car type, transmission, make and four amenity groups, and picking a make
 * downloads that make's models. Arrival and departure dates come from two Caldroid calendar
 * dialogs and are kept both as "yyyy-MM-dd" strings and as upper-case "MMM dd yy" labels. The
 * check-in and check-out dialogs compare those labels with today's to decide whether past
 * half-hour slots are hidden. Order matters: the departure calendar opens only after an arrival
 * date is chosen, and check-out validation reads the label and position stored by the check-in
 * pick. Section headers expand and collapse their lists through one boolean flag each.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsafen.airbnbv2.app.widgets.ExpandableHeightGridView;
import com.ralsafen.airbnbv2.app.widgets.ExpandableHeightListView;
import com.melberel.adapter.More_filters_adapter;
import com.beltelin.Amenities_Bean;
import com.beltelin.Car_make_bean;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that also serves as the click listener for the section headers and date rows and as the
 * change listener for the instant switch, so onClick and onCheckedChanged dispatch on view ids.
 */
public class New_discover_filter extends AppCompatActivity implements OnClickListener, OnCheckedChangeListener{
	
	/**
	 * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	static final long ONE_DAY = 86400000L;
	/**
	 * Static, so it is shared by every instance of this activity and outlives a Reset restart.
	 * Async_More_Filters clears and refills it only when the server sends a non-empty make array,
	 * and the make list's click handler reads it by position.
	 */
	static ArrayList<Car_make_bean> array_car_make = new ArrayList<Car_make_bean>();
	
	ExpandableHeightGridView cartype, test_list, extra_list, spl_list, trans_list, asdf_list;
	ExpandableHeightListView  model_list, make_list;
	RelativeLayout Rl_Date_Arrive_listv, Rl_Date_Depart_listv, car_type_layout, re_layout_amen_extra, re_layout_amen_spl, re_layout_amen_test, re_layout_amen_asdf, re_layout_transmission, re_layout_amen_make, re_layout_amen_model, Rl_checkIn_Time, Rl_checkOut_Time;
	
	/**
	 * Model names for the make chosen last, filled by Async_Carmodel. A non-empty list is also
	 * what lets the model header open in onClick.
	 */
	ArrayList<String> car_models = new ArrayList<String>();
	/**
	 * Car type and transmission labels that Async_More_Filters appends to. Each one becomes a grid
	 * only if it has entries.
	 */
	ArrayList<String> car_type = new ArrayList<String>();
	ArrayList<String> transmission_car_type = new ArrayList<String>();
	
	/**
	 * Four amenity groups built from id/name pairs. Each list is cleared and refilled only when
	 * its server array is non-empty.
	 */
	ArrayList<Amenities_Bean> arraylist_extra = new ArrayList<Amenities_Bean>();
	ArrayList<Amenities_Bean> arraylist_spl_feature = new ArrayList<Amenities_Bean>();
	ArrayList<Amenities_Bean> arraylist_test = new ArrayList<Amenities_Bean>();
	ArrayList<Amenities_Bean> arraylist_asdf = new ArrayList<Amenities_Bean>();
	
	
	/**
	 * Slots from 12:00 AM to 11:30 PM, 48 entries in "hh:mm a" form, built in onCreate. Both time
	 * dialogs read this list, and check-out validation compares positions in it, so the order must
	 * stay chronological.
	 */
	ArrayList<String> array_check_in_time = new ArrayList<String>();
	/**
	 * Dates handed to the calendars as disabled days. Both date pickers append to it and neither
	 * clears it, so dates added by an earlier opening stay in the list.
	 */
	private  ArrayList array_avail=new ArrayList();
	
	HashMap un_hm = new HashMap();

	TextView txt_v_checkIn_Time, txt_v_checkOut_Time;
	
	/**
	 * One flag per collapsible section. True means the next header click shows the list, and false
	 * means it hides it.
	 */
	Boolean model = true, make = true, car = true, trans = true, extra = true, spl = true, test = true, asdf = true;
	
	static String user_id = ""; 
	static String msg = "";
	
	
	/**
	 * User name read from the shared preferences. An empty string sends the user to sign-in after
	 * a departure date is picked.
	 */
	String  Name;	
	String rental_id;
	
	 
	/**
	 * Passed to both date pickers from onClick. The onCreate parameter with the same name shadows
	 * this field and does not assign it, so the pickers restore dialog state only if something
	 * else sets it.
	 */
	Bundle savedInstanceState;
	/**
	 * Blocking progress dialog for the filter download. Async_More_Filters makes it non-cancelable
	 * and dismisses it in onPostExecute.
	 */
	private ProgressDialog  progress_all;
	
	HttpPost httppost;
	HttpResponse response;
	DefaultHttpClient httpclient;
	HttpGet httpget;
	TextView transmiis_text, Tv_date_arrive_listv, Tv_date_depart_listv, Tv_car;
	/**
	 * p_start_date and p_end_date hold comma-separated "yyyy-MM-dd" range starts and ends, paired
	 * by index, which the pickers expand into disabled days. City_Name comes from the launching
	 * intent and becomes the action bar title.
	 */
	String p_start_date="", p_end_date="", City_Name;
	/**
	 * Chosen arrival as "yyyy-MM-dd". An empty value means no arrival yet and makes
	 * End_Date_Picker show a toast instead of the calendar.
	 */
	String p_select_start = "";
	
	/**
	 * Chosen times in 24-hour "HH:mm:ss" form, converted from the "hh:mm a" labels when the user
	 * taps a slot.
	 */
	String str_checkin_time,str_checkout_time;
	
	
	 /**
	  * The slot list the newest time dialog shows. Both item-click handlers index it by the tapped
	  * position, so its contents must match the adapter's rows.
	  */
	 ArrayList<String> array_check_in_remaing_temp;
	 
	 /**
	  * kk is the chosen check-in label and pos is its position in the check-in dialog's list.
	  * checkOut_Time reads both to reject an earlier or equal slot on a same-day rental.
	  */
	 String  kk;
	 int pos;
	
	SwitchCompat getInstant_switch;
	/**
	 * Chosen departure as "yyyy-MM-dd". The arrival listener resets it to empty so that a new
	 * arrival forces a new departure.
	 */
	String p_select_end = "";
	String formattedStartDate = null;
	String formattedEndDate = null;
	
	/**
	 * Checked before each network request and before the departure follow-up, so the code can show
	 * an alert instead of starting a request while offline.
	 */
	ConnectionDetector cd;
	
	
	/**
	 * Arrival and departure as upper-case "MMM dd yy" labels. The time dialogs compare these with
	 * today's date in the same format to decide whether passed slots are hidden.
	 */
	String str_my_start_date= "", str_my_end_date = "";
	ActionBar actionBar;
	ColorDrawable colorDrawable;
	/**
	 * Reused as each list's adapter is built. Each list keeps its own adapter reference, so
	 * reassigning this field does not unbind earlier lists.
	 */
	More_filters_adapter adapter;
	
	@SuppressLint("SimpleDateFormat")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_discover_filter);	

		cd = new ConnectionDetector(this);
		// The "Renters" preferences are private to the app.
		preferences=getSharedPreferences("Renters", ApplicationMode);
		editor=preferences.edit();
		Name=preferences.getString("UserName_f", "");
		
		
		// Clearing first guarantees exactly 48 entries. Positions in this list are compared in
		// checkOut_Time, so no slot may be skipped or duplicated.
		array_check_in_time.clear();
		array_check_in_time.add("12:00 AM");
		array_check_in_time.add("12:30 AM");
		array_check_in_time.add("01:00 AM");
		array_check_in_time.add("01:30 AM");
		 array_check_in_time.add("02:00 AM");
		 array_check_in_time.add("02:30 AM");
		 array_check_in_time.add("03:00 AM");
		 array_check_in_time.add("03:30 AM");
		 array_check_in_time.add("04:00 AM");
		 array_check_in_time.add("04:30 AM");
		 array_check_in_time.add("05:00 AM");
		 array_check_in_time.add("05:30 AM");
		 array_check_in_time.add("06:00 AM");
		 array_check_in_time.add("06:30 AM");
		 array_check_in_time.add("07:00 AM");
		 array_check_in_time.add("07:30 AM");
		 array_check_in_time.add("08:00 AM");
		 array_check_in_time.add("08:30 AM");
		 array_check_in_time.add("09:00 AM");
		 array_check_in_time.add("09:30 AM");
		 array_check_in_time.add("10:00 AM");
		 array_check_in_time.add("10:30 AM");
		 array_check_in_time.add("11:00 AM");
		 array_check_in_time.add("11:30 AM");
		 array_check_in_time.add("12:00 PM");
		 array_check_in_time.add("12:30 PM");
		 array_check_in_time.add("01:00 PM");
		 array_check_in_time.add("01:30 PM");
		 array_check_in_time.add("02:00 PM");
		 array_check_in_time.add("02:30 PM");
		 array_check_in_time.add("03:00 PM");
		 array_check_in_time.add("03:30 PM");
		 array_check_in_time.add("04:00 PM");
		 array_check_in_time.add("04:30 PM");
		 array_check_in_time.add("05:00 PM");
		 array_check_in_time.add("05:30 PM");
		 array_check_in_time.add("06:00 PM");
		 array_check_in_time.add("06:30 PM");
		 array_check_in_time.add("07:00 PM");
		 array_check_in_time.add("07:30 PM");
		 array_check_in_time.add("08:00 PM");
		 array_check_in_time.add("08:30 PM");
		 array_check_in_time.add("09:00 PM");
		 array_check_in_time.add("09:30 PM");
		 array_check_in_time.add("10:00 PM");
		 array_check_in_time.add("10:30 PM");
		 array_check_in_time.add("11:00 PM");
		 array_check_in_time.add("11:30 PM");
		
			
			// The download starts before init() binds the views. That is allowed because
			// onPostExecute runs on the main thread only after onCreate has returned, so the views
			// are set by then.
			if(cd.isConnectingToInternet()){
				
				Async_More_Filters  async_Property1 = new Async_More_Filters();
				async_Property1.execute();
			}else{
				Alert("Internet not Available","Please check yout intenert connection.");
			}
		
		
		// init must run before custom_Action_bar, because init reads City_Name from the intent and
		// the action bar uses it as its title.
		init();	
		
		custom_Action_bar();
		
		
		
		
		// A make tap maps the row position into array_car_make, which relies on the make adapter
		// being built from that same list in the same order. It then loads the models for the
		// make's id.
		make_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,final int position, long id) {
				
				String make_list_id = array_car_make.get(position).getCarmake_id().toString();
				String make_list_value =  array_car_make.get(position).getCar_make_type().toString();
				System.out.println("===make_list_value=======>"+make_list_value);
				System.out.println("===make_list_id=======>"+make_list_id);
				
				Async_Carmodel  async_model = new Async_Carmodel(make_list_id);
				async_model.execute();
			}
			
		});
		
		// Model taps only log the chosen name. Nothing is stored for the search.
		model_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				String make_list_id = car_models.get(position).toString();
				System.out.println("===car_models=====>"+make_list_id);
				
			}
		});
		
		
}
	

	/**
	 * Replaces the action bar with a white bar holding a custom view: the city as title, a Reset
	 * button, and a back arrow and layout that both close the screen with a fade.
	 */
	private void custom_Action_bar() {
		
		actionBar =getSupportActionBar();

		actionBar.show();
		colorDrawable = new ColorDrawable();

		colorDrawable.setColor(Color.WHITE);
		actionBar.setBackgroundDrawable(colorDrawable);

		// DISPLAY_SHOW_CUSTOM replaces all the display flags, so the home and up options are
		// switched back on explicitly at the end of this method.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		LayoutInflater mInflater = LayoutInflater.from(this);

		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_address, null);
		
	    RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_1);
	       
		ImageView	imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action_bar_back_address);
		TextView	imageButton_title = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar);
		TextView   imageButton_Reset = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bark_filter_reset_next);
		
		imageButton_title.setText(City_Name);
		imageButton_Reset.setText(getString(R.string.Reset));
		
		// Reset restarts this activity without animation
		imageButton_Reset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					
				// Reusing the current intent gives the restarted activity the same extras, so it
				// reloads the same city with every filter cleared. The zero-duration transitions
				// around finish and start suppress the close and open animations.
				Intent intent = getIntent(); 
				overridePendingTransition(0, 0);
				
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				finish();
				overridePendingTransition(0, 0);
				startActivity(intent);
			}
		});
		
		imageButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				
				overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);

				
			}
		});
		
		layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				
				overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);

				
			}
		});
		
		// Tints the standard back arrow in app_blue. SRC_ATOP keeps the arrow's shape and replaces
		// only its colour.
		Drawable upArrow =getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue),PorterDuff.Mode.SRC_ATOP);
		
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);



        
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Up behaves like the custom back button and closes the screen with the same fade. The
		// method returns false for every item, including home.
		switch (item.getItemId()) {

		case android.R.id.home:

			finish();

			overridePendingTransition(R.anim.fade_in_1,R.anim.fade_out_1);
			

			break;



		}

		return false;
	}
	
	
	private void reset(View v) {
			 			 

	}
		
	 public static class Select_Arraylist{
			public static void gg(ArrayList<String> arrayList_Name) {
				
				
			
			}
	}
	

	/**
	 * Reads the city name and binds every view and click target. It has to run before anything
	 * touches the view fields, and the header and date rows route their clicks to onClick here.
	 */
	private void init() {
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			
			City_Name = bundle.getString("Key_City_Name_1");
			
		}
		Tv_car = (TextView) findViewById(R.id.car);
		
		transmiis_text = (TextView) findViewById(R.id.transmiis_text);
		
		
		cartype = (ExpandableHeightGridView) findViewById(R.id.cartype);
		trans_list = (ExpandableHeightGridView) findViewById(R.id.trans_list);
		extra_list = (ExpandableHeightGridView) findViewById(R.id.extra_list);
		spl_list = (ExpandableHeightGridView) findViewById(R.id.spl_list);
		test_list = (ExpandableHeightGridView) findViewById(R.id.test_list);
		make_list=(ExpandableHeightListView)findViewById(R.id.make_list);
		model_list=(ExpandableHeightListView)findViewById(R.id.model_list);
		asdf_list = (ExpandableHeightGridView) findViewById(R.id.asdf_list);
		
		
		
		re_layout_amen_make = (RelativeLayout) findViewById(R.id.re_layout_amen_make);
		re_layout_amen_model = (RelativeLayout) findViewById(R.id.re_layout_amen_model);
		car_type_layout = (RelativeLayout) findViewById(R.id.car_type_layout);
		re_layout_amen_extra = (RelativeLayout) findViewById(R.id.re_layout_amen_extra);
		re_layout_transmission = (RelativeLayout) findViewById(R.id.re_layout_transmission1);
		re_layout_amen_spl = (RelativeLayout) findViewById(R.id.re_layout_amen_spl);
		re_layout_amen_test = (RelativeLayout) findViewById(R.id.re_layout_amen_test);
		re_layout_amen_asdf = (RelativeLayout) findViewById(R.id.re_layout_amen_asdf);
		
		
		
		re_layout_amen_asdf.setOnClickListener(this);
		re_layout_transmission.setOnClickListener(this);
		
		re_layout_amen_test.setOnClickListener(this);
		
		re_layout_amen_extra.setOnClickListener(this);
		re_layout_amen_spl.setOnClickListener(this);
		re_layout_amen_make.setOnClickListener(this);
		re_layout_amen_model.setOnClickListener(this);
		
		
		txt_v_checkIn_Time = (TextView) findViewById(R.id.textView1_discover_details_select_time_checkIn_time);
		
		
		Rl_Date_Arrive_listv = (RelativeLayout) findViewById(R.id.relativedetails_discover_details_head_date_arrive1_booking);
		Rl_Date_Depart_listv = (RelativeLayout) findViewById(R.id.relativedetails_discover_details_head_checkout1_time);
		txt_v_checkOut_Time = (TextView) findViewById(R.id.textView1_discover_details_select_date_depart_head_booking_checkout);

		
		Rl_checkIn_Time = (RelativeLayout) findViewById(R.id.relativedetails_discover_details_head1_checkIn_time);
		Rl_checkOut_Time = (RelativeLayout) findViewById(R.id.relativedetails_discover_details_head_date_arrive_booking);
		
		Tv_date_arrive_listv = (TextView) findViewById(R.id.textView1_discover_details_select_date_head_booking);
		Tv_date_depart_listv = (TextView) findViewById(R.id.textView1_discover_details_select_date_depart_head_booking);

		
		Rl_Date_Arrive_listv.setOnClickListener(this);
		Rl_Date_Depart_listv.setOnClickListener(this);
		
		Rl_checkIn_Time.setOnClickListener(this);
		Rl_checkOut_Time.setOnClickListener(this);

		car_type_layout.setOnClickListener(this);
	
		
		getInstant_switch=(SwitchCompat)findViewById(R.id.switch_compact_instant);
		getInstant_switch.setOnCheckedChangeListener(this);
        // SwitchCompat.setSwitchPadding sets the pixel gap between the switch text and the switch
        // itself.
        getInstant_switch.setSwitchPadding(100);
         
		

        
	}
	
	
	/**
	 * Opens the departure calendar only when an arrival is set. The calendar's minimum date is the
	 * arrival, and its disabled days are every date in the p_start_date/p_end_date ranges plus
	 * whatever array_avail already holds.
	 */
	private void End_Date_Picker(final Bundle savedInstanceState) {
		if(!p_select_start.equals("")){

			
		dialogCaldroidFragment_end = new CaldroidFragment();
		
		dialogCaldroidFragment_end.setCaldroidListener(listener_end);
		
		
		// Restoring through the shared key reattaches a dialog saved in the bundle. A missing
		// arguments bundle is replaced with an empty one so the calendar always has arguments to
		// read.
		if (savedInstanceState != null) {
			dialogCaldroidFragment_end.restoreDialogStatesFromKey(
					getSupportFragmentManager(), savedInstanceState,
					"DIALOG_CALDROID_SAVED_STATE", "CALDROID_DIALOG_FRAGMENT_END");
			Bundle args = dialogCaldroidFragment_end.getArguments();
			if (args == null) {
				args = new Bundle();
				dialogCaldroidFragment_end.setArguments(args);
			}
		} else {
			Bundle bundle = new Bundle();
			
			
			dialogCaldroidFragment_end.setArguments(bundle);
			
		}

		Log.d("date_start1--------->", ""+date_start1);
		
		ArrayList<Date> dates_final=new ArrayList<Date>();
		
		
		
		if(!p_start_date.equals("")){

			
			
			// Starts and ends are paired by index, so p_end_date needs at least as many entries as
			// p_start_date. Otherwise array_end[i] throws ArrayIndexOutOfBoundsException, which
			// the ParseException handler does not catch.
			String[] array = p_start_date.split(",");
			System.out.println(p_start_date.split(","));            
			
			String[] array_end = p_end_date.split(",");
			System.out.println(p_end_date.split(","));
			
			
			// dates_final is created once, outside this loop, so it keeps every range expanded so
			// far, and each iteration appends all of it to array_avail again.
			for(int i=0;i<array.length;i++){
				
			SimpleDateFormat sdf_start;
			SimpleDateFormat sdf_end;
		try {
			 
			Calendar c = Calendar.getInstance();
			
			Log.d("p_start_date--------->", ""+array[i]);
			Log.d("p_end_date--------->", ""+array_end[i]);
			 
				
			sdf_start = new SimpleDateFormat("yyyy-MM-dd");
			sdf_end = new SimpleDateFormat("yyyy-MM-dd");
			
		
			// The minimum is always the chosen arrival, not the range start, so days before the
			// arrival cannot be picked as departure. Adding zero days leaves newDate equal to the
			// arrival.
			Date date_start = sdf_start.parse(p_select_start);
			c.setTime(date_start);
			c.add(Calendar.DATE, 0);
			Date newDate = c.getTime();
			System.out.println("New Date" + newDate);
			
			Date date_end = sdf_end.parse(array_end[i]);
			
			
			for(Date date : getDates(array[i],array_end[i])){
				
				// Formatting to "yyyy-MM-dd" and parsing back sets the time to midnight, so the
				// dates match the calendar's day cells.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				  String result = format.format(date);
				  Date date11 = format.parse(result);
				  
				 
				  dates_final.add(date11);
				  System.out.println(dates_final);
			}
			
			sdf_start.setTimeZone(TimeZone.getDefault());
			
			formattedStartDate = sdf_start.format(newDate);
			formattedEndDate = sdf_start.format(date_end);
			
			
			dialogCaldroidFragment_end.setMinDate(newDate);
			if(date_start1.before(date_end)){
				}
			
			array_avail.addAll(dates_final);
			Log.d("max--------->", ""+date_end);
			Log.d("min--------->", ""+newDate);
			
			
		
			Log.d("Disable--------->", ""+dates_final);
			dialogCaldroidFragment_end.setDisableDates(array_avail);
			
			} catch (ParseException e) {
			e.printStackTrace();
			}
			
			}

			}else{
				
				// With no booked ranges, only the arrival minimum applies, plus any dates already
				// in array_avail.
				try {
					 
					Calendar c = Calendar.getInstance();
					
					
						
					SimpleDateFormat sdf_start = new SimpleDateFormat("yyyy-MM-dd");
				
					Date date_start = sdf_start.parse(p_select_start);
					c.setTime(date_start);
					c.add(Calendar.DATE, 0);
					Date newDate = c.getTime();

					
					
					
					dialogCaldroidFragment_end.setMinDate(newDate);
					dialogCaldroidFragment_end.setDisableDates(array_avail);
				
					} catch (ParseException e) {
					e.printStackTrace();
					}
				}
		
			
		// refreshView is called after show so the calendar redraws with the minimum date and
		// disabled days set above.
		dialogCaldroidFragment_end.show(getSupportFragmentManager(), "CALDROID_DIALOG_FRAGMENT_END");
		dialogCaldroidFragment_end.refreshView();
		}else{
			Toast.makeText(New_discover_filter.this, getString(R.string.Select_arrive_date), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Shows a PkDialog with a title, a message and one OK button that only closes it. It is used
	 * for the offline messages.
	 */
	private void Alert(String title, String name) {
		
		final PkDialog mDialog = new PkDialog(New_discover_filter.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(name);	
		mDialog.setPositiveButton(getResources().getString(R.string.ok), new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
				}
			});
		
	
		mDialog.show();
	}
	
	
	/**
	 * Opens the arrival calendar with today as its minimum date. It disables the days in every
	 * p_start_date/p_end_date range and any dates already collected in array_avail.
	 */
	@SuppressWarnings("null")
	@SuppressLint("SimpleDateFormat")
	private void  Start_Date_Picker(Bundle savedInstanceState) {
		
		dialogCaldroidFragment_start = new CaldroidFragment();
		
		
		dialogCaldroidFragment_start.setCaldroidListener(listener);
		
		
		if (savedInstanceState != null) {
			dialogCaldroidFragment_start.restoreDialogStatesFromKey(
					getSupportFragmentManager(), savedInstanceState,
					"DIALOG_CALDROID_SAVED_STATE", "CALDROID_DIALOG_FRAGMENT");
			Bundle args = dialogCaldroidFragment_start.getArguments();
			if (args == null) {
				args = new Bundle();
				dialogCaldroidFragment_start.setArguments(args);
			}
		} else {
			Bundle bundle = new Bundle();
			
			
			dialogCaldroidFragment_start.setArguments(bundle);
			
		}

		
		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());

		SimpleDateFormat df = null;
		Date date_current = null;
		
		// Today's date with the time of day stripped
		try {
			// Formatting now as "yyyy-MM-dd" and parsing it back gives today at midnight. Used as
			// the minimum date, this keeps today selectable and blocks every earlier day.
			df = new SimpleDateFormat("yyyy-MM-dd");
			String formattedDate = df.format(c.getTime());
			
			 date_current = df.parse(formattedDate);

			df.format(date_current);
			
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
					
		
		
			if(!p_start_date.equals("")){
				
				System.out.println("------start date 11---------->"+p_start_date);
				System.out.println("-------end date 11--------->"+p_end_date);
				
				ArrayList<Date> dates_final=new ArrayList<Date>();
				
					
				// Ranges pair start and end by index, as in End_Date_Picker, so both lists must
				// have the same length.
				String[] array = p_start_date.split(",");
				
				String[] array_end = p_end_date.split(",");
				
				for(int i=0;i<array.length;i++){
					
					SimpleDateFormat sdf_start;
					SimpleDateFormat sdf_end;
				
				try {
					
					
					 
					
					Log.d("p_start_date--------->", ""+array[i]);
					Log.d("p_end_date--------->", ""+array_end[i]);
					 
						
					sdf_start = new SimpleDateFormat("yyyy-MM-dd");
					sdf_end = new SimpleDateFormat("yyyy-MM-dd");
					
				
					// Here each range starts at its own start date. Parsing both ends also makes a
					// malformed range throw ParseException before its days are added.
					Date date_start = sdf_start.parse(array[i]);
					
					Date date_end = sdf_end.parse(array_end[i]);
					
					
					for(Date date : getDates(array[i],array_end[i])){
						
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						  String result = format.format(date);
						  Date date11 = format.parse(result);
						  
						 
						  dates_final.add(date11);
						  System.out.println(dates_final);
					}
					
					// dates_final keeps growing across ranges, so each addAll appends earlier
					// ranges again as well as the current one.
					array_avail.addAll(dates_final);
					
					sdf_start.setTimeZone(TimeZone.getDefault());
					
					formattedStartDate = sdf_start.format(date_start);
					formattedEndDate = sdf_start.format(date_end);
					
					
					// The minimum date and disabled days are set inside the loop, so the calendar
					// uses the values from the last range processed.
					dialogCaldroidFragment_start.setMinDate(date_current);
					dialogCaldroidFragment_start.setDisableDates(array_avail);
					
					 new SimpleDateFormat("yyyy-MM-dd");
					 
					 for(int  m=0;m<array_avail.size();m++)
					 {
					 }
					 
					 
					 System.out.println("date----->"+un_hm.size());
					
					
					Log.d("Current--------->", ""+date_current);
					
					Log.d("Disable--------->", ""+dates_final);
					
					
					} catch (ParseException e) {
					e.printStackTrace();
					}
					
					}
			
			
			
			
			}else{
				
				// With no booked ranges, only today's minimum and the dates already collected
				// restrict the arrival calendar.
				dialogCaldroidFragment_start.setMinDate(date_current);
				dialogCaldroidFragment_start.setDisableDates(array_avail);
				
				 final SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd");
				 
				 for(int  m=0;m<array_avail.size();m++)
				 {
				 	 try {
				 		   dff.parse(array_avail.get(m).toString());
				 	} catch (ParseException e) {
				 	    e.printStackTrace();
				 	}
				 	
				 }
				 
				 
				 System.out.println("date"+un_hm.size());
				
				
				
				
				}
			
			
		// The tag matches the key passed to restoreDialogStatesFromKey, which is what lets a saved
		// dialog be found again.
		dialogCaldroidFragment_start.show(getSupportFragmentManager(), "CALDROID_DIALOG_FRAGMENT");
	}
	

	// Every day from dateString1 through dateString2 (inclusive), with the time of day stripped
	private  static ArrayList<Date> getDates(String dateString1, String dateString2)
	{
	    ArrayList<Date> dates = new ArrayList<Date>();
	    ArrayList<Date> dates_final = new ArrayList<Date>();
	    DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");

	    Date date1 = null;
	    Date date2 = null;

	    try {
	        // If either string fails to parse, its Date stays null and the later Calendar.setTime
	        // call throws, because the ParseException is only printed here.
	        date1 = df1.parse(dateString1);
	        date2 = df1.parse(dateString2);
	    } catch (ParseException e) {
	        e.printStackTrace();
	    }

	    Calendar cal1 = Calendar.getInstance();
	    cal1.setTime(date1);

	    Calendar cal2 = Calendar.getInstance();
	    cal2.setTime(date2);

	    // Inclusive walk, one day per step: a start on day 10 and an end on day 12 give days 10,
	    // 11 and 12. An end before the start gives an empty list.
	    while(!cal1.after(cal2))
	    {
	        dates.add(cal1.getTime());
	        cal1.add(Calendar.DATE, 1);
	    }
	    
	    
		
	    for(int i=0;i<dates.size();i++){
			
			
			try {
				
				System.out.println("dates=---->  :"+dates.get(i).toString());
				// Each date is parsed back from Date.toString's "EEE MMM dd HH:mm:ss z yyyy" form,
				// then formatted and parsed as "yyyy-MM-dd", which sets its time to midnight. A
				// date whose text fails to parse is left out of the result.
				SimpleDateFormat parseFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
				Date date = parseFormat.parse(dates.get(i).toString());
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				  String result = format.format(date);
				  Date date11 = format.parse(result);
				          
				  
				  dates_final.add(date11);
				  
				  
			} catch (ParseException e) {
				e.printStackTrace();
			}
	    }

	    return dates_final;
	}

	/**
	 * Shows the half-hour slots in a full-screen dialog. If the chosen arrival label equals
	 * today's, only slots later than the current time are offered. A tap stores the label, its
	 * position and its 24-hour form.
	 */
	private void checkIn_Time() {

		 final Dialog dialog = new Dialog(this,android.R.style.Theme_Light);	    	

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.time_layout);
		
		ImageView cencel = (ImageView) dialog.findViewById(R.id.cencel);
		cencel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		final ListView list_ckeckin_time = (ListView) dialog.findViewById(R.id.time_list_view);
		
		 ArrayList<String> array_check_in_remaing  = new ArrayList<String>();
		 array_check_in_remaing_temp = new ArrayList<String>();
		 
		 System.out.println("---------aa---------->");
		 
		 SimpleDateFormat timeStampFormat = new SimpleDateFormat("MMM dd yy");
		 System.out.println("---------bb---------->");
		 Date myDate = new Date();
		 System.out.println("---------cc---------->");
		 // Today in the same upper-case "MMM dd yy" form the arrival listener writes into
		 // str_my_start_date, so the two strings can be compared directly.
		 String  current_date = timeStampFormat.format(myDate).toUpperCase();
		 System.out.println("---------dd---------->");
		 
		 System.out.println("-------today date----->"+current_date);
		 
		 
		 if(array_check_in_time.size()>0){
			 
			 array_check_in_remaing_temp.clear();
			 
			try{
				
				 Date userDate = new Date();
				 String userDateWithoutTime = new SimpleDateFormat("yyyyMMdd").format(userDate);
				 
				 if(array_check_in_time.size()>0){
					 
					 // For today only the times still ahead are offered
					 if(str_my_start_date.equals(current_date)){
						 
						 array_check_in_remaing.clear();
						 
						 for(int i=0;i<array_check_in_time.size();i++){
								 
							 String  date = array_check_in_time.get(i).toString();
							 String  currentdate = userDateWithoutTime+" "+date;
						 
						
						 
						 // Each slot label is joined to today's "yyyyMMdd" string, so it parses as
						 // a moment today that can be compared with now.
						 Date currentDate = new SimpleDateFormat("yyyyMMdd hh:mm a").parse(currentdate);
						 
						 // A slot at or before the current instant is dropped. At 2:10 PM, "02:00
						 // PM" is skipped and "02:30 PM" is the first row shown.
						 if (userDate.compareTo(currentDate)>=0) {
							 System.out.println(userDate + " is greater than or equal to " + currentDate);
							 
							 
							 System.out.println("--------afer date----------->"+date);
							 
							 
						 } else {
							 System.out.println(userDate + " is less than==> "+ currentDate);
							 
							 // Round-tripping through the long format and back to "hh:mm a" gives
							 // the same label as the slot, so the kept entries look just like the
							 // full list.
							 SimpleDateFormat parseFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
						     String user_date = parseFormat.format(currentDate);
						     Date date1 = parseFormat.parse(user_date);
						     SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
						     String result = format.format(date1);
						     
						     
						     array_check_in_remaing.add(result);
						     
						     // The copy is rebuilt after each kept slot, so once the loop ends it
						     // holds every remaining slot for today.
						     array_check_in_remaing_temp = new ArrayList<String>(array_check_in_remaing);
						     
						     System.out.println("---------final result---current date--->"+result);
						 }
						
					 		}
						 
						 // After the last slot of the day has passed, no adapter is set and the
						 // dialog opens with an empty list. Any exception in this block is
						 // reported with a toast and also leaves the list empty.
						 if(array_check_in_remaing_temp.size()>0){
							 
							 itemsAdapter =  new ArrayAdapter<String>(this, R.layout.time_single_item_layout, R.id.text_time, array_check_in_remaing_temp);  
							 
							 list_ckeckin_time.setAdapter(itemsAdapter);
							}
					 }else{
					
						 array_check_in_remaing_temp = new ArrayList<String>(array_check_in_time);
						 
						 if(array_check_in_remaing_temp.size()>0){
							 
							 itemsAdapter =  new ArrayAdapter<String>(this, R.layout.time_single_item_layout, R.id.text_time, array_check_in_remaing_temp);  
							  
							 list_ckeckin_time.setAdapter(itemsAdapter);
							}
					 
					 }
					 
				 }
				
			 }catch(Exception e){
				 
				 e.printStackTrace();
				 Toast.makeText(this, "Unable to load timings", Toast.LENGTH_LONG).show();
			 }
		 
 
		 }
		 
		 
		 dialog.show();
		 list_ckeckin_time.setOnItemClickListener(new OnItemClickListener() {

			

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// pos is the position inside the list this dialog showed, which on today's date is
				// the filtered list, not the full 48-slot list.
				if(array_check_in_remaing_temp.size()>0){
					
				 kk = array_check_in_remaing_temp.get(position).toString();
				 
				 pos = position;
				 
				System.out.println("------gggggggggggg------>"+kk);
				
				
				txt_v_checkIn_Time.setText(kk);
				
				
				// "hh:mm aa" reads the label as a 12-hour time, and "HH:mm:ss" rewrites it in
				// 24-hour form, so "02:30 PM" becomes "14:30:00".
				SimpleDateFormat df = new SimpleDateFormat("hh:mm aa");
				
				Date d1 = null;
								try {
									d1 = df.parse(kk);
								} catch (ParseException e) {
									e.printStackTrace();
								}
				
				
				Calendar c1 = GregorianCalendar.getInstance(Locale.US);
				
				 SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
				
				
				c1.setTime(d1);
				String str = sdf.format(c1.getTime());
				System.out.println("-------time format--------str-------00000000000--------"+str);
				
				str_checkin_time = str;
				
				dialog.dismiss();
				 
				}
				
								
			}
		});
		
				
			
	}

	
	/**
	 * Same slot dialog as checkIn_Time, but it hides passed slots only when the departure label is
	 * today's. It also checks the pick against the check-in slot when arrival and departure are
	 * the same day.
	 */
	private void checkOut_Time() {

		 final Dialog dialog = new Dialog(this,android.R.style.Theme_Light);	    	

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.time_layout);
		
		ImageView cencel = (ImageView) dialog.findViewById(R.id.cencel);
		cencel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		final ListView list_ckeck_out_time = (ListView) dialog.findViewById(R.id.time_list_view);
		
		
		
		array_check_in_remaing_temp = new ArrayList<String>();
		
		 ArrayList<String> array_check_in_remaing  = new ArrayList<String>();
		 
		 SimpleDateFormat timeStampFormat = new SimpleDateFormat("MMM dd yy");
		 
		 Date myDate = new Date();
		 
		 String  current_date = timeStampFormat.format(myDate).toUpperCase();
		
		 System.out.println("-------today date----->"+current_date);
		 
		 if(array_check_in_time.size()>0){
			 
				try{
					
					 Date userDate = new Date();
					 String userDateWithoutTime = new SimpleDateFormat("yyyyMMdd").format(userDate);
					 
					 if(array_check_in_time.size()>0){
						 
						 // str_my_end_date uses the same upper-case "MMM dd yy" format as
						 // current_date, so this is an exact day match.
						 if(str_my_end_date.equals(current_date)){
							 
							 array_check_in_remaing.clear();
							 
							 for(int i=0;i<array_check_in_time.size();i++){
									 
								 String  date = array_check_in_time.get(i).toString();
								 String  currentdate = userDateWithoutTime+" "+date;
							 
							
							 
							 Date currentDate = new SimpleDateFormat("yyyyMMdd hh:mm a").parse(currentdate);
							 
							 if (userDate.compareTo(currentDate)>=0) {
								System.out.println(userDate + " is greater than or equal to " + currentDate);
								 
								 
							 } else {
								 System.out.println(userDate + " is less than==> "+ currentDate);
								 
								 
								 SimpleDateFormat parseFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
							     String user_date = parseFormat.format(currentDate);
							     Date date1 = parseFormat.parse(user_date);
							     SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
							     
							     String result = format.format(date1);
							     
							     array_check_in_remaing.add(result);
							     
							     
							     array_check_in_remaing_temp = new ArrayList<String>(array_check_in_remaing);
							     
							     System.out.println("---------final result---current date--->"+result);
							     
							     
							 }
							
						 		}
							 
							 if(array_check_in_remaing_temp.size()>0){
							    
							     ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(this, R.layout.time_single_item_layout, R.id.text_time, array_check_in_remaing_temp);
							     
						 	    list_ckeck_out_time.setAdapter(itemsAdapter);
							}
							}else{
						
								 array_check_in_remaing_temp = new ArrayList<String>(array_check_in_time);
								 
								 if(array_check_in_remaing_temp.size()>0){
									 
									 // The adapter shows array_check_in_time, while the click
									 // handler reads array_check_in_remaing_temp. Both hold the
									 // same entries, so a position maps to the same label.
									 ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(this, R.layout.time_single_item_layout, R.id.text_time, array_check_in_time);
									  
									 list_ckeck_out_time.setAdapter(itemsAdapter);
									}
							 
							 }					
					 }
					
				 }catch(Exception e){
					 
					 
				 }
			 
			
		 }		 	 		 
		 
					
			dialog.show();
			list_ckeck_out_time.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					if(array_check_in_remaing_temp.size()>0){
										 
					String kk1 = array_check_in_remaing_temp.get(position).toString();
											
					System.out.println("------gggggggggggg------>"+kk1);
					
					System.out.println("------gggggggggggg------>"+position);
					
					System.out.println("-----pos---->"+pos);
					
					// On a same-day rental the check-out time must come after the check-in time
					if(str_my_end_date.equalsIgnoreCase(str_my_start_date)){
						
						// Positions are compared with the check-in position. For example, with
						// check-in "10:00 AM" at position 20, position 20 is rejected and position
						// 21 ("10:30 AM") is accepted. A rejected pick stores nothing, and the
						// dialog still closes afterward.
						if(kk != null && kk.equalsIgnoreCase(kk1) && position<=pos){
							Toast.makeText(New_discover_filter.this,  "Choose valid timing", Toast.LENGTH_LONG).show();
						}else if(position<pos){
							Toast.makeText(New_discover_filter.this,  "Choose valid timing", Toast.LENGTH_LONG).show();
						}else{
					
					txt_v_checkOut_Time.setText(kk1);
					
					
					SimpleDateFormat df = new SimpleDateFormat("hh:mm aa");
					
					Date d1 = null;
									try {
										d1 = df.parse(kk1);
									} catch (ParseException e) {
										e.printStackTrace();
									}
					
					
					Calendar c1 = GregorianCalendar.getInstance(Locale.US);
					
					 SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
					
					
					c1.setTime(d1);
					String str = sdf.format(c1.getTime());
					System.out.println("-------time format--------str-------00000000000--------"+str);
					
					str_checkout_time = str;
					
						}
					
					}else{
						
						
						// On a different departure day any slot is accepted and converted to
						// 24-hour form, as for check-in.
						txt_v_checkOut_Time.setText(kk1);
						
						
						SimpleDateFormat df = new SimpleDateFormat("hh:mm aa");
						
						Date d1 = null;
										try {
											d1 = df.parse(kk1);
										} catch (ParseException e) {
											e.printStackTrace();
										}
						
						
						Calendar c1 = GregorianCalendar.getInstance(Locale.US);
						
						 SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
						
						
						c1.setTime(d1);
						String str = sdf.format(c1.getTime());
						System.out.println("-------time format--------str-------00000000000--------"+str);
						
						str_checkout_time = str;
						
					}
					
					dialog.dismiss();
					
					}
									
				}
			});
			
					
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The instant switch changes no filter state. Both branches only log the current
		// selections.
		switch (buttonView.getId()) {
		case R.id.switch_compact_instant:
			
			if(isChecked){
				
				System.out.println("--p_select_end"+p_select_end+"---p_select_start"+p_select_start);
				
			}
			
			else
			{
				Log.i("switch_compat", "" + isChecked);
			}

			break;
		}
	}
	
	@Override
	public void onClick(View v) {

		// Routes each registered view by id. The date rows open the calendars, the time ids open
		// the slot dialogs, and each header toggles its list through its flag.
		switch (v.getId()) {
		
		
		
		case R.id.relativedetails_discover_details_head1_checkIn_time:
			
			checkIn_Time();
			
			break;
			
		case R.id.relativedetails_discover_details_head_date_arrive1_booking:
			
			
			
			Start_Date_Picker(savedInstanceState);
			
			break;
			
		case R.id.relativedetails_discover_details_head_checkout1_time:
			
			
			End_Date_Picker(savedInstanceState);
			break;
		case R.id.relativedetails_discover_details_head_date_arrive_booking:
			
			checkOut_Time();
			
			
			break;
			
			
		case R.id.car_type_layout:
			
			
			// The flag is flipped in the same step as the visibility change, so the next click
			// reverses it. All sections start with true, so the first click shows the list.
			if(car){
				car = false;
				cartype.setVisibility(View.VISIBLE);
				
			}else{
				 car = true; 
				 cartype.setVisibility(View.GONE);
				}
			break;
		case R.id.re_layout_transmission1:
			 
			 if(trans){
				 trans_list.setVisibility(View.VISIBLE);
				 trans = false;
			 }else{ 
				 trans = true; 
				 trans_list.setVisibility(View.GONE); 
				}
			 break;
			
		case R.id.re_layout_amen_extra:
			if(extra){
				extra = false;
				extra_list.setVisibility(View.VISIBLE);
			}else{

				extra = true; 
				extra_list.setVisibility(View.GONE);
			}

			break;
		case R.id.re_layout_amen_spl:
			if(spl){
				 spl = false;
				 spl_list.setVisibility(View.VISIBLE);
			}else{
				 spl = true; 
				 spl_list.setVisibility(View.GONE);
				}

			break;
		case R.id.re_layout_amen_test:

			if(test){
				test = false;
				test_list.setVisibility(View.VISIBLE);
			}else{

				test = true; 
				test_list.setVisibility(View.GONE);
			}

			break;
			
		case R.id.re_layout_amen_asdf:

			if(asdf){
				asdf = false;
				asdf_list.setVisibility(View.VISIBLE);
			}else{
				asdf = true;
				asdf_list.setVisibility(View.GONE);
			}

			break;
		case R.id.re_layout_amen_make:

			if(make){

				make = false;
				make_list.setVisibility(View.VISIBLE);
			}else{
				make = true;
				make_list.setVisibility(View.GONE);
			}

			break;

		case R.id.re_layout_amen_model:

                // The model section opens only after a make has loaded at least one model. Until
                // then a toast asks the user to pick a make first.
                if(car_models.size()>0){
                	
                	if(model){
    					model = false;
    					model_list.setVisibility(View.VISIBLE);
    				}else{
    					model = true;
    					model_list.setVisibility(View.GONE);
    				}
                	
                }else{
                	Toast.makeText(this, "Choose value from make ", Toast.LENGTH_LONG).show();
                	
                }
			
			break;

		 
		 default:
			 break; 
		

		}

	}
	
	
	 /**
	  * Arrival calendar callback. date_start1 is updated on every selection, but the stored
	  * strings and labels change only while the arrival dialog is visible. The dialog is dismissed
	  * in either case.
	  */
	 final CaldroidListener listener = new CaldroidListener() {

			@Override
			public void onSelectDate(Date date, View view) {
				
				date_start1 = date;
				Log.d("formattedStartDate--------->", ""+day_start);
				Log.d("formattedEndDate--------->", ""+day_end);
				
				if(dialogCaldroidFragment_start.isVisible()){
				// The shared formatter writes "yyyy-MM-dd", the same form End_Date_Picker parses
				// as the departure calendar's minimum date.
				p_select_start = formatter.format(date);
				
				SimpleDateFormat form_checkin = new SimpleDateFormat("yyyy-MM-dd");
				
					Date date_checkin = null;
					try {
						date_checkin = form_checkin.parse(formatter.format(date));
						
						 // The upper-case "MMM dd yy" label serves both as the visible text and as
						 // the value checkIn_Time compares with today's date.
						 SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd yy");
				     
				     String  newDateStr = postFormater.format(date_checkin).toUpperCase();
				     
				   
				     System.out.println("Date  : " +newDateStr );
				     
				     str_my_start_date = String.valueOf(newDateStr);
					
					Tv_date_arrive_listv.setText(newDateStr);
					
					// A new arrival date clears the departure date
					p_select_end = "";
					
					Tv_date_depart_listv.setText(getString(R.string.arivefrom));
					
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				
				dialogCaldroidFragment_start.dismiss();
				}

			@Override
			public void onChangeMonth(int month, int year) {

			}

			@Override
			public void onLongClickDate(Date date, View view) {
				
			}

	
	};
	
	
	
	 /**
	  * Departure calendar callback. It stores the departure in both forms, closes the dialog, then
	  * checks connectivity and the sign-in state.
	  */
	 final CaldroidListener listener_end = new CaldroidListener() {

			@Override
			public void onSelectDate(Date date, View view) {
				
				
				
				Log.e("formattedStartDate--------->", ""+day_start);
				Log.e("formattedEndDate--------->", ""+day_end);
				
				if(dialogCaldroidFragment_end.isVisible()){
				p_select_end = formatter.format(date);
				
				SimpleDateFormat form_checkin = new SimpleDateFormat("yyyy-MM-dd");
				
					Date date_checkin = null;
					try {
						date_checkin = form_checkin.parse(formatter.format(date));
						
						 SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd yy");
				     
				     String  newDateStr = postFormater.format(date_checkin).toUpperCase();
				   
				     str_my_end_date = String.valueOf(newDateStr);
				     System.out.println("Date  : " +newDateStr );
				     
				    				     
				     Tv_date_depart_listv.setText(newDateStr);
					
					
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				dialogCaldroidFragment_end.dismiss();
				
				
				
				if(cd.isConnectingToInternet()){
					
					// A signed-in user only has the chosen range logged. Without a stored user
					// name, the sign-up/sign-in screen opens with "Login_Callling" set to "Other".
					if(!Name.equals("")){
						
						System.out.println("ListingValue"+p_select_start+" "+p_select_end);
						
						}else{
							
							Intent	intlogin = new Intent(New_discover_filter.this,SignUp_SignIn.class);
							intlogin.putExtra("Login_Callling", "Other");
						    startActivity(intlogin);
							
							overridePendingTransition(R.anim.enter,R.anim.exit);
							}
				}else{
					Alert("Internet not Available","Please check yout intenert connection.");
				}
				
			}

			@Override
			public void onChangeMonth(int month, int year) {

			}

			@Override
			public void onLongClickDate(Date date, View view) {
				
			}

	
	};
	private CaldroidFragment dialogCaldroidFragment_start;
	private CaldroidFragment dialogCaldroidFragment_end;
	/**
	 * Shared "yyyy-MM-dd" formatter used by both calendar listeners. The listeners are created
	 * before this field in initialization order, but they read it only when a date is selected,
	 * when it is already set.
	 */
	@SuppressLint("SimpleDateFormat")
	final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	int day_start;
	/**
	 * Last date chosen in the arrival calendar, as a Date. End_Date_Picker logs it and compares it
	 * with each range end.
	 */
	Date date_start1;
	int day_end;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * The mode used when opening the preferences.
	 */
	private final int ApplicationMode = MODE_PRIVATE;
	/**
	 * Holds the adapter the check-in dialog builds. The check-out dialog uses a local adapter
	 * instead.
	 */
	ArrayAdapter<String> itemsAdapter;
	
	 /**
	  * Downloads the model names for one make id and shows them in the model list. It runs each
	  * time a make is tapped.
	  */
	 class Async_Carmodel extends AsyncTask<Object,Void, Boolean>{
		
		private boolean status1;
	
		private ProgressDialog progress = null;
		String Url1 = "http://carhire.example/json/getCarModels";
		private int status_code1;
		
		private String Response1 = "";

		private String response_status_msg1 = "msg";
		
		String car_make_id;
		ArrayList<String> models = new ArrayList<String>();
		
		public Async_Carmodel(String string_car_model_id) {
			this.car_make_id =string_car_model_id ;
			System.out.println();
			
		}

		protected void onPreExecute() {
			
			progress = ProgressDialog.show(New_discover_filter.this, null, "Loading !!!");
			
			
			
			super.onPreExecute();
			
		};
		@Override
		protected Boolean doInBackground(Object... obj) {
			
			
			
			try {
				
				
				Log.d("Car Models",""+Url1);
				
				
				httpclient = new DefaultHttpClient();
				httppost = new HttpPost(Url1);                       
				
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(0);
				 
				 nameValuePairs.add(new BasicNameValuePair("make_id", car_make_id));	
				 
				 
				 // Sends make_id as a URL-encoded form body. An encoding failure is caught below
				 // and leaves the result false.
				 httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			
				HttpResponse response = httpclient.execute(httppost);
				
				HttpEntity entity = response.getEntity();
				
				status_code1 = response.getStatusLine().getStatusCode();
				
				System.out.println("-------------status_code1-------------"+status_code1);
				
					if(status_code1==200){
						
						Response1 = EntityUtils.toString(entity);
						
						JSONObject  jobj = new JSONObject(Response1);
						
						JSONArray jarray_carmodel = jobj.getJSONArray("model");
						
						System.out.println("-------------Response1-------------"+jarray_carmodel);
						
						// The models are collected in a local list and copied into car_models on
						// the main thread in onPostExecute, so an empty or failed reply clears it.
						if(jarray_carmodel.length()>0){
							
							models.clear();
							
							for(int p=0; p<jarray_carmodel.length(); p++){
								
								System.out.println("=====jarray_carmodel.get(p).toString()========"+jarray_carmodel.get(p).toString());
								
								
								// Each array element is added through toString, so plain string
								// entries are stored as-is and object entries as their JSON text.
								models.add(jarray_carmodel.get(p).toString());
							}
							
							
						status1 = true;
						
						}else{
							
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
			}  catch (JSONException e) {
				e.printStackTrace();
			}
			
			
			
			return status1;
		}
		
		/**
		 * Because the returned result equals status1, the progress dialog is dismissed on both
		 * success and failure.
		 */
		protected void onPostExecute(Boolean result) {
			car_models.clear();
			car_models.addAll(models);
			model_list.setAdapter(new More_filters_adapter(New_discover_filter.this,car_models,"car_model"));
			if (result) {
			if(status1)
				{
					progress.dismiss();
					
					
					System.out.println("=====car_models====dgfsgyghf===="+car_models.size());
					
					
					if(car_models.size()>0){
						System.out.println("=======car_models===="+car_models.size());
						// This overload takes the context first and the tag last, the same order
						// used for the car type grid.
						adapter=new More_filters_adapter(New_discover_filter.this,car_models,"car_model");
						model_list.setAdapter(adapter);
						model_list.setExpanded(true);
					}
					
			    }
			}else
			{
					progress.dismiss();
			}
			super.onPostExecute(result);
		}
	}
	
	 /**
	  * Fetches all filter options in one GET request and fills the type, transmission, make and
	  * amenity lists, then binds each non-empty list to its grid.
	  */
	 class Async_More_Filters extends AsyncTask<Void,Void, Boolean>{

			/**
			 * status and status_empty are always set to true together, whenever any section has
			 * entries, so onPostExecute sees either both or neither.
			 */
			boolean status = false;
			boolean status_empty = false ;

			String url = "http://carhire.example/json/search_data";
			HttpResponse response;
	    	int status1;
	    	HttpClient httpclient;
			HttpGet httpget;
			String jarray_cartypes_name;
			String jarray_car_transmisson_name;
			int count;
			
			
			@Override
			protected void onPreExecute() {
				
				
				progress_all = ProgressDialog.show(New_discover_filter.this, null, getString(R.string.Getting_Listing) +" !!!");
				progress_all.setCancelable(false);
				super.onPreExecute();
				
			};
			@Override
			protected Boolean doInBackground(Void... params) {
				try{
	                
	                Log.e("morefilter_Url------------->", url+"");
	                httpget = new HttpGet(url);
	                httpclient = new DefaultHttpClient();
	                response = httpclient.execute(httpget);

	                status1    = response.getStatusLine().getStatusCode();

	                Log.e("Status-------->", status1+"");
					// Any other status code, or any exception, including a missing JSON key, ends
					// parsing. Sections read before that point stay filled, and the result depends
					// on whether any of them had entries.
					if(status1==200){
						
						
						
						HttpEntity entity = response.getEntity();
						  String data = EntityUtils.toString(entity);
						  JSONObject  jsono = new JSONObject(data);
						  JSONObject  jsono1 = jsono.getJSONObject("propertyTypesArr");
						  
						  
						  // "car_type" holds the name of the array with the car types
						  jarray_cartypes_name = jsono1.getString("car_type");
						  JSONArray jarray_cartypes = jsono1.getJSONArray(jarray_cartypes_name);
						
						  if(jarray_cartypes.length() > 0)
						  {
				                 for(int i = 0; i < jarray_cartypes.length(); i++)
				                 {
				                     JSONObject object = jarray_cartypes.getJSONObject(i);
				                     
				                     car_type.add(object.getString("list_value"));
				                 }
				               
				                 status = true;
				                 status_empty = true;
						  }
				         System.out.println("====jarray_cartypes_name=========>"+jarray_cartypes_name);
				         
				         
					  // Uses the same indirection as car_type: the "transmission" value names the
					  // key of the array, and that name also becomes the transmission section's
					  // header text.
					  jarray_car_transmisson_name = jsono1.getString("transmission");
					  JSONArray jarray_car_other_types = jsono1.getJSONArray(jarray_car_transmisson_name);
					
					  if(jarray_car_other_types.length() > 0)
					  {
			                 for(int i = 0; i < jarray_car_other_types.length(); i++)
			                 {
			                     JSONObject object = jarray_car_other_types.getJSONObject(i);
			                     
			                     transmission_car_type.add(object.getString("list_value"));
			                 }
			               
			                 status = true;
			                 status_empty = true;
					  }
					  
				         
				         System.out.println("====jarray_car_transmisson_name=====>"+jarray_car_transmisson_name);
				         
				         //--------------Car Make-----------------------------
				         JSONArray jarray_make_id = jsono1.getJSONArray("make_id");
				         if(jarray_make_id.length() > 0)
						  {
								array_car_make.clear(); 
								
				                 for(int i = 0; i < jarray_make_id.length(); i++)
				                 {
				                     JSONObject object = jarray_make_id.getJSONObject(i);
				                     
									// Each make pairs the server's "id", which is sent to
									// Async_Carmodel, with its "type", the text shown in the list.
									Car_make_bean car_tpe = new Car_make_bean();
									 
									 car_tpe.setCar_make_id(object.getString("id"));
									 car_tpe.setCar_make_type(object.getString("type"));
									 System.out.println("------aaaaaaaaaaaaaaaa--------"+object.getString("type"));
									 System.out.println("------aaaaaaaaaaaaaaaa--id------"+object.getString("id"));

										array_car_make.add(car_tpe);
				                    
				                 
				                 }
				               
				                 status = true;
				                 status_empty = true;
						  }
					  
					  
					   // Amenity groups are read from list_values under fixed keys. Each entry's
					   // "id" and "listvalues" become an Amenities_Bean id and name.
					   JSONObject jsono_amen = jsono.getJSONObject("list_values");
						JSONArray jarray_extras = jsono_amen.getJSONArray("Extras");
						

						if(jarray_extras.length() > 0)
						  {
							arraylist_extra.clear();
							
				                 for(int i = 0; i < jarray_extras.length(); i++)
				                 {
				                     JSONObject object = jarray_extras.getJSONObject(i);
				                     Amenities_Bean listing_bean = new Amenities_Bean();
				                     listing_bean.setId(object.getString("id"));
				                     listing_bean.setName(object.getString("listvalues"));
				                     
				                     arraylist_extra.add(listing_bean);
				                	 
				                 	}
				                 status = true;
				                 status_empty = true;
						  }
						

						JSONArray jarray_splfeature = jsono_amen.getJSONArray("Special Features");
						

						if(jarray_splfeature.length() > 0)
						  {
							arraylist_spl_feature.clear();
							
				                 for(int i = 0; i < jarray_splfeature.length(); i++)
				                 {
				                     JSONObject object = jarray_splfeature.getJSONObject(i);
				                     Amenities_Bean listing_bean = new Amenities_Bean();
				                     listing_bean.setId(object.getString("id"));
				                     listing_bean.setName(object.getString("listvalues"));
				                     
				                     arraylist_spl_feature.add(listing_bean);
				                	 
				                 	}
				                 status = true;
				                 status_empty = true;
						  }
						
						JSONArray jarray_testing = jsono_amen.getJSONArray("testing");
						if(jarray_testing.length() > 0)
						  {
							arraylist_test.clear();
							
				                 for(int i = 0; i < jarray_testing.length(); i++)
				                 {
				                     JSONObject object = jarray_testing.getJSONObject(i);
				                     Amenities_Bean listing_bean = new Amenities_Bean();
				                     listing_bean.setId(object.getString("id"));
				                     listing_bean.setName(object.getString("listvalues"));
				                     
				                     arraylist_test.add(listing_bean);
				                	 
				                 	}
				                 status = true;
				                 status_empty = true;
						  }
						
						
						JSONArray jarray_adf = jsono_amen.getJSONArray("ASDF");
						if(jarray_adf.length() > 0)
						  {
							arraylist_asdf.clear();
							
				                 for(int i = 0; i < jarray_adf.length(); i++)
				                 {
				                     JSONObject object = jarray_adf.getJSONObject(i);
				                     Amenities_Bean listing_bean = new Amenities_Bean();
				                     listing_bean.setId(object.getString("id"));
				                     listing_bean.setName(object.getString("listvalues"));
				                     
				                     arraylist_asdf.add(listing_bean);
				                	 
				                 	}
				                 status = true;
				                 status_empty = true;
						  }
						
						
						System.out.println("=jsono_amen===>"+jsono_amen);				 
					}
					else
					{
						status = false;
					}

				} catch (Exception e) {
					e.printStackTrace();
					Log.e("Exception-------->", ""+e);
				}
				
				return status;
			}
			
			
			@Override
			protected void onPostExecute(Boolean result) {
				
				if(result){	
					if(status_empty){
						progress_all.dismiss();
						
						// The server-given key names become the headers of the car type and
						// transmission sections.
						Tv_car.setText(jarray_cartypes_name);
						
						transmiis_text.setText(jarray_car_transmisson_name);
						transmiis_text = (TextView) findViewById(R.id.transmiis_text);
						
						
						
						System.out.println("===array_car_make===="+array_car_make.size());
						if(array_car_make.size()>0){
							// The overload argument orders differ: the tag comes first for makes,
							// while the amenity grids below pass the context, the tag, then the
							// list.
							adapter=new More_filters_adapter("car_make",New_discover_filter.this,array_car_make);
							make_list.setAdapter(adapter);
							make_list.setExpanded(true);
						}
						
						
						
						
						
						System.out.println("===car_type===="+car_type.size());
						if(car_type.size()>0){
							adapter=new More_filters_adapter(New_discover_filter.this,car_type,"car_type");
							cartype.setAdapter(adapter);
							cartype.setExpanded(true);
						}
						
						if(transmission_car_type.size()>0){
							adapter=new More_filters_adapter(New_discover_filter.this,transmission_car_type,"car_type");
							trans_list.setAdapter(adapter);
							trans_list.setExpanded(true);
						}
						
						// Each amenity grid gets an adapter only if its list has entries. An empty
						// group keeps its grid without an adapter.
						if(arraylist_extra.size()>0){
							adapter=new More_filters_adapter(New_discover_filter.this,"EXTRAS",arraylist_extra);
							extra_list.setAdapter(adapter);
							extra_list.setExpanded(true);
						}
						
						if(arraylist_spl_feature.size()>0){
							System.out.println("---------SPECIAL_FEATURE------->"+arraylist_spl_feature.size());
							adapter=new More_filters_adapter(New_discover_filter.this,"EXTRAS",arraylist_spl_feature);
							spl_list.setAdapter(adapter);
							spl_list.setExpanded(true);
						}
						
						if(arraylist_test.size()>0){
							adapter=new More_filters_adapter(New_discover_filter.this,"EXTRAS",arraylist_test);
							test_list.setAdapter(adapter);
							test_list.setExpanded(true);
						}
						
						if(arraylist_asdf.size()>0){
							adapter=new More_filters_adapter(New_discover_filter.this,"EXTRAS",arraylist_asdf);
							asdf_list.setAdapter(adapter);
							asdf_list.setExpanded(true);
						}
						
						
					}
					
				}else{
					
					// On failure the dialog is closed and no grid is filled, so the screen stays
					// with empty sections.
					progress_all.dismiss();
					
				}
			}
		}

}
