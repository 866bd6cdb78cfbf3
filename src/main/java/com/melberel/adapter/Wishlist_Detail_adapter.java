/*
 * Binds a list of saved items (Discover_Detail_Bean) to rows that show price, title, wishlist id,
 * note text, an item picture and an owner photo, and runs the two row actions. The change button
 * rereads the signed-in user from the "Renters" preferences. If someone is signed in it opens
 * fave_dialog, which starts Async_Add1 to fetch the user's wishlists; from there Async_Add2
 * creates a list and Async_Add3 posts the note to the chosen lists. If no one is signed in it
 * opens SignUp_SignIn. The delete button confirms through delDialog and posts a removal with
 * Async_Task_Upload2, which then opens WishList_View. State is shared through fields: rend_id1 is
 * set when Async_Add1 is constructed and is read by Async_Add2 and Async_Add3, and Email comes
 * from the change click. The static arraylist1 holds the fetched wishlists, and the static
 * arrayList_added_id holds the ids that WISHUNION1.tv_import1 collected.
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
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsafen.app.Common_Loader;
import com.ralsafen.app.SignUp_SignIn;
import com.ralsafen.app.PkDialog;
import com.ralsafen.app.R;
import com.ralsafen.app.WishList_View;
import com.nispok.snackbar.Snackbar;
import com.melberel.imageloader.ImageLoader_1;
import com.beltelin.Discover_Detail_Bean;
import com.beltelin.Wish_lists_bean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * Adapter for one wishlist's entries; every network task it starts is an inner AsyncTask that
 * reads and writes this adapter's fields, so the tasks only work against the adapter instance that
 * created them.
 */
public class Wishlist_Detail_adapter extends BaseAdapter {
    Context ctx;
    /**
     * Read from the "bandwidth" preference with default 0, both here and on each change click; in
     * this class it is only logged.
     */
    int band_width_mode;
    LayoutInflater mInflater;
    /**
     * str_create_folder is written by the create-folder click and read by Async_Add2; w_id is the
     * wishlist these rows belong to and is sent by delete; Email and Name stay null until the
     * first change click loads them from preferences.
     */
    String str_create_folder, w_id, Email, Name;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    ArrayList<Discover_Detail_Bean> arrayList;
    /**
     * Rental id of the row whose dialog is open; the Async_Add1 constructor assigns it, and
     * Async_Add2 and Async_Add3 post it as p_id, so those two depend on fave_dialog having built
     * an Async_Add1 first.
     */
    String rend_id1;
    public ImageLoader_1 imageLoader, imageLoader_1;
    Bitmap bitmap;
    Common_Loader custom_common_loader;
    /**
     * Static, so the adapter and fetched wishlists are shared by every instance of this class;
     * each fetch or create that returns rows clears arraylist1 and refills it.
     */
    static Wish_lists_adapter2 adapter1;
    static ArrayList<Wish_lists_bean> arraylist1 = new ArrayList<Wish_lists_bean>();
    /**
     * Stays null until WISHUNION1.tv_import1 runs; the add-to-wishlist click treats null as no
     * folder chosen and shows an alert instead of posting.
     */
    private static ArrayList<String> arrayList_added_id = null;
    /**
     * Both point at views inside the most recently opened fave_dialog; the Async_Add1 and
     * Async_Add2 results switch between them to show either the wishlists or the empty-state text.
     */
    ListView list;
    TextView dummy_text;
    /**
     * str_add_wish holds the trimmed note from the last add click; str_chk_wish is passed
     * unchanged to each Wish_lists_adapter2 built here.
     */
    String str_chk_wish, str_add_wish;

    // ViewHolder
    ViewHolder1 holder;

    /**
     * Besides storing the data list and wishlist id, the constructor opens the private "Renters"
     * preferences once for the bandwidth mode; user identity is read later, at click time.
     */
    public Wishlist_Detail_adapter(Context context, ArrayList<Discover_Detail_Bean> arraylist, String w_id) {
        mInflater = LayoutInflater.from(context);
        this.ctx = context;
        this.arrayList = arraylist;
        imageLoader = new ImageLoader_1(ctx);
        imageLoader_1 = new ImageLoader_1(ctx);
        this.w_id=w_id;

        custom_common_loader = new Common_Loader(ctx);

        preferences = this.ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);

        editor = preferences.edit();
        // getInt with default 0, so a missing key gives mode 0.
        band_width_mode = preferences.getInt("bandwidth", 0);
        Log.e("band_width_mode-in-discover------>", band_width_mode + "");

    }

    @Override
    public int getCount() {
        // One row per bean; an empty list shows no rows.
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so they are not stable when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the bean; code that needs row data
        // indexes arrayList directly.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflate and look up the views only for a new row; a recycled convertView already carries
        // its holder in its tag.
        if (convertView == null) {
            holder = new ViewHolder1();
            // Inflated with a null parent, so layout params from the row's root element are not
            // applied by a parent.
            convertView = mInflater.inflate(R.layout.wishlist_single, null);
            holder.pr = (TextView) convertView
            .findViewById(R.id.textView1_discover_details_adapter_price);
            holder.change=(ImageView)convertView.findViewById(R.id.change);
            holder.delete=(ImageView)convertView.findViewById(R.id.delete);
            holder.tl = (TextView) convertView
            .findViewById(R.id.textView1_discover_details_adapter_type_tittle);
            holder.ch = (TextView) convertView.findViewById(R.id.t2);
            holder.rm=(TextView)convertView.findViewById(R.id.t3);
            holder.ad = (TextView) convertView
            .findViewById(R.id.textView1_discover_details_adapter_type_tittle_child);
            holder.no = (TextView) convertView.findViewById(R.id.t1);

            holder.im = (ImageView) convertView
                    .findViewById(R.id.imageView1_discover_details__adapter);
            holder.im2 = (CircleImageView) convertView
                    .findViewById(R.id.imageView1_discover_details_adapter_profileimage);



            // These tags record the position at the time of inflation and are not refreshed when
            // the row is recycled for another position.
            holder.pr.setTag(position);
            holder.tl.setTag(position);
            holder.ad.setTag(position);
            holder.no.setTag(position);

            convertView.setTag(holder);
        } else {

            // Recycled row: reuse the cached view references instead of calling findViewById
            // again.
            holder = (ViewHolder1) convertView.getTag();

        }

        // Sets pojo objects in Textviews

        holder.pr.setText(arrayList.get(position).getRental_Price());
        // The ad field shows the bean's wishlist id and the no field shows its note text
        // (getRental_Fave).
        holder.tl.setText(arrayList.get(position).getRental_Title());
        holder.ad.setText(arrayList.get(position).getWishlist_id());
        System.out.println("------------dddd------------>"+arrayList.get(position).getRental_Fave());
         holder.no.setText(arrayList.get(position).getRental_Fave());
        Log.e("Notes----------------->",""+arrayList.get(position).getRental_Fave());
        // Full image address = fixed server folder + the bean's image file name; the owner photo
        // on the next statement is built the same way from a different folder.
        String str_image = "http://api.example/server/php/rental/mobile/"
        + arrayList.get(position).getRental_Image();
        String str_image1 = "http://api.example/images/users/"
                + arrayList.get(position).getRental_UserPhoto().toString();
        Log.e("WishList-----image",""+str_image1);
        ImageView image = holder.im;
        ImageView image1 = holder.im2;
        // fit() scales the image to the ImageView's bounds; the placeholder stays in place while
        // loading.
        Picasso.with(ctx)
                .load(str_image).placeholder(R.drawable.no_car_image)
                .fit().into(image);
        // The owner photo also uses user1 as the error image, so a failed load still shows the
        // default avatar.
        Picasso.with(ctx)
                .load(str_image1).placeholder(R.drawable.user1).error(R.drawable.user1)
                .into(image1);
        // Captured as final so the click handler reads whatever note text the row shows at click
        // time.
        final TextView tv_no = holder.no;
        holder.change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences are reread on every click so a sign-in that happened after the
                // adapter was built is picked up; this is also the only place Email is set before
                // the dialog tasks post it.
                preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);

                editor = preferences.edit();
                Name = preferences.getString("UserName_f", "");
                Email = preferences.getString("UserEmail", "");
                band_width_mode = preferences.getInt("bandwidth", 0);

                // An empty UserName_f means nobody is signed in, so the click opens SignUp_SignIn
                // with Login_Callling "Other" instead of the dialog.
                if (!Name.equals("")) {
                    String ss = tv_no.getText().toString();
                    // Copies the note text currently shown into the bean when it is not empty, so
                    // the dialog is prefilled with the latest note.
                    if (ss != null && !ss.equals("")) {
                        arrayList.get(position).setRental_Fave(ss);
                    }
                    fave_dialog(arrayList.get(position).getReltalId().toString(), position, arrayList.get(position).getWishlist_id(),arrayList.get(position).getRental_Fave() );
                } else {
                    Intent intlogin = new Intent(ctx, SignUp_SignIn.class);
                    intlogin.putExtra("Login_Callling", "Other");
                    ctx.startActivity(intlogin);
                    ((Activity) ctx).overridePendingTransition(R.anim.enter,
                            R.anim.exit);
                }

            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("clicked");
                // Sends the row's rental id together with the adapter-wide w_id rather than the
                // bean's own wishlist id.
                delDialog(arrayList.get(position).getReltalId(), w_id);

            }
        });

        return convertView;
    }

    // Custom holders
    class ViewHolder1 {

        TextView ad, ch, pr, tl, no,rm;
        ImageView im,change,delete;

        CircleImageView im2;


    }

    /**
     * Builds and shows the full-screen add-to-wishlist popup for one row, then starts Async_Add1
     * to list the user's wishlists in it. Creating a list runs Async_Add2. Confirming runs
     * Async_Add3 with the ids in arrayList_added_id and the typed note.
     */
    private void fave_dialog(final String str_rental_Id, final int position, final String wishlist_id, String notes) {

        final ImageView iv_Fave = null;
        final ImageView iv_Fave_red = null;
        // Theme_Light makes the dialog cover the screen, and the title bar is removed before the
        // content is set, as requestWindowFeature must come before setContentView.
        final Dialog dialog = new Dialog(ctx,
                android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_add_wishlist);

        TextView txt_popUp = (TextView) dialog.findViewById(R.id.t1);
        TextView txt_crt_fldr = (TextView) dialog.findViewById(R.id.t2);
        TextView txt_add_wish = (TextView) dialog.findViewById(R.id.t4);
        final EditText ed_crt_fldr = (EditText) dialog.findViewById(R.id.e1);
        final EditText ed_add_wish_list = (EditText) dialog.findViewById(R.id.e2);

        // The scrolling movement method lets a long note scroll inside the field; the touch
        // listener keeps the dialog's scrolling parent from taking the gesture.
        ed_add_wish_list.setMovementMethod(new ScrollingMovementMethod());
        ScrollingMovementMethod.getInstance();
        ed_add_wish_list.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Inform the ScrollView we dont want it to steal our event stream
                ed_add_wish_list.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the touch to the EditText's normal handling (cursor,
                // selection, scrolling).
                return false;
            }
        });

        ImageView img = (ImageView) dialog.findViewById(R.id.im1);
        Button btn_cann = (Button) dialog.findViewById(R.id.btt_cancel);

        // Prefills the note field only when the row already has a non-empty note.
        if (notes != null && !notes.equals("")){
            ed_add_wish_list.setText(notes);
        }
        // Rebinding these adapter fields to this dialog's views is what lets the async tasks
        // update the dialog that is currently open.
        list = (ListView) dialog.findViewById(R.id.l1);

        dummy_text = (TextView) dialog.findViewById(R.id.dummytext);

        System.out.println("----------------------RENDAL ID------------------------>" + str_rental_Id);

        txt_popUp.setText(arrayList.get(position).getRental_Title());

        // The header picture uses the same folder and file name as the row image, with no
        // placeholder.
        String str_image_detail = "http://api.example/server/php/rental/mobile/"
                + arrayList.get(position).getRental_Image().toString();
        Picasso.with(ctx)
                .load(str_image_detail).into(img);

        dialog.show();
        btn_cann.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // load the user's wishlists
        Async_Add1 async_Fave1 = new Async_Add1(str_rental_Id);
        // The constructor stores str_rental_Id in rend_id1; executing it then loads the wishlists
        // into list, or shows dummy_text when there are none.
        async_Fave1.execute();

        // ------------------------wishlist create


        txt_crt_fldr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimmed, so a name made only of spaces counts as empty and shows the
                // Enter_Folder_Name snackbar instead of posting.
                str_create_folder = ed_crt_fldr.getText().toString().trim();

                if (str_create_folder.trim().equals("")) {

                    Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
                            "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.Enter_Folder_Name))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(
                                    Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) ctx);

                } else {

                    // create the new folder
                    Async_Add2 async_Fave2 = new Async_Add2(ed_crt_fldr);
                    // Async_Add2 posts the name held in str_create_folder; the EditText is passed
                    // only so it can be cleared after a successful create.
                    async_Fave2.execute();
                }
            }
        });

        // ------------------add to wishlist
        txt_add_wish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Non-null means WISHUNION1.tv_import1 has run at least once since the last
                // successful add.
                if (arrayList_added_id != null) {

                    str_add_wish = ed_add_wish_list.getText().toString().trim();
                    final String str_note_id = arrayList.get(position).getNote_id();

                    // ArrayList.toString gives "[a, b]" and the brackets are cut off, so ids
                    // ["3","7"] become "[3, 7]" and then "3, 7"; that comma-and-space string is
                    // sent as wishlist_id.
                    final String chk_wish = arrayList_added_id.toString();

                    String chk = chk_wish.toString();
                    chk = chk.substring(1, chk.length() - 1);
                    System.out.println("------------------chk--------------->" + chk);
                    System.out.println("---------------------------------" + chk_wish);
                    System.out.println("folder value" + chk);

                    // Posting needs at least one selected id and a non-null note id on the bean;
                    // otherwise the Please_check_folder snackbar is shown.
                    if (((chk.trim().length() > 0))
                            && (str_note_id != null)) {

                        System.out.println("-----------a------------>");
                        // Checks the untrimmed text length, so a note of only spaces passes here
                        // and is then sent as an empty string after trimming.
                        if (ed_add_wish_list.getText().toString().length() > 0) {

                            System.out.println("-----------b------------>");
                            // The row's note is updated and redrawn before the server replies, and
                            // the dialog closes right away; on success Async_Add3 sets the same
                            // value again.
                            arrayList.get(position).setRental_Fave(str_add_wish);
                            notifyDataSetChanged();
                            dialog.dismiss();
                            Async_Add3 add = new Async_Add3(1, str_rental_Id,
                                    iv_Fave,
                                    iv_Fave_red, position,
                                    chk, str_add_wish, str_note_id);
                            add.execute();

                            // Cleared after the task has already received the ids as a string, so
                            // the next add needs a new selection through tv_import1.
                            arrayList_added_id.clear();
                        } else {

                            System.out.println("-----------c------------>");
                            Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
                                    "fonts/Raleway-Regular.ttf");

                            Snackbar.with(ctx.getApplicationContext())
                                    .text(ctx.getString(R.string.Add_your_notes))
                                    .color(ctx.getResources().getColor(R.color.app_color))
                                    .textColor(ctx.getResources().getColor(R.color.white))
                                    .textTypeface(tf)
                                    .swipeToDismiss(true)
                                    .duration(
                                            Snackbar.SnackbarDuration.LENGTH_LONG)
                                    .show((Activity) ctx);
                        }

                    } else {

                        System.out.println("-----------d------------>");
                        Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
                                "fonts/Raleway-Regular.ttf");

                        Snackbar.with(ctx.getApplicationContext())
                                .text(ctx.getString(R.string.Please_check_folder))
                                .color(ctx.getResources().getColor(R.color.app_color))
                                .textColor(ctx.getResources().getColor(R.color.white))
                                .textTypeface(tf)
                                .swipeToDismiss(true)
                                .duration(
                                        Snackbar.SnackbarDuration.LENGTH_LONG)
                                .show((Activity) ctx);
                    }

                } else {

                    System.out.println("-----------e------------>");
                    // Reached when no selection has ever been imported; shown as a PkDialog alert
                    // with an empty message rather than a snackbar.
                    Alert(ctx.getResources().getString(R.string.Please_check_folder), "");
                }

            }
        });

    }

    // adds the item with its notes to the selected wishlists
    class Async_Add3 extends AsyncTask<Object, Void, Boolean> {
        /**
         * status becomes true only when the reply is HTTP 200 and its JSON parsed; Res_Msg keeps
         * the placeholder "data" until a status string is read.
         */
        boolean status = false, status_empty = false;
        String data = null, Res_Msg = "data";
        HttpResponse response;
        HttpClient httpclient;
        HttpPost httppost;
        int status1, fav_type;
        String url1 = "https://api.example/json/adding_to_wishlist",
                rendal_id, no_id = "";
        ImageView iv_Fave;
        ImageView iv_Fave_red;
        int position;
        String wishlist_id;
        String nodes;
        String stri_note_id;


        /**
         * The two ImageViews are only stored; the caller passes null for both.
         */
        public Async_Add3(int fav_type, String rendal_id, ImageView iv_Fave,
                          ImageView iv_Fave_red, int position, String chk,
                          String str_add_wish, String str_note_id) {
            this.fav_type = fav_type;
            this.rendal_id = rendal_id;
            this.iv_Fave_red = iv_Fave_red;
            this.iv_Fave = iv_Fave;
            this.position = position;
            this.wishlist_id = chk;
            this.nodes = str_add_wish;
            this.stri_note_id = str_note_id;

            System.out.println("---------------------------------fav_type----------------------->"
                    + fav_type);
            System.out.println("-------------------------wishlist_id----------------->"
                    + wishlist_id);
        }

        @Override
        protected void onPreExecute() {

            // Both fav_type values show the same loader, and any other value shows none, yet
            // onPostExecute dismisses it in every branch.
            if (fav_type == 1) {

                custom_common_loader.show();

            } else if (fav_type == 0) {

                custom_common_loader.show();
            }

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {

            try {
                Log.e("Add---Url------>", "" + url1);
                System.out.println("-------------------------url------------------------>"
                        + url1);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url1);

                // Post Data
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        5);
                // rend_id1 comes from Async_Add1 and Email from the change click, so both must be
                // set before this runs; URLEncoder.encode throws NullPointerException on a null
                // value, and that exception is not among those caught.
                nameValuePairs.add(new BasicNameValuePair("p_id",
                        URLEncoder.encode(rend_id1, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("email", URLEncoder
                        .encode(Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("wishlist_id",
                        URLEncoder.encode(wishlist_id, "UTF-8")));

                nameValuePairs.add(new BasicNameValuePair("notes", URLEncoder
                        .encode(nodes, "UTF-8")));
                nameValuePairs
                        .add(new BasicNameValuePair("note_id", stri_note_id));

                System.out
                        .println("------------------------rend_id1------------------------>"
                                + rend_id1);
                System.out
                        .println("--------------------------Email---------------------->"
                                + Email);
                System.out
                        .println("--------------------------edvalue---------------------->"
                                + wishlist_id);
                System.out
                        .println("--------------------------add wish---------------------->"
                                + str_add_wish);

                // The form pairs go out as an application/x-www-form-urlencoded body.
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // Making HTTP Request
                HttpResponse response = httpclient.execute(httppost);

                // checking response
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status------------------------------------------>", ""
                        + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    System.out
                            .println("--------------------DATA------------------->"
                                    + data);
                    // Keeps only the text from the first "{" to the last "}", dropping anything
                    // the server adds around the JSON. When no brace is present, indexOf returns
                    // -1 and substring throws StringIndexOutOfBoundsException. That exception is
                    // caught below, so status stays false.
                    JSONObject jsono = new JSONObject(data.substring(
                            data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("jsono---------------------------->", "" + jsono);
                    System.out
                            .println("-------------------------jsono-------------------->"
                                    + jsono);
                    // The server's status string picks the branch in onPostExecute.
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
                // Shuts down the per-request client's connections whether the request succeeded or
                // threw.
                if (httpclient != null) httpclient.getConnectionManager().shutdown();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // result true plus "added successfully" stores the note and shows a success snackbar.
            // "failed" shows a failure snackbar. Any other status only hides the loader. result
            // false shows the Failed_add alert.
            if (result) {
                if (Res_Msg.equals("added successfully")) {
                    custom_common_loader.dismiss();
                    // Sets the note on the bean without calling notifyDataSetChanged; the row
                    // already shows it from the update made before the request.
                    arrayList.get(position).setRental_Fave(nodes);

                    Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
                            "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.Wishlist_added_Sucessfully))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(
                                    Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) ctx);

                    System.out
                            .println("------------------------rend_id1------------------------>"
                                    + rend_id1);
                    System.out
                            .println("--------------------------Email---------------------->"
                                    + Email);
                    System.out
                            .println("--------------------------edvalue---------------------->"
                                    + wishlist_id);
                    System.out
                            .println("--------------------------add wish---------------------->"
                                    + str_add_wish);

                    System.out
                            .println("-------------------------no id----------------------->"
                                    + no_id);

                } else if (Res_Msg.equals("failed")) {
                    custom_common_loader.dismiss();
                    Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
                            "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.Failed_add))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) ctx);

                } else {
                    custom_common_loader.dismiss();

                }

            } else {
                custom_common_loader.dismiss();
                Alert(ctx.getString(R.string.Failed_add), "");

            }
            super.onPostExecute(result);
        }

    }

    // -----------------------------------------------------------------------create
    class Async_Add2 extends AsyncTask<Object, Void, Boolean> {

        HttpClient httpclient;
        HttpResponse response;
        HttpPost httppost;
        HttpGet httpget;
        boolean status = false, status_empty = false;
        String data = null, Res_Msg = "data";
        String url = "https://api.example/json/create_wishlist";
        int status1;
        EditText ed_crt_fldr;
        String ed_value, str_key;

        /**
         * Keeps the dialog's folder-name field so onPostExecute can clear it after a successful
         * create.
         */
        public Async_Add2(EditText ed_crt_fldr) {
            this.ed_crt_fldr = ed_crt_fldr;

        }

        @Override
        protected void onPreExecute() {

            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... params) {

            try {
                Log.e("Add---Url------>", "" + url);

                System.out.println("----------------url--------------" + url);

                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                // Post Data
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        3);

                // Sends p_id (from rend_id1), email and list_name; the reply's wishlistDetails
                // array is read the same way as in Async_Add1.
                nameValuePairs.add(new BasicNameValuePair("p_id",
                        URLEncoder.encode(rend_id1, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("email", URLEncoder
                        .encode(Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("list_name",
                        URLEncoder.encode(str_create_folder, "UTF-8")));
                System.out.println("----------------rend_id1--------------"
                        + rend_id1);

                System.out.println("----------------Email--------------"
                        + Email);

                System.out.println("----------------ag--------------"
                        + str_create_folder);
                // Execute HTTP Post Request
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                int status1 = response.getStatusLine().getStatusCode();

                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    JSONObject jsono = new JSONObject(data.substring(
                            data.indexOf("{"), data.lastIndexOf("}") + 1));
                    JSONArray jarray1 = jsono.getJSONArray("wishlistDetails");
                    System.out.println("----------------ARRAY LIST--------------"
                            + jarray1);

                    // An empty array leaves arraylist1 as it was, so the dialog keeps showing the
                    // lists from the earlier fetch.
                    if (jarray1.length() > 0) {

                        arraylist1.clear();

                        for (int i = 0; i < jarray1.length(); i++) {

                            JSONObject object = jarray1.getJSONObject(i);
                            Wish_lists_bean wish = new Wish_lists_bean();

                            // Every entry must carry "added", "id" and "name"; a missing key
                            // throws JSONException, which ends the parse with status still false.
                            wish.setAdded(object.getString("added"));

                            wish.setId(object.getString("id"));
                            wish.setName(object.getString("name"));

                            arraylist1.add(wish);

                            System.out
                                    .println("-----------------------arraylist--------------------"
                                            + arraylist1.size());
                            System.out
                                    .println("-----------------------object--------------------"
                                            + object);

                        }

                    }

                    status = true;
                    status_empty = true;
                    System.out.println("----------------jsono--------------"
                            + jsono);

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
        protected void onPostExecute(Boolean result) {

            // On success the field is cleared and the list is made visible in case the user had no
            // wishlists before this create.
            if (result) {

                custom_common_loader.dismiss();

                ed_crt_fldr.setText("");
                list.setVisibility(View.VISIBLE);
                dummy_text.setVisibility(View.GONE);

                System.out.println("----------------rend_id1--------------"
                        + rend_id1);

                System.out.println("----------------Email--------------"
                        + Email);

                System.out.println("----------------ag--------------"
                        + str_create_folder);

                // A new Wish_lists_adapter2 is built over the refreshed static list and set on the
                // dialog's ListView.
                adapter1 = new Wish_lists_adapter2(ctx,
                        arraylist1, "Internet_Available", str_chk_wish);

                list.setAdapter(adapter1);
                Wishlist_Detail_adapter.this.notifyDataSetChanged();

            }
            custom_common_loader.dismiss();
            super.onPostExecute(result);
        }
    }

    // -----------------------------------Appear----
    class Async_Add1 extends AsyncTask<Object, Void, Boolean> {

        /**
         * iffolder records whether the reply listed at least one wishlist and selects which dialog
         * view becomes visible.
         */
        boolean status = false, status_empty = false, iffolder;

        HttpResponse response;
        HttpClient httpclient;
        HttpPost httppost;
        HttpGet httpget;
        String data = null, Res_Msg = "data";
        int status1;
        String url = "https://api.example/json/get_wishlist";

        public Async_Add1(String str_rental_Id) {
            // Assigned in the constructor, not in execute, so the shared rental id changes as soon
            // as the task is built.
            rend_id1 = str_rental_Id;

            System.out.println("---------------------------rend_id1--------------------->" + rend_id1);
            System.out.println("---------------------------Email--------------------->" + Email);

        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the request and shows the loader.
            Wishlist_Detail_adapter.this.notifyDataSetChanged();
            custom_common_loader.show();

            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Object... params) {

            try {
                Log.e("Add---Url------>", "" + url);
                System.out
                        .println("------------------------------------url-------------->"
                                + url + Email + rend_id1);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                // Post Data
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        3);
                // Posts email and p_id, the two values this endpoint is queried with.
                nameValuePairs.add(new BasicNameValuePair("email", URLEncoder
                        .encode(Email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("p_id", URLEncoder
                        .encode(rend_id1, "UTF-8")));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                System.out
                        .println("-------------------------status1------------------->"
                                + status1);

                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    JSONObject jsono = new JSONObject(data.substring(
                            data.indexOf("{"), data.lastIndexOf("}") + 1));
                    System.out
                            .println("-------------------------jsono------------------->"
                                    + jsono);
                    JSONArray jarray = jsono.getJSONArray("wishlistDetails");

                    System.out
                            .println("-------------------------jarray------------------->"
                                    + jarray);

                    // Only a non-empty array replaces arraylist1; an empty one leaves the old
                    // entries but sets iffolder false, so they are hidden.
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
        protected void onPostExecute(Boolean result) {

            if (result) {

                custom_common_loader.dismiss();

                // One or more wishlists shows the ListView with a new adapter; none shows
                // dummy_text and hides the list.
                if (iffolder) {
                    list.setVisibility(View.VISIBLE);
                    dummy_text.setVisibility(View.GONE);

                    if (arraylist1.size() > 0) {
                        adapter1 = new Wish_lists_adapter2(ctx,
                                arraylist1, "Internet_Available", str_chk_wish);
                        adapter1.notifyDataSetChanged();
                        Wishlist_Detail_adapter.this.notifyDataSetChanged();
                        list.setAdapter(adapter1);
                    }

                } else {
                    dummy_text.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                }
            }
            // Runs after every outcome, so the loader is hidden even when the request failed and
            // result is false.
            custom_common_loader.dismiss();
            super.onPostExecute(result);
        }

    }
    /**
     * Confirmation popup for removing product s from wishlist w; confirming starts
     * Async_Task_Upload2 and closes the popup without waiting for the reply.
     */
    public void delDialog(final String s, final String w) {

        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.pop_up_remove_wishlist);

        // The animation style is set on the window's attributes before show so it applies to the
        // opening.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        TextView remove = (TextView) dialog
                .findViewById(R.id.textView_howitworrk_signin_remove_wishlist);
        TextView Cancel = (TextView) dialog
                .findViewById(R.id.textView_howitworrk_signup_cancel_remove_wishlist);
        remove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Async_Task_Upload2 async_Task_Profile = new Async_Task_Upload2(s, w);
                async_Task_Profile.execute();

                // The data list is not changed here; the refreshed list comes from the
                // WishList_View screen that the task opens on success.
                notifyDataSetChanged();

                dialog.dismiss();

            }
        });
        Cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts a removal of one product from one wishlist, then reopens the wishlist screen when the
     * server answers "Success".
     */
    class Async_Task_Upload2 extends AsyncTask<Object, Void, Boolean> {

        boolean status = false;
        String Response_Message = "data",Url = "https://api.example/json/remove_product";
        DefaultHttpClient httpclient;
        HttpResponse response;
        HttpPost httppost;
        HttpGet httpget;
        private StringBuilder s;
        private int status_code;
        StringBuilder sbr;
        String result,s1,w;
        ListView listview;

        /**
         * id is the product (rental) id and wish is the wishlist id; both are URL-encoded into the
         * form.
         */
        public Async_Task_Upload2(String id, String wish) {
            s1=id;
            w=wish;
        }

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... params) {

            try {
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(Url);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        10);
                nameValuePairs.add(new BasicNameValuePair("wishlist_id", URLEncoder
                        .encode(w, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("product_id", URLEncoder
                        .encode(s1, "UTF-8")));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = httpclient.execute(httppost);
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    // Same brace-trimming parse as the other tasks; a reply with no braces is
                    // caught as StringIndexOutOfBoundsException and leaves status false.
                    JSONObject jsono = new JSONObject(data.substring(
                            data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("jsono-------->", "" + jsono);
                    Response_Message = jsono.getString("status");
                    Log.e("Response--Msg------->", "" + Response_Message);

                    status = true;
                } else {
                    status = false;
                }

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
        protected void onPostExecute(Boolean result) {
            if (result) {
                // The match is exact and case-sensitive; any other status only hides the loader,
                // and the row list is not updated.
                if (Response_Message.equals("Success")) {
                    custom_common_loader.dismiss();
                    // Opens WishList_View with list_id set to the wishlist the product was removed
                    // from.
                    Intent int_sub_dis = new Intent(ctx, WishList_View.class);
                    int_sub_dis.putExtra("list_id", w);
                    ctx.startActivity(int_sub_dis);

                } else {
                    custom_common_loader.dismiss();
                }

            } else {
                custom_common_loader.dismiss();

            }
            super.onPostExecute(result);
        }
    }

    // ------------------------------stores the selected wishlist ids without duplicates----------------------------------------
    public static class WISHUNION1 {

        /**
         * Removes duplicates by passing the ids through a HashSet and writing them back into the
         * caller's list, so that list is changed in place and its order follows the set. For
         * example ["3","7","3"] becomes "3" and "7" in hash order. A fresh copy then becomes
         * arrayList_added_id, which the add-to-wishlist click reads.
         */
        public static void tv_import1(final ArrayList<String> arrayList_Name) {
            Log.e("arrayList_Id_Static----->", "" + arrayList_Name);
            HashSet<String> hs = new HashSet<String>();
            hs.addAll(arrayList_Name);
            arrayList_Name.clear();
            arrayList_Name.addAll(hs);

            // A new list is made on every call, so the later clear() on arrayList_added_id does
            // not empty the caller's list.
            arrayList_added_id = new ArrayList<String>();
            arrayList_added_id.addAll(arrayList_Name);
            Log.e("arrayList_Id_Static-Remove_Dupl---->", ""
                    + String.valueOf(arrayList_added_id));

        }

    }

    // ------------------------------------------Alert------------------------------
    private void Alert(String header, String msg) {
        // Shows a PkDialog with the given title and message whose single OK button closes it;
        // callers here pass an empty message.
        final PkDialog mDialog = new PkDialog(ctx);
        mDialog.setDialogTitle(header);
        mDialog.setDialogMessage(msg);
        mDialog.setPositiveButton(ctx.getResources().getString(R.string.ok),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();

                    }
                });

        mDialog.show();
    }
}
