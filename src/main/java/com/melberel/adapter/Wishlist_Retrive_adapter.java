/*
 * Backs a list of wishlist folders. Each row shows a folder name, a listing count and a cover
 * image, plus an edit control that opens a rename-and-privacy dialog and a delete icon that opens
 * a confirm dialog. Confirming either dialog starts an AsyncTask that posts form data to a remote
 * JSON endpoint while the shared Common_Loader is shown. A "Success" delete starts
 * Fregment_Homepage. A "Success" edit writes the new name into the row held in editHolder and
 * calls WishList_Tab.staticclass.method(). The Privacy field is shared: editDialog sets it and the
 * edit task sends it.
 */
package com.melberel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsafen.app.Common_Loader;
import com.ralsafen.app.Fregment_Homepage;
import com.ralsafen.app.R;
import com.ralsafen.app.WishList_Tab;
import com.nispok.snackbar.Snackbar;
import com.melberel.imageloader.ImageLoader_1;
import com.beltelin.Wish_List_Bean;
import com.squareup.picasso.Picasso;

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

public class Wishlist_Retrive_adapter extends BaseAdapter {

    Bitmap bitmap;
    public ImageLoader_1 imageLoader;
    /**
     * Reassigned on every getView call to the holder of the row being bound, so it does not stay
     * tied to any one row; click handlers use the captured rowHolder instead.
     */
    ViewHolder1 holder;
    /**
     * Holder of the row whose edit control was last tapped. The save button and the edit task's
     * onPostExecute write into its fn view, so it must be set before editDialog runs.
     */
    ViewHolder1 editHolder;
    LayoutInflater mInflater;
    ArrayList<Wish_List_Bean> arrayList;
    Context ctx;
    Common_Loader custom_common_loader;
    /**
     * Text read from the edit field when save is tapped, then handed to the edit task.
     */
    String str_ed;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    int band_width_mode;

    public Wishlist_Retrive_adapter(Context Ctx, ArrayList<Wish_List_Bean> Arraylist) {
        this.mInflater = LayoutInflater.from(Ctx);
        this.ctx = Ctx;
        this.arrayList = Arraylist;
        imageLoader = new ImageLoader_1(ctx);
        custom_common_loader = new Common_Loader(ctx);


        // Private preferences file "Renters"; the editor is created here but not written through
        // in this class.
        preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();

        // Defaults to 0 when the "bandwidth" key is absent; in this class the value is only
        // logged.
        band_width_mode = preferences.getInt("bandwidth", 0);

        Log.e("band_width_mode-in-discover------>", "" + band_width_mode);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {

        // Reports one view type per row and at least 1, since a ListView needs a positive count: 0
        // items gives 1, 5 items gives 5; getItemViewType is not overridden, so every row uses
        // type 0.
        return Math.max(1, arrayList.size());
    }

    /**
     * Privacy value ("Everyone" or "Only me") seeded by editDialog from the folder, changed by the
     * checkboxes and read by Async_Task_Upload1 in doInBackground.
     */
    String Privacy = "";

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, rather than the bean at that position.
        return i;
    }

    @SuppressLint("LongLogTag")
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // Views are looked up only when a row view is first inflated; recycled views reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder1();
            convertView = mInflater.inflate(R.layout.wishlist_view_single, null);
            holder.fn = (TextView) convertView.findViewById(R.id.t2);
            holder.ln = (TextView) convertView.findViewById(R.id.t3);
            holder.im = (ImageView) convertView.findViewById(R.id.im);
            holder.del = (ImageView) convertView.findViewById(R.id.im1);
            holder.edit = (TextView) convertView.findViewById(R.id.t1);
            holder.fn.setTag(position);
            holder.ln.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder1) convertView.getTag();
        }
        holder.fn.setText(arrayList.get(position).getFolder());
        holder.ln.setText(arrayList.get(position).getListing() + " Listings");
        // Cover URL is the fixed mobile base path plus the bean's image path; it is only used when
        // that path is non-empty.
        String str_image = "http://rental-api.example/server/php/rental/mobile/" + arrayList.get(position).getProduct_image();

        Log.e("WishList-----image", "" + str_image);
        // An empty image path loads the bundled no_car_image; otherwise the remote image loads
        // with the same drawable as placeholder, and fit() scales it to the ImageView bounds.
        if (arrayList.get(position).getProduct_image().equalsIgnoreCase("")) {
            Log.e("True_noimage_in_WishList", "" + str_image);
            Picasso.with(ctx)
                    .load(R.drawable.no_car_image)
                    .fit()
                    .into(holder.im);
        } else {
            ImageView image = holder.im;
            Picasso.with(ctx)
                    .load(str_image)
                    .placeholder(R.drawable.no_car_image)
                    .fit()
                    .into(image);
        }

        // Captures this row's holder, because the holder field is replaced by the next getView
        // call before any click can happen.
        final ViewHolder1 rowHolder = holder;
        holder.edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                System.out.println("clicked");
                editHolder = rowHolder;
                // position is captured per row, so the dialog gets that row's folder id, current
                // name and current privacy.
                editDialog(arrayList.get(position).getFolderId(),arrayList.get(position).getFolder(),arrayList.get(position).getPrivacy());

            }
        });
        holder.del.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                System.out.println("clicked");
                try {

                    // An empty catch ignores any failure in the lookup, for example an index no
                    // longer in the list.
                    if (arrayList.size() > 0) {

                        delDialog(arrayList.get(position).getFolderId());

                        System.out.println("======getFolderId======>" + arrayList.get(position).getFolderId());
                    }
                } catch (Exception ex) {
                }
            }
        });


        return convertView;


    }

    /**
     * s is the folder id to delete; the task only starts if the user taps remove, and cancel just
     * closes the dialog.
     */
    public void delDialog(final String s) {
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_up_remove_wishlist);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        final TextView remove = (TextView) dialog.findViewById(R.id.textView_howitworrk_signin_remove_wishlist);
        final TextView Cancel = (TextView) dialog.findViewById(R.id.textView_howitworrk_signup_cancel_remove_wishlist);
        remove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // notifyDataSetChanged runs at once, before the request finishes, and the list
                // itself is not modified here, so rows rebind with the same data.
                Async_Task_Upload2 async_Task_Profile = new Async_Task_Upload2(s);
                async_Task_Profile.execute();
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
     * Posts the folder id to the delete endpoint and, on a "Success" reply, opens the home screen
     * on its wishlist tab.
     */
    class Async_Task_Upload2 extends AsyncTask<Object, Void, Boolean> {

        private StringBuilder s;
        HttpPost httppost;

        HttpGet httpget;

        HttpResponse response;
        ListView listview;
        ProgressBar bar;
        DefaultHttpClient httpclient;
        private int status_code;

        StringBuilder sbr;


        boolean status = false;

        String Url = "https://rental-api.example/json/delete_wishlist";
        String Response_Message = "data";

        String result;
        String s1;

        public Async_Task_Upload2(String s) {
            this.s1 = s;
        }

        /**
         * Runs on the UI thread before doInBackground; each branch of onPostExecute dismisses this
         * loader.
         */
        protected void onPreExecute() {

            custom_common_loader.show();

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {

            try {

                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(Url);

                //add the data
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
                // The id is URL-encoded here, and UrlEncodedFormEntity encodes the pairs again
                // when it writes the body.
                nameValuePairs.add(new BasicNameValuePair("wishlist_id", URLEncoder.encode(s1, "UTF-8")));

                //initiate the request

                System.out.println("======nameValuePairs======>" + nameValuePairs);

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);

                int status1 = response.getStatusLine().getStatusCode();

                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    Log.e("data-------->", "" + data);
                    // Parses only the text from the first '{' to the last '}', so output around
                    // the object is dropped: xx{"status":"Success"} becomes {"status":"Success"}.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("jsono-------->", "" + jsono);
                    Response_Message = jsono.getString("status");

                    Log.e("Response--Msg------->", "" + Response_Message);

                    // Set true only after the status field is read, so any IO or JSON failure
                    // returns false; a 200 with another status still returns true and
                    // onPostExecute then checks the message.
                    status = true;
                } else {
                    status = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (final JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike and releases the client's connections.
                if (httpclient != null) {
                    httpclient.getConnectionManager().shutdown();
                }
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            if (result) {
                // The case-sensitive "Success" is the only reply that navigates; every path
                // dismisses the loader.
                if (Response_Message.equals("Success")) {

                    custom_common_loader.dismiss();

                    Intent inetn = new Intent(ctx, Fregment_Homepage.class);
                    // The "Wishlist" extra under PUSH_NOTIFI tells Fregment_Homepage which screen
                    // to open.
                    inetn.putExtra("PUSH_NOTIFI", "Wishlist");
                    ctx.startActivity(inetn);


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
     * s is the folder id, s1 the current name, s2 the current privacy.
     */
    public void editDialog(final String s, final String s1, final String s2) {

        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_wishlist);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        dialog.show();


        final Button btn_add = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_summary);

        final EditText Editext_PopUp = (EditText) dialog.findViewById(R.id.editText_popup__quantity_add_summary);
        final CheckBox chk1 = (CheckBox) dialog.findViewById(R.id.checkbox_customs1);
        final CheckBox chk2 = (CheckBox) dialog.findViewById(R.id.checkbox_customs2);


        // Seeding Privacy means saving without touching the checkboxes resends the current value;
        // any other s2 leaves both boxes unchecked.
        Privacy = s2;
        if (s2.equalsIgnoreCase("Everyone")) {
            chk1.setChecked(true);
        }
        if (s2.equalsIgnoreCase("Only me")) {
            chk2.setChecked(true);
        }


        // Asks for the keyboard implicitly, so the system may decline to show it.
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);
        // Both branches enable the button; only a non-blank name also colours it app_blue.
        if (s1.trim().length() <= 0) {
            btn_add.setEnabled(true);
        } else {
            btn_add.setBackgroundColor(ctx.getResources().getColor(R.color.app_blue));
            btn_add.setEnabled(true);
        }
        Editext_PopUp.setText(s1);
        // Puts the cursor after the prefilled name.
        Editext_PopUp.setSelection(Editext_PopUp.getText().length());

        // Acts only when a box becomes checked. It unchecks the other box and sets Privacy, and
        // that nested uncheck calls back with isChecked false and is ignored. Unchecking a box by
        // hand changes nothing, so both can end up unchecked with Privacy unchanged.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {

                if (isChecked) {
                    switch (arg0.getId()) {
                        case R.id.checkbox_customs1:
                            chk1.setChecked(true);
                            chk2.setChecked(false);
                            Privacy = "Everyone";
                            break;


                        case R.id.checkbox_customs2:
                            chk2.setChecked(true);
                            chk1.setChecked(false);
                            Privacy = "Only me";
                            break;


                    }
                }
            }
        };
        chk1.setOnCheckedChangeListener(listener);
        chk2.setOnCheckedChangeListener(listener);

        btn_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                // A name that is blank after trimming shows the snackbar and disables the button.
                // Otherwise the row shows the new name at once, before the server replies, and the
                // edit task starts with the folder id and this text.
                str_ed = Editext_PopUp.getText().toString();
                if (str_ed.trim().length() > 0) {
                    btn_add.setEnabled(true);
                    editHolder.fn.setText(str_ed);
                    Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1(s, str_ed);
                    async_Task_Profile.execute();
                    dialog.dismiss();

                } else {

                    // Loaded from assets on each blank save; the show((Activity) ctx) call below
                    // requires the adapter's context to be an Activity.
                    Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(ctx.getApplicationContext())
                            .text(ctx.getString(R.string.empty_wishlist))
                            .color(ctx.getResources().getColor(R.color.app_color))
                            .textColor(ctx.getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) ctx);


                    // Stays disabled until the text changes, when afterTextChanged re-enables it.
                    btn_add.setEnabled(false);

                }

            }
        });
        Editext_PopUp.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only the colour depends on whether the field is empty (red or red_light); the
                // button is enabled in both cases.
                if (s.length() != 0) {
                    btn_add.setBackgroundColor(ctx.getResources().getColor(R.color.red));
                    btn_add.setEnabled(true);

                } else {
                    btn_add.setBackgroundColor(ctx.getResources().getColor(R.color.red_light));
                    btn_add.setEnabled(true);


                }

            }
        });

    }


    /**
     * Posts the new name, folder id and privacy to the edit endpoint; its fields and flow mirror
     * Async_Task_Upload2.
     */
    class Async_Task_Upload1 extends AsyncTask<Object, Void, Boolean> {

        private StringBuilder s;
        HttpPost httppost;

        HttpGet httpget;

        HttpResponse response;
        ListView listview;
        ProgressBar bar;
        DefaultHttpClient httpclient;
        private int status_code;

        StringBuilder sbr;


        boolean status = false;

        String Url = "https://rental-api.example/json/edit_wishlist";
        String Response_Message = "data";
        String s3;
        String result;
        String s1;

        public Async_Task_Upload1(String s, String str_ed) {
            this.s1 = s;
            this.s3 = str_ed;
        }

        protected void onPreExecute() {

            custom_common_loader.show();

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {

            try {

                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(Url);

                //add the data
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
                // The three form fields are name, wishlist_id and whocansee; whocansee is read
                // from the shared Privacy field when the task runs, not when it was created.
                nameValuePairs.add(new BasicNameValuePair("name", URLEncoder.encode(s3, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("wishlist_id", URLEncoder.encode(s1, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("whocansee", URLEncoder.encode(Privacy, "UTF-8")));

                //initiate the request

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);

                int status1 = response.getStatusLine().getStatusCode();

                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    Log.e("data-------->", "" + data);
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("jsono-------->", "" + jsono);
                    Response_Message = jsono.getString("status");

                    Log.e("Response--Msg------->", "" + Response_Message);

                    status = true;
                } else {
                    status = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (final JSONException e) {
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
                // On "Success" the row name is written again from s3 into editHolder and
                // WishList_Tab is notified; other replies only dismiss the loader.
                if (Response_Message.equals("Success")) {

                    custom_common_loader.dismiss();
                    notifyDataSetChanged();
                    editHolder.fn.setText(s3);
                    WishList_Tab.staticclass s = new WishList_Tab.staticclass();
                    s.method();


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
     * fn holds the folder name, ln the listing count, im the cover, del the delete icon and edit
     * the edit control.
     */
    class ViewHolder1 {
        TextView fn, ln;
        ImageView im, del;
        TextView edit;
    }
}
