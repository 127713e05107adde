// Stand-in for the Facebook login SDK (com.facebook): sign-in is a service that is not rebuilt.
package com.facebook;

/** A failure of the SDK. */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
