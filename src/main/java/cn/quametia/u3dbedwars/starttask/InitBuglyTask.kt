package cn.quametia.u3dbedwars.starttask

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONObject

/**
 * Starts crash reporting with the Bugly app id of the settings asset; a build without one (such
 * as the local one) reports no crashes.
 */
class InitBuglyTask(private val app: Application) : AppStartTask() {

    override fun run() {
        val settings = JSONObject(app.assets.open(InitAppInfoTask.SETTINGS_ASSET).bufferedReader().use { it.readText() })
        val appId = settings.optString("buglyAppId")
        if (appId.isNotEmpty()) {
            CrashReport.initCrashReport(app, appId, false)
        }
    }

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }
}
