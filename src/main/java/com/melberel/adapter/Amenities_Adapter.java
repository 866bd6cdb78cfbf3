/*
 * Lists amenities as rows with a name, an image and a checkbox, and pre-checks those whose id
 * appears in the imported id array. Checked ids collect in arrayList_added_id. After every change
 * the whole list goes to Optional_Detail_Amenities_new.UNION.tv_import, so that consumer gets the
 * current selection. Each position has its own view type, so a row view only ever returns to the
 * position it was built for, and checkbox state stays with its row.
 */
package com.melberel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.app.Optional_Detail_Amenities_new;
import com.ralsafen.app.R;
import com.melberel.loader.ImageLoader;
import com.beltelin.Amenities_Bean;

import java.util.ArrayList;

public class Amenities_Adapter extends BaseAdapter
{
    LayoutInflater mInflater;
    Context ctx;
    ArrayList<Amenities_Bean> arrayList;
    Bitmap bitmap;
    Animation animationY;
    public ImageLoader imageLoader;
    /**
     * Ids imported from the caller, compared after trimming against each bean's id.
     */
    String[] str_Amt_Array;
    Boolean chk=false;
    /**
     * Ids currently selected. The list is shared by every row and passed as the same object on
     * each tv_import call.
     */
    ArrayList<String> arrayList_added_id=new ArrayList<>();

    public Amenities_Adapter(Context context, ArrayList<Amenities_Bean> arraylist,String[] imported_name_id)
    {
        mInflater = LayoutInflater.from(context);
        ctx = context;
        arrayList=arraylist;
        str_Amt_Array=imported_name_id;
        imageLoader=new ImageLoader(ctx);
        Check_Same();

    }


    /**
     * Only logs each imported id and changes no state.
     */
    private void Check_Same() {

        for(int i=0;i<str_Amt_Array.length;i++)
        {

            Log.e("Str_Amt_Array.length--->:", "" + str_Amt_Array[i]);


        }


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
     * Each position is its own view type, so a row view is recycled only for the same position.
     * The count is never below 1, so an empty list is reported as a single view type.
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


    /**
     * Binding only ever sets the checkbox to checked and never clears it. Because a view is reused
     * only for its own position, the box keeps whatever state the user last left it in.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        ViewHolder1 holder;
        // Final copy of the holder so the click listener below can reach this row's checkbox.
        final ViewHolder1 holder1;
        if (convertView == null)
        {
            holder = new ViewHolder1();
            convertView = mInflater.inflate(R.layout.aminities_adpater, null);
            holder.Tv_name=(TextView)convertView.findViewById(R.id.textView1_aminities_adpater);
            holder.Iv__image=(ImageView)convertView.findViewById(R.id.imageView1__aminities_adpater);
            holder.chkbox=(CheckBox)convertView.findViewById(R.id.checkbox_customs);
            holder.chkbox.setTag(convertView);
            holder.Tv_name.setTag(position);
            convertView.setTag(holder);
        }
        else
        {

            holder = (ViewHolder1) convertView.getTag();

        }

        // An imported entry matches only an equal id, spaces around it aside. Each bind of a
        // matching row appends the id again; UNION.tv_import removes the duplicate.
        for(int i=0;i<str_Amt_Array.length;i++)
        {
            if(str_Amt_Array[i].trim().equals(arrayList.get(position).getId()))
            {
                holder.chkbox.setChecked(true);
                arrayList_added_id.add(arrayList.get(position).getId());
                Optional_Detail_Amenities_new.UNION.tv_import(arrayList_added_id);
                Log.e("arrayList_added_id-Equals----->",""+arrayList_added_id);
            }
        }

        holder.Tv_name.setText(arrayList.get(position).getName());
        ImageView image = holder.Iv__image;
        // An empty image name shows the bundled no-image drawable as the background. Otherwise
        // ImageLoader fetches the name appended to the attribute image path.
        if(arrayList.get(position).getImage().toString().equals(""))
        {
            holder.Iv__image.setBackgroundResource(R.drawable.no_image_available);
        }
        else
        {

            imageLoader.DisplayImage("http://media.example/images/attribute/"+ arrayList.get(position).getImage().toString(), image);
        }
        System.out.println("---------------------------image----------------------" + imageLoader);


        holder1 = holder;

        holder.chkbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // The checkbox has already toggled when the click arrives, so isChecked reports
                // the new state. Checked adds this row's id and unchecked removes it.
                if(holder1.chkbox.isChecked())
                {
                    arrayList_added_id.add(arrayList.get(position).getId());
                    Optional_Detail_Amenities_new.UNION.tv_import(arrayList_added_id);


                }
                else{

                    holder1.chkbox.setChecked(false);

                    // indexOf finds the first copy of the id, and remove by index drops only that
                    // one entry. A click therefore removes a single copy even if binding added the
                    // id more than once.
                    int int_name=arrayList_added_id.indexOf(arrayList.get(position).getId());
                    Log.e("int_name------>",""+int_name);
                    arrayList_added_id.remove(int_name);
                    Log.e("int_name------>", "" + int_name);
                    Optional_Detail_Amenities_new.UNION.tv_import(arrayList_added_id);
                }




            }
        });



        return convertView;
    }

    class ViewHolder1
    {
        TextView Tv_name;
        ImageView Iv__image;
        CheckBox chkbox;
    }
}
