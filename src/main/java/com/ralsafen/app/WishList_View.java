/*
 * Shows the entries of one wishlist, chosen by the "list_id" intent extra, in a ListView. onCreate
 * builds a custom action bar and reads the user's email and currency from the "Renters"
 * preferences. When online it fetches the list with Async_WishList; when offline it reads a cached
 * copy with Async_WishList_DB. Each online load writes that cache through savedToExternal as
 * Base64 text named "wishlist1" plus the list id, and loadFromExternal reads it back from the same
 * getAppRootDir directory. The views, adapter, item list and context are static fields shared with
 * the static task and helper classes, so context must be assigned and init must run before any
 * task starts. Confirming a removal posts to a favourite endpoint through Async_Fave and reloads
 * the list when the server reports success.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.melberel.adapter.Wishlist_Detail_adapter;
import com.beltelin.Discover_Detail_Bean;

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

/**
 * Most fields are static so that Async_WishList and staticclass1, which have no activity instance,
 * can reach the list, views and loader; they keep the values of the most recent onCreate.
 */
public class WishList_View extends ActionBarActivity {
    /**
     * Replaced by a new adapter after each successful load; onCreate calls notifyDataSetChanged on
     * it whenever arraylist still holds items from an earlier load.
     */
    static Wishlist_Detail_adapter adapter;
    static ListView listview;
    static String Email;
    static ProgressWheel bar;
    static HttpClient httpclient;
    static HttpPost httppost;
    static HttpResponse response;
    static Context context;
    /**
     * Backing list handed to every adapter built here; each task clears it in onPreExecute, so at
     * most one load's rows are shown at a time.
     */
    static ArrayList<Discover_Detail_Bean> arraylist = new ArrayList<Discover_Detail_Bean>();
    static Async_WishList async_WishList;
    /**
     * Sent in the POST body and appended to the cache file name, so every wishlist has its own
     * cache file.
     */
    static String list_id;
    static RelativeLayout Rl_No_Wishlist;
    /**
     * Currency code appended to the wishlist URL; init replaces a blank value with "USD".
     */
    static String shared_currencylist_value;
    String Name;
    RelativeLayout Rl_No_Internet;
    /**
     * Per-instance HTTP objects used only by Async_Fave, separate from the static ones that
     * Async_WishList uses.
     */
    HttpClient httpclient_wishlist;
    HttpPost httppost_wishlist;
    HttpResponse response_wishlist;
    String image;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private ActionBar actionBar;
    ColorDrawable colorDrawable = new ColorDrawable();

    private static ImageView LoadingImage;
    private ImageView Iv_Refresh;
    /**
     * Shown in every task's onPreExecute and dismissed in each branch of its onPostExecute.
     */
    static Common_Loader custom_common_loader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fregment_wishlist_tab);
        // Assigned first because Common_Loader, init, getAppRootDir and the static tasks all read
        // this static context.
        context = this;
        actionBar = getSupportActionBar();
        actionBar.show();
        custom_common_loader = new Common_Loader(context);
        Fregment_Homepage.Trip_managment_state.meth("name");

        Custom_ActionBar();
        init();
        // When online, a list still filled from an earlier visit is cleared and redrawn empty
        // before reloading, so old rows do not stay on screen during the fetch.
        if (isConnectingToInternet()) {
            if (arraylist.isEmpty()) {
                Rl_No_Internet.removeAllViews();
                async_WishList = new Async_WishList();
                async_WishList.execute();
            } else {
                Rl_No_Internet.removeAllViews();
                arraylist.clear();
                adapter.notifyDataSetChanged();
                async_WishList = new Async_WishList();
                async_WishList.execute();
            }
        } else {
            // The no-internet layout starts hidden offline; Async_WishList_DB shows it again if
            // the cache is missing or holds no items.
            Rl_No_Internet.setVisibility(View.GONE);
            Async_WishList_DB async_WishList_DB = new Async_WishList_DB();
            async_WishList_DB.execute();
        }

        // Retry button: when online it hides both empty-state layouts, shows the list again and
        // reloads; when offline it only reveals the no-internet layout.
        Iv_Refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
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
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
                // Header rows count in the ListView position but not in arraylist, so they are
                // subtracted; with one header, a tap on position 3 reads arraylist index 2.
                position = position - listview.getHeaderViewsCount();
                adapter.getItem(position);
                if (arraylist != null && !arraylist.isEmpty()) {
                    Log.e("value------>", "activity_calling");
                    // Only the product id is passed on; getWishlist_id holds the
                    // "city,state,country" text set by the loaders and is only logged.
                    String Id = arraylist.get(position).getReltalId();
                    String wishlist_id = arraylist.get(position).getWishlist_id();
                    Log.e("wishlist_id----->", "" + wishlist_id);
                    Intent int_sub_dis = new Intent(WishList_View.this, Discover_Sub_detail_new.class);
                    int_sub_dis.putExtra("Key_Id_Dis", Id);
                    // City id and name go out empty and the calling type is "popular" when the
                    // detail screen is opened from a wishlist.
                    int_sub_dis.putExtra("Key_City_Id", "");
                    int_sub_dis.putExtra("Key_City_Name_Dis", "");
                    int_sub_dis.putExtra("Key_Calling_Type", "popular");
                    startActivity(int_sub_dis);
                }
            }
        });

    }

    /**
     * Replaces the action bar title with a custom view; the back arrow, the title text and the
     * surrounding layout each close the screen with the same left-to-right transition.
     */
    private void Custom_ActionBar() {
        actionBar = getSupportActionBar();
        actionBar.show();
        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        //ActionBar Properties
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        //Inflating the custom ActionBarLayout as a view
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_sub_details_1, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
        mTitleTextView.setText(getString(R.string.WishList_Detail));
        ImageView imageButton_share = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
        ImageView imageButton_mark = (ImageView) mCustomView.findViewById(R.id.mark);
        // The shared layout's share and mark icons are hidden because this screen uses neither.
        imageButton_share.setVisibility(View.GONE);
        imageButton_mark.setVisibility(View.GONE);
        RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
        //Back Button
        ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
        mTitleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
            }
        });

        // Tints the support library's back arrow blue with SRC_ATOP, so the arrow's shape is kept
        // and only its color changes.
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    /**
     * Binds the views, hides the loading indicators and the empty-wishlist layout, and loads user
     * data from preferences; it needs context to be set already.
     */
    private void init() {
        listview = (ListView) findViewById(R.id.listView_wishlist_tab);
        bar = (ProgressWheel) findViewById(R.id.loading_image_activetab_progress_wishlist_tab);
        LoadingImage = (ImageView) findViewById(R.id.loading_image_wishlist_tab);
        Rl_No_Internet = (RelativeLayout) findViewById(R.id.relativelayout_wish_nointernet);
        Iv_Refresh = (ImageView) findViewById(R.id.imageView1_wish_connection_refresh);
        Rl_No_Wishlist = (RelativeLayout) findViewById(R.id.relative_layout_wishlist);
        bar.setVisibility(View.GONE);
        LoadingImage.setVisibility(View.GONE);
        Rl_No_Wishlist.setVisibility(View.GONE);
        // The "Renters" preferences are where this screen reads user name, photo, email and
        // currency.
        preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();
        Name = preferences.getString("UserName_f", "");
        image = preferences.getString("Photos", "");
        Email = preferences.getString("UserEmail", "");
        shared_currencylist_value = preferences.getString("currency_valuw", "");
        Log.e("Email-------->", "" + Email);
        // The launching intent must carry extras; if "list_id" is absent the value is null,
        // URLEncoder.encode then throws inside Async_WishList, and that task shows its
        // server-error dialog.
        list_id = getIntent().getExtras().getString("list_id");
        // The value is trimmed before the length check, so a value of only spaces also falls back
        // to "USD".
        if (shared_currencylist_value.trim().length() <= 0) {
            shared_currencylist_value = "USD";
        }
    }

    /**
     * Static helper that shows a one-button dialog on the static context, so it works only after
     * some WishList_View has run onCreate.
     */
    public static void Alert(String title, String alert) {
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
     * Lets other classes reload the list without an activity reference; a new Async_WishList is
     * built each time because an AsyncTask instance can execute only once.
     */
    public static class staticclass1 {
        public void method1() {
            System.out.println("clicked");

            async_WishList = new Async_WishList();
            async_WishList.execute();

        }
    }

    /**
     * Builds a title-less confirmation dialog naming the property; confirming dismisses it and
     * either posts the removal or, when offline, shows a snackbar instead.
     */
    private void custom_dialog_Remove_wishlist(final String pro_id, final String pro_title) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_remove_wishlist);
        TextView Tv_Heading = (TextView) dialog.findViewById(R.id.textView1_remove_wishlist_title);
        TextView Tv_Cancel = (TextView) dialog.findViewById(R.id.textView_howitworrk_signup_cancel_remove_wishlist);
        TextView Tv_Unlist = (TextView) dialog.findViewById(R.id.textView_howitworrk_signin_remove_wishlist);
        Tv_Heading.setText(getString(R.string.remove_property) + " '" + pro_title + "' " + getString(R.string.from_wish));
        Tv_Unlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isConnectingToInternet()) {
                    // A fav_type of 0 and the title "test" are sent; onPostExecute reloads the
                    // list only if the server replies with its removal message.
                    Async_Fave async_Fave = new Async_Fave(pro_id, 0, "test", pro_title);
                    async_Fave.execute();
                } else {
                    // The offline notice uses the Raleway font from assets and can be swiped away.
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.currently_offline))
                            .color(getResources().getColor(R.color.app_color)).textColor(getResources().getColor(R.color.white)).textTypeface(tf).swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show(WishList_View.this);
                }

            }
        });
        Tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns true only when there is an active network that is both available and connected; a
     * null network or any exception gives false.
     */
    public Boolean isConnectingToInternet() {
        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            isConnected = (info != null && info.isAvailable() && info
                    .isConnected()) ? true : false;

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("isConnected: ", isConnected + "");
        }
        return isConnected;
    }

    /**
     * Writes content as Base64 text in UTF-8, replacing any earlier file of the same name; every
     * error is printed and swallowed, so a failed cache write does not affect the online load.
     */
    private static void savedToExternal(String content, String fileName) {
        FileOutputStream fos = null;
        Writer out = null;

        try {
            File file = new File(WishList_View.getAppRootDir(), fileName);
            fos = new FileOutputStream(file);
            out = new OutputStreamWriter(fos, "UTF-8");
            // Base64.DEFAULT wraps its output into lines, which loadFromExternal joins again with
            // "\n" before decoding, since the decoder skips those line breaks.
            out.write(Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
            out.flush();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Picks the app's external files directory when external storage is mounted read-write;
     * read-only or missing storage falls back to a private internal directory. A cache written in
     * one place is therefore not found after the storage state changes.
     */
    public static File getAppRootDir() {
        String extState = Environment.getExternalStorageState();
        boolean extAvailable = false;
        boolean extWriteable = false;
        if (Environment.MEDIA_MOUNTED.equals(extState)) {
            extAvailable = extWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extState)) {
            extAvailable = true;
            extWriteable = false;
        }
        File appRootDir;
        if (extAvailable && extWriteable) {
            appRootDir = context.getExternalFilesDir(null);
        } else {
            appRootDir = context.getDir("appRootDir", Context.MODE_PRIVATE);
        }

        // mkdir makes only the last directory level; both base directories come from the Context
        // calls above.
        if (!appRootDir.exists()) {
            appRootDir.mkdir();
        }

        return appRootDir;
    }

    /**
     * Returns the decoded file text, or null when the file does not exist. If reading fails, null
     * is returned; if only decoding fails, the raw Base64 text is returned and the JSON parse in
     * Async_WishList_DB then throws.
     */
    private String loadFromExternal(String fileName) {
        String res = null;
        File file = new File(WishList_View.getAppRootDir(), fileName);
        if (!file.exists()) {
            Log.e("", "file " + file.getAbsolutePath() + " not found");
        } else {
            Log.e("DB_Path_Storage_Path------>", "" + file.getAbsolutePath());
            FileInputStream fis = null;
            BufferedReader inputReader = null;


            try {

                fis = new FileInputStream(file);
                inputReader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
                StringBuilder strBuilder = new StringBuilder();
                String line = null;
                while ((line = inputReader.readLine()) != null) {
                    // readLine drops line endings, so each one is added back to keep the Base64
                    // lines apart.
                    strBuilder.append(line + "\n");
                }
                res = strBuilder.toString();
                // Decodes with the platform default charset, the same one savedToExternal used
                // with getBytes, so text survives the round trip.
                res = new String(Base64.decode(res, Base64.DEFAULT));
            } catch (Throwable t) {

            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException ex) {
                }
                try {
                    if (inputReader != null) {
                        inputReader.close();
                    }
                } catch (IOException ex) {
                }
            }
        }
        return res;
    }

    /**
     * No menu is inflated; only the up button is handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up opens the homepage with PUSH_NOTIFI set to "Wishlist" and then closes this screen; the
     * method returns false even after handling it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(WishList_View.this, Fregment_Homepage.class);
                intent.putExtra("PUSH_NOTIFI", "Wishlist");
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
        }
        return false;
    }


    /**
     * Posts a favourite change for one property. Its constructor captures the product id, type,
     * title and display title for the request.
     */
    class Async_Fave extends AsyncTask<Void, Void, Boolean> {
        /**
         * status becomes true only after an HTTP 200 reply whose JSON has a "status" field;
         * exceptions and other codes leave it false.
         */
        boolean status = false;
        boolean status_empty = false;
        int position;
        private String response_status_msg = "msg";

        String url = "https://api.example/json/add_to_favourite?";
        String str_rental_Id;
        String pro_title;
        int fav_type;
        String title;

        /**
         * The display title is kept but not sent; only the id, email, type and title go into the
         * request.
         */
        public Async_Fave(String str_rental_Id_1, int fav_type_1, final String title_text, final String str_title) {
            str_rental_Id = str_rental_Id_1;
            fav_type = fav_type_1;
            title = title_text;
            pro_title = str_title;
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
            try {
                Log.e("fave---Url------>", "" + url);
                /************* Url Post Method Starts ******************/
                httpclient_wishlist = new DefaultHttpClient();
                httppost_wishlist = new HttpPost(url);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
                nameValuePairs.add(new BasicNameValuePair("product_Id", URLEncoder.encode(str_rental_Id, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("email_Id", URLEncoder.encode(Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("fave", URLEncoder.encode(String.valueOf(fav_type), "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("title", URLEncoder.encode(title, "UTF-8")));
                httppost_wishlist.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient_wishlist.execute(httppost_wishlist);
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    // Keeps the text from the first "{" to the last "}" so that any text around
                    // the JSON object is dropped; a reply with no brace makes substring throw,
                    // which is caught and leaves status false.
                    String line = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                    JSONObject jsonobj_wishlist = new JSONObject(line);
                    /************** Reading Json Response Starts *****************/
                    response_status_msg = jsonobj_wishlist.getString("status");
                    Log.e("response_status_msg-------->", "" + response_status_msg);
                    // A readable reply counts as delivered here; onPostExecute then decides from
                    // the message text whether the removal worked.
                    status = true;
                    status_empty = true;
                } else {
                    status_empty = false;
                    status = false;
                }
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            } catch (ClientProtocolException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // Only this exact message counts as success and starts a fresh list load; any
                // other message shows the server-error dialog.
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

    /**
     * Static so it can be started from staticclass1; it works only through the static fields that
     * onCreate and init set.
     */
    static class Async_WishList extends AsyncTask<Void, Void, Boolean> {
        boolean status = false;
        boolean status_empty = false;
        String note_id;

        int count;

        int status1;
        /**
         * The URL is built when the task is constructed, so it uses the currency that was set at
         * that time.
         */
        String url = "https://api.example/json/wishlist_detailpage?code=" + shared_currencylist_value;
        /**
         * Rows are first parsed into this private list and added to arraylist only in
         * onPostExecute on the UI thread.
         */
        ArrayList<Discover_Detail_Bean> loaded_list = new ArrayList<Discover_Detail_Bean>();

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            // Clearing and redrawing first keeps the adapter from showing rows that are about to
            // be replaced.
            arraylist.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Log.e("WishList_Url--->", "" + url);
                Log.e("Email_id--->", "" + Email);
                Log.e("list_id--->", "" + list_id);
                httppost = new HttpPost(url);
                httpclient = new DefaultHttpClient();
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
                nameValuePairs.add(new BasicNameValuePair("email_id", URLEncoder.encode(Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("list_id", URLEncoder.encode(list_id, "UTF-8")));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                response = httpclient.execute(httppost);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    String line = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                    JSONObject jsono = new JSONObject(line);
                    JSONArray jarray = jsono.getJSONArray("product_details");
                    Log.d("Json_Array_Wishlist-------->", "" + jarray);
                    // Cache the response for offline use
                    savedToExternal(jsono.toString(), "wishlist1" + list_id);
                    if (jarray.length() > 0) {
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject objJson = jarray.getJSONObject(i);
                            Discover_Detail_Bean objItem = new Discover_Detail_Bean();
                            objItem.setReltalId(objJson.getString("product_id"));
                            objItem.setRental_Title(objJson.getString("product_title"));
                            objItem.setRental_Image(objJson.getString("product_image"));
                            objItem.setRental_UserPhoto(objJson.getString("user_image"));
                            // Price is stored with its symbol already added, e.g. "$" and "120"
                            // give "$120"; the offline path stores the bare price.
                            objItem.setRental_Price((objJson.getString("currency_symbol") + objJson.getString("price")));
                            // This field holds a location string, e.g. "Austin,Texas,USA", built
                            // from city, state and country.
                            objItem.setWishlist_id(objJson.getString("city") + "," + (objJson.getString("state") + "," + (objJson.getString("country"))));
                            objItem.setRental_Fave(objJson.getString("wish_comment"));
                            objItem.setCurrency_Sym(objJson.getString("currency_symbol"));
                            objItem.setNote_id(objJson.getString("note_id"));
                            loaded_list.add(objItem);
                        }
                        status = true;
                        status_empty = true;
                    } else {
                        // An empty product list still counts as success; onPostExecute then shows
                        // the empty-wishlist layout.
                        status = true;
                        status_empty = false;
                    }
                } else {
                    // Non-200 replies and any exception leave status false, so onPostExecute shows
                    // the server-error dialog.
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
            // Added before result is checked, so rows parsed before an exception still reach
            // arraylist.
            arraylist.addAll(loaded_list);
            if (result) {
                if (status_empty) {
                    // A new adapter is made on each load because the previous one may be gone.
                    adapter = new Wishlist_Detail_adapter(context, arraylist, list_id);
                    listview.setAdapter(adapter);
                    int count = listview.getAdapter().getCount();
                    Log.e("count--->", "" + count);
                    custom_common_loader.dismiss();
                } else {
                    adapter = new Wishlist_Detail_adapter(context, arraylist, list_id);
                    listview.setAdapter(adapter);
                    custom_common_loader.dismiss();
                    Rl_No_Wishlist.setVisibility(View.VISIBLE);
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
     * Offline loader; it is an inner class because it calls the instance method loadFromExternal
     * and uses the instance field Rl_No_Internet.
     */
    class Async_WishList_DB extends AsyncTask<Void, Void, Boolean> {
        boolean status = false;
        boolean status_empty = false;
        boolean status_property = false;
        String res = "";

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            arraylist.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Read the cached wishlist saved by the online load
                res = loadFromExternal("wishlist1" + list_id);
                Log.e("DB__Offline_Wishlist-------->", "" + res);
                // A missing or unreadable cache gives null and leads to the no-internet layout,
                // not the error dialog.
                if (res != null && !res.isEmpty()) {
                    JSONObject jsono = new JSONObject(res);
                    JSONArray jarray = jsono.getJSONArray("product_details");
                    Log.d("Json_Array_Wishlist-------->", "" + jarray);
                    // Writes the parsed content back to the same cache file it was just read from.
                    savedToExternal(jsono.toString(), "wishlist1" + list_id);
                    if (jarray.length() > 0) {
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject objJson = jarray.getJSONObject(i);
                            Discover_Detail_Bean objItem = new Discover_Detail_Bean();
                            objItem.setReltalId(objJson.getString("product_id"));
                            objItem.setRental_Title(objJson.getString("product_title"));
                            objItem.setRental_Image(objJson.getString("product_image"));
                            objItem.setRental_UserPhoto(objJson.getString("user_image"));
                            // Unlike the online load, price has no currency symbol added and
                            // note_id is not set.
                            objItem.setRental_Price(objJson.getString("price"));
                            objItem.setWishlist_id(objJson.getString("city") + "," + (objJson.getString("state") + "," + (objJson.getString("country"))));
                            objItem.setRental_Fave(objJson.getString("wish_comment"));
                            objItem.setCurrency_Sym(objJson.getString("currency_symbol"));
                            // Rows go straight into arraylist rather than into a separate list.
                            arraylist.add(objItem);
                        }
                        status = true;
                        status_empty = true;
                        status_property = true;
                    } else {
                        // A cached but empty product list also ends in the no-internet layout,
                        // since status_property stays false.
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
            if (result) {
                if (status_empty) {
                    if (status_property) {
                        adapter = new Wishlist_Detail_adapter(context, arraylist, list_id);
                        listview.setAdapter(adapter);
                        int count = listview.getAdapter().getCount();
                        Log.e("count--->", "" + count);
                        custom_common_loader.dismiss();
                    } else {
                        custom_common_loader.dismiss();
                        listview.setVisibility(View.GONE);
                        Rl_No_Internet.setVisibility(View.VISIBLE);
                    }
                } else {
                    custom_common_loader.dismiss();
                    listview.setVisibility(View.GONE);
                    Rl_No_Internet.setVisibility(View.VISIBLE);
                }
            } else {
                custom_common_loader.dismiss();
                // The loading image is stopped and hidden here as well as the loader, so neither
                // stays on screen after the error.
                LoadingImage.clearAnimation();
                LoadingImage.setVisibility(View.GONE);
                new Site_not_avaliable(context, "Server Error",
                        "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Only the first back press is handled, closing with the slide transition; repeated presses
     * and other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean eventStatus = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
            eventStatus = true;
        }
        return eventStatus;
    }
}
