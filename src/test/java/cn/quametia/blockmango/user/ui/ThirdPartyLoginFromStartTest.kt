/*
 * Starts the program through StartTest until it opens UserActivity, then taps the Facebook and
 * Google buttons and feeds each sign-in result into ThirdPartyLoginActivity by hand. The config
 * shadows Play services with ThirdPlatformLoginTest.PlayServices and instruments the gms common
 * package so that shadow takes effect. A cancelled result must close only the sign-in activity and
 * leave the login page open. A Google result must finish the login page, fill AccountInfo and lead
 * to a game auth request at the backend.
 */
package cn.quametia.blockmango.user.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.quametia.u3dbedwars.StartTest
import cn.jalsatix.u3dbedwars.third_platform.ThirdPlatformLoginTest
import cn.quametia.blockmango.user.ui.login.ThirdPartyLoginActivity
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The start's login page: a third-party button, its sign-in (answered as the test says), the backend login. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ThirdPlatformLoginTest.PlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class ThirdPartyLoginFromStartTest : StartTest() {
    /** Taps [button] on the login page and answers the sign-in that ThirdPartyLoginActivity starts. */
    private fun signIn(login: Activity, button: String, resultCode: Int, data: Intent): Activity {
        // Button ids are looked up by name at run time through the login activity's resources.
        login.findViewById<View>(login.resources.getIdentifier(button, "id", login.packageName)).performClick()
        ShadowLooper.idleMainLooper()
        // Robolectric records started activities instead of launching them, so
        // ThirdPartyLoginActivity is built here from the intent the login page asked for.
        val third = Robolectric.buildActivity(ThirdPartyLoginActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // The request that activity made for a result is answered with resultCode and data, as the
        // sign-in screen would answer it.
        shadowOf(third).receiveResult(shadowOf(third).nextStartedActivityForResult.intent, resultCode, data)
        return third
    }

    @Test
    fun aCancelledSignInStaysOnTheLoginPageAndAGoogleOneLogsInAndTheStartGoesOn() {
        val login = start(UserActivity::class.java)
        ShadowLooper.idleMainLooper()

        val facebook = signIn(login, "viewFacebookLoginBg", Activity.RESULT_CANCELED, Intent())
        assertTrue(until(2) { facebook.isFinishing })
        assertEquals("facebook login cancel", ShadowToast.getTextOfLatestToast())
        // Only the sign-in activity closes on cancel; the login page stays open for the next
        // attempt.
        assertFalse(login.isFinishing)

        signIn(login, "viewGoogleLoginBg", Activity.RESULT_OK, GoogleSignIn.testSignedInIntent("g-7", "Ann", "g-token"))
        assertTrue(until(20) { login.isFinishing })
        // the backend made the account from the Google id and token (a platform login keeps no saved-account record)
        assertTrue(AccountInfo.nickName.value!!.startsWith("google") && AccountInfo.token.value!!.isNotEmpty())
        // A game auth request shows that the start carried on past the login page.
        assertTrue(until(20) { backend.requests().any { it.startsWith("GET /game/api/v2/game/auth") } })
    }
}
