// Stand-in for the Twitter kit (com.twitter.sdk.android.core): sign-in is a service that is not rebuilt.
package com.twitter.sdk.android.core;

/** A failure of the kit, e.g. a refused or cancelled authorization. */
public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
