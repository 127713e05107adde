/*
 * Start task that initialises ARouter with the Application and returns true from isRunOnMainThread
 * and needWait.
 */
package cn.quametia.u3dbedwars.framework.base.starttask

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.power.Power
import com.alibaba.android.arouter.launcher.ARouter

class InitRouterTask(private val app: Application) : AppStartTask() {
    override fun run() {
        // Any exception from ARouter.init is logged under the tag InitRouterTask instead of
        // propagating. An empty message is logged when the exception has none.
        try {
            ARouter.init(app)
        } catch (e: Exception) {
            Power.logger.e("InitRouterTask", e.message ?: "")
        }
    }

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }
}
