/*
 * Inflates the second introduction page and looks up its relative_layout_howitwork1_all_2
 * container into Rl_ani during init.
 */
package com.ralsafen.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class Fregment_HowItWorks_Page2 extends Fragment {

	Context context;

	RelativeLayout Rl_ani;

	/**
	 * Holds the same key string as the EXTRA_MESSAGE constants of the other pages, so all four
	 * bundles use one key.
	 */
	public static final String EXTRA_MESSAGE2 = "EXTRA_MESSAGE";

	/**
	 * The message argument is not read; the bundle always holds the fixed text Hi2.
	 */
	public static Fragment newInstance(String message) {
		Fregment_HowItWorks_Page2 f = new Fregment_HowItWorks_Page2();
		Bundle bdl = new Bundle(1);
		bdl.putString(EXTRA_MESSAGE2, "Hi2");
		f.setArguments(bdl);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.howitwork_page2, container, false);
		context = getActivity();
		init(rootView);

		return rootView;
	}

	private void init(View rootView) {
		Rl_ani = (RelativeLayout) rootView.findViewById(R.id.relative_layout_howitwork1_all_2);

	}

}
