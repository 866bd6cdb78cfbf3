package com.ralsafen.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Welcome card shown over Discover after a sign-up or login; its button closes it back to Discover.
 */
public class welcome_screen_new extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_screen_new);
		String name = getSharedPreferences("Renters", MODE_PRIVATE).getString("UserName_f", "");
		((TextView) findViewById(R.id.welcome_screen_new_title)).setText(getString(R.string.welcome) + " " + name);
		((Button) findViewById(R.id.welcome_screen_new_ok)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
	}
}
