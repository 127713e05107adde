/*
 * Exposes the ShushuReportManager calls as IShushuReportService under its ARouter path; init does
 * nothing, and getDistinctId gives "" when the SDK is absent.
 */
package cn.quametia.u3dbedwars.report.platform.shushu

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager
import com.quametia.blockmango.report_bridge.service.IShushuReportService

@Route(path = ReportServiceManager.ShushuReportService)
class ShushuReportService : IShushuReportService {

    override fun init(context: Context?) {
    }

    override fun getDistinctId(): String {
        return ShushuReportManager.getDistinctId()
    }

    override fun setSuperPro(superPro: String) {
        ShushuReportManager.setSuperProperties(superPro)
    }

    override fun setUserPro(userPro: String) {
        ShushuReportManager.setUser(userPro)
    }
}
