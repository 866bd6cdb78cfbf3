/*
 * Presents a host sign-up screen: an auto-advancing slider of three captioned images, plus a text
 * link and a layout that both open the listing start activity with CALLING_TYPE set to
 * "session_activity". Tapping a slide instead replaces the main content frame with the Discover
 * fragment. The action bar is styled through the platform getActionBar with a custom title view,
 * whose tap is passed to Fregment_Homepage.Change. context is set first in onCreateView because
 * both Custom_ActionBar and init depend on it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.HashMap;

public class Fregment_WhyHost extends Fragment implements
		BaseSliderView.OnSliderClickListener {
	ColorDrawable colorDrawable = new ColorDrawable();
	ActionBar actionBar;
	Context context;
	TextView Tv_list;
	private SliderLayout mDemoSlider;
	RelativeLayout relative_layout_whyhost;

	public Fregment_WhyHost() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.view_pager_auto_slide,
				container, false);
		context = getActivity();
		Custom_ActionBar();
		init(rootView);
		Tv_list.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent int_type1 = new Intent(getActivity(), Listing_start_Page.class);
        		// Both tap targets send this same extra and transition, so the listing page cannot
        		// tell which one was used.
        		int_type1.putExtra("CALLING_TYPE", "session_activity");
        		startActivity(int_type1);
        		getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

			}
		});
		relative_layout_whyhost.setOnClickListener(new View.OnClickListener() {

			@Override
	        public void onClick(View v) {
	        	
	        	Intent int_type1 = new Intent(getActivity(),Listing_start_Page.class);
	        	int_type1.putExtra("CALLING_TYPE", "session_activity");
	        	startActivity(int_type1);
	        	getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

	        }
		});

		return rootView;
	}

	private void init(View rootView) {
		mDemoSlider = (SliderLayout) rootView.findViewById(R.id.slider);
		Tv_list = (TextView) rootView
				.findViewById(R.id.textView_howitworrk_signup);
		relative_layout_whyhost = (RelativeLayout) rootView
				.findViewById(R.id.relative_layout_whyhost);
		// HashMap gives no iteration order, so the slides may not appear in the order they are put
		// here.
		HashMap<String, Integer> file_maps = new HashMap<String, Integer>();

		file_maps.put("become a host and bring the world to your doorstep",
				R.drawable.car4);
		file_maps.put(
				"earn money to pay the bills and plans your next vacation",
				R.drawable.car5);
		file_maps.put(
				"join our community and create a more welcoming world, one home at a time",
				R.drawable.car1);

		for (String name : file_maps.keySet()) {
			TextSliderView textSliderView = new TextSliderView(context);
			textSliderView.description(name).image(file_maps.get(name))
					.setScaleType(BaseSliderView.ScaleType.Fit)
					.setOnSliderClickListener(this);

			// add your extra information
			textSliderView.getBundle().putString("extra", name);

			mDemoSlider.addSlider(textSliderView);
		}

		mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
		mDemoSlider
				.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
		mDemoSlider.setCustomAnimation(new DescriptionAnimation());
		// The slider advances automatically every 3500 ms.
		mDemoSlider.setDuration(3500);

	}

	@Override
	public void onSliderClick(BaseSliderView slider) {

		// Every slide leads to the same Discover fragment. The replace is not added to the back
		// stack.
		Fragment fragment = new Fregment_Discover();
		FragmentManager fragmentManager = getActivity()
				.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.setCustomAnimations(R.anim.fade_in_1,
				R.anim.fade_out_1);
		fragmentTransaction.replace(R.id.content_frame, fragment);
		fragmentTransaction.commit();
		// This pops the platform fragment manager's stack, which is separate from the support
		// manager that ran the transaction above.
		getActivity().getFragmentManager().popBackStack();
	}

	// ---------------method for custom actionbar view---------------
	private void Custom_ActionBar() {

		getActivity().getActionBar().show();
		colorDrawable.setColor(getResources().getColor(R.color.actionbar));
		getActivity().getActionBar().setBackgroundDrawable(colorDrawable);
		// setDisplayOptions replaces all display flags with only the custom view. The calls after
		// setCustomView turn home, up and title display back on.
		getActivity().getActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getActivity().getActionBar().setDisplayShowCustomEnabled(true);
		LayoutInflater inflator = LayoutInflater.from(context);
		View mCustomView = inflator.inflate(R.layout.custom_actionbar_empty,
				null);
		TextView textView = (TextView) mCustomView
				.findViewById(R.id.textView1_custom_action_bar);
		textView.setText(getString(R.string.Why_Host));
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
		getActivity().getActionBar().setIcon(android.R.color.transparent);
		getActivity().getActionBar().setDisplayShowTitleEnabled(true);

	}
}
