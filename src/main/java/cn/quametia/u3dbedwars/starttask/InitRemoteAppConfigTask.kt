/*
 * Runs off the main thread once the app info and HTTP service tasks are done, blocking its worker
 * thread on the suspending config call until the response arrives.
 */
package cn.quametia.u3dbedwars.starttask

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.base.starttask.InitHttpServiceTask
import cn.quametia.u3dbedwars.framework.entity.AppInfo
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.power.remote.response.NetworkResponse
import cn.quametia.u3dbedwars.http.ConfigApiService
import kotlinx.coroutines.runBlocking

/**
 * Loads the remote app config into AppInfo.remoteConfig; on failure the defaults stay.
 */
class InitRemoteAppConfigTask(private val app: Application) : AppStartTask() {

    override fun run() {
        val response = runBlocking { ConfigApiService.loadAppConfig() }
        if (response is NetworkResponse.Success) {
            // A success without data also keeps whatever remoteConfig held before.
            response.body.data?.let { AppInfo.remoteConfig = it }
        } else {
            // A failure response is only logged, not thrown.
            Power.logger.w("remote app config not loaded: $response")
        }
    }

    override fun getDependsTaskList(): MutableList<Class<out AppStartTask>>? {
        return mutableListOf(InitAppInfoTask::class.java, InitHttpServiceTask::class.java)
    }

    override fun isRunOnMainThread(): Boolean {
        return false
    }

    override fun needWait(): Boolean {
        return true
    }
}
