// Stand-in for Google Sign-In's account: the fields the sign-in result carried.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String idToken, displayName, email;
    private final Uri photoUrl;

    GoogleSignInAccount(String idToken, String displayName, String email, Uri photoUrl) {
        this.idToken = idToken;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getIdToken() { return idToken; }

    public String getDisplayName() { return displayName; }

    public String getEmail() { return email; }

    public Uri getPhotoUrl() { return photoUrl; }
}
