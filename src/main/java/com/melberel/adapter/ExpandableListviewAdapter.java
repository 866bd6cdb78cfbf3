/*
 * Shows header strings as groups of an ExpandableListView with one shared child list under every
 * group, because the child lookups ignore the group position. Tapping a child stores its text in
 * str_carmodel_id and collapses the group; getGroupView then shows that text on the header and
 * passes it to Listing_Your_Car.check_model. Listeners are set on the supplied ExpandableListView
 * on every bind, each call replacing the one before.
 */
package com.melberel.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.Listing_Your_Car;
import com.ralsafen.app.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListviewAdapter extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> _listDataHeader;
	private ArrayList<String> _listDataChild;
	ExpandableListView model;

	String session_car_model;

	/**
	 * Static, so shared by all instances; assigned in getGroupView, which runs before any child
	 * row can be shown and tapped.
	 */
	private static SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * Text of the last child tapped; empty until the first pick.
	 */
	String str_carmodel_id = "";

	String data;

	public ExpandableListviewAdapter(Context context, List<String> listDataHeader,
			ArrayList<String> listChildData,ExpandableListView model_frame_layout) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		model = model_frame_layout;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Every group gets the same child list, so groupPosition is ignored.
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
			convertView = infalInflater.inflate(R.layout.child_expandablelistview, null);
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.lblListHeader1);

		txtListChild.setText(childText);
		
	
		model.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				
				// Reads from the listener's own childPosition, which indexes the shared child
				// list.
				str_carmodel_id = _listDataChild.get(childPosition).toString() ;
				
				// Reads "ad_price" with the chosen text as the default value.
				session_car_model = preferences.getString("ad_price", str_carmodel_id);
				
				System.out.println("---------car model id---------->" + str_carmodel_id);
				
				// Collapsing triggers the expand/collapse listener and a header redraw that picks
				// up the new choice.
				model.collapseGroup(groupPosition);
				
				// Returning false leaves the click to the list's default handling.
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
	public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater1 = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater1.inflate(R.layout.model_expandablelistview,
					null);
		}
		
		preferences = _context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();

		
		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListItem1);

		final TextView lblListHeaderdata = (TextView) convertView
				.findViewById(R.id.data);

		lblListHeaderdata.setText("");

		lblListHeader.setText(headerTitle);

		final ImageView imgg12 = (ImageView) convertView
				.findViewById(R.id.imgg12);

		final ImageView imgg111 = (ImageView) convertView
				.findViewById(R.id.imgg111);

		// Expanding shows one arrow image and hides the chosen text; collapsing below reverses it.
		// These act on the views captured from this bind.
		model.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {

				imgg111.setVisibility(View.VISIBLE);
				imgg12.setVisibility(View.GONE);
				lblListHeaderdata.setVisibility(View.GONE);

			}
		});

		model.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

			@Override
			public void onGroupCollapse(int groupPosition) {

				imgg111.setVisibility(View.GONE);
				imgg12.setVisibility(View.VISIBLE);
				lblListHeaderdata.setVisibility(View.VISIBLE);
			}
		});
		
		// The header shows the current choice, or nothing before a pick.
		if(!str_carmodel_id.equals("") && !str_carmodel_id.equalsIgnoreCase(null)){
			
			lblListHeaderdata.setText(str_carmodel_id);
			
		}else{
			
			lblListHeaderdata.setText("");
		}
		
		// Called on every header bind, including with "" before any child is chosen.
		Listing_Your_Car.check_model(str_carmodel_id);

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
