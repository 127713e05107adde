/*
 * Adapts the report-data interface to a Kinesis service taken from the report service manager;
 * only init and the event overload carrying a parameter map reach it, and every other callback is
 * empty.
 */
package cn.quametia.u3dbedwars.report.platform.kiensis

import android.content.Context
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import com.quametia.blockmango.report_bridge.service.IKinesisService
import com.quametia.blockmango.report_bridge.service.IReportData

class KinesisReport(val context: Context?) : IReportData {

    /**
     * Looked up once on first use; if the manager gives null, all forwarding calls do nothing.
     */
    private val iKinesisService: IKinesisService? by lazy {
        ReportServiceManager.kinesisReportService
    }

    override fun init(context: Context?) {
        iKinesisService?.init(context)
    }

    override fun onEvent(eventId: String?) {
    }

    override fun onEvent(eventId: String?, eventname: String?) {
    }

    override fun onEvent(eventId: String?, label: String?, params: Map<Any, Any>?) {
        // Checked on every call, so the remote switch takes effect without recreating this object.
        if (AppInfo.remoteConfig.disableKinesisEvent) return

        // Only the params map and the constructor's context are passed on; eventId and label are
        // dropped.
        iKinesisService?.onEvent(context, params)
    }

    override fun onEvent(eventId: String?, label: String?, value: String?) {
    }

    override fun onEventGame(context: Context?, eventName: String?, data: Map<Any, Any>?) {
    }

    override fun onError(context: Context?, e: Throwable?) {
    }

    override fun onPause(context: Context?) {
    }

    override fun onResume(context: Context?) {
    }
}
