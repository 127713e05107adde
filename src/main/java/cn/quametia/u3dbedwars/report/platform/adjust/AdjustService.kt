/*
 * Forwards analytics to the Adjust SDK behind the routed IAdjustService interface; plain events
 * are tracked by the given token, and payments become a fixed-token event carrying revenue and
 * order id.
 */
package cn.quametia.u3dbedwars.report.platform.adjust

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import com.quametia.blockmango.report_bridge.service.IAdjustService

@Route(path = ReportServiceManager.AdjustReportService)
class AdjustService : IAdjustService {
  override fun init(context: Context?) {}
  override fun onEvent(event: String) {
    // The event string is used unchanged as the Adjust event token.
    Adjust.trackEvent(AdjustEvent(event))
  }

  override fun onPayFollowEvent(money: Double, currency: String, orderId: String) {
    val event = AdjustEvent("bjz8p5")
    event.setRevenue(money, currency)
    event.setOrderId("{$orderId}")
    Adjust.trackEvent(event)
  }
}
