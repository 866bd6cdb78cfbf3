/*
 * Lists car makes, one list_group row per Car_make_bean, showing its make type. The imgg1 image is
 * made visible when each row view is first inflated.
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
import com.beltelin.Car_make_bean;

import java.util.ArrayList;

public class CarmakeAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    ArrayList<Car_make_bean> array_car_make=new ArrayList<>();
    public CarmakeAdapter(Context ctx, ArrayList<Car_make_bean> array)
    {
        context= ctx;
        // Replaces the empty list created at the field, so the adapter shares the caller's list
        // rather than holding a copy.
        array_car_make=array;
        inflater= LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return array_car_make.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A recycled view keeps its holder in its tag, so only the text is set again on each bind.
     * imgg1 stays visible from inflation.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;

        if (convertView==null)
        {
            holder= new viewHolder();
            convertView=inflater.inflate(R.layout.list_group,null);
            holder.txt_boat_name=(TextView)convertView.findViewById(R.id.lblListHeader);
            holder.imgg1=(ImageView)convertView.findViewById(R.id.imgg1);
            holder.imgg1.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        }
        else
        {
            holder=(viewHolder)convertView.getTag();
        }
        holder.txt_boat_name.setText(array_car_make.get(position).getCar_make_type());

        return convertView;
    }
    class viewHolder
    {

        TextView txt_boat_name;
        ImageView imgg1;

    }
}
