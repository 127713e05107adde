/*
 * Hooks the Google Pay module into the framework's module lifecycle by extending BaseModuleApp,
 * but adds no behaviour of its own. Main-process creation defers to the base class, the task and
 * interceptor queries return empty lists, and every process, memory and account callback is empty.
 */
package cn.quametia.blockmango.googlepay.app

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

class GooglePayModuleApp : BaseModuleApp() {
    override fun onCreateMainProcess(application: Application) {
        // Only the base class's main-process setup runs here; nothing module-specific is
        // initialised.
        super.onCreateMainProcess(application)
    }

    override fun getInitTaskWithMainProcess(application: Application): MutableList<AppStartTask> {
        // A fresh empty list is returned, so this module adds no startup tasks to the main
        // process.
        return mutableListOf();
    }

    override fun getInitTaskWithProcessName(
        application: Application,
        processName: String
    ): MutableList<AppStartTask> {
        // This is likewise empty for any child process, whatever processName holds.
        return mutableListOf();
    }

    override fun onCreateChildProcess(application: Application, processName: String) {
    }

    override fun onTerminateMainProcess() {
    }

    override fun onTerminateChildProcess(processName: String) {
    }

    override fun onTrimMemoryMainProcess() {
    }

    override fun onTrimMemoryChildProcess(processName: String) {
    }
    override fun attachMainProcessBaseContext() {
    }

    override fun attachChildProcessBaseContext(processName: String) {
    }

    override fun registerNetworkResponseInterceptor(): MutableList<NetworkResponseInterceptor> {
        // No network response interceptors are registered for this module.
        return mutableListOf();
    }

    /**
     * The account handlers from here on ignore their events, so login, logout or account changes
     * trigger no payment-side work.
     */
    override fun onAccountAvailable(event: AccountAvailableEvent) {
    }

    override fun onAccountNotAvailable(event: AccountNotAvailableEvent) {
    }

    override fun onAccountLogin(event: AccountLoginEvent) {
    }

    override fun onAccountChange(event: AccountChangeEvent) {
    }

    override fun onAccountLogout(event: AccountLogoutEvent) {
    }

    override fun onAccountRegister(event: AccountRegisterEvent) {
    }

}
