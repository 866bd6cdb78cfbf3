/*
 * Shows a three-page pager about hosting that scrolls by itself. The pager has a layered
 * background whose layers fade as the pages scroll. Its buttons either start a listing or send the
 * user to sign in. onCreateView reads the stored email, then init binds the views, the adapter and
 * the indicator, and starts a Timer. The Timer posts page changes to the UI thread through a
 * Handler. MyAdapter.isViewFromObject tags each page view with a layer index, and the page
 * transformer reads that tag to set the layer's alpha. The back and navigate controls swap the
 * content frame to Fregment_Discover.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.viewPagerIndicator.CirclePageIndicator;

import java.util.Timer;
import java.util.TimerTask;

public class Fregment_WhyHost_1 extends Fragment {

	private ViewPager viewPager = null;
	private CirclePageIndicator pageindicator;
	/**
	 * numberOfViewPagerChildren is the page count the adapter reports. numberOfViewPagerChildren1
	 * only sets where the auto-advance counter wraps.
	 */
	private int numberOfViewPagerChildren = 3,numberOfViewPagerChildren1=4;
	private LayerDrawable background;
	ActionBar actionBar;
	RelativeLayout relative_layout_whyhost;
	TextView Tv_list;
	ImageView Iv_Navigate;
	Context context;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	RelativeLayout Rl_back;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.view_pager_whyhost,
				container, false);
		ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
		actionBar = actionBarActivity.getSupportActionBar();
		actionBar.hide();
		context = getActivity();
		// An empty stored email means no signed-in user, and both click
		// handlers test for that.
		preferences = context.getSharedPreferences("Renters", Context.MODE_PRIVATE);
		editor = preferences.edit();
		Email = preferences.getString("UserEmail", "");
		// init must run before the listeners below are attached, because it assigns every view
		// field they use.
		init(rootView);

		Fregment_Homepage.Trip_managment_state.meth("name");

		Tv_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A non-empty Email opens Listing_start_Page. An empty one opens the sign-in
				// screen with Login_Callling set to Normal and the enter/exit animation.
				if (!Email.equals("")) {
					Intent int_settingg=new Intent(context,Listing_start_Page.class);
					startActivity(int_settingg);
				} else {
					Intent intlogin = new Intent(getActivity(),
							SignUp_SignIn.class);
					intlogin.putExtra("Login_Callling", "Normal");
					startActivity(intlogin);
					getActivity().overridePendingTransition(R.anim.enter,
							R.anim.exit);
				}
			}
		});

		// Uses the same branching as Tv_list, so tapping anywhere on this layout acts like tapping
		// the list text.
		relative_layout_whyhost.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!Email.equals("")) {
					Intent int_settingg=new Intent(context,Listing_start_Page.class);
					startActivity(int_settingg);
				} else {
					Intent intlogin = new Intent(getActivity(),
							SignUp_SignIn.class);
					intlogin.putExtra("Login_Callling", "Normal");
					startActivity(intlogin);
					getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
				}
			}
		});
		
		Iv_Navigate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                Fragment fragment = new Fregment_Discover();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_1,
                        R.anim.fade_out_1);
                // replace removes the fragment now in content_frame, this one included, and puts a
                // new Fregment_Discover there. No back-stack entry is added.
                fragmentTransaction.replace(R.id.content_frame, fragment);
                fragmentTransaction.commit();

                // This pops the platform fragment manager's back stack, not the support manager
                // used for the replace above.
                getActivity().getFragmentManager().popBackStack();
			}
		});
		Rl_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                Fragment fragment = new Fregment_Discover();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_1,
                        R.anim.fade_out_1);
                fragmentTransaction.replace(R.id.content_frame, fragment);
                fragmentTransaction.commit();

                getActivity().getFragmentManager().popBackStack();
			}
		});

		// Fades the background layer tied to each page as it scrolls in or out
		viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {

			@Override
			public void transformPage(View view, float position) {
				float alpha = 0;
				// Needs the Integer tag set in MyAdapter.isViewFromObject. The tag is this page's
				// background layer index, not its position.
				int index = (Integer) view.getTag();
				Drawable currentDrawableInLayerDrawable = background
						.getDrawable(index);
				// A page a full width or more away leaves its layer transparent, and the centred
				// page shows its layer fully. In between, alpha falls off linearly: position 0.4
				// gives 255 - 102 = 153, and -0.8 gives 255 - 204 = 51.
				if (position <= -1.0f || position >= 1.0f) {
					alpha = 0;
					currentDrawableInLayerDrawable.setAlpha((int) alpha);
				} else if (position == 0f) {
					alpha = 255;
					currentDrawableInLayerDrawable.setAlpha((int) alpha);
				} else {
					alpha = 255 - Math.abs(position * 255);
					currentDrawableInLayerDrawable.setAlpha((int) alpha);
				}
			}
		});
		return rootView;
	}

	String Email="";

	@Override
	public void onResume() {
		super.onResume();
		Email = preferences.getString("UserEmail", "");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		swipeTimer.cancel();
		handler.removeCallbacks(Update);
	}

	private void init(View rootView) {
		Rl_back = (RelativeLayout) rootView
				.findViewById(R.id.relative_layout__whylost1_heading_1_fre);
		Iv_Navigate = (ImageView) rootView
				.findViewById(R.id.imageButton_whylost1_navigate_1_fre);
		Tv_list = (TextView) rootView
				.findViewById(R.id.textView_howitworrk_signup1_fre);
		relative_layout_whyhost = (RelativeLayout) rootView
				.findViewById(R.id.relative_layout_whyhost1_fre);
		viewPager = (ViewPager) rootView
				.findViewById(R.id.login_mainpage_pager_whyhost_fre);
		pageindicator = (CirclePageIndicator) rootView
				.findViewById(R.id.loginmain_page_indicator_whyhost_fre);
		// The pager background must be a LayerDrawable with at least three layers, or this cast
		// and the getDrawable calls fail. The starting alphas show layer 2, which belongs to the
		// first page, and leave the other two almost invisible.
		background=(LayerDrawable) viewPager.getBackground();
		background.getDrawable(0).setAlpha(5);
		background.getDrawable(1).setAlpha(5);
		background.getDrawable(2).setAlpha(255);
		viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

		pageindicator.setViewPager(viewPager);
		
		// Auto-advances the pager, wrapping back to the first page
		Update = new Runnable() {
	        public void run() {
	            // Trace: the first three ticks show items 0, 1 and 2. current_position then
	            // reaches 3, is reset to 0, and the loop starts again over the three pages.
	            if (current_position == numberOfViewPagerChildren1-1) {
	            	current_position = 0;
	            }
	        	viewPager.setCurrentItem(current_position++, true);
	        }
	    };
	
	    // The Timer waits 1500 ms, then fires every 6400 ms on its own background thread. The task
	    // only posts Update to handler, because the ViewPager may be changed only on the UI
	    // thread.
	    swipeTimer = new Timer();
	    swipeTimer.schedule(new TimerTask() {
	        @Override
	        public void run() {
	            handler.post(Update);
	        }
	    }, 1500,6400);
	
	}
	
	/**
	 * Index of the next page to show. It ranges from 0 to 3, and 3 is reset to 0 before use.
	 */
	int current_position;
	/**
	 * Bound to the looper of the thread that constructs the fragment; Update runs on that thread.
	 */
	Handler handler = new Handler();
	Runnable Update;
	Timer swipeTimer;
	
	/**
	 * Builds a new page fragment on each request, since FragmentStatePagerAdapter may drop pages
	 * and rebuild them as they leave and re-enter range.
	 */
	class MyAdapter extends FragmentStatePagerAdapter {

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			
			Fragment fragment = null;
			// getCount keeps positions within 0 to 2, so fragment is never left null. Each branch
			// also repaints relative_layout_whyhost at the moment the page is built, and the pager
			// also builds neighbouring pages ahead of display, so setPrimaryItem repaints it for the
			// page shown.
			if (position == 0) {

				fragment = new Fregment_WhyHost_Page1();
				pageindicator.notifyDataSetChanged();

				relative_layout_whyhost
				.setBackgroundColor(context.getResources().getColor(
						R.color.how_it_work_color_red));

			}
			
			if (position == 1) {
				fragment = new Fregment_WhyHost_Page2();
				pageindicator.notifyDataSetChanged();
				relative_layout_whyhost
				.setBackgroundColor(context.getResources().getColor(
						R.color.how_it_work_color_blue));
			}
			
			if (position == 2) {
				fragment = new Fregment_WhyHost_Page3();
				pageindicator.notifyDataSetChanged();
				relative_layout_whyhost
						.setBackgroundColor(context.getResources().getColor(
								R.color.how_it_work_color_orange));
			}
			
			return fragment;
		}

		@Override
		public int getCount() {
			return numberOfViewPagerChildren;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			// The host pages have the renter intro's colours after its first.
			relative_layout_whyhost.setBackgroundColor(context.getResources().getColor(How_Itworks_For_Renters.PAGE_COLORS[position + 1]));
		}

		// Tags each page view with the index of its background layer
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Page1 maps to layer 2, Page2 to layer 1 and Page3 to layer 0, the reverse of page
			// order. The tag is set before the default view-to-fragment match runs.
			if (object instanceof Fregment_WhyHost_Page1) {
				view.setTag(2);
			}
			if (object instanceof Fregment_WhyHost_Page2) {
				view.setTag(1);
			}
			if (object instanceof Fregment_WhyHost_Page3) {
				view.setTag(0);
			}
			return super.isViewFromObject(view, object);
		}
	}

	private void Custom_ActionBar() {
		getActivity().getActionBar().show();
		getActivity().getActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getActivity().getActionBar().setDisplayShowCustomEnabled(true);
		LayoutInflater mInflater = LayoutInflater.from(context);
		View mCustomView = mInflater.inflate(R.layout.custom_actionbar_empty,
				null);

		TextView textView = (TextView) mCustomView
				.findViewById(R.id.textView1_custom_action_bar);
		textView.setText(getString(R.string.why_host));
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Fregment_Homepage.Change.Method();
			}
		});

		getActivity().getActionBar().setCustomView(mCustomView);
		getActivity().getActionBar().setHomeButtonEnabled(false);
		getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
		getActivity().getActionBar().setDisplayShowHomeEnabled(true);
		getActivity().getActionBar().setDisplayShowTitleEnabled(true);
	}
}
