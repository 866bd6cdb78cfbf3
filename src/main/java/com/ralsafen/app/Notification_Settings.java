/*
 * Lets the user toggle push notifications and notification sound, keeping each as 1 or 0 in the
 * private Renters preferences under notifi_sett_ and notifi_sett_sound. onCreate reads the stored
 * values, then init mirrors them onto two radio buttons that cannot be clicked directly. Taps on a
 * row or its label flip the matching button and commit the new value at once, so the stored values
 * and the buttons stay in step. Every exit, whether the custom back image, the bar layout, the
 * home item or the back key, finishes with the same slide animation.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Notification_Settings extends ActionBarActivity {
	ActionBar actionBar;
	ColorDrawable colorDrawable = new ColorDrawable();
	RelativeLayout Rl_push_notifi, Rl_push_noti_sound;
	TextView Tv_push_notifi, Tv_push_noti_sound;
	RadioButton Rb_push_notifi, Rb_push_notifi_sound;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * The initial 1s are never used, because onCreate replaces both with stored values, which
	 * default to 0 (off) when a key has never been written.
	 */
	int notifi_sound=1, notifi_enable=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_settings);
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		notifi_sound = preferences.getInt("notifi_sett_sound", 0);
		// Both values must be loaded before init runs, since init uses them to set the radio
		// buttons.
		notifi_enable = preferences.getInt("notifi_sett_", 0);
		Actionbar_Menu();
		init();
		
		Rl_push_notifi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("notifi_-------->", ""+notifi_enable);
				// The button's checked state decides the branch, not notifi_enable. Turning
				// notifications off also commits notifi_sett_sound as 0, while turning them on
				// leaves the stored sound value as it was. Example: button checked, row tapped,
				// notifi_sett_=0 and notifi_sett_sound=0 are committed and the button unchecks.
				if (Rb_push_notifi.isChecked()) {
					notifi_enable = 0;
					editor.putInt("notifi_sett_", notifi_enable);
					editor.commit();
					Log.e("notifi_enable1-------->", ""+notifi_enable);
					Rb_push_notifi.setChecked(false);

					notifi_sound=0;
					editor.putInt("notifi_sett_sound", notifi_sound);
					editor.commit();
					Rb_push_notifi_sound.setChecked(false);
				} else {
					notifi_enable = 1;
					editor.putInt("notifi_sett_", notifi_enable);
					editor.commit();
					Log.e("notifi_enable2-------->", ""+notifi_enable);
					Rb_push_notifi.setChecked(true);
				}
			}
		});
		
		// The label repeats the row's toggle, so a tap on either gives the same result.
		Tv_push_notifi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("notifi_-------->", ""+notifi_enable);
				if (Rb_push_notifi.isChecked()) {
					notifi_enable = 0;
					editor.putInt("notifi_sett_", notifi_enable);
					editor.commit();
					Log.e("notifi_enable--------3>", ""+notifi_enable);
					Rb_push_notifi.setChecked(false);

					notifi_sound=0;
					editor.putInt("notifi_sett_sound", notifi_sound);
					editor.commit();
					Rb_push_notifi_sound.setChecked(false);
				} else {
					notifi_enable = 1;
					editor.putInt("notifi_sett_", notifi_enable);
					editor.commit();
					Log.e("notifi_enable--------4>", ""+notifi_enable);
					Rb_push_notifi.setChecked(true);
				}
			}
		});
		
		Rl_push_noti_sound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sound toggles on its own; neither branch reads or changes the notifications
				// setting.
				if (Rb_push_notifi_sound.isChecked()) {
					notifi_sound = 0;
					Log.e("notifi_enable--------5>", ""+notifi_sound);
					editor.putInt("notifi_sett_sound", notifi_sound);
					editor.commit();
					Rb_push_notifi_sound.setChecked(false);
				} else {
					notifi_sound = 1;
					Log.e("notifi_enable--------6>", ""+notifi_sound);
					editor.putInt("notifi_sett_sound", notifi_sound);
					editor.commit();
					Rb_push_notifi_sound.setChecked(true);
				}
			}
		});
		
		Tv_push_noti_sound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Rb_push_notifi_sound.isChecked()) {
					notifi_sound = 0;
					Log.e("notifi_enable--------7>", ""+notifi_sound);
					editor.putInt("notifi_sett_sound", notifi_sound);
					editor.commit();
					Rb_push_notifi_sound.setChecked(false);
				} else {
					notifi_sound = 1;
					Log.e("notifi_enable--------8>", ""+notifi_sound);
					editor.putInt("notifi_sett_sound", notifi_sound);
					editor.commit();
					Rb_push_notifi_sound.setChecked(true);
				}
			}
		});

	}

	private void init() {

		Rl_push_notifi = (RelativeLayout) findViewById(R.id.layout_settings_notifi_notification_sett);
		Tv_push_notifi = (TextView) findViewById(R.id.textView_currency_notification_sett);
		Rl_push_noti_sound = (RelativeLayout) findViewById(R.id.layout_currency_notification_sett);
		Tv_push_noti_sound = (TextView) findViewById(R.id.textView_currency1_notification_sett);
		Rb_push_notifi = (RadioButton) findViewById(R.id.checkbox_push_notification_notification_sett);
		Rb_push_notifi_sound = (RadioButton) findViewById(R.id.checkbox_push_notification_sound_notification_sett);
		
		// Direct clicks are disabled so the buttons change only through the row and label
		// listeners, which also write the preferences.
		Rb_push_notifi_sound.setClickable(false);
		Rb_push_notifi.setClickable(false);
		Log.e("notifi_sound-------->", ""+notifi_sound);
		Log.e("notifi_enable-------->", ""+notifi_enable);
		// A stored value other than 0 or 1 matches neither branch and leaves the button at its
		// layout default.
		if (notifi_sound == 1) {
			Rb_push_notifi_sound.setChecked(true);
		} else if (notifi_sound == 0) {
			Rb_push_notifi_sound.setChecked(false);
		}

		if (notifi_enable == 1) {
			Rb_push_notifi.setChecked(true);
		} else if (notifi_enable == 0) {
			Rb_push_notifi.setChecked(false);
		}

	}

	@SuppressLint("InflateParams")
	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();
		actionBar.show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		// Only the custom view is shown at this point; the home-as-up flags set at the end of this
		// method add the tinted back arrow next to it.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		LayoutInflater inflator = LayoutInflater.from(Notification_Settings.this);
		// Inflated with a null parent, which is why the InflateParams lint warning is suppressed
		// on this method.
		View mCustomView = inflator.inflate(R.layout.custom_actionbar_sub_details_1, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText(getString(R.string.Notifications)); 
		ImageView imageButton_share = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
		ImageView imageButton_mark = (ImageView) mCustomView.findViewById(R.id.mark);
		imageButton_mark.setVisibility(View.GONE);
		imageButton_share.setVisibility(View.GONE);
		RelativeLayout layout = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});	
		
		// A tap anywhere on the custom bar's layout closes the screen the same way as the back
		// image.
		layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
				
			}
		});
		
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		// SRC_ATOP keeps the arrow's shape and paints it in app_blue.
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue),PorterDuff.Mode.SRC_ATOP);
		getSupportActionBar().setHomeAsUpIndicator(upArrow);
		actionBar.setCustomView(mCustomView);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			break;
		default:
			break;
		}
		// Returns false even after handling home, reporting the item as not consumed.
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Only the first back-key event, with a repeat count of 0, is handled, so holding the key
		 // does not repeat finish; it is consumed with true, and every other key returns false
		 // without reaching the superclass.
		 if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			 finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
		        return true;
		    }

		    return false;
	}
}
