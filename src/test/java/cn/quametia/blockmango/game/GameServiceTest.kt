/*
 * Tests IGameService, reached through Power.router, against a JDK HttpServer on a free local port
 * that serves the game auth and game-res endpoints. The server records the path and query of each
 * request in queries and builds its answers from resVersionServed and authBody, which setUp resets
 * before each test. Service calls answer through callbacks, so await polls the main looper every
 * 10 ms for up to five seconds until a callback has filled its value. The tests cover the local
 * resource version, the update check and its errors, a start with no user id, and keys passed back
 * from UnityHelper.
 */
package cn.quametia.blockmango.game

import cn.quametia.blockmango.game_bridge.other.GetGameInfoCallback
import cn.quametia.blockmango.user.ui.LoginScreensTest.HostActivity
import cn.quametia.blockmango.game_bridge.other.InitUnityHelperCallback
import cn.quametia.blockmango.game_bridge.services.IGameService
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.HttpService
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage
import com.lanlalin.blockunity.UnityHelper
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Executors

// the module on its own: a plain Application, so the program's start (App) does not run first
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class GameServiceTest {
    companion object {
        // One server for the class: the game API is built once, on the base URL of its first use.
        private lateinit var server: HttpServer
        private lateinit var base: String
        private val queries = ArrayList<String>()
        /**
         * When null, the interpolation below writes "data":null, a game-res answer without its
         * data.
         */
        private var resVersionServed: Int? = 3
        private var authBody = ""

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, and base is then built from the port
            // actually bound.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            base = "http://127.0.0.1:${server.address.port}"
            // The body lambda runs for each request, so a test can change an answer between two
            // calls.
            fun answer(path: String, body: () -> String) = server.createContext(path) { ex ->
                queries.add(ex.requestURI.path + "?" + ex.requestURI.query)
                val bytes = body().toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                // The length is sent before the body, so the exchange is not chunked; use closes
                // the body and ends the exchange.
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            answer("/game/api/v2/game/auth") { authBody }
            answer("/disp/v1/game-res") {
                """{"code":1,"message":"ok","data":${resVersionServed?.let { """{"resVersion":$it,"durl":"$base/res.zip","size":42,"md5":"abc"}""" }}}"""
            }
            server.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop(0)
    }

    private lateinit var service: IGameService

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApp.app = app
        BaseApp.appContext = app
        KeyValueStorage.init(app)
        HttpService.init(app, Executors.newCachedThreadPool())
        Power.router.init(app)
        AppInfo.appVersion = "5"
        AppInfo.baseUrl = "$base/"
        AppInfo.backupBaseUrl = "$base/"
        // The companion state outlives a single test, so the recorded queries and both answers are
        // reset here.
        queries.clear()
        resVersionServed = 3
        authBody = """{"code":1,"message":"ok","data":{"dispUrl":"$base/disp","signature":"sig","timestamp":77}}"""
        // The router has to resolve the service; !! fails the setup if it does not.
        service = Power.router.navigation(IGameService::class.java)!!
    }

    /**
     * Returns the first non-null value from get; after 5000 ms without one it throws
     * AssertionError("no answer").
     */
    private fun <T> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private fun localVersion(): Pair<String, Long> {
        var got: Pair<String, Long>? = null
        service.getGameInfo(object : GetGameInfoCallback {
            // Only game id, engine version, success and the long resource version are kept, e.g.
            // "bedwars/1/true" to 1L.
            override fun callback(gameId: String, engineVersion: Long, resVersion: String, resVersionLong: Long, isSuccess: Boolean, msg: String) {
                got = "$gameId/$engineVersion/$isSuccess" to resVersionLong
            }
        })
        return await { got }
    }

    @Test
    fun localVersionComesFromTheAssetUnlessTheCacheHoldsANumber() {
        // With no cache file the version is 1, read from the bundled asset.
        assertEquals("bedwars/1/true" to 1L, localVersion())
        val cached = File(RuntimeEnvironment.getApplication().externalCacheDir, "assets_1_5/res_version.txt")
        cached.parentFile!!.mkdirs()
        // A number in res_version.txt in the cache folder takes over, so 7 is returned.
        cached.writeText("7")
        assertEquals(7L, localVersion().second)
        // A file that does not parse as a number falls back to the asset's version 1.
        cached.writeText("not a number")
        assertEquals(1L, localVersion().second)
        cached.delete()
    }

    private fun check(): String {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var got: String? = null
        // The success and error callbacks both fill got, so await ends on either one.
        service.checkGameResUpdate(activity, { hasNew, url, engine, resVer, sign, ts, md5 ->
            got = "$hasNew $url $engine $resVer $sign $ts $md5"
        }, { code, msg -> got = "error $code $msg" })
        return await { got }
    }

    @Test
    fun resourceCheckAuthenticatesThenComparesTheServerVersion() {
        AccountInfo.userId.value = 9L
        // Auth comes first, then game-res with the local version 1; the server's 3 differs, so
        // hasNew is true, and signature and timestamp come from the auth data.
        assertEquals("true $base/res.zip 1 3 sig 77 abc", check())
        assertEquals("/game/api/v2/game/auth?typeId=bedwars&targetId=9&gameVersion=1", queries[0])
        assertEquals("/disp/v1/game-res?gameType=bedwars&engineVersion=1&resVersion=1", queries[1])
        // the same version as the local one is no update
        resVersionServed = 1
        // Served version 1 equals the local one, so hasNew is false while the other fields stay
        // the same.
        assertEquals("false $base/res.zip 1 1 sig 77 abc", check())
    }

    @Test
    fun refusedOrEmptyAnswersReachTheCallerAsErrors() {
        // a resource answer without its data
        resVersionServed = null
        // A game-res answer whose data is null reaches the error callback as 400 "Unknown error".
        assertEquals("error 400 Unknown error", check())
        authBody = """{"code":6,"message":"bad token","data":null}"""
        // A refused auth passes its own code and message, 6 and "bad token", to the error
        // callback.
        assertEquals("error 6 bad token", check())
        // an accepted auth without its token still ends the check
        authBody = """{"code":1,"message":"ok","data":null}"""
        assertEquals("error 400 Unknown error", check())
    }

    @Test
    fun aStartWithoutAUserIdTellsTheCallerItFailed() {
        // With user id 0 the failure callback has run by the time startGameActivity returns, so no
        // await is needed.
        AccountInfo.userId.value = 0L
        var failed = false
        service.startGameActivity(Robolectric.buildActivity(HostActivity::class.java).setup().get(), "sig", 77) { failed = true }
        assertTrue(failed)
    }

    @Test
    fun theEngineHelperStartsWithoutItsNativeLibraryAndPassesKeysBack() {
        val keys = ArrayList<String>()
        service.initUnityHelper("android-id", object : InitUnityHelperCallback {
            override fun onSetStringForKey(key: String, value: String) {
                keys.add("$key=$value")
            }
        })
        // A key set through UnityHelper reaches the callback given to initUnityHelper as
        // key=value.
        UnityHelper.setStringForKey("user", "secret")
        assertEquals(listOf("user=secret"), keys)
    }
}
