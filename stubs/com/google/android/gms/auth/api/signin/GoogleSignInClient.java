// Stand-in for the Google sign-in client (com.google.android.gms.auth.api.signin, play-services-auth):
// sign-in is a service that is not rebuilt; see GoogleSignIn for where results come from.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

/** A client made with the options of one sign-in. */
public class GoogleSignInClient {

    /** Action of the sign-in intent; no activity of the app answers it. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** The intent to start for a sign-in result; it names the app and the requested server client id. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra("packageName", activity.getPackageName())
                .putExtra("serverClientId", options.getServerClientId());
    }
}
