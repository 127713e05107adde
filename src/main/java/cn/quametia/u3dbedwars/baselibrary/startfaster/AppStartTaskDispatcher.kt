package cn.quametia.u3dbedwars.baselibrary.startfaster

import android.os.SystemClock
import android.util.Log
import java.util.IdentityHashMap
import java.util.PriorityQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs a set of [AppStartTask]s in dependency order.
 *
 * [start] sorts the tasks topologically by [AppStartTask.getDependsTaskList] (keeping the order
 * they were added in where dependencies allow), hands the background tasks to a thread pool and
 * runs the main-thread tasks one by one on the calling thread. Every task first waits until all
 * the tasks it depends on have finished. [await] then blocks until every task whose
 * [AppStartTask.needWait] is true has finished, or until the time set with
 * [setAllTaskWaitTimeOut] has passed.
 *
 * Usage: `AppStartTaskDispatcher.create().setAllTaskWaitTimeOut(6000).addAppStartTask(t).start().await()`
 */
class AppStartTaskDispatcher private constructor() {

    private val tasks = ArrayList<AppStartTask>()
    private var showLog = false
    private var allTaskWaitTimeOut = DEFAULT_WAIT_TIMEOUT_MS
    private var started = false

    /**
     * Counts down once per finished task with needWait true; null until [start].
     */
    @Volatile
    private var waitLatch: CountDownLatch? = null
    private var startTime = 0L

    /**
     * Logs each task's start, end and duration when true. Errors are always logged.
     */
    fun setShowLog(showLog: Boolean): AppStartTaskDispatcher {
        this.showLog = showLog
        return this
    }

    /**
     * Longest time, in milliseconds, that [await] blocks, and that one task waits for one of its
     * dependencies.
     */
    fun setAllTaskWaitTimeOut(timeOutMs: Long): AppStartTaskDispatcher {
        allTaskWaitTimeOut = timeOutMs
        return this
    }

    fun addAppStartTask(task: AppStartTask): AppStartTaskDispatcher {
        check(!started) { "addAppStartTask after start" }
        tasks.add(task)
        return this
    }

    /**
     * Sorts and runs the tasks. Returns once every main-thread task has run; background tasks
     * may still be running. Throws IllegalStateException when the dependencies form a cycle.
     */
    fun start(): AppStartTaskDispatcher {
        check(!started) { "start called twice" }
        started = true
        startTime = SystemClock.elapsedRealtime()

        val sorted = sortTasks(tasks)
        val doneLatches = IdentityHashMap<AppStartTask, CountDownLatch>()
        sorted.forEach { doneLatches[it] = CountDownLatch(1) }
        val byClass = groupByClass(sorted)
        val latch = CountDownLatch(sorted.count { it.needWait() })
        waitLatch = latch
        if (showLog) {
            log("task order: " + sorted.joinToString { it.javaClass.simpleName })
        }

        val runners = sorted.map { task ->
            val depends = dependenciesOf(task, byClass).map { doneLatches.getValue(it) to it }
            TaskRunner(task, depends, doneLatches.getValue(task), latch)
        }

        val background = runners.filter { !it.task.isRunOnMainThread() }
        if (background.isNotEmpty()) {
            val executor = createExecutor(background.size)
            background.forEach { executor.execute(it) }
            // Already queued tasks still run; the threads end once the queue is empty.
            executor.shutdown()
        }
        runners.filter { it.task.isRunOnMainThread() }.forEach { it.run() }
        return this
    }

    /**
     * Blocks until every task with needWait true has finished, or the wait timeout has passed.
     * Returns at once when [start] has not been called.
     */
    fun await() {
        val latch = waitLatch ?: return
        try {
            val finished = if (allTaskWaitTimeOut > 0) {
                latch.await(allTaskWaitTimeOut, TimeUnit.MILLISECONDS)
            } else {
                latch.await()
                true
            }
            if (!finished) {
                Log.w(TAG, "await timed out after ${allTaskWaitTimeOut}ms, ${latch.count} task(s) not finished")
            } else if (showLog) {
                log("all waited tasks finished in ${SystemClock.elapsedRealtime() - startTime}ms")
            }
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }

    private inner class TaskRunner(
        val task: AppStartTask,
        private val depends: List<Pair<CountDownLatch, AppStartTask>>,
        private val done: CountDownLatch,
        private val waitLatch: CountDownLatch
    ) : Runnable {

        override fun run() {
            val name = task.javaClass.simpleName
            try {
                depends.forEach { (dependLatch, dependTask) ->
                    val ok = if (allTaskWaitTimeOut > 0) {
                        dependLatch.await(allTaskWaitTimeOut, TimeUnit.MILLISECONDS)
                    } else {
                        dependLatch.await()
                        true
                    }
                    if (!ok) {
                        Log.w(TAG, "$name: gave up waiting for ${dependTask.javaClass.simpleName}")
                    }
                }
                val begin = SystemClock.elapsedRealtime()
                if (showLog) {
                    log("$name start on ${Thread.currentThread().name}")
                }
                task.run()
                if (showLog) {
                    log("$name finished in ${SystemClock.elapsedRealtime() - begin}ms")
                }
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                Log.e(TAG, "$name interrupted", e)
            } catch (t: Throwable) {
                Log.e(TAG, "$name failed", t)
            } finally {
                done.countDown()
                if (task.needWait()) {
                    waitLatch.countDown()
                }
            }
        }
    }

    private fun log(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "AppStartTask"
        private const val DEFAULT_WAIT_TIMEOUT_MS = 10_000L

        @JvmStatic
        fun create(): AppStartTaskDispatcher {
            return AppStartTaskDispatcher()
        }

        private fun groupByClass(tasks: List<AppStartTask>): Map<Class<*>, List<AppStartTask>> {
            val map = LinkedHashMap<Class<*>, MutableList<AppStartTask>>()
            tasks.forEach { map.getOrPut(it.javaClass) { ArrayList() }.add(it) }
            return map
        }

        /**
         * The added tasks the given one depends on; a depended class may match several tasks.
         */
        private fun dependenciesOf(
            task: AppStartTask,
            byClass: Map<Class<*>, List<AppStartTask>>
        ): List<AppStartTask> {
            val result = ArrayList<AppStartTask>()
            task.getDependsTaskList()?.forEach { clazz ->
                val found = byClass[clazz]
                if (found == null) {
                    Log.w(TAG, "${task.javaClass.simpleName} depends on ${clazz.simpleName}, which was not added")
                } else {
                    found.filter { f -> f !== task && result.none { it === f } }.forEach { result.add(it) }
                }
            }
            return result
        }

        /**
         * Kahn's algorithm; among tasks that are ready, the one added first comes first.
         */
        private fun sortTasks(tasks: List<AppStartTask>): List<AppStartTask> {
            val byClass = groupByClass(tasks)
            val index = IdentityHashMap<AppStartTask, Int>()
            tasks.forEachIndexed { i, t -> index[t] = i }
            val inDegree = IntArray(tasks.size)
            val dependents = Array(tasks.size) { ArrayList<Int>() }
            tasks.forEachIndexed { i, task ->
                dependenciesOf(task, byClass).forEach { dep ->
                    dependents[index.getValue(dep)].add(i)
                    inDegree[i]++
                }
            }
            val ready = PriorityQueue<Int>()
            inDegree.forEachIndexed { i, d -> if (d == 0) ready.add(i) }
            val result = ArrayList<AppStartTask>(tasks.size)
            while (ready.isNotEmpty()) {
                val i = ready.poll()!!
                result.add(tasks[i])
                dependents[i].forEach { j ->
                    if (--inDegree[j] == 0) {
                        ready.add(j)
                    }
                }
            }
            if (result.size != tasks.size) {
                val cyclic = tasks.filterIndexed { i, _ -> inDegree[i] > 0 }
                throw IllegalStateException(
                    "AppStartTask dependency cycle among: " + cyclic.joinToString { it.javaClass.simpleName }
                )
            }
            return result
        }

        private fun createExecutor(taskCount: Int): ThreadPoolExecutor {
            val cpu = Runtime.getRuntime().availableProcessors()
            val size = minOf(taskCount, maxOf(2, minOf(cpu - 1, 4)))
            val counter = AtomicInteger(1)
            val factory = ThreadFactory { r ->
                Thread(r, "AppStartTask-${counter.getAndIncrement()}").apply { isDaemon = true }
            }
            // A FIFO queue: a task is queued after everything it depends on, so a worker blocked
            // on a dependency never waits for a task still behind it in the queue.
            return ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, LinkedBlockingQueue(), factory)
        }
    }
}
