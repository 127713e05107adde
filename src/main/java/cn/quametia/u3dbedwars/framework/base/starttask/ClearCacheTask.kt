/*
 * Application-start task that holds the Application and answers false to both isRunOnMainThread
 * and needWait.
 */
package cn.quametia.u3dbedwars.framework.base.starttask

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask

class ClearCacheTask(private val app: Application) : AppStartTask() {

    override fun run() {
    }

    override fun isRunOnMainThread(): Boolean {
        return false
    }

    override fun needWait(): Boolean {
        return false
    }
}
