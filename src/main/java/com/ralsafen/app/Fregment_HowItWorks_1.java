/*
 * Shows a four-page introduction in a ViewPager that pages itself: a Timer on its own thread posts
 * the Update runnable to a Handler, which advances the pager and wraps back to the first page. As
 * pages scroll, the page transformer fades the matching layer of the pager's LayerDrawable
 * background. It finds that layer through the index MyAdapter.isViewFromObject stores in each page
 * view's tag, while MyAdapter also sets the colour of the sign-in bar RL. The sign-in and sign-up
 * labels open their activities, and the back and navigate controls swap Fregment_Discover into
 * content_frame. onDestroyView stops the timer and drops any pending posts.
 */
package com.ralsafen.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Fregment_HowItWorks_1 extends Fragment {

	private ActionBar actionBar;
	RelativeLayout Rl_back;
	ImageView Iv_Navigate;
	RelativeLayout RL;
	Context context;
	TextView Tv_SignIn, Tv_SignUp;
	private ViewPager viewPager;
	private CirclePageIndicator pageindicator;
	/**
	 * Four is the adapter's page count; the second value is used only for the wrap test in Update,
	 * where 5 - 1 = 4 is one past the last page index 3.
	 */
	private int numberOfViewPagerChildren = 4, numberOfViewPagerChildren1 = 5;
	Timer swipeTimer;
	private LayerDrawable background;
	/**
	 * Index that Update will show next; the page transformer resets it to the shown item plus one
	 * on each call, and Update post-increments it.
	 */
	int current_position;
	/**
	 * Bound to the looper of the thread that constructs the fragment; posting through it moves
	 * Update off the Timer thread before it touches the pager.
	 */
	Handler handler = new Handler();
	Runnable Update;
	List<Fragment> fragments;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.view_pager_howitwork, container, false);

		// The cast requires the host to be an ActionBarActivity; the support action bar is hidden
		// for this screen.
		ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
		actionBar = actionBarActivity.getSupportActionBar();
		actionBar.hide();

		context = getActivity();

		init(rootView);

		Fregment_Homepage.Trip_managment_state.meth("name");

		Tv_SignIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, SignInPage.class);
				// Sign-in and sign-up both pass Login_Callling=Normal, and the transition override
				// comes after startActivity so it applies to this launch.
				intent.putExtra("Login_Callling", "Normal");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

			}
		});

		Tv_SignUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, SignUpPage.class);
				intent.putExtra("Login_Callling", "Normal");
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

			}

		});

		Iv_Navigate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Replaces whatever sits in content_frame with a new Fregment_Discover using fade
				// animations, then pops the back stack of the framework fragment manager, a
				// different object from the support manager that ran this transaction.
				Fragment fragment1 = new Fregment_Discover();
				FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
				FragmentTransaction ft1 = fragmentManager1.beginTransaction();
				ft1.setCustomAnimations(R.anim.fade_in_1,
								   R.anim.fade_out_1);
				ft1.replace(R.id.content_frame, fragment1);
				ft1.commit();
				getActivity().getFragmentManager().popBackStack();
			}
		});

		Rl_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same steps as the navigate icon, so both controls lead to the same screen.
				Fragment fragment1 = new Fregment_Discover();
				FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
				FragmentTransaction ft1 = fragmentManager1.beginTransaction();
				ft1.setCustomAnimations(R.anim.fade_in_1,
								   R.anim.fade_out_1);
				ft1.replace(R.id.content_frame, fragment1);
				ft1.commit();
				getActivity().getFragmentManager().popBackStack();
			}
		});

		viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View view, float position) {
				// The tag is the background layer index set by isViewFromObject, so the view must
				// have passed through that method first; page i maps to layer 3 - i.
				int pagerPosition = (Integer) view.getTag();

				current_position = viewPager.getCurrentItem() + 1;
				Drawable currentDrawableInLayerDrawable = background.getDrawable(pagerPosition);

				// Pages a full page or more away become transparent and the centred page fully
				// opaque; in between, alpha falls linearly, e.g. position 0.25 gives 255 - 63.75,
				// cast to 191.
				if (position <= -1.0f || position >= 1.0f) {

					currentDrawableInLayerDrawable.setAlpha(0);
				} else if (position == 0) {

					currentDrawableInLayerDrawable.setAlpha(255);
				} else {
					// position is between -1.0F & 0.0F OR 0.0F & 1.0F
					currentDrawableInLayerDrawable.setAlpha((int) (255 - Math.abs(position * 255)));

				}
			}
		});
		return rootView;
	}

	private void init(View rootView) {

		Rl_back = (RelativeLayout) rootView.findViewById(R.id.relative_layout__whylost1_heading_1_freg);
		Iv_Navigate = (ImageView) rootView.findViewById(R.id.imageButton_whylost1_navigate_1_freg);
		RL = (RelativeLayout) rootView.findViewById(R.id.relative_layout_howitworksignin_freg);
		Tv_SignIn = (TextView) rootView.findViewById(R.id.textView_howitworrk_signin_freg);
		Tv_SignUp = (TextView) rootView.findViewById(R.id.textView_howitworrk_signup_freg);
		viewPager = (ViewPager) rootView.findViewById(R.id.login_mainpage_pager_freg);
		pageindicator = (CirclePageIndicator) rootView.findViewById(R.id.loginmain_page_indicator_freg);

		// The pager background must be a LayerDrawable with at least four layers; layer 3 belongs
		// to the first page, so it starts opaque and the others nearly transparent.
		background = (LayerDrawable) viewPager.getBackground();
		background.getDrawable(0).setAlpha(5);
		background.getDrawable(1).setAlpha(5);
		background.getDrawable(2).setAlpha(5);
		background.getDrawable(3).setAlpha(255);

		viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
		pageindicator.setViewPager(viewPager);

		Update = new Runnable() {
			@Override
			public void run() {
				// Trace: with the last page (index 3) shown, the transformer has set
				// current_position to 4, which equals 5 - 1, so it wraps to 0 and the pager
				// returns to the first page; otherwise the next page is shown and the field moves
				// one ahead.
				if (current_position == numberOfViewPagerChildren1 - 1) {
					current_position = 0;
				}
				viewPager.setCurrentItem(current_position++, true);
			}
		};

		swipeTimer = new Timer();
		// The first tick comes after 1500 ms, then every 6400 ms; the TimerTask runs on the
		// timer's own thread, so it only posts Update to the handler instead of touching views.
		swipeTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				handler.post(Update);
			}
		}, 1500, 6400);
	}

	@Override
	public void onDestroyView() {
		// Cancelling the timer first stops new posts, so removeCallbacks can then clear any Update
		// already queued before it touches the destroyed pager.
		if (swipeTimer != null) {
			swipeTimer.cancel();
		}
		handler.removeCallbacks(Update);
		super.onDestroyView();
	}

	class MyAdapter extends FragmentStatePagerAdapter {

		public MyAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public Fragment getItem(int position) {
			// This runs each time the adapter creates a page, so RL first takes the colour of the
			// most recently created page; setPrimaryItem then sets the shown page's colour.
			// Positions outside 0–3 return null.
			Fragment fragment = null;
			if (position == 0) {
				fragment = new Fregment_HowItWorks_Page1();
				pageindicator.notifyDataSetChanged();
				RL.setBackgroundColor(context.getResources().getColor(R.color.how_it_work_color_yellow));
			}

			if (position == 1) {
				fragment = new Fregment_HowItWorks_Page2();
				pageindicator.notifyDataSetChanged();
				RL.setBackgroundColor(context.getResources().getColor(R.color.how_it_work_color_red));
			}
			if (position == 2) {

				fragment = new Fregment_HowItWorks_Page3();
				pageindicator.notifyDataSetChanged();
				RL.setBackgroundColor(context.getResources().getColor(R.color.how_it_work_color_blue));
			}

			if (position == 3) {

				fragment = new Fregment_HowItWorks_Page4();
				pageindicator.notifyDataSetChanged();
				RL.setBackgroundColor(context.getResources().getColor(R.color.how_it_work_color_orange));
			}

			return fragment;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			if (object instanceof Fregment_HowItWorks_Page1) {
				// Tags each page view with its background layer index in reverse order (Page1 gets
				// 3, Page4 gets 0) for the page transformer, then matches views as the base
				// adapter does.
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

		@Override
		public int getCount() {

			// Four pages, matching the indexes 0 to 3 that getItem handles.
			return numberOfViewPagerChildren;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			// Indexes How_Itworks_For_Renters.PAGE_COLORS by page position, so that array needs an
			// entry for each of the four positions.
			RL.setBackgroundColor(context.getResources().getColor(How_Itworks_For_Renters.PAGE_COLORS[position]));
		}

	}

	@SuppressLint("InflateParams")
	private void Custom_ActionBar() {

		// Works on the framework action bar from getActivity(), not the support action bar hidden
		// in onCreateView.
		getActivity().getActionBar().show();

		// setDisplayOptions replaces all flags with custom-view only, so the setters after
		// setCustomView turn home, up and title display back on.
		getActivity().getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		getActivity().getActionBar().setDisplayShowCustomEnabled(true);

		View mCustomView = LayoutInflater.from(context).inflate(R.layout.custom_actionbar_empty, null);

		TextView textView = (TextView) mCustomView.findViewById(R.id.textView1_custom_action_bar);

		textView.setText(getString(R.string.HowItWorks));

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

		// A transparent colour resource is set as the icon, so no icon image is visible.
		getActivity().getActionBar().setIcon(android.R.color.transparent);

		getActivity().getActionBar().setDisplayShowTitleEnabled(true);
	}

}
