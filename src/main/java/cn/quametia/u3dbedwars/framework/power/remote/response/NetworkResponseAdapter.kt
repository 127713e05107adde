/*
 * Retrofit call adapter that keeps successType as the body type to convert and wraps each call in
 * NetworkResponseCall, together with the converter for error bodies.
 */
package cn.quametia.u3dbedwars.framework.power.remote.response

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * 网络数据自动化解析
 *
 * Convert response to [NetworkResponse]
 */
class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    override fun responseType() = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> {
        return NetworkResponseCall(call, errorBodyConverter)
    }

}
