package cn.quametia.u3dbedwars

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.quametia.blockmango.user.http.entity.LoginRegisterAccountForm
import cn.quametia.blockmango.user.ui.UserActivity
import cn.quametia.blockmango.user.ui.login.usecase.LoginResult
import cn.quametia.blockmango.user.ui.login.usecase.LoginUseCaseImpl
import cn.quametia.blockmango.user.utils.AccountUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A new user registers from the login page, makes a role and goes on logged in (own JVM: the start's events are sticky). */
@RunWith(RobolectricTestRunner::class)
class RegisterFlowTest : StartTest() {
    private fun shows(a: Activity, text: Int) = text(a.window.decorView, a.getString(text)) != null
    private fun button(a: Activity, text: Int) = text(a.window.decorView, a.getString(text))!!
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<TextView>(id).setText(text)

    @Test
    fun aNewUserRegistersMakesARoleGoesOnLoggedInAndLogsInAgain() {
        val login = start(UserActivity::class.java)
        login.findViewById<View>(R.id.tvRegister).performClick()
        assertTrue(until(5) { login.findViewById<View>(R.id.etPassword2) != null && login.findViewById<View>(R.id.btnLogin) == null })
        type(login, R.id.etAccount, "player01")
        type(login, R.id.etPassword, "abc123")
        type(login, R.id.etPassword2, "abc123")
        button(login, R.string.user_register).performClick()
        assertTrue(until(10) { shows(login, R.string.user_account_exits) })
        type(login, R.id.etAccount, "newbie01")
        button(login, R.string.user_register).performClick()
        // the make-role page opens with a random nickname from the backend, checked a second after typing
        assertTrue(until(10) { login.findViewById<TextView>(R.id.etNickname)?.text?.isNotEmpty() == true })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(until(10) { button(login, R.string.user_find_finish).isEnabled })
        // characters outside the backend's list are dropped as typed
        type(login, R.id.etNickname, "Bad name!")
        assertEquals("Badname", login.findViewById<TextView>(R.id.etNickname).text.toString())
        // a taken nickname sent at once: the account is made but the role refused; then a free one
        type(login, R.id.etNickname, "Player01")
        button(login, R.string.user_find_finish).performClick()
        assertTrue(until(10) { shows(login, R.string.user_nickname_error_1003) })
        type(login, R.id.etNickname, "NewHero01")
        button(login, R.string.user_find_finish).performClick()
        assertTrue(until(10) { login.isFinishing })
        // the start goes on to the game; it loaded the sensitive words, which refuse such a nickname now
        assertTrue(until(20) { backend.requests().any { it.startsWith("GET /game/") || it.startsWith("GET /disp/") } })
        assertTrue(until(10) { AccountUtils.checkNickName("TheAdmin7") == R.string.user_account_sensitive_word_error })
        val form = LoginRegisterAccountForm().apply { uid = "newbie01"; password = "abc123" }
        assertTrue(runBlocking { LoginUseCaseImpl().login(form) } is LoginResult.Success)
    }
}
