// Stand-in for the Facebook login SDK (com.facebook): sign-in is a service that is not rebuilt.
// Only records that the SDK was initialized; login refuses to start before that.
package com.facebook;

import android.content.Context;

/** SDK set-up. */
public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        if (context == null) throw new IllegalArgumentException("context must not be null");
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }
}
