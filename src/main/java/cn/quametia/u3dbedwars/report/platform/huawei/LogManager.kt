/*
 * Buffers event parameter maps in memory, writes them in batches as JSON arrays to files in a
 * per-process external cache folder, and uploads those files one at a time to a reporting
 * endpoint. onEvent and saveMemoryEvent send their work to a single-thread executor, so they reach
 * eventCaches and eventRootDir only from that thread. runToDiskExecutor creates the folder on its
 * first task and trims old files. Each time a batch file is written, checkUploadLogsDelay waits
 * three seconds and then runs checkUploadLogs on the executor. isUploading stops a second upload
 * from starting while one is running, and each finished upload schedules another check, so stored
 * files drain one by one.
 */
package cn.quametia.u3dbedwars.report.platform.huawei

import android.util.Log
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.framework.utils.NetworkUtil
import cn.quametia.u3dbedwars.framework.utils.ProcessHelper
import cn.quametia.u3dbedwars.report.ReportModuleApp
import cn.quametia.u3dbedwars.report.platform.huawei.entity.LastedEvents
import cn.quametia.u3dbedwars.report.platform.huawei.entity.LogEvent
import cn.quametia.u3dbedwars.report.platform.huawei.web.ReportInfoApi
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.commons.io.FileUtils
import org.json.JSONArray

object LogManager {
    private const val TAG = "HuaweiLogManager"
    /**
     * Default batch size, used when the remote limit is zero or negative.
     */
    private const val SINGLE_KEY_MAX_CACHE_SIZE = 5

    /**
     * Upper bound on files kept in the event folder, applied once when the folder is first opened.
     */
    private var MAX_KEY_SIZE = 2000
    /**
     * When false, onEvent drops events instead of queuing them.
     */
    private var EVENT_ENABLE = true
    private var eventRootDir: File? = null

    /**
     * Whole-number doubles are written as longs, so 3.0 becomes 3 while 2.5 stays 2.5, and HTML
     * escaping is off so characters such as < or = are written as they are.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Double::class.javaObjectType,
            JsonSerializer<Double> { src, _, _ ->
                if (src == src.toLong().toDouble()) JsonPrimitive(src.toLong())
                else JsonPrimitive(src)
            })
        .disableHtmlEscaping()
        .create()
    /**
     * One thread runs all disk work in order, which keeps the unsynchronized eventCaches list off
     * concurrent threads.
     */
    private val diskIOExecutor: Executor = Executors.newSingleThreadExecutor()
    /**
     * Set before an upload starts and cleared in every outcome branch.
     */
    private val isUploading = AtomicBoolean(false)
    private val eventCaches = mutableListOf<LogEvent>()

    /**
     * Queues the event on the disk executor, where it is cached and written to a file
     * once the cache is full.
     */
    fun onEvent(event: String, eventType: String, params: Map<String, Any>) {
        Log.d(TAG, "onEvent received: $event, params: $params")
        if (EVENT_ENABLE) {
            runToDiskExecutor {
                // Only params go into the batch; event and eventType are logged but not stored.
                val logEvent = LogEvent(System.nanoTime(), params)
                addToEventList(logEvent)
            }
        } else {
            Log.d(TAG, "onEvent received disable!")
        }
    }

    fun setEventEnable(enable: Boolean) {
        EVENT_ENABLE = enable
    }

    /**
     * Flushes a batch that is smaller than the threshold, but does not schedule an upload.
     */
    fun saveMemoryEvent() {
        runToDiskExecutor {
            kotlin.runCatching {
                if (eventCaches.isNotEmpty()) {
                    Log.d(TAG, "event cache save to files")
                    val newFile = File(eventRootDir, "${System.nanoTime()}.log")
                    FileUtils.write(newFile, gson.toJson(eventCaches.map {
                        it.params
                    }), Charsets.UTF_8)
                    // Runs only after a successful write, so a failed write leaves the events
                    // cached for the next flush.
                    eventCaches.clear()
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    internal fun addToEventList(logEvent: LogEvent) {
        Log.e(TAG, "Adding event to list: $logEvent")
        // An upload check is scheduled only when this event completed a batch file.
        if (saveEventList(logEvent)) {
            Log.e(TAG, "Checking if logs need to be uploaded")
            checkUploadLogsDelay()
        }
    }

    internal fun checkUploadLogs() {

        if (!isUploading.get() && NetworkUtil.isNetworkConnected(BaseApp.app)) {
            Log.e(TAG, "proceeding with log upload")
            isUploading.set(true)
            // Takes the first entry of listFiles, whose order the platform does not fix, and so
            // not always the oldest.
            val eventResult = getLastedEventList()
            if (eventResult == null) {
                Log.e(TAG, "no events that need to be uploaded locally")
                isUploading.set(false)
            } else if (eventResult.events.isEmpty()) {
                try {
                    FileUtils.deleteQuietly(eventResult.file)
                    Log.e(TAG, "no events that need to be uploaded file:${eventResult.file.absolutePath}")
                } finally {
                    isUploading.set(false)
                }
            } else {
                Log.d(TAG, "uploading logs file:${eventResult.file.absolutePath}")
                // The stored file text, a JSON array of param maps, is sent unchanged as the body.
                val body =
                    eventResult.events.toRequestBody("application/json; charset=utf-8".toMediaType())

                val packageName =
                    ReportModuleApp.app?.applicationContext?.packageName ?: ""


                val secret = AppInfo.reportHuaweiSecret
                val timestamp = System.currentTimeMillis().toString()
                // The signature is SHA1 of package name, timestamp and secret joined; with package
                // "a.b" and timestamp "1000" the input is "a.b1000" followed by the secret.
                val headers = hashMapOf(
                    "x-di-appid" to packageName,
                    //secret:appid+timestamp+secretKey
                    "x-di-sign" to CommonHelper.SHA1(packageName + timestamp + secret),
                    "x-di-timestamp" to timestamp
                )
                // The network call runs on the IO dispatcher, and the follow-up file work goes
                // back to the disk executor.
                GlobalScope.launch(Dispatchers.IO) {
                    val result = ReportInfoApi.report(BaseApp.app, headers, body)
                    when (result) {
                        is NetworkResponse.Success -> {
                            isUploading.set(false)
                            runToDiskExecutor {
                                Log.e(TAG, "Log upload successful, removing uploaded logs:${eventResult.file.absolutePath}")
                                FileUtils.deleteQuietly(eventResult.file)
                                Log.e(TAG, "Again checking if logs need to be uploaded")
                                checkUploadLogsDelay()
                            }
                        }

                        is NetworkResponse.ApiError -> {
                            Log.e(TAG, "Log upload failed with error code: ${result.code}")
                            isUploading.set(false)
                            runToDiskExecutor {
                                Log.e(TAG, "Log upload fail, removing uploaded logs")
                                FileUtils.deleteQuietly(eventResult.file)
                                Log.e(TAG, "Again checking if logs need to be uploaded")
                                checkUploadLogsDelay()
                            }
                        }

                        else -> {
                            Log.e(TAG, "Server error occurred during log upload")
                            isUploading.set(false)
                        }
                    }
                }
            }
        } else {
            Log.e(TAG, "Network is not connected, skipping log upload")
        }
    }



    internal fun checkUploadLogsDelay() {
        // Waits 3000 ms on the main thread, then moves the check back onto the disk executor.
        Power.threadPool.postDelayedMainThread(3000) {
            runToDiskExecutor {
                checkUploadLogs()
            }
        }
    }


    private fun getSingleKeyMaxCacheSize(): Int {
        // For example, a remote value of 0 or -1 gives 5, and 20 gives 20.
        val singleKeyMaxCacheSize = AppInfo.remoteConfig.huaweiEventCountLimit
        return if (singleKeyMaxCacheSize <= 0) {
            SINGLE_KEY_MAX_CACHE_SIZE
        } else singleKeyMaxCacheSize
    }

    /**
     * Returns null when the folder is not set or is empty, or when reading fails; otherwise it
     * pairs the file with its text.
     */
    private fun getLastedEventList(): LastedEvents? = kotlin.runCatching {
        eventRootDir?.listFiles()?.firstOrNull()?.let { file ->
            LastedEvents(file, FileUtils.readFileToString(file, Charsets.UTF_8))
        }
    }.getOrElse {
        it.printStackTrace()
        null
    }


    /**
     * With a limit of 5, the fifth event writes all five maps to one file and returns true. A
     * write failure returns false and keeps the cache, because the add comes before the write.
     */
    private fun saveEventList(event: LogEvent): Boolean = kotlin.runCatching {
        Log.d(TAG, "event add to caches")
        eventCaches.add(event)
        if (eventCaches.size >= getSingleKeyMaxCacheSize()) {
            val newFile = File(eventRootDir, "${System.currentTimeMillis()}.log")
            Log.d(TAG, "Max cache size(${eventCaches.size}) reached, clear cache and saved to file:${newFile.absolutePath}")
            FileUtils.write(newFile, gson.toJson(eventCaches.map {
                it.params
            }), Charsets.UTF_8)
            eventCaches.clear()
            true
        } else {
            false
        }
    }.getOrElse {
        it.printStackTrace()
        false
    }

    internal fun runToDiskExecutor(cmd: () -> Unit) = diskIOExecutor.execute {
        // Set up only once, on the first task; the process name in the folder name gives each
        // process its own folder.
        if (null == eventRootDir) {
            eventRootDir =
                File(BaseApp.app?.externalCacheDir, "huaweiEvents_" + ProcessHelper.getCurrentProcessName(BaseApp.app)).apply {
                    if (!exists()) {
                        mkdirs()
                    } else {
                        // Remove cached files beyond MAX_KEY_SIZE
                        val files = listFiles()
                        // With 2005 files and a limit of 2000, the first five array entries are
                        // deleted; a negative count skips the loop.
                        val removeSize = (files?.size ?: 0) - MAX_KEY_SIZE
                        for (i in 0 until removeSize) {
                            Power.safe.safeRun {
                                files?.getOrNull(i)?.apply {
                                    FileUtils.deleteQuietly(this)
                                }
                            }
                        }
                    }
                }
        }
        // Runs after the folder setup above, so every task sees eventRootDir already set.
        Power.safe.safeRun {
            cmd()
        }
    }


    /**
     * Keeps only events whose event_time, read as a Double and truncated, is above zero; 0.9
     * truncates to 0 and is skipped. Each kept map is added as a JSON string element.
     */
    private fun convertJsonArrayString(logs: List<LogEvent>): JSONArray {
        val jsonArray = JSONArray()
        logs.forEach { log ->
            Power.safe.safeRun {
                if (log.params.containsKey("event_time") && (log.params["event_time"] as Double).toLong() > 0) {
                    jsonArray.put(gson.toJson(log.params))
                }
            }
        }
        return jsonArray
    }
}
