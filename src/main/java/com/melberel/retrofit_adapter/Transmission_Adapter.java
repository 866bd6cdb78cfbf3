/*
 * Feeds a list of Transmission items into an Android list view, drawing each row with an image, a
 * label and a check box. Rows are recycled through a view holder kept in each view's tag. The
 * adapter keeps its own list of checked values: each click adds or removes that row's value, then
 * passes the whole list to New_More_Filter.TRANSMISSION_IMPORT.trans_import. Each redraw sets the
 * check box from that list, so recycled rows show the right state.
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
import com.tortalio.Transmission;

import java.util.ArrayList;
import java.util.List;

public class Transmission_Adapter extends BaseAdapter {
	LayoutInflater inflater;
	Context context;
	/**
	 * The constructor keeps the list as given rather than copying it; getCount and getItem read it
	 * directly, so a null list would make getCount throw.
	 */
	List<Transmission> transmissions_types;
	/**
	 * The selected values start empty and are shared by every row of this adapter; this list alone
	 * decides each check box's state on redraw.
	 */
	ArrayList<String>arrylist_transmission =new ArrayList<String>();

	public Transmission_Adapter(Context c, List<Transmission>transmission) {
		inflater =LayoutInflater.from(c);
		context=c;
		transmissions_types=transmission;
	}

	public int getCount() {
		return transmissions_types.size();
	}

	public Object getItem(int pos) {
		return transmissions_types.get(pos);
	}

	/**
	 * The row position doubles as the item id, so ids follow position rather than item.
	 */
	public long getItemId(int pos) {
		return pos;
	}

	public View getView(final int position,  View convertView, ViewGroup parent) {
		final viewHolder1 holder;
		final String srr_image;
		// The layout is inflated and the child views looked up only when there is no view to
		// reuse; otherwise the holder stored in the tag saves repeated findViewById calls.
		if(convertView==null){
			holder=new viewHolder1();
			convertView =inflater.inflate(R.layout.property_type_adapter_layout, null);
			holder.txt_transmission=(TextView) convertView.findViewById(R.id.txt_car_type);
			holder.chk_transmission=(CheckBox) convertView.findViewById(R.id.car_transmission_check);
			holder.car=(ImageView) convertView.findViewById(R.id.car);

			convertView.setTag(holder);

		}else{
			holder=(viewHolder1) convertView.getTag();

		}
		// The item's image name is appended to a fixed base path; Picasso fits the image to the
		// view and shows a placeholder drawable until it loads.
		srr_image="http://rentacar.example/images/attribute/"+transmissions_types.get(position).getImage();
		Picasso.with(context).load(srr_image).fit().placeholder(R.drawable.amen_car).into(holder.car);
		holder.txt_transmission.setText(transmissions_types.get(position).getListValue());
		// The tick is set from the shared list before the listener is attached, so a recycled row
		// never keeps the previous row's tick; e.g. if "Automatic" is in the list, every row whose
		// value is "Automatic" shows checked.
		holder.chk_transmission.setChecked(arrylist_transmission.contains(transmissions_types.get(position).getListValue()));
		// A new listener replaces the old one on every bind, so a click always acts on the row's
		// current position.
		holder.chk_transmission.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// By the time onClick runs, the check box has already toggled, so isChecked gives
				// the new state. A value is added on each check with no duplicate test, and
				// unchecking removes only the first match.
				if (holder.chk_transmission.isChecked()){
					arrylist_transmission.add(transmissions_types.get(position).getListValue());
					New_More_Filter.TRANSMISSION_IMPORT.trans_import(arrylist_transmission);
				}
				else{
					int index=arrylist_transmission.indexOf(transmissions_types.get(position).getListValue());
					// the value may be absent from the list
					if (index >= 0) {
						arrylist_transmission.remove(index);
					}
					New_More_Filter.TRANSMISSION_IMPORT.trans_import(arrylist_transmission);
				}
			}
		});



		return convertView;
	}
	/**
	 * Caches the label, check box and image view of one row so they are looked up once per
	 * inflated view.
	 */
	class viewHolder1{
		TextView txt_transmission;
		CheckBox chk_transmission;
		ImageView car;
	}
}
