/*
 * Implements IReportData so that only the event call carrying a name and a property map does any
 * work, passing it to ShushuReportManager; every other callback is empty.
 */
package cn.quametia.u3dbedwars.report.platform.shushu

import android.content.Context

import com.quametia.blockmango.report_bridge.service.IReportData

class ShushuReport(
        val context: Context?
) : IReportData {

    override fun init(context: Context?) {
    }

    override fun onResume(context: Context?) {
    }

    override fun onPause(context: Context?) {
    }

    override fun onEvent(event: String?) {
    }

    override fun onEvent(event: String?, type: String?) {
    }

    override fun onEvent(event: String?, type: String?, value: String?) {
    }

    override fun onEvent(event: String?, name: String?, props: MutableMap<Any, Any?>?) {
        // Null event and name become empty strings, and each map key is turned into a string with
        // toString, so a key 1 becomes "1".
        ShushuReportManager.onEvent(event ?: "", name ?: "", props?.mapKeys { it.key.toString() } ?: mapOf())
    }

    override fun onEventGame(context: Context?, code: String?, values: MutableMap<Any, Any?>?) {
    }

    override fun onError(context: Context?, e: Throwable?) {
    }
}
