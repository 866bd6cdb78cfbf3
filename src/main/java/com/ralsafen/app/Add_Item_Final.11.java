/*
 * Refreshes the listing-completion screen once a background task finishes, using listing values
 * held in static fields. It shows a tick for each finished section, fills the photo pager, lights
 * a row of red progress markers and decides whether the finish control is enabled. Every view and
 * value is static so that the static nested AsyncTask can reach them without an activity
 * reference. All of them must be assigned before onPostExecute runs: views found, editor created
 * and strings non-null. On success the sections are checked in a fixed order, then a session
 * snapshot is read back from the views, then completion is judged, then the share button is
 * labelled.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.melberel.adapter.ImageAdapter_Bitmap_Add_Listed;
import com.melberel.viewPagerIndicator.CirclePageIndicator;
import com.beltelin.Edit_Image_Bean;
import java.util.ArrayList;

/**
 * The activity is its own click listener, and its running instance is published through
 * add_Item_Final so that static code can reach resources and pass it to adapters.
 */
public class Add_Item_Final extends ActionBarActivity implements View.OnClickListener {
    /**
     * Used for string resources and the error dialog, so it must be set before the task completes
     * or getResources fails with a NullPointerException.
     */
    public static Context context;

    /**
     * Supplies colour resources for the finish bar and is passed as the activity argument to the
     * image adapter.
     */
    public static Add_Item_Final add_Item_Final;

    /*Varibales*/
    public static RelativeLayout Rl_image_empty, Rl_finish;
    /**
     * Progress markers that are shown cumulatively with View_1_Red to View_6_Red, according to how
     * many of five session values are filled.
     */
    public static RelativeLayout Rl_2_Red, Rl_3_Red, Rl_4_Red, Rl_5_Red, Rl_6_Red;

    /**
     * Passed unchanged to the image adapter together with the photo list.
     */
    static String p_id;

    private static CirclePageIndicator pageindicator;

    public static ArrayList<String> arrayList_count;

    /**
     * Must be positive for the coverage-distance path to show the delivery tick.
     */
    static int airport_data = 0;

    /**
     * Must be created before the task completes, because the listing address is written and
     * committed through it.
     */
    private static SharedPreferences.Editor editor;
    public static ViewPager viewPager;
    /**
     * Its emptiness alone decides between the empty-photo placeholder and the pager.
     */
    static ArrayList<Edit_Image_Bean> arraylist_image = new ArrayList<Edit_Image_Bean>();
    /*TextView*/
    public static TextView Tv_Tittle, Tv_Price, Tv_Sym, Tv_No_of_Photos, Tv_Next, Tv_Photos_Value, Tv_Address;
    static Common_Loader custom_common_loader;

    static ImageView location_tick, cancel_tick, miles_tick, title_tick, price_tick, photo_tick, calender_tick, dellivery_location_tick, amen_tick;

    static Button imageView1_done, imageButton_share;
    /**
     * Each of these is compared with equals and never null-checked, so a missing value must be an
     * empty string rather than null.
     */
    private static String com_stat, pro_stat, pay_stat, get_str_title, get_str_description, get_str_price, get_str_address, get_str_currency;
    private static String lat_long, get_str_amt_list, get_str_secturity_amount;
    public static ArrayList<String> arrayList_layout_visible;
    /**
     * The single-space default means no policy for the cancel tick. The session_cal copy treats
     * only "" as unset, so the default still counts as present for completion.
     */
    static String get_cancel_policy = " ", currency = "USD";
    /**
     * Five of these are read back from the views, and with session_amen and session_cal they form
     * the seven entries that the completion check walks.
     */
    static String session_miles = "", session_title = "", session_price = "", session_amen = "", session_cal = "", session_address = "", session_image = "";
    private static String str_price_at_location = "", str_max_coverage_km = "";
    static String str_lat_lon;
    static String str_mileage_limit_day = "";
    /**
     * Starts at 1 and grows by one for every empty entry on each completion of the task; this
     * method never resets it, so repeated runs add up.
     */
    static int size = 1;
    public static View View_1_Red, View_2_Red, View_3_Red, View_5_Red, View_6_Red;

    public static ArrayList<String> arrayList;

    /**
     * Any non-empty value shows the calendar tick.
     */
    static String get_calender_checked = "";

    /**
     * Static, so it holds no implicit activity reference; everything it touches goes through the
     * static fields above, and onPostExecute runs on the UI thread.
     */
    static class Async_Edit_Product extends AsyncTask<Void, Void, Boolean> {

        /**
         * Defaults to false, so even a true result falls through to the server-error dialog unless
         * the task sets this flag.
         */
        boolean status_empty = false;

        @Override
        protected void onPostExecute(Boolean result) {
            // Both failure paths dismiss the loader and build the same server-error dialog, so the
            // loader is never left showing.
            if (result) {
                if (status_empty) {

                    if (get_calender_checked.equals(""))
                        calender_tick.setVisibility(View.GONE);
                    else
                        calender_tick.setVisibility(View.VISIBLE);

                    // The delivery tick appears through either a coverage distance with a positive
                    // airport_data or a price at location. Like the other ticks here it is only
                    // ever set visible, so otherwise it keeps its earlier state.
                    if (!str_max_coverage_km.equalsIgnoreCase("") && airport_data > 0 && airport_data != 0)
                        dellivery_location_tick.setVisibility(View.VISIBLE);

                    if (!str_mileage_limit_day.equalsIgnoreCase(""))
                        miles_tick.setVisibility(View.VISIBLE);

                    if (!str_price_at_location.equalsIgnoreCase(""))
                        dellivery_location_tick.setVisibility(View.VISIBLE);

                    // Filled below with title, description, price and address, but replaced by a
                    // fresh list before the progress count, so these entries don't affect the
                    // markers.
                    arrayList_layout_visible = new ArrayList<>();
                    str_lat_lon = lat_long;
                    if (!str_mileage_limit_day.equalsIgnoreCase("")) {
                    }

                    System.out.println("get_str_title================" + get_str_title);
                    if (!get_str_title.equals("")) {
                        arrayList_layout_visible.add(get_str_title);
                        if (!get_str_description.equals("")) {
                            arrayList_layout_visible.add(get_str_description);
                            int wordcount = Add_Item_Final.countWords(get_str_description.toString());
                            System.out.println("====wordcount===>" + wordcount);
                            // The tick needs at least 15 words, judged by countWords. With 10
                            // words, 150 - 10 = 140 > 135 hides it; with 15 words, 135 is not
                            // greater than 135, so it shows.
                            if (150 - wordcount > 135) {
                                title_tick.setVisibility(View.GONE);
                            } else {
                                title_tick.setVisibility(View.VISIBLE);
                            }
                        } else {
                            title_tick.setVisibility(View.GONE);
                        }
                    } else {
                        title_tick.setVisibility(View.GONE);
                    }
                    // Needs a policy other than the single-space default plus a non-empty security
                    // amount.
                    if (!get_cancel_policy.equals(" ") && !get_cancel_policy.equals(null) && !get_str_secturity_amount.equals(""))
                        cancel_tick.setVisibility(View.VISIBLE);

                    if (!get_str_price.equals("")) {
                        price_tick.setVisibility(View.VISIBLE);
                        arrayList_layout_visible.add(get_str_price);
                    }
                    if (!get_str_address.equals("")) {
                        arrayList_layout_visible.add(get_str_address);
                        Tv_Address.setText(get_str_address);
                        // The address is stored under the "pid" key, and commit writes it
                        // synchronously before the location tick appears.
                        editor.putString("pid", get_str_address);
                        editor.commit();
                        location_tick.setVisibility(View.VISIBLE);
                    }
                    // Replaces the "USD" default only when the server supplied a currency.
                    if (!get_str_currency.equals("")) {
                        currency = get_str_currency;
                        Tv_Sym.setText(get_str_currency);
                    }

                    if (!get_str_amt_list.equals("")) {
                        session_amen = get_str_amt_list;

                        // Amenities count as complete for any non-empty string, but the tick needs
                        // more than four characters: "wifi" leaves it hidden, while "wifi,gps"
                        // shows it.
                        if (get_str_amt_list.length() > 4)
                            amen_tick.setVisibility(View.VISIBLE);
                    }
                    if (!get_cancel_policy.equals(""))
                        session_cal = get_cancel_policy;

                    // Tv_Photos_Value is set to "" or "Image_Availabe" here, and later becomes
                    // session_image, so it carries whether any photos exist into the completion
                    // check.
                    if (arraylist_image.isEmpty()) {
                        Tv_Photos_Value.setText("");
                        viewPager.setVisibility(View.GONE);
                        Rl_image_empty.setVisibility(View.VISIBLE);
                        Tv_No_of_Photos.setText(context.getResources().getString(R.string.addphotos));
                    } else {
                        Tv_Photos_Value.setText("Image_Availabe");
                        Rl_image_empty.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);
                        photo_tick.setVisibility(View.VISIBLE);
                        // A label such as "1 Photo" for a single image and "3 Photos" for three.
                        if (arraylist_image.size() == 1)
                            Tv_No_of_Photos.setText(arraylist_image.size() + " Photo");
                        else
                            Tv_No_of_Photos.setText(arraylist_image.size() + " Photos");


                        // Any exception from building or binding the adapter is swallowed, leaving
                        // the pager visible without a new adapter.
                        try {
                            ImageAdapter_Bitmap_Add_Listed adapter_Listed_image = new ImageAdapter_Bitmap_Add_Listed(Add_Item_Final.add_Item_Final, arraylist_image, p_id, "Add_Item_Final");
                            viewPager.setAdapter(adapter_Listed_image);
                            pageindicator.setViewPager(viewPager);
                            adapter_Listed_image.notifyDataSetChanged();
                        } catch (Exception e) {

                        }

                    }

                    arrayList = new ArrayList<String>();
                    arrayList_count = new ArrayList<String>();
                    arrayList_layout_visible = new ArrayList<String>();


                    // The snapshot comes from the views, so title and price reflect what is
                    // currently displayed rather than the raw server strings.
                    session_title = Tv_Tittle.getText().toString();
                    session_miles = str_mileage_limit_day;
                    session_price = Tv_Price.getText().toString();
                    session_address = Tv_Address.getText().toString();
                    session_image = Tv_Photos_Value.getText().toString();

                    // Counts how many of the five snapshot values are non-empty, from 0 to 5, to
                    // drive the progress markers.
                    if (!session_title.equals(""))
                        arrayList_layout_visible.add(session_title);

                    if (!session_miles.equals(""))
                        arrayList_layout_visible.add(session_miles);

                    if (!session_price.equals(""))
                        arrayList_layout_visible.add(session_price);

                    if (!session_address.equals(""))
                        arrayList_layout_visible.add(session_address);

                    if (!session_image.equals(""))
                        arrayList_layout_visible.add(session_image);

                    // Each count shows that many markers from the start. For example, 3 shows
                    // Rl_2_Red to Rl_4_Red with View_1_Red to View_3_Red, and 0 shows none.
                    // Nothing here hides a marker that is already visible.
                    if (arrayList_layout_visible.size() == 1) {
                        Rl_2_Red.setVisibility(View.VISIBLE);
                        View_1_Red.setVisibility(View.VISIBLE);
                    }
                    if (arrayList_layout_visible.size() == 2) {
                        Rl_2_Red.setVisibility(View.VISIBLE);
                        View_1_Red.setVisibility(View.VISIBLE);
                        Rl_3_Red.setVisibility(View.VISIBLE);
                        View_2_Red.setVisibility(View.VISIBLE);
                    }
                    if (arrayList_layout_visible.size() == 3) {
                        Rl_2_Red.setVisibility(View.VISIBLE);
                        View_1_Red.setVisibility(View.VISIBLE);
                        Rl_3_Red.setVisibility(View.VISIBLE);
                        View_2_Red.setVisibility(View.VISIBLE);
                        Rl_4_Red.setVisibility(View.VISIBLE);
                        View_3_Red.setVisibility(View.VISIBLE);
                    }
                    if (arrayList_layout_visible.size() == 4) {
                        Rl_2_Red.setVisibility(View.VISIBLE);
                        View_1_Red.setVisibility(View.VISIBLE);
                        Rl_3_Red.setVisibility(View.VISIBLE);
                        View_2_Red.setVisibility(View.VISIBLE);
                        Rl_4_Red.setVisibility(View.VISIBLE);
                        View_3_Red.setVisibility(View.VISIBLE);
                        Rl_5_Red.setVisibility(View.VISIBLE);
                        View_5_Red.setVisibility(View.VISIBLE);
                    }
                    if (arrayList_layout_visible.size() == 5) {
                        Rl_2_Red.setVisibility(View.VISIBLE);
                        View_1_Red.setVisibility(View.VISIBLE);
                        Rl_3_Red.setVisibility(View.VISIBLE);
                        View_2_Red.setVisibility(View.VISIBLE);
                        Rl_4_Red.setVisibility(View.VISIBLE);
                        View_3_Red.setVisibility(View.VISIBLE);
                        Rl_5_Red.setVisibility(View.VISIBLE);
                        View_5_Red.setVisibility(View.VISIBLE);
                        Rl_6_Red.setVisibility(View.VISIBLE);
                        View_6_Red.setVisibility(View.VISIBLE);
                    }

                    Log.e("arrayList_layout_visible----->", "" + arrayList_layout_visible.size());

                    // The order is fixed at title, miles, price, address, image, amenities,
                    // cancellation. Empty entries are copied into arrayList_count, and size grows
                    // once for each.
                    arrayList.add(session_title);
                    arrayList.add(session_miles);
                    arrayList.add(session_price);
                    arrayList.add(session_address);
                    arrayList.add(session_image);
                    arrayList.add(session_amen);
                    arrayList.add(session_cal);

                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).isEmpty()) {
                            arrayList_count.add(arrayList.get(i));
                            size = size + 1;
                            Log.e("size-empty----->", "" + arrayList_count.size());
                            Log.e("size------>", "" + arrayList_count);
                        }
                    }
                    // "Incomplete" is the default label. The nested chain stops at the first empty
                    // entry in the same fixed order and disables the greyed finish bar. Only
                    // amenities and cancellation put in their own prompt; for example, a filled
                    // title with empty miles keeps "Incomplete".
                    Tv_Next.setText("Incomplete");
                    if (session_title.equals("")) {
                        Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                        Rl_finish.setEnabled(false);
                        Tv_Next.setEnabled(false);
                    } else {
                        if (session_miles.equals("")) {
                            Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                            Rl_finish.setEnabled(false);
                            Tv_Next.setEnabled(false);
                        } else {
                            if (session_price.equals("")) {
                                Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                                Rl_finish.setEnabled(false);
                                Tv_Next.setEnabled(false);
                            } else {

                                if (session_address.equals("")) {
                                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                                    Rl_finish.setEnabled(false);
                                    Tv_Next.setEnabled(false);
                                } else {
                                    if (session_image.equals("")) {
                                        Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                                        Rl_finish.setEnabled(false);
                                        Tv_Next.setEnabled(false);
                                    } else {
                                        if (session_amen.equals("")) {
                                            Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                                            Rl_finish.setEnabled(false);
                                            Tv_Next.setEnabled(false);
                                            Tv_Next.setText(R.string.add_amenties);
                                        } else {
                                            if (session_cal.equals("")) {
                                                Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                                                Rl_finish.setEnabled(false);
                                                Tv_Next.setEnabled(false);
                                                Tv_Next.setText(R.string.add_cancellation);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // When all seven entries are present, the finish bar is enabled, coloured blue
                    // and labelled done, and is also set to GONE.
                    if (session_title.equals("") || session_miles.equals("") || session_price.equals("") || session_price.equals("") || session_address.equals("") || session_image.equals("") || session_amen.equals("") || session_cal.equals("")) {

                    } else {
                        Rl_finish.setVisibility(View.GONE);
                        Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.app_blue));
                        Rl_finish.setEnabled(true);
                        Tv_Next.setEnabled(true);
                        Tv_Next.setText(context.getResources().getString(R.string.done));
                    }

                    // The share label comes from a case-sensitive check. With com_stat "Active" it
                    // shows pro_stat itself; otherwise pay_stat "Publish" gives "Listed", and
                    // anything else gives "List Space".
                    if (com_stat.equals("Active")) {

                        imageButton_share.setText(pro_stat);

                    } else {
                        if (pay_stat.equals("Publish")) {

                            imageButton_share.setText("Listed");
                        } else {

                            imageButton_share.setText("List Space");
                        }
                    }
                    // pro_stat is matched ignoring case. "Listed" shows the done button and hides
                    // the finish bar, "Pay" only hides the finish bar, "Pending" leaves both
                    // alone, and any other value hides the share button.
                    if (pro_stat.equalsIgnoreCase("Listed")) {
                        imageView1_done.setVisibility(View.VISIBLE);
                        Rl_finish.setVisibility(View.GONE);
                    } else if (pro_stat.equalsIgnoreCase("Pay"))
                        Rl_finish.setVisibility(View.GONE);
                    else if (!pro_stat.equalsIgnoreCase("Pending")) {
                        imageButton_share.setVisibility(View.GONE);
                    }


                    Log.d("split_Array-empty-->", "" + arrayList);

                    // The loader is dismissed only after every view update has been applied.
                    custom_common_loader.dismiss();
                } else {
                    custom_common_loader.dismiss();
                    Site_not_avaliable site_not_avaliable = new Site_not_avaliable(context, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

                }
            } else {
                custom_common_loader.dismiss();
                Site_not_avaliable site_not_avaliable = new Site_not_avaliable(context, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

            }
            super.onPostExecute(result);
        }

    }

}
