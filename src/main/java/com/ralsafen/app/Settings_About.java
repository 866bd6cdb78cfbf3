/*
 * Shows the About screen, where each row opens another screen or the home page, and every back
 * path finishes with the same reverse slide animation. onCreate reads the stored email and the
 * feedback switch from the "Renters" preferences, builds a custom action bar and binds the rows. A
 * ShakeDetector on the accelerometer is registered in onResume and removed in onPause. A shake
 * while the switch equals 1 opens a feedback dialog, which enables Send only once the title has
 * text and then hands title and description to an email chooser.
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
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nispok.snackbar.Snackbar;
import com.melberel.iconstant.ShakeDetector;

public class Settings_About extends ActionBarActivity implements
		View.OnClickListener {
	RelativeLayout Rl_how_it_work, Rl_why, Rl_terms, Rl_pricacy, Rl_version,
			R1_cancellation_policy;
	ActionBar actionBar;
	ColorDrawable colorDrawable = new ColorDrawable();
	/**
	 * Public static handle assigned this instance in onCreate, so it points at the most recently
	 * created About screen.
	 */
	public static Settings_About settings_About;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private ShakeDetector mShakeDetector;
	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	/**
	 * The initializer value of 1 is replaced in onCreate by the stored preference, whose default
	 * is 0. Shake feedback is therefore off unless "feed_back_value" was saved as 1.
	 */
	int feed_back = 1;
	String Email = "";
	private Dialog feedBackDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_about);
		preferences = getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		settings_About = this;
		Email = preferences.getString("UserEmail", "");
		feed_back = preferences.getInt("feed_back_value", 0);
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mAccelerometer = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mShakeDetector = new ShakeDetector();
		Actionbar_Menu();
		init();

		// The shake count is ignored; every callback while feed_back is 1 builds and shows a fresh
		// dialog.
		mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {

			@Override
			public void onShake(int count) {
				// Shaking the device opens the feedback dialog when enabled
				if (feed_back == 1
						&& (feedBackDialog == null || !feedBackDialog.isShowing())) {
					custom_dialog_feed_back();
				}
			}
		});
	}

	/**
	 * Binds the six rows and routes all their clicks to this activity's onClick, which dispatches
	 * on the view id.
	 */
	private void init() {
		Rl_how_it_work = (RelativeLayout) findViewById(R.id.layout_settings_how_it_work);
		Rl_why = (RelativeLayout) findViewById(R.id.layout_why_host);
		Rl_terms = (RelativeLayout) findViewById(R.id.layout_term_service);
		Rl_pricacy = (RelativeLayout) findViewById(R.id.layout_policy);
		Rl_version = (RelativeLayout) findViewById(R.id.layout_settings_version);
		R1_cancellation_policy = (RelativeLayout) findViewById(R.id.layout_policy_cancel);
		Rl_how_it_work.setOnClickListener(this);
		Rl_why.setOnClickListener(this);
		Rl_terms.setOnClickListener(this);
		Rl_pricacy.setOnClickListener(this);
		Rl_version.setOnClickListener(this);
		R1_cancellation_policy.setOnClickListener(this);
	}

	/**
	 * Listening happens only while the activity is in the foreground, paired with the unregister
	 * in onPause; SENSOR_DELAY_UI sets the sampling rate.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mSensorManager.registerListener(mShakeDetector, mAccelerometer,
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onPause() {
		// Unregisters before super.onPause so no shake callback can arrive while the screen is
		// leaving.
		mSensorManager.unregisterListener(mShakeDetector);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (settings_About == this) {
			settings_About = null;
		}
		super.onDestroy();
	}

	// Action BarMenu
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
		mTitleTextView.setText(getString(R.string.about));
		ImageView imgshare = (ImageView) mCustomView
				.findViewById(R.id.imageView1_sub_discover_share);
		imgshare.setVisibility(View.GONE);

		RelativeLayout layout = (RelativeLayout) mCustomView
				.findViewById(R.id.relative_custom_action_bar_profile_editor_2);
		ImageView imageButton = (ImageView) mCustomView
				.findViewById(R.id.imageButton__custom_action1_bar_back_sub_dis);
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Settings_About.this.finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Settings_About.this.finish();
				overridePendingTransition(R.anim.left_right, R.anim.right_left);
			}
		});
		Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
		// SRC_ATOP paints app_blue over the arrow's own opaque pixels, keeping its shape.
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

	/**
	 * The home (up) item finishes with the reverse slide; the method returns false for every item,
	 * handled or not.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			break;

		default:
			break;
		}
		return false;

	}

	// Button Click Action
	@Override
	public void onClick(View view) {

		Intent int_how, int_terms, int_pricacy, int_cancel;

		switch (view.getId()) {

		case R.id.layout_settings_how_it_work:
			int_how = new Intent(Settings_About.this,
					Fregment_Activity_HowItWorks_1_Home.class);
			startActivity(int_how);
			overridePendingTransition(R.anim.enter, R.anim.exit);
			break;

		case R.id.layout_why_host:
			Intent int_settingg = new Intent(this, Fregment_Homepage.class);
			int_settingg.putExtra("WHY_HOST", "WHY_HOST");
			// CLEAR_TOP finishes the activities above an existing home page instance in this task,
			// including this screen, instead of stacking a new copy on top.
			int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(int_settingg);
			break;

		case R.id.layout_term_service:
			int_terms = new Intent(Settings_About.this,
					About_Terms_Condition.class);
			startActivity(int_terms);
			overridePendingTransition(R.anim.enter, R.anim.exit);
			break;

		case R.id.layout_policy:
			int_pricacy = new Intent(Settings_About.this,
					About_Privacy_Policy.class);
			startActivity(int_pricacy);
			overridePendingTransition(R.anim.enter, R.anim.exit);
			break;

		case R.id.layout_policy_cancel:
			int_cancel = new Intent(Settings_About.this,
					About_Cancellation_Policy.class);
			startActivity(int_cancel);
			overridePendingTransition(R.anim.enter, R.anim.exit);

			break;

		default:
			break;
		}
	}

	/**
	 * Each call builds a new dialog with no title bar; Send starts disabled and is toggled by the
	 * title watcher.
	 */
	private void custom_dialog_feed_back() {
		final Dialog dialog = new Dialog(Settings_About.this);
		feedBackDialog = dialog;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up_feed_back_send);

		final EditText Edittext_tittle = (EditText) dialog
				.findViewById(R.id.login_username_edit_title);
		final EditText Editext_Desc = (EditText) dialog
				.findViewById(R.id.login_username_edit_description);
		final TextView tv_cancel = (TextView) dialog
				.findViewById(R.id.textView_howitworrk_signup_cancel);
		final TextView tv_send = (TextView) dialog
				.findViewById(R.id.textView_howitworrk_signin_send_feedback);
		// The initial text colour comes from the layout; only the watcher below switches it
		// between the disable and enable colours.
		tv_send.setEnabled(false);

		Edittext_tittle.requestFocus();
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(Edittext_tittle, InputMethodManager.SHOW_IMPLICIT);

		Edittext_tittle.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Only the title gates Send; the description may stay empty.
				if (s.length() == 0) {

					tv_send.setTextColor(getResources().getColor(
							R.color.feed_back_disable));
					tv_send.setEnabled(false);

				} else {

					tv_send.setTextColor(getResources().getColor(
							R.color.feed_back_enable));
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
				// The message/rfc822 type narrows the chooser to apps that handle mail, and the
				// recipient comes from the email_id string resource.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL, new String[] { getResources()
						.getString(R.string.email_id) });
				i.putExtra(Intent.EXTRA_SUBJECT, title);
				i.putExtra(Intent.EXTRA_TEXT, desc);
				try {
					startActivity(Intent
							.createChooser(i, "Sending mail..."));
				} catch (ActivityNotFoundException ex) {
					// Reached when no app can handle the intent; the Snackbar uses the Raleway
					// font from assets and can be dismissed by swiping.
					final Typeface tf = Typeface.createFromAsset(
							Settings_About.this.getAssets(),
							"fonts/Raleway-Regular.ttf");
					Snackbar.with(getApplicationContext())
							.text(getResources().getString(R.string.no_clients))
							.color(getResources().getColor(R.color.app_color))
							.textColor(getResources().getColor(R.color.white))
							.textTypeface(tf).swipeToDismiss(true)
							.duration(Snackbar.SnackbarDuration.LENGTH_LONG)
							.show(Settings_About.this);

				}
				// The dialog closes whether or not the chooser opened.
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Only the first back press (repeat count 0) is consumed: it finishes with the reverse slide
	 * and returns true. Held-key repeats and all other keys return false without calling super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			return true;
		}

		return false;
	}
}
