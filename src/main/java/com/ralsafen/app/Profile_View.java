/*
 * Shows the profile of the account whose id and email sit in the "Renters" preferences, first from
 * those cached values and then from the server. onCreate builds the custom action bar, binds and
 * pre-fills the views in init, and, only when a network is connected, calls profile(), whose
 * Retrofit callback parses several JSON arrays into fields and lists before method_host pushes
 * them into the views and view pagers. The segmented group swaps which review list feeds the
 * shared review pager, and the verification buttons either start an AsyncTask against a
 * verification endpoint or open the phone verification screen. Every back route returns to
 * Fregment_Homepage and finishes this screen.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import java.util.ArrayList;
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

import retrofit2.Response;

/**
 * Acts as the segmented group's own checked-change listener, so onCheckedChanged can swap
 * viewPager2's data; all state shared by the listeners, the Retrofit callback and the inner tasks
 * lives in the fields below.
 */
public class Profile_View extends ActionBarActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * One drawable, tinted in Actionbar_Menu and set as the action bar background.
     */
    ColorDrawable colorDrawable = new ColorDrawable();
    TextView textView_id_value, textView_email_value, textView_phone_number_value, Tv_gender, Tv_Profile_Name, tv_dob, tv_language, tv_location, tv_profilename_abt, tv_abt;
    /**
     * Filled from the server's user_Details entry; name starts as "" so method_host keeps the
     * cached name unless the server sends a non-empty one, and About is first read from
     * preferences and later replaced by the server value.
     */
    String name = "", gender, user_location, About, phone_number, user_Email;
    /**
     * ph_verfy starts as "" so a tap on the phone button before the profile arrives is handled
     * like an unverified number; user_id2 is the stored account id sent with the profile request.
     */
    String str_image, ph_verfy = "", verify, verify1, user_id2 = "";
    RelativeLayout Rl_lang, Rl_about, R_list, R_wishlist, R_review;
    ImageView verify_id, verify_email;
    Button btnverify, btnverify1, btnveryphone_number;
    SegmentedGroup segmented;
    public ImageLoader imageLoader;
    CircleImageView Iv_ProfileImage;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Shown before each network call and dismissed in every completion path of the Retrofit
     * callback and the tasks, so a path that skipped the dismiss would leave it on screen.
     */
    Common_Loader custom_common_loader;
    ActionBar actionBar;
    /**
     * Written by Async_Profile as it parses each array; status_review1 records whether Review_user
     * had entries.
     */
    boolean status_list, status_wishlist, status_review, status_review1;
    /**
     * Read from preferences in onCreate; Email is the key for the profile and verification
     * requests, and language stays "" unless the server returns a non-empty user_language array.
     */
    String Name, image, Dob, Email, language = "";
    private CirclePageIndicator pageindicator, pageindicator1, pageindicator2;
    ViewPager viewPager, viewPager1, viewPager2;
    Bitmap bitmap;
    Profile_viewPager_Adapter adapter;
    Profile_ViewPager_Adapter_Wishlist adapter1;
    Profile_viewPager_Review adapter2;
    /**
     * guide_arraylist holds Review_guide entries and user_arraylist holds Review_user entries;
     * whichever segment is checked decides which one viewPager2 shows.
     */
    private ArrayList<reviewBean> guide_arraylist = new ArrayList<>();
    private ArrayList<reviewBean> user_arraylist = new ArrayList<>();
    /**
     * arraylist1 holds wishlist categories from WishListCat and arraylist3 the listings from
     * rentalDetail; each panel is shown only when its list is non-empty.
     */
    private ArrayList<wishlistBean> arraylist1 = new ArrayList<>();
    private ArrayList<listBean> arraylist3 = new ArrayList<>();
    /**
     * Holds the application object rather than the activity.
     */
    Context contextt;
    boolean status_empty = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_view);

        contextt = this.getApplication();
        custom_common_loader = new Common_Loader(Profile_View.this);
        // Every getString below defaults to "", so a fresh install yields empty strings rather
        // than nulls and the equals checks in init cannot throw on these values.
        preferences = getSharedPreferences("Renters", MODE_PRIVATE);
        editor = preferences.edit();
        user_id2 = preferences.getString("id", "");
        Log.e("Discover-More_About_Host-user_id2------------>", "" + user_id2);
        Name = preferences.getString("UserName_f", "");
        image = preferences.getString("Photos", "");
        About = preferences.getString("about", "");
        Dob = preferences.getString("birth", "");
        Email = preferences.getString("UserEmail", "");

        imageLoader = new ImageLoader(Profile_View.this);

        // Order matters: Actionbar_Menu installs the custom bar, init binds the views and fills
        // them from preferences, and only then may profile run, because its callback writes into
        // views that are null until init has looked them up.
        Actionbar_Menu();
        init();
        // When offline the request is skipped entirely, so the screen keeps only the cached values
        // placed by init, and a long, swipe-dismissable snackbar in the app colours reports the
        // offline state.
        if (isConnectingToInternet()) {
            profile();
        } else {
            // The font is loaded from assets each time this branch runs and is applied only to the
            // snackbar text.
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
            Snackbar.with(getApplicationContext()) // context
                    .text(getResources().getString(R.string.currently_offline)) // text to display
                    .color(getResources().getColor(R.color.app_color))
                    .textColor(getResources().getColor(R.color.white))
                    .textTypeface(tf)
                    .swipeToDismiss(true)
                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                    .show(Profile_View.this); // activity where it is displayed
        }
        // Attached after init has already checked button21, so that initial selection does not
        // fire onCheckedChanged; from here on every segment tap rebuilds the review pager.
        segmented.setOnCheckedChangeListener(this);

        // The ID and email status icons only show an alert; method_host hides each icon once its
        // status is neither "No" nor "Pending".
        verify_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Alert("Verify your id through website", "");

            }
        });

        verify_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Alert("Verify your  email through website", "");

            }
        });
    }

    /**
     * Binds every view, sets the starting panel visibility and fills name, about and birthday from
     * the cached values; all view fields stay null until this runs, so the listeners and
     * method_host depend on it being called first.
     */
    private void init() {
        Rl_lang = (RelativeLayout) findViewById(R.id.textView_language1);
        Rl_about = (RelativeLayout) findViewById(R.id.relative_profileview_about);
        R_review = (RelativeLayout) findViewById(R.id.relative_review);
        R_list = (RelativeLayout) findViewById(R.id.relative_listing);
        R_wishlist = (RelativeLayout) findViewById(R.id.relative_wishlist);
        segmented = (SegmentedGroup) findViewById(R.id.segmented2);
        // Reviews segment starts checked; the listing and wishlist panels stay hidden until
        // method_host finds data for them, and the about panel until some about text exists.
        segmented.check(R.id.button21);
        Rl_about.setVisibility(View.GONE);
        R_review.setVisibility(View.VISIBLE);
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

        textView_email_value = (TextView) findViewById(R.id.textView_email_value);
        textView_id_value = (TextView) findViewById(R.id.textView_id_value);
        textView_phone_number_value = (TextView) findViewById(R.id.textView_phone_number_value);
        Iv_ProfileImage = (CircleImageView) findViewById(R.id.imageView_profile_image);
        verify_id = (ImageView) findViewById(R.id.verify_id);
        verify_email = (ImageView) findViewById(R.id.verify_email);
        Tv_gender = (TextView) findViewById(R.id.textView_profile_person_Name_edit_gender_value);
        Tv_Profile_Name = (TextView) findViewById(R.id.textView_profile_person_Name);
        btnverify = (Button) findViewById(R.id.button_profile_verify_id);
        btnverify1 = (Button) findViewById(R.id.button_profile_verify_email);
        btnveryphone_number = (Button) findViewById(R.id.button_profile_verify_phone_number);
        tv_profilename_abt = (TextView) findViewById(R.id.textView_profile_person_Name_about_1);
        tv_abt = (TextView) findViewById(R.id.textView_profile_person_address_about);

        // Gaps in pixels between listing pages and between review pages; the wishlist pager keeps
        // its default margin.
        viewPager.setPageMargin(30);
        viewPager2.setPageMargin(8);


        Log.d("Name ----->: ", "" + Name);
        Log.d("About ----->: ", "" + About);
        Log.e("-----------------------dob------------>", Dob);

        // Decoding is tried only for a non-empty cached photo string that is not the text "null";
        // any failure, including decodeBase64 returning null so that Resize_Bitmap throws, is
        // swallowed and leaves bitmap unset without stopping init.
        if (!image.equals("") && image != null && !image.equals("null")) {
            try {
                bitmap = Resize_Bitmap(decodeBase64(image));
            } catch (Exception e) {
            }
        }

        // An empty cached value leaves whatever the layout already shows.
        if (!Name.equals("")) {
            Tv_Profile_Name.setText(Name);
        }

        if (!About.equals("")) {
            // The about panel is revealed only when text exists; it was hidden just above.
            Rl_about.setVisibility(View.VISIBLE);
            tv_abt.setText(About);
        }

        // "0/0/0" and "0" count as an unset birthday and are not shown, the same test method_host
        // applies to the server value.
        if (!Dob.equals("") && !Dob.equals("0/0/0") && !Dob.equals("0")) {
            tv_dob.setText(Dob);
        }

        // The button's current label chooses the action: the request label starts Async_Verify_ID,
        // "Pending" shows the waiting-for-admin message, and any other label is taken as already
        // verified. method_host and the task's onPostExecute set these labels.
        btnverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnverify.getText().equals("Verify my ID")) {
                    // A new task object is built per tap, since an AsyncTask instance can be
                    // executed only once.
                    Async_Verify_ID async_pro_veri = new Async_Verify_ID();
                    async_pro_veri.execute();
                } else if (btnverify.getText().equals("Pending")) {
                    Alert(getResources().getString(R.string.admin_waiting), "");
                } else {
                    Alert(getResources().getString(R.string.You_are_Verified), "");
                }
            }
        });

        // Same label switch for the email row: the request label starts Async_Verify_Email,
        // "Pending" reminds the user to check their mail, and any other label reports the email as
        // verified.
        btnverify1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnverify1.getText().equals("Verify my Email")) {
                    Async_Verify_Email async_pro_veri = new Async_Verify_Email();
                    async_pro_veri.execute();
                } else if (btnverify1.getText().equals("Pending")) {
                    Alert(getResources().getString(R.string.verification), getString(R.string.Check_Your_Mail));
                } else {
                    Alert(getResources().getString(R.string.You_are_Verified), "");
                }
            }
        });

        // ph_verfy of "No", or still "" because the profile has not loaded, opens the phone
        // verification screen; the email and phone extras come from the server entry and are null
        // until the profile has been parsed.
        btnveryphone_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ph_verfy.equals("No") || ph_verfy.equals("")) {
                    Intent in=new Intent(Profile_View.this, Phone_Number_verfy.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if Phone_Number_verfy is already in the task
                    // the activities above it are closed rather than a second copy being stacked
                    // on top.
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    in.putExtra("EMAIL_ADDRESS",user_Email);
                    in.putExtra("PHONE_NUMBER",phone_number);
                    startActivity(in);
                } else {
                    // Any other ph_verfy value means verified, so the row text is set again and an
                    // alert confirms it.
                    textView_phone_number_value.setText(getResources().getString(R.string.You_are_Verified));
                    Alert(getResources().getString(R.string.You_are_Verified), "");
                }
            }
        });
    }

    /*----------------------To convert Base64 string to bitmap----------------------*/
    public static Bitmap decodeBase64(String input) {
        // Returns null when the text is not valid Base64, because Base64.decode throws
        // IllegalArgumentException which is swallowed below, and also when the bytes are not an
        // image BitmapFactory can read.
        Bitmap bitmap = null;
        try {
            byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
            // Decodes the whole byte array from offset 0.
            bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
        } catch (Exception e) {

        }
        return bitmap;
    }


    /*----------------------Method to check Internet Connection-------------------------*/
    public Boolean isConnectingToInternet() {
        // Starts false so any failure below, such as the connectivity service lookup throwing,
        // reports no connection.
        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            // All three checks are needed: a null active network means none is selected, and a
            // network that is available but not yet connected still counts as offline.
            if (activeNetwork != null && activeNetwork.isAvailable()
                    && activeNetwork.isConnected()) {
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

    /*---------------------Resize the bitmap to fit within 200x200------------------------------*/
    private Bitmap Resize_Bitmap(Bitmap bitmap) {
        // The target box is 200 by 200: the longer side gets 200 and the shorter side is scaled in
        // proportion with integer division. Example: 400 wide by 300 high gives newHeight
        // 200*300/400 = 150, so 200x150; a square image becomes 200x200, and smaller images are
        // scaled up.
        int newHeight = 200;
        int newWidth = 200;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > height) {
            // Multiplying before dividing keeps the integer result close; 200*300/400 is 150,
            // whereas 300/400 would first truncate to 0.
            newHeight = newHeight * height / width;
        } else if (width < height) {
            newWidth = newWidth * width / height;
        }
        // filter false asks for unfiltered scaling, which is faster but rougher than bilinear
        // filtering.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
    }

    /*--------------- Apply ActionBar Menu Here------------------*/
    private void Actionbar_Menu() {
        // The standard bar content is replaced by the inflated custom_actionbar_profileview
        // layout; DISPLAY_SHOW_CUSTOM is what makes that custom view appear.
        actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        // Inflated with no parent, so it receives its layout params from the action bar when
        // setCustomView attaches it at the end of this method.
        View mCustomView = LayoutInflater.from(Profile_View.this).inflate(R.layout.custom_actionbar_profileview, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bark_profile);
        mTitleTextView.setText(getString(R.string.account));
        RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor);
        ImageView imagebtn_back = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action_bar_back_profile);
        ImageView imagebtn_setting = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action_bar_location_profile);
        ImageView imagebtn_edit = (ImageView) mCustomView.findViewById(R.id.imageButton_custom_action_bar_location_edit_profile);

/*----------------------------------Edit the Profile View Details------------------------------------------------*/
        imagebtn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit finishes this screen, so leaving Edit_Profile does not return to a profile
                // showing the old values; the settings button below keeps this screen on the back
                // stack instead.
                Intent int_profileedit = new Intent(Profile_View.this, Edit_Profile.class);
                startActivity(int_profileedit);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        });

/*----------------------------------Settings for the Profile View------------------------------------------------*/
        imagebtn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings opens over this screen without finishing it, so back returns here.
                Intent int_settinggs = new Intent(Profile_View.this, Settings.class);
                startActivity(int_settinggs);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
/*--------------- Back Imagebutton for the Profile View--------------------------------------------*/
        imagebtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to Fregment_Homepage with FLAG_ACTIVITY_CLEAR_TOP, which closes the
                // activities above the home screen when it is already in the task, then finishes
                // this screen and plays the reverse slide transition.
                Intent int_settingg = new Intent(Profile_View.this, Fregment_Homepage.class);
                int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(int_settingg);
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });

/*----------------------------------Back Layout for the Profile View------------------------------------------------*/
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent int_settingg = new Intent(Profile_View.this, Fregment_Homepage.class);
                int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(int_settingg);
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);

            }
        });

//---------------------Replace base icon with our icon using below code-----------------------------//
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        // SRC_ATOP keeps the arrow's shape and replaces only its colour with the app blue before
        // it becomes the home-as-up indicator.
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        // The custom view is attached only after its listeners are set; the home and up flags that
        // follow enable the system up button, handled in onOptionsItemSelected.
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items of its own; the custom bar view supplies all the controls.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow leads to the same home navigation as the custom back controls; the
            // method returns false for every item, including home after handling it.
            case android.R.id.home:
                /*----------- Back to the home page----------------------------*/
                Intent int_settingg = new Intent(Profile_View.this, Fregment_Homepage.class);
                int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(int_settingg);
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only the first key-down of a back press navigates; repeats from a held key and every
        // other key return false without calling super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent int_settingg = new Intent(Profile_View.this, Fregment_Homepage.class);
            int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(int_settingg);
            finish();
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
            // Returning true consumes the back press so no further back handling runs after this
            // navigation.
            flag = true;

        }
        return flag;
    }


    /*-------------------To convert Bitmap to String-------------------------------------*/
    public static String encodeTobase64(Bitmap image) {
        // PNG is lossless, so the quality 100 is ignored; the resulting text is the form
        // decodeBase64 turns back into a bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Base64.DEFAULT inserts line breaks into long output, which decodeBase64 accepts as it
        // also uses DEFAULT.
        String imageEncoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        Log.d("Image Log:", imageEncoded);
        return imageEncoded;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each segment swaps viewPager2's data: button21 shows Review_guide entries, button22
        // shows Review_user entries. A new adapter is built per tap because
        // Profile_viewPager_Review receives its list in the constructor, and the indicator is
        // rebound so its dots match the new page count.
        switch (checkedId) {
            case R.id.button21:
                // Taps made before the profile has loaded find the lists empty and land in the
                // else branch with the alert.
                if (guide_arraylist.size() > 0) {
                    viewPager2.setVisibility(View.VISIBLE);
                    adapter2 = new Profile_viewPager_Review(Profile_View.this, guide_arraylist, Name);
                    viewPager2.setAdapter(adapter2);
                    adapter2.notifyDataSetChanged();
                    pageindicator2.setViewPager(viewPager2);
                    R_review.setVisibility(View.VISIBLE);
                } else {
                    // An empty list hides the pager, leaving the previous adapter attached but
                    // invisible.
                    viewPager2.setVisibility(View.GONE);
                    Alert("Oops", "No reviews yet given by you");
                }
                break;
            case R.id.button22:
                // Review_user entries are shown only once this segment is tapped; method_host
                // never attaches them on load.
                if (user_arraylist.size() > 0) {
                    viewPager2.setVisibility(View.VISIBLE);
                    System.out.println("sdfsdfsdf");
                    adapter2 = new Profile_viewPager_Review(Profile_View.this, user_arraylist, Name);
                    viewPager2.setAdapter(adapter2);
                    pageindicator2.setViewPager(viewPager2);
                    adapter2.notifyDataSetChanged();
                    R_review.setVisibility(View.VISIBLE);
                } else {
                    viewPager2.setVisibility(View.GONE);
                    Alert("Oops", "No reviews yet given for your listing");
                }
                break;

        }
    }

    /**
     * Builds a new PkDialog per call with the given title and message and a single OK button whose
     * only action is to dismiss it.
     */
    private void Alert(String title, String alert) {
        // Declared final so the anonymous OK listener can dismiss this same dialog.
        final PkDialog mDialog = new PkDialog(Profile_View.this);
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

    private void profile() {
        // Shown before enqueueing and dismissed first thing in both onResponse and onFailure, so
        // it closes whatever the outcome.
        custom_common_loader.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The request carries the Email and user_id2 read from preferences in onCreate.
        retrofit2.Call<ResponseBody> call = apiService.profile(Email, user_id2);
        System.out.println("=====call======>" + call);
        // enqueue runs the call off the main thread, and Retrofit delivers both callbacks on the
        // Android main thread, so they may update views directly.
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
                         @Override
                         public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                             custom_common_loader.dismiss();
                             try {
                                 // For a non-success status Retrofit's body() is null, so this
                                 // throws and lands in the catch that shows the no-data alert;
                                 // string() reads and closes the body, so it can be read only
                                 // once.
                                 String Str_response = response.body().string();
                                 if (Str_response != null) {
                                     JSONObject jsono = new JSONObject(Str_response);
                                     System.out.println("=======Str_response=========>" + Str_response);
                                     Log.e("Json_Array_profile-------->", "" + jsono);
                                     // All seven keys must be present as arrays, or getJSONArray
                                     // throws; since every array is fetched before any list or
                                     // field is changed, such a response leaves the screen as it
                                     // was and shows the alert.
                                     JSONArray jarray3 = jsono.getJSONArray("Review_guide");
                                     JSONArray jarray5 = jsono.getJSONArray("Review_user");
                                     JSONArray jarray4 = jsono.getJSONArray("user_Details");
                                     JSONArray jarray2 = jsono.getJSONArray("rentalDetail");
                                     JSONArray jarray1 = jsono.getJSONArray("WishListCat");
                                     System.out.println("=jarray1===" + jarray1);
                                     JSONArray userlanguage = jsono.getJSONArray("user_language");
                                     JSONArray Bdayarray = jsono.getJSONArray("user_birthday");
                                     if (jarray1.length() > 0) {
                                         // Only the wishlist list is cleared before refilling; the
                                         // listing and review lists below are appended to.
                                         arraylist1.clear();
                                         for (int i = 0; i < jarray1.length(); i++) {
                                             JSONObject object = jarray1.getJSONObject(i);
                                             wishlistBean property_Type_Bean = new wishlistBean();
                                             property_Type_Bean.setTilte(object.getString("name"));
                                             property_Type_Bean.setid(object.getString("id"));
                                             property_Type_Bean.setImage(object.getString("product_image"));
                                             String id = object.getString("product_id");
                                             // Commas are removed from product_id before storing,
                                             // so "12,34" becomes "1234".
                                             id = id.replace(",", "");
                                             System.out.println("======id goms=======>" + id);
                                             property_Type_Bean.setProduct_id(id);
                                             System.out.println("=jarray1===" + jarray1);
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
                                     // Both review arrays are read with the same keys into
                                     // reviewBean; only the target list differs.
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
                                             property_Type_Bean.setImage(object.getString("user_image"));
                                             property_Type_Bean.setId(object.getString("product_id"));
                                             property_Type_Bean.setDate(object.getString("review_date"));
                                             property_Type_Bean.setComment(object.getString("review_comment"));
                                             user_arraylist.add(property_Type_Bean);
                                             System.out.println("user" + user_arraylist);
                                         }
                                     }
                                     // If user_Details has several entries each one overwrites the
                                     // same fields, so the last entry wins; with no entries the
                                     // fields keep their previous values.
                                     if (jarray4.length() > 0) {
                                         System.out.println("lenth--------------------->" + jarray4.length());
                                         for (int i = 0; i < jarray4.length(); i++) {
                                             JSONObject object = jarray4.getJSONObject(i);
                                             name = object.getString("user_name");
                                             gender = object.getString("u_gender");
                                             verify = object.getString("is_verified");
                                             verify1 = object.getString("id_verified");
                                             ph_verfy = object.getString("ph_verified");
                                             str_image = object.getString("photo1");
                                             user_location = object.getString("live");
                                             About = object.getString("u_about");
                                             user_Email = object.getString("u_email");
                                             phone_number = object.getString("u_phone");
                                             System.out.println("locatioj--------------------->" + object.getString("live"));
                                             Log.d("USEEE", user_location);
                                             Log.d("USEEE1", About);
                                         }
                                         System.out.println("locatioj--------------------->" + user_location);
                                     }
                                     // Only the first entry of user_birthday is read; any further
                                     // entries are ignored.
                                     if (Bdayarray.length() > 0) {
                                         JSONObject object = Bdayarray.getJSONObject(0);
                                         Dob = object.getString("birthday");
                                         Log.d("uuuuuuuuuuuuuuuuuuuuuuuu", Dob);
                                     }
                                     if (userlanguage.length() > 0) {
                                         // Keeps the raw JSON text of the array; method_host
                                         // strips the brackets and quotes for display.
                                         language = userlanguage.toString();
                                         Log.d("User Language", userlanguage.toString());
                                     }
                                     // Renders only after every array has been parsed; an
                                     // exception thrown inside method_host is caught by the same
                                     // catch and shows the no-data alert.
                                     method_host();
                                 }
                             } catch (Exception e) {
                                 // One catch covers a null body, malformed JSON, missing keys and
                                 // errors while rendering.
                                 Log.e("Exception-------->", "" + e);
                                 Alert("Rent A Car", getResources().getString(R.string.no_data_listing));
                             }
                         }

                         @Override
                         public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                             // Called for network failures or when the call could not be
                             // completed; only the loader and the error message react, so the
                             // cached values stay on screen.
                             custom_common_loader.dismiss();
                             System.out.println("Failure");
                             // Hands a fixed server-error title and message to Site_not_avaliable.
                             Site_not_avaliable site_not_avaliable = new Site_not_avaliable(Profile_View.this, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

                         }
                     }
        );
    }

    /**
     * Copies the parsed server fields and lists into the views; it runs on the main thread from
     * the Retrofit callback after parsing, and Async_Profile's onPostExecute repeats the same
     * rendering.
     */
    private void method_host() {
        // An empty or missing name or gender keeps what init or the layout already showed.
        if (name != null && !name.equals("")) {
            Tv_Profile_Name.setText(name);
        }
        if (gender != null && !gender.equals("")) {
            Tv_gender.setText(gender);
        }
        // A full URL is loaded as is, otherwise the name is taken as a file on the users image path
        if (!(str_image.equals(null)) && !(str_image.equals("")) && str_image.startsWith("https://")) {
            System.out.println("-----str_image------->" + str_image);
            Picasso.with(Profile_View.this)
                    .load(String.valueOf(str_image.toString()))
                    .placeholder(R.drawable.profile_no_image)
                    .into(Iv_ProfileImage);
        } else {
            String profile_image = "http://rentacar.example/images/users/" + str_image.toString();
            System.out.println("-----profile_image------->" + profile_image);
            Picasso.with(Profile_View.this)
                    .load(String.valueOf("http://rentacar.example/images/users/" + str_image.toString()))
                    .placeholder(R.drawable.profile_no_image)
                    .into(Iv_ProfileImage);
        }
        // The "is_verified" value drives the ID row: "No" shows unverified with the request label
        // the click listener matches, "Pending" shows pending, and any other value counts as
        // verified and hides the status icon.
        if (verify.equals("No")) {
            textView_id_value.setText(getResources().getString(R.string.not_verify));
            btnverify.setText(getString(R.string.verify_my_id));
        } else if (verify.equals("Pending")) {
            btnverify.setText(getString(R.string.Pending));
            textView_id_value.setText(getResources().getString(R.string.Pending));
        } else {
            verify_id.setVisibility(View.GONE);
            textView_id_value.setText(getResources().getString(R.string.ID_Verified));
            btnverify.setText(getString(R.string.ID_Verified));
        }
        // The "id_verified" value drives the email row with the same three-way rule, hiding the
        // email status icon in the verified case.
        if (verify1.equals("No")) {
            textView_email_value.setText(getResources().getString(R.string.not_verify));
            btnverify1.setText(getString(R.string.Verify_my_Email));
        } else if (verify1.equals("Pending")) {
            textView_email_value.setText(getResources().getString(R.string.Pending));
            btnverify1.setText(getString(R.string.Pending));
        } else {
            verify_email.setVisibility(View.GONE);
            textView_email_value.setText(getResources().getString(R.string.Email_Verified));
            btnverify1.setText(getString(R.string.Email_Verified));
        }
        // The phone row has two states only: any value other than "No" is shown as verified.
        if (ph_verfy.equals("No")) {
            textView_phone_number_value.setText(getResources().getString(R.string.not_verify));
            btnveryphone_number.setText(getResources().getString(R.string.Verify_Phone_Number));
        } else {
            textView_phone_number_value.setText(getResources().getString(R.string.Phone_Number_verified));
            btnveryphone_number.setText(getString(R.string.Phone_Number_verified));
        }
        // Each panel becomes visible only when its list has entries; an empty list leaves the
        // panel as init set it, hidden for listings and wishlist.
        if (arraylist3.size() > 0) {
            // The adapters receive Name, the value cached in preferences, rather than the server's
            // name.
            adapter = new Profile_viewPager_Adapter(Profile_View.this, arraylist3, Name, "");
            viewPager.setAdapter(adapter);
            pageindicator.setViewPager(viewPager);
            R_list.setVisibility(View.VISIBLE);
        }
        if (arraylist1.size() > 0) {
            System.out.println("in wishlist");
            System.out.println("=========no wishlist ========" + arraylist1.size());
            // The wishlist adapter gets the "profile_view" tag here, while Async_Profile passes
            // "".
            adapter1 = new Profile_ViewPager_Adapter_Wishlist(Profile_View.this, arraylist1, Name, "profile_view");
            viewPager1.setAdapter(adapter1);
            pageindicator1.setViewPager(viewPager1);
            R_wishlist.setVisibility(View.VISIBLE);
        } else {
            System.out.println("=========no wishlist ========" + arraylist1.size());
        }
        // Review_guide entries become the initial pager content, matching button21 checked in
        // init; Review_user entries only make the panel and pager visible here until button22 is
        // tapped.
        if (guide_arraylist.size() > 0) {
            adapter2 = new Profile_viewPager_Review(Profile_View.this, guide_arraylist, Name);
            viewPager2.setAdapter(adapter2);
            pageindicator2.setViewPager(viewPager2);
            R_review.setVisibility(View.VISIBLE);
        }
        if (user_arraylist.size() > 0) {
            R_review.setVisibility(View.VISIBLE);
            viewPager2.setVisibility(View.VISIBLE);
        }
        // Example: a language value of ["English","French"] loses its brackets and each quote
        // becomes a space, giving " English , French ", which trim turns into "English , French".
        // An empty result hides the language row.
        String formatedString = language.replace("[", "").replace("]", "").replace("\"", " ").trim();
        tv_language.setText(formatedString);
        if (!formatedString.equals("")) {
            Rl_lang.setVisibility(View.VISIBLE);
        } else {
            Rl_lang.setVisibility(View.GONE);
        }
        // An empty location is shown as "Unspecified" rather than leaving the row blank.
        if (!user_location.equals("")) {
            tv_location.setText(user_location);
        } else {
            tv_location.setText("Unspecified");
        }
        Log.d("LOCATION", user_location);
        // About now holds the server value, which replaces the cached text when non-empty.
        if (!About.equals("")) {
            Rl_about.setVisibility(View.VISIBLE);
            tv_abt.setText(About);
        }
        // Dob may have been replaced by the server birthday; the placeholder values stay hidden as
        // in init.
        if (Dob != null && !Dob.equals("") && !Dob.equals("0/0/0") && !Dob.equals("0")) {
            tv_dob.setText(Dob);
        }
    }

    /*----------------------------------Async Task for verify id  for the Profile View------------------------------------------------*/
    class Async_Verify_ID extends AsyncTask<Void, Void, Boolean> {
        /**
         * Stays false unless an HTTP 200 response with a readable "mes" field arrives; it is the
         * value onPostExecute receives.
         */
        boolean status = false;
        boolean status_wishlist;
        boolean status_list;
        boolean status_review;
        String url = "http://rentacar.example/json/verify_my_id";
        String msg;
        DefaultHttpClient httpclient;
        HttpPost httpget;
        HttpResponse response;
        int status1;
        int count;
        boolean status_empty = false;

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground starts, so the loader is
            // up before the request is sent.
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                Log.e("Verify URL------------->", "" + url);

                // Sends a POST carrying the stored email as the form field email.
                httpget = new HttpPost(url);
                httpclient = new DefaultHttpClient();
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);

                nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(Email, "UTF-8")));

                httpget.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // execute blocks this worker thread until the response headers arrive.
                response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                // Any status other than 200 skips parsing and returns false, which shows the
                // no-data alert.
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("response-------->", "" + data);
                    // The JSON is cut from the first "{" to the last "}", so text around the
                    // object is ignored: for xx{"mes":"ok"}yy the parser sees {"mes":"ok"}. A body
                    // with no "{" makes substring throw, and the catch leaves status false.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    // A missing "mes" key throws here, before status is set to true.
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
                // httpclient is still null if creating the request threw before the client was
                // built, hence the check; shutting down the connection manager releases the
                // connections after each task.
                if (httpclient != null) {
                    httpclient.getConnectionManager().shutdown();
                }
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread; success shows the admin contact message and relabels the
            // button as pending, so the next tap shows the waiting message instead of sending
            // again.
            if (result) {

                Alert(getResources().getString(R.string.verification), getResources().getString(R.string.admin_comtact));
                btnverify.setText(getString(R.string.Pending));
                custom_common_loader.dismiss();
            } else {
                custom_common_loader.dismiss();
                Alert("Rent A Car", getResources().getString(R.string.no_data_listing));
            }
            super.onPostExecute(result);
        }
    }

    /*----------------------------------Async Task for verify Email for the Profile View------------------------------------------------*/
    class Async_Verify_Email extends AsyncTask<Void, Void, Boolean> {
        boolean status = false;
        boolean status_wishlist;
        boolean status_list;
        boolean status_review;
        /**
         * The email is appended to this query string, URL-encoded, and the POST is sent with no
         * body.
         */
        String url = "http://rentacar.example/json/verify_my_mail?email=";
        String msg;
        DefaultHttpClient httpclient;
        HttpPost httpget;
        HttpResponse response;
        int status1;
        int count;
        boolean status_empty = false;

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                Log.e("Verify URL------------->", "" + url);

                httpget = new HttpPost(url + URLEncoder.encode(Email, "UTF-8"));
                httpclient = new DefaultHttpClient();
                // Same blocking request, status check and brace trimming as the ID task.
                response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("response-------->", "" + data);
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
            } finally {
                if (httpclient != null) {
                    httpclient.getConnectionManager().shutdown();
                }
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {

                // Only these two exact server messages change the label and show an alert; any
                // other "mes" text just closes the loader with no feedback.
                if (msg.equals("Please Check Your Mail to Verify Registration.")) {
                    btnverify1.setText(getString(R.string.Pending));
                    Alert(getResources().getString(R.string.verification), getResources().getString(R.string.Check_Your_Mail));
                }
                if (msg.equals("Already your email is verified")) {
                    btnverify1.setText(getString(R.string.Email_Verified));
                    Alert(getResources().getString(R.string.verification), getResources().getString(R.string.email_verified));
                }
                custom_common_loader.dismiss();
            } else {
                custom_common_loader.dismiss();
                Alert("Rent A Car", getResources().getString(R.string.no_data_listing));
            }
            super.onPostExecute(result);
        }
    }


    /*----------------------------------Async Task to get the profile for the Profile View------------------------------------------------*/
    class Async_Profile extends AsyncTask<Void, Void, Boolean> {
        /**
         * Becomes true once a 200 response has been parsed through every array; any exception
         * before that point leaves it false.
         */
        boolean status = false;
        /**
         * Built when the task object is created, so it captures Email as it is at that moment,
         * appended without URL encoding.
         */
        String url = "http://rentacar.example/json/host_profile?email_id=" + Email;
        DefaultHttpClient httpclient;
        HttpGet httpget;
        HttpResponse response;
        int status1;
        int count;
        /**
         * These shadow the activity's fields of the same names, so this task parses into and
         * renders from its own copies and leaves the activity's verify values untouched.
         */
        String verify, verify1;

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            // All four lists are cleared on the main thread before the request, so this task
            // replaces their content rather than appending to it.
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
                response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    // Same trimming to the outermost braces as the verify tasks, so a body without
                    // "{" throws and the task reports failure.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("Json_Array_profile-------->", "" + jsono);
                    // This worker thread writes activity fields and lists; onPostExecute reads
                    // them on the main thread only after doInBackground has returned.
                    JSONArray jarray3 = jsono.getJSONArray("Review_guide");
                    JSONArray jarray5 = jsono.getJSONArray("Review_user");
                    JSONArray jarray4 = jsono.getJSONArray("user_Details");
                    JSONArray jarray2 = jsono.getJSONArray("rentalDetail");
                    JSONArray jarray1 = jsono.getJSONArray("WishListCat");
                    System.out.println("=jarray1===" + jarray1);
                    JSONArray userlanguage = jsono.getJSONArray("user_language");
                    JSONArray Bdayarray = jsono.getJSONArray("user_birthday");
                    // Each array sets status true whether it is empty or not and records in its
                    // status_ flag whether it had entries.
                    if (jarray1.length() > 0) {
                        arraylist1.clear();
                        for (int i = 0; i < jarray1.length(); i++) {
                            JSONObject object = jarray1.getJSONObject(i);
                            wishlistBean property_Type_Bean = new wishlistBean();
                            property_Type_Bean.setTilte(object.getString("name"));
                            property_Type_Bean.setid(object.getString("id"));
                            property_Type_Bean.setImage(object.getString("product_image"));
                            String id = object.getString("product_id");
                            id = id.replace(",", "");
                            System.out.println("======id goms=======>" + id);
                            property_Type_Bean.setProduct_id(id);
                            System.out.println("=jarray1===" + jarray1);
                            arraylist1.add(property_Type_Bean);
                        }
                        status = true;
                        status_empty = true;
                        status_wishlist = true;
                    } else {
                        status = true;
                        status_empty = false;
                        status_wishlist = false;
                    }
                    // As in the Retrofit callback, several user_Details entries overwrite one
                    // another and the last one wins.
                    if (jarray4.length() > 0) {
                        System.out.println("lenth--------------------->" + jarray4.length());
                        for (int i = 0; i < jarray4.length(); i++) {
                            JSONObject object = jarray4.getJSONObject(i);
                            name = object.getString("user_name");
                            gender = object.getString("u_gender");
                            verify = object.getString("is_verified");
                            verify1 = object.getString("id_verified");
                            ph_verfy = object.getString("ph_verified");
                            str_image = object.getString("photo1");
                            user_location = object.getString("live");
                            About = object.getString("u_about");
                            user_Email = object.getString("u_email");
                            phone_number = object.getString("u_phone");
                            System.out.println("locatioj--------------------->" + object.getString("live"));
                            Log.d("USEEE", user_location);
                            Log.d("USEEE1", About);
                        }
                        System.out.println("locatioj--------------------->" + user_location);
                    }
                    if (Bdayarray.length() > 0) {
                        JSONObject object = Bdayarray.getJSONObject(0);
                        Dob = object.getString("birthday");
                        Log.d("uuuuuuuuuuuuuuuuuuuuuuuu", Dob);
                    }
                    if (userlanguage.length() > 0) {
                        language = userlanguage.toString();
                        Log.d("User Language", userlanguage.toString());
                    }
                    // Listing entries are appended into the list cleared in onPreExecute.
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
                    if (jarray3.length() > 0) {
                        for (int i = 0; i < jarray3.length(); i++) {
                            JSONObject object = jarray3.getJSONObject(i);
                            reviewBean property_Type_Bean = new reviewBean();
                            property_Type_Bean.setTilte(object.getString("product_title"));
                            property_Type_Bean.setTotal(object.getString("star_review_total"));
                            property_Type_Bean.setImage(object.getString("user_image"));
                            property_Type_Bean.setId(object.getString("product_id"));
                            property_Type_Bean.setDate(object.getString("review_date"));
                            property_Type_Bean.setDate(object.getString("review_date"));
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
                    if (jarray5.length() > 0) {
                        for (int i = 0; i < jarray5.length(); i++) {
                            JSONObject object = jarray5.getJSONObject(i);
                            reviewBean property_Type_Bean = new reviewBean();
                            property_Type_Bean.setTilte(object.getString("product_title"));
                            property_Type_Bean.setTotal(object.getString("star_review_total"));
                            property_Type_Bean.setImage(object.getString("user_image"));
                            property_Type_Bean.setId(object.getString("product_id"));
                            property_Type_Bean.setDate(object.getString("review_date"));
                            property_Type_Bean.setComment(object.getString("review_comment"));
                            user_arraylist.add(property_Type_Bean);
                            System.out.println("user" + user_arraylist);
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
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Renders exactly as method_host does, except that the wishlist adapter gets an empty
            // tag and the birthday is set without filtering.
            if (result) {
                if (name != null && !name.equals("")) {
                    Tv_Profile_Name.setText(name);
                }
                if (gender != null && !gender.equals("")) {
                    Tv_gender.setText(gender);
                }
                if (!(str_image.equals(null)) && !(str_image.equals("")) && str_image.startsWith("https://")) {
                    System.out.println("-----str_image------->" + str_image);
                    Picasso.with(Profile_View.this)
                            .load(String.valueOf(str_image.toString()))
                            .placeholder(R.drawable.profile_no_image)
                            .into(Iv_ProfileImage);
                } else {
                    String profile_image = "http://rentacar.example/images/users/" + str_image.toString();
                    System.out.println("-----profile_image------->" + profile_image);
                    Picasso.with(Profile_View.this)
                            .load(String.valueOf("http://rentacar.example/images/users/" + str_image.toString()))
                            .placeholder(R.drawable.profile_no_image)
                            .into(Iv_ProfileImage);
                }
                // Reads this task's own verify and verify1, with the same three-way rule as
                // method_host.
                if (verify.equals("No")) {
                    textView_id_value.setText(getResources().getString(R.string.not_verify));
                    btnverify.setText(getString(R.string.verify_my_id));
                } else if (verify.equals("Pending")) {
                    btnverify.setText(getString(R.string.Pending));
                    textView_id_value.setText(getResources().getString(R.string.Pending));
                } else {
                    verify_id.setVisibility(View.GONE);
                    textView_id_value.setText(getResources().getString(R.string.ID_Verified));
                    btnverify.setText(getString(R.string.ID_Verified));
                }
                if (verify1.equals("No")) {
                    textView_email_value.setText(getResources().getString(R.string.not_verify));
                    btnverify1.setText(getString(R.string.Verify_my_Email));
                } else if (verify1.equals("Pending")) {
                    textView_email_value.setText(getResources().getString(R.string.Pending));
                    btnverify1.setText(getString(R.string.Pending));
                } else {
                    verify_email.setVisibility(View.GONE);
                    textView_email_value.setText(getResources().getString(R.string.Email_Verified));
                    btnverify1.setText(getString(R.string.Email_Verified));
                }
                if (ph_verfy.equals("No")) {
                    textView_phone_number_value.setText(getResources().getString(R.string.not_verify));
                    btnveryphone_number.setText(getResources().getString(R.string.Verify_Phone_Number));
                } else {
                    textView_phone_number_value.setText(getResources().getString(R.string.Phone_Number_verified));
                    btnveryphone_number.setText(getString(R.string.Phone_Number_verified));
                }
                if (arraylist3.size() > 0) {
                    adapter = new Profile_viewPager_Adapter(Profile_View.this, arraylist3, Name, "");
                    viewPager.setAdapter(adapter);
                    pageindicator.setViewPager(viewPager);
                    R_list.setVisibility(View.VISIBLE);
                }
                if (arraylist1.size() > 0) {
                    System.out.println("in wishlist");
                    System.out.println("=========no wishlist ========" + arraylist1.size());
                    adapter1 = new Profile_ViewPager_Adapter_Wishlist(Profile_View.this, arraylist1, Name, "");
                    viewPager1.setAdapter(adapter1);
                    pageindicator1.setViewPager(viewPager1);
                    R_wishlist.setVisibility(View.VISIBLE);
                } else {
                    System.out.println("=========no wishlist ========" + arraylist1.size());
                }
                if (guide_arraylist.size() > 0) {
                    adapter2 = new Profile_viewPager_Review(Profile_View.this, guide_arraylist, Name);
                    viewPager2.setAdapter(adapter2);
                    pageindicator2.setViewPager(viewPager2);
                    R_review.setVisibility(View.VISIBLE);
                }
                if (user_arraylist.size() > 0) {
                    R_review.setVisibility(View.VISIBLE);
                    viewPager2.setVisibility(View.VISIBLE);
                }
                String formatedString = language.replace("[", "").replace("]", "").replace("\"", " ").trim();
                tv_language.setText(formatedString);
                if (!formatedString.equals("")) {
                    Rl_lang.setVisibility(View.VISIBLE);
                } else {
                    Rl_lang.setVisibility(View.GONE);
                }
                if (!user_location.equals("")) {
                    tv_location.setText(user_location);
                } else {
                    tv_location.setText("Unspecified");
                }
                Log.d("LOCATION", user_location);
                if (!About.equals("")) {
                    Rl_about.setVisibility(View.VISIBLE);
                    tv_abt.setText(About);
                }
                // Sets the birthday as received, including the "0/0/0" and "0" values that init
                // and method_host hide.
                tv_dob.setText(Dob);
                custom_common_loader.dismiss();
            } else {
                // On failure the loader closes and the cached values from init stay on screen.
                custom_common_loader.dismiss();

                Alert("Rent A Car", getResources().getString(R.string.no_data_listing));
            }
            super.onPostExecute(result);
        }
    }
}
