/*
 * Declares the Retrofit endpoints the app calls on its backend. Each method only builds a Call,
 * which the caller must then execute or enqueue. Most methods return the raw ResponseBody for the
 * caller to parse. Two return DynamicAmen or PropertType instead, so they depend on a converter
 * being set on the Retrofit instance.
 */
package com.library;

import com.tortalio.DynamicAmen;
import com.tortalio.PropertType;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface
{
	String ss="";
	@GET("json/search_data")
	Call<ResponseBody> post_amenties();
	@POST("json/getCarModels")
	@FormUrlEncoded
	Call<ResponseBody>car_model(@Field("make_id") String make_id);
	/**
	 * Each filter value goes out as its own form field, and Retrofit leaves out any field whose
	 * argument is null. The header map is added to this request only.
	 */
	@POST("json/rental-list")
	@FormUrlEncoded
	Call<ResponseBody> filter(@HeaderMap Map<String, String> headers,@Field("make_id") String make_id,@Field("model") String mode_id,@Field("car_type") String car_type,@Field("transmission") String transmission,@Field("amentites") String amentites,@Field("check_in_date") String check_in_date,@Field("check_out_date") String check_out_date,@Field("check_in_time") String check_in_time,@Field("check_out_time") String check_out_time,@Field("minprice") String minprice,@Field("max_price") String max_price,@Field("min_mile") String min_mile,@Field("max_mile") String max_mile,@Field("instantbook") String instantbook);
	@GET("json/list_values")
	Call<DynamicAmen> listing_amenties();

	@POST("json/mobile_signup")
	@FormUrlEncoded
	Call<ResponseBody> get_signup(@FieldMap HashMap<String, String> params);
	@GET("json/host_profile")
	Call<ResponseBody> profile(@Query("email_id") String email_id,@Query("user_id") String user_id);

	@GET("json/search_data?")
	Call<PropertType> getAmenities(@Query("code") String version);
	/**
	 * An absolute URL bypasses the base URL, so this call goes to the external graph service, with
	 * the token appended as a query parameter.
	 */
	@Headers({
			"Content-Type: application/json;charset=UTF-8"})
	@GET("https://graph.facebook.com/me?fields=id,name,picture,email")
	Call<ResponseBody> fb_login(@Query("access_token") String access_token);
}
