/*
 * Fetches the app configuration off the main thread. A lazily created remote interface is called
 * inside an IO-dispatcher coroutine, and its response goes through tempApiTransform before it is
 * returned. Null means no interface was produced or the call itself returned null.
 */
package cn.quametia.u3dbedwars.http

import cn.quametia.u3dbedwars.framework.entity.AppConfig
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.power.remote.tempApiTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ConfigApiService {
    
    private val dispatcher = Dispatchers.IO

    /**
     * Built on first access and then cached by lazy, a null result included, so every later call
     * sees the same instance or the same null.
     */
    private val api: ConfigRemoteService? by lazy {
        Power.storage.getHttpService(AppInfo.baseUrl, AppInfo.backupBaseUrl).instanceOfApi(ConfigRemoteService::class.java)
    }

    suspend fun loadAppConfig(): NetworkResponse<HttpResponse<AppConfig>, ErrorResponse>? =
        withContext(dispatcher) {
            api?.loadAppConfig()?.let {
                return@withContext tempApiTransform(it)
            }
            return@withContext null
        }
}
