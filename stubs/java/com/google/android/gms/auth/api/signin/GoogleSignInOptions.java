// Stand-in for Google Sign-In's options: the service can't be reached here, so the requested
// token and email are not passed on; the sign-in result alone decides what the account holds.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {}

        public Builder requestIdToken(String serverClientId) { return this; }

        public Builder requestEmail() { return this; }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(); }
    }
}
