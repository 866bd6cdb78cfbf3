/*
 * Binds currency rows for the pricing screen, showing each Curr_symbol_bean's currency type and
 * symbol in a reused row layout. arr_symbol alone determines the row count and the content, and
 * the rows carry no selection control.
 */
package com.melberel.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralsafen.app.Pricing;
import com.ralsafen.app.R;
import com.melberel.loader.ImageLoader;
import com.beltelin.Curr_symbol_bean;

import java.util.ArrayList;

public class Currency_Adapter_pricing extends BaseAdapter {
	LayoutInflater mInflater;
	Activity activity;
	Bitmap bitmap;
	public ImageLoader imageLoader;
	ArrayList<String> arrayList;
	ArrayList<Curr_symbol_bean> arr_symbol;
	Animation animationY;
	String data;
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	
	@SuppressWarnings("static-access")
	public Currency_Adapter_pricing(Pricing context,
			ArrayList<String> arr_syms,ArrayList<Curr_symbol_bean> arr_symbol)

	{
		super();
		mInflater = LayoutInflater.from(context);
		activity = context;
		arrayList = arr_syms;
		this.arr_symbol=arr_symbol;
		
		
	}
	private int mSelectedPosition = -1;
	private RadioButton mSelectedRB;

	
	public int getCount() {
		// The row count comes from arr_symbol, so arr_syms does not affect how many rows appear.
		return arr_symbol.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// With getItemViewType returning the position, each row recycles only its own earlier
		// view; the floor of 1 covers an empty list.
		return Math.max(1, arr_symbol.size());
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// Returns the index rather than the bean.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder1 holder;
		if (convertView == null) {
			holder = new ViewHolder1();
			convertView = mInflater.inflate(R.layout.currency_layout, null);
			holder.Tv_Type = (TextView) convertView
					.findViewById(R.id.textView1_currency_adpater);
			holder.Tv_Sym = (TextView) convertView
					.findViewById(R.id.textView1_currency_sym_adpater);
			
			

			// The tag is set only when the view is first inflated; since each position has its own
			// view type, it still matches the row on reuse.
			holder.Tv_Type.setTag(position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder1) convertView.getTag();
		}
		holder.Tv_Type.setText(arr_symbol.get(position).getCurrency_type());
		holder.Tv_Sym.setText(arr_symbol.get(position).getCountry_symbols());
		
		

		
		return convertView;
	}

	class ViewHolder1 {

		TextView Tv_Type, Tv_Sym;
	

	}

	
	
	
	
}
