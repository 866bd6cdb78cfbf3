/*
 * Builds one swipeable page per review in the supplied list. Each page shows the reviewer's title,
 * comment, star rating, a reformatted date and an avatar fetched with Picasso. instantiateItem
 * inflates a fresh page, fills it from the review at that position and adds it to the container.
 * destroyItem removes that page again, and isViewFromObject matches pages by identity. Dates go
 * through booked_on_dateadded, which leaves its result in the shared str_date_added field that
 * instantiateItem reads right after the call. Tapping a page opens Discover_Sub_detail_new for
 * that review's id.
 */
package com.melberel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsafen.app.Discover_Sub_detail_new;
import com.ralsafen.app.R;
import com.melberel.imageloader.ImageLoader;
import com.beltelin.reviewBean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Profile_viewPager_Review extends PagerAdapter {

	public ImageLoader imageLoader;
	Bitmap bitmap;
	String Name;
	ArrayList<reviewBean> arrayList;
	Animation animationY;
	LayoutInflater mInflater;
	Context ctx;
	String str_date_added;

	public Profile_viewPager_Review(Context context,
			ArrayList<reviewBean> user_detail_maping2,
			String key_Calling_Type) {
		mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.Name = key_Calling_Type;
		this.arrayList = user_detail_maping2;
		imageLoader = new ImageLoader(ctx);
		System.out.println("count" + arrayList.size());

	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page root is cast to RelativeLayout here and in destroyItem, so the inflated
		// layout's root must be a RelativeLayout. The object is the view that instantiateItem
		// returned.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		View itemView = mInflater.inflate(R.layout.profile_viewpager_review,
				container, false);

		final CircleImageView Iv_profile = (CircleImageView) itemView
				.findViewById(R.id.imageView1_discover_map_title_m_a_h_p);
		final TextView Tv_Tittle = (TextView) itemView
				.findViewById(R.id.textView_discover_map_title_m_a_h_p);
		final TextView Tv_com = (TextView) itemView
				.findViewById(R.id.textView_com);
		TextView textView_date = (TextView) itemView
				.findViewById(R.id.textView_date);

		RatingBar star = (RatingBar) itemView.findViewById(R.id.ratingBar);
		final CircleImageView image_profile = Iv_profile;

		// Layer 2 of the rating bar's progress LayerDrawable is the filled-star layer. SRC_ATOP
		// tints only its drawn pixels with the fixed color and leaves the empty stars as they are.
		LayerDrawable stars = (LayerDrawable) star.getProgressDrawable();
		stars.getDrawable(2).setColorFilter(Color.parseColor("#F5CF25"),
				PorterDuff.Mode.SRC_ATOP);
		// An empty date string gives blank text. Otherwise the text is read from str_date_added,
		// so the conversion call must run before setText. If parsing fails, that field is null.
		if (!arrayList.get(position).getDate().toString().equals("")) {
			booked_on_dateadded(arrayList.get(position).getDate().toString());
			textView_date.setText(str_date_added);
		} else {
			textView_date.setText("");
		}
		// With no image name Picasso is never called, and the avatar keeps the layout's own
		// drawable. The placeholder shows only while a named image is loading.
		if (!arrayList.get(position).getImage().toString().equals("")) {

			String value = "http://rentals-host.example/images/users/"
					+ arrayList.get(position).getImage().toString();
			System.out.println(value + "===value=");
			Picasso.with(ctx).load(value).fit()
					.placeholder(R.drawable.profile_no_image)
					.into(image_profile);

		}
		System.out.println("http://rentals-host.example/images/users/"
				+ arrayList.get(position).getImage().toString());
		Tv_Tittle.setText(arrayList.get(position).getTitle());
		Tv_com.setText(arrayList.get(position).getcomment());
		// getTotal must hold a decimal number such as "4.5". Any other text makes parseFloat throw
		// NumberFormatException, and the page is not built.
		star.setRating(Float.parseFloat(arrayList.get(position).getTotal()));

		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent int_sub_dis = new Intent(ctx, Discover_Sub_detail_new.class);
				int_sub_dis.putExtra("Key_Id_Dis", arrayList.get(position).getId());
				int_sub_dis.putExtra("Key_City_Id", "");
				int_sub_dis.putExtra("Key_City_Name_Dis", "");
				int_sub_dis.putExtra("Key_Calling_Type", "CALLINGS");
				// The context must be an Activity, because after starting the detail screen it is
				// cast to apply the enter and exit animations.
				ctx.startActivity(int_sub_dis);
				((Activity) ctx).overridePendingTransition(R.anim.enter,
						R.anim.exit);
			}
		});


		// A PagerAdapter must add the page to the container itself. The returned view is the key
		// later passed to isViewFromObject and destroyItem.
		container.addView(itemView);

		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((RelativeLayout) object);

	}

	/**
	 * Converts a "yyyy-MM-dd HH:mm:ss" string to "MMM dd yyyy hh:mm a" in the default locale. For
	 * example, hour 14 comes out as 02 followed by PM, and the month number becomes its short
	 * name. The result is both returned and stored in str_date_added. The field is reset to null
	 * first, so a parse failure yields null rather than the previous page's date.
	 */
	public String booked_on_dateadded(String string_date) {
		String inputPattern = "yyyy-MM-dd HH:mm:ss";
		String outputPattern = "MMM dd yyyy hh:mm a";
		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
		SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

		Date date = null;
		str_date_added = null;

		try {
			date = inputFormat.parse(string_date);
			str_date_added = outputFormat.format(date);
			System.out.println("Strrrrrrrrrrrrrrrrrrrr======" + str_date_added);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return str_date_added;
	}

}
