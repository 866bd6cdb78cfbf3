/*
 * Shows wish-list entries as rows of a title and a picture, choosing how the picture is loaded
 * from a bandwidth setting. The constructor reads that setting once from the "Renters" shared
 * preferences, so a change only takes effect in a new adapter. getView reuses the row views cached
 * in a ViewHolder1 and fades the title in. It then either shows the no-image drawable or hands the
 * image URL to ImageLoader_1 with an argument chosen by the bandwidth value.
 */
package com.melberel.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.melberel.imageloader.ImageLoader_1;
import com.beltelin.wishlistBean;

import java.util.ArrayList;

public class WishList_Adapter extends BaseAdapter {

	public ImageLoader_1 imageLoader;
	Bitmap bitmap;
	ArrayList<wishlistBean> arrayList;
	LayoutInflater mInflater;
	Context ctx;
	int band_width_mode;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public WishList_Adapter(Context context,
			ArrayList<wishlistBean> user_detail_maping2) {
		mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.arrayList = user_detail_maping2;
		imageLoader = new ImageLoader_1(ctx);

		preferences = ctx.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		// The value defaults to 0 when the key is absent. Both 0 and any value outside 1 to 3 make
		// getView load no picture.
		band_width_mode = preferences.getInt("bandwidth", 0);
		Log.e("band_width_mode-in-discover------>", ""+band_width_mode);
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder1 = null;

		if (convertView == null) {
			holder1 = new ViewHolder1();

			convertView = mInflater.inflate(R.layout.wishlist_adapter, null);

			holder1.Tv_countryname = (TextView) convertView
					.findViewById(R.id.textView1_wishlist_adapter);

			holder1.Iv_country_image = (ImageView) convertView
					.findViewById(R.id.imageView1_wishlist_adapter);
			// The tag is set only when the row is inflated, so a recycled row keeps the position
			// it was first built for.
			holder1.Tv_countryname.setTag(position);
			convertView.setTag(holder1);
		} else {
			holder1 = (ViewHolder1) convertView.getTag();
		}

		Animation animFadein = AnimationUtils.loadAnimation(ctx, R.anim.fade_in);
		holder1.Tv_countryname.startAnimation(animFadein);

		holder1.Tv_countryname.setText(arrayList.get(position).getTitle());

		// This URL is only logged; the load calls below build the same URL again.
		String str_image = "http://rentals-host.example/server/php/rental/mobile/"
				+ arrayList.get(position).getImage().toString();
		Log.e("WishList-----image", "" + str_image);
		
		// Clears the picture left over from the row's previous position before this position
		// decides what to show. Without it a recycled row could show another entry's image.
		holder1.Iv_country_image.setImageDrawable(null);
		// The name is compared case-insensitively, so "NO_IMAGE.JPG" also counts as no image. That
		// case uses the background, not the image drawable.
		if (arrayList.get(position).getImage().equalsIgnoreCase("no_image.jpg")) {
			Log.e("True_noimage_in_WishList", "" + str_image);
			holder1.Iv_country_image.setBackgroundResource(R.drawable.no_image_available);
			
		} else {
			// Removes any placeholder background left from a recycled no-image row.
			holder1.Iv_country_image.setBackgroundResource(0);
			// Modes 1 and 2 pass the same extra argument 4, and mode 3 passes 2. With any other
			// mode nothing is loaded and the cleared image stays empty.
			if (band_width_mode == 1) {
				imageLoader.DisplayImage(
						"http://rentals-host.example/server/php/rental/mobile/"
								+ arrayList.get(position).getImage()
										.toString(),  holder1.Iv_country_image, 4);

			} else if (band_width_mode == 2) {
				imageLoader.DisplayImage(
						"http://rentals-host.example/server/php/rental/mobile/"
								+ arrayList.get(position).getImage()
										.toString(), holder1.Iv_country_image, 4);
				

			} else if (band_width_mode == 3) {

				imageLoader.DisplayImage(
						"http://rentals-host.example/server/php/rental/mobile/"
								+ arrayList.get(position).getImage()
										.toString(), holder1.Iv_country_image, 2);

			}
			
		}

		return convertView;
	}

	class ViewHolder1 {
		TextView Tv_countryname;
		ImageView Iv_country_image;

	}
}
