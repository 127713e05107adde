/*
 * Drives the user module's login code under Robolectric against an HTTP server that the companion
 * object starts on a free loopback port. setUp points every base URL at that server and empties
 * the saved-account store, so each test starts with no records. The tests call AccountManager,
 * LoginVM, RegisterVM and LoginResultHandler directly. They use waitFor to drain the main looper
 * until asynchronous work shows up in LiveData, storage or the event bus. The code-verify case
 * also starts a LocalBackend of its own to act as the gateway.
 */
package cn.quametia.blockmango.user.ui

import android.os.Looper
import android.view.View
import backend.LocalBackend
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import cn.quametia.blockmango.user.account.AccountManager
import cn.quametia.blockmango.user.app.UserModuleApp
import cn.quametia.blockmango.user.db.entity.UserRecord
import cn.quametia.blockmango.user.event.UpdateUserInfoEvent
import cn.quametia.blockmango.user.http.entity.User
import cn.quametia.blockmango.user.storage.UserRecordStorage
import cn.quametia.blockmango.user.ui.dialog.CodeVerifyDialog
import cn.quametia.blockmango.user.ui.dialog.LockRegionDialog
import cn.quametia.blockmango.user.ui.login.LoginResultHandler
import cn.quametia.blockmango.user.ui.login.LoginVM
import cn.quametia.blockmango.user.ui.register.RegisterHostVM
import cn.quametia.blockmango.user.ui.register.RegisterVM
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.base.BaseActivity
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.event.AccountNotAvailableEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.HttpService
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage
import cn.quametia.u3dbedwars.user.R
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * Login screens against a local backend: token login, saved accounts, the register form and the
 * codes LoginResultHandler acts on.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    /**
     * A bare BaseActivity with a plain View and empty lifecycle hooks, so authTokenAccount gets a
     * real activity without inflating any screen layout.
     */
    class HostActivity : BaseActivity() {
        override fun onCreateView() = View(this)
        override fun onActivityPreCreate() {}
        override fun onActivityInit() {}
        override fun onActivityReady() {}
        override fun onActivityStart() {}
        override fun onActivityResume() {}
        override fun onActivityPause() {}
        override fun onActivityStop() {}
        override fun onActivityRelease() {}
    }

    companion object {
        /**
         * Created on first access, which is the server.address read in setUp, and then shared by
         * every test in the JVM; nothing here stops it. Port 0 lets the system choose a free port,
         * and backlog 0 takes the system default.
         */
        val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                // One handler answers every path. auth-token branches on the bmg-user-id header:
                // 77 renews that account, 0 gets a new user 55, and any other id gets null data.
                // Paths not listed get the literal JSON null as data.
                createContext("/") { ex ->
                    val data = when (ex.requestURI.path) {
                        "/user/api/v3/app/auth-token" -> when (ex.requestHeaders.getFirst("bmg-user-id")) {
                            "77" -> """{"userId":77,"accessToken":"t77","hasPassword":true}"""
                            "0" -> """{"userId":55,"accessToken":"t55","isNewUser":1}"""
                            else -> null
                        }
                        "/user/api/v1/region/recommend/list" -> """["eu","us"]"""
                        "/user/api/v1/account/invalid/check" -> "true"
                        else -> "null"
                    }
                    // Null data becomes an error envelope with code 1033, which is how user id 13
                    // is refused in the token test. Everything else is wrapped with code 1 and the
                    // data inlined as raw JSON.
                    val answer = if (data == null) """{"code":1033,"message":"refused","data":null}"""
                    else """{"code":1,"message":"ok","data":$data}"""
                    val bytes = answer.toByteArray()
                    ex.responseHeaders.add("Content-Type", "application/json")
                    // The length passed is the byte count, not the string length, so the
                    // fixed-length body matches what is written before the stream is closed.
                    ex.sendResponseHeaders(200, bytes.size.toLong())
                    ex.responseBody.use { it.write(bytes) }
                }
                // With no executor set, the server answers on its own thread, so requests are
                // served while the test thread sleeps inside waitFor.
                start()
            }
        }
    }

    /**
     * A getter rather than a stored value, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before each test so that KeyValueStorage, HttpService and both app holders refer to
        // the current test's application.
        KeyValueStorage.init(app)
        HttpService.init(app, Executors.newCachedThreadPool())
        UserModuleApp.app = app
        // the test application is not App, so the app the account code reads is set here
        BaseApp.app = app
        // All four URLs point at the local server, so main and backup requests reach the same
        // handler.
        AppInfo.tempUrl = "http://127.0.0.1:${server.address.port}/"
        AppInfo.tempBackupUrl = AppInfo.tempUrl
        AppInfo.baseUrl = AppInfo.tempUrl
        AppInfo.backupBaseUrl = AppInfo.tempUrl
        // Clears records left by an earlier test, so the guest lookup starts empty and the
        // saved-accounts test sees only its own two records.
        runBlocking { UserRecordStorage.getAll().forEach { UserRecordStorage.delete(it) } }
    }

    /**
     * Polls cond for up to 8 seconds of wall time and drains the main looper each round so posted
     * callbacks and LiveData updates run. When time runs out it throws IllegalStateException
     * naming what was awaited.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * Returns a list that the registered observer fills as events of that class are posted. Events
     * posted before the call are not in it, so the tests call it just before the step they watch.
     */
    private fun <T> seen(event: Class<T>): List<T> where T : cn.quametia.u3dbedwars.framework.power.event.BaseEvent =
        ArrayList<T>().also { list -> Power.eventbus.register(event, Observer { list.add(it) }) }

    /**
     * Stores a record under account and password; hasPassword is true only for a non-empty
     * password.
     */
    private fun saveRecord(uid: Long, account: String, password: String) = runBlocking {
        UserRecordStorage.insertOrReplace(account, password, User().apply {
            userId = uid; this.account = account; hasPassword = password.isNotEmpty()
        })
    }

    @Test
    fun tokenLoginWithAndWithoutASavedAccount() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // none saved: the server makes a guest account, saved as a user-id record
        val updates = seen(UpdateUserInfoEvent::class.java)
        // User id 0 makes the server return user 55 with isNewUser, so authTokenAccount is
        // expected to store a record for 55 and switch AccountInfo.userId to it.
        AccountInfo.userId.value = 0L
        AccountManager.authTokenAccount(activity)
        waitFor("guest record") { runBlocking { UserRecordStorage.getUserRecord(55) } != null }
        assertEquals(55L, AccountInfo.userId.value)
        // the user info is then updated for that account
        assertEquals("55", updates.single().uid)
        // The guest answer carries no hasPassword field, so the stored record is expected to say
        // false.
        assertFalse(runBlocking { UserRecordStorage.getUserRecord(55) }!!.hasPassword)
        // a saved account renews its token
        AccountInfo.userId.value = 77L
        AccountManager.authTokenAccount(activity)
        // The token t77 can only come from the 77 branch of the handler; the record for 77 is then
        // expected to exist as well.
        waitFor("renewed token") { AccountInfo.token.value == "t77" }
        assertNotNull(runBlocking { UserRecordStorage.getUserRecord(77) })
        // an unknown one is refused and the account is not available
        val notAvailable = seen(AccountNotAvailableEvent::class.java)
        // 13 matches neither header branch, so the server sends the 1033 envelope and an
        // AccountNotAvailableEvent is expected.
        AccountInfo.userId.value = 13L
        AccountManager.authTokenAccount(activity)
        waitFor("refusal") { notAvailable.isNotEmpty() }
    }

    @Test
    fun savedAccountsFillPickAndRemove() {
        saveRecord(7, "older01", "pw0001")
        // The short sleep separates the two saves in time, so "newer01" is unambiguously the later
        // one.
        Thread.sleep(5)
        saveRecord(8, "newer01", "pw0002")
        // The view model loads saved records on its own once built; waitFor lets that load reach
        // username and password.
        val vm = LoginVM(app, null)
        // the last account to log in fills the form
        waitFor("form") { vm.username.value == "newer01" }
        assertEquals("pw0002", vm.password.value)
        vm.onUserRecordClick()
        waitFor("list") { vm.uiEvent.showAccountListUIEvent.value != null }
        val list = vm.uiEvent.showAccountListUIEvent.value!!
        // The list is expected newest first.
        assertEquals(listOf("newer01", "older01"), list.map { it.accountOrId })
        // Assigning userRecord is expected to fill username, password and isGuest at once, with no
        // wait.
        vm.userRecord = list[1]
        assertEquals("older01", vm.username.value)
        assertEquals("pw0001", vm.password.value)
        assertEquals(false, vm.isGuest.value)
        // Removing the record that fills the form clears the username, and only record 8 is left
        // in storage.
        vm.removeUserRecord(list[1])
        waitFor("removal") { vm.username.value == "" }
        assertEquals(listOf(8L), runBlocking { UserRecordStorage.getAll() }.map(UserRecord::userId))
    }

    @Test
    fun registerFormChecksComeBeforeTheServer() {
        val vm = RegisterVM(app, null)
        // The agreement check comes first: with it off and nothing typed, the tip is the agreement
        // one rather than an empty-field tip.
        vm.userAgreement.value = false
        vm.onRegisterClick()
        assertEquals(app.getString(R.string.user_agree_tips), vm.errorTip.value)
        vm.userAgreement.value = true
        vm.accountAfterTextChanged("newbie01")
        vm.passwordAfterTextChanged("abc123")
        // The passwords differ in their last character, so the mismatch tip shows and
        // isRegistering stays false, meaning nothing was sent.
        vm.password2AfterTextChanged("abc124")
        vm.onRegisterClick()
        assertEquals(app.getString(R.string.user_password_not_compare), vm.errorTip.value)
        assertEquals(false, vm.isRegistering.value)
        vm.password2AfterTextChanged("abc123")
        // Cleared so that a non-null form afterwards can only come from this click, which is set
        // only after the server answers the account check.
        RegisterHostVM.form = null
        vm.onRegisterClick()
        waitFor("account check") { RegisterHostVM.form != null }
        assertEquals("newbie01", RegisterHostVM.form!!.account)
    }

    @Test
    fun loginResultCodes() {
        // A plain AppCompatActivity is enough to host the dialogs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fails = ArrayList<Int>()
        // Wraps code as an ApiError whose HTTP code equals the server code and records each code
        // handed to the failure callback.
        fun handle(code: Int, message: String = "m") = LoginResultHandler.handleResponse(
            activity, NetworkResponse.ApiError(ErrorResponse(code = code, message = message), code), {}) { c, _ -> fails.add(c) }
        handle(102)
        handle(1033)
        handle(17)
        // A network error has no server code; the assertion below expects it to be reported as
        // 400.
        LoginResultHandler.handleResponse(activity, NetworkResponse.NetworkError(IOException("down")), {}) { c, _ -> fails.add(c) }
        assertEquals(listOf(102, 1033, 17, 400), fails)
        // 1020: the region list comes from the server, then the lock-region dialog opens
        var retriedOnMain: Boolean? = null
        // No failure callback is given here; the retry lambda records whether it ran on the main
        // looper.
        LoginResultHandler.handleResponse(activity, NetworkResponse.ApiError(ErrorResponse(code = 1020, message = "locked"), 1020),
            { retriedOnMain = Looper.myLooper() == Looper.getMainLooper() })
        waitFor("lock region dialog") { ShadowDialog.getLatestDialog() is LockRegionDialog }
        // a locked region retries the login on the main thread
        (ShadowDialog.getLatestDialog() as LockRegionDialog).apply { region = "BR" }.onBtnSure()
        waitFor("retry") { retriedOnMain != null }
        assertTrue(retriedOnMain!!)
        // 1029: the image code comes from the gateway named in the message and is checked there
        val gateway = LocalBackend().start(0)
        var retried = false
        LoginResultHandler.handleResponse(activity, NetworkResponse.ApiError(ErrorResponse(code = 1029,
            message = """{"gatewayUrl":"${gateway.baseUrl().trimEnd('/')}","userId":5}"""), 1029), { retried = true })
        waitFor("code verify dialog") { ShadowDialog.getLatestDialog() is CodeVerifyDialog }
        val dialog = ShadowDialog.getLatestDialog() as CodeVerifyDialog
        // The gateway's state exposes the image codes it drew, keyed by user id.
        @Suppress("UNCHECKED_CAST") val drawn = gateway.state["imageCodes"] as Map<Long, String>
        waitFor("image") { drawn[5L] != null }
        // Chooses a code that is certain to differ from the drawn one: "1111" if the drawn code is
        // "0000", otherwise "0000". The first confirm must therefore be refused.
        dialog.codeAfterTextChanged(if (drawn[5L] == "0000") "1111" else "0000")
        dialog.onBtnSure()
        waitFor("refusal") { dialog.errorTip.get() == app.getString(R.string.user_dialog_code_verify_failed) }
        // The drawn code itself is then accepted by the gateway, and the retry runs.
        dialog.codeAfterTextChanged(drawn[5L]!!)
        dialog.onBtnSure()
        waitFor("accepted code") { retried }
        gateway.stop()
        // The 1020 and 1029 paths added no failures, so the count is still the four from the calls
        // above.
        assertTrue(fails.size == 4)
    }
}
