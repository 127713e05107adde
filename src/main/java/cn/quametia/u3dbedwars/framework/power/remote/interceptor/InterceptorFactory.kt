package cn.quametia.u3dbedwars.framework.power.remote.interceptor

import kotlin.jvm.JvmStatic

import okhttp3.logging.HttpLoggingInterceptor

/**
 *  logger output configuration
 */
object InterceptorFactory {
    private const val NO_OF_LOG_CHAR = 1000
    const val TAG = "debug_net"

    @JvmStatic
    fun createHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Set up HTTP Logging Interceptor; the logged lines are discarded
        val httpLogging = HttpLoggingInterceptor { }
        // BODY level makes the interceptor read headers and full bodies on every call, even though
        // the lambda drops each line.
        httpLogging.level = HttpLoggingInterceptor.Level.BODY
        return httpLogging
    }
}
