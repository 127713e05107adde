/*
 * Provides four shared background executors, built with EasyThread, plus helpers that run work on
 * the Android main thread. Each executor is created only when a member that uses it is first
 * touched. For each executor there are three ways to hand over work: submit a Callable and get a
 * Future back, execute a Runnable and forget it, or run a Callable with an AsyncCallback. The
 * delayed variants call setDelay in milliseconds before handing the work over. All four executors
 * report start, completion and error events through ThreadCallback to Power.logger.
 */
package cn.quametia.u3dbedwars.framework.power.threadpool

import android.os.Handler
import android.os.Looper
import cn.quametia.u3dbedwars.baselibrary.thread.AsyncCallback
import cn.quametia.u3dbedwars.baselibrary.thread.Callback
import cn.quametia.u3dbedwars.baselibrary.thread.EasyThread
import cn.quametia.u3dbedwars.framework.power.Power
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

object ThreadPool {
    /**
     * Bound to the main Looper when the object is initialized, so posts always reach the UI
     * thread, whichever thread first touched ThreadPool.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers share one EasyThread
     * instance rather than building two.
     */
    private val single by lazy {
        EasyThread.Builder.createSingle()
                .setName("async")
                .setCallback(ThreadCallback())
                .build()
    }
    private val io by lazy {
        // Sizes differ per pool: six threads here at setPriority(7), three for calculator at 10,
        // five for async with no priority set.
        EasyThread.Builder.createFixed(6)
                .setName("IO")
                .setPriority(7)
                .setCallback(ThreadCallback())
                .build()
    }
    private val calculator by lazy {
        EasyThread.Builder.createFixed(3)
                .setName("calculator")
                .setPriority(10)
                .setCallback(ThreadCallback())
                .build()
    }
    private val async by lazy {
        EasyThread.Builder.createFixed(5)
                .setName("async")
                .setCallback(ThreadCallback())
                .build()
    }

    /**
     * Holds no state, so each pool can safely get its own instance; errors log only the
     * throwable's message, not its stack trace.
     */
    private class ThreadCallback : Callback {

        override fun onStart(threadName: String) {
            Power.logger.d("Task with thread %s start running!", threadName)
        }

        override fun onCompleted(threadName: String) {
            Power.logger.d("Task with thread %s completed", threadName)
        }

        override fun onError(threadName: String, t: Throwable?) {
            Power.logger.e("Task with thread %s has occurs an error: %s", threadName, t?.message)
        }
    }

    /**
     * Each read goes through the lazy field, so reading a pool property builds that EasyThread if
     * it does not yet exist.
     */
    val singlePool: ExecutorService get() = single.pool

    val calculatorPool: ExecutorService get() = calculator.pool

    val asyncPool: ExecutorService get() = async.pool

    val ioPool: ExecutorService get() = io.pool

    /**
     * Caller can block on or cancel the returned Future; the other Future methods differ only in
     * which pool receives the task.
     */
    fun <T> singleFuture(callable: Callable<T>): Future<T> {
        return single.submit(callable)
    }

    fun <T> ioFuture(callable: Callable<T>): Future<T> {
        return io.submit(callable)
    }

    fun <T> calculatorFuture(callable: Callable<T>): Future<T> {
        return calculator.submit(callable)
    }

    fun <T> asyncFuture(callable: Callable<T>): Future<T> {
        return async.submit(callable)
    }

    fun singleAsync(runnable: Runnable) {
        single.execute(runnable)
    }

    fun ioAsync(runnable: Runnable) {
        io.execute(runnable)
    }

    fun calculatorAsync(runnable: Runnable) {
        calculator.execute(runnable)
    }

    fun async(runnable: Runnable) {
        async.execute(runnable)
    }

    fun <T> singleAsync(callable: Callable<T>, callback: AsyncCallback<T>) {
        single.async(callable, callback)
    }

    fun <T> ioAsync(callable: Callable<T>, callback: AsyncCallback<T>) {
        io.async(callable, callback)
    }

    fun <T> calculatorAsync(callable: Callable<T>, callback: AsyncCallback<T>) {
        calculator.async(callable, callback)
    }

    fun <T> async(callable: Callable<T>, callback: AsyncCallback<T>) {
        async.async(callable, callback)
    }

    /**
     * The delay is in milliseconds, so 1500 means 1.5 seconds, and setDelay is called on the
     * shared EasyThread just before submit.
     */
    fun <T> singleDelayFuture(delay: Long, callable: Callable<T>): Future<T> {
        return single.setDelay(delay, TimeUnit.MILLISECONDS).submit(callable)
    }

    fun <T> ioDelayFuture(delay: Long, callable: Callable<T>): Future<T> {
        return io.setDelay(delay, TimeUnit.MILLISECONDS).submit(callable)
    }

    fun <T> calculatorDelayFuture(delay: Long, callable: Callable<T>): Future<T> {
        return calculator.setDelay(delay, TimeUnit.MILLISECONDS).submit(callable)
    }

    fun <T> asyncDelayFuture(delay: Long, callable: Callable<T>): Future<T> {
        return async.setDelay(delay, TimeUnit.MILLISECONDS).submit(callable)
    }

    fun singleDelayAsync(delay: Long, runnable: Runnable) {
        single.setDelay(delay, TimeUnit.MILLISECONDS).execute(runnable)
    }

    fun ioDelayAsync(delay: Long, runnable: Runnable) {
        io.setDelay(delay, TimeUnit.MILLISECONDS).execute(runnable)
    }

    fun calculatorDelayAsync(delay: Long, runnable: Runnable) {
        calculator.setDelay(delay, TimeUnit.MILLISECONDS).execute(runnable)
    }

    /**
     * Named asyncDelay, not asyncDelayAsync, unlike its three siblings.
     */
    fun asyncDelay(delay: Long, runnable: Runnable) {
        async.setDelay(delay, TimeUnit.MILLISECONDS).execute(runnable)
    }

    // Runs immediately when already on the main thread, otherwise posts to it
    fun postMainThread(runnable: Runnable) {
        // A background thread with no Looper gets null here, which never equals the main Looper,
        // so its work is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Power.safe.safeRun { runnable.run() }
        } else {
            // Wrapping inside the lambda means safeRun runs on the main thread when the message is
            // handled, not on the posting thread.
            mainHandler.post { Power.safe.safeRun { runnable.run() } }
        }
    }

    fun postDelayedMainThread(delay: Long, runnable: Runnable) {
        // Always posts, even from the main thread, so the runnable never runs synchronously; a
        // zero delay still waits its turn in the queue.
        mainHandler.postDelayed({ Power.safe.safeRun { runnable.run() } }, delay)
    }
}
