/*
 * Holds optional request, success and error lambdas, all null by default.
 */
package cn.quametia.u3dbedwars.framework.power.remote.response

class CoroutineBuilder<T> {

    var onSuccess: ((T) -> Unit)? = null

    var onRequest: (suspend () -> T)? = null

    var onError: ((Throwable) -> Unit)? = null

}
