/*
 * Binds each Inbox_Bean in the given list to a recycled or newly inflated row. Five text fields
 * are set directly from the bean's getters; the adapter then decides the unread badge and loads
 * the sender photo with Picasso from the users images path.
 */
package com.melberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltelin.Inbox_Bean;
import com.ralsafen.app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row per conversation: the other party's photo and name, the latest message and its date,
 * the listing's address, the booking status and the unread count (hidden when none).
 */
public class Inbox_Adapter extends BaseAdapter {
    LayoutInflater mInflater;
    Context ctx;
    ArrayList<Inbox_Bean> arrayList;

    public Inbox_Adapter(Context context, ArrayList<Inbox_Bean> arraylist) {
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.inbox_row, parent, false);
        }
        // Beans are read straight from the caller's list by position, so the list must still hold
        // this position when getView runs.
        Inbox_Bean bean = arrayList.get(position);
        ((TextView) convertView.findViewById(R.id.inbox_row_name)).setText(bean.getSender_Name());
        ((TextView) convertView.findViewById(R.id.inbox_row_message)).setText(bean.getSender_Message());
        ((TextView) convertView.findViewById(R.id.inbox_row_date)).setText(bean.getSender_Date());
        ((TextView) convertView.findViewById(R.id.inbox_row_address)).setText(bean.getAddress_inbox());
        ((TextView) convertView.findViewById(R.id.inbox_row_status)).setText(bean.getTrip_status());
        TextView unread = (TextView) convertView.findViewById(R.id.inbox_row_unread);
        String count = bean.getUnread_count();
        // The text is set even when the badge is then hidden, so a recycled row never keeps an
        // earlier conversation's count.
        unread.setText(count);
        // Only the exact values null, "" and "0" hide the badge; for example "2" shows it while
        // "0" hides it.
        unread.setVisibility(count == null || count.equals("") || count.equals("0") ? View.GONE : View.VISIBLE);
        ImageView image = (ImageView) convertView.findViewById(R.id.inbox_row_image);
        // A photo loads only for a non-empty image name, appended directly to the users images
        // folder.
        if (bean.getSender_Image() != null && !bean.getSender_Image().equals("")) {
            Picasso.with(ctx).load("http://rentacar.example/images/users/" + bean.getSender_Image()).into(image);
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous sender's photo.
            image.setImageDrawable(null);
        }
        return convertView;
    }
}
