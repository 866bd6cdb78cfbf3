/*
 * Opens help: when its view is requested, it shows the host activity's action bar, sends a fixed
 * help page address to whichever app handles ACTION_VIEW, and returns the default Fragment view.
 */
package com.ralsafen.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fregment_Help extends Fragment {
	public String AndroidUid;
	Context context;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().getActionBar().show();
		context = getActivity();
		
		init();
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	private void init() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://app-host.example/android/help"));
		startActivity(intent);

	}


}
