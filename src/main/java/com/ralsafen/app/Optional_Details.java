/*
 * Shows the optional-details menu for one car listing. init copies the launching intent's extras
 * into static fields and fills the summary rows. Taps either open another screen directly or first
 * run editliting, which refetches the product before opening the car or pricing screen. Other
 * screens report changes back through the nested static classes, which write the same statics and
 * static text views. Every exit route calls Add_Item_Final.amen_cal.amen_cal1(amen, cal) before
 * finishing. The calendar, currency and remove-listing flows each show a dialog, then run an
 * AsyncTask whose onPostExecute updates the UI.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import com.melberel.adapter.Currency_Adapter_Optional;
import com.melberel.db.DBHelper;
import com.beltelin.Currency_Bean;
import com.beltelin.Edit_Image_Bean;
import com.beltelin.Property_Type_Bean;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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

public class Optional_Details extends ActionBarActivity implements OnClickListener{
	/**
	 * Tappable summary rows; init registers the activity itself as their click listener, and
	 * onClick tells them apart by view id.
	 */
	RelativeLayout Rl_description,Rl_home_bed,Rl_pricing,Rl_file_upload,Rl_aminities,minimum_stay,cancelpolcy,calender;
	/**
	 * Static so the nested static classes STAY_MINIMUM and UNION_Return can set text from other
	 * screens without an instance; they point at the views of the last instance whose init ran.
	 */
	static	TextView Tv_Ami_value,minimum_sty,cancelpolicy,Tv_cal;
	Button Btn_Remove_listing;ListView listview;
	HttpClient httpclient;HttpGet httpget;HttpPost httppost;
	private static String Email;
	HttpResponse response,response_removelist;
	/**
	 * Listing state shared across instances. init fills it from intent extras, editliting
	 * overwrites it from the server, and the static callbacks at the end of the class overwrite
	 * parts of it from other screens.
	 */
	private static String get_str_currency,get_str_perweek,get_str_permonth, get_str_bed, Mileage="",get_str_amt_list,get_str_bathroom,get_str_bedroom,get_str_guest,get_str_list_type,get_str_home_type,
			get_str_description,get_str_space,get_str_other_note,get_str_house_rules,str_p_id,currency_symbol,get_security_deposit,get_cancel_policy,minimum_staying,minimum_stay1;
	/**
	 * Amenity list split on commas; null when the list is blank, so the amenity count row stays
	 * empty.
	 */
	String[] Str_Amt_Array;
	Bundle savedInstanceState;
	private DBHelper helper;private SQLiteDatabase sql_db;private static ProgressDialog progress = null;
	private SharedPreferences preferences;private SharedPreferences.Editor editor;
	ProgressBar bar;Common_Loader custom_common_loader;
	private String com_stat,pro_stat;
	/**
	 * shared_currencylist holds the "currency" preference. It becomes non-empty only after
	 * Async_Currency has cached the list in the database, and that switches
	 * custom_dialog_currency_list to the database path.
	 */
	private static String shared_currencylist,shared_currencylist_value;static Dialog dialog;Currency_Adapter_Optional adapter;
    HttpClient httpclient_removelist;HttpGet httpget_removelist;
	/**
	 * Both values go to Add_Item_Final.amen_cal.amen_cal1 on every exit route; amen is replaced by
	 * UNION_Amt_Return.aminities_amt_list_return.
	 */
	public static String amen="";
	public static String cal="";
	private CaldroidFragment dialogCaldroidFragment_start;
	/**
	 * Range-tap state for listener1: 0 means the next tapped date is a start, 1 means it is an
	 * end. It is reset to 0 after an end tap, when the calendar view is created and when the
	 * fragment is being removed.
	 */
	int count = 0;
	/**
	 * from/to hold display text in formatter1's pattern, and from2/to2 hold the yyyy-MM-dd text
	 * sent to save_calendar.
	 */
	String from,to,from2,to2;
	final SimpleDateFormat formatter = new SimpleDateFormat ("yyyy/MM/dd");
	/**
	 * Day, three-letter month abbreviation in the default locale, and four-digit year, separated
	 * by dashes; used only for the text shown in the range popup.
	 */
	final SimpleDateFormat formatter1 = new SimpleDateFormat ("dd-MMM-yyyy");
	ColorDrawable colorDrawable = new ColorDrawable();
	/**
	 * Static image list, replaced by editliting only when the fetched product has a non-empty
	 * image array.
	 */
	ActionBar actionBar;static ArrayList<Edit_Image_Bean> arraylist_image = new ArrayList<Edit_Image_Bean>();
	/**
	 * Date strings for one month, grouped by status by Async_calenter and cleared in its
	 * onPreExecute before each fetch.
	 */
	private ArrayList<String> array_book=new ArrayList<String>();
	private ArrayList<String> array_avail=new ArrayList<String>();
	private ArrayList<String> array_unavail=new ArrayList<String>();
	/**
	 * Option lists filled by Async_Listing1 (room type, property type, accommodates, beds,
	 * bedrooms, bathrooms), all cleared in its onPreExecute.
	 */
	private ArrayList<String> arraylist2 = new ArrayList<String>();
	private ArrayList<String> arraylist1 = new ArrayList<String>();
	private ArrayList<String> arraylist3 = new ArrayList<String>();
	private ArrayList<String> arraylist4 = new ArrayList<String>();
	private ArrayList<String> arraylist5 = new ArrayList<String>();
	private ArrayList<String> arraylist6 = new ArrayList<String>();
	/**
	 * Status options for the range popup spinner. onCreate adds "unavailable" first, so it is the
	 * default selection and the price field starts hidden.
	 */
	ArrayList arraylist11 = new ArrayList();
	/**
	 * Currency beans shared by Async_Currency and Async_CurrencyList_Db; each clears the list in
	 * onPreExecute, so a second load does not append duplicates.
	 */
	ArrayList<Currency_Bean> arraylist = new ArrayList<Currency_Bean>();
	Date from1,to1;
	TextView Tv_date_arrive_listv,Tv_date_depart_listv;
	EditText Tv_amt;
	/**
	 * Car fields read from extras in init, refreshed by editliting, and forwarded as extras to
	 * Optional_List_your_car1 or Pricing.
	 */
	String str_car_type="",str_transmission="",str_car_make="",str_car_model="",str_year="",str_mileage="",str_price="",
			str_per_week_price="",str_per_month_price="",str_price_at_location="",str_max_coverage_km="",str_instant_booking="",
			str_mileage_limit_day="",str_mileage_limit_week="",str_mileage_limit_moth="",str_extra_fee="",str_calling="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.optinal_details);
		helper = new DBHelper(this);
		custom_common_loader = new Common_Loader(this);
		// The "Renters" preferences hold the currency code appended to the product_edit URL, the
		// currency-cache flag and the user email used by Async_Removelist.
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		shared_currencylist_value = preferences.getString("currency_valuw", "");
		shared_currencylist = preferences.getString("currency", "");
		Email = preferences.getString("UserEmail", "");
		Log.e("Email-------->", "" + Email);
		// Actionbar_Menu needs no listing data. init must run before anything reads the statics,
		// because it copies them from the intent extras.
		Actionbar_Menu(); init();
		// Spinner options for popup; the order matters because the first entry is the initial
		// selection.
		arraylist11.add("unavailable");
		arraylist11.add("available");
		// The button only opens a confirmation dialog; Async_Removelist starts only after the
		// Unlist choice.
		Btn_Remove_listing.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				custom_dialog_Remove_Listing();
			}
		});
	}

	//Calendar
	final CaldroidListener listener1 = new CaldroidListener() {
        // Part of listener1, the Caldroid listener. Two taps form a range: the first is kept as
        // the start, the second as the end, and then popup opens; taps are ignored while the
        // fragment is not visible.
        @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
		@Override
		public void onSelectDate(Date date, View view) {
            if (dialogCaldroidFragment_start1.isVisible()) {
                Date date2 = null;
                // First tap of a pair. It stores the date in three forms (server text, display
                // text, Date), moves count to 1 and prompts for the end date with a snackbar.
                if (count == 0) {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    from2 = df.format(date);
                    from = formatter1.format(date);
                    from1 = date;
                    count++;
                    System.out.println(count);
                    System.out.println("<=============================================start_date====================>" + from1);
                    // The font is loaded from assets on each tap so the snackbar matches the app
                    // typeface.
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(getApplicationContext()) // context
                            .text("Select End Date") // text to display
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
                            .show(Optional_Details.this); // activity where it is displayed
                } else if (count == 1) {
                    // Second tap of a pair. It stores the end date in the same forms and resets
                    // count, so the next tap starts a new range.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    to2 = df.format(date);
                    try {
                        date2 = df.parse("2016-03-07");
                        df.parse("2016-03-08");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    System.out.println("else" + count);
                    System.out.println("date" + date2);
                    System.out.println("date2" + date);
                    to1 = date;
                    to = formatter1.format(date);
                    count = 0;
                    System.out.println(from1.toString() + to1.toString());
                    // Highlights the chosen range between the two tapped dates before the popup
                    // opens over it.
                    dialogCaldroidFragment_start1.setSelectedDates(from1, to1);
                    ColorDrawable green = new ColorDrawable(getResources().getColor(R.color.blue));
                    ColorDrawable red = new ColorDrawable(Color.GREEN);
                    dialogCaldroidFragment_start1.refreshView();
                    // popup gets both the display strings for its labels and the yyyy-MM-dd
                    // strings it forwards to Async_Task_calenter.
                    popup(from, to,from2,to2);
                }
                // When the fragment is being torn down, count goes back to 0 so a leftover start
                // tap is not paired with a tap in a later session.
                if (dialogCaldroidFragment_start1.isRemoving()) {
                    System.out.println("detached");
                    count = 0;
                }
            }
        }

		// Builds the range dialog: arrive and depart labels, a status spinner and an amount field.
		// Tapping the layout_edit row closes it and starts the save task; closing it any other way
		// discards the range without a request.
		public void popup(String from, String to, String from2, String to2) {
            Dialog dialog = new Dialog(Optional_Details.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.pop_up_calenter);
			RelativeLayout Rl_Date_Arrive_listv=(RelativeLayout)dialog.findViewById(R.id.layout_edit);
			RelativeLayout layout=(RelativeLayout)dialog.findViewById(R.id.relativedetails_discover_details_head_date_depart);
			Tv_date_arrive_listv=(TextView)dialog.findViewById(R.id.textView1_discover_details_select_date_head);
			Tv_date_depart_listv=(TextView)dialog.findViewById(R.id.textView1_discover_details_select_date_depart_head);
			Tv_amt=(EditText)dialog.findViewById(R.id.edit);
			RelativeLayout price_layout=(RelativeLayout)dialog.findViewById(R.id.layout_edamount);
			Spinner spin_guest=(Spinner)dialog.findViewById(R.id.spinner);
			@SuppressLint("SimpleDateFormat") final SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
			Tv_date_arrive_listv.setText(from);
			Tv_date_depart_listv.setText(to);
			// The spinner uses the activity's arraylist11, so its entries and their order come
			// from onCreate.
			ArrayAdapter<String> colorAdapter3 = new ArrayAdapter<String>(Optional_Details.this, android.R.layout.simple_spinner_item, arraylist11);
			colorAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin_guest.setAdapter(colorAdapter3);
			spin_guest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @SuppressWarnings("ResourceType")
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,int position1, long arg3) {
					String add_sp12=spin_guest.getSelectedItem().toString();
					// "unavailable" hides the price row and anything else shows it. The amount
					// text is still read on save, so a hidden field sends whatever it holds, or an
					// empty string.
					if(add_sp12.equalsIgnoreCase("unavailable")){
						price_layout.setVisibility(View.GONE);
					}
					else{
						price_layout.setVisibility(View.VISIBLE);
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
			// The layout_edit row acts as the save button for the range.
			Rl_Date_Arrive_listv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					System.out.println(Tv_amt.getText());
					System.out.println(spin_guest.getSelectedItem().toString());
					System.out.println("selected date"+ from2+" "+to2 + str_p_id);
					dialog.cancel();
					// Arguments are passed as start, end, status text and amount text; the
					// Async_Task_calenter constructor rearranges them into s1..s4.
					Async_Task_calenter async_Task_Profile = new Async_Task_calenter(from2, to2,spin_guest.getSelectedItem().toString(),Tv_amt.getText().toString());
					async_Task_Profile.execute();
				}
			});
			dialog.show();
	}

        // Each month change fetches that month's day statuses with the month and year passed on as
        // text; the result recolours the same fragment.
        @Override
        public void onChangeMonth(int month, int year) {
            String text = "month: " + month + " year: " + year;
            System.out.println(text);
            Async_calenter async_cal = new Async_calenter(str_p_id, String.valueOf(month), String.valueOf(year));
            async_cal.execute();
        }
        @Override
        public void onLongClickDate(Date date, View view) {
        }
        // A fresh calendar view always begins waiting for a start date.
        @Override
        public void onCaldroidViewCreated() {
            System.out.println("created");
            count = 0;
        }
    };
    //Start Date Picker
    public void Start_Date_Picker(Bundle savedInstanceState) {
        // Creates the Caldroid dialog fragment that listener1, Async_calenter and
        // Async_Task_calenter all reach through dialogCaldroidFragment_start1. The fragment
        // restores earlier dialog state when a bundle is given, blocks dates before today, and is
        // shown under a tag that matches the restore key.
        dialogCaldroidFragment_start1 = new CaldroidFragment();
        dialogCaldroidFragment_start1.setCaldroidListener(listener1);
        // If activity is recovered from rotation
        if (savedInstanceState != null) {
            dialogCaldroidFragment_start1.restoreDialogStatesFromKey(getSupportFragmentManager(), savedInstanceState, "DIALOG_CALDROID_SAVED_STATE", "CALDROID_DIALOG_FRAGMENT");
            Bundle args = dialogCaldroidFragment_start1.getArguments();
            // After a restore the fragment may come back without arguments, so an empty bundle is
            // attached.
            if (args == null) {
                args = new Bundle();
                dialogCaldroidFragment_start1.setArguments(args);
            }
        } else {
            // Setup arguments
            Bundle bundle = new Bundle();
            dialogCaldroidFragment_start1.setArguments(bundle);
        }
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        System.out.println("Current month => " + c.get(Calendar.MONTH));
        Date date = null;
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
            // Formatting to yyyy/MM/dd and parsing back drops the time of day. For example, "now"
            // in the afternoon becomes midnight at the start of today, so today itself stays
            // selectable as the minimum date.
            String formattedDate = df.format(c.getTime());

            // transform it
            date = df.parse(formattedDate);
            df.format(date);

        } catch (android.net.ParseException e1) {
            e1.printStackTrace();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialogCaldroidFragment_start1.setMinDate(date);
        // Show Caldroid
        dialogCaldroidFragment_start1.show(getSupportFragmentManager(), "CALDROID_DIALOG_FRAGMENT");
        dialogCaldroidFragment_start1.refreshView();
    }

	/**
	 * Declared after use, which Java allows for fields; it stays null until Start_Date_Picker
	 * runs, and the listener and both calendar tasks read it.
	 */
	public CaldroidFragment dialogCaldroidFragment_start1;

    /**
     * Binds the views and registers the rows, copies every intent extra into fields, then fills
     * the minimum-stay, cancellation and amenity-count rows. getExtras() must be non-null, and the
     * amenity list and minimum stay must be present, because both are dereferenced without a null
     * check.
     */
    @SuppressLint("LongLogTag")
	private void init(){
		minimum_stay=(RelativeLayout)findViewById(R.id.relativelayout_minimum_stay);
		cancelpolcy=(RelativeLayout)findViewById(R.id.relativelayout_minimum_stay1);
		calender=(RelativeLayout)findViewById(R.id.relativelayout_calender);
		Rl_description=(RelativeLayout)findViewById(R.id.relativelayout_opetinal_long_term_des);
		Rl_home_bed=(RelativeLayout)findViewById(R.id.relativelayout_opetinal_rooms);
		Rl_pricing=(RelativeLayout)findViewById(R.id.relativelayout_opetinal_pricing);
		Rl_file_upload=(RelativeLayout)findViewById(R.id.relativelayout_opetinal_file_uploading);
		Rl_aminities=(RelativeLayout)findViewById(R.id.relativelayout_opetinal_ameni);
		Btn_Remove_listing=(Button)findViewById(R.id.buttom_remove_listeing_optional_details);
		Tv_Ami_value=(TextView)findViewById(R.id.textView_long_trem__ameni_value);
		minimum_sty=(TextView)findViewById(R.id.textView_long_minimum_stay);
		cancelpolicy=(TextView)findViewById(R.id.textView_long_minimum_stay1);
		Tv_cal=(TextView)findViewById(R.id.textView_calender);
		Rl_description.setOnClickListener(this);Rl_home_bed.setOnClickListener(this);
		Rl_pricing.setOnClickListener(this);Rl_file_upload.setOnClickListener(this);
		Rl_aminities.setOnClickListener(this);
		minimum_stay.setOnClickListener(this); cancelpolcy.setOnClickListener(this);
		calender.setOnClickListener(this);
		Bundle bundle =getIntent().getExtras(); Mileage = bundle.getString("miles_in");
		currency_symbol = bundle.getString("currency_sym");
		str_p_id = bundle.getString("OPTIONAL_DETAILS_PRO_ID"); get_str_perweek = bundle.getString("OPTIONAL_DETAILS_perweek");
		get_str_permonth = bundle.getString("OPTIONAL_DETAILS_permonth");get_str_currency = bundle.getString("OPTIONAL_DETAILS_currency");
		get_str_amt_list = bundle.getString("OPTIONAL_DETAILS_amt_list");get_str_bed = bundle.getString("OPTIONAL_DETAILS_str_bed");
		get_str_bedroom = bundle.getString("OPTIONAL_DETAILS_bedroom");get_str_bathroom = bundle.getString("OPTIONAL_DETAILS_bathroom");
		get_str_guest = bundle.getString("OPTIONAL_DETAILS_guest");get_str_list_type = bundle.getString("OPTIONAL_DETAILS_list_type");
		get_str_home_type = bundle.getString("OPTIONAL_DETAILS_home_type");get_str_description = bundle.getString("OPTIONAL_DETAILS_description");
		get_str_space = bundle.getString("OPTIONAL_DETAILS_space");get_str_other_note = bundle.getString("OPTIONAL_DETAILS_other_things");
		get_str_house_rules = bundle.getString("OPTIONAL_DETAILS_house_rules");get_security_deposit =bundle.getString("SECTURITY_DEPOSIT");
		// When "MINIMUM_STAY" is absent, the value of minimum_stay1 is used instead.
		get_cancel_policy = bundle.getString("CANCEL_POLICY");minimum_staying =bundle.getString("MINIMUM_STAY",minimum_stay1);
		str_car_type = bundle.getString("CAR_TYPE"); str_transmission = bundle.getString("TRANSMISSION");
		str_car_make = bundle.getString("CAR_MAKE");str_car_model = bundle.getString("CAR_MODEL");
		str_year = bundle.getString("CAR_YEAR");str_mileage = bundle.getString("CAR_MILEAGE");
		str_price = bundle.getString("PRICE");str_per_week_price = bundle.getString("PER_WEEK_PRICE");
		str_per_month_price = bundle.getString("PER_MONTH_PRICE");str_price_at_location = bundle.getString("PRICE_AT_LOCATION");
		str_max_coverage_km = bundle.getString("MAX_COVERAGE_KM");str_instant_booking = bundle.getString("INSTANT_BOOKING");
		str_mileage_limit_day = bundle.getString("MILEAGE_LIMIT_DAY");str_mileage_limit_week = bundle.getString("MILEAGE_LIMIT_WEEK");
		str_mileage_limit_moth = bundle.getString("MILEAGE_LIMIT_MONTH");str_extra_fee = bundle.getString("EXTRA_FEE_FOR_ADDITIONAL_MILEAGE");
		System.out.println("------------------------minimum_staying------------------------"+minimum_staying);
		System.out.println("------------------------get_str_amt_list------------------------"+get_str_amt_list);
		Log.e("str_p_id-------->", "" + str_p_id);
		Log.e("get_str_perweek-------->", "" + get_str_perweek);
		Log.e("get_str_permonth-------->", "" + get_str_permonth);
		Log.e("get_str_currency-------->", "" + get_str_currency);Log.e("get_str_description-------->", "" + get_str_description);
		Log.e("get_str_space-------->", "" + get_str_space);Log.e("get_str_other_note-------->", "" + get_str_other_note);
		Log.e("get_str_house_rules-------->", "" + get_str_house_rules);Log.e("get_str_amt_list-------->", "" + get_str_amt_list);
		Log.e("get_str_bed-------->", "" +get_str_bed);Log.e("get_str_bedroom-------->", "" +get_str_bedroom);
		Log.e("get_str_bathroom-------->", "" +get_str_bathroom);Log.e("get_str_guest-------->", "" +get_str_guest);
		Log.e("get_str_list_type-------->", "" +get_str_list_type);Log.e("get_str_home_type-------->", "" +get_str_home_type);
		// A blank or whitespace-only list gives a null array. For example, "a,b,c" splits into
		// three entries and the row later shows "3".
		if(get_str_amt_list.trim().length() > 0 ){
			Str_Amt_Array = get_str_amt_list.split(",");
			System.out.println("amtlenghth"+get_str_amt_list.trim().length());
			System.out.println("amt11"+Str_Amt_Array);
		}else{
			Str_Amt_Array = null;
			System.out.println("amt11"+get_str_amt_list);
			System.out.println("amt1"+Str_Amt_Array);
		}
		// A stored minimum stay of "0" is shown as an empty row; any other value is shown as
		// given.
		if(minimum_staying.equals("0"))
		{ minimum_sty.setText("");
		} else{
			minimum_sty.setText(minimum_staying);
		}
		if(get_cancel_policy!=""){
			cancelpolicy.setText(get_cancel_policy);
		}
		System.out.println("------------------------minimum_staying--------------------------"+minimum_staying);

		try{
			// The count is shown only when both the text and its split array are non-empty; any
			// exception leaves the row as it was.
			if(get_str_amt_list != null && !get_str_amt_list.isEmpty() && Str_Amt_Array != null && Str_Amt_Array.length != 0){
				System.out.println("===Str_Amt_Array.length==="+Str_Amt_Array.length);
				Tv_Ami_value.setText(String.valueOf(Str_Amt_Array.length));}
			else{Tv_Ami_value.setText("");}
		}
		catch(Exception err){}
	}

	/**
	 * Replaces the action bar content with a custom view titled "About this listing". Its back
	 * image and back row both run the same exit as the up button and the back key.
	 */
	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();
		actionBar.show(); // Display the action bar
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		@SuppressLint("InflateParams") final View mCustomView = LayoutInflater.from(this).inflate(R.layout.optional_detail_action_bar, null);
		@SuppressLint("CutPasteId") TextView Tv_Cancel = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis); Tv_Cancel.setText("About this listing");
		Button btn=(Button)mCustomView.findViewById(R.id.imageView1_sub_discover_share);
		RelativeLayout Rl_back=(RelativeLayout)mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView imageview=(ImageView)mCustomView.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);
		// Hands the amenity and calendar values to Add_Item_Final, then finishes with the
		// slide-back animation.
		imageview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
                Log.e("optional_currency", "" + get_str_currency);
                if (get_str_currency != null && !get_str_currency.isEmpty()) {
                }
                Add_Item_Final.amen_cal.amen_cal1(amen, cal);
                finish(); overridePendingTransition(R.anim.left_right, R.anim.right_left);
			} }); Rl_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
                Log.e("optional_currency", "" + get_str_currency);
                if (get_str_currency != null && !get_str_currency.isEmpty()) {
                }
                Add_Item_Final.amen_cal.amen_cal1(amen, cal);
                finish(); overridePendingTransition(R.anim.left_right, R.anim.right_left);
			} });
		// The up arrow is recoloured with SRC_ATOP so the icon shape stays and only its colour
		// changes.
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView); actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true); actionBar.setHomeButtonEnabled(true);
	}

	/**
	 * Adds no items; the menu comes from the superclass.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The home item runs the same exit path as the custom back controls; exceptions during it are
	 * swallowed. The method returns false in every case.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			try{
                Log.e("optional_currency",""+get_str_currency);
                if (get_str_currency != null && !get_str_currency.isEmpty()) {
                }
                Add_Item_Final.amen_cal.amen_cal1(amen, cal);
                finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}catch(Exception ed){}
			break; }
		return false;
	}

	/**
	 * Routes row taps by view id. The rooms and pricing rows go through editliting so the next
	 * screen gets fresh server values. The description and file rows first check connectivity; the
	 * amenity and cancellation rows open their screens at once.
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.relativelayout_opetinal_rooms:
			// str_calling must be set before execute, because editliting's onPostExecute reads it
			// to choose which screen to open.
			str_calling = String.valueOf("Optional List Your Car");
			editliting et = new editliting();
			et.execute();

			break;
		case R.id.relativelayout_opetinal_ameni:
            System.out.println("amt"+get_str_amt_list);
			// The amenity screen gets the current list text; its edits return through
			// UNION_Amt_Return and UNION_Return.
			Intent int_ami = new Intent(Optional_Details.this, Optional_Detail_Amenities_new.class);
			int_ami.putExtra("OPTIONAL_DETAILS_PRO_ID_3", str_p_id);
			int_ami.putExtra("OPTIONAL_DETAILS_ami", get_str_amt_list);
			int_ami.putExtra("OPTIONAL_DETAILS_Calling_Type", "Optional");
			startActivity(int_ami);
			Log.e("Aminities-------->", "" + get_str_amt_list);
			System.out.println("amt3333"+get_str_amt_list);
			overridePendingTransition(R.anim.enter, R.anim.exit);
			break;
		case R.id.relativelayout_minimum_stay1:
			// The cancellation screen gets the deposit and policy held in this activity; the
			// "TYPE" extra marks this activity as the caller.
			Intent minimum_stay1 = new Intent(Optional_Details.this,Cancellationpolicy.class);
			minimum_stay1.putExtra("OPTIONAL_DETAILS_PRO_ID_2", str_p_id);
			minimum_stay1.putExtra("SECURITY_DEPOSIT", get_security_deposit);
			minimum_stay1.putExtra("CANCELLATION_POLICY", get_cancel_policy);
			minimum_stay1.putExtra("TYPE", "Opential_details");
			System.out.println("===goms===============SECURITY_DEPOSIT=========="+get_security_deposit);
			System.out.println("===goms========CANCELLATION_POLICY==="+get_cancel_policy);
			startActivity(minimum_stay1);
			break;
		case R.id.relativelayout_opetinal_long_term_des:
			// Without a network this shows an alert instead of opening the description editor.
			if (isConnectingToInternet()){
				Intent int_des = new Intent(Optional_Details.this, Optional_Detail_Description.class);
				int_des.putExtra("OPTIONAL_DETAILS_PRO_ID_1", str_p_id);
				int_des.putExtra("OPTIONAL_DETAILS_desc", get_str_description);
				int_des.putExtra("OPTIONAL_DETAILS_Calling_Type", "Optional_Detail");
				int_des.putExtra("OPTIONAL_DETAILS_space", get_str_space);
				int_des.putExtra("OPTIONAL_DETAILS_other_things", get_str_other_note);
				int_des.putExtra("OPTIONAL_DETAILS_house_rules", get_str_house_rules);
				startActivity(int_des);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}else{
				Alert("Internet not Available", "Please check yout intenert connection.");}
			break;
		case R.id.relativelayout_opetinal_pricing:
			str_calling = String.valueOf("Optional Pricing");
			editliting et1 = new editliting();
			et1.execute();
			break;
		case R.id.relativelayout_opetinal_file_uploading:
			if (isConnectingToInternet()) {
				Intent int_file_up = new Intent(Optional_Details.this,File_Uploading.class);
				int_file_up.putExtra("OPTIONAL_DETAILS_PRO_ID_3", str_p_id);
				startActivity(int_file_up);
			}else{
				Alert("Internet not Available", "Please check yout intenert connection.");
			}
			break;
			// The calendar row shows only a snackbar message; it does not open the date picker.
			case R.id.relativelayout_calender:
                System.out.println("click");
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                Snackbar.with(getApplicationContext()) // context
                        .text(getResources().getString(R.string.Calendar_Property_Approved)) // text to display
                        .color(getResources().getColor(R.color.app_color))
                        .textColor(getResources().getColor(R.color.white))
                        .textTypeface(tf)
                        .swipeToDismiss(true)
                        .duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
                        .show(Optional_Details.this); // activity where it is displayed
                break;
			case R.id.relativelayout_opetinal_currency:
				// Re-reads the cache flag so custom_dialog_currency_list picks the database path
				// when an earlier load already cached the list.
				preferences = getSharedPreferences("Renters",Context.MODE_PRIVATE);
				editor = preferences.edit();
				shared_currencylist = preferences.getString("currency", "");
				custom_dialog_currency_list(); break;
		default:
			break;
		}
	} public class editliting extends AsyncTask<Void, Void, Boolean>{int status1,count;
		boolean status = false; boolean status_empty = false;
		/**
		 * The URL is built when the task object is created, from the product id and currency code
		 * held at that moment.
		 */
		String url = "http://api.carrental.example/json/product_edit?p_id="+str_p_id+"&code="+shared_currencylist_value;
		private ProgressDialog progress = null;
		@Override
		protected void onPreExecute() {
			progress = ProgressDialog.show(Optional_Details.this, null, getString(R.string.updating_sucess));
			super.onPreExecute(); }
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("Edit_Product_Url----->", "" + url);
				System.out.println("-------------url-------------->"+url);
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					// Only the text from the first '{' to the last '}' is parsed, so bytes around
					// the JSON are ignored. For example, "ab{...}cd" parses from index 2. A body
					// without braces makes substring throw, which the catch turns into a false
					// result.
					String data = EntityUtils.toString(entity); JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1));
					com_stat = jsono.getString("hosting_commission_status");
					pro_stat = jsono.getString("Product_status");	JSONArray jarray = jsono.getJSONArray("product");
					Log.e("Json_Array_product-------->", "" + jarray);
					// An empty product array still counts as success; status_empty records whether
					// any product was read.
					if (jarray.length() > 0) {
						for (int i = 0; i < jarray.length(); i++) {
							JSONObject object = jarray.getJSONObject(i); JSONArray moreDetails = object.getJSONArray("image");
							if (moreDetails.length() > 0) {
								arraylist_image.clear();
								for (int j = 0; j < moreDetails.length(); j++) {
									JSONObject object_image = moreDetails.getJSONObject(j);
									Edit_Image_Bean edit_Image_Bean = new Edit_Image_Bean();
									edit_Image_Bean.setImage(object_image.getString("productImage"));
									edit_Image_Bean.setId(object_image.getString("imageId"));
									arraylist_image.add(edit_Image_Bean);
								} }
							// Each product object overwrites the same statics, so when the array
							// has several entries, the last one's values remain.
							get_str_bed = object.getString("bed"); get_str_bedroom = object.getString("bedroom");
							get_str_bathroom = object.getString("bathroom");
							minimum_staying = object.getString("minimum_stay");
							System.out.println("-------------bathrooms-------------->"+get_str_bathroom);
							System.out.println("-------------minimum_staying-------------->"+minimum_stay1);
							get_str_guest = object.getString("guest");
							get_str_list_type = object.getString("list_type");
							System.out.println("-------------List Type-------------->"+get_str_list_type);
							Mileage = object.getString("mileage_in");
							get_str_amt_list = object.getString("amt_list");
							System.out.println("---get_str_amt_list-------->"+get_str_amt_list);
							get_str_currency = object.getString("product_currency");
							str_car_type = object.getString("car_type");
							str_transmission = object.getString("transmission");
							str_car_make = object.getString("car_make");
							str_car_model = object.getString("car_model");
							str_year = object.getString("year");
							str_mileage = object.getString("mileage");
							str_price = object.getString("price");
							str_per_week_price = object.getString("perweek");
							str_per_month_price = object.getString("permonth");
							str_price_at_location = object.getString("price_at_location");
							str_max_coverage_km = object.getString("coverage_limit");
							str_instant_booking = object.getString("instantbook");
							str_mileage_limit_day = object.getString("milge_limit_day");
							str_mileage_limit_week = object.getString("milge_limit_week");
							str_mileage_limit_moth = object.getString("milge_limit_month");
							str_extra_fee = object.getString("extra_fee");
							String str_airport_address = object.getString("airport_delivery");
							System.out.println("------Delivery at Airport------>"+str_airport_address);
							// airport_delivery holds a nested JSON string whose address, pay_type
							// and price objects use keys "1" to n. The loops read them in that
							// order and only print them. A gap in the keys throws, and the
							// response is then treated as a failure.
							if (!str_airport_address.equals("")) {
								JSONObject object1 = new JSONObject(str_airport_address);
								JSONObject object_address = object1.getJSONObject("address");
								JSONObject object_pay_typpe = object1.getJSONObject("pay_type");
								JSONObject object_price = object1.getJSONObject("price");
								System.out.println("------Addresss------->"+object_address);
								if(object_address.length() > 0 ) {
									for (int k = 1; k <= object_address.length(); k++) {
										String ss = object_address.getString(String.valueOf(k));
										System.out.println("------LOCATION------>"+ss);
									} }
								if(object_pay_typpe.length() > 0){
									for (int k = 1; k <= object_pay_typpe.length(); k++) {
										String ss = object_pay_typpe.getString(String.valueOf(k));
										System.out.println("------PayType------>"+ss);
									} }
								if(object_price.length() > 0){
									for (int k = 1; k <= object_price.length(); k++) {
										String ss = object_price.getString(String.valueOf(k));
										System.out.println("------Price------>"+ss);
									} }
							}
						}  status = true;status_empty = true;
					} else {  status = true; status_empty = false;
					}	}
				else{
					status = false;
				}
			} catch (Exception e) { e.printStackTrace();
			} finally { if (httpclient != null) httpclient.getConnectionManager().shutdown(); } return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				progress.dismiss();
				// equalsIgnoreCase(null) is always false, so this test amounts to "non-empty"; the
				// list must already be non-null here.
				if(!get_str_amt_list.equalsIgnoreCase("")&&!get_str_amt_list.equalsIgnoreCase(null))
				{
					System.out.println("=======get_str_amt_list======11======="+get_str_amt_list);
					Str_Amt_Array = get_str_amt_list.split(",");
					System.out.println("amtlenghth============"+get_str_amt_list.trim().length());
					System.out.println("amt11===="+Str_Amt_Array);
				}
				// Any str_calling value other than these two just dismisses the progress dialog
				// and stays on this screen.
				if(str_calling.equals("Optional List Your Car")) {
					Intent int_ = new Intent(Optional_Details.this, Optional_List_your_car1.class);
					int_.putExtra("OPTIONAL_DETAILS_PRO_ID", str_p_id);
					int_.putExtra("CAR_TYPE", str_car_type);
					int_.putExtra("TRANSMISSION", str_transmission);
					int_.putExtra("CAR_MAKE", str_car_make);
					int_.putExtra("CAR_MODEL", str_car_model);
					int_.putExtra("CAR_YEAR", str_year);
					int_.putExtra("CAR_MILEAGE", str_mileage);
					int_.putExtra("CURRENCY", get_str_currency);
					int_.putExtra("mileage_in", Mileage);
					int_.putExtra("OPTIONAL_DETAILS_calling_type", "Optional_Details");
					startActivity(int_);
				} else if (str_calling.equals("Optional Pricing")) {
					Intent price = new Intent(Optional_Details.this, Pricing.class);
					price.putExtra("BUNDLE_P_ID", str_p_id);
					price.putExtra("day_price", str_price);
					price.putExtra("week_price", str_per_week_price);
					price.putExtra("month_price", str_per_month_price);
					price.putExtra("currency", get_str_currency);
					price.putExtra("currency_sym", currency_symbol);
					price.putExtra("instantbook", str_instant_booking);
					startActivity(price);
				}
				super.onPostExecute(result);
			} else {
				progress.dismiss();
				// Reached on a non-200 status, a parse failure or a network exception, since each
				// of these leaves status false.
				new Site_not_avaliable(Optional_Details.this, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
		}
	}
	/**
	 * Called by the amenity screen with the new comma list; it updates the list text and amen but
	 * not the count row, which UNION_Return sets.
	 */
	public static class UNION_Amt_Return {
		public static void aminities_amt_list_return(String list) {
			get_str_amt_list=list;
			System.out.println("array"+get_str_amt_list);
			amen=list;
		}
		/**
		 * Accepts a size and does nothing with it.
		 */
		public static void aminities_return_listed(int size) {
		} } public static class STAY_MINIMUM {
		/**
		 * Writes the shown minimum stay only; minimum_staying keeps its old value until the next
		 * editliting fetch.
		 */
		public static void stay_minimum(String select) {
			minimum_sty.setText(select);
		} }
	public static class UNION_Return {
		/**
		 * Sets the amenity count row of the last bound instance to the given size.
		 */
		public static void aminities_return(int size) {
			System.out.println("=============================="+size);
			Tv_Ami_value.setText(String.valueOf(size));
		} } @SuppressLint("InflateParams") private void custom_dialog_currency_list() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_currency_list);
		listview=(ListView)dialog.findViewById(R.id.listView_currency);
		bar = (ProgressBar)dialog.findViewById(R.id.loading_image_activetab_progress_currency);
		dialog.show();if(isConnectingToInternet()){
			if(shared_currencylist.equals("")){
				Async_Currency async_Currency=new Async_Currency();
				async_Currency.execute();
			}else{
				Async_CurrencyList_Db async_CurrencyList_Db=new Async_CurrencyList_Db();
				async_CurrencyList_Db.execute();
			}
		}else{
			Alert("Internet not Available", "Please check yout intenert connection.");
			dialog.dismiss();} }
	/**
	 * Loads the cached currency rows from the currency_list table into arraylist off the main
	 * thread, then binds them to the dialog list.
	 */
	class Async_CurrencyList_Db extends AsyncTask<Void, Void, Boolean> {int status1;boolean status = false;
		boolean status_empty = false;
		@Override
		protected void onPreExecute() {
			custom_common_loader.show();	arraylist.clear();super.onPreExecute();}
		@Override
		protected Boolean doInBackground(Void... params) {String selectQuery = "SELECT * FROM currency_list";sql_db = helper.getWritableDatabase();Cursor cursor = null;
			try {
				cursor = sql_db.rawQuery(selectQuery, null);
				if (cursor.moveToFirst()) {
					do { Currency_Bean currency_bean=new Currency_Bean();
						currency_bean.setCurrency_Type(cursor.getString(cursor.getColumnIndex("type")));
						currency_bean.setCurrency_Symbol(cursor.getString(cursor.getColumnIndex("symbol")));
						currency_bean.setId(cursor.getString(cursor.getColumnIndex("c_id")));
						arraylist.add(currency_bean);
						Log.e("arraylist--------------->:", "" + cursor.getString(cursor.getColumnIndex("type")));
					} while (cursor.moveToNext());}
			} finally {
				if (cursor != null) {
					cursor.close(); }} status = true;
			return status;
		}
		@Override
		protected void onPostExecute(Boolean result) {if (result) {				adapter = new Currency_Adapter_Optional(Optional_Details.this, arraylist,str_p_id, "Optional",get_str_currency);
				listview.setAdapter(adapter); custom_common_loader.dismiss();
			}else{
				custom_common_loader.dismiss();}
			super.onPostExecute(result);
		} }
/**
 * Downloads currency_values and adds each entry to arraylist, inserting it into the currency_list
 * table as it goes. When at least one row arrives, the "currency" preference is set so later
 * dialogs read from the database.
 */
class Async_Currency extends AsyncTask<Void, Void, Boolean>{int status1,count;
	boolean status = false; boolean status_empty = false;
	String url = "http://api.carrental.example/json/currency_values";
	@Override
	protected void onPreExecute() {custom_common_loader.show(); arraylist.clear(); super.onPreExecute(); }
	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			Log.e("Currency_Url--->", "" + url);
			httpget = new HttpGet(url);
			httpclient = new DefaultHttpClient();
			response = httpclient.execute(httpget);
			status1 = response.getStatusLine().getStatusCode();
			Log.e("Status-------->", "" + status1);
			if (status1 == 200) {
				HttpEntity entity = response.getEntity();String data = EntityUtils.toString(entity);
				JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1));JSONArray jarray = jsono.getJSONArray("list_values");Log.e("Json_Array_currency-------->", "" + jarray);
				// An empty list_values array is a success without data; onPostExecute then shows
				// the no-data alert and leaves the cache flag unset.
				if (jarray.length() > 0) {
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject object = jarray.getJSONObject(i); Currency_Bean currency_bean=new Currency_Bean();
						currency_bean.setCurrency_Type(object.getString("currency_type"));currency_bean.setCurrency_Symbol(object.getString("country_symbols"));
						currency_bean.setId(object.getString("id"));arraylist.add(currency_bean);
						String str_type =object.getString("currency_type"); String str_sym =object.getString("country_symbols");String str_id =object.getString("id");
						ContentValues values = new ContentValues();
						values.put("type", str_type);values.put("symbol", str_sym);values.put("id", str_id);
						sql_db = helper.getWritableDatabase();sql_db.insert("currency_list", null, values);}status = true; status_empty = true;
				} else {status = true;status_empty = false;} }	else{
				status = false;	} } catch (Exception e) {
						e.printStackTrace(); Log.e("Exception-------->", "" + e); } finally { if (httpclient != null) httpclient.getConnectionManager().shutdown(); } return status; }
	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			if(status_empty){
				// commit() writes the flag synchronously, so a currency dialog opened right after
				// sees the cached state.
				editor.putString("currency", "currency_list"); editor.commit();
				adapter = new Currency_Adapter_Optional(Optional_Details.this, arraylist,str_p_id,"Optional",get_str_currency);
				listview.setAdapter(adapter);custom_common_loader.dismiss();
			}else{
				custom_common_loader.dismiss();
				Alert("Rent A Car",getResources().getString(R.string.no_data_listing));
			} }else{
			custom_common_loader.dismiss(); new Site_not_avaliable(Optional_Details.this, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
		}
		super.onPostExecute(result);
	} }

/**
 * Fetches one month's day statuses and turns them into a Date-to-ColorDrawable map for the
 * calendar: available is green, booked is yellow and unavailable is dark gray.
 */
class Async_calenter extends AsyncTask<Object, Void, Boolean>{
	String pid,m,y;
	/**
	 * pid, month and year are fixed when the task is created; onChangeMonth creates a new task for
	 * each month shown.
	 */
	public Async_calenter(String pid, String m, String y) {this.pid=pid;this.m=m;this.y=y;	}
	@SuppressLint("DefaultLocale")
	int status_code;private StringBuilder s; StringBuilder sbr;boolean status = false;String result;
	String Response_Message = "data";
	String booked="";String available="";String unavailable="";private ProgressDialog progress = null;
	String Url = "http://api.carrental.example/json/calendar?productId=";
	Date date = null;Date date1 = null;Date date2 = null;
	@SuppressLint("UseSparseArrays")
	HashMap hm=new HashMap();
	@Override
	protected void onPreExecute() {progress = ProgressDialog.show(Optional_Details.this, null, getString(R.string.loading_Calenter)+"!!!");
		// Lists and map are cleared before each fetch, so colours from the previous month do not
		// carry over.
		array_avail.clear();array_unavail.clear();array_book.clear();hm.clear();
		super.onPreExecute(); }
	@SuppressLint("SimpleDateFormat")
	@Override
	protected Boolean doInBackground(Object... obj) {
		// The query string is appended to Url once; an AsyncTask instance can execute only once,
		// so it is never appended twice.
		try {Url =Url+pid+"&month="+m+"&year="+y;Log.e("Url-------->", ""+Url);httpclient = new DefaultHttpClient();
			httpget = new HttpGet(Url);HttpResponse response = httpclient.execute(httpget);
			int status1 = response.getStatusLine().getStatusCode();
			Log.e("Status-------->", "" + status1);
			if (status1 == 200) {
				HttpEntity entity = response.getEntity();String data = EntityUtils.toString(entity);
				System.out.println("Response message--------------------------------->"+data);
				Log.d("data-------->", "" + data); JSONObject json = new JSONObject(data);JSONArray jarray = json.getJSONArray("Dates");
				for(int i=0;i<jarray.length();i++){
					JSONObject object = jarray.getJSONObject(i); available =object.getString("available");unavailable=object.getString("unavailable");booked=object.getString("booked");
					// A day is added to a group only when that flag is exactly "Yes"; one day may
					// fall into several groups.
					if(available!=""&&available.equals("Yes")){
						array_avail.add(object.getString("date"));}
					if(unavailable!=""&&unavailable.equals("Yes")){
						array_unavail.add(object.getString("date"));}
					if(booked!=""&&booked.equals("Yes")){
						array_book.add(object.getString("date"));}}
				// A date that does not parse as yyyy-MM-dd throws; the generic catch leaves status
				// false and the map partly filled but unused.
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				// Puts run in the order available, booked, unavailable, so a later colour replaces
				// an earlier one for the same date. For example, a day flagged both available and
				// booked ends up yellow.
				for (int i = 0; i < array_avail.size(); i++) {
					date = df.parse(array_avail.get(i));
					ColorDrawable green = new ColorDrawable(Color.GREEN);
					hm.put(date, green); }
				for (int i = 0; i < array_book.size(); i++) {
					date1 = df.parse(array_book.get(i));
					ColorDrawable green = new ColorDrawable(Color.YELLOW);
					hm.put(date1, green); }
				for (int i = 0; i < array_unavail.size(); i++) {
					date2 = df.parse(array_unavail.get(i));
					ColorDrawable green = new ColorDrawable(Color.DKGRAY);
					hm.put(date2, green); }
				status=true;
			} else { 	status=false; 	}
		} catch (IOException e) { e.printStackTrace();
		} catch (JSONException e) {e.printStackTrace();
		}catch (Exception e) {e.printStackTrace(); } finally { if (httpclient != null) httpclient.getConnectionManager().shutdown(); }
		return status;
	}
	@Override
	protected void onPostExecute(Boolean result) {
		// Colours are applied only on success; the progress dialog is dismissed on both paths.
		if(result){
			progress.dismiss();
			super.onPostExecute(result);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			dialogCaldroidFragment_start1.setBackgroundDrawableForDates(hm);
			dialogCaldroidFragment_start1.refreshView();
			System.out.println(array_avail.size());
			System.out.println(array_unavail.size());
			System.out.println(array_book.size());
		}
		progress.dismiss();
	}}

// Start Task
class Async_Task_calenter extends AsyncTask<Object, Void, Boolean>{

	/**
	 * Posts one range to save_calendar with the product id, the chosen status, the amount and an
	 * empty notes field. On success it closes the Caldroid dialog; on failure the dialog stays
	 * open.
	 */
	int status_code;private StringBuilder s; StringBuilder sbr;boolean status = false;String result;
	String Response_Message = "data";private ProgressDialog progress = null;
	String Url = "http://api.carrental.example/json/save_calendar";String s2; String s1;String s3;String s4;

	/**
	 * The parameters are shifted into the fields: s becomes s1 (start), s1 becomes s2 (end), s2
	 * becomes s3 (status) and s3 becomes s4 (amount). For example, (from2, to2, "available",
	 * amount) gives s1=from2, s2=to2, s3="available" and s4=amount.
	 */
	public Async_Task_calenter(String s, String s1,String s2,String s3) {
		this.s2 = s1;
		this.s1 = s;
		this.s3=s2;
		this.s4=s3;
	}

	@Override
	protected void onPreExecute() {
		progress = ProgressDialog.show(Optional_Details.this, null, getString(R.string.Saving_your_Calendar)+"!!!");
		super.onPreExecute();}
	@Override
	protected Boolean doInBackground(Object... obj) {
		try {
			Log.e("Url-------->", ""+Url);httpclient = new DefaultHttpClient();httppost=new HttpPost(Url);List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
			nameValuePairs .add(new BasicNameValuePair("home_date_from", URLEncoder.encode(s1, "UTF-8")));nameValuePairs .add(new BasicNameValuePair("home_date_to", URLEncoder.encode(s2, "UTF-8")));
			nameValuePairs .add(new BasicNameValuePair("productId",URLEncoder.encode(str_p_id,"UTF-8")));nameValuePairs .add(new BasicNameValuePair("status", URLEncoder.encode(s3, "UTF-8")));
			nameValuePairs .add(new BasicNameValuePair("amount", URLEncoder.encode(s4, "UTF-8")));nameValuePairs .add(new BasicNameValuePair("notes",URLEncoder.encode("", "UTF-8")));
			// The six pairs are sent as a form-encoded POST body on a fresh client, which finally
			// shuts down afterwards.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));HttpResponse response = httpclient.execute(httppost);int status1 = response.getStatusLine().getStatusCode();
			Log.e("Status-------->", "" + status1);
			if (status1 == 200) {
				HttpEntity entity = response.getEntity();
				String data = EntityUtils.toString(entity);
				Log.e("data-------->", ""+ data);
				JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1));Log.e("jsono-------->", "" + jsono);
				// The server's msg is kept in Response_Message; only the HTTP status and
				// successful JSON parsing decide the result.
				Response_Message =jsono.getString("msg");Log.e("Response--Msg------->", "" + Response_Message);
				status=true;
			} else { status=false;
			}
		} catch (IOException e) { e.printStackTrace();
		} catch (JSONException e) {e.printStackTrace();

		} finally { if (httpclient != null) httpclient.getConnectionManager().shutdown(); }
		return status;
	}
	@Override
	protected void onPostExecute(Boolean result) {
		// Only a successful save closes the calendar dialog; the progress dialog closes on both
		// paths.
		if(result){
			progress.dismiss();
			dialogCaldroidFragment_start1.dismiss();
			super.onPostExecute(result);
		}
		progress.dismiss();
	}}

	/**
	 * Downloads list_space option sets. For beds, bedrooms, bathrooms and accommodates, the first
	 * array element is a comma list that is split into its list; room and property types are
	 * arrays of objects whose list_value is collected.
	 */
	class Async_Listing1 extends AsyncTask<Void, Void, Boolean>{int status1,count;
		boolean status = false; boolean status_empty = false;
		String url = "http://api.carrental.example/json/list_space";
		@Override
		protected void onPreExecute() {progress = ProgressDialog.show(Optional_Details.this, null, getString(R.string.Getting_Listing)+" !!!");progress.setCancelable(false);
		arraylist1.clear(); arraylist2.clear();arraylist3.clear(); arraylist4.clear();arraylist5.clear();arraylist6.clear();
			super.onPreExecute(); }
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("properytypes_Url------------->", "" + url);
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1));
					JSONArray jarray3 = jsono.getJSONArray("accommodates");
					JSONArray jarray = jsono.getJSONArray("Room Type");
					JSONArray jarray1 = jsono.getJSONArray("Property Type");
					JSONArray jarray4 = jsono.getJSONArray("beds");
					JSONArray jarray5 = jsono.getJSONArray("bedrooms");
					JSONArray jarray6 = jsono.getJSONArray("bathrooms");
					Log.e("Json_Array_properytype-------->", "" + jarray);
					
					System.out.println("---------------------------jarray------------------"+jarray);
					// for beds
					if (jarray4.length() > 0) {
							// For example, a first element of "1,2,3" yields three entries in
							// arraylist4.
							String[] bedArray = jarray4.getString(0).split(",");
						for (int j = 0; j < bedArray.length; j++) {
							arraylist4.add(bedArray[j]);
						}
						status = true;
						status_empty = true;}
					else{status = true;
						status_empty = false;}
					
					// for bedroom
					if (jarray5.length() > 0) {
						String[] bedroomArray = jarray5.getString(0).split(",");
							for (int j = 0; j < bedroomArray.length; j++) {
							arraylist5.add(bedroomArray[j]);}
						status = true;
						status_empty = true;}
					else{status = true;
						status_empty = false;}
					
					//for bath
					if (jarray6.length() > 0) {
						String[] bathArray = jarray6.getString(0).split(",");
							for (int j = 0; j < bathArray.length; j++) {
							arraylist6.add(bathArray[j]);}
						status = true;
						status_empty = true;}
					else{status = true;
						status_empty = false;}
					
					
					// for accomadate
					if (jarray3.length() > 0) {
						String[] accommodateArray = jarray3.getString(0).split(",");
						for (int j = 0; j < accommodateArray.length; j++) {
							arraylist3.add(accommodateArray[j]);}
						status = true;
						status_empty = true;
					}
					else{status = true;
						status_empty = false;}
					// for room type
					if (jarray.length() > 0) {
						for (int i = 0; i < jarray.length(); i++) {
							JSONObject object = jarray.getJSONObject(i);
							arraylist1.add(object.getString("list_value"));
						}status = true;status_empty = true;
					}
					else{	status = true; status_empty = false;
					}
					// for property type
					if (jarray1.length() > 0) {
						// Each block rewrites status_empty, so after parsing it reflects only the
						// property-type array, the last one checked.
						for (int i = 0; i < jarray1.length(); i++) {
							JSONObject object = jarray1.getJSONObject(i);
							Property_Type_Bean property_Type_Bean = new Property_Type_Bean();
							property_Type_Bean.setList_value(object.getString("list_value"));
							property_Type_Bean.setOther(object.getString("other"));
							arraylist2.add(object.getString("list_value"));
						}	status = true;status_empty = true;}
					else{	status = true; status_empty = false;
					}	} else{ status = false;} } catch (Exception e) {e.printStackTrace();
				// Any exception, including a missing key, ends parsing with status left at its
				// last value.
				Log.e("Exception-------->", "" + e); } return status; }
		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				if(status_empty){
				}else{
					progress.dismiss();
					Alert("Rent A Car",getResources().getString(R.string.no_data_listing));
				}
			} else{
				progress.dismiss();
				new Site_not_avaliable(Optional_Details.this, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}}

	/**
	 * Asks the server to delete this listing for the stored email. On "Success", it finishes both
	 * Add_Item_Final.add_Item_Final and this activity. On "failed", it shows a snackbar, and any
	 * other reply or error opens a server-error dialog.
	 */
	class Async_Removelist extends AsyncTask<Object, Void, Boolean>{
		boolean status = false; boolean status_empty = false;
		String data = null;String url;String Res_Msg = "data";int status1;
		@Override
		protected void onPreExecute() { 
			custom_common_loader.show(); 
			super.onPreExecute(); }
		@Override
		protected Boolean doInBackground(Object... obj) {
			try {
				// The email is URL-encoded; it comes from preferences with an empty-string
				// default, so it is non-null.
				url = "http://api.carrental.example/json/host_delete_list?email="+URLEncoder.encode(Email, "UTF-8")+"&pId="+str_p_id;
				Log.e("Removelist_Url---->", ""+url);
				httpclient_removelist = new DefaultHttpClient();
				httpget_removelist = new HttpGet(url);
				response_removelist = httpclient_removelist.execute(httpget_removelist);
				status1 = response_removelist.getStatusLine().getStatusCode();
				Log.e("Status-------->", ""+status1);
				if(status1==200){
					HttpEntity entity = response_removelist.getEntity();
					String data = EntityUtils.toString(entity);
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"),data.lastIndexOf("}") + 1));
					// The reply's "status" text chooses the branch in onPostExecute; the HTTP
					// status only decides whether it is read.
					Res_Msg =jsono.getString("status");
					Log.e("jsono---=------>", ""+jsono);
					Log.e("Res---Res------>", ""+Res_Msg);
					status=true;
				}else{
					status=false; }}
			catch (IOException e) { e.printStackTrace();
			} catch (JSONException e) { e.printStackTrace(); } return status;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			if(result){
			if(Res_Msg.equals("Success")){
				// Add_Item_Final's screen is finished first, so removing the listing also closes
				// the screen this one was opened from.
				custom_common_loader.dismiss(); Add_Item_Final.add_Item_Final.finish();
				finish();overridePendingTransition(R.anim.left_right, R.anim.right_left); }
			else{ if(Res_Msg.equals("failed")){custom_common_loader.dismiss();
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
				Snackbar.with(getApplicationContext()) // context
						.text(getResources().getString(R.string.Failed_add)) // text to display
						.color(getResources().getColor(R.color.app_color))
						.textColor(getResources().getColor(R.color.white))
						.textTypeface(tf)
						.swipeToDismiss(true)
						.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
						.show(Optional_Details.this); // activity where it is displayed
			}
			else{
				custom_common_loader.dismiss();
				new Site_not_avaliable(Optional_Details.this, "Server Error","We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");}
		}}
		else{
			custom_common_loader.dismiss();
			new Site_not_avaliable(Optional_Details.this, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
		}
		super.onPostExecute(result); }
	}

	/**
	 * True only when an active network exists and reports both available and connected; any
	 * exception while checking yields false.
	 */
	public Boolean isConnectingToInternet() {
		ConnectivityManager connectivity = null;Boolean isConnected = false;
		try {connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {isConnected = true;
			}
		} catch (Exception e) { e.printStackTrace();
			Log.d("isConnected: ", String.valueOf(isConnected)); }
		return isConnected;
	}
	/**
	 * Confirmation dialog for removal. Unlist closes it and, when online, starts Async_Removelist;
	 * Cancel just closes it.
	 */
	private void custom_dialog_Remove_Listing() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_remove_listing);
		TextView Tv_Cancel=(TextView)dialog.findViewById(R.id.textView_howitworrk_signup_cancel_remove_listing);
		TextView Tv_Unlist=(TextView)dialog.findViewById(R.id.textView_howitworrk_signin_remove_listing);
		Tv_Unlist.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (isConnectingToInternet()){
					Async_Removelist Async_Unlist = new Async_Removelist();
					Async_Unlist.execute();				}
				else {Alert("Internet not Available", "Please check yout intenert connection.");}
			} });Tv_Cancel.setOnClickListener(new OnClickListener() {	
				@Override
				public void onClick(View v) {
					dialog.dismiss();	
				} });dialog.show();
	}

	/**
	 * Home and back keys, when not auto-repeated, hand amen and cal back. Back also finishes with
	 * the slide animation, while home stays here; both return true, and other keys return false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_HOME) && (event.getRepeatCount() == 0)) {
			Add_Item_Final.amen_cal.amen_cal1(amen, cal);
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			Log.e("optional_currency",""+get_str_currency);
			if (get_str_currency != null && !get_str_currency.isEmpty()) {
            }
            Add_Item_Final.amen_cal.amen_cal1(amen, cal);
            finish();
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
            return true;
        } return false; }

	/**
	 * Handles request code 0 only, with RESULT_OK and a non-null intent. All three SEO extras must
	 * be present; if all are non-empty the alert says "updated", otherwise "saved".
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					String meta_title = data.getStringExtra("META_TITLE");String meta_description = data.getStringExtra("META_DESCRIPTION");String meta_keywords = data.getStringExtra("META_KEYWORDS");
					if (!meta_title.equals("") && !meta_description.equals("") && !meta_keywords.equals("")) {Alert("Success!", "SEO tags successfully updated");} else {Alert("Success!", "SEO tags successfully saved");}

				}
			}
			break;
		}

	} private void Alert(String title, String alert) {
		// Shows a PkDialog with the given title and message and one OK button that closes it.
		final PkDialog mDialog = new PkDialog(Optional_Details.this);
		mDialog.setDialogTitle(title);mDialog.setDialogMessage(alert);mDialog.setPositiveButton(getResources().getString(R.string.ok), new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			} }); mDialog.show();
	}
	public static class UNION_Return_Optional_Detail_Update_Room_Bed {
		/**
		 * Lets the room and bed editor replace the six room fields in the shared statics; nothing
		 * on this screen is redrawn.
		 */
		public static void Price_return_Optional_Detail_Update_Room_Bed(String str_list_space_type,String str_property_type,String str_guest,String str_bed,String str_bedroom,String str_bathroom) {
			get_str_list_type = str_list_space_type;get_str_home_type = str_property_type;get_str_guest = str_guest;get_str_bed = str_bed;get_str_bedroom = str_bedroom;get_str_bathroom = str_bathroom;
		} }
	public static class UNION_Return_Optional_Detail_Update_Desc {
		/**
		 * Lets the description editor replace the four description fields, which the next
		 * description-row tap forwards as extras.
		 */
		public static void Price_return_Optional_Detail_Update_Desc(String str_summary,String str_space,String str_other,String str_house) {
			get_str_description = str_summary;get_str_space = str_space;get_str_other_note = str_other;get_str_house_rules = str_house;
		}
	}
}
