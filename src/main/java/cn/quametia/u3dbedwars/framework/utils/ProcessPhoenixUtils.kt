package cn.quametia.u3dbedwars.framework.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Process

/**
 * Restarts the app: starts the given intents (the app's launcher activity when none is given) in
 * a fresh task, then ends the current process.
 */
object ProcessPhoenixUtils {

    @JvmStatic
    fun triggerRebirth(context: Context, vararg nextIntents: Intent) {
        val intents = if (nextIntents.isNotEmpty()) nextIntents.toList()
        else listOfNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
        // Nothing to start again: the process is left running.
        if (intents.isEmpty()) return
        intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivities(intents.toTypedArray())
        (context as? Activity)?.finish()
        Process.killProcess(Process.myPid())
    }
}
