/*
 * Gathers the app's shared components behind one object: start-up task lists, accessors for the
 * component singletons, and key-value stores. Each component property returns the matching
 * singleton itself on every read. The three private stores are created lazily through `storage` on
 * first read and cached for the life of the process. Callers run the start-up tasks first, so that
 * components such as storage are ready before the store accessors are used.
 */
package cn.quametia.u3dbedwars.framework.power

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.base.starttask.InitDatabaseTask
import cn.quametia.u3dbedwars.framework.base.starttask.InitDialogTask
import cn.quametia.u3dbedwars.framework.base.starttask.InitHttpServiceTask
import cn.quametia.u3dbedwars.framework.base.starttask.InitKeyValueStorageTask
import cn.quametia.u3dbedwars.framework.base.starttask.InitLoggerTask
import cn.quametia.u3dbedwars.framework.base.starttask.InitReportTask
import cn.quametia.u3dbedwars.framework.base.starttask.InitRouterTask
import cn.quametia.u3dbedwars.framework.power.dialog.Dialog
import cn.quametia.u3dbedwars.framework.power.event.EventBus
import cn.quametia.u3dbedwars.framework.power.logger.Logger
import cn.quametia.u3dbedwars.framework.power.report.Report
import cn.quametia.u3dbedwars.framework.power.res.Res
import cn.quametia.u3dbedwars.framework.power.router.Router
import cn.quametia.u3dbedwars.framework.power.safe.Safe
import cn.quametia.u3dbedwars.framework.power.storage.Storage
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage
import cn.quametia.u3dbedwars.framework.power.threadpool.ThreadPool

/**
 * 通用组件类
 */
object Power {

    /**
     * Multi-process store under "app_storage", built on first read of `sharedStorage`.
     */
    private val shareStorage: KeyValueStorage by lazy {
        storage.getKeyValueStorageWithMultiProcessMode(
            "app_storage"
        )
    }

    /**
     * Store without the multi-process mode, built on first read of `progressStorage`.
     */
    private val inProgressStorage: KeyValueStorage by lazy {
        storage.getKeyValueStorage(
            "app_in_progress_storage"
        )
    }

    /**
     * Multi-process store under the name "mutilProcessData", exposed as `oldSharedStorage`.
     */
    private val oldShareStorage: KeyValueStorage by lazy {
        storage.getKeyValueStorageWithMultiProcessMode(
            "mutilProcessData"
        )
    }

    /**
     * 获取主进程初始化任务
     */
    fun getMainProcessInitTask(app: Application): List<AppStartTask> {
        // Builds the main-process task list: logger, report, router, dialog, key-value storage,
        // database, then HTTP service. A new list is made on each call.
        val list = ArrayList<AppStartTask>()

        // 日志组件
        list.add(InitLoggerTask(app))

        // 上报组件
        list.add(InitReportTask(app))

        // 路由
        list.add(InitRouterTask(app))

        // 对话框
        list.add(InitDialogTask(app))

        // 初始化存储
        list.add(InitKeyValueStorageTask(app))

        // 初始化数据库
        list.add(InitDatabaseTask(app))

        // 初始化网络服务
        list.add(InitHttpServiceTask(app))

        return list
    }

    /**
     * 获取子进程初始化任务
     */
    fun getChildProcessInitTask(app: Application): List<AppStartTask> {
        // Builds the child-process list with the same seven tasks in the same order as the
        // main-process list.
        val list = ArrayList<AppStartTask>()

        // 日志组件
        list.add(InitLoggerTask(app))

        // 上报组件
        list.add(InitReportTask(app))

        // 路由
        list.add(InitRouterTask(app))

        // 对话框
        list.add(InitDialogTask(app))

        // 初始化存储
        list.add(InitKeyValueStorageTask(app))

        // 初始化数据库
        list.add(InitDatabaseTask(app))

        // 初始化网络服务
        list.add(InitHttpServiceTask(app))

        return list
    }

    /**
     * 获取资源组件
     */
    val res: Res
        get() = Res

    /**
     * 获取安全组件
     */
    val safe: Safe
        get() = Safe

    /**
     * 获取日志组件
     */
    val logger: Logger
        get() = Logger

    /**
     * 获取对话框组件
     */
    val dialog: Dialog
        get() = Dialog

    /**
     * 路由组件
     */
    val router: Router
        get() = Router

    /**
     * 获取上报组件
     */
    val report: Report
        get() = Report

    /**
     * 获取存储组件
     */
    val storage: Storage
        get() = Storage

    /**
     * 事件总线
     */
    val eventbus: EventBus
        get() = EventBus

    /**
     * Thread-pool singleton, used by `Dialog` to post toasts to the main thread.
     */
    val threadPool: ThreadPool
        get() = ThreadPool

    /**
     * Every read returns the same lazily built instance.
     */
    val sharedStorage: KeyValueStorage
        get() = shareStorage

    /**
     * Every read returns the same lazily built instance.
     */
    val progressStorage: KeyValueStorage
        get() = inProgressStorage

    /**
     * Every read returns the same lazily built instance.
     */
    val oldSharedStorage: KeyValueStorage
        get() = oldShareStorage

    /**
     * Unlike the cached stores above, this asks `storage` again on every call with the given name.
     */
    fun getStorageByName(storageName: String): KeyValueStorage {
        return storage.getKeyValueStorage(storageName)
    }
}
