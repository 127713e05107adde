/*
 * UI-level tests that drive real activities and dialogs under Robolectric's paused looper against
 * LocalBackend, which records requests and keeps mailed codes in its state map. The helpers find
 * shown views by resource-id name or by text, type into them and tap them, and poll with until,
 * which advances the main looper in 50 ms steps and fails after 15 s. A typical flow logs in
 * through UserActivity, opens the profile dialog by simulating the engine call on GameActivity,
 * and then walks the dialogs. Tests check the messages shown, the resulting AccountInfo values,
 * the requests the backend saw, or the saved user records.
 */
package cn.quametia.blockmango.user.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import backend.LocalBackend
import cn.quametia.blockmango.game.ui.GameActivity
import cn.quametia.blockmango.game.utils.GameLogicHelper
import cn.quametia.blockmango.user.http.entity.User
import cn.quametia.blockmango.user.storage.UserRecordStorage
import cn.quametia.blockmango.user.ui.dialog.BindEmailDialog
import cn.quametia.blockmango.user.ui.dialog.CheckPasswordDialog
import cn.quametia.blockmango.user.ui.dialog.ModifyPasswordDialog
import cn.quametia.blockmango.user.ui.dialog.ProfileManagerDialog
import cn.quametia.blockmango.user.ui.dialog.RemoveAccountDialog
import cn.quametia.blockmango.user.ui.dialog.SettingAccountDialog
import cn.quametia.blockmango.user.ui.dialog.SettingPasswordDialog
import cn.quametia.blockmango.user.ui.login.LoginFragment
import cn.quametia.blockmango.user.ui.password.FindPasswordFragment
import cn.quametia.blockmango.user_bridge.Constant
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.user.R
import com.lanlalin.blockunity.GameHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper.shadowMainLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Account settings from the game's profile page and password recovery from the login screen,
 * against the backend stand-in (player01 has the email player01@mail.test and two questions).
 */
@LooperMode(LooperMode.Mode.PAUSED)
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    /**
     * A new backend for each test; tearDown stops it so the next test can start one on the same
     * fixed port.
     */
    private lateinit var backend: LocalBackend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = LocalBackend().start(LocalBackend.DEFAULT_PORT)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The condition is checked before each step, so a condition already true costs no looper time.
     * On timeout it throws IllegalStateException naming what was awaited.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Advances the paused main looper's clock by 50 ms, running queued and delayed tasks;
            // the sleep gives HTTP threads time.
            shadowMainLooper().idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first in child order, returning the first match; a view that is not shown is skipped
     * along with all its children.
     */
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The shown view of that id once pending bindings ran. */
    private fun seen(root: View, id: String): View? {
        // Idles first so that pending bindings and posted UI updates land before the search.
        shadowMainLooper().idleFor(Duration.ofMillis(20))
        // The id is resolved from its name at runtime in the app's package.
        val res = app.resources.getIdentifier(id, "id", app.packageName)
        return find(root) { it.id == res }
    }

    /**
     * Fails the test with the id name when no shown view has it.
     */
    private fun view(root: View, id: String) = seen(root, id) ?: error("no $id shown")

    private fun shows(root: View, text: Int) = shows(root, app.getString(text))

    private fun shows(root: View, text: String): Boolean {
        shadowMainLooper().idleFor(Duration.ofMillis(20))
        // Matches any shown TextView containing the text, so part of a longer message counts;
        // tapText below needs exact equality.
        return find(root) { it is TextView && it.text.toString().contains(text) } != null
    }

    private fun tap(root: View, id: String) = view(root, id).performClick()
    private fun tapText(root: View, text: Int) = find(root) { it is TextView && it.text.toString() == app.getString(text) }!!.performClick()
    private fun type(root: View, id: String, text: String) = (view(root, id) as TextView).setText(text)
    /**
     * Unchecked view of the backend's mail state: each address maps to the code last mailed to it,
     * read as a String.
     */
    private val mail get() = backend.state["mails"] as Map<*, *>

    private inline fun <reified T : Dialog> dialog(): View {
        // Waits until the latest dialog is a T and showing, then idles 50 ms so its views are
        // bound before the decor view is returned.
        until(T::class.java.simpleName) { (ShadowDialog.getLatestDialog() as? T)?.isShowing == true }
        shadowMainLooper().idleFor(Duration.ofMillis(50))
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun loginPage(): UserActivity = Robolectric.buildActivity(UserActivity::class.java).setup().get()

    private fun logIn(account: String, password: String) {
        val login = loginPage()
        val page = login.window.decorView
        type(page, "etAccount", account)
        type(page, "etPassword", password)
        tap(page, "btnLogin")
        // A successful login finishes the login activity, which is the signal awaited here.
        until("login of $account") { login.isFinishing }
    }

    /** The engine asks the game screen for the profile page. */
    private fun profile(): View {
        // Starts the game screen with the logged-in user's id and token taken from CurUserInfo.
        val intent = Intent(app, GameActivity::class.java)
            .putExtra(GameActivity.KEY_USER_ID, CurUserInfo.userId).putExtra(GameActivity.KEY_TOKEN, CurUserInfo.accessToken)
        Robolectric.buildActivity(GameActivity::class.java, intent).setup()
        // Simulates the engine's profile-page call with no payload, which must show
        // ProfileManagerDialog.
        GameHelper.instance().unityListener.onUnityCall(GameLogicHelper.UnityCallType.DISPLAY_PROFILE_MANAGER_PAGE.type, null)
        return dialog<ProfileManagerDialog>()
    }

    @Test
    fun aUserChangesThePasswordThenLogsInWithTheNewOne() {
        logIn("player01", "secret1")
        // For an account with a password, resetPwdLayout first asks for the old password in
        // CheckPasswordDialog.
        tap(profile(), "resetPwdLayout")
        val check = dialog<CheckPasswordDialog>()
        type(check, "etAccount", "secret1")
        tap(check, "btnSure")
        val modify = dialog<ModifyPasswordDialog>()
        type(modify, "etPassword1", "secret1")
        type(modify, "etPassword2", "secret1")
        tap(modify, "btnSure")
        // Reusing the old password is refused on the client, before any request.
        assertTrue(shows(modify, R.string.user_the_same_pwd))
        type(modify, "etPassword1", "newpass2")
        type(modify, "etPassword2", "newpass2")
        tap(modify, "btnSure")
        // Confirming the message dialog after the change is expected to log the user out, so the
        // token empties.
        tap(dialog<cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog>(), "btn_sure")
        until("logout") { AccountInfo.token.value.isNullOrEmpty() }
        logIn("player01", "newpass2")
        // The saved record must now hold the new plain password for this user.
        assertEquals("newpass2", runBlocking { UserRecordStorage.getUserRecord(CurUserInfo.userId) }!!.decodedPassword)
        assertTrue(backend.requests().any { it.startsWith("POST /user/api/v2/user/password/modify") })
    }

    @Test
    fun aGuestSetsAPasswordThenAnAccountNameAndLogsInWithThem() {
        // an account without a password at the stand-in, as a Google sign-in makes it, saved as a record
        val signIn = java.net.URL(backend.baseUrl() + "user/api/v3/app/login").openConnection() as java.net.HttpURLConnection
        signIn.doOutput = true
        signIn.outputStream.use { it.write("""{"uid":"g-7","password":"tok","platform":"bedwar-google"}""".toByteArray()) }
        val guestId = org.json.JSONObject(signIn.inputStream.reader().readText()).getJSONObject("data").getLong("userId")
        runBlocking { UserRecordStorage.insertOrReplace("$guestId", "", User().apply { userId = guestId }) }
        val login = loginPage()
        // Login is tapped with nothing typed; the saved record supplies the guest's login.
        tap(login.window.decorView, "btnLogin")
        until("guest login") { login.isFinishing }
        assertEquals(guestId, CurUserInfo.userId)
        // For this password-less account the same row opens SettingPasswordDialog instead of
        // CheckPasswordDialog.
        tap(profile(), "resetPwdLayout")
        val password = dialog<SettingPasswordDialog>()
        type(password, "etPassword1", "guest123")
        type(password, "etPassword2", "guest124")
        tap(password, "btnSure")
        assertTrue(shows(password, R.string.user_password_not_compare))
        type(password, "etPassword2", "guest123")
        tap(password, "btnSure")
        val account = dialog<SettingAccountDialog>()
        type(account, "etAccount", "player01")
        tap(account, "btnSure")
        // player01 already exists at the backend, so this name is refused with the account-exists
        // message.
        until("taken") { shows(account, R.string.user_account_exits) }
        type(account, "etAccount", "guestname1")
        tap(account, "btnSure")
        tap(dialog<cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog>(), "btn_sure")
        until("account set") { AccountInfo.account.value == "guestname1" }
        logIn("guestname1", "guest123")
    }

    @Test
    fun aUserUnbindsTheEmailAndBindsAnotherWithTheMailedCodes() {
        logIn("player01", "secret1")
        val profile = profile()
        tap(profile, "exchangeEmailLayout")
        // Changing the email first needs a confirmation; the unbind code is then mailed to the
        // current address.
        tap(dialog<cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog>(), "btn_sure")
        val unbind = dialog<BindEmailDialog>()
        until("unbind code") { mail["player01@mail.test"] != null }
        // A wrong code keeps the email bound and shows the code error.
        type(unbind, "etEmail", "bad")
        tap(unbind, "btnSure")
        until("wrong code") { shows(unbind, R.string.user_code_error) }
        type(unbind, "etEmail", mail["player01@mail.test"] as String)
        tap(unbind, "btnSure")
        // After unbinding, the email becomes "" and the same row now starts a new binding.
        until("unbound") { AccountInfo.email.value == "" }
        tap(profile, "exchangeEmailLayout")
        val bind = dialog<BindEmailDialog>()
        type(bind, "etEmail", "new.mail")
        tap(bind, "btnSure")
        // "new.mail" is refused by the pattern check before any code is mailed.
        assertTrue(shows(bind, R.string.user_email_pattern_error))
        type(bind, "etEmail", "p1@new.test")
        tap(bind, "btnSure")
        until("bind code") { mail["p1@new.test"] != null }
        // The same etEmail field then takes the code, and it is cleared when the dialog moves to
        // the code step.
        until("code step") { (view(bind, "etEmail") as TextView).text.isEmpty() }
        tap(bind, "btnSure")
        // An empty code is refused on the client.
        assertTrue(shows(bind, R.string.user_code_is_empty))
        type(bind, "etEmail", mail["p1@new.test"] as String)
        tap(bind, "btnSure")
        until("bound") { AccountInfo.email.value == "p1@new.test" }
    }

    @Test
    fun removingTheAccountOpensTheLogOffPage() {
        logIn("player01", "secret1")
        tap(profile(), "destroyProfileLayout")
        val page = view(dialog<RemoveAccountDialog>(), "wv_view") as WebView
        // Removal shows a WebView whose last loaded URL contains Constant.ACCOUNT_CANCEL_URL.
        assertTrue(shadowOf(page).lastLoadedUrl.contains(Constant.ACCOUNT_CANCEL_URL))
    }

    /** From the login page to the find-password page asking for the user id. */
    private fun findPassword(): UserActivity {
        val login = loginPage()
        tap(login.window.decorView, "tvForgetPassword")
        until("find password") { login.curFragment is FindPasswordFragment }
        // The idles let the fragment transactions after each tap finish before the next step.
        shadowMainLooper().idleFor(Duration.ofMillis(100))
        tap(login.window.decorView, "viewBgForgetPassword")
        shadowMainLooper().idleFor(Duration.ofMillis(100))
        return login
    }

    /** On to the ways of finding the password of uid. */
    private fun findModes(uid: String): UserActivity {
        val login = findPassword()
        // On this page etPassword holds the user id and btnLogin submits it.
        type(login.window.decorView, "etPassword", uid)
        tap(login.window.decorView, "btnLogin")
        // viewBgOther appears only once the list of recovery modes is shown.
        until("mode list") { seen(login.window.decorView, "viewBgOther") != null }
        return login
    }

    @Test
    fun aUserFindsThePasswordByEmailThenLogsIn() {
        val login = findModes("player01")
        val page = login.window.decorView
        // In the mode list, viewBgForgetPassword selects recovery by email.
        tap(page, "viewBgForgetPassword")
        // The page shows the account's email masked, as "pl***@mail.test".
        until("email page") { shows(page, "pl***@mail.test") }
        type(page, "etEmail", "other@mail.test")
        tap(page, "btnNext")
        until("not the email") { shows(page, R.string.user_email_not_exist) }
        type(page, "etEmail", "player01@mail.test")
        tap(page, "btnNext")
        tap(dialog<cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog>(), "btn_sure")
        until("login page") { login.curFragment is LoginFragment }
        val code = mail["player01@mail.test"] as String
        // The code mailed by the recovery is then accepted as the login password.
        logIn("player01", code)
    }

    @Test
    fun aUserAnswersTheSecretQuestionsResetsThePasswordThenLogsIn() {
        // 100001 is the id under which player01 is recovered, since player01 later logs in with
        // the reset password.
        val login = findModes("100001")
        val page = login.window.decorView
        tapText(page, R.string.user_find_by_question_mode)
        until("first question") { shows(page, "first pet") }
        type(page, "etAnswer", "Tom")
        tap(page, "btnNext")
        // A wrong answer keeps the first question and shows the incorrect-answer message.
        until("wrong answer") { shows(page, R.string.user_answer_incorrect) }
        type(page, "etAnswer", "rex")
        tap(page, "btnNext")
        until("second question") { shows(page, "home town") }
        type(page, "etAnswer", "Lisbon")
        tap(page, "btnNext")
        until("reset page") { shows(page, R.string.user_reset_password_warning) }
        type(page, "etPassword", "reset123")
        type(page, "etPassword2", "reset12")
        // The confirm button is found by its text, not by an id.
        tapText(page, R.string.common_confirm)
        assertTrue(shows(page, R.string.user_password_not_compare))
        type(page, "etPassword2", "reset123")
        tapText(page, R.string.common_confirm)
        until("login page") { login.curFragment is LoginFragment }
        logIn("player01", "reset123")
    }

    @Test
    fun aWrongOldPasswordOrAnEmptyOrShortOneShowsItsMessage() {
        logIn("player01", "secret1")
        // the stand-in cannot read signed passwords: the real server's answer to a wrong one
        backend.route("POST", "/user/api/v1/user/password/check") { false }
        tap(profile(), "resetPwdLayout")
        val check = dialog<CheckPasswordDialog>()
        tap(check, "btnSure")
        assertTrue(shows(check, R.string.user_password_empty))
        type(check, "etAccount", "abc12")
        // Five characters show the too-short message as they are typed, with no tap.
        assertTrue(shows(check, R.string.user_password_less_6))
        type(check, "etAccount", "wrong12")
        tap(check, "btnSure")
        until("wrong password") { shows(check, R.string.user_verify_password_error) }
    }

    @Test
    fun aDoubleTappedChoiceLeavesNoPageBehindAfterBack() {
        val login = loginPage()
        tap(login.window.decorView, "tvForgetPassword")
        until("find password") { login.curFragment is FindPasswordFragment }
        val choice = view(login.window.decorView, "viewBgForgetPassword")
        choice.performClick()
        // Two quick taps on the same choice must leave only one page after one back press.
        choice.performClick()
        shadowMainLooper().idleFor(Duration.ofMillis(100))
        login.onBackPressedDispatcher.onBackPressed()
        shadowMainLooper().idleFor(Duration.ofMillis(100))
        // Exactly one visible child fragment may remain in FindPasswordFragment.
        assertEquals(1, (login.curFragment as FindPasswordFragment).childFragmentManager.fragments.count { it.isVisible })
    }

    @Test
    fun findPasswordNeedsAKnownUserId() {
        val login = findPassword()
        val page = login.window.decorView
        // Submitting an empty id shows the input hint rather than calling the backend.
        tap(page, "btnLogin")
        assertTrue(shows(page, R.string.user_find_input_id_hint))
        type(page, "etPassword", "nobody99")
        tap(page, "btnLogin")
        until("unknown id") { shows(page, R.string.user_id_not_exist) }
    }

    @Test
    fun theChangePasswordScreenChecksThenSetsThePassword() {
        logIn("player01", "secret1")
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val page = screen.window.decorView
        type(page, "etPassword", "abc")
        type(page, "etPassword2", "abc")
        tap(page, "btnSure")
        assertTrue(shows(page, R.string.user_password_less_6))
        type(page, "etPassword", "chosen12")
        type(page, "etPassword2", "chosen12")
        tap(page, "btnSure")
        until("closed") { screen.isFinishing }
        // The chosen password is sent in this request's query string.
        assertTrue(backend.requests().any { it.startsWith("POST /user/api/v1/new/pkg/modify/pwd?password=chosen12") })
        // the same one again is refused as used before, and the screen stays
        logIn("player01", "secret1")
        val again = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        type(again.window.decorView, "etPassword", "chosen12")
        type(again.window.decorView, "etPassword2", "chosen12")
        tap(again.window.decorView, "btnSure")
        // The refusal arrives as a toast, and the screen must stay open.
        until("refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.user_change_password_used_password_tip) }
        assertFalse(again.isFinishing)
    }
}
