// Stand-in for the AWS SDK's Callback (com.amazonaws.mobile.client): aws-android-sdk-mobile-client
// is not served.
package com.amazonaws.mobile.client;

/**
 * The result or the error of an asynchronous call.
 */
public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
