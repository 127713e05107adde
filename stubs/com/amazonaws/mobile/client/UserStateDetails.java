// Stand-in for the AWS SDK's UserStateDetails (com.amazonaws.mobile.client):
// aws-android-sdk-mobile-client is not served.
package com.amazonaws.mobile.client;

/**
 * The state initialize reports.
 */
public class UserStateDetails {
    private final UserState userState;

    public UserStateDetails(UserState userState) {
        this.userState = userState;
    }

    public UserState getUserState() {
        return userState;
    }
}
