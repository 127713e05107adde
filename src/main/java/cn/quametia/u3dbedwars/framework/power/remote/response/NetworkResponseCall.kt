/*
 * Wraps a Retrofit call so that every outcome reaches the callback through onResponse, as a
 * successful Response holding a NetworkResponse: Success, ApiError, NetworkError or UnknownError.
 * enqueue forwards to the delegate and maps its result, while execute always throws, so callers
 * must use enqueue. The other Call methods pass straight through to the delegate. Every outcome
 * except a 2xx reply also posts a NetworkErrorEvent on Power.eventbus, after the callback has run.
 */
package cn.quametia.u3dbedwars.framework.power.remote.response

import cn.quametia.u3dbedwars.framework.event.NetworkErrorEvent
import cn.quametia.u3dbedwars.framework.power.Power
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException

/**
 * delegate performs the real request, and errorConverter parses a non-2xx error body into E.
 */
class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    internal val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    override fun isExecuted(): Boolean = delegate.isExecuted

    /**
     * The clone wraps a cloned delegate and reuses the same errorConverter, which gives a fresh
     * call that can be enqueued again.
     */
    override fun clone(): NetworkResponseCall<S, E> =
        NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<NetworkResponse<S, E>> =
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")

    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) =
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                val body = response.body()
                val code = response.code()
                val error = response.errorBody()
                // The URL is read before branching so that the error paths can put it in their
                // events.
                val url = call.request().url.toString()
                if (response.isSuccessful) {
                    if (body != null) {
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(NetworkResponse.Success(body))
                        )
                    } else {
                        // Response is successful but the body is null
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(
                                NetworkResponse.UnknownError(null)
                            )
                        )
                    }
                } else {
                    // The error body is parsed only when it is present and its length is not zero.
                    // A converter exception yields null, so a malformed body falls into the
                    // unknown-error branch instead of escaping.
                    val errorBody = when {
                        error == null -> null
                        error.contentLength() == 0L -> null
                        else -> try {
                            errorConverter.convert(error)
                        } catch (ex: Exception) {
                            null
                        }
                    }
                    if (errorBody != null) {
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(
                                NetworkResponse.ApiError(
                                    errorBody,
                                    code
                                )
                            )
                        )

                        // The event text is errorBody.toString(), so what it shows depends on how
                        // E implements toString.
                        Power.eventbus.postEvent(
                            NetworkErrorEvent(
                                url,
                                code,
                                errorBody.toString()
                            )
                        )
                    } else {
                        callback.onResponse(
                            this@NetworkResponseCall,
                            Response.success(NetworkResponse.UnknownError(null))
                        )
                        // The HTTP status is dropped here. For example, a 500 reply with an empty
                        // body posts (url, 0, "unknown error").
                        Power.eventbus.postEvent(
                            NetworkErrorEvent(
                                url,
                                0,
                                "unknown error"
                            )
                        )
                    }
                }
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // An IOException, such as a timeout, a lost connection or a cancelled call,
                // becomes NetworkError. Any other throwable becomes UnknownError carrying it.
                val networkResponse = when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    else -> NetworkResponse.UnknownError(throwable)
                }
                callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))

                // Failures post status 600 with the throwable's message, or an empty string when
                // it has none.
                Power.eventbus.postEvent(
                    NetworkErrorEvent(
                        call.request()
                            .url.toString(),
                        600,
                        throwable.message ?: ""
                    )
                )
            }
        })
}
