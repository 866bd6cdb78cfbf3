/*
 * Shows one rental car listing. onCreate reads the signed-in user from the "Renters" preferences
 * and the listing id and caller type from the launching intent, wires the views, then starts
 * Async_Discover_Sub_Detail if a network is up. That task downloads the listing as JSON on a
 * worker thread and fills this activity's fields and lists. Its onPostExecute binds them to the
 * image slider, reviews, amenities, similar listings, price, mileage and map. The click handlers
 * read the same fields to start the booking, host, review, pricing and rules screens, so before
 * the task finishes they see only empty or null values.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralsafen.airbnbv2.app.widgets.ExpandableHeightListView;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nispok.snackbar.Snackbar;
import com.melberel.adapter.Amenities_Adapter_View;
import com.melberel.adapter.Amenities_Recycler_View_Adapter;
import com.melberel.adapter.Details_Airport_Adapter;
import com.melberel.adapter.Discover_Sub_Detail_Adapter;
import com.melberel.adapter.Review_Adapter;
import com.melberel.adapter.Similar_Homes_Adapter;
import com.melberel.db.DBHelper_Aminities;
import com.melberel.iconstant.ShakeDetector;
import com.melberel.loader.CircularImageView;
import com.beltelin.Airport;
import com.beltelin.Amenities_Bean_new;
import com.beltelin.Detail_dynamic_bean;
import com.beltelin.Discover_Sub_Detatils_Bean;
import com.beltelin.Review_new_bean;
import com.beltelin.SimilarHomes_Bean;
import com.roomorama.caldroid.CaldroidFragment;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener: init registers the mileage, price, amenities, delivery and
 * policy views with this, and onClick picks the screen to open by view id. The slider click
 * callback is implemented with an empty body, so tapping an image in the slider does nothing.
 */
public class Discover_Sub_detail_new extends ActionBarActivity implements BaseSliderView.OnSliderClickListener, View.OnClickListener {
    /**
     * Request code handed to the Play services error dialog in
     * showGooglePlayServicesAvailabilityErrorDialog; it comes back with the activity result when
     * the user returns from that dialog's recovery flow.
     */
    static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
    private ShakeDetector mShakeDetector;
    private Sensor mAccelerometer;
    private SensorManager mSensorManager;

    TextView Tv_Price, Tv_addr, Tv_name, Tv_title, Tv_Calender, Tv_car_make, Tv_car_model, Tv_accom, Tv_Book, Tv_Contact_Host, Tv_min_stay, Tv_bathroom, Tv_bed, Tv_bed_header, Tv_bedroom_header, Tv_desc,
            Tv_cal_pol, Tv_house_rule, Tv_security_pol, Tv_insurance, Tv_price, Tv_other_things_value,
            Tv_date_arrive_listv, Tv_date_depart_listv,
            Tv_car_type, Tv_trans, Tv_listing_year, Tv_mileage;
    View Tv_bathroom_View, Tv_bed_View, Tv_bedroom_View, Tv_house_rule11;
    TextView tv_label, tv_day_miles, tv_day_price, tv_mileage, tv_week_miles, tv_week_price, tv_month_price, tv_house_rules_view, tv_house_rules_view1, tv_other_things, tv_price_view, tv_review;
    View view_car, view_house_rules, view_house_rules1, view_house_rules2, view_insurance, view_price;
    ImageView img_back1, image_share_icons, Iv_Fave, Iv_Fave_Red, Iv_Refresh, Iv_no_image, car_tpye_image;
    ExpandableHeightListView room_ListView;
    /**
     * Listing fields are filled only by doInBackground from the JSON response and stay null until
     * then. The click handlers copy them into intent extras unchanged, so a tap before loading
     * finishes passes nulls on to the next screen.
     */
    String Key, Email, state, address, latitude, longitude, home_type_image, host_id, bedrooms, beds, bathrooms, price, title, accommodates, sec_policy, minimum_stay, cancellation, house_rules,
            house_rules1, house_rules2, post_code, host_lat, host_lng, price_weekly, price_monthly, rental_id, City_Id, City_Name, member_since, desc, user_about, google_verifi, id_verifi,
            wishlist_id, fave, share, list_name, hostname, host_about;
    /**
     * These start as empty strings, so the equals calls and string joins in the click handlers
     * work even before the task runs. Name comes from the preferences, and an empty Name is what
     * sends share and booking taps to the sign-in screen instead.
     */
    String Name = "", Id = "", city = "", country = "", home_type = "", space = "", otherthings = "", insurance = "";

    Date un_date = null;
    Date date_start1;
    /**
     * Every review from the response's product_review array, in response order. The rating bar and
     * the "Read all reviews" text both hand this whole list to New_review_page.
     */
    private ArrayList<Review_new_bean> user_arraylist = new ArrayList<>();
    private ArrayList<Review_new_bean> user_arraylist_first_position = new ArrayList<>();
    /**
     * Key, name and value rows from the response's listing_json array. The car details link opens
     * New_listing_ only when this list is non-empty; otherwise it shows an alert.
     */
    ArrayList<Detail_dynamic_bean> array_dynamic = new ArrayList<>();

    RelativeLayout Rl_All, Rl_Book, Rl_No_Internet, Rl_Price_view, review_all_layouts_container, rel_no_reviewss, rel_simmilar_listings, re_close_btn;
    HashMap un_hm = new HashMap<>();
    HashMap<String, String> hashMap = new HashMap<>();
    /**
     * Start_Date and End_Date are built as comma-separated lists from Booking_dates and passed to
     * the booking screen. host_email is compared with the user's Email to block booking one's own
     * car, and host_currency_symbol is put in front of every price shown.
     */
    String str_date, host_email = "", host_currency_symbol = "", p_select_start = "", Start_Date = "", End_Date = "", formattedStartDate = null, formattedEndDate = null;

    RatingBar Ratingss_all, rating_new, rating_over_all;
    public CaldroidFragment dialogCaldroidFragment_start1;
    CaldroidFragment dialogCaldroidFragment_end;
    private CaldroidFragment dialogCaldroidFragment_start;
    Bundle savedInstanceState1;
    String str_date_arrive = "", str_date_depart = "", str_location = "";
    /**
     * Dates parsed from the response's unavailable array (array_avail) and from its avalible_list
     * array (array_some_time_available). Both lists go to Discover_Booking, and each is cleared
     * only when the new response has at least one entry.
     */
    private ArrayList<Date> array_avail = new ArrayList<>();
    private ArrayList<Date> array_some_time_available = new ArrayList<>();
    /**
     * property_active holds the response's status string. "Deleted" always hides the page, and
     * "Inactive" hides it unless the caller is "Edit_Item_Listed". mileages_in is the unit label
     * for distances, taken from the response's mileage_in.
     */
    String property_active = "", mileages_in = "";
    Amenities_Adapter_View adapter_animities;
    /**
     * Each amenities block and the similar-listings block overwrites this flag, so after parsing
     * it reflects only the last block that ran, the full amenities list.
     */
    boolean amtstatus = false;
    String shared_currencylist_value, shared_aminitieslist;
    Review_Adapter review_adpater;
    Boolean review_stat;
    boolean isTextViewClicked = false;
    TextView txt_over_all_reviews, txt_v_load_more, txt_v_dynamic_listing, txt_v_no_of_rating;
    RelativeLayout whole_layout;
    ColorDrawable colorDrawable = new ColorDrawable();
    /**
     * Shared scratch value. onPostExecute parses first the single review's rating and then the
     * overall rating into it, so it ends up holding whichever it parsed last.
     */
    float no_of_rating = 0;
    private SliderLayout mDemoSlider;
    /**
     * arrayList is refilled twice per load: first with image beans, then, if Booking_dates is
     * non-empty, cleared and refilled with date beans. arrayList1 receives only the image beans,
     * so the booking handlers read the first picture from it.
     */
    ArrayList<Discover_Sub_Detatils_Bean> arrayList = new ArrayList<>();
    ArrayList<Discover_Sub_Detatils_Bean> arrayList1 = new ArrayList<>();
    /**
     * Full image URLs for the slider, built from a fixed server prefix plus each image name. An
     * empty list hides the slider and shows the no-image view instead.
     */
    ArrayList<String> arrayList_images = new ArrayList<>();
    /**
     * Three views of the response's list_details: arraylist holds the first four entries,
     * arraylist_temp_new holds entries from index 4 onward, and arraylist_new holds all entries.
     * The amenities strip and View_Amenities use arraylist_new.
     */
    ArrayList<Amenities_Bean_new> arraylist_temp_new = new ArrayList<>();
    ArrayList<Amenities_Bean_new> arraylist = new ArrayList<>();
    ArrayList<Amenities_Bean_new> arraylist_new = new ArrayList<>();
    /**
     * Similar listings from the response's similarList, shown in the horizontal h_listview1 strip;
     * the strip is hidden when this list is empty.
     */
    ArrayList<SimilarHomes_Bean> arralist_similar_homes = new ArrayList<>();
    /**
     * Static, so one list is shared by every instance of this activity. The airport entries are
     * passed to the booking and delivery screens. The list is cleared only when a response carries
     * a non-empty airport_prices array, so an empty array leaves the earlier contents in place.
     */
    static ArrayList<Airport> arrayList_airport1 = new ArrayList<>();

    String hostimg = "noimage", loginUser_image_Type, host_user_image, host_user_image_bundle, host_address_image;
    TextSliderView textSliderView;
    Async_Discover_Sub_Detail async_Discover_Sub_Detail;
    ImageView img_v_all_profile, thunder;
    TextView txt_v_all_name, txt_v_all_date, txt_v_all_descriptionss, txt_deliver_loaction, txt_delivery_for_your_location, txt_description, txt_maximum_coverage_km, tv_insurance_fee, txt_vv_car_rules;
    RecyclerView h_listview1;
    RecyclerView amenities_list;
    ListView listview;
    Button Btn_book, btn_view_abt_host, button_detail_description, btn_all_aminities;
    CircleImageView Btn_More_About_Host;
    Button img_calcel;
    Discover_Sub_Detail_Adapter adapter;
    Details_Airport_Adapter adapter1;
    Similar_Homes_Adapter similar_homes_adapter;
    Amenities_Recycler_View_Adapter amenity_recycle_adapter;
    /**
     * Static pointer to the most recently created instance, assigned in onCreate before the loader
     * is built around it.
     */
    public static Discover_Sub_detail_new sub_Details;
    private DBHelper_Aminities helper;
    private GoogleMap googleMap;
    Context ctxx;
    ActionBar actionBar;
    CircularImageView Iv_profile;
    BroadcastReceiver updateUIReciver;
    /**
     * Static preferences handle, reassigned both in onCreate and whenever the broadcast receiver
     * fires.
     */
    private static SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Static loader dialog, recreated in each onCreate for that instance. It is shown in
     * onPreExecute and dismissed on every path through onPostExecute.
     */
    static Common_Loader custom_common_loader;
    TextView tv_policy;
    /**
     * Filled from the response and forwarded as extras: the delivery price, coverage limit,
     * instant-book flag, extra fee, calendar flag, day, week and month mileage limits and prices,
     * plus the host verification flags.
     */
    String Key_Pro_List_Type = "", insurance_type = "", str_delivery_your_location = "", str_maximum_coverage = "", instant_book = "", str_extra_fee = "", str_listing_calendar = "", str_milge_limit_day = "",
            str_milge_limit_week = "", str_milge_limit_month = "", str_weekly_price = "", str_monthly_price = "", email_verifi, phone_no_verifi, facebook_verifi;
    final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
    String start_date = "", end_date = "", user_id = "";

    TextView txt_view_all_amenities;

    /**
     * The initial value of feed_back is overwritten in onCreate by the preference value, whose
     * default is 0; band_width_mode likewise defaults to 0.
     */
    int band_width_mode, feed_back = 1;

    /**
     * Replaced in onCreate by the caller's extra. "Popular_page" makes every back action open
     * Fregment_Homepage before finishing, and "Edit_Item_Listed" makes onPostExecute show the
     * listing even when its status is "Inactive".
     */
    String Key_Calling_Type = "data";

    /**
     * Raw count and average rating strings from the response, used for the summary rating bars and
     * the review count text.
     */
    String str_no_of_reviews = "", str_review_rating = "";

    /**
     * Fields of the first review, shown in the single-review card above the "Read all reviews"
     * link.
     */
    String str_user_iamge = "";
    String str_first_name = "";
    String str_rating = "";
    String str_description = "";

    ProgressBar bar;
    ConnectionDetector cd;
    /**
     * HTTP objects assigned by doInBackground on the worker thread; they are kept as fields rather
     * than locals.
     */
    HttpClient httpclient;
    HttpGet httpget;
    HttpPost httppost;
    HttpResponse response;
    Spinner spin_guest;
    private SQLiteDatabase sql_db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover__sub_detail_new);
        // Placeholder only; init replaces this with the slider declared in the layout.
        mDemoSlider = new SliderLayout(this);
        sub_Details = this;
        // Built after sub_Details is set, so the loader is bound to this instance.
        custom_common_loader = new Common_Loader(sub_Details);
        savedInstanceState1 = savedInstanceState;
        helper = new DBHelper_Aminities(this);
        ctxx = getApplicationContext();
        preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();
        Email = preferences.getString("UserEmail", "");
        Key = preferences.getString("Key", "");
        Name = preferences.getString("UserName_f", "");
        shared_currencylist_value = preferences.getString("currency_valuw", "");
        shared_aminitieslist = preferences.getString("aminities", "");
        band_width_mode = preferences.getInt("bandwidth", 0);
        // Defaults of 0 apply when the keys are absent from the "Renters" file.
        feed_back = preferences.getInt("feed_back_value", 0);

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        Log.e("band_width_mode-in-sub_discover------>", "" + band_width_mode);
        Log.e("feed_back--->", "" + feed_back);
        Log.e("key--->", "" + Key);
        Log.e("Email--->", "" + Email);
        Log.e("shared_aminitieslist--->", "" + shared_aminitieslist);
        Log.e("shared_currencylist_value--->", "" + shared_currencylist_value);
        // A blank currency becomes "EUR" before it is put into the task's URL as the code
        // parameter. For example, "  " trims to length 0 and becomes "EUR".
        if (shared_currencylist_value.trim().length() <= 0) {
            shared_currencylist_value = "EUR";
        }

        // The listing id, city, caller type, list type, requested start and end dates and address
        // come from the launching intent. str_location starts as the caller's ADDRESS but is
        // overwritten by car_address once the response is parsed.
        Bundle bundle = getIntent().getExtras();

        Id = bundle.getString("Key_Id_Dis");

        City_Id = bundle.getString("Key_City_Id");
        City_Name = bundle.getString("Key_City_Name_Dis");
        Key_Calling_Type = bundle.getString("Key_Calling_Type");
        Key_Pro_List_Type = bundle.getString("Key_Pro_List_Type");
        start_date = bundle.getString("Start_date");
        str_location = bundle.getString("ADDRESS");
        end_date = bundle.getString("End_date");
        System.out.println("value" + start_date + " " + end_date);
        // A missing list type becomes "data", so the equals("Inactive") checks in the book
        // handlers always have a non-null receiver.
        if (Key_Pro_List_Type == null || Key_Pro_List_Type.isEmpty()) {
            Key_Pro_List_Type = "data";
        }
        Log.e("Sub-Discover-Id-------->", "" + Id);
        Log.e("Sub-Discover-City_Id-------->", "" + City_Id);
        Log.e("Sub-Discover-City_Name-------->", "" + City_Name);
        Log.e("Sub-Discover-Key_Calling_Type---->", "" + Key_Calling_Type);
        Log.e("Sub-Discover-Key_Key_Pro_List_Typee----->", "" + Key_Pro_List_Type);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.casperon.airbnbv2.app.service");
        // Reloads the user settings whenever the service broadcasts a change
        updateUIReciver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
                editor = preferences.edit();
                Email = preferences.getString("UserEmail", "");
                Key = preferences.getString("Key", "");
                Name = preferences.getString("UserName_f", "");
                shared_currencylist_value = preferences.getString("currency_valuw", "");
                shared_aminitieslist = preferences.getString("aminities", "");
                band_width_mode = preferences.getInt("bandwidth", 0);
                feed_back = preferences.getInt("feed_back_value", 0);

                Log.e("shared_Email-sub_detail_service----------->", "" + Email);

                if (shared_currencylist_value.trim().length() <= 0) {
                    // In this receiver a blank currency falls back to "PHP", while onCreate falls
                    // back to "EUR".
                    shared_currencylist_value = "PHP";
                }
            }
        };
        // Registered with the filter built above, so only broadcasts with that one action reach
        // onReceive.
        this.registerReceiver(updateUIReciver, intentFilter);

        /*********** Call Initialize method *********/
        init();

        /*********** Actionbar Menu customize method *********/
        Actionbar_Menu();

        // Call sub details api
        if (isConnectingToInternet()) {
            // The listing is fetched only when a network is up. Offline, no task runs and the page
            // keeps the hidden sections set by init, with no loader or alert shown.
            async_Discover_Sub_Detail = new Async_Discover_Sub_Detail();
            async_Discover_Sub_Detail.execute();
        }
        rating_over_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full review list. Tapped before loading finishes, it passes an empty
                // list.
                Intent intent_view_arting = new Intent(Discover_Sub_detail_new.this, New_review_page.class);
                intent_view_arting.putExtra("Review", user_arraylist);
                startActivity(intent_view_arting);
            }
        });
        txt_over_all_reviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_view_arting = new Intent(Discover_Sub_detail_new.this, New_review_page.class);
                intent_view_arting.putExtra("Review", user_arraylist);
                startActivity(intent_view_arting);
            }
        });
        //detail page description
        txt_v_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the full description text to About_the_Listing; the link is made visible
                // only when the description runs past two lines.
                Intent intent_des = new Intent(Discover_Sub_detail_new.this, About_the_Listing.class);
                intent_des.putExtra("DESCRIPTIONS", desc);
                startActivity(intent_des);
            }
        });
        img_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same back rule as onOptionsItemSelected and onKeyDown: a "Popular_page" caller
                // gets the home screen restarted before this one finishes; every other caller just
                // finishes with the left-right animation.
                if (Key_Calling_Type.equals("Popular_page")) {
                    Intent data = new Intent(Discover_Sub_detail_new.this, Fregment_Homepage.class);
                    startActivity(data);
                    finish();
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                } else {
                    finish();
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }

            }
        });
        image_share_icons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-out users (empty Name) go to sign-in. Signed-in users share the
                // response's url value as plain text; before loading finishes that value is still
                // null.
                if (!Name.equals("")) {
                    String share = Discover_Sub_detail_new.this.share;
                    Log.e("Share_Content--------->", share);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Rent A Car");
                    i.putExtra(Intent.EXTRA_TEXT, share);
                    startActivity(Intent.createChooser(i, "Share with"));
                } else {
                    Intent intlogin = new Intent(Discover_Sub_detail_new.this, SignUp_SignIn.class);
                    intlogin.putExtra("Login_Callling", "Other");
                    startActivity(intlogin);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        });

        Rl_Book.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in a fixed order: network, then own listing, then sign-in,
                        // then the caller's list type. The host check comes first, and host_email
                        // is "" until the response arrives, so a signed-out user (Email also "")
                        // gets the own-property alert rather than the sign-in screen.
                        if (isConnectingToInternet()) {
                            Log.e("Host Email----->", host_email);
                            Log.e("user Email----->", Email);
                            if (host_email.equals(Email)) {
                                Alert(getResources().getString(R.string.Same_User), getResources().getString(R.string.own_property));
                            } else if (Name.equals("")) {
                                Intent intlogin = new Intent(Discover_Sub_detail_new.this, SignUp_SignIn.class);
                                intlogin.putExtra("Login_Callling", "Other");
                                startActivity(intlogin);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            } else {
                                Log.e("Sub-Discover-Id----->", "" + Id);
                                Log.e("Sub-Discover-country----->", country + " " + city);
                                Log.e("Sub-Discover-home_typ----->", "" + home_type);
                                Log.e("Sub-Discover-Start_Date---->", "" + Start_Date);
                                Log.e("Sub-Discover-End_Date----->", "" + End_Date);
                                Log.e("Sub-Discover-Calling_Type---->", "" + Key_Calling_Type);
                                Log.e("Sub-Discover-Key_Pro_List_Type----->", "" + Key_Pro_List_Type);
                                System.out.println("value" + start_date + " " + end_date);
                                System.out.println("value" + start_date + " " + end_date);
                                Log.e("activity_calling------>",start_date+" "+end_date);
                                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                                // "Inactive" here is the list type passed by the caller, not the
                                // status string from the response.
                                if (Key_Pro_List_Type.equals("Inactive")) {
                                    Alert("Oops!", getResources().getString(R.string.This_property_inactive));
                                } else {

                                    // Everything the booking screen needs is copied from fields
                                    // set by doInBackground and onPostExecute, including the
                                    // latitude and longitude copied into host_lat and host_lng.
                                    Intent int_booking = new Intent(Discover_Sub_detail_new.this, Discover_Booking.class);
                                    int_booking.putExtra("INTENT_BOOK_P_ID", Id);
                                    // Uses the first image bean from arrayList1. When the response
                                    // had no images, arrayList1 is empty and the literal
                                    // "No_Image" is sent instead.
                                    if (!arrayList1.isEmpty() && arrayList1.get(0).getProduct_Image()!=null && !arrayList1.get(0).getProduct_Image().toString().isEmpty()){
                                        int_booking.putExtra("INTENT_BOOK_P_IMAGE", arrayList1.get(0).getProduct_Image().toString());
                                        System.out.println("-------true--11-------->"+arrayList1.get(0).getProduct_Image().toString());
                                    }else {
                                        System.out.println("--------false---00------>");
                                        int_booking.putExtra("INTENT_BOOK_P_IMAGE", "No_Image");
                                    }

                                    int_booking.putExtra("HOSTNAME",hostname);
                                    int_booking.putExtra("LISTING_CALENDAR",str_listing_calendar);
                                    int_booking.putExtra("INTENT_INSURANCE_STATUS",insurance_type);
                                    int_booking.putExtra("INTENT_BOOK_MY_TITLE", title);
                                    // Joined with a single space, e.g. country K and city C give
                                    // "K C".
                                    int_booking.putExtra("INTENT_BOOK_P_LOACTION", country + " " + city);
                                    int_booking.putExtra("INTENT_CURRENCY_SYMBOL", host_currency_symbol);
                                    int_booking.putExtra("INTENT_DELIVERY_LOCATION",str_delivery_your_location);
                                    int_booking.putExtra("INTENT_Rental_Id", rental_id);
                                    int_booking.putExtra("MILEAGE_In", mileages_in);
                                    int_booking.putExtra("INTENT_Airpport_Address", arrayList_airport1);
                                    System.out.println("=======arrayList_airport1======="+arrayList_airport1.size());
                                    int_booking.putExtra("INTENT_BOOK_LOACTION", str_location);
                                    System.out.println("==========str_location================>"+str_location);
                                    int_booking.putExtra("INTENT_BOOK_P_HOME_TYPE", home_type);
                                    // Comma-joined lists with a trailing comma, e.g. check-ins A
                                    // and C give "A,C,"; both stay empty strings when there are no
                                    // bookings.
                                    int_booking.putExtra("INTENT_BOOK_P_START_DATE", Start_Date);
                                    int_booking.putExtra("INTENT_BOOK_P_END_DATE", End_Date);
                                    int_booking.putExtra("INTENT_BOOK_AVAIL", array_avail);
                                    int_booking.putExtra("SOME_TIME_CAL", array_some_time_available);
                                    int_booking.putExtra("start_date", start_date);
                                    int_booking.putExtra("Intent_coverage_limit", str_maximum_coverage);
                                    int_booking.putExtra("Intent_instant_book", instant_book);
                                    int_booking.putExtra("Intent_latitude", host_lat);
                                    int_booking.putExtra("Intent_longitude", host_lng);
                                    System.out.println("Intent_latitude"+host_lat);
                                    System.out.println("Intent_lng"+host_lng);
                                    int_booking.putExtra("end_date", end_date);
                                    int_booking.putExtra("INTENT_BOOK_P_ACCC", accommodates);
                                    int_booking.putExtra("INTENT_BOOK_Calling_Type", Key_Calling_Type);
                                    int_booking.putExtra("INTENT_BOOK_USER_ID", user_id);
                                    int_booking.putExtra("INTENT_MINIMUM_STAY", minimum_stay);
                                    startActivity(int_booking);
                                    overridePendingTransition(R.anim.enter, R.anim.exit);

                                }
                            }

                        } else {
                            Alert("Internet not Available", "Please check yout intenert connection.");

                        }

                    }


                }
        );

        // Same check order and the same extras as the footer layout handler. Here the inactive
        // case and the offline case show a snackbar instead of a dialog.
        Btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Log.e("Host Email----->", host_email);
                    Log.e("user Email----->", Email);
                    if (host_email.equals(Email)) {
                        Alert(getResources().getString(R.string.Same_User), getResources().getString(R.string.own_property));
                    } else if (Name.equals("")) {
                        Intent intlogin = new Intent(Discover_Sub_detail_new.this, SignUp_SignIn.class);
                        intlogin.putExtra("Login_Callling", "Other");
                        startActivity(intlogin);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    } else {
                        Log.e("Sub-Discover-Id----->", "" + Id);
                        Log.e("Sub-Discover-country----->", country + " " + city);
                        Log.e("Sub-Discover-home_typ----->", "" + home_type);
                        Log.e("Sub-Discover-Start_Date---->", "" + Start_Date);
                        Log.e("Sub-Discover-End_Date----->", "" + End_Date);
                        Log.e("Sub-Discover-Calling_Type---->", "" + Key_Calling_Type);
                        Log.e("Sub-Discover-Key_Pro_List_Type----->", "" + Key_Pro_List_Type);
                        System.out.println("value" + start_date + " " + end_date);
                        System.out.println("value" + start_date + " " + end_date);
                        Log.e("activity_calling------>",start_date+" "+end_date);
                        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                        if (Key_Pro_List_Type.equals("Inactive")) {

                            Snackbar.with(getApplicationContext())
                                    .text(getResources().getString(R.string.This_property_inactive))
                                    .color(getResources().getColor(R.color.app_color))
                                    .textColor(getResources().getColor(R.color.white)) // text Color
                                    .textTypeface(type) // Typeface
                                    .swipeToDismiss(true)
                                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                                    .show(Discover_Sub_detail_new.this);
                        } else {

                            Intent int_booking = new Intent(Discover_Sub_detail_new.this, Discover_Booking.class);
                            int_booking.putExtra("INTENT_BOOK_P_ID", Id);
                            if (!arrayList1.isEmpty() && arrayList1.get(0).getProduct_Image()!=null && !arrayList1.get(0).getProduct_Image().toString().isEmpty()){
                                int_booking.putExtra("INTENT_BOOK_P_IMAGE", arrayList1.get(0).getProduct_Image().toString());
                                System.out.println("-------true--11-------->"+arrayList1.get(0).getProduct_Image().toString());
                            }else {
                                System.out.println("--------false---00------>");
                                int_booking.putExtra("INTENT_BOOK_P_IMAGE", "No_Image");
                            }
                            int_booking.putExtra("HOSTNAME",hostname);
                            int_booking.putExtra("LISTING_CALENDAR",str_listing_calendar);
                            int_booking.putExtra("INTENT_INSURANCE_STATUS",insurance_type);
                            int_booking.putExtra("INTENT_BOOK_MY_TITLE", title);
                            int_booking.putExtra("INTENT_BOOK_P_LOACTION", country + " " + city);
                            int_booking.putExtra("INTENT_CURRENCY_SYMBOL", host_currency_symbol);
                            int_booking.putExtra("INTENT_DELIVERY_LOCATION", str_delivery_your_location);
                            int_booking.putExtra("INTENT_Rental_Id", rental_id);
                            int_booking.putExtra("MILEAGE_In", mileages_in);
                            int_booking.putExtra("INTENT_Airpport_Address", arrayList_airport1);
                            System.out.println("=======arrayList_airport1======="+arrayList_airport1.size());
                            int_booking.putExtra("INTENT_BOOK_LOACTION", str_location);
                            System.out.println("==========str_location================>"+str_location);
                            int_booking.putExtra("INTENT_BOOK_P_HOME_TYPE",home_type);
                            int_booking.putExtra("INTENT_BOOK_P_START_DATE", Start_Date);
                            int_booking.putExtra("INTENT_BOOK_P_END_DATE", End_Date);
                            int_booking.putExtra("INTENT_BOOK_AVAIL", array_avail);
                            int_booking.putExtra("SOME_TIME_CAL", array_some_time_available);
                            int_booking.putExtra("start_date", start_date);
                            int_booking.putExtra("Intent_coverage_limit", str_maximum_coverage);
                            int_booking.putExtra("Intent_instant_book", instant_book);
                            int_booking.putExtra("Intent_latitude", host_lat);
                            int_booking.putExtra("Intent_longitude", host_lng);
                            System.out.println("Intent_latitude"+host_lat);
                            System.out.println("Intent_lng"+host_lng);
                            int_booking.putExtra("end_date", end_date);
                            int_booking.putExtra("INTENT_BOOK_P_ACCC", accommodates);
                            int_booking.putExtra("INTENT_BOOK_Calling_Type", Key_Calling_Type);
                            int_booking.putExtra("INTENT_BOOK_USER_ID", user_id);
                            int_booking.putExtra("INTENT_MINIMUM_STAY", minimum_stay);
                            startActivity(int_booking);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    }

                } else {

                    // Shown when no network is available, using the regular font with the app
                    // colour background.
                    Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.currently_offline))
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white)) // text Color
                            .textTypeface(type) // Typeface
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show(Discover_Sub_detail_new.this);
                }
            }


        });
        Btn_More_About_Host.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("email_verifi--sub_discover---------->", "" + email_verifi);
                Log.e("phone_no_verifi-sub_discover----------->", "" + phone_no_verifi);
                Log.e("facebook_verifi-sub_discover----------->", "" + facebook_verifi);
                Log.e("google_verifi-sub_discover----------->", "" + google_verifi);

                // Opens the host profile with the host fields and the verification flags read from
                // the response; the ids and coordinates are the listing's own.
                Intent int_sub_dis = new Intent(Discover_Sub_detail_new.this, Host_Details_Sub_details_discover.class);
                int_sub_dis.putExtra("INTENT_About_P_Id", Id);
                int_sub_dis.putExtra("INTENT_About_P_City_Id", city);
                int_sub_dis.putExtra("INTENT_About_P_City_Name", City_Name);
                int_sub_dis.putExtra("INTENT_About_P_Host_Email", host_email);
                int_sub_dis.putExtra("INTENT_About_P_Host_Address", host_address_image);
                int_sub_dis.putExtra("INTENT_About_P_LOACTION", country + " " + city);
                int_sub_dis.putExtra("INTENT_About_P_About_des", host_about);
                int_sub_dis.putExtra("INTENT_About_P_About_host_name", hostname);
                int_sub_dis.putExtra("INTENT_About_P_About_member_since", member_since);
                int_sub_dis.putExtra("INTENT_About_P_About_user_image", host_user_image_bundle);
                int_sub_dis.putExtra("INTENT_About_P_latitude", latitude);
                int_sub_dis.putExtra("INTENT_About_P_longitude", longitude);

                int_sub_dis.putExtra("INTENT_About_P_Verifi_Email", email_verifi);
                int_sub_dis.putExtra("INTENT_About_P_Verifi_Phone", phone_no_verifi);
                int_sub_dis.putExtra("INTENT_About_P_Verifi_Facebook", facebook_verifi);
                int_sub_dis.putExtra("INTENT_About_P_Verifi_Google", google_verifi);
                int_sub_dis.putExtra("INTENT_About_Calling_Type", Key_Calling_Type);

                System.out.println("============================HOST EMAIL===============" + Email);

                int_sub_dis.putExtra("HOST_EMAIL", host_email);
                startActivity(int_sub_dis);
                overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });
        txt_v_dynamic_listing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the details list only when listing_json had entries; otherwise an alert is
                // shown.
                if (array_dynamic.size()>0)
                {
                    Intent intent_pass = new Intent(Discover_Sub_detail_new.this, New_listing_.class);
                    intent_pass.putExtra("PASS_DYNAMIC", array_dynamic);
                    startActivity(intent_pass);
                }else {
                    Alert("Oops","Car details not available");
                }
            }
        });

        txt_vv_car_rules.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The_boat_ receives space, which the parser filled from other_thingnote, and
                // Other_Thing_note receives otherthings, which the parser filled from the space
                // key.
                Intent intent_pass = new Intent(Discover_Sub_detail_new.this, Boat_rules.class);
                intent_pass.putExtra("The_boat_", space);
                intent_pass.putExtra("Other_Thing_note", otherthings);
                intent_pass.putExtra("Boat_Rules", house_rules);
                startActivity(intent_pass);
            }
        });
    }

    @SuppressLint("InflateParams")
    private void Actionbar_Menu() {
        actionBar = getSupportActionBar();
        actionBar.hide();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_sub_details_1, null);

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
        // Titled with the city name from the intent, which is available before any data loads.
        mTitleTextView.setText(City_Name);

        RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
        ImageView imageButton_share = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
        ImageView mark = (ImageView) mCustomView.findViewById(R.id.mark);
        mark.setVisibility(View.VISIBLE);
        ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
        imageButton_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Name.equals("")) {
                    // This share appends the listing Id to the url, e.g. url U and Id 42 give
                    // "U42", while the in-page share icon sends url on its own.
                    String share = Discover_Sub_detail_new.this.share + Id;
                    Log.e("Share_Content--------->", "" + share);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Renters");
                    i.putExtra(Intent.EXTRA_TEXT, share);
                    startActivity(Intent.createChooser(i, "Share with"));
                } else {
                    Intent intlogin = new Intent(Discover_Sub_detail_new.this, SignUp_SignIn.class);
                    intlogin.putExtra("Login_Callling", "Other");
                    startActivity(intlogin);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
        // The stock back arrow is tinted with the app blue via SRC_ATOP, so only its visible
        // pixels take the colour.
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here; only the superclass result is returned.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Must run after setContentView. It binds the views, hides the reviews, no-reviews,
     * similar-listings, load-more and no-image views until data arrive, and registers this
     * activity as the click listener for the ids handled in onClick.
     */
    private void init() {
        txt_vv_car_rules = (TextView) findViewById(R.id.textView2_discover_sub_details_rules_value);
        txt_v_dynamic_listing = (TextView) findViewById(R.id.textView2_discover_sub_details_car_detail_value);
        rel_no_reviewss = (RelativeLayout) findViewById(R.id.Rel_no_reviews);
        rel_simmilar_listings = (RelativeLayout) findViewById(R.id.rel_similar_listing);
        rel_simmilar_listings.setVisibility(View.GONE);
        rel_no_reviewss.setVisibility(View.GONE);
        Rl_Book = (RelativeLayout) findViewById(R.id.linearlayout_footer_additem_final1_discover);
        Btn_book = (Button) findViewById(R.id.textview_manage_footer_additem_final1);
        whole_layout = (RelativeLayout) findViewById(R.id.whole_layout);
        review_all_layouts_container = (RelativeLayout) findViewById(R.id.rel_reviewss);
        review_all_layouts_container.setVisibility(View.GONE);

        txt_v_all_name = (TextView) findViewById(R.id.txt_name);
        txt_v_all_date = (TextView) findViewById(R.id.txt_review_date);
        txt_v_all_descriptionss = (TextView) findViewById(R.id.review_txt);
        Ratingss_all = (RatingBar) findViewById(R.id.ovar_all_rating_single);
        img_v_all_profile = (ImageView) findViewById(R.id.review_image);
        thunder = (ImageView) findViewById(R.id.thunder);
        txt_over_all_reviews = (TextView) findViewById(R.id.txt_all_reviess);
        rating_over_all = (RatingBar) findViewById(R.id.ovar_all_rating);
        img_back1 = (ImageView) findViewById(R.id.backss);
        image_share_icons = (ImageView) findViewById(R.id.sharess);
        // The map is taken synchronously from the layout's MapFragment; onPostExecute later moves
        // its camera and adds the marker.
        googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map_sub_details_adpater)).getMap();
        rating_new = (RatingBar) findViewById(R.id.rating_discover);
        txt_v_no_of_rating = (TextView) findViewById(R.id.txt_noo_of_reviews);
        amenities_list = (RecyclerView) findViewById(R.id.amenities_listview1);
        txt_view_all_amenities = (TextView) findViewById(R.id.amenties_size);
        txt_view_all_amenities.setOnClickListener(this);
        txt_deliver_loaction = (TextView) findViewById(R.id.textView2_delivery_value);
        txt_description = (TextView) findViewById(R.id.textView2_discover_sub_details_adpater_house_rules_value1);
        txt_v_load_more = (TextView) findViewById(R.id.butt);
        txt_v_load_more.setVisibility(View.GONE);
        h_listview1 = (RecyclerView) findViewById(R.id.h_listview1);
        tv_policy = (TextView) findViewById(R.id.textView2_policy_value);
        tv_policy.setOnClickListener(this);

        tv_day_price = (TextView) findViewById(R.id.textView2_discover_sub_details_pricing_value);
        tv_mileage = (TextView) findViewById(R.id.textView2_discover_sub_details_miles);
        tv_day_price.setOnClickListener(this);
        tv_mileage.setOnClickListener(this);
        txt_deliver_loaction.setOnClickListener(this);
        Tv_car_model = (TextView) findViewById(R.id.textView2_discover_sub_details_adpater_accom_value);
        car_tpye_image = (ImageView) findViewById(R.id.imageView1discover_car_type_image);
        Tv_listing_year = (TextView) findViewById(R.id.textView2_discover_sub_details_adpater_listing_type_value);
        Tv_mileage = (TextView) findViewById(R.id.textView_discover_sub_details_adapter1_bed);
        Tv_car_type = (TextView) findViewById(R.id.textView1_discover_sub_details_adapter1_room);
        Tv_trans = (TextView) findViewById(R.id.textView_discover_sub_details_adapter1_guest);
        Tv_addr = (TextView) findViewById(R.id.textView1_discover_sub_details_adapter_address);
        Btn_More_About_Host = (CircleImageView) findViewById(R.id.imageView2_discover_sub_details_adapter_profileimage);
        Tv_car_make = (TextView) findViewById(R.id.textView2_discover_sub_details_adpater_bedrooms_value);
        Tv_price = (TextView) findViewById(R.id.textView1_discover_sub_details_adapter_price);
        Tv_name = (TextView) findViewById(R.id.textView1_discover_sub_details_adapter_hostname);
        Tv_title = (TextView) findViewById(R.id.textView11_discover_sub_details_adapter_title);
        // Replaces the SliderLayout created at the start of onCreate with the one declared in the
        // layout.
        mDemoSlider = (SliderLayout) findViewById(R.id.imageView1_discover_sub_details_adapter);
        Iv_no_image = (ImageView) findViewById(R.id.imageView1_discover_sub_details_adapter_no_image);
        // The price text uses the bold font loaded from the app's assets.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Bold.ttf");
        Tv_price.setTypeface(type);
        Iv_no_image.setVisibility(View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (Key_Calling_Type.equals("Popular_page")) {
            Intent data = new Intent(Discover_Sub_detail_new.this, Fregment_Homepage.class);
            startActivity(data);
            finish();
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
        } else {
            finish();
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
        }

        return false;
    }
    //---------------Asynctask For Discover_sub_Detail_List--------------

    class Async_Discover_Sub_Detail extends AsyncTask<Void, Void, Boolean> {
        /**
         * status becomes true only once parsing reaches the image step or the "Deleted" branch;
         * any earlier exception or a non-200 reply leaves it false. status_empty is set true
         * alongside it on every path that sets status.
         */
        boolean status = false;
        boolean status_empty = false;
        /**
         * A field initializer, so the URL is fixed when the task is constructed, capturing Id, the
         * URI-encoded Email and the currency code; Id and the code are not encoded.
         */
        String url = "https://carhire.example/json/rental_detail?prod_id=" + Id + "&email=" + Uri.encode(Email) + "&code=" + shared_currencylist_value;
        /**
         * Car attributes kept on the task and read in onPostExecute; each stays "" when the
         * listing is deleted.
         */
        String str_transmission="",str_car="",str_car_make="",str_car_model="",str_car_year="",str_min_mileage="",str_max_mileage="";
        @Override
        protected void onPreExecute() {

            // Clearing the image lists first means a repeated load does not append onto the
            // previous images.
            custom_common_loader.show();
            arrayList_images.clear();
            arrayList.clear();
            arrayList1.clear();

            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                Log.e("Discover_sub_Detail_Url----->", "" + url);
                // Synchronous HTTP GET on the worker thread; only a 200 reply is parsed.
                httpget = new HttpGet(url);
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httpget);
                int Status = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + Status);
                if (Status == 200) {
                    HttpEntity e = response.getEntity();
                    String data = EntityUtils.toString(e);
                    Log.e("Response---------------------------------------------------------->", "" + data);
                    // A Base64 copy of the raw body is saved as "<Id>_Property_Detail.json" before
                    // parsing, so it is written even if parsing then fails.
                    savedToExternal(data.toString(), Id + "_" + "Property_Detail.json");

                    // Trims anything before the first "{" and after the last "}", e.g. a body
                    // "xx{...}yy" is parsed as "{...}".
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    property_active = jsono.getString("status");
                    // A deleted listing stops parsing here; onPostExecute then hides the page and
                    // shows an alert that closes the activity.
                    if (property_active.equals("Deleted")) {
                        status = true;
                        status_empty = true;
                    } else {

                            // getString throws JSONException for any missing key. That exception
                            // is caught below before status is set, so a missing field produces
                            // the failure alert, which closes the screen.
                            title = jsono.getString("defaultproducttitle");
                            desc = jsono.getString("productdesc");
                            price = jsono.getString("productprice");
                            String str_host_user_image = jsono.getString("hostimg");
                            host_user_image = str_host_user_image;
                            String str_host_address_image = jsono.getString("userAddress");
                            host_address_image = str_host_address_image;
                            loginUser_image_Type = jsono.getString("loginUserType");
                            hostname = jsono.getString("hostname");
                            host_about = jsono.getString("hostabout");
                            accommodates = jsono.getString("accommodates");
                            sec_policy = jsono.getString("cancellation_amount");
                            System.out.println("+========sec_policy======sec_policy======" + sec_policy);
                            str_extra_fee = jsono.getString("extra_fee");
                            bedrooms = jsono.getString("bedrooms");
                            beds = jsono.getString("beds");
                            bathrooms = jsono.getString("bathrooms");
                            country = jsono.getString("country");
                            String str_state = jsono.getString("state");
                            state = str_state;
                            String str_car_address = jsono.getString("car_address");
                            // The listing's car_address replaces the ADDRESS extra from the
                            // intent, even when it is empty; onPostExecute then falls back to
                            // city, state and country.
                            str_location = str_car_address;
                            String str_city = jsono.getString("city");
                            city = str_city;
                            String str_post_code = jsono.getString("post_code");
                            post_code = str_post_code;
                            String str_address = jsono.getString("address");
                            address = str_address;
                            String str_latitude = jsono.getString("latitude");
                            latitude = str_latitude;
                            String str_longitude = jsono.getString("longitude");
                            longitude = str_longitude;
                            minimum_stay = jsono.getString("minimum_stay");
                            cancellation = jsono.getString("cancellation");
                            house_rules = jsono.getString("house_rules");
                            // The keys are crossed: space takes other_thingnote and otherthings
                            // takes the space key, and the rules screen receives them in that
                            // mapping.
                            space = jsono.getString("other_thingnote");
                            otherthings = jsono.getString("space");
                            list_name = jsono.getString("list_name");
                            fave = jsono.getString("fav");
                            rental_id = jsono.getString("rental_id");
                            String host_id1 = jsono.getString("host_id");
                            host_id = host_id1;
                            String str_host_email = jsono.getString("host_email");
                            host_email = str_host_email;
                            String str_host_currency_symbol = jsono.getString("user_currency");
                            host_currency_symbol = str_host_currency_symbol;
                            String str_home_type = jsono.getString("property_type");
                            home_type = str_home_type;
                            String str_home_type_image = jsono.getString("property_type_image");
                            home_type_image = str_home_type_image;
                            String str_insurance_type = jsono.getString("insurance_status");
                            insurance_type = str_insurance_type;
                            String str_email_verifi = jsono.getString("id_verified");
                            email_verifi = str_email_verifi;
                            String str_phone_no = jsono.getString("ph_verified");
                            phone_no_verifi = str_phone_no;
                            String str_id_verifi = jsono.getString("is_verified");
                            id_verifi = str_id_verifi;
                            String str_facebook_verifi = jsono.getString("facebook");
                            facebook_verifi = str_facebook_verifi;
                            String str_google_verifi = jsono.getString("google");
                            google_verifi = str_google_verifi;
                            String str_member_since = jsono.getString("member_since");
                            member_since = str_member_since;
                            String str_user_id = jsono.getString("current_user_id");
                            user_id = str_user_id;

                            house_rules = jsono.getString("house_rules");

                            str_weekly_price = jsono.getString("week_price");
                            price_monthly = jsono.getString("month_price");
                            user_about = jsono.getString("user_about");
                            share = jsono.getString("url");
                            str_transmission = jsono.getString("room_type");
                            str_car = jsono.getString("home_type");
                            str_car_make = jsono.getString("car_make");
                            str_car_model = jsono.getString("car_model");
                            str_car_year = jsono.getString("car_year");
                            str_min_mileage = jsono.getString("min_mileage");
                            str_max_mileage = jsono.getString("max_mileage");

                            str_milge_limit_day = jsono.getString("milge_limit_day");
                            str_milge_limit_week = jsono.getString("milge_limit_week");
                            mileages_in = jsono.getString("mileage_in");
                            str_milge_limit_month = jsono.getString("milge_limit_month");

                            str_weekly_price = jsono.getString("week_price");
                            str_monthly_price = jsono.getString("month_price");
                            str_delivery_your_location = jsono.getString("price_at_location");
                            str_maximum_coverage = jsono.getString("coverage_limit");
                            instant_book = jsono.getString("instantbook");
                            str_no_of_reviews = jsono.getString("no_of_reviews");
                            str_review_rating = jsono.getString("review_rating");


                            str_listing_calendar = jsono.getString("calendar_checked");

                            JSONArray jarray_airport = jsono.getJSONArray("airport_prices");
                            Log.e("Json_Array_product-------->", "" + jarray_airport);
                            // Each address has its dots replaced by commas, e.g. "A.B" becomes
                            // "A,B". Entries whose raw address is empty are left out of the list.
                            if (!jarray_airport.equals(null) && jarray_airport.length() > 0) {
                                arrayList_airport1.clear();
                                for (int j = 0; j < jarray_airport.length(); j++) {
                                    JSONObject object1 = jarray_airport.getJSONObject(j);
                                    Airport bean1 = new Airport();
                                    String address = object1.getString("address");
                                    String pay_option = object1.getString("pay_values");
                                    String price = object1.getString("price_values");
                                    bean1.setAddress(address.replace(".", ","));
                                    bean1.setPay_option(pay_option);
                                    bean1.setPrice(price);

                                    String address1 = object1.getString("address");


                                    System.out.println("Address--> " + address + " Pay Option--> " + pay_option + " Price--> " + price);
                                    // Airports without an address are skipped
                                    if (address1 != null && !address1.equals("")) {
                                        arrayList_airport1.add(bean1);
                                    }

                                }
                            }
                            JSONArray jarray_review = jsono.getJSONArray("product_review");
                            JSONArray jarraycal = jsono.getJSONArray("unavailable");
                            JSONArray jarray_available_cal = jsono.getJSONArray("avalible_list");
                            // Dates are parsed as yyyy-MM-dd; a value in any other form throws
                            // java.text.ParseException, which is caught before status is set, so
                            // it ends in the failure alert.
                            if (jarraycal.length() > 0) {
                                array_avail.clear();
                                for (int i = 0; i < jarraycal.length(); i++) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    Date dateasb = format.parse(jarraycal.getString(i));
                                    array_avail.add(dateasb);
                                    Log.e("array_list-------->", "" + String.valueOf(array_avail));
                                }
                            }
                            if (jarray_available_cal.length() > 0) {
                                array_some_time_available.clear();
                                for (int i = 0; i < jarray_available_cal.length(); i++) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    Date dateasb = format.parse(jarray_available_cal.getString(i));
                                    array_some_time_available.add(dateasb);
                                    Log.e("array_list-------->", "" + String.valueOf(array_some_time_available));
                                }
                            }

                            Log.e("wishlist_id-------->", "" + wishlist_id);
                            Log.e("fave-------->", "" + fave);
                            Log.e("rental_id------------------->", "" + rental_id);
                            Log.e("latitude, longitude-------->", latitude + "," + longitude);
                            Log.e("host_email-------->", "" + host_email);
                            Log.e("host_currency_symbol-------->", "" + host_currency_symbol);

                            JSONArray jarray = jsono.getJSONArray("product_image");
                            JSONArray jarray1 = jsono.getJSONArray("list_details");
                            JSONArray jarray_dynamic_values = jsono.getJSONArray("listing_json");
                            // Rebuilt only when listing_json has entries; each row keeps its key,
                            // display name and value.
                            if (jarray_dynamic_values.length()>0){

                                array_dynamic.clear();
                                for (int i = 0; i < jarray_dynamic_values.length(); i++) {

                                    JSONObject object_dynamic = jarray_dynamic_values.getJSONObject(i);
                                    Detail_dynamic_bean bean = new Detail_dynamic_bean();

                                    bean.setKey(object_dynamic.getString("key"));
                                    bean.setName(object_dynamic.getString("name"));
                                    bean.setValue(object_dynamic.getString("value"));
                                    array_dynamic.add(bean);
                                }
                            }
                            JSONArray jarray_date = jsono.getJSONArray("Booking_dates");
                            Log.e("Json_Array_Discover_sub_details-date------->", "" + jarray_date);
                            JSONArray jarray_similiar = jsono.getJSONArray("similarList");
                            // Each similar listing keeps its id, title, image, position, price,
                            // address, currency, instant-book flag, review count and rating for
                            // the adapter.
                            if (jarray_similiar.length() > 0) {
                                arralist_similar_homes.clear();

                                for (int i = 0; i < jarray_similiar.length(); i++) {
                                    JSONObject object = jarray_similiar.getJSONObject(i);
                                    SimilarHomes_Bean listing_bean = new SimilarHomes_Bean();

                                    listing_bean.setId(object.getString("id"));
                                    listing_bean.setTitle(object.getString("product_title"));
                                    listing_bean.setImage(object.getString("PImg"));
                                    listing_bean.setLatitude(object.getString("latitude"));
                                    listing_bean.setLongitude(object.getString("longitude"));
                                    listing_bean.setPrice(object.getString("price"));
                                    listing_bean.setAddress(object.getString("address"));
                                    listing_bean.setCurrency(object.getString("user_currency"));
                                    listing_bean.setInstantbook(object.getString("instantbook"));
                                    listing_bean.setNo_of_reviews(object.getString("no_of_reviews"));
                                    listing_bean.setReview_rating(object.getString("review_rating"));
                                    listing_bean.setFav(object.getString("fav"));

                                    arralist_similar_homes.add(listing_bean);
                                }
                                amtstatus = true;
                                status_empty = true;
                            } else {
                                amtstatus = false;
                                status_empty = true;
                            }


                            // review_stat records whether any reviews exist; the list is rebuilt
                            // only in that case.
                            if (jarray_review.length() > 0) {
                                user_arraylist.clear();
                                review_stat = true;
                                for (int i = 0; i < jarray_review.length(); i++) {
                                    JSONObject object = jarray_review.getJSONObject(i);
                                    // The first review is the one shown on this page
                                    JSONObject object_1 = jarray_review.getJSONObject(0);

                                    Review_new_bean property_Type_Bean = new Review_new_bean();
                                    property_Type_Bean.setFirstname(object.getString("first_name"));
                                    property_Type_Bean.setReview_rating(object.getString("rating"));
                                    property_Type_Bean.setImage_(object.getString("image"));
                                    property_Type_Bean.setReview_descp(object.getString("review_description"));
                                    property_Type_Bean.setDate(object.getString("date"));


                                    // The card fields always come from index 0, so after the loop
                                    // they hold the first review regardless of how many there are.
                                    str_user_iamge = object_1.getString("image");
                                    str_first_name = object_1.getString("first_name");
                                    str_date = object_1.getString("date");
                                    str_rating = object_1.getString("rating");
                                    str_description = object_1.getString("review_description");


                                    user_arraylist.add(property_Type_Bean);
                                    System.out.println("user" + String.valueOf(user_arraylist));

                                }
                            } else {
                                review_stat = false;
                            }
                            // Each image name has spaces replaced by %20, e.g. "my car.jpg"
                            // becomes "my%20car.jpg", and the same bean goes into both arrayList
                            // and arrayList1.
                            if (jarray.length() > 0) {
                                arrayList_images.clear();
                                for (int i = 0; i < jarray.length(); i++) {
                                    System.out.println("-----------iiiiiiiii------->" + i);
                                    JSONObject object = jarray.getJSONObject(i);
                                    Discover_Sub_Detatils_Bean bean = new Discover_Sub_Detatils_Bean();
                                    bean.setProduct_Image(object.getString("product_image").replace(" ", "%20"));
                                    String str_img = object.getString("product_image").replace(" ", "%20");
                                    System.out.println("------product_img------->" + str_img);
                                    arrayList.add(bean);
                                    arrayList1.add(bean);
                                    System.out.println("----------jjjjjjjjjjjjjjjjj---------->" + arrayList.size());
                                    arrayList_images.add("http://carhire.example/server/php/rental/mobile/" + str_img);
                                    System.out.println("-------Load Image Array------->" + arrayList_images.toString());
                                }
                                status = true;
                                status_empty = true;
                            } else {
                                Discover_Sub_Detatils_Bean bean = new Discover_Sub_Detatils_Bean();
                                bean.setProduct_Image("");
                                arrayList.add(bean);
                                status = true;
                                status_empty = true;
                            }

                            if (jarray1.length() > 0) {
                                arraylist.clear();
                                // At most the first four amenities
                                for (int i = 0; i < 4 && i < jarray1.length(); i++) {
                                    JSONObject object = jarray1.getJSONObject(i);
                                    Amenities_Bean_new listing_bean = new Amenities_Bean_new();
                                    listing_bean.setImage(object.getString("list_image"));
                                    listing_bean.setName(object.getString("list_name"));
                                    arraylist.add(listing_bean);
                                }
                                amtstatus = true;
                                status_empty = true;
                            } else {
                                amtstatus = false;
                                status_empty = true;
                            }

                            // With 7 amenities this copies indexes 4 to 6, three entries, which
                            // onPostExecute turns into the "+2" label.
                            if (jarray1.length() > 4) {
                                arraylist_temp_new.clear();
                                for (int i = 4; i < jarray1.length(); i++) {
                                    JSONObject object = jarray1.getJSONObject(i);
                                    Amenities_Bean_new listing_bean = new Amenities_Bean_new();
                                    listing_bean.setImage(object.getString("list_image"));
                                    listing_bean.setName(object.getString("list_name"));
                                    arraylist_temp_new.add(listing_bean);
                                }
                                amtstatus = true;
                                status_empty = true;
                            } else {
                                amtstatus = false;
                                status_empty = true;
                            }
                            // The full amenities list feeds the horizontal strip and the
                            // View_Amenities screen.
                            if (jarray1.length() > 0) {
                                arraylist_new.clear();

                                for (int i = 0; i < jarray1.length(); i++) {
                                    JSONObject object = jarray1.getJSONObject(i);
                                    Amenities_Bean_new listing_bean = new Amenities_Bean_new();
                                    listing_bean.setImage(object.getString("list_image"));
                                    listing_bean.setName(object.getString("list_name"));
                                    arraylist_new.add(listing_bean);
                                }
                                amtstatus = true;
                                status_empty = true;
                            } else {
                                amtstatus = false;
                                status_empty = true;
                            }
                            // Replaces the image beans in arrayList with date beans; the image
                            // beans stay in arrayList1.
                            if (jarray_date.length() > 0) {
                                arrayList.clear();
                                for (int i = 0; i < jarray_date.length(); i++) {
                                    JSONObject object = jarray_date.getJSONObject(i);
                                    Discover_Sub_Detatils_Bean bean = new Discover_Sub_Detatils_Bean();
                                    bean.setStart_Date(object.getString("checkin"));
                                    bean.setEnd_Date(object.getString("checkout"));
                                    arrayList.add(bean);
                                    // Only bookings with a non-empty check-in add to the comma
                                    // strings, e.g. check-ins A, "" and C give "A,C," while three
                                    // beans are still added to arrayList.
                                    if (!object.getString("checkin").equals("")) {
                                        Start_Date = Start_Date + object.getString("checkin") + ",";
                                        End_Date = End_Date + object.getString("checkout") + ",";
                                    }
                                }

                                // Both flags were already set true in the image step; they are set
                                // again here on both branches.
                                status = true;
                                status_empty = true;
                            } else {
                                status = true;
                                status_empty = true;

                            }
                        }
                    } else {


                    // Any status other than 200 returns false, which shows the failure alert and
                    // closes the screen.
                    status = false;

                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }


            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {


            if (result) {

                if (status_empty) {
                    System.out.println("====status_empty=====>" + status_empty);
                    whole_layout.setVisibility(View.VISIBLE);
                    // The loader is dismissed here and again at the end of each binding branch, so
                    // every path through a true result closes it.
                    custom_common_loader.dismiss();
                    if (property_active.equals("Deleted")) {
                        whole_layout.setVisibility(View.GONE);
                        System.out.println("====property_active=====>" + property_active);
                        Alert_inactive("Car Inactive", "List details not available");
                    } else if (!Key_Calling_Type.equals("Edit_Item_Listed")) {
                        if (property_active.equals("Inactive")) {
                            whole_layout.setVisibility(View.GONE);
                            System.out.println("====property_active=====>" + property_active);
                            Alert_inactive("Car Inactive", "List details not available");
                        } else {
                            whole_layout.setVisibility(View.VISIBLE);

                            // Tv_car_type is set to the car make here and set again below to the
                            // home_type value, which is what stays on screen.
                            Tv_title.setText("" + title);
                            Tv_car_type.setText("" + str_car_make);
                            txt_description.setText("" + desc);
                            if (user_arraylist.size() > 0) {
                                review_all_layouts_container.setVisibility(View.VISIBLE);
                                txt_v_all_name.setText("" + str_first_name);
                                txt_v_all_date.setText("" + str_date);
                                txt_v_all_descriptionss.setText("" + str_description);

                                Picasso.with(Discover_Sub_detail_new.this).load("http://carhire.example/images/users/" + str_user_iamge).placeholder(R.drawable.profile_no_image).into(img_v_all_profile);
                                try {
                                    // The value "0", "0.0" or null shows an empty bar; any other
                                    // value is parsed, e.g. "4.5" fills four and a half stars. A
                                    // value that does not parse is swallowed by the catch and
                                    // leaves the bar unchanged.
                                    if (str_rating!=null&&!str_rating.equals("0")&&!str_rating.equals("0.0")){

                                        no_of_rating = Float.parseFloat(str_rating);
                                        System.out.println("====no_of_rating=== 11===>" + no_of_rating);
                                        Ratingss_all.setRating(no_of_rating);
                                    }else {
                                        System.out.println("====no_of_rating=== 11===>" + no_of_rating);
                                        Ratingss_all.setRating(0.0f);
                                    }

                                } catch (Exception e) {

                                }
                            } else {
                                rel_no_reviewss.setVisibility(View.VISIBLE);
                                review_all_layouts_container.setVisibility(View.GONE);

                            }
                            System.out.println("====str_no_of_reviews=== 11===>" + str_no_of_reviews);
                            // Same zero rule for the overall rating, applied to both the header
                            // bar and the review-section bar.
                            if (str_review_rating!=null&&!str_review_rating.equals("0")&&!str_review_rating.equals("0.0")){
                                no_of_rating = Float.parseFloat(str_review_rating);
                                System.out.println("====no_of_rating=== 11===>" + no_of_rating);
                                rating_new.setRating(no_of_rating);
                                rating_over_all.setRating(no_of_rating);
                            }else {
                                rating_new.setRating(0.0f);
                                rating_over_all.setRating(0.0f);
                            }

                            try {
                                // The count is joined to its label with no space, e.g. "1" gives
                                // "1Review" and "3" gives "3Reviews"; "0" or null gives "0".
                                if (str_no_of_reviews!=null&&!str_no_of_reviews.equals("0")){
                                    if (str_no_of_reviews.equals("1")) {
                                        txt_v_no_of_rating.setText(str_no_of_reviews + "Review");
                                    } else {
                                        txt_v_no_of_rating.setText(str_no_of_reviews + "Reviews");
                                    }
                                }else {
                                    txt_v_no_of_rating.setText("0");
                                }
                                if (str_no_of_reviews.equals("0") && str_no_of_reviews.equals("") && str_no_of_reviews.equals(null)) {

                                    txt_over_all_reviews.setVisibility(View.GONE);

                                } else {

                                    txt_over_all_reviews.setText("Read all reviews");

                                }
                            } catch (Exception e) {

                            }
                            if (arraylist_new.size() > 0) {
                                System.out.println("-----arraylist----->" + arraylist.size());
                                // The horizontal manager is created in this block but only
                                // attached together with the adapter, after notifyDataSetChanged.
                                LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(Discover_Sub_detail_new.this, LinearLayoutManager.HORIZONTAL, false);
                                amenities_list.setHasFixedSize(true);
                                if (arraylist_new.size() > 0) {
                                    amenity_recycle_adapter = new Amenities_Recycler_View_Adapter(ctxx, arraylist_new, 0);
                                    amenities_list.setAdapter(amenity_recycle_adapter);
                                    amenity_recycle_adapter.notifyDataSetChanged();
                                    amenities_list.setLayoutManager(horizontalLayoutManagaer);
                                }

                            }
                            if (arraylist_temp_new.size() > 0) {

                                System.out.println("===========goms=======" + arraylist_temp_new.size());
                                // The label is one less than the overflow count, e.g. 3 amenities
                                // beyond the first four give "+2".
                                int array_amen_size = arraylist_temp_new.size()-1;
                                txt_view_all_amenities.setText("+" + array_amen_size);

                            }

                            // Offer "load more" once the description runs past two lines
                            txt_description.post(new Runnable() {

                                @Override
                                public void run() {
                                    // getLineCount is only valid after layout, which is why this
                                    // check runs in a posted Runnable and not right after setText.
                                    int lineCount = txt_description.getLineCount();
                                    System.out.println("-------desc line cout------>" + lineCount);

                                    if (lineCount > 2) {

                                        txt_v_load_more.setVisibility(View.VISIBLE);
                                    } else {
                                        txt_v_load_more.setVisibility(View.GONE);
                                    }
                                }
                            });
                            if (!hostname.equals("")) {

                                Tv_name.setText("" + hostname);

                            } else {
                                Tv_name.setText("");
                            }
                            // The host photo is loaded from the server's users path, with a
                            // placeholder while it downloads; an empty name leaves the view as it
                            // is.
                            if (!host_user_image.equals("")) {
                                Picasso.with(Discover_Sub_detail_new.this)
                                        .load("http://carhire.example/images/users/" + host_user_image)
                                        .placeholder(R.drawable.profile_no_image)
                                        .into(Btn_More_About_Host);


                            }

                            // The strip is shown only when the response listed similar cars; the
                            // adapter gets this activity as its context.
                            if (arralist_similar_homes.size() > 0) {
                                rel_simmilar_listings.setVisibility(View.VISIBLE);
                                System.out.println("=====arralist_similar_homes=======" + arralist_similar_homes.size());

                                LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(Discover_Sub_detail_new.this, LinearLayoutManager.HORIZONTAL, false);
                                h_listview1.setHasFixedSize(true);
                                similar_homes_adapter = new Similar_Homes_Adapter(Discover_Sub_detail_new.this, arralist_similar_homes);
                                h_listview1.setAdapter(similar_homes_adapter);
                                h_listview1.setLayoutManager(horizontalLayoutManagaer);


                            } else {

                                rel_simmilar_listings.setVisibility(View.GONE);
                            }
                            try {
                                // An empty car address becomes "city,state,country", e.g. C, S and
                                // K give "C,S,K". The coordinates are copied to host_lat and
                                // host_lng here for the booking extras.
                                if (str_location.equals("")) {
                                    str_location = city + "," + state + "," + country;
                                }
                                System.out.println(str_location + "=============str_location=====");
                                host_lat = latitude;
                                host_lng = longitude;
                                Tv_addr.setText("" + str_location);
                                System.out.println(host_lat + "=============str_location=====");
                                System.out.println(host_lng + "=============str_location=====");


                            } catch (Exception e) {

                            }

                            Tv_car_make.setText("" + str_car_make);
                            Tv_trans.setText("" + str_transmission);
                            Tv_car_type.setText("" + str_car);
                            // The car type icon is fitted to the view, with a car placeholder
                            // shown while it loads.
                            Picasso.with(Discover_Sub_detail_new.this).load("http://carhire.example/images/attribute/" + home_type_image).fit().placeholder(R.drawable.amen_car).into(car_tpye_image);

                            // Shown as min, dash, max, then the unit, e.g. 100, 300 and unit U
                            // give "100-300 U".
                            String mil = str_min_mileage + "-" + str_max_mileage + " " + mileages_in;
                            Tv_mileage.setText(mil);
                            System.out.println("=====mil===== ===" + mil);
                            Tv_listing_year.setText("" + str_car_year);
                            Tv_car_model.setText("" + str_car_model);
                            // The price text is the same in both branches; instant booking only
                            // makes the lightning icon visible.
                            if (instant_book.equals("no") || instant_book.equals("")) {
                                Tv_price.setText("" + host_currency_symbol + " " + price);
                            } else {
                                thunder.setVisibility(View.VISIBLE);
                                Tv_price.setText("" + host_currency_symbol + " " + price);
                            }

                            // Each URL becomes one slide. Slides are added to whatever the slider
                            // already holds, and it rotates every 3500 ms with the accordion
                            // transition and a bottom-centred indicator.
                            if (arrayList_images.size() == 0) {
                                mDemoSlider.setVisibility(View.GONE);
                                Iv_no_image.setVisibility(View.VISIBLE);
                            } else {
                                for (int i = 0; i < arrayList_images.size(); i++) {
                                    TextSliderView textSliderView = new TextSliderView(Discover_Sub_detail_new.this);
                                    textSliderView.image(arrayList_images.get(i)).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(Discover_Sub_detail_new.this);


                                    mDemoSlider.addSlider(textSliderView);
                                }

                                mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                                mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                                mDemoSlider.setCustomAnimation(new DescriptionAnimation());
                                mDemoSlider.setDuration(3500);

                            }


                            custom_common_loader.dismiss();
                            // A user-recoverable Play services problem returns false and shows the
                            // snackbar below; otherwise the map is centred on the listing.
                            if (CheckPlayService()) {

                                if (!latitude.equals("")) {
                                    // Only latitude is checked for empty; longitude is parsed on
                                    // the assumption that it is filled whenever latitude is.
                                    double lat = Double.parseDouble(latitude);
                                    double lon = Double.parseDouble(longitude);
                                    LatLng point = new LatLng(lat, lon);
                                    CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(lat, lon));
                                    // The camera jumps to the point, then animates to zoom level
                                    // 16. The marker carries the city name and the host address.
                                    CameraUpdate zoom = CameraUpdateFactory.zoomTo(16);
                                    googleMap.moveCamera(center);
                                    googleMap.animateCamera(zoom);
                                    MarkerOptions options = new MarkerOptions();
                                    options.position(point);
                                    options.title(City_Name);
                                    options.snippet(host_address_image);
                                    options.icon(BitmapDescriptorFactory.fromResource((R.drawable.marker_car)));
                                    googleMap.addMarker(options);
                                }

                            } else {
                                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                                Snackbar.with(getApplicationContext())
                                        .text(getResources().getString(R.string.Install_Google_Play_service))
                                        .color(getResources().getColor(R.color.app_color))
                                        .textColor(getResources().getColor(R.color.white)) // text Color
                                        .textTypeface(type) // Typeface
                                        .swipeToDismiss(true)
                                        .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                                        .show(Discover_Sub_detail_new.this);

                            }
                        }
                    } else {

                        // Caller "Edit_Item_Listed" reaches this branch even when the status is
                        // "Inactive". It binds the same fields but parses the ratings without the
                        // zero check and loads the car type icon without fit or a placeholder.
                        Tv_title.setText("" + title);
                        Tv_car_type.setText("" + str_car_make);
                        txt_description.setText("" + desc);
                        if (user_arraylist.size() > 0) {
                            review_all_layouts_container.setVisibility(View.VISIBLE);
                            txt_v_all_name.setText("" + str_first_name);
                            txt_v_all_date.setText("" + str_date);
                            txt_v_all_descriptionss.setText("" + str_description);
                            Picasso.with(Discover_Sub_detail_new.this).load("http://carhire.example/images/users/" + str_user_iamge).placeholder(R.drawable.profile_no_image).into(img_v_all_profile);
                            try {
                                // Any parse failure is swallowed, leaving the single-review bar at
                                // its previous value.
                                no_of_rating = Float.parseFloat(str_rating);
                                System.out.println("====no_of_rating=== 22===>" + no_of_rating);
                                Ratingss_all.setRating(no_of_rating);
                            } catch (Exception e) {

                            }
                        } else {

                            rel_no_reviewss.setVisibility(View.VISIBLE);
                            review_all_layouts_container.setVisibility(View.GONE);

                        }

                        System.out.println("====str_no_of_reviews===22===>" + no_of_rating);

                        try {
                            // The count text and the reviews link share this try block, so if the
                            // overall rating does not parse, neither of them is updated.
                            no_of_rating = Float.parseFloat(str_review_rating);
                            System.out.println("====no_of_rating=== 22===>" + no_of_rating);
                            rating_new.setRating(no_of_rating);
                            rating_over_all.setRating(no_of_rating);

                            rating_new.setRating(no_of_rating);
                            if (str_no_of_reviews!=null&&!str_no_of_reviews.equals("0")){

                                if (str_no_of_reviews.equals("1")) {
                                    txt_v_no_of_rating.setText(str_no_of_reviews + "Review");
                                } else {
                                    txt_v_no_of_rating.setText(str_no_of_reviews + "Reviews");
                                }
                            }else {
                                txt_v_no_of_rating.setText("0");
                            }

                            if (str_no_of_reviews.equals("0") && str_no_of_reviews.equals("") && str_no_of_reviews.equals(null)) {

                                txt_over_all_reviews.setVisibility(View.GONE);

                            } else {

                                txt_over_all_reviews.setText("Read all reviews");

                            }
                        } catch (Exception e) {

                        }

                        if (arraylist_new.size() > 0) {
                            System.out.println("-----arraylist----->" + arraylist.size());
                            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(Discover_Sub_detail_new.this , LinearLayoutManager.HORIZONTAL, false);
                            amenities_list.setHasFixedSize(true);
                            if (arraylist_new.size() > 0) {
                                amenity_recycle_adapter = new Amenities_Recycler_View_Adapter(ctxx, arraylist_new, 0);
                                amenities_list.setAdapter(amenity_recycle_adapter);
                                amenity_recycle_adapter.notifyDataSetChanged();
                                amenities_list.setLayoutManager(horizontalLayoutManagaer);
                            }


                        }
                        if (arraylist_temp_new.size() > 0) {
                            System.out.println("===========goms=======" + arraylist_temp_new.size());
                            int array_amen_size = arraylist_temp_new.size()-1;
                            txt_view_all_amenities.setText("+" + array_amen_size);

                        }
                        txt_description.post(new Runnable() {

                            @Override
                            public void run() {
                                int lineCount = txt_description.getLineCount();
                                System.out.println("-------desc line cout------>" + lineCount);
                                if (lineCount > 2) {

                                    txt_v_load_more.setVisibility(View.VISIBLE);
                                } else {
                                    txt_v_load_more.setVisibility(View.GONE);
                                }
                            }
                        });
                        if (!hostname.equals("")) {

                            Tv_name.setText("" + hostname);

                        } else {
                            Tv_name.setText("");
                        }

                        if (!host_user_image.equals("")) {
                            Picasso.with(Discover_Sub_detail_new.this)
                                    .load("http://carhire.example/images/users/" + host_user_image)
                                    .placeholder(R.drawable.profile_no_image)
                                    .into(Btn_More_About_Host);


                        }

                        if (arralist_similar_homes.size() > 0) {
                            rel_simmilar_listings.setVisibility(View.VISIBLE);
                            System.out.println("=====arralist_similar_homes=======" + arralist_similar_homes.size());

                            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(Discover_Sub_detail_new.this , LinearLayoutManager.HORIZONTAL, false);
                            h_listview1.setHasFixedSize(true);
                            similar_homes_adapter = new Similar_Homes_Adapter(Discover_Sub_detail_new.this, arralist_similar_homes);
                            h_listview1.setAdapter(similar_homes_adapter);
                            h_listview1.setLayoutManager(horizontalLayoutManagaer);


                        } else {

                            rel_simmilar_listings.setVisibility(View.GONE);
                        }

                        try {
                            if (str_location.equals("")) {
                                str_location = city + "," + state + "," + country;
                            }
                            System.out.println(str_location + "=============str_location=====");
                            host_lat = latitude;
                            host_lng = longitude;
                            Tv_addr.setText("" + str_location);
                            System.out.println(host_lat + "=============str_location=====");
                            System.out.println(host_lng + "=============str_location=====");


                        } catch (Exception e) {

                        }

                        Tv_car_make.setText("" + str_car_make);
                        Tv_trans.setText("" + str_transmission);
                        Tv_car_type.setText("" + str_car);
                        // Loaded without fit or placeholder, so the view is empty until the
                        // download ends.
                        Picasso.with(Discover_Sub_detail_new.this).load("http://carhire.example/images/attribute/" + home_type_image).into(car_tpye_image);

                        String mil = str_min_mileage + "-" + str_max_mileage + " " + mileages_in;
                        Tv_mileage.setText(mil);
                        System.out.println("=====mil===== ===" + mil);
                        Tv_listing_year.setText("" + str_car_year);
                        Tv_car_model.setText("" + str_car_model);

                        if (instant_book.equals("no") || instant_book.equals("")) {
                            Tv_price.setText("" + host_currency_symbol + " " + price);
                        } else {
                            thunder.setVisibility(View.VISIBLE);
                            Tv_price.setText("" + host_currency_symbol + " " + price);
                        }


                        if (arrayList_images.size() == 0) {
                            mDemoSlider.setVisibility(View.GONE);
                            Iv_no_image.setVisibility(View.VISIBLE);
                        } else {
                            for (int i = 0; i < arrayList_images.size(); i++) {
                                TextSliderView textSliderView = new TextSliderView(Discover_Sub_detail_new.this);
                                textSliderView.image(arrayList_images.get(i)).setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(Discover_Sub_detail_new.this);


                                mDemoSlider.addSlider(textSliderView);
                            }

                            mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                            mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                            mDemoSlider.setCustomAnimation(new DescriptionAnimation());
                            mDemoSlider.setDuration(3500);

                        }


                        custom_common_loader.dismiss();
                        if (CheckPlayService()) {

                            if (!latitude.equals("")) {
                                double lat = Double.parseDouble(latitude);
                                double lon = Double.parseDouble(longitude);
                                LatLng point = new LatLng(lat, lon);
                                CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(lat, lon));
                                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16);
                                googleMap.moveCamera(center);
                                googleMap.animateCamera(zoom);
                                MarkerOptions options = new MarkerOptions();
                                options.position(point);
                                options.title(City_Name);
                                options.snippet(host_address_image);
                                options.icon(BitmapDescriptorFactory.fromResource((R.drawable.marker_car)));
                                googleMap.addMarker(options);
                            }


                        } else {
                            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                            Snackbar.with(getApplicationContext())
                                    .text(getResources().getString(R.string.Install_Google_Play_service))
                                    .color(getResources().getColor(R.color.app_color))
                                    .textColor(getResources().getColor(R.color.white)) // text Color
                                    .textTypeface(type) // Typeface
                                    .swipeToDismiss(true)
                                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                                    .show(Discover_Sub_detail_new.this);
                        }
                    }
                }
            } else {
                // Reached for a non-200 reply or an early parse failure; the alert's OK button
                // finishes the activity.
                System.out.println("=====result>" + result);
                custom_common_loader.dismiss();
                Alert_inactive("Opps", "Cannot able to fetch data try again");
            }
        }
    }

    /*+++++++++ Internet Connecting Checking Method ++++++++*/

    public Boolean isConnectingToInternet() {
        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            isConnected = info != null && info.isAvailable() && info.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("isConnected: ", "" + isConnected);
        }
        return isConnected;
    }

    @Override
    public void onSliderClick(BaseSliderView baseSliderView) {

    }


    /**
     * Returns false only for user-recoverable errors, after asking for the recovery dialog.
     * Success and non-recoverable codes both return true.
     */
    private boolean CheckPlayService() {
        int connectionStatusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        Log.i("Tag", "checkGooglePlayServicesAvailable, connectionStatusCode=" + connectionStatusCode);
        if (GooglePlayServicesUtil.isUserRecoverableError(connectionStatusCode)) {
            showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
            return false;
        }
        return true;
    }

    void showGooglePlayServicesAvailabilityErrorDialog(final int connectionStatusCode) {
        // Runs on the UI thread because the task's onPostExecute can call it. When the library
        // returns no dialog for the code, the failure is logged and a snackbar is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
                        connectionStatusCode,
                        Discover_Sub_detail_new.this,
                        REQUEST_CODE_RECOVER_PLAY_SERVICES);
                if (dialog == null) {

                    Log.e("Tag", "couldn't get GooglePlayServicesUtil.getErrorDialog");
                    Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.incompatiable_version))
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white)) // text Color
                            .textTypeface(type) // Typeface
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show(Discover_Sub_detail_new.this);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {

        // Dispatches by view id for the views registered in init. Every branch starts a new screen
        // with values copied from the loaded fields; ids not listed are ignored.
        switch (v.getId()) {

            case R.id.textView2_discover_sub_details_miles:

                Intent ein = new Intent(Discover_Sub_detail_new.this, Detail_Miles.class);
                // The mileage unit travels under the "currency" key, and the extra fee is prefixed
                // with the currency symbol, e.g. "$" and "5" give "$5".
                ein.putExtra("key", "miles");
                ein.putExtra("day", str_milge_limit_day);
                ein.putExtra("week", str_milge_limit_week);
                ein.putExtra("month", str_milge_limit_month);
                ein.putExtra("currency", mileages_in);
                ein.putExtra("str_extra_fee", host_currency_symbol+str_extra_fee);
                startActivity(ein);
                break;

            case R.id.textView2_discover_sub_details_pricing_value:

                Intent in = new Intent(Discover_Sub_detail_new.this, Detail_Page_Prices.class);
                // Daily, weekly and monthly prices go under the shared day, week and month keys
                // with the host's currency symbol.
                in.putExtra("key", "price");
                in.putExtra("day", price);
                in.putExtra("week", str_weekly_price);
                in.putExtra("month", str_monthly_price);
                in.putExtra("currency", host_currency_symbol);
                startActivity(in);
                break;

            case R.id.amenties_size:
                Intent intent_amenity = new Intent(Discover_Sub_detail_new.this, View_Amenities.class);
                intent_amenity.putExtra("INTENT_AMENITIES", arraylist_new);
                startActivity(intent_amenity);
                break;

            case R.id.textView2_delivery_value:
                // Passes the shared static airport list with the car location, mileage unit,
                // currency, delivery price and coverage limit.
                Intent intent_delivery_locations = new Intent(Discover_Sub_detail_new.this, Delivery_Details_New.class);
                intent_delivery_locations.putExtra("INTENT_Airpport_Address", arrayList_airport1);
                intent_delivery_locations.putExtra("CAR_LOCATION", str_location);
                intent_delivery_locations.putExtra("MILEAGE_In", mileages_in);
                intent_delivery_locations.putExtra("HOST_CURRENCY", host_currency_symbol);
                intent_delivery_locations.putExtra("DELIVERY_YOUR_LOCATION", str_delivery_your_location);
                intent_delivery_locations.putExtra("MAXIMUM_COVERAGE_LIMIT", str_maximum_coverage);
                startActivity(intent_delivery_locations);
                break;
            case R.id.textView2_policy_value:
                // Reuses the day, week and month keys for the cancellation policy, the
                // cancellation amount and the insurance text respectively.
                Intent einn = new Intent(Discover_Sub_detail_new.this, Detail_page_Price_miles.class);
                einn.putExtra("key", "policy");
                einn.putExtra("day", cancellation);
                einn.putExtra("week", sec_policy);
                einn.putExtra("month", insurance);
                einn.putExtra("currency", host_currency_symbol);
                startActivity(einn);
                break;
        }

    }

    // Stores the content Base64-encoded in the app root dir
    private void savedToExternal(String msg, String Txt_file_name) {
        FileOutputStream fos = null;
        Writer out = null;
        try {
            File root = getAppRootDir();
            File file = new File(root, Txt_file_name);
            // Refuses any file name that resolves outside the root directory, e.g. a name
            // containing ".." that climbs above it, and returns without writing.
            if (!isInsideDir(root, file)) {
                Log.e("", "file " + Txt_file_name + " not in app root dir");
                return;
            }
            fos = new FileOutputStream(file);
            out = new OutputStreamWriter(fos, "UTF-8");
            // The body is encoded with the DEFAULT flag, which wraps output lines, and written as
            // UTF-8; getBytes uses the platform default charset.
            out.write(Base64.encodeToString(msg.getBytes(), Base64.DEFAULT));
            out.flush();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // The two streams are closed in separate try blocks, so a failure closing one does not
            // skip the other.
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
            try {
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Compares canonical paths, which resolves ".." and links. The separator appended to the base
     * rejects siblings with a shared prefix, e.g. a root ending "files" does not accept a file
     * under "files2".
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * External storage is used only when it is mounted read-write. A read-only or missing mount
     * falls back to the private "appRootDir" directory, and the chosen directory is created if
     * absent.
     */
    public File getAppRootDir() {
        boolean canRead = true;
        boolean canWrite = true;
        File path;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            canRead = canWrite = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            canRead = true;
            canWrite = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need to know is we can neither read nor write
            canRead = canWrite = false;
        }

        if (canRead && canWrite) {
            path = getExternalFilesDir(null);
        } else {
            path = getDir("appRootDir", Context.MODE_PRIVATE);
        }
        // mkdir creates one level only; its result is not checked.
        if (!path.exists()) path.mkdir();
        Log.e("DB_Root_Path------>", "" + path.getAbsolutePath());
        return path;
    }

    @SuppressWarnings("unused")
    private String loadFromExternal(String txt_file_pathName) {
        String res = null;
        File root = getAppRootDir();
        File file = new File(root, txt_file_pathName);
        if (!isInsideDir(root, file)) {
            Log.e("", "file " + txt_file_pathName + " not in app root dir");
            return null;
        }
        if (!file.exists()) {
            Log.e("", "file " + file.getAbsolutePath() + " not found");
            return null;
        } else {
            Log.e("DB_Path_Storage_Path------>", "" + file.getAbsolutePath());
        }
        FileInputStream fis = null;
        BufferedReader inputReader = null;
        try {
            fis = new FileInputStream(file);
            inputReader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));

            StringBuilder strBuilder = new StringBuilder();
            String line = "";

            // readLine drops line endings, so each line gets a newline added back before decoding.
            while ((line = inputReader.readLine()) != null) {
                strBuilder.append(line + "\n");
            }

            res = strBuilder.toString();
        } catch (Throwable t) {

        } finally {
            try {
                if (fis != null) fis.close();
            } catch (IOException e) {
            }
            try {
                if (inputReader != null) inputReader.close();
            } catch (IOException e) {
            }
        }

        return new String(Base64.decode(res, Base64.DEFAULT));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_HOME) && (event.getRepeatCount() == 0)) {
            if (Key_Calling_Type.equals("Popular_page")) {
                Intent data = new Intent(Discover_Sub_detail_new.this, Fregment_Homepage.class);
                startActivity(data);
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            } else {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }

            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (Key_Calling_Type.equals("Popular_page")) {
                Intent data = new Intent(Discover_Sub_detail_new.this, Fregment_Homepage.class);
                startActivity(data);
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            } else {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        }

        return false;
    }

    /**
     * Shows a one-button dialog whose OK only dismisses it, leaving the screen open.
     */
    private void Alert(String title, String alert) {
        final PkDialog mDialog = new PkDialog(Discover_Sub_detail_new.this);
        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);
        mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Same dialog as Alert, but OK also finishes the activity; used when the listing is deleted,
     * inactive or could not be loaded.
     */
    public void Alert_inactive(String title, String alert) {

        final PkDialog mDialog = new PkDialog(Discover_Sub_detail_new.this);
        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);
        mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });
        mDialog.show();
    }
}
