// Stand-in for the AWS SDK's UserState (com.amazonaws.mobile.client): aws-android-sdk-mobile-client
// is not served.
package com.amazonaws.mobile.client;

/**
 * Who the mobile client acts as.
 */
public enum UserState {
    /** Unauthenticated: no user is signed in. */
    GUEST
}
