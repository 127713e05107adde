package cn.quametia.u3dbedwars.report

import backend.LocalBackend
import cn.quametia.u3dbedwars.ui.MainActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Base64
import java.util.concurrent.TimeUnit

/** The program's start (App, then MainActivity's welcome) reports to every platform it sets up. */
@LooperMode(LooperMode.Mode.PAUSED)
@RunWith(RobolectricTestRunner::class)
class ReportFromStartTest {
    companion object {
        lateinit var backend: LocalBackend

        /** Up before App starts: its start tasks load the remote config and the server time. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = LocalBackend().start(LocalBackend.DEFAULT_PORT)
            System.setProperty("kinesis.endpoint", backend.kinesisEndpoint())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun received(key: String) = backend.state[key] as List<String>

    @Test
    fun welcomeEventsReachTheAnalyticsFileTheLogUploadAndTheKinesisRecords() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 30_000
        while ((received("logEvents").isEmpty() || received("kinesisRecords").isEmpty()) && System.currentTimeMillis() < end) {
            // the program's clock follows the test's: the log upload waits 3 s after a batch
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        val paths = backend.requests().map { it.substringBefore('?') }
        assertTrue(paths.contains("GET /config/files/new-bedwar-config") && paths.contains("GET /config/api/v1/server/time"))
        // with no count in the remote config, the log manager uploads batches of 5
        val batch = JSONArray(received("logEvents").first())
        assertEquals(5, batch.length())
        assertTrue(batch.toString(), (0 until 5).any { batch.getJSONObject(it).getString("event") == "init_progress_task_start" })
        val records = received("kinesisRecords").flatMap { post ->
            JSONObject(post).getJSONArray("Records").let { r -> (0 until r.length()).map { String(Base64.getDecoder().decode(r.getJSONObject(it).getString("Data"))) } }
        }
        assertTrue(records.any { JSONObject(it).getString("event") == "init_progress_task_start" })
        val tracked = File(main.filesDir, "thinkingdata/local.jsonl").readLines().map { JSONObject(it).optString("#event_name") }
        assertTrue(tracked.toString(), tracked.contains("init_progress_task_start"))
    }
}
