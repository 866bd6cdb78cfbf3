/*
 * Shows and saves a user's payout details (account name, account number, bank name and PayPal
 * email), keyed by the "UserEmail" value in the "Renters" preferences. onCreate reads the
 * preferences and builds the action bar before init, so Email is set before init can start
 * Async_get_payout, which fetches the saved details and copies them into the fields. The Save
 * button checks each field in turn and, when online, runs Async_Filter to post them. The str_*
 * fields are shared between the UI thread and both tasks: the click handler writes them before the
 * POST reads them, and the GET writes them in the background before onPostExecute copies them into
 * the EditTexts. payout_exists, set by either successful task, chooses between "saved" and
 * "updated" in the success message.
 */
package com.ralsafen.app;

import android.net.Uri;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.iconstant.ShakeDetector;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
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

public class Payout extends ActionBarActivity implements View.OnClickListener {


    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    public static Settings_About settings_About;
    /*actionbar*/
    ActionBar actionBar;
    ColorDrawable colorDrawable = new ColorDrawable();
    EditText txt_acc_name, txt_acc_no, txt_bank_name, txt_paypal_ID;
    Button btn_save;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    Common_Loader custom_common_loader;
    /**
     * Replaced in onCreate by the stored "feed_back_value", which defaults to 0 when absent.
     */
    int feed_back = 1;
    /**
     * Becomes true after a successful fetch or save, and from then on a successful save reports
     * "updated".
     */
    boolean payout_exists = false;
    /**
     * These start as empty strings. Email stays empty if the preferences hold no "UserEmail", and
     * it is then sent as an empty value.
     */
    String str_acc_name = "", str_acc_no = "", str_bank_name = "", str_paypal_id = "",Email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout);
        preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();
        custom_common_loader = new Common_Loader(this);
        feed_back = preferences.getInt("feed_back_value", 0);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        // Email has to be read before init runs, because init may start Async_get_payout at once
        // and that task puts Email into its request.
        Email = preferences.getString("UserEmail","");
        Actionbar_Menu();
        init();
    }

    private void init() {

        txt_acc_name = (EditText) findViewById(R.id.txt_acc_name);
        txt_acc_no = (EditText) findViewById(R.id.txt_acc_number);
        txt_bank_name = (EditText) findViewById(R.id.txt_bank_name);
        txt_paypal_ID = (EditText) findViewById(R.id.txt_Email_id);
        btn_save = (Button) findViewById(R.id.btn_save);

        // The checks are nested, so only the first failure is reported, in the order name, number,
        // bank, PayPal email, then email format. For example, with both the bank and the PayPal
        // fields empty, only the bank-name alert appears. Only when every check passes and a
        // network is up does the save task start.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                str_acc_name = txt_acc_name.getText().toString();
                str_acc_no = txt_acc_no.getText().toString();
                str_bank_name = txt_bank_name.getText().toString();
                str_paypal_id = txt_paypal_ID.getText().toString();
                if (str_acc_name != null && !str_acc_name.equals("")) {

                    if (str_acc_no != null && !str_acc_no.equals("")) {

                        if (str_bank_name != null && !str_bank_name.equals("")) {

                            if (str_paypal_id != null && !str_paypal_id.equals("")) {

                                if (str_paypal_id.toString().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {

                                    // Clears any error icon left on the field by an earlier bad
                                    // format.
                                    txt_paypal_ID.setError(null);
                                    if (isConnectingToInternet()) {

                                        Async_Filter async_Filter = new Async_Filter();
                                        async_Filter.execute();

                                    } else {
                                        Alert("Oops!", getResources().getString(R.string.check_internet_connection));
                                    }


                                } else {
                                    // A bad format is shown as an error on the field itself rather
                                    // than in a dialog, and nothing is sent.
                                    txt_paypal_ID.setError(getString(R.string.Invalid_email));
                                }

                            } else {
                                Alert("Oops!", "Please enter your paypal email id");
                            }

                        } else {
                            Alert("Oops!", "Please enter your bank name");
                        }

                    } else {
                        Alert("Oops!", "Please enter your account number");
                    }

                } else {
                    Alert("Oops!", "Please enter your account name");
                }

            }
        });

        // Runs once per onCreate to fill the form with details already stored on the server. When
        // offline, the fields stay empty and an alert is shown instead.
        if (isConnectingToInternet()) {

            Async_get_payout async_get_payout = new Async_get_payout();
            async_get_payout.execute();

        } else {
            Alert("Oops!", getResources().getString(R.string.check_internet_connection));
        }
    }


    /**
     * Returns true only when there is an active network that is both available and connected. If
     * anything throws, the exception is logged and the result stays false.
     */
    public Boolean isConnectingToInternet() {

        Boolean isConnected = false; // Initial Value
        try
        {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected())
                isConnected = true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("isConnected: ", "" + isConnected);
        }

        return isConnected;
    }

    private void Actionbar_Menu() {
        actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_sub_details_1, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
        mTitleTextView.setText(getString(R.string.Payout));
        ImageView Share = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);

        Share.setVisibility(View.GONE);

        RelativeLayout Profile_Rl = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);

        ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });

        Profile_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });

        final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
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
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go back
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
        }
        return false;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }
    }

    /**
     * Shows a PkDialog with the given title and message and a single OK button that just dismisses
     * it.
     */
    private void Alert(String title, String alert) {

        final PkDialog mDialog = new PkDialog(Payout.this);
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
     * Fetches the payout record for Email. Only on success are the four values copied into the
     * EditTexts and payout_exists set. The loader is shown before the request and dismissed in
     * both outcomes.
     */
    class Async_get_payout extends AsyncTask<Object, Void, Boolean> {

        boolean status = false, status_empty = false;
        String data = null, Res_Msg = "data";
        int status1;

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... obj) {

            try {

                String URLCONNECTION = "https://api.example/json/get_payout?email=" + Uri.encode(Email);
                HttpGet httpget = new HttpGet(URLCONNECTION);
                HttpClient httpclient = new DefaultHttpClient();
                HttpResponse response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                // Only a 200 response is parsed. Any other status leaves status false, and the
                // fields on screen stay as they were.
                if (status1 == 200) {

                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    // Keeps the text from the first "{" to the last "}", which drops anything
                    // around the JSON object. For example, "xx{...}yy" becomes "{...}". If the
                    // body has no braces, indexOf returns -1, substring throws
                    // StringIndexOutOfBoundsException, and that is caught below.
                    JSONObject jsonObject = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    JSONArray jarray = jsonObject.getJSONArray("payoutDetails");

                        // Only the first array element is read, so an empty array throws
                        // JSONException. The fields are assigned one by one, so a key missing
                        // partway leaves the earlier str_* values already overwritten while status
                        // stays false.
                        str_acc_name = jarray.getJSONObject(0).getString("accname");
                        str_acc_no = jarray.getJSONObject(0).getString("accno");
                        str_bank_name = jarray.getJSONObject(0).getString("bankname");
                        str_paypal_id = jarray.getJSONObject(0).getString("paypal_email");
                        status = true;

                }
                else {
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

        // Each caught exception is only printed, and control falls through to return status, which
        // is still false.
        return status;

    }

    @Override
    protected void onPostExecute(Boolean result) {

        // On failure, the EditTexts and payout_exists are left as they were, and only the loader
        // is dismissed.
        if (result) {

            txt_acc_name.setText(str_acc_name);
            txt_acc_no.setText(str_acc_no);
            txt_bank_name.setText(str_bank_name);
            txt_paypal_ID.setText(str_paypal_id);
            payout_exists = true;
            custom_common_loader.dismiss();

        } else {

            custom_common_loader.dismiss();

        }

        super.onPostExecute(result);
    }

}

    /**
     * Posts the four payout values together with the user's email as a form. The result is true
     * only for a 200 response whose body holds a parseable JSON object.
     */
    class Async_Filter extends AsyncTask<Object, Void, Boolean> {
        String Url = "https://api.example/json/save_payout";
        private String response_status_msg = "msg";
        private String Response = "";
        private int status_code;
        private boolean status;


        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... obj) {

            HttpClient httpclient = new DefaultHttpClient();
            try {

                Log.d("Filter---Url------>",""+Url);
                HttpPost httppost = new HttpPost(Url);
                // The 13 is only the list's starting capacity, and five pairs are added below.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(13);

                nameValuePairs.add(new BasicNameValuePair("accname", URLEncoder.encode(str_acc_name, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("accno", URLEncoder.encode(str_acc_no, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("bankname",  URLEncoder.encode(str_bank_name, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("paypal_email", URLEncoder.encode(str_paypal_id, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(Email, "UTF-8")));

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                status_code = response.getStatusLine().getStatusCode();

                // Apart from being parsed as JSON and logged, the body is not inspected, so any
                // JSON object in a 200 reply counts as saved.
                if (status_code == 200) {

                    Response = EntityUtils.toString(entity);
                    JSONObject json = new JSONObject(Response.substring(Response.indexOf("{"), Response.lastIndexOf("}") + 1));
                    Log.d("Response_Json", "" + json);

                    Log.d("response_status",""+response_status_msg);
                    status = true;

                } else {

                    status = false;

                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            }

            catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            catch (JSONException e) {
                e.printStackTrace();
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            } finally {
                // The finally block shuts down this request's connection manager whether the
                // request succeeded, failed or threw.
                httpclient.getConnectionManager().shutdown();
            }
            return status;

        }


        @Override
        protected void onPostExecute(Boolean result) {

            // The loader is dismissed before the alert, so the dialog is not covered by it.
            custom_common_loader.dismiss();

            if (result) {

                // The wording follows earlier success. For example, the first successful save on a
                // form that had no stored record says "saved" and sets the flag, and the next
                // successful save says "updated".
                if (payout_exists) {
                    Alert("Success!", "Payout updated successfully");

                } else {
                    Alert("Success!", "Payout saved successfully");
                    payout_exists = true;
                }

            } else {

                Alert("Oops!", "Failed");
            }

            super.onPostExecute(result);
        }

    }
}
