/*
 * Keeps two parallel lists, added_id and added_name, as the working selection. The constructor
 * seeds them from the given names or ids, and each checkbox toggle adds or removes its language.
 * Every change sends fresh copies of both lists onward.
 */
package com.melberel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.beltelin.Language_Adapter;
import com.ralsafen.app.Edit_Profile;
import com.ralsafen.app.R;

import java.util.ArrayList;

/**
 * Checkable list of spoken languages. The user's current languages (by name) start checked; the
 * checked ids and names are handed to Edit_Profile.UNION2.tv_import at the start and after every
 * change, so saving keeps exactly the checked languages.
 */
public class Language_adapter extends BaseAdapter {
    LayoutInflater mInflater;
    ArrayList<Language_Adapter> arrayList;
    ArrayList<String> added_id;
    ArrayList<String> added_name = new ArrayList<String>();

    public Language_adapter(Context context, ArrayList<Language_Adapter> arraylist, ArrayList<String> selected_names, ArrayList<String> selected_ids) {
        mInflater = LayoutInflater.from(context);
        arrayList = arraylist;
        added_id = new ArrayList<String>();
        for (Language_Adapter language : arraylist) {
            // A language matches on either its name or its id, and the added_id check skips
            // repeats. For example, if selected_names holds a language's name and selected_ids
            // holds its id, it is still added once.
            if ((selected_names.contains(language.getName()) || selected_ids.contains(language.getId())) && !added_id.contains(language.getId())) {
                added_id.add(language.getId());
                added_name.add(language.getName());
            }
        }
        // Copies are passed, so later toggles here change only this adapter's lists, not the ones
        // tv_import already received.
        Edit_Profile.UNION2.tv_import(new ArrayList<String>(added_id), new ArrayList<String>(added_name));
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must itself be a CheckBox, since both a new and a recycled view
        // are cast to it.
        CheckBox checkBox = (CheckBox) (convertView == null ? mInflater.inflate(R.layout.language_row, parent, false) : convertView);
        final Language_Adapter language = arrayList.get(position);
        // Detach the old listener before setChecked; otherwise restoring this row's state would
        // fire the previous row's listener and add or remove the wrong language.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(language.getName());
        // Checked state comes from added_id rather than the view, so a recycled checkbox shows
        // this language's own selection.
        checkBox.setChecked(added_id.contains(language.getId()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    added_id.add(language.getId());
                    added_name.add(language.getName());
                } else {
                    // remove(Object) drops the first equal entry from each list, so the two lists
                    // stay aligned only while ids and names map one to one.
                    added_id.remove(language.getId());
                    added_name.remove(language.getName());
                }
                Edit_Profile.UNION2.tv_import(new ArrayList<String>(added_id), new ArrayList<String>(added_name));
            }
        });
        return checkBox;
    }
}
