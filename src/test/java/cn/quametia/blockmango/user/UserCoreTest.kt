/*
 * Tests the user module's account code without UI: a login against an in-process HttpServer
 * followed by LoginStorage, the AccountUtils form checks, and the Room upsert of UserRecord. The
 * server is created lazily once for the JVM, and setUp points the temp, base and backup URLs at it
 * before every test. Only the login path answers with real logic; every other path returns code 1
 * with null data.
 */
package cn.quametia.blockmango.user

import androidx.room.Room
import cn.quametia.blockmango.user.db.db.UserDatabase
import cn.quametia.blockmango.user.db.entity.UserRecord
import cn.quametia.blockmango.user.http.TempApiService
import cn.quametia.blockmango.user.http.entity.LoginRegisterAccountForm
import cn.quametia.blockmango.user.storage.LoginStorage
import cn.quametia.blockmango.user.utils.AccountUtils
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.remote.HttpService
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage
import cn.quametia.u3dbedwars.framework.utils.SharedUtils
import cn.quametia.u3dbedwars.user.R
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * Account core against a local backend: stored login info, form rules and saved-record upsert.
 */
@RunWith(RobolectricTestRunner::class)
class UserCoreTest {
    companion object {
        /** One backend for the class: the API objects keep the URL they were first built with. */
        val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { ex ->
                    val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                    val answer = when (ex.requestURI.path) {
                        "/user/api/v3/app/login" -> {
                            // The login body must be a JSON object; missing uid or password fields
                            // read as null or "".
                            val form = JsonParser.parseString(body).asJsonObject
                            val signed = form["password"]?.asString.orEmpty()
                            // Holds account "player01" (it cannot read the RSA-signed password, so it
                            // only checks that one came signed, not plain).
                            if (form["uid"]?.asString == "player01" && signed.isNotEmpty() && signed != "secret1")
                                """{"code":1,"message":"ok","data":{"userId":42,"accessToken":"tk","region":"eu","httpDN":"http://127.0.0.1:1/","needSetPwdFlag":false}}"""
                            else """{"code":102,"message":"wrong password","data":null}"""
                        }
                        else -> """{"code":1,"message":"ok","data":null}"""
                    }
                    // The content length is the byte count of the encoded answer.
                    val bytes = answer.toByteArray()
                    ex.responseHeaders.add("Content-Type", "application/json")
                    ex.sendResponseHeaders(200, bytes.size.toLong())
                    ex.responseBody.use { it.write(bytes) }
                }
                start()
            }
        }
    }

    /**
     * Getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        KeyValueStorage.init(app)
        HttpService.init(app, Executors.newCachedThreadPool())
        // All four URLs name the same server, so whichever one the API objects use, the request
        // reaches it.
        AppInfo.tempUrl = "http://127.0.0.1:${server.address.port}/"
        AppInfo.tempBackupUrl = AppInfo.tempUrl
        AppInfo.baseUrl = AppInfo.tempUrl
        AppInfo.backupBaseUrl = AppInfo.tempUrl
    }

    private fun form(uid: String, password: String) = LoginRegisterAccountForm().apply {
        this.uid = uid
        // The password is signed before sending, as the server only accepts a non-empty value
        // other than the plain text.
        this.password = AccountUtils.signaturePassword(password)
    }

    @Test
    fun loginWithTheRightPasswordIsStored() = runBlocking {
        // The cast fails the test unless the call returned NetworkResponse.Success.
        val res = TempApiService.login(form("player01", "secret1")) as NetworkResponse.Success
        val user = res.body.data!!
        // Saving is expected to set AccountInfo and to store the returned httpDN under the key
        // checked below.
        LoginStorage.saveLoginInfo(user)
        assertEquals(42L, AccountInfo.userId.value)
        assertEquals("tk", AccountInfo.token.value)
        // the backup domain goes where the URL interceptor reads it
        assertEquals("http://127.0.0.1:1/", SharedUtils.getString("temp.returned.httpdn", ""))
    }

    @Test
    fun formRules() {
        // One case per rule in order: empty, "ab1" too short, "1234567" all digits, "google123"
        // refused.
        assertEquals(R.string.user_account_empty, AccountUtils.checkAccount(""))
        assertEquals(R.string.user_account_length_error, AccountUtils.checkAccount("ab1"))
        assertEquals(R.string.user_account_num_error, AccountUtils.checkAccount("1234567"))
        assertEquals(R.string.user_account_error, AccountUtils.checkAccount("google123"))
        assertEquals(R.string.user_password_empty, AccountUtils.checkRegisterPassword("", ""))
        assertEquals(R.string.user_password_less_6, AccountUtils.checkRegisterPassword("abc", "abc"))
        assertEquals(R.string.user_password_not_compare, AccountUtils.checkRegisterPassword("abc123", "abc124"))
        // 0 means the passwords passed every check.
        assertEquals(0, AccountUtils.checkRegisterPassword("abc123", "abc123"))
        // All three arguments equal gives the same-password message.
        assertEquals(R.string.user_the_same_pwd, AccountUtils.realTimeCheckRegisterPassword("abc123", "abc123", "abc123"))
    }

    @Test
    fun savingAnExistingRecordReplacesIt() {
        // In-memory and allowing main-thread queries, because the DAO is called straight from the
        // test thread.
        val db = Room.inMemoryDatabaseBuilder(app, UserDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.userRecordDao()
        dao.insertAll(UserRecord().apply { userId = 7; account = "old"; decodedPassword = "p1" })
        // Same userId 7 as the row above, so the row is replaced, not added: one row holding "new"
        // and "p2".
        dao.insertAll(UserRecord().apply { userId = 7; account = "new"; decodedPassword = "p2" })
        val r = dao.getRecordById(7)!!
        assertEquals("new", r.account)
        assertEquals("p2", r.decodedPassword)
        assertEquals(1, dao.getAll().size)
        // The stored password field must differ from the plain value given as decodedPassword.
        assertNotEquals("p2", r.password)
        db.close()
    }
}
