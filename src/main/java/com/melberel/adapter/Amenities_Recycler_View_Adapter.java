/*
 * RecyclerView adapter that shows one horizontal item per amenity, with its name and a
 * Picasso-loaded image. Each ViewHolder looks up its two child views once. onBindViewHolder then
 * fills them from the bean at the bound position.
 */
package com.melberel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.beltelin.Amenities_Bean_new;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Amenities_Recycler_View_Adapter extends RecyclerView.Adapter<Amenities_Recycler_View_Adapter.ViewHolder> {
    private ArrayList<Amenities_Bean_new> ArrayLists;
    private int itemLayout;
    LayoutInflater mInflater;
    public Context context;
    /**
     * Stored from the constructor's third argument. onBindViewHolder declares a local variable of
     * the same name that hides it.
     */
    int item=0;


    public Amenities_Recycler_View_Adapter(Context ctx, ArrayList<Amenities_Bean_new> items, int itemss) {
        this.ArrayLists = items;
        this.itemLayout = itemLayout;
        this.context = ctx;
        this.item = itemss;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the parent's layout params apply
        // while RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.amenities_horizontal_view, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // This local bean shadows the int field, so the tag set at the end of this method is the
        // bean for this position.
        Amenities_Bean_new item = ArrayLists.get(position);
        System.out.println("--getName-->"+ArrayLists.get(position).getName());
        if(ArrayLists.get(position).getName()!=null)
        {
            System.out.println("--getName-->"+ArrayLists.get(position).getName());
            holder.txt_amen_name.setText(ArrayLists.get(position).getName().toString());
        }


        // Picasso loads only for a non-empty image name. The placeholder shows while loading. With
        // no name, any pending load is cancelled and the image is cleared.
        if (ArrayLists.get(position).getImage()!= null && !ArrayLists.get(position).getImage().equals("")) {
            Picasso.with(context)
                    .load("http://media.example/images/attribute/"+ ArrayLists.get(position).getImage())
                    .placeholder(context.getResources().getDrawable(R.drawable.amen_car))
                     .into(holder.img_amenity);
        } else {
            Picasso.with(context).cancelRequest(holder.img_amenity);
            holder.img_amenity.setImageDrawable(null);
        }
        System.out.println("--------recycles amenities------>http://media.example/images/attribute/" + ArrayLists.get(position).getImage());

        // Tags the item view with this position's bean, so code holding the view can read back the
        // bound item.
        holder.itemView.setTag(item);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_amenity;
        public TextView txt_amen_name;


        /**
         * Finds both child views once per holder, so binding needs no lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            img_amenity = (ImageView) itemView.findViewById(R.id.recycle_aemenity_img);
            txt_amen_name = (TextView)itemView.findViewById(R.id.txtt_amen_name);


        }
    }
    @Override
    public int getItemCount() {
        return ArrayLists.size();
    }

}
