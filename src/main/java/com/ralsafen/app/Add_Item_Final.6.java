package com.ralsafen.app;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.roomorama.caldroid.CaldroidFragment;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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

public class Add_Item_Final extends ActionBarActivity implements View.OnClickListener{

    static Common_Loader custom_common_loader;

    static HttpResponse response;
    static HttpPost httppost;
    static DefaultHttpClient httpclient;
    static HttpGet httpget;
    static Dialog dialog;
    static String get_cancel_policy = " ";
    ArrayList arraylist11 = new ArrayList();
    static int size = 1;
    public CaldroidFragment dialogCaldroidFragment_start1;
    private ArrayList<String> array_book = new ArrayList();
    private ArrayList<Date> array_booked_disable = new ArrayList();
    private ArrayList<String> array_avail = new ArrayList();
    private ArrayList<String> array_unavail = new ArrayList();
    static String p_id,shared_currencylist_value;

    TextView Tv_date_arrive_listv, Tv_date_depart_listv;

    public void popup( String arriveText, String departText, String startDate, String endDate, String sym, String price) { // New popup For Calendar

        Dialog dialog = new Dialog(Add_Item_Final.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.pop_up_calenter);

        arraylist11.clear();
        arraylist11.add("unavailable");
        arraylist11.add("available");

        RelativeLayout Rl_Date_Arrive_listv = (RelativeLayout) dialog.findViewById(R.id.layout_edit);
        RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.relativedetails_discover_details_head_date_depart);

        RelativeLayout rel_actions = (RelativeLayout) dialog.findViewById(R.id.rels_actions);


        Tv_date_arrive_listv = (TextView) dialog.findViewById(R.id.textView1_discover_details_select_date_head);
        Tv_date_depart_listv = (TextView) dialog.findViewById(R.id.textView1_discover_details_select_date_depart_head);

        final EditText Tv_amt = (EditText)dialog.findViewById(R.id.edit);
        final RelativeLayout price_layout = (RelativeLayout)dialog.findViewById(R.id.layout_edamount);
        final TextView symbol  = (TextView)dialog.findViewById(R.id.perday_symbol);
        final Spinner spin_guest = (Spinner)dialog.findViewById(R.id.spinner);

        rel_actions.setVisibility(View.GONE);

        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");

        Tv_date_arrive_listv.setText(arriveText);
        Tv_date_depart_listv.setText(departText);
        symbol.setText(sym);


        Tv_amt.setText(price);

        if (arraylist11.size() > 0) {
            ArrayAdapter<String> colorAdapter3 = new ArrayAdapter<String>(Add_Item_Final.this, R.layout.time_single_item_layout,
                    R.id.text_time, arraylist11);
            colorAdapter3.setDropDownViewResource(R.layout.time_single_item_layout);
            spin_guest.setAdapter(colorAdapter3);
        }

        spin_guest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // the price field only applies to available dates
                if(spin_guest.getSelectedItem().toString().equalsIgnoreCase("unavailable")){
                    price_layout.setVisibility(View.GONE);
                }else{
                    price_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Rl_Date_Arrive_listv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                System.out.println(Tv_amt.getText());
                System.out.println(spin_guest.getSelectedItem().toString());
                System.out.println("selected date" + startDate + " " + endDate + p_id);

                if(spin_guest.getSelectedItem().toString().equals("available")){
                    if(!Tv_amt.getText().toString().equals("") && !Tv_amt.getText().toString().equals(null)){
                        Async_Task_calenter async_Task_Profile = new Async_Task_calenter(startDate, endDate, spin_guest.getSelectedItem().toString(),Tv_amt.getText().toString(),dialog);
                        async_Task_Profile.execute();
                    }else{
                        Alert("Opps!","Please enter per day amount");
                    }
                }else{
                    Async_Task_calenter async_Task_Profile = new Async_Task_calenter(startDate, endDate, spin_guest.getSelectedItem().toString(),Tv_amt.getText().toString(),dialog);
                    async_Task_Profile.execute();
                }
            }
        });
        dialog.show();
    }


    class Async_Task_calenter extends AsyncTask<Object, Void, Boolean> { // save with custom amount

        boolean status = false;

        private StringBuilder builder;

        String Response_Message = "data";
        private int status_code;
        String  result, toDate, fromDate, availStatus,amountValue;
        StringBuilder sbr;
        String Url = "http://rentacar.example/json/save_calendar";
        Dialog cal_dialog;



        public Async_Task_calenter(String from, String to, String status,String amount,Dialog dialog) {
            this.toDate = to;
            this.fromDate = from;
            this.availStatus = status;
            this.amountValue = amount;
            this.cal_dialog = dialog;
        }

        @Override
        protected void onPreExecute() {


            custom_common_loader.dismiss();

            super.onPreExecute();


        }

        @Override
        protected Boolean doInBackground(Object... params) {


            try {

                Log.e("Url-------->", "" + Url);
                System.out.println("------Listing Calender---->" + Url);

                httpclient = new DefaultHttpClient();

                httppost = new HttpPost(Url);


                // Post params sent to the Url
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);

                nameValuePairs.add(new BasicNameValuePair("home_date_from", URLEncoder.encode(fromDate, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("home_date_to", URLEncoder.encode(toDate, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("productId", URLEncoder.encode(p_id, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("status", URLEncoder.encode(availStatus, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("amount", URLEncoder.encode(amountValue, "UTF-8")));
                nameValuePairs.add(new BasicNameValuePair("notes", URLEncoder.encode("", "UTF-8")));


                System.out.println("-------home_date_from----->"+fromDate);
                System.out.println("-------home_date_to----->"+toDate);
                System.out.println("-------productId----->" + p_id);
                System.out.println("-------status----->" + availStatus);
                System.out.println("-------amount----->" + amountValue);
                System.out.println("-------notes----->" + "");

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));


                HttpResponse response = httpclient.execute(httppost);

                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {

                    HttpEntity entity = response.getEntity();

                    String data = EntityUtils.toString(entity);
                    Log.e("data-------->", "" + data);

                    JSONObject jsono = new JSONObject(data);

                    Log.e("jsono-------->", "" + jsono);
                    Response_Message = jsono.getString("msg");
                    Log.e("Response--Msg------->", "" + Response_Message);

                    status = true;


                } else
                    status = false;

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
                try {

                    cal_dialog.dismiss();

                    dialogCaldroidFragment_start1.dismiss();

                    Alert("Success", "Calendar updated successfully");

                } catch (Exception e) {
                }

                super.onPostExecute(result);

            }
        }

    }


    class Async_calenter extends AsyncTask<Object, Void, Boolean> {  // Load calender

        boolean status = false;

        private StringBuilder builder;

        String Response_Message = "data";
        private int status_code;
        String result;
        StringBuilder sbr;
        String Url = "http://rentacar.example/json/calendar?productId=";
        Date date = null, date1 = null, date2=null;
        HashMap hm = new HashMap();
        String pid, m, y, booked = "", available = "", unavailable = "";


        public Async_calenter(String pid, String m, String y) {

            this.pid = pid;
            this.m = m;
            this.y = y;
        }

        @Override
        protected void onPreExecute() {


            custom_common_loader.show();
            array_avail.clear();
            array_unavail.clear();
            array_book.clear();
            array_booked_disable.clear();
            hm.clear();
            super.onPreExecute();


        }

        @Override
        protected Boolean doInBackground(Object... params) {


            try {


                Url = Url + pid + "&month=" + m + "&year=" + y;
                Log.e("Url-------->", "" + Url);

                httpclient = new DefaultHttpClient();

                httpget = new HttpGet(Url);

                HttpResponse response = httpclient.execute(httpget);

                int status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {

                    HttpEntity entity = response.getEntity();

                    String data = EntityUtils.toString(entity);

                    System.out.println("Response message--------------------------------->" + data);
                    Log.d("data-------->", "" + data);
                    JSONObject client_object = new JSONObject(data);

                    JSONArray jarray = client_object.getJSONArray("Dates");

                    for (int i = 0; i < jarray.length(); i++) {


                        JSONObject object = jarray.getJSONObject(i);
                        available = object.getString("available");

                        unavailable = object.getString("unavailable");
                        booked = object.getString("booked");

                        if (available != "" && available.equals("Yes")) {
                            array_avail.add(object.getString("date"));
                        }

                        if (unavailable != "" && unavailable.equals("Yes"))

                            array_unavail.add(object.getString("date"));

                        if (booked != "" && booked.equals("Yes"))
                            array_book.add(object.getString("date"));

                    }


                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

                    for (int i = 0; i < array_avail.size(); i++) {

                        date = df.parse(array_avail.get(i));

                        ColorDrawable green = new ColorDrawable(getResources().getColor(R.color.green_cal));
                        hm.put(date, green);


                    }


                    for (int i = 0; i < array_book.size(); i++) {


                        date1 = df.parse(array_book.get(i));

                        array_booked_disable.add(date1);

                        ColorDrawable green = new ColorDrawable(getResources().getColor(R.color.yellow_cal));
                        hm.put(date1, green);

                    }


                    for (int i = 0; i < array_unavail.size(); i++) {

                        date2 = df.parse(array_unavail.get(i));

                        ColorDrawable green = new ColorDrawable(getResources().getColor(R.color.drkgray_cal));
                        hm.put(date2, green);

                    }
                    status = true;


                } else
                    status = false;

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {


                custom_common_loader.dismiss();


                super.onPostExecute(result);

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

                dialogCaldroidFragment_start1.setBackgroundDrawableForDates(hm);
                if (array_book.size() > 0) {
                    dialogCaldroidFragment_start1.setDisableDates(array_booked_disable);

                }
                dialogCaldroidFragment_start1.refreshView();
                System.out.println(array_avail.size());
                System.out.println(array_unavail.size());
                System.out.println(array_book.size());
            } else {
                custom_common_loader.dismiss();
            }
        }

    }

    class Async_Price_Cal extends AsyncTask<Object, Void, Boolean> {

        String sd, ed;
        String data = null;
        String id;
        String msg;
        boolean status = false, status_empty = false;
        int status1;
        String Res_Msg = "data";

        public Async_Price_Cal(String start, String end, String str_pro_id_new) {

            this.sd = start;
            this.ed = end;
            this.id = str_pro_id_new;
        }

        @Override
        protected void onPreExecute() {

            custom_common_loader.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object... params) {

            try {

                data = "?P_Id=" + URLEncoder.encode(id, "UTF-8") + "&s_date=" + sd + "&e_date=" + ed + "&code=" + shared_currencylist_value;
                String appendurl = "http://rentacar.example/json/mobile_price_calculation_offer" + data;

                Log.e("price-cal--Url------>", "" + appendurl);

                httpget = new HttpGet(appendurl);

                httpclient = new DefaultHttpClient();

                response = httpclient.execute(httpget);

                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);
                if (status1 == 200) {

                    HttpEntity entity = response.getEntity();

                    String data = EntityUtils.toString(entity);

                    String data_json = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1);
                    JSONObject jobject = new JSONObject(data_json);

                    msg = jobject.getString("message");

                    if (msg.equals("Already booked")) {
                        status = true;
                    } else if (msg.contains("Minimum stay should be")) {

                        status = true;

                    } else {

                        status = true;
                    }
                } else
                    status = false;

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
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {

                custom_common_loader.dismiss();
                if (msg.equals("Already booked")) {


                    Alert("Opps!", "Booked dates can not  be changed");

                }

            } else {
                custom_common_loader.dismiss();
            }
            super.onPostExecute(result);
        }

    }

    public static int countWords(String s) {
        int wordCount = 0;
        boolean word = false;
        int endOfLine = s.length() - 1;
        for (int i = 0; i < s.length(); i++) {
            // if the char is a letter, word = true.
            if (Character.isLetter(s.charAt(i)) && i != endOfLine) {
                word = true;
                // if char isn't a letter and there have been letters before,
                // counter goes up.
            } else if (!Character.isLetter(s.charAt(i)) && word) {
                wordCount++;
                word = false;
                // last word of String; if it doesn't end with a non letter, it
                // wouldn't count without this.
            } else if (Character.isLetter(s.charAt(i)) && i == endOfLine) {
                wordCount++;
            }
        }
        return wordCount;
    }

    static ImageView cancel_tick;
    static String cal = "";

    private static String get_str_secturity_amount;


    //*********************** Cancellation Policy**********************//
    public static class Cancell {

        public static void cancel(String select, String selectamount) {
            cal = select;

            if (get_cancel_policy != null && !get_cancel_policy.equals("")) {

                Alert1("Success",
                        "Cancellation policy updated successfully!");

                get_cancel_policy = select;
                get_str_secturity_amount = selectamount;

            } else {

                Alert1("Success",
                        "Cancellation policy saved successfully!");

                get_cancel_policy = select;
                get_str_secturity_amount = selectamount;

            }

            if (!get_cancel_policy.equalsIgnoreCase("")) {
                cancel_tick.setVisibility(View.VISIBLE);

            }
        }
    }


}
