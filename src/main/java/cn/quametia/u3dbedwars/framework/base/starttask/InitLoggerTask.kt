/*
 * Start task that calls Logger.init with the Application and returns true from both
 * isRunOnMainThread and needWait. InitHttpServiceTask and InitReportTask list it as a dependency.
 */
package cn.quametia.u3dbedwars.framework.base.starttask

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.power.logger.Logger

class InitLoggerTask(private val app: Application) : AppStartTask() {
    override fun run() {
        Logger.init(app)
    }

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }
}
