/*
 * Builds a swipeable pager of listing cards from listBean items, each page showing a
 * Picasso-loaded image, the title and a shared name string. Pages are inflated in instantiateItem
 * and removed in destroyItem, with isViewFromObject matching page roots by identity. Tapping a
 * page whose id is usable opens Discover_Sub_detail_new for that listing, with calling type
 * "CALLINGS" and the city given to the constructor. For any other id, Alert shows a retry dialog
 * instead.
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
import com.ralsafen.app.PkDialog;
import com.ralsafen.app.R;
import com.melberel.imageloader.ImageLoader;
import com.beltelin.listBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Profile_viewPager_Adapter extends PagerAdapter {
	LayoutInflater mInflater;
	Context ctx;
	ArrayList<listBean> arrayList;
	Animation animationY;
	Bitmap bitmap;
	Discover_More_About_Host more_About_Host;
	String Name, str_city;
	public ImageLoader imageLoader;

	public Profile_viewPager_Adapter(Context context, ArrayList<listBean> arraylist2, String key_Calling_Type, String st_city) {
		mInflater = LayoutInflater.from(context);
		ctx = context;

		// key_Calling_Type is shown as the name on every page, and st_city is forwarded as the
		// city extra on tap.
		Name = key_Calling_Type;
		arrayList = arraylist2;
		str_city = st_city;
		imageLoader = new ImageLoader(ctx);
	}

	@Override
	public int getCount() {

		return arrayList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == ((RelativeLayout) object);
	}

	public Object instantiateItem(ViewGroup container, final int position) {
		View itemView = mInflater.inflate(R.layout.profile_viewpager_list_wishlist, container, false);
		ImageView Iv_profile = (ImageView) itemView.findViewById(R.id.imageView1_discover_map_title_m_a_h_p);

		TextView Tv_Tittle = (TextView) itemView.findViewById(R.id.textView_discover_map_title_m_a_h_p);
		TextView Tv_Name = (TextView) itemView.findViewById(R.id.textView_discover_map_hostname_m_a_h_p);

		// The image name is not checked for emptiness, so an empty name sends a request to the
		// bare base URL, with no_image_available shown while loading or on failure.
		Picasso.with(ctx).load("http://app-host.example/server/php/rental/mobile/" + arrayList.get(position).getImage().toString()).placeholder(R.drawable.no_image_available).into(Iv_profile);
		System.out.println("=======listing=============>" + "http://app-host.example/server/php/rental/mobile/"
				+ arrayList.get(position).getImage().toString());

		Tv_Tittle.setText(arrayList.get(position).getTitle());
		Tv_Name.setText(Name);

		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Rejects a null id, an empty id and the literal text "null", so only a real id is
				// sent to the detail screen.
				if (arrayList.get(position).getid() != null && !arrayList.get(position).getid().equals("") && !arrayList.get(position).getid().equals("null"))
				{

					Intent int_sub_dis = new Intent(ctx, Discover_Sub_detail_new.class);
					int_sub_dis.putExtra("Key_Id_Dis", arrayList.get(position).getid());
					// String.valueOf turns a null city into the text "null" instead of passing
					// null as the extra.
					int_sub_dis.putExtra("Key_City_Name_Dis", String.valueOf(str_city));
					int_sub_dis.putExtra("Key_Calling_Type", "CALLINGS");

					System.out.println("------------pass city-------------->" + (str_city));
					// The transition call that follows casts ctx to Activity, so the adapter needs
					// an Activity context.
					ctx.startActivity(int_sub_dis);
					((Activity) ctx).overridePendingTransition(R.anim.enter, R.anim.exit);

				} else
				{

					// The dialog is built from ctx, so it appears over the activity that hosts the
					// pager.
					Alert("Opps!", "Try once again");
				}

			}
		});
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((RelativeLayout) object);

	}

	/**
	 * Each call builds a new dialog, and the OK button's only action is to dismiss it.
	 */
	public void Alert(String title, String alert) {

		final PkDialog mDialog = new PkDialog(ctx);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(ctx.getResources().getString(R.string.ok), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}

}
