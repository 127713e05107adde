// Stand-in for the Twitter kit (com.twitter.sdk.android.core): sign-in is a service that is not rebuilt.
package com.twitter.sdk.android.core;

/** A successful outcome carrying its data. */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
