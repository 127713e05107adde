// Stand-in for the Facebook login SDK (com.facebook): sign-in is a service that is not rebuilt.
// The current token is the one the last successful login set, until logOut.
package com.facebook;

/** The token of a signed-in user. */
public final class AccessToken {

    private static volatile AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
