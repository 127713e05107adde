/*
 * Tests the report module without the app's own start. setUp wires the static entry points
 * (BaseApp, ReportModuleApp, storage, HTTP, router) to Robolectric's plain Application. It also
 * points every AppInfo URL and the kinesis.endpoint property at one local HttpServer, which
 * records each request body per endpoint and answers with fixed JSON. Tests push events in, run
 * the main looper forward with waitFor, and inspect what each platform sent: log upload batches,
 * base64 Kinesis records, the thinkingdata file and Adjust's posts. The recorded lists are never
 * cleared, so tests look for event names that no other test sends.
 */
package cn.quametia.u3dbedwars.report

import android.app.Activity
import android.app.Application
import cn.quametia.blockmango.game.ui.GameActivity
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.AppConfig
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.HttpService
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage
import cn.quametia.u3dbedwars.report.platform.huawei.HuaWeiReport
import cn.quametia.u3dbedwars.report.platform.huawei.LogManager
import cn.quametia.u3dbedwars.report.platform.kiensis.KinesisReport
import cn.quametia.u3dbedwars.report.platform.kiensis.KinesisService
import cn.quametia.u3dbedwars.report.platform.kiensis.RecordCache
import com.adjust.sdk.AdjustFactory
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.security.cert.Certificate
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

// the module on its own: a plain Application, so the program's start (App) does not run first
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ReportPlatformsTest {

    companion object {
        /**
         * The time endpoint returns this instant. The welcome event's #time must lie within 60 000
         * ms of it, which shows the tracker stamps events with server time, not the test machine's
         * clock.
         */
        const val SERVER_TIME = 1_700_000_000_000L
        val logUploads = CopyOnWriteArrayList<String>()
        val kinesisPosts = CopyOnWriteArrayList<String>()
        val timeRequests = CopyOnWriteArrayList<String>()
        val adjustPosts = CopyOnWriteArrayList<String>()
        /**
         * Lazy and in the companion, so one server serves the whole class. It starts on first use,
         * which is setUp reading its port, and stopServer shuts it after the last test.
         */
        val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                // Stores the raw request body in the given list, then replies 200 with the fixed
                // body. /session and /event share adjustPosts, so all of Adjust's calls land in
                // one ordered list.
                fun answer(path: String, sink: MutableList<String>, body: String) = createContext(path) { ex ->
                    sink.add(ex.requestBody.readBytes().decodeToString())
                    val bytes = body.toByteArray()
                    ex.sendResponseHeaders(200, bytes.size.toLong())
                    ex.responseBody.use { it.write(bytes) }
                }
                answer("/api/data/app/events", logUploads, """{"code":1,"message":"ok","data":"ok"}""")
                answer("/kinesis", kinesisPosts, "{}")
                // The usual envelope with code 1 and data set to SERVER_TIME as a bare number.
                answer("/config/api/v1/server/time", timeRequests, """{"code":1,"message":"ok","data":$SERVER_TIME}""")
                answer("/session", adjustPosts, "{}")
                answer("/event", adjustPosts, "{}")
                start()
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop(0)
    }

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The module reads its context through these statics, and under a plain Application
        // nothing else sets them.
        BaseApp.app = app
        BaseApp.appContext = app
        ReportModuleApp.app = app
        KeyValueStorage.init(app)
        HttpService.init(app, Executors.newCachedThreadPool())
        Power.router.init(app)
        val url = "http://127.0.0.1:${server.address.port}/"
        // The main and backup URLs are the same, so a fallback still reaches the local server.
        AppInfo.baseUrl = url
        AppInfo.backupBaseUrl = url
        AppInfo.reportHuaweiBaseUrl = url
        AppInfo.reportHuaweiBackupUrl = url
        AppInfo.shushuApiId = "test-project"
        // Empty, so no Adjust token is set; only the Adjust test sets one.
        AppInfo.adjustAppId = ""
        // A count limit of 1 makes the log manager upload after every event; the batch test raises
        // it to 3.
        AppInfo.remoteConfig = AppConfig(huaweiEventCountLimit = 1)
        System.setProperty("kinesis.endpoint", url + "kinesis")
        // Both limits are 1, so each Kinesis record is expected to go out on its own instead of
        // waiting in the cache.
        RecordCache.setLimit(1, 1)
    }

    /** Runs the main looper on (the log manager's upload waits 3 s there) until [check] holds. */
    private fun waitFor(what: String, check: () -> Boolean) {
        // Up to 100 rounds. Each advances the looper clock 1 s and sleeps 50 ms for worker
        // threads, so it fails after about 100 s of looper time and at least 5 s of real time.
        repeat(100) {
            if (check()) return
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Each Kinesis post is a JSON object with a Records array whose Data fields are base64; this
     * flattens all posts into the decoded record strings.
     */
    private fun kinesisRecords(): List<String> = kinesisPosts.flatMap { post ->
        val records = JSONObject(post).getJSONArray("Records")
        (0 until records.length()).map { String(Base64.getDecoder().decode(records.getJSONObject(it).getString("Data"))) }
    }

    /**
     * A plain substring match on the raw upload body, so it depends on the JSON having no space
     * after the colon.
     */
    private fun uploaded(event: String) = logUploads.any { it.contains("\"event\":\"$event\"") }

    @Test
    fun anAppEventAndAGameEventReachEveryPlatformWithServerTimeAndSuperProperties() {
        ReportModuleInitHelper.init(app)
        // The time request shows init has reached the server. The 200 ms pause gives the reply
        // time to be handled before events are sent.
        waitFor("the server time request") { timeRequests.isNotEmpty() }
        Thread.sleep(200)
        // Read before sending so the file line can be matched against it.
        val distinctId = ReportServiceManager.getShushuReportDistinctId()
        ReportServiceManager.setShushuReportSuperPro("""{"vip":3}""")
        ReportServiceManager.report("welcome_show", mapOf("step" to "2"))
        // Sent through the bridge's data service as a game event; its properties are later
        // expected to carry event_type game.
        ReportServiceManager.reportDataService!!.onEventGame(app, "game_kill", mapOf("kills" to 5))

        waitFor("the log upload") { uploaded("welcome_show") && uploaded("game_kill") }
        // Exactly two matching records: one per event and no duplicates.
        waitFor("the kinesis records") { kinesisRecords().count { it.contains("game_kill") || it.contains("welcome_show") } == 2 }
        // The thinkingdata file is named after the shushuApiId set in setUp.
        val lines = File(app.filesDir, "thinkingdata/test-project.jsonl").readLines().map { JSONObject(it) }
        val welcome = lines.single { it.optString("#event_name") == "welcome_show" }
        assertEquals(distinctId, welcome.getString("#distinct_id"))
        assertEquals(3, welcome.getJSONObject("properties").getInt("vip"))
        assertEquals("2", welcome.getJSONObject("properties").getString("step"))
        assertTrue(Math.abs(welcome.getLong("#time") - SERVER_TIME) < 60_000)
        val game = lines.single { it.optString("#event_name") == "game_kill" }
        assertEquals("game", game.getJSONObject("properties").getString("event_type"))
        assertEquals(5, game.getJSONObject("properties").getInt("kills"))
    }

    /** Adjust's https calls made on a plain connection (the local server speaks http). */
    class PlainHttps(private val c: HttpURLConnection) : HttpsURLConnection(c.url) {
        /**
         * Every call forwards to the wrapped plain connection. The certificate and cipher methods
         * return empty values because there is no TLS session.
         */
        override fun connect() = c.connect()
        override fun disconnect() = c.disconnect()
        override fun usingProxy() = false
        override fun getCipherSuite() = ""
        override fun getLocalCertificates(): Array<Certificate>? = null
        override fun getServerCertificates(): Array<Certificate> = arrayOf()
        override fun setRequestMethod(method: String) { c.requestMethod = method }
        override fun setRequestProperty(key: String, value: String?) = c.setRequestProperty(key, value)
        override fun setDoInput(v: Boolean) { c.doInput = v }
        override fun setDoOutput(v: Boolean) { c.doOutput = v }
        override fun setUseCaches(v: Boolean) { c.useCaches = v }
        override fun setConnectTimeout(t: Int) { c.connectTimeout = t }
        override fun setReadTimeout(t: Int) { c.readTimeout = t }
        override fun getOutputStream() = c.outputStream
        override fun getInputStream() = c.inputStream
        override fun getErrorStream() = c.errorStream
        override fun getResponseCode() = c.responseCode
    }

    @Test
    fun withAnAppTokenTheRealAdjustSdkSendsItsSessionAndTheTrackedEvent() {
        // the settings hold no Adjust token: this test's own, and Adjust's servers swapped for the local one
        AdjustFactory.setBaseUrl("http://127.0.0.1:${server.address.port}")
        // Adjust gets an HttpsURLConnection as it expects, but the connection underneath is a
        // plain one to the same URL.
        AdjustFactory.setHttpsURLConnectionProvider { PlainHttps(it.openConnection() as HttpURLConnection) }
        // With install-referrer lookup off, only the session and event posts are expected at the
        // server.
        AdjustFactory.setTryInstallReferrer(false)
        AppInfo.adjustAppId = "localtest001"
        // granted at install on a device (the manifest asks for it); Adjust checks it
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        ReportModuleInitHelper.init(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        // The GameActivity is only built, not started; onInitDone(null) is called directly, and
        // the wait below expects it to produce the game's play event.
        Robolectric.buildActivity(GameActivity::class.java).get().onInitDone(null)

        // The event token is matched as a raw substring of the posted form body.
        waitFor("the game's play event") { adjustPosts.any { it.contains("event_token=bb68ce") } }
        // The first recorded Adjust post must carry the token this test set.
        assertTrue(adjustPosts.first(), adjustPosts.first().contains("app_token=localtest001"))
    }

    @Test
    fun theRemoteConfigFlagsStopTheirPlatformOnly() {
        // Calls both platform reporters directly, without ReportServiceManager, so each flag is
        // tested at its own reporter.
        fun send(event: String) {
            val params = mapOf<Any, Any>("event" to event)
            HuaWeiReport(app).onEvent(event, "app", params)
            KinesisReport(app).onEvent(event, "app", params)
        }
        // remoteConfig is swapped between sends: the first event goes out with Huawei disabled,
        // the second with Kinesis disabled.
        AppInfo.remoteConfig = AppConfig(disableHuaweiEvent = true, huaweiEventCountLimit = 1)
        send("no_log_event")
        AppInfo.remoteConfig = AppConfig(disableKinesisEvent = true, huaweiEventCountLimit = 1)
        send("no_kinesis_event")

        // The positive waits come first and prove each platform still works, so the absence checks
        // after them mean something.
        waitFor("the log upload") { uploaded("no_kinesis_event") }
        waitFor("the kinesis record") { kinesisRecords().any { it.contains("no_log_event") } }
        // Four more seconds of looper time, past the log manager's 3 s wait, before checking that
        // nothing else arrived.
        repeat(4) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(50) }
        assertFalse(uploaded("no_log_event"))
        assertFalse(kinesisRecords().any { it.contains("no_kinesis_event") })
    }

    @Test
    fun theLogManagerUploadsFullBatchesAndWritesWholeDoublesAsLongs() {
        // A limit of 3: the first two events must not cause an upload, and the third must.
        AppInfo.remoteConfig = AppConfig(huaweiEventCountLimit = 3)
        LogManager.onEvent("batch_1", "app", mapOf("event" to "batch_1", "score" to 2.0))
        LogManager.onEvent("batch_2", "app", mapOf("event" to "batch_2", "score" to 2.5))
        // Advances past the 3 s upload wait to show that two events are not enough.
        repeat(4) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(50) }
        assertFalse(uploaded("batch_1"))

        LogManager.onEvent("batch_3", "app", mapOf("event" to "batch_3", "score" to 10L))
        waitFor("the batch upload") { uploaded("batch_1") }
        val batch = JSONArray(logUploads.single { it.contains("batch_1") })
        assertEquals(3, batch.length())
        // 2.0 is expected as 2, 2.5 stays as it is, and 10L stays 10: whole doubles are written as
        // longs.
        assertEquals(listOf("2", "2.5", "10"), (0 until 3).map { batch.getJSONObject(it).get("score").toString() })
    }

    @Test
    fun kinesisRecordsAreHeldUntilTheCountLimitAndOversizedOnesGoAlone() {
        // setLimit(count, interval): the count is what RecordCache batches by
        KinesisService().setLimit(3, 4)
        // Two records stay below the count of 3, so nothing is returned for sending.
        assertEquals(emptyList<String>(), RecordCache.putRecord("a"))
        assertEquals(emptyList<String>(), RecordCache.putRecord("b"))
        // loadRecord returns the held records without removing them; the next put still includes a
        // and b.
        assertEquals(listOf("a", "b"), RecordCache.loadRecord())
        // The third record reaches the count. All three come back as one string joined by the
        // separator shown, and the cache is empty afterwards.
        assertEquals(listOf("a#aaa#b#aaa#c"), RecordCache.putRecord("c"))
        assertEquals(emptyList<String>(), RecordCache.loadRecord())

        RecordCache.putRecord("d")
        val big = "x".repeat(4 * 1024)
        // A 4 KB record is not joined with the held d: both come back as separate entries, d
        // first.
        assertEquals(listOf("d", big), RecordCache.putRecord(big))
    }
}
