// Stand-in for the Twitter kit (com.twitter.sdk.android.core): sign-in is a service that is not rebuilt.
// Holds the config of initialize; the auth client needs it.
package com.twitter.sdk.android.core;

/** The kit's set-up. */
public final class Twitter {

    private static volatile Twitter instance;

    private final TwitterConfig config;

    private Twitter(TwitterConfig config) {
        this.config = config;
    }

    public static void initialize(TwitterConfig twitterConfig) {
        if (twitterConfig == null || twitterConfig.authConfig == null) {
            throw new IllegalArgumentException("TwitterConfig with a TwitterAuthConfig is required.");
        }
        instance = new Twitter(twitterConfig);
    }

    /** The kit set up by initialize; throws IllegalStateException before it. */
    public static Twitter getInstance() {
        Twitter t = instance;
        if (t == null) throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        return t;
    }

    public TwitterAuthConfig getTwitterAuthConfig() {
        return config.authConfig;
    }
}
