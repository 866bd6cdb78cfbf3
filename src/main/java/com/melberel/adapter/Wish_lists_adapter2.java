/*
 * Lists wish lists as rows of a name and a checkbox, recording the ids of ticked rows in
 * arrayList_added_id. Each call to getView sets the row's checkbox from whether its id is in that
 * list, then attaches a fresh click listener for the current position. A click adds or removes the
 * id and passes the whole list to the static receiver held by Wishlist_Detail_adapter. The id list
 * belongs to this adapter instance and starts empty.
 */
package com.melberel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.melberel.loader.ImageLoader;
import com.beltelin.Wish_lists_bean;

import java.util.ArrayList;

public class Wish_lists_adapter2 extends BaseAdapter {

	public ImageLoader imageLoader;
	Bitmap bitmap;
	ArrayList<Wish_lists_bean> arrayList;
	/**
	 * Holds the ticked ids in tick order. The same list object is handed to the receiver on each
	 * change.
	 */
	ArrayList<String> arrayList_added_id = new ArrayList<String>();
	Animation animationY;

	String str_Amt_Array;

	LayoutInflater mInflater;

	Context ctx;

	public Wish_lists_adapter2(Context context,
			ArrayList<Wish_lists_bean> user_detail_maping2,
			String str_Amt_Array) {
		mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.arrayList = user_detail_maping2;
		this.str_Amt_Array = str_Amt_Array;
		imageLoader = new ImageLoader(ctx);

	}

	/**
	 * This constructor skips creating imageLoader, which then stays null, and ignores
	 * key_image_bitmap.
	 */
	public Wish_lists_adapter2(Context context,
			ArrayList<Wish_lists_bean> user_detail_maping2,
			String key_image_bitmap, String str_Amt_Array) {
		mInflater = LayoutInflater.from(context);

		arrayList = user_detail_maping2;
		this.ctx = context;

		this.str_Amt_Array = str_Amt_Array;

	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * All rows share one view type; each bind restores the row's checkbox from the collected ids.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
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

			convertView = mInflater.inflate(R.layout.wish_lists, null);

			holder1.Tv_name = (TextView) convertView
					.findViewById(R.id.textView1_aminities_adpater);

			holder1.Iv__image = (ImageView) convertView
					.findViewById(R.id.imageView1__aminities_adpater);
			holder1.chkbox = (CheckBox) convertView
					.findViewById(R.id.checkbox_customs);
			holder1.chkbox.setTag(convertView);

			// The tag is set only when the row is inflated, so a recycled row keeps its first
			// position here.
			holder1.Tv_name.setTag(position);
			convertView.setTag(holder1);
		} else {
			holder1 = (ViewHolder1) convertView.getTag();

		}

		holder1.Tv_name.setText(arrayList.get(position).getName());
		// Restored before the listener is replaced. Because setChecked fires no click listener,
		// binding never alters the id list.
		holder1.chkbox.setChecked(arrayList_added_id.contains(arrayList.get(position).getId()));
		final ImageView image = holder1.Iv__image;
		System.out
				.println("---------------------------image----------------------"
						+ imageLoader);

		final ViewHolder1 holder = holder1;
		// A new listener is attached on each bind so that the captured position matches the row's
		// current item, not the one it was inflated for.
		holder1.chkbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// By the time onClick runs the box has already toggled, so checked means a new
				// tick.
				if (holder.chkbox.isChecked() == true) {
					arrayList_added_id.add(arrayList.get(position).getId());
					Wishlist_Detail_adapter.WISHUNION1.tv_import1(arrayList_added_id);
					System.out.println("--------------------------check------------------>"+arrayList_added_id);

				} else {
					holder.chkbox.setChecked(false);
					// Expects the id to be present from the earlier tick. A -1 from indexOf would
					// make remove throw IndexOutOfBoundsException. remove(int) deletes by index,
					// taking out the first matching id.
					int int_name=arrayList_added_id.indexOf(arrayList.get(position).getId());
					Log.e("int_name------>", ""+int_name);
					arrayList_added_id.remove(int_name);
					Log.e("int_name------>", ""+int_name);
					Wishlist_Detail_adapter.WISHUNION1.tv_import1(arrayList_added_id);

				}

			}
		});

		return convertView;
	}

	class ViewHolder1 {

		TextView Tv_name;
		ImageView Iv__image;
		CheckBox chkbox;
	}

}
