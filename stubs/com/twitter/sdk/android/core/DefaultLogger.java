// Stand-in for the Twitter kit (com.twitter.sdk.android.core): sign-in is a service that is not rebuilt.
package com.twitter.sdk.android.core;

/** The kit's logger settings: the lowest android.util.Log level it logs; nothing here logs. */
public class DefaultLogger {

    public DefaultLogger(int level) {
    }
}
