/*
 * Runs the application start-up and lifecycle for every process and passes each callback on to a
 * list of module apps. The subclass supplies its modules in attachBaseContext, and every later
 * callback reads the same list. The process name is compared with the package name to pick the
 * main-process or child-process variant of each hook. The app's own hook runs before the modules'
 * hooks for lifecycle callbacks. onCreate then builds a start-task dispatcher and waits on it,
 * registers the account event handlers and applies the app language.
 */
package cn.quametia.u3dbedwars.framework.base

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTaskDispatcher
import cn.quametia.u3dbedwars.framework.base.starttask.ClearCacheTask
import cn.quametia.u3dbedwars.framework.base.starttask.InitActivityLifecycleTask
import cn.quametia.u3dbedwars.framework.base.starttask.InitCoilTask
import cn.quametia.u3dbedwars.framework.event.AccountAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountChangeEvent
import cn.quametia.u3dbedwars.framework.event.AccountLoginEvent
import cn.quametia.u3dbedwars.framework.event.AccountLogoutEvent
import cn.quametia.u3dbedwars.framework.event.AccountNotAvailableEvent
import cn.quametia.u3dbedwars.framework.event.AccountRegisterEvent
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.Power.eventbus
import cn.quametia.u3dbedwars.framework.power.Power.logger
import cn.quametia.u3dbedwars.framework.power.Power.safe
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.framework.utils.ProcessHelper
import cn.quametia.u3dbedwars.framework.utils.anrhook.HookSharedPreferencesAnr
import cn.quametia.u3dbedwars.framework.utils.exceptionhook.WebviewExpectionHook

/**
 * Subclasses implement registerModuleToApp and the IApp hooks; attachBaseContext, onCreate and
 * onTrimMemory are final, so subclasses extend them only through those hooks.
 */
abstract class BaseApp : Application(), IApp {
    /**
     * Filled once in attachBaseContext in the order registerModuleToApp returns. Each later
     * callback, start-task collection and account event handler walks this list in that same
     * order.
     */
    private val mModuleApps by lazy {
        ArrayList<BaseModuleApp>()
    }

    /**
     * 注册MOUDLE到APP；
     * 注意：此方法会在Application的attachBaseContext中调用
     */
    abstract fun registerModuleToApp():List<BaseModuleApp>

    /**
     * appContext is set to the raw base context before super runs, so it is non-null during module
     * registration. onCreate later replaces it with the Application itself.
     */
    final override fun attachBaseContext(base: Context?) {
        appContext = base
        super.attachBaseContext(CommonHelper.getAttachBaseContext(base))

        // Modules are registered before the process check, so both branches and every later
        // callback see the full list in every process.
        registerModuleToApp().forEach {
            logger.d("注册Module--->[${it.javaClass.simpleName}]")
            mModuleApps.add(it)
        }
        // A process whose name equals the package name is the main process; any other name, such
        // as one with a ":" suffix, takes the child branch and receives that name.
        val processName = ProcessHelper.getCurrentProcessName(base)
        // 当前是主进程
        if (processName == base?.packageName) {
            logger.d("[App]主进程attachBaseContext--->")
            // Each hook is wrapped in its own safe.safeRun call, so the app and each module are
            // handled separately instead of as one block.
            safe.safeRun {this.attachMainProcessBaseContext() }
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]主进程attachBaseContext--->")
                safe.safeRun { it.attachMainProcessBaseContext() }
            }
        } else {
            logger.d("[App]子进程attachBaseContext--->[${processName}]")
            safe.safeRun { this.attachChildProcessBaseContext(processName) }
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]子进程attachBaseContext--->[${processName}]")
                safe.safeRun { it.attachChildProcessBaseContext(processName) }
            }
        }
    }

    /**
     * 全部进程的Application的onCreate内WebView需要提前初始化
     */
    final override fun onCreate() {
        // super.onCreate runs before the companion fields are updated, and app is first set here,
        // not in attachBaseContext.
        super.onCreate()
        app = this
        appContext = this
        // These two steps run before the process check, so they apply to every process.
        hookSharePreferencesANR()
        WebviewExpectionHook.handleWebviewDir(this)
        val processName = ProcessHelper.getCurrentProcessName(this)
        // 当前是主进程
        if (processName == applicationContext?.packageName) {
            logger.d("[App]主进程onCreate--->")
            safe.safeRun { this.onCreateMainProcess(this) }
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]主进程onCreate--->")
                safe.safeRun { it.onCreateMainProcess(this) }
            }
            // Start tasks are collected only after the app and all modules have run
            // onCreateMainProcess, so anything those hooks set up is in place when the tasks are
            // built.
            initTasksWithMainProcess()
        } else {
            logger.d("[App]子进程onCreate--->[${processName}]")
            safe.safeRun { this.onCreateChildProcess(this, processName) }
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]子进程onCreate--->[${processName}]")
                safe.safeRun { it.onCreateChildProcess(this, processName) }
            }
            initTaskWithProcessName(processName)
        }
        // Account handlers are registered after the start tasks are awaited, and in every process,
        // not only the main one.
        registerEvents()
        // 绑定语言
        CommonHelper.useAppLanguage(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Unlike onCreate, which calls useAppLanguage, a configuration change only calls
        // isUseAppLanguage.
        CommonHelper.isUseAppLanguage(this)
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The process name is looked up again on every trim; the level itself is not passed to any
        // hook.
        val processName = ProcessHelper.getCurrentProcessName(this)
        // 当前是主进程
        if (processName == applicationContext?.packageName) {
            logger.d("[App]主进程onTrimMemory--->")
            safe.safeRun { this.onTrimMemoryMainProcess() }
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]主进程onTrimMemory--->")
                safe.safeRun { it.onTrimMemoryMainProcess() }
            }
        } else {
            logger.d("[App]子进程onTrimMemory--->[${processName}]")
            safe.safeRun { this.onTrimMemoryChildProcess(processName) }
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]子进程onTrimMemory--->[${processName}]")
                safe.safeRun { it.onTrimMemoryChildProcess(processName) }
            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Follows the same main-process or child-process split as onTrimMemory, after
        // super.onTerminate has run.
        val processName = ProcessHelper.getCurrentProcessName(this)
        // 当前是主进程
        if (processName == applicationContext?.packageName) {
            logger.d("[App]主进程onTerminate--->")
            safe.safeRun { this.onTerminateMainProcess() }
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]主进程onTerminate--->")
                safe.safeRun { it.onTerminateMainProcess() }
            }
        } else {
            logger.d("[App]子进程onTerminate--->[${processName}]")
            safe.safeRun { this.onTerminateChildProcess(processName) }
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]子进程onTerminate--->[${processName}]")
                safe.safeRun { it.onTerminateChildProcess(processName) }
            }
        }
    }

    /**
     * 主进程初始化TASK
     */
    private fun initTasksWithMainProcess() {
        // Tasks are added in a fixed order: the three built-in tasks, then Power's tasks, then the
        // app's tasks, then each module's tasks in registration order.
        val dispatcher = AppStartTaskDispatcher.create().setShowLog(false)
            // 全部Task的等待超时时间为6s
            .setAllTaskWaitTimeOut(6000)
            // 加入内置的初始化任务
            .addAppStartTask(InitActivityLifecycleTask(this))
            .addAppStartTask(InitCoilTask(this))
            .addAppStartTask(ClearCacheTask(this))
        // 加载Power的Task
        Power.getMainProcessInitTask(this).forEach {
            dispatcher.addAppStartTask(it)
        }
        // 加载APP的Task
        getInitTaskWithMainProcess(this).forEach {
            dispatcher.addAppStartTask(it)
        }
        // 加载全部的MOUDLE的Task
        mModuleApps.forEach {
            it.getInitTaskWithMainProcess(this).forEach {
                dispatcher.addAppStartTask(it)
            }
        }
        // 开始执行并等待完成
        dispatcher.start().await()
    }

    /**
     * 子进程初始化TASK
     */
    private fun initTaskWithProcessName(processName: String) {
        // Same build order as the main-process dispatcher, but without ClearCacheTask, so cache
        // clearing is only scheduled in the main process. Power, the app and the modules supply
        // their child-process task lists instead.
        val dispatcher = AppStartTaskDispatcher.create().setShowLog(false)
            // 全部Task的等待超时时间为6s
            .setAllTaskWaitTimeOut(6000)
            // 加入内置的初始化任务
            .addAppStartTask(InitActivityLifecycleTask(this))
            .addAppStartTask(InitCoilTask(this))
        // 加载Power的Task
        Power.getChildProcessInitTask(this).forEach {
            dispatcher.addAppStartTask(it)
        }
        // 加载APP的Task
        getInitTaskWithProcessName(this, processName).forEach {
            dispatcher.addAppStartTask(it)
        }
        // 加载全部的MOUDLE的Task
        mModuleApps.forEach {
            it.getInitTaskWithProcessName(this, processName).forEach {
                dispatcher.addAppStartTask(it)
            }
        }
        // 开始执行并等待完成
        dispatcher.start().await()
    }

    /**
     * 账号相关事件订阅
     */
    private fun registerEvents() {
        // Keeps a local reference so the lambdas call this instance's hooks. Within this method it
        // also shadows the companion's app field.
        val app = this
        // 注册账号事件
        eventbus.registerSticky(AccountRegisterEvent::class.java) { event ->
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]onAccountRegister--->")
                safe.safeRun { it.onAccountRegister(event) }
            }
            logger.d("[App]onAccountRegister--->")
            safe.safeRun { app.onAccountRegister(event) }
        }
        // Each of the six account events uses the same fan-out. Unlike the lifecycle callbacks,
        // modules are notified first and the app last.
        eventbus.registerSticky(AccountLoginEvent::class.java) { event ->
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]onAccountLogin--->")
                safe.safeRun { it.onAccountLogin(event) }
            }
            logger.d("[App]onAccountLogin--->")
            safe.safeRun { app.onAccountLogin(event) }
        }
        eventbus.registerSticky(AccountAvailableEvent::class.java) { event ->
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]onAccountAvailable--->")
                safe.safeRun { it.onAccountAvailable(event) }
            }
            logger.d("[App]onAccountAvailable--->")
            safe.safeRun { app.onAccountAvailable(event) }
        }
        eventbus.registerSticky(AccountNotAvailableEvent::class.java) { event ->
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]onAccountNotAvailable--->")
                safe.safeRun { it.onAccountNotAvailable(event) }
            }
            logger.d("[App]onAccountNotAvailable--->")
            safe.safeRun { app.onAccountNotAvailable(event) }
        }
        eventbus.registerSticky(AccountLogoutEvent::class.java) { event ->
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]onAccountLogout--->")
                safe.safeRun { it.onAccountLogout(event) }
            }
            logger.d("[App]onAccountLogout--->")
            safe.safeRun { app.onAccountLogout(event) }
        }
        eventbus.registerSticky(AccountChangeEvent::class.java) { event ->
            mModuleApps.forEach {
                logger.d("[${it.javaClass.simpleName}]onAccountChange--->")
                safe.safeRun { it.onAccountChange(event) }
            }
            logger.d("[App]onAccountChange--->")
            safe.safeRun { app.onAccountChange(event) }
        }
    }

    /**
     * Hook SharedPreferences ANR异常
     * 仅在Android31以下系统执行
     */
    private fun hookSharePreferencesANR() {
        // The hook is installed only below Android 12 (API 31, VERSION_CODES.S); on newer systems
        // this method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            HookSharedPreferencesAnr.builder(this)
                .build()
                .work()
        }
    }

    /**
     * Both fields are null until the lifecycle reaches them. appContext is set in
     * attachBaseContext, and app is set only in onCreate, where appContext is also replaced with
     * the Application. Code that reads either field earlier gets null.
     */
    public companion object {
        var app: Application? = null
        var appContext: Context? = null
    }
}
