package com.ralsafen.app;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import com.nispok.snackbar.Snackbar;
import com.melberel.adapter.Currency_Adapter_Optional;
import com.melberel.db.DBHelper;
import com.beltelin.Currency_Bean;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Add_Item_Final extends ActionBarActivity implements View.OnClickListener {
	 String Email;
	 Currency_Adapter_Optional adapter;
	private static SharedPreferences.Editor editor;
	ArrayList<Currency_Bean> arraylist = new ArrayList<Currency_Bean>();
	ListView listview;
	private SQLiteDatabase sql_db;
	private DBHelper helper;
	private static String get_str_amt_list;
	public static Context context;
	static String p_id, shared_currencylist_value;
	private static String get_str_perweek,get_str_permonth;
	private static String get_str_price;
	static String session_title = "", session_summary = "",
			session_price = "", session_amen = "", session_cal = "",
			session_address = "",currency="USD";
	static DefaultHttpClient httpclient;
	static HttpResponse response;
	static HttpPost httppost;
	static HttpGet httpget;
	static String str_lat_lon;
	static ImageView amen_tick;
	static Common_Loader custom_common_loader;
	class Async_Task_Upload1 extends AsyncTask<Object, Void, Boolean> {
		boolean status = false;
		private int status_code;
		String Response_Message = "data";
		StringBuilder sbr;
		String result;
		private StringBuilder s;
		String Url = "http://api.example/json/mobile_update_list";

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
				System.out.println("------------Update Url-----------" + Url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						10);
				nameValuePairs.add(new BasicNameValuePair("Email",
						URLEncoder.encode(Email, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Id", URLEncoder
						.encode(p_id, "UTF-8")));
				nameValuePairs
						.add(new BasicNameValuePair("P_Title", URLEncoder
								.encode(session_title, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Summary",
						URLEncoder.encode(session_summary, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Price", URLEncoder
						.encode(session_price, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Currency",
						URLEncoder
								.encode(shared_currencylist_value, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("p_address",
						URLEncoder
								.encode(session_address
										, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Address_LatLon",
						URLEncoder.encode(str_lat_lon
								, "UTF-8")));

				System.out.println("-------Email----------->" + Email);
				System.out.println("-------p_id----------->" + p_id);
				System.out.println("---------session_title--------->"
						+ session_title);
				System.out.println("--------session_summary---------->"
						+ session_summary);
				System.out.println("-----------session_price------->"
						+ session_price);
				System.out.println("--------shared_currencylist_value---------->" + shared_currencylist_value);
				System.out.println("--------session_address---------->"
						+ session_address);
				System.out.println("------------str_lat_lon------>"
						+ str_lat_lon);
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

            if(result){
            	if(Response_Message.equals("successfully added")){
                    custom_common_loader.dismiss();
            	}else{
                    custom_common_loader.dismiss();

            	}
            }else{
            	custom_common_loader.dismiss();
            }
		
		
			super.onPostExecute(result);
		}
	}

	class Async_Task_Upload extends AsyncTask<Object, Void, Boolean> {

		boolean status = false;
		private int status_code;
		String Response_Message = "data";
		StringBuilder sbr;
		String result;
		private StringBuilder s;
		String Url = "http://api.example/json/mobile_update_list";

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
				System.out.println("--------Update Url-------------->" + Url);
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						10);
				nameValuePairs.add(new BasicNameValuePair("Email",
						URLEncoder.encode(Email, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Id", URLEncoder
						.encode(p_id, "UTF-8")));
				nameValuePairs
						.add(new BasicNameValuePair("P_Title", URLEncoder
								.encode(session_title, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Summary",
						URLEncoder.encode(session_summary, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Price", URLEncoder
						.encode(get_str_price, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("price_perweek",
						URLEncoder.encode(get_str_perweek, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("price_permonth",
						URLEncoder.encode(get_str_permonth, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Currency",
						URLEncoder
								.encode(shared_currencylist_value, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("p_address",
						URLEncoder
								.encode(session_address
										, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("P_Address_LatLon",
						URLEncoder.encode(str_lat_lon
								, "UTF-8")));
				nameValuePairs.add(new BasicNameValuePair("d_listvalue",
						URLEncoder.encode(session_amen
								, "UTF-8")));
				System.out.println("-----Email-------->" + Email);
				System.out.println("-----p_id-------->" + p_id);
				System.out.println("-----session_title-------->"
						+ session_title);
				System.out.println("-----session_summary-------->"
						+ session_summary);
				System.out.println("-----session_price-------->"
						+ get_str_price);
				System.out.println("-----shared_currencylist_value-------->" + shared_currencylist_value);
				System.out.println("-----session_address-------->"
						+ session_address);
				System.out.println("-----str_lat_lon-------->" + str_lat_lon);
				System.out.println("-----Amenities-------->" + session_amen);
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = httpclient.execute(httppost);
				int status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					Log.e("data-------->", "" + data);
					String json = data.substring(data.indexOf("{"),
							data.lastIndexOf("}") + 1);
					JSONObject jsono = new JSONObject(json);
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
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {

            if(result){
            	if(Response_Message.equals("successfully added")){
            		
            		if(session_amen!=""){
                		session_amen="";
                	}
                	if(session_cal!=""){
                		session_cal="";
                		
                	}
			Typeface tf = Typeface.createFromAsset(
					           getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
					.text(getResources().getString(R.string.added_sucess))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Add_Item_Final.this); // Activity
					 Intent new_back = new Intent(Add_Item_Final.this, Fragment_List.class);
					 startActivity(new_back);
					 finish();
					 overridePendingTransition(R.anim.left_right, R.anim.right_left);
            	}else{
					Typeface tf = Typeface.createFromAsset(
							 getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
					.text(s)
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Add_Item_Final.this); // Activity

                    custom_common_loader.dismiss();
					Alert(getResources().getString(R.string.failed_to_update), "");
            	}
            }else{
            	custom_common_loader.dismiss();
            	 new Site_not_avaliable(context,"Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later."); 
            }
		
		
			super.onPostExecute(result);
		}
	}

	// Currency.....

	class Async_Currency extends AsyncTask<Void, Void, Boolean> {
		boolean status = false;
		int status1;
		boolean status_empty=false;
		String url = "http://api.example/json/currency_values";
		int count;

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			arraylist.clear();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("Currency_Url--->", "" + url);
				httpget = new HttpGet(url);
				httpclient = new DefaultHttpClient();
				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", "" + status1);
				if (status1 == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					String json = data.substring(data.indexOf("{"),
							data.lastIndexOf("}") + 1);
					JSONObject jsonO = new JSONObject(json);
					JSONArray jarray = jsonO.getJSONArray("list_values");
					Log.e("Json_Array_currency-------->", "" + jarray);
					if (jarray.length() > 0) {
						for (int i = 0; i < jarray.length(); i++) {
							JSONObject object = jarray.getJSONObject(i);
							Currency_Bean currency_bean = new Currency_Bean();
							currency_bean.setCurrency_Type(object
									.getString("currency_type"));
							currency_bean.setCurrency_Symbol(object
									.getString("country_symbols"));
							currency_bean.setId(object.getString("id"));
							arraylist.add(currency_bean);

							String str_type = object.getString("currency_type");
							String str_sym = object
									.getString("country_symbols");
							String str_id = object.getString("id");
							ContentValues values = new ContentValues();
							values.put("type", str_type);
							values.put("symbol", str_sym);
							values.put("id", str_id);
							sql_db = helper.getWritableDatabase();
							sql_db.insert("currency_list", null,
									values);

						}
						status = true;
						status_empty = true;
					} else {
						status = true;
						status_empty = false;
					}

				} else {
					status = false;
				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Exception-------->", "" + e);
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				
				if (status_empty) {
					editor.putString("currency", "currency_list");
					editor.commit();
					adapter = new Currency_Adapter_Optional(Add_Item_Final.this,
							arraylist, p_id, "Optional", currency);
					listview.setAdapter(adapter);
					custom_common_loader.dismiss();
				}else{
					custom_common_loader.dismiss();
					Alert(getResources().getString(R.string.no_data_listing),"");
				}
			} else {
				custom_common_loader.dismiss();
				new Site_not_avaliable(context, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}
	}

	public static class UNION_Amt_Return1 {

		public static void aminities_amt_return(String list) {
			if (get_str_amt_list != null && !get_str_amt_list.equals("")) {
				Alert1("Success", "Amenities updated successfully!");
				get_str_amt_list = list;
			} else {
				Alert1("Success", "Amenities saved successfully!");
				get_str_amt_list = list;
			}
			amen_tick.setVisibility(View.VISIBLE);
			System.out.println("array" + get_str_amt_list);
		}
	}


}
