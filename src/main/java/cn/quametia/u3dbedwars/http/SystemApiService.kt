/*
 * Wraps the server notice and latest-version calls. Each one runs on the IO dispatcher against a
 * lazily created SystemRemoteService and returns the tempApiTransform result, or null when the
 * service or its response is null. The service is built from the same base and backup URLs that
 * the config service uses.
 */
package cn.quametia.u3dbedwars.http

import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.power.remote.tempApiTransform
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.http.entity.LatestVersion
import cn.quametia.u3dbedwars.http.entity.ServerNoticeResponse
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SystemApiService {
    
    private val dispatcher = Dispatchers.IO

    /**
     * Created once on first use and cached by lazy, a null result included.
     */
    private val api: SystemRemoteService? by lazy {
        Power.storage.getHttpService(AppInfo.baseUrl, AppInfo.backupBaseUrl).instanceOfApi(SystemRemoteService::class.java)
    }

    suspend fun getSystemNotice(): NetworkResponse<HttpResponse<ServerNoticeResponse>, ErrorResponse>? =
        withContext(dispatcher) {
            // The language from CommonHelper is read again on every call rather than stored with
            // the service, so a new app language applies to the next request.
            api?.getSystemNotice(CommonHelper.getLanguage(BaseApp.app))?.let {
                return@withContext tempApiTransform(it)
            }
            return@withContext null
        }

    suspend fun checkAppVersion(): NetworkResponse<HttpResponse<LatestVersion>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.checkBedWarAppVersion()?.let {
                return@withContext tempApiTransform(it)
            }
            return@withContext null
        }
}
