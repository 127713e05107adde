/*
 * Adapts the generic IReportData interface to the Huawei report service from ReportServiceManager.
 * Only init and the params-taking onEvent reach that service, and the other callbacks do nothing.
 * Events use the context given at construction, and a remote-config flag can suppress them.
 */
package cn.quametia.u3dbedwars.report.platform.huawei

import android.content.Context
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import com.quametia.blockmango.report_bridge.service.IReportData

class HuaWeiReport(val context: Context) : IReportData {

    /**
     * Looked up on first use and then cached; if it is null, every forwarded call is skipped.
     */
    private val iHuaWeiReportService by lazy {
        ReportServiceManager.huaWeiReportService
    }

    override fun init(context: Context?) {
        iHuaWeiReportService?.init(context)
    }

    override fun onError(context: Context?, throwable: Throwable?) {

    }

    override fun onEvent(event: String?) {

    }

    override fun onEvent(event: String?, eventType: String?) {

    }

    override fun onEvent(event: String?, eventType: String?, params: Map<Any, Any>?) {
        if (AppInfo.remoteConfig.disableHuaweiEvent) {
            return
        }
        // Keys become strings via toString(), so key 1 becomes "1"; keys with equal strings
        // collapse to one entry.
        iHuaWeiReportService?.onEvent(this.context, event, eventType, params?.mapKeys { it.key.toString() })
    }

    override fun onEvent(event: String?, eventType: String?, label: String?) {

    }

    override fun onEventGame(context: Context?, event: String?, map: Map<Any, Any>?) {

    }

    override fun onPause(context: Context?) {

    }

    override fun onResume(context: Context?) {

    }
}
