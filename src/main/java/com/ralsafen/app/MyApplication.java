package com.ralsafen.app;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The application object; it hands the Google sign-in options and a sign-in client to the screens.
 * The client is connected and disconnected by the activity that asks for it.
 */
public class MyApplication extends Application {

	private GoogleSignInOptions gso;

	public GoogleSignInOptions getGoogleSignInOptions() {
		if (gso == null) {
			gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
		}
		return gso;
	}

	public GoogleApiClient getGoogleApiClient(FragmentActivity activity,
			GoogleApiClient.OnConnectionFailedListener listener) {
		return new GoogleApiClient.Builder(activity)
				.addOnConnectionFailedListener(listener)
				.addApi(Auth.GOOGLE_SIGN_IN_API, getGoogleSignInOptions())
				.build();
	}
}
