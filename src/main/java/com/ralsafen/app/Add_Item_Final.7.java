/*
 * Holds the shared static state behind a car-listing edit screen, plus the background tasks that
 * exchange it with the server. editliting fetches one product by p_id and the chosen currency
 * code, and parses images, prices, mileage limits and airport delivery data into static and
 * instance fields. On the UI thread it then shows the delivery tick, splits the amount list and,
 * for the optional-listing caller, starts the next activity with the car details.
 * Async_Add_Location posts a location and coordinate string for the same p_id. The static nested
 * classes let other screens push back amenity and cancellation progress, long-term prices, a
 * currency choice and a shipping array, so the static views, context, loader and p_id must be
 * assigned before any of them run.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.beltelin.Edit_Image_Bean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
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
 * Nearly all state is static so the static nested helpers can reach it without an instance; one
 * live screen is assumed, and add_Item_Final and context must point at it.
 */
public class Add_Item_Final extends ActionBarActivity implements View.OnClickListener {

    /**
     * Shows the currency symbol; GET_Optional_Currency rewrites it whenever a currency is chosen.
     */
    public static TextView Tv_Sym;
    /**
     * Made visible after a load only when the server returned a non-empty coverage_limit.
     */
    static ImageView dellivery_location_tick;
    static TextView Tv_currency_val;
    static TextView Tv_long_term;
    /**
     * Product id used both in the editliting query string and as the P_Id form value of
     * Async_Add_Location, so it must be set before either task is created.
     */
    static String p_id;
    static String cal = "";
    public static RelativeLayout Rl_finish;
    /**
     * Starts as "USD" and is replaced by both currency callbacks.
     */
    static String currency = "USD";
    static TextView Editext_PopUp1;
    /**
     * Sent as the code query parameter; editliting reads it when the task object is constructed,
     * so a later currency change affects only tasks created afterwards.
     */
    static String shared_currencylist_value;
    static String str_lat_lon;
    /**
     * Progress markers checked in a fixed order by amen_cal1; an empty string means that step is
     * not done yet.
     */
    static String session_miles = "", session_title = "", session_price = "",
            session_amen = "", session_cal = "", session_address = "",
            session_image = "";
    /**
     * Filled from the product JSON; they stay empty strings until a load succeeds, which keeps the
     * delivery tick hidden.
     */
    private static String str_price_at_location="",str_max_coverage_km="",str_instant_booking="";
    static String str_mileage_limit_day="",str_mileage_limit_week="",Mileage="",str_mileage_limit_month="",str_extra_fee="";
    /**
     * Instance used by amen_cal1 to reach resources for colours.
     */
    public static Add_Item_Final add_Item_Final;
    static Dialog dialog;
    /**
     * Reassigned on every editliting run and by Async_Add_Location; Async_Add_Location keeps its
     * own response in a local variable instead of the shared field.
     */
    static DefaultHttpClient httpclient;
    static HttpResponse response;
    static HttpGet httpget;
    static HttpPost httppost;
    /**
     * Used for the error dialog and for the done label text.
     */
    public static Context context;
    /**
     * Shown in each task's onPreExecute and dismissed in onPostExecute.
     */
    static Common_Loader custom_common_loader;
    /**
     * Values parsed from the product; get_str_perweek and get_str_permonth are also replaced by
     * the long-term callback, and get_str_currency by the currency callback.
     */
    private static String minimum_stay1,get_str_bed,get_str_bedroom,get_str_bathroom,get_str_guest,get_str_currency,get_str_permonth,get_str_perweek,get_str_list_type,get_str_amt_list;
    String []Str_Amt_Array;
    /**
     * Read from the top level of the edit response, beside the product array.
     */
    private static String pro_stat,com_stat;
    /**
     * Enabled state and label are driven by amen_cal1.
     */
    public static TextView Tv_Next;

        /**
         * Instance fields written by the inner editliting task; str_calling decides whether a
         * finished load opens the optional-listing screen.
         */
        String str_calling = "",str_car_type="",str_transmission="",str_car_make="",str_car_model="",str_year="",str_mileage="",str_price="",str_per_week_price="",str_per_month_price="";


    /* Loads the product being edited; when called from the optional listing flow it opens the next step. */
    class editliting extends AsyncTask<Void, Void, Boolean> {
        int count, status1;
        /**
         * status is what doInBackground returns; it starts false, so a non-200 reply or any
         * exception before parsing finishes yields false.
         */
        boolean status = false, status_empty = false;
        /**
         * Built once in the field initializer from the current p_id and currency code.
         */
        String url = "http://rentacar.example/json/product_edit?p_id="
                + p_id + "&code=" + shared_currencylist_value;

        @Override
        protected void onPreExecute() {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                Log.e("Edit_Product_Url----->", "" + url);
                System.out.println("-------------url-------------->" + url);
                // Blocking GET on the worker thread; its result replaces the shared response
                // field.
                httpget = new HttpGet(url);
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httpget);
                status1 = response.getStatusLine().getStatusCode();

                Log.e("Status-------->", "" + status1);

                // Only a 200 reply is parsed.
                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    // Keeps the text from the first "{" to the last "}", e.g. "ok{\"a\":1}\n"
                    // becomes {"a":1}; a body with no brace makes substring throw, which the catch
                    // below turns into false.
                    JSONObject jsono = new JSONObject(
                            data.substring(data.indexOf("{"),
                                    data.lastIndexOf("}") + 1));

                    // getString throws when a key is absent, so both status keys are required for
                    // the load to succeed.
                    com_stat = jsono
                            .getString("hosting_commission_status");
                    pro_stat = jsono.getString("Product_status");

                    JSONArray jarray = jsono.getJSONArray("product");
                    Log.e("Json_Array_product-------->", jarray + "");
                    // Every product element overwrites the same fields, so when several are
                    // returned the last one wins.
                    if (jarray.length() > 0) {
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject object = jarray.getJSONObject(i);

                            JSONArray moreDetails = object
                                    .getJSONArray("image");
                            // The image list is cleared and refilled only when this product has
                            // images; an empty image array leaves the previous beans in place.
                            if (moreDetails.length() > 0) {
                                arraylist_image.clear();
                                for (int j = 0; j < moreDetails.length(); j++) {
                                    JSONObject object_image = moreDetails
                                            .getJSONObject(j);
                                    Edit_Image_Bean edit_Image_Bean = new Edit_Image_Bean();

                                    edit_Image_Bean.setImage(object_image
                                            .getString("productImage"));
                                    edit_Image_Bean.setId(object_image
                                            .getString("imageId"));
                                    arraylist_image
                                            .add(edit_Image_Bean);
                                }
                            }
                            // Each of these keys is mandatory; one missing key aborts the whole
                            // load through the catch.
                            get_str_bed=object.getString("bed");
                            get_str_bedroom=object.getString("bedroom");
                            get_str_bathroom=object.getString("bathroom");
                            minimum_stay1=object.getString("minimum_stay");
                            System.out.println("-------------bathrooms-------------->"+get_str_bathroom);
                            System.out.println("-------------minimum_staying-------------->"+minimum_stay1);
                            get_str_guest=object.getString("guest");
                            get_str_list_type=object.getString("list_type");
                            System.out.println("-------------List Type-------------->"+get_str_list_type);
                            Mileage=object.getString("mileage_in");
                            get_str_amt_list=object.getString("amt_list");
                            System.out.println("---get_str_amt_list-------->"+get_str_amt_list);
                            get_str_currency=object.getString("product_currency");

                            str_car_type=object.getString("car_type");
                            str_transmission=object.getString("transmission");
                            str_car_make=object.getString("car_make");
                            str_car_model=object.getString("car_model");
                            str_year=object.getString("year");
                            str_mileage=object.getString("mileage");
                            str_price=object.getString("price");
                            str_per_week_price=object.getString("perweek");
                            str_per_month_price=object.getString("permonth");
                            	str_price_at_location=object.getString("price_at_location");
                                str_max_coverage_km=object.getString("coverage_limit");
                                str_instant_booking=object.getString("instantbook");
                                str_mileage_limit_day=object.getString("milge_limit_day");
                                str_mileage_limit_week=object.getString("milge_limit_week");
                                str_mileage_limit_month=object.getString("milge_limit_month");
                                str_extra_fee=object.getString("extra_fee");

                            // Airport delivery is a nested JSON string keyed "1".."n" per section
                            String str_airport_address=object.getString("airport_delivery");
                            System.out.println("------Delivery at Airport------>"+str_airport_address);
                            // An empty string means no airport delivery; otherwise the string is
                            // parsed as JSON with address, pay_type and price objects.
                            if(!str_airport_address.equals("")) {
                                JSONObject object1 = new JSONObject(str_airport_address);
                                JSONObject object_address = object1.getJSONObject("address");
                                JSONObject object_pay_typpe = object1.getJSONObject("pay_type");
                                JSONObject object_price = object1.getJSONObject("price");
                                System.out.println("------Addresss------->" + object_address);
                                if (object_address.length() > 0) {

                                    // Keys are read as "1" up to the object's length, e.g. three
                                    // entries read "1","2","3"; a gap in the numbering throws. The
                                    // values are only logged.
                                    for (int k = 1; k <= object_address.length(); k++) {
                                        String s = String.valueOf(k);
                                        String ss = object_address.getString(s);
                                        System.out.println("------LOCATION------>" + ss);
                                    }
                                }
                                if (object_pay_typpe.length() > 0) {

                                    for (int k = 1; k <= object_pay_typpe.length(); k++) {
                                        String s = String.valueOf(k);
                                        String ss = object_pay_typpe.getString(s);
                                        System.out.println("------PayType------>" + ss);
                                    }
                                }
                                if (object_price.length() > 0) {

                                    for (int k = 1; k <= object_price.length(); k++) {
                                        String s = String.valueOf(k);
                                        String ss = object_price.getString(s);
                                        System.out.println("------Price------>" + ss);
                                    }
                                }
                            }
                              }

                        // status_empty records that at least one product was present.
                        status = true;
                        status_empty=true;
                    }
                    else {
                        // An empty product array still counts as a successful call.
                        status = true;
                        status_empty=false;

                    }
                } else {
                    status = false;
                }
            } catch (Exception e) {
                // Any exception leaves status false, because it is set true only after parsing
                // completes.
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Only a successful load updates the UI.
            if (result) {
                custom_common_loader.dismiss();

                if(!str_max_coverage_km.equalsIgnoreCase(""))
                {
                    dellivery_location_tick.setVisibility(View.VISIBLE);
                }
                if(get_str_amt_list != null && !get_str_amt_list.equalsIgnoreCase("")) {
                    System.out.println("=======get_str_amt_list======11======="+get_str_amt_list);
                    // Splits on commas without trimming, e.g. "10,20,30" gives three strings.
                    Str_Amt_Array = get_str_amt_list.split(",");
                    System.out.println("amtlenghth============" + get_str_amt_list.trim().length());
                    System.out.println("amt11====" + Str_Amt_Array);
                }
                // Exact, case-sensitive match against the caller's label.
                if (str_calling.equals("Optional List Your Car")) {
                     Intent int_=new Intent(Add_Item_Final.this,Optional_List_your_car1.class);
                    int_.putExtra("OPTIONAL_DETAILS_PRO_ID", p_id);
                    int_.putExtra("CAR_TYPE", str_car_type);
                    int_.putExtra("TRANSMISSION", str_transmission);
                    int_.putExtra("CAR_MAKE", str_car_make);
                    int_.putExtra("CAR_MODEL", str_car_model);
                    int_.putExtra("CAR_YEAR", str_year);
                    int_.putExtra("CAR_MILEAGE", str_mileage);
                    int_.putExtra("CURRENCY", get_str_currency);
                    int_.putExtra("mileage_in", Mileage);
                    int_.putExtra("OPTIONAL_DETAILS_calling_type","Optional_Details");
                     // Request code 7 identifies this step when the result comes back.
                     startActivityForResult(int_, 7);
                }
                super.onPostExecute(result);
            }
        }
    }

    /**
     * Static nested task, so it only touches the static fields and its constructor arguments.
     */
    static class Async_Add_Location extends AsyncTask<Object, Void, Boolean>
    {
        int status1;

        boolean status = false, status_empty = false;
        String data = null;
        /**
         * Initial "data" never matches a known reply, so onPostExecute treats it as a server error
         * unless the response overwrites it.
         */
        String Res_Msg = "data";
        String url = "http://rentacar.example/json/mobile_update_list";
        /**
         * These fields hide the outer static str_lat_lon; the constructor arguments are what gets
         * posted.
         */
        String location,str_lat_lon;

        public Async_Add_Location(String location,String str_lat_lon)
        {
            this.location = location;
            this.str_lat_lon=str_lat_lon;

            Log.e("location---------->", "" + location);
            Log.e("str_lat_lon---------->", "" + str_lat_lon);

        }

        @Override
        protected void onPreExecute()
        {
            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... obj)
        {

            try
            {
                Log.e("Add---Url------>", "" + url);
                httpclient = new DefaultHttpClient();
                httppost = new HttpPost(url);
                // Capacity 3 matches the three form fields added below.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        3);

                // Each value is URL-encoded here, and UrlEncodedFormEntity encodes the pairs again
                // when it builds the body.
                nameValuePairs.add(new BasicNameValuePair("P_Id", URLEncoder
                        .encode(p_id, "UTF-8")));

                nameValuePairs.add(new BasicNameValuePair("p_location",
                        URLEncoder.encode(location, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("p_address",
                        URLEncoder.encode(str_lat_lon, "UTF-8")));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response =httpclient.execute(httppost);
                int status1 = response.getStatusLine().getStatusCode();

                Log.e("Status-------->", "" + status1);

                // As in editliting, only a 200 reply is parsed and trimmed to the outer braces.
                if (status1==200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);
                    JSONObject jsono = new JSONObject(
                            data.substring(data.indexOf("{"),
                                    data.lastIndexOf("}") + 1));
                    // The server's status text chooses the outcome in onPostExecute.
                    Res_Msg = jsono.getString("status");
                    Log.e("jsono---=------>", "" + jsono);
                    Log.e("Res---Res------>", "" + Res_Msg);
                    status = true;
                    status_empty=true;

                } else {
                    status_empty = false;
                    status = false;
                }

            } catch (IllegalStateException e)
            {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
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
                // "successfully added" and "failed" both just close the loader; any other text
                // shows the server-error dialog.
                if (Res_Msg.equals("successfully added")) {
                    custom_common_loader.dismiss();
                } else if (Res_Msg.equals("failed")) {
                    custom_common_loader.dismiss();
                } else {
                    custom_common_loader.dismiss();
                    new Site_not_avaliable(
                            context,
                            "Server Error",
                            "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");

                }
            } else {
                custom_common_loader.dismiss();
                new Site_not_avaliable(
                        context,
                        "Server Error",
                        "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Called with amenity and cancellation values to recompute whether the listing can be
     * finished.
     */
    public static class amen_cal {
        public static void amen_cal1(String amen, String cal) {

            // Reference comparison: true while the field still holds its initial "" literal, so
            // the first values stored here are not replaced by later calls.
            if (session_amen == "") {
                session_amen = amen;
            }
            if (session_cal == "") {
                session_cal = cal;
            }

            // A non-empty argument clears the matching static field on Optional_Details.
            if (amen != "") {
                Optional_Details.amen = "";
            }
            if (cal != "") {
                Optional_Details.cal = "";
            }
            System.out.println(amen + "gfjfg" + cal);
            try {
                // Steps are checked in order and the first missing one decides, e.g. title set but
                // miles empty disables both Rl_finish and Tv_Next.
                if (session_title.equals("")) {
                    Tv_Next.setEnabled(false);
                } else if (session_miles.equals("")) {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if (session_price.equals("")) {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if (session_address.equals("")) {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if (session_image.equals("")) {
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                } else if (session_amen.equals("")) {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources()
                            .getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_amenties);
                } else if (session_cal.equals("")) {
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources()
                            .getColor(R.color.enable_color));
                    Rl_finish.setEnabled(false);
                    Tv_Next.setEnabled(false);
                    Tv_Next.setText(R.string.add_cancellation);
                } else {

                    Rl_finish.setVisibility(View.GONE);
                    Rl_finish.setBackgroundColor(add_Item_Final.getResources()
                            .getColor(R.color.app_blue));
                    Rl_finish.setEnabled(true);
                    Tv_Next.setEnabled(true);
                    Tv_Next.setText(context.getResources().getString(
                            R.string.done));
                }

            } catch (Exception e) {
            }

        }

    }

    public static class UNION_Return_Long_Term
    {
         /**
          * Marks long-term pricing as on and keeps the weekly and monthly amounts for later use.
          */
         public static void aminities_return(String ed_week,String ed_month) {
             Tv_long_term.setText("ON");
             get_str_perweek=ed_week;
             get_str_permonth=ed_month;
         }
     }


    public static class UNION_Return_Currency1 {
        /**
         * Forwards to Get_Optional_Curren first, so Tv_Sym and the shared currency code change
         * before the other views; the dialog must already exist when this runs.
         */
        public static void aminities_return1(String sym, String typ) {
            System.out.println(sym);
             GET_Optional_Currency.Get_Optional_Curren(sym,typ);
            Tv_currency_val.setText(sym);
            currncy = sym;
            currency = sym;
            Editext_PopUp1.setText(sym);
            get_str_currency=sym;

            dialog.dismiss();
        }
    }

    static class GET_Optional_Currency {
        /**
         * Sets both currency and the code sent with future edit requests.
         */
        public static void Get_Optional_Curren(String get_str_currency, String typ) {
            System.out.println(get_str_currency);
            currency = get_str_currency;
            shared_currencylist_value = get_str_currency;
            Tv_Sym.setText(get_str_currency);
            Log.e("get_str_currency_add_item_final", "" + get_str_currency);
        }
    }

    static class GET_Optional_Val_Final {
        /**
         * Replaces the whole shipping array reference rather than merging entries.
         */
        public static void Get_Val_Final(JSONArray jsonarray_shipping1) {

            jsonarray_shipping = jsonarray_shipping1;
            Log.e("Json_Array_Description", "" + jsonarray_shipping);
        }
    }

   /**
    * Starts empty until Get_Val_Final supplies an array.
    */
   private static JSONArray jsonarray_shipping=new JSONArray();
    /**
     * Image beans for the edited product, cleared and refilled by editliting.
     */
    static ArrayList<Edit_Image_Bean> arraylist_image = new ArrayList<Edit_Image_Bean>();
    /**
     * Set together with currency by the currency callback.
     */
    static String currncy="";
}
