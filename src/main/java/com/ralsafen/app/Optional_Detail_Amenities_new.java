/*
 * Shows a list of amenities for one property, lets the user pick them, and saves the picks to the
 * server. onCreate opens the "Renters" preferences and the amenity database helper, builds the
 * custom action bar, then init reads the property id, a comma-separated list of already chosen
 * amenities and a calling type from the intent extras. It then fetches the amenity list through
 * Retrofit and binds it to the expandable list. The static Arraylist_temp_1 gathers picks through
 * Property_amenities_id.tv_import. The Done button needs at least five picks before Async_Add
 * posts them, and on success the result goes back through Add_Item_Final and the screen closes.
 * Two AsyncTasks also copy a JSON amenity list into the aminities_list SQLite table and read it
 * back.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.ApiClient;
import com.library.ApiInterface;
import com.melberel.adapter.Amenities_Adapter;
import com.melberel.adapter.Listing_amenties_adapter_new;
import com.melberel.db.DBHelper_Aminities;
import com.melberel.imageloader.ExpandableHeightListView;
import com.beltelin.Amenities_Bean;
import com.tortalio.DynamicAmen;
import com.tortalio.ListValue;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Optional_Detail_Amenities_new extends ActionBarActivity {

    /**
     * Split from the same extra as Str_Amt_Array in init, but being static it is shared by every
     * instance, and the Done handler never reassigns it.
     */
    static String[] Str_Amt_Array_static;

    ProgressDialog dialog;

    /**
     * Rows from the Retrofit response body; they are set only in onResponse and handed straight to
     * the list adapter.
     */
    List<ListValue> amenities_feature;

    /**
     * Shared HTTP objects: Async_Aminities assigns httpget and httpclient, Async_Add assigns
     * httpclient and httppost, and onDestroy reads httpget and httpclient to cancel a running GET.
     */
    HttpPost httppost;
    HttpGet httpget;
    DefaultHttpClient httpclient;
    HttpResponse response;

    private SQLiteDatabase sql_db;

    /**
     * All three come from intent extras in init; str_p_id is later posted as P_Id, and
     * get_str_calling_type chooses the Done-button branch.
     */
    String get_str_calling_type, get_str_amt_list, str_p_id;

    ColorDrawable colorDrawable = new ColorDrawable();
    ActionBar actionBar;

    Common_Loader custom_common_loader;

    /**
     * Static, so it is replaced by each onCreate and shared by all instances; editor belongs to
     * the instance that created it.
     */
    private static SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    String Email, shared_aminitieslist;
    /**
     * Arraylist_temp is the most recent list given to Property_amenities_id.tv_import, while
     * Arraylist_temp_1 keeps every distinct pick across calls; being static, the picks last past
     * this activity until a successful save clears them.
     */
    static ArrayList<String> Arraylist_temp = new ArrayList<String>();
    static ArrayList<String> Arraylist_temp_1 = new ArrayList<String>();
    private DBHelper_Aminities helper;

    Context ctx;

    /**
     * Filled by Async_Aminities from JSON or by Async_Aminities_List_Db from SQLite; both clear it
     * first so only one source's rows are held.
     */
    ArrayList<Amenities_Bean> arraylist = new ArrayList<Amenities_Bean>();

    /**
     * Starts as an empty object so the field is never null before the Retrofit response replaces
     * it.
     */
    DynamicAmen property = new DynamicAmen();
    /**
     * Tokens of the chosen-amenity list; note that "".split(",") gives one empty token, not an
     * empty array, so an empty extra still yields length 1.
     */
    String[] Str_Amt_Array;

    Amenities_Adapter adapter;
    ExpandableHeightListView list_amen;
    ListView listview;

    /**
     * Loader, context and database helper are created before init because init starts the fetch
     * right away, and its callback uses custom_common_loader and ctx.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.optional_detail_amenities_new);

        dialog = new ProgressDialog(this);
        custom_common_loader = new Common_Loader(this);
        ctx=this;

        helper = new DBHelper_Aminities(this);
        preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();

        // Both fall back to "" when the key is absent from the "Renters" preferences.
        Email = preferences.getString("UserEmail", "");
        shared_aminitieslist = preferences.getString("aminities", "");
        Log.e("Email--->", "" + Email);

        Actionbar_Menu();

        init();

    }

    /**
     * httpget is non-null only after Async_Aminities has started its request; aborting it and
     * shutting down the client's connection manager stops a GET still running when the screen is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (httpget != null) {
            httpget.abort();
            httpclient.getConnectionManager().shutdown();
        }
        super.onDestroy();
    }

    /**
     * The extras bundle must carry "OPTIONAL_DETAILS_ami"; if it is missing, the split below
     * throws on a null string before any network call.
     */
    private void init() {

        list_amen = (ExpandableHeightListView) findViewById(R.id.list_amen);

        Bundle bundle = getIntent().getExtras();
        str_p_id = bundle.getString("OPTIONAL_DETAILS_PRO_ID_3");
        get_str_amt_list = bundle.getString("OPTIONAL_DETAILS_ami");
        get_str_calling_type = bundle.getString("OPTIONAL_DETAILS_Calling_Type");
        Log.e("str_p_id1-------->", "" + str_p_id);
        Log.e("get_str_amt_list1-------->", "" + get_str_amt_list);
        Log.e("get_str_calling_type1--->", "" + get_str_calling_type);


        // For example "3,7,9" becomes ["3","7","9"]; the tokens keep any spaces found between
        // commas.
        Str_Amt_Array = get_str_amt_list.split(",");
        Str_Amt_Array_static = get_str_amt_list.split(",");

        // With no network, the list is never fetched and only the alert is shown, so the screen
        // stays empty.
        if (isConnectingToInternet()) {
            saveAmentites();
        } else {
            Alert("Internet not Available", "Please check yout intenert connection.");
        }

    }


    /**
     * Shows the loader, queues the listing_amenties call, and dismisses the loader in both
     * callbacks so it never stays visible after the request ends. Retrofit on Android delivers
     * these callbacks on the main thread, so the adapter can be set directly.
     */
    private void saveAmentites() {


        custom_common_loader.show();

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<DynamicAmen> call = apiService.listing_amenties();

        call.enqueue(new Callback<DynamicAmen>() {
            @Override
            public void onResponse(Call<DynamicAmen> call, Response<DynamicAmen> response) {
                custom_common_loader.dismiss();
                try {
                    System.out.println("Success");
                    // A null body (for example on a non-2xx reply) makes getListValues throw; the
                    // catch below logs it and the list stays empty.
                    property = response.body();

                    amenities_feature = property.getListValues();

                    System.out.println("amenities_feature=ch==>" + amenities_feature.size());

                    // Str_Amt_Array is passed so the adapter gets the tokens split from the
                    // incoming extra along with the fetched rows.
                    Listing_amenties_adapter_new new_dynamic = new Listing_amenties_adapter_new(ctx, "listing", amenities_feature, Str_Amt_Array);
                    list_amen.setAdapter(new_dynamic);
                    list_amen.setExpanded(true);

                } catch (Exception e) {
                    e.printStackTrace();
                    new Site_not_avaliable(Optional_Detail_Amenities_new.this, "Server Error","We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
                }


            }

            @Override
            public void onFailure(Call<DynamicAmen> call, Throwable t) {
                custom_common_loader.dismiss();
            }
        });


    }


    /**
     * Replaces the title area with custom_new_layout, titled "Amenities" with its editor section
     * hidden, wires the Done button, and sets a tinted back arrow as the home indicator.
     */
    private void Actionbar_Menu() {

        actionBar = getSupportActionBar();

        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));

        actionBar.setBackgroundDrawable(colorDrawable);

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.custom_new_layout, null);

        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__dis);
        RelativeLayout medit = (RelativeLayout) mCustomView.findViewById(R.id.relative_editor_2);
        Button done = (Button) mCustomView.findViewById(R.id.done);

        mTitleTextView.setText("Amenities");
        medit.setVisibility(View.GONE);
        done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every Done path first needs a connection; otherwise only the network alert is
                // shown and no state changes.
                if (isConnectingToInternet()) {

                    System.out.println("-------------a-----------------" + Arraylist_temp_1);


                    // More than 4 means at least five distinct picks in the shared
                    // Arraylist_temp_1.
                    if (Arraylist_temp_1.size() > 4) {

                        System.out.println("-------------g-----------------" + get_str_calling_type);


                        // A null calling type would throw here; any value other than the two
                        // handled ones falls through without saving.
                        if (get_str_calling_type.equals("Optional")) {

                            Log.e("a------->", "" + Arraylist_temp_1.size());
                            // The raw list text is posted, such as "[3, 7, 9, 12, 15]"; Async_Add
                            // strips the brackets and spaces to send "3,7,9,12,15".
                            String aminities_value = Arraylist_temp_1.toString();

                            if (Arraylist_temp_1.size() > 4) {
                                System.out.println("----rrrrrrr---->" + aminities_value);
                                Async_Add async_Add = new Async_Add(aminities_value);
                                async_Add.execute();
                            } else
                                Alert("Oops!", "Please select atleast 5 or more than 5 amenities");

                        } else if (get_str_calling_type.equals("Edit_Item_Listed")) {

                            Log.e("ar------->", "" + Arraylist_temp_1.size());
                            String aminities_value = Arraylist_temp_1.toString();


                            // Reports the pick count back to Edit_Item_Listed before the list text
                            // is sent on.
                            Edit_Item_Listed.UNION_Return_Listed.aminities_return_listed(Arraylist_temp_1.size());

                            if (Arraylist_temp_1.size() == 0) {
                                aminities_value = " ";
                                Optional_Details.UNION_Amt_Return.aminities_amt_list_return(aminities_value);
                                Log.e("S-------->", "" + aminities_value);
                                Str_Amt_Array = aminities_value.split(",");

                            } else {
                                // Strips only the brackets: "[3, 7, 9, 12, 15]" becomes "3, 7, 9,
                                // 12, 15", so the local Str_Amt_Array tokens keep their leading
                                // spaces, while Async_Add removes them before posting.
                                aminities_value = aminities_value.substring(1, aminities_value.length() - 1);
                                Optional_Details.UNION_Amt_Return.aminities_amt_list_return(aminities_value);
                                Log.e("Selected------------Edit_Item_Listed-Selected Amenities--------------", "" + aminities_value);
                                Str_Amt_Array = aminities_value.split(",");

                                Async_Add async_Add = new Async_Add(aminities_value);
                                async_Add.execute();

                            }

                        }

                        if (Str_Amt_Array.length == 0) {
                            System.out.println("<========================empty===========================>" + Str_Amt_Array.length);
                        }
                    } else {
                        // Below five picks, the alert is shown and a single space is reported to
                        // Optional_Details as the amenity list, which also resets Str_Amt_Array to
                        // [" "].
                        Alert("Oops!", "Please select atleast 5 or more than 5 amenities");
                        String aminities_value = " ";
                        Optional_Details.UNION_Amt_Return.aminities_amt_list_return(aminities_value);
                        Log.e("S-------->", "" + aminities_value);
                        Str_Amt_Array = aminities_value.split(",");
                        System.out.println("-------------ar-----------------" + Arraylist_temp_1);

                    }
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
            }
        });


        // Tints the support library's back arrow with app_blue; SRC_ATOP keeps the arrow's shape
        // and replaces its color.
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

    /**
     * Home closes the screen with the same slide animation used after a save; the method returns
     * false for every item, home included.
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
     * Returns false when there is no active network, when it is not connected, or when the lookup
     * throws (for example, without network-state permission).
     */
    public Boolean isConnectingToInternet() {
        Boolean isConnected = false;

        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            isConnected = (info != null && info.isAvailable() && info.isConnected());
        } catch (Exception e) {
            e.printStackTrace();

            Log.d("isConnected: ", "" + isConnected);
        }

        return isConnected;

    }

    /**
     * A one-button PkDialog whose OK button only dismisses it; the caller goes on without waiting
     * for it.
     */
    private void Alert(String title, String alert) {

        final PkDialog mDialog = new PkDialog(Optional_Detail_Amenities_new.this);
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
     * Downloads the amenity list over HTTP, fills arraylist, and writes each row into the
     * aminities_list table, then binds Amenities_Adapter on the UI thread. status tells whether
     * the request and parsing worked, and status_empty whether any rows came back.
     */
    class Async_Aminities extends AsyncTask<Void, Void, Boolean> {

        boolean status = false, status_empty = false;
        int status1, count;
        private ProgressDialog progress = null;

        String url = "https://rentals.example/json/list_values";

        @Override
        protected void onPreExecute() {

            progress = ProgressDialog.show(Optional_Detail_Amenities_new.this, null, getString(R.string.Getting_Amenities) + " !!!");
            arraylist.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Log.e("Aminities_Url--->", "" + url);
                System.out.println("----------------urls---------------------" + url);
                httpget = new HttpGet(url);

                httpclient = new DefaultHttpClient();

                response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {

                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    // Keeps only the text from the first "{" to the last "}", so extra text around
                    // the JSON is dropped; a reply with no brace makes substring throw, and the
                    // catch leaves status false.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));

                    JSONArray jarray = jsono.getJSONArray("list_values");
                    Log.e("Json_Array_aminities-------->", "" + jarray);
                    System.out.println("----------------------------json Array----------" + jarray);

                    // Cleared again on the worker thread so only this response's rows are kept,
                    // even though onPreExecute already cleared it.
                    arraylist.clear();
                    if (jarray.length() > 0) {
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject object = jarray.getJSONObject(i);
                            Amenities_Bean listing_bean = new Amenities_Bean();

                            listing_bean.setImage(object.getString("image"));
                            listing_bean.setId(object.getString("id"));
                            listing_bean.setName(object.getString("listvalues"));

                            arraylist.add(listing_bean);

                            String str_image = object.getString("image");
                            String str_name = object.getString("listvalues");
                            String str_id = object.getString("id");

                            System.out.println("===========images=========" + str_image);
                            System.out.println("===========str_name=========" + str_name);
                            System.out.println("===========id=================" + str_id);

                            if (str_image != null) {

                                if (str_image != null) {

                                    if (str_id != null) {
                                        // Column names value, image and id are the ones
                                        // Async_Aminities_List_Db reads back, with value mapped to
                                        // the bean's name.
                                        ContentValues values = new ContentValues();
                                        values.put("value", str_name);
                                        values.put("image", str_image);
                                        values.put("id", str_id);

                                        sql_db = helper.getWritableDatabase();
                                        sql_db.insert("aminities_list", null, values);
                                    }

                                }

                            }
                        }
                        // Both flags are set only after the whole loop, so an exception partway
                        // through leaves status false and shows the server-error dialog.
                        status = true;
                        status_empty = true;
                    } else {
                        // An empty array still counts as a successful request, but the no-data
                        // alert is shown instead of a list.
                        status = true;
                        status_empty = false;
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

            if (result) {


                if (status_empty) {

                    // Stores a non-empty marker under "aminities", the key that onCreate reads
                    // into shared_aminitieslist.
                    editor.putString("aminities", "eminities_list");
                    editor.commit();

                    adapter = new Amenities_Adapter(Optional_Detail_Amenities_new.this, arraylist, Str_Amt_Array);
                    listview.setAdapter(adapter);

                    progress.dismiss();
                } else {
                    progress.dismiss();
                    Alert("Rent A Car", getResources().getString(R.string.no_data_listing));

                }

            } else {
                progress.dismiss();
                // Reached on a non-200 status or any exception in doInBackground.
                new Site_not_avaliable(Optional_Detail_Amenities_new.this, "Server Error","We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Rebuilds arraylist from every row in aminities_list and binds it with the current
     * Str_Amt_Array, with no network access.
     */
    class Async_Aminities_List_Db extends AsyncTask<Void, Void, Boolean> {

        boolean status = false, status_empty = false;
        int status1;
        private ProgressDialog progress = null;

        @Override
        protected void onPreExecute() {

            progress = ProgressDialog.show(Optional_Detail_Amenities_new.this, null, getString(R.string.Getting_Amenities) + " !!!");
            arraylist.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            String selectQuery = "SELECT * FROM " + "aminities_list";

            sql_db = helper.getWritableDatabase();
            Cursor cursor = null;

            try {
                cursor = sql_db.rawQuery(selectQuery, null);

                // An empty table leaves moveToFirst false, so arraylist stays empty and an empty
                // adapter is bound.
                if (cursor.moveToFirst()) {

                    do {

                        Amenities_Bean listing_bean = new Amenities_Bean();

                        listing_bean.setImage(cursor.getString(cursor.getColumnIndex("image")));
                        listing_bean.setName(cursor.getString(cursor.getColumnIndex("value")));
                        listing_bean.setId(cursor.getString(cursor.getColumnIndex("id")));

                        arraylist.add(listing_bean);

                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally, so a failing column read still releases it
                // before the exception leaves doInBackground.
                if (cursor != null) {
                    cursor.close();
                }
            }

            status = true;

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            if (result) {

                adapter = new Amenities_Adapter(Optional_Detail_Amenities_new.this, arraylist, Str_Amt_Array);

                listview.setAdapter(adapter);
                progress.dismiss();

            } else {
                progress.dismiss();

            }

            super.onPostExecute(result);
        }

    }

    /**
     * Posts the property id and the chosen amenity ids to the update endpoint, then acts on the
     * "status" string in the reply. ed_value is the list text given by the Done handler, either
     * still bracketed or already trimmed.
     */
    class Async_Add extends AsyncTask<Object, Void, Boolean> {

        boolean status = false, status_empty = false;
        int status1;
        String url = "https://rentals.example/json/mobile_update_list", data = null, Res_Msg = ("data");

        String ed_value;

        public Async_Add(String str_ed) {

            ed_value = str_ed;
            Log.e("ed_value-------->", "" + ed_value);

        }

        @Override
        protected void onPreExecute() {

            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... obj) {

            try {

                Log.e("Add---Url------>", "" + url);

                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        4);
                // Normalizes both input forms: "[3, 7, 9]" and "3, 7, 9" both become "3,7,9".
                ed_value = ed_value.replaceAll("\\s+", "").replace("[", "").replace("]", "");

                nameValuePairs.add(new BasicNameValuePair(
                        "P_Id", URLEncoder.encode(str_p_id, "UTF-8")));

                nameValuePairs.add(new BasicNameValuePair(
                        "d_listvalue", URLEncoder.encode(ed_value, "UTF-8")));
                System.out.println("---------Dana------>" + ed_value);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = httpclient.execute(httppost);
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                // Only a 200 reply is parsed; any other code leaves status false, which shows the
                // server-error dialog.
                if (status1 == 200) {

                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    JSONObject jsono = new JSONObject(data.substring(data
                            .indexOf("{"), data.lastIndexOf("}") + 1));

                    // Res_Msg keeps its starting value "data" unless this line runs, and getString
                    // throws when "status" is missing, which leaves status false.
                    Res_Msg = jsono.getString("status");
                    Log.e("jsono---=------>", "" + jsono);


                    Log.e("Res---Res------>", "" + Res_Msg);

                    status = true;
                    status_empty = true;

                } else {
                    status_empty = false;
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
            } catch (IndexOutOfBoundsException e) {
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

            if (result) {

                // On success, the comma form that was posted, such as "3,7,9,12,15", is passed back
                // to Add_Item_Final. Then the shared picks are cleared, so the next amenity screen
                // starts with no picks.
                if (Res_Msg.equals("successfully added")) {
                    custom_common_loader.dismiss();


                    System.out.println("-----------vvvvvvvvvvvvvv-------->" + ed_value.toString());

                    Add_Item_Final.UNION_Amt_Return1.aminities_amt_return(ed_value);

                    Arraylist_temp_1.clear();
                    finish();
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);

                } else if (Res_Msg.equals("failed")) {

                    // A "failed" reply shows an alert titled "Failed" with an empty message and
                    // keeps the screen open so the user can retry.
                    Alert("Failed", "");
                    custom_common_loader.dismiss();

                } else {
                    // Any other status text is treated as a server error, as is a failed request
                    // in the outer else.
                    custom_common_loader.dismiss();
                    new Site_not_avaliable(Optional_Detail_Amenities_new.this, "Server Error","We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
                }

            } else {

                custom_common_loader.dismiss();
                new Site_not_avaliable(Optional_Detail_Amenities_new.this, "Server Error","We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            }

            super.onPostExecute(result);
        }

    }

    public static class UNION {

        /**
         * Removes duplicates by going through a HashSet, which changes the caller's list in place
         * and may reorder it. For example ["4","2","4"] becomes two entries in whatever order the
         * set yields, and then a copy is stored in arrayList_added_id.
         */
        public static void tv_import(ArrayList<String> arrayList_Name) {

            Log.e("arrayList_Id_Static----->", "" + arrayList_Name);

            HashSet<String> hs = new HashSet<String>();
            hs.addAll(arrayList_Name);
            arrayList_Name.clear();
            arrayList_Name.addAll(hs);
            arrayList_added_id = new ArrayList<String>();
            arrayList_added_id.addAll(arrayList_Name);
            Log.e("arrayList_Id_Static-Remove_Dupl---->", "" + String.valueOf(arrayList_added_id));

        }

        /**
         * Copies the given list as it is, duplicates included, into a new arrayList_added_id.
         */
        public static void tv_invite(ArrayList<String> arrayList_Name) {
            arrayList_added_id = new ArrayList<String>();
            arrayList_added_id.addAll(arrayList_Name);
        }
    }

    /**
     * Null until one of the tv_import or tv_invite methods runs; each call replaces it with a
     * fresh list, so earlier references keep their old contents.
     */
    private static ArrayList<String> arrayList_added_id = null;

    public static class Property_amenities_id {
        @SuppressLint("LongLogTag")
        static String ss = "";

        @SuppressLint("LongLogTag")
        public static void tv_import(ArrayList<String> arrayList_Name, String str_unselect) {

            Log.e("arrayList_Id_Static----->", "" + arrayList_Name);
            System.out.println("----none value----->" + str_unselect);


            System.out.println("arraylist_temp========================" + Arraylist_temp.size());
            Arraylist_temp = arrayList_Name;

            for (int i = 0; i < Arraylist_temp.size(); i++) {

                System.out.println("------iddddd--------");
                String sel = Arraylist_temp.get(i).toString();//original value
                System.out.println("------dupicate value-----" + Arraylist_temp_1.toString());

                if (!Arraylist_temp_1.contains(sel)) {
                    Arraylist_temp_1.add(sel);
                    System.out.println("------original value-----" + Arraylist_temp_1.toString());

                }

                System.out.println("---acme-- value-----" + Arraylist_temp_1.toString());
            }

            // The contains test matches text inside the whole list string, but remove needs an
            // exact element. With picks ["12"] and str_unselect "1", "[12]" contains "1", yet remove("1")
            // finds no such element and nothing changes.
            if (Arraylist_temp_1.size() > 0 && !str_unselect.equals("")) {
                if (Arraylist_temp_1.toString().contains(str_unselect)) {
                    Arraylist_temp_1.remove(str_unselect);
                    System.out.println("----Ran--original value-----" + Arraylist_temp_1.toString());

                }
            }

            System.out.println("dataa=====================================" + Arraylist_temp.size());
            System.out.println("check_once===============================+" + Arraylist_temp_1.size());

        }

        /**
         * Same as UNION.tv_invite and writes the same shared arrayList_added_id, so whichever of
         * the two classes runs last decides its contents.
         */
        public static void tv_invite(ArrayList<String> arrayList_Name) {
            arrayList_added_id = new ArrayList<String>();
            arrayList_added_id.addAll(arrayList_Name);
        }
    }


}
