/*
 * Lists airport locations with their price in the user's currency. Each row shows the address,
 * plus either "<currency> <price>" or "Free" when the price string is empty or zero-like.
 */
package com.melberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.beltelin.Airport;

import java.util.ArrayList;

public class Details_Airport_Adapter extends BaseAdapter {

	LayoutInflater inflater;
	Context context;
	ArrayList<Airport> array_airport_location = new ArrayList<Airport>();
	/**
	 * Prefixed to each non-free price, separated by a space.
	 */
	String str_user_currecncy = "";

	public Details_Airport_Adapter(Context ctx,
			ArrayList<Airport> array,String str_currecncy) {
		context = ctx;
		array_airport_location = array;
		inflater = LayoutInflater.from(ctx);
		str_user_currecncy = str_currecncy;
	}

	@Override
	public int getCount() {
		return array_airport_location.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final viewHolder holder;
		if (convertView == null) {
			holder = new viewHolder();

			convertView = inflater.inflate(R.layout.airport_detail_adapter,
					null);
			holder.txt_address = (TextView) convertView
					.findViewById(R.id.txt_v_address);
			holder.txt_price = (TextView) convertView
					.findViewById(R.id.txt_prics);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}

		holder.txt_address.setText(array_airport_location.get(position)
				.getAddress());
		// Only the exact strings "null", "0.00", "0" and "", and null, count as free. For example,
		// currency "USD" with price "12.50" shows "USD 12.50", while price "0.0" shows "USD 0.0".
		if (array_airport_location.get(position).getPrice() != null
				&& !array_airport_location.get(position).getPrice()
						.equals("null")
				&& !array_airport_location.get(position).getPrice()
						.equals("0.00")
				&& !array_airport_location.get(position).getPrice()
						.equals("0")
				&& !array_airport_location.get(position).getPrice()
						.equalsIgnoreCase(null)
				&& !array_airport_location.get(position).getPrice().equals("")) {
			holder.txt_price.setText(str_user_currecncy + " "
					+ array_airport_location.get(position).getPrice());
		} else {
			// Covers both a missing price and a zero price.
			holder.txt_price.setText("Free");
		}

		System.out.println("------Dana----->"
				+ array_airport_location.get(position).getPrice());

		return convertView;
	}

	class viewHolder {
		TextView txt_address, txt_price;

	}

}
