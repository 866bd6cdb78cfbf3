/*
 * Keeps a car listing's editing state in static fields that the screen and its nested helpers
 * share. ADDRESS.Address_details stores an address picked elsewhere. It then works out, from the
 * current text of the title, price, address and photo views, which progress rows to show and
 * whether the finish control is enabled. ADD_IMAGE_ADD.IMAGE_GET resets the progress lists and
 * starts an Async_Edit_Product task. Async_Edit_Product1 downloads one listing by p_id and
 * currency code, then fills the static fields and the shared image list. Because the state is
 * static, the views, context and loader must be assigned before any helper runs, and every reader
 * sees the last values written.
 */
package com.ralsafen.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
 * Activity for adding a car listing and editing an existing one.
 */
public class Add_Item_Final extends ActionBarActivity implements View.OnClickListener{
	
	/**
	 * Static view references that Address_details reads and writes directly, so they must already
	 * point at inflated views when it is called.
	 */
	public static TextView Tv_Tittle,Tv_Next,Tv_Price,Tv_Address,Tv_Photos_Value;
	public static View View_1_Red,View_2_Red,View_3_Red,View_5_Red,View_6_Red;
	public static RelativeLayout Rl_2_Red,Rl_3_Red,Rl_4_Red,Rl_5_Red,Rl_6_Red,Rl_finish,Rl_image_empty;
	public static ArrayList<String> arrayList_count,arrayList;
	public static ArrayList<String> arrayList_layout_visible ;
	public static Context context;
	/**
	 * Shared image list; Async_Edit_Product1 clears it in onPreExecute and again before refilling
	 * it, so it only ever holds the latest fetch's images.
	 */
	static ArrayList<Edit_Image_Bean> arraylist_image = new ArrayList<Edit_Image_Bean>();
	private static ArrayList<Bitmap> array_bitmap = new ArrayList<Bitmap>();
	static ImageView location_tick;

	// -------for get json
	static String p_id;
	static DefaultHttpClient httpclient;
	static HttpResponse response;
	static HttpGet httpget;
	/**
	 * Starts as a single space, not empty, until a fetch replaces it with the server's
	 * cancellation_policy value.
	 */
	static String get_cancel_policy=" ";
	private static String get_str_title,get_str_description,get_str_price,get_str_address,get_str_bedroom,get_str_bathroom,get_str_bed,get_str_guest,
	get_str_latitude,get_str_longitude,get_str_permonth,get_str_perweek,get_str_amt_list,get_str_secturity_amount,get_str_list_type,get_str_space,get_str_house_rules,get_str_other_note,lat_long,get_str_currency;
    private static String pay_stat,pro_stat,com_stat;
    private static String minimum_stay1;
	static Common_Loader custom_common_loader;
    /**
     * Str_Static_var starts as "data" and IMAGE_GET switches it to "call_fragment";
     * shared_currencylist_value is sent as the code query parameter of the fetch.
     */
    static String Str_Static_var="data",shared_currencylist_value;
    private static String currency_symbol;

	static String str_street,str_apt,str_city,str_state,str_zip,str_country,str_lat,str_lat_lon,str_calling_type;
	/**
	 * Initialized to empty strings so the equals("") checks in Address_details work before any
	 * value is set.
	 */
	static String session_miles="",session_title="",session_summary="",session_price="",session_address="",session_image="";
	static String get_calender_checked="";
	private static String str_price_at_location="",str_max_coverage_km="",str_instant_booking="";
	static String str_mileage_limit_day="",str_mileage_limit_week="",Mileage="",str_mileage_limit_month="",str_extra_fee="";
	/**
	 * Starts at 1 and gains one for each empty progress entry on every Address_details call; it is
	 * not reset there, so repeated calls accumulate.
	 */
	static int size=1;
	/**
	 * Holds the number of airport entries from the last fetch whose airport_data array was
	 * non-empty; an empty array leaves the earlier count in place.
	 */
	static int airport_data=0;
	/**
	 * Instance fields, unlike the static ones, so they are written on the enclosing activity
	 * instance of an Async_Edit_Product1 task.
	 */
	String str_car_type="",str_transmission="",str_car_make="",str_car_model="",str_year="",str_mileage="",str_price="",str_per_week_price="",str_per_month_price="";

	static class ADDRESS
	{

		/**
		 * Touches views, so it must run on the UI thread. Example: with a country of "Spain",
		 * get_str_address becomes "Spain", the location tick shows, the address label changes and
		 * Alert1 gets a success message. The lat/lng arguments are stored whatever the country is.
		 */
		public static void Address_details(String mStr_street, String mStr_apt,String mStr_city,String mStr_state,
				String mStr_zip,String mStr_country, String Str_lt,String Str_lng) {
			str_street=mStr_street;
			str_apt=mStr_apt;
			str_city=mStr_city;
			str_state=mStr_state;
			str_zip = mStr_zip;
			str_country=mStr_country;
			get_str_latitude=Str_lt;
			get_str_longitude=Str_lng;
			// A null or empty country still stores the street, city and coordinates, but leaves
			// the label, tick and get_str_address unchanged.
			if(str_country!=null && !str_country.equals(""))
			{
				get_str_address=str_country;
				Add_Item_Final.location_tick.setVisibility(View.VISIBLE);
				Add_Item_Final.Tv_Address.setText(str_country);
				Alert1("Success", "Your car location updated successfully!");
			}
			Log.e("str_lat_lon------>", ""+str_lat_lon);
			 // All three lists are recreated on each call, so counts reflect only the current view
			 // contents and not earlier calls.
			 arrayList = new ArrayList<String>();
			 arrayList_count = new ArrayList<String>();
			 arrayList_layout_visible = new ArrayList<String>();
		     // Summary comes from the description field filled by the fetch, not from a view; the
		     // other four values are read from view text.
		     session_title=Tv_Tittle.getText().toString();
			 session_summary=get_str_description;
		     session_price=Tv_Price.getText().toString();
		     session_address=Tv_Address.getText().toString();
		     session_image=Tv_Photos_Value.getText().toString();
		     
		     	// Only non-empty values are counted. Summary is not among them, so at most five
		     	// entries are added here.
		     	if(!session_title.equals("")){
		     		arrayList_layout_visible.add(session_title);
		     	}
		     	
		     	if(!session_miles.equals("")){
		     		arrayList_layout_visible.add(session_miles);
		     	}
		     	
		     	if(!session_price.equals("")){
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
		     	
		     			     	
		     	// The count picks how many rows to reveal; the branches only ever set VISIBLE and
		     	// never hide anything. Example: title and price filled gives size 2, which shows
		     	// Rl_2_Red, View_1_Red, Rl_3_Red and View_2_Red. A size of 0 changes nothing.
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
		     	
		     	// At four entries the fifth row is paired with View_5_Red; there is no View_4_Red.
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

		     	Log.e("arrayList_layout_visible----->", ""+arrayList_layout_visible.size());
		     
		     	
		     // Unlike the visibility list, this one always holds all five values in a fixed order,
		     // empty ones included.
		     arrayList.add(session_title);
		     arrayList.add(session_miles);
		     arrayList.add(session_price);
		     arrayList.add(session_address);
		     arrayList.add(session_image);

		     	// Collects the empty entries. Example: only title and price set leaves miles,
		     	// address and image empty, so three are added and size grows by 3.
		     	for(int i=0;i<arrayList.size();i++)
		     	{
		     		boolean value = arrayList.get(i).isEmpty();
		     		if(value==true)
		     		{
		     			arrayList_count.add(arrayList.get(i));
		     			size++;
		     			Log.e("size-empty----->", ""+arrayList_count.size());
		     		}

		     	}
		     	
		     	
		     	// The incomplete label is set first; only the all-filled branch below replaces it
		     	// with the done text.
		     	Tv_Next.setText(R.string.incompleted);
		     	
		     	// Checked in order title, summary, price, address, image. The first empty value
		     	// disables both the finish layout and the next label. The summary is required here
		     	// even though it is not counted as a progress row.
		     	if(session_title.equals(""))
		     	{
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);
		     	}else if(session_summary.equals("")){
		     		
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);

		     	}else if(session_price.equals(""))
		     	{
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);
		     	}else if(session_address.equals(""))
		     	{
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);

		     	}else if(session_image.equals(""))
		     	{
		     		Rl_finish.setEnabled(false);
		     		Tv_Next.setEnabled(false);
		     	}
		     	else{
		     		// When all five are present the finish layout is hidden with GONE, yet it is
		     		// still recoloured and enabled, and the label reads done.
		     		Rl_finish.setVisibility(View.GONE);
		     		Rl_finish.setBackgroundColor(context.getResources().getColor(R.color.app_blue));
		     		Rl_finish.setEnabled(true);
		     		Tv_Next.setText(context.getResources().getString(R.string.done));
		     		Tv_Next.setEnabled(true);
		     	}
		     	
		     	Log.d("split_Array-empty-->", ""+arrayList);

		}

	}

	public static class ADD_IMAGE_ADD {
		
		/**
		 * array_bitmap and str_calling_type are only logged here. The method resets the progress
		 * lists so later Address_details counts start fresh, then runs the edit task.
		 */
		public static void IMAGE_GET() {

			Log.e("array_bitmap-----inside--static----->", ""+String.valueOf(array_bitmap));
			Log.e("array_bitmap-size----inside--static----->", ""+array_bitmap.size());
			Log.e("str_calling_type----inside--static----->", ""+str_calling_type);
			Str_Static_var="call_fragment";
			arrayList = new ArrayList<String>();
			arrayList_count = new ArrayList<String>();
			arrayList_layout_visible = new ArrayList<String>();
			Async_Edit_Product async_edt_prod = new Async_Edit_Product();
			async_edt_prod.execute();
		}

	}
	
	/**
	 * An inner, non-static class, so it can assign the instance car fields; it needs an
	 * Add_Item_Final instance to be created.
	 */
	class Async_Edit_Product1 extends AsyncTask<Void, Void, Boolean>
	{
		int count;
		JSONArray moreDetails;
		int status1;
		boolean status=false,status_empty=false;
    	/**
    	 * Built when the task object is constructed, so p_id and shared_currencylist_value must be
    	 * set before that; a null value becomes the text null in the query.
    	 */
    	String url = "https://api.example/json/product_edit?p_id="+p_id+"&code="+shared_currencylist_value;
		@Override
		protected void onPreExecute() 
		{
			// Runs on the UI thread before the request. custom_common_loader and Rl_image_empty
			// must already be assigned.
			custom_common_loader.show();
			arraylist_image.clear();
			Rl_image_empty.setVisibility(RelativeLayout.GONE);
			super.onPreExecute();
			
		}
		@Override
		protected Boolean doInBackground(Void... params) 
		{
			try
			{
				Log.e("Edit_Product_Url----->", ""+url);
				System.out.println("-----Async_Edit_Product1--------url-------------->"+url);
				// Each run creates a fresh client and request and stores them, and the response,
				// in the static fields.
				httpget = new HttpGet(url);
		        httpclient = new DefaultHttpClient(); 
		        response = httpclient.execute(httpget);
		       
		        status1 = response.getStatusLine().getStatusCode();
		        Log.e("Status-------->", ""+status1);
		        // Only status 200 is parsed; any other code returns false.
		        if(status1 == 200)
		        {     
		        	HttpEntity entity = response.getEntity();     
					String data = EntityUtils.toString(entity);
					// Keeps the text from the first "{" to the last "}", so surrounding noise is
					// dropped. Example: "xx{\"a\":1}yy" becomes "{\"a\":1}". With no braces,
					// indexOf gives -1, substring throws, and the catch returns false.
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));

					com_stat=jsono.getString("hosting_commission_status");
					pro_stat=jsono.getString("Product_status");
 					JSONArray jarray = jsono.getJSONArray("product");
 					// getJSONArray and getString throw if a key is missing, which ends parsing and
 					// lands in the catch with status still false.
 					JSONArray airport_jarray = jsono.getJSONArray("airport_data");
 					Log.e("Json_Array_product-------->", ""+airport_jarray);
                    if(airport_jarray.length()>0)
                    {
                    	airport_data=airport_jarray.length();
                    }
 					JSONObject object = null;
					if(jarray.length()>0)
					{
						// Every product writes the same fields, so when there are several, the
						// last one wins. moreDetails also ends up holding the last product's image
						// array.
						for(int i=0; i<jarray.length(); i++)
						{
							object = jarray.getJSONObject(i);
							moreDetails = object.getJSONArray("image");
							get_str_title = object.getString("title");
							get_str_description=object.getString("description");
							get_str_price=object.getString("price");
							get_str_address = object.getString("address");
							get_str_latitude = object.getString("lat");
							get_str_longitude = object.getString("long");
							get_str_perweek=object.getString("perweek");
							get_str_permonth=object.getString("permonth");
							get_str_currency=object.getString("product_currency");
                            currency_symbol=object.getString("currencySymbol");
							get_str_amt_list=object.getString("amt_list");
							get_str_bed=object.getString("bed");
							get_str_bedroom = object.getString("bedroom");
							get_str_bathroom = object.getString("bathroom");
							minimum_stay1=object.getString("minimum_stay");
							/*Calendar*/
							get_calender_checked=object.getString("calendar_checked");
							pay_stat=object.getString("status");
							System.out.println("-------------bathrooms-------------->"+get_str_bathroom);
							get_str_guest = object.getString("guest");
							get_str_list_type=object.getString("list_type");
							System.out.println("-------------List Type-------------->"+get_str_list_type);
							get_str_other_note=object.getString("other_thingnote");
							get_str_house_rules=object.getString("house_rules");
							get_str_space=object.getString("space");
							get_cancel_policy=object.getString("cancellation_policy");

							// Joins the coordinates with a comma, for example "12.5" and "77.6"
							// give "12.5,77.6".
							lat_long=get_str_latitude+","+get_str_longitude;
							get_str_secturity_amount = object.getString("security_deposit");


							str_car_type = object.getString("car_type");
							str_transmission = object.getString("transmission");
							str_car_make = object.getString("car_make");
							str_car_model = object.getString("car_model");
							str_year = object.getString("year");
							str_mileage = object.getString("mileage");
							str_price = object.getString("price");
							str_per_week_price = object.getString("perweek");
							str_per_month_price = object.getString("permonth");
							str_price_at_location = object.getString("price_at_location");
							str_max_coverage_km = object.getString("coverage_limit");
							str_instant_booking = object.getString("instantbook");
							str_mileage_limit_day = object.getString("milge_limit_day");
							Mileage = object.getString("mileage_in");
							str_mileage_limit_week = object.getString("milge_limit_week");
							str_mileage_limit_month = object.getString("milge_limit_month");
							str_extra_fee = object.getString("extra_fee");
							// airport_delivery is itself a JSON string. An empty string skips the
							// nested parse, while any other non-JSON text throws into the catch.
							String str_airport_address = object.getString("airport_delivery");
							System.out.println("------Delivery at Airport------>"+str_airport_address);
							if(!str_airport_address.equals("")){
								JSONObject object1 = new JSONObject(str_airport_address);

							JSONObject object_address = object1.getJSONObject("address");
								JSONObject object_pay_typpe = object1.getJSONObject("pay_type");
								JSONObject object_price = object1.getJSONObject("price");

							System.out.println("------Addresss------->"+object_address);
							if(object_address.length()>0)
							{
								// Keys are read as "1" through the object's length, so they must
								// run consecutively. Example: keys "1" and "3" give length 2,
								// getString("2") throws, and the task returns false. The values
								// are only printed.
								for(int k=1;k<=object_address.length();k++)
								{
									String ss = object_address.getString(String.valueOf(k));
									System.out.println("------LOCATION------>"+ss);
								}
							}
							if(object_pay_typpe.length()>0)
							{
								for(int k=1;k<=object_pay_typpe.length();k++)
								{
									String ss = object_pay_typpe.getString(String.valueOf(k));
									System.out.println("------PayType------>"+ss);
								}
							}
							if(object_price.length()>0)
							{
								for(int k=1;k<=object_price.length();k++)
								{
									String ss = object_price.getString(String.valueOf(k));
									System.out.println("------Price------>"+ss);
								}
							}
							}

							System.out.println("----str_car_type------>"+str_car_type);
							System.out.println("-----str_transmission----->"+str_transmission);
							System.out.println("------str_car_make---->"+str_car_make);
							System.out.println("-----str_car_model----->"+str_car_model);
							System.out.println("----str_year------>"+str_year);
							System.out.println("-----str_mileage----->"+str_mileage);
							System.out.println("----str_price------->"+str_price);
							System.out.println("----str_per_week_price------->"+str_per_week_price);
							System.out.println("----str_per_month_price------->"+str_per_month_price);
							System.out.println("----str_price_at_location------->"+str_price_at_location);
							System.out.println("----str_max_coverage_km------->"+str_max_coverage_km);
							System.out.println("----str_instant_booking------->"+str_instant_booking);
							System.out.println("----str_mileage_limit_day------->"+str_mileage_limit_day);
							System.out.println("----str_mileage_limit_week------->"+str_mileage_limit_week);
							System.out.println("----str_mileage_limit_moth------->"+str_mileage_limit_month);
						}
						
								// Rebuilds the shared image list from the last product's images,
								// turning each entry into an Edit_Image_Bean that holds its
								// productImage and imageId.
								arraylist_image.clear();
								if(moreDetails.length()> 0)
								{
									arraylist_image.clear();
									for(int j = 0; j<moreDetails.length(); j++)
									{
										JSONObject  object_image = moreDetails.getJSONObject(j);
										final Edit_Image_Bean mbean=new Edit_Image_Bean();
										mbean.setImage(object_image.getString("productImage"));
										mbean.setId(object_image.getString("imageId"));
										System.out.println("------------>"+object_image.getString("productImage"));
										arraylist_image.add(mbean);
										Log.e("arraylist_image-------->", ""+arraylist_image);
									}

								}
								Log.e("arraylist_image-------->", ""+arraylist_image);
									
									// Both flags true means a product was found and parsed; the
									// image list may still be empty.
									status=true;
									status_empty=true;
						}
					else
				    		 {
				    			// An empty product array still counts as success, but status_empty
				    			// false tells the caller there was no listing.
				    			status=true;
				    			status_empty=false;
				    		 }

		        }
		        else
		        {
		        	status=false;
		        }
		        
				
			}
			catch(Exception e)
			{
				// status becomes true only at the end of a full parse, so any exception before
				// that returns false.
				e.printStackTrace();
				Log.e("Exception-------->", ""+e);
			}
			return status;
		}	
	}

}
