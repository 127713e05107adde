/*
 * Base callback for a request result whose retry budget starts at one, so needRetry is true until
 * retry has been called once.
 */
package cn.quametia.u3dbedwars.framework.power.remote.listener

abstract class OnResponseListener<D> {

    private var retryTimes = 1

    abstract fun onSuccess(data: D)

    abstract fun onError(code: Int,msg:String)

    fun onServerError(error: Int, t: Throwable) {}

    abstract fun onServerError(error: Int)

    fun needRetry(): Boolean {
        return retryTimes > 0
    }

    fun retry() {
        retryTimes--
    }
}
