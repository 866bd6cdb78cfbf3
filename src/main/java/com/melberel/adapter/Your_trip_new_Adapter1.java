/*
 * Turns trip beans into rows showing a product title, booking id, check-in and check-out date and
 * time, the booking date, a product picture and a localized booking status. getView parses the
 * bean's three timestamps, reformats them for display and loads the picture with Picasso. It then
 * runs a fixed run of status rules in which a later match overwrites an earlier one. The ss string
 * given at construction turns on the last rule, for the previous-trips case. The holder and the
 * two review_check strings are fields, so each getView call overwrites them.
 */
package com.melberel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.beltelin.Your_Trip_Bean;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Your_trip_new_Adapter1 extends BaseAdapter {
	LayoutInflater mInflater;
	Context ctx;
	ArrayList<Your_Trip_Bean> arraylist_after_checkout;
	String ss;
	/**
	 * ss is only compared with "Previous" in getView, and only after a row's expired flag is Yes,
	 * so a null ss throws there and not before.
	 */
	public Your_trip_new_Adapter1(Context context,ArrayList<Your_Trip_Bean> arraylist_after_checkout, String ss) {
		mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.arraylist_after_checkout =arraylist_after_checkout;
		this.ss = ss;
		System.out.println("ss=====================" + this.ss);
		System.out.println("  Your_trip_new_Adapter============           "+arraylist_after_checkout.size());
	}

	@Override
	public int getCount() {
		return arraylist_after_checkout.size();
	}

	@Override
	public Object getItem(int position) {
		return arraylist_after_checkout.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {

		// Rows are not recycled across positions, so each row is always bound fresh.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return IGNORE_ITEM_VIEW_TYPE;
	}

	class ViewHolder1 {
		TextView txt_titel, txt_booking_id,txt_v_checkin_Date,txt_v_checkin_time,txt_v_checkout_Date,txt_v_checkout_time,txt_booked_on_date,txt_booking_status;
ImageView img_product;
		

	}
	String review_check1;
	String review_check2;
	/**
	 * A field rather than a local, so it points at the holder of whichever row was bound most
	 * recently.
	 */
	ViewHolder1 holder = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The layout is inflated and its child views looked up only when no convertView is passed
		// in.
		if (convertView == null) {

			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.your_trips_adapter, null);

			holder.txt_titel= (TextView) convertView.findViewById(R.id.textView1_listing_adpater_pro_title_your_trip);
			holder.txt_booking_id = (TextView) convertView.findViewById(R.id.textView1_listing_adpater_pro_status_home_your_trip);
			holder.img_product = (ImageView) convertView.findViewById(R.id.imageViewlisting_adpater_pro_your_trip);
			holder.txt_booked_on_date = (TextView) convertView.findViewById(R.id.textView1_your_trip_approval_value);
			
			holder.txt_v_checkin_Date = (TextView) convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_checkin);
			holder.txt_v_checkin_time = (TextView) convertView.findViewById(R.id.textView1_listing_ckin);
			holder.txt_v_checkout_time = (TextView) convertView.findViewById(R.id.textView1_child_checkout);
			holder.txt_v_checkout_Date = (TextView) convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_checkout);
			
			holder.txt_booking_status = (TextView) convertView.findViewById(R.id.booking_status);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}

		// All binding sits inside this check, so with an empty list the row would be returned
		// exactly as inflated.
		if (arraylist_after_checkout.size() > 0) {

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		df.format(Calendar.getInstance().getTime());

		// All three stored timestamps must be in yyyy-MM-dd HH:mm:ss form. Every parse runs before
		// any setText, so one bad value makes the catch below skip all date fields for this row.
		SimpleDateFormat form_checkin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat form_checkout = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat date_Added = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try {

			Date date_checkin = form_checkin.parse(arraylist_after_checkout.get(position).getDate_CheckIn());
			System.out.println("previous check in"+arraylist_after_checkout.get(position).getDate_CheckIn());
			
			Date dateform_checkout = form_checkout.parse(arraylist_after_checkout.get(position).getDate_CheckOut());
			System.out.println("previous check out"+arraylist_after_checkout.get(position).getDate_CheckOut());
			
			Date date_add = date_Added.parse(arraylist_after_checkout.get(position).getdateAdded());

			
			// Check-in and check-out are each split into a date in MMM dd yyyy form and a 12-hour
			// time, so a stored 14:30:00 shows as 02:30 PM.
			SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd yyyy");		
			SimpleDateFormat postFormater_time = new SimpleDateFormat("hh:mm a");
			
			SimpleDateFormat postFormater_checkout = new SimpleDateFormat("MMM dd yyyy");	
			SimpleDateFormat postFormater_checkout_time = new SimpleDateFormat("hh:mm a");
			
			SimpleDateFormat postFormater_date_add = new SimpleDateFormat("MMM dd yyyy hh:mm a");

			String newDateStr = postFormater.format(date_checkin);
			String newDateStr_time = postFormater_time.format(date_checkin);
			
			String newDateStr_checkout = postFormater_checkout.format(dateform_checkout);
			String newDateStr_checkout_time = postFormater_checkout_time.format(dateform_checkout);

			System.out.println("====newDateStr==>" + newDateStr);
			System.out.println("====newDateStr_time==>" + newDateStr_time);
			System.out.println("====newDateStr_checkout==>" + newDateStr_checkout);
			System.out.println("====newDateStr_checkout_time==>" + newDateStr_checkout_time);
			
			
			String newdate_added = postFormater_date_add.format(date_add);
		

			// Both are overwritten on every bind, so after getView returns they hold the check-out
			// date and booking date of the last row bound.
			review_check1=  String.valueOf(newDateStr_checkout);
			review_check2=  String.valueOf(newdate_added);
			
			Log.e("date_start1--convert-->", "" + newDateStr);
			


			holder.txt_v_checkin_time.setText(newDateStr_time);
			holder.txt_v_checkout_time.setText(newDateStr_checkout_time);
			
			holder.txt_v_checkin_Date.setText(newDateStr);
			holder.txt_v_checkout_Date.setText(newDateStr_checkout);
			
			
			
			holder.txt_booked_on_date.setText("Booked on: "+newdate_added);

			System.out.println("-----------Current date--------------->"	+ newdate_added);

			System.out.println("-----------Current date--checkout------------->"	+ newDateStr_checkout);

		} catch (Exception e) {
			e.printStackTrace();

		}

		// Picasso shows the no_car_image drawable until the picture from the server prefix plus
		// the bean's image path arrives.
		Picasso.with(ctx).load("http://carhire.example/server/php/rental/mobile/"+arraylist_after_checkout.get(position).getImage_Product())
				.placeholder(R.drawable.no_car_image).into(holder.img_product);
		
		System.out.println("");


		
		// A null title and the literal text "null" both show as an empty title.
		if (arraylist_after_checkout.get(position).getProduct_title() != null && !arraylist_after_checkout.get(position).getProduct_title().toString().equals("null")) {
			
			holder.txt_titel.setText(arraylist_after_checkout.get(position).getProduct_title());
		}else {
			
			holder.txt_titel.setText("");
		}

		//previous		
	if(arraylist_after_checkout.get(position).getTrip_status().equals("Previous")){
		
		System.out.println("Booking Id ===================" +arraylist_after_checkout.get(position).getBooking_No());
		
		}
		holder.txt_booking_id
				.setText("Booking Id  "	+ arraylist_after_checkout.get(position).getBooking_No());
	 
	
		// The status rules run in order and none stops the rest, so the last matching rule sets
		// the text. For example, approval Decline, booking status Pending and declined Yes first
		// gives Decline, then a later rule replaces it with Already_Booked. Moving these blocks
		// changes what users see.
		if(arraylist_after_checkout.get(position).getSpecialOffer().equals("Yes") && arraylist_after_checkout.get(position).getApproval().equals("Pending") && arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
			holder.txt_booking_status.setText(ctx.getResources().getString(R.string.pending));

		}
		if(arraylist_after_checkout.get(position).getApproval().equals("Decline") && arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
			holder.txt_booking_status.setText(ctx.getResources().getString(R.string.Decline));

		}
		if(arraylist_after_checkout.get(position).getApproval().equals("Accept") && arraylist_after_checkout.get(position).getBooking_Status().equals("Booked")){
			holder.txt_booking_status.setText(ctx.getResources().getString(R.string.Booked));

		}
		if(arraylist_after_checkout.get(position).getApproval().equals("Accept") && arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
			holder.txt_booking_status.setText(ctx.getResources().getString(R.string.Accepted));

		}
		
		// Approval Pending with declined Yes gives Already_Booked. But with booking status Pending
		// and special offer No, the rule after next resets it to pending.
		if(arraylist_after_checkout.get(position).getApproval().equals("Pending") && arraylist_after_checkout.get(position).getDeclined().equals("Yes")){
			holder.txt_booking_status.setText(ctx.getResources().getString(R.string.Already_Booked));

		}
		
		if(arraylist_after_checkout.get(position).getApproval().equals("Pending") && arraylist_after_checkout.get(position).getBooking_Status().equals("Expired")){
			holder.txt_booking_status.setText(ctx.getResources().getString(R.string.Expired));

		}
		
		if(arraylist_after_checkout.get(position).getSpecialOffer().equals("No") &&  arraylist_after_checkout.get(position).getApproval().equals("Pending") &&  arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
			holder.txt_booking_status.setText(ctx.getResources().getString(R.string.pending));

		}
		
		if(arraylist_after_checkout.get(position).getApproval().equals("Decline") && arraylist_after_checkout.get(position).getDeclined().equals("Yes")){
			holder.txt_booking_status.setText(ctx.getResources().getString(R.string.Already_Booked));

		}
		
		// An expired booking that was booked shows Booked, in either list.
		if(arraylist_after_checkout.get(position).getExpired().equals("Yes") && arraylist_after_checkout.get(position).getBooking_Status().equals("Booked")){
			holder.txt_booking_status.setText(ctx.getResources().getString(R.string.Booked));

		}
		
		
		// For the previous-trips list an expired row shows Expired unless its booking status is
		// Booked, which keeps Booked. As the last rule, it wins over all earlier ones.
		if(arraylist_after_checkout.get(position).getExpired().equals("Yes") && ss.equals("Previous")){
			
			if(arraylist_after_checkout.get(position).getExpired().equals("Yes") && arraylist_after_checkout.get(position).getBooking_Status().equals("Booked")){
				holder.txt_booking_status.setText(ctx.getResources().getString(R.string.Booked));
			}else{
			holder.txt_booking_status.setText(ctx.getResources().getString(R.string.Expired));
			}

		}
		
	}

		// When no rule matched, the status view keeps the text it already had.
		return convertView;
	}

}
