/*
 * Builds a swipeable pager of property cards from a list of Discover_Map_Bean items, one page per
 * item, each showing an image, a title, a host name and a price. Pages are inflated on demand in
 * instantiateItem and removed in destroyItem, and isViewFromObject matches a page by identity with
 * the root view that instantiateItem returned. Tapping a page finishes the two activities held in
 * static fields of Discover_More_About_Host and Discover_Sub_detail_new. It then reopens the
 * sub-detail screen for the tapped listing, forwarding the city and calling type given to the
 * constructor.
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

import com.ralsafen.app.Discover_More_About_Host;
import com.ralsafen.app.Discover_Sub_detail_new;
import com.ralsafen.app.R;
import com.melberel.imageloader.ImageLoader;
import com.beltelin.Discover_Map_Bean;

import java.util.ArrayList;

public class More_About_Host_Property_Adapter extends PagerAdapter {
	LayoutInflater mInflater;
	Context ctx;
	ArrayList<Discover_Map_Bean> arrayList;
	Animation animationY;
	Bitmap bitmap;
	String  str_city_name,str_calling_type,str_p_City_Id;
	public ImageLoader imageLoader;

	/**
	 * The three strings are stored only to be forwarded as intent extras when a page is tapped.
	 * arraylist2 is kept by reference, so getCount reads its current size.
	 */
	public More_About_Host_Property_Adapter(Context context, ArrayList<Discover_Map_Bean> arraylist2, String city_Name,String p_City_Id,String key_Calling_Type)
	{
		mInflater = LayoutInflater.from(context);
		ctx = context;
	
		str_city_name=city_Name;
		str_calling_type=key_Calling_Type;
		str_p_City_Id=p_City_Id;
		
		arrayList = arraylist2;
		imageLoader = new ImageLoader(ctx);
	}

	@Override
	public int getCount() {

		return arrayList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// The cast requires the root of the inflated layout to be a RelativeLayout, because that
		// root is the object instantiateItem returns as the page key.
		return view == ((RelativeLayout) object);
	}

	public Object instantiateItem(ViewGroup container, final int position) {
		View itemView = mInflater.inflate(R.layout.more_about_host_property_adapter, container, false);
		ImageView Iv_profile = (ImageView) itemView.findViewById(R.id.imageView1_discover_map_title_m_a_h_p);

		TextView Tv_Tittle = (TextView) itemView.findViewById(R.id.textView_discover_map_title_m_a_h_p);
		TextView Tv_Price = (TextView) itemView.findViewById(R.id.textView_discover_map_price_m_a_h_p);
		TextView Tv_Name = (TextView) itemView.findViewById(R.id.textView_discover_map_hostname_m_a_h_p);
		

		// The bean's image name is appended to a fixed base URL. getRental_Image must not be null,
		// since toString is called on it.
		imageLoader.DisplayImage("http://app-host.example/server/php/rental/mobile/"+arrayList.get(position).getRental_Image().toString(), Iv_profile);
		Tv_Tittle.setText( arrayList.get(position).getRental_Title());
		Tv_Name.setText( arrayList.get(position).getRental_HostName());
		// Symbol and amount are joined with no space, e.g. "$" and "120" display as "$120".
		Tv_Price.setText(arrayList.get(position).getCurrency_Sym()+ arrayList.get(position).getRental_Price());

		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both static activity references must be set before a tap. Finishing them first
				// removes the old screens, so the new Discover_Sub_detail_new is not stacked on
				// top of them.
				Discover_More_About_Host.more_About_Host.finish();
				Discover_Sub_detail_new.sub_Details.finish();
				
				Intent int_sub_dis = new Intent(ctx, Discover_Sub_detail_new.class);
				int_sub_dis.putExtra("Key_Id_Dis", arrayList.get(position).getReltalId());
				int_sub_dis.putExtra("Key_City_Id", str_p_City_Id);
				int_sub_dis.putExtra("Key_City_Name_Dis", str_city_name);
				int_sub_dis.putExtra("Key_Calling_Type", str_calling_type);
				
				// The transition call that follows casts ctx to Activity, so the adapter must be
				// built with an Activity context.
				ctx.startActivity(int_sub_dis);
				((Activity) ctx).overridePendingTransition(R.anim.enter, R.anim.exit);
				
			}
		});
		// ViewPager expects instantiateItem to attach the page to the container itself before
		// returning it.
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((RelativeLayout) object);

	}
}
