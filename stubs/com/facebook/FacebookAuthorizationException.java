// Stand-in for the Facebook login SDK (com.facebook): sign-in is a service that is not rebuilt.
package com.facebook;

/** A login the user's authorization refused (e.g. a stale token). */
public class FacebookAuthorizationException extends FacebookException {

    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
