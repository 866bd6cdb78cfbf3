/*
 * Shows the signed-in user's wish-list folders in a list, fetched from a server by a background
 * task, and opens a folder's detail screen when a row is tapped. onCreateView sets up the action
 * bar and views and reads the user's email from the "Renters" preferences. It then starts
 * Async_WishList when a network is up, or shows the no-internet layout when it is not. Most view,
 * data and HTTP fields are static, so the static Async_WishList, the Alert helper and
 * staticclass.method() work through whatever the latest onCreateView stored, and they need it to
 * have run first. Each successful fetch is also cached Base64-encoded in a file named "wishlist",
 * which Async_WishList_DB reads back through loadFromExternal. Async_Fave posts a favourite change
 * and refetches the list when the server reports a removal.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.melberel.adapter.Wishlist_Retrive_adapter;
import com.beltelin.Wish_List_Bean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishList_Tab extends Fragment {

    /**
     * Opened on the "Renters" preferences file in init, which reads the user's name, photo and
     * email from it.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Hidden in init; Async_WishList_DB clears its animation and hides it again on its error path.
     */
    private static ImageView LoadingImage;
    private ActionBar actionBar;
    /**
     * Shown when there is no connection, and emptied with removeAllViews before a fetch starts.
     */
    RelativeLayout Rl_No_Internet;
    private ImageView Iv_Refresh;
    /**
     * Static so that the static Async_WishList can show it when the server returns an empty folder
     * array.
     */
    static RelativeLayout Rl_No_Wishlist;

    /**
     * Rebuilt on each successful load and notified when arraylist is cleared before a refetch.
     */
    static Wishlist_Retrive_adapter adapter;

    /**
     * The single backing list shared by the adapter, the row click handler and all three tasks.
     * Row positions index straight into it, so its order must match what the adapter shows.
     */
    static ArrayList<Wish_List_Bean> arraylist = new ArrayList<Wish_List_Bean>();
    /**
     * The list request's client and post are kept static so that onDestroyView can abort an
     * in-flight fetch.
     */
    static HttpClient httpclient;
    /**
     * Async_Fave uses its own client and post, separate from the list request, so onDestroyView
     * does not abort them.
     */
    HttpClient httpclient_wishlist;
    String Name;
    String image;
    /**
     * Read from the "UserEmail" preference in init, with a default of "". It is sent with both the
     * list request and the favourite request.
     */
    static String Email;
    /**
     * The most recently started list task. Each refresh replaces it, and onDestroyView cancels it.
     */
    static Async_WishList async_WishList;
    static HttpResponse response;
    static HttpPost httppost;
    HttpPost httppost_wishlist;
    static ProgressWheel bar;
    static ListView listview;
    /**
     * The hosting activity, stored in onCreateView. The static tasks, dialogs, adapter and storage
     * helpers all use it.
     */
    static Context context;
    /**
     * Shown in onPreExecute and dismissed in every onPostExecute branch of both network tasks.
     */
    static Common_Loader custom_common_loader;
    /**
     * Lets other code restart the list fetch without holding a fragment reference. It depends on
     * context, listview, Email and the loader having been set by onCreateView.
     */
    public static class staticclass {
        public void method() {
            System.out.println("clicked");
            async_WishList = new Async_WishList();
            async_WishList.execute();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast requires the host to be an ActionBarActivity; any other host throws
        // ClassCastException here.
        ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
        actionBar = actionBarActivity.getSupportActionBar();
        actionBar.show();
        custom_common_loader = new Common_Loader(getActivity());
        View rootView = inflater.inflate(R.layout.fregment_wishlist_tab,
                container, false);
        // context must be set before Custom_ActionBar and init, because both of them read it.
        context = getActivity();
        Fregment_Homepage.Trip_managment_state.meth("name");
        Custom_ActionBar();
        init(rootView);
        // Both branches refetch from the server on every view creation. The task's onPreExecute
        // clears arraylist as well, so entries from an earlier view are not kept.
        if (isConnectingToInternet()) {

            if (arraylist.isEmpty()) {
                Rl_No_Internet.removeAllViews();
                async_WishList = new Async_WishList();
                async_WishList.execute();
            } else {
                Rl_No_Internet.removeAllViews();
                arraylist.clear();
                async_WishList = new Async_WishList();
                async_WishList.execute();
            }

        } else {
            // When offline, no cached copy is loaded here; only the no-internet layout becomes
            // visible.
            Rl_No_Internet.setVisibility(View.VISIBLE);
        }

        // The refresh button re-shows the list, hides the empty-wishlist layout and starts a fresh
        // fetch. Without a connection it only shows the no-internet layout.
        Iv_Refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                arg0.startAnimation(AnimationUtils.loadAnimation(context,
                        R.anim.image_click));
                if (isConnectingToInternet()) {
                    listview.setVisibility(View.VISIBLE);
                    Rl_No_Internet.removeAllViews();
                    Rl_No_Wishlist.setVisibility(View.GONE);
                    arraylist.clear();
                    async_WishList = new Async_WishList();
                    async_WishList.execute();
                } else {
                    Rl_No_Internet.setVisibility(View.VISIBLE);

                }
            }
        });
        // position indexes arraylist, and that folder's id goes to WishList_View under the
        // "list_id" extra. Without a connection a snackbar appears and no screen opens.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                if (isConnectingToInternet()) {
                    Intent int_sub_dis = new Intent(context, WishList_View.class);
                    int_sub_dis
                            .putExtra("list_id", arraylist.get(position).getFolderId());
                    startActivity(int_sub_dis);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    // The Raleway font is loaded from assets each time the offline snackbar is
                    // shown.
                    Typeface RalewayRegular = Typeface.createFromAsset(
                            getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(getActivity().getApplicationContext()).text(
                            getResources().getString(R.string.currently_offline))
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(RalewayRegular).swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG).show(getActivity());
                }
            }
        });
        return rootView;
    }

    /**
     * Replaces the standard bar content with a custom layout showing the Wish_List title. Tapping
     * the title calls Fregment_Homepage.Change.Method().
     */
    private void Custom_ActionBar() {
        actionBar.show();
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View mCustomView = inflater.inflate(R.layout.custom_actionbar_empty, null);
        TextView mTitleTextView = (TextView) mCustomView
                .findViewById(R.id.textView1_custom_action_bar);
        mTitleTextView.setText(getString(R.string.Wish_List));
        mTitleTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Fregment_Homepage.Change.Method();
            }
        });
        actionBar.setCustomView(mCustomView);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // A transparent colour is set as the icon, so the home area shows no icon while the up
        // arrow stays enabled.
        actionBar.setIcon(android.R.color.transparent);
        actionBar.setDisplayShowTitleEnabled(true);
    }

    /**
     * Binds the views, then hides the progress wheel, loading image and empty layout so that a
     * task decides what appears.
     */
    private void init(View rootView) {
        listview = (ListView) rootView
                .findViewById(R.id.listView_wishlist_tab);
        bar = (ProgressWheel) rootView
                .findViewById(R.id.loading_image_activetab_progress_wishlist_tab);

        LoadingImage = (ImageView) rootView
                .findViewById(R.id.loading_image_wishlist_tab);

        Rl_No_Internet = (RelativeLayout) rootView
                .findViewById(R.id.relativelayout_wish_nointernet);

        Iv_Refresh = (ImageView) rootView
                .findViewById(R.id.imageView1_wish_connection_refresh);

        Rl_No_Wishlist = (RelativeLayout) rootView
                .findViewById(R.id.relative_layout_wishlist);

        bar.setVisibility(ProgressWheel.GONE);
        LoadingImage.setVisibility(View.GONE);
        Rl_No_Wishlist.setVisibility(View.GONE);

        // Each value defaults to "" when its key is absent.
        preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();
        Name = preferences.getString("UserName_f", "");
        image = preferences.getString("Photos", "");
        Email = preferences.getString("UserEmail", "");
        Log.e("Email-------->", "" + Email);
    }

    /**
     * httppost is static and non-null once any list fetch has started in the process. After that
     * the abort, shutdown and cancel run on every later view teardown.
     */
    @Override
    public void onDestroyView() {

        if (httppost != null) {
            httppost.abort();
            httpclient.getConnectionManager().shutdown();
            // With cancel(true), AsyncTask skips onPostExecute, so the task touches no dialog or
            // adapter after the view is gone.
            async_WishList.cancel(true);
        }
        super.onDestroyView();
    }

    /**
     * Static so that code without a fragment instance can raise it. It builds a PkDialog on the
     * static context with one OK button that dismisses it.
     */
    public static void Alert(String Tital, String alert) {

        final PkDialog mDialog = new PkDialog(context);
        mDialog.setDialogTitle(Tital);
        mDialog.setDialogMessage(alert);
        mDialog.setPositiveButton(context.getResources().getString(R.string.ok),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        mDialog.dismiss();
                    }
                });

        mDialog.show();
    }

    /**
     * Asks for confirmation before removing a property. For a title "Sea View", the heading reads
     * remove_property + " 'Sea View' " + from_wish. Confirming dismisses the dialog and starts
     * Async_Fave with fave 0 and the title "test" when online; otherwise it shows the offline
     * snackbar.
     */
    private void custom_dialog_Remove_wishlist(final String pro_id, final String pro_title) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_remove_wishlist);
        TextView Tv_Heading = (TextView) dialog
                .findViewById(R.id.textView1_remove_wishlist_title);
        TextView Tv_Cancel = (TextView) dialog
                .findViewById(R.id.textView_howitworrk_signup_cancel_remove_wishlist);

        TextView Tv_Unlist = (TextView) dialog
                .findViewById(R.id.textView_howitworrk_signin_remove_wishlist);
        Tv_Heading.setText(getString(R.string.remove_property) + " '"
                + pro_title + "' " + getString(R.string.from_wish));
        Tv_Unlist.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                if (isConnectingToInternet()) {
                    Async_Fave fav = new Async_Fave(pro_id, 0, "test", pro_title);
                    fav.execute();
                } else {
                    Typeface RalewayRegular = Typeface.createFromAsset(
                            getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(getActivity().getApplicationContext()).text(
                            getResources().getString(R.string.currently_offline))
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(RalewayRegular).swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG).show(getActivity());
                }
            }
        });
        Tv_Cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts one favourite change for a product and the stored email. It is an inner class, so it
     * can only be created from a fragment instance.
     */
    class Async_Fave extends AsyncTask<Void, Void, Boolean> {
        String str_rental_Id, pro_title;
        int fav_type;
        String title;
        int position;
        boolean status = false, status_empty = false;
        /**
         * Stays "msg" unless the response was parsed; in that case status is also still false.
         */
        private String response_status_msg = "msg";
        /**
         * The JSON key whose string value decides the outcome in onPostExecute.
         */
        String str_array_respomse = "status";
        String url = "https://api.example/json/add_to_favourite?";

        public Async_Fave(String str_rental_Id, int fav_type, String title, String pro_title) {
            this.str_rental_Id = str_rental_Id;
            this.fav_type = fav_type;
            this.title = title;
            this.pro_title = pro_title;
            Log.e("str_rental_Id-------->", "" + str_rental_Id);
            Log.e("fav_type-------->", "" + fav_type);
            Log.e("title-------->", "" + title);
            Log.e("pro_title-------->", "" + pro_title);
        }

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            HttpResponse response;
            try {
                Log.e("fave---Url------>", "" + url);
                httpclient_wishlist = new DefaultHttpClient();
                httppost_wishlist = new HttpPost(url);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);

                // Each value is percent-encoded here and then form-encoded again by
                // UrlEncodedFormEntity. For example, "a b" becomes "a+b" and is then sent as
                // "a%2Bb".
                nameValuePairs.add(new BasicNameValuePair("product_Id", URLEncoder.encode(str_rental_Id, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("email_Id", URLEncoder.encode(Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("fave", URLEncoder.encode(String.valueOf(fav_type), "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("title", URLEncoder.encode(title, "UTF-8")));

                httppost_wishlist.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                response = httpclient_wishlist.execute(httppost_wishlist);

                // Only HTTP 200 is parsed; any other code leaves both flags false.
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);

                    // Trims any text around the JSON object. For example, with data =
                    // "ok{\"status\":\"x\"}\n", indexOf gives 2 and the substring runs through the
                    // last '}', leaving {"status":"x"}.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));

                    response_status_msg = jsono.getString(str_array_respomse);

                    Log.e("response_status_msg-------->", "" + response_status_msg);

                    // The flags become true only after the status string has been read, so any
                    // caught exception before this point returns false.
                    status = true;
                    status_empty = true;
                } else {
                    status = false;
                    status_empty = false;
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


        @Override
        protected void onPostExecute(Boolean result) {

            // Only this exact status text triggers a refetch of the list. Any other text, or a
            // failed request, shows the generic server-error dialog.
            if (result == true) {
                if (response_status_msg.equals("successfully wishlist removed")) {
                    async_WishList = new Async_WishList();
                    async_WishList.execute();
                    custom_common_loader.dismiss();
                } else {
                    custom_common_loader.dismiss();
                    new Site_not_avaliable(context, "Server Error",
                            "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
                }
            } else {
                custom_common_loader.dismiss();
                new Site_not_avaliable(context, "Server Error",
                        "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            }
            super.onPostExecute(result);
        }
    }

    /* Network availability */
    public Boolean isConnectingToInternet() {
        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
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

    /**
     * Static and working only through the static fields, which lets staticclass.method() start it.
     * Parsed items go into loaded_list off the main thread and are merged into arraylist in
     * onPostExecute, so the shared list is changed only on the UI thread.
     */
    static class Async_WishList extends AsyncTask<Void, Void, Boolean> {
        boolean status = false;
        int count, status1;
        boolean status_empty = false;
        String url = "https://api.example/json/user_wishlist_page";
        ArrayList<Wish_List_Bean> loaded_list = new ArrayList<Wish_List_Bean>();


        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            // Clearing first and notifying the adapter empties the visible list while the request
            // runs.
            arraylist.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                Log.e("WishList_Url--->", "" + url);
                httppost = new HttpPost(url);
                httpclient = new DefaultHttpClient();
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
                // Only the email is sent; the server identifies the user's folders by it.
                nameValuePairs.add(new BasicNameValuePair("email_id", URLEncoder.encode(Email, "UTF-8")));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                response = httpclient.execute(httppost);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("response-------->", "" + data);
                    // Uses the same brace trimming as Async_Fave. A missing brace, bad JSON or a
                    // missing "list_details" key throws into the catch below, and status then
                    // keeps whatever it held.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    JSONArray jarray = jsono.getJSONArray("list_details");
                    Log.d("Json_Array_Wishlist-------->", "" + jarray);
                    // The whole trimmed object is cached before any item is parsed, so the file is
                    // rewritten even if a later item fails.
                    savedToExternal(jsono.toString(), "wishlist");
                    if (jarray.length() > 0) {
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject object = jarray.getJSONObject(i);
                            Wish_List_Bean listing_bean = new Wish_List_Bean();
                            listing_bean.setFolderId(object.getString("list_id"));
                            listing_bean.setFolder(object.getString("list_name"));
                            listing_bean.setPrivicy(object.getString("whocansee"));
                            listing_bean.setListing(object.getString("product_list_count"));
                            // Only folders with a positive count read their product_image array; a
                            // count of "0" gives an empty image string. A non-numeric count throws
                            // NumberFormatException into the catch.
                            if (Integer.parseInt(object.getString("product_list_count")) > 0) {
                                JSONArray jarray1 = object.getJSONArray("product_image");
                                if (jarray1.length() > 0) {
                                    // Every image object in the array is passed to
                                    // setProduct_image in array order.
                                    for (int j = 0; j < jarray1.length(); j++) {
                                        listing_bean.setProduct_image(jarray1.getJSONObject(j)
                                                .getString("product_image"));
                                    }
                                    // These flags can be set while the loop is still running. If a
                                    // later folder then throws, the task still returns true and
                                    // the folders added so far are shown.
                                    status = true;
                                    status_empty = true;
                                } else {
                                    listing_bean.setProduct_image("");
                                }
                            } else {
                                listing_bean.setProduct_image("");
                            }
                            loaded_list.add(listing_bean);
                        }
                        status = true;
                        status_empty = true;
                    } else {
                        // An empty list_details array counts as success without data, which shows
                        // the empty-wishlist layout.
                        status = true;
                        status_empty = false;
                    }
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
            // Merged before result is checked, so items parsed before a failure also reach
            // arraylist.
            arraylist.addAll(loaded_list);
            if (result == true) {
                if (status_empty == true) {
                    // A new adapter is bound to the shared arraylist on each successful load.
                    adapter = new Wishlist_Retrive_adapter(context, arraylist);
                    listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // The count is only logged.
                    int count = listview.getAdapter().getCount();
                    Log.e("count--->", "" + count);
                    custom_common_loader.dismiss();
                } else {
                    Rl_No_Wishlist.setVisibility(View.VISIBLE);
                    custom_common_loader.dismiss();
                }
            } else {
                custom_common_loader.dismiss();
                new Site_not_avaliable(context, "Server Error",
                        "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Offline variant that rebuilds the list from the cached file. It expects a "status" array
     * whose entries carry product_image as a plain string, and it fills arraylist directly in the
     * background.
     */
    class Async_WishList_DB extends AsyncTask<Void, Void, Boolean> {
        boolean status = false;
        boolean status_empty = false;
        boolean status_property = false;
        String res = "";

        @Override
        protected void onPreExecute() {
            bar.setVisibility(View.VISIBLE);
            int setBarColor = bar.getBarColor();
            bar.setBarColor(setBarColor);
            arraylist.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {

                // loadFromExternal returns null when the file does not exist, which the null check
                // below treats like an empty cache.
                res = loadFromExternal("wishlist");
                Log.e("DB__Offline_Wishlist-------->", "" + res);
                if (res != null && !res.isEmpty()) {

                    JSONObject jsono = new JSONObject(res);
                    JSONArray jarray = jsono.getJSONArray("status");
                    Log.e("Json_Array_Wishlist-------->", "" + jarray);
                    if (jarray.length() > 0) {

                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject object = jarray.getJSONObject(i);

                            Wish_List_Bean listing_bean = new Wish_List_Bean();
                            listing_bean.setFolderId(object
                                    .getString("list_id"));
                            listing_bean.setFolder(object
                                    .getString("list_name"));
                            listing_bean.setPrivicy(object
                                    .getString("whocansee"));

                            listing_bean.setListing(object
                                    .getString("product_list_count"));


                            listing_bean
                                    .setProduct_image(object
                                            .getString("product_image"));

                            arraylist.add(listing_bean);
                        }
                        status = true;
                        status_empty = true;
                        status_property = true;
                    } else {
                        // An empty cached array sets status_property to false. onPostExecute then
                        // hides the list and shows the no-internet layout, as it does when there
                        // is no file.
                        status = true;
                        status_empty = true;
                        status_property = false;
                    }
                } else {
                    status = true;
                    status_empty = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Exception-------->", "" + e);
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result == true) {
                if (status_empty == true) {
                    if (status_property == true) {

                        adapter = new Wishlist_Retrive_adapter(context,
                                arraylist);
                        listview.setAdapter(adapter);
                        int count = listview.getAdapter().getCount();
                        Log.e("count--->", "" + count);
                        bar.setVisibility(View.GONE);

                    }
                    else {
                        bar.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        Rl_No_Internet.setVisibility(View.VISIBLE);
                    }
                } else {
                    bar.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    Rl_No_Internet.setVisibility(View.VISIBLE);
                }
            } else {
                bar.setVisibility(View.GONE);
                LoadingImage.clearAnimation();
                LoadingImage.setVisibility(View.GONE);
                new Site_not_avaliable(context, "Server Error",
                        "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Encodes content with the platform default charset, Base64 DEFAULT (line-wrapped), then
     * writes the text as UTF-8 and replaces any earlier file. Every Throwable is swallowed, so a
     * caching failure never changes the fetch result.
     */
    private static void savedToExternal(String content, String fileName) {
        FileOutputStream fos = null;
        Writer out = null;
        try {
            File file = new File(getAppRootDir(), fileName);
            fos = new FileOutputStream(file);
            out = new OutputStreamWriter(fos, "UTF-8");
            out.write(Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
            out.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Chooses the app's external files directory when external storage is mounted writable. When
     * it is read-only or absent, it uses the private getDir directory. The choice is made on every
     * call, so a save and a later load under different storage states look in different
     * directories, and the load then finds no file.
     */
    public static File getAppRootDir() {
        boolean externalStorageAvailable;
        boolean externalStorageWriteable;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            externalStorageAvailable = externalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            externalStorageAvailable = true;
            externalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            // to know is we can neither read nor write
            externalStorageAvailable = externalStorageWriteable = false;
        }
        File rootDir;
        if (externalStorageAvailable && externalStorageWriteable) {
            rootDir = context.getExternalFilesDir(null);
        } else {
            rootDir = context.getDir("appRootDir", context.MODE_PRIVATE);
        }
        if (!rootDir.exists()) {
            // mkdir creates only the last path level.
            rootDir.mkdir();
        }
        return rootDir;
    }

    /**
     * Returns null when the file is absent or when reading fails before the text is built. It
     * joins the lines with "\n" before decoding, matching the line-wrapped output of
     * savedToExternal.
     */
    private String loadFromExternal(String fileName) {
        File file = new File(getAppRootDir(), fileName);
        String res = null;
        if (!file.exists()) {
            Log.e("", "file " + file.getAbsolutePath() + " not found");
        } else {
            Log.e("DB_Path_Storage_Path------>",""+file.getAbsolutePath());
            FileInputStream fis = null;
            BufferedReader inputReader = null;
            try {
                fis = new FileInputStream(file);
                inputReader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
                StringBuilder strBuilder = new StringBuilder();
                String line;
                while ((line = inputReader.readLine()) != null) {
                    strBuilder.append(line + "\n");
                }
                res = strBuilder.toString();
                // new String uses the platform default charset, matching getBytes() in
                // savedToExternal.
                res = new String(Base64.decode(res, Base64.DEFAULT));
            } catch (Throwable e) {
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
                }
                if (inputReader != null) {
                    try {
                        inputReader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return res;
    }

}
