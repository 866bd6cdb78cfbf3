/*
 * Builds a dialog fragment whose rows come from a bundled text resource read line by line.
 * newInstance stores the title in the arguments, and onCreateView reads both the title and the
 * countries. A row tap looks the country up by its position and hands it to the listener given
 * through setListener. The list built in onCreateView is the same one the click handler indexes,
 * so rows and countries stay in step. Each call to getAllCountries rereads the resource.
 */
package com.melberel.db;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing every country by name; a tap reports name, ISO code and dial code to the
 * listener. The countries come from countries.txt beside this class ("code,dial code,name" a
 * line, sorted by name), so getAllCountries works before the dialog is shown.
 */
public class CountryPicker extends DialogFragment {

    private CountryPickerListener listener;

    /**
     * The title travels in the arguments bundle under "dialogTitle", the key onCreateView reads
     * back.
     */
    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle bundle = new Bundle();
        bundle.putString("dialogTitle", dialogTitle);
        picker.setArguments(bundle);
        return picker;
    }

    /**
     * The listener may stay null; a tap then reports nothing.
     */
    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Any failure, such as a missing resource or a line with fewer than two commas, is caught and
     * printed, and the countries read up to that point are returned. Split with limit 3 keeps
     * later commas inside the name.
     */
    public List<Country> getAllCountries() {
        List<Country> countries = new ArrayList<Country>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    CountryPicker.class.getResourceAsStream("countries.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(",", 3);
                countries.add(new Country(parts[0], parts[1], parts[2]));
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countries;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            getDialog().setTitle(getArguments().getString("dialogTitle"));
        }
        final List<Country> countries = getAllCountries();
        List<String> names = new ArrayList<String>();
        for (Country country : countries) {
            // Row text such as "India (+91)"; row i shows countries.get(i).
            names.add(country.getName() + " (" + country.getDialCode() + ")");
        }
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Country country = countries.get(position);
                if (listener != null) {
                    listener.onSelectCountry(country.getName(), country.getCode(), country.getDialCode());
                }
            }
        });
        return listView;
    }
}
