// Stand-in for Facebook Login's profile: the signed-in user's details from the login result;
// email and picture are kept for GraphRequest's "me" answer.
package com.facebook;

public final class Profile {
    private static Profile current;
    private final String name;
    final String email, pictureUrl;

    public Profile(String name, String email, String pictureUrl) {
        this.name = name;
        this.email = email;
        this.pictureUrl = pictureUrl;
    }

    public static Profile getCurrentProfile() { return current; }

    public static void setCurrentProfile(Profile profile) { current = profile; }

    public String getName() { return name; }
}
