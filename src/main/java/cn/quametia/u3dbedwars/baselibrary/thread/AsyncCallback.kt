package cn.quametia.u3dbedwars.baselibrary.thread

/**
 * Result of [EasyThread.async], delivered on the main thread.
 */
interface AsyncCallback<T> {

    fun onSuccess(t: T)

    fun onFailed(t: Throwable?)
}
