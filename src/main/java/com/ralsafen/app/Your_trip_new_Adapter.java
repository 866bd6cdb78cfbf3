/*
 * Renders a list of bookings as rows with a title, booking number, product image, check-in,
 * check-out and booked-on dates, and a status label. For each position, getView fills the holder
 * from that row's Your_Trip_Bean and reformats the server date strings for display. It loads the
 * product image with Picasso from a fixed base URL plus the bean's image name. It then derives the
 * status label from the special-offer, approval, booking-status and expired fields. The caller
 * supplies the list, and this class only reads it.
 */
package com.ralsafen.app;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltelin.Your_Trip_Bean;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Your_trip_new_Adapter extends BaseAdapter {
	Context ctx;

	ArrayList<Your_Trip_Bean> arraylist_after_checkout;

	LayoutInflater mInflater;
	/**
	 * Holder of the row most recently bound; getView reassigns it on every call, so it is only
	 * meaningful during that call.
	 */
	ViewHolder1 holder;
	/**
	 * review_check1 and review_check2 are overwritten in each getView with the formatted check-out
	 * and booked-on dates of the row just bound; ss is stored as given and printed by the
	 * constructor.
	 */
	String review_check1, ss;
	String review_check2;

	/**
	 * Keeps the caller's list by reference rather than a copy; the size() call below means a null
	 * list throws at construction.
	 */
	public Your_trip_new_Adapter(Context context,
								 ArrayList<Your_Trip_Bean> arraylist_after_checkout, String ss) {
		mInflater = LayoutInflater.from(context);
		ctx = context;
		this.arraylist_after_checkout = arraylist_after_checkout;
		this.ss = ss;
		System.out.println("ss=====================" + ss);
		System.out.println("             " + arraylist_after_checkout.size());
	}

	public int getCount() {
		return arraylist_after_checkout.size();
	}

	public Object getItem(int position) {
		return arraylist_after_checkout.get(position);
	}

	/**
	 * Uses the position as the row id, so an id follows the slot, not the booking, if the list is
	 * reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * Rows use the ignored view type, so ListView never hands back a recycled row, and one
	 * booking never shows another booking's leftover values.
	 */
	@Override
	public int getItemViewType(int position) {
		// IGNORE_ITEM_VIEW_TYPE keeps rows out of the recycler.
		return IGNORE_ITEM_VIEW_TYPE;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// Views are inflated and looked up only for a fresh row; a supplied convertView already
		// carries its holder as the tag set below.
		if (convertView == null) {
			holder = new ViewHolder1();

			// Inflating with a null parent means the row root's layout_ attributes from the XML
			// are not resolved against the ListView.
			convertView = mInflater.inflate(R.layout.your_trips_adapter, null);

			holder.txt_titel = (TextView) convertView
					.findViewById(R.id.textView1_listing_adpater_pro_title_your_trip);
			holder.txt_booking_id = (TextView) convertView
					.findViewById(R.id.textView1_listing_adpater_pro_status_home_your_trip);

			holder.img_product = (ImageView) convertView
					.findViewById(R.id.imageViewlisting_adpater_pro_your_trip);
			holder.txt_booked_on_date = (TextView) convertView
					.findViewById(R.id.textView1_your_trip_approval_value);
			holder.txt_v_checkin_Date = (TextView) convertView
					.findViewById(R.id.textView1_listing_adpater_pro_title_child_checkin);
			holder.txt_v_checkout_Date = (TextView) convertView
					.findViewById(R.id.textView1_listing_adpater_pro_title_child_checkout);
			holder.txt_booking_status = (TextView) convertView
					.findViewById(R.id.booking_status);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}

		// getView is only asked for positions below getCount, so this holds for every row that is
		// bound.
		if (arraylist_after_checkout.size() > 0) {

			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			df.format(Calendar.getInstance().getTime());
			// Server timestamps are parsed as yyyy-MM-dd HH:mm:ss in the device's default time
			// zone and locale, then reformatted for display.
			SimpleDateFormat form_checkin = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat form_checkout = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat date_Added = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");

			try {

				// All three parses come before any setText, so one unparsable string jumps to the
				// catch and leaves all three date views with the text they had before this call.
				Date date_checkin = form_checkin
						.parse(arraylist_after_checkout.get(position)
								.getDate_CheckIn());
				System.out.println("previous check in"
						+ arraylist_after_checkout.get(position)
						.getDate_CheckIn());
				Date dateform_checkout = form_checkout
						.parse(arraylist_after_checkout.get(position)
								.getDate_CheckOut());
				System.out.println("previous check out"
						+ arraylist_after_checkout.get(position)
						.getDate_CheckOut());
				Date date_add = date_Added.parse(arraylist_after_checkout.get(
						position).getdateAdded());
				// Check-in and check-out show the month abbreviation, a two-digit day, the full
				// year (yyy still prints every digit) and 12-hour time with AM/PM. toUpperCase
				// then capitalises the whole month abbreviation, and the booked-on date drops the
				// time.
				SimpleDateFormat postFormater = new SimpleDateFormat(
						"MMM dd yyy hh:mm a");
				SimpleDateFormat postFormater_checkout = new SimpleDateFormat(
						"MMM dd yyy hh:mm a");
				SimpleDateFormat postFormater_date_add = new SimpleDateFormat(
						"MMM dd yyy");

				String newDateStr = postFormater.format(date_checkin)
						.toUpperCase();
				String newDateStr_checkout = postFormater_checkout
						.format(dateform_checkout).toUpperCase();
				String newdate_added = postFormater_date_add.format(date_add)
						.toUpperCase();

				review_check1 = String.valueOf(newDateStr_checkout);
				review_check2 = String.valueOf(newdate_added);
				Log.e("date_start1--convert-->", ""
						+ newDateStr);
				holder.txt_v_checkin_Date.setText(newDateStr);
				holder.txt_v_checkout_Date.setText(newDateStr_checkout);

				holder.txt_booked_on_date.setText("Booked on "
						+ newdate_added);
				System.out.println("-----------Current date--------------->"
						+ newdate_added);
				System.out
						.println("-----------Current date--checkout------------->"
								+ newDateStr_checkout);

			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out
					.println("===p_image====>http://rentals-app.example/server/php/rental/mobile/"
							+ arraylist_after_checkout.get(position)
							.getImage_Product());
			// The URL is the fixed mobile path with the bean's image name appended; Picasso loads
			// it into this row's ImageView.
			Picasso.with(ctx)
					.load("http://rentals-app.example/server/php/rental/mobile/"
							+ arraylist_after_checkout.get(position)
							.getImage_Product()).into(holder.img_product);
			holder.txt_titel.setText(arraylist_after_checkout.get(position)
					.getProduct_title());

			holder.txt_booking_id.setText("Booking ID : "
					+ arraylist_after_checkout.get(position).getBooking_No());
			// The status checks are independent ifs, not else-if, so each match overwrites the
			// label and the last matching rule wins; when none matches, the label keeps its
			// previous text. For example, approval Accept with booking status Pending gives
			// Accepted, and Pending with Pending gives Pending whether the special offer is Yes or
			// No.
			if (arraylist_after_checkout.get(position).getSpecialOffer().equals("Yes")&& arraylist_after_checkout.get(position).getApproval().equals("Pending")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
			 holder.txt_booking_status.setText("Pending");
			}if(arraylist_after_checkout.get(position).getApproval().equals("Decline")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
				holder.txt_booking_status.setText("Declined");
				}if(arraylist_after_checkout.get(position).getApproval().equals("Accept")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Booked")){
					holder.txt_booking_status.setText("Booked");
				}if(arraylist_after_checkout.get(position).getApproval().equals("Accept")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
					holder.txt_booking_status.setText("Accepted");
				}if(arraylist_after_checkout.get(position).getApproval().equals("Pending")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Already Booked")){
					holder.txt_booking_status.setText("Already Booked");
				}if(arraylist_after_checkout.get(position).getApproval().equals("Pending")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Expired")){
					holder.txt_booking_status.setText("Expired");
				}if (arraylist_after_checkout.get(position).getSpecialOffer().equals("No")&& arraylist_after_checkout.get(position).getApproval().equals("Pending")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
				 holder.txt_booking_status.setText("Pending");
				}if(arraylist_after_checkout.get(position).getApproval().equals("Decline")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Already Booked")){
					holder.txt_booking_status.setText("Already Booked");
					}
			// Checked last, so an expired flag of Yes overrides whatever label the rules above
			// chose; Accept with Booked still ends as Expired.
			if(arraylist_after_checkout.get(position).getExpired().equals("Yes")){
				holder.txt_booking_status.setText("Expired");
			}
		}

		else if (arraylist_after_checkout.size() > 0) {
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			df.format(Calendar.getInstance().getTime());
			SimpleDateFormat form_checkin = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat form_checkout = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat date_Added = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");

			try {

				Date date_checkin = form_checkin
						.parse(arraylist_after_checkout.get(position)
								.getDate_CheckIn());
				System.out.println("previous check in"
						+ arraylist_after_checkout.get(position)
						.getDate_CheckIn());
				Date dateform_checkout = form_checkout
						.parse(arraylist_after_checkout.get(position)
								.getDate_CheckOut());
				System.out.println("previous check out"
						+ arraylist_after_checkout.get(position)
						.getDate_CheckOut());
				Date date_add = date_Added.parse(arraylist_after_checkout.get(
						position).getdateAdded());
				SimpleDateFormat postFormater = new SimpleDateFormat(
						"MMM dd yyy");
				SimpleDateFormat postFormater_checkout = new SimpleDateFormat(
						"MMM dd yyy");

				SimpleDateFormat postFormater_date_add = new SimpleDateFormat(
						"MMM dd yyy");
				String newDateStr = postFormater.format(date_checkin)
						.toUpperCase();
				String newDateStr_checkout = postFormater_checkout
						.format(dateform_checkout).toUpperCase();
				String newdate_added = postFormater_date_add.format(date_add)
						.toUpperCase();

				review_check1 = String.valueOf(newDateStr_checkout);
				review_check2 = String.valueOf(newdate_added);

				Log.e("date_start1--convert-->", ""
						+ newDateStr);
				holder.txt_v_checkin_Date.setText(newDateStr);
				holder.txt_v_checkout_Date.setText(newDateStr_checkout);

				holder.txt_booked_on_date.setText("Booked on "
						+ newdate_added);
				System.out.println("-----------Current date--------------->"
						+ newdate_added);
				System.out
						.println("-----------Current date--checkout------------->"
								+ newDateStr_checkout);

			} catch (Exception e) {
				e.printStackTrace();
			}
			Picasso.with(ctx)
					.load("http://rentals-app.example/server/php/rental/mobile/"
							+ arraylist_after_checkout.get(position)
							.getImage_Product()).into(holder.img_product);
			holder.txt_titel.setText(arraylist_after_checkout.get(position)
					.getName());

			holder.txt_booking_id.setText("Booking ID : "
					+ arraylist_after_checkout.get(position).getBooking_No());
			if (arraylist_after_checkout.get(position).getSpecialOffer().equals("Yes")&& arraylist_after_checkout.get(position).getApproval().equals("Pending")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
				holder.txt_booking_status.setText("Accepted");
			}if(arraylist_after_checkout.get(position).getApproval().equals("Decline")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
				holder.txt_booking_status.setText("Declined");
			}if(arraylist_after_checkout.get(position).getApproval().equals("Accept")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Booked")){
				holder.txt_booking_status.setText("Booked");
			}if(arraylist_after_checkout.get(position).getApproval().equals("Accept")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
				holder.txt_booking_status.setText("Accepted");
			}if(arraylist_after_checkout.get(position).getApproval().equals("Pending")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Already Booked")){
				holder.txt_booking_status.setText("Already Booked");
			}if(arraylist_after_checkout.get(position).getApproval().equals("Pending")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Expired")){
				holder.txt_booking_status.setText("Accepted");
			}if( arraylist_after_checkout.get(position).getSpecialOffer().equals("No")&&arraylist_after_checkout.get(position).getApproval().equals("Pending")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Pending")){
				holder.txt_booking_status.setText("Pending");
			}if(arraylist_after_checkout.get(position).getApproval().equals("Decline")&&arraylist_after_checkout.get(position).getBooking_Status().equals("Already Booked")){
				holder.txt_booking_status.setText("Already Booked");
			}if(arraylist_after_checkout.get(position).getExpired().equals("Yes")){
				holder.txt_booking_status.setText("Expired");
			}

		}

		return convertView;
	}

	/**
	 * Cached view references for one row, stored as the row's tag so that a reused row skips
	 * findViewById.
	 */
	class ViewHolder1 {
		TextView txt_titel, txt_booking_id, txt_booked_on_date,
				txt_v_checkin_Date, txt_v_checkout_Date, txt_booking_status;
		ImageView img_product;

	}
}
