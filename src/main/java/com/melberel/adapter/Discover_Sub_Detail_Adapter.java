/*
 * Supplies list rows that each show a price label and a user image, loaded by URL from the item's
 * product image name, and reuses row views through a ViewHolder1 stored as the view's tag.
 */
package com.melberel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.melberel.loader.ImageLoader;
import com.melberel.loader.ImageView2;
import com.beltelin.Discover_Sub_Detatils_Bean;

import java.util.ArrayList;

public class Discover_Sub_Detail_Adapter extends BaseAdapter {

	Bitmap bitmap;
	ArrayList<Discover_Sub_Detatils_Bean> arrayList;
	LayoutInflater mInflater;
	public ImageLoader imageLoader;
	Context ctx;
	
	public Discover_Sub_Detail_Adapter(Context context,ArrayList<Discover_Sub_Detatils_Bean> arraylist) {

		mInflater = LayoutInflater.from(context);
		ctx=context;
		arrayList = arraylist;
		imageLoader = new ImageLoader(ctx);
		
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
		// Returns the position itself, not the bean held in arrayList.
		return position;
	}
	@SuppressLint("WrongViewCast")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder1 holder;
		if (convertView == null) {

			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.discover_sub_detail_adapter1, null);
			holder.Tv_Price=(TextView) convertView.findViewById(R.id.textView1_discover_sub_details_adapter_price);
			holder.Iv_userImage=(ImageView2) convertView.findViewById(R.id.imageView1_discover_sub_details_adapter);
			// The tag is set only when the row is first inflated, so a reused view keeps the
			// position it was created for.
			holder.Iv_userImage.setTag(position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();

		}
		// Every row gets the same fixed price text; the bean's data is used only for the image.
		holder.Tv_Price.setText("$195");
        ImageView image_user = holder.Iv_userImage;
		// The image request runs on every call, reused views included, so the loader receives the
		// current row's URL.
		imageLoader.DisplayImage(		"http://carhire.example/images/users/"+arrayList.get(position).getProduct_Image().toString(),
				image_user);
		return convertView;
	}

	class ViewHolder1 {
		TextView Tv_Price;
		ImageView2 Iv_userImage;
	}

}
