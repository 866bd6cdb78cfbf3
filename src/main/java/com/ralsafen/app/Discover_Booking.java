/*
 * Drives a car booking from dates to enquiry. onCreate reads the car's details, blocked dates,
 * available dates and airports from the extras, builds the time list, wires the views in init, and
 * then replays the search dates through Pick_Date. Pick_Date checks each date with Bookable and
 * the minimum stay, and an accepted return date starts Async_Price_Cal, whose results fill the
 * price fields that Show_Price and Grand_Total read. Continue requires both dates, both times and
 * a price, then runs Async_Enquiry, whose booking number Open_Calculation passes on with every
 * chosen value.
 */
package com.ralsafen.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.beltelin.Airport;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Booking step of a car: pick-up and return dates (booked days blocked, "sometimes" calendars
 * limited to their available days, minimum stay), times and delivery place, then the price from
 * mobile_price_calculation, then opens the enquiry (mobile_booking_request with the dates and delivery) whose booking
 * number Calculation completes with the driver's details.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class Discover_Booking extends ActionBarActivity {
	TextView Tv_title, Tv_location, Tv_date_in, Tv_date_out, Tv_time_in, Tv_time_out, Tv_delivery, Tv_price_nights, Tv_service, Tv_delivery_amt, Tv_grand;
	Button Btn_continue;
	Common_Loader custom_common_loader;
	ConnectionDetector cd;
	// Every field starts as "", and extras pass through value(), so the equals("") checks
	// elsewhere never meet null from the intent.
	String p_id = "", p_image = "", title = "", location = "", currency_symbol = "", insurance_status = "", price_at_location = "",
			rental_id = "", listing_calendar = "", minimum_stay = "", instant_book = "", calling_type = "", shared_currencylist_value = "";
	// delivery_price starts at "0", so Grand_Total adds nothing until a paid place is chosen; an
	// empty delivery_place stands for the car's own location.
	String str_date_in = "", str_date_out = "", str_time_in = "", str_time_out = "", delivery_price = "0", delivery_place = "";
	// An empty price_grant_total means "not priced yet". Continue and Show_Price check it, and
	// Clear_Price sets it back.
	String price_single = "", price_nights = "", price_total = "", price_service_free = "", price_grant_total = "";
	// Dates here are never bookable. When listing_calendar is "sometimes", the dates in
	// array_some_time are the only bookable ones.
	ArrayList<Date> array_unavailable = new ArrayList<Date>();
	ArrayList<Date> array_some_time = new ArrayList<Date>();
	ArrayList<Airport> array_airport = new ArrayList<Airport>();
	// Null until a pick-up date passes Pick_Date. The return picker and the day count both depend
	// on it.
	Date date_in;
	CaldroidFragment dialogCaldroidFragment;
	final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	String[] times;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_booking);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.book));
		custom_common_loader = new Common_Loader(Discover_Booking.this);
		cd = new ConnectionDetector(Discover_Booking.this);
		SharedPreferences preferences = getSharedPreferences("Renters", MODE_PRIVATE);
		shared_currencylist_value = preferences.getString("currency_valuw", "");
		// A blank stored currency falls back to USD for the price request's code.
		if (shared_currencylist_value.trim().length() <= 0) {
			shared_currencylist_value = "USD";
		}
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			p_id = value(bundle.getString("INTENT_BOOK_P_ID"));
			p_image = value(bundle.getString("INTENT_BOOK_P_IMAGE"));
			title = value(bundle.getString("INTENT_BOOK_MY_TITLE"));
			location = value(bundle.getString("INTENT_BOOK_P_LOACTION"));
			currency_symbol = value(bundle.getString("INTENT_CURRENCY_SYMBOL"));
			insurance_status = value(bundle.getString("INTENT_INSURANCE_STATUS"));
			price_at_location = value(bundle.getString("INTENT_DELIVERY_LOCATION"));
			rental_id = value(bundle.getString("INTENT_Rental_Id"));
			listing_calendar = value(bundle.getString("LISTING_CALENDAR"));
			minimum_stay = value(bundle.getString("INTENT_MINIMUM_STAY"));
			instant_book = value(bundle.getString("Intent_instant_book"));
			calling_type = value(bundle.getString("INTENT_BOOK_Calling_Type"));
			if (bundle.getSerializable("INTENT_BOOK_AVAIL") != null) {
				array_unavailable = (ArrayList<Date>) bundle.getSerializable("INTENT_BOOK_AVAIL");
			}
			if (bundle.getSerializable("SOME_TIME_CAL") != null) {
				array_some_time = (ArrayList<Date>) bundle.getSerializable("SOME_TIME_CAL");
			}
			if (bundle.getSerializable("INTENT_Airpport_Address") != null) {
				array_airport = (ArrayList<Airport>) bundle.getSerializable("INTENT_Airpport_Address");
			}
		}
		// 48 half-hour slots starting at midnight of a fixed day: index 0 is "12:00 AM", index 1
		// "12:30 AM", index 47 "11:30 PM".
		times = new String[48];
		Calendar c = Calendar.getInstance();
		c.set(2000, 0, 1, 0, 0, 0);
		for (int i = 0; i < 48; i++) {
			times[i] = new SimpleDateFormat("hh:mm a").format(c.getTime()).toUpperCase();
			c.add(Calendar.MINUTE, 30);
		}
		init();
		// Runs after init because Pick_Date writes into the views that init looks up.
		if (bundle != null) {
			Search_Dates(value(bundle.getString("start_date")), value(bundle.getString("end_date")));
		}
	}

	/** The dates of the search the car was found in (yyyy/MM/dd), chosen as if the user picked them. */
	private void Search_Dates(String start, String end) {
		try {
			// Slashes become dashes so yyyy/MM/dd parses with the yyyy-MM-dd formatter. An empty
			// or malformed date throws ParseException, which leaves the dates unset without an
			// alert. The return date is tried only if the pick-up date was accepted.
			Pick_Date(true, formatter.parse(start.replace("/", "-")));
			if (date_in != null) {
				Pick_Date(false, formatter.parse(end.replace("/", "-")));
			}
		} catch (java.text.ParseException e) {
		}
	}

	private static String value(String s) {
		return s == null ? "" : s;
	}

	private void init() {
		Tv_title = (TextView) findViewById(R.id.discover_booking_title);
		Tv_location = (TextView) findViewById(R.id.discover_booking_location);
		Tv_date_in = (TextView) findViewById(R.id.discover_booking_date_in);
		Tv_date_out = (TextView) findViewById(R.id.discover_booking_date_out);
		Tv_time_in = (TextView) findViewById(R.id.discover_booking_time_in);
		Tv_time_out = (TextView) findViewById(R.id.discover_booking_time_out);
		Tv_delivery = (TextView) findViewById(R.id.discover_booking_delivery);
		Tv_price_nights = (TextView) findViewById(R.id.discover_booking_price_nights);
		Tv_service = (TextView) findViewById(R.id.discover_booking_service);
		Tv_delivery_amt = (TextView) findViewById(R.id.discover_booking_delivery_amt);
		Tv_grand = (TextView) findViewById(R.id.discover_booking_grand);
		Btn_continue = (Button) findViewById(R.id.discover_booking_continue);
		Tv_title.setText(title);
		Tv_location.setText(location);
		Tv_delivery.setText(getString(R.string.car_location));

		Tv_date_in.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Date_Picker(true);
			}
		});
		Tv_date_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The return picker needs date_in to set its earliest selectable day.
				if (date_in == null) {
					Toast.makeText(Discover_Booking.this, getString(R.string.Select_arrive_date), Toast.LENGTH_SHORT).show();
				} else {
					Date_Picker(false);
				}
			}
		});
		Tv_time_in.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Time_Picker(Tv_time_in);
			}
		});
		Tv_time_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Time_Picker(Tv_time_out);
			}
		});
		Tv_delivery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Delivery_Picker();
			}
		});
		Btn_continue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order: dates, then times, then price. If no price is known, for
				// example after a failed request, this press only asks for the price again, and a
				// later press sends the enquiry.
				if (str_date_in.equals("") || str_date_out.equals("")) {
					Alert("Oops!", getString(R.string.Select_End_Date));
				} else if (str_time_in.equals("") || str_time_out.equals("")) {
					Alert("Oops!", getString(R.string.select_time));
				} else if (price_grant_total.equals("")) {
					Price_Calculation();
				} else if (cd.isConnectingToInternet()) {
					new Async_Enquiry().execute();
				} else {
					Alert("Internet not Available", "Please check yout intenert connection.");
				}
			}
		});
	}

	/** On to the driver's details for the enquiry the back end opened. */
	private void Open_Calculation(String booking_no) {
		Intent intent = new Intent(Discover_Booking.this, Calculation.class);
		intent.putExtra("INTENT_BOOK_P_ID", p_id);
		intent.putExtra("INTENT_BOOK_P_IMAGE", p_image);
		intent.putExtra("Intent_checkIn", str_date_in);
		intent.putExtra("Intent_checkout", str_date_out);
		intent.putExtra("Intent_checkin_time", str_time_in);
		intent.putExtra("Intent_checkout_time", str_time_out);
		intent.putExtra("INTENT_Rental_Id", rental_id);
		intent.putExtra("INTENT_BOOK_ID", booking_no);
		intent.putExtra("INTENT_Key_Calling_Type", calling_type);
		intent.putExtra("INTENT_TOTAL_PRICE", price_total);
		// Sent as a formula such as "45 * 3" (price per day times number of days).
		intent.putExtra("INTENT_NIGHTS_PRICE", price_single + " * " + price_nights);
		intent.putExtra("INTENT_SERVICE_PRICE", price_service_free);
		intent.putExtra("INTENT_DELIVERY_PRICE", delivery_price);
		// No insurance price is known here; Calculation hides the row for " ".
		intent.putExtra("INTENT_INSURANCE_PRICE", " ");
		intent.putExtra("INTENT_status_typee", insurance_status);
		intent.putExtra("INTENT_GRAND_PRICE", Grand_Total());
		intent.putExtra("INTENT_currency_val", currency_symbol);
		intent.putExtra("Intent_instant_book", instant_book);
		startActivity(intent);
		overridePendingTransition(R.anim.enter, R.anim.exit);
	}

	private void Date_Picker(final boolean start) {
		dialogCaldroidFragment = new CaldroidFragment();
		dialogCaldroidFragment.setArguments(new Bundle());
		dialogCaldroidFragment.setCaldroidListener(new CaldroidListener() {
			@Override
			public void onSelectDate(Date date, View view) {
				dialogCaldroidFragment.dismiss();
				Pick_Date(start, date);
			}
		});
		// Earliest selectable day is today for pick-up and the day after pick-up for return. The
		// format-and-parse step drops the time of day, so today itself stays selectable.
		Calendar c = Calendar.getInstance();
		if (!start) {
			c.setTime(date_in);
			c.add(Calendar.DATE, 1);
		}
		try {
			dialogCaldroidFragment.setMinDate(formatter.parse(formatter.format(c.getTime())));
		} catch (java.text.ParseException e) {
		}
		// Only blocked dates are greyed out. Limits of a "sometimes" calendar are checked after
		// the pick, in Bookable.
		dialogCaldroidFragment.setDisableDates(array_unavailable);
		dialogCaldroidFragment.show(getSupportFragmentManager(), "CALDROID_DIALOG_FRAGMENT");
	}

	/** A chosen pick-up (start) or return date: checked against the calendar and minimum stay, then priced. */
	private void Pick_Date(boolean start, Date date) {
		if (start) {
			// A pick-up date is checked as a single day.
			if (!Bookable(date, date)) {
				Alert("Oops!", getString(R.string.Already_Booked));
				return;
			}
			date_in = date;
			str_date_in = formatter.format(date);
			// A new pick-up date clears the return date and the price, so the return date must be
			// chosen again.
			str_date_out = "";
			Tv_date_in.setText(getString(R.string.Checkin) + str_date_in);
			Tv_date_out.setText(getString(R.string.checkout));
			Clear_Price();
		} else {
			// Rounding the millisecond difference absorbs an hour of clock change, e.g. three days
			// less one hour is 2.96, which rounds to 3.
			long days = Math.round((date.getTime() - date_in.getTime()) / (24.0 * 60 * 60 * 1000));
			int min = 1;
			try {
				// A missing or non-numeric minimum stay counts as 1, and 0 or negative values are
				// raised to 1. With "3", a return two days after pick-up is rejected.
				min = Math.max(1, Integer.parseInt(minimum_stay.trim()));
			} catch (NumberFormatException e) {
			}
			if (days < min) {
				Alert("Oops!", getString(R.string.minimum_stay) + " " + min);
			} else if (!Bookable(date_in, date)) {
				Alert("Oops!", getString(R.string.Already_Booked));
			} else {
				str_date_out = formatter.format(date);
				Tv_date_out.setText(getString(R.string.checkout) + str_date_out);
				Price_Calculation();
			}
		}
	}

	/** Every day from first to last is free: not blocked, and an available day on a "sometimes" calendar. */
	private boolean Bookable(Date first, Date last) {
		Calendar c = Calendar.getInstance();
		c.setTime(first);
		// Days are compared as formatted strings, so the time of day inside stored dates does not
		// matter. The last day is included.
		while (!c.getTime().after(last)) {
			String day = formatter.format(c.getTime());
			for (Date d : array_unavailable) {
				if (formatter.format(d).equals(day)) {
					return false;
				}
			}
			if (listing_calendar.equals("sometimes")) {
				boolean available = false;
				for (Date d : array_some_time) {
					// Only records whether any available date matches this day; the loop keeps
					// scanning after a match.
					available |= formatter.format(d).equals(day);
				}
				if (!available) {
					return false;
				}
			}
			c.add(Calendar.DATE, 1);
		}
		return true;
	}

	private void Time_Picker(final TextView view) {
		new AlertDialog.Builder(Discover_Booking.this).setItems(times, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Identity comparison decides which field and label the chosen slot goes to.
				if (view == Tv_time_in) {
					str_time_in = times[which];
					view.setText(getString(R.string.pickup_time) + ": " + times[which]);
				} else {
					str_time_out = times[which];
					view.setText(getString(R.string.return_time) + ": " + times[which]);
				}
			}
		}).show();
	}

	private void Delivery_Picker() {
		final ArrayList<String> names = new ArrayList<String>();
		final ArrayList<String> prices = new ArrayList<String>();
		// What the enquiry says was chosen: nothing for the car's place, "location" or the airport's address.
		final ArrayList<String> places = new ArrayList<String>();
		// The three lists stay index-aligned. Entry 0 is always the car's own location, at price 0
		// with an empty place.
		names.add(getString(R.string.car_location));
		prices.add("0");
		places.add("");
		// Delivery to the renter's location is offered only when the car has a non-blank price for
		// it.
		if (!price_at_location.trim().equals("")) {
			names.add(getString(R.string.your_location) + " (" + currency_symbol + price_at_location + ")");
			prices.add(price_at_location);
			places.add("location");
		}
		for (Airport airport : array_airport) {
			names.add(airport.getAddress() + " (" + currency_symbol + airport.getPrice() + ")");
			prices.add(airport.getPrice());
			places.add(airport.getAddress());
		}
		new AlertDialog.Builder(Discover_Booking.this).setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Tv_delivery.setText(names.get(which));
				delivery_price = prices.get(which);
				delivery_place = places.get(which);
				// Before a price is known, Show_Price draws nothing, but the chosen delivery price
				// is still stored and used later.
				Show_Price();
			}
		}).show();
	}

	private void Clear_Price() {
		price_grant_total = "";
		Tv_price_nights.setText("");
		Tv_service.setText("");
		Tv_delivery_amt.setText("");
		Tv_grand.setText("");
	}

	private void Show_Price() {
		if (!price_grant_total.equals("")) {
			Tv_price_nights.setText(currency_symbol + price_single + " * " + price_nights + " = " + currency_symbol + price_total);
			Tv_service.setText(currency_symbol + price_service_free);
			Tv_delivery_amt.setText(currency_symbol + delivery_price);
			Tv_grand.setText(currency_symbol + Grand_Total());
		}
	}

	private static double amount(String s) {
		try {
			// Commas are stripped before parsing, e.g. "1,250.50" becomes 1250.5. Anything
			// unparsable counts as 0.
			return Double.parseDouble(s.replace(",", "").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The server's grand total plus the chosen delivery price. */
	private String Grand_Total() {
		// Locale.US keeps a dot as the decimal separator. E.g. a grand total of "1,250.50" plus
		// delivery "30" gives "1280.50".
		return String.format(java.util.Locale.US, "%.2f", amount(price_grant_total) + amount(delivery_price));
	}

	private void Price_Calculation() {
		if (cd.isConnectingToInternet()) {
			new Async_Price_Cal().execute();
		} else {
			Alert("Internet not Available", "Please check yout intenert connection.");
		}
	}

	private void Alert(String title, String alert) {
		final PkDialog mDialog = new PkDialog(Discover_Booking.this);
		mDialog.setDialogTitle(title);
		mDialog.setDialogMessage(alert);
		mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** Opens the enquiry (dates, times and delivery) that Calculation completes with the driver's details. */
	class Async_Enquiry extends AsyncTask<Void, Void, String> {
		/**
		 * Filled in the background thread and read in onPostExecute.
		 */
		String booking_no = "";

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				// Dates are already yyyy-MM-dd and go in unencoded. Times, place and email are
				// URL-encoded, e.g. "09:30 AM" becomes "09%3A30+AM". The email is blank when none
				// is stored.
				String url = "http://carhire.example/json/mobile_booking_request?P_Id=" + URLEncoder.encode(p_id, "UTF-8")
						+ "&s_date=" + str_date_in + "&e_date=" + str_date_out + "&s_time=" + URLEncoder.encode(str_time_in, "UTF-8")
						+ "&e_time=" + URLEncoder.encode(str_time_out, "UTF-8") + "&delivery=" + URLEncoder.encode(delivery_place, "UTF-8") + "&email="
						+ URLEncoder.encode(getSharedPreferences("Renters", MODE_PRIVATE).getString("UserEmail", ""), "UTF-8");
				HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
				if (response.getStatusLine().getStatusCode() == 200) {
					JSONObject jsono = new JSONObject(EntityUtils.toString(response.getEntity()));
					// Bookingno is read before status, so an answer without it throws and ends in
					// the server-error dialog.
					booking_no = jsono.getString("Bookingno");
					return jsono.getString("status");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			custom_common_loader.dismiss();
			// null stands for a network error, a non-200 answer or an unreadable body. Only the
			// exact text "Success" continues; any other status is shown as the alert's message.
			if (result == null) {
				new Site_not_avaliable(Discover_Booking.this, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			} else if (result.equals("Success")) {
				Open_Calculation(booking_no);
			} else {
				Alert("Oops!", result);
			}
			super.onPostExecute(result);
		}
	}

	class Async_Price_Cal extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Results are kept in these task fields and copied to the activity's price fields only on
		 * success, so a failed request leaves the price fields as they were.
		 */
		boolean status = false;
		String single, nights, total, tax, grand;

		@Override
		protected void onPreExecute() {
			custom_common_loader.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				String url = "http://carhire.example/json/mobile_price_calculation?P_Id=" + URLEncoder.encode(p_id, "UTF-8")
						+ "&s_date=" + str_date_in + "&e_date=" + str_date_out + "&code=" + URLEncoder.encode(shared_currencylist_value, "UTF-8");
				Log.e("price-cal--Url------>", "" + url);
				HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					String data = EntityUtils.toString(entity);
					// Keeps only the text between the first "{" and the last "}". A body without
					// braces throws and is reported as a failure.
					JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
					single = jsono.getString("perNight");
					nights = jsono.getString("totalNights");
					total = jsono.getString("total");
					tax = jsono.getString("tax");
					grand = jsono.getString("grandTotal");
					// Set only after all five keys have been read, so a partly filled answer still
					// counts as a failure.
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
			if (result) {
				price_single = single;
				price_nights = nights;
				price_total = total;
				price_service_free = tax;
				price_grant_total = grand;
				Show_Price();
			} else {
				new Site_not_avaliable(Discover_Booking.this, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");
			}
			super.onPostExecute(result);
		}
	}
}
