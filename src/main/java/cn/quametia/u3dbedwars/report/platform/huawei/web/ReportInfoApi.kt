/*
 * Provides a singleton entry point for the event-report call, building the Retrofit service lazily
 * from the configured primary and backup base URLs and running each request on the IO dispatcher.
 */
package cn.quametia.u3dbedwars.report.platform.huawei.web

import android.content.Context
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.ErrorResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.HttpResponse
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.framework.power.remote.tempApiTransform
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

object ReportInfoApi {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Built on first access and then reused; a null service makes every report call return null.
     */
    private val api: IReportInfoApi? by lazy {
        Power.storage.getHttpService(
            AppInfo.reportHuaweiBaseUrl,
            AppInfo.reportHuaweiBackupUrl,
            false
        ).instanceOfApi(IReportInfoApi::class.java)
    }

    suspend fun report(
        context: Context?,
        headers: Map<String, String>?,
        body: RequestBody?
    ): NetworkResponse<HttpResponse<String>, ErrorResponse>? =
        withContext(dispatcher) {
            // Safe calls mean a missing service or a null response yields null instead of
            // throwing; a non-null response passes through tempApiTransform before being returned.
            api?.report(headers, body)?.tempApiTransform()
        }

}
