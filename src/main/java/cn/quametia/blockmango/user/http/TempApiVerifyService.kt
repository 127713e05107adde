/*
 * Runs the two verification-code requests on the IO dispatcher and returns them as suspending
 * calls. Each call gets a TempRemoteVerifyService for the given host. It adds the current
 * DeviceInfo.deviceId and a fresh signature, then converts the result with tempApiTransform. When
 * no service instance can be built, the call returns null instead of a response, so callers must
 * handle three outcomes.
 */
package cn.quametia.blockmango.user.http

import cn.quametia.blockmango.user.http.entity.ValidateFrozenResponse
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.power.remote.tempApiTransform
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TempApiVerifyService {
    /**
     * Network calls block, so both requests switch to IO and callers may run on the main thread.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * A new service lookup happens on every call, using the host URL for both of getHttpService's
     * first two arguments.
     */
    private fun getApi(url: String): TempRemoteVerifyService? {
        return Power.storage
            .getHttpService(url, url, false)
            .instanceOfApi<TempRemoteVerifyService>(
                TempRemoteVerifyService::class.java
            )
    }

    /**
     * 校验验证码 接口
     */
    suspend fun verifyCode(hostUrl: String, uid: Long, code: String):
            NetworkResponse<HttpResponse<Any>, ErrorResponse>? {
        return withContext(dispatcher) {
            // A missing service ends the call early with null and no request is sent.
            val service = getApi(hostUrl)?: return@withContext null
            val deviceId = DeviceInfo.deviceId
            // The signature is made again for each request rather than cached.
            val signature = CommonHelper.getSignature()
            service.verifyCode(
                uid,
                code,
                deviceId,
                signature
            )?.tempApiTransform()
        }
    }

    /**
     * 获取验证认证状态
     */
    suspend fun getVerifyStatus(hostUrl: String, uid: Long):
            NetworkResponse<HttpResponse<ValidateFrozenResponse>, ErrorResponse>? {
        return withContext(dispatcher) {
            // Uses the same setup as verifyCode, but sends no code because this only asks for the
            // frozen state.
            val service = getApi(hostUrl)?: return@withContext null
            val deviceId = DeviceInfo.deviceId
            val signature = CommonHelper.getSignature()
            service.getVerifyStatus(
                uid,
                deviceId,
                signature
            )?.tempApiTransform()
        }
    }
}
