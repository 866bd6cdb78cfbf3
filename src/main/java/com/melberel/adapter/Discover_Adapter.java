/*
 * Binds a list of Discover_Bean entries to list rows, each row showing a city name that fades in
 * and a city picture. The constructor stores the list and the internet-status string, and reads an
 * int from the "Renters" preferences. getView reuses rows through a ViewHolder1 kept in the row's
 * tag and hands image loading to Picasso.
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
import com.melberel.imageloader.ImageLoader;
import com.melberel.imageloader.ImageLoader_1;
import com.beltelin.Discover_Bean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Discover_Adapter extends BaseAdapter {
	Context ctx;
	LayoutInflater mInflater;
	ArrayList<Discover_Bean> arrayList;
	public ImageLoader_1 imageLoader_1;
	public ImageLoader imageLoader;
	Animation animation;
	Bitmap bitmap;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;	
	int band_width_mode;
	String str_internet;
	public Discover_Adapter(Context context,ArrayList<Discover_Bean> arraylist,String internetStatus) {
		mInflater = LayoutInflater.from(context);
		ctx = context;
		arrayList=arraylist;
		str_internet =internetStatus;
		
		imageLoader_1=new ImageLoader_1(ctx);
		imageLoader=new ImageLoader(ctx);
		preferences = ctx.getSharedPreferences("Renters",Context.MODE_PRIVATE);
		editor = preferences.edit();
		// Reads the stored "bandwidth" value, falling back to 0 when none is saved; in the code
		// shown it is only logged.
		band_width_mode=preferences.getInt("bandwidth", 0);
		Log.e("band_width_mode-in-discover------>",""+band_width_mode);
		 
		 Log.e("str_internet------>",""+str_internet);
	}

	@Override
	public int getCount() {
		// The row count follows the list size, so the list passed to the constructor must not be
		// null.
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the bean, so callers that need the data must index
		// arrayList themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {

		return 1;
	}

	class ViewHolder1 {
		
		TextView Tv_countryname;
		ImageView Iv_country_image;
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder1 holder;
		// A row is inflated only when no recycled view is offered; otherwise the holder stored in
		// the tag is reused, so the child lookups happen once per row view.
		if (convertView == null) {
			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.discover_adapter, null);
			holder.Tv_countryname = (TextView) convertView.findViewById(R.id.textView1_discover_adapter);
			holder.Iv_country_image=(ImageView)convertView.findViewById(R.id.imageView1_discover_adapter);
	
			 holder.Tv_countryname.setTag(position);
			convertView.setTag(holder);
		}

		else {
			holder = (ViewHolder1) convertView.getTag();
		}
		
		// The animation is loaded and started on every bind, so recycled rows fade in again each
		// time they are shown.
		Animation animFadein = AnimationUtils.loadAnimation(ctx,
				R.anim.fade_in);
		holder.Tv_countryname.startAnimation(animFadein);
		
	
		holder.Tv_countryname.setText(arrayList.get(position).getCity_name());
		ImageView image=holder.Iv_country_image;
		String str_image="http://rentals.example/images/city/mobile/"+arrayList.get(position).getCity_image().toString();
		Log.e("Discover-----"+"image---path",""+str_image);
		// The placeholder file name is matched case-insensitively. Cancelling any pending Picasso
		// request first keeps an earlier load for this recycled view from replacing the
		// placeholder later.
		if(arrayList.get(position).getCity_image().equalsIgnoreCase("no_image.jpg")){
			
			Picasso.with(ctx).cancelRequest(image);
			image.setImageDrawable(null);
			holder.Iv_country_image.setBackgroundResource(R.drawable.no_image);
		}else{
		// An image is loaded only for these two status strings; any other value leaves the view
		// with whatever image it already had.
		if(str_internet.equals("Internet_Available")){
			
			Picasso.with(ctx).load(str_image).into(image);
			
		}
		else if(str_internet.equals("No_Internet")){
			
			Picasso.with(ctx).load(str_image).into(image);
			
		}
		}
		
		return convertView;
	}

	

}
