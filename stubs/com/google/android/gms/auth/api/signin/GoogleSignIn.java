// Stand-in for the Google sign-in client (com.google.android.gms.auth.api.signin, play-services-auth):
// sign-in is a service that is not rebuilt. The client's sign-in intent starts no real sign-in; the
// result intent comes back to the caller's onActivityResult, and the account, cancel or failure in it
// is what a test's own call supplies (testSignedInIntent / testFailedIntent). A result intent with no
// sign-in result in it (back pressed, null data) reads as cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Entry point: clients and the reading of sign-in results. */
public final class GoogleSignIn {

    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    static final String EXTRA_STATUS_CODE = "googleSignInStatus";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The account in a sign-in result intent as a finished task; fails with ApiException carrying the
     * failure's status code, or CANCELED when data holds no result.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account != null) {
            return Tasks.forResult(account);
        }
        int code = data == null ? CommonStatusCodes.CANCELED
                : data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.CANCELED);
        return Tasks.forException(new ApiException(new Status(code)));
    }

    /** For tests: the result intent of a sign-in of the account (id, display name, id token). */
    public static Intent testSignedInIntent(String id, String displayName, String idToken) {
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, idToken, null, displayName, null, null,
                null, Long.MAX_VALUE / 1000, id, new java.util.HashSet<>());
        return new Intent().putExtra(EXTRA_ACCOUNT, account);
    }

    /** For tests: the result intent of a sign-in that failed with statusCode. */
    public static Intent testFailedIntent(int statusCode) {
        return new Intent().putExtra(EXTRA_STATUS_CODE, statusCode);
    }
}
