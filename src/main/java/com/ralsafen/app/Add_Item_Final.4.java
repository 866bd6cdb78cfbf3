/*
 * Runs the last step of creating a car listing. Each tapped row first checks connectivity, then
 * opens the screen that edits one part of the listing, passing values held in this class's static
 * fields. Title, description, prices, mileage limits, address, coordinates, currency and policy
 * are kept in those statics, so child screens and popups all read the same values. Several
 * launches use startActivityForResult, each with its own request code. Title and summary are
 * edited in popups that commit the text to preferences and start an upload task, and a published
 * listing opens a Caldroid date picker in place of the calendar screen.
 */
package com.ralsafen.app;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.nispok.snackbar.Snackbar;
import com.roomorama.caldroid.CaldroidFragment;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Add_Item_Final extends ActionBarActivity implements View.OnClickListener {

    /**
     * Public and static; the title popup reads its current text as the starting value of the edit
     * field.
     */
    public static TextView Tv_Tittle;
    private SharedPreferences preferences;
    /**
     * Shared static editor; in the shown code it is assigned only in the currency case of onClick,
     * and the title and summary popups write through it.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Passed to nearly every child screen, under differing extra keys: BUNDLE_P_ID, PROPERTY_ID,
     * P_ID, OPTIONAL_DETAILS_PRO_ID_2 and OPTIONAL_DETAILS_PRO_ID_3.
     */
    static String p_id;
    private static String get_str_title, get_str_description, get_str_price, get_str_amt_list, get_str_secturity_amount, get_str_currency, get_str_perweek, get_str_permonth, get_str_address, get_str_longitude, get_str_latitude;
    /**
     * The session values seed the popups and the calendar extras; get_cancel_policy starts as a
     * single space rather than an empty string, and that space is what is sent until it is
     * replaced.
     */
    static String get_cancel_policy = " ", session_title = "", session_summary = "", session_price = "", session_address = "", get_calender_checked = "";
    private static String currency_symbol, pay_stat, minimum_stay1;
    private static String str_price_at_location = "";
    private static String str_max_coverage_km = "";
    private static String str_instant_booking = "";
    public static Context context;
    String Email;
    /**
     * This field, not the onCreate argument, is what the calendar row hands to Calenter.
     */
    Bundle savedInstanceState;
    String title = "";
    static String str_lat_lon, shared_currencylist;
    /**
     * Set to "Optional List Your Car" just before the editliting task is started from the optional
     * rooms row.
     */
    String str_calling = "";
    static String str_mileage_limit_day = "";
    static String str_mileage_limit_week = "";
    static String Mileage = "";
    static String str_mileage_limit_month = "";
    static String str_extra_fee = "";
    /**
     * Read only in the restore branch of Calenter; the dialog that is actually built and shown is
     * dialogCaldroidFragment_start1.
     */
    private CaldroidFragment dialogCaldroidFragment_start;
    public CaldroidFragment dialogCaldroidFragment_start1;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The camera layout and the camera image view do the same thing: they open the photo
            // screen with no extras and plain startActivity, so no result comes back here.
            case R.id.linearLayoutcamra_additem_final:

                if (isConnectingToInternet()) {


                    Intent int_add_photo = new Intent(this, Add_Listing_Photo.class);
                    startActivity(int_add_photo);

                    // overridePendingTransition applies to the transition just requested, so it
                    // has to come right after startActivity.
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
                break;


            case R.id.imageview_camera_additem_final_additem_final:

                if (isConnectingToInternet()) {

                    Intent int_add_photo = new Intent(this, Add_Listing_Photo.class);
                    startActivity(int_add_photo);

                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;

            // The details row and the title text view both open the overview screen with the id,
            // title and description, using request code 0.
            case R.id.relativelayout_listyoursapcce_details:

                if (isConnectingToInternet()) {

                    Intent title = new Intent(Add_Item_Final.this, Listing_overview.class);
                    title.putExtra("BUNDLE_P_ID", p_id);
                    title.putExtra("title", get_str_title);
                    title.putExtra("summary", get_str_description);

                    System.out.println("===get_str_description===" + get_str_description);

                    startActivityForResult(title, 0);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;


            case R.id.textView_list_your_space_write_title_1:

                if (isConnectingToInternet()) {

                    Intent title = new Intent(Add_Item_Final.this, Listing_overview.class);
                    title.putExtra("BUNDLE_P_ID", p_id);
                    title.putExtra("title", get_str_title);
                    title.putExtra("summary", get_str_description);

                    startActivityForResult(title, 0);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;

            // Request code 1 keeps the pricing result apart from the overview (0), mileage (2),
            // minimum stay (5) and calendar (8) requests started here.
            case R.id.relativelayout_listyoursapcce_details2:


                if (isConnectingToInternet()) {


                    // Sends the day, week and month prices, the currency code and its symbol, and
                    // the instant booking flag.
                    Intent price = new Intent(this, Pricing.class);
                    price.putExtra("BUNDLE_P_ID", p_id);

                    price.putExtra("day_price", get_str_price);
                    price.putExtra("week_price", get_str_perweek);
                    price.putExtra("month_price", get_str_permonth);
                    price.putExtra("currency_sym", currency_symbol);
                    price.putExtra("currency", get_str_currency);
                    price.putExtra("instantbook", str_instant_booking);

                    System.out.println("===================goms============================" + str_instant_booking);
                    startActivityForResult(price, 1);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }


                break;

            // Mileage row, request code 2. It sends the per-day, per-week and per-month mileage
            // limits, the extra fee, the mileage flag, the maximum coverage and the location
            // price, along with the same prices and currency that pricing receives.
            case R.id.relativelayout_listyoursapcce_mileage:


                if (isConnectingToInternet()) {

                    Intent mileage = new Intent(this, Mileage_Pricing.class);
                    mileage.putExtra("BUNDLE_P_ID", p_id);
                    mileage.putExtra("currency", get_str_currency);
                    mileage.putExtra("day_miles", str_mileage_limit_day);
                    mileage.putExtra("currency_sym", currency_symbol);
                    mileage.putExtra("day_price", get_str_price);
                    mileage.putExtra("week_price", get_str_perweek);
                    mileage.putExtra("month_price", get_str_permonth);
                    mileage.putExtra("email", Email);
                    mileage.putExtra("week_miles", str_mileage_limit_week);
                    mileage.putExtra("month_miles", str_mileage_limit_month);
                    mileage.putExtra("extra_fee", str_extra_fee);
                    mileage.putExtra("key_mileage", Mileage);
                    mileage.putExtra("maximum_coverage_km", str_max_coverage_km);
                    mileage.putExtra("price_location", str_price_at_location);

                    startActivityForResult(mileage, 2);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }


                break;


            // Documents use the OPTIONAL_DETAILS_PRO_ID_3 key for the id, the same key the
            // amenities screen receives.
            case R.id.relative_layout_Documents:
                if (isConnectingToInternet()) {
                    Intent int_file_up = new Intent(this, File_Uploading.class);
                    int_file_up.putExtra("OPTIONAL_DETAILS_PRO_ID_3", p_id);

                    startActivity(int_file_up);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
                break;

            // The address row sends the stored address, latitude, longitude and the id, and tags
            // the launch with calling type "Add_Item_Final". It uses plain startActivity, so no
            // result is delivered here.
            case R.id.relativelayout_listyoursapcce_details3:

                if (isConnectingToInternet()) {


                    Intent int_address = new Intent(this, Add_Item_Location_Google.class);
                    int_address.putExtra("INTENT_LOC_ADDRESS_", get_str_address);
                    int_address.putExtra("BUNDLE_P_ID", p_id);
                    System.out.println("------Put value------->" + p_id);

                    int_address.putExtra("INTENT_LOC_ADDRESS_LAT", get_str_latitude);
                    int_address.putExtra("INTENT_LOC_ADDRESS_LON", get_str_longitude);

                    int_address.putExtra("INTENT_LOC_CALLING_TYPE", "Add_Item_Final");
                    startActivity(int_address);

                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;
            // Same location screen, but this launch sends no BUNDLE_P_ID extra, unlike the address
            // row above.
            case R.id.textView_list_your_space_write_set_address_1:

                if (isConnectingToInternet()) {

                    Intent int_addresss = new Intent(this, Add_Item_Location_Google.class);
                    int_addresss.putExtra("INTENT_LOC_ADDRESS_", get_str_address);
                    int_addresss.putExtra("INTENT_LOC_ADDRESS_LAT", get_str_latitude);
                    int_addresss.putExtra("INTENT_LOC_ADDRESS_LON", get_str_longitude);
                    int_addresss.putExtra("INTENT_LOC_CALLING_TYPE", "Add_Item_Final");

                    startActivity(int_addresss);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;

            // The minimum stay row opens New_airport_address with the id under PROPERTY_ID and
            // request code 5, plus the currency symbol, mileage flag, coverage and location price.
            case R.id.relativelayout_minimum_stay:


                if (isConnectingToInternet()) {

                    Intent minimum_stay = new Intent(this, New_airport_address.class);
                    minimum_stay.putExtra("PROPERTY_ID", p_id);
                    minimum_stay.putExtra("currency_sym", currency_symbol);
                    minimum_stay.putExtra("key_mileage", Mileage);
                    minimum_stay.putExtra("maximum_coverage_km", str_max_coverage_km);
                    minimum_stay.putExtra("price_location", str_price_at_location);


                    System.out.println("------------------------pid------------------------" + p_id);
                    startActivityForResult(minimum_stay, 5);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }


                break;


            case R.id.relativelayout_opetinal_rooms:
                // Set before the connectivity check, so it changes even when the task is not
                // started.
                str_calling = String.valueOf("Optional List Your Car");

                if (isConnectingToInternet()) {

                    editliting et = new editliting();
                    et.execute();

                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
                break;

            // The amenity list string is passed unchanged, together with the fixed calling type
            // "Optional".
            case R.id.relativelayout_opetinal_ameni:

                if (isConnectingToInternet()) {
                    Intent int_ami = new Intent(this, Optional_Detail_Amenities_new.class);
                    int_ami.putExtra("OPTIONAL_DETAILS_PRO_ID_3", p_id);
                    int_ami.putExtra("OPTIONAL_DETAILS_ami", get_str_amt_list);

                    int_ami.putExtra("OPTIONAL_DETAILS_Calling_Type", "Optional");
                    startActivity(int_ami);

                    Log.e("Aminities-------->", "" + get_str_amt_list);
                    System.out.println("amt3333" + get_str_amt_list);

                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;

            // Cancellation policy screen. Note that the "currency" extra here carries
            // currency_symbol, not the currency code that the pricing screens receive under that
            // key.
            case R.id.relativelayout_minimum_stay1:


                if (isConnectingToInternet()) {

                    Intent minimum_stay1 = new Intent(this, Cancellationpolicy.class);
                    minimum_stay1.putExtra("OPTIONAL_DETAILS_PRO_ID_2", p_id);
                    minimum_stay1.putExtra("SECURITY_DEPOSIT", get_str_secturity_amount);
                    minimum_stay1.putExtra("CANCELLATION_POLICY", get_cancel_policy);
                    minimum_stay1.putExtra("currency", currency_symbol);

                    minimum_stay1.putExtra("TYPE", "Opential_details");

                    System.out.println("===goms=========get_str_secturity_amount=======" + get_str_secturity_amount);
                    System.out.println("===goms========CANCELLATION_POLICY===" + get_cancel_policy);

                    startActivity(minimum_stay1);
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }


                break;


            case R.id.relativelayout_listyoursapcce_calender:


                if (isConnectingToInternet()) {
                    // pay_stat must be non-null here. The match ignores case, so "publish" or
                    // "PUBLISH" opens the in-place date picker, and any other status opens
                    // New_calender with request code 8.
                    if (pay_stat.equalsIgnoreCase("Publish")) {
                        Calenter(savedInstanceState);
                    } else {
                        // The calendar screen receives the session values (title, summary, price,
                        // address) instead of the get_str_ fields, plus the combined lat/lon
                        // string and the calendar flag.
                        Intent int_calender = new Intent(Add_Item_Final.this, New_calender.class);
                        int_calender.putExtra("EMAIL", Email);
                        int_calender.putExtra("P_ID", p_id);
                        int_calender.putExtra("Title", session_title);
                        int_calender.putExtra("Summary", session_summary);
                        int_calender.putExtra("PRICE", session_price);
                        int_calender.putExtra("CURRENCY", get_str_currency);
                        int_calender.putExtra("ADDRESS", session_address);
                        int_calender.putExtra("LAT_LONG", str_lat_lon);
                        int_calender.putExtra("WEEK", get_str_perweek);
                        int_calender.putExtra("MONTH", get_str_permonth);
                        int_calender.putExtra("New_Calendar", get_calender_checked);
                        startActivityForResult(int_calender, 8);
                    }
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;


            // The optional details row and its text view both start a fresh Async_Edit_Product1;
            // an AsyncTask instance can be executed only once, so a new one is built per tap.
            case R.id.relativelayout_listyoursapcce_optional_details:

                if (isConnectingToInternet()) {

                    Async_Edit_Product1 async_Edit_Product = new Async_Edit_Product1();
                    async_Edit_Product.execute();
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
                break;


            case R.id.textView_list_your_space_optional_details:
                if (isConnectingToInternet()) {

                    Async_Edit_Product1 async_Edit_Product = new Async_Edit_Product1();
                    async_Edit_Product.execute();
                } else {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }

                break;


            // This is the only case with no connectivity check. It reloads the "Renters"
            // preferences and the shared editor, and reads the saved currency list, defaulting to
            // an empty string, before the dialog is shown.
            case R.id.relativelayout_opetinal_currency:

                preferences = getSharedPreferences("Renters", MODE_PRIVATE);
                editor = preferences.edit();
                shared_currencylist = preferences.getString("currency", "");

                custom_dialog_currency_list();


                break;

        }
    }

    /**
     * Builds a new Caldroid dialog each call, wires listener1, sets its arguments and a minimum
     * date of today, then shows it under a fixed tag.
     */
    public void Calenter(Bundle savedInstanceState) {

        dialogCaldroidFragment_start1 = new CaldroidFragment();
        // Setup caldroid to use as dialog


        dialogCaldroidFragment_start1.setCaldroidListener(listener1);
        // If activity is recovered from rotation
        final String dialogTag = "CALDROID_DIALOG_FRAGMENT";
        // With saved state present, dialog state is restored from the
        // "DIALOG_CALDROID_SAVED_STATE" key under the same tag used when showing.
        if (savedInstanceState != null) {
            dialogCaldroidFragment_start.restoreDialogStatesFromKey(
                    getSupportFragmentManager(), savedInstanceState,
                    "DIALOG_CALDROID_SAVED_STATE", dialogTag);

            Bundle args = dialogCaldroidFragment_start1.getArguments();
            // Makes sure the fragment always has an arguments bundle, whichever branch runs.
            if (args == null) {
                args = new Bundle();
                dialogCaldroidFragment_start1.setArguments(args);
            }
        } else {
            // Setup arguments
            Bundle bundle = new Bundle();

            dialogCaldroidFragment_start1.setArguments(bundle);

        }

        // Show caldroid in dialog mode, no date before today selectable

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        System.out.println("Current month => " + c.get(Calendar.MONTH));
        // Stays null if formatting or parsing throws, in which case setMinDate receives null.
        Date date_current = null;

        try {
            // Formatting and then parsing drops the time of day. For example, a current time of
            // 14:35 becomes that day at 00:00, so today itself is not before the minimum and stays
            // selectable.
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
            String formattedDate = df.format(c.getTime());
            date_current = df.parse(formattedDate);
            // The result of this format call is discarded.
            df.format(date_current);

        } catch (android.net.ParseException e1) {
            e1.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialogCaldroidFragment_start1
                .setMinDate(date_current);
        // refreshView is called after show, so the minimum date set above is reflected in the
        // grid.
        dialogCaldroidFragment_start1.show(getSupportFragmentManager(),
                dialogTag);
        dialogCaldroidFragment_start1.refreshView();

    }


    /**
     * Shows the title popup, prefilled from Tv_Tittle. A non-empty entry is committed under
     * "ad_title" and uploaded by Async_Task_Upload1; an empty one shows a Snackbar and keeps the
     * dialog open.
     */
    private void custom_dialog_tittle() {
        final Dialog dialog = new Dialog(Add_Item_Final.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_add_title);

        final Button btn_add = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_tittle);
        final EditText Editext_PopUp = (EditText) dialog.findViewById(R.id.editText_popup__quantity_add_tittle);


        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);

        // The stored session title is refreshed from the on-screen title each time the popup
        // opens.
        session_title = Tv_Tittle.getText().toString();

        // Only the button colour reflects whether there is text (app_color versus red_light); the
        // button is enabled in both branches, so emptiness is judged in the click handler.
        if (session_title.trim().length() != 0) {
            btn_add.setBackgroundColor(getResources().getColor(R.color.app_color));
            btn_add.setEnabled(true);
        } else {
            btn_add.setBackgroundColor(getResources().getColor(R.color.red_light));
            btn_add.setEnabled(true);
        }

        Editext_PopUp.setText(session_title);

        // Places the cursor after the prefilled text.
        Editext_PopUp.setSelection(Editext_PopUp.getText().length());
        btn_add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String str_ed = Editext_PopUp.getText().toString();


                // The test is exact equality with the empty string, so whitespace such as "  "
                // passes and is saved.
                if (!str_ed.equals("")) {

                    // commit() writes synchronously, so the title is stored before the upload task
                    // starts and before the dialog closes.
                    editor.putString("ad_title", str_ed);
                    editor.commit();

                    btn_add.setEnabled(true);


                    Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
                    async_Task_Profile.execute();

                    dialog.dismiss();
                } else {

                    // The font is loaded from assets through the static context field each time
                    // the empty-title message is shown.
                    Typeface tf = Typeface.createFromAsset(context.getAssets(),
                            "fonts/Raleway-Regular.ttf");

                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.add_title))
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
                            .show(Add_Item_Final.this);


                }
            }
        });

        // The watcher only recolours the button after each edit; it never disables it.
        Editext_PopUp.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() != 0) {

                    btn_add.setBackgroundColor(getResources().getColor(R.color.app_color));
                    btn_add.setEnabled(true);


                } else {
                    btn_add.setBackgroundColor(getResources().getColor(R.color.red_light));
                    btn_add.setEnabled(true);

                }

            }
        });

        // The animation style is set on the window attributes before show so it applies when the
        // dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.show();


    }

    /**
     * Summary popup, built like the title popup but prefilled from the static session_summary
     * rather than from a view, and committed under "ad_summary".
     */
    private void custom_dialog_summary() {
        final Dialog dialog = new Dialog(Add_Item_Final.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_add_summary);
        final Button btn_add2 = (Button) dialog.findViewById(R.id.button_popup_viewfave_add_summary);
        final EditText Editext_PopUp = (EditText) dialog.findViewById(R.id.editText_popup__quantity_add_summary);


        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(Editext_PopUp, InputMethodManager.SHOW_IMPLICIT);


        // Same rule as the title popup: colour tracks emptiness of the stored summary, and the
        // button stays enabled either way.
        if (session_summary.trim().length() != 0) {
            btn_add2.setBackgroundColor(getResources().getColor(R.color.app_color));
            btn_add2.setEnabled(true);
        } else {
            btn_add2.setBackgroundColor(getResources().getColor(R.color.red_light));
            btn_add2.setEnabled(true);
        }

        Editext_PopUp.setText(session_summary);

        Editext_PopUp.setSelection(Editext_PopUp.getText().length());

        btn_add2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                String str_ed = Editext_PopUp.getText().toString();


                // As with the title, only an exactly empty string is rejected; otherwise the text
                // is committed and uploaded, and the dialog is dismissed.
                if (!str_ed.equals("")) {
                    editor.putString("ad_summary", str_ed);
                    editor.commit();
                    btn_add2.setEnabled(true);

                    Async_Task_Upload1 async_Task_Profile = new Async_Task_Upload1();
                    async_Task_Profile.execute();

                    dialog.dismiss();
                } else {
                    Typeface tf = Typeface.createFromAsset(context.getAssets(),
                            "fonts/Raleway-Regular.ttf");

                    Snackbar.with(getApplicationContext())
                            .text(getResources().getString(R.string.add_summary))
                            .color(getResources().getColor(R.color.app_color))
                            .textColor(getResources().getColor(R.color.white))
                            .textTypeface(tf)
                            .swipeToDismiss(true)
                            .duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
                            .show(Add_Item_Final.this);
                }
            }
        });


        Editext_PopUp.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // s is the field's own text, so the second test repeats the first; red_light is
                // used only when the field is empty.
                if (s.length() != 0) {

                    btn_add2.setBackgroundColor(getResources().getColor(R.color.app_color));
                    btn_add2.setEnabled(true);


                } else if (Editext_PopUp.getText().length() != 0) {
                    btn_add2.setBackgroundColor(getResources().getColor(R.color.app_color));
                    btn_add2.setEnabled(true);


                } else {
                    btn_add2.setBackgroundColor(getResources().getColor(R.color.red_light));
                    btn_add2.setEnabled(true);

                }

            }
        });

        // The dialog animation is applied before show, matching the title popup.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.show();


    }




}
