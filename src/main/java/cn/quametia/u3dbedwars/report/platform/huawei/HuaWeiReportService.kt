/*
 * Routed IHuaWeiReportServices implementation that passes events to LogManager and asks it to save
 * memory events. init only stores the context, which the other methods never read. Each onEvent
 * drops null or empty event names and sends an empty type or map when those are missing.
 */
package cn.quametia.u3dbedwars.report.platform.huawei

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import com.quametia.blockmango.report_bridge.service.IHuaWeiReportServices

@Route(path = ReportServiceManager.HuaWeiReportService)
class HuaWeiReportService : IHuaWeiReportServices {
    private var applicationContext: Context? = null

    override fun init(context: Context) {
        applicationContext = context
    }

    override fun saveMemoryEvent() {
        LogManager.saveMemoryEvent()
    }

    override fun onEvent(context: Context, event: String?, eventType: String?) {
        if (!event.isNullOrEmpty()) {
            // This overload has no params argument, so it always sends an empty map.
            LogManager.onEvent(event, eventType ?: "", HashMap<String, Any>())
        }
    }

    override fun onEvent(
        context: Context,
        event: String?,
        eventType: String?,
        params: Map<String, Any>?
    ) {
        if (!event.isNullOrEmpty()) {
            LogManager.onEvent(event, eventType ?: "", params ?: hashMapOf<String, Any>())
        }
    }
}
