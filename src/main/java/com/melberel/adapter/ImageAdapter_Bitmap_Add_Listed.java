/*
 * Supplies ViewPager pages for a list of Edit_Image_Bean photos. Each page is a freshly inflated
 * ImageView, filled by Picasso from the mobile rental path plus the bean's image value, added to
 * the container on instantiate and removed on destroy.
 */
package com.melberel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltelin.Edit_Image_Bean;
import com.ralsafen.app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pager over the uploaded photos of the listing being added or edited, one page a photo.
 */
public class ImageAdapter_Bitmap_Add_Listed extends PagerAdapter {
    LayoutInflater mInflater;
    Context ctx;
    ArrayList<Edit_Image_Bean> arrayList;

    public ImageAdapter_Bitmap_Add_Listed(Context context, ArrayList<Edit_Image_Bean> arraylist, String p_id, String callingType) {
        mInflater = LayoutInflater.from(context);
        ctx = context;
        arrayList = arraylist;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the ImageView itself, so the pager matches a view to its page
        // by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager item layout's root must be an ImageView, since the inflated view is cast to it
        // directly.
        ImageView image = (ImageView) mInflater.inflate(R.layout.image_pager_item, container, false);
        Picasso.with(ctx).load("http://rentacar.example/server/php/rental/mobile/" + arrayList.get(position).getImage()).into(image);
        // The adapter must add the page to the container itself; inflating with attach false does
        // not.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem returned, which is why object can be
        // cast to View.
        container.removeView((View) object);
    }
}
