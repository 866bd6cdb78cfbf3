/*
 * Collects bed, bedroom and bathroom counts from three spinners filled from lists in the launching
 * intent. It combines them with listing details and user details read from the "Renters" shared
 * preferences, then posts the full set as a form to a server endpoint. onCreate wires the
 * spinners, a broadcast receiver that re-reads the signed-in user, the action bar and the next
 * button. The button either starts the nested AsyncTask or sends a user with no stored name to
 * sign-in. The task parses the JSON reply and, on success, opens the screen chosen by the stored
 * calling type. A shake detector, registered only between onResume and onPause, opens a feedback
 * mail dialog when the stored feedback flag is 1.
 */
package com.ralsafen.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melberel.iconstant.ShakeDetector;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in fields shared by onCreate, the broadcast receiver, the click handlers and
 * Async_Add. The task reads Email and the str_ fields when it runs, so a value changed by the
 * receiver before a click is the one that gets sent.
 */
public class Add_Room_Bed extends ActionBarActivity implements View.OnClickListener {

    /**
     * Static, so every instance shares one handle. onCreate and the receiver both reassign it to
     * the same "Renters" file.
     */
    private static SharedPreferences preferences;
    ColorDrawable colorDrawable = new ColorDrawable();

    private SharedPreferences.Editor editor;
    TextView Tv_heading;
    Button btn_next;
    String Email, str_bed, str_bedroom, str_bathroom;
    private static int SPLASH_TIME_OUT = 1800;

    /**
     * httpclient is assigned inside Async_Add.doInBackground, and that method's finally block
     * shuts down its connection manager, so the field holds a closed client once a task has
     * finished.
     */
    HttpClient httpclient;
    HttpPost httppost;
    HttpResponse response;
    HttpGet httpget;
    /**
     * A new task object is built on each click, because an AsyncTask instance can be executed only
     * once.
     */
    Async_Add async_WishList;
    ActionBar actionBar;
    /**
     * Filled from preferences in onCreate. str_lat_lon joins latitude and longitude with a comma,
     * so "12.5" and "77.1" become "12.5,77.1"; if both keys are missing it is just ",".
     */
    String str_list_space_type, str_property_type, str_location,str_location_lat,str_location_lon,str_lat_lon, str_guest, str_list_space_type_name,shared_currencylist_value,shared_session_calling_type;
    private Spinner spinner, spinner1, spinner2;
    private ArrayList<String> arraylist1 = new ArrayList<String>();
    private ArrayList<String> arraylist3 = new ArrayList<String>();

    /**
     * feed_back enables the shake-to-feedback dialog only when it equals 1. Any other value,
     * including the default 0, ignores shakes.
     */
    int feed_back=0,count_guest=1, count_1_bed = 1, count_1_dedroom = 1, count_1_bathroom = 1;
    private ArrayList<String> arraylist = new ArrayList<String>();
    BroadcastReceiver updateUIReciver;
    /**
     * Str_Type starts as "data" and changes to "Broad_Cast" only when the receiver fires. Every
     * exit path checks it to decide whether to restart the home screen.
     */
    String Name="",Str_Type="data",image;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.room_and_beds);

        spinner = (Spinner) findViewById(R.id.spin1);
        spinner1 = (Spinner) findViewById(R.id.spin2);
        spinner2 = (Spinner) findViewById(R.id.spin3);
        // The extra keys "bed", "bedrom" and "bath" must match the ones the launching screen uses.
        // Each list needs at least one entry, because the selected item is read and dereferenced
        // right after the adapters are set.
        arraylist = getIntent().getStringArrayListExtra("bed");
        arraylist1 = getIntent().getStringArrayListExtra("bedrom");
        arraylist3 = getIntent().getStringArrayListExtra("bath");
        preferences = getSharedPreferences("Renters",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        // A missing key reads as "". The next button treats an empty Name as not signed in.
        Email = preferences.getString("UserEmail", "");
        Name = preferences.getString("UserName_f", "");
        shared_currencylist_value = preferences.getString("currency_valuw", "");
        shared_session_calling_type =preferences.getString("p_s", "");
        //==================Value Sharedprefrences +++++++++++++++++++++++
        str_guest=preferences.getString("p_s_a", "");
        str_list_space_type=preferences.getString("p_l", "");
        str_list_space_type_name=preferences.getString("p_l_n", "");
        str_property_type=preferences.getString("p_t", "");
        str_location=preferences.getString("p_loc", "");
        str_location_lat=preferences.getString("p_latit", "");
        str_location_lon=preferences.getString("p_longi", "");
        // Built once here, so a location stored after onCreate is not picked up by this screen.
        str_lat_lon=str_location_lat+","+str_location_lon;

        feed_back=preferences.getInt("feed_back_value", 0);
        // ShakeDetector initialization
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();

        final ArrayAdapter<String> colorAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, arraylist);
        colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(colorAdapter);

        final ArrayAdapter<String> colorAdapter2 = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, arraylist1);
        colorAdapter2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(colorAdapter2);

        final ArrayAdapter<String> colorAdapter3 = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, arraylist3);
        colorAdapter3
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(colorAdapter3);

        // Records the first entries as defaults. The click handler reads the selections again
        // before sending.
        str_bed = String.valueOf(spinner.getSelectedItem().toString());
        str_bedroom = String.valueOf(spinner1.getSelectedItem().toString());
        str_bathroom = String.valueOf(spinner2.getSelectedItem().toString());
        // Falls back to "EUR" when the stored currency is empty or only whitespace; for example "
        // " trims to length 0.
        if (shared_currencylist_value.trim().length() <= 0) {
            shared_currencylist_value = "EUR";
        }
        IntentFilter filter = new IntentFilter();
        // Only broadcasts sent with exactly this action string reach the receiver below.
        filter.addAction("com.casperon.airbnbv2.app.service");
        // Re-reads the user's email, name, photo and feedback flag after another part of the app
        // changes them. It also sets Str_Type, so leaving this screen afterwards rebuilds the home
        // screen.
        updateUIReciver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                preferences = getSharedPreferences("Renters",
                        Context.MODE_PRIVATE);
                editor = preferences.edit();
                image = preferences.getString("Photos", "");
                Email = preferences.getString("UserEmail", "");
                Name = preferences.getString("UserName_f", "");
                feed_back=preferences.getInt("feed_back_value", 0);
                Str_Type="Broad_Cast";
                Log.e("Str_Type-Room_And_Bed_service------->", "" + Str_Type);
                Log.e("shared_Email-Add_Room_Bed-service----------->", "" + Email);
                Log.e("shared_Name-Add_Room_Bed-service----------->", "" + Name);
            }
        };
        // Registered here and unregistered in onDestroy; the two calls must stay paired over the
        // activity's whole lifetime.
        registerReceiver(updateUIReciver, filter);
        // init must run before the listener is attached, because it is what assigns btn_next. It
        // also needs the preference reads above, since the heading uses str_list_space_type_name.
        Actionbar_Menu();
        init();
        btn_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Log.e("Shared_Name ----->: ", "" + Name);
                // A non-empty stored name is the signed-in test. Without one, nothing is sent and
                // the sign-in screen opens instead.
                if(Name!=null && !Name.isEmpty()) {
                    // Reads the spinners again at click time, so the task sends whatever the user
                    // has selected now.
                    str_bed = String.valueOf(spinner.getSelectedItem().toString());
                    str_bedroom = String.valueOf(spinner1.getSelectedItem().toString());
                    str_bathroom = String.valueOf(spinner2.getSelectedItem().toString());
                    Log.e("Type_List-Spacefg--->", "" + Email);
                    Log.e("Type_List-Space--->", "" + str_list_space_type_name);
                    Log.e("Type_Property--->", "" + str_property_type);
                    Log.e("Type_Location--->", "" + str_location);
                    Log.e("str_guest--->", "" + str_guest);
                    Log.e("str_bed--->", "" + str_bed);
                    Log.e("str_bedroom--->", "" + str_bedroom);
                    Log.e("str_bathroom--->", "" + str_bathroom);
                    Log.e("str_lat_lon-lon-->", "" + str_lat_lon);
                    Log.e("shared_currencylist_value-------->", "" + shared_currencylist_value);
                    // If no network is connected, the request is skipped and a dialog that cannot
                    // be cancelled asks the user to check the connection.
                    if (isConnectingToInternet()) {
                        async_WishList = new Async_Add();
                        async_WishList.execute();
                    } else {
                        alartmsg();
                    }
                }else {
                    Intent intlogin = new Intent(Add_Room_Bed.this, SignUp_SignIn.class);
                    // The "Other" value tells the sign-in screen that it was opened from somewhere
                    // other than its usual entry point.
                    intlogin.putExtra("Login_Callling", "Other");
                    startActivity(intlogin);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        });
        mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {

            @Override
            public void onShake(int count) {
                // Reads the current field, so a flag updated by the receiver takes effect without
                // restarting the screen.
                if(feed_back==1) {
                    custom_dialog_feed_back();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI gives a rate suited to UI work. Unregistering in onPause keeps shakes
        // from being handled while the screen is in the background.
        mSensorManager.registerListener(mShakeDetector, mAccelerometer,	SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        mSensorManager.unregisterListener(mShakeDetector);
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateUIReciver);
    }

    /**
     * Builds an HTTP/1.1 client with UTF-8 content charset. Plain sockets are registered on port
     * 80 and SSL sockets on 443, both under a thread-safe connection manager. Any exception during
     * setup falls back to a default client.
     */
    public HttpClient getNewHttpClient() {
        try {
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            return new DefaultHttpClient();
        }
    }

    /**
     * Binds the button and heading. The heading is the R.string.your text, a space, then the
     * listing space name, for example "Your Apartment".
     */
    private void init() {
        btn_next = (Button) findViewById(R.id.button_roomandbed);
        Tv_heading = (TextView) findViewById(R.id.aboutmore_apartment1);
        Tv_heading.setText(getString(R.string.your)+" "+str_list_space_type_name);
        Log.e("Email--->", "" + Email);
        Log.e("Type_List-Space--->", "" + str_list_space_type_name);
        Log.e("Type_Property--->", "" + str_property_type);
        Log.e("Type_Location--->", "" + str_location);
        Log.e("str_lat_lon-lon-->", "" + str_lat_lon);
        Log.e("shared_currencylist_value-------->", "" + shared_currencylist_value);
        Log.e("shared_session_calling_type----------->", "" + shared_session_calling_type);

    }

    @Override
    public void onClick(View arg0) {

        int id = arg0.getId();

    }

    /**
     * Returns true only when an active network exists and is both available and connected. No
     * active network gives null info and false, and any exception also leaves false.
     */
    public Boolean isConnectingToInternet() {
        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            isConnected = info != null && info.isAvailable() && info.isConnected();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("isConnected: ", "" +isConnected);
        }
        return isConnected;
    }


    /**
     * Shown when the server answered 200 but its status was not the success text. The user can
     * cancel it, and OK only closes it.
     */
    private void alartmsg_empty() {
        new AlertDialog.Builder(Add_Room_Bed.this)
                .setTitle("Rent A Car")
                .setMessage(
                        getString(R.string.Failed_add_your_property))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                            }
                        }).show();
    }


    /**
     * Cannot be cancelled, so the user has to press OK before going on.
     */
    private void alartmsg() {
        new AlertDialog.Builder(Add_Room_Bed.this)
                .setTitle("Rent A Car")
                .setMessage(
                        getString(R.string.check_internet_connection))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                            }
                        }).show();
    }


    /**
     * Shown when the task returned false, which covers a non-200 status and every exception caught
     * in doInBackground.
     */
    private void alartmsg_no_data() {
        new AlertDialog.Builder(Add_Room_Bed.this)
                .setTitle(getString(R.string.server_error1))
                .setMessage(
                        getString(R.string.server_encountered))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                            }
                        }).show();
    }

    /**
     * Remembers the last feedback dialog, so repeated shakes do not stack several copies on
     * screen.
     */
    private Dialog feedBackDialog;

    private void custom_dialog_feed_back() {

        // A shake while a dialog is already showing is ignored. Once that dialog is dismissed, the
        // next shake builds a new one.
        if (feedBackDialog != null && feedBackDialog.isShowing()) {
            return;
        }
        final Dialog dialog = new Dialog(Add_Room_Bed.this);
        feedBackDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_feed_back_send);

        final EditText Edittext_tittle = (EditText) dialog
                .findViewById(R.id.login_username_edit_title);
        final EditText Editext_Desc = (EditText) dialog
                .findViewById(R.id.login_username_edit_description);

        TextView tv_cancel = (TextView) dialog
                .findViewById(R.id.textView_howitworrk_signup_cancel);

        final TextView tv_send = (TextView) dialog
                .findViewById(R.id.textView_howitworrk_signin_send_feedback);
        // Send stays disabled until the title has text. The description may be left empty.
        tv_send.setEnabled(false);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request only; the system may choose not to show the keyboard.
        imm.showSoftInput(Edittext_tittle, InputMethodManager.SHOW_IMPLICIT);

        Edittext_tittle.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the title back to zero characters disables Send again and restores the
                // disabled color.
                if (s.length() == 0) {
                    tv_send.setTextColor(getResources().getColor(R.color.feed_back_disable));
                    tv_send.setEnabled(false);
                }else{
                    tv_send.setTextColor(getResources().getColor(R.color.feed_back_enable));
                    tv_send.setEnabled(true);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                dialog.dismiss();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                String title = Edittext_tittle.getText().toString();
                String desc = Editext_Desc.getText().toString();
                Intent i = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to mail apps, and the recipient
                // comes from the R.string.email_id resource.
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL,
                        new String[] { getResources().getString(R.string.email_id) });
                i.putExtra(Intent.EXTRA_SUBJECT, title);
                i.putExtra(Intent.EXTRA_TEXT, desc);
                try {
                    startActivity(Intent.createChooser(i, "Sending mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Add_Room_Bed.this,
                            getString(R.string.no_clients),
                            Toast.LENGTH_SHORT).show();
                }

                // Dismissed whether or not a mail app opened.
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Sets a white action bar with a custom view and hides its share icon. The back image and the
     * whole custom layout both close the screen, using the same Str_Type check as the back key.
     */
    private void Actionbar_Menu() {

        actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(Color.WHITE);
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        View mCustomView = LayoutInflater.from(this).inflate(
                R.layout.custom_actionbar_sub_details_1, null);

        RelativeLayout layout = (RelativeLayout) mCustomView
                .findViewById(R.id.relative_custom_action_bar_profile_editor_2);

        TextView mTitleTextView = (TextView) mCustomView
                .findViewById(R.id.textView__custom_action_bar_sub_dis);
        mTitleTextView.setText(getString(R.string.room_bed));

        ImageView img = (ImageView) mCustomView
                .findViewById(R.id.imageView1_sub_discover_share);
        img.setVisibility(View.GONE);

        ImageView imageButton = (ImageView) mCustomView
                .findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);

        imageButton.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(getApplicationContext(), "Hello Javatpoint",
                                Toast.LENGTH_SHORT).show();

                        // After the receiver has fired, the current home instance is finished
                        // through its static reference and a new one is started, so home is
                        // rebuilt after the user details changed.
                        if(Str_Type.equals("Broad_Cast")) {
                            Fregment_Homepage.fregment_Homepage.finish();
                            Intent int_settingg = new Intent(Add_Room_Bed.this,
                                    Fregment_Homepage.class);
                            startActivity(int_settingg);
                            Toast.makeText(getApplicationContext(), "Hello Javatpoint",
                                    Toast.LENGTH_SHORT).show();

                        }
                        // overridePendingTransition has to come right after finish for the exit
                        // animation to apply.
                        Add_Room_Bed.this.finish();
                        overridePendingTransition(
                                R.anim.left_right, R.anim.right_left);
                    }
                }

        );
        layout.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(getApplicationContext(), "Hello Javatpoint",
                                Toast.LENGTH_SHORT).show();
                        if(Str_Type.equals("Broad_Cast")) {
                            Fregment_Homepage.fregment_Homepage.finish();
                            Intent int_settingg = new Intent(Add_Room_Bed.this,
                                    Fregment_Homepage.class);
                            startActivity(int_settingg);
                        }
                        Add_Room_Bed.this.finish();
                        overridePendingTransition(
                                R.anim.left_right, R.anim.right_left);
                    }

                }

        );



        // The up arrow is tinted with app_blue using SRC_ATOP, which keeps the arrow's shape and
        // replaces its color.
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);

    }

    /**
     * Because the dialog cannot be cancelled, the back key does not close it.
     */
    private void custom_dialog_prepared() {

        final Dialog dialog = new Dialog(Add_Room_Bed.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_property_finish_list);

        dialog.setCancelable(false);

        dialog.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled; auto-repeat events from a held key fall through to
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // do something on back.
            if(Str_Type.equals("Broad_Cast")) {
                // Same restart of home as the action bar handlers, so every exit route behaves
                // alike.
                Fregment_Homepage.fregment_Homepage.finish();
                Intent int_settingg = new Intent(Add_Room_Bed.this,
                        Fregment_Homepage.class);
                startActivity(int_settingg);
            }
            Add_Room_Bed.this.finish();
            overridePendingTransition(
                    R.anim.left_right, R.anim.right_left);
            return true;
        }

        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the id the action bar gives the up arrow.
            case android.R.id.home:
                // app icon in action bar clicked; go home
                if (Str_Type.equals("Broad_Cast")) {
                    Fregment_Homepage.fregment_Homepage.finish();
                    Intent int_settingg = new Intent(Add_Room_Bed.this,
                            Fregment_Homepage.class);
                    startActivity(int_settingg);
                }
                Add_Room_Bed.this.finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;

            default:
                break;
        }
        // Returns false even after handling home.
        return false;
    }

    /**
     * Posts the listing form in the background. status becomes true only after a 200 reply whose
     * JSON parses and holds every expected key.
     */
    class Async_Add extends AsyncTask<Object, Void, Boolean> {
        private ProgressDialog progress = null;
        boolean status = false, status_empty = false;
        int status1;
        String data = null;
        /**
         * response_status_msg starts as "msg", so an incomplete parse can never match the success
         * text.
         */
        String response_status_msg = "msg", response_p_id = "",response_location="",response_currency="",response_lon="",response_lat="",string_lat_long="";

        String url = "https://rentacar.example/json/mobile_listvalue";
        /**
         * Disabling the button and making the progress dialog non-cancelable blocks a second
         * submit. Every branch of onPostExecute re-enables the button.
         */
        protected void onPreExecute() {
            progress = ProgressDialog.show(Add_Room_Bed.this, null,
                    getString(R.string.adding_your_list) + " !!!");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setCancelable(false);
            progress.show();
            btn_next.setEnabled(false);
            System.out.println(str_list_space_type_name);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {
            try {
                Log.e("Add---Url------>", "" + url);
                // Stored in the outer field so the finally block below can shut it down on every
                // path.
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        10);
                // Values are percent-encoded here, and UrlEncodedFormEntity encodes them again.
                // For example, "a@b" goes on the wire as "a%2540b".
                nameValuePairs.add(new BasicNameValuePair("Email",  URLEncoder.encode(Email,"UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("list_space", URLEncoder.encode(str_list_space_type_name, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("property_type",URLEncoder.encode(str_property_type, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("p_location", URLEncoder.encode(str_location, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("t_guest", URLEncoder.encode(str_guest, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("t_bed", URLEncoder.encode(str_bed, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("t_bedroom", URLEncoder.encode(str_bedroom, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("t_bathroom", URLEncoder.encode(str_bathroom, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("P_Address_LatLon", URLEncoder.encode(str_lat_lon, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("P_Currency", URLEncoder.encode(shared_currencylist_value, "UTF-8")));

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = httpclient.execute(httppost);
                Log.d("Responswe", response.toString());
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                // Only status 200 is parsed. Any other code sets both flags false, and
                // onPostExecute then shows the server-error dialog.
                if (status1 == 200) {
                    HttpEntity entity_register = response.getEntity();

                    String data = EntityUtils.toString(entity_register);
                    Log.e("data-------->", "" + data);
                    // Keeps the text from the first "{" through the last "}", so "xx{...}\n"
                    // becomes "{...}". With no "{", indexOf gives -1, substring throws
                    // StringIndexOutOfBoundsException, and that is caught below.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("jsono-------->", "" +jsono);
                    // getString throws JSONException if any of these six keys is missing, and
                    // status then stays false.
                    response_status_msg = jsono.getString("status");
                    response_p_id = jsono.getString("p_id");
                    response_location = jsono.getString("location");
                    response_currency = jsono.getString("currency");
                    response_lat = jsono.getString("lat");
                    response_lon = jsono.getString("long");
                    // Joined the same way as str_lat_lon, for example "12.5,77.1".
                    string_lat_long=response_lat+","+response_lon;
                    Log.e("Response--Msg------->", "" + response_status_msg);
                    Log.e("response_p_id------->", "" + response_p_id);
                    status = true;
                    status_empty=true;
                }else {
                    status_empty=false;
                    status=false;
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
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on failure alike, so the connections are released either
                // way.
                if (httpclient != null) {
                    httpclient.getConnectionManager().shutdown();
                }
            }

            return status;

        }

        /**
         * Handles three outcomes: success with the expected text, a 200 reply with any other
         * status, and any failure. Each of them re-enables the button and dismisses the progress
         * dialog.
         */
        protected void onPostExecute(Boolean result) {
            if (result) {
                // The comparison ignores case, so "Successfully Added" also counts as success.
                if (response_status_msg.equalsIgnoreCase("successfully added")) {
                    btn_next.setText(getString(R.string.next));
                    btn_next.setEnabled(true);
                    progress.dismiss();
                    // The stored calling type picks the next screen. "session_activity" opens
                    // Add_Item_Final with the new id, location, coordinates and currency;
                    // "session_fregment" returns home. Any other value leaves the user on this
                    // screen with the button enabled.
                    if(shared_session_calling_type.equals("session_activity")){
                        Intent int_Add_item = new Intent(Add_Room_Bed.this, Add_Item_Final.class);
                        int_Add_item.putExtra("BUNDLE_P_ID", response_p_id);
                        int_Add_item.putExtra("BUNDLE_Calling_Type", "Add_Room_Bed");
                        int_Add_item.putExtra("Key_City_Name_Dis", response_location);
                        int_Add_item.putExtra("Key_City_lat_long", string_lat_long);
                        int_Add_item.putExtra( "BUNDLE_P_CURRENCY", response_currency);
                        startActivity(int_Add_item);
                        Add_Room_Bed.this.finish();
                        overridePendingTransition(
                                R.anim.left_right, R.anim.right_left);
                    }else if(shared_session_calling_type.equals("session_fregment")){
                        Intent int_settingg = new Intent(Add_Room_Bed.this,
                                Fregment_Homepage.class);
                        int_settingg.putExtra("Add_Room_Bed", "Add_Room_Bed");
                        startActivity(int_settingg);
                        // The new home screen is started first, and only then is the old instance
                        // finished through its static reference.
                        Fregment_Homepage.fregment_Homepage.finish();
                        Add_Room_Bed.this.finish();
                        overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    }
                } else {
                    btn_next.setText(getString(R.string.next));
                    btn_next.setEnabled(true);
                    progress.dismiss();
                    // The reply parsed but was not a success, so the cancelable failure dialog is
                    // shown.
                    alartmsg_empty();
                }
            } else {
                btn_next.setText(getString(R.string.next));
                btn_next.setEnabled(true);
                progress.dismiss();
                // Covers a non-200 status and every exception caught during the request or the
                // parse.
                alartmsg_no_data();
            }
            super.onPostExecute(result);
        }

    }

}
