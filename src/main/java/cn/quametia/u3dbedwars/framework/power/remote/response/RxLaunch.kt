/*
 * Launches a coroutine set up through a CoroutineBuilder block. onRequest runs in the coroutine
 * and its result goes to onSuccess, while exceptions reach onError through a custom exception
 * handler.
 */
package cn.quametia.u3dbedwars.framework.power.remote.response

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

fun <T : Any> CoroutineScope.rxLaunch(init: CoroutineBuilder<T>.() -> Unit) {
    val builder = CoroutineBuilder<T>().also(init)
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            builder.onError?.invoke(exception)
        }
    }
    launch(handler) {
        // If onRequest is null or returns null, the coroutine ends without calling onSuccess.
        val response = builder.onRequest?.invoke() ?: return@launch
        builder.onSuccess?.invoke(response)
    }
}
