/*
 * Lets the user edit a listing's title and summary, checks the summary against a range of 15 to
 * 150 words, posts both to a server and hands them back to the calling screen. onCreate reads
 * saved preferences and the launch extras (id, title, summary), builds the action bar with a back
 * area and a done button, and then init prefills the two fields. A TextWatcher keeps val_get equal
 * to 150 minus the summary's word count. Pressing done checks connectivity, the title, the summary
 * and val_get, saves both texts to preferences, and starts Async_Task_Upload1. That task sends the
 * static id, title and summary fields on a background thread; on a success status it returns them
 * through setResult and closes the screen.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.iconstant.ShakeDetector;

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

public class Listing_overview extends AppCompatActivity {


    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    EditText Editext_PopUp,Editext_PopUp_summary;
    ActionBar actionBar;
    String Email;
    static DefaultHttpClient httpclient;
    static HttpGet httpget;
    HttpPost httppost;
    RelativeLayout layout;

    /**
     * These are static and are copied from the fields when done is pressed. The upload task reads
     * these rather than the EditTexts, so they must be set before execute.
     */
    static String session_title="";
    static String session_summary="";
    /**
     * Listing id from the BUNDLE_P_ID extra; the upload sends it as P_Id.
     */
    static String p_id;
    static String currency="USD";
    static String shared_currencylist_value;
    static String shared_currencylist;
    private KeyListener listener;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    TextView txt_left;
    Common_Loader custom_common_loader;

    ColorDrawable colorDrawable = new ColorDrawable();
    int feed_back = 1;

    String str_ed_sum="",str_ed = "";
    String str_lat_lon,session_street,session_address,session_apt,session_zip,session_city,session_state,session_country,sesssion_lat,session_price;
    /**
     * Words still allowed in the summary, 150 minus the current count, and negative once over the
     * limit. It stays 0 until init or the text watcher sets it, and the done handler branches on
     * it.
     */
    int val_get=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car__type);


        custom_common_loader = new Common_Loader(Listing_overview.this);


        TextView textView_st = (TextView) findViewById(R.id.textView__custom_dis);
        textView_st.setText("Description");
        // Screens share the "Renters" preferences file; a valid submit writes ad_title and
        // ad_summary back into it.
        preferences = this.getSharedPreferences("Renters",
                Context.MODE_PRIVATE);
        editor = preferences.edit();
        Email =  preferences.getString("UserEmail", "");
        session_city =  preferences.getString("ad_city", "");
        session_address =  preferences.getString("pid", "");
        session_state =  preferences.getString("ad_state", "");
        session_country =  preferences.getString("ad_country", "");
        session_street =  preferences.getString("ad_street", "");
        session_apt =  preferences.getString("ad_apt", "");
        session_zip =  preferences.getString("ad_zip", "");
        sesssion_lat =  preferences.getString("lat", "");
        shared_currencylist_value = preferences.getString("currency_valuw", "");
        shared_currencylist = preferences.getString("currency","");
        feed_back = preferences.getInt("feed_back_value", 0);

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        mShakeDetector = new ShakeDetector();

        // A blank stored currency falls back to USD.
        if(shared_currencylist_value.trim().length()<=0){
            shared_currencylist_value = "USD";
        }
        // Without extras, p_id keeps whatever the static field already held, and the title and
        // summary stay empty strings.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null)
        {
            p_id = bundle.getString("BUNDLE_P_ID");
            str_ed = bundle.getString("title");
            str_ed_sum = bundle.getString("summary");
            System.out.println("===str_ed_sum="+str_ed_sum);
        }

        str_lat_lon = sesssion_lat;

        Log.e("Email------>",""+Email);
        Log.e("p_id------>",""+p_id);
        Log.e("session_address------>",""+p_id);
        Log.e("str_lat_lon------>",""+str_lat_lon);

        ActionBar_menu();

        init();


        // Recounts the summary words on every edit so that val_get and the words-left label follow
        // the text as it is typed.
        Editext_PopUp_summary.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                txt_left.setVisibility(View.VISIBLE);
                int ss = cs.toString().length();
                int wordcount = countWords(cs.toString());
                System.out.println("====wordcount===>"+wordcount);
                // Example: a 20-word summary gives 150 - 20 = 130 words left.
                val_get = 150-wordcount;
                System.out.println("=======val_get=========>"+val_get);
                txt_left.setText(String.valueOf(val_get) + " words left");

                System.out.println("-------onTextChanged---------->"+ss);
                // At exactly 150 words val_get is 0, so the label reads 0 and the alert already
                // appears. Every further change while at or over the limit raises another dialog.
                if(val_get <=0){
                    txt_left.setText("0 word left");
                    txt_left.setVisibility(View.VISIBLE);
                    Alert("Opps","Maximum 150 words");
                }else{
                    txt_left.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int ss = s.toString().length();
                System.out.println("---------beforeTextChanged-------->" + ss);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                int ss = s.toString().length();
                int wordcount = countWords(s.toString());
                System.out.println("====wordcount===>" + wordcount);
                // Recomputes the same value after the edit is applied, so val_get matches the
                // final text.
                val_get = 150 - wordcount;
                System.out.println("----------afterTextChanged---------->" + val_get);
            }


        });

    }
    /**
     * True only when an active network exists and reports both available and connected; a null
     * network or any exception yields false.
     */
    public Boolean isConnectingToInternet(){
        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null)
                if (info.isAvailable() && info.isConnected()) {
                    isConnected = true;
                }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("isConnected: ", ""+isConnected);
        }
        return isConnected;
    }

    /**
     * Replaces the action bar contents with custom_new_layout. Tapping its relative_editor_2 area
     * closes the screen with a slide animation, and the done button runs the validation and
     * upload. The home-as-up arrow is tinted app_blue.
     */
    private void ActionBar_menu() {
        actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_new_layout, null);

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__dis);
        mTitleTextView.setText("Describe your car");

        RelativeLayout layout = (RelativeLayout)mCustomView.findViewById(R.id.relative_editor_2);

        layout.setVisibility(View.VISIBLE);
        Button imageButton_done = (Button) mCustomView.findViewById(R.id.done);

        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
        imageButton_done.setOnClickListener(new View.OnClickListener() {





            @Override
            public void onClick(View v)
            {

                // Without connectivity nothing is saved or sent; only the alert is shown.
                if (isConnectingToInternet()) {

                    str_ed = Editext_PopUp.getText().toString();
                    str_ed_sum = Editext_PopUp_summary.getText().toString();
                    // Copied into the static fields that the upload task sends.
                    session_title = str_ed;
                    session_summary = str_ed_sum;

              if (!str_ed.equals("") && !str_ed.equals(null))
                    {
                        if(!str_ed_sum.equals("") && !str_ed.equals(""))
                        {
                            System.out.println("====val_get==="+val_get);
                            // Word count is 150 - val_get. A value of 135 means exactly 15 words
                            // and 0..134 means 16..150 words; both paths save to preferences and
                            // upload. Example: 40 words give val_get 110, which takes the second
                            // branch.
                            if(val_get==135){
                                editor.putString("ad_summary", str_ed_sum);
                                editor.putString("ad_title", str_ed);
                                System.out.println("=======session_title==========" + session_title);
                                editor.commit();
                                Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
                                async_Task_Profile.execute();
                            }
                            else if(val_get<135 && val_get>=0){
                                editor.putString("ad_summary", str_ed_sum);
                                editor.putString("ad_title", str_ed);
                                System.out.println("=======session_title==========" + session_title);
                                editor.commit();
                                Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
                                async_Task_Profile.execute();
                            }
                            else if(val_get>135){
                                String ss = "Minimum 15 words";
                                Alert("Oops!", ss);
                             Editext_PopUp_summary.setEnabled(true);
                            }else if(val_get<0){
                                String ss = "Maximum 150 words";
                                Alert("Oops!", ss);
                            }

                            else{
                                String ss = "Please enter car summary";
                                Alert(ss, "");
                            }
                        }else{
                            String ss = "Please enter car summary";
                            Alert(ss, "");
                        }
                    }else {
                      String ss = "Please enter car title";
                      Alert(ss, "");

                  }

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }


            }


        });
        Drawable cross = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        cross.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(cross);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);

    }

    /**
     * Shows a non-cancelable, untitled dialog from title_popup_layout with na as its text; only a
     * tap on textView_howitworrk_signin_remove_payment dismisses it. It also makes this activity's
     * own window background transparent.
     */
    private void custom_dialog_title(String na) {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.title_popup_layout);

        TextView oops_text = (TextView)dialog.findViewById(R.id.textView_pop_up_edit_profile_remove_payment_title);

        TextView textView = (TextView)dialog.findViewById(R.id.textView_howitworrk_signin_remove_payment);

        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        oops_text.setText(na);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Same pattern as custom_dialog_title but with custom_dialog_toast, placing na in
     * textView1_remove_payment_title.
     */
    private void custom_dialog_remaim(String na) {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_toast);

        TextView Tv_Cancel = (TextView)dialog.findViewById(R.id.textView1_remove_payment_title);

        TextView textView1 = (TextView)dialog.findViewById(R.id.textView_pop_up_edit_profile_remove_payment_title);

        TextView textView = (TextView)dialog.findViewById(R.id.textView_howitworrk_signin_remove_payment);

        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Tv_Cancel.setText(na);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * The home arrow closes the screen with the same slide animation as the back area. False is
     * returned for every item, including home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;

        }
        return false;
    }


    /**
     * Binds the views and prefills the title and summary from the launch extras. It sets val_get
     * and the words-left label from the prefilled summary, so a submit without edits still
     * validates against that summary.
     */
    private void init(){

        txt_left = (TextView)findViewById(R.id.text_left);
        layout = (RelativeLayout)findViewById(R.id.relative_itle);

        Editext_PopUp = (EditText) findViewById(R.id.editText_popup__quantity_add_tittle1);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard on the title field and puts the cursor at the end of its
        // text.
        imm.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);
        Editext_PopUp.setSelection(Editext_PopUp.getText().length());



        Editext_PopUp_summary = (EditText) findViewById(R.id.editText_popup__quantity_add_summary1);
        // If an extra was absent, str_ed or str_ed_sum is null and equals throws; the empty catch
        // then leaves the remaining fields as the layout defined them.
        try{
        // Only a single space counts as no title; any other value, including an empty string, is
        // copied in.
        if (!str_ed.equals(" ") && !str_ed.equals(null)){
            Editext_PopUp.setText(str_ed);
        }else {
            Editext_PopUp.setText("");

        }

        if (!str_ed_sum.equals(" ") && !str_ed_sum.equals(null)){
            if (str_ed_sum.length()>0){
                Editext_PopUp_summary.setText(str_ed_sum);
                int val_count = countWords(str_ed_sum);
                val_get = 150 - val_count;
                txt_left.setVisibility(View.VISIBLE);
                // The label never shows a negative count; for example, 160 prefilled words give
                // val_get -10 and the text 0 word left.
                if(val_get>=0){
                    txt_left.setText(String.valueOf(val_get) + " words left");
                }else {
                    txt_left.setText("0 word left");
                }

            }

        }else {
            Editext_PopUp_summary.setText("");
        }
        }catch (Exception e){

        }
            session_price = "0.00";

        // Tapping the relative_itle area also closes the screen.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
    }

    /**
     * Shows a PkDialog with the given title and message; its OK button only dismisses it.
     */
    private void Alert(String title,String alert) {

        final PkDialog mDialog = new PkDialog(Listing_overview.this);

        mDialog.setDialogTitle(title);

        mDialog.setDialogMessage(alert);

        mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    // Word Count Function........

    public static int countWords(String s)
    {

        // Counts runs of letters as judged by Character.isLetter. Digits, hyphens and punctuation
        // separate words, so "well-known" counts 2 and "123" counts 0. An empty string skips the
        // loop and returns 0.
        int wordCount = 0;

        boolean word = false;
        // The last index is handled separately so that a word running to the end of the string is
        // counted, since no following non-letter closes it. Example: "a b" counts 1 at the space
        // and 1 at the final letter, giving 2.
        int endOfLine = s.length() - 1;

        for (int i = 0; i < s.length(); i++)
        {
            // if the char is a letter, word = true.
            if (Character.isLetter(s.charAt(i)) && i != endOfLine)
            {
                word = true;
                // if char isnt a letter and there have been letters before,
                // counter goes up.
            } else if (!Character.isLetter(s.charAt(i)) && word)
            {
                wordCount++;
                word = false;
                // last word of String; if it doesn't end with a non letter, it
                // wouldn't count without this.
            } else if (Character.isLetter(s.charAt(i)) && i == endOfLine)
            {
                wordCount++;
            }
        }
        return wordCount;
    }

    /**
     * Posts the listing id, title and summary as a form to mobile_update_list, showing the shared
     * loader while it runs. It reads the outer class's static fields, so they must be assigned
     * before execute.
     */
    class Async_Task_Upload1 extends AsyncTask<Object, Void, Boolean> {

        boolean status = false;
        String result, Response_Message = "data";
        private StringBuilder s;
        StringBuilder sbr;
        private int status_code;
        private ProgressDialog progress = null;
        String Url = "https://rentacar.example/json/mobile_update_list";

        @Override
        protected void onPreExecute() {


            custom_common_loader.show();

            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Object... obj) {


            try {

                httpclient = new DefaultHttpClient();

                httppost = new HttpPost(
                        Url);

                System.out.println("------------Update Url-----------"
                        + Url);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        10);

                // Each value is URL-encoded as UTF-8 before being added to the form entity.
                nameValuePairs.add(new BasicNameValuePair("P_Id",URLEncoder.encode(p_id, "UTF-8")));


                nameValuePairs.add(new BasicNameValuePair(
                        "P_Title",URLEncoder.encode(session_title, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair(
                        "P_Summary",URLEncoder.encode(session_summary, "UTF-8")));


                System.out.println("-------Email----------->" + Email);
                System.out.println("-------p_id----------->" + p_id);
                System.out.println("---------session_title--------->"
                        + session_title);
                System.out.println("--------session_summary---------->"
                        + session_summary);
                System.out.println("--------shared_currencylist_value---------->"
                        + shared_currencylist_value);
                System.out.println("--------session_address---------->" + session_address);
                System.out.println("------------str_lat_lon------>" + str_lat_lon);

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = httpclient.execute(httppost);


                // This local int shadows the boolean field, which is why the field is reached
                // through this.status below.
                int status = response.getStatusLine().getStatusCode();

                Log.e("Status-------->", "" + status);


                // Checking response
                if (status == 200) {
                    // Only a 200 reply is parsed; its JSON status string becomes Response_Message.
                    HttpEntity entity = response.getEntity();

                    String data = EntityUtils.toString(entity);

                    Log.e("data-------->", "" + data);


                    JSONObject jsono = new JSONObject(data);
                    Log.e("jsono-------->", "" + jsono);

                    Response_Message = jsono.getString("status");

                    Log.e("Response--Msg------->", "" + Response_Message);
                    // Set only after parsing succeeds. An IOException or JSONException leaves it
                    // false, as does any non-200 code.
                    this.status = true;
                } else {
                    this.status = false;
                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return this.status;
        }

        @Override
        protected void onPostExecute(Boolean result) {


            if (result) {

                // Success needs both a parsed 200 reply and the exact status text "successfully
                // added"; any other text shows Failed!.
                if (Response_Message.equals("successfully added")) {

                    custom_common_loader.dismiss();
                    // Hands the edited title and summary back to the launching activity with
                    // RESULT_OK before closing.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("title", str_ed);
                    returnIntent.putExtra("summary", str_ed_sum);
                    System.out.println("====Listing_overview=======>"+str_ed);
                    setResult(RESULT_OK, returnIntent);

                    finish();
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {

                    custom_common_loader.dismiss();
                    Alert("Failed!","");


                }

            } else {

                custom_common_loader.dismiss();
                Alert("Failed!","");
            }

            super.onPostExecute(result);
        }

    }

}
