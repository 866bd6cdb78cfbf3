/*
 * Drives the last review screen for a listing draft. onCreate reads the saved draft values from
 * the "Renters" preferences, starts an Async_Edit_Product task when a connection is available, and
 * then wires clicks for the photo area, the share/pay button and the two finish controls. Three
 * text watchers, on title, price and address, run the same check on every edit: they copy the
 * on-screen values into static session_* fields, show a growing run of red step markers, and
 * enable finishing only when every field is non-empty. State is shared through static fields, so
 * each new onCreate replaces the references and snapshots used by the watchers and listeners.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.melberel.db.DBHelper;
import com.melberel.iconstant.ShakeDetector;
import java.util.ArrayList;

public class Add_Item_Final extends ActionBarActivity implements View.OnClickListener {

    /**
     * Opened in onCreate on the "Renters" file in mode 0 (private). The user email, address parts,
     * currency, title and feedback flag are read from it once, at creation.
     */
    private SharedPreferences preferences;
    /**
     * Static editor taken from preferences in onCreate; it is shared by every instance, so a later
     * onCreate replaces it.
     */
    private static SharedPreferences.Editor editor;

    /**
     * The sensor manager, accelerometer handle and shake detector are created in onCreate; the
     * detector's listener is set at the end of onCreate.
     */
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    /**
     * Starts at 1, but onCreate overwrites it with feed_back_value, which defaults to 0 when
     * absent. Shake feedback therefore stays off unless that preference holds exactly 1.
     */
    int feed_back=1;
    /**
     * Static loader built from this activity in onCreate, so it refers to the latest instance.
     */
    static Common_Loader custom_common_loader;



    /**
     * Draft address parts read once in onCreate. Here they are only joined into a printed location
     * string.
     */
    String session_city,session_state,session_country,session_street,session_apt,session_zip,sesssion_lat;
    String  Email;
    /**
     * The currency value falls back to "USD" in onCreate when the stored string is blank or
     * contains only whitespace.
     */
    static String shared_currencylist_value,shared_currencylist;


    /**
     * context, add_Item_Final and ctxx are static and are reassigned at each onCreate, so they
     * point to the most recent instance, with ctxx holding the application context. The watchers
     * use add_Item_Final for colour resources.
     */
    public static Context context;
    /**
     * p_id is sent as an extra to both the photo screen and the payment screen; it is null until
     * something assigns it.
     */
    static String p_id,str_lat_lon;
    /**
     * Photo entries and their ids, both starting empty. They are handed together to
     * Add_Listing_Photo when the photo area is clicked.
     */
    private ArrayList<String> images= new  ArrayList<String>();
    private ArrayList<String> images_id= new  ArrayList<String>();
    /**
     * Copied into session_summary only by the title watcher.
     */
    private static String get_str_description;
    public static Add_Item_Final add_Item_Final;
    private DBHelper helper;
    static Context ctxx;
    /**
     * Starts as a single space rather than empty. Since the cancellation check compares against ""
     * exactly, this value counts as present once the title watcher copies it into session_cal.
     */
    static String get_cancel_policy=" ";


    /**
     * Static snapshot of the draft shared by the three watchers. Each edit rewrites title, miles,
     * price, address and image from the views; session_amen is only read, and session_cal and
     * session_summary are refreshed only by title edits.
     */
    static String session_miles="",session_title="",session_summary="",session_price="",session_amen="",session_cal="",session_address="",session_image="";

    /**
     * Red step markers. The watchers only ever set these to VISIBLE and never hide them, so a
     * marker shown after one edit stays shown even if a later edit empties a field.
     */
    public static RelativeLayout Rl_finish,Rl_4_Red,Rl_6_Red,Rl_5_Red,Rl_3_Red,Rl_2_Red,Rl_image_empty ;
    public static View View_6_Red,View_5_Red,View_2_Red ,View_3_Red,View_1_Red;
    static Button imageButton_share;

    /**
     * Tv_Photos_Value's text stands in for the photo step: any non-empty text counts as filled,
     * including "0".
     */
    public static TextView Tv_Tittle,Tv_Price,Tv_Address,Tv_Next,Tv_Photos_Value;
    /**
     * Replaced with new lists on every watcher pass. arrayList holds all fields in a fixed order,
     * arrayList_count collects the empty ones, and arrayList_layout_visible holds the non-empty
     * ones among the first five.
     */
    public static ArrayList<String> arrayList;
    public static ArrayList<String> arrayList_count;
    public static ArrayList<String> arrayList_layout_visible;
    /**
     * Increases by one for every empty field on every watcher pass and is never reset here, so it
     * is a running total rather than the current count. For example, two passes with three empty
     * fields each take it from 1 to 7.
     */
    static int size=1;


    /**
     * Copied into session_miles on every edit; while it is empty, the miles step blocks
     * completion.
     */
    static String str_mileage_limit_day="";


    /**
     * Order matters here. Preferences are read first so the fields hold draft values.
     * Actionbar_Menu, init and RemoveSession then run before any listener is attached, and the
     * listeners dereference static view fields such as Rl_image_empty, imageButton_share,
     * Rl_finish, Tv_Next and the three text views straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_item_final);
        ctxx = getApplicationContext();
        context=this;
        custom_common_loader=new Common_Loader(context);
        helper=new DBHelper(this);
        add_Item_Final=this;
        preferences = getSharedPreferences("Renters", 0);
        editor = preferences.edit();



        Email= preferences.getString("UserEmail", "");
        // ===============common share prefence session===========
        session_city = preferences.getString("ad_city","");

        session_state = preferences.getString("ad_state","");
        session_country = preferences.getString("ad_country","");
        session_street = preferences.getString("ad_street","");
        session_apt = preferences.getString("ad_apt","");
        session_zip = preferences.getString("ad_zip","");
        sesssion_lat = preferences.getString("lat","");
        shared_currencylist_value = preferences.getString("currency_valuw","");
        shared_currencylist = preferences.getString("currency","");
        // Unlike the other keys, a missing ad_title defaults to a single space, so session_title
        // is non-empty until a watcher replaces it with Tv_Tittle's text.
        session_title = preferences.getString("ad_title"," ");
        System.out.println("====session_title=========piku=========" + session_title);
        // The parts are joined with no separator, so street "A" and city "B" give "AB…". The
        // result is only printed.
        String location=session_street
                +session_city + session_state
                + session_country;
        System.out.println("====location=========piku=========" + location);
        // The default here is 0, not the field's initial 1, so a fresh install never shows the
        // shake dialog.
        feed_back = preferences.getInt("feed_back_value", 0);



        // Only created here; the shake callback is attached at the end of this method.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();


        // trim() makes a whitespace-only value count as blank, so "  " becomes "USD".
        if(shared_currencylist_value.trim().length()<=0)
        {
            shared_currencylist_value="USD";
        }
        Log.e("Email------>",""+Email);

        Log.e("session_title------>",""+session_title);


        Actionbar_Menu();
        init();
        RemoveSession();
        // When online, start the edit-product task. When offline, show the alert instead; in both
        // cases the rest of onCreate still wires the listeners.
        if(isConnectingToInternet())
        {

            // Any exception from creating or starting the task is swallowed, so the screen stays
            // open without that task.
            try
            {
                final Async_Edit_Product loadStickerList;
                loadStickerList = new Async_Edit_Product();
                loadStickerList.execute();
            }
            catch (Exception e)
            {

            }
        }
        else
        {
            Alert("Oops!", getResources().getString(R.string.check_internet_connection));
        }

        // Tapping the photo area opens the photo screen, but only when a connection is available;
        // otherwise it shows an alert.
        Rl_image_empty.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {


                if(isConnectingToInternet())
                {
                    // Passes the current photo lists and the caller tag "Add_Item_Final" to
                    // Add_Listing_Photo before the activity is started.
                    Add_Listing_Photo.Update_Photo_Listed_btn.Photo_Listed_btn(images, images_id, "Add_Item_Final");
                    System.out.println("Add_Item_Final==================" + images_id.size());


                    // The "add_item" extra and the product id tell the photo screen which flow it
                    // came from and which product it is editing.
                    Intent int_add_photo = new Intent(Add_Item_Final.this, Add_Listing_Photo.class);
                    int_add_photo.putExtra("ADD_ITEM_FINAL", "add_item");
                    int_add_photo.putExtra("ADD_ITEM_FINAL_P_Id", p_id);
                    startActivity(int_add_photo);
                    Add_Item_Final.this.overridePendingTransition(R.anim.enter, R.anim.exit);

                }
                else
                {
                    Alert("Internet not Available", "Please check yout intenert connection.");
                }
            }
        });


        // This button's action depends on its displayed text, not on any stored state.
        imageButton_share.setOnClickListener(new View.OnClickListener()
        {



            @Override
            public void onClick(View v)
            {

                // Only an exact, case-sensitive "Pay" opens Listing_Payment with pro_id set to
                // p_id. Any other label, such as "pay", only prints "pending".
                if(imageButton_share.getText().toString().equals("Pay"))
                {
                    Intent int_pay=new Intent(Add_Item_Final.this,Listing_Payment.class);
                    int_pay.putExtra("pro_id", p_id);
                    startActivity(int_pay);
                    Add_Item_Final.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                else
                {
                    System.out.println("pending");
                }


            }
        });



        // Each click starts a new Async_Task_Upload instance. Whether the click gets here depends
        // on the enabled state that the text watchers last set.
        Rl_finish .setOnClickListener(new View.OnClickListener()
        {


            @Override
            public void onClick(View v)
            {

                Log.e("session_title----->",""+session_title);
                Log.e("session_miles----->",""+session_miles);
                Log.e("session_price----->",""+session_price);
                Log.e("session_address----->",""+session_address);
                Log.e("str_lat_lon----->",""+str_lat_lon);

                Async_Task_Upload async_Task_Profile = new Async_Task_Upload();
                async_Task_Profile.execute();




            }
        });

        // Same upload path as Rl_finish. When the draft is complete, Rl_finish is hidden, so
        // Tv_Next is the control the user can reach.
        Tv_Next .setOnClickListener(new View.OnClickListener()
        {


            @Override
            public void onClick(View v)
            {

                Log.e("session_title----->",""+session_title);
                Log.e("session_miles----->",""+session_miles);
                Log.e("session_price----->",""+session_price);
                Log.e("session_address----->", "" + session_address);
                Log.e("str_lat_lon----->", "" + str_lat_lon);

                Async_Task_Upload async_Task_Profile = new Async_Task_Upload();
                async_Task_Profile.execute();



            }
        });

        // Recomputes the whole completeness state after each title edit. It reads every field from
        // the views rather than from the edited text, so all three watchers produce the same
        // snapshot for the same screen.
        Tv_Tittle.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // New lists are created on each pass, so the public static lists reflect only this
                // edit and nothing from earlier passes.
                arrayList = new ArrayList<>();
                arrayList_count = new ArrayList<>();
                arrayList_layout_visible=new ArrayList<>();

                // Only this watcher also refreshes session_summary and session_cal, from
                // get_str_description and get_cancel_policy.
                session_title = Tv_Tittle.getText().toString();
                session_summary=get_str_description;
                session_miles=str_mileage_limit_day;
                session_price = Tv_Price.getText().toString();
                session_address = Tv_Address.getText().toString();
                session_image=  Tv_Photos_Value.getText().toString();
                session_cal = get_cancel_policy;

                // Counts the non-empty fields among title, miles, price, address and image, which
                // gives a step count from 0 to 5. Amenities and cancellation are not counted.
                if(!session_title.equals(""))
                {
                    arrayList_layout_visible.add(session_title);
                }
                if(!session_miles.equals(""))
                {
                    arrayList_layout_visible.add(session_miles);
                }

                if(!session_price.equals(""))
                {
                    arrayList_layout_visible.add(session_price);
                }
                if(!session_address.equals(""))
                {
                    arrayList_layout_visible.add(session_address);
                }
                if(!session_image.equals(""))
                {
                    arrayList_layout_visible.add(session_image);
                }

                // Each count turns on one more marker pair, and these checks are separate ifs, not
                // else-ifs. For example, title "X", price "10" and photos "2" with empty miles and
                // address give 3, which shows Rl_2/3/4_Red and View_1/2/3_Red. A count of 0
                // changes nothing.
                if(arrayList_layout_visible.size()==1)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);

                }

                if(arrayList_layout_visible.size()==2)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==3)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==4)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                    Rl_5_Red.setVisibility(View.VISIBLE);
                    // With four filled fields, View_5_Red is the fourth connector; there is no
                    // View_4_Red.
                    View_5_Red.setVisibility(View.VISIBLE);
                }

                if(arrayList_layout_visible.size()==5)
                {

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


                Log.e("arrayList_layout_visible----->",""+arrayList_layout_visible.size());
                // Six entries in this order. This watcher leaves out session_cal, so an empty
                // cancellation value does not add to size here.
                arrayList.add(session_title);
                arrayList.add(session_miles);
                arrayList.add(session_price);
                arrayList.add(session_address);
                arrayList.add(session_image);
                arrayList.add(session_amen);

                // Each empty entry goes into arrayList_count and adds one to the static size.
                for(int i=0;i<arrayList.size();i++)
                {
                    if(arrayList.get(i).isEmpty())
                    {
                        arrayList_count.add(arrayList.get(i));
                        size = size+1;
                        Log.e("size-empty----->",""+arrayList_count.size());

                        Log.e("size------>", "" + arrayList_count);
                    }

                }
                // The label is reset to "incompleted" on every pass; the chain below overwrites it
                // only for the amenities, cancellation and done cases.
                Tv_Next.setText(R.string.incompleted);
                // When the edited field has just become empty, Rl_finish is also greyed out. The
                // chain below then disables both controls again, because the title is empty.
                if(s.length()==0)
                {
                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                // The first missing field in the order title, miles, price, address, image,
                // amenities, cancellation decides the outcome. For example, a filled title with
                // empty miles stops at the miles branch and disables both controls, and the later
                // checks are not reached.
                if(session_title.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_miles.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_price.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_address.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_image.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_amen.equals(""))
                {
                    // Amenities and cancellation are checked only after the five base fields pass.
                    // These branches also change the label so the user can see which step is left.
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_amenties);
                }
                else if(session_cal.equals(""))
                {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_cancellation);
                }
                else
                {



                    // When the draft is complete, Rl_finish is hidden while it is enabled and
                    // coloured blue, so Tv_Next, enabled and showing "done", becomes the visible
                    // way to upload.
                    Rl_finish.setVisibility(View.GONE);

                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.app_blue));
                    Rl_finish.setEnabled(true);
                    Tv_Next.setEnabled(true);
                    Tv_Next.setText(getResources().getString(R.string.done));
                }


                Log.d("split_Array-empty-->", "" + arrayList);
            }
        });



        // Same steps as the title watcher, but session_summary and session_cal are left as they
        // are, so the cancellation check uses whatever value the last title edit copied in.
        Tv_Price.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // Fresh lists on every price edit, as in the title watcher.
                arrayList = new ArrayList<>();
                arrayList_count = new ArrayList<>();
                arrayList_layout_visible=new ArrayList<>();



                // The snapshot is read from the views, so a price edit also picks up current
                // title, address and photo text.
                session_title = Tv_Tittle.getText().toString();
                session_miles=str_mileage_limit_day;
                session_price = Tv_Price.getText().toString();
                session_address = Tv_Address.getText().toString();
                session_image=  Tv_Photos_Value.getText().toString();



                if(!session_title.equals(""))
                {
                    arrayList_layout_visible.add(session_title);
                }
                if(!session_miles.equals(""))
                {
                    arrayList_layout_visible.add(session_miles);
                }

                if(!session_price.equals(""))
                {
                    arrayList_layout_visible.add(session_price);
                }
                if(!session_address.equals(""))
                {
                    arrayList_layout_visible.add(session_address);
                }
                if(!session_image.equals(""))
                {
                    arrayList_layout_visible.add(session_image);
                }


                // The same cumulative marker rule applies: the count of filled base fields picks
                // how many pairs become visible, and none are hidden.
                if(arrayList_layout_visible.size()==1)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);

                }

                if(arrayList_layout_visible.size()==2)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==3)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==4)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                    Rl_5_Red.setVisibility(View.VISIBLE);
                    View_5_Red.setVisibility(View.VISIBLE);
                }

                if(arrayList_layout_visible.size()==5)
                {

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


                Log.e("arrayList_layout_visible----->",""+arrayList_layout_visible.size());

                // Seven entries here, with session_cal last, so an empty cancellation value adds
                // one to size on price edits.
                arrayList.add(session_title);
                arrayList.add(session_miles);
                arrayList.add(session_price);
                arrayList.add(session_address);
                arrayList.add(session_image);
                arrayList.add(session_amen);
                arrayList.add(session_cal);

                for(int i=0;i<arrayList.size();i++)
                {
                    if(arrayList.get(i).isEmpty())
                    {
                        arrayList_count.add(arrayList.get(i));
                        size = size+1;
                        Log.e("size-empty----->",""+arrayList_count.size());

                        Log.e("size------>", "" + arrayList_count);
                    }

                }
                Tv_Next.setText(R.string.incompleted);
                // Greys out Rl_finish when the price field was just emptied; the price branch of
                // the chain then keeps both controls disabled.
                if(s.length()==0)
                {
                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                // A price edit can complete the draft only if the title, miles, address, photos,
                // amenities and the cancellation value from the last title edit are all non-empty.
                if(session_title.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_miles.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_price.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_address.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_image.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_amen.equals(""))
                {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_amenties);
                }
                else if(session_cal.equals(""))
                {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_cancellation);
                }
                else
                {

                    // The same completion behaviour as the title watcher: Rl_finish is hidden and
                    // Tv_Next shows "done" and accepts clicks.
                    Rl_finish.setVisibility(View.GONE);

                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.app_blue));
                    Rl_finish.setEnabled(true);
                    Tv_Next.setEnabled(true);
                    Tv_Next.setText(getResources().getString(R.string.done));
                }


                Log.d("split_Array-empty-->", "" + arrayList);
            }
        });



        // A third copy of the price watcher, triggered by address edits, with the same seven-entry
        // list and the same stale session_summary and session_cal.
        Tv_Address.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // Fresh lists on every address edit.
                arrayList = new ArrayList<>();
                arrayList_count = new ArrayList<>();
                arrayList_layout_visible=new ArrayList<>();


                session_title = Tv_Tittle.getText().toString();
                session_miles=str_mileage_limit_day;
                session_price = Tv_Price.getText().toString();
                session_address = Tv_Address.getText().toString();
                session_image=  Tv_Photos_Value.getText().toString();



                if(!session_title.equals(""))
                {
                    arrayList_layout_visible.add(session_title);
                }
                if(!session_miles.equals(""))
                {
                    arrayList_layout_visible.add(session_miles);
                }

                if(!session_price.equals(""))
                {
                    arrayList_layout_visible.add(session_price);
                }
                if(!session_address.equals(""))
                {
                    arrayList_layout_visible.add(session_address);
                }
                if(!session_image.equals(""))
                {
                    arrayList_layout_visible.add(session_image);
                }

                // The marker ladder again; for example, clearing the address after all five base
                // fields were filled lowers the count to 4, but Rl_6_Red stays visible.
                if(arrayList_layout_visible.size()==1)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);

                }

                if(arrayList_layout_visible.size()==2)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==3)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                }
                if(arrayList_layout_visible.size()==4)
                {

                    Rl_2_Red.setVisibility(View.VISIBLE);
                    View_1_Red.setVisibility(View.VISIBLE);
                    Rl_3_Red.setVisibility(View.VISIBLE);
                    View_2_Red.setVisibility(View.VISIBLE);
                    Rl_4_Red.setVisibility(View.VISIBLE);
                    View_3_Red.setVisibility(View.VISIBLE);
                    Rl_5_Red.setVisibility(View.VISIBLE);
                    View_5_Red.setVisibility(View.VISIBLE);
                }

                if(arrayList_layout_visible.size()==5)
                {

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


                Log.e("arrayList_layout_visible----->",""+arrayList_layout_visible.size());

                arrayList.add(session_title);
                arrayList.add(session_miles);
                arrayList.add(session_price);
                arrayList.add(session_address);
                arrayList.add(session_image);
                arrayList.add(session_amen);
                arrayList.add(session_cal);

                // Seven entries are scanned, so each address edit adds the number of currently
                // empty fields, cancellation included, to size.
                for(int i=0;i<arrayList.size();i++)
                {
                    if(arrayList.get(i).isEmpty())
                    {
                        arrayList_count.add(arrayList.get(i));
                        size = size+1;
                        Log.e("size-empty----->",""+arrayList_count.size());

                        Log.e("size------>", "" + arrayList_count);
                    }

                }
                Tv_Next.setText(R.string.incompleted);
                // Greys out Rl_finish when the address was just cleared; the address branch of the
                // chain then disables both controls.
                if(s.length()==0)
                {
                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                if(session_title.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_miles.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_price.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_address.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if(session_image.equals(""))
                {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                }
                else if(session_amen.equals(""))
                {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_amenties);
                }
                else if(session_cal.equals(""))
                {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources().getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_cancellation);
                }
                else
                {

                    // Completion via an address edit hides Rl_finish and enables Tv_Next with the
                    // "done" label, as in the other watchers.
                    Rl_finish.setVisibility(View.GONE);

                    Rl_finish.setBackgroundColor(getResources().getColor(R.color.app_blue));
                    Rl_finish.setEnabled(true);
                    Tv_Next.setEnabled(true);
                    Tv_Next.setText(getResources().getString(R.string.done));
                }


                Log.d("split_Array-empty-->", "" + arrayList);
            }
        });

        // The shake callback ignores the shake count and only gates on feed_back.
        mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener()
        {
            @Override
            public void onShake(int count) {
                // Offer the feedback dialog on shake while feedback is still enabled
                if (feed_back==1)
                {
                    // Opens the feedback dialog only while feed_back is 1, the value loaded from
                    // preferences in onCreate.
                    custom_dialog_feed_back();
                }
            }
        });
    }
}
