/*
 * Shows amenity groups, one row per ListValue: a group name label above an
 * ExpandableHeightGridView. Each bind fills the grid with a Grid_adapter_listing_new built from
 * that group's values and the shared amount array. Groups with no values hide the label and clear
 * the grid. The constructor walks every group and value only to log them.
 */
package com.melberel.adapter;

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
import com.tortalio.Value;

import java.util.ArrayList;
import java.util.List;

public class Listing_amenties_adapter_new extends BaseAdapter{

	Context context;
	LayoutInflater inflater;
	
	List<ListValue> listValues;
	public String amen_name;
	 ArrayList<Amenities_bean> amen_bean_1=new ArrayList<Amenities_bean>();
	 List<Value> values;
	 /**
	  * Static, so it is shared by all instances: each new adapter replaces it, and grids in any
	  * instance are then built with the array from the adapter made most recently.
	  */
	 static String [] Str_Amt_Array;
	 public Listing_amenties_adapter_new(Context ctx,String name,  List<ListValue> listValuess,
				String[] Str_Amt_Array1) {
		context=ctx;

		inflater=LayoutInflater.from(ctx);
		listValues=listValuess;
		amen_name=name;
		Str_Amt_Array=Str_Amt_Array1;
		System.out.println("--------size of amenities array------->"+listValues.size());
		   
		
		// An empty group list is fine here, but a group whose getValues returns null throws from
		// the constructor.
		for (int k = 0; k < listValues.size(); k++) {
			 System.out.println("---Name--->"
						+ listValues.get(k).getName());
			 values=listValues.get(k).getValues();
			 for (int j = 0; j < values.size(); j++) {
				
				 System.out.println("--amenities-->"+values.get(j).getListvalues());
				
			}
		}
	}

	
	@Override
	public int getCount() {
		System.out.println("------A------>" + listValues.size());
		return listValues.size();
	}

	@Override
	public long getItemId(int position) {
		System.out.println("------B------>" + position);
		return position;
	}
	@Override
	public int getViewTypeCount() {
		 System.out.println("------C------>" + listValues.size());
		// getItemViewType is not overridden, so BaseAdapter gives every row type 0 and rows
		// recycle across positions despite this count.
		return Math.max(1, listValues.size());
	}


	@Override
	public Object getItem(int position) {
		System.out.println("------D------>"+position);
		// Returns the position, not the ListValue.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHold holder;
		
		if (convertView == null) {
			holder = new viewHold();
			convertView=inflater.inflate(R.layout.new_single_item, null);
			
			holder.txt_boat_name = (TextView) convertView.findViewById(R.id.txt_amie);
			holder.grid_box = (ExpandableHeightGridView) convertView.findViewById(R.id.grid);
			
			holder.txt_boat_name.setTag(position);
			convertView.setTag(holder);
		} else {
			holder = (viewHold) convertView.getTag();
		}
		String ss=listValues.get(position).getName();
		System.out.println("----Amenities Name------>"+ss);	
		System.out.println("----Amenities Name----234----Amenities Name----234-->"+listValues.get(position).getName());
		// Only groups with at least one value show their name; the label is hidden, not removed,
		// so the grid below stays in place.
		if(listValues.get(position).getValues().size()>0)
		{ 
		System.out.println("----Amenities Name----234----Amenities Name----234-->"+listValues.get(position).getName());
		System.out.println("----Amenities Name----234----Amenities Name----234-->"+listValues.get(position).getValues().size());
			holder.txt_boat_name.setText(listValues.get(position).getName());
			holder.txt_boat_name.setVisibility(View.VISIBLE);	
			
		 }	
		else
		 {
				holder.txt_boat_name.setVisibility(View.GONE);
		 }
		System.out.println("====response======="+listValues.get(position).getValues().size());
		
		// A new grid adapter is built on each bind. An empty group clears its grid's adapter,
		// so a recycled row never shows another group's
		// values.
		if(listValues.get(position).getValues().size()>0)
		{
		// Each group's values and the shared static amount array go to the grid adapter; a group
		// with two values gives a grid of two items.
		Grid_adapter_listing_new new_list_item = new Grid_adapter_listing_new(context, listValues.get(position).getValues() , Str_Amt_Array);
		holder.grid_box.setAdapter(new_list_item);
		holder.grid_box.setExpanded(true);		
		}
		else
		{
		holder.grid_box.setAdapter(null);
		}
		
		return convertView;
	}
	
	class viewHold {
		ExpandableHeightGridView grid_box;
		TextView txt_boat_name;
	}
	
	
	

}
