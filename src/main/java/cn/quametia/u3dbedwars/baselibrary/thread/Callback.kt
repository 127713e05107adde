package cn.quametia.u3dbedwars.baselibrary.thread

/**
 * Told about every task an [EasyThread] runs; called on the worker thread, whose name is passed.
 */
interface Callback {

    /**
     * Before the task runs.
     */
    fun onStart(threadName: String)

    /**
     * After the task has returned normally.
     */
    fun onCompleted(threadName: String)

    /**
     * After the task has thrown [t]; onCompleted is not called then.
     */
    fun onError(threadName: String, t: Throwable?)
}
