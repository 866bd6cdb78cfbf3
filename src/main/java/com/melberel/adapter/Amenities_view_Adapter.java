/*
 * Fills one row per amenity from the given list by inflating or reusing a row view, setting the
 * name and loading the image with Picasso. The list is kept by reference, so the caller's changes
 * to it show up in the next getCount and getView calls.
 */
package com.melberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltelin.Amenities_Bean_new;
import com.ralsafen.app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Read-only list of a listing's amenities: name and image.
 */
public class Amenities_view_Adapter extends BaseAdapter {
    LayoutInflater mInflater;
    Context ctx;
    ArrayList<Amenities_Bean_new> arrayList;

    public Amenities_view_Adapter(Context context, ArrayList<Amenities_Bean_new> arraylist) {
        mInflater = LayoutInflater.from(context);
        ctx = context;
        arrayList = arraylist;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled row to reuse; passing parent with attach false
        // keeps the layout params without adding the view to the parent.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.amenities_view_row, parent, false);
        }
        Amenities_Bean_new bean = arrayList.get(position);
        ((TextView) convertView.findViewById(R.id.amenities_view_row_name)).setText(bean.getName());
        ImageView image = (ImageView) convertView.findViewById(R.id.amenities_view_row_image);
        // Only a non-empty image value builds a URL, appended directly after the attribute images
        // folder.
        if (bean.getImage() != null && !bean.getImage().equals("")) {
            Picasso.with(ctx).load("http://rentacar.example/images/attribute/" + bean.getImage()).into(image);
        } else {
            // A recycled row may still have a load pending for its previous amenity; cancelling it
            // and clearing the drawable keeps that old image from appearing on this row.
            Picasso.with(ctx).cancelRequest(image);
            image.setImageDrawable(null);
        }
        return convertView;
    }
}
