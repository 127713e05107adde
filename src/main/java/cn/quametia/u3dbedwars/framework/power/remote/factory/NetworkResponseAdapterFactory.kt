/*
 * Retrofit asks this factory about each service method's return type; it accepts only
 * Call<NetworkResponse<S, E>>, reads S and E from it, and builds a NetworkResponseAdapter from S
 * and a converter for error bodies of type E. Any other type returns null, so Retrofit goes on to
 * its next factory.
 */
package cn.quametia.u3dbedwars.framework.power.remote.factory

import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponseAdapter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets service methods return NetworkResponse<S, E> (suspend functions come in as
 * Call<NetworkResponse<S, E>>): S is the body type, E the error body type.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A raw Call has no type argument to read, so it is turned down as well.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // Passing null as the factory to skip means the search starts at the first registered
        // converter factory that can handle E.
        val errorConverter: Converter<ResponseBody, Any> =
            retrofit.nextResponseBodyConverter(null, errorType, annotations)
        return NetworkResponseAdapter<Any, Any>(successType, errorConverter)
    }
}
