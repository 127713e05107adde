package cn.quametia.u3dbedwars.starttask

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.report.ReportModuleInitHelper

/**
 * Starts the report platforms (analytics, attribution, time sync, Kinesis records) once the app
 * info and the remote config, which hold their keys and switches, are there.
 */
class InitDataReportTask(private val app: Application) : AppStartTask() {

    override fun run() {
        ReportModuleInitHelper.init(app)
        ReportModuleInitHelper.initKinesis(app)
    }

    override fun getDependsTaskList(): MutableList<Class<out AppStartTask>>? {
        return mutableListOf(InitAppInfoTask::class.java, InitRemoteAppConfigTask::class.java)
    }

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }
}
