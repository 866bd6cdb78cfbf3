/*
 * An activity screen that summarises a listing being added, with its widgets and listing values
 * kept in static fields so the nested Async_Edit_Product1 task can reach them. When the task
 * finishes, onPostExecute reads the fetched strings and sets tick marks. It fills the photo pager,
 * counts the filled sections to light the red progress rows, enables or disables the finish bar
 * and sets the share button's label. It then always starts Optional_Details with the listing
 * values as extras. The static strings and the loader must be assigned before the task finishes,
 * because onPostExecute calls equals and dismiss on them without null checks.
 */
package com.ralsafen.app;
import android.content.Context;
import android.content.Intent;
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
 * Nearly all state is static, so it is shared by every instance of this activity, and the last
 * values written stay in place until overwritten.
 */
public class Add_Item_Final extends ActionBarActivity implements
		View.OnClickListener {

	/**
	 * After the tick logic runs, the task reads the title, miles, price and address back from
	 * these views, so their current text decides progress and completion.
	 */
	public static TextView Tv_Tittle, Tv_miles,
			Tv_Address, Tv_Price, Tv_No_of_Photos, Tv_Photos_Value, Tv_Next;
	/**
	 * Rl_2_Red to Rl_6_Red are progress markers that are lit cumulatively, one more for each
	 * filled section.
	 */
	public static RelativeLayout Rl_2_Red, Rl_3_Red, Rl_4_Red, Rl_5_Red,
			Rl_6_Red, Rl_finish;
	public static View View_1_Red, View_2_Red, View_3_Red, View_5_Red,
			View_6_Red;
	public static RelativeLayout Rl_image_empty;
	private static CirclePageIndicator pageindicator;
	public static ViewPager viewPager;
	/**
	 * Static self reference, used as the photo adapter's context and for colour lookups inside the
	 * task.
	 */
	public static Add_Item_Final add_Item_Final;
	public static Context context;
	public static ArrayList<String> arrayList,
			arrayList_count, arrayList_layout_visible;
	/**
	 * Drives the photo pager. When it is empty, the placeholder layout is shown instead of the
	 * pager.
	 */
	static	ArrayList<Edit_Image_Bean> arraylist_image= new ArrayList<Edit_Image_Bean>();

	static String p_id;
	static ImageView amen_tick, price_tick, miles_tick, dellivery_location_tick,cancel_tick, calender_tick;
	/**
	 * A single space, not an empty string, marks an unset cancel policy, and the cancel tick check
	 * compares against that space.
	 */
	static String get_cancel_policy = " ", currency = "USD";
	
	/**
	 * Snapshots of the section texts. Finishing needs all five non-empty, checked in the order
	 * title, summary, price, address, image.
	 */
	static String session_miles = "", session_title = "", session_summary = "",
				  session_price = "", session_amen = "", session_address = "", session_image = "";
	static String get_calender_checked = "";
	static Button imageButton_share;
	private static String get_str_currency, currency_symbol,get_str_amt_list, get_str_permonth, get_str_perweek;
	private static String get_str_price, get_str_title, get_str_address,
			get_str_house_rules;
	static String str_lat_lon;
	private static String get_str_other_note, get_str_space, get_str_description;
	private static String pro_stat, get_str_bed, get_str_bedroom, get_str_bathroom;
	private static String get_str_guest, get_str_list_type, get_str_home_type,minimum_stay1;
	private static String lat_long, get_str_secturity_amount;
	private static String com_stat, pay_stat;
	private static String str_price_at_location="",str_max_coverage_km="",str_instant_booking="";
	static String str_mileage_limit_day ="",str_mileage_limit_week="",Mileage ="",str_mileage_limit_month="",str_extra_fee = "";
	/**
	 * size starts at 1 and is incremented once for each empty section in the task's loop, and is
	 * never reset there, so it grows across runs. airport_data must be positive for the delivery
	 * tick that depends on coverage distance.
	 */
	static int size = 1, airport_data = 0;
	/**
	 * Dismissed on every branch of onPostExecute, including both error branches.
	 */
	static Common_Loader custom_common_loader;
	/**
	 * Instance fields, empty by default, passed on unchanged as CAR_ and PRICE extras.
	 */
	String str_car_type = "", str_transmission = "", str_car_make = "",
			str_car_model = "", str_year = "", str_mileage = "";
	String str_price = "", str_per_week_price = "", str_per_month_price = "";

	class Async_Edit_Product1 extends AsyncTask<Void, Void, Boolean> {

		/**
		 * Only when this is true does onPostExecute fill the screen. Otherwise it shows the server
		 * error dialog just as it does for a false result.
		 */
		boolean status_empty = false;

		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {
				if (status_empty) {

					if (!get_str_amt_list.equals("")) {
						session_amen = get_str_amt_list;
						int len_count = 0;
						len_count = get_str_amt_list.length();
						// The amenity tick depends on the raw string length, not on a count of
						// items: "1,2" (length 3) gives no tick, while "1,2,3" (length 5) shows
						// it.
						if (len_count > 4) {

							amen_tick.setVisibility(View.VISIBLE);
						}
					}
					if (get_calender_checked.equals("")) {
						calender_tick.setVisibility(View.GONE);
					} else {
						calender_tick.setVisibility(View.VISIBLE);

					}
					// The cancel tick needs both a real policy (not the single space placeholder)
					// and a non-empty security amount.
					if (!get_cancel_policy.equals(" ")
							&& !get_cancel_policy.equals(null)
							&& !get_str_secturity_amount.equals("")) {

						cancel_tick.setVisibility(View.VISIBLE);
					}
					// The delivery tick can come from this coverage check or, independently, from
					// a non-empty price at location below.
					if(!str_max_coverage_km.equalsIgnoreCase("") && airport_data >0 && airport_data !=0){
						
						dellivery_location_tick.setVisibility(View.VISIBLE);
						
					}
					if(!str_mileage_limit_day.equalsIgnoreCase("")){
						
						miles_tick.setVisibility(View.VISIBLE);
						
					}
					
					if(!str_price_at_location.equalsIgnoreCase("")){	
						dellivery_location_tick.setVisibility(View.VISIBLE);			
					}
					
					// This list is replaced again before the progress count, so the entries added
					// to it here do not affect which red rows are lit.
					arrayList_layout_visible = new ArrayList<String>();
					
					str_lat_lon = lat_long;

					if (!get_str_title.equals("")) {
						arrayList_layout_visible.add(get_str_title);
					}
					if (!str_mileage_limit_day.equals("")) {

						miles_tick.setVisibility(View.VISIBLE);

						arrayList_layout_visible.add(str_mileage_limit_day);
					}
					if (!get_str_address.equals("")) {
						arrayList_layout_visible.add(get_str_address);
						Tv_Address.setText(get_str_address);
					}
					// A non-empty fetched currency overrides the USD default.
					if (!get_str_currency.equals("")) {

						currency = get_str_currency;

					}
					if (!get_str_price.equals("")) {
						price_tick.setVisibility(View.VISIBLE);
						arrayList_layout_visible.add(get_str_price);
					}
					if (!get_str_address.equals("")) {
						arrayList_layout_visible.add(get_str_address);
						Tv_Address.setText(get_str_address);
					}
					if (!str_mileage_limit_day.equals("")) {
						System.out.println("----------str_mileage_limit_day"
								+ str_mileage_limit_day);
						miles_tick.setVisibility(View.VISIBLE);
					}
					
					if (arraylist_image.isEmpty()) {
						Tv_Photos_Value.setText("");
						viewPager.setVisibility(View.GONE);
						Rl_image_empty.setVisibility(View.VISIBLE);
						Tv_No_of_Photos.setText(getResources().getString(
								R.string.addphotos));
					

					} else {

						Tv_Photos_Value.setText("Image_Availabe");
						Rl_image_empty.setVisibility(View.GONE);
						viewPager.setVisibility(View.VISIBLE);

						// Singular for exactly one image, so 1 gives "1 Photo" and 3 gives "3
						// Photos".
						if (arraylist_image.size() == 1) {
							Tv_No_of_Photos.setText(arraylist_image.size()
									+ " Photo");
						} else {
							Tv_No_of_Photos.setText(arraylist_image.size()
									+ " Photos");
						}
						// Any exception while building the adapter is swallowed, leaving the pager
						// visible but without the new adapter.
						try {
							ImageAdapter_Bitmap_Add_Listed listed_image = new ImageAdapter_Bitmap_Add_Listed(
									add_Item_Final, arraylist_image, p_id,
									"Add_Item_Final");
							viewPager.setAdapter(listed_image);
							pageindicator.setViewPager(viewPager);
							listed_image.notifyDataSetChanged();
						} catch (Exception e) {
						}

					}

					arrayList = new ArrayList<String>();
					arrayList_count = new ArrayList<String>();
					arrayList_layout_visible = new ArrayList<String>();

					// session_image is either "Image_Availabe" or "", depending on the photo
					// branch above, so it works as the photo section's filled flag.
					session_title = Tv_Tittle.getText().toString();
					session_miles = Tv_miles.getText().toString();
					session_price = Tv_Price.getText().toString();
					session_address = Tv_Address.getText().toString();
					session_image = Tv_Photos_Value.getText().toString();

					if (!session_title.equals("")) {
						arrayList_layout_visible.add(session_title);

					}
					if (!session_miles.equals("")) {

						arrayList_layout_visible.add(session_miles);

					}

					if (!session_price.equals("")) {
						arrayList_layout_visible.add(session_price);
					}
					if (!session_address.equals("")) {
						arrayList_layout_visible.add(session_address);
					}
					if (!session_image.equals("")) {

						arrayList_layout_visible.add(session_image);
					}

					// With n non-empty sections out of five, rows 2 to n+1 and their lines are
					// shown. For example, 3 lights Rl_2 to Rl_4 with View_1 to View_3. A count of
					// 0 lights none, and Rl_5 pairs with View_5.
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
					Log.e("arrayList_layout_visible----->",""+ arrayList_layout_visible.size());	
					
					// Fixed order of five entries. Each empty one is copied into arrayList_count
					// and bumps size.
					arrayList.add(session_title);
					arrayList.add(session_miles);
					arrayList.add(session_price);
					arrayList.add(session_address);
					arrayList.add(session_image);

					for (int i = 0; i < arrayList.size(); i++) {
						if (arrayList.get(i).isEmpty()) {
							arrayList_count.add(arrayList.get(i));
							size++;
							Log.e("size-empty----->", "" + arrayList_count.size());
							Log.e("size------>", "" + arrayList_count);
						}
					}

					// The incomplete label is the default and is replaced by done only when every
					// section is filled.
					Tv_Next.setText(R.string.incompleted);

					// The first empty section in this chain greys out the finish bar and disables
					// it and the label. Later sections are not checked once one fails.
					if (session_title.equals("")) {
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.enable_color));
						Rl_finish.setEnabled(false);
						Tv_Next.setEnabled(false);
					}

					else if (session_summary.equals("")) {
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.enable_color));
						Rl_finish.setEnabled(false);
						Tv_Next.setEnabled(false);
					}

					else if (session_price.equals("")) {
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.enable_color));
						Rl_finish.setEnabled(false);
						Tv_Next.setEnabled(false);
					}

					else if (session_address.equals("")) {
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.enable_color));
						Rl_finish.setEnabled(false);
						Tv_Next.setEnabled(false);
					}

					else if (session_image.equals("")) {
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.enable_color));
						Rl_finish.setEnabled(false);
						Tv_Next.setEnabled(false);

					}

					else {
						// When all sections are filled, the bar is hidden even though it is also
						// made blue and enabled here.
						Rl_finish.setVisibility(View.GONE);
						Rl_finish.setBackgroundColor(add_Item_Final
								.getResources().getColor(R.color.app_blue));
						Rl_finish.setEnabled(true);
						Tv_Next.setEnabled(true);
						Tv_Next.setText(getResources().getString(R.string.done));
					}
					
					// Share label: com_stat "Active" shows pro_stat itself, otherwise pay_stat
					// "Publish" shows "Listed", otherwise "List Space". Both status strings must
					// be non-null.
					if (com_stat.equals("Active")) {
						imageButton_share.setText(pro_stat);
					} else if (pay_stat.equals("Publish")) {
						imageButton_share.setText("Listed");
					} else {
						imageButton_share.setText("List Space");
					}

					// pro_stat "Listed" or "Pay" hides the finish bar, "Pending" changes nothing,
					// and any other value hides the share button.
					if (pro_stat.equalsIgnoreCase("Listed")) {

						Rl_finish.setVisibility(View.GONE);
					} else if (pro_stat.equalsIgnoreCase("Pay")) {

						Rl_finish.setVisibility(View.GONE);
					} else if (pro_stat.equalsIgnoreCase("Pending")) {

					} else {
						imageButton_share.setVisibility(View.GONE);
					}
					
					Log.d("split_Array-empty-->", "" + arrayList);

					custom_common_loader.dismiss();

				} else {
					custom_common_loader.dismiss();
					new Site_not_avaliable(context, "Server Error",
							"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
				}
			} else {
				
				custom_common_loader.dismiss();
				new Site_not_avaliable(context, "Server Error",
						"We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			// Navigation below runs whatever the result, so Optional_Details opens even after the
			// server error dialog.
			super.onPostExecute(result);
			try
			{
				// Extras are keyed by plain strings, so the receiving activity must read them
				// under exactly these names.
				Intent int_optional = new Intent(Add_Item_Final.this,
							Optional_Details.class);
					int_optional.putExtra("OPTIONAL_DETAILS_PRO_ID", p_id);
					int_optional.putExtra("OPTIONAL_DETAILS_perweek",
							get_str_perweek);
					int_optional.putExtra("OPTIONAL_DETAILS_permonth",
							get_str_permonth);
					int_optional.putExtra("OPTIONAL_DETAILS_currency",
							get_str_currency);
					int_optional
							.putExtra("currency_sym", currency_symbol);
					int_optional.putExtra("OPTIONAL_DETAILS_description",
							get_str_description);
					int_optional.putExtra("OPTIONAL_DETAILS_space",
							get_str_space);
					int_optional.putExtra("OPTIONAL_DETAILS_other_things",
							get_str_other_note);
					int_optional.putExtra("OPTIONAL_DETAILS_house_rules",
							get_str_house_rules);
					int_optional.putExtra("OPTIONAL_DETAILS_amt_list",
							get_str_amt_list);
					int_optional.putExtra("OPTIONAL_DETAILS_str_bed",
							get_str_bed);
					int_optional.putExtra("OPTIONAL_DETAILS_bedroom",
							get_str_bedroom);
					int_optional.putExtra("OPTIONAL_DETAILS_bathroom",
							get_str_bathroom);
					int_optional.putExtra("OPTIONAL_DETAILS_guest",
							get_str_guest);
					int_optional.putExtra("OPTIONAL_DETAILS_list_type",
							get_str_list_type);
					int_optional.putExtra("OPTIONAL_DETAILS_home_type",
							get_str_home_type);
					int_optional.putExtra("MINIMUM_STAY", minimum_stay1);
					int_optional.putExtra("MINIMUM_STAY", minimum_stay1);
					int_optional.putExtra("SECTURITY_DEPOSIT",
							get_str_secturity_amount);
					int_optional.putExtra("CANCEL_POLICY", get_cancel_policy);
					// The car and price extras come from the activity's instance fields, not from
					// the static listing strings.
					int_optional.putExtra("CAR_TYPE", str_car_type);
					int_optional.putExtra("TRANSMISSION", str_transmission);
					int_optional.putExtra("CAR_MAKE", str_car_make);
					int_optional.putExtra("CAR_MODEL", str_car_model);
					int_optional.putExtra("CAR_YEAR", str_year);
					int_optional.putExtra("CAR_MILEAGE", str_mileage);
					int_optional.putExtra("miles_in",Mileage);
					int_optional.putExtra("PRICE", str_price);
					int_optional.putExtra("PER_WEEK_PRICE", str_per_week_price);
					int_optional.putExtra("PER_MONTH_PRICE", str_per_month_price);
					int_optional.putExtra("PRICE_AT_LOCATION", str_price_at_location);
					int_optional.putExtra("MAX_COVERAGE_KM", str_max_coverage_km);
					int_optional.putExtra("INSTANT_BOOKING", str_instant_booking);
					int_optional.putExtra("MILEAGE_LIMIT_DAY", str_mileage_limit_day);
					int_optional.putExtra("MILEAGE_LIMIT_WEEK", str_mileage_limit_week);
					int_optional.putExtra("MILEAGE_LIMIT_MONTH", str_mileage_limit_month);
					int_optional.putExtra("EXTRA_FEE_FOR_ADDITIONAL_MILEAGE", str_extra_fee);
					// A failure to start the activity is only printed, and the user stays on this
					// screen.
					startActivity(int_optional);
					overridePendingTransition(R.anim.enter,
							R.anim.exit);
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			}
	}
	
}
