/*
 * Checks AppStartTaskDispatcher's ordering. Three tasks chained through getDependsTaskList are
 * added in reverse order. The test expects them to run dependency first, expects Main to run on
 * the calling thread, and expects await to return only after all of them have recorded their run.
 * A second case makes A and B depend on each other and expects start to throw
 * IllegalStateException. The ran list and the file-level mainThread are static state that task
 * threads read and write, so the first test clears ran and sets mainThread before starting.
 */
package cn.quametia.u3dbedwars.framework

import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTaskDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class StartTaskDispatcherTest {
    companion object {
        /**
         * Synchronized because background task threads add to it while the test thread later reads
         * it. It sits in the companion so the nested task classes, which have no outer instance,
         * can reach it.
         */
        val ran: MutableList<String> = Collections.synchronizedList(ArrayList())
    }

    class Slow : AppStartTask() {
        /**
         * The 200 ms sleep means that if dependencies were ignored, AfterSlow and Main would run
         * and record before Slow does.
         */
        override fun run() { Thread.sleep(200); ran.add("slow") }
        override fun isRunOnMainThread() = false
        override fun needWait() = true
    }

    class AfterSlow : AppStartTask() {
        override fun run() { ran.add("afterSlow") }
        override fun isRunOnMainThread() = false
        override fun needWait() = true
        override fun getDependsTaskList(): MutableList<Class<out AppStartTask>>? = mutableListOf(Slow::class.java)
    }

    class Main : AppStartTask() {
        /**
         * Records whether it ran on the thread that started the test; the expected main:true
         * checks that isRunOnMainThread is honoured.
         */
        override fun run() { ran.add("main:" + (Thread.currentThread() == mainThread)) }
        override fun isRunOnMainThread() = true
        override fun needWait() = true
        override fun getDependsTaskList(): MutableList<Class<out AppStartTask>>? = mutableListOf(AfterSlow::class.java)
    }

    @Test
    fun tasksRunAfterTheirDependenciesAndAwaitWaitsForThem() {
        ran.clear()
        mainThread = Thread.currentThread()
        // added in the reverse of the order they must run in
        AppStartTaskDispatcher.create().setShowLog(false).setAllTaskWaitTimeOut(6000)
            .addAppStartTask(Main()).addAppStartTask(AfterSlow()).addAppStartTask(Slow())
            .start().await()
        // toList copies the synchronized list so the comparison reads a stable snapshot.
        assertEquals(listOf("slow", "afterSlow", "main:true"), ran.toList())
    }

    class A : AppStartTask() {
        override fun run() {}
        override fun isRunOnMainThread() = true
        override fun getDependsTaskList(): MutableList<Class<out AppStartTask>>? = mutableListOf(B::class.java)
    }

    class B : AppStartTask() {
        override fun run() {}
        override fun isRunOnMainThread() = true
        override fun getDependsTaskList(): MutableList<Class<out AppStartTask>>? = mutableListOf(A::class.java)
    }

    @Test
    fun aDependencyCycleIsRefused() {
        val error = runCatching {
            AppStartTaskDispatcher.create().addAppStartTask(A()).addAppStartTask(B()).start()
        }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
    }
}

/**
 * File-level so the nested task classes can read it. It stays null until the first test sets it.
 */
private var mainThread: Thread? = null
