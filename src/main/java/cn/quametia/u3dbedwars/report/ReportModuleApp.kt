/*
 * Connects the report module to the framework's process lifecycle. In the main process it stores
 * the Application in the companion object and registers an event-bus listener that forwards each
 * FrameworkReportEvent to ReportServiceManager.report. Child processes only store the Application.
 * On memory trim it asks the HuaWei report service to save a memory event. When an account becomes
 * available, the current user id is passed to the Shushu login. The remaining hooks are empty.
 */
package cn.quametia.u3dbedwars.report

import android.app.Application

import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.base.BaseModuleApp
import cn.quametia.u3dbedwars.framework.entity.CurUserInfo
import cn.quametia.u3dbedwars.framework.event.AccountAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountChangeEvent
import cn.quametia.u3dbedwars.framework.event.AccountLoginEvent
import cn.quametia.u3dbedwars.framework.event.AccountLogoutEvent
import cn.quametia.u3dbedwars.framework.event.AccountNotAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountRegisterEvent
import cn.quametia.u3dbedwars.framework.event.FrameworkReportEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.NetworkResponseInterceptor
import cn.quametia.u3dbedwars.report.platform.shushu.ShushuReportManager

import com.quametia.blockmango.report_bridge.manager.ReportServiceManager

class ReportModuleApp : BaseModuleApp() {
    companion object {
        /**
         * Set in both onCreateMainProcess and onCreateChildProcess; reading it before either has
         * run throws, because it is lateinit.
         */
        lateinit var app: Application
    }

    override fun registerNetworkResponseInterceptor(): MutableList<NetworkResponseInterceptor> =
            mutableListOf()

    override fun onCreateMainProcess(application: Application) {
        // Assigned before the super call, so app is already initialized while the base class's
        // creation logic runs.
        app = application
        super.onCreateMainProcess(application)
        Power.eventbus.register(FrameworkReportEvent::class.java) {
            // Null events are ignored. The event map is copied into a read-only Map and cast
            // unchecked to Map<String, Any> for the report service.
            it?.run {
                ReportServiceManager.report(event, map.toMap() as Map<String, Any>)
            }
        }
    }

    override fun onCreateChildProcess(application: Application, processName: String) {
        app = application
    }

    override fun onTrimMemoryMainProcess() {
        ReportServiceManager.huaWeiReportService?.saveMemoryEvent()
        // Blocks the calling thread for 100 ms after the save request, even when the service is
        // null.
        Thread.sleep(100)
    }

    override fun onTrimMemoryChildProcess(processName: String) {
        // Only processes whose name contains "game" save a memory event, but every child process
        // still sleeps for 100 ms.
        if (processName.contains("game")) {
            ReportServiceManager.huaWeiReportService?.saveMemoryEvent()
        }
        Thread.sleep(100)
    }

    override fun getInitTaskWithMainProcess(application: Application): List<AppStartTask> =
        ArrayList()

    override fun getInitTaskWithProcessName(application: Application, processName: String): List<AppStartTask> {
        return ArrayList()
    }

    override fun onAccountAvailable(event: AccountAvailableEvent) {
        // The id is converted to a string first, so the check passes for any userId whose string
        // form is not empty.
        CurUserInfo.userId.toString().takeIf { it.isNotEmpty() }?.run {
            ShushuReportManager.login(this)
        }
    }

    override fun attachChildProcessBaseContext(processName: String) {

    }

    override fun attachMainProcessBaseContext() {
    }

    override fun onAccountChange(event: AccountChangeEvent) {
    }

    override fun onAccountLogin(event: AccountLoginEvent) {
    }

    override fun onAccountLogout(event: AccountLogoutEvent) {
    }

    override fun onAccountNotAvailable(event: AccountNotAvailableEvent) {
    }

    override fun onAccountRegister(event: AccountRegisterEvent) {
    }

    override fun onTerminateChildProcess(processName: String) {
    }

    override fun onTerminateMainProcess() {
    }
}
