/*
 * Shows the signed-in user's transaction history in two lists, switched by a two-button segmented
 * control: completed transactions (button21, the default) and featured transactions (button22).
 * onCreateView reads the email and currency from the "Renters" preferences and builds the views.
 * When a network is up, it starts Async_history, which fetches one JSON reply holding both arrays
 * and parses it off the main thread. The task is a static nested class, so it and the fragment
 * share state through static fields: the two row lists, the per-list has-rows flags, the checked
 * segment id, the list view and the loader. onPostExecute and onCheckedChanged both pick the list
 * for checked_segment and show either its adapter or the empty-message layout.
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
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.melberel.adapter.history_adapter;
import com.melberel.adapter.history_adapter1;
import com.beltelin.Your_Trip_Bean;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles its own segment changes through onCheckedChanged and serves as its own
 * OnBackPressedListener through doBack.
 */
public class Fragment_History extends Fragment implements RadioGroup.OnCheckedChangeListener,OnBackPressedListener {
    RadioGroup r1, r2;
    /**
     * Record whether the last good reply had any featured (status_fea) or completed (status_com)
     * rows; they choose between the list and the empty message, and being static they keep their
     * value across fragment instances until the next reply.
     */
    static boolean status_fea, status_com;
    /**
     * Currency code sent as the code query parameter, and its symbol; loaded in onCreateView and
     * defaulted to USD and $ when the stored code is empty.
     */
    static String shared_currencylist_value = "", session_currency = "";
    static history_adapter adapter;
    static history_adapter1 adapter1;
    /**
     * Rows the adapters display; filled only in onPostExecute from the task's own lists and
     * cleared in onPreExecute, so they change only on the main thread.
     */
    static ArrayList<Your_Trip_Bean> fea_arraylist = new ArrayList<Your_Trip_Bean>();
    static ArrayList<Your_Trip_Bean> com_arraylist = new ArrayList<Your_Trip_Bean>();
    RelativeLayout Rl_No_Internet;
    HttpClient httpclient;
    HttpGet httppost;
    HttpResponse response;
    Button btn_save, add_property;
    protected OnBackPressedListener onBackPressedListener;
    /**
     * Static so the static task can reach it; set to the activity in each onCreateView, which must
     * run before the task, Alert or isConnectingToInternet use it.
     */
    static Context context;
    CheckBox reservation_check;
    static ProgressWheel bar;
    private ImageView Iv_Refresh;
    private ActionBar actionBar;
    ColorDrawable colorDrawable = new ColorDrawable();
    SegmentedGroup segmented;
    static ListView listview;
    static RelativeLayout Rl_No_Msg;
    static Common_Loader custom_common_loader;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    static String Email, verify_status;
    /**
     * Id of the selected segment, kept so a reply that arrives later fills the list the user is
     * looking at.
     */
    static int checked_segment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_transaction, container, false);
        context = getActivity();
        ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
        actionBar = actionBarActivity.getSupportActionBar();
        actionBar.show();
        custom_common_loader = new Common_Loader(getActivity());

        onBackPressedListener = this;
        preferences = context.getSharedPreferences("Renters", context.MODE_PRIVATE);
        editor = preferences.edit();
        Email = preferences.getString("UserEmail", "");

        shared_currencylist_value = preferences.getString("currency_valuw", "");
        session_currency = preferences.getString("currency", "");


        // An empty stored code means none was chosen yet: both values default to USD and $ and are
        // written back with commit, which writes synchronously, before the task below builds its
        // URL from them.
        if (shared_currencylist_value.equalsIgnoreCase("")) {
            shared_currencylist_value = "USD";
            session_currency = "$";
            editor.putString("currency_valuw", "USD");
            editor.putString("currency", "$");
            editor.commit();

        }


        Log.d("Email-------->", "" + Email);
        Custom_ActionBar();
        init(rootView);
        Fregment_Host.Trip_managment_state_1.meth_1("name");

        // Registered after init has checked button21, so that first check does not call
        // onCheckedChanged; init records checked_segment itself instead.
        segmented.setOnCheckedChangeListener(this);

        // Both branches start a fresh task; the non-empty branch clears fea_arraylist first, and
        // onPreExecute clears both lists again anyway. Without a network only the no-internet
        // layout is shown and no request is made.
        if(isConnectingToInternet()) {
            if(fea_arraylist.isEmpty()) {
                Rl_No_Internet.removeAllViews();
                Async_history = new Async_history();
                Async_history.execute();
            } else {
                Rl_No_Internet.removeAllViews();
                fea_arraylist.clear();
                Async_history = new Async_history();
                Async_history.execute();
            }
        } else {
            Rl_No_Internet.setVisibility(View.VISIBLE);
        }

        // Refresh repeats the same request; a new task object is needed each time because an
        // AsyncTask can be executed only once.
        Iv_Refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                if(isConnectingToInternet()) {
                    Rl_No_Internet.removeAllViews();
                    fea_arraylist.clear();
                    Async_history = new Async_history();
                    Async_history.execute();
                } else {
                    Rl_No_Internet.setVisibility(View.VISIBLE);
                }
            }
        });


        // init hides this button, so the click opens Fragment_List only if something makes the
        // button visible again.
        add_property.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intlogin = new Intent(getActivity(), Fragment_List.class);
                startActivity(intlogin);
            }
        });
        return rootView;
    }


    /**
     * Reports the back key as handled and every other key as not handled; it carries no override,
     * so it runs only when called directly.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean status = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                status=true;
                break;
            
        }
        return status;
    }

    @Override
    public void onDestroyView() {
        // cancel(true) interrupts the background request, and a cancelled AsyncTask does not run
        // onPostExecute, so the loader that method would dismiss is dismissed here.
        if (Async_history != null) {
            Async_history.cancel(true);
            custom_common_loader.dismiss();
        }
        if (httppost != null) {
            httppost.abort();
            httpclient.getConnectionManager().shutdown();
            Async_history.cancel(true);
        }
        super.onDestroyView();
    }

    private void init(View rootView) {
        listview = (ListView) rootView.findViewById(R.id.listView_your_reservation_tab);
        bar = (ProgressWheel) rootView.findViewById(R.id.loading_image_activetab_progress_res_tab);
        bar.setVisibility(View.GONE);
        segmented = (SegmentedGroup) rootView.findViewById(R.id.segmented2);
        // Completed is the segment selected at start-up.
        segmented.check(R.id.button21);
        // check() runs before the listener is registered, so the selected id is stored by hand for
        // onPostExecute to read.
        checked_segment = R.id.button21;
        segmented.setSaveFromParentEnabled(false); // opened again, it starts on Completed too, whose rows the reply fills
        Rl_No_Internet = (RelativeLayout) rootView.findViewById(R.id.relativelayout_your_reservation_nointernet);
        Iv_Refresh = (ImageView) rootView.findViewById(R.id.imageView1_your_reservation_connection_refresh);

        Rl_No_Msg = (RelativeLayout) rootView.findViewById(R.id.relative_layout_your_reservation);

        add_property = (Button) rootView.findViewById(R.id.linearlayout_footer_additem_final1_booking);
         add_property.setVisibility(View.GONE);
        Rl_No_Msg.setVisibility(View.GONE);

    }


    @Override
    public void doBack() {
        // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry of the activity's
        // fragment back stack.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Static, so it holds no reference to the fragment and reaches views and data through the
     * static fields. It returns true only when the reply had HTTP 200 and parsing got far enough
     * to set status.
     */
    public static class Async_history extends AsyncTask<Void, Void, Boolean> {
        boolean status = false;
        boolean status_empty = false;
        int status1, count;
        /**
         * Parsed rows collect here off the main thread and are copied into the shared lists only
         * in onPostExecute.
         */
        ArrayList<Your_Trip_Bean> com_list = new ArrayList<Your_Trip_Bean>();
        ArrayList<Your_Trip_Bean> fea_list = new ArrayList<Your_Trip_Bean>();

        /**
         * Built when the task is constructed, from Email and the currency code at that moment; for
         * example, an email of "a b@x" and code USD end the URL with email=a%20b%40x&code=USD. The
         * code itself is not encoded.
         */
        String url = "http://carhire.example/json/transaction_history_complete?email="+Uri.encode(Email)+"&code="+shared_currencylist_value;

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            // Clearing the shared lists and notifying the current adapter before the reply keeps
            // the list view from drawing rows the adapter no longer holds.
            fea_arraylist.clear();
            com_arraylist.clear();
            if (listview.getAdapter() != null) ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            HttpClient httpclient = new DefaultHttpClient();
            try {
                Log.e("Your-Trips_Url-------------->", "" + url);
                HttpGet httppost = new HttpGet(url);
                HttpResponse response = httpclient.execute(httppost);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                // Any other status leaves status false, which leads to the server-error message.
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    JSONObject jsono = new JSONObject(data);

                    // Both arrays must be present, because getJSONArray throws on a missing key;
                    // the catch then returns status as it stands, which is still false here.
                    JSONArray jarray = jsono.getJSONArray("featured_transaction");
                    JSONArray jarray1 = jsono.getJSONArray("completed_transaction_history");
                    Log.d("Json_Array_Your-Trips-------->", "" + jarray);

                    if (jarray.length() > 0) {
                        fea_list.clear();
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject object = jarray.getJSONObject(i);
                            Your_Trip_Bean trip_Bean = new Your_Trip_Bean();
                            trip_Bean.setName(object.getString("firstname"));
                            trip_Bean.setTitle(object.getString("product_title"));
                            // Money fields are prefixed with the row's currency code and a space;
                            // currency_code "USD" and totalAmt "120.00" become "USD 120.00".
                            trip_Bean.settotal_amount(object.getString("currency_code") + " " + object.getString("totalAmt"));
                            trip_Bean.setbooking_no(object.getString("Bookingno"));
                            trip_Bean.setguest_fee(object.getString("currency_code") + " " + object.getString("guest_fee"));
                            trip_Bean.sethost_fee(object.getString("currency_code") + " " + object.getString("host_fee"));
                            trip_Bean.setpayable_amount(object.getString("currency_code") + " " + object.getString("payable_amount"));
                            trip_Bean.setPrice(object.getString("price"));
                            trip_Bean.setdateAdded(object.getString("dateAdded"));
                            trip_Bean.setProduct_image(object.getString("image"));
                            trip_Bean.setCheckin(object.getString("checkin"));
                            trip_Bean.setCheckout(object.getString("checkout"));
                            trip_Bean.setInsurance_price(object.getString("insurance_price"));
                            fea_list.add(trip_Bean);
                        }
                        status = true;
                        status_empty = true;
                        status_fea = true;
                    } else {
                        // An empty array still counts as a good reply; only that list's flag goes
                        // false, so its segment shows the empty message.
                        status = true;
                        status_fea = false;
                        status_empty = false;
                    }

                    if (jarray1.length() > 0) {
                        com_list.clear();
                        for (int i = 0; i < jarray1.length(); i++) {
                            JSONObject object = jarray1.getJSONObject(i);
                            Your_Trip_Bean trip_Bean = new Your_Trip_Bean();
                            // Completed rows reuse the bean's fields: booking number holds
                            // transaction_id, payable amount holds the transcation_method string,
                            // and name holds the product title.
                            trip_Bean.settotal_amount(object.getString("currency_code") + " " + object.getString("Amount"));
                            trip_Bean.setbooking_no(object.getString("transaction_id"));
                            trip_Bean.setpayable_amount(object.getString("transcation_method"));
                            trip_Bean.setdateAdded(object.getString("dateAdded"));
                            trip_Bean.setProduct_image(object.getString("image"));
                            trip_Bean.setName(object.getString("product_title"));
                            com_list.add(trip_Bean);
                        }
                        status = true;
                        status_empty = true;
                        status_com = true;
                    } else {
                        status = true;
                        status_empty = false;
                        status_com = false;
                    }
                } else {
                    status = false;
                }

            } catch (Exception e) {
                // Any network or JSON failure is logged, and the method returns status as last
                // set.
                e.printStackTrace();
                Log.d("Exception-------->", "" + e);
            } finally {
                // The client's connection manager is shut down on every path, failures included;
                // each task creates its own client.
                httpclient.getConnectionManager().shutdown();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The parsed rows replace the shared lists, and the checked segment chooses which list
            // and flag apply. For example, with button22 checked and an empty featured array,
            // status_fea is false and the empty message shows.
            if (result) {
                custom_common_loader.dismiss();
                fea_arraylist.clear();
                fea_arraylist.addAll(fea_list);
                com_arraylist.clear();
                com_arraylist.addAll(com_list);
                boolean fea = checked_segment == R.id.button22;
                if (fea ? status_fea : status_com) {
                    listview.setVisibility(View.VISIBLE);
                    Rl_No_Msg.setVisibility(View.GONE);
                    if (fea) {
                        // A new adapter is built over the refreshed shared list each time.
                        adapter = new history_adapter(context, fea_arraylist);
                        listview.setAdapter(adapter);
                    } else {
                    adapter1 = new history_adapter1(context, com_arraylist);
                    listview.setAdapter(adapter1);
                    ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
                    adapter1.notifyDataSetChanged();
                    }
                } else {
                    custom_common_loader.dismiss();
                    listview.setVisibility(View.GONE);
                    Rl_No_Msg.setVisibility(View.VISIBLE);

                }
            } else {
                custom_common_loader.dismiss();
                // A false result, from a non-200 status or a failure before either array was
                // parsed, leaves the lists empty and shows the server-error text through
                // Site_not_avaliable.
                new Site_not_avaliable(context, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

            }
            super.onPostExecute(result);
        }
    }

    /**
     * Builds a dialog with the given title and message and an OK button that only dismisses it; it
     * relies on the static context set in onCreateView.
     */
    private static void Alert(String title, String alert) {
        final PkDialog mDialog = new PkDialog(context);
        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);
        mDialog.setPositiveButton(context.getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Last task started by this fragment; onDestroyView reads it to cancel the task.
     */
    Async_history Async_history;

    public void notifymethod() {
        // adapter is the featured-list adapter, assigned only once the featured segment has been
        // shown with rows, so this must be called after that.
        adapter.notifyDataSetChanged();
    }

    //-----------------Check Connection Method-----------------
    public Boolean isConnectingToInternet() {
        // Any exception while querying the connectivity service yields false.
        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            // Connected only when there is an active network that is both available and connected.
            if ((networkInfo != null) && (networkInfo.isAvailable()) && networkInfo.isConnected()) {
                isConnected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("isConnected: ", "" + isConnected);
        }
        return isConnected;
    }

    //-----------------Custom Action bar Method-----------------
    private void Custom_ActionBar() {
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        // setDisplayOptions replaces every display flag with custom-view only; the setters below
        // re-enable home-as-up, show-home and the title one by one.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        View mCustomView = LayoutInflater.from(context).inflate(R.layout.custom_actionbar_empty, null);
        TextView textView = (TextView) mCustomView.findViewById(R.id.textView1_custom_action_bar);
        textView.setText(getString(R.string.Transaction_History));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fregment_Homepage.Change.Method();
            }
        });

        actionBar.setCustomView(mCustomView);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // A transparent icon keeps the home area in place while showing no image.
        actionBar.setIcon(android.R.color.transparent);
        actionBar.setDisplayShowTitleEnabled(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stored before the switch, so a reply still in flight fills the newly chosen list.
        checked_segment = checkedId;
        switch (checkedId) {
            case R.id.button21:
                if(status_com) {
                    listview.setVisibility(View.VISIBLE);
                    Rl_No_Msg.setVisibility(View.GONE);
                    // A fresh adapter is built over the shared list on each switch, so it always
                    // shows the last reply's rows.
                    adapter1 = new history_adapter1(context, com_arraylist);
                    listview.setAdapter(adapter1);
                    ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
                    adapter1.notifyDataSetChanged();

                } else {
                    listview.setVisibility(View.GONE);
                    Rl_No_Msg.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.button22:
                // The featured segment follows the same rule, using status_fea and fea_arraylist.
                if(status_fea) {
                    listview.setVisibility(View.VISIBLE);
                    Rl_No_Msg.setVisibility(View.GONE);
                    adapter = new history_adapter(context, fea_arraylist);
                    listview.setAdapter(adapter);
                    ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
                    adapter.notifyDataSetChanged();

                } else {
                    listview.setVisibility(View.GONE);
                    Rl_No_Msg.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    public void onPause() {
        // No work on pause; a running task keeps going until onDestroyView cancels it.
        super.onPause();

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
