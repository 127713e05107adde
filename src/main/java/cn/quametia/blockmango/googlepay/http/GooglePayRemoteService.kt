/*
 * Declares the Retrofit endpoints for the payment backend. GooglePayApiRepository creates an
 * instance of this interface from the HTTP service and calls it.
 */
package cn.quametia.blockmango.googlepay.http

import cn.quametia.blockmango.googlepay.http.entity.BuyParam
import cn.quametia.blockmango.googlepay.http.entity.RechargeEntity
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Each method is a suspend function returning a nullable NetworkResponse. The two PUT order calls
 * carry productId and data as query parameters. Recharge sends BuyParam as the request body,
 * gameType and type as query parameters, and language plus the two video-star values as headers.
 */
interface GooglePayRemoteService {
    /**
     * 创建一次性消耗订单
     */
    @PUT("/pay/api/v1/pay/disposable/advance/order")
    suspend fun putDisposableOrder(
        @Query("productId") productId: String,
        @Query("data") data: String
    ): NetworkResponse<HttpResponse<String>, ErrorResponse>?


    /**
     * 创建订阅订单
     */
    @PUT("/pay/api/v1/pay/sub/advance/order")
    suspend fun putSubOrder(
        @Query("productId") productId: String,
        @Query("data") data: String
    ): NetworkResponse<HttpResponse<String>, ErrorResponse>?


    /**
     * 充值
     */
    @POST("/pay/api/v2/pay/users/recharge")
    suspend fun recharge(
        @Body param: BuyParam,
        @Query("gameType") gameType: String,
        @Query("type") type: String,
        @Header("language") language: String,
        @Header("videoStarUserId") videoStarUserId: Long,
        @Header("videoStarCode") videoStarCode: String,
    ): NetworkResponse<HttpResponse<RechargeEntity>, ErrorResponse>?

}
