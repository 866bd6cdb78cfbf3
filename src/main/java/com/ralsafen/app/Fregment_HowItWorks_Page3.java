/*
 * Inflates the third introduction page's layout and keeps the activity as context; init adds
 * nothing.
 */
package com.ralsafen.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fregment_HowItWorks_Page3 extends Fragment {

	Context context;

	public static final String EXTRA_MESSAGE3 = "EXTRA_MESSAGE";

	/**
	 * As on the other pages, the message argument is not read, and the fixed text Hi3 is stored
	 * under the shared EXTRA_MESSAGE key.
	 */
	public static Fragment newInstance(String message) {
		Fregment_HowItWorks_Page3 f = new Fregment_HowItWorks_Page3();
		Bundle bdl = new Bundle(1);
		bdl.putString(EXTRA_MESSAGE3, "Hi3");
		f.setArguments(bdl);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.howitwork_page3, container, false);

		context = getActivity();
		init(rootView);
		return rootView;
	}

	private void init(View rootView) {


	}

}
