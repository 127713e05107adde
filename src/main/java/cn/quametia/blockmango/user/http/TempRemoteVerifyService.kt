/*
 * Declares the two verification-code endpoints that TempApiVerifyService calls, as suspending
 * Retrofit methods. Each sends the device id and signature as headers and returns a
 * NetworkResponse. They match the same-named methods in TempRemoteService exactly.
 */
package cn.quametia.blockmango.user.http

import cn.quametia.blockmango.user.http.entity.ValidateFrozenResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TempRemoteVerifyService {
    /**
     * Posts uid and code as queries, and the reply has no typed payload.
     */
    @POST("/user/api/v1/vc/validate")
    suspend fun verifyCode(
        @Query("uid") uid: Long?,
        @Query("code") code: String,
        @Header("bmg-device-id") deviceId: String?,
        @Header("bmg-sign") sign: String
    ): NetworkResponse<HttpResponse<Any>, ErrorResponse>

    /**
     * Reads whether verification is frozen for uid.
     */
    @GET("/user/api/v1/vc/is-frozen")
    suspend fun getVerifyStatus(
        @Query("uid") uid: Long?,
        @Header("bmg-device-id") deviceId: String?,
        @Header("bmg-sign") sign: String
    ): NetworkResponse<HttpResponse<ValidateFrozenResponse>, ErrorResponse>

}
