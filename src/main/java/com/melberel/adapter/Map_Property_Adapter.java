/*
 * Builds the pages of a ViewPager, one per Discover_Map_Bean, showing the rental image, title,
 * host name and price. A tap on a page opens Discover_Sub_detail_new with the rental id, the city
 * name and the calling type "Map". instantiateItem inflates a page and adds it to the container,
 * and destroyItem removes it again.
 */
package com.melberel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsafen.app.Discover_Sub_detail_new;
import com.ralsafen.app.R;
import com.melberel.loader.ImageLoader;
import com.beltelin.Discover_Map_Bean;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Map_Property_Adapter extends PagerAdapter {
	
	Context ctx;
	LayoutInflater mInflater;
	ArrayList<Discover_Map_Bean> arrayList;
	Bitmap bitmap;
	public  ImageLoader imageLoader;
	Animation animationY;
	/**
	 * Not shown on the page; it is only passed on to the detail screen.
	 */
	String str_city_name;
	
	public Map_Property_Adapter(Context context,ArrayList<Discover_Map_Bean>arraylist2, String city_Name) {
		this.mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.str_city_name=city_Name;
		this.arrayList = arraylist2;
		imageLoader=new ImageLoader(ctx);
	}
	
	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object is the page view returned by instantiateItem, so the root of
		// map_property_adapter must be a RelativeLayout or this cast throws.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		// Inflated without attaching; the PagerAdapter contract needs the page added to the
		// container by hand, which happens just before returning it.
		View itemView = mInflater.inflate(R.layout.map_property_adapter,container, false);

		ImageView Iv_profile = (ImageView) itemView.findViewById(R.id.imageView1_discover_map_title);
		TextView Tv_Tittle=(TextView)itemView.findViewById(R.id.textView_discover_map_title);
		TextView Tv_Price=(TextView)itemView.findViewById(R.id.textView_discover_map_price);
		TextView Tv_Name=(TextView)itemView.findViewById(R.id.textView_discover_map_hostname);
		
		final ImageView image_profile = Iv_profile;

		
		// A null image name throws from toString; otherwise no_car_image shows until Picasso,
		// bypassing its memory cache, loads the picture.
		Picasso.with(ctx).load("http://rentals.example/server/php/rental/mobile/"+ arrayList.get(position).getRental_Image().toString()).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.no_car_image).into(image_profile);
	
		Tv_Tittle.setText(arrayList.get(position).getRental_Title());
		Tv_Name.setText(arrayList.get(position).getRental_HostName());
		
		// The symbol and price are joined with nothing between them: "$" and "120" give "$120".
		Tv_Price.setText(arrayList.get(position).getCurrency_Sym()+arrayList.get(position).getRental_Price());
		
		itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent int_sub_dis = new Intent(ctx,Discover_Sub_detail_new.class);
				// The rental id is read by position at tap time.
				int_sub_dis.putExtra("Key_Id_Dis", arrayList.get(position).getReltalId());
				int_sub_dis.putExtra("Key_City_Name_Dis", str_city_name);
				int_sub_dis.putExtra("Key_Calling_Type", "Map");
				// ctx must be an Activity, because the transition call that follows casts it.
				ctx.startActivity(int_sub_dis);
				((Activity) ctx).overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});
		
		container.addView(itemView);

		return itemView;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same page view that instantiateItem added and returned.
		container.removeView((RelativeLayout) object);

	}

	
}
