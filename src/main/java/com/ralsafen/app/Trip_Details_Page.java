/*
 * Shows the details of one trip that arrive as Intent extras, and lets the renter pay, accept or
 * decline a host's special offer, message the host, open the invoice, and read or add a review.
 * init() copies the extras into string fields and then applies a chain of rules that decide which
 * price rows are shown, how the rating is tinted and what the main button says. That button's
 * label later decides what a click does. Inner AsyncTask classes call JSON endpoints through
 * Apache HttpClient and write results into shared activity fields such as st_messageId,
 * st_serviceFee, review and Response_Message, which later tasks and dialogs read. Accept and
 * decline post st_messageId, so they depend on a view-offer request having completed first.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.michael.easydialog.EasyDialog;
import com.nispok.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the support-library ActionBarActivity so that getSupportActionBar() is available for the
 * custom title bar built in Actionbar_Menu().
 */
public class Trip_Details_Page extends ActionBarActivity {

    /**
     * Holds today's date in yyyy-MM-dd form, set each time view_offer() builds its popup.
     */
    String currentDateandTime = "";
    android.support.v7.app.ActionBar actionBar;
    Button btn_pay, view_offer;
    /**
     * Some of these (txt_tot_amt, tx_total, txt_b_tot_amt, txt_service_fess, txt_titles,
     * txt_t_amt, txt_to_calc) are bound only when an offer dialog is built, so they stay null
     * until view_offer() or you_accepts_offer() runs; set_text_if_shown() exists for that case.
     */
    TextView txt_location, txt_title, txt_price, txt_service_price, txt_total_price, txt_old_price, txt_tot_amt, tx_total, txt_price_label,
            txt_b_tot_amt, txt_service_fess, tx_current_date, txt_titles, txt_to_calc, txt_t_amt;
    /**
     * txt_check_in, txt_check_out, txt_msg, tx_guest, tx_calculation and txt_title1 point into
     * whichever offer dialog was built last, because both dialog builders rebind them.
     */
    TextView delivery, txt_title1, txt_check_in, txt_check_out, txt_msg, tx_guest, txt_offer_price, tx_calculation, txt_curr_date, txt_curr_date1;
    /**
     * The offer card on the main screen; init() fills check-in and check-out from the REVIEW_CHECK
     * extras, and Async_view_offer later overwrites them with formatted dates from the server.
     */
    TextView txt_offer_check_in, txt_offer_check_out, txt_offer_guest;
    RatingBar rating_count;
    ColorDrawable colorDrawable = new ColorDrawable();
    /**
     * Defaults are "", but init() replaces each one with Bundle.getString(), which returns null
     * for a key the caller did not put, so the "" default only survives when there are no extras
     * at all.
     */
    String str_rental_id = "", str_pro_title = "", str_location = "", str_image_prodcut = "", str_no_of_nights = "", str_total_price = "";
    String str_currency = "", str_offer_price = "", str_service_price = "", str_sub_total = "", str_approval = "", str_booking_status = "";
    String str_expire_status = "", str_pro_id = "", str_booking_no = "", str_email = "", str_user_id = "", review_check_1 = "", review_check_2 = "";
    String str_offer_approval = "", str_special_offer = "", str_b_tot_amt = "", str_pro_tot_amt = "", str_pro_servce_fee = "";
    String str_review_rating = "", str_discount_amount = "", str_per_night_price = "";
    String currency = "";
    String str_before_offer = "";
    /**
     * Shared by Async_Task_Upload3 (the add-review status) and Async_Task_Upload2 (the review
     * "Added" flag); the start value "data" equals neither "Success" nor "No".
     */
    String Response_Message = "data";
    /**
     * Opened in onCreate() on the private "Renters" file; being static, the reference is shared by
     * every instance of this activity.
     */
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    /**
     * The signed-in user's address from the "UserEmail" preference, sent as the sender when
     * messaging the host.
     */
    String Email = "";
    LinearLayout li_view_ofeer;
    RelativeLayout mess_rl;
    /**
     * no_of_review comes from the extras; review and review_rating are filled by
     * Async_Task_Upload2 for showReview(); amount_offer is filled by Async_view_offer; amount
     * comes from the extras.
     */
    String no_of_review, review, review_rating, amount_offer, amount;
    /**
     * A single loader shared by every task; each task shows it in onPreExecute() and dismisses it
     * in onPostExecute(), so overlapping tasks show and dismiss the same instance.
     */
    Common_Loader custom_common_loader;
    LinearLayout linear_accept_decline_offer, rel_confirmation;
    Button btn_decline_offer, btn_accept_offer;
    RelativeLayout rel_invoice, rel_msg, rel_reviews, cardView_offer_check_in_check_out, rel_offer_price;
    String delivery_amount;
    RelativeLayout RL_DELIVERY_PRICE;
    RelativeLayout Rl_image,Rl_layout_discount,rl_insurance;
    TextView tv_discount_amt,message,no_of_reviews,tv_insurance_price;
    /**
     * Shared request objects used by Async_accept_offer, Async_view_offer and Async_Send_Msg;
     * Async_Task_Upload2 and Async_Task_Upload3 declare their own fields with these names and do
     * not touch these.
     */
    HttpClient httpclient;
    HttpGet httpget;
    HttpPost httppost;
    HttpResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init(), because init() looks up every view by id in it.
        setContentView(R.layout.your_trips_details);
        custom_common_loader = new Common_Loader(this);

        preferences = getSharedPreferences("Renters", MODE_PRIVATE);
        editor = preferences.edit();
        // Defaults to "" when no user address has been stored.
        Email = preferences.getString("UserEmail", "");

        // init() binds the views and reads the extras before the listeners below are attached to
        // those same fields; calling it later would leave them null.
        init();
        Actionbar_Menu();

        // The click is driven by the button's current label: only the exact text "Pay" opens
        // Payment, and only "View Offer" opens the accept/decline dialog. Other labels that init()
        // or the tasks set, such as Booked, Pending, Declined or Expired, make the click do
        // nothing.
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String str_btn = btn_pay.getText().toString();
                if (!str_btn.equals("")) {
                    if (str_btn.equals("Pay")) {
                        Intent int_pay = new Intent(Trip_Details_Page.this, Payment.class);
                        int_pay.putExtra("renter_id", str_rental_id);
                        startActivity(int_pay);
                        // Finishing here means Back from Payment does not return to this screen.
                        finish();
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    } else if (str_btn.equals("View Offer")) {
                        you_accepts_offer(str_booking_no);
                    }
                }
            }
        });

        txt_offer_check_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("heloooo00000000000000000000000");
            }
        });

        rel_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the send-message dialog for this booking, with the property title and
                // image shown in its header.
                custom_dialog_send_msg(str_rental_id, str_booking_no, Email, str_user_id, str_image_prodcut, str_pro_title);
            }
        });

        rel_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the booking number, review count, rating and trip_status on to the
                // invoice screen.
                Intent int_terms = new Intent(Trip_Details_Page.this, New_invoice.class);
                int_terms.putExtra("booking_no", str_booking_no);
                int_terms.putExtra("no_review", no_of_review);
                int_terms.putExtra("rating", str_review_rating);
                int_terms.putExtra("trip_status", trip_status);
                System.out.println("===trip_status=======>" + trip_status);
                startActivity(int_terms);
            }
        });

        rel_reviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First asks the server whether a review already exists; Async_Task_Upload2 then
                // opens either the add-review dialog or the read-only one.
                Async_Task_Upload2 async_Task_Profile = new Async_Task_Upload2(str_booking_no);
                async_Task_Profile.execute();
            }
        });

        btn_accept_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_accept = "Accept";
                // The outer offer_approval must be set before the task starts, because
                // Async_accept_offer posts that field as the action and not its own constructor
                // argument.
                offer_approval = str_accept.toString();
                Async_accept_offer accept_offer = new Async_accept_offer(str_booking_no, offer_approval);
                accept_offer.execute();
            }
        });

        view_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the offer popup anchored to li_view_ofeer and fetches the offer again to
                // fill it.
                view_offer(str_booking_no);
            }
        });

        btn_decline_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_decline = "Decline";
                // Same path as accept, with "Decline" as the posted action.
                offer_approval = str_decline.toString();
                Async_accept_offer accept_offer = new Async_accept_offer(str_booking_no, offer_approval);
                accept_offer.execute();
            }
        });



        Rl_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Discover_Sub_detail_new sub_dls = new Discover_Sub_detail_new();
                sub_dls.finish();
                // Opens the property page for str_pro_id, with calling type "Detail_Page" and
                // empty city, list type, dates and address.
                Intent int_sub_dis = new Intent(Trip_Details_Page.this, Discover_Sub_detail_new.class);
                int_sub_dis.putExtra("Key_Id_Dis", str_pro_id);
                int_sub_dis.putExtra("Key_City_Name_Dis", "");
                int_sub_dis.putExtra("Key_Calling_Type", "Detail_Page");
                int_sub_dis.putExtra("Key_City_Id", "");
                int_sub_dis.putExtra("Key_Pro_List_Type", "");
                int_sub_dis.putExtra("End_date", "");
                int_sub_dis.putExtra("Start_date", "");
                int_sub_dis.putExtra("ADDRESS", "");
                System.out.println("Key_Id_Dis1111111111111111111111" + str_pro_id);
                startActivity(int_sub_dis);
                overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });

    }

    /**
     * Replaces the default action bar with a custom view titled "Trip Details", with the share
     * icon hidden and the back image and title area both leading to the home screen's trips list.
     */
    private void Actionbar_Menu() {

        actionBar = getSupportActionBar();
        actionBar.show();

        colorDrawable.setColor(getResources().getColor(R.color.actionbar));
        actionBar.setBackgroundDrawable(colorDrawable);
        // setDisplayOptions() replaces all display flags with DISPLAY_SHOW_CUSTOM; the calls at
        // the end of this method turn home-as-up and home display back on.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_sub_details_1, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
        mTitleTextView.setText("Trip Details");
        final RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);

        ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
        // Hiding the share button visibility
        ImageView share = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
        share.setVisibility(View.GONE);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes first so this page is not left on the back stack, then opens
                // Fregment_Homepage with PUSH_NOTIFI set to MY_TRIP. The home menu item and the
                // offer results navigate the same way.
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                Intent intent = new Intent(Trip_Details_Page.this, Fregment_Homepage.class);
                intent.putExtra("PUSH_NOTIFI", "MY_TRIP");
                startActivity(intent);

            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                Intent intent = new Intent(Trip_Details_Page.this, Fregment_Homepage.class);
                intent.putExtra("PUSH_NOTIFI", "MY_TRIP");
                startActivity(intent);


            }
        });
        final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        // Tints the up arrow app_blue with SRC_ATOP, so only its opaque pixels take the color.
        upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled; it goes to the trips list like the custom back image
        // does.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, Fregment_Homepage.class);
                intent.putExtra("PUSH_NOTIFI", "MY_TRIP");
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                break;
        }
        // Returns false even after handling home, so the framework may still try other handlers.
        return false;
    }

    /**
     * Binds the screen, reads the extras and then runs a sequence of display rules. Later blocks
     * overwrite labels set by earlier ones, so the final button text comes from the last block
     * that matches, and a "Previous" trip_status is applied last of all.
     */
    public void init() {
        Rl_image=(RelativeLayout)findViewById(R.id.Rl_image);

        Rl_layout_discount=(RelativeLayout)findViewById(R.id.layout_discount);
        tv_discount_amt=(TextView)findViewById(R.id.textView1_discount_value);
        // The discount row starts hidden and is shown below only for a non-empty, non-"0.00"
        // discount.
        Rl_layout_discount.setVisibility(View.GONE);

        mess_rl = (RelativeLayout) findViewById(R.id.layout_messs);
        message = (TextView) findViewById(R.id.textView1_message_ceee);

        li_view_ofeer = (LinearLayout) findViewById(R.id.li_view_ofeer);
        view_offer = (Button) findViewById(R.id.view_offer);

        no_of_reviews = (TextView) findViewById(R.id.txt_review);
        RL_DELIVERY_PRICE = (RelativeLayout) findViewById(R.id.layout_deliveryprice);

        tv_insurance_price = (TextView) findViewById(R.id.textView1_Insuranceprice_valueeee);
        rl_insurance = (RelativeLayout) findViewById(R.id.layout_insuranceprice);

        delivery = (TextView) findViewById(R.id.textView1_deliverprice_valueeee);
        txt_title = (TextView) findViewById(R.id.txt_yourtrips_title);
        txt_location = (TextView) findViewById(R.id.location_address);
        img_product = (ImageView) findViewById(R.id.pdtimage);
        txt_price = (TextView) findViewById(R.id.textView1_price_value);
        txt_offer_price = (TextView) findViewById(R.id.textView1_offerprice_value);
        txt_service_price = (TextView) findViewById(R.id.textView1_serviceprice_value);
        txt_total_price = (TextView) findViewById(R.id.textView1_totalprice_value);
        btn_pay = (Button) findViewById(R.id.linearlayout_footer_additem_final1_booking);
        rel_confirmation = (LinearLayout) findViewById(R.id.confirmation);
        // The confirmation section, offer button row, offer price row and accept/decline row all
        // start hidden; the rules below re-show them case by case.
        rel_confirmation.setVisibility(View.GONE);
        li_view_ofeer.setVisibility(View.GONE);
        rel_msg = (RelativeLayout) findViewById(R.id.Rl_detail_checkin);
        rel_invoice = (RelativeLayout) findViewById(R.id.Rl_detail_checkout);
        rel_reviews = (RelativeLayout) findViewById(R.id.Rl_detail_guest);
        txt_price_label = (TextView) findViewById(R.id.textView1_price_value1);
        txt_old_price = (TextView) findViewById(R.id.textView1_old_price);
        rel_offer_price = (RelativeLayout) findViewById(R.id.layout_offerprice);
        rating_count = (RatingBar) findViewById(R.id.ratingbar);
        linear_accept_decline_offer = (LinearLayout) findViewById(R.id.linear_accept_decline_offer);
        cardView_offer_check_in_check_out = (RelativeLayout) findViewById(R.id.card_checkin_checkout);
        txt_offer_check_in = (TextView) findViewById(R.id.txt_checkin_value);
        txt_offer_check_out = (TextView) findViewById(R.id.txt_checkout_value);
        txt_offer_guest = (TextView) findViewById(R.id.txt_guest);
        btn_accept_offer = (Button) findViewById(R.id.linearlayout_accept_offer);
        btn_decline_offer = (Button) findViewById(R.id.linearlayout_deny_offer);
        rel_offer_price.setVisibility(View.GONE);
        linear_accept_decline_offer.setVisibility(View.GONE);
        // review_check1 and review_check2 are set only by Async_view_offer, so they are still null
        // when init() runs.
        System.out.println("review_check1================" + review_check1);
        System.out.println("review_check2==================" + review_check2);
        //getting all values from the previous page
        Bundle bundle = getIntent().getExtras();
        // Every later rule calls equals() on str_location, str_discount_amount, str_special_offer,
        // str_offer_approval, str_no_of_nights, str_approval, str_booking_status,
        // str_expire_status and trip_status, so the caller must supply those keys; a missing one
        // leaves the field null.
        if (bundle != null) {
            trip_status = bundle.getString("Trip_status");
            str_before_offer = bundle.getString("BEFORE_OFFER");
            // currency (lower-case key) is the prefix placed before every displayed amount, while
            // str_currencys (key "CURRENCY") is sent as the code parameter in the offer URLs.
            currency = bundle.getString("currency");
            no_of_review = bundle.getString("no_of_review");
            total_price = bundle.getString("total_price");
            amount = bundle.getString("amount");
            str_rental_id = bundle.getString("renter_id");
            str_pro_title = bundle.getString("PRO_NAME");
            str_location = bundle.getString("ADDRESS");
            str_image_prodcut = bundle.getString("IMAGE_PRODUCT");
            str_no_of_nights = bundle.getString("NO_OF_NIGHTS");
            str_total_price = bundle.getString("TOTAL_PRICE");
            str_currencys = bundle.getString("CURRENCY");
            System.out.println("chocolate======================================" + str_currencys);
            str_offer_price = bundle.getString("OFFER_PRICE");
            str_service_price = bundle.getString("SERVICE_PRICE");
            str_approval = bundle.getString("APPROVAL");
            str_booking_status = bundle.getString("BOOKING_STATUS");
            str_expire_status = bundle.getString("EXPIRE_STATUS");
            delivery_amount = bundle.getString("delivery_amount");
            str_pro_id = bundle.getString("PRO_ID");
            str_booking_no = bundle.getString("BOOKING_NO");
            str_email = bundle.getString("EMAIL");
            str_user_id = bundle.getString("USER_ID");
            review_check_1 = bundle.getString("REVIEW_CHECK_1");
            review_check_2 = bundle.getString("REVIEW_CHECK_2");
            str_offer_approval = bundle.getString("OFFER_APPROVALS");
            str_special_offer = bundle.getString("SPECIAL_OFFER");
            str_b_tot_amt = bundle.getString("B_TOTAL_AMT");
            str_pro_tot_amt = bundle.getString("PRO_TOT_AMT");
            str_pro_servce_fee = bundle.getString("PRO_SERVICE_FEE");
            str_review_rating = bundle.getString("REVIEW_RATING");
            str_discount_amount = bundle.getString("DISCOUNT_AMOUNT");
            str_per_night_price = bundle.getString("PER_NIGHT_PRICE");

            insurance_price = bundle.getString("insurance_price");
            // The per-day price uses the key "_DAY_PRICE", with a leading underscore.
            str_day_price = bundle.getString("_DAY_PRICE");

        }
        System.out.println("===review_check_1==========>" + review_check_1);
        System.out.println("===review_check_2==========>" + review_check_2);
        txt_offer_check_in.setText(review_check_1);
        txt_offer_check_out.setText(review_check_2);
        //Setting the title
        Log.e("-----title--------", "" + str_pro_title);
        // A literal "null" string from the previous page is treated the same as a missing title.
        if (str_pro_title != null && !str_pro_title.equals("null")) {
            txt_title.setText(str_pro_title);
        } else {
            txt_title.setText("");
        }
        //Setting the location
        if (!str_location.equals("null") && str_location != null) {
            txt_location.setText(str_location);
        } else {
            txt_location.setText("");
        }
        //Setting the delievery amount
        if (delivery_amount != null && !delivery_amount.equals("null") && !delivery_amount.equals("0") && !delivery_amount.equals("0.00")) {
            delivery.setText(currency + delivery_amount);
            RL_DELIVERY_PRICE.setVisibility(View.VISIBLE);
        } else {
            delivery.setText("Free");
            RL_DELIVERY_PRICE.setVisibility(View.VISIBLE);
        }

        //Setting the discount..
    if (!str_discount_amount.equals("") && !str_discount_amount.equals("0.00")) {
        Rl_layout_discount.setVisibility(View.VISIBLE);
        tv_discount_amt.setText(currency + str_discount_amount);
    }else {
        Rl_layout_discount.setVisibility(View.GONE);
    }



        // Setting the price according to the offer and not offer
        if (str_special_offer.equals("Yes") && (!str_offer_approval.equals("Decline"))) {
            rel_offer_price.setVisibility(View.VISIBLE);
            txt_offer_price.setText(currency + amount);
            txt_price.setText(currency + str_before_offer);
            // Inside this branch the approval cannot be Decline, so the accept/decline row is
            // hidden only when the offer is already accepted.
            if (str_offer_approval.equals("Accept") || str_offer_approval.equals("Decline")) {
                linear_accept_decline_offer.setVisibility(View.GONE);
            } else {
                linear_accept_decline_offer.setVisibility(View.VISIBLE);
            }
            view_offer(str_booking_no);
        } else {
            System.out.println("===review_check_1==========>" + review_check_1);
            System.out.println("===review_check_2==========>" + review_check_2);
            txt_offer_check_in.setText(review_check_1);
            txt_offer_check_out.setText(review_check_2);
            // Without an offer, the normal price row shows the "amount" extra with the currency
            // prefix.
            txt_price.setText(currency + amount);

        }
        // null or "0" gives "No reviews", "1" gives "1 Review", and any other count n gives "n
        // Reviews".
        if (no_of_review == null || no_of_review.equals("0")) {
            no_of_reviews.setText("No reviews");
        } else {
            if (no_of_review.equals("1")) {
                no_of_reviews.setText(no_of_review + " Review");
            } else {
                no_of_reviews.setText(no_of_review + " Reviews");
            }
        }


        System.out.println("magiiiii========================" +insurance_price);

        // A non-zero price shows the amount; null, "null", "0" or "0.00" hide the whole insurance
        // row.
        if (insurance_price != null && !insurance_price.equals("null") && !insurance_price.equals("0") && !insurance_price.equals("0.00")) {
            System.out.println("magic=========================================");
            tv_insurance_price.setVisibility(View.VISIBLE);
            tv_insurance_price.setText(currency + insurance_price);
        }else {
            rl_insurance.setVisibility(View.GONE);
        }

        // This second check only ever hides rl_insurance and never shows it again. So "0.00" or
        // "null", which the first check hid, keep the row hidden, even though their text is set on
        // the hidden view here.
        if (insurance_price == null || insurance_price.equals("0")) {
            System.out.println("sam=====================");
            rl_insurance.setVisibility(View.GONE);
        } else {

            tv_insurance_price.setVisibility(View.VISIBLE);
            tv_insurance_price.setText(currency + insurance_price);
        }

        // Only exactly "1" gets the singular "Day"; any other value, "0" included, reads "Days".
        if (str_no_of_nights.equals("1")) {
            txt_price_label.setText(str_no_of_nights + " Day");
        } else {
            txt_price_label.setText(str_no_of_nights + " Days");
        }

        Float float_day_price=0.0f;
        // Commas are stripped before parsing, so a day price of "1,200" becomes 1200.0, and times
        // 3 nights gives the string "3600.0".
        if (str_day_price != null && !str_day_price.equals("")) {
            float_day_price = Float.parseFloat(str_day_price.replace(",", ""));
        }
        // NO_OF_NIGHTS must be numeric; an empty or non-numeric value makes parseFloat throw
        // NumberFormatException here.
        Float float_days = Float.parseFloat(str_no_of_nights);
        String days_price = String.valueOf(float_day_price * float_days);

        // An empty or zero rating paints all three layers of the star drawable white and sets 0
        // stars. Any other value is parsed, for example "4.5" sets four and a half stars, and the
        // whole progress drawable is tinted with the fixed color.
        if (str_review_rating == null || str_review_rating.equals("")||str_review_rating.equals("0") || str_review_rating.equals("0.0")) {
            LayerDrawable stars = (LayerDrawable) rating_count.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            rating_count.setRating(Float.parseFloat("0"));
        } else {
            Float review_rate = Float.valueOf(str_review_rating);
            rating_count.setRating(review_rate);
            Drawable drawable = rating_count.getProgressDrawable();
            drawable.setColorFilter(Color.parseColor("#F5CF25"), PorterDuff.Mode.SRC_ATOP);
        }
        System.out.println("-------dddddddddd------>" + str_offer_approval);
        //If coupon is enabled
        if (str_discount_amount != null && !str_discount_amount.equals("0.00")) {
            txt_total_price.setText(currency + str_total_price);
        } else {
            txt_total_price.setText(currency + str_b_tot_amt);
        }

        txt_service_price.setText(currency + str_service_price);

        // First label pass: an unaccepted offer puts the raw booking status (for example Pending)
        // on the button, and an accepted one gets the Pays string.
        if (!str_offer_approval.equals("Accept")) {
            btn_pay.setBackgroundColor(getResources().getColor(R.color.app_blue));
            btn_pay.setText(str_booking_status);
        } else {
            btn_pay.setBackgroundColor(getResources().getColor(R.color.app_blue));
            btn_pay.setTextColor(getResources().getColor(R.color.white));
            btn_pay.setText(getString(R.string.Pays));

        }


        System.out.println("conditon chewked================================");
        // The Pending label comes only from this path: approval, booking status and offer approval
        // must be Pending, Pending and Accept, and special offer must be No.
        if (str_approval.equals("Pending")) {
            if (str_booking_status.equals("Pending") && str_offer_approval.equals("Accept") && str_special_offer.equals("No")) {
                btn_pay.setText(getString(R.string.Pending));
            }

        } else if (str_approval.equals("Accept") && (str_booking_status.equals("Pending"))) {
            System.out.println("---------------" + str_approval + "111111111111111" + str_booking_status + "0000000000000000" + str_offer_approval);
            btn_pay.setBackgroundColor(getResources().getColor(R.color.app_blue));
            btn_pay.setTextColor(getResources().getColor(R.color.white));
            btn_pay.setText(getString(R.string.Pays));
            linear_accept_decline_offer.setVisibility(View.GONE);
            linear_accept_decline_offer.setVisibility(View.GONE);
            btn_pay.setVisibility(View.VISIBLE);
        }

        // For an approved trip, Booked shows the Booked label plus the confirmation section, and
        // Pending shows the Pay string with the confirmation hidden.
        if (str_approval.equals("Accept")) {
            if (str_booking_status.equals("Booked")) {
                btn_pay.setBackgroundColor(getResources().getColor(R.color.app_blue));
                btn_pay.setTextColor(getResources().getColor(R.color.white));
                btn_pay.setText(getString(R.string.Booked));
                linear_accept_decline_offer.setVisibility(View.GONE);
                rel_confirmation.setVisibility(View.VISIBLE);
            } else if (str_booking_status.equals("Pending")) {
                btn_pay.setBackgroundColor(getResources().getColor(R.color.app_blue));
                btn_pay.setText(getResources().getString(R.string.Pay));
                btn_pay.setTextColor(getResources().getColor(R.color.white));
                rel_confirmation.setVisibility(View.GONE);
            }
        } else if (str_approval.equals("Decline")) {
            // For a declined request whose expire status is "No", the label ends as Declined; the
            // expire status text set first is overwritten by the next call but one.
            if (str_expire_status.equals("No")) {
                btn_pay.setText(str_expire_status);
                btn_pay.setBackgroundColor(getResources().getColor(R.color.app_blue));
                linear_accept_decline_offer.setVisibility(View.GONE);
                btn_pay.setText(getResources().getString(R.string.Declined));

                btn_pay.setTextColor(getResources().getColor(R.color.white));
                rel_confirmation.setVisibility(View.GONE);
            }
        }

        System.out.println("--------str_approval-----" + str_approval);
        System.out.println("--------str_booking_status------" + str_booking_status);
        System.out.println("--------str_offer_approval------" + str_offer_approval);
        System.out.println("--------str_special_offer------" + str_special_offer);

        // Matches an offer that is still unanswered: neither side has accepted or declined it, the
        // booking is pending and a special offer exists. The Pay button is hidden, and the
        // accept/decline row, check-in card and offer price row are shown.
        if ((!str_approval.equals("Decline") && !str_approval.equals("Accept") && str_booking_status.equals("Pending") && !str_offer_approval.equals("Accept") && str_special_offer.equals("Yes") && !str_offer_approval.equals("Decline"))) {
            btn_pay.setBackgroundColor(getResources().getColor(R.color.app_blue));
            btn_pay.setTextColor(getResources().getColor(R.color.white));
            btn_pay.setText(getResources().getString(R.string.View_Offer));
            btn_pay.setVisibility(View.GONE);
            linear_accept_decline_offer.setVisibility(View.VISIBLE);
            cardView_offer_check_in_check_out.setVisibility(View.VISIBLE);
            rel_offer_price.setVisibility(View.VISIBLE);
            // Fetches the offer here as well as through the view_offer() call made earlier in
            // init(); both requests write into the same fields.
            Async_view_offer asy_view_offer = new Async_view_offer(str_booking_no);
            asy_view_offer.execute();
            System.out.println("alex_doe============================================" + st_messageId);
            Double double_calc_offer_price = 0.0;
            Double doble_total_price = 0.0;

            if (str_total_price != null && str_service_price != null && !str_total_price.equals("") && !str_service_price.equals("")) {

                // Commas are stripped before subtracting, so a total of "10,500.00" minus a
                // service fee of "500" gives 10000.0. That result goes into a local total_price
                // that shadows the field of the same name.
                doble_total_price = Double.parseDouble(str_total_price.replace(",", ""));
                Double doble_service_price = Double.parseDouble(str_service_price.replace(",", ""));
                double_calc_offer_price = doble_total_price - doble_service_price;
                String total_price = String.valueOf(double_calc_offer_price);
                System.out.println("---------double total price----->" + doble_total_price);
            }

        } else {
            rel_offer_price.setVisibility(View.GONE);
        }

        //To download the product image
        String url = "http://server.example/server/php/rental/mobile/" + str_image_prodcut;
        Picasso.with(Trip_Details_Page.this).load(url).into(img_product);

        // Past trips override every earlier label: the button reads Expired and the offer controls
        // are hidden, except that a Booked trip still shows Booked and the confirmation section.
        // trip_status must not be null here.
        if(trip_status.equals("Previous")){

            btn_pay.setText("Expired");
            btn_pay.setVisibility(View.VISIBLE);
            li_view_ofeer.setVisibility(View.GONE);
            linear_accept_decline_offer.setVisibility(View.GONE);
            if (str_booking_status.equals("Booked")) {
                btn_pay.setBackgroundColor(getResources().getColor(R.color.app_blue));
                btn_pay.setTextColor(getResources().getColor(R.color.white));
                btn_pay.setText(getString(R.string.Booked));
                linear_accept_decline_offer.setVisibility(View.GONE);
                rel_confirmation.setVisibility(View.VISIBLE);
            } else {
                rel_confirmation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the offer popup and attaches it above li_view_ofeer; touching outside closes it.
     * The offer detail fields are rebound to views inside the popup, today's date is written, and
     * Async_view_offer is started so its onPostExecute() can fill them.
     */
    public void view_offer(String st_booking_no) {
        View view = getLayoutInflater().inflate(R.layout.view_offers, null);
        new EasyDialog(Trip_Details_Page.this)
                .setLayout(view)
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setLocationByAttachedView(li_view_ofeer)
                .setGravity(EasyDialog.GRAVITY_TOP)
                .setAnimationTranslationShow(0, 1000, -600, 100, -50, 50, 0)
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(0, 500, -50, 800)
                .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                .setTouchOutsideDismiss(true)
                .setMatchParent(true)
                .setMarginLeftAndRight(24, 24)
                .show();


        // After this rebinding, txt_title refers to the popup's home-type view, so any later write
        // to txt_title no longer reaches the title on the main screen.
        txt_title = (TextView) view.findViewById(R.id.txt_home_type);
        txt_title1 = (TextView) view.findViewById(R.id.txt_home_type1);
        txt_check_in = (TextView) view.findViewById(R.id.txt_check_in);
        txt_check_out = (TextView) view.findViewById(R.id.txt_check_out);
        txt_msg = (TextView) view.findViewById(R.id.txt_meaage);
        tx_guest = (TextView) view.findViewById(R.id.txt_guest);
        tx_calculation = (TextView) view.findViewById(R.id.txt_price_calc);
        txt_t_amt = (TextView) view.findViewById(R.id.txt_price_calc_total);
        txt_tot_amt = (TextView) view.findViewById(R.id.txt_offer_price_value);
        tx_total = (TextView) view.findViewById(R.id.txt_tot_value);
        txt_b_tot_amt = (TextView) view.findViewById(R.id.txt_tot_prices);
        txt_service_fess = (TextView) view.findViewById(R.id.txt_cleaning_fees_value);
        txt_curr_date1 = (TextView) view.findViewById(R.id.txt_current_date1);
        Button bt_calcel_bt = (Button) view.findViewById(R.id.bt_can_cel);
        // The popup's cancel button is hidden, so the outside touch enabled above is the way to
        // close it.
        bt_calcel_bt.setVisibility(View.GONE);
        bt_calcel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EasyDialog(Trip_Details_Page.this).dismiss();
            }
        });
        tx_current_date = (TextView) view.findViewById(R.id.txt_current_date);
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        currentDateandTime = sdf.format(new Date());
        tx_current_date.setText(currentDateandTime);
        Async_view_offer asy_view_offer = new Async_view_offer(st_booking_no);
        asy_view_offer.execute();
        // st_serviceFee holds the fee from the last completed view-offer response (null before the
        // first one); the task started just above writes the fresh fee through set_text_if_shown()
        // once it returns.
        txt_service_fess.setText(st_serviceFee);
        System.out.println("faux=====================" + st_serviceFee);
    }

    /**
     * Dialog-only fields are null until a dialog has been built. Skipping null views lets
     * Async_view_offer finish from init() without any dialog open, while still filling an open
     * one.
     */
    private void set_text_if_shown(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * Builds a title-less dialog showing the property title and image. The typed text is sent with
     * the booking number and the sender address through Async_Send_Msg.
     */
    private void custom_dialog_send_msg(final String rental_id, final String bno, final String email, final String user_id, String image, String title) {
        final String bno1 = bno;
        //Set the Custom Layout
        final Dialog dialog = new Dialog(Trip_Details_Page.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_msg_layout);
        TextView title_pro = (TextView) dialog.findViewById(R.id.textView1_title);
        ImageView property_image = (ImageView) dialog.findViewById(R.id.property_image);
        Button btn_cancel = (Button) dialog.findViewById(R.id.imageView1_popup__send_msg_cancel);
        Button btn_add = (Button) dialog.findViewById(R.id.imageView1_popup__send_msg_add);
        final EditText Editext_PopUp = (EditText) dialog.findViewById(R.id.editText_popup__send_msg);

        title_pro.setText(title);

        String url = "http://server.example/server/php/rental/mobile/" + image;
        Picasso.with(Trip_Details_Page.this).load(url).into(property_image);

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        //Set the text in edittext
        Editext_PopUp.setHint(getResources().getString(R.string.Send_message));
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String str_ed = Editext_PopUp.getText().toString();
                // Only an empty field skips sending, so whitespace-only text is still posted. The
                // dialog closes at once either way, without waiting for the request.
                if (!str_ed.equals("")) {
                    Async_Send_Msg async_Send_Msg = new Async_Send_Msg(str_ed, bno1, email, user_id);
                    async_Send_Msg.execute();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }

            }
        });
        //Now make the dialog visible
        dialog.show();

    }

    /**
     * Shows the add-review dialog. Submit posts the booking number, str_email (the EMAIL extra,
     * not the stored preference), the typed text and the star rating as a string, for example 4.5
     * becomes "4.5". The dialog is dismissed without waiting for the result.
     */
    public void addReview(final String bookingNo) {
        final Dialog dialog = new Dialog(Trip_Details_Page.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_review);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        final EditText remove = (EditText) dialog.findViewById(R.id.editText_popup__quantity_add_summary);
        Button btn_add = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_summary);
        final RatingBar rating = (RatingBar) dialog.findViewById(R.id.ratingBar);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Async_Task_Upload3 async_Task_Profile = new Async_Task_Upload3(bookingNo, str_email, remove.getText().toString(), String.valueOf(rating.getRating()));
                async_Task_Profile.execute();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Read-only dialog filled from review and review_rating, which Async_Task_Upload2 sets just
     * before calling this. The rating text also goes into the TextView bound as Cancel.
     */
    public void showReview() {
        final Dialog dialog = new Dialog(Trip_Details_Page.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.show_review);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        final TextView remove = (TextView) dialog.findViewById(R.id.editText_popup__quantity_add_summary);
        final TextView Cancel = (TextView) dialog.findViewById(R.id.textView_popup_tittle_quantity_add_tittle_1_empty_1);
        final RatingBar rating = (RatingBar) dialog.findViewById(R.id.ratingBar);
        Button btn_add = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_summary);

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
        rating.setClickable(false);
        remove.setText(review);
        Cancel.setText(review_rating);
        // review_rating must be a numeric string; a value such as "" would make parseFloat throw.
        rating.setRating(Float.parseFloat(review_rating));

        dialog.show();
    }

    /**
     * Builds the accept/decline dialog and binds its views into the shared fields before starting
     * Async_view_offer, so the fetched values land in this dialog. txt_titles and txt_to_calc are
     * bound only here.
     */
    public void you_accepts_offer(final String str_book_no) {
        final Dialog dialog = new Dialog(Trip_Details_Page.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.accept_offer);
        Button btn_accept = (Button) dialog.findViewById(R.id.btn_accept_offer);
        Button btn_deny = (Button) dialog.findViewById(R.id.btn_deny_offer);
        txt_titles = (TextView) dialog.findViewById(R.id.txt_home_type);

        txt_curr_date = (TextView) dialog.findViewById(R.id.txt_current_date);
        txt_check_in = (TextView) dialog.findViewById(R.id.txt_check_in);
        txt_check_out = (TextView) dialog.findViewById(R.id.txt_check_out);
        txt_msg = (TextView) dialog.findViewById(R.id.txt_meaage);
        txt_b_tot_amt = (TextView) dialog.findViewById(R.id.txt_tot_prices);
        tx_guest = (TextView) dialog.findViewById(R.id.txt_guest);
        txt_title1 = (TextView) dialog.findViewById(R.id.txt_home_type1);
        txt_curr_date1 = (TextView) dialog.findViewById(R.id.txt_current_date1);
        tx_calculation = (TextView) dialog.findViewById(R.id.txt_price_calc);
        txt_to_calc = (TextView) dialog.findViewById(R.id.txt_price_calc_total);
        txt_service_fess = (TextView) dialog.findViewById(R.id.txt_cleaning_fees_value);
        tx_total = (TextView) dialog.findViewById(R.id.txt_tot_value);
        txt_tot_amt = (TextView) dialog.findViewById(R.id.txt_offer_price_value);
        // The dialog is shown before the cancel listener is attached and before the fetch starts;
        // Dialog.findViewById works on the content view set above either way.
        dialog.show();

        Button bt_calcel_bt = (Button) dialog.findViewById(R.id.bt_can_cel);
        bt_calcel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        Async_view_offer asy_view_offer = new Async_view_offer(str_book_no);
        asy_view_offer.execute();
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_accept = "Accept";
                // As with the screen buttons, the outer offer_approval is set first because the
                // task posts that field. This dialog is not dismissed here; on success the task
                // opens the home screen instead.
                offer_approval = str_accept.toString();
                Async_accept_offer accept_offer = new Async_accept_offer(str_book_no, offer_approval);
                accept_offer.execute();

            }
        });

        btn_deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_deny = "Decline";
                offer_approval = str_deny.toString();
                Async_accept_offer accept_offer = new Async_accept_offer(str_book_no, offer_approval);
                accept_offer.execute();
            }
        });
    }

    /**
     * Posts the renter's answer to a special offer. The action comes from the outer
     * offer_approval, the booking number from this task, and the offer message id from
     * st_messageId, which only a finished Async_view_offer sets.
     */
    class Async_accept_offer extends AsyncTask<Object, Void, Boolean> {
        boolean status = false;
        boolean status_empty = false;
        String data;
        int status1;
        String response_status_msg = "msg";
        int posi;
        String response_p_id = "";
        String url;
        String st_offer_approve;
        String st_book_no;
        String response_location = "";
        String response_currency = "";
        String response_lon = "";
        String response_lat = "";
        String string_lat_long = "";
        Button btn_v_offer;
        TextView tx_old_price;
        RelativeLayout rel_pay_type, rr;
        TextView txt_pay, tv_booking_status;
        RelativeLayout rel_view_offer;
        RelativeLayout re_pay;
        int positionss;

        public Async_accept_offer(String str_book_no, String offer_approve) {
            data = null;
            // The URL is built when the task is created, so it uses str_currencys as it stands
            // then; a null code becomes the text "null" in the query.
            url = "http://server.example/json/confirm_offer?&code=" + str_currencys;
            st_book_no = str_book_no;
            st_offer_approve = offer_approve;
        }

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... arg0) {

            try {
                System.out.println("------------------Send offer url---------------------->" + url);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
                // Reads the outer offer_approval at execution time; st_offer_approve, passed to
                // the constructor, is not what gets posted.
                nameValuePairs.add(new BasicNameValuePair("action", offer_approval));
                nameValuePairs.add(new BasicNameValuePair("bookingNo", st_book_no));
                // st_messageId is null until a view-offer response has been parsed.
                nameValuePairs.add(new BasicNameValuePair("id", st_messageId));
                System.out.println("------------------Message Id check--------------------->"+st_messageId);
                System.out.println("------------------Send book_no---------------------->" + st_book_no);
                System.out.println("------------------Send offer_approval---------------------->" + offer_approval);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);

                //Checking response
                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);

                    JSONObject jsono = new JSONObject(data);
                    Log.e("jsono-------->", "" + jsono);

                    // Only the top-level "status" is read; any value other than "Success" leads to
                    // the Failed snackbar in onPostExecute().
                    response_status_msg = jsono.getString("status");
                    Log.e("Response--Msg------->", "" + response_status_msg);
                    Log.e("response_p_id------->", "" + response_p_id);
                    status = true;
                    status_empty = true;

                } else {
                    status_empty = false;
                    status = false;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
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
            // Success for Accept sets the Pay label and opens the trips list, and success for
            // Decline sets Pending, hides the offer price and also opens the trips list. Any other
            // action value shows the Failed snackbar. This activity is not finished in these
            // paths.
            if (result) {
                custom_common_loader.dismiss();
                if (response_status_msg.equals("Success")) {
                    try {
                        if (offer_approval.equals("Accept")) {
                            btn_pay.setText("Pay");
                            btn_pay.setVisibility(View.VISIBLE);
                            linear_accept_decline_offer.setVisibility(View.GONE);
                            Intent intent = new Intent(Trip_Details_Page.this, Fregment_Homepage.class);
                            intent.putExtra("PUSH_NOTIFI", "MY_TRIP");
                            startActivity(intent);

                        } else if (offer_approval.equals("Decline")) {
                            btn_pay.setVisibility(View.VISIBLE);
                            linear_accept_decline_offer.setVisibility(View.GONE);
                            custom_common_loader.dismiss();
                            btn_pay.setText("Pending");
                            rel_offer_price.setVisibility(View.GONE);
                            Intent intent = new Intent(Trip_Details_Page.this, Fregment_Homepage.class);
                            intent.putExtra("PUSH_NOTIFI", "MY_TRIP");
                            startActivity(intent);
                        } else {
                            Typeface tf = Typeface.createFromAsset(Trip_Details_Page.this.getAssets(), "fonts/Raleway-Regular.ttf");
                            Snackbar.with(getApplicationContext())
                                    .text(getResources().getString(R.string.Failed)) // text to display
                                    .color(getResources().getColor(R.color.app_color))
                                    .textColor(getResources().getColor(R.color.white))
                                    .textTypeface(tf)
                                    .swipeToDismiss(true)
                                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                                    .show(Trip_Details_Page.this); // activity where it is displayed
                            custom_common_loader.dismiss();
                        }
                        System.out.println("st_messageId======="+st_messageId);
                        // A real message id (not null, "", "0", "0.00" or "null") keeps the
                        // accept/decline row hidden and the Pay button visible; otherwise the row
                        // is shown again.
                        if (st_messageId != null && !st_messageId.equals("0.00") && !st_messageId.equals("null") && !st_messageId.equals("") && !st_messageId.equals("0")) {
                            btn_pay.setVisibility(View.VISIBLE);
                            linear_accept_decline_offer.setVisibility(View.GONE);
                        }else{
                            linear_accept_decline_offer.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {

                    }

                } else {
                    Typeface tf = Typeface.createFromAsset(Trip_Details_Page.this.getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.Failed)) // text to display
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show(Trip_Details_Page.this); // activity where it is displayed
                    custom_common_loader.dismiss();
                }

            } else {
                custom_common_loader.dismiss();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches an offer by booking number and currency code, then copies the "responseArr" values
     * into activity fields that the screen, both dialogs and Async_accept_offer read. Its own
     * str_b_tot_amt and str_b_service_fee shadow the activity's fields, so b_totalAmt from the
     * response never replaces the B_TOTAL_AMT extra.
     */
    class Async_view_offer extends AsyncTask<Void, Void, Boolean> {
        boolean status = false;
        boolean status_empty = false;
        int posi;
        int count;
        int status1;
        String url;
        String str_book_no1;
        String str_b_tot_amt = "", str_b_service_fee = "";

        Async_view_offer(String st_book_no) {
            url = "http://server.example/json/view_offer?&bookingNo=" + st_book_no + "&code=" + str_currencys;
            str_book_no1 = st_book_no;
        }

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(Void... params) {


            try {
                System.out.println("--------view offer url-------------->" + url);
                System.out.println("---------Booking Number------------->" + str_book_no1);
                Log.e("---view offer url---->", url);
                // Uses the activity's shared httpget, httpclient and response fields; the finally
                // block shuts down that client's connection manager after each request, whether it
                // succeeded or not.
                httpget = new HttpGet(url);
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                //Checking response
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    JSONObject jsono = new JSONObject(data);
                    Log.e("-view offer response", data);
                    // getString() throws JSONException for any missing key; that exception is
                    // caught below and status stays false. Fields assigned before the missing key
                    // keep their new values.
                    JSONObject jsono1 = jsono.getJSONObject("responseArr");
                    st_title = jsono1.getString("product_title");
                    str_numofdates = jsono1.getString("b_numofdates");
                    st_serviceFee_offer = jsono1.getString("serviceFee");
                    st_totalAmt_offer = jsono1.getString("totalAmt");
                    st_message = jsono1.getString("message");
                    st_messageId = jsono1.getString("messageId");
                    st_check_in = jsono1.getString("checkin");
                    str_price = jsono1.getString("price");
                    str_guest = jsono1.getString("NoofGuest");
                    st_check_out = jsono1.getString("checkout");
                    str_b_tot_amt = jsono1.getString("b_totalAmt");
                    str_b_service_fee = jsono1.getString("b_serviceFee");
                    amount_offer=jsono1.getString("amount");
                    System.out.println("------------ vb vnbvn----st_messageId-------------------->" + jsono1);

                    status = true;
                    status_empty = true;

                } else {
                    status = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Exception-------->", "" + e);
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
                if (status_empty) {
                    System.out.println("welcome back alex==============================");
                    // An offer exists, so the original price is struck through by adding the
                    // strike-through flag to its existing paint flags.
                    txt_price.setPaintFlags(txt_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    System.out.println("amount_offer========0" + amount_offer);
                    // The offer row shows currency plus the amount unless it is "0" or "0.00"; for
                    // example "250" shows as the currency followed by 250.
                    if (!amount_offer.equals(null) && !amount_offer.equals("0") && !amount_offer.equals("0.00")){
                        rel_offer_price.setVisibility(View.VISIBLE);
                        txt_offer_price.setText(currency +amount_offer);
                    }else{
                        rel_offer_price.setVisibility(View.GONE);
                    }
                    System.out.println("st_totalAmt_offer========" + st_totalAmt_offer);
                    // Total price priority: a Booked trip always shows TOTAL_PRICE (both inner
                    // branches set the same text). Otherwise a non-zero offer total wins. Failing
                    // that, the discount rule from init() applies, using the response's
                    // b_totalAmt.
                    if (str_booking_status.equals("Booked")){
                        System.out.println("str_booking_status========" + str_booking_status);
                        if (str_discount_amount != null && !str_discount_amount.equals("0.00")){
                            txt_total_price.setText(currency + str_total_price);
                        } else {
                            txt_total_price.setText(currency + str_total_price);
                        }
                    }
                    else if (!st_totalAmt_offer.equals(null) && !st_totalAmt_offer.equals("0") && !st_totalAmt_offer.equals("0.00")) {
                        txt_total_price.setText(currency + st_totalAmt_offer);
                    } else {
                        if (str_discount_amount != null && !str_discount_amount.equals("0.00")) {
                            txt_total_price.setText(currency + str_total_price);
                        } else {
                            txt_total_price.setText(currency + str_b_tot_amt);
                        }
                    }
                    System.out.println("st_serviceFee_offer===============" + st_serviceFee_offer);
                    // The service fee is replaced only by a non-zero offer fee; otherwise the
                    // value set in init() stays.
                    if (!st_serviceFee_offer.equals(null) && !st_serviceFee_offer.equals("0") && !st_serviceFee_offer.equals("0.00")) {
                        txt_service_price.setText(currency + st_serviceFee_offer);
                    }

                    System.out.println("messsage_id--------ALEX DOE------------" + st_messageId);
                    // The host's message row is shown unless the message is "0" or "0.00".
                    if (!st_message.equals(null) && !st_message.equals("0") && !st_message.equals("0.00")) {
                        message.setText(st_message );
                        mess_rl.setVisibility(View.VISIBLE);
                    }else{
                        mess_rl.setVisibility(View.GONE);
                    }
                    // The suffixes are always plural here, unlike the Day/Days choice in init(): a
                    // count of 1 reads "1 Guests" and "1 Days".
                    txt_offer_guest.setText(str_guest + " Guests");
                    txt_price_label.setText(str_numofdates + " Days");
                    // Copied so that the next view_offer() popup can show this fee before its own
                    // fetch returns.
                    st_serviceFee = st_serviceFee_offer;
                    // These writes reach only a dialog that has been built; on the main screen
                    // alone they are skipped.
                    set_text_if_shown(txt_service_fess, currency + st_serviceFee);
                    set_text_if_shown(txt_titles, st_title);
                    set_text_if_shown(txt_msg, st_message);
                    set_text_if_shown(tx_guest, str_guest);
                    set_text_if_shown(txt_tot_amt, currency + amount_offer);
                    set_text_if_shown(tx_total, currency + st_totalAmt_offer);
                    set_text_if_shown(txt_b_tot_amt, currency + str_b_tot_amt);

                    // Getting current date
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    String formattedDate = df.format(c.getTime());
                    SimpleDateFormat form_checkin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat form_checkout = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Check-in and check-out must arrive as year-month-day hour:minute:second;
                    // they are reformatted as abbreviated month, day, full year and 12-hour time
                    // with AM/PM.
                    try {
                        Date date_checkin = form_checkin.parse(st_check_in);
                        Date dateform_checkout = form_checkout.parse(st_check_out);
                        SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd yyy hh:mm a");
                        SimpleDateFormat postFormater_checkout = new SimpleDateFormat("MMM dd yyy hh:mm a");
                        SimpleDateFormat postFormated = new SimpleDateFormat("MMM dd yyy");
                        String newDateStr = postFormater.format(date_checkin);
                        String newDateStr_checkout = postFormater_checkout.format(dateform_checkout);
                        // Stored in review_check1 and review_check2, which are distinct from the
                        // REVIEW_CHECK extras held in review_check_1 and review_check_2.
                        review_check1 = String.valueOf(newDateStr);
                        review_check2 = String.valueOf(newDateStr_checkout);
                        Log.e("ran check in", review_check1);
                        Log.e("ran check out", review_check2);
                        System.out.println("===review_check_1==========>" + review_check_1);
                        System.out.println("===review_check_2==========>" + review_check_2);
                        txt_offer_check_in.setText(review_check1);
                        txt_offer_check_out.setText(review_check2);
                        set_text_if_shown(txt_check_in, review_check1);
                        set_text_if_shown(txt_check_out, review_check2);
                        System.out.println("-------rrrrrr------->" + review_check1);
                        System.out.println("-------gggggg------->" + review_check2);
                    } catch (Exception e) {
                    }

                    // status_empty is set together with status in doInBackground(), so a
                    // successful fetch always reaches this dismiss.
                    custom_common_loader.dismiss();
                }

            } else {
                custom_common_loader.dismiss();
            }
            super.onPostExecute(result);

        }
    }

    /**
     * Posts a new review. Each value is URL-encoded with URLEncoder before UrlEncodedFormEntity
     * encodes the form again, so the server receives every value encoded twice (a space becomes +
     * and then %2B).
     */
    class Async_Task_Upload3 extends AsyncTask<Object, Void, Boolean> {
        HttpResponse response;
        private int status_code;
        boolean status = false;
        String Url = "http://server.example/json/add_review";
        ProgressBar bar;
        ListView listview;
        private StringBuilder s;
        StringBuilder sbr;
        String bno, email, review, review_raring;
        DefaultHttpClient httpclient;
        HttpPost httppost;
        HttpGet httpget;

        public Async_Task_Upload3(String booking, String email, String review, String rating) {
            this.bno = booking;
            this.email = email;
            this.review = review;
            this.review_raring = rating;
        }

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... obj) {
            try {
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(Url);
                // The capacity of 10 is only an initial list size; four pairs are added.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
                nameValuePairs.add(new BasicNameValuePair("bookingNo", URLEncoder.encode(bno, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("review", URLEncoder.encode(review, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("review_rating", URLEncoder.encode(review_raring, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("email", URLEncoder.encode(email, "UTF-8")));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);

                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);

                    // Keeps only the text from the first { to the last }, so output printed before
                    // or after the JSON object does not break parsing.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("jsono-------->", "" + jsono);
                    // Writes the activity's shared Response_Message, which Async_Task_Upload2 also
                    // uses.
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
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {

                // "Success" shows Added_Successfully; any other status shows Please_Tryagain. A
                // false result only dismisses the loader.
                if (Response_Message.equals("Success")) {
                    custom_common_loader.dismiss();
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.Added_Successfully)) // text to display
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show(Trip_Details_Page.this); // activity where it is displayed

                } else {

                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.Please_Tryagain)) // text to display
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show(Trip_Details_Page.this); // activity where it is displayed
                    custom_common_loader.dismiss();
                }

            } else {
                custom_common_loader.dismiss();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Asks whether this booking already has a review and reads it. The booking number is appended
     * to the query unencoded, and the reply's reviewDetails supply the Added flag, the review text
     * and the rating.
     */
    class Async_Task_Upload2 extends AsyncTask<Object, Void, Boolean> {
        HttpResponse response;
        private int status_code;
        boolean status = false;
        String Url = "http://server.example/json/review?bookignNo=";
        ProgressBar bar;
        ListView listview;
        private StringBuilder s;
        StringBuilder sbr;
        String bookingNo;
        DefaultHttpClient httpclient;
        HttpGet httpget;

        public Async_Task_Upload2(String bookingNo) {
            System.out.println("booking no" + bookingNo);
            this.bookingNo = bookingNo;
        }

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... obj) {
            try {
                httpclient = new DefaultHttpClient();
                httpget = new HttpGet(Url + bookingNo);

                HttpResponse response = httpclient.execute(httpget);

                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);

                    // The same first-{ to last-} trimming as in Async_Task_Upload3 before parsing.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.e("jsono-------->", "" + jsono);
                    JSONObject jsono1 = jsono.getJSONObject("reviewDetails");
                    // Added, review and reviewRating all go into activity fields, so showReview()
                    // can read them right after this task.
                    Response_Message = jsono1.getString("Added");
                    review = jsono1.getString("review");
                    review_rating = jsono1.getString("reviewRating");
                    Log.e("Response--Msg------->", "" + Response_Message);
                    status = true;

                } else {
                    status = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {

                // "No" prompts the user with a snackbar and opens addReview(); any other Added
                // value, "Yes" for example, opens the read-only showReview().
                if (Response_Message.equals("No")) {
                    custom_common_loader.dismiss();
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.Please_Add_Review)) // text to display
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show(Trip_Details_Page.this); // activity where it is displayed
                    addReview(bookingNo);
                } else {
                    custom_common_loader.dismiss();
                    showReview();
                }

            } else {
                custom_common_loader.dismiss();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Posts a chat message for the booking. Its own Response_Message shadows the activity's field,
     * so it leaves the review tasks' status alone.
     */
    class Async_Send_Msg extends AsyncTask<Object, Void, Boolean> {
        String Response_Message;
        boolean status = false;
        boolean status_empty = false;
        String url = "https://server.example/json/mobile_chat_new?push=1";
        String msg, con_id, email, user_id;

        public Async_Send_Msg(String str_ed, String con_id, String email, String user_id) {
            this.msg = str_ed;
            this.con_id = con_id;
            this.email = email;
            this.user_id = user_id;
        }

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... obj) {
            try {
                Log.e("Msg---Url---------->", "" + url);
                System.out.println("----------------------urlss-------------------" + url);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
                // The sender address, message text and booking number are URL-encoded before the
                // form entity encodes them again.
                nameValuePairs.add(new BasicNameValuePair("Email", URLEncoder.encode(email, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("h_msg", URLEncoder.encode(msg, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("bookingno", URLEncoder.encode(con_id, "UTF-8")));
                System.out.println("----------------------Email-------------------" + email);
                System.out.println("----------------------h_msg-------------------" + msg);
                System.out.println("----------------------bookingno-------------------" + con_id);
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);

                int status1 = response.getStatusLine().getStatusCode();
                System.out.println("-------------status1-----------" + status1);
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.d("data-------->", "" + data);
                    System.out.println("-----------------------------------data---------------------" + data);

                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    Log.d("jsono-------->", "" + jsono);
                    // The status sits one level down, under "jsonReturn".
                    Response_Message = jsono.getJSONObject("jsonReturn").getString("status");
                    System.out.println("-----------------------------------Response_Message---------------------" + Response_Message);
                    status = true;
                    // A 200 reply counts as a result even when the status is not "Success";
                    // status_empty then chooses between the sent and not-sent snackbars.
                    status_empty = Response_Message.equals("Success");

                } else {
                    status_empty = false;
                    status = false;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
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
            if (result) {
                if (status_empty) {
                    System.out.println("===========================booking_no=>" + con_id);
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.Message_Successfully_Sent)) // text to display
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                            .show(Trip_Details_Page.this); // activity where it is displayed
                    custom_common_loader.dismiss();
                } else {
                    // The failure snackbar uses the library's default colors and font, unlike the
                    // styled one above.
                    custom_common_loader.dismiss();
                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.messsage_not_sent))
                            .show(Trip_Details_Page.this);
                }
            } else {
                custom_common_loader.dismiss();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Filled by Async_view_offer from the offer response; offer_approval is set by the accept and
     * decline handlers just before Async_accept_offer runs, and str_currencys comes from the
     * CURRENCY extra.
     */
    String st_title, str_numofdates, st_serviceFee_offer, st_totalAmt_offer, st_message, st_messageId, st_check_out, st_check_in, offer_approval = "", str_currencys;
    /**
     * Formatted check-in text from the last offer response; null until one arrives.
     */
    String review_check1;
    /**
     * total_price and insurance_price come from the extras; str_price comes from the offer
     * response's "price".
     */
    String total_price, insurance_price, str_price;
    ImageView img_product;
    /**
     * st_serviceFee mirrors the last offer service fee for the popup; trip_status starts as "" but
     * takes the Trip_status extra in init(), which must then be non-null.
     */
    String st_serviceFee, str_guest = "", review_check2, trip_status = "";
    /**
     * Replaced from the "_DAY_PRICE" extra; an empty value leaves the day price at 0.
     */
    String str_day_price="";
}
