// Stand-in for Facebook's Graph API request: the service can't be reached here, so the "me"
// request is answered on the main thread from the current Profile (null when signed out).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() { return parameters; }

    public void setParameters(Bundle parameters) { this.parameters = parameters; }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me(), new GraphResponse()));
    }

    /**
     * The parameters are never read, so the answer always holds name, email and picture, unlike
     * the Graph API, which returns only the requested fields.
     */
    private JSONObject me() {
        Profile profile = Profile.getCurrentProfile();
        if (accessToken == null || profile == null) return null;
        try {
            return new JSONObject().put("name", profile.getName()).put("email", profile.email)
                    .put("picture", new JSONObject().put("data", new JSONObject().put("url", profile.pictureUrl)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
