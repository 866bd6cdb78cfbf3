/*
 * Shows a list of rental listings as RecyclerView cards, each with a photo loaded by Picasso,
 * title, price with its currency symbol, review count, star rating, address, an instant-book badge
 * and a wishlist heart, and lets the user save a listing to one or more wishlists. Tapping a card
 * starts Discover_Sub_detail_new for that listing; tapping the grey heart opens sign-in when no
 * user name is stored, or otherwise opens a dialog. The dialog drives three AsyncTasks over form
 * POSTs. Async_Add1 loads the user's wishlists into the static arraylist1, Async_Add2 creates a
 * named wishlist and reloads that list, and Async_Add3 submits the chosen wishlist ids with notes
 * and turns the heart red on success. The chosen ids arrive through the static
 * WISHUNION_Popular_listing.tv_import_popularlisting, which fills the static arrayList_added_id
 * that the dialog's Add button needs. User identity comes from the "Renters" SharedPreferences.
 */
package com.melberel.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralsafen.airbnbv2.app.widgets.ExpandableHeightListView;
import com.ralsafen.app.Common_Loader;
import com.ralsafen.app.ConnectionDetector;
import com.ralsafen.app.Discover_Sub_detail_new;
import com.ralsafen.app.SignUp_SignIn;
import com.ralsafen.app.R;
import com.ralsafen.app.Site_not_avaliable;
import com.nispok.snackbar.Snackbar;
import com.melberel.imageloader.ImageLoader_1;
import com.melberel.loader.ImageLoader;
import com.beltelin.Discover_Detail_Bean;
import com.beltelin.Wish_lists_bean;
import com.squareup.picasso.Picasso;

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

/**
 * Adapter over the caller's list of Discover_Detail_Bean rows; besides binding rows it owns the
 * wishlist dialog and its network tasks, which share the instance and static fields below.
 */
public class Popular_list_adapter extends RecyclerView.Adapter<Popular_list_adapter.MyViewHolder> {
    /**
     * Wishlist ids picked at the last Add press, joined as "a, b" with the list brackets removed;
     * each new Wish_lists_adapter receives it, and it stays null until Add has been pressed once.
     */
    String str_chk_wish;
    HttpResponse response;
    /**
     * Trimmed notes text read from the dialog when Add is pressed; Async_Add3 gets its own copy
     * through its constructor.
     */
    String str_add_wish;
    public ImageLoader imageLoader_profile;
    /**
     * Listing id and home type of the row last bound, overwritten again by a card tap just before
     * they go into the detail Intent.
     */
    String Id;
    String add;
    /**
     * Listing id of the dialog now open, written by the Async_Add1 constructor; Async_Add2 posts
     * this same id when a folder is created, so creating relies on Async_Add1 having been built
     * first for that dialog, which fave_dialog does.
     */
    String rend_id1;
    /**
     * Read from preferences with a default of 0; in this class the value is only logged.
     */
    int band_width_mode;
    public ImageLoader imageLoader;
    public ImageLoader_1 imageLoader_1;
    /**
     * Handle on the "Renters" preferences, reopened on every heart tap so that a sign-in after the
     * adapter was built is picked up.
     */
    private SharedPreferences preferences;
    /**
     * Adapter of the dialog's wishlist list, replaced with a new instance each time a load or
     * create request succeeds; it is static, so every instance of this class shares it.
     */
    static Wish_lists_adapter adapter1;
    /**
     * Empty-state text of the most recently opened dialog; the async tasks reach the dialog
     * through this field and through list, not through parameters.
     */
    TextView dummy_text;
    /**
     * Trimmed folder name from the dialog; Async_Add2 posts this field when it runs, not the
     * EditText contents.
     */
    String str_create_folder = "";
    private SharedPreferences.Editor editor;
    /**
     * A non-empty user name is taken to mean a signed-in user; the heart tap checks it before
     * opening the dialog.
     */
    String Name;
    String image;
    String Email;
    /**
     * Wishlists of the current user, shared by every instance because it is static; Async_Add1 and
     * Async_Add2 clear and refill it only when the server returns at least one entry, so an empty
     * reply leaves the previous entries in place.
     */
    static ArrayList<Wish_lists_bean> arraylist1 = new ArrayList<Wish_lists_bean>();
    Context ctx;
    ConnectionDetector cd;
    Common_Loader custom_common_loader;
    /**
     * Replaced in the constructor by the caller's list object itself, so rows the caller adds
     * later appear after a notify, and Async_Add3 writes the favourite flag straight into these
     * beans.
     */
    ArrayList<Discover_Detail_Bean> Similar_arrayList = new ArrayList<Discover_Detail_Bean>();
    /**
     * Last non-zero rating string parsed in onBindViewHolder.
     */
    String rating="";
    /**
     * Read and printed only; the price shown comes from each bean's own currency symbol.
     */
    String currency="";
    ImageView img1;
    HttpClient httpclient;
    HttpPost httppost;
ArrayList<Discover_Detail_Bean> arrayList;
    Bitmap bitmap;
    LayoutInflater mInflater;
    int click = 1;

    /**
     * Keeps a reference to the caller's list and reads the user's name, photo, email, bandwidth
     * mode and currency from preferences once; the heart tap reads them again.
     */
    public Popular_list_adapter(Context ctx, ArrayList<Discover_Detail_Bean> arralist_similar_homes) {
        this.ctx = ctx;
        this.Similar_arrayList = arralist_similar_homes;
        cd = new ConnectionDetector(ctx);
        custom_common_loader=new Common_Loader(ctx);
        // MODE_PRIVATE keeps the file readable only by this app; the editor is created but nothing
        // in this class writes through it.
        preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();
        Name = preferences.getString("UserName_f", "");
        image = preferences.getString("Photos", "");
        Email = preferences.getString("UserEmail", "");
        band_width_mode = preferences.getInt("bandwidth", 0);
        currency = preferences.getString("currency_valuw", "");

        Log.e("band_width_mode-in-discover-detail----->", "" + band_width_mode);
        Log.e("Email-------->", "" + Email);
        System.out.println("Email-------->"+Email);
        System.out.println("currency-------->"+currency);
        System.out.println("===Similar_arrayList constructor===="+Similar_arrayList.size());
    }

    /**
     * Caches the views of one testing_layout row so that binding does not look them up on each
     * recycle; of the two heart images exactly one is made visible per bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageViewFeatured;
        public ImageView instant;
        public TextView title;
        public TextView price;
        public TextView reviews;
        public TextView addr;
        public TextView year;
        public TextView address;
        public RatingBar ratingBar;
        public ImageView Iv_Fave;
        public ImageView Iv_Fave_red;

        /**
         * Looks up every child view once for this row; the RatingBar and both heart images are
         * reset on each bind.
         */
        public MyViewHolder(View itemView) {

            super(itemView);

            imageViewFeatured = (ImageView) itemView.findViewById(R.id.imageView1_adapter);
            instant= (ImageView) itemView.findViewById(R.id.instant);
            title = (TextView) itemView.findViewById(R.id.textView1_discover_details_adapter_type_tittle);
            price = (TextView) itemView.findViewById(R.id.textView1_discover_details_adapter_price);
            reviews = (TextView) itemView.findViewById(R.id.reviewdetail);
            address = (TextView) itemView.findViewById(R.id.address);


            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbardetail1);

            Iv_Fave = (ImageView) itemView.findViewById(R.id.imageView1__discover_details__adapter_heart_fave);
            Iv_Fave_red = (ImageView) itemView.findViewById(R.id.imageView1__discover_details__adapter_heart_fave_red);


        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.testing_layout, viewGroup, false);
        final MyViewHolder holder = new MyViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Open the item that was actually tapped, not the one bound last
                int pos = holder.getAdapterPosition();
                // NO_POSITION comes back while the item is being removed or before a pending
                // layout runs; in that case Id and add keep the values of the row bound last.
                if (pos != RecyclerView.NO_POSITION) {
                    Id = Similar_arrayList.get(pos).getReltalId().toString();
                    add = Similar_arrayList.get(pos).getRental_home_type();
                }

                System.out.println("===getReltalId===" + Id);
                System.out.println("===getRental_home_type===" + add);

                // Both the city id and city name extras carry the home type; start and end dates
                // are empty and the calling type is "Detail_Page".
                Intent int_sub_dis = new Intent(ctx, Discover_Sub_detail_new.class);
                int_sub_dis.putExtra("Key_Id_Dis", Id);
                int_sub_dis.putExtra("Key_City_Id",  add);
                int_sub_dis.putExtra("Key_City_Name_Dis", add);
                int_sub_dis.putExtra("Start_date","");
                int_sub_dis.putExtra("End_date", "");
                int_sub_dis.putExtra("Key_Calling_Type", "Detail_Page");
                // startActivity from a plain Context works here because ctx is expected to be an
                // Activity, as the casts elsewhere in this class also require.
                ctx.startActivity(int_sub_dis);

            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {


        // Spaces in the image file name become %20 so the URL stays valid, e.g. "red car.jpg"
        // loads as "red%20car.jpg"; the placeholder shows until Picasso has the image.
        Picasso.with(ctx)
                .load("http://rentacar.example/server/php/rental/mobile/" + Similar_arrayList.get(i).getRental_Image().replaceAll(" ", "%20"))
                .placeholder(R.drawable.no_image_available)
                .into(holder.imageViewFeatured);

        Id = Similar_arrayList.get(i).getReltalId().toString();
        add = Similar_arrayList.get(i).getRental_home_type();

        // The badge is shown unless the value is null, empty, "null" or "no" in any letter case;
        // for example "Yes" shows it and "NO" hides it.
        if (Similar_arrayList.get(i).getInstant_book() != null && !Similar_arrayList.get(i).getInstant_book().toString().equalsIgnoreCase("") && !Similar_arrayList.get(i).getInstant_book().toString().equalsIgnoreCase("null") && !Similar_arrayList.get(i).getInstant_book().toString().equalsIgnoreCase("no") && Similar_arrayList.get(i).getInstant_book() != null ) {
            holder.instant.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.instant.setVisibility(View.GONE);
        }

        // An empty title leaves the TextView with whatever text it already held.
        if (!Similar_arrayList.get(i).getRental_Title().toString().equalsIgnoreCase("")) {
            holder.title.setText(Similar_arrayList.get(i).getRental_Title().toString());
        }

        if (!Similar_arrayList.get(i).getRental_Price().toString().equalsIgnoreCase("")) {
            // Shown as symbol, a space, then the amount, so symbol "$" and price "120" give "$
            // 120".
            holder.price.setText(Similar_arrayList.get(i).getCurrency_Sym().toString()+" "+Similar_arrayList.get(i).getRental_Price().toString());
        }

        // An empty count or "0" shows "No reviews"; "1" takes the singular word and any other
        // count the plural, each word written directly after the number, so "3" becomes
        // "3Reviews".
        if (!Similar_arrayList.get(i).getRental_review_no().toString().equalsIgnoreCase("")&&!Similar_arrayList.get(i).getRental_review_no().toString().equals("0")) {
            if(Similar_arrayList.get(i).getRental_review_no().toString().equals("1"))
            {
                holder.reviews.setText(Similar_arrayList.get(i).getRental_review_no().toString()+"Review");
            }
            else
            {
                holder.reviews.setText(Similar_arrayList.get(i).getRental_review_no().toString()+"Reviews");
            }
        }
        else
        {
            holder.reviews.setText("No reviews");
        }

        // Any flag other than "0" counts as saved and shows the red heart; only the grey heart
        // gets a click listener below, so a saved row cannot be tapped to save again.
        if (!Similar_arrayList.get(i).getRental_Fave().toString().equalsIgnoreCase("0")) {
            holder.Iv_Fave.setVisibility(View.GONE);
            holder.Iv_Fave_red.setVisibility(View.VISIBLE);
        } else {
            holder.Iv_Fave.setVisibility(View.VISIBLE);
            holder.Iv_Fave_red.setVisibility(View.GONE);
        }


        // "0.0", "0" and empty give zero stars; any other value is parsed as a float, so "4.5"
        // shows four and a half stars.
        if (!Similar_arrayList.get(i).getReview_rating().equalsIgnoreCase("0.0") && !Similar_arrayList.get(i).getReview_rating().equalsIgnoreCase("0") && !Similar_arrayList.get(i).getReview_rating().equalsIgnoreCase("")) {
            rating=Similar_arrayList.get(i).getReview_rating();
            holder.ratingBar.setRating(Float.parseFloat(rating));

        } else {
            holder.ratingBar.setRating(0);

        }
        // Any exception while reading the address leaves the TextView as it was; a null address
        // clears it, and an address such as "Main Street" shows "Car in Main Street".
        try
        {
            if(Similar_arrayList.get(i).getAddress()!=null)
            {
                holder.address.setText("Car in "+Similar_arrayList.get(i).getAddress().toString());
            }
            else
            {
                holder.address.setText("");
            }
        }
        catch (Exception e){}

        // A new listener is set on each bind and captures this bind's position i, which
        // fave_dialog uses to find the title, image and bean to update.
        holder.Iv_Fave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preferences are read again on each tap so that a user who signed in after this
                // adapter was built is recognised.
                preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
                editor = preferences.edit();
                Name = preferences.getString("UserName_f", "");
                image = preferences.getString("Photos", "");
                Email = preferences.getString("UserEmail", "");
                band_width_mode = preferences.getInt("bandwidth", 0);

                if (cd.isConnectingToInternet()) {
                    // An empty stored user name sends the user to SignUp_SignIn with
                    // Login_Callling "Other" instead of opening the dialog; the cast for the
                    // transition needs ctx to be an Activity.
                    if (!Name.equals("")) {
                        fave_dialog(holder.Iv_Fave, holder.Iv_Fave_red, Similar_arrayList.get(i).getReltalId().toString(), i);
                    } else {
                        Intent intlogin = new Intent(ctx, SignUp_SignIn.class);
                        intlogin.putExtra("Login_Callling", "Other");
                        ctx.startActivity(intlogin);
                        ((Activity) ctx).overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                } else {
                    // Offline taps only show the currently_offline snackbar in the Raleway font
                    // with the app colours; no request is made.
                    final Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.currently_offline))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) (ctx));
                }
            }
        });
    }

    /*    ************************************************************************************************
     *          *************************** FAVE DIALOG**********************************************
     *          ************************************************************************************************
     */
    ExpandableHeightListView list;
    String str_internet;

    /**
     * Builds a full-screen wishlist dialog for one listing, shows it, then starts Async_Add1 at
     * once to load the user's wishlists into it. The Create text starts Async_Add2 to add a named
     * folder, and the Add text starts Async_Add3 to file the listing, passing along the heart
     * views and row position so the card can be updated afterwards.
     */
    private void fave_dialog(final ImageView iv_Fave, final ImageView iv_Fave_red, final String str_rental_Id, final int position) {

        // Theme_Light gives a full-screen dialog, and the title bar has to be removed before
        // setContentView is called.
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Light);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_add_wishlist);

        final TextView txt_popUp = (TextView) dialog.findViewById(R.id.t1);
        TextView txt_crt_fldr = (TextView) dialog.findViewById(R.id.t2);
        TextView txt_add_wish = (TextView) dialog.findViewById(R.id.t4);
        // Written to the field rather than kept local so that the async tasks, which finish later,
        // can toggle this dialog's empty-state text.
        dummy_text = (TextView) dialog.findViewById(R.id.dummytext);

        final EditText ed_crt_fldr = (EditText) dialog.findViewById(R.id.e1);
        final EditText ed_add_wish_list = (EditText) dialog.findViewById(R.id.e2);
        // Lets the notes box scroll its own text; the touch listener asks the parent not to steal
        // the drag, so a drag inside the box scrolls the notes rather than the dialog, and
        // returning false leaves normal EditText handling in place.
        ed_add_wish_list.setMovementMethod(new ScrollingMovementMethod());
        ScrollingMovementMethod.getInstance();
        ed_add_wish_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ed_add_wish_list.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        ImageView img = (ImageView) dialog.findViewById(R.id.im1);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btt_cancel);

        list = (ExpandableHeightListView) dialog.findViewById(R.id.l1);

        System.out.println("----------------------RENDAL ID------------------------>" + str_rental_Id);

        // Title and image come from the row at the position captured when the heart was bound.
        txt_popUp.setText(Similar_arrayList.get(position).getRental_Title());

        /*********************************************** DIALOG IMAGE ***************************************/
        System.out.println("-------------Image Name-------------------->" + Similar_arrayList.get(position).getRental_Image());
        // Same URL building as the card image, with spaces turned into %20.
        String str_image_detail = "http://rentacar.example/server/php/rental/mobile/" + Similar_arrayList.get(position).getRental_Image().replaceAll(" ", "%20");
        System.out.println("----------Wishlist Image------------------->" + str_image_detail);
        Picasso.with(ctx)
                .load(str_image_detail)
                .placeholder(R.drawable.no_image_available)
                .into(img);


        // The dialog goes on screen first, and the load task then fills the list and empty-state
        // text of this dialog through the list and dummy_text fields.
        dialog.show();
        Async_Add1 async_Fave1 = new Async_Add1(str_rental_Id);
        async_Fave1.execute();
        // Cancel only closes the dialog; no request is sent and any chosen wishlist ids stay in
        // arrayList_added_id.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        /*********************************************CREATE BUTTON********************************************************/
        txt_crt_fldr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The trimmed name goes into str_create_folder, which Async_Add2 reads when it
                // runs; an empty name only shows the Enter_Folder_Name snackbar.
                str_create_folder = ed_crt_fldr.getText().toString().trim();
                if (str_create_folder.trim().equals("")) {
                    final Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.Enter_Folder_Name))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) (ctx));

                } else {
                    // The EditText is handed over so the task can clear it once the folder has
                    // been created.
                    Async_Add2 async_Fave2 = new Async_Add2(ed_crt_fldr);
                    async_Fave2.execute();
                }
            }
        });
        /**********************************************ADD BUTTON********************************************************/
        txt_add_wish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting needs arrayList_added_id to have been set through
                // tv_import_popularlisting; while it is null, only the Please_check_folder
                // snackbar is shown.
                if (arrayList_added_id != null) {
                    str_add_wish = ed_add_wish_list.getText().toString().trim();
                    String chk_wish = arrayList_added_id.toString();
                    String chk = chk_wish.toString();
                    // List.toString gives "[12, 7]" for ids "12" and "7", and dropping the first
                    // and last characters leaves "12, 7", which is posted as wishlist_id; an empty
                    // list gives "[]" and so an empty string, caught by the length check below.
                    chk = chk.substring(1, chk.length() - 1);
                    System.out.println("------------------chk--------------->" + chk);
                    System.out.println("---------------------------------" + chk_wish);
                    str_chk_wish = chk;

                    if (arrayList_added_id != null) {
                        System.out.println("folder value" + chk);
                        if (chk.toString().length() <= 0) {
                            final Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Raleway-Regular.ttf");
                            Snackbar.with(ctx.getApplicationContext())
                                    .text(ctx.getString(R.string.Please_check_folder))
                                    .color(ctx.getResources().getColor(R.color.app_color))
                                    .textColor(ctx.getResources().getColor(R.color.white))
                                    .textTypeface(tf)
                                    .swipeToDismiss(true)
                                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                                    .show((Activity) (ctx));
                        } else {
                            // The dialog closes before the request, so the result shows only
                            // through the heart and a snackbar; clearing the ids after execute
                            // does not change the request, which already holds the joined string.
                            dialog.dismiss();
                            Async_Add3 ad3 = new Async_Add3(1, str_rental_Id, iv_Fave, iv_Fave_red, position, chk, str_add_wish);
                            ad3.execute();
                            arrayList_added_id.clear();
                        }
                    } else {
                        final Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Raleway-Regular.ttf");
                        Snackbar.with(ctx.getApplicationContext())
                                .text(ctx.getString(R.string.Please_check_folder))
                                .color(ctx.getResources().getColor(R.color.app_color))
                                .textColor(ctx.getResources().getColor(R.color.white))
                                .textTypeface(tf)
                                .swipeToDismiss(true)
                                .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                                .show((Activity) (ctx));
                    }
                } else {
                    final Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.Please_check_folder))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) (ctx));
                }
            }
        });
    }

    /***********************************************************************************************
     ***************************************LOAD WISHLISTS*****************************************
     **************************************************************************************************/
    class Async_Add1 extends AsyncTask<Object, Void, Boolean> {
        HttpResponse response;
        HttpClient httpclient;
        HttpPost httppost;
        HttpGet httpget;
        int status1;
        boolean status = false;
        boolean status_empty = false;
        /**
         * True when the reply had at least one wishlist; it decides between showing the list and
         * showing the empty-state text.
         */
        boolean iffolder;
        String data = null;
        String Res_Msg = "data";

        String url = "https://rentacar.example/json/get_wishlist";


        /**
         * Writes the outer rend_id1 rather than a field of this task, so a later Async_Add2 from
         * the same dialog posts the same listing id.
         */
        public Async_Add1(String str_rental_Id) {

            rend_id1 = str_rental_Id;
            System.out.println("---------------------------rend_id1--------------------->" + rend_id1);
            System.out.println("---------------------------Email--------------------->" + Email);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the request; the rows are rebound and the loader is
            // shown.
            Popular_list_adapter.this.notifyDataSetChanged();
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... objects) {
            try {
                Log.e("Add---Url------>", "" + url);
                System.out.println("------------------------------------url-------------->" + url + Email + rend_id1);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                // A form POST with two fields, email and p_id.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
                nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder.encode(rend_id1, "UTF-8")));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                System.out.println("-------------------------status1------------------->" + status1);
                // Any status other than 200 leaves status false without reading the body.
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    // Keeps only the span from the first "{" to the last "}", so stray text around
                    // the JSON is dropped, e.g. "ok{\"a\":1}\n" becomes "{\"a\":1}"; a body with
                    // no braces makes substring(-1, 0) throw StringIndexOutOfBoundsException,
                    // which is caught below with status left false.
                    String fianldata = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                    JSONObject jsono = new JSONObject(fianldata);
                    System.out.println("-------------------------jsono------------------->" + jsono);
                    JSONArray jarray = jsono.getJSONArray("wishlistDetails");
                    System.out.println("-------------------------jarray------------------->" + jarray);
                    // The shared list is cleared only when the reply has entries, and each entry
                    // must carry added, id and name, or getString throws a JSONException.
                    if (jarray.length() > 0) {
                        arraylist1.clear();
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject object = jarray.getJSONObject(i);
                            Wish_lists_bean wish = new Wish_lists_bean();
                            wish.setAdded(object.getString("added"));
                            wish.setId(object.getString("id"));
                            wish.setName(object.getString("name"));
                            arraylist1.add(wish);
                        }
                        iffolder = true;
                    } else {
                        iffolder = false;
                    }


                    // Set only after all parsing succeeded, so any exception above leaves false.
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
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            } finally {
                // Shuts down the client's connections whether or not the request succeeded, as
                // long as a client was created.
                if (httpclient != null) httpclient.getConnectionManager().shutdown();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {

            // Runs on the UI thread and dismisses the loader on both paths.
            if (aBoolean) {
                custom_common_loader.dismiss();
                if (iffolder) {
                    list.setVisibility(View.VISIBLE);
                    dummy_text.setVisibility(View.GONE);
                    if (arraylist1.size() > 0) {
                        // A fresh Wish_lists_adapter is built over the shared arraylist1 with the
                        // ids from the last Add press, which are null before the first press, and
                        // set on the dialog's list.
                        adapter1 = new Wish_lists_adapter(ctx, arraylist1, "Internet_Available", str_chk_wish);
                        adapter1.notifyDataSetChanged();
                        Popular_list_adapter.this.notifyDataSetChanged();
                        list.setAdapter(adapter1);
                        list.setExpanded(true);
                    }
                } else {
                    dummy_text.setVisibility(View.VISIBLE);

                    list.setVisibility(View.GONE);
                }
            } else {
                // On failure a Site_not_avaliable is built with a server-error title and message.
                new Site_not_avaliable(ctx, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

                custom_common_loader.dismiss();
            }
            super.onPostExecute(aBoolean);
        }
    }

    /*        **************************************************************************
       ***************************************************CREATE WISHLST**************
        *************************************************************************************
   */
    class Async_Add2 extends AsyncTask<Object, Void, Boolean> {

        HttpResponse response;
        HttpClient httpclient;
        HttpGet httpget;
        HttpPost httppost;
        int status1;
        boolean status = false;
        boolean status_empty = false;
        String data = null;
        String Res_Msg = "data";
        String url = "https://rentacar.example/json/create_wishlist";

        EditText edit_fldr;
        String ed_value;
        String str_key;

        /**
         * Keeps the folder-name box so onPostExecute can clear it once the folder has been
         * created.
         */
        public Async_Add2(EditText ed_crt_fldr) {
            edit_fldr = ed_crt_fldr;
        }

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... objects) {
            try {
                Log.e("Add---Url------>", "" + url);
                System.out.println("----------------url--------------" + url);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
                // Uses rend_id1 as set by the Async_Add1 of this dialog and the str_create_folder
                // captured when Create was tapped.
                nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder.encode(rend_id1, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("list_name", URLEncoder.encode(str_create_folder, "UTF-8")));
                System.out.println("----------------rend_id1--------------" + rend_id1);
                System.out.println("----------------Email--------------" + Email);
                System.out.println("----------------ag--------------" + str_create_folder);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    String fianldata = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                    JSONObject jsono = new JSONObject(fianldata);
                    JSONArray jarray1 = jsono.getJSONArray("wishlistDetails");
                    System.out.println("----------------ARRAY LIST--------------" + jarray1);

                    // An empty array leaves arraylist1 unchanged, yet the request still counts as
                    // successful.
                    if (jarray1.length() > 0) {
                        arraylist1.clear();
                        for (int i = 0; i < jarray1.length(); i++) {
                            JSONObject object = jarray1.getJSONObject(i);
                            Wish_lists_bean wish = new Wish_lists_bean();
                            wish.setAdded(object.getString("added"));
                            wish.setId(object.getString("id"));
                            wish.setName(object.getString("name"));
                            arraylist1.add(wish);
                            System.out.println("-----------------------arraylist--------------------" + arraylist1.size());
                            System.out.println("-----------------------object--------------------" + object);
                        }
                    }
                    status = true;
                    status_empty = true;
                    System.out.println("----------------jsono--------------" + jsono);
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
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            } finally {
                if (httpclient != null) httpclient.getConnectionManager().shutdown();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // Shows the list and hides the empty-state text even when no wishlist came back,
            // clears the name box and sets a new Wish_lists_adapter over the refreshed list.
            if (aBoolean) {
                custom_common_loader.dismiss();
                list.setVisibility(View.VISIBLE);
                dummy_text.setVisibility(View.GONE);
                edit_fldr.setText("");

                System.out.println("----------------rend_id1--------------" + rend_id1);
                System.out.println("----------------Email--------------" + Email);
                System.out.println("----------------ag--------------" + str_create_folder);
                adapter1 = new Wish_lists_adapter(ctx, arraylist1, "Internet_Available", str_chk_wish);
                list.setAdapter(adapter1);
                Popular_list_adapter.this.notifyDataSetChanged();
            } else {
                custom_common_loader.dismiss();
                // Server or parse failure builds the same server-error Site_not_avaliable as the
                // load task.
                new Site_not_avaliable(ctx, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            }
            super.onPostExecute(aBoolean);
        }
    }


    /***********************************************************************************************
     ***************************************ADDER FAVOURITE*****************************************
     **************************************************************************************************/
    class Async_Add3 extends AsyncTask<Object, Void, Boolean> {

        HttpResponse response;
        HttpClient httpclient;
        HttpPost httppost;
        int status1;
        boolean status = false;
        boolean status_empty = false;
        String data = null;
        /**
         * Starts as "data", which matches neither outcome checked in onPostExecute.
         */
        String Res_Msg = "data";

        String url1 = "https://rentacar.example/json/adding_to_wishlist";

        String no_id = "";
        int fav_type;
        String rendal_id;
        ImageView iv_Fave_red;
        ImageView iv_Fave;
        int position;
        /**
         * Comma-joined ids such as "12, 7", posted as one wishlist_id field.
         */
        String wishlist_id;
        /**
         * Notes text taken from the dialog, posted as the "notes" field.
         */
        String nodes;


        /**
         * Copies every value it needs, so clearing arrayList_added_id after execute does not
         * change what is sent.
         */
        public Async_Add3(int fav_type1, String str_rental_Id, ImageView iv_Fave1, ImageView iv_Fave_red1,
                          int position1, String wishlist_id1, String str_add_wish1) {
            fav_type = fav_type1;
            rendal_id = str_rental_Id;
            iv_Fave_red = iv_Fave_red1;
            iv_Fave = iv_Fave1;
            position = position1;
            wishlist_id = wishlist_id1;
            nodes = str_add_wish1;
            System.out.println("---------------------------------fav_type----------------------->" + fav_type);
            System.out.println("-------------------------wishlist_id----------------->" + wishlist_id);
        }

        @Override
        protected void onPreExecute() {
            if (fav_type == 1) {
            } else if (fav_type == 0) {

            }
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... objects) {

            try {


                Log.e("Add---Url------>", "" + url1);
                System.out.println("-------------------------url------------------------>" + url1);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url1);
                // A form POST with four fields: p_id, email, wishlist_id and notes.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
                nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder.encode(rendal_id, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("wishlist_id", URLEncoder.encode(wishlist_id, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("notes", URLEncoder.encode(nodes, "UTF-8")));


                System.out.println("------------------------rend_id1------------------------>" + rend_id1);
                System.out.println("--------------------------Email---------------------->" + Email);
                System.out.println("--------------------------edvalue---------------------->" + wishlist_id);
                System.out.println("--------------------------add wish---------------------->" + str_add_wish);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status------------------------------------------>", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    System.out.println("--------------------DATA------------------->" + data);
                    // Same brace trimming as the other tasks; a body without braces throws and is
                    // caught, leaving status false.
                    String fianldata = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                    JSONObject jsono = new JSONObject(fianldata);
                    Log.e("jsono---------------------------->", "" + jsono);
                    System.out.println("-------------------------jsono-------------------->" + jsono);
                    // A missing "status" key throws a JSONException, so status stays false and
                    // only the loader is dismissed.
                    Res_Msg = jsono.getString("status");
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
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            } finally {
                if (httpclient != null) httpclient.getConnectionManager().shutdown();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                // On success the card's heart turns red and the bean's flag becomes "1", so a
                // later rebind also shows it as saved; the chosen ids are cleared so the next
                // dialog starts without a selection.
                if (Res_Msg.equals("added successfully")) {
                    custom_common_loader.dismiss();
                    iv_Fave.setVisibility(View.GONE);
                    iv_Fave_red.setVisibility(View.VISIBLE);
                    Similar_arrayList.get(position).setRental_Fave("1");

                    final Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.Wishlist_added_Sucessfully))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) (ctx));
                    arrayList_added_id.clear();

                    custom_common_loader.dismiss();
                    System.out.println("------------------------rend_id1------------------------>" + rend_id1);
                    System.out.println("--------------------------Email---------------------->" + Email);
                    System.out.println("--------------------------edvalue---------------------->" + wishlist_id);
                    System.out.println("--------------------------add wish---------------------->" + str_add_wish);
                    System.out.println("-------------------------no id----------------------->" + no_id);
                } else if (Res_Msg.equals("failed")) {
                    custom_common_loader.dismiss();
                    final Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.Failed_add))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) (ctx));
                } else {
                    custom_common_loader.dismiss();
                }
            } else {
                custom_common_loader.dismiss();
            }
            super.onPostExecute(aBoolean);
        }
    }

    /*    ************************************************************************************************
     *         ************************FAVOURITE_IMPORT**********************************
     *         ************************************************************************************************
     */
    public static class WISHUNION_Popular_listing {
        /**
         * Removes duplicate names through a HashSet, rewrites the caller's list in place with the
         * unique values in HashSet iteration order, then replaces arrayList_added_id with a fresh
         * copy; for example ["3", "5", "3"] leaves the two values "3" and "5" in some order.
         */
        public static void tv_import_popularlisting(ArrayList<String> arrayList_Name) {

            Log.e("arrayList_Id_Static----->", "" + arrayList_Name);
            HashSet<String> hs = new HashSet<String>();
            hs.addAll(arrayList_Name);
            arrayList_Name.clear();
            arrayList_Name.addAll(hs);
            arrayList_added_id=new ArrayList<String>();
            arrayList_added_id.addAll(arrayList_Name);
            Log.e("arrayList_Id_Static-Remove_Dupl---->", "" + String.valueOf(arrayList_added_id));

        }
    }
    /**
     * Chosen wishlist ids shared by every adapter instance; null until tv_import_popularlisting
     * first runs, and cleared after an Add submit and again after a successful add.
     */
    private static ArrayList<String> arrayList_added_id = null;

    @Override
    public int getItemCount() {
        System.out.println("=======goms===popular list=========="+Similar_arrayList.size());
        return Similar_arrayList.size();
    }
}
