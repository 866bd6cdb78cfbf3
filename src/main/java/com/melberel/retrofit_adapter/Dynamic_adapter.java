/*
 * Shows one section per ListValue: a title and a grid of that entry's values, each grid driven by
 * its own Grid_adapter. A section whose value list is empty hides its title and clears its grid.
 * The first constructor takes the ListValue list directly. The second stores an Amenities_bean
 * list and a name but starts with an empty listValues, so it yields zero rows.
 */
package com.melberel.retrofit_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.melberel.imageloader.ExpandableHeightGridView;
import com.tortalio.Amenities_bean;
import com.tortalio.ListValue;
import com.tortalio.PropertyTypesArr;

import java.util.ArrayList;
import java.util.List;

public class Dynamic_adapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<ListValue> listValues;
    ArrayList<Amenities_bean> amen_bean = new ArrayList<Amenities_bean>();
    ArrayList<Amenities_bean> amen_bean_1 = new ArrayList<Amenities_bean>();
    PropertyTypesArr propert_type_array;
    public String amen_name;
    Boolean amen = true;

    public Dynamic_adapter(Context context, String name, List<ListValue> listValues) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.amen_name = name;
        this.listValues = listValues;
        // Printing the size reads listValues at once, so a null list fails here in the constructor
        // rather than at the first draw.
        System.out.println("====response===1===="+listValues.size());

    }

    /**
     * Only the other constructor fills listValues; this one leaves it empty. getCount, getItem and
     * getView all read it.
     */
    public Dynamic_adapter(Context context, ArrayList<Amenities_bean> arry_list, String ss) {
        this.inflater = LayoutInflater.from(context);
        this.amen_bean_1 = arry_list;
        this.listValues = new ArrayList<ListValue>();
        this.context = context;
        this.amen_name = ss;

    }
    @Override
    public int getCount() {
        return listValues.size();
    }

    @Override
    public Object getItem(int position) {
        return listValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder1 holder = null;
        if (convertView == null) {
            holder = new viewHolder1();
            convertView = inflater.inflate(R.layout.new_single_item, null);
            holder.txt_boat_name = (TextView) convertView.findViewById(R.id.txt_amie);
            holder.grid_box = (ExpandableHeightGridView) convertView.findViewById(R.id.grid);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder1) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled row may still carry the other
        // state; GONE also removes the title's space. For example, an entry with three values
        // shows its name, and one with none shows no title.
        if(listValues.get(position).getValues().size()>0)
        {
            holder.txt_boat_name.setText(listValues.get(position).getName());
            holder.txt_boat_name.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.txt_boat_name.setVisibility(View.GONE);
        }

        System.out.println("====response======="+ listValues.get(position).getValues().size());


        if(listValues.get(position).getValues().size()>0){
            // A new Grid_adapter is built on each bind, and its list of ticked ids starts empty,
            // so ticks made in this grid are not restored when the row is bound again.
            Grid_adapter new_list_item = new Grid_adapter( context, listValues.get(position).getValues());
            holder.grid_box.setAdapter(new_list_item);
            holder.grid_box.setExpanded(true);

        }
        else
        {
            // Clearing the adapter drops grid items left over from the row's previous position.
            holder.grid_box.setAdapter(null);
        }
        return convertView;

        }

    class viewHolder1
    {
        TextView txt_boat_name;
        ExpandableHeightGridView grid_box;
    }

}
