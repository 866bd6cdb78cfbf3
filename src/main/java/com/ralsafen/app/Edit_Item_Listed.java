/*
 * Lets a host edit one existing vehicle listing, picked by the p_id extra. onCreate reads
 * preferences and extras, builds the action bar and views, then Async_Edit_Product fetches the
 * listing as JSON and copies each field into static strings and static views. Each row either
 * opens another screen with those static values as extras, shows a dialog here, or starts an
 * AsyncTask that posts a change and updates the views when the server reports success. Other
 * screens push edited values back through the nested static classes or through onActivityResult,
 * so init() must have bound the static views before those callbacks run. Network tasks share the
 * static httpclient, httpget, httppost, response and progress fields, and a Caldroid dialog lets
 * the host mark date ranges available or unavailable, coloured per month from the server.
 */
package com.ralsafen.app;

import android.net.Uri;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melberel.adapter.Currency_Adapter_Optional;
import com.melberel.adapter.ImageAdapter_Bitmap_Add_Listed;
import com.melberel.db.DBHelper;
import com.melberel.viewPagerIndicator.CirclePageIndicator;
import com.beltelin.Currency_Bean;
import com.beltelin.Edit_Image_Bean;
import com.beltelin.Property_Type_Bean;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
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
 * Implements OnClickListener so init() can register the activity itself on every editable row;
 * onClick then dispatches on the clicked view's id, and some controls get their own anonymous
 * listeners in onCreate instead.
 */
public class Edit_Item_Listed extends ActionBarActivity implements OnClickListener {

    RelativeLayout Rl_title, Rl_pricing, R1_tem, Rl_add_documents;
    /**
     * Static so the nested static task Async_Edit_Product can hide the remove button from
     * onPostExecute, which has no reference to the instance.
     */
    static Button Btn_Listing, Btn_Remove_listing;
    /**
     * Shared by Async_Edit_Product, its two inner variants and Async_Listing1; the other tasks
     * declare their own progress field, which hides this one inside them.
     */
    private static ProgressDialog progress = null;

    /**
     * Assigned in onCreate; the static tasks and the static alert helper use it as their Context,
     * so they can run only after an instance has been created.
     */
    public static Edit_Item_Listed edit_Item_Listed;

    String flex = "";
    RelativeLayout Rl_Price, Rl_Long_term_Price, Rl_Currency, Rl_Location, Rl_Amenities, Rl_Room_Bed, Rl_Terms, Rl_List, Rl_Cal;
    ColorDrawable colorDrawable = new ColorDrawable();

    private CaldroidFragment dialogCaldroidFragment_start;
    /**
     * Created anew by each Calenter call; listener1 and the two calendar tasks reach the open
     * dialog through this field.
     */
    public CaldroidFragment dialogCaldroidFragment_start1;
    /**
     * Opens the local SQLite database whose currency_list table caches the currency list after the
     * first server fetch.
     */
    private DBHelper helper;
    private SQLiteDatabase sql_db;
    /**
     * Both come from the "Renters" preference file; every write here goes through editor followed
     * by commit.
     */
    private SharedPreferences preferences;
    private Editor editor;
    /**
     * Display format for the chosen range, for example a day shown as two-digit day, short month
     * name and four-digit year, separated by dashes.
     */
    final SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * from and to hold the display strings, from2 and to2 the yyyy-MM-dd strings sent to the
     * server, and from1 and to1 the Date objects compared to validate the range.
     */
    String from, to, from2, to2;
    Date from1, to1;
    ListView listview;
    /**
     * Static because UNION_Return_Log_Term_Currency dismisses it after a currency is picked; it is
     * assigned only in custom_dialog_currency_list.
     */
    static Dialog dialog;
    Currency_Adapter_Optional adapter;
    /**
     * This field, not the onCreate parameter, is what the calendar row passes to Calenter.
     */
    Bundle savedInstanceState;
    /**
     * Spinner inside the currency dialog; both currency tasks toggle it, so the dialog must be
     * built before either task starts.
     */
    ProgressBar bar;
    /**
     * Marker read from the "currency" preference; an empty value means the currency table has not
     * been filled yet, so the list is fetched from the server.
     */
    String shared_currencylist;

    /**
     * Separate handles for the remove request, assigned in Async_Removelist rather than in the
     * shared static HTTP fields.
     */
    HttpClient httpclient_removelist;
    HttpGet httpget_removelist;
    HttpResponse response_removelist;

    /**
     * Handles for the list/unlist request made by Async_Unlist.
     */
    HttpClient httpclient_unlist;
    HttpGet httpget_unlist;
    HttpResponse response_unlist;

    /**
     * Static Context used by the static tasks and callbacks to read string resources.
     */
    public static Context context;
    public static ViewPager viewPager;

    /**
     * These views are static so the nested static callback classes can update them after other
     * screens report changes; init() assigns them.
     */
    static RelativeLayout Rl_image_empty;
    static RelativeLayout relative_layout_location;
    public static ImageView Iv_image;


    private static CirclePageIndicator pageindicator;
    static TextView Tv_Photo_size, Tv_Title, Tv_Des, Tv_Price, Tv_Long_term_price, Tv_Currency, Tv_Ami, Tv_Terms_value;

    String p_currency;

    /**
     * Spinner options for the calendar popup, filled in onCreate as "unavailable" then
     * "available"; being first, "unavailable" is selected when the spinner opens.
     */
    ArrayList arraylist11 = new ArrayList();

    /**
     * Currency beans shown in the currency dialog; both currency tasks clear it in onPreExecute
     * before filling it.
     */
    ArrayList<Currency_Bean> arraylist = new ArrayList<Currency_Bean>();

    /**
     * Static so the static Async_Edit_Product can build its URL from p_id; p_id is replaced in
     * onCreate when the intent carries extras.
     */
    static String Email, p_id = "";

    String p_Location = "";

    String p_status = "";
    String p_title = "";

    /**
     * Key and fragment tag used when restoring and showing the Caldroid dialog.
     */
    private static final String DIALOG_CALDROID_SAVED_STATE = "DIALOG_CALDROID_SAVED_STATE";

    private static final String CALDROID_DIALOG_FRAGMENT = "CALDROID_DIALOG_FRAGMENT";


    /**
     * Currency code read from the "currency_valuw" preference, defaulting to EUR; it is sent as
     * the code query parameter and as P_Currency on upload.
     */
    static String shared_currencylist_value;

    /**
     * Dates for the month shown, split by the server's booked, available and unavailable flags;
     * Async_calenter clears and refills them.
     */
    private ArrayList<String> array_book = new ArrayList<String>();
    private ArrayList<String> array_avail = new ArrayList<String>();
    private ArrayList<String> array_unavail = new ArrayList<String>();

    /**
     * Image URLs and ids handed to Add_Listing_Photo's static Photo_Listed_btn before the photo
     * screen opens.
     */
    private ArrayList<String> images = new ArrayList<String>();
    private ArrayList<String> images_id = new ArrayList<String>();

    /**
     * Listing fields kept static so the static tasks and static callback classes can write them;
     * the load tasks fill them and the edit screens overwrite them on return.
     */
    private static String get_str_title;
    private static String get_str_description;
    private static String get_str_price;
    private static String get_str_perweek;
    private static String get_str_permonth;
    private static String get_str_currency;
    private static String currency_symbol;
    private static String get_str_bed;
    private static String get_str_bathroom;
    private static String get_str_guest;
    private static String get_str_space;
    private static String get_str_other_note;
    private static String get_str_house_rules;
    private static String get_str_deposit;
    private static String get_str_cancellation_policy;

    private static String get_str_amt_list;
    private static String get_str_bedroom;

    /**
     * Back-navigation mode: "data" means a plain finish, "call_fragment" (set by
     * ADD_IMAGE_ADD_Listed) means restart the home screen on leaving; init() resets it to "data".
     */
    static String Str_Static_var = "data";

    private static String get_str_min_stay;
    private static String get_str_home_type;
    private static String get_str_address;
    private static String get_str_latitude;
    private static String get_str_longitude;
    /**
     * Built as "lat,long" by the load tasks and posted as P_Address_LatLon by Async_Task_Upload1.
     */
    private static String lat_long;

    /**
     * pro_stat comes from Product_status, com_stat from hosting_commission_status and pay_stat
     * from the product's status; together they pick the action bar button label.
     */
    private static String pro_stat;
    private static String com_stat;
    private static String pay_stat;

    /**
     * Vehicle and mileage values filled by Async_Edit_Product and forwarded to
     * Optional_List_your_car1 and Mileage_Pricing; onActivityResult updates the mileage ones.
     */
    static String str_car_type = "", str_transmission = "", str_car_make = "",
            str_car_model = "", str_year = "", str_mileage = "",
            str_price = "", str_per_week_price = "", str_per_month_price = "",
            str_price_at_location = "", str_max_coverage_km = "",
            str_instant_booking = "", Mileage = "", str_mileage_limit_day = "",
            str_mileage_limit_week = "", str_mileage_limit_moth = "",
            str_extra_fee = "";

    private static String get_str_list_type;

    ActionBar actionBar;
    /**
     * Amenity ids from amt_list split on commas; its length is the count shown in Tv_Ami.
     */
    static String[] Str_Amt_Array;

    /**
     * Button in the custom action bar whose text doubles as state: the pay handler and the
     * calendar row both compare against it.
     */
    static Button imageButton_share;

    /**
     * Caldroid callbacks that turn two taps into a date range: the first tap stores the start, the
     * second the end, and a valid range opens popup for status and price.
     */
    final CaldroidListener listener1 = new CaldroidListener() {

        @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
        @Override
        public void onSelectDate(Date date, View view) {
            // Taps are ignored unless the dialog is on screen.
            if (dialogCaldroidFragment_start1.isVisible()) {
                Date date_current = null;
                // count 0 means this tap is the start date.
                if (count == 0) {

                    // The yyyy-MM-dd copy goes to the server, the formatter1 copy is shown to the
                    // user and the Date is kept for comparison.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    from2 = df.format(date);
                    from = formatter1.format(date);

                    from1 = date;

                    // Moving count to 1 makes the next tap the end date.
                    count++;
                    System.out.println(count);
                    Toast.makeText(Edit_Item_Listed.this, getString(R.string.Select_End_Date), Toast.LENGTH_SHORT).show();

                } else if (count == 1) {

                    // Second tap: the end date gets the same three representations as the start.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    to2 = df.format(date);

                    try {

                        date_current = df
                                .parse("2016-03-07");
                        df.parse("2016-03-08");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    System.out.println("else" + count);
                    System.out.println("date" + date_current);
                    System.out.println("date2" + date);

                    // The end Date is kept so its millisecond value can be compared with the start
                    // below.
                    to1 = date;

                    to = formatter1.format(date);

                    // count goes back to 0 before the order check, so after an invalid range the
                    // next tap starts a fresh one.
                    count = 0;


                    System.out.println(from1.toString() + to1.toString());
                    // Highlights the span between the two taps, then refreshView redraws the grid
                    // so it appears.
                    dialogCaldroidFragment_start1.setSelectedDates(from1, to1);

                    ColorDrawable green = new ColorDrawable(getResources()
                            .getColor(R.color.blue));

                    ColorDrawable green1 = new ColorDrawable(Color.GREEN);


                    dialogCaldroidFragment_start1.refreshView();

                    // Compared in milliseconds; equal values pass, so one day can be both start
                    // and end. Tapping day 5 then day 9 opens popup; tapping 9 then 5 shows the
                    // toast instead.
                    long fromDate = from1.getTime();
                    long toDate = to1.getTime();

                    if (fromDate <= toDate) {
                        popup(from, to, from2, to2);
                    } else {
                        Toast.makeText(Edit_Item_Listed.this, getString(R.string.Selectdategreater_startingdate), Toast.LENGTH_SHORT).show();

                    }


                }
                // Resets the tap counter when the dialog is being removed, so a half-chosen range
                // is not carried into the next opening.
                if (dialogCaldroidFragment_start1.isRemoving()) {
                    System.out.println("detached");
                    count = 0;
                }
            }
        }

        // Shows the chosen range with an availability spinner and an amount field; confirming
        // closes the popup and posts the range through Async_Task_calenter using the yyyy-MM-dd
        // strings f2 and t2.
        public void popup(final String f, final String t, final String f2, final String t2) {
            final Dialog dialog = new Dialog(Edit_Item_Listed.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_calenter);

            RelativeLayout Rl_Date_Arrive_listv = (RelativeLayout) dialog.findViewById(R.id.layout_edit);
            RelativeLayout Rl_Date_Depart_listv = (RelativeLayout) dialog.findViewById(R.id.relativedetails_discover_details_head_date_depart);

            // Stored in activity fields, so each popup replaces the views held from the previous
            // one.
            Tv_date_arrive_listv = (TextView) dialog.findViewById(R.id.textView1_discover_details_select_date_head);
            Tv_date_depart_listv = (TextView) dialog.findViewById(R.id.textView1_discover_details_select_date_depart_head);
            Tv_amt = (EditText) dialog.findViewById(R.id.edit);
            final RelativeLayout price = (RelativeLayout) dialog.findViewById(R.id.layout_edamount);
            final Spinner spin_guest = (Spinner) dialog.findViewById(R.id.spinner);
            final SimpleDateFormat formatter2 = new SimpleDateFormat(
                    "yyyy-MM-dd");


            // The dialog shows the display-format strings, while the server receives f2 and t2.
            Tv_date_arrive_listv.setText(f);
            Tv_date_depart_listv.setText(t);

            // Spinner items come from arraylist11, so the first option is "unavailable".
            final ArrayAdapter<String> colorAdapter3 = new
                    ArrayAdapter<String>(Edit_Item_Listed.this, android.R.layout.simple_spinner_item, arraylist11);
            colorAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_guest.setAdapter(colorAdapter3);

            spin_guest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Hides the amount field for "unavailable" (compared case-insensitively) and
                    // shows it for any other choice.
                    if (spin_guest.getSelectedItem().toString().equalsIgnoreCase("unavailable")) {
                        price.setVisibility(View.GONE);
                    } else {
                        price.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // This layout acts as the confirm button; the spinner text and the amount text are
            // sent whatever the amount field's visibility.
            Rl_Date_Arrive_listv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    System.out.println(Tv_amt.getText());
                    System.out.println(spin_guest.getSelectedItem().toString());
                    System.out.println("selected date" + f2 + " " + t2 + p_id);
                    // The popup is cancelled before the task starts, so the task's progress dialog
                    // appears over the calendar.
                    dialog.cancel();
                    Async_Task_calenter async_Task_Profile = new Async_Task_calenter(
                            f2, t2, spin_guest.getSelectedItem().toString(), Tv_amt.getText().toString());
                    async_Task_Profile.execute();
                }
            });
            dialog.show();
        }

        // Caldroid reports the month it now shows; Async_calenter fetches that month's day states
        // and colours the dates.
        @Override
        public void onChangeMonth(int month, int year) {
            String text = "month: " + month + " year: " + year;
            System.out.println(text);
            Async_calenter async_cal = new Async_calenter(
                    p_id, String.valueOf(month), String.valueOf(year));
            async_cal.execute();
        }

        @Override
        public void onLongClickDate(Date date, View view) {

        }

        // A freshly built calendar view always starts a new range.
        @Override
        public void onCaldroidViewCreated() {
            System.out.println("created");
            count = 0;
        }

    };
    /**
     * Tap counter for listener1: 0 waits for the start date, 1 waits for the end date.
     */
    int count = 0;


    /**
     * Order matters: statics and preferences first, then the action bar, then the extras, then
     * init(), and only then the load task that fills the views init() binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_item_final_listed);
        // Static references are set first because the static tasks and alert helpers use them as
        // Context.
        context = this;
        edit_Item_Listed = this;
        helper = new DBHelper(this);
        preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // "currency_valuw" holds the chosen currency code, "currency" the cache marker and
        // "UserEmail" the host's email sent with remove and list requests.
        shared_currencylist_value = preferences.getString("currency_valuw", "");
        shared_currencylist = preferences.getString("currency", "");
        Email = preferences.getString("UserEmail", "");


        // The spinner in popup lists these in this order.
        arraylist11.add("unavailable");
        arraylist11.add("available");
        Log.e("Email-------->", "" + Email);


        // An empty or whitespace-only stored code falls back to EUR.
        if (shared_currencylist_value.trim().length() <= 0) {
            shared_currencylist_value = "EUR";
        }

        // Must run before the imageButton_share listener below, because it creates that button.
        Actionbar_Menu();

        // Without extras p_id keeps its static value from any earlier instance, and the other
        // three keep their empty defaults.
        Bundle bun = getIntent().getExtras();

        if (bun != null) {
            p_id = bun.getString("Key_Id_Dis");
            p_Location = bun.getString("Key_City_Name_Dis");

            p_status = bun.getString("Key_Id_Pro_Status");
            p_title = bun.getString("Key_Id_Pro_Title");

        }

        Log.e("p_id-------->", "" + p_id);
        Log.e("p_Location-------->", "" + p_Location);
        Log.e("p_status-------->", "" + p_status);
        Log.e("p_title-------->", "" + p_title);

        // Binds the views before Async_Edit_Product's onPostExecute writes them.
        init();

        // When offline only the alert appears; the screen keeps its layout defaults until
        // reopened.
        if (isConnectingToInternet()) {
            Async_Edit_Product async_Edit_Product = new Async_Edit_Product();
            async_Edit_Product.execute();
        } else {
            alartmsg();
        }

        // Opens the listing preview; Key_Calling_Type tells that screen it was opened from here.
        Btn_Listing.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent int_sub_dis = new Intent(Edit_Item_Listed.this,
                        Discover_Sub_detail_new.class);
                int_sub_dis.putExtra("Key_Id_Dis", p_id);
                int_sub_dis.putExtra("Key_City_Name_Dis", p_Location);
                int_sub_dis.putExtra("Key_Calling_Type", "Edit_Item_Listed");
                int_sub_dis.putExtra("Key_Pro_List_Type", p_status);
                startActivity(int_sub_dis);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        // Opens payment only when the label reads "Pay"; the label can only take that text through
        // pro_stat from the server, since the other labels come from string resources.
        imageButton_share.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (imageButton_share.getText().toString().equals("Pay")) {
                    Intent int_pay = new Intent(Edit_Item_Listed.this,
                            Listing_Payment.class);
                    int_pay.putExtra("pro_id", p_id);
                    startActivity(int_pay);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    System.out.println("pending");
                }


            }
        });


        // The empty-photo placeholder opens the photo screen; the current image lists are passed
        // through the static Photo_Listed_btn call before the activity starts.
        Rl_image_empty.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Add_Listing_Photo.Update_Photo_Listed_btn.Photo_Listed_btn(images, images_id, "Edit_Item_Listed");
                Intent int_add_photo = new Intent(Edit_Item_Listed.this, Add_Listing_Photo.class);
                int_add_photo.putExtra("ADD_ITEM_FINAL", "add_item");
                int_add_photo.putExtra("ADD_ITEM_FINAL_P_Id", p_id);
                startActivity(int_add_photo);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });


        // Opens a confirmation dialog; the delete request runs only if the host confirms there.
        Btn_Remove_listing.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                custom_dialog_Remove_Listing();
            }
        });
    }


    /**
     * Binds every view, sets click listeners and shows what is already cached; it must run after
     * p_status is read from the extras because it checks that value.
     */
    private void init() {

        // The location price text and image both route to New_airport_address through onClick.
        loc_del = (TextView) findViewById(R.id.textView1_location_price);
        loc_del1 = (ImageView) findViewById(R.id.textView1_location_value);

        loc_del1.setOnClickListener(this);
        loc_del.setOnClickListener(this);

        Btn_Remove_listing = (Button) findViewById(R.id.buttom_remove_listeing_optional_details);
        Rl_Price = (RelativeLayout) findViewById(R.id.relative_layout_edit_item_listed_standard_price1);
        Rl_Long_term_Price = (RelativeLayout) findViewById(R.id.relative_layout_edit_item_listed_long_price);
        Rl_Currency = (RelativeLayout) findViewById(R.id.relative_layout_edit_item_listed_currency);
        Rl_Location = (RelativeLayout) findViewById(R.id.wrelative_layout_edit_item_listed_location);
        Rl_Amenities = (RelativeLayout) findViewById(R.id.relative_layout_edit_item_listed_ami);
        Rl_Room_Bed = (RelativeLayout) findViewById(R.id.relative_layout_edit_item_listed_room);
        Rl_Terms = (RelativeLayout) findViewById(R.id.relative_layout_edit_item_listed_terms);
        Rl_title = (RelativeLayout) findViewById(R.id.relative_layout_edit_item_listed_title);
        Rl_title.setOnClickListener(this);
        Rl_pricing = (RelativeLayout) findViewById(R.id.relative_layout_edit_item_listed_pricing);
        Rl_add_documents = (RelativeLayout) findViewById(R.id.relative_layout_edit_item_listed_add_document);
        Rl_List = (RelativeLayout) findViewById(R.id.linearlayout_footer_edit_item_listed);
        Rl_Cal = (RelativeLayout) findViewById(R.id.relative_layout_edit_item_listed_room_calenter);
        R1_tem = (RelativeLayout) findViewById(R.id.terms);
        viewPager = (ViewPager) findViewById(R.id.view_pager_add_listed);
        pageindicator = (CirclePageIndicator) findViewById(R.id._edit_item_listed_page_indicator);
        Rl_image_empty = (RelativeLayout) findViewById(R.id.relative_lay_view_pager_add_listed);

        Iv_image = (ImageView) findViewById(R.id.imageview_camera_additem_final_additem_final_listed);
        Btn_Listing = (Button) findViewById(R.id.buttom_edit_item_listed_list_view_details);
        Tv_Photo_size = (TextView) findViewById(R.id.textView1_edit_item_listed);
        Tv_Terms_value = (TextView) findViewById(R.id.textView1_edit_item_listed_terms_value);

        Tv_Title = (TextView) findViewById(R.id.textView_edit_item_listed_write_title);
        Tv_Des = (TextView) findViewById(R.id.textView_edit_item_listed_write_desc_1);
        Tv_Price = (TextView) findViewById(R.id.textView1_edit_item_listed_standard_price_value);
        Tv_Long_term_price = (TextView) findViewById(R.id.textView1_edit_item_listed_long_price_value);
        Tv_Currency = (TextView) findViewById(R.id.textView1_edit_item_listed_currency_value);
        Tv_Ami = (TextView) findViewById(R.id.textView1_edit_item_listed_ami_value);
        // Leaves an 8 pixel gap between photos in the pager.
        viewPager.setPageMargin(8);
        Rl_List.setOnClickListener(this);
        Rl_Cal.setOnClickListener(this);
        Tv_Title.setOnClickListener(this);
        Tv_Des.setOnClickListener(this);
        Rl_Price.setOnClickListener(this);
        Rl_Long_term_Price.setOnClickListener(this);
        Rl_Currency.setOnClickListener(this);
        Rl_Location.setOnClickListener(this);
        Rl_Amenities.setOnClickListener(this);
        Rl_Room_Bed.setOnClickListener(this);
        Rl_pricing.setOnClickListener(this);
        Rl_add_documents.setOnClickListener(this);
        Rl_Terms.setOnClickListener(this);
        R1_tem.setOnClickListener(this);

        // The footer is hidden for both "Active" and "Inactive"; any other status leaves it
        // visible.
        if (p_status.equals("Inactive")) {
            Rl_List.setVisibility(View.GONE);
        } else if (p_status.equals("Active")) {

            Rl_List.setVisibility(View.GONE);

        }
        // Shows whatever policy the static field still holds from an earlier load until
        // Async_Edit_Product refreshes it.
        Tv_Terms_value.setText(get_str_cancellation_policy);
        System.out.println("====================Tv_Terms_value====================" + get_str_cancellation_policy);

        // Each new instance starts in plain-finish mode; only a later photo upload switches it.
        Str_Static_var = "data";


        Log.e("Str_Static_var-------->", "" + Str_Static_var);
    }


    /**
     * Assigned in popup and read by its confirm listener.
     */
    TextView Tv_date_arrive_listv, Tv_date_depart_listv;
    EditText Tv_amt;


    ///// Title /////

    private void custom_dialog_tittle() {
        // Title editor prefilled with the current title and the cursor at its end; confirming
        // stores the text in "ad_title", updates Tv_Title and posts the listing with
        // Async_Task_Upload1.
        Dialog dialog = new Dialog(Edit_Item_Listed.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_add_title);
        final Button btn_add = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_tittle);

        final EditText Editext_PopUp3 = (EditText) dialog.findViewById(R.id.editText_popup__quantity_add_tittle);
        // Asks for the keyboard for the text field as the dialog is built.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(Editext_PopUp3, InputMethodManager.SHOW_IMPLICIT);
        btn_add.setEnabled(true);
        Editext_PopUp3.setText(Tv_Title.getText().toString());
        Editext_PopUp3.setSelection(Editext_PopUp3.getText().length());

        btn_add.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String str_ed = Editext_PopUp3.getText().toString();
                // An empty title is rejected with a toast and the dialog stays open.
                if (!str_ed.equals("")) {
                    editor.putString("ad_title", str_ed);
                    editor.commit();
                    // Tv_Title must be updated before the task starts, because Async_Task_Upload1
                    // reads the title from this view.
                    Tv_Title.setText(str_ed);
                    btn_add.setEnabled(true);

                    Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
                    async_Task_Profile.execute();


                    dialog.dismiss();
                } else {
                    Toast.makeText(Edit_Item_Listed.this, getString(R.string.Add_Your_Title), Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Only recolours the button: red when there is text, light red when empty; it stays
        // enabled either way, and the click handler rejects empty text.
        Editext_PopUp3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    btn_add.setBackgroundColor(Edit_Item_Listed.this.getResources().getColor(R.color.red));
                    btn_add.setEnabled(true);
                } else {
                    btn_add.setBackgroundColor(Edit_Item_Listed.this.getResources().getColor(R.color.red_light));
                    btn_add.setEnabled(true);
                }

            }
        });
        // Applies the dialog animation style before showing.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.show();

    }

    // add summary //

    private void custom_dialog_summary() {
        // Same pattern as the title dialog for the summary: prefill from Tv_Des, store
        // "ad_summary", update the view, then post.
        Dialog dialog = new Dialog(Edit_Item_Listed.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_add_summary);
        final Button btn_add2 = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_summary);

        final EditText Editext_PopUp2 = (EditText) dialog.findViewById(R.id.editText_popup__quantity_add_summary);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(Editext_PopUp2, InputMethodManager.SHOW_IMPLICIT);
        btn_add2.setEnabled(true);
        Editext_PopUp2.setText(Tv_Des.getText().toString());
        Editext_PopUp2.setSelection(Editext_PopUp2.getText().length());


        btn_add2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String str_ed = Editext_PopUp2.getText().toString();
                if (!str_ed.equals("")) {
                    editor.putString("ad_summary", str_ed);
                    editor.commit();
                    // Tv_Des is set first because the upload task reads the summary from this
                    // view.
                    Tv_Des.setText(str_ed);
                    btn_add2.setEnabled(true);

                    Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
                    async_Task_Profile.execute();

                    dialog.dismiss();
                } else {
                    Toast.makeText(Edit_Item_Listed.this, getString(R.string.add_summary), Toast.LENGTH_SHORT).show();
                }
            }
        });
        Editext_PopUp2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Red while the field has text, light red when it is empty; the button is enabled
                // in every branch.
                if (s.length() != 0) {
                    btn_add2.setBackgroundColor(Edit_Item_Listed.this.getResources().getColor(R.color.red));
                    btn_add2.setEnabled(true);
                } else if (Editext_PopUp2.getText().length() != 0) {
                    btn_add2.setBackgroundColor(Edit_Item_Listed.this.getResources().getColor(R.color.red));
                    btn_add2.setEnabled(true);
                } else {
                    btn_add2.setBackgroundColor(Edit_Item_Listed.this.getResources().getColor(R.color.red_light));
                    btn_add2.setEnabled(true);
                }

            }
        });
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.show();

    }

    // add price //

    private void custom_dialog_price() {
        // Full-screen price editor prefilled with Tv_Price's text, which after a load is the
        // currency symbol followed by the price.
        Dialog dialog = new Dialog(Edit_Item_Listed.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_edit_price);
        final Button btn_add3 = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_price);

        final EditText Editext_PopUp1 = (EditText) dialog.findViewById(R.id.editText_popup__quantity_add_price);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(Editext_PopUp1, InputMethodManager.SHOW_IMPLICIT);
        btn_add3.setEnabled(true);
        Editext_PopUp1.setText(Tv_Price.getText().toString());
        Editext_PopUp1.setSelection(Editext_PopUp1.getText().length());


        btn_add3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String str_ed = Editext_PopUp1.getText().toString();
                // Empty input shows a toast; otherwise the new text goes to Tv_Price and
                // Async_Task_Upload1 posts the listing.
                if (!str_ed.equals("")) {
                    editor.putString("ad_summary", str_ed);
                    editor.commit();
                    Tv_Price.setText(str_ed);
                    btn_add3.setEnabled(true);

                    Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
                    async_Task_Profile.execute();


                    dialog.dismiss();
                } else {
                    Toast.makeText(Edit_Item_Listed.this, getString(R.string.add_price), Toast.LENGTH_SHORT).show();
                }
            }
        });
        Editext_PopUp1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    btn_add3.setBackgroundColor(Edit_Item_Listed.this.getResources().getColor(R.color.red));
                    btn_add3.setEnabled(true);
                } else if (Editext_PopUp1.getText().length() != 0) {
                    btn_add3.setBackgroundColor(Edit_Item_Listed.this.getResources().getColor(R.color.red));
                    btn_add3.setEnabled(true);
                } else {
                    btn_add3.setBackgroundColor(Edit_Item_Listed.this.getResources().getColor(R.color.red_light));
                    btn_add3.setEnabled(true);
                }

            }
        });
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.show();

    }


    /**
     * Location price label and its icon, bound in init() and routed through onClick.
     */
    TextView loc_del;
    ImageView loc_del1;

    ////////////////////////////////////////////////////////ON CLICK BTN START//////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        // Dispatches every row registered in init(); most cases open an editor screen with the
        // cached static values as extras.
        switch (v.getId()) {

            case R.id.linearlayout_footer_edit_item_listed:

                // The footer offers relisting; the popup is built for type "Active" and the
                // request is sent only after confirmation.
                if (isConnectingToInternet()) {
                    custom_dialog_Unlist(p_title, "Active");

                } else {
                    alartmsg();
                }


                break;


            case R.id.relative_layout_edit_item_listed_title:

                // Request code 0: onActivityResult reads back "title" and "summary".
                Intent title = new Intent(Edit_Item_Listed.this, Listing_overview.class);
                title.putExtra("BUNDLE_P_ID", p_id);
                title.putExtra("title", get_str_title);
                title.putExtra("summary", get_str_description);
                System.out.println("===get_str_description===" + get_str_description);

                startActivityForResult(title, 0);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;

            // Tapping the description edits it in place instead of opening a screen.
            case R.id.textView_edit_item_listed_write_desc_1:

                custom_dialog_summary();
                break;

            case R.id.relative_layout_edit_item_listed_standard_price1:
                // Request code 1: onActivityResult reads back the day, week and month prices, the
                // currency, its symbol and the instant-book flag.
                Intent price = new Intent(Edit_Item_Listed.this, Pricing.class);
                price.putExtra("BUNDLE_P_ID", p_id);
                price.putExtra("day_price", get_str_price);
                price.putExtra("week_price", get_str_perweek);
                price.putExtra("month_price", get_str_permonth);
                price.putExtra("currency", get_str_currency);
                price.putExtra("currency_sym", currency_symbol);
                price.putExtra("instantbook", str_instant_booking);
                System.out.println("===================instant_booking============================" + str_instant_booking);
                startActivityForResult(price, 1);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;

            case R.id.relative_layout_edit_item_listed_currency:
                // Preferences are re-read so a cache marker written since onCreate decides between
                // server and database.
                preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
                editor = preferences.edit();
                shared_currencylist = preferences.getString("currency", "");
                custom_dialog_currency_list();
                break;

            case R.id.wrelative_layout_edit_item_listed_location:
                // Started without a result code; the new address comes back through the static
                // ADDRESS_Listed.
                Intent int_address = new Intent(Edit_Item_Listed.this, Add_Item_Location_Google.class);
                int_address.putExtra("BUNDLE_P_ID", p_id);
                int_address.putExtra("INTENT_LOC_ADDRESS_", get_str_address);
                int_address.putExtra("INTENT_LOC_ADDRESS_LAT", get_str_latitude);
                int_address.putExtra("INTENT_LOC_ADDRESS_LON", get_str_longitude);
                int_address.putExtra("INTENT_LOC_CALLING_TYPE", "Edit_Item_Listed");
                startActivity(int_address);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;

            case R.id.relative_layout_edit_item_listed_ami:

                // Reloads the listing first; that task's onPostExecute then opens the amenities
                // screen with the fresh amt_list.
                Async_Edit_Product1 async_Edit_Product1 = new Async_Edit_Product1();
                async_Edit_Product1.execute();


                break;


            case R.id.relative_layout_edit_item_listed_room:


                // Sends the cached vehicle fields so the details screen opens prefilled.
                Intent int_ = new Intent(Edit_Item_Listed.this, Optional_List_your_car1.class);
                int_.putExtra("OPTIONAL_DETAILS_PRO_ID", p_id);
                int_.putExtra("CAR_TYPE", str_car_type);
                int_.putExtra("TRANSMISSION", str_transmission);
                int_.putExtra("CAR_MAKE", str_car_make);
                int_.putExtra("CAR_MODEL", str_car_model);
                int_.putExtra("CAR_YEAR", str_year);
                int_.putExtra("CAR_MILEAGE", str_mileage);
                int_.putExtra("CURRENCY", get_str_currency);
                int_.putExtra("mileage_in", Mileage);
                int_.putExtra("OPTIONAL_DETAILS_calling_type", "Edit_Item_Listed");
                startActivity(int_);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;


            case R.id.relative_layout_edit_item_listed_pricing:
                // Request code 2: onActivityResult reads back the mileage limits, extra fee,
                // coverage and location price.
                Intent mileage = new Intent(Edit_Item_Listed.this, Mileage_Pricing.class);
                mileage.putExtra("BUNDLE_P_ID", p_id);
                mileage.putExtra("currency_sym", currency_symbol);
                mileage.putExtra("currency", get_str_currency);
                mileage.putExtra("key_mileage", Mileage);
                mileage.putExtra("day_miles", str_mileage_limit_day);
                mileage.putExtra("week_miles", str_mileage_limit_week);
                mileage.putExtra("month_miles", str_mileage_limit_moth);
                mileage.putExtra("extra_fee", str_extra_fee);
                mileage.putExtra("maximum_coverage_km", str_max_coverage_km);
                mileage.putExtra("price_location", str_price_at_location);
                startActivityForResult(mileage, 2);
                break;

            case R.id.relative_layout_location:
                // These three ids open the same screen with request code 3; onActivityResult has
                // no branch for code 3.
                Intent location = new Intent(Edit_Item_Listed.this, New_airport_address.class);
                location.putExtra("BUNDLE_P_ID", p_id);
                startActivityForResult(location, 3);
                break;
            case R.id.textView1_location_price:
                Intent location1 = new Intent(Edit_Item_Listed.this, New_airport_address.class);
                location1.putExtra("BUNDLE_P_ID", p_id);
                startActivityForResult(location1, 3);
                break;

            case R.id.textView1_location_value:
                Intent location2 = new Intent(Edit_Item_Listed.this, New_airport_address.class);
                location2.putExtra("BUNDLE_P_ID", p_id);
                startActivityForResult(location2, 3);
                break;

            case R.id.relative_layout_edit_item_listed_add_document:
                // Document upload screen; it needs only the listing id.
                Intent int_file_up = new Intent(Edit_Item_Listed.this,
                        File_Uploading.class);
                int_file_up.putExtra("OPTIONAL_DETAILS_PRO_ID_3", p_id);
                startActivity(int_file_up);
                break;

            case R.id.relative_layout_edit_item_listed_terms:
                // The terms screen gets the current deposit and policy; its result comes back
                // through UNION_Return_Listed_Update_Cancel_policy.
                Intent in = new Intent(Edit_Item_Listed.this, Cancellationpolicy.class);
                System.out.println("--------p_id--------->" + p_id);
                System.out.println("--------get_str_cancellation_policy----------" + get_str_cancellation_policy);
                System.out.println("==================get_str_deposit=====" + get_str_deposit);
                in.putExtra("OPTIONAL_DETAILS_PRO_ID_2", p_id);
                in.putExtra("SECURITY_DEPOSIT", get_str_deposit);
                in.putExtra("CANCELLATION_POLICY", get_str_cancellation_policy);
                in.putExtra("TYPE", "Edit_Cancellation_Policy");
                startActivity(in);

                break;


            case R.id.terms:
                // Read-only explanation of the cancellation policies.
                Intent termspage = new Intent(Edit_Item_Listed.this, About_Cancellation_Policy.class);
                startActivity(termspage);

                break;

            case R.id.relative_layout_edit_item_listed_room_calenter:
                // The calendar opens only when the action bar label is exactly "Listed"; otherwise
                // a toast says the listing must be approved first.
                if (imageButton_share.getText().toString().equals("Listed")) {
                    Calenter(savedInstanceState);
                } else {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.Calendar_Property_Approved), Toast.LENGTH_LONG)
                            .show();
                }

                break;

            default:
                break;

        }
    }

    ////////////////////////////////////////////////////////ON CLICK BTN END//////////////////////////////////////////////////////////////////////////////////////////////////////////


    private void custom_dialog_currency_list() {

        // The dialog is built and shown before any task starts, because both currency tasks use
        // its list view and progress bar.
        dialog = new Dialog(Edit_Item_Listed.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_currency_list);
        listview = (ListView) dialog.findViewById(R.id.listView_currency);
        bar = (ProgressBar) dialog.findViewById(R.id.loading_image_activetab_progress_currency);
        Button btn_cancells = (Button) dialog.findViewById(R.id.bt_cancells);
        dialog.show();

        btn_cancells.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (isConnectingToInternet()) {
            // An empty cache marker means the first fetch comes from the server, which also fills
            // the local table; later openings read the table.
            if (shared_currencylist.equals("")) {
                Async_Currency async_Currency = new Async_Currency();
                async_Currency.execute();
            } else {
                Async_CurrencyList_Db async_CurrencyList_Db = new Async_CurrencyList_Db();
                async_CurrencyList_Db.execute();
            }

        } else {
            // Offline: the alert shows and the just-opened currency dialog is closed.
            alartmsg();
            dialog.dismiss();
        }


    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; any exception while asking leaves the result false.
     */
    public Boolean isConnectingToInternet() {
        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivity.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isAvailable()
                    && netInfo.isConnected())
                isConnected = true;

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("isConnected: ", "" + isConnected);
        }

        return isConnected;
    }

    private void alartmsg() {

        // Non-cancelable alert; its OK button only closes it.
        new AlertDialog.Builder(this)
                .setTitle("Rent A Car")
                .setMessage(
                        getString(R.string.check_internet_connection))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        }).show();
    }

    private void alartmsg_empty() {

        // Shown when a request succeeds but the server returns an empty list; it can be cancelled
        // with back.
        new AlertDialog.Builder(this)
                .setTitle("Rent A Car")
                .setMessage(
                        getString(R.string.no_data_listing))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        }).show();
    }

    /**
     * Static so the static tasks can report a server error; it needs edit_Item_Listed and context
     * to have been set in onCreate.
     */
    private static void alartmsg_no_data() {

        new AlertDialog.Builder(edit_Item_Listed)
                .setTitle("Server Error")
                .setMessage(
                        "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.")
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        }).show();

    }


    /**
     * Downloads the currency list, shows it in the currency dialog and copies each entry into the
     * currency_list table so later openings can read it locally.
     */
    class Async_Currency extends AsyncTask<Void, Void, Boolean> {
        String url = "http://carrental.example/json/currency_values";
        boolean status_empty = false;

        boolean status = false;
        /**
         * status1 holds the HTTP status code.
         */
        int status1, count;


        @Override
        protected void onPreExecute() {
            bar.setVisibility(View.VISIBLE);
            // Tints the indeterminate spinner with a fixed colour while loading.
            bar.getIndeterminateDrawable().setColorFilter(
                    Color.parseColor("#80DAEB"), android.graphics.PorterDuff.Mode.MULTIPLY);
            // Cleared so a second opening does not append to the previous list.
            arraylist.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                Log.e("Currency_Url--->", "" + url);
                // Uses the shared static HTTP fields, which other tasks also assign.
                httpget = new HttpGet(url);
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                // Any status other than 200 returns false and leads to the server error alert.
                if (status1 == 200) {


                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    // Parses only the text from the first "{" to the last "}", so text around the
                    // JSON object is dropped; a body with no braces throws, which the catch below
                    // absorbs, leaving status false.
                    JSONObject jsonobject = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    JSONArray jarray = jsonobject.getJSONArray("list_values");
                    Log.d("Json_Array_currency-------->", "" + jarray);
                    // An empty list still counts as a successful request, but status_empty false
                    // makes onPostExecute show the no-data alert.
                    if (jarray.length() > 0) {

                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject json1 = jarray.getJSONObject(i);

                            // Each entry becomes a bean for the adapter and, below, a row in the
                            // local table.
                            Currency_Bean properties_list = new Currency_Bean();
                            properties_list.setCurrency_Type(json1.getString("currency_type"));
                            properties_list.setCurrency_Symbol(json1.getString("country_symbols"));
                            properties_list.setId(json1.getString("id"));
                            arraylist.add(properties_list);

                            // cache the currency in the local database
                            String str_type = json1.getString("currency_type");
                            String str_sym = json1.getString("country_symbols");
                            String str_id = json1.getString("id");
                            // Rows are inserted as fetched; this task runs only while the cache
                            // marker is empty, and onPostExecute sets the marker after a non-empty
                            // fetch.
                            ContentValues values = new ContentValues();
                            values.put("type", str_type);
                            values.put("symbol", str_sym);
                            values.put("id", str_id);
                            sql_db = helper.getWritableDatabase();
                            sql_db.insert("currency_list", null, values);
                        }

                        // A non-empty list marks both success and content.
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
            // Three outcomes: list with content fills the adapter, empty list shows the no-data
            // alert, failure shows the server error alert.
            if (result) {
                if (status_empty) {
                    // Writing the marker switches later openings to Async_CurrencyList_Db.
                    editor.putString("currency", "currency_list");
                    editor.commit();
                    // The adapter receives the listing id and the current currency so it can mark
                    // the current one and save a new choice.
                    adapter = new Currency_Adapter_Optional(Edit_Item_Listed.this, arraylist, p_id, "Listed", get_str_currency);
                    listview.setAdapter(adapter);
                    bar.setVisibility(View.GONE);
                } else {
                    bar.setVisibility(View.GONE);
                    alartmsg_empty();
                }

            } else {
                bar.setVisibility(View.GONE);
                alartmsg_no_data();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Fills the currency dialog from the local currency_list table instead of the server.
     */
    class Async_CurrencyList_Db extends AsyncTask<Void, Void, Boolean> {
        boolean status_empty = false, status = false;
        int status1;


        @Override
        protected void onPreExecute() {
            bar.setVisibility(View.VISIBLE);
            bar.getIndeterminateDrawable().setColorFilter(
                    Color.parseColor("#80DAEB"), android.graphics.PorterDuff.Mode.MULTIPLY);
            // Cleared first so repeated openings do not duplicate entries.
            arraylist.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            String selectQuery = "SELECT * FROM " + "currency_list";
            Cursor cursor = null;
            sql_db = helper.getWritableDatabase();
            try {
                cursor = sql_db.rawQuery(selectQuery, null);
                // moveToFirst returns false for an empty table, leaving the list empty.
                if (cursor.moveToFirst()) {
                    do {
                        Currency_Bean properties_list = new Currency_Bean();
                        properties_list.setCurrency_Type(cursor.getString(cursor.getColumnIndex("type")));
                        properties_list.setCurrency_Symbol(cursor.getString(cursor.getColumnIndex("symbol")));
                        properties_list.setId(cursor.getString(cursor.getColumnIndex("c_id")));
                        arraylist.add(properties_list);
                        Log.d("arraylist--------------->:", "" + cursor.getString(cursor.getColumnIndex("type")));

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally so a column lookup error does not leave it open.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Returns true on every path that reaches here, so an empty table shows an empty list
            // rather than an alert.
            return status = true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                adapter = new Currency_Adapter_Optional(Edit_Item_Listed.this, arraylist, p_id, "Listed", get_str_currency);
                listview.setAdapter(adapter);
                bar.setVisibility(View.GONE);
            } else {
                bar.setVisibility(View.GONE);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Cancellation-policy picker: the current label preselects a radio button, and tapping any
     * option checks it and posts it with Async_Add, which closes this dialog only on success.
     */
    private void custom_dialog_Terms() {
        final Dialog dialog = new Dialog(Edit_Item_Listed.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_cancllation_policy);

        RelativeLayout Rl_Flexible = (RelativeLayout) dialog.findViewById(R.id.relative_layout_cancell_policy_view_flexiable);
        RelativeLayout Rl_Moderate = (RelativeLayout) dialog.findViewById(R.id.relative_layout_cancell_policy_view_moderate);
        RelativeLayout Rl_Strict = (RelativeLayout) dialog.findViewById(R.id.relative_layout_cancell_policy_view_strict);
        RelativeLayout Rl_Cancel = (RelativeLayout) dialog.findViewById(R.id.relative_layout_cancell_policy_view_cancel);

        final RadioButton radio_flexiable = (RadioButton) dialog.findViewById(R.id.checkbox_cancell_policy_flexiable);
        final RadioButton radio_moderate = (RadioButton) dialog.findViewById(R.id.checkbox_cancell_policy_moderate);
        final RadioButton radio_strict = (RadioButton) dialog.findViewById(R.id.checkbox_cancell_policy_strict);

        // Matching is exact; a label other than the three names leaves all buttons unchecked.
        String term_type = Tv_Terms_value.getText().toString();
        if (term_type.equals("Flexible")) {
            radio_flexiable.setChecked(true);
            radio_moderate.setChecked(false);
            radio_strict.setChecked(false);
        } else if (term_type.equals("Moderate")) {
            radio_flexiable.setChecked(false);
            radio_moderate.setChecked(true);
            radio_strict.setChecked(false);
        } else if (term_type.equals("Strict")) {
            radio_flexiable.setChecked(false);
            radio_moderate.setChecked(false);
            radio_strict.setChecked(true);
        }

        // Tapping a row checks its radio button by hand, then sends the choice if online.
        Rl_Flexible.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_flexiable = "Flexible";
                radio_flexiable.setChecked(true);
                radio_moderate.setChecked(false);
                radio_strict.setChecked(false);
                if (isConnectingToInternet()) {
                    Async_Add add = new Async_Add(str_flexiable, dialog);
                    add.execute();
                } else {
                    alartmsg();
                }
            }
        });

        Rl_Moderate.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_moderate = "Moderate";
                radio_flexiable.setChecked(false);
                radio_moderate.setChecked(true);
                radio_strict.setChecked(false);
                if (isConnectingToInternet()) {
                    Async_Add add = new Async_Add(str_moderate, dialog);
                    add.execute();
                } else {
                    alartmsg();
                }
            }
        });

        Rl_Strict.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_strict = "Strict";
                radio_flexiable.setChecked(false);
                radio_moderate.setChecked(false);
                radio_strict.setChecked(true);
                if (isConnectingToInternet()) {
                    Async_Add add = new Async_Add(str_strict, dialog);
                    add.execute();
                } else {
                    alartmsg();
                }
            }
        });

        // The radio buttons get the same handlers as their rows, so tapping either sends the same
        // request.
        radio_flexiable.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_flexiable = "Flexible";
                radio_flexiable.setChecked(true);
                radio_moderate.setChecked(false);
                radio_strict.setChecked(false);
                if (isConnectingToInternet()) {
                    Async_Add add = new Async_Add(str_flexiable, dialog);
                    add.execute();
                } else {
                    alartmsg();
                }
            }
        });

        radio_moderate.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_moderate = "Moderate";
                radio_flexiable.setChecked(false);
                radio_moderate.setChecked(true);
                radio_strict.setChecked(false);
                if (isConnectingToInternet()) {
                    Async_Add add = new Async_Add(str_moderate, dialog);
                    add.execute();
                } else {
                    alartmsg();
                }
            }
        });

        radio_strict.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String str_strict = "Strict";
                radio_flexiable.setChecked(false);
                radio_moderate.setChecked(false);
                radio_strict.setChecked(true);
                if (isConnectingToInternet()) {
                    Async_Add add = new Async_Add(str_strict, dialog);
                    add.execute();
                } else {
                    alartmsg();
                }
            }
        });

        // Closes without sending anything.
        Rl_Cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void custom_dialog_Unlist(String p_title, String str_type) {

        // Full-screen confirmation for listing or unlisting; the confirm label and message depend
        // on str_type, and confirming sends that same type to Async_Unlist.
        Dialog dialog = new Dialog(Edit_Item_Listed.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_un_list);

        TextView Tv_Head_Value_type = (TextView) dialog.findViewById(R.id.textView_pop_up_edit_pop_up_un_list_title);
        TextView Tv_Head_Value = (TextView) dialog.findViewById(R.id.textView_pop_up_edit_pop_up_un_list__txt_value);
        TextView Tv_Cancel = (TextView) dialog.findViewById(R.id.textView_howitworrk_signup__popup_list);
        TextView Tv_Unlist = (TextView) dialog.findViewById(R.id.textView_howitworrk_signin__popup_list);

        Log.e("List_type=-in_pop_up---->", "" + str_type);
        // "Inactive" uses the unlist strings and "Active" the list strings; any other type keeps
        // the layout's default texts.
        if (str_type.equals("Inactive")) {
            Tv_Head_Value_type.setText(getString(R.string.unlist_edit));
            Tv_Unlist.setText(getString(R.string.unlist_edit));
            Tv_Head_Value.setText("'" + p_title + "' " + getString(R.string.unlist_listing));

        } else if (str_type.equals("Active")) {

            Tv_Head_Value_type.setText(getString(R.string.List));
            Tv_Unlist.setText(getString(R.string.List));

            Tv_Head_Value.setText("'" + p_title + "' " + getString(R.string.active_listing));
        }

        Tv_Unlist.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup closes before the connectivity check, so when offline only the alert
                // remains.
                dialog.dismiss();
                if (isConnectingToInternet()) {

                    Async_Unlist async_Unlist = new Async_Unlist(str_type);
                    async_Unlist.execute();

                } else {
                    alartmsg();

                }


            }
        });
        Tv_Cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void custom_dialog_Remove_Listing() {
        // Confirmation for deleting the listing; confirming starts Async_Removelist.
        Dialog dialog = new Dialog(Edit_Item_Listed.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_remove_listing);

        TextView Tv_Cancel = (TextView) dialog.findViewById(R.id.textView_howitworrk_signup_cancel_remove_listing);
        TextView Tv_Unlist = (TextView) dialog.findViewById(R.id.textView_howitworrk_signin_remove_listing);

        Tv_Unlist.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissed first so the task's progress dialog is the only one on screen.
                dialog.dismiss();
                if (isConnectingToInternet()) {
                    Async_Removelist async_Unlist = new Async_Removelist();
                    async_Unlist.execute();

                } else {
                    alartmsg();
                }


            }
        });
        Tv_Cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Asks the server to delete the listing for this host's email and p_id, and closes the screen
     * when the reply status is "Success".
     */
    class Async_Removelist extends AsyncTask<Object, Void, Boolean> {
        private ProgressDialog progress = null;
        boolean status = false;
        boolean status_empty = false;
        String data = null;
        /**
         * Stays "data" unless a reply is parsed, which sends onPostExecute to the server error
         * alert.
         */
        String Res_Msg = "data";
        String url;
        int status1;

        @Override
        protected void onPreExecute() {
            // This task's own progress field, not the static one.
            progress = ProgressDialog.show(Edit_Item_Listed.this, null, getString(R.string.Removing_property) + " !!!");
            progress.setProgressStyle(0);
            progress.setCancelable(false);
            progress.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {
            // The email is URI-encoded; p_id is appended as it is.
            url = "http://carrental.example/json/host_delete_list?email=" + Uri.encode(Email) + "&pId=" + p_id;
            Log.e("Removelist_Url---->", "" + url);
            try {

                httpclient_removelist = new DefaultHttpClient();
                httpget_removelist = new HttpGet(url);

                response_removelist = httpclient_removelist.execute(httpget_removelist);

                status1 = response_removelist.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                // Only a 200 reply is parsed; its status string decides the outcome in
                // onPostExecute.
                if (status1 == 200) {

                    HttpEntity httpEntity = response_removelist.getEntity();
                    data = EntityUtils.toString(httpEntity);
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Res_Msg = jsono.getString("status");
                    Log.e("jsono---=------>", "" + jsono);
                    Log.e("Res---Res------>", "" + Res_Msg);
                    status = true;
                } else {
                    status = false;

                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // "Success" finishes this activity with a slide animation, "failed" shows a toast, and
            // any other reply shows the server error alert.
            if (result) {
                if (Res_Msg.equals("Success")) {
                    progress.dismiss();

                    Edit_Item_Listed.this.finish();
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);


                } else if (Res_Msg.equals("failed")) {
                    progress.dismiss();
                    Toast.makeText(Edit_Item_Listed.this, getString(R.string.Failed_add), Toast.LENGTH_SHORT).show();
                } else {
                    progress.dismiss();
                    alartmsg_no_data();
                }
            } else {
                alartmsg_no_data();
                progress.dismiss();
            }

            super.onPostExecute(result);

        }

    }

    private void custom_dialog_remove_listing_pop_up() {
        // Informational dialog with a single button that closes it.
        Dialog dialog = new Dialog(Edit_Item_Listed.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_remove_listin);

        TextView tv_cancel = (TextView) dialog.findViewById(R.id.textView1_pop_listing_heading_opo_up_ok);

        tv_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }


    private void custom_dialog_listing_pop_up() {
        // Listing guide dialog with a single button that closes it.
        Dialog dialog = new Dialog(Edit_Item_Listed.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_listing_guide);

        TextView tv_cancel = (TextView) dialog.findViewById(R.id.textView1_pop_listing_heading_opo_up_ok_listing);

        tv_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }


    /**
     * Option lists filled by Async_Listing1: arraylist1 room types, arraylist2 property types,
     * arraylist3 accommodates, arraylist4 beds, arraylist5 bedrooms, arraylist6 bathrooms.
     */
    private ArrayList<String> arraylist2 = new ArrayList<String>();
    private ArrayList<String> arraylist1 = new ArrayList<String>();
    private ArrayList<String> arraylist3 = new ArrayList<String>();
    private ArrayList<String> arraylist4 = new ArrayList<String>();
    private ArrayList<String> arraylist5 = new ArrayList<String>();
    private ArrayList<String> arraylist6 = new ArrayList<String>();

    /**
     * Downloads the option lists for room type, property type, beds, bedrooms, bathrooms and
     * guests into the six lists above; Async_Edit_Product2 starts it after its own load.
     */
    class Async_Listing1 extends AsyncTask<Void, Void, Boolean> {
        String url = "http://carrental.example/json/list_space";
        boolean status_empty = false;
        boolean status = false;
        int status1, count;

        @Override
        protected void onPreExecute() {
            // Uses the shared static progress dialog.
            progress = ProgressDialog.show(Edit_Item_Listed.this, null, getString(R.string.Getting_Listing) + " !!!");
            progress.setCancelable(false);
            // All six lists are cleared so a reload does not append.
            arraylist1.clear();
            arraylist2.clear();
            arraylist3.clear();
            arraylist4.clear();
            arraylist5.clear();
            arraylist6.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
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

                    JSONObject jsonobject = new JSONObject(data.substring(
                            data.indexOf("{"), data.lastIndexOf("}") + 1));
                    // All six keys must be present; a missing one throws JSONException before any
                    // list is filled, leaving status false.
                    JSONArray accommodates_array = jsonobject.getJSONArray("accommodates");
                    JSONArray jarray = jsonobject.getJSONArray("Room Type");
                    JSONArray jarray1 = jsonobject.getJSONArray("Property Type");
                    JSONArray bed_array = jsonobject.getJSONArray("beds");
                    JSONArray bedroom_array = jsonobject.getJSONArray("bedrooms");
                    JSONArray bath_array = jsonobject.getJSONArray("bathrooms");
                    Log.e("Json_Array_properytype-------->", "" + jarray);
                    System.out.println("---------------------------jarray------------------" + jarray);
                    // The first array element is one comma-separated string; for example "1,2,3"
                    // adds three bed entries.
                    if (bed_array.length() > 0) {
                        String bed_str = bed_array.getString(0);
                        String[] spl = bed_str.split(",");
                        for (int i = 0; i < spl.length; i++) {
                            arraylist4.add(spl[i]);
                        }
                        status = true;
                        status_empty = true;
                    } else {
                        status = true;
                        status_empty = false;
                    }
                    if (bedroom_array.length() > 0) {
                        String bedroom_str = bedroom_array.getString(0);
                        String[] spl1 = bedroom_str.split(",");
                        for (int j = 0; j < spl1.length; j++) {
                            arraylist5.add(spl1[j]);
                        }
                        status = true;
                        status_empty = true;
                    } else {
                        status = true;
                        status_empty = false;
                    }
                    if (bath_array.length() > 0) {
                        String bathroom_str = bath_array.getString(0);
                        String[] spl2 = bathroom_str.split(",");
                        for (int k = 0; k < spl2.length; k++) {
                            arraylist6.add(spl2[k]);
                        }
                        status = true;
                        status_empty = true;
                    } else {
                        status = true;
                        status_empty = false;
                    }
                    if (accommodates_array.length() > 0) {
                        String accommodates_str = accommodates_array.getString(0);
                        String[] spl2 = accommodates_str.split(",");
                        for (int ii = 0; ii < spl2.length; ii++) {
                            arraylist3.add(spl2[ii]);
                        }
                        status = true;
                        status_empty = true;
                    } else {
                        status = true;
                        status_empty = false;
                    }
                    // Room types arrive as objects, and only each object's list_value is kept.
                    if (jarray.length() > 0) {
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject json1 = jarray.getJSONObject(i);
                            arraylist1.add(json1.getString("list_value"));
                        }
                        status = true;
                        status_empty = true;
                    } else {
                        status = true;
                        status_empty = false;
                    }
                    // arraylist2 receives only each entry's list_value.
                    if (jarray1.length() > 0) {
                        for (int i = 0; i < jarray1.length(); i++) {
                            JSONObject json1 = jarray1.getJSONObject(i);

                            Property_Type_Bean properties_list = new Property_Type_Bean();
                            properties_list.setList_value(json1.getString("list_value"));
                            properties_list.setOther(json1.getString("other"));
                            arraylist2.add(json1.getString("list_value"));
                        }
                        // Each block overwrites status_empty, so onPostExecute sees the result of
                        // the Property Type array alone.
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
            // An empty property type list shows the no-data alert and a failed request the server
            // error alert; a success just closes the progress dialog.
            if (result) {
                if (!status_empty) {
                    progress.dismiss();
                    alartmsg_empty();
                } else {
                    progress.dismiss();
                }
            } else {
                progress.dismiss();
                alartmsg_no_data();
            }

            super.onPostExecute(result);


        }



    }


    /**
     * Static entry point for the room and bed editor to store its values here; it writes only the
     * static fields and updates no view.
     */
    public static class UNION_Return_Listed__Update_Room_Bed {
        public static void Price_return_Listed_Update_Room_Bed(String str_list_space_type, String str_property_type, String str_guest, String str_bed, String str_bedroom, String str_bathroom) {

            get_str_list_type = str_list_space_type;
            get_str_home_type = str_property_type;
            get_str_guest = str_guest;
            get_str_bed = str_bed;
            get_str_bedroom = str_bedroom;
            get_str_bathroom = str_bathroom;

            System.out.println("------------------str_list_space_type--------------" + str_list_space_type);
            System.out.println("------------------str_property_type--------------" + str_property_type);
            System.out.println("------------------str_guest--------------" + str_guest);
            System.out.println("------------------str_bed--------------" + str_bed);
            System.out.println("------------------str_bedroom--------------" + str_bedroom);
            System.out.println("------------------str_bathroom--------------" + str_bathroom);
        }
    }

    /**
     * Stores the policy and deposit and updates Tv_Terms_value, so init() must have bound that
     * view before another screen calls this.
     */
    public static class UNION_Return_Listed_Update_Cancel_policy {
        public static void Price_return_Listed_Cancel_policy(String cancellation_policy, String deposit) {

            get_str_deposit = deposit;
            get_str_cancellation_policy = cancellation_policy;
            Tv_Terms_value.setText(get_str_cancellation_policy);

            System.out.println("=================get_str_deposit=========" + get_str_deposit);
            System.out.println("=============get_str_cancellation_policy=============" + get_str_cancellation_policy);

        }
    }

    /**
     * Stores the summary and the other description fields and shows the summary in Tv_Des.
     */
    public static class UNION_Return_Listed_Update_Desc {
        public static void Price_return_Listed_Update_Desc(String str_summary, String str_space, String str_other, String str_house) {

            get_str_description = str_summary;
            get_str_space = str_space;
            get_str_other_note = str_other;
            get_str_house_rules = str_house;
            Tv_Des.setText(get_str_description);
        }
    }

    public static class GET_DETAIL_ADD_Listed {
        /**
         * Only the "Title" heading is handled; any other heading is ignored.
         */
        public static void GET_ADD_Listed(String str_ed, String str_heading) {

            if (str_heading.equals("Title")) {
                Tv_Title.setText(str_ed);
            }
        }
    }


    static class ADDRESS_Listed {
        /**
         * Only the latitude, the longitude and the country argument (stored as the address) are
         * kept; the city, state, zip and combined lat/lon arguments are only logged or ignored.
         */
        public static void Address_details_Listed(String str_city1, String str_state1, String str_zip1,
                                                  String str_country1, String str_lat_lon1, String str_lat, String str_lon) {

            get_str_latitude = str_lat;
            get_str_longitude = str_lon;

            get_str_address = str_country1;

            Log.e("str_country-static----->", "" + get_str_address);

            Log.e("str_lat_lon-static----->", "" + str_lat_lon1);
        }
    }

    ////////////////////////////////////////////////////////MENU START///////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void Actionbar_Menu() {


        actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);

        // Custom view only; the standard title is not displayed.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.optional_detail_action_bar, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);

        mTitleTextView.setText(getString(R.string.list_space));


        // Assigned here, so it exists before onCreate adds its click listener and before
        // Async_Edit_Product sets its label.
        imageButton_share = (Button) mCustomView.findViewById(R.id.imageView1_sub_discover_share);

        imageButton_share.setVisibility(View.VISIBLE);


        RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);


        ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);
        // In "call_fragment" mode this finishes, starts the home screen with EDIT_ITEM_FINAL and
        // finishes the previous home instance through its static reference; otherwise it just
        // finishes with a slide.
        imageButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                Log.e("Str_Static_var ----->: ", "" + Str_Static_var);

                if (Str_Static_var.equals("call_fragment")) {
                    finish();
                    Intent int_main = new Intent(Edit_Item_Listed.this, Fregment_Homepage.class);
                    int_main.putExtra("EDIT_ITEM_FINAL", "Call_Listing");
                    startActivity(int_main);
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    // Requires Fregment_Homepage.fregment_Homepage to be set, which is the case
                    // when this screen was reached from the home screen.
                    Fregment_Homepage.fregment_Homepage.finish();
                } else {
                    finish();

                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }

            }
        });

        // The clickable area behaves the same way as the back image.
        layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                Log.e("Str_Static_var ----->: ", "" + Str_Static_var);

                if (Str_Static_var.equals("call_fragment")) {
                    finish();
                    Intent int_main = new Intent(Edit_Item_Listed.this, Fregment_Homepage.class);
                    int_main.putExtra("EDIT_ITEM_FINAL", "Call_Listing");
                    startActivity(int_main);
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    Fregment_Homepage.fregment_Homepage.finish();
                } else {
                    finish();
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }
            }
        });

        // The standard back arrow is tinted with the app colour before being set as the up
        // indicator.
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);


        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);

    }

    /**
     * Consumes the first press of Home and Back; Back follows the same two modes as the action bar
     * back image, and other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;
        if (((keyCode == KeyEvent.KEYCODE_HOME)) && (event.getRepeatCount() == 0)) {
            result = true;
        } else if (((keyCode == KeyEvent.KEYCODE_BACK)) && (event.getRepeatCount() == 0)) {
            Log.e("Str_Static_var ----->: ", "" + Str_Static_var);

            if (Str_Static_var.equals("call_fragment")) {
                finish();
                Intent int_main = new Intent(Edit_Item_Listed.this, Fregment_Homepage.class);
                int_main.putExtra("EDIT_ITEM_FINAL", "Call_Listing");
                startActivity(int_main);
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                Fregment_Homepage.fregment_Homepage.finish();
            } else {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
            result = true;
        }
        return result;

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up button follows the same two modes but does not finish the previous home instance.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case  android.R.id.home:
                Log.e("Str_Static_var ----->: ", "" + Str_Static_var);

                if (Str_Static_var.equals("call_fragment")) {
                    finish();
                    Intent int_main = new Intent(Edit_Item_Listed.this, Fregment_Homepage.class);
                    int_main.putExtra("EDIT_ITEM_FINAL", "Call_Listing");
                    startActivity(int_main);
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                } else {
                    finish();
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }
                break;



            default:
                break;

        }
        // Returns false for every item, including home after it has been handled.
        return false;

    }

    ////////////////////////////////////////////////////////MENU END///////////////////////////////////////////////////////////////////////////////////////////////////////////

    static ArrayList<Edit_Image_Bean> arraylist_image = new ArrayList<Edit_Image_Bean>();

    /**
     * Static so ADD_IMAGE_ADD_Listed can start it without an instance; it loads the full listing,
     * fills every static field and view, and sets up the photo pager.
     */
    static class Async_Edit_Product extends AsyncTask<Void, Void, Boolean> {
        /**
         * Built when the task is constructed, so p_id and the currency code must already be set;
         * the code parameter takes the stored currency code.
         */
        String url = "http://carrental.example/json/product_edit?p_id="
                + p_id + "&code=" + shared_currencylist_value;
        boolean status_empty = false;
        boolean status = false;
        int status1, count;
        JSONArray moreDetails;

        @Override
        protected void onPreExecute() {
            // Shown through the static activity reference, since a static class has no outer
            // instance.
            progress = ProgressDialog.show(edit_Item_Listed, null, context.getString(R.string.updating_sucess));
            // Cleared before loading so removed photos do not linger.
            arraylist_image.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            try {
                Log.e("Edit_Product_Url----->", "" + url);
                System.out.println("-------------------------url--------------------------" + url);
                httpget = new HttpGet(url);
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httpget);

                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {


                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    // The top-level statuses are read before the product array, so a reply missing
                    // either key returns false and shows the server error alert.
                    JSONObject jsonobject = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    com_stat = jsonobject.getString("hosting_commission_status");
                    pro_stat = jsonobject.getString("Product_status");

                    JSONArray jarray = jsonobject.getJSONArray("product");
                    System.out.println("----------------------jarray-----------" + jarray);
                    Log.e("Json_Array_product-------->", "" + jarray);

                    // Each product overwrites the same static fields, so with several products the
                    // last one wins, including its image array.
                    if (jarray.length() > 0) {
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject json1 = jarray.getJSONObject(i);

                            moreDetails = json1.getJSONArray("image");
                            get_str_title = json1.getString("title");
                            get_str_description = json1.getString("description");
                            get_str_price = json1.getString("price");
                            get_str_address = json1.getString("address");
                            get_str_latitude = json1.getString("lat");
                            get_str_longitude = json1.getString("long");


                            get_str_perweek = json1.getString("perweek");
                            get_str_permonth = json1.getString("permonth");
                            get_str_currency = json1.getString("product_currency");
                            currency_symbol = json1.getString("currencySymbol");
                            get_str_amt_list = json1.getString("amt_list");
                            get_str_bed = json1.getString("bed");
                            get_str_min_stay = json1.getString("minimum_stay");
                            get_str_bedroom = json1.getString("bedroom");
                            get_str_bathroom = json1.getString("bathroom");

                            get_str_guest = json1.getString("guest");
                            get_str_list_type = json1.getString("list_type");
                            pay_stat = json1.getString("status");


                            System.out.println("----------------------------get_str_bathroom--------" + get_str_bathroom);
                            System.out.println("----------------------------get_str_list_type--------" + get_str_list_type);


                            get_str_other_note = json1.getString("other_thingnote");
                            get_str_house_rules = json1.getString("house_rules");
                            get_str_space = json1.getString("space");
                            get_str_deposit = json1.getString("security_deposit");
                            get_str_cancellation_policy = json1.getString("cancellation_policy");
                            // Rebuilt here so the upload task always posts the loaded coordinates.
                            lat_long = get_str_latitude + "," + get_str_longitude;

                            str_car_type = json1.getString("car_type");
                            str_transmission = json1.getString("transmission");
                            str_car_make = json1.getString("car_make");
                            str_car_model = json1.getString("car_model");
                            str_year = json1.getString("year");
                            str_mileage = json1.getString("mileage");
                            str_price = json1.getString("price");
                            str_per_week_price = json1.getString("perweek");
                            str_per_month_price = json1.getString("permonth");
                            str_price_at_location = json1.getString("price_at_location");
                            str_max_coverage_km = json1.getString("coverage_limit");
                            str_instant_booking = json1.getString("instantbook");
                            str_mileage_limit_day = json1.getString("milge_limit_day");
                            Mileage = json1.getString("mileage_in");
                            str_mileage_limit_week = json1.getString("milge_limit_week");
                            str_mileage_limit_moth = json1.getString("milge_limit_month");
                            str_extra_fee = json1.getString("extra_fee");

                        }

                        // The photo list is rebuilt from the image array of the last product read.
                        if (moreDetails.length() > 0) {
                            arraylist_image.clear();
                            for (int j = 0; j < moreDetails.length(); j++) {
                                JSONObject json2 = moreDetails.getJSONObject(j);

                                Edit_Image_Bean bean = new Edit_Image_Bean();
                                bean.setImage(json2.getString("productImage"));
                                bean.setId(json2.getString("imageId"));
                                arraylist_image.add(bean);
                                Log.e("arraylist_image-------->", "" + arraylist_image);

                            }
                        }


                        // A non-empty product array marks success with content; an empty one leads
                        // to the server error alert.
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
            if (result) {
                if (status_empty) {


                    Log.e("array_image_size-------->", "" + arraylist_image.size());

                    // A listing whose Product_status is "Listed" (any case) cannot be removed from
                    // here.
                    if (pro_stat.equalsIgnoreCase("Listed")) {
                        Btn_Remove_listing.setVisibility(View.GONE);
                    }

                    // Empty values leave the layout's placeholder text in place.
                    if (!get_str_title.equals("")) {
                        Tv_Title.setText(get_str_title);
                    }
                    if (!get_str_description.equals("")) {
                        Tv_Des.setText(get_str_description);
                    }
                    if (!get_str_price.equals("")) {
                        // The symbol is put before the amount, for example "$" and "45" show as
                        // "$45".
                        Tv_Price.setText(currency_symbol + get_str_price);
                    }

                    // Any non-empty weekly price shows the ON label instead of the amount.
                    if (!get_str_perweek.equals("")) {
                        Tv_Long_term_price.setText(context.getString(R.string.ON));
                    }

                    // Surrounding spaces are trimmed, so a blank value counts as no amenities; for
                    // example "3,7,9" splits into 3 parts and Tv_Ami shows 3.
                    get_str_amt_list = get_str_amt_list.trim();
                    if (get_str_amt_list.equalsIgnoreCase(" ")) {
                        get_str_amt_list = "";
                    }

                    if (!get_str_amt_list.equals("")) {
                        Str_Amt_Array = get_str_amt_list.split(",");

                        Tv_Ami.setText(String.valueOf(Str_Amt_Array.length));
                    }

                    if (!get_str_cancellation_policy.equals("")) {
                        Tv_Terms_value.setText(String.valueOf(get_str_cancellation_policy));
                    }


                    if (!get_str_currency.equals("")) {
                        Tv_Currency.setText(get_str_currency);
                    }

                    // With no photos the pager is hidden and the empty placeholder, which opens
                    // the photo screen, is shown instead.
                    if (arraylist_image.size() == 0) {
                        viewPager.setVisibility(View.GONE);
                        Rl_image_empty.setVisibility(View.VISIBLE);
                        Tv_Photo_size.setText(arraylist_image.size() + " " + context.getString(R.string.photos));
                    } else {
                        Rl_image_empty.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        // One photo and several photos use different string resources for the
                        // label.
                        if (arraylist_image.size() == 1)
                            Tv_Photo_size.setText(arraylist_image.size() + " " + context.getString(R.string.photos));
                        else
                            Tv_Photo_size.setText(arraylist_image.size() + " " + context.getString(R.string.Photos));

                        // Chosen only when there is at least one photo: an "Active" commission
                        // status shows Product_status itself, else a "Publish" status shows
                        // Listed, else List_Space.
                        if (com_stat.equals("Active")) {
                            imageButton_share.setText(pro_stat);
                        } else if (pay_stat.equals("Publish")) {
                            imageButton_share.setText(context.getString(R.string.Listed));
                        } else {
                            imageButton_share.setText(context.getString(R.string.List_Space));
                        }

                        // The adapter receives the static activity, the photo beans and the
                        // listing id; the indicator is attached to the pager after the adapter.
                        ImageAdapter_Bitmap_Add_Listed pagerAdapter1 = new ImageAdapter_Bitmap_Add_Listed(
                                edit_Item_Listed, arraylist_image, p_id, "Edit_Item_Listed");
                        viewPager.setAdapter(pagerAdapter1);
                        pageindicator.setViewPager(viewPager);
                        pagerAdapter1.notifyDataSetChanged();


                    }
                    progress.dismiss();

                } else {
                    progress.dismiss();
                    alartmsg_no_data();
                }

            } else {
                progress.dismiss();
                alartmsg_no_data();

            }
            super.onPostExecute(result);

        }

    }

    ////////////////////////////////////////////////////////RESPONSE START///////////////////////////////////////////////////////////////////////////////////////////////////////////


    public static class UNION_Return__Price {
        /**
         * Shows the given string as the price and keeps it in get_str_price, which
         * Async_Task_Upload1 posts.
         */
        public static void Price_return(String sym) {
            Tv_Price.setText(sym);
            get_str_price = sym;
        }
    }

    public static class UNION_Return_Long_Term_Listing {
        /**
         * Any returned weekly and monthly values switch the long-term label to ON and are kept for
         * the next edit.
         */
        public static void aminities_return(String ed_week, String ed_month) {

            Tv_Long_term_price.setText(context.getString(R.string.ON));
            get_str_perweek = ed_week;
            get_str_permonth = ed_month;

        }
    }


    public static class UNION_Return_Log_Term_Currency {
        /**
         * Called after a currency is picked; it updates the label and the static value and
         * dismisses the currency dialog, so that dialog must have been opened first.
         */
        public static void aminities_return(String sym) {
            Tv_Currency.setText(sym);
            get_str_currency = sym;
            dialog.dismiss();


        }
    }

    public static class UNION_Return_Listed {
        /**
         * Shows the amenity count reported by the amenities screen.
         */
        public static void aminities_return_listed(int i) {
            Tv_Ami.setText(String.valueOf(i));

        }
    }

    ////////////////////////////////////////////////////////RESPONSE END///////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static class ADD_IMAGE_ADD_Listed {
        /**
         * Called after photos change: it switches back navigation to restart the home screen, then
         * reloads the listing so the pager shows the new photos.
         */
        public static void IMAGE_GET_Listed() {

            Str_Static_var = "call_fragment";

            Async_Edit_Product async_Edit_Product = new Async_Edit_Product();
            async_Edit_Product.execute();

        }
    }

    /**
     * Static task that posts a new location and address string for p_id and reports the reply with
     * toasts through the static activity reference.
     */
    static class Async_Add_Location extends AsyncTask<Object, Void, Boolean> {
        private ProgressDialog progress = null;
        boolean status = false;
        boolean status_empty = false;
        String data = null;
        String Res_Msg = "data";
        String url = "https://carrental.example/json/mobile_update_list";
        String location;
        String str_lat_lon;
        int status1;

        public Async_Add_Location(String location, String str_lat_lon) {
            this.location = location;
            this.str_lat_lon = str_lat_lon;
            Log.e("location---------->", "" + location);
            Log.e("str_lat_lon---------->", "" + str_lat_lon);
        }

        @Override
        protected void onPreExecute() {
            progress = ProgressDialog.show(edit_Item_Listed, null, context.getString(R.string.Updating_location) + " !!!");
            progress.setProgressStyle(0);
            progress.setCancelable(false);
            progress.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {
            try {
                Log.e("Add---Url------>", "" + url);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                // Each value is passed through URLEncoder.encode with UTF-8 before it goes into
                // the form.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        3);
                nameValuePairs.add(new BasicNameValuePair("P_Id", URLEncoder.encode(
                        p_id, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("p_location", URLEncoder.encode(
                        location, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("p_address", URLEncoder.encode(
                        str_lat_lon, "UTF-8")));

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);

                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {

                    HttpEntity httpEntity = response.getEntity();
                    String data = EntityUtils.toString(httpEntity);
                    Log.e("data-------->", "" + data);

                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Res_Msg = jsono.getString("status");
                    Log.e("jsono---=------>", "" + jsono);
                    Log.e("Res---Res------>", "" + Res_Msg);

                    status = true;
                    status_empty = true;

                } else {
                    status_empty = false;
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
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // This endpoint reports success with "successfully added"; "failed" shows a toast
                // and anything else the server error alert.
                if (Res_Msg.equals("successfully added")) {
                    progress.dismiss();
                    Toast.makeText(edit_Item_Listed, context.getString(R.string.Location_Updated), Toast.LENGTH_SHORT).show();
                } else if (Res_Msg.equals("failed")) {
                    progress.dismiss();
                    Toast.makeText(edit_Item_Listed, context.getString(R.string.Failed_add), Toast.LENGTH_SHORT).show();
                } else {
                    progress.dismiss();
                    alartmsg_no_data();
                }
            } else {
                alartmsg_no_data();
                progress.dismiss();
            }

            super.onPostExecute(result);

        }

    }

    /**
     * Sends the chosen cancellation policy for p_id; on success it updates Tv_Terms_value and
     * closes the picker dialog passed in, so a failure leaves the picker open.
     */
    class Async_Add extends AsyncTask<Object, Void, Boolean> {
        Dialog dialog;
        private ProgressDialog progress = null;
        boolean status = false;
        boolean status_empty = false;
        String data = null;
        String Res_Msg = "data";
        String url;
        String ed_value = "";
        int status1;

        public Async_Add(String str_ed, Dialog dialog) {
            // ed_value is both the value posted and the text shown on success.
            ed_value = str_ed;
            this.dialog = dialog;
            Log.e("Terms_Type------>", "" + ed_value);
        }

        @Override
        protected void onPreExecute() {
            progress = ProgressDialog.show(Edit_Item_Listed.this, null, getString(R.string.Adding_your_terms) + " !!!");
            progress.setProgressStyle(0);
            progress.setCancelable(false);
            progress.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {
            try {

                url = "http://carrental.example/json/save_cancel_policy";
                Log.e("Add---Url------>", "" + url);
                System.out.println("--------------url-------------" + url);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                // Only tType and pId are posted.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        4);
                nameValuePairs.add(new BasicNameValuePair("tType", URLEncoder.encode(
                        ed_value, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("pId", URLEncoder.encode(
                        p_id, "UTF-8")));

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);

                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                // Only a 200 reply is parsed; its status string decides the outcome.
                if (status1 == 200) {

                    HttpEntity httpEntity = response.getEntity();
                    data = EntityUtils.toString(httpEntity);
                    Log.e("data-------->", "" + data);

                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Res_Msg = jsono.getString("status");
                    Log.e("jsono---=------>", "" + jsono);
                    Log.e("Res---Res------>", "" + Res_Msg);
                    System.out.println("---------------response message---------" + Res_Msg);
                    System.out.println("---------------ed_value---------" + ed_value);


                    status = true;
                    status_empty = true;

                } else {
                    status_empty = false;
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
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // On "successfully added" the label changes and both the progress and picker
                // dialogs close.
                if (Res_Msg.equals("successfully added")) {

                    Tv_Terms_value.setText(String.valueOf(ed_value));
                    System.out.println("---------------ed_value---------" + ed_value);
                    System.out.println("---------------pid---------------" + p_id);
                    progress.dismiss();
                    dialog.dismiss();


                } else if (Res_Msg.equals("failed")) {
                    progress.dismiss();
                    Toast.makeText(Edit_Item_Listed.this, getString(R.string.Failed_to_add_try_again) + " !!!", Toast.LENGTH_SHORT).show();
                } else {
                    progress.dismiss();
                    alartmsg_no_data();
                }
            } else {
                alartmsg_no_data();
                progress.dismiss();
            }

            super.onPostExecute(result);

        }

    }

    /**
     * Lists, unlists or deletes the listing depending on ed_value; the URL is chosen in
     * onPreExecute and the reply's status decides what the screen does.
     */
    class Async_Unlist extends AsyncTask<Object, Void, Boolean> {
        private ProgressDialog progress = null;
        boolean status = false;
        boolean status_empty = false;
        String data = null;
        String Res_Msg = "data";
        String url;
        String ed_value = "";
        int status1;

        public Async_Unlist(String str_ed) {
            ed_value = str_ed;
        }

        @Override
        protected void onPreExecute() {

            // "Remove_listing" calls the delete endpoint; any other value calls the unlist
            // endpoint with that value as the action parameter.
            if (ed_value.equals("Remove_listing")) {
                progress = ProgressDialog.show(Edit_Item_Listed.this, null, getString(R.string.Removing_property) + " !!!");
                progress.setProgressStyle(0);
                progress.setCancelable(false);
                progress.show();
                url = "http://carrental.example/json/host_delete_list?email=" + Uri.encode(Email) + "&pId=" + p_id;
                Log.e("Remove_Listing_Url---->", "" + url);

            } else {
                progress = ProgressDialog.show(Edit_Item_Listed.this, null, getString(R.string.Listing_property) + " !!!");
                progress.setProgressStyle(0);
                progress.setCancelable(false);
                progress.show();
                // From the footer the value is "Active", so the request asks to list the property.
                url = "http://carrental.example/json/host_unlist_list?email=" + Uri.encode(Email) + "&pId=" + p_id + "&action=" + ed_value;
                Log.e("Unlist_Url---->", "" + url);
            }
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {
            try {

                httpclient_unlist = new DefaultHttpClient();
                httpget_unlist = new HttpGet(url);

                response_unlist = httpclient_unlist.execute(httpget_unlist);

                status1 = response_unlist.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {

                    HttpEntity httpEntity = response_unlist.getEntity();
                    data = EntityUtils.toString(httpEntity);
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Res_Msg = jsono.getString("status");
                    Log.e("jsono---=------>", "" + jsono);
                    Log.e("Res---Res------>", "" + Res_Msg);


                    status = true;
                } else {
                    status = false;

                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // "Success" with "Active" or "Inactive" records the new status and hides the
                // footer; with "Remove_listing" it closes the screen.
                if (Res_Msg.equals("Success")) {
                    if (ed_value.equals("Inactive")) {
                        p_status = "Inactive";
                        Rl_List.setVisibility(View.GONE);

                    } else if (ed_value.equals("Active")) {
                        p_status = "Active";
                        Rl_List.setVisibility(View.GONE);

                    } else if (ed_value.equals("Remove_listing")) {
                        progress.dismiss();

                        Edit_Item_Listed.this.finish();
                        overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    }

                    progress.dismiss();
                } else if (Res_Msg.equals("failed")) {
                    progress.dismiss();
                    Toast.makeText(Edit_Item_Listed.this, getString(R.string.Failed_add), Toast.LENGTH_SHORT).show();
                } else {
                    progress.dismiss();
                    alartmsg_no_data();
                }
            } else {
                alartmsg_no_data();
                progress.dismiss();
            }

            super.onPostExecute(result);

        }

    }


    /**
     * Posts the listing's title, summary, price, currency, address and coordinates; the title and
     * summary come from the text views, so callers update those views before starting it.
     */
    class Async_Task_Upload1 extends AsyncTask<Object, Void, Boolean> {
        private ProgressDialog progress = null;
        boolean status = false;
        String result;
        private StringBuilder s;
        StringBuilder sbr;
        private int status_code;

        String Url = "https://carrental.example/json/mobile_update_list";
        String Response_Message = "data";

        @Override
        protected void onPreExecute() {
            // This task's own progress dialog, not the shared static one.
            progress = ProgressDialog.show(Edit_Item_Listed.this, null, getString(R.string.adding_property));
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {

            try {
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(Url);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
                nameValuePairs.add(new BasicNameValuePair("Email", URLEncoder.encode(
                        Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("P_Id", URLEncoder.encode(
                        p_id, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("P_Title", URLEncoder.encode(
                        Tv_Title.getText().toString(), "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("P_Summary", URLEncoder.encode(
                        Tv_Des.getText().toString(), "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("P_Price", URLEncoder.encode(
                        get_str_price, "UTF-8")));
                // The currency posted is the stored code, not the listing's product currency.
                nameValuePairs.add(new BasicNameValuePair("P_Currency", URLEncoder.encode(
                        shared_currencylist_value, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("p_address", URLEncoder.encode(
                        get_str_address, "UTF-8")));
                // lat_long is filled by the load tasks, so the upload expects a load to have
                // finished first.
                nameValuePairs.add(new BasicNameValuePair("P_Address_LatLon", URLEncoder.encode(
                        lat_long, "UTF-8")));


                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);

                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                // Only a 200 reply is parsed; other codes return false.
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("jsono-------->", "" + jsono);
                    Response_Message = jsono.getString("status");
                    Log.e("Response--Msg------->", "" + Response_Message);
                    status = true;
                } else {
                    status = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // Only "successfully added" counts as success; any other parsed status shows the
                // failure toast.
                if (Response_Message.equals("successfully added")) {

                    progress.dismiss();

                    Toast.makeText(Edit_Item_Listed.this, getString(R.string.added_sucess), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(Edit_Item_Listed.this, getString(R.string.Failed_add), Toast.LENGTH_SHORT).show();
                    progress.dismiss();
                }
            } else {
                // A failed request only closes the progress dialog, with no message.
                progress.dismiss();
            }
            super.onPostExecute(result);

        }
    }


    /**
     * Posts one calendar range: the dates, the availability status, the amount and empty notes;
     * success closes the calendar dialog.
     */
    class Async_Task_calenter extends AsyncTask<Object, Void, Boolean> {
        private ProgressDialog progress = null;
        boolean status = false;
        String result;
        private StringBuilder s;
        StringBuilder sbr;
        private int status_code;
        String Url = "http://carrental.example/json/save_calendar";
        String Response_Message = "data";
        String s1;
        String s2;
        String s3;
        String s4;

        /**
         * Argument order is start date, end date, status and amount, stored as s1, s2, s3 and s4.
         */
        public Async_Task_calenter(String s, String r, String w, String d) {

            s2 = r;

            s1 = s;
            s3 = w;
            s4 = d;

        }

        @Override
        protected void onPreExecute() {
            progress = ProgressDialog.show(Edit_Item_Listed.this, null, getString(R.string.Saving_your_Calendar) + "!!!");
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {

            try {


                Log.e("Url-------->", "" + Url);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(Url);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
                // Dates are the yyyy-MM-dd strings from listener1.
                nameValuePairs.add(new BasicNameValuePair("home_date_from", URLEncoder.encode(
                        s1, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("home_date_to", URLEncoder.encode(
                        s2, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("productId", URLEncoder.encode(
                        p_id, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("status", URLEncoder.encode(
                        s3, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("amount", URLEncoder.encode(
                        s4, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("notes", URLEncoder.encode(
                        "", "UTF-8")));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);

                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("jsono-------->", "" + jsono);
                    // The reply's "msg" is read, but success depends only on a 200 status and
                    // parseable JSON.
                    Response_Message = jsono.getString("msg");
                    Log.e("Response--Msg------->", "" + Response_Message);
                    status = true;
                } else {
                    status = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On success the calendar closes, so the next opening reloads the month's colours.
            if (result) {


                progress.dismiss();

                dialogCaldroidFragment_start1.dismiss();

                super.onPostExecute(result);

            }
            progress.dismiss();

        }
    }


    /**
     * Loads the day states for one month and colours the open calendar: available dates green,
     * booked yellow and unavailable dark grey.
     */
    class Async_calenter extends AsyncTask<Object, Void, Boolean> {
        private ProgressDialog progress = null;
        boolean status = false;
        String result;
        private StringBuilder s;
        StringBuilder sbr;
        private int status_code;
        String Url = "http://carrental.example/json/calendar?productId=";
        String Response_Message = "data";
        /**
         * booked, available and unavailable hold the latest day's flags while the reply is read.
         */
        String pid, m, y, booked = "", available = "", unavailable = "";

        Date date = null;
        Date date1 = null;
        Date date2 = null;

        /**
         * Maps each parsed Date to its background drawable; Caldroid reads it in onPostExecute.
         */
        HashMap hm = new HashMap();


        public Async_calenter(String pid, String m, String s) {

            this.pid = pid;

            this.m = m;
            this.y = s;

        }

        @Override
        protected void onPreExecute() {
            progress = ProgressDialog.show(Edit_Item_Listed.this, null, getString(R.string.loading_your_Calendar) + "!!!");
            // The three date lists and the map are cleared so a month change does not keep the
            // previous month's dates.
            array_avail.clear();
            array_unavail.clear();
            array_book.clear();
            hm.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {

            try {
                // The product id, month and year are appended as query parameters.
                Url = Url + pid + "&month=" + m + "&year=" + y;
                Log.e("Url-------->", "" + Url);
                httpclient = new DefaultHttpClient();
                httpget = new HttpGet(Url);

                HttpResponse response = httpclient.execute(httpget);

                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    System.out.println("Response message--------------------------------->" + data);
                    Log.d("data-------->", "" + data);

                    // The whole body is parsed as JSON, so any text around the object makes this
                    // throw and the calendar stays uncoloured.
                    JSONObject jsono = new JSONObject(data);
                    JSONArray jarray = jsono.getJSONArray("Dates");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject json2 = jarray.getJSONObject(i);
                        available = json2.getString("available");
                        unavailable = json2.getString("unavailable");
                        booked = json2.getString("booked");
                        // A flag counts only when its value is exactly "Yes".
                        if (available != "" && available.equals("Yes")) {
                            array_avail.add(json2.getString("date"));
                        }
                        if (unavailable != "" && unavailable.equals("Yes")) {
                            array_unavail.add(json2.getString("date"));
                        }
                        if (booked != "" && booked.equals("Yes")) {
                            array_book.add(json2.getString("date"));
                        }
                    }
                    // Colours are put in the order available, booked, unavailable, so a date in
                    // more than one list keeps the last colour: a date both booked and unavailable
                    // shows dark grey.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                    for (int j = 0; j < array_avail.size(); j++) {
                        date = df.parse(array_avail.get(j));
                        ColorDrawable green = new ColorDrawable(Color.GREEN);
                        hm.put(date, green);
                    }
                    for (int k = 0; k < array_book.size(); k++) {
                        date1 = df.parse(array_book.get(k));
                        ColorDrawable green1 = new ColorDrawable(Color.YELLOW);
                        hm.put(date1, green1);
                    }
                    for (int l = 0; l < array_unavail.size(); l++) {
                        date2 = df.parse(array_unavail.get(l));
                        ColorDrawable green2 = new ColorDrawable(Color.DKGRAY);
                        hm.put(date2, green2);
                    }
                    status = true;

                } else {
                    status = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The colours are applied only after a successful load; the progress dialog closes in
            // every case.
            if (result) {


                progress.dismiss();


                super.onPostExecute(result);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                dialogCaldroidFragment_start1.setBackgroundDrawableForDates(hm);


                System.out.println(array_avail.size());
                System.out.println(array_unavail.size());
                System.out.println(array_book.size());

            }
            progress.dismiss();

        }
    }


    /**
     * Builds a new Caldroid dialog, attaches listener1, sets its arguments and a minimum date of
     * today, then shows it under CALDROID_DIALOG_FRAGMENT.
     */
    public void Calenter(Bundle savedInstanceState) {

        dialogCaldroidFragment_start1 = new CaldroidFragment();
        // The listener is attached before show so the creation and first month callbacks reach it.
        dialogCaldroidFragment_start1.setCaldroidListener(listener1);

        // If activity is recovered from rotation
        if (savedInstanceState != null) {
            dialogCaldroidFragment_start
                    .restoreDialogStatesFromKey(getSupportFragmentManager(),
                            savedInstanceState, DIALOG_CALDROID_SAVED_STATE,
                            CALDROID_DIALOG_FRAGMENT);
            Bundle args = dialogCaldroidFragment_start1.getArguments();
            if (args == null) {
                args = new Bundle();
                dialogCaldroidFragment_start1.setArguments(args);
            }
        } else {
            // Without saved state the dialog starts with empty arguments.
            Bundle args = new Bundle();

            dialogCaldroidFragment_start1.setArguments(args);
        }

        // Today is formatted as yyyy/MM/dd and parsed back, which drops the time of day, so the
        // minimum date is midnight and today stays selectable.
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        System.out.println("Current month => " + c.get(Calendar.MONTH));

        Date date_current = null;
        try {

            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
            String formattedDate = df.format(c.getTime());
            date_current = df
                    .parse(formattedDate);
            df.format(date_current);
        } catch (android.net.ParseException e1) {
            e1.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Dates before today cannot be picked.
        dialogCaldroidFragment_start1.setMinDate(date_current);

        // Show Caldroid Dialogs
        dialogCaldroidFragment_start1.show(getSupportFragmentManager(),
                CALDROID_DIALOG_FRAGMENT);

        // Redraws so the minimum date takes effect on the first view.
        dialogCaldroidFragment_start1.refreshView();


    }

    /**
     * Shared by several tasks, including the static ones; each task assigns them just before its
     * request.
     */
    static DefaultHttpClient httpclient;
    static HttpPost httppost;
    static HttpGet httpget;
    static HttpResponse response;

    public static class setText1 {

        /**
         * Sets the status button label to the PENDING string; the pay handler and the calendar row
         * read this label.
         */
        public static void setText1() {
            imageButton_share.setText(context.getString(R.string.PENDING));

        }
    }


    /**
     * Reloads the listing like Async_Edit_Product, then opens the amenities screen with the fresh
     * amt_list from onPostExecute, whatever the load result.
     */
    class Async_Edit_Product1 extends AsyncTask<Void, Void, Boolean> {
        /**
         * Uses the same URL as Async_Edit_Product, built when this task is constructed.
         */
        String url = "http://carrental.example/json/product_edit?p_id="
                + p_id + "&code=" + shared_currencylist_value;
        boolean status_empty = false;
        boolean status = false;
        int status1, count;

        @Override
        protected void onPreExecute() {
            progress = ProgressDialog.show(edit_Item_Listed, null, getString(R.string.updating_sucess));
            arraylist_image.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            try {
                Log.e("Edit_Product_Url----->", "" + url);
                System.out.println("-------------------------url--------------------------" + url);
                httpget = new HttpGet(url);
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httpget);

                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {


                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    com_stat = jsono.getString("hosting_commission_status");
                    pro_stat = jsono.getString("Product_status");
                    JSONArray jarray = jsono.getJSONArray("product");
                    System.out.println("----------------------jarray-----------" + jarray);
                    Log.e("Json_Array_product-------->", "" + jarray);

                    if (jarray.length() > 0) {
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject json1 = jarray.getJSONObject(i);

                            JSONArray moreDetails = json1.getJSONArray("image");

                            // Here the photo list is rebuilt only for a product that has images.
                            if (moreDetails.length() > 0) {
                                arraylist_image.clear();
                                for (int j = 0; j < moreDetails.length(); j++) {
                                    JSONObject json2 = moreDetails.getJSONObject(j);

                                    Edit_Image_Bean bean = new Edit_Image_Bean();
                                    bean.setImage(json2.getString("productImage"));
                                    bean.setId(json2.getString("imageId"));
                                    arraylist_image.add(bean);
                                    Log.e("arraylist_image-------->", "" + arraylist_image);

                                }
                            }
                            get_str_title = json1.getString("title");
                            get_str_description = json1.getString("description");
                            get_str_price = json1.getString("price");
                            get_str_address = json1.getString("address");
                            get_str_latitude = json1.getString("lat");
                            get_str_longitude = json1.getString("long");


                            get_str_perweek = json1.getString("perweek");
                            get_str_permonth = json1.getString("permonth");
                            get_str_currency = json1.getString("product_currency");
                            currency_symbol = json1.getString("currencySymbol");
                            get_str_amt_list = json1.getString("amt_list");
                            get_str_bed = json1.getString("bed");
                            get_str_bedroom = json1.getString("bedroom");
                            get_str_bathroom = json1.getString("bathroom");
                            get_str_min_stay = json1.getString("minimum_stay");
                            get_str_guest = json1.getString("guest");
                            get_str_list_type = json1.getString("list_type");
                            // Also reads home_type.
                            get_str_home_type = json1.getString("home_type");
                            pay_stat = json1.getString("status");

                            System.out.println("----------------------------get_str_bathroom--------" + get_str_bathroom);
                            System.out.println("----------------------------get_str_list_type--------" + get_str_list_type);
                            System.out.println("----------------------------get_str_home_type--------" + get_str_home_type);

                            System.out.println("----------------------------get_str_amt_list--------" + get_str_amt_list);
                            Log.e("====================================get_str_amt_list==================", get_str_amt_list);


                            get_str_other_note = json1.getString("other_thingnote");
                            get_str_house_rules = json1.getString("house_rules");
                            get_str_space = json1.getString("space");
                            get_str_cancellation_policy = json1.getString("cancellation_policy");
                            lat_long = get_str_latitude + "," + get_str_longitude;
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
            if (result) {
                if (status_empty) {


                    Log.e("array_image_size-------->", "" + arraylist_image.size());

                    if (!get_str_title.equals("")) {
                        Tv_Title.setText(get_str_title);
                    }
                    if (!get_str_description.equals("")) {
                        Tv_Des.setText(get_str_description);
                    }
                    if (!get_str_price.equals("")) {
                        // Shows the price without the currency symbol.
                        Tv_Price.setText(get_str_price);
                    }

                    if (!get_str_perweek.equals("")) {
                        Tv_Long_term_price.setText(getString(R.string.ON));
                    }

                    // No trim here, so only a single space counts as empty; for example "3,7"
                    // gives a count of 2.
                    if (get_str_amt_list.equalsIgnoreCase(" ")) {
                        get_str_amt_list = "";
                    }

                    if (!get_str_amt_list.equals("")) {
                        Str_Amt_Array = get_str_amt_list.split(",");

                        Tv_Ami.setText(String.valueOf(Str_Amt_Array.length));
                    }

                    if (!get_str_cancellation_policy.equals("")) {
                        Tv_Terms_value.setText(String.valueOf(get_str_cancellation_policy));
                    }


                    if (!get_str_currency.equals("")) {
                        Tv_Currency.setText(get_str_currency);
                    }

                    if (arraylist_image.size() == 0) {
                        viewPager.setVisibility(View.GONE);
                        Rl_image_empty.setVisibility(View.VISIBLE);
                        Tv_Photo_size.setText(arraylist_image.size() + " " + getString(R.string.Photos));
                    } else {
                        Rl_image_empty.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        if (arraylist_image.size() == 1)
                            Tv_Photo_size.setText(arraylist_image.size() + " " + getString(R.string.Photos));
                        else
                            Tv_Photo_size.setText(arraylist_image.size() + " " + getString(R.string.photos));


                        // Same label choice as Async_Edit_Product, made only when there is at
                        // least one photo.
                        if (com_stat.equals("Active")) {

                            imageButton_share.setText(pro_stat);
                        } else if (pay_stat.equals("Publish")) {
                            imageButton_share.setText(getString(R.string.Listed));

                        } else {
                            imageButton_share.setText(getString(R.string.List_Space));
                        }

                        ImageAdapter_Bitmap_Add_Listed pagerAdapter1 = new ImageAdapter_Bitmap_Add_Listed(
                                edit_Item_Listed, arraylist_image, p_id, "Edit_Item_Listed");
                        viewPager.setAdapter(pagerAdapter1);
                        pageindicator.setViewPager(viewPager);
                        pagerAdapter1.notifyDataSetChanged();


                    }
                    progress.dismiss();

                } else {
                    progress.dismiss();
                    alartmsg_no_data();
                }

            } else {
                // A failed load only closes the progress dialog, without the server error alert.
                progress.dismiss();

            }
            super.onPostExecute(result);
            // Runs after every load, so the amenities screen opens even when the request failed,
            // then with the last amt_list held in the static field.
            Intent int_ami = new Intent(Edit_Item_Listed.this, Optional_Detail_Amenities_new.class);
            int_ami.putExtra("OPTIONAL_DETAILS_PRO_ID_3", p_id);
            int_ami.putExtra("OPTIONAL_DETAILS_ami", get_str_amt_list);
            int_ami.putExtra("OPTIONAL_DETAILS_Calling_Type", "Edit_Item_Listed");
            startActivity(int_ami);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

    }


    /**
     * Reloads the listing without the status fields and, once done, starts Async_Listing1 to fetch
     * the option lists.
     */
    class Async_Edit_Product2 extends AsyncTask<Void, Void, Boolean> {
        String url = "http://carrental.example/json/product_edit?p_id="
                + p_id + "&code=" + shared_currencylist_value;
        boolean status_empty = false;
        boolean status = false;
        int status1, count;

        @Override
        protected void onPreExecute() {
            progress = ProgressDialog.show(edit_Item_Listed, null, getString(R.string.updating_sucess));
            arraylist_image.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            try {
                Log.e("Edit_Product_Url----->", "" + url);
                System.out.println("-------------------------url--------------------------" + url);
                httpget = new HttpGet(url);
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httpget);

                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {


                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    // This reply is not read for the commission or product status, so the action
                    // bar label is left unchanged.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    JSONArray jarray = jsono.getJSONArray("product");
                    System.out.println("----------------------jarray-----------" + jarray);
                    Log.e("Json_Array_product-------->", "" + jarray);

                    if (jarray.length() > 0) {
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject json1 = jarray.getJSONObject(i);

                            JSONArray moreDetails = json1.getJSONArray("image");

                            if (moreDetails.length() > 0) {
                                arraylist_image.clear();
                                for (int j = 0; j < moreDetails.length(); j++) {
                                    JSONObject json2 = moreDetails.getJSONObject(j);

                                    Edit_Image_Bean bean = new Edit_Image_Bean();
                                    bean.setImage(json2.getString("productImage"));
                                    bean.setId(json2.getString("imageId"));
                                    arraylist_image.add(bean);
                                    Log.e("arraylist_image-------->", "" + arraylist_image);

                                }
                            }
                            get_str_title = json1.getString("title");
                            get_str_description = json1.getString("description");
                            get_str_price = json1.getString("price");
                            get_str_address = json1.getString("address");
                            get_str_latitude = json1.getString("lat");
                            get_str_longitude = json1.getString("long");


                            get_str_perweek = json1.getString("perweek");
                            get_str_permonth = json1.getString("permonth");
                            get_str_currency = json1.getString("product_currency");
                            currency_symbol = json1.getString("currencySymbol");
                            get_str_amt_list = json1.getString("amt_list");
                            get_str_bed = json1.getString("bed");
                            get_str_min_stay = json1.getString("minimum_stay");
                            get_str_bedroom = json1.getString("bedroom");
                            get_str_bathroom = json1.getString("bathroom");
                            get_str_guest = json1.getString("guest");
                            get_str_list_type = json1.getString("list_type");
                            get_str_home_type = json1.getString("home_type");


                            System.out.println("----------------------------get_str_bathroom--------" + get_str_bathroom);
                            System.out.println("----------------------------get_str_list_type--------" + get_str_list_type);
                            System.out.println("----------------------------get_str_home_type--------" + get_str_home_type);


                            get_str_other_note = json1.getString("other_thingnote");
                            get_str_house_rules = json1.getString("house_rules");
                            get_str_space = json1.getString("space");
                            get_str_deposit = json1.getString("security_deposit");
                            get_str_cancellation_policy = json1.getString("cancellation_policy");
                            lat_long = get_str_latitude + "," + get_str_longitude;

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
            if (result) {
                if (status_empty) {


                    Log.e("array_image_size-------->", "" + arraylist_image.size());

                    if (!get_str_title.equals("")) {
                        Tv_Title.setText(get_str_title);
                    }
                    if (!get_str_description.equals("")) {
                        Tv_Des.setText(get_str_description);
                    }
                    if (!get_str_price.equals("")) {
                        Tv_Price.setText(currency_symbol + get_str_price);
                    }

                    if (!get_str_perweek.equals("")) {
                        Tv_Long_term_price.setText(getString(R.string.ON));
                    }


                    if (!get_str_amt_list.equals("")) {
                        Str_Amt_Array = get_str_amt_list.split(",");
                        Tv_Ami.setText(String.valueOf(Str_Amt_Array.length));
                    }

                    if (!get_str_cancellation_policy.equals("")) {
                        Tv_Terms_value.setText(String.valueOf(get_str_cancellation_policy));
                    }


                    if (!get_str_currency.equals("")) {
                        Tv_Currency.setText(get_str_currency);
                    }

                    if (arraylist_image.size() == 0) {
                        viewPager.setVisibility(View.GONE);
                        Rl_image_empty.setVisibility(View.VISIBLE);
                        Tv_Photo_size.setText(arraylist_image.size() + " " + getString(R.string.photos));
                    } else {
                        Rl_image_empty.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        if (arraylist_image.size() == 1)
                            Tv_Photo_size.setText(arraylist_image.size() + " " + getString(R.string.Photos));
                        else
                            Tv_Photo_size.setText(arraylist_image.size() + " " + getString(R.string.photos));

                        ImageAdapter_Bitmap_Add_Listed pagerAdapter1 = new ImageAdapter_Bitmap_Add_Listed(
                                edit_Item_Listed, arraylist_image, p_id, "Edit_Item_Listed");
                        viewPager.setAdapter(pagerAdapter1);
                        pageindicator.setViewPager(viewPager);
                        pagerAdapter1.notifyDataSetChanged();


                    }
                    progress.dismiss();

                } else {
                    progress.dismiss();
                    alartmsg_no_data();
                }

            } else {
                progress.dismiss();
                alartmsg_no_data();

            }
            super.onPostExecute(result);
            // Chained after the load, whatever its result, so the option lists are fetched after
            // the listing.
            Async_Listing1 async_Property1 = new Async_Listing1();
            async_Property1.execute();
        }

    }


    /**
     * Reads results for request codes 0 (title), 1 (pricing) and 2 (mileage), each only when the
     * result is RESULT_OK and data is not null; other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // See which child activity is calling us back.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The summary is stored but only the title view is updated here.
                    get_str_title = data.getStringExtra("title");
                    get_str_description = data.getStringExtra("summary");
                    System.out.println("==onActivityResult======>" + get_str_title);
                    Tv_Title.setText(get_str_title);
                }
            }
        }
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Every pricing field is replaced, so an extra the pricing screen did not send
                    // becomes null.
                    get_str_price = data.getStringExtra("day_price");
                    get_str_perweek = data.getStringExtra("week_price");
                    get_str_permonth = data.getStringExtra("month_price");
                    get_str_currency = data.getStringExtra("currency");
                    currency_symbol = data.getStringExtra("currency_sym");
                    str_instant_booking = data.getStringExtra("instantbook");
                    System.out.println("==requestCode===" + "=" + str_instant_booking);
                    // Shown with the symbol in front, in the same format as after a load.
                    Tv_Price.setText(currency_symbol + get_str_price);

                }
            }
        }
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The mileage values are kept for the next opening of Mileage_Pricing, and the
                    // daily limit is also saved under "ad_miles".
                    str_mileage_limit_day = data.getStringExtra("day_miles");
                    str_mileage_limit_week = data.getStringExtra("week_miles");
                    str_mileage_limit_moth = data.getStringExtra("month_miles");
                    Mileage = data.getStringExtra("key_mileage");
                    str_extra_fee = data.getStringExtra("extra_fee");
                    currency_symbol = data.getStringExtra("currency_sym");
                    str_max_coverage_km = data.getStringExtra("maximum_coverage_km");
                    str_price_at_location = data.getStringExtra("price_location");
                    editor.putString("ad_miles", str_mileage_limit_day);
                    editor.commit();

                }
            }
        }
    }
}
