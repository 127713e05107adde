// Stand-in for the Twitter kit (com.twitter.sdk.android.core): sign-in is a service that is not rebuilt.
package com.twitter.sdk.android.core;

/** The app's consumer key; the secret must be given but is not kept (nothing here signs). */
public final class TwitterAuthConfig {

    private final String consumerKey;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        if (consumerKey == null || consumerSecret == null) {
            throw new IllegalArgumentException("TwitterAuthConfig must not be created with null consumer key or secret.");
        }
        this.consumerKey = consumerKey;
    }

    public String getConsumerKey() {
        return consumerKey;
    }
}
