// Stand-in for the Twitter kit (com.twitter.sdk.android.core): sign-in is a service that is not rebuilt.
package com.twitter.sdk.android.core;

import android.content.Context;

/** The kit's settings, made with its Builder; only the auth config is used (logging and debug do nothing here). */
public final class TwitterConfig {

    final TwitterAuthConfig authConfig;

    private TwitterConfig(Builder builder) {
        this.authConfig = builder.authConfig;
    }

    public static final class Builder {
        private TwitterAuthConfig authConfig;

        public Builder(Context context) {
            if (context == null) throw new IllegalArgumentException("Context must not be null.");
        }

        public Builder logger(DefaultLogger logger) {
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
