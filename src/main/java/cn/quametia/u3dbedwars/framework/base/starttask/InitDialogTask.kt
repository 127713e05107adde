/*
 * Start task that calls Dialog.init with the Application and returns true from both
 * isRunOnMainThread and needWait.
 */
package cn.quametia.u3dbedwars.framework.base.starttask

import android.app.Application
import cn.quametia.u3dbedwars.baselibrary.startfaster.AppStartTask
import cn.quametia.u3dbedwars.framework.power.dialog.Dialog

class InitDialogTask(private val app: Application) : AppStartTask() {
    override fun run() {
        Dialog.init(app)
    }

    override fun isRunOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }
}
