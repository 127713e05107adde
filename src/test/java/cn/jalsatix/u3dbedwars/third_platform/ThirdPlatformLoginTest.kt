/*
 * Drives Google, Facebook and Twitter sign-in through ThirdPlatformManager on a bare Robolectric
 * activity and checks what reaches the result listener. Each test starts a sign-in, takes the
 * request the activity started for a result, and hands an answer intent to
 * ThirdPlatformManager.handleActivityResult together with the platform type. The listener appends
 * one line per outcome to seen, so each test's final assertion fixes both the outcomes and their
 * order. The PlayServices shadow lets a test make Play services look missing, and setUp sets it
 * back to present before each test.
 */
package cn.jalsatix.u3dbedwars.third_platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import cn.jalsatix.u3dbedwars.third_platform_bridge.manager.ThirdPlatformManager
import cn.jalsatix.u3dbedwars.third_platform_bridge.service.ThirdPlatformLoginResultListener
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.power.Power
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.CommonStatusCodes
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Sign-in of each platform through ThirdPlatformManager and the routed ThirdPlatformLoginService,
 * the sign-in stand-ins answering with what each test supplies.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ThirdPlatformLoginTest.PlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class ThirdPlatformLoginTest {

    /** The device's Play services: present unless a test says otherwise. */
    @Implements(GoogleApiAvailability::class)
    class PlayServices {
        companion object {
            /**
             * A companion value, so a test can change it without holding the shadow instance;
             * setUp resets it to SUCCESS before every test.
             */
            var result = ConnectionResult.SUCCESS
        }

        /**
         * Replaces the real availability check, so callGoogleLogin sees whatever result holds;
         * with SERVICE_MISSING the test expects no sign-in to be started and a failure line
         * instead.
         */
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = result
    }

    /**
     * Outcomes in arrival order, formatted so that one assertEquals compares platform type, code
     * and text together.
     */
    private val seen = mutableListOf<String>()
    private val listener = object : ThirdPlatformLoginResultListener {
        override fun loginSuccess(userId: String, userName: String, token: String, thirdPlatformType: Int) {
            // A success line holds the type, user id, name and token in that order, as the
            // expected "ok 301 77 cat t-token" shows.
            seen += "ok $thirdPlatformType $userId $userName $token"
        }

        override fun loginFailed(code: Int, msg: String, thirdPlatformType: Int) {
            // A failure line puts the type before the code; every failure expected in these tests
            // carries code 400.
            seen += "failed $thirdPlatformType $code $msg"
        }
    }
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApp.app = app
        // Initialised before any sign-in call, since the sign-in service is reached through the
        // router.
        Power.router.init(app)
        PlayServices.result = ConnectionResult.SUCCESS
        // setup() brings the activity to the resumed state, so it can start sign-in activities for
        // a result.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Returns [data] to the sign-in the activity started last, as its onActivityResult would. */
    private fun answer(type: Int, resultCode: Int, data: Intent): Intent {
        // Takes the next recorded start off the shadow's queue, so each answer consumes one
        // sign-in request; if nothing was started this is null and the next line throws.
        val started = shadowOf(activity).nextStartedActivityForResult
        // The request code is read from the started request, so no test hard-codes it; type picks
        // the platform whose handler receives the result.
        ThirdPlatformManager.handleActivityResult(started.requestCode, resultCode, data, type)
        // Returned so a test can check the extras the sign-in was started with.
        return started.intent
    }

    @Test
    fun googleAsksWithTheServerClientIdAndCancelAndMissingPlayServicesFail() {
        ThirdPlatformManager.callGoogleLogin(activity, listener)
        // A cancel with an empty intent gives "Google login failed, code: <CANCELED>: ", with
        // nothing after the final colon.
        val intent = answer(101, Activity.RESULT_CANCELED, Intent())
        assertEquals(activity.getString(R.string.server_client_id), intent.getStringExtra("serverClientId"))
        PlayServices.result = ConnectionResult.SERVICE_MISSING
        ThirdPlatformManager.callGoogleLogin(activity, listener)
        // With Play services missing nothing is started; the failure comes straight from the
        // availability check.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(listOf("failed 101 400 Google login failed, code: ${CommonStatusCodes.CANCELED}: ",
            "failed 101 400 Please Install Google Play Service"), seen)
    }

    @Test
    fun facebookCancelAndErrorsFailAndAnAuthorizationErrorLogsOut() {
        ThirdPlatformManager.callFacebookLogin(activity, listener)
        answer(201, Activity.RESULT_CANCELED, Intent())
        ThirdPlatformManager.callFacebookLogin(activity, listener)
        // A successful answer reports the user id, name and token carried by the intent.
        answer(201, Activity.RESULT_OK, LoginManager.testLoggedInIntent("f-1", "Bob", "f-token"))
        ThirdPlatformManager.callFacebookLogin(activity, listener)
        // An authorization error: its message is appended to "facebook login error: ".
        answer(201, Activity.RESULT_OK, LoginManager.testErrorIntent("token expired", true))
        assertEquals(listOf("failed 201 400 facebook login cancel", "ok 201 f-1 Bob f-token",
            "failed 201 400 facebook login error: token expired"), seen)
        // After the authorization error no current access token is left, so the user has been
        // logged out.
        assertNull(AccessToken.getCurrentAccessToken())
    }

    @Test
    fun twitterSignInGivesTheOAuthToken() {
        // The Twitter app counts as installed only once its package is known to the package
        // manager; without it no sign-in starts, as the next test shows.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.twitter.android" })
        ThirdPlatformManager.callTwitterLogin(activity, listener)
        // The numeric user id 77 reaches the listener as the string "77".
        answer(301, Activity.RESULT_OK, TwitterAuthClient.testAuthorizedIntent(77L, "cat", "t-token"))
        assertEquals(listOf("ok 301 77 cat t-token"), seen)
    }

    @Test
    fun twitterCancelFailureAndMissingAppFail() {
        ThirdPlatformManager.callTwitterLogin(activity, listener)
        // Before the package is installed, the call reports "Please Install Twitter" and starts
        // nothing.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.twitter.android" })
        ThirdPlatformManager.callTwitterLogin(activity, listener)
        // A cancelled result gives the fixed "Authorization failed, request was canceled." text.
        answer(301, Activity.RESULT_CANCELED, Intent())
        ThirdPlatformManager.callTwitterLogin(activity, listener)
        // A failure intent's message is passed on unchanged as the failure text.
        answer(301, Activity.RESULT_OK, TwitterAuthClient.testFailedIntent("suspended"))
        assertEquals(listOf("failed 301 400 Please Install Twitter",
            "failed 301 400 Authorization failed, request was canceled.", "failed 301 400 suspended"), seen)
    }
}
