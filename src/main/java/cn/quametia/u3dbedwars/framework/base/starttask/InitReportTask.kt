/*
 * Start task that calls Report.init with the Application and returns true from isRunOnMainThread
 * and needWait.
 */
package cn.quametia.u3dbedwars.framework.base.starttask

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.power.report.Report

class InitReportTask(private val app: Application) : AppStartTask() {

    override fun run() {
        Report.init(app)
    }

    /**
     * InitLoggerTask is declared as a prerequisite, so the start framework can order logger setup
     * before reporting.
     */
    override fun getDependsTaskList(): MutableList<Class<out AppStartTask>>? {
        return mutableListOf<Class<out AppStartTask>>(
            InitLoggerTask::class.java
        )
    }

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }
}
