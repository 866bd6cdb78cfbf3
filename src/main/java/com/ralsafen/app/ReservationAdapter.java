/*
 * Supplies one list row per trip bean: getView inflates a row or reuses a recycled one, fills in
 * the title, booking number, check-in and check-out date and time, booked-on date and a status
 * label, then loads the product image with Picasso. The three conversion methods parse "yyyy-MM-dd
 * HH:mm:ss" strings and write their results into shared instance fields, which getView reads right
 * after each call. Each conversion must therefore run before its field is read for the same row.
 * These fields are overwritten on every bind, so they only ever hold the values of the row bound
 * last.
 */
package com.ralsafen.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltelin.Your_Trip_Bean;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReservationAdapter extends BaseAdapter {

	Context ctx;
	ArrayList<Your_Trip_Bean> arrayList;
	LayoutInflater mInflater;

	String images_Instring = new String();
	/**
	 * Scratch fields overwritten on every getView call; str_checkin, str_checkout and
	 * str_date_added receive the outputs of the conversion methods, and the rest copy values from
	 * the current row's bean.
	 */
	String st_currency, str_checkin, str_checkout;
	String total_amt, offer_amt, serviceFee, price, no_of_guest;
	String title, address;
	String check_in, check_out;
	String dateadded, str_date_added,str_checkin_time,str_checkout_time;
	String shared_currencylist_value;

	/**
	 * Stores the caller's list reference rather than a copy, so later changes to that list show up
	 * once the adapter is notified; the inflater is built once here from the context.
	 */
	public ReservationAdapter(Context context,
			ArrayList<Your_Trip_Bean> arraylist, String shared_currencylist_value) {
		mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.arrayList = arraylist;
		this.shared_currencylist_value = shared_currencylist_value;
	}

	@Override
	public int getCount() {
		// An empty list yields no rows, so getView is never called.
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	/**
	 * Caches a row's child views so findViewById runs only when that row is first inflated.
	 */
	class ViewHolder1 {
		TextView boooking_id, check_in, check_out, booking_status, product_title;
		TextView dateadded,check_in_time,check_out_time;
		ImageView image;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder1 holder;

		// A new row is inflated and its children are looked up once, with the holder stored as the
		// view tag; a recycled row gets its holder back from that tag instead.
		if (convertView == null) {

			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.single_item_for_reservation, null);
			holder.check_in = (TextView) convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_checkin);
			holder.check_out = (TextView) convertView.findViewById(R.id.textView1_listing_adpater_pro_title_child_checkout);
			holder.check_in_time = (TextView) convertView.findViewById(R.id.textView1_listing_checkin);
			holder.check_out_time = (TextView) convertView.findViewById(R.id.textView1_checkout);
			holder.boooking_id = (TextView) convertView.findViewById(R.id.textView1_listing_adpater_pro_status_home_your_trip);
			holder.dateadded = (TextView) convertView
					.findViewById(R.id.textView1_your_trip_approval_value);
			holder.product_title = (TextView) convertView
					.findViewById(R.id.textView1_listing_adpater_pro_title_your_trip);
			holder.booking_status = (TextView) convertView
					.findViewById(R.id.booking_status);
			holder.image = (ImageView) convertView
					.findViewById(R.id.imageViewlisting_adpater_pro_your_trip);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}

		final ImageView image;

		image = holder.image;

		// Setting all values in listview

		holder.product_title.setText(arrayList.get(position).getProduct_title());
		holder.boooking_id.setText("Booking ID " + arrayList.get(position).getBooking_No());
		address = arrayList.get(position).getAddress();
		title = arrayList.get(position).getProduct_title();
		check_in = arrayList.get(position).getDate_CheckIn();
		// Return value is ignored; the call fills str_checkin and str_checkin_time, which the next
		// two lines read.
		checkin_convertion(check_in);
		System.out.println("str_checkin===================================================="+ str_checkin);
		holder.check_in.setText(str_checkin);
		holder.check_in_time.setText(str_checkin_time);
		check_out = arrayList.get(position).getDate_CheckOut();
		// Fills str_checkout and str_checkout_time as side effects, so it must stay ahead of the
		// two setText calls.
		checkout_convertion(check_out);
		holder.check_out.setText(str_checkout);
		holder.check_out_time.setText(str_checkout_time);
		System.out.println("str_checkout========================="+str_checkout);
		dateadded = arrayList.get(position).getdateAdded();
		System.out.println("dateadded======================================"+ dateadded);
		booked_on_dateadded(dateadded);
		// Two spaces end up between "on" and the date; when parsing failed, str_date_added is null
		// and the label reads "null".
		holder.dateadded.setText("Booked on " + " " + str_date_added);
		no_of_guest = arrayList.get(position).getNo_Of_Guest();
		System.out.println("no_of_guest==================" + no_of_guest);
		offer_amt = arrayList.get(position).getOffer();
		System.out.println("offer_amt==================" + offer_amt);
		total_amt = arrayList.get(position).getTotal_Amount();
		System.out.println("total_amt==================" + total_amt);
		serviceFee = arrayList.get(position).getService();
		System.out.println("serviceFee==================" + serviceFee);
		price = arrayList.get(position).getSubTotal();
		System.out.println("price==============================" + price);

		// Status precedence: expired first, then accepted-but-not-booked shown as payment pending,
		// then a decline split on the declined flag, and otherwise the raw booking status string.
		if (arrayList.get(position).getExpired().equals("Yes")
				&& !arrayList.get(position).getExpired().equals("")
				&& !arrayList.get(position).getExpired().equals(null)) {
			holder.booking_status.setText("Expired");
		}

		else if (arrayList.get(position).getApproval().toString()
				.equals("Accept")
				&& !(arrayList.get(position).getBooking_Status().toString()
						.equals("Booked"))) {
			holder.booking_status.setText("Payment pending");
		} else if (arrayList.get(position).getApproval().equals("Decline")
				&& !(arrayList.get(position).getDeclined().equals("Yes"))) {
			holder.booking_status.setText(ctx.getResources().getString(
					R.string.decline));
		} else if (arrayList.get(position).getApproval().equals("Decline")
				&& arrayList.get(position).getDeclined().equals("Yes")) {
			holder.booking_status.setText(ctx.getResources().getString(
					R.string.Already_Booked));
		} else {

			holder.booking_status
					.setText(arrayList.get(position).getBooking_Status());
		}

		// Image Loading From Url

		images_Instring = "http://images.example/server/php/rental/mobile/"
				+ (arrayList.get(position).getImage_Product());

		// Loads asynchronously, showing the placeholder until the download finishes and scaling
		// the bitmap to 400 by 400; Picasso replaces any earlier request on the same recycled
		// ImageView.
		Picasso.with(ctx).load(images_Instring)
				.placeholder(R.drawable.no_image_available).resize(400, 400)
				.into(image);

		System.out.println("image_inString--------------------------------------------------"+ images_Instring);

		return convertView;
	}

	/**
	 * Parses a "yyyy-MM-dd HH:mm:ss" string and reformats it as month abbreviation plus two-digit
	 * day, with no year or time; month names follow the device's default locale. The result goes
	 * to str_date_added and is also returned, and it is null on a ParseException.
	 */
	public String booked_on_dateadded(String dateadded) {

		String requiredStringFormat = "yyyy-MM-dd HH:mm:ss";
		String convertedFormat = "MMM dd";
		SimpleDateFormat formatFrom = new SimpleDateFormat(requiredStringFormat);
		SimpleDateFormat formatTo = new SimpleDateFormat(convertedFormat);

		str_date_added = null;

		try {

			Date date = formatFrom.parse(dateadded);
			str_date_added = formatTo.format(date);

			System.out.println("Strrrrrrrrrrrrrrrrrrrr======" + str_date_added);

		} catch (ParseException e) {

			e.printStackTrace();
		}

		return str_date_added;

	}

	/**
	 * Splits one timestamp into a date part ("MMM dd yyyy") and a 12-hour time part ("hh:mm a");
	 * for example, 14:30:00 becomes "02:30 PM". Both Date objects come from parsing the same
	 * string, so they are equal.
	 */
	public String checkin_convertion(String time) {

		String requiredStringFormat = "yyyy-MM-dd HH:mm:ss";
		String convertedFormat = "MMM dd yyyy hh:mm a"; 
		SimpleDateFormat postFormater = new SimpleDateFormat("MMM dd yyyy"); 
		SimpleDateFormat postFormater_time = new SimpleDateFormat("hh:mm a");
		SimpleDateFormat formatFrom = new SimpleDateFormat(requiredStringFormat); 
		SimpleDateFormat formatTo = new SimpleDateFormat(convertedFormat);

		// Resetting means a failed parse leaves the date null rather than the previous row's date;
		// str_checkin_time is not reset, so on failure it keeps its earlier value.
		str_checkin = null;

		try {

			Date date1 = formatFrom.parse(time);
			Date date = formatFrom.parse(time);
			str_checkin = postFormater.format(date1);
			str_checkin_time = postFormater_time.format(date);

			System.out.println("str_checkin_timer======" + str_checkin_time);
			System.out.println("Strrrrrrrrrrrrrrrrrrrr======" + str_checkin);

		} catch (ParseException e) {

			e.printStackTrace();
		}

		return str_checkin;

	}

	/**
	 * Same split as checkin_convertion, writing str_checkout and str_checkout_time; on a
	 * ParseException the date is null and the time keeps its previous value.
	 */
	public String checkout_convertion(String time) {

		String requiredStringFormat = "yyyy-MM-dd HH:mm:ss";
		String convertedFormat = "MMM dd yyyy hh:mm a";
		SimpleDateFormat formatFrom = new SimpleDateFormat(requiredStringFormat);
		SimpleDateFormat formatTo = new SimpleDateFormat(convertedFormat);
		SimpleDateFormat postFormater_checkout = new SimpleDateFormat("MMM dd yyyy");
		SimpleDateFormat postFormater_checkout_time = new SimpleDateFormat("hh:mm a");

		str_checkout = null;

		try {

			Date date = formatFrom.parse(time);
			Date date1 = formatFrom.parse(time);
			str_checkout = postFormater_checkout.format(date);
			str_checkout_time = postFormater_checkout_time.format(date1);

			System.out.println("Strrrrrrrrrrrrrrrrrrrr======"+ str_checkout_time);
			System.out.println("Strrrrrrrrrrrrrrrrrrrr======" + str_checkout);

		} catch (ParseException e) {

			e.printStackTrace();
		}

		return str_checkout;

	}

}
