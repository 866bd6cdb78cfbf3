/*
 * Why-host screen that hides the platform action bar. Taps on the list text or the whyhost layout
 * open Listing_start_Page with CALLING_TYPE set to session_activity. onCreateView inflates and binds
 * the views. onViewCreated runs after it, builds the three why-host pages and gives them to a
 * ViewPagerAdapter1 on the child fragment manager.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberel.adapter.ViewPagerAdapter1;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Fregment_WhyHost_old extends Fragment {

	TextView Tv_list;

	Context context;
	RelativeLayout relative_layout_whyhost;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater
				.inflate(R.layout.whyhost, container, false);
		context = getActivity();
		getActivity().getActionBar().hide();
		// init must run before the listeners, which use the views it assigns.
		init(rootView);

		Tv_list.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent int_type1 = new Intent(getActivity(),
						Listing_start_Page.class);

				int_type1.putExtra("CALLING_TYPE", "session_activity");
				startActivity(int_type1);
				getActivity().overridePendingTransition(R.anim.enter,
						R.anim.exit);

			}
		});

		relative_layout_whyhost.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent int_type1 = new Intent(getActivity(),
						Listing_start_Page.class);

				int_type1.putExtra("CALLING_TYPE", "session_activity");
				startActivity(int_type1);
				getActivity().overridePendingTransition(R.anim.enter,
						R.anim.exit);

			}
		});
		return rootView;
	}

	private void init(View rootView) {
		Tv_list = (TextView) rootView
				.findViewById(R.id.textView_howitworrk_signup);
		relative_layout_whyhost = (RelativeLayout) rootView
				.findViewById(R.id.relative_layout_whyhost);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// New page instances are built on each view creation and kept in fragments for the
		// adapter.
		fragments = getFragments();
		ViewPager _mViewPager = (ViewPager) view
				.findViewById(R.id.viewPager_whyhost);
		ViewPagerAdapter1 _adapter = new ViewPagerAdapter1(
				getChildFragmentManager(), fragments);
		_mViewPager.setAdapter(_adapter);
		// The pager always opens on the first page, including when the view is rebuilt.
		_mViewPager.setCurrentItem(0);
	}

	List<Fragment> fragments;

	private List<Fragment> getFragments() {
		List<Fragment> fList = new ArrayList<Fragment>();

		fList.add(Fregment_WhyHost_Page1.newInstance("Fragment 1"));
		fList.add(Fregment_WhyHost_Page2.newInstance("Fragment 2"));
		fList.add(Fregment_WhyHost_Page3.newInstance("Fragment 3"));

		return fList;
	}

	// Clears the child fragment manager so it is not reused after detach
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// getDeclaredField looks only at fields declared on Fragment itself, not on this
			// subclass. If that class has no mChildFragmentManager field, the lookup fails and
			// onDetach throws a RuntimeException.
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

}
