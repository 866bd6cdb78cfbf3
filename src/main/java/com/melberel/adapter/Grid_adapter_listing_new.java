/*
 * Shows amenities in a grid with a checkbox and an image for each Value. It checks the ones found
 * in a preset id array and the ones the user ticks. The preset array is held in a static field, so
 * the array given to the latest adapter is the one every instance matches against. Each bind
 * compares the preset entries with the row's id and reports the matched ids. Each checkbox tap
 * adds or removes the row id in a separate list. Both lists are sent to
 * Optional_Detail_Amenities_new.Property_amenities_id.tv_import.
 */
package com.melberel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.Optional_Detail_Amenities_new;
import com.ralsafen.app.R;
import com.beltelin.Amenities_Bean;
import com.squareup.picasso.Picasso;
import com.tortalio.Value;

import java.util.ArrayList;
import java.util.List;

public class Grid_adapter_listing_new extends BaseAdapter
{
	Context context;
	static String Str_Amt_Array[];
	LayoutInflater minflater;
	List<Value> listValues;
	ArrayList<Amenities_Bean> array_list = new ArrayList<Amenities_Bean>();
	/**
	 * Ids matched from the preset array, kept free of duplicates and sent with an empty second
	 * argument.
	 */
	ArrayList<String> arrayList_added_id = new ArrayList<String>();
	/**
	 * Ids the user has ticked in this adapter.
	 */
	ArrayList<String> array_amenities=new ArrayList<String>();

	public Grid_adapter_listing_new(Context context, List<Value> values, String[] str_Amt_Array)
	{
		this.context = context;
		minflater = LayoutInflater.from(context);
		listValues = values;
		Str_Amt_Array=str_Amt_Array;

		System.out.println("Str_Amt_Array=========================="+Str_Amt_Array);
		
		// Check_Same reads Str_Amt_Array.length, so a null array fails in the constructor.
		Check_Same();
	}

	private void Check_Same() 
	{
		for(int i=0;i<Str_Amt_Array.length;i++)
		{
			Log.e("Str_Amt_Array.length--->:",Str_Amt_Array[i]+"");
		}
	}

	@Override
	public int getCount() 
	{
		return listValues.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return listValues.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		final viewHolder2 holder;
		if(convertView==null)
		{
			holder=new viewHolder2();
			convertView=minflater.inflate(R.layout.single_layout_gridview_listing, null);
			holder.txt_name=(TextView)convertView.findViewById(R.id.item);
			holder.chk_amenities=(CheckBox) convertView.findViewById(R.id.checking);
			holder.image_for_boat=(ImageView)convertView.findViewById(R.id.image_for_boat);
			convertView.setTag(holder);
		}
		else
		{
			holder=(viewHolder2) convertView.getTag();
		}
		System.out.println("========================>"+listValues.get(position).getListvalues());
		holder.txt_name.setText(listValues.get(position).getListvalues());
		// The checkbox starts from the user's own ticks; the preset loop below can only set it to
		// checked.
		holder.chk_amenities.setChecked(array_amenities.contains(listValues.get(position).getId()));


		for(int i=0;i<Str_Amt_Array.length;i++)
		{
			// Whitespace and square brackets are removed, so an entry such as " [12" becomes "12".
			String ss=Str_Amt_Array[i].toString().replaceAll("\\s",
					"").replace("[", "").replace("]", "");
			
			System.out.println("----kkkkk---->"+ss);
			
			// The row id is used as the pattern for a whole-string match, so "12" matches the
			// cleaned "12" but not "123".
			if(ss.matches(listValues.get(position).getId()))
			{
				System.out.println("--------vvvvvvvvv---->"+listValues.get(position).getId()+"<--> "+ss);
				
				holder.chk_amenities.setChecked(true);
				System.out.println("-----Matching value------>"+Str_Amt_Array[i].toString());
				if(!arrayList_added_id.contains(listValues.get(position).getId()))
					arrayList_added_id.add(listValues.get(position).getId());
				// The full matched list is sent again on each match, with an empty second
				// argument.
				Optional_Detail_Amenities_new.Property_amenities_id.tv_import(arrayList_added_id,"");
				Log.e("arrayList_added_id-Equals----->", arrayList_added_id+"");
			}
		}	

		// The image address is a fixed folder plus the Value's image name. Picasso shows the
		// amen_car drawable until the image loads, then scales it to fit the view.
		String srr_image="http://rentacar.example/images/attribute/"+listValues.get(position).getImage();
		System.out.println("str_image=================="+srr_image);
		// load the amenity image
		com.squareup.picasso.Picasso.with(context).load(srr_image).fit().placeholder(R.drawable.amen_car).into(holder.image_for_boat);

		holder.chk_amenities.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				if(holder.chk_amenities.isChecked())
				{
					listValues.get(position).getId();
					array_amenities.add(listValues.get(position).getId());
					Optional_Detail_Amenities_new.Property_amenities_id.tv_import(array_amenities,"");
					System.out.println("-----array_amenities---------"+array_amenities.size());
					System.out.println("grid_adapter_for-listingP_=========================="+array_amenities.size());
				}

				else
				{

					// For a row checked only by the preset, its id is not in array_amenities, so
					// indexOf gives -1. The remove call then throws, and the empty catch lets the
					// deselected id still be sent as the second argument.
					int name = array_amenities.indexOf(listValues.get(position).getId());

					try
					{
						array_amenities.remove(name);
					}
					catch(Exception e)
					{

					}
					String str_unselect=listValues.get(position).getId();
					System.out.println("----Deselect Value-1----->"+str_unselect);
					Optional_Detail_Amenities_new.Property_amenities_id.tv_import(array_amenities,str_unselect);
					System.out.println("grid_adapter_for_listinf------------------------------"+array_amenities.size());
				}
			}
		});
		return convertView;
	}
	/**
	 * Caches each cell's name, checkbox and image views in the cell's tag for reuse.
	 */
	class viewHolder2
	{
		TextView txt_name;
		CheckBox chk_amenities;
		ImageView image_for_boat;
	}
}
