/*
 * Registers an event-bus listener at startup that restarts the app process through
 * ProcessPhoenixUtils.triggerRebirth whenever an AcrossRestartEvent arrives.
 */
package cn.quametia.blockmango.user.starttask

import android.app.Application
import cn.quametia.blockmango.user.event.AcrossRestartEvent
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.ProcessPhoenixUtils

class InitAccountAcrossEventTask(val app: Application) : AppStartTask() {
    override fun run() {
        Power.eventbus.register(AcrossRestartEvent::class.java) {
            Power.logger.d("Received AcrossRestartEvent")

            ProcessPhoenixUtils.triggerRebirth(app)
        }
    }

    /**
     * Returning false marks this task for running off the main thread.
     */
    override fun isRunOnMainThread(): Boolean = false
}
