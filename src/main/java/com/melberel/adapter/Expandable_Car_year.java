/*
 * Backs an expandable list in which every group shows the same list of years and remembers the one
 * tapped. Tapping a child stores its text in str_car_year_value and collapses the group. Each time
 * a group header is drawn, that value is written into the header's data label and passed to
 * Listing_Your_Car.check_year. The view-building methods also register the list's child-click,
 * expand and collapse listeners, each call replacing the previous one, so the expand and collapse
 * handlers act on the header row bound most recently. The context must be an Activity, because the
 * empty-list snackbar casts it to one.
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

public class Expandable_Car_year extends BaseExpandableListAdapter{


	private List<String> _listDataHeader; // header titles
	// child titles, shared by every group
	private ArrayList<String> _listDataChild;
	ExpandableListView Exp_year;
	private SharedPreferences.Editor editor;
	private static SharedPreferences preferences;
	/**
	 * Text of the last child tapped. It stays empty until a tap, and it is read every time a group
	 * header is redrawn.
	 */
	String str_car_year_value = "";
	String session_car_model;

	private Context _context;


	public Expandable_Car_year(Context context, List<String> listDataHeader,
			ArrayList<String> listChildData,ExpandableListView lvExp_year) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.Exp_year = lvExp_year;


	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// The group position is ignored, so the child at index 1 is the same string under every
		// header.
		return this._listDataChild.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);

		// Only a fresh row is inflated; a recycled convertView is reused and just gets new text.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.child_expandablelistview, null);
		}

		TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListHeader1);
		txtListChild.setText(childText);

		// This is set again on every child bind. ExpandableListView keeps a single child-click
		// listener, so only the latest registration counts, and it takes positions from the click
		// itself, not from this bind.
		Exp_year.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {

				// If the shared list is empty, a snackbar is shown instead of storing a value.
				if(_listDataChild.size()>0)
				{

					str_car_year_value = _listDataChild.get(childPosition).toString();

					System.out.println("-------car_model_years-------->"+str_car_year_value);
					// Collapsing fires the collapse listener, which makes the header's year label
					// visible again so the stored value shows when the header is next drawn.
					Exp_year.collapseGroup(groupPosition);
				}
				else
				{
					Typeface tf = Typeface.createFromAsset(_context.getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(_context.getApplicationContext())
					.text("No ListingValue")
					.color(_context.getResources().getColor(R.color.app_color))
					.textColor(_context.getResources().getColor(R.color.white))
					.textTypeface(tf)
					.swipeToDismiss(true).duration(Snackbar.SnackbarDuration.LENGTH_LONG)
					.show((Activity) _context);
				}

				// Returning false leaves the click unconsumed, so the list's default child-click
				// handling still runs.
				return false;
			}
		});
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this._listDataChild.size();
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
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.car_year_header, null);
		}

		preferences = this._context.getSharedPreferences("Renters",Context.MODE_PRIVATE);
		editor = preferences.edit();
		TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListItem_year);
		final TextView lblListHeaderdata = (TextView) convertView.findViewById(R.id.data_year);
		lblListHeader.setText(headerTitle);

		final ImageView imgg12= (ImageView) convertView.findViewById(R.id.imgg12);
		final ImageView imgg111=(ImageView) convertView.findViewById(R.id.imgg111);
     
	// Expanding shows imgg111, hides imgg12 and hides the stored year; the collapse listener below
	// reverses all three.
	Exp_year.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {


		@Override
		public void onGroupExpand(int arg0) {

            imgg111.setVisibility(View.VISIBLE);
            imgg12.setVisibility(View.GONE);

			lblListHeaderdata.setVisibility(View.GONE);

		}
	});

     Exp_year.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                        
                        @Override
                        public void onGroupCollapse(int arg0) {

                            imgg111.setVisibility(View.GONE);
                            imgg12.setVisibility(View.VISIBLE);

                            lblListHeaderdata.setVisibility(View.VISIBLE);
                        }
                    });

		// An empty value clears the label, so a recycled header shows no old year before a
		// selection is made.
		if(str_car_year_value.equalsIgnoreCase("") || str_car_year_value.equalsIgnoreCase(null))
		{
			lblListHeaderdata.setText("");
		}
		else
		{
			lblListHeaderdata.setText(str_car_year_value);
		}
		// This runs on every header draw, including before any selection, when it receives the
		// empty string.
		Listing_Your_Car.check_year(str_car_year_value);

		return convertView;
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
