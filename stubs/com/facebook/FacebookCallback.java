// Stand-in for the Facebook login SDK (com.facebook): sign-in is a service that is not rebuilt.
package com.facebook;

/** Receives the outcome of a login. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
