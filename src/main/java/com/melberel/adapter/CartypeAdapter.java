/*
 * Lists car types, each row showing its name and an icon that ImageLoader fetches from the
 * attribute image path plus the bean's image name. Rows reuse their views through the viewHolder
 * tag, so the text and icon are set again on every call.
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
import com.melberel.loader.ImageLoader;
import com.beltelin.Car_type_bean;

import java.util.ArrayList;

public class CartypeAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    public ImageLoader imageLoader;

    /**
     * Replaced by the constructor with the caller's list, so the adapter shows that list and not a
     * copy.
     */
    ArrayList<Car_type_bean> arr_car_type=new ArrayList<>();
    public CartypeAdapter(Context ctx, ArrayList<Car_type_bean> array)
    {
        context= ctx;
        arr_car_type=array;
        inflater= LayoutInflater.from(ctx);
        // One loader for the adapter, created with the same context.
        imageLoader=new ImageLoader(context);
    }

    @Override
    public int getCount() {
        return arr_car_type.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // The path is built on every bind. For an image name car.png it is the attribute path
        // followed by car.png.
        String img = arr_car_type.get(position).getImage();
        String str_image = "http://media.example/images/attribute/"+img;
        if (convertView==null)
        {
            holder= new viewHolder();
            convertView=inflater.inflate(R.layout.list_item,null);
            holder.txt_boat_name=(TextView)convertView.findViewById(R.id.lblListItem);
            holder.img_minus = (ImageView) convertView.findViewById(R.id.imgg);
            convertView.setTag(holder);
        }
        else
        {
            holder=(viewHolder)convertView.getTag();
        }
        holder.txt_boat_name.setText(arr_car_type.get(position).getCar_type());
        // An empty image name skips loading and clears the icon a reused row showed before.
        if(!img.equals(""))
        {
            imageLoader.DisplayImage(str_image, holder.img_minus);
        }
        else
        {
            holder.img_minus.setImageDrawable(null);
        }
        System.out.println("---------------------------image----------------------" + imageLoader);
        return convertView;
    }
    class viewHolder
    {
        ImageView img_minus;
        TextView txt_boat_name;
    }
}
