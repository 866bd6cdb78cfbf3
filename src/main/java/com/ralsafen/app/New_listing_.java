/*
 * Shows a list of Detail_dynamic_bean items that the launching intent passes under the
 * PASS_DYNAMIC key, bound through Listing_adapter_dyc. A back image behaves like the system back
 * key, and a connectivity check is available to callers.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.melberel.adapter.Listing_adapter_dyc;
import com.beltelin.Detail_dynamic_bean;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class New_listing_ extends ActionBarActivity{
	ActionBar actionBar;
	ColorDrawable colorDrawable = new ColorDrawable();
	ListView new_list;
	ArrayList<Detail_dynamic_bean> arraylist_dyc = new ArrayList<Detail_dynamic_bean>();
	Listing_adapter_dyc adapter;
	ImageView imm_back;
	Dialog dialog;
	DefaultHttpClient httpclient;
	HttpPost httppost;
	HttpGet httpget;
	HttpResponse response;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listing_dynamic);
		
		// init must run after setContentView so that findViewById finds the inflated list and back
		// image, and before the listener below is attached to imm_back, which init assigns.
		init();
		Actionbar_Menu();

		imm_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
	}
	
	private void init() {
		new_list =(ListView) findViewById(R.id.list_item);
		imm_back = (ImageView)findViewById(R.id.imggg_clase);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			arraylist_dyc=(ArrayList<Detail_dynamic_bean>) getIntent().getSerializableExtra("PASS_DYNAMIC");
			// An empty list leaves the ListView with no adapter at all, so nothing is drawn
			// instead of an empty adapter being set.
			if(arraylist_dyc.size()>0){
					adapter=new Listing_adapter_dyc(New_listing_.this, arraylist_dyc);
					new_list.setAdapter(adapter);
			}
		}
	
	}
	
	
	private void Actionbar_Menu() {
	}
	/**
	 * Returns true only when an active network exists and is both available and connected; a null
	 * active network, or any exception thrown during the lookup, leaves the result false.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
			isConnected = activeNetwork != null
					&& activeNetwork.isAvailable()
					&& activeNetwork.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		}
		return isConnected;
	}
}
