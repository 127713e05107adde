/*
 * Turns successful HTTP responses whose body code is not 1 into API errors, and keeps a registry
 * of response interceptors. handlerResponse leaves every other response unchanged. The transform
 * extension runs it before passing the result to each registered interceptor.
 */
package cn.quametia.u3dbedwars.framework.power.remote

import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

object NetworkResponseHandler {

    /**
     * Created on first use; it only grows, since nothing here removes entries.
     */
    private val networkResponseInterceptors by lazy { ArrayList<NetworkResponseInterceptor>() }

    fun <T> handlerResponse(
        response: NetworkResponse<HttpResponse<T>, ErrorResponse>
    ): NetworkResponse<HttpResponse<T>, ErrorResponse> {
        if (response is NetworkResponse.Success) {
            // Code 1 is the only success value; e.g. a Success whose body code is 0 comes back as
            // ApiError with code 0.
            if (response.body.code != 1) {
                // The body code fills both the error body's code and code. A null message becomes
                // an empty string.
                return NetworkResponse.ApiError(
                    body = ErrorResponse(
                        code = response.body.code,
                        message = response.body.message ?: ""
                    ), code = response.body.code
                )
            }
        }
        return response
    }

    fun addInterceptors(interceptors: List<NetworkResponseInterceptor>) {
        interceptors.forEach {
            // Duplicates are detected with equals, so re-adding an interceptor keeps its original
            // position and runs once.
            if (!networkResponseInterceptors.contains(it)) {
                networkResponseInterceptors.add(it)
            }
        }
    }

    /**
     * Returns a copy, so callers iterating it are unaffected by later addInterceptors calls.
     */
    fun getInterceptors(): List<NetworkResponseInterceptor> {
        return ArrayList<NetworkResponseInterceptor>().also {
            it.addAll(networkResponseInterceptors)
        }
    }

}
