/*
 * Shows a list of car makes handed over by the previous screen and passes the picked make on to
 * the Location_Google screen. onCreate reads the make list, the chosen car type, the year and
 * mileage lists, the transmission name and the mileage setting from the intent extras. It fills
 * the ListView through CarmakeAdapter. On a tap it forwards all of those values unchanged, plus
 * the picked make's name and id. A broadcast with action "com.property_type.carmake" closes the
 * screen, and the receiver lives from onCreate until onDestroy.
 */
package com.ralsafen.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.adapter.CarmakeAdapter;
import com.beltelin.Car_make_bean;

import java.util.ArrayList;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class Carmake  extends AppCompatActivity{



	ListView carmake;
	ImageView back;
	private ActionBar actionBar;
	BroadcastReceiver updateReceiver;
	ColorDrawable colorDrawable = new ColorDrawable();
	CarmakeAdapter adapter1;
	/**
	 * Static, so it is shared by every instance in the process; when the intent has no extras, the
	 * makes loaded for an earlier instance are what gets shown.
	 */
	static ArrayList<Car_make_bean> array_car_make = new ArrayList<Car_make_bean>();
	/**
	 * These fields are not used on this screen; they are only carried through from the incoming
	 * intent to the next screen's intent.
	 */
	String jarray_car_transmisson_name = "";
	String type;
	ArrayList<String> car_model_years=new ArrayList<String>();
	ArrayList<String> car_model_mileaage=new ArrayList<String>();
	String str_mileage="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carmake);

		back=(ImageView)findViewById(R.id.back);
		carmake=(ListView)findViewById(R.id.list_carmake);
		Actionbar_Menu();
		// Closes this screen when the matching broadcast arrives
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.property_type.carmake");
		updateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				System.out.println("------com.category_type.close---------");
				if(intent.getAction().equals("com.property_type.carmake")){
					finish();
				}

			}
		};
		registerReceiver(updateReceiver, filter);
		@SuppressWarnings("unchecked")
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			// Replaces the static list with the list sent by Cartypes_listview under "Car_make",
			// which also becomes the list later indexed by item clicks.
			array_car_make=(ArrayList<Car_make_bean>) getIntent().getSerializableExtra("Car_make");
			type	= bundle.getString("bolean");
			car_model_years			=	bundle.getStringArrayList("Car_year");
			car_model_mileaage			=	bundle.getStringArrayList("Car_miles");
			jarray_car_transmisson_name		=	bundle.getString("transmission_name");
			str_mileage		=	bundle.getString("MY_MILEAGE");


			System.out.println("=====value===="+type);
		}

		// With an empty list no adapter is set, so the ListView stays blank and no item can be
		// tapped.
		if(array_car_make.size()>0)
		{
			adapter1 = new CarmakeAdapter(Carmake.this,array_car_make);
			carmake.setAdapter(adapter1);
		}

		carmake.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// The adapter was built from this same list, so a row position maps directly to
				// the bean at that index.
				String make	= array_car_make.get(position).getCar_make_type();
				String makeid	= array_car_make.get(position).getCar_make_id();

				System.out.println("=====value array_car_make==="+make);
				// Uses the same extra keys this screen read in onCreate, so the next screen gets
				// every earlier choice plus the new "make" and "makeid".
				Intent intlogin 	= new Intent(Carmake.this,Location_Google.class);
				intlogin.putExtra("make", make);
				intlogin.putExtra("makeid", makeid);
				intlogin.putExtra("Car_year", car_model_years);
				intlogin.putExtra("Car_miles", car_model_mileaage);
				intlogin.putExtra("bolean", type);
				intlogin.putExtra("transmission_name", jarray_car_transmisson_name);
				intlogin.putExtra("MY_MILEAGE", str_mileage);
				startActivity(intlogin);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});


	}
	/**
	 * Replaces the standard action bar content with a custom layout tinted with the app colour.
	 * Both the back image and the surrounding layout close the screen with the same slide-out
	 * animation as the on-screen back button.
	 */
	private void Actionbar_Menu()
	{
		actionBar = getSupportActionBar();
		actionBar.show();

		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);

		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_sub_details, null);

		TextView mTitleTextView =  (TextView)  mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText("Car  Make");

		RelativeLayout login = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView	imageButton_back = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action_bar_back_sub_dis);
		imageButton_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);

			}
		});

		// Tints the platform back arrow with app_blue so the up indicator matches the custom bar.
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);

		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
	}
	/**
	 * Home closes the screen like the back buttons do. The method returns false in every case,
	 * including after handling home.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId())
		{
			case android.R.id.home:
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
				break;

			default:
				break;
		}
		return false;
	}
	/**
	 * Builds an HTTP/1.1 client with a UTF-8 content charset. It registers plain sockets on port
	 * 80 and the platform SSL factory on port 443, and uses a thread-safe connection manager so
	 * the client can be shared across threads.
	 */
	public HttpClient getNewHttpClient() {
		DefaultHttpClient ret;
		try {
			// Platform socket factory with the default certificate and hostname checks
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(
					params, registry);

			ret = new DefaultHttpClient(ccm, params);
		} catch (Exception e) {

			// If any setup step throws, the method falls back to a client with default parameters,
			// so the caller always gets a non-null client.
			ret = new DefaultHttpClient();
		}
		return ret;
	}

	@Override
	protected void onDestroy() {
		// Matches the registerReceiver call in onCreate; the receiver must be removed before the
		// activity goes away or it leaks past the activity's life.
		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}
}
