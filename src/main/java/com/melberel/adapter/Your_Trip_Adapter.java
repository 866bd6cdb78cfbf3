/*
 * Binds a list of trip beans to rows of one layout, each row showing a name, booking number,
 * booking status, approval and a product picture. The list view calls getCount and getView.
 * getView reuses a recycled row through its ViewHolder1 tag and rebinds every text field from the
 * bean at that position. It then starts a slide-up animation and hands the picture to the one
 * ImageLoader_1 built in the constructor. The list passed in is stored by reference, so the
 * owner's later edits to it are what getCount and getView read.
 */
package com.melberel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.melberel.imageloader.ImageLoader_1;
import com.beltelin.Your_Trip_Bean;

import java.util.ArrayList;

public class Your_Trip_Adapter extends BaseAdapter {
	LayoutInflater mInflater;
	Context ctx;
	ArrayList<Your_Trip_Bean> arrayList;
	public ImageLoader_1 imageLoader;

	public Your_Trip_Adapter(Context context,
			 ArrayList<Your_Trip_Bean> arraylist) {
		mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.arrayList =arraylist;
		// Built once here and reused by every getView call for every row.
		imageLoader = new ImageLoader_1(ctx);

		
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
		// The id is the position itself, so an id names a bean only while the list order stays the
		// same.
		return position;
	}

	/**
	 * All rows share one view type, so a convertView handed back may have been built for another
	 * position and is rebound to the current one.
	 */
	@Override
	public int getViewTypeCount() {

		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	/**
	 * Caches a row's child views in the row's tag, so rebinding a recycled row skips the
	 * findViewById lookups.
	 */
	class ViewHolder1 {
		TextView Tv_Name;
		TextView Tv_Booking_No, Tv_Booking_Status, Tv_Approval;
		ImageView Iv_Product;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder = null;
		if (convertView == null) {

			holder = new ViewHolder1();
			// Inflated with a null root, so layout parameters on the root element of the layout
			// file are not applied to the row.
			convertView = mInflater.inflate(R.layout.your_trip_adapter, null);

			holder.Tv_Name = (TextView) convertView
					.findViewById(R.id.textView1_listing_adpater_pro_title_your_trip);
			holder.Tv_Booking_No = (TextView) convertView
					.findViewById(R.id.textView1_listing_adpater_pro_status_home_your_trip);
			holder.Tv_Booking_Status = (TextView) convertView
					.findViewById(R.id.textView1_your_trip_bookingstatus_value);
			holder.Tv_Approval = (TextView) convertView
					.findViewById(R.id.textView1_your_trip_approval_value);
			holder.Iv_Product = (ImageView) convertView
					.findViewById(R.id.imageViewlisting_adpater_pro_your_trip);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}
		// The position stored on the name view is set on every bind because rows are reused
		// across positions.
		holder.Tv_Name.setTag(Integer.valueOf(position));

		// Each bind starts the row a quarter of the parent's height below its place and slides it
		// up over 800 ms. A parent 800 px tall starts it 200 px lower. Because this runs on every
		// getView, scrolling back to a row replays it.
		Animation animationY = new TranslateAnimation(0f, 0f,
				parent.getHeight() / 4, 0f);
		animationY.setDuration(800);
		convertView.startAnimation(animationY);
		holder.Iv_Product.setScaleType(ImageView.ScaleType.FIT_XY);
		Log.e("image-------->", "http://carhire.example/server/php/rental/mobile/"	+ arrayList.get(position).getImage_Product());
		
		holder.Tv_Name.setText(arrayList.get(position).getName());
		holder.Tv_Booking_No
				.setText(arrayList.get(position).getBooking_No());
		holder.Tv_Booking_Status.setText(arrayList.get(position)
				.getBooking_Status());
		holder.Tv_Approval.setText(arrayList.get(position).getApproval());

		
		ImageView image = holder.Iv_Product;
		// The picture address is the fixed server prefix followed by the bean's image path. The
		// final argument is passed as given.
		imageLoader.DisplayImage("http://carhire.example/server/php/rental/mobile/"+arrayList.get(position).getImage_Product().toString(),image,4);


		return convertView;
	}

}
