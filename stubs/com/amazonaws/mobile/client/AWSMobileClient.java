// Stand-in for the AWS SDK's AWSMobileClient (com.amazonaws.mobile.client):
// aws-android-sdk-mobile-client is not served, and the real client needs its cloud identity
// service to start. This one starts at once as an unauthenticated guest.
package com.amazonaws.mobile.client;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;

/**
 * The app's single AWS client; it also is the credentials provider for other AWS clients.
 */
public final class AWSMobileClient implements AWSCredentialsProvider {

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /** Reports the guest state to callback. */
    public void initialize(Context context, Callback<UserStateDetails> callback) {
        if (context == null) {
            callback.onError(new IllegalArgumentException("context must not be null"));
            return;
        }
        callback.onResult(new UserStateDetails(UserState.GUEST));
    }
}
