// Stand-in for the Facebook login SDK (com.facebook): sign-in is a service that is not rebuilt.
// A login starts an activity for result that nothing answers by itself: the result intent the
// caller passes back through its CallbackManager holds the account, the cancel or the error, and
// what it holds is what a test's own call supplies (testLoggedInIntent / testErrorIntent). A result
// other than RESULT_OK, or one with nothing in it, is a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;

/** Starts logins and ends the session. */
public final class LoginManager {

    /** Request code of the login activity. */
    public static final int LOGIN_REQUEST_CODE = 64206;
    /** Action of the login intent; no activity of the app answers it. */
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";

    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_TOKEN = "token";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_ERROR = "error";
    private static final String EXTRA_AUTHORIZATION_ERROR = "authorizationError";

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The callback gets the outcome of the login results that callbackManager receives. */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (callbackManager == null) throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> deliver(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (!FacebookSdk.isInitialized()) throw new FacebookException("The SDK has not been initialized");
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private static void deliver(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (callback == null) return;
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        if (error != null) {
            callback.onError(data.getBooleanExtra(EXTRA_AUTHORIZATION_ERROR, false)
                    ? new FacebookAuthorizationException(error) : new FacebookException(error));
            return;
        }
        String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onCancel();
            return;
        }
        String userId = data.getStringExtra(EXTRA_USER_ID);
        AccessToken accessToken = new AccessToken(token, userId);
        AccessToken.setCurrentAccessToken(accessToken);
        Profile.setCurrentProfile(new Profile(data.getStringExtra(EXTRA_NAME)));
        callback.onSuccess(new LoginResult(accessToken));
    }

    /** For tests: the result intent of a login of the user (to pass with RESULT_OK). */
    public static Intent testLoggedInIntent(String userId, String name, String token) {
        return new Intent().putExtra(EXTRA_USER_ID, userId).putExtra(EXTRA_NAME, name).putExtra(EXTRA_TOKEN, token);
    }

    /** For tests: the result intent of a login that failed with message (an authorization failure if asked). */
    public static Intent testErrorIntent(String message, boolean authorization) {
        return new Intent().putExtra(EXTRA_ERROR, message).putExtra(EXTRA_AUTHORIZATION_ERROR, authorization);
    }
}
