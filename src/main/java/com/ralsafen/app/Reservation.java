/*
 * Fetches the signed-in user's reservations from a JSON endpoint and shows them in a list, then
 * opens a detail screen when a row is tapped. onCreateView reads the stored email and currency
 * code, sets up the action bar and views, and starts a fetch if a network is connected. onResume,
 * the refresh icon and swipe-to-refresh each start another fetch by creating a new
 * Async_Your_Reservation. Each task clears the shared arraylist on the main thread, parses rows
 * into its own list on a background thread, and copies them into arraylist and a fresh adapter in
 * onPostExecute. On first display, both onCreateView and onResume start a fetch.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.beltelin.Your_Trip_Bean;
import com.beltelin.Your_Trip_Child_Bean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Reservation extends Fragment {


    /**
     * Set to the host activity in onCreateView. The connectivity check, inflaters, adapter,
     * dialogs and intents all use it, so it is null until onCreateView has run.
     */
    Context context;

    /**
     * Its refresh spinner is switched off in every branch of onPostExecute.
     */
    SwipeRefreshLayout swipe_refresh_layout;

    private ActionBar actionBar;
    ColorDrawable colorDrawable = new ColorDrawable();

    /**
     * Email and the currency code are read from the "Renters" preferences. They are URI-encoded
     * into each task's request URL when that task object is constructed.
     */
    String Email;
    String PRO_ID;
    String shared_currencylist_value;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * These are shared fields, written by the background thread of whichever task runs. Each fetch
     * replaces all three with a new client, request and response.
     */
    HttpClient httpclient;
    HttpResponse response;
    HttpGet httppost;

    /**
     * Holds the most recently started task. The shown code overwrites it on each fetch and only
     * uses it to call execute.
     */
    Async_Your_Reservation async_Your_Reservation;

    String title;
    String check_in;
    String check_out;
    String serviceFee;
    String no_of_guest;
    String total_amt;
    String address;

    String price;
    String ids;
    String offer_amt;

    ProgressWheel bar;
    /**
     * Shown in onPreExecute and dismissed in every branch of onPostExecute.
     */
    Common_Loader custom_common_loader;
    /**
     * Rl_no_pro is the "no reservations" panel, Rl_No_Internet the offline panel with the refresh
     * icon. Rl_No_Msg is hidden in init and again when the list comes back empty.
     */
    RelativeLayout Rl_no_pro, Rl_No_Internet, Rl_No_Msg;
    ImageView Iv_Refresh;

    /**
     * Filled by the row click handler, either as reformatted dates or as the raw server strings,
     * just before they are put into the detail intent.
     */
    String str_check_in, str_check_out;
    String Booking_No;

    /**
     * Backing list for the adapter. It is cleared in onPreExecute and refilled only in
     * onPostExecute, so the main thread is the only thread that touches it.
     */
    ArrayList<Your_Trip_Bean> arraylist = new ArrayList<>();
    ReservationAdapter adapter;

    public Reservation() {
        // Required empty public constructor
    }

    ListView listview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_reservation,
                container, false);

        // Must be assigned before init, Custom_ActionBar and isConnectingToInternet run, because
        // all three depend on it.
        context = getActivity();

        // The cast requires the host activity to be an ActionBarActivity; any other host throws
        // ClassCastException here.
        ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();

        // GET ACTION BAR
        actionBar = actionBarActivity.getSupportActionBar();
        actionBar.show();

        custom_common_loader = new Common_Loader(getActivity());

        preferences = context.getSharedPreferences("Renters",
                Context.MODE_PRIVATE);
        editor = preferences.edit();

        // A missing key yields "", so a user with no stored email is sent to the server with an
        // empty email parameter.
        Email = preferences.getString("UserEmail", "");
        shared_currencylist_value = preferences.getString("currency_valuw", "");
        Log.d("Email-------->", "" + Email);

        Custom_ActionBar();

        init(rootView);

        // A blank or whitespace-only currency becomes "USD". This has to happen before any task is
        // created, because the task builds its URL in a field initializer from this value.
        if (shared_currencylist_value.trim().length() <= 0) {
            shared_currencylist_value = "USD";
        }
        // CHECK INTERNET CONNECTION

        if (isConnectingToInternet()) {
            // Both branches start the same fetch. The list is normally empty on first creation,
            // but it can still hold rows when the view is rebuilt for a retained fragment
            // instance, so the else branch clears it first.
            if (arraylist.isEmpty()) {
                System.out.println("--------Alex------------>");
                Rl_No_Internet.setVisibility(View.GONE);
                // FETCH RESERVATIONS IF INTERNET AVAILABLE
                async_Your_Reservation = new Async_Your_Reservation();
                async_Your_Reservation.execute();
            } else {

                Rl_No_Internet.setVisibility(View.GONE);
                arraylist.clear();
                // FETCH RESERVATIONS IF INTERNET AVAILABLE
                async_Your_Reservation = new Async_Your_Reservation();
                async_Your_Reservation.execute();

            }
        } else {
            // DISPLAY NO INTERNET LAYOUT
            Rl_No_Internet.setVisibility(View.VISIBLE);
        }

        // REFRESH BUTTON CLICK LISTENER
        Iv_Refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // LOAD ANIMATION
                Animation myFadeInAnimation = AnimationUtils.loadAnimation(
                        context, R.anim.image_click);
                // SHOW ANIMATION
                v.startAnimation(myFadeInAnimation);
                // The refresh icon only starts a fetch when a network is connected; otherwise the
                // offline panel stays visible.
                if (isConnectingToInternet()) {
                    Rl_No_Internet.setVisibility(View.GONE);
                    arraylist.clear();
                    async_Your_Reservation = new Async_Your_Reservation();
                    async_Your_Reservation.execute();
                } else {

                    // DISPLAY NO INTERNET LAYOUT
                    Rl_No_Internet.setVisibility(View.VISIBLE);
                }

            }
        });

        // Opens the detail screen for the tapped row and passes every field of its bean as a
        // string extra. The position indexes arraylist directly, so the list must not have changed
        // since the adapter was built.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String date = df.format(Calendar.getInstance().getTime());
                // The server sends check-in, check-out and date-added as "yyyy-MM-dd HH:mm:ss".
                // Each value gets its own parser.
                SimpleDateFormat form_checkin = new SimpleDateFormat
                        ("yyyy-MM-dd HH:mm:ss");

                SimpleDateFormat form_checkout = new SimpleDateFormat
                        ("yyyy-MM-dd HH:mm:ss");

                SimpleDateFormat date_Added = new SimpleDateFormat
                        ("yyyy-MM-dd HH:mm:ss");


                try {
                    // All three parses run before any result is assigned. If any one fails,
                    // including dateAdded, the catch below makes both check-in and check-out fall
                    // back to their raw strings.
                    Date date_checkin = form_checkin.parse(arraylist.get(position).getDate_CheckIn());
                    Date dateform_checkout = form_checkout.parse(arraylist.get(position).getDate_CheckOut());

                    Date date_add = date_Added.parse(arraylist.get(position).getdateAdded());


                    // With three y letters, SimpleDateFormat still prints the full year when
                    // formatting. A time of 14:30:00 comes out as "02:30 PM" after the abbreviated
                    // month, day and year.
                    SimpleDateFormat postFormater = new SimpleDateFormat
                            ("MMM dd yyy hh:mm a");

                    SimpleDateFormat postFormater_checkout = new SimpleDateFormat
                            ("MMM dd yyy hh:mm a");

                    SimpleDateFormat postFormater_date_add = new SimpleDateFormat
                            ("MMM dd yyy");

                    String newDateStr = postFormater.format(date_checkin);
                    String newDateStr_checkout = postFormater_checkout.format(dateform_checkout);
                    // The date-added value is only formatted for logging; it is not passed to the
                    // detail screen.
                    String newdate_added = postFormater_date_add.format(date_add);


                    System.out.println("-------Check In Date------->" + newDateStr);
                    System.out.println("-------Check Out Date------->" + newDateStr_checkout);

                    str_check_in = String.valueOf(newDateStr);
                    str_check_out = String.valueOf(newDateStr_checkout);

                    System.out.println("-----------Current date--------------->" + newdate_added);
                    System.out.println("-----------Current date--checkout------------->" + newDateStr_checkout);


                } catch (Exception e) {
                    e.printStackTrace();
                    // Fallback path: the raw server strings go to the detail screen unformatted.
                    str_check_in = arraylist.get(position).getDate_CheckIn();
                    str_check_out = arraylist.get(position).getDate_CheckOut();
                }

                // Each value comes from the bean field that doInBackground set from the JSON key
                // of matching meaning, for example totalAmt into Total_Amount.
                String str_before_offer = arraylist.get(position).getBefore_offer().toString();
                String price = arraylist.get(position).getPrice().toString();
                String pro_name = arraylist.get(position).getProduct_title().toString();
                String str_address = arraylist.get(position).getAddress().toString();
                String str_eng_id = arraylist.get(position).getId().toString();
                String str_no_of_guest = arraylist.get(position).getNo_Of_Guest().toString();
                String str_total_amount = arraylist.get(position).getTotal_Amount().toString();

                // Unlike the neighbouring reads, the rating and review count are passed on without
                // toString().
                String reviews_rating=arraylist.get(position).getReview_rating();
                String no_of_reviews=arraylist.get(position).getNo_of_reviews();
                String str_service_fee = arraylist.get(position).getService().toString();
                String str_currency = arraylist.get(position).getCurrency().toString();
                String str_product_image = arraylist.get(position).getProduct_image().toString();
                String str_approval = arraylist.get(position).getApproval().toString();
                String str_special_offer = arraylist.get(position).getSpecialOffer().toString();
                String str_offer_approval = arraylist.get(position).getOffer_approval().toString();
                String str_booking_status = arraylist.get(position).getBooking_Status().toString();
                String str_product_id = arraylist.get(position).getPro_Id().toString();
                String str_booking_no = arraylist.get(position).getBooking_No().toString();
                String str_delivery_lat = arraylist.get(position).getDelivery_lat().toString();
                String str_delivery_long = arraylist.get(position).getDelivery_long().toString();
                String delivery_amount = arraylist.get(position).getDelivery_amount().toString();
                String insurance_price = arraylist.get(position).getInsurance_price().toString();
                String b_total = arraylist.get(position).getB_totalAmt().toString();
                String str_no_of_dates = arraylist.get(position).getNo_og_nights().toString();

                System.out.println("sunshine============================================="+str_total_amount);
                System.out.println("faux============================="+price);

                String expired = arraylist.get(position).getExpired().toString();

                System.out.println("expired=========="+expired);

                String str_amount = arraylist.get(position).getAmount().toString();

                String str_discount_amt = arraylist.get(position).getDiscount_amount().toString();
                System.out.println("str_discount_amt============================="+str_discount_amt);

                String Total_price = arraylist.get(position).getTotal_Price().toString();
                String already_booked = arraylist.get(position).getDeclined().toString();
                String b_num_days = arraylist.get(position).getB_numofdates().toString();

                // The extra keys form the contract with Reservation_Single_Item. The total amount
                // and service fee are each sent under two keys, TOTAL_AMOUNT/PRO_TOTAL_AMOUNT and
                // SERVICE_FEE/PRO_SERVICE_FEE, and the bean's amount is sent as SUB_TOTAL.
                Intent intent = new Intent(context, Reservation_Single_Item.class);

                intent.putExtra("BEFORE_OFFER", str_before_offer);

                intent.putExtra("already_booked", already_booked);

                intent.putExtra("b_numofdays", b_num_days);

                intent.putExtra("PRO_NAME", pro_name);

                intent.putExtra("ADDRESS", str_address);

                intent.putExtra("reviews_rating",reviews_rating);
                intent.putExtra("no_of_reviews",no_of_reviews);
                System.out.println("reviews_rating============="+reviews_rating);

                intent.putExtra("ENQ_ID", str_eng_id);

                intent.putExtra("expire",expired);
                System.out.println("expired=========="+expired);

                intent.putExtra("LATITUDE", str_delivery_lat);
                intent.putExtra("LONGTITUDE", str_delivery_long);


                // These are the formatted dates, or the raw strings if parsing failed.
                intent.putExtra("CHECK_IN_DATE", str_check_in);
                intent.putExtra("CHECK_OUT_DATE", str_check_out);

                intent.putExtra("DISCOUNT_AMT", str_discount_amt);

                intent.putExtra("NO_OF_GUEST", str_no_of_guest);
                intent.putExtra("TOTAL_AMOUNT", str_total_amount);
                intent.putExtra("Total_price", Total_price);

                intent.putExtra("SERVICE_FEE", str_service_fee);

                intent.putExtra("CURRENCY", str_currency);
                intent.putExtra("PRODUCT_IMAGE", str_product_image);


                intent.putExtra("b_total", b_total);


                intent.putExtra("APPROVAL", str_approval);
                intent.putExtra("OFFER_APPROVAL", str_offer_approval);
                intent.putExtra("SPECIAL_OFFER", str_special_offer);
                intent.putExtra("BOOKING_STATUS", str_booking_status);

                intent.putExtra("price", price);

                intent.putExtra("PRODUCT_ID", str_product_id);
                intent.putExtra("BOOKING_NUMBER", str_booking_no);

                intent.putExtra("NO_OF_DATES", str_no_of_dates);
                intent.putExtra("insurance_price", insurance_price);

                intent.putExtra("delivery_amount", delivery_amount);

                intent.putExtra("PRO_TOTAL_AMOUNT", str_total_amount);
                intent.putExtra("PRO_SERVICE_FEE", str_service_fee);
                intent.putExtra("SUB_TOTAL", str_amount);
                startActivity(intent);

            }
        });
        return rootView;

    }

    //INITIALISE ALL VALUES
    public void init(View rootView) {
        swipe_refresh_layout=(SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh_layout);
        Rl_no_pro = (RelativeLayout) rootView.findViewById(R.id.relative_layout_your_trip);
        listview = (ListView) rootView.findViewById(R.id.listView);
        bar = (ProgressWheel) rootView.findViewById(R.id.loading_image_activetab_progress_res_tab);
        bar.setVisibility(View.GONE);
        Rl_no_pro.setVisibility(View.GONE);
        Rl_No_Internet = (RelativeLayout) rootView.findViewById(R.id.relativelayout_your_reservation_nointernet);
        Iv_Refresh = (ImageView) rootView.findViewById(R.id.imageView1_your_reservation_connection_refresh);
        Rl_No_Msg = (RelativeLayout) rootView
                .findViewById(R.id.relative_layout_your_reservation);
        Rl_No_Msg.setVisibility(View.GONE);

        // Swipe-to-refresh fetches without checking connectivity. When offline, the request
        // throws, the status stays false, and onPostExecute shows the server error message.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                async_Your_Reservation = new Async_Your_Reservation();
                async_Your_Reservation.execute();

            }
        });
    }

    //CHECK INTERNET CONNECTION
    public Boolean isConnectingToInternet() {
        Boolean isConnected = false;
        try {

            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()
                    && networkInfo.isConnected())
                isConnected = true;

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("isConnected: ", isConnected + "");
        }
        return isConnected;

    }

    // FUNCTION FOR SETTING UP CUSTOM ACTION BAR
    private void Custom_ActionBar() {
        actionBar.show();

        // ACTION BG COLOR
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        // ===SETTING BACKGROUD FOR ACTION BAR
        actionBar.setBackgroundDrawable(colorDrawable);
        // setDisplayOptions with a single flag clears all other display flags. The calls below
        // then turn home, up and title display back on one by one.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        actionBar.setDisplayShowCustomEnabled(true);
        // SETTING CUSTOM ACTION_BAR FILE
        LayoutInflater mInflater = LayoutInflater.from(context);

        View mCustomView = mInflater.inflate(
                R.layout.custom_actionbar_empty, null);

        TextView textView = (TextView) mCustomView
                .findViewById(R.id.textView1_custom_action_bar);

        // The title text comes from the string resources, and tapping it calls the homepage's
        // static Change.Method().
        textView.setText(getString(R.string.Your_Reservations));
        // CLICK LISTENER FOR TITLE
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Fregment_Homepage.Change.Method();
            }
        });

        // FINALLY SET ALL CUSTOM SETTINGS TO ACTION BAR
        actionBar.setCustomView(mCustomView);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // A transparent icon keeps the home slot enabled without drawing an image.
        actionBar.setIcon(android.R.color.transparent);
        actionBar.setDisplayShowTitleEnabled(true);
    }

    // FUNCTION FOR ALERT
    private void Alert(String title, String alert) {
        final PkDialog mDialog = new PkDialog(context);
        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);
        mDialog.setPositiveButton(
                context.getResources().getString(R.string.ok),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

        mDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        Custom_ActionBar();

        // CHECK INTERNET CONNECTION
        if (isConnectingToInternet()) {
            Rl_No_Internet.setVisibility(View.GONE);
            arraylist.clear();
            async_Your_Reservation = new Async_Your_Reservation();
            async_Your_Reservation.execute();

        } else {

            // DISPLAY NO INTERNET LAYOUT
            Rl_No_Internet.setVisibility(View.VISIBLE);
        }
    }

    // ASYNC TASK FOR GETTING THE USER'S RESERVATIONS
    class Async_Your_Reservation extends AsyncTask<Void, Void, Boolean> {
        /**
         * status is set to true only after a 200 response parses all the way through. Any
         * exception leaves it false, which onPostExecute treats as a server error.
         */
        boolean status = false;
        /**
         * Despite its name, status_empty is true when the array had rows and false when it was
         * empty.
         */
        boolean status_empty = false;
        int status1;
        int count;
        /**
         * Private to this task, so the background thread never touches the list the adapter is
         * reading.
         */
        ArrayList<Your_Trip_Bean> rows = new ArrayList<>();

        /**
         * Built from Email and shared_currencylist_value at construction time. Uri.encode escapes
         * reserved characters, so a "+" in an email is sent as %2B instead of being read as a
         * space.
         */
        String url = "https://rentacar.example/json/mobile_your_reservation?"
                + "email="
                + Uri.encode(Email)
                + "&code="
                + Uri.encode(shared_currencylist_value);

        @Override
        protected void onPreExecute() {

            // CUSTOM LOADER
            custom_common_loader.show();

            // Notifying the existing adapter makes the visible list go blank while the request
            // runs.
            arraylist.clear();
            if (adapter != null) adapter.notifyDataSetChanged();

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                Log.e("Your-Trips_Url-------------->", "" + url);
                // API CALL
                httppost = new HttpGet(url);
                // A new client is created per request and shut down in the finally block below.
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httppost);
                // Only status 200 is parsed. Any other code sets status to false and skips the
                // body entirely.
                status1 = response.getStatusLine().getStatusCode();

                Log.e("Status-------->", "" + status1);

                // CHECK IF STATUS IS SUCCESS

                if (status1 == 200) {

                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    // Keeps the text from the first "{" through the last "}" and drops anything
                    // the server wraps around the JSON; "xx{...}yy" becomes "{...}". A body with
                    // no "{" makes substring throw, which ends in the error path.
                    JSONObject jobject = new JSONObject(data.substring(
                            data.indexOf("{"), data.lastIndexOf("}") + 1));

                    // JSON ARRAY DECLARE FOR GETTING TRIPS
                    JSONArray jarray = jobject.getJSONArray("yourTrips");
                    Log.d("Json_Array_Your-Trips-------->", "" + jarray);

                    // An empty array is a successful fetch with no rows, and it shows the "no
                    // reservations" panel.
                    if (jarray.length() > 0) {

                        rows.clear();

                        // GETTING JSON VALUES
                        for (int i = 0; i < jarray.length(); i++) {
                            // Every getString below throws if its key is missing. One incomplete
                            // object therefore aborts the whole fetch, and the partly filled rows
                            // are never shown because status stays false.
                            JSONObject object = jarray.getJSONObject(i);
                            Your_Trip_Bean trip_Bean = new Your_Trip_Bean();
                            trip_Bean.setBefore_offer(object.getString("before_offer"));
                            trip_Bean.setName(object.getString("user_name"));
                            trip_Bean.setId(object.getString("id"));
                            trip_Bean.setuser_Id(object.getString("user_id"));
                            trip_Bean.setAddress(object.getString("address"));
                            trip_Bean.setProduct_title(object.getString("product_title"));
                            trip_Bean.setApproval(object.getString("approval"));
                            trip_Bean.setDate_CheckIn(object
                                    .getString("checkin"));
                            trip_Bean.setDate_CheckOut(object
                                    .getString("checkout"));
                            trip_Bean.setImage_Product(object.getString("mproduct_image"));
                            trip_Bean.setProduct_image(object.getString("product_image"));
                            trip_Bean.setPro_Id(object.getString("prd_id"));
                            trip_Bean.setCurrency(object
                                    .getString("user_currency"));
                            trip_Bean.setBooking_No(object.getString("Bookingno"));
                            trip_Bean.setBooking_Status(object.getString("booking_status"));
                            trip_Bean.setDelivery_lat(object.getString("delivery_lat"));

                            trip_Bean.setDelivery_long(object.getString("delivery_long"));

                            trip_Bean.setPrice(object.getString("price"));
                            trip_Bean.setTotal_Price(object.getString("total_price"));
                            trip_Bean.setB_numofdates(object.getString("b_numofdates"));
                            trip_Bean.setDeclined(object.getString("declined"));


                            trip_Bean.setService(object.getString("serviceFee"));
                            trip_Bean.setNo_Of_Guest(object.getString("NoofGuest"));
                            trip_Bean.setdateAdded(object.getString("dateAdded"));
                            trip_Bean.setNo_og_nights(object.getString("numofdates"));
                            trip_Bean.setOffer_approval(object.getString("offer_approval"));
                            trip_Bean.setSpecialOffer(object.getString("specialOffer"));
                            trip_Bean.setExpired(object.getString("Expired"));

                            trip_Bean.setTotal_Amount(object.getString("totalAmt"));
                            trip_Bean.setDiscount_amount(object.getString("discount_amount"));
                            trip_Bean.setB_totalAmt(object.getString("b_totalAmt"));


                            trip_Bean.setDelivery_amount(object.getString("delivery_amount"));
                            trip_Bean.setInsurance_price(object.getString("insurance_price"));
                            trip_Bean.setAmount(object.getString("amount"));

                            trip_Bean.setReview_rating(object.getString("review_rating"));
                            trip_Bean.setNo_of_reviews(object.getString("no_of_reviews"));

                            // Row order follows the server's array order.
                            rows.add(trip_Bean);


                            Your_Trip_Child_Bean child_Bean = new Your_Trip_Child_Bean();

                            child_Bean.setCheckin(object
                                    .getString("checkin"));
                            child_Bean.setCheckout(object
                                    .getString("checkout"));
                            child_Bean.setService(object.getString("serviceFee"));
                            child_Bean.setTotal_Amount(object.getString("totalAmt"));

                            child_Bean.setNo_Of_Guest(object.getString("NoofGuest"));

                            child_Bean.setDate_Added(object.getString("dateAdded"));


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
                Log.d("Exception-------->", "" + e);
            } finally {
                // Runs on success, failure and exceptions alike, releasing the connections of this
                // task's client.
                if (httpclient != null) httpclient.getConnectionManager().shutdown();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread, so it is the one place that may replace arraylist's
            // contents and set the adapter.
            if (result) {
                if (swipe_refresh_layout.isRefreshing()) {
                    swipe_refresh_layout.setRefreshing(false);
                }
                if (status_empty) {
                    System.out.println("=======arraylist.size()==============>" + arraylist.size());
                    custom_common_loader.dismiss();
                    Rl_no_pro.setVisibility(View.GONE);



                    arraylist.clear(); // the rows are handed to the shown list here, on the main thread
                    arraylist.addAll(rows);
                    // A new adapter is created on every successful load, carrying the currency
                    // code used for the request.
                    adapter=new ReservationAdapter(context,arraylist,shared_currencylist_value);
                    listview.setAdapter(adapter);
                } else {
                    // Empty result: dismiss the loader and show only the "no reservations" panel.
                    custom_common_loader.dismiss();
                    Rl_No_Msg.setVisibility(View.GONE);
                    Rl_no_pro.setVisibility(View.VISIBLE);

                }
            } else {
                if (swipe_refresh_layout.isRefreshing()) {
                    swipe_refresh_layout.setRefreshing(false);
                }
                custom_common_loader.dismiss();
                // Reached for a non-200 status or any exception in doInBackground, including a
                // JSON parse failure.
                new Site_not_avaliable(context, "Server Error",
                        "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            }

            super.onPostExecute(result);
        }

    }


}
