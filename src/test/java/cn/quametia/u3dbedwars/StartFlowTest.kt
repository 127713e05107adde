/*
 * Runs the program's start from MainActivity against the LocalBackend that StartTest provides,
 * then checks what it requests and what it shows. One test follows the start to the login page and
 * checks the order of its requests and the login form's tips. It then starts MainActivity again
 * after removing the version data. The other two make the notice a stop-service notice or remove
 * the active network, then check the dialog that appears.
 */
package cn.quametia.u3dbedwars

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import cn.quametia.blockmango.user.ui.UserActivity
import cn.quametia.u3dbedwars.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The program's start: App, then MainActivity's welcome checks against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest : StartTest() {
    /**
     * Request paths without query strings, leaving out any kinesis requests.
     */
    private fun paths() = backend.requests().map { it.substringBefore('?') }.filter { !it.contains("kinesis") }

    @Test
    fun withNoSavedAccountTheChecksRunInOrderAndHandOverToTheLoginPageWhichShowsItsTips() {
        val login = start(UserActivity::class.java)
        // The login page counts as ready once a text view starting with this prefix appears.
        assertTrue(until(10) { find(login.window.decorView) { it is TextView && it.text.startsWith("Android_1.0.23_Eng_") } != null })
        // Only the notice, version and auth-token requests are compared, in the order the backend
        // received them, so other start requests between them do not matter.
        assertEquals(
            listOf(
                "GET /notice/api/v1/server-notice/config",
                "GET /config/files/indiegame-new-bed-war-check-version",
                "GET /user/api/v3/app/auth-token"
            ),
            paths().filter { it.contains("notice") || it.contains("version") || it.contains("auth-token") }
        )
        // empty fields, then an account the backend does not hold
        fun tipShown(tip: Int) = until(10) { text(login.window.decorView, login.getString(tip)) != null }
        // With both fields empty the account tip shows; each later click fills one more field,
        // moving the tip to the password and then to the account error.
        login.findViewById<View>(R.id.btnLogin).performClick()
        assertTrue(tipShown(R.string.user_account_empty))
        login.findViewById<TextView>(R.id.etAccount).text = "stranger01"
        login.findViewById<View>(R.id.btnLogin).performClick()
        assertTrue(tipShown(R.string.user_password_empty))
        login.findViewById<TextView>(R.id.etPassword).text = "secret1"
        login.findViewById<View>(R.id.btnLogin).performClick()
        // stranger01 is not an account the backend holds, so the login is refused with this tip.
        assertTrue(tipShown(R.string.user_account_error_102_108))
        // an app version answer without data: the checks still go on to the account
        backend.state.remove("latestVersion")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(until(20) { paths().count { it.endsWith("auth-token") } == 2 })
    }

    @Test
    fun aStopServiceNoticeShowsItsDialogAndTheChecksStop() {
        @Suppress("UNCHECKED_CAST")
        (backend.state["notice"] as MutableMap<String, Any>).apply {
            put("noticeType", 1)
            put("content", "Down for maintenance")
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(until(20) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(text(dialog, "Service stopped") != null && text(dialog, "Down for maintenance") != null)
        // Runs the looper for a second, so that a version check sent late would already be
        // recorded before the assertion below.
        until(1) { false }
        assertFalse(paths().any { it.contains("check-version") })
    }

    @Test
    fun withoutANetworkTheRetryDialogShows() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info the start cannot reach the backend, and the retry dialog is
        // expected instead.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(until(20) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(text(ShadowDialog.getLatestDialog().window!!.decorView, "The download failed. Please check your network and try again.") != null)
    }
}
