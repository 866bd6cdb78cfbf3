/*
 * Lets the user mark a listing's calendar as "always" or "sometimes" available and sends that
 * choice to the server. Tapping one of the two rows shows that row's tick, hides the other row's
 * tick and records the choice in str_value and tick. The Done button in the custom action bar
 * checks connectivity and that a choice exists, then runs Async_Task_Upload1, which posts the
 * email, property id and choice as form fields. On a "successfully added" reply the screen returns
 * the choice to its caller as a result and closes. A choice passed in through the intent extras
 * restores which tick is shown and str_value when the screen opens.
 */
package com.ralsafen.app;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class New_calender extends AppCompatActivity {
    Common_Loader custom_common_loader;
    Dialog dialog;
    RelativeLayout rel_always, rel_sometimes;
    ImageView image_sometimes_always, image_sometimes_gone, image_always_tick, image_always_gone;
    /**
     * str_value is the value sent as calendar_checked and returned to the caller; it stays empty
     * until one of the rows is tapped or a saved choice is restored.
     */
    String str_value = "", session_title = "", session_summary = "", session_price = "", get_str_currency = "", session_address = "", str_lat_long_ = "", session_week = "", session_month = "", session_calender_select = "";
    ActionBar actionBar;
    ColorDrawable colorDrawable = new ColorDrawable();
    DefaultHttpClient httpclient;
    HttpResponse response;
    HttpPost httppost;
    HttpGet httpget;
    String str_email, str_pid, count;
    /**
     * Parsed from the reply's total_count and only printed after a successful update.
     */
    int count_total;
    /**
     * Becomes true once either tick is shown, whether by a tap or by the preselected extra; while
     * it is false, Done shows an alert instead of uploading.
     */
    Boolean tick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_calender);
        custom_common_loader = new Common_Loader(this);
        // init must run before the listeners below are attached, because it binds rel_always and
        // rel_sometimes and reads the extras that may preselect a tick.
        init();
        ActionBar_menu();
        // Each row shows its own tick and hides the other one, so at most one tick is visible and
        // the last tap decides str_value.
        rel_always.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tick = true;
                image_always_tick.setVisibility(View.VISIBLE);
                image_sometimes_always.setVisibility(View.GONE);

                str_value = "always";
            }
        });
        rel_sometimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tick = true;
                image_sometimes_always.setVisibility(View.VISIBLE);
                image_always_tick.setVisibility(View.GONE);
                str_value = "sometimes";
            }
        });
    }

    /**
     * Replaces the plain action bar title with a custom layout titled "Calendar" whose Done button
     * starts the upload; the back arrow it sets up is handled in onOptionsItemSelected.
     */
    private void ActionBar_menu() {
        actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_new_layout, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__dis);
        mTitleTextView.setText("Calendar");

        RelativeLayout relative_editor_2 = (RelativeLayout) mCustomView.findViewById(R.id.relative_editor_2);
        relative_editor_2.setVisibility(View.VISIBLE);
        Button imageButton_done = (Button) mCustomView.findViewById(R.id.done);

        // The listener does nothing, so taps on this container are taken without any action.
        relative_editor_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        imageButton_done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Connectivity is checked before the selection, so with no network the internet
                // alert appears even when nothing has been chosen.
                if (isConnectingToInternet()) {
                    if (tick) {
                        Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
                        async_Task_Profile.execute();
                    } else
                        Alert("Opps!!", "Please select calendar for your listing.");
                } else
                    Alert("Internet not Available", "Please check yout intenert connection.");
            }
        });

        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        // SRC_ATOP keeps the arrow's shape and replaces its colour with app_blue.
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen with the slide animation and sets no result; false is
        // returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
        }

        return false;
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; a null network or any exception while querying gives false.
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

    private void init() {
        rel_always = (RelativeLayout) findViewById(R.id.relativelayout_always_calender);
        rel_sometimes = (RelativeLayout) findViewById(R.id.relativelayout_listyoursapcce_sometimes);
        image_always_tick = (ImageView) findViewById(R.id.calender_always_tick);
        image_always_gone = (ImageView) findViewById(R.id.calender_always);
        image_sometimes_gone = (ImageView) findViewById(R.id.calender_sometimes_circle);
        image_sometimes_always = (ImageView) findViewById(R.id.calender_sometimes_tick);
        image_always_tick.setVisibility(View.GONE);
        image_sometimes_always.setVisibility(View.GONE);

        // getString returns null for any key the caller did not supply.
        Bundle bun = getIntent().getExtras();
        if (!bun.equals("")) {
            str_email = bun.getString("EMAIL");
            str_pid = bun.getString("P_ID");
            session_title = bun.getString("Title");
            session_summary = bun.getString("Summary");
            session_price = bun.getString("PRICE");
            get_str_currency = bun.getString("CURRENCY");
            session_address = bun.getString("ADDRESS");
            str_lat_long_ = bun.getString("LAT_LONG");
            session_week = bun.getString("WEEK");
            session_month = bun.getString("MONTH");
            session_calender_select = bun.getString("New_Calendar");
            System.out.println("+============alex===session_calender_select===============>" + session_calender_select);
        }
        // The saved choice is compared ignoring case, so "Always" also preselects. Only tick and
        // the tick images are restored here, together with str_value.
        if (session_calender_select.equalsIgnoreCase("always") && !session_calender_select.equals("")) {
            tick = true;
            str_value = "always";
            image_always_tick.setVisibility(View.VISIBLE);
            image_sometimes_always.setVisibility(View.GONE);
        } else if (session_calender_select.equalsIgnoreCase("sometimes") && !session_calender_select.equals("")) {
            tick = true;
            str_value = "sometimes";
            image_always_tick.setVisibility(View.GONE);
            image_sometimes_always.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the update off the UI thread: onPreExecute shows the loader, doInBackground posts the
     * form and parses the reply, and onPostExecute dismisses the loader on every path before
     * deciding what to show.
     */
    class Async_Task_Upload1 extends AsyncTask<Object, Void, Boolean> {
        /**
         * Stays false unless the reply is HTTP 200 and both JSON keys are read; a caught
         * IOException or JSONException leaves it false.
         */
        boolean status = false;
        StringBuilder sbr;
        private int status_code;
        private StringBuilder s;
        String Response_Message = "data", result;
        private ProgressDialog progress = null;
        String Url = "https://rentals.example/json/mobile_update_list";

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... obj) {
            try {
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(Url);
                System.out.println("------------Update Url-----------" + Url);
                // Three form fields are sent: Email, P_Id and calendar_checked, the last taken
                // from str_value at the moment the task runs.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);

                nameValuePairs.add(new BasicNameValuePair("Email", URLEncoder.encode(str_email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("P_Id", URLEncoder.encode(str_pid, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("calendar_checked", URLEncoder.encode(str_value, "UTF-8")));
                System.out.println("========alex calender====================>" + str_value);
                System.out.println("========alex calender====================>" + str_email);
                System.out.println("========alex calender====================>" + str_pid);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = httpclient.execute(httppost);
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", status1 + "");

                // Any status other than 200 skips parsing and makes the task report false.
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", data + "");

                    JSONObject jsono = new JSONObject(data);
                    Log.e("jsono-------->", jsono + "");

                    // Both "status" and "total_count" must be present; a missing key throws
                    // JSONException, which is caught, so the task returns false.
                    Response_Message = jsono.getString("status");
                    Log.e("Response--Msg------->", Response_Message + "");
                    count = jsono.getString("total_count");
                    count_total = Integer.parseInt(String.valueOf(count));
                    status = true;
                } else {
                    status = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (httpclient != null) {
                    httpclient.getConnectionManager().shutdown();
                }
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Three outcomes: true with the exact message "successfully added" returns the choice
            // and closes; true with any other message shows the "Failed" alert; false only
            // dismisses the loader and shows the "Failed" alert.
            if (result) {
                if (Response_Message.equals("successfully added")) {
                    custom_common_loader.dismiss();
                    Intent returnIntent = new Intent();
                    // The result uses the same "New_Calendar" key that init reads, so a caller
                    // that passes it back in reopens the screen with that tick shown.
                    returnIntent.putExtra("New_Calendar", str_value);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    System.out.println("count==============================" + count_total);
                } else {
                    custom_common_loader.dismiss();
                    Alert("Oops!", "Failed");
                }
            } else {
                custom_common_loader.dismiss();
                Alert("Oops!", "Failed");
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Shows a PkDialog with the given title and message and a single OK button that only closes
     * it.
     */
    private void Alert(String title, String alert) {
        final PkDialog mDialog = new PkDialog(New_calender.this);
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
}
