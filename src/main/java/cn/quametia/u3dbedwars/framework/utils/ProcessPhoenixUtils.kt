package cn.quametia.u3dbedwars.framework.utils

import android.content.Context
import android.content.Intent
import android.os.Process
import kotlin.system.exitProcess

/**
 * Restarts the app: starts its launch activity in a new task and ends the current process.
 */
object ProcessPhoenixUtils {
    @JvmStatic
    fun triggerRebirth(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent?.let { context.startActivity(it) }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
