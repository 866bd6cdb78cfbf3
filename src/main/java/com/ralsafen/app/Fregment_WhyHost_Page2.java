/*
 * Inflates whyhost_page2 as the second static page of the why-host pager and binds no widgets.
 * Fregment_WhyHost_1 builds it directly and maps it to background layer 1.
 */
package com.ralsafen.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fregment_WhyHost_Page2 extends Fragment {

	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.whyhost_page2, container,
				false);
		context = getActivity();
		init(rootView);
		return rootView;
	}

	private void init(View rootView) {
		
	}

	/**
	 * Returns a page whose argument bundle holds one fixed string under EXTRA_MESSAGE, sized for
	 * that single entry.
	 */
	public static Fragment newInstance(String message) {
		Fregment_WhyHost_Page2 f = new Fregment_WhyHost_Page2();
		Bundle bdl = new Bundle(1);

		bdl.putString(EXTRA_MESSAGE, "Hi1");

		f.setArguments(bdl);
		return f;
	}
}
