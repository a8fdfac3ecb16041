// Stand-in for Google Sign-In's client: the service can't be reached here; the sign-in intent
// names GoogleSignIn.ACTION_SIGN_IN and silent sign-in returns the remembered account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {}

    public Intent getSignInIntent() { return new Intent(GoogleSignIn.ACTION_SIGN_IN); }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.last;
        return account != null ? Tasks.forResult(account)
                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    public Task<Void> signOut() {
        GoogleSignIn.last = null;
        return Tasks.forResult(null);
    }
}
