/*
 * Extension functions that turn a Retrofit HttpException's error body into a Gson-parsed
 * HttpResponse. errorBody2HttpResponse and errorBody2Data both delegate to httpResponse, which
 * returns null when there is no response, no error body, an empty body, or JSON that fails to
 * parse.
 */
package cn.quametia.u3dbedwars.framework.exception

import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import retrofit2.HttpException

fun <D> HttpException.errorBody2HttpResponse(typeToken: TypeToken<out HttpResponse<D>>):HttpResponse<D>?{
    return httpResponse(typeToken)
}

fun <D> HttpException.errorBody2Data(typeToken: TypeToken<out HttpResponse<D>>):D?{
    val httpResponse=httpResponse(typeToken)
    return httpResponse?.data
}

fun <D> HttpException.httpResponse(typeToken: TypeToken<out HttpResponse<D>>):HttpResponse<D>?{
    val response= this.response()?:return null
    val responseBody=response.errorBody()?:return null
    // Clones the source buffer so reading it here leaves the body's own bytes in place.
    val buffer=responseBody.source().buffer.clone()
    val responseStr=buffer.readUtf8()
    if (responseStr.isEmpty()){
        return null
    }
    val result:HttpResponse<D>? = try {
        GsonBuilder().create().fromJson(responseStr,typeToken.type)
    }catch (e:Exception){
        null
    }
    return result
}
