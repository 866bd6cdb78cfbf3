/*
 * Mileage picker built on an ExpandableListView: each group header and each child label shows a
 * value followed by the unit str_milage. Every group shares one child list. Tapping a child stores
 * its bare value in str_car_mieague and collapses the group, and getGroupView then shows "value
 * unit" on the header and passes the bare value to Listing_Your_Car.check_miles. An empty child
 * list leads to a Snackbar instead of a selection.
 */
package com.melberel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.Listing_Your_Car;
import com.ralsafen.app.R;
import com.nispok.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class Expandable_Car_mileage extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> _listDataHeader;
	private ArrayList<String> _listDataChild;
	ExpandableListView Exp_mileage;

	/**
	 * Overwritten on each header bind, so the expand and collapse listeners toggle the images of
	 * the header bound most recently.
	 */
	ImageView imgg12, imgg111;
	
	String session_car_model;

	private static SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Bare child text of the last pick, without the unit; empty until one is made.
	 */
	String str_car_mieague = "";
	String str_milage;

	public Expandable_Car_mileage(Context context, List<String> listDataHeader,
			ArrayList<String> listChildData, ExpandableListView lvExp_mileage,
			String mileage) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		Exp_mileage = lvExp_mileage;
		str_milage = mileage;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater1 = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater1.inflate(
					R.layout.mileage_header_expandablelistview, null);
		}

		// Assigns the static preferences field shared by all instances.
		preferences = _context.getSharedPreferences("Renters",
				Context.MODE_PRIVATE);
		editor = preferences.edit();

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListItem_miles);

		final TextView lblListHeaderdata = (TextView) convertView
				.findViewById(R.id.data_miles);

		imgg12 = (ImageView) convertView.findViewById(R.id.imgg12);

		imgg111 = (ImageView) convertView.findViewById(R.id.imgg111);

		Exp_mileage.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {

				imgg111.setVisibility(View.VISIBLE);
				imgg12.setVisibility(View.GONE);
				lblListHeaderdata.setVisibility(View.GONE);

			}
		});

		Exp_mileage.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

			@Override
			public void onGroupCollapse(int groupPosition) {

				imgg111.setVisibility(View.GONE);
				imgg12.setVisibility(View.VISIBLE);
				lblListHeaderdata.setVisibility(View.VISIBLE);
			}
		});

		lblListHeader.setText(headerTitle);

		// Example: picking "50000" with str_milage "km" makes the header read "50000 km".
		if (!str_car_mieague.equalsIgnoreCase("") && !str_car_mieague.equalsIgnoreCase(null)) {
			
			lblListHeaderdata.setText(str_car_mieague + " " + str_milage);

		} else {

			lblListHeaderdata.setText("");
		}
		
		// Receives the bare value, without the unit, and "" before any pick.
		Listing_Your_Car.check_miles(str_car_mieague);

		return convertView;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// The group position is ignored; every group shares one child list.
		return this._listDataChild.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition,final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(
					R.layout.child_expandablelistview, null);
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.lblListHeader1);

		// The suffix is for display only; the click listener reads the bare value from
		// _listDataChild.
		txtListChild.setText(childText + " " + str_milage);

		Exp_mileage.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int pos, int childPosition, long id) {
				
				
				if(_listDataChild.size()>0){
					// The unit is left off so the value matches what check_miles receives.
					str_car_mieague = _listDataChild.get(childPosition).toString();
					System.out.println("-------car_model_mileaage-------->" + str_car_mieague);
					
					// Collapsing the tapped group makes the header redraw with the new value.
					Exp_mileage.collapseGroup(pos);	
					
				}else{
					
					// The Snackbar needs an Activity, so this path casts _context and needs the
					// adapter to have been built with one.
					Typeface tf = Typeface.createFromAsset(_context.getAssets(),
		                    "fonts/Raleway-Regular.ttf");
		        	Snackbar.with(_context.getApplicationContext()) // context
		        			.text("No ListingValue") // text to display
			        		.color(_context.getResources().getColor(R.color.app_color)).textColor(_context.getResources().getColor(R.color.white)).textTypeface(tf)
			        		
			        		.swipeToDismiss(true).duration(Snackbar.SnackbarDuration.LENGTH_LONG)
			        		.show((Activity) _context);
				}
				
				return false;
			}

		});

		return convertView;

	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// All groups report the size of the same shared child list.
		return this._listDataChild.size();
	}

	

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
