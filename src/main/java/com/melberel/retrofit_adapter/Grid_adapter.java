/*
 * Renders a grid of Value items, each cell with a remote image, a label and a checkbox, and keeps
 * the ids of ticked cells in array_amenities. Each tick or untick edits that list and then hands
 * the whole list to New_More_Filter.AMENITIES_IMPORT.amenities. getView restores each cell's tick
 * from the list when it binds. The list belongs to one adapter instance, so a newly built
 * Grid_adapter starts with nothing ticked.
 */
package com.melberel.retrofit_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.New_More_Filter;
import com.ralsafen.app.R;
import com.squareup.picasso.Picasso;
import com.tortalio.Amenities_bean;
import com.tortalio.Value;

import java.util.ArrayList;
import java.util.List;

public class Grid_adapter extends BaseAdapter {
    Context context;
    LayoutInflater minflater;
    List<Value> listValues;
    ArrayList<Amenities_bean> array_list = new ArrayList<Amenities_bean>();
    ArrayList<String> array_amenities = new ArrayList<String>();

    public Grid_adapter(Context context, List<Value> listValues) {
        this.context = context;
        this.minflater = LayoutInflater.from(context);
        this.listValues = listValues;
    }
    @Override
    public int getCount() {
        return listValues.size();
    }

    @Override
    public Object getItem(int i) {
        return listValues.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        viewHolder1 holder = null;
        if(view==null)
        {
            holder=new viewHolder1();
            view=minflater.inflate(R.layout.single_item_grid,null);
            holder.txt_name=(TextView)view.findViewById(R.id.item);
            holder.car=(ImageView)view.findViewById(R.id.image_for_boat);
            holder.chk_amenities=(CheckBox)view.findViewById(R.id.checking);
            view.setTag(holder);
        }
        else
        {
            holder=(viewHolder1)view.getTag();
        }
        // The URL is the fixed base path followed by getImage(); Picasso fits the picture into the
        // cell and shows amen_car until it loads.
        String srr_image="http://rentacar.example/images/attribute/"+ listValues.get(position).getImage();
        if (srr_image != null){
            Picasso.with(context).load(srr_image).fit().placeholder(R.drawable.amen_car).into(holder.car);
        }
        else
        {
            Picasso.with(context).load(R.drawable.amen_car).into(holder.car);
        }



            System.out.println("========================>"+ listValues.get(position).getListvalues());
            holder.txt_name.setText(listValues.get(position).getListvalues());
            // Checked state is keyed by the item's id rather than its label, so cells with equal
            // labels but different ids keep separate ticks.
            holder.chk_amenities.setChecked(array_amenities.contains(listValues.get(position).getId()));



        // Copied into a final local so the anonymous listener can capture it.
        final viewHolder1 finalHolder = holder;
        // The listener is replaced on every bind, so the captured position always refers to the
        // item the cell now shows.
        holder.chk_amenities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( finalHolder.chk_amenities.isChecked()){
                    array_amenities.add(listValues.get(position).getId());
                    New_More_Filter.AMENITIES_IMPORT.amenities(array_amenities);
                }
                else
                {
                    // indexOf gives -1 when the id was never added, and the guard then skips the
                    // removal.
                    int name=array_amenities.indexOf(listValues.get(position).getId());
                    if (name >= 0) {
                        array_amenities.remove(name);
                    }
                    // The list is sent on both tick and untick, so the receiver always holds the
                    // current set of ids.
                    New_More_Filter.AMENITIES_IMPORT.amenities(array_amenities);
                }
            }
        });

return view;
    }

    /**
     * Caches the three views found once per inflated cell.
     */
    class viewHolder1
    {
        TextView txt_name;
        ImageView car;
        CheckBox chk_amenities;
    }
}
