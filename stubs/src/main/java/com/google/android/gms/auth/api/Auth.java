// Stand-in for Google Play services (com.google.android.gms.auth.api.Auth): Google sign-in.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class Auth {
    /** Connecting needs no account: the person signs in through GoogleSignInApi.getSignInIntent. */
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>(false);
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();
}
