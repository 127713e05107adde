/*
 * Runs the payment HTTP calls declared in GooglePayRemoteService on the IO dispatcher and turns
 * each raw result into a NetworkResponse through tempApiTransform. One lazily created service
 * instance is shared by all three methods. Callers must be inside a coroutine, and any method may
 * return null when that instance or the service's own result is null.
 */
package cn.quametia.blockmango.googlepay.http

import android.content.Context

import cn.quametia.blockmango.googlepay.http.entity.BuyParam
import cn.quametia.blockmango.googlepay.http.entity.RechargeEntity
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.tempApiTransform
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 网络请求管理类
 */
@Suppress("UNCHECKED_CAST")
object GooglePayApiRepository {
    /**
     * This is the IO dispatcher, so the network work leaves the caller's thread; every public
     * method switches to it with withContext.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Built on first use from the base and backup URLs, without switching to a stored updated
     * domain. Because the field is nullable, each method returns null rather than a response when
     * it is null.
     */
    private val api: GooglePayRemoteService? by lazy {
        Power.storage.getHttpService(AppInfo.baseUrl, AppInfo.backupBaseUrl, shouldSwitchToUpdatedDomain = false)
            .instanceOfApi(GooglePayRemoteService::class.java)
    }

    /**
     * 创建一次性消耗订单
     */
    suspend fun putDisposableOrder(
        context: Context,
        productId: String,
        data: String
    ): NetworkResponse<HttpResponse<String>, ErrorResponse>? = withContext(dispatcher) {
        // Both productId and data go out as query parameters; a null api or a null service result
        // short-circuits to null without calling tempApiTransform.
        api?.putDisposableOrder(productId, data)?.tempApiTransform()
    }

    /**
     * 创建订阅订单
     */
    suspend fun putSubOrder(
        context: Context,
        productId: String,
        data: String
    ): NetworkResponse<HttpResponse<String>, ErrorResponse>? = withContext(dispatcher) {
        api?.putSubOrder(productId, data)?.tempApiTransform()
    }

    /**
     * 充值
     */
    suspend fun recharge(
        param: BuyParam,
        gameType: String,
        type: String,
        videoStarUserId: Long,
        videoStarCode: String
    ): NetworkResponse<HttpResponse<RechargeEntity>, ErrorResponse>? =
        withContext(dispatcher) {
            // The language header is filled from AppInfo.userLanguage at call time, so callers
            // supply only the purchase data, game type, type and the two video-star values.
            api?.recharge(
                param = param,
                gameType = gameType,
                type = type,
                language = AppInfo.userLanguage,
                videoStarUserId = videoStarUserId,
                videoStarCode = videoStarCode
            )?.tempApiTransform()
        }


}
