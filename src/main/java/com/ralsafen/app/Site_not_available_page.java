package com.ralsafen.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Page the splash screen opens when the back end answers that the site is not available.
 */
public class Site_not_available_page extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.site_not_available_page);
	}
}
