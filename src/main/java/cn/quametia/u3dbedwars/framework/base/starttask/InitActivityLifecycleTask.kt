/*
 * Registers, as a start-up task, an activity lifecycle listener on the application that writes a
 * debug log line whenever any activity is created or destroyed; the other five callbacks do
 * nothing.
 */
package cn.quametia.u3dbedwars.framework.base.starttask

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.power.Power

/**
 * Logs each activity's creation and destruction, so the start-up and page flow show in the log.
 */
class InitActivityLifecycleTask(private val app: Application) : AppStartTask() {

    override fun run() {
        // Each call of run registers one more listener, so running the task twice would log every
        // event twice.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The fully qualified class name is logged, so activities with the same simple
                // name in different packages stay apart.
                Power.logger.d("activity created: ${activity.javaClass.name}")
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                Power.logger.d("activity destroyed: ${activity.javaClass.name}")
            }
        })
    }

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }
}
