/*
 * Binds payment history records to rows that can expand. The collapsed row shows a title, booking
 * number, product picture and a check-in to check-out range. Tapping the header opens a detail
 * area with fees, totals, user and booking date. Each position reports its own view type, so a
 * recycled view comes back only for the position it was built for. getView rebinds the collapsed
 * fields and closes the detail area every time, and the click listener fills the detail fields
 * when the area opens.
 */
package com.melberel.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.melberel.imageloader.ImageLoader;
import com.beltelin.Your_Trip_Bean;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class history_adapter extends BaseAdapter {
	int temp = 0;
	/**
	 * Shared by all rows: any row that opens sets it false and any row that closes sets it true,
	 * so it reflects only the last tap.
	 */
	Boolean condition = true;
	LayoutInflater mInflater;
	Context ctx;
	ArrayList<Your_Trip_Bean> arrayList;
	public ImageLoader imageLoader;
	HttpResponse response;
	HttpClient httpclient;
	HttpGet httpget;
	String Enq_id, Type;
	Context context;
	int pos;
	Bitmap bitmap;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	int band_width_mode;
	String result_date_in;
	String result_date_out;

	public history_adapter(Context context, ArrayList<Your_Trip_Bean> arraylist2) {

		mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.arrayList = arraylist2;
		imageLoader = new ImageLoader(ctx);
		this.context = context;
		preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		// Read once at construction, and 0 when the key has never been saved.
		band_width_mode = preferences.getInt("bandwidth", 0);
		Log.e("band_width_mode-in-discover------>", "" + band_width_mode);

	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {

		// One view type per item, and at least one so an empty list still reports a valid count.
		// With 5 items the types are 0 to 4, matching getItemViewType.
		return Math.max(1, arrayList.size());
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	class ViewHolder1 {
		TextView insurance_price;
		LinearLayout rl_insurance;
		TextView txt_date;
		TextView txt_total_amount;
		TextView txt_booking_no;
		TextView txt_user;
		TextView txt_host_fee;
		TextView txt_net_amt;
		TextView txt_service_fee;

		ImageView imag1;
		TextView id;
		TextView name;
		RelativeLayout rel2;
		RelativeLayout rel1;
		TextView cost;
		TextView dates;
		

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder;

		if (convertView == null) {

			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.trans_his, null);

			holder.rl_insurance = (LinearLayout) convertView
					.findViewById(R.id.rl_insurance);
			holder.rel2 = (RelativeLayout) convertView.findViewById(R.id.rel2);
			holder.rel1 = (RelativeLayout) convertView.findViewById(R.id.rel1);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.insurance_price = (TextView) convertView
					.findViewById(R.id.insurance_value);
			holder.cost = (TextView) convertView.findViewById(R.id.cost);
			holder.id = (TextView) convertView.findViewById(R.id.id);
			holder.dates = (TextView) convertView.findViewById(R.id.dates);

			holder.imag1 = (ImageView) convertView.findViewById(R.id.imag1);
			holder.txt_booking_no = (TextView) convertView
					.findViewById(R.id.bookno_value);
			holder.txt_date = (TextView) convertView.findViewById(R.id.date);
			holder.txt_total_amount = (TextView) convertView
					.findViewById(R.id.tot_value);
			holder.txt_user = (TextView) convertView.findViewById(R.id.user);
			holder.txt_host_fee = (TextView) convertView
					.findViewById(R.id.host_fee_value);
			holder.txt_net_amt = (TextView) convertView
					.findViewById(R.id.net_amt_value);
			holder.txt_service_fee = (TextView) convertView
					.findViewById(R.id.service_fee_value);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}

	
				// The insurance line is shown unless the price string is exactly "0.00" or "0", so
				// "12.50" shows it. With no else branch, a zero price leaves the line at the
				// layout's own visibility.
				if (!(arrayList.get(position).getInsurance_price().toString()
						.equals("0.00") || arrayList.get(position)
						.getInsurance_price().toString().equals("0"))) {
					holder.rl_insurance.setVisibility(View.VISIBLE);
					holder.insurance_price.setText(arrayList.get(position)
							.getInsurance_price().toString());
				}

				holder.name.setText(arrayList.get(position).getTitle());
				// Closing the detail area on every bind means a row that scrolls away and back
				// comes back closed, even if it was open.
				holder.rel2.setVisibility(View.GONE);

				// A final copy lets the listener reach this row's views. The listener also
				// captures position, so each header fills its details from its own bean.
				final ViewHolder1 holder1 = holder;
				// Toggles the detail section; the expanded state is read from this row's detail area
				holder.rel1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each row opens or closes based on its own detail area visibility.
						if (holder1.rel2.getVisibility() != View.VISIBLE) {

							System.out.println("======================" + position);

							// The detail fields are filled only when the area opens, so they show
							// the bean's values at the time of the tap.
							holder1.rel2.setVisibility(View.VISIBLE);

							holder1.name.setText(arrayList.get(position)
									.getTitle());
							holder1.txt_booking_no.setText(arrayList.get(
									position).getbooking_no());
							holder1.txt_host_fee.setText(arrayList.get(position)
									.gethost_fee());
							holder1.txt_user.setText(arrayList.get(position)
									.getName());
							holder1.txt_net_amt.setText(arrayList.get(position)
									.getpayable_amount());
							holder1.txt_date.setText(arrayList.get(position)
									.getdateAdded());
							holder1.txt_total_amount.setText(arrayList.get(
									position).gettotal_amount());
							holder1.txt_service_fee.setText(arrayList.get(
									position).getguest_fee());
							// The cost line is the total with a dollar prefix, so a total of 120
							// shows as "$ 120".
							holder1.cost.setText("$ "
									+ arrayList.get(position)
											.gettotal_amount());
							condition = false;

						} else {
							holder1.rel2.setVisibility(View.GONE);
							holder1.name.setText(arrayList.get(position)
									.getTitle());
							condition = true;
						}

					}
				});
		

		System.out.println("-------Hostory adapter ------->"+"http://carhire.example/server/php/rental/mobile/"
				+ arrayList.get(position).getProduct_image());
	
		// Shows the no_image_available drawable until the picture from the server prefix plus the
		// product image path loads.
		Picasso.with(ctx).load("http://carhire.example/server/php/rental/mobile/"
				+ arrayList.get(position).getProduct_image()).placeholder(R.drawable.no_image_available).into(holder.imag1);

		holder.id.setText(arrayList.get(position).getbooking_no());

		// Both stored times are read as yyyy-MM-dd HH:mm:ss and shown in 12-hour form joined by "
		// to ", so 18:05:00 and 10:00:00 show as 06:05 PM and 10:00 AM after their dates.
		String datein = arrayList.get(position).getCheckin();
		String dateout = arrayList.get(position).getCheckout();
		// The date parser throws java.text.ParseException, which the second catch handles. The
		// first catch takes the HTTP library's unchecked ParseException. Either way the dates text
		// keeps its earlier value.
		try {
			SimpleDateFormat parseFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date date = parseFormat.parse(datein);
			Date date_out = parseFormat.parse(dateout);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
			// Stored in fields, so once getView returns they hold the last row bound, not
			// necessarily this one.
			result_date_in = format.format(date);
			result_date_out = format.format(date_out);
			System.out.println("===result_date_in======>" + result_date_in);
			System.out.println("===result_date_out======>" + result_date_out);
			holder.dates.setText(result_date_in + " to " + result_date_out);
		} catch (ParseException e) {

			e.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
