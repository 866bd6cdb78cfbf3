/*
 * Read-only amenity list in which each row shows a name and an image loaded through ImageLoader.
 * When the image name is empty, a bundled no-image drawable is shown instead. Every time a row is
 * bound it slides up into place with a short animation. Each position is its own view type, so a
 * row view is reused only for its own position.
 */
package com.melberel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.melberel.loader.ImageLoader;
import com.beltelin.Amenities_Bean;

import java.util.ArrayList;

public class Amenities_Adapter_View extends BaseAdapter
{
    LayoutInflater mInflater;
    Context ctx;
    ArrayList<Amenities_Bean> arrayList;
    Bitmap bitmap;
    Animation animationY;
    public ImageLoader imageLoader;

    public Amenities_Adapter_View(Context context, ArrayList<Amenities_Bean> arraylist)
    {
        mInflater = LayoutInflater.from(context);
        ctx = context;
        arrayList=arraylist;
        // One loader for the whole adapter, built from the same context and used for every row.
        imageLoader=new ImageLoader(ctx);

    }

    @Override
    public int getCount()
    {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Each position is its own view type, so a view is reused only for its own position. An empty
     * list still reports one view type, since ListView does not accept a count of 0.
     */
    @Override
    public int getViewTypeCount()
    {
        return Math.max(1, arrayList.size());
    }
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }
    @Override
    public Object getItem(int position)
    {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        ViewHolder1 holder;

        if (convertView == null)
        {
            holder = new ViewHolder1();
            convertView = mInflater.inflate(R.layout.aminities_adpater_view, null);
            holder.Tv_name=(TextView)convertView.findViewById(R.id.textView1_aminities_adpater);
            holder.Iv__image=(ImageView)convertView.findViewById(R.id.imageView1__aminities_adpater);
            holder.Tv_name.setTag(position);
            convertView.setTag(holder);
        }
        else
        {

            holder = (ViewHolder1) convertView.getTag();

        }
        holder.Tv_name.setText(arrayList.get(position).getName());
        Log.e("Discover-----image---path", "http://media.example/images/attribute/"+ arrayList.get(position).getImage().toString());
        ImageView image = holder.Iv__image;
        // Only a non-empty name is fetched. An empty name sets the fallback drawable as the
        // background instead of loading anything.
        if(arrayList.get(position).getImage().toString().equals(""))
        {
            System.out.println("name "+arrayList.get(position).getName());
            holder.Iv__image.setBackgroundResource(R.drawable.no_image_available);
        }
        else
        {

            imageLoader.DisplayImage("http://media.example/images/attribute/" + arrayList.get(position).getImage().toString(), image);

        }
        // Starts the row a sixth of the list's height below its slot and moves it up over 800 ms.
        // For a 600-pixel list the offset is 100 pixels. Integer division drops any remainder, so
        // a 605-pixel list also gives 100.
        animationY = new TranslateAnimation(0.0f, 0.0f, parent.getHeight() / 6, 0.0f);
        animationY.setDuration(800);
        convertView.startAnimation(animationY);
        // Clearing the field does not stop the animation, because the view keeps its own reference
        // once startAnimation has been called.
        animationY = null;
        return convertView;
    }

    class ViewHolder1
    {
        TextView Tv_name;
        ImageView Iv__image;
    }
}
