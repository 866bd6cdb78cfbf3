/*
 * Shows a list of similar rental listings and lets the user open one or add it to server-side
 * wishlists. Each row gets its title, address, price, instant-book badge, review count, rating,
 * photo and a heart icon. Tapping a row opens the detail screen. Tapping the outline heart
 * re-reads the stored login, checks the network and then either sends the user to sign-in or opens
 * a wishlist dialog. That dialog chains three background tasks: Async_Add1 loads the user's
 * folders, Async_Add2 creates one and Async_Add3 adds the listing. The tasks share adapter fields
 * (the dialog's list and dummy_text, rend_id1, the loader) and two static lists, so fave_dialog
 * must assign those views before any task reaches onPostExecute.
 */
package com.melberel.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralsafen.app.Common_Loader;
import com.ralsafen.app.Discover_Sub_detail_new;
import com.ralsafen.app.SignUp_SignIn;
import com.ralsafen.app.PkDialog;
import com.ralsafen.app.R;
import com.ralsafen.app.Site_not_avaliable;
import com.nispok.snackbar.Snackbar;
import com.melberel.imageloader.ImageLoader_1;
import com.melberel.loader.ImageLoader;
import com.beltelin.Discover_Detail_Bean;
import com.beltelin.SimilarHomes_Bean;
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

public class Similar_Homes_Adapter extends RecyclerView.Adapter<Similar_Homes_Adapter.MyViewHolder> {
    TextView dummy_text;
    String title;
    /**
     * The constructors replace this initial list with the caller's list reference without copying,
     * so setFav("1") after a successful add changes the caller's beans too.
     */
    ArrayList<SimilarHomes_Bean> Similar_arrayList = new ArrayList<SimilarHomes_Bean>();
    ArrayList<Discover_Detail_Bean> arrayList;
    Context ctx;
    HttpClient httpclient;
    HttpPost httppost;
    String Name, Email, image;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    String p_id;
    ImageView instant;
    LayoutInflater mInflater;
    public ImageLoader imageLoader;
    public ImageLoader_1 imageLoader_1;
    public ImageLoader imageLoader_profile;
    HttpResponse response;
    /**
     * Holds one row's views; the heart has two stacked images, an outline and a red one, and
     * exactly one of them is made visible at bind time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, address, price,  year, reviews;
        public ImageView imageViewFeatured, Iv_Fave, Iv_Fave_red;
        public RatingBar ratingBar;

        public MyViewHolder(View view) {
            super(view);
            // Each new holder replaces the adapter-wide loader, so the background tasks show and
            // dismiss whichever loader the most recently created holder made.
            custom_common_loader = new Common_Loader(ctx);
            title = (TextView) view.findViewById(R.id.textView1_discover_details_adapter_type_tittle);
            imageViewFeatured = (ImageView) view.findViewById(R.id.imageView1_discover_details__adapter);
            address = (TextView) view.findViewById(R.id.location_detailpage);
            price = (TextView) view.findViewById(R.id.textView1_discover_details_adapter_price);
            reviews = (TextView) view.findViewById(R.id.reviewdetail);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingbardetail);
            // Writes the adapter-level instant field, which each new holder overwrites;
            // onBindViewHolder looks the badge up again from the row's own view instead.
            instant = (ImageView) view.findViewById(R.id.instant);
            Iv_Fave = (ImageView) view.findViewById(R.id.imageView1__discover_details__adapter_heart_fave);
            Iv_Fave_red = (ImageView) view.findViewById(R.id.imageView1__discover_details__adapter_heart_fave_red);
        }
    }

    /**
     * Sets only the context and list; Email and Name stay null here, which is why the heart
     * listener reloads them from preferences before any request uses them.
     */
    public Similar_Homes_Adapter(Context cont, ArrayList<SimilarHomes_Bean> arralist_similar_homes) {

        this.ctx = cont;
        this.Similar_arrayList = arralist_similar_homes;

        System.out.println("===Similar_arrayList constructor====" + Similar_arrayList.size());
    }

    public Similar_Homes_Adapter(ArrayList<SimilarHomes_Bean> Similar_arrayList, Context ctx) {
        this.Similar_arrayList = Similar_arrayList;
        this.ctx = ctx;

        System.out.println("===Similar_arrayList=====" + Similar_arrayList.size());
        // Reads the signed-in user's name, photo, email and bandwidth setting from the "Renters"
        // preferences; each defaults to an empty string or 0 when the key is absent.
        preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();
        Name = preferences.getString("UserName_f", "");
        image = preferences.getString("Photos", "");
        Email = preferences.getString("UserEmail", "");
        band_width_mode = preferences.getInt("bandwidth", 0);
        Log.e("band_width_mode-in-discover-detail----->", "" + band_width_mode);

        Log.e("Email-------->", "" + Email);
    }

    /**
     * Inflates similar_homes_item without attaching it to the parent; the RecyclerView attaches
     * it, and the itemView field keeps only the latest inflated row.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_homes_item, parent, false);

        return new MyViewHolder(itemView);
    }

    View itemView;
    String rating = "";
    String str_review = "";
    int click = 1;
    /**
     * Removes duplicate entries from the caller's list in place, then publishes a fresh copy as
     * the static arrayList_added_id that the add-to-wishlist button reads.
     */
    public static class WISHUNION1 {
        public static void tv_import(ArrayList<String> arrayList_Name) {
            Log.e("arrayList_Id_Static----->", "" + arrayList_Name);
            // Round-tripping through a HashSet drops duplicates but loses order, e.g.
            // ["7","3","7"] becomes a two-item list whose order depends on hashing.
            HashSet<String> hs = new HashSet<>();
            hs.addAll(arrayList_Name);
            arrayList_Name.clear();
            arrayList_Name.addAll(hs);
            arrayList_added_id = new ArrayList<>();
            arrayList_added_id.addAll(arrayList_Name);
            Log.e("arrayList_Id_Static-Remove_Dupl---->", "" + String.valueOf(arrayList_added_id));
        }
    }
    /**
     * Does the same deduplication as WISHUNION1.tv_import and writes the same static
     * arrayList_added_id, so whichever of the two runs last decides the selection.
     */
    public static class WISHUNION_Homes {
        public static void tv_import_similar_homes(ArrayList<String> arrayList_Name) {
            Log.e("arrayList_Id_Static----->", "" + arrayList_Name);
            HashSet<String> hs = new HashSet<>();
            hs.addAll(arrayList_Name);
            arrayList_Name.clear();
            arrayList_Name.addAll(hs);
            arrayList_added_id = new ArrayList<>();
            arrayList_added_id.addAll(arrayList_Name);
            Log.e("arrayList_Id_Static-Remove_Dupl---->", "" + String.valueOf(arrayList_added_id));
        }
    }

    /**
     * Bandwidth preference loaded under the key "bandwidth", 0 when absent; it is refreshed on
     * every heart tap.
     */
    int band_width_mode;


    /**
     * Fills one row from Similar_arrayList at position and wires the row and heart click handlers
     * to that same position.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // With recycling disabled each holder keeps the row it was bound to, so the position
        // captured by the listeners below keeps matching the icons they toggle.
        holder.setIsRecyclable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent int_sub_dis = new Intent(ctx, Discover_Sub_detail_new.class);
                int_sub_dis.putExtra("Key_Id_Dis", Similar_arrayList.get(position).getId());
                System.out.println("------Similar List Pro Id---------->" + position);
                System.out.println("------Similar List Pro Id---------->" + Similar_arrayList.get(position).getId());
                // The city extras take the adapter-level title field, not the item's title. The
                // rating and review extras take the adapter fields, because the local rating
                // declared further down is not in scope inside this listener.
                int_sub_dis.putExtra("Key_City_Id", title);
                int_sub_dis.putExtra("Key_City_Name_Dis", title);
                int_sub_dis.putExtra("Key_Calling_Type", "Detail_Page");
                int_sub_dis.putExtra("Str_rating", rating);
                System.out.println("--------titletitle--------" + title);
                int_sub_dis.putExtra("str_review", str_review);
                ctx.startActivity(int_sub_dis);
            }
        });
        System.out.println("==title===" + Similar_arrayList.get(position).getTitle().toString());
        holder.title.setText(Similar_arrayList.get(position).getTitle());

        System.out.println("==addr===" + Similar_arrayList.get(position).getAddress());
        holder.address.setText(Similar_arrayList.get(position).getAddress());
        // p_id is adapter-wide, so after a bind pass it holds the id of whichever row was bound
        // last.
        p_id = Similar_arrayList.get(position).getId();

        try {
            // This local shadows the adapter's instant field, so the badge toggled is the one
            // inside this row.
            ImageView instant = (ImageView) holder.itemView.findViewById(R.id.instant);

            // The badge shows for any value other than null, "no", "" or "null". For example,
            // "yes" shows it and "no" hides it.
            if (Similar_arrayList.get(position).getInstantbook() != null
                    && !Similar_arrayList.get(position).getInstantbook().equals("no")
                    && !Similar_arrayList.get(position).getInstantbook().equals("")
                    && !Similar_arrayList.get(position).getInstantbook().equals("null")) {
                instant.setVisibility(View.VISIBLE);

            } else {
                instant.setVisibility(View.GONE);

            }
            // A count of "3" gives "3 Reviews" and "0" gives "No reviews". A null count throws
            // inside the try and is swallowed, leaving the layout's text.
            if (!Similar_arrayList.get(position).getNo_of_reviews().equals("0")) {
                holder.reviews.setText(Similar_arrayList.get(position).getNo_of_reviews()
                        + " Reviews");
            } else {
                holder.reviews.setText("No reviews");
            }
        } catch (Exception e) {
        }


        try {
            // A value such as "4.5" becomes 4.5 stars. A null value or "0" clears the bar, and an
            // unparsable value is swallowed, leaving the bar as it was.
            if (Similar_arrayList.get(position).getReview_rating() != null&&!Similar_arrayList.get(position).getReview_rating().toString().equals("0")) {
                Float no_of_rating = Float.parseFloat(Similar_arrayList.get(position).getReview_rating()
                        .toString());
                System.out.println("====no_of_rating=== 22===>" + no_of_rating);
                holder.ratingBar.setRating(no_of_rating);
            } else {
                holder.ratingBar.setRating(0);
            }
        } catch (Exception e) {
        }
        // Currency and amount are joined with a space, e.g. "$" and "50" give "$ 50".
        holder.price.setText(
                Similar_arrayList.get(position).getCurrency()
                        + " "
                        + Similar_arrayList.get(position).getPrice());
            System.out.println("------image similar----"
                    + "http://rentacar.example/images/users/" + Similar_arrayList
                    .get(position).getImage());

            // Picasso loads the photo asynchronously into the row and shows no_image_available
            // while it loads or if it fails.
            Picasso
                    .with(ctx)
                    .load("http://rentacar.example/server/php/rental/mobile/"
                            + Similar_arrayList.get(position).getImage())
                    .placeholder(R.drawable.no_image_available)
                    .into(holder.imageViewFeatured);
        // Runs after the review rating above, so a non-empty getRatings value overrides whatever
        // that block set on the bar.
        String rating = Similar_arrayList.get(position).getRatings();
        if (rating != null && !rating.equalsIgnoreCase("")) {
            holder.ratingBar.setRating(Float.parseFloat(rating));

        }

        // A fav value of "1" shows the red heart; any other value shows the outline heart.
        String similar = Similar_arrayList.get(position).getFav();
        System.out.println("similar===============================" + similar);
        if (similar.equals("1")) {
            holder.Iv_Fave_red.setVisibility(View.VISIBLE);
            holder.Iv_Fave.setVisibility(View.GONE);
        } else {
            holder.Iv_Fave.setVisibility(View.VISIBLE);
            holder.Iv_Fave_red.setVisibility(View.GONE);
        }
        // Only the outline heart gets a listener, so tapping the red heart does nothing here.
        holder.Iv_Fave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Preferences are reread on every tap so a sign-in done after the adapter was
                // built is seen, and so Email is non-null for the requests that follow.
                preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
                editor = preferences.edit();
                Name = preferences.getString("UserName_f", "");
                image = preferences.getString("Photos", "");
                Email = preferences.getString("UserEmail", "");
                band_width_mode = preferences.getInt("bandwidth", 0);

                if (isConnectingToInternet()) {
                    // An empty stored name is treated as signed out and sends the user to the
                    // sign-in screen instead of the dialog.
                    if (!Name.equals("")) {
                        fave_dialog(holder.Iv_Fave, holder.Iv_Fave_red, Similar_arrayList
                                .get(position).getId().toString(), position);
                    } else {
                        Intent intlogin = new Intent(ctx, SignUp_SignIn.class);
                        intlogin.putExtra("Login_Callling", "Other");
                        ctx.startActivity(intlogin);
                        ((Activity) ctx).overridePendingTransition(
                                R.anim.enter, R.anim.exit);
                    }
                } else {
                    // The offline message needs ctx to be an Activity, because of the cast in
                    // show.
                    Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
                            "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.currently_offline))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf).swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) ctx);
                }
            }
        });

        System.out.println("-------favourite--------" + Similar_arrayList.get(position).getFav());
        // For a fav value of "0" this sets the same outline-heart state that the earlier branch
        // already chose.
        if (Similar_arrayList.get(position).getFav().equals("0") &&
                Similar_arrayList.get(position).getFav().equalsIgnoreCase(String.valueOf(0))) {
            holder.Iv_Fave.setVisibility(View.VISIBLE);
            holder.Iv_Fave_red.setVisibility(View.GONE);
        }
        if (Similar_arrayList.get(position).getFav().equals("1") &&
                Similar_arrayList.get(position).getFav().equalsIgnoreCase(String.valueOf(0))) {
            holder.Iv_Fave.setVisibility(View.GONE);
            holder.Iv_Fave_red.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a PkDialog with the given title and message and one OK button that only closes it.
     */
    private void Alert(String title, String alert) {
        final PkDialog mDialog = new PkDialog(ctx);
        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);
        mDialog.setPositiveButton(ctx.getResources().getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

        mDialog.show();
    }

    /**
     * Shared by all adapter instances. It stays null until one of the nested deduplication helpers
     * runs, and the add button treats null as "no folder chosen".
     */
    private static ArrayList<String> arrayList_added_id = null;
    /**
     * Assigned by each MyViewHolder constructor; every task shows it in onPreExecute and dismisses
     * it when done.
     */
    Common_Loader custom_common_loader;

    /**
     * Builds the full-screen wishlist dialog for one listing and starts Async_Add1 to fill its
     * folder list. The create and add buttons then start Async_Add2 and Async_Add3.
     */
    private void fave_dialog(final ImageView iv_Fave, final ImageView iv_Fave_red, final String str_rental_Id, final int position) {

        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_add_wishlist);
        TextView txt_popUp = (TextView) dialog.findViewById(R.id.t1);
        final TextView txt_crt_fldr = (TextView) dialog.findViewById(R.id.t2);
        TextView txt_add_wish = (TextView) dialog.findViewById(R.id.t4);
        // dummy_text and list are adapter fields, so tasks finishing later update the views of the
        // most recently opened dialog.
        dummy_text = (TextView) dialog.findViewById(R.id.dummytext);
        final EditText ed_crt_fldr = (EditText) dialog.findViewById(R.id.e1);
        final EditText ed_add_wish_list = (EditText) dialog.findViewById(R.id.e2);
        ed_add_wish_list.setMovementMethod(new ScrollingMovementMethod());
        ScrollingMovementMethod.getInstance();
        // Stops the dialog's scrolling parent from taking the drag, so the multi-line notes box
        // scrolls itself. Returning false lets the EditText still handle the touch normally.
        ed_add_wish_list.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                ed_add_wish_list.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        ImageView img = (ImageView) dialog.findViewById(R.id.im1);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btt_cancel);
        list = (ListView) dialog.findViewById(R.id.l1);
        System.out.println("----------------------RENDAL ID------------------------>" + str_rental_Id);
        txt_popUp.setText(Similar_arrayList.get(position).getTitle());
        System.out
                .println("-------------Image Name-------------------->"
                        + Similar_arrayList.get(position).getImage());
        // Spaces in the file name are escaped for the URL, e.g. "front view.jpg" becomes
        // "front%20view.jpg".
        String str_image_detail = "http://rentacar.example/server/php/rental/mobile/"
                + Similar_arrayList.get(position).getImage().replaceAll(" ", "%20");
        System.out.println("----------Wishlist Image------------------->"
                + str_image_detail);
        Picasso.with(ctx).load(str_image_detail)
                .placeholder(R.drawable.no_image_available).into(img);

        dialog.show();
        // The dialog is shown first so the loader and the list views exist when Async_Add1 posts
        // its result. Its constructor also stores the rental id in rend_id1, which Async_Add2
        // later sends.
        Async_Add1 async_Fave1 = new Async_Add1(str_rental_Id);
        async_Fave1.execute();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        txt_crt_fldr.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {


                // Kept in the str_create_folder field because Async_Add2 reads it on its
                // background thread rather than from the EditText.
                str_create_folder = ed_crt_fldr.getText().toString().trim();
                if (str_create_folder.trim().equals("")) {
                    Alert("Opps!!", ctx.getString(R.string.Enter_Folder_Name));
                } else {
                    Async_Add2 async_Fave2 = new Async_Add2(ed_crt_fldr);
                    async_Fave2.execute();

                }

            }
        });


        // Sends the listing to the chosen folders together with the notes typed in the second
        // EditText.
        txt_add_wish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (arrayList_added_id != null) {
                    str_add_wish = ed_add_wish_list.getText().toString().trim();

                    String chk_wish = arrayList_added_id.toString();
                    String chk = chk_wish.toString();
                    // strip the surrounding brackets of the list's string form
                    chk = chk.substring(1, chk.length() - 1);

                    System.out
                            .println("------------------chk--------------->" + chk);
                    System.out
                            .println("---------------------------------" + chk_wish);
                    // Remembered so later Wish_lists_adapter instances built by Async_Add1 and
                    // Async_Add2 receive the last selection string.
                    str_chk_wish = chk;
                    if (arrayList_added_id != null) {
                        System.out.println("folder value" + chk);
                        if (chk.toString().length() <= 0) {
                            Alert("Oops!", ctx.getString(R.string.Please_check_folder));
                        } else {

                            // The dialog can close before the request runs, because Async_Add3
                            // already holds the ids string, the notes and both heart views.
                            dialog.dismiss();
                            Async_Add3 add = new Async_Add3(1, str_rental_Id, iv_Fave, iv_Fave_red, position, chk, str_add_wish);
                            add.execute();
                            // Clearing right after execute does not affect the running request,
                            // since it received the joined string rather than the list.
                            arrayList_added_id.clear();


                        }


                    } else {
                        Alert("Oops!", ctx.getString(R.string.Please_check_folder));
                    }
                } else {
                    // A null list means no folder has been selected yet, so the user is asked to
                    // create a category first.
                    Alert("Oops!", "Please create a wishlist category to add wish list");
                }
            }


        });


    }


    /**
     * Returns true only when an active network exists and is both available and connected. A
     * missing service or any exception gives false.
     */
    public Boolean isConnectingToInternet() {
        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo netInfo = connectivity.getActiveNetworkInfo();

                if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                    isConnected = true;
                } else {
                    isConnected = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("isConnected: ", "" + isConnected);
        }

        return isConnected;
    }

    @Override
    public int getItemCount() {
        // Row count follows the list passed to the constructor, so items the caller adds later
        // appear after a notify call.
        return Similar_arrayList.size();
    }


    /**
     * Posts the user's email and the rental id and loads the user's wishlist folders into the
     * static arraylist1 for the dialog's list.
     */
    class Async_Add1 extends AsyncTask<Object, Void, Boolean> {
        HttpClient httpclient;
        HttpPost httppost;
        boolean status = false, status_empty = false,iffolder;
        String data = null;
        int status1;
        HttpResponse response;
        String url = "https://rentacar.example/json/get_wishlist", Res_Msg = "data";
        HttpGet httpget;

        public Async_Add1(String rend_id) {
            // Stores the id in the adapter-wide rend_id1, so a folder created afterwards in the
            // same dialog is tied to this listing.
            rend_id1 = rend_id;
            System.out.println("---------------------------rend_id1--------------------->" + rend_id1);
            System.out.println("---------------------------Email--------------------->" + Email);

        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the request and shows the shared loader, which stays up
            // until onPostExecute dismisses it.
            notifyDataSetChanged();
            custom_common_loader.show();
            super.onPreExecute();
        }

        protected Boolean doInBackground(final Object... args) {

            try {
                Log.e("Add---Url------>", "" + url);
                System.out.println("------------------------------------url-------------->" + url + Email +rend_id1);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
                // Both values go through URLEncoder before being placed in the form entity that
                // forms the POST body.
                nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder.encode(rend_id1, "UTF-8")));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                response = httpclient.execute(httppost);
                status1 = response.getStatusLine().getStatusCode();


                Log.e("Status-------->", "" + status1);
                System.out.println("-------------------------status1------------------->" + status1);
                // Only HTTP 200 is parsed; any other code leaves status false and leads to the
                // server-error dialog.
                if (status1 == 200) {


                    HttpEntity entity = response.getEntity();
                    data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    // Keeps only the text from the first "{" to the last "}", so a body like
                    // junk{"a":1}tail parses as {"a":1}. A body with no brace makes substring
                    // throw, which is caught below.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    System.out.println("-------------------------jsono------------------->" + jsono);
                    JSONArray jarray = jsono.getJSONArray("wishlistDetails");
                    System.out.println("-------------------------jarray------------------->" + jarray);
                    // A non-empty array replaces the shared arraylist1. An empty one leaves it
                    // untouched and sets iffolder false, so the dialog hides the list.
                    if (jarray.length() > 0) {
                        arraylist1.clear();
                        for (int i = 0; i < jarray.length(); i++) {

                            JSONObject object = jarray.getJSONObject(i);
                            Wish_lists_bean wish_bean = new Wish_lists_bean();
                            wish_bean.setAdded(object.getString("added"));
                            wish_bean.setId(object.getString("id"));
                            wish_bean.setName(object.getString("name"));
                            arraylist1.add(wish_bean);
                        }
                        iffolder=true;
                        }else{
                        iffolder=false;
                    }
                    // Reached only after the JSON parsed and contained wishlistDetails, so true
                    // means the folder list is current.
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
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            } finally {
                // The client is created per request and its connections are released whether or
                // not the request succeeded.
                if (httpclient != null) {
                    httpclient.getConnectionManager().shutdown();
                }
            }

            return status;
        }

        @Override
        protected void onPostExecute(final Boolean result) {

            // On the UI thread: on success shows the folder list or hides both list and
            // placeholder; on failure shows a server-error dialog.
            if (result) {
                custom_common_loader.dismiss();

                if (iffolder) {
                    list.setVisibility(View.VISIBLE);
                    dummy_text.setVisibility(View.GONE);
                    if (arraylist1.size() > 0) {

                        // A fresh adapter is built over the shared arraylist1 with the last
                        // selection string, then attached to the dialog's list.
                        adapter1 = new Wish_lists_adapter(ctx, arraylist1, "Internet_Available", str_chk_wish);
                        adapter1.notifyDataSetChanged();
                        notifyDataSetChanged();
                        list.setAdapter(adapter1);
                    }
                }

                else{
                    // With no folders both the list and the placeholder text are hidden, leaving
                    // only the create-folder controls.
                    dummy_text.setVisibility(View.GONE);
                    list.setVisibility(View.GONE);

                }

           }
                else{

            // Any non-200 code, parse failure or I/O failure ends here, since each of them returns
            // false.
            new Site_not_avaliable(ctx, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            custom_common_loader.dismiss();


        }

		super.onPostExecute (result);

    }
}

    /**
     * Creates a wishlist folder named by str_create_folder for rend_id1 and reloads the folder
     * list from the response.
     */
    class Async_Add2 extends AsyncTask<Object, Void, Boolean> {
        HttpClient httpclient;
        HttpPost httppost;
        boolean status = false, status_empty = false;
        String data = null, str_key;
        int status1;
        HttpResponse response;
        HttpGet httpget;
        EditText edit_fldr;

        String Res_Msg = "data", url = "https://rentacar.example/json/create_wishlist", ed_value;

        public Async_Add2(EditText edit) {
            this.edit_fldr = edit;

        }

        @Override
        protected void onPreExecute() {

            custom_common_loader.show();
            super.onPreExecute();
        }

        protected Boolean doInBackground(final Object... args) {

            try {
                Log.e("Add---Url------>", "" + url);
                System.out.println("----------------url--------------" + url);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
                // rend_id1 comes from the Async_Add1 started when this dialog opened, so the new
                // folder is tied to that listing.
                nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder.encode(rend_id1, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("list_name", URLEncoder.encode(str_create_folder, "UTF-8")));
                System.out.println("----------------rend_id1--------------" + rend_id1);
                System.out.println("----------------Email--------------" + Email);
                System.out.println("----------------ag--------------" + str_create_folder);


                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                response = httpclient.execute(httppost);
                status1 = response.getStatusLine().getStatusCode();

                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {

                    HttpEntity entity = response.getEntity();
                    data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    // Same brace slicing as Async_Add1; a body without braces throws
                    // StringIndexOutOfBoundsException, which is caught below.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    JSONArray jarray1 = jsono.getJSONArray("wishlistDetails");
                    System.out.println("----------------ARRAY LIST--------------" + jarray1);

                    // Only a non-empty array replaces arraylist1. A 200 with an empty array still
                    // counts as success and redisplays the old contents.
                    if (jarray1.length() > 0) {
                        arraylist1.clear();
                        for (int i = 0; i < jarray1.length(); i++) {

                            JSONObject object = jarray1.getJSONObject(i);
                            Wish_lists_bean wish_bean = new Wish_lists_bean();
                            wish_bean.setAdded(object.getString("added"));
                            wish_bean.setId(object.getString("id"));
                            wish_bean.setName(object.getString("name"));
                            arraylist1.add(wish_bean);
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
            } finally {
                if (httpclient != null) httpclient.getConnectionManager().shutdown();
            }

            return status;
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            // On success shows the list, clears the folder-name box and rebuilds the list adapter.
            // A failed create shows no message and only hides the loader.
            if (result) {
                custom_common_loader.dismiss();

                list.setVisibility(View.VISIBLE);
                dummy_text.setVisibility(View.GONE);
                edit_fldr.setText("");
                System.out.println("----------------rend_id1--------------" + rend_id1);
                System.out.println("----------------Email--------------" + Email);
                System.out.println("----------------ag--------------" + str_create_folder);
                adapter1 = new Wish_lists_adapter(ctx, arraylist1, "Internet_Available", str_chk_wish);
                list.setAdapter(adapter1);
                notifyDataSetChanged();

            }
            custom_common_loader.dismiss();
            super.onPostExecute(result);
        }

    }


    /**
     * Posts the listing, email, comma-joined folder ids and notes, then reads the server's
     * "status" text to decide the outcome.
     */
    class Async_Add3 extends AsyncTask<Object, Void, Boolean> {
        HttpClient httpclient;
        HttpPost httppost;
        boolean status = false, status_empty = false;
        String data = null, rendal_id;
        int status1, fav_type;
        HttpResponse response;
        String Res_Msg = "data", url = "https://rentacar.example/json/adding_to_wishlist", wishlist_id, nodes, no_id = "";
        ImageView iv_Fave_red, iv_Fave;
        int position;

        /**
         * i becomes fav_type; the fave dialog always passes 1. wishlist_id is the joined string
         * such as "12, 15", and notes is the trimmed notes text.
         */
        public Async_Add3(int i, String rendal_id, ImageView iv_Fave, ImageView iv_Fave_red, int position, String wishlist_id, String notes) {
            this.fav_type = i;
            this.rendal_id = rendal_id;
            this.iv_Fave_red = iv_Fave_red;
            this.iv_Fave = iv_Fave;
            this.position = position;
            this.wishlist_id = wishlist_id;
            this.nodes = notes;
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

        protected Boolean doInBackground(final Object... args) {

            try {
                Log.e("Add---Url------>", "" + url);
                System.out.println("-------------------------url------------------------>" + url);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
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
                response = httpclient.execute(httppost);
                status1 = response.getStatusLine().getStatusCode();

                Log.e("Status------------------------------------------>", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    data = EntityUtils.toString(entity);
                    System.out.println("--------------------DATA------------------->" + data);
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("jsono---------------------------->", "" + jsono);
                    System.out.println("-------------------------jsono-------------------->" + jsono);
                    // Res_Msg starts as "data" and is replaced only when a 200 response parses, so
                    // a failed request never matches the success text.
                    Res_Msg = jsono.getString("status");
                    Log.e("Res---Res------>", "" + Res_Msg);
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
            } finally {
                if (httpclient != null) httpclient.getConnectionManager().shutdown();
            }

            return status;
        }


        @Override
        protected void onPostExecute(final Boolean result) {
            if (result) {
                // Only the exact text "added successfully" switches the row to the red heart and
                // marks the bean's fav as "1", so a later rebind keeps the red heart.
                if (Res_Msg.equals("added successfully")) {
                    custom_common_loader.dismiss();

                    iv_Fave.setVisibility(View.GONE);
                    iv_Fave_red.setVisibility(View.VISIBLE);
                    Similar_arrayList.get(position).setFav("1");
                    final Typeface tf = Typeface.createFromAsset(
                            ctx.getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.Wishlist_added_Sucessfully))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf).swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) ctx);
                    // Clears the shared selection so the next dialog starts with no folder chosen.
                    arrayList_added_id.clear();
                    custom_common_loader.dismiss();

                    System.out.println("------------------------rend_id1------------------------>" + rend_id1);
                    System.out.println("--------------------------Email---------------------->" + Email);
                    System.out.println("--------------------------edvalue---------------------->" + wishlist_id);
                    System.out.println("--------------------------add wish---------------------->" + str_add_wish);
                    System.out.println("-------------------------no id----------------------->" + no_id);


                } else if (Res_Msg.equals("failed")) {
                    // A "failed" status shows a failure snackbar. Any other status text, or a
                    // failed request, only hides the loader.
                    custom_common_loader.dismiss();
                    final Typeface tf = Typeface.createFromAsset(
                            ctx.getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.Failed_add))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf).swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) ctx);
                } else {

                    custom_common_loader.dismiss();
                }
            } else {

                custom_common_loader.dismiss();
            }


            super.onPostExecute(result);
        }

    }

    /**
     * Static, so every adapter instance and every dialog shares one folder list, written by
     * Async_Add1 and Async_Add2 and read by Wish_lists_adapter.
     */
    static ArrayList<Wish_lists_bean> arraylist1 = new ArrayList<Wish_lists_bean>();
    /**
     * The ListView of the most recently opened wishlist dialog; it is null until fave_dialog has
     * run once.
     */
    ListView list;
    /**
     * State shared between the dialog and its tasks: the last joined selection, the folder name
     * being created, the notes text and the rental id set by Async_Add1.
     */
    String str_chk_wish, str_create_folder = "", str_add_wish, rend_id1;
    /**
     * Static adapter that Async_Add1 and Async_Add2 rebuild and attach to the current dialog's
     * list whenever folders load.
     */
    static Wish_lists_adapter adapter1;
}
