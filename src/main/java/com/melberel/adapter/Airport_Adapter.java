/*
 * Shows a list of Airport entries, one row per entry, each with an address, either a priced amount
 * or a payment label, and a minus button. The adapter reads and changes the list it was given. It
 * hands that same list object back through AirportAdapterInterface.notifyAirport_Address while
 * binding rows and after a row is removed.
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
import com.melberel.iconstant.AirportAdapterInterface;
import com.beltelin.Airport;

import java.util.ArrayList;

public class Airport_Adapter extends BaseAdapter
{
    LayoutInflater mInflater;
    Context ctx;
    ArrayList<Airport> arrayList;
    AirportAdapterInterface adapterInterface;
    /**
     * Put in front of each price, so symbol "$" with price "25" shows "$25".
     */
    String symbol;
    public Airport_Adapter(Context context, ArrayList<Airport> arraylist,  AirportAdapterInterface adapterInterface,String symbol)
    {
        mInflater = LayoutInflater.from(context);
        ctx = context;
        arrayList=arraylist;
        this.adapterInterface = adapterInterface;
        this.symbol=symbol;


    }



    @Override
    public int getCount()
    {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }



    /**
     * Rows are recycled through the ViewHolder1 tag, so every field is set again on each bind. A
     * row with a non-empty address calls notifyAirport_Address twice per bind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder1 holder1;
        if (convertView == null)
        {
            holder1 = new ViewHolder1();
            convertView = mInflater.inflate(R.layout.airport, null);
            holder1.img_minus=(ImageView)convertView.findViewById(R.id.img_minu);
            holder1.edit_address=(TextView)convertView.findViewById(R.id.addres);
            holder1.edit_price=(TextView)convertView.findViewById(R.id.edittext_price24);
            holder1.txt_pay_option=(TextView)convertView.findViewById(R.id.txt_pay1);
            convertView.setTag(holder1);
        }
        else
        {

            holder1 = (ViewHolder1) convertView.getTag();

        }

        // An empty address clears the address TextView.
        if(!arrayList.get(position).getAddress().toString().equals(""))
        {
            holder1.edit_address.setText(arrayList.get(position).getAddress().toString());
            adapterInterface.notifyAirport_Address(arrayList);
        }
        else
        {
            holder1.edit_address.setText("");
        }

        // Any pay option other than "Free", in any letter case, shows the price and hides the
        // label. "free" or "FREE" take the other branch and show only the label.
        if(!arrayList.get(position).getPay_option().toString().equalsIgnoreCase("Free"))
        {
            holder1.edit_price.setVisibility(View.VISIBLE);
            holder1.txt_pay_option.setVisibility(View.GONE);
            holder1.edit_price.setText(symbol+arrayList.get(position).getPrice().toString());
            holder1.txt_pay_option.setText(arrayList.get(position).getPay_option().toString());
            adapterInterface.notifyAirport_Address(arrayList);
        }
        else
        {
            holder1.txt_pay_option.setVisibility(View.VISIBLE);
            holder1.edit_price.setVisibility(View.GONE);
            holder1.txt_pay_option.setText(arrayList.get(position).getPay_option().toString());
            adapterInterface.notifyAirport_Address(arrayList);
        }
        // The listener keeps the position from this bind and removes that index from the shared
        // list. The adapter makes no refresh call of its own here.
        holder1.img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.remove(position);
                adapterInterface.notifyAirport_Address(arrayList);

            }
        });



        return convertView;
    }

    class ViewHolder1
    {
        ImageView img_minus;
        TextView edit_address,edit_price,txt_pay_option;
    }
}
