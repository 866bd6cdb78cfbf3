/*
 * Shows a list of name and value pairs from Detail_dynamic_bean objects, one two-field row from
 * listing_1 per bean. Recycled rows reuse the TextViews cached in a ViewHolder1 tag.
 */
package com.melberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.beltelin.Detail_dynamic_bean;

import java.util.ArrayList;

public class Listing_adapter_dyc extends BaseAdapter {

	ArrayList<Detail_dynamic_bean> arrayList;
	Context ctx;
	LayoutInflater mInflater;
	/**
	 * A single holder field is reassigned on each getView call; it holds only the row that is
	 * being bound.
	 */
	ViewHolder1 holder;

	public Listing_adapter_dyc(Context context,
			ArrayList<Detail_dynamic_bean> arraylist_dyc) {
		this.mInflater = LayoutInflater.from(context);
		this.ctx = context;
		this.arrayList = arraylist_dyc;
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean; callers must index arrayList themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.listing_1, null);

			holder.Tv_Title = (TextView) convertView.findViewById(R.id.name_1);
			holder.Tv_text_value = (TextView) convertView
					.findViewById(R.id.value_1);

			holder.Tv_Title.setTag(position);
			holder.Tv_text_value.setTag(position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}

		// A null name or value throws out of getView, since nothing here catches it.
		holder.Tv_Title.setText(arrayList.get(position).getName().toString());
		holder.Tv_text_value.setText(arrayList.get(position).getValue()
				.toString());

		return convertView;
	}

	class ViewHolder1 {
		TextView Tv_Title;
		TextView Tv_text_value;
	}
}
