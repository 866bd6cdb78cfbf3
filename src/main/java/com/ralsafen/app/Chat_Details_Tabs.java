/*
 * Hosts a two-tab conversation screen: both tabs are child activities that receive the same
 * conversation extras taken from this activity's intent. Name, conversation id, image, rental id
 * and host id are read from the launching intent, and the name becomes the header title. The first
 * tab opens Chat_Detail under a label equal to the trip status, and the second opens
 * Chat_Sub_Details under "Details". Back and Home key presses leave to Fregment_Homepage rather
 * than to the previous screen.
 */
package com.ralsafen.app;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

public class Chat_Details_Tabs extends TabActivity {
	TabHost tabHost;
	TabHost.TabSpec spec;
	/**
	 * Each starts as an empty string and keeps that value when the activity is launched without
	 * extras; Trip_status is both the first tab's tag and its visible label.
	 */
	String Name = "", con_id = "", Image = "", Rental_Id = "", Host_Id = "",Trip_status ="";
	TextView txt_title,tv;
	ImageView img_back;

	/**
	 * Static, so each new instance of this screen replaces the loader created by any earlier one.
	 */
	static Common_Loader custom_common_loader;
	private Common_Loader own_loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_chat__details__tabs);
		init();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		custom_common_loader = own_loader = new Common_Loader(this);
		// init() has already run, so txt_title is bound before the name is written into it.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			Name = bundle.getString("CHAT_DETAIL_NAME");
			con_id = bundle.getString("CHAT_DETAIL_CON_ID");
			Image = bundle.getString("CHAT_DETAIL_CON_IMAGE");
			Rental_Id = bundle.getString("CHAT_DETAIL_CON_RENTALID");
			Host_Id = bundle.getString("CHAT_DETAIL_CON_HOSTID");
			Trip_status = bundle.getString("CHAT_DETAIL_TRIP_STATUS", "");
			System.out.println("======Trip_status========>"+Trip_status);

			txt_title.setText(Name);
		}
		img_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		tabHost = (TabHost) findViewById(android.R.id.tabhost);


		// The first tab spec is labelled with the trip status when one was passed, and with an
		// empty label otherwise; it is given its content and added to the host below.
		if (!Trip_status.equals("")) {
			spec = tabHost.newTabSpec(Trip_status);
			spec.setIndicator(Trip_status);
		} else {
			spec = tabHost.newTabSpec("");
			spec.setIndicator("");
		}
		
		// The trip status is not forwarded, so neither child activity receives it.
		Intent intent1 = new Intent(this, Chat_Detail.class);
														
		intent1.putExtra("CHAT_DETAIL_NAME", Name);
		intent1.putExtra("CHAT_DETAIL_CON_ID", con_id);
		intent1.putExtra("CHAT_DETAIL_CON_IMAGE", Image);
		intent1.putExtra("CHAT_DETAIL_CON_RENTALID", Rental_Id);
		intent1.putExtra("CHAT_DETAIL_CON_HOSTID", Host_Id);

		spec.setContent(intent1);
		tabHost.addTab(spec);

		// spec is reused here, because the first tab has already been added to the host with its
		// own spec.
		spec = tabHost.newTabSpec("Details");
		spec.setIndicator("Details");
		Intent intent2 = new Intent(this, Chat_Sub_Details.class);

		intent2.putExtra("CHAT_DETAIL_NAME", Name);
		intent2.putExtra("CHAT_DETAIL_CON_ID", con_id);
		intent2.putExtra("CHAT_DETAIL_CON_IMAGE", Image);
		intent2.putExtra("CHAT_DETAIL_CON_RENTALID", Rental_Id);
		intent2.putExtra("CHAT_DETAIL_CON_HOSTID", Host_Id);

		spec.setContent(intent2);
		tabHost.addTab(spec);

		// Opens the chat tab first; index 0 is the tab added first.
		tabHost.setCurrentTab(0);

		setTabColor_1(tabHost,"");

		// Maps the tab tags back to indexes: the trip status tag selects 0 and "Details" selects
		// 1; any other tag changes nothing.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				if (tabId.equals(Trip_status)) {
					tabHost.setCurrentTab(0);
				} else if (tabId.equals("Details")) {
					tabHost.setCurrentTab(1);
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		if (custom_common_loader == own_loader) {
			custom_common_loader = null;
		}
		own_loader = null;
		super.onDestroy();
	}

	public void init() {
		img_back = (ImageView) findViewById(R.id.imag_close);
		txt_title = (TextView) findViewById(R.id.txt_u_name);
	}

	/**
	 * Styles every tab title the same way: white, Raleway Bold from assets, text size 15; it must
	 * run after both tabs exist, because it walks the widget's current children.
	 */
	public void setTabColor_1(TabHost tabhost, String str_tab) {
		for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
			tv = (TextView) tabhost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);

			Typeface Raleway_Bold = Typeface.createFromAsset(getAssets(),"fonts/Raleway-Bold.ttf");
			tv.setTextColor(getResources().getColor(R.color.white));
			tv.setTypeface(Raleway_Bold);
			tv.setTextSize(15);
		
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a press counts (repeat count 0); Home and Back both open the
		// homepage with PUSH_NOTIFI set to "msg_host", close this screen and slide it out.
		if ((keyCode == KeyEvent.KEYCODE_HOME)
				&& event.getRepeatCount() == 0) {
			Intent new_act = new Intent(this, Fregment_Homepage.class);
			new_act.putExtra("PUSH_NOTIFI", "msg_host");
			startActivity(new_act);
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			Intent new_back = new Intent(this, Fregment_Homepage.class);
			new_back.putExtra("PUSH_NOTIFI", "msg_host");
			startActivity(new_back);
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
		} else {
			// Any other key is reported as not handled here.
			return false;
		}
		return true;
	}


}
