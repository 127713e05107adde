/*
 * Both clients use a 15-second connect and read timeout. The API client also sets a write timeout,
 * runs asynchronous calls on the caller's executor through its own Dispatcher, and chains the
 * given interceptors before logging.
 */
package cn.quametia.u3dbedwars.framework.base.http

import cn.quametia.u3dbedwars.framework.power.remote.interceptor.InterceptorFactory
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp clients: API calls on the given executor with the given interceptors, and a
 * plain client for pictures.
 */
object HttpClientManager {
    private const val TIMEOUT_SECONDS = 15L

    fun createHttpServiceClient(executor: ExecutorService, vararg interceptors: Interceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .dispatcher(Dispatcher(executor))
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        // Interceptors run in the order added, so logging comes last and sees the request after
        // every given interceptor has changed it.
        interceptors.forEach { builder.addInterceptor(it) }
        builder.addInterceptor(InterceptorFactory.createHttpLoggingInterceptor())
        return builder.build()
    }

    /**
     * No dispatcher, interceptor or write timeout is set here, so OkHttp's defaults apply to
     * those.
     */
    fun createLoadPictureClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }
}
