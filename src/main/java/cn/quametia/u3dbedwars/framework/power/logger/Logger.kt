/*
 * Wraps a base logging library in a singleton that falls back to android.util.Log until init has
 * run. After init, each tagged level method passes the raw message and args to the base logger
 * under the caller's tag. It also hands a pre-formatted copy to the optional callback, always with
 * the fixed tag "demo". Untagged overloads forward to the tagged ones with the default tag. Before
 * init, d/e/i/v/w write to Log with "demo", and wtf, json and xml do nothing.
 */
package cn.quametia.u3dbedwars.framework.power.logger

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log

import cn.quametia.u3dbedwars.baselibrary.logger.AndroidLogAdapter
import cn.quametia.u3dbedwars.baselibrary.logger.PrettyFormatStrategy
import cn.quametia.u3dbedwars.baselibrary.logger.Logger as BaseLogger

@Suppress("MemberVisibilityCanBePrivate")
object Logger {

    private const val DEFAULT_TAG = "demo"
    /**
     * Set once by init and never cleared; every output method reads it to choose between the base
     * logger and android.util.Log.
     */
    private var initialized = false
    /**
     * Only the most recent setLogCallback value is kept; it gets formatted text only after init.
     */
    private var logCallback: LogCallback? = null

    /**
     * Repeated calls return early, so at most one adapter is added to the base logger, configured
     * with no method lines, no thread info and the default tag.
     */
    fun init(app: Application) {
        if (initialized) {
            return
        }
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .methodCount(0)
            .showThreadInfo(false)
            .tag(DEFAULT_TAG)
            .build()
        BaseLogger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        initialized = true
    }

    fun setLogCallback(callback: LogCallback) {
        logCallback = callback
    }

    interface LogCallback {

        fun v(tag: String, log: String)

        fun d(tag: String, log: String)

        fun i(tag: String, log: String)

        fun w(tag: String, log: String)

        fun e(tag: String, log: String)

    }

    @SuppressLint("LogNotTimber")
    fun d(message: String, vararg args: Any?) {
        d(DEFAULT_TAG, message, *args)
    }

    @SuppressLint("LogNotTimber")
    fun d(obj: Any?) {
        d(DEFAULT_TAG, obj)
    }

    @SuppressLint("LogNotTimber")
    fun e(message: String, vararg args: Any?) {
        e(DEFAULT_TAG, message, *args)
    }

    @SuppressLint("LogNotTimber")
    fun e(throwable: Throwable?, message: String, vararg args: Any?) {
        e(DEFAULT_TAG, throwable, message, *args)
    }

    fun i(message: String, vararg args: Any?) {
        i(DEFAULT_TAG, message, *args)
    }

    fun v(message: String, vararg args: Any?) {
        v(DEFAULT_TAG, message, *args)
    }

    fun w(message: String, vararg args: Any?) {
        w(DEFAULT_TAG, message, *args)
    }

    @SuppressLint("LogNotTimber")
    fun d(tag: String, message: String, vararg args: Any?) {
        // With no args the message is used verbatim, so a literal % is not parsed; with args
        // String.format runs, e.g. "id=%d" with 5 gives "id=5", and a mismatched pattern throws
        // before anything is logged.
        val log = if (args.isEmpty()) {
            message
        } else {
            String.format(message, *args)
        }

        if (Logger.initialized) {
            // The base logger gets the unformatted message and args and formats them itself; only
            // the callback receives the string built above.
            BaseLogger.t(tag).d(message, *args)
            logCallback?.d("demo", log)
        } else {
            Log.d("demo", log)
        }
    }

    @SuppressLint("LogNotTimber")
    fun d(tag: String, obj: Any?) {
        if (Logger.initialized) {
            BaseLogger.t(tag).d(obj)
            // Kotlin's Any?.toString() yields "null" for a null obj, so neither branch throws on
            // null.
            logCallback?.d("demo", obj.toString())
        } else {
            Log.d("demo", obj.toString())
        }
    }

    @SuppressLint("LogNotTimber")
    fun e(tag: String, message: String, vararg args: Any?) {
        val log = if (args.isEmpty()) {
            message
        } else {
            String.format(message, *args)
        }

        if (Logger.initialized) {
            // A null throwable is passed so this overload logs only the message.
            BaseLogger.t(tag).e(null, message, *args)
            logCallback?.e("demo", log)
        } else {
            Log.e("demo", log)
        }
    }

    @SuppressLint("LogNotTimber")
    fun e(tag: String, throwable: Throwable?, message: String, vararg args: Any?) {
        val log = if (args.isEmpty()) {
            message
        } else {
            String.format(message, *args)
        }
        if (Logger.initialized) {
            BaseLogger.t(tag).e(throwable, message, *args)
            logCallback?.e("demo", log)
        } else {
            // The fallback passes the throwable to Log.e so its stack trace is still printed
            // before init.
            Log.e("demo", log, throwable)
        }
    }

    fun i(tag: String, message: String, vararg args: Any?) {
        val log = if (args.isEmpty()) {
            message
        } else {
            String.format(message, *args)
        }
        if (Logger.initialized) {
            BaseLogger.t(tag).i(message, *args)
            logCallback?.i("demo", log)
        } else {
            Log.i("demo", log)
        }
    }

    fun v(tag: String, message: String, vararg args: Any?) {
        val log = if (args.isEmpty()) {
            message
        } else {
            String.format(message, *args)
        }

        if (Logger.initialized) {
            BaseLogger.t(tag).v(message, *args)
            logCallback?.v("demo", log)
        } else {
            Log.v("demo", log)
        }
    }

    fun w(tag: String, message: String, vararg args: Any?) {
        val log = if (args.isEmpty()) {
            message
        } else {
            String.format(message, *args)
        }

        if (Logger.initialized) {
            BaseLogger.t(tag).w(message, *args)
            logCallback?.w("demo", log)
        } else {
            Log.w("demo", log)
        }
    }

    /**
     * Unlike the level methods, there is no Log fallback: calls before init are dropped.
     */
    fun wtf(message: String, vararg args: Any?) {
        if (Logger.initialized) {
            BaseLogger.wtf(message, *args)
        }
    }

    fun json(json: String?) {
        if (Logger.initialized) {
            BaseLogger.json(json)
        }
    }

    fun xml(xml: String?) {
        if (Logger.initialized) {
            BaseLogger.xml(xml)
        }
    }
}
