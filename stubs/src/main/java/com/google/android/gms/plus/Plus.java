// Stand-in for Google Play services (com.google.android.gms.plus.Plus): the person and account of the
// Google account the person chose for the app in the stand-in account chooser.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.AccountChooserActivity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {
    /** Connecting needs an account chosen for the app. */
    public static final Api<PlusOptions> API = new Api<>(true);
    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");
    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    public static final class PlusOptions {
        private PlusOptions() {
        }

        public static final class Builder {
            public PlusOptions build() {
                return new PlusOptions();
            }
        }
    }

    public static final class People {
        /** The person of the connected client's account, or null. */
        public Person getCurrentPerson(GoogleApiClient client) {
            return client.isConnected() && AccountChooserActivity.chosen != null
                    ? new Person(AccountChooserActivity.chosen) : null;
        }
    }

    public static final class Account {
        /** The connected client's account name (its e-mail address), or null. */
        public String getAccountName(GoogleApiClient client) {
            return client.isConnected() && AccountChooserActivity.chosen != null
                    ? AccountChooserActivity.chosen.getEmail() : null;
        }

        public void clearDefaultAccount(GoogleApiClient client) {
            AccountChooserActivity.chosen = null;
        }

        public PendingResult<Status> revokeAccessAndDisconnect(GoogleApiClient client) {
            AccountChooserActivity.chosen = null;
            client.disconnect();
            return new PendingResult<>(new Status());
        }
    }
}
