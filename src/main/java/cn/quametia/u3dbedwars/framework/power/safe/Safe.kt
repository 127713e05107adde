/*
 * Provides helpers that run a block and report anything it throws through Power.report. Other
 * helpers kill the app's ":game" process, its main process, or both, finding each through
 * CommonHelper.checkProcessIsRunning.
 */
package cn.quametia.u3dbedwars.framework.power.safe

import android.content.Context
import cn.quametia.u3dbedwars.framework.power.Power
import cn.quametia.u3dbedwars.framework.utils.CommonHelper

object Safe {
    fun safeRun(command: () -> Unit) {
        try {
            command.invoke()
        } catch (e: Throwable) {
            Power.report.reportException(e)
        }
    }

    /**
     * 杀掉 GAME_PROCESS
     * 杀掉 PLATFORM_PROCESS
     */

    fun killProcess(context: Context) {
        // A returned value above zero is used as the pid to kill, and zero or less means nothing
        // is killed.
        val proGame = CommonHelper.checkProcessIsRunning(context, context.packageName + ":game");
        val proMain = CommonHelper.checkProcessIsRunning(context, context.packageName)
        try {
            // The game process is killed first: if the caller runs in the main process, killing
            // that first would stop this code before it reached the game process.
            if (proGame > 0) {
                android.os.Process.killProcess(proGame)
            }
            if (proMain > 0) {
                android.os.Process.killProcess(proMain)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun killGameProcess(context: Context) {
        val proGame = CommonHelper.checkProcessIsRunning(context, context.packageName + ":game");
        try {
            if (proGame > 0) {
                android.os.Process.killProcess(proGame)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun killPlatformProcess(context: Context) {
        val proMain = CommonHelper.checkProcessIsRunning(context, context.packageName)
        try {
            if (proMain > 0) {
                android.os.Process.killProcess(proMain)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
