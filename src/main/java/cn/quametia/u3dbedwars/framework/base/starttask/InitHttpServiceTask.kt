/*
 * Start task that sets up HttpService with the Application and the shared IO thread pool, then
 * configures PRDownloader. It lists InitLoggerTask as its dependency and returns true from
 * isRunOnMainThread and needWait.
 */
package cn.quametia.u3dbedwars.framework.base.starttask

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.base.BaseApp
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.HttpService
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig

class InitHttpServiceTask(private val app: Application) : AppStartTask() {
    override fun run() {
        HttpService.init(app, Power.threadPool.ioPool)

        //初始化下载器
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .build()
        // The downloader is initialised with BaseApp.app rather than the task's own app field. The
        // config enables PRDownloader's database for download records.
        PRDownloader.initialize(BaseApp.app, config)
    }

    /**
     * InitLoggerTask is the only task listed here.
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
