/*
 * Lists CarType entries as rows with a remote image, a label and a checkbox, and keeps the labels
 * of ticked rows in array_car_type. That list belongs to one adapter instance. Each tick or untick
 * edits it and then hands the whole list to New_More_Filter.CAR_TYPE_IMPORT.car_type. getView
 * rebuilds every row's checked state from the list, so a recycled row shows the state of its
 * current position rather than the one it held before.
 */
package com.melberel.retrofit_adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsafen.app.New_More_Filter;
import com.ralsafen.app.R;
import com.melberel.imageloader.ExpandableHeightGridView;
import com.squareup.picasso.Picasso;
import com.tortalio.CarType;

import java.util.ArrayList;
import java.util.List;

public class Dynamic_Ppoperty_Type_Array_Adapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<CarType> car_types;
    ArrayList<String> array_car_type = new ArrayList<String>();
    String str_title;
    public Dynamic_Ppoperty_Type_Array_Adapter(Context context, List<CarType> car_type, String st_title) {
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        car_types=car_type;
        str_title=st_title;

    }

    @Override
    public int getCount() {

        return car_types.size();
    }

    @Override
    public Object getItem(int position) {
        return car_types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Declared final so the click listener created below can read the same holder.
        final viewHolder1 holder;
        if(convertView==null)
        {
            holder=new viewHolder1();
            convertView=inflater.inflate(R.layout.property_type_adapter_layout,null);
            holder.txt_boat_name = (TextView) convertView.findViewById(R.id.txt_property_type);
            holder.List_val=(ListView) convertView.findViewById(R.id.list_valuess);
            holder.car=(ImageView) convertView.findViewById(R.id.car);
            holder.txt_car_type=(TextView) convertView.findViewById(R.id.txt_car_type);
            holder.grid_car_type=(ExpandableHeightGridView) convertView.findViewById(R.id.grid_car_type);
            holder.chk_box=(CheckBox) convertView.findViewById(R.id.car_transmission_check);
            convertView.setTag(holder);
        }
        else
        {
            holder=(viewHolder1)convertView.getTag();
        }
        // The image URL is the fixed base path followed by getImage(); Picasso fits the picture to
        // the ImageView and shows the amen_car drawable until it loads.
        String srr_image="http://rentacar.example/images/attribute/"+ car_types.get(position).getImage();
        Picasso.with(context).load(srr_image).fit().placeholder(R.drawable.amen_car).into(holder.car);

        holder.txt_car_type.setText(car_types.get(position).getListValue());
        // Checked state is keyed by the row's label text, so two entries with the same label show
        // the same tick.
        holder.chk_box.setChecked(array_car_type.contains(car_types.get(position).getListValue()));

        // A fresh listener replaces the old one on every bind, so the captured position always
        // matches the item the row now shows.
        holder.chk_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.chk_box.isChecked())
                {
                    array_car_type.add(car_types.get(position).getListValue());
                    New_More_Filter.CAR_TYPE_IMPORT.car_type(array_car_type);
                }
                else
                {
                    holder.chk_box.setChecked(false);
                    // indexOf gives the first match or -1 when the label is not listed; the guard
                    // below skips removal in that case and the list is still sent.
                    int int_name=array_car_type.indexOf(car_types.get(position).getListValue());
                    Log.e("int_name------>",""+int_name);
                    if(int_name>=0)
                        array_car_type.remove(int_name);
                    // The list is sent in both branches, so the receiver always gets the selection
                    // as it stands after this click.
                    New_More_Filter.CAR_TYPE_IMPORT.car_type(array_car_type);
                }
            }
        });

        return convertView;
    }

    class viewHolder1 {
        TextView txt_boat_name,txt_car_type;
        ListView List_val;
        ExpandableHeightGridView grid_car_type;
        ImageView car;
        CheckBox chk_box;
    }

}
