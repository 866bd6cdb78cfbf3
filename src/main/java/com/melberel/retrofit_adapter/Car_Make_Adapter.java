/*
 * Fills a list view with one centred text row per entry, taken either from a list of MakeId
 * objects or from a list of strings. The mode string given to the constructor picks which list
 * getCount, getItem and getView read: "make" or "model", compared ignoring case, and any other
 * value gives zero rows. Each constructor fills only one of the two lists, so the mode must name
 * the list that constructor filled.
 */
package com.melberel.retrofit_adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.tortalio.MakeId;

import java.util.ArrayList;
import java.util.List;

public class Car_Make_Adapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<String> array_car_make = new ArrayList<String>();
    List<MakeId> car_make;
    String data;
    ArrayList<String> car_models = new ArrayList<String>();

    public Car_Make_Adapter(Context context, ArrayList<String> car_models, String model) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.car_models = car_models;
        this.data = model;
    }

    public Car_Make_Adapter(String make, Context context, List<MakeId> car_makes) {
        this.data = make;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.car_make = car_makes;
    }

    @Override
    public int getCount() {
        if(data.equalsIgnoreCase("make"))
            return car_make.size();
        else if(data.equalsIgnoreCase("model"))
            return car_models.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // In any mode other than the two known ones this returns the boxed Integer 0 rather than a
        // list element; getCount reports zero rows in that case.
        if(data.equalsIgnoreCase("make"))
            return car_make.get(position);
        else if(data.equalsIgnoreCase("model"))
            return car_models.get(position);
        else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in; the holder kept as the view's
        // tag saves the TextView lookup, so a recycled row goes straight to setting its text.
        viewHolder1 holder = null;
        if(convertView==null)
        {
            holder=new viewHolder1();
            convertView=inflater.inflate(R.layout.price_layout,null);
            holder.txt_transmission=(TextView)convertView.findViewById(R.id.txt_car_type);
            convertView.setTag(holder);
        }
        else
        {
            holder=(viewHolder1)convertView.getTag();
        }
        // Make rows are labelled with MakeId.getType(), and model rows show the string itself.
        if(data.equalsIgnoreCase("make"))
        {
            holder.txt_transmission.setText(car_make.get(position).getType());
            holder.txt_transmission.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        else if(data.equalsIgnoreCase("model"))
        {
            holder.txt_transmission.setText(car_models.get(position).toString());
            holder.txt_transmission.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        return convertView;
    }

    /**
     * Holds the single label view found once per inflated row.
     */
    class viewHolder1
    {
        TextView txt_transmission;
    }
}
