// Stand-in for the account chooser of Google Play services (its sign-in screen). It signs nobody in by
// itself: it hands back the Google account signed in on this device, which whoever plays the person
// sets in deviceAccount (null: none, and the chooser comes back cancelled).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class AccountChooserActivity extends Activity {
    /** Intent extra: the chosen GoogleSignInAccount. */
    public static final String EXTRA_ACCOUNT = "account";
    /** Intent extra: false to leave the e-mail address out of the account handed back. */
    public static final String EXTRA_EMAIL = "email";

    /** The Google account signed in on this device; null: none. */
    public static volatile GoogleSignInAccount deviceAccount;
    /** The account the person chose for this app; null until chosen and after sign-out. */
    public static volatile GoogleSignInAccount chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = deviceAccount;
        if (account != null && !getIntent().getBooleanExtra(EXTRA_EMAIL, true)) {
            account = new GoogleSignInAccount(account.getId(), account.getDisplayName(), null,
                    account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString());
        }
        chosen = account;
        setResult(account == null ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account));
        finish();
    }
}
