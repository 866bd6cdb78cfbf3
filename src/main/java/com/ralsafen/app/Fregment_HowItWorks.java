/*
 * Shows the how-it-works screen inside the host activity: an auto-cycling image slider with
 * captions, a custom action bar title, and sign-in/sign-up links. onCreateView sets up the action
 * bar, then init binds the two text views and builds the slider, and the click listeners are
 * attached after that. Tapping a slide replaces the content frame with Fregment_Discover.
 * PlaceholderFragment is a separate single-page fragment: it renders one entry of three parallel
 * static arrays, chosen by an EXTRA_POSITION argument, and offers the same switch to
 * Fregment_Discover.
 */
package com.ralsafen.app;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.HashMap;
import java.util.List;

public class Fregment_HowItWorks extends Fragment implements
		BaseSliderView.OnSliderClickListener {
	private SliderLayout mDemoSlider;
	Context context;
	ActionBar actionBar;
	List<Fragment> fragments;
	ColorDrawable colorDrawable = new ColorDrawable();
	private int numberOfViewPagerChildren = 4;
	/**
	 * Computed once when the fragment is constructed, 4 - 1 = 3.
	 */
	int lastIndexOfViewPagerChildren = numberOfViewPagerChildren - 1;
	TextView Tv_SignIn, Tv_SignUp;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.view_pager_auto_slide_1,
				container, false);
		context = getActivity();
		Custom_ActionBar();
		init(rootView);

		Tv_SignIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SignInPage.class);
				startActivity(intent);

				getActivity().overridePendingTransition(R.anim.enter,
						R.anim.exit);

			}
		});

		Tv_SignUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SignUpPage.class);
				startActivity(intent);

				getActivity().overridePendingTransition(R.anim.enter,
						R.anim.exit);

			}
		});

		return rootView;

	}

	private void init(View rootView) {
		Tv_SignIn = (TextView) rootView
				.findViewById(R.id.textView_howitworrk_signin);
		Tv_SignUp = (TextView) rootView
				.findViewById(R.id.textView_howitworrk_signup);
		mDemoSlider = (SliderLayout) rootView.findViewById(R.id.slider);
		// Maps caption to drawable. HashMap iteration order is unspecified, so the slides need not
		// appear in the order they are put here.
		HashMap<String, Integer> file_maps = new HashMap<String, Integer>();
		file_maps.put("RENT UNIQUE PLACES TO STAY FROM LOCAL HOSTS ALL OVER THE WORLD",
				R.drawable.car1);
		file_maps.put("FIND THE PERFECT SPACE", R.drawable.car2);
		file_maps.put("BOOK IT IN A SNAP", R.drawable.car3);
		file_maps.put("START YOUR ADVENTURE", R.drawable.car4);
		for (String name : file_maps.keySet()) {
			TextSliderView textSliderView = new TextSliderView(context);
			textSliderView.description(name)
					.image(file_maps.get(name))
					.setScaleType(BaseSliderView.ScaleType.Fit)
					.setOnSliderClickListener(this);

			// Each slide carries its caption in its bundle under the key extra.
			textSliderView.getBundle().putString("extra", name);
			mDemoSlider.addSlider(textSliderView);
		}

		mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
		mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
		mDemoSlider.setCustomAnimation(new DescriptionAnimation());
		// The auto-cycle interval is 3.5 s per slide.
		mDemoSlider.setDuration(3500);
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		// Every slide leads to the same screen, because the slide argument is not read.
		Fragment fragment = new Fregment_Discover();
		FragmentManager fragmentManager = getActivity()
				.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.fade_in_1,
				R.anim.fade_out_1);
		// Replaces whatever is in content_frame without adding to the back stack, then pops the
		// back stack of the framework fragment manager, which is separate from the support manager
		// used for the replace.
		fragmentTransaction.replace(R.id.content_frame, fragment);
		fragmentTransaction.commit();
		getActivity().getFragmentManager().popBackStack();
	}

	private void Custom_ActionBar() {
		getActivity().getActionBar().show();

		actionBar = getActivity().getActionBar();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		actionBar.setBackgroundDrawable(colorDrawable);
		// Setting the display options to DISPLAY_SHOW_CUSTOM alone clears the other flags, so
		// home-as-up, home and title are switched back on one at a time below.
		getActivity().getActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);

		getActivity().getActionBar().setDisplayShowCustomEnabled(true);

		// Inflated without a parent because setCustomView makes the action bar its parent.
		View mCustomView = LayoutInflater.from(context).inflate(
				R.layout.custom_actionbar_empty, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.textView1_custom_action_bar);
		mTitleTextView.setText(getString(R.string.HowItWorks));
		mTitleTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Fregment_Homepage.Change.Method();

			}
		});
		getActivity().getActionBar().setCustomView(mCustomView);

		getActivity().getActionBar().setHomeButtonEnabled(false);
		getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
		getActivity().getActionBar().setDisplayShowHomeEnabled(true);
		// A transparent colour as the icon keeps the home slot while showing no logo.
		getActivity().getActionBar().setIcon(android.R.color.transparent);
		getActivity().getActionBar().setDisplayShowTitleEnabled(true);

	}

	/**
	 * Renders one page by index into three parallel arrays. All three must stay the same length,
	 * four, because the same index is used on each of them.
	 */
	public static class PlaceholderFragment extends Fragment {
		private static final String EXTRA_POSITION = "EXTRA_POSITION";

		private static int[] icon = { R.drawable.car1, R.drawable.car2,
				R.drawable.car3, R.drawable.car4 };

		private static String[] stitle = {
				"RENT UNIQUE PLACES TO STAY FROM LOCAL HOSTS ALL OVER THE WORLD",
				"FIND THE PERFECT SPACE", "BOOK IT IN A SNAP",
				"START YOUR ADVENTURE" };
		/**
		 * Index 0 has an empty subtitle, so the first page shows only its heading.
		 */
		private static String[] stitle_sub = {
				"",
				"Search by location, accommodation type, and more. Read reviews and see what travelers say about each host and home.",
				"Connect with hosts, confirm travel dates, and pay all through App Names trusted services.",
				"Get to know your host, ask for local recommendatiions and access your itinerary on the go." };

		@Override
		public View onCreateView(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {

			// Needs arguments that hold EXTRA_POSITION. A missing key reads as 0, and a value
			// outside 0..3 throws ArrayIndexOutOfBoundsException.
			int position = getArguments().getInt(EXTRA_POSITION);
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			TextView tv = (TextView) rootView
					.findViewById(R.id.textView_howitwork2);
			TextView tv_sub = (TextView) rootView
					.findViewById(R.id.textView_howitwork2_2);
			RelativeLayout iv = (RelativeLayout) rootView
					.findViewById(R.id.relative_layout_howitwork1_heading_all);
			RelativeLayout iv_back_rl = (RelativeLayout) rootView
					.findViewById(R.id.relative_layout_howitwork1_heading);

			ImageView iv_back = (ImageView) rootView
					.findViewById(R.id.imageButton_howitwork1_navigate);

			tv.setText(stitle[position]);
			tv_sub.setText(stitle_sub[position]);
			iv.setBackgroundResource(icon[position]);
			// The heading area and its back image both perform the same switch to
			// Fregment_Discover as onSliderClick.
			iv_back_rl.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Fragment fragment = new Fregment_Discover();
					FragmentManager fragmentManager = getActivity()
							.getSupportFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					fragmentTransaction.setCustomAnimations(R.anim.fade_in_1,
							R.anim.fade_out_1);
					fragmentTransaction.replace(R.id.content_frame, fragment);
					fragmentTransaction.commit();
					getActivity().getFragmentManager().popBackStack();
				}
			});
			iv_back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Fragment fragment = new Fregment_Discover();
					FragmentManager fragmentManager = getActivity()
							.getSupportFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					fragmentTransaction.setCustomAnimations(R.anim.fade_in_1,
							R.anim.fade_out_1);
					fragmentTransaction.replace(R.id.content_frame, fragment);
					fragmentTransaction.commit();
					getActivity().getFragmentManager().popBackStack();
				}
			});

			return rootView;
		}
	}
}
