package cn.quametia.u3dbedwars.report

import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.power.remote.tempApiTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.http.GET

/**
 * Asks the backend for its clock (GET /config/api/v1/server/time, envelope data = epoch
 * milliseconds), so reports can carry server time.
 */
object ServerTimeSynchronizer {

    internal interface ServerTimeApi {
        @GET("/config/api/v1/server/time")
        suspend fun serverTime(): NetworkResponse<HttpResponse<Long>, ErrorResponse>?
    }

    /**
     * Calls [onTime] with the server's time in ms, or [onFail] when there is none; both on an IO
     * thread.
     */
    fun checkServerTime(onTime: (Long) -> Unit, onFail: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val time = kotlin.runCatching {
                val api = Power.storage.getHttpService(AppInfo.baseUrl, AppInfo.backupBaseUrl)
                    .instanceOfApi(ServerTimeApi::class.java)
                (api?.serverTime()?.tempApiTransform() as? NetworkResponse.Success)?.body?.data
            }.getOrNull()
            if (time != null) onTime(time) else onFail()
        }
    }
}
