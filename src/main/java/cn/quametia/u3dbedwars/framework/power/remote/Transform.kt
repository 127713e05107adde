/*
 * Post-processes a response: converts non-1 codes to ApiError, then lets every registered
 * interceptor observe the result.
 */
package cn.quametia.u3dbedwars.framework.power.remote

import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

fun <D> NetworkResponse<HttpResponse<D>, ErrorResponse>.tempApiTransform()
        : NetworkResponse<HttpResponse<D>, ErrorResponse> {
    val response = NetworkResponseHandler.handlerResponse(this)
    NetworkResponseHandler.getInterceptors().forEach {
        try {
            // The Boolean return is discarded, so an interceptor cannot stop the others or change
            // the returned response.
            it.interceptor(response)
        } catch (e: Exception) {
            // An exception from one interceptor is printed and reported, and the remaining
            // interceptors still run.
            e.printStackTrace()
            Power.report.reportException(e)
        }
    }
    return response
}

/**
 * The same transform, called with the response as its argument.
 */
@JvmName("tempApiTransformOf")
fun <D> tempApiTransform(response: NetworkResponse<HttpResponse<D>, ErrorResponse>)
        : NetworkResponse<HttpResponse<D>, ErrorResponse> = response.tempApiTransform()
