/*
 * Loads the featured cities from the server, filters them as the user types a place, and takes
 * arrival and departure dates from a calendar dialog. onCreateView wires the views and, when
 * online, starts Async_Cities. That task fills city_ids and a name list in the background, then
 * moves places found in the search_list1 table to the front. Tapping a row rewrites that place in
 * search_list1, copies both date strings into static fields of Discover_Details, and starts it.
 * The date strings are empty until picked, and choosing a new arrival clears the departure.
 */
package com.ralsafen.app;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melberel.db.DBHelper_Search_New;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Search by place and dates: the featured cities (the discover list) filtered by the typed place,
 * recent places first (search_list1); a city opens its list in Discover_Details, which takes the
 * chosen dates through its search dates.
 */
public class Search_new_fragment extends Fragment {
	EditText Et_place;
	TextView Tv_date_arrive, Tv_date_depart;
	ListView Listview;
	ArrayAdapter<String> adapter;
	/**
	 * The adapter is built over this list, so the clear and addAll calls in onPostExecute go
	 * through the adapter rather than touching it directly.
	 */
	ArrayList<String> city_names = new ArrayList<String>();
	/**
	 * Maps a city name to its id, filled on the background thread; when two cities share a name,
	 * the later one's id wins.
	 */
	HashMap<String, String> city_ids = new HashMap<String, String>();
	Common_Loader custom_common_loader;
	/**
	 * The currency code ends the discover query; both date strings stay "" until a date is picked.
	 */
	String currency_symbol = "", str_date_arrive = "", str_date_depart = "";
	Date date_arrive;
	CaldroidFragment dialogCaldroidFragment;
	/**
	 * Formats the dates shown and passed on, and also strips the time from the calendar's earliest
	 * date.
	 */
	final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
		actionBar.show();
		actionBar.setDisplayShowCustomEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(getString(R.string.search));
		View rootView = inflater.inflate(R.layout.search_new_fragment, container, false);
		custom_common_loader = new Common_Loader(getActivity());
		currency_symbol = getActivity().getSharedPreferences("Renters", Context.MODE_PRIVATE).getString("currency_valuw", "");
		// An empty or blank saved currency falls back to "USD".
		if (currency_symbol.trim().length() <= 0) {
			currency_symbol = "USD";
		}
		Et_place = (EditText) rootView.findViewById(R.id.search_new_place);
		Tv_date_arrive = (TextView) rootView.findViewById(R.id.search_new_date_arrive);
		Tv_date_depart = (TextView) rootView.findViewById(R.id.search_new_date_depart);
		Listview = (ListView) rootView.findViewById(R.id.search_new_list);
		// The list is a field and outlives a second onCreateView on the same fragment, so clearing
		// it gives the new adapter an empty start.
		city_names.clear();
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, city_names);
		Listview.setAdapter(adapter);

		Et_place.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// ArrayAdapter's own filter keeps names whose start, or the start of one of their
				// words, matches the typed text, ignoring case.
				adapter.getFilter().filter(s);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		Tv_date_arrive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Date_Picker(true);
			}
		});
		Tv_date_depart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A departure needs an arrival, because Date_Picker(false) sets its earliest date
				// from date_arrive, and Calendar.setTime would fail on null.
				if (date_arrive == null) {
					Toast.makeText(getActivity(), getString(R.string.Select_arrive_date), Toast.LENGTH_SHORT).show();
				} else {
					Date_Picker(false);
				}
			}
		});
		Listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (new ConnectionDetector(getActivity()).isConnectingToInternet()) {
					// getItem reads the filtered list, so the position matches the row as shown,
					// not its place in city_names.
					String name = adapter.getItem(position);
					SQLiteDatabase db = new DBHelper_Search_New(getActivity()).getWritableDatabase();
					// Deleting before inserting keeps one row per place and writes it as a fresh
					// row.
					db.delete("search_list1", "location = ?", new String[]{name});
					ContentValues values = new ContentValues();
					values.put("location", name);
					db.insert("search_list1", null, values);
					db.close();
					// The city list keeps these as its search dates (yyyy/MM/dd) and hands them on to the car.
					Discover_Details.str_date_arrive = str_date_arrive;
					Discover_Details.str_date_depart = str_date_depart;
					Intent int_details = new Intent(getActivity(), Discover_Details.class);
					int_details.putExtra("Key_Id", city_ids.get(name));
					int_details.putExtra("Key_City_Name", name);
					startActivity(int_details);
					getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
				} else {
					Toast.makeText(getActivity(), getString(R.string.currently_offline), Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Cities are fetched only when online; otherwise the list stays empty until the view is
		// created again.
		if (new ConnectionDetector(getActivity()).isConnectingToInternet()) {
			new Async_Cities().execute();
		} else {
			Toast.makeText(getActivity(), getString(R.string.currently_offline), Toast.LENGTH_SHORT).show();
		}
		return rootView;
	}

	/**
	 * With start true this picks the arrival, and the earliest date is today. With start false it
	 * picks the departure, and the earliest date is the day after the arrival, so an arrival on
	 * the 10th allows departures from the 11th.
	 */
	private void Date_Picker(final boolean start) {
		dialogCaldroidFragment = new CaldroidFragment();
		dialogCaldroidFragment.setArguments(new Bundle());
		dialogCaldroidFragment.setCaldroidListener(new CaldroidListener() {
			@Override
			public void onSelectDate(Date date, View view) {
				dialogCaldroidFragment.dismiss();
				if (start) {
					date_arrive = date;
					str_date_arrive = formatter.format(date);
					// A new arrival clears the departure, so a departure chosen earlier cannot
					// fall before the new arrival.
					str_date_depart = "";
					Tv_date_arrive.setText(getString(R.string.Checkin) + str_date_arrive);
					Tv_date_depart.setText(getString(R.string.checkout));
				} else {
					str_date_depart = formatter.format(date);
					Tv_date_depart.setText(getString(R.string.checkout) + str_date_depart);
				}
			}
		});
		Calendar c = Calendar.getInstance();
		if (!start) {
			c.setTime(date_arrive);
			c.add(Calendar.DATE, 1);
		}
		try {
			// Formatting and then parsing drops the time of day, so the earliest date starts at
			// midnight; parsing the formatter's own output is not expected to throw.
			dialogCaldroidFragment.setMinDate(formatter.parse(formatter.format(c.getTime())));
		} catch (java.text.ParseException e) {
		}
		dialogCaldroidFragment.show(getChildFragmentManager(), "CALDROID_DIALOG_FRAGMENT");
	}

	/** The featured cities, as the discover list gives them. */
	class Async_Cities extends AsyncTask<Void, Void, Boolean> {
		boolean status = false;
		ArrayList<String> names = new ArrayList<String>();
		/**
		 * The query ends in "code=", so the currency code is appended when the request is made.
		 */
		String url = "https://api.example/json/discover?page_Id=1&code=";

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				Log.e("Search_Url------->", "" + url + currency_symbol);
				HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url + currency_symbol));
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					// Only the text from the first "{" to the last "}" is parsed. A body with no
					// braces makes substring throw, which the catch turns into a false result.
					JSONArray cities = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1)).getJSONArray("featuredCities");
					for (int i = 0; i < cities.length(); i++) {
						JSONObject object = cities.getJSONObject(i);
						city_ids.put(object.getString("city_name"), object.getString("city_id"));
						names.add(object.getString("city_name"));
					}
					// Recent places first, the newest on top.
					SQLiteDatabase db = new DBHelper_Search_New(getActivity()).getReadableDatabase();
					// Rows are read in s_id order, and each featured name found is moved to index
					// 0, so the last row read ends up on top; stored places not among the cities
					// are skipped. For example, rows Lyon then Nice over [Paris, Lyon, Nice] give
					// [Lyon, Paris, Nice], then [Nice, Lyon, Paris].
					Cursor cursor = db.rawQuery("select location from search_list1 order by s_id", null);
					while (cursor.moveToNext()) {
						if (names.remove(cursor.getString(0))) {
							names.add(0, cursor.getString(0));
						}
					}
					cursor.close();
					db.close();
					// The result is true only after a 200 reply has been parsed and reordered; any
					// exception leaves it false.
					status = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			custom_common_loader.dismiss();
			// The loader is dismissed even when the fragment is no longer attached; the return
			// then keeps the code from touching the views or getActivity.
			if (!isAdded()) {
				return;
			}
			if (result) {
				adapter.clear();
				adapter.addAll(names);
				// addAll shows the whole list, so the filter is run again with whatever was typed
				// while loading.
				adapter.getFilter().filter(Et_place.getText());
			} else {
				// Constructing Site_not_avaliable shows its dialog at once; nothing needs to keep
				// the object.
				new Site_not_avaliable(getActivity(), "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}
	}
}
