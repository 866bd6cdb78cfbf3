/*
 * Shows a car's delivery terms from intent extras: the car location, the price for delivery to the
 * user's location, the maximum coverage distance with its mileage unit, and an optional list of
 * airport entries. Nothing is fetched; every value comes from the launching intent and is written
 * into views found by init(). The back image only calls onBackPressed.
 */
package com.ralsafen.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsafen.airbnbv2.app.widgets.ExpandableHeightListView;
import com.melberel.adapter.Details_Airport_Adapter;
import com.beltelin.Airport;

import java.util.ArrayList;

public class Delivery_Details_New extends Activity {
	ImageView img_back;
	TextView txt_car_location,txt_your_location_price,
	txt_delivery_coverage_limit;

	ArrayList<Airport> airport_add_array;
	String mileages_in = "";
	Details_Airport_Adapter adapter1;
	ExpandableHeightListView room_ListView;

	String str_car_location="",str_delivery_location="",str_maximum_coverage_limit="";
	String str_host_currency="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delivery_details);
		init();
		img_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

	}

	public void init() {
		img_back =(ImageView)findViewById(R.id.imggg_clase);
		room_ListView = (ExpandableHeightListView) findViewById(R.id.add_ListView);

		txt_car_location =(TextView)findViewById(R.id.textView2_discover_sub_details_adpater_min_stay_value);
		txt_your_location_price =(TextView)findViewById(R.id.textView2_discover_sub_details_adpater_delivery_for_your_location_value);
		txt_delivery_coverage_limit =(TextView)findViewById(R.id.textView2_discover_sub_details_adpater_maximum_coverage_km_value);

		// Without extras every label keeps its layout text and no list is bound.
		Bundle b= getIntent().getExtras();
		if (b!= null) {
			mileages_in =b.getString("MILEAGE_In");
			// Unchecked cast; the sender must pass an ArrayList of Airport under this key whenever
			// it passes any extras, because its size is read below.
			airport_add_array = (ArrayList<Airport>) getIntent()
					.getSerializableExtra("INTENT_Airpport_Address");

			str_car_location=b.getString("CAR_LOCATION");
			str_delivery_location=b.getString("DELIVERY_YOUR_LOCATION");
			str_maximum_coverage_limit=b.getString("MAXIMUM_COVERAGE_LIMIT");
			str_host_currency=b.getString("HOST_CURRENCY");


			// a zero or missing delivery price is shown as free
			if (str_delivery_location != null && !str_delivery_location.equals("0") && !str_delivery_location.equals("0.00")) {
				// The host currency is put directly before the amount with no space, so "€" and
				// "25" read "€25", while "0", "0.00" or a missing value read "Free".
				txt_your_location_price.setText(str_host_currency+str_delivery_location);
			} else {
				txt_your_location_price.setText("Free");
			}

			txt_car_location.setText(str_car_location);

			// The limit and unit are joined with a space, so "50" and "km" show "50 km".
			txt_delivery_coverage_limit.setText(str_maximum_coverage_limit+" "+ mileages_in);

			// The list is bound only when it has entries; setExpanded(true) lets it show every
			// entry at full height.
			if (airport_add_array.size()>0 ) {
				adapter1 = new Details_Airport_Adapter(this, airport_add_array,str_host_currency);
				room_ListView.setAdapter(adapter1);
				room_ListView.setExpanded(true);
			}
		}
	}
}
