/*
 * Reads the Google advertising ID on a background pool, stores it in DeviceInfo.aaid and ends the
 * task. A failed lookup leaves an empty string rather than stopping the welcome flow.
 */
package cn.quametia.u3dbedwars.ui.welcome.task

import android.content.Context
import cn.quametia.u3dbedwars.R
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.entity.DeviceInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.ui.welcome.WelcomeFragment
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

/**
 * 获取Google AAID
 */
class GetGoogleAAIDTask(welcomeFragment: WelcomeFragment, startProgress: Int, endProgress: Int) :
    AbsInitProgressTask(welcomeFragment, startProgress, endProgress) {

    override fun startTask() {
        setProgress(0)
        setStatusTip(R.string.app_system_get_aaid_tips)

        // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not be called on the main
        // thread, hence the async pool.
        Power.threadPool.asyncPool.execute {
            BaseApp.app?.let {
                DeviceInfo.aaid = getAAID(it)
                finishTask()
            }
        }
    }

    override fun endTask() {
        setProgress(100)
    }

    /**
     * 获取AAID
     */
    private fun getAAID(context: Context): String {
        var result = ""
        try {
            ReportServiceManager.report("check_system_get_aaid_start")
            // A null id becomes an empty string, the same value a thrown exception leaves behind.
            result = AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            Power.logger.d("aaid=$result")
            ReportServiceManager.report("check_system_get_aaid")
        } catch (e: Exception) {
            ReportServiceManager.report("check_system_get_aaid_error", mutableMapOf("error_msg" to e.message))
            e.printStackTrace()
        }

        return result
    }
}
