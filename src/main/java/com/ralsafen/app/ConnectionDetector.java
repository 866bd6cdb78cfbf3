/*
 * Reports whether the device currently has a network that is both available and connected.
 */
package com.ralsafen.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectionDetector {

	Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	/**
	 * A missing active network gives false, and any exception is logged and also gives false.
	 */
	public Boolean isConnectingToInternet() {
		boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();

			isConnected = activeNetwork != null && activeNetwork.isAvailable()
					&& activeNetwork.isConnected();
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.d("isConnected: ", isConnected + "");
		}
		return isConnected;
	}
}
