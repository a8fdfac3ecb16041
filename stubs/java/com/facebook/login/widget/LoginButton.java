// Stand-in for Facebook Login's button: the service can't be reached here; a click starts an
// ACTION_LOGIN intent for a result from the set fragment, with CallbackManager.REQUEST_CODE.
package com.facebook.login.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;
import androidx.fragment.app.Fragment;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import java.util.List;

public class LoginButton extends Button {
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";

    private Fragment fragment;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Throws without setFragment; the Facebook SDK button falls back to its activity.
        setOnClickListener(v -> fragment.startActivityForResult(new Intent(ACTION_LOGIN), CallbackManager.REQUEST_CODE));
    }

    // The stand-in has no use for the permissions.
    public void setReadPermissions(List<String> permissions) {}

    public void setFragment(Fragment fragment) { this.fragment = fragment; }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(callback);
    }
}
