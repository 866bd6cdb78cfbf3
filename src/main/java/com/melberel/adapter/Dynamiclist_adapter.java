/*
 * Binds a list of Dynamiclist_Bean entries to rows that show a title plus either a tappable
 * selection label (type "option") or an editable field (type "text"), hiding the title when the
 * type is empty. Tapping an option label opens pop_up, which lists the bean's comma-separated
 * values; picking one writes it back into the bean and calls notifyDataSetChanged so getView
 * redraws the label from the bean. Text rows copy their typed text into the bean when the field
 * loses focus, and editable() offers the same write-back to outside callers. The mileage string
 * from the constructor is appended to values shown for the "Mileage" key.
 */
package com.melberel.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsafen.app.R;
import com.beltelin.Dynamiclist_Bean;

import java.util.ArrayList;
import java.util.Arrays;

public class Dynamiclist_adapter extends BaseAdapter {

	/**
	 * Choices of the dialog most recently opened by pop_up; its item click listener indexes this
	 * list, so its order must match the list shown.
	 */
	ArrayList<String> array_values = new ArrayList<String>();
	ViewHolder1 holder;
	LayoutInflater mInflater;
	Bitmap bitmap;
	/**
	 * Values string of the row last bound or tapped; overwritten on every getView call and every
	 * tap.
	 */
	String select = "";
	int selectedItemPosition = -1;
	Context ctx;
	ArrayList<Dynamiclist_Bean> arrayList;

	/**
	 * Suffix appended directly to Mileage values, so a value "5000" with mileage " km" shows as
	 * "5000 km".
	 */
	String mileage;

	public Dynamiclist_adapter(Context context,ArrayList<Dynamiclist_Bean> arraylist, String miles) {
		mInflater = LayoutInflater.from(context);
		ctx = context;
		arrayList = arraylist;
		mileage = miles;
	}

   

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean; code needing the bean reads arrayList directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	private int lastFocussedPosition = -1;
	private Handler handler = new Handler();

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row starts with all three input widgets hidden and "Select" as the label; a
		// recycled row reuses the holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder1();
			System.out.println("====mileage===" + mileage);

			convertView = mInflater.inflate(R.layout.dynamiclist_adapter, null);

			holder.Tv_name = (TextView) convertView
					.findViewById(R.id.textView1_listing_adpater_pro_title);

			holder.txt_selection = (TextView) convertView
					.findViewById(R.id.txt_selection);

			holder.option_layout = (RelativeLayout) convertView
					.findViewById(R.id.option_layout);

			holder.edit_selection = (EditText) convertView
					.findViewById(R.id.editable_selection);
			holder.txt_selection.setText("Select");

			convertView.setTag(holder);

			holder.option_layout.setVisibility(View.GONE);
			holder.txt_selection.setVisibility(View.GONE);
			holder.edit_selection.setVisibility(View.GONE);

		} else {
			holder = (ViewHolder1) convertView.getTag();

		}

		System.out.println("==========arrayList.get(position).getKey()"
				+ arrayList.get(position).getKey());

		if (arrayList.get(position).getType().equals("")) {
			holder.Tv_name.setVisibility(View.GONE);
		} else {
			holder.Tv_name.setVisibility(View.VISIBLE);
			holder.Tv_name.setText(arrayList.get(position).getName());
		}

		if (arrayList.get(position).getType().equals("option")) {
			System.out.println("=====single value 1"
					+ arrayList.get(position).getSingleValue());

			// The label is set only when the single value is neither null nor the string "null";
			// an empty selected-values string then falls back to "Select".
			if (arrayList.get(position).getSingleValue() != null
					&& !arrayList.get(position).getSingleValue().equals("null")) {

				if (!arrayList.get(position).getSelectedvalues().equals("")) {
					holder.txt_selection.setText(arrayList.get(position)
							.getSingleValue());
					System.out.println("=====single 2"
							+ arrayList.get(position).getSingleValue());

					if (!arrayList.get(position).getKey()
							.equalsIgnoreCase("Mileage")) {

						// For keys other than Mileage, an empty single value also falls back to
						// "Select".
						if (!arrayList.get(position).getSingleValue()
								.equals("")
								&& !arrayList.get(position).getSingleValue()
										.equals("null")
								&& !arrayList.get(position).getSingleValue()
										.equals(null)) {
							holder.txt_selection.setText(arrayList
									.get(position).getSingleValue());
						} else {
							holder.txt_selection.setText("Select");
						}
					} else {
						// Mileage is matched case-insensitively here, but pop_up matches it
						// exactly.
						holder.txt_selection.setText(arrayList.get(position)
								.getSingleValue() + mileage);

						System.out
								.println("=====single value  "
										+ arrayList.get(position)
												.getSingleValue());
						System.out.println("====mileage===" + mileage);
					}
					System.out
							.println("==========arrayList======single value"
									+ holder.txt_selection.getText().toString());
				} else {
					holder.txt_selection.setText("Select");
				}
			}

		}

		if (arrayList.get(position).getType().equals("text")) {

			// Text rows prefill the field from the bean so a recycled row shows this row's text,
			// not the previous occupant's.
			if (arrayList.get(position).getSingleValue() != null
					&& !arrayList.get(position).getSingleValue().equals("null")
					&& !arrayList.get(position).getSingleValue().equals(null)) {
				holder.edit_selection.setText(arrayList.get(position)
						.getSingleValue());
			}

			System.out.println("=====1====="
					+ "getSingleValue()"
					+ arrayList.get(position).getSingleValue());

		}

		// Types other than "option" and "text" keep the visibility the row already had.
		if (arrayList.get(position).getType().equals("option")) {
			holder.txt_selection.setVisibility(View.VISIBLE);
			holder.option_layout.setVisibility(View.VISIBLE);
			holder.edit_selection.setVisibility(View.GONE);
		} else if (arrayList.get(position).getType().equals("text")) {
			holder.txt_selection.setVisibility(View.GONE);
			holder.option_layout.setVisibility(View.GONE);
			holder.edit_selection.setVisibility(View.VISIBLE);
		}

		System.out.println("=select" + select);
		select = arrayList.get(position).getValues();
		holder.edit_selection.setTag(position);
		holder.edit_selection.setTextColor(Color.BLACK);
		// The listener captures this bind's position, so losing focus writes the typed text into
		// that row's bean and keeps it when the row scrolls away and is rebound.
		holder.edit_selection
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (!hasFocus) {
							String ss = ((EditText) v
									.findViewById(R.id.editable_selection))
									.getText().toString();

							System.out.println("-------position--------->"
									+ position + "value--->" + ss);
							arrayList.get(position).setSingleValue(ss);
						}

					}
				});

		holder.txt_selection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Values and key are read at tap time, so the dialog reflects the bean's current
				// data.
				select = arrayList.get(position).getValues();
				String str_key = arrayList.get(position).getKey();
				System.out.println("--------ddddddddd-------->" + select);

				pop_up(select, position, holder.txt_selection, str_key);

			}
		});

		return convertView;
	}

 
   
	/**
	 * Shows a title-less dialog listing the comma-separated entries of val; the cancel button,
	 * heading and progress bar are hidden. For key "Mileage" each entry is displayed with the
	 * suffix, but the stored choice is the bare entry: val "1000,2000" shows "1000 km" and "2000
	 * km", and tapping the second stores "2000".
	 */
	public void pop_up(final String val, int position, TextView txt_v,
			String key) {
		System.out.println("--------position------->" + position);
		System.out.println("------------val------>" + val);
		selectedItemPosition = position;
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_currency_list);
		final Button bt_cancells = (Button) dialog
				.findViewById(R.id.bt_cancells);
		bt_cancells.setVisibility(View.GONE);
		final ProgressBar bar = (ProgressBar) dialog
				.findViewById(R.id.loading_image_activetab_progress_currency);
		final ListView listview = (ListView) dialog
				.findViewById(R.id.listView_currency);
		final TextView txt_view = (TextView) dialog.findViewById(R.id.txt_vv);
		txt_view.setVisibility(View.GONE);
		bar.setVisibility(View.GONE);

		dialog.show();

		bt_cancells.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		txt_view.setText(arrayList.get(position).getName());

		// For a non-null val the split never yields an empty array (an empty val gives one empty
		// entry), so array_values is replaced on every call.
		String[] separated = val.split(",");

		if (separated.length > 0) {

			array_values = new ArrayList<String>(Arrays.asList(separated));

		}
		if (array_values.size() > 0) {

			System.out.println("-----------popup size--------->"
					+ array_values.size());

			if (key.equals("Mileage")) {

				ArrayList<String> array_tem = new ArrayList<String>();

				if (array_values.size() > 0) {
					array_tem.clear();
					for (int i = 0; i < array_values.size(); i++) {

						String ss = array_values.get(i).toString() + mileage;
						array_tem.add(ss);
					}
				}

				if (array_tem.size() > 0) {
					ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(
							ctx, R.layout.listing_single_view, R.id.txt_my_single,
							array_tem);
					listview.setAdapter(itemsAdapter);
				}

			} else {
				ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(
						ctx, R.layout.listing_single_view, R.id.txt_my_single,
						array_values);
				listview.setAdapter(itemsAdapter);
			}

		}

		// position1 indexes array_values, whose order matches both displayed lists; the choice
		// goes into both bean fields, and the refresh makes getView show it and re-append the
		// suffix for Mileage.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position1,
					long id) {

				if (array_values.size() > 0) {

					String sel_value = array_values.get(position1).toString();

					System.out.println("--------selection--value------->"
							+ sel_value);
					System.out.println("--------click position------->"
							+ position);

					arrayList.get(position).setSingleValue(sel_value);
					arrayList.get(position).setSelectedvalues(sel_value);
					notifyDataSetChanged();
					dialog.dismiss();

				}

			}
		});

	}

    /**
     * Row views cached in each convertView's tag so getView skips findViewById on recycled rows.
     */
    public class ViewHolder1 {
         TextView Tv_name,txt_selection;
         EditText edit_selection;
         RelativeLayout option_layout;
    }

	/**
	 * Writes s_value into row posi and refreshes; a posi outside the list throws
	 * IndexOutOfBoundsException.
	 */
	public void editable(int posi,String s_value) {
		System.out.println("------posi---->"+posi+"-------typing----------"+s_value);
		arrayList.get(posi).setSingleValue(s_value);
		notifyDataSetChanged();
	}
}
