/*
 * Binds a list of Review_new_bean items to review rows showing the reviewer's first name, the
 * review text, a date, a star rating and an avatar. Rows are recycled through a ViewHolder1 tag,
 * so the child views are looked up once per inflated view. The avatar is loaded with Picasso from
 * a fixed base URL plus the stored image name. Rows without an image cancel any pending load and
 * clear the view.
 */
package com.melberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.melberel.loader.ImageLoader;
import com.beltelin.Review_new_bean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Product_review_list extends BaseAdapter {
	LayoutInflater mInflater;
	Context ctx;
	ArrayList<Review_new_bean> arrayList;
	public ImageLoader imageLoader;

	public Product_review_list(Context context, ArrayList<Review_new_bean> arraylist_) {
		mInflater = LayoutInflater.from(context);
		ctx = context;
		this.arrayList = arraylist_;
		imageLoader = new ImageLoader(ctx);

	}

	@Override
	public int getCount() {

		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the bean itself, while getItemId returns the position.
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	class ViewHolder1 {
		TextView Tv_posterdate, Tv_postername, Tv_postermsg;
		RatingBar ratingBar;
		CircleImageView Iv_image;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder1 holder;
		if (convertView == null) {

			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.product_review_detail, null);
			holder.Tv_postername = (TextView) convertView.findViewById(R.id.txt_name);
			holder.Tv_posterdate = (TextView) convertView.findViewById(R.id.txt_review_date);
			holder.Tv_postermsg = (TextView) convertView.findViewById(R.id.review_txt);
			holder.Iv_image = (CircleImageView) convertView.findViewById(R.id.review_image);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ovar_all_rating111);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder1) convertView.getTag();
		}

		holder.Tv_postername.setText(arrayList.get(position).getFirstname());
		holder.Tv_postermsg.setText(arrayList.get(position).getReview_descp());
		// getDate must not be null, since toString is called on it.
		holder.Tv_posterdate.setText(arrayList.get(position).getDate().toString());
		// The rating text must parse as a float, e.g. "4.5" shows four and a half stars. Null
		// throws NullPointerException and non-numeric text throws NumberFormatException.
		holder.ratingBar.setRating(Float.parseFloat(arrayList.get(position).getReview_rating()));

		System.out.println("-------Review Rating----->" + arrayList.get(position).getReview_rating());
		System.out.println("-----Date------>" + arrayList.get(position).getDate().toString());

		// Both a null and an empty image name send the row to the clearing branch.
		if (arrayList.get(position).getImage_() != null && !arrayList.get(position).getImage_().equals("")) {

			Picasso.with(ctx).load("http://app-host.example/images/users/" + arrayList.get(position).getImage_()).into(holder.Iv_image);
			System.out.println("----User Image------->" + "http://app-host.example/images/users/"
					+ arrayList.get(position).getImage_());
		} else {
			// On a recycled row, a load started for an earlier position could otherwise finish
			// later and put that avatar into this row. Cancelling it first prevents this.
			Picasso.with(ctx).cancelRequest(holder.Iv_image);
			holder.Iv_image.setImageDrawable(null);
		}

		return convertView;
	}

}
