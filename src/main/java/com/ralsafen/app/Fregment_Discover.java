/*
 * Shows a discovery screen with a vertical list of cities and a horizontal strip of featured
 * listings, both filled from a paged JSON endpoint. onCreateView sets up the action bar and views,
 * then starts Async_Discover for page 1. Scrolling to the end of the city list starts
 * Async_Discover_LoadMore with the page number in the static counter i. Both tasks parse
 * featuredCities and featuredProducts on a worker thread; on the UI thread they merge the results
 * into arraylist and arraylist_prod and choose which of the list, popular strip and empty-state
 * layouts to show. The flag_loading field and the counter i are shared between the scroll listener
 * and the two tasks to control paging, and the first-page response is also written Base64-encoded
 * to a file in the app's storage directory.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralsafen.airbnbv2.app.widgets.ExpandableHeightListView;
import com.nispok.snackbar.Snackbar;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.melberel.adapter.Discover_Adapter;
import com.melberel.adapter.Popular_list_adapter;
import com.melberel.db.DBHelper_Discover;
import com.melberel.db.DBHelper_Search;
import com.melberel.iconstant.RecyclerItemClickListener;
import com.beltelin.Discover_Bean;
import com.beltelin.Discover_Detail_Bean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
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
 * Declares three listener interfaces, but the list's click and scroll handling is done by
 * anonymous listeners that onCreateView registers on the list and the strip.
 */
@SuppressLint("InflateParams")
public class Fregment_Discover extends Fragment implements
        AbsListView.OnScrollListener, ViewTreeObserver.OnScrollChangedListener, AdapterView.OnItemClickListener {

    private ActionBar actionBar;
    SearchManager searchManager = null;
    SearchView searchView = null;
    /**
     * Rows shown by the vertical city list. Async_Discover empties it in onPreExecute, and both
     * tasks append their parsed cities in onPostExecute, so it grows page by page; list click
     * positions index into it after the header count is subtracted.
     */
    ArrayList<Discover_Bean> arraylist = new ArrayList<Discover_Bean>();
    Discover_Adapter adapter;
    Activity context;
    Async_Discover async_Discover;
    ExpandableHeightListView Listview;
    private SQLiteDatabase sql_db;
    private DBHelper_Discover helper_Discover;
    /**
     * Featured listings shown in the horizontal strip. Unlike arraylist, each task that reached
     * the products array replaces its whole content rather than appending to it.
     */
    ArrayList<Discover_Detail_Bean> arraylist_prod = new ArrayList<Discover_Detail_Bean>();
    private RelativeLayout Rl_No_Internet, Rl_No_property;
    private ImageView Iv_Refresh;
    ProgressWheel bar;
    ProgressBar bar_footer;
    private RelativeLayout Rl_Search;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    HttpClient_1 httpclient1;
    Common_Loader custom_common_loader;
    RecyclerView h_listview1_popular;
    Popular_list_adapter popular_cities;
    /**
     * currency_symbol is read from preferences once in onCreateView and sent as the code query
     * parameter of every request. popular holds the enable_popular string from the latest parsed
     * response and is compared with "Yes" and "No" to decide which layouts appear; it is null
     * until a response has set it.
     */
    String currency_symbol, popular;
    private RelativeLayout relative_layout_no_property1;
    ArrayList<String> revesrse_list = new ArrayList<String>();
    View Parentview;
    ScrollView scrollview;

    /**
     * Set to true by the scroll listener when a load-more task starts, and it stays true after a
     * load-more page returns no cities; while it is true, reaching the list end starts no request.
     */
    boolean flag_loading;
    /**
     * This is the page number given to the next load-more request. The first page is requested as 1
     * from onCreateView. Being static, it is shared by every instance of this fragment.
     */
    static int i = 2;
    /**
     * Holds the footer progress bar that init attaches below the city list.
     */
    View footerView;
    Async_Discover_LoadMore load_more_async_Discover;
    /**
     * The plain httpclient/httppost/response fields belong to Async_Discover_LoadMore and the
     * _discover fields to Async_Discover; they are kept as fields so onDestroyView can abort
     * whichever request is still held.
     */
    private HttpClient httpclient;
    private HttpClient httpclient_discover;
    private HttpResponse response;
    private HttpResponse response_discover;
    private HttpGet httppost;
    private HttpGet httppost_discover;
    private RelativeLayout Rl_google_footer, popular_layout;
    /**
     * Value of the "discover" preference at creation time; the tasks write "discover_list" under
     * that key once a city list has been put on screen.
     */
    String shared_discover = "";
    private DBHelper_Search helper_search;

    /**
     * Builds the screen and starts the first load. Custom_ActionBar and init must run before the
     * listeners below, because those listeners use the views that init looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
        actionBar = actionBarActivity.getSupportActionBar();
        actionBar.show();
        custom_common_loader = new Common_Loader(getActivity());
        View rootView = inflater.inflate(R.layout.fregment_discover, container, false);
        context = getActivity();
        helper_Discover = new DBHelper_Discover(context);
        // The same editor later writes the "discover" key.
        preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();
        shared_discover = preferences.getString("discover", "");
        currency_symbol = preferences.getString("currency_valuw", "");
        Log.e("shared_discover-------->", "" + shared_discover);
        Log.e("currency_symbol-------->", "" + currency_symbol);
        Custom_ActionBar();
        init(rootView);

        Fregment_Homepage.Trip_managment_state.meth("name");

        // Replaces this thread's StrictMode policy with one that permits everything, so disk or
        // network work on the main thread draws no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Both inner branches do the same thing: clear the children of the no-internet layout and
        // request page 1. When there is no connection at creation time, nothing is requested and
        // the no-internet layout is not made visible here.
        if (isConnectingToInternet()) {
            if (arraylist.isEmpty()) {
                Rl_No_Internet.removeAllViews();
                async_Discover = new Async_Discover(1);
                async_Discover.execute();
            } else {
                Rl_No_Internet.removeAllViews();
                async_Discover = new Async_Discover(1);
                async_Discover.execute();
            }

        }

        // The refresh button empties the city list before reloading page 1 so the reload does not
        // append to stale rows; when there is no connection it shows the no-internet layout
        // instead.
        Iv_Refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                if (isConnectingToInternet()) {
                    Listview.setVisibility(View.VISIBLE);
                    Rl_No_Internet.removeAllViews();
                    arraylist.clear();
                    async_Discover = new Async_Discover(1);
                    async_Discover.execute();
                } else {
                    Rl_No_Internet.setVisibility(View.VISIBLE);
                }

            }
        });


        // A tap on a strip item opens the listing screen. It passes the item's rental id, its
        // address under both city keys, empty start and end dates and the calling type
        // "Popular_page", then finishes the host activity so the new screen replaces it.
        // Exceptions raised while building or starting the intent are swallowed by the empty
        // catch.
        h_listview1_popular.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {


                if (arraylist_prod != null && !arraylist_prod.isEmpty() && position >= 0) {
                    if (isConnectingToInternet()) {
                        System.out.println("===getReltalId===" + arraylist_prod.get(position).getReltalId().toString());
                        System.out.println("===getRental_home_type===" + arraylist_prod.get(position).getAddress().toString());
                        try {
                            Intent int_sub_dis = new Intent(getActivity(), Discover_Sub_detail_new.class);
                            int_sub_dis.putExtra("Key_Id_Dis", arraylist_prod.get(position).getReltalId().toString());
                            int_sub_dis.putExtra("Key_City_Id", arraylist_prod.get(position).getAddress().toString());
                            int_sub_dis.putExtra("Key_City_Name_Dis", arraylist_prod.get(position).getAddress().toString());
                            int_sub_dis.putExtra("Start_date", "");
                            int_sub_dis.putExtra("End_date", "");
                            int_sub_dis.putExtra("Key_Calling_Type", "Popular_page");
                            startActivity(int_sub_dis);
                            getActivity().finish();
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                        } catch (Exception e) {
                        }
                    } else {
                        Alert("Internet not Available", "Please check yout intenert connection.");

                    }


                }

            }
        }));

        Listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // Header views take the first adapter positions, so subtracting their count maps a
                // tap to an index in arraylist. For example, with one header, a tap at position 3
                // picks arraylist.get(2). The footer's position equals arraylist.size() after the
                // subtraction and is ignored by the range check.
                int i = position - (Listview.getHeaderViewsCount());
                if (arraylist != null && !arraylist.isEmpty() && i >= 0 && i < arraylist.size()) {
                    adapter.getItem(i);
                    if (isConnectingToInternet()) {
                        // Opens the city detail screen with the city's id and name and the
                        // enter/exit animation pair.
                        final String Id = arraylist.get(i).getId();
                        final String name = arraylist.get(i).getCity_name();
                        Intent int_details = new Intent(context, Discover_Details.class);
                        int_details.putExtra("Key_Id", Id);
                        int_details.putExtra("Key_City_Name", name);
                        startActivity(int_details);
                        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                    } else {
                        Alert("Internet not Available", "Please check yout intenert connection.");

                    }
                }
            }
        });

        // This anonymous listener, not the fragment's own onScroll, is what drives paging. It
        // fires on every scroll callback, so the guards below keep one end-of-list position from
        // starting several requests.
        Listview.setOnScrollListener(new AbsListView.OnScrollListener() {


            int mLastFirstVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                if (view.getId() == Listview.getId()) {
                    final int currentFirstVisibleItem = Listview.getFirstVisiblePosition();

                    if (currentFirstVisibleItem > mLastFirstVisibleItem) {

                    } else if (currentFirstVisibleItem < mLastFirstVisibleItem) {

                    }

                    mLastFirstVisibleItem = currentFirstVisibleItem;
                }


                // load the next page once the list is scrolled to its end
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (!flag_loading) {
                        if (isConnectingToInternet()) {


                            // This is set before the task starts so that later onScroll calls at
                            // the same end do not start more requests. It is cleared in
                            // Async_Discover.onPreExecute, that is, by a full reload, and after a
                            // load-more page that brought cities.
                            flag_loading = true;


                            Log.e("test--->", "test");

                            // Requests the page held in the static counter. For example, after
                            // page 1 loads, i is 2; once page 2 returns cities it becomes 3, so
                            // the next end-of-list scroll asks for page 3.
                            load_more_async_Discover = new Async_Discover_LoadMore(i);
                            load_more_async_Discover.execute();


                        } else {
                            // When offline at the list end, this hides the footer spinner and
                            // shows a long snackbar in a font loaded from the assets. flag_loading
                            // is left false here, so the next scroll callback at the end checks
                            // the connection again and can show another snackbar.
                            bar_footer.setVisibility(View.GONE);
                            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
                            Snackbar.with(getActivity().getApplicationContext())
                                    .text(getResources().getString(R.string.currently_offline))
                                    .color(getResources().getColor(R.color.app_color))
                                    .textColor(getResources().getColor(R.color.white))
                                    .textTypeface(tf)
                                    .swipeToDismiss(true)
                                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                                    .show(getActivity());
                        }


                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Looks up the views, hides the popular strip and both no-property layouts until a response
     * decides what to show, and attaches the loading footer to the city list.
     */
    private void init(View rootView) {

        // Keeps the soft keyboard hidden when this screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setHasOptionsMenu(true);
        setMenuVisibility(true);
        scrollview = (ScrollView) rootView.findViewById(R.id.scrollview);
        h_listview1_popular = (RecyclerView) rootView.findViewById(R.id.h_listview1_popular);

        Listview = (ExpandableHeightListView) rootView.findViewById(R.id.listView_discover);

        bar = (ProgressWheel) rootView.findViewById(R.id.loading_image_activetab_progress);
        Rl_No_Internet = (RelativeLayout) rootView.findViewById(R.id.relativelayout_discover_nointernet);

        popular_layout = (RelativeLayout) rootView.findViewById(R.id.rel_popular);
        popular_layout.setVisibility(View.GONE);

        Iv_Refresh = (ImageView) rootView.findViewById(R.id.imageView1_discover_connection_refresh);
        Rl_No_property = (RelativeLayout) rootView.findViewById(R.id.relative_layout_no_property);
        relative_layout_no_property1 = (RelativeLayout) rootView.findViewById(R.id.relative_layout_no_property1);

        relative_layout_no_property1.setVisibility(View.GONE);
        Rl_No_property.setVisibility(View.GONE);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the list attaches it as a footer; this is why the
        // class suppresses the InflateParams lint warning.
        footerView = mInflater.inflate(R.layout.layout_loading_footer, null);
        bar_footer = (ProgressBar) footerView.findViewById(R.id.loading_image_activetab_progress_footer);
        Listview.addFooterView(footerView);
        bar.setVisibility(View.GONE);


    }

    /**
     * Replaces the action bar's content with a custom layout. Tapping the title calls a static
     * method on Fregment_Homepage. The search icon and the layout around it both swap this
     * fragment for Search_new_fragment in content_frame with a fade, without adding the
     * transaction to the back stack.
     */
    @SuppressLint("InflateParams")
    private void Custom_ActionBar() {
        actionBar.show();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        View mCustomView = LayoutInflater.from(context).inflate(
                R.layout.custom_actionbar_discover, null);

        TextView textView = (TextView) mCustomView.findViewById(R.id.textView1_custom_action_bar);
        textView.setText(getString(R.string.Discover));

        ImageView Iv_Find = (ImageView) mCustomView.findViewById(R.id.imageView1_discover_find);
        RelativeLayout Rl_Find = (RelativeLayout) mCustomView.findViewById(R.id.relativeLayout1_custom_action_bar_find);


        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                Fregment_Homepage.Change.Method();

            }

        });

        Iv_Find.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Fragment fragment = new Search_new_fragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_1, R.anim.fade_out_1);
                fragmentTransaction.replace(R.id.content_frame, fragment);
                fragmentTransaction.commit();
                // Pops the back stack of the framework fragment manager, which is a different
                // manager from the support one that ran the transaction above.
                getActivity().getFragmentManager().popBackStack();

            }
        });


        Rl_Find.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Fragment fragment = new Search_new_fragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_1, R.anim.fade_out_1);
                fragmentTransaction.replace(R.id.content_frame, fragment);
                fragmentTransaction.commit();
                getActivity().getFragmentManager().popBackStack();

            }
        });

        // Installs the custom view last, after all of its click listeners are set, and then
        // adjusts the home, icon and title options around it.
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setIcon(android.R.color.transparent);
        actionBar.setDisplayShowTitleEnabled(true);

    }

    /**
     * Aborts the HTTP request of each task whose request field has been set, shuts down that
     * client's connection manager and cancels the task. Any exception during this teardown is
     * swallowed, so super.onDestroyView still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            if (httppost_discover != null) {
                httppost_discover.abort();
                httpclient_discover.getConnectionManager().shutdown();
                // A task cancelled before it finishes gets onCancelled instead of onPostExecute,
                // so it does not touch the views of the layout being destroyed.
                async_Discover.cancel(true);
            }

            if (httppost != null) {
                httppost.abort();
                httpclient.getConnectionManager().shutdown();
                load_more_async_Discover.cancel(true);
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    /**
     * Reloads from the page number given to the constructor (1 at every call site shown).
     * onPreExecute resets the paging state, doInBackground fetches and parses off the UI thread,
     * and onPostExecute merges the results and sets visibility.
     */
    class Async_Discover extends AsyncTask<Void, Void, Boolean> {

        /**
         * status is the value doInBackground returns. It becomes true once the cities array has
         * been parsed, and stays false on a non-200 response or on any exception thrown before
         * that point.
         */
        boolean status = false, status_empty = false;
        String url = "https://api.example/json/discover?page_Id=";
        int status1, count;
        /**
         * Cities are collected here on the worker thread and added to the shared arraylist only in
         * onPostExecute, so the list the adapter reads is changed on the UI thread.
         */
        ArrayList<Discover_Bean> new_cities = new ArrayList<Discover_Bean>();
        /**
         * Stays null unless parsing reached the featuredProducts array; onPostExecute uses that to
         * decide whether to replace arraylist_prod.
         */
        ArrayList<Discover_Detail_Bean> new_prod;

        public Async_Discover(int i) {
            count = i;
        }

        @Override
        protected void onPreExecute() {

            // Shows the loader and resets paging: the list is emptied, load-more is re-enabled,
            // and the next page is set to 2 because this task loads page 1.
            custom_common_loader.show();
            arraylist.clear();

            flag_loading = false;
            Fregment_Discover.i = 2;

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The query is the base URL, then the page number, then "&code=" followed by the
                // stored currency value exactly as read from preferences.
                String url_value = url + count + "&code=" + currency_symbol;
                Log.e("Discover_Url--410 goms------->", "" + url_value);
                httppost_discover = new HttpGet(url_value);
                httpclient_discover = new DefaultHttpClient();
                response_discover = httpclient_discover.execute(httppost_discover);
                status1 = response_discover.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response_discover.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("Json_Array_Discover-------->", "" + data);
                    JSONObject jsono = new JSONObject(data);
                    // pageId is read and logged but not used further. getString throws when the
                    // key is missing, which lands in the catch while status is still false.
                    String pagecount = jsono.getString("pageId");
                    JSONArray jarray = jsono.getJSONArray("featuredCities");

                    Log.e("Json_PageCount_Discover-------->", "" + pagecount);
                    Log.e("Json_Array_Discover-------->", "" + jarray);
                    // Saves the whole response before the arrays are read, so even a response that
                    // later fails to parse is written. savedToExternal stores it Base64-encoded in
                    // a file named "discover".
                    savedToExternal(jsono.toString(), "discover");
                    // An empty featuredCities array still counts as success; the empty state is
                    // handled in onPostExecute.
                    if (jarray.length() > 0) {


                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject object = jarray.getJSONObject(i);

                            Discover_Bean discover_Bean = new Discover_Bean();

                            discover_Bean.setId(object.getString("city_id"));
                            discover_Bean.setCity_name(object.getString("city_name"));
                            discover_Bean.setCity_image(object.getString("city_image"));
                            new_cities.add(discover_Bean);
                        }
                        status = true;
                        status_empty = true;

                    } else {
                        status = true;
                        status_empty = false;
                    }

                    // featuredProducts and enable_popular are read after status has already been
                    // set to true. If either key is missing, the task still returns true, with
                    // new_prod left null and popular keeping its earlier value.
                    JSONArray jarray_pop = jsono.getJSONArray("featuredProducts");
                    popular = jsono.getString("enable_popular");

                    new_prod = new ArrayList<Discover_Detail_Bean>();
                    if (jarray_pop.length() == 0) {

                        status = true;
                        status_empty = false;

                    } else {
                        if (jarray_pop.length() > 0) {
                            for (int i = 0; i < jarray_pop.length(); i++) {
                                JSONObject object = jarray_pop.getJSONObject(i);

                                Discover_Detail_Bean discover_Bean = new Discover_Detail_Bean();

                                discover_Bean.setReltalId(object.getString("rental_id"));
                                discover_Bean.setRental_Price(object.getString("rental_price"));
                                discover_Bean.setRental_Title(object.getString("rental_title"));
                                // The address value is stored both as the home type and as the
                                // address.
                                discover_Bean.setRental_home_type(object.getString("address"));
                                discover_Bean.setRental_review_no(object.getString("no_of_reviews"));
                                discover_Bean.setReview_rating(object.getString("review_rating"));
                                discover_Bean.setRental_Image(object.getString("cover_image"));
                                discover_Bean.setCurrency_Sym(object.getString("currency_symbol"));
                                discover_Bean.setRental_Fave(object.getString("fav"));
                                discover_Bean.setAddress(object.getString("address"));
                                discover_Bean.setInstant_book(object.getString("instantbook"));
                                new_prod.add(discover_Bean);
                            }
                            status = true;
                            status_empty = true;
                        } else {
                            status = true;
                            status_empty = false;
                        }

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
            // New cities are appended before result is checked. Products replace the strip's data
            // only when the products array was reached.
            arraylist.addAll(new_cities);
            if (new_prod != null) {
                arraylist_prod.clear();
                arraylist_prod.addAll(new_prod);
            }
            // result is the value of status returned by doInBackground. False leads to the
            // server-error branch at the end, and true leads to the layout decisions below.
            if (result) {
                custom_common_loader.dismiss();

                if (status) {
                    System.out.println("====popular======" + popular);
                    System.out.println("====arraylist======" + arraylist.size());
                    // There are three cases. No cities and popular not "No" shows the second
                    // no-property banner, with the strip when popular is "Yes" and there are
                    // products. No cities and popular "No" shows both no-property layouts.
                    // Otherwise the city list is shown and the strip follows popular. For example,
                    // 0 cities, popular "Yes" and 4 products leaves popular_layout and
                    // relative_layout_no_property1 visible with 4 strip items. A value such as
                    // "Maybe" hides both.
                    if (arraylist.size() == 0 && !popular.equals("No")) {
                        popular_layout.setVisibility(View.VISIBLE);
                        System.out.println("====popular======" + popular);
                        System.out.println("====arraylist======" + arraylist.size());

                        relative_layout_no_property1.setVisibility(View.VISIBLE);
                        if (popular.equalsIgnoreCase("Yes")) {


                            popular_layout.setVisibility(View.VISIBLE);
                            if (arraylist_prod.size() != 0) {
                                // The strip scrolls horizontally and is not reversed; a new layout
                                // manager is created for each adapter that is set.
                                @SuppressWarnings("deprecation")
                                LinearLayoutManager horizontalLayoutManagaer
                                        = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                                h_listview1_popular.setHasFixedSize(true);
                                System.out.println("===h_listview1_popular========" + arraylist.size());

                                popular_cities = new Popular_list_adapter(context, arraylist_prod);
                                h_listview1_popular.setAdapter(popular_cities);
                                h_listview1_popular.setLayoutManager(horizontalLayoutManagaer);
                            } else {
                                popular_layout.setVisibility(View.GONE);
                                relative_layout_no_property1.setVisibility(View.GONE);

                            }


                        } else {
                            relative_layout_no_property1.setVisibility(View.GONE);
                            popular_layout.setVisibility(View.GONE);
                        }
                    } else if (arraylist.size() == 0 && popular.equals("No")) {
                        System.out.println("====popular======" + popular);
                        System.out.println("====arraylist======" + arraylist.size());

                        Rl_No_property.setVisibility(View.VISIBLE);
                        relative_layout_no_property1.setVisibility(View.VISIBLE);
                    } else {
                        relative_layout_no_property1.setVisibility(View.GONE);
                        popular_layout.setVisibility(View.VISIBLE);
                        Rl_No_property.setVisibility(View.GONE);
                        // Saved with commit, which writes the value synchronously on the UI
                        // thread.
                        editor.putString("discover", "discover_list");
                        editor.commit();
                        try {
                            if (arraylist.size() > 0) {
                                // A new adapter is built over arraylist itself, so later additions
                                // to the list belong to the same list object this adapter reads.
                                adapter = new Discover_Adapter(context, arraylist, "Internet_Available");
                                Listview.setAdapter(adapter);
                                Listview.setExpanded(true);
                                int count = Listview.getAdapter().getCount();

                                Log.e("count--->", "" + count);
                            } else {
                                Listview.setVisibility(View.GONE);

                            }

                        } catch (Exception e) {

                        }

                        // The strip is shown next to the city list when popular is "Yes" (ignoring
                        // case) and there are products; otherwise it is hidden.
                        if (popular.equalsIgnoreCase("Yes")) {


                            popular_layout.setVisibility(View.VISIBLE);
                            relative_layout_no_property1.setVisibility(View.GONE);
                            if (arraylist_prod.size() != 0) {
                                @SuppressWarnings("deprecation")
                                LinearLayoutManager horizontalLayoutManagaer
                                        = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                                h_listview1_popular.setHasFixedSize(true);
                                System.out.println("===h_listview1_popular========" + arraylist.size());

                                popular_cities = new Popular_list_adapter(context, arraylist_prod);
                                h_listview1_popular.setAdapter(popular_cities);
                                h_listview1_popular.setLayoutManager(horizontalLayoutManagaer);

                            } else {
                                popular_layout.setVisibility(View.GONE);
                                relative_layout_no_property1.setVisibility(View.GONE);

                            }


                        } else {
                            relative_layout_no_property1.setVisibility(View.GONE);
                            popular_layout.setVisibility(View.GONE);
                        }
                    }

                    // Returns the scroll view to the top after a reload, so a refresh does not
                    // leave the user part way down the old content.
                    scrollMyListViewTop();

                } else {
                    custom_common_loader.dismiss();
                    Rl_No_property.setVisibility(View.VISIBLE);
                    relative_layout_no_property1.setVisibility(View.GONE);


                }

            } else {
                custom_common_loader.dismiss();
                // Any failed request ends here with the loader dismissed and a Site_not_avaliable
                // built with a server-error title and message.
                new Site_not_avaliable(context, "Server Error",
                        "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");


            }
            super.onPostExecute(result);
        }

    }

    /**
     * Posting the scroll defers it to a later turn of the UI message queue, after the current
     * callback returns. It scrolls to the y offset equal to the scroll view's own top within its
     * parent.
     */
    public void scrollMyListViewTop() {
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                // scroll to top
                scrollview.scrollTo(0, scrollview.getTop());
            }
        });
    }

    /**
     * Returns true when there is an active network that reports itself both available and
     * connected. A missing network or any exception gives false, so the boxed result is never
     * null.
     */
    public Boolean isConnectingToInternet() {
        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                if (info.isAvailable() && info.isConnected()) {
                    isConnected = true;
                } else {
                    isConnected = false;
                }
            } else {
                isConnected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("isConnected: ", "" + isConnected);
        }
        return isConnected;
    }

    @Override
    public void onScrollChanged() {


    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


    }

    /**
     * Writes data to fileName inside getAppRootDir(), replacing any existing file. The string's
     * bytes, in the platform default charset, are Base64-encoded, and the resulting text is
     * written through a UTF-8 writer. Failures are printed and otherwise ignored.
     */
    private void savedToExternal(String data, String fileName) {
        FileOutputStream fOut = null;
        OutputStreamWriter osw = null;
        try {
            File root = new File(getAppRootDir(), fileName);
            fOut = new FileOutputStream(root);
            osw = new OutputStreamWriter(fOut, "UTF-8");
            // Base64.DEFAULT inserts a line break every 76 output characters, so the file has many
            // lines; loadFromExternal reads it line by line.
            osw.write(Base64.encodeToString(data.getBytes(), Base64.DEFAULT));
            osw.flush();
            Log.e("DB_Root_Path------>", "" + root.getAbsolutePath());
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                }
            }
            if (osw != null) {
                try {
                    osw.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Picks the app-specific external files directory when external storage is mounted writable,
     * and otherwise the private internal directory named appRootDir, creating it if it is missing.
     * Every call also checks the directory's size and may empty it, so a file saved earlier can be
     * gone by the next save or load.
     */
    public File getAppRootDir() {
        boolean externalStorageAvailable;
        boolean externalStorageWriteable;
        String state = Environment.getExternalStorageState();

        // A read-only mount counts as available but not writable, so it also falls through to the
        // internal directory.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            externalStorageAvailable = externalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            externalStorageAvailable = true;
            externalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            //  to know is we can neither read nor write
            externalStorageAvailable = externalStorageWriteable = false;
        }
        File appRootDir;
        if (externalStorageAvailable && externalStorageWriteable) {
            appRootDir = context.getExternalFilesDir(null);
        } else {
            appRootDir = context.getDir("appRootDir", Context.MODE_PRIVATE);
        }
        if (!appRootDir.exists())
            appRootDir.mkdir();
        Log.e("DB_Path_Storage_Path------>", "" + appRootDir.getAbsolutePath());
        // Adds up the sizes of the directory's direct entries; nested directories are not walked,
        // and a directory entry adds its own reported length.
        long dirSize = 0;
        File[] dirFiles = appRootDir.listFiles();
        if (dirFiles != null) {
            for (File f : dirFiles) {
                dirSize += f.length();
            }
        }
        // Integer division truncates to whole MiB, so cleanup starts at 4 MiB. For example,
        // 4,194,304 bytes gives 4, which is more than 3, so the files are deleted; 4,194,303 bytes
        // gives 3, and they are kept.
        if ((dirSize / 1024 / 1024) > 3) {
            Log.e("DB_Path_Deleted------>", "Deleted");
            if (appRootDir.isDirectory()) {
                String[] children = appRootDir.list();
                for (int i = 0; i < children.length; i++) {
                    // Deletes each direct child. File.delete does not remove a directory that
                    // still has contents.
                    new File(appRootDir, children[i]).delete();
                }
            }
        }
        return appRootDir;
    }

    /**
     * Returns null when the file does not exist. Otherwise it reads the file line by line, joins
     * the lines with "\n" and returns the Base64-decoded bytes as a string in the default charset.
     * Read errors are swallowed by the empty catch.
     */
    private String loadFromExternal(String fileName) {
        String res = null;
        File file = new File(getAppRootDir(), fileName);
        if (!file.exists()) {
            Log.e("", "file " + file.getAbsolutePath() + " not found");
            return null;
        }
        FileInputStream fis = null;
        BufferedReader inputReader = null;
        try {
            fis = new FileInputStream(file);

            inputReader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));

            String inputString;
            StringBuilder strBuffer = new StringBuilder();
            while ((inputString = inputReader.readLine()) != null) {
                strBuffer.append(inputString).append("\n");
            }

            res = strBuffer.toString();
        } catch (Throwable t) {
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
        return new String(Base64.decode(res, Base64.DEFAULT));
    }

    /**
     * Loads the next page without clearing the city list or resetting paging. It appends new
     * cities, replaces the strip's products, and advances the static page counter only when the
     * page brought cities.
     */
    class Async_Discover_LoadMore extends AsyncTask<Void, Void, Boolean> {

        boolean status = false, status_empty = false;
        String url = "https://api.example/json/discover?page_Id=";
        int status1, count;
        ArrayList<Discover_Bean> new_cities = new ArrayList<Discover_Bean>();
        ArrayList<Discover_Detail_Bean> new_prod;

        public Async_Discover_LoadMore(int i) {
            // The constructor runs on the UI thread inside the scroll listener, so the footer
            // spinner can be hidden here before the task starts.
            bar_footer.setVisibility(View.GONE);
            count = i;
        }

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                String url_value = url + count + "&code=" + currency_symbol;
                Log.e("Discover_Url--410 goms------->", "" + url_value);
                httppost = new HttpGet(url_value);
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httppost);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    // Parses only the text from the first "{" to the last "}", which drops
                    // anything before or after the JSON object. With no "{" at all, indexOf gives
                    // -1, substring throws, and the catch leaves the result false.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    String pagecount = jsono.getString("pageId");
                    JSONArray jarray = jsono.getJSONArray("featuredCities");

                    Log.e("Json_PageCount_Discover-------->", "" + pagecount);
                    Log.e("Json_Array_Discover-------->", "" + jarray);
                    if (jarray.length() > 0) {


                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject object = jarray.getJSONObject(i);

                            Discover_Bean discover_Bean = new Discover_Bean();

                            discover_Bean.setId(object.getString("city_id"));
                            discover_Bean.setCity_name(object.getString("city_name"));
                            discover_Bean.setCity_image(object.getString("city_image"));
                            new_cities.add(discover_Bean);
                        }
                        status = true;
                        status_empty = true;
                    } else {
                        status = true;
                        status_empty = false;
                    }

                    // The product list is created before featuredProducts is read. A missing key
                    // therefore leaves it empty but non-null, and onPostExecute then clears the
                    // strip's items.
                    new_prod = new ArrayList<Discover_Detail_Bean>();

                    JSONArray jarray_pop = jsono.getJSONArray("featuredProducts");
                    popular = jsono.getString("enable_popular");


                    if (jarray_pop.length() > 0) {
                        for (int i = 0; i < jarray_pop.length(); i++) {
                            JSONObject object = jarray_pop.getJSONObject(i);

                            Discover_Detail_Bean discover_Bean = new Discover_Detail_Bean();

                            discover_Bean.setReltalId(object.getString("rental_id"));
                            // Items parsed here carry fewer fields than in Async_Discover: there
                            // is no home type or instant-book value. The image comes from
                            // "rental_image" rather than "cover_image".
                            discover_Bean.setRental_Image(object.getString("rental_image"));
                            discover_Bean.setReview_rating(object.getString("review_rating"));
                            discover_Bean.setRental_Price(object.getString("rental_price"));
                            discover_Bean.setRental_Title(object.getString("rental_title"));
                            discover_Bean.setAddress(object.getString("address"));
                            discover_Bean.setRental_review_no(object.getString("no_of_reviews"));
                            discover_Bean.setCurrency_Sym(object.getString("currency_symbol"));
                            discover_Bean.setRental_Fave(object.getString("fav"));
                            new_prod.add(discover_Bean);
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
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On a false result nothing from the response is merged, and the server-error branch
            // at the end runs.
            if (result) {
                arraylist.addAll(new_cities);
                if (new_prod != null) {
                    arraylist_prod.clear();
                    arraylist_prod.addAll(new_prod);
                    // The existing strip adapter is notified because it reads arraylist_prod,
                    // which was just replaced in place.
                    if (popular_cities != null) {
                        popular_cities.notifyDataSetChanged();
                    }
                }
                // Paging advances only when cities arrived. For example, with i at 2, a page with
                // 10 cities moves i to 3 and clears flag_loading. An empty page leaves i at 2 and
                // flag_loading true, so no further load-more starts until Async_Discover resets
                // both.
                if (!new_cities.isEmpty()) {
                    Fregment_Discover.i++;
                    flag_loading = false;
                }
                custom_common_loader.dismiss();
                System.out.println("===status=====" + status);
                if (status) {
                    System.out.println("====popular======" + popular);
                    System.out.println("====arraylist======" + arraylist.size());
                    // Follows the same three cases as the first load, with small differences. When
                    // popular is "Yes" and there are no cities, the second no-property banner is
                    // hidden. The "No" case shows only Rl_No_property. The strip is hidden
                    // whenever popular is not "Yes".
                    if (arraylist.size() == 0 && !popular.equals("No")) {
                        popular_layout.setVisibility(View.VISIBLE);
                        System.out.println("====popular======" + popular);
                        System.out.println("====arraylist======" + arraylist.size());

                        relative_layout_no_property1.setVisibility(View.VISIBLE);
                        if (popular.equalsIgnoreCase("Yes")) {


                            popular_layout.setVisibility(View.VISIBLE);
                            relative_layout_no_property1.setVisibility(View.GONE);
                            if (arraylist_prod.size() != 0) {
                                @SuppressWarnings("deprecation")
                                LinearLayoutManager horizontalLayoutManagaer
                                        = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                                h_listview1_popular.setHasFixedSize(true);
                                System.out.println("===h_listview1_popular========" + arraylist.size());

                                popular_cities = new Popular_list_adapter(context, arraylist_prod);
                                popular_cities.notifyDataSetChanged();
                                h_listview1_popular.setAdapter(popular_cities);
                                h_listview1_popular.setLayoutManager(horizontalLayoutManagaer);
                            } else {
                                popular_layout.setVisibility(View.GONE);
                                relative_layout_no_property1.setVisibility(View.GONE);

                            }


                        } else {
                            relative_layout_no_property1.setVisibility(View.GONE);
                            popular_layout.setVisibility(View.GONE);
                        }
                    } else if (arraylist.size() == 0 && popular.equals("No")) {
                        System.out.println("====popular======" + popular);
                        System.out.println("====arraylist======" + arraylist.size());

                        Rl_No_property.setVisibility(View.VISIBLE);
                        relative_layout_no_property1.setVisibility(View.GONE);
                    } else {
                        relative_layout_no_property1.setVisibility(View.GONE);
                        Rl_No_property.setVisibility(View.GONE);
                        editor.putString("discover", "discover_list");
                        editor.commit();
                        try {
                            // Builds a new adapter over the grown list and sets it on the list
                            // view again, so the list shows every page loaded so far.
                            if (arraylist.size() > 0) {
                                adapter = new Discover_Adapter(context, arraylist, "Internet_Available");
                                Listview.setAdapter(adapter);
                                Listview.setExpanded(true);
                                int count = Listview.getAdapter().getCount();
                                Log.e("count--->", "" + count);
                            } else {
                                Listview.setVisibility(View.GONE);

                            }

                        } catch (Exception e) {

                        }

                        if (popular.equalsIgnoreCase("Yes")) {


                            relative_layout_no_property1.setVisibility(View.GONE);
                            popular_layout.setVisibility(View.VISIBLE);
                            if (arraylist_prod.size() != 0) {
                                @SuppressWarnings("deprecation")
                                LinearLayoutManager horizontalLayoutManagaer
                                        = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                                h_listview1_popular.setHasFixedSize(true);
                                System.out.println("===h_listview1_popular========" + arraylist.size());

                                popular_cities = new Popular_list_adapter(context, arraylist_prod);
                                h_listview1_popular.setAdapter(popular_cities);
                                h_listview1_popular.setLayoutManager(horizontalLayoutManagaer);

                            } else {
                                popular_layout.setVisibility(View.GONE);

                            }


                        } else {
                            popular_layout.setVisibility(View.GONE);
                        }
                    }


                } else {
                    relative_layout_no_property1.setVisibility(View.GONE);


                    Rl_No_property.setVisibility(View.VISIBLE);


                }

            } else {
                custom_common_loader.dismiss();
                new Site_not_avaliable(context, "Server Error",
                        "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");


            }
            super.onPostExecute(result);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Shows a PkDialog with the given title and message and an OK button that dismisses it. Any
     * exception, for example from getResources after the fragment has been detached, is swallowed,
     * so no dialog appears.
     */
    public void Alert(String title, String alert) {
        try {
            final PkDialog mDialog = new PkDialog(context);
            mDialog.setDialogTitle(title);
            mDialog.setDialogMessage(alert);
            mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        } catch (Exception e) {
        }
    }

    AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int pos, long id) {

        }
    };

}
