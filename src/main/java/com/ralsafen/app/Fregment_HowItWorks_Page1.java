/*
 * Inflates the layout of the first introduction page; it keeps only the activity as context, and
 * init does nothing.
 */
package com.ralsafen.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Fregment_HowItWorks_Page1 extends Fragment {

	TextView Tv_Skip;

	Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.howitwork_page1, container, false);

		context = getActivity();

		init(rootView);

		return rootView;
	}

	private void init(View rootView) {

	}

	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

	/**
	 * The message argument is not read: the bundle always stores the fixed text Hi1 under
	 * EXTRA_MESSAGE, while the adapter in Fregment_HowItWorks_1 builds pages with the constructor.
	 */
	public static Fragment newInstance(String message) {
		Fregment_HowItWorks_Page1 f = new Fregment_HowItWorks_Page1();
		Bundle bdl = new Bundle(1);
		bdl.putString(EXTRA_MESSAGE, "Hi1");
		f.setArguments(bdl);
		return f;
	}

}
