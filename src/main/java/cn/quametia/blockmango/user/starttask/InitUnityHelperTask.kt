/*
 * Initializes the game service's Unity helper at startup. It passes the device's Android ID and a
 * callback that writes each key/value pair the helper reports into SharedUtils. If
 * ServiceHolder.gameService is null, the whole step is skipped.
 */
package cn.quametia.blockmango.user.starttask

import android.app.Application
import cn.quametia.blockmango.game_bridge.other.InitUnityHelperCallback
import cn.quametia.blockmango.user.ServiceHolder
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.CommonHelper
import cn.quametia.u3dbedwars.framework.utils.SharedUtils

class InitUnityHelperTask(private val application: Application) : AppStartTask() {

    override fun run() {
        // The ?. call runs initUnityHelper only when a game service is held; otherwise the task
        // does nothing.
        ServiceHolder.gameService?.run {
            initUnityHelper(
                CommonHelper.getAndroidId(application),
                object : InitUnityHelperCallback {
                    override fun onSetStringForKey(key: String, value: String) {
                        Power.logger.e("InitUnityHelperTask onSetStringForKey: $key, $value")
                        // Each reported pair is logged and then stored under the key exactly as
                        // given.
                        SharedUtils.putString(key, value)
                    }

                },
            )
        }
    }

    /**
     * Unlike the event-bus task, this one asks to run on the main thread.
     */
    override fun isRunOnMainThread(): Boolean {
        return true
    }
}
