// Stand-in for Facebook Login's callback manager: the service can't be reached here, so the login
// screen's result intent (for REQUEST_CODE) carries the token and profile as the EXTRA_* extras.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import com.facebook.login.LoginResult;

public class CallbackManager {
    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PICTURE = "picture";

    private FacebookCallback<LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() { return new CallbackManager(); }
    }

    public void registerCallback(FacebookCallback<LoginResult> callback) { this.callback = callback; }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) return false;
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        // A failed result or one without a token calls onCancel here and never onError, unlike the
        // Facebook SDK, which reports login errors through onError.
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onCancel();
            return true;
        }
        AccessToken accessToken = new AccessToken(token);
        AccessToken.setCurrentAccessToken(accessToken);
        Profile.setCurrentProfile(new Profile(data.getStringExtra(EXTRA_NAME),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_PICTURE)));
        callback.onSuccess(new LoginResult(accessToken));
        return true;
    }
}
