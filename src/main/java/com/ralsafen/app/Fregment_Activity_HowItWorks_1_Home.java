/*
 * Runs a four-page introduction pager that advances itself on a timer, fades stacked background
 * layers as pages slide, and offers links to sign-in/sign-up and to the home screen. onCreate
 * reads the stored user name and email, then init binds the views, hides the sign-in bar for a
 * known user, installs the adapter and starts the timer; the click listeners and the page
 * transformer are attached after that. The transformer and the auto-advance runnable share
 * current_position, and the view tags set by the adapter pick which background layer each page
 * drives. onDestroy stops the timer and drops any queued advance.
 */
package com.ralsafen.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.viewPagerIndicator.CirclePageIndicator;

import java.util.Timer;
import java.util.TimerTask;

public class Fregment_Activity_HowItWorks_1_Home extends FragmentActivity {
	/**
	 * Pager background, used as a layer list of at least four layers; layer i is faded by the page
	 * whose view is tagged i.
	 */
	LayerDrawable background;
	ImageView Iv_Navigate;
	private ViewPager viewPager;
	/**
	 * Next page for the auto-advance: the transformer writes the current item plus one, and Update
	 * reads it and post-increments it.
	 */
	int current_position;
	TextView Tv_SignIn, Tv_SignUp;
	Runnable Update;
	/**
	 * The adapter reports the first value as its page count; the second sets where Update wraps,
	 * at 5 - 1 = 4.
	 */
	private int numberOfViewPagerChildren = 4,numberOfViewPagerChildren1 = 5;
	private CirclePageIndicator pageindicator;
	Timer swipeTimer;
	/**
	 * Created together with the activity, so Update is posted back to that thread rather than run
	 * on the Timer's own thread.
	 */
	Handler handler = new Handler();
	RelativeLayout RL, Rl_back;
	ActionBar actionBar;
	String Email, Name;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.view_pager_howitwork);
		fa1=Fregment_Activity_HowItWorks_1_Home.this;
		
		// The values are read before init because init uses Name to decide whether the sign-in bar
		// is shown; an absent key yields an empty string.
		preferences = getSharedPreferences("Renters",
				MODE_PRIVATE);
		editor = preferences.edit();
		Email = preferences.getString("UserEmail", "");
		Name = preferences.getString("UserName_f", "");
		Log.e("Name------------>",""+Name);
		Log.e("shared_Email------------>",""+Email);
		
		init();

		Tv_SignIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intlogin = new Intent(Fregment_Activity_HowItWorks_1_Home.this,
						SignUp_SignIn.class);
				intlogin.putExtra("Login_Callling", "Normal");
				startActivity(intlogin);
				overridePendingTransition(R.anim.enter, R.anim.exit);

			}
		});

		Tv_SignUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intlogin = new Intent(Fregment_Activity_HowItWorks_1_Home.this,
						SignUp_SignIn.class);
				intlogin.putExtra("Login_Callling", "Normal");
				startActivity(intlogin);
				overridePendingTransition(R.anim.enter, R.anim.exit);

			}
		});
		Iv_Navigate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// commit writes synchronously, so the session marker is stored before the home
				// screen starts; finish then takes this screen off the back stack.
				editor.putString("sess", "session");
				editor.commit();
				Intent intent_home = new Intent(Fregment_Activity_HowItWorks_1_Home.this,
						Fregment_Homepage.class);
				startActivity(intent_home);
				finish();
				overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);

			}
		});
		Rl_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				editor.putString("sess", "session");
				editor.commit();
				Intent intent_home = new Intent(Fregment_Activity_HowItWorks_1_Home.this,
						Fregment_Homepage.class);
				startActivity(intent_home);
				finish();
				overridePendingTransition(R.anim.fade_in_1, R.anim.fade_out_1);

			}
		});
		viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View view, float position) {
				// The tag is set in MyAdapter.isViewFromObject and is the index of the background
				// layer this page fades.
				int index = (Integer) view.getTag();
				current_position = viewPager.getCurrentItem() + 1;
				Drawable currentDrawableInLayerDrawable = background
						.getDrawable(index);

				// A page a full width or more off-centre hides its layer; the centred page shows
				// its layer fully and recolours the sign-in bar.
				if (position <= -1.0F || position >= 1.0F) {
					currentDrawableInLayerDrawable.setAlpha(0);
				} else if (position == 0.0F) {
					currentDrawableInLayerDrawable.setAlpha(255);
					// The sign-in bar takes the colour of the centred page.
					if (index == 3) {
						// color code = yellow
						RL.setBackgroundColor(getResources().getColor(
								R.color.how_it_work_color_yellow));
					} else if (index == 2) {
						// color code = red
						RL.setBackgroundColor(getResources().getColor(
								R.color.how_it_work_color_red));
					} else if (index == 1) {
						// color code = blue
						RL.setBackgroundColor(getResources().getColor(
								R.color.how_it_work_color_blue));
					} else if (index == 0) {
						RL.setBackgroundColor(getResources().getColor(
								R.color.how_it_work_color_orange));
					}
				} else {
					// A partly visible page fades linearly with its distance from centre: position
					// 0.5 gives 255 - 127.5, cast to 127, and -0.25 gives 191.
					int alpha = (int) (255 - Math.abs(position * 255));
					currentDrawableInLayerDrawable.setAlpha(alpha);
				}
			}
		});

	}

	private void init() {
		Rl_back = (RelativeLayout) findViewById(R.id.relative_layout__whylost1_heading_1_freg);
		Iv_Navigate = (ImageView) findViewById(R.id.imageButton_whylost1_navigate_1_freg);
		RL = (RelativeLayout) findViewById(R.id.relative_layout_howitworksignin_freg);
		Tv_SignIn = (TextView) findViewById(R.id.textView_howitworrk_signin_freg);
		Tv_SignUp = (TextView) findViewById(R.id.textView_howitworrk_signup_freg);
		viewPager = (ViewPager) findViewById(R.id.login_mainpage_pager_freg);
		pageindicator = (CirclePageIndicator) findViewById(R.id.loginmain_page_indicator_freg);
		// Any stored name, meaning a known user, hides the sign-in/sign-up bar.
		if (!Name.equals("")) {
			RL.setVisibility(View.GONE);
		} else {
			RL.setVisibility(View.VISIBLE);
		}
		background = (LayerDrawable) viewPager.getBackground();
		// The starting alphas match page 0, whose view is tagged 3: its layer is opaque and the
		// others are nearly transparent until the transformer runs.
		background.getDrawable(0).setAlpha(5);
		background.getDrawable(1).setAlpha(5);
		background.getDrawable(2).setAlpha(5);
		background.getDrawable(3).setAlpha(255);

		viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
		pageindicator.setViewPager(viewPager);

		Update = new Runnable() {
			public void run() {

				// Wraps to the first page once the next index reaches 4. On the last page (item 3)
				// the transformer sets current_position to 4, so the next tick shows item 0 and
				// leaves 1 queued.
				if (current_position == numberOfViewPagerChildren1 - 1) {
					current_position = 0;

				}
				viewPager.setCurrentItem(current_position++, true);
			}

		};
		// The first advance comes after 1.5 s, then one every 6.4 s. Each tick only posts Update,
		// because the pager has to be changed on the handler's thread.
		swipeTimer = new Timer();
		swipeTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.post(Update);

			}
		}, 1500, 6400);

	}

	/**
	 * Supplies the four page fragments by position and tags each page's view with the index of its
	 * background layer.
	 */
	class MyAdapter extends FragmentStatePagerAdapter {

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Positions outside 0..3 return null; getCount stops the pager from asking for them.
			Fragment fragment = null;

			if (position == 0) {

				fragment = new Fregment_HowItWorks_Page1();
				pageindicator.notifyDataSetChanged();

			}
			if (position == 1) {

				fragment = new Fregment_HowItWorks_Page2();
				pageindicator.notifyDataSetChanged();

			}
			if (position == 2) {

				fragment = new Fregment_HowItWorks_Page3();
				pageindicator.notifyDataSetChanged();

			}

			if (position == 3) {
				fragment = new Fregment_HowItWorks_Page4();
				pageindicator.notifyDataSetChanged();

			}
			return fragment;
		}

		@Override
		public int getCount() {

			return numberOfViewPagerChildren;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			// The tags run in reverse page order: page 1 uses layer 3 and page 4 uses layer 0,
			// which matches the starting alphas set in init.
			if (object instanceof Fregment_HowItWorks_Page1) {
				view.setTag(3);
			}
			if (object instanceof Fregment_HowItWorks_Page2) {
				view.setTag(2);
			}
			if (object instanceof Fregment_HowItWorks_Page3) {
				view.setTag(1);
			}
			if (object instanceof Fregment_HowItWorks_Page4) {
				view.setTag(0);
			}

			return super.isViewFromObject(view, object);

		}

	}

	/**
	 * Only the first event of a key press is handled. Home is consumed and does nothing, and Back
	 * closes the screen with a slide animation; other keys and repeats return false and get the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if ((keyCode == KeyEvent.KEYCODE_HOME)
				&& (event.getRepeatCount() == 0)) {
			handled = true;
		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			finish();
			overridePendingTransition(R.anim.left_right, R.anim.right_left);
			handled = true;
		}
		return handled;

	}

	@Override
	protected void onDestroy() {
		// Stops future ticks and removes any Update already queued, so the pager is not advanced
		// after the activity is gone.
		swipeTimer.cancel();
		handler.removeCallbacks(Update);
		super.onDestroy();
	}

	/**
	 * Assigned in onCreate to the running instance and not cleared anywhere in this class.
	 */
	public static Fregment_Activity_HowItWorks_1_Home fa1;

}
