// Stand-in for the Twitter kit (com.twitter.sdk.android.core): sign-in is a service that is not rebuilt.
// authorize starts an activity for result that nothing answers by itself: the result intent the
// caller passes back through onActivityResult holds the session or the failure, and what it holds
// is what a test's own call supplies (testAuthorizedIntent / testFailedIntent). A result other
// than RESULT_OK, or one with no session in it, is a cancel and reaches the callback as a failure.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/** Authorizes the app for a user; one authorization at a time. */
public class TwitterAuthClient {

    /** Request code of the authorization activity. */
    public static final int AUTH_REQUEST_CODE = 140;
    /** Action of the authorization intent; no activity of the app answers it. */
    public static final String ACTION_AUTHORIZE = "com.twitter.sdk.android.AUTHORIZE";

    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_USER_NAME = "userName";
    private static final String EXTRA_TOKEN = "token";
    private static final String EXTRA_ERROR = "error";

    private final String consumerKey;
    private Callback<TwitterSession> pending;

    /** Throws IllegalStateException before Twitter.initialize. */
    public TwitterAuthClient() {
        consumerKey = Twitter.getInstance().getTwitterAuthConfig().getConsumerKey();
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity == null) throw new IllegalArgumentException("Activity must not be null.");
        if (callback == null) throw new IllegalArgumentException("Callback must not be null.");
        if (activity.isFinishing()) {
            callback.failure(new TwitterException("Cannot authorize, activity is finishing."));
            return;
        }
        if (pending != null) {
            callback.failure(new TwitterException("Authorize already in progress"));
            return;
        }
        pending = callback;
        activity.startActivityForResult(new Intent(ACTION_AUTHORIZE).putExtra("consumerKey", consumerKey), AUTH_REQUEST_CODE);
    }

    /** Ends the authorization in progress with the result of the activity it started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != AUTH_REQUEST_CODE || pending == null) return;
        Callback<TwitterSession> callback = pending;
        pending = null;
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
        if (error != null) {
            callback.failure(new TwitterException(error));
        } else if (resultCode != Activity.RESULT_OK || token == null) {
            callback.failure(new TwitterException("Authorization failed, request was canceled."));
        } else {
            TwitterAuthToken authToken = new TwitterAuthToken(token);
            callback.success(new Result<>(new TwitterSession(authToken,
                    data.getLongExtra(EXTRA_USER_ID, 0L), data.getStringExtra(EXTRA_USER_NAME))));
        }
    }

    /** For tests: the result intent of an authorization of the user (to pass with RESULT_OK). */
    public static Intent testAuthorizedIntent(long userId, String userName, String token) {
        return new Intent().putExtra(EXTRA_USER_ID, userId).putExtra(EXTRA_USER_NAME, userName)
                .putExtra(EXTRA_TOKEN, token);
    }

    /** For tests: the result intent of an authorization that failed with message. */
    public static Intent testFailedIntent(String message) {
        return new Intent().putExtra(EXTRA_ERROR, message);
    }
}
