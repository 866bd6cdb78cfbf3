/*
 * Lets a user review a booking and send a special offer for it: the price, guest count, dates and
 * a required message. When the screen opens, the booking is loaded by its number. That fills the
 * dates, price and guest count and fills the product spinner with its listings. Choosing a product
 * or a depart date calls the price-calculation endpoint, which puts the total in the price box or
 * disables the send button. Tapping the arrive field first fetches the product's unavailable and
 * booked dates, then opens a calendar with those days disabled; the depart calendar needs an
 * arrive date first. The screen fields (str_start_adte, str_end_adte, str_product_id, newDateStr)
 * are shared by the listeners and the background tasks, so what is sent depends on the order of
 * these steps.
 */
package com.ralsafen.app;

import android.net.Uri;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import com.beltelin.Product_Loaction_List_bean;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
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
 * Activity that holds all screen state in plain fields, shared by its inner AsyncTask classes and
 * calendar listeners.
 */
public class Send_Offer extends ActionBarActivity{
	/** Call the Resources */
	EditText edit_price,edit_msg;
	
	Spinner spin_spe_offer,spin_spe_guest;
	
	RelativeLayout Rl_Date_Arrive_listv,Rl_Date_Depart_listv,layout_rel;

	/**
	 * Reused as the action bar background; its colour is set once in Actionbar_Menu.
	 */
	ColorDrawable colorDrawable = new ColorDrawable();
	ActionBar actionBar;

	Button btn_send_offers;
	
	ImageView image_product,image_property;

	TextView txt_title,txt_location,txt_currency,txt_stat_date,txt_end_date;
	
/** String Values */
	String str_pro_title="",str_address="",str_img_product="",str_booking_number="",str_product_id="",str_currency="";
	
	String Email="",shared_currencylist_value="";
	
	/**
	 * Cleared and refilled by the booking loader with a placeholder and the booking's title; no
	 * adapter shown here reads it.
	 */
	ArrayList<String> arr_home=new ArrayList<String>();
	
	String str_booking_amt_new="";
	
	/** String Pass Value */
	String str_pro_id="",str_no_of_guest="",str_tot_amt="",str_check_in="",str_check_out="",str_ser_fee="";
	
	/**
	 * Overwritten by the guest loop in the booking loader with each value from 1 up to one less
	 * than the guest count.
	 */
	String tmpStr10="";
	
	/**
	 * Filled in the same loop as arr_pro_list, so index i in the spinner's title list matches bean
	 * i here; the spinner listener relies on this pairing to find the id.
	 */
	ArrayList<Product_Loaction_List_bean> pro_array=new ArrayList<Product_Loaction_List_bean>();

	ArrayList<String> arr_pro_list=new ArrayList<String>();
		
	/**
	 * Guest choices built in init: a placeholder at index 0, then "1" to "15", so a count n sits
	 * at index n.
	 */
	ArrayList<String> arr_guest=new ArrayList<String>();

	/**
	 * Days the arrive calendar disables. The unavailable-dates task replaces its contents, and
	 * Start_Date_Picker then appends the expanded booking ranges.
	 */
	private ArrayList<Date> array_avail = new ArrayList<Date>();
	
	/** Defind Globaly */
	String p_start_date="",p_end_date="";

	/**
	 * One request, client and response field set, overwritten by every GET task in turn.
	 */
	HttpResponse response;
	
	/**
	 * Arrive date as text: "yyyy/MM/dd" when set by the arrive calendar, "yyyy-MM-dd" when loaded
	 * from the booking. Readers that parse it swap slashes for dashes first.
	 */
	String str_current_date="",str_start_adte="";

	String formattedStartDate="",formattedEndDate="";
	
	/**
	 * Stays empty until an arrive date is picked; End_date refuses to open the depart calendar
	 * while it is empty.
	 */
	String p_select_start = "";

	/** String Date Check */
	String str_date_arrive="",str_date_depart="";

	private CaldroidFragment dialogCaldroidFragment_start;
	/**
	 * Shared "MM/dd/yyyy" formatter that turns a picked calendar day into the text both date
	 * listeners parse again.
	 */
	final SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");

	/** String Date Formate Change */
	String newDateStr="";
	
	CaldroidFragment dialogCaldroidFragment_end;
	
	/**
	 * Depart date in the same two formats as str_start_adte, plus the whole-day difference worked
	 * out when a depart date is picked.
	 */
	String str_end_adte="",str_diff_day="";
	
	Common_Loader custom_common_loader;
	
	/**
	 * sd, ed hold the dates a price request used; the three price strings are written from its
	 * JSON reply.
	 */
	String sd="",ed="",price_per_night="",total_days="",price_grant_total="";

	HttpGet httpget;
	
	DefaultHttpClient httpclient;
	
	//Acess SharedPreferences
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * Product id sent with the offer; it is set only by the product spinner's selection listener.
	 */
	String str_pro_location_id="";
	
	/**
	 * Reads the user email and currency code from the "Renters" preferences, builds the views and
	 * loads the booking, then wires the date, spinner and send handlers.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send__offer);
		custom_common_loader=new Common_Loader(Send_Offer.this);
		// Keeps the soft keyboard closed on entry, so the price and message boxes don't take focus
		// on their own.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Email=preferences.getString("UserEmail", "");
		// This code is appended as the code parameter to the booking, price and send URLs.
		shared_currencylist_value=preferences.getString("currency_valuw", "");
		init();/** Call Init Value */
		Actionbar_Menu();/** Call Action Menu*/
		/** Call Arrive Date  Picker */
		Rl_Date_Arrive_listv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The arrive calendar opens only after the unavailable-dates task finishes, and
				// only when a product id is known.
				if (str_product_id != null && !str_product_id.equals("")) {
					new Async_unavailabel_dates(str_product_id).execute();
				}
			}
		});
		/** Call Depart Date  Picker */
		Rl_Date_Depart_listv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Passes the savedInstanceState1 field, not onCreate's bundle; End_date only uses
				// it to choose how to set up the fragment's arguments.
				End_date(savedInstanceState1);
			}
		});

		
		  spin_spe_offer.setOnItemSelectedListener(new
		  AdapterView.OnItemSelectedListener() {
		  
		  @Override public void onItemSelected(AdapterView<?> parent, View view, int
		  position, long id) {
		   // Skipped until the booking loader has filled pro_array; position indexes pro_array
		   // because it parallels the spinner's title list.
		   if (pro_array.size() > 0) {
		  str_pro_location_id = pro_array.get(position).getId();
		  String str_pro_titles = 
		  pro_array.get(position).getProduct_title();
		  // Both branches end up showing the chosen product's title, because when the strings are
		  // equal either one gives the same text.
		  if (str_pro_title.equals(str_pro_titles)) {
		  txt_title.setText(str_pro_title); } 
		   else
		   { txt_title.setText(str_pro_titles); }
		  
		  System.out.println("-----------Now Check-Product Id-------------->"+str_pro_location_id);
		  
		  // Later price requests and the next unavailable-dates fetch now use the chosen product
		  // instead of the one passed in the intent.
		  str_product_id=str_pro_location_id; 
		  if (isConnectingToInternet())
		  {
		   System.out.println("ListingValue"+str_start_adte+" "+str_end_adte);
		   // Recomputes the price for the new product using whatever dates are currently held,
		   // which may still be empty.
		   new Async_Price_Cal_Offer(str_start_adte,str_end_adte,str_product_id).execute();
		  System.out.println("----------again check in----------->"+str_start_adte);
		  System.out.println("----------again check out----------->"+str_end_adte);
		   System.out.println
		  ("----------again str_product_id---------->"+str_product_id); 
		  } else {
		   alartmsg(); 
		  }
		   }
		   }

		  @Override public void onNothingSelected(AdapterView<?> parent) {
		  }
		  
		   });
		  

		btn_send_offers.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String E_price = edit_price.getText().toString();
				// getSelectedItem is null before an adapter is set, so the guest value falls back
				// to an empty string.
				String S_guest = spin_spe_guest.getSelectedItem() != null ? spin_spe_guest.getSelectedItem().toString() : "";
				String specl_msg = edit_msg.getText().toString();

				// Sends both dates with dashes, e.g. "2016/03/05" becomes "2016-03-05"; dates
				// loaded from the booking already use dashes and are unchanged.
				str_start_adte = String.valueOf(str_start_adte.replace("/", "-"));/** Date Change */
				str_end_adte = String.valueOf(str_end_adte.replace("/", "-"));/** Date Change */
				System.out.println("-----bb check in------->" + str_start_adte);
				System.out.println("-----bbbb check in------->" + str_end_adte);
				// Only the message is checked before sending; price and guest go as typed or
				// selected.
				if (specl_msg != null && !specl_msg.equals("")) {
					// The product id comes from str_pro_location_id, which holds a value only
					// after the spinner listener has run.
					Async_Send_Special_Offer spec = new Async_Send_Special_Offer(str_pro_location_id, E_price, S_guest,specl_msg,str_booking_number);
					System.out.println("----------------------asy str_book_no----------------->" + str_booking_number);
					spec.execute();
				} else {
					// Snackbar View.
					Typeface tf = Typeface.createFromAsset(getAssets(),
							"fonts/Raleway-Regular.ttf");
					// Shown in place of the send request when the message box is empty.
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.Enter_Your_Message))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							.show(Send_Offer.this);
				}
			}
		});

	}

	/** Function for Call Init Value */
	public void init() {
		// Binds the views, then fills the header and guest list from the intent extras and starts
		// the booking load.
		edit_price=(EditText) findViewById(R.id.edit_price);
		txt_title=(TextView) findViewById(R.id.txt_yourtrips_title);
		txt_location=(TextView) findViewById(R.id.location_address);
		image_property = (ImageView) findViewById (R.id.pdtimage);
		txt_stat_date=(TextView) findViewById(R.id.textView1_discover_details_select_date_head);
		txt_end_date=(TextView) findViewById(R.id.textView1_discover_details_select_date_depart_head);
		spin_spe_offer=(Spinner) findViewById(R.id.spinner_home);
		// Tints the product spinner's background with the app colour, drawn over the existing
		// drawable.
		spin_spe_offer.getBackground().setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
		spin_spe_guest=(Spinner) findViewById(R.id.spinner_guest);
		layout_rel=(RelativeLayout) findViewById(R.id.layout_rel);
		
		Rl_Date_Arrive_listv = (RelativeLayout) findViewById (R.id.relativedetails_discover_details_head_date_arrive);
		Rl_Date_Depart_listv = (RelativeLayout) findViewById (R.id.relativedetails_discover_details_head_date_depart);
		
		txt_currency=(TextView) findViewById(R.id.txt_txt_cuu_symbol);
		btn_send_offers=(Button) findViewById(R.id.btn_send_offer);
		edit_msg=(EditText) findViewById(R.id.edit_msg1);

		// Makes sure the product spinner and its container show, whatever the layout's default
		// visibility is.
		spin_spe_offer.setVisibility(View.VISIBLE);
		layout_rel.setVisibility(View.VISIBLE);
		
	    // Everything below runs only when extras exist; without them the guest list stays empty
	    // and the booking is never loaded.
	    Bundle bundle=getIntent().getExtras();
       if(bundle != null)
	    {
	         str_pro_title=bundle.getString("PRO_NAME");
	         str_address=bundle.getString("ADDRESS");
	         str_img_product=bundle.getString("PRODUCT_IMAGE");
	         str_booking_number=bundle.getString("BOOKING_NUMBER");
	         str_product_id=bundle.getString("PRODUCT_ID");
	         str_currency=bundle.getString("CUSTOM_CURRENCY");
	         
	        txt_currency.setText(str_currency);
				 // The placeholder at index 0 keeps list index equal to guest count, which the
				 // booking loader uses when it selects the loaded guest number.
				 arr_guest.add("Select Guest");arr_guest.add("1");arr_guest.add("2");arr_guest.add("3");arr_guest.add("4");
				 arr_guest.add("5");arr_guest.add("6");arr_guest.add("7");arr_guest.add("8");arr_guest.add("9");
				 arr_guest.add("10");arr_guest.add("11");arr_guest.add("12");arr_guest.add("13");arr_guest.add("14");arr_guest.add("15");
				 
				 txt_title.setText(str_pro_title);
		         txt_location.setText(str_address);
		        
				 if(image_property != null) {
						// The image name from the extras is appended to a fixed server path and
						// loaded by Picasso into the header image.
						String url = "http://rentacar.example/server/php/rental/mobile/"+str_img_product;
						Picasso picasso = Picasso.with(Send_Offer.this);
						picasso.load(url).into(image_property);
					}
				 
				 // The booking load, which also fills both spinners and the dates, runs only when
				 // a booking number was passed.
				 if (str_booking_number != null && !str_booking_number.equals("")) {
						
						new Async_Your_Special_Offer(str_booking_number).execute();
						}
	}
	}
	
	/** Function for Action Bar Menu */
	private void Actionbar_Menu()
	{
		// Replaces the standard title with a custom view titled "Offer Details" and hides its
		// share icon.
		actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mCustomView = inflator.inflate(R.layout.custom_actionbar_sub_details_1, null);
        TextView textView=(TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
        textView.setText("Offer Details");
        RelativeLayout layout=(RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
        final ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
        final ImageView imageviewSearch = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
        imageviewSearch.setVisibility(View.GONE);
        // The back icon and the whole custom bar both go back, finish this screen and play the
        // slide-out animation.
        imageButton.setOnClickListener(new View.OnClickListener() {
               @Override
             public void onClick(View view) {
                 onBackPressed();
                 finish();
      		   	 overridePendingTransition(R.anim.left_right, R.anim.right_left);
               }
           });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
          public void onClick(View view) {
                onBackPressed();
                finish();
       		   	 overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
        // Tints the up arrow with the app colour before setting it as the home indicator.
        final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
	}

	  /**
	   * The home item goes back and finishes with the slide animation; the method returns false
	   * for every item.
	   */
	  @Override
		public boolean onOptionsItemSelected(MenuItem item) {
			    switch (item.getItemId()) {
			    case android.R.id.home:
			        onBackPressed();
			        finish();
			   	 overridePendingTransition(R.anim.left_right, R.anim.right_left);
			        break;

			    default:
			        break;
			    }

			    return false;
			}
	  
	  /** Call setCalendar ================================================================================================================================================ */

		/* end date */
		private void End_date(Bundle bundle) {
			// p_select_start is set only by the arrive listener, so a depart date can't be chosen
			// before an arrive date.
			if (!p_select_start.equals("")) {
				final Bundle savedInstanceState = bundle;
				dialogCaldroidFragment_end = new CaldroidFragment();
				dialogCaldroidFragment_end.setCaldroidListener(listener_end);

				ArrayList<Date> art = new ArrayList<Date>();
				
				// Setup arguments
				if (savedInstanceState != null) {

					Fragment fragment = new Fragment();
					getFragmentManager();

					dialogCaldroidFragment_start.restoreDialogStatesFromKey(
							fragment.getFragmentManager(), savedInstanceState,
							"DIALOG_CALDROID_SAVED_STATE",
							"CALDROID_DIALOG_FRAGMENT_END");
					Bundle args = dialogCaldroidFragment_end.getArguments();
					if (args == null) {
						args = new Bundle();

						dialogCaldroidFragment_end.setArguments(args);
					}
				} else {
					// Setup dialogCaldroidFragment
					Bundle args = new Bundle();
					dialogCaldroidFragment_end.setArguments(args);
				}
				ArrayList<Date> ar1 = new ArrayList<Date>();
				Log.d("date_start1--------->", date_start1 + "");
				// The selected arrive date is the earliest selectable depart date
				try {
					// newDateStr holds the picked arrive day as "yyyy/MM/dd"; it becomes the
					// calendar's minimum, so depart can't come before arrive. If parsing fails, no
					// minimum is set.
					SimpleDateFormat sdf_start = new SimpleDateFormat("yyyy/MM/dd");
					Date date_start = sdf_start.parse(newDateStr);
					art.add(date_start);
					
					 sdf_start.setTimeZone(TimeZone.getDefault());
					 dialogCaldroidFragment_end.setMinDate(date_start);
				} catch (ParseException e) {
					e.printStackTrace();
				} catch (java.text.ParseException e) {
					e.printStackTrace();
				}

				// Show DatePicker
				dialogCaldroidFragment_end.show(getSupportFragmentManager(),
						"CALDROID_DIALOG_FRAGMENT_END");
				// Redraws the calendar so the minimum date set above shows right away.
				dialogCaldroidFragment_end.refreshView();
				
			} else {
				// Snackbar View.
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/Raleway-Regular.ttf");
				// Prompts for an arrive date instead of opening the depart calendar.
				Snackbar.with(getApplicationContext())
						.text(getResources().getString(R.string.Select_arrive_date))
						.color(getResources().getColor(R.color.app_color))
						.textColor(getResources().getColor(R.color.white))
						.textTypeface(tf)
						.swipeToDismiss(true)
						.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
						.show(this);
			}
		}

		/**
		 * Depart-date handler: stores and shows the picked date, works out the night count, closes
		 * the dialog and asks the server for a new price.
		 */
		final CaldroidListener listener_end = new CaldroidListener() {

			@SuppressLint("DefaultLocale")
			@Override
			public void onSelectDate(Date date, View view) {

				// Date handling runs only while the dialog shows; the dismiss and price request
				// below run either way.
				if (dialogCaldroidFragment_end.isVisible()) {

					// E.g. picking 8 March 2016 gives "03/08/2016", which becomes "2016/03/08" for
					// str_end_adte and "MAR 08 2016" on screen through dates_check_in.
					str_date_depart = formatter.format(date);

					SimpleDateFormat form_checkin = new SimpleDateFormat(
					"MM/dd/yyyy");
					try {
						Date date_checkin = form_checkin.parse(str_date_depart);
						SimpleDateFormat postFormater = new SimpleDateFormat(
								"yyyy/MM/dd");

						String newDateStr = postFormater.format(date_checkin)
								.toUpperCase();
						System.out.println("Date------------------->  : "
								+ newDateStr);
						String ss = dates_check_in(str_date_depart);

						txt_end_date.setText(ss);
						str_end_adte = String.valueOf(newDateStr);
						
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						Date d1 = null;
						Date d2 = null;
						try {
							// Both dates are normalised to dashes because the arrive date may hold
							// slashes or dashes. E.g. 2016-03-05 to 2016-03-08 is 259200000 ms,
							// and dividing by 86400000 gives 3 days. An empty arrive date fails to
							// parse, and str_diff_day keeps its old value.
							d1 = format.parse(str_start_adte.replace("/", "-"));
							d2 = format.parse(str_end_adte.replace("/", "-"));
							// in milliseconds
							long diff = d2.getTime() - d1.getTime();
							long diffSeconds = diff / 1000 % 60;
							long diffMinutes = diff / (60 * 1000) % 60;
							long diffHours = diff / (60 * 60 * 1000) % 24;
							long diffDays = diff / (24 * 60 * 60 * 1000);
							str_diff_day= Long.toString(diffDays);
							System.out
									.print(diffDays + " days, ");
							System.out
									.print(diffHours + " hours, ");
							System.out
									.print(diffMinutes + " minutes, ");
							System.out
									.print(diffSeconds + " seconds.");
							
							System.out.println("---------------------diffDays-----------RRRRRR---------------->"+str_diff_day);
						} catch (Exception e) {
							e.printStackTrace();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				dialogCaldroidFragment_end.dismiss();
				// The price request goes out only when a network is connected; otherwise a dialog
				// says to check the connection.
				if (isConnectingToInternet()) {
					System.out.println("ListingValue"+str_start_adte+" "+str_end_adte);
					new Async_Price_Cal_Offer(str_start_adte,str_end_adte,str_product_id).execute();
					System.out.println("----------again check in----------->"+str_start_adte);
					System.out.println("----------again check out----------->"+str_end_adte);
					System.out.println("----------again str_product_id---------->"+str_product_id);
				} else {
					alartmsg();
				}
			}

			@Override
			public void onChangeMonth(int month, int year) {

			}

			@Override
			public void onLongClickDate(Date date, View view) {
				
			}

		};

		
		/** Call Internet Values */
		public Boolean isConnectingToInternet() {
			// Returns true only when an active network is both available and connected; a missing
			// network or any exception gives false.
			Boolean isConnected = false;
			try {
				ConnectivityManager cm = (ConnectivityManager) this
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo net = cm.getActiveNetworkInfo();
				if (net != null && net.isAvailable() && net.isConnected()) {
					isConnected = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("isConnected: ", isConnected + "");
			}
			return isConnected;
		}
		private void alartmsg() {
			// Modal notice with a single OK button that only closes it; shown when a price request
			// can't be made offline.
			new AlertDialog.Builder(this)
					.setTitle("Rent A Car")
					.setMessage(getString(R.string.check_internet_connection))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

								}
							})

					.show();

		}

		
		
		/* ( start date function ) */
		public CaldroidFragment dialogCaldroidFragment_start1;
		/**
		 * Passed as the bundle to both date pickers; only whether it is null matters to them.
		 */
		public Bundle savedInstanceState1;
		/**
		 * Builds the arrive calendar: today is the earliest day, and the fetched unavailable days
		 * plus every day inside each booked range are disabled.
		 */
		private void Start_Date_Picker(Bundle bundle) {

			/** ordinary caldriod start date */
			final Bundle savedInstanceState1 = bundle;
			dialogCaldroidFragment_start1 = new CaldroidFragment();
			dialogCaldroidFragment_start1.setCaldroidListener(listener1);

			// Setup arguments
			if (savedInstanceState1 != null) {

				Fragment fragment = new Fragment();
				getFragmentManager();

				dialogCaldroidFragment_start.restoreDialogStatesFromKey(
						fragment.getFragmentManager(), savedInstanceState1,
						"DIALOG_CALDROID_SAVED_STATE",
						"CALDROID_DIALOG_FRAGMENT");
				Bundle args = dialogCaldroidFragment_start1.getArguments();
				if (args == null) {
					args = new Bundle();

					dialogCaldroidFragment_start1.setArguments(args);
				}
			} else {
				// Setup dialogCaldroidFragment
				Bundle args = new Bundle();
				dialogCaldroidFragment_start1.setArguments(args);
			}
			// Current Date
			// List of unable date
			Calendar c = Calendar.getInstance();
			System.out.println("Current time => " + c.getTime());

			Date date_current = null;

			try {
				SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
				String formattedDate = df.format(c.getTime());
				// formattedDate have current date/time
				date_current = df.parse(formattedDate);
				str_current_date = df.format(date_current);
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (java.text.ParseException e) {
				e.printStackTrace();
			}

			// p_start_date is empty when the fetch found no bookings; then only the unavailable
			// days are disabled.
			if (!p_start_date.equals("")) {
				System.out.println("------start date 12---------->"+str_start_adte);
					ArrayList<Date> dates_final=new ArrayList<Date>();
					// Check-in and check-out lists are built together in the fetch task, so index
					// i of each belongs to the same booking.
					String[] array = p_start_date.split(",");
					String[] array_end = p_end_date.split(",");
					 for (int i = 0; i < array.length; i++){
					 try {
									Log.d("p_start_date--------->", array[i] + "");
									Log.d("p_end_date--------->", array_end[i] + "");
									SimpleDateFormat sdf_start = new SimpleDateFormat("yyyy-MM-dd");
									SimpleDateFormat sdf_end = new SimpleDateFormat("yyyy-MM-dd");
									Date date_start = sdf_start.parse(array[i]);
									Date date_end = sdf_end.parse(array_end[i]);
								 // Every day from check-in to check-out, both ends included, joins
								 // the disabled list.
								 for (Date date : getDates(array[i], array_end[i])) {
										SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
										String result = format.format(date);
										Date date11 = format.parse(result);
										dates_final.add(date11);
										System.out.println(dates_final);
										
									}
									
										
										array_avail.addAll(dates_final);
									 sdf_start.setTimeZone(TimeZone.getDefault());
									 formattedStartDate = sdf_start.format(date_start);
									 formattedEndDate = sdf_start.format(date_end);
									 
									// The minimum and disabled list are re-applied after each
									// booking range, so the calendar ends with every range added.
									dialogCaldroidFragment_start1.setMinDate(date_current);
									dialogCaldroidFragment_start1.setDisableDates(array_avail);
									
								} catch (Exception e) {
									e.printStackTrace();
								}
					}
			} else {
				System.out.println("------no load--------->"+str_start_adte);
				dialogCaldroidFragment_start1.setMinDate(date_current);
				dialogCaldroidFragment_start1.setDisableDates(array_avail);
			
			}
			
			
			// Sets today as the minimum again on both paths before the dialog opens.
			dialogCaldroidFragment_start1.setMinDate(date_current);

			// Show DatePicker
			dialogCaldroidFragment_start1.show(getSupportFragmentManager(),
					"CALDROID_DIALOG_FRAGMENT");
			dialogCaldroidFragment_start1.refreshView();

		}

		
		
		/* start date */
		Date date_start1;

		/**
		 * Arrive-date handler: stores the day in the formats used later and shows it; unlike the
		 * depart handler, it starts no price request.
		 */
		final CaldroidListener listener1 = new CaldroidListener() {

			@SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
			@Override
			public void onSelectDate(Date date, View view) {

				// Kept so End_date can log the last picked arrive day.
				date_start1 = date;
				if (dialogCaldroidFragment_start1.isVisible()) {
					// Setting p_select_start lets End_date open the depart calendar from now on.
					p_select_start = formatter.format(date);
					str_date_arrive = formatter.format(date);
					SimpleDateFormat form_checkin = new SimpleDateFormat(
							"MM/dd/yyyy");
					try {
						Date date_checkin = form_checkin.parse(str_date_arrive);
						SimpleDateFormat postFormater = new SimpleDateFormat(
								"yyyy/MM/dd");
						// E.g. "03/05/2016" becomes "2016/03/05"; End_date reads this as the
						// depart minimum, and str_start_adte keeps the slash form until the send
						// button swaps them.
						newDateStr = postFormater.format(date_checkin)
								.toUpperCase();
						System.out.println("Date------------------------------->>  : "
								+ newDateStr);

						str_start_adte = String.valueOf(newDateStr);
						String ss = dates_check_in(str_date_arrive);
						txt_stat_date.setText(ss);
						System.out.println("-------------->" + ss);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Runs whether or not the dialog was visible when the date was picked.
				dialogCaldroidFragment_start1.dismiss();

			}

			@Override
			public void onChangeMonth(int month, int year) {

			}

			@Override
			public void onLongClickDate(Date date, View view) {

			}

		};
		
		
		
		
		
		
		/**
		 * Lists each day from the first "yyyy-MM-dd" date to the second, both included, each set
		 * to midnight. E.g. "2016-03-05" to "2016-03-07" gives three dates.
		 */
		private static ArrayList<Date> getDates(String dateString1,String dateString2){
		    ArrayList<Date> dates=new ArrayList<Date>();
		    ArrayList<Date> dates_final=new ArrayList<Date>();

		    DateFormat df1=new SimpleDateFormat("yyyy-MM-dd");
		 
		    Date date1 = null;
		    Date date2=null;

		    try {
		        date1=df1.parse(dateString1);
		        date2=df1.parse(dateString2);
		    } catch (java.text.ParseException e) {
		        e.printStackTrace();
		    }

		    Calendar cal1 = Calendar.getInstance();
		    cal1.setTime(date1);

		    Calendar cal2 = Calendar.getInstance();
		    cal2.setTime(date2);


		    // Steps one day at a time until past the end; an end before the start gives an empty
		    // list.
		    while (!cal1.after(cal2)) {
		        dates.add(cal1.getTime());
		        cal1.add(Calendar.DATE, 1);
		    }
		    
	         for(int i=0;i<dates.size();i++)
	         { 
	         try{
	        	    System.out.println("dates=---->  :"+dates.get(i).toString());
	        	    // Date.toString always uses English names, so parsing with Locale.US reads it
	        	    // back. The yyyy-MM-dd round trip then sets the time to midnight.
	        	    SimpleDateFormat parseFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
	    			Date date = parseFormat.parse(dates.get(i).toString());
	    			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					String result = format.format(date);
					Date date11 = format.parse(result);
					dates_final.add(date11);
	    		}catch(java.text.ParseException e){
	    			e.printStackTrace();
	    		}
	    		
	         }
		    return dates_final;
		}
		
		/** Call servre Response */
		private void alartmsg_no_data() {
			// Modal server-error notice with one OK button; used when the unavailable-dates
			// request fails.
			new AlertDialog.Builder(this)
					.setTitle(getString(R.string.server_error1))
					.setMessage(getString(R.string.server_encountered))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							})
					.show();

		}
		
	
		
		/**
		 * Fetches the product's unavailable days and booked check-in/check-out ranges, stores them
		 * in the shared fields, then opens the arrive calendar.
		 */
		class Async_unavailabel_dates extends AsyncTask<Void, Void, Boolean> {
			
			int status1;
			String pro_id,url;
			boolean status = false, status_empty = false;

			int count,posi;
			String st_booking_no;
			
			Async_unavailabel_dates(String id)
			{
				pro_id=id;
				// The email is URL-encoded with Uri.encode; the product id goes into the query as
				// given.
				url="https://rentacar.example/json/rental_detail?prod_id="+pro_id+"&email="+Uri.encode(Email);
			}
			@Override
			protected void onPreExecute() {
				// Shows the loader; each branch of onPostExecute dismisses it.
				custom_common_loader.show();
				super.onPreExecute();
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					System.out.println("--------Load Ulavailabe Dates-------------------->" + url);
					httpget = new HttpGet(url);
					httpclient = new DefaultHttpClient();
					response = httpclient.execute(httpget);
					status1 = response.getStatusLine().getStatusCode();
					// status:200 = success 500 = error
					arr_home.clear();
					
					Log.e("Status-------->", status1 + "");
					if (status1 == 200) {
						HttpEntity entity = response.getEntity();
						String data = EntityUtils.toString(entity);

						final JSONObject jsono = new JSONObject(data);
						// Both "unavailable" and "Booking_dates" are required; a missing one
						// throws, and the catch leaves status false, which shows the server-error
						// dialog.
						JSONArray jsonArray = jsono.getJSONArray("unavailable");
						JSONArray jsonArray_avaidates = jsono.getJSONArray("Booking_dates");

						System.out.println("-------------------->" + jsonArray);

						// Cleared first so dates from an earlier product don't carry over into the
						// new calendar.
						array_avail.clear();
						p_start_date = "";
						p_end_date = "";
						for (int i = 0; i < jsonArray.length(); i++) {
							SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
							Date date11 = format.parse(jsonArray.getString(i));
							array_avail.add(date11);
						}

						for (int i = 0; i < jsonArray_avaidates.length(); i++) {
							JSONObject obj = jsonArray_avaidates
									.getJSONObject(i);
							// Builds parallel comma lists, e.g. two bookings give
							// "2016-03-05,2016-04-01" and a matching list of check-outs.
							p_start_date  = (i == 0 ? "" : p_start_date + ",") + obj.getString("checkin");
							p_end_date = (i == 0 ? "" : p_end_date + ",") + obj.getString("checkout");

						}
						
						status = true;
						status_empty = true;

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
				if (result) {

					if (status_empty) {
						for (int i = 0; i < array_avail.size(); i++) {
							String str_unavaidates=array_avail.get(i).toString();
							System.out.println("----------Unavaidates--------------->" + str_unavaidates);
						}
						p_start_date = String.valueOf(p_start_date);
						p_end_date = String.valueOf(p_end_date);
						
							// The calendar opens only after a 200 reply that parsed fully.
							Start_Date_Picker(savedInstanceState1);
							custom_common_loader.dismiss();
					} else {

						custom_common_loader.dismiss();
					}

				} else {

					custom_common_loader.dismiss();
					alartmsg_no_data();
				}
				super.onPostExecute(result);
			}
		}	
		
		
		
  
		/**
		 * Loads the booking by its number: price, guest count, dates and the owner's product list.
		 * Then it fills the screen and both spinners.
		 */
		class Async_Your_Special_Offer extends AsyncTask<Void, Void, Boolean> {

			int status1;
			String  url;
			boolean status = false, status_empty = false;

			int count;
			String st_booking_no;
			
			Async_Your_Special_Offer(String ss_book_no)
			{
				st_booking_no=ss_book_no;
				
				// The booking number and currency code go into the query as given, without
				// encoding.
				url="http://rentacar.example/json/load_special_offer?&bookingNo="+st_booking_no+"&code="+shared_currencylist_value;
			}
			
			
			@Override
			protected void onPreExecute() {
				custom_common_loader.show();
				super.onPreExecute();
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					Log.e("Your-Trips_Url------>", url + "");
					System.out.println("--------Load specila offer--url-------------------->" + url);
					System.out.println("---------st_booking_no---11------>"+st_booking_no);
					httpget = new HttpGet(url);
					httpclient = new DefaultHttpClient();
					response = httpclient.execute(httpget);
					status1 = response.getStatusLine().getStatusCode();
					// status:200 = success 500 = error
					arr_home.clear();
					Log.e("Status-------->", status1 + "");
					if (status1 == 200) {
						HttpEntity entity = response.getEntity();
						String data = EntityUtils.toString(entity);

						final JSONObject jsono = new JSONObject(data);
						// The booking details come from the "response1" object; any missing key
						// throws, and the catch returns false with the screen left unfilled.
						final JSONObject jsono1 = jsono.getJSONObject("response1");
						System.out.println("-----jsono1------->"+jsono1);
						str_pro_id=jsono1.getString("id");
						str_pro_title=jsono1.getString("product_title");
						str_no_of_guest=jsono1.getString("NoofGuest");
						str_tot_amt=jsono1.getString("totalAmt");
						str_check_in=jsono1.getString("checkin");
						str_check_out=jsono1.getString("checkout");
						str_ser_fee=jsono1.getString("serviceFee");
						str_booking_amt_new=jsono1.getString("bookingAmt");
						JSONArray jarray=jsono.getJSONArray("products");
						
						// The product lists are replaced only when "products" has entries; an
						// empty array keeps the old lists.
						if (jarray.length() > 0) {
							pro_array.clear();
							arr_pro_list.clear();

							for (int i = 0; i < jarray.length(); i++) {

								final JSONObject object = jarray.getJSONObject(i);
								final Product_Loaction_List_bean pro_list_bean = new Product_Loaction_List_bean();

								pro_list_bean.setId(object.getString("id"));
								pro_list_bean.setProduct_title(object.getString("product_title"));
								String str_pro=object.getString("product_title");
									
								pro_array.add(pro_list_bean);
								arr_pro_list.add(str_pro);

							}
						}
						
						
						System.out.println("-----------------str_pro_title----------------------->"+str_pro_title);
						System.out.println("-----------------jarray----------------------->"+jsono1);
						
						arr_home.add("Select Home");arr_home.add(str_pro_title);
						
						status = true;
						status_empty = true;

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
				if (result) {

					if (status_empty) {
		  
						try {
				            custom_common_loader.dismiss();
				        } catch (Exception e) {
				        }
						int st_guest=Integer.parseInt(str_no_of_guest);
						
						System.out.println("----------------st_guest------------>"+st_guest);
						System.out.println("----------------str_no_of_guest------------>"+str_no_of_guest);
						for(int i=1;i<st_guest;i++)  
						 { 
							System.out.println("----------------iii------------>"+i);
						tmpStr10 = String.valueOf(i); 
						 }
						
						// Pre-fills the price with the booking amount; a later price reply
						// replaces it with the computed total.
						edit_price.setText(str_booking_amt_new);
						
						arr_home.clear();
						arr_home.add("Select Home");arr_home.add(str_pro_title);
						
						DateFormat df=new SimpleDateFormat("yyyy-MM-dd");
						String date=df.format(Calendar.getInstance().getTime());
						SimpleDateFormat form_checkin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat form_checkout = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat df_current = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						try {
							
							System.out.println("-----sss---->"+str_check_in);
							System.out.println("-----eee---->"+str_check_out);
							// E.g. check-in "2016-03-05 14:00:00" stores "2016-03-05" in
							// str_start_adte and shows "MAR 05 2016"; the "yyy" pattern still
							// prints the full four-digit year.
							Date date_checkin = form_checkin.parse(str_check_in);
							Date dateform_checkout = form_checkout.parse(str_check_out);
							SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd yyy");
							@SuppressLint("SimpleDateFormat")
							SimpleDateFormat postFormater_checkout = new SimpleDateFormat("MMM dd yyy");
							SimpleDateFormat format_current = new SimpleDateFormat("MMM dd yyy");
							String ranjith=null;
							String ragunath=null;
							SimpleDateFormat final_change=new SimpleDateFormat("yyyy-MM-dd");
							ranjith = final_change.format(date_checkin);
							ragunath = final_change.format(dateform_checkout);
							
							str_start_adte=String.valueOf(ranjith);
							str_end_adte=String.valueOf(ragunath);
							
							System.out.println("-------jordan------->"+ranjith);
							System.out.println("-------jordan casey------->"+ragunath);
							
							String newDateStr = postFormater.format(date_checkin).toUpperCase();

							String newDateStr_checkout = postFormater_checkout.format(dateform_checkout).toUpperCase();

							System.out.println("-------Check In Date------->"+newDateStr);
							System.out.println("-------Check Out Date------->"+newDateStr_checkout);
							
							String ran_start_date=String.valueOf(newDateStr);
							String ran_end_date=String.valueOf(newDateStr_checkout);
							
							txt_stat_date.setText(ran_start_date);
							txt_end_date.setText(ran_end_date);
							
							System.out.println("-------ran_start_date------->"+ran_start_date);
							System.out.println("-------ran_end_date------->"+ran_end_date);
						} catch (Exception e) {
							e.printStackTrace();
						}
						System.out.println(" arr_pro_list.size()-===========================riley"+arr_pro_list.size());
						// The size test holds for any list, so the adapter is set even when no
						// products came back.
						if (arr_pro_list != null
								&& arr_pro_list.size() >= 0) {
		 
							ArrayAdapter<String> adapter_spin = new ArrayAdapter<String>(Send_Offer.this,
							R.layout.room_bed_spinner_adapter,
							R.id.textView1_room_bed_adapter,
							arr_pro_list);
		 
							System.out.println(" arr_pro_list.size()-===========================quinn"+arr_pro_list.size());
		 
							// Set Adapter to Spinner
							spin_spe_offer.setAdapter(adapter_spin);
							// Selects the booking's product by title, ignoring case. The spinner
							// listener then sets the product id and requests a price for the
							// loaded dates.
							for (int i = 0; i < arr_pro_list.size(); i++) {
								System.out.println(" arr_pro_list.size()-===========================avery"+arr_pro_list.size());
								if (arr_pro_list.get(i).equalsIgnoreCase(str_pro_title)) {
									spin_spe_offer.setSelection(i);

								}
							}
						}
		 
		 
		 
			if (arr_guest != null
					&& arr_guest.size() >= 0) {
 
		ArrayAdapter<String> adapter_spin = new ArrayAdapter<String>(Send_Offer.this, android.R.layout.simple_spinner_item, arr_guest);
		spin_spe_guest.setAdapter(adapter_spin);
		
		// Matches the loaded count as text, e.g. "3" selects index 3 because index 0 is the
		// placeholder.
		for (int i = 0; i < arr_guest.size(); i++) {
			if (arr_guest.get(i).equalsIgnoreCase(str_no_of_guest)) {
				spin_spe_guest.setSelection(i);
				custom_common_loader.dismiss();
		}
		}
	}		
						// Each dismiss sits in its own try, so a second dismiss of the loader
						// can't stop onPostExecute.
						try {
				            custom_common_loader.dismiss();
				        } catch (Exception e) {
				        }
					} else {

						try {
				            custom_common_loader.dismiss();
				        } catch (Exception e) {
				        }
					}

				} else {

					 try {
				            custom_common_loader.dismiss();
				        } catch (Exception e) {
				        }
				}
				super.onPostExecute(result);
			}
		}	
		
		
		
		
		
/**
 * Asks the server for the price of the held product and dates. It puts the total in the price box,
 * or disables sending when the dates are booked or too short.
 */
class Async_Price_Cal_Offer extends AsyncTask<Object, Void, Boolean> {

	int status1;
	boolean status = false, status_empty = false;
	String data = null;
	String Res_Msg = "data",id,msg;
	/**
	 * The arguments aren't used: the dates and id are copied from the activity fields at the
	 * moment the task is created.
	 */
	public Async_Price_Cal_Offer(String startDate, String endDate, String str_pro_id_new) {
		sd = str_start_adte;
		ed = str_end_adte;
		id = str_product_id;
	}
	
	@Override
	protected void onPreExecute() {
		custom_common_loader.show();
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Object... obj) {
		try {
			// Only the product id is URL-encoded; the dates go as held, with slashes or dashes
			// depending on where they came from.
			data = "?P_Id=" + URLEncoder.encode(id, "UTF-8")
					+ "&s_date=" + sd + "&e_date=" + ed+ "&code=" + shared_currencylist_value;

			final String appendurl = "http://rentacar.example/json/mobile_price_calculation_offer" + data;
			Log.e("price-cal--Url------>", appendurl + "");
			httpget = new HttpGet(appendurl);
			httpclient = new DefaultHttpClient();
			response = httpclient.execute(httpget);
			status1 = response.getStatusLine().getStatusCode();
			Log.e("Status-------->", status1 + "");

			if (status1 == 200) {
				HttpEntity entity = response.getEntity();
				String data = EntityUtils.toString(entity);
				// Keeps only the text from the first "{" to the last "}", e.g. "x{...}y" gives
				// "{...}". With no brace, substring throws, the catch below handles it and status
				// stays false.
				JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
					msg = jsono.getString("message");
				// The two refusal messages still count as success, so onPostExecute can show them;
				// no price fields are read in those cases.
				if (msg.equals("Already booked")) {
					status = true;
				} else {
					if (msg.contains("Minimum stay should be")) {
						status = true;
					} else {
						price_per_night = jsono.getString("perNight");
						
						total_days = jsono.getString("totalNights".replace(" night", ""));
						price_grant_total = jsono.getString("total");
						
						Log.e("jsono---=------>", jsono+"");
						status = true;
						System.out.println("---------------------------------------->"+price_grant_total);
					}
				}

			} else {
				status = false;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} catch (JSONException e) {

			e.printStackTrace();
		} catch (StringIndexOutOfBoundsException e) {

			e.printStackTrace();
		}
		return status;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			
			custom_common_loader.dismiss();
			if (msg.equals("Already booked")) {
				// Sending stays off until a later price request for other dates or another product
				// succeeds.
				btn_send_offers.setEnabled(false);
				
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
				Snackbar.with(getApplicationContext())
						.text(getResources().getString(R.string.Already_Booked))
						.color(getResources().getColor(R.color.app_color))
						.textColor(getResources().getColor(R.color.white))
						.textTypeface(tf).swipeToDismiss(true)
						.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
						.show(Send_Offer.this);
			} else {
				if (msg.contains("Minimum stay should be")) {
					btn_send_offers.setEnabled(false);
					
					Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
					// The server's minimum-stay text is shown as it came.
					Snackbar.with(getApplicationContext())
							.text(msg)
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf).swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							.show(Send_Offer.this);
					
				} else {
				// Only a normal price reply turns sending back on and puts the grand total in the
				// editable price box.
				btn_send_offers.setEnabled(true);
				edit_price.setText(price_grant_total);
			
				}

			}

		} else {

			// On failure only the loader closes; the button state and price box are left as they
			// were.
			custom_common_loader.dismiss();
		}
		super.onPostExecute(result);
	}
}





/**
 * Posts the offer as a form and, on a "Success" status, opens the home screen and finishes this
 * one.
 */
class Async_Send_Special_Offer extends AsyncTask<Void, Void, Boolean> {

	String  prod_id, tot_price, no_gust;
	String msg,chk_status;
	boolean status = false, status_empty = false;

	int count,status1;
	/**
	 * Holds the booking number given to the constructor; inside this task the name refers to this
	 * field, not the activity's field.
	 */
	String str_booking_number="";
	
	Async_Send_Special_Offer(String id, String price, String guest,String spl_msg,String str_booking_no)
	{
		prod_id=id;
		tot_price=price;
		no_gust=guest;
		msg=spl_msg;
		str_booking_number=str_booking_no;
	}
	@Override
	protected void onPreExecute() {
		custom_common_loader.show();
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// The currency code rides in the URL; the other values go in the POST body.
		String url = "http://rentacar.example/json/send_special_offer?&code="+shared_currencylist_value;
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		System.out.println("-----------url-------------->" + url);
		try {
			
			Log.e("Your-Trips_Url-->", url + "");
		

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(8);
			nameValuePairs.add(new BasicNameValuePair("bookingNo",str_booking_number));
			// The dates are read from the activity fields when the request runs; the send button
			// has already changed them to dashes.
			nameValuePairs.add(new BasicNameValuePair("checkIn",str_start_adte));
			nameValuePairs.add(new BasicNameValuePair("checkOut",str_end_adte));
			nameValuePairs.add(new BasicNameValuePair("productId",prod_id));
			nameValuePairs.add(new BasicNameValuePair("totalPrice",tot_price));
			nameValuePairs.add(new BasicNameValuePair("noOfGuests",no_gust));
			nameValuePairs.add(new BasicNameValuePair("special_message",msg));
			System.out.println("---------------1--str_start_adte----------------------->"+str_start_adte);
			System.out.println("--------------1---str_end_adte----------------------->"+str_end_adte);
			System.out.println("--------------1---prod_id---------------------->"+prod_id);
			System.out.println("-------------1----tot_price----------------------->"+tot_price);
			System.out.println("------------1-----no_gust----------------------->"+no_gust);
			System.out.println("------------1-----Status jsonmsg----------------------->"+msg);
			// The seven pairs are sent URL-encoded as application/x-www-form-urlencoded.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			status1 = response.getStatusLine().getStatusCode();
			// status:200 = success 500 = error
			Log.e("Status-------->", status1 + "");
			if (status1 == 200) {
				String data = EntityUtils.toString(entity);
				final JSONObject jsono = new JSONObject(data);
				
				System.out.println("-----------------Status json----------------------->"+jsono);
				
				// A 200 reply without a "status" key throws, the catch leaves status false and the
				// server-error screen is shown.
				chk_status=jsono.getString("status");
				
				status = true;
				status_empty = true;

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
		if (result) {
			
				// "Success" opens the home screen with the "Your Reservation" extra; any other
				// status just goes back.
				if (chk_status.equals("Success")) {
					
					custom_common_loader.dismiss();
					Intent inetn=new Intent(Send_Offer.this,Fregment_Homepage.class);
					inetn.putExtra("PUSH_NOTIFI", "Your Reservation");
					startActivity(inetn);
					finish();
		       		 overridePendingTransition(R.anim.left_right, R.anim.right_left);
					
				} else  {
					custom_common_loader.dismiss();
					onBackPressed();
				} 
			
		} else {

			
			custom_common_loader.dismiss();
			// Shown on a non-200 reply, a network error or a bad reply.
			new Site_not_avaliable(Send_Offer.this,"Server Error","We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
		}
		super.onPostExecute(result);
	}
}
		
		
/** Date time Conversion for display */

public String dates_check_in(String ss_check_in) {
	
	// Turns a "MM/dd/yyyy" date into an upper-case "MMM dd yyy" label, e.g. "03/05/2016" becomes
	// "MAR 05 2016" under an English locale; the month name follows the device locale.
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	String date = df.format(Calendar.getInstance().getTime());
	SimpleDateFormat form_checkin = new SimpleDateFormat("MM/dd/yyyy");
	SimpleDateFormat form_checkout = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat df_current = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	try {
		
		System.out.println("-----sss---->"+str_check_in);
		System.out.println("-----eee---->"+str_check_out);
		// If the input can't be parsed, the catch returns it unchanged.
		Date date_checkin = form_checkin.parse(ss_check_in);
		SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd yyy");
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat postFormater_checkout = new SimpleDateFormat("MMM dd yyy");
		SimpleDateFormat format_current = new SimpleDateFormat("MMM dd yyy");

		// The label is stored before str_check_out is parsed, so a failure on that later parse
		// still returns the formatted label.
		ss_check_in = postFormater.format(date_checkin).toUpperCase();
		Date dateform_checkout = form_checkout.parse(str_check_out);

		String newDateStr_checkout = postFormater_checkout.format(dateform_checkout).toUpperCase();
  
		System.out.println("-------Check In Date------->"+newDateStr);
		System.out.println("-------Check Out Date------->"+newDateStr_checkout);
		

	} catch (Exception e) {
		e.printStackTrace();
	}
	return ss_check_in;
	}
}
