// Stand-in for the Twitter kit (com.twitter.sdk.android.core): sign-in is a service that is not rebuilt.
package com.twitter.sdk.android.core;

/** Receives the outcome of a kit call. */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
