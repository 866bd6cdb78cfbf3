/*
 * Holds the child views of one RecyclerView row, looking each one up once in the constructor.
 * Binding code can then set the title, home type, price, main image, circular profile image and
 * the two heart images without calling findViewById again.
 */
package com.melberel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.melberel.loader.CircularImageView;

public class Discover_Detail_ListRowHolder extends RecyclerView.ViewHolder {
	
	
	TextView Tv_Title, Tv_home_type,Tv_Price;
	ImageView Iv_Image,Iv_Fave,Iv_Fave_red;
	CircularImageView Iv_userImage;

	
	/**
	 * The view must be the inflated row layout that contains all of these ids, because
	 * findViewById returns null for any id it cannot find.
	 */
	public Discover_Detail_ListRowHolder(View view) {
		super(view);
		this.Tv_Title = (TextView) view.findViewById(R.id.textView1_discover_details_adapter_type_tittle);
		this.Tv_home_type = (TextView)  view.findViewById(R.id.textView1_discover_details_adapter_type_tittle_child);
		this.Tv_Price = (TextView)  view.findViewById(R.id.textView1_discover_details_adapter_price);
		this.Iv_Image = (ImageView) view.findViewById(R.id.imageView1_discover_details__adapter);
		this.Iv_userImage=(CircularImageView) view.findViewById(R.id.imageView1_discover_details_adapter_profileimage);
		Iv_Fave=(ImageView)view.findViewById(R.id.imageView1__discover_details__adapter_heart_fave);
		Iv_Fave_red=(ImageView)view.findViewById(R.id.imageView1__discover_details__adapter_heart_fave_red);


	}
}
