/*
 * Downloads one product's details from the server on a background thread and copies them into the
 * static fields of the enclosing activity, which act as shared state for editing a listing.
 * Async_Edit_Product builds its request URL from p_id and shared_currencylist_value when it is
 * constructed, so both must be set before the task is created. custom_common_loader and
 * Rl_image_empty must be non-null before execute, because onPreExecute uses them on the UI thread.
 * The parsed images go into arraylist_image, and the outcome is reported through status and
 * status_empty.
 */
package com.ralsafen.app;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import com.beltelin.Edit_Image_Bean;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity for editing a listing. Holds the shared static state used while editing, and the
 * background task that loads a product's details and images from the server and stores them in
 * those fields.
 */
public class Add_Item_Final extends ActionBarActivity implements View.OnClickListener {
	/**
	 * Currency code sent as the "code" query parameter. It is read only when a task instance is
	 * constructed.
	 */
	static String shared_currencylist_value;


	static Common_Loader custom_common_loader;

	/**
	 * Product id sent as the "p_id" query parameter. It is captured into the URL at task
	 * construction, not at execute.
	 */
	static String p_id;
	private static String get_str_price;

	private static String get_str_perweek;

	private static String get_str_permonth;

	private static String get_str_secturity_amount;

	private static String get_str_currency;
	private static String currency_symbol;

	private static String get_str_amt_list;
	private static String get_str_title;
	private static String get_str_description;
	private static String get_str_address;
	private static String get_str_latitude;
	private static String get_str_longitude;
	private static String get_str_bed;
	private static String get_str_bedroom;
	private static String get_str_guest;
	private static String get_str_bathroom;
	private static String minimum_stay1;
	private static String pay_stat;
	/**
	 * Shared image list. It is cleared in onPreExecute and again before being refilled, so after a
	 * load it holds only the images of the last product object in the response.
	 */
	static ArrayList<Edit_Image_Bean> arraylist_image = new ArrayList<Edit_Image_Bean>();
	/**
	 * Starts as an empty string, so code that reads it before a successful load sees "" rather
	 * than null.
	 */
	private static String str_price_at_location = "";
	private static String str_max_coverage_km = "";
	private static String get_str_list_type;
	private static String get_str_house_rules;
	private static String get_str_space;
	private static String get_str_other_note;
	static String get_cancel_policy = " ";


	static String get_calender_checked = "";
	private static String str_instant_booking = "";

	static String str_mileage_limit_day = "";
	static String str_mileage_limit_week = "";
	static String Mileage = "";
	static String str_mileage_limit_month = "";
	static String str_extra_fee = "";
	/**
	 * Number of entries in the response's airport_data array. It is assigned only when that array
	 * is non-empty, so a later load with an empty array keeps the previous count.
	 */
	static int airport_data = 0;

	/**
	 * Built as latitude + "," + longitude, so lat "12.5" and long "77.6" give "12.5,77.6".
	 */
	private static String lat_long;
	public static RelativeLayout Rl_image_empty;
	private static String com_stat;
	private static String pro_stat;

	// json loading class
	static class Async_Edit_Product extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Becomes true only after a 200 response has been fully parsed. It stays false for other
		 * status codes and whenever an exception reaches the catch block.
		 */
		boolean status = false;
		/**
		 * Built during field initialization, so a p_id or currency changed after the task is
		 * constructed does not affect this request.
		 */
		String url = "http://rentacar.example/json/product_edit?p_id=" + p_id + "&code="
				+ shared_currencylist_value;
		/**
		 * True when the "product" array had at least one entry, false when a 200 response carried
		 * an empty array.
		 */
		boolean status_empty = false;
		int refresh, count,status1;
		/**
		 * Image array of the product object processed last in the loop, read after the loop ends.
		 */
		JSONArray moreDetails;

		public Async_Edit_Product() {

		}

		public Async_Edit_Product(int refresh) {
			this.refresh = refresh;

		}

		@Override
		protected void onPreExecute() {

			// Runs on the UI thread before doInBackground. It clears the image list so stale
			// images are gone before the request starts.
			custom_common_loader.show();
			arraylist_image.clear();
			Rl_image_empty.setVisibility(View.GONE);
			super.onPreExecute();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected Boolean doInBackground(Void... params) {
			try {

				Log.e("Edit_Product_Url----->", url + "");
				System.out
						.println("----Async_Edit_Product---------url-------------->"
								+ url);

				// Client, request and response are static fields shared by every task instance,
				// and each run overwrites them.
				httpget = new HttpGet(url);

				// instantiates a new DefaultHttpClient instance
				httpclient = new DefaultHttpClient();
				// call the execute(...) method which returns the HTTP response
				// from the server.
				response = httpclient.execute(httpget);
				status1 = response.getStatusLine().getStatusCode();
				Log.e("Status-------->", status1 + "");

				// The body is parsed only for status 200. For any other code the method returns
				// false without touching the static fields.
				if(status1==200){
				HttpEntity entity = response.getEntity();
				String data = EntityUtils.toString(entity);
				JSONObject jsono = new JSONObject(data);
				// getString and getJSONArray throw when a key is missing, which jumps to the catch
				// block with status still false. Fields already assigned in this run keep their
				// new values.
				com_stat=jsono.getString("hosting_commission_status");
				pro_stat=jsono.getString("Product_status");
				JSONArray jarray = jsono.getJSONArray("product");
				Log.e("Json_Array_product-------->", jarray + "");
				JSONArray airport_jarray = jsono.getJSONArray("airport_data");
				Log.e("Json_Array_product-------->", airport_jarray + "");
				
				if(airport_jarray.length()>0){
					airport_data=airport_jarray.length();
				}
				
				
				if (jarray.length() > 0) {

					// Every iteration overwrites the same static fields, so with several product
					// objects the last one wins.
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject object = jarray.getJSONObject(i);

						moreDetails = object.getJSONArray("image");
						Log.e("arraylist_image-------->", arraylist_image
								+ "");

						get_str_title = object.getString("title");
						get_str_description = object.getString("description");
						get_str_price = object.getString("price");
						get_str_address = object.getString("address");

						get_str_latitude = object.getString("lat");
						get_str_longitude = object.getString("long");

						get_str_perweek = object.getString("perweek");

						get_str_permonth = object.getString("permonth");

						get_str_currency = object.getString("product_currency");
						currency_symbol = object.getString("currencySymbol");

						get_str_amt_list = object.getString("amt_list");

						get_str_bed = object.getString("bed");

						get_str_bedroom = object.getString("bedroom");

						get_str_bathroom = object.getString("bathroom");
						minimum_stay1 = object.getString("minimum_stay");
						pay_stat = object.getString("status");
						str_instant_booking = object
								.getString("instantbook");
						get_calender_checked = object
								.getString("calendar_checked");

						System.out
								.println("-------------bathrooms-------------->"
										+ get_str_bathroom);
						System.out
								.println("-------------minimum_stay1-------------->"
										+ minimum_stay1);

						get_str_guest = object.getString("guest");

						str_price_at_location = object
								.getString("price_at_location");

						str_max_coverage_km = object.getString("coverage_limit");

						get_str_list_type = object.getString("list_type");
						System.out.println("-------------List Type-------------->"
								+ get_str_list_type);
						get_str_other_note = object.getString("other_thingnote");
						get_str_house_rules = object.getString("house_rules");

						get_str_space = object.getString("space");

						get_cancel_policy = object.getString("cancellation_policy");

						lat_long = get_str_latitude + "," + get_str_longitude;

						get_str_secturity_amount = object
								.getString("security_deposit");
						str_mileage_limit_day = object.getString("milge_limit_day");

						Mileage = object.getString("mileage_in");
						str_mileage_limit_week = object.getString("milge_limit_week");
						str_mileage_limit_month = object
								.getString("milge_limit_month");
						str_extra_fee = object.getString("extra_fee");
						System.out
								.println("-------------security_deposit-------------->"
										+ get_str_secturity_amount);
						
						String str_airport_address = object.getString("airport_delivery");
						
						System.out
						.println("------Delivery at Airport------>"
								+ str_airport_address);
						
						// airport_delivery holds a nested JSON document as a string. An empty
						// string skips parsing, while any other text that is not valid JSON throws
						// and ends the load.
						if(!str_airport_address.equals("")){
							
							JSONObject object1 = new JSONObject(str_airport_address);
							
							JSONObject object_address = object1.getJSONObject("address");
                             JSONObject object_pay_typpe = object1.getJSONObject("pay_type");
                             JSONObject object_price = object1.getJSONObject("price");
                             System.out
     						.println("------Addresss------->"
     								+ object_address);
                             
                             if(object_address.length()>0){
                            	 // Keys are read as the strings "1" to length. An object of length
                            	 // 3 is read at "1", "2" and "3", so keys that are not numbered
                            	 // this way make getString throw. The values are only printed.
                            	 for(int k=1;k<=object_address.length();k++){
                            		 String ss = object_address.getString(String.valueOf(k));
                            		 System.out
                          						.println("------LOCATION------>"
                          								+ ss);
                            	}
                            	 
                             }
                             
                             
                             if(object_pay_typpe.length()>0){
                            	 for(int k=1;k<=object_pay_typpe.length();k++){
                            		 String ss = object_pay_typpe.getString(String.valueOf(k));
                            		 System.out
                          						.println("------PayType------>"
                          								+ ss);
                            	}}
                             
                             
                             if(object_price.length()>0){
                            	 for(int k=1;k<=object_price.length();k++){
                            		 String ss = object_price.getString(String.valueOf(k));
                            		 System.out
                          						.println("------Price------>"
                          								+ ss);
                            	}}
                             
							
						}

					}
					// Clearing again ensures the list holds only this response's images, whatever
					// was added to it since onPreExecute.
					arraylist_image.clear();
					// moreDetails is non-null here because this branch runs only when the loop
					// above executed at least once.
					if (moreDetails.length() > 0) {
						arraylist_image.clear();

						for (int j = 0; j < moreDetails.length(); j++) {

							JSONObject object_image = moreDetails
									.getJSONObject(j);
							Edit_Image_Bean edit_Image_Bean = new Edit_Image_Bean();

							// Each bean takes its URL from "productImage" and its id from
							// "imageId". A missing key throws and leaves the list partly filled.
							edit_Image_Bean.setImage(object_image
									.getString("productImage"));
							edit_Image_Bean.setId(object_image.getString("imageId"));

							System.out
									.println("-------Pro Image loaded------->"
											+ object_image
													.getString("productImage"));
							arraylist_image.add(edit_Image_Bean);
							Log.e("arraylist_image-------->", arraylist_image
									+ "");
						}
					}

					// Success with data: both flags are true.
					status = true;
					status_empty = true;
				} else {
					// Success with an empty product array: status is true, but status_empty being
					// false tells the caller no fields were updated.
					status = true;
					status_empty = false;
				}

			// ---- if the server answers with any code other than 200
				}else {
				status=false;
			}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("Exception-------->", e + "");
			}

			return status;
		}
	}

	
	/**
	 * Static and shared across tasks. Two tasks running at once would overwrite each other's
	 * client, request and response.
	 */
	static DefaultHttpClient httpclient;
	static HttpResponse response;
	static HttpGet httpget;

}
