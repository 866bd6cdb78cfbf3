// Stand-in for Google Play services (com.google.android.gms.common.api.Api): names an API a stand-in
// GoogleApiClient is built with; O is the type of that API's options.
package com.google.android.gms.common.api;

public final class Api<O> {
    final boolean needsAccount;

    /** needsAccount: the API connects only once the person has chosen an account for the app. */
    public Api(boolean needsAccount) {
        this.needsAccount = needsAccount;
    }
}
