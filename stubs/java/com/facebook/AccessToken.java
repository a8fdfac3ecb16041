// Stand-in for Facebook Login's access token: the service can't be reached here; the token comes
// from a login result and stays current until LoginManager.logOut.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    private final String token;

    public AccessToken(String token) { this.token = token; }

    /**
     * Memory only; the Facebook SDK also restores a token cached by an earlier run.
     */
    public static AccessToken getCurrentAccessToken() { return current; }

    public static void setCurrentAccessToken(AccessToken accessToken) { current = accessToken; }

    public String getToken() { return token; }

    /** A login result carries no expiry, so a token lasts until logOut. */
    public boolean isExpired() { return false; }
}
