/*
 * Supplies filter rows whose source list and behaviour depend on the mode string passed to
 * whichever of three constructors is used. "car_type" and "car_model" read a String list, "EXTRAS"
 * reads Amenities_Bean names, and "car_make" reads Car_make_bean make types. In "car_type" and
 * "EXTRAS" modes each row has a checkbox: checking adds the row's text to arrayList_added_id,
 * unchecking removes it, and after each change the whole list is handed to
 * New_discover_filter.Select_Arraylist.gg. In "car_make" and "car_model" modes the checkbox is
 * hidden and rows show text alone, while any other mode string gives an empty list.
 */
package com.melberel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralsafen.app.New_discover_filter;
import com.ralsafen.app.R;
import com.beltelin.Amenities_Bean;
import com.beltelin.Car_make_bean;

import java.util.ArrayList;

public class More_filters_adapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	/**
	 * Each list starts empty, so the lists a constructor leaves untouched still report size zero
	 * in getCount.
	 */
	ArrayList<String> cartype = new ArrayList<String>();
	ArrayList<Amenities_Bean> arraylistextra = new ArrayList<Amenities_Bean>();

	ArrayList<Car_make_bean> array_car_make = new ArrayList<Car_make_bean>();

	public More_filters_adapter(Context context, String str_bean_calling,
			ArrayList<Amenities_Bean> arraylist_extra) {
		this.context = context;
		this.arraylistextra = arraylist_extra;
		this.str_calling_type = str_bean_calling;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Field initializers run before any constructor body, so this "" default is replaced by the
	 * mode each constructor assigns. A null mode would make getCount throw.
	 */
	String str_calling_type = "";

	public More_filters_adapter(Context context, ArrayList<String> car_type,
			String ss) {
		this.context = context;
		this.cartype = car_type;
		this.str_calling_type = ss;
		System.out.println("===str_calling_type=" + str_calling_type);
		inflater = LayoutInflater.from(context);

	}

	/**
	 * Taking the mode first gives this constructor a signature distinct from the String-list
	 * constructor, which takes the Context first.
	 */
	public More_filters_adapter(String car_make, Context context,
			ArrayList<Car_make_bean> array_car_make) {
		this.context = context;
		this.array_car_make = array_car_make;
		this.str_calling_type = car_make;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Mode picks the list, e.g. "car_model" with three strings in cartype returns 3, and an
	 * unknown mode such as "x" returns 0.
	 */
	public int getCount() {
		return str_calling_type.equals("car_type") ? cartype.size()
				: str_calling_type.equals("EXTRAS") ? arraylistextra.size()
						: str_calling_type.equals("car_make") ? array_car_make.size()
								: str_calling_type.equals("car_model") ? cartype.size() : 0;
	}

	/**
	 * Returns the boxed position rather than the row's data.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	class viewHolder1 {

		TextView txt_boat_name;
		CheckBox checkBox;

	}

	/**
	 * Holds the text of each checked row in the order it was checked. One list serves both the
	 * car_type and EXTRAS modes for this adapter.
	 */
	ArrayList<String> arrayList_added_id = new ArrayList<String>();

	public View getView(final int position, View convertView, ViewGroup parent) {
		viewHolder1 holder;

		if (convertView == null) {
			holder = new viewHolder1();
			convertView = inflater.inflate(R.layout.child_filter, null);
			holder.txt_boat_name = (TextView) convertView
					.findViewById(R.id.Header1);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox);

			convertView.setTag(holder);

		} else {

			holder = (viewHolder1) convertView.getTag();
		}

		if (str_calling_type.equals("car_type")) {

			holder.txt_boat_name.setText(cartype.get(position).toString());
			
			

			{
				// Each bind sets a new listener that replaces the previous one, so on a recycled
				// row the captured position matches the row now shown.
				holder.checkBox.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// CheckBox toggles its state before click listeners run, so isChecked here
						// already gives the new state.
						if (holder.checkBox.isChecked()) {

							System.out
									.println("======arrayList_added_id==========="
											+ holder.txt_boat_name.getText()
													.toString());
							arrayList_added_id.add(holder.txt_boat_name
									.getText().toString());
							New_discover_filter.Select_Arraylist
									.gg(arrayList_added_id);

						} else {

							holder.checkBox.setChecked(false);
							// remove(int) removes by index, e.g. with ["A","B"] stored, unchecking
							// "B" finds index 1 and removes it. A label never added gives -1,
							// which the guard skips.
							int int_name = arrayList_added_id.indexOf(cartype
									.get(position).toString());
							Log.e("int_name------>", "" + int_name);
							if (int_name >= 0) {
								arrayList_added_id.remove(int_name);
							}
							Log.e("int_name------>", "" + int_name);

							New_discover_filter.Select_Arraylist
									.gg(arrayList_added_id);
						}
					}
				});

			}

		} else if (array_car_make.size() > 0
				&& str_calling_type.equals("car_make")) {

			// Rows reach this branch only when array_car_make is non-empty, since getCount returns
			// its size in car_make mode.
			holder.checkBox.setVisibility(View.GONE);
			holder.txt_boat_name.setText(array_car_make.get(position)
					.getCar_make_type().toString());

		} else if (str_calling_type.equals("EXTRAS")) {
			
			

			holder.txt_boat_name.setText(arraylistextra.get(position).getName()
					.toString());

			{
				holder.checkBox.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (holder.checkBox.isChecked()) {

							// Stores the shown name, which matches the getName lookup used on
							// uncheck.
							arrayList_added_id.add(holder.txt_boat_name
									.getText().toString());
							New_discover_filter.Select_Arraylist
									.gg(arrayList_added_id);

						} else {

							holder.checkBox.setChecked(false);
							// entries are stored by name, so look them up by name
							int int_name = arrayList_added_id
									.indexOf(arraylistextra.get(position)
											.getName().toString());
							Log.e("int_name------>", "" + int_name);
							if (int_name >= 0) {
								arrayList_added_id.remove(int_name);
							}
							Log.e("int_name------>", "" + int_name);

							New_discover_filter.Select_Arraylist
									.gg(arrayList_added_id);
						}
					}
				});

			}

		} else if (str_calling_type.equals("car_model")) {

			// Reads the same cartype list as car_type mode, but with the checkbox hidden, so no
			// selection is recorded.
			holder.checkBox.setVisibility(View.GONE);
			holder.txt_boat_name.setText(cartype.get(position).toString());
			System.out.println("==gomssssssssss=======");
		}
		return convertView;
	}

}
