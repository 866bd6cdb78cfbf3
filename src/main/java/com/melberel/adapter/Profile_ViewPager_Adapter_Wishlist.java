/*
 * Builds a swipeable pager of wishlist cards, one page per wishlistBean, each showing a title, a
 * shared name string and an image loaded with Picasso. Pages are inflated in instantiateItem,
 * attached to the container and removed in destroyItem, and isViewFromObject compares page roots
 * by identity. A tap opens Fregment_Homepage with a "Wishlist" extra, but only when str_city
 * equals "profile_view". Alert shows a one-button PkDialog built from the adapter's context.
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

import com.ralsafen.app.Fregment_Homepage;
import com.ralsafen.app.PkDialog;
import com.ralsafen.app.R;
import com.melberel.imageloader.ImageLoader;
import com.beltelin.wishlistBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Profile_ViewPager_Adapter_Wishlist extends PagerAdapter {
	LayoutInflater mInflater;
	Context ctx;
	ArrayList<wishlistBean> arrayList;
	Animation animationY;
	Bitmap bitmap;
	String Name, str_city;
	public ImageLoader imageLoader;

	/**
	 * key_Calling_Type is stored in Name and shown as the name text on every page, while str_city
	 * decides whether taps do anything.
	 */
	public Profile_ViewPager_Adapter_Wishlist(Context context, ArrayList<wishlistBean> arraylist2, String key_Calling_Type, String str_city)
	{
		mInflater = LayoutInflater.from(context);
		ctx = context;
		
		this.str_city = str_city;
		Name = key_Calling_Type;
		arrayList = arraylist2;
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

		Tv_Tittle.setText(arrayList.get(position).getTitle());
		Tv_Name.setText(Name);

		// An empty image name leaves the ImageView as inflated. A non-empty name is appended to
		// the base URL, no_car_image is shown until the load finishes, and fit() scales the image
		// to the view's size.
		if (arrayList.get(position).getImage().toString().equals(""))
		{
		} else
		{
			String value = "http://app-host.example/server/php/rental/mobile/" + arrayList.get(position).getImage().toString();
			Picasso.with(ctx)
					.load(value)
					.fit()
					.placeholder(R.drawable.no_car_image)
					.into(Iv_profile);
			System.out.println("value=================profile_view " + value);

		}
		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// str_city must not be null, since equals is called on it; any value other than
				// "profile_view" makes the tap do nothing.
				if (str_city.equals("profile_view")) {

					// The transition call after startActivity casts ctx to Activity, so an
					// Activity context is required.
					Intent intent = new Intent(ctx, Fregment_Homepage.class);
					intent.putExtra("PUSH_NOTIFI", "Wishlist");
					ctx.startActivity(intent);
					((Activity) ctx).overridePendingTransition(R.anim.enter, R.anim.exit);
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
	 * Each call builds a new dialog, and its OK button does nothing but dismiss it.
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
