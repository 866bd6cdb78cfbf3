/*
 * Binds each Your_Trip_Bean in the given list to a history row, reusing recycled rows, setting
 * five text views from the bean and loading the product photo from the mobile rental path with
 * Picasso.
 */
package com.melberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltelin.Your_Trip_Bean;
import com.ralsafen.app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Completed transactions: product photo and title, transaction id (booking_no), payment method
 * (payable_amount), date and "currency amount" (total_amount), the only fields those rows fill.
 */
public class history_adapter1 extends BaseAdapter {
    LayoutInflater mInflater;
    Context ctx;
    ArrayList<Your_Trip_Bean> arrayList;

    public history_adapter1(Context context, ArrayList<Your_Trip_Bean> arraylist2) {
        mInflater = LayoutInflater.from(context);
        ctx = context;
        // The list is stored, not copied, so count and rows follow whatever the caller's list
        // holds when the view asks again.
        arrayList = arraylist2;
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
            // Inflate only when the list hands no recycled row; every text view is then rewritten,
            // so a reused row keeps nothing from its previous transaction.
            convertView = mInflater.inflate(R.layout.history_row1, parent, false);
        }
        // Each bean is fetched by position, so getCount and this lookup must see the same list
        // size.
        Your_Trip_Bean bean = arrayList.get(position);
        ((TextView) convertView.findViewById(R.id.history_row1_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.history_row1_transaction)).setText(bean.getbooking_no());
        ((TextView) convertView.findViewById(R.id.history_row1_method)).setText(bean.getpayable_amount());
        ((TextView) convertView.findViewById(R.id.history_row1_date)).setText(bean.getdateAdded());
        ((TextView) convertView.findViewById(R.id.history_row1_amount)).setText(bean.gettotal_amount());
        // Loading into a recycled ImageView lets Picasso replace any request still pending for
        // that view, so an earlier row's photo does not land here later.
        Picasso.with(ctx).load("http://rentacar.example/server/php/rental/mobile/" + bean.getProduct_image())
                .into((ImageView) convertView.findViewById(R.id.history_row1_image));
        return convertView;
    }
}
