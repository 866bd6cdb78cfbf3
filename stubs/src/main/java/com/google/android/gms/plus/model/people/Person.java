// Stand-in for Google Play services (com.google.android.gms.plus.model.people.Person): the profile of the
// account chosen in the stand-in account chooser.
package com.google.android.gms.plus.model.people;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Person {
    private final GoogleSignInAccount account;

    public Person(GoogleSignInAccount account) {
        this.account = account;
    }

    public String getDisplayName() {
        return account.getDisplayName();
    }

    public Image getImage() {
        return new Image(account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString());
    }

    /** The profile page: the account has none here. */
    public String getUrl() {
        return null;
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
