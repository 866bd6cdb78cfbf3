/*
 * Lets the user turn shake-to-send-feedback on or off and choose a bandwidth mode, saving both as
 * ints in the "Renters" shared preferences. onCreate reads the saved values, builds the action
 * bar, binds the views in init, and then attaches the click listeners. Every change goes through
 * the one shared editor and is committed at once. The ShakeDetector listens to the accelerometer
 * only between onResume and onPause, and its callback opens the feedback mail dialog only while
 * feed_back is 1. Choosing a bandwidth mode restarts the home activity and closes both that
 * activity and this screen.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import com.melberel.iconstant.ShakeDetector;

public class Advanced_Settings extends ActionBarActivity {
	ActionBar actionBar;
	RadioButton radioButton;
	/**
	 * Created once here and reused by Actionbar_Menu, which sets its colour before using it as the
	 * action bar background.
	 */
	ColorDrawable colorDrawable = new ColorDrawable();
	RelativeLayout Rl_band_width, Rl_shake;
	TextView Tv_bandwidth, Tv_band_value, Tv_Shake;
	ImageView Iv_Question;

	private SharedPreferences preferences;
	/**
	 * Every listener writes through this one editor and commits straight away, so each change is
	 * saved even though some paths finish the activity right after.
	 */
	private SharedPreferences.Editor editor;

	private SensorManager mSensorManager; 
	private Sensor mAccelerometer;
	/**
	 * Handed to SensorManager as the accelerometer listener in onResume; its onShake callback is
	 * set at the end of onCreate.
	 */
	private ShakeDetector mShakeDetector;
	
	/**
	 * 1 means shake feedback is on and the radio button is checked; 0 means it is off. The initial
	 * 1 is always replaced in onCreate by the saved value, which defaults to 0.
	 */
	int feed_back = 1;
	/**
	 * 1 is auto, 2 is high and 3 is low. Any other value, including the saved default 0, leaves
	 * the label blank and no choice checked in the dialog.
	 */
	int band_width_mode = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advanced_settings);
		
		preferences = this.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		// With these defaults, a fresh install starts with feedback off and a bandwidth value of
		// 0, which matches none of the three modes.
		feed_back = preferences.getInt("feed_back_value", 0);
		band_width_mode = preferences.getInt("bandwidth", 0);
		
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// getDefaultSensor returns null on a device without an accelerometer.
		mAccelerometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mShakeDetector = new ShakeDetector();

		// init must run after the preferences are read, because it shows feed_back and
		// band_width_mode. It must also run before the listeners below, because it assigns the
		// view fields they are attached to.
		Actionbar_Menu();
		init();
		
		// Flips feed_back between 1 and 0, commits it, updates the radio button, and then calls
		// Fregment_Homepage.FeedBack_Update.feedback(). A saved value other than 0 or 1 matches
		// neither branch, so the tap does nothing.
		Rl_shake.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(feed_back==1){
					feed_back=0;
					editor.putInt("feed_back_value",feed_back);
					editor.commit();
					radioButton.setChecked(false);
					Fregment_Homepage.FeedBack_Update.feedback();
				} else if(feed_back==0){
					feed_back=1;
					editor.putInt("feed_back_value",feed_back);
					editor.commit();
					radioButton.setChecked(true);
					Fregment_Homepage.FeedBack_Update.feedback();
				}
			}
		});
		
		// Same toggle as the row above, so tapping the label acts like tapping the row.
		Tv_Shake.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(feed_back==1){
					feed_back=0;
					editor.putInt("feed_back_value",feed_back);
					editor.commit();
					radioButton.setChecked(false);
					Fregment_Homepage.FeedBack_Update.feedback();
				} else if(feed_back==0){
					feed_back=1;
					editor.putInt("feed_back_value",feed_back);
					editor.commit();
					radioButton.setChecked(true);
					Fregment_Homepage.FeedBack_Update.feedback();
				}
			}
		});
		
		
		// Opens the bandwidth picker only when isConnectingToInternet reports a connection;
		// otherwise it shows a short, swipe-dismissable snackbar with the offline message.
		Rl_band_width.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isConnectingToInternet()) {
					custom_dialog_band_width();
				} else {
					Typeface typeface = Typeface.createFromAsset(
							getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(
									R.string.currently_offline))
							.color(getResources().getColor(
									R.color.app_color))
							.textColor(
									getResources().getColor(R.color.white))
							.textTypeface(typeface).swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Advanced_Settings.this);
				}
			}
		});

		// Same online check and picker as the row listener.
		Tv_bandwidth.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isConnectingToInternet()) {
					custom_dialog_band_width();
				} else {
					Typeface typeface = Typeface.createFromAsset(
							getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(
									R.string.currently_offline))
							.color(getResources().getColor(
									R.color.app_color))
							.textColor(
									getResources().getColor(R.color.white))
							.textTypeface(typeface).swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Advanced_Settings.this);
				}
			}
		});

		 // Opens the explanatory dialog; it needs no network, so there is no connection check.
		 Iv_Question.setOnClickListener(new OnClickListener() {
		
		 @Override
		 public void onClick(View v) { 
			 custom_dialog_band_width_question();
		 }
		 });
		
		 mShakeDetector
					.setOnShakeListener(new ShakeDetector.OnShakeListener() {
			
						@Override
						public void onShake(int count) {
							
							// The count argument is not used. Each callback while feed_back is 1
							// shows the feedback dialog, unless it is already shown.
							if(feed_back == 1){
								custom_dialog_feed_back();	
							}
						}
					});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered here and removed in onPause, so shakes are detected only while this screen is
		// in the foreground. SENSOR_DELAY_UI sets how often readings are delivered.
		mSensorManager.registerListener(mShakeDetector, mAccelerometer,	SensorManager.SENSOR_DELAY_UI);

	}

	@Override
	public void onPause() {
		// Unregistering here pairs with the registration in onResume, so resuming again does not
		// leave two registrations.
		mSensorManager.unregisterListener(mShakeDetector);
		super.onPause();
	}
	
	/**
	 * Binds the view fields and reflects the saved state: the radio button follows feed_back (1
	 * checked, 0 unchecked) and the label shows the mode name for 1 to 3.
	 */
	private void init() {  
		
		Rl_band_width = (RelativeLayout)findViewById(R.id.layout_settings_notifi_notification_sett_band_width);
		Tv_bandwidth = (TextView)findViewById(R.id.textView_currency_notification_sett_band_width);
		Tv_band_value = (TextView)findViewById(R.id.checkbox_push_notification_notification_sett_band_width);
		Iv_Question = (ImageView)findViewById(R.id.imageView1_notification_setbandwidth);
	
		Rl_shake = (RelativeLayout)findViewById(R.id.layout_currency_notification_sett_shake);
		Tv_Shake = (TextView)findViewById(R.id.textView_currency1_notification_sett_shake);
		radioButton = (RadioButton)findViewById(R.id.checkbox_push_notification_sound_notification_sett);

		Log.e("feed_back-------->", feed_back + "");

		if(feed_back == 1){
			radioButton.setChecked(true);
		} else if(feed_back == 0){
			radioButton.setChecked(false);
		}

		if (band_width_mode == 1) {
			Tv_band_value.setText(getString(R.string.auto));
		} else if (band_width_mode == 2) {
			Tv_band_value.setText(getString(R.string.high));
		} else if (band_width_mode == 3) {
			Tv_band_value.setText(getString(R.string.low));
		}  
	}

	/**
	 * Replaces the standard title with a custom view. The share image is hidden, and both the back
	 * image and the title area finish the screen with the same slide transition used by the system
	 * back key.
	 */
	private void Actionbar_Menu() {
		actionBar = getSupportActionBar();	
		actionBar.show();
	
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar_sub_details_1, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.textView__custom_action_bar_sub_dis);
		mTitleTextView.setText(getString(R.string.advancesetting));
		
		ImageView img_camera = (ImageView) mCustomView.findViewById(R.id.imageView1_sub_discover_share);
		img_camera.setVisibility(View.GONE);
		
		RelativeLayout lay_edit_title = (RelativeLayout) mCustomView.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView imageButton = (ImageView) mCustomView.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
		
		imageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		
		lay_edit_title.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});

		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		// SRC_ATOP keeps the arrow's shape but paints it in app_blue.
		upArrow.setColorFilter(getResources().getColor(R.color.app_blue), PorterDuff.Mode.SRC_ATOP);
		actionBar.setHomeAsUpIndicator(upArrow);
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
	public boolean onOptionsItemSelected(MenuItem menu_item) {
		switch (menu_item.getItemId()) {
		// The home/up arrow closes the screen with the same slide animation as the custom back
		// controls.
		case android.R.id.home: 
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			break;
		default:
			break;
		}
			return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventhandled = false;
		// A repeat count of 0 limits this to the first event of a held back key. That event
		// returns true so it is consumed. Every other key returns false without calling
		// super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			eventhandled = true;
			finish();

			overridePendingTransition(R.anim.left_right, R.anim.right_left);
		}
		return eventhandled;
	}
	
	private Dialog feedBackDialog;

	/**
	 * Builds an untitled dialog whose Send action creates an ACTION_SEND email. The recipient
	 * comes from R.string.email_id, the subject from the title field and the body from the
	 * description field.
	 */
	private void custom_dialog_feed_back() {

		if (feedBackDialog != null && feedBackDialog.isShowing()) {
			return;
		}
		final Dialog dialog = new Dialog(Advanced_Settings.this);
		feedBackDialog = dialog;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_feed_back_send);

		final EditText Edittext_tittle = (EditText) dialog.findViewById(R.id.login_username_edit_title);
		final EditText Editext_Desc = (EditText) dialog.findViewById(R.id.login_username_edit_description);

		final TextView tv_cancel = (TextView) dialog.findViewById(R.id.textView_howitworrk_signup_cancel);
		final TextView tv_send = (TextView) dialog.findViewById(R.id.textView_howitworrk_signin_send_feedback);
		
		// Send starts disabled because the title is empty at first; the watcher below enables it
		// once text appears.
		tv_send.setEnabled(false);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT asks for the soft keyboard on the title field without forcing it.
		imm.showSoftInput(Edittext_tittle, InputMethodManager.SHOW_IMPLICIT);

		Edittext_tittle.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) { 
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) { 
			}
			
			@Override
			public void afterTextChanged(Editable s) {  
				// Re-checked after every edit: typing one character enables Send in
				// feed_back_enable colour, and deleting back to zero characters greys it out and
				// disables it again.
				if (s.length() == 0) {
					tv_send.setTextColor(getResources().getColor(R.color.feed_back_disable));
					tv_send.setEnabled(false);
				} else {
					tv_send.setTextColor(getResources().getColor(R.color.feed_back_enable));
					tv_send.setEnabled(true);
				}
			}
		});

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				dialog.dismiss(); 
			}
		});

		tv_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) { 
				String title = Edittext_tittle.getText().toString();
				String desc = Editext_Desc.getText().toString();
				Intent i = new Intent(Intent.ACTION_SEND); 
				// The message/rfc822 type narrows the chooser to apps that handle email.
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL, new String[] { getResources().getString(R.string.email_id) });
				i.putExtra(Intent.EXTRA_SUBJECT, title);
				i.putExtra(Intent.EXTRA_TEXT, desc);

				try {
					startActivity(Intent.createChooser(i, "Sending mail..."));
				} catch (ActivityNotFoundException ex) {
					Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.no_clients))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(typeface)
							.swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_SHORT)
							.show(Advanced_Settings.this);
				}
				dialog.dismiss();
			}
		});

		dialog.show(); 
	}
	
	/**
	 * Shows the three bandwidth choices with the current mode pre-checked. Choosing one saves it
	 * and restarts the home activity; Cancel only closes the dialog.
	 */
	private void custom_dialog_band_width() {

		final Dialog dialog = new Dialog(Advanced_Settings.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_band_width_mode);

		final TextView tv_cancel = (TextView) dialog
				.findViewById(R.id.textView1_popup_cancel);

		final RelativeLayout rl_auto = (RelativeLayout) dialog
				.findViewById(R.id.relative_popup_bandwidth_mode_heading);
		final RelativeLayout rl_high = (RelativeLayout) dialog
				.findViewById(R.id.relative_popup_bandwidth_mode_heading_high);
		final RelativeLayout rl_low = (RelativeLayout) dialog
				.findViewById(R.id.relative_popup_bandwidth_mode_heading_low);

		final RadioButton rb_auto = (RadioButton) dialog
				.findViewById(R.id.checkbox_pop_up_auto);
		final RadioButton rb_high = (RadioButton) dialog
				.findViewById(R.id.checkbox_pop_up_auto_high);
		final RadioButton rb_low = (RadioButton) dialog
				.findViewById(R.id.checkbox_pop_up_auto_low);

		// The radio buttons are display-only, so a tap on a row's listener is the only way the
		// choice changes and is saved.
		rb_auto.setClickable(false);
		rb_high.setClickable(false);
		rb_low.setClickable(false);

		if (band_width_mode == 1) {
			rb_auto.setChecked(true);
		} else if (band_width_mode == 2) {
			rb_high.setChecked(true);
		} else if (band_width_mode == 3) {
			rb_low.setChecked(true);
		}

		// Auto is stored as 1. The label, the three buttons and the preference are all updated,
		// and the value is committed before the home activity is started again.
		rl_auto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Tv_band_value.setText(getString(R.string.auto));
				rb_auto.setChecked(true);
				rb_high.setChecked(false);
				rb_low.setChecked(false);
				band_width_mode = 1;
				editor.putInt("bandwidth", band_width_mode);
				editor.commit();
				
				dialog.dismiss();
				Intent int_settingg = new Intent(Advanced_Settings.this,Fregment_Homepage.class);
				// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing home instance.
				// The instance held in Fregment_Homepage.fregment_Homepage is then finished, and
				// this screen closes with a fade.
				int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(int_settingg);
				
				Fregment_Homepage.fregment_Homepage.finish();
				finish();
				overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);
			}
		});

		// High is stored as 2; the steps are the same as the auto row.
		rl_high.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Tv_band_value.setText(getString(R.string.high));
				rb_auto.setChecked(false);
				rb_high.setChecked(true);
				rb_low.setChecked(false);
				band_width_mode = 2;
				editor.putInt("bandwidth", band_width_mode);
				editor.commit();
				
				dialog.dismiss();
				Intent int_settingg = new Intent(Advanced_Settings.this,Fregment_Homepage.class);
				int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(int_settingg);
				
				Fregment_Homepage.fregment_Homepage.finish();
				finish();
				overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);
			}
		});

		// Low is stored as 3; the steps are the same as the auto row.
		rl_low.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Tv_band_value.setText(getString(R.string.low));
				rb_auto.setChecked(false);
				rb_high.setChecked(false);
				rb_low.setChecked(true);
				band_width_mode = 3;
				editor.putInt("bandwidth", band_width_mode);
				editor.commit();
				
				dialog.dismiss();
				Intent int_settingg = new Intent(Advanced_Settings.this,Fregment_Homepage.class);
				int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(int_settingg);
				
				Fregment_Homepage.fregment_Homepage.finish();
				finish();
				overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);
			}
		});

		// Closes the dialog without changing the saved mode or the label.
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss(); 
			}
		});

		dialog.show(); 
	}

	/**
	 * Shows the bandwidth guide layout; its single button only dismisses it.
	 */
	private void custom_dialog_band_width_question() {

		final Dialog dialog = new Dialog(Advanced_Settings.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_band_wide_guide);

		final TextView tv_cancel = (TextView) dialog.findViewById(R.id.textView1_pop_bandwidth_heading_opo_up_ok);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss(); 
			}
		});
		dialog.show(); 
	}
	
	/**
	 * Returns true only when there is an active network that is both available and connected. A
	 * missing network gives false, and any exception is printed and also gives false. The boxed
	 * Boolean is auto-unboxed by the callers.
	 */
	public Boolean isConnectingToInternet() {
		Boolean isConnected = false;

		try {
			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected())
				isConnected = true;
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("isConnected: ", "" + isConnected);
		} 
		return isConnected;
	}
}
