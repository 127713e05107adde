/*
 * Sealed result with four outcomes; the unused type parameters are Nothing, so through covariance
 * Success<T> fits any NetworkResponse<T, U>.
 */
package cn.quametia.u3dbedwars.framework.power.remote.response

import java.io.IOException

/**
 * 网络通信数据结果封装
 */
sealed class NetworkResponse<out T : Any, out U : Any> {

    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()

    data class ApiError<U : Any>(
        val body: U,
        val code: Int
    ) : NetworkResponse<Nothing, U>()

    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /**
     * The cause is nullable, so handlers must allow a missing error.
     */
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()

}
