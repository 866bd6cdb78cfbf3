/*
 * An activity for editing a listing's mileage allowances per day, week and month and the fee for
 * extra mileage, with a Km/Miles unit switch, which then posts these values to a server. onCreate
 * calls init, which reads the launching Intent's extras into String fields and pre-fills the
 * inputs and unit labels, then Actionbar_menu, which builds a custom action bar whose done button
 * checks the inputs against the day, week and month prices passed in. Once the inputs pass,
 * Async_Add posts the fields as a form and reads "status" from the JSON reply. On "successfully
 * added" it hands the values back through setResult(RESULT_OK) and finishes. The String fields,
 * the Mileage unit and the shared loader are the state these steps pass between them.
 */
package com.ralsafen.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import pushnotification.Network_Connection_Check;

public class Mileage_Pricing extends AppCompatActivity{
    /**
     * Read only when done is pressed, and their text then overwrites the matching str_ fields, so
     * the values pre-filled from the extras are replaced by whatever the user left in the boxes.
     */
    EditText edit_per_day_mileage,edit_perweek_milege,edit_per_month_mileage,edit_extra_fee_for_additional_mileage;

    /**
     * mileage_km with miles_dummy, and mileage_in with km_dummy, form two pairs of which only one
     * is visible at a time: the first pair shows when Km is chosen, the second when Miles is
     * chosen, and the three symbol views label the mileage inputs with the unit.
     */
    TextView perday_symbol_mileage,perweek_symbol_mileage,permonth_symbol_mileage,
            mileage_km,mileage_in,
            miles_dummy,km_dummy;
    Boolean miles;
    TextView txtview_off_deliv_at_yoyr,txt_add_mileage;
    LinearLayout milage_layout;
    ActionBar actionBar;
    RelativeLayout layout;
    Common_Loader custom_common_loader;
    Network_Connection_Check check_connection;
    /**
     * Bundle.getString returns null for a missing key, so after init any of these may be null
     * rather than the empty string they start with; day_price, week_price and month_price only
     * decide which mileages the done button requires.
     */
    String str_p_id="",str_currency="",str_per_day_mileage="",str_per_week_mileage="",str_per_month_mileage="",str_extra_fee_for_additional_mileage="",Email="",day_price="",week_price="",month_price="";
    String str_address="",str_maximum_coverage_km="",str_loaction="";
    String str_instant_booking="";
    String currency_sym;
    ColorDrawable colorDrawable = new ColorDrawable();
    int i = 0;
    /**
     * Holds "Km" or "Miles" once a toggle is clicked, otherwise whatever the key_mileage extra
     * held; it is posted as key_mileage and returned in the result Intent.
     */
    String Mileage = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view with findViewById.
        setContentView(R.layout.activity_mileage__pricing);
        custom_common_loader = new Common_Loader(Mileage_Pricing.this);
        init();
        Actionbar_menu();

        // Clicking mileage_in or km_dummy selects kilometres: it shows mileage_km and miles_dummy,
        // hides the other pair, relabels the three unit views and stores "Km", so whichever pair
        // view is tapped the screen ends in the same state.
        mileage_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mileage_km.setVisibility(View.VISIBLE);
                km_dummy.setVisibility(View.GONE);
                miles_dummy.setVisibility(View.VISIBLE);
                mileage_in.setVisibility(View.GONE);
                perday_symbol_mileage.setText("Km");
                perweek_symbol_mileage.setText("Km");
                permonth_symbol_mileage.setText("Km");
                Mileage = "Km";
            }
        });
        km_dummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mileage_km.setVisibility(View.VISIBLE);
                km_dummy.setVisibility(View.GONE);
                miles_dummy.setVisibility(View.VISIBLE);
                mileage_in.setVisibility(View.GONE);
                perday_symbol_mileage.setText("Km");
                perweek_symbol_mileage.setText("Km");
                permonth_symbol_mileage.setText("Km");
                Mileage = "Km";
            }
        });

        // The mirror of the kilometre handlers: clicking mileage_km or miles_dummy shows km_dummy
        // and mileage_in, labels the inputs "Miles" and stores "Miles" for the upload.
        mileage_km.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mileage_km.setVisibility(View.GONE);
                km_dummy.setVisibility(View.VISIBLE);
                miles_dummy.setVisibility(View.GONE);
                mileage_in.setVisibility(View.VISIBLE);
                Mileage = "Miles";
                System.out.println("====miles======"+miles);
                perday_symbol_mileage.setText("Miles");
                perweek_symbol_mileage.setText("Miles");
                permonth_symbol_mileage.setText("Miles");
            }
        });
        miles_dummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mileage_km.setVisibility(View.GONE);
                km_dummy.setVisibility(View.VISIBLE);
                miles_dummy.setVisibility(View.GONE);
                mileage_in.setVisibility(View.VISIBLE);
                Mileage = "Miles";
                System.out.println("====miles======"+miles);
                perday_symbol_mileage.setText("Miles");
                perweek_symbol_mileage.setText("Miles");
                permonth_symbol_mileage.setText("Miles");
            }
        });


    }

    //----------------Method for Internet Connecrtion Checking--------------------
    public Boolean isConnectingToInternet() {

        // Gives true only when an active network exists and reports itself both available and
        // connected; any exception while asking the system service is logged and the method falls
        // back to false.
        boolean booleanconnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
               return booleanconnected = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("isConnected: ", "" + booleanconnected);
        }

        return booleanconnected;

    }


    /**
     * Replaces the standard title with a custom view holding a back area and a done button, and
     * tints the up arrow; all saving starts from the done button wired here.
     */
    private void Actionbar_menu() {
        actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        // DISPLAY_SHOW_CUSTOM replaces the earlier display options so the inflated custom view is
        // drawn; the home-as-up flags are switched on again at the end of this method.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        final View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_new_layout, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__dis);
        mTitleTextView.setText("Mileages");
        RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_editor_2);
        layout.setVisibility(View.VISIBLE);
       final Button imageButton_done = (Button) mCustomView.findViewById(R.id.done);
        // Leaving through the back area finishes without calling setResult, so the calling
        // activity receives RESULT_CANCELED and none of the edits are sent.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
        imageButton_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This is the outer network check; if it fails the user gets an alert, and nothing
                // is read or validated.
                if (isConnectingToInternet()){
                    str_per_day_mileage =edit_per_day_mileage.getText().toString();
                    str_per_week_mileage =edit_perweek_milege.getText().toString();
                    str_per_month_mileage =edit_per_month_mileage.getText().toString();
                    str_extra_fee_for_additional_mileage =edit_extra_fee_for_additional_mileage.getText().toString();
                    System.out.println("===day_price===="+day_price);
                    System.out.println("===str_per_day_mileage===="+str_per_day_mileage);

                    System.out.println("===week_price===="+week_price);
                    System.out.println("===str_per_week_mileage===="+str_per_week_mileage);

                    System.out.println("===month_price===="+month_price);
                    System.out.println("===str_per_month_mileage===="+str_per_month_mileage);
                    // When a day price is set (not empty, "0" or "0.00") and the day mileage is a
                    // non-zero value, a week mileage is required if a week price exists and a
                    // month mileage is required if a month price exists. Otherwise only a
                    // non-empty day mileage is required. For example, day_price "50", week_price
                    // "", month_price "900" with mileages "100", "" and "" passes to the branch
                    // for an empty week price and ends in the per-month alert.
                    if (day_price != null && !day_price.equalsIgnoreCase("")&&!day_price.equals("0")&&!day_price.equals("0.00")) {
                        if (str_per_day_mileage != null&&!str_per_day_mileage.equals("0") && !str_per_day_mileage.equals("0.00")&&!str_per_day_mileage.equals("")) {
                            // In this branch week_price is non-empty, so an empty week mileage
                            // stops the save with the per-week alert before the month is looked
                            // at.
                            if (!week_price.equals("")) {
                                if (!str_per_week_mileage.equals("") && str_per_week_mileage != null) {
                                    if (!month_price.equals("")) {
                                        if (str_per_month_mileage.equals("") || str_per_month_mileage.equalsIgnoreCase(null)) {
                                            Alert("Please enter per month mileage", "");
                                        } else {
                                            // Some posting paths ask check_connection again and
                                            // silently do nothing when it reports no connection,
                                            // while others (for example when no month price
                                            // exists) start Async_Add straight away.
                                            if (check_connection.isConnectingToInternet()) {
                                                Async_Add mileageAsync = new Async_Add();
                                                mileageAsync.execute();
                                            }
                                        }
                                    } else {

                                        Async_Add mileageAsync = new Async_Add();
                                        mileageAsync.execute();
                                    }


                                } else {
                                    Alert("Please enter per week mileage", "");
                                }

                            } else {
                                // Reached only when week_price is empty, so the week mileage is
                                // optional here and both inner branches decide only on the month
                                // price and month mileage.
                                if (week_price.equals("")) {
                                    if (str_per_week_mileage == null || str_per_week_mileage.equals("")) {
                                        // This holds when there is no month price or the month
                                        // mileage is empty; the inner test then posts when the
                                        // month price is absent and alerts when a month price
                                        // exists but the mileage was left blank.
                                        if (month_price.equals("") || str_per_month_mileage.equals("") || str_per_month_mileage.equalsIgnoreCase(null)) {

                                            if (month_price.equals("")) {

                                                Async_Add mileageAsync = new Async_Add();
                                                mileageAsync.execute();

                                            } else {
                                                if (str_per_month_mileage == null || str_per_month_mileage.equals("") || str_per_month_mileage.equalsIgnoreCase(null)) {
                                                    Alert("Please enter per month mileage", "");
                                                } else {

                                                    Async_Add mileageAsync = new Async_Add();
                                                    mileageAsync.execute();
                                                }

                                            }
                                        } else {
                                            if (check_connection.isConnectingToInternet()) {

                                                Async_Add mileageAsync = new Async_Add();
                                                mileageAsync.execute();
                                            }
                                        }

                                    } else {
                                        if (month_price.equals("") || str_per_month_mileage.equals("") || str_per_month_mileage.equalsIgnoreCase(null)) {


                                            if (month_price.equals("")) {
                                                Async_Add mileageAsync = new Async_Add();
                                                mileageAsync.execute();

                                            } else {
                                                if (str_per_month_mileage == null || str_per_month_mileage.equals("") || str_per_month_mileage.equalsIgnoreCase(null)) {
                                                    Alert("Please enter per month mileage", "");
                                                } else {
                                                    Async_Add mileageAsync = new Async_Add();
                                                    mileageAsync.execute();
                                                }

                                            }
                                        } else {
                                            if (check_connection.isConnectingToInternet()) {
                                                Async_Add mileageAsync = new Async_Add();
                                                mileageAsync.execute();
                                            }
                                        }

                                    }
                                } else {
                                    if (check_connection.isConnectingToInternet()) {
                                        Async_Add mileageAsync = new Async_Add();
                                        mileageAsync.execute();
                                    }
                                }

                            }
                        } else {
                            // The day mileage is either empty or literally "0"/"0.00" here; an
                            // empty value is refused, while a zero value is posted without
                            // checking the week or month values.
                            if (str_per_day_mileage == null || str_per_day_mileage.equals("")) {
                                Alert("Please enter per day mileage", "");
                            } else {
                                if (check_connection.isConnectingToInternet()) {
                                    Async_Add mileageAsync = new Async_Add();
                                    mileageAsync.execute();
                                }
                            }
                        }
                    }
                    else{
                        // With no usable day price, the only requirement is a non-empty day
                        // mileage; week and month values are posted as they are.
                        if (str_per_day_mileage == null || str_per_day_mileage.equals("")) {
                            Alert("Please enter per day mileage", "");
                        } else {
                            if (check_connection.isConnectingToInternet()) {
                                Async_Add mileageAsync = new Async_Add();
                                mileageAsync.execute();
                            }
                        }
                    }
                }else{
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }


            }
        });
        // Tints the built-in back arrow with the app colour before it is set as the up indicator.
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // The up button behaves like the back area: it finishes with the same slide animation
            // and sets no result.
            case android.R.id.home:
                System.out.println("=========clicked==me");
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
            default:
                break;

        }

        // The method returns false even after handling the home item.
        return false;
    }
    private void init() {
        miles_dummy=(TextView)findViewById(R.id.miles_dummy);
        km_dummy=(TextView)findViewById(R.id.km_dummy);
        mileage_in=(TextView)findViewById(R.id.mileage_in);
        mileage_km=(TextView)findViewById(R.id.mileage_km);
        perday_symbol_mileage=(TextView)findViewById(R.id.perday_symbol_mileage);
        perweek_symbol_mileage=(TextView)findViewById(R.id.perweek_symbol_mileage);
        permonth_symbol_mileage=(TextView)findViewById(R.id.permonth_symbol_mileage);
        milage_layout=(LinearLayout)findViewById(R.id.milage_layout);
        layout=(RelativeLayout)findViewById(R.id.relative_editor_2);
        txt_add_mileage=(TextView)findViewById(R.id.txtview_extra_curr);
        txtview_off_deliv_at_yoyr=(TextView)findViewById(R.id.txtview_off_deliv_at_yoyr);
        edit_extra_fee_for_additional_mileage=(EditText)findViewById(R.id.edittext_extra_milege_fee);
        edit_per_day_mileage =(EditText)findViewById(R.id.edittext_perday_mileage);
        edit_perweek_milege =(EditText)findViewById(R.id.edittext_perweek_mileage);
        edit_per_month_mileage =(EditText)findViewById(R.id.edittext_permonth_mileage);
        // Created before the extras are read; the done button relies on this object for its second
        // connectivity check.
        check_connection=new Network_Connection_Check(Mileage_Pricing.this);
        try{
            // Reading the extras is wrapped so that any exception is only printed; the fields keep
            // whatever they were set to before the failure, and the listeners below are still
            // attached.
            Bundle bundle = getIntent().getExtras();
            if(bundle!=null){
                Email=bundle.getString("email");
                day_price=bundle.getString("day_price");
                week_price=bundle.getString("week_price");
                month_price=bundle.getString("month_price");
                Mileage=bundle.getString("key_mileage");
                currency_sym=bundle.getString("currency_sym");
                str_p_id=bundle.getString("BUNDLE_P_ID");
                str_per_day_mileage=bundle.getString("day_miles");
                str_per_week_mileage=bundle.getString("week_miles");
                str_per_month_mileage=bundle.getString("month_miles");
                str_extra_fee_for_additional_mileage=bundle.getString("extra_fee");
                System.out.println("=====str_loaction========"+str_extra_fee_for_additional_mileage);
                str_currency=bundle.getString("currency");
                str_maximum_coverage_km=bundle.getString("maximum_coverage_km");
                System.out.println("=====str_maximum_coverage_km========"+str_maximum_coverage_km);
                str_loaction=bundle.getString("price_location");
                System.out.println("=====str_loaction========"+str_loaction);

                // Restores the saved unit: "Km" selects the kilometre pair and labels, and any
                // other non-empty value selects miles. A missing or empty value leaves the views
                // as the layout defines them.
                if(Mileage!=null && !Mileage.equalsIgnoreCase("")){
                    if (Mileage.equals("Km")){
                        perday_symbol_mileage.setText("Km");
                        perweek_symbol_mileage.setText("Km");
                        permonth_symbol_mileage.setText("Km");
                        mileage_km.setVisibility(View.VISIBLE);
                        km_dummy.setVisibility(View.GONE);
                        miles_dummy.setVisibility(View.VISIBLE);
                        mileage_in.setVisibility(View.GONE);
                    }else{
                        mileage_km.setVisibility(View.GONE);
                        km_dummy.setVisibility(View.VISIBLE);
                        miles_dummy.setVisibility(View.GONE);
                        mileage_in.setVisibility(View.VISIBLE);
                        perday_symbol_mileage.setText("Miles");
                        perweek_symbol_mileage.setText("Miles");
                        permonth_symbol_mileage.setText("Miles");
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The empty listener still makes the layout clickable, so taps on it are taken here and do
        // nothing.
        milage_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        if (str_maximum_coverage_km != null && (!str_maximum_coverage_km.equalsIgnoreCase("")))
        {
            System.out.println("=====str_maximum_coverage_km========"+str_maximum_coverage_km);

        } if (currency_sym != null && (!currency_sym.equalsIgnoreCase(""))) {
            txt_add_mileage.setText(currency_sym);
        }
        // Inputs are pre-filled only with non-empty values. The extra fee is also skipped when it
        // is "0" or "0.00", which leaves that box empty instead of showing a zero.
        if (str_per_day_mileage != null && (!str_per_day_mileage.equalsIgnoreCase("")))
        {
            edit_per_day_mileage.setText(str_per_day_mileage);
        }
        if (str_per_week_mileage != null && (!str_per_week_mileage.equalsIgnoreCase("")))
        {
            edit_perweek_milege.setText(str_per_week_mileage);
        } if (str_per_month_mileage != null && (!str_per_month_mileage.equalsIgnoreCase("")))
        {
            edit_per_month_mileage.setText(str_per_month_mileage);
        } if (str_extra_fee_for_additional_mileage != null && (!str_extra_fee_for_additional_mileage.equalsIgnoreCase("")) &&(!str_extra_fee_for_additional_mileage.equalsIgnoreCase("0"))&&(!str_extra_fee_for_additional_mileage.equalsIgnoreCase("0.00")))
        {
            edit_extra_fee_for_additional_mileage.setText(str_extra_fee_for_additional_mileage);
        }

        // This is the activity layout's own view with the same id as the action bar's back area,
        // and it also closes the screen without a result.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });

    }
    /**
     * Alertdialog
     */
    private void Alert(String title, String alert) {
         // Shows a dialog with the given title and message and a single OK button that dismisses
         // it; the validation callers pass an empty message and put the whole text in the title.
         final PkDialog mDialog = new PkDialog(Mileage_Pricing.this);
        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);
        mDialog.setPositiveButton(this.getResources().getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });
        mDialog.show();
    }
    /**
     * Runs the upload off the UI thread: onPreExecute shows the loader, doInBackground posts the
     * form and parses the reply, and onPostExecute dismisses the loader and either returns the
     * result or alerts.
     */
    class Async_Add extends AsyncTask<Object, Void, Boolean> {
        /**
         * status and status_empty are set true together only after a 200 reply whose JSON holds a
         * "status" string, and both stay false on any other status or caught exception.
         */
        boolean status = false;
       boolean status_empty = false;
        // create a progressdialog
        private ProgressDialog progress = null;

        String data = null;
       /**
        * Its starting value "data" matches neither reply checked in onPostExecute, so if it were
        * never overwritten only the loader would be dismissed.
        */
       String Res_Msg = "data";
        int status1;
        HttpResponse response_add;
        DefaultHttpClient httpclient_add;
        HttpPost httppost_add;
        String url="https://rentacar.example/json/mobile_update_list";

        @Override
        protected void onPreExecute() {
            // The loader is shown here on the UI thread and is dismissed in every branch of
            // onPostExecute.
            custom_common_loader.show();
            super.onPreExecute();

        }
        @Override
        protected Boolean doInBackground(Object... arg0) {
            try {
                Log.e("Add---Url---mile--->", "" + url);
                httpclient_add = new DefaultHttpClient();
                httppost_add = new HttpPost(url);

                // Eight form fields are sent. The pickup location and maximum coverage are only
                // printed here, yet they are still handed back in the result Intent.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        10);
                nameValuePairs.add(new BasicNameValuePair("Email",Email));

                nameValuePairs.add(new BasicNameValuePair("P_Id",str_p_id));

                nameValuePairs.add(new BasicNameValuePair("P_Currency",str_currency));

                nameValuePairs.add(new BasicNameValuePair("key_mileage", Mileage));

                nameValuePairs.add(new BasicNameValuePair("per_day_mileage", str_per_day_mileage));
                nameValuePairs.add(new BasicNameValuePair("per_week_mileage", str_per_week_mileage));
                nameValuePairs.add(new BasicNameValuePair("per_month_mileage", str_per_month_mileage));

                nameValuePairs.add(new BasicNameValuePair("extra_fee_additional_mileage", str_extra_fee_for_additional_mileage));
              System.out.println("------P_Id------->" + str_p_id);
                System.out.println("------P_Currency------->" +str_currency);
                System.out.println("------key_mileage------>" + Mileage);
                 System.out.println("------price_at_location------>" + str_loaction);
                System.out.println("------maximum_coverage_km------->" + str_maximum_coverage_km);
                System.out.println("------per_day_mileage------>" + str_per_day_mileage);
                System.out.println("------per_week_mileage------->" + str_per_week_mileage);
                System.out.println("------per_month_mileage------>" + str_per_month_mileage);
                System.out.println("------extra_fee_additional_mileage------>" + str_extra_fee_for_additional_mileage);
                // The fields are URL-encoded as a form body; an unsupported encoding or a
                // transport failure lands in the catch blocks below and leaves status false.
                httppost_add.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient_add.execute(httppost_add);
                int  status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                // Only an HTTP 200 body is parsed. A reply that is not JSON, or that has no
                // "status" key, throws JSONException before status is set, so it counts as a
                // failure.
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    JSONObject jsono = new JSONObject(data);
                    Res_Msg = jsono.getString("status");
                    Log.e("jsono---=------>", "" + jsono);
                    Log.e("Res---Res------>", "" + Res_Msg);
                    status = true;
                    status_empty = true;
                } else {
                    status_empty = false;
                    status = false;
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
            } finally {
                // The connection manager is shut down after every attempt, including failed ones,
                // because this client is created anew for each run.
                if (httpclient_add != null) {
                    httpclient_add.getConnectionManager().shutdown();
                }
            }
            return status;
        }


        @Override
        protected void onPostExecute(Boolean result) {
            // A true result means the server answered, and its "status" text then decides the
            // outcome: "successfully added" returns the values and closes, "failed" shows an
            // alert, and any other text only hides the loader.
            if (result) {
                if (Res_Msg.equals("successfully added")) {
                    custom_common_loader.dismiss();
                    // The result carries the same keys the activity read from its extras, so the
                    // caller can read the saved mileages, unit, currency symbol, coverage and
                    // location back under the names it sent.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("day_miles", str_per_day_mileage);
                    returnIntent.putExtra("currency_sym", currency_sym);
                    returnIntent.putExtra("key_mileage",Mileage);
                    returnIntent.putExtra("week_miles", str_per_week_mileage);
                    returnIntent.putExtra("month_miles", str_per_month_mileage);
                    returnIntent.putExtra("extra_fee", str_extra_fee_for_additional_mileage);
                    returnIntent.putExtra("maximum_coverage_km", str_maximum_coverage_km);
                    returnIntent.putExtra("price_location", str_loaction);
                    setResult(RESULT_OK, returnIntent);
                finish();
                // A successful save closes with a different animation from the back and up
                // buttons.
                overridePendingTransition(R.anim.enter, R.anim.exit);

                } else if (Res_Msg.equals("failed")) {
                    // Set the alert with the result...
                    custom_common_loader.dismiss();
                    Alert("Failed!", "");
                } else  {
                    custom_common_loader.dismiss();
                }

            } else if (status_empty == false) {
                custom_common_loader.dismiss();
                Alert("Failed!", "");

            } else {
                custom_common_loader.dismiss();
            }
            super.onPostExecute(result);
        }

    }
}
