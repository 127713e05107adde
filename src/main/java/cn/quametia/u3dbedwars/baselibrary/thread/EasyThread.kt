package cn.quametia.u3dbedwars.baselibrary.thread

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A named thread pool with an optional [Callback] around every task, built with [Builder].
 *
 * Tasks run on a java.util.concurrent executor with a fixed number of threads (one for
 * [Builder.createSingle], so its tasks run one after another in submission order). [setDelay]
 * postpones only the next task handed over from the same thread.
 *
 * Usage: `EasyThread.Builder.createFixed(4).setName("IO").setCallback(cb).build().execute(r)`
 */
class EasyThread private constructor(
    private val executor: ScheduledThreadPoolExecutor,
    private val callback: Callback?
) {

    /**
     * Delay in milliseconds for the next task from the calling thread; reset when read.
     */
    private val nextDelay = ThreadLocal<Long>()

    /**
     * The underlying executor. Tasks given to it directly bypass the callback and the delay.
     */
    val pool: ExecutorService
        get() = executor

    /**
     * Postpones the next [execute], [submit] or [async] called from this thread by [delay].
     */
    fun setDelay(delay: Long, unit: TimeUnit): EasyThread {
        nextDelay.set(unit.toMillis(maxOf(0L, delay)))
        return this
    }

    /**
     * Runs [runnable] on the pool. An exception is passed to the callback's onError (logged when
     * there is no callback) and does not kill the worker thread.
     */
    fun execute(runnable: Runnable) {
        val task = wrap(Callable { runnable.run() })
        schedule(Runnable {
            try {
                task.call()
            } catch (t: Throwable) {
                if (callback == null) {
                    Log.e(TAG, "Task on ${Thread.currentThread().name} failed", t)
                }
            }
        })
    }

    /**
     * Runs [callable] on the pool; its result or exception is in the returned Future.
     */
    fun <T> submit(callable: Callable<T>): Future<T> {
        val task = wrap(callable)
        val delay = takeDelay()
        return if (delay > 0) {
            executor.schedule(task, delay, TimeUnit.MILLISECONDS)
        } else {
            executor.submit(task)
        }
    }

    /**
     * Runs [callable] on the pool and passes its result, or what it threw, to [callback] on the
     * main thread.
     */
    fun <T> async(callable: Callable<T>, callback: AsyncCallback<T>) {
        val task = wrap(callable)
        schedule(Runnable {
            val result = try {
                task.call()
            } catch (t: Throwable) {
                mainHandler.post { callback.onFailed(t) }
                return@Runnable
            }
            mainHandler.post { callback.onSuccess(result) }
        })
    }

    /**
     * Hands [task] to the executor, after the pending delay of this thread if one was set.
     */
    private fun schedule(task: Runnable) {
        val delay = takeDelay()
        if (delay > 0) {
            executor.schedule(task, delay, TimeUnit.MILLISECONDS)
        } else {
            executor.execute(task)
        }
    }

    private fun takeDelay(): Long {
        val delay = nextDelay.get() ?: 0L
        nextDelay.remove()
        return delay
    }

    /**
     * Adds the callback calls around [callable]; exceptions are reported and rethrown.
     */
    private fun <T> wrap(callable: Callable<T>): Callable<T> {
        val cb = callback ?: return callable
        return Callable {
            val name = Thread.currentThread().name
            cb.onStart(name)
            val result = try {
                callable.call()
            } catch (t: Throwable) {
                cb.onError(name, t)
                throw t
            }
            cb.onCompleted(name)
            result
        }
    }

    /**
     * Configures and builds an [EasyThread]; start with [createSingle] or [createFixed].
     */
    class Builder private constructor(private val size: Int) {
        private var name = "EasyThread"
        private var priority = Thread.NORM_PRIORITY
        private var callback: Callback? = null

        /**
         * Prefix of the worker threads' names ("name-1", "name-2", ...).
         */
        fun setName(name: String): Builder {
            this.name = name
            return this
        }

        /**
         * java.lang.Thread priority of the workers, clamped to 1..10.
         */
        fun setPriority(priority: Int): Builder {
            this.priority = priority.coerceIn(Thread.MIN_PRIORITY, Thread.MAX_PRIORITY)
            return this
        }

        fun setCallback(callback: Callback?): Builder {
            this.callback = callback
            return this
        }

        fun build(): EasyThread {
            val counter = AtomicInteger(1)
            val threadName = name
            val threadPriority = priority
            val factory = ThreadFactory { r ->
                Thread(r, "$threadName-${counter.getAndIncrement()}").apply {
                    priority = threadPriority
                    isDaemon = false
                }
            }
            val executor = ScheduledThreadPoolExecutor(size, factory)
            // Cancelled delayed tasks leave the queue at once instead of when they fall due.
            executor.removeOnCancelPolicy = true
            return EasyThread(executor, callback)
        }

        companion object {
            /**
             * One worker: tasks run one at a time, in the order they are handed over.
             */
            @JvmStatic
            fun createSingle(): Builder {
                return Builder(1)
            }

            /**
             * [size] workers (at least one).
             */
            @JvmStatic
            fun createFixed(size: Int): Builder {
                return Builder(maxOf(1, size))
            }
        }
    }

    private companion object {
        const val TAG = "EasyThread"
        val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}
