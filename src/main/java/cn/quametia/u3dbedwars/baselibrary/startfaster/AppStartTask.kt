package cn.quametia.u3dbedwars.baselibrary.startfaster

/**
 * One unit of start-up work, run by [AppStartTaskDispatcher].
 *
 * A task says on which thread it runs ([isRunOnMainThread]), whether
 * [AppStartTaskDispatcher.await] has to wait for it ([needWait]) and which other tasks, by class,
 * must have finished before it starts ([getDependsTaskList]).
 */
abstract class AppStartTask {

    /**
     * The work itself. An exception thrown here is logged by the dispatcher and counts as
     * finished, so the tasks that depend on this one still run.
     */
    abstract fun run()

    /**
     * true: runs on the thread that called [AppStartTaskDispatcher.start], before start returns.
     * false: runs on the dispatcher's background pool.
     */
    abstract fun isRunOnMainThread(): Boolean

    /**
     * Whether [AppStartTaskDispatcher.await] blocks until this task has finished. Defaults to
     * false.
     */
    open fun needWait(): Boolean {
        return false
    }

    /**
     * Classes of the tasks that must finish before this one starts. A class that was not added to
     * the same dispatcher is ignored. Defaults to none.
     */
    open fun getDependsTaskList(): MutableList<Class<out AppStartTask>>? {
        return null
    }
}
