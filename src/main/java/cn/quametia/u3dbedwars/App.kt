/*
 * Configures the application as a BaseApp: it names four feature modules, supplies start tasks for
 * the main process and for other processes, and logs each process lifecycle callback it overrides.
 * Most account events only log. Becoming available tags crash reports with the current user id.
 * Losing availability or logging out calls the account service's loginAccount with null.
 */
package cn.quametia.u3dbedwars

import android.app.Application
import cn.quametia.blockmango.game.app.GameModuleApp
import cn.quametia.blockmango.googlepay.app.GooglePayModuleApp
import cn.quametia.blockmango.user.app.UserModuleApp
import cn.quametia.blockmango.user_bridge.account.AccountInfo
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.base.BaseModuleApp
import cn.quametia.u3dbedwars.framework.event.AccountAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountChangeEvent
import cn.quametia.u3dbedwars.framework.event.AccountLoginEvent
import cn.quametia.u3dbedwars.framework.event.AccountLogoutEvent
import cn.quametia.u3dbedwars.framework.event.AccountNotAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountRegisterEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.report.ReportModuleApp
import cn.quametia.u3dbedwars.service.ServiceManager
import cn.quametia.u3dbedwars.starttask.InitAppInfoTask
import cn.quametia.u3dbedwars.starttask.InitBuglyTask
import cn.quametia.u3dbedwars.starttask.InitDataReportTask
import cn.quametia.u3dbedwars.starttask.InitDeviceInfoTask
import cn.quametia.u3dbedwars.starttask.InitRemoteAppConfigTask
import com.tencent.bugly.crashreport.CrashReport

class App: BaseApp() {

    /**
     * A new mutable list is built on each call, and modules appear in it in the order added here.
     */
    override fun registerModuleToApp(): MutableList<BaseModuleApp> = mutableListOf<BaseModuleApp>().apply {
        add(UserModuleApp())
        add(GameModuleApp())
        add(ReportModuleApp())
        add(GooglePayModuleApp())
    }

    override fun attachMainProcessBaseContext() {
        Power.logger.e("attachMainProcessBaseContext")
    }

    override fun attachChildProcessBaseContext(processName: String) {
        Power.logger.e("attachChildProcessBaseContext")
    }

    override fun onCreateMainProcess(application: Application) {
        Power.logger.e("onCreateMainProcess")
    }

    override fun onCreateChildProcess(application: Application, processName: String) {
        Power.logger.e("onCreateChildProcess")
    }

    override fun onTrimMemoryMainProcess() {
        Power.logger.e("onTrimMemoryMainProcess")
    }

    override fun onTrimMemoryChildProcess(processName: String) {
        Power.logger.e("onTrimMemoryChildProcess")
    }

    override fun onTerminateMainProcess() {
        Power.logger.e("onTerminateMainProcess")
    }

    override fun onTerminateChildProcess(processName: String) {
        Power.logger.e("onTerminateChildProcess")
    }

    /**
     * Main-process start tasks, with Bugly set up first, ahead of device info, app info, remote
     * config and data reporting.
     */
    override fun getInitTaskWithMainProcess(application: Application)
            = arrayListOf<AppStartTask>().apply {
        add(InitBuglyTask(this@App))
        add(InitDeviceInfoTask(this@App))
        add(InitAppInfoTask(this@App))
        add(InitRemoteAppConfigTask(this@App))
        add(InitDataReportTask(this@App))
    }

    /**
     * Other processes get the same tasks minus InitBuglyTask, so crash reporting is set up only
     * from the main-process list.
     */
    override fun getInitTaskWithProcessName(application: Application, processName: String)
            = arrayListOf<AppStartTask>().apply {
        add(InitDeviceInfoTask(this@App))
        add(InitAppInfoTask(this@App))
        add(InitRemoteAppConfigTask(this@App))
        add(InitDataReportTask(this@App))
    }

    override fun onAccountRegister(event: AccountRegisterEvent) {
        Power.logger.e("onAccountRegister")
    }

    override fun onAccountLogin(event: AccountLoginEvent) {
        Power.logger.e("onAccountLogin")
    }

    override fun onAccountAvailable(event: AccountAvailableEvent) {
        Power.logger.e("onAccountAvailable")
        // Gives crash reports the account's user id as text; onAccountNotAvailable overwrites it
        // below.
        CrashReport.setUserId(AccountInfo.userId.value.toString())
    }

    override fun onAccountNotAvailable(event: AccountNotAvailableEvent) {
        Power.logger.e("onAccountNotAvailable")
        // The safe call skips this when no account service is registered, and the crash-report
        // user id is still reset on the next line.
        ServiceManager.accountService?.loginAccount(null)
        CrashReport.setUserId("")
    }

    override fun onAccountLogout(event: AccountLogoutEvent) {
        Power.logger.e("onAccountLogout")
        // Unlike onAccountNotAvailable, logout leaves the crash-report user id as it was.
        ServiceManager.accountService?.loginAccount(null)
    }

    override fun onAccountChange(event: AccountChangeEvent) {}
}
