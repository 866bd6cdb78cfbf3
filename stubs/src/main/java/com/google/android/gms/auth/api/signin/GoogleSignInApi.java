// Stand-in for Google Play services (com.google.android.gms.auth.api.signin.GoogleSignInApi): sign-in goes
// through the stand-in account chooser, which hands back the account it was told about.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.AccountChooserActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = (GoogleSignInOptions) client.getOptions(Auth.GOOGLE_SIGN_IN_API);
        return new Intent(client.getContext(), AccountChooserActivity.class)
                .putExtra(AccountChooserActivity.EXTRA_EMAIL, options != null && options.email);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(data == null ? null
                : (GoogleSignInAccount) data.getSerializableExtra(AccountChooserActivity.EXTRA_ACCOUNT));
    }

    /**
     * This stub ignores the client and is done at once, whereas Play services signs out through
     * the connected client asynchronously.
     */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        AccountChooserActivity.chosen = null;
        return new PendingResult<>(new Status());
    }
}
