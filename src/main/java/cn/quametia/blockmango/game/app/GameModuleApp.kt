/*
 * Plugs the game module into the framework's per-process module lifecycle. Both start-task lists
 * and the interceptor list are new empty lists, and the process and memory hooks have empty
 * bodies. Only onCreateMainProcess does work, by passing the call to the base class. The six
 * account event callbacks receive their events and take no action, so login, logout and account
 * changes cause no module-side work here.
 */
package cn.quametia.blockmango.game.app

import android.app.Application

import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.base.BaseModuleApp
import cn.quametia.u3dbedwars.framework.event.AccountAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountChangeEvent
import cn.quametia.u3dbedwars.framework.event.AccountLoginEvent
import cn.quametia.u3dbedwars.framework.event.AccountLogoutEvent
import cn.quametia.u3dbedwars.framework.event.AccountNotAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountRegisterEvent
import cn.quametia.u3dbedwars.framework.power.remote.NetworkResponseInterceptor

class GameModuleApp : BaseModuleApp() {

    /**
     * Returns a fresh empty list each call, so this module adds no startup tasks to the main
     * process.
     */
    override fun getInitTaskWithMainProcess(application: Application): List<AppStartTask> {
        return mutableListOf<AppStartTask>().apply {

        }
    }

    /**
     * Also empty for every process name, so child processes get no startup tasks from this module.
     */
    override fun getInitTaskWithProcessName(application: Application, processName: String): List<AppStartTask> {
        return mutableListOf<AppStartTask>().apply {

        }
    }

    /**
     * Always a new empty list, so no response interceptors are registered.
     */
    override fun registerNetworkResponseInterceptor(): MutableList<NetworkResponseInterceptor> {
        return mutableListOf<NetworkResponseInterceptor>().apply {

        }
    }

    override fun attachMainProcessBaseContext() {
    }

    override fun onCreateMainProcess(application: Application) {
        // Keeps the base class behavior for main-process creation; removing this call would skip
        // whatever the parent runs at that point.
        super.onCreateMainProcess(application)
    }

    override fun onTerminateMainProcess() {
    }

    override fun onTrimMemoryMainProcess() {
    }

    override fun attachChildProcessBaseContext(processName: String) {
    }

    override fun onCreateChildProcess(application: Application, processName: String) {
        if (processName.endsWith(":game")) {
        }
    }

    override fun onTerminateChildProcess(processName: String) {
    }

    override fun onTrimMemoryChildProcess(processName: String) {
    }

    override fun onAccountAvailable(event: AccountAvailableEvent) {
    }

    override fun onAccountLogin(event: AccountLoginEvent) {
    }

    override fun onAccountLogout(event: AccountLogoutEvent) {
    }

    override fun onAccountNotAvailable(event: AccountNotAvailableEvent) {
    }

    override fun onAccountChange(event: AccountChangeEvent) {
    }

    override fun onAccountRegister(event: AccountRegisterEvent) {
    }
}
