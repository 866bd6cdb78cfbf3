/*
 * Shows currencies as rows of type, symbol and a radio button, and checks the row matching the
 * passed-in currency type on bind. The adapter keeps single selection across rows itself. It
 * remembers the last clicked position and button, and unchecks the previous button on a new click.
 * It then saves the chosen type to the Renters shared preferences before calling
 * Fregment_Settings.close with it.
 */
package com.melberel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralsafen.app.Fregment_Settings;
import com.ralsafen.app.R;
import com.melberel.loader.ImageLoader;
import com.beltelin.Currency_Bean;

import java.util.ArrayList;

public class Currency_Adapter extends BaseAdapter
{
    /**
     * Position of the last clicked row; -1 means no row has been clicked since the adapter was
     * made.
     */
    private int mSelectedPosition = -1;
    /**
     * Button of the last clicked row, unchecked when another row's button is clicked.
     */
    private RadioButton mSelectedRB;
    LayoutInflater mInflater;
    Activity activity;
    ArrayList<Currency_Bean> arrayList;
    Bitmap bitmap;
    Animation animationY;
    public ImageLoader imageLoader;
    /**
     * Currency type already chosen, compared with each row's type ignoring case.
     */
    String data;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public Currency_Adapter(Activity context, ArrayList<Currency_Bean> arraylist,String data)
    {
        mInflater = LayoutInflater.from(context);
        activity = context;
        arrayList=arraylist;
        imageLoader=new ImageLoader(activity);
        this.data =data;

        preferences =context.getSharedPreferences("Renters",Context.MODE_PRIVATE);
        editor =preferences.edit();

    }

    @Override
    public int getCount()
    {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * A separate view type per position means a row view returns only to its own position. The
     * checked state of one radio button therefore never shows on another currency.
     */
    @Override
    public int getViewTypeCount()
    {
        return Math.max(1, arrayList.size());
    }
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }
    @Override
    public Object getItem(int position)
    {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        final ViewHolder1 holder;
        if (convertView == null)
        {
            holder = new ViewHolder1();
            convertView = mInflater.inflate(R.layout.currency_adpater, null);
            holder.Tv_Type=(TextView)convertView.findViewById(R.id.textView1_currency_adpater);
            holder.Tv_Sym=(TextView)convertView.findViewById(R.id.textView1_currency_sym_adpater);
            holder.chkbox=(RadioButton)convertView.findViewById(R.id.checkbox_customs_currency);
            holder.chkbox.setTag(convertView);
            holder.Tv_Type.setTag(position);
            convertView.setTag(holder);
        }
        else
        {

            holder = (ViewHolder1) convertView.getTag();

        }

        System.out.println(data+"  "+arrayList.get(position).getCurrency_Type().toString());

        if(data.equalsIgnoreCase(arrayList.get(position).getCurrency_Type().toString()))
        {
            holder.chkbox.setChecked(true);
        }

        holder.Tv_Type.setText(arrayList.get(position).getCurrency_Type());
        holder.Tv_Sym.setText(arrayList.get(position).getCurrency_Symbol());
        holder.chkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Clicking a different row unchecks the button remembered from the previous click.
                // Clicking the same row again leaves it alone.
                if ((position != mSelectedPosition && mSelectedRB != null))
                {
                    mSelectedRB.setChecked(false);



                }

                mSelectedPosition = position;
                mSelectedRB = (RadioButton) v;

                // A RadioButton stays checked when clicked again, so this branch runs on every
                // click. For a row of type EUR it writes EUR under currency_valuw and passes EUR
                // to close.
                if (mSelectedRB.isChecked()) {


                    String sym =arrayList.get(position).getCurrency_Type().toString();

                    editor.putString("currency_valuw", sym);
                    // commit writes synchronously, so the stored value is in place before close
                    // runs.
                    editor.commit();
                    Fregment_Settings.close(sym);
                }
            }
        });

        // Rebinding the selected row checks it again and points mSelectedRB at this holder's
        // button if that is a different view.
        if (mSelectedPosition == position) {
            holder.chkbox.setChecked(true);
            if (mSelectedRB != null && holder.chkbox != mSelectedRB) {
                mSelectedRB = holder.chkbox;
            }
        }

        holder.chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }

        });


        return convertView;
    }

    class ViewHolder1
    {
        TextView Tv_Type;
        TextView Tv_Sym;
        RadioButton chkbox;
    }
}
