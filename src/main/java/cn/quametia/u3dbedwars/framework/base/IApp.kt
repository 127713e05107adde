package cn.quametia.u3dbedwars.framework.base

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.event.AccountAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountChangeEvent
import cn.quametia.u3dbedwars.framework.event.AccountLoginEvent
import cn.quametia.u3dbedwars.framework.event.AccountLogoutEvent
import cn.quametia.u3dbedwars.framework.event.AccountNotAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountRegisterEvent

/**
 * App生命周期分发接口
 */
interface IApp {

    /**
     * 主进程下初始化任务
     */
    fun getInitTaskWithMainProcess(application: Application): List<AppStartTask>

    /**
     * 子进程下初始化任务，processName为子进程名称
     */
    fun getInitTaskWithProcessName(
        application: Application,
        processName: String
    ): List<AppStartTask>

    /**
     * attachBaseContext，主进程调用
     */
    fun attachMainProcessBaseContext()

    /**
     * attachBaseContext，子进程调用
     */
    fun attachChildProcessBaseContext(processName: String)

    /**
     * 主进程创建
     */
    fun onCreateMainProcess(application: Application)

    /**
     * 子进程创建
     */
    fun onCreateChildProcess(application: Application, processName: String)

    /**
     * 主进程终止
     */
    fun onTerminateMainProcess()

    /**
     * 子进程终止
     */
    fun onTerminateChildProcess(processName: String)

    /**
     * 主进程低内存
     */
    fun onTrimMemoryMainProcess()

    /**
     * 子进程低内存
     */
    fun onTrimMemoryChildProcess(processName: String)

    /**
     * 账户登录事件
     */
    fun onAccountLogin(event: AccountLoginEvent)

    /**
     * 账户注销事件
     */
    fun onAccountLogout(event: AccountLogoutEvent)

    /**
     * 账户注册事件
     */
    fun onAccountRegister(event: AccountRegisterEvent)

    /**
     * 账户更新事件
     */
    fun onAccountChange(event: AccountChangeEvent)

    /**
     * 账户可用事件
     */
    fun onAccountAvailable(event: AccountAvailableEvent)

    /**
     * 账户不可用事件
     */
    fun onAccountNotAvailable(event: AccountNotAvailableEvent)

}
