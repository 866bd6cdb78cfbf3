/*
 * Feeds a list view with review rows built from the same layout as the review pager. Each row
 * shows title, comment, star rating and an avatar loaded through ImageLoader. On first use getView
 * inflates a row and caches its views in a ViewHolder1. On later calls it rebinds the cached views
 * for the given position and plays a slide-up animation each time. The view-type methods give
 * every position its own type, so a recycled row is only reused for the position it was built for.
 */
package com.melberel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.melberel.imageloader.ImageLoader;
import com.beltelin.reviewBean;

import java.util.ArrayList;

public class Review_Adapter extends BaseAdapter {

	public ImageLoader imageLoader;
	Bitmap bitmap;
	String Name;
	ArrayList<reviewBean> arrayList;
	Animation animationY;
	LayoutInflater mInflater;
	Context ctx;

	public Review_Adapter(Context context,
			ArrayList<reviewBean> user_detail_maping2) {
		mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.arrayList = user_detail_maping2;
		imageLoader = new ImageLoader(ctx);
		System.out.println("count" + arrayList.size());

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
		// There is one type per position, paired with getItemViewType returning the position.
		// Math.max keeps the count at 1 or more, which the list requires even when the review list
		// is empty.
		return Math.max(1, arrayList.size());
	}

	@Override
	public int getItemViewType(int position) {
		return position;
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

			convertView = mInflater.inflate(
					R.layout.profile_viewpager_review, null);

			holder1.Tv_name = (TextView) convertView
					.findViewById(R.id.textView_discover_map_title_m_a_h_p);
			holder1.tv_com = (TextView) convertView
					.findViewById(R.id.textView_com);
			holder1.Iv__image = (ImageView) convertView
					.findViewById(R.id.imageView1_discover_map_title_m_a_h_p);
			holder1.star = (RatingBar) convertView.findViewById(R.id.ratingBar);

			// The tag is set only on inflation, so after recycling it still holds the first
			// position this row was built for.
			holder1.Tv_name.setTag(position);
			convertView.setTag(holder1);
		} else {
			holder1 = (ViewHolder1) convertView.getTag();

		}

		final ImageView image_profile = holder1.Iv__image;

		// An empty image name falls back to the server's default profile picture. Otherwise the
		// name is appended to the users image path.
		if (arrayList.get(position).getImage().toString().equals("")) {
			imageLoader.DisplayImage(
					"http://rentals-host.example/images/users/profile.jpg",
					image_profile);
		} else {
			imageLoader
					.DisplayImage(
							"http://rentals-host.example/images/users/"
									+ arrayList.get(position).getImage()
											.toString(), image_profile);

		}
		System.out
				.println("http://rentals-host.example/images/users/profile.jpg");
		holder1.Tv_name.setText(arrayList.get(position).getTitle());
		holder1.tv_com.setText(arrayList.get(position).getcomment());
		// getTotal must parse as a float, or parseFloat throws NumberFormatException.
		holder1.star.setRating(Float.parseFloat(arrayList.get(position).getTotal()));

		// The row starts one sixth of the parent's height lower and slides up over 800 ms. For
		// example, a 600 px tall list gives a 100 px offset. Before the parent is laid out its
		// height is 0, and the row does not move.
		int height = parent.getHeight();
		animationY = new TranslateAnimation(0, 0, height / 6, 0);
		animationY.setDuration(800);
		convertView.startAnimation(animationY);
		animationY = null;

		return convertView;
	}

	class ViewHolder1 {

		TextView Tv_name, tv_com;

		ImageView Iv__image;
		RatingBar star;
	}
}
