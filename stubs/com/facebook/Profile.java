// Stand-in for the Facebook login SDK (com.facebook): sign-in is a service that is not rebuilt.
// The current profile is the one the last successful login set, until logOut.
package com.facebook;

/** The public profile of the signed-in user. */
public final class Profile {

    private static volatile Profile current;

    private final String name;

    public Profile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }
}
