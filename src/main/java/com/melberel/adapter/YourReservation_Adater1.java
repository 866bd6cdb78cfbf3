/*
 * Binds trip beans to reservation rows showing title, booking number, date added, reformatted
 * check-in and check-out dates, a status label and a remote product image. The status label comes
 * from a series of independent checks on the bean's special offer, approval, booking status,
 * expired and declined strings, and later matches overwrite earlier ones. The two date converters
 * store their result in the str_checkin and str_checkout fields, which getView reads right after
 * each call.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class YourReservation_Adater1 extends BaseAdapter{

	/**
	 * Never reassigned in this class and only logged in getView.
	 */
	String images_Instring = new String();


	LayoutInflater mInflater;
	ArrayList<Your_Trip_Bean> arrayList;
	Context ctx;
	/**
	 * Per-row values copied from the current bean on each getView call; later rows overwrite them.
	 */
	String check_in, check_out, dateadded, address, title;



	public YourReservation_Adater1(Context Ctx,ArrayList<Your_Trip_Bean> Arraylist  ) {
		this.mInflater=LayoutInflater.from(Ctx);
		this.ctx=Ctx;
		this.arrayList=Arraylist;

	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int i) {
		return arrayList.get(i);
	}

	@Override
	public long getItemId(int i) {

		return i;
	}

	@Override
	public int getViewTypeCount() {

		// Together with getItemViewType below, each position gets its own view type, so a recycled
		// view is only handed back for the position that created it: 3 items give types 0, 1 and
		// 2.
		return Math.max(1, arrayList.size());
	}

	@Override
	public int getItemViewType(int i) {

		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

		final ViewHolder1 holder;
		if(convertView==null){

			holder=new ViewHolder1();

			convertView=mInflater.inflate(R.layout.single_item_for_reservation, null);

			holder.check_in=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_checkin);
			holder.check_out=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_checkout);
			holder.boooking_id=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_status_home_your_trip);

			holder.product_date_added=(TextView)convertView.findViewById(R.id.textView1_your_trip_approval_value);

			holder.product_title=(TextView)convertView.findViewById(R.id.textView1_listing_adpater_pro_title_your_trip);
			holder.booking_status = (TextView)convertView.findViewById(R.id.booking_status);
			holder.image =(ImageView)convertView.findViewById(R.id.imageViewlisting_adpater_pro_your_trip);




			convertView.setTag(holder);
		}
		else{
			holder=(ViewHolder1)convertView.getTag();
		}
		
		holder.product_title.setText(arrayList.get(position).getProduct_title());
		holder.boooking_id.setText("Booking Id "+arrayList.get(position).getBooking_No());
		
		address=arrayList.get(position).getAddress();
		title=arrayList.get(position).getProduct_title();

		check_in=arrayList.get(position).getDate_CheckIn();
		holder.product_date_added.setText(arrayList.get(position).getdateAdded());

		// The return value is ignored; the converted text is read from str_checkin, which the call
		// has just set.
		checkin_convertion(check_in);
		System.out.println("str_checkin===================================================="+str_checkin);
		holder.check_in.setText(str_checkin);

		check_out=arrayList.get(position).getDate_CheckOut();

		checkout_convertion(check_out);

		holder.check_out.setText(str_checkout);
		System.out.println("str_checkout========================="+str_checkout);
		dateadded=arrayList.get(position).getdateAdded();

		// These are separate ifs, not else-ifs, so the last matching check sets the label. With
		// approval "Pending", booking "Expired" and declined "Yes", Expired is set first and then
		// replaced by Already_Booked. If none match, the view keeps its earlier text.
		if (arrayList.get(position).getSpecialOffer().equals("Yes") && arrayList.get(position).getApproval().equals("Pending") && arrayList.get(position).getBooking_Status().equals("Pending")) {
			holder.booking_status.setText(ctx.getResources().getString(R.string.Already_Booked));

		}
		if (arrayList.get(position).getApproval().equals("Decline") && arrayList.get(position).getBooking_Status().equals("Pending")) {
			holder.booking_status.setText(ctx.getResources().getString(R.string.Declined));
		}
		if (arrayList.get(position).getApproval().equals("Accept") && arrayList.get(position).getBooking_Status().equals("Booked")){
			holder.booking_status.setText(ctx.getResources().getString(R.string.Booked));
		}

		if (arrayList.get(position).getApproval().equals("Accept") && arrayList.get(position).getBooking_Status().equals("Pending")) {
			holder.booking_status.setText(ctx.getResources().getString(R.string.payment_pending));
		}
		if (arrayList.get(position).getApproval().equals("Pending") && arrayList.get(position).getDeclined().equals("Already Booked")){
			holder.booking_status.setText(ctx.getResources().getString(R.string.Already_Booked));
		}
		if (arrayList.get(position).getApproval().equals("Pending") && arrayList.get(position).getBooking_Status().equals("Expired")) {
			holder.booking_status.setText(ctx.getResources().getString(R.string.Expired));
		}
		if (arrayList.get(position).getSpecialOffer().equals("No") && arrayList.get(position).getApproval().equals("Pending") && arrayList.get(position).getBooking_Status().equals("Pending")) {
			holder.booking_status.setText(ctx.getResources().getString(R.string.Already_Booked));
		}
		Log.e("image-ss------->", "http://rental-api.example/server/php/rental/mobile/"+arrayList.get(position).getImage_Product());
		// Remote image from the fixed mobile base path, resized to 400 by 400 pixels, with a
		// bundled placeholder while it loads.
		Picasso.with(ctx)

				.load("http://rental-api.example/server/php/rental/mobile/"+arrayList.get(position).getImage_Product())
				.placeholder(R.drawable.no_image_available)
				.resize(400, 400)
				.into(holder.image);
		// These two checks run last, so an expired or declined flag overrides any label chosen
		// above.
		if (arrayList.get(position).getExpired().equals("Yes")){
			holder.booking_status.setText(ctx.getResources().getString(R.string.Expired));
		}
		if (arrayList.get(position).getDeclined().equals("Yes")) {
			holder.booking_status.setText(ctx.getResources().getString(R.string.Already_Booked));
		}







		System.out.println("image_inString--------------------------------------------------"+images_Instring);


		return convertView;
	}
	class ViewHolder1{
		TextView product_title,check_in,check_out,booking_status,product_date_added,boooking_id;

		ImageView image;

	}
	String str_checkin,str_checkout;
	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" and formats "dd MMM yy": two-digit day, short month name in the
	 * default locale, two-digit year.
	 */
	public String checkin_convertion(String time) {


		String inputPattern = "yyyy-MM-dd HH:mm:ss";
		String outputPattern = "dd MMM yy";

		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
		SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
		// Reset first so a value that fails to parse yields null rather than the previous row's
		// date.
		str_checkin = null;

		try {
			Date date = inputFormat.parse(time);
			str_checkin = outputFormat.format(date);

			System.out.println("Strrrrrrrrrrrrrrrrrrrr======"+str_checkin);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str_checkin;
	}
	/**
	 * Same conversion as checkin_convertion, writing to str_checkout instead.
	 */
	public String checkout_convertion(String time) {


		String inputPattern = "yyyy-MM-dd HH:mm:ss";
		String outputPattern = "dd MMM yy";

		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
		SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
		str_checkout = null;

		try {
			Date date = inputFormat.parse(time);
			str_checkout = outputFormat.format(date);
			System.out.println("Strrrrrrrrrrrrrrrrrrrr======"+str_checkout);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str_checkout;
	}

}
