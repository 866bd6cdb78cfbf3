/*
 * Binds a list of rental beans into recycler rows that show a title, a home type, a price, a
 * listing photo and the owner's photo, and lets a signed-in user add or remove a favourite with a
 * POST request. Each row has two heart icons, and the bean's favourite flag picks which one is
 * visible. Tapping the empty heart opens a title dialog that then starts an Async_Fave with type
 * 1, while tapping the red heart starts one with type 0 directly. The task reads the adapter's
 * Email field and shares its progress and HTTP client fields. On success it flips the bean's flag
 * and the icons, so a later rebind keeps the new state.
 */
package com.melberel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralsafen.app.SignUp_SignIn;
import com.ralsafen.app.PkDialog;
import com.ralsafen.app.R;
import com.nispok.snackbar.Snackbar;
import com.melberel.imageloader.ImageLoader_1;
import com.melberel.loader.ImageLoader;
import com.beltelin.Discover_Detail_Bean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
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
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class Discover_Detail_RecyclerAdapter extends RecyclerView.Adapter<Discover_Detail_ListRowHolder> {
    /**
     * Backing list: getItemCount treats null as empty, and Async_Fave writes favourite flags back
     * into its beans by position.
     */
    private List<Discover_Detail_Bean> feedItemList;
    private Context mContext;
    public ImageLoader_1 imageLoader_1;
    public ImageLoader imageLoader,imageLoader_profile;
    Async_Fave async_Fave;
    /**
     * Spinner shared by all favourite requests: it is set in Async_Fave.onPreExecute and dismissed
     * in onPostExecute, so a second request started before the first ends replaces the reference.
     */
    private ProgressDialog progress = null;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    HttpClient httpclient;
    HttpPost httppost;
    HttpResponse response;
    /**
     * Connection label given by the caller; onBindViewHolder compares it with two exact strings to
     * choose how the listing photo loads, and any other value loads no listing photo.
     */
    String str_internet;
    /**
     * Values cached from the "Renters" preferences: an empty Name is treated as signed out, and
     * Email is sent with each favourite request.
     */
    String Name,image,Email;
    /**
     * band_width_mode picks the listing photo's load call: 1 and 2 pass 4, 3 passes 2, and the
     * default 0 or any other value skips the photo.
     */
    int click=1,band_width_mode;

    public Discover_Detail_RecyclerAdapter(Context context, List<Discover_Detail_Bean> feedItemList, String str_Internet) {
        this.feedItemList = feedItemList;
        this.mContext = context;
        str_internet=str_Internet;
        imageLoader_1 = new ImageLoader_1(mContext);
        imageLoader = new ImageLoader(mContext);
        imageLoader_profile = new ImageLoader(mContext);
        // Read here so that rows bound before any tap can use these values; the click handlers
        // read them again, so a sign-in that finishes after the adapter was built is seen on the
        // next tap.
        preferences = mContext.getSharedPreferences("Renters", Context.MODE_PRIVATE);
        editor = preferences.edit();
        Name= preferences.getString("UserName_f", "");
        image= preferences.getString("Photos", "");
        Email= preferences.getString("UserEmail", "");
        band_width_mode=preferences.getInt("bandwidth", 0);
        Log.e("band_width_mode-in-discover-detail----->",""+band_width_mode);
        Log.e("Email-------->",""+Email);
        Log.e("str_internet------>",""+str_internet);
    }
    @SuppressLint("InflateParams")
    @Override
    public Discover_Detail_ListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the inflater applies no layout params from the parent to
        // the row root.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_detail_adapter, null);
        return new Discover_Detail_ListRowHolder(v);
    }




    @Override
    public void onBindViewHolder(final Discover_Detail_ListRowHolder feedListRowHolder, final int i) {
        // Holders are recycled, so every listener and visibility below is set again on each bind;
        // the listeners capture this bean and index i.
        final Discover_Detail_Bean feedItem = feedItemList.get(i);
        feedListRowHolder.Tv_Title.setText(feedItem.getRental_Title());
        feedListRowHolder.Tv_home_type.setText(feedItem.getRental_home_type());
        feedListRowHolder.Tv_Price.setText(feedItem.getCurrency_Sym()+ feedItem.getRental_Price());
        feedListRowHolder.Iv_Fave.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

                preferences = mContext.getSharedPreferences("Renters", Context.MODE_PRIVATE);
                editor = preferences.edit();
                Name= preferences.getString("UserName_f", "");
                image = preferences.getString("Photos", "");
                Email = preferences.getString("UserEmail", "");
                band_width_mode=preferences.getInt("bandwidth", 0);
				// Offline shows a snackbar, and online but signed out opens the sign-in screen;
				// only a signed-in user who is online gets the title dialog.
				if (isConnectingToInternet()) {
					if (!Name.equals("")) {
						custom_dialog_fave(feedListRowHolder.Iv_Fave,feedListRowHolder.Iv_Fave_red, feedItem.getReltalId().toString(), i);
					} else {
						Intent intlogin = new Intent(mContext,SignUp_SignIn.class);
						intlogin.putExtra("Login_Callling", "Other");
						mContext.startActivity(intlogin);
						((Activity) mContext).overridePendingTransition(R.anim.enter, R.anim.exit);
					}
				} else {
					Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
							"fonts/Raleway-Regular.ttf");
					Snackbar.with(mContext.getApplicationContext())
							.text(mContext.getResources().getString(
									R.string.currently_offline))
							.color(mContext.getResources().getColor(
									R.color.app_color))
							.textColor(mContext.getResources().getColor(
									R.color.white))
							.textTypeface(tf).swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							.show((Activity) mContext);
				}
			}

		});
        feedListRowHolder.Iv_Fave_red.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                preferences = mContext.getSharedPreferences("Renters", Context.MODE_PRIVATE);
                editor = preferences.edit();
                Name= preferences.getString("UserName_f", "");
                image = preferences.getString("Photos", "");
                Email = preferences.getString("UserEmail", "");
                band_width_mode=preferences.getInt("bandwidth", 0);
				if (isConnectingToInternet()) {
					if (!Name.equals("")) {
						if (isConnectingToInternet()) {
							// Removal sends fav_type 0 with a fixed title and needs no dialog.
							async_Fave = new Async_Fave(0, feedItemList.get(i).getReltalId().toString(), "test", feedListRowHolder.Iv_Fave,feedListRowHolder.Iv_Fave_red,i);
							async_Fave.execute();
						} else {
							Alert("Internet not Available","Please check yout intenert connection.");
						}
					} else {
						Intent intlogin = new Intent(mContext,SignUp_SignIn.class);
						intlogin.putExtra("Login_Callling", "Other");
						mContext.startActivity(intlogin);
						((Activity) mContext).overridePendingTransition(R.anim.enter, R.anim.exit);
					}
				} else {
					Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
							"fonts/Raleway-Regular.ttf");

					Snackbar.with(mContext.getApplicationContext())
							.text(mContext.getResources().getString(R.string.currently_offline))
							.color(mContext.getResources().getColor(R.color.app_color))
							.textColor(mContext.getResources().getColor(R.color.white))
							.textTypeface(tf).swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							.show((Activity) mContext);
				}
			}
		});
        Log.e("Fave",""+feedItem.getRental_Fave());
        // Flag "0" shows the empty heart and flag "1" the red one; any other value leaves both
        // icons as the recycled holder last had them.
        if(feedItem.getRental_Fave().equals("0")){
            feedListRowHolder.Iv_Fave.setVisibility(View.VISIBLE);
            feedListRowHolder.Iv_Fave_red.setVisibility(View.GONE);
        }
        if(feedItem.getRental_Fave().equals("1")){
            feedListRowHolder.Iv_Fave.setVisibility(View.GONE);
            feedListRowHolder.Iv_Fave_red.setVisibility(View.VISIBLE);
        }
        ImageView image = feedListRowHolder.Iv_Image;
        ImageView image_user = feedListRowHolder.Iv_userImage;
        String str_image_detail="http://carhire.example/server/php/rental/mobile/"+feedItem.getRental_Image().toString();
        Log.e("str_image_deatail-------->",""+str_image_detail);

        // A "no_image.jpg" name shows the local placeholder without fetching; the drawable is
        // cleared first so that a recycled row's old photo doesn't cover the background.
        if(feedItem.getRental_Image().equalsIgnoreCase("no_image.jpg")){
            image.setImageDrawable(null);
            feedListRowHolder.Iv_Image.setBackgroundResource(R.drawable.no_image);
        }
        else if (str_internet.equals("Internet_Available")){

			// Example: bandwidth 3 loads this URL with argument 2, while bandwidth 0 reaches no
			// branch and the ImageView keeps whatever it already held.
			if (band_width_mode == 1) {
				imageLoader_1.DisplayImage(str_image_detail,
						image, 4);
			} else if (band_width_mode == 2) {
				imageLoader_1.DisplayImage(str_image_detail,
						image, 4);
			} else if (band_width_mode == 3) {
				imageLoader_1.DisplayImage(str_image_detail,
						image, 2);
			}
        }else if (str_internet.equals("Str_No_Internet")){
            imageLoader.DisplayImage(str_image_detail,
                    image);
        }

        // The owner's photo loads on every bind, whatever the connection label or bandwidth mode.
        imageLoader_profile.DisplayImage(		"http://carhire.example/images/users/"+feedItem.getRental_UserPhoto().toString(),
                image_user);
    }



    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }
    /**
     * Shows a popup that asks for a title before a favourite is added. The Add button starts
     * disabled and is enabled only by the text watcher below, so a request starts only with a
     * non-empty title.
     */
    private void custom_dialog_fave(final ImageView iv_Fave, final ImageView iv_Fave_red, final String str_rental_Id, final int position) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_fave_title);
        final Button btn_add = (Button) dialog.findViewById(R.id.button_popup_viewfave);
        final EditText Editext_PopUp = (EditText) dialog.findViewById(R.id.editText_popup__quantity);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);
        btn_add.setEnabled(false);
        btn_add.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
            public void onClick(View arg0) {
                String str_ed = Editext_PopUp.getText().toString();
                // Empty text only dismisses the dialog without sending a request; when offline,
                // the dialog stays open behind an alert so the user can retry.
                if (!str_ed.equals("")) {
                    btn_add.setEnabled(true);
                        if (isConnectingToInternet()) {
                            dialog.dismiss();
                            async_Fave = new Async_Fave(1, str_rental_Id,str_ed,iv_Fave,iv_Fave_red,position);
                        async_Fave.execute();
                        } else {
                            Alert("Internet not Available","Please check yout intenert connection.");
                        }
                    } else {
                    btn_add.setEnabled(false);
                    dialog.dismiss();
                }
                }
        });
        // Keeps the button's colour and enabled state in step with the text: red and enabled when
        // the text is non-empty, light red and disabled when it is empty.
        Editext_PopUp.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    btn_add.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                    btn_add.setEnabled(true);
                } else {
                    btn_add.setBackgroundColor(mContext.getResources().getColor(R.color.red_light));
                    btn_add.setEnabled(false);
                }
            }
        });
        dialog.show();
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; a missing network, or any exception during the lookup, gives false.
     */
    public Boolean isConnectingToInternet() {
        Boolean isConnected = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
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
            Log.e("isConnected: ", "" + isConnected);
        }

        return isConnected;
    }


    @SuppressWarnings("deprecation")
	private void Alert(String title, String alert) {
        final PkDialog mDialog = new PkDialog(mContext);
        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);
        mDialog.setPositiveButton(mContext.getResources().getString(R.string.ok),new OnClickListener() {
			@Override
			public void onClick(View v) {
                mDialog.dismiss();
			}
		});
        mDialog.show();
    }

    /**
     * Posts a favourite add (fav_type 1) or removal (fav_type 0) for one rental, then updates the
     * bean at position and the two heart icons passed in.
     */
    class Async_Fave extends AsyncTask<Void, Void, Boolean> {
        /**
         * status drives onPostExecute; it stays false on a non-200 reply and on any caught
         * exception.
         */
        boolean status = false, status_empty = false;
        /**
         * Stays "msg" unless the reply parses, so a failed parse matches neither success string.
         */
        private String response_status_msg = "msg";
        String str_rental_Id;
        String url = "https://carhire.example/json/add_to_favourite?";
        int fav_type, position;
        String title;
        ImageView iv_Fave,iv_Fave_red;
        public Async_Fave(int favtype, String str_rental_Id, String title,ImageView iv_fave,ImageView iv_fave_red,int pos) {
            this.str_rental_Id = str_rental_Id;
            this.fav_type = favtype;
            this.title=title;
            this.iv_Fave=iv_fave;
            this.iv_Fave_red=iv_fave_red;
            this.position=pos;
        }
        @Override
        protected void onPreExecute() {
            // Only types 0 and 1 are created in this adapter, and both branches assign progress
            // before setProgressStyle uses it.
            if (fav_type == 1) {
                progress = ProgressDialog.show(mContext, null, "Favourite");
            } else if (fav_type == 0) {
                progress = ProgressDialog.show(mContext, null, "Un-Favourite");
            }
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            Log.e("Fave-type------>", "" + fav_type);
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Log.e("Fave---Url------>", "" + url);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                // Form fields: the rental id, the Email read from preferences, the type as "0" or
                // "1", and the title, all URL-encoded as UTF-8.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
                nameValuePairs.add(new BasicNameValuePair("product_Id", str_rental_Id));
                nameValuePairs.add(new BasicNameValuePair("email_Id",Email));
                nameValuePairs.add(new BasicNameValuePair("fave", String.valueOf(fav_type)));
                nameValuePairs.add(new BasicNameValuePair("title", title));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
                HttpResponse response = httpclient.execute(httppost);
                int status12 = response.getStatusLine().getStatusCode();
                Log.d("Status-------->", "" + status12);
                if (status12 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    JSONObject jsonnearbarrayObject = null;
                    // Takes the text from the first "{" to the last "}", so anything around the
                    // JSON is ignored; for example, ok{"status":"x"} followed by a newline parses
                    // to {"status":"x"}. With no braces the substring call throws
                    // StringIndexOutOfBoundsException, which is caught below and leaves status
                    // false.
                    jsonnearbarrayObject = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    response_status_msg = jsonnearbarrayObject.getString("status");
                    Log.e("response_status_msg-------->", "" + response_status_msg);
                    status = true;
                    status_empty = true;

                } else {
                    if (response.getEntity() != null) {
                        // Drains the body of a non-200 reply before the connection manager is shut
                        // down.
                        response.getEntity().consumeContent();
                    }
                    status_empty = false;
                    status = false;
                }
            } catch (IllegalStateException e) {
                // writing exception to log
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                // writing exception to log
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                // writing exception to log
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on failure, shutting down the shared client's connection
                // manager.
                if (httpclient != null) {
                    httpclient.getConnectionManager().shutdown();
                }
            }

            return status;
        }
        @Override
        protected void onPostExecute(final Boolean result) {
            if (result) {
                // Success is judged by the exact message text; a 200 reply with any other status
                // string falls through to the error alert.
                if (response_status_msg.equals("successfully wishlist added")) {
                    // Writing the flag into the bean keeps the red heart shown after the row is
                    // rebound.
                    feedItemList.get(position).setRental_Fave("1");
                    iv_Fave.setVisibility(View.GONE);
                    iv_Fave_red.setVisibility(View.VISIBLE);
                    Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
                            "fonts/Raleway-Regular.ttf");
                    Snackbar.with(mContext.getApplicationContext())
                            .text(mContext.getResources().getString(R.string.Sucessfully_Faverated))
                            .color(mContext.getResources().getColor(R.color.app_color))
                            .textColor(mContext.getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) mContext);
                    progress.dismiss();
                }else if (response_status_msg.equals("successfully wishlist removed")) {
                    Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
                            "fonts/Raleway-Regular.ttf");
                    Snackbar.with(mContext.getApplicationContext())
                            .text(mContext.getResources().getString(R.string.Sucessfully_UnFaverated))
                            .color(mContext.getResources().getColor(R.color.app_color))
                            .textColor(mContext.getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show((Activity) mContext);
                    feedItemList.get(position).setRental_Fave("0");
                    iv_Fave_red.setVisibility(View.GONE);
                    iv_Fave.setVisibility(View.VISIBLE);
                    progress.dismiss();
                } else {
                    Alert(mContext.getResources().getString(R.string.Internet_Error),mContext.getResources().getString(R.string.No_connection_retry));
                    progress.dismiss();
                }
            } else {
                Alert(mContext.getResources().getString(R.string.Internet_Error),mContext.getResources().getString(R.string.No_connection_retry));
                progress.dismiss();
            }
            super.onPostExecute(result);
        }
    }
}
