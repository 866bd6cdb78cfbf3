/*
 * Shows a host's public profile: header, about text, verification badges, member-since date and a
 * static map pin all come from intent extras. When the device is online, it then fetches the
 * fuller profile over Retrofit. The JSON reply fills four shared lists (wishlists, listings, guide
 * reviews, user reviews) and several fields (verify, str_image, host_work, host_school, language),
 * which method_host then binds to three ViewPagers with circle indicators. The segmented control's
 * listener can later rebind the review pager to guide or user reviews. Three AsyncTask inner classes fetch
 * the same profile and post email or ID verification through the Apache HTTP client, each
 * reporting back on the UI thread.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.library.ApiClient;
import com.library.ApiInterface;
import com.nispok.snackbar.Snackbar;
import com.melberel.adapter.Profile_ViewPager_Adapter_Wishlist;
import com.melberel.adapter.Profile_viewPager_Adapter;
import com.melberel.adapter.Profile_viewPager_Review;
import com.melberel.loader.ImageLoader;
import com.melberel.viewPagerIndicator.CirclePageIndicator;
import com.beltelin.listBean;
import com.beltelin.reviewBean;
import com.beltelin.wishlistBean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Desc This Activity is used to get List of user details from API and set the details respectively
 */

public class Host_Details_Sub_details_discover extends ActionBarActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * viewPager pages listings from arraylist3, viewPager1 pages wishlists from arraylist1, and
     * viewPager2 pages either user or guide reviews; each pager is paired with the indicator of
     * matching suffix.
     */
    ViewPager viewPager, viewPager2, viewPager1;
    private CirclePageIndicator pageindicator, pageindicator1, pageindicator2;
    public ImageLoader imageLoader;
    CircleImageView Iv_ProfileImage;
    /**
     * R_list, R_wishlist and R_review start GONE in init and are made visible only when the
     * matching list has at least one entry after a profile response.
     */
    RelativeLayout Rl_back, R_list, R_wishlist, R_review, Rl_ViewPager, Rl_about,Rl_facebook, Rl_email, Rl_phone, Rl_google, Rl_property_loading;
    Common_Loader custom_common_loader;
    /**
     * verify, str_image, user_location and the other profile strings stay null until a
     * user_Details row is parsed; method_host and Async_Profile.onPostExecute read verify and
     * str_image after that parse.
     */
    String user_Email, image, str_image, Email, user_location, verify, verify1,newdate_added;
    ActionBar actionBar;
    ColorDrawable colorDrawable = new ColorDrawable();
    TextView Tv_Profile_Name, tv_dob, tv_location, tv_profilename_abt, tv_abt, tv_verification_count,new_abt;
    /**
     * host_work and host_school hold the values of the last user_Details row; both are compared
     * with equals when binding, so they are read only after that parse has filled them.
     */
    String host_name,host_work,host_school;
    String About;
    TextView sincesdate;
    Bitmap bitmap = null;
    TextView tv_language,txt_work, host_language,txt_school;
    /**
     * These flags are written only by Async_Profile.doInBackground. Each section parse overwrites
     * status_empty, so after a run it reflects only the last section handled, which is the user
     * reviews.
     */
    boolean status_empty = false;
    boolean status_list;
    boolean status_review;
    boolean status_review1;
    boolean status_wishlist;
    /**
     * guide_arraylist is filled from Review_guide, user_arraylist from Review_user, arraylist1
     * from WishListCat and arraylist3 from rentalDetail. Async_Profile clears all four before
     * fetching, while profile() clears only arraylist1 and only when WishListCat has entries.
     */
    private ArrayList<reviewBean> guide_arraylist = new ArrayList<>();
    private ArrayList<reviewBean> user_arraylist = new ArrayList<>();
    private ArrayList<wishlistBean> arraylist1 = new ArrayList<>();
    private ArrayList<listBean> arraylist3 = new ArrayList<>();
    SegmentedGroup segmented;
    Profile_viewPager_Adapter adapter;
    Profile_ViewPager_Adapter_Wishlist adapter1;
    Profile_viewPager_Review adapter2;
    private GoogleMap googleMap;
    /**
     * Holds the raw JSON text of the user_language array; it stays empty when that array is empty,
     * which the binding code shows as None_Selected.
     */
    String language = "";
    /**
     * The empty defaults only survive when the intent has no extras at all; otherwise
     * Bundle.getString returns null for a missing key, which is why later checks test these values
     * for null as well as for empty.
     */
    String p_id = "", p_City_Id = "", p_City_Name = "", p_user_image = "", p_latitude = "", p_longitude = "";
    String p_about_host = "", p_host_name = "", p_location = "", p_member_since = "", p_facebook_Verifi = "", p_email_Verifi = "", p_Host_Email = "",p_google_Verifi = "", p_phone_Verifi = "", Key_Calling_Type = "";
    String p_Host_Address = "";
    /**
     * Incremented once per verified channel in init, so it ranges from 0 to 4 and picks the
     * wording of tv_verification_count.
     */
    int verification_count = 0;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Passed to the Play services error dialog as its request code.
     */
    static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
    /**
     * Logged-in user's id from the Renters preferences, or empty when none is stored; it is sent
     * with the profile request next to the host email.
     */
    String user_id2="";
    /**
     * Dob is set from the first user_birthday entry; Name is handed to every pager adapter as it
     * stands.
     */
    String Name, Dob;
    String shared_currencylist_value;
    RelativeLayout relative_profileview_verify_id;



    /**
     * Order matters here: preferences and the loader must exist before init, because init may
     * immediately start profile(), which shows the loader and reads user_id2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_profile);
        custom_common_loader = new Common_Loader(this);
        preferences = getSharedPreferences("Renters", MODE_PRIVATE);
        editor = preferences.edit();
        // Empty string when no user is logged in; the profile request is still sent with it.
        user_id2 = preferences.getString("id", "");
        imageLoader = new ImageLoader(Host_Details_Sub_details_discover.this);
        actionBar = getSupportActionBar();
        // The bar is hidden here, but Actionbar_Menu shows it again below with a custom view.
        actionBar.hide();
        Bundle extras = getIntent().getExtras();
        // Without extras every p_ field keeps its empty default and Email stays null, so the
        // profile request goes out with a null email.
        if (extras != null) {
            Email = extras.getString("HOST_EMAIL");
            p_id = extras.getString("INTENT_About_P_Id");
            p_City_Id = extras.getString("INTENT_About_P_City_Id");
            p_City_Name = extras.getString("INTENT_About_P_City_Name");
            p_Host_Address = extras.getString("INTENT_About_P_Host_Address");
            p_Host_Email = extras.getString("INTENT_About_P_Host_Email");
            p_user_image = extras.getString("INTENT_About_P_About_user_image");
            p_latitude = extras.getString("INTENT_About_P_latitude");
            p_longitude = extras.getString("INTENT_About_P_longitude");
            p_about_host = extras.getString("INTENT_About_P_About_des");
            p_member_since = extras.getString("INTENT_About_P_About_member_since");
            p_host_name = extras.getString("INTENT_About_P_About_host_name");
            p_location = extras.getString("INTENT_About_P_LOACTION");
            p_facebook_Verifi = extras.getString("INTENT_About_P_Verifi_Facebook");
            p_email_Verifi = extras.getString("INTENT_About_P_Verifi_Email");
            p_google_Verifi = extras.getString("INTENT_About_P_Verifi_Google");
            p_phone_Verifi = extras.getString("INTENT_About_P_Verifi_Phone");
            Key_Calling_Type = extras.getString("INTENT_About_Calling_Type");
        }
        // Debug logging of every received extra.
        Log.e("Discover-More_About_Host-user_id2------------>",""+user_id2);
        Log.e("Discover-More_About_Host-p_id------------>",""+p_id);
        Log.e("Discover-More_About_Host-p_City_Id------------>",""+p_City_Id);
        Log.e("Discover-More_About_Host-p_host_name------------>",""+p_host_name);
        Log.e("Discover-More_About_Host-p_Host_Address------------>",""+p_Host_Address);
        Log.e("Discover-More_About_Host-p_Host_Email------------>",""+p_Host_Email);
        Log.e("Discover-More_About_Host-p_user_image------------>",""+p_user_image);
        Log.e("Discover-More_About_Host-p_latitude------------>",""+p_latitude);
        Log.e("Discover-More_About_Host-p_longitude------------>",""+p_longitude);
        Log.e("Discover-More_About_Host-p_desc------------>",""+p_about_host);
        System.out.println("Discover-More_About_Host-p_desc------------>"+p_about_host);
        Log.e("Discover-More_About_Host-p_member_since------------>",""+p_member_since);
        Log.e("Discover-More_About_Host-p_location------------>",""+p_location);
        Log.e("Discover-More_About_Host-p_facebook_Verifi------------>",""+p_facebook_Verifi);
        Log.e("Discover-More_About_Host-p_email_Verifi------------>",""+p_email_Verifi);
        Log.e("Discover-More_About_Host-p_google_Verifi------------>",""+p_google_Verifi);
        Log.e("Discover-More_About_Host-p_phone_Verifi------------>",""+p_phone_Verifi);
        Log.e("Discover-More_About_Host-Key_Calling_Type------------>",""+Key_Calling_Type);
        // Builds the custom action bar before init fills the page body.
        Actionbar_Menu();
        init();
        // The listener is attached only after init, so segmented.check inside init does not fire
        // onCheckedChanged before any review data has arrived.
        segmented.setOnCheckedChangeListener(this);
    }

    /**
     * variable intilazation
     */
    private void init() {
        // The map handle is taken first because the Play services blocks at the end of init
        // configure it and drop a marker on it.
        googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.more_about_host__map)).getMap();
        Rl_about = (RelativeLayout) findViewById(R.id.relative_profileview_about);
        R_review = (RelativeLayout) findViewById(R.id.relative_review);
        segmented = (SegmentedGroup) findViewById(R.id.segmented2);
        // Preselects the first segment; since no listener is attached yet, this only sets the
        // checked state.
        segmented.check(R.id.button21);
        R_list = (RelativeLayout) findViewById(R.id.relative_listing);
        R_wishlist = (RelativeLayout) findViewById(R.id.relative_wishlist);
        // The sections are hidden until method_host or Async_Profile finds data for them.
        R_review.setVisibility(View.GONE);
        R_list.setVisibility(View.GONE);
        R_wishlist.setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.view_pager_more_about_host_host);
        viewPager1 = (ViewPager) findViewById(R.id.view_pager_more_about_host_wishlist);
        viewPager2 = (ViewPager) findViewById(R.id.view_pager_more_about_host_review);
        pageindicator2 = (CirclePageIndicator) findViewById(R.id.discover_more_about_hostl_page_indicator_review);
        pageindicator1 = (CirclePageIndicator) findViewById(R.id.discover_more_about_hostl_page_indicator_wishlist);
        pageindicator = (CirclePageIndicator) findViewById(R.id.discover_more_about_hostl_page_indicator);
        tv_dob = (TextView) findViewById(R.id.textView_profile_person_address);
        tv_language = (TextView) findViewById(R.id.textView_profile_person_language);
        tv_location = (TextView) findViewById(R.id.textView_profile_person_location);
        Iv_ProfileImage = (CircleImageView) findViewById(R.id.imageView_profile_image);
        Tv_Profile_Name = (TextView) findViewById(R.id.textView_profile_person_Name);
        tv_profilename_abt = (TextView) findViewById(R.id.textView_profile_person_Name_about_1);
        tv_abt = (TextView) findViewById(R.id.textView_profile_person_address_about);
        new_abt=(TextView) findViewById(R.id.text_lllocation);
        relative_profileview_verify_id = (RelativeLayout) findViewById(R.id.relative_profileview_verify_id);
        Rl_facebook = (RelativeLayout) findViewById(R.id.relative_layout_more_about_host_verfication_types_facebook);
        Rl_google = (RelativeLayout) findViewById(R.id.relative_layout_more_about_host_verfication_types_google);
        Rl_email = (RelativeLayout) findViewById(R.id.relative_profileview_verify_email);
        Rl_phone = (RelativeLayout) findViewById(R.id.relative_layout_more_about_host_verfication_types_phone);
        Rl_ViewPager = (RelativeLayout) findViewById(R.id.relative_layout_more_about_host_view_Pager);
        tv_verification_count = (TextView) findViewById(R.id.textView1_more_about_host_host_verifi_count);
        txt_work=(TextView)findViewById(R.id.text_work);
        txt_school=(TextView)findViewById(R.id.text_school);
        sincesdate=(TextView)findViewById(R.id.textView_profile_person_Name_about);
        host_language=(TextView)findViewById(R.id.text_lng);
        // Margins set the gap between pages: 30 pixels for listings and 8 for reviews.
        viewPager.setPageMargin(30);
        viewPager2.setPageMargin(8);
        // The network fetch runs only when a connection is active. Offline, a long snackbar is
        // shown and the three sections stay hidden, but the header below still fills from the
        // intent.
        if (isConnectingToInternet()) {
            profile();

        } else {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

            Snackbar.with(getApplicationContext()) // context
                    .text(getResources().getString(R.string.currently_offline)) // text to display
                    .color(getResources().getColor(R.color.app_color))
                    .textColor(getResources().getColor(R.color.white))
                    .textTypeface(tf)
                    .swipeToDismiss(true)
                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                    .show(Host_Details_Sub_details_discover.this);
        }
        // Header fields come from intent data and are set right away, independently of the
        // asynchronous profile response.
        Tv_Profile_Name.setText(getString(R.string.HI) + " " + p_host_name + "!");
        tv_dob.setText(p_Host_Address);
        try {
            // The image is loaded only when the extra is present and non-empty. Any loader
            // exception is swallowed, leaving the layout's default image; a later Picasso load of
            // photo1 may replace it.
            if (p_user_image != null && !p_user_image.equalsIgnoreCase("") && !p_user_image.equalsIgnoreCase(null)) {
                imageLoader.DisplayImage(p_user_image, Iv_ProfileImage);
            }
        } catch (Exception e) {

        }
        // Falls back to the no_info_about text followed by the host name when the description is
        // null or empty.
        if(p_about_host != null && !p_about_host.isEmpty()){
            new_abt.setText(p_about_host);
        }
        else{
            new_abt.setText(getString(R.string.no_info_about)+" "+p_host_name);
        }
        // Each channel follows the same rule: null, empty or exactly No hides its badge, and any
        // other value shows it and adds one to the count. For example, email Yes, phone No,
        // Facebook null and Google Yes give a count of 2.
        if (p_email_Verifi != null && !p_email_Verifi.isEmpty()) {
            if (p_email_Verifi.equals("No")) {
                Rl_email.setVisibility(View.GONE);
            } else {
                Rl_email.setVisibility(View.VISIBLE);
                verification_count = verification_count + 1;
            }

        } else {
            Rl_email.setVisibility(View.GONE);
        }
        if (p_phone_Verifi != null && !p_phone_Verifi.isEmpty()) {
            if (p_phone_Verifi.equals("No")) {
                Rl_phone.setVisibility(View.GONE);
            } else {
                Rl_phone.setVisibility(View.VISIBLE);
                verification_count = verification_count + 1;
            }

        } else {
            Rl_phone.setVisibility(View.GONE);
        }
        if (p_facebook_Verifi != null && !p_facebook_Verifi.isEmpty()) {
            if (p_facebook_Verifi.equals("No")) {
                Rl_facebook.setVisibility(View.GONE);
            } else {
                Rl_facebook.setVisibility(View.VISIBLE);
                verification_count = verification_count + 1;
            }
        } else {
            Rl_facebook.setVisibility(View.GONE);
        }

        if (p_google_Verifi != null && !p_google_Verifi.isEmpty()) {
            if (p_google_Verifi.equals("No")) {
                Rl_google.setVisibility(View.GONE);
            } else {
                Rl_google.setVisibility(View.VISIBLE);
                verification_count = verification_count + 1;
            }
        } else {
            Rl_google.setVisibility(View.GONE);
        }

        // Chooses the wording by count: 0 uses has_no_verifications, 1 the singular verification
        // string, and 2 to 4 the plural verifi_ string.
        if (verification_count == 0) {
            tv_verification_count.setText(p_host_name + " " + getString(R.string.has_no_verifications));
        } else if (verification_count == 1) {
            tv_verification_count.setText(p_host_name + " " + getString(R.string.has) + " " + String.valueOf(verification_count) + " " + getString(R.string.verification));
        } else {
            tv_verification_count.setText(p_host_name + " " + getString(R.string.has) + " " + String.valueOf(verification_count) + " " + getString(R.string.verifi_));
        }

        // Member-since text is parsed as year-month-day with a 24-hour time, then reformatted to a
        // month abbreviation and year and upper-cased. A null value or any other format throws,
        // the exception is printed and sincesdate keeps its layout text.
        SimpleDateFormat date_Added = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date_add = date_Added.parse(p_member_since);
            SimpleDateFormat postFormater_date_add = new SimpleDateFormat("MMM yyy");
            newdate_added = postFormater_date_add.format(date_add);
            newdate_added = newdate_added.toUpperCase();
            Log.e("date_start1--convert------->", "" + newdate_added);
            sincesdate.setText(newdate_added);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Turns off all gestures and zoom controls so the map acts as a fixed preview of the host
        // location.
        if(CheckPlayService()){

            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            googleMap.getUiSettings().setScrollGesturesEnabled(false);
        }
        // Places the host pin at zoom level 16 when Play services is reported available; otherwise
        // a snackbar asks the user to install it.
        if(CheckPlayService()){
            place_marker(16);
        }
        else{
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

            Snackbar.with(getApplicationContext()) // context
                    .text(getResources().getString(R.string.Install_Google_Play_service)) // text to display
                    .color(getResources().getColor(R.color.app_color))
                    .textColor(getResources().getColor(R.color.white))
                    .textTypeface(tf)
                    .swipeToDismiss(true)
                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                    .show(this);
        }


    }
    /**
     * Runs only when a latitude string is present, and both coordinate strings must parse as
     * doubles. The camera jumps to the point at once, then animates to the requested zoom. The
     * marker is titled Location and its snippet is the location extra.
     */
    private void place_marker(int zoom_level) {

        if(p_latitude != null && !p_latitude.isEmpty()){
            double lat = Double.parseDouble(p_latitude);
            double lon = Double.parseDouble(p_longitude);
            LatLng point = new LatLng(lat,lon);
            CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(lat, lon));
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(zoom_level);
            googleMap.moveCamera(center);
            googleMap.animateCamera(zoom);
            MarkerOptions options = new MarkerOptions();
            options.position(point);
            options.title("Location");
            options.snippet(p_location);
            googleMap.addMarker(options);
        }

    }
    /**
     * function for showing Alert when the server failure occurs
     */
    private void Alert(String title, String alert) {
        // Single-button dialog that only dismisses itself; the activity stays open.
        final PkDialog mDialog = new PkDialog(Host_Details_Sub_details_discover.this);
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
     * function for showing Alert when the server failure occurs
     */

    public void Alert_data(String title, String alert) {
        // Same dialog, but OK also finishes the activity; Async_Profile uses it when the profile
        // cannot be loaded.
        final PkDialog mDialog = new PkDialog(Host_Details_Sub_details_discover.this);
        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);
        mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
            public void onClick(View v) {
                mDialog.dismiss();
                Host_Details_Sub_details_discover.this.finish();
            }
        });
        mDialog.show();
    }

    /**
     * Function for converting the base64 String into bitmap for item Image
     */
    public static Bitmap decodeBase64(String input) {
        // BitmapFactory returns null when the bytes are not a decodable
        // image, so callers get null rather than an exception in that case.
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * True only when an active network exists and is both available and connected. A missing
     * network or any exception yields false, which keeps init from starting the request.
     */
    public Boolean isConnectingToInternet() {

        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            isConnected = activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("isConnected: ", "" + isConnected);
        }
        return isConnected;
    }

    /**
     * Scales the longer side to 200 pixels and keeps the aspect ratio with integer division. For
     * example, 800x600 becomes 200x150 and 300x1000 becomes 60x200. Square images take the else
     * branch and become 200x200. Filtering is off, so scaling uses nearest-neighbour sampling.
     */
    private Bitmap Resize_Bitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bounding = 200;
        int outWidth;
        int outHeight;
        if (width > height) {
            outWidth = bounding;
            outHeight = (height * bounding) / width;
        } else {
            outHeight = bounding;
            outWidth = (width * bounding) / height;
        }
        return Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);
    }

    /**
     * Function to set the Action bar Related Coding
     */
    private void Actionbar_Menu() {
        // Re-fetches the bar and shows it, undoing the hide in onCreate, then replaces the
        // standard title with the custom profile layout.
        actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_profileview, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bark_profile);
        mTitleTextView.setText(getString(R.string.Host_Profile));
        RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor);

        ImageView imageView_back = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action_bar_back_profile);
        ImageView imageView_fav = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action_bar_location_profile);
        ImageView imageView_see_on_Map = (ImageView) mCustomView.findViewById(R.id.imageButton_custom_action_bar_location_edit_profile);
        // The see-on-map button is kept in the layout but made invisible, so it still takes up its
        // space.
        imageView_see_on_Map.setVisibility(View.INVISIBLE);
        // The support back arrow is tinted app_blue and used as the home indicator, so
        // android.R.id.home arrives in onOptionsItemSelected.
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
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home runs the normal back handling, finishes, and plays the left-right transition.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
        }
        // Always returns false, including after handling home.
        return false;
    }


    /**
     * Function to
     * convert Bitmap into base 64 String
     */
    public static String encodeTobase64(Bitmap image) {
        // PNG is lossless, so the quality value of 100 has no effect on the output. The whole
        // Base64 text, with line breaks from the DEFAULT flag, is written to the debug log.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        String imageEncoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        Log.d("Image Log:", imageEncoded);
        return imageEncoded;
    }

    /**
     * Selecting button21 points the review pager at guide reviews, and any other segment points it
     * at user reviews, replacing the adapter set by method_host. With no reviews of the chosen kind
     * the pager is hidden, but R_review keeps its current visibility.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ArrayList<reviewBean> reviews = checkedId == R.id.button21 ? guide_arraylist : user_arraylist;
        switch (checkedId) {
            case R.id.button21:
            default:
                if (reviews.size() > 0) {
                    viewPager2.setVisibility(View.VISIBLE);
                    adapter2 = new Profile_viewPager_Review(Host_Details_Sub_details_discover.this, reviews, Name);
                    viewPager2.setAdapter(adapter2);
                    adapter2.notifyDataSetChanged();
                    pageindicator2.setViewPager(viewPager2);
                    R_review.setVisibility(View.VISIBLE);
                } else {
                    viewPager2.setVisibility(View.GONE);
                }
                break;


        }
    }

    /**
     * Function to check the google play service version installed or not
     */
    private boolean CheckPlayService() {
        // The status code is logged before it is evaluated.
        int connectionStatusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        Log.i("Tag", "checkGooglePlayServicesAvailable, connectionStatusCode=" + connectionStatusCode);
        // Returns false only for user-recoverable codes, after asking for the error dialog. Every
        // other code, success included, returns true.
        if (GooglePlayServicesUtil.isUserRecoverableError(connectionStatusCode)) {
            showGooglePlayServicesAvailabilityErrorDialog(connectionStatusCode);
            return false;
        } else {
            // Google Play Services is available.
            return true;
        }
    }

    private void showGooglePlayServicesAvailabilityErrorDialog(final int connectionStatusCode) {
        // Posted to the UI thread so the dialog or snackbar code always runs there, whichever
        // thread calls it.
        runOnUiThread(new Runnable() {
            public void run() {
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(connectionStatusCode, Host_Details_Sub_details_discover.this, Host_Details_Sub_details_discover.REQUEST_CODE_RECOVER_PLAY_SERVICES);
                // When Play services supplies no dialog for the code, an incompatible-version
                // snackbar is shown instead.
                if (dialog == null) {
                    Log.e("Tag", "couldn't get GooglePlayServicesUtil.getErrorDialog");
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

                    Snackbar.with(getApplicationContext()) // context
                            .text(getResources().getString(R.string.incompatiable_version)) // text to display
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show(Host_Details_Sub_details_discover.this);

                }

            }
        });
    }

    /**
     * Key Listner  for Back press in mobile
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home presses with no repeat are marked handled. Back with no repeat finishes with the
        // slide transition here, so onBackPressed is not reached through the key. Other keys
        // return false.
        boolean isProcessed = false;
        if (keyCode == KeyEvent.KEYCODE_HOME && event.getRepeatCount() == 0) {
            isProcessed = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
            isProcessed = true;
        }
        return isProcessed;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void profile() {
        // The loader is shown before the asynchronous call and dismissed first in both callbacks,
        // so it closes on any outcome.
        custom_common_loader.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // The request carries the host email from the intent and the logged-in user id from
        // preferences.
        Call<ResponseBody> call = apiService.profile(Email,user_id2);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                custom_common_loader.dismiss();
                try {
                    // On a non-success HTTP status the body is null, and the resulting exception
                    // lands in the catch below. The loader is already gone, nothing is bound and
                    // an alert is shown.
                    String Str_response = response.body().string();
                    if (Str_response != null) {
                        JSONObject jsono = new JSONObject(Str_response);
                        System.out.println("=======Str_response=========>"+Str_response);
                        Log.e("Json_Array_profile-------->", "" + jsono);
                        // All seven arrays are read with getJSONArray before any list is filled.
                        // If one key is missing, a JSONException skips the whole parse and
                        // method_host is not called.
                        JSONArray jarray3 = jsono.getJSONArray("Review_guide");
                        JSONArray jarray5 = jsono.getJSONArray("Review_user");
                        JSONArray jarray4 = jsono.getJSONArray("user_Details");
                        JSONArray jarray2 = jsono.getJSONArray("rentalDetail");
                        JSONArray jarray1 = jsono.getJSONArray("WishListCat");
                        System.out.println("=jarray1==="+jarray1);
                        JSONArray userlanguage= jsono.getJSONArray("user_language");
                        JSONArray Bdayarray = jsono.getJSONArray("user_birthday");
                        if (jarray1.length() > 0) {
                            // The wishlist list is cleared before refilling, but only when the new
                            // array has entries. The listing and review lists are appended to
                            // without clearing.
                            arraylist1.clear();

                            for (int i = 0; i < jarray1.length(); i++) {
                                JSONObject object = jarray1.getJSONObject(i);
                                wishlistBean property_Type_Bean = new wishlistBean();
                                property_Type_Bean.setTilte(object.getString("name"));
                                property_Type_Bean.setid(object.getString("id"));
                                property_Type_Bean.setImage(object.getString("product_image"));
                                // Commas are stripped from product_id before it is stored; for
                                // example 7,8 becomes 78.
                                String id =object.getString("product_id").replace(",","");
                                System.out.println("======id goms======="+">"+id);
                                property_Type_Bean.setProduct_id(id);
                                System.out.println("=jarray1==="+jarray1);
                                arraylist1.add(property_Type_Bean);
                            }

                        }


                        if (jarray2.length() > 0) {
                            for (int i = 0; i < jarray2.length(); i++) {
                                JSONObject object = jarray2.getJSONObject(i);
                                listBean property_Type_Bean = new listBean();
                                property_Type_Bean.setTilte(object.getString("product_title"));
                                property_Type_Bean.setid(object.getString("id"));
                                property_Type_Bean.setImage(object.getString("product_image"));
                                arraylist3.add(property_Type_Bean);

                            }


                        }
                        if (jarray3.length() > 0) {
                            for (int i = 0; i < jarray3.length(); i++) {
                                JSONObject object = jarray3.getJSONObject(i);
                                reviewBean property_Type_Bean = new reviewBean();
                                property_Type_Bean.setTilte(object.getString("product_title"));
                                property_Type_Bean.setTotal(object.getString("star_review_total"));
                                property_Type_Bean.setImage(object.getString("user_image"));
                                property_Type_Bean.setId(object.getString("product_id"));
                                property_Type_Bean.setDate(object.getString("review_date"));
                                property_Type_Bean.setComment(object.getString("review_comment"));
                                guide_arraylist.add(property_Type_Bean);

                            }


                        }
                        if (jarray5.length() > 0) {
                            for (int i = 0; i < jarray5.length(); i++) {
                                JSONObject object = jarray5.getJSONObject(i);
                                reviewBean property_Type_Bean = new reviewBean();
                                property_Type_Bean.setTilte(object.getString("product_title"));
                                property_Type_Bean.setTotal(object.getString("star_review_total"));
                                property_Type_Bean.setId(object.getString("product_id"));
                                property_Type_Bean.setDate(object.getString("review_date"));
                                property_Type_Bean.setImage(object.getString("user_image"));
                                property_Type_Bean.setComment(object.getString("review_comment"));

                                user_arraylist.add(property_Type_Bean);
                                System.out.println("user" + String.valueOf(user_arraylist));

                            }


                        }
                        // Each row overwrites the same fields, so with several user_Details rows
                        // the last one wins.
                        if (jarray4.length() > 0) {
                            System.out.println("lenth--------------------->" + jarray4.length());
                            for (int i = 0; i < jarray4.length(); i++) {
                                JSONObject object = jarray4.getJSONObject(i);
                                verify = object.getString("is_verified");
                                verify1 = object.getString("id_verified");
                                str_image = object.getString("photo1");
                                user_location = object.getString("live");
                                About = object.getString("u_about");
                                host_name= object.getString("user_name");
                                user_Email=object.getString("u_email");
                                host_work=object.getString("work");
                                host_school=object.getString("school");
                                System.out.println("locatioj--------------------->" + object.getString("live"));
                                Log.d("USEEE", user_location);
                                Log.d("USEEE1", About);
                                System.out.println("host name--------------------->" + object.getString("user_name")+host_name);
                            }
                            System.out.println("locatioj--------------------->" + user_location);
                        }
                        // Only the first birthday entry is read.
                        if (Bdayarray.length() > 0) {

                            JSONObject object = Bdayarray.getJSONObject(0);

                            Dob = object.getString("birthday");
                            Log.d("uuuuuuuuuuuuuuuuuuuuuuuu", Dob);
                        }
                        if(userlanguage.length() > 0)
                        {
                            // Stores the array's JSON text, for example ["English","Hindi"], which
                            // method_host turns into display text.
                            language = userlanguage.toString();
                            Log.d("User Language",userlanguage.toString());
                        }
                        // Binding runs only after every array has parsed without error.
                        method_host();
                    }
                } catch (Exception e) {
                    Alert("Rent A Car", getResources().getString(R.string.no_data_listing));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                custom_common_loader.dismiss();
                System.out.println("Failure");
                new Site_not_avaliable(Host_Details_Sub_details_discover.this, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            }
        });
    }

    private void method_host() {
        // User reviews are bound first. A non-empty guide list below replaces this adapter, so
        // guide reviews end up shown when both lists have entries, and the pager is shown when
        // either list has entries.
        if (user_arraylist.size() > 0) {
            viewPager2.setVisibility(View.VISIBLE);
            System.out.println("sdfsdfsdf");
            adapter2 = new Profile_viewPager_Review(Host_Details_Sub_details_discover.this, user_arraylist, Name);
            viewPager2.setAdapter(adapter2);
            pageindicator2.setViewPager(viewPager2);
            adapter2.notifyDataSetChanged();

            R_review.setVisibility(View.VISIBLE);
        } else {
            viewPager2.setVisibility(View.GONE);
        }

        // Loads photo1 from the server's user image folder with a placeholder, replacing the image
        // set from the intent extra.
        if (str_image != null && !str_image.isEmpty()) {
            Picasso.with(this)
                    .load(String.valueOf("https://api.example/images/users/" + str_image.toString()))
                    .placeholder(R.drawable.profile_no_image)
                    .into(Iv_ProfileImage);
        }
        // Yes hides the verification count text and shows the ID-verified block, No hides that
        // block, and any other value leaves both as they are.
        if ("No".equals(verify)) {

            relative_profileview_verify_id.setVisibility(View.GONE);

        } else if ("Yes".equals(verify)) {
            tv_verification_count.setVisibility(View.GONE);

            relative_profileview_verify_id.setVisibility(View.VISIBLE);
        }
        // Listings pager and section are shown only when rentalDetail had entries; the adapter
        // also gets the city name from the intent.
        if (arraylist3.size() > 0) {

            R_list.setVisibility(View.VISIBLE);

            adapter = new Profile_viewPager_Adapter(Host_Details_Sub_details_discover.this, arraylist3, Name, p_City_Name);
            viewPager.setAdapter(adapter);
            pageindicator.setViewPager(viewPager);
        } else {
            System.out.println("=====listing====="+arraylist3.size());
        }
        // The wishlist adapter is given the literal Host as its last argument.
        if (arraylist1.size() > 0) {
            System.out.println("in wishlist");
            adapter1 = new Profile_ViewPager_Adapter_Wishlist(Host_Details_Sub_details_discover.this, arraylist1, Name, "Host");
            viewPager1.setAdapter(adapter1);
            pageindicator1.setViewPager(viewPager1);
            R_wishlist.setVisibility(View.VISIBLE);
        } else {
            System.out.println("=========no wishlist ========"+arraylist1.size());
        }

        // Rebinds the review pager to guide reviews and shows the pager and the section.
        if (guide_arraylist.size() > 0) {
            viewPager2.setVisibility(View.VISIBLE);
            adapter2 = new Profile_viewPager_Review(Host_Details_Sub_details_discover.this, guide_arraylist, Name);
            viewPager2.setAdapter(adapter2);
            pageindicator2.setViewPager(viewPager2);
            R_review.setVisibility(View.VISIBLE);
        }
        if (user_arraylist.size() > 0) {
            R_review.setVisibility(View.VISIBLE);
            viewPager2.setVisibility(View.VISIBLE);
        }
        // Strips brackets, turns quotes into spaces and trims. Traced on ["English","Hindi"], the
        // brackets go to give "English","Hindi", then the quotes become spaces and the trim leaves
        // English , Hindi. An empty array text [] becomes empty and shows None_Selected.
        String formatedString = language.replace("[","").replace("]","").replace("\"", " ").trim();
        if (formatedString.equals("")) {
            host_language.setText(getString(R.string.None_Selected));
        } else {
            host_language.setText(formatedString);
        }
        // An empty or missing work or school string shows Not_Specified; any other value is shown as it is.
        if (host_work == null || host_work.equals("")) {
            txt_work.setText(getString(R.string.Not_Specified));
        } else {
            txt_work.setText(host_work);
        }
        if (host_school == null || host_school.equals("")) {
            txt_school.setText(getString(R.string.Not_Specified));
        } else {
            txt_school.setText(host_school);
        }
    }

    /**
     * The older profile loader, built on the Apache HTTP client. It fetches the same JSON and sets
     * the status flags so onPostExecute knows which sections to bind.
     */
    class Async_Profile extends AsyncTask<Void, Void, Boolean> {
        boolean status = false;
        DefaultHttpClient httpclient;
        HttpGet httpget;
        HttpResponse response;
        int count, status1;

        /**
         * The URL is built when the task object is created, so Email must already be set before
         * the task is instantiated.
         */
        String url = "https://api.example/json/host_profile?email_id=" + Email;
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work, so all four lists are emptied
            // before doInBackground appends to them.
            custom_common_loader.show();
            arraylist3.clear();
            guide_arraylist.clear();
            user_arraylist.clear();
            arraylist1.clear();

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Log.e("profile URL------------->", url + "&user_id=" + user_id2);
                httpget = new HttpGet(url);
                httpclient = new DefaultHttpClient();

                // Blocking request, which is allowed here because doInBackground runs off the main
                // thread.
                response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                // Only status 200 is parsed; any other code leaves status false, and onPostExecute
                // then closes the activity through Alert_data.
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    // Keeps only the text from the first opening brace to the last closing brace,
                    // so stray text before or after the JSON object is dropped. A body with no
                    // braces makes substring throw, which the catch turns into a false result.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("Json_Array_profile-------->", "" +jsono);
                    JSONArray jarray3 = jsono.getJSONArray("Review_guide");
                    JSONArray jarray5 = jsono.getJSONArray("Review_user");
                    JSONArray jarray4 = jsono.getJSONArray("user_Details");
                    JSONArray jarray2 = jsono.getJSONArray("rentalDetail");
                    JSONArray jarray1 = jsono.getJSONArray("WishListCat");
                    JSONArray userlanguage= jsono.getJSONArray("user_language");
                    JSONArray Bdayarray = jsono.getJSONArray("user_birthday");
                    if (jarray1.length() > 0) {
                        for (int i = 0; i < jarray1.length(); i++) {
                            JSONObject object = jarray1.getJSONObject(i);
                            wishlistBean property_Type_Bean = new wishlistBean();
                            property_Type_Bean.setTilte(object.getString("name"));
                            property_Type_Bean.setid(object.getString("id"));
                            property_Type_Bean.setProduct_id(object.getString("product_id"));
                            property_Type_Bean.setImage(object.getString("product_image"));

                            arraylist1.add(property_Type_Bean);
                        }

                        // status becomes true as soon as the wishlist branch runs, whether it had
                        // entries or not. A later exception can still occur, but status stays true
                        // in that case.
                        status = true;
                        status_empty = true;
                        status_wishlist = true;
                    } else {

                        status = true;
                        status_empty = false;
                        status_wishlist = false;
                    }
                    if (jarray4.length() > 0) {
                        System.out.println("lenth--------------------->" + jarray4.length());
                        // Same row handling as the Retrofit path: with several rows, the last
                        // row's values are kept.
                        for (int i = 0; i < jarray4.length(); i++) {
                            JSONObject object = jarray4.getJSONObject(i);
                            verify = object.getString("is_verified");
                            verify1 = object.getString("id_verified");
                            str_image = object.getString("photo1");
                            user_location = object.getString("live");
                            About = object.getString("u_about");
                            host_name= object.getString("user_name");
                            user_Email=object.getString("u_email");
                            host_work=object.getString("work");
                            host_school=object.getString("school");
                            System.out.println("locatioj--------------------->" + object.getString("live"));
                            Log.d("USEEE", user_location);
                            Log.d("USEEE1", About);
                            System.out.println("host name--------------------->" + object.getString("user_name")+host_name);
                        }
                        System.out.println("locatioj--------------------->" + user_location);
                    }
                    if (Bdayarray.length() > 0) {

                        JSONObject object = Bdayarray.getJSONObject(0);

                        Dob = object.getString("birthday");
                            Log.d("uuuuuuuuuuuuuuuuuuuuuuuu", Dob);
                    }
                    if(userlanguage.length() > 0)
                    {
                        language = userlanguage.toString();
                        Log.d("User Language",userlanguage.toString());
                    }
                    // status_list records whether listings arrived; onPostExecute uses it rather
                    // than the list size.
                    if (jarray2.length() > 0) {
                        for (int i = 0; i < jarray2.length(); i++) {
                            JSONObject object = jarray2.getJSONObject(i);
                            listBean property_Type_Bean = new listBean();
                            property_Type_Bean.setTilte(object.getString("product_title"));
                            property_Type_Bean.setid(object.getString("id"));
                            property_Type_Bean.setImage(object.getString("product_image"));
                            arraylist3.add(property_Type_Bean);
                        }

                        status = true;
                        status_empty = true;
                        status_list = true;
                    } else {

                        status = true;
                        status_empty = false;
                        status_list = false;
                    }
                    // status_review tracks guide reviews and decides whether onPostExecute binds
                    // them to the review pager.
                    if (jarray3.length() > 0) {
                        for (int i = 0; i < jarray3.length(); i++) {
                            JSONObject object = jarray3.getJSONObject(i);
                            reviewBean property_Type_Bean = new reviewBean();
                            property_Type_Bean.setTilte(object.getString("product_title"));
                            property_Type_Bean.setTotal(object.getString("star_review_total"));
                            property_Type_Bean.setId(object.getString("product_id"));
                            property_Type_Bean.setDate(object.getString("review_date"));
                            property_Type_Bean.setImage(object.getString("user_image"));
                            property_Type_Bean.setComment(object.getString("review_comment"));

                            guide_arraylist.add(property_Type_Bean);
                        }

                        status = true;
                        status_empty = true;
                        status_review = true;
                    } else {

                        status = true;
                        status_empty = false;
                        status_review = false;
                    }
                    System.out.println("-------------wishliat array ss-------------->"+jarray5);
                    // status_review1 tracks user reviews; onPostExecute looks at the list size
                    // instead of this flag.
                    if (jarray5.length() > 0) {
                        for (int i = 0; i < jarray5.length(); i++) {
                            JSONObject object = jarray5.getJSONObject(i);
                            reviewBean property_Type_Bean = new reviewBean();
                            property_Type_Bean.setTilte(object.getString("product_title"));
                            property_Type_Bean.setTotal(object.getString("star_review_total"));
                            property_Type_Bean.setId(object.getString("product_id"));
                            property_Type_Bean.setDate(object.getString("review_date"));
                            property_Type_Bean.setImage(object.getString("user_image"));
                            property_Type_Bean.setComment(object.getString("review_comment"));

                            user_arraylist.add(property_Type_Bean);
                            System.out.println("user" + String.valueOf(user_arraylist));
                        }

                        status = true;
                        status_empty = true;
                        status_review1 = true;
                    } else {

                        status = true;
                        status_empty = false;
                        status_review1 = false;
                    }
                } else {

                    status = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Exception-------->", "" + e);

            }

            // Returned to onPostExecute on the UI thread; false means a non-200 status, or an
            // exception before the first branch set the flag.
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                custom_common_loader.dismiss();

                // Same binding as method_host, except that listings and guide reviews are chosen
                // by the flags. User reviews only toggle visibility here, so the review pager
                // shows guide reviews or stays empty.
                if (str_image != null && !str_image.isEmpty()) {
                    Picasso.with(Host_Details_Sub_details_discover.this)
                            .load(String.valueOf("https://api.example/images/users/" + str_image.toString()))
                            .placeholder(R.drawable.profile_no_image)
                            .into(Iv_ProfileImage);
                }
                if (verify.equals("No")) {

                    relative_profileview_verify_id.setVisibility(View.GONE);

                } else if (verify.equals("Yes")) {
                    tv_verification_count.setVisibility(View.GONE);

                    relative_profileview_verify_id.setVisibility(View.VISIBLE);
                }
                if (status_list) {

                    adapter = new Profile_viewPager_Adapter(Host_Details_Sub_details_discover.this, arraylist3, Name, p_City_Name);
                    viewPager.setAdapter(adapter);
                    pageindicator.setViewPager(viewPager);

                    R_list.setVisibility(View.VISIBLE);
                }
                if (arraylist1.size() > 0) {
                    System.out.println("in wishlist");
                    adapter1 = new Profile_ViewPager_Adapter_Wishlist(Host_Details_Sub_details_discover.this, arraylist1, Name, "Host");
                    viewPager1.setAdapter(adapter1);
                    pageindicator1.setViewPager(viewPager1);


                    R_wishlist.setVisibility(View.VISIBLE);
                } else {
                    System.out.println("=========no wishlist ========" +arraylist1.size());
                }
                if (status_review) {
                    adapter2 = new Profile_viewPager_Review(Host_Details_Sub_details_discover.this, guide_arraylist, Name);
                    viewPager2.setAdapter(adapter2);
                    pageindicator2.setViewPager(viewPager2);
                    R_review.setVisibility(View.VISIBLE);

                }

                if (user_arraylist.size() > 0) {
                    R_review.setVisibility(View.VISIBLE);
                    viewPager2.setVisibility(View.VISIBLE);
                }
                String formatedString = language.replace("[","").replace("]","").replace("\"", " ").trim();
                if (formatedString.equals("")) {
                    host_language.setText(getString(R.string.None_Selected));
                } else {
                    host_language.setText(formatedString);
                }
                if (host_work.equals("")) {
                    txt_work.setText(getString(R.string.Not_Specified));
                } else {
                    txt_work.setText(host_work);
                }
                if (host_school.equals("")) {
                    txt_school.setText(getString(R.string.Not_Specified));
                } else {
                    txt_school.setText(host_school);
                }

            } else {
                custom_common_loader.dismiss();

                // On failure the dialog's OK closes this activity.
                Alert_data("Rent A Car",getResources().getString(R.string.no_data_listing));
            }
            super.onPostExecute(result);
        }
    }


    class Async_Verify_Email extends AsyncTask<Void, Void, Boolean> {
        /**
         * The fields below shadow the activity's flags of the same names, so this task never
         * changes the activity's values.
         */
        boolean status = false;
        DefaultHttpClient httpclient;
        HttpPost httpget;
        HttpResponse response;
        int count, status1;
        String msg;
        boolean status_review;
        boolean status_list;
        boolean status_wishlist;
        boolean status_empty = false;
        String url = "https://api.example/json/verify_my_mail?email=";


        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Log.e("Verify URL------------->", "" + url);
                // The URL-encoded email is appended to the query string of a POST with no body.
                httpget = new HttpPost(url + URLEncoder.encode(Email, "UTF-8"));
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("response-------->", "" + data);
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    // The server's reply text is read from the mes key; a missing key throws and
                    // leaves status false.
                    msg = jsono.getString("mes");
                    Log.d("Json_Array_Wishlist-------->", "" + msg);


                    status = true;
                } else {

                    status = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Exception-------->", "" + e);
            } finally {
                if (httpclient != null) httpclient.getConnectionManager().shutdown();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On success the message is compared with two known replies, but neither branch acts
            // on it. On failure a dismiss-only alert is shown and the activity stays open.
            if (result) {
                if (msg.equals("Please Check Your Mail to Verify Registration.")) {

                }
                if (msg.equals("Already your email is verified")) {

                }

            } else {
                Alert("Rent A Car", getResources().getString(R.string.no_data_listing));
            }
            super.onPostExecute(result);
        }
    }

    class Async_Verify_ID extends AsyncTask<Void, Void, Boolean> {
        boolean status = false;
        DefaultHttpClient httpclient;
        HttpPost httpget;
        HttpResponse response;
        int count, status1;
        private ProgressDialog progress_all;
        String msg;
        boolean status_review;
        boolean status_list;
        boolean status_wishlist;
        boolean status_empty = false;
        String url = "https://api.example/json/verify_my_id";


        @Override
        protected void onPreExecute() {
            // Shows a non-cancellable progress dialog, so the user cannot leave while the
            // verification request is running.
            progress_all = ProgressDialog.show(Host_Details_Sub_details_discover.this,null,getString(R.string.Verifying)+"!!!");
            progress_all.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Log.e("Verify URL------------->", "" + url);
                httpget = new HttpPost(url);
                httpclient = new DefaultHttpClient();
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
                // The email is URL-encoded, then sent as a form field in the POST body.
                nameValuePairs.add(new BasicNameValuePair("email", (URLEncoder.encode(Email, "UTF-8"))));
                httpget.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("response-------->", "" + data);
                    // Same brace trimming as the other tasks before reading mes.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    msg = jsono.getString("mes");
                    Log.d("Json_Array_Wishlist-------->", "" + msg);


                    status = true;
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
            // Both branches dismiss the progress dialog. Success shows the admin_comtact message
            // under the verification title, and failure shows the no-data alert.
            if (result) {
                Alert(getResources().getString(R.string.verification),getResources().getString(R.string.admin_comtact));
                progress_all.dismiss();

            } else {
                progress_all.dismiss();
                Alert("Rent A Car", getResources().getString(R.string.no_data_listing));
            }
            super.onPostExecute(result);
        }
    }
}
