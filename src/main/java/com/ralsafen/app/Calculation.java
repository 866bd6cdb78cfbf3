/*
 * Shows a booking summary screen where a renter enters driver's license details and sends a
 * booking request to a remote JSON service. onCreate reads stored user values and the booking
 * figures passed in the launching intent, then init binds the views, fills in prices, starts
 * Async_Country to load countries, and wires the book button, country popup and birth-date picker.
 * The chosen country id and birth date are kept in fields until the book button reads them. The
 * country list lives in two static lists that Async_Country fills and new_pop_up reads.
 * Async_Req_Booking sends the form as an HTTP GET; on a "Success" status, Alert1 opens either
 * payment or the home screen, depending on the instant-booking flag.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.iconstant.ShakeDetector;
import com.melberel.loader.ImageLoader;
import com.beltelin.Countries_Booking_Bean;
import com.roomorama.caldroid.CaldroidFragment;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity state is kept in fields shared by the UI thread and the two AsyncTask inner classes,
 * which read values such as p_id, Email and shared_currencylist_value directly during their
 * background work.
 */
public class Calculation extends AppCompatActivity {
    TextView tv_time_in, tv_time_out, tv_date_out, tv_date_in,
            Tv_delivery_amt, Tv_service_amt, Tv_insurance_amt, Tv_grand_price, txt_vv_booking_id, book_no;
    RelativeLayout Rl_checkin_date, Rl_checkout_date, Rl_checkin_time, Rl_checkout_time, inusurance_layout;
    private Sensor mAccelerometer;
    private SensorManager mSensorManager;
    private ShakeDetector mShakeDetector;
    ColorDrawable colorDrawable = new ColorDrawable();
    /**
     * onCreate and onReceive overwrite this with the stored "feed_back_value" preference,
     * defaulting to 0, so the initial 1 holds only until onCreate runs.
     */
    int feed_back = 1;
    ArrayAdapter<String> itemsAdapter;
    /**
     * Static, so its contents outlive one activity instance; Async_Country rebuilds it with a
     * "country" header at index 0 followed by one name per server entry, and it backs the list
     * shown in new_pop_up.
     */
    static ArrayList<String> spin_country_array = new ArrayList<String>();
    /**
     * Country id and name beans in server order; entry i matches row i + 1 of spin_country_array,
     * which is the offset new_pop_up relies on when mapping a tapped row.
     */
    static ArrayList<Countries_Booking_Bean> contry_names = new ArrayList<Countries_Booking_Bean>();

    /**
     * Birth date chosen in the picker, as day/month/year without zero padding; it stays empty
     * until a date is set, and the book button reads an empty value as no date of birth chosen.
     */
    public String getStart_Date_Time = "", getyear, getmonth, getday;
    HashMap un_hm = new HashMap<String, String>();
    final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    TextView booking_amt;
    RelativeLayout rel_msg_layout;
    String str_my_start_date = "", str_my_end_date = "";
    /**
     * Filled in onCreate with half-hour labels in 12-hour form.
     */
    ArrayList<String> array_check_in_time = new ArrayList<String>();
    ArrayList<String> array_check_in_remaing_temp;
    /**
     * Booking details taken from the launching intent; init treats a single space in most of them
     * as an absent value.
     */
    String booking_id = "", p_id = "", p_image = "", status_type = "",
            p_checkout_date = "", p_checkin_date = "", str_checkin_time = "",
            p_select_start = "", p_select_end = "", Key_Calling_Type = "",
            str_checkout_time = "", p_start_date = "", p_end_date = "", formattedStartDate = null,
            formattedEndDate = null, minimum_stay = "";
    private ArrayList array_avail = new ArrayList();
    private CaldroidFragment dialogCaldroidFragment_start;
    private CaldroidFragment dialogCaldroidFragment_end;
    String p_checkin_time = "", p_checkout_time = "", price_total = "", price_days = "", price_grant_total = "", instant_book = "", host_currency = "", price_service_free = "", insurance_status = "", price_insurance = "", price_delivery = "";
    Bundle savedInstanceState;
    EditText dob, middle_name, messg, license_no, first_name, last_name;
    Button book;
    /**
     * c_id holds the country id picked in new_pop_up and stays null until a country row is tapped,
     * which the book button checks before sending.
     */
    String str_last_name, str_dob, str_first_names, str_license, str_middle_name = "", c_id;
    TextView spin_country;
    private CaldroidFragment dialogCaldroidFragment_dob;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Read from the "Renters" preferences; an empty Name is taken as no signed-in user by both the
     * book button and onReceive.
     */
    String shared_currencylist_value, Email, Name, S_D, E_D;
    String dob_date;
    ActionBar actionBar;
    Common_Loader custom_common_loader;
    /**
     * Client, request and response of the booking call, replaced on each Async_Req_Booking run;
     * the three fields that follow play the same role for the country call.
     */
    private DefaultHttpClient httpclient_book;
    private HttpGet httpget_book;
    public ImageLoader imageLoader;
    private HttpResponse response_book;
    private DefaultHttpClient httpclient;
    private HttpGet httpget;
    private HttpResponse response;
    String formatteddob, checkin_time, checkout_time, rental_id;
    BroadcastReceiver updateUIReciver;
    int year1, month1, day;
    int day_start, day_end;
    Date date_start1;

    @SuppressLint({"NewApi", "InflateParams"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover_calculation);
        // All stored user values come from the private "Renters" preferences file; onReceive reads
        // the same keys again later.
        preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();
        imageLoader = new ImageLoader(Calculation.this);
        custom_common_loader = new Common_Loader(this);
        shared_currencylist_value = preferences.getString("currency_valuw", "");
        Email = preferences.getString("UserEmail", "");
        Name = preferences.getString("UserName_f", "");
        S_D = preferences.getString("SDate", "");
        E_D = preferences.getString("EDate", "");
        System.out.println("Date" + S_D + E_D);
        feed_back = preferences.getInt("feed_back_value", 0);
        // The accelerometer and shake detector are created here but registered only between
        // onResume and onPause.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        Log.e("feed_back------------>", "" + feed_back);
        Log.e("shared_currencylist_value------------>", "" + shared_currencylist_value);
        // A blank or whitespace-only stored currency code falls back to "EUR"; this value is later
        // sent as the code parameter of the booking request.
        if (shared_currencylist_value.trim().length() > 0) {
        } else {
            shared_currencylist_value = "EUR";
        }


        Log.e("shared_Email------------>", "" + Email);
        imageLoader = new ImageLoader(Calculation.this);
        // Half-hour slots across a full day, from 12:00 AM to 11:30 PM, 48 entries in all.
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
        // Every booking figure shown on this screen comes from the launching intent; with no
        // extras, the fields keep their empty-string defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            p_id = extras.getString("INTENT_BOOK_P_ID");
            p_image = extras.getString("INTENT_BOOK_P_IMAGE");
            p_checkin_date = extras.getString("Intent_checkIn");
            p_checkout_date = extras.getString("Intent_checkout");
            p_checkin_time = extras.getString("Intent_checkin_time");
            p_checkout_time = extras.getString("Intent_checkout_time");
            // The incoming times are also copied into checkin_time and checkout_time.
            checkin_time = p_checkin_time;
            checkout_time = p_checkout_time;
            rental_id = extras.getString("INTENT_Rental_Id");
            booking_id = extras.getString("INTENT_BOOK_ID");
            Key_Calling_Type = extras.getString("INTENT_Key_Calling_Type");
            price_total = extras.getString("INTENT_TOTAL_PRICE");
            price_days = extras.getString("INTENT_NIGHTS_PRICE");
            price_service_free = extras.getString("INTENT_SERVICE_PRICE");
            price_delivery = extras.getString("INTENT_DELIVERY_PRICE");
            price_insurance = extras.getString("INTENT_INSURANCE_PRICE");
            status_type = extras.getString("INTENT_status_typee");
            price_grant_total = extras.getString("INTENT_GRAND_PRICE");
            host_currency = extras.getString("INTENT_currency_val");
            instant_book = extras.getString("Intent_instant_book");
            System.out.println("========price_days========>" + price_days);
            System.out.println("=====status_type====>" + status_type);
            System.out.println("======p_checkin_date====>" + p_checkin_date);
            System.out.println("======p_checkout_date====>" + p_checkout_date);
            System.out.println("==p_checkin_time====>" + p_checkin_time);
            System.out.println("===p_checkout_time=====>" + p_checkout_time);
            System.out.println("==============p_id======================>" + p_id);
            System.out.println("=======p_image=============>" + p_image);
            System.out.println("=======price_total===========>" + price_total);
            System.out.println("==============p_checkin_date======================>" + price_service_free);
            System.out.println("==============p_checkout_date======================>" + price_delivery);
            System.out.println("==============str_checkin_time======================>" + price_insurance);
            System.out.println("==============str_checkout_time======================>" + price_grant_total);
            System.out.println("==============p_image======================>" + host_currency);
            System.out.println("====instant_book========>" + instant_book);
        }
        // The filter and receiver are only built here; when onReceive runs, it refreshes the
        // stored user values and opens SignUp_SignIn if the device is online but no user is signed
        // in.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.casperon.airbnbv2.app.service");
        updateUIReciver = new BroadcastReceiver() {

            @SuppressLint("InflateParams")
            @Override
            public void onReceive(Context context, Intent intent) {
                // Re-reading preferences picks up any sign-in or currency change made elsewhere
                // since onCreate.
                preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
                editor = preferences.edit();
                shared_currencylist_value = preferences.getString("currency_valuw", "");
                Email = preferences.getString("UserEmail", "");
                Name = preferences.getString("UserName_f", "");
                feed_back = preferences.getInt("feed_back_value", 0);
                Log.e("shared_Email-service----------->", "" + Email);
                if (shared_currencylist_value.trim().length() > 0) {

                } else {
                    // In this path a blank stored currency falls back to "PHP".
                    shared_currencylist_value = "PHP";
                }
                if (isConnectingToInternet()) {


                    // An empty stored name means no signed-in user, so the login screen opens with
                    // Login_Callling set to "Other"; a signed-in user gets no action.
                    if (Name.equals("")) {
                        Intent intlogin = new Intent(Calculation.this, SignUp_SignIn.class);
                        intlogin.putExtra("Login_Callling", "Other");
                        Calculation.this.startActivity(intlogin);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    } else {

                    }
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
            }
        };
        // The action bar is set up before init binds the content views.
        Actionbar_Menu();
        init();

    }

    @SuppressLint({"SimpleDateFormat", "NewApi"})
    private void init() {
        // The view with id tv_drvier_license shows the booking id in a bold typeface loaded from
        // the app's assets.
        txt_vv_booking_id = (TextView) findViewById(R.id.tv_drvier_license);
        Typeface type = Typeface.createFromAsset(getAssets(),
                "fonts/Raleway-Bold.ttf");
        txt_vv_booking_id.setTypeface(type);
        txt_vv_booking_id.setText("Booking ID : " + booking_id);
        booking_amt = (TextView) findViewById(R.id.booking_amt);
        book_no = (TextView) findViewById(R.id.booking_no);
        messg = (EditText) findViewById(R.id.message);
        last_name = (EditText) findViewById(R.id.edittext_last_name);
        dob = (EditText) findViewById(R.id.edittext_dob);
        middle_name = (EditText) findViewById(R.id.edittext_middle_name);
        license_no = (EditText) findViewById(R.id.license_no);
        first_name = (EditText) findViewById(R.id.edittext_first_name);
        book = (Button) findViewById(R.id.button_check_calc_booking);
        spin_country = (TextView) findViewById(R.id.spinner_car_calc);
        rel_msg_layout = (RelativeLayout) findViewById(R.id.rel_msg_layout);
        Rl_checkin_date = (RelativeLayout) findViewById(R.id.relativedetails_calc_date_arrive_booking);
        inusurance_layout = (RelativeLayout) findViewById(R.id.linear_Insurance_charges_cal);
        Rl_checkout_date = (RelativeLayout) findViewById(R.id.relativedetails_calc_head_checkout_date);
        Rl_checkin_time = (RelativeLayout) findViewById(R.id.relativedetails_calc_head_checkIn_time);
        tv_time_in = (TextView) findViewById(R.id.textView1_calc_checkIn_time);
        tv_time_out = (TextView) findViewById(R.id.textView1_select_calc_booking_checkout);
        tv_date_out = (TextView) findViewById(R.id.textView1_calc_select_date_depart_booking);
        tv_date_in = (TextView) findViewById(R.id.textView1_calc_select_date_head);
        Tv_delivery_amt = (TextView) findViewById(R.id.tv_delivery_charges_price);
        Tv_service_amt = (TextView) findViewById(R.id.tv_service_charges_price1);
        Tv_insurance_amt = (TextView) findViewById(R.id.tv_Insurance_charges_price1);
        Tv_grand_price = (TextView) findViewById(R.id.tv_total_amt_price1);
        if (!p_image.equals(" ") && !p_image.equals("No Image ")) {
            System.out.println("----------hhhh-------->http://carhire.example/server/php/rental/mobile/" + p_image.toString());
        }
        // A single space marks an absent value from the launching screen, so that view keeps its
        // layout text.
        if (!p_checkin_date.equals(" ")) {
            tv_date_in.setText(p_checkin_date);
        }
        if (!p_checkout_date.equals(" ")) {
            tv_date_out.setText(p_checkout_date);
        }
        // Amounts are shown as the currency value followed directly by the figure, so "USD" and
        // "120" display as "USD120"; the total uses an empty-string check where the others test
        // for a single space.
        if (!price_total.equalsIgnoreCase("")) {
            booking_amt.setText(host_currency + price_total);
        }
        if (!price_delivery.equals(" ")) {
            Tv_delivery_amt.setText(host_currency + price_delivery);
        }
        if (!price_service_free.equals(" ")) {
            Tv_service_amt.setText(host_currency + price_service_free);
        }
        if (!price_grant_total.equals(" ")) {
            Tv_grand_price.setText(host_currency + price_grant_total);
        }
        // status_type "0" hides the insurance row and price; any other status keeps the row unless
        // the insurance price is a single space.
        if (status_type.equals("0")) {
            inusurance_layout.setVisibility(View.GONE);
            Tv_insurance_amt.setVisibility(View.GONE);
        } else {
            if (!price_insurance.equals(" ")) {
                Tv_insurance_amt.setText(host_currency + price_insurance);
            } else {
                inusurance_layout.setVisibility(View.GONE);
            }
        }

        // Countries are fetched only when online; offline, the country popup shows whatever the
        // static lists already hold, which may be nothing.
        if (isConnectingToInternet()) {
            Async_Country async_con = new Async_Country();
            async_con.execute();
        }

        // The instant_book flag chooses the button label, "Book now" for a request booking and
        // "Pay & Book" for an instant one; the message field is shown in both cases.
        if (instant_book.equalsIgnoreCase("no")) {
            book.setText("Book now");
            messg.setVisibility(View.VISIBLE);
            rel_msg_layout.setVisibility(View.VISIBLE);
        } else if (instant_book.equalsIgnoreCase("yes")) {
            messg.setVisibility(View.VISIBLE);
            rel_msg_layout.setVisibility(View.VISIBLE);
            book.setText("Pay & Book");
        }

        // Reads every form field, then checks them in a fixed order when online and signed in,
        // showing an alert for the first missing one; offline or signed out, the tap does nothing.
        book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("===instant_book==========>" + instant_book);
                str_last_name = last_name.getText().toString();
                str_first_names = first_name.getText().toString();
                str_middle_name = middle_name.getText().toString();
                str_license = license_no.getText().toString();
                String msg = messg.getText().toString();
                if (isConnectingToInternet() && !Name.equals("")) {
                    // A request booking needs a license, first name, last name, date of birth,
                    // country and message; the middle name may be empty.
                    if (instant_book.equals("no")) {
                        if (license_no.length() > 0) {
                            if (str_first_names.length() > 0) {
                                if (str_last_name.length() > 0) {
                                    if (getStart_Date_Time.length() > 0) {
                                        if (c_id != null && !c_id.equals("")) {
                                            if (msg.length() > 0) {
                                                // Spaces are stripped from the id-like values
                                                // (country id, birth date, license, booking id,
                                                // flag), while the names and message are sent as
                                                // typed.
                                                Async_Req_Booking send_request = new Async_Req_Booking(c_id.replace(" ", ""), getStart_Date_Time.replace(" ", ""), str_license.replace(" ", ""), booking_id.replace(" ", ""), str_first_names, str_middle_name, str_last_name, msg, instant_book.replace(" ", ""));
                                                send_request.execute();
                                            } else {
                                                Alert("Oops!", "Please enter your message");
                                            }
                                        } else {
                                            Alert("Oops!", "Please choose your country");
                                        }

                                    } else {
                                        Alert("Oops!", "Please choose your date of birth");
                                    }
                                } else {
                                    Alert("Oops!", "Please enter your last name");
                                }
                            } else {
                                Alert("Oops!", "Please enter your first name");
                            }
                        } else {
                            Alert("Oops!", "Please enter license number");
                        }
                    }

                    // An instant booking uses the same checks plus a non-empty middle name, tested
                    // right after the first name.
                    if (instant_book.equals("yes")) {
                        if (license_no.length() > 0) {
                            if (str_first_names.length() > 0) {
                                if (str_middle_name.length() > 0) {
                                    if (str_last_name.length() > 0) {
                                        if (getStart_Date_Time.length() > 0) {
                                            if (c_id != null && !c_id.equals("")) {

                                                if (msg.length() > 0) {
                                                    Async_Req_Booking send_request = new Async_Req_Booking(c_id.replace(" ", ""), getStart_Date_Time.replace(" ", ""), str_license.replace(" ", ""), booking_id.replace(" ", ""), str_first_names, str_middle_name, str_last_name, msg, instant_book.replace(" ", ""));
                                                    send_request.execute();
                                                } else {
                                                    Alert("Oops!", "Please enter your message");
                                                }
                                            } else {
                                                Alert("Oops!", "Please choose your country");
                                            }
                                        } else {
                                            Alert("Oops!", "Please enter choose date of birth");
                                        }
                                    } else {
                                        Alert("Oops!", "Please enter your last name");
                                    }
                                } else {
                                    Alert("Oops!", "Please enter your middle name");
                                }
                            } else {
                                Alert("Oops!", "Please enter your first name");
                            }
                        } else {
                            Alert("Oops!", "Please enter license number");
                        }
                    }
                }
            }
        });
        // Tapping the country field opens the list popup built from spin_country_array.
        spin_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new_pop_up();
            }
        });

        book_no.setText(booking_id);
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens eighteen years before today on today's month and day, so in
                // year Y it starts at Y − 18; setdate_start sets the latest selectable date to
                // now.
                Calendar c = Calendar.getInstance();
                year1 = c.get(Calendar.YEAR);
                System.out.println("=====>" + year1);
                year1 = year1 - 18;
                System.out.println("==year1===>" + year1);
                month1 = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                setdate_start(year1, month1, day);

            }

        });


    }

    //--------------------POP UP CLICK--------------------
    @SuppressLint("InflateParams")
    private void new_pop_up() {
        // A title-less dialog lists spin_country_array, whose first row is the "country" header.
        final Dialog dialog = new Dialog(Calculation.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_listing);
        ListView list_common = (ListView) dialog.findViewById(R.id.listView_currency);
        ArrayAdapter<String> car_type_adapter = new ArrayAdapter<String>(Calculation.this, R.layout.country_new_layout, R.id.txt_my_single, spin_country_array);
        list_common.setAdapter(car_type_adapter);

        dialog.show();

        list_common.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Row 0 is the "country" header, so list rows are offset by one
                try {
                    // Tapping the header gives index -1, which throws inside the try and is
                    // ignored, so the dialog closes with c_id and the field unchanged; tapping row
                    // 3, for example, reads contry_names entry 2.
                    c_id = contry_names.get(position - 1).getCountry_id().toString();
                    System.out.println("==c_id=====spinner=====" + c_id);
                    String name = contry_names.get(position - 1).getCountry_name();
                    spin_country.setText(name);
                    System.out.println("===name====spinner=id=1===" + name);
                } catch (Exception e) {

                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens a date picker at the given year, zero-based month and day, with the current moment as
     * the latest date that can be chosen.
     */
    private void setdate_start(int year2, int month2, int day2) {
        DatePickerDialog dialog = new DatePickerDialog(this, datePickerListener_start, year2, month2, day2);
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * Builds the birth date string; the picker counts months from 0, so day 5 with month index 2
     * becomes "5/3/" followed by the year.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener_start = new DatePickerDialog.OnDateSetListener() {
        @SuppressLint("SimpleDateFormat")
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            getyear = String.valueOf(selectedYear);
            getmonth = String.valueOf(selectedMonth + 1);
            getday = String.valueOf(selectedDay);
            getStart_Date_Time = getday + "/" + getmonth + "/" + getyear;
            Log.d("Date------->", getStart_Date_Time);
            dob.setText(getStart_Date_Time);
        }
    };

    /**
     * Returns true only when an active network exists and is both available and connected; no
     * active network, or any exception from the connectivity lookup, gives false.
     */
    public Boolean isConnectingToInternet() {

        Boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()
                    && networkInfo.isConnected()) {
                isConnected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("isConnected: ", "" + isConnected);
        }
        return isConnected;


    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the shake listener attached only
        // while the screen is in the foreground.
        mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        mSensorManager.unregisterListener(mShakeDetector);
        super.onPause();
    }

    @SuppressLint("InflateParams")
    private void Actionbar_Menu() {

        // Replaces the standard title with a custom view titled "Driver license"; the back image
        // and the whole custom bar both close the screen with the same slide animation as the home
        // button.
        actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        View mCustomView = LayoutInflater.from(this).inflate(
                R.layout.custom_action_bar_booking, null);
        TextView mTitleTextView = (TextView) mCustomView
                .findViewById(R.id.textView__custom_action_bar);

        mTitleTextView.setText("Driver license");
        RelativeLayout layout = (RelativeLayout) mCustomView
                .findViewById(R.id.relative_custom_action_bar);
        ImageView imageButton = (ImageView) mCustomView
                .findViewById(R.id.imageButton__custom_action_back);
        imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);

            }
        });
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
        // The back arrow is tinted with the app_blue color before being set as the up indicator.
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setCustomView(mCustomView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen with the slide-back animation; the method returns false for every
        // item, home included.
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
     * Builds an HTTP/1.1 client with a UTF-8 content charset and a thread-safe connection manager
     * for plain HTTP on port 80 and HTTPS on port 443; if any step throws, a default client is
     * returned instead.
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
     * Shows a one-button PkDialog whose OK only dismisses it; used for validation, connectivity
     * and server error messages.
     */
    private void Alert(String title, String mesg) {

        final PkDialog mDialog = new PkDialog(Calculation.this);

        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(mesg);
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
     * Success dialog whose OK picks the next screen from the instant flag: "yes" opens Payment
     * with the enquiry id as renter_id, "no" opens Fregment_Homepage on "Your Trips", and any
     * other value only dismisses.
     */
    private void Alert1(String title, String mesg, final String instant, final String enqury_id) {

        final Pk_dialog_suucess mDialog = new Pk_dialog_suucess(Calculation.this);

        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(mesg);
        mDialog.setPositiveButton(getResources().getString(R.string.ok),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        mDialog.dismiss();
                        if (instant.equals("yes")) {
                            // If the connection has dropped since the request, the user stays on
                            // this screen with an alert, and the success dialog is already gone.
                            if (isConnectingToInternet()) {
                                Intent int_pay = new Intent(Calculation.this, Payment.class);
                                int_pay.putExtra("renter_id", enqury_id);
                                startActivity(int_pay);
                                Calculation.this.finish();
                                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            } else {
                                Alert("Internet not Available", "Please check yout intenert connection.");
                            }
                        }

                        if (instant.equals("no")) {
                            Intent int_main = new Intent(Calculation.this, Fregment_Homepage.class);
                            int_main.putExtra("PUSH_NOTIFI", "Your Trips");
                            startActivity(int_main);
                            Calculation.this.finish();
                            overridePendingTransition(R.anim.left_right, R.anim.right_left);
                        }
                    }

                });

        mDialog.show();

    }


    /**
     * Sends one booking request on a background thread and reports the outcome through Alert or
     * Alert1; every onPostExecute branch dismisses the loader shown in onPreExecute.
     */
    class Async_Req_Booking extends AsyncTask<Object, Void, Boolean> {
        boolean status = false;
        boolean status_empty = false;
        String data = null;
        String Res_Msg = "data";
        String country_id, dob_value, license_num, booking_value, fst_name, lst_name, midle_name, messg, instant, enqury_id = "";
        int status1;

        /**
         * Keeps the form values taken when the button was tapped, so edits made while the request
         * runs do not change what is sent.
         */
        public Async_Req_Booking(String c_id, String getStart_date_time,
                                 String str_license, String booking_id, String str_first_names,
                                 String str_middle_name, String str_last_name, String msg, String inst) {
            this.country_id = c_id;
            this.fst_name = str_first_names;
            this.lst_name = str_last_name;
            this.midle_name = str_middle_name;
            this.dob_value = getStart_date_time;
            this.booking_value = booking_id;
            this.license_num = str_license;
            this.messg = msg;
            this.instant = inst;
        }

        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        protected Boolean doInBackground(Object... arg0) {
            try {
                // Each value is URL-encoded as UTF-8 into the GET query; p_id, Email and
                // shared_currencylist_value are read from the activity at this point rather than
                // passed in.
                data = "P_Id=" + URLEncoder.encode(p_id, "UTF-8")
                        + "&c_id=" + URLEncoder.encode(country_id, "UTF-8")
                        + "&dob=" + URLEncoder.encode(dob_value, "UTF-8")
                        + "&license=" + URLEncoder.encode(license_num, "UTF-8")
                        + "&instantbook=" + URLEncoder.encode(instant, "UTF-8")
                        + "&booking_no=" + URLEncoder.encode(booking_value, "UTF-8")
                        + "&f_name=" + URLEncoder.encode(fst_name.replace("", ""), "UTF-8")
                        + "&l_name=" + URLEncoder.encode(lst_name.replace("", ""), "UTF-8")
                        + "&m_name=" + URLEncoder.encode(midle_name.replace("", ""), "UTF-8")
                        + "&msg=" + URLEncoder.encode(messg.replace("", ""), "UTF-8") + "&" + "email=" + URLEncoder.encode(Email, "UTF-8") + "&code=" + URLEncoder.encode(shared_currencylist_value, "UTF-8");
                System.out.println("===data=========no===" + data);
                String appendurl = "http://carhire.example/json/mobile_booking_request?" + data.replaceAll("", "");
                Log.e("Booking--Url------>", "" + appendurl);
                System.out.println("=========req url=======" + data);
                System.out.println("======Booking--Url--====" + appendurl);
                httpget_book = new HttpGet(appendurl);
                httpclient_book = new DefaultHttpClient();

                response_book = httpclient_book.execute(httpget_book);

                // Only status 200 is parsed; any other code leaves status false, and onPostExecute
                // then closes the loader without a message.
                status1 = response_book.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response_book.getEntity();
                    String data = EntityUtils.toString(entity);

                    // The body must be a JSON object with "status" and "enquiry-id" strings; a
                    // missing key throws JSONException before status is set true, so the call
                    // reports failure.
                    JSONObject jsono = new JSONObject(data);
                    Res_Msg = jsono.getString("status");
                    enqury_id = jsono.getString("enquiry-id");
                    System.out.println("-----------jsono----" + jsono);
                    System.out.println("-----------res message---------" + Res_Msg);

                    status = true;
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
            }
            // Returns false after any caught exception, since status becomes true only as the last
            // step of a fully parsed response.
            return status;
        }

        @SuppressLint("LongLogTag")
        protected void onPostExecute(Boolean result) {
            if (result) {
                // Only the exact status text "Success" counts as accepted; any other status text
                // is shown to the user as the error message.
                if (Res_Msg.equals("Success")) {
                    custom_common_loader.dismiss();
                    if (instant.equals("yes")) {
                        // The enquiry id from the response is handed to Alert1 so the payment
                        // screen can receive it.
                        Alert1("Success!!", "You have booked instant booking car, pay and conform your trip", instant, enqury_id);
                    } else {
                        Alert1("Success!!", "Your booking will be placed. Your request has sent to host for approval.", instant, enqury_id);
                    }
                } else {
                    custom_common_loader.dismiss();
                    Alert("Oops!", Res_Msg);
                }
            } else {
                // A failed request closes the loader without any alert.
                custom_common_loader.dismiss();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Loads the country list on a background thread when init runs online, keeping the loader on
     * screen until the call ends.
     */
    class Async_Country extends AsyncTask<Object, Void, Boolean> {
        boolean status = false;
        boolean status_empty = false;
        String data = null;
        String Res_Msg = "data";
        int status1;
        String s_date, e_date, start_time, end_time;

        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        protected Boolean doInBackground(Object... arg0) {
            try {

                String appendurl = "http://carhire.example/json/country_names";
                Log.e("countries----->", "" + appendurl);
                System.out.println("countries----->" + appendurl);
                httpget = new HttpGet(appendurl);
                httpclient = new DefaultHttpClient();

                response = httpclient.execute(httpget);

                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                // A non-200 response leaves both country lists as they were.
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    new JSONObject(
                            data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    // The body is parsed as a JSON array of objects with "id" and "name"; a
                    // missing key throws JSONException partway through, leaving the lists partly
                    // filled and status false.
                    JSONArray jsonArray = new JSONArray(data);
                    // The header row is added right after clearing, so new_pop_up's row-minus-one
                    // mapping holds.
                    spin_country_array.clear();
                    spin_country_array.add("country");
                    if (jsonArray.length() > 0) {

                        // Names and beans are added in the same pass, so the two lists stay in the
                        // same order.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Countries_Booking_Bean countries_names = new Countries_Booking_Bean();
                            countries_names.setCountry_id(object.getString("id"));
                            countries_names.setCountry_name(object.getString("name"));
                            spin_country_array.add(object.getString("name"));
                            contry_names.add(countries_names);
                        }
                    }

                    status = true;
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
            }
            return status;
        }

        /**
         * Both outcomes only close the loader; after a failed fetch, the country popup keeps its
         * previous contents.
         */
        protected void onPostExecute(Boolean result) {
            if (result) {
                custom_common_loader.dismiss();
            } else {
                custom_common_loader.dismiss();
            }
            super.onPostExecute(result);
        }
    }


}
