/*
 * Backs a menu list with two parallel arrays, one of titles and one of icon resource ids; the row
 * count comes from the titles alone.
 */
package com.melberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.R;

/**
 * Drawer menu: row i shows icon[i] and title[i], so its position is the menu entry's index.
 */
public class HomeMenuListAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    String[] title;
    int[] icon;

    public HomeMenuListAdapter(Context context, String[] title, int[] icon) {
        mInflater = LayoutInflater.from(context);
        this.title = title;
        this.icon = icon;
    }

    @Override
    public int getCount() {
        // Counts titles only, so icon must be at least as long as title, or getView throws
        // ArrayIndexOutOfBoundsException for the extra rows.
        return title.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the title string itself rather than a bean, so anything reading getItem receives
        // the menu text.
        return title[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when the list hands no recycled row; the icon and title are then reset on
        // every call, so a reused row never keeps another entry's content.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.home_menu_row, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.home_menu_row_icon)).setImageResource(icon[position]);
        ((TextView) convertView.findViewById(R.id.home_menu_row_title)).setText(title[position]);
        return convertView;
    }
}
