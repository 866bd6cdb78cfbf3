/*
 * Adapter for a list of Airport entries, where each row shows the entry's address on a radio
 * button and its price or "Free". One row at a time is checked, tracked by selectedPosition, which
 * starts at the index passed to the constructor. Tapping a radio button records that row, passes
 * its price and address to the RadioButtonInterface callback and calls notifyDataSetChanged. The
 * list then redraws so only the new row is checked. Rows are recycled through the viewHolder kept
 * in each view's tag.
 */
package com.ralsafen.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beltelin.Airport;

import java.util.ArrayList;

public class Details_Airport_Booking extends BaseAdapter {
    ArrayList<Airport> array_airport_location = new ArrayList<>();
    LayoutInflater inflater;
    Context context;
    String str_user_currecncy = "";
    /**
     * The index of the checked row. -1 matches no position, so no row starts checked.
     */
    int selectedPosition = -1;
    RadioButtonInterface clickInterface;
    boolean radio_button;
    public Details_Airport_Booking(Context context, ArrayList<Airport> array_airport_location, String str_user_currecncy,int selectedPosition, RadioButtonInterface clickInterface) {
        this.context = context;
        this.array_airport_location = array_airport_location;
        this.inflater = LayoutInflater.from(context);
        this.str_user_currecncy = str_user_currecncy;
        this.selectedPosition=selectedPosition;
        this.clickInterface = clickInterface;

    }

    @Override
    public int getCount() {
        return array_airport_location.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the Airport. Callers needing the entry must index
        // array_airport_location themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final viewHolder holder;
        // A row view is inflated only when there is none to recycle. Its child views are then
        // cached in the tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new viewHolder();
            convertView = inflater.inflate(R.layout.airport_address_booking, null);
            holder.txt_price = (TextView) convertView.findViewById(R.id.txt_prics);
            holder.airport_radio = (RadioButton) convertView.findViewById(R.id.radio_airport);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // Null, empty, "0", "0.00" and the text "null" all show "Free". Any other value is
        // prefixed with the currency, so "12.50" with "$" shows "$12.50".
        if (array_airport_location.get(position).getPrice() != null && array_airport_location.get(position).getPrice().length() > 0) {
            if (array_airport_location.get(position).getPrice() != null &&
                    !array_airport_location.get(position).getPrice().equals("0.00") &&
                    !array_airport_location.get(position).getPrice().equals("null") &&
                    !array_airport_location.get(position).getPrice().equals(null) &&
                    !array_airport_location.get(position).getPrice().equals("0")) {
                holder.txt_price.setText(str_user_currecncy + array_airport_location.get(position).getPrice());

            } else {
                holder.txt_price.setText("Free");
            }
        } else {
            holder.txt_price.setText("Free");
        }
        holder.airport_radio.setText(array_airport_location.get(position).getAddress());

        // Recycled rows can keep an old checked state, so every bind resets it from
        // selectedPosition.
        holder.airport_radio.setChecked(position == selectedPosition);
        // The tag carries this row's index so the click handler can read which position was
        // tapped.
        holder.airport_radio.setTag(position);

        holder.airport_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw price is forwarded even when the row shows "Free", so the callback may
                // receive null, empty or "0.00". notifyDataSetChanged then rebinds all rows, which
                // unchecks the previous choice.
                selectedPosition = (Integer)view.getTag();
                String location = holder.airport_radio.getText().toString();
                String price = array_airport_location.get(position).getPrice();
                System.out.println("=====location==================>"+location);
                clickInterface.getLocationValues(price, location);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Holds the views found when a row is inflated. getView assigns and uses only txt_price and
     * airport_radio.
     */
    class viewHolder {
        TextView txt_address;
        TextView txt_price;
        RadioButton airport_radio;
        RadioGroup rgroup;
    }

}
